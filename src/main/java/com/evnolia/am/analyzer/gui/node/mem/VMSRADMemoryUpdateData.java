/*
 * Groups memory figures for one node: a total, bad pages, free, used and modified percentages,
 * related values, and short and long unit labels.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.data.vms.VMSNode;

class VMSRADMemoryUpdateData {

  protected long lMemory;
  protected double dBadPgs;
  protected double dPercentFree;
  protected double dPercentUsed;
  protected double dPercentModified;

  protected double dIsFree;
  protected double dIsInUse;
  protected double dIsMfy;

  protected double dLOFree;
  protected double dHIInUse;
  protected double dHIMfy;

  /**
   * Both labels start as null.
   */
  protected String sUnit;
  protected String sLongUnit;

  public VMSRADMemoryUpdateData(VMSNode vmsnode) {
  }
}
