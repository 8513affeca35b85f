package com.evnolia.am.data.fix;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;

/**
 * VMSFixTestPluginForAC class definition. Permits complex AttachableContent
 * items to be associated with a proxy of the VMSFixTest data handler. Handles
 * subsequent search requests for records/data within an AttachableContent.
 *	 
 */
class VMSFixTestPluginForAC extends PluginForAC {

    /**
     * Only the latest fix set by VMSFixTest is held, so lookups can find only that fix.
     */
    private VMSFixBaseObj fixBaseObj;

    private VMSNode iNode;

    public VMSFixTestPluginForAC(boolean mzCanBeParent, Object maRawLocal, VMSNode maNode) {

        super(mzCanBeParent, maRawLocal);
        fixBaseObj = null;
        iNode = maNode;
    }

    /**
    * This is the ghostAC method devoted to finding AC objects based on context.
    */
    @Override
    public AttachableContent findAttachableContent(int mzSubKind, String maName) {

        //test for null fixBaseObj
        if (fixBaseObj == null) {
            if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
                System.out.println("VMSFixTestPluginForAC.findAttachableContent - no fix base object declared");
            return null;
        }

        // The requested sub-kind must equal the held fix's content key. Earlier fixes no longer
        // match once a newer one is set.
        if (mzSubKind == fixBaseObj.getContentKey()) {

            return fixBaseObj.getAC();

        }

        //If the requested sub-id does not match an attachment then null is returned.
        return null;
    }

    /**
    * This is a simple method telling us how many listeners there are on
    * this particular data handler.
    */
    @Override
    protected void handleListenerChange(int mzNewListenerCount) {

        if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
            System.out.println("Data handler VMSFixTest for node " + iNode.getNodeName() + " has "
                    + mzNewListenerCount + " listeners");
    }

    /**
     * This method sets the current working object.
     * 
     * @param maFixBaseObj the current fix base object
     */
    void setFixBaseObj(VMSFixBaseObj maFixBaseObj) {
        // VMSFixTest calls this under its own lock, just before looking the fix up by content key.
        fixBaseObj = maFixBaseObj;
    }
}
