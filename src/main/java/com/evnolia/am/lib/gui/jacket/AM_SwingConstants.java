package com.evnolia.am.lib.gui.jacket;

import javax.swing.SwingConstants;

/**
 * Gives access to the constants defined in SwingConstants.
 * Refer to SwingConstants for the specification for these constants.
 */
public interface AM_SwingConstants  extends SwingConstants {
}
