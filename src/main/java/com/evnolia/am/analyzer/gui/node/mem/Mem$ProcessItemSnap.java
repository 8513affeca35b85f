/*
 * Holds one process's memory figures (working set count, size and extent, total and hard fault
 * rates), taken either from separate values or from a process-list memory element, and fills a
 * table cell label for a requested column. pickSchemeAndFill sends the process-name column to the
 * left-aligned string label and every other column to formatValueInCol, which writes the matching
 * field into the numeric label.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.analyzer.gui.node.ProcessItemSnap;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.relay.proclist.ProcViewElementMem;

/**
* 
* Simple data snapshot object - holding the raw data only.  Has methods to fill proc list row.
*/
class Mem$ProcessItemSnap extends ProcessItemSnap implements Mem$LayoutConstants {


    /**
     * Working set (count)
     */
    public long zWSCount;

    /**
     * Working set size
     */
    public long  zWSSize;

    /**
     * Working set extent
     */
    public long  zWSExtent;

    /**
     * Total page fault rate
     */
    public long zTotalRate;

    /**
     * Hard page fault rate
     */
    public long zHardRate;


    /**
     * Populate - from simple list
     */
    public Mem$ProcessItemSnap(int mzEPID, String maProcName,
                        long mzWSCount, long mzWSSize, long mzWSExtent,
                        long mzTotalRate, long mzHardRate) {

        super(mzEPID, maProcName);

        // Values are stored as given; rate scaling happens only at display time in
        // formatValueInCol.
        zWSCount = mzWSCount;
        zWSSize = mzWSSize; 
        zWSExtent = mzWSExtent;
        zTotalRate = mzTotalRate; 
        zHardRate = mzHardRate;
    }

            
    /**
     * Populate - from a process list memory element
     */
    public Mem$ProcessItemSnap(ProcViewElementMem maItem) {

        super(maItem.zEPID, maItem.aProcessName);

        zWSCount = maItem.zWSCount;
        zWSSize = maItem.zWSSize; 
        zWSExtent = maItem.zWSExtent;
        zTotalRate = maItem.zTotalRate; 
        zHardRate = maItem.zHardRate;
    }




    //
    // Methods
    //

    /**
     * Fill the process name label for column 2, otherwise the numeric value label.
     */
    protected AM_JLabel pickSchemeAndFill(TemplateItemInFT maTemplate, int mzNaturalCol) {

        AM_JLabel faCV = maTemplate.getCounterValue();
        AM_JLabel faSLV = maTemplate.getStringLeftValue();

        // The name column is handled here and never reaches formatValueInCol, which has no case
        // for it.
        if (MP_NATURAL_PROCESS_NAME_COLUMN == mzNaturalCol) {

            faSLV.setText(aProcessName);
            return faSLV;
        }
        else {

            return formatValueInCol(mzNaturalCol, faCV, faSLV);
        }
    }

    /**
     * Writes the formatted value into the numeric label and returns that label; counts are
     * formatted as integers, and the two rates are divided by 100.0 first, so a stored zTotalRate
     * of 1234 is passed on as 12.34.
     */
    protected AM_JLabel formatValueInCol(int mzNaturalCol, AM_JLabel maNumericField, AM_JLabel maStringLeftField) {

        AM_JLabel faOutputField = null;

        // NumExt : count, size, extent, totalRate, hardRate
        //   None : -
        switch (mzNaturalCol) {

            case MP_NATURAL_WSCOUNT_COLUMN:
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(zWSCount, 1)); 
                break;

            case MP_NATURAL_WSSIZE_COLUMN:
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(zWSSize, 1)); 
                break;

            case MP_NATURAL_WSEXTENT_COLUMN:
                faOutputField = maNumericField;
                faOutputField.setText(FormatInteger.format(zWSExtent, 1));
                break;

            case MP_NATURAL_TOTAL_RATE_COLUMN:
                faOutputField = maNumericField;
                faOutputField.setText(
                    FormatDecimal.format(
                        zTotalRate / 100.0, 1, 2)); 
                break;

            case MP_NATURAL_HARD_RATE_COLUMN:
                faOutputField = maNumericField;
                faOutputField.setText(
                    FormatDecimal.format(
                        zHardRate / 100.0, 1, 2)); 
                break;

            default:
                break;
        }

        // Any column without a case, including the process-name column if this method is called
        // directly, leaves the output null and raises an Error instead of returning an unfilled
        // label.
        if (null == faOutputField) {
            throw new Error("unexpected index");
        }

        // return the tuned/filled label
        return faOutputField;
    }
}
