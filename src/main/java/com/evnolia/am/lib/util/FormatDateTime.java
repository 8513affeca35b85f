/*
 * Formats Date values and millisecond counts as date and time strings using shared static
 * SimpleDateFormat objects. The first construction, either direct or through the lazily created
 * stockInstance in the static methods, reads the default time zone's offset and a time-base offset
 * and builds the formatters; formattersHavePatterns records whether building them succeeded.
 * Patterned paths add timeOffsetForAFC before formatting and lock each formatter while it is in
 * use, because SimpleDateFormat keeps mutable state. The methods with a fallback branch build
 * strings from GregorianCalendar fields or Date.toString instead, and they do not add that offset.
 */
package com.evnolia.am.lib.util;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.TimebaseHack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;

/******************************************************************************/
/* Class to format date/time */
/******************************************************************************/
public class FormatDateTime {
    
	/**
	 * Milliseconds added to each Date before patterned formatting; it is set from TimebaseHack in
	 * the constructor and stays 0 if that call throws.
	 */
	private static int timeOffsetForAFC = 0;
	/**
	 * Negated raw offset of the default time zone in milliseconds, e.g. -3,600,000 for a zone one
	 * hour east of GMT; it is added only by the two epoch-formatting methods.
	 */
	private static int timeOffsetToGMT = 0;
    
	// static variables to hold SimpleDateFormat objects used for formatting
	// date and/or time according to specific patterns
	private static volatile FormatDateTime stockInstance = null;
	private static SimpleDateFormat hhmmssssStyle = null; // HH:mm:ss, hundredths appended
	private static SimpleDateFormat mmddyyyyStyle = null; // MM-dd-yyyy
	private static SimpleDateFormat ddmmmyyyyStyle = null; // dd-MMM-yyyy
	private static SimpleDateFormat localHhmmStyle = null; // HH:mm
	private static SimpleDateFormat vmsHhmmStyle = null; // HH:mm
	private static SimpleDateFormat vmsDdmmmyyyyStyle = null; // dd-MMM-yyyy
	private static SimpleDateFormat vmsLanStyle = null; // dd-MMM HH:mm:ss.SSS 
	private static SimpleDateFormat fileYyyymmddStyle = null; // yyyyMMdd for file names
	private static SimpleDateFormat fileHhmmStyle = null; // HHmm for file names
	
	
	// initialize SimpleDateFormatters to avoid construction costs at every use;
	// if there is an exception, probably will get 1 for every use of these
	// classes, but there's not much else I can do
    
	static volatile boolean formattersHavePatterns = false;
	/**
	 * Set after the first setup attempt even when building the formatters failed, so later
	 * constructions do not retry and the fallback branches stay in use.
	 */
	static volatile boolean simpleFormattersTried = false;
    
	/**
	 * Any construction runs the one-time setup, so the instance methods below can rely on it
	 * having been attempted.
	 */
	public FormatDateTime() {
		if( !simpleFormattersTried ) {
			timeOffsetForAFC = 0;
			// get the difference between GMT and the local default time zone
			TimeZone timeZone = TimeZone.getDefault();
			timeOffsetToGMT = -timeZone.getRawOffset(); 
			try {
				timeOffsetForAFC = TimebaseHack.getTimeOffsetHackForAFC();
				hhmmssssStyle = new SimpleDateFormat("HH:mm:ss");
				mmddyyyyStyle = new SimpleDateFormat("MM-dd-yyyy");
				ddmmmyyyyStyle = new SimpleDateFormat("dd-MMM-yyyy");
				localHhmmStyle = new SimpleDateFormat("HH:mm");
				vmsHhmmStyle = new SimpleDateFormat("HH:mm");
				vmsDdmmmyyyyStyle = new SimpleDateFormat("dd-MMM-yyyy");
				vmsLanStyle = new SimpleDateFormat(" dd-MMM HH:mm:ss.SSS");
				fileYyyymmddStyle = new SimpleDateFormat("yyyyMMdd");
				fileHhmmStyle = new SimpleDateFormat("HHmm");
				formattersHavePatterns = true;
			}
			catch (Exception pex) {
				// leave formattersHavePatterns as it was
			}
			simpleFormattersTried = true;
		}
	}
    

