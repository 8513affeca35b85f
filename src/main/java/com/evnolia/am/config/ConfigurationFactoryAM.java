package com.evnolia.am.config;

import java.lang.reflect.Constructor;

/**
 * Factory for creating AvailMan Configuration data objects
 */

public class ConfigurationFactoryAM implements ConfigurationFactory
{
	/**
	 * Create factory instance for AvailMan configuration data objects
	 * and register it.
	 */
	public static void createAndRegister(ConfigurationDataObj maConfigDO)
	{
		ConfigurationFactory aFactory = new ConfigurationFactoryAM();
		maConfigDO.registerFactory(aFactory);
	}

	/**
	 * Create appropriate ConfigurationBaseDataObj subclass instance
	 * from provided parameters.
	 * @param mzConfigurationObjType Configuration object type to instantiate
	 * @param maConfigurationDataObjKey String containing hash table key
	 * for the configuration data object
	 * @return instance of one of the ConfigurationBaseDataObj subclasses,
	 * or null if it could not be created
	 */

	public ConfigurationBaseDataObj createDataObj(ConfigObjType mzConfigurationObjType,
						String maConfigurationDataObjKey)
	{
		ConfigurationBaseDataObj  baseDataObj = null;

		try
		{
			Class configDataObjClass;

			configDataObjClass = mzConfigurationObjType.getConfigDataObjClass();
			// The class for the type must have a public constructor taking a single String key,
			// because getConstructor finds public constructors only.
			Constructor con = configDataObjClass.getConstructor(String.class);

			baseDataObj = (ConfigurationBaseDataObj)con.newInstance(maConfigurationDataObjKey);
		}

		catch(Exception e)
		{
			// Any failure, including a null type or an exception thrown by the constructor, is
			// printed and yields null. This lets ConfigurationDataObj ask the next registered
			// factory.
			System.out.println(
					"ConfigurationBaseDataObj.createDataObj - " +
					"exception creating " + mzConfigurationObjType +
					" ConfigurationDataObj for " +
					maConfigurationDataObjKey + "\n" + e);
		}

		return baseDataObj;
	}
}
