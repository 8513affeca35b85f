/*
 * Shows an ethernet adapter's transmit statistics as a grid of label, count and rate for five
 * rows: messages, bytes, multicast messages, multicast bytes and outstanding I/O requests.
 * addFields builds the label, count and rate columns into the inherited rowBox and keeps the count
 * and rate text fields in two arrays indexed by the row constants. periodicUpdate must follow
 * addFields; it copies totals from the current adapter data and rates from the save object. A rate
 * of -1 is skipped and leaves the old text, and other rates are divided by 100 before display.
 */
package com.evnolia.am.analyzer.gui.lan.adapter;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

/**
 * TransmitTab is the tab representing all ethernet adapter data related to transmitting
 * 
 *
 */
class TransmitTab extends BaseTab implements AnalyzerConstants
{
	/**
	 * Row positions shared by tValues, tRateValues and the label pairs, which addFields reads as
	 * labels[2*i] and labels[2*i+1], so reordering one requires reordering the others.
	 */
	private static final int MSGS_SENT = 0;
	private static final int BYTES_SENT = 1;
	private static final int MC_MSGS_SENT = 2;
	private static final int MC_BYTES_SENT = 3;
	private static final int IO_COUNT = 4;
	/**
	 * One more row than ReceiveTab because of the outstanding I/O count; labels must therefore
	 * contain ten strings.
	 */
	private static final int NUM_FIELDS = 5;
	
	/**
	 * Count fields per row, created in addFields; periodicUpdate fails if called before they
	 * exist.
	 */
	private AM_JTextField[] 	tValues;
	private AM_JTextField[] 	tRateValues;
	
	/**
	 * TransmitTab is the panel that appears when the Transmit tab is selected
	 *
	 */
	public TransmitTab( boolean bIsIPChannel)
	{
		super( "Transmit", bIsIPChannel);
	}
	
	/**
	 * addFields is called by the super class to fill in all the fields in the panel
	 */
	protected void addFields( boolean bIsIPChannel)
	{
		
		// Width samples (*Spaces) and blank starting text (*Initial); the rate sample has room for
		// six integer digits and two decimals.
		String valueSpaces = "            ";
		String valueInitial = "        ";
		String rateSpaces = "NNNNNN.NN";
		String rateInitial =   "         ";
		
		String[] labels = { "Messages Sent",     "Number of Messages sent by this BUS (includes multicast messages)", 
		  					"Bytes Sent",       "Number of Bytes sent by this BUS (includes multicast messages)",
		  					"Multicast Msgs Sent","Number of Multicast messages sent by this BUS",
		  					"Multicast Bytes Sent","Number of Multicast bytes sent by this BUS",
							"Outstanding I/O Count",   "Number of transmit requests being processed by datalink driver",
		};
		
		AM_JPanel labelPanel = PartInTab.makeColumnBox();
		AM_JPanel valuesPanel = PartInTab.makeColumnBox();
		valuesPanel.setBorder(new AM_EmptyBorder( 0,20,0,0));
		AM_JPanel ratePanel = PartInTab.makeColumnBox();
		ratePanel.setBorder(new AM_EmptyBorder( 0,10,0,0));
		// Header row for each column; the label column's single space keeps data rows level with
		// the Count and Rate headings.
		labelPanel.add(ItemInBox.makeLabel( " "));
		valuesPanel.add(ItemInBox.makeLabel( "Count", 4));
		ratePanel.add(ItemInBox.makeLabel( "Rate", 4));

		AM_JTextField tfTemp = null;
		tValues = new AM_JTextField[ NUM_FIELDS];
		tRateValues = new AM_JTextField[NUM_FIELDS];
		for( int i=0; i<NUM_FIELDS; i++)
		{
			// Each row's description is reused as the same HTML tooltip on its label, count and
			// rate fields.
			tfTemp = ItemInBox.makeLabel( labels[2*i]);
			tfTemp.setToolTipText( 
				"<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>"+
				labels[ 2*i+1]);
			labelPanel.add( tfTemp);

			tValues[i] = ItemInBox.makeValue( valueInitial);
			tValues[i].setToolTipText( 
				"<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>"+
				labels[ 2*i+1]);
			valuesPanel.add(tValues[i]);

			tRateValues[i] = ItemInBox.makeValue( rateInitial);
			tRateValues[i].setToolTipText( 
				"<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>"+
				labels[ 2*i+1]);
			ratePanel.add(tRateValues[i]);
		}
		// Minimum widths are applied once all rows exist, so the columns do not collapse around
		// the blank initial text.
		ItemInBox.setMinimumValueWidth( valuesPanel, valueSpaces);
		ItemInBox.setMinimumValueWidth( ratePanel, rateSpaces);
		rowBox.add( labelPanel);
		rowBox.add( valuesPanel);
		rowBox.add( ratePanel);
	}
	
	/**
	 * periodicUpdate is called when a periodic read is completed for this adapter
	 * @param is AdapterDetailsDataObj is new adapter information
	 * @param save AdapterDetailsSaveDataObj supplies the rate values
	 */
	public void periodicUpdate( final AdapterDetailsDataObj is, final AdapterDetailsSaveDataObj save)
	{
		tValues[MSGS_SENT].setText( Long.toString( is.getXmtMessages()));
		tValues[BYTES_SENT].setText( Long.toString( is.getXmtBytes()));
		tValues[MC_MSGS_SENT].setText( Long.toString( is.getXmtMulticastMsgs()));
		tValues[MC_BYTES_SENT].setText( Long.toString( is.getXmtMulticastBytes()));
		// The outstanding I/O count is an int, unlike the other totals, so it uses
		// Integer.toString.
		tValues[IO_COUNT].setText( Integer.toString( is.getOutstandingIOCount()));
		setRateValue( MSGS_SENT, save.getXmtMessages());
		setRateValue( BYTES_SENT, save.getXmtBytes());
		setRateValue( MC_MSGS_SENT, save.getXmtMulticastMsgs());
		setRateValue( MC_BYTES_SENT, save.getXmtMulticastBytes());
		// The I/O count also gets a rate column, passed through the same -1 check and scaling by
		// 100 as the message and byte rates.
		setRateValue( IO_COUNT, save.getOutstandingIOCount());
	}

	private void setRateValue( final int field, final long rawRate)
	{
		// A value of -1 means no rate is available yet, so the field keeps whatever it last
		// showed.
		if (rawRate != -1)
		{
			// The rate arrives in hundredths, so a raw value of 250 is displayed as 2.50.
			tRateValues[ field].setText( FormatDecimal.format( rawRate/100.0, 3, 2));
		}
	}
}
