/*
 * Adapts the lock contention data handler to VAX nodes: it passes the VAX node to the superclass
 * and overrides the factory so that VAX-specific data objects are created.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;

public class VMSVAXLockContentionData 
      extends VMSLockContentionData
      {
      /**
       * Calls the superclass constructor.
       *
       */
      public VMSVAXLockContentionData(VMSVAXNode mVMSNode)
         {
         super(mVMSNode);
         }

      /**
       * Creates the VAX-specific lock contention data object.
       *
       */
      @Override
      protected
      VMSLockContentionDataObj newVMSLockContentionDataObj(VMSNode maOrigNode)
         {
         // The origin node is cast to VMSVAXNode, so a node of any other type throws
         // ClassCastException here.
         return new VMSVAXLockContentionDataObj((VMSVAXNode)maOrigNode);
         }

      /**
       * Returns this leaf class's simple name as a fixed string.
       */
      protected String getLeafClassForHandler() {
         return "VMSVAXLockContentionData";
      }

      }
