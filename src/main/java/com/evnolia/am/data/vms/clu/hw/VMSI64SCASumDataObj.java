/*
 * Subclass of VMSSCASumDataObj that declares nothing new beyond an empty public constructor.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSI64SCASumDataObj extends VMSSCASumDataObj
{
  public VMSI64SCASumDataObj()
  {
  }
}
