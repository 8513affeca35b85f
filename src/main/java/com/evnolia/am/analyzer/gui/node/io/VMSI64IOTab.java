/*
 * Fills the I/O summary area of a node tab for a VMSI64 node. It builds the summary canvas panel.
 * It then turns the node's saved summary counters and configured event thresholds into current,
 * peak and percent-of-threshold values, and pushes them all to that panel in one updateCascade
 * call. The resource node is cast to VMSI64Node, so it must be one. The panel reference is shared
 * state that only makeIOSumUpper sets, so that method has to run before updateTabUpper or
 * clearIOCanvas.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms.other.VMSI64SaveSummaryData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.old_data.vms.VMSI64Node;

public class VMSI64IOTab extends VMSIOTab
{
	// saved refs
	private VMSI64Node aVMSI64Node = null; 
	private VMSI64NodeFrame aVMSI64NodeFrame = null; 
		
	// components
	private VMSI64IOSumCanvasPanel ioSumCanvasPanel;
	
	// constructor
	public VMSI64IOTab( NodeExplorer maNodeExplorer, VMSI64NodeFrame vmsI64NodeFrame )
	{
		super( maNodeExplorer, vmsI64NodeFrame );
		// The cast throws ClassCastException if the resource node is not a VMSI64Node; the cached
		// result is what updateTabUpper reads, while getArchNode casts again on each call.
		aVMSI64Node = (VMSI64Node)getResourceNode(); 
		aVMSI64NodeFrame = vmsI64NodeFrame;
	}
	
	// accessors	
	private VMSI64Node getArchNode()
	{
		return (VMSI64Node)getResourceNode();
	}	
	private VMSI64NodeFrame getArchNodeFrame()
	{
		return (VMSI64NodeFrame)aNodeFrame; 
	}
	
	// parent abstract method implementations
	protected AM_JPanel makeIOSumUpper()
	{
		// This is the only assignment of ioSumCanvasPanel; until it runs, updateTabUpper and
		// clearIOCanvas would dereference null.
		ioSumCanvasPanel = new VMSI64IOSumCanvasPanel( getArchNode(), this );
		return ioSumCanvasPanel;
	}
	
	protected void updateTabUpper()
	{
		VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj)aVMSI64Node.getEventData();

		// event thresholds
		int iWIOThresh     = vmsEvent.getIntThreshold( VMSEvent.HIPWIO );
		int iDIOThresh     = vmsEvent.getIntThreshold( VMSEvent.HIDIOR );
		int iBIOThresh     = vmsEvent.getIntThreshold( VMSEvent.HIBIOR );
		int iTotalThresh   = vmsEvent.getIntThreshold( VMSEvent.HITTLP );
		int iHardThresh    = vmsEvent.getIntThreshold( VMSEvent.HIHRDP );
		int iSystemThresh  = vmsEvent.getIntThreshold( VMSEvent.HISYSP );
		int iTurnThresh    = vmsEvent.getIntThreshold( VMSEvent.WINTRN );

		
		VMSI64SaveSummaryData saveData = (VMSI64SaveSummaryData)aVMSI64Node.getSaveSummaryData();

		double dCurTotal, dPeakTotal, dCurHard, dPeakHard, dCurSystem, dPeakSystem, dCurTurn, dPeakTurn;
		double dPercentTotal, dPercentHard, dPercentSystem, dPercentTurn;
		
		// Saved rates are held in hundredths, so iPFRate 1234 becomes 12.34; the l-prefixed peak
		// fields are scaled the same way.
		dCurTotal     = saveData.iPFRate / 100.0;
		dPeakTotal    = saveData.lHIPFRate / 100.0;
		dCurHard      = saveData.iPIORate / 100.0;
		dPeakHard     = saveData.lHIPIORate / 100.0;
		dCurSystem    = saveData.iSysFltRate / 100.0;
		dPeakSystem   = saveData.lHISysFltRate / 100.0;
		dCurTurn      = saveData.iWindowTurnRate / 100.0;
		dPeakTurn     = saveData.lHIWindowTurnRate / 100.0;
		
		// A percent of threshold is computed only for a positive current value; zero or negative
		// gives 0.0 without dividing. For example, 12.34 against a threshold of 50 gives 24.68.
		dPercentTotal  = ( dCurTotal > 0.0 ) ? ( dCurTotal / iTotalThresh  * 100.0 ) : 0.0;
		dPercentHard   = ( dCurHard > 0.0 ) ? ( dCurHard / iHardThresh  * 100.0 ) : 0.0;
		dPercentSystem = ( dCurSystem > 0.0 ) ? ( dCurSystem / iSystemThresh  * 100.0 ) : 0.0;
		dPercentTurn   = ( dCurTurn > 0.0 ) ? ( dCurTurn / iTurnThresh  * 100.0 ) : 0.0;

		// io rates; buffered io is per cpu
		int iNumCPUs = aVMSI64Node.getNumCPUs();

		double dCurWIO, dPeakWIO, dCurDIO, dPeakDIO, dCurBIO, dPeakBIO;
		double dPercentWIO, dPercentDIO, dPercentBIO;
		
		dCurWIO     = saveData.iWIORate / 100.0;
		dPeakWIO    = saveData.lHIWIORate / 100.0;
		dCurDIO     = saveData.iDIORate / 100.0;
		dPeakDIO    = saveData.lHIDIORate / 100.0;
		// Buffered I/O is divided by the CPU count before the hundredths scaling, so iBIORate 4000
		// on 4 CPUs gives 10.0. The BIO threshold is therefore compared with a per-CPU value.
		dCurBIO     = (double)saveData.iBIORate / (double)iNumCPUs / 100.0;
		dPeakBIO    = (double)saveData.lHIBIORate / (double)iNumCPUs / 100.0;
		
		dPercentWIO  = ( dCurWIO > 0.0 ) ? ( dCurWIO / iWIOThresh * 100.0 ) : 0.0;
		dPercentDIO  = ( dCurDIO > 0.0 ) ? ( dCurDIO / iDIOThresh * 100.0 ) : 0.0;
		dPercentBIO  = ( dCurBIO > 0.0 ) ? ( dCurBIO / iBIOThresh * 100.0 ) : 0.0;

		// Arguments come in triples. First the WIO, DIO, BIO percents and the Total, Hard, System
		// percents, then the same two triples of thresholds. Next come the I/O currents and peaks,
		// then the Total, Hard, System currents and peaks, with the turn percent, threshold,
		// current and peak last. This order must stay in step with updateCascade.
		ioSumCanvasPanel.updateCascade( dPercentWIO, dPercentDIO, dPercentBIO, 
						  dPercentTotal, dPercentHard, dPercentSystem,
						  iWIOThresh, iDIOThresh, iBIOThresh,
						  iTotalThresh, iHardThresh, iSystemThresh,
						  dCurWIO, dCurDIO, dCurBIO,
						  dPeakWIO, dPeakDIO, dPeakBIO,
						  dCurTotal, dCurHard, dCurSystem,
						  dPeakTotal, dPeakHard, dPeakSystem,
						 dPercentTurn, iTurnThresh, dCurTurn, dPeakTurn );

	}

	public void clearIOCanvas()
	{
		// Sends zeros in the same argument layout as updateTabUpper, with int zeros in the seven
		// threshold slots.
		ioSumCanvasPanel.updateCascade(	0.0, 0.0, 0.0, 
										0.0, 0.0, 0.0,
										0, 0, 0,
										0, 0, 0,
										0.0, 0.0, 0.0,
										0.0, 0.0, 0.0,
										0.0, 0.0, 0.0,
										0.0, 0.0, 0.0,
										0.0, 0, 0.0, 0.0 );
	}
	
}
