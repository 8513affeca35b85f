/*
 * Collection reference object whose constructor only copies the given label into the inherited key
 * sRefObjKey; the collection fields keep their defaults.
 */
package com.evnolia.am.config.datacollection;

public class NTConfigurationCollectionRefObj extends
	ConfigurationCollectionRefObj
{

	/** **************************************************************************
	 * ConfigurationBaseRefObj override methods
	 */

	public NTConfigurationCollectionRefObj(String sLabel) {

		sRefObjKey = sLabel;

		return;

	} // end constructor

	// **************************************************************************

}
