/*
 * Base for relays that feed on-demand data from a node's content tree to an editor. Static helpers
 * find a parent program under the node proxy, have it prepare a named subordinate and attach a
 * listener, or later look the subordinate up again and detach. Change notices are filtered to the
 * VMS handler's code range and passed to handleDemandDataNotice, which leaf relays override, above
 * all for PREPARE results.
 */
package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.SimpleDataRelay;

/**
 * Supports the relay of demand data to an editor.
 *
 */

abstract public class DemandDataRelay extends SimpleDataRelay {

	/**
	 * Node proxy given at construction; subclass unbind methods pass it back to
	 * findSubordinateAndRemove, so detaching searches the same node the relay was attached under.
	 */
	protected ContentProxy aNodeRef;

	// Get the subordinate program and attach with a listener,
	// if possible

	static ContentProxy prepareSubordinateAndAttach(ContentProxy maNodeProxy, VMSProgram mzParentProg,
													int mzContentKind, String maContentName,
													ContentListener maListener) {
		ContentProxy faParentProxy = null;
		ContentProxy faSubProxy = null;
		
		if (null != maNodeProxy)
			faParentProxy = ContentBroker.findAttachableContent(maNodeProxy, mzParentProg);
		
		// A null node proxy and a failed parent lookup both end here in the else branch, so null
		// is returned and nothing is prepared.
		if (null != faParentProxy) {
			// The prepare request comes first so that the lookup below can find the subordinate by
			// kind and name.
			faParentProxy.prepareSubordinate(null,
											 mzContentKind,
											 maContentName,
											 "com.evnolia.am.lib.content.ContentRelay");
			faSubProxy = ContentBroker.findAttachableContent(faParentProxy,
												 mzContentKind,
												 maContentName);
			if (null != faSubProxy)
				faSubProxy.attachListener(null, maListener, "com.evnolia.am.lib.content.ContentRelay");
			else {
				if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
					System.out.println("DemandDataRelay.rSAA() -- no proxy for subordinate program: " +
													mzContentKind + "," + maContentName);
				}

			}
		}
		else {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println("DemandDataRelay.rSAA() -- no proxy for parent program: "
										+ mzParentProg);
			}
		}

		return faSubProxy;
	}
	
	// Get the subordinate program and remove the listener,
	// if the program is there

	protected static void findSubordinateAndRemove(ContentProxy maNodeProxy, VMSProgram mzParentProg, int mzContentKind,
										String maContentName, ContentListener maListener) {
		ContentProxy faParentProxy = null;
		ContentProxy faSubProxy = null;
		
		if (null != maNodeProxy)
			faParentProxy = ContentBroker.findAttachableContent(maNodeProxy, mzParentProg);

		// No prepare request is made on this path, so nothing is created just to remove a listener
		// from it.
		if (null != faParentProxy) {
			faSubProxy = ContentBroker.findAttachableContent(faParentProxy,
												 mzContentKind,
												 maContentName);
			if (null != faSubProxy)
				faSubProxy.removeListener(maListener);
			else {
				if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
					System.out.println("DemandDataRelay.fSAR() -- no proxy for subordinate program: " +
													mzContentKind + "," + maContentName);
				}

			}
		}
		else {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println("DemandDataRelay.fSAR() -- no proxy for parent program: "
										+ mzParentProg);
			}
		}
	}
	
	// Launch a background task to do the prepare/attach work

	protected static void spinoffPrepareSubordinateAndAttach(ContentProxy maNodeProxy, VMSProgram mzParentProg,
													int mzContentKind, String maContentName,
													ContentListener maListener) {
		// The task's constructor starts its thread, which runs prepareSubordinateAndAttach and
		// then notifies the listener with PREPARE_ACCEPTED carrying the subordinate proxy, or
		// PREPARE_REJECTED carrying the task, parent program, kind and name; this method returns
		// before either happens.
		new PrepareSubordinateTask(maNodeProxy, mzParentProg, mzContentKind, maContentName, maListener);
	}
	
	// Constructor
	
	public DemandDataRelay(ModelEditor maEditor, ContentProxy maNodeRef) {
		super(maEditor, null, null);
		aNodeRef = maNodeRef;
	}

	// Respond to demand data notices
	
	@Override
	public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
		// Integer division truncates, so every code from a multiple of CL_MODULUS up to the next
		// multiple minus one maps to that multiple; codes outside the VMS handler's range are
		// ignored.
		int mzChangeBase = CL_MODULUS * (mzChangeCode/CL_MODULUS);
		switch (mzChangeBase) {
			case VMSDataHandler.VMSH_CHANGE_BASE:
			handleDemandDataNotice(mzChangeCode, mvReferences);
			break;
			
			default:
			break;
		}
	}

	// Report an unhandled change notice for any unmanaged demand data source.
	//
	// The leaf class must override the handling of PREPARE notices, however.

	protected void handleDemandDataNotice(int mzChangeCode, Object[] mvReferences) {
		switch (mzChangeCode) {
			case VMSDataHandler.VMSH_HISTORY_STRING:
			case VMSDataHandler.VMSH_NEW_WINDOW:
			case VMSDataHandler.VMSH_ERROR_VALUE:
			// Nothing to do here (a leaf class may override)
			break;
			
			// The base class only logs these, so a relay attached through
			// spinoffPrepareSubordinateAndAttach must override this method to act on PREPARE
			// results.
			case VMSDataHandler.VMSH_PREPARE_ACCEPTED:
			case VMSDataHandler.VMSH_PREPARE_REJECTED:
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println(getClass().getName() + " - "
									+ "leaf class must handle PREPARE notices");
			}
			break;
			
			// With the debug flag on, this reads the class of mvReferences[0], so the array then
			// needs a non-null first element.
			case VMSDataHandler.VMSH_UPDATE:
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println(getClass().getName() + " - "
									+ "unexpected data source for UPDATE notice\n"
									+ "   " + mvReferences[0].getClass().getName());
			}
			break;

			default:
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println(getClass().getName() + " - "
									+ "unexpected change code: " + mzChangeCode);
			}
			break;
		}
	}
}
