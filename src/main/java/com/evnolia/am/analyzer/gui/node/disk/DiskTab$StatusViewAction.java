/*
 * Action listener that asks the VMSDiskTab given at construction to switch to view 1 whenever it
 * fires.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiskTab$StatusViewAction implements ActionListener {

    //ctor
    DiskTab$StatusViewAction(VMSDiskTab maTab) {
        aTab = maTab;
    }//ctor()
     
    public void actionPerformed(ActionEvent maE) {
        aTab.switchView(1);
    }//actionPerformed
    
    
    //fields
    VMSDiskTab aTab;
    
}//class StatusViewAction
