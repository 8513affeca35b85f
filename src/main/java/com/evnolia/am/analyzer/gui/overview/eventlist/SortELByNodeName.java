package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByString;

/**
 *  Sorts event elements in the event listing by node name
 */
class SortELByNodeName extends SortByString {

  /* 
  -- simple string extraction when you know what you're getting in the generic sorter
  */
  protected String getStringValue(Object	 maX) {
  	return ((AvailEventElement)maX).aNodeName;
  	} 
 
  
  /**
  -- pass it to the next level
  */
  protected int secondarySort(Object maP, Object maQ) {
  // Equal node names are ordered by ColumnSorterInEL.sortAdditional().
  return ColumnSorterInEL.sortAdditional((AvailEventElement)maP,(AvailEventElement)maQ);
  	}

}	// end of class SortELByNodeName
