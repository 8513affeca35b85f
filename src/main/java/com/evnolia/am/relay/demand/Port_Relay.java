package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

/**
 * Supports the relay of port data to an editor
 *
 */

public class Port_Relay extends DemandDataRelay {

	// Relays and their associated editors

	private static Hashtable kaBindingsToRelays = new Hashtable();

	/**
	 * Handle kept so unbind can address the same port.
	 */
	protected int zHandle;

	/**
	 * Never use creation references for this type of call
	 */
	
	@Override
	protected boolean getSourceIsValid() {
		return false;
	}

	/**
	 * Start publishing the data for a port
	 * 
	 * @param maNodeProxy	Node on which associated port exists
	 * @param mzHandle		Port handle
	 * @param maListener	New user
	 */

	static public void prepareAndAttach(ContentProxy maNodeProxy, int mzHandle, ContentListener maListener) {
		// Content kind is -1 and the name is prefixed, e.g. handle 12 -> "non-core,12". Returns at
		// once; the attach happens on a background thread.
		spinoffPrepareSubordinateAndAttach(maNodeProxy, VMSProgram.AM_PORT_DAT, -1, "non-core," + Integer.toString(mzHandle), maListener);
	}
	
	/**
	 * Stop publishing an associated port's data
	 * 
	 * @param maNodeProxy	Node on which associated port exists
	 * @param mzHandle		Port handle
	 * @param maListener	Disappearing user
	 */

	static public void removeUser(ContentProxy maNodeProxy, int mzHandle, ContentListener maListener) {
		// Removal runs synchronously, and the name is the bare handle, e.g. 12 -> "12".
		findSubordinateAndRemove(maNodeProxy, VMSProgram.AM_PORT_DAT, -1, Integer.toString(mzHandle), maListener);
	}
	
	/**
	 * Tie a new editor to a port demand data relay
	 * 
	 * @param maNodeRef		Node reference for port content provider
	 * @param mzHandle		Handle for associated port
	 * @param maNewEditor	Newly minted editor needing the data
	 */

	static public void bindPort_Editor(ContentProxy maNodeRef, int mzHandle, ModelEditor maNewEditor) {
		// One relay per editor; binding the same editor twice throws Error.
		Object faProbe = kaBindingsToRelays.get(maNewEditor);
		if (null != faProbe)
			throw new Error("editor already is bound");
		Port_Relay faNewListener = new Port_Relay(maNewEditor, maNodeRef, mzHandle);
		// Because the attach is spun off, the map entry is added before the subordinate is
		// prepared. The relay can then receive 5002/5003 from the background thread.
		prepareAndAttach(maNodeRef, mzHandle, faNewListener);
		kaBindingsToRelays.put(maNewEditor, faNewListener);
	}

	/**
	 * Untie a (disappearing) editor from the port demand data relay
	 * 
	 * @param maOldEditor	Editor disappearing
	 */

	static public void unbindPort_Editor(ModelEditor maOldEditor) {
		// An unknown editor is ignored, so a repeated unbind does nothing.
		Object faProbe = kaBindingsToRelays.get(maOldEditor);
		if (null == faProbe)
			return;
		Port_Relay faDyingRelay = (Port_Relay)faProbe;
		
		removeUser(faDyingRelay.aNodeRef, faDyingRelay.zHandle, faDyingRelay);
		kaBindingsToRelays.remove(maOldEditor);
	}
	
	/**
	 * Constructor, always takes the port handle to be monitored
	 * 
	 * @param maEditor		Editor using port data
	 * @param maNodeRef		Node providing the descriptor
	 * @param mzHandle		Port handle associated with data needed
	 */

	public Port_Relay(ModelEditor maEditor, ContentProxy maNodeRef, int mzHandle) {
		super(maEditor, maNodeRef);
		zHandle = mzHandle;
	}
}
