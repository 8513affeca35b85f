/*
 * Converts VMS quadword times, counted in 100-nanosecond units, into Java epoch milliseconds,
 * printing diagnostics when the library's timebase debug level is raised.
 */
package com.evnolia.am.lib.util;

import com.evnolia.am.lib.LibParameters;

/**
 * <B>UtilVMSTime</B> implements static methods for VMS time conversion.
 */
 
public class UtilVMSTime {

    private final static 
    long QUADTIME_FOR_EPOCH = 35067168000000000L;  // 00:00 1-jan-1970

    public static long toEpochTime( long vmsTime ) {
    
        // Convert time from VMS quadtime to Epoch long (milliseconds)
        
        long epochTime = 0;
        
        // Times before the epoch, including negative values, return 0 rather than a negative
        // millisecond count.
        if ( vmsTime < QUADTIME_FOR_EPOCH ) {
            if ( LibParameters.get_TIMEBASE_DEBUG_DETAIL() > 0 )
                System.out.println( "? UtilVMSTime: earlier than Epoch -- "
                                    + vmsTime );
                                    
        } else {
            // Subtracting the epoch's quadtime leaves 100 ns ticks since the epoch; dividing by
            // 10000 turns them into milliseconds, dropping any remainder.
            epochTime = ( vmsTime - QUADTIME_FOR_EPOCH ) / 10000;
            // Each conversion is logged only above level 5, while the out-of-range notice needs
            // only level 1.
            if ( LibParameters.get_TIMEBASE_DEBUG_DETAIL() > 5 )
                System.out.println( "! UtilVMSTime:  vms ==> epoch, "
                                    + vmsTime 
                                    + " ==> "
                                    + epochTime );
            
        }
        
        return epochTime;
        
    }
    
} // class UtilVMSTime
