/*
 * Applies general fixes to a single process, identified by the EPID given to the constructor,
 * which also preselects the priority fix with a value of 12. Both actions dispatch on the tab's
 * fix choice: exit image, suspend, resume and delete use only the EPID and fix type, while
 * priority also passes the fix value. doApplyAction confirms only a delete, naming the process,
 * then builds a content proxy, starts it and returns a dialog fix object or null. doOKAction
 * confirms every fix through the standard prompt, starts it directly and always returns true.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;

public class VMSFixProcGenTab extends VMSFixBaseTab {
        
    /**
     * The process id that every fix from this tab targets; set once at construction.
     */
    private int iEPID;
    
    public VMSFixProcGenTab(VMSFixDialog fixDialog, int iEPID) {
        super(fixDialog, FixTab.PROC_GEN);
        this.iEPID = iEPID;
        // Initially this will be a priority fix.  Other options like
        // DELETE, SUSPEND, etc are also supported
        setFixValues( FixTab.Fix.PROC_PRIORITY, 12 );
    }

    VMSFixDialogFixObj doApplyAction() {
        ContentProxy fixBaseObjProxy = null;
        // Only the priority case uses this; it stays -1 when the fix returns no value.
        int iFixValue = -1;
        
        if (VMSFixParameters.get_FIX_DEBUG_FLG()) { System.out.println("VMSFixProcGenTab.doApplyAction - Entering"); }
        
        FixInfo fixInfo = getFix();
            FixType fixType = fixInfo.getFixType();
            boolean bFixValue = fixInfo.isValueReturned();
            if( bFixValue ) {
                iFixValue = fixInfo.getValue();
            } 
            if( VMSFixParameters.get_FIX_DEBUG_FLG() ) {
                System.out.println("VMSFixDialog.doApplyAction - ProcGen tab - fixType & bFixValue = "+fixType+" "+bFixValue);
                if( bFixValue ) {
                        System.out.println("    iFixValue = "+iFixValue);
                }
            } 
            
            // Dispatch is on the tab's fix choice rather than on fixType, while the explorer calls
            // receive fixType.
            switch (fixInfo.getFix()) {
                case EXIT_IMAGE:
                case SUSPEND_PROC:
                case RESUME_PROC:
                    fixBaseObjProxy = getFixExplorer().createFixAssignContext(iEPID, fixType);
                    break;
                case DELETE_PROC:
                    // Declining a delete returns null before any proxy or dialog object is made.
                    if (confirmFix("Executing this fix delete process " + getFixProcInfo().getProcessName() + "\n\n" +
                                   "Are you sure?")) {                    
                        fixBaseObjProxy = getFixExplorer().createFixAssignContext(iEPID, fixType);
                    }
                    else {
                        return null;
                    }
                    break;
                case PROC_PRIORITY:
                    fixBaseObjProxy = getFixExplorer().createFixAssignContext(iEPID, fixType, iFixValue);
                    break;
                default:
                    if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                            System.out.println("VMSFixDialog, Gen fix out of bounds = "+fixInfo);
                    }
                    break;            
            }
        VMSFixDialogFixObj fixObj =
            new VMSFixDialogFixObj(getFixTabID(), fixInfo.getFix(),
                fixBaseObjProxy);
        // A nonzero status means failure; the dialog object is dropped and null is returned.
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
                System.out.println("VMSFixProcGenTab.doOKAction - fixType & bFixValue = "+fixType+" "+bFixValue);
                if( bFixValue ) {
                        System.out.println("    iFixValue = "+iFixValue);
                }
        } 
            
        // Unlike doApplyAction, every process fix here goes through the standard confirmation, not
        // just delete; declining returns true.
        if (!confirmFix(fixInfo.getFix())) return true;
        
        switch (fixInfo.getFix()){
            case EXIT_IMAGE:
            case SUSPEND_PROC:
            case RESUME_PROC:
            // Delete shares the no-value call here because its confirmation already happened
            // above.
            case DELETE_PROC:
                if(getFixExplorer().initiateFix(iEPID, fixType) != 0) {
                    System.out.println("** VMSFixDialog - Error initiating Process General fix **");
                } 
                break;
            case PROC_PRIORITY:
                if(getFixExplorer().initiateFix(iEPID, fixType, iFixValue) != 0) {
                    System.out.println("** VMSFixDialog - Error initiating Process General fix **");
                } 
                break;  
            default:
                if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                        System.out.println("VMSFixDialog, Gen fix out of bounds = "+fixInfo);
                }
                break;                                         
        }
        // Returned on every path, including start failures and unrecognised fixes.
        return true;
    }

    
}
