package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.lib.gui.custom.AM_ColumnGroup;
import com.evnolia.am.lib.gui.custom.AM_GroupableTableHeader;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The header for CDT summaries.
 *
 * <p>In VMSClusterTransitionTab, this kind of behavior is provided by this class
 * and VMSClusterTreeHeader. See there and TreeRowAsHeader for more.
 *
 * @see com.evnolia.am.analyzer.gui.node.clu.lower.TreeRowAsHeader
 * @see com.evnolia.am.analyzer.gui.node.clu.lower.VMSClusterTreeHeader
 */
class CDTSumHeader
    extends TreeRowAsHeader
{
    /** Column title Text. */
    private static Object[] kvColumnTitles = { "Local",  "Remote",
        "\nState", "Sent ",
        "Received", "Mapped",
        "Sent", "Requested",
        "Sent", "Requested",
        "Sent", "Received",
        "Credit\nWait ", "Buff Desc\nWait" };

    /** Column title char width. */
    private static int kvColumnCharWidths[] =
       { 18, 18, 8, 8, 8, 11, 11, 11, 11, 11, 11,  11, 11, 11 };

    /** Column value justification. */
    private static int kvColumnJustifications[] =
       { 2, 2, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 };

    /** Column tooltips. */
    private static String kvColumnToolTips[] = {
        "Name of the local system application<p> using the SCS connection.",
        "Name of the remote system application communicated<p> with using the SCS connection.",
        "The state of the SCS connection.",
        "Rate of messages sent to the remote SYSAP<p> using the SCS connection.",
        "Rate of messages received from the remote<p> SYSAP using the SCS connection.",
        "Number of kilobytes mapped for block data<p> transfer using the SCS connection.",
        "Number of kilobytes sent on the SCS connection by<p> this node using send block data transfers.",
        "Number of kilobytes the data requested on the SCS<p> connection by this node using request block data<p> transfers.",
        "Number of send block data transfers by<p> this node on the SCS connection.",
        "Number of request block data transfers by<p> this node on the SCS connection.",
        "Number of datagrams sent by this node<p> on the SCS connection.",
        "Number of datagrams received from the<p> remote system on the SCS connection.",
        "Number of times the connection had<p> to wait for a send credit.",
        "Number of times the connection had<p> to wait for a buffer descriptor."
    };

    /** The header row color, taken from the CDT summary tree nodes. */
    private static Color kaRowColor = CDTSumTreeNode.CDTcolor;

    /** As currently shown (for the above Color). */
    private static int kaRowWidth = 0;

    /** As currently shown (for the above Color). */
    private static int kaRowHeight = 33;

    /**
     * The Pattern table to use with GroupableTableHeader, if the multi-column
     * header is desired.
     */
    private static JTable kaPatternTable = new JTable();
    /** The Pattern header to use with GroupableTableHeader for similar purpose. */
    private static AM_GroupableTableHeader kaPatternHeader = new AM_GroupableTableHeader();
    /** Multi-column header (ColumnGroup) set up stuff. */
    private static boolean kaPatternIsReady = false;

    /** {@inheritDoc} */
    public int getRowWidth() {
        return kaRowWidth;
    }

    /** {@inheritDoc} */
    protected void setRowWidth( int maRW ) {
        // Width and height are static, so setting them through one header changes them for every
        // CDT summary header.
        kaRowWidth = maRW;
    }

    /** {@inheritDoc} */
    public int getRowHeight() {
        return kaRowHeight;
    }

    /** {@inheritDoc} */
    protected void setRowHeight( int maRH ) {
        kaRowHeight = maRH;
    }

    /** {@inheritDoc} */
    protected JTable getPatternTable() {
        return kaPatternTable;
    }

    /** {@inheritDoc} */
    protected JTableHeader getPatternHeader() {
        return kaPatternHeader;
    }

    /**
     * Creates the header, setting up the shared multi-column pattern once.
     *
     * @param maModel the model owning this header.
     */
    public CDTSumHeader(VMSClusterTreeModel maModel) {
        super(maModel);

        // The pattern table and header are static, so the first header built configures them and
        // every later header reuses them.
        if ( ! kaPatternIsReady ) {
            // The fourteen titles, widths, justifications and tooltips are parallel arrays and
            // must stay the same length and order. The widths must match the padding in
            // CDTSumTreeNode.createCDTSumString. With the row height of 33, each title line gets
            // 33/2 - 2 = 14.
            super.setupPatternMulti(
                kvColumnTitles,
                kvColumnCharWidths,
                0,
                kvColumnJustifications,
                kvColumnToolTips,
                Color.white, //title_font_color
                kaRowColor,
                headerFont,
                (getRowHeight()/2) - 2
            );


        // Groups refer to columns by index: 0-1 SYSAPs, 3-4 message rates, 5-7 kilobytes, 8-9
        // transfer counts, 10-11 datagrams. Columns 2, 12 and 13 stay ungrouped, so reordering the
        // title array requires changing these indexes.
        TableColumnModel cm =
            kaPatternHeader.getColumnModel();
        AM_ColumnGroup g_sysaps = new AM_ColumnGroup("SYSAPs");
        AM_ColumnGroup g_msgrate = new AM_ColumnGroup("Message Rates");
        AM_ColumnGroup g_bk = new AM_ColumnGroup("Block Data (Kilobytes)");
        AM_ColumnGroup g_num = new AM_ColumnGroup("Block Data (number)");
        AM_ColumnGroup g_datagrams = new AM_ColumnGroup("Datagrams");
        g_sysaps.add(cm.getColumn(0));
        g_sysaps.add(cm.getColumn(1));
        g_msgrate.add(cm.getColumn(3));
        g_msgrate.add(cm.getColumn(4));
        g_bk.add(cm.getColumn(5));
        g_bk.add(cm.getColumn(6));
        g_bk.add(cm.getColumn(7));
        g_num.add(cm.getColumn(8));
        g_num.add(cm.getColumn(9));
        g_datagrams.add(cm.getColumn(10));
        g_datagrams.add(cm.getColumn(11));
        kaPatternHeader.addColumnGroup(g_sysaps);
        kaPatternHeader.addColumnGroup(g_msgrate);
        kaPatternHeader.addColumnGroup(g_bk);
        kaPatternHeader.addColumnGroup(g_num);
        kaPatternHeader.addColumnGroup(g_datagrams);

            // Set only after the groups are added, so a header built later never sees a
            // half-configured pattern.
            kaPatternIsReady = true;
        }
    } //end ctor
}
