/*
 * Builds the Overview tab as one label column and one value column, with one row per Field
 * constant, and fills the values on each periodicUpdate. addFields picks LAN or IP wording for the
 * two address rows. It then creates a value field per Field and stores it in the values map, which
 * periodicUpdate reads by key. The IP flag is used in two places: the addFields parameter chooses
 * the labels, while the field saved by the constructor chooses how the device type and addresses
 * are formatted. Both must therefore carry the same value.
 */
package com.evnolia.am.analyzer.gui.lan.adapter;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.VMSLookUpTable;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.Util;

import java.util.EnumMap;

/**
 * The Overview tab of the adapter details displays general information
 * about a LAN or IP channel device.
 */

class OverviewTab extends BaseTab implements AnalyzerConstants {

    // 
    // fields

    private enum Field {
    	//                       LabelText           TooltipText
    		STATUS("Status", 						"Device Status."),
    		BUS_NAME("Device Name", 				"Device name."),
    		DEVICE_TYPE("Device Type", 				"Datalink device type used by this BUS"),
    		TOTAL_ERRORS("Total Errors", 			"Total of errors listed on Errors tab"),
    		PRIORITY("Priority", 					"Dynamic management assigned priority"),
    		MAX_PPC_BUF_SIZE("Max Buffer Size", 	"Maximum PPC data buffer size for this BUS"),
    		MGMT_BUF_SIZE("Mgmt Buffer Size", 		"Dynamic management assigned max block data field size"),
    		LOAD_CLASS("Load Class", 				"Load class"),
    		REC_RING_SIZE("Receive Ring Size", 		"Number of ring entries in the receive ring"),
    		DEF_LAN_ADDR("Default LAN Address", 	"Default LAN address assigned to this BUS"),
    		CUR_LAN_ADDR("Current LAN Address", 	"Current LAN address used by this BUS");
    	
    	/**
    	 * Label and tooltip are mutable so the address rows can be relabelled; each enum constant
    	 * is a single shared instance, so a change here is seen by every OverviewTab.
    	 */
    	private String sLabelText;
    	private String sTooltipText;
    	
		/**
		 * @return the sLabelText
		 */
		public String getLabelText() {
			return sLabelText;
		}
		/**
		 * @return the sTooltipText
		 */
		public String getTooltipText() {
			return sTooltipText;
		}
		/**
		 * @param labelText the sLabelText to set
		 */
		public void setLabelText(String labelText) {
			sLabelText = labelText;
		}
		/**
		 * @param tooltipText the sTooltipText to set
		 */
		public void setTooltipText(String tooltipText) {
			sTooltipText = tooltipText;
		}
		
		/**
		 * @param labelText
		 * @param tooltipText
		 */
		Field(String labelText, String tooltipText) {
			sLabelText = labelText;
			sTooltipText = tooltipText;
		}
		
    };
    
    /**
     * Gets one entry per Field in addFields, so afterwards every lookup in periodicUpdate finds a
     * field; until then the map itself is null.
     */
    private EnumMap< Field, AM_JTextField > values;

    /**
     * Kept for periodicUpdate, which chooses N/A for device type and IP formatting for the
     * addresses when it is true.
     */
    private boolean bIsIPChannel;

    // 
    // constructors

    public OverviewTab(boolean bIsIPChannel) {
		super("Overview", bIsIPChannel);
		this.bIsIPChannel=bIsIPChannel;
    }

    // 
    // methods (over-riding BaseTab)

