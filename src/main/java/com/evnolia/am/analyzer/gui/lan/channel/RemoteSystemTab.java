package com.evnolia.am.analyzer.gui.lan.channel;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.Util;

/**
 * Derived from BaseTab.  A particular Tab (Page) of Analyze LAN/Channel
 * extension GUI code.
 */

class RemoteSystemTab
    extends com.evnolia.am.analyzer.gui.lan.channel.BaseTab
    implements AnalyzerConstants
{
  // Field indices.  The labels array below uses the same order.
  private final static int NODE_NAME = 0;
  private final static int BUFFER_SIZE = 1;
  private final static int MAX_BUFSIZE = 2;
  private final static int SERVICES = 3;
  private final static int DEVICE_NAME = 4;
  private final static int LAN_ADDRESS = 5;
  private final static int HW_TYPE = 6;
  private final static int PROTOCOL_VERSION = 7;
  /**
   * The labels array below must hold 2 * NUM_FIELDS = 16 strings.
   */
  private final static int NUM_FIELDS = 8;


  // Values for each field of the tab
  private AM_JTextField[] tValues;
  private boolean bIsIPChannel;

  // Constructor takes whether this is an IP channel.
  public RemoteSystemTab(boolean bIsIPChannel)
  {
  // Ask the superclass to set up things.
  super("Remote System", bIsIPChannel);
  // Assigned after super returns, so addFields cannot read it and uses its parameter instead.
  // periodicUpdate reads it later.
  this.bIsIPChannel = bIsIPChannel;
  }

  /**
  * addFields() runs in the superclass constructor.
  * It puts together a 2-column panel with the string labels at left
  * and the data values at right.
  * Uses instance variable rowBox from the superclass;
  * add components to that and not to the tab directly.
  */
  protected void addFields(boolean mIsIPChannel)
  {

    // Widest value (used only to compute width of column)
    // and initial value for each field.
    String valueSpaces = "                 ";
    String valueInitial = "        ";


    // Labels and tool-tips in string array, in the order noted above.
    String[] labels = {
                "Node Name",
                "Remote system's node name",
                "Buffer Size",
                "Remote system's buffer size " +
                        "(largest possible buffer size)",
                "Max Buffer Size",
                "Current upper bound on buffer size for this channel",
                "Services",
                "Services supported on this channel",
                "Dev Name",
                "Name of the remote device",
                "LAN Address",
                "Remote hardware address",
                "H/W Type",
                "Remote node's hardware type (see NISCA$B_NODE_HW_TYPE)",
                "Protocol Version",
                "Remote system's protocol version."
                };

    // Panels to contain each column
    AM_JPanel labelPanel = PartInTab.makeColumnBox();
    AM_JPanel valuesPanel = PartInTab.makeColumnBox();
    valuesPanel.setBorder(new AM_EmptyBorder(0,20,0,0));

    // Must come before the loop, which copies the label and tip into the components.
    if(mIsIPChannel) {
            labels[LAN_ADDRESS*2]="IP Address";
            labels[LAN_ADDRESS*2+1]="Remote IP network address";
    }

    // Put together the two columns
    AM_JTextField label = null;
    tValues = new AM_JTextField[ NUM_FIELDS ];
    for ( int i = 0; i < NUM_FIELDS; i++)
    {
      label = ItemInBox.makeLabel( labels[2*i] );
      label.setToolTipText("<html><body bgcolor=#ccffcc>"
          +"<table border=0 bgcolor=#ccffcc text=#000000>"
          + labels[2*i+1]);
      labelPanel.add(label);

      tValues[i] = ItemInBox.makeValue(valueInitial);
      tValues[i].setToolTipText("<html><body bgcolor=#ccffcc>"
          +"<table border=0 bgcolor=#ccffcc text=#000000>"
          + labels[2*i+1]);
      valuesPanel.add(tValues[i]);
    }

    // Set the width of the value column to valueSpaces, no matter what
    // is actually displayed there.
    ItemInBox.setMinimumValueWidth(valuesPanel, valueSpaces);

    // Add the panes we just made, in order, to the rowBox
    rowBox.add(labelPanel);
    rowBox.add(valuesPanel);
  }


  /**
   * Sets the values of the various fields from the channel data object.
   */
  public void periodicUpdate( ChannelDetailsLANDataObj theChannelLANDetailDataObj,
          ChannelDetailsLANSaveDataObj theChannelLANDetailSaveObj)
  {
    // Set remote node's values in tab from the data object.
    // This order must match the field index constants.
    tValues[NODE_NAME].setText(theChannelLANDetailDataObj.getRmtNodeName());
    tValues[BUFFER_SIZE].setText(Integer.toString(theChannelLANDetailDataObj.getRemBufferSize()));
    tValues[MAX_BUFSIZE].setText(Integer.toString(theChannelLANDetailDataObj.getRemMaxBufSize()));
    // Shown as upper-case hex; for example, 31 becomes "0x1F". Negative values show all 8 hex
    // digits.
    tValues[SERVICES].setText("0x"+Integer.toHexString(theChannelLANDetailDataObj.getRemServices()).toUpperCase());
    tValues[DEVICE_NAME].setText(theChannelLANDetailDataObj.getRemDevName());

    // The constructor flag decides the address format here. A tab built for one channel kind
    // formats every address that way, whatever data it is given.
    if(bIsIPChannel) {
        tValues[LAN_ADDRESS].setText(
          Util.formatIPaddress(theChannelLANDetailDataObj.getRemLANaddress()));
    } else {
        tValues[LAN_ADDRESS].setText(
          Util.formatLANaddress(theChannelLANDetailDataObj.getRemLANaddress()));
    }

    tValues[HW_TYPE].setText(theChannelLANDetailDataObj.getRemHWtype());
    tValues[PROTOCOL_VERSION].setText(theChannelLANDetailDataObj.getRemProtocol());
  }
}
