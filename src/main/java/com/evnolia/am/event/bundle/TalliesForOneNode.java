package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.other.VMSSaveSummaryData;
import com.evnolia.am.data.vms.other.VMSSummary;
import com.evnolia.am.data.vms.procwatch.VMSProcWatchData;
import com.evnolia.am.data.vms.procwatch.VMSProcWatchDataObj;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;

import java.util.Vector;

/**
 * Tracks threshold events for a single node. Each summary sample raises a per-event counter while
 * a value stays past its threshold, and clears the counter and the event as soon as a sample falls
 * back.
 */
public class TalliesForOneNode extends TallyBundle {

 //SUBSET CONSTANTS
 public static final int SUBSET_NODE_SUMMARY = 1;
 /**
  * This value has no case in updateEvents, so it falls to the default branch.
  */
 public static final int SUBSET_CPU_MODES = 2;

 //FIELDS TO TRACK NODE SUMMARY EVENTS
 protected long curInterruptCnt ;
 /**
  * Each cur...Cnt field counts consecutive samples past its threshold. It persists between calls
  * and goes back to 0 on the first sample that is not past the threshold.
  */
 protected long curPrimInterruptCnt;
 protected long curMPSynchCnt;
 protected long curPrimMPSynchCnt;
 protected long curMemoryCnt;
 protected long curTotalPFCnt ;
 protected long curPRFCnt;
 protected long curSysPFCnt ;
 protected long curTotalAlignCnt;
 protected long curWIORateCnt;
 protected long curDIORateCnt;
 protected long curBIORateCnt;
 protected long curPFWQLenCnt;
 protected long curCOMQLenCnt;
 protected long curCOMOQLenCnt;
 protected long curMWaitQLenCnt;
 protected long curPWaitQLenCnt;
 protected long curWindowTurnRateCnt;
 protected long curProcessCnt;

 /**
  * Indicates that at least one node summary event is active.
  */
 public boolean bEventFlg;

 /**
  * Indicates that a node is experiencing CPU Utilization conditions warranting an alert.
  */
 public boolean bCPUEventFlg;

 /**
  * Indicates that a node is experiencing Low Memory conditions warranting an alert.
  */
 public boolean bMEMEventFlg;

 /**
  * Indicates that a node is experiencing a total Page Fault Rate warranting an alert.
  */
 public boolean bTFLTEventFlg;

 /**
  * Indicates that a node is experiencing a hard Page Fault Rate warranting an alert.
  */
 public boolean bRFLTEventFlg;

 /**
  * Indicates that a node is experiencing a Page Fault Rate due to I/O warranting an alert.
  */
 public boolean bRFLTIOEventFlg;

 /**
  * Indicates that a node is experiencing an alignment fault rate warranting an alert.
  */
 public boolean bAlignFltEventFlg;

 public boolean bBIOEventFlg;
 public boolean bDIOEventFlg;
 public boolean bPFWEventFlg;
 public boolean bCOMEventFlg;
 public boolean bCOMOEventFlg;
 public boolean bMWaitEventFlg;
 public boolean bCPUQsEventFlg;
 public boolean bHiProcCtEventFlg;
 public int iTFLTThreshold;
 public int iRFLTThreshold;
 public int iAlignFltThreshold;
 public int iBIOThreshold;
 public int iDIOThreshold;
 public int iPFWThreshold;
 public int iCOMThreshold;
 public int iCOMOThreshold;
 public int iMWaitThreshold;
 public int iCPUQsThreshold;




 public TalliesForOneNode(VMSNode maNode) {
  super(maNode);
 }//end constructor


 /**
  * Handles one data offer for this node. Only node summary data from a VMSSummary source is
  * evaluated. Every other subset, SUBSET_CPU_MODES included, is ignored.
  */
 @Override
 public void updateEvents(BundleSelector maDataSpec, ConsoleStub maOurStub){
  boolean fzUpdateDone = false;

  //First save a local pointer to the console events distributor so
  //the publication of events by the bundle is easier.
  this.aPerConsoleEvents = maOurStub.getDistributor();

  // The distributor is stored before any checks run, so that posts and cancels during the pass go
  // through this console.
  switch(maDataSpec.zDataSubset){
   //begin switch on data offered
   case SUBSET_NODE_SUMMARY:
    if( maDataSpec.aDataSource instanceof VMSSummary){
     VMSSummary faDataSource = (VMSSummary)maDataSpec.aDataSource;
     // The node's configuration supplies the page counts and maximum process count used by the
     // memory and process checks.
     SUMMARY_testEvents(aNode.getNodeConfig().getConfData(), faDataSource );
     //now update the per-console events for this node
     boolean fzHasAnyEvents = (aLocalWraps.size() > 0) ;
     // This has to follow SUMMARY_testEvents, so that the event count reflects the posts and
     // cancels of this pass.
     faDataSource.adjustConsolesWithEvents(maOurStub.getUniqueNum(),fzHasAnyEvents );
     fzUpdateDone = true;
    }//end subset is vms summary
    break;

   default:
    //IGNORE, no event support for this data subset
    break;
  }//end switch on data offered
  // The message is printed for an unsupported subset, and also when the summary subset arrives
  // with a source that is not a VMSSummary.
  if (!fzUpdateDone && LibParameters.get_EXCEPTION_DEBUG_FLG()){
    System.out.println("TalliesForOneNode.uE() -- missing support for subset " + maDataSpec.zDataSubset);
  }//fi
 }//end updateEvents()

