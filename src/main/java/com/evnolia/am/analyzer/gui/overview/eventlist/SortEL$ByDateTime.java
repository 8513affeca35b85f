/*
 * Orders event-list elements by their zDateAndTime value through SortByInteger, and hands the
 * secondary comparison to ColumnSorterInEL.sortAdditional, as the event-type and node-name sorters
 * do.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByInteger;

    class SortEL$ByDateTime extends SortByInteger {

        protected long getLongValue(Object aObject) {
            return ((AvailEventElement)aObject).zDateAndTime;
        }

        protected int secondarySort(Object aLHS, Object aRHS) {
            return ColumnSorterInEL.sortAdditional((AvailEventElement)aLHS, (AvailEventElement)aRHS);
        }

    } // end of SortEL$ByDateTime class
