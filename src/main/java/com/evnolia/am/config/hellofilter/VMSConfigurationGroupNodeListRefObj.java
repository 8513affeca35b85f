/*
 * Reference object for a group node list whose constructor stores the given key as sRefObjKey.
 */
package com.evnolia.am.config.hellofilter;

public class VMSConfigurationGroupNodeListRefObj
	extends ConfigurationGroupNodeListRefObj
{
	public VMSConfigurationGroupNodeListRefObj(String sRefKey)
	{
		sRefObjKey = sRefKey;
	}
}
