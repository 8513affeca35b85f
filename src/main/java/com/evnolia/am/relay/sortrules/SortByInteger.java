/*
 * Orders rows by a long taken from each row through getLongValue, honouring zSortIsAscending, with
 * secondarySort deciding ties.
 */
package com.evnolia.am.relay.sortrules;

public class SortByInteger extends ColumnSorterInFT {
	
	protected long getLongValue(Object maX) {
		return 0L;
	}
	
	
	protected int secondarySort(Object p, Object q) {
		return P_ROUGHLY_EQUALS_Q;
	}
	
	
	/**
	 * Replaces the base comparison, which ranks by item action; the base compare calls this only
	 * when the column is dominant and the sorter is not common.
	 */
	protected int compareCast(Object p, Object q) {
		long mzP_Val = getLongValue(p);
		long mzQ_Val = getLongValue(q);
		
		// --------------------------------------------------------------
		// Is it in ascending order?
		// --------------------------------------------------------------
		if (zSortIsAscending) {
			if (mzP_Val < mzQ_Val)
				return P_BEFORE_Q;
			if (mzQ_Val < mzP_Val)
				return P_AFTER_Q;
		} else {
			if (mzQ_Val < mzP_Val)
				return P_BEFORE_Q;
			if (mzP_Val < mzQ_Val)
				return P_AFTER_Q;
		}

		// --------------------------------------------------------------
		// Values are equal, so fall back to the secondary sort. 
		// --------------------------------------------------------------
		return secondarySort(p, q);
	}
	
}
