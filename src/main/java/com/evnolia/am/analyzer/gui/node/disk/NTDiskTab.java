/*
 * Shows per-disk statistics for one NT node in a single JTable that switches between a
 * logical-disk view and a physical-disk view. The constructor looks up the node's data objects
 * through ContentBroker, builds one table model and one column model per view, and starts on the
 * logical view. switchView swaps both models into the same table and keeps a separate scroll
 * position for each view, while updateTab refreshes only the model on screen. The view menu built
 * by fixupMenusForTab calls switchView, and periodicUpdate runs the refresh between two status-bar
 * messages.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.BasicTabInNTNodeFrame;
import com.evnolia.am.analyzer.gui.node.NTNodeFrame;
import com.evnolia.am.data.nt.NTConfig;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.dkinf.NTDiskInfoData;
import com.evnolia.am.data.nt.ldisk.NTLogicalDiskConstants;
import com.evnolia.am.data.nt.ldisk.NTLogicalDiskData;
import com.evnolia.am.data.nt.pdisk.NTPhysicalDiskConstants;
import com.evnolia.am.data.nt.pdisk.NTPhysicalDiskData;
import com.evnolia.am.data.nt.sys.NTSystemData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_ListMultiBarGraph;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.util.CPUModeColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

//--------------------------------------------------------------------

public abstract class NTDiskTab extends BasicTabInNTNodeFrame
  implements AnalyzerConstants, NTLogicalDiskConstants, NTPhysicalDiskConstants {

  // view numbers

  private static final int NT_LOGICAL_DISK_VIEW = 1;
  /**
   * These two values are the only ones switchView acts on, and iActiveView only ever holds one of
   * them.
   */
  private static final int NT_PHYSICAL_DISK_VIEW = 2;

  // a long last column

  private static final int LAST_COLUMN_WIDTH = 500;

  // logical disk headings and widths

  private static final String[] logicalDiskTabHeadings = {
      "Disk", "Path", "Label", "Type", "% Used", "Free", "Current Queue", "Average Queue",
      "Transfers/Sec", "KBytes/Sec", "% Busy", " "};

  /**
   * Indexed by column in step with logicalDiskTabHeadings and logicalDiskColWidths, all three with
   * twelve entries; createLogicalDiskColumnModel reads each by the same loop index, so a shorter
   * array would throw there.
   */
  private final String[] logicalDiskToolTips = {"Drive letter, or summation of all drives (_Total)",
      "Primary path (node) from which the device receives commands",
      "device label string", "file system type",
      "percentage of disk space used", "ammount of free space",
      "number of requests outstanding and in service",
      "average number of both read and write requests that were queued during the sample interval",
      "rate of read and write operations performed (transfers per second)",
      "rate data are transferred during read or write operations in kilobytes per second",
      "percentage of time the disk drive is busy servicing read and write requests",
      " "};

  /**
   * Ten entries, matching physicalDiskTabHeadings and physicalDiskColWidths index for index, as
   * createPhysicalDiskColumnModel reads all three with one loop index.
   */
  private final String[] physicalDiskToolTips = {
      "Drive number, or summation of all drives (_Total)",
      "Primary path (node) from which the device receives commands",
      "number of requests outstanding and in service",
      "average number of both read and write requests that were queued during the sample interval",
      "rate of read and write operations performed (transfers per second)",
      "rate data are transferred during read or write operations in kilobytes per second",
      "percentage of elapsed time the disk drive is busy servicing read and write requests",
      "percentage of elapsed time the disk drive is busy servicing read requests",
      "percentage of elapsed time the disk drive is busy servicing write requests",
      " "};

  // physical disk headings

  private static final String[] physicalDiskTabHeadings = {
      "Disk", "Path", "Current Queue", "Average Queue", "Transfers/Sec",
      "KBytes/Sec", "% Busy", "% Read Busy", "% Write Busy", " "};

  // logical disk table column widths

  private int[] logicalDiskColWidths = {60, 75, 110, 60, 75, 100, 110, 120, 100, 90, 60,
      LAST_COLUMN_WIDTH};

  // physical disk table column widths

  private int[] physicalDiskColWidths = {60, 75, 110, 120, 100, 90, 60, 100, 100,
      LAST_COLUMN_WIDTH};

  /**
   * Raw node behind nodeProxy; the constructor reads the node configuration from it.
   */
  private NTNode rawNodeObject = null;

  /**
   * Filled by ContentBroker lookups in the constructor, and only diskInfoData, logicalDiskData and
   * physicalDiskData go on to the table models. A field stays null if a lookup before it throws.
   */
  private NTSystemData systemData;
  private NTConfig config;
  private NTLogicalDiskData logicalDiskData;
  private NTPhysicalDiskData physicalDiskData;
  private NTDiskInfoData diskInfoData;

  /**
   * Single-entry color array handed to the bar-graph renderer of the percent-used column.
   */
  private Color [] colorArr = null;

  /**
   * Which view the table currently shows; switchView, updateTab and the menu builder all branch on
   * it.
   */
  private int iActiveView;

  /**
   * Prefix for the status-bar text, kept in step with iActiveView by switchView.
   */
  private String currentViewName = "Logical";

  /**
   * Each model lasts as long as the tab; switching views only changes which one the table uses, so
   * neither is rebuilt.
   */
  private NTPhysicalDiskTableModel physicalTableModel;
  private NTLogicalDiskTableModel logicalTableModel;

  // table components

  private AM_JScrollPane scrollPane;
  /**
   * One table shared by both views.
   */
  private JTable disksTable;

  /**
   * Built once in the constructor and swapped into disksTable together with the matching table
   * model.
   */
  private TableColumnModel logicalDiskColumnModel = new DefaultTableColumnModel();
  private TableColumnModel physicalDiskColumnModel = new DefaultTableColumnModel();

  /**
   * Largest total column width of the two column models, less half the last column. With the
   * widths above it ends at 1210 (logical 1460 - 250), because the physical value 1315 - 250 =
   * 1065 is smaller.
   */
  private int nPreferredWidth;

  // current scroll position

  private int logicalDiskHorizontalScrollPosition = 0;
  /**
   * Each view keeps a horizontal and vertical pair, starting at 0; a pair is written when its view
   * is left and applied when that view is shown again.
   */
  private int logicalDiskVerticalScrollPosition = 0;
  private int physicalDiskHorizontalScrollPosition = 0;
  private int physicalDiskVerticalScrollPosition = 0;

  //====================================================================

  public NTDiskTab(ContentProxy nodeProxy, NTNodeFrame ntNodeFrame) {
    super(nodeProxy, ntNodeFrame, "Disk");
    String sNodeName = ntNodeFrame.getNodeName();

    try {
      // Each lookup finds attached content by a numeric content type and casts it to the expected
      // data class. A failure at any step jumps to the catches below and leaves the later fields
      // null.
      rawNodeObject = (NTNode) (ContentBroker.getRawLocal(nodeProxy));
      config = rawNodeObject.getNodeConfig();
      ContentProxy proxy = ContentBroker.findAttachableContent(nodeProxy, 2);
      systemData = (NTSystemData) ContentBroker.getRawLocal(proxy);
      proxy = ContentBroker.findAttachableContent(nodeProxy, 235);
      diskInfoData = (NTDiskInfoData) ContentBroker.getRawLocal(proxy);
      proxy = ContentBroker.findAttachableContent(nodeProxy, 236);
      logicalDiskData = (NTLogicalDiskData) ContentBroker.getRawLocal(proxy);
      proxy = ContentBroker.findAttachableContent(nodeProxy, 234);
      physicalDiskData = (NTPhysicalDiskData) ContentBroker.getRawLocal(proxy);
    } catch (NullPointerException e) {
      // Lookup failures are only printed, and only when exception debugging is on; construction
      // goes on, so the tab is still built.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTDiskTab.CTOR - NullPointerException");
    } catch (ClassCastException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTDiskTab.CTOR - ClassCastException:  " + e);
    } catch (IllegalArgumentException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTDiskTab.CTOR - IllegalArgumentException:  " + e);
    }

    setLayout(new BorderLayout());
    setBorder(AM_BorderFactory.createEmptyBorder(3, 3, 1, 1));

    //  initialize current active view

    iActiveView = NT_LOGICAL_DISK_VIEW;

    // one-color table

    colorArr = new Color[1];
    // Only colorArr[0] exists, so the bar renderer is given exactly one color.
    colorArr[0] = new CPUModeColor().getColor(3);

    // table models

    logicalTableModel = new NTLogicalDiskTableModel(diskInfoData, logicalDiskData, sNodeName);
    // Both models share diskInfoData and the node name, which they return as the Path column.
    physicalTableModel = new NTPhysicalDiskTableModel(diskInfoData, physicalDiskData, sNodeName);

    // the whole mess is saved in two column models

    createLogicalDiskColumnModel();
    // Both column models are built before the table so that switchView can swap them in later
    // without rebuilding; building them also sets nPreferredWidth.
    createPhysicalDiskColumnModel();

    // and the table...

    disksTable = new JTable(logicalTableModel, logicalDiskColumnModel);
    // With auto-resize off, the columns keep the fixed widths from the arrays, and the wide last
    // column makes the table scroll horizontally.
    disksTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    disksTable.setFont(AnalyzerFonts.kaMonospacedFont);
    scrollPane = new AM_JScrollPane(disksTable);
    add(scrollPane, BorderLayout.CENTER);
  }

  //====================================================================

  private void createLogicalDiskColumnModel() {

    // header values and renderers

    TableCellRenderer headerRenderer = null;
    // Builds one TableColumn per width entry, with a model index equal to its position, so column
    // n shows getValueAt(row, n) from the logical model.
    for (int col = 0; col < logicalDiskColWidths.length; col++) {
      TableColumn column = new TableColumn(col, logicalDiskColWidths[col]);
      column.setHeaderValue(logicalDiskTabHeadings[col]);
      // A tooltip goes on the header only when the column already carries a
      // DefaultTableCellRenderer for it; a null header renderer fails the instanceof test, and
      // that header gets no tooltip here.
      headerRenderer = column.getHeaderRenderer();
      if (headerRenderer instanceof DefaultTableCellRenderer) {
        ((DefaultTableCellRenderer) headerRenderer).setToolTipText(logicalDiskToolTips[col]);
      }

      // cell renderers

      DefaultTableCellRenderer cellRenderer;
      // The case labels are the logical column constants, so this relies on each constant
      // equalling its column's loop index; an index with no case keeps the table's default
      // renderer.
      switch (col) {
        case NT_LOGICAL_DISK_DEVICE_NAME_COLUMN:
        case NT_LOGICAL_DISK_PATH_COLUMN:
        case NT_LOGICAL_DISK_FILE_SYSTEM_COLUMN:
        case NT_LOGICAL_DISK_FREE_MB_COLUMN:
        case NT_LOGICAL_DISK_CUR_QUEUE_COLUMN:
        case NT_LOGICAL_DISK_AVG_QUEUE_COLUMN:
        case NT_LOGICAL_DISK_TRANSFERS_COLUMN:
        case NT_LOGICAL_DISK_BYTES_COLUMN:
        case NT_LOGICAL_DISK_PCT_TIME_COLUMN:
          // Text and numeric columns are centered and carry the column's tooltip on every cell.
          cellRenderer = new DefaultTableCellRenderer();
          cellRenderer.setToolTipText(logicalDiskToolTips[col]);
          cellRenderer.setHorizontalAlignment(JLabel.CENTER);
          column.setCellRenderer(cellRenderer);
          break;
        case NT_LOGICAL_DISK_LABEL_NAME_COLUMN:
          // The label column keeps the default alignment but still gets its tooltip.
          cellRenderer = new DefaultTableCellRenderer();
          cellRenderer.setToolTipText(logicalDiskToolTips[col]);
          column.setCellRenderer(cellRenderer);
          break;
        case NT_LOGICAL_DISK_PERCENT_USED_COLUMN:
          // Column 4's model value is a one-element long[] percentage, which this renderer draws.
          column.setCellRenderer(new AM_ListMultiBarGraph(new int[]{10}, colorArr, false));
          break;
      }
      logicalDiskColumnModel.addColumn(column);
    }
    // Half of the long last column is left out of the preferred width; the logical widths give
    // 1460 - 250 = 1210.
    int nWidth = (logicalDiskColumnModel.getTotalColumnWidth() - LAST_COLUMN_WIDTH / 2);
    if (nWidth > nPreferredWidth) { nPreferredWidth = nWidth;}
  }

  //--------------------------------------------------------------------

  private void createPhysicalDiskColumnModel() {

    // header values and renderers

    TableCellRenderer headerRenderer = null;
    // Same construction as the logical model, over the ten physical columns. The switch has no
    // bar-graph case, so every matched column gets a centered text renderer.
    for (int col = 0; col < physicalDiskColWidths.length; col++) {
      TableColumn column = new TableColumn(col, physicalDiskColWidths[col]);
      column.setHeaderValue(physicalDiskTabHeadings[col]);
      headerRenderer = column.getHeaderRenderer();
      if (headerRenderer instanceof DefaultTableCellRenderer) {
        ((DefaultTableCellRenderer) headerRenderer).setToolTipText(physicalDiskToolTips[col]);
      }

      // cell renderers

      DefaultTableCellRenderer cellRenderer;
      switch (col) {
        case NT_PHYSICAL_DISK_DEVICE_NAME_COLUMN:
        case NT_PHYSICAL_DISK_PATH_COLUMN:
        case NT_PHYSICAL_DISK_CUR_QUEUE_COLUMN:
        case NT_PHYSICAL_DISK_AVG_QUEUE_COLUMN:
        case NT_PHYSICAL_DISK_TRANSFERS_COLUMN:
        case NT_PHYSICAL_DISK_BYTES_COLUMN:
        case NT_PHYSICAL_DISK_PCT_TIME_COLUMN:
        case NT_PHYSICAL_DISK_PCT_READ_TIME_COLUMN:
        case NT_PHYSICAL_DISK_PCT_WRITE_TIME_COLUMN:
          cellRenderer = new DefaultTableCellRenderer();
          cellRenderer.setToolTipText(physicalDiskToolTips[col]);
          cellRenderer.setHorizontalAlignment(JLabel.CENTER);
          column.setCellRenderer(cellRenderer);
          break;
      }
      physicalDiskColumnModel.addColumn(column);
    }
    // Physical widths give 1315 - 250 = 1065, which replaces nPreferredWidth only if it is larger;
    // after the constructor the value stays at the logical 1210.
    int nWidth = (physicalDiskColumnModel.getTotalColumnWidth() - LAST_COLUMN_WIDTH / 2);
    if (nWidth > nPreferredWidth) { nPreferredWidth = nWidth;}
  }

  //====================================================================

  public void switchView(int iView) {
    // The outgoing view's scroll position is read before the models are swapped. Selecting the
    // already active view leaves the table and its scroll position as they are.
    switch (iView) {
      // Leaving the physical view: store its scroll values, install the logical table and column
      // models, then restore the logical view's saved values.
      case NT_LOGICAL_DISK_VIEW:
        if (iActiveView == NT_LOGICAL_DISK_VIEW) break;

        // save scroll position in tab

        physicalDiskHorizontalScrollPosition = scrollPane.getHorizontalScrollBar().getValue();
        physicalDiskVerticalScrollPosition = scrollPane.getVerticalScrollBar().getValue();
        disksTable.setModel(logicalTableModel);
        disksTable.setColumnModel(logicalDiskColumnModel);
        // Restored only after both models are set, so the values apply to the table now shown.
        scrollPane.getHorizontalScrollBar().setValue(logicalDiskHorizontalScrollPosition);
        scrollPane.getVerticalScrollBar().setValue(logicalDiskVerticalScrollPosition);
        iActiveView = NT_LOGICAL_DISK_VIEW;
        currentViewName = "Logical";
        break;
      case NT_PHYSICAL_DISK_VIEW:
        // The mirror of the logical case: the logical view's values are saved, and the physical
        // view's are restored after its models are installed.
        if (iActiveView == NT_PHYSICAL_DISK_VIEW) break;
        // save scroll position in tab

        logicalDiskHorizontalScrollPosition = scrollPane.getHorizontalScrollBar().getValue();
        logicalDiskVerticalScrollPosition = scrollPane.getVerticalScrollBar().getValue();
        disksTable.setModel(physicalTableModel);
        disksTable.setColumnModel(physicalDiskColumnModel);
        scrollPane.getHorizontalScrollBar().setValue(physicalDiskHorizontalScrollPosition);
        scrollPane.getVerticalScrollBar().setValue(physicalDiskVerticalScrollPosition);
        iActiveView = NT_PHYSICAL_DISK_VIEW;
        currentViewName = "Physical";
        break;
    };
    // Reached on every call, including one for the already active view or an unknown number, so
    // the shown model is refreshed and the status bar reset each time.
    updateTab();
    aNodeFrame.updateStatusBar(currentViewName + " Disk Summary");
  }

  //====================================================================

  protected void updateTab() {
    // Only the visible model reloads; the hidden one catches up when switchView brings it back,
    // because switchView ends with updateTab.
    if (iActiveView == NT_LOGICAL_DISK_VIEW)
      logicalTableModel.updateLogicalDiskData();
    else physicalTableModel.updatePhysicalDiskData();
  }

  //====================================================================

  public void removeElementsFromLogicalDiskListCtl() {}

  //--------------------------------------------------------------------

  public void removeElementsFromPhysicalDiskListCtl() {}

  //--------------------------------------------------------------------

  public Dimension getPreferredSize() {
    // A fixed size that does not depend on the column widths or nPreferredWidth.
    return new Dimension(580, 360);
  }

  //====================================================================

  public void fixupMenusForTab(AM_JMenu viewMenu, AM_JMenu fixMenu) {
    // Use the passed viewMenu and fixMenu.  populate view menu here
    // Fix menu is disable for this tab
    viewMenu.removeAll();
    // The menu is rebuilt from scratch on each call, and the group makes the two items mutually
    // exclusive.
    AM_ButtonGroup group = new AM_ButtonGroup();
    AM_JRadioButtonMenuItem rbMenuItem;

    // Logical Disk Summary

    rbMenuItem = new AM_JRadioButtonMenuItem("Logical Disk Summary");
    rbMenuItem.setFont(viewMenu.getFont());
    // Choosing the item switches to the logical view; choosing it while that view is already
    // active only refreshes it.
    rbMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        switchView(NT_LOGICAL_DISK_VIEW);
      }
    });
    // The item's initial check mark follows the active view, so the menu matches the table each
    // time it is rebuilt for this tab.
    if (iActiveView == NT_LOGICAL_DISK_VIEW) {
      rbMenuItem.setSelected(true);
    }
    group.add(rbMenuItem);
    viewMenu.add(rbMenuItem);

    // Physical Disk Summary

    rbMenuItem = new AM_JRadioButtonMenuItem("Physical Disk Summary");
    rbMenuItem.setFont(viewMenu.getFont());
    rbMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        switchView(NT_PHYSICAL_DISK_VIEW);
      }
    });
    if (iActiveView == NT_PHYSICAL_DISK_VIEW) {
      rbMenuItem.setSelected(true);
    }
    group.add(rbMenuItem);
    viewMenu.add(rbMenuItem);

    viewMenu.setEnabled(true);

    // clear existing fixit menu and disable for now
    fixMenu.removeAll();
    // The fix menu is cleared and left disabled for this tab.
    fixMenu.setEnabled(false);
  }

  //====================================================================

  public void periodicUpdate() {
    // The status text marks the refresh while updateTab runs and is reset afterwards.
    aNodeFrame.updateStatusBar(currentViewName + " Disk Summary - updating..");
    updateTab();
    aNodeFrame.updateStatusBar(currentViewName + " Disk Summary");
  }

}
