/*
 * Shows a column headed Current with one text field per I/O figure. The order is WIO, DIO, BIO,
 * Total, Hard, System, Turn, the same order the peak and threshold panels and the summary canvas
 * use, so rows line up across columns. The constructor builds the fields and then fills them
 * through curUpdate, which can be called again with new values.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Insets;

// VMSIOSumCurPanel displays the current ios values

public class VMSIOSumCurPanel extends AM_JPanel implements AnalyzerConstants
{
	// components
	private AM_JTextField tCurWIO, tCurDIO, tCurBIO, tCurTotal, tCurHard, tCurSystem, tCurTurn;	// io value text fields
	private FormatDecimal fmtDec;								// value format

   // constructor
   public VMSIOSumCurPanel(	double dCurWIO, double dCurDIO, double dCurBIO, 
  	 						double dCurTotal, double dCurHard, double dCurSystem, double dCurTurn )
   {
   	// Appearance is applied before any child is added; the label goes in first so the seven value
   	// fields follow it in row order.
   	PartInTab.applyColumnBoxAppearance( this, new Insets( 0,10,0,0 ) );
   	this.add( ItemInBox.makeLabel("Current", 4) );
   	this.add( tCurWIO    = ItemInBox.makeValue( "  ?.??" ) );	// set control size
   	this.add( tCurDIO    = ItemInBox.makeValue( "  ?.??" ) );	
   	this.add( tCurBIO    = ItemInBox.makeValue( "  ?.??" ) );	
   	this.add( tCurTotal  = ItemInBox.makeValue( "  ?.??" ) );
   	this.add( tCurHard   = ItemInBox.makeValue( "  ?.??" ) );
   	this.add( tCurSystem = ItemInBox.makeValue( "  ?.??" ) );
	this.add( tCurTurn   = ItemInBox.makeValue( "  ?.??" ) );
	
   	ItemInBox.setMinimumValueWidth( this, "999.99" );

  		// create local format object
		fmtDec = new FormatDecimal();
		
		// set initial data
	  	curUpdate( dCurWIO, dCurDIO, dCurBIO, dCurTotal, dCurHard, dCurSystem, dCurTurn );
   }
   
	// methods

	public void curUpdate( double dCurWIO, double dCurDIO, double dCurBIO, 
						   double dCurTotal, double dCurHard, double dCurSystem, double dCurTurn )
	{	
			// Needs the fields to exist, which is why the constructor calls it last. Every field
			// uses format arguments 5 and 2, so change all seven lines together to keep the column
			// uniform.
			tCurWIO.setText( FormatDecimal.format( dCurWIO, 5, 2 ) );
			tCurDIO.setText( FormatDecimal.format( dCurDIO, 5, 2 ) );
			tCurBIO.setText( FormatDecimal.format( dCurBIO, 5, 2 ) );
			tCurTotal.setText( FormatDecimal.format( dCurTotal, 5, 2 ) );
			tCurHard.setText( FormatDecimal.format( dCurHard, 5, 2 ) );
			tCurSystem.setText( FormatDecimal.format( dCurSystem, 5, 2 ) );
			tCurTurn.setText( FormatDecimal.format( dCurTurn, 5, 2 ) );
	}

}
