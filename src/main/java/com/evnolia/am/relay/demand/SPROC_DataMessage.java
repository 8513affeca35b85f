package com.evnolia.am.relay.demand;

import com.evnolia.am.lib.gui.ModelEditor;

/**
 * Message posted when one or more single-process data are updated.
 */

public class SPROC_DataMessage extends DemandDataMessage {
	
	// No-argument constructor
	
	public SPROC_DataMessage() {
		super();
	}

	// Constructor
	
	protected SPROC_DataMessage(ModelEditor maEditor) {
		super(maEditor);
	}
	
	// Build and post
	
	static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzOtherCount) {
		SPROC_DataMessage faNewEdit = new SPROC_DataMessage(maEditor);
		faNewEdit.postRelayOther(mzEditCode, mzOtherCount);
	}
	
	// Edit-list update and post
	
	static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzUpdateCount, int mzConsideredCount) {
		SPROC_DataMessage faNewEdit = new SPROC_DataMessage(maEditor);
		faNewEdit.postListUpdate(mzEditCode, mzUpdateCount, mzConsideredCount, null);
	}
}
