/*
 * Builds the two-level column header shown above channel rows in the channel summary branch. Four
 * parallel static arrays give each of the 15 columns its title, width, alignment and HTML tooltip,
 * so index i in every array describes the same column. The first instance feeds them to
 * setupPatternMulti, then groups columns under shared captions; the resulting pattern table and
 * header are static and shared by every ChannelHeader.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.lib.gui.custom.AM_ColumnGroup;
import com.evnolia.am.lib.gui.custom.AM_GroupableTableHeader;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class ChannelHeader
    extends TreeRowAsHeader {

  /**
   * A newline splits a title over two header lines; titles such as Hops and BufSiz start with one
   * so their text sits on the lower line.
   */
  private static Object[] columnTitles= {
    "Local", "Remote",
    "Channel\nState", "Total\nErrors", "ECS\nState", "Cur", "Mgmt",
    "\nHops", "\nBufSiz", "Delay\n(\u00b5Sec)", "Load\nClass", "Sent", "Received", "Time Opened", "Time Closed"
  };

  /**
   * One entry per column, in the same order as columnTitles; changing a column means editing all
   * four arrays at the same index.
   */
  private static int[] columnCharWidths= {
    6,6,
    8, 10, 9, 5, 5,
    6, 6, 11, 6, 11, 11, 20, 20
  };

  private static int[] columnJustifications= {
    SwingConstants.LEFT, SwingConstants.LEFT,
    SwingConstants.CENTER, SwingConstants.RIGHT, SwingConstants.CENTER,
        SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.RIGHT,
        SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.CENTER, SwingConstants.CENTER
  };

  /**
   * HTML fragments: the p tags break lines, and the tables lay out the code legends for the state
   * and ECS columns.
   */
  private static String[] columnToolTips= {
    "Local device",
    "Remote device",
    "Channels State:<table width=340 cellpadding=0>"+
	    "<TR><TD width=20><TD valign=top><TT>OPEN</TT><TD valign=top width=10 align=center>-<TD>Channel is usable"+
	    "<TR><TD><TD valign=top><TT>PATH</TT><TD valign=top align=center>-<TD>Channel handshake has been completed and, if usable, will transition to open."+
	    "<TR><TD><TD valign=top><TT>CLOSED</TT><TD valign=top align=center>-<TD>Channel has been shutdown, or is unusable"+
	    "</table>",
    "Total of various error counters for this channel<p> (see channel details for breakdown)",
    "Channels ECS membership information:  <b>M(L,C,S)</b>"+
	    "<table width=430 cellpadding=0>"+
	    "<TR><TD colspan=4><b>M</b>embership:"+
	    "<TR><TD width=20><TD valign=top align=center>Y<TD valign=top width=10 align=center>-<TD>Member"+
	    "<TR><TD><TD valign=top align=center>N<TD valign=top align=center>-<TD>Non-member"+
	    "<TR><TD colspan=4><b>L</b>osses:"+
	    "<TR><TD><TD valign=top align=center>T<TD valign=top align=center>-<TD>Tight (packet loss history is acceptable)"+
	    "<TR><TD><TD valign=top align=center>L<TD valign=top align=center>-<TD>Lossy (packet loss history makes channel unusable)"+
	    "<TR><TD colspan=4><b>C</b>apacity:"+
	    "<TR><TD><TD valign=top align=center>P<TD valign=top align=center>-<TD>Peer (best priority &amp; buffer bize from the set of tight channels)"+
	    "<TR><TD><TD valign=top align=center>I<TD valign=top align=center>-<TD>Inferior (priority or buffer size do not match the peerness criteria)"+
	    "<TR><TD colspan=4><b>S</b>peed:"+
	    "<TR><TD><TD valign=top align=center>F<TD valign=top align=center>-<TD>Fast (channel's delay is among the best for tight &amp; peer channels)"+
	    "<TR><TD><TD valign=top align=center>S<TD valign=top align=center>-<TD>Slow (channel's delay makes it unusable)"+
	    "</table>",
    "Current priority for ECS calculations.<p>(includes BUS and channel management priorities)",
    "Dynamic management assigned priority",
    "Number of Switches or bridges for this channel",
    "Remote LAN Device/Remote system management bound<p> buffer size (largest possible buffer size)",
    "Running average of measured round trip time in microseconds",
    "Load class inited from bus",
    "Number of messages sent on this channel<p> (includes control messages)",
    "Number of messages received by this channel",
    "Last time that this channel had<p> a path to a remote system",
    "Time that this channel was last closed"
  };

  private static Color rowColor= ChannelTreeNode.channelColor;

  private static int rowWidth= 0;
  /**
   * The constructor derives 33 / 2 - 2 = 14 from this for setupPatternMulti, integer division
   * dropping the half.
   */
  private static int rowHeight= 33;
  /**
   * Pattern table and header are built once and shared by all instances; patternIsReady records
   * that they are built.
   */
  private static JTable patternTable= new JTable();
  private static AM_GroupableTableHeader patternHeader=
      new AM_GroupableTableHeader();
  private static boolean patternIsReady= false;

  public int getRowWidth() {
    return rowWidth;
  }

  /**
   * The field is static, so assigning through this changes the width for every ChannelHeader;
   * setRowHeight behaves the same way.
   */
  protected void setRowWidth(int rowWidth) {
    this.rowWidth = rowWidth;
  }

  public int getRowHeight() {
    return rowHeight;
  }

  protected void setRowHeight(int rowHeight) {
    this.rowHeight = rowHeight;
  }

  protected JTable getPatternTable() {
    return patternTable;
  }

  protected JTableHeader getPatternHeader() {
    return patternHeader;
  }

  public ChannelHeader(VMSClusterTreeModel m) {
    super(m);

    // Only the first instance builds the pattern; later ones reuse the static header, so the
    // groups are not added twice.
    if (!patternIsReady) {
      setupPatternMulti(
              columnTitles, columnCharWidths, 0, columnJustifications, columnToolTips, Color
              .white, rowColor, headerFont, getRowHeight() / 2 - 2);

      // Groups refer to columns by index into the column model, so these indices must follow the
      // order of the static arrays: 0 and 1 devices, 5 and 6 priority, 11 and 12 packets, 13 and
      // 14 times.
      TableColumnModel cm= patternHeader.getColumnModel();
      AM_ColumnGroup g_device= new AM_ColumnGroup("Devices");
      g_device.add(cm.getColumn(0));            // local device
      g_device.add(cm.getColumn(1));            // remote device
      patternHeader.addColumnGroup(g_device);
      AM_ColumnGroup g_priority= new AM_ColumnGroup("Priority");
      g_priority.add(cm.getColumn(5));          // Current
      g_priority.add(cm.getColumn(6));          // Mgmt
      patternHeader.addColumnGroup(g_priority);
      AM_ColumnGroup g_packets= new AM_ColumnGroup("Packets");
      g_packets.add(cm.getColumn(11));        // sent
      g_packets.add(cm.getColumn(12));        // received
      patternHeader.addColumnGroup(g_packets);
      AM_ColumnGroup g_time= new AM_ColumnGroup("Most recent");
      g_time.add(cm.getColumn(13));           // time opened
      g_time.add(cm.getColumn(14));         // last closed
      patternHeader.addColumnGroup(g_time);

      patternIsReady= true;
    }
  }
}