	/*
	 * File name or other cases where date wouldn't be needed for 'live' view,
	 * but would be helpful for historical studies.
	 */
	public static String formatFileYYYYMMDD( Date inDate) {
		// Creating stockInstance on the first call runs the one-time setup before
		// formattersHavePatterns is read.
		if( null == stockInstance ) {
			stockInstance = new FormatDateTime();
		}
		if( formattersHavePatterns ) {
			Date dateWithTimeBaseHack = new Date( inDate.getTime() 
												  + timeOffsetForAFC);
			String yyyyMMddDateString;
			// Locking the shared formatter keeps concurrent callers from corrupting its internal
			// calendar state.
			synchronized( fileYyyymmddStyle ) {
				yyyyMMddDateString = fileYyyymmddStyle.format( dateWithTimeBaseHack );
			}
			return yyyyMMddDateString;
		}
		else {
			try {
				GregorianCalendar timeToCheck = new GregorianCalendar();
				timeToCheck.setTime( inDate );
				// The fallback ignores timeOffsetForAFC and pads month and day to two digits with
				// '0'.
				return Integer.toString( timeToCheck.get(Calendar.YEAR) ) +
					FormatInteger.format( (timeToCheck.get(Calendar.MONTH) + 1), 2, '0') + // Month is 0-11, not 1-12
					FormatInteger.format( timeToCheck.get(Calendar.DAY_OF_MONTH), 2, '0');
			}
			catch (ArrayIndexOutOfBoundsException ae) {
				System.out.println("FormatDateTime - formatFileYYYYMMDD - ArrayIndexOutOfBounds");
				// On ArrayIndexOutOfBoundsException a single space is returned in place of a date.
				return " ";
			}
		}
	}

    
	/*
	 * Return date -- Convert date to MM-DD-YYYY String
	 */
	public String dateMMDDYYYY( Date inDate) {
		// No lazy construction is needed here: as an instance method, it runs only after the
		// constructor has run.
		if( formattersHavePatterns ) {
			Date dateWithTimeBaseHack = new Date( inDate.getTime() 
												  + timeOffsetForAFC);
			String mmddyyyyDateString;
			synchronized( mmddyyyyStyle ) {
				mmddyyyyDateString = mmddyyyyStyle.format( dateWithTimeBaseHack );
			}
			return mmddyyyyDateString;
		}
		else {
			try {
				GregorianCalendar timeToCheck = new GregorianCalendar();
				timeToCheck.setTime( inDate );
				return FormatInteger.format( (timeToCheck.get(Calendar.MONTH) + 1), 2, '0') + // Month is 0-11, not 1-12
					"-" +
					FormatInteger.format( timeToCheck.get(Calendar.DAY_OF_MONTH), 2, '0') +
					"-" + 
					Integer.toString( timeToCheck.get(Calendar.YEAR) );
			}
			catch (ArrayIndexOutOfBoundsException ae) {
				System.out.println("FormatDateTime - dateMMDDYYYY - ArrayIndexOutOfBounds");
				return " ";
			}
		}
	}
    
