package com.evnolia.am.data.vms.clu.hw;

/**
 * Adds no state or behavior; only the type differs from VMSNISCADataObj.
 */
public class VMSAlphaNISCADataObj extends VMSNISCADataObj
{
  public VMSAlphaNISCADataObj()
  {
  }
}
