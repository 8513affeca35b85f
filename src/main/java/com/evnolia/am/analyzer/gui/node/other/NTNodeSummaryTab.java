package com.evnolia.am.analyzer.gui.node.other;

import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.nt.NTConfig;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.cpu.NTProcessorData;
import com.evnolia.am.data.nt.sys.NTSystemData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.UtilCalc;

/**
 * This class abstracts the task of producing the Summary Info tab for an NT
 * node.
 */
class NTNodeSummaryTab extends NodeSummaryTab
  implements ContentListener {

  protected ContentProxy nodeProxy;
  protected NTNode rawNodeObject;
  private NTSystemData systemData;
  private NTConfig config;
  private NTProcessorData processorData;
  /**
   * These fields are filled by addValues while the superclass constructor runs, so they must keep
   * no initializers or that work would be undone.
   */
  private SummaryTextField tModel;      // only set once
  private SummaryTextField tOS;        // only set once
  private SummaryTextField tBuildSPLevel;    // only set once
  protected SummaryTextField tUptime;   // periodic update
  protected SummaryTextField tMemory;   // only set once
  protected SummaryTextField tCPUs; // periodic update

  public NTNodeSummaryTab(ContentProxy nodeProxy, NodeFrame nodeFrame) {
    super(nodeFrame);
    this.nodeProxy = nodeProxy;
    try {
      // Any lookup failure below is only logged. Fields after the failing step stay null and show
      // as ?? in updateResources.
      this. rawNodeObject = (NTNode) ContentBroker.getRawLocal(this.nodeProxy);
      this.config = rawNodeObject.getNodeConfig();

      // now get the system object
      ContentProxy proxy = ContentBroker.findAttachableContent(this.nodeProxy, 2);
      this.systemData = (NTSystemData) ContentBroker.getRawLocal(proxy);

      // now get the processor object
      proxy = ContentBroker.findAttachableContent(this.nodeProxy, 238);
      this.processorData = (NTProcessorData) ContentBroker.getRawLocal(proxy);
    }
    catch (NullPointerException e) { // no correct obect found in the proxy
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("NTNodeSummaryTab.CTOR - NullPointerException");
      }
    }
    catch (ClassCastException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("NTNodeSummaryTab.CTOR - ClassCastException:  " + e);
      }
    }
    catch (IllegalArgumentException e) { // The objects don't match
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("NTNodeSummaryTab.CTOR - IllegalArgumentException:  " + e);
      }
    }
    // this will set model, OS, build, memory, uptime and cpu information if available
    onetimeValues();
  }

  @Override
  protected void addLabels(AM_JPanel panel) {
    // Labels pair with the values in addValues by position only, so both lists must keep the same
    // order and count. The blank label sits beside the build row.
    panel.add(new SummaryTextField("Model:"));
    panel.add(new SummaryTextField("OS Version:"));
    panel.add(new SummaryTextField(" "));
    panel.add(new SummaryTextField("Uptime:"));
    panel.add(new SummaryTextField("Memory:"));
    panel.add(new SummaryTextField("CPUs:"));
  }

  @Override
  protected void addValues(AM_JPanel panel) {
    tModel = new SummaryTextField(" ");
    tOS = new SummaryTextField(" ");
    tBuildSPLevel = new SummaryTextField(" ");
    tUptime = new SummaryTextField(" ");
    tMemory = new SummaryTextField(" ");
    tCPUs = new SummaryTextField(" ");
    panel.add(tModel);
    panel.add(tOS);
    panel.add(tBuildSPLevel);
    panel.add(tUptime);
    panel.add(tMemory);
    panel.add(tCPUs);
  }

  /**
   * Sets the values of the fields that will not change over the life of the
   * scene taking a snapshot. May do time calculations to come out with answer
   * for uptime.
   */
  private void onetimeValues() {

    if (null != rawNodeObject) {
      // kludge to get OS ver strings for the type.
      AvailManNodeSummaryData ns = rawNodeObject.getResourceNodeSummaryData();
      // This relies on addValues having created the fields, which the superclass constructor does
      // before this constructor body runs.
      tModel.setText(ns.sHWModel);
      tOS.setText("Windows NT " + ns.sOSVersion + " " + ns.sOSSubType);

      // fill in the Build and service pack level
      tBuildSPLevel.setText(
        "(Build " + rawNodeObject.getBuildNumber() + ": " +
        rawNodeObject.getSPLevel() + ")");
    }

    // display the memory amount if we have it
    if (null != this.config) {
      long lBytes = this.config.getTotalPhysicalMemory();
      new FormatDecimal();
      // Values are scaled to the largest unit reached: 2147483648 bytes shows 2.00 GB and
      // 536870912 shows 512.00 MB. Under 1 MB the field keeps its blank text.
      if (lBytes >= 1024 * 1024 * 1024) {
        double dGiga = (double)
          lBytes / (1024.0 * 1024.0 * 1024.0);
        tMemory.setText(FormatDecimal.format(dGiga, 2) + " GB");
      } else if (lBytes >= 1024 * 1024) {
        double dMega = (double) lBytes / (1024.0 * 1024.0);
        tMemory.setText(FormatDecimal.format(dMega, 2) + " MB");
      }
    }
    updateResources();
  }

  /**
   * sets values that may change
   */
  private void updateResources() {
    if (null != this.systemData) {
      // get the system uptime and put it nicely formatted in the gui
      long rawUptime = (long) this.systemData.getSystemUpTime();
      // A zero or negative uptime is treated as unknown, as is a missing system object.
      if (0 < rawUptime)
        this.tUptime.setText( UtilCalc.formatTicks(rawUptime, 1));
      else
        this.tUptime.setText("??");
    }
    else {
      this.tUptime.setText("??");
    }
    if (null != this.processorData) {
      int rawCpus = this.processorData.getInstances();
      // A zero or negative instance count is shown as unknown, not as a number.
      if (0 < rawCpus)
        this.tCPUs.setText(Integer.toString(rawCpus));
      else
        this.tCPUs.setText("??");
    }
    else {
      this.tCPUs.setText("??");
    }
  }

  @Override
  public void periodicUpdate() {
    // The status line shows an updating message during the refresh and is then restored, keeping
    // the frame's prefix.
    String prefix = " " + nodeFrame.getStatusPrefix();
    nodeFrame.setStatusLine(prefix + "Node Summary - updating..");
    updateResources();      // update those pesky items
    nodeFrame.setStatusLine(prefix + "Node Summary");
  }

  /**
   * Nothing is listened for here; every refresh comes through periodicUpdate.
   */
  public void handleContentChange(int changeCode, Object[] references) {
    // only set once value, no monitored changes
  }
}
