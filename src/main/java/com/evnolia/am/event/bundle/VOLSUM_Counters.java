package com.evnolia.am.event.bundle;

/**
 * Occurrence counters for volume summary threshold events. 
 */

class VOLSUM_Counters extends ConditionTally {

	/**
	 * Consecutive-sighting counts for volume summary conditions, both starting at zero.
	 */
	public int curFreeCnt = 0;

	public int curQLenCnt = 0;

}
