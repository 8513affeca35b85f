package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms.VMSDataCollectorCapabilities;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.VMSCluManDataObj;
import com.evnolia.am.data.vms.clu.hw.VMSCDTObj;
import com.evnolia.am.data.vms.clu.hw.VMSSCASumDataObj;
import com.evnolia.am.data.vms.clu.hw.VMSSaveCDTSumDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.old_data.vms.clu.hw.VMSCDTSumData;
import com.evnolia.am.old_data.vms.clu.hw.VMSSCASumData;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/** Class to create or update the Cluster state list for the selected node.
 *
 *  Implements the ContentListener interface to accept updates from the data
 *  collection agent.
 *
 *  Also implements the IProgramController interface.
 */
public class CluManTreeNode extends    TreeRowAsData
                            implements ContentListener, IProgramController,
                                       ITreeEvent, ITreeMouseEvent {

  /** The tree node icon.
   */
  private static final AM_ImageIcon cluManIcon =
                                    VMSCluTabUtil.getImageByIndex(AnalyzerConstants.CWS);

  /** SCA Summary rows keyed by PB and by SCSID/port name.
   */
  private Hashtable hSCATreeState = new Hashtable();
  /**
   * Maps "SCSID\portname" to its SCA Summary row, so a row can be reused when the same node and
   * port return under a different PB.
   */
  private Hashtable hSCANamePort = new Hashtable();

  /** Circuit tree table.
   */
  private Hashtable aCircuitTree = new Hashtable(10);

  /** SCA tree table.
   */
  private Hashtable aScaTree = new Hashtable(10);

  /** Name of the node for this Cluster row.
   */
  private String sNodeName = "unknown";

  /** CSID of the node for this Cluster row (assigned by cluster).
   */
  private long lCSID;

  /** Flag to indicate first time processing for the SCA Summary data.
   */
  private boolean bFirstTime = true;

  /** Flag to indicate whether any data has been received.
   */
  private boolean bDataSeen = false;

  /** Flag that is set when data collection is active.
   */
  private boolean bDataCollectionInitiated = false;

  /** Flag that is set when content listeners are attached.
   */
  private boolean bListenersAttached = false;

  /** Flag that is set when the node listeners are attached.
   */
  private boolean bNodeListenerAttached = false;

  /** NodeExplorer for the node associated with this Cluster row.
   */
  private NodeExplorer nodeExplorer = null;

  /** Message line showing that the initial data collection is in progress,
   *  or an SCA Summary collection error.
   */
  private TreeRowAsLabel aScaMessageLine;

  /** Port programming branch of this row.
   *  null if port programming is not supported on this node or the node has
   *  no phandles.
   */
  private PortBranchTitle portTree = null;


  /** Method to determine whether this row is displaying detailed data graphs.
   */
  protected boolean rowIsDetail() {
    // This row never shows detailed data graphs.
    return false;
  }


  /** Method to get the ContentProxy for this row.
   */
  protected ContentProxy getNodeProxy() {
    ContentProxy nodeProxy = null;
    // nodeExplorer stays null until attachNodeListener finds a VMSNode for the CSID, so this can
    // return null.
    if (null != nodeExplorer)
      nodeProxy = nodeExplorer.getNodeRef();
    return nodeProxy;
  }


  /** Method to get the local node name associated with this row.
   */
  public String getLocalNodeNameForRow() {
    return sNodeName;
  }


  /** Method to get the NodeExplorer for this row.
   *  May return null if no NodeExplorer is associated with this row.
   */
  public NodeExplorer getNodeExplorer() {
    return nodeExplorer;
  }


  /** CONSTRUCTOR - initializes the tree and performs a method call to fill in the
   *  data.
   */
  public CluManTreeNode(VMSClusterTreeModel model, VMSCluManDataObj dataObj) {
    super(model);
    label.setIcon(cluManIcon);
    // The stored name is padded to 6 characters. Circuit keys use the trimmed name from the model
    // instead.
    sNodeName = Util.padString(dataObj.sSCSName, 6);
    updateSelf(dataObj);
  }


  /** Method to return the nodename associated with this row, padded to
   *  6 characters.
   */
  public String getNodeName() {
    return sNodeName;
  }


  /** Method to get the CSID identifier for this node.
   */
  public long getCSID() {
    return lCSID;
  }


  /** Method to update the tree from the data object.
   */
  public void updateSelf(VMSCluManDataObj dataObj) {
    lCSID = dataObj.lCSID;
    super.updated();
    // Attachment is retried on every update until the group knows a VMSNode for this CSID. It is
    // also skipped while the model is closing.
    if (!bNodeListenerAttached)
      attachNodeListener(dataObj);

    label.setText(createCluManString(dataObj));
    label.setToolTipText(createCluManTip(dataObj));
  }

  private void attachNodeListener(VMSCluManDataObj dataObj) {
    if (!model.isClosing()) {
      VMSNode nodeObj = (VMSNode)model.getGroup().getNodeByCSID(dataObj.lCSID);
      if (null != nodeObj) {
        nodeExplorer = NodeExplorer.getExplorerForNode(nodeObj.getContentKey(), false);
        nodeExplorer.attachNodeListener(this);
        bNodeListenerAttached = true;
        // The start-up message line goes at index 0 and only for nodes that passed configuration.
        // updateSCATree and notifySCAError replace or remove it.
        if (nodeObj.getPassedConfigFlg()) {
          aScaMessageLine =
            new TreeRowAsLabel(model, "Starting SCA Summary data collection - please wait...",
                               SCASumTreeNode.SCAcolor);
          model.insertNodeInto(aScaMessageLine, this, 0);
        }
      }
    }
  }


  /** Method to attach content listeners for the data this row requires.
   */
  private void attachListeners(VMSCluManDataObj dataObj) {
    VMSNode nodeObj = (VMSNode)model.getGroup().getNodeByCSID(dataObj.lCSID);
    if (null != nodeObj) {
      nodeExplorer = NodeExplorer.getExplorerForNode(nodeObj.getContentKey(), false);
      if (nodeObj.getPassedConfigFlg()) {
        attachListeners();
      }
    }
  }

  private void attachListeners() {
    if (!model.isClosing()) {
      // bDataSeen is reset here, and later set only by 5004 or 5006 content changes.
      bDataSeen = false;
      VMSCluTabUtil.attachSCASumListener(this, getNodeProxy());
      VMSCluTabUtil.attachCDTSumListener(this, getNodeProxy());
      bListenersAttached = true;
    }
  }


  /** Method to remove all listeners.
   *  This method is called as a result of dismissing this node.
   */
  private void removeAllListeners() {
    removeListeners();
    // nodeExplorer is always non-null when this flag is set, because both are assigned together in
    // attachNodeListener.
    if (bNodeListenerAttached)
      nodeExplorer.removeNodeListener(this);
  }


  /** Method to remove the content listeners for the data this row requires.
   */
  private void removeListeners() {
    // The flag keeps the listeners from being removed twice when suspendProgram and a
    // disconnection both occur.
    if (bListenersAttached) {
      VMSCluTabUtil.removeSCASumListener(this, getNodeProxy());
      VMSCluTabUtil.removeCDTSumListener(this, getNodeProxy());
      bListenersAttached = false;
    }
  }


  /** METHODS FROM THE IProgramController INTERFACE **********************/
  public void suspendProgram() {
    // do not suspend program if cluman tree node hasn't been expanded yet
    if (!this.bDataCollectionInitiated) return;

    removeListeners();
    suspendChildDataCollection();
  }

  public void resumeProgram() {
    // do not resume program if cluman tree node hasn't been expanded yet
    if (!this.bDataCollectionInitiated) return;

    attachListeners();
    resumeChildDataCollection();
  }
/***********************************************************************/


  /** Method called whenever a circuit tree node is created.
   */
  public void newCircuit(CircuitTreeNode circuit) {
    // This key has the same port.nodename.stationID form as the one built in updateSCATree. Any
    // change here must be made there too.
    String key = circuit.getPortName() + "." + circuit.getNodeName() + "." + circuit.getRStationID();
    aCircuitTree.put(key, circuit);

    Object o = aScaTree.get(key);
    if (o != null) {
      ((SCASumTreeNode)o).setCircuitTreeNode(circuit);
    }
  }


  /** Method called whenever a circuit tree node is removed.
   */
  public void removeCircuit(CircuitTreeNode circuit) {
    String key = circuit.getPortName() + "." + circuit.getNodeName() + "." + circuit.getRStationID();
    aCircuitTree.remove(key);

    Object o = aScaTree.get(key);
    if (o != null) {
      ((SCASumTreeNode)o).setCircuitTreeNode(null);
    }
  }


  /** METHOD FROM THE ITreeEvent INTERFACE (called when the tree is expanded/collapsed) */
  public void doTreeChange(boolean mzIsExpanding, TreePath maPath) {
    if (mzIsExpanding) {
      // The flag is set before resumeProgram and cleared only after suspendProgram, because both
      // return early while it is false; reversing either order would make expand and collapse do
      // nothing.
      bDataCollectionInitiated = true;
      resumeProgram();
    } else {
      suspendProgram();
      bDataCollectionInitiated = false;
    }
  }


  /** Method called when the data object changes (connection or disconnection).
   */
  public void handleNodeChange(Object obj, int changeCode) {
    if (obj instanceof VMSNode) {
      VMSNode nodeObj = (VMSNode)obj;
      switch (changeCode) {
        // A connection attaches the content listeners even if the row has never been expanded,
        // because bDataCollectionInitiated is not checked here.
        case Node.KNOD_CONFIGURED:
          // The CSID can differ after a reconnection, so the stored value follows the node.
          if (nodeObj.lCSID != lCSID)
            lCSID = nodeObj.lCSID;
          attachListeners();
          break;

        case Node.KNOD_PATHLOST:
          removeListeners();
          break;
      }
    }
  }


  /** Method to update the SCA Summary tree display.
   */
  public void updateSCATree(Object[] obj) {
    if (!(obj[0] instanceof VMSSCASumData))
      return;

    VMSSCASumData scaData = (VMSSCASumData)obj[0];
    Vector vSCASumVector = (Vector)obj[1];

    // On the first update add the port programming branch, the Circuits
    // title row and the SCA Summary header row.
    synchronized (this) {
      // The one-time rows are appended after the message line at index 0. bFirstTime is cleared
      // first, so a failure below is not retried on later updates.
      if (bFirstTime) {
        bFirstTime = false;
        VMSNode iClusterNode = (VMSNode)ContentBroker.getRawLocal(getNodeProxy());
        // The port programming branch is added only when the node has phandles and the collector
        // reports capability 8.
        if (iClusterNode.getNodeRegistrationData().getPhandles().size() > 0) {
          VMSDataCollectorCapabilities info = iClusterNode.getDataCollectorCapabilities();
          
          if (info.hasCapability(8))
          { // add port programming branch of the cluman tree
            this.portTree = PortTreeNode.createPortTree(model);
            this.add(this.portTree);
            this.portTree.startOrStopPortPrg(true);
          }
        }
        
        // Add the Circuit title row.
        TreeRowAsLabel circuitLabel = new TreeRowAsLabel(model, "Circuits", SCASumTreeNode.SCAcolor);
        circuitLabel.getLabel().setFont(AnalyzerFonts.kaTreeTitleFont);
        add(circuitLabel);

        // Add the header row for the SCA Summary data.
        add(new SCASumHeader(model));

        // The rows above were added with add() rather than model.insertNodeInto, so the model must
        // be told about the structure change here.
        model.nodeStructureChanged(this);
      }
    }

    try {
      Enumeration enumeration = vSCASumVector.elements();
      while (enumeration.hasMoreElements()) {
        VMSSCASumDataObj scaSumDataObj = (VMSSCASumDataObj)enumeration.nextElement();
        Integer keyPB = new Integer(scaSumDataObj.iPB);
        SCASumTreeNode scaTreeNode = (SCASumTreeNode)hSCATreeState.get(keyPB);
        // Entries with a negative message-sent rate are ignored entirely. For an unknown PB they
        // fall to the else branch, whose rate test keeps a null scaTreeNode from being used.
        if (scaTreeNode == null && scaSumDataObj.iMsgSentRate >= 0) {
          synchronized (this) {
            // Use the SCSID to get the nodename.
            String sSCATreeNodeName =
              model.searchCluManDataforNodeName(scaSumDataObj.iSCSID);
            // Nothing is stored for an unnamed SCSID, so this entry is tried again on the next
            // update. The message-line removal below is skipped for it.
            if (sSCATreeNodeName == null)
              continue;

            // Reuse the row for the same node and port if there is one,
            // otherwise create a new SCA Summary row.
            String sKey =
              (Integer.toString(scaSumDataObj.iSCSID)
               + "\\" + scaSumDataObj.sPortName);
            SCASumTreeNode sameNodeAndPort =
              (SCASumTreeNode)hSCANamePort.get(sKey);
            // The same SCSID and port has come back under a new PB. The row is re-keyed from its
            // old PB to the new one, so CDT entries carrying the old PB stop matching it. Its
            // name/port entry is left as it is.
            if (sameNodeAndPort != null) {
              hSCATreeState.remove(new Integer(sameNodeAndPort.getPB()));
              SCASumTreeNode.refreshSCASumRow(model, this, sameNodeAndPort,
                                              scaSumDataObj);
              hSCATreeState.put(keyPB, sameNodeAndPort);
            } else {
              SCASumTreeNode faNewTreeNode =
                SCASumTreeNode.createSCASumRow(model, this, sSCATreeNodeName,
                                               scaSumDataObj);
              hSCATreeState.put(keyPB, faNewTreeNode);
              hSCANamePort.put(sKey, faNewTreeNode);
              // The circuit key is port.nodename.remote-station-ID with the node name trimmed, for
              // example PEA0.NODEA.12. It must match the key built in newCircuit, or the SCA row
              // and the circuit row never get linked.
              String sCircKey =
                (faNewTreeNode.getPort() + "."
                  + sSCATreeNodeName.trim() + "."
                  + scaSumDataObj.iRStationID);
              aScaTree.put(sCircKey, faNewTreeNode);
            }
          }
        } else {
          if (scaSumDataObj.iMsgSentRate >= 0) {
            // A row may exist without a node name. Once the name is found, the row is removed and
            // re-inserted because its alphabetical position depends on the name.
            if (scaTreeNode.getNodeName() == null) {
              // Try again to get the nodename.
              String sSCATreeNodeName =
                  model.searchCluManDataforNodeName(scaSumDataObj.iSCSID);
              if (sSCATreeNodeName != null) {
                model.removeNodeFromParent(scaTreeNode);
                scaTreeNode.setNodeName(sSCATreeNodeName);
                model.insertNodeInto(scaTreeNode, this, this.findAlphabeticalPosition(scaTreeNode));
              }
            }
            scaTreeNode.updateSelf(scaSumDataObj);
            model.nodeChanged(scaTreeNode);
          }
        }
        // The start-up message line is removed once the first entry is handled. An empty vector,
        // or one whose entries are all skipped by the continue above, leaves it in place.
        if (aScaMessageLine != null) {
          model.removeNodeFromParent(aScaMessageLine);
          aScaMessageLine = null;
        }
      }
    } catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("CluManTreeNode.updateSCATree() - " + sNodeName
                           + " - " + e);
        e.printStackTrace();
      }
    }
  }


  /** Method to update the CDT Summary tree display.
   */
  public void updateCDTTree(Vector vCDTVector) {
    // CDT entries are matched to SCA Summary rows by PB
    try {
      Enumeration enumeration = vCDTVector.elements();
      while (enumeration.hasMoreElements()) {
        VMSCDTObj cdtObj = (VMSCDTObj)enumeration.nextElement();
        // CDT entries are matched to SCA rows by PB. An entry whose PB has no row yet is dropped,
        // and it only appears after a later update once the SCA row exists.
        Integer keyPB = new Integer(cdtObj.getPB());
        SCASumTreeNode scaTreeNode = (SCASumTreeNode)hSCATreeState.get(keyPB);
        if (scaTreeNode != null) {
          updateCDTSumTreeCtl(scaTreeNode, cdtObj);
        }
      }
    } catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("CluManTreeNode.updateCDTTree() - " + sNodeName
                           + " - " + e);
        e.printStackTrace();
      }
    }
  }


  /** Method to update the CDTSum tree control with CDTSum data.
   */
  private void updateCDTSumTreeCtl(SCASumTreeNode scaTreeNode,
                                   VMSCDTObj cdtObj) {
    try {
      VMSSaveCDTSumDataObj cdtSumDataObj = cdtObj.saveCDTSumDataObj;

      // Skip entries without local and remote process names
      if ((cdtSumDataObj.sLProcNam == null)
          || (cdtSumDataObj.sRProcNam == null))
        return;

      // check if existing node...
      CDTSumTreeNode cdtTreeNode = scaTreeNode.lookupCDTSumStateNode(cdtSumDataObj);

      // entry not found, create new one and add to the tree
      if (cdtTreeNode == null) {
        synchronized (this) {
          cdtTreeNode = new CDTSumTreeNode(model, cdtSumDataObj);
          scaTreeNode.addCDTSumStateNode(cdtSumDataObj, cdtTreeNode);

          // The first child of an SCA Summary row is taken to be the label row that holds its CDT
          // rows.
          TreeRowAsLabel cdtTree = (TreeRowAsLabel)scaTreeNode.getFirstChild();
          model.insertNodeInto(cdtTreeNode, cdtTree,
                               TreeRowAsData.findAlphabeticalPosition(cdtTreeNode, cdtTree));
        }
      }

      // entry has been found and existing node information will be updated
      else {
        cdtTreeNode.updateSelf(cdtSumDataObj);
        model.nodeChanged(cdtTreeNode);
      }
    } catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("CluManTreeNode.updateCDTSumTreeCtl() - " + sNodeName
                           + " - " + e);
        e.printStackTrace();
      }
    }
  }


  /** Method to create the textual summary for this cluman data object.
   */
  public String createCluManString(VMSCluManDataObj dataObj) {
    // The trailing column comments give running widths: 9+6+5+8+9+9+11+2+9 = 68, followed by the
    // transition time. The system ID is masked to its low 16 bits, so 0x12345 shows as 2345.
    StringBuffer sCluMan = new StringBuffer(178);
    try {
      if (dataObj != null) {
        sCluMan.append(Util.padString(sNodeName, 9));                 /*  9 */
        sCluMan.append(Util.padString
                         (Util.padHexString(Integer.toHexString
                              (dataObj.iSystemID & 0xFFFF).toUpperCase(), 4),
                          6));                                        /* 15 */
        sCluMan.append(Util.padHexString
                         (Long.toHexString(dataObj.lCSID).toUpperCase(), 5)); /* 20 */
        sCluMan.append(FormatInteger.format(dataObj.iVotes, 8, ' '));               /* 28 */
        sCluMan.append(FormatInteger.format(dataObj.iEVotes, 9, ' '));              /* 37 */
        sCluMan.append(FormatInteger.format(dataObj.iQuorum, 9, ' '));              /* 46 */
        sCluMan.append(FormatInteger.format(dataObj.iLckDirWt, 11, ' '));            /* 57 */
        sCluMan.append("  ");                                         /* 59 */
        sCluMan.append(Util.padString(dataObj.getStatusString(), 9)); /* 68 */
        sCluMan.append(dataObj.formatClusterDateTime(dataObj.lQRefTime));
      }
    } catch (Exception faE) {
      // On an exception or out-of-memory error, the partial text built so far is returned.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
          System.out.println("CluManTreeNode.createCluManString() - " + sNodeName
                           + " - " + faE);
    } catch (OutOfMemoryError faOOME) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
          System.out.println("CluManTreeNode.createCluManString() - " + sNodeName
                           + " - " + faOOME);
    }
    return sCluMan.toString();
  }


  /** Method to create the tooltip text from data.
   *  If null is returned no ToolTip is created.
   */
  public String createCluManTip(VMSCluManDataObj dataObj) {
    // A tip size of 0 disables the tooltip.
    if (VMSClusterTreeModel.getTipSize() == 0)
      return null;

    StringBuffer sCluMan = new StringBuffer(740);
    try {
      if (dataObj != null) {
        sCluMan.append(sHTMLheader);
        sCluMan.append("<table class=cluman.");
        sCluMan.append(VMSClusterTreeModel.getTipSizeString());
        sCluMan.append(">");

        // Title row
        sCluMan.append("<th class=title colspan=5>");
        sCluMan.append(sNodeName);
        sCluMan.append("</th>");

        // SCSID and Votes
        sCluMan.append("<tr>");
        sCluMan.append("<td class=label>");
        sCluMan.append("SCSID");
        sCluMan.append("<td class=rdata>");
        sCluMan.append(Integer.toHexString(dataObj.iSystemID & 0xFFFF).toUpperCase());
        sCluMan.append("<td>");
        sCluMan.append("<td class=label>");
        sCluMan.append("Votes");
        sCluMan.append("<td class=rdata>");
        sCluMan.append(Integer.toString(dataObj.iVotes));
        sCluMan.append("</tr>");

        // CSID and Expected Votes
        sCluMan.append("<tr>");
        sCluMan.append("<td class=label>");
        sCluMan.append("CSID");
        sCluMan.append("<td class=rdata>");
        sCluMan.append(Long.toHexString(dataObj.lCSID).toUpperCase());
        sCluMan.append("<td>");
        sCluMan.append("<td class=label>");
        sCluMan.append("Expected");
        sCluMan.append("<td class=rdata>");
        sCluMan.append(Integer.toString(dataObj.iEVotes));
        sCluMan.append("</tr>");

        // LockDirectoryWeight and Quorum
        sCluMan.append("<tr>");
        sCluMan.append("<td class=label>");
        sCluMan.append("LckDirWt");
        sCluMan.append("<td class=rdata>");
        sCluMan.append(Integer.toString(dataObj.iLckDirWt));
        sCluMan.append("<td>");
        sCluMan.append("<td class=label>");
        sCluMan.append("Quorum");
        sCluMan.append("<td class=rdata>");
        sCluMan.append(Integer.toString(dataObj.iQuorum));
        sCluMan.append("</tr>");

        // Status and Transition time.
        sCluMan.append("<tr>");
        sCluMan.append("<td class=label colspan=2>");
        sCluMan.append("Status");
        sCluMan.append("<td class=ldata colspan=3>");
        sCluMan.append(dataObj.getStatusString());
        sCluMan.append("</tr>");
        sCluMan.append("<tr>");
        sCluMan.append("<td class=label colspan=2>");
        sCluMan.append("Transition Time");
        sCluMan.append("<td class=ldata colspan=3>");
        sCluMan.append(dataObj.formatClusterDateTime(dataObj.lQRefTime));
        sCluMan.append("</tr>");
        sCluMan.append("</table>");
      }
    } catch (Exception faE) {
      // A fixed title is returned instead of partially built HTML.
      return new String("Cluster Summary");
    }
    return sCluMan.toString();
  }


  /** Method to update the error message in the message line.
   */
  public void notifySCAError(int errorCode) {
    synchronized (this) {
      // The code is shown in hex, so 20 appears as 14. An existing message line, including the
      // start-up one, is reused for the error text.
      String text = "?? Error collecting SCA Summary data.  Error code = "
                    + Integer.toHexString(errorCode);
      if (aScaMessageLine == null) {
        aScaMessageLine = new TreeRowAsLabel(text, Color.red);
        model.insertNodeInto(aScaMessageLine, this, 0);
      } else {
        aScaMessageLine.setErrorText(text);
        model.nodeChanged(aScaMessageLine);
      }
    }
  }


