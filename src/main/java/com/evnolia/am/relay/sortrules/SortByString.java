/*
 * Orders rows by the String that getStringValue gives for each row, using String.compareTo, with
 * secondarySort deciding ties.
 */
package com.evnolia.am.relay.sortrules;

public class SortByString extends ColumnSorterInFT {
	
	protected String getStringValue(Object maX) {
		return "";
	}
	
	
	protected int secondarySort(Object p, Object q) {
		return P_ROUGHLY_EQUALS_Q;
	}
	
	
	protected int compareCast(Object p, Object q) {
		String faP_Val = getStringValue(p);
		String faQ_Val = getStringValue(q);
		// Only the sign of compareTo is used: for "ab" against "b" it is negative, so ascending
		// gives P_BEFORE_Q and descending gives P_AFTER_Q.
		int fzStringSort = faP_Val.compareTo(faQ_Val);
		if (zSortIsAscending) {
			if (fzStringSort < 0) {
				return P_BEFORE_Q;
			} else if (0 < fzStringSort) {
				return P_AFTER_Q;
			}
		} else {
			if (0 < fzStringSort) {
				return P_BEFORE_Q;
			} else if (fzStringSort < 0) {
				return P_AFTER_Q;
			}
		}

		// --------------------------------------------------------------
		// Values are equal, so fall back to the secondary sort. 
		// --------------------------------------------------------------
		return secondarySort(p, q);
	}
	
}
