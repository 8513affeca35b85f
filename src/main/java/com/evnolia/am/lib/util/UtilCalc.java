package com.evnolia.am.lib.util;

/**
 * UtilCalc implements static methods that perform simple utility/common
 * calculations.
 */

public class UtilCalc
{
    /**
     * Ticks are hundredths of a second, so 9000123 gives "1 01:00:01.23". Days are not capped.
     */
    public static String formatTicks(int iTicks)
    {
        int dd, hh, mm, ss, cc;                     // temps
        cc = iTicks;
        ss = cc / 100; cc = cc - (ss * 100);        // 100's --> sec, remainder
        mm = ss /  60; ss = ss - (mm *  60);        // 60's  --> min, remainder
        hh = mm /  60; mm = mm - (hh *  60);        // 60's  --> hrs, remainder
        dd = hh /  24; hh = hh - (dd *  24);        // 24's  --> days, remainder
        FormatInteger fi = new FormatInteger();
        return Integer.toString(dd) + " " +
               fi.format(hh, 2, "0") + ":" +
               fi.format(mm, 2, "0") + ":" +
               fi.format(ss, 2, "0") + "." +
               fi.format(cc, 2, "0");
    } // formatTicks()
        
    public static String formatTicks(long iTicks)
    {
        long dd, hh, mm, ss, cc;                    // temps
                                                    // 100's of sec
        cc = iTicks;
        ss = cc / 100; cc = cc - (ss * 100);        // 100's --> sec, remainder
        mm = ss /  60; ss = ss - (mm *  60);        // 60's  --> min, remainder
        hh = mm /  60; mm = mm - (hh *  60);        // 60's  --> hrs, remainder
        dd = hh /  24; hh = hh - (dd *  24);        // 24's  --> days, remainder
        FormatInteger fi = new FormatInteger();
        // After the remainders each field below days is under 100, so the int casts lose nothing.
        return Long.toString(dd) + " " +
               fi.format((int)hh, 2, "0") + ":" +
               fi.format((int)mm, 2, "0") + ":" +
               fi.format((int)ss, 2, "0") + "." +
               fi.format((int)cc, 2, "0");
    } // formatTicks()
        
    /**
     * No fractional part is printed. An iTicksPerSecond of zero throws ArithmeticException.
     */
    public static String formatTicks(long lTicks, int iTicksPerSecond)
    {
        long dd, hh, mm, ss, cc;                    // temps
        cc = lTicks;
        ss = cc / iTicksPerSecond;
        cc = cc - (ss * iTicksPerSecond);       // ticks --> sec, remainder
        mm = ss /  60; ss = ss - (mm *  60);        // 60's  --> min, remainder
        hh = mm /  60; mm = mm - (hh *  60);        // 60's  --> hrs, remainder
        dd = hh /  24; hh = hh - (dd *  24);        // 24's  --> days, remainder

        FormatInteger fi = new FormatInteger();
        return Long.toString(dd) + " " +
               fi.format(hh, 2, "0") + ":" +
               fi.format(mm, 2, "0") + ":" +
               fi.format(ss, 2, "0");
    } // formatTicks()

    /**
     * A limit of zero or less leaves iValue unchanged. With bRemFlg set the result is limit minus
     * value, floored at 0: limit 100 and value 130 give 0.
     */
    public static int changeQuota(int iLimit, int iValue, boolean bRemFlg) {                

        int iQuota = iValue;            
        if (iLimit > 0) {          
            if (bRemFlg) {             
                // Remaining quota flag is true so this is the current quota which 
                // needs be calculated (subtracted) from the limit and used quota.
                iQuota = iLimit - iQuota;       
                if (iQuota < 0)                 
                    iQuota = 0;   
            }
        }

        return iQuota;

    }

    /**
     * Long variant following the same rules as the int version.
     */
    public static long changeQuota(long iLimit, long iValue, boolean bRemFlg) {                

        long iQuota = iValue;            
        if (iLimit > 0) {          
            if (bRemFlg) {             
                // Remaining quota flag is true so this is the current quota which 
                // needs be calculated (subtracted) from the limit and used quota.
                iQuota = iLimit - iQuota;       
                if (iQuota < 0)                 
                    iQuota = 0;   
            }
        }

        return iQuota;

    }

} // class UtilCalc
