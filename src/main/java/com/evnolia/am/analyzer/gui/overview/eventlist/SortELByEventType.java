package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

/**
 *  Sorts event elements in the event listing by event type
 */
class SortELByEventType extends ColumnSorterInFT {

  /*
  -- compare the events of both elements; ties go on to ColumnSorterInEL.sortAdditional()
  */
  protected int compareCast(Object p, Object q) {
  	int fzReturn = 0;			
  	AmEvent mzP_Val = ((AvailEventElement)p).getEvent();
  	AmEvent mzQ_Val = ((AvailEventElement)q).getEvent();
  	
  	// Descending order swaps the comparison instead of negating the result, so the tie-break below
  	// keeps its own order whatever zSortIsAscending is.
  	if(zSortIsAscending) {
    	if (mzP_Val.lessThan (mzQ_Val)) { fzReturn = -1; }
    	else if(mzQ_Val.lessThan(mzP_Val)) { fzReturn = 1; }
    } else {
    	if(mzQ_Val.lessThan(mzP_Val)) { fzReturn = -1; }
        else if (mzP_Val.lessThan (mzQ_Val)) { fzReturn = 1; }
    	} 
  	if(0 == fzReturn) fzReturn = ColumnSorterInEL.sortAdditional((AvailEventElement)p,(AvailEventElement)q);
  	
  return fzReturn;	
  }
  

}	// end of class SortELByEventType
