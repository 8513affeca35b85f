package com.evnolia.am.config.hellofilter;

/**
* This contains application-level constants for configuration objects that deal with
* group and node lists.  There are four different group/node list types.
*/
public interface ConfigurationGroupNodeListConstants
{
	/** this is the total # of group/node list types */
	public static final int GROUP_NODE_LIST_TYPE_MAX = 4;

	/** one of: included group list */
	public static final int GROUP_NODE_LIST_GROUP_INCLUSION = 0;

	/** one of: included node list */
	public static final int GROUP_NODE_LIST_NODE_INCLUSION = 1;

	/** one of: excluded group list */
	public static final int GROUP_NODE_LIST_GROUP_EXCLUSION = 2;

	/** one of: excluded node list */
	public static final int GROUP_NODE_LIST_NODE_EXCLUSION = 3;

	/** one of:  data object */
	public static final int GROUP_NODE_LIST_DATA_OBJ = 0;

	/** one of:  reference object */
	public static final int GROUP_NODE_LIST_REF_OBJ = 1;

	/** keys for the group/node list types, as written to the configuration file */
	public static String[] sGroupNodeListKey = 
	{
		"GroupListInclusive",	
		"NodeListInclusive",
		"GroupListExclusive",
		"NodeListExclusive"
	};

	//
	// The four group/node lists fall into two major types: inclusion and exclusion.
	//

	/** this is the total # of major group/node list types */
	public static final int GROUP_NODE_LIST_MAJOR_TYPE_MAX = 2;

	/** one of these types */
	public static final int GROUP_NODE_LIST_INCLUSION = 0;

	/** one of these types */
	public static final int GROUP_NODE_LIST_EXCLUSION = 1;



	/**
	* separates the entries of a group/node list held in String form
	*/
	public final static String GROUP_NODE_LIST_DELIMITER = new String(";");

}  // ConfigurationGroupNodeListConstants
