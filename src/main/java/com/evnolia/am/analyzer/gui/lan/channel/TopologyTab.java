/*
 * Builds an "ECS Criteria" panel that shows seventeen per-channel LAN values in three columns
 * (label, value and unit) and refreshes the values from a ChannelDetailsLANDataObj. addFields
 * creates one text field per slot into tValues and adds the three columns to the superclass's
 * rowBox. periodicUpdate then rewrites every value field on each call. The label pairs, the units
 * arrays and the literal indexes used in periodicUpdate must all follow the same slot order, 0 to
 * 16.
 */
package com.evnolia.am.analyzer.gui.lan.channel;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.FormatDecimal;

class TopologyTab extends BaseTab
  implements AnalyzerConstants
{
  /**
   * These constants name slots 0 to 16, and NUM_FIELDS matches the 17 used as the array size and
   * loop bound in addFields. periodicUpdate writes the same positions by literal index, so adding
   * or reordering a row means changing both places.
   */
  private static final int MEMBER = 0;
  private static final int ECS_TIME_IN = 1;
  private static final int ECS_TIME_OUT = 2;
  private static final int ECS_DURATION = 3;
  private static final int LOSSES = 4;
  private static final int CAPACITY = 5;
  private static final int PRIORITY = 6;
  private static final int MGMT_PRIORITY = 7;
  private static final int BUF_SIZE = 8;
  private static final int MGT_BUSIZE = 9;
  private static final int HOPS = 10;
  private static final int MGMT_HOPS = 11;
  private static final int SPEED = 12;
  private static final int AV_RTT = 13;
  private static final int LOAD_CLASS = 14;
  private static final int LOCAL_SEQ_NUM = 15;
  private static final int REMOTE_SEQ_NUM = 16;
  private static final int NUM_FIELDS = 17;
  /**
   * Holds one value field per slot and is filled by addFields. periodicUpdate uses it without a
   * null check, so addFields must have run first.
   */
  private AM_JTextField[] tValues;

  public TopologyTab(boolean bIsIPChannel)
  {
    super("ECS Criteria", bIsIPChannel);
  }

  protected void addFields(boolean mIsIPChannel)
  {
    // valueSpaces sets the minimum width of the values column through setMinimumValueWidth.
    // valueInitial is the placeholder text each value field shows until the first update.
    String valueSpaces = "                   ";
    String valueInitial = "        ";

    // Entries come in pairs: entry 2*i is the visible row label and entry 2*i+1 is its tooltip
    // text. The array must therefore hold exactly 34 strings for the 17 rows.
    String[] labels = { "ECS Membership", "ECS Membership status", "Time Entered ECS", "Last time that this channel entered the ECS", "Time Exited ECS", "Last time that this channel exited the ECS", "Total Time in ECS", "Total time that this channel was in the ECS", "Losses", "Losses accumulator", "Capacity", "Ungraded, Peer, Inferior, Superior", "Priority", "Current priority for ECS calcs (includes BUS<p> and channel management priorities)", "Management Priority", "Dynamic management assigned priority", "Buffer Size", "Negotiated maximum common buffer size: the<p> lesser of local and remote BUS$ limits on<p> block data field sizes", "Management Buffer Size", "Dynamic management assigned max block data field size", "Hops", "Number of Switches or bridges for this channel", "Management Hops", "Management supplied hops or media packet storage equivalent", "Speed", "Fast, or Slow", "Average RTT", "Running average of measured round trip time.", "Load Class", "Load class inited from bus", "Local Seq Number", "Sequence number of the local channel", "Remote Seq Number", "Sequence number of the remote channel" };

    String us = "µs";
    String ms = "microseconds";
    // Only slot 13 (average RTT) has a unit. The null entries still add a unit cell on each loop
    // pass, so the three columns keep the same number of rows.
    String[] units = { null, null, null, null, null, null, null, null, null, null, null, null, null, us, null, null, null };

    String[] unitTips = { null, null, null, null, null, null, null, null, null, null, null, null, null, ms, null, null, null };

    AM_JPanel labelPanel = PartInTab.makeColumnBox();

    AM_JPanel valuesPanel = PartInTab.makeColumnBox();
    valuesPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));

    AM_JPanel unitsPanel = PartInTab.makeColumnBox();
    unitsPanel.setBorder(new AM_EmptyBorder(0, 3, 0, 0));

    AM_JTextField label = null;

    this.tValues = new AM_JTextField[17];

    for (int i = 0; i < 17; i++) {
      label = ItemInBox.makeLabel(labels[(2 * i)]);
      // The tooltip starts with an HTML prefix so Swing renders it as HTML on a green table
      // background. The same description goes on both the label and the value, so hovering over
      // either one shows it.
      label.setToolTipText("<html><body bgcolor=#ccffcc><table border=0 bgcolor=#ccffcc text=#000000>" + labels[(2 * i + 1)]);
      labelPanel.add(label);

      this.tValues[i] = ItemInBox.makeValue(valueInitial);
      this.tValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table border=0 bgcolor=#ccffcc text=#000000>" + labels[(2 * i + 1)]);
      valuesPanel.add(this.tValues[i]);

      label = ItemInBox.makeValue(units[i], 2);
      label.setToolTipText(unitTips[i]);
      unitsPanel.add(label);
    }

    ItemInBox.setMinimumValueWidth(valuesPanel, valueSpaces);

    this.rowBox.add(labelPanel);
    this.rowBox.add(valuesPanel);
    this.rowBox.add(unitsPanel);
  }

  public void periodicUpdate(ChannelDetailsLANDataObj is, ChannelDetailsLANSaveDataObj save)
  {
    // Each call replaces the text of all 17 value fields. The save object is not read, so the tab
    // shows only current values.
    this.tValues[0].setText(is.getMembership());
    // Entry time, exit time and total time all go through the LAN epoch formatter. The result is
    // trimmed of leading and trailing whitespace before display.
    this.tValues[1].setText(FormatDateTime.formatEpochValueForLAN(is.getEcsTimeIn()).trim());
    this.tValues[2].setText(FormatDateTime.formatEpochValueForLAN(is.getEcsTimeOut()).trim());
    this.tValues[3].setText(FormatDateTime.formatEpochValueForLAN(is.getEcsDuration()).trim());
    this.tValues[4].setText(Long.toString(is.getLosses()));
    this.tValues[5].setText(is.getCapacity());
    this.tValues[6].setText(Integer.toString(is.getPriority()));
    this.tValues[7].setText(Integer.toString(is.getMgtPriority()));
    this.tValues[8].setText(Integer.toString(is.getNegBufferSize()));
    this.tValues[9].setText(Integer.toString(is.getMgtBufSizeCap()));
    // Hops comes back as a short and management hops as a long, which is why different toString
    // methods are called.
    this.tValues[10].setText(Short.toString(is.getHops()));
    this.tValues[11].setText(Long.toString(is.getMgtHops()));
    this.tValues[12].setText(is.getSpeed());
    // The raw average RTT is divided by ten as a double, so a raw 1234 becomes 123.4 before
    // FormatDecimal formats it for the µs unit cell.
    this.tValues[13].setText(FormatDecimal.format(is.getAverageRTT() / 10.0D, 9, 1));
    this.tValues[14].setText(Long.toString(is.getLoadClass()));
    this.tValues[15].setText(Integer.toString(is.getLocalSeqNum()));
    this.tValues[16].setText(Integer.toString(is.getRemoteSeqNum()));
  }
}
