package com.evnolia.am.lib.gui.custom;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Implements a bar chart visualization, with the ability to draw itself.
 */

public class AM_BarChartEntry 
{
    /**
     * Name drawn to the left of the bar, or as a bold category title when iHeading is above zero.
     */
    private String fasDisplayName;  // Display name of barchart entry.
    private long   faiValue;        // Current value of the bar.
    private long   faiMaxValue;     // Maximum value for the bar.
    private boolean bPercentage;           // flag whether data should be percenaged
    private boolean bAllowPercentage;      // allows percentage display when bPercentage is set
    private Color cColor;           // Color of the bar.
    private int iHeading;           // This property is used to display the name of the category
    private boolean bExtreme;       // Display extreme values beside the bar.
	private boolean bExtemeMax;		// Display maximum values beside the bar. (if bExtreme = true)
	private String sExtremeUnitLabel;	// Unit label for extreme values.
    /**
     * Highest value seen by paint since construction. It starts at 0, so values at or below 0
     * never become the peak.
     */
    private long   iExtremeValue;   // Extreme value ever seen.
    /**
     * Value of the most recent paint, used for the numeric display rather than faiValue itself.
     */
    private long   iExtremeCurrentValue;   // Most recent value seen.
    private boolean bDisplay = true;

	private boolean	bLogarithm;

    /**
     * Bar height of 15 pixels. Each row advances 20 pixels, the bar plus 5 of spacing, both here
     * and in paint.
     */
    private static final int ENTRY_THICKNESS = (20 - 5);
    private static final int TEXT_THICKNESS = 8;

    // See log10(dZ).
    public static final double logConversion = 1d / Math.log(10d);

    private Font         font;
    private FontMetrics  metrics;

    public AM_BarChartEntry (String sName)
    {
		super();

		iExtremeValue = 0;
		iExtremeCurrentValue = 0;
	    faiValue = 0;
        faiMaxValue = 0;
        bPercentage = false;
        bAllowPercentage = true;
	    cColor = Color.green;
	    iHeading = 0;
        bExtreme = true;    
		bExtemeMax = true;    
		sExtremeUnitLabel = "%";
		bDisplay = true;
		bLogarithm = false;

        fasDisplayName = sName;
    }

    public AM_BarChartEntry (String sName, Color color)
    {
		super();

		iExtremeValue = 0;
		iExtremeCurrentValue = 0;
	    faiValue = 0;
        faiMaxValue = 0;
        bPercentage = false;
        bAllowPercentage = true;
	    cColor = Color.green;
	    iHeading = 0;
        bExtreme = true;    
		bExtemeMax = true;    
		sExtremeUnitLabel = "%";
		bDisplay = true;
		bLogarithm = false;

        fasDisplayName = sName;
		cColor = color;
    }

    /**
     * This property is used to change the current value of the bar.
     * @param value The current value.
     */
    public void setValue (long value)
    {
	    faiValue = value;
	}
    
    public long getValue ()
    {
	    return faiValue;
	}

    /**
     * This property is used to change the maximum value of the bar
     * This is used in a scaling calculation.
     * @param value The value that the bar length should be based on.
     */
    public void setMaxValue (long value)
    {
	    faiMaxValue = value;
	}
    
    public void setPercentage (boolean value)
    {
	    bPercentage = value;
	}
    
    public void setAllowPercentage (boolean value)
    {
	    bAllowPercentage = value;
	}
    
    /**
     * This property is used to indicate the current table entry is a category 
     * @param heading The heading level of the category; greater than zero marks a category.
     */
    public void setHeading (int heading)
    {
	    iHeading = heading;
	}
    
    /**
     * This property is used to control whether the extreme value is displayed.
     * @param bValue If true, the extreme value will be drawn.
     */
    public void enableExtreme(boolean bValue)
    {
        bExtreme = bValue;
    }

	public void setExtremeLabel(String newLabel)
	{
		sExtremeUnitLabel = newLabel;
	}


