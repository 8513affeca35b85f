package com.evnolia.am.lib.util;

import java.text.DecimalFormat;

public class FormatDecimal {
	// one DecimalFormat object for each supported number of digits after
	//  the decimal (1, 2 and 4); each use is synchronized on its formatter.

	// a lock Object for any other number of digits after the decimal point.

	// a string of spaces used to pad formatted values on the left.

	private static final DecimalFormat decimalFormat1 = new DecimalFormat( "0.0" );
	/**
	 * Example: format(3.14159, 2) gives "3.14".
	 */
	private static final DecimalFormat decimalFormat2 = new DecimalFormat( "0.00" );
	private static final DecimalFormat decimalFormat4 = new DecimalFormat( "0.0000" );

	private static final Object otherLock = new Object();
	
	private static final String padding =
		"                                       ";

	/** format a double with the specified number of decimals.
	 *  @return Specified output String
	 */
	public static String format( double value, int decimals ) {
		String formatted;
		
		switch (decimals) {
		case 1:
			synchronized( decimalFormat1 ) {
				formatted = decimalFormat1.format( value );
			}
			break;
		case 2:
			synchronized( decimalFormat2 ) {
				formatted = decimalFormat2.format( value );
			}
			break;
		case 4:
			synchronized( decimalFormat4 ) {
				formatted = decimalFormat4.format( value );
			}
			break;
		// Any other count ignores the digit request. Example: format(3.14159, 3) gives "3.14159".
		default:
			// by default, just use .toString()
			synchronized( otherLock ) {
				formatted = Double.toString( value );
			}
			break;
		}
		
		return formatted;
	}


	/** format a double with the specified number of integer and decimal digits
	 *   and preface it with spaces as needed
	 *  @return Specified output String
	 */
	public static String format( double value, int integers, int decimals ) {
		String formatted = format( value, decimals );
		String pad = "";
		
		int basicWidth = formatted.length();
		// The width includes the decimal point. Example: 3.5 with 4 integers and 1 decimal gives
		// minimum 6, width 3, so three spaces and "   3.5".
		int minimumWidth = integers + 1 + decimals;
		int makeup, makeupMax, makeupStart;
		
		if( basicWidth < minimumWidth ) {
			makeup = minimumWidth - basicWidth;
			makeupMax = padding.length();
			// Padding is capped at the 39 spaces available, and a result already wider than the
			// minimum is never cut.
			if( makeup > makeupMax ) {
				makeup = makeupMax;
			}
			// Taking the tail of padding yields exactly makeup spaces.
			makeupStart = makeupMax - makeup;
			pad = padding.substring( makeupStart );
		}
		
		return pad + formatted;
	}

}
