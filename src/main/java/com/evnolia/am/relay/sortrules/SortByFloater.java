/*
 * Orders rows by a double taken from each row through getDoubleValue, ascending or descending as
 * zSortIsAscending says, and leaves ties to secondarySort.
 */
package com.evnolia.am.relay.sortrules;

public class SortByFloater extends ColumnSorterInFT {
	
	/**
	 * As shown every row yields 0.0, so every pair ties; a subclass overrides this to supply the
	 * column's value.
	 */
	protected double getDoubleValue(Object maX) {
		return 0.0;
	}

	protected int secondarySort(Object p, Object q) {
		return P_ROUGHLY_EQUALS_Q;
	}
	
	
	protected int compareCast(Object p, Object q) {
		double mzP_Val = getDoubleValue(p);
		double mzQ_Val = getDoubleValue(q);
		
		// --------------------------------------------------------------
		// Is it in ascending order?
		// --------------------------------------------------------------
		if (zSortIsAscending) {
			// A NaN value fails both tests in either direction, so it counts as a tie and goes to
			// secondarySort.
			if (mzP_Val < mzQ_Val) {
				return P_BEFORE_Q;
			}
			if (mzQ_Val < mzP_Val) {
				return P_AFTER_Q;
			}
		} else {
			if (mzQ_Val < mzP_Val) {
				return P_BEFORE_Q;
			}
			if (mzP_Val < mzQ_Val) {
				return P_AFTER_Q;
			}
		}

		// --------------------------------------------------------------
		// Values are equal, so fall back to the secondary sort. 
		// --------------------------------------------------------------
		return secondarySort(p, q);
	}
	
}
