/*
 * Builds and holds the data object and the reference object for one group/node list. Each factory
 * method constructs a new object from its key, stores it in the matching field, then calls
 * setGroupNodeListObj to apply defaults for the list type. A later call to the same factory
 * replaces the stored object. A list type outside 0 to 3 leaves both fields null.
 */
package com.evnolia.am.config.hellofilter;

/**
* This represents a single group/node list type and consists of two objects:
*   ConfigurationGroupNodeListDataObj and  
*   ConfigurationGroupNodeListRefObj.
*/
public class NTConfigurationGroupNodeListData implements ConfigurationGroupNodeListConstants
{
	/**
	 * Set by the data-object factory; may be null after a call with an out-of-range list type.
	 */
	NTConfigurationGroupNodeListDataObj groupNodeListDataObj;
	NTConfigurationGroupNodeListRefObj groupNodeListRefObj;

	/**
	 * Returns the new data object with defaults applied, or null when iGroupNodeListType is not 0
	 * to 3, because setGroupNodeListObj clears the field before it is returned.
	 */
	public NTConfigurationGroupNodeListDataObj newNTConfigurationGroupNodeListDataObj
							(int iGroupNodeListType, String sDataObjKey)
	{
		groupNodeListDataObj = new NTConfigurationGroupNodeListDataObj(sDataObjKey);
		setGroupNodeListObj(iGroupNodeListType, GROUP_NODE_LIST_DATA_OBJ);

		return groupNodeListDataObj;
	}

	/**
	 * Same as the data-object factory but for the reference object, which is marked customer
	 * customizable. It returns null for a list type outside 0 to 3.
	 */
	public NTConfigurationGroupNodeListRefObj newNTConfigurationGroupNodeListRefObj
							(int iGroupNodeListType, String sRefObjKey)
	{
		groupNodeListRefObj = new NTConfigurationGroupNodeListRefObj(sRefObjKey);
		setGroupNodeListObj(iGroupNodeListType, GROUP_NODE_LIST_REF_OBJ);

		return groupNodeListRefObj;
	}


	/**
	* Sets the default values of the newly created data or reference object for the given list type
	*/
	private void setGroupNodeListObj(int iGroupNodeListType, int iObjKind)
	{
		// All four list types get the same defaults; only the stored type differs. For example,
		// type 2 with a data object gives iGroupNodeListType 2, bUseList false and an empty sList.
		switch (iGroupNodeListType)
		{
		case GROUP_NODE_LIST_GROUP_INCLUSION:
			switch (iObjKind)
			{
			case GROUP_NODE_LIST_DATA_OBJ:
				groupNodeListDataObj.iGroupNodeListType = iGroupNodeListType;
				groupNodeListDataObj.bUseList = false;
				groupNodeListDataObj.sList = "";

				break;
			case GROUP_NODE_LIST_REF_OBJ:
				groupNodeListRefObj.iGroupNodeListType = iGroupNodeListType;
				groupNodeListRefObj.bCustomerCustomizable = true;

				break;
			default:
				groupNodeListDataObj = null;
				groupNodeListRefObj = null;
				break;
			}
			break;

		case GROUP_NODE_LIST_NODE_INCLUSION:
			switch (iObjKind)
			{
			case GROUP_NODE_LIST_DATA_OBJ:
				groupNodeListDataObj.iGroupNodeListType = iGroupNodeListType;
				groupNodeListDataObj.bUseList = false;
				groupNodeListDataObj.sList = "";

				break;
			case GROUP_NODE_LIST_REF_OBJ:
				groupNodeListRefObj.iGroupNodeListType = iGroupNodeListType;
				groupNodeListRefObj.bCustomerCustomizable = true;

				break;
			default:
				groupNodeListDataObj = null;
				groupNodeListRefObj = null;
				break;
			}
			break;

		case GROUP_NODE_LIST_GROUP_EXCLUSION:
			switch (iObjKind)
			{
			case GROUP_NODE_LIST_DATA_OBJ:
				groupNodeListDataObj.iGroupNodeListType = iGroupNodeListType;
				groupNodeListDataObj.bUseList = false;
				groupNodeListDataObj.sList = "";

				break;
			case GROUP_NODE_LIST_REF_OBJ:
				groupNodeListRefObj.iGroupNodeListType = iGroupNodeListType;
				groupNodeListRefObj.bCustomerCustomizable = true;

				break;
			default:
				groupNodeListDataObj = null;
				groupNodeListRefObj = null;
				break;
			}
			break;

		case GROUP_NODE_LIST_NODE_EXCLUSION:
			switch (iObjKind)
			{
			case GROUP_NODE_LIST_DATA_OBJ:
				groupNodeListDataObj.iGroupNodeListType = iGroupNodeListType;
				groupNodeListDataObj.bUseList = false;
				groupNodeListDataObj.sList = "";

				break;
			case GROUP_NODE_LIST_REF_OBJ:
				groupNodeListRefObj.iGroupNodeListType = iGroupNodeListType;
				groupNodeListRefObj.bCustomerCustomizable = true;

				break;
			default:
				groupNodeListDataObj = null;
				groupNodeListRefObj = null;
				break;
			}
			break;

		// An out-of-range type such as 4 (GROUP_NODE_LIST_TYPE_MAX) clears both fields, which also
		// drops an object made earlier by the other factory.
		default:
			groupNodeListDataObj = null;
			groupNodeListRefObj = null;
			break;
		}
	}

}
