/*
 * Holds a panel class whose only constructor throws an Error, so no instance can be created.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

/**
 * Obsolete; construction always fails.
 */
class VMSTabPanels
   extends AM_JPanel
{

   public VMSTabPanels (VMSNode vmsNode, VMSNodeFrame vmsNodeFrame, String sNodeName, int zEnabledMenusFlg)
   {  
      throw new Error ("this class is obsolete");
   }
}
