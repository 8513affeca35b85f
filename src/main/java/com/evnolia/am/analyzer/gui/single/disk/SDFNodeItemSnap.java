/*
 * Renders one node's values into a label for one cell of the single disk focus table.
 * pickSchemeAndFill takes the labels that a TemplateItemInSDF renderer supplies. For the status
 * column it fills the string label; for every other column it calls formatValueInCol, which writes
 * a count or a scaled decimal into the counter label and returns that label.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.relay.merge.onedisk.NodeSurveyElement;

/**
 *  This class holds the one-node data and renders the node in a format suitable for
 *    display in the Single Disk Focus collection.
 */
class SDFNodeItemSnap extends  SnapInSDF_NodeItem  implements SDFLayoutConstants
{
    /**
     *  SDFNodeItemSnap constructor
     *
     *
     *  @param aDiskVals survey values for this node
     */
    public  SDFNodeItemSnap( NodeSurveyElement aDiskVals)
    {
        super( aDiskVals);
    }


    /**
     * Returns the label to show for zColumn. Only column 2 is handled here, so columns 3 to 8 go
     * on to formatValueInCol, and any other index ends in an Error there.
     */
    protected AM_JLabel pickSchemeAndFill( TemplateItemInSDF aRenderer, int zColumn)
    {
        AM_JLabel  aFormattingIDSProxy = aRenderer.getCounterValue();
        AM_JLabel  aFormattingSSProxy = aRenderer.getStringLeftValue();
        AM_JLabel  aFormattingRSProxy = aRenderer.getStringRightValue();
        AM_JLabel aTempComp = null;

        // status column
        if ( 2 == zColumn)
        {
            aFormattingSSProxy.setText( aItemVals.aStatus);

            return aFormattingSSProxy;
        }

        aTempComp = formatValueInCol(zColumn, aFormattingIDSProxy, aFormattingRSProxy);

        return aTempComp;
    }

    protected  AM_JLabel  formatValueInCol( int zColumn,
                                           AM_JLabel aFormattingIDSProxy,
                                           AM_JLabel aFormattingRSProxy)
    {
        // Format to right justified
        AM_JLabel aTempComp = null;

        // Columns 3 to 6 are shown as whole counts, and columns 7 and 8 as decimals.
        switch (zColumn) {
            case 3:
                aTempComp = aFormattingIDSProxy;
                (aTempComp).setText(FormatInteger.format(aItemVals.zError, 1));
                break;

            case 4:
                aTempComp = aFormattingIDSProxy; 
                (aTempComp).setText( FormatInteger.format(aItemVals.zTrans,1));
                break;
            case 5:
                aTempComp = aFormattingIDSProxy; 
                (aTempComp).setText( FormatInteger.format(aItemVals.zRWait,1));
                break;
            case 6:
                aTempComp = aFormattingIDSProxy; 
                (aTempComp).setText( FormatInteger.format(aItemVals.zFreeBlocks,1));
                break;

            // Queue length and operation rate are divided by 100.0 before formatting, so a zQueue
            // of 1234 becomes 12.34.
            case 7:
                aTempComp = aFormattingIDSProxy; 
                (aTempComp).setText( FormatDecimal.format(aItemVals.zQueue / 100.0,1,2));
                break;

            case 8:
                    aTempComp = aFormattingIDSProxy; 
                    (aTempComp).setText( FormatDecimal.format(aItemVals.zOpRate / 100.0,1,2));
                break;

            default:
                break;
        }

        // aTempComp is still null only after the default branch, so a column outside 3 to 8 throws
        // instead of returning a blank label.
        if ( null == aTempComp)
            throw new Error( "unexpected index");

        return aTempComp;
    }
}
