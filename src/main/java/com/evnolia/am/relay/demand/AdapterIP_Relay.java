/*
 * Attaches an editor to adapter IP data on demand, the adapter being named by a board number and a
 * channel hint. A static table maps each editor to the one relay made for it. Binding creates the
 * relay, attaches it as listener under the key "board,channel", and then records it. Unbinding
 * looks the relay up, detaches it using the board and channel it saved, and drops the entry.
 */
package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

/*
	An adapter is found with a board number and channel within
	board number.
	Relay has binding table to discourage multiple listeners.
*/
public class AdapterIP_Relay extends DemandDataRelay {
	private static Hashtable kaBindingsToRelays = new Hashtable();

	protected int zPB;
	protected int zChHint;
protected boolean getSourceIsValid () { return false; }
public static void prepareAdapterIP_AndAttach (ContentProxy maNodeProxy,
		int iPB, int chHint,
		ContentListener maListener) {
	// The key joins the two numbers with a comma, so board 2 and channel 3 give "2,3"; removal
	// builds the key the same way.
	spinoffPrepareSubordinateAndAttach(maNodeProxy,
		VMSProgram.AM_IP_DAT, -1,
		Integer.toString(iPB) + "," + Integer.toString(chHint),
		maListener);
	}
public static void removeAdapter_User (ContentProxy maNodeProxy,
		int iPB, int chHint,
		ContentListener maListener) {
	findSubordinateAndRemove(maNodeProxy,
		VMSProgram.AM_IP_DAT, -1,
		Integer.toString(iPB) + "," + Integer.toString(chHint),
		maListener);
	}
public static void bindAdapterIP_Editor
		(ContentProxy maNodeRef, int iPB, int chHint,
		ModelEditor maNewEditor) {
	Object faProbe = kaBindingsToRelays.get(maNewEditor);
	// A second bind for the same editor throws Error before any relay is made, and the table entry
	// is written only after the attach returns.
	if (null != faProbe)
		throw new Error("editor already is bound");
	AdapterIP_Relay faNewListener
		= new AdapterIP_Relay
		(maNewEditor, maNodeRef, iPB, chHint);
	prepareAdapterIP_AndAttach(maNodeRef, iPB, chHint, faNewListener);
	kaBindingsToRelays.put(maNewEditor, faNewListener);
	}
public static void unbindAdapterLAN_Editor (ModelEditor maOldEditor) {
	Object faProbe = kaBindingsToRelays.get(maOldEditor);
	// Unbinding an editor that is not bound does nothing.
	if (null == faProbe) {
		return;
		}
	AdapterIP_Relay faDyingRelay = (AdapterIP_Relay)faProbe;
	removeAdapter_User(faDyingRelay.aNodeRef,
		faDyingRelay.zPB, faDyingRelay.zChHint,
		faDyingRelay);
	kaBindingsToRelays.remove(maOldEditor);
	}
/**
 * Create AdapterIP_Relay.
 */
public AdapterIP_Relay(ModelEditor maEditor, ContentProxy maNodeRef,
		int iPB, int chHint) {
	super(maEditor, maNodeRef);
	zPB = iPB;
	zChHint = chHint;
	}
} /** end class AdapterIP_Relay **/
