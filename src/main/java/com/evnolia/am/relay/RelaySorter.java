package com.evnolia.am.relay;

/**
 * Statuses from RS_MIN_DISPOSITION_FOR_EDIT (2) up let RelayBurst.apply schedule the edit; 0 and 1
 * drop it.
 */
public interface RelaySorter
{
	/*[ 00 ]*/
	int RS_NOT_READY				 = 0, // sentinel

		RS_BAD_CLASS				 = 1,

		RS_MIN_DISPOSITION_FOR_EDIT = 2, // lowest status for which the edit is scheduled

		RS_NOTHING_TO_SORT			 = 2, // the first minimum disposition

		RS_VIEW_IS_HIDDEN			 = 3,

		RS_QUEUE_FULL 				 = 4,

		RS_SORT_ACCEPTED			 = 5; // ready to handle sorted data set

	/*[ 01 ]*/
	int performSort( RelayBurst aBurst); /* returns one of above */

}
