/*
 * I64 counterpart of the page-file data collector. Packet processing is left to the inherited
 * record loop, and the two overridden factories supply I64-typed objects: a page-file data object
 * with blocks per page already computed, and a file-identifier holder bound to an I64 node.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSI64DiskManData;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.fs.VMSFIDData;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;

public class VMSI64PageFileData extends VMSPageFileData {

  public VMSI64PageFileData (VMSI64Node node, VMSI64DiskManData diskManData) {
    super(node, diskManData);

  }

  /**
   *  For input data: get the values from the Received Data Packet and load them into the Class.
   */
  @Override
  public synchronized void processData (Packet packet) {
    processRecordsInPacket(packet);
  }

  @Override
  protected VMSPageFileDataObj makeLeafDataObj() {
    VMSI64PageFileDataObj dataObj = new VMSI64PageFileDataObj();
    // Integer division of page size by disk block size, e.g. 8192 / 512 = 16; loadFromPacket
    // multiplies page counts by it, so a zero here zeroes them.
    dataObj.iBlocksPerPage = node.getPageSize() / node.getDiskBlockSize();

    return dataObj;
  }

  @Override
  protected VMSFIDData makeLeafFIDData(VMSNode maNode, VMSPageFileData maPageFileData) {
    // The cast throws ClassCastException for any node that is not an I64 node.
    return new VMSI64FIDData((VMSI64Node)maNode, maPageFileData);
  }

} // End of class
