/*
 * Attaches and detaches a listener for LAN IP summary data on a node, with both methods using the
 * fixed key "1,1" rather than any caller-supplied number. The relay reports no valid source, and
 * no editor binding is done in this class.
 */
package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

public class AdapterLANSummary_Relay extends DemandDataRelay {
	private static Hashtable kaBindingsToRelays = new Hashtable();

	protected boolean getSourceIsValid () { return false; }
public static void prepareAndAttach (ContentProxy maNodeProxy,
		ContentListener maListener) {
	spinoffPrepareSubordinateAndAttach(maNodeProxy,
		VMSProgram.AM_LAN_IP_SUM, -1,
		"1,1", maListener);
	}
public static void removeUser (ContentProxy maNodeProxy,
		ContentListener maListener) {
	findSubordinateAndRemove(maNodeProxy,
		VMSProgram.AM_LAN_IP_SUM, -1,
		"1,1",
		maListener);
	}
/**
 * Create AdapterLANSummary_Relay.
 */
public AdapterLANSummary_Relay(ModelEditor maEditor, ContentProxy maNodeRef) {
	super(maEditor, maNodeRef);
	}
} /** end class AdapterLANSummary_Relay **/
