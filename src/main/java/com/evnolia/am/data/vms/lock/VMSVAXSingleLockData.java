/*
 * Adapts single-lock data handling to VAX nodes. It overrides the two factories the superclass
 * calls, so that new per-RSB handlers and their data objects are of VAX types and the node and
 * lock-table arguments are cast to their VAX classes.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;
import com.evnolia.am.old_data.vms.lock.VMSSingleLockData;

public class VMSVAXSingleLockData 
      extends VMSSingleLockData
      {
      public VMSVAXSingleLockData(VMSVAXNode maVMSNode,
                                  VMSVAXLockContentionData maLockTable,
                                  VMSLockContentionDataObj maLockContentionDataObj,
                                  long mzRSB)
         {
         //----------------------------------------------------------------------
         // Invoke base class constructor
         //
         super(maVMSNode, maLockTable, maLockContentionDataObj, mzRSB);
         }


      /**
       * Creates a non-core VAX single lock data object; the RSB must be
       * non-zero.
       */
      @Override
      protected
      VMSSingleLockData createNonCoreSingleLockData(VMSNode maOrigNode,
                                                    VMSLockContentionData maLockTable,
                                                    VMSLockContentionDataObj maLockContentionDataObj,
                                                    long mzRSB)
         {
         // A zero RSB is rejected by throwing an Error rather than an Exception, so handlers that
         // catch only Exception will not stop it.
         if(0L != mzRSB)
            {
            // The casts throw ClassCastException if the node or table passed in is not of its VAX
            // type.
            return new VMSVAXSingleLockData(
                            (VMSVAXNode) maOrigNode,
                            (VMSVAXLockContentionData) maLockTable,
                            maLockContentionDataObj,
                            mzRSB
                         );
            }
         else
            {
            throw new Error("a non-core SingleLockData instance must have RSB != 0");
            }
         }


      /**
       * Creates the VAX-specific single lock data object.
       *
       */
      @Override
      protected
      VMSSingleLockDataObj newVMSSingleLockDataObj()
         {
         // Uses the node field inherited from the superclass, which holds the node this handler
         // was built with.
         return new VMSVAXSingleLockDataObj(node);
         }

      }
