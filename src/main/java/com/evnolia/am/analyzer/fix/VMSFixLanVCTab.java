/*
 * Applies fixes to one LAN virtual circuit, identified by the node name and hint in a
 * CluVCFixContext that is built when the tab is created. Neither action branches on fix type: the
 * selected fix and its value, or -1 when it returns none, go straight to the explorer.
 * doApplyAction wraps the fix in a content proxy and returns a dialog fix object, or null if
 * starting it fails; doOKAction confirms first, starts the fix directly and always returns true.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.CluVCFixContext;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.content.ContentProxy;

public class VMSFixLanVCTab extends VMSFixBaseTab {
        
    private CluVCFixContext context;
    
    public VMSFixLanVCTab(VMSFixDialog maVMSFixDialog, String sNodeName, int hint){
        super(maVMSFixDialog, FixTab.CLU_LAN_VC);        
        context = new CluVCFixContext(sNodeName, hint);
    }
        
    VMSFixDialogFixObj doApplyAction(){
        ContentProxy fixBaseObjProxy = null;
        // Kept at -1 unless the fix returns a value, and passed on in either case.
        int iFixValue = -1;
        
        if (VMSFixParameters.get_FIX_DEBUG_FLG()) { System.out.println("VMSFixLanVCTab.doApplyAction - Entering"); }
        
        FixInfo fixInfo = getFix();
            FixType fixType = fixInfo.getFixType();
            boolean bFixValue = fixInfo.isValueReturned();
            if( bFixValue ) {
                iFixValue = fixInfo.getValue();
            } 
            if( VMSFixParameters.get_FIX_DEBUG_FLG() ) {
                System.out.println("VMSFixLanVCTab.doApplyAction - fixType & bFixValue = "+fixType+" "+bFixValue);
                if( bFixValue ) {
                        System.out.println("    iFixValue = "+iFixValue);
                }
            } 
            // The proxy is created before initiateFix so that the returned dialog object can carry
            // it along with the tab id and fix.
            fixBaseObjProxy = getFixExplorer().createLANFixAssignContext(context,fixType,iFixValue);
        VMSFixDialogFixObj fixObj = 
                new VMSFixDialogFixObj(getFixTabID(), fixInfo.getFix(),
                    fixBaseObjProxy);
        // A nonzero status counts as failure, and the dialog object is then discarded.
        if (getFixExplorer().initiateFix(fixBaseObjProxy) != 0) {
            System.out.println("** VMSFixLanVCTab - Error initiating Virtual Circuit fix **");
            return null;
        }                 
        return fixObj;
    }
    
    boolean doOKAction(){
        int iFixValue = -1;
        
        FixInfo fixInfo = getFix();
        FixType fixType = fixInfo.getFixType();
        boolean bFixValue = fixInfo.isValueReturned();
        if( bFixValue ) {
                iFixValue = fixInfo.getValue();
        } 
        if( VMSFixParameters.get_FIX_DEBUG_FLG() ) {
                System.out.println("VMSFixLanVCTab.doOKAction - fixType & bFixValue = "+fixType+" "+bFixValue);
                if( bFixValue ) {
                        System.out.println("    iFixValue = "+iFixValue);
                }
        } 
        
            
        // Declining returns true with nothing started, which the caller cannot tell apart from
        // success.
        if (!confirmFix(fixInfo.getFix())) return true;            
        
        
        
        if (getFixExplorer().initiateLANFix(context, fixType, iFixValue) != 0) {
            System.out.println("** VMSFixDialog - Error initiating Virtual Circuit fix **");
        }
        return true;
    }

}
