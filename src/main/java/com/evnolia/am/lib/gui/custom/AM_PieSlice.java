package com.evnolia.am.lib.gui.custom;

import java.awt.Color;

class AM_PieSlice
{
    private Color zColor;				// Color of the AM_PieSlice that is not the shaded transparent color
    private int zPercent;				// Current percent value of pie slice
    //****************************************************************

    // Set the initial Current state of a AM_PieSlice

    public AM_PieSlice(int Percent, Color color)
    {
	// Check to make sure the Percent is in the range [0,100]
	if ((Percent <= 100) && (Percent >= 0)) 
	{
	    // An out-of-range percent at construction leaves the slice at 0, so it takes no angle.
	    zPercent = Percent;
	}

	// A null colour falls back to white, so paint always has a colour for this slice.
	if (color != null)
	{
	    zColor = color;
	} else {
	    // Snap back to default (white)
	    zColor = Color.white;
	} // (color != null)
    } // AM_PieSlice(Percent, color)

    //****************************************************************
    public void resizeSlice(int Percent)
    {
	// Check to make sure the Percent is in the range [0,100]
	if ((Percent <= 100) && (Percent >= 0)) 
	{
	    // An out-of-range percent keeps the previous value.
	    zPercent = Percent;
	} // ((Percent <= 100) && (Percent >= 0))
    } // resizeSlice(percent)

    //****************************************************************
    public void setColor(Color color)
    {
	// A null colour is ignored and the current colour stays.
	if (color != null) 
	{
	    zColor = color;
	} // (color != null)
    } // setColor(color)

    //****************************************************************
    public Color getColor()
    {
	return(zColor);
    } // getColor()

    //****************************************************************
    public int getPercent()
    {
	return(zPercent);
    } // getPercent()

    //****************************************************************
} //class AM_PieSlice (end)
