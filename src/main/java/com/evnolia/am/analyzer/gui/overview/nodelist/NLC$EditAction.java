/*
 * Builds node-list edit commands and schedules them on a ModelEditor, each carrying an edit code
 * plus whatever keys and values that code needs. Callers use one of three createAndPost overloads:
 * one for binding or unbinding a context, one for pushing new row values for a node, and one for
 * other per-node codes. Each overload creates the action, fills its fields and calls schedule as
 * its last step, so every field is set before the action is handed off.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.nt.NTAlphaNode;
import com.evnolia.am.old_data.nt.NTIntelNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.VMSVAXNode;

class NLC$EditAction extends EditAction  {
    /**
     * Edit codes held in zEditCode; ILLEGAL_EDIT stays in place until a createAndPost overload
     * sets a real code.
     */
    public static final int ILLEGAL_EDIT    = 0;

    public static final int CREATE_SKELETON = 1;
    public static final int BIND_CONTEXT    = 2;
    public static final int UNBIND_CONTEXT  = 3;        // use ACTION_MASK_GROUP/etc actions
    public static final int UPDATE_ROWS     = 4;
    public static final int SUSPEND_ON_HUB  = 5;
    public static final int RESUME_ON_HUB   = 6;

    /**
     * Single-bit masks that name the kind of context; the switch in createAndPost matches the
     * whole value, so a combination such as 0x3 reaches the default branch and throws.
     */
    public static final int ACTION_MASK_NONE    = 0x0;
    public static final int ACTION_MASK_GROUP   = 0x1;
    public static final int ACTION_MASK_CLUSTER = 0x2;
    public static final int ACTION_MASK_DOMAIN  = 0x4;
    public static final int ACTION_MASK_GALAXY  = 0x8;

    /**
     * Which of these fields carry data depends on zEditCode; the rest keep the defaults shown
     * here.
     */
    int     zEditCode               = ILLEGAL_EDIT;
    int     zNodeKey                = 0;
    int     zActionMask             = ACTION_MASK_NONE;

    int     zContextKey             = 0;
    int     zSetKind                = ModelSetInNL.NL_ILLEGAL_SET;
    int     zOS_ArchKind            = 0;        // 0 = unknown
    String  aNodeName               = null;
    String  aOS_Version             = null;
    String  aHW_Model               = null;

    int     zNodeState              = 0;
    /**
     * Used only by UPDATE_ROWS commands; these hold the caller's arrays themselves, not copies.
     */
    boolean vOverFlags[]            = null;
    int[]   vNumericValues          = null;

    protected NLC$EditAction(ModelEditor aModelEditor) {
        super(aModelEditor);
    }

    static void createAndPost (ModelEditor aModelEditor, int zEditCode, int zActionMask, Object aContext, Node aNode) {
        NLC$EditAction  aEditAction;

        aEditAction = new NLC$EditAction(aModelEditor);
        aEditAction.zEditCode      = zEditCode;
        // The mask starts out cleared so that only bind and unbind commands carry one; any other
        // code is scheduled with just its edit code.
        aEditAction.zActionMask    = ACTION_MASK_NONE;

        /* bind/unbind context */
        if (BIND_CONTEXT == zEditCode  ||  UNBIND_CONTEXT == zEditCode) {
            aEditAction.zActionMask    = zActionMask;
            switch(zActionMask) {
                case ACTION_MASK_GROUP: {
                    Group   aGroup;

                    aGroup = (Group)aContext;

                    aEditAction.zContextKey = aGroup.getContentKey();
                    // Namespace 1 gives NL_GROUP_VMS, 2 gives NL_GROUP_WNT, and any other value
                    // gives NL_ILLEGAL_SET.
                    aEditAction.zSetKind = ModelSetInNL.mapGroupToSetKind (aGroup);

                    /* copy key info about the node into the cmd itself */
                    if (null != aNode) {
                        // With a null node the command is still posted, carrying only the group
                        // key and set kind, and the node fields keep their defaults.
                        aEditAction.zNodeKey = aNode.getContentKey();
                        // 1 = VMS VAX, 2 = VMS Alpha, 3 = NT Intel, 4 = NT Alpha
                        if (aNode instanceof VMSVAXNode) {
                            aEditAction.zOS_ArchKind = 1;
                            } else if (aNode instanceof VMSAlphaNode) {
                                aEditAction.zOS_ArchKind = 2;
                            } else if (aNode instanceof NTIntelNode) {
                                aEditAction.zOS_ArchKind = 3;
                            } else if (aNode instanceof NTAlphaNode) {
                                aEditAction.zOS_ArchKind = 4;
                        }
                        // A node of none of the four classes keeps zOS_ArchKind at 0, meaning
                        // unknown, but still has its name, OS version and hardware model copied.
                        aEditAction.aNodeName = aNode.getNodeName();
                        AvailManNodeSummaryData aNodeSummaryData = aNode.getResourceNodeSummaryData();
                        aEditAction.aOS_Version = aNodeSummaryData.sOSVersion;
                        aEditAction.aHW_Model   = aNodeSummaryData.sHWModel;
                    }
                }
                break;

                case ACTION_MASK_CLUSTER:
                    aEditAction.zSetKind = ModelSetInNL.NL_CLUSTER_VMS;
                    throw new Error("not yet implemented, action #"+zActionMask);
                case ACTION_MASK_DOMAIN:
                    aEditAction.zSetKind = ModelSetInNL.NL_DOMAIN_WNT;
                    throw new Error("not yet implemented, action #"+zActionMask);
                case ACTION_MASK_GALAXY:
                    aEditAction.zSetKind = ModelSetInNL.NL_GALAXY_VMS;
                    throw new Error("not yet implemented, action #"+zActionMask);

                default:
                    throw new Error("illegal action mask");
            }
        }

        aEditAction.schedule();
    }
    /**
     * Posts an UPDATE_ROWS command for one node with its new state, over flags and numeric values;
     * because the arrays are stored by reference, later changes the caller makes to them are
     * visible through the command.
     */
    static void createAndPost (ModelEditor aModelEditor, Node aNode, int zNewNodeState, boolean[] vNewOverFlags, int[] vNewValues) {
        NLC$EditAction  aEditAction;

        aEditAction = new NLC$EditAction(aModelEditor);
        aEditAction.zEditCode      = UPDATE_ROWS;
        aEditAction.zNodeKey       = aNode.getContentKey();

        aEditAction.zNodeState     = zNewNodeState;
        aEditAction.vOverFlags     = vNewOverFlags;
        aEditAction.vNumericValues = vNewValues;

        aEditAction.schedule();
    }

    /**
     * Posts a per-node edit code such as SUSPEND_ON_HUB or RESUME_ON_HUB, keyed only by the node's
     * content key; aNode must not be null, and the state and arrays are cleared explicitly.
     */
    static void createAndPost (ModelEditor aModelEditor, int zEditCode, Node aNode) {
        NLC$EditAction  aEditAction;

        aEditAction = new NLC$EditAction(aModelEditor);
        aEditAction.zEditCode      = zEditCode;
        aEditAction.zNodeKey       = aNode.getContentKey();

        aEditAction.zNodeState     = 0;
        aEditAction.vOverFlags     = null;
        aEditAction.vNumericValues = null;

        aEditAction.schedule();
    }

} /* end of NLC$EditAction class */