	/*
	 * Return date -- Convert date to DD-MMM-YYYY String
	 * i.e. 24-AUG-1996
	 */
	public String dateDDMMMYYYY( Date inDate) {
		if( formattersHavePatterns ) {
			Date dateWithTimeBaseHack = new Date( inDate.getTime() 
												  + timeOffsetForAFC);
			String ddmmmyyyyDateString;
			// MMM gives the default locale's short month name, which may differ in case from the
			// upper-case names in the fallback table.
			synchronized( ddmmmyyyyStyle ) {
				ddmmmyyyyDateString = ddmmmyyyyStyle.format( dateWithTimeBaseHack );
			}
			return ddmmmyyyyDateString;
		}
		else {
			try {
				String[] fsMonths = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
				GregorianCalendar timeToCheck = new GregorianCalendar();
				timeToCheck.setTime( inDate );
				return FormatInteger.format( timeToCheck.get(Calendar.DAY_OF_MONTH), 2, '0') +
					"-" +
					fsMonths[timeToCheck.get(Calendar.MONTH)] + // Month is 0-11, not 1-12
					"-" + 
					Integer.toString( timeToCheck.get(Calendar.YEAR) );
			}
			catch (ArrayIndexOutOfBoundsException ae) {
				System.out.println("FormatDateTime - dateDDMMMYYYY - ArrayIndexOutOfBounds");
				return " ";
			}
		}
	}
    
    
	/*
	 * Return time in HH:MM:SS.hh (24 hour) String
	 * i.e. "18:45:32.24"
	 */
	public static String timeHHMMSSSS( Date inDate) {
		if( null == stockInstance ) {
			stockInstance = new FormatDateTime();
		}
		if( formattersHavePatterns ) {
			Date dateWithTimeBaseHack = new Date( inDate.getTime() 
												  + timeOffsetForAFC);
			String hhmmssssDateString;
			synchronized( hhmmssssStyle ) {
				// Hundredths come from the adjusted time; adding 1000 before the second modulo
				// keeps the remainder non-negative for times before 1970, so -250 ms gives 750 and
				// then 75.
				hhmmssssDateString = hhmmssssStyle.format( dateWithTimeBaseHack ) + "." +
					FormatInteger.format( (int) (((dateWithTimeBaseHack.getTime() % 1000) + 1000) % 1000) / 10, 2, '0');
			}
			return hhmmssssDateString;
		}
		else {
			try {
				// Date.toString lists day name, month, day, HH:mm:ss, zone and year separated by
				// spaces; three tokens are skipped, so the fourth is the clock time.
				String sTempDate = inDate.toString();
				StringTokenizer stringTokenizer = new StringTokenizer(sTempDate," ");
				FormatInteger fiTime = new FormatInteger();
      
				// Now start pulling out the tokens 
				stringTokenizer.nextToken();
				stringTokenizer.nextToken();
                
                
				stringTokenizer.nextToken();
				String sTime = new String(stringTokenizer.nextToken());
                                                      
                
				// add hundredths seconds
				int iMilliseconds = (int) (inDate.getTime() % 1000);
				int iHundredths = iMilliseconds/10;
				sTime = sTime + "." + fiTime.format(iHundredths,2,"0");
                                
				return sTime;
			}
			catch (ArrayIndexOutOfBoundsException ae) {
				// This message prints only when the exception-debug flag is on, whereas the date
				// fallbacks print unconditionally.
				if( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
					System.out.println("FormatDateTime - timeHHMMSSSS - ArrayIndexOutOfBounds");
				}
				return " ";
			}
		}
	}


	/*
	 *  convert an epoch-based value into the string representation of
	 *   the local real-world time as dd-MMM-yyyy HH:mm (no seconds!!)
	 */
	public static String formatEpochValueForVMSCluster( long epochTimeVal ) {
		// A zero or negative input returns a fixed, space-padded placeholder without touching the
		// formatters.
		if( epochTimeVal <= 0 ) {
			return "(no data)        ";
		}
		
		// Constructed before the shift below because only the constructor sets timeOffsetToGMT.
		if( null == stockInstance ) {
			stockInstance = new FormatDateTime();
		}
		
		// Shifts by the negated raw zone offset before formatting in the default zone; for a zone
		// at +1 hour, the value first moves back 3,600,000 ms.
		epochTimeVal += timeOffsetToGMT;
		
		if( formattersHavePatterns ) {
			Date dateWithTimeBaseHack = new Date( epochTimeVal
												  + timeOffsetForAFC);
			String vmsDateString;
			synchronized( vmsDdmmmyyyyStyle ) {
				vmsDateString = vmsDdmmmyyyyStyle.format( dateWithTimeBaseHack );
			}
			String vmsTimeString;
			synchronized( vmsHhmmStyle ) {
				vmsTimeString = vmsHhmmStyle.format( dateWithTimeBaseHack );
			}
			// Joins the two parts as dd-MMM-yyyy HH:mm, without seconds.
			return vmsDateString + " " + vmsTimeString;
		}
		else {
			// The fallback yields MM-dd-yyyy plus HH:mm:ss.hh and keeps the GMT shift but adds no
			// timeOffsetForAFC.
			Date dateWithTimeBaseHack = new Date( epochTimeVal );
			return stockInstance.dateMMDDYYYY( dateWithTimeBaseHack ) + " " + 
				stockInstance.timeHHMMSSSS( dateWithTimeBaseHack );
		}
	}



