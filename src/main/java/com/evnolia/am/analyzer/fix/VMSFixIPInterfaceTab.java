/*
 * A fix tab for one cluster IP interface, named by adapter and hint, which it wraps once in a
 * CluAdapterFixContext that all of its fixes share. doApplyAction creates a LAN fix object through
 * the explorer and starts it, returning a dialog fix object to track on success or null otherwise.
 * doOKAction asks for confirmation and then starts the fix directly, without creating a tracked
 * object. Both read the selected FixInfo and pass its value only for the buffer-size and priority
 * fixes, and both warn before IPBUS_STOP.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.CluAdapterFixContext;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.util.StatusLogger;

public class VMSFixIPInterfaceTab extends VMSFixBaseTab
	{

	/**
	 * Built once in the constructor and passed to every LAN fix this tab creates or starts.
	 */
	private CluAdapterFixContext context;

	public VMSFixIPInterfaceTab(VMSFixDialog maVMSFixDialog,
							String adapter, int hint)
		{
		super(maVMSFixDialog, FixTab.CLU_IP_INTER);
		context = new CluAdapterFixContext(adapter, hint);
		}

	@Override
	VMSFixDialogFixObj doApplyAction()
		{
		ContentProxy fixBaseObjProxy = null;
                // Stays -1 when the selected fix returns no value, and that -1 is then passed on
                // as the fix value.
                int iFixValue = -1;

		if (VMSFixParameters.get_FIX_DEBUG_FLG())
			StatusLogger.postStatus("VMSFixIPInterfaceTab.doApplyAction()"
							+ " - Entering");
		 FixInfo fix = getFix();
                 FixType fixType = fix.getFixType();
                 boolean bFixValue = fix.isValueReturned();
                 if (bFixValue)
                       iFixValue = fix.getValue();
                 if (VMSFixParameters.get_FIX_DEBUG_FLG())
                       StatusLogger.postStatus("VMSFixIPInterfaceTab.doApplyAction()"
                                        + " - fixType & bFixValue = "
                                        + fixType + " " + bFixValue
                                        + (bFixValue ? "    iFixValue = "
                                        + iFixValue : ""));

		switch (fixType)
			{
			case IPBUS_SET_BUFSIZ:
			case IPBUS_SET_PRIORITY:
				fixBaseObjProxy = getFixExplorer().createLANFixAssignContext(context,
						fixType, iFixValue);
				break;
			case IPBUS_STOP:
				// Declining returns null before any fix proxy is created.
				if (!confirmFix("Executing this fix could result in interruption of"
					+ " cluster communications for this node to the extent that it exits the"
					+ " cluster (ie. CLUEXIT crash)\n\nAre you sure?"))
					return null;
				// confirmed: falls through to create the fix like IPBUS_START
			case IPBUS_START:
				fixBaseObjProxy = getFixExplorer().createLANFixAssignContext(context,
						fixType);
				break;
			// Any other fix type returns null without creating a fix, and it is logged only when a
			// debug flag is set.
			default:
				if (VMSFixParameters.get_FIX_DEBUG_FLG() ||
					 LibParameters.get_EXCEPTION_DEBUG_FLG())
                			StatusLogger.postStatus("VMSFixIPInterfaceTab.doApplyAction()"
                                                        + ", Adapter fix out of bounds = " + fixType);
				return null;
			}

		// Built before initiation, so that the object is ready to return once initiateFix reports
		// 0.
		VMSFixDialogFixObj fixDialogFixObj = new VMSFixDialogFixObj(
			 getFixTabID(), fix.getFix(), fixBaseObjProxy);

		// initiateFix returns 0 on success, and any other status leads to null.
		if (getFixExplorer().initiateFix(fixBaseObjProxy) == 0)
			return fixDialogFixObj;
		else
			{
			StatusLogger.postStatus("** VMSFixIPInterfaceTab.doApplyAction() - "
						+ "Error initiating fix **");
			return null;
			}
		}

	@Override
	boolean doOKAction()
		{
		int iFixValue = -1;

		FixInfo fix = getFix();
                FixType fixType = fix.getFixType();
                boolean bFixValue = fix.isValueReturned();
                if (bFixValue)
                	iFixValue = fix.getValue();

                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                	StatusLogger.postStatus("VMSFixIPInterfaceTab.doOKAction()"
                                        + " - fixType & bFixValue = "
                                        + fixType + " " + bFixValue
                                        + (bFixValue ? "    iFixValue = "
                                        + iFixValue : ""));

		// IPBUS_STOP gets the cluster-exit warning, while every other type is confirmed with its
		// own fix text.
		if (fixType == FixType.IPBUS_STOP)
			{
			if (!confirmFix("Executing this fix could result in interruption of"
				+ " cluster communications for this node to the extent that it exits the"
				+ " cluster (ie. CLUEXIT crash)\n\nAre you sure?"))
				return true;
			}
		else if (!confirmFix(fix.getFix()))
			return true;

		switch (fixType)
			{
			case IPBUS_SET_BUFSIZ:
			case IPBUS_SET_PRIORITY:
				// A non-zero status is only logged, and the method still returns true.
				if (getFixExplorer().initiateLANFix(context, fixType,
						iFixValue) != 0)
					StatusLogger.postStatus("** VMSFixIPInterfaceTab.doOKAction()"
							+ " - Error initiating LAN Adapter fix **");
                		break;
			case IPBUS_START:
			case IPBUS_STOP:
                		if (getFixExplorer().initiateLANFix(context, fixType)
                                                        != 0)
                			StatusLogger.postStatus("** VMSFixIPInterfaceTab.doOKAction()"
                                                        + " - Error initiating LAN Adapter fix **");
                		break;
			default:
				if (VMSFixParameters.get_FIX_DEBUG_FLG() ||
                                         LibParameters.get_EXCEPTION_DEBUG_FLG())
                                	StatusLogger.postStatus("VMSFixIPInterfaceTab."
						+ "doOKAction(), Adapter fix out"
                                        	+ " of bounds = " + fixType);
                		break;
			}

		return true;
		}

	}	// end of VMSFixIPInterfaceTab class
