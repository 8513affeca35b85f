/*
 * Holds shared font family names and point sizes as constants. Dialog sizes are defined relative
 * to the medium size of 12, so they come to 13, 12 and 11, and the plus size is one below the
 * large size, giving 15.
 */
package com.evnolia.am.lib.gui.custom;

public class AM_FontParameters
{
    public static final String AVAILMAN_FONT                 = "SansSerif";
    public static final String AVAILMAN_MONOSPACED_FONT      = "Monospaced";
    /**
     * The customization and fix fonts both name the Dialog logical family.
     */
    public static final String AVAILMAN_CUSTOMIZATION_FONT   = "Dialog";
    public static final String AVAILMAN_FIX_FONT             = "Dialog";
    public static final String AVAILMAN_FIX_MONOSPACED_FONT  = "Monospaced";

	// Font sizes
    public static final int AVAILMAN_FONT_SIZE_LARGE  = 16;
    public static final int AVAILMAN_FONT_SIZE_PLUS   = AVAILMAN_FONT_SIZE_LARGE - 1;
    public static final int AVAILMAN_FONT_SIZE        = 14;
    public static final int AVAILMAN_FONT_SIZE_MEDIUM = 12;
    public static final int AVAILMAN_FONT_SIZE_SMALL  = 10;
    public static final int AVAILMAN_FONT_SIZE_EXSMALL= 8;
    
	// Dialog font sizes
    public static final int AVAILMAN_DLG_FONT_SIZE_PLUS   =  AVAILMAN_FONT_SIZE_MEDIUM + 1;
    public static final int AVAILMAN_DLG_FONT_SIZE        =  AVAILMAN_FONT_SIZE_MEDIUM;
    public static final int AVAILMAN_DLG_FONT_SIZE_SMALL  =  AVAILMAN_FONT_SIZE_MEDIUM - 1;
}
