package com.evnolia.am.analyzer.gui;

/** consolodation of GUI timer parameters for basic control in the meantime
 */
public class GUITimers  {

    // all in milliseconds

    public static int HOME_NODE_PANEL_UPDATE_PERIOD = 5000;

    public static int TOOL_TIP_PERIOD = 5000;

    public static int NODE_DISPLAY_PERIOD = 5000;

    public static int PROCESS_DISPLAY_PERIOD = 5000;

    /**
     * There are no instances. The periods are public and non-final, so code may reassign them at
     * run time.
     */
    private GUITimers() {}

}
