package com.evnolia.am.lib.gui.custom;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * AM_PieChart.java
 *
 * A Multi-slice Pie Chart object where Depth can be set to a non-zero number to
 * create a 3D like affect. The slice sizes (percent at this time) can resized with
 * valid inputs.  The pie chart's paint/repaint methods will use slice percent and
 * dimension data to repaint it.
 *
 */
public  class AM_PieChart extends JComponent
{
  //****************************************************************
  // Class Variables.
  //****************************************************************
    private Color cBackgroundColor;		// Color not used by Pie Slices. 

    // default values
    private boolean bClockwise = true;		// Direction of the construction of the pie.
    private int zShading = 1;			// Number of darkening steps applied to the depth layers
    private int zStartAngle = 0;		// The angle in degrees about which the pie chart starts
    private int iDepth = 1;			// Depth of the ring applied to the vertical edge.
    private Color zRingColor = Color.black;	// Color of the outline ring (null for none).

    private int iWidth;				// Width of the pie chart
    private int iHeight;			// Height of the pie Chart
    private Vector aAM_PieSlices;		// Vector used to hold the pie slices.

    /**
     * Values must stay 0 to 7; setDepthDirection rejects the rest. Paint offsets the layers
     * opposite to the name: N shifts them down, E shifts them left.
     */
    public final static int N=0;
    public final static int NE=1;
    public final static int E=2;
    public final static int SE=3;
    public final static int S=4;
    public final static int SW=5;
    public final static int W=6;
    public final static int NW=7;
    private int zDepthDirection = N; // This value is the direction Down the Depth is drawn.
  //****************************************************************


  //****************************************************************
  /**
   * The AM_PieChart is created with parameters to set the size and background color.
   *
   * @param Width the width of the pie in pixels.
   * @param Height the height of the pie in pixels.
   * @param BackgroundColor color used for the part of the pie not covered by slices.
   */
    public AM_PieChart( int Width, int Height, Color BackgroundColor)
    {
      // setBackgroundColor(Color) - error checking built in.
      setBackgroundColor(BackgroundColor);

      iWidth = Width;
      iHeight = Height;

      // Create the vector to store the AM_PieSlice type objects
      aAM_PieSlices = new Vector();
    } // AM_PieChart(Width,Height,Color)



    //****************************************************************
    /**
     * The AM_PieChart is created with parameters to set the size and start angle.
     *
     * @param Width the width of the pie in pixels.
     * @param Height the height of the pie in pixels.
     * @param BackgroundColor color used for the part of the pie not covered by slices.
     * @param StartAngle the number of degrees the graph should built around
     * @param Clockwise boolean to set graph fill to left or right motion.
     * @param Depth the number of pixels the darker shaded layers are shifted
     * behind the actual pie.
     * @param ringColor color of the outline ring.
     */
    public AM_PieChart( int Width,
			int Height,
			Color BackgroundColor,
			int StartAngle,
			boolean Clockwise,
			int Depth,
			Color ringColor)
    {

      // The rest of the initializations
      this(Width, Height, BackgroundColor);		// Call standard constructor.

      // Angles of 360 or more become 0. Negative angles are kept as given.
      setStartAngle(StartAngle);		// StartAngle specifies the start angle for pie chart

      bClockwise = Clockwise;			// default = true, (clockwise)

      setDepth(Depth);				// Depth for ring and affect, default = 1

      // A null ring colour means no outline is drawn.
      zRingColor = ringColor;			// This chart's ring color
    }//AM_PieChart(Width, Height, BackgroundColor, StartAngle, Clockwise, Depth, ringColor)


    //****************************************************************
    /**
     * Create a Slice with the percent and color information
     *
     * @param percent the percent of pie chart based on total percent of all
     * 	slices to fill.
     * @param color is the color of the slice retrieved with getColor.
     */
    public AM_PieSlice createSlice(int percent, Color color)
    {
	AM_PieSlice faAM_PieSlice;

	faAM_PieSlice = new AM_PieSlice(percent, color);
	// Slices are drawn in insertion order, each starting where the previous one ended.
	aAM_PieSlices.addElement(faAM_PieSlice);
	return(faAM_PieSlice);
    } // createSlice(Percent,Color)