	/*
	 *  convert an epoch-based value into the string representation of
	 *   the local real-world time
	 */
	public static String formatValueInMilliseconds( long timeVal ) {
		// No GMT shift is applied here; the value is formatted in the default zone as given, plus
		// timeOffsetForAFC.
		if( timeVal <= 0 ) {
			return " (No Time)          ";
		}
		
		if( null == stockInstance ) {
			stockInstance = new FormatDateTime();
		}
		
		if( formattersHavePatterns ) {
			Date dateWithTimeBaseHack = new Date( timeVal
												  + timeOffsetForAFC);
			String lanDateString;
			synchronized( vmsLanStyle ) {
				// The pattern starts with a space, has no year, and shows milliseconds to three
				// digits.
				lanDateString = vmsLanStyle.format( dateWithTimeBaseHack );
			}
			return lanDateString;
		}
		else {
			Date dateWithTimeBaseHack = new Date( timeVal );
			return stockInstance.dateMMDDYYYY( dateWithTimeBaseHack ) + " " + 
				stockInstance.timeHHMMSSSS( dateWithTimeBaseHack );
		}
	}



	/*
	 *  convert an epoch-based value into the string representation of
	 *   the local real-world time
	 */
	public static String formatEpochValueForLAN( long epochTimeVal ) {
		if( epochTimeVal <= 0 ) {
			return " (No Time)          ";
		}
		
		if( null == stockInstance ) {
			stockInstance = new FormatDateTime();
		}
		
		// The non-positive check in formatValueInMilliseconds then sees the shifted value rather
		// than the original.
		epochTimeVal += timeOffsetToGMT;
		
		return formatValueInMilliseconds( epochTimeVal );
	}   



	/*
	 * Return current date/time  
	 */
	public static String getFullTimestamp( ) {
		if( null == stockInstance ) {
			stockInstance = new FormatDateTime();
		}
		// One Date serves both parts, so the date and the time describe the same instant.
		Date d = new Date();
		return stockInstance.dateMMDDYYYY( d ) 
			+ " " + stockInstance.timeHHMMSSSS( d );
	}   

	public static String formatHHMM( Date time ) {
		if( null == stockInstance ) {
			stockInstance = new FormatDateTime();
		}

		// There is no fallback branch: localHhmmStyle is used whether or not
		// formattersHavePatterns is set.
		Date dateWithTimeBaseHack = new Date( time.getTime() 
											  + timeOffsetForAFC);
		String vmsTimeString;
		synchronized( localHhmmStyle ) {
			vmsTimeString = localHhmmStyle.format( dateWithTimeBaseHack );
		}
		return vmsTimeString;
	}

	public static String formatFileHHMM( Date time ) {
		if( null == stockInstance ) {
			stockInstance = new FormatDateTime();
		}

		Date dateWithTimeBaseHack = new Date( time.getTime() 
											  + timeOffsetForAFC);
		String vmsTimeString;
		// HHmm has no separator, so 9:05 is written as 0905.
		synchronized( fileHhmmStyle ) {
			vmsTimeString = fileHhmmStyle.format( dateWithTimeBaseHack );
		}
		return vmsTimeString;
	}

	public static String formatCurrentHHMM() {
		return formatHHMM( new Date() );
	}

}
