/*
 * Builds the Events tab of the adapter details and refreshes it on each periodicUpdate. Labels sit
 * on the left, and counts and rates for four event counters sit on the right, followed by two wide
 * text rows for the type and time of the last event. addFields creates the fields in tValues and
 * tRateValues, indexed by the constants. periodicUpdate and setRateValue only write into those
 * arrays, so the fields must exist before the first update.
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
 * The Events tab of the adapter details displays the event counts and rates
 * of a LAN device, plus the type and time of its last event.
 */
class EventsTab extends BaseTab implements AnalyzerConstants {

    // 
    // fields

    private static final int PORT_USABLE     =  0;
    private static final int PORT_UNUSABLE   =  1;
    private static final int ADDRESS_CHANGE  =  2;
    private static final int RESTART_FAILURES=  3;
    
    /**
     * Indices 0 to 3 are counter rows with a rate and these two are text rows; index i takes its
     * label and tooltip from labels[2*i] and labels[2*i+1].
     */
    private static final int LAST_EVENT      =  4;
    private static final int LAST_EVENT_TIME =  5;
    
    /**
     * Rates exist only for indices below LAST_EVENT (4), so tRateValues slots 4 and 5 are never
     * created and must not be passed to setRateValue.
     */
    private static final int NUM_RATE_FIELDS = LAST_EVENT;
    private static final int NUM_FIELDS      =  6;

    private AM_JTextField tValues[];
    private AM_JTextField tRateValues[];

    
    // 
    // constructors
    
    public EventsTab(boolean bIsIPChannel) {
		super("Events", bIsIPChannel);
    }

    
    // 
    // methods (over-riding BaseTab)

    protected void addFields(boolean bIsIPChannel) {
        // The count column is sized from twelve blanks and the wide rows start as fourteen blanks;
        // the rate column is sized from the sample "NNNN.NN".
        String valueSpaces      = "            ";
        String valueInitial     = "        ";
        String bigValueInitial  = "              ";
        String rateSpaces       = "NNNN.NN";
        String rateInitial      = "       ";

        String[] labels = {
            "Port Usable", "Number of port usable events",
            "Port Unusable", "Number of port unusable events",
            "Address Change", "Number of address change events",
            "Restart Failures", "Number of restart failures",
            "Last Event", "Event type of last event",
            "Time of Last Event", "Time the last event occurred",
    	};
        
        int i;
        AM_JPanel labelPanel = PartInTab.makeColumnBox();
        AM_JPanel rightPanel = PartInTab.makeColumnBox();
        AM_JPanel upperPanel  = PartInTab.makeRowBox();
		rightPanel.setAlignmentX(1.0F);
        AM_JPanel valuesPanel = PartInTab.makeColumnBox();
        valuesPanel.setBorder( new AM_EmptyBorder(0,20,0,0) );
        AM_JPanel ratePanel = PartInTab.makeColumnBox();
        ratePanel.setBorder( new AM_EmptyBorder(0,10,0,0) );
        // This blank label pairs with the Count and Rate headings so labels and values begin on
        // the same row.
        labelPanel.add( ItemInBox.makeLabel(" ") );
        valuesPanel.add( ItemInBox.makeLabel("Count", 4) );
        ratePanel.add( ItemInBox.makeLabel("Rate", 4) );
        AM_JTextField label = null;
        tValues = new AM_JTextField[NUM_FIELDS];
        tRateValues = new AM_JTextField[NUM_FIELDS];
        // fields with a count and a rate
        for (i=0; i<NUM_RATE_FIELDS; i++) {
            label = ItemInBox.makeLabel( labels[2*i] );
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
        tValues[PORT_USABLE]  .setText(Integer.toString(is.getPortUsableEvent()));
        tValues[PORT_UNUSABLE].setText(Integer.toString(is.getPortUnusableEvent()));
        tValues[ADDRESS_CHANGE].setText(Integer.toString(is.getAddressChangeEvent()));
        tValues[RESTART_FAILURES].setText(Integer.toString(is.getRestartFailEvent()));

        // The event type is shown exactly as the string the data object returns.
        tValues[LAST_EVENT].setText(is.getLastEventType());
        tValues[LAST_EVENT_TIME].setText(FormatDateTime.formatEpochValueForLAN(is.getLastEventTime()).trim());
        
        // Rates come from the save object with one call per counter row, and a -1 leaves the
        // previous rate text showing.
        setRateValue(PORT_USABLE,     save.getPortUsableEvent());
        setRateValue(PORT_UNUSABLE,   save.getPortUnusableEvent());
        setRateValue(ADDRESS_CHANGE,  save.getAddressChangeEvent());
        setRateValue(RESTART_FAILURES,save.getRestartFailEvent());
    }
    
	// a value of -1 means no rate is available; the rate is held in hundredths
	private void setRateValue(int field, long value) {
        // For a stored value of 250, dividing as a double gives 2.50 before formatting, whereas
        // integer division would drop the fraction to 2.
        if (value!=-1) {
			tRateValues[field].setText(FormatDecimal.format( (double) value/100, 3, 2));
        }
    }
}
