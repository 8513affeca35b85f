package com.evnolia.am.relay.demand;

import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.RelayBurst;

/**
 * Message posted when one or more single-lock data are updated.
 */
public class SLOCK_DataMessage extends RelayBurst {
	
	// No-argument constructor
	
	public SLOCK_DataMessage() {
		super();
	}

	// Constructor
	
	protected SLOCK_DataMessage(ModelEditor maEditor) {
		super(maEditor);
	}
	
	// Build and post
	
	static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzOtherCount) {
		SLOCK_DataMessage faNewEdit = new SLOCK_DataMessage(maEditor);
		faNewEdit.postRelayOther(mzEditCode, mzOtherCount);
	}
	
	// Edit-list update and post
	
	static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzUpdateCount, int mzConsideredCount) {
		SLOCK_DataMessage faNewEdit = new SLOCK_DataMessage(maEditor);
		faNewEdit.postListUpdate(mzEditCode, mzUpdateCount, mzConsideredCount, null);
	}
}
