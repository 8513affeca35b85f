/*
 * Provides a text area for discovery and history output whose row count follows the appended text.
 * The first ten rows are a surplus that absorbs appends without resizing. After that, a positive
 * line limit fixes the row count and trims old text in blocks, while without a limit the rows grow
 * with each append. appendNotice adds one line and, when there is no limit and the area sits in a
 * scroll pane with a visible vertical bar, afterwards scrolls the newest text into view.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

public class DiscoveryConsole extends AM_JTextArea {
	final int zInitialRowSurplus = 10;
	final int zInitialColumns = 30;
	int zRowSurplus;
	/**
	 * A positive value caps the kept lines; zero or below means no cap.
	 */
	int zLineLimit = -1;
	boolean
		zAnyParentAllowsGreed,
		zContainerIsScroller;
	private static final boolean zJPAL_HasAppendLock = true;
	private static final boolean zReportUnexpectedThread = false;
		
	public void setLineLimit(int mzLL) { zLineLimit = mzLL; }

	public DiscoveryConsole() {
		setRows( zInitialRowSurplus);
		setColumns( zInitialColumns);
		zRowSurplus = zInitialRowSurplus;
		setBorder(new AM_EmptyBorder(5, 5, 5, 5));
		
		zAnyParentAllowsGreed = true;
		zContainerIsScroller = true;
		}

	public void setAnyParentAllowsGreed(boolean maAllowsGreed) {
		zAnyParentAllowsGreed = maAllowsGreed; }
	public void setContainerIsScroller(boolean maIsScroller) {
		zContainerIsScroller = maIsScroller; }

	/**
	 * The height is pinned to 250 pixels only outside a scroller with greed allowed; otherwise the
	 * area's own size, which grows with its rows, is used.
	 */
	public Dimension getPreferredSize() {
	// outside a scroller, ask for a fixed height when greed is allowed
		if (!zContainerIsScroller)
			if (zAnyParentAllowsGreed) {
				Dimension faDefaultD = super.getPreferredSize();
				return new Dimension( faDefaultD.width, 250);
				}
		return super.getPreferredSize();
		}
	
	public Dimension getPreferredScrollableViewportSize() {
		// Returning the full preferred size makes the viewport ask for the whole text height.
		return getPreferredSize();
		}
		
	public void appendRow(String maMore) { appendRows( maMore, 1); }
	
	public void appendRows(String maMore, int mzRowCount) {
		int fzRowsToAdd = mzRowCount;
		// While surplus remains, the row count is left alone and the surplus shrinks: 10 surplus
		// rows and a 3-row append leave 7, and a later 9-row append leaves 0.
		if (zRowSurplus > 0) {
			fzRowsToAdd = mzRowCount - zRowSurplus;
			if (fzRowsToAdd < 0) fzRowsToAdd = 0;
			zRowSurplus -= mzRowCount;
			if (zRowSurplus < 0) zRowSurplus = 0;
			}
		else if (zLineLimit > 0)
			// this number stays fixed, with excess text removed below
			setRows(zLineLimit);
		else
			// here we add enough new rows to hold the new text
			setRows( fzRowsToAdd + getRows());
		// here we take out old text so we don't keep building up
		int fzExcessTrigger = 5;
		// Trimming needs a limit and more lines than rows, and once more than 5 lines are over the
		// limit it removes only the first 5. With a limit of 100, 108 lines lose 5 and keep 103,
		// and later appends trim the rest.
		if ((getLineCount() > getRows()) && (zLineLimit > 0)) {
			int fzExcessLines = getLineCount() - zLineLimit;
			if (fzExcessLines > fzExcessTrigger) {
				int fzLinesToToss = fzExcessTrigger;
				int fzOffsetFirstKeptLine = -1;
				try {
					fzOffsetFirstKeptLine = getLineStartOffset( fzLinesToToss);
					} catch (Exception e) { }
				// A failed line lookup leaves the offset at -1 and skips the trim.
				if (fzOffsetFirstKeptLine > 0) {
					// toss block of text, without the clipboard and whether or not the area is editable
					replaceRange("", 0, fzOffsetFirstKeptLine);
					// watch for IllegalArgumentException thrown by setCaretPosition()
					int fzLastLineNum = getLineCount() - 1;
					int fzFinalOffset = -1;
					try {
						fzFinalOffset = getLineEndOffset( fzLastLineNum);
						} catch (Exception e) { }
					if (fzFinalOffset > 0) {
						try {
							setCaretPosition( fzFinalOffset - 1);
							} catch (RuntimeException e) {
								if (LibParameters.get_EXCEPTION_DEBUG_FLG())
									System.out.println("DiscoveryConsole.aR() -- " + e);
								}
						}
					}
				}
			}
		// Appended after trimming, so the line count tested above leaves out the new text.
		append(maMore);
		}
		
	static private int zReportCount = 0;
	public void appendNotice(String maNotice) {
		appendRow(maNotice + "\n");
		Container faParent = getParent();
			
		if (zLineLimit <= 0)
		if (faParent.getParent() instanceof AM_JScrollPane) {
			AM_JScrollPane faScroller = (AM_JScrollPane) faParent.getParent();
			boolean
				fzVertScrollIsActive = false;
			int fzMaxY = getHeight();
			Rectangle faMinRect = new Rectangle(0, fzMaxY-10, 10, fzMaxY);
			Rectangle faVisible = getVisibleRect();
			if (null != faScroller.getVerticalScrollBar())
				fzVertScrollIsActive = faScroller.getVerticalScrollBar().isVisible();
			if (fzVertScrollIsActive)
				if (fzMaxY > faVisible.y)
					SwingUtilities.invokeLater(new LaterTask( faMinRect) {
						public void run() {
							Rectangle faMin = (Rectangle) aParam;
							scrollRectToVisible( faMin);
							}
						});
			}
		}
		
	// overrides for general paint monitoring
	private synchronized void interlockedPaint(Graphics g) {
		super.paint(g); }
	public void paint(Graphics g) {
		super.paint(g); }
	}
