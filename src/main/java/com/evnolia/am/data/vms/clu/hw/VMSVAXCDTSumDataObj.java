/*
 * Subclass of VMSCDTSumDataObj with no members; all its state comes from the parent.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSVAXCDTSumDataObj extends com.evnolia.am.data.vms.clu.hw.VMSCDTSumDataObj
{

   public VMSVAXCDTSumDataObj()
   {
   }
}