 /**
  * Cancels the node's events as the base does, and restarts every run, so a node whose path
  * comes back raises its events again as on a fresh start.
  */
 @Override
 synchronized public void purgeEvents(BundleSelector maDataSpec, ConsoleStub maOurStub){
  super.purgeEvents(maDataSpec, maOurStub);
  curInterruptCnt = curPrimInterruptCnt = curMPSynchCnt = curPrimMPSynchCnt = curMemoryCnt = curTotalPFCnt = 0;
  curPRFCnt = curSysPFCnt = curTotalAlignCnt = curWIORateCnt = curDIORateCnt = curBIORateCnt = curPFWQLenCnt = 0;
  curCOMQLenCnt = curCOMOQLenCnt = curMWaitQLenCnt = curPWaitQLenCnt = curWindowTurnRateCnt = curProcessCnt = 0;
 }//end purgeEvents()

 /**
  * Copies this pass's flags and thresholds into the node's summary data, where they can be read
  * without this bundle. It is called last, after every check has set its flag.
  */
 private void publishSummaryEvents(){
  //store the values set in this instance of TalliesForOneNode in dedicated
  //AvailManNodeSummaryData object also stored with node.
  AvailManNodeSummaryData faNodeListItemExtras = this.aNode.getResourceNodeSummaryData();
  faNodeListItemExtras.bEventFlg = this.bEventFlg;
  faNodeListItemExtras.bCPUEventFlg = this.bCPUEventFlg;
  faNodeListItemExtras.bMEMEventFlg = this.bMEMEventFlg;  //Low_Memory
  faNodeListItemExtras.bTFLTEventFlg = this.bTFLTEventFlg; //Total fault rate
  faNodeListItemExtras.bRFLTEventFlg = this.bRFLTEventFlg; //Hard Page fault rate
  faNodeListItemExtras.bRFLTIOEventFlg = this.bRFLTIOEventFlg; //Hard Page fault rate due to I/O
  faNodeListItemExtras.bAlignFltEventFlg = this.bAlignFltEventFlg;
  faNodeListItemExtras.bMEMEventFlg = this.bMEMEventFlg;
  faNodeListItemExtras.bBIOEventFlg = this.bBIOEventFlg;
  faNodeListItemExtras.bDIOEventFlg = this.bDIOEventFlg;
  faNodeListItemExtras.bPFWEventFlg = this.bPFWEventFlg;
  faNodeListItemExtras.bCOMEventFlg = this.bCOMEventFlg;
  faNodeListItemExtras.bCOMOEventFlg = this.bCOMOEventFlg;
  faNodeListItemExtras.bMWaitEventFlg = this.bMWaitEventFlg;
  faNodeListItemExtras.bCPUQsEventFlg = this.bCPUQsEventFlg;
  faNodeListItemExtras.bHiProcCtEventFlg = this.bHiProcCtEventFlg;
  faNodeListItemExtras.iTFLTThreshold = this.iTFLTThreshold;
  faNodeListItemExtras.iRFLTThreshold = this.iRFLTThreshold;
  faNodeListItemExtras.iAlignFltThreshold = this.iAlignFltThreshold;
  faNodeListItemExtras.iBIOThreshold = this.iBIOThreshold;
  faNodeListItemExtras.iDIOThreshold = this.iDIOThreshold;
  faNodeListItemExtras.iPFWThreshold = this.iPFWThreshold;
  faNodeListItemExtras.iCOMThreshold = this.iCOMThreshold;
  faNodeListItemExtras.iCOMOThreshold = this.iCOMOThreshold;
  faNodeListItemExtras.iMWaitThreshold = this.iMWaitThreshold;
  faNodeListItemExtras.iCPUQsThreshold = this.iCPUQsThreshold;
 }//end publishSummaryEvents()

