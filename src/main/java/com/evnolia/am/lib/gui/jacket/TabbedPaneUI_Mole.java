package com.evnolia.am.lib.gui.jacket;

import java.awt.Insets;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Singleton ui delegate of BasicTabbedPaneUI supporting discovery of tab client
 * area size.
 * Built to support AM_JTabbedPane.
 */
class TabbedPaneUI_Mole extends BasicTabbedPaneUI { 
	
	//============ Class-level Methods / Properties ==============================
	
	private static AM_JTabbedPane example = null;
	private static volatile TabbedPaneUI_Mole probeUI = null;
	
	/** 
	 * Returns the BasicTabbedPaneUI singleton probe,
	 * installed on a private AM_JTabbedPane on first use.
	 */
	public static TabbedPaneUI_Mole getMoleUI() {
		// Created lazily under a lock on AM_JTabbedPane.class; the inner check stops a second
		// thread from building another probe.
		if (null == probeUI) {
			synchronized(AM_JTabbedPane.class) {
				if (null == probeUI) {
					example = new AM_JTabbedPane();
					TabbedPaneUI_Mole ui = new TabbedPaneUI_Mole();
					
					// installUI loads contentBorderInsets from the look and feel defaults; example
					// exists only to host this UI.
					ui.installUI(example);
					probeUI = ui;
				}
				
			}
		}
		return probeUI;
	}
	
	
	//============ Ctors =========================================================
	
	private TabbedPaneUI_Mole() {
		super();
	}
	
	//============ Methods =======================================================
	
	/** Get the instance of the content border Insets,
	 *  or insets of 10 on each side if none are installed.
	 */
	public Insets getContentInsets() {
		// Falls back to insets of 10 on each side. Otherwise the shared field itself is returned,
		// so callers must not modify it.
		if (null == contentBorderInsets)
			return new Insets(10,10,10,10);
		return contentBorderInsets;
	}

}
