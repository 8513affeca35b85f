/*
 * Applies fixes to one LAN channel, identified by node name, virtual-circuit hint, local and
 * remote device names and channel hint, all captured in a CluChannelFixContext when the tab is
 * created. Neither action branches on fix type: every fix goes to the explorer with its value, or
 * with -1 when the fix returns none. doApplyAction returns a dialog fix object, or null if
 * starting fails; doOKAction asks for confirmation first and always returns true.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.CluChannelFixContext;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.content.ContentProxy;

public class VMSFixLanChannelTab extends VMSFixBaseTab {
        
    private CluChannelFixContext context;
    
    public VMSFixLanChannelTab(VMSFixDialog maVMSFixDialog, String nodeName, int vcHint,
        String busDev, String rmtDev, int chHint){
        super(maVMSFixDialog, FixTab.CLU_LAN_CHAN);        
        context = new CluChannelFixContext(nodeName, vcHint, busDev, rmtDev, chHint);
    }
        
    VMSFixDialogFixObj doApplyAction(){
        ContentProxy fixBaseObjProxy = null;
        int iFixValue = -1;
        
        if (VMSFixParameters.get_FIX_DEBUG_FLG()) { System.out.println("VMSFixLanChannelTab.doApplyAction - Entering"); }
        
        FixInfo fixInfo = getFix();
            FixType fixType = fixInfo.getFixType();
            boolean bFixValue = fixInfo.isValueReturned();
            if( bFixValue ) {
                iFixValue = fixInfo.getValue();
            } 
            if( VMSFixParameters.get_FIX_DEBUG_FLG() ) {
                System.out.println("VMSFixLanChannelTab.doApplyAction - fixType & bFixValue = "+fixType+" "+bFixValue);
                if( bFixValue ) {
                        System.out.println("    iFixValue = "+iFixValue);
                }
            } 
            // Every channel fix uses the valued overload; when isValueReturned is false, iFixValue
            // keeps its initial -1 and that is what is sent.
            fixBaseObjProxy = getFixExplorer().createLANFixAssignContext(context,fixType,iFixValue);
        VMSFixDialogFixObj fixObj = 
                new VMSFixDialogFixObj(getFixTabID(), fixInfo.getFix(),
                    fixBaseObjProxy);
        // On a nonzero status the dialog object built just above is dropped and null is returned.
        if (getFixExplorer().initiateFix(fixBaseObjProxy) != 0) {
            System.out.println("** VMSFixDialog - Error initiating Process General fix **");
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
                System.out.println("VMSFixLanChannelTab.doOKAction - fixType & bFixValue = "+fixType+" "+bFixValue);
                if( bFixValue ) {
                        System.out.println("    iFixValue = "+iFixValue);
                }
        } 
        
            
        // Declining returns true with nothing started, the same result the caller gets after a
        // completed fix.
        if (!confirmFix(fixInfo.getFix())) return true;            
        
        
        
        // A failure is only printed; the caller still gets true.
        if (getFixExplorer().initiateLANFix(context, fixType, iFixValue) != 0) {
            System.out.println("** VMSFixDialog - Error initiating LAN Channel fix **");
        }
        return true;
    }

}
