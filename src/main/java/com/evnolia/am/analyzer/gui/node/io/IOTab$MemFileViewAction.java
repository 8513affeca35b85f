/*
 * Action listener that, on any action event, switches the held VMSIOTab to view number 2; the
 * event itself is ignored.
 */
package com.evnolia.am.analyzer.gui.node.io;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IOTab$MemFileViewAction implements ActionListener
{
    VMSIOTab aTab;

    IOTab$MemFileViewAction( VMSIOTab maTab)
    {
        aTab=maTab;
    }

    public void actionPerformed( ActionEvent maE)
    {
        aTab.switchView( 2);    //memory file view
    }
}
