/*
 * Renders context-tree table cells as a progress bar with overlaid text inside a small panel. One
 * instance is reused for every cell, so the bar, the panel and the insets are shared state that
 * each setSchemeUsing overload resets before filling. Plain rows and group rows hand the bar to
 * their snapshot's fillProgressBar. Console rows compute the value, maximum, text and colour here,
 * from the console's counters for the column being drawn. Each overload finishes by pointing the
 * inherited aCellScheme at the panel.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.gui.custom.AM_TemplateRowInTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.UIManager;

public class TemplateGraphedItemInCT extends AM_TemplateRowInTable
{
	/**
	 * Group rows use this background here, and TemplateItemInCT uses it for unselected group
	 * names, so both columns of a group row match.
	 */
	static final public Color lighterGrey = new Color(240, 240, 240);
	static final public Color lighterBlue = new Color(0, 255, 255);

	/**
	 * Console rows switch to narrowInsets, whose 3 pixels top and bottom draw a thinner bar than
	 * the zero insets other rows get.
	 */
	static final public Insets normalInsets = new Insets(0, 0, 0, 0);
	static final public Insets narrowInsets = new Insets(3, 0, 3, 0);

	private Font italicFont, normalFont, smallerFont;
	private JProgressBar bar;
	/**
	 * Read by the bar's getInsets override on every layout, so each setSchemeUsing must set it
	 * again, or a console row's narrow insets would carry over to the next row.
	 */
	private Insets useInsets = normalInsets;

	/**
	 * The panel reports one pixel of inset at the right and bottom, so the bar stops one pixel
	 * short of those edges.
	 */
	private AM_JPanel panel = new AM_JPanel(new BorderLayout())
	{
		public Insets getInsets()
			{ return new Insets(0, 0, 1, 1); }
	} ;

	private boolean bInCT;
	public boolean isInContextTree()
		{ return bInCT; }

	public TemplateGraphedItemInCT(boolean mzInCT)
	{
		bInCT = mzInCT;
		// These UIManager defaults apply to every progress bar whose UI is installed afterwards,
		// not just this one: black text over both the filled and the empty part of the bar.
		UIManager.put("ProgressBar.selectionBackground", java.awt.Color.black);
		UIManager.put("ProgressBar.selectionForeground", java.awt.Color.black);

		bar = new JProgressBar()
		{
			public Insets getInsets()
				{ return useInsets; }
		} ;

		// The three fonts are derived once from the bar's default font. Each overload picks one:
		// normal for rows, italic for groups, and 85% size for consoles.
		normalFont = bar.getFont();
		italicFont = normalFont.deriveFont(Font.ITALIC);
		smallerFont = normalFont.deriveFont(0.85f * normalFont.getSize2D());

		panel.add(bar, BorderLayout.CENTER) ;
		bar.setBorderPainted(false);
	}

	/**
	 * Fills the bar for an ordinary row. It restores the tree background, the normal font and the
	 * normal insets, then leaves the value and text to a NodeItemSnap. Any other snapshot leaves
	 * the bar's previous value and text in place.
	 */
	protected void setSchemeUsing(JTable maTable, AM_AsyncTableRow maValue,
						boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn)
	{
		AM_DataSnapshot aThisSnap = maValue.getCurrentSnap() ;

		panel.setBackground(UIManager.getColor("Tree.background"));
		panel.setOpaque(false);
		bar.setBackground(UIManager.getColor("Tree.background")) ;
		bar.setFont(normalFont) ;
		useInsets = normalInsets;
		aCellScheme = panel ;

		if (aThisSnap instanceof NodeItemSnap)
		{	NodeItemSnap aSnapInNL = (NodeItemSnap) aThisSnap ;
			aSnapInNL.fillProgressBar(bar, this, mzColumn);
		}
	}

	/**
	 * Same as the row case, but group rows get a light grey background and an italic font, and a
	 * GroupSnapInCT fills the bar.
	 */
	protected void setSchemeUsing(JTable maTable, ModelGroupInCT maValue,
					boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn)
	{
		AM_DataSnapshot aThisSnap = maValue.getCurrentSnap() ;

		panel.setBackground(lighterGrey);
		panel.setOpaque(false);
		bar.setBackground(lighterGrey) ;
		bar.setFont(italicFont) ;
		useInsets = normalInsets;
		aCellScheme = panel ;

		if (aThisSnap instanceof GroupSnapInCT)
			((GroupSnapInCT) aThisSnap).fillProgressBar(bar, this, mzColumn);
	}

	/**
	 * Builds a console cell. For each column it sets its own maximum, a value, the text and a
	 * colour: cyan by default, yellow or red past thresholds. All three are applied together at
	 * the end.
	 */
	protected void setSchemeUsing(JTable maTable, ModelConsoleInCT maValue,
						boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn)
	{
		// PROC_CT and unknown columns keep these defaults: value -1 (below the minimum of 0, so
		// the bar shows as empty) and an empty string, except that PROC_CT replaces the text.
		int value = -1;
		String text = "";
		Color barColor = lighterBlue ;
		Color statusColor;

		statusColor = maValue.getStatusColor() ;

		panel.setBackground(statusColor);
		panel.setOpaque(false);
		bar.setBackground(statusColor) ;
		bar.setFont(smallerFont) ;
		useInsets = narrowInsets;
		aCellScheme = panel ;

		bar.setMinimum(0);
		bar.setStringPainted(true);

		// Maps the table column index to its ContextTreeColumn, which chooses the switch case.
		ContextTreeColumn column = ContextTreeTableModel.contextTreeColumnForColumn(mzColumn);

		switch (column)
		{
		case MEM:
			bar.setMaximum(100);
			long serverJVMUsedMemory = maValue.getServerJVMUsedMemory();
			long serverJVMMaxMemory = maValue.getServerJVMMaxMemory();
			long serverJVMTotalMemory = maValue.getServerJVMTotalMemory();
			// The denominator is the larger of max and total memory. Example: used 600 MB against
			// a max of 1000 MB gives 60, which turns the bar yellow; 80 or more turns it red.
			long serverJVMMemoryMax = serverJVMMaxMemory;
			if (serverJVMMemoryMax < serverJVMTotalMemory)
				serverJVMMemoryMax = serverJVMTotalMemory;

			String serverJVMMemoryUnit = "B";
			value = (int)(serverJVMUsedMemory * 100.0 / serverJVMMemoryMax);
			if (value >= 60) barColor = Color.YELLOW;
			if (value >= 80) barColor = Color.RED;
			// Used and max are divided by 1024 together while used exceeds 1024. Example:
			// 3,000,000 bytes becomes 2929 K, then 2 M, and the scaling stops there.
			if (serverJVMUsedMemory > 1024) { serverJVMUsedMemory /= 1024; serverJVMMemoryMax /= 1024; serverJVMMemoryUnit = "K"; }
			if (serverJVMUsedMemory > 1024) { serverJVMUsedMemory /= 1024; serverJVMMemoryMax /= 1024; serverJVMMemoryUnit = "M"; }
			if (serverJVMUsedMemory > 1024) { serverJVMUsedMemory /= 1024; serverJVMMemoryMax /= 1024; serverJVMMemoryUnit = "G"; }
			if (serverJVMUsedMemory > 1024) { serverJVMUsedMemory /= 1024; serverJVMMemoryMax /= 1024; serverJVMMemoryUnit = "T"; }
			// A total memory of zero or less means no figures were received, so the cell shows a
			// blank string.
			if (serverJVMTotalMemory > 0)
				text = serverJVMUsedMemory + serverJVMMemoryUnit + "/" + serverJVMMemoryMax + serverJVMMemoryUnit;
			else
				text = " ";
			break;

		case PFLTS:
			bar.setMaximum(500);
			int serverConnectionCount = maValue.getActiveServerConnectionCount();
			int serverMinDelay = maValue.getServerMinPacketDelay();
			int serverMaxDelay = maValue.getServerMaxPacketDelay();
			int serverAveDelay = maValue.getServerAvePacketDelay();
			// Only a socket connection with a non-negative average delay is shown. The bar shows
			// the average delay out of 500 and the text reads as count - max/ave/min. Otherwise
			// the bar is emptied.
			if (maValue.isSocketConnection() & (serverAveDelay >= 0))
			{
				value = serverAveDelay;
				if (value >= 250) barColor = Color.YELLOW;
				if (value >= 400) barColor = Color.RED;
				text = serverConnectionCount + " " +
								"-" + " " +
								serverMaxDelay + "/" +
								serverAveDelay + "/" +
								serverMinDelay ;
			}
			else
			{
				value = 0;
				text = " ";
			}
			break;

		case PFWCOM:
			bar.setMaximum(500);
			int clientMinDelay = maValue.getClientMinPacketDelay();
			int clientMaxDelay = maValue.getClientMaxPacketDelay();
			int clientAveDelay = maValue.getClientAvePacketDelay();
			if (maValue.isSocketConnection() & (clientAveDelay >= 0))
			{
				value = clientAveDelay;
				if (value >= 250) barColor = Color.YELLOW;
				if (value >= 400) barColor = Color.RED;
				text = clientMaxDelay + "/" + clientAveDelay + "/" + clientMinDelay;
			}
			else
			{
				value = 0;
				text = " ";
			}
			break;

		case BIO:		// read stuff
			// STATUS_UPDATE_PERIOD/1000 is the period in seconds. The bar's maximum is that many
			// seconds times the per-second rate maximum, because the bar value is the raw packet
			// count for the whole period.
			bar.setMaximum(ConsoleStub.STATUS_UPDATE_PERIOD/1000 *
						maValue.getReadCountRateBarMaximum());

			// byte rate
			long readBytes = maValue.getCurrReadByteCount() - maValue.getPrevReadByteCount();
			long readHeaderBytes = maValue.getCurrReadHeaderByteCount() - maValue.getPrevReadHeaderByteCount();
			long readByteRate = (readBytes + readHeaderBytes)/
								(ConsoleStub.STATUS_UPDATE_PERIOD/1000); // per second
			// Rounds the byte rate to hundreds, giving tenths of a K (1000 bytes). Example: 12,345
			// B/s becomes (12345+50)/100 = 123, shown as 12.3K.
			int readHByteRate = ((int) readByteRate + 50)/100;
			int readKByteRate = readHByteRate/10;
			int readTenthKByteRate = readHByteRate - readKByteRate*10;

			// packet rate
			value = (int) (maValue.getCurrReadCount() - maValue.getPrevReadCount());
			// A delta of exactly 1 is shown as 1, because integer division by a period longer than
			// one second would turn it into 0.
			int readPacketRate = (value == 1) ? 1 :
									value / // average per second
										(ConsoleStub.STATUS_UPDATE_PERIOD/1000);

			text = Integer.toString(readPacketRate) + "/" +
					Integer.toString(readKByteRate) + "." +
					Integer.toString(readTenthKByteRate) + "K";
			break;

		case DIO:
			// The bar shows the read queue length against its maximum in yellow. A negative length
			// leaves the text empty, so an overflow would then read as just "/n".
			bar.setMaximum(maValue.getReadQueueLengthMax());
			value = maValue.getReadQueueLength();
			if (value >= 0)
				text = Integer.toString(value);

			barColor = Color.YELLOW ;

			int prevReadOverflow = maValue.getPrevReadQueueOverflowCount();
			int currReadOverflow = maValue.getCurrReadQueueOverflowCount();
			// The overflow count is cumulative, so it is appended to the text. Only growth since
			// the previous sample switches the bar to red, showing the growth out of
			// STATUS_UPDATE_PERIOD/100. Example: previous 4 and current 7 gives a value of 3.
			if (currReadOverflow > 0)
			{	int readDiff = currReadOverflow - prevReadOverflow;
				text += "/" + Integer.toString(currReadOverflow);
				if (readDiff > 0)
				{	value = readDiff;
					bar.setMaximum(ConsoleStub.STATUS_UPDATE_PERIOD/100);
					barColor = Color.RED ;
				}
			}
			break;

		// The write-side counterpart of BIO: the same per-second byte rounding and packet-rate
		// rules, applied to the write counters.
		case CPUQS:		// write stuff
			bar.setMaximum(ConsoleStub.STATUS_UPDATE_PERIOD/1000 *
				 maValue.getWriteCountRateBarMaximum());

			// byte rate
			long writeBytes = maValue.getCurrWriteByteCount() - maValue.getPrevWriteByteCount();
			long writeHeaderBytes = maValue.getCurrWriteHeaderByteCount() - maValue.getPrevWriteHeaderByteCount();
			long writeByteRate = (writeBytes + writeHeaderBytes)/
								(ConsoleStub.STATUS_UPDATE_PERIOD/1000); // per second

			int writeHByteRate = ((int) writeByteRate + 50)/100;
			int writeKByteRate = writeHByteRate/10;
			int writeTenthKByteRate = writeHByteRate - writeKByteRate*10;

			// packet rate
			value = (int) (maValue.getCurrWriteCount() - maValue.getPrevWriteCount());
			int writePacketRate = (value == 1) ? 1 :
								value / // average per second
									(ConsoleStub.STATUS_UPDATE_PERIOD/1000);
			text = Integer.toString(writePacketRate) + "/" +
					Integer.toString(writeKByteRate) + "." +
					Integer.toString(writeTenthKByteRate) + "K";
			break;

		// The write-queue counterpart of DIO: the queue length in yellow, switching to red with
		// the overflow growth when the write overflow count has risen.
		case EVENTS:
			bar.setMaximum(maValue.getWriteQueueLengthMax());
			value = maValue.getWriteQueueLength();
			if (value >= 0)
				text = Integer.toString(value);

			barColor = Color.YELLOW ;

			int prevWriteOverflow = maValue.getPrevWriteQueueOverflowCount();
			int currWriteOverflow = maValue.getCurrWriteQueueOverflowCount();
			if (currWriteOverflow > 0)
			{	int writeDiff = currWriteOverflow - prevWriteOverflow;
				text += "/" + Integer.toString(currWriteOverflow);
				if (writeDiff > 0)
				{	value = writeDiff;
					bar.setMaximum(ConsoleStub.STATUS_UPDATE_PERIOD/100);
					barColor = Color.RED ;
				}
			}
			break;

		case PROC_CT:
			text = maValue.getStatusText();
			break;

		default:
			break;
		}

		// Applied after the switch so every case, including the default, overwrites what the
		// previous cell left in the shared bar.
		bar.setValue(value);
		bar.setString(text) ;
		bar.setForeground(barColor);
	}
}
