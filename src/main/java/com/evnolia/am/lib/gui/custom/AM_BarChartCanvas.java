package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;

import java.awt.Color;
import java.awt.FontMetrics;

/**
 * Canvas with a ringed border, vertical gridlines and percent legends above and below them.
 * Subclasses draw the bars in paintBars.
 */
public class AM_BarChartCanvas extends AM_JComponent
{
	public static final int AVAILMAN_RED = 255;
	public static final int AVAILMAN_GREEN = 255;

	// pure red for bars with events
	protected static java.awt.Color kaEventColor = new java.awt.Color(AVAILMAN_RED,0,0);

    // pure green for bars without events
    protected static java.awt.Color kaNoEventColor = new java.awt.Color(0,AVAILMAN_GREEN,0);
	
	// legend values have to be right, containing exactly enough elements
	// to be as wide as the gridlines
	private static String [] legendText = {"0", "25", "50", "75", "100", "125"}; 
	/**
	 * Half-widths of legendText. They are measured once from the first paint's font and shared by
	 * every instance; paint always sets the same font first.
	 */
	private static int[] legendOffsets = null;
	
	protected static final int BAR_HEIGHT = 10;
	/**
	 * Each row takes 18 pixels: a 10 pixel bar plus an 8 pixel gap.
	 */
	protected static final int BAR_PITCH = BAR_HEIGHT + 8;

	// the space between adjacent status bars
	private static final int BAR_GAP = BAR_PITCH - BAR_HEIGHT;

	// space between the top of the gridlines and the first bar, and
	// between the last bar and the bottom of the gridlines
	private static final int GRID_ABOVE_FIRST_BAR = 4;
	private static final int GRID_BELOW_LAST_BAR = 4;

	// vertical space of the canvas outside the gridlines (borders and legends)
	private static final int GRIDLINE_BUFFER = 34;

	private static final int LEGEND_HEIGHT = 6;
	private static final int BASELINE_HEIGHT = 1;
	private static final int LEGEND_TO_GRID_GAP = 3;

	// edge and border widths
	private static final int EDGE_1_SIZE = 1;
	private static final int EDGE_2_SIZE = 1;
	private static final int EDGE_3_SIZE = 1;
	private static final int EDGE_4_SIZE = 2;
	private static final int EDGE_5_SIZE = 1;
	private static final int TOTAL_EDGE = EDGE_1_SIZE + EDGE_2_SIZE + EDGE_3_SIZE + EDGE_4_SIZE + EDGE_5_SIZE;

	private static final int GRIDLINE_LEFT_X = TOTAL_EDGE + 7;
	protected static final int VALUEBAR_LEFT_X = GRIDLINE_LEFT_X;
	private static final int LEGEND_LEFT_X = TOTAL_EDGE + 4;
	private static final int TOTAL_BAR_MARGIN = 32;
	
	// default canvas widths for four and five bar spans
	public static final int DEFAULT_WIDTH_FOUR_SPANS = 200;
	public static final int DEFAULT_WIDTH_FIVE_SPANS = 242;
	
	// our bar rows, gridlines and canvas get different heights
	//   depending on how many bars were configured
	private int NUM_BARS;
	private int BAR_SET_HEIGHT;
	private int GRIDLINE_HEIGHT;
	private int CANVAS_HEIGHT;
	private int DRAW_HEIGHT; // the last pixel row

	private int GRIDLINE_TOP;
	private int GRIDLINE_BOTTOM;
	protected int FIRST_BAR_TOP_Y;

	private int UPPER_LEGEND_BOTTOM;
	private int LOWER_LEGEND_BOTTOM;

	// ...and our width is given by the caller
	private int CANVAS_WIDTH;
	private int DRAW_WIDTH;

	// derived from all of the above
	protected int FULL_WIDTH_BAR;
	private int GRIDLINE_PITCH;
	protected int FULL_WIDTH_PERCENT;
	private int GRIDLINE_COUNT; // of course, 0 thru n, inclusive
	private int BAR_SPANS; // ...n, to be exact!
	  
	// the legends above and below the grid can be switched off
	private boolean doTopLegend = true;
	private boolean doBottomLegend = true;

