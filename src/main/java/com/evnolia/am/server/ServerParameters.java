package com.evnolia.am.server;

import com.evnolia.am.lib.PlatformAttributes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
*************************************************************************************************
* Title:            ServerParameters.java
*
* Usage:
*     The class ServerParameters provides a set of methods that allow parameter values,
*     that control some operating characteristics of the server, to be read from an
*     optional initialization file. It reads the file and captures the parameter field
*     values for many parameters. For some parameters the value in the file is validated.
*     For most parameters the value in the file is used as read. The set of methods in
*     this class provide external access to the parameter value fields.
*************************************************************************************************
*/

public class ServerParameters {


//
// *******************************************************************************************
//


// LOCAL CONFIGURATION CONTROL fields - initial settings, may be overridden by
// applyAnyOverrides()...

    private static boolean SERVER_ALL_TRAFFIC_DEBUG_FLG         = false;
    private static boolean SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG    = false;
    private static boolean SERVER_HELLO_TRAFFIC_DEBUG_FLG       = false;
    private static boolean SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG  = false;
    /**
     * These interval defaults are used as read. An override is checked only for being a valid int.
     */
    private static int SERVER_PACKET_STATUS_LINE_INTERVAL
                   = 10000;

    private static int SERVER_PACKET_READER_STATUS_LINE_INTERVAL
                   = 10000;
    private static int SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL
                   = 10000;


//
// Queue capacities. An override value greater than the matching CAP_MAX value is
// reported and replaced by the CAP_MAX value.
//
    private static int SERVER_WRITE_PACKET_QUEUE_CAPACITY
                   =  50;
    /**
     * The cap is compared only against a capacity value read from the file. No file line sets the
     * cap itself.
     */
    private static int SERVER_WRITE_PACKET_QUEUE_CAP_MAX
                   =  65536;
    private static int SERVER_WRITE_LAN_QUEUE_CAPACITY
                   =    100;
    /**
     * The cap is compared only against a capacity value read from the file. No file line sets the
     * cap itself.
     */
    private static int SERVER_WRITE_LAN_QUEUE_CAP_MAX
                   =  65536;

//
// Packet pool fields:
//
//   SERVER_PACKET_POOL_INITIAL_CAPACITY - initial number of packet blocks.
//
//   SERVER_PACKET_POOL_GROW_CAPACITY - number of packet blocks added when the pool grows.
//
//   SERVER_PACKET_POOL_MAXIMUM_CAPACITY - maximum number of packet blocks.
//
// Override values that are not greater than zero are reported as invalid.
//

    private static int SERVER_PACKET_POOL_INITIAL_CAPACITY  = 100;
    /**
     * A grow value read from the file must be greater than zero, or it is reported as invalid.
     */
    private static int SERVER_PACKET_POOL_GROW_CAPACITY     = 10;
    /**
     * A maximum value read from the file must be greater than zero, or it is reported as invalid.
     */
    private static int SERVER_PACKET_POOL_MAXIMUM_CAPACITY  = 200;

    //
    // The following fields control the number of LAN reader threads per platform
    //
    private static int SERVER_LAN_READER_THREADS_FOR_VMS         =   5;
    /**
     * The per-platform thread counts have no range check on override.
     */
    private static int SERVER_LAN_READER_THREADS_FOR_WNT         =   5;
    private static int SERVER_STAT_DATA_REPORTING_INTERVAL                 = 2000;

    //
    // The following field controls the time interval for date and time stamp reporting
    //
    private static int SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL      = 30000;


//
// *******************************************************************************************
//


    //
    // Control field getters:

    //
    // ServerParameters getter get_SERVER_ALL_TRAFFIC_DEBUG_FLG() method - get field value
    //
    public static boolean get_SERVER_ALL_TRAFFIC_DEBUG_FLG() {
        // Every getter returns the default set above until applyAnyOverrides() has read a matching
        // line from the file.
        return SERVER_ALL_TRAFFIC_DEBUG_FLG;
    }

    //
    // ServerParameters getter get_SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG() method - get field value
    //
    public static boolean get_SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG() {
        return SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG;
    }

