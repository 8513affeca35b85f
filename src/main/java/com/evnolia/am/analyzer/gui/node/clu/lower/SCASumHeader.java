/*
 * Builds the shared column header for SCA summary rows in the cluster tree table. Four parallel
 * static arrays of nineteen entries give each column its title, width in characters, justification
 * and tool tip, and the first constructor call passes them to setupPatternMulti. It then lays six
 * column groups over the header so related columns sit under one caption. All instances read and
 * write the same static table, header and row sizes, so every later instance reuses the pattern
 * the first one built.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.custom.AM_ColumnGroup;
import com.evnolia.am.lib.gui.custom.AM_GroupableTableHeader;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Entry i of each of the four arrays below describes column i, so all four must keep the same
 * length and order; the constructor also groups columns by these positions (2 to 16), so inserting
 * or removing an entry shifts every group.
 */
class SCASumHeader extends TreeRowAsHeader
{
  // ***** Declarations
  // ** Data Members - normalization for gui tree table

  private static Object [] kvColumnTitles = new Object []
  {
    "Remote\nNode",
    "Local\nPort",
    "Type",
    "Number",
		"\nState",
    "curr",
    "mgmt",
    "Load\nClass",
    "Sent ",
    "Received",
    "Mapped",
    "Sent",
    "Requested",
    "Sent",
    "Requested",
    "Sent",
    "Received",
    "Credit\nWait ",
    "Buff Desc\nWait"
  };

  /**
   * Column widths in characters, one per title; columns 10 to 18 share the 11-character width used
   * for the large counters.
   */
  private static int [] kvColumnCharWidths = new int []
  {
    10,
    7,
    10,
    7,
    8,
    7,
    7,
    7,
    8,
    8,
    11,
    11,
    11,
    11,
    11,
    11,
    11,
    11,
    11
  };

  /**
   * The first five columns (names, port, type, station, state) are left-aligned text and the
   * remaining fourteen numeric columns are right-aligned.
   */
  private static int [] kvColumnJustifications = new int []
  {
    JLabel.LEFT,
    JLabel.LEFT,
    JLabel.LEFT,
    JLabel.LEFT,
		JLabel.LEFT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT,
    JLabel.RIGHT
  };

  /**
   * Tip i belongs to column i; several texts embed <p> markers between phrases.
   */
  private static String [] kvColumnToolTips = new String []
  {
    "SCS name of the remotely connected node.",
    "The device name of the local port<p> associated with the circuit.",
    "The type of remote port associated with the circuit.",
    "Remote Port Station ID",
		"The state of the virtual circuit connection.",
    "Current Priority",
    "Management assigned Priority",
    "Load class",
    "Rate of messages sent on the virtual circuit.",
    "Rate of messages received on the virtual circuit.",
    "Number of kilobytes mapped for block data<p> transfer using the virtual circuit.",
    "Number of kilobytes sent on the virtual circuit by<p> this node using send block data transfers.",
    "Number of kilobytes requested on the virtual circuit by<p> this node using request block data transfers.",
    "Number of send block data transfers by<p> this node on the virtual circuit.",
    "Number of request block data transfers by<p> this node on the virtual circuit.",
    "Number of datagrams sent by this<p> node on the virtual circuit.",
    "Number of datagrams received from the<p> remote system on the virtual circuit.",
    "Number of times any connection on the virtual<p> circuit had to wait for a send credit.",
    "Number of times any connection on the virtual<p> circuit had to wait for a buffer descriptor."
  };

  /**
   * Header rows use the same colour as the SCA summary tree rows.
   */
  private static Color kaRowColor = SCASumTreeNode.SCAcolor;

  // ** All members must be static because
  //    we have to share the same table and header.
  private static final Font headerFont       = AnalyzerFonts.kaPlainLabelFont;

  // ** Cache of pattern tabl, header, and row.
  // 	Also, the row height is set during creation of SCASum table.
  //    The row width will be fixed when the SCASum table is created.
  private static int               kaRowWidth      = 0; // May be modified along with table.
  /**
   * Half of this height, less 2, is passed when the pattern is built: 33 / 2 - 2 = 16 - 2 = 14
   * under integer division.
   */
  private static int               kaRowHeight     = 33; // May be modified.
  /**
   * Held statically so every SCASumHeader shares one table whose columns match the single header
   * below.
   */
  private static JTable            kaPatternTable  = new JTable(); // May be modified.
  private static AM_GroupableTableHeader kaPatternHeader = new AM_GroupableTableHeader(); // **** Do not modify
  /**
   * Set once the pattern and its column groups exist, so later constructors skip rebuilding them.
   */
  private static boolean           kaPatternIsReady = false;