    protected void addFields(boolean mIsIPChannel) {
        String valueSpaces           = "                 ";
        String valueInitial          = "        ";
        values = new EnumMap< Field, AM_JTextField >( Field.class );
        AM_JPanel labelPanel = PartInTab.makeColumnBox();
        AM_JPanel valuesPanel = PartInTab.makeColumnBox();
        valuesPanel.setBorder( new AM_EmptyBorder(0,20,0,0) );
        
        // An IP channel shows IP addresses instead of LAN addresses
        if( mIsIPChannel ) {
        	// Since the constants are shared, both branches set both texts; the LAN branch
        	// restores the defaults, so a LAN tab built after an IP tab does not show IP wording.
        	Field.DEF_LAN_ADDR.setLabelText("Default IP Address");
        	Field.DEF_LAN_ADDR.setTooltipText("Default IP address assigned to this BUS");
        	Field.CUR_LAN_ADDR.setLabelText("Current IP Address");
        	Field.CUR_LAN_ADDR.setTooltipText("Current IP address used by this BUS");
        	
        } else {
        	Field.DEF_LAN_ADDR.setLabelText("Default LAN Address");
        	Field.DEF_LAN_ADDR.setTooltipText("Default LAN address assigned to this BUS");
        	Field.CUR_LAN_ADDR.setLabelText("Current LAN Address");
        	Field.CUR_LAN_ADDR.setTooltipText("Current LAN address used by this BUS");
        }
        
        // Field.values() returns the constants in declaration order, which fixes the row order
        // from STATUS down to CUR_LAN_ADDR; label and value share one tooltip.
        for( Field f : Field.values() ) {
	    	AM_JTextField field = ItemInBox.makeLabel(f.getLabelText());
	        field.setToolTipText("<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>" + f.getTooltipText());
	        labelPanel.add(field);
	        field = ItemInBox.makeValue(valueInitial);
	        field.setToolTipText("<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>" + f.getTooltipText());
	        valuesPanel.add(field);
	        values.put(f, field);
        }
       
        ItemInBox.setMinimumValueWidth(valuesPanel, valueSpaces);
        rowBox.add(labelPanel);
        rowBox.add(valuesPanel);
    }

    public void periodicUpdate(AdapterDetailsDataObj is, AdapterDetailsSaveDataObj save){
        values.get( Field.BUS_NAME ).setText( is.getBusDev() );
        values.get( Field.STATUS ).setText( is.getSts() );
	    if( bIsIPChannel ) {
	    	// IP channels have no datalink device type to show; for LAN devices the type is turned
	    	// into text through VMSLookUpTable.
	    	values.get( Field.DEVICE_TYPE ).setText( "N/A" );
	    } else {
	    	values.get( Field.DEVICE_TYPE ).setText( VMSLookUpTable.mapNISCADeviceToStr( is.getDeviceType() ));
	    }
        values.get( Field.TOTAL_ERRORS ).setText(Long.toString(is.getTotalErrors()));
        values.get( Field.PRIORITY ).setText(Integer.toString(is.getMgtPriority()));
        values.get( Field.MAX_PPC_BUF_SIZE ).setText( Integer.toString(is.getBufferSize()) );
        values.get( Field.MGMT_BUF_SIZE ).setText(Long.toString(is.getMgtBufSizeCap()) );
        values.get( Field.LOAD_CLASS ).setText(Long.toString(is.getLoadClass()));
        values.get( Field.REC_RING_SIZE ).setText(Integer.toString(is.getReceiveRingSize()));
        if( bIsIPChannel ) {
        	// The same getters feed both cases and only the formatter changes: IP notation for IP
        	// channels, LAN address notation otherwise.
        	values.get( Field.DEF_LAN_ADDR ).setText(Util.formatIPaddress(is.getLanHardwareAddr()));
        } else {
        	values.get( Field.DEF_LAN_ADDR ).setText(Util.formatLANaddress(is.getLanHardwareAddr()) );
        }
        if( bIsIPChannel ){
        	values.get( Field.CUR_LAN_ADDR ).setText(Util.formatIPaddress(is.getCurrentLanAddr()));
        } else {
        	values.get( Field.CUR_LAN_ADDR ).setText(Util.formatLANaddress(is.getCurrentLanAddr()));
        }	
    }

    }
