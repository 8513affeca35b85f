/*
 * Shows eleven virtual-circuit congestion-control values from IVCDatLANData under a "Value"
 * header, in label, value and unit columns. The values are transmit window sizes, round-trip
 * timings, unacknowledged messages and command queue lengths. The BaseTab constructor calls
 * addFields to build the parallel label, value and unit field arrays, and periodicUpdate then
 * refreshes every value on each call. When the management window maximum is reported as -1, the
 * first update greys that row and shows "n/a". bFirstUpdate tells the first call apart from later
 * ones.
 */
package com.evnolia.am.analyzer.gui.lan.vc;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANData;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANSaveData;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Color;

class CongestionControlTab extends BaseTab
  implements AnalyzerConstants
{
  /**
   * Slot indexes 0 to 10, shared by the label pairs, the units arrays and the literal indexes used
   * in periodicUpdate.
   */
  private static final int XMT_WINDOW_CUR = 0;
  private static final int XMT_WINDOW_GROW = 1;
  private static final int XMT_WINDOW_MAX = 2;
  private static final int XMT_MGT_WINDOW_MAX = 3;
  private static final int XMT_WINDOW_REACHED = 4;
  private static final int ROUNDTRIP = 5;
  private static final int ROUNDTRIP_DEVIATION = 6;
  private static final int REXMT_TIMEOUT = 7;
  private static final int UNACK_MSG = 8;
  private static final int CMDQ_LEN = 9;
  private static final int CMDQ_MAX = 10;
  private static final int NUM_FIELDS = 11;
  /**
   * Initialized after the BaseTab constructor has already run addFields. addFields does not read
   * it, so this order causes no problem.
   */
  private boolean bFirstUpdate = true;
  private AM_JTextField[] tValues;
  private AM_JTextField[] tLabels;
  /**
   * Label and unit fields are stored so periodicUpdate can restyle the label and unit of slot 3
   * when that value is not supported.
   */
  private AM_JTextField[] tUnits;

  public CongestionControlTab()
  {
    super("Congestion Control");
  }

  protected void addFields()
  {
    String valueSpacing = "           ";

    // Entry 2*i is the row label and entry 2*i+1 is its tooltip. The 22 strings must stay in slot
    // order.
    String[] labels = { "Transmit Window Current", "Current value of the transmit window (pipe quota).  After a timeout, the pipe quota is reset to 1 to decrease congestion and is allowed to increase quickly as acknowledgments are received.", "Transmit Window Grow", "The slow growth threshold.  Size at which the window's rate of increase is slowed to avoid congestion on the network again.", "Transmit Window Max", "Maximum transmit window size currently allowed for the virtual circuit based on channel limitations.", "Transmit Window Max (mgmt)", "Management override to calculated value for Maximum Transmit Window size.", "Transmit Window Reached", "Number of times the entire transmit window was full.  If this number is small as compared with the number of sequenced messages transmitted, either the local node is not sending large bursts of data to the remote node, or acknowledging packets are being received so that the window limit is never reached.", "Roundtrip Time", "Average roundtrip time for a packet to be sent and acknowledged.  The value is displayed in microseconds.", "Roundtrip Deviatiom", "Average deviation of the roundtrip time.  The value is displayed in microseconds.", "Retransmit Timeout", "Value used to determine packet retransmission timeout.  If a packet does not receive either an acknowledging or a responding packet, the packet is assumed to be lost and will be resent.", "UnAcked Messages", "Number of unacknowledged messages.", "CMD Queue Length", "Current length of all command queues.", "CMD Queue Max", "Maximum length of all command queues." };

    String us = "µs";
    String ms = "microseconds";
    // Only the three timing slots 5 to 7 carry µs. The null entries still produce a cell, so the
    // columns line up.
    String[] units = { null, null, null, null, null, us, us, us, null, null, null };

    String[] unitTips = { null, null, null, null, null, ms, ms, ms, null, null, null };

    this.tValues = new AM_JTextField[11];
    this.tLabels = new AM_JTextField[11];
    this.tUnits = new AM_JTextField[11];
    AM_JPanel labelPanel = PartInTab.makeColumnBox();
    labelPanel.setBorder(new AM_EmptyBorder(0, 0, 0, 20));

    AM_JPanel valuesPanel = PartInTab.makeColumnBox();
    valuesPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));

    AM_JPanel unitsPanel = PartInTab.makeColumnBox();
    unitsPanel.setBorder(new AM_EmptyBorder(0, 3, 0, 0));

    // The header row adds one cell to each column, so labels, values and units stay on the same
    // rows.
    labelPanel.add(ItemInBox.makeLabel(" "));
    valuesPanel.add(ItemInBox.makeLabel("Value", 4));
    unitsPanel.add(ItemInBox.makeValue(" "));

    for (int i = 0; i < 11; i++) {
      this.tLabels[i] = ItemInBox.makeLabel(labels[(2 * i)]);
      this.tLabels[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + labels[(2 * i + 1)]);
      labelPanel.add(this.tLabels[i]);

      // valueSpacing is the placeholder text for each value field. It is also the basis for the
      // column's minimum width set below.
      this.tValues[i] = ItemInBox.makeValue(valueSpacing);
      this.tValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + labels[(2 * i + 1)]);
      valuesPanel.add(this.tValues[i]);

      this.tUnits[i] = ItemInBox.makeValue(units[i], 2);
      this.tUnits[i].setToolTipText(unitTips[i]);
      unitsPanel.add(this.tUnits[i]);
    }

    ItemInBox.setMinimumValueWidth(valuesPanel, valueSpacing);

    this.rowBox.add(labelPanel);
    this.rowBox.add(valuesPanel);
    this.rowBox.add(unitsPanel);
  }

  public void periodicUpdate(IVCDatLANData is, IVCDatLANSaveData save)
  {
    // The save object is not read, so every value shown is the current one.
    this.tValues[0].setText(Long.toString(is.getPipeQuota()));
    this.tValues[1].setText(Long.toString(is.getPipeQuotaGrow()));
    this.tValues[2].setText(Long.toString(is.getMaxPipeQuota()));

    // -1 means the field is not supported by this driver version; grey the row out once
    long iMgtPipeQuota = is.getMgtPipeQuota();
    if (iMgtPipeQuota == -1L) {
      // The greying runs only on the first update, and later -1 reports leave the row as it is. A
      // later value other than -1 only replaces the text; the colour and tooltip are left
      // unchanged.
      if (this.bFirstUpdate)
      {
        String notSupportedTip = "Field not supported by this version of <tt>PEDRIVER</tt>";

        this.tLabels[3].setForeground(Color.gray);
        this.tValues[3].setForeground(Color.gray);
        this.tValues[3].setText("n/a");
        this.tUnits[3].setText(null);

        this.tLabels[3].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + notSupportedTip);
        this.tValues[3].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + notSupportedTip);
        this.tUnits[3].setToolTipText(null);
      }
    } else {
      // A supported value is shown as a whole number with no unit; for example, 32 appears as
      // "32".
      this.tValues[3].setText(Long.toString(iMgtPipeQuota));
    }

    this.tValues[4].setText(Long.toString(is.getTrPipeQuota()));
    // Round trip, its deviation and the retransmit timeout (read from getExpectedDelay) are
    // divided by 10.0 before formatting. A raw 15375 is therefore shown as 1537.5 µs.
    this.tValues[5].setText(FormatDecimal.format(is.getRoundTrip() / 10.0D, 9, 1));
    this.tValues[6].setText(FormatDecimal.format(is.getRoundTripDeviation() / 10.0D, 9, 1));
    this.tValues[7].setText(FormatDecimal.format(is.getExpectedDelay() / 10.0D, 9, 1));
    this.tValues[8].setText(Long.toString(is.getUnACKMsg()));
    // Command queue lengths come back as int, while the other counters are long.
    this.tValues[9].setText(Integer.toString(is.getCMDQLen()));
    this.tValues[10].setText(Integer.toString(is.getMaxCMDQLen()));

    // Set to false after every update, so the unsupported styling is applied only when -1 arrives
    // on the very first call.
    this.bFirstUpdate = false;
  }
}
