/*
 * Holds the program's settings as static fields with built-in defaults, each read through a static
 * getter, and lets applyAnyOverrides replace some of them from the file AM_ConfigDataValues.ini.
 * applyAnyOverrides reads that file line by line and matches the first token of each line against
 * a fixed set of setting names. It converts the second token, stores it in the matching field, and
 * records each result or complaint as a text line in the list it returns. Until that call has run,
 * the getters return the defaults, so code that depends on overrides must call it first. Every
 * field is static, so all callers share one copy of each value.
 */
package com.evnolia.am.data;

import com.evnolia.am.lib.PlatformAttributes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * The settings fall into groups: debug, data control, display, truncation, analyzer packet pool
 * and version control. applyAnyOverrides handles the non-final fields under the same upper-case
 * names used in the file, and it compares those names without regard to case.
 */
public class DataParameters
{
    /*************************************************************************
     *                         Debug Configuration Parameters                *
     ************************************************************************* 
     */
	// Fields that applyAnyOverrides() may update from AM_ConfigDataValues.ini
	// cannot be final so that the overrides can be performed
    private static boolean DATA_VMS_BASE_DEBUG_FLG                          = false;
    /**
     * The final flags in this block are compile-time false. Their getters return false in every
     * run. A file line that names one of them reaches the unrecognized branch of
     * applyAnyOverrides, because no branch there handles these names.
     */
    private static final boolean DATA_VMS_CLUSTER_DEBUG_FLG                 = false;
    private static final boolean DATA_VMS_CPU_DEBUG_FLG                     = false;
    private static final boolean DATA_VMS_DISK_STATUS_DEBUG_FLG             = false;
    private static final boolean DATA_VMS_IO_DEBUG_FLG                      = false;
    private static final boolean DATA_VMS_LIST_DISK_DEBUG_FLG               = false;
    private static final boolean DATA_VMS_LIST_PROCESS_DEBUG_FLG            = false;
    /**
     * Non-final, so a file line "DATA_VMS_LOCK_DEBUG_FLG ENABLE" or "... DISABLE" can change it;
     * its detail level is at DATA_VMS_LOCK_DEBUG_DETAIL further down.
     */
    private static boolean DATA_VMS_LOCK_DEBUG_FLG                          = false;
    private static final boolean DATA_VMS_MEMORY_DEBUG_FLG                  = false;
    private static final boolean DATA_VMS_NISCA_DEBUG_FLG                   = false;
    /**
     * Non-final and set by ENABLE/DISABLE like the lock flag; it also has an integer companion,
     * DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL, which the file can set separately.
     */
    private static boolean DATA_VMS_NODE_SUMMARY_DEBUG_FLG                  = false;
    private static final boolean DATA_VMS_PAGE_FILE_DEBUG_FLG               = false;
    private static final boolean DATA_VMS_PHYS_MODES_DEBUG_FLG              = false;
    private static final boolean DATA_VMS_SINGLE_PROCESS_DEBUG_FLG          = false;
    private static final boolean DATA_VMS_VOLUME_SUMMARY_DEBUG_FLG          = false;
    private static final boolean DATA_VMS_HANDLER_DEBUG_FLG                 = false;
    /**
     * This flag and the _ALL_ flag below are set by separate file lines. Nothing here ties one to
     * the other, so either can be enabled alone.
     */
    private static boolean TARGET_CONFIGURATION_DEBUG_FLG                   = false;
    private static boolean TARGET_CONFIGURATION_DEBUG_ALL_FLG               = false;
    /**
     * The plain flag and its DETAIL variant are independent booleans; enabling DETAIL in the file
     * does not change the plain flag.
     */
    private static boolean RESPONSE_CONGESTION_DEBUG_FLG                    = false;
    private static boolean RESPONSE_CONGESTION_DEBUG_DETAIL_FLG             = false;
    /**
     * Both packet statistics flags start off and are changed only by their own ENABLE/DISABLE
     * lines in the override file.
     */
    private static boolean DATA_COLLECTION_PACKET_STAT_FLG                  = false;
    private static boolean DATA_COLLECTION_PACKET_STAT_ALL_FLG              = false;
    /**
     * The default is 1000. A file value replaces it only if it parses as an int between 100 and
     * 10000 inclusive; for example, 50 or 20000 is reported and the field stays at 1000.
     */
    private static int DATA_COLLECTION_MAX_CPU_TIME                         = 1000;
    /**
     * Final, so no override branch exists; the getter further down returns false in every run.
     */
    private static final boolean VMS_PROGRAM_LIB_DEBUG_FLG                  = false;
    /**
     * Set only by its ENABLE/DISABLE override line; no other code in this class reads it.
     */
    private static boolean PERFORMANCE_LOG_DEBUG_FLG                        = false;
    /**
     * Besides its getter, applyAnyOverrides itself reads this flag at the end of the call to
     * decide whether to add two version-mapping lines to its report.
     */
    private static boolean PT_LIBRARY_VERSION_DEBUG_FLG                     = false;

	/*************************************************************************
	 *                         Debug Public Accessors                        *
	 ************************************************************************* 
	 */

    public static boolean get_DATA_VMS_BASE_DEBUG_FLG() 
	{
		// Returns false until applyAnyOverrides has read an ENABLE line for this name; a later
		// DISABLE line in the same file sets it back.
		return DATA_VMS_BASE_DEBUG_FLG;
	}

