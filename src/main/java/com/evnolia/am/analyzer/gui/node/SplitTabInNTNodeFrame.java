/*
 * Serves as a base tab for NT node frames: it reads the NT node behind its content reference from
 * ContentBroker and gives the tab lifecycle calls empty or minimal bodies. Activating the tab
 * marks it as showing and runs periodicUpdate at once. Here periodicUpdate only writes a notice
 * naming the tab to the frame's status bar, and subclasses replace it.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.analyzer.gui.SplitMultiViewTab;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;

public class SplitTabInNTNodeFrame
    extends SplitMultiViewTab
    implements INodeTab
{
   protected NTNodeFrame aNodeFrame;
   protected String aTabName;
   
   protected NTNode getResourceNode ()
   {
      // Returns null when ContentBroker holds no local object for the reference; a non-null object
      // must be an NTNode, or the cast fails.
      NTNode answer = null;
      Object raw = ContentBroker.getRawLocal (aNodeRef);
      if (null != raw) answer = (NTNode)raw;
      return answer;
   }
   
   protected VMSConfigurationFilterObj getCustomFilterRoot ()
   {
      // The node is used without a null check, so the node must be present locally when this is
      // called.
      NTNode node = getResourceNode ();
      return node.getFilterData ();
   }
   
   public AM_EmptyBorder makeCanvasPanelBorder ()
   {
      return PartInTab.makeCanvasPanelBorder ();
   }
   
   public SplitTabInNTNodeFrame (ContentProxy nodeRef, NTNodeFrame nodeFrame, String tabName, int topHeight)
   {
      super (nodeRef, nodeFrame, topHeight);  // 'SplitMultiViewTab' ctor chains up the hierarchy
      this.aNodeFrame = nodeFrame;
      this.aTabName = tabName;
   }
   
   public void initialService ()
   {   }
   public void activateTab ()
   {   zTabIsShowing = true;
   periodicUpdate ();
   }
   
   public void fixupMenusForTab (AM_JMenu viewMenu, AM_JMenu fixMenu)
   {
      viewMenu.removeAll ();
      viewMenu.setEnabled (false);
      fixMenu.removeAll ();
      fixMenu.setEnabled (false);
   }
   public void periodicUpdate ()
   {
      aNodeFrame.updateStatusBar (this.aTabName + " override missing for periodicUpdate()");
   }
   public void deactivateTab ()
   {  }
   public void finalCleanUp ()
   {  }
}
