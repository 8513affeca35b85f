package com.evnolia.am.data;

import com.evnolia.am.config.ConfigurationData;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.config.event.ConfigurationEventObj;
import com.evnolia.am.config.security.ConfigurationSecurityObj;

/**
 * This interface supply the standards for dealing with Nodes
 * 
 */

public interface INode {
  /**
   * Get the ConfigurationData repository for this node.
   * 
   * @return the configurationData class
   */
  public ConfigurationData getConfigurationData();

  /**
   * Get the ConfigurationEventObj for this node.
   *
   * @return the ConfigurationEventObj
   */
  public ConfigurationEventObj getEventData();

  /**
   * Get the VMSConfigurationFilterObj for this node.
   * 
   * @return the VMSConfigurationFilterObj
   */
  public VMSConfigurationFilterObj getFilterData();

  /**
   * Get the ConfigurationSecurityObj for this node.
   * 
   * @return the ConfigurationSecurityObj
   */
  public ConfigurationSecurityObj getSecurityData();

  /**
   * get the name of this node.
   * 
   * @return the name of this node.
   */
  public String getNodeName();

}
