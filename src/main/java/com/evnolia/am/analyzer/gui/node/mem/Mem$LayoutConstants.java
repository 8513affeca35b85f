package com.evnolia.am.analyzer.gui.node.mem;

/**
 *  An independent interface to document the internal structure of the
 *  {@link MemTab$ProcessList}
 *  memory process list table.  Allows other non-derived classes to work with
 *  the GUI proper.
 */
interface Mem$LayoutConstants
{
    /** Constant for how many columns are in the list. */
    static final int MP_LIST_COLUMNS                    = 7;
    /** This column contains the pid of the process. */
    static final int MP_MODEL_PID_COLUMN                = 0;
    /** This column contains the process name. */
    static final int MP_MODEL_PROCESS_NAME_COLUMN       = 1;
    /** This column contains the WS Count counter. */
    static final int MP_MODEL_WSCOUNT_COLUMN            = 2;
    /** This column contains the WS Size counter. */
    static final int MP_MODEL_WSSIZE_COLUMN             = 3;
    /** This column contains the WS Extent counter. */
    static final int MP_MODEL_WSEXTENT_COLUMN           = 4;
    /** This column contains the Total Rate counter. */
    static final int MP_MODEL_TOTAL_RATE_COLUMN         = 5;
    /** This column contains the Hard Rate counter. */
    static final int MP_MODEL_HARD_RATE_COLUMN          = 6;
    /** This is the corresponding column to pid in the natural table */
    static final int MP_NATURAL_PID_COLUMN              = 1;
    /** This is the corresponding column to process name in the natural table */
    static final int MP_NATURAL_PROCESS_NAME_COLUMN     = 2;
    /** This is the corresponding column to WS Count in the natural table */
    static final int MP_NATURAL_WSCOUNT_COLUMN          = 3;
    /** This is the corresponding column to WS Size in the natural table */
    static final int MP_NATURAL_WSSIZE_COLUMN           = 4;
    /** This is the corresponding column to WS Extent in the natural table */
    static final int MP_NATURAL_WSEXTENT_COLUMN         = 5;
    /** This is the corresponding column to Total Rate in the natural table */
    static final int MP_NATURAL_TOTAL_RATE_COLUMN       = 6;
    /** This is the corresponding column to Hard Rate in the natural table */
    static final int MP_NATURAL_HARD_RATE_COLUMN        = 7;
}
