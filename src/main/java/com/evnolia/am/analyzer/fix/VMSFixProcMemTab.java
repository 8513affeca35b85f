/*
 * Builds and starts memory fixes for one process, either purging its working set or adjusting its
 * working set size. The Apply action creates a fix context and starts it, returning a dialog fix
 * object or null when starting fails. The OK action asks for confirmation first and then starts
 * the fix directly. For a working set adjustment both actions send the difference between the
 * requested size and the current adjusted size kept in the shared process info, not the requested
 * size itself.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;

public class VMSFixProcMemTab extends VMSFixBaseTab
{
	private int iEPID;

	public VMSFixProcMemTab(VMSFixDialog maDlg, int iLclEPID)
	{
		// The tab is fixed to PROC_MEM, which is the only tab for which the process info maps the
		// ADJUST_WS value.
		super(maDlg, FixTab.PROC_MEM);

		iEPID = iLclEPID;
	}

    // This method performs the "Apply" action - initiates the fix through the fix explorer
    VMSFixDialogFixObj doApplyAction()
    {
        ContentProxy fixBaseObjProxy = null;
        int iFixValue = -1;
        int iFixOrigValue;
        int iFixDiffValue;

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixProcMemTab.doApplyAction - Entering");

        VMSFixBaseTab.FixInfo fix = getFix();
        FixType fixType = fix.getFixType();
        boolean bFixValue = fix.isValueReturned();
        if (bFixValue)
            iFixValue = fix.getValue();

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println(
                "VMSFixProcMemTab.doApplyAction - ProcMem tab - fixType & bFixValue = "
                    + fixType
                    + " "
                    + bFixValue);
            if (bFixValue)
                System.out.println("    iFixValue = " + iFixValue);
        }

        switch (fix.getFix()) {
            case PURGE_WS :

                // A purge carries no value, so the overload without value arguments is used.
                fixBaseObjProxy = getFixExplorer().createFixAssignContext(iEPID, fixType);
                break;

            case ADJUST_WS :

                iFixOrigValue = (int) getFixProcInfo().getWSSize();
                // The request is a signed change: a requested size of 3000 against a current 2048
                // sends 952, and a smaller request sends a negative value; when no value was
                // returned, -1 is used as the requested size.
                iFixDiffValue = iFixValue - iFixOrigValue;
				// Both branches create the same context; the debug flag only adds the printed
				// values.
				if(VMSFixParameters.get_FIX_DEBUG_FLG() ) {
					System.out.println("VMSFixProcMemTab.doApplyAction - Adjust WS - iFixOrigValue & iFixDiffValue = " + iFixOrigValue + " " + iFixDiffValue);
                    fixBaseObjProxy = getFixExplorer().createFixAssignContext(iEPID, fixType, iFixDiffValue, iFixOrigValue);
				} else {
					fixBaseObjProxy = getFixExplorer().createFixAssignContext(iEPID, fixType, iFixDiffValue, iFixOrigValue);
				}

                break;

            default :
				// Any other fix leaves fixBaseObjProxy null, and that null is still wrapped in the
				// dialog fix object and passed to initiateFix below.
				if(VMSFixParameters.get_FIX_DEBUG_FLG() ||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
					System.out.println("VMSFixProcMemTab, Mem fix out of bounds = " + fix);
                break;
        }

        VMSFixDialogFixObj dlgFixObject = new VMSFixDialogFixObj(getFixTabID(), fix.getFix(), fixBaseObjProxy);

        if (getFixExplorer().initiateFix(fixBaseObjProxy) != 0) {
            System.out.println("** VMSFixDialog - Error initiating Process General fix **");
            dlgFixObject = null;
        }

        return dlgFixObject;
    }

	// This method performs the "OK" action - initiates the fix through the fix explorer, and exits the dialog.
	boolean doOKAction()
	{
		int iFixValue = -1;
		int iFixOrigValue;
		int iFixDiffValue;

		VMSFixBaseTab.FixInfo fix = getFix();
		FixType fixType = fix.getFixType();
		boolean bFixValue = fix.isValueReturned();
		if (bFixValue)
			iFixValue = fix.getValue();

		if( VMSFixParameters.get_FIX_DEBUG_FLG() ) {
			System.out.println("VMSFixProcMemTab.doOKAction - fixType & bFixValue = " + fixType + " " + bFixValue);
			if (bFixValue)
				System.out.println("    iFixValue = " + iFixValue);
		}

		// If the user declines the confirmation, don't implement the fix
		if (confirmFix(fix.getFix()) == false)
			return true;

		// Each failure message is followed by return true, and every other path also returns true,
		// so the result never reports whether the fix started.
		switch (fix.getFix())
		{
			case PURGE_WS:

                if( getFixExplorer().initiateFix( iEPID, fixType) != 0 )
                {
                    System.out.println( "** VMSFixDialog - Error initiating Process Memory fix **" );
                    return true;
                }

                break;

			case ADJUST_WS:

                iFixOrigValue = (int) getFixProcInfo().getWSSize();
                iFixDiffValue = iFixValue - iFixOrigValue;
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixProcMemTab.doOKAction - Adjust WS - iFixOrigValue & iFixDiffValue = " + iFixOrigValue + " " + iFixDiffValue );

                if( getFixExplorer().initiateFix
                    ( iEPID, fixType, iFixDiffValue, iFixOrigValue ) != 0 )
                {
                    System.out.println( "** VMSFixDialog - Error initiating Process General fix **" );
                    return true;
                }

                break;

            default :
            	if(VMSFixParameters.get_FIX_DEBUG_FLG() ||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
                    System.out.println("VMSFixDialog, Mem fix out of bounds = " + fix);

                break;
        }

        return true;
    }
}
