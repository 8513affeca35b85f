/*
 * Keeps the analyzer's process-wide tuning numbers and diagnostic switches as private static
 * fields, each read through a same-named static getter, and lets a text file replace the non-final
 * ones at run time. applyAnyOverrides reads AM_ConfigLibValues.ini line by line, matches each
 * "NAME VALUE" pair case-insensitively against a fixed chain of names, writes the matching field
 * and collects a readable report that it returns to the caller. ET_ timing entries are gathered in
 * local variables and copied into GUITimers, DataTimers, EventTimers and StubTimers only after the
 * whole file has been read without a timing error. Fields declared final have no entry in the
 * chain, so they keep their compiled-in values, and any getter called before applyAnyOverrides
 * returns the declared default.
 */
package com.evnolia.am.lib;

import com.evnolia.am.analyzer.gui.GUITimers;
import com.evnolia.am.data.DataTimers;
import com.evnolia.am.event.EventTimers;
import com.evnolia.am.lib.content.stub.StubTimers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Every member is static, so all callers share one set of values for the whole process, and
 * applyAnyOverrides is the only code in the class that assigns the non-final fields.
 */
public class LibParameters
{
   /**
    * Final and absent from the override chain, so get_DEBUG_FLG returns false for the whole run; a
    * DEBUG_FLG line in the file falls to the unrecognized-name report.
    */
   private static final boolean DEBUG_FLG        = false;
   /**
    * Non-final flags like this one start at their declared default and change only when
    * applyAnyOverrides meets a matching ENABLE or DISABLE line.
    */
   private static       boolean ERROR_DEBUG_FLG = false;
   private static       boolean ERROR_DEBUG_PKT_FLG = false;
   private static       boolean EXCEPTION_DEBUG_FLG = false;
   private static       boolean DATA_CONNECTION_VERIFICATION_LOG_FLG    = false;
   private static       boolean DATA_CONNECTION_VERIFICATION_FLG        = false;
   /**
    * Default verification value; the file replaces it with a hexadecimal string without a 0x
    * prefix, parsed through a long so that values with the top bit set, as this default has, can
    * be entered.
    */
   private static       int     DATA_CONNECTION_VERIFICATION_INT        = 0xFEDCBEAD;
   /**
    * Detail level read from the file as a decimal int, unlike the verification value above, which
    * is read as hex.
    */
   private static       int     DATA_CONNECTION_DEBUG_DETAIL            = 0;

   /**
    * Final, so its getter always returns false, whatever the file says.
    */
   private static final boolean  KNOWN_ANOMALIES_FLG      = false;
   /**
    * The only boolean field that defaults to true, so a "START_DRIVER_DEBUG_FLG DISABLE" line is
    * needed to turn it off.
    */
   private static       boolean  START_DRIVER_DEBUG_FLG   = true;

   /**
    * Final and not in the override chain, like KNOWN_ANOMALIES_FLG.
    */
   private static final boolean  SWING_EVENTS_DEBUG_FLG   = false;

   // for development and diagnostic purposes
   private static boolean ALL_TRAFFIC_DEBUG_FLG           = false;
   /**
    * Set independently of ALL_TRAFFIC_DEBUG_FLG by its own file line; nothing here switches one on
    * when the other is.
    */
   private static boolean ALL_TRAFFIC_DEBUG_DUMP_FLG      = false;

   /**
    * Overridable by a SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG line; default false.
    */
   private static boolean SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG = false;

   /**
    * The hello traffic group has three separate switches (base, dump, print), and each needs its
    * own line in the file.
    */
   private static boolean HELLO_TRAFFIC_DEBUG_FLG         = false;
   private static boolean HELLO_TRAFFIC_DEBUG_DUMP_FLG    = false;
   private static boolean HELLO_TRAFFIC_DEBUG_PRINT_FLG   = false;

   /**
    * Same three-way split as the hello traffic group; the two groups share no state, so changing
    * one leaves the other as it was.
    */
   private static boolean HELLO_FILTERED_TRAFFIC_DEBUG_FLG         = false;
   private static boolean HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG    = false;
   private static boolean HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG   = false;

   private static boolean HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG = false;

   /**
    * The detail switch is set on its own; the file may enable it without the base switch and this
    * class does not tie the two together.
    */
   private static boolean HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG         = false;
   private static boolean HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG  = false;

   /**
    * Both periodic-task flags default false and are overridable.
    */
   private static boolean PERIODIC_TASKS_DEBUG_BRIEF_FLG             = false;
   private static boolean PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG      = false;

   /**
    * Response traffic flags; in the parser, DUMP_SERVER_DATA_FLG is matched between these two,
    * which has no effect because every name in the chain is distinct.
    */
   private static boolean RESPONSE_TRAFFIC_DEBUG_FLG      = false;
   private static boolean RESPONSE_TRAFFIC_DEBUG_DUMP_FLG = false;

   private static boolean DUMP_SERVER_DATA_FLG            = false;

   /**
    * Final, so get_TRANSITION_DEBUG_FLG and get_SESSION_ACTIVITIES_FLG return false regardless of
    * the file.
    */
   private static final boolean   TRANSITION_DEBUG_FLG = false;
   private static final boolean   SESSION_ACTIVITIES_FLG = false;

   /**
    * Both stdout switches for the lock and perf logs default false and are overridable.
    */
   private static boolean LOG_LOCK_LOG_TO_STDOUT_FLG = false;
   private static boolean LOG_PERF_LOG_TO_STDOUT_FLG = false;

   // Debug detail levels
   private static final int TIMEBASE_DEBUG_DETAIL    = 0;
   /**
    * Fixed at 2 and, being final, out of reach of the file, unlike DATA_CONNECTION_DEBUG_DETAIL,
    * which a file line can change.
    */
   private static final int SCHEDULER_DEBUG_DETAIL   = 2;

   /**
    * The file value is stored as parsed with no lower or upper bound applied here, so 0 or -1
    * would be kept and echoed like any other number.
    */
   private static int CONSOLE_WRITE_PACKET_QUEUE_CAPACITY = 50;       // * PARM SET

   /**
    * A malformed file value, such as "eight", leaves this default of 5 in place and adds an
    * "Invalid field value" report line.
    */
   private static int NONHELLO_PROCESSOR_THREAD_COUNT     =  5;   // * PARM SET
   private static int NONHELLO_PROCESSOR_LOGGING_INTERVAL = 1000; // * PARM SET

