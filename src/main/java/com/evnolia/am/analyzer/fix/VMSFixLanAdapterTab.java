/*
 * Runs fixes against one cluster LAN adapter from the fix dialog, using the adapter name and hint
 * held in a CluAdapterFixContext that the constructor builds once. Both actions read the selected
 * fix from the base tab, take its value only when one is returned, and dispatch on the fix type:
 * buffer size and priority pass the value, while start and stop do not. doApplyAction builds a
 * content proxy, starts it and returns a dialog fix object, or null when the user declines, the
 * type is not an adapter type, or starting fails. doOKAction starts the fix directly and always
 * returns true.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.CluAdapterFixContext;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.util.StatusLogger;

public class VMSFixLanAdapterTab extends VMSFixBaseTab {

    /**
     * Built once per tab and reused by every apply or OK, so all fixes from this tab target the
     * same adapter.
     */
    private CluAdapterFixContext context;


    public VMSFixLanAdapterTab(VMSFixDialog maVMSFixDialog, String adapter, int hint) {
        super(maVMSFixDialog, FixTab.CLU_LAN_ADAP);
        context = new CluAdapterFixContext(adapter, hint);
    }

    VMSFixDialogFixObj doApplyAction() {
        ContentProxy fixBaseObjProxy = null;
        // Stays -1 when the fix returns no value; only the buffer-size and priority cases pass it
        // on.
        int iFixValue = -1;

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSFixLanAdapterTab.doApplyAction() - Entering");
        }

        FixInfo fix = getFix();
        FixType fixType = fix.getFixType();
        boolean bFixValue = fix.isValueReturned();
        if (bFixValue) {
            iFixValue = fix.getValue();
        }
        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSFixLanAdapterTab.doApplyAction() - fixType & bFixValue = " + fixType + " "
                    + bFixValue
                    + (bFixValue ?
                                 "    iFixValue = " + iFixValue
                                 : ""));

        }

        switch (fixType) {
            case BUS_SET_BUFSIZ:
            case BUS_SET_PRIORITY:
                fixBaseObjProxy = getFixExplorer().createLANFixAssignContext(context, fixType, iFixValue);
                break;

            // A declined confirmation returns null before any proxy is made; a confirmed stop has
            // no break and falls through to the start case, so both build a context without a
            // value.
            case BUS_STOP:
                if (!confirmFix(
                    "Executing this fix could result in interruption of cluster communications for this node to the extent that it exits the cluster (ie. CLUEXIT crash)\n\nAre you sure?")) return null;
            case BUS_START:
                fixBaseObjProxy = getFixExplorer().createLANFixAssignContext(context, fixType);
                break;
            // Any type other than the four adapter types returns null before a dialog object is
            // built, so nothing is started.
            default:
                if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus("VMSFixLanAdapterTab.doApplyAction(), Adapter fix out of bounds = "
                            + fixType);
                }
                return null;
        }
        // The dialog object is built before the fix is started and is dropped if starting fails,
        // so callers get null both for a refused fix and for a failed one.
        VMSFixDialogFixObj fixDialogFixObj = new VMSFixDialogFixObj(getFixTabID(), fix.getFix(), fixBaseObjProxy);
        if (getFixExplorer().initiateFix(fixBaseObjProxy) != 0) {
            StatusLogger.postStatus("** VMSFixLanAdapterTab.doApplyAction() - Error initiating fix **");

            return null;
        }
        return fixDialogFixObj;
    }

    boolean doOKAction() {
        int iFixValue = -1;
        FixInfo fix = getFix();
        FixType fixType = fix.getFixType();
        boolean bFixValue = fix.isValueReturned();
        if (bFixValue) {
            iFixValue = fix.getValue();
        }
        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSFixLanAdapterTab.doOKAction() - fixType & bFixValue = " + fixType + " "
                    + bFixValue
                    + (bFixValue ?
                                 "    iFixValue = " + iFixValue
                                 : ""));

        }
        // Stopping the bus gets its own cluster-exit warning in place of the fix's standard
        // confirmation; declining either prompt still returns true with nothing started.
        if (fixType == FixType.BUS_STOP) {
            if (!confirmFix(
                    "Executing this fix could result in interruption of cluster communications for this node to the extent that it exits the cluster (ie. CLUEXIT crash)\n\nAre you sure?"))
                return true;
        }
        else if (!confirmFix(fix.getFix())) {
            return true;
        }

        // Same dispatch as doApplyAction, but it passes the context straight to initiateLANFix
        // with no proxy; a nonzero status is only logged.
        switch (fixType) {
            case BUS_SET_BUFSIZ:
            case BUS_SET_PRIORITY:
                if (getFixExplorer().initiateLANFix(context, fixType, iFixValue) != 0) {
                    StatusLogger.postStatus("** VMSFixLanAdapterTab.doOKAction() - Error initiating LAN Adapter fix **");
                }
                break;
            case BUS_STOP:
            case BUS_START:
                if (getFixExplorer().initiateLANFix(context, fixType) != 0) {
                    StatusLogger.postStatus("** VMSFixLanAdapterTab.doOKAction() - Error initiating LAN Adapter fix **");
                }
                break;
            default:
                if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus("VMSFixLanAdapterTab.doOKAction(), Adapter fix out of bounds = "
                            + fixType);
                }
                break;
        }

        // Reached on every path, including start failures and unsupported types, so the result
        // never says whether the fix ran.
        return true;
    }

}
