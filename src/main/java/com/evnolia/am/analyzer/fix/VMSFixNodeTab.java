/*
 * Applies fixes to the node as a whole, with no per-object context, so each fix is identified by
 * its type alone. doApplyAction asks for an extra confirmation that names the node before a crash
 * fix, builds a content proxy from the type, starts it and returns a dialog fix object, or null if
 * the user declines or starting fails. doOKAction uses the fix's standard confirmation, starts the
 * fix by type and always returns true.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.content.ContentProxy;

public class VMSFixNodeTab extends VMSFixBaseTab {
        

    
    public VMSFixNodeTab(VMSFixDialog fixDialog) {
        super(fixDialog, FixTab.NODE);
    }
    
    VMSFixDialogFixObj doApplyAction() {
        int iFixValue = -1;
        
        if (VMSFixParameters.get_FIX_DEBUG_FLG()) { System.out.println("VMSFixNodeTab.doApplyAction - Entering"); }
        
        FixInfo fixInfo = getFix();
            FixType fixType = fixInfo.getFixType();
            boolean bFixValue = fixInfo.isValueReturned();
            if( bFixValue ) {
                iFixValue = fixInfo.getValue();
            } 
            if( VMSFixParameters.get_FIX_DEBUG_FLG() ) {
                System.out.println("VMSFixDialog.doApplyAction - Node tab - fixType & bFixValue = "+fixType+" "+bFixValue);
                if( bFixValue ) {
                        System.out.println("    iFixValue = "+iFixValue);
                }
            } 
            
            // Only the crash fix gets this node-named warning here; every other type starts
            // without a prompt in the apply path.
            if (fixType == FixType.CRASH_NODE) {
                if (!confirmFix("Executing this fix will crash node " + getNodeExplorer().getNodeName() + "\n\n"
                                + "Are you sure?")) return null; // user did not confirm
            }
            
            ContentProxy proxy = getFixExplorer().createFixAssignContext(fixType);
            // Pairs the proxy with the tab id and fix so that the dialog can track the started
            // fix.
            VMSFixDialogFixObj fixObj =
                new VMSFixDialogFixObj(getFixTabID(), fixInfo.getFix(),
                    proxy);
            // Nonzero means starting failed; null is returned and the built object is dropped.
            if (getFixExplorer().initiateFix(proxy) != 0) {
                System.out.println("** VMSFixDialog - Error initiating Node fix **");
                return null;
            }    
            return fixObj;
    }
    
    boolean doOKAction() {
        int iFixValue = -1;
        
        FixInfo fixInfo = getFix();
        FixType fixType = fixInfo.getFixType();
        boolean bFixValue = fixInfo.isValueReturned();
        if( bFixValue ) {
                iFixValue = fixInfo.getValue();
        } 
        if( VMSFixParameters.get_FIX_DEBUG_FLG() ) {
                System.out.println("VMSFixNodeTab.doOKAction -  fixType & bFixValue = "+fixType+" "+bFixValue);
                if( bFixValue ) {
                        System.out.println("    iFixValue = "+iFixValue);
                }
        } 
            
        // A crash gets the same standard confirmation as any other node fix here, not the
        // node-named warning used in doApplyAction; declining returns true.
        if (!confirmFix(fixInfo.getFix())) return true;

        if (getFixExplorer().initiateFix(fixType) != 0) {
            System.out.println("** VMSFixDialog - Error initiating Node fix **");
        }
        return true;
    }

}
