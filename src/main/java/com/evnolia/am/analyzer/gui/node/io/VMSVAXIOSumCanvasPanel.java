/*
 * Builds a boxed "Percent of Threshold" display for a VAX node's I/O and paging rates, showing
 * each metric as a bar percentage alongside its threshold, current value and peak value. The
 * constructor reads thresholds from the node's configuration event object and raw rates from its
 * save summary data, divides each rate by 100, turns each current rate into a percent of its
 * threshold, and hands the results to four child components laid out in one row. Later refreshes
 * come through updateCascade, which takes values computed by the caller, stores them in fields and
 * pushes them to the same children, so the constructor must have run first.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms.other.VMSVAXSaveSummaryData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.old_data.vms.VMSVAXNode;

import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JComponent;

class VMSVAXIOSumCanvasPanel extends AM_JPanel
{
	/**
	 * Child views are created in the constructor, and updateCascade calls them directly, so they
	 * are non-null after construction.
	 */
	private VMSIOSumCanvas aSumCanvas = null;
	private VMSIOSumThresholdPanel aThresholdValues = null;
	private VMSIOSumCurPanel aCurrentValues = null;
	private VMSIOSumPeakPanel aPeakValues = null;
	/**
	 * Thresholds from the last updateCascade call; they are only read back to forward them to the
	 * threshold panel.
	 */
	private int _iWIOThresh;
	private int _iDIOThresh;
	private int _iBIOThresh;
	private int _iTotalThresh;
	private int _iHardThresh;
	private int _iSystemThresh;
	private int _iTurnThresh;

	/**
	 * Current and peak values from the last updateCascade call, kept only to forward them to the
	 * current and peak panels.
	 */
	private double _dCurWIO;
	private double _dCurDIO;
	private double _dCurBIO;
	private double _dPeakWIO;
	private double _dPeakDIO;
	private double _dPeakBIO;
	private double _dCurTotal;
	private double _dCurHard;
	private double _dCurSystem;
	private double _dCurTurn;
	private double _dPeakTotal;
	private double _dPeakHard;
	private double _dPeakSystem;
	private double _dPeakTurn;

	public VMSVAXIOSumCanvasPanel(VMSVAXNode vmsVAXNode, VMSIOTab maTab)
	{
		int iWIOThresh, iDIOThresh, iBIOThresh, iTotalThresh, iHardThresh, iSystemThresh, iTurnThresh;

		VMSConfigurationEventObj vmsEvent =
			(VMSConfigurationEventObj) vmsVAXNode.getEventData();
		// Six thresholds come from the configuration, keyed by event constants; the turn threshold
		// alone is fixed at 5 here.
		iWIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIPWIO);
		iDIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIDIOR);
		iBIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIBIOR);
		iTotalThresh = vmsEvent.getIntThreshold(VMSEvent.HITTLP);
		iHardThresh = vmsEvent.getIntThreshold(VMSEvent.HIHRDP);
		iSystemThresh = vmsEvent.getIntThreshold(VMSEvent.HISYSP);
		iTurnThresh = 5;

		VMSVAXSaveSummaryData saveData = (VMSVAXSaveSummaryData) vmsVAXNode.getSaveSummaryData();
		double dPercentTotal, dPercentHard, dPercentSystem, dPercentTurn;
		// Each raw rate is divided by 100.0, a double, so fractions survive: an iPFRate of 1250
		// becomes 12.5.
		double dCurTotal		= saveData.iPFRate / 100.0;
		double dPeakTotal 		= saveData.lHIPFRate / 100.0;
		double dCurHard 		= saveData.iPIORate / 100.0;
		double dPeakHard 		= saveData.lHIPIORate / 100.0;
		double dCurSystem 		= saveData.iSysFltRate / 100.0;
		double dPeakSystem 		= saveData.lHISysFltRate / 100.0;
		double dPeakTurn 		= saveData.lHIWindowTurnRate / 100.0;
		double dCurTurn			= saveData.iWindowTurnRate / 100.0;
		double dPercentWIO, dPercentDIO, dPercentBIO;

		// A percentage is computed only for a positive current rate, otherwise it is 0; for
		// example, 12.5 against a threshold of 50 gives 25.0.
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

		// IO stuff now
		int iNumCPUs 	= vmsVAXNode.getNumCPUs();
		double dCurWIO 	= saveData.iWIORate / 100.0;
		double dPeakWIO	= saveData.lHIWIORate / 100.0;
		double dCurDIO 	= saveData.iDIORate / 100.0;
		double dPeakDIO	= saveData.lHIDIORate / 100.0;
		// The buffered rates are cast to double and divided by the CPU count before scaling, so
		// nothing is truncated: 801 on 4 CPUs gives 200.25, then 2.0025.
		double dCurBIO 	= ((double)saveData.iBIORate / iNumCPUs) / 100.0;
		double dPeakBIO	= ((double)saveData.lHIBIORate / iNumCPUs) / 100.0;

		// The threshold is an int, but dCurWIO is a double, so this is a floating-point division.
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

		// With the fixed threshold of 5, a current turn rate of 2.5 gives 50 percent.
		if (dCurTurn > 0)
			dPercentTurn = (dCurTurn / iTurnThresh) * 100;
		else
			dPercentTurn = 0;

		// Okay,  that's percentages and stuff done.  Let's make a panel.
		setLayout(new FlowLayout());

		AM_JPanel faGroup = PartInTab.makeOutlineGroup("Percent of Threshold");
		AM_JPanel faRowBox = PartInTab.makeRowBox(new Insets(5, 5, 5, 5));

		ItemInBox.setDesiredLineSpacing(18);

		// Make and add a panel with the labels
		AM_JPanel faLabelsPane = new VMSIOBarLabels();
		// Children go into the row box in display order: labels, percentage bars, thresholds,
		// current values, then peak values.
		faRowBox.add(faLabelsPane);

		aSumCanvas = new VMSIOSumCanvas(dPercentWIO, dPercentDIO, dPercentBIO, dPercentTotal,
			dPercentHard, dPercentSystem, dPercentTurn);
		// Top alignment keeps the bar canvas level with the other columns in the row box.
		aSumCanvas.setAlignmentY(JComponent.TOP_ALIGNMENT);
		faRowBox.add(aSumCanvas);

		//  -- create these from the node's values; updateCascade refreshes them

		aThresholdValues = new VMSIOSumThresholdPanel(iWIOThresh, iDIOThresh, iBIOThresh,
			iTotalThresh, iHardThresh, iSystemThresh, iTurnThresh);

		faRowBox.add(aThresholdValues);

		// current
		aCurrentValues = new VMSIOSumCurPanel(dCurWIO, dCurDIO, dCurBIO, dCurTotal,
			 dCurHard, dCurSystem, dCurTurn);
		faRowBox.add(aCurrentValues);

		// peak
		aPeakValues = new VMSIOSumPeakPanel (dPeakWIO, dPeakDIO, dPeakBIO, dPeakTotal,
			 dPeakHard, dPeakSystem, dPeakTurn);

		faRowBox.add(aPeakValues);

		faGroup.add(faRowBox);
		add(faGroup);

		// After all the labels, et al, have been constructed then call setBorder
		//  to get and set the border for this canvas panel
		setBorder(maTab.makeCanvasPanelBorder());
	}

	/**
	 * Does no arithmetic; the caller passes finished percentages, and the turn values come at the
	 * end of the parameter list rather than beside the other metrics, so callers must match this
	 * order exactly.
	 */
	public void updateCascade (double dPercentWIO, double dPercentDIO, double dPercentBIO,
		double dPercentTotal, double dPercentHard, double dPercentSystem,
		int iWIOThresh, int iDIOThresh, int iBIOThresh, int iTotalThresh, int iHardThresh, int iSystemThresh,
		double dCurWIO, double dCurDIO, double dCurBIO, double dPeakWIO, double dPeakDIO, double dPeakBIO,
		double dCurTotal, double dCurHard, double dCurSystem,
		double dPeakTotal, double dPeakHard, double dPeakSystem,
		double dPercentTurn, int iTurnThresh, double dCurTurn, double dPeakTurn)
	{
		_iWIOThresh 	= iWIOThresh;
		_iDIOThresh 	= iDIOThresh;
		_iBIOThresh 	= iBIOThresh;
		_iTotalThresh	= iTotalThresh;
		_iHardThresh	= iHardThresh;
		_iSystemThresh	= iSystemThresh;
		_iTurnThresh	= iTurnThresh;
		_dCurWIO 		= dCurWIO;
		_dCurDIO 		= dCurDIO;
		_dCurBIO 		= dCurBIO;
		_dPeakWIO		= dPeakWIO;
		_dPeakDIO		= dPeakDIO;
		_dPeakBIO		= dPeakBIO;
		_dCurTotal		= dCurTotal;
		_dCurHard		= dCurHard;
		_dCurSystem		= dCurSystem;
		_dCurTurn		= dCurTurn;
		_dPeakTotal		= dPeakTotal;
		_dPeakHard		= dPeakHard;
		_dPeakSystem	= dPeakSystem;
		_dPeakTurn		= dPeakTurn;

		// Have all the new info now, update all works.
		aSumCanvas.updateValues (dPercentWIO, dPercentDIO, dPercentBIO, dPercentTotal,
			dPercentHard, dPercentSystem, dPercentTurn);
		// Only the bar canvas is repainted here; the three value panels get their data through
		// their own update methods.
		aSumCanvas.repaint();

		aThresholdValues.thresholdUpdate (_iWIOThresh, _iDIOThresh, _iBIOThresh,
			_iTotalThresh, _iHardThresh, _iSystemThresh, _iTurnThresh);
		aCurrentValues.curUpdate (_dCurWIO, _dCurDIO, _dCurBIO, _dCurTotal,
			_dCurHard, _dCurSystem, _dCurTurn);
		aPeakValues.peakUpdate (_dPeakWIO, _dPeakDIO, _dPeakBIO, _dPeakTotal, _dPeakHard,
			_dPeakSystem, _dPeakTurn);
	}
}
