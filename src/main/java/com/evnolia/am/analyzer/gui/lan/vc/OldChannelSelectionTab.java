/*
 * Builds a two-column panel of eight label and value rows for a virtual circuit's buffer, channel
 * and LAN device settings, then refreshes the values from IVCDatLANData on each periodic update.
 * addFields creates the text fields in tValues and must run before periodicUpdate, which writes
 * into them by the index constants. The label and value columns are filled in the same order, so
 * row i of one lines up with row i of the other.
 */
package com.evnolia.am.analyzer.gui.lan.vc;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.VMSLookUpTable;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANData;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANSaveData;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.Util;

class OldChannelSelectionTab extends BaseTab implements AnalyzerConstants
{
  // Constants

  private static final int BUFFER_SIZE = 0;
  /**
   * Each constant is both a row position and an index into tValues; their order must match the
   * label pairs in addFields, and NUM_FIELDS must equal the row count.
   */
  private static final int CHANNEL_COUNT = 1;
  private static final int CHANNEL_SELECTIONS = 2;
  private static final int PROTOCOL = 3;
  private static final int LOCAL_DEVICE = 4;
  private static final int LOCAL_LAN_ADDRESS = 5;
  private static final int REMOTE_DEVICE = 6;
  private static final int REMOTE_LAN_ADDRESS = 7;
  private static final int NUM_FIELDS = 8;

  // Data structures

  private AM_JTextField[] tValues;

  //* Constructor
  public OldChannelSelectionTab() {
    super( "Channel Selection" );
  }

  //* method: addFields
  protected void addFields() {

    AM_JTextField label = null;
    // Blank text used both as each field's starting content and as the sample for the column's
    // minimum width.
    String valueSpacing = "                 ";
    
    // Entries come in pairs: the row label at 2*i and its tooltip text at 2*i+1, so the array
    // needs 2*NUM_FIELDS entries; the <p> tags break the tooltip into lines when it is shown as
    // HTML.
    String[] labels={
      "Buffer Size", "Maximum data buffer size<p> for this virtual circuit.",
      "Channel Count", "Number of channels available<p> for use by this virtual circuit.",
      "Channel Selections", "Number of channel selections performed.",
      "Protocol", "VC protocol version.",
      "Local Device", "Name of the local LAN device<p> that the channel uses to send<p> and receive packets.",
      "Local LAN Address", "Address of the local LAN device<p> that performs sends and receives.",
      "Remote Device", "Name of the remote LAN device<p> that the channel uses to send and<p> receive packets.",
      "Remote LAN Address", "Address of the remote LAN device<p> performing the sends and receives." };

    // The length is written as 8 and must stay equal to NUM_FIELDS, or the loop below runs past
    // the end of the array.
    tValues = new AM_JTextField[8];

    // Create the panel that holds the labels.
    AM_JPanel labelPanel = PartInTab.makeColumnBox();
    labelPanel.setBorder( new AM_EmptyBorder( 0, 0, 0, 20 ) );

    // Create the panel that holds the values.
    AM_JPanel valuesPanel = PartInTab.makeColumnBox();
    valuesPanel.setBorder( new AM_EmptyBorder( 0, 20, 0, 0 ) );

    // Make all the labels and values
    for ( int i=0; i < NUM_FIELDS; i++ ) {
      label = ItemInBox.makeLabel( labels[2*i] );
      // The same HTML tooltip goes on the label and on its value field, so hovering over either
      // one shows the description.
      label.setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"+labels[2*i+1]);
      labelPanel.add( label );
      tValues[i] = ItemInBox.makeValue( valueSpacing );
      tValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"+labels[2*i+1]);
      valuesPanel.add( tValues[i] );
    }

    ItemInBox.setMinimumValueWidth(valuesPanel,valueSpacing);

    // Make room for the panels
    rowBox.add( labelPanel );
    rowBox.add( valuesPanel );

  }

  //* method: periodicUpdate
  public void periodicUpdate( IVCDatLANData data, IVCDatLANSaveData lastSave ) {
    // perform update the fields

    tValues[BUFFER_SIZE].setText( Long.toString(data.getBufferSize()) );
    tValues[CHANNEL_COUNT].setText( Long.toString(data.getChannelCnt()) );
    tValues[CHANNEL_SELECTIONS].setText( Long.toString(data.getChannelSelCnt()) );
    tValues[PROTOCOL].setText( data.getProtocol() );

    // Device type 0 means the device is selected rather than fixed
    int devtype=data.getLCLDeviceType();
    // The device name is still looked up when the type is 0; only the address is replaced by the
    // word Selected.
    tValues[LOCAL_DEVICE].setText( VMSLookUpTable.mapNISCADeviceToStr(devtype) );
    if ( devtype == 0 ) {
      tValues[LOCAL_LAN_ADDRESS].setText("Selected");
    } else {
      tValues[LOCAL_LAN_ADDRESS].setText( Util.formatLANaddress(data.getLCLLANAddr()) );
    }

    devtype=data.getRMTDeviceType();
    tValues[REMOTE_DEVICE].setText( VMSLookUpTable.mapNISCADeviceToStr(devtype) );
    if ( devtype == 0 ) {
      tValues[REMOTE_LAN_ADDRESS].setText("Selected");
    } else {
      tValues[REMOTE_LAN_ADDRESS].setText( Util.formatLANaddress(data.getRMTLANAddr()) );
    }
  }

}
