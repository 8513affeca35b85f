/*
 * Orders NTBaseDataObj instances for VectorSort by a single data index, passing that index to
 * compareTo and flipping the result for descending order.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.lib.util.Comparison;

/*************************************************************
 *
 *   NTSaveDataSortableDBComp:
 *
 *         - vector sort a list of new counter objects.
 *
 ************************************************************/
class NTSaveDataSortableDBComp implements Comparison {
	int iDataIndex;
	boolean	bSortFlg;

	public NTSaveDataSortableDBComp(int iDataIndex, boolean bSortFlg) {
		this.iDataIndex = iDataIndex;
		this.bSortFlg = bSortFlg;
	}

	public int compare (Object p, Object q) {
		NTBaseDataObj vp = (NTBaseDataObj) p;
		NTBaseDataObj vq = (NTBaseDataObj) q;
		// A result of 1 from compareTo becomes -1 when the flag is false, so the pair is placed
		// the other way round.
		if (bSortFlg) // not descending ...
			return vp.compareTo (vq, iDataIndex);
		else
			return -(vp.compareTo (vq, iDataIndex));
	}
}
