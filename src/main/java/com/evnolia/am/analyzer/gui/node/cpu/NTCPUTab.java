package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.NTNodeFrame;
import com.evnolia.am.analyzer.gui.node.SplitTabInNTNodeFrame;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.cpu.NTProcessorData;
import com.evnolia.am.data.nt.sys.NTSystemData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_ListMultiBarGraph;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JTable;
import com.evnolia.am.lib.util.CPUModeColor;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** 
* The NT 4.0 CPU tab. The upper pane holds a canvas panel showing the
* current and peak CPU activity modes of the system as a whole; the lower
* pane holds the per-processor CPU modes table.
* @see NTCPUModesConstants
* @see NTIntelCPUTab
*/
public class NTCPUTab extends SplitTabInNTNodeFrame
                             implements NTCPUModesConstants {

/** The identifying constants. */
   public static final int CPU_MODE_VIEW = 1;
   /**
    * Only CPU_MODE_VIEW is passed to setLowerRegion, and updateTabTable refreshes the table only
    * while zActiveView equals it.
    */
   public static final int CPU_PROCESS_VIEW = 2;

// =========================================================
// Class static data
// =========================================================

/** The widths for CPU modes columns. */
   private static int[] cpuModesColWidths = {80, 150, 110, 110, 110, 110, 500};

/** The tool tips for CPU modes columns. */
   private static final String[] cpuModesToolTips = {"Assigned processor identity.", "Percentage of active modes (use color key on top pane).", "Rate that deferred procedure call (DPC) objects are queued to this processor's DPC queue.", "Average rate that DPC objects are queued to this processor's DPC queue per clock tick.", "Rate that dispatch interrupts were short circuited.", "Rate that kernel asynchronous procedure call (APC) interrupts were short circuited.", " "};

/** The headers for CPU Process detail data columns. */
   private static final String[] cpuProcessHeaders = {"PID", "Process Name", "Priority", "State", "Rate", "Wait", "Time"};

/** The widths for CPU process detail data columns. */
   private static int[] cpuProcessColWidths = {75, 150, 75, 75, 75, 75, 175};

// =========================================================
// Class member data
// =========================================================

/** The raw node data object. */
   private NTNode rawNodeObject = null;

/** The CPU modes canvas panel. */
   private NTCPUModesCanvasPanel cpuModesCanvasPanel = null;

/** The current primary sort column index. */
   private int iCMSortColumn = 0;

/** The boolean sort flags. */
   private boolean[] bCMSortFlgs = null;

/** The colors for the modes canvas. */
   private Color[] colorArr = null;
   
/** The system data. */
   private NTSystemData systemData;
   
/** The processor data. */
   private NTProcessorData processorData;
   
   private NTCPUModesTableModel modesTableModel;
   private AM_JTable modesTable;
   
/** The most recently set column width. */
   private int nLastColumnWidth;

// =========================================================
// Class methods: constructor
// =========================================================

/** The constructor for this class.
 * Most of the work is done by the parent constructor, which is passed parameters.
 * This method gets the node, system and processor data objects, sets up the
 * canvas, adds it to the upper pane region and builds the modes table.
 */
   public NTCPUTab(ContentProxy nodeProxy, NTNodeFrame ntNodeFrame) {
      // Make the CPU modes tab.
      super(nodeProxy, ntNodeFrame, "CPU Modes", 50);
      // Any of the three caught exceptions ends the lookups early and is printed only when the
      // debug flag is set. Construction then continues, so systemData or processorData can still
      // be null when handed to the canvas panel and table model below.
      try {
         // Find and save the node data object.
         rawNodeObject = (NTNode)ContentBroker.getRawLocal(aNodeRef);
         // Find and save the system data object.
         ContentProxy proxy = ContentBroker.findAttachableContent(aNodeRef, 2);
         systemData = (NTSystemData)ContentBroker.getRawLocal(proxy);
         // Find and save the processor data object.
         proxy = ContentBroker.findAttachableContent(nodeProxy,
                                                       238);
         processorData =
            (NTProcessorData)ContentBroker.getRawLocal(proxy);
      }
      catch (NullPointerException e) {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            System.out.println("NTCPUTab.CTOR - NullPointerException");
      }
      catch (ClassCastException e) {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            System.out.println("NTCPUTab.CTOR - ClassCastException:  " + e);      }
      catch (IllegalArgumentException e) {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            System.out.println("NTCPUTab.CTOR - IllegalArgumentException:  " + e);      }

      // Set up the color array.
      colorArr = new Color[3];
      // Get colors from the colormap.
      CPUModeColor cpuModeColor = new CPUModeColor();
      // Index order sets the segment colors of the column 1 bar graph; VMSCPUBarLabels draws User,
      // Kernel and Null with these same indices 3, 0 and 7.
      colorArr[0] = cpuModeColor.getColor(NT_UMODE_COLOR);
      colorArr[1] = cpuModeColor.getColor(NT_PMODE_COLOR);
      colorArr[2] = cpuModeColor.getColor(NT_NMODE_COLOR);

      // Make and add the cpuModesCanvasPanel to the top pane of the tab.
      cpuModesCanvasPanel = new NTCPUModesCanvasPanel(systemData);
      // The field is assigned before setViewportView so aUpperRegion and the viewport hold the
      // same panel.
      aUpperRegion = cpuModesCanvasPanel;
      aUpperRegionShell.setViewportView(aUpperRegion);		

      // Make the modes table.
      modesTableModel = new NTCPUModesTableModel(processorData);
      modesTable = new AM_JTable(modesTableModel);
	
      // Set the modes table column attributes.
      setColumnAttributes();
	
      setLowerRegion(modesTable, CPU_MODE_VIEW);

      // Build the CPU modes sort flags array.
      bCMSortFlgs = new boolean[NT_CM_LIST_COLUMNS];
      // One flag per modes column, seven in all, matching the seven widths; every column starts
      // true.
      for (int i = 0; i < NT_CM_LIST_COLUMNS; i++)
         bCMSortFlgs[i]  = true;		
   }

/** Sets the column attributes for the CPU mode table. */
   private void setColumnAttributes() {
      TableColumnModel columnModel = modesTable.getColumnModel();
      TableColumn column;
      TableCellRenderer headerRenderer = null;
      String HTMLtip = AM_JComponent.getHTMLTipPrefix();

      // The widths array drives the loop, so the table model must have at least seven columns and
      // cpuModesToolTips at least seven entries, or getColumn or the tip lookup throws.
      for (int col = 0;
           col < cpuModesColWidths.length;
           col++) {
         column = columnModel.getColumn(col);

         // Add tooltips to table headers.
         // NOTE: This only works if the default renderer is used.
         headerRenderer = column.getHeaderRenderer();
         // A TableColumn returns null here unless a header renderer was set on it, and instanceof
         // rejects null, so such headers get no tool tip.
         if (headerRenderer instanceof DefaultTableCellRenderer)
            ((DefaultTableCellRenderer)headerRenderer).setToolTipText
               (HTMLtip + cpuModesToolTips[col]);

         // After the loop this holds the last column's width, 500.
         nLastColumnWidth = cpuModesColWidths[col];
   		column.setPreferredWidth(nLastColumnWidth);
         // Set the column renderer
   		switch(col){
            case NT_CM_CPU_ID_COLUMN:
      		   DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
               cellRenderer.setToolTipText(HTMLtip + cpuModesToolTips[col]);
      			column.setCellRenderer(cellRenderer);
               break;
            case NT_CM_MODE_PERCENT_COLUMN:
      			// One segment per color in colorArr; the three starting values sum to 100.
      			AM_ListMultiBarGraph graph = new AM_ListMultiBarGraph(new int[] {10, 10, 80}, colorArr, true);
               graph.setHTMLToolTipText(cpuModesToolTips[col]);
      			column.setCellRenderer(graph);
               break;
   			// Columns 2 to 5 are centered; column 6 matches no case and keeps the table's default
   			// renderer, with no tip.
   			case NT_CM_DPCS_QUEUED_COLUMN:
   			case NT_CM_DPC_RATE_COLUMN:
            case NT_CM_DPC_BYPASSES_COLUMN:
            case NT_CM_APC_BYPASSES_COLUMN:
               // This is the variable declared under case 0; all cases share one scope, so it is
               // reassigned here rather than redeclared.
               cellRenderer = new DefaultTableCellRenderer();
               cellRenderer.setToolTipText(HTMLtip + cpuModesToolTips[col]);
      			cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
	      		column.setCellRenderer(cellRenderer);
	      }
      }
      // Resize is off so the preferred widths hold: 80 + 150 + 4 x 110 + 500 = 1170 pixels, kept
      // as is instead of columns being shrunk to fit.
      modesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      modesTable.setFont(AnalyzerFonts.kaMonospacedFont);
   }

/** Sets the sort information for the CPU modes table columns.
 * @param iCMSortColumn the column to sort
 */
   public void setCMSortInfo(int iCMSortColumn) {
   }

/** Sets the sort information for the CPU process table columns.
 * @param iCPSortColumn the column to sort
 */
   public void setCPSortInfo(int iCPSortColumn) {
   }

/** Sort the CPU data for the CPU modes table.
 */
   public void sortCPUModesListCtl() {
   }

/** Update the CPU modes table columns.
 */
   public void updateModesListCtl() {
      modesTableModel.updateData();
   }

/** Sort the CPU data for the CPU process table.
 */
   public void sortCPUProcessListCtl() {
   }

/** Filters the data for the active view.
 * @return false since no data was affected
 */
   private boolean filterData() {
      return false;
   }

/** Switches to the specified view.
 * @param iView the view to switch to
 */
   public void switchView(int iView) {
   }

/** If the CPU modes view is active, updates the modes table. 
 */
   private void updateTabTable() {
      // Only the modes view has a table to refresh here; any other view value does nothing.
      if (zActiveView == CPU_MODE_VIEW)
         updateModesListCtl();
   }
	
/** Updates the CPU modes canvas with the current and peak values from the
 * system data, then repaints it.
*/
   private void updateTabCanvas() {
      int[] iModePCT = new int[3];
      int[] iPeakModePCT = new int[3];

      double dPctTotalUserTime = systemData.getPctTotalUserTime();
      double dPctTotalPrivilegedTime =
         systemData.getPctTotalPrivilegedTime();
      double dPctTotalNullTime =
         systemData.getPctTotalNullTime();
      double dPeakPctTotalUserTime =
         systemData.getPeakPctTotalUserTime();
      double dPeakPctTotalPrivilegedTime =
         systemData.getPeakPctTotalPrivilegedTime();
      // For null time the lowest value is fetched rather than the peak, since the least idle time
      // marks the busiest moment.
      double dLeastPctTotalNullTime =
         systemData.getLeastPctTotalNullTime();
	
      iModePCT[0] = (int)dPctTotalUserTime;
      iModePCT[1] = (int)dPctTotalPrivilegedTime;
      iModePCT[2] = (int)dPctTotalNullTime;
      iPeakModePCT[0] = (int)dPeakPctTotalUserTime;
      iPeakModePCT[1] = (int)dPeakPctTotalPrivilegedTime;
      iPeakModePCT[2] = (int)dLeastPctTotalNullTime;
	
      double dTotalDPC =
         systemData.getTotalDPCsQueuedPerSec();
      double dPeakTotalDPC =
         systemData.getPeakTotalDPCsQueuedPerSec();
      double dTotalInterrupt =
         systemData.getTotalInterruptsPerSec();
      double dPeakTotalInterrupt =
         systemData.getPeakTotalInterruptsPerSec();
      // Argument order is current user, privileged, null; then peak user, peak privileged, least
      // null; then both current rates, DPC before interrupt, and then both peak rates. This
      // differs from the order the rates were read in.
      cpuModesCanvasPanel.updateCascade
         (dPctTotalUserTime, dPctTotalPrivilegedTime, dPctTotalNullTime,
          dPeakPctTotalUserTime, dPeakPctTotalPrivilegedTime,
          dLeastPctTotalNullTime, dTotalDPC, dTotalInterrupt, dPeakTotalDPC,
          dPeakTotalInterrupt);
      // Repaint after the update so the new values are drawn.
      cpuModesCanvasPanel.repaint();
   }

/** Clears all the canvasses in this tab. */
   public void clearCPUCanvas() {
      // Ten zeros, one for each updateCascade parameter.
      cpuModesCanvasPanel.updateCascade(0d, 0d,  0d, 0d, 0d, 0d,
                                        0d, 0d, 0d, 0d);
   }

/** Calculates the rates for the given CPU; nothing is calculated, so no change is reported. */
   private boolean calcRates(int iCPUIndex) {
   
   	return false;
   }
   
/** Does extra set up of this tab. */
   public void initialService() {
   }
   
   /** Activate this tab. */
   public void activateTab() {
      super.activateTab();
   }

/** Updates this tab: the canvas, then the table, showing progress in the status bar.
 */
   public void periodicUpdate() {
      // The status shows updating until both steps finish; if either throws, the reset below is
      // skipped and the message stays.
      aNodeFrame.updateStatusBar("CPU - updating..");
      // Update the canvas.
      updateTabCanvas();
      // Update the table.
      updateTabTable();
      aNodeFrame.updateStatusBar("CPU");
   }
   
   /** Does extra clean up on this tab. */
   public void finalCleanUp() {
   }
}
