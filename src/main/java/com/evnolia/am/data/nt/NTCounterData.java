package com.evnolia.am.data.nt;

public class NTCounterData implements NTCounterDataConstants {

	private NTCounterDataObj		ntCounterDataObj = null;
	

	public NTCounterData() {
		ntCounterDataObj = new NTCounterDataObj();
	}
	
	
	
	public void setCounterID(int counterID) {
		ntCounterDataObj.counterID = counterID;
	}	
	
	
	
	public int getCounterID() {
		return ntCounterDataObj.counterID;
	}
	
	
	
	public void setCounterType(int counterType) {
		ntCounterDataObj.counterType = counterType;
	}		
	
	
	
	public int getCounterType() {
		return ntCounterDataObj.counterType;
	}
	
	
	
	public void setCounterLevel(int counterLevel) {
		ntCounterDataObj.counterLevel = counterLevel;
	}		
	
	
	
	public int getCounterLevel() {
		return ntCounterDataObj.counterLevel;
	}
	

	
	public void setCounterSize(int counterSize) {
		ntCounterDataObj.counterSize = counterSize;
	}		
	
	
	
	public int getCounterSize() {
		return ntCounterDataObj.counterSize;
	}
	
	
	
	public void setCounterValue(long counterValue) {
		ntCounterDataObj.counterValue = counterValue;
	}	
	
	
	
	public long getCounterValue() {
		return ntCounterDataObj.counterValue;
	}
	
	
	
	public void setCounterStringValue(String counterStringValue) {
		ntCounterDataObj.counterStringValue = counterStringValue;
	}
	
	
	
	public String getCounterStringValue() {
		return ntCounterDataObj.counterStringValue;
	}

	
	
	public int getCounterTypeSizeSubfield() {
	/* Returns the size field of the counter type bitmap */
		return (ntCounterDataObj.counterType & 0x300);
	}
	
	
	
	public int getCounterTypeTypeSubfield() {
	/* Returns the type field of the counter type bitmap */
		return (ntCounterDataObj.counterType & 0xc00);
	}
	
	
	
	public int getCounterTypeSubtypeSubfield() {
	/* Returns the subtype field of the counter type bitmap */
		return (ntCounterDataObj.counterType & 0xf0000);
	}
	
	
	
	public int getCounterTypeTimeBaseSubfield() {
	/* Returns the timebase field of the counter type bitmap */
		return (ntCounterDataObj.counterType & 0x300000);
	}
	
	
	
	public int getCounterTypeCalcModSubfield() {
	/* Returns the calculation modifier field of the counter type bitmap */
		return (ntCounterDataObj.counterType & 0xfc00000);
	}



	public int getCounterTypeDisplaySubfield() {
	/* Returns the display modifiers field of the counter type bitmap */
		return (ntCounterDataObj.counterType & 0xf0000000);
	}


}
