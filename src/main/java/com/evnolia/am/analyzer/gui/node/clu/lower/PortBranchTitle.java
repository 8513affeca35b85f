/*
 * Tree branch row that heads the port list of a cluster node and keeps one PortTreeNode per port
 * name below a column header. startOrStopPortPrg attaches or removes a port listener for each
 * registration handle of the local node. Notifications reach handleContentChange, and updates and
 * errors are posted to the event thread as PortUpdate or PortError, which call updatePortnode or
 * notifyPortError. An error replaces every child with one red row and keeps the known ports in
 * aPorts. The next update then rebuilds the header and those ports.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.PortDataObj;
import com.evnolia.am.data.vms.clu.hw.PortSaveDataObj;
import com.evnolia.am.data.vms.rmdriver.RegistrationDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.old_data.vms.clu.hw.PortData;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
* Branch title for the local VMS Cluster ports.
* <p>
*/
class PortBranchTitle extends TreeRowAsLabel implements AnalyzerConstants, ContentListener, IDisplayForTreeRow, IProgramController {
 
  private static final Font treeFont = AnalyzerFonts.kaTreeLabelFont;
  /**
   * Built once by the first constructor and shared by all instances. It opens an HTML body and
   * table that the tip text follows.
   */
  private static String sHTMLtip = null;
  private static final String sTip = 
    "Right-click data line for options & fixes, or<p>" +
    "Double-click data line for details window.";
  /**
   * Placed before sTip in the branch label's tooltip.
   */
  private static final String sOpenPrefix = "Open for Managed Port Summary, then<p>";
  private static String kaBranchTitle ="Ports";
  private static AM_ImageIcon kaBranchIcon = VMSCluTabUtil.getImageByIndex(BBALL);

  
  /**
   * True while port listeners are attached. Repeated start calls, or repeated stop calls, return
   * without doing anything.
   */
  private boolean bPrgStarted = false;
  private ContentProxy nodeProxy = null;
  /**
   * Maps port name to its PortTreeNode. It survives the error row, so known ports can be put back
   * after an error.
   */
  private Hashtable aPorts = new Hashtable(5);
  /**
   * True while the children are a waiting row or an error row rather than the header and port
   * rows.
   */
  private boolean showingWaitingMessage = true;
  
 /**
  * Construct a port tree node - cannot be a leaf, because a branch may or may not be sensible
  */
  
  public PortBranchTitle(VMSClusterTreeModel maModel) {
    
    super(maModel, kaBranchTitle, PortTreeNode.portColor, kaBranchIcon);
    
    if (sHTMLtip == null){
      // The mask drops the alpha byte and keeps the 24 RGB bits, so white (0xFFFFFFFF) becomes
      // "ffffff" and dark gray (0xFF404040) becomes "404040".
      String bgcolor = Integer.toHexString(Color.darkGray.getRGB() & 0x00FFFFFF);
      String fgcolor = Integer.toHexString(Color.white.getRGB() & 0x00FFFFFF);
      sHTMLtip =  "<html><body bgcolor=#"+bgcolor+"><table border=0 bgcolor=#"+bgcolor+" text=#"+fgcolor+">";
    }      
    label.setToolTipText(sHTMLtip + sOpenPrefix + sTip);
    
    label.setFont(AnalyzerFonts.kaTreeTitleFont);
    
    // startOrStopPortPrg attaches listeners only while this flag is true.
    zRowIsViable = true;    
  }
  
  public void setText(String text) {
  	label.setText(text);
  }
  
  public void startOrStopPortPrg(boolean bStartPortPrg){
    
    try {
      // The proxy is fetched again on every call and kept in nodeProxy. updatePortnode passes it
      // to each new PortTreeNode.
      nodeProxy = getNodeProxyForCluManRow();
      VMSNode node = (VMSNode)ContentBroker.getRawLocal(nodeProxy);
      Vector regObjs = node.getNodeRegistrationData().getPhandles();
      
      int i, zHandle;
      RegistrationDataObj reg;
      
      if (bStartPortPrg) {
        
        if (bPrgStarted) {
          return;
        }else{
                    
          // Registers this row for every registration handle of the node. bPrgStarted is set only
          // after the loop has finished.
          for(i=0; i<regObjs.size(); i++){
            reg = (RegistrationDataObj)regObjs.elementAt(i);
            zHandle = reg.getHandle();
            
            // If the row is not viable, no listener is attached, but bPrgStarted still becomes
            // true.
            if(zRowIsViable) {
              VMSCluTabUtil.attachPortListener(this, zHandle, nodeProxy);
            }
          }
          
          bPrgStarted = true;
          return;
        }
      }else{
        if (bPrgStarted) {
          
          for(i=0; i<regObjs.size(); i++){
            reg = (RegistrationDataObj)regObjs.elementAt(i);
            zHandle = reg.getHandle();
            
            VMSCluTabUtil.removePortListener(this, zHandle, nodeProxy);
          }
          
          bPrgStarted = false;
          return;          
        }else{
          return;
        }
        
      }
      
    }catch(Exception e){
      // A failure anywhere is only printed, and only when the debug flag is set. The started flag
      // keeps whatever value it had reached.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("PortBranchTitle.startOrStopPortPrg() - " + e);
    }
    
  }
  
  public void suspendProgram(){
     // Stops this row's own listeners before child data collection is suspended.
     startOrStopPortPrg(false);
     suspendChildDataCollection();
  }
  
