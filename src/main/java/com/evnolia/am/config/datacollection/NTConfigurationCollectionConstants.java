package com.evnolia.am.config.datacollection;

/**
 * The NT key table is empty, so no collection type index is valid for NT.
 */
public interface NTConfigurationCollectionConstants   {
	
    // Collection Constants:
	public final static String[] sNTCollectionKey = {  };
	
	// number of collection types; must match the length of sNTCollectionKey
	public final static int NT_COLLECTION_TYPE_MAX = 0;

	/**
	 * These select data versus reference object and are separate from collection type indexes.
	 */
	public final static int NT_COLLECTION_DATA_OBJ = 0;
	public final static int NT_COLLECTION_REF_OBJ = 1;

	
}
