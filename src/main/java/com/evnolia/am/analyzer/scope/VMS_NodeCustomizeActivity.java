/*
 * Builds the VMS node customization dialog. The constructor stores the VMS configuration data and
 * then calls start. makeDialogInstance passes that data, together with the session hooks, console
 * name and parent frame held by NodeCustomizeActivity, to the CustomizeDialog VMS builder.
 */
package com.evnolia.am.analyzer.scope;

import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.awt.Frame;

 class VMS_NodeCustomizeActivity extends NodeCustomizeActivity {
 	
 	VMSConfigurationData aConfigDB_ForVMS;  //  backend for the dialog
         
 	public VMS_NodeCustomizeActivity(
         NodeExplorer maExplorerForNode, 
         Frame maFrame,
         SessionUI_Hooks maSessionUI, 
         SessionINI_Hooks maSessionINI,
         String maSessionConsoleName,
         VMSConfigurationData maConfigDB_ForVMS
        ) {
        super(maExplorerForNode,maFrame,maSessionUI,maSessionINI,maSessionConsoleName);
        // Assigned before start() so that the field is already set for any dialog built once start
        // begins.
        aConfigDB_ForVMS = maConfigDB_ForVMS;
        start();
 	}

    @Override
    protected CustomizeDialog makeDialogInstance(Node maActiveNode) {
    	return CustomizeDialog.buildVMS_NodeCustomization(
                        aSessionUI, aSessionINI, aSessionConsoleName, maActiveNode, aConfigDB_ForVMS, aParentFrame);
    }	

 }
