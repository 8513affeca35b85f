/*
 * Action listener that, on any action event, switches the held VMSIOTab to view number 1, ignoring
 * the event itself.
 */
package com.evnolia.am.analyzer.gui.node.io;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IOTab$ProcessViewAction implements ActionListener
{
    VMSIOTab aTab;

    IOTab$ProcessViewAction( VMSIOTab maTab)
    {
        aTab=maTab;
    }

    public void actionPerformed( ActionEvent maE)
    {
        aTab.switchView( 1);    //process view
    }
}
