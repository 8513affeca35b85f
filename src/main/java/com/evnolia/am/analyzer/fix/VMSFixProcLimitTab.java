/*
 * Turns the value a user enters on a process limit tab into a fix request for one process,
 * identified by the EPID given at construction. Apply rounds a byte limit up to a 64-byte
 * boundary, scales the new and current values to the fix's units, builds a fix context and starts
 * it, returning a dialog fix object or null on failure. OK does the same rounding, asks for
 * confirmation and starts the fix with the unscaled values.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.content.ContentProxy;

/**
 * Process limit fix tab.
 * 
 */
public class VMSFixProcLimitTab extends VMSFixBaseTab
{
	private int iEPID;

	public VMSFixProcLimitTab(VMSFixDialog maDlg, int iLclEPID, FixTab.ProcLimitLevel iProcLimitLvl)
	{
		// The limit level decides which tab this instance serves, and getValueByFixTab later uses
		// that tab to look up the current value.
		super(maDlg, iProcLimitLvl.getFixTab());

		iEPID = iLclEPID;
	}

	// This method performs the "Apply" action - initiates the fix through the fix explorer
	VMSFixDialogFixObj doApplyAction()
	{
		ContentProxy fixBaseObjProxy = null;
		int iFixValue = -1;
		int iFixValueScaling; // used in scaling fixValue & fixOrigValue
		int iFixOrigValue;

		if( VMSFixParameters.get_FIX_DEBUG_FLG() )
			System.out.println("VMSFixProcLimitTab.doApplyAction - Entering");

		VMSFixBaseTab.FixInfo fix = getFix();
		FixType fixType = fix.getFixType();
		boolean bFixValue = fix.isValueReturned();
		if (bFixValue)
			iFixValue = fix.getValue();
		iFixValueScaling = fix.getValueFixToDisplayScaling();

		if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
			System.out.println(
				"VMSFixProcLimitTab.doApplyAction - ProcLimit tab - fixType & bFixValue = "
					+ fixType
					+ " "
					+ bFixValue);
			if (bFixValue)
				System.out.println("    iFixValue = " + iFixValue);
		}

		if (fixType == FixType.PROC_LIMIT_BYT) {
			int iTemp = 0x3f;  // round up to the next 64 byte boundary
			// Adding 63 and then clearing the low six bits rounds up: 100 becomes 163 and then
			// 128, while 128 stays 128; when no value was returned, -1 becomes 0.
			iFixValue += iTemp;
			iFixValue = iFixValue & ~iTemp;
			setFixValue(fix, iFixValue);

            if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
                System.out.println(
                    "VMSFixProcLimitTab.doApplyAction - ProcLimit tab - fixType adjusted to the next 64 byte boundary = "
                        + iFixValue);
            }
        }

		iFixOrigValue = (int) getFixProcInfo().getValueByFixTab(getFixTabID(),fix.getFix());

		// The current value is divided down and the new value rounded up, so with a scaling of 512
		// a new value of 1000 becomes 2 and a current value of 1500 also becomes 2; a scaling of 0
		// would throw ArithmeticException.
		iFixOrigValue = iFixOrigValue / iFixValueScaling;
		iFixValue = iFixValue + iFixValueScaling - 1;
		iFixValue = iFixValue / iFixValueScaling;
		fixBaseObjProxy =
			getFixExplorer()
				.createFixAssignContext(iEPID, fixType, iFixValue, iFixOrigValue);
		VMSFixDialogFixObj dlgFixObject = new VMSFixDialogFixObj(getFixTabID(), fix.getFix(), fixBaseObjProxy );

		// A nonzero result means the fix was not started, and the caller gets null instead of the
		// dialog fix object.
		if (getFixExplorer().initiateFix(fixBaseObjProxy) != 0) {
			System.out.println( "** VMSFixDialog - Error initiating Process General fix **");
			dlgFixObject = null;
		}

		return dlgFixObject;
	}

    // This method performs the "OK" action - initiates the fix through the fix explorer, and exits the dialog.
    boolean doOKAction()
    {
        int iFixValue = -1;
        int iFixOrigValue;

        VMSFixBaseTab.FixInfo fix = getFix();
        FixType fixType = fix.getFixType();
        boolean bFixValue = fix.isValueReturned();
        if (bFixValue)
            iFixValue = fix.getValue();

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixProcLimitTab.doOKAction - fixType & bFixValue = " + fixType + " " + bFixValue);
            if (bFixValue)
                System.out.println("    iFixValue = " + iFixValue);
        }

		if (fixType == FixType.PROC_LIMIT_BYT) {
			int iTemp = 0x3f;  // round up to the next 64 byte boundary
			iFixValue += iTemp;
			iFixValue = iFixValue & ~iTemp;
			setFixValue(fix, iFixValue);

            if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
                System.out.println(
                    "VMSFixProcLimitTab.doOKAction - ProcLimit tab - fixType adjusted to the next 64 byte boundary = "
                        + iFixValue);
            }
        }

        // If the user declines the confirmation, don't implement the fix
        if (confirmFix(fix.getFix()) == false)
            return true;

		// Unlike the Apply action, no scaling is applied before the values go to initiateFix, and
		// the method returns true whether the fix starts, fails or is declined.
		iFixOrigValue = (int) getFixProcInfo().getValueByFixTab(getFixTabID(),fix.getFix());

		if( getFixExplorer().initiateFix( iEPID, fixType, iFixValue, iFixOrigValue) != 0 )
			System.out.println( "** VMSFixDialog - Error initiating Process Limit fix **" );

		return true;
	}
}