    //
    // ServerParameters getter get_SERVER_HELLO_TRAFFIC_DEBUG_FLG() method - get field value
    //
    public static boolean get_SERVER_HELLO_TRAFFIC_DEBUG_FLG() {
        return SERVER_HELLO_TRAFFIC_DEBUG_FLG;
    }

    //
    // ServerParameters getter get_SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG() method - get field value
    //
    public static boolean get_SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG() {
        return SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG;
    }

    //
    // ServerParameters getter get_SERVER_PACKET_STATUS_LINE_INTERVAL() method
    // get servers packet status line interval value
    //
    public static int get_SERVER_PACKET_STATUS_LINE_INTERVAL() {
        return SERVER_PACKET_STATUS_LINE_INTERVAL;
    }

    //
    // ServerParameters getter get_SERVER_PACKET_READER_STATUS_LINE_INTERVAL() method
    // get servers packet reader status line interval value
    //
    public static int get_SERVER_PACKET_READER_STATUS_LINE_INTERVAL() {
        return SERVER_PACKET_READER_STATUS_LINE_INTERVAL;
    }

    //
    // ServerParameters getter get_SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL() method
    // get servers packet writer status line interval value
    //
    public static int get_SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL() {
        return SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL;
    }

    //
    // ServerParameters getter get_SERVER_WRITE_PACKET_QUEUE_CAPACITY() method - get field value
    //
    public static int get_SERVER_WRITE_PACKET_QUEUE_CAPACITY() {
        return SERVER_WRITE_PACKET_QUEUE_CAPACITY;
    }

    //
    // ServerParameters getter get_SERVER_WRITE_LAN_QUEUE_CAPACITY() method - get field value
    //
    public static int get_SERVER_WRITE_LAN_QUEUE_CAPACITY() {
        return SERVER_WRITE_LAN_QUEUE_CAPACITY;
    }

    //
    // ServerParameters getter get_SERVER_PACKET_POOL_INITIAL_CAPACITY() method - get field value
    //
    public static int get_SERVER_PACKET_POOL_INITIAL_CAPACITY() {
        return SERVER_PACKET_POOL_INITIAL_CAPACITY;
    }

    //
    // ServerParameters getter get_SERVER_PACKET_POOL_GROW_CAPACITY() method - get field value
    //
    public static int get_SERVER_PACKET_POOL_GROW_CAPACITY() {
        return SERVER_PACKET_POOL_GROW_CAPACITY;
    }

    //
    // ServerParameters getter get_SERVER_PACKET_POOL_MAXIMUM_CAPACITY() method - get field value
    //
    public static int get_SERVER_PACKET_POOL_MAXIMUM_CAPACITY() {
        return SERVER_PACKET_POOL_MAXIMUM_CAPACITY;
    }

    //
    // ServerParameters getter get_SERVER_LAN_READER_THREADS_FOR_VMS() method - get field value
    //
    public static int get_SERVER_LAN_READER_THREADS_FOR_VMS() {
        return SERVER_LAN_READER_THREADS_FOR_VMS;
    }

    //
    // ServerParameters getter get_SERVER_LAN_READER_THREADS_FOR_WNT() method - get field value
    //
    public static int get_SERVER_LAN_READER_THREADS_FOR_WNT() {
        return SERVER_LAN_READER_THREADS_FOR_WNT;
    }

    //
    // ServerParameters getter get_SERVER_STAT_DATA_REPORTING_INTERVAL() method
    // get field value
    //
    public static int get_SERVER_STAT_DATA_REPORTING_INTERVAL() {
        return SERVER_STAT_DATA_REPORTING_INTERVAL;
    }

    //
    // ServerParameters getter get_SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL() method
    // get field value
    //
    public static int get_SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL() {
        return SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL;
    }

//
// *******************************************************************************************
//

