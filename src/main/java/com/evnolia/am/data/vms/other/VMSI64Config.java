/*
 * Sets up the base config handler with an I64 node and a fresh I64-specific config record.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.old_data.vms.VMSI64Node;

public
class VMSI64Config extends VMSConfig {


  public VMSI64Config (VMSI64Node node) {
    super(node, new VMSI64ConfigData());
  }

}
