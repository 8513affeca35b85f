package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.gui.ModelEditor;

/***
 * VMSFixTestEditAction
 * Fix edit action that carries the packets sent and received during a fix test,
 * and whether the message is about the received or the sent packet.
 */
class VMSFixTestEditAction extends VMSFixEditAction {

  // Constructor
  public VMSFixTestEditAction(ModelEditor fixModelEditor, int iContentKey) {
    super(fixModelEditor, iContentKey);
  }
  private Packet receivedPacket;
  private Packet sentPacket;
  /**
   * Defaults to false, so a new action counts as a sent-packet message until
   * setIsReceivedPacketMsg is called.
   */
  private boolean bReceivedMsg;

  public Packet getReceivedPacket() {
    return receivedPacket;
  }

  public Packet getSentPacket() {
    return sentPacket;
  }
  public boolean isReceivedPacketMsg() {
    return bReceivedMsg;
  }
  /**
   * Always the inverse of isReceivedPacketMsg, so exactly one of the two is true.
   */
  public boolean isSentPacketMsg() {
    return !bReceivedMsg;
  }
  public void setReceivedPacket(Packet receivedPacket) {
    this.receivedPacket = receivedPacket;
  }

  public void setSentPacket(Packet sentPacket) {
    this.sentPacket = sentPacket;
  }

  public void setIsReceivedPacketMsg() {
    bReceivedMsg = true;
  }

  public void setIsSentPacketMsg() {
    bReceivedMsg = false;
  }

  
}
