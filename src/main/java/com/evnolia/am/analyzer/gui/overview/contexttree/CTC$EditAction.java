package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListTableModel;
import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.NodeStatus;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.nt.NTAlphaNode;
import com.evnolia.am.old_data.nt.NTIntelNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.VMSVAXNode;

/**
 * Edit action carrying ContextTree changes through the editor queue.
 */
class CTC$EditAction extends EditAction {

	/// Edit-action codes:
	static final int CREATE_SKELETON = 1; // do a full reload of the Tree

	static final int CREATE_CONTEXT = 2; // add a context object to the Tree
	static final int DESTROY_CONTEXT = 3; // remove a context object from the
											// Tree

	static final int CREATE_NODE = 4; // insert a Node under its parent Group

	/**
	 * Zero is reserved so that a bad or unset command code never matches a real edit.
	 */
	public static final int ILLEGAL_EDIT = 0; // map for bad action-command
												// code, not to be used

	public static final int BIND_CONTEXT = 5;
	public static final int UNBIND_CONTEXT = 6;
	public static final int UPDATE_ROWS = 7;

	public static final int SUSPEND_ON_HUB = 8;
	public static final int RESUME_ON_HUB = 9;

	public static final int UNBIND_NODE_CONTEXT = 10; // unbind only this Node

	public static final int CONSOLE_STATUS_UPDATE = 11; // alert the ContextTree

	/// ActionMask bit assignments
	public static final int ACTION_MASK_NONE = 0x0000; // no mask assigned

	/**
	 * Each mask is a distinct bit, so masks can be OR'ed. The node factory accepts only
	 * ACTION_MASK_GROUP on its own.
	 */
	public static final int ACTION_MASK_GROUP = 0x0001; // Group context
	public static final int ACTION_MASK_CLUSTER = 0x0002; // Cluster context
	public static final int ACTION_MASK_DOMAIN = 0x0004; // Domain context
	public static final int ACTION_MASK_GALAXY = 0x0008; // Galaxy context

	// event description for Console action, SnapIn binding
	int zEditCode; // set by createAndPost()

	Class aContentClass;
	int zContentKey;
	String aDisplayName;
	String aLookupName;
	int zContentFlavor;

	ConsoleStub aConsole; // affected hub

	// node creation parameter block
	int zNodeKey;
	int zActionMask; // Mask bits for Node action
	int zContextKey; // container key
	int zSetKind; // container type
	int zOS_ArchKind; // OS/architecture code of the node
	String aNodeName; // name for display
	String aOS_Version; // version for display
	String aHW_Model; // model for display
	int zDC_Cap; // DC capability for display

	// node update parameter block
	int zNodeState; // node state
	boolean[] vOverFlags; // threshold exceeded flags
	int[] vThresholdValues; // table of threshold values
	int[] vNumericValues; // table of numeric values
	String[] vStringValues; // table of string values
	NodeStatus aNodeStatus;

	/**
	 * Sole protected constructor.
	 * 
	 * @param maEditor
	 *            the target edition environment
	 */
	protected CTC$EditAction(ModelEditor maEditor) {
		super(maEditor);

		// all action parameters are filled in by the factories.

	}

	/**
	 * Edit-action factory for Group contexts.
	 * 
	 * @param maEditor
	 *            the editor in control of the editor queue
	 * @param mzEditCode
	 *            action code for this transaction
	 * @param maContext
	 *            the affected content object (if NULL, reload action)
	 */
	static void createAndPost(ModelEditor maEditor, int mzEditCode,
			Group maContext) {
		// Each call builds a fresh edit, so fields not set below keep Java defaults (0 or null).
		CTC$EditAction faNewEdit = new CTC$EditAction(maEditor);

		faNewEdit.zEditCode = mzEditCode;

		// A null context means a global reload. The key is 0, the names are "??" placeholders, and
		// aConsole stays null.
		if (null == maContext) { // global update
			faNewEdit.aContentClass = null;
			faNewEdit.zContentKey = 0;

			faNewEdit.aDisplayName = "??";
			faNewEdit.aLookupName = "??";

			faNewEdit.zContentFlavor = 0; // does not matter
		} else { // one object
			faNewEdit.aContentClass = maContext.getClass();
			faNewEdit.zContentKey = maContext.getContentKey();

			if (maContext instanceof Group) {
				faNewEdit.aConsole = maContext.getConsole();

				faNewEdit.aDisplayName = maContext.getBareGroupName();
				faNewEdit.aLookupName = maContext.getGroupName();

				faNewEdit.zContentFlavor = maContext.getNameSpace();
			}
		}

		// Scheduling comes last so the edit is fully filled in before it is queued.
		faNewEdit.schedule(); // puts this edit on the FIFO queue
	}

