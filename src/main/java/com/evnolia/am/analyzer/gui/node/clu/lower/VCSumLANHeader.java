/*
 * Defines the column layout for the header row above the LAN virtual circuit data row: fifteen
 * columns whose titles, character widths, alignments and HTML tooltips sit in parallel static
 * arrays. The first header built turns these arrays into a single shared pattern table and
 * groupable header through setupPatternMulti, then puts pairs of columns under spanning group
 * titles. Later instances reuse that same static table and header. Row width and height are static
 * as well, so setting them on one instance changes them for all.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.custom.AM_ColumnGroup;
import com.evnolia.am.lib.gui.custom.AM_GroupableTableHeader;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class VCSumLANHeader
		extends TreeRowAsHeader
{
	//
	//   Declare column header names - displayed in data pattern table, so need
	//      terminator (\n) for multi-line:
	//
	private static Object[] kvColumnTitles =  {
// VC descriptor stuff:
		"VC\nState",
		"Total\nErrors",
		"ReXmt\nRatio",
		"Open",
		"ECS",
		"ECS\nPriority",
		"Max\nPktSiz",
		"ReXmt\nTMO (\u00B5Sec)",
// Transmit info:
		"Cur",
		"Max",
		"Xmt\nOptions",
// Most recent fields:
		"Sent",
		"Received",
		"Time Opened",
		"Time Closed",
	};

	/**
	 * Widths are counts of characters, not pixels; each of the two time columns gets 20.
	 */
	private static int[] kvColumnCharWidths =  {
// VC descriptor stuff:
		7,
		10,
		10,
		5,
		5,
		7,
		7,
		11,
// Transmit info:
		6,
		6,
		10,
// Most recent fields:
		11,
		11,
		20,
		20,
	};
	/**
	 * Text states and options are centered or left-aligned, and numeric counts are right-aligned.
	 */
	private static int[] kvColumnJustifications =  {
// VC descriptor stuff:
		SwingConstants.LEFT,
		SwingConstants.RIGHT,
		SwingConstants.RIGHT,
		SwingConstants.CENTER,
		SwingConstants.CENTER,
		SwingConstants.RIGHT,
		SwingConstants.RIGHT,
		SwingConstants.RIGHT,
// Transmit info:
		SwingConstants.RIGHT,
		SwingConstants.RIGHT,
		SwingConstants.CENTER,
// Most recent fields:
		SwingConstants.CENTER,
		SwingConstants.CENTER,
		SwingConstants.CENTER,
		SwingConstants.CENTER,
	};
	/**
	 * The tooltips hold HTML fragments such as <p> and tables with no opening html tag; when they
	 * are shown they follow the same column order as the titles.
	 */
	private static  String[] kvColumnToolTips =   {
// VC descriptor stuff:
		"Current Virtual Circuit (VC) internal state:"+
		"<table width=360 cellpadding=0>"+
		"<TR><TD width=20><TD valign=top><TT>OPEN</TT>"+
		"<TD valign=top width=10 align=center>-<TD>The VC is open and usable"+
		"<TR><TD><TD valign=top><TT>PATH</TT>"+
		"<TD valign=top align=center>-<TD>At least one open channel has been"+
		" established, but the VC has not yet transitioned to open"+
		"<TR><TD><TD valign=top><TT>CLOSED</TT>"+
		"<TD valign=top align=center>-<TD>The VC has been closed or has become unusable"+
		"</table>",
        "Number of times VC has been closed or had other errors.",
        "Ratio of retransmitted to transmitted packets during<p> the most recent data collection interval.",
        "Number of Open channels available to the virtual circuit.",
        "Number of Equivalent Open Channels in use by the virtual circuit.",
        "Current maximum MGT_PRIORITY across the current ECS members",
        "Maximum data buffer size in use by this LAN virtual circuit.",
        "Retransmission timeout (in microseconds). The amount of<p> time the virtual circuit will wait for acknowledgment"+
                    "<p> of a packet's receipt before retransmitting the packet.",

// Transmit info:
        "Current value of the transmit window (or pipe quota).<p> Maximum number of packets that will be sent before"+
                        "<p> stopping to await an acknowledgment. After a timeout,<p> the transmit window is reset to 1 to decrease congestion and"+
                        "<p> is allowed to increase as acknowledgments are received.",
        "Maximum transmit window size currently<p> allowed for the virtual circuit.",
        "VC transmit options enabled:" +
         "<table cellpadding=0><TR><TD width=20><TD><TT>CKSM</TT><TD>&nbsp;-&nbsp;Packet checksumming" +
         "<TR><TD><TD><TT>CMPR</TT><TD>&nbsp;-&nbsp;Compression</table>",

// Most recent fields:
     "Number of packets sent over this virtual circuit.",
     "Number of packets received over this virtual circuit.",
     "Most recent time the virtual circuit was opened.",
     "Most recent time the virtual circuit was closed.",
    };

	/**
	 * Dark gray background; white text is passed alongside it at setup.
	 */
	private static Color  kaRowColor = Color.darkGray;
	private final static Font headerFont = AnalyzerFonts.kaPlainLabelFont;

	private static int  kaRowWidth  = 0;
	/**
	 * The height of 33 is split over two title lines: setup gets 33/2 - 2, which is 16 - 2 = 14
	 * with integer division.
	 */
	private static int  kaRowHeight = 33;

	/**
	 * Shared by every instance and returned by getPatternTable and getPatternHeader.
	 */
	private static JTable              kaPatternTable  = new JTable() ;
	private static AM_GroupableTableHeader  kaPatternHeader = new AM_GroupableTableHeader();

	/**
	 * Set only after the column groups are added, so the pattern is built once per class load.
	 */
	private static boolean  kaPatternIsReady = false;

	public int  getRowWidth()   { return kaRowWidth;  }
	protected  void  setRowWidth(int maRW)   { kaRowWidth=maRW; }

	public int  getRowHeight()   { return kaRowHeight; }
	protected void  setRowHeight(int maRH)   { kaRowHeight=maRH; }

	protected JTable          getPatternTable()   { return kaPatternTable;  }
	protected JTableHeader    getPatternHeader()  { return kaPatternHeader; }

	public VCSumLANHeader( VMSClusterTreeModel  maModel)
	{
		super( maModel);
		// The guard keeps column groups from being added twice to the one shared header.
		if ( !kaPatternIsReady)
		{
			setupPatternMulti(kvColumnTitles, kvColumnCharWidths, 0,
							kvColumnJustifications, kvColumnToolTips,
							Color.white, kaRowColor, headerFont, getRowHeight()/2 - 2);

			TableColumnModel cm = kaPatternHeader.getColumnModel();
                         // Columns 3 and 4, Open and ECS, go under "Channels".
                         AM_ColumnGroup g_channels = new AM_ColumnGroup("Channels");
                         g_channels.add(cm.getColumn(3));
                         g_channels.add(cm.getColumn(4));
                         kaPatternHeader.addColumnGroup(g_channels);
                         // Columns 8 and 9, Cur and Max, go under "XmtWindow".
                         AM_ColumnGroup g_xmtwin = new AM_ColumnGroup("XmtWindow");
                         g_xmtwin.add(cm.getColumn(8));
                         g_xmtwin.add(cm.getColumn(9));
                         kaPatternHeader.addColumnGroup(g_xmtwin);
                         // Columns 11 and 12, Sent and Received, go under "Packets".
                         AM_ColumnGroup g_packets = new AM_ColumnGroup("Packets");
                         g_packets.add(cm.getColumn(11));
                         g_packets.add(cm.getColumn(12));
                         kaPatternHeader.addColumnGroup(g_packets);
                         // Columns 13 and 14, the opened and closed times, go under "Most recent".
                         AM_ColumnGroup g_time = new AM_ColumnGroup("Most recent");
                         g_time.add(cm.getColumn(13));
                         g_time.add(cm.getColumn(14));
                         kaPatternHeader.addColumnGroup(g_time);

			kaPatternIsReady = true;
		}
	}

}
