package com.evnolia.am.relay.demand;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.util.Hashtable;

/**
 * Supports the relay of fixed-process data to an editor
 * 
 */

public class FixProcessRelay extends SingleProcessRelay {

	// Relays and their associated editors

	private static Hashtable kaBindingsToRelays = new Hashtable();

	/**
	 * Never use creation references for this type of call
	 */
	
	@Override
	protected boolean getSourceIsValid() {
		return false;
	}

	/**
	 * Tie a new editor to a fixed process data relay
	 * 
	 * @param maNodeRef		Node for which needed process belongs
	 * @param mzEPID		EPID (index) associated with process
	 * @param maNewEditor	Newly minted editor needing the data
	 */

	static public void bindFixProcessEditor(ContentProxy maNodeRef, int mzEPID, ModelEditor maNewEditor) {
		// Keyed by editor, so each editor has at most one relay. A second bind throws Error.
		Object faProbe = kaBindingsToRelays.get(maNewEditor);
		if (null != faProbe)
			throw new Error("editor already is bound");
		FixProcessRelay faNewListener = new FixProcessRelay(maNewEditor, maNodeRef, mzEPID);
		// The map entry is added only after the attach call returns.
		prepareSingleProcessAndAttach(maNodeRef, false, mzEPID, faNewListener);
		kaBindingsToRelays.put(maNewEditor, faNewListener);
	}

	/**
	 * Untie a (disappearing) editor from a fixed process data relay
	 * 
	 * @param maOldEditor	Editor disappearing
	 */

	static public void unbindFixProcessEditor(ModelEditor maOldEditor) {
		// An unknown editor is ignored, so a repeated unbind does nothing.
		Object faProbe = kaBindingsToRelays.get(maOldEditor);
		if (null == faProbe)
			return;
		FixProcessRelay faDyingRelay = (FixProcessRelay)faProbe;
		
		// Uses the node and EPID stored in the relay at bind time, so removal targets the same
		// process the bind attached to.
		removeSingleProcessUser(faDyingRelay.aNodeRef, faDyingRelay.zEPID_orPID, faDyingRelay);
		kaBindingsToRelays.remove(maOldEditor);
	}

	/**
	 * Constructor,always takes the identity of the process needed
	 * 
	 * @param maEditor		Owning/using editor
	 * @param maNodeRef		Node hosting the process
	 * @param mzEPID		EPID (index) for process
	 */

	public FixProcessRelay(ModelEditor maEditor, ContentProxy maNodeRef, int mzEPID) {
		super(maEditor, maNodeRef, mzEPID);
	}

	// Report an unhandled change notice for any unmanaged demand data source

	@Override
	protected void handleDemandDataNotice(int mzChangeCode, Object[] mvReferences) {
		// Change codes map to edit codes: 5002 -> 1, 5003/5005/5006 -> 4, and 5004 -> 2.
		// The demand change code is the change code less 5001, as DemandDataMessage.DDM_* has it.
		int fzDemandChangeCode = mzChangeCode - (VMSDataHandler.VMSH_PREPARE_ACCEPTED - DemandDataMessage.DDM_PREPARE_ACCEPTED);
		switch (mzChangeCode) {

			case VMSDataHandler.VMSH_PREPARE_ACCEPTED:
				// Subordinate prepared
				FIXPR_DataMessage.createAndPost(aEditor,
												1,
												fzDemandChangeCode,
												0
												);
				break;
			
			case VMSDataHandler.VMSH_PREPARE_REJECTED:
				// Subordinate refused
				FIXPR_DataMessage.createAndPost(aEditor,
												4,
												fzDemandChangeCode,
												(Integer)mvReferences[2]);
				break;
			
			case VMSDataHandler.VMSH_UPDATE:
				// Only VMSSingleProcessData updates are handled here. Any other source falls
				// through to the base class, which reports it.
				if (mvReferences[0] instanceof VMSSingleProcessData){
					FIXPR_DataMessage faUpdate = new FIXPR_DataMessage(aEditor);
					VMSSingleProcessData singleProcessData = (VMSSingleProcessData) mvReferences[0];
					VMSPIDManDataObj pidmanDataObj = singleProcessData.getPIDManDataObj();
					VMSSingleProcessDataObj isSingleProcessDataObj =
							pidmanDataObj.getIsSingleProcessDataObj();

					if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
						// EPID is printed in uppercase hex, e.g. 42 -> "2A".
						System.out.println("FixProcessRelay.hDDN() - EPID, Base Priority, WSSize and AST limit = " + 
							 Integer.toHexString(isSingleProcessDataObj.iEPID).toUpperCase() + 
							 " " + 
							 isSingleProcessDataObj.bPriB + 
							 " " + 
							 isSingleProcessDataObj.iWSSize + 
							 " " + 
							 isSingleProcessDataObj.iASTLm);
					}
					
					// Status 0 marks a normal data update.
					faUpdate.setUpdateStatus(0);
			
					faUpdate.setEPID(isSingleProcessDataObj.iEPID);

					faUpdate.setASTLimit(isSingleProcessDataObj.iASTLm);
		
					faUpdate.setBasePriority(isSingleProcessDataObj.bPriB);
	
					faUpdate.setWSSize(isSingleProcessDataObj.iWSSize);

					faUpdate.postUpdate(2,
										fzDemandChangeCode,
										0);
					// This break sits inside the if. Without it, a handled update would also be
					// reported by the base class.
					break;
			}
			// Otherwise, let the base class report it
			super.handleDemandDataNotice(mzChangeCode, mvReferences);
			break;

			case VMSDataHandler.VMSH_NEW_WINDOW:
			case VMSDataHandler.VMSH_ERROR_VALUE:
				FIXPR_DataMessage.createAndPost(aEditor,
												4,
												fzDemandChangeCode,
												(Integer)mvReferences[1]);
				break;

			default:
			super.handleDemandDataNotice(mzChangeCode, mvReferences);
			break;
		}
	}
}
