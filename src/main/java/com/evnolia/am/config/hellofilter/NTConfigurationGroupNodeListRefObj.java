package com.evnolia.am.config.hellofilter;

/**
* This is the NT-specific reference object for a single group/node list
*/
public class NTConfigurationGroupNodeListRefObj extends ConfigurationGroupNodeListRefObj
{
	/**
	* Constructor.
	*
	* @param sRefObjKey contains a unique keyword.
	*/
	public NTConfigurationGroupNodeListRefObj(String sRefObjKey)
	{
		// Only the key is set here; the list type and customizable flag are filled in by
		// NTConfigurationGroupNodeListData.
		this.sRefObjKey = sRefObjKey;
	}


}
