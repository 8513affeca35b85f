/*
 * Subclass of VMSSaveNISCADataObj whose constructor only delegates to super().
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSVAXSaveNISCADataObj extends com.evnolia.am.data.vms.clu.hw.VMSSaveNISCADataObj
{

  public VMSVAXSaveNISCADataObj()
  {
    super();
  }
}
