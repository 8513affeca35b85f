/*
 * Builds one detail row of the cluster tree for an SCS connection summary. The constructor cleans
 * the local and remote SYSAP names once, then updateSelf refreshes the stored CDT, the fixed-width
 * row text and the HTML tooltip from each new VMSSaveCDTSumDataObj. The row's 14 fields use the
 * same widths as CDTSumHeader's columns (18, 18, 8, 8, 8, then nine of 11), so header and rows
 * line up. The tooltip title comes from the grandparent SCASumTreeNode, reached through a
 * TreeRowAsLabel parent.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.data.vms.clu.hw.VMSSaveCDTSumDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.Util;

import java.awt.Color;

/**
 * A class for connection description summary tree nodes "under"
 * communications paths.
 */
class CDTSumTreeNode
    extends TreeRowAsData
{
    /** The CDT this summary describes. */
    private int iCDT;

    /** Mapped to local proc name. */
    private String sLProcNam;
    /** Mapped to remote proc name. */
    private String sRProcNam;

    /** The color for all Connection Description Nodes. */
    public static final Color CDTcolor = new Color( 97, 97, 48 ); //A DULL YELLOW

    /** Accessor for the CDT. */
    public int getCDT() {
        return iCDT;
    }

    /** {@inheritDoc} */
    protected boolean rowIsDetail() {
        return true;
    }

    /**
     * Constructor builds the node from the data in dataObj.
     *
     * @param model the model owning this node.
     * @param dataObj the data used to initialize this node.
     */
    public CDTSumTreeNode(
        VMSClusterTreeModel model,
        VMSSaveCDTSumDataObj dataObj
    ) {
        // Every CDT row uses CDTcolor, and CDTSumHeader takes the same color for its header row,
        // so the header and its rows match.
        super( model, CDTcolor );
        // Removes any icon, so the row shows text only.
        label.setIcon( null );

        // The SYSAP names are set only here, because updateSelf never reassigns them. A later data
        // object with different names changes neither the row nor the tooltip.
        sLProcNam = Util.replaceChars( dataObj.sLProcNam, 16 );
        sRProcNam = Util.replaceChars( dataObj.sRProcNam, 16 );

        // Fills the text and tooltip at once, so a new node is never shown blank.
        updateSelf( dataObj );
    }

    /**
     * Called when the model updates this node.
     *
     * @param dataObj     The last data gathered for it.
     */
    public void updateSelf(
        VMSSaveCDTSumDataObj dataObj
    ) {
        // First thing in, keep tree animation nice.
        super.updated();
        // The CDT, text and tooltip all come from the same data object, so getCDT, the row and its
        // tip describe the same sample.
        iCDT = dataObj.iCDT;
        label.setText( createCDTSumString( dataObj ) );
        label.setToolTipText( createCDTSumTip( dataObj ) );
    }

    /*
     * Builds the row text for this node.
     *
     * @see #updateSelf(VMSSaveCDTSumDataObj)
     */
    private String createCDTSumString( VMSSaveCDTSumDataObj dataObj ){
        // The nominal field widths add up to 18+18+8+8+8+9×11 = 159, which fits in the initial
        // capacity of 178.
        StringBuffer sCDTSum =
            new StringBuffer(178);
        try {
            // A null data object gives an empty row text instead of an exception.
            if ( dataObj != null ) {
                sCDTSum.append( Util.padString( sLProcNam, 18 ) );
                sCDTSum.append( Util.padString( sRProcNam, 18 ) );

                // The numeric state is mapped to text and padded to the 8-character State column.
                sCDTSum.append( Util.padString( VMSCluTabUtil.mapCDTSumStateToStr(dataObj.iState), 8 ) );

                //message rates
                sCDTSum.append( formatRateValue( dataObj.iMsgSentRate, 8 ) );
                // Both message rates use width 8, to match the header's 8-character Sent and
                // Received columns.
                sCDTSum.append( formatRateValue( dataObj.iMsgRcvdRate, 8 ) );

                //these are already formatted as kilobytes
                sCDTSum.append( FormatInteger.format( dataObj.iBytMapd, 11 ) );
                // The kilobyte, block, datagram and wait counts each take 11 characters, in the
                // header's column order.
                sCDTSum.append( FormatInteger.format( dataObj.iBytSent, 11 ) );
                sCDTSum.append( FormatInteger.format( dataObj.iBytRcvd, 11 ) );

                sCDTSum.append( FormatInteger.format( dataObj.iBlkSent, 11 ) );
                sCDTSum.append( FormatInteger.format( dataObj.iBlkReqd, 11 ) );

                sCDTSum.append( FormatInteger.format( dataObj.iDgsSent, 11 ) );
                sCDTSum.append( FormatInteger.format( dataObj.iDgsRcvd, 11 ) );

                sCDTSum.append( FormatInteger.format( dataObj.iCrdWt, 11 ) );
                sCDTSum.append( FormatInteger.format( dataObj.iBDTWt, 11 ) );
            }
        } catch (Exception ex) {
            // A failure stops the appending but keeps what was already built, so the row shows a
            // shortened line. The message is printed only when the exception debug flag is set.
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println("CDTSumTreeNode.createCDTSumString() - "+ex);
            }
        }
        return sCDTSum.toString();
    }

    /*
     * Builds the HTML tooltip for this node, or null if tooltips are off.
     *
     * @see #updateSelf(VMSSaveCDTSumDataObj)
     */
    private String createCDTSumTip( VMSSaveCDTSumDataObj dataObj ){
        // Tip size 0 is the None choice in the tab's ToolTips menu. Returning null leaves the
        // label with no tooltip.
        if ( VMSClusterTreeModel.getTipSize() == 0 ) {
            return null;
        }
        StringBuffer sCDTSum =
            new StringBuffer(1200);
        try {
            if ( dataObj != null ) {
                // The HTML header, the table opening and the current tip-size string form the
                // opening table tag, which the single ">" below closes.
                sCDTSum.append(
                    sHTMLheader
                );
                sCDTSum.append(
                    sCdtSumTable
                );
                sCDTSum.append(
                    VMSClusterTreeModel.getTipSizeString()
                );
                sCDTSum.append(
                    ">"
                );
                sCDTSum.append(
                    "<th class=title colspan=4>"
                );
                //the title is the name of the grandparent SCA summary:
                TreeRowAsLabel label = (TreeRowAsLabel) getParent();
                // Assumes this node's parent is a TreeRowAsLabel whose own parent is an
                // SCASumTreeNode. A null or differently typed parent throws, and the catch below
                // handles it.
                SCASumTreeNode scaSum = (SCASumTreeNode) label.getParent();
                sCDTSum.append(
                    scaSum.getVCName()
                );
                sCDTSum.append(
                    "</th>"
                );
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label colspan=2>" );
                sCDTSum.append( "Local SYSAP" );
                sCDTSum.append( "<td class=ldata colspan=2>" );
                sCDTSum.append( sLProcNam );
               	sCDTSum.append("</tr>");
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label colspan=2>" );
                sCDTSum.append( "Remote SYSAP" );
                sCDTSum.append( "<td class=ldata colspan=3>" );
                sCDTSum.append( sRProcNam );
               	sCDTSum.append("</tr>");
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label colspan=2>" );
                sCDTSum.append( "State" );
                sCDTSum.append( "<td class=ldata colspan=3>" );
                sCDTSum.append( VMSCluTabUtil.mapCDTSumStateToStr(dataObj.iState) );
               	sCDTSum.append("</tr>");
                // This row names three columns. The Sent and Received rows below fill them with
                // the message rate, kilobytes and datagram count, in that order.
                sCDTSum.append( "<tr class=rheader><td colspan=2>Messages<td>Block Data<td>Datagrams</tr>" );
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label>" );
                sCDTSum.append( "Sent" );
                sCDTSum.append( "<td class=rdata>" );
                // The tooltip uses width 6 for rates, narrower than the 8 used in the row text.
                sCDTSum.append( formatRateValue( dataObj.iMsgSentRate, 6 ) );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Long.toString( dataObj.iBytSent ) );
                sCDTSum.append( "KB" );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Long.toString( dataObj.iDgsSent ) );
               	sCDTSum.append("</tr>");
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label>" );
                sCDTSum.append( "Received" );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( formatRateValue( dataObj.iMsgRcvdRate, 6 ) );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Long.toString( dataObj.iBytRcvd ) );
                sCDTSum.append( "KB" );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Long.toString( dataObj.iDgsRcvd ) );
               	sCDTSum.append("</tr>");
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label colspan=2>" );
                sCDTSum.append( "KB Mapped" );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Long.toString( dataObj.iBytMapd ) );
                sCDTSum.append( "KB" );
               	sCDTSum.append("</tr>");
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label colspan=2>" );
                sCDTSum.append( "Sent" );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Long.toString( dataObj.iBlkSent ) );
               	sCDTSum.append("</tr>");
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label colspan=2>" );
                sCDTSum.append( "Requested" );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Long.toString( dataObj.iBlkReqd ) );
               	sCDTSum.append("</tr>");
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label colspan=2>" );
                sCDTSum.append( "Credit Wait" );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Integer.toString( dataObj.iCrdWt ) );
               	sCDTSum.append("</tr>");
                sCDTSum.append( "<tr>" );
                sCDTSum.append( "<td class=label colspan=2>" );
                sCDTSum.append( "Buffer Descriptor Wait" );
                sCDTSum.append( "<td class=rdata>" );
                sCDTSum.append( Integer.toString( dataObj.iBDTWt ) );
               	sCDTSum.append("</tr>");
                sCDTSum.append(
                    "</table>"
                );
            }
        } catch (Exception ex) {
            // Any failure, including a broken parent chain, replaces the whole tip with the plain
            // text "CDT Summary" instead of a partial HTML table.
            return new String("CDT Summary");
        }
        return sCDTSum.toString();
    }
}
