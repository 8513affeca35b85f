/*
 * Static factory that turns a filter type into a new data or reference object by taking the class
 * the type names and calling its public single-String constructor reflectively; the private
 * constructor keeps it from being instantiated.
 */
package com.evnolia.am.config.datafilter;

import java.lang.reflect.Constructor;

public class VMSConfigurationFilterData
{
	private VMSConfigurationFilterData()
	{
		// empty on purpose
	}

	public static ConfigurationFilterBaseDataObj newVMSConfigurationFilterDataObj(AmConfigFilter filter, String sDataObjKey)
	{
		// create the filter's data object through its (String) constructor
		ConfigurationFilterBaseDataObj baseDataObj = null;
		// Any failure here, such as no public (String) constructor, a constructor that throws, or
		// a class of the wrong base type, is caught and printed and leaves a null return, so
		// callers must check for null.
		try
		{
			Class configDataObjClass = filter.getDataObjClass();
			Constructor con = configDataObjClass.getConstructor(String.class);
			baseDataObj = (ConfigurationFilterBaseDataObj)con.newInstance(sDataObjKey);
		}
		catch (Exception e)
		{
			System.out.println("ConfigurationBaseDataObj.createDataObj - exception creating " + filter + " ConfigurationDataObj for " + sDataObjKey + "\n" + e);
		}
		return baseDataObj;
	}

	public static ConfigurationFilterBaseRefObj newVMSConfigurationFilterRefObj(AmConfigFilter filter, String sRefObjKey)
	{
		// create the filter's reference object through its (String) constructor
		ConfigurationFilterBaseRefObj baseRefObj = null;
		// Same pattern for reference objects, with the same null result on any failure.
		try
		{
			Class configRefObjClass = filter.getRefObjClass();
			Constructor con = configRefObjClass.getConstructor(String.class);
			baseRefObj = (ConfigurationFilterBaseRefObj)con.newInstance(sRefObjKey);
		}
		catch (Exception e)
		{
			System.out.println("ConfigurationBaseDataObj.createDataObj - exception creating " + filter + " ConfigurationDataObj for " + sRefObjKey + "\n" + e);
		}
		return baseRefObj;
	}
}
