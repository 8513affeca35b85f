/*
 * One data row per port under the port branch, showing counters in fixed-width columns that line
 * up with PortHeader. Construction renders the row and attaches a circuit listener for the port.
 * Circuit notifications are moved to the event thread by CircuitUpdate and CircuitError.
 * updateCircuitNode compares each update with aCircuits by circuit hint. It reports new and
 * vanished circuits to the grandparent CluManTreeNode instead of adding them here as children.
 * Circuit errors appear as one red child row, which the next successful update removes. The popup
 * menu opens a fix dialog built from the handle, the port name and the management priority.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.fix.VMSFixScaPortInfo;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.clu.hw.CircuitDataObj;
import com.evnolia.am.data.vms.clu.hw.CircuitSaveDataObj;
import com.evnolia.am.data.vms.clu.hw.PortDataObj;
import com.evnolia.am.data.vms.clu.hw.PortSaveDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.old_data.vms.clu.hw.CircuitData;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * PortTreeNode - a port row within a VMSCluster node, marked with the port icon.
 * It listens for the circuits of its port.
 * <p>
 */
public class PortTreeNode extends TreeRowAsData 
                      implements AnalyzerConstants, ContentListener, IProgramController, ITreeMouseEvent, IDataConstants {
  
  //-- the port icon in the main tree view
  private static final AM_ImageIcon PortIcon = VMSCluTabUtil.getImageByIndex( CBALL );
  /**
   * Shared by the branch title, header and message rows so the whole port section uses one color.
   */
  static final Color portColor =  new Color(5, 80, 128);

  private String sPortName = "unknown";

  //-- Composition
  private ContentProxy nodeProxy = null;
  private boolean bFirstTime = true;
  /**
   * Data handle taken from PortData. It keys the circuit listener and is passed to the fix dialog.
   */
  private int zHandle;
  /**
   * Cached on each updateSelf, so doFix sends the latest management priority.
   */
  private int iPriority;
  private String sDataHandler;
  /**
   * Maps circuit hint to CircuitTreeNode. Each update replaces the whole table.
   */
  private Hashtable aCircuits = new Hashtable(5);
  private boolean bCircuitProgramRunning = false;
  private TreeRowAsLabel portError = null;
  /**
   * The single circuit error child row, or null when no error is shown.
   */
  private TreeRowAsLabel circuitError = null;
  
  protected boolean rowIsPort() {
    return true;
  }
  
  protected boolean rowIsDetail() {
    return false;
  }
  
  public int getHandle(){
    return zHandle;
  }
 
 
 /**
  * Return a string naming this row, used for tips and menus
  */
  
  public String getTipLabelForRow() {
    return getPortName();
  }
  
 /**
  * Create a default port tree 
  */
  
  public static PortBranchTitle createPortTree(VMSClusterTreeModel maModel) {
    
    PortBranchTitle title = new PortBranchTitle(maModel);
    
    // The waiting row stays until the first update or error replaces the children.
    title.add( new PortMessageRow() );
    
    return title;
  }
    
  /**
   * Create a port node here ... delegated by PortBranchTitle
   */
  
  public PortTreeNode(VMSClusterTreeModel model, ContentProxy nodeProxy, String dh, int handle, PortDataObj is, PortSaveDataObj save) {
    
    super(model, portColor);
    
    sDataHandler = dh;
    zHandle = handle;
    
    this.nodeProxy = nodeProxy;
   
    label.setIcon(PortIcon);
    
    // Must be set before resumeProgram, which passes the bare port name to attachCircuitListener.
    sPortName = is.getPortName();
    updateSelf(is, save);
    
    // Circuit collection starts as soon as the row exists.
    resumeProgram();

  }
  
 /** 
  * Respond to the update by refreshing the data 
  */

  public void updateSelf(PortDataObj is, PortSaveDataObj was){

    // A null value skips the whole refresh, so the previous text and tip remain.
    if (is != null){
      
      super.updated();
      iPriority = is.getMgtPriority();
      label.setText(createPortString(is, was));
      label.setToolTipText(createPortTip(is));
    }
  }
  
  /**
   * Widths match the header: 7, 7, 7, 7, then count 11 and rate 8 for four pairs, then 9. Counts
   * come from is and rates from save. If any getter or formatter throws, the partly built text is
   * returned.
   */
  private String createPortString(PortDataObj is, PortSaveDataObj save) {
    
    StringBuffer sPort = new StringBuffer(175);
    
    try {
      if (is != null){
        sPort.append(Util.padString(is.getPortName(), 7 ));
        // Seven blanks fill the Number column.
        sPort.append("       "); //-- We saved 7 spaces for the port number, which are not ready yet
        sPort.append(FormatInteger.format(is.getMgtPriority(), 7));
        sPort.append(FormatInteger.format(is.getLoadClass(), 7));
        sPort.append(FormatInteger.format(is.getMsgXmt(), 11));
        sPort.append(formatRateValue(save.getMsgXmt(), 8));
        sPort.append(FormatInteger.format(is.getMsgRcv(), 11));
        sPort.append(formatRateValue(save.getMsgRcv(), 8));
        sPort.append(FormatInteger.format(is.getDgXmt(), 11));
        sPort.append(formatRateValue(save.getDgXmt(), 8));
        sPort.append(FormatInteger.format(is.getDgRcv(), 11));
        sPort.append(formatRateValue(save.getDgRcv(), 8));
        // Integer division turns bytes into kilobytes, so 5000 bytes shows as 4.
        sPort.append(FormatInteger.format(is.getBytesMapped() / 1024L, 9));
      }
      
    }catch(Exception e){
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("PortTreeNode.createPortString() - " + getPortName() + " - " + e);
    }

    return sPort.toString();
  }
  
 /**
  * Return a string naming this port from local node's perspective
  */
  
  public String getPortName() {
    // Local node name, a space, then the port name. getPort returns the bare name.
    return getLocalNodeNameForRow() + " " + sPortName;    
  }
  
 /**
  * Return just the port (from local node's perspective)
  */
  
  public String getPort() {
    return sPortName;
  }
  
  private String createPortTip(PortDataObj dataObj) {
       
    StringBuffer sPort = new StringBuffer(175);

    try {
      if (dataObj != null) {
        sPort.append("Port Data");
      }

  }catch(Exception e){
    return new String("Port Summary");
  }
  
    return sPort.toString();
  }
  
  public void handleTreeMouseEvent( MouseEvent e, MouseEvent orig) {
    
    // The popup trigger and the menu position come from orig. e is used for the double-click test.
    if ( orig.isPopupTrigger() ) {
      AM_JPopupMenu menu = new AM_JPopupMenu("Port options");
      AM_BasicMenuItem item;
      
      // Title item naming the row; it has no action.
      item = new AM_BasicMenuItem(getTipLabelForRow());
      item.setHorizontalTextPosition( SwingConstants.CENTER );
      item.setFont(AnalyzerFonts.kaSmallTitleFont);
      menu.add(item);
      menu.addSeparator();
      
      item = new AM_BasicMenuItem("  Port Fix...", VMSCluTabUtil.getImageByIndex( FIX_FLAT ), new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          doFix();
        }
      });
      menu.add(item);
      
      menu.show(orig.getComponent(), orig.getX(), orig.getY());

    }
    else if ( e.getID() == MouseEvent.MOUSE_CLICKED &&
              (e.getModifiers() & InputEvent.BUTTON1_MASK)!=0 &&
              e.getClickCount() == 2 ) {
    }
    
    
  }
  
  
  
    
  private void doDetails() {
  }
  
  private void doFix() {
    // Opens a fix dialog with the handle, the bare port name and the cached priority. The model's
    // frame must be an AM_JFrame.
    new VMSFixDialog(AnalyzerSession.getSession(),
              AnalyzerSession.getSession().getAvailManInfoObj(),
              getCluManRow().getNodeExplorer(),
              new VMSFixScaPortInfo("Port: " + getTipLabelForRow(), zHandle, sPortName, iPriority), (AM_JFrame)model.getFrame());
}
  
  
  public void updateCircuitNode(Object[] objArray) {
    // A successful update first removes any circuit error row.
    if (circuitError != null) {
      model.removeNodeFromParent(circuitError);
      circuitError = null;
    }
    
    
    CircuitData cktData;
    CircuitDataObj cktObj;
    CircuitTreeNode circuit;
    CircuitTreeNode duplicate;
    CircuitSaveDataObj cktSave;
    
    Object obj = objArray[0];
    // Objects that are not CircuitData are ignored, and the table stays unchanged.
    if (!(obj instanceof CircuitData)) {
      return;
    }
    
    cktData = (CircuitData) objArray[0];
    Vector vUpdateVector = (Vector) objArray[1];
    Enumeration e = vUpdateVector.elements();
    Hashtable newCircuits = new Hashtable(vUpdateVector.size());
    // Example: old {A, B}, update [A, C, A]. A is refreshed and moved to the new table. C is
    // created and reported as new. The second A is skipped as a duplicate. B stays behind and is
    // reported removed, leaving {A, C}.
    while (e.hasMoreElements()) {
      IIsWasSave iws = (IIsWasSave) e.nextElement();
      cktObj = (CircuitDataObj) iws.getIs();
      cktSave = (CircuitSaveDataObj) iws.getSave();
      
      String sCircuitName = cktObj.getHint();
      circuit = (CircuitTreeNode) aCircuits.get(sCircuitName);
      // Only the first entry for a hint in one update is used.
      duplicate = (CircuitTreeNode) newCircuits.get(sCircuitName);
      if (duplicate == null) {
        if (circuit == null) {
          // The circuit is new, so create a tree node for it
          // and notify the underlying tree so it can update the view
          circuit = new CircuitTreeNode(model, zHandle, cktObj, cktSave);
          notifyNewCircuit(circuit);
        } 
        else {
          // The circuit existed before; take it out of the old
          // table so it is not reported as removed below.
          circuit.updateSelf(cktObj, cktSave);
          // Taking the entry out of the old table keeps it from being reported as removed.
          aCircuits.remove(sCircuitName);
        }
        newCircuits.put(sCircuitName, circuit);
      }
    }
    // Whatever is left in the old table is gone
    e = aCircuits.elements();
    while (e.hasMoreElements()) {
      circuit = (CircuitTreeNode) e.nextElement();
      notifyRemovedCircuit(circuit);
    }
    // The new table becomes the current one, so next time's comparison starts from this update.
    aCircuits = newCircuits;
  }
  
  private void notifyNewCircuit(CircuitTreeNode circuit) {
    try {
      // Expects the chain port row, then branch title, then cluster row. A failed cast or a
      // missing parent is only printed under the debug flag, and the circuit is still kept in
      // aCircuits.
      CluManTreeNode cluman = (CluManTreeNode) getParent().getParent();
      cluman.newCircuit(circuit);
    }catch(Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("PortTreeNode.notifyNewCircuit - " + e);
    }
  }
  
  private void notifyRemovedCircuit(CircuitTreeNode circuit) {
    try {
      CluManTreeNode cluman = (CluManTreeNode) getParent().getParent();
      cluman.removeCircuit(circuit);
    }catch(Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("PortTreeNode.notifyRemovedCircuit - " + e);
    }
  }
  
  public void notifyCircuitError(Object obj, int errorCode) {
    // Only CircuitData objects produce an error row.
    if (obj instanceof CircuitData) {
      String errorText;
      // Add an error string to the tree
      if (errorCode == 0x88) {
        // Don't show this error
        return;
      }
      if (obj instanceof VMSBaseMOData) {
        errorText = "?? Error retrieving Circuit data, error code = 0x" +
                    Integer.toHexString(errorCode) + " (" +
                    ((VMSBaseMOData)obj).translatePeStatus(errorCode) + ")";
      } 
      else {
        errorText = "?? Error retrieving Circuit data, error code = 0x" +
                    Integer.toHexString(errorCode);
      }
      // The row is added once with a structure event. Later errors only change its text.
      if (circuitError == null) {
        circuitError = new TreeRowAsLabel(errorText, Color.red);
        add(circuitError);
        model.nodeStructureChanged(this);
      }
      else {
        circuitError.getLabel().setText(errorText);
      }
    }
  }
  
  
  
  public void handleContentChange(int mzChangeCode, Object[] mvReferences){
    // Updates and errors are posted to the event thread. A retrieval rejection is handed to
    // showRetrievalError with element 3.
    switch(mzChangeCode) {
      case VMSDataHandler.VMSH_PREPARE_REJECTED : // retrieval error
        showRetrievalError(mvReferences[3]);
        break;
        
      case VMSDataHandler.VMSH_UPDATE : // data update
        SwingUtilities.invokeLater(new CircuitUpdate(this, mvReferences));
        break;
        
      case VMSDataHandler.VMSH_ERROR_VALUE : // update error
        Integer errcode = (Integer)mvReferences[1];
        SwingUtilities.invokeLater(new CircuitError(this, mvReferences[0], errcode.intValue()));
        break;
    }
  }
  
  
  /**
   * Runs updateCircuitNode on the event dispatch thread.
   */
  class CircuitUpdate implements Runnable {
    
    PortTreeNode treeNode;
    Object[] obj;
    
    public CircuitUpdate(PortTreeNode treeNode, Object[] obj) {
      this.treeNode = treeNode;
      this.obj = obj;
    }
    
    public void run() {
      treeNode.updateCircuitNode(obj);
    }
  }
  

  /**
   * Runs notifyCircuitError on the event dispatch thread.
   */
  class CircuitError implements Runnable {
    
    PortTreeNode treeNode;
    Object obj;
    int errorCode;
    
    public CircuitError(PortTreeNode treeNode, Object obj, int errorCode) {
      this.treeNode = treeNode;
      this.obj = obj;
      this.errorCode = errorCode;
    }
    
    public void run() {
      treeNode.notifyCircuitError(obj, errorCode);
    }
  }
  
  public void suspendProgram(){
    // Only the listener is removed. Existing circuits and any error row stay as they are.
    VMSCluTabUtil.removeCircuitListener(this, zHandle, nodeProxy);
  }
  
  public void resumeProgram(){
    // Attaches the circuit listener using the bare port name and this row's handle.
    VMSCluTabUtil.attachCircuitListener(this, sPortName, zHandle, nodeProxy);
  }
  
}