  // ***** Class Settings
  public int getRowWidth()
  {
    return kaRowWidth;
  }

  protected void setRowWidth(int maRW)
  {
    // Writes a static field through an instance method, so the new width applies to every
    // SCASumHeader.
    kaRowWidth = maRW;
  }

  public int getRowHeight()
  {
    return kaRowHeight;
  }

  protected void setRowHeight(int maRH)
  {
    // Like setRowWidth, this changes the height seen by all instances; it only affects the pattern
    // if called before the first construction.
    kaRowHeight = maRH;
  }

  // ***** Methods from TreeRowAsHeader
  protected JTable getPatternTable()
  {
    return kaPatternTable;
  }

  protected JTableHeader getPatternHeader()
  {
    return kaPatternHeader;
  }



  // ***** Construction
  public SCASumHeader(VMSClusterTreeModel maModel)
  {
    super(maModel);

    // Only the first instance builds the columns and groups; later instances reuse kaPatternTable
    // and kaPatternHeader unchanged.
    if (kaPatternIsReady == false)
    {
      // Header text is white on the SCA row colour; with the default height of 33 the last
      // argument works out to 14.
      super.setupPatternMulti(kvColumnTitles,
                              kvColumnCharWidths,
                              10,
                              kvColumnJustifications,
                              kvColumnToolTips,
                              Color.white,
                              kaRowColor,
                              headerFont,
                              getRowHeight() /2 - 2);

			// Remote port, Priority, Message Rates, Block Data, Datagrams
			TableColumnModel cm = kaPatternHeader.getColumnModel();

			// Each group puts a caption above a run of adjacent columns; columns 0, 1, 4, 7, 17
			// and 18 stay ungrouped and show only their own titles.
			AM_ColumnGroup g_remote   = new AM_ColumnGroup("Remote Port");
			AM_ColumnGroup g_priority = new AM_ColumnGroup("Priority");
			AM_ColumnGroup g_msgrate  = new AM_ColumnGroup("Message Rates");
			AM_ColumnGroup g_bk       = new AM_ColumnGroup("Block Data (Kilobytes)");
			AM_ColumnGroup g_num      = new AM_ColumnGroup("Block Data (number)");
			AM_ColumnGroup g_datagrams= new AM_ColumnGroup("Datagrams");

			g_remote.add(cm.getColumn(2)	);  // RemPort
			g_remote.add(cm.getColumn(3)	);  // RemStationID

			g_priority.add(cm.getColumn(5));	  // Cur Pri
			g_priority.add(cm.getColumn(6));  	// Mgmt Pri
		
			g_msgrate.add(cm.getColumn(8));			// Messages Sent
			g_msgrate.add(cm.getColumn(9));   	// Messages Rcvd

			// Columns 10 to 12 are the Mapped, Sent and Requested kilobyte counts.
			g_bk.add(cm.getColumn(10));
			g_bk.add(cm.getColumn(11));
			g_bk.add(cm.getColumn(12));

			// Columns 13 and 14 are the Sent and Requested counts of block transfers rather than
			// kilobytes.
			g_num.add(cm.getColumn(13));
			g_num.add(cm.getColumn(14));

			g_datagrams.add(cm.getColumn(15));
			g_datagrams.add(cm.getColumn(16));
			
			// The groups are registered only after their columns are added, so the header draws
			// each caption over the full run.
			kaPatternHeader.addColumnGroup(g_remote);
			kaPatternHeader.addColumnGroup(g_priority);
			kaPatternHeader.addColumnGroup(g_msgrate);
			kaPatternHeader.addColumnGroup(g_bk);
			kaPatternHeader.addColumnGroup(g_num);
			kaPatternHeader.addColumnGroup(g_datagrams);

      // Set last, so the flag is only true once setup and grouping have both finished.
      kaPatternIsReady = true;
    }
  }

}
