package com.evnolia.am.lib.util;

/**
 * Right-justifies whole-number values into strings of a requested width. A value already as wide
 * as or wider than the width is returned unchanged, never truncated.
 */
public class FormatInteger {

    /**
     * Source of blanks for space padding. Space padding never exceeds the length of this string,
     * so a wider request yields a result shorter than mzDesiredWidth.
     */
    static String kaPad = "                                           ";

    /**
     * This method provides provides the right-justification of the int value at a specified range
     * This method left pads the returned String to the size mzDesiredWidth using the supplied
     * padding character.
     *
     * @param maBasicDisplay String - String to pad
     * @param mzDesiredWidth int - Desired Width of the String to right justify the value
     * @param mzPadChar char - ASCII pad character prefix to the right justified value (usually blank or
     *                '0'
     * @return String - Right justified String of the value prefixed with leading padding
     */
    private static String padDisplayValue(String maBasicDisplay, int mzDesiredWidth, char mzPadChar) {
        // Zero or negative when the text already fills the width; that case falls through and
        // returns the text as is.
        int fzPads = mzDesiredWidth - maBasicDisplay.length();
        if (fzPads > 0) {
            if (mzPadChar == ' ') {
                int fzPadMax = kaPad.length();
                int fzPad = Math.min(fzPadMax, fzPads);
                // Takes the last fzPad blanks of kaPad. For example, "42" at width 5 gives fzPads
                // 3, and the result is "   42".
                int fzPadStart = fzPadMax - fzPad;
                return kaPad.substring(fzPadStart) + maBasicDisplay;
            } else {
                // Any other pad character is repeated without a cap. The padding goes in front of
                // any minus sign, so -5 at width 4 with '0' gives "00-5".
                StringBuffer faBuffer = new StringBuffer(mzDesiredWidth);
                while (fzPads-- > 0) {
                    faBuffer.append(mzPadChar);
                }
                faBuffer.append(maBasicDisplay);
                return faBuffer.toString();
            }
        }
        return maBasicDisplay;
    }

    /**
     * This method provides provides the right-justification of the int value at a specified range
     * Builds on the padDisplayValue method to format a String into a value to be as a right-justified
     * string of the specified size.
     *
     * @param dVal double - Double value to convert to a String
     * @param iInts int - number of int positions to be used in the right-justified String
     * @return String - Right justified String of the value prefixed with leading padding
     */
    public static String format(double dVal, int iInts) {
        // The (int) cast truncates toward zero, so 3.9 gives "3" and -3.9 gives "-3". NaN gives
        // "0", and values outside the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
        String s = Integer.toString((int) dVal);
        return padDisplayValue(s, iInts, ' ');
    }

    /**
     * This method provides provides the right-justification of the int value at a specified range
     * Builds on the padDisplayValue method to format a String into a value to be as a right-justified
     * string of the specified size.
     *
     * @param dVal double - Double value to convert to a String
     * @param iInts int - number of int positions to be used in the right-justified String
     * @param sPrefix String - its first character is used as the pad character
     *
     * @return String - Right justified String of the value prefixed with leading padding
     */
    public static String format(double dVal, int iInts, String sPrefix) {
        String s = Integer.toString((int) dVal);
        // Only the first character of sPrefix is used. An empty string throws
        // StringIndexOutOfBoundsException.
        return padDisplayValue(s, iInts, sPrefix.charAt(0));
    }

    /**
     * This method provides provides the right-justification of the int value at a specified range
     * Builds on the padDisplayValue method to format a String into a value to be as a right-justified
     * string of the specified size.
     *
     * @param dVal double - Double value to convert to a String
     * @param iInts int - number of int positions to be used in the right-justified String
     * @param cPrefix char - pad character used for the leading padding
     *
     * @return String - Right justified String of the value prefixed with leading padding
     */
    public static String format(double dVal, int iInts, char cPrefix) {
        String s = Integer.toString((int) dVal);
        return padDisplayValue(s, iInts,cPrefix);
    }

    /**
     * This method provides provides the right-justification of the int value at a specified range
     * Builds on the padDisplayValue method to format a String into a value to be as a right-justified
     * string of the specified size.
     *
     * @param lVal long - long value to convert to a String
     * @param iInts int - number of int positions to be used in the right-justified String
     * @return String - Right justified String of the value prefixed with leading padding
     */
    public static String format(long lVal, int iInts) {
        // The long overloads format the full long range with no narrowing cast.
        String s = Long.toString(lVal);
        return padDisplayValue(s, iInts, ' ');
    }

    /**
     * This method provides provides the right-justification of the int value at a specified range
     * Builds on the padDisplayValue method to format a String into a value to be as a right-justified
     * string of the specified size.
     *
     * @param lVal long - long value to convert to a String
     * @param iInts int - number of int positions to be used in the right-justified String
     * @param sPrefix String - its first character is used as the pad character
     *
     * @return String - Right justified String of the value prefixed with leading padding
     */
    public static String format(long lVal, int iInts, String sPrefix) {
        String s = Long.toString(lVal);
        return padDisplayValue(s, iInts, sPrefix.charAt(0));
    }

    /**
     * This method provides provides the right-justification of the int value at a specified range
     * Builds on the padDisplayValue method to format a String into a value to be as a right-justified
     * string of the specified size.
     *
     * @param lVal long - long value to convert to a String
     * @param iInts int - number of int positions to be used in the right-justified String
     * @param cPrefix char - pad character used for the leading padding
     *
     * @return String - Right justified String of the value prefixed with leading padding
     */
    public static String format(long lVal, int iInts, char cPrefix) {
        String s = Long.toString(lVal);
        return padDisplayValue(s, iInts, cPrefix);
    }
}
