/*
 * Builds the Windows NT node customization dialog. The constructor stores the NT configuration
 * data and then calls start. makeDialogInstance passes that data, together with the session hooks,
 * console name and parent frame held by NodeCustomizeActivity, to the CustomizeDialog NT builder.
 */
package com.evnolia.am.analyzer.scope;

import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.awt.Frame;

class WNT_NodeCustomizeActivity extends NodeCustomizeActivity {
 	
	NTConfigurationData aConfigDB_ForWNT;  //  backend for the dialog

    public WNT_NodeCustomizeActivity(
         NodeExplorer maExplorerForNode, 
         Frame maFrame,
         SessionUI_Hooks maSessionUI, 
         SessionINI_Hooks maSessionINI,
         String maSessionConsoleName,
         NTConfigurationData maConfigDB_ForWNT
        ) {
        super(maExplorerForNode,maFrame,maSessionUI,maSessionINI,maSessionConsoleName);
        // Assigned before start() so that the field is already set for any dialog built once start
        // begins.
        aConfigDB_ForWNT = maConfigDB_ForWNT;
        start();
 	}

    @Override
    protected CustomizeDialog makeDialogInstance(Node maActiveNode) {
    	return CustomizeDialog.buildWNT_NodeCustomization(
                        aSessionUI, aSessionINI, aSessionConsoleName, maActiveNode, aConfigDB_ForWNT, aParentFrame);
    }	

 }
