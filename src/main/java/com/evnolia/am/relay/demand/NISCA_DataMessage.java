package com.evnolia.am.relay.demand;

import com.evnolia.am.lib.gui.ModelEditor;

/**
 * Message posted when one or more NISCA data are updated.
 */

public class NISCA_DataMessage extends DemandDataMessage {
	
	// No-argument constructor
	
	public NISCA_DataMessage() {
		super();
	}

	// Constructor
	
	protected NISCA_DataMessage(ModelEditor maEditor) {
		super(maEditor);
	}
	
	// Build and post
	
	static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzOtherCount) {
		NISCA_DataMessage faNewEdit = new NISCA_DataMessage(maEditor);
		faNewEdit.postRelayOther(mzEditCode, mzOtherCount);
	}
	
	// Edit-list update and post
	
	static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzUpdateCount, int mzConsideredCount) {
		NISCA_DataMessage faNewEdit = new NISCA_DataMessage(maEditor);
		faNewEdit.postListUpdate(mzEditCode, mzUpdateCount, mzConsideredCount, null);
	}
}
