/*
 * Holds the Analyzer's static debug and rate-bar settings, read by the rest of the program through
 * static getters, and lets a text file replace their values at run time. applyAnyOverrides finds
 * the file through PlatformAttributes.composeConfigFile, reads it line by line, and assigns each
 * recognized field from the value on its line. It returns report lines that describe each applied
 * value, each malformed line and any exception. The fields are shared static state, so getters
 * return the defaults (false, 0, or 50) until the overrides are applied, and the new values after
 * that.
 */
package com.evnolia.am.analyzer;

import com.evnolia.am.lib.PlatformAttributes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class AnalyzerParameters
{    
    // controls whether debugging code for the analyzer event list
    //  is enabled.
    private static boolean EVENT_LIST_DEBUG_FLG;
    // level of detail used in the event list debugging messages.
    private static int EVENT_LIST_DEBUG_DETAIL;

    // controls whether update of context tree entries is enabled
    private static boolean CONTEXT_TREE_UPDATE_FLG;

    // controls whether the debugging code for loading of a connections
    //  file is enabled.
    private static boolean CONNECTIONS_FILE_DEBUG_FLG;
    // controls whether detailed debugging messages for loading of a
    //  connections file are enabled.
    private static boolean CONNECTIONS_FILE_DEBUG_DETAIL_FLG;
    
    // Maximum packet read rate represented by the data connection
    //  rate bars.
    private static int DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM = 50;
    //
    // {As described above for packet read rate, but for packet writes}
    private static int DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM = 50;
    
    // Methods to get the values of the variables from elsewhere in the program.
    //  Used for EVENT_LIST_DEBUG_FLG.
    public static boolean get_EVENT_LIST_DEBUG_FLG()
    {
        // Returns false unless an override line has set it to ENABLE, because the static field
        // starts as false.
        return EVENT_LIST_DEBUG_FLG;
    }
    //
    // Used for EVENT_LIST_DEBUG_DETAIL.
    public static int get_EVENT_LIST_DEBUG_DETAIL()
    {
        // Starts at 0; an override can store any int, including a negative one, because parsing
        // checks no range.
        return EVENT_LIST_DEBUG_DETAIL;
    }
    //
    // Used for CONTEXT_TREE_UPDATE_FLG.
    public static boolean get_CONTEXT_TREE_UPDATE_FLG()
    {
        return CONTEXT_TREE_UPDATE_FLG;
    }
    //
    // Used for CONNECTIONS_FILE_DEBUG_FLG.
    public static boolean get_CONNECTIONS_FILE_DEBUG_FLG()
    {
        return CONNECTIONS_FILE_DEBUG_FLG;
    }
    //
    // Used for CONNECTIONS_FILE_DEBUG_DETAIL_FLG.
    public static boolean get_CONNECTIONS_FILE_DEBUG_DETAIL_FLG()
    {
        return CONNECTIONS_FILE_DEBUG_DETAIL_FLG;
    }
    // Used for DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM.
    public static int get_DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM()
    {
        // Starts at 50; an override line such as "DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM
        // 120" changes it to 120, and zero or negative values are accepted as well.
        return DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM;
    }
    // Used for DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM.
    public static int get_DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM()
    {
        return DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM;
    }
    
    /***************************************************************************
     * public static ArrayList<String> applyAnyOverrides()
     * 
     * Static method that processes the AM_ConfigAnalyzerValues.ini file whose
     * information overrides the field values of this class.  Returns the
     * report lines describing the applied overrides and any errors.
     * 
     ***************************************************************************/
    public static ArrayList<String> applyAnyOverrides()
    {
        // This is only the starting capacity; the list grows if the report needs more than 200
        // lines.
        final int FZ_OVERRIDE_SIZE = 200;
        ArrayList<String> overrideOutput = new ArrayList<String>(FZ_OVERRIDE_SIZE);
        File faFile;
        BufferedReader faFileReader;
        StringBuffer faLineDescription;
        String faLineIn;
        StringTokenizer faLineTokenizer;
        String faToken1, faToken2, faToken3, faToken4, faToken5, faToken6;
        int fzLineNumber;
        
        // If the file does not exist, nothing is read and an empty list is returned, so an empty
        // result means no override file was found.
        faFile = PlatformAttributes.composeConfigFile("AM_ConfigAnalyzerValues.ini");
        try
        {
            if (faFile.exists())
            {
                faLineDescription = new StringBuffer(40);
                faLineIn = null;
                faToken1 = null;
                faToken2 = null;
                faToken3 = null;
                faToken4 = null;
                faToken5 = null;
                faToken6 = null;
                fzLineNumber = 0;
                // The first line is read before the loop, and the counter goes from 0 to 1, so
                // reported line numbers start at 1 and match the file.
                faFileReader = new BufferedReader(new FileReader(faFile));
                faLineIn = faFileReader.readLine();
                fzLineNumber++;
                // The heading is added only when the file exists, and it comes before any per-line
                // results.
                overrideOutput.add("AnalyzerParameter field overrides");
                // Lines are processed in file order, so if a field name appears twice, the later
                // line's value is the one that stays.
                while (faLineIn != null)
                {
                    // Trimming and whitespace tokenizing mean a blank or space-only line yields no
                    // tokens and is skipped without a report.
                    faLineIn = faLineIn.trim();
                    faLineTokenizer = new StringTokenizer(faLineIn);
                    // Has tokens been returned from the input line?
faGoLoop:
                    {
                        // The labeled block faGoLoop lets an invalid boolean value jump straight
                        // to reading the next line, which skips that field's confirmation line.
                        if (faLineTokenizer.hasMoreTokens())
                        {
                            faToken1 = null;
                            faToken2 = null;
                            faToken3 = null;
                            faToken4 = null;
                            faToken5 = null;
                            faToken6 = null;
                            // Only the first two tokens are examined, so text after the value is
                            // ignored; "CONTEXT_TREE_UPDATE_FLG ENABLE ! note" still enables the
                            // flag.
                            faToken1 = faLineTokenizer.nextToken();
                            // Is the first character of the first token an exclamation point(!)?
                            //  If so, that line is a comment (to be ignored).
                            if (faToken1.charAt(0) != '!')
                            {
                                // A line with only a field name is reported as missing its value,
                                // and no field is changed.
                                if (!faLineTokenizer.hasMoreTokens())
                                {       // Line contains only one field.
                                    overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                                    overrideOutput.add("        Line in file - " + faLineIn);
                                }
                                else
                                {
                                    // Check for second field given on the line.
                                    faToken2 = faLineTokenizer.nextToken();
                                    // A value beginning with '!' is treated as the start of a
                                    // comment, so "EVENT_LIST_DEBUG_FLG !ENABLE" is reported as
                                    // missing a value rather than read as a value.
                                    if (faToken2.charAt(0) == '!')
                                    {       // Second field is a comment, so the value is missing.
                                        overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                                        overrideOutput.add("        Line in file - " + faLineIn);
                                    }
                                    // EVENT_LIST_DEBUG_FLG field?
                                    else if (faToken1.equalsIgnoreCase("EVENT_LIST_DEBUG_FLG"))
                                    {
                                        // Field names and the words ENABLE and DISABLE are both
                                        // matched without regard to case, so "enable" and "Enable"
                                        // work too; any other word leaves the flag unchanged.
                                        if (faToken2.equalsIgnoreCase("ENABLE"))
                                            EVENT_LIST_DEBUG_FLG = true;
                                        else if (faToken2.equalsIgnoreCase("DISABLE"))
                                            EVENT_LIST_DEBUG_FLG = false;
                                        else
                                        {
                                            overrideOutput.add("    Invalid field value for EVENT_LIST_DEBUG_FLG for line " + fzLineNumber);
                                            overrideOutput.add("        Field value - " + faToken2);
                                            // Breaking out here skips the confirmation line below,
                                            // so an invalid boolean produces only the two error
                                            // lines.
                                            break faGoLoop;
                                        }
                                        overrideOutput.add("    EVENT_LIST_DEBUG_FLG                      = " + EVENT_LIST_DEBUG_FLG);
                                    }
                                    // EVENT_LIST_DEBUG_DETAIL field?
                                    else if (faToken1.equalsIgnoreCase("EVENT_LIST_DEBUG_DETAIL"))
                                    {
                                        try
                                        {
                                            // If parsing fails the old value stays, and because
                                            // this branch has no break, the confirmation line is
                                            // still added. For example, "EVENT_LIST_DEBUG_DETAIL
                                            // x3" reports invalid and then shows 0 if no earlier
                                            // line set it.
                                            EVENT_LIST_DEBUG_DETAIL = Integer.parseInt(faToken2);
                                        }
                                        catch (Exception e)
                                        {
                                            overrideOutput.add("    Invalid field value for EVENT_LIST_DEBUG_DETAIL for line " + fzLineNumber);
                                            overrideOutput.add("        Field value - " + faToken2);
                                        }
                                        overrideOutput.add("    EVENT_LIST_DEBUG_DETAIL                   = " + EVENT_LIST_DEBUG_DETAIL );
                                    }
                                    // CONTEXT_TREE_UPDATE_FLG field?
                                    else if (faToken1.equalsIgnoreCase("CONTEXT_TREE_UPDATE_FLG"))
                                    {
                                        // This follows the same ENABLE/DISABLE rule as the event
                                        // list flag; this flag is read through
                                        // get_CONTEXT_TREE_UPDATE_FLG.
                                        if (faToken2.equalsIgnoreCase("ENABLE"))
                                            CONTEXT_TREE_UPDATE_FLG = true;
                                        else if (faToken2.equalsIgnoreCase("DISABLE"))
                                            CONTEXT_TREE_UPDATE_FLG = false;
                                        else
                                        {
                                            overrideOutput.add("    Invalid field value for CONTEXT_TREE_UPDATE_FLG for line " + fzLineNumber);
                                            overrideOutput.add("        Field value - " + faToken2);
                                            break faGoLoop;
                                        }
                                        overrideOutput.add("    CONTEXT_TREE_UPDATE_FLG                   = " + CONTEXT_TREE_UPDATE_FLG);
                                    }
                                    // CONNECTIONS_FILE_DEBUG_FLG field?
                                    else if (faToken1.equalsIgnoreCase("CONNECTIONS_FILE_DEBUG_FLG"))
                                    {
                                        // This sets the flag returned by
                                        // get_CONNECTIONS_FILE_DEBUG_FLG; a value other than
                                        // ENABLE or DISABLE leaves the flag as it was.
                                        if (faToken2.equalsIgnoreCase("ENABLE"))
                                            CONNECTIONS_FILE_DEBUG_FLG = true;
                                        else if (faToken2.equalsIgnoreCase("DISABLE"))
                                            CONNECTIONS_FILE_DEBUG_FLG = false;
                                        else
                                        {
                                            overrideOutput.add("    Invalid field value for CONNECTIONS_FILE_DEBUG_FLG for line " + fzLineNumber);
                                            overrideOutput.add("        Field value - " + faToken2);
                                            break faGoLoop;
                                        }
                                        overrideOutput.add("    CONNECTIONS_FILE_DEBUG_FLG                = " + CONNECTIONS_FILE_DEBUG_FLG );
                                    }
                                    // CONNECTIONS_FILE_DEBUG_DETAIL_FLG field?
                                    else if (faToken1.equalsIgnoreCase("CONNECTIONS_FILE_DEBUG_DETAIL_FLG"))
                                    {
                                        // The detail flag is set independently of
                                        // CONNECTIONS_FILE_DEBUG_FLG; nothing here ties the two
                                        // together.
                                        if (faToken2.equalsIgnoreCase("ENABLE"))
                                            CONNECTIONS_FILE_DEBUG_DETAIL_FLG = true;
                                        else if (faToken2.equalsIgnoreCase("DISABLE"))
                                            CONNECTIONS_FILE_DEBUG_DETAIL_FLG = false;
                                        else
                                        {
                                            overrideOutput.add("    Invalid field value for CONNECTIONS_FILE_DEBUG_DETAIL_FLG for line " + fzLineNumber);
                                            overrideOutput.add("        Field value - " + faToken2);
                                            break faGoLoop;
                                        }
                                        overrideOutput.add("    CONNECTIONS_FILE_DEBUG_DETAIL_FLG         = " + CONNECTIONS_FILE_DEBUG_DETAIL_FLG);
                                    }
                                    // DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM field?
                                    else if (faToken1.equalsIgnoreCase("DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM"))
                                    {
                                        try
                                        {
                                            // Integer.parseInt accepts only a whole decimal number
                                            // with an optional sign, so "12.5" or "50%" is
                                            // reported as invalid and the earlier value is shown
                                            // again.
                                            DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM = Integer.parseInt(faToken2);
                                        }
                                        catch (Exception e)
                                        {
                                            overrideOutput.add("    Invalid field value for DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM for line " + fzLineNumber);
                                            overrideOutput.add("        Field value - " + faToken2);
                                        }
                                        overrideOutput.add("    DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM = " + DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM);
                                    }
                                    // DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM field?
                                    else if (faToken1.equalsIgnoreCase("DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM"))
                                    {
                                        try
                                        {
                                            // This parses like the read maximum, so the write and
                                            // read maximums can be set to different values.
                                            DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM = Integer.parseInt(faToken2);
                                        }
                                        catch (Exception e)
                                        {
                                            overrideOutput.add("    Invalid field value for DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM for line " + fzLineNumber);
                                            overrideOutput.add("        Field value - " + faToken2);
                                        }
                                        overrideOutput.add("    DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM = " + DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM);
                                    }
                                    else
                                    {
                                        // Any name not matched above is reported along with the
                                        // whole trimmed line, and no field is changed.
                                        overrideOutput.add("    Unrecognized field name or field group name for line " + fzLineNumber);
                                        overrideOutput.add("        Line in file - " + faLineIn);
                                    }
                                }
                            }
                        }
                    }
                    // The next line is read whether the block finished normally or through a
                    // break, and the counter moves with it so each report points to the right
                    // line.
                    faLineIn = faFileReader.readLine();
                    fzLineNumber++;
                }
                // The reader is closed only after the last line has been read without an
                // exception.
                faFileReader.close();
            }
        }
        catch (Exception e)
        {
            // An exception stops processing of the rest of the file, but fields already assigned
            // from earlier lines keep their new values.
            overrideOutput.add("Exception while accessing " + faFile.getName());
            overrideOutput.add("Thrown exception - " + e);
            StackTraceElement[] sTElement = e.getStackTrace();
            // If the exception has no stack frames, a placeholder line is added in place of the
            // trace.
            if (sTElement.length == 0)
            {
                overrideOutput.add("Thrown exception - " + e);
                overrideOutput.add("    No information traceback available");
            }
            else
            {
                overrideOutput.add("Thrown exception - " + e);
                // Each stack frame is added as a separate report line, with the innermost call
                // first.
                for (int i = 0; i < sTElement.length; i++)
                {
                    overrideOutput.add(sTElement[i].toString());
                }
            }
        }
        // The caller gets the heading, the applied values and the errors together in file order,
        // and decides how to show or log them.
        return overrideOutput;
    }   // End public static ArrayList<String> applyAnyOverrides()
}
