/*
 * Shows a column headed Threshold with the seven event thresholds, one field per row. Rows follow
 * the WIO, DIO, BIO, Total, Hard, System, Turn order the current and peak panels use. Thresholds
 * arrive as ints, are written once by the constructor through thresholdUpdate and can be rewritten
 * by calling it again.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Insets;

// VMSIOSumThresholdPanel displays the io threshold values

public class VMSIOSumThresholdPanel extends AM_JPanel implements AnalyzerConstants
{
	// components
	private AM_JTextField tWIOThresh, tDIOThresh, tBIOThresh, tTotalThresh, tHardThresh, tSystemThresh, tTurnThresh;// io value text fields
	private FormatDecimal fmtDec;							// value format
 
   // constructor
   public VMSIOSumThresholdPanel(	int iWIOThresh, int iDIOThresh, int iBIOThresh, 
		   							int iTotalThresh, int iHardThresh, int iSystemThresh, int iTurnThresh )
   {
  		// Appearance is applied before any child is added; the label goes in first so the seven
  		// value fields follow it in row order.
  		PartInTab.applyColumnBoxAppearance( this, new Insets( 0,10,0,0 ) );
   	this.add( ItemInBox.makeLabel("Threshold", 4) );
   	this.add( tWIOThresh    = ItemInBox.makeValue( "  ?.??" ) );	// set control size
   	this.add( tDIOThresh    = ItemInBox.makeValue( "  ?.??" ) );	
   	this.add( tBIOThresh    = ItemInBox.makeValue( "  ?.??" ) );	
   	this.add( tTotalThresh  = ItemInBox.makeValue( "  ?.??" ) );
   	this.add( tHardThresh   = ItemInBox.makeValue( "  ?.??" ) );
   	this.add( tSystemThresh = ItemInBox.makeValue( "  ?.??" ) );
		this.add( tTurnThresh   = ItemInBox.makeValue( "  ?.??" ) );
		
   	ItemInBox.setMinimumValueWidth( this, "999.99" );

		// create local format object
		fmtDec = new FormatDecimal();
		
		// set initial data
	  	thresholdUpdate(	iWIOThresh, iDIOThresh, iBIOThresh, iTotalThresh, 
	  						iHardThresh, iSystemThresh, iTurnThresh );
   }

	/**
	 * Takes ints, unlike the double currents and peaks, and formats them with 3 and 2 instead of 5
	 * and 2; all seven lines share those arguments. It needs the fields to exist, so the
	 * constructor calls it last.
	 */
	public void thresholdUpdate( int iWIOThresh, int iDIOThresh, int iBIOThresh, 
	  							 int iTotalThresh, int iHardThresh, int iSystemThresh, int iTurnThresh )
	{
		tWIOThresh.setText( FormatDecimal.format( iWIOThresh, 3, 2 ) );
		tDIOThresh.setText( FormatDecimal.format( iDIOThresh, 3, 2 ) );
		tBIOThresh.setText( FormatDecimal.format( iBIOThresh, 3, 2 ) );
		tTotalThresh.setText( FormatDecimal.format( iTotalThresh, 3, 2 ) );
		tHardThresh.setText( FormatDecimal.format( iHardThresh, 3, 2 ) );
		tSystemThresh.setText( FormatDecimal.format( iSystemThresh, 3, 2 ) );
		tTurnThresh.setText( FormatDecimal.format( iTurnThresh, 3, 2 ) );
	}
	
}
