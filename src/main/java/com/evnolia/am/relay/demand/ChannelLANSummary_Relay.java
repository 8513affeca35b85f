/*
 * Attaches an editor to channel LAN summary data for a board and a remote node. A static table
 * holds one relay per editor. Binding throws Error if the editor already has a relay, otherwise it
 * attaches the new relay as listener and then records it. Unbinding detaches the recorded relay
 * using its saved board number and removes the table entry.
 */
package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

/*
	Relay has binding table to discourage multiple listeners.
*/
public class ChannelLANSummary_Relay extends DemandDataRelay {
	private static Hashtable kaBindingsToRelays = new Hashtable();

	protected int zPB;
	protected String sRemoteNode;
	
	protected boolean getSourceIsValid () { return false; }
public static void prepareAndAttach (ContentProxy maNodeProxy, int mzPB,
		String sRemoteNode,
		ContentListener maListener) {
	// The key puts the remote node first and the board second, so node "NODEA" with board 4 gives
	// "NODEA,4".
	spinoffPrepareSubordinateAndAttach(maNodeProxy,
		VMSProgram.AM_CHAN_SUM, -1,
		sRemoteNode + "," + Integer.toString(mzPB),
		maListener);
	}
public static void removeUser (ContentProxy maNodeProxy, int mzPB,
		ContentListener maListener) {
	// Removal uses the board number alone as its key, so board 4 gives "4".
	findSubordinateAndRemove(maNodeProxy, VMSProgram.AM_CHAN_SUM,
		-1,
		Integer.toString(mzPB),
		maListener);
	}
public static void bindChannelLANSummary_Editor
		(ContentProxy maNodeRef, int mzPB, String sRemoteNode,
		ModelEditor maNewEditor) {
	Object faProbe = kaBindingsToRelays.get(maNewEditor);
	// Rejects a second binding for the same editor before anything is attached.
	if (null != faProbe)
		throw new Error("editor already is bound");
	ChannelLANSummary_Relay faNewListener
		= new ChannelLANSummary_Relay
		(maNewEditor, maNodeRef, mzPB, sRemoteNode);
	prepareAndAttach(maNodeRef, mzPB, sRemoteNode, faNewListener);
	kaBindingsToRelays.put(maNewEditor, faNewListener);
	}
public static void unbindChannelLANSummary_Editor (ModelEditor maOldEditor) {
	Object faProbe = kaBindingsToRelays.get(maOldEditor);
	// Unbinding an editor that has no relay returns without change.
	if (null == faProbe) {
		return;
		}
	ChannelLANSummary_Relay faDyingRelay = (ChannelLANSummary_Relay)faProbe;
	removeUser(faDyingRelay.aNodeRef, faDyingRelay.zPB, faDyingRelay);
	kaBindingsToRelays.remove(maOldEditor);
	}

/**
 * Create ChannelLANSummary_Relay.
 */
public ChannelLANSummary_Relay(ModelEditor maEditor,
		ContentProxy maNodeRef, int mzPB, String remoteNode) {
	super(maEditor, maNodeRef);
	zPB = mzPB;
	sRemoteNode = remoteNode;
	}
}/** end class ChannelLANSummary_Relay **/