  public void resumeProgram(){
     startOrStopPortPrg(true);
     resumeChildDataCollection();
  }
  
 /**
  *  Update the data children
  *  objects[0] contains the PortData
  *  objects[1] contains ports in a Vector
  */
  
  public void updatePortnode(Object[] objects) {

    // Only a rebuild or a newly created port row sets this flag. Value refreshes of existing rows
    // fire no structure event.
    boolean modifiedTree = false;

    // The first update replaces the waiting row from createPortTree with the column header. After
    // an error row has replaced the children, the header and the known ports are put back.
    if (showingWaitingMessage) {
      removeAllChildren();
      add(new PortHeader(model));
      // Known ports are re-added in Hashtable enumeration order, which need not match their
      // original order.
      for (Enumeration e = aPorts.elements(); e.hasMoreElements(); ) add((PortTreeNode) e.nextElement());
      showingWaitingMessage = false;
      modifiedTree = true;
    }

    PortData portData = (PortData) objects[0];
    Vector v = (Vector) objects[1];
    int i;
    IIsWasSave iws;
    PortDataObj is;
    PortSaveDataObj save;
    String portName;
    PortTreeNode port;

    for (i = 0; i < v.size(); i++) {
      iws = (IIsWasSave) v.elementAt(i);
      is = (PortDataObj) iws.getIs();
      save = (PortSaveDataObj) iws.getSave();
      portName = is.getPortName();
      // Rows are found by port name. A name repeated within one update refreshes the row that its
      // first occurrence created. Ports missing from an update keep their rows.
      port = (PortTreeNode) aPorts.get(portName);
      if (port == null) {
        // The new row takes the data name and handle from PortData and the proxy from the last
        // start call. Its constructor starts its own circuit listener.
        port = new PortTreeNode(model, nodeProxy, portData.getDataName(), portData.getHandle(), is, save);
        aPorts.put(portName, port);
        add(port);
        modifiedTree = true;
      }
      else {
        port.updateSelf(is, save);
      }
    }


    //-- if we added a node, need to tell the model to make the change visible
    if (modifiedTree) {
      model.nodeStructureChanged(this);
    }

  }
  
  public void notifyPortError(Object obj, int errorCode){
    
    // Objects that are not PortData are ignored. aPorts is left intact, so the port rows can
    // return on the next update.
    if(obj instanceof PortData) {
      
      
      // Remove all existing children and write one error row
      removeAllChildren();
      showingWaitingMessage = true;
      TreeRowAsLabel errorRow = null;
      
      if (obj instanceof VMSBaseMOData) {
        // The code is shown in hex, for example 255 becomes "0xff". Only VMSBaseMOData objects can
        // add a translated status text.
        errorRow = new TreeRowAsLabel("?? Error retrieving Port data, error code = 0x" +
                                      Integer.toHexString(errorCode) + " (" +
                                      ((VMSBaseMOData)obj).translatePeStatus(errorCode) + ")",
                                      Color.red);        
      }else {
        errorRow = new TreeRowAsLabel("?? Error retrieving Port data, error code = 0x" +
                                      Integer.toHexString(errorCode) ,
                                      Color.red);
      }
      
      add(errorRow);
      
      model.nodeStructureChanged(this);
    }
  }
  
  public void handleContentChange(int mzChangeCode, Object[] mvReferences){
    
    // Codes other than 5003, 5004 and 5006 are ignored. Updates, errors and the 5003 label text go
    // through invokeLater so the tree changes on the event thread. Expected
    // layout: 5004 has data in [0] and a Vector in [1], 5006 has data in [0] and an Integer code
    // in [1], 5003 has text in [3].
    switch(mzChangeCode) {
      case VMSDataHandler.VMSH_PREPARE_REJECTED : // retrieval error
        showRetrievalError(mvReferences[3]);
        break;
        
      case VMSDataHandler.VMSH_UPDATE : // data update
        SwingUtilities.invokeLater(new PortUpdate(this, mvReferences));
        break;
        
      case VMSDataHandler.VMSH_ERROR_VALUE : // update error
        Integer errcode = (Integer)mvReferences[1];
        SwingUtilities.invokeLater(new PortError(this, mvReferences[0], errcode.intValue()));
        break;
    }
  }
  
  /**
   * Carries the notification array so that updatePortnode runs on the event dispatch thread.
   */
  class PortUpdate implements Runnable {
    
    PortBranchTitle treeNode;
    Object[] obj;
    
    public PortUpdate(PortBranchTitle treeNode, Object[] obj) {
      this.treeNode = treeNode;
      this.obj = obj;
    }
    
    public void run() {
      treeNode.updatePortnode(obj);
    }
  }
  
  /**
   * Carries the error object and code so that notifyPortError runs on the event dispatch thread.
   */
  class PortError implements Runnable {
    
    PortBranchTitle treeNode;
    Object obj;
    int errorCode;
    
    public PortError(PortBranchTitle treeNode, Object obj, int errorCode) {
      this.treeNode = treeNode;
      this.obj = obj;
      this.errorCode = errorCode;
    }
    
    public void run() {
      treeNode.notifyPortError(obj, errorCode);
    }
  }
  
  public void dismissThisRow() {
    super.dismissThisRow();
    // Listeners are removed only if they were started.
    if (bPrgStarted){
      startOrStopPortPrg(false);
    }
  }
}
