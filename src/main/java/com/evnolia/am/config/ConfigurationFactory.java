package com.evnolia.am.config;

/**
 * Interface for factories creating Configuration data objects
 */

public interface ConfigurationFactory
{
	/**
	 * Create appropriate ConfigurationBaseDataObj subclass instance
	 * from provided parameters.
	 * @param configurationObjType Configuration object type to instantiate
	 * @param sConfigurationDataObjKey String containing hash table key
	 * for the configuration data object
	 * @return instance of one of the ConfigurationBaseDataObj subclasses
	 */
	public ConfigurationBaseDataObj createDataObj(ConfigObjType configurationObjType,
							String sConfigurationDataObjKey);
}
