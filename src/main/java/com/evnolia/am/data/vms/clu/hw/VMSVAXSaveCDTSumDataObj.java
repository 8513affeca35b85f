/*
 * Subclass of VMSSaveCDTSumDataObj with no members; construction is left to the parent.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSVAXSaveCDTSumDataObj extends com.evnolia.am.data.vms.clu.hw.VMSSaveCDTSumDataObj
{

   public VMSVAXSaveCDTSumDataObj()
   {
   }

}
