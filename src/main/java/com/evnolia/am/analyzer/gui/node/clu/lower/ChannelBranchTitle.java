/*
 * Heads the LAN channel summary branch of a cluster tree and keeps the channel rows beneath it in
 * step with collected data. startOrStopChannelPrg drives resumeProgram and suspendProgram, which
 * attach or remove this row as a channel summary listener; data then arrives through
 * handleContentChange. Each callback is wrapped in a small Runnable and queued with
 * SwingUtilities.invokeLater, so updateChSumNode, notifyChSumError and notifyChSumRejection change
 * the parent's children on the Swing event thread. The hint-keyed table of displayed channel nodes
 * is the state these paths share; error and rejection both empty it and reset the parent to this
 * row, plus a message row for errors.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.clu.hw.ChannelSummaryLANDataObj;
import com.evnolia.am.data.vms.clu.hw.LANIsWasSave;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.old_data.vms.clu.hw.ChannelSummaryLANData;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

class ChannelBranchTitle
    extends TreeRowAsLabel
    implements ContentListener, IProgramController {
  private String htmlTip= null;

  private static final String tip=
      "Right-click data line for options & fixes, or<p>" +
      "Double-click data line for details window.";

  private static final String openPrefix=
      "Open for Channel Summary, then<p>";

  /**
   * Chosen once when the class loads, so a later change of the cluster-over-IP flag does not alter
   * the title.
   */
  private static String branchTitle=
          DataParameters.get_SHOW_CLUSTER_OVER_IP_FLG()?
                  "LAN/IP Path (Channel) Summary":
                  "LAN Path (Channel) Summary";

  /**
   * Maps each channel's hint, boxed as an Integer, to the ChannelTreeNode now shown for it under
   * the parent; replaced wholesale on every update.
   */
  private Hashtable hChanTreeNodes= new Hashtable(5);

  private ContentProxy proxy= null;
  /**
   * True while this row is attached as a channel summary listener; dismissThisRow uses it to
   * decide whether to stop collection.
   */
  private boolean bChanPrgStarted= false;
  /**
   * Gate for suspendProgram and resumeProgram, which do nothing until startOrStopChannelPrg has
   * set it.
   */
  private boolean bDataCollectionInitiated= false;

  public ChannelBranchTitle(VMSClusterTreeModel model) {
    super(model,
          branchTitle + "                                ",
              ChannelTreeNode.channelColor);
    if (htmlTip == null) {
      // Masking with 0x00ffffff drops the alpha byte so only the RGB part becomes the HTML colour;
      // white, 0xffffffff, gives ffffff.
      String bgcolor = Integer.toHexString(ChannelTreeNode.channelColor.
                                           getRGB() & 0x00ffffff);
      String fgcolor = Integer.toHexString(Color.white.getRGB() & 0x00ffffff);
      // Opens an HTML table that is left unclosed; the tip text, or the rejection text later, is
      // appended after it.
      htmlTip = "<html><body bgcolor=#" + bgcolor
          + "><table border=0 bgcolor=#" + bgcolor + " text=#" + fgcolor + ">";
    }
    label.setToolTipText(htmlTip + tip);
    zRowIsViable= true;
  }

  // ------ Methods associated with program control ------
  public void suspendProgram() {
    if (!bDataCollectionInitiated)
      return;
    try {
      int pathBlock= getPathBlockForPortRow();
      VMSCluTabUtil.removeChannelLANSummaryListener(this,
          pathBlock, getNodeProxyForCluManRow());
      bChanPrgStarted= false;
    }
    catch (Exception e) {
      // Failures are swallowed and printed only when exception debugging is on; the skipped
      // assignment leaves bChanPrgStarted unchanged.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("VCSumLANBranchTitle.suspendProgram - " + e);
    }
  }

  public void resumeProgram() {
    if (!bDataCollectionInitiated)
      return;
    try {
      int pathBlock= getPathBlockForPortRow();
      VMSCluTabUtil.attachChannelLANSummaryListener(this,
          pathBlock, getNodeProxyForCluManRow());
      bChanPrgStarted= true;
    }
    catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("VCSumLANBranchTitle.resumeProgram - " + e);
    }
  }

  /**
   * This method is used to start or stop the Channel Summary program.
   *
   * @param startChannelPrg to start or not to start (Channel summary that is...)
   */
  public void startOrStopChannelPrg(boolean startChannelPrg) {
    try {
      if (startChannelPrg) {
        // The result is discarded; if this call throws, the catch below skips starting collection
        // entirely.
        getPathBlockForPortRow();
        if (zRowIsViable) {
          // Set before resumeProgram, which returns at once while this flag is false.
          bDataCollectionInitiated = true;
          resumeProgram();
        }
      }
      else {
        // Suspend must run before the flag is cleared, since suspendProgram does nothing once it
        // is false.
        suspendProgram();
        bDataCollectionInitiated = false;
      }
    }
    catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("ChannelTreeNode.startOrStopChannelPrg() - " + e);
    }
  }

  // ------ Content model update reception ------
  public void updateChSumNode(Object[] objects) {
    // Element 0 carries the data object and element 1 the Vector of LANIsWasSave entries; any
    // other data type is ignored.
    Object obj= objects[0];
    if (obj instanceof ChannelSummaryLANData) {
      updateChannelNodes((ChannelSummaryLANData)obj, (Vector)objects[1]);
    }
  }

  /**
   * Reconciles the displayed channel rows with one update by hint: existing nodes are refreshed in
   * place, unseen hints get new nodes, and nodes whose hint is absent are removed. For example,
   * with nodes for hints 1 and 2 and an update holding 2 and 3, node 2 is updated, node 3 is
   * added, and node 1, still left in the old table, is removed. The tree hears of a structure
   * change only when a node was added or removed.
   */
  private void updateChannelNodes(ChannelSummaryLANData data, Vector updateVector) {
    boolean bModelChanged= false;
    VCSumLANTreeNode parent= (VCSumLANTreeNode)this.getParent();
    Enumeration e= updateVector.elements();
    Hashtable newNodes= new Hashtable(updateVector.size());
    while (e.hasMoreElements()) {
      LANIsWasSave chData= (LANIsWasSave)e.nextElement();
      ChannelSummaryLANDataObj dataObj= (ChannelSummaryLANDataObj)chData.getIs();
      Integer handle= new Integer(dataObj.getHint());
      ChannelTreeNode treeNode= (ChannelTreeNode)hChanTreeNodes.get(handle);
      if (treeNode == null) {
        // A parent holding just this row and a message row, such as the waiting or error line, has
        // that line replaced by the column header before the first channel row is added.
        if (parent.getChildCount() == 2 && parent.getChildAt(1) instanceof ChannelMessageRow){
          parent.remove(1);
          parent.add(new ChannelHeader(model));
        }
        treeNode= new ChannelTreeNode(model, chData);
        parent.add(treeNode);
        bModelChanged= true;
      }
      else {
        treeNode.updateChannelNode(chData);
        // Removing matched entries leaves only stale nodes in the old table for the removal pass
        // below.
        hChanTreeNodes.remove(handle);
      }
      newNodes.put(handle, treeNode);
    }

    e= hChanTreeNodes.elements();
    while (e.hasMoreElements()) {
      ChannelTreeNode treeNode= (ChannelTreeNode)e.nextElement();
      parent.remove(treeNode);
      bModelChanged= true;
    }

    hChanTreeNodes= newNodes;
    if (bModelChanged)
      model.nodeStructureChanged(parent);
  }

  public void notifyChSumError(Object obj, int errorCode) {
    if (obj instanceof ChannelSummaryLANData) {
      // Clearing the table makes the next update rebuild every channel node, and the two-child
      // layout built here lets updateChannelNodes swap the error row for a header.
      hChanTreeNodes.clear();
      VCSumLANTreeNode parent=(VCSumLANTreeNode)this.getParent();
      parent.removeAllChildren();
      parent.add(this);
      ChannelMessageRow err= new ChannelMessageRow(
        "?? Error retrieving ChSumLAN data, error code = 0x" +
        Integer.toHexString(errorCode) + " (" +
        ((ChannelSummaryLANData)obj).translatePeStatus(errorCode) + ")");
      err.getLabel().setForeground(Color.red);
      parent.add(err);

      model.nodeStructureChanged(parent);
    }
  }

  public void notifyChSumRejection(Object obj) {
    hChanTreeNodes.clear();
    VCSumLANTreeNode parent=(VCSumLANTreeNode)this.getParent();
    parent.removeAllChildren();
    parent.add(this);
    // The title now names the node reported by getLocalNodeNameForRow, and the tooltip reuses the
    // coloured HTML prefix.
    label.setText(branchTitle +
                  " - data collection not supported by " + getLocalNodeNameForRow());
    label.setToolTipText(htmlTip
                         + "Collection of Channel Summary data cannot be performed<p>" +
                         "as node " + getLocalNodeNameForRow() +
                         " is not configured to provide this data.<p>" +
                         "See the Release Notes for details.");
    model.nodeStructureChanged(parent);
  }

  public void handleContentChange(int changeCode, Object[] references) {
    switch(changeCode) {
    // references[0] holds the content proxy once preparation is accepted; it is cleared again on
    // rejection.
    case VMSDataHandler.VMSH_PREPARE_ACCEPTED:
      proxy= (ContentProxy)references[0];
      break;
    case VMSDataHandler.VMSH_PREPARE_REJECTED:
      proxy= null;
      // GUI work is queued with invokeLater so tree changes happen on the Swing event thread;
      // rejection passes references[3], while an error passes references[0] with the Integer code
      // in references[1].
      SwingUtilities.invokeLater(new ChSumRejection(this, references[3]));
      break;
    case VMSDataHandler.VMSH_UPDATE:
      SwingUtilities.invokeLater(new ChSumUpdate(this, references));
      break;
    case VMSDataHandler.VMSH_ERROR_VALUE:
      Integer errcode= (Integer)references[1];
      SwingUtilities.invokeLater(new ChSumError(this, references[0], errcode.intValue()));
      break;
    default:
      // all other updates do not matter to us in here...
    }
  }

  /**
   * Carries an update's reference array to updateChSumNode on the event thread.
   */
  class ChSumUpdate implements Runnable {
    ChannelBranchTitle branch;
    Object[] obj;

    public ChSumUpdate(ChannelBranchTitle branch, Object[] obj) {
      this.branch = branch;
      this.obj = obj;
    }

    public void run() {
      branch.updateChSumNode(obj);
    }
  }

  /**
   * Carries the failing data object and its code to notifyChSumError on the event thread.
   */
  class ChSumError implements Runnable {
    ChannelBranchTitle branch;
    Object obj;
    int errorCode;

    public ChSumError(ChannelBranchTitle branch, Object obj, int errorCode) {
      this.branch      = branch;
      this.obj         = obj;
      this.errorCode   = errorCode;
    }

    public void run() { branch.notifyChSumError(obj, errorCode); }
  }

  /**
   * Carries the rejected object to notifyChSumRejection on the event thread.
   */
  class ChSumRejection implements Runnable {
    ChannelBranchTitle branch;
    Object obj;
    int errorCode;

    public ChSumRejection(ChannelBranchTitle branch, Object obj) {
      this.branch = branch;
      this.obj = obj;
    }

    public void run() { branch.notifyChSumRejection(obj); }
  }

  // all of the following methods allow other classes to manage the leaf's behavior
  public void dismissThisRow() {
    super.dismissThisRow();
    // Collection is stopped only if a listener is attached; otherwise removing the row needs no
    // stop call.
    if (bChanPrgStarted)
      startOrStopChannelPrg(false);
  }
}
