/*
 * Shows eight discard counters for a virtual circuit in a label column and a Count column,
 * refreshing them from IVCDatLANData on each periodic update. addFields builds the columns and the
 * tValues array. periodicUpdate then writes each counter as plain decimal text into the field
 * named by its index constant, so addFields must run first.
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

class PacketsDiscardedTab extends BaseTab implements AnalyzerConstants
{
  // Constants

  private static final int BAD_CHECKSUM = 0;
  /**
   * These give the row order and the tValues indices, and must line up with the label pairs in
   * addFields.
   */
  private static final int NO_XMT_CHAN = 1;
  private static final int RCV_SHORT_MSG = 2;
  private static final int ILL_SEQ_MSG = 3;
  private static final int TR_DFQ_EMPTY = 4;
  private static final int TR_MFQ_EMPTY = 5;
  private static final int CC_MFQ_EMPTY = 6;
  private static final int CACHE_MISS = 7;
  private static final int NUM_FIELDS = 8;

  // Data structures

  private AM_JTextField[] tValues;

  //* Constructor
  public PacketsDiscardedTab() {
    super( "Packets Discarded" );
  }

  //* method: addFields
  protected void addFields() {

    // valueSpaces is the sample text for the column's minimum width, wider than the blank
    // valueInitial that each field starts with.
    String
      valueSpaces = " NNNNNNN",
      valueInitial = "        ";

    // Each label sits at an even index with its tooltip at the following odd index, so
    // 2*NUM_FIELDS entries are needed.
    String[] labels = {
      "Bad Checksum", "Number of times there was a checksum failure on a received packet.",
      "No Xmt Chan", "Number of times a transmit failed because there was no transmit channel available.",
      "Rcv Short Msg", "Number of times an undersized transport message was received.",
      "Ill Seq Msg", "Number of times an illegal sequenced message was received.",
      "TR DFQ Empty", "Number of times the Transmit DFQ was empty.",
      "TR MFQ Empty", "Number of times the Transmit MFQ was empty.",
      "CC MFQ Empty", "Number of times the Channel Control MFQ was empty.",
      "Rcv Window Miss", "Number of packets that could not be placed in the VC's received cache because it was full." };

    AM_JPanel
      labelPanel,
      valuesPanel;

    // Create the panels that hold the labels and values.
    labelPanel = PartInTab.makeColumnBox();
    valuesPanel = PartInTab.makeColumnBox();
    valuesPanel.setBorder( new AM_EmptyBorder( 0, 20, 0, 0 ) );

    // A blank header cell on the label side keeps each label level with its value, because the
    // Count header takes the first slot in the values column.
    labelPanel.add( ItemInBox.makeLabel( " " ) );
    valuesPanel.add( ItemInBox.makeLabel( "Count", 4 ) );

    // Make all the labels and values
    AM_JTextField label = null;
    // Sized with a literal 8 that has to match NUM_FIELDS.
    tValues = new AM_JTextField[8];
    for ( int i= 0; i < NUM_FIELDS; i++ ) {
      label = ItemInBox.makeLabel( labels[2*i] );
      label.setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"+labels[2*i+1]);
      labelPanel.add( label );
      tValues[i] = ItemInBox.makeValue( valueInitial );
      tValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"+labels[2*i+1]);
      valuesPanel.add( tValues[i] );
    }

    // Set the values panel to the minimum width
    ItemInBox.setMinimumValueWidth(valuesPanel,valueSpaces);

    // Make room for the panels
    rowBox.add( labelPanel );
    rowBox.add( valuesPanel );

  }

  //* method: periodicUpdate
  public void periodicUpdate( IVCDatLANData data, IVCDatLANSaveData lastSave ) {
    // perform update the fields

    tValues[BAD_CHECKSUM].setText( Integer.toString(data.getRCVBadChkSum()) );
    tValues[NO_XMT_CHAN].setText( Long.toString(data.getXMTNoXCH()) );
    tValues[RCV_SHORT_MSG].setText( Integer.toString(data.getRCVTrShort()) );
    tValues[ILL_SEQ_MSG].setText( Integer.toString(data.getRCVIllSeq()) );
    tValues[TR_DFQ_EMPTY].setText( Integer.toString(data.getTrDFQEmpty()) );
    tValues[TR_MFQ_EMPTY].setText( Integer.toString(data.getTrMFQEmpty()) );
    tValues[CC_MFQ_EMPTY].setText( Integer.toString(data.getCCMFQEmpty()) );
    tValues[CACHE_MISS].setText( Long.toString(data.getCacheMiss()) );

  }

}
