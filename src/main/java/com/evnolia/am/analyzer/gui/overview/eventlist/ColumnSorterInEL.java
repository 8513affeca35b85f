package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

/** 
 * ColumnSorterInEL is the base class for comparison rules, used to compare two
 * different event element items for a few different comparison rules frequently
 * used in this program.
 * <p>
 * The elements are of type "AvailEventElement".
 * <p>
 * <em>ColumnSorterInEL</em> itself is hidden from public eyes, objects of
 * this class are not to be used outside the package. However specific classes
 * can be derived that use the features of this one. See the class
 * <em>ColumnSorterInFT</em> for more details.
 */
class ColumnSorterInEL extends ColumnSorterInFT {
    /** Cast the general Object passed by a FilteredTable and call the
     * overridable version of this method. */
    protected final int compareCast(Object vaLeft, Object vaRight) {
    	// Both arguments must be AvailEventElement objects. Any other row type throws
    	// ClassCastException here, so this sorter only suits tables whose rows hold event
    	// elements.
    	return this.compareAEE((AvailEventElement)vaLeft, (AvailEventElement)vaRight); 
    }
    /** Compare cast Objects as event element items. This generic
     * method simply terminates the hierarchical stack. */
    protected int compareAEE(AvailEventElement xvLeft, AvailEventElement xvRight) {
    	return 0;
    }
    /** this method is used by later classes that compare more than one field.
     * It breaks ties by severity, then by event, then by date and time.
     */
	static int sortAdditional(AvailEventElement maP, AvailEventElement maQ) {
		// Lower severity sorts first, then the lesser event, then the earlier time. A zero result
		// means all three are equal.
		if (maP.zSeverity < maQ.zSeverity) return -1;
		if (maP.zSeverity > maQ.zSeverity) return 1;
		if (maP.getEvent().lessThan(maQ.getEvent())) return -1;
		if (maP.getEvent().greaterThan(maQ.getEvent())) return 1;
		if (maP.zDateAndTime < maQ.zDateAndTime) return -1;
		if (maP.zDateAndTime > maQ.zDateAndTime) return 1;
		return 0;
	}
}
