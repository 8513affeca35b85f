/*
 * Lays out six virtual circuit closure counters as a label column beside a right-aligned count
 * column, then refreshes the counts from each LAN data sample. addFields fills the parallel
 * tLabels and tValues arrays, and periodicUpdate writes into them by index, so addFields must run
 * before any update. The No Path and LAN Xmt TMO counters can arrive as -1, which greys out that
 * row and shows n/a instead of a number.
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

import java.awt.Color;

import javax.swing.SwingConstants;

/**
 * VC Closures tab.
 */
class VCClosuresTab
  extends BaseTab
  implements AnalyzerConstants
{
  /**
   * Row indices into tLabels and tValues; row i takes its label from labels[2*i] and its tooltip
   * from labels[2*i+1], and NUM_FIELDS sizes both arrays.
   */
  private static final int
    NO_PATH = 0,
    SEQ_MSG_TMO = 1,
    TOPOLOGY_CHANGE = 2,
    CC_DFQ_EMPTY = 3,
    NPAGEDYN_LOW = 4,
    LAN_XMT_TMO = 5,
    NUM_FIELDS = 6;

  /**
   * Stays true until the end of the first periodicUpdate, so the unsupported-field styling is
   * applied only once.
   */
  private boolean
    bFirstUpdate = true;

  private AM_JTextField
    tLabels[],
    tValues[];

  public VCClosuresTab()
  {
    super("VC Closures");
  }

  protected void addFields()
  {
    String
      valueSpaces = " NNNNNNN",
      valueInitial = "        ";

    // Alternating short label and tooltip text, in the same order as the index constants; for
    // example, Topology Change (index 2) uses entries 4 and 5.
    String
      labels[] =
      {
        "No Path",
        "Number of times the VC was closed due to no usable LAN paths, i.e., no ECS.",
        "SeqMsg TMO",
        "Number of times the VC was closed because of sequenced transmit timeouts.",
        "Topology Change",
        "Number of times the VC was closed because <tt>PEDRIVER</tt> performed a failover from a LAN path with a large packet size to a LAN path with a smaller packet size, necessitating the closing and reopening of the virtual circuit.",
        "CC DFQ Empty",
        "Number of times the VC was closed because the channel control DFQ was empty.",
        "NPAGEDYN Low",
        "Number of times the virtual circuit was lost because of a pool allocation failure on the local node.",
        "LAN Xmt TMO",
        "Number of times VC was closed due to sequenced message LAN transmission wait delay count exhaustion for a packet."
      };

    AM_JPanel
      labelPanel = PartInTab.makeColumnBox(),
      valuesPanel = PartInTab.makeColumnBox();

    // The left inset of 20 keeps the counts column from touching the labels.
    valuesPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));

    // The blank header on the label side keeps each label level with its value under the "Count"
    // heading.
    labelPanel.add(ItemInBox.makeLabel(" "));
    valuesPanel.add(ItemInBox.makeLabel("Count", SwingConstants.RIGHT));

    tLabels = new AM_JTextField[NUM_FIELDS];
    tValues = new AM_JTextField[NUM_FIELDS];

    for (int i=0; i<NUM_FIELDS; i++)
    {
      tLabels[i] = ItemInBox.makeLabel(labels[2*i]);
      tLabels[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + labels[2*i+1]);
      labelPanel.add(tLabels[i]);
      tValues[i] = ItemInBox.makeValue(valueInitial);
      tValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + labels[2*i+1]);
      valuesPanel.add(tValues[i]);
    }

    // Sizes the count column from the sample string valueSpaces, because the blank initial text
    // gives no useful width.
    ItemInBox.setMinimumValueWidth(valuesPanel, valueSpaces);

    rowBox.add(labelPanel);
    rowBox.add(valuesPanel);
  }

  public void periodicUpdate(IVCDatLANData data, IVCDatLANSaveData save)
  {
    // No Path
    long
      iNoPath = data.getNoPath();

    // -1 signals that the field is not supported

    if (iNoPath == -1)
    {
      // Only the first -1 sample restyles the row; later -1 samples change nothing, so the n/a
      // text and grey colour stay in place.
      if (bFirstUpdate)
      {
        String
          str = "Field not supported by this version of <tt>PEDRIVER</tt>";

        tLabels[0].setForeground(Color.gray);
        tValues[0].setForeground(Color.gray);
        tValues[0].setText("n/a");
        tLabels[0].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + str);
        tValues[0].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + str);
      }
    }
    else
    {
      // A supported value replaces the placeholder spaces with the count.
      tValues[0].setText(Long.toString(iNoPath));
    }

    // SeqMsg TMO
    tValues[1].setText(Integer.toString(data.getXMTSeqTMO()));

    // Topology Change
    tValues[2].setText(Long.toString(data.getTopologyChange()));

    // CC DFQ Empty
    tValues[3].setText(Integer.toString(data.getCCDFQEmpty()));

    // NPAGEDYN Low
    tValues[4].setText(Long.toString(data.getNPageDynLow()));

    // XmtWaitTMO
    long
      tmo = data.getXmtWaitTMO();

    // -1 signals that the field is not supported

    if (tmo == -1)
    {
      // Same one-time handling as No Path, applied to the LAN Xmt TMO row at index 5.
      if (bFirstUpdate)
      {
        String
          str = "Field not supported by this version of <tt>PEDRIVER</tt>";

        tLabels[5].setForeground(Color.gray);
        tValues[5].setForeground(Color.gray);
        tValues[5].setText("n/a");
        tLabels[5].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + str);
        tValues[5].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>" + str);
      }
    }
    else
    {
      tValues[5].setText(Long.toString(tmo));
    }

    // Cleared only after both -1 checks, so both unsupported rows get styled during the same first
    // call.
    bFirstUpdate = false;
  }

}

// VCClosuresTab
