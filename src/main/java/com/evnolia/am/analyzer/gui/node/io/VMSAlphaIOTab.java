/*
 * Provides the VMS Alpha form of the I/O tab. makeIOSumUpper builds a VMSAlphaIOSumCanvasPanel for
 * the node and keeps it in a field. updateTabUpper recomputes thresholds, scaled rates and
 * percents the same way that panel's constructor does and hands all 28 values to updateCascade,
 * while clearIOCanvas sends zeros. Both update methods use the panel field, so makeIOSumUpper must
 * have run before either is called.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.node.VMSAlphaNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms.other.VMSAlphaSaveSummaryData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.old_data.vms.VMSAlphaNode;

/**
*  This class is the I/O tab for the VMS Alpha node
*
**/

public class VMSAlphaIOTab extends VMSIOTab 
{
    /**
     * The node is cast once in the constructor; updateTabUpper reads fresh event and save-summary
     * data from it on every refresh.
     */
    private VMSAlphaNode aVMSAlphaNode = null;
    private VMSAlphaNodeFrame aVMSAlphaNodeFrame   = null;
    /**
     * This is set only by makeIOSumUpper and stays null until then.
     */
    private VMSAlphaIOSumCanvasPanel ioSumCanvasPanel;
     
    public VMSAlphaIOTab( NodeExplorer maNodeExplorer, VMSAlphaNodeFrame vmsAlphaNodeFrame ) 
    {   
	super( maNodeExplorer,vmsAlphaNodeFrame );
	// The cast needs the base class's resource node to be a VMSAlphaNode; any other node type
	// throws ClassCastException here.
	aVMSAlphaNode = ( VMSAlphaNode ) getResourceNode();
	aVMSAlphaNodeFrame = vmsAlphaNodeFrame;
    }

    /**
     * This fetches the node from the base class on each call instead of using the cached field.
     */
    private VMSAlphaNode getArchNode(){
        return (VMSAlphaNode) getResourceNode();
    }
    
    /**
     * Casts the inherited aNodeFrame field to the Alpha frame type.
     */
    private VMSAlphaNodeFrame getArchNodeFrame(){
        return (VMSAlphaNodeFrame)aNodeFrame;
    }

    @Override
    protected AM_JPanel makeIOSumUpper()
    {
        // The tab passes itself so the panel can take its border from makeCanvasPanelBorder.
        ioSumCanvasPanel = new VMSAlphaIOSumCanvasPanel(getArchNode(), this); 
        return ioSumCanvasPanel;
    }


    // update the upper part of the Tab
    @Override
    protected void updateTabUpper( ) 
    {   
         
        //get the thresholds  
        VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj)aVMSAlphaNode.getEventData();
        int iWIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIPWIO);
        int iDIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIDIOR);
        int iBIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIBIOR);
        int iTotalThresh = vmsEvent.getIntThreshold(VMSEvent.HITTLP);
        int iHardThresh = vmsEvent.getIntThreshold(VMSEvent.HIHRDP);
        int iSystemThresh = vmsEvent.getIntThreshold(VMSEvent.HISYSP);
        int iTurnThresh = vmsEvent.getIntThreshold(VMSEvent.WINTRN);    
     
        //get the highest values collected
        VMSAlphaSaveSummaryData saveData = (VMSAlphaSaveSummaryData) aVMSAlphaNode.getSaveSummaryData();
        // This uses the same hundredths scaling as the panel constructor, so a stored 1250 is
        // shown as 12.5.
        double dCurTotal = (double)saveData.iPFRate / 100;
        double dPeakTotal = (double)saveData.lHIPFRate / 100;
        double dCurHard = (double)saveData.iPIORate / 100;
        double dPeakHard = (double)saveData.lHIPIORate / 100;
        double dCurSystem = (double)saveData.iSysFltRate / 100;     
        double dPeakSystem = (double)saveData.lHISysFltRate / 100;     
        double dCurTurn = (double)saveData.iWindowTurnRate / 100;
        double dPeakTurn = (double)saveData.lHIWindowTurnRate / 100;     

        //convert to percent     
        double dPercentTotal = 0;
        // The percent stays 0 unless the current is positive, which keeps the threshold out of the
        // division for idle rates.
        if (dCurTotal > 0)
           dPercentTotal = (dCurTotal/(double)iTotalThresh) * 100;
        
        double dPercentHard = 0;
        if (dCurHard > 0)
           dPercentHard = (dCurHard/(double)iHardThresh) * 100;
        
        double dPercentSystem = 0;
        if (dCurSystem > 0)
           dPercentSystem = (dCurSystem/(double)iSystemThresh) * 100;        

        double dPercentTurn = 0;
        if (dCurTurn > 0)
           dPercentTurn = (dCurTurn/(double)iTurnThresh) * 100;        
     
        //get the number of cpus
        int iNumCPUs = aVMSAlphaNode.getNumCPUs();
     
        //get the highest values collected
        double dCurWIO = (double)saveData.iWIORate / 100; 
        double dPeakWIO = (double)saveData.lHIWIORate / 100;     
        double dCurDIO = (double)saveData.iDIORate / 100;
        double dPeakDIO = (double)saveData.lHIDIORate / 100;     
        // Only the B rates are divided by the CPU count: 800 on 4 CPUs gives 2.0. The W and D
        // lines above are not divided.
        double dCurBIO = (double)saveData.iBIORate / iNumCPUs / 100;
        double dPeakBIO = (double)saveData.lHIBIORate / iNumCPUs / 100;     

        //convert to percent
        double dPercentWIO = 0;
        if (dCurWIO > 0)
           dPercentWIO = (dCurWIO/(double)iWIOThresh) * 100;
        
        double dPercentDIO = 0;
        if (dCurDIO > 0)
           dPercentDIO = (dCurDIO/(double)iDIOThresh) * 100;
        
        double dPercentBIO = 0;
        if (dCurBIO > 0)
           dPercentBIO = (dCurBIO/(double)iBIOThresh) * 100;       
  
        // The argument order follows updateCascade's signature, not the grouping used here. It is
        // six percents, then six thresholds, then the W/D/B currents and peaks, then the
        // total/hard/system currents and peaks, and last the four turn values.
        ioSumCanvasPanel.updateCascade(dPercentWIO, dPercentDIO, dPercentBIO,
                                    dPercentTotal, dPercentHard, dPercentSystem,
                                    iWIOThresh, iDIOThresh, 
                                    iBIOThresh, iTotalThresh, 
                                    iHardThresh, iSystemThresh,
		                    dCurWIO, dCurDIO,
		                    dCurBIO, dPeakWIO, 
                                    dPeakDIO, dPeakBIO,
		                    dCurTotal, dCurHard, 
                                    dCurSystem, dPeakTotal, 
                                    dPeakHard, dPeakSystem,
                                    dPercentTurn, iTurnThresh, dCurTurn, dPeakTurn );
   
    }  

    @Override
    public void clearIOCanvas(){
        // All 28 arguments are zero, so every bar and every threshold, current and peak entry is
        // reset without reading node data.
        ioSumCanvasPanel.updateCascade(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);
    }
}
