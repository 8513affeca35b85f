package com.evnolia.am.analyzer.gui.lan.channel;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

/**
 * Derived from BaseTab.  A particular Tab (Page) of Analyze LAN/Channel
 * extension GUI code.
 */

class ErrorsTab
    extends com.evnolia.am.analyzer.gui.lan.channel.BaseTab
    implements AnalyzerConstants
{
  // Field indices.  The labels array below uses the same order.
  private final static int SEQ_REXMT = 0;
  private final static int LAN_XMT_FAIL = 1;
  private final static int RESTART_CHAN = 2;
  private final static int CHAN_INIT_TMO = 3;
  private final static int LISTEN_TMO = 4;
  private final static int BAD_AUTH_MSG = 5;
  private final static int BAD_ECO_CC_MSG = 6;
  private final static int BAD_MC_CC_MSG = 7;
  private final static int CC_SHORT = 8;
  private final static int CC_INCOMPAT = 9;
  private final static int RCV_OLD_CHAN = 10;
  private final static int NO_MSCP_SERVER = 11;
  private final static int DISK_NOT_SERVED = 12;
  private final static int BUFSIZE_CHANGE = 13;
  /**
   * Must equal the number of index constants above, and the labels array must hold twice this many
   * strings (one label and one tool-tip per field).
   */
  private final static int NUM_FIELDS = 14;

  // Values for each field of the tab
  private AM_JTextField[] tValues;
  /**
   * Neither array has an initializer because addFields fills them while super(...) is still
   * running; an initializer here would run afterwards and reset them to null.
   */
  private AM_JTextField[] tRateValues;

  // Constructor takes whether this is an IP channel.
  public ErrorsTab(boolean bIsIPChannel)
  {
  // Ask the superclass to set up things.
  super("Errors", bIsIPChannel);
  }

  /**
  * addFields() runs in the superclass constructor.
  * It puts together a 3-column panel with the string labels at left,
  * the error counts in the middle, and the error rates at right.
  * Uses instance variable rowBox from the superclass;
  * add components to that and not to the tab directly.
  */
  protected void addFields(boolean mIsIPChannel)
  {

    // Widest value (used only to compute width of column)
    // and initial value for each field.
    String valueSpaces = "          ";
    // The fields start blank and keep this text until the first periodicUpdate call. rateSpaces is
    // a sample of the widest rate text and is used only to size the rate column.
    String valueInitial = "        ";
    String rateSpaces="NNNN.NN";
    String rateInitial="       ";

    // Labels and tool-tips in string array, in the order noted above.
    String[] labels = {
				"Seq Retransmit",
				"Number of times a Sequenced VC packet sent on this channel was retransmitted and this channel penalized for the lost packet.",
				"LAN Transmit Failures",
				"Number of times the local LAN device reported failure to  transmit a packet and this channel was penalized for the loss.",
				"Restart Channel",
				"Close/restart due to CC message indicating the other end has closed the channel and is restarting the channel handshake.",
                "Channel Init Timeouts",
                "Channel initialization handshake timeout",
                "Listen Timeouts",
				"Listen timeouts - non HELLO or other messages received in LISTEN_TIMEOUT seconds",
                "Bad Authorization Msg",
                "Received a CC message with a bad authorization field",
                "Bad ECO CC Msg",
                "Received a CC message with a bad ECO field value",
                "Bad Multicast Msg",
                "Received a bad multicast CC message",
                "CC Short Message",
                "Received a CC message that was too short",
                "CC Incompatible",
                "Received a CC message incompatible with existing channels for this VC",
                "Rcv Old Channel",
                "Receive a message from an old instance of a channel",
                "No MSCP Server",
                "No MSCP server to service the SOLICIT_SRV message",
                "Disk Not Served",
                "Disk is not served by this system",
                "Buffer Size Change",
                "Network topology change (buffer size change)"
                };

  // Panels to contain each column
  AM_JPanel labelPanel = PartInTab.makeColumnBox();
  // Each data column gets a 10-pixel left gap so it does not run into the column to its left.
  AM_JPanel valuesPanel = PartInTab.makeColumnBox();
  valuesPanel.setBorder(new AM_EmptyBorder(0,10,0,0));
  AM_JPanel ratePanel=PartInTab.makeColumnBox();
  ratePanel.setBorder(new AM_EmptyBorder(0,10,0,0));

  // Heading for the value column
  labelPanel.add(ItemInBox.makeLabel(" "));
  // The blank heading in the label column keeps each label on the same row as its count and rate.
  valuesPanel.add(ItemInBox.makeLabel( "Count", 4)); 
  ratePanel.add(ItemInBox.makeLabel("Rate", 4));

  // Put together the three columns
  AM_JTextField label = null;
  tValues = new AM_JTextField[ NUM_FIELDS ];
  tRateValues = new AM_JTextField[ NUM_FIELDS ];
  // Field i reads its label from labels[2*i] and its tool-tip from labels[2*i+1]. For example,
  // field 3 uses entries 6 and 7. A labels array shorter than 2*NUM_FIELDS throws
  // ArrayIndexOutOfBoundsException here.
  for ( int i = 0; i < NUM_FIELDS; i++)
  {
    label = ItemInBox.makeLabel( labels[2*i] );
    // The "<html>" prefix makes Swing render the tip as HTML. The same tip is set on the label,
    // count and rate cells, so hovering over any cell in a row shows it.
    label.setToolTipText("<html><body bgcolor=#ccffcc>"
	    +"<table border=0 bgcolor=#ccffcc text=#000000>" 
	    + labels[2*i+1]);
    labelPanel.add(label);

    tValues[i] = ItemInBox.makeValue(valueInitial);
    tValues[i].setToolTipText("<html><body bgcolor=#ccffcc>"
	    +"<table border=0 bgcolor=#ccffcc text=#000000>"
	    + labels[2*i+1]);
    valuesPanel.add(tValues[i]);


    tRateValues[i]=ItemInBox.makeValue(rateInitial);
    tRateValues[i].setToolTipText("<html><body bgcolor=#ccffcc>"
	    +"<table border=0 bgcolor=#ccffcc text=#000000>"
	    + labels[2*i+1]);
    ratePanel.add(tRateValues[i]);
  }

  // Set the width of the value and rate columns to a fixed minimum, no matter
  // what is actually displayed there.  This serves to align the columns.
  ItemInBox.setMinimumValueWidth(valuesPanel, valueSpaces);
  // Both data columns get a fixed minimum width so rows stay aligned as the numbers change.
  ItemInBox.setMinimumValueWidth(ratePanel,rateSpaces);

  // Add the panes we just made, in order, to the rowBox
  rowBox.add(labelPanel);
  // The order of these add calls sets the left-to-right order of the columns.
  rowBox.add(valuesPanel);
  rowBox.add(ratePanel);
  }


  /**
  * Sets the values of the various fields from the channel data objects.
  */
  public void periodicUpdate( ChannelDetailsLANDataObj theChannelLANDetailDataObj,
	  ChannelDetailsLANSaveDataObj theChannelLANDetailSaveObj)
  {
    // Set error counts from the data object, and rates from the save object.
    // This order must match the field index constants.
    tValues[SEQ_REXMT].setText(Long.toString(theChannelLANDetailDataObj.getErrSeqRexmit()));
    // The first three counters are long and the rest are int, so each needs the matching toString.
    tValues[LAN_XMT_FAIL].setText(Long.toString(theChannelLANDetailDataObj.getErrLANxmtFailures()));
    tValues[RESTART_CHAN].setText(Long.toString(theChannelLANDetailDataObj.getErrRestart()));
    tValues[CHAN_INIT_TMO].setText(Integer.toString(theChannelLANDetailDataObj.getErrChanInitTmo()));
    tValues[LISTEN_TMO].setText(Integer.toString(theChannelLANDetailDataObj.getErrListenTmo()));
    tValues[BAD_AUTH_MSG].setText(Integer.toString(theChannelLANDetailDataObj.getErrBadAuthMsg()));
    tValues[BAD_ECO_CC_MSG].setText(Integer.toString(theChannelLANDetailDataObj.getErrBadEcoCcMsg()));
    tValues[BAD_MC_CC_MSG].setText(Integer.toString(theChannelLANDetailDataObj.getErrBadMulticastCcMsg()));
    tValues[CC_SHORT].setText(Integer.toString(theChannelLANDetailDataObj.getErrCcShort()));
    tValues[CC_INCOMPAT].setText(Integer.toString(theChannelLANDetailDataObj.getErrCcIncompatible()));
    tValues[RCV_OLD_CHAN].setText(Integer.toString(theChannelLANDetailDataObj.getErrRcvOldChannel()));
    tValues[NO_MSCP_SERVER].setText(Integer.toString(theChannelLANDetailDataObj.getErrNoMscpServer()));
    tValues[DISK_NOT_SERVED].setText(Integer.toString(theChannelLANDetailDataObj.getErrDiskNotServed()));
    tValues[BUFSIZE_CHANGE].setText(Integer.toString(theChannelLANDetailDataObj.getErrBufferSizeChange()));

    // Rates come from the save object, not the data object, and are indexed by the same constants
    // as the counts.
    setRateValue(SEQ_REXMT,theChannelLANDetailSaveObj.getErrSeqRexmit());
    setRateValue(LAN_XMT_FAIL,theChannelLANDetailSaveObj.getErrLANxmtFailures());
    setRateValue(RESTART_CHAN,theChannelLANDetailSaveObj.getErrRestart());
    setRateValue(CHAN_INIT_TMO,theChannelLANDetailSaveObj.getErrChanInitTmo());
    setRateValue(LISTEN_TMO,theChannelLANDetailSaveObj.getErrListenTmo());
    setRateValue(BAD_AUTH_MSG,theChannelLANDetailSaveObj.getErrBadAuthMsg());
    setRateValue(BAD_ECO_CC_MSG,theChannelLANDetailSaveObj.getErrBadEcoCcMsg());
    setRateValue(BAD_MC_CC_MSG,theChannelLANDetailSaveObj.getErrBadMulticastCcMsg());
    setRateValue(CC_SHORT,theChannelLANDetailSaveObj.getErrCcShort());
    setRateValue(CC_INCOMPAT,theChannelLANDetailSaveObj.getErrCcIncompatible());
    setRateValue(RCV_OLD_CHAN,theChannelLANDetailSaveObj.getErrRcvOldChannel());
    setRateValue(NO_MSCP_SERVER,theChannelLANDetailSaveObj.getErrNoMscpServer());
    setRateValue(DISK_NOT_SERVED,theChannelLANDetailSaveObj.getErrDiskNotServed());
    setRateValue(BUFSIZE_CHANGE,theChannelLANDetailSaveObj.getErrBufferSizeChange());

  }

  // Shows the rate (stored in hundredths) unless it is -1 (not available).
  private void setRateValue(int ndx, long item)
  {
	// On -1 the field is not cleared, so it keeps the last rate shown, or its initial blanks if no
	// rate has been shown yet.
	if(item!=-1) {
	 // The rate is stored in hundredths; for example, 1234 is shown as 12.34.
	 tRateValues[ndx].setText(FormatDecimal.format(
		 item/100.0,3,2)); 
	}

  }
}
