package com.evnolia.am.lib.gui.custom;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws one row per displayed AM_BarChartEntry, scaled against the largest entry value. A legend
 * row sits above the rows, and two labels sit to their right.
 */
public class AM_BarChart
{
	private java.util.Vector barEntries; // a list of the entries to be displayed
	private java.awt.Container ourPane; // its the current panel
	private Rectangle ourRectangle; // the drawing Rectangle
	private boolean bExtreme; // flag if Extreme entry should be displayed
	private int iLegendCt; // number of legend entries
	private boolean bPercent; // flag for whether or not this chart is represented by %
	private int iRectangleWidth; // current rectangle size
	private Color backgroundColor; // default chart background color
	private String sExtremeLabel1; // Label used for Extreme rectangle
	private String sExtremeLabel2; // Second label used for Bar Chart
	private String sLegendLabels; // Label for each of the Legend entries
	private boolean bLogarithm; // flag for displaying with a logarithm scale
	private Rectangle dSize; // size of panel to be drawn in
	private static final int TEXT_THICKNESS = 8; // vertical offset of the legend text

	private Font font;
	private FontMetrics metrics;
	private String sChartLabel; // A label for the chart itself

	/**
	 * AM_BarChart
	 *
	 * Creates a chart 400 pixels wide with the Extreme column, four legend
	 * entries and absolute values.
	 */
	public AM_BarChart(java.awt.Container Pane,java.util.Vector entries)
	{
		AM_BarChart_Initialize(Pane,entries,
			                     400,  // start out this size
			                     true, // assume panel will be wide enough for Extreme
			                     4,    // display four legend entries
			                     false); // by default use absolute value for bar chart
	}

	/**
	 * AM_BarChart
	 */
	public AM_BarChart(java.awt.Container Pane,                  // parent pane for graph
					         java.util.Vector entries,                 // list of entries to be displayed
					         int width,                                // width to draw with
					         boolean Extreme,                          // flag to indicate whether Extreme is displayed
					         int LegendCt,                             // number of legend entries (minimum 2)
					         boolean percent)                          // if this chart is displayed in % values
	{
		AM_BarChart_Initialize(Pane,entries,width,Extreme,LegendCt,percent);
	}

	/**
	 * AM_BarChart_Initialize
	 *
	 * Shared setup for both constructors.
	 */
	private void AM_BarChart_Initialize(java.awt.Container Pane,                  // parent pane for graph
																			java.util.Vector entries,                 // list of entries to be displayed
																			int width,                                // width to draw with
																			boolean Extreme,                         // flag to indicate whether Extreme is displayed
																			int LegendCt,                             // number of legend entries (minimum 2)
																			boolean percent)                          // if this chart is displayed in % values
	{
		// capture the values for future use
		ourPane = Pane;

		sExtremeLabel1 = "Current";
		sExtremeLabel2 = "Extreme";
		sLegendLabels = "";
		sChartLabel = "";
		bLogarithm = false;

		// get the size and color of the pane
		dSize = ourPane.getBounds();
		backgroundColor = ourPane.getBackground();
		bExtreme = Extreme;
		iLegendCt = LegendCt;

		// The clamp keeps paint's divisions by iLegendCt - 1 from dividing by zero.
		if (iLegendCt < 2) // always set the legend count to at least 2
		{
			iLegendCt = 2;
		}

		// capture remaining paramaters
		bPercent = percent;
		iRectangleWidth = width;
		barEntries = entries;
	}
	/*************************************************************************************
	 * Methods
	 *************************************************************************************/

	/**
	 *
	 * setLegendLabels
	 *
	 * Set the text which is appended to each legend value
	 */
	public void setLegendLabels(String labels)
	{
		sLegendLabels = labels;
	}

	/**
	 *
	 * setPercent
	 *
	 * Set the flag indicating if bars should be displayed as a % of the total
	 */
	public void setPercent(boolean percent)
	{
		bPercent = percent;
	}

	/**
	 *
	 * setExtremeLabels
	 *
	 * Set an alternative string for displaying the required Labels (two total)
	 */
	public void setExtremeLabels(String label1,String label2)
	{
		sExtremeLabel1 = label1;
		sExtremeLabel2 = label2;
	}

	/**
	 *
	 * setGraphLabel
	 *
	 * Set an alternative string for displaying a label for the chart itself
	 */
	public void setGraphLabel(String label)
	{
		sChartLabel = label;
	}

