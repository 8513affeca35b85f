/*
 * Binds the shared memory data collection to an Alpha node and its Alpha process-ID manager, with
 * no behavior of its own.
 */
package com.evnolia.am.data.vms.mem;

import com.evnolia.am.data.vms.proc.VMSAlphaPIDManData;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;

public
class VMSAlphaMemoryData extends VMSMemoryData {

  public
  VMSAlphaMemoryData(VMSAlphaNode node, VMSAlphaPIDManData pdat) {
    super(node, pdat);
  }
}
