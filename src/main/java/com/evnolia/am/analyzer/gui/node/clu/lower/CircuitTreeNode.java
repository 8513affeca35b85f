/*
 * Represents one circuit as a tree row with a fixed icon and a dark red text colour, and stores
 * the circuit's handle, port, node name, priorities, remote station and load class so other code
 * can read them through getters. The constructor takes the circuit name from the current sample's
 * hint and then fills the other fields through updateSelf. Later calls to updateSelf copy the
 * fields again from a non-null current sample and ignore the previous one.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.clu.hw.CircuitDataObj;
import com.evnolia.am.data.vms.clu.hw.CircuitSaveDataObj;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

import java.awt.Color;

/**
 *  Title       : CircuitTreeNode
 *  Description : Provides a tree row for an Circuit branch.
 */

public class CircuitTreeNode
         extends TreeRowAsData
         implements AnalyzerConstants, IDataConstants{
   // Icon associated with this node
   static private final AM_ImageIcon CircuitIcon = VMSCluTabUtil.getImageByIndex(MBALL);
   // Color of the text associated with this row
   final static Color CircuitColor = new Color(128, 0, 0);
   /**
    * Replaced in the constructor by the hint of the current sample.
    */
   private String sCircuitName = "unknown";

   /** Proprietary content for this node. */
   private ContentProxy CircuitProxy = null;
   private String menuTitle;

   /**
    * The handle is set once in the constructor and never changed by updates.
    */
   private int zHandle;
   private String sPortName;
   private String sNodeName;
   private int    iPriority;
   private int    iMgmtPriority;
   private long   iRStationID;
   private long   iLoadClass;

   public int getHandle(){return zHandle;}
   public String getPortName(){return sPortName;}
   public String getNodeName(){return sNodeName;}
   public int getPriority(){return iPriority;}
   public int getMgmtPriority(){return iMgmtPriority;}
   public long getRStationID(){return iRStationID;}
   public long getLoadClass(){return iLoadClass;}

   // ------------------------------------------------------------------------------------
   //  Mandatory accessor method(s) for this row type
   // ------------------------------------------------------------------------------------

   protected boolean rowIsPort() {
      // Marks this row as a port row and not a detail row, unlike the channel row.
      return true;
   }
   protected boolean rowIsDetail() {
      return false;
   }

   public String getTipLabelForRow() {
      // The tooltip label and getCircuitName build the same local-node-plus-circuit string.
      return getLocalNodeNameForRow() + " " + sCircuitName;
   }

   // ------------------------------------------------------------------------------------
   //  Mandatory constructor for this row type
   // ------------------------------------------------------------------------------------

   public CircuitTreeNode(VMSClusterTreeModel model, int handle,
                            CircuitDataObj is, CircuitSaveDataObj save) {
      super(model, CircuitColor);
      // The current sample must be non-null here, because its hint is read before updateSelf runs
      // its null check.
      zHandle = handle;
      label.setIcon(CircuitIcon);
      // Name of the circuit
      sCircuitName = is.getHint();
      // The saved sample is passed along, but updateSelf does not read it.
      updateSelf(is,save);
   }

   // ------------------------------------------------------------------------------------
   //  Mandatory updateSelf() method for this row type
   // ------------------------------------------------------------------------------------

   public void updateSelf(CircuitDataObj is, CircuitSaveDataObj was) {
      // When the current sample is null, the row is not marked updated and every field keeps its
      // previous value.
      if (is != null) {
         super.updated();

         iPriority = is.getPriority();
         iMgmtPriority = is.getMgtPriority();
         iLoadClass = is.getLoadClass();
         sPortName = is.getPortName();
         sNodeName = is.getNodeName();
         // The remote station is stored as a long through the sample's long accessor.
         iRStationID= is.getRStationAsLong();
      }
   }

   // ------------------------------------------------------------------------------------
   //  Method to generate the name of the circuit
   // ------------------------------------------------------------------------------------

   public String getCircuitName() {
      return getLocalNodeNameForRow() + " " + sCircuitName;
   }

   public String getCircuit() {
      // Returns the bare circuit name without the local node prefix that getCircuitName adds.
      return sCircuitName;
   }
}