 /**
  * Evaluates every node-summary threshold against the saved sample, posts or cancels events, then
  * publishes flags and thresholds to the node's summary data. It is synchronized because counters,
  * flags and the published copy are updated together and must not interleave between passes on the
  * same instance.
  */
 synchronized public void SUMMARY_testEvents(VMSConfigData config, VMSSummary maSource){
  maSource.getDataObj();
  VMSSaveSummaryData save = maSource.getSaveDataObj();
  // Every flag is cleared at the start of a pass and set again only by conditions that hold now.
  // The published flags therefore reflect this sample alone, while the counters carry the run
  // history.
  this.bEventFlg = false;
  this.bCPUEventFlg = false;
  this.bMEMEventFlg = false;
  this.bTFLTEventFlg = false;
  this.bRFLTEventFlg = false;
  this.bRFLTIOEventFlg = false;
  this.bAlignFltEventFlg = false;
  this.bBIOEventFlg = false;
  this.bDIOEventFlg = false;
  this.bPFWEventFlg = false;
  this.bCOMEventFlg = false;
  this.bCOMOEventFlg = false;
  this.bMWaitEventFlg = false;
  this.bCPUQsEventFlg = false;
  this.bHiProcCtEventFlg = false;
  int fzDummyTag = 0; //resource tag for events not tied to a watched procedure
  // All occurrence counts and thresholds for the checks below come from this object.
  VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj) this.aNode.getEventData();

