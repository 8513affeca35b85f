/*
 * Sets up the base config handler with an Alpha node and a fresh Alpha-specific config record.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.old_data.vms.VMSAlphaNode;

public
class VMSAlphaConfig extends VMSConfig {

  public VMSAlphaConfig (VMSAlphaNode node) {
    super(node, new VMSAlphaConfigData());
  }

}
