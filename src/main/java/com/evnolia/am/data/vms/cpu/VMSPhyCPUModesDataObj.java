/*
 * A mutable record with public fields; until set, iPhyCPUID reads -1 and lModesArr holds eight
 * zeros.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSPhyCPUModesDataObj {

  public int iPhyCPUID = -1;
  public int iCPURecFlags = 0;
  public int iRAD;
  public long[] lModesArr = new long[8];
  public long lCountedTicks;

  public long lSeq;

}