	/**
	 * Edit-action factory for Node contexts.
	 * 
	 * @param maEditor
	 *            the editor in control of the editor queue
	 * @param mzEditCode
	 *            the action code for this transaction
	 * @param mzActionMask
	 *            the container bitmask for the Node context
	 * @param maCollection
	 *            the affected container (ActionMask = Group)
	 * @param maNode
	 *            the affected node
	 */
	static void createAndPost(ModelEditor maEditor, int mzEditCode,
			int mzActionMask, Object maCollection, Node maNode) {
		CTC$EditAction faNewEdit = new CTC$EditAction(maEditor);

		// The mask is checked first, then the edit code. Only CREATE_NODE, UNBIND_CONTEXT and
		// UNBIND_NODE_CONTEXT pass. Failures throw Error, not Exception, so ordinary catch blocks
		// do not intercept them.
		if (mzActionMask != ACTION_MASK_GROUP) {
			throw new Error(
					"CTC$EditAction.createAndPost - bad ActionMask: "
							+ mzActionMask);
		}

		// check # parms
		if ((mzEditCode != CREATE_NODE) && (mzEditCode != UNBIND_CONTEXT)
				&& (mzEditCode != UNBIND_NODE_CONTEXT)) {
			throw new Error("CTC$EditAction.createAndPost - bad editCode: "
					+ mzEditCode);
		}

		faNewEdit.zEditCode = mzEditCode;

		faNewEdit.zActionMask = mzActionMask;
		faNewEdit.aConsole = maNode.getConsole();
		// This reads the node's status field directly, so maNode.aNodeStatus must be non-null.
		faNewEdit.zNodeState = maNode.aNodeStatus.getNodeStatus();

		// The mask check does not check the object's type. A non-Group collection throws
		// ClassCastException here.
		Group faG = (Group) maCollection; // only allow Group action
		faNewEdit.zContextKey = faG.getContentKey();
		faNewEdit.zSetKind = NodeListTableModel.mapGroupToSetKind(faG);

		// and for Node context
		faNewEdit.zNodeKey = maNode.getContentKey();
		// A node class matched by none of these branches leaves zOS_ArchKind at 0.
		if (maNode instanceof VMSVAXNode) {
			faNewEdit.zOS_ArchKind = 1;
		} else if (maNode instanceof VMSI64Node) {
			faNewEdit.zOS_ArchKind = 5;
		} else if (maNode instanceof VMSAlphaNode) {
			faNewEdit.zOS_ArchKind = 2;
		} else if (maNode instanceof NTIntelNode) {
			faNewEdit.zOS_ArchKind = 3;
		} else if (maNode instanceof NTAlphaNode) {
			faNewEdit.zOS_ArchKind = 4;
		}

		faNewEdit.aNodeName = maNode.getNodeName();
		// faNSD is dereferenced without a check, so a null summary throws NullPointerException.
		AvailManNodeSummaryData faNSD = maNode.getResourceNodeSummaryData();
		faNewEdit.aOS_Version = faNSD.sOSVersion;
		faNewEdit.aHW_Model = faNSD.sHWModel;

		if (maNode instanceof VMSNode) {
			faNewEdit.zDC_Cap = ((VMSNode) maNode).getDCCapabilityVersion();
		} else {
			// -1 marks a node that is not a VMSNode and so has no DC capability version.
			faNewEdit.zDC_Cap = -1; // no DC capability
		}

		faNewEdit.schedule(); // puts this edit on the FIFO queue
	}

	/**
	 * Edit-action factory for Node update.
	 * 
	 * @param maEditor
	 *            the editor in control of the editor queue
	 * @param maNode
	 *            the affected node
	 * @param mzNodeState
	 *            the Node state update parm
	 * @param mvOverFlags
	 *            the flag array
	 * @param mvThresholdValues
	 *            the array of current threshold values
	 * @param mvNumericValues
	 *            the array of current param-values
	 * @param mvStringValues
	 *            the array of string param-values
	 */
	static void createAndPost(ModelEditor maEditor, Node maNode,
			int mzNodeState, boolean[] mvOverFlags, int[] mvThresholdValues,
			int[] mvNumericValues, String[] mvStringValues) {
		CTC$EditAction faNewEdit = new CTC$EditAction(maEditor);
		faNewEdit.zEditCode = UPDATE_ROWS; // the only code used here

		faNewEdit.zNodeKey = maNode.getContentKey();
		faNewEdit.aConsole = maNode.getConsole();
		faNewEdit.zNodeState = mzNodeState;

		// The arrays are stored by reference. Changes the caller makes before the edit runs are
		// seen by it.
		faNewEdit.vOverFlags = mvOverFlags;
		faNewEdit.vThresholdValues = mvThresholdValues;

		faNewEdit.vNumericValues = mvNumericValues;
		faNewEdit.vStringValues = mvStringValues;

		faNewEdit.schedule(); // puts this edit on the FIFO queue
	}

	/**
	 * Edit-action factory for Node contexts.
	 * 
	 * @param maEditor
	 *            the editor in control of the editor queue
	 * @param mzEditCode
	 *            action code for this transaction
	 * @param maNode
	 *            the affected node
	 */
	static void createAndPost(ModelEditor maEditor, int mzEditCode, Node maNode) {
		CTC$EditAction faNewEdit = new CTC$EditAction(maEditor);

		faNewEdit.zEditCode = mzEditCode;

		faNewEdit.zNodeKey = maNode.getContentKey();
		faNewEdit.aConsole = maNode.getConsole();
		// These restate defaults of the fresh instance. vThresholdValues and vStringValues also
		// stay null. The edit code is not checked.
		faNewEdit.zNodeState = 0; // ignored
		faNewEdit.vOverFlags = null; // ignored
		faNewEdit.vNumericValues = null;

		faNewEdit.schedule(); // puts this edit on the FIFO queue
	}

	/**
	 * Edit-action factory for Console contexts.
	 * 
	 * @param maEditor
	 *            the editor in control of the editor queue
	 * @param mzEditCode
	 *            action code for this transaction
	 * @param maConsole
	 *            the hub connection adjusted
	 */
	static void createAndPost(ModelEditor maEditor, int mzEditCode,
			ConsoleStub maConsole) {
		CTC$EditAction faNewEdit = new CTC$EditAction(maEditor);

		faNewEdit.zEditCode = mzEditCode;

		// Only the code and console are set. All node and context fields keep their defaults.
		faNewEdit.aConsole = maConsole;

		faNewEdit.schedule(); // puts this edit on the FIFO queue
	}

} // end CTC$EditAction
