package com.evnolia.am.relay.sortrules;

import com.evnolia.am.lib.util.Comparison;
import com.evnolia.am.lib.util.VectorSort;
import com.evnolia.am.relay.BurstElement;

import java.util.Vector;

/**
 * Sorts a Vector of rows through VectorSort. Only BurstElement rows in a dominant column are
 * ordered; every other pair compares as equal.
 */
public class ColumnSorterInFT implements Comparison {
	/**
	 * Return contract of compare and the compareXxx helpers. Only these three values are ever
	 * returned.
	 */
	public static final int P_BEFORE_Q = -1;
	public static final int P_ROUGHLY_EQUALS_Q = 0;
	public static final int P_AFTER_Q = 1;
	
	public boolean getSorterIsCommon() {
		return zSorterIsCommon;
	}
	
	public void setSorterIsCommon(boolean mzSIC) {
		zSorterIsCommon = mzSIC;
	}
	
	public boolean getColumnIsDominant() {
		return zColumnIsDominant;
	}
	
	public void setColumnIsDominant(boolean mzCID) {
		zColumnIsDominant = mzCID;
	}
	
	public boolean getSortIsAscending() {
		return zSortIsAscending;
	}
	
	public void setSortIsAscending(boolean mzSIA) {
		zSortIsAscending = mzSIA; 
	}
	
	// ======================================================
	// Rule Parameters
	// ======================================================
	
	/**
	 * Tells if only one sorter is in use for the column.  If it is in use, 
	 * then this is true.  Else, this is false. 
	 */
	protected boolean zSorterIsCommon = false;
	
	
	/**
	 * Model column used when this sorter is the common one.
	 */
	protected int zPrimaryColumn = -1;
	
	/**
	 * Should only be set one one sorter at a time.
	 */
	protected boolean zColumnIsDominant = false;
	
	/**
	 * If true, sort is in ascending order.  Else, it is in descending order.
	 */
	protected boolean zSortIsAscending = true;
	
	
	/**
	 * Primitively sorts the data. 
	 * 
	 * @param maDataSet		<I>Vector</i>:	The data set.
	 */
	public final void applyRulesToData(Vector maDataSet, int mzModelCol) {
		// ------------------------------------------------------
		// First, if I am the only one, I need to know what column 
		// I am dealing with. 
		// ------------------------------------------------------
		if (zSorterIsCommon) {
			// Captured on every call, before sorting, so compareForPrimary sees this column. When
			// the sorter is not common, zPrimaryColumn keeps its earlier value, which starts at
			// -1.
			zPrimaryColumn = mzModelCol;
		}
		
		// ------------------------------------------------------
		// Now, sort the list.
		// ------------------------------------------------------
		VectorSort.sort(maDataSet, this);
	}
	
	/**
	 * Compares two rows of information.  This is returned 
	 * based on the comparisons given by subclasses. 
	 * 
	 * @param p		<i>Object</i>:	The first datum.
	 * @param q		<i>Object</i>:	The second datum.
	 * 
	 * @return		<i>int</i>:		If P is before Q, return -1, 
	 *								If P <b>rougly</b> equals Q, 
	 *								return 0. If P is after Q, return 
	 *								1.
	 */
	public int compare(Object p, Object q) {
		// A non-dominant sorter, or a pair where either side is not a BurstElement, reports a tie,
		// so this sorter imposes no order on that pair.
		if (zColumnIsDominant && (p instanceof BurstElement) && (q instanceof BurstElement)) {
			if (zSorterIsCommon) {
				// The common path bypasses compareCast, so subclass overrides of compareCast do
				// not apply here.
				return compareForPrimary(p, q, zPrimaryColumn);
			} else {
				// Subclasses override compareCast to order by their own column value.
				return compareCast(p, q);
			}
		} else {
			return P_ROUGHLY_EQUALS_Q;
		}
	}
	
	/**
	 * Will compare two values.  This abstracts away 
	 * sorting order for integer values. 
	 * 
	 * @param mzLongP			<i>long</i>:	The first value. 
	 * @param mzLongQ			<i>long</i>:	The second value. 
	 * @param mzSortIsAscending	<i>boolean</i>:	True if ascending.  False 
	 *											otherwise. 
	 */
	protected int compareLong(long mzLongP, long mzLongQ, boolean mzSortIsAscending) {
		// Descending swaps the two tests rather than negating a result. For example, 3 against 5
		// gives -1 ascending and 1 descending; equal values give 0 either way.
		if (mzSortIsAscending) {
			if (mzLongP < mzLongQ) {
				return P_BEFORE_Q;
			} else if (mzLongP > mzLongQ) {
				return P_AFTER_Q;
			}
		} else {
			if (mzLongP > mzLongQ) {
				return P_BEFORE_Q;
			} else if (mzLongP < mzLongQ) {
				return P_AFTER_Q;
			}
		}
		return P_ROUGHLY_EQUALS_Q;
	}
	
