/*
 * Models one SCA virtual circuit as a row in the cluster tree: its label is a fixed-width text
 * line and its tool tip an HTML table, both built from a VMSSCASumDataObj. createSCASumRow inserts
 * a new row alphabetically and gives it an SCSConnections child (holding a CDTSumHeader) at index
 * 0 and a VCSum LAN branch at index 1. refreshSCASumRow reuses an existing row: it drops the CDT
 * children, suspends the branch titles at indices 1 and 2, rewrites the label and tip, then
 * resumes them. Two hash tables index the CDT child rows, one by CDT number and one by
 * local\remote process names. A popup menu offers a LAN device summary and a circuit fix dialog
 * once a CircuitTreeNode has been attached.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.fix.VMSFixScaCircuitInfo;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.data.vms.clu.hw.VMSSCASumDataObj;
import com.evnolia.am.data.vms.clu.hw.VMSSaveCDTSumDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.Util;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.SwingConstants;
import javax.swing.tree.TreePath;

//------------------------------------------------------------------------------------------
//------------------------------------------------------------------------------------------
//------------------------------------------------------------------------------------------
public class SCASumTreeNode
  extends TreeRowAsData
  implements AnalyzerConstants, IProgramController, ITreeMouseEvent, ITreeEvent
{
  // ***** Declarations
  // ** Constants
  private static final AM_ImageIcon SCASumIcon = VMSCluTabUtil.getImageByIndex(CBALL);



  // ** Data Members
  // 	This hasthable contains anchors to Dynamic CDT Sum nodes.
  //      Filled from VMSSaveCDTSumDataObj. key=Integer (iCDT) and contents=CDTSumTreeNode objs
  //		in the CDTSumHeader subtree under this SCASum node.
  private Hashtable hCDTTreeState = new Hashtable();

  //    A different hash table is required to provide a pseudo-key for CDTSumTreeNode obj.
  //		This is necessary to track reloaded CDTSumTreeNode objs, which have a different iCDT.
  //		Key is a concatenation of Local-remote remote proc name, ie LProcNam\RProcNam;
  //		contents are CDTSumTreeNode objs.
  private Hashtable hCDTNames = new Hashtable();

  /**
   * Set only through setNodeName, which stores "unknown" for null and otherwise the result of
   * Util.keepLettersAndDigits with a limit of 6; it pads the first field of the row text.
   */
  private String    sSCANodeName;   // Must be 6 chars or less.
  /**
   * Set once in the constructor from the data object; updateSelf does not change it, so getVCName
   * keeps the port the row was created with.
   */
  private String    sPortName = "unknown";
  /**
   * Refreshed from dataObj.iPB on each non-null updateSelf and returned by both getPathBlock and
   * getPB.
   */
  private int       iPB = 0;

  private ContentProxy scaProxy = null;

  /**
   * The same RGB values are passed to the superclass in the constructor, and SCASumHeader uses
   * this colour for its header rows.
   */
  public static final Color SCAcolor = new Color(64,128,128);

  /**
   * Stays null until setCircuitTreeNode is called; while null, the priority and load class fields
   * show "n/a" and the popup menu offers no circuit actions.
   */
  private CircuitTreeNode circuitTreeNode = null;


  protected boolean rowIsPort()
  {
        return true;
  }

  protected boolean rowIsDetail()
  {
        return false;
  }

  /**
   * Reports the path block last copied from the data object.
   */
  protected int getPathBlock() { return iPB; }

  public String getRemoteNodeNameForRow()
  {
    return sSCANodeName;
  }

  /**
   * The tip title, popup menu title and fix dialog caption all use this virtual circuit name.
   */
  public String getTipLabelForRow()
  {
    return getVCName();
  }

  public void setCircuitTreeNode(CircuitTreeNode circuit) {
    // Only rows built after this call pick up the priorities, because the label text is rebuilt
    // only in updateSelf.
    circuitTreeNode = circuit;
  }

  /**
   * Returns the same text as getVCName.
   */
  public String toString() { return getVCName(); }


  // ***** CLASS HELPER METHODS
  public static void refreshSCASumRow(VMSClusterTreeModel maModel,
                                      CluManTreeNode maParentNode,
                                      SCASumTreeNode maSameNodeAndPort,
                                      VMSSCASumDataObj maUpdateDataObj)
  {
    // ** Variables
    VCSumLANBranchTitle faExpectVCSumTitle   = null;
    // Both titles stay null when the row has too few children, so only the titles actually
    // suspended are resumed below.
    ChannelBranchTitle  faExpectChSumTitle   = null;


    // ** Remove the existing CDT nodes.
    maSameNodeAndPort.removeAllCDTNodes();

    // ** Suspend the branch titles while the row is updated.
    if (maSameNodeAndPort.getChildCount() > 1)
    {
      // Index 0 is the SCSConnections node added by createSCASumRow, so the VCSum branch title is
      // expected at index 1 and a channel branch title at index 2; a child of another type at
      // either index would fail the cast.
      faExpectVCSumTitle = (VCSumLANBranchTitle) maSameNodeAndPort.getChildAt(1);
      // The branch titles pause their collection while the parent row is rewritten and resume once
      // the model has been notified.
      faExpectVCSumTitle.suspendProgram();
    }
    if (maSameNodeAndPort.getChildCount() > 2)
    {
      faExpectChSumTitle = (ChannelBranchTitle) maSameNodeAndPort.getChildAt(2);
      faExpectChSumTitle.suspendProgram();
    }

    // ** Update the summary state node.
    maSameNodeAndPort.updateSelf(maUpdateDataObj);
    // Tells the tree model the row changed so the new label text and tip are redrawn.
    maModel.nodeChanged(maSameNodeAndPort);


    if (faExpectVCSumTitle!= null)
    {
      faExpectVCSumTitle.resumeProgram();
    }
    if (faExpectChSumTitle != null)
    {
      faExpectChSumTitle.resumeProgram();
    }
  }



  /**
   * Builds a row and its fixed child structure; the order of insertions below sets the child
   * indices that refreshSCASumRow relies on.
   */
  public static SCASumTreeNode createSCASumRow(VMSClusterTreeModel maModel,
                                               CluManTreeNode maParentNode,
                                               String maSCATreeNodeName,
                                               VMSSCASumDataObj maUpdateDataObj)
  {
    SCASumTreeNode faNewTreeNode =
      new SCASumTreeNode(maModel, maSCATreeNodeName, maUpdateDataObj);

    // The row goes where findAlphabeticalPosition places it among the parent's children rather
    // than at the end.
    maModel.insertNodeInto(faNewTreeNode, maParentNode,
                           maParentNode.findAlphabeticalPosition(faNewTreeNode));

    // ** Add SCSConnections node to the SCASum node.
    //    This node controls collection of the CDT subtree.
    SCSConnections scsConnections = new SCSConnections();
    // Inserted at index 0 first, so the VCSum branch added next ends up at index 1.
    maModel.insertNodeInto(scsConnections, faNewTreeNode, 0);
    // The CDT header sits under SCSConnections, not directly under the SCA row.
    maModel.insertNodeInto(new CDTSumHeader(maModel), scsConnections, 0);


    // Add the VCSum LAN branch title node to the browser.
      VCSumLANTreeNode.appendVCSumLANBranch(maModel, faNewTreeNode, 1);

    // The caller gets the inserted row, for example to attach a CircuitTreeNode.
    return faNewTreeNode;
  }



  // ***** Construction
  public SCASumTreeNode(VMSClusterTreeModel model, String sNodeName, VMSSCASumDataObj dataObj)
  {
    // Same colour as SCAcolor.
    super(model, new Color(64,128,128));
    // The name must be set before updateSelf, because the row text and the tip title both read
    // sSCANodeName.
    setNodeName(sNodeName);

    // ** GUI Stuff
    label.setIcon(SCASumIcon);

    // ** Update from the data object.
    sPortName = dataObj.sPortName;
    // sPortName is assigned first because the tip title built here comes from getVCName.
    updateSelf(dataObj);
  }



  // ***** Methods





  public void updateSelf(VMSSCASumDataObj dataObj)
  {
    // A null object leaves the previous label, tip and path block in place.
    if (dataObj != null)
    {
      iPB = dataObj.iPB;
      super.updated();
      // Both strings are rebuilt from scratch on every update; the tip is null when tips are
      // turned off.
      label.setText(createSCASumString(dataObj));
      label.setToolTipText(createSCASumTip(dataObj));
    }
  }

  public int getPB() { return iPB; }





  //-------------------------------------------------------------
  public CDTSumTreeNode lookupCDTSumStateNode(VMSSaveCDTSumDataObj dataObj)
  {
    // ** Try to find by CDT
    CDTSumTreeNode node =
      (CDTSumTreeNode) hCDTTreeState.get(new Integer(dataObj.iCDT));

    if (node != null)
    {
      return node;
    }

    // ** Else, try to find by concatenated naming key - LProcNam\RProcNam.
    String sKey = dataObj.sLProcNam + "\\" + dataObj.sRProcNam;
    // Example: a row stored under CDT 5 with key "A\B" is later reported as CDT 9 with the same
    // names; the key lookup finds it, the entry for 5 (read back from node.getCDT()) is removed
    // and 9 is mapped instead, so the next lookup for 9 hits directly. The name table entry is
    // left as it is.
    node = (CDTSumTreeNode) hCDTNames.get(sKey);
    if (node != null)
    {
    	// ** Remove last entry, update, and insert.
		    hCDTTreeState.remove(new Integer(node.getCDT()));
      hCDTTreeState.put(new Integer(dataObj.iCDT), node);
      return node;
    }

    // A null result means neither key is known, and the caller has no existing row to reuse.
    return null;
  }
  /**
   * Registers the row under both keys; Hashtable.put replaces any earlier row stored under the
   * same CDT number or the same name pair.
   */
  public void addCDTSumStateNode(VMSSaveCDTSumDataObj dataObj, CDTSumTreeNode node)
  {
    // ** Put in CDT lookup
    hCDTTreeState.put(new Integer(dataObj.iCDT), node);

    // ** Add in LProcNam\RProcNam lookup by concatenating names.
    String sKey = dataObj.sLProcNam + "\\" + dataObj.sRProcNam;
    hCDTNames.put(sKey, node);
  }
  /**
   * Only rows reachable through the CDT number table are removed from the tree; both tables are
   * then cleared even if some removals threw.
   */
  public void removeAllCDTNodes()
  {
    // ** Remove each node from browser
    Enumeration e = hCDTTreeState.elements();

    while(e.hasMoreElements())
    {
    	CDTSumTreeNode node = (CDTSumTreeNode) e.nextElement();
	    try
	    {
	    	// A failed removal is swallowed so the remaining rows are still removed.
	    	model.removeNodeFromParent(node);
    	}
    	catch(Exception ex)
    	{	
    		// Details are printed only when the library exception debug flag is on; the parent is
    		// assumed to be a CluManTreeNode here.
    		if (LibParameters.get_EXCEPTION_DEBUG_FLG())
    		{
		      System.out.println("SCASumTreeNode.removeAllCDTNodes() - " + ex);
		      System.out.println("                                           - CDT = " + node.getLabel().getText());
		      System.out.println("                                           - SCA = " + getLabel().getText());
		      System.out.println("                                           - CLU = " + ((CluManTreeNode)getParent()).getLabel().getText());
        }
    	}
    }

    // ** Remove from hash tables
    hCDTTreeState.clear();
    hCDTNames.clear();
  }




  //-------------------------------------------------------------
  private String createSCASumString(VMSSCASumDataObj dataObj)
  {
    // Builds the fixed-width row text field by field; each width must stay in step with the header
    // columns for the values to line up.
    StringBuffer sSCASum = new StringBuffer( 175 );
    final String spaces = "             ";

    // Any exception stops appending, and the partly built text is still returned.
    try
    {
      if (dataObj != null)
      {
        // *** SCA Summary data
        sSCASum.append( Util.padString( sSCANodeName, 10) );
        sSCASum.append( Util.padString( dataObj.sPortName, 8) );

        String sRPort = VMSCluTabUtil.mapRPortToStr(dataObj.iType);
        // An unmapped type is only reported on the console; the row is still built.
        if (sRPort == null)
        {
          System.out.println("SCASumTreeNode.createSCASumString() - no RPort map for " + dataObj.iType);
        }
        sSCASum.append( Util.padString(sRPort, 9));

        // The station ID is shown as upper-case hex, for example 255 becomes "FF", padded to 7
        // characters.
        sSCASum.append( Util.padString( Long.toHexString(dataObj.iRStationID).toUpperCase(), 7) );
        sSCASum.append( Util.padString( VMSCluTabUtil.mapSCASumStateToStr(dataObj.iState), 8) );

        // Each "    n/a" is seven characters, the same width as the formatted priority and load
        // class values, so later columns stay aligned.
        if (circuitTreeNode == null) {
          sSCASum.append("    n/a");
          sSCASum.append("    n/a");
          sSCASum.append("    n/a");
        } else {
          sSCASum.append(FormatInteger.format(circuitTreeNode.getPriority(),7));
          sSCASum.append(FormatInteger.format(circuitTreeNode.getMgmtPriority(),7));
          sSCASum.append(FormatInteger.format(circuitTreeNode.getLoadClass(),7));
        }

        sSCASum.append( formatRateValue(dataObj.iMsgSentRate,8));
        sSCASum.append( formatRateValue(dataObj.iMsgRcvdRate,8));
        // These seven 11-character fields follow header columns 10 to 16 in order: kilobytes
        // mapped, sent and requested, then block transfers sent and requested, then datagrams sent
        // and received.
        sSCASum.append( FormatInteger.format(dataObj.iBytMapd,11));
        sSCASum.append( FormatInteger.format(dataObj.iBytSent,11));
        sSCASum.append( FormatInteger.format(dataObj.iBytRcvd,11));
        sSCASum.append( FormatInteger.format(dataObj.iBlkSent,11));
        sSCASum.append( FormatInteger.format(dataObj.iBlkReqd,11));
        sSCASum.append( FormatInteger.format(dataObj.iDgsSent,11));
        sSCASum.append( FormatInteger.format(dataObj.iDgsRcvd,11));

        // The last two fields are the credit wait and buffer descriptor wait counts.
        sSCASum.append( FormatInteger.format(dataObj.iCrdWt,11));
        sSCASum.append( FormatInteger.format(dataObj.iBDTWt,11));
      }
    }
    catch( Exception e )
    {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
        System.out.println("SCASumTreeNode.createSCASumString() - " + getVCName() + " - " + e);
      }
    }

    return sSCASum.toString();
  }





  /**
   * For example local node "NODEA", port "PEA0" and remote "NODEB" give "NODEA PEA0: to NODEB".
   */
  public String getVCName()
  {
    return getLocalNodeNameForRow() + " " + sPortName + ": to " + sSCANodeName;
  }




  public String getNodeName()
  {
    return sSCANodeName;
  }

	public String getPort()
	{
		return sPortName;
	}

  public void setNodeName(String sName)
  {
  	// The same cleaned name is used by getNodeName, getRemoteNodeNameForRow and the row text.
  	sSCANodeName = (sName == null) ? "unknown" : Util.keepLettersAndDigits(sName, 6);
	}



  //-------------------------------------------------------------
  //-------------------------------------------------------------
  private String createSCASumTip(VMSSCASumDataObj dataObj)
  {
    // A tip size of zero turns tips off; a null tip text removes the Swing tool tip from the
    // label.
    if (VMSClusterTreeModel.getTipSize() == 0)
    {
      return null;
    }
    StringBuffer sSCASum = new StringBuffer(1110);

    try
    {
      if (dataObj != null)
      {
        // The tip size text is appended just before the closing ">" added next.
        sSCASum.append(sHTMLheader);
        sSCASum.append(sScaSumTable);
        sSCASum.append(VMSClusterTreeModel.getTipSizeString());
        sSCASum.append(">");

        // ** Top row - Name.
        sSCASum.append("<th class=title colspan=4>");
        // The title cell spans four columns.
        sSCASum.append(getTipLabelForRow());
        sSCASum.append("</th>");

        // ** Virtual Circuit type.
        sSCASum.append("<tr>");
        sSCASum.append("<td class=label colspan=2>");
        sSCASum.append("Virtual Circuit Type");
        sSCASum.append("<td class=ldata colspan=3>");
        sSCASum.append(VMSCluTabUtil.mapRPortToStr(dataObj.iType));
        sSCASum.append("</tr>");

        // ** Virtual Circuit state.
        sSCASum.append("<tr>");
        sSCASum.append("<td class=label colspan=2>");
        sSCASum.append("State");
        sSCASum.append("<td class=ldata colspan=3>");
        sSCASum.append(VMSCluTabUtil.mapSCASumStateToStr(dataObj.iState));
        sSCASum.append("</tr>");


        // *** SCA Summary data
        sSCASum.append("<tr class=rheader><td colspan=2>Messages<td>Block Data<td>Datagrams</tr>");

        sSCASum.append("<tr>");
        sSCASum.append("<td class=label>");
        sSCASum.append("Sent");
        sSCASum.append("<td class=rdata>");
        // Message rates go through the same formatRateValue as the row text, but with width 6; the
        // other cells print raw numbers.
        sSCASum.append( formatRateValue(dataObj.iMsgSentRate,6));

        sSCASum.append("<td class=rdata>");
        // Kilobyte counts get a "KB" suffix; datagram and block counts do not.
        sSCASum.append( Long.toString(dataObj.iBytSent) );
        sSCASum.append("KB");

        sSCASum.append("<td class=rdata>");
        sSCASum.append( Long.toString(dataObj.iDgsSent) );
        sSCASum.append("</tr>");

        sSCASum.append("<tr>");
        sSCASum.append("<td class=label>");
        sSCASum.append("Received");
        sSCASum.append("<td class=rdata>");
        sSCASum.append( formatRateValue(dataObj.iMsgRcvdRate,6));

        sSCASum.append("<td class=rdata>");
        sSCASum.append( Long.toString(dataObj.iBytRcvd) );
        sSCASum.append("KB");

        sSCASum.append("<td class=rdata>");
        sSCASum.append( Long.toString(dataObj.iDgsRcvd) );
        sSCASum.append("</tr>");


        sSCASum.append("<tr>");
        sSCASum.append("<td class=label colspan=2>");
        sSCASum.append("KB Mapped");
        sSCASum.append("<td class=rdata>");
        sSCASum.append( Long.toString(dataObj.iBytMapd) );
        sSCASum.append("KB");
        sSCASum.append("</tr>");

        sSCASum.append("<tr>");
        sSCASum.append("<td class=label colspan=2>");
        sSCASum.append("Sent");
        sSCASum.append("<td class=rdata>");
        sSCASum.append( Long.toString(dataObj.iBlkSent) );
        sSCASum.append("</tr>");

        sSCASum.append("<tr>");
        sSCASum.append("<td class=label colspan=2>");
        sSCASum.append("Requested");
        sSCASum.append("<td class=rdata>");
        sSCASum.append( Long.toString(dataObj.iBlkReqd) );
        sSCASum.append("</tr>");


        sSCASum.append("<tr>");
        sSCASum.append("<td class=label colspan=2>");
        sSCASum.append("Credit Wait");
        sSCASum.append("<td class=rdata>");
        sSCASum.append( Integer.toString(dataObj.iCrdWt) );
        sSCASum.append("</tr>");

        sSCASum.append("<tr>");
        sSCASum.append("<td class=label colspan=2>");
        sSCASum.append("Buffer Descriptor Wait");
        sSCASum.append("<td class=rdata>");
        sSCASum.append( Integer.toString(dataObj.iBDTWt));
        sSCASum.append("</tr>");


        sSCASum.append("</table>");
      }
    }
    catch( Exception e )
    {
      // On any failure the partly built HTML is dropped and a plain fixed label is returned
      // instead.
      return new String("SCA Summary");
    }

    return sSCASum.toString();
  }




  // ***** Tree expansion events
	public void doTreeChange(boolean mzIsExpanding, TreePath maPath)
	{
    // Child collection follows expansion: expanding the row resumes it and collapsing suspends it.
    if (mzIsExpanding)
    {
      resumeChildDataCollection();
    }
    else
    {
      suspendChildDataCollection();
    }
	}

  public void suspendProgram()
  {
    // The IProgramController calls map onto the same child collection switches used by tree
    // expansion.
    suspendChildDataCollection();
  }

  public void resumeProgram()
  {
    resumeChildDataCollection();
  }

  // ***** All labels respond to mouse clicks.

  public void handleTreeMouseEvent(MouseEvent e, MouseEvent orig)
  {
    // let's hang on to the mouse-event - we have the source anyhow,
    //	tho it could be used to calc x & y on window
    aMouseEvent = orig;

    // The popup test uses the original event, while the click test below uses the translated one.
    if (orig.isPopupTrigger())
    {
    	AM_JPopupMenu menu = new AM_JPopupMenu("Circuit options");

    	// The first menu item shows the circuit name as a title above a separator.
    	AM_BasicMenuItem item = new AM_BasicMenuItem(getTipLabelForRow());
    	item.setHorizontalTextPosition(SwingConstants.CENTER);
    	item.setFont(AnalyzerFonts.kaSmallTitleFont);
    	menu.add(item);

    	menu.addSeparator();

      if (circuitTreeNode != null) {
        // The LAN device summary entry appears only when the circuit's port name is exactly
        // "PEA0".
        if (circuitTreeNode.getPortName().equals("PEA0")) {
          item = new AM_BasicMenuItem("  LAN Device Summary...",
                                       VMSCluTabUtil.getImageByIndex(CWS),
                                       new ActionListener() {
                                         public void actionPerformed(ActionEvent e) {
                                           doSummary();
                                         }
                                       });
          menu.add(item);
        }

        item = new AM_BasicMenuItem("  Circuit Fix...",
                                     VMSCluTabUtil.getImageByIndex(FIX_FLAT),
                                     new ActionListener() {
                                       public void actionPerformed(ActionEvent e) {
                                         doFix();
                                       }
                                     });
        menu.add(item);
      }

      // The menu opens at the original event's position on its source component.
      menu.show(orig.getComponent(), orig.getX(), orig.getY());
    }
    else if (e.getID() == MouseEvent.MOUSE_CLICKED)
    {
      int modifiers=e.getModifiers();
      if ((modifiers&InputEvent.BUTTON1_MASK) != 0)
      {
        if (e.getClickCount() == 2)
        {

        }
      }
    }
  }

  private void doSummary() {
  	// Uses the mouse event saved by the last handleTreeMouseEvent call.
  	model.doAdapterSummary(getCluManRow(), aMouseEvent);
  }

  private void doFix() {
    // Checked again because the menu action runs after the menu was built.
    if (circuitTreeNode != null) {
      // The fix dialog receives the circuit's handle, port, node name, station ID and management
      // priority, captioned with the circuit name.
      new VMSFixDialog(AnalyzerSession.getSession(),
                       AnalyzerSession.getSession().getAvailManInfoObj(),
                       getCluManRow().getNodeExplorer(),
                       new VMSFixScaCircuitInfo("Circuit: " + getTipLabelForRow(),
                                                circuitTreeNode.getHandle(),
                                                circuitTreeNode.getPortName(),
                                                circuitTreeNode.getNodeName(),
                                                circuitTreeNode.getRStationID(),
                                                circuitTreeNode.getMgmtPriority()),
                       (AM_JFrame) model.getFrame());
    }
  }
}
