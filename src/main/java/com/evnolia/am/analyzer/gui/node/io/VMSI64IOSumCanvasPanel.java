/*
 * Builds the "Percent of Threshold" box of the I/O summary for a VMS I64 node, following the same
 * steps as the Alpha panel but reading VMSI64Node and VMSI64SaveSummaryData. The constructor takes
 * the thresholds from the node's configuration event, scales the stored rates, and derives a
 * percent of threshold for each bar. It places labels, canvas and the threshold, current and peak
 * panels in one row. Afterwards, updateCascade accepts precomputed values and forwards them to the
 * canvas and the three text panels.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms.other.VMSI64SaveSummaryData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.old_data.vms.VMSI64Node;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;

/*
 * This panel contains the x/NCPUs (w, d, b) and (pa, pi, wt) bars 
 * (labels, canvas, thresholds, currents, peaks) for the 
 * I/O Summary display
 *
 */


class VMSI64IOSumCanvasPanel extends AM_JPanel   
{
  /**
   * The canvas that draws the seven percent bars; it is updated through updateValues.
   */
  private VMSIOSumCanvas aSumCanvas = null;
  /**
   * The three text columns list their seven values in the order WIO, DIO, BIO, Total, Hard,
   * System, Turn, matching the canvas.
   */
  private VMSIOSumThresholdPanel aThresholdValues = null;
  private VMSIOSumCurPanel aCurrentValues = null;
  private VMSIOSumPeakPanel aPeakValues = null;
  /**
   * These fields are written only by updateCascade and remain zero after construction, because the
   * constructor works from local variables.
   */
  private int _iWIOThresh;
  private int _iDIOThresh;
  private int _iBIOThresh;
  private int _iTotalThresh;
  private int _iHardThresh;
  private int _iSystemThresh;
  private int _iTurnThresh;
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
  
  public VMSI64IOSumCanvasPanel( VMSI64Node vmsI64Node, VMSIOTab maTab )
  {

     //get the thresholds  
     VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj)vmsI64Node.getEventData();
     // The seven thresholds are read by event key; any caller that recomputes them for
     // updateCascade has to read the same keys.
     int iWIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIPWIO);
     int iDIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIDIOR);
     int iBIOThresh = vmsEvent.getIntThreshold(VMSEvent.HIBIOR);
     int iTotalThresh = vmsEvent.getIntThreshold(VMSEvent.HITTLP);
     int iHardThresh = vmsEvent.getIntThreshold(VMSEvent.HIHRDP);
     int iSystemThresh = vmsEvent.getIntThreshold(VMSEvent.HISYSP);
     int iTurnThresh = vmsEvent.getIntThreshold(VMSEvent.WINTRN);    

     //get the highest values collected
     VMSI64SaveSummaryData saveData = (VMSI64SaveSummaryData) vmsI64Node.getSaveSummaryData();
     // Each rate is kept in hundredths and divided by 100 for display: a stored 1250 becomes 12.5.
     // Peak values come from the lHI fields and get the same scaling.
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
     // The division happens only for a positive current; zero or negative leaves the percent at 0.
     // For example, a current of 6 with a threshold of 24 gives 25 percent.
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
     int iNumCPUs = vmsI64Node.getNumCPUs();
     
     //get the highest values collected
     double dCurWIO = (double)saveData.iWIORate / 100; 
     // The WIO and DIO rates are not divided by the CPU count, only by 100.
     double dPeakWIO = (double)saveData.lHIWIORate / 100;     
     double dCurDIO = (double)saveData.iDIORate / 100;
     double dPeakDIO = (double)saveData.lHIDIORate / 100;     
     // BIO current and peak are divided by the CPU count first and then by 100: 1200 on 3 CPUs
     // gives 1200 / 3 / 100 = 4.0.
     double dCurBIO = (double)saveData.iBIORate / iNumCPUs / 100;
     double dPeakBIO = (double)saveData.lHIBIORate / iNumCPUs / 100;     

     //convert to percent
     double dPercentWIO = 0;
     if (dCurWIO > 0)
        dPercentWIO = (dCurWIO/(double)iWIOThresh) * 100;
        
     double dPercentDIO = 0;
     if (dCurDIO > 0)
        dPercentDIO = (dCurDIO/(double)iDIOThresh) * 100;
        
     // The BIO percent is based on the per-CPU value, so iBIOThresh is compared with a figure
     // already divided by the CPU count.
     double dPercentBIO = 0;
     if (dCurBIO > 0)
        dPercentBIO = (dCurBIO/(double)iBIOThresh) * 100;       
     
     // With FlowLayout, the outline group added at the end keeps its preferred size.
     setLayout(new FlowLayout());
   //----------------Averages per CPU for I/O Summary--------------------
 
     // Create the outline box for the summary information
     AM_JPanel faGroup = PartInTab.makeOutlineGroup("Percent of Threshold");      
   
     // Create a row box for placing the label elements of the display horizontally
     AM_JPanel faRowBox = PartInTab.makeRowBox( new Insets( 5, 5, 5, 5));     
   
     // The spacing is set before the labels and value panels are created.
     ItemInBox.setDesiredLineSpacing( 18);    
   
      
  //----------------add labels----------------------------   
    
     AM_JPanel faLabelsPane = new VMSIOBarLabels();
     // The add order here is the on-screen column order: labels, canvas, thresholds, currents,
     // peaks.
     faRowBox.add(faLabelsPane);
    
  //-----------------add canvases-------------------------  
             
     aSumCanvas = new VMSIOSumCanvas (dPercentWIO, dPercentDIO, dPercentBIO, 
                                      dPercentTotal, dPercentHard, dPercentSystem, dPercentTurn); 
     
     aSumCanvas.setAlignmentY(Component.TOP_ALIGNMENT);    
     faRowBox.add(aSumCanvas);

  // The value panels start from the node's values; updateCascade refreshes them
  //--------------add threshholds------------------------
  
     aThresholdValues = new VMSIOSumThresholdPanel(iWIOThresh, iDIOThresh, iBIOThresh, iTotalThresh, 
                                    iHardThresh, iSystemThresh, iTurnThresh );
     // The thresholds are shown as the raw ints from the event.
     faRowBox.add(aThresholdValues);
  //-----------------add currents------------------- 

     aCurrentValues = new VMSIOSumCurPanel(dCurWIO, dCurDIO, dCurBIO, dCurTotal, 
                                    dCurHard, dCurSystem, dCurTurn); 
     faRowBox.add(aCurrentValues); 
      
  //-----------------add peaks------------------- 
    
     aPeakValues = new VMSIOSumPeakPanel(dPeakWIO, dPeakDIO, dPeakBIO, dPeakTotal, 
                                    dPeakHard, dPeakSystem, dPeakTurn);
     faRowBox.add(aPeakValues); 
     
     
     faGroup.add( faRowBox);

   //----------------canvas panel-----------------------   
   
     add(faGroup);        
     // The border is supplied by the owning tab, which is the only place maTab is used.
     setBorder(maTab.makeCanvasPanelBorder()); 
  }
