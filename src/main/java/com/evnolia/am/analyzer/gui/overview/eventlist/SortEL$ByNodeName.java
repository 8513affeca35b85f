/*
 * Orders event-list elements by their aNodeName text through SortByString, and hands the secondary
 * comparison to ColumnSorterInEL.sortAdditional, as the date-time and event-type sorters do.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByString;

    class SortEL$ByNodeName extends SortByString {

        protected String getStringValue(Object aObject) {
            return ((AvailEventElement)aObject).aNodeName;
        }

        protected int secondarySort(Object aLHS, Object aRHS) {
            return ColumnSorterInEL.sortAdditional((AvailEventElement)aLHS, (AvailEventElement)aRHS);
        }

    } // end of SortEL$ByNodeName class
