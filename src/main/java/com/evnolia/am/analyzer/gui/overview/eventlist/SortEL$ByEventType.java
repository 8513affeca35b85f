/*
 * Orders event-list elements by their zEventType value through SortByInteger, and hands the
 * secondary comparison to ColumnSorterInEL.sortAdditional, as the date-time and node-name sorters
 * do.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByInteger;

    class SortEL$ByEventType extends SortByInteger {

        protected long getLongValue(Object aObject) {
            return ((AvailEventElement)aObject).zEventType;
        }

        protected int secondarySort(Object aLHS, Object aRHS) {
            return ColumnSorterInEL.sortAdditional((AvailEventElement)aLHS, (AvailEventElement)aRHS);
        }

    } // end of SortEL$ByEventType class
