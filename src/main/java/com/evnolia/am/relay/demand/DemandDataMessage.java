package com.evnolia.am.relay.demand;

import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.RelayBurst;

import java.util.Vector;

/*
	Notifies that the demand relay's value has changed; carries a
	change code and value with an empty list update.
*/
public class DemandDataMessage extends RelayBurst {

	/**
	 * Values carried in zDemandChangeCode.
	 */
	public static final int DDM_PREPARE_ACCEPTED = 1;
	public static final int DDM_PREPARE_REJECTED = 2;
	public static final int DDM_UPDATE = 3;
	public static final int DDM_NEW_WINDOW = 4;
	public static final int DDM_ERROR_VALUE = 5;
	/**
	 * One shared empty Vector is posted with every message, because the news travels in the code
	 * and value, not in the list.
	 */
	private static Vector kaDummyList = new Vector();
	protected int zDemandChangeCode;
	protected int zDemandChangeValue;
public int getDemandChangeCode () { return zDemandChangeCode; }
public int getDemandChangeValue () { return zDemandChangeValue; }
public DemandDataMessage () {
	}
/**
 * DemandDataMessage constructor.
 * @param maEditor com.evnolia.am.lib.gui.ModelEditor
 */
protected DemandDataMessage (ModelEditor maEditor) {
	super(maEditor);
	}
/**
 * Post a new listbox update to the editor.
 * @param mzEditCode int
 * @param mzDemandChangeCode int
 * @param mzDemandChangeValue int
 */
public void postUpdate (int mzEditCode, int mzDemandChangeCode,
		int mzDemandChangeValue) {
	// The code and value are set before posting so they are already in place when the burst goes
	// out.
	zDemandChangeCode = mzDemandChangeCode;
	zDemandChangeValue = mzDemandChangeValue;
	// Both counts are zero to match the empty list.
	postListUpdate(mzEditCode, 0, 0, kaDummyList);
	}
} /** end class DemandDataMessage **/
