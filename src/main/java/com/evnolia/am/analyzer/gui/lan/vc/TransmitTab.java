/*
 * Shows nine transmit statistics for a virtual circuit in a label column plus Raw and Rate
 * columns, refreshed from IVCDatLANData and IVCDatLANSaveData. addFields builds the columns and
 * the parallel tRawValues and tRateValues arrays, and it must run before periodicUpdate fills
 * them. Counters go to the Raw column as decimal text, and the retransmit ratio is shown with a
 * colour band. Rates stored in hundredths go to the Rate column unless they are -1.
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
import com.evnolia.am.lib.util.FormatInteger;

import java.awt.Color;

class TransmitTab extends BaseTab implements AnalyzerConstants
{
  // Constants

  private static final int PACKETS = 0;
  /**
   * The index constants give the row order and the slot in both arrays; they must follow the label
   * pairs in addFields.
   */
  private static final int BYTES = 1;
  private static final int UNSEQUENCED = 2;
  private static final int SEQUENCED = 3;
  private static final int REXMT_RATIO = 4;
  private static final int LONE_ACK = 5;
  private static final int REXMT_CNT = 6;
  private static final int REXMT_TIMOUT = 7;
  private static final int OPTIONS = 8;
  private static final int NUM_FIELDS = 9;

  // Data structures

  private AM_JTextField[] tRawValues;
  private AM_JTextField[] tRateValues;
  private int iTest;
  
  //* Constructor
  public TransmitTab() {
    super( "Transmit" );
  }

  //* method: addFields
  protected void addFields() {

    String
      rawSpaces = " NNNNNNNNNNNNN",
      rawInitial = "              ";
    // Sample text for the rate column's minimum width, with blank starting text of the same
    // length.
    String
      rateSpaces = " NNNNN.NN",
      rateInitial = "         ";

    // Each label is at 2*i and its tooltip at 2*i+1; the Options tooltip holds its own HTML table
    // listing CKSM and CMPR.
    String[] labels = {
      "Packets Sent", "Number of packets transmitted through the virtual circuit to the remote node, including both sequenced and unsequenced (channel control) messages, and lone acknowledgments.",
      "Bytes Sent", "Count and rate of bytes transmitted through the virtual circuit.",
      "Unsequenced (DG)", "Count (raw) and rate of the number of unsequenced packets transmitted.",
      "Sequenced", "Count and rate of the number of sequenced packets transmitted.  Sequenced packets are guarenteed to be delivered.",
      "ReXMT Ratio", "Ratio of the retransmission count current and past to the current and past number of sequenced messages sent.",
      "Lone ACK", "Count and rate of the number of packets sent soley for the purpose of acknowledging reception of one or more packets.",
      "ReXMT Count", "Number of packets retransmitted.  Retransmission occurs when the local node does not receive acknowledment for a transmitted packet within a predetermined timeout interval.",
      "ReXMT Timeout", "Number of retransmission timeouts that have occurred.",
      "Options", "Transmit options enabled:<table cellpadding=0><TR><TD width=20><TD><TT>CKSM</TT><TD>&nbsp;-&nbsp;Packet checksumming<TR><TD><TD><TT>CMPR</TT><TD>&nbsp;-&nbsp;Compression</table>" };

    // Create the panels that hold the labels and values.
    AM_JPanel labelPanel = PartInTab.makeColumnBox();
    AM_JPanel rawPanel = PartInTab.makeColumnBox();
    rawPanel.setBorder( new AM_EmptyBorder( 0, 10, 0, 0 ) );
    AM_JPanel ratePanel = PartInTab.makeColumnBox();
    ratePanel.setBorder( new AM_EmptyBorder( 0, 10, 0, 0 ) );

    // A blank cell opposite the Raw and Rate headers, so the data rows line up across the columns.
    labelPanel.add( ItemInBox.makeLabel( " " ) );
    rawPanel.add( ItemInBox.makeLabel( "Raw", 4 ) );
    ratePanel.add( ItemInBox.makeLabel( "Rate", 4 ) );

    // Make all the labels and values
    AM_JTextField label = null;
    // The literal length 9 must equal NUM_FIELDS, which also bounds the loop.
    tRawValues = new AM_JTextField[9];
    tRateValues = new AM_JTextField[9];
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

    // Raw counts are written as plain decimal text.
    tRawValues[PACKETS].setText( Long.toString(data.getXMTMsg()) );
    tRawValues[BYTES].setText( Long.toString(data.getXMTBytes()) );
    tRawValues[UNSEQUENCED].setText( Long.toString(data.getXMTUnSeq()) );
    tRawValues[SEQUENCED].setText( Long.toString(data.getXMTSeq()) );

    // A ratio of -1 means infinite; low ratios are highlighted
    long iReXmtRatio=0;
    // The ratio field is recoloured on every update, so each branch sets the foreground and
    // opacity again to undo the state left by the previous call.
    iReXmtRatio = data.getReXmtRatio();
    if ( iReXmtRatio == -1 ) {
      // The infinity sign is shown with black text and no filled background.
      tRawValues[REXMT_RATIO].setText("\u221E");
      tRawValues[REXMT_RATIO].setForeground(Color.black);
      tRawValues[REXMT_RATIO].setOpaque(false);
    } else {
      tRawValues[REXMT_RATIO].setText( FormatInteger.format(iReXmtRatio,10) );
      // The colour bands work like this: a ratio up to 1000, including 0, gets white text on red;
      // 1001 to 10000 gets black on yellow; anything higher is plain black. For example, 500 shows
      // red and 5000 shows yellow.
      if (iReXmtRatio<=1000 ) {
        tRawValues[REXMT_RATIO].setForeground(Color.white);
        tRawValues[REXMT_RATIO].setBackground(Color.red);
        // Opacity is turned on so that the coloured background is painted; the other branches turn
        // it off to clear the band.
        tRawValues[REXMT_RATIO].setOpaque(true);
      } else if (iReXmtRatio<=10000) {
        tRawValues[REXMT_RATIO].setForeground(Color.black);
        tRawValues[REXMT_RATIO].setBackground(Color.yellow);
        tRawValues[REXMT_RATIO].setOpaque(true);
      }
      else  {
        tRawValues[REXMT_RATIO].setForeground(Color.black);
        tRawValues[REXMT_RATIO].setOpaque(false);
      }
    }

    // The lone ACK and retransmit counters follow the ratio row, in the order set by the index
    // constants.
    tRawValues[LONE_ACK].setText( Long.toString(data.getXMTACK()) );
    tRawValues[REXMT_CNT].setText( Long.toString(data.getXMTReXMT()) );
    tRawValues[REXMT_TIMOUT].setText( Long.toString(data.getReXMTRequests()) );
    tRawValues[OPTIONS].setText( data.getOptions() );

    // A rate of -1 means no information is available
    if (lastSave.getXMTMsgRate()         != -1L) tRateValues[PACKETS].setText( FormatDecimal.format(      lastSave.getXMTMsgRate()/100.0,3, 2 ) );
    if (lastSave.getXMTBytesRate()       != -1L) tRateValues[BYTES].setText( FormatDecimal.format(        lastSave.getXMTBytesRate()/100.0,3, 2 ) );
    if (lastSave.getXMTUnSeqRate()       != -1L) tRateValues[UNSEQUENCED].setText( FormatDecimal.format(  lastSave.getXMTUnSeqRate()/100.0,3, 2 ) );
    if (lastSave.getXMTSeqRate()         != -1L) tRateValues[SEQUENCED].setText( FormatDecimal.format(    lastSave.getXMTSeqRate()/100.0,3, 2 ) );
    if (lastSave.getXMTACKRate()         != -1L) tRateValues[LONE_ACK].setText( FormatDecimal.format(     lastSave.getXMTACKRate()/100.0,3, 2 ) );
    if (lastSave.getXMTReXMTRate()       != -1L) tRateValues[REXMT_CNT].setText( FormatDecimal.format(    lastSave.getXMTReXMTRate()/100.0,3, 2 ) );
    if (lastSave.getXMTReXMTRequestsRate() != -1L) tRateValues[REXMT_TIMOUT].setText( FormatDecimal.format(lastSave.getXMTReXMTRequestsRate()/100.0,3, 2 ) );
  }
   
}
