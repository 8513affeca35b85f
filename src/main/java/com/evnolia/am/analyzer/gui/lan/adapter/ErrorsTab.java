/*
 * Builds the Errors tab of the adapter details as a label column beside a value column, and
 * refreshes the values on each periodicUpdate. addFields creates the text fields and stores them
 * in tValues and tRateValues under the index constants. periodicUpdate and setRateValue only write
 * into those arrays, so addFields must run before the first update. The first ten indices get both
 * a count and a rate, while the last two get one wide text field. Counts and the last error come
 * from the AdapterDetailsDataObj, and rates come from the AdapterDetailsSaveDataObj.
 */
package com.evnolia.am.analyzer.gui.lan.adapter;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.FormatDecimal;

/**
 * The Errors tab of the adapter details displays the error counts and rates
 * of a LAN device, plus the reason and time of its last transmit error.
 */
class ErrorsTab extends BaseTab implements AnalyzerConstants {

    // 
    // fields

    private static final int BAD_SCSSYSTEMID   =  0;
    private static final int RCV_TR_MC         =  1;
    private static final int SHORT_CC_MSG      =  2;
    private static final int SHORT_DX_MSG      =  3;
    private static final int CH_ALLOC_FAIL     =  4;
    private static final int VC_ALLOC_FAIL     =  5;
    private static final int WRONG_PORT        =  6;
    private static final int PORT_DISABLED     =  7;
    private static final int ERROR_COUNT       =  8;
    private static final int HELLO_XMT_ERRORS  =  9;
    
    /**
     * Indices 0 to 9 are count/rate rows and these two are text-only rows; each index i must match
     * the label pair at labels[2*i] and labels[2*i+1].
     */
    private static final int LAST_ERROR_REASON = 10;
    private static final int LAST_ERROR_TIME   = 11;
    
    /**
     * Rate rows are exactly the indices below LAST_ERROR_REASON (10), so every rate constant must
     * stay below it.
     */
    private static final int NUM_RATE_FIELDS   = LAST_ERROR_REASON;
    private static final int NUM_FIELDS        = 12;

    /**
     * Both arrays are sized NUM_FIELDS so they share indices, but tRateValues slots 10 and 11 are
     * never filled and stay null.
     */
    private AM_JTextField tValues[];
    private AM_JTextField tRateValues[];

    
    // 
    // constructors
    
    public ErrorsTab(boolean bIsIPChannel) {
		super("Errors", bIsIPChannel);
    }

    
    // 
    // methods (over-riding BaseTab)

    protected void addFields(boolean bIsIPChannel) {
        // Blank strings give the fields their initial width, "NNNN.NN" is a sample used to size
        // the rate column, and bigValueInitial makes the two text-only fields wider.
        String valueSpaces      = "          ";
        String valueInitial     = "        ";
        String bigValueInitial  = "                   ";
        String rateSpaces       = "NNNN.NN";
        String rateInitial      = "       ";

        // Label/description pairs in index-constant order: entry 2*i is the row label and 2*i+1
        // its tooltip, so ERROR_COUNT (8) uses entries 16 and 17.
        String[] labels = {
            "Bad SCSSYSTEM ID", "Received a message with the wrong SCSSYSTEM ID in it",
            "MC Msgs Directed to TR Layer", "Count of multicast messages directed to the TR layer",
            "Short CC Messages Received", "Count of short CC messages received",
            "Short DX Messages Received", "Count of short DX messages received",
            "CH Allocation Failures", "Count of CH allocation failures",
            "VC Allocation Failures", "Count of VC allocation failures",
            "Wrong Port", "Count of messages addressed to wrong PORT - bad grp code or SCSSYSTEMID",
            "Port Disabled", "Count of messages discarded because the PORT was disabled",
            "H/W Transmit Errors", "Count of local hardware transmit errors",
            "Hello Transmit Errors", "Count of transmit errors during HELLOs",
            "Last Transmit Error Reason", "Reason for last transmit error",
            "Time of Last Transmit Error", "Time of last transmit error",
    	};
        
        int i;
        AM_JPanel labelPanel = PartInTab.makeColumnBox();
        AM_JPanel rightPanel = PartInTab.makeColumnBox();
        AM_JPanel upperPanel  = PartInTab.makeRowBox();
		// An X alignment of 1.0 is Swing's right alignment, which keeps the value block and the
		// wide fields on the right edge.
		rightPanel.setAlignmentX(1.0F);
        AM_JPanel valuesPanel = PartInTab.makeColumnBox();
        valuesPanel.setBorder( new AM_EmptyBorder(0,20,0,0) );
        AM_JPanel ratePanel = PartInTab.makeColumnBox();
        ratePanel.setBorder( new AM_EmptyBorder(0,10,0,0) );
        // This blank label sits beside the Count and Rate headings so each label lines up with its
        // value row.
        labelPanel.add( ItemInBox.makeLabel(" ") );
        valuesPanel.add( ItemInBox.makeLabel("Count", 4) );
        ratePanel.add( ItemInBox.makeLabel("Rate", 4) );
        AM_JTextField label = null;
        tValues = new AM_JTextField[NUM_FIELDS];
        tRateValues = new AM_JTextField[NUM_FIELDS];
        // fields with a count and a rate
        for (i=0; i<NUM_RATE_FIELDS; i++) {
            label = ItemInBox.makeLabel( labels[2*i] );
            // The tooltip is the row description appended to an HTML prefix that sets a green
            // background and a 140-pixel table, and the label, count and rate all share it.
            label.setToolTipText("<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>" + labels[2*i+1]);
            labelPanel.add( label );
            tValues[i] = ItemInBox.makeValue(valueInitial);
            tValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>" + labels[2*i+1]);
            valuesPanel.add(tValues[i]);
            tRateValues[i] = ItemInBox.makeValue(rateInitial);
            tRateValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>" + labels[2*i+1]);
            ratePanel.add(tRateValues[i]);
        }
        ItemInBox.setMinimumValueWidth(valuesPanel, valueSpaces);
        ItemInBox.setMinimumValueWidth(ratePanel, rateSpaces);
        upperPanel.add(valuesPanel);
        upperPanel.add(ratePanel);
        rightPanel.add(upperPanel);
        upperPanel.setAlignmentX(1.0F);
        // Equal struts in both columns keep the wide rows level with their labels below the
        // count/rate block.
        labelPanel.add( AM_Box.createVerticalStrut(3) );
        rightPanel.add( AM_Box.createVerticalStrut(3) );
        // wide fields without a rate
        for (i=NUM_RATE_FIELDS; i<NUM_FIELDS; i++) {
            label = ItemInBox.makeLabel( labels[2*i] );
            label.setToolTipText("<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>" + labels[2*i+1]);
            labelPanel.add( label );
            tValues[i] = ItemInBox.makeValue(bigValueInitial);
            tValues[i].setToolTipText("<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>" + labels[2*i+1]);
            tValues[i].setAlignmentX(1.0F);
            rightPanel.add(tValues[i]);
        }
        rowBox.add(labelPanel);
        rowBox.add(rightPanel);
    }
    
