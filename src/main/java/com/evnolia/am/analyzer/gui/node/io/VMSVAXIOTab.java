/*
 * Supplies VAX-specific content for the upper half of an I/O summary tab and keeps it current.
 * makeIOSumUpper builds a VMSVAXIOSumCanvasPanel from the node and stores it. updateTabUpper
 * recomputes every threshold, current, peak and percentage value from the node's configuration and
 * save summary data and passes them to the panel's updateCascade, while clearIOCanvas sends all
 * zeros. Both of these use the stored panel, so makeIOSumUpper must run before either.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.node.VMSVAXNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms.other.VMSVAXSaveSummaryData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.old_data.vms.VMSVAXNode;

public class VMSVAXIOTab extends VMSIOTab
{
   /**
    * Node cached once at construction; updateTabUpper reads this field, while makeIOSumUpper goes
    * through getArchNode instead.
    */
   private VMSVAXNode aVMSVAXNode = null;
   private VMSVAXNodeFrame aVMSVAXNodeFrame = null;
	/**
	 * Assigned only in makeIOSumUpper; updateTabUpper and clearIOCanvas dereference it.
	 */
	private VMSVAXIOSumCanvasPanel ioSumCanvasPanel;

   public VMSVAXIOTab(NodeExplorer maNodeExplorer, VMSVAXNodeFrame maNodeFrame)
   {
      super(maNodeExplorer, maNodeFrame);

      aVMSVAXNode = (VMSVAXNode)getResourceNode();
      aVMSVAXNodeFrame = maNodeFrame;
   }

   private VMSVAXNode getArchNode()
   {
      return (VMSVAXNode)getResourceNode();
   }

   private VMSVAXNodeFrame getArchNodeFrame()
   {
      return (VMSVAXNodeFrame)aNodeFrame;
   }

   /**
    * Implement resource-specific tabs for making the upper half of the IO Summary panel
    * Includes: title, border, percentages, numerical values and attendant labels
    */
   protected AM_JPanel makeIOSumUpper()
   {
		ioSumCanvasPanel = new VMSVAXIOSumCanvasPanel(getArchNode(), this);
		return ioSumCanvasPanel;
   }

	// Override update so as to update the CanvasPanel portion of the panel
	protected void updateTabUpper()
	{
		int iWIOThresh, iDIOThresh, iBIOThresh, iTotalThresh, iHardThresh, iSystemThresh, iTurnThresh;

		VMSConfigurationEventObj vmsEvent =
			(VMSConfigurationEventObj) aVMSVAXNode.getEventData();
		iWIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIPWIO);
		iDIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIDIOR);
		iBIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIBIOR);
		iTotalThresh = vmsEvent.getIntThreshold(VMSEvent.HITTLP);
		iHardThresh = vmsEvent.getIntThreshold(VMSEvent.HIHRDP);
		iSystemThresh = vmsEvent.getIntThreshold(VMSEvent.HISYSP);
		// Here the turn threshold comes from the configuration under WINTRN, whereas the panel's
		// constructor uses a fixed 5.
		iTurnThresh = vmsEvent.getIntThreshold(VMSEvent.WINTRN);

		VMSVAXSaveSummaryData saveData = (VMSVAXSaveSummaryData) aVMSVAXNode.getSaveSummaryData();
		// Same scaling as the panel's constructor: a raw 1250 becomes 12.5.
		double dCurTotal		= saveData.iPFRate / 100.0;
		double dPeakTotal 		= saveData.lHIPFRate / 100.0;
		double dCurHard 		= saveData.iPIORate / 100.0;
		double dPeakHard 		= saveData.lHIPIORate / 100.0;
		double dCurSystem 		= saveData.iSysFltRate / 100.0;
		double dPeakSystem 		= saveData.lHISysFltRate / 100.0;
		double dCurTurn			= saveData.iWindowTurnRate / 100.0;
		double dPeakTurn 		= saveData.lHIWindowTurnRate / 100.0;

		double dPercentTotal, dPercentHard, dPercentSystem, dPercentTurn;

		// Zero or negative current rates give 0 percent; otherwise the rate is divided by its
		// threshold, for example 3.0 against 12 gives 25.0.
		if (dCurTotal > 0)
			dPercentTotal = (dCurTotal / (double)iTotalThresh) *100;
		else
			dPercentTotal = 0;

		if (dCurHard > 0)
			dPercentHard =	(dCurHard / (double)iHardThresh) * 100;
		else
			dPercentHard = 0;

		if (dCurSystem > 0)
			dPercentSystem = (dCurSystem / (double)iSystemThresh) * 100;
		else
			dPercentSystem = 0;

		if (dCurTurn > 0)
			dPercentTurn = (dCurTurn / (double)iTurnThresh) * 100;
		else
			dPercentTurn = 0;

    	// IO stuff now
		int iNumCPUs 	= aVMSVAXNode.getNumCPUs();
		double dCurWIO 	= saveData.iWIORate / 100.0;
		double dPeakWIO	= saveData.lHIWIORate / 100.0;
		double dCurDIO 	= saveData.iDIORate / 100.0;
		double dPeakDIO	= saveData.lHIDIORate / 100.0;
		// Per-CPU buffered rate: 800 on 4 CPUs gives 2.0.
		double dCurBIO 	= ((double)saveData.iBIORate / iNumCPUs) / 100.0;
		double dPeakBIO	= ((double)saveData.lHIBIORate / iNumCPUs) / 100.0;

		double dPercentWIO, dPercentDIO, dPercentBIO;

		if (dCurWIO > 0)
			dPercentWIO = (dCurWIO / iWIOThresh) * 100;
		else
			dPercentWIO = 0;

		if (dCurDIO > 0)
			dPercentDIO = (dCurDIO / iDIOThresh) * 100;
		else
			dPercentDIO = 0;

		if (dCurBIO > 0)
			dPercentBIO = (dCurBIO / iBIOThresh) * 100;
		else
			dPercentBIO = 0;

		// Arguments follow updateCascade's signature exactly: six percentages, six thresholds, the
		// six I/O current and peak values, paging current and peak, and finally the turn percent,
		// threshold, current and peak.
		ioSumCanvasPanel.updateCascade(dPercentWIO, dPercentDIO, dPercentBIO,
										 dPercentTotal, dPercentHard,
										 dPercentSystem,
										 iWIOThresh, iDIOThresh, iBIOThresh,
							iTotalThresh, iHardThresh, iSystemThresh,
							dCurWIO, dCurDIO, dCurBIO, dPeakWIO, dPeakDIO, dPeakBIO,
							dCurTotal, dCurHard, dCurSystem,
							dPeakTotal, dPeakHard, dPeakSystem,
							dPercentTurn, iTurnThresh, dCurTurn, dPeakTurn);
	}

	public void clearIOCanvas() {
		// All-zero values set every bar, threshold, current and peak figure to zero through the
		// same updateCascade path.
		ioSumCanvasPanel.updateCascade(0, 0, 0,
				0, 0, 0,
				0, 0, 0,
	0,0,0,
	0, 0, 0, 0, 0, 0,
	0, 0, 0,
	0,0,0,
	0.0, 0, 0.0, 0.0);
	}
}