   /**
    * Hello and non-hello logging intervals are separate fields, both defaulting to 1000, and each
    * needs its own file entry.
    */
   private static int HELLO_PROCESSOR_LOGGING_INTERVAL    = 1000; // * PARM Set

   private static int PERIODIC_TASKS_THREAD_COUNT         =  5;   // * PARM Set

   /**
    * Two separate read-thread counts, 5 and 1; this class stores both and does not choose between
    * them.
    */
   private static int ANALYZER_LAN_READ_THREADS_FOR_VMS   =  5;   // * PARM SET
   private static int ANALYZER_LAN_READ_THREADS_FOR_WNT   =  1;   // * PARM SET

   /**
    * Defaults of 30000, 30000 and 2000; each can be replaced by a decimal int from the file.
    */
   private static int ANALYZER_STAT_DATA_REPORTING_INTERVAL = 30000;  // * PARM SET
   private static int ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL = 30000;  // * PARM SET
   private static int ANALYZER_PACKET_DELAY_UPDATE_INTERVAL = 2000; // * PARM SET

//**********************************************************************************************************************************************************
//----------------------------------------------------------------------------------------------------------------------------------------------------------
                        //STATIC VARIABLE ACCESS METHODS
//----------------------------------------------------------------------------------------------------------------------------------------------------------
//**********************************************************************************************************************************************************
   public static boolean get_DEBUG_FLG            ()   {return(DEBUG_FLG);}
   /**
    * Getters are the read side of the fields: each returns the field's current value, so a value
    * replaced by applyAnyOverrides is what every later call sees.
    */
   public static boolean get_ERROR_DEBUG_FLG      ()   {return(ERROR_DEBUG_FLG);}
   public static boolean get_ERROR_DEBUG_PKT_FLG  ()   {return(ERROR_DEBUG_PKT_FLG);}
   public static boolean get_EXCEPTION_DEBUG_FLG  ()   {return(EXCEPTION_DEBUG_FLG);}

   /**
    * Returns 0 unless a DATA_CONNECTION_DEBUG_DETAIL line parsed successfully.
    */
   public static int     get_DATA_CONNECTION_DEBUG_DETAIL()       {return(DATA_CONNECTION_DEBUG_DETAIL);}
   public static boolean get_DATA_CONNECTION_VERIFICATION_LOG_FLG() {return(DATA_CONNECTION_VERIFICATION_LOG_FLG);}
   public static boolean get_DATA_CONNECTION_VERIFICATION_FLG()     {return(DATA_CONNECTION_VERIFICATION_FLG);}
   /**
    * Returns the int exactly as narrowed from the parsed long, so a configured FFFFFFFF comes back
    * as -1.
    */
   public static int     get_DATA_CONNECTION_VERIFICATION_INT()     {return(DATA_CONNECTION_VERIFICATION_INT);}

   public static boolean get_SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG() {return(SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG);}

   /**
    * Backed by a final field, so it always returns false.
    */
   public static boolean get_KNOWN_ANOMALIES_FLG  ()   {return(KNOWN_ANOMALIES_FLG);}
   /**
    * True unless the file disabled it.
    */
   public static boolean get_START_DRIVER_DEBUG_FLG()   {return(START_DRIVER_DEBUG_FLG);}
   public static boolean get_SWING_EVENTS_DEBUG_FLG()   {return(SWING_EVENTS_DEBUG_FLG);}

   public static boolean get_ALL_TRAFFIC_DEBUG_FLG       ()   {return(ALL_TRAFFIC_DEBUG_FLG);}
   public static boolean get_ALL_TRAFFIC_DEBUG_DUMP_FLG  ()   {return(ALL_TRAFFIC_DEBUG_DUMP_FLG);}

   public static boolean get_HELLO_TRAFFIC_DEBUG_FLG             () {return(HELLO_TRAFFIC_DEBUG_FLG);}
   public static boolean get_HELLO_TRAFFIC_DEBUG_DUMP_FLG        () {return(HELLO_TRAFFIC_DEBUG_DUMP_FLG);}
   public static boolean get_HELLO_TRAFFIC_DEBUG_PRINT_FLG       () {return(HELLO_TRAFFIC_DEBUG_PRINT_FLG);}

   public static boolean get_HELLO_FILTERED_TRAFFIC_DEBUG_FLG        () {return(HELLO_FILTERED_TRAFFIC_DEBUG_FLG);}
   public static boolean get_HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG   () {return(HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG);}
   public static boolean get_HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG  () {return(HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG);}
   public static boolean get_HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG() {return(HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG);}

   public static boolean get_HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG() {return(HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG);}
   public static boolean get_HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG()  {return(HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG);}

   public static boolean get_RESPONSE_TRAFFIC_DEBUG_FLG          ()   {return(RESPONSE_TRAFFIC_DEBUG_FLG);}
   public static boolean get_RESPONSE_TRAFFIC_DEBUG_DUMP_FLG     ()   {return(RESPONSE_TRAFFIC_DEBUG_DUMP_FLG);}

   public static boolean get_DUMP_SERVER_DATA_FLG()                   {return(DUMP_SERVER_DATA_FLG);}

   /**
    * These two, along with the two detail-level getters below, return compile-time constants:
    * false, false, 0 and 2.
    */
   public static boolean get_TRANSITION_DEBUG_FLG()  {return(TRANSITION_DEBUG_FLG);}
   public static boolean get_SESSION_ACTIVITIES_FLG()  {return(SESSION_ACTIVITIES_FLG);}

   public static boolean get_LOG_LOCK_LOG_TO_STDOUT_FLG() {return(LOG_LOCK_LOG_TO_STDOUT_FLG);}
   public static boolean get_LOG_PERF_LOG_TO_STDOUT_FLG() {return(LOG_PERF_LOG_TO_STDOUT_FLG);}

   public static int get_TIMEBASE_DEBUG_DETAIL() {return(TIMEBASE_DEBUG_DETAIL);}
   public static int get_SCHEDULER_DEBUG_DETAIL(){return(SCHEDULER_DEBUG_DETAIL);}

   /**
    * Returns 50 unless the file gave a parseable replacement.
    */
   public static int get_CONSOLE_WRITE_PACKET_QUEUE_CAPACITY()   {return(CONSOLE_WRITE_PACKET_QUEUE_CAPACITY);}
   public static boolean get_PERIODIC_TASKS_DEBUG_BRIEF_FLG() {return(PERIODIC_TASKS_DEBUG_BRIEF_FLG);}
   public static boolean get_PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG() {return(PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG);}

