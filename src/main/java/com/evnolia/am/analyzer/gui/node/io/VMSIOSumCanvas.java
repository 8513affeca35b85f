/*
 * Draws seven horizontal bars, each sized from a value the tab computed as a percent of its event
 * threshold. Values arrive through the constructor or updateValues and are only stored there.
 * paintBars reads them, caps the drawn length at 125 percent and colors a bar as an event when it
 * exceeds 100.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;

import java.awt.Graphics;

// VMSIOSumCanvas displays the io summary chart values

class VMSIOSumCanvas extends AM_BarChartCanvas
{
	// io indexes
	private final static int SUM_WIO_BAR			= 0;
	private final static int SUM_DIO_BAR			= 1;
	private final static int SUM_BIO_BAR			= 2;
	private final static int SUM_TOTAL_BAR			= 3;
	private final static int SUM_HARD_BAR			= 4;
	private final static int SUM_SYSTEM_BAR			= 5;
	private final static int SUM_TURN_BAR      	    = 6;

	private final static int SUM_FIRST_BAR			= SUM_WIO_BAR;
	private final static int SUM_LAST_BAR			= SUM_TURN_BAR;

	/**
	 * Seven bars, indexes 0 to 6; paintBars loops from the first to the last index, so a new bar
	 * needs its own index and a slot in the value array.
	 */
	private final static int SUM_BAR_COUNT       	= SUM_LAST_BAR - SUM_FIRST_BAR + 1;




	// user supplied data obj
	private double _dPercentWIO, _dPercentDIO, _dPercentBIO, _dPercentTotal, _dPercentHard, _dPercentSystem, _dPercentTurn ;

	// constructor
	public VMSIOSumCanvas( double dPercentWIO, double dPercentDIO, double dPercentBIO, 
						   double dPercentTotal, double dPercentHard, double dPercentSystem, double dPercentTurn )
	{
		super( 5, SUM_BAR_COUNT, 242 );

		_dPercentWIO     = dPercentWIO;
		_dPercentDIO     = dPercentDIO;
		_dPercentBIO     = dPercentBIO;
		_dPercentTotal   = dPercentTotal;
		_dPercentHard    = dPercentHard;
		_dPercentSystem  = dPercentSystem;
		_dPercentTurn    = dPercentTurn;
	}

	/**
	 * Only replaces the stored percents; nothing is redrawn here, so the bars change on the next
	 * paintBars call.
	 */
	public void updateValues(	double dPercentWIO, double dPercentDIO, double dPercentBIO, 
								double dPercentTotal, double dPercentHard, double dPercentSystem, 
								double dPercentTurn )
	{
		_dPercentWIO     = dPercentWIO;
		_dPercentDIO     = dPercentDIO;
		_dPercentBIO     = dPercentBIO;
		_dPercentTotal   = dPercentTotal;
		_dPercentHard    = dPercentHard;
		_dPercentSystem  = dPercentSystem;
		_dPercentTurn    = dPercentTurn;
	}

	// parent method override
	public void paintBars( Graphics maG )
	{

		// event limit in percent
		double fvLimitValue;

		// Pixels per percent from the parent's full-width constants, so a value equal to
		// FULL_WIDTH_PERCENT is drawn FULL_WIDTH_BAR pixels wide.
		double fzBar_125_Scale = (double)FULL_WIDTH_BAR * 1 / ((double)FULL_WIDTH_PERCENT *1);		// x value
		double fvBarValues[]   = new double[SUM_BAR_COUNT];								// y values

		// Percent above which a bar takes the event color; exactly 100.0 still counts as no event.
		fvLimitValue = 100.0;
		fvBarValues[SUM_WIO_BAR]         = _dPercentWIO;
		fvBarValues[SUM_DIO_BAR]         = _dPercentDIO;
		fvBarValues[SUM_BIO_BAR]         = _dPercentBIO;
		fvBarValues[SUM_TOTAL_BAR]       = _dPercentTotal;
		fvBarValues[SUM_HARD_BAR]        = _dPercentHard;
		fvBarValues[SUM_SYSTEM_BAR]      = _dPercentSystem;

		fvBarValues[SUM_TURN_BAR] 	     = _dPercentTurn;
	
		// iterate through array of bars
		int fzThisBarY = FIRST_BAR_TOP_Y;
		double fzThisBar;
		
		// Bars are drawn top to bottom in index order starting at FIRST_BAR_TOP_Y, each 10 pixels
		// high at x 13 and 18 pixels below the previous one.
		for( int i = SUM_FIRST_BAR; i <= SUM_LAST_BAR; i++ )
		{
			fzThisBar = fvBarValues[i];
			// Caps the drawn length, so 150 and 400 draw the same bar; the color test uses the
			// capped value, which is still above 100.
			if ( fzThisBar > 125.0 )
				fzThisBar = 125.0;
			
			// The width is truncated when cast to int for fillRect, so a fractional pixel is
			// dropped rather than rounded up.
			double fzScaledValue = ( fzThisBar * fzBar_125_Scale);

			// choose color based on value
			if ( fzThisBar > fvLimitValue )
				maG.setColor( kaEventColor );
			else
				maG.setColor( kaNoEventColor  );

			// fill this bar
			maG.fillRect( 13, fzThisBarY, (int)fzScaledValue, 10 );

			// re-position y for next bar
			fzThisBarY += 18;
		}
	}

}
