package com.evnolia.am.analyzer.gui.node.other;

import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSAlphaConfigData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

/**
 * This class abstracts the task of producing the Summary Info tab for an VMS/Alpha
 * node.
 */
public class VMSAlphaNodeSummaryTab  extends VMSNodeSummaryTab {
  private SummaryTextField tMaxRADsLabel;       // Label for the Max RADs
  private SummaryTextField tSerialNumberLabel;  // Label for the Serial Number
  private SummaryTextField tGalaxyIDLabel;      // Label for the Galaxy ID
  private SummaryTextField tConfCPUs;           // Configured CPU count
  private SummaryTextField tMaxRADs;            // Value for the Max RADs
  private SummaryTextField tSerialNumber;       // Value for the Serial Number
  private SummaryTextField tGalaxyID;           // Value for the Galaxy ID
  private SummaryTextField tArchitecture;       // Value for the CPU Architecture
  /**
   * This is set in addLabels during the superclass constructor, so it must keep no initializer. It
   * is true once the RAD rows are on the tab.
   */
  private boolean RADlabels;
  private AM_JPanel myLabelPanel;
  private AM_JPanel myValuePanel;

  /**
   * Constructor for the class.
   */
  public VMSAlphaNodeSummaryTab(NodeExplorer nodeExplorer, NodeFrame nodeFrame) {
    super(nodeExplorer, nodeFrame);
  }

  /**
   * Fills the given panel with labels in the standard font for the Summary Tab
   *
   * @param panel Panel to be filled with labels for the summary tab
   */
  @Override
  protected void addLabels(AM_JPanel panel) {
    myLabelPanel = panel;
    panel.add(new SummaryTextField("Model:"));
    panel.add(new SummaryTextField("OS Version:"));
    panel.add(new SummaryTextField("Uptime:"));
    panel.add(new SummaryTextField("Memory:"));
    panel.add(new SummaryTextField("Active CPUs:"));    // make clear that running vs. configured
    panel.add(new SummaryTextField("Configured CPUs:"));
    // The RAD label fields are always built, so addRADStuffToTab can add them later if support
    // appears after construction.
    tMaxRADsLabel = new SummaryTextField("Max RADs:");
    tSerialNumberLabel = new SummaryTextField("Serial Number:");
    tGalaxyIDLabel = new SummaryTextField("Galaxy ID:");
    if (RADsAreSupported()) {
      RADlabels = true;
      panel.add(tMaxRADsLabel);
      panel.add(tSerialNumberLabel);
      panel.add(tGalaxyIDLabel);
    }
    panel.add(new SummaryTextField("CPU Architecture:"));
  }

  /**
   * Fills the given panel with values in the standard font for the Summary Tab. The
   * same fonts must be used in the values panel so that the row height will come out
   * right.
   *
   * @param panel  Panel to be filled with values for the summary tab.
   */
  @Override
  protected void addValues(AM_JPanel panel) {
    myValuePanel = panel;         // Save a pointer for later
    tModel = new SummaryTextField(" ");
    tOS = new SummaryTextField(" ");
    tUptime = new SummaryTextField(" ");
    tMemory = new SummaryTextField(" ");
    tCPUs = new SummaryTextField(" ");
    tConfCPUs = new SummaryTextField(" ");
    tMaxRADs = new SummaryTextField(" ");
    tSerialNumber = new SummaryTextField(" ");
    tGalaxyID = new SummaryTextField(" ");
    tArchitecture = new SummaryTextField("Alpha");
    panel.add(tModel);
    panel.add(tOS);
    panel.add(tUptime);
    panel.add(tMemory);
    panel.add(tCPUs);
    panel.add(tConfCPUs);
    // addLabels must already have run to decide RADlabels, so that the value rows match the label
    // rows.
    if (RADlabels) {
      panel.add(tMaxRADs);
      panel.add(tSerialNumber);
      panel.add(tGalaxyID);
      panel.add(tArchitecture);
    }
    panel.add(tArchitecture);
  }

  /**
   * Sets values that may change ( listener updates path)
   */
  @Override
  protected void updateResources() {
    super.updateResources();      // Fill in the superclass data items
    // fill the configured CPU count.
    int rawConf = aRawNodeObject.getNumConfCPUs();
    if (0 < rawConf) {
      tConfCPUs.setText(Integer.toString(rawConf));
    }
    else {
        tConfCPUs.setText("??");
    }
    // The RAD items only show if the node supports them
    if (!RADlabels) {     // The Labels have not been added
      // Support is rechecked on each update until it is found. The rows are then appended after
      // the CPU Architecture row.
      if (RADsAreSupported()) {
        addRADStuffToTab();
      }
    }
    // Lets just put the values on.
    if (RADlabels) {
      // aConfigData must hold a VMSAlphaConfigData here, or the cast throws ClassCastException.
      VMSAlphaConfigData configData = (VMSAlphaConfigData) aConfigData;
      tMaxRADs.setText(Long.toString(configData.iMaxRADs));
      String temp = convert16toHexString(configData.bSysSerialNumber);
      // A null result means all sixteen bytes are zero, so a fixed message is shown instead.
      if (temp == null) {
        tSerialNumber.setText("Not Available");
      }
      else {
        tSerialNumber.setText(temp);
      }
      temp = convert16toHexString(configData.bSysGalaxyID);
      if (temp == null) {
        tGalaxyID.setText("Node not a Galaxy member");
      }
      else {
        tGalaxyID.setText(temp);
      }
    }
  }

  protected void addRADStuffToTab() {
    RADlabels = true;
    myLabelPanel.add(tMaxRADsLabel);
    myLabelPanel.add(tSerialNumberLabel);
    myLabelPanel.add(tGalaxyIDLabel);

    myValuePanel.add(tMaxRADs);
    myValuePanel.add(tSerialNumber);
    myValuePanel.add(tGalaxyID);

    // regenerate the panels
    myLabelPanel.revalidate();
    myValuePanel.revalidate();
  }


  protected boolean RADsAreSupported() {
    VMSNode aNode = (VMSNode) ContentBroker.getRawLocal(nodeFrame.getNodeExplorer().getNodeRef());
    // This is true only when AM_RADMEM has an Alpha program file for this node's VMS version. It
    // runs during construction and relies on nodeFrame already being set.
    return !(VMSProgram.AM_RADMEM.getProgramFileName(Arch.Alpha,aNode.getVMSVersion()) == null);
  }

  protected String convert16toHexString(byte[] bignum) {
    int zerocount, i;
    zerocount = 0;
    String temp = new String();
    // Exactly indexes 15 down to 0 are read, so the array needs at least sixteen bytes. The
    // highest index prints first.
    for (i = 15; i >= 0; i--) {
      if (bignum[i] != 0) {
        zerocount++;
      }
      // mask to the unsigned byte value
      if ((bignum[i] & 0xFF) > 15) {
        temp = temp + Integer.toHexString(bignum[i] & 0xFF).substring(0, 2) + " ";
      }
      else {
        temp = temp + "0" + Integer.toHexString(bignum[i] & 0xFF).substring(0, 1) + " ";
      }
    }
    // zerocount counts the non-zero bytes; a count of none means there is no value to show.
    if (zerocount == 0) {
      return null;
    }
    return temp;
  }
}
