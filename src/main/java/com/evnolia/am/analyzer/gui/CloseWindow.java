/*
 * Window listener that, when a window is about to close, calls removeFrame on the ClientInspector
 * given at construction.
 */
package com.evnolia.am.analyzer.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseWindow
extends
WindowAdapter {
	ClientInspector	aInspector;

	public CloseWindow(ClientInspector inspector) {
		aInspector = inspector;
	}

	/**
	 * Only this event is handled; other window events keep WindowAdapter's empty default handlers.
	 */
	public void windowClosing(WindowEvent e) {
		aInspector.removeFrame();
	}
}
