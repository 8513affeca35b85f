/*
 * Builds group/node list data and reference objects for a product and fills them with default
 * values for each list type. Each factory method creates the object from a key, then
 * setGroupNodeListObj fills its fields by list type, passing kind 0 for data objects and kind 1
 * for reference objects. Type 0 starts with its list in use and set to DECAMDS. Types 1 to 3 start
 * unused with an empty list. Every reference object of types 0 to 3 is marked customer
 * customizable, but only types 0 and 1 get explanation text.
 */
package com.evnolia.am.config.hellofilter;

//................................................................. Class Definition

public class VMSConfigurationGroupNodeListData implements ConfigurationGroupNodeListConstants {
    
    String sProductName;
    
    public VMSConfigurationGroupNodeListData(String sProductNameIn) {
        sProductName = sProductNameIn;
    }
    
    public VMSConfigurationGroupNodeListDataObj newVMSConfigurationGroupNodeListDataObj(int iGroupNodeListType, String sDataObjKeyIn) {
        VMSConfigurationGroupNodeListDataObj object = new VMSConfigurationGroupNodeListDataObj(sDataObjKeyIn);
        setGroupNodeListObj(iGroupNodeListType, 0, object);
        return object;
    }
    
    public VMSConfigurationGroupNodeListRefObj newVMSConfigurationGroupNodeListRefObj(int iGroupNodeListType, String sDataObjKeyIn) {
		VMSConfigurationGroupNodeListRefObj object = new VMSConfigurationGroupNodeListRefObj(sDataObjKeyIn);
        setGroupNodeListObj(iGroupNodeListType, 1, object);
        return object;
    }
    
    /**
     * iObjType must match the runtime class of object, or the cast below throws
     * ClassCastException.
     */
    private void setGroupNodeListObj(int iGroupNodeListType, int iObjType, Object object) {

        // data structure variables
        VMSConfigurationGroupNodeListDataObj dataObj = null;
        VMSConfigurationGroupNodeListRefObj refObj = null;
        
        // Set the object's related data structure 
        switch (iObjType) {
            case 0:
                dataObj = (VMSConfigurationGroupNodeListDataObj) object;
                break;
            case 1:
                refObj = (VMSConfigurationGroupNodeListRefObj) object;
                break;
        }

        // List types outside 0 to 3 match no case, so the object keeps only what its constructor
        // set.
        switch (iGroupNodeListType) {
            case 0:
		switch (iObjType) {
		case 0: // DataObj
		    dataObj.iGroupNodeListType = iGroupNodeListType;
		    dataObj.bUseList = true;
		    // Type 0 is the only type whose list starts enabled and non-empty.
		    dataObj.sList = "DECAMDS";
		    break;
		case 1: // RefObj
		    refObj.iGroupNodeListType = iGroupNodeListType;
		    refObj.bCustomerCustomizable = true;
		    refObj.sExplanationText = "When the \"Group List\" checkbox is checked for groups or \"Node List\" for nodes, only the groups or nodes in the checked lists are monitored.  If both checkboxes are unchecked, then all groups and nodes will be monitored.";
		    break;
		}
		
	    break;
	case 1:
		switch (iObjType) {
		case 0: // DataObj
		    dataObj.iGroupNodeListType = iGroupNodeListType;
		    dataObj.bUseList = false;
		    dataObj.sList = "";
		    break;
		case 1: // RefObj
		    refObj.iGroupNodeListType = iGroupNodeListType;
		    refObj.bCustomerCustomizable = true;
		    refObj.sExplanationText = "When the \"Group List\" checkbox is checked for groups or \"Node List\" for nodes, the groups or nodes in the checked lists are not monitored.  If both checkboxes are unchecked, then no groups or nodes will be excluded.";
		    break;
		}
		
	    break;
	case 2:
		switch (iObjType) {
		case 0: // DataObj
		    dataObj.iGroupNodeListType = iGroupNodeListType;
		    dataObj.bUseList = false;
		    dataObj.sList = "";
		    break;
		// Types 2 and 3 leave the reference object's explanation text unset.
		case 1: // RefObj
		    refObj.iGroupNodeListType = iGroupNodeListType;
		    refObj.bCustomerCustomizable = true;
		    break;
		}
		break;
	case 3:
		switch (iObjType) {
		case 0: // DataObj
		    dataObj.iGroupNodeListType = iGroupNodeListType;
		    dataObj.bUseList = false;
		    dataObj.sList = "";
		    break;
		case 1: // RefObj
		    refObj.iGroupNodeListType = iGroupNodeListType;
		    refObj.bCustomerCustomizable = true;
		    break;
		}
		
       }

    } // private void setGroupNodeListObj(int iGroupNodeListType, int iObjType, Object object)
    
} // public class VMSConfigurationGroupNodeListData implements ConfigurationGroupNodeListConstants
