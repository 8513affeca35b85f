/*
 * Action listener that asks the VMSDiskTab given at construction to switch to view 2 whenever it
 * fires.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiskTab$VolumeViewAction  implements ActionListener {

    //ctor
    DiskTab$VolumeViewAction(VMSDiskTab maTab) {
        aTab = maTab;
    }//ctor()
     
    public void actionPerformed(ActionEvent maE) {
        aTab.switchView(2);
    }//actionPerformed
      
    //fields
    VMSDiskTab aTab;
    
}//class VolumeViewAction
