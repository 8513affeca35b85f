/*
 * Holds the event package's debug switches, debug detail levels and normal-event timeout as static
 * values that other code reads through static getters. applyAnyOverrides reads a text config file
 * line by line, where each meaningful line holds a field name and a value, and writes the matching
 * non-final static field. The final fields keep their declared values because no branch assigns
 * them. The method returns a list of report lines that records each value it set and each line it
 * rejected. Getters called before applyAnyOverrides return the declared defaults; afterwards they
 * return whatever the file set.
 */
package com.evnolia.am.event;

import com.evnolia.am.lib.PlatformAttributes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class EventParameters
{

//  Attributes follow

private static boolean THRESHOLD_EVENT_DEBUG_FLG              = false;

/**
 * Each non-final flag and detail field here has its own branch in applyAnyOverrides. The fields
 * marked final have none, so a file line naming one of them is reported as an unrecognized field
 * name.
 */
private static boolean EVENT_DISTRIBUTOR_DEBUG_FLG            = false;
private static boolean EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG = false;
private static final boolean EVENT_VMS_CLUSTER_DEBUG_FLG       = false;
private static boolean EVENT_VMS_CPU_DEBUG_FLG                = false;
private static final boolean EVENT_VMS_DISK_STATUS_DEBUG_FLG   = false;
private static final boolean EVENT_VMS_DISK_VOLUME_DEBUG_FLG   = false;
private static boolean EVENT_VMS_IO_DEBUG_FLG                 = false;
private static boolean EVENT_VMS_LOCK_DEBUG_FLG               = false;
private static final boolean EVENT_VMS_MEMORY_DEBUG_FLG        = false;
private static final boolean EVENT_VMS_NODE_SUMMARY_DEBUG_FLG  = false;
private static final boolean EVENT_VMS_PAGE_FILE_DEBUG_FLG     = false;
private static final boolean EVENT_VMS_SINGLE_PROCESS_DEBUG_FLG = false;
private static final boolean EVENT_VMS_VOLUME_SUMMARY_DEBUG_FLG = false;

/**
 * Detail levels are parsed with Integer.parseInt, so for the two non-final ones any value in int
 * range, including zero and negative numbers, can come from the file.
 */
private static int EVENT_DISTRIBUTOR_DEBUG_DETAIL             = 0;
private static final int EVENT_VMS_CLUSTER_DEBUG_DETAIL        = 0;
private static final int EVENT_VMS_CPU_DEBUG_DETAIL            = 0;
private static final int EVENT_VMS_DISK_STATUS_DEBUG_DETAIL    = 0;
private static final int EVENT_VMS_DISK_VOLUME_DEBUG_DETAIL    = 0;
private static final int EVENT_VMS_IO_DEBUG_DETAIL             = 0;
private static int EVENT_VMS_LOCK_DEBUG_DETAIL                = 0;
private static final int EVENT_VMS_MEMORY_DEBUG_DETAIL         = 0;
private static final int EVENT_VMS_NODE_SUMMARY_DEBUG_DETAIL   = 0;
private static final int EVENT_VMS_PAGE_FILE_DEBUG_DETAIL      = 0;
private static final int EVENT_VMS_SINGLE_PROCESS_DEBUG_DETAIL = 0;
private static final int EVENT_VMS_VOLUME_SUMMARY_DEBUG_DETAIL = 0;

/**
 * Starts at 20 and is replaced by the integer on an EVENT_NORMAL_EVENT_TIMEOUT line. A value that
 * fails to parse leaves the previous number in place.
 */
private static int EVENT_NORMAL_EVENT_TIMEOUT                 = 20;

//  Accessor methods follow

/******************************************************************

                    Get Debug Flag / Debug Detail

x_DEBUG_FLG   == debug state enabled or disabled
x_DEBUG_DETAIL   == detailed debug information status lines when enabled

public

******************************************************************/
public static boolean get_THRESHOLD_EVENT_DEBUG_FLG()
{
// Returns the declared default until applyAnyOverrides handles a THRESHOLD_EVENT_DEBUG_FLG line
// with ENABLE or DISABLE; after that it returns the value from the last such line.
return(THRESHOLD_EVENT_DEBUG_FLG);
}

public static boolean get_EVENT_DISTRIBUTOR_DEBUG_FLG()
{
// Settable from the file through the EVENT_DISTRIBUTOR_DEBUG_FLG field name.
return(EVENT_DISTRIBUTOR_DEBUG_FLG);
}

public static boolean get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()
{
// Settable from the file through the EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG field name.
return(EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_CLUSTER_DEBUG_FLG()
{
// Backed by a final field, so this returns false whatever the config file contains.
return(EVENT_VMS_CLUSTER_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_CPU_DEBUG_FLG()
{
// Settable from the file; an invalid value leaves the previous setting untouched.
return(EVENT_VMS_CPU_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_DISK_STATUS_DEBUG_FLG()
{
return(EVENT_VMS_DISK_STATUS_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_DISK_VOLUME_DEBUG_FLG()
{
return(EVENT_VMS_DISK_VOLUME_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_IO_DEBUG_FLG()
{
// Settable from the file through the EVENT_VMS_IO_DEBUG_FLG field name.
return(EVENT_VMS_IO_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_LOCK_DEBUG_FLG()
{
// Settable from the file through the EVENT_VMS_LOCK_DEBUG_FLG field name.
return(EVENT_VMS_LOCK_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_MEMORY_DEBUG_FLG()
{
return(EVENT_VMS_MEMORY_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_NODE_SUMMARY_DEBUG_FLG()
{
return(EVENT_VMS_NODE_SUMMARY_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_PAGE_FILE_DEBUG_FLG()
{
return(EVENT_VMS_PAGE_FILE_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_SINGLE_PROCESS_DEBUG_FLG()
{
return(EVENT_VMS_SINGLE_PROCESS_DEBUG_FLG);
}

public static boolean get_EVENT_VMS_VOLUME_SUMMARY_DEBUG_FLG()
{
return(EVENT_VMS_VOLUME_SUMMARY_DEBUG_FLG);
}

/******************************************************************

                    Get Debug Detail

public

******************************************************************/
public static int get_EVENT_DISTRIBUTOR_DEBUG_DETAIL()
{
// Returns zero unless an EVENT_DISTRIBUTOR_DEBUG_DETAIL line parsed successfully. When several
// lines do, the last one that parses wins, because each success overwrites the field.
return(EVENT_DISTRIBUTOR_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_CLUSTER_DEBUG_DETAIL()
{
return(EVENT_VMS_CLUSTER_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_CPU_DEBUG_DETAIL()
{
// Backed by a final field, so the file cannot change this zero.
return(EVENT_VMS_CPU_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_DISK_STATUS_DEBUG_DETAIL()
{
return(EVENT_VMS_DISK_STATUS_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_DISK_VOLUME_DEBUG_DETAIL()
{
return(EVENT_VMS_DISK_VOLUME_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_IO_DEBUG_DETAIL()
{
// Backed by a final field; an EVENT_VMS_IO_DEBUG_DETAIL line in the file is reported as
// unrecognized.
return(EVENT_VMS_IO_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_LOCK_DEBUG_DETAIL()
{
// One of the two detail levels the file can change; a non-numeric value keeps the previous level.
return(EVENT_VMS_LOCK_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_MEMORY_DEBUG_DETAIL()
{
return(EVENT_VMS_MEMORY_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_NODE_SUMMARY_DEBUG_DETAIL()
{
return(EVENT_VMS_NODE_SUMMARY_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_PAGE_FILE_DEBUG_DETAIL()
{
return(EVENT_VMS_PAGE_FILE_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_SINGLE_PROCESS_DEBUG_DETAIL()
{
return(EVENT_VMS_SINGLE_PROCESS_DEBUG_DETAIL);
}

public static int get_EVENT_VMS_VOLUME_SUMMARY_DEBUG_DETAIL()
{
return(EVENT_VMS_VOLUME_SUMMARY_DEBUG_DETAIL);
}

/******************************************************************

                    Get 'timeout' of NORMAL event

public

******************************************************************/
public static int get_EVENT_NORMAL_EVENT_TIMEOUT()
{
// Returns 20 unless the config file supplied a value that parses as an int.
return(EVENT_NORMAL_EVENT_TIMEOUT);
}

/******************************************************************

                  Apply Debug Flags From File
                  ===========================

This method:

Locates the config file named 'AM_ConfigEventValues.ini'.

Interprets the fields in the file to set the common parameters
attribute values.

NOTE:  Field names and the ENABLE / DISABLE field values are
       NOT case-significant.

******************************************************************/
public static ArrayList<String> applyAnyOverrides()
{
// Collects the report for the caller. The 200 is only an initial capacity, not a limit on report
// lines.
ArrayList<String> overrideOutput = new ArrayList<String>(200);

// PlatformAttributes decides where the file lives; only the file name is fixed here.
File faFile = PlatformAttributes.composeConfigFile("AM_ConfigEventValues.ini");
try
    {
    // A missing file is not an error. Every field keeps its current value, and the list is
    // returned empty because the header line is added only inside this branch.
    if ( faFile.exists() )
        {
        StringBuffer faWord = new StringBuffer(40);

        String faLineDescription = null;
        String faLineIn = null;
        String faToken1 = null;
        String faToken2 = null;
        String faToken3 = null;
        String faToken4 = null;
        String faToken5 = null;
        String faToken6 = null;

        // Incremented right after each readLine, so it holds the 1-based physical line number of
        // faLineIn. Blank and comment lines count too, so the third line of the file is reported
        // as 3.
        int fzLineNumber = 0;
        BufferedReader faFileReader = new BufferedReader(new FileReader(faFile));
        // Reading the first line before the loop lets the null test at the loop head end the loop.
        // An empty file therefore produces only the header line in the report.
        faLineIn = faFileReader.readLine();
        ++fzLineNumber;

        overrideOutput.add("EventParameter field overrides");

        while ( null != faLineIn )
            {
            // Trimming affects only the text echoed in the missing-value and unrecognized-name
            // messages. StringTokenizer already splits on spaces, tabs and line-break characters.
            faLineIn = faLineIn.trim();
            StringTokenizer faLineTokenizer = new StringTokenizer(faLineIn);

            //  Empty lines are permitted and ignored
            //  Comment lines begin with '!'

            lineDone:
            if ( faLineTokenizer.hasMoreTokens() )
                {
                // Tokens are reset for every line so a value from the previous line cannot carry
                // over. Only the first two tokens are read, so anything after the value is
                // ignored; for example, 'EVENT_VMS_IO_DEBUG_FLG enable ! note' still sets the flag
                // to true.
                faToken1 = null;
                faToken2 = null;
                faToken3 = null;
                faToken4 = null;
                faToken5 = null;
                faToken6 = null;

                // Every token is non-empty, so charAt(0) below cannot fail.
                faToken1 = faLineTokenizer.nextToken();
                // A first token starting with '!' marks a comment line, which is skipped without
                // any report. '!note' counts as well, because it is one token beginning with '!'.
                if ( faToken1.charAt(0) != '!' )
                    {
                    // A name with no following token goes to the final else and is reported as
                    // missing its value.
                    if ( faLineTokenizer.hasMoreTokens() )
                        {
                        faToken2 = faLineTokenizer.nextToken();
                        // A name followed directly by a comment, such as 'EVENT_VMS_IO_DEBUG_FLG
                        // !off', is also treated as missing a value rather than being matched
                        // against the field names.
                        if ( faToken2.charAt(0) == '!' )
                            {
                            overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                            overrideOutput.add("        Line in file - " + faLineIn);
                            }
                        else if ( faToken1.equalsIgnoreCase("THRESHOLD_EVENT_DEBUG_FLG") )
                            {
                            // Values are compared ignoring case, so Enable, ENABLE and enable all
                            // set true. Any other word is reported, and the flag keeps its prior
                            // value.
                            if ( faToken2.equalsIgnoreCase("ENABLE") )
                                {
                                THRESHOLD_EVENT_DEBUG_FLG = true;
                                }
                            else if ( faToken2.equalsIgnoreCase("DISABLE") )
                                {
                                THRESHOLD_EVENT_DEBUG_FLG = false;
                                }
                            else
                                {
                                overrideOutput.add("    Invalid field value for THRESHOLD_EVENT_DEBUG_FLG for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                // Leaving the labeled block skips the confirmation line below. The
                                // readLine at the bottom of the loop sits outside the block, so it
                                // still runs.
                                break lineDone;
                                }
                            // Echoes the value now in force, so the report shows the result of
                            // each accepted line.
                            overrideOutput.add("    THRESHOLD_EVENT_DEBUG_FLG                 = " + THRESHOLD_EVENT_DEBUG_FLG);
                            }
                        else if ( faToken1.equalsIgnoreCase("EVENT_VMS_CPU_DEBUG_FLG") )
                            {
                            if ( faToken2.equalsIgnoreCase("ENABLE") )
                                {
                                EVENT_VMS_CPU_DEBUG_FLG = true;
                                }
                            else if ( faToken2.equalsIgnoreCase("DISABLE") )
                                {
                                EVENT_VMS_CPU_DEBUG_FLG = false;
                                }
                            else
                                {
                                overrideOutput.add("    Invalid field value for EVENT_VMS_CPU_DEBUG_FLG for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                break lineDone;
                                }
                            overrideOutput.add("    EVENT_VMS_CPU_DEBUG_FLG                 = " + EVENT_VMS_CPU_DEBUG_FLG);
                            }
                        else if ( faToken1.equalsIgnoreCase("EVENT_VMS_IO_DEBUG_FLG") )
                            {
                            if ( faToken2.equalsIgnoreCase("ENABLE") )
                                {
                                EVENT_VMS_IO_DEBUG_FLG = true;
                                }
                            else if ( faToken2.equalsIgnoreCase("DISABLE") )
                                {
                                EVENT_VMS_IO_DEBUG_FLG = false;
                                }
                            else
                                {
                                overrideOutput.add("    Invalid field value for EVENT_VMS_IO_DEBUG_FLG for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                break lineDone;
                                }
                            overrideOutput.add("    EVENT_VMS_IO_DEBUG_FLG                 = " + EVENT_VMS_IO_DEBUG_FLG);
                            }
                        else if ( faToken1.equalsIgnoreCase("EVENT_DISTRIBUTOR_DEBUG_FLG") )
                            {
                            if ( faToken2.equalsIgnoreCase("ENABLE") )
                                {
                                EVENT_DISTRIBUTOR_DEBUG_FLG = true;
                                }
                            else if ( faToken2.equalsIgnoreCase("DISABLE") )
                                {
                                EVENT_DISTRIBUTOR_DEBUG_FLG = false;
                                }
                            else
                                {
                                overrideOutput.add("    Invalid field value for EVENT_DISTRIBUTOR_DEBUG_FLG for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                break lineDone;
                                }
                            overrideOutput.add("    EVENT_DISTRIBUTOR_DEBUG_FLG               = " + EVENT_DISTRIBUTOR_DEBUG_FLG);
                            }
                        else if ( faToken1.equalsIgnoreCase("EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG") )
                            {
                            if ( faToken2.equalsIgnoreCase("ENABLE") )
                                {
                                EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG = true;
                                }
                            else if ( faToken2.equalsIgnoreCase("DISABLE") )
                                {
                                EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG = false;
                                }
                            else
                                {
                                overrideOutput.add("    Invalid field value for EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                break lineDone;
                                }
                            overrideOutput.add("    EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG    = " + EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG);
                            }
                        else if ( faToken1.equalsIgnoreCase("EVENT_DISTRIBUTOR_DEBUG_DETAIL") )
                            {
                            // Unlike the flag branches, a parse failure here does not leave the
                            // block. The error is reported, and the next line still echoes the
                            // unchanged value; for example, 'EVENT_DISTRIBUTOR_DEBUG_DETAIL x'
                            // adds the two error lines plus '= 0' if no earlier line set the
                            // field.
                            try { EVENT_DISTRIBUTOR_DEBUG_DETAIL = Integer.parseInt(faToken2); }
                            catch ( Exception x )
                                {
                                overrideOutput.add("    Invalid field value for EVENT_DISTRIBUTOR_DEBUG_DETAIL for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                }
                            overrideOutput.add("    EVENT_DISTRIBUTOR_DEBUG_DETAIL            = " + EVENT_DISTRIBUTOR_DEBUG_DETAIL);
                            }
                        else if ( faToken1.equalsIgnoreCase("EVENT_VMS_LOCK_DEBUG_FLG") )
                            {
                            if ( faToken2.equalsIgnoreCase("ENABLE") )
                                {
                                EVENT_VMS_LOCK_DEBUG_FLG = true;
                                }
                            else if ( faToken2.equalsIgnoreCase("DISABLE") )
                                {
                                EVENT_VMS_LOCK_DEBUG_FLG = false;
                                }
                            else
                                {
                                overrideOutput.add("    Invalid field value for EVENT_VMS_LOCK_DEBUG_FLG for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                break lineDone;
                                }
                            overrideOutput.add("    EVENT_VMS_LOCK_DEBUG_FLG                  = " + EVENT_VMS_LOCK_DEBUG_FLG);
                            }
                        else if ( faToken1.equalsIgnoreCase("EVENT_VMS_LOCK_DEBUG_DETAIL") )
                            {
                            // Same parse-and-echo pattern as the distributor detail: a bad number
                            // keeps the earlier level and is still echoed.
                            try { EVENT_VMS_LOCK_DEBUG_DETAIL = Integer.parseInt(faToken2); }
                            catch ( Exception x )
                                {
                                overrideOutput.add("    Invalid field value for EVENT_VMS_LOCK_DEBUG_DETAIL for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                }
                            overrideOutput.add("    EVENT_VMS_LOCK_DEBUG_DETAIL               = " + EVENT_VMS_LOCK_DEBUG_DETAIL);
                            }
                        else if ( faToken1.equalsIgnoreCase("EVENT_NORMAL_EVENT_TIMEOUT") )
                            {
                            // Any int is accepted, including zero or a negative number, because no
                            // range check is applied here.
                            try { EVENT_NORMAL_EVENT_TIMEOUT = Integer.parseInt(faToken2); }
                            catch ( Exception x )
                                {
                                overrideOutput.add("    Invalid field value for EVENT_NORMAL_EVENT_TIMEOUT for line " + fzLineNumber);
                                overrideOutput.add("        Field value - " + faToken2);
                                }
                            overrideOutput.add("    EVENT_NORMAL_EVENT_TIMEOUT                = " + EVENT_NORMAL_EVENT_TIMEOUT);
                            }
                        else
                            {
                            // Reached for every name without a branch above, including the names
                            // of the final fields.
                            overrideOutput.add("    Unrecognized field name or field group name for line " + fzLineNumber);
                            overrideOutput.add("        Line in file - " + faLineIn);
                            }
                        }
                    else
                        {
                        // Echoes the trimmed line so the reader of the report can find the entry
                        // in the file.
                        overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                        overrideOutput.add("        Line in file - " + faLineIn);
                        }
                    }
                }
            // Reading the next line here, outside the labeled block, keeps the loop advancing
            // after a break and after blank or comment lines.
            faLineIn = faFileReader.readLine();
            ++fzLineNumber;
            }
        faFileReader.close();
        }
    }
catch ( Exception e )
    {
    // An exception from opening or reading the file ends processing. Values applied from earlier
    // lines stay in effect, and the report gains the file name, the exception text and its stack
    // frames.
    overrideOutput.add("Exception while accessing " + faFile.getName());
    overrideOutput.add("Thrown exception - " + e);
    StackTraceElement [] sTElement = e.getStackTrace();
    // An exception may carry no frames; in that case a note is written instead of a frame list.
    if (sTElement.length == 0)
        {
        overrideOutput.add("Thrown exception - " + e);
        overrideOutput.add("    No information traceback available");
        }
    else
        {
        overrideOutput.add("Thrown exception - " + e);
        // One report line per frame, with the innermost call first.
        for (int i=0; i < sTElement.length; ++i)
            {
            overrideOutput.add(sTElement[i].toString());
            }
        }

    }
// File-access exceptions are turned into report lines here rather than propagated, so the caller
// receives the list either way.
return(overrideOutput);
}

}
