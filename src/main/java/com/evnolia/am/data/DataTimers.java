package com.evnolia.am.data;

/**
 * This class serves as a placeholder for timer values used frequently by different classes
 * these are MilliSEC not Sec Values.
 */
public class DataTimers {

    /* Timers controlling various auto-refresh rates */
    public static int NODE_PRGCODE_PERIOD = 5000;
    /**
     * Milliseconds: 2000 is two seconds. The field is not final, so any class may reassign it.
     */
    public static int FIX_SERVER_PERIOD = 2000;
    public static int PTHLST_TIMEOUT_INTERVAL = 60000;

    /* Private constructor - All members can be referenced statically */
    private DataTimers() {

    }
}
