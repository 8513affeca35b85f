/*
 * Binds the shared memory data collection to an I64 node and its I64 process-ID manager, with no
 * behavior of its own.
 */
package com.evnolia.am.data.vms.mem;

import com.evnolia.am.data.vms.proc.VMSI64PIDManData;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;

public
class VMSI64MemoryData extends VMSMemoryData {

  public
  VMSI64MemoryData(VMSI64Node node, VMSI64PIDManData pdat) {
    super(node, pdat);
  }

}