	/**
	 * setLogarithm
	 *
	 * If set, the graph will be drawn with a Logarithm scale
	 */
	public void setLogarithm(boolean log)
	{
		bLogarithm = log;
	}

	/**
	 * getGraphHeight
	 *
	 * Calculate the drawn height of the graph
	 */
	public int getGraphHeight()
	{
		int iTotalHeight;
		java.util.Enumeration rEntries;
		AM_BarChartEntry tempEntry; // pointer to a chart entry

		// add up the thickness of every entry
		iTotalHeight = 0;
		rEntries = barEntries.elements();

		// Counts every entry, including those paint skips because they are not displayed.
		for (int i=0;rEntries.hasMoreElements();i++)
		{
			tempEntry = (AM_BarChartEntry) rEntries.nextElement();

			iTotalHeight += tempEntry.entryThickness();
		}

		// leave room for the label and legend above and the margin below
		return iTotalHeight + 80;
	}

	/**
	 *
	 * setBackground
	 *
	 * Set the BarChart's background Color
	 */
	public void setBackground(Color color)
	{
		backgroundColor = color;
		ourPane.setBackground(this.backgroundColor);
	}


	/**
	 * paint
	 *
	 * Draw the entire bar chart. Rectangle Height is determined by
	 * the number of entries currently in display
	 */
	public void paint(Graphics g)
	{
		paint(g, 0);
	}
		
