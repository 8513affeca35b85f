/*
 * Three kinds of fix function, each printing its description instead of its constant name.
 */
package com.evnolia.am.data.fix;

/* ----------------------------------------------------------------------------
 * Types of fix functions
 * ---------------------------------------------------------------------------*/
public enum FixFunctionType{
	MODIFY_ENTITY("Modification fix"),
	DATA_COLLECTION_HI("DataCollection high priority fix"),
	DATA_COLLECTION_LOW("DataCollection low priority fix");
	
	private final String sDescription;
	public String toString(){return(sDescription);};
	FixFunctionType(String desc){sDescription = desc;}

	/**
	 * Any out-of-range index, negative or 3 and up, is caught and yields null; ordinal 1 gives
	 * DATA_COLLECTION_HI.
	 */
	public static FixFunctionType fixFunctionTypeFromOrdinal( int ordinal ) {
		FixFunctionType result;
		try {
			result = FixFunctionType.values()[ordinal];
		} catch (Exception e) {
			result = null;
		}

		return result;
	}
	
}