    // constructor: four bar spans; the height depends on the number of bars
	public AM_BarChartCanvas(int mzNumRows, int mzCanvasWidth)
	{
		NUM_BARS = mzNumRows;
		// note: no gap after the last bar
		BAR_SET_HEIGHT = BAR_PITCH * NUM_BARS - BAR_GAP; 
		// With 3 bars: 3*18 - 8 = 46 for the bars, 54 for the gridlines and 88 for the canvas.
		GRIDLINE_HEIGHT = BAR_SET_HEIGHT + GRID_ABOVE_FIRST_BAR + GRID_BELOW_LAST_BAR;

		CANVAS_HEIGHT = GRIDLINE_HEIGHT + GRIDLINE_BUFFER;
		DRAW_HEIGHT = CANVAS_HEIGHT - 1;
		
		// This splits GRIDLINE_BUFFER evenly, leaving 17 rows above the gridlines.
		GRIDLINE_TOP = (CANVAS_HEIGHT - GRIDLINE_HEIGHT) / 2; 
		GRIDLINE_BOTTOM = GRIDLINE_TOP + GRIDLINE_HEIGHT - 1;
		FIRST_BAR_TOP_Y = GRIDLINE_TOP + GRID_ABOVE_FIRST_BAR;
		
		UPPER_LEGEND_BOTTOM = GRIDLINE_TOP - LEGEND_TO_GRID_GAP; // 3 pixels from topmost gridlines
		// The lower legend baseline is 3 + 6 + 1 = 10 rows below the last gridline row.
		LOWER_LEGEND_BOTTOM = GRIDLINE_BOTTOM + LEGEND_TO_GRID_GAP + LEGEND_HEIGHT + BASELINE_HEIGHT;

		CANVAS_WIDTH = mzCanvasWidth;
		DRAW_WIDTH = CANVAS_WIDTH - 1;
		
		int fzNominalWidth = CANVAS_WIDTH - TOTAL_BAR_MARGIN;
		
		FULL_WIDTH_PERCENT = 100;
		
		// This constructor always uses four spans topping out at 100.
		GRIDLINE_COUNT = 5; // five gridlines
		BAR_SPANS = GRIDLINE_COUNT - 1;
		
		// average the num of pixels per bar-span, then get clean width from... that times bar spans
		FULL_WIDTH_BAR = (fzNominalWidth / BAR_SPANS) * BAR_SPANS;
		// FULL_WIDTH_BAR is a multiple of BAR_SPANS so the pitch is exact. Width 242 gives 210/4 =
		// 52, so the bar is 208 and the pitch 52.
		GRIDLINE_PITCH = FULL_WIDTH_BAR / BAR_SPANS;
		}
		
	// constructor: supports four or five bar spans
	public AM_BarChartCanvas(int mzBarSpans, int mzNumRows, int mzCanvasWidth)
	{
		NUM_BARS = mzNumRows;
		
		// note: no gap after the last bar
		BAR_SET_HEIGHT = BAR_PITCH * NUM_BARS - BAR_GAP; 
		GRIDLINE_HEIGHT = BAR_SET_HEIGHT + GRID_ABOVE_FIRST_BAR + GRID_BELOW_LAST_BAR;

		CANVAS_HEIGHT = GRIDLINE_HEIGHT + GRIDLINE_BUFFER;
		DRAW_HEIGHT = CANVAS_HEIGHT - 1;

		GRIDLINE_TOP = (CANVAS_HEIGHT - GRIDLINE_HEIGHT) / 2; 
		GRIDLINE_BOTTOM = GRIDLINE_TOP + GRIDLINE_HEIGHT - 1;
		FIRST_BAR_TOP_Y = GRIDLINE_TOP + GRID_ABOVE_FIRST_BAR;
		
		UPPER_LEGEND_BOTTOM = GRIDLINE_TOP - LEGEND_TO_GRID_GAP; // 3 pixels from topmost gridlines
		LOWER_LEGEND_BOTTOM = GRIDLINE_BOTTOM + LEGEND_TO_GRID_GAP + LEGEND_HEIGHT + BASELINE_HEIGHT;


		CANVAS_WIDTH = mzCanvasWidth;
		DRAW_WIDTH = CANVAS_WIDTH - 1;
		
		int fzNominalWidth = CANVAS_WIDTH - TOTAL_BAR_MARGIN;

		// now, calculate full widths based on the span count
		switch (mzBarSpans)
		{
			// legendText holds six labels, enough for at most five spans. FULL_WIDTH_PERCENT
			// matches the label on the last gridline.
			case 4:
				FULL_WIDTH_PERCENT = 100;
				break;
			case 5:
				FULL_WIDTH_PERCENT = 125;
				break;
			default:
				throw new Error("unsupported values for mzBarSpans: " + mzBarSpans);
		}	
	
		GRIDLINE_COUNT = mzBarSpans + 1;
		BAR_SPANS = mzBarSpans;
		
		// average the num of pixels per bar-span, then get clean width from that times bar spans
		FULL_WIDTH_BAR = (fzNominalWidth / BAR_SPANS) * BAR_SPANS;
		GRIDLINE_PITCH = FULL_WIDTH_BAR / BAR_SPANS;
		}	
		
