/*
 * Supplies the default lock filter text and a fixed explanation of how lock filters match. The
 * key-only constructor of VMSConfigurationFilterLockDataObj copies getFilters into its sFilters
 * field.
 */
package com.evnolia.am.config.datafilter;

public class VMSConfigurationFilterLockRefObj extends ConfigurationFilterBaseRefObj {

    private static final String sFilters     = "";
    /**
     * A lock is filtered when its name starts with any listed string; newline, tab and semicolon
     * may not appear in a filter.
     */
    private static final String sExplanation = "Lock filtering is done by matching the names "    +
                                               "listed here in a \"starts with \" fashion.  In "    +
                                               "other words a lock is filtered if it starts with "  +
                                               "one of the strings in this list.  The Hex Edit "    +
                                               "fields may be used to modify a lock filter that "   +
                                               "contains special characters, including "            +
                                               "nulls (0)."                                         +
                                               "  Note that the newline character, tab character, " +
                                               "and semicolon (\";\") are not allowed in a lock "   +
                                               "filter string";

    /**
     * Unlike the static getters in the other reference classes here, these are public.
     */
    public static final String getFilters()    { return sFilters; }
    public static final String getExplanation() { return sExplanation; }

    /**
     * Constructor for configuration filter reference (information) object obj.
     * 
     * @param sRefObjKey the reference lookup key for this reference object.
     */
    public VMSConfigurationFilterLockRefObj(String sRefObjKey) {
        super(sRefObjKey, true);
    }


}
