package com.evnolia.am.analyzer.gui.node.cpu;

/**
 * Constants used by the CPU package.
 */
interface NTCPUModesConstants {
    /**
     * Number of columns in the NT CPU Modes list
     */
    static final int NT_CM_LIST_COLUMNS = 7;
    
    /**
     * Column indices for the NT CPU Modes list
     */
    static final int NT_CM_CPU_ID_COLUMN = 0;
    static final int NT_CM_MODE_PERCENT_COLUMN = 1;
    static final int NT_CM_DPCS_QUEUED_COLUMN = 2;
    static final int NT_CM_DPC_RATE_COLUMN = 3;
    static final int NT_CM_DPC_BYPASSES_COLUMN = 4;
    static final int NT_CM_APC_BYPASSES_COLUMN = 5;

    /**
     * Sizes arrays that are indexed by the three _ROW values below.
     */
    static final int NT_MODE_ROWS = 3;
        
    static final int NT_UMODE_ROW = 0;
    static final int NT_PMODE_ROW = 1;
    static final int NT_NMODE_ROW = 2;
        
    /**
     * These are indices passed to CPUModeColor.getColor, separate from the _ROW positions, so the
     * two sets need not match.
     */
    static final int NT_UMODE_COLOR = 3;
    static final int NT_PMODE_COLOR = 0;
    static final int NT_NMODE_COLOR = 7;
}
