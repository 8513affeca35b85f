package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

/**
 * Supports the relay of single-lock data to an editor
 * 
 */

public class SingleLockRelay extends DemandDataRelay {

	// Relays and their associated editors

	private static Hashtable kaBindingsToRelays = new Hashtable();

	/**
	 * RSB kept so unbind can rebuild the same content name.
	 */
	protected long zRSB;

	/**
	 * Never use creation references for this type of call
	 */
	
	@Override
	protected boolean getSourceIsValid() {
		return false;
	}
	
	/**
	 * Publish the data for a single lock
	 * 
	 * @param maNodeProxy	Node exposing the data
	 * @param mzRSB			Lock RSB (address)
	 * @param maListener	New listener needing data
	 */

	static public void prepareSingleLockAndAttach(ContentProxy maNodeProxy, long mzRSB, ContentListener maListener) {
		// The subordinate name comes from VMSNode.formatRSB. Removal formats it the same way, so
		// both calls resolve to the same subordinate.
		spinoffPrepareSubordinateAndAttach(maNodeProxy, VMSProgram.ORIG_LOCK_SING, -1, VMSNode.formatRSB(mzRSB), maListener);
	}
	
	/**
	 * Stop publishing the data for a single lock
	 * 
	 * @param maNodeProxy	Node exposing the data
	 * @param mzRSB			Lock RSB (address)
	 * @param maListener	Old listener disappearing
	 */

	static public void removeSingleLockUser(ContentProxy maNodeProxy, long mzRSB, ContentListener maListener) {
		// Runs synchronously on the caller's thread, unlike the prepare.
		findSubordinateAndRemove(maNodeProxy, VMSProgram.ORIG_LOCK_SING, -1, VMSNode.formatRSB(mzRSB), maListener);
	}
	
	/**
	 * Tie a new single-lock editor to a single-lock demand data relay
	 * 
	 * @param maNodeRef		Node reference for lock content provider
	 * @param mzRSB			RSB (address) for lock
	 * @param maNewEditor	Newly minted editor needing the data
	 */

	static public void bindSingleLockEditor(ContentProxy maNodeRef, long mzRSB, ModelEditor maNewEditor) {
		// One relay per editor; binding the same editor twice throws Error.
		Object faProbe = kaBindingsToRelays.get(maNewEditor);
		if (null != faProbe)
			throw new Error("editor already is bound");
		SingleLockRelay faNewListener = new SingleLockRelay(maNewEditor, maNodeRef, mzRSB);
		// The attach is spun off, so the map entry is added before the subordinate is prepared.
		prepareSingleLockAndAttach(maNodeRef, mzRSB, faNewListener);
		kaBindingsToRelays.put(maNewEditor, faNewListener);
	}

	/**
	 * Untie a (disappearing) editor from the single-lock data relay
	 * 
	 * @param maOldEditor	Editor disappearing
	 */

	static public void unbindSingleLockEditor(ModelEditor maOldEditor) {
		// An unknown editor is ignored, so a repeated unbind does nothing.
		Object faProbe = kaBindingsToRelays.get(maOldEditor);
		if (null == faProbe)
			return;
		SingleLockRelay faDyingRelay = (SingleLockRelay)faProbe;
		
		// Uses the node and RSB stored at bind time.
		removeSingleLockUser(faDyingRelay.aNodeRef, faDyingRelay.zRSB, faDyingRelay);
		kaBindingsToRelays.remove(maOldEditor);
	}
	
	/**
	 * Constructor, always takes the RSB of the lock needed
	 * 
	 * @param maEditor		Editor using lock data
	 * @param maNodeRef		Node reference providing the lock descriptor
	 * @param mzRSB			RSB (address) associated with lock
	 */

	public SingleLockRelay(ModelEditor maEditor, ContentProxy maNodeRef, long mzRSB) {
		super(maEditor, maNodeRef);
		zRSB = mzRSB;
	}
}
