package com.evnolia.am.analyzer.gui.lan.channel;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.VMSLookUpTable;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.Util;

/**
 * Derived from BaseTab.  A particular Tab (Page) of Analyze LAN/Channel
 * extension GUI code.
 */

class OverviewTab
    extends com.evnolia.am.analyzer.gui.lan.channel.BaseTab
    implements AnalyzerConstants
{
  // Field indices.  The labels array below uses the same order.
  private final static int STATE = 0;
  private final static int STS = 1;
  private final static int TOTAL_ERRORS = 2;
  private final static int OPEN_TIME = 3;
  private final static int CLOSE_TIME = 4;
  private final static int DURATION = 5;
  private final static int CHAN_NAME = 6;
  private final static int DEVICE_TYPE = 7;
  private final static int AV_RTT = 8;
  private final static int RSVP_THRESHOLD = 9;
  private final static int REM_RING_SIZE = 10;
  private final static int REM_DEV_TYPE = 11;
  private final static int REM_TR_CACHE = 12;
  private final static int HW_ADDRESS = 13;
  /**
   * The units and unitTips arrays are indexed by these constants too, so each needs exactly this
   * many entries.
   */
  private final static int NUM_FIELDS = 14;


  // Values for each field of the tab
  private AM_JTextField[] tValues;
  private boolean bIsIPChannel;

  // Constructor takes whether this is an IP channel.
  public OverviewTab(boolean bIsIPChannel)
  {
  // Ask the superclass to set up things.
  super("Overview", bIsIPChannel);
  // Set only after super returns. addFields runs inside super(...) and sees this field as false,
  // so it relies on its own parameter instead.
  this.bIsIPChannel = bIsIPChannel;
  }


  /**
  * addFields() runs in the superclass constructor.
  * It puts together a 3-column panel with the string labels at left,
  * the main data values centered in the middle, and units at right.
  * Uses instance variable rowBox from the superclass;
  * add components to that and not to the tab directly.
  */
  protected void addFields(boolean mIsIPChannel)
  {

    // Widest value (used only to compute width of column)
    // and initial value for each field.
    String valueSpaces = "                   ";
    // The value column is sized from this 19-character sample; the initial text only fills the
    // field until the first update.
    String valueInitial = "        ";


    // Labels and tool-tips in string array, in the order noted above.
    String[] labels = {
				"State",
				"Channels State:" + 
				"<p>&nbsp &nbsp <TT>OPEN</TT> - Channel is usable" +
				"<p>&nbsp &nbsp <TT>PATH</TT> - Channel handshake has been completed and," +
				"<p>&nbsp &nbsp &nbsp &nbsp &nbsp &nbsp &nbsp &nbsp "+
				"if usable, will transition to open." +
				"<p>&nbsp &nbsp <TT>CLOSED</TT> - Channel has been shutdown, or is unusable",
				"Status",
				"Channels ECS membership information:" +
				"<p><strong>membership(losses,capacity,speed)</strong>"+
				"<p>Membership: " +
				"<p>&nbsp &nbsp Y \u2013 Member" +
				"<p>&nbsp &nbsp N \u2013 Non-Member" +
				"<p>Losses: " +
				"<p>&nbsp &nbsp  T - Tight (packet loss history is acceptable) " +
				"<p>&nbsp &nbsp  L - Lossy (Packet loss history makes channel unusable)" +
				"<p>Capacity: " +
				"<p>&nbsp &nbsp  P - Peer (Best Priority & Buffer Size from the set of tight channels) " +
				"<p>&nbsp &nbsp  I - Inferior (Priority, or Buffer Size do not match the Peerness criteria)" +
				"<p>Speed: " +
				"<p>&nbsp &nbsp  F - Fast (Channel\u2019s delay is among the best for tight & peer channels) " +
				"<p>&nbsp &nbsp  S - Slow (Channel\u2019s delay makes it unusable)",
				"Total Errors",
				"Sum of various error counters." +
				"<p>(see Errors tab)",
                "Time Opened",
                "Last time that this channel had a path to a remote system",
                "Time Closed",
                "Time that this channel was last closed",
                "Total Time Open",
                "Total time that this channel was open",
                "Device Name",
                "Device name.",
                "Device Type",
                "Local datalink device type.",
                "Average RTT",
                "Running average of measured round trip time.",
                "RSVP Threshold",
                "Number of messages before requesting ACK",
                "Remote Ring Size",
                "Number of entries in the remote datalink" +
                "<p> devices receive ring.",
                "Remote Device Type",
                "Remote datalink device type",
                "Remote T/R Cache",
                "Number of packets remote node's Transmit/Receive" +
                "<p> resequencing cache can buffer.",
                "LAN H/W Address",
                "LAN hardware address"
                };

    // Only Average RTT (index 8) has a unit. The micro sign is shown in the column and the
    // spelled-out word is its tool-tip.
    String us="\u00b5s";
	String ms="microseconds";
    String[] units = {
		null,null,null,null,null,null,null,null,us,null,null,null,null,null
    };
	String[] unitTips = {
		null,null,null,null,null,null,null,null,ms,null,null,null,null,null
	};

  // Panels to contain each column
  AM_JPanel labelPanel = PartInTab.makeColumnBox();
  AM_JPanel valuesPanel = PartInTab.makeColumnBox();
  valuesPanel.setBorder(new AM_EmptyBorder(0,20,0,0));
  AM_JPanel unitsPanel = PartInTab.makeColumnBox();
  unitsPanel.setBorder(new AM_EmptyBorder(0,3,0,0));

  // The address row's label and tip must be swapped before the loop below reads them.
  if(mIsIPChannel) {
	  labels[HW_ADDRESS*2]="IP Address";
	  labels[HW_ADDRESS*2+1]="IP network address";
  }

  // Put together the three columns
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


    // Rows without a unit still get an empty cell so the units column stays in step with the other
    // two.
    label=ItemInBox.makeValue(units[i],2);
    label.setToolTipText(unitTips[i]);
    unitsPanel.add(label);

  }

  // Set the width of the value column to valueSpaces, no matter what
  // is actually displayed there.  This serves to align the Units column.
  ItemInBox.setMinimumValueWidth(valuesPanel, valueSpaces);

  // Add the panes we just made, in order, to the rowBox
  rowBox.add(labelPanel);
  rowBox.add(valuesPanel);
  rowBox.add(unitsPanel);
  }


  /**
  * Sets the values of the various fields from the channel data object.
  */
  public void periodicUpdate( ChannelDetailsLANDataObj theChannelLANDetailDataObj,
	  ChannelDetailsLANSaveDataObj theChannelLANDetailSaveObj)
  {
	// Text values are set as returned; numeric ones are converted here.
	tValues[STATE].setText(theChannelLANDetailDataObj.getState());
    tValues[STS].setText(theChannelLANDetailDataObj.getECSState());
	tValues[TOTAL_ERRORS].setText(Long.toString(theChannelLANDetailDataObj.getTotalsErrors()));

    // The trim() calls strip the padding from the formatted time so it fits the value column.
    tValues[OPEN_TIME].setText(FormatDateTime.formatEpochValueForLAN(theChannelLANDetailDataObj.getOpenTime()).trim());
    tValues[CLOSE_TIME].setText(FormatDateTime.formatEpochValueForLAN(theChannelLANDetailDataObj.getCloseTime()).trim());
    // The device name is set by a second statement on this same line, right after the duration.
    tValues[DURATION].setText(FormatDateTime.formatEpochValueForLAN(theChannelLANDetailDataObj.getDuration()).trim());    tValues[CHAN_NAME].setText(theChannelLANDetailDataObj.getBusDev());

    // IP channels have no datalink device type, so "N/A" is shown instead of a looked-up name.
    if( theChannelLANDetailDataObj.isIPChannel() ) {
        tValues[DEVICE_TYPE].setText("N/A");
    } else {
        tValues[DEVICE_TYPE].setText( VMSLookUpTable.mapNISCADeviceToStr(theChannelLANDetailDataObj.getDeviceType()) );
    }
	// The unit column shows µs, so the raw value is in tenths; for example, 1234 is shown as
	// 123.4.
	tValues[AV_RTT].setText(FormatDecimal.format(
	        theChannelLANDetailDataObj.getAverageRTT()/10.0, 9, 1));
	tValues[RSVP_THRESHOLD].setText(Integer.toString(theChannelLANDetailDataObj.getRSVPthreshold()));
	tValues[REM_RING_SIZE].setText(Integer.toString(theChannelLANDetailDataObj.getRemRingSize()));
    if( theChannelLANDetailDataObj.isIPChannel() ) {
        tValues[REM_DEV_TYPE].setText("N/A");
    } else {
        tValues[REM_DEV_TYPE].setText( VMSLookUpTable.mapNISCADeviceToStr(theChannelLANDetailDataObj.getRemDevType()) );
    }
    tValues[REM_TR_CACHE].setText(Long.toString(theChannelLANDetailDataObj.getRemTRcache()));

    // The address format is chosen from the data object's own IP flag, not from the flag passed to
    // the constructor.
    if ( theChannelLANDetailDataObj.isIPChannel() ) {
        tValues[HW_ADDRESS].setText(
            Util.formatIPaddress(theChannelLANDetailDataObj.getLANaddress()));
    } else {
        tValues[HW_ADDRESS].setText(
             Util.formatLANaddress(theChannelLANDetailDataObj.getLANaddress()));
    }

  }
}
