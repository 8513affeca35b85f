/*
 * Subclass of VMSSaveCDTSumDataObj with no new fields or methods, only an empty constructor.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSI64SaveCDTSumDataObj extends VMSSaveCDTSumDataObj
{
  public VMSI64SaveCDTSumDataObj()
  {
  }
}
