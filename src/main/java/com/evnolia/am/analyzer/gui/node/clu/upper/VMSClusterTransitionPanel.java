/*
 * Builds the outlined "Summary" group of the cluster transition tab: a single row holding a
 * caption column and a value column for each of two halves, separated by an empty label. The value
 * columns are content listeners; startCluTranDataCollection attaches both to the explored node's
 * cluster transition data and stopCollectingData detaches them and blanks their labels. Each
 * tooltip array is shared by a caption column and its value column, so caption and value in the
 * same row show the same tip.
 */
package com.evnolia.am.analyzer.gui.node.clu.upper;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.analyzer.gui.node.clu.VMSClusterTransitionTab;
import com.evnolia.am.analyzer.gui.node.clu.lower.VMSCluTabUtil;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * This class represents the summary panel of the
 * <tt>VMSClusterTransitionTab</tt>.
 *
 */

public class VMSClusterTransitionPanel extends AM_JPanel implements AnalyzerConstants
{
   /**
    * Asked for the node reference each time listeners are attached or removed, so start and stop
    * act on the node current at that moment.
    */
   private NodeExplorer nodeExplorer;

   private VMSClusterTranLabelsLeft vmsClusterTransitionLabelsPanel = null;
   private VMSClusterTranValuesLeft vmsClusterTransitionValuesLeftPanel = null;
   private VMSClusterTranLabelsRight vmsClusterTransitionLabelsPanel1 = null;
   private VMSClusterTranValuesRight vmsClusterTransitionValuesRightPanel = null;
   //---------------------------------------------------------------------------
   /**
    * Constructor for this object.
    *
    * @param maTab        This panel's container.
    * @param nodeExplorer This tab's node explorer.
    */

   public VMSClusterTransitionPanel(VMSClusterTransitionTab maTab, NodeExplorer nodeExplorer)
   {
      this.nodeExplorer = nodeExplorer;

      // Prefixed to every tooltip; text starting with <html> makes Swing render the tooltip as
      // HTML, which is why the tips use <p> for line breaks.
      String HTMLtip =
         "<html><body bgcolor=#ccffcc><table border=0 bgcolor=#ccffcc text=#000000>";

      // Order must match the caption order in VMSClusterTranLabelsLeft and the label order in
      // VMSClusterTranValuesLeft, since both index this array 0 to 4.
      String[] leftTooltips = {
         "Date and time the cluster was formed.",
         "Date and time of the most recent<p>cluster state transition.",
         "Total number of quorum votes being contributed<p>by all cluster members and the quorum disk.",
         "Number of votes expected to be contributed by<p>all members of the cluster as determined by the<p>connection manager.",
         "Current failover step index; shows which step<p>in the sequence of failover steps the failover<p>is currently executing."};

      // Same order rule for the right half, matching VMSClusterTranLabelsRight and
      // VMSClusterTranValuesRight.
      String[] rigthTooltips = {
         "Number of members of the cluster to which<p>the <i>Availability Manager</i> has a connection.",
         "Number of members of the cluster to which<p>the <i>Availability Manager</i> either has no<p>connection or has lost connection.",
         "Number of votes required to keep<p>the cluster above quorum.",
         "Number of votes given to the quorum disk.<p>(65535 means there is no quorum disk)",
         "Failover instance identifier:<p>a unique ID of a failover sequence."};

      this.setLayout( new FlowLayout());

      AM_JPanel faGroup = PartInTab.makeOutlineGroup("Summary");

      AM_JPanel faRowBox = PartInTab.makeRowBox(
         new Insets(5, 5, 5, 5));

      // Each caption column and its value column receive the same prefix and array, keeping a
      // row's tooltips identical.
      this.vmsClusterTransitionLabelsPanel = new VMSClusterTranLabelsLeft(HTMLtip, leftTooltips);
      this.vmsClusterTransitionValuesLeftPanel = new VMSClusterTranValuesLeft(HTMLtip, leftTooltips);
      this.vmsClusterTransitionLabelsPanel1 = new VMSClusterTranLabelsRight(HTMLtip, rigthTooltips);
      this.vmsClusterTransitionValuesRightPanel = new VMSClusterTranValuesRight(HTMLtip, rigthTooltips);

      // Added in order: left captions, left values, an empty separating label, right captions,
      // right values.
      faRowBox.add(this.vmsClusterTransitionLabelsPanel);
      faRowBox.add(this.vmsClusterTransitionValuesLeftPanel);
      faRowBox.add( ItemInBox.makeBigLabel(""));
      faRowBox.add(this.vmsClusterTransitionLabelsPanel1);
      faRowBox.add(this.vmsClusterTransitionValuesRightPanel);

      faGroup.add(faRowBox);
      add( faGroup);
      this.setBorder(maTab.makeCanvasPanelBorder());
   }
   //---------------------------------------------------------------------------
   /**
    * Does the final cleanup of this panel.
    */

   public void finalCleanUp()
   {
      // Cleanup is just stopping collection, which detaches both listeners and blanks the values.
      stopCollectingData();
   }
   //---------------------------------------------------------------------------
   /**
    * Stops collecting cluster data.
    */

   public void stopCollectingData()
   {
      // Listeners are removed before the labels are cleared so the values end on placeholders
      // instead of a late update.
      VMSCluTabUtil.removeCluTranListener(vmsClusterTransitionValuesLeftPanel, nodeExplorer.getNodeRef() );
      VMSCluTabUtil.removeCluTranListener(vmsClusterTransitionValuesRightPanel, nodeExplorer.getNodeRef() );

      this.vmsClusterTransitionValuesLeftPanel.clearValues();
      this.vmsClusterTransitionValuesRightPanel.clearValues();
   }
   //---------------------------------------------------------------------------
   /**
    * Starts collecting cluster data.
    */

   public void startCluTranDataCollection()
   {
      // Until the first VMSH_UPDATE arrives, both value columns keep showing their placeholders.
      VMSCluTabUtil.attachCluTranListener(vmsClusterTransitionValuesLeftPanel, nodeExplorer.getNodeRef() );
      VMSCluTabUtil.attachCluTranListener(vmsClusterTransitionValuesRightPanel, nodeExplorer.getNodeRef() );
   }
   //---------------------------------------------------------------------------
   /**
    * Finalize method for this object.
    *
    * @throws Throwable;
    */

   protected void finalize() throws Throwable
   {
      // Adds nothing of its own; it only calls the superclass finalize.
      super.finalize();
   }
}
