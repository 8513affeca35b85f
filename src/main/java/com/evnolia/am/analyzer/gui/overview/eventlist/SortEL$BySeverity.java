/*
 * Orders event-list elements by severity in the direction given by zSortIsAscending, then by event
 * type, then by date and time.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;

    class SortEL$BySeverity extends ColumnSorterInEL {

        /**
         * returns:  negative -- LHS before RHS
         *           positive -- LHS after  RHS
         *           zero     -- LHS,  RHS  equivalent
         */
        protected int compareAEE(AvailEventElement aLHS, AvailEventElement aRHS) {

            // Only severity follows the direction: when descending, severities 3 and 1 give -1, so
            // the higher severity comes first.
            if (zSortIsAscending) {
    			    if (aLHS.zSeverity <  aRHS.zSeverity) { return -1; };
    			    if (aLHS.zSeverity >  aRHS.zSeverity) { return  1; };
    			} else {
    			    if (aLHS.zSeverity >  aRHS.zSeverity) { return -1; };
    			    if (aLHS.zSeverity <  aRHS.zSeverity) { return  1; };
    			};

            // Equal severities fall through to event type and then date and time, both always
            // ascending whatever the direction; a match on all three returns 0.
            if (aLHS.zEventType < aRHS.zEventType) {
                return -1;
            }
            if (aLHS.zEventType > aRHS.zEventType) {
                return  1;
            }
            if (aLHS.zDateAndTime < aRHS.zDateAndTime) {
                return -1;
            }
            if (aLHS.zDateAndTime > aRHS.zDateAndTime) {
                return  1;
            }
            return 0;
        }

    } // end of SortEL$BySeverity class
