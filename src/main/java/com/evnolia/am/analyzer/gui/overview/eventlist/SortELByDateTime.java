package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByInteger;

/**
 *  Sorts event elements in the event listing by date and time
 */
class SortELByDateTime extends SortByInteger {

  /**
  -- date and time value of the element
  */
  protected long getLongValue(Object maX) {
  	// Compared as a long value. Equal times fall through to secondarySort().
  	return ((AvailEventElement)maX).zDateAndTime; 	
  	}

    
  /**
  -- sort next possible level's attribute
  */
  protected int secondarySort(Object maP, Object maQ) {
  // Equal timestamps are ordered by ColumnSorterInEL.sortAdditional().
  return ColumnSorterInEL.sortAdditional((AvailEventElement)maP,(AvailEventElement)maQ);	 	
  	}

}	// end of class SortELByDateTime
