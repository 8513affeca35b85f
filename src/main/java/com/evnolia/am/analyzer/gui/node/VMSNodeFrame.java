/*
 * Provides the OpenVMS part of a node frame: it names the OS, listens for the node's activity
 * statistics and shows some of them on the status line. The constructor attaches the frame as a
 * listener on the node reference, and removeFrame detaches it before the base class removes the
 * frame. A statistics notice replaces vLastStats as a whole, and setStatusLine reads from
 * whichever array is current. updateSelectedTab times the current tab's periodicUpdate and logs
 * updates that are slow.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.analyzer.scope.SessionExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.task.CongestionLogger;
import com.evnolia.am.lib.task.SessionTimebase;

import java.awt.Point;

public abstract class VMSNodeFrame
    extends NodeFrame
    implements ContentListener
{
   /**
    * These tab indexes follow the order in which the Alpha and I64 frames add their tabs, and the
    * cluster tab exists only for clustered nodes.
    */
   public static final int VMS_NF_ILLEGAL_TAB = -1;
   public static final int NODE_SUMMARY_TAB = 0;
   public static final int CPU_TAB = 1;
   public static final int MEMORY_TAB = 2;
   public static final int IO_TAB = 3;
   public static final int DISK_TAB = 4;
   public static final int LOCK_CONTENTION_TAB = 5;
   public static final int CLUSTER_TRANSITION_TAB = 6;

   public static final int CLUSTER_TREE_VIEW = 1;
   /**
    * Holds the latest activity statistics array; setStatusLine reads indexes 0, 3, 6, 9 and 14, so
    * any array stored here needs at least 15 entries.
    */
   protected Object[] vLastStats;
   
   private int filterCount;
   
   //------------------------------------------------------------------------------------------------------------------
   
   /**
    * Construct a node frame for the node of the passed node explorer.
    */
   public VMSNodeFrame (NodeExplorer nodeExplorer, Point location, String sNodeName, int zEnabledMenusFlg, String sArchName)
   {
      super (nodeExplorer, sNodeName);
      
       sOSName = "OpenVMS";
      this.sArchName = sArchName;
      commonInitialization (location, zEnabledMenusFlg);
      
      nodeExplorer.getNodeRef().attachListener (null, this, "com.evnolia.am.lib.content.ContentRelay");
      
      // This 15-entry placeholder lets the status line be drawn before the first statistics notice
      // arrives; every slot that setStatusLine reads shows 0.
      Object [] nullStats = {0,0,null,0,0,null,0,0,null,0,0,null,0,0,0};
      vLastStats = nullStats;
      
      filterCount = 0;
   }
   
   //------------------------------------------------------------------------------------------------------------------

   public void setStatusLine (String updateMsg)
   {
      // The statistics prefix appears only when congestion level 2 is reportable; otherwise the
      // message is shown alone.
      if (CongestionLogger.levelIsReportable (2)) {
         statusBar.setText ("[run/cont/lost/proc/toss = " +
                            vLastStats[0] + "/" + vLastStats[3] + "/" + vLastStats[6] + "/" + vLastStats[9] + "/" + vLastStats[14] + "] " + updateMsg);
      } else {
         statusBar.setText (updateMsg);
      }
   }
   
   //------------------------------------------------------------------------------------------------------------------
   
   /**
    * Handle notices for this node.
    *
    * @param code      the change request code
    * @param extra     a true array of 'Object' references - varying contents from case to case ...
    */
   public void handleContentChange (int code, Object extra[])
   {
      // Rounds the code down to its CL_MODULUS band so that node-level notices are recognized,
      // then acts only on the activity statistics code, whose extra[0] is the new statistics
      // array.
      int iTopLevel = code / CL_MODULUS;
      switch (CL_MODULUS * iTopLevel)
      {
         case Node.KNOD_CHANGE_BASE:
            if (code == VMSNode.KNOD_VMS_ACTIVITY_STATS) {
               handleActivityStats ((Object[])extra[0]);
            }
            break;
         default:
            break;
      }
   }
   
   private void handleActivityStats (Object[] newVals)
   {
      vLastStats = newVals;
   }
   
   protected void updateSelectedTab ()
   {
      String tabClassFullName = currentTab.getClass ().getName ();
      String tabClassBareName = tabClassFullName.substring (1 + tabClassFullName.lastIndexOf ("."));
      
      int startTime = SessionTimebase.getTicksSinceReady ();
      currentTab.periodicUpdate ();
      int finishTime = SessionTimebase.getTicksSinceReady ();
      // Elapsed time is counted in session ticks: a start of 10 and a finish of 14 gives 4, which
      // meets the warning threshold and is logged when the debug flag is set.
      int elapsedTime = finishTime - startTime;
      final int UPDATE_TIME_WARNING = 4;
      if (elapsedTime >= UPDATE_TIME_WARNING) {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG ()) {
            System.out.println ("VMSNodeFrame.uST() -- update takes " + elapsedTime + " ticks" +
                                " for " + tabClassBareName + " on node " + sNodeName);
         }
      }
   }
   
   //------------------------------------------------------------------------------------------------------------------

   public void removeFrame ()                    // override to handle content detachment
   {
      // Removes the listener that the constructor attached to the node reference.
      nodeExplorer.getNodeRef ().removeListener (this);
      super.removeFrame ();
   }
   
   //------------------------------------------------------------------------------------------------------------------

   protected void doCustomizeAction ()
   {
      SessionExplorer.launchCustomizeVMSNodeDialog (nodeExplorer, this);
   }
   
   //------------------------------------------------------------------------------------------------------------------
   
}
