/*
 * Package-private lock-contention object for a VMSI64Node: hands the node to the parent
 * constructor and also keeps it in a public field of the narrower VMSI64Node type.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.old_data.vms.VMSI64Node;

class VMSI64LockContentionDataObj extends VMSLockContentionDataObj {
  public VMSI64Node node; 
  
  public VMSI64LockContentionDataObj(VMSI64Node node) {
    super(node);
    this.node = node;
  }

}
