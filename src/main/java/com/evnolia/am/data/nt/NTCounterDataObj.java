/*
 * Plain public-field holder for one counter, read and written directly by NTCounterData.
 */
package com.evnolia.am.data.nt;

public class NTCounterDataObj {
	
	public int 							counterID;
	/**
	 * Bitmap that NTCounterData masks into size, type, subtype, timebase, calculation and display
	 * subfields.
	 */
	public int 							counterType;
	public int							counterLevel;
	public int 							counterSize;
	public long 						counterValue;
	public String 						counterStringValue;

}
