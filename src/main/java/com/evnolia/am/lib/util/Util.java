/*
 * Static helpers that turn raw values into fixed-width or printable text. They pad or trim strings
 * to a width, mask characters outside allowed ranges, and render IPv4 and six-byte LAN addresses.
 * The two LAN formatters build each two-digit hex pair through padHexString, relying on its
 * truncation as well as its padding. The character tests accept only ASCII letters and digits. No
 * method keeps state; each works only on its arguments.
 */
package com.evnolia.am.lib.util;

/**
 * <B>Util</B> implements static methods for string utilities.
 */
public class Util
{
    /**
     * Default constructor
     */
	private Util() { }

    /**
     * Only ASCII letters and digits count, so accented or other Unicode letters return false.
     */
    public static boolean isAlphaNum(char c) {
        
        if ((c >= 'A' && c <= 'Z') ||
		    (c >= 'a' && c <= 'z') ||
			(c >= '0' && c <= '9'))
			return true;
		
		return false;
	}
    
    /**
     * Right-aligns s in a field of iLen with leading zeros, or keeps only the rightmost iLen
     * characters when s is longer, so the result has exactly iLen characters for any iLen from 0
     * up; e.g. "7",2 gives "07" and "1A3",2 gives "A3".
     */
    public static String padHexString(String s, int iLen) {

        int pad = iLen - s.length();
        if (pad == 0)
            return s;

        else if (pad > 0) {

            StringBuilder buffer = new StringBuilder(iLen);

            while (pad-- > 0)
                buffer.append('0');

            buffer.append(s);

            return buffer.toString();
        }
        else {
            int start = -pad;
            return s.substring(start);
        }
    }

    /**
     * Same as padHexString but pads with leading spaces, e.g. "42",5 gives "   42"; longer input
     * is cut from the left, keeping its last iLen characters.
     */
    public static String padNumericString(String s, int iLen) {

        int pad = iLen - s.length();
        if (pad == 0)
            return s;

        else if (pad > 0) {

            StringBuilder buffer = new StringBuilder(iLen);

            while (pad-- > 0)
                buffer.append(' ');

            buffer.append(s);

            return buffer.toString();
        }
        else {
            int start = -pad;
            return s.substring(start);
        }
    }

    /**
     * Left-aligns s by appending spaces up to iLen; unlike the two methods above it never
     * truncates, so a longer s comes back unchanged.
     */
    public static String padString(String s, int iLen) {

        int pad = iLen - s.length();

        if (pad > 0) {

            StringBuilder buffer = new StringBuilder(iLen);

            buffer.append(s);

            while (pad-- > 0)
                buffer.append(' ');

            return buffer.toString();
        }
        else
            return s;
    }

    public static String padStringCentered(String s, int iLen) {

        int pad = iLen - s.length();

        int begPad, endPad;

        begPad = pad / 2;
        // When the padding is odd the extra space goes at the end: "ab" in a width of 5 gives
        // begPad 1 and endPad 2, so the result is " ab  ".
        endPad = pad - begPad;

        // An s at least iLen long is returned as is, so the pads computed above, zero or negative
        // then, are never used.
        if (pad > 0) {

            StringBuilder buffer = new StringBuilder(iLen);

            while (begPad-- > 0)
                buffer.append(' ');

            buffer.append(s);

            while (endPad-- > 0)
                buffer.append(' ');

            return buffer.toString();
        }
        else
            return s;
    }


    /**
     * Overwrites each character in the first iLen positions that is not an ASCII letter or digit
     * with a space, keeping length and positions; iLen must not exceed s.length(), since charAt
     * past the end throws.
     */
    public static String keepLettersAndDigits(String s, int iLen) {

        StringBuilder buffer = new StringBuilder(s);
        char c;

        for (int i=0; i< iLen; i++) {
            c = buffer.charAt(i);
            if ( !((c >= 'A' && c <= 'Z') ||
                   (c >= 'a' && c <= 'z') ||
                   (c >= '0' && c <= '9') ) )
                buffer.setCharAt(i,' ');
        }
        return buffer.toString();
    }

