package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

/** 
 * The OpenVMS CPU tab for an Alpha-based node.
 * See superclass for a description of the layout.
 * 
 * @see VMSCPUTab
 */
public class VMSAlphaCPUTab extends VMSCPUTab {

/** The class constructor; all of the work is done in the parent constructor. 
 * 
 * @param maNodeExplorer the node explorer
 * @param vmsAlphaNodeFrame the node frame anchoring this CPU tab
 */
   public VMSAlphaCPUTab(NodeExplorer maNodeExplorer, VMSNodeFrame vmsAlphaNodeFrame) {
      super(maNodeExplorer, vmsAlphaNodeFrame);
   }
   
/**
 *  Creates the active physical modes and process list views, and a waiting
 * stub table for each of them, which are made the initial column views.
 * 
 * @return  values in an Object array.                                         <br/> 
 *  [0] = the waiting physical modes table.
 *  [1] = the view index as an Integer (1).
 * */
   protected Object[] createAllScrollerViews() {
      // Physical modes table view.
      aPhysicalModesActive = new AlphaCPUTab$PhysModesList(aNodeFrame.getNodeExplorer(), aNodeFrame);
      // Create a display for the CPU process list.
      aCPUProcessActive = new AlphaCPUTab$ProcessList(aNodeFrame.getNodeExplorer(), aNodeFrame);

      // Make a stub for use with the waiting constructors
      String [] fvStubHeaders = { "waiting", "for", "phys_modes", "data" };

      // The waiting stub is made the column view at first; the active list built above is not
      // shown yet.
      AM_AsyncTableModel fvAsyncModel = new AM_AsyncTableModel(fvStubHeaders); 
         aPhysicalModesWaiting = new FilteredTable(fvAsyncModel, aNodeFrame);
      aPhysicalModesColVw =
         aPhysicalModesWaiting;

      // Create a waiting display for the CPU process list.
      fvStubHeaders[2] = "proc_list";
      // The header array is edited in place and is shared with the first stub's model call, so
      // keep this edit after that model is built.
      fvAsyncModel     = new AM_AsyncTableModel(fvStubHeaders);
         aCPUProcessWaiting = new FilteredTable(fvAsyncModel, aNodeFrame);
      aCPUProcessColVw =
         aCPUProcessWaiting;

      // Set up the first view: waiting.
      Object [] fvFirstViewParams = new Object[2];
      fvFirstViewParams[0] = aPhysicalModesWaiting;
      fvFirstViewParams[1] = new Integer(1);
      return fvFirstViewParams;

   }
}
