/*
 * Action listener that tells the memory tab given at construction to switch to view 4 on every
 * action event.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MemTab$ModesWildfire implements ActionListener {

    /** ref to top object */
    VMSMemoryTab    aTab;
    

    MemTab$ModesWildfire(VMSMemoryTab maTab) {

        aTab = maTab;
    }


    public void actionPerformed(ActionEvent maE) {

        aTab.switchView(4);
    }
}
