package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSSaveSummaryData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.SwingConstants;

/** The canvas panel for the OpenVMS CPU modes. It holds the mode labels,
 *  the modes bar canvas with the COM and WAIT labels, and the current and
 *  peak value panels, all inside an outlined "CPU Modes" group.
 * @see VMSCPUTab
 * @see VMSCPUModesCanvas
 */   
class VMSCPUModesCanvasPanel extends AM_JPanel
   implements IDataConstants {

/** The canvas itself. */
   private VMSCPUModesCanvas aModesCanvas = null;
   
/** Displays the current values. */
   private VMSCPUModesCurPanel aCurrentValues = null;
   
/** The peak values. */
   private VMSCPUModesPeakPanel aPeakValues = null;

/** 
 * The constructor. Builds the CPU modes panel from the node's save summary data.
 * @param vmsNode the OpenVMS node
 * @param maTab the parent CPU tab
 */
   public VMSCPUModesCanvasPanel(VMSNode vmsNode, VMSCPUTab maTab)
   {
         // Eight entries, one per mode label in VMSCPUBarLabels; data.lModePCT must hold at least
         // eight values.
         long[] iModePCT     = new long[8];    // percentage modes to display
         // Peak values are never filled here, so the peak panel starts at zero until updateCascade
         // supplies peaks.
         long[] iPeakModePCT = new long[8];

         VMSSaveSummaryData data = (VMSSaveSummaryData) vmsNode.getSaveSummaryData();
         
         for (int i = 0; i < iModePCT.length; i++)
            iModePCT[i] = data.lModePCT[i];

         // Convert
         long lCOM        = (data.iCOMAvg + data.iCOMOAvg) / 100;
         // Like lCOM, each pair is summed before the integer division so truncation happens once:
         // 250 + 170 gives 4, where dividing each first would give 2 + 1 = 3.
         long lHICOM      = (data.lHICOMAvg + data.lHICOMOAvg) / 100;
         long lWAIT       = (data.iMWaitAvg + data.iPWaitAvg) / 100;
         long lHIWAIT     = (data.lHIMWaitAvg + data.lHIPWaitAvg) / 100;
         
      setLayout(new FlowLayout());
      
      // Save the line spacing, to be restored at the end.
      int fzSaveLineSpacing = ItemInBox.getDesiredLineSpacing();
		
	   AM_JPanel faGroup = PartInTab.makeOutlineGroup("CPU Modes");

      AM_JPanel faRowBox = PartInTab.makeRowBox(new Insets(5,5,5,5));
      // 18 matches the canvas's 18-pixel bar step so the labels and values line up with the bars.
      // The saved spacing is restored at the end of the constructor so later ItemInBox users are
      // unaffected.
      ItemInBox.setDesiredLineSpacing(18);

      // Labels for the modes.
      AM_JPanel faLabelsPane = new VMSCPUBarLabels();
      faRowBox.add(faLabelsPane);

      // The canvas:
      aModesCanvas = new VMSCPUModesCanvas(iModePCT);
      // Top alignment keeps the canvas level with the labels and value panels in the row.
      aModesCanvas.setAlignmentY(Component.TOP_ALIGNMENT);
	   aModesCanvas.setHTMLToolTipText(
	   "The bars in the graph represent the percentage of CPU cycles used. " +
	   "Values that are lower than the thresholds are displayed in green; " +
	   "values that exceed thresholds are displayed in red. " +
	   "On symmetric multiprocessing (SMP) nodes, percentages are averaged across " +
	   "all the CPUs and are displayed as a single value.");
          
	   // Column holding the canvas with the COM and WAIT labels below it.
      AM_JPanel faModesPanel = new AM_JPanel();
      PartInTab.applyColumnBoxAppearance(faModesPanel,
         new Insets(0,0,0,0));
      faModesPanel.add(aModesCanvas);
      
      AM_JTextField faLabel =  ItemInBox.makeBigLabel("COM   ");  //label separated by blanks from text
      faLabel.setHTMLToolTipText(
		"The sum of the queue lengths of processes in the COM and COMO states.");
      faLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      faModesPanel.add(faLabel);
      faLabel = ItemInBox.makeBigLabel("WAIT  ");  //label separated by blanks from text
      faLabel.setHTMLToolTipText(
		"The sum of the queue lengths of processes in the Miscellaneous WAIT, COLPG, CEF, PFW, and FPG states.");
      faLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      faModesPanel.add(faLabel);
  
      faRowBox.add(faModesPanel);
      // Then the current table.
      String[] curTips = {
                 "Current percentage kernel mode time." ,
                 "Current percentage executive mode time.",
                 "Current percentage supervisor mode time.",
                 "Current percentage user mode time.",
                 "Current percentage interrupt stack time.",
                 "Current percentage compatibility mode time.",
                 "Current percentage time doing multiprocessor synchronization.",
                 "Current percentage null time (idle).",
                 "Current number of processes in COM queues (COM, COMO).",
                 "Current number of processes in wait queues (MWAIT, COLPG, CEF, PFW, FPG)."
                 };
      // Tips run eight modes, then COM, then WAIT, ten in all; the peak panel below takes the same
      // order.
      aCurrentValues = new VMSCPUModesCurPanel(curTips,iModePCT, lCOM, lWAIT);
      faRowBox.add(aCurrentValues);

   // Finally the peak table.
      String[] peakTips = {
                 "Peak percentage kernel mode time." ,
                 "Peak percentage executive mode time.",
                 "Peak percentage supervisor mode time.",
                 "Peak percentage user mode time.",
                 "Peak percentage interrupt stack time.",
                 "Peak percentage compatibility mode time.",
                 "Peak percentage time doing multiprocessor synchronization.",
                 "Lowest percentage null time (idle).",
                 "Peak number of processes in COM queues (COM, COMO).",
                 "Peak number of processes in wait queues (MWAIT, COLPG, CEF, PFW, FPG)."
                 };
      aPeakValues = new VMSCPUModesPeakPanel(peakTips, iPeakModePCT, lHICOM, lHIWAIT);
      faRowBox.add(aPeakValues);

      faGroup.add(faRowBox);
     
      add(faGroup);

      // The border comes from the parent tab.
       setBorder(maTab.makeCanvasPanelBorder());

      // Restore the line spacing the caller had.
      ItemInBox.setDesiredLineSpacing(fzSaveLineSpacing);
   }
   
/** Updates the canvas and the current and peak values.
* @param curValues the current values
* @param peakValues the peak values
* @param lCurCOM current COM queue count
* @param lCurWAIT current wait queue count
* @param lPeakCOM peak COM queue count
* @param lPeakWAIT peak wait queue count
*/
   public void updateCascade(long[] curValues, long[] peakValues,
           long lCurCOM, long lCurWAIT,
           long lPeakCOM, long lPeakWAIT)
    {
      // curValues must hold no more than eight entries, or the canvas copy throws.
      aModesCanvas.updateValues(curValues);
      aModesCanvas.repaint();

      aCurrentValues.curUpdate(curValues, lCurCOM, lCurWAIT);
      aPeakValues.peakUpdate(peakValues, lPeakCOM, lPeakWAIT);


   }

}