   /**
    * Thread counts and intervals returned here come either from the declarations above or from the
    * last valid file line for each name.
    */
   public static int get_NONHELLO_PROCESSOR_THREAD_COUNT()           {return(NONHELLO_PROCESSOR_THREAD_COUNT);}
   public static int get_NONHELLO_PROCESSOR_LOGGING_INTERVAL()       {return(NONHELLO_PROCESSOR_LOGGING_INTERVAL);}
   public static int get_HELLO_PROCESSOR_LOGGING_INTERVAL()          {return(HELLO_PROCESSOR_LOGGING_INTERVAL);}
   public static int get_PERIODIC_TASKS_THREAD_COUNT()               {return(PERIODIC_TASKS_THREAD_COUNT);}
   public static int get_ANALYZER_LAN_READ_THREADS_FOR_VMS()         {return(ANALYZER_LAN_READ_THREADS_FOR_VMS);}
   public static int get_ANALYZER_LAN_READ_THREADS_FOR_WNT()         {return(ANALYZER_LAN_READ_THREADS_FOR_WNT);}
   public static int get_ANALYZER_STAT_DATA_REPORTING_INTERVAL()     {return(ANALYZER_STAT_DATA_REPORTING_INTERVAL);}
   public static int get_ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL() {return(ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL);}
   public static int get_ANALYZER_PACKET_DELAY_UPDATE_INTERVAL()     {return(ANALYZER_PACKET_DELAY_UPDATE_INTERVAL);}

//-------------------------------------------
// Start of parameter overriding section
//-------------------------------------------
   public static ArrayList<String> applyAnyOverrides()
   {
      // Report lines go here: a header once the file is open, one echo per accepted field, two
      // lines per rejected line, and the timer summary; with no file the list stays empty and
      // nothing changes. The capacity of 200 only sizes the list at the start and does not limit
      // it.
      ArrayList<String> overrideOutput = new ArrayList<String>(200);
      // The file is obtained from PlatformAttributes, and only its existence is checked before
      // opening, so a missing file is the normal no-override case.
      File faFile = PlatformAttributes.composeConfigFile("AM_ConfigLibValues.ini");

      // Any exception from opening or reading ends up in the catch at the end, which adds report
      // lines instead of throwing; fields already changed by earlier lines keep their new values.
      try
      {
         // No else branch: without the file the method returns the empty list and every field
         // keeps its default.
         if (faFile.exists())
         {
            // Holders for the current line's text and tokens; only the name and value tokens take
            // part in matching.
            String  faLineDescription = null;
            String  faLineIn          = null;
            String  faToken1          = null;
            String  faToken2          = null;
            String  faToken3          = null;
            String  faToken4          = null;
            String  faToken5          = null;
            String  faToken6          = null;
            // Incremented after every read, so it holds the 1-based number of the line just read
            // and matches the line numbers in the file.
            int     fzLineNumber      = 0;
            // temporary local variables used for timing parameter capture
            boolean fzTimingIntervalsUsed            = false;
            // Each failed ET_ value adds one, and a count above zero cancels applying the whole
            // timer group.
            int     fzTimingIntervalErrors           = 0;
            // Starting values for the ET_ group: once the group is applied, a name absent from the
            // file still writes its local value, so a file with only "ET_TOOL_TIP_PERIOD 8000"
            // also sets GUITimers.NODE_DISPLAY_PERIOD to 5000.
            int     fzHomeNodePanelUpdatePeriod      = 5000;
            int     fzToolTipPeriod                  = 5000;
        		int     fzNodePrgCodePeriod              = 5000;
            int     fzNodeDisplayPeriod              = 5000;
        		int     fzProcessDisplayPeriod           = 5000;
        		int     fzEventDistributorPeriod         = 3000;
        		int     fzFixServerPeriod                = 2000;
        		// The summary labels this group as milliseconds, which makes these two starting
        		// values one minute and one hour.
        		int     fzPthlstTimeoutInterval          = 60000;
        		int     fzEventTimeoutInterval           = 3600000;
        		int     fzConsoleStatusUpdateInterval    = 2000;

            // A file that exists but cannot be opened throws here and goes to the outer catch
            // before the header line is added, so the report then holds only the exception lines.
            BufferedReader faFileReader = new  BufferedReader(new FileReader(faFile));

            // Priming read; each pass of the loop ends with the next readLine, so the null test at
            // the top stops the loop at end of file, and an empty file skips the loop.
            faLineIn = faFileReader.readLine();
            fzLineNumber++;

            // Added as soon as the file is open, so it appears even if every line is blank or a
            // comment.
            overrideOutput.add ("LibParameter field overrides");

            while (faLineIn != null)
            {
               // The trimmed text is what the "Line in file" messages echo back.
               faLineIn = faLineIn.trim();
               // The default delimiters split on spaces, tabs and line-end characters, so "NAME
               // VALUE" and "NAME<tab>VALUE" both work, but "NAME=VALUE" is a single token and is
               // reported as missing its value.
               StringTokenizer faLineTokenizer = new StringTokenizer(faLineIn);

               // A valid field entry has a field name token followed by a field value token
               tokenScan:
               if (faLineTokenizer.hasMoreTokens())
               {
                  // The labeled if lets a rejected boolean value use "break tokenScan" to leave
                  // the whole match, skipping its echo line and going straight to reading the next
                  // line.
                  faToken1 = null;
                  faToken2 = null;
                  faToken3 = null;
                  faToken4 = null;
                  faToken5 = null;
                  faToken6 = null;

                  // Tokens are never empty, so charAt(0) always has a character; a first token
                  // starting with '!', such as "!note" or "!ERROR_DEBUG_FLG ENABLE", makes the
                  // whole line a comment that is ignored without a report.
                  faToken1 = faLineTokenizer.nextToken();
                  if (faToken1.charAt(0) == '!') {} // skip line that starts with !
                  else
                  {
                  	// A name with no value, such as "ERROR_DEBUG_FLG" alone, produces two report
                  	// lines and changes nothing.
                  	if (faLineTokenizer.hasMoreTokens() == false)
                  	{ overrideOutput.add ("    Missing field value(s) for line " + fzLineNumber);
                  	  overrideOutput.add ("        Line in file - " + faLineIn);
                  	}  // end -- if (StringTokenizer.hasMoreTokens() == false)
                  	else
                  	{
                  		// A value starting with '!' is taken as a trailing comment in the value's
                  		// place, so "ERROR_DEBUG_FLG !on" is reported as missing its value.
                  		faToken2 = faLineTokenizer.nextToken();
                  		if (faToken2.charAt(0) == '!')
                  		{ overrideOutput.add ("    Missing field value(s) for line " + fzLineNumber);
                  		  overrideOutput.add ("        Line in file - " + faLineIn);
                  		}  // end -- if (faToken2.charAt(0) == '!')
                  		else
                  		{
			                  // Names are compared ignoring case, so "error_debug_flg enable"
			                  // works; the first equal name in the chain wins, and any third or
			                  // later token on the line is never read.
			                  if ( faToken1.equalsIgnoreCase("ERROR_DEBUG_FLG"))
			                  {
			                     // Boolean entries accept only ENABLE or DISABLE in any case;
			                     // words such as TRUE, ON or 1 take the invalid branch and leave
			                     // the flag as it was.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { ERROR_DEBUG_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { ERROR_DEBUG_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for ERROR_DEBUG_FLG for line " + fzLineNumber);
			                     	 overrideOutput.add ("        Field value - " + faToken2);
			                     	 // Leaving the labeled block here skips the confirmation echo
			                     	 // for the rejected value.
			                     	 break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     // The echo shows the field after the update; a repeated line for
			                     // the same name overwrites the earlier value and echoes again, so
			                     // the last line in the file wins.
			                     overrideOutput.add ("    ERROR_DEBUG_FLG                           = " + ERROR_DEBUG_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("ERROR_DEBUG_PKT_FLG"))
			                  {
			                     // Same ENABLE/DISABLE pattern as ERROR_DEBUG_FLG, followed by
			                     // every boolean entry below.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { ERROR_DEBUG_PKT_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { ERROR_DEBUG_PKT_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for ERROR_DEBUG_PKT_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    ERROR_DEBUG_PKT_FLG                       = " + ERROR_DEBUG_PKT_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("EXCEPTION_DEBUG_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { EXCEPTION_DEBUG_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { EXCEPTION_DEBUG_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for EXCEPTION_DEBUG_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    EXCEPTION_DEBUG_FLG                       = " + EXCEPTION_DEBUG_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("DATA_CONNECTION_VERIFICATION_LOG_FLG"))
			                  {
			                     // Only the log flag changes here;
			                     // DATA_CONNECTION_VERIFICATION_FLG and the verification int are
			                     // set by their own lines.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { DATA_CONNECTION_VERIFICATION_LOG_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { DATA_CONNECTION_VERIFICATION_LOG_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for DATA_CONNECTION_VERIFICATION_LOG_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    DATA_CONNECTION_VERIFICATION_LOG_FLG      = " + DATA_CONNECTION_VERIFICATION_LOG_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("DATA_CONNECTION_VERIFICATION_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { DATA_CONNECTION_VERIFICATION_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { DATA_CONNECTION_VERIFICATION_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for DATA_CONNECTION_VERIFICATION_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    DATA_CONNECTION_VERIFICATION_FLG          = " + DATA_CONNECTION_VERIFICATION_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("DATA_CONNECTION_VERIFICATION_INT"))
			                  {
			                     // Parsed as base 16 into a long, then narrowed: "FFFFFFFF" gives
			                     // 4294967295L and then -1, a value Integer.parseInt with radix 16
			                     // would reject as too large, and longer strings keep only their
			                     // low 32 bits, so "1FFFFFFFF" also gives -1.
			                     try
		                       { DATA_CONNECTION_VERIFICATION_INT = (int)Long.parseLong(faToken2, 16);
		                         // Echoed in upper-case hex with no leading zeros, so "ff" shows
		                         // as 0xFF and -1 shows as 0xFFFFFFFF.
		                         overrideOutput.add ("    DATA_CONNECTION_VERIFICATION_INT          = 0x" + Integer.toHexString(DATA_CONNECTION_VERIFICATION_INT).toUpperCase());
		                       }  // end -- try
		                       catch (Exception e)
		                       { System.out.println("Verification int exception = " + e.getMessage());
		                       	 e.printStackTrace();
		                       	 // The field keeps its earlier value because the assignment never
		                       	 // completed.
		                       	 overrideOutput.add ("    Invalid field value for DATA_CONNECTION_VERIFICATION_INT for line " + fzLineNumber);
		                       	 overrideOutput.add ("        Field value - " + faToken2);
                           }  // end -- catch (Exception e)
			                  }
			                  else if ( faToken1.equalsIgnoreCase("DATA_CONNECTION_DEBUG_DETAIL"))
			                  {
			                     // Decimal only: a hex string such as "0A" or a value past
			                     // Integer.MAX_VALUE throws NumberFormatException and is reported,
			                     // leaving the level unchanged.
			                     try
		                       { DATA_CONNECTION_DEBUG_DETAIL = Integer.parseInt(faToken2);
		                         // The echo sits inside the try after the assignment, so it is
		                         // added only when parsing worked, and numeric entries need no
		                         // "break tokenScan".
		                         overrideOutput.add ("    DATA_CONNECTION_DEBUG_DETAIL              = " + DATA_CONNECTION_DEBUG_DETAIL);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for DATA_CONNECTION_DEBUG_DETAIL for line " + fzLineNumber);
		                       	 overrideOutput.add ("        Field value - " + faToken2);
                           }  // end -- catch (Exception e)
			                  }
			                  else if ( faToken1.equalsIgnoreCase("SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG"))
			                  {
			                     // Default false; the ENABLE/DISABLE pattern applies here as for
			                     // every other boolean entry.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG     = " + SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG);
			                  }
			                  // ALL_TRAFFIC_DEBUG section
			                  else if ( faToken1.equalsIgnoreCase("ALL_TRAFFIC_DEBUG_FLG"))
			                  {
			                     // ALL_TRAFFIC flags default false; enabling one here has no
			                     // effect on the hello or response groups.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { ALL_TRAFFIC_DEBUG_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { ALL_TRAFFIC_DEBUG_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for ALL_TRAFFIC_DEBUG_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    ALL_TRAFFIC_DEBUG_FLG                     = " + ALL_TRAFFIC_DEBUG_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("ALL_TRAFFIC_DEBUG_DUMP_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { ALL_TRAFFIC_DEBUG_DUMP_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { ALL_TRAFFIC_DEBUG_DUMP_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for ALL_TRAFFIC_DEBUG_DUMP_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    ALL_TRAFFIC_DEBUG_DUMP_FLG                = " + ALL_TRAFFIC_DEBUG_DUMP_FLG);
			                  }
			                  // HELLO_TRAFFIC_DEBUG section
			                  else if ( faToken1.equalsIgnoreCase("HELLO_TRAFFIC_DEBUG_FLG"))
			                  {
			                     // Hello traffic switches are matched one name at a time; a line
			                     // enabling the base switch leaves the dump and print switches as
			                     // they were.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_TRAFFIC_DEBUG_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_TRAFFIC_DEBUG_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for HELLO_TRAFFIC_DEBUG_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    HELLO_TRAFFIC_DEBUG_FLG                   = " + HELLO_TRAFFIC_DEBUG_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("HELLO_TRAFFIC_DEBUG_DUMP_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_TRAFFIC_DEBUG_DUMP_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_TRAFFIC_DEBUG_DUMP_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for HELLO_TRAFFIC_DEBUG_DUMP_FLG for line " + fzLineNumber);
			                     	overrideOutput.add ("        Field value - " + faToken2);
			                     	break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    HELLO_TRAFFIC_DEBUG_DUMP_FLG              = " + HELLO_TRAFFIC_DEBUG_DUMP_FLG);
			                  }

			                  else if ( faToken1.equalsIgnoreCase("HELLO_TRAFFIC_DEBUG_PRINT_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_TRAFFIC_DEBUG_PRINT_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_TRAFFIC_DEBUG_PRINT_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for HELLO_TRAFFIC_DEBUG_PRINT_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    HELLO_TRAFFIC_DEBUG_PRINT_FLG             = " + HELLO_TRAFFIC_DEBUG_PRINT_FLG);
			                  }
			                  // HELLO_FILTERED_TRAFFIC_DEBUG section
			                  else if ( faToken1.equalsIgnoreCase("HELLO_FILTERED_TRAFFIC_DEBUG_FLG"))
			                  {
			                     // Filtered hello switches are distinct names from the plain hello
			                     // ones, so "HELLO_TRAFFIC_DEBUG_FLG" never matches this entry
			                     // even though one name contains the other, because the whole
			                     // token is compared.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_FILTERED_TRAFFIC_DEBUG_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_FILTERED_TRAFFIC_DEBUG_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for HELLO_FILTERED_TRAFFIC_DEBUG_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    HELLO_FILTERED_TRAFFIC_DEBUG_FLG          = " + HELLO_FILTERED_TRAFFIC_DEBUG_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG     = " + HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG);
			                  }

			                  else if ( faToken1.equalsIgnoreCase("HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG    = " + HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG"))
			                  {
			                     // Default false, changed only by its own ENABLE or DISABLE line.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     // The name is long enough that the padding leaves no space before
			                     // '=', unlike the other echo lines.
			                     overrideOutput.add ("    HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG= " + HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG);
			                  }
			                  // HELLO_NODES_WITH_DIFF_MAC_ADDR section
			                  else if ( faToken1.equalsIgnoreCase("HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG"))
			                  {
			                     // The base switch for nodes with differing MAC addresses; its
			                     // detail companion is the next entry.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG = false; }
				                  else
			                     { overrideOutput.add ("    Invalid field value for HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
	 		                     }  // end -- if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG        = " + HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG = " + HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG);
			                  }
			                  // RESPONSE TRAFFIC SECTION
			                  else if ( faToken1.equalsIgnoreCase("RESPONSE_TRAFFIC_DEBUG_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { RESPONSE_TRAFFIC_DEBUG_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { RESPONSE_TRAFFIC_DEBUG_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for RESPONSE_TRAFFIC_DEBUG_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    RESPONSE_TRAFFIC_DEBUG_FLG                = " + RESPONSE_TRAFFIC_DEBUG_FLG);
			                  }
			                  else if ( faToken1.equalsIgnoreCase("DUMP_SERVER_DATA_FLG"))
			                  {
			                     // Server data dump switch, matched between the two response
			                     // entries; the position in the chain makes no difference to the
			                     // outcome.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { DUMP_SERVER_DATA_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { DUMP_SERVER_DATA_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for DUMP_SERVER_DATA_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    DUMP_SERVER_DATA_FLG                      = " + DUMP_SERVER_DATA_FLG);
			                  }

			                  else if ( faToken1.equalsIgnoreCase("RESPONSE_TRAFFIC_DEBUG_DUMP_FLG"))
			                  {
			                     // Dump companion of RESPONSE_TRAFFIC_DEBUG_FLG, set independently
			                     // of it.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { RESPONSE_TRAFFIC_DEBUG_DUMP_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { RESPONSE_TRAFFIC_DEBUG_DUMP_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for RESPONSE_TRAFFIC_DEBUG_DUMP_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    RESPONSE_TRAFFIC_DEBUG_DUMP_FLG           = " + RESPONSE_TRAFFIC_DEBUG_DUMP_FLG);
			                  }

			                  // LOCK LOG SECTION
			                  else if ( faToken1.equalsIgnoreCase("LOG_LOCK_LOG_TO_STDOUT_FLG"))
			                  {
			                     // Lock-log and perf-log stdout switches are parsed the same way
			                     // and default false.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { LOG_LOCK_LOG_TO_STDOUT_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { LOG_LOCK_LOG_TO_STDOUT_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for LOG_LOCK_LOG_TO_STDOUT_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
					                 overrideOutput.add ("    LOG_LOCK_LOG_TO_STDOUT_FLG                = " + LOG_LOCK_LOG_TO_STDOUT_FLG);
			                  }
				                else if ( faToken1.equalsIgnoreCase("LOG_PERF_LOG_TO_STDOUT_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { LOG_PERF_LOG_TO_STDOUT_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { LOG_PERF_LOG_TO_STDOUT_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for LOG_PERF_LOG_TO_STDOUT_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
					                 overrideOutput.add ("    LOG_PERF_LOG_TO_STDOUT_FLG                = " + LOG_PERF_LOG_TO_STDOUT_FLG);
			                  }

			                  // START DRIVER ERROR DEBUG SECTION
			                  else if ( faToken1.equalsIgnoreCase("START_DRIVER_DEBUG_FLG"))
	 		                  {  if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { START_DRIVER_DEBUG_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { START_DRIVER_DEBUG_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for START_DRIVER_DEBUG_FLG for line " + fzLineNumber);
			                     	  overrideOutput.add ("        Field value - " + faToken2);
			                     	  break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
					                 // The default is already true, so an ENABLE line changes
					                 // nothing here but is still echoed.
					                 overrideOutput.add ("    START_DRIVER_DEBUG_FLG                    = " + START_DRIVER_DEBUG_FLG);
	  		                  } // end - if ( faToken1.equalsIgnoreCase("START_DRIVER_DEBUG_FLG"))
	  		                  // packet processor parameters
			                  else if ( faToken1.equalsIgnoreCase("CONSOLE_WRITE_PACKET_QUEUE_CAPACITY"))
	 		                  {  try
			                     { CONSOLE_WRITE_PACKET_QUEUE_CAPACITY = Integer.parseInt(faToken2);
			                       overrideOutput.add ("    CONSOLE_WRITE_PACKET_QUEUE_CAPACITY       = " + CONSOLE_WRITE_PACKET_QUEUE_CAPACITY);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for CONSOLE_WRITE_PACKET_QUEUE_CAPACITY for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("CONSOLE_WRITE_PACKET_QUEUE_CAPACITY"))
			                  else if ( faToken1.equalsIgnoreCase("PERIODIC_TASKS_DEBUG_BRIEF_FLG"))
			                  {
			                     // Periodic-task flags follow the boolean pattern, with a rejected
			                     // value skipping the echo.
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { PERIODIC_TASKS_DEBUG_BRIEF_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { PERIODIC_TASKS_DEBUG_BRIEF_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for PERIODIC_TASKS_DEBUG_BRIEF_FLG for line " + fzLineNumber);
			                       overrideOutput.add ("        Field value - " + faToken2);
	 		                       break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    PERIODIC_TASKS_DEBUG_BRIEF_FLG            = " + PERIODIC_TASKS_DEBUG_BRIEF_FLG);
			                   } // end -- else if ( faToken1.equalsIgnoreCase("PERIODIC_TASKS_DEBUG_BRIEF_FLG"))
			                  else if ( faToken1.equalsIgnoreCase("PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG"))
			                  {
			                     if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     { PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG = true; }
			                     else if ( faToken2.equalsIgnoreCase("DISABLE"))
			                     { PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG = false; }
			                     else
			                     { overrideOutput.add ("    Invalid field value for PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG for line " + fzLineNumber);
			                       overrideOutput.add ("        Field value - " + faToken2);
			 	                     break tokenScan; // skip to the next line
			                     }  // end -- else | if ( faToken2.equalsIgnoreCase("ENABLE"))
			                     overrideOutput.add ("    PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG     = " + PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG);
			                   } // end -- else if ( faToken1.equalsIgnoreCase("PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG"))
			                  else if ( faToken1.equalsIgnoreCase("NONHELLO_PROCESSOR_THREAD_COUNT"))
	 		                  {  try
			                     { NONHELLO_PROCESSOR_THREAD_COUNT = Integer.parseInt(faToken2);
			                       overrideOutput.add ("    NONHELLO_PROCESSOR_THREAD_COUNT           = " + NONHELLO_PROCESSOR_THREAD_COUNT);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for NONHELLO_PROCESSOR_THREAD_COUNT for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("NONHELLO_PROCESSOR_THREAD_COUNT"))
			                  else if ( faToken1.equalsIgnoreCase("NONHELLO_PROCESSOR_LOGGING_INTERVAL"))
	 		                  {  try
			                     { NONHELLO_PROCESSOR_LOGGING_INTERVAL = Integer.parseInt(faToken2);
			                       // Echo lines are padded so their '=' signs line up in the
			                       // report.
			                       overrideOutput.add ("    NONHELLO_PROCESSOR_LOGGING_INTERVAL       = " + NONHELLO_PROCESSOR_LOGGING_INTERVAL);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for NONHELLO_PROCESSOR_LOGGING_INTERVAL for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("NONHELLO_PROCESSOR_LOGGING_INTERVAL"))
			                  else if ( faToken1.equalsIgnoreCase("HELLO_PROCESSOR_LOGGING_INTERVAL"))
	 		                  {  try
			                     { HELLO_PROCESSOR_LOGGING_INTERVAL = Integer.parseInt(faToken2);
			                       // Separate from the non-hello interval; one line never changes
			                       // both.
			                       overrideOutput.add ("    HELLO_PROCESSOR_LOGGING_INTERVAL          = " + HELLO_PROCESSOR_LOGGING_INTERVAL);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for HELLO_PROCESSOR_LOGGING_INTERVAL for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("HELLO_PROCESSOR_LOGGING_INTERVAL"))
			                  else if ( faToken1.equalsIgnoreCase("PERIODIC_TASKS_THREAD_COUNT"))
	 		                  {  try
			                     { PERIODIC_TASKS_THREAD_COUNT = Integer.parseInt(faToken2);
			                       // Accepts any int parseInt takes, in the same way as the other
			                       // thread counts.
			                       overrideOutput.add ("    PERIODIC_TASKS_THREAD_COUNT               = " + PERIODIC_TASKS_THREAD_COUNT);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for PERIODIC_TASKS_THREAD_COUNT for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("PERIODIC_TASKS_THREAD_COUNT"))
	  		                  else if ( faToken1.equalsIgnoreCase("ANALYZER_LAN_READ_THREADS_FOR_VMS"))
	 		                  {  try
			                     { ANALYZER_LAN_READ_THREADS_FOR_VMS = Integer.parseInt(faToken2);
			                       // The two read-thread counts each need their own line, and
			                       // setting one never changes the other.
			                       overrideOutput.add ("    ANALYZER_LAN_READ_THREADS_FOR_VMS         = " + ANALYZER_LAN_READ_THREADS_FOR_VMS);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for ANALYZER_LAN_READ_THREADS_FOR_VMS for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ANALYZER_LAN_READ_THREADS_FOR_VMS"))
	  		                  else if ( faToken1.equalsIgnoreCase("ANALYZER_LAN_READ_THREADS_FOR_WNT"))
	 		                  {  try
			                     { ANALYZER_LAN_READ_THREADS_FOR_WNT = Integer.parseInt(faToken2);
			                       overrideOutput.add ("    ANALYZER_LAN_READ_THREADS_FOR_WNT         = " + ANALYZER_LAN_READ_THREADS_FOR_WNT);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for ANALYZER_LAN_READ_THREADS_FOR_WNT for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ANALYZER_LAN_READ_THREADS_FOR_WNT"))
	  		                  else if ( faToken1.equalsIgnoreCase("ANALYZER_STAT_DATA_REPORTING_INTERVAL"))
	 		                  {  try
			                     { ANALYZER_STAT_DATA_REPORTING_INTERVAL = Integer.parseInt(faToken2);
			                       // The three analyzer intervals are parsed one line at a time
			                       // and echoed only on success.
			                       overrideOutput.add ("    ANALYZER_STAT_DATA_REPORTING_INTERVAL     = " + ANALYZER_STAT_DATA_REPORTING_INTERVAL);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for ANALYZER_STAT_DATA_REPORTING_INTERVAL for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ANALYZER_STAT_DATA_REPORTING_INTERVAL"))
	  		                  else if ( faToken1.equalsIgnoreCase("ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL"))
	 		                  {  try
			                     { ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL = Integer.parseInt(faToken2);
			                       overrideOutput.add ("    ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL = " + ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL"))
	  		                  else if ( faToken1.equalsIgnoreCase("ANALYZER_PACKET_DELAY_UPDATE_INTERVAL"))
	 		                  {  try
			                     { ANALYZER_PACKET_DELAY_UPDATE_INTERVAL = Integer.parseInt(faToken2);
			                       overrideOutput.add ("    ANALYZER_PACKET_DELAY_UPDATE_INTERVAL     = " + ANALYZER_PACKET_DELAY_UPDATE_INTERVAL);
		                       }  // end -- try
		                       catch (Exception e)
		                       { overrideOutput.add ("    Invalid field value for ANALYZER_PACKET_DELAY_UPDATE_INTERVAL for line " + fzLineNumber);
		                       	  overrideOutput.add ("        Field value - " + faToken2);
                         }  // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ANALYZER_PACKET_DELAY_UPDATE_INTERVAL"))
			                  // general timing parameters
			                  else if ( faToken1.equalsIgnoreCase("ET_HOME_NODE_PANEL_UPDATE_PERIOD"))
			                  { fzTimingIntervalsUsed = true;
			                  	// ET_ entries only update the local copy and add no report line on
			                  	// success; the timer fields are written after the loop, all
			                  	// together.
			                  	try
			                    { fzHomeNodePanelUpdatePeriod = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_HOME_NODE_PANEL_UPDATE_PERIOD for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 // Counting the failure instead of ignoring it lets the check
		                      	 // after the loop drop the whole group, so "ET_TOOL_TIP_PERIOD
		                      	 // 8000" together with "ET_FIX_SERVER_PERIOD x" applies neither
		                      	 // value.
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_HOME_NODE_PANEL_UPDATE_PERIOD"))
			                  else if ( faToken1.equalsIgnoreCase("ET_TOOL_TIP_PERIOD"))
			                  { fzTimingIntervalsUsed = true;
			                  	// Bound for GUITimers.TOOL_TIP_PERIOD when the group is applied.
			                  	try
			                    { fzToolTipPeriod = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_TOOL_TIP_PERIOD for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_TOOL_TIP_PERIOD"))
			                  else if ( faToken1.equalsIgnoreCase("ET_NODE_PRGCODE_PERIOD"))
			                  { fzTimingIntervalsUsed = true;
			                  	// On failure the local keeps its starting value, but once any
			                  	// failure is counted none of the locals are applied.
			                  	try
			                    { fzNodePrgCodePeriod = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_NODE_PRGCODE_PERIOD for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_NODE_PRGCODE_PERIOD"))
			                  else if ( faToken1.equalsIgnoreCase("ET_NODE_DISPLAY_PERIOD"))
			                  { fzTimingIntervalsUsed = true;
			                  	// Bound for GUITimers.NODE_DISPLAY_PERIOD; its starting value of
			                  	// 5000 is written when the file omits it but names another ET_
			                  	// entry.
			                  	try
			                    { fzNodeDisplayPeriod = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_NODE_DISPLAY_PERIOD for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_NODE_DISPLAY_PERIOD"))
	  		                  else if ( faToken1.equalsIgnoreCase("ET_PROCESS_DISPLAY_PERIOD"))
			                  { fzTimingIntervalsUsed = true;
			                  	// Bound for GUITimers.PROCESS_DISPLAY_PERIOD.
			                  	try
			                    { fzProcessDisplayPeriod = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_PROCESS_DISPLAY_PERIOD for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_PROCESS_DISPLAY_PERIOD"))
					              else if ( faToken1.equalsIgnoreCase("ET_EVENT_DISTRIBUTOR_PERIOD"))
			                  { fzTimingIntervalsUsed = true;
			                  	// Bound for EventTimers.EVENT_DISTRIBUTOR_PERIOD; its starting
			                  	// value is 3000.
			                  	try
			                    { fzEventDistributorPeriod = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_EVENT_DISTRIBUTOR_PERIOD for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_EVENT_DISTRIBUTOR_PERIOD"))
         					    else if ( faToken1.equalsIgnoreCase("ET_FIX_SERVER_PERIOD"))
			                  { fzTimingIntervalsUsed = true;
			                  	// Bound for DataTimers.FIX_SERVER_PERIOD; its starting value is
			                  	// 2000.
			                  	try
			                    { fzFixServerPeriod = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_FIX_SERVER_PERIOD for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_FIX_SERVER_PERIOD"))
	  		                  else if ( faToken1.equalsIgnoreCase("ET_PTHLST_TIMEOUT_INTERVAL"))
			                  { fzTimingIntervalsUsed = true;
			                  	// This timeout goes to DataTimers while ET_EVENT_TIMEOUT_INTERVAL
			                  	// goes to EventTimers; the shared ET_ prefix does not pick the
			                  	// target class.
			                  	try
			                    { fzPthlstTimeoutInterval = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_PTHLST_TIMEOUT_INTERVAL for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_PTHLST_TIMEOUT_INTERVAL"))
	  		                  else if ( faToken1.equalsIgnoreCase("ET_EVENT_TIMEOUT_INTERVAL"))
			                  { fzTimingIntervalsUsed = true;
			                  	// Zero or a negative number is accepted here as with the other ET_
			                  	// entries; only a value parseInt rejects counts as an error.
			                  	try
			                    { fzEventTimeoutInterval = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_EVENT_TIMEOUT_INTERVAL for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_EVENT_TIMEOUT_INTERVAL"))
	  		                  else if ( faToken1.equalsIgnoreCase("ET_CONSOLE_STATUS_UPDATE_INTERVAL"))
			                  { fzTimingIntervalsUsed = true;
			                  	// Bound for StubTimers.CONSOLE_STATUS_UPDATE_PERIOD.
			                  	try
			                    { fzConsoleStatusUpdateInterval = Integer.parseInt(faToken2);
		                      }  // end -- try
		                      catch (Exception e)
		                      { overrideOutput.add ("    Invalid field value for ET_CONSOLE_STATUS_UPDATE_INTERVAL for line " + fzLineNumber);
		                      	 overrideOutput.add ("        Field value - " + faToken2);
		                      	 fzTimingIntervalErrors++;
		                      } // end -- catch (Exception e)
	  		                  } // end - if ( faToken1.equalsIgnoreCase("ET_CONSOLE_STATUS_UPDATE_INTERVAL"))
			                  else
			                  { overrideOutput.add ("    Unrecognized field name or field group name for line " + fzLineNumber);
			                    overrideOutput.add ("        Line in file - " + faLineIn);
			                  } // end -- else | if ( faToken1.equalsIgnoreCase("ERROR_DEBUG_FLG"))
		                  }   // end -- else | if (faToken2.charAt(0) == '!')
	                  }     // end -- else | if (faLineTokenizer.hasMoreTokens() == false)
                  }       //end -- else | if (faToken1.charAt(0) == '!')
                }         //end -- if (faLineTokenizer.hasMoreTokens())
                else {}   //read empty line - no line processing needed
                //get the next line to process
                faLineIn = faFileReader.readLine();
                // Counts blank and comment lines too, which keeps reported numbers aligned with
                // the file.
                fzLineNumber++;
             } // end  -- while (faLineIn != null)
             // only update the timers if all entries in the timer group were parsed successfully
             if (fzTimingIntervalsUsed)
             {
             	// The error count covers the whole file, so a bad ET_ line anywhere blocks all ten
             	// assignments, while an ET_ line that parsed well is still needed to reach this
             	// check.
             	if (fzTimingIntervalErrors == 0)
             	{
                // All ten timer fields are assigned, not just those named in the file; these are
                // static fields of classes in other packages, so the new values are what any code
                // reading them afterwards sees.
                GUITimers.  HOME_NODE_PANEL_UPDATE_PERIOD       = fzHomeNodePanelUpdatePeriod;
                GUITimers.  TOOL_TIP_PERIOD                     = fzToolTipPeriod;
                DataTimers. NODE_PRGCODE_PERIOD                 = fzNodePrgCodePeriod;
                GUITimers.  NODE_DISPLAY_PERIOD                 = fzNodeDisplayPeriod;
                GUITimers.  PROCESS_DISPLAY_PERIOD              = fzProcessDisplayPeriod;
             	  // No assignment here depends on another; each target receives exactly one local.
             	  EventTimers.EVENT_DISTRIBUTOR_PERIOD            = fzEventDistributorPeriod;
                DataTimers. FIX_SERVER_PERIOD                   = fzFixServerPeriod;
                DataTimers. PTHLST_TIMEOUT_INTERVAL             = fzPthlstTimeoutInterval;
                EventTimers.EVENT_TIMEOUT_INTERVAL              = fzEventTimeoutInterval;
                // The file key for this value is ET_CONSOLE_STATUS_UPDATE_INTERVAL, while the
                // target field ends in _PERIOD.
                StubTimers. CONSOLE_STATUS_UPDATE_PERIOD        = fzConsoleStatusUpdateInterval;
                // The summary lists all ten values, including starting values the file did not
                // name, so the report shows what each timer now holds.
                overrideOutput.add("    Replacing periodic task interval values (in milliseconds):");
           	 		overrideOutput.add("        GUITimers.HOME_NODE_PANEL_UPDATE_PERIOD  = "   +   fzHomeNodePanelUpdatePeriod);
           	 		overrideOutput.add("        GUITimers.TOOL_TIP_PERIOD                = "   +   fzToolTipPeriod);
           	 		overrideOutput.add("        DataTimers.NODE_PRGCODE_PERIOD           = "   +   fzNodePrgCodePeriod);
           	 		overrideOutput.add("        GUITimers.NODE_DISPLAY_PERIOD            = "   +   fzNodeDisplayPeriod);
           	 		overrideOutput.add("        GUITimers.PROCESS_DISPLAY_PERIOD         = "   +   fzProcessDisplayPeriod);
           	 		overrideOutput.add("        EventTimers.EVENT_DISTRIBUTOR_PERIOD     = "   +   fzEventDistributorPeriod);
           	 		overrideOutput.add("        DataTimers.FIX_SERVER_PERIOD             = "   +   fzFixServerPeriod);
           	 		overrideOutput.add("        DataTimers.PTHLST_TIMEOUT_INTERVAL       = "   +   fzPthlstTimeoutInterval);
           	 		overrideOutput.add("        EventTimers.EVENT_TIMEOUT_INTERVAL       = "   +   fzEventTimeoutInterval);
           	 		overrideOutput.add("        StubTimers.CONSOLE_STATUS_UPDATE_PERIOD  = "   +   fzConsoleStatusUpdateInterval);
          	}
          	else
          	{
          		// Added once, after the per-line messages already recorded for the bad ET_
          		// entries.
          		overrideOutput.add ("    Due to parsing errors, no periodic task interval values will be changed");
          	} // end -- else | if (fzTimingIntervalErrors == 0)
          } //end -- if (fzTimingIntervalsUsed)
          // Reached only on the normal path, after the loop and the timer group are done.
          faFileReader.close();
         } //end -- if (faFile.exists())
      }
      catch(Exception e)
         { overrideOutput.add ("Exception while accessing " + faFile.getName());
           overrideOutput.add ("Thrown exception - " + e);
           // Display Stack Trace
           StackTraceElement[] sTElement = e.getStackTrace();
           // An exception can carry an empty stack trace, in which case one placeholder line takes
           // the place of the frames.
           if (sTElement.length == 0)
           { overrideOutput.add ("Thrown exception - " + e);
             overrideOutput.add ("    No information traceback available");
           }
           else
           { overrideOutput.add ("Thrown exception - " + e);
             // Each stack frame becomes its own report line, so a long trace adds many entries.
             for (int i = 0; i < sTElement.length; i++)
              { overrideOutput.add (sTElement[i].toString()); }
           }
         } // end -- catch(Exception e)
      // The caller receives the report lines and chooses where to show them; apart from the bad
      // verification-int case, this method prints nothing itself.
      return (overrideOutput);
   }// end --  public static ArrayList applyAnyOverrides()
}
