package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByString;

/**
 *  Sorts event elements in the event listing by description
 */
class SortELByDescription extends SortByString {

  /* 
  -- cast to an AvailEventElement and return its description
  */
  protected String getStringValue(Object	 maX) {
  	// No secondarySort override here, so ties on description are left to SortByString.
  	return ((AvailEventElement)maX).aDescription;
  	} 
 
}	// end of class SortELByDescription
