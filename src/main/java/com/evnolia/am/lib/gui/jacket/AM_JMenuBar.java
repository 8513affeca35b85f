/*
 * Swing menu bar subclass that adds nothing beyond JMenuBar's default construction.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.JMenuBar;

/**
 * Lightweight menu bar.
 */
public class AM_JMenuBar extends JMenuBar {

    public AM_JMenuBar() {
        super();
    }
}