	public static boolean get_DATA_VMS_CLUSTER_DEBUG_FLG() 
	{
		// Backed by a final field, so this returns false regardless of the override file.
		return DATA_VMS_CLUSTER_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_CPU_DEBUG_FLG() 
	{
		return DATA_VMS_CPU_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_DISK_STATUS_DEBUG_FLG() 
	{
		return DATA_VMS_DISK_STATUS_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_IO_DEBUG_FLG() 
	{
		return DATA_VMS_IO_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_LIST_DISK_DEBUG_FLG() 
	{
		return DATA_VMS_LIST_DISK_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_LIST_PROCESS_DEBUG_FLG() 
	{
		// Backed by a final field; the override file cannot change the result.
		return DATA_VMS_LIST_PROCESS_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_LOCK_DEBUG_FLG() 
	{
		// Reflects the last valid ENABLE or DISABLE line for this name. With duplicate lines, the
		// one read last wins because the file is processed top to bottom.
		return DATA_VMS_LOCK_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_MEMORY_DEBUG_FLG() 
	{
		return DATA_VMS_MEMORY_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_NISCA_DEBUG_FLG() 
	{
		return DATA_VMS_NISCA_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() 
	{
		// Like the lock flag, this can be changed by applyAnyOverrides; an invalid value such as
		// "ON" leaves the previous setting in place.
		return DATA_VMS_NODE_SUMMARY_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_PAGE_FILE_DEBUG_FLG() 
	{
		return DATA_VMS_PAGE_FILE_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_PHYS_MODES_DEBUG_FLG() 
	{
		return DATA_VMS_PHYS_MODES_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG() 
	{
		return DATA_VMS_SINGLE_PROCESS_DEBUG_FLG;
	}
	
	public static boolean get_DATA_VMS_VOLUME_SUMMARY_DEBUG_FLG() 
	{
		return DATA_VMS_VOLUME_SUMMARY_DEBUG_FLG;
	}

	public static boolean get_DATA_VMS_HANDLER_DEBUG_FLG() 
	{
		return DATA_VMS_HANDLER_DEBUG_FLG;
	}
	
	public static boolean get_TARGET_CONFIGURATION_DEBUG_FLG() 
	{
		// The result depends on the override file; the TARGET_CONFIGURATION_DEBUG_ALL_FLG value is
		// read through its own getter below.
		return TARGET_CONFIGURATION_DEBUG_FLG;
	}
	
	public static boolean get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() 
	{
		return TARGET_CONFIGURATION_DEBUG_ALL_FLG;
	}
	
	public static boolean get_RESPONSE_CONGESTION_DEBUG_FLG() 
	{
		return RESPONSE_CONGESTION_DEBUG_FLG;
	}
	
	public static boolean get_RESPONSE_CONGESTION_DEBUG_DETAIL_FLG() 
	{
		return RESPONSE_CONGESTION_DEBUG_DETAIL_FLG;
	}
	
	public static boolean get_DATA_COLLECTION_PACKET_STAT_FLG() 
	{
		return DATA_COLLECTION_PACKET_STAT_FLG;
	}
	
	public static boolean get_DATA_COLLECTION_PACKET_STAT_ALL_FLG() 
	{
		return DATA_COLLECTION_PACKET_STAT_ALL_FLG;
	}
	
	public static int get_DATA_COLLECTION_MAX_CPU_TIME() 
	{
		// Returns 1000 unless the file supplied an int in the range 100 to 10000; values outside
		// that range never reach this field through applyAnyOverrides.
		return DATA_COLLECTION_MAX_CPU_TIME;
	}

	public static boolean get_VMS_PROGRAM_LIB_DEBUG_FLG() 
	{
		// The field is final and false, so every caller gets false.
		return VMS_PROGRAM_LIB_DEBUG_FLG;
	}
	
	public static boolean get_PERFORMANCE_LOG_DEBUG_FLG() 
	{
		return PERFORMANCE_LOG_DEBUG_FLG;
	}

    /**
     * These detail levels are final and zero, so their getters return 0. Only the lock and node
     * summary detail levels below are non-final and can be set from the file.
     */
    private static final int DATA_VMS_CLUSTER_DEBUG_DETAIL              = 0;
    private static final int DATA_VMS_CPU_DEBUG_DETAIL                  = 0;
    private static final int DATA_VMS_DISK_STATUS_DEBUG_DETAIL          = 0;
    private static final int DATA_VMS_IO_DEBUG_DETAIL                   = 0;
    private static final int DATA_VMS_LIST_DISK_DEBUG_DETAIL            = 0;
    private static final int DATA_VMS_LIST_PROCESS_DEBUG_DETAIL         = 0;
    /**
     * The file can set any value Integer.parseInt accepts, including zero or a negative number
     * such as -1, because no range check is applied to this field.
     */
    private static int DATA_VMS_LOCK_DEBUG_DETAIL                       = 0;
    private static final int DATA_VMS_MEMORY_DEBUG_DETAIL               = 0;
    private static final int DATA_VMS_NISCA_DEBUG_DETAIL                = 0;
    /**
     * Set in the same way as the lock detail: parsed as an int, with no bounds, and left at its
     * previous value if parsing fails.
     */
    private static int DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL               = 0;
    private static final int DATA_VMS_PAGE_FILE_DEBUG_DETAIL            = 0;
    private static final int DATA_VMS_PHYS_MODES_DEBUG_DETAIL           = 0;
    private static final int DATA_VMS_SINGLE_PROCESS_DEBUG_DETAIL       = 0;
    private static final int DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL       = 0;

   /*************************************************************************
    *                         Non Boolean Debug Public Accessors            *
    ************************************************************************* 
    */

    public static int get_DATA_VMS_CLUSTER_DEBUG_DETAIL() 
	{
		// Final field, so this returns 0 whatever the override file holds.
		return DATA_VMS_CLUSTER_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_CPU_DEBUG_DETAIL() 
	{
        return DATA_VMS_CPU_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_DISK_STATUS_DEBUG_DETAIL() 
	{
		return DATA_VMS_DISK_STATUS_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_IO_DEBUG_DETAIL() 
	{
		return DATA_VMS_IO_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_LIST_DISK_DEBUG_DETAIL() 
	{
		return DATA_VMS_LIST_DISK_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_LIST_PROCESS_DEBUG_DETAIL() 
	{
		return DATA_VMS_LIST_PROCESS_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_LOCK_DEBUG_DETAIL() 
	{
		// Returns 0 unless a DATA_VMS_LOCK_DEBUG_DETAIL line in the file parsed as an int; the
		// last such line read wins.
		return DATA_VMS_LOCK_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_MEMORY_DEBUG_DETAIL() 
	{
		return DATA_VMS_MEMORY_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_NISCA_DEBUG_DETAIL() 
	{
		return DATA_VMS_NISCA_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() 
	{
		// Returns 0 unless the file set DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL to a parsable int.
		return DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_PAGE_FILE_DEBUG_DETAIL() 
	{
		return DATA_VMS_PAGE_FILE_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_PHYS_MODES_DEBUG_DETAIL() 
	{
		return DATA_VMS_PHYS_MODES_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_SINGLE_PROCESS_DEBUG_DETAIL() 
	{
		return DATA_VMS_SINGLE_PROCESS_DEBUG_DETAIL;
	}
	
    public static int get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() 
	{
		return DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL;
	}

    public static boolean get_PT_LIBRARY_VERSION_DEBUG_FLG()
    {
        // applyAnyOverrides calls this after the file loop, so an ENABLE line in the same file
        // already affects that call's report.
        return PT_LIBRARY_VERSION_DEBUG_FLG;
    }

    /*************************************************************************
     *                         Data Control Parameters                       *
     ************************************************************************* 
     */
    private static boolean ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG         = true;

	/**
	 * Defaults to true, unlike most flags here. A "DISABLE" value in the file is the way to turn
	 * it off.
	 */
	public static boolean get_ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG() 
	{
	    return ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG;
	}

    /*************************************************************************
     *                         Display Control Parameters                    *
     ************************************************************************* 
     */
    private static boolean APPEND_DC_PROG_DUMP_FLG                      = false;
    /**
     * These display flags start false except SHOW_CLUSTER_OVER_IP_FLG. Each has its own
     * ENABLE/DISABLE branch in applyAnyOverrides.
     */
    private static boolean SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG       = false;
    private static boolean SHOW_DIST_LCKMGR_CPU_TIME_FLG                = false;
    private static boolean SHOW_RAW_BIO_TIME_FLG                        = false;
    /**
     * Defaults to true, so the override that changes behaviour is DISABLE.
     */
    private static boolean SHOW_CLUSTER_OVER_IP_FLG                     = true;
    private static boolean FORCE_EXPANSION_OF_ALL_LOCKS_FLG             = false;
    /**
     * The default is 2. The override accepts any int the parser takes, so zero or a negative count
     * can be set from the file.
     */
    private static int NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL           = 2;

	public static boolean get_APPEND_DC_PROG_DUMP_FLG()
	{
		// Reflects the last valid override line for this name, or false when there is none.
		return APPEND_DC_PROG_DUMP_FLG;
	}
	
	public static boolean get_SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG() 
	{
		return SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG;
	}
	
	public static boolean get_SHOW_DIST_LCKMGR_CPU_TIME_FLG() 
	{
		return SHOW_DIST_LCKMGR_CPU_TIME_FLG;
	}
	
	public static boolean get_SHOW_RAW_BIO_TIME_FLG() 
	{
		return SHOW_RAW_BIO_TIME_FLG;
	}
	
	public static boolean get_SHOW_CLUSTER_OVER_IP_FLG()
    {
        // Returns true unless the file holds a valid "SHOW_CLUSTER_OVER_IP_FLG DISABLE" line as
        // the last line for this name.
        return SHOW_CLUSTER_OVER_IP_FLG;
    }
	
	public static boolean get_FORCE_EXPANSION_OF_ALL_LOCKS_FLG()
    {
        return FORCE_EXPANSION_OF_ALL_LOCKS_FLG;
    }
	
    public static int get_NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL() 
    {
        // Returns the default 2, or whatever int the file supplied, without any bounds applied.
        return NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL;
    }

    /*************************************************************************
     *                         Data Truncation Parameters                    *
     ************************************************************************* 
     */
    private static boolean DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG = false;

    public static boolean get_DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG() 
	{
		// Starts false; only an ENABLE line for DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG in the
		// override file makes this return true.
		return DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG;
	}

    /*************************************************************************
     *                         RDA Java Viewer Parameters                    *
     ************************************************************************* 
     */
    private static int ANALYZER_PACKET_POOL_INITIAL_CAPACITY    = 20;
    /**
     * The defaults are 20 for initial, 10 for grow and 200 for maximum. Each override line sets
     * one of them on its own, so the file can set the three in any relation to one another.
     */
    private static int ANALYZER_PACKET_POOL_GROW_CAPACITY       = 10;
    private static int ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY    = 200;

    /**
     * Returns 20, or the int read from an ANALYZER_PACKET_POOL_INITIAL_CAPACITY line.
     */
    public static int get_ANALYZER_PACKET_POOL_INITIAL_CAPACITY()
    {
    	return ANALYZER_PACKET_POOL_INITIAL_CAPACITY;
    }

    /**
     * Returns 10, or the int read from an ANALYZER_PACKET_POOL_GROW_CAPACITY line.
     */
    public static int get_ANALYZER_PACKET_POOL_GROW_CAPACITY()
    {
    	return ANALYZER_PACKET_POOL_GROW_CAPACITY;
    }

    /**
     * Returns 200, or the int read from an ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY line.
     */
    public static int get_ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY()
    {
    	return ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY;
    }

    /*************************************************************************
     *                      VMS Version Control Parameters                   *
     ************************************************************************* 
     */
    private static int DATA_VMS_MINIMUM_CAPABILITY_VERSION              = 6;
    /**
     * Stored as given; the getter pads it to six characters when it is read. A file value replaces
     * it with no check on its form.
     */
    private static String DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT     = new String("V8.4");
    /**
     * Handled the same way as the development version string: stored raw and padded by
     * formatVersion on read.
     */
    private static String DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES        = new String("V7.3");
    /**
     * Stays null until the file holds at least one accepted DATA_VMS_PROG_VMS_VERSION_SWITCH line.
     * After that it holds every accepted entry joined, such as "A,B,C;D,E,F;". Callers of the
     * getter must handle null.
     */
    private static String DATA_VMS_PROG_VMS_SUPPORTED_VERSIONS          = null;

    /**
     * Separates the three values within one switch entry. No override branch exists for it, so it
     * is fixed at ",".
     */
    private static String DATA_VMS_PROG_VMS_VERSION_DELLIMITER          = new String(",");
    /**
     * Ends each switch entry, so the combined string has one ";" after each accepted line.
     */
    private static String DATA_VMS_PROG_VMS_ENTRY_DELIMITER             = new String(";");

    public static int get_DATA_VMS_MINIMUM_CAPABILITY_VERSION() 
	{
		// Returns 6 unless the file gave a parsable int for DATA_VMS_MINIMUM_CAPABILITY_VERSION.
		return DATA_VMS_MINIMUM_CAPABILITY_VERSION;
	}

    public static String get_DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT()
    {
    	// Returns the stored string padded with spaces to at least six characters. For example,
    	// "V8.4" comes back as "V8.4" followed by two spaces, while a stored value of six or more
    	// characters comes back unchanged.
    	return formatVersion(DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT);
    }

    public static String get_DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES()
    {
    	// Padded like the development version, so "V7.3" comes back as "V7.3" plus two spaces.
    	return formatVersion(DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES);
    }

    public static String get_DATA_VMS_PROG_VMS_SUPPORTED_VERSIONS()
    {
        // Unpadded and possibly null. The value is a run of "a,b,c;" entries in the order the
        // switch lines appeared in the file.
        return DATA_VMS_PROG_VMS_SUPPORTED_VERSIONS;
    }

    public static String get_DATA_VMS_PROG_VMS_VERSION_DELIMITER()
    {
        // applyAnyOverrides uses this getter when it builds switch entries, so the separator comes
        // from this one field.
        return DATA_VMS_PROG_VMS_VERSION_DELLIMITER;
    }

    public static String get_DATA_VMS_PROG_VMS_ENTRY_DELIMITER()
    {
        // Also used while building switch entries; each accepted line ends with this value.
        return DATA_VMS_PROG_VMS_ENTRY_DELIMITER;
    }

    /*************************************************************************
     *                         Methods                                       *
     ************************************************************************* 
     */
    public static ArrayList<String> applyAnyOverrides()
    {

        // Returns a report, not the settings: the header line, then one line per setting applied
        // or rejected, then the combined version list. If the file is missing, no header is added
        // and the list stays empty unless PT_LIBRARY_VERSION_DEBUG_FLG is already true. The
        // initial capacity of 200 is only a starting size, and the list grows as needed.
        ArrayList<String> overrideOutput = new ArrayList<String>(200);
        // Only the file name is fixed here; PlatformAttributes.composeConfigFile decides where the
        // file is looked for.
        File faFile = PlatformAttributes.composeConfigFile("AM_ConfigDataValues.ini");
        // Any exception while reading ends the loop and is turned into report lines instead of
        // being thrown. Settings assigned by earlier lines of the file stay in effect.
        try 
        {
            // A missing file is not reported as an error; every field keeps its current value and
            // nothing is read.
            if  (faFile.exists())
            {
                // Switch entries from all lines accumulate here. They are published to
                // DATA_VMS_PROG_VMS_SUPPORTED_VERSIONS only after the whole file has been read.
                StringBuffer faVMSVersionBuffer = new StringBuffer(40);
                String faLineDescription = null;
                String faLineIn = null;
                String faToken1 = null;
                String faToken2 = null;
                String faToken3 = null;
                String faToken4 = null;
                String faToken5 = null;
                String faToken6 = null;

                // Incremented right after each read, so the first line is reported as 1. Blank and
                // comment lines are counted too, so reported numbers match positions in the file.
                int fzLineNumber = 0;
                // FileReader decodes with the platform's default character set.
                BufferedReader faFileReader = new BufferedReader(new FileReader(faFile));

                // Priming read; the loop body ends with the next read, and a null result ends the
                // loop at end of file.
                faLineIn = faFileReader.readLine();
                fzLineNumber++;

                // Added only when the file exists, so an empty report means the file was absent
                // and the trailing debug lines were off.
                overrideOutput.add("DataParameter field overrides");
                while (faLineIn != null)
                {

                    // Trimming removes surrounding whitespace for the "Line in file" messages. The
                    // tokenizer splits on the default delimiters: space, tab, newline, carriage
                    // return and form feed.
                    faLineIn = faLineIn.trim();
                    StringTokenizer faLineTokenizer = new StringTokenizer(faLineIn);

                    // Breaking out of this statement still moves on to the next line
                    lineParse:
                    if (faLineTokenizer.hasMoreTokens() == true)
                    {
                        // All token slots are reset for each line so a third or fourth token left
                        // over from an earlier switch line cannot pass the null checks at the
                        // switch branch.
                        faToken1      = null;
                        faToken2      = null;
                        faToken3      = null;
                        faToken4      = null;
                        faToken5      = null;
                        faToken6      = null;
                        // The first token is the setting name, and it is matched later without
                        // regard to case.
                        faToken1 = faLineTokenizer.nextToken();
                        // A first token beginning with '!' marks the whole line as a comment. For
                        // example, both "!note" and "! note" are skipped without any report line.
                        if (faToken1.charAt(0) != '!')
                        {
                            // A name alone on a line, such as "SHOW_RAW_BIO_TIME_FLG", is reported
                            // as missing a value and changes nothing.
                            if (faLineTokenizer.hasMoreTokens() == false)
                            {
                                overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                                overrideOutput.add("        Line in file - " + faLineIn);
                            }
                            else
                            {
                                // For all names except the version switch, this is the only value
                                // read; any further tokens on the line are ignored, so
                                // "SHOW_RAW_BIO_TIME_FLG ENABLE extra" still enables the flag.
                                faToken2 = faLineTokenizer.nextToken();
                                // A value starting with '!' begins a trailing comment, so
                                // "SHOW_RAW_BIO_TIME_FLG !x" counts as a line with no value.
                                if  (faToken2.charAt(0) == '!')
                                {
                                    overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                                    overrideOutput.add("        Line in file - " + faLineIn);
                                }
                                else
                                {
                                    /***************************************************
                                    * DEBUG OVERRIDES
                                    ****************************************************/
                                    if (faToken1.equalsIgnoreCase("DATA_VMS_BASE_DEBUG_FLG") == true) 
                                    {
                                       // Boolean pattern used by each flag branch: ENABLE or
                                       // DISABLE in any case sets the flag. Any other word, such
                                       // as "yes", is reported and the flag keeps its previous
                                       // value.
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           DATA_VMS_BASE_DEBUG_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           DATA_VMS_BASE_DEBUG_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_VMS_BASE_DEBUG_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           // Leaves the labelled if, skipping the echo line below;
                                           // control resumes at the read of the next line.
                                           break lineParse;
                                       }
                                       // The echo shows the value after the update, padded so that
                                       // the "=" signs line up across the report.
                                       overrideOutput.add("    DATA_VMS_BASE_DEBUG_FLG                   = " + DATA_VMS_BASE_DEBUG_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_LOCK_DEBUG_FLG") == true) 
                                    {
                                       // The same ENABLE/DISABLE pattern as the base flag, applied
                                       // to the lock debug flag.
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           DATA_VMS_LOCK_DEBUG_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           DATA_VMS_LOCK_DEBUG_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_VMS_LOCK_DEBUG_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    DATA_VMS_LOCK_DEBUG_FLG                   = " + DATA_VMS_LOCK_DEBUG_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_LOCK_DEBUG_DETAIL") == true)
                                    {
                                       // Integer pattern: a parse failure is caught and the field
                                       // keeps its old value. Because there is no break, the echo
                                       // below still runs, so "abc" produces two complaint lines
                                       // and then the unchanged value 0.
                                       try 
                                       {
                                           // Integer.parseInt accepts an optional sign, so "-3"
                                           // stores -3 and "+2" stores 2. Digits beyond the int
                                           // range throw and are reported like any other bad
                                           // value.
                                           DATA_VMS_LOCK_DEBUG_DETAIL = Integer.parseInt(faToken2);
                                       }
                                       catch (Exception e)
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_VMS_LOCK_DEBUG_DETAIL for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                       }
                                       // Reached after both success and failure, so it shows the
                                       // value now in effect.
                                       overrideOutput.add("    DATA_VMS_LOCK_DEBUG_DETAIL                = " + DATA_VMS_LOCK_DEBUG_DETAIL);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_NODE_SUMMARY_DEBUG_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           DATA_VMS_NODE_SUMMARY_DEBUG_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           DATA_VMS_NODE_SUMMARY_DEBUG_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_VMS_NODE_SUMMARY_DEBUG_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    DATA_VMS_NODE_SUMMARY_DEBUG_FLG           = " + DATA_VMS_NODE_SUMMARY_DEBUG_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL") == true)
                                    {
                                       try 
                                       {
                                           // Same integer handling as the lock detail: no range
                                           // check, and the old value is kept on a parse failure.
                                           DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL = Integer.parseInt(faToken2);
                                       }
                                       catch (Exception e)
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                       }
                                       overrideOutput.add("    DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL        = " + DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL);
                                    }
                                    else if (faToken1.equalsIgnoreCase("TARGET_CONFIGURATION_DEBUG_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // Set independently of the _ALL_ flag handled in the
                                           // next branch.
                                           TARGET_CONFIGURATION_DEBUG_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           TARGET_CONFIGURATION_DEBUG_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for TARGET_CONFIGURATION_DEBUG_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    TARGET_CONFIGURATION_DEBUG_FLG            = " + TARGET_CONFIGURATION_DEBUG_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("TARGET_CONFIGURATION_DEBUG_ALL_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // A separate line in the file is needed for this flag;
                                           // enabling TARGET_CONFIGURATION_DEBUG_FLG does not
                                           // touch it.
                                           TARGET_CONFIGURATION_DEBUG_ALL_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           TARGET_CONFIGURATION_DEBUG_ALL_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for TARGET_CONFIGURATION_DEBUG_ALL_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    TARGET_CONFIGURATION_DEBUG_ALL_FLG        = " + TARGET_CONFIGURATION_DEBUG_ALL_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("RESPONSE_CONGESTION_DEBUG_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           RESPONSE_CONGESTION_DEBUG_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           RESPONSE_CONGESTION_DEBUG_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for RESPONSE_CONGESTION_DEBUG_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    RESPONSE_CONGESTION_DEBUG_FLG             = " + RESPONSE_CONGESTION_DEBUG_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("RESPONSE_CONGESTION_DEBUG_DETAIL_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // Enabling the DETAIL flag does not enable
                                           // RESPONSE_CONGESTION_DEBUG_FLG; each needs its own
                                           // line.
                                           RESPONSE_CONGESTION_DEBUG_DETAIL_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           RESPONSE_CONGESTION_DEBUG_DETAIL_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for RESPONSE_CONGESTION_DEBUG_DETAIL_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    RESPONSE_CONGESTION_DEBUG_DETAIL_FLG      = " + RESPONSE_CONGESTION_DEBUG_DETAIL_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_COLLECTION_PACKET_STAT_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // Follows the same ENABLE/DISABLE pattern; an invalid
                                           // word skips the echo.
                                           DATA_COLLECTION_PACKET_STAT_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           DATA_COLLECTION_PACKET_STAT_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_COLLECTION_PACKET_STAT_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    DATA_COLLECTION_PACKET_STAT_FLG           = " + DATA_COLLECTION_PACKET_STAT_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_COLLECTION_PACKET_STAT_ALL_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           DATA_COLLECTION_PACKET_STAT_ALL_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           DATA_COLLECTION_PACKET_STAT_ALL_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_COLLECTION_PACKET_STAT_ALL_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    DATA_COLLECTION_PACKET_STAT_ALL_FLG       = " + DATA_COLLECTION_PACKET_STAT_ALL_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_COLLECTION_MAX_CPU_TIME") == true)
                                    {
                                       try 
                                       {
                                           // The accepted range is inclusive: 100 and 10000 are
                                           // both allowed. For example, "2500" stores 2500, while
                                           // "50" is reported as out of range and the field stays
                                           // at 1000.
                                           int iMinCPUTime = 100;
                                           int iMaxCPUTime = 10000;
                                           // The parse happens before the range test, so a
                                           // non-numeric value such as "fast" goes to the catch
                                           // block instead of the range message.
                                           int iTemp = Integer.parseInt(faToken2);
                                           if  (iTemp < iMinCPUTime || iTemp > iMaxCPUTime )
                                           {
                                               overrideOutput.add("    Invalid field value for DATA_COLLECTION_MAX_CPU_TIME - must be between " + iMinCPUTime +
                                                       " and " + iMaxCPUTime + " for line " + fzLineNumber);
                                               overrideOutput.add("        Field value - " + faToken2);
                                           }
                                           else
                                           {
                                               // Parses the same token again and stores the result,
                                               // which equals iTemp.
                                               DATA_COLLECTION_MAX_CPU_TIME = Integer.parseInt(faToken2);
                                           }
                                       }
                                       catch (Exception e)
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_COLLECTION_MAX_CPU_TIME for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                       }
                                       // Runs for a valid value, an out-of-range value and an
                                       // unparsable value alike, so the report always shows the
                                       // value now in effect.
                                       overrideOutput.add("    DATA_COLLECTION_MAX_CPU_TIME              = " + DATA_COLLECTION_MAX_CPU_TIME);
                                    }
                                    else if (faToken1.equalsIgnoreCase("PERFORMANCE_LOG_DEBUG_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // Setting this here affects only callers of its getter;
                                           // nothing else in this method reads it.
                                           PERFORMANCE_LOG_DEBUG_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           PERFORMANCE_LOG_DEBUG_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for PERFORMANCE_LOG_DEBUG_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    PERFORMANCE_LOG_DEBUG_FLG                 = " + PERFORMANCE_LOG_DEBUG_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("PT_LIBRARY_VERSION_DEBUG_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // Setting this here takes effect within the same call,
                                           // because the check that adds the version-mapping lines
                                           // runs after the loop.
                                           PT_LIBRARY_VERSION_DEBUG_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           PT_LIBRARY_VERSION_DEBUG_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for PT_LIBRARY_VERSION_DEBUG_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    PT_LIBRARY_VERSION_DEBUG_FLG              = " + PT_LIBRARY_VERSION_DEBUG_FLG);
                                    }
                                    /***************************************************
                                    * DATA CONTROL OVERRIDES
                                    ****************************************************/
                                    else if (faToken1.equalsIgnoreCase("ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // The default is already true, so ENABLE only restores
                                           // it after an earlier DISABLE line in the same file or
                                           // from an earlier call.
                                           ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG      = " + ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG);
                                    }
                                    /**************************************
                                     DISPLAY CONTROL OVERRIDES
                                     ***************************************
                                     */
                                    else if (faToken1.equalsIgnoreCase("APPEND_DC_PROG_DUMP_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // A display flag using the same ENABLE/DISABLE handling
                                           // as the debug flags above.
                                           APPEND_DC_PROG_DUMP_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           APPEND_DC_PROG_DUMP_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for APPEND_DC_PROG_DUMP_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    APPEND_DC_PROG_DUMP_FLG                   = " + APPEND_DC_PROG_DUMP_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG    = " + SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("SHOW_DIST_LCKMGR_CPU_TIME_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           SHOW_DIST_LCKMGR_CPU_TIME_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           SHOW_DIST_LCKMGR_CPU_TIME_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for SHOW_DIST_LCKMGR_CPU_TIME_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    SHOW_DIST_LCKMGR_CPU_TIME_FLG             = " + SHOW_DIST_LCKMGR_CPU_TIME_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("SHOW_RAW_BIO_TIME_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           SHOW_RAW_BIO_TIME_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           SHOW_RAW_BIO_TIME_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for SHOW_RAW_BIO_TIME_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    SHOW_RAW_BIO_TIME_FLG                     = " + SHOW_RAW_BIO_TIME_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("SHOW_CLUSTER_OVER_IP_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // Because the default is true, a DISABLE line is the
                                           // one that changes what the getter returns.
                                           SHOW_CLUSTER_OVER_IP_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           SHOW_CLUSTER_OVER_IP_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for SHOW_CLUSTER_OVER_IP_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    SHOW_CLUSTER_OVER_IP_FLG                  = " + SHOW_CLUSTER_OVER_IP_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("FORCE_EXPANSION_OF_ALL_LOCKS_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           FORCE_EXPANSION_OF_ALL_LOCKS_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           FORCE_EXPANSION_OF_ALL_LOCKS_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for FORCE_EXPANSION_OF_ALL_LOCKS_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    FORCE_EXPANSION_OF_ALL_LOCKS_FLG          = " + FORCE_EXPANSION_OF_ALL_LOCKS_FLG);
                                    }
                                    else if (faToken1.equalsIgnoreCase("NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL") == true)
                                    {
                                       try 
                                       {
                                           // Any parsable int is stored, including 0 or negative
                                           // counts. A failure keeps the previous value, and the
                                           // echo below still runs.
                                           NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL = Integer.parseInt(faToken2);
                                       }
                                       catch (Exception e)
                                       {
                                           overrideOutput.add("    Invalid field value for NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                       }
                                       overrideOutput.add("    NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL    = " + NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL);
                                    }
                                    /**************************************
                                     DATA TRUNCATION OVERRIDES
                                     ***************************************
                                     */
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG") == true) 
                                    {
                                       if (faToken2.equalsIgnoreCase("ENABLE") == true)
                                       {
                                           // This is the only truncation setting, and it is set by
                                           // the usual ENABLE/DISABLE words.
                                           DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG = true;
                                       }
                                       else if (faToken2.equalsIgnoreCase("DISABLE") == true)
                                       {
                                           DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG = false;
                                       }
                                       else
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                           break lineParse;
                                       }
                                       overrideOutput.add("    DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG    = " + DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG);
                                    }
                                    /**************************************
                                     RDA JAVA VIEWER PARAMETERS
                                     ***************************************
                                     */
                                    else if (faToken1.equalsIgnoreCase("ANALYZER_PACKET_POOL_INITIAL_CAPACITY") == true)
                                    {
                                       try 
                                       {
                                           // Parsed on its own; nothing compares it with the grow
                                           // or maximum values set by other lines.
                                           ANALYZER_PACKET_POOL_INITIAL_CAPACITY = Integer.parseInt(faToken2);
                                       }
                                       catch (Exception e)
                                       {
                                           overrideOutput.add("    Invalid field value for ANALYZER_PACKET_POOL_INITIAL_CAPACITY for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                       }
                                       overrideOutput.add("    ANALYZER_PACKET_POOL_INITIAL_CAPACITY     = " + ANALYZER_PACKET_POOL_INITIAL_CAPACITY);
                                    }
                                    else if (faToken1.equalsIgnoreCase("ANALYZER_PACKET_POOL_GROW_CAPACITY") == true)
                                    {
                                       try 
                                       {
                                           // The grow value is stored without any bounds, so zero
                                           // or a negative number is accepted.
                                           ANALYZER_PACKET_POOL_GROW_CAPACITY = Integer.parseInt(faToken2);
                                       }
                                       catch (Exception e)
                                       {
                                           overrideOutput.add("    Invalid field value for ANALYZER_PACKET_POOL_GROW_CAPACITY for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                       }
                                       overrideOutput.add("    ANALYZER_PACKET_POOL_GROW_CAPACITY        = " + ANALYZER_PACKET_POOL_GROW_CAPACITY);
                                    }
                                    else if (faToken1.equalsIgnoreCase("ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY") == true)
                                    {
                                       try 
                                       {
                                           // Stored as given; nothing checks that it is at least
                                           // the initial capacity.
                                           ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY = Integer.parseInt(faToken2);
                                       }
                                       catch (Exception e)
                                       {
                                           overrideOutput.add("    Invalid field value for ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                       }
                                       overrideOutput.add("    ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY     = " + ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY);
                                    }
                                    /**************************************
                                     VMS VERSION CONTROL PARAMETERS
                                     ***************************************
                                     */
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_MINIMUM_CAPABILITY_VERSION") == true)
                                    {
                                       try 
                                       {
                                           // Stored as any parsable int, with no bounds, replacing
                                           // the default 6.
                                           DATA_VMS_MINIMUM_CAPABILITY_VERSION = Integer.parseInt(faToken2);
                                       }
                                       catch (Exception e)
                                       {
                                           overrideOutput.add("    Invalid field value for DATA_VMS_MINIMUM_CAPABILITY_VERSION for line " + fzLineNumber);
                                           overrideOutput.add("        Field value - " + faToken2);
                                       }
                                       overrideOutput.add("    DATA_VMS_MINIMUM_CAPABILITY_VERSION       = " + DATA_VMS_MINIMUM_CAPABILITY_VERSION);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT") == true)
                                    {
                                        // Stored exactly as the token appears, so it never
                                        // contains whitespace. It is not padded here, and the echo
                                        // shows the raw value.
                                        DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT  = faToken2;
                                        overrideOutput.add("    DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT = " + DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES") == true)
                                    {
                                        // Stored raw like the development version; padding happens
                                        // only in the getter.
                                        DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES  = faToken2;
                                        overrideOutput.add("    DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES    = " + DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES);
                                    }
                                    else if (faToken1.equalsIgnoreCase("DATA_VMS_PROG_VMS_VERSION_SWITCH") == true)
                                    {
                                        // A switch line needs three values after the name: the
                                        // second token already read and two more read here. Any
                                        // tokens after the fourth are ignored.
                                        if (faLineTokenizer.hasMoreTokens() == true)
                                        {
                                            faToken3 =  faLineTokenizer.nextToken();
                                        }
                                        if (faLineTokenizer.hasMoreTokens() == true)
                                        {
                                            faToken4 =  faLineTokenizer.nextToken();
                                        }
                                        // If either extra value is missing, the whole line is
                                        // reported and nothing is appended to the version buffer.
                                        if ((faToken3 == null) || (faToken4 == null))
                                        {
                                            overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                                            overrideOutput.add("        Line in file - " + faLineIn);
                                            break lineParse;
                                        }
                                        // A third token starting with '!' begins a comment, so the
                                        // line is treated as missing values, the same as a short
                                        // line.
                                        if (faToken3.charAt(0) == '!')
                                        {
                                            overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                                            overrideOutput.add("        Line in file - " + faLineIn);
                                            break lineParse;
                                        }
                                        // The same comment rule applies to the fourth token.
                                        if (faToken4.charAt(0) == '!')
                                        {
                                            overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
                                            overrideOutput.add("        Line in file - " + faLineIn);
                                            break lineParse;
                                        }
                                        // Appends one entry in file order. For example, the line
                                        // "DATA_VMS_PROG_VMS_VERSION_SWITCH A B C" adds "A,B,C;",
                                        // and a later "... D E F" line makes "A,B,C;D,E,F;".
                                        // Repeated lines are appended again. No per-line echo is
                                        // written; the combined value is reported once after the
                                        // loop.
                                        faVMSVersionBuffer.append(faToken2);
                                        faVMSVersionBuffer.append(get_DATA_VMS_PROG_VMS_VERSION_DELIMITER());
                                        faVMSVersionBuffer.append(faToken3);
                                        faVMSVersionBuffer.append(get_DATA_VMS_PROG_VMS_VERSION_DELIMITER());
                                        faVMSVersionBuffer.append(faToken4);
                                        faVMSVersionBuffer.append(get_DATA_VMS_PROG_VMS_ENTRY_DELIMITER());
                                    }
                                    else
                                    {
                                       // Reached for any name without a branch, including the
                                       // final flags and misspelled names; the line is reported
                                       // and nothing changes.
                                       overrideOutput.add("    Unrecognized field name or field group name for line " + fzLineNumber);
                                       overrideOutput.add("        Line in file - " + faLineIn);
                                    }
                                }
                            }
                        }
                    }

                    // Advancing here, outside the labelled block, is why a break from lineParse
                    // still moves on to the next line.
                    faLineIn = faFileReader.readLine();
                    fzLineNumber++;
                }

                // The field is replaced only if at least one switch line was accepted; otherwise
                // it keeps its current value, which is null unless set by an earlier call.
                if (faVMSVersionBuffer.length() > 0)
                {
                    DATA_VMS_PROG_VMS_SUPPORTED_VERSIONS  = faVMSVersionBuffer.toString();
                }
                // Reported even when no switch line was accepted, in which case string
                // concatenation prints "null".
                overrideOutput.add("    DATA_VMS_PROG_VMS_SUPPORTED_VERSIONS      = " + DATA_VMS_PROG_VMS_SUPPORTED_VERSIONS);

                // Reached only when the loop finishes normally; an exception jumps straight to the
                // catch block.
                faFileReader.close();
            }
        } 
        catch (Exception e) 
        {
            // The report names the file and the exception, then lists the stack frames so the
            // failure can be located from the returned list alone.
            overrideOutput.add("Exception while accessing " + faFile.getName());
            overrideOutput.add("Thrown exception - " + e);
            StackTraceElement[] sTElement = e.getStackTrace();
            // A stack trace can be empty, in which case a single note replaces the frame lines.
            if (sTElement.length == 0)
            {
               overrideOutput.add("Thrown exception - " + e);
               overrideOutput.add("    No information traceback available");
            }
            else
            {
               overrideOutput.add("Thrown exception - " + e);
               // Adds one report line per stack frame, innermost first, as getStackTrace returns
               // them.
               for(int i = 0; i < sTElement.length; i++)
               {
                   overrideOutput.add(sTElement[i].toString());
               }
            }
        }

        // Runs after the file handling whether the file was absent, read fully or stopped by an
        // exception. It uses the flag's current value, which may have come from this file.
        if  (get_PT_LIBRARY_VERSION_DEBUG_FLG() == true)
        {
            // These lines show the raw stored strings, not the six-character padded form the
            // getters return.
            overrideOutput.add("Xnnn build versions will be mapped to "         + DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT);
            overrideOutput.add("Xnnn build versions in _IS_ files will be mapped to " + DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES);
        }
        // Nothing is printed here; the returned list is the only output, and the caller decides
        // where it goes.
        return overrideOutput;
    }

    private static String formatVersion(String sVersion)
    {
        // Expects a non-null string. Strings of six or more characters are returned unchanged, so
        // long values are never cut.
        if  (6 <= sVersion.length())
        {
            return sVersion;
        }
        // Appends six spaces and keeps the first six characters: "V8.4" becomes "V8.4" plus six
        // spaces, which is cut to "V8.4" plus two spaces, and "V9" becomes "V9" plus four spaces.
        sVersion += "      ";
        return sVersion.substring(0,6);
    }

}