	/**
	 * iYstart shifts the whole chart down: the chart label is at +35 and the bar rectangle top at
	 * +70.
	 */
	public void paint(Graphics g, int iYstart)
	{
		// define an entry which we will use to walk the list
		AM_BarChartEntry tempEntry; // pointer to a chart entry
		int iY,iRectangleX,i;
		java.util.Enumeration rEntries;
		long iTemp,iMax,iLegendTop,lJ;

		// locate the leftmost side based on pane width
		iRectangleX = (dSize.width - iRectangleWidth) / 2;

		// iMax stays 0 with no entries or no positive values, so in absolute mode the legend top
		// is then 0.
		iMax = 0;

		// store the current font and color
		font = g.getFont();
		metrics = g.getFontMetrics();

		// The caller's colour is kept so the label and legend use it, not the background colour.
		Color tempColor = g.getColor();

		// clear the current context using the passed in size
		g.setColor(backgroundColor);
		// This paints 200 pixels past the captured bounds to the right and below.
		g.fillRect(dSize.x,
				dSize.y,
				dSize.width+200,
				dSize.height+200);

		// set the color back
		g.setColor(tempColor);

		// draw the Bar Chart label
		drawCenterJustify(g,
			sChartLabel,
			dSize.width / 2,
			iYstart + 35);

		// the rectangle which encloses the bars
		ourRectangle = new Rectangle(iRectangleX,
				iYstart + 70,
				iRectangleWidth,
				10);

		// go through each entry and get the largest index stored, this is
		// be used to determine how to scale the graph by doing a proportioned
		// division.
		rEntries = barEntries.elements();

		for (i=0;rEntries.hasMoreElements();i++)
		{
			// get the current entry
			tempEntry = (AM_BarChartEntry) rEntries.nextElement();
			iTemp = tempEntry.getValue();

			// check to see if it's larger than past entires
			if (iMax < iTemp)
			{
				iMax = iTemp;
			}
		}

		// if we are currently dealing with % use a constant 100 value
		if (bPercent)
		{
			iLegendTop = 100;
		}
		else
		{
			iLegendTop = iMax;
		}

		lJ = iLegendTop / (long)(iLegendCt -1);

		// The legend text row sits 15 pixels above the bar rectangle.
		int iLegendHeight = 15;

		int iLegendY = ourRectangle.y - iLegendHeight;
		int iLegendX = ourRectangle.x;
		int iWidthIncrement;

		// put the legend values in
		int iLegendCtMinusOne = (iLegendCt -1);

		// On a log scale the left end is 0.1 in percent mode; otherwise it is the top over 1000,
		// rounded, so a top of 12345 shows 12.
		if (bLogarithm)
		{
			if (bPercent)
			{
				drawLeftJustify(g,
					"0.1" + sLegendLabels,
					iLegendX,
					iLegendY + TEXT_THICKNESS);
			}
			else
			{
				drawLeftJustify(g,
					String.valueOf((iLegendTop + 500) / 1000) + sLegendLabels,
					iLegendX,
					iLegendY + TEXT_THICKNESS);
			}
		}
		else
		{
			drawLeftJustify(g,
				String.valueOf(0) + sLegendLabels,
				iLegendX,
				iLegendY + TEXT_THICKNESS);
		}

		drawRightJustify(g,
			String.valueOf(iLegendTop) + sLegendLabels,
			iLegendX + ourRectangle.width,
			iLegendY + TEXT_THICKNESS);

		// Integer division: a top of 100 with 4 legend entries gives 100/3 = 33, so the inner
		// labels read 33 and 66 while the right end reads 100.
		long legendIncrement = iLegendTop / iLegendCtMinusOne;
		lJ = legendIncrement;
		int legendXIncrement = ourRectangle.width / iLegendCtMinusOne;
		int lX = legendXIncrement;

		if (bLogarithm)
		{ // for logarithmic graph, use a diff display function for the legend
			// The log legend ignores iLegendCt. It puts top/100 and top/10, rounded, at the
			// thirds, so a top of 1000 shows 10 and 100.
			iWidthIncrement = ourRectangle.width / 3;
			iTemp = (iLegendTop + 50) / 100;

			drawCenterJustify(g,
				String.valueOf(iTemp) + sLegendLabels,
				iLegendX + iWidthIncrement,
				iLegendY + TEXT_THICKNESS);

			iTemp = (iLegendTop + 5) / 10;

			drawCenterJustify(g,
				String.valueOf(iTemp) + sLegendLabels,
				iLegendX + 2 * iWidthIncrement,
				iLegendY + TEXT_THICKNESS);
		}
		else
		{
			// Only the inner labels are drawn here; both ends were drawn above.
			for (i = 1;i<(iLegendCtMinusOne);i++)
			{
				drawCenterJustify(g,
					String.valueOf(lJ) + sLegendLabels,
					iLegendX + lX,
					iLegendY + TEXT_THICKNESS);

				lX += legendXIncrement;
				lJ += legendIncrement;
			}
		}

		// draw the Labels
		drawRightJustify(g,
			sExtremeLabel1,
			iRectangleX + iRectangleWidth + 75,
			iLegendY + TEXT_THICKNESS);

		// Both labels are right-aligned 75 and 160 pixels past the bars, so they need that much
		// room right of the rectangle.
		drawRightJustify(g,
			sExtremeLabel2,
			iRectangleX + iRectangleWidth + 160,
			iLegendY + TEXT_THICKNESS);

		// paint each displayed entry, one below the other
		iY = ourRectangle.y + 10;

		rEntries = barEntries.elements();

		for (i=0;rEntries.hasMoreElements();i++)
		{
			tempEntry = (AM_BarChartEntry) rEntries.nextElement();

			if (tempEntry.isDisplayed())
			{
				tempEntry.setPercentage(bPercent);
				// Each entry returns the y at which the next one starts.
				iY = tempEntry.paint(g,
					ourPane,
					ourRectangle,
					iY,
					iMax,
					bExtreme,
					bPercent);
			}
		}

		// now set the size of the ourRectangle and draw it, with a black line
		ourRectangle.height = iY - ourRectangle.y + 5;

		// The height reaches 5 below the last entry; with nothing displayed it is 10 + 5 = 15.
		g.setColor(Color.black);
		g.drawRect(ourRectangle.x,
			ourRectangle.y,
			ourRectangle.width,
			ourRectangle.height);
	}

	/**
	 * x is where the text ends. This relies on metrics captured at the start of paint, so it is
	 * only usable during paint.
	 */
	private void drawRightJustify(Graphics g,
		String text,
		int x,
		int y)
	{
		int width = metrics.stringWidth(text);
		g.drawString(text,
			x-width,
			y);
	}

	private void drawLeftJustify(Graphics g,
		String text,
		int x,
		int y)
	{
		g.drawString(text,
			x,
			y);
	}

	/**
	 * x is the middle of the text; an odd width of 7 starts 3 pixels left of x.
	 */
	private void drawCenterJustify(Graphics g,
		String text,
		int x,
		int y)
	{
		int width = metrics.stringWidth(text);
		g.drawString(text,
			x-width/2,
			y);
	}
}