/**************** ContentListener methods ************************/

  /** Method called whenever the cluster content changes.
   */
  public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
    // This may run off the Swing thread. Node and data changes and the 5003 label text are passed
    // to invokeLater.
    switch (mzChangeCode) {
      case Node.KNOD_CONFIGURED:
      case Node.KNOD_PATHLOST:
        // queue the data on swing dispatch queue for updating the cluster display
        SwingUtilities.invokeLater(
          new CluManNodeUpdate(this, mvReferences[0], mzChangeCode));
        break;

      case VMSDataHandler.VMSH_PREPARE_REJECTED:
        showRetrievalError(mvReferences[3]);
        break;

      case VMSDataHandler.VMSH_UPDATE:
        // bDataSeen is set on the calling thread before the update is queued.
        bDataSeen = true;

        if (mvReferences[0] instanceof VMSSCASumData) {
          Vector vSCASumData = (Vector)mvReferences[1];
          SwingUtilities.invokeLater(new SCASumUpdate(this, mvReferences));
        } else if (mvReferences[0] instanceof VMSCDTSumData) {
          Vector vCDTVector = (Vector)mvReferences[1];
          SwingUtilities.invokeLater(new CDTSumUpdate(this, vCDTVector));
        } else {
          // Unexpected data is printed whether or not the debug flag is set.
          System.out.println("CluManTreeNode.handleContentChange() - unexpected update data - " + mvReferences[0].toString());
        }
        break;

      case VMSDataHandler.VMSH_ERROR_VALUE:
        bDataSeen = true;
        // mvReferences[1] must be an Integer. It is unboxed to int when SCASumError is built.
        Integer errcode = (Integer)mvReferences[1];
        if (mvReferences[0] instanceof VMSSCASumData) {
          SwingUtilities.invokeLater(new SCASumError(this, errcode));
        } else if (mvReferences[0] instanceof VMSCDTSumData) {
          // CDT Summary errors are not shown here
        }
        break;
    }
  }


  /** Class to queue data object updates on the swing dispatch queue.
   */
  class SCASumUpdate
    implements Runnable {
    CluManTreeNode treeNode;
    Object[] obj;

    public SCASumUpdate(CluManTreeNode treeNode, Object[] obj) {
      this.treeNode = treeNode;
      this.obj = obj;
    }

    public void run() {
      treeNode.updateSCATree(obj);
    }
  }


  /** Class to queue data object updates on the swing dispatch queue.
   */
  class SCASumError
    implements Runnable {
    CluManTreeNode treeNode;
    int errorCode;

    public SCASumError(CluManTreeNode treeNode, int errorCode) {
      this.treeNode = treeNode;
      this.errorCode = errorCode;
    }

    public void run() {
      treeNode.notifySCAError(errorCode);
    }
  }


  /** Class to queue data object updates on the swing dispatch queue.
   */
  class CDTSumUpdate
    implements Runnable {
    CluManTreeNode treeNode;
    Vector vCDTVector;

    public CDTSumUpdate(CluManTreeNode treeNode, Vector vCDTVector) {
      this.treeNode = treeNode;
      this.vCDTVector = vCDTVector;
    }

    public void run() {
      treeNode.updateCDTTree(vCDTVector);
    }
  }


  /** Class to queue data object updates on the swing dispatch queue.
   *  This is done because user interface interactions must occur on the swing
   *  dispatch queue.
   */
  class CluManNodeUpdate
    implements Runnable {
    CluManTreeNode treeNode;
    Object obj;
    int changeCode;

    public CluManNodeUpdate(CluManTreeNode treeNode, Object obj, int changeCode) {
      this.treeNode = treeNode;
      this.obj = obj;
      this.changeCode = changeCode;
    }

    public void run() {
      treeNode.handleNodeChange(obj, changeCode);
    }
  }
