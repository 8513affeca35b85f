/*
 * Subclasses Swing's JToolTip without adding or overriding anything, so it behaves exactly like
 * JToolTip.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.JToolTip;

public class AM_JToolTip extends JToolTip {
}
