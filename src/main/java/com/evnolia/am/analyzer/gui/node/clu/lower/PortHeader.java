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
* The header for the port table
* <p>
*/
class PortHeader extends TreeRowAsHeader {
  
  // Composition
  
    private static Object[] kvColumnTitles = {
                      "Name"
                    , "Number"
                    , "Mgmt\nPriority"
                    , "Load\nClass"
                    , "Count", "Rate"
                    , "Count", "Rate"
                    , "Count", "Rate"
                    , "Count", "Rate"
                    , "Kilobytes\nMapped "
                  }; 
    /**
     * These are widths in characters, in the same order as the titles. They match the field widths
     * in PortTreeNode.createPortString: 7,7,7,7, then 11/8 count and rate pairs, then 9.
     */
    private static int[] kvColumnCharWidths = {
                       7
                     , 7
                     , 7
                     , 7
                     , 11, 8
                     , 11, 8
                     , 11, 8
                     , 11, 8
                     , 9
                    };

    private static int[] kvColumnJustifications = {
                       JLabel.LEFT
                     , JLabel.RIGHT
                     , JLabel.RIGHT
                     , JLabel.RIGHT
                     , JLabel.RIGHT, JLabel.RIGHT //Put rate right, for now
                     , JLabel.RIGHT, JLabel.RIGHT //Put rate right, for now
                     , JLabel.RIGHT, JLabel.RIGHT //Put rate right, for now
                     , JLabel.RIGHT, JLabel.RIGHT //Put rate right, for now
                     , JLabel.RIGHT
                    };

    private static String[] kvColumnToolTips= {
                  "The device name of the local port<p> associated with the circuit."
                  , "Local Port Number<p>(coming soon)"
                  , "Mgt Pri"
                  , "Load class"
                  , "Count", "Rate"
                  , "Count", "Rate"
                  , "Count", "Rate"
                  , "Count", "Rate"
                  , "Bytes Mapped "
                 };
  private static final Color kaRowColor =  PortTreeNode.portColor;
  private static final Font headerFont = AnalyzerFonts.kaPlainLabelFont;  
 
  /**
   * These fields are static, so every PortHeader shares one row size. setRowWidth and setRowHeight
   * change all headers.
   */
  private static int kaRowWidth = 0;
  private static int kaRowHeight = 33;
  private static JTable kaPatternTable = new JTable();
  private static AM_GroupableTableHeader kaPatternHeader = new AM_GroupableTableHeader();
  private static boolean kaPatternIsReady = false;
 
 /**
  * Return common Row width
 */     
  public int getRowWidth() {
    return kaRowWidth;
  }
 
 /**
  * Set common Row Width
 */     
  protected void setRowWidth(int maRW) {
    kaRowWidth = maRW;
  }
  
 /**
  * Return common Row Height
 */     
  public int getRowHeight() {
    return kaRowHeight;
  }
 
 /**
  * Set common Row Height
 */     
  protected void setRowHeight(int maRH) {
    kaRowHeight = maRH;
  }

 /**
  * Return the proxy for the pattern (not yet) actual table
  * for column highlight and width equality.
 */     
  protected JTable getPatternTable() {
    return kaPatternTable;   
  }

 /**
  * Return the proxy for the pattern (not yet) actual table header
  * for column highlight and width equality.
 */     
  protected JTableHeader getPatternHeader() {
    return kaPatternHeader;
  }


  /**
   * Constructor linking to the table model
  */
  public PortHeader(VMSClusterTreeModel maModel) {

    super(maModel);
    
    // The pattern table and header are static and built only by the first PortHeader. Later
    // headers reuse them.
    if (!kaPatternIsReady) {
      setupPatternMulti(kvColumnTitles,
                   kvColumnCharWidths,
                   10,
                   kvColumnJustifications,
                   kvColumnToolTips,
                   Color.white,
                   kaRowColor,
                   headerFont,
                   getRowHeight()/2 - 2);

      //-- Add in the two-level header information
      //-- This is essentially a header with a header, for
      //-- grouped columns.

      TableColumnModel cm = kaPatternHeader.getColumnModel();

      AM_ColumnGroup g_local, g_msgsent, g_msgrcvd, g_dgsent, g_dgrcvd;

      g_local = new AM_ColumnGroup("Local Port");
      g_msgsent = new AM_ColumnGroup("Messages Sent");
      g_msgrcvd = new AM_ColumnGroup("Messages Received");
      g_dgsent = new AM_ColumnGroup("Datagrams Sent");
      g_dgrcvd = new AM_ColumnGroup("Datagrams Received");

      // Indices follow the kvColumnTitles order. Columns 2, 3 and 12 stay ungrouped. Reordering
      // the titles means changing these indices.
      g_local.add(cm.getColumn(0));
      g_local.add(cm.getColumn(1));

      g_msgsent.add(cm.getColumn(4));
      g_msgsent.add(cm.getColumn(5));
      g_msgrcvd.add(cm.getColumn(6));
      g_msgrcvd.add(cm.getColumn(7));
      g_dgsent.add(cm.getColumn(8));
      g_dgsent.add(cm.getColumn(9));
      g_dgrcvd.add(cm.getColumn(10));
      g_dgrcvd.add(cm.getColumn(11));

      kaPatternHeader.addColumnGroup(g_local);
      kaPatternHeader.addColumnGroup(g_msgsent);
      kaPatternHeader.addColumnGroup(g_msgrcvd);
      kaPatternHeader.addColumnGroup(g_dgsent);
      kaPatternHeader.addColumnGroup(g_dgrcvd);

      // Set last, after the groups are added.
      kaPatternIsReady = true;

    }

  }

}
