package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * NTCPUModesCanvas
 */
class NTCPUModesCanvas extends AM_JComponent implements AnalyzerConstants {
		// Margins and layout parameters.
	private static final double LIMIT = 12.0;
	private static final int BAR_HEIGHT = 10; // This is the height of each bar, in pixels.
	private static final int BAR_PITCH = 18; // This is the distance between corresponding parts of two
		// consecutive bars, in pixels.
	private static final int BAR_GAP = BAR_PITCH - BAR_HEIGHT; // This is the distance between consecutive bars,
		// in pixels.
	private static final int NUM_BARS = 3; // This is the number of bars, each corressponding to a mode.
	/**
	 * With three bars this is 18 * 2 + 10 = 46 pixels from the top of the first bar to the bottom
	 * of the last.
	 */
	private static final int BAR_SET_HEIGHT = BAR_PITCH * (NUM_BARS - 1) + BAR_HEIGHT;
		// This is the distance between the top and bottom bars, in pixels.
	private static final int GRID_ABOVE_FIRST_BAR = 4;
	private static final int GRID_BELOW_LAST_BAR = 4;
	private static final int GRIDLINE_HEIGHT = BAR_SET_HEIGHT + GRID_ABOVE_FIRST_BAR + GRID_BELOW_LAST_BAR;
	private static final int CANVAS_HEIGHT = 90; // This is the height (in pixels) of the canvas.

	/**
	 * drawRect(x, y, w, h) covers w + 1 by h + 1 pixels, so 89 makes the outer border span all 90
	 * rows; DRAW_WIDTH does the same for the 200 columns.
	 */
	private static final int DRAW_HEIGHT = CANVAS_HEIGHT - 1;
	private static final int GRIDLINE_TOP = 18;
	/**
	 * 18 + 54 - 1 = 71, the last row the gridlines reach; the bars start at y 22, 40 and 58.
	 */
	private static final int GRIDLINE_BOTTOM = GRIDLINE_TOP + GRIDLINE_HEIGHT - 1;
	private static final int FIRST_BAR_TOP_Y = GRIDLINE_TOP + GRID_ABOVE_FIRST_BAR; // = 22.
	private static final int LEGEND_HEIGHT = 6;
	private static final int BASELINE_HEIGHT = 1;
	private static final int LEGEND_TO_GRID_GAP = 3;
	/**
	 * Baseline of the upper scale labels, 15, which is 3 pixels above the grid.
	 */
	private static final int UPPER_LEGEND_BOTTOM = GRIDLINE_TOP - LEGEND_TO_GRID_GAP;
	/**
	 * Baseline of the lower scale labels: 71 + 3 + 1 + 6 = 81, inside the interior, which ends at
	 * row 83.
	 */
	private static final int LOWER_LEGEND_BOTTOM = GRIDLINE_BOTTOM + LEGEND_TO_GRID_GAP
		+ BASELINE_HEIGHT + LEGEND_HEIGHT;
	private static final int CANVAS_WIDTH = 200;  // This is the width (in pixels) of the canvas.
	private static final int DRAW_WIDTH = CANVAS_WIDTH - 1;  // This is the horzontal draw area (in pixels).

	private static final int EDGE_1_SIZE = 1; // This is the depth of the outermost border (black).
	private static final int EDGE_2_SIZE = 1; // This is the depth of second outermost border (darkGray).
	private static final int EDGE_3_SIZE = 1; // This is the depth of third outermost border (lightGray).
	private static final int EDGE_4_SIZE = 2; // This is the depth of fourth outermost border (white).
	private static final int EDGE_5_SIZE = 1; // This is the depth of fifth outermost border (lightGray).
	private static final int TOTAL_EDGE = EDGE_1_SIZE + EDGE_2_SIZE + EDGE_3_SIZE
		+ EDGE_4_SIZE + EDGE_5_SIZE; // This is the depth of all borders in combination.
	/**
	 * Kept equal to VALUEBAR_LEFT_X so that every bar starts on the 0 gridline.
	 */
	private static final int GRIDLINE_LEFT_X = 13; // This is the horizontal position of the left edge of the
		// grid and left end of value bars.
	 private static final int VALUEBAR_LEFT_X = 13; // This is the horizontal position of the left edge of the
	  // grid and left end of value bars.
	private static final int LEGEND_LEFT_X = 10;

	private static final int TOTAL_BAR_MARGIN = 32; // This is the horizontal area (in pixels) of the
		// canvas which is not part of the grid marking or value bars.

	private static final int FULL_WIDTH_BAR = CANVAS_WIDTH - TOTAL_BAR_MARGIN;
		// This is the width (in pixels) of the horizontal area (=168).

	private static final int GRIDLINE_PITCH = FULL_WIDTH_BAR / 4;
		// This is the distance between the vertical gridlines (=42).

		 // Data members.
	private double _dCurU; // Percentage of CPU Time in User mode.
	private double _dCurP; // Percentage of CPU Time in Privileged mode.
	private double _dCurN; // Percentage of CPU Time in Null mode.

	/**
		Constructor.
		@param dCurU The user time.
		@param dCurP Privileged time.
		@param dCurN Null time.
	*/
	public NTCPUModesCanvas(double dCurU, double dCurP, double dCurN) {
		_dCurU = dCurU;
		_dCurP = dCurP;
		_dCurN = dCurN;
	}
	/**
	 * Only stores the values; nothing is redrawn until the next paint.
	 */
	public void updateValues(double dCurU, double dCurP, double dCurN) {
		_dCurU = dCurU;
		_dCurP = dCurP;
		_dCurN = dCurN;
	}

