/*
 * Alpha variant of the page-file data collector. It hands a received packet to the inherited
 * record loop and overrides two factories: one builds an Alpha page-file data object preset with
 * its blocks per page, and the other builds a file-identifier holder tied to an Alpha node.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSAlphaDiskManData;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.fs.VMSFIDData;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;

public class VMSAlphaPageFileData extends VMSPageFileData {

  public VMSAlphaPageFileData (VMSAlphaNode node, VMSAlphaDiskManData diskManData) {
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
    VMSAlphaPageFileDataObj dataObj = new VMSAlphaPageFileDataObj();
    // Integer division, e.g. 8192-byte pages on 512-byte disk blocks give 16; loadFromPacket
    // scales free, total and reserve by this value, so it has to be set before loading.
    dataObj.iBlocksPerPage = node.getPageSize() / node.getDiskBlockSize();

    return dataObj;
  }

  @Override
  protected VMSFIDData makeLeafFIDData(VMSNode maNode, VMSPageFileData maPageFileData) {
    // The cast throws ClassCastException when the node is not an Alpha node.
    return new VMSAlphaFIDData((VMSAlphaNode)maNode, maPageFileData);
  }

} // End of class
