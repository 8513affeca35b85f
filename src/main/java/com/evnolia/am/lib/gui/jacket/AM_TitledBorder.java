package com.evnolia.am.lib.gui.jacket;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The AM definition of TitledBorder supporting AM_Border objects in place of Border objects.
 */
public class AM_TitledBorder extends TitledBorder implements AM_Border {

	  //constants as seen in TitledBorder superclass 
	  // Position Constants
	  /** Position the title in the default manner **/
	  public static final int DEFAULT_POSITION = 0;

	  /** Put the title above the top edge of the border **/
	  public static final int ABOVE_TOP    = 1;
	  /** Put the title in the middle of the top edge of the border **/
	  public static final int TOP          = 2;
	  /** Put the title below the top edge of the border **/
	  public static final int BELOW_TOP    = 3;
	  /** Put the title above the bottom edge of the border **/
	  public static final int ABOVE_BOTTOM = 4;
	  /** Put the title in the middle of the bottom edge of the border **/
	  public static final int BOTTOM       = 5;
	  /** Put the title below the bottom edge of the border **/
	  public static final int BELOW_BOTTOM = 6;

	  // Justification Constants
	  /** Position the title in a default position relative to the border **/
	  public static final int DEFAULT_JUSTIFICATION = 0;

	  /** Position the title at the left edge of the border **/
	  public static final int LEFT                  = 1;
	  /** Position the title in the center of the border **/
	  public static final int CENTER                = 2;
	  /** Position the title at the right edge of the border **/
	  public static final int RIGHT                 = 3;

	
	  //============== Ctors  ====================

	  public AM_TitledBorder(String title)
	  {
	    super(title);
	  }

	  public AM_TitledBorder(Border border)
	  {
	    super(border);
	  }

	  public AM_TitledBorder(Border border, String title)
	  {
	    super(border, title);
	  }

	  // titlePosition is applied after construction
	  public AM_TitledBorder( Border border, 
	                    String title, 
	                    int titleJustification, 
	                    int titlePosition)
	  {
	    // titlePosition is applied after super, replacing TitledBorder's default
	    // position.
	    super(border, title);
	    super.setTitleJustification(titleJustification);
	    super.setTitlePosition(titlePosition);
	  }


	  // titlePosition is applied after construction
	  public AM_TitledBorder( Border border, 
	                    String title, 
	                    int titleJustification, 
	                    int titlePosition,
	                    Font titleFont)
	  {
	    super(border, title);
	    super.setTitlePosition(titlePosition);
	    // Justification is set after construction because the two-argument super constructor uses
	    // the default.
	    super.setTitleJustification(titleJustification);
	    super.setTitleFont(titleFont);
	  }

	  
	  // titlePosition is applied after construction
	  public AM_TitledBorder( Border border, 
	                    String title, 
	                    int titleJustification, 
	                    int titlePosition,
	                    Font titleFont,
	                    Color titleColor)
	  {
	    // Font and color are applied after super in the same way, overriding the defaults.
	    super(border, title);
	    super.setTitleJustification(titleJustification);
	    super.setTitlePosition(titlePosition);
	    super.setTitleFont(titleFont);
	    super.setTitleColor(titleColor);
	  }

	  //============== Methods  ====================

	  // Only AM_Border instances are accepted; others fail the cast.
	  public void setBorder(Border border){
	    // Any Border that is not an AM_Border throws ClassCastException here. The cast makes the
	    // call resolve to the AM_Border overload, so this does not recurse.
	    AM_Border amBorder = (AM_Border) border;
	    setBorder(amBorder);
	  }

	  public void setBorder(AM_Border border)
	  {
	    // Widening to Border makes the call go to TitledBorder's setBorder rather than back into
	    // this class.
	    Border plainBorder = border;
	    super.setBorder(plainBorder);
	  }
}
