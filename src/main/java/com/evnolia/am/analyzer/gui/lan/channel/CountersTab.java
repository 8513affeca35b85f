/*
 * Shows eleven LAN channel counters as rows, each with a label, a running count and a rate.
 * addFields builds three parallel column panels (labels, counts, rates) from one interleaved
 * label/description array and places them in rowBox. periodicUpdate then writes counts from the
 * current data object and rates from the saved data object into the matching text fields. Each row
 * is paired with its getter by its index.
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
import com.evnolia.am.lib.util.FormatDecimal;

class CountersTab extends BaseTab implements AnalyzerConstants
{
	// Index values for each field, just to be able to do things by subscript rather than by naming each one
	private static final int ECS_TRANSITIONS = 0;
	private static final int MESSAGES_XMT = 1;
	private static final int BYTES_XMT = 2;
	private static final int CONTROL_MSG_XMT = 3;
	private static final int CONTROL_MSG_BYTES_XMT= 4;
	private static final int MESSAGES_RCVD = 5;
	private static final int BYTES_RCVD = 6;
	private static final int MCC_MSG_RCVD = 7;
	private static final int MCC_MSG_BYTES_RCVD = 8;
	private static final int CONTROL_MSG_RCVD = 9;
	private static final int CONTROL_MSG_BYTES_RCVD = 10;
	/**
	 * The literal 11 in addFields and the 22 entries of its labels array must agree with this
	 * count.
	 */
	private static final int NUM_FIELDS = 11;
	
    private AM_JTextField[] tValues; // (0..10) fields
    private AM_JTextField[] tRateValues; // (0..10) fields
   
	public CountersTab(boolean bIsIPChannel)
	{
		// The title becomes the outline group's caption. The IP flag is passed on to addFields,
		// which does not use it here.
		super("Counters", bIsIPChannel);
	} // CountersTab()

    
    // Add labels, counts and rates to rowBox
	protected void addFields( boolean mIsIPChannel )
	{
        // valueSpaces and rateSpaces only size the columns. The Initial strings are blank
        // placeholders shown until the first update.
        String valueSpaces = "              ";
        String valueInitial = "        ";
        String rateSpaces = "NNNN.NN";
        String rateInitial = "       ";

        // Entries alternate label and description. Row i uses labels[2*i] as its text and
        // labels[2*i+1] as the tooltip of all three of its cells, so row 3 reads "Control Messages
        // Sent" and takes its description from index 7.
        String labels[] = {
                    "ECS Transitions",
					"Number of times this channel in/out of the ECS",
    				"Messages Sent",
					"Number of messages sent on this channel (includes control messages)",
    				"Bytes Sent",
					"Number of bytes transmitted on this channel (includes control messages)",
    				"Control Messages Sent",
					"Number of control messages sent (does not include multicast messages)",
    				"Control Msg Bytes Sent",
					"Number of control message bytes sent (does not include multicast messages)",
    				"Messages Received",
					"Number of message received by this channel",
    				"Bytes Received",
					"Number of bytes received by this channel",
    				"MC Control Messages Rcvd",
					"Number of multicast control messages received",
    				"MC Control Msg Bytes Rcvd",
					"Number of multicast control message bytes received",
    				"Control Messages Rcvd",
					"Number of control messages received",
    				"Control Msg Bytes Rcvd",
					"Number of control message bytes received"
    	        };
    
    
		AM_JPanel labelPanel = PartInTab.makeColumnBox();
		AM_JPanel valuesPanel = PartInTab.makeColumnBox();
		valuesPanel.setBorder( new AM_EmptyBorder(0,20,0,0));
        AM_JPanel ratePanel = PartInTab.makeColumnBox();
        ratePanel.setBorder( new AM_EmptyBorder(0,10,0,0));

        // A blank label heads the label column so its rows line up under the Count and Rate
        // headers.
        labelPanel.add( ItemInBox.makeLabel(" ") );
		valuesPanel.add( ItemInBox.makeLabel("Count", 4) );
        ratePanel.add( ItemInBox.makeLabel("Rate", 4) );

        AM_JTextField label = null;

		tValues = new AM_JTextField[11];
        tRateValues = new AM_JTextField[11];
		for( int i = 0; i < 11; i++ )
		{
			label = ItemInBox.makeLabel( labels[2*i] );
			label.setToolTipText( HTMLtip + labels[2*i+1] );
			labelPanel.add( label );
			
			tValues[i] = ItemInBox.makeValue( valueInitial );
			tValues[i].setToolTipText(HTMLtip + labels[2*i+1]);
			valuesPanel.add( tValues[i] );

			tRateValues[i] = ItemInBox.makeValue( rateInitial );
			tRateValues[i].setToolTipText(HTMLtip + labels[2*i+1]);
			ratePanel.add( tRateValues[i] );
		} // for i

        ItemInBox.setMinimumValueWidth( valuesPanel, valueSpaces );
        ItemInBox.setMinimumValueWidth( ratePanel, rateSpaces );
		
		// The three columns are added to rowBox in label, count, rate order.
		rowBox.add(labelPanel);
		rowBox.add(valuesPanel);
		rowBox.add(ratePanel);
	} // addFields()
	

	/** Called when the tab is activated and for a periodic refresh of data.
	 * @param is The current counter values to be displayed
	 * @param save The rate values to be displayed
	 */
	public void periodicUpdate( ChannelDetailsLANDataObj is, ChannelDetailsLANSaveDataObj save)
	{
		// Counts come from the current data object and are shown as plain decimal integers. The
		// index constants follow the same row order as the labels in addFields.
		tValues[ECS_TRANSITIONS].setText( Long.toString(is.getECStransitions()));
		tValues[MESSAGES_XMT].setText( Long.toString(is.getMessagesXmt()));
		tValues[BYTES_XMT].setText( Long.toString(is.getBytesXmt()));
		tValues[CONTROL_MSG_XMT].setText( Long.toString(is.getControlMsgXmt()));
		tValues[CONTROL_MSG_BYTES_XMT].setText( Long.toString(is.getControlMsgBytesXmt()));
		tValues[MESSAGES_RCVD].setText( Long.toString(is.getMessagesRcvd()));
		tValues[BYTES_RCVD].setText( Long.toString(is.getBytesRcvd()));
		tValues[MCC_MSG_RCVD].setText( Long.toString(is.getMCControlMsgRcvd()));
		tValues[MCC_MSG_BYTES_RCVD].setText( Long.toString(is.getMCControlMsgBytesRcvd()));
		tValues[CONTROL_MSG_RCVD].setText( Long.toString(is.getControlMsgRcvd()));
		tValues[CONTROL_MSG_BYTES_RCVD].setText( Long.toString(is.getControlMsgBytesRcvd()));

        // Rates use the literal indexes 0 to 10, which match the constants above. They are read
        // from the save object, not the current one.
        setRateValue( 0, save.getECStransitions() );
        setRateValue( 1, save.getMessagesXmt() );
        setRateValue( 2, save.getBytesXmt() );
        setRateValue( 3, save.getControlMsgXmt() );
        setRateValue( 4, save.getControlMsgBytesXmt() );
        setRateValue( 5, save.getMessagesRcvd() );
        setRateValue( 6, save.getBytesRcvd() );
        setRateValue( 7, save.getMCControlMsgRcvd() );
        setRateValue( 8, save.getMCControlMsgBytesRcvd() );
        setRateValue( 9, save.getControlMsgRcvd() );
        setRateValue( 10, save.getControlMsgBytesRcvd() );

	} // periodicUpdate( is, save)

    private void setRateValue( int field, long value )
    {
        // A value of -1 leaves the field's text unchanged, so it keeps its placeholder or last
        // rate. Any other value is taken as hundredths: 12345 becomes 12345/100.0 = 123.45 before
        // it is passed to FormatDecimal.format with 3 and 2.
        if ( value != -1 )
            tRateValues[field].setText( FormatDecimal.format(value/100.0, 3, 2));
    } // setRateValue ( field, value )

} // class CountersTab