	/**
	 * Will compare two values.  This abstracts away 
	 * sorting order for double values. 
	 * 
	 * @param mzDoubleP			<i>double</i>:	The first value. 
	 * @param mzDoubleQ			<i>double</i>:	The second value. 
	 * @param mzSortIsAscending	<i>boolean</i>:	True if ascending.  False 
	 *											otherwise. 
	 */
	protected int compareDouble(double mzDoubleP, double mzDoubleQ, boolean mzSortIsAscending) {
		// If either value is NaN, both tests are false, so the pair is reported as roughly equal.
		if (mzSortIsAscending) {
			if (mzDoubleP < mzDoubleQ) {
				return P_BEFORE_Q;
			} else if (mzDoubleP > mzDoubleQ) {
				return P_AFTER_Q;
			}
		} else {
			if (mzDoubleP > mzDoubleQ) {
				return P_BEFORE_Q;
			} else if (mzDoubleP < mzDoubleQ) {
				return P_AFTER_Q;
			}
		}
		return P_ROUGHLY_EQUALS_Q;
	}
	
	
	/**
	 * Compares two string instances.  This makes sure that 
	 * the sort ordering is abstracted away from the programmer. 
	 * 
	 * @param maStringP			<i>String</i>:	The first strung.
	 * @param maStringQ			<i>String</i>:	The second string. 
	 * @param mzSortIsAscending <i>boolean</i>:	True if ascending.  False otheriwse. 
	 */
	protected int compareString(String maStringP, String maStringQ, boolean mzSortIsAscending) {
		// Null is compared as an empty string, so a null and "" tie.
		if (maStringP == null) {
			maStringP = new String("");
		}
		if (maStringQ == null) {
			maStringQ = new String("");
		}
		// Only the sign of compareTo is used, because it may return any magnitude. The comparison
		// is by UTF-16 code unit and is case-sensitive.
		int fzStringSort = maStringP.compareTo(maStringQ);
		if (mzSortIsAscending) {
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
		return P_ROUGHLY_EQUALS_Q;
	}
	
	
	/**
	 * Is for the primary column in the dominant object instance only. 
	 * 
	 * @param p		<i>Object</i>:	The first object.
	 * @param q		<i>Object</i>:	The second object.
	 * 
	 * @return	<i>int</i>:		If P is before Q, return -1, 
	 *							If P <b>rougly</b> equals Q, 
	 *							return 0. If P is after Q, return 
	 *							1.
	 */
	protected int compareForPrimary(Object p, Object q, int c) {
		// The casts hold because compare checks instanceof on both sides before calling this.
		return compareBE((BurstElement) p, (BurstElement) q, c);
	}
	
	
	/**
	 * Rules on which two BE's can be compared. 
	 * 
	 * @param maP	<i>BurstElement</i>:	The first BE.
	 * @param maQ	<i>BurstElement</i>:	The second BE.
	 * 
	 * @return	<i>int</i>:		If P is before Q, return -1, 
	 *							If P <b>rougly</b> equals Q, 
	 *							return 0. If P is after Q, return 
	 *							1.
	 */
	protected int compareBE(BurstElement maP, BurstElement maQ, int mzModelCol) {
		// Orders by getItemAction alone, reversed when descending. Equal actions tie.
		if (zSortIsAscending) {
			if (maP.getItemAction() < maQ.getItemAction())
				return P_BEFORE_Q;
			if (maP.getItemAction() > maQ.getItemAction())
				return P_AFTER_Q;
		} else {
			if (maP.getItemAction() > maQ.getItemAction())
				return P_BEFORE_Q;
			if (maP.getItemAction() < maQ.getItemAction())
				return P_AFTER_Q;
		}
		return P_ROUGHLY_EQUALS_Q;
	}
	
	
	/**
	 * Only used in the <b>dominant</b> column. 
	 * 
	 * @param p		<i>Object</i>:		The first item to compare.
	 * @param q		<i>Object</i>:		The second item to compare.
	 */		
	protected int compareCast(Object p, Object q) {
		// Default ordering by item action. Subclasses replace this with their own value
		// comparison.
		return compareBE((BurstElement) p, (BurstElement) q);
	}
	
	
	/**
	 * Will sort on the item action from BE to BE. 
	 */
	protected int compareBE(BurstElement maP, BurstElement maQ) {
		if (zSortIsAscending) {
			if (maP.getItemAction() < maQ.getItemAction())
				return P_BEFORE_Q;
			if (maP.getItemAction() > maQ.getItemAction())
				return P_AFTER_Q;
		} else {
			if (maP.getItemAction() > maQ.getItemAction())
				return P_BEFORE_Q;
			if (maP.getItemAction() < maQ.getItemAction())
				return P_AFTER_Q;
		}
		return P_ROUGHLY_EQUALS_Q;
	}
}