//****************************************************************************************************
//*************UPDATING***artifacts*******************************************************************

  // Stores the new values and refreshes the canvas and the value panels
  public void updateCascade ( double dPercentWIO, double dPercentDIO, double dPercentBIO,
                         double dPercentTotal, double dPercentHard, double dPercentSystem,
                         int iWIOThresh, int iDIOThresh, 
                         int iBIOThresh, int iTotalThresh, 
                         int iHardThresh, int iSystemThresh,
		         double dCurWIO, double dCurDIO,
		         double dCurBIO, double dPeakWIO, 
                         double dPeakDIO, double dPeakBIO,
		         double dCurTotal, double dCurHard, 
                         double dCurSystem, double dPeakTotal, 
                         double dPeakHard, double dPeakSystem,
                         double dPercentTurn, int iTurnThresh, double dCurTurn, double dPeakTurn )
    
  {
  
  // --------update the values

    _iWIOThresh = iWIOThresh;
    // The thresholds are kept exactly as passed; no check links them to the percents received in
    // the same call.
    _iDIOThresh = iDIOThresh;
    _iBIOThresh = iBIOThresh;
    _iTotalThresh = iTotalThresh;
    _iHardThresh = iHardThresh;
    _iSystemThresh = iSystemThresh;
    _iTurnThresh = iTurnThresh;
  
    _dCurWIO = dCurWIO;
    _dCurDIO = dCurDIO;
    _dCurBIO = dCurBIO;
    
    _dPeakWIO = dPeakWIO;
    _dPeakDIO = dPeakDIO;
    _dPeakBIO = dPeakBIO;  
    
    _dCurTotal = dCurTotal;
    _dCurHard = dCurHard;
    _dCurSystem = dCurSystem;
    _dCurTurn = dCurTurn;
    
    _dPeakTotal = dPeakTotal;
    _dPeakHard = dPeakHard;
    _dPeakSystem = dPeakSystem;    
    _dPeakTurn = dPeakTurn;
    
    // The canvas takes the percents as given, so the caller is responsible for computing them from
    // the thresholds and currents it also passes.
    aSumCanvas.updateValues(dPercentWIO, dPercentDIO, dPercentBIO, 
                                               dPercentTotal, dPercentHard, dPercentSystem, dPercentTurn);
      
    // Calling repaint after setting the values schedules the canvas to redraw with the new bars.
    aSumCanvas.repaint();   
    
    
    // The value panels are refreshed from the fields just stored, in the same seven-item order as
    // at construction.
    aThresholdValues.thresholdUpdate(_iWIOThresh, _iDIOThresh, _iBIOThresh, _iTotalThresh, 
                                    _iHardThresh, _iSystemThresh, _iTurnThresh );    
    aCurrentValues.curUpdate(_dCurWIO, _dCurDIO, _dCurBIO, _dCurTotal, 
                                    _dCurHard, _dCurSystem, _dCurTurn);       
    aPeakValues.peakUpdate(_dPeakWIO, _dPeakDIO, _dPeakBIO, _dPeakTotal, 
                                    _dPeakHard, _dPeakSystem, _dPeakTurn);   
                                           
  }   
  
}
