/*
 * Orders event-list elements by their aDescription text through SortByString; unlike its sibling
 * sorters it overrides no secondary comparison.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByString;

    class SortEL$ByDescription extends SortByString {

        protected String getStringValue(Object aObject) {
            return ((AvailEventElement)aObject).aDescription;
        }

    } // end of SortEL$ByDescription class