    /**
     * Control the color of the bar.
     * @param newColor The new color to use.
     */
    public void setColor(Color newColor)
    {
        cColor = newColor;
    }

    public Color getColor()
    {
        return cColor;
    }


	public boolean isDisplayed()
	{
		return(bDisplay);
	}

	public void setDisplayOn(boolean bTemp)
	{
		bDisplay = bTemp;
	}

    /**
     * This property is used to change the display name of the line.
     * @param newName The new name to display.
     */
    public void setDisplayName (String newName)
    {
	    fasDisplayName = newName;
	}
    
    /**
     * This property is used to get the display name of the line.
     * @return The name displayed.
     */
    public String getDisplayName ()
    {
	    return fasDisplayName;
	}

	public void setLogarithm(boolean log)
	{
		bLogarithm = log;
	}

    /**
     * Identify the height for this bar.
     * @return Height of the bar, in pixels.
     */
    public int entryThickness()
    {
        // Hidden entries take no vertical space, matching paint, which returns iY unchanged for
        // them.
        if (!bDisplay) {
            return 0;
        } 

        // Bar plus spacing.
        return ENTRY_THICKNESS + 5;
    }

    /**
     * This overload stores the percentage flag in the entry, so it stays in effect for later calls
     * to the other paint.
     */
    public int paint(Graphics g, Container ourPanel, Rectangle rRectangle, int iY, long iExMax, boolean bExtreme, boolean bpercentage)
    {
    	bPercentage = bpercentage;
    	return paint(g, ourPanel, rRectangle, iY, iExMax, bExtreme);
    }
    
    
    /**
     * Given an offset and a maximum value, draw the bar.
     * @param           g - Graphics object.
     * @param           ourPanel - Container being drawn on.
     * @param           rRectangle - Area of the bar.
     * @param           iY - Row to start drawing.
     * @param           iExMax - Maximum value used for scaling.
     * @param           bExtreme - Whether to draw the numeric values.
     * @return Row at which drawing stopped.
     */
    public int paint(Graphics g, Container ourPanel, Rectangle rRectangle, int iY, long iExMax, boolean bExtreme)
    {
        Color   saveColor = g.getColor();
        float   value;
        float   max;
        float   width;
	    float	proportion;
	    int		iLength;

		// Every paint replaces the maximum, so a value from setMaxValue holds only until the next
		// paint.
		faiMaxValue = iExMax;
    	
        // drawRightJustify measures text with these cached metrics, so they must be set before any
        // text is drawn.
        font = g.getFont();
        metrics = g.getFontMetrics();

        ourPanel.getLocation();
        int x = rRectangle.x;
        int y = rRectangle.y;
        int iWidth = rRectangle.width;        
        int iRectWidth = rRectangle.width;

        // The peak and current values are recorded before the display check, so hidden entries
        // still track them.
        if (faiValue > iExtremeValue)
        {
            iExtremeValue = faiValue;
        }

        iExtremeCurrentValue = faiValue;
        
        if (!bDisplay)
        {
            return(iY);
        }

		// Category rows draw only a bold title, 100 pixels left of the bar area, with no bar or
		// values.
		if (iHeading > 0)
        {
		 	// Draw category titles
		 	g.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
            drawLeftJustify(g, fasDisplayName, x-100, iY + ENTRY_THICKNESS - 3);
			iY += ENTRY_THICKNESS + 5;
			g.setFont(font);
            return(iY);
        }

        // Draw Item title...
        drawRightJustify(g, fasDisplayName, x - 2, iY + ENTRY_THICKNESS - 3);

        value = faiValue;
        max = iExMax;
        // When max is 1 the proportion equals the raw value.
        if (max <= 0)
        {
            // Avoid division by zero.
            max = 1;
        }

        width = iRectWidth;
		proportion = value / max;

        //
        // Draw color indicator for value
        //
        if (!bLogarithm)
        {
            // Linear scale: value 50, max 200 and width 300 give 75 pixels.
            iLength = (int)(proportion * width);
        } else
        {
             // Logarithmic scale covering three decades below the maximum.
             double dMax = max;
             double dValue = value;

             // The bar starts at one thousandth of the maximum and each decade adds a third of the
             // width. With max 1000 and width 300, value 10 gives 100 pixels and 1000 gives 300.
             // Zero gives a negative infinite length, clamped to 0. Negative values give NaN,
             // which the int cast turns into 0.
             dMax = dMax / 1000;

             if (dMax > 0)
             {
                 double dConversion = (width / 3F);

                 double dLength = dConversion * log10(dValue/dMax);

                 if (dLength < 0)
                 {
                     dLength = 0;
                 }

                 iLength = (int)dLength;
             } else
             {
                 iLength = 0;
             }
        }
		// The bar starts at x+1, so capping at width-2 keeps values above the maximum inside the
		// rectangle.
		if (iLength > iRectWidth-2) iLength = iRectWidth-2;

		// Draw this item.
	    g.setColor(cColor);

		if (iLength > 0)
	    {
		    g.fillRect(x+1, iY, iLength, ENTRY_THICKNESS);
		}
        
        g.setColor(saveColor);
        String sExtreme;

        if (bExtreme && this.bExtreme)
        {
			// Draw Numerical currentvalue
            if (bPercentage && bAllowPercentage)
            {
            	// Adding 0.5 before truncating rounds to the nearest percent: a proportion of
            	// 0.456 shows 46.
            	float temp = ((proportion * (float)100) + (float)0.5);
            	
            	sExtreme = String.valueOf((int)temp);
            } else {
	        	sExtreme = String.valueOf(iExtremeCurrentValue);
            }	
        	
            // The current value ends 70 pixels past the bar area and its unit label starts 1 pixel
            // after that. The peak uses 155 and 156.
            drawRightJustify(g, sExtreme, x + iWidth + 70, iY + ENTRY_THICKNESS);

			// Draw unit label
            if (bPercentage && bAllowPercentage)
            	drawLeftJustify(g, "%", x + iWidth + 71, iY + ENTRY_THICKNESS);
            else
				drawLeftJustify(g, sExtremeUnitLabel, x + iWidth + 71, iY + ENTRY_THICKNESS);

			// Draw Numberical max value
            if (bPercentage && bAllowPercentage)
            {
            	// The peak is scaled by the current maximum, so a peak above it shows more than
            	// 100 percent.
            	value = iExtremeValue;
            	float temp = (((float)value / (float)max) * (float)100) + (float)0.5;

            	sExtreme = String.valueOf((int)temp);
            } else {
	        	sExtreme = String.valueOf(iExtremeValue);
			}	
            
            drawRightJustify(g, sExtreme, x + iWidth + 155, iY + ENTRY_THICKNESS);

			// Draw unit label
            if (bPercentage && bAllowPercentage) 
            	drawLeftJustify(g, "%", x + iWidth + 156, iY + ENTRY_THICKNESS);
            else
				drawLeftJustify(g, sExtremeUnitLabel, x + iWidth + 156, iY + ENTRY_THICKNESS);
        }
       
	   	iY += ENTRY_THICKNESS + 5;

        return(iY);
    }

    //
    // Print so that x is at the end.
    //
    private void drawRightJustify(Graphics g, String text, int x, int y)
    {
        int width = metrics.stringWidth(text);

        g.drawString(text, x - width, y);
    }

    //
    // Print so that x is at the beginning.
    //
    private void drawLeftJustify(Graphics g, String text, int x, int y)
    {
        g.drawString(text, x, y);
    }

    //
    // Print centered so that x is in the center.
    //
    private void drawCenterJustify(Graphics g, String text, int x, int y)
    {
        int width = metrics.stringWidth(text);

        g.drawString(text, x - (width / 2), y);
    }

    //
    // Convenience method to determine the logarithm at base 10 for a double value.
    //
    private double log10(double dZ)
    {
        // log10(x) = ln(x) / ln(10): log10(1000) = 3.
        return ((logConversion) * Math.log(dZ));
    }

}
