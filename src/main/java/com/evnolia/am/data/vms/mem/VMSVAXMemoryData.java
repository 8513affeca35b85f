/*
 * Binds the shared memory data collection to a VAX node and its VAX process-ID manager, with no
 * behavior of its own.
 */
package com.evnolia.am.data.vms.mem;

import com.evnolia.am.data.vms.proc.VMSVAXPIDManData;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;

public
class VMSVAXMemoryData extends VMSMemoryData {

  public
  VMSVAXMemoryData(VMSVAXNode node, VMSVAXPIDManData pdat) {
    super(node, pdat);
  }
}
