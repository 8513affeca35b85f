/*
 * Creates a ConfigurationCollectionRefObj subtype whose constructor only sets the inherited key
 * field.
 */
package com.evnolia.am.config.datacollection;

public class VMSConfigurationCollectionRefObj
  extends ConfigurationCollectionRefObj
{
  public VMSConfigurationCollectionRefObj(String sRefObjKey)
  {
    this.sRefObjKey = sRefObjKey;
  }
}
