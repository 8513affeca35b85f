/*
 * Shows an ethernet adapter's receive counters as a three-column grid of label, count and rate for
 * four quantities: messages, bytes, multicast messages and multicast bytes. addFields builds the
 * three columns into the inherited rowBox and fills two parallel text-field arrays indexed by the
 * field constants. periodicUpdate then writes totals from one data object and rates from a second,
 * so addFields must have run before any update. Rates arrive scaled by 100 and are shown with two
 * decimals.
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
 * ReceiveTab is the tab for all ethernet adapter receive related data
 *
 */
class ReceiveTab extends BaseTab implements AnalyzerConstants
{
	/**
	 * Row indexes into tValues and tRateValues. Their order must match the name/description pairs
	 * in addFields, because row i takes labels[2*i] and labels[2*i+1].
	 */
	private static final int	MSGS_RCVD		= 0;
	private static final int	BYTES_RCVD		= 1;
	private static final int	MC_MSGS_RCVD		= 2;
	private static final int	MC_BYTES_RCVD		= 3;
	/**
	 * Row count; it sizes both arrays and the build loop, so labels must hold exactly twice this
	 * many strings.
	 */
	private static final int	NUM_FIELDS		= 4;
	
	/**
	 * Count-column fields, one per row; null until addFields runs.
	 */
	private AM_JTextField[] 	tValues;
	private AM_JTextField[] 	tRateValues;
							
	/**
	 * Constructor creating the panel for the Receive Tab (contents dynamic)
	 *
	 */
	public ReceiveTab( boolean bIsIPChannel)
	{
		super( "Receive", bIsIPChannel);
	}

	/* (non-Javadoc)
	 * @see com.evnolia.am.analyzer.gui.lan.adapter.BaseTab#addFields(boolean)
	 */
	protected void addFields( boolean bIsIPChannel)
	{
		
		// The *Spaces strings only set minimum column widths, while the *Initial strings are the
		// blank text shown before the first update.
		String valueSpaces = "            ";
		String valueInitial = "        ";
		String rateSpaces = "NNNNNN.NN";
		String rateInitial =   "         ";
		
		String[] labels = { "Messages Rcvd", 		"Number of Messages received by this BUS (includes multicast messages)", 
		  					"Bytes Received",   		"Number of Bytes received by this BUS (includes multicast messages)",
		  					"Multicast Msgs Rcvd","Number of Multicast messages received by this BUS",
		  					"Multicast Bytes Rcvd","Number of Multicast bytes received by this BUS",
		};
		
		AM_JPanel labelPanel = PartInTab.makeColumnBox();
		AM_JPanel valuesPanel = PartInTab.makeColumnBox();
		valuesPanel.setBorder(new AM_EmptyBorder( 0,20,0,0));
		AM_JPanel ratePanel = PartInTab.makeColumnBox();
		ratePanel.setBorder(new AM_EmptyBorder( 0,10,0,0));
		// Each column gets a header row; the blank entry in the label column keeps the rows
		// aligned under the Count and Rate headers.
		labelPanel.add(ItemInBox.makeLabel( " "));
		valuesPanel.add(ItemInBox.makeLabel( "Count", 4));
		ratePanel.add(ItemInBox.makeLabel( "Rate", 4));
		AM_JTextField label = null;
		tValues = new AM_JTextField[ NUM_FIELDS];
		tRateValues = new AM_JTextField[NUM_FIELDS];
		for( int i=0; i<NUM_FIELDS; i++)
		{
			// The description half of each pair becomes the HTML tooltip on the label, count and
			// rate cells alike.
			label = ItemInBox.makeLabel( labels[2*i]);
			label.setToolTipText( 
				"<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>"+
				labels[ 2*i+1]);
			labelPanel.add( label);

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
		// Widths are fixed after the loop so that each column is at least as wide as its sample
		// string, even while the fields hold only blanks.
		ItemInBox.setMinimumValueWidth( valuesPanel, valueSpaces);
		ItemInBox.setMinimumValueWidth( ratePanel, rateSpaces);
		rowBox.add( labelPanel);
		rowBox.add( valuesPanel);
		rowBox.add( ratePanel);
	}

	/* (non-Javadoc)
	 * @see com.evnolia.am.analyzer.gui.lan.adapter.BaseTab#periodicUpdate(com.evnolia.am.data.vms.clu.hw.AdapterDetailsDataObj, com.evnolia.am.data.vms.clu.hw.AdapterDetailsSaveDataObj)
	 */
    public void periodicUpdate( AdapterDetailsDataObj is, AdapterDetailsSaveDataObj save)
    {
		// Totals come from the current data object as plain integers; rates come from the separate
		// save object.
		tValues[MSGS_RCVD].setText( Long.toString( is.getRcvMessages()));
		tValues[BYTES_RCVD].setText( Long.toString( is.getRcvBytes()));
		tValues[MC_MSGS_RCVD].setText( Long.toString( is.getRcvMulticastMsgs()));
		tValues[MC_BYTES_RCVD].setText( Long.toString( is.getRcvMulticastBytes()));
		setRateValue( MSGS_RCVD, save.getRcvMessages());
		setRateValue( BYTES_RCVD, save.getRcvBytes());
		setRateValue( MC_MSGS_RCVD, save.getRcvMulticastMsgs());
		setRateValue( MC_BYTES_RCVD, save.getRcvMulticastBytes());
    }

	private void setRateValue( int field, long rawRate)
	{
		// A rate of -1 means none is available, so the field keeps its previous text, which is
		// blank before the first real rate.
		if (rawRate != -1)
		{
			// The raw rate is in hundredths, so 12345 is shown as 123.45.
			tRateValues[ field].setText( FormatDecimal.format( rawRate/100.0, 3, 2));
		}
	}
}
