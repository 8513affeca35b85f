/*
 * Adds no fields or behavior to VMSSaveNISCADataObj; only the type differs.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSAlphaSaveNISCADataObj extends VMSSaveNISCADataObj
{
  public VMSAlphaSaveNISCADataObj()
  {
  }
}
