package com.evnolia.am.lib;

import java.util.Calendar;
import java.util.TimeZone;

public class TimebaseHack {

	// Holding area for the value:

	private static int kzTimeOffsetForAFC = 0 ;
	private static boolean kzOffsetIsValid = false ;

	public static void establishTimeOffsetValue() {
	// computed once, on first use.
	if ( kzOffsetIsValid == false ) {

	    // detect the platform calendar timezone bug.
	    if ( PlatformAttributes.getCalendarHasTimezoneBug() ) {
		TimeZone faTZ_ForPST = TimeZone.getTimeZone( "PST" ) ;
		TimeZone faLocalTZ = TimeZone.getDefault() ;
		Calendar faOurCalendar = Calendar.getInstance() ;
		// This value is used only for the debug output. For example, 3,600,000 ms / 1000 / 60 = 60
		// minutes.
		int fzOffsetMinutes = ( ( faOurCalendar.get( Calendar.ZONE_OFFSET ) + faOurCalendar.get( Calendar.DST_OFFSET )	 ) / 1000 / 60 ) ;
		if ( LibParameters.get_TIMEBASE_DEBUG_DETAIL() > 0 ) {
		    System.out.println( "timezone offset per calendar = " + fzOffsetMinutes ) ;
		}
		// Raw offsets exclude daylight saving time. For example, a zone at UTC+1 gives 3,600,000 -
		// (-28,800,000) = 32,400,000 ms, which is 540 minutes.
		kzTimeOffsetForAFC = faLocalTZ.getRawOffset() - faTZ_ForPST.getRawOffset() ; // ms; subtract this to get PST time
		if ( LibParameters.get_TIMEBASE_DEBUG_DETAIL() > 0 ) {
		    System.out.println( "fudge offset from PST to local = " + ( kzTimeOffsetForAFC / 60000 ) ) ;	// milliseconds to minutes, 60sec/min * 1000 ms/sec
		}
	    }
	    else {
		// healthy java implementation, no offset needed.
		kzTimeOffsetForAFC = 0 ;
	    }
	    // The flag is set after either branch, so the detection runs only once.
	    kzOffsetIsValid = true ;
	}
    }

    /**
     * The result is in milliseconds. It is 0 when the platform has no calendar timezone bug.
     */
    public static int getTimeOffsetHackForAFC() {
	// establish the value now if not yet done.
	establishTimeOffsetValue() ;
	return kzTimeOffsetForAFC ;
    }

}
