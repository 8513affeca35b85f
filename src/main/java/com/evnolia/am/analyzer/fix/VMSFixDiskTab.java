/*
 * Applies the two mount-verify cancel fixes to one disk, identified by the UCB and disk name given
 * to the constructor, which passes the DISK tab to VMSFixBaseTab. doApplyAction builds a fix
 * context through the fix explorer, wraps it with the tab and fix, and then initiates it.
 * doOKAction asks for confirmation first and then initiates the fix straight from the UCB, fix
 * type and name.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;

//* Module Name:   VMSFixDiskTab - Class for crafting fixes for Disk and MSCP.
//*                                
//*
//* Description:   This is the tab panel in the fix dialog for applying fixes to a disk
//*
//********************************************************************************)

public class VMSFixDiskTab extends VMSFixBaseTab {

    private int iUCB;  // For MSCP item, store the UCB for the device
    private String sDiskName;

    public VMSFixDiskTab (VMSFixDialog fixDialog, int ucb, String diskName) {
        super (fixDialog, FixTab.DISK);
        this.iUCB = ucb;
        this.sDiskName = diskName;
    }

    //------------------------------------------------------------

    VMSFixDialogFixObj doApplyAction() {

        // Local variable declarations
        ContentProxy fixBaseObjProxy = null;
        boolean     bFixValue;
        // Stays -1 unless the fix reports a returned value; here it is only printed for debugging.
        int         iFixValue = -1;

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) System.out.println ("VMSFixDiskTab.doApplyAction - Entering");

        FixInfo fix = getFix ();
        FixType fixType = fix.getFixType();
        bFixValue = fix.isValueReturned();
        if (bFixValue) iFixValue = fix.getValue();

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println ("VMSFixDiskTab.doApplyAction - Device tab - fixType & bFixValue = " +
                                fixType + " " + bFixValue);
            if (bFixValue)
                System.out.println ("    iFixValue = " + iFixValue);
        }

        // Request the fix
        switch (fix.getFix()) {
        
        case CANCEL_MV:
        case CANCEL_MV_SSM:
            // Both cancel fixes share one call; the FixType taken from the selected fix tells them
            // apart.
            fixBaseObjProxy = getFixExplorer().createFixAssignContext (this.iUCB, fixType, 
                    this.sDiskName);
            break;

        // For any other fix the proxy stays null and is passed on as null to VMSFixDialogFixObj
        // and to initiateFix.
        default:
            if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
                System.out.println ("VMSFixDiskTab.doApplyAction, Mount Verify fix out of bounds = "+fix);
            break;
        }

        // Built before initiation so that it holds the same proxy that initiateFix receives.
        VMSFixDialogFixObj fixDialogFixObj = 
            new VMSFixDialogFixObj (getFixTabID(), fix.getFix(), fixBaseObjProxy);

        // Initiate the fix
        if ( getFixExplorer().initiateFix (fixBaseObjProxy) != 0) {
            System.out.println ("** VMSFixDiskTab.doApplyAction - Error initiating Mount Verify fix **");
            // A nonzero status from initiateFix counts as failure; the caller gets null and the
            // object is dropped.
            return null;
        }

        return fixDialogFixObj;
    }


    //------------------------------------------------------------

    boolean doOKAction() {
        //Local variables
        boolean     bFixValue;
        int         iFixValue = -1;
       
        FixInfo fix = getFix ();
        FixType fixType = fix.getFixType();
        bFixValue = fix.isValueReturned();
        if (bFixValue) iFixValue = fix.getValue();

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println ("VMSFixDeviceTab.doOKAction - fixType & bFixValue = " +
                                fixType + " " + bFixValue);
            if (bFixValue)
                System.out.println ("    iFixValue = " + iFixValue);
        }

        // Now confirm the fix
        if ( !confirmFix (fix.getFix()) )
            return true;

        // Request the fix
        switch (fix.getFix()) {
        
        case CANCEL_MV:
        case CANCEL_MV_SSM:
            // Unlike doApplyAction, no context object is kept here; a nonzero status is only
            // logged.
            if ( getFixExplorer().initiateFix (this.iUCB, fixType, this.sDiskName) != 0)
                System.out.println ("** VMSFixDeviceTab.doOKAction - Error initiating Mount Verify fix **");
            break;
    
        // Other fixes do nothing beyond optional debug output.
        default:
            if(VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG()) 
                System.out.println ("VMSFixDeviceTab.doOKAction, Mount Verify out of bounds = "+fix);
            break;
        }

        // Returns true on every path, including a declined confirmation and a failed initiation.
        return true;
    };
    //---------------------------------------------------------------------------
}
