package com.evnolia.am.config.datafilter;

/**
*
* Object used to store either a Filter BaseDataObj or Filter BaseRefObj
*
* Classes extended - None
* Interfaces implemented - None
*
*/
class VMSConfigurationFilterDataReturn
{

    /**
     * Holds one result. The constructor used decides which field is set, and the other stays null.
     */
    ConfigurationFilterBaseDataObj filterBaseDataObj;
    ConfigurationFilterBaseRefObj filterBaseRefObj;
    
    /**
     * VMSConfigurationFilterDataReturn constructor
     * 
     * 
     * @param   filterBaseDataObject
     * 
     */
    public VMSConfigurationFilterDataReturn(ConfigurationFilterBaseDataObj filterBaseDataObject)
    {
        filterBaseDataObj = filterBaseDataObject;
    }

    /**
     * VMSConfigurationFilterDataReturn constructor
     * 
     * 
     * @param   filterBaseRefObject
     * 
     */
    public VMSConfigurationFilterDataReturn(ConfigurationFilterBaseRefObj filterBaseRefObject)
    {
        filterBaseRefObj = filterBaseRefObject;
    }

    /**
     * getFilterBaseDataObj
     * 
     * Returns the filterBaseDataObj
     * 
     * @return ConfigurationFilterBaseDataObj   - filterBaseDataObj
     * 
     */
    public ConfigurationFilterBaseDataObj getFilterBaseDataObj()
    {
        return filterBaseDataObj;
    }

    /**
     * getFilterBaseRefObj
     * 
     * Returns the filterBaseRefObj
     * 
     * @return ConfigurationFilterBaseRefObj object
     * 
     */
    public ConfigurationFilterBaseRefObj getFilterBaseRefObj()
    {
        // This is null when the holder was built from a data object.
        return filterBaseRefObj;
    }
}
