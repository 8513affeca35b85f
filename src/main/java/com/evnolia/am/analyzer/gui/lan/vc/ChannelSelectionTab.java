/*
 * Shows eleven virtual-circuit channel-selection values from IVCDatLANData as label, value and
 * unit columns under a "Value" header. addFields, called from the BaseTab constructor, builds
 * parallel arrays of label, value and unit fields. periodicUpdate rewrites the value texts. For
 * the management ECS delay row it chooses between a number, "not set" and a greyed "n/a".
 * bFirstUpdate is kept across calls and limits the greying to the first update.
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

class ChannelSelectionTab extends BaseTab
  implements AnalyzerConstants
{
  /**
   * Slot indexes 0 to 10, shared by the label pairs, the units arrays and the literal indexes in
   * periodicUpdate. NUM_FIELDS matches the 11 used for the array sizes and the loop bound.
   */
  private static final int PRIORITY = 0;
  private static final int BUFFER_SIZE = 1;
  private static final int HOPS = 2;
  private static final int CHANNEL_COUNT = 3;
  private static final int CHANNEL_SELECTIONS = 4;
  private static final int PROTOCOL = 5;
  private static final int SPD_DEMOTE = 6;
  private static final int SPD_PROMOTE = 7;
  private static final int MIN_RTT = 8;
  private static final int MIN_RTT_THRESH = 9;
  private static final int ECS_DELAY_THRESH = 10;
  private static final int NUM_FIELDS = 11;
  /**
   * Stays true until the first periodicUpdate finishes. Its initializer runs after the BaseTab
   * constructor has already called addFields, which causes no problem because addFields does not
   * read it.
   */
  private boolean bFirstUpdate = true;
  private AM_JTextField[] tValues;
  /**
   * Label and unit fields are stored, not just values, so periodicUpdate can recolour and retitle
   * the label and unit of the ECS delay row.
   */
  private AM_JTextField[] tLabels;
  private AM_JTextField[] tUnits;

  public ChannelSelectionTab()
  {
    super("Channel Selection");
  }

  protected void addFields()
  {
    String valueSpacing = "           ";

    // Entry 2*i is the row label and entry 2*i+1 is its tooltip, giving 22 strings for 11 rows in
    // slot order.
    String[] labels = { "ECS Priority", "Current minimum MGT_PRIORITY across the current ECS members", "Buffer Size", "Maximum PPC data buffer size for this VC.", "Hops", "Current minimum MGT_HOPS across the current ECS members.", "Channel Count", "Number of channels available for use by this virtual circuit.", "Channel Selections", "Number of channel selections performed.", "Protocol", "VC protocol version.", "Speed Demote Threshold", "Current threshold for reclassifying a FAST channel to SLOW", "Speed Promote Threshold", "Current threshold for reclassifying a SLOW channel to FAST", "Min RTT", "Current minimum AVG_RTT across the current ECS members", "Min RTT Threshold", "Current threshold for reclassifying a channel as FASTER than the current set of ECS channels", "ECS Maximum Delay (mgmt)", "A management-specified lower bound on the maximum delay (in microseconds) an ECS member channel can have.  Whenever at least one tight peer channel has a delay of less than the management-supplied value, all tight peer channels with delays less than the management-supplied value are automatically included in the ECS. When all tight peer channels have delays equal to or greater than the management setting, the ECS membership delay thresholds are automatically calculated and used." };

    String us = "µs";
    String ms = "microseconds";
    // Slots 6 to 10 are time values in µs. periodicUpdate later swaps the unit of slot 10
    // depending on the reported value.
    String[] units = { null, null, null, null, null, null, us, us, us, us, us };

    String[] unitTips = { null, null, null, null, null, null, ms, ms, ms, ms, ms };

    this.tValues = new AM_JTextField[11];
    this.tLabels = new AM_JTextField[11];
    this.tUnits = new AM_JTextField[11];
    AM_JPanel labelPanel = PartInTab.makeColumnBox();
    labelPanel.setBorder(new AM_EmptyBorder(0, 0, 0, 20));

    AM_JPanel valuesPanel = PartInTab.makeColumnBox();
    valuesPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));

    AM_JPanel unitsPanel = PartInTab.makeColumnBox();
    unitsPanel.setBorder(new AM_EmptyBorder(0, 3, 0, 0));

    // A header row is added first: a blank label, a "Value" heading and a blank unit cell. Each
    // column gains one row, so the columns stay aligned.
    labelPanel.add(ItemInBox.makeLabel(" "));
    valuesPanel.add(ItemInBox.makeLabel("Value", 4));
    unitsPanel.add(ItemInBox.makeValue(" "));

    for (int i = 0; i < 11; i++) {
      this.tLabels[i] = ItemInBox.makeLabel(labels[(2 * i)]);
      // The width=260 table in the HTML prefix keeps long tooltips, such as the ECS maximum delay
      // description, to a fixed width.
      this.tLabels[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + labels[(2 * i + 1)]);
      labelPanel.add(this.tLabels[i]);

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
    this.tValues[0].setText(Integer.toString(is.getECSPriority()));
    this.tValues[1].setText(Long.toString(is.getBufferSize()));
    this.tValues[2].setText(Long.toString(is.getECSHops()));
    this.tValues[3].setText(Long.toString(is.getChannelCnt()));
    this.tValues[4].setText(Long.toString(is.getChannelSelCnt()));
    this.tValues[5].setText(is.getProtocol());
    // Slots 6 to 9 are divided by 10.0 before formatting, so a raw demote threshold of 2575 is
    // shown as 257.5 µs.
    this.tValues[6].setText(FormatDecimal.format(is.getECSSpdDemote() / 10.0D, 9, 1));
    this.tValues[7].setText(FormatDecimal.format(is.getECSSpdPromote() / 10.0D, 9, 1));
    this.tValues[8].setText(FormatDecimal.format(is.getECSMinRTT() / 10.0D, 9, 1));
    this.tValues[9].setText(FormatDecimal.format(is.getECSMinRTTThresh() / 10.0D, 9, 1));

    // The management ECS delay is read through getMgtECSSpdDemote. It is formatted without the
    // division by ten applied to slots 6 to 9.
    int iECSDelayThreshold = is.getMgtECSSpdDemote();
    switch (iECSDelayThreshold)
    {
    // -1: the field is not supported by this driver version; grey the row out once
    case -1:
      // The grey colour, the "n/a" text and the replaced tooltips are written only on the first
      // update. A -1 on any later update leaves the row as it is.
      if (this.bFirstUpdate)
      {
        String notSupportedTip = "Field not supported by this version of <tt>PEDRIVER</tt>";

        this.tLabels[10].setForeground(Color.gray);
        this.tValues[10].setForeground(Color.gray);
        this.tValues[10].setText("n/a");
        this.tUnits[10].setText(null);

        this.tLabels[10].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + notSupportedTip);
        this.tValues[10].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + notSupportedTip);
        this.tUnits[10].setToolTipText(null);
      }

      break;
    // Zero is shown as "not set", and the unit cell is cleared.
    case 0:
      this.tValues[10].setText("not set");
      this.tUnits[10].setText(null);
      break;
    default:
      // Any other value, including a negative other than -1, is formatted as a number and the µs
      // unit is put back. For example, 500 is shown with µs beside it.
      this.tValues[10].setText(FormatDecimal.format(iECSDelayThreshold, 9, 1));
      this.tUnits[10].setText("µs");
    }

    // Cleared after every update, whichever case ran. The greying therefore happens only if -1 is
    // reported on the very first call.
    this.bFirstUpdate = false;
  }
}
