package com.evnolia.am.data.fix;

import com.evnolia.am.lib.PlatformAttributes;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class holds the VMSFix debug switches and fonts.
 *
 */
public class VMSFixParameters {

    /**
     * This variable enables/disables most ordinary VMSFix
     * common debugging output.
     */
    private static boolean FIX_DEBUG_FLG = false;
    /**
     * This variable enables/disables the output of some summary brief output.
     */
    private static boolean FIX_DEBUG_BRIEF_FLG = false;
    /**
     * This variable enables/disables debugging output when packets are being
     * dumped to the output log.
     */
    private static boolean FIX_DEBUG_DUMP_PACKET_FLG = false;
    /**
     * This variable enables/disables debugging output when dialogs are used
     * for displaying test point data.
     */
    private static boolean FIX_DEBUG_DISPLAY_FLG = false;
    /**
     * This variable enables/disables timer related debugging output.
     */
    private static boolean FIX_DEBUG_TIMER_FLG = false;
    
    /**
     * The getters return these same shared instances, so every caller gets the same font objects.
     */
    private static final Font vmsFixFont =
            new Font("Dialog", Font.PLAIN, 12);

    private static final Font vmsFixFixedFont =
            new Font("Monospaced", Font.PLAIN, 12);


    /**
     * This method returns the value of the FIX_DEBUG_FLG parameter.
     * This is general (e.g. not brief) only debug info.
     * 
     * @return - the state of the FIX_DEBUG_FLG
     */
    public static boolean get_FIX_DEBUG_FLG( ) {
        // All flags are false until applyAnyOverrides changes them.
        return FIX_DEBUG_FLG;
    }


    /**
     * This method returns the value of the FIX_DEBUG_BRIEF_FLG parameter.
     * 
     * @return - the state of the FIX_DEBUG_BRIEF_FLG
     */
    public static boolean get_FIX_DEBUG_BRIEF_FLG( ) {
        return FIX_DEBUG_BRIEF_FLG;
    }


    /**
     * This method returns the value of the FIX_DEBUG_DUMP_PACKET_FLG parameter.
     * 
     * @return - the state of the FIX_DEBUG_DUMP_PACKET_FLG
     */
    public static boolean get_FIX_DEBUG_DUMP_PACKET_FLG( ) {
        return FIX_DEBUG_DUMP_PACKET_FLG;
    }


    /**
     * This method returns the value of the FIX_DEBUG_DISPLAY_FLG parameter.
     * 
     * @return - the state of the FIX_DEBUG_DISPLAY_FLG
     */
    public static boolean get_FIX_DEBUG_DISPLAY_FLG( ) {
        return FIX_DEBUG_DISPLAY_FLG;
    }


    /**
     * This method returns the value of the FIX_DEBUG_TIMER_FLG parameter.
     * 
     * @return - the state of the FIX_DEBUG_TIMER_FLG
     */
    public static boolean get_FIX_DEBUG_TIMER_FLG( ) {
        return FIX_DEBUG_TIMER_FLG;
    }

