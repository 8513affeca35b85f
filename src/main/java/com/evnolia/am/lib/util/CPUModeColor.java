/*
 * Maps eight integer mode codes, defined by the public constants 0 to 7, to fixed RGB colors for
 * drawing.
 */
package com.evnolia.am.lib.util;

import java.awt.Color;

/* Returns color for use assigning color for CPU mode */



public class CPUModeColor {

	public static final int KMODE_COLOR = 0;
	public static final int EMODE_COLOR = 1;
	public static final int SMODE_COLOR = 2;
	public static final int UMODE_COLOR = 3;
	public static final int IMODE_COLOR = 4;
	public static final int CMODE_COLOR = 5;
	public static final int MMODE_COLOR = 6;
	public static final int NMODE_COLOR = 7;

	/**
	 * A code outside 0 to 7 matches no case and returns black; each known code builds a new Color
	 * object on every call.
	 */
	public Color getColor( int iColor){
		Color result = Color.black;
		switch (iColor) {
		case KMODE_COLOR:
			result = new Color( 255, 50, 255);
			break;
		case NMODE_COLOR:
			result = new Color( 0, 170, 220);
			break;
		case EMODE_COLOR:
			result = new Color( 80, 0, 200);
			break;
		case MMODE_COLOR:
			result = new Color( 255, 0, 128);
			break;

		case SMODE_COLOR:
			result = new Color(255, 100, 100);
			break;
		case UMODE_COLOR:
			result = new Color(0, 180, 50);
			break;
		case IMODE_COLOR:
			result = new Color( 170, 130, 70);
			break;
		case CMODE_COLOR:
			result = new Color( 100, 140, 0);
			break;
		}
		return result;
	}  


}