	//
	// ServerParameters applyAnyOverrides() method
	// checks for override values and sets local values to new values
    // then returns a list of one line text fields with the resulting
    // field values
	//
	public static ArrayList<String> applyAnyOverrides() {


		// 200 is only the list's starting capacity; it grows as report lines are added.
		ArrayList<String>
		overrideOutput = new ArrayList<String>(200);

		// The file name is fixed. Where it lives is decided by PlatformAttributes.
		File faFile =
		PlatformAttributes.composeConfigFile("AM_ConfigServerValues.ini");

		try {

			// With no file, no field changes and the header line below is never added, so the
			// returned list is empty.
			if (faFile.exists()) {


				String  faLineDescription   =   null,
						faLineIn            =   null,
						faToken1            =   null,
						faToken2            =   null,
						faToken3            =   null,
						faToken4            =   null,
						faToken5            =   null,
						faToken6            =   null;

				int     fzLineNumber        =   0;


				BufferedReader
				faFileReader = new BufferedReader(new FileReader(faFile));


				faLineIn = faFileReader.readLine();
				// Line numbers are 1-based and count every physical line, including blank and
				// comment lines, so reports match what an editor shows.
				fzLineNumber++;

				// This header is the first entry whenever the file exists, even if every line is
				// blank or a comment.
				overrideOutput.add("ServerParameter field overrides");

				while (faLineIn != null) {

					// Trimming does not change the tokens, since the tokenizer already skips
					// whitespace. It only tidies the text echoed in the "Line in file" reports.
					faLineIn = faLineIn.trim();
					StringTokenizer faLineTokenizer =
					new StringTokenizer(faLineIn);

					// breaking out of this block skips to reading the next line
					lineScan:
					if (faLineTokenizer.hasMoreTokens()) {

						// get tokens from line of input
						faToken1 = null;
						faToken2 = null;
						faToken3 = null;
						faToken4 = null;
						faToken5 = null;
						faToken6 = null;

						// StringTokenizer never returns an empty token, so charAt(0) cannot throw
						// here. A first token starting with '!' marks the whole line as a comment.
						faToken1 = faLineTokenizer.nextToken();
						// check for comment line starting with a '!'
						if (faToken1.charAt(0) != '!') {
							// process non-comment line

							// ensure at least the name of the parameter field
							// and the value of the parameter field are found
							if (!faLineTokenizer.hasMoreTokens()) {
								overrideOutput.add("    Missing field value(s) for line "
								+ fzLineNumber);
								overrideOutput.add("        Line in file - " + faLineIn);
							} else {
								faToken2 = faLineTokenizer.nextToken();
								// A second token starting with '!' is a trailing comment, not a
								// value, so a line like "NAME ! note" is reported as missing its
								// value. Tokens after the second are never read.
								if (faToken2.charAt(0) == '!') {
									overrideOutput.add("    Missing field value(s) for line "
									+ fzLineNumber);
									overrideOutput.add("        Line in file - " + faLineIn);
								} else {
									// a parameter field value should be found in faToken2,
									// setting and validation occurs here

									// control fields
									if(faToken1.equalsIgnoreCase("SERVER_ALL_TRAFFIC_DEBUG_FLG")){
										// Flag values must be ENABLE or DISABLE in any letter
										// case. Parameter names are matched case-insensitively
										// too. A later line for the same name overrides an earlier
										// one.
										if (faToken2.equalsIgnoreCase("ENABLE")) {
											SERVER_ALL_TRAFFIC_DEBUG_FLG = true;
										} else if (faToken2.equalsIgnoreCase("DISABLE")) {
											SERVER_ALL_TRAFFIC_DEBUG_FLG = false;
										} else {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_ALL_TRAFFIC_DEBUG_FLG"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
											// Leaving lineScan skips the echo line below, so an
											// unrecognised flag word leaves the flag unchanged and
											// reports only the error.
											break lineScan;
										}
										overrideOutput.add("    "
										+ "SERVER_ALL_TRAFFIC_DEBUG_FLG              "
										+ "= "
										+ SERVER_ALL_TRAFFIC_DEBUG_FLG);
									} else if(faToken1.equalsIgnoreCase(
										"SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG")){
										if (faToken2.equalsIgnoreCase("ENABLE")) {
											SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG = true;
										} else if (faToken2.equalsIgnoreCase("DISABLE")) {
											SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG = false;
										} else {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
											break lineScan;
										}
										overrideOutput.add("    "
										+ "SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG         "
										+ "= "
										+ SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG);
									} else if(faToken1.equalsIgnoreCase(
										"SERVER_HELLO_TRAFFIC_DEBUG_FLG")){
										if (faToken2.equalsIgnoreCase("ENABLE")) {
											SERVER_HELLO_TRAFFIC_DEBUG_FLG = true;
										} else if (faToken2.equalsIgnoreCase("DISABLE")) {
											SERVER_HELLO_TRAFFIC_DEBUG_FLG = false;
										} else {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_HELLO_TRAFFIC_DEBUG_FLG"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
											break lineScan;
										}
										overrideOutput.add("    "
										+ "SERVER_HELLO_TRAFFIC_DEBUG_FLG            "
										+ "= "
										+ SERVER_HELLO_TRAFFIC_DEBUG_FLG);
									} else if(faToken1.equalsIgnoreCase(
										"SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG")){
										if (faToken2.equalsIgnoreCase("ENABLE")) {
											SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG = true;
										} else if (faToken2.equalsIgnoreCase("DISABLE")) {
											SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG = false;
										} else {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
											break lineScan;
										}
										overrideOutput.add("    "
										+ "SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG       "
										+ "= "
										+ SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG);
									} else if(faToken1.equalsIgnoreCase(
										"SERVER_PACKET_STATUS_LINE_INTERVAL")){
										// get servers packet status line interval value
										try {
											// Integer.parseInt throws before the assignment
											// happens, so a bad or out-of-int-range token leaves
											// the previous value in place. Only the parse failure
											// is reported; any int is used as read.
											SERVER_PACKET_STATUS_LINE_INTERVAL =
											Integer.parseInt(faToken2);

											overrideOutput.add("    "
											+ "SERVER_PACKET_STATUS_LINE_INTERVAL        "
											+ "= "
											+ SERVER_PACKET_STATUS_LINE_INTERVAL);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_PACKET_STATUS_LINE_INTERVAL"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else if(faToken1.equalsIgnoreCase(
										"SERVER_PACKET_READER_STATUS_LINE_INTERVAL")){
										// get servers packet reader status line interval value
										try {
											// This follows the same parse rule as the packet
											// status line interval: a failed parse keeps the
											// previous value.
											SERVER_PACKET_READER_STATUS_LINE_INTERVAL =
											Integer.parseInt(faToken2);
											overrideOutput.add("    "
											+ "SERVER_PACKET_READER_STATUS_LINE_INTERVAL = "
											+ SERVER_PACKET_READER_STATUS_LINE_INTERVAL);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_PACKET_READER_STATUS_LINE_INTERVAL"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else if(faToken1.equalsIgnoreCase(
										"SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL")){
										// get servers packet writer status line interval value
										try {
											// This follows the same parse rule as the packet
											// status line interval: a failed parse keeps the
											// previous value.
											SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL =
											Integer.parseInt(faToken2);
											overrideOutput.add("    "
											+ "SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL = "
											+ SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else if (faToken1.equalsIgnoreCase(
										"SERVER_WRITE_PACKET_QUEUE_CAPACITY")){
										try {
											SERVER_WRITE_PACKET_QUEUE_CAPACITY =
											Integer.parseInt(faToken2);
											// An override above the cap is reported and then
											// replaced by the cap, so a file value of 70000 leaves
											// 65536 in the field. Only the upper bound is checked
											// here.
											if (SERVER_WRITE_PACKET_QUEUE_CAPACITY >
											ServerParameters.SERVER_WRITE_PACKET_QUEUE_CAP_MAX) {
												overrideOutput.add("    "
												+ "Value for "
												+ "SERVER_WRITE_PACKET_QUEUE_CAPACITY"
												+ " greater than "
												+ ServerParameters.SERVER_WRITE_PACKET_QUEUE_CAP_MAX
												+ " for line " + fzLineNumber);
												overrideOutput.add("        Field value - "
												+ faToken2);
												ServerParameters.SERVER_WRITE_PACKET_QUEUE_CAPACITY =
												ServerParameters.SERVER_WRITE_PACKET_QUEUE_CAP_MAX;
											}
											overrideOutput.add("    "
											+ "SERVER_WRITE_PACKET_QUEUE_CAPACITY        = "
											+ SERVER_WRITE_PACKET_QUEUE_CAPACITY);
										} catch (Exception e) {
											overrideOutput.add("    "
											+ "Invalid field value for "
											+ "SERVER_WRITE_PACKET_QUEUE_CAPACITY"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else if (faToken1.equalsIgnoreCase(
										"SERVER_WRITE_LAN_QUEUE_CAPACITY")){
										try {
											SERVER_WRITE_LAN_QUEUE_CAPACITY =
											Integer.parseInt(faToken2);
											// The same upper-bound rule as the packet queue
											// applies here: for example, 100000 is reported and
											// stored as 65536.
											if (SERVER_WRITE_LAN_QUEUE_CAPACITY >
											ServerParameters.SERVER_WRITE_LAN_QUEUE_CAP_MAX) {
												overrideOutput.add("    "
												+ "Value for "
												+ "SERVER_WRITE_LAN_QUEUE_CAPACITY"
												+ " greater than "
												+ ServerParameters.SERVER_WRITE_LAN_QUEUE_CAP_MAX
												+ " for line " + fzLineNumber);
												overrideOutput.add("        Field value - "
												+ faToken2);
												ServerParameters.SERVER_WRITE_LAN_QUEUE_CAPACITY =
												ServerParameters.SERVER_WRITE_LAN_QUEUE_CAP_MAX;
											}
											overrideOutput.add("    "
											+ "SERVER_WRITE_LAN_QUEUE_CAPACITY           = "
											+ SERVER_WRITE_LAN_QUEUE_CAPACITY);
										} catch (Exception e) {
											overrideOutput.add("    "
											+ "Invalid field value for "
											+ "SERVER_WRITE_LAN_QUEUE_CAPACITY"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else if (faToken1.equalsIgnoreCase(
										"SERVER_PACKET_POOL_INITIAL_CAPACITY")){
										try {
											int fzPoolValue = Integer.parseInt(faToken2);
											// The exception thrown here is caught just below, and
											// its text becomes the "Error message" line. A token
											// that is not a number reaches the same catch with the
											// NumberFormatException message instead.
											if (fzPoolValue <= 0) {
												throw new Exception("Value must be > 0");
											}
											SERVER_PACKET_POOL_INITIAL_CAPACITY = fzPoolValue;
											overrideOutput.add("    "
											+ "SERVER_PACKET_POOL_INITIAL_CAPACITY       = "
											+ SERVER_PACKET_POOL_INITIAL_CAPACITY);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_PACKET_POOL_INITIAL_CAPACITY"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
											overrideOutput.add("    Error message   - "
											+ e.getMessage());
										}
									} else if (faToken1.equalsIgnoreCase(
										"SERVER_PACKET_POOL_GROW_CAPACITY")){
										try {
											int fzPoolValue = Integer.parseInt(faToken2);
											// As with the initial capacity, a value of zero or
											// less goes to the invalid-value report, with "Value
											// must be > 0" as its error message.
											if (fzPoolValue <= 0) {
												throw new Exception("Value must be > 0");
											}
											SERVER_PACKET_POOL_GROW_CAPACITY = fzPoolValue;
											overrideOutput.add("    "
											+ "SERVER_PACKET_POOL_GROW_CAPACITY          = "
											+ SERVER_PACKET_POOL_GROW_CAPACITY);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_PACKET_POOL_GROW_CAPACITY"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
											overrideOutput.add("    Error message   - "
											+ e.getMessage());
										}
									} else if (faToken1.equalsIgnoreCase(
										"SERVER_PACKET_POOL_MAXIMUM_CAPACITY")){
										try {
											int fzPoolValue = Integer.parseInt(faToken2);
											// As with the other pool fields, a value of zero or
											// less goes to the invalid-value report, with "Value
											// must be > 0" as its error message.
											if (fzPoolValue <= 0) {
												throw new Exception("Value must be > 0");
											}
											SERVER_PACKET_POOL_MAXIMUM_CAPACITY = fzPoolValue;
											overrideOutput.add("    "
											+ "SERVER_PACKET_POOL_MAXIMUM_CAPACITY       = "
											+ SERVER_PACKET_POOL_MAXIMUM_CAPACITY);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_PACKET_POOL_MAXIMUM_CAPACITY"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
											overrideOutput.add("    Error message   - "
											+ e.getMessage());
										}
									} else if (faToken1.equalsIgnoreCase(
										"SERVER_LAN_READER_THREADS_FOR_VMS")){
										// Thread counts are used as read. Only a parse failure is
										// reported.
										try {
											SERVER_LAN_READER_THREADS_FOR_VMS =
											Integer.parseInt(faToken2);
											overrideOutput.add("    "
											+ "SERVER_LAN_READER_THREADS_FOR_VMS         = "
											+ SERVER_LAN_READER_THREADS_FOR_VMS);
											} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_LAN_READER_THREADS_FOR_VMS"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else if (faToken1.equalsIgnoreCase(
										"SERVER_LAN_READER_THREADS_FOR_WNT")){
										// Thread counts are used as read. Only a parse failure is
										// reported.
										try {
											SERVER_LAN_READER_THREADS_FOR_WNT =
											Integer.parseInt(faToken2);
											overrideOutput.add("    "
											+ "SERVER_LAN_READER_THREADS_FOR_WNT         = "
											+ SERVER_LAN_READER_THREADS_FOR_WNT);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_LAN_READER_THREADS_FOR_WNT"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else if (faToken1.equalsIgnoreCase(
										"SERVER_STAT_DATA_REPORTING_INTERVAL")){
										// set field value
										try {
											// The reporting interval is used as read. Only a parse
											// failure is reported, and the previous value is kept.
											SERVER_STAT_DATA_REPORTING_INTERVAL =
											Integer.parseInt(faToken2);
											overrideOutput.add("    "
											+ "SERVER_STAT_DATA_REPORTING_INTERVAL       = "
											+ SERVER_STAT_DATA_REPORTING_INTERVAL);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_STAT_DATA_REPORTING_INTERVAL"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else if (faToken1.equalsIgnoreCase(
									"SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL")){
										// get date time stamp reporting interval
										try {
											// The date and time stamp interval is used as read.
											// Only a parse failure is reported, and the previous
											// value is kept.
											SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL =
											Integer.parseInt(faToken2);
											overrideOutput.add("    "
											+ "SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL = "
											+ SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL);
										} catch (Exception e) {
											overrideOutput.add("    Invalid field value for "
											+ "SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL"
											+ " for line " + fzLineNumber);
											overrideOutput.add("        Field value - "
											+ faToken2);
										}
									} else {
										// an unknown field name was found
										overrideOutput.add("    Unrecognized field name or"
										+ " field group name for line "
										+ fzLineNumber);
										overrideOutput.add("        Line in file - " + faLineIn);
									} // end of parameter field value tests
								} // end parameter field present test
							} // end of token present in line test
						} // end of comment line filter
					} // end of empty line test

					// The counter advances on every read, whatever the previous line held, which
					// keeps it in step with the file.
					faLineIn = faFileReader.readLine();
					fzLineNumber++;
				} // end of file processing loop

				faFileReader.close();

			} // end of file exists test

		} catch(Exception eX) {

			// Overrides applied from lines read before the exception stay in effect. The output
			// gets the exception and its stack trace appended after any per-line reports.
			overrideOutput.add("Exception while accessing " + faFile.getName());
			overrideOutput.add("Thrown exception - " + eX);

			StackTraceElement [] sTElement = eX.getStackTrace();

			if (sTElement.length == 0) {
				overrideOutput.add("Thrown exception - " + eX);
				overrideOutput.add("    No information traceback available");
			} else {
				overrideOutput.add("Thrown exception - " + eX);
				for (int i=0; i<sTElement.length; i++) {
					overrideOutput.add(sTElement[i].toString());
				}
			}

		} // end of exception catcher

		// The list holds one report line per accepted or rejected setting, in file order, for the
		// caller to display or log.
		return overrideOutput;

	} // end of ServerParameters applyAnyOverrides() method.

} // end of class ServerParameters
