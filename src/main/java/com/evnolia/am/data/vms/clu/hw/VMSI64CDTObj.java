/*
 * Subclass of VMSCDTObj that adds nothing, keeping only the inherited state and behavior.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSI64CDTObj extends VMSCDTObj
{
  public VMSI64CDTObj()
  {
  }
}
