package com.evnolia.am.data.vms;

import com.evnolia.am.data.Packet;

/**
 *  Abstract interface node summary data class self defining the object arguments
 *  for other classes that want iterate through a packet's service requests
 *  without speifically referencing the class.
 */
public interface IMOData
  {

  /**
   * Every per-request accessor takes an index into the packet's service requests; getNumRequests
   * gives how many there are.
   */
  int getDestinationMOHandle(int index);
  byte getActionCode(int index);
  public int getNumRequests();
  public byte getFunctionCode(int index);
  public int getSourceMOHandle(int index);
  public int getActionContext(int index);
  public int putManagementParameters(int index, Packet pkt, int bufOffset);
  public int putContinueData(int index, Packet pkt, int bufOffset);
  public boolean isContinueData(int index);
  public int getRMPadding();

  }
