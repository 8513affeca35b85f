/*
 * Holds one disk volume record for a row of the volume list and turns it into cell values. The
 * constructor works out percent used once. After that, pickSchemeAndFill and formatDV_ValueInCol
 * write text into the template's string or counter label for ordinary columns. The percent-used
 * column gets no label on that path. fillSpecialSchemeForColumn draws it instead as a bar graph.
 * That graph is one static instance shared by every volume snap and is refilled with the current
 * row's value on each call.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.analyzer.gui.node.DiskItemSnap;
import com.evnolia.am.lib.gui.custom.AM_ListMultiBarGraph;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.CPUModeColor;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.relay.disklist.DiskVolumeElement;

import java.awt.Color;

class Disk$VolumeItemSnap extends DiskItemSnap implements Disk$LayoutConstants {		
 	//constructors
	public Disk$VolumeItemSnap(DiskVolumeElement maItem) {
		// The superclass is keyed by the record's UCB and device name, like the status snap.
		super(maItem.zUCB, maItem.aDeviceName);
		aItemValues = maItem;
        // Example: 250 free blocks on a 1000-block volume give (1 - 0.25) * 100 = 75.0. The value
        // stays 0 when there are no physical blocks or the volume size is zero.
        if (aItemValues.zMaxBlocks > 0 && aItemValues.zVolSize > 0) {
            //Percent used = 1 - Blocks Free / Volume Size			
            zPercentUsed = (1.0-((double)aItemValues.zFreeBlocks/(double)aItemValues.zVolSize))*100.0;    
        } else {
            zPercentUsed = 0.0; 
        }//ENDelse
	}//ctor()

	//fields
	private DiskVolumeElement aItemValues;
    private double zPercentUsed;    //Percent used is needed during fillspecialScheme to configure bar graph
    /**
     * The graph has one color and so one bar, which is filled with a single percentage.
     */
    private static Color[] kvColorSet = new Color[1];
    /**
     * This graph is shared by all instances, so the component returned for one row is the same
     * object returned for every row. Its values are those of the last row filled, so it must be
     * drawn before the next call refills it.
     */
    private static AM_ListMultiBarGraph kaUsedBar;
    static {
        CPUModeColor faColor = new CPUModeColor();
        // The bar uses the color that CPUModeColor returns for index 3.
        kvColorSet[0] = faColor.getColor(3);
        kaUsedBar = new AM_ListMultiBarGraph(kvColorSet);
    }//static
	
	//methods
	protected AM_JLabel pickSchemeAndFill(TemplateItemInFT maTemplate, 
										   int mzNaturalCol) {
		AM_JLabel faCV = maTemplate.getCounterValue();
        AM_JLabel faSLV = maTemplate.getStringLeftValue();
        AM_JLabel faSRV = maTemplate.getStringRightValue();
 
        return formatDV_ValueInCol(mzNaturalCol, faSLV, faCV, faSRV);
    }//pickSchemeAndFill(..)
    
    protected 
    AM_JLabel formatDV_ValueInCol(int mzNaturalCol, AM_JLabel maStringLeftField,
                                   AM_JLabel maNumericField, 
                                   AM_JLabel maStringRightField) {
        AM_JLabel faOutputField = null;
        
        switch (mzNaturalCol) {
            // The device name column leaves the label null and returns it without error, unlike
            // unknown indexes, which throw below.
            case DV_NATURAL_DEVICE_NAME_COLUMN:
                break;
            case DV_NATURAL_HOST_PATH_COLUMN: //"Host Path",				
                faOutputField = maStringLeftField;
                faOutputField.setText(aItemValues.aHostPath);
                break;
            case DV_NATURAL_VOLUME_NAME_COLUMN: //"Volume Name",			
                faOutputField = maStringLeftField;
                faOutputField.setText(aItemValues.aVolumeName);
                break;
            case DV_NATURAL_USED_BLOCKS_COLUMN: //"Used",					
                faOutputField = maNumericField;
                //Used = volume size - free blocks
                faOutputField.setText(FormatInteger.format(aItemValues.zVolSize-aItemValues.zFreeBlocks, 8));                
                break;
            case DV_NATURAL_PCT_USED_COLUMN: //"% Used"					
            	//Handled by fillSpecialSchemeForColumn
                faOutputField = null;   
                break;
            case DV_NATURAL_FREE_BLOCKS_COLUMN: //"Free",					
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(aItemValues.zFreeBlocks, 8));
                break;
            case DV_NATURAL_QUEUE_LEN_COLUMN: //"Queue",					
                faOutputField = maNumericField;
                // The queue length is held in hundredths. For example, 150 is shown as 1.50,
                // formatted with arguments 3 and 2.
                faOutputField.setText(FormatDecimal.format(((double)aItemValues.zQueue/100.0),3,2) );
                break;
            case DV_NATURAL_OP_RATE_COLUMN: //"OpRate",					
                faOutputField = maNumericField;
                // The operation rate is also held in hundredths, so 1234 is shown as 12.34.
                faOutputField.setText(FormatDecimal.format(((double)aItemValues.zOpRate/100.0),3,2) );
                break;
            case DV_NATURAL_MAXIMUM_BLOCKS_COLUMN: //"Physical Size"			
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(aItemValues.zMaxBlocks, 8));                              
                break;              
            case DV_NATURAL_VOLUME_SIZE_COLUMN: //"Volume Size"
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(aItemValues.zVolSize, 8));
                break;               
            case DV_NATURAL_EXPANDED_SIZE_COLUMN: //"Volume Limit"
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(aItemValues.zExpSize, 8));
                break;               
            // Any column constant not listed is treated as a programming error rather than an
            // empty cell.
            default: throw new Error("unexpected index");
        }//switch()
        
        return faOutputField;
    }//formatDV_ValueInCol(..)
   
    public AM_JComponentTag fillSpecialSchemeForColumn(FilteredTable maTable, int mzRow, int mzNaturalCol) {
        AM_JComponentTag fjRetVal = null;
         switch (mzNaturalCol) {
            case DV_NATURAL_PCT_USED_COLUMN: 
                //% Used
                int[] iPercentArr = new int[1];
                // The cast truncates, so 75.9 percent used draws as 75.
                iPercentArr[0] = (int) zPercentUsed;           
                kaUsedBar.updateValues(iPercentArr );
                fjRetVal = kaUsedBar;
                break;
           // Every column other than percent used returns null here, because it is rendered
           // through formatDV_ValueInCol.
           default:
                break;
        }//switch()
        return fjRetVal;
    }//fillSpecialSchemeForColumn(..)	
    
    
}//class VolumeItemSnap
