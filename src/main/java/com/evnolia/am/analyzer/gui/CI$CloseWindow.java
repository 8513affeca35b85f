/*
 * Window listener that calls the inspector's removeFrame() when its window is closing, which
 * clears, hides and disposes that frame.
 */
package com.evnolia.am.analyzer.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** drags the ClientInspector from view */
class CI$CloseWindow extends WindowAdapter {
    ClientInspector aInspector; // ref

    public CI$CloseWindow(ClientInspector maInspector) {
        aInspector = maInspector;
    }

    public void windowClosing(WindowEvent e) {
        aInspector.removeFrame();
    }
}