    /**
     * This method looks for the file "AM_ConfigVMSFixValues.ini" and will
     * process an override file, if existant, in order to assign values to
     * certain VMSFixParameters variables.
     *
     * Field names are matched ignoring case; the supported field values
     * are ENABLE or DISABLE for the debug switches. Lines starting with !
     * are comments.
     *
     * Format is:
     *
     *  FIX_DEBUG_FLG               {ENABLE|DISABLE}
     *  FIX_DEBUG_BRIEF_FLG         {ENABLE|DISABLE}
     *  FIX_DEBUG_DUMP_PACKET_FLG   {ENABLE|DISABLE}
     *  FIX_DEBUG_DISPLAY_FLG       {ENABLE|DISABLE}
     *  FIX_DEBUG_TIMER_FLG         {ENABLE|DISABLE}
     *
     * Example:
     *
     * FIX_DEBUG_FLG               ENABLE
     * FIX_DEBUG_DUMP_PACKET_FLG   ENABLE
     *
     * @return the messages describing the applied overrides and any errors
     */
    public static ArrayList<String> applyAnyOverrides() {
        String faLineIn;
        ArrayList<String> overrideOutput;
        Exception e;
        StringBuffer faLineBuffer;
        StringTokenizer faLineTokenizer;
        String faLineDescription,faToken1,faToken2,faToken3,faToken4,faToken5,faToken6;
        int fzLineNumber;
        StackTraceElement[] sTElement;
        BufferedReader faFileReader;
        //setup the override capture area
        overrideOutput = new ArrayList<String>( 200 );

        //Hopefully there is a file for this computer
        File faFile = PlatformAttributes.composeConfigFile("AM_ConfigVMSFixValues.ini");
        // A missing file is not an error. The method then returns an empty list, without even the
        // header line.
        try {
           if (faFile.exists()) {
                //got a file so process it
                //initialize some processing variables
                faLineBuffer       = new StringBuffer( 40 );
                faLineDescription  = null;
                faLineIn           = null;
                faToken1           = null;
                faToken2           = null;
                faToken3           = null;
                faToken4           = null;
                faToken5           = null;
                faToken6           = null;
                fzLineNumber       = 0;
                
                faFileReader = new BufferedReader(new FileReader(faFile));
                //read & evaluate all lines in the file
                faLineIn = faFileReader.readLine( );
                // Line numbers are 1-based and count every physical line, including blank and
                // comment lines, so messages match the file.
                fzLineNumber ++;
                
                //now process the lines of the AM_ConfigVMSFixValues.ini
                overrideOutput.add("VMSFixParameter field overrides");
                while ( faLineIn != null ) {
                    // StringTokenizer already skips whitespace; the trim only affects the line
                    // text echoed in error messages.
                    faLineIn = faLineIn.trim( );
                    // Whitespace-only lines give no tokens and are skipped silently, but they are
                    // still counted in fzLineNumber.
                    faLineTokenizer = new StringTokenizer( faLineIn );
                    //an invalid field value skips the rest of the line
                    lineCheck:
                    if ( faLineTokenizer.hasMoreTokens( ) ) {
                        //there's enough stuff on it, segment it
                         faToken1 = null;
                         // Cleared for every line so that no token from a previous line is carried
                         // over.
                         faToken2 = null;
                         faToken3 = null;
                         faToken4 = null;
                         faToken5 = null;
                         faToken6 = null;

                         // The first token is never empty, so charAt(0) in the comment check below
                         // cannot fail.
                         faToken1 = faLineTokenizer.nextToken( );
                        //check for comment lines denoted by a !
                        if ( faToken1.charAt( 0 ) != '!' ) {
                            // A field name without a value is reported, and no flag changes.
                            if ( !faLineTokenizer.hasMoreTokens( ) ) {
                                overrideOutput.add("    Missing field value(s) for line " + fzLineNumber );
                                overrideOutput.add("        Line in file - " + faLineIn );
                            }
                            else {
                                //there at least two fields on this line
                                //get the second field
                                faToken2 = faLineTokenizer.nextToken( );
                                // A value starting with ! is taken as a comment in place of the
                                // value. For example, "FIX_DEBUG_FLG !x" is reported as an error
                                // and leaves the flag unchanged.
                                if ( faToken2.charAt( 0 ) == '!' ) {
                                    //found a comment field where there should be real tokens, error
                                    overrideOutput.add("    Missing field value(s) for line " + fzLineNumber );
                                    overrideOutput.add("        Line in file - " + faLineIn ); 
                                }
                                else if ( faToken1.equalsIgnoreCase( "FIX_DEBUG_FLG" ) ) {
                                    // Values match ignoring case, so "enable" works. Only the
                                    // first two tokens are read; anything after the value is
                                    // ignored without a message.
                                    if ( faToken2.equalsIgnoreCase( "ENABLE" ) ) FIX_DEBUG_FLG = true;
                                    else if ( faToken2.equalsIgnoreCase( "DISABLE" ) ) FIX_DEBUG_FLG = false;
                                    else {
                                        overrideOutput.add("    Invalid field value for FIX_DEBUG_FLG for line " + fzLineNumber );
                                        overrideOutput.add("        Field value - " + faToken2);
                                        // Leaves the whole labelled block, so the confirmation
                                        // line below is skipped and the flag keeps its previous
                                        // value.
                                        break lineCheck;
                                    }
                                    // The message records the value after it is applied. If a
                                    // field appears on several lines, the last valid line wins.
                                    overrideOutput.add("    FIX_DEBUG_FLG                             = " + FIX_DEBUG_FLG);
                                }
                                else if ( faToken1.equalsIgnoreCase( "FIX_DEBUG_BRIEF_FLG" ) ) {
                                    if ( faToken2.equalsIgnoreCase( "ENABLE" ) ) FIX_DEBUG_BRIEF_FLG = true;
                                    else if ( faToken2.equalsIgnoreCase( "DISABLE" ) ) FIX_DEBUG_BRIEF_FLG = false;
                                    else {
                                        overrideOutput.add("    Invalid field value for FIX_DEBUG_BRIEF_FLG for line " + fzLineNumber );
                                        overrideOutput.add("        Field value - " + faToken2);
                                        break lineCheck;
                                    }
                                    overrideOutput.add("    FIX_DEBUG_BRIEF_FLG                       = " + FIX_DEBUG_BRIEF_FLG);
                                }
                                else if ( faToken1.equalsIgnoreCase( "FIX_DEBUG_DUMP_PACKET_FLG" ) ) {
                                    if ( faToken2.equalsIgnoreCase( "ENABLE" ) ) FIX_DEBUG_DUMP_PACKET_FLG = true;
                                    else if ( faToken2.equalsIgnoreCase( "DISABLE" ) ) FIX_DEBUG_DUMP_PACKET_FLG = false;
                                    else {
                                        overrideOutput.add("    Invalid field value for FIX_DEBUG_DUMP_PACKET_FLG for line " + fzLineNumber );
                                        overrideOutput.add("        Field value - " + faToken2);
                                        break lineCheck;
                                    }
                                    overrideOutput.add("    FIX_DEBUG_DUMP_PACKET_FLG                 = " + FIX_DEBUG_DUMP_PACKET_FLG);
                                }
                                else if ( faToken1.equalsIgnoreCase( "FIX_DEBUG_DISPLAY_FLG" ) ) {
                                    if ( faToken2.equalsIgnoreCase( "ENABLE" ) ) FIX_DEBUG_DISPLAY_FLG = true;
                                    else if ( faToken2.equalsIgnoreCase( "DISABLE" ) ) FIX_DEBUG_DISPLAY_FLG = false;
                                    else {
                                        overrideOutput.add("    Invalid field value for FIX_DEBUG_DISPLAY_FLG for line " + fzLineNumber );
                                        overrideOutput.add("        Field value - " + faToken2);
                                        break lineCheck;
                                    }
                                    overrideOutput.add("    FIX_DEBUG_DISPLAY_FLG                     = " + FIX_DEBUG_DISPLAY_FLG);
                                }
                                else if ( faToken1.equalsIgnoreCase( "FIX_DEBUG_TIMER_FLG" ) ) {
                                    if ( faToken2.equalsIgnoreCase( "ENABLE" ) ) FIX_DEBUG_TIMER_FLG = true;
                                    else if ( faToken2.equalsIgnoreCase( "DISABLE" ) ) FIX_DEBUG_TIMER_FLG = false;
                                    else {
                                        overrideOutput.add("    Invalid field value for FIX_DEBUG_TIMER_FLG for line " + fzLineNumber );
                                        overrideOutput.add("        Field value - " + faToken2);
                                        break lineCheck;
                                    }
                                    overrideOutput.add("    FIX_DEBUG_TIMER_FLG                       = " + FIX_DEBUG_TIMER_FLG);
                                }
                                else {
                                    // Unknown names are reported with the whole line, and no flag
                                    // changes.
                                    overrideOutput.add("    Unrecognized field name or field group name for line "  + fzLineNumber );
                                    overrideOutput.add("        Line in file - " + faLineIn );
                                }
                            }
                        }
                    }
                    //read in another line
                    faLineIn = faFileReader.readLine( );
                    fzLineNumber ++;
                }
                faFileReader.close( );
            }
        }
        catch ( Exception e1 ) {
            // Any exception ends processing. Flags set by lines before the failure stay applied,
            // and the messages and stack trace lines are appended to the same list.
            e = e1;
            overrideOutput.add("Exception while accessing " + faFile.getName( ) );
            overrideOutput.add("Thrown exception - " + e );
            sTElement = e.getStackTrace( );
            // An empty stack trace gets a placeholder line instead of frames.
            if ( sTElement.length == 0 ) {
                overrideOutput.add("Thrown exception - " + e );
                overrideOutput.add("    No information traceback available");
            }
            else {
                overrideOutput.add("Thrown exception - " + e );
                for ( int i=0; i<sTElement.length; i++ ) {
                    overrideOutput.add( sTElement[ i ].toString( ) );
                }
            }

        }

        // Never null: this holds the override results, the errors, or nothing when no file exists.
        return overrideOutput;
    }

    
    /**
     * Returns the font used by the base VMSFix
     */
     public static Font getVMSFixFont()
     {
        return vmsFixFont;
     }
     /**
      * Returns the monospaced 12-point plain font, for text that needs equal character widths.
      */
     public static Font getVMSFixFixedFont()
     {
        return vmsFixFixedFont;
     }

}
