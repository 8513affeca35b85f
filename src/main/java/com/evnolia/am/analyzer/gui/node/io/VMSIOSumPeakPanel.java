/*
 * Shows a column headed Peak with one text field per I/O figure. It uses the WIO, DIO, BIO, Total,
 * Hard, System, Turn row order shared with the current and threshold panels, so the rows line up
 * across columns. Fields are created in the constructor and then filled by peakUpdate, which can
 * be called again with new peaks.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Insets;

// VMSIOSumPeakPanel displays the peak io values

public class VMSIOSumPeakPanel extends AM_JPanel implements AnalyzerConstants
{
	// components
	private AM_JTextField tPeakWIO, tPeakDIO, tPeakBIO, tPeakTotal, tPeakHard, tPeakSystem, tPeakTurn;// io value text fields
	private FormatDecimal fmtDec;								// value format

  // constructor
  public VMSIOSumPeakPanel( double dPeakWIO, double dPeakDIO, double dPeakBIO, 
							double dPeakTotal, double dPeakHard, double dPeakSystem, double dPeakTurn )
  {
   	// Appearance is applied before any child is added; the label goes in first so the seven value
   	// fields follow it in row order.
   	PartInTab.applyColumnBoxAppearance( this, new Insets( 0,10,0,0 ) );
   	this.add( ItemInBox.makeLabel("Peak", 4) );
   	this.add( tPeakWIO    = ItemInBox.makeValue( "  ?.??" ) );	// set control size
   	this.add( tPeakDIO    = ItemInBox.makeValue( "  ?.??" ) );	
   	this.add( tPeakBIO    = ItemInBox.makeValue( "  ?.??" ) );	
   	this.add( tPeakTotal  = ItemInBox.makeValue( "  ?.??" ) );
   	this.add( tPeakHard   = ItemInBox.makeValue( "  ?.??" ) );
   	this.add( tPeakSystem = ItemInBox.makeValue( "  ?.??" ) );
	this.add( tPeakTurn   = ItemInBox.makeValue( "  ?.??" ) );
   	ItemInBox.setMinimumValueWidth( this, "999.99" );

  		// create local format object
   	fmtDec = new FormatDecimal();
   	
   	// set initial data
  		peakUpdate( dPeakWIO, dPeakDIO, dPeakBIO, dPeakTotal, dPeakHard, dPeakSystem, dPeakTurn );
  }

	/**
	 * Relies on the fields built in the constructor, which calls it only after all seven exist.
	 * Each value goes through FormatDecimal.format with 5 and 2, the same arguments the current
	 * column uses, which keeps the two columns matched.
	 */
	public void peakUpdate( double dPeakWIO, double dPeakDIO, double dPeakBIO, 
							double dPeakTotal, double dPeakHard, double dPeakSystem, double dPeakTurn )
	{
		tPeakWIO.setText( FormatDecimal.format( dPeakWIO, 5, 2 ) );
		tPeakDIO.setText( FormatDecimal.format( dPeakDIO, 5, 2 ) );
		tPeakBIO.setText( FormatDecimal.format( dPeakBIO, 5, 2 ) );
		tPeakTotal.setText( FormatDecimal.format( dPeakTotal, 5, 2 ) );
		tPeakHard.setText( FormatDecimal.format( dPeakHard, 5, 2 ) );
		tPeakSystem.setText( FormatDecimal.format( dPeakSystem, 5, 2 ) );
		tPeakTurn.setText( FormatDecimal.format( dPeakTurn, 5, 2 ) );
	}

}
