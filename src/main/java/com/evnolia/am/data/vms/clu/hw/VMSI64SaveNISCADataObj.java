/*
 * Subclass of VMSSaveNISCADataObj that adds nothing, so every behavior comes from its parent.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSI64SaveNISCADataObj extends VMSSaveNISCADataObj
{
  public VMSI64SaveNISCADataObj()
  {
  }
}