/********************************************************************/

  public void handleTreeMouseEvent(MouseEvent e, MouseEvent orig) {
    // The original event is kept for doSummary, which runs later when a menu item is chosen.
    aMouseEvent = orig;
    if (orig.isPopupTrigger()) {
      AM_JPopupMenu menu = new AM_JPopupMenu("CluMan options");
      AM_BasicMenuItem item = new AM_BasicMenuItem(sNodeName);
      item.setHorizontalTextPosition( SwingConstants.CENTER );
      item.setFont(AnalyzerFonts.kaSmallTitleFont);
      menu.add(item);

      menu.addSeparator();

      ContentProxy nodeProxy = this.getNodeProxy();
      // The SCA Summary and adapter options appear only when a node proxy is available.
      if (nodeProxy != null) {
        item = new AM_BasicMenuItem("  SCA Summary", VMSCluTabUtil.getImageByIndex(AnalyzerConstants.CLUSTER), new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            // Expanding the row goes through doTreeChange, which starts data collection.
            model.expandPath(new TreePath(getPath()));
          }
        });
        menu.add(item);

        // If there is an adapter for this node then add an adapter summary option.
        VMSNode iClusterNode = (VMSNode)ContentBroker.getRawLocal(nodeProxy);

        // The adapter option is offered only when the registration data has a PEA entry. Both
        // labels run the same summary.
        if (iClusterNode.getNodeRegistrationData().findByName("PEA") != null) {
          if (DataParameters.get_SHOW_CLUSTER_OVER_IP_FLG())
            item = new AM_BasicMenuItem("  LAN Device/IP Interface Summary...",
                                     VMSCluTabUtil.getImageByIndex(AnalyzerConstants.CWS),
                                     new ActionListener() {
                                       public void actionPerformed(ActionEvent e) {
                                         doSummary(false);
                                       }
                                     });
          else
            item = new AM_BasicMenuItem("  LAN Device Summary...",
                                     VMSCluTabUtil.getImageByIndex(AnalyzerConstants.CWS),
                                     new ActionListener() {
                                       public void actionPerformed(ActionEvent e) {
                                           doSummary(false);
                                       }
                                     });
          menu.add(item);
        }
      }

      menu.show(orig.getComponent(), orig.getX(), orig.getY());
    }
  }


  /** Method to do a Summary command on this cluster adapter...
   *  @param mzUseIPSummary is currently not used.
   */
  private void doSummary(boolean mzUseIPSummary) {
    // This uses the mouse event saved by the last popup trigger.
    model.doAdapterSummary(this, aMouseEvent);
  }


  /** Method to perform a Fix command on this node.
   */
  private void doFix() {
    // start a dialog to get Fix data from the user
    new VMSFixDialog(AnalyzerSession.getSession(),
                     AnalyzerSession.getSession().getAvailManInfoObj(),
                     this.getNodeExplorer(),
                     (AM_JFrame)model.getFrame());
  }


  /** Method to dismiss this row and anything below it in the tree hierarchy.
   */
  public void dismissThisRow() {
    // The row is dismissed first, and then its content and node listeners are removed.
    super.dismissThisRow();
    removeAllListeners();
  }
}
