/*
 * Holds one disk status record and turns it into the text of one table cell for the disk status
 * list. pickSchemeAndFill takes the labels from the row template and passes them to
 * formatDS_ValueInCol. That method picks the left-aligned string label for the text columns and
 * the counter label for the numeric ones, sets its text from the stored record, and returns that
 * label. A column index outside the handled set ends in an Error instead of returning a label.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.analyzer.gui.node.DiskItemSnap;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.relay.disklist.DiskStatusElement;

class Disk$StatusItemSnap extends DiskItemSnap implements Disk$LayoutConstants {
	
	//constructors
	public Disk$StatusItemSnap(DiskStatusElement maItem) {
		// The superclass gets the record's UCB and device name, so the snap is identified the same
		// way as the other disk item snaps.
		super(maItem.zUCB, maItem.aDeviceName);
        // Every cell fill reads from this record, so its values are the ones shown for as long as
        // the snap lives.
        aItemValues = maItem;
	}//ctor()

	//fields
	private DiskStatusElement aItemValues;
	
	//methods
	protected AM_JLabel pickSchemeAndFill(TemplateItemInFT maTemplate, 
										    int mzNaturalCol) {        
		AM_JLabel faCV = maTemplate.getCounterValue();
        AM_JLabel faSLV = maTemplate.getStringLeftValue();
        AM_JLabel faSRV = maTemplate.getStringRightValue();
 
        // The labels are passed as left string, counter, right string, which is the parameter
        // order of formatDS_ValueInCol.
        return formatDS_ValueInCol(mzNaturalCol, faSLV, faCV, faSRV);
    }//pickSchemeAndFill(..)
    
    protected 
    AM_JLabel formatDS_ValueInCol(int mzNaturalCol, AM_JLabel maStringLeftField,
                                   AM_JLabel maNumericField, 
                                   AM_JLabel maStringRightField) {
        AM_JLabel faOutputField = null;

        switch (mzNaturalCol) {
            case DS_NATURAL_HOST_PATH_COLUMN:
                faOutputField = maStringLeftField;
                faOutputField.setText(aItemValues.aHostPath);
                break;
            case DS_NATURAL_VOLUME_NAME_COLUMN:
                faOutputField = maStringLeftField;
                faOutputField.setText(aItemValues.aVolumeName);
                break;
            case DS_NATURAL_STATUS_COLUMN:
                faOutputField = maStringLeftField;
                faOutputField.setText(aItemValues.aStatus);
                break;
            case DS_NATURAL_ERROR_COLUMN:
                faOutputField = maNumericField;
                // Counts are formatted with a width argument of 5, the same for the error,
                // transfer, mount and read-wait columns.
                faOutputField.setText(FormatInteger.format(aItemValues.zError,5));
                break;
            case DS_NATURAL_TRANS_COLUMN: 
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(aItemValues.zTrans,5));
                break;
            case DS_NATURAL_MOUNT_COLUMN: 
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(aItemValues.zMount,5));
                break;
            case DS_NATURAL_RWAIT_COLUMN: 
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(aItemValues.zRWait,5));
                break;
            default: 
                break;
        }//switch()
        
        // Any column index not listed above leaves the label null, so callers must pass only the
        // handled status column constants.
        if (null == faOutputField) 
            throw new Error("unexpected index");
        
        return faOutputField;
    }//formatDS_ValueInCol(..)
    
    
}//class StatusItemSnap
