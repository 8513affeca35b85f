/*
 * Subclass of VMSCDTSumDataObj with no new members; its constructor only calls the parent's
 * no-argument constructor.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSI64CDTSumDataObj extends VMSCDTSumDataObj
{
  public VMSI64CDTSumDataObj()
  {
  }
}
