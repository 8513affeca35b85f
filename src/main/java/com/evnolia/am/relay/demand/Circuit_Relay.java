/*
 * Attaches an editor to circuit data identified by a name and a handle. A static table maps each
 * editor to the relay created for it. Binding throws Error on a repeat, otherwise it attaches the
 * new relay and then records it. Unbinding detaches the recorded relay by its saved handle and
 * removes the table entry.
 */
package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

public class Circuit_Relay extends DemandDataRelay {
	private static Hashtable kaBindingsToRelays = new Hashtable();

	protected String aName;
	protected int zHandle;

	protected boolean getSourceIsValid () { return false; }
public static void prepareAndAttach (ContentProxy maNodeProxy,
		String maName, int mzHandle,
		ContentListener maListener) {
	// The key is the name followed by the handle, so name "C1" with handle 7 gives "C1,7".
	spinoffPrepareSubordinateAndAttach(maNodeProxy,
		VMSProgram.AM_CIRCUIT_DAT, -1,
		maName + "," + Integer.toString(mzHandle),
		maListener);
	}
public static void removeUser (ContentProxy maNodeProxy, int mzHandle,
		ContentListener maListener) {
	// Removal keys on the handle alone, so handle 7 gives "7".
	findSubordinateAndRemove(maNodeProxy,
		VMSProgram.AM_CIRCUIT_DAT, -1,
		Integer.toString(mzHandle),
		maListener);
	}
public static void bindCircuit_Editor
		(ContentProxy maNodeRef, String maName, int mzHandle,
		ModelEditor maNewEditor) {
	Object faProbe = kaBindingsToRelays.get(maNewEditor);
	if (null != faProbe)
		throw new Error("editor already is bound");
	Circuit_Relay faNewListener
		= new Circuit_Relay
		(maNewEditor, maNodeRef, maName, mzHandle);
	prepareAndAttach(maNodeRef, maName, mzHandle, faNewListener);
	kaBindingsToRelays.put(maNewEditor, faNewListener);
	}
public static void unbindCircuit_Editor (ModelEditor maOldEditor) {
	Object faProbe = kaBindingsToRelays.get(maOldEditor);
	// An editor without a recorded relay is left as is.
	if (null == faProbe) {
		return;
		}
	Circuit_Relay faDyingRelay = (Circuit_Relay)faProbe;
	removeUser(faDyingRelay.aNodeRef, faDyingRelay.zHandle, faDyingRelay);
	kaBindingsToRelays.remove(maOldEditor);
	}
/**
 * Create Circuit_Relay.
 */
public Circuit_Relay(ModelEditor maEditor, ContentProxy maNodeRef,
		String maName, int mzHandle) {
	super(maEditor, maNodeRef);
	zHandle = mzHandle;
	aName = maName;
	}
} /** end class Circuit_Relay **/
