package com.evnolia.am.lib.gui.jacket;

import java.awt.Frame;

import javax.swing.JWindow;

/**
 * class AM_JWindow provides an appropriate default constructor (no params).
 */
public class AM_JWindow extends JWindow {


    /**
     * Both constructors only delegate to JWindow.
     */
    public AM_JWindow(Frame owner) {
		super(owner);
	}

    public AM_JWindow() {
		super();
	}
}
