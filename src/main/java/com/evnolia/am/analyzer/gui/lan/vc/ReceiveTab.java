/*
 * Shows eight receive statistics for a virtual circuit as a label column plus Raw and Rate
 * columns. addFields builds the three columns and the parallel tRawValues and tRateValues arrays,
 * and these must exist before periodicUpdate runs. Each update writes current totals from
 * IVCDatLANData into the Raw column and rates from IVCDatLANSaveData into the Rate column. Rates
 * are stored in hundredths, and a rate is skipped when it is -1.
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

class ReceiveTab extends BaseTab implements AnalyzerConstants
{
  // Constants

  private static final int PACKETS = 0;
  /**
   * Each constant indexes both arrays and fixes the row position; their order must match the label
   * pairs.
   */
  private static final int BYTES = 1;
  private static final int UNSEQUENCED = 2;
  private static final int SEQUENCED = 3;
  private static final int LONE_ACK = 4;
  private static final int DUPLICATE = 5;
  private static final int OUT_OF_ORDER = 6;
  private static final int ILLEGAL_ACK = 7;
  private static final int NUM_FIELDS = 8;

  // Data structures

  private AM_JTextField[] tRawValues;
  private AM_JTextField[] tRateValues;

  //* Constructor
  public ReceiveTab() {
    super( "Receive" );
  }

  //* method: addFields
  protected void addFields() {

    // The N strings are width samples for the column minimums; the matching blank strings, of the
    // same length, are each field's starting text.
    String
      rawSpaces = " NNNNNNNNNNNNN",
      rawInitial = "              ";
    String
      rateSpaces = " NNNN.NNNN",
      rateInitial = "          ";

    // Each row label is followed by its tooltip, at 2*i and 2*i+1.
    String[] labels = {
      "Packets Received", "Number of packets received on the virtual circuit from the remote node, including both sequenced and unsequenced (channel control) messages, and lone acknowledgments.",
      "Bytes Received", "Count and rate of the number of bytes received through the virtual circuit.",
      "Unsequenced (DG)", "Count (raw) and rate of the number of unsequenced packets received.",
      "Sequenced", "Count and rate of the number of sequenced packets received.",
      "Lone ACK", "Count and rate of the number of lone acknowledgments received.",
      "Duplicate", "Number of redundant packets received by this system.  Duplicates occur when a sending node retransmits a packet and both the original and retransmitted packets are received.",
      "Out of Order", "Number of packets received out of order by this system.",
      "Illegal ACK", "Number of illegal acknowledgments received." };

    AM_JPanel
      labelPanel,
      rawPanel,
      ratePanel;

    // Create the panels that hold the labels and values.
    labelPanel = PartInTab.makeColumnBox();
    rawPanel = PartInTab.makeColumnBox();
    rawPanel.setBorder( new AM_EmptyBorder( 0, 10, 0, 0 ) );
    ratePanel = PartInTab.makeColumnBox();
    ratePanel.setBorder( new AM_EmptyBorder( 0, 10, 0, 0 ) );

    // The blank first label sits opposite the Raw and Rate headers, so the data rows in all three
    // columns line up.
    labelPanel.add( ItemInBox.makeLabel( " " ) );
    rawPanel.add( ItemInBox.makeLabel( "Raw", 4 ) );
    ratePanel.add( ItemInBox.makeLabel( "Rate     ", 4 ) );

    // Make all the labels and values
    AM_JTextField label = null;
    // Both arrays use a literal length of 8, which must stay equal to NUM_FIELDS.
    tRawValues = new AM_JTextField[8];
    tRateValues = new AM_JTextField[8];
    // Each pass adds one cell to every column in the same order, keeping row i aligned across the
    // three panels; the label and both value fields share one tooltip.
    for ( int i=0; i < NUM_FIELDS; i++ ) {
      label = ItemInBox.makeLabel( labels[2*i] );
      label.setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"+labels[2*i+1]);
      labelPanel.add( label );
      tRawValues[i] = ItemInBox.makeValue( rawInitial );
      tRawValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"+labels[2*i+1]);
      rawPanel.add( tRawValues[i] );
      tRateValues[i] = ItemInBox.makeValue( rateInitial );
      tRateValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"+labels[2*i+1]);
      ratePanel.add( tRateValues[i] );
    }

    // Set the values panels to the minimum width
    ItemInBox.setMinimumValueWidth( rawPanel, rawSpaces );
    ItemInBox.setMinimumValueWidth( ratePanel, rateSpaces );

    // Make room for the panels
    rowBox.add( labelPanel );
    rowBox.add( rawPanel );
    rowBox.add( ratePanel );

  }

  //* method: periodicUpdate
  public void periodicUpdate( IVCDatLANData data, IVCDatLANSaveData lastSave ) {
    // perform update the fields

    tRawValues[PACKETS].setText( Long.toString(data.getRCVMsg()) );
    tRawValues[BYTES].setText( Long.toString(data.getRCVBytes()) );
    tRawValues[UNSEQUENCED].setText( Long.toString(data.getRCVUnSeq()) );
    tRawValues[SEQUENCED].setText( Long.toString(data.getRCVSeq()) );
    tRawValues[LONE_ACK].setText( Long.toString(data.getRCVACK()) );
    tRawValues[DUPLICATE].setText( Long.toString(data.getRCVReRCV()) );
    tRawValues[OUT_OF_ORDER].setText( Long.toString(data.getRCVCache()) );
    // Integer.toString is used here because this getter returns int, unlike the long counters
    // above.
    tRawValues[ILLEGAL_ACK].setText( Integer.toString(data.getRCVIllACK()) );
    // A value of -1 means no information is available
    if (lastSave.getRCVMsgRate()      != -1L) tRateValues[PACKETS].setText( FormatDecimal.format(     lastSave.getRCVMsgRate()/100.0,3, 2 )+"  " );
    if (lastSave.getRCVBytesRate()    != -1L) tRateValues[BYTES].setText( FormatDecimal.format(       lastSave.getRCVBytesRate()/100.0,3, 2 )+"  " );
    if (lastSave.getRCVUnSeqRate()    != -1L) tRateValues[UNSEQUENCED].setText( FormatDecimal.format( lastSave.getRCVUnSeqRate()/100.0,3, 2 )+"  " );
    if (lastSave.getRCVSeq()          != -1L) tRateValues[SEQUENCED].setText( FormatDecimal.format(    lastSave.getRCVSeq()/100.0,3, 2 )+"  " );
    if (lastSave.getRCVACKRate()      != -1L) tRateValues[LONE_ACK].setText( FormatDecimal.format(     lastSave.getRCVACKRate()/100.0,3, 2 )+"  " );
    if (lastSave.getRCVReRCVRate()    != -1L) tRateValues[DUPLICATE].setText( FormatDecimal.format(    lastSave.getRCVReRCVRate()/100.0,3, 2 )+"  " );
    if (lastSave.getRCVCacheRate()    != -1L) tRateValues[OUT_OF_ORDER].setText( FormatDecimal.format(  lastSave.getRCVCacheRate()/100.0,3, 2 )+"  " );
    if (lastSave.getRCVIllACKRate()   != -1L) tRateValues[ILLEGAL_ACK].setText( FormatDecimal.format(  lastSave.getRCVIllACKRate()/100.0,3, 2 )+"  " );
  }

}