    //****************************************************************
    /**
     * remove a specific slice from the pie chart
     * @param slice is an AM_PieSlice to remove.
     */
    public void removeSlice(AM_PieSlice slice)
    {
	// AM_PieSlice does not override equals, so this removes by identity; an unknown slice is
	// ignored.
	aAM_PieSlices.removeElement(slice);
    } // removeSlice(slice)


    //****************************************************************
    /**
     * set the Background Color - if color not equal null
     *
     * @param Color must be non null.
     */
    public void setBackgroundColor(Color color)
    {
	// A null colour is ignored. If the first constructor gets null, the background colour stays
	// unset.
	if(color != null) {
	    cBackgroundColor = color;
	} // (color != null)
    } // setBackgroundColor(Color)

    //****************************************************************
    /**
     * set the Ring Color - Black default
     *
     * @param Color the ring color, null for no ring.
     */
    public void setRingColor(Color color)
    {
	zRingColor = color;
    } // setRingColor(Color)

    //****************************************************************
    /**
     * set the Depth - 1 default
     *
     * @param int must be positive.
     */
    public void setDepth(int Depth)
    {
	// Zero or negative depth is ignored, so at least one layer is always drawn.
	if(Depth > 0) {
	    iDepth = Depth;
	} // (value > 0)
    } // setDepth(int)

    //****************************************************************
    /**
     * resize a specific slice to a pie chart
     * @param slice is an AM_PieSlice to change.
     * @param percent is the new percent (0-100) to change to.
     */
    public boolean resizeSlice(AM_PieSlice slice, int Percent)
    {
	// Returns true even when slice is null or the percent is rejected by the slice.
	if(slice != null) {
	    slice.resizeSlice(Percent);
	} // if(slice != null)

	return(true);
    } // resizeSlice(slice, Percent)

    //****************************************************************
    /**
     * recolor a specific slice to a pie chart
     * @param slice is an AM_PieSlice to recolor.
     * @param color is the new color to change to.
     */
    public void setColor(AM_PieSlice slice, Color color)
    {
	// A null slice throws NullPointerException.
	slice.setColor(color);
    } // setColor(slice, color)

    //****************************************************************
    /**
     * Set the angle where drawing of the pie chart begins (zero default)
     * @param StartAngle (integer) 
     */
    public void setStartAngle(int StartAngle)
    {
	// Angles of 360 or more snap back to the default
	if (StartAngle < 360)
	{
	    zStartAngle = StartAngle;
	} else {
	    // Snap back to default (0)
	    zStartAngle = 0;
	}
    }//SetStartAngle


    //****************************************************************
    /**
     * Set the direction where drawing of the pie chart depth occurs.
     * initially a direction of N is set.
     * @param Direction 0-7
     */
    public void setDepthDirection(int iDirection)
    {
	// Check to make sure the direction is in the range [0,7]
	if ((iDirection <= 7) && (iDirection >= 0))
	{
	    zDepthDirection = iDirection;
	}
    }//SetDepthDirection


    //****************************************************************
    /**
     * Method to set the level of light to dark from the pie's depth
     * verticle edges.
     *
     * @param Shading represents the shift in shades from the slice
     * 	color of a slice to the shifted slice color for depth.
     */
    public void setDepthShading(int Shading)
    {
	// Not range-checked; zero or a negative value means the depth layers are not darkened.
	zShading = Shading;
    }// setDepthShading

    //****************************************************************
    /**
     * Method to set the pie chart building up clockwise or counter clockwise
     * from 0 degree default is clockwise.
     * @param (boolean)
     */
    public void setClockwise(boolean wise)
    {
	bClockwise = wise;
    }//setClockwise


