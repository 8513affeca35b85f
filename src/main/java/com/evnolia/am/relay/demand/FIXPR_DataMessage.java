/*
 * Carries one fixed-process snapshot (update status, EPID, base priority, working-set size, AST
 * limit) to an editor. FixProcessRelay fills it through the setters for updates, while
 * createAndPost sends prepare and error outcomes with only a demand change code and value.
 */
package com.evnolia.am.relay.demand;

import com.evnolia.am.lib.gui.ModelEditor;

/**
 * Message posted when FIXPR data are updated.
 */

public class FIXPR_DataMessage extends DemandDataMessage {

	// Update status
	
	private int iUpdateStatus;

	// EPID
	
	private int iEPID;

	// Base priority
	
	private int iBasePriority;
	
	// Working set size
	
	private long lWSSize;
	
	// AST Limit

	private int iASTlm;
	
	// No-argument constructor
	
	public FIXPR_DataMessage() {
		super();
	}
	
	// Constructor
	
	protected FIXPR_DataMessage(ModelEditor maEditor) {
		super(maEditor);
	}
	
	// Build and post
	
	static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzDemandChangeCode, int mzDemandChangeValue) {
		// FixProcessRelay passes edit code 1 for an accepted prepare and 4 for a rejection or
		// error, with a value of 0 or an integer from the notice references.
		FIXPR_DataMessage faNewEdit = new FIXPR_DataMessage(maEditor);
		faNewEdit.zDemandChangeCode = mzDemandChangeCode;
		faNewEdit.zDemandChangeValue = mzDemandChangeValue;
		// The other count is fixed at zero here, where NISCA and SPROC messages pass a caller's
		// count.
		faNewEdit.postRelayOther(mzEditCode, 0);
	}

	// Getters and setters
	
	public int getUpdateStatus() {
		return iUpdateStatus;
	}

	public void setUpdateStatus(int iUpdateStatus) {
		this.iUpdateStatus = iUpdateStatus;
	}
	
	public int getEPID() {
		return iEPID;
	}

	public void setEPID(int iEPID) {
		this.iEPID = iEPID;
	}
	
	public int getASTLimit() {
		return iASTlm;
	}

	public void setASTLimit(int iASTlm) {
		this.iASTlm = iASTlm;
	}
	
	public int getBasePriority() {
		return iBasePriority;
	}

	public void setBasePriority(int iBasePriority) {
		this.iBasePriority = iBasePriority;
	}
	
	public long getWSSize() {
		return lWSSize;
	}

	public void setWSSize(long lWSSize) {
		this.lWSSize = lWSSize;
	}
}
