/*
 * Variant of VMSCPUManDataObj whose constructor swaps in Alpha-specific current, previous and save
 * CPU modes objects.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSAlphaCPUManDataObj extends VMSCPUManDataObj
{
   public VMSAlphaCPUManDataObj()
   {
      super();
      isCPUModesDataObj = new VMSAlphaCPUModesDataObj();
      wasCPUModesDataObj = new VMSAlphaCPUModesDataObj();
      // Vector.insertElementAt shifts existing elements up and throws if the index exceeds the
      // current size.
      vIsWasData.insertElementAt(isCPUModesDataObj, IS);
      vIsWasData.insertElementAt(wasCPUModesDataObj, WAS);
      saveCPUModesDataObj = new VMSAlphaSaveCPUModesDataObj();
   }

}
