package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;

/**
 * Supports the preparation of a subordinate, relayed to a background thread so that
 * the prepare need not be done on the EDT.  The listener is notified
 * with or without a subordinate result.
 *
 */

class PrepareSubordinateTask extends NonEDT_Task {
    
	ContentProxy aNodeProxy;
	VMSProgram zParentProg;
	int zContentKind;
	String aContentName;
	ContentListener aListener;

	// Constructor -- runs the task

	public PrepareSubordinateTask(ContentProxy maNodeProxy, VMSProgram mzParentProg, int mzContentKind,
													String maContentName, ContentListener maListener) {
		aNodeProxy = maNodeProxy;
		zParentProg = mzParentProg;
		zContentKind = mzContentKind;
		aContentName = maContentName;
		aListener = maListener;
		// The thread starts last, after every field is set, so doSomething sees complete state.
		aTaskThread.start();
	}

	// Handle the subordinate prepare in the background thread
	
	@Override
	protected void doSomething() {
		// Runs on the background thread, so the listener is also called off the EDT.
		ContentProxy aReturnedProxy = DemandDataRelay.prepareSubordinateAndAttach(aNodeProxy, zParentProg, zContentKind, aContentName, aListener);
		if (null != aReturnedProxy) {
			Object[] fvRefs = {aReturnedProxy};
			aListener.handleContentChange(VMSDataHandler.VMSH_PREPARE_ACCEPTED, fvRefs);
		}
		else {
			Integer faKind = new Integer(zContentKind);
			// Refusal references, in order: this task, the parent program, the kind as an Integer,
			// and the content name.
			Object[] fvRefs = {this, zParentProg, faKind, aContentName};
			aListener.handleContentChange(VMSDataHandler.VMSH_PREPARE_REJECTED, fvRefs);
		}
	}
}