    /**
     * Applies the masking below to the whole string.
     */
    public static String replaceChars(String s) {

        return replaceChars(s, s.length());
    }

    public static String replaceChars(String s, int iLen) {
        
        StringBuilder buffer = new StringBuilder(s);
        char c;

        for (int i=0; i< iLen; i++) {
            c = buffer.charAt(i);
            // Characters outside printable ASCII, the 0xA0 to 0xFF range and the two listed codes
            // become '.', e.g. a tab (0x09) turns into '.'; only the first iLen characters are
            // checked.
            if ((c >= 0x20 && c <= 0x7E) || (c >= 0xA0 && c <= 0xFF) || 
                c == 0x91 || c == 0x92  )        // Quote marks
                ;  // Visible, upper char, or quotes; pass it on.
            else 
                buffer.setCharAt(i,'.');
        }
        return buffer.toString();
    }    

    public static String formatIPaddress(byte [] address) {
        
        StringBuilder buffer = new StringBuilder(17);
	    int iTemp;
        // Masking with 0xFF reads each signed byte as unsigned, so byte -64 prints as 192; only
        // the first four entries are used.
        iTemp = ((int)address[0]) & 0x00FF;
        buffer.append(Integer.toString(iTemp));
        buffer.append(".");
        iTemp = ((int)address[1]) & 0x00FF;
        buffer.append(Integer.toString(iTemp));
        buffer.append(".");
        iTemp = ((int)address[2]) & 0x00FF;
        buffer.append(Integer.toString(iTemp));
        buffer.append(".");
        iTemp = ((int)address[3]) & 0x00FF;
        buffer.append(Integer.toString(iTemp));
        return buffer.toString();
    }

    /**
     * Takes the low 48 bits, most significant byte first, as six uppercase hex pairs joined by
     * '-', e.g. 0x00AB12 gives 00-00-00-00-AB-12; higher bits are ignored.
     */
    public static String formatLANaddress(long address) {
        
        StringBuilder buffer = new StringBuilder(17);

        // Each masked byte is at most two hex digits, so padHexString only adds a leading zero
        // here, e.g. 0xA becomes "0A".
        buffer.append(padHexString(Long.toHexString(
           (address>>40) & 0xFF).toUpperCase(),2));
        buffer.append('-');
        buffer.append(padHexString(Long.toHexString(
           (address>>32) & 0xFF).toUpperCase(),2));
        buffer.append('-');
        buffer.append(padHexString(Long.toHexString(
           (address>>24) & 0xFF).toUpperCase(),2));
        buffer.append('-');
        buffer.append(padHexString(Long.toHexString(
           (address>>16) & 0xFF).toUpperCase(),2));
        buffer.append('-');
        buffer.append(padHexString(Long.toHexString(
           (address>>8) & 0xFF).toUpperCase(),2));
        buffer.append('-');
        buffer.append(padHexString(Long.toHexString(
           (address>>0) & 0xFF).toUpperCase(),2));

        return buffer.toString();
    }

    public static String formatLANaddress(byte [] address) {

        StringBuilder buffer = new StringBuilder(17);

        // Integer.toHexString sign-extends a negative byte, so 0x80 yields "ffffff80";
        // padHexString then keeps the last two digits, giving "80", and pads values under 0x10 to
        // two digits.
        buffer.append(padHexString(Integer.toHexString(
           address[0]).toUpperCase(),2));

        // Reads exactly six entries, so the array must hold at least six bytes.
        for (int i=1; i<6; i++) {
           buffer.append('-');
           buffer.append(padHexString(Integer.toHexString(
           address[i]).toUpperCase(),2));
        }

        return buffer.toString();
    }    
}