  //EVALUATE HIGH INTERRUPT EVENT TO SEE IF IT BEGUN OR ENDED
  //row 4 is the interrupt mode row, row 6 the MP-synchronization mode row
  if( (save.lModePCT[4]/100) > vmsEvent.getIntThreshold(VMSEvent.HINTER) ) {
   if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    // The divided value is logged, which is the same figure the threshold was compared against.
    System.out.println( "NODE SUMMARY - HINTER - save.lModePCT[IMODE_ROW]=" + (save.lModePCT[4] /100)
                      + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HINTER)  );
   }//fi
   // The counter is raised before the compare, so an occurrence of N means N samples in a row. The
   // flag stays set on every sample from the Nth on, for as long as the run lasts.
   if( (++this.curInterruptCnt) >= vmsEvent.getOccurrence(vmsEvent.HINTER) ){
    this.bEventFlg = true;
    // The event is posted only on the sample where the run first reaches the occurrence count, not
    // on each later sample. If the occurrence is 0 or less, the incremented counter never equals
    // it, so the flag is set but no event is posted here.
    if( this.curInterruptCnt == vmsEvent.getOccurrence(vmsEvent.HINTER) ){
     ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         vmsEvent.HINTER, this.aNode.getNodeName());
     postEventIfNew(thresholdEvent, fzDummyTag );
    }//fi event is new
   }//fi reached limit for reporting
  } else {
   // Any sample that is not past the threshold restarts the run. With an occurrence of 3, samples
   // past, past, not past, past leave the counter at 1 and post nothing.
   this.curInterruptCnt = 0;
   cancelEventIfOld( VMSEvent.HINTER , fzDummyTag );
  }//fi node has high-interrupt rate

  //EVALUATE HIGH PRIMARY INTERRUPT EVENT TO SEE IF IT BEGUN OR ENDED
  if( (save.lPrimModePCT[4]/100) > vmsEvent.getIntThreshold(VMSEvent.HIPINT) ) {
   if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    System.out.println( "NODE SUMMARY - HIPINT - save.lPrimModePCT[IMODE_ROW]=" + (save.lPrimModePCT[4] /100)
                      + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HIPINT)  );
   }//fi
   if( (++this.curPrimInterruptCnt) >= vmsEvent.getOccurrence(vmsEvent.HIPINT) ){
    this.bEventFlg = true;
    if( this.curPrimInterruptCnt == vmsEvent.getOccurrence(vmsEvent.HIPINT) ){
     ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         vmsEvent.HIPINT , this.aNode.getNodeName());
     postEventIfNew(thresholdEvent, fzDummyTag );
    }//fi event is new
   }//fi reached limit for reporting
  } else {
   this.curPrimInterruptCnt = 0;
   cancelEventIfOld( VMSEvent.HIPINT,fzDummyTag);
  }//fi node has high-interrupt rate

  //EVALUATE HIGH MP-SYNCHRONIZATION EVENT TO SEE IF IT BEGUN OR ENDED
  if( (save.lModePCT[6]/100) > vmsEvent.getIntThreshold(VMSEvent.HMPSYN) ) {
   if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    System.out.println( "NODE SUMMARY - HMPSYN - save.lModePCT[MMODE_ROW]=" + (save.lModePCT[6] /100)
                      + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HMPSYN)  );
   }//fi
   if( (++this.curMPSynchCnt) >= vmsEvent.getOccurrence(vmsEvent.HMPSYN) ){
    this.bEventFlg = true;
    if( this.curMPSynchCnt == vmsEvent.getOccurrence(vmsEvent.HMPSYN) ){
     ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         vmsEvent.HMPSYN , this.aNode.getNodeName());
     postEventIfNew(thresholdEvent, fzDummyTag );
    }//fi event is new
   }//fi reached limit for reporting
  } else {
   this.curMPSynchCnt = 0;
   cancelEventIfOld( VMSEvent.HMPSYN,fzDummyTag);
  }//fi node has high-synch rate

  //EVALUATE HIGH PRIMARY MP-SYNCH EVENT TO SEE IF IT BEGUN OR ENDED
  if( (save.lPrimModePCT[6]/100) > vmsEvent.getIntThreshold(VMSEvent.HPMPSN) ) {
   if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    System.out.println( "NODE SUMMARY - HPMPSN - save.lPrimModePCT[MMODE_ROW]=" + (save.lPrimModePCT[6] /100)
                      + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HPMPSN)  );
   }//fi
   if( (++this.curPrimMPSynchCnt) >= vmsEvent.getOccurrence(vmsEvent.HPMPSN) ){
    this.bEventFlg = true;
    if( this.curPrimMPSynchCnt == vmsEvent.getOccurrence(vmsEvent.HPMPSN) ){
     ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         vmsEvent.HPMPSN , this.aNode.getNodeName());
     postEventIfNew(thresholdEvent, fzDummyTag );
    }//fi event is new
   }//fi reached limit for reporting
  } else {
   this.curPrimMPSynchCnt = 0;
   cancelEventIfOld( VMSEvent.HPMPSN,fzDummyTag);
  }//fi node has high-synch rate

  //EVALUATE ALIGNMENT FAULT RATE EVENT
  iAlignFltThreshold = vmsEvent.getIntThreshold(VMSEvent.HIALNR) ;
  // Rates are held scaled by 100, and integer division truncates. A stored 5099 becomes 50, which
  // is not above a threshold of 50. A stored 5100 becomes 51, which is above it.
  if( (save.iTotalAlignFltRate/100) > vmsEvent.getIntThreshold(VMSEvent.HIALNR) ) {
   if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    System.out.println( "NODE SUMMARY - HIALNR - save.iTotalAlignFltRate=" + (save.iTotalAlignFltRate /100)
                      + " INT THRESH=" + vmsEvent.getIntThreshold(vmsEvent.HIALNR)  );
   }//fi
   if( (++this.curTotalAlignCnt) >= vmsEvent.getOccurrence(vmsEvent.HIALNR) ){
    this.bAlignFltEventFlg = true;
    this.bEventFlg = true;
    if( this.curTotalAlignCnt == vmsEvent.getOccurrence(vmsEvent.HIALNR) ){
     ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         vmsEvent.HIALNR , this.aNode.getNodeName());
     postEventIfNew(thresholdEvent, fzDummyTag );
    }//fi event is new
   }//fi reached limit for reporting
  } else {
   this.curTotalAlignCnt = 0;
   cancelEventIfOld( VMSEvent.HIALNR,fzDummyTag);
  }//fi has reached the threshold for reporting



  //EVALUATE IF THE NODE IS LOW ON AVAILABLE MEMORY
  //  The percentage of free memory is computed from the pages in use against the
  //  smaller of the PFN count and the physical page count.
 long iTotalPages = config.iPFNCnt;
 // The smaller of the two page counts is the denominator. With 2000 PFNs and 1000 physical pages,
 // 1000 is used.
 if( iTotalPages > config.iPhyPgCnt ) iTotalPages = config.iPhyPgCnt;
 // For example, 900 pages in use out of 1000 gives (1 - 0.9) * 100 = 10.0 percent free. A zero
 // page count does not throw in double arithmetic. It yields an infinite or NaN result, and NaN
 // compares false, so it takes the reset branch.
 double fPercentFree = (1 - ( ((double)save.lInUse) / iTotalPages ) )* 100.0;
 // Low memory fires when the free percentage is below the threshold, the opposite direction from
 // the other checks. It also compares a double against a float threshold instead of an integer.
 if( fPercentFree < vmsEvent.getFloatThreshold(VMSEvent.LOMEMY) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
   System.out.println( "NODE SUMMARY - LOMEMY - fPercentFree=" + fPercentFree + " FLOAT THRESH="
                     + vmsEvent.getFloatThreshold(VMSEvent.LOMEMY)  );
  }//fi
  if( (++this.curMemoryCnt) >= vmsEvent.getOccurrence(VMSEvent.LOMEMY) ){
   this.bMEMEventFlg = true;
   this.bEventFlg = true;
   if( this.curMemoryCnt == vmsEvent.getOccurrence(VMSEvent.LOMEMY) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                        VMSEvent.LOMEMY , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent,fzDummyTag);
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curMemoryCnt = 0;
  cancelEventIfOld( VMSEvent.LOMEMY , fzDummyTag );
 }//fi node is low ono memory

 //EVALUATE TOTAL PAGE FAULT RATE EVENT
 iTFLTThreshold = vmsEvent.getIntThreshold(VMSEvent.HITTLP);
 if( (save.iPFRate/100) > vmsEvent.getIntThreshold(VMSEvent.HITTLP) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
   System.out.println( "NODE SUMMARY - HITTLP - save.iPFRate=" + (save.iPFRate /100)
                     + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HITTLP)  );
  }//fi
  if( (++this.curTotalPFCnt) >= vmsEvent.getOccurrence(VMSEvent.HITTLP) ){
   this.bTFLTEventFlg = true;
   this.bEventFlg = true;
   if( this.curTotalPFCnt == vmsEvent.getOccurrence(VMSEvent.HITTLP) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                        VMSEvent.HITTLP , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curTotalPFCnt = 0;
  cancelEventIfOld( VMSEvent.HITTLP , fzDummyTag);
 }//fi node has high page fault rate

 //EVALUATE HARD PAGE FAULT RATE EVENT
 iRFLTThreshold = vmsEvent.getIntThreshold(VMSEvent.HIHRDP);
 if( (save.iPRFRate/100) > vmsEvent.getIntThreshold(VMSEvent.HIHRDP) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
     System.out.println( "Node Summary: HIHRDP for node " + aNode.getNodeName() + " - save.iPRFRate = " + save.iPRFRate + ", Threshold = " + vmsEvent.getIntThreshold(VMSEvent.HIHRDP));
  }//fi
  if( (++this.curPRFCnt) >= vmsEvent.getOccurrence(VMSEvent.HIHRDP) ){
   this.bRFLTEventFlg = true;
   this.bEventFlg = true;
   if( this.curPRFCnt == vmsEvent.getOccurrence(VMSEvent.HIHRDP) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                        VMSEvent.HIHRDP , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curPRFCnt = 0;
  cancelEventIfOld( VMSEvent.HIHRDP , fzDummyTag );
 }//fi node has high page fault rate

 //EVALUATE SYSTEM PAGE FAULT RATE EVENT
 if( (save.iSysFltRate/100) > vmsEvent.getIntThreshold(VMSEvent.HISYSP) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
   System.out.println( "NODE SUMMARY - HISYSP - save.iSysFltRate=" + (save.iSysFltRate /100)
                     + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HISYSP)  );
  }//fi
  if( (++this.curSysPFCnt) >= vmsEvent.getOccurrence(VMSEvent.HISYSP) ){
   this.bEventFlg = true;
   if( this.curSysPFCnt == vmsEvent.getOccurrence(VMSEvent.HISYSP) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                        VMSEvent.HISYSP , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curSysPFCnt = 0;
  cancelEventIfOld( VMSEvent.HISYSP , fzDummyTag );
 }//fi node has high page fault rate

 //EVALUATE WRITE-I/O RATE EVENT
 if( (save.iWIORate/100) > vmsEvent.getIntThreshold(VMSEvent.HIPWIO) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
   System.out.println( "NODE SUMMARY - HIPWIO - save.iWIORate=" + (save.iWIORate /100)
                     + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HIPWIO)  );
  }//fi
  if( (++this.curWIORateCnt) >= vmsEvent.getOccurrence(VMSEvent.HIPWIO) ){
   this.bEventFlg = true;
   if( this.curWIORateCnt == vmsEvent.getOccurrence(VMSEvent.HIPWIO) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                        VMSEvent.HIPWIO , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curWIORateCnt = 0;
  cancelEventIfOld( VMSEvent.HIPWIO, fzDummyTag );
 }//fi node has high write I/O rate

 //EVALUATE DISK I/O RATE EVENT
 iDIOThreshold = vmsEvent.getIntThreshold(VMSEvent.HIDIOR);
 if( (save.iDIORate/100) > vmsEvent.getIntThreshold(VMSEvent.HIDIOR) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
   System.out.println( "NODE SUMMARY - HIDIOR - save.iDIORate=" + (save.iDIORate /100)
                     + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HIDIOR)  );
  }//fi
  if( (++this.curDIORateCnt) >= vmsEvent.getOccurrence(VMSEvent.HIDIOR) ){
   this.bDIOEventFlg = true;
   this.bEventFlg = true;
   if( this.curDIORateCnt == vmsEvent.getOccurrence(VMSEvent.HIDIOR) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                        VMSEvent.HIDIOR , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curDIORateCnt = 0;
  cancelEventIfOld( VMSEvent.HIDIOR, fzDummyTag);
 }//fi node has high disk I/O rate

 //EVALUATE BUFFERED-I/O RATE EVENT
 //unless the raw rate is requested, the rate is averaged over the active CPUs
 int numCPUs = save.iCPUActiveCt;
 // Clamping to 1 keeps the division below from failing with a zero or negative active-CPU count.
 if (numCPUs < 1) numCPUs = 1;
 long iBIORate;
 // For example, a stored rate of 12000 with 4 active CPUs gives 3000 per CPU. That divides to 30
 // for the threshold compare, unless the raw-rate flag keeps the full 12000 (120).
 if ( DataParameters.get_SHOW_RAW_BIO_TIME_FLG() )
  iBIORate = save.iBIORate;
  else
   iBIORate = save.iBIORate/numCPUs;

   // Threshold fields are refreshed from the node's event configuration on every pass, so
   // publishSummaryEvents always copies the current values. Only the events with a matching field
   // are recorded this way.
   iBIOThreshold = vmsEvent.getIntThreshold(VMSEvent.HIBIOR);
   if( (iBIORate/100) > vmsEvent.getIntThreshold(VMSEvent.HIBIOR) ) {
    if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
     System.out.println( "NODE SUMMARY - HIBIOR - save.iBIORate=" + (save.iBIORate /100)
                        + " iBIORate=" + iBIORate
                        + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HIBIOR)  );
    }//fi
    if( (++this.curBIORateCnt) >= vmsEvent.getOccurrence(VMSEvent.HIBIOR) ){
     this.bBIOEventFlg = true;
     this.bEventFlg = true;
     if( this.curBIORateCnt == vmsEvent.getOccurrence(VMSEvent.HIBIOR) ){
      ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                        VMSEvent.HIBIOR , this.aNode.getNodeName());
      postEventIfNew(thresholdEvent, fzDummyTag );
     }//fi event is new
    }//fi reached limit for reporting
   } else {
    this.curBIORateCnt = 0;
    cancelEventIfOld( VMSEvent.HIBIOR, fzDummyTag );
   }//fi node has high buffered I/O rate


 //EVALUATE HIGH OUT-COM QUEUE LENGTH CONDITION
 //the averages keep 2 digits of precision, so the threshold is scaled by 100
 iCOMOThreshold = vmsEvent.getIntThreshold(VMSEvent.HICMOQ);
        // The threshold is scaled up instead of the average being divided, so the fraction is
        // kept. An average of 5001 is above a threshold of 50 (5000) even though 5001/100 would
        // equal it.
        if ( save.iCOMOAvg > ( vmsEvent.getIntThreshold(VMSEvent.HICMOQ) * 100 ) ) {
          if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
             System.out.println( "NODE SUMMARY - HICMOQ - save.iCOMOAvg=" + save.iCOMOAvg
                                       + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HICMOQ) );
          }
                if( (++this.curCOMOQLenCnt) >= vmsEvent.getOccurrence(VMSEvent.HICMOQ) ){
                 this.bCOMOEventFlg = true;
                 this.bEventFlg = true;
                 if( this.curCOMOQLenCnt == vmsEvent.getOccurrence(VMSEvent.HICMOQ) ){
                  ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                                                        VMSEvent.HICMOQ , this.aNode.getNodeName());
                  postEventIfNew(thresholdEvent, fzDummyTag );
                 }//fi event is new
                }//fi reached limit for reporting
        } else {
          this.curCOMOQLenCnt = 0;
          cancelEventIfOld( VMSEvent.HICMOQ, fzDummyTag );
        }//fi node has outbound-COM queue-len event

 //EVALUATE HIGH COM QUEUE LENGTH CONDITION
 iCOMThreshold = vmsEvent.getIntThreshold(VMSEvent.HICOMQ);
 if ( save.iCOMAvg > ( vmsEvent.getIntThreshold(VMSEvent.HICOMQ) * 100 ) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
   System.out.println( "NODE SUMMARY - HICOMQ - save.iCOMAvg=" + save.iCOMAvg
                     + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HICOMQ) );
  }//fi
  if( (++this.curCOMQLenCnt) >= vmsEvent.getOccurrence(VMSEvent.HICOMQ) ){
   this.bCOMEventFlg = true;
   this.bEventFlg = true;
   if( this.curCOMQLenCnt == vmsEvent.getOccurrence(VMSEvent.HICOMQ) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                                         VMSEvent.HICOMQ , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curCOMQLenCnt = 0;
  cancelEventIfOld( VMSEvent.HICOMQ, fzDummyTag );
 }//fi node has COM queue len event

 //EVALUATE HIGH MWAIT QUEUE LENGTH CONDITION
 iMWaitThreshold = vmsEvent.getIntThreshold(VMSEvent.HIMWTQ);
 if ( save.iMWaitAvg > ( vmsEvent.getIntThreshold(VMSEvent.HIMWTQ) * 100 ) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    System.out.println( "NODE SUMMARY - HIMWTQ - save.iMWaitAvg=" + save.iMWaitAvg
                      + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HIMWTQ) );
  }//fi
  if( (++this.curMWaitQLenCnt) >= vmsEvent.getOccurrence(VMSEvent.HIMWTQ) ){
   this.bMWaitEventFlg = true;
   this.bEventFlg = true;
   if( this.curMWaitQLenCnt == vmsEvent.getOccurrence(VMSEvent.HIMWTQ) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         VMSEvent.HIMWTQ , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curMWaitQLenCnt = 0;
  cancelEventIfOld( VMSEvent.HIMWTQ, fzDummyTag );
 }//fi node has MWait queue len event

 //EVALUATE HIGH PAGE FAULT WAIT QUEUE LENGTH CONDITION
 iPFWThreshold = vmsEvent.getIntThreshold(VMSEvent.HIPFWQ);
 if ( save.iPFWAvg > vmsEvent.getIntThreshold(VMSEvent.HIPFWQ) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    System.out.println( "NODE SUMMARY - HIPFWQ - save.iPFWAvg=" + save.iPFWAvg
                      + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HIPFWQ) );
  }//fi
  if( (++this.curPFWQLenCnt) >= vmsEvent.getOccurrence(VMSEvent.HIPFWQ) ){
   this.bPFWEventFlg = true;
   this.bEventFlg = true;
   if( this.curPFWQLenCnt == vmsEvent.getOccurrence(VMSEvent.HIPFWQ) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                          VMSEvent.HIPFWQ , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curPFWQLenCnt = 0;
  cancelEventIfOld( VMSEvent.HIPFWQ, fzDummyTag );
 }//fi node has page waited queue len event

 //EVALUATE HIGH CPU WAIT QUEUE LENGTH CONDITION
 iCPUQsThreshold = vmsEvent.getIntThreshold(VMSEvent.HIPWTQ);
 if ( save.iPWaitAvg > vmsEvent.getIntThreshold(VMSEvent.HIPWTQ) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    System.out.println( "NODE SUMMARY - HIPWTQ - save.iPWaitAvg=" + save.iPWaitAvg
                      + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HIPWTQ) );
  }//fi
  if( (++this.curPWaitQLenCnt) >= vmsEvent.getOccurrence(VMSEvent.HIPWTQ) ){
   this.bCPUQsEventFlg = true;
   this.bEventFlg = true;
   if( this.curPWaitQLenCnt == vmsEvent.getOccurrence(VMSEvent.HIPWTQ) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         VMSEvent.HIPWTQ , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curPWaitQLenCnt = 0;
  cancelEventIfOld( VMSEvent.HIPWTQ , fzDummyTag );
 }//fi node has eligible-wait queue len event

 //EVALUATE HIGH WINDOW TURN RATE CONDITION
 if ( save.iWindowTurnRate > ( vmsEvent.getIntThreshold(VMSEvent.WINTRN) * 100 ) ) {
  if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
   System.out.println( "NODE SUMMARY - WINTRN - save.iWindowTurnRate=" + save.iWindowTurnRate
                     + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.WINTRN) );
  }//fi
  if( (++this.curWindowTurnRateCnt) >= vmsEvent.getOccurrence(VMSEvent.WINTRN) ){
   this.bEventFlg = true;
   if( this.curWindowTurnRateCnt == vmsEvent.getOccurrence(VMSEvent.WINTRN) ){
    ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         VMSEvent.WINTRN , this.aNode.getNodeName());
    postEventIfNew(thresholdEvent, fzDummyTag );
   }//fi event is new
  }//fi reached limit for reporting
 } else {
  this.curWindowTurnRateCnt = 0;
  cancelEventIfOld( VMSEvent.WINTRN, fzDummyTag );
 }//fi node has window turn rate event

 //EVALUTATE HIGH PROCESSES CONDITION
 if (0 != config.iMaxProcCt) {
  // The process count is taken as a whole percentage of the configured maximum. For example, 450 *
  // 100 / 500 = 90, which is compared with the threshold.
  if ( ((save.iProcessCt * 100) / config.iMaxProcCt)  > vmsEvent.getIntThreshold(vmsEvent.HIPRCT) ) {
   if( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
    System.out.println( "NODE LIST - HIPRCT - save.iProcessCt" + save.iProcessCt
                      + " config.iMaxProcCt " + config.iMaxProcCt
                      + " INT THRESH=" + vmsEvent.getIntThreshold(VMSEvent.HIPRCT) );
   }//fi
   if( (++this.curProcessCnt) >= vmsEvent.getOccurrence(VMSEvent.HIPRCT) ) {
    this.bHiProcCtEventFlg = true;
    this.bEventFlg = true;
    if( this.curProcessCnt == vmsEvent.getOccurrence(VMSEvent.HIPRCT) ) {
     ThresholdEvent thresholdEvent = new ThresholdEvent( this.aNode, this,
                                         VMSEvent.HIPRCT , this.aNode.getNodeName());
     postEventIfNew(thresholdEvent, fzDummyTag );
    }//fi event is new
   }//fi reached limit for reporting
  } else {
   this.curProcessCnt = 0;
   cancelEventIfOld( VMSEvent.HIPRCT , fzDummyTag );
  } //fi HI PROCESS Cnt constraints

 }//fi config.iMaxProcCt != 0 for getting events


 // Procedure monitors use their own resource tag instead of fzDummyTag, so each monitored
 // procedure's events are posted and cancelled independently.
 VMSProcWatchData fzProcWatchData = aNode.getVMSProcWatchData();
 if (null != fzProcWatchData) {
  // Monitors that were replaced have their not-found and found events cancelled by their old tags.
  // The list is then set to null, so this cleanup runs once per replacement.
  if (null != fzProcWatchData.vOldVMSProcWatchDataObjs) {
   Vector fzOldVector = fzProcWatchData.vOldVMSProcWatchDataObjs;
   // The size is read once, and the loop only reads elements.
   int fzOldSize = fzOldVector.size();
   for (int i = 0; i < fzOldSize; i++) {
    VMSProcWatchDataObj faOldProcWatchDataObj = (VMSProcWatchDataObj) fzOldVector.elementAt(i);
    cancelEventIfOld( VMSEvent.NOPROC , faOldProcWatchDataObj.lResourceTag );
    cancelEventIfOld( VMSEvent.PRCFND , faOldProcWatchDataObj.lResourceTag );
   }//end for each old procedure watch object
   //leave a marker that indicates no old procedure monitors remain
   aNode.getVMSProcWatchData().vOldVMSProcWatchDataObjs = null;
  }//fi


  // Unlike the threshold checks, a missing procedure is reported on the first sample that lists
  // it, with no occurrence counting.
  Vector vProcWatchDataObjs = fzProcWatchData.getProcWatchDataObjs();
  for (int i = 0; i < vProcWatchDataObjs.size(); i++) {
   VMSProcWatchDataObj faProcWatchDataObj = (VMSProcWatchDataObj) vProcWatchDataObjs.elementAt(i);
   // A match against the sample's missing-procedure list means the procedure could not be found
   // this pass.
   if (faProcWatchDataObj.isProcNameInVector(save.sMissingProcedures)) {
    //for procedure monitors that cannot find the procedure
    postEventIfNew(new ThresholdEvent( this.aNode, this,  
                                  VMSEvent.NOPROC, this.aNode.getNodeName(), faProcWatchDataObj.sProcessName), faProcWatchDataObj.lResourceTag); 
    // The marker records that a not-found event was raised, so a later successful pass can report
    // the recovery.
    faProcWatchDataObj.bEventActive = true;
    //now cancel previous procedure-found event
    cancelEventIfOld( VMSEvent.PRCFND , faProcWatchDataObj.lResourceTag );
   }else {
    //for procedure monitors that can find the procedure
    cancelEventIfOld ( VMSEvent.NOPROC , faProcWatchDataObj.lResourceTag );
    // A found event is posted only on the first pass after a miss. Monitors that have never missed
    // stay silent.
    if (faProcWatchDataObj.bEventActive) {
     //marker is used to see when event transitions from on to off
     faProcWatchDataObj.bEventActive = false;
     //only generate a message if a monitor that failed at run-time
     //can now find the procedure
     postEventIfNew(new ThresholdEvent( this.aNode, this,  
                                  VMSEvent.PRCFND, this.aNode.getNodeName(), faProcWatchDataObj.sProcessName), faProcWatchDataObj.lResourceTag); 
    }//fi for event of detection of process for previous fialure
   }//fi for no notifications for procedures monitors detecting the procedure.
  }//end for each procedure watch object
 }//fi null != fProcWatchData

 //MOVE EVENT INFORMATION TO ASSOCIATED AvailManNodeSummaryData INSTANCE
 this.publishSummaryEvents();
}//end SUMMARY_testEvents()


}//end class TalliesForOneNode