	public void enableLegend(boolean enableTop, boolean enableBottom)
	{
		doTopLegend = enableTop;
		doBottomLegend = enableBottom;
		
		// With both legends on, 11 + 11 + 12 equals GRIDLINE_BUFFER, so the height matches the
		// constructor's. 3 bars with no legends give 54 + 12 = 66. Call this before layout, since
		// getPreferredSize reads CANVAS_HEIGHT.
		final int legendHeight = 11;
		
		int topLegendHeight = enableTop ? legendHeight : 0;
		int bottomLegendHeight = enableBottom ? legendHeight : 0;
		
		CANVAS_HEIGHT = GRIDLINE_HEIGHT + topLegendHeight + bottomLegendHeight + TOTAL_EDGE * 2;
		DRAW_HEIGHT = CANVAS_HEIGHT - 1;

		// With the top legend this gives 6 + 11 = 17, the same top as the constructors.
		GRIDLINE_TOP = TOTAL_EDGE + topLegendHeight;
		GRIDLINE_BOTTOM = GRIDLINE_TOP + GRIDLINE_HEIGHT - 1;

		UPPER_LEGEND_BOTTOM = GRIDLINE_TOP - LEGEND_TO_GRID_GAP; // 3 pixels from topmost gridlines
		LOWER_LEGEND_BOTTOM = GRIDLINE_BOTTOM + LEGEND_TO_GRID_GAP + LEGEND_HEIGHT + BASELINE_HEIGHT;
		FIRST_BAR_TOP_Y = GRIDLINE_TOP + GRID_ABOVE_FIRST_BAR;
	}

	
	// draws the border, the gridlines and the legends, then the bars
	@Override
	public void paint(java.awt.Graphics maG )
	{
		// total pixels taken by each border ring on both sides
		final int fzBlackBorderPixels = 2;
		final int fzDarkGrayBorderPixels	= fzBlackBorderPixels 	+ 2;
		final int fzLightGrayBorderPixels = fzDarkGrayBorderPixels 		+ 2;
		// Adding 4 covers both white rings, at offsets 3 and 4.
		final int fzWhiteBorderPixels = fzLightGrayBorderPixels  		+ 4;
		final int fzInnerGrayBorderPixels	= fzWhiteBorderPixels  		+ 2;

		maG.setColor(Color.black);
		maG.drawRect(0, 0, DRAW_WIDTH, DRAW_HEIGHT );

		maG.setColor( Color.darkGray );
		maG.drawRect(1, 1, DRAW_WIDTH - fzBlackBorderPixels, DRAW_HEIGHT - fzBlackBorderPixels );
		maG.setColor( Color.lightGray );
		maG.drawRect( 2, 2, DRAW_WIDTH - fzDarkGrayBorderPixels, DRAW_HEIGHT - fzDarkGrayBorderPixels );
		maG.setColor( Color.white );
		maG.drawRect(3, 3, DRAW_WIDTH - fzLightGrayBorderPixels, DRAW_HEIGHT - fzLightGrayBorderPixels );
		maG.setColor( Color.white );
		maG.drawRect(4, 4, DRAW_WIDTH - fzLightGrayBorderPixels - 2, DRAW_HEIGHT - fzLightGrayBorderPixels - 2 );
		maG.setColor( Color.lightGray );
		maG.drawRect(5, 5, DRAW_WIDTH - fzWhiteBorderPixels, DRAW_HEIGHT - fzWhiteBorderPixels );

		// draw the background for the bar rows
		maG.setColor( Color.black);
		// The fill starts inside ring 5 and stops 6 pixels short of the right edge, so width 200
		// fills columns 6 to 193.
		maG.fillRect( 6, 6, CANVAS_WIDTH - fzInnerGrayBorderPixels, CANVAS_HEIGHT - fzInnerGrayBorderPixels);

		// The font must be set before legendOffsets is measured below.
		maG.setFont(AnalyzerFonts.kaSmallMonospacedFont);

		// draw the legend values and the gridlines

		int fzThisLineX = GRIDLINE_LEFT_X;
		
		if (legendOffsets == null)
		{
			FontMetrics metrics = maG.getFontMetrics(maG.getFont());
			legendOffsets = new int[6];
			for (int i = 0; i < 6; i += 1)
			{
				legendOffsets[i] = metrics.stringWidth(legendText[i])/2;
				}
			}
			
		// Using <= draws BAR_SPANS + 1 gridlines, the last at GRIDLINE_LEFT_X + FULL_WIDTH_BAR.
		for (int i = 0 ; i <= BAR_SPANS; i += 1 )
		{
			maG.setColor(Color.gray);
			maG.drawLine(fzThisLineX, GRIDLINE_TOP, fzThisLineX, GRIDLINE_BOTTOM);
			maG.setColor( Color.white);
			if (doTopLegend)
			{
				// Each label is centred on its gridline using the cached half-width.
				maG.drawString(legendText[i], fzThisLineX - legendOffsets[i], UPPER_LEGEND_BOTTOM);
				}
				

			if (doBottomLegend)
			{	
				maG.drawString(legendText[i], fzThisLineX - legendOffsets[i], LOWER_LEGEND_BOTTOM);
				}
				
			fzThisLineX += GRIDLINE_PITCH;
		}


		// go on to draw all our green and red rectangles
		paintBars( maG );
	}
	
	// to be implemented by subclass!
	protected void paintBars(java.awt.Graphics maG )
	{
	}

            
	@Override
	public java.awt.Dimension getPreferredSize()
	{
		return new java.awt.Dimension(CANVAS_WIDTH, CANVAS_HEIGHT);
	}
	
	@Override
	public java.awt.Insets getInsets()
	{
		// paint uses absolute coordinates from the component corner, so no insets are reported.
		return new java.awt.Insets(0, 0, 0, 0);
	}
}
