/*
 * Keeps a Vector copy of an NTSaveDataDB's instances so they can be reordered by one data index
 * and read back in that order. Call loadDB before sortDB, setToFirstInstance or getInstance, since
 * all of them use the Vector it builds. getNextInstance walks an Enumeration that only
 * setToFirstInstance creates.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.lib.util.VectorSort;

import java.util.Enumeration;
import java.util.Vector;

public class NTSaveDataSortableDB {
	private int numInstances;
	private String instanceName;
	private Vector sortedDataObjs;
	private Enumeration sortedDataObjsEnum;

	public NTSaveDataSortableDB(String instanceName) {
		sortedDataObjs = null;
		numInstances = 0;
		this.instanceName = instanceName;
	}

	public void loadDB(NTSaveDataDB saveDataDB) {
		// Each load builds a new Vector, sized from getInstances(), so reloading replaces the
		// earlier contents rather than adding to them.
		sortedDataObjs = new Vector(saveDataDB.getInstances());
		Enumeration e = saveDataDB.instanceElements();
		while (e.hasMoreElements()) {
			sortedDataObjs.addElement(e.nextElement());
		}
	}

	public void sortDB(int iDataIndex, boolean bAscendingOrder) {
		// Vector Sort for Instances
		NTSaveDataSortableDBComp dataComp = new NTSaveDataSortableDBComp(iDataIndex, bAscendingOrder);
		VectorSort.sort(sortedDataObjs, dataComp);
		// save DB is sorted for the index and Order Desired...
	}

	public int getNumInstances() {
		// Before any loadDB the Vector is still null, so the count is 0 instead of an exception.
		if (sortedDataObjs == null) {
			return 0;
		}
		return sortedDataObjs.size();
	}

	public void setToFirstInstance() {
		sortedDataObjsEnum = sortedDataObjs.elements();
	}

	public NTBaseDataObj getNextInstance() {
		// Once the end is reached this returns null on every call until setToFirstInstance starts
		// a new pass.
		if (sortedDataObjsEnum.hasMoreElements()) {
			return (NTBaseDataObj) sortedDataObjsEnum.nextElement();
		}
		return null;
	}

	public NTBaseDataObj getInstance(int instance) {
		// An index at or past the end gives null: with 3 instances, getInstance(3) returns null.
		if (sortedDataObjs.size() > instance) {
			return (NTBaseDataObj) sortedDataObjs.elementAt(instance);
		} else {
			return null;
		}
	}
}
