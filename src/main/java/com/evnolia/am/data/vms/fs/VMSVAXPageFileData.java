/*
 * VAX version of the page-file data collector. Received packets go to the inherited record loop,
 * and the overridden factories produce VAX-typed objects: a page-file data object with blocks per
 * page preset from the node, and a file-identifier holder tied to a VAX node.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSVAXDiskManData;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.fs.VMSFIDData;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;

public class VMSVAXPageFileData extends VMSPageFileData {

  public VMSVAXPageFileData (VMSVAXNode node, VMSVAXDiskManData diskManData) {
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
    VMSVAXPageFileDataObj dataObj = new VMSVAXPageFileDataObj();
    // Integer division, e.g. 512-byte pages on 512-byte blocks give 1; loadFromPacket scales free,
    // total and reserve by it, so it must be set first.
    dataObj.iBlocksPerPage = node.getPageSize() / node.getDiskBlockSize();

    return dataObj;
  }

  @Override
  protected VMSFIDData makeLeafFIDData(VMSNode maNode, VMSPageFileData maPageFileData) {
    // The cast throws ClassCastException if the node is not a VAX node.
    return new VMSVAXFIDData((VMSVAXNode)maNode, maPageFileData);
  }

} // End of class
