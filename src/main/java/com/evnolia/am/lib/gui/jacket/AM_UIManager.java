/*
 * Subclasses Swing's UIManager unchanged, so UIManager's static methods stay reachable through
 * this type.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.UIManager;

public class AM_UIManager extends UIManager {
}