    //****************************************************************
    /**
     * The paint(g) method takes the slices of the pie chart and paints
     * them in a modification of the pie for depth if depth is set.
     * Also, start angle, clockwise, and ring color are used in the paint()
     * method call.
     *
     * @param Graphics g - passed in for refresh  
     *
     * The pie is centered in the component using iWidth/2 and iHeight/2.
     */
    public void paint(Graphics g)
    {
	Enumeration fTempList;
	int fTempAngle, fCurrentAngle, fWhatsLeft;
	AM_PieSlice faAM_PieSlice;
	Color fTempColor;
	int fXDepth, fYDepth;
        int xTemp, yTemp;
        int xCenter, yCenter;
	int n;

	// Determine what the size of the pie should be
	xTemp = getWidth();
	yTemp = getHeight();
	
	// Calculate the upper left most point of a rectangle
	// that will hold the pie chart so that it will be
	// centered in the component

	xCenter = xTemp/2 -iWidth/2;
	yCenter = yTemp/2 -iHeight/2;

        // Layers go from deepest to j=1 so the top layer is painted last. Even the top layer is
        // offset by 1 pixel; with depth 3 and N, layers sit 3, 2 and 1 pixels down.
        for (int j=iDepth; j>0; j--) {
	    // Every layer restarts at the start angle so all layers line up.
	    fCurrentAngle = zStartAngle;

	    switch(zDepthDirection) {
	    case(N): {
		fXDepth = 0;
		fYDepth = j;
		break;
		}
	    case(NE): {
		fXDepth = -j;
		fYDepth = j;
		break;
		}
	    case(E): {
		fXDepth = -j;
		fYDepth = 0;
		break;
		}
	    case(SE): {
		fXDepth = -j;
		fYDepth = -j;
		break;
		}
	    case(S): {
		fXDepth = 0;
		fYDepth = -j;
		break;
		}
	    case(SW): {
		fXDepth = j;
		fYDepth = -j;
		break;
		}
	    case(W): {
		fXDepth = j;
		fYDepth = 0;
		break;
		}
	    case(NW): {
		fXDepth = j;
		fYDepth = j;
		break;
		}
	    default: {
		fXDepth = 0;
		fYDepth = 0;
		break;
		}
	    } // end case of depth direction
    
	    fTempList = aAM_PieSlices.elements();
	    while (fTempList.hasMoreElements()) {
		faAM_PieSlice = (AM_PieSlice)fTempList.nextElement();
		// Check to see if arcing clockwise or not
		fTempAngle = faAM_PieSlice.getPercent()*360/100;
		if (bClockwise) {
		    // Graphics arcs with positive angles run counter-clockwise, so a negative extent draws
		    // clockwise.
		    fTempAngle = -fTempAngle;		// Draw clockwise by drawing a negative angle
    }

		fTempColor = faAM_PieSlice.getColor();

		    // Darken the slices of the depth layers below the top one

		    if(j != 1)
			{
			    for (n=0; n<zShading; n++) {
				fTempColor = fTempColor.darker(); 
			    }
			} //if(j != 1)

		    g.setColor(fTempColor);
		    g.fillArc( xCenter+fXDepth, yCenter+ fYDepth, iWidth, iHeight, fCurrentAngle, fTempAngle);

		    // Prepare for next slice
		    fCurrentAngle = fCurrentAngle + fTempAngle;
	    } // end while - enumerate through slices.


	    // Use background color to paint the part of the pie
	    // not covered by slices

	    if(bClockwise){
		// Clockwise, start minus current is the angle used, so a 300-degree total leaves -60.
		// Slices over 360 degrees flip the sign, and no background arc is drawn.
		fWhatsLeft = -(360 - (zStartAngle - fCurrentAngle));
	    } else {
		fWhatsLeft = 360 - (fCurrentAngle - zStartAngle);
		}//bClockwise

	    // Draw what is left with the background color.
	    if(((fWhatsLeft > 0) && !(bClockwise)) ||
			((fWhatsLeft < 0) && (bClockwise)) )
		{
		    g.setColor(cBackgroundColor);
		    g.fillArc( xCenter+fXDepth, yCenter+ fYDepth, iWidth, iHeight, fCurrentAngle, fWhatsLeft);
		}

	} // done imitating depth

	// Draw the outline ring if a ring color is set

	if (zRingColor != null)
	{
	    g.setColor(zRingColor);
	    // The ring is drawn once, unshifted, after all layers.
	    g.drawOval( xCenter, yCenter, iWidth, iHeight);
	}

    } // paint(Graphics)

    //****************************************************************
    // The getPreferredSize calculates the required area for the pie chart depending
    // on the size of the Width and Height of the pie chart and iDepth,
    // plus a 20 pixel margin.
    public Dimension getPreferredSize()
    {
	// Depth is added once to each axis, whatever the direction, plus 20 pixels of margin.
	return new Dimension(iWidth + iDepth + 20, iHeight+ iDepth + 20);
    }//getPreferredSize()

    //****************************************************************
} // class AM_PieChart (end)
