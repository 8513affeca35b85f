package com.evnolia.am.data;

import com.evnolia.am.data.vms.other.VMSSummary;

/**
 * This class contains all summary data for a node
 *
 * @todo this is mostly Virtual Memory System status - needs an abstraction layer
 */
public class AvailManNodeSummaryData {

     // summary data
     public long iCPU, lCPU;
     public long iTotalPages, iMEM, iTFLT, iRFLT;
     public int iRFLTIO;
     public long iKrnAlignFlt, iExecAlignFlt, iSuperAlignFlt, iUserAlignFlt, iBIO, iDIO;
     public double dDIO;
     public long iPFWCt, iCOMCt, iCOMOCt, iMWaitCt, iCOLPGCt, iFPGCt, iCPUQs;
     public long iProcessCt;
     public long iCPUActiveCt;
     public long iCPUPotentialCt;
     public int iProcesses;
     public int iThreads, iEvents, iSemaphores, iMutexes, iSections;
     /**
      * These strings are set neither by resetValues nor by postSummaryValues_VMS, so they stay
      * null until assigned elsewhere.
      */
     public String sOSVersion, sOSSubType, sHWModel;

     // more summary data
     public int iNumCPUs, iNumConfCPUs;

     // event flags TODO: slightly related to data should probably move these to the status display widget
     public boolean bEventFlg = false, bCPUEventFlg = false, bMEMEventFlg = false,
             bTFLTEventFlg = false, bRFLTEventFlg = false, bRFLTIOEventFlg, bAlignFltEventFlg = false,
             bBIOEventFlg = false, bDIOEventFlg = false, bPFWEventFlg = false,
             bCOMEventFlg = false, bCOMOEventFlg = false, bMWaitEventFlg = false,
             bCOLPGEventFlg = false, bFPGEventFlg = false, bCPUQsEventFlg = false,
             bHiProcCtEventFlg;

     // local event thresholds
     public int iTFLTThreshold = 0, iRFLTThreshold = 0, iAlignFltThreshold = 0,
                iBIOThreshold = 0, iDIOThreshold = 0, iPFWThreshold = 0,
                iCOMThreshold = 0, iCOMOThreshold = 0, iMWaitThreshold = 0,
                iCPUQsThreshold = 0;

     // collection event flags TODO: this should probably also go to the status display widget
     public boolean bProcessesFlg = false, bThreadsFlg = false, bEventsFlg = false, bSemaphoresFlg = false,
             bMutexesFlg = false, bSectionsFlg = false;

     // anything needing a node state
     public NodeStatus aNodeStatus;

     // <<< METHODS >>>
     
     public void resetValues() {
          
          // summary data
          iCPU = 0;
          // Only the counters are cleared here. Event flags, thresholds, the OS and hardware
          // strings and aNodeStatus keep whatever they held.
          lCPU = 0;
          iTotalPages = 0;
          iMEM = 0;
          iTFLT = 0;
          iRFLT = 0;
          iRFLTIO = 0;
          iKrnAlignFlt = 0;
          iExecAlignFlt = 0;
          iSuperAlignFlt = 0;
          iUserAlignFlt = 0;
          iBIO = 0;
          iDIO = 0;
          dDIO = 0.0;
          iPFWCt = 0;
          iCOMCt = 0;
          iCOMOCt = 0;
          iMWaitCt = 0;
          iCOLPGCt = 0;
          iFPGCt = 0;
          iCPUQs = 0;
          iProcesses = 0;
          iProcessCt = 0;
          iThreads = 0;
          iEvents = 0;
          iSemaphores = 0;
          iMutexes = 0;
          iSections = 0;
          iCPUActiveCt = 0;
          iCPUPotentialCt = 0;

          // more summary data
          iNumCPUs = 0;
          iNumConfCPUs = 0;
     } // resetValues

     /**
      * Initialize from a VMSSummary Object.
      */
     public void postSummaryValues_VMS(VMSSummary maValues) {
          // Copies the sample field by field. lCPU, dDIO, iProcesses and the thread, event,
          // semaphore, mutex and section counts are not touched, so call resetValues first if
          // stale values must not survive a new sample.
          iCPU = maValues.iCPU;
          iTotalPages = maValues.lTotalPages;
          iMEM = maValues.iMemInUse;
          iTFLT = maValues.iTFLT;
          iRFLT = maValues.iRFLT;
          iRFLTIO = maValues.iRFLTIO;
          iKrnAlignFlt = maValues.iKrnAlignFlt;
          iExecAlignFlt = maValues.iExecAlignFlt;
          iSuperAlignFlt = maValues.iSuperAlignFlt;
          iUserAlignFlt = maValues.iUserAlignFlt;
          iBIO = maValues.iBIO;
          iDIO = maValues.iDIO;
          iPFWCt = maValues.iPFWCnt;
          iCOMCt = maValues.iCOMCnt;
          iCOMOCt = maValues.iCOMOCnt;
          iMWaitCt = maValues.iMWaitCnt;
          iCOLPGCt = maValues.iCOLPGCnt;
          iFPGCt = maValues.iFPGCnt;
          // The CPU queue count is taken from the VMSSummary iProcesses field. This object's own
          // iProcesses is left unchanged.
          iCPUQs = maValues.iProcesses;
          iNumCPUs = maValues.iNumCPUs;
          iNumConfCPUs = maValues.iNumConfCPUs;
          iProcessCt = maValues.iProcessCnt;
          iCPUActiveCt = maValues.iCPUActiveCnt;
          iCPUPotentialCt = maValues.iCPUPotentialCnt;
     } // postSummaryValues_VMS

} // class AvailManNodeSummaryData
