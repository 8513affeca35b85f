package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;

/**
 *  Sorts event elements in the event listing by severity, then event, then date and time
 */
class SortELBySeverity extends ColumnSorterInEL {

  /*
  -- code with intimate knowledge of AvailEventElement
  */
  protected int compareAEE (AvailEventElement maP, AvailEventElement maQ) {
  	int fzReturn = 0;

	// Only severity follows zSortIsAscending; the event and date-time tie-breaks below are always
	// ascending.
	if(zSortIsAscending)  { 
    	if (maP.zSeverity < maQ.zSeverity) { fzReturn = -1; }
    	else if(maP.zSeverity > maQ.zSeverity) { fzReturn = 1; }		
    } else  {
    	if(maP.zSeverity > maQ.zSeverity) { fzReturn = -1; }
        else if (maP.zSeverity < maQ.zSeverity) { fzReturn = 1; }
    	}

	if( 0 == fzReturn)  {
  		if(maP.getEvent().lessThan(maQ.getEvent())) { fzReturn = -1; }
  		else if(maP.getEvent().greaterThan(maQ.getEvent())) { fzReturn = 1; }
 		else {
  			// This is the last key. For example, equal severity and event at times 100 and 200 put
  			// 100 first in either direction.
  			if(maP.zDateAndTime < maQ.zDateAndTime) { fzReturn = -1; }
  			else if(maP.zDateAndTime > maQ.zDateAndTime) { fzReturn = 1; }
		 	else fzReturn = 0;			// ties end here, without calling sortAdditional()
  		}
    	} 

  return fzReturn;
	}		// end of SortELBySeverity.cAEE() 

}	// end of class SortELBySeverity
