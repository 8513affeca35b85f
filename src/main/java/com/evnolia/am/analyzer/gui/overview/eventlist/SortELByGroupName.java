package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.sortrules.SortByString;

/**
 *  Sorts event elements in the event listing by group name
 */
class SortELByGroupName extends SortByString {

  /* 
  -- simple string extraction when you know what you're getting in the generic sorter
  */
  protected String getStringValue(Object	 maX) {
  	return ((AvailEventElement)maX).aGroupName;
  	} 
 
    
  /**
  -- sort next level: node name, then ColumnSorterInEL.sortAdditional()
  */
  protected int secondarySort(Object maP, Object maQ) {
  	int fzReturn = 0;
  	AvailEventElement faP = (AvailEventElement)maP;
  	AvailEventElement faQ = (AvailEventElement)maQ;
  	
	// == compares references. Equal but distinct strings reach compareTo(), get 0 and still end in
	// sortAdditional().
	if( faP.aNodeName == faQ.aNodeName) { fzReturn = ColumnSorterInEL.sortAdditional(faP,faQ); }
    else {
  		// A null node name on faP with a non-null one on faQ throws a NullPointerException here.
  		int fzNodeSort = faP.aNodeName.compareTo(faQ.aNodeName);
		if(fzNodeSort < 0) {  fzReturn = -1; }
		else if(0 < fzNodeSort)  { fzReturn = 1; }   
		else fzReturn = ColumnSorterInEL.sortAdditional(faP,faQ);
    	} 
  return fzReturn;
  	}		// end of SortELByGroupName.sS() 

}	// end of class SortELByGroupName