    public void periodicUpdate(AdapterDetailsDataObj is, AdapterDetailsSaveDataObj save){
        tValues[BAD_SCSSYSTEMID].setText(Integer.toString(is.getErrCcRcvBadSCSSYSTEMID()));
        tValues[RCV_TR_MC].setText(Integer.toString(is.getErrRcvTrMc()));
        tValues[SHORT_CC_MSG].setText(Integer.toString(is.getErrShortCCmsg()));
        tValues[SHORT_DX_MSG].setText(Integer.toString(is.getErrShortDXmsg()));
        tValues[CH_ALLOC_FAIL].setText(Integer.toString(is.getErrChAllocFail()));
        tValues[VC_ALLOC_FAIL].setText(Integer.toString(is.getErrVcAllocFail()));
        tValues[WRONG_PORT].setText(Integer.toString(is.getErrWrongPort()));
        tValues[PORT_DISABLED].setText(Integer.toString(is.getErrPortDisabled()));
        tValues[ERROR_COUNT].setText(Long.toString(is.getErrErrorCount()));
        tValues[HELLO_XMT_ERRORS].setText(Long.toString(is.getErrHelloXmtErrors()));

        // Shown as upper-case hex with a 0x prefix: 255 gives "ff", then "0xFF"; a negative int
        // prints as its 32-bit two's complement, so -1 shows 0xFFFFFFFF.
        tValues[LAST_ERROR_REASON].setText("0x" + Integer.toHexString(is.getErrLastErrorReason()).toUpperCase());
        tValues[LAST_ERROR_TIME].setText(FormatDateTime.formatEpochValueForLAN(is.getErrLastErrorTime()).trim());
        
        setRateValue(BAD_SCSSYSTEMID,  save.getErrCcRcvBadSCSSYSTEMID());
        setRateValue(RCV_TR_MC,        save.getErrRcvTrMc());
        setRateValue(SHORT_CC_MSG,     save.getErrShortCCmsg());
        setRateValue(SHORT_DX_MSG,     save.getErrShortDXmsg());
        setRateValue(CH_ALLOC_FAIL,    save.getErrChAllocFail());
        setRateValue(VC_ALLOC_FAIL,    save.getErrVcAllocFail());
        setRateValue(WRONG_PORT,       save.getErrWrongPort());
        setRateValue(PORT_DISABLED,    save.getErrPortDisabled());
        setRateValue(ERROR_COUNT,      save.getErrErrorCount());
        setRateValue(HELLO_XMT_ERRORS, save.getErrHelloXmtErrors());
    }
    
	// a value of -1 means no rate is available; the rate is held in hundredths
	private void setRateValue(int field, long value) {
        // A -1 leaves the field's earlier text in place, so it keeps the last known rate or its
        // initial blanks.
        if (value!=-1) {
			// Casting before dividing keeps the fraction: 1234 becomes 12.34, where integer
			// division would give 12; the result is then passed to FormatDecimal.format with 3 and
			// 2.
			tRateValues[field].setText(FormatDecimal.format( (double) value/100, 3, 2));
        }
	}

}
