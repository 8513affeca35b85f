package com.evnolia.am.lib.gui.jacket;

import javax.swing.JSeparator;

/**
 * A horizontal separator bar primarily used in menu systems to
 * visually separate items.
 * 
 * JSeparator does not do anything special; it is rendered by a
 * look and feel
 * as a visual separator.
 * 
 * @see JToolBar
 * @see JMenu
 * @see JMenuItem
 */
public class AM_JSeparator extends JSeparator {

}
