package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.FilteredItemSnap;
import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.relay.filelist.MemFileElement;

/**
 * A unit of IO Tab data that depicts a particular remote memory file
 * contemporaneously across several time frames (data.FreezeFrames),
 * each frame being a snapshot of the data at one sample.
 */

class IO$MemFileItemSnap extends FilteredItemSnap implements IO$LayoutConstants
{				//  Fields correspond to IO$... layout.
    /**
     * Creating, editing, and displaying memory-file data is
     * much easier if we work with the Relay-supplied 'records'
     * that contain the data for a given memory file.  That
     * is, our 'record' for a file item is a set of aItemValues...
     * ...describing a particular memory file.
     */
    private MemFileElement aItemValues;

    /**
     * Construct an object for holding 'live' UI-serviceable data for an item in the IO.ModelSetInMF_List.
     * <p>
     * When the Relay sends a list of memory file data, individual items need to be displayed in the IO tab.  This constructor creates an object for holding a 'record' to be serviced by a GUI.
     */
    public IO$MemFileItemSnap
        ( MemFileElement maItem
        )
    {
        // The name is passed as an empty string and the row's position comes from the element's
        // zIndex.
        super( "", maItem.zIndex);
        // Column 1 is filled by formatMF_ValueInCol from the node name, not by the first-column
        // resource scheme.
        zFirstColumnUsesResourceScheme = false;
        aItemValues = maItem;
    }

    /** 
     * Retrieve the fields offered by the given "maTemplate" and fill
     *  the one appropriate for the given column with this file item's value.
     * <p>
     *  The template offers a numeric field, a left-justified string field and a right-justified string field.
     */
    @Override
        protected     AM_JLabel pickSchemeAndFill(
            TemplateItemInFT maTemplate, int mzNaturalCol
            )
    {
        AM_JLabel faCV = maTemplate.getCounterValue();
        AM_JLabel faSLV = maTemplate.getStringLeftValue();
        AM_JLabel faSRV = maTemplate.getStringRightValue();
        // The argument order here is left string, numeric, right string, which differs from the
        // order the getters are called in. The right-justified field is never chosen for any
        // memory-file column.
        return formatMF_ValueInCol( mzNaturalCol, faSLV, faCV, faSRV);
    }

    /**
    * Place a display-ready value from our 'MemFileElement' data into a UI-ready field for the display table.
    */
    protected   AM_JLabel formatMF_ValueInCol
        ( int mzNaturalCol
        , AM_JLabel maStringLeftField, AM_JLabel maNumericField, AM_JLabel maStringRightField
        )
    {
        // This stays null for any column outside 1 to 6, which leads to the Error below.
        AM_JLabel faOutputField = null;
        switch( mzNaturalCol)
        {
          case IOPF_NATURAL_HOST_NODE_COLUMN: //node name, STRING_VALUED
                faOutputField = maStringLeftField;
                faOutputField.setText( aItemValues.aNodeName);
                break;

          case IOPF_NATURAL_FILE_NAME_COLUMN: //file name, STRING_VALUED
                faOutputField = maStringLeftField;
                faOutputField.setText( aItemValues.aFileName);
                break;

          case IOPF_NATURAL_USED_COLUMN: //used blocks
                faOutputField = maNumericField;
                faOutputField.setText( FormatInteger.format( aItemValues.zUsed, 1));
                break;

          case IOPF_NATURAL_PERCENT_USED_COLUMN: //% used
                faOutputField = maNumericField;
                faOutputField.setText( FormatDecimal.format( aItemValues.zPctUsed, 1, 2));
                break;

          case IOPF_NATURAL_TOTAL_COLUMN: //total blocks
                faOutputField = maNumericField;
                faOutputField.setText( FormatInteger.format( aItemValues.zTotal, 1));
                break;

          case IOPF_NATURAL_RESERVABLE_COLUMN: //reservable blocks; sentinel value means not available
                faOutputField = maNumericField;
                // Only this exact sentinel shows "N/A". Any other negative value is printed as a
                // number, because reservable blocks can legitimately be negative when a file is
                // overcommitted.
                if ( -2147483647L==aItemValues.zReserve)
                        faOutputField.setText( "N/A");
                else    faOutputField.setText( FormatInteger.format( aItemValues.zReserve, 1));
                break;

          default:
          }

        // This throws Error, not Exception, so a caller that catches Exception will not catch an
        // unmapped column.
        if ( null == faOutputField)
                throw new Error( "unexpected index");
        return faOutputField;
    }
}
