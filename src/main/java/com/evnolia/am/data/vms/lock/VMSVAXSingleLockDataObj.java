/*
 * Gives VAX nodes their own single-lock data type; it only passes the node to the superclass
 * constructor.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;

public class VMSVAXSingleLockDataObj 
        extends VMSSingleLockDataObj	
   {
   /**
    *
    *  constructor.
    */
   public VMSVAXSingleLockDataObj( VMSNode maTouchNode )
      {
      super(maTouchNode);
      }

   } // VMSVAXSingleLockDataObj
