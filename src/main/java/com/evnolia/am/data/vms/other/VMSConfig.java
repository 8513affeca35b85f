/*
 * Requests and consumes a node's configuration record. buildPacket asks the node for a request
 * packet at a program offset and passes it through an argument hook. processData parses a reply
 * into the held record and pushes the record's maximum process count to the node.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;

public
class VMSConfig {

    //----------------- members
   private VMSNode    node;
   private VMSConfigData isData;

    //----------------- member gettors
    public
    VMSConfigData getConfData() {
      return isData;
    }

  //----------------- methods
  public VMSConfig (VMSNode node, VMSConfigData standardData) {
    this.node = node;
    isData = standardData;
  }

  /**
   * Hook for subclasses to add request arguments; the base request carries none.
   */
  protected synchronized void loadArgs (Packet packet)  {
  }

  protected int getPrgOffset(){
    return 24;
  };

  public synchronized
  Packet buildPacket() {

    Packet maPacket = node.buildPacket(VMSProgram.ORIG_RMCONFIG, DataConstants.PRG_NULL_SUBINDEX, getPrgOffset());

    loadArgs(maPacket);

    return maPacket;
  } // buildPacket()

  public synchronized
  void processData(Packet maPacket) {
        isData.loadFromPacket(maPacket);
        // Loading has to come first so the node receives the value from this reply rather than
        // from the previous one.
        node.setMaxPix( (int) isData.iMaxPix);
  }

}
