package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

/**
 * Supports the relay of single NISCA data to an editor
 *
 */

public class SingleNISCA_Relay extends DemandDataRelay {

	// Relays and their associated editors

	private static Hashtable kaBindingsToRelays = new Hashtable();

	/**
	 * Process base kept so unbind can rebuild the same content name.
	 */
	protected int zPB;

	/**
	 * Never use creation references for this type of call
	 */
	
	@Override
	protected boolean getSourceIsValid() {
		return false;
	}

	/**
	 * Start publishing the data for a NISCA process
	 * 
	 * @param maNodeProxy	Node on which associated process exists
	 * @param mzPB			Process base
	 * @param maListener	New user
	 */

	static public void prepareNISCA_AndAttach(ContentProxy maNodeProxy, int mzPB, ContentListener maListener) {
		// The name is the decimal process base, e.g. 300 -> "300". Removal uses the same format.
		spinoffPrepareSubordinateAndAttach(maNodeProxy, VMSProgram.ORIG_NISCA, -1, Integer.toString(mzPB), maListener);
	}
	
	/**
	 * Stop publishing an associated NISCA process's data
	 * 
	 * @param maNodeProxy	Node on which associated process exists
	 * @param mzPB			Process base
	 * @param maListener	Disappearing user context
	 */

	static public void removeNISCA_User(ContentProxy maNodeProxy, int mzPB, ContentListener maListener) {
		// Runs synchronously on the caller's thread, unlike the prepare.
		findSubordinateAndRemove(maNodeProxy, VMSProgram.ORIG_NISCA, -1, Integer.toString(mzPB), maListener);
	}
	
	/**
	 * Tie a new editor to a NISCA demand data relay
	 * 
	 * @param maNodeRef		Node reference for NISCA content provider
	 * @param mzPB			Process-base associated with the data
	 * @param maNewEditor	Newly minted editor needing the data
	 */

	static public void bindNISCA_Editor(ContentProxy maNodeRef, int mzPB, ModelEditor maNewEditor) {
		// One relay per editor; binding the same editor twice throws Error.
		Object faProbe = kaBindingsToRelays.get(maNewEditor);
		if (null != faProbe)
			throw new Error("editor already is bound");
		SingleNISCA_Relay faNewListener = new SingleNISCA_Relay(maNewEditor, maNodeRef, mzPB);
		// The attach is spun off, so the map entry is added before the subordinate is prepared.
		prepareNISCA_AndAttach(maNodeRef, mzPB, faNewListener);
		kaBindingsToRelays.put(maNewEditor, faNewListener);
	}

	/**
	 * Untie a (disappearing) editor from the single NISCA process data relay
	 * 
	 * @param maOldEditor	Editor disappearing
	 */

	static public void unbindNISCA_Editor(ModelEditor maOldEditor) {
		// An unknown editor is ignored, so a repeated unbind does nothing.
		Object faProbe = kaBindingsToRelays.get(maOldEditor);
		if (null == faProbe)
			return;
		SingleNISCA_Relay faDyingRelay = (SingleNISCA_Relay)faProbe;
		
		// Uses the node and process base stored at bind time.
		removeNISCA_User(faDyingRelay.aNodeRef, faDyingRelay.zPB, faDyingRelay);
		kaBindingsToRelays.remove(maOldEditor);
	}
	
	/**
	 * Constructor, always takes the PB needed
	 * 
	 * @param maEditor		Owning/using editor
	 * @param maNodeRef		Node providing the descriptor
	 * @param mzPB			Process base associated with data needed
	 */

	public SingleNISCA_Relay(ModelEditor maEditor, ContentProxy maNodeRef, int mzPB) {
		super(maEditor, maNodeRef);
		zPB = mzPB;
	}
}