	public void paint(Graphics g) {

			// Border widths, accumulated on both sides from the outside in.
		Color noEventColor = new Color(0,255,0); // For bar graphs.
		// Each total counts one border on both sides, giving 2, 4, 6, 10 and 12 pixels from the
		// outside in.
		int fzBlackBorderPixels = 2*EDGE_1_SIZE;
		int fzDarkGrayBorderPixels = 2*EDGE_2_SIZE + fzBlackBorderPixels;
		int fzLightGrayBorderPixels = 2*EDGE_3_SIZE + fzDarkGrayBorderPixels;
		int fzWhiteBorderPixels = 2*EDGE_4_SIZE + fzLightGrayBorderPixels;
		int fzInnerGrayBorderPixels = 2*EDGE_5_SIZE + fzWhiteBorderPixels;

			// Draw the five borders.
		g.setColor(Color.black);
			// Outside Black Border.
		g.drawRect(0,0,DRAW_WIDTH,DRAW_HEIGHT);
		g.setColor(Color.darkGray);
			// second outermost border (darkGray).
		g.drawRect(EDGE_1_SIZE,EDGE_1_SIZE,DRAW_WIDTH-fzBlackBorderPixels,
			DRAW_HEIGHT-fzBlackBorderPixels);
		g.setColor(Color.lightGray);
			// Third outermost border (lightGray).
		g.drawRect(EDGE_1_SIZE + EDGE_2_SIZE,EDGE_1_SIZE + EDGE_2_SIZE,DRAW_WIDTH-fzDarkGrayBorderPixels,
			DRAW_HEIGHT-fzDarkGrayBorderPixels);
		g.setColor(Color.white);
			// Fourth outermost border (white).
		g.drawRect(EDGE_1_SIZE + EDGE_2_SIZE + EDGE_3_SIZE,EDGE_1_SIZE + EDGE_2_SIZE + EDGE_3_SIZE,
			DRAW_WIDTH-fzLightGrayBorderPixels,DRAW_HEIGHT-fzLightGrayBorderPixels);
		g.setColor(Color.white);
			// Fourth outermost border, inner line (white).
		g.drawRect(EDGE_1_SIZE + EDGE_2_SIZE + EDGE_3_SIZE + 1,EDGE_1_SIZE + EDGE_2_SIZE + EDGE_3_SIZE + 1,
			DRAW_WIDTH-fzLightGrayBorderPixels-2,DRAW_HEIGHT-fzLightGrayBorderPixels-2);
		g.setColor(Color.lightGray);
			// Fifth outermost border (lightGray).
		g.drawRect(TOTAL_EDGE - EDGE_5_SIZE,TOTAL_EDGE - EDGE_5_SIZE, DRAW_WIDTH-fzWhiteBorderPixels,
			DRAW_HEIGHT-fzWhiteBorderPixels);

			// Fill interior of the canvas with black.
		g.setColor(Color.black);
		// The 12 border pixels leave a 188 by 78 interior starting at (6, 6), just inside the
		// inner light gray line at 5.
		int fzInteriorWidth = CANVAS_WIDTH-fzInnerGrayBorderPixels;
		int fzInteriorHeight = CANVAS_HEIGHT-fzInnerGrayBorderPixels;

		g.fillRect(TOTAL_EDGE,TOTAL_EDGE, fzInteriorWidth,
			fzInteriorHeight);

			// Draw vertical grid lines and labels indicating the scale of the horizontal axis.
		int fzThisLineX = GRIDLINE_LEFT_X;
		g.setColor(Color.gray);
		// Five lines, for 0, 25, 50, 75 and 100, at x 13, 55, 97, 139 and 181.
		for (int fzGridLine = 0; fzGridLine <= 4; fzGridLine ++ ) {
			g.drawLine(fzThisLineX,GRIDLINE_TOP,fzThisLineX,GRIDLINE_BOTTOM);
			fzThisLineX += GRIDLINE_PITCH;
		}
		g.setFont(AnalyzerFonts.kaSmallTreeFont);
		g.setColor(Color.white);
		// Only spaces line the labels up with the gridlines, so their positions depend on the font
		// set above.
		g.drawString("0      25     50     75    100", LEGEND_LEFT_X,UPPER_LEGEND_BOTTOM);
		g.drawString("0      25     50     75    100", LEGEND_LEFT_X,LOWER_LEGEND_BOTTOM);

		// Scale is 1.68 pixels per percent (168 / 100), and the int casts below truncate, so
		// 50% gives an 84-pixel bar and 100% gives 168.
		double dPaintU = _dCurU * (FULL_WIDTH_BAR / 100.0);
		double dPaintP = _dCurP * (FULL_WIDTH_BAR / 100.0);
		double dPaintN = _dCurN * (FULL_WIDTH_BAR / 100.0);

			// Draw the user bar.
		int fzThisBarY = FIRST_BAR_TOP_Y;
		g.setColor(noEventColor);
		g.fillRect(VALUEBAR_LEFT_X,fzThisBarY,(int)dPaintU,BAR_HEIGHT);
		fzThisBarY += BAR_PITCH;

			// Draw the privileged bar.
		g.setColor(noEventColor);
		g.fillRect(VALUEBAR_LEFT_X,fzThisBarY,(int)dPaintP,BAR_HEIGHT);
		fzThisBarY += BAR_PITCH;

			// Draw the null bar.
		g.setColor(noEventColor);
		g.fillRect(VALUEBAR_LEFT_X,fzThisBarY,(int)dPaintN,BAR_HEIGHT);
		fzThisBarY += BAR_PITCH;
	}

	/**
		@return The preferred canvas size, which allows room for the legends
			and the three mode bars.
	*/
	public Dimension getPreferredSize() {
		// Fixed size that matches the constants paint draws to; the drawing does not scale with
		// the component's actual size.
		return new Dimension(CANVAS_WIDTH,CANVAS_HEIGHT);
	}
}
