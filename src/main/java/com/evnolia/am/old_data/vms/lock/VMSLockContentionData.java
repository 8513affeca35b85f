/*
 * Collects lock contention resources from one node by sending a collector program, then merges the
 * fixed-length records that come back into a list of resource objects kept across cycles. loadArgs
 * writes the register arguments into each request, and processData walks the returned records,
 * updating known RSB keys or adding new ones built by the subclass factory, with resource names
 * decoded on first sight or when they change. The seven return registers read after the records
 * become the next request's arguments. While register 0 is nonzero another packet is requested,
 * with the search limit in slot 5 tuned to the collector's CPU time. When it reaches zero the
 * cycle ends with prefix filtering, base-class completion, the lock log and a sequence bump.
 */
package com.evnolia.am.old_data.vms.lock;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterLockDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.lock.VMSLockContentionDataObj;
import com.evnolia.am.data.vms.lock.VMSLockContentionLogFormatter;
import com.evnolia.am.data.vms.lock.VMSLockResourceDecoderObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.io.SessionLog_Hooks;
import com.evnolia.am.lib.util.FormatPacketDump;
import com.evnolia.am.lib.util.LogOutputSet;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * This subclass provides the lock collector method calls for 
 * collecting and processing the lock contention resources on a
 * per-node basis.
 */

public abstract class VMSLockContentionData extends com.evnolia.am.data.vms.VMSBaseData {

    /**
     * The base class gets the record geometry and register counts in the constructor.
     * RECORD_LENGTH also sets the stride through returned packets in processData and the request
     * sizing in loadArgs.
     */
    protected  static final int PRG_OFFSET           = 78;
    protected  static final int RECORD_LENGTH        = 116;
    protected  static final int SEND_REGISTERS       = 7;
    protected  static final int RETURN_REGISTERS     = 7;
    /**
     * Holds one object per RSB key and is kept across cycles. Entries are added or updated in
     * processData and only cleared when the handler goes inactive or the path is lost, so a
     * resource missing from a cycle keeps its older lSeq.
     */
    private    Vector<VMSLockContentionDataObj>           vRSBs         = null;
    /**
     * Set from return register 6 when a cycle completes. It stays zero until the first full cycle.
     */
    protected  int             zCycleElements;
    
    /**
     * The adaptive search limit sent in argument slot 5 starts at this minimum. processData raises
     * it by the large or small step when CPU time allows, lowers it by the small step when over
     * budget, and holds it between 1024 and zMaxResHtblSearchCnt.
     */
    protected int              zMinResHtblSearchCnt = 1024;
    protected int              zMaxResHtblSearchCnt = Integer.MAX_VALUE;
    protected int              zResHtblSearchCnt = zMinResHtblSearchCnt;
    protected int              zResHtblSearchCntSmInc = 10;
    protected int              zResHtblSearchCntLgInc = 100;
    protected int              zMaxDCMicroSec = DataParameters.get_DATA_COLLECTION_MAX_CPU_TIME();
    /**
     * Three quarters of the CPU budget in integer math, so 1000 gives 750. Below this the limit
     * grows by the large step.
     */
    protected int              zCloseToMaxDCMicroSec = (zMaxDCMicroSec * 3)/4;

    /**
     * The filter spec last split into aPrefixList. Comparing against it lets filterData skip
     * re-splitting when the configuration has not changed.
     */
    private String             aLastFilterSpec = "";
    private String[]           aPrefixList;
    private FormatPacketDump      aPacketDump = new FormatPacketDump();
    /**
     * The log formatter built below shares this decoder, so each decode and compose pair in
     * processData runs under its lock.
     */
    private VMSLockResourceDecoderObj     aResourceDecoder = new VMSLockResourceDecoderObj();
    private VMSLockContentionLogFormatter aLockLogFormatter = new VMSLockContentionLogFormatter(aResourceDecoder);
    /**
     * Reused for every resource in writeLockLog and cleared before each use.
     */
    private LogOutputSet          aLogOutputSet = new LogOutputSet(60);
    
    // ================================================================
    // Public Method - getRSB_List
    // ================================================================

    public Vector<VMSLockContentionDataObj> getRSB_List() {return vRSBs;}
    
    public int getCycleElements() {return zCycleElements;}

    // ================================================================
    // Protected Method - newVMSLockContentionDataObj
    // ================================================================

    protected abstract VMSLockContentionDataObj newVMSLockContentionDataObj(com.evnolia.am.data.vms.VMSNode pNode);

    // ================================================================
    // Protected Method - getConfigColl
    // ================================================================
  
    protected VMSConfigurationCollectionDataObj getConfigColl() {return node.getCollectionData(VMSCollectionType.LOCK_CONTENTION);}
  
    // ================================================================
    // Public Method - createBundleSpec
    // ================================================================

    public BundleSelector createBundleSpec() {
               
        // A new selector tied to this handler is created on every call.
        return new BundleSelector(4, 1, this, null);
   
    }
    
    // ================================================================
    // CONSTRUCTOR
    // ================================================================

    public VMSLockContentionData(com.evnolia.am.data.vms.VMSNode pNode)
    {    
        // Passes the register counts, program offset and record length that the base class uses to
        // build and parse packets for the LOCKFULL program.
        super(pNode,SEND_REGISTERS,RETURN_REGISTERS,PRG_OFFSET,RECORD_LENGTH,"LOCKFULL",VMSProgram.ORIG_LOCK_FULL,0);       
        // Starts with room for 25 resources and grows as new RSB keys arrive.
        vRSBs = new Vector<VMSLockContentionDataObj>(25);
        zCycleElements = 0;
        disableLocalEventWraps();
    }

    // ================================================================
    // Method - initArgs
    // ================================================================

    protected final void initArgs()

    {
        // Every slot starts at zero except slot 5, which carries the current search limit so the
        // first request already uses it.
        iArgArr[0] = 0;
        iArgArr[1] = 0;
        iArgArr[2] = 0;
        iArgArr[3] = 0;
        iArgArr[4] = 0;
        iArgArr[5] = zResHtblSearchCnt;      // include CPU protection
        iArgArr[6] = 0;
    } // end initArgs
    

    // ================================================================
    // Method - loadArgs
    // ================================================================

    protected final synchronized void loadArgs(Packet maPacket, int miDataSizeOffset) {
        
        // Number of records that fit in one packet, minus one, sent as register 1. For example,
        // with miDataSizeOffset 42 this is (1454 - 42 - 6) / 116 = 12, so 11 is sent.
        int faStep = ((1454 - miDataSizeOffset - 6) / RECORD_LENGTH) - 1;
    
        // Arguments are written from offset 44, each as tag byte 45, a register number and a
        // 4-byte value. Registers 0 and 1 come first, then iArgArr fills registers 2 through 8.
        maPacket.position(44);
        maPacket.put((byte)45);
        maPacket.put((byte)  0);
        maPacket.putInt(0);
        maPacket.put((byte)45);
        maPacket.put((byte)  1);
        maPacket.putInt(faStep);

        int fi;
        for (fi=0; fi < SEND_REGISTERS; fi++) {
            maPacket.put((byte)45);
            maPacket.put((byte)(fi + 2));
            // Slot 5 always takes the live search limit rather than iArgArr[5], because
            // processData overwrites the array with whatever the collector returned.
            if (fi == 5) {
                maPacket.putInt(zResHtblSearchCnt);
            } else {
                maPacket.putInt(iArgArr[fi]);
            }
        }      
    } // end loadArgs

    // ================================================================
    // Method - cascadeRunPrgCode
    // ================================================================

    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap)
    {
        // When lock contention is not configured and nothing is listening, no program is sent.
        // Cleanup runs once, on the call where zGoingInactive is set, and the flag is then
        // cleared.
        if (!maConfigSnap.zDoLockContention && zLastListenerCount <= 0)
        {    
            if (zGoingInactive)
            {
                if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG())
                        StatusLogger.postStatus("VMSLockContentionData.cRPC() -- data handler going inactive - removing associated events");
                removeAssociatedEvents();
                // Emptying the list means that on reactivation every resource is built again as a
                // new object.
                getRSB_List().removeAllElements();
                zGoingInactive = false;
            }
        }
        else
        {
            sendCollectorProgram("LOCK_FULL");
        }    
    } // cascadeRunPrgCode

    // ================================================================
    // Method - cascadeHandleErrorValue
    // ================================================================

    public AmEvent cascadeHandleErrorValue(Packet maPacket, int mzErrorValue,int mzErrorOutputLength,com.evnolia.am.data.vms_prog.VMSProgram mzProgramType)
    {                 
        // Only the low 15 bits choose the case, so 0xA0AC is handled as 0x20AC.
        switch(mzErrorValue & 0x7fff)
        {
            
            case 0x0c:
                 
                // Code 0x0c gets the same base handling as the default case but returns NULLEV
                // instead of DPGERR.
                super.cascadeHandleErrorValue(maPacket,
                                              mzErrorValue,
                                              mzErrorOutputLength,
                                              mzProgramType);
                break;                
            
            case 0x20AC: // shrink the search limit and continue collecting

                zResHtblSearchCnt = zResHtblSearchCnt - zResHtblSearchCntSmInc;
                // The reduced value also becomes the ceiling, so later growth in processData
                // cannot raise the limit past it. For example, 1500 drops to 1490 and stays capped
                // there.
                zMaxResHtblSearchCnt = zResHtblSearchCnt;
                // Collecting is switched back on, and the next request goes out with the smaller
                // limit in slot 5.
                setCollecting(true);
                iArgArr[5] = zResHtblSearchCnt;
                processContinueData();
                break;
                
            default:
                super.cascadeHandleErrorValue(maPacket,
                                              mzErrorValue,
                                              mzErrorOutputLength,
                                              mzProgramType);
                // Any other code gets base handling and reports DPGERR to the caller.
                return VMSEvent.DPGERR;
        }
        
        return VMSEvent.NULLEV;
    } // cascadeHandleErrorValue

    // ================================================================
    // Method - cascadePurgeForPathLost
    // ================================================================

    public void cascadePurgeForPathLost()
    {
        super.cascadePurgeForPathLost();
        // After the base purge, the list is emptied so every resource is treated as new on the
        // next cycle.
        getRSB_List().removeAllElements();  // zap contained list
    } // cascadePurgeForPathLost

    // ================================================================
    // Method - processData
    // ================================================================

    public synchronized void processData(Packet maPacket)
    {
        try
        {
            VMSLockContentionDataObj faUpdateDataObj;
            Iterator<VMSLockContentionDataObj> faRSBIter;
            VMSLockContentionDataObj fatRSBPtr;
            long faOldSeq;
            
            //  (next starts off having the data length)
           
            int fatRecCnt = maPacket.getShort(40);
            
            //  (next now counts the records)
            
            fatRecCnt = (fatRecCnt - 28 - 2) / RECORD_LENGTH;
            
            //  The records start right after the data length
            
            int fatTupleNdx = 42;    
            
            boolean faFoundFlg;
            // The record count is the data length at offset 40 less 30 bytes, divided by the
            // record length. For example, 262 gives (262 - 30) / 116 = 2 records, at offsets 42
            // and 158.
            for (int fatLoopIdx = 0; fatLoopIdx < fatRecCnt; fatLoopIdx++)
            {
                // A zero in byte 12 of a record skips that record, though the offset still
                // advances past it at the bottom of the loop.
                int faLeafCount = (maPacket.get(fatTupleNdx + 12)) & 0xFF;
                if (faLeafCount != 0)
                {
                    // The first 8 bytes of a record are its key. The list is searched linearly,
                    // and the first object with the same lRSB is the one updated.
                    long faRSBKey = maPacket.getLong(fatTupleNdx);
                    faUpdateDataObj = null;
                    faFoundFlg = false;
                    faRSBIter = vRSBs.iterator();
                    while (faRSBIter.hasNext())
                    {
                        fatRSBPtr = faRSBIter.next();
                        if (fatRSBPtr.lRSB == faRSBKey)
                        {
                            faUpdateDataObj = fatRSBPtr;
                            faFoundFlg = true;
                            break;
                        }
                    }

                    if (faFoundFlg)
                    {
                        // The previous sequence number is kept only for the debug message below.
                        faOldSeq = faUpdateDataObj.lSeq;
                                        
                        faUpdateDataObj.zSeenState = 2;  // one cycle has happened
                        faUpdateDataObj.sNodeName = node.getNodeName();
                        // Stamping the current cycle's sequence number marks the object as seen in
                        // this cycle.
                        faUpdateDataObj.lSeq = lSeq;
                        faUpdateDataObj.updateFromPacket(maPacket,fatTupleNdx,aPacketDump);

                        // Decode the parent resource name again only when it has changed.

                        if (faUpdateDataObj.hasParentResourceNameChanged()) {
                            // The lock is held across decode and compose so the composed name
                            // comes from this object's decode.
                            synchronized (aResourceDecoder) {
                                aResourceDecoder.decodeParentResourceName(faUpdateDataObj);
                                faUpdateDataObj.setDecodedParentResourceName(aResourceDecoder.composeDecodedResourceName());                                
                            }
                        }
                        
                        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
                            StatusLogger.postStatus("VMSLockContentionData.processData() -- node name, resource name, RSB, old seq# & new seq# updated = " + faUpdateDataObj.sNodeName + " " + faUpdateDataObj.sResName + " " + Long.toHexString(faUpdateDataObj.lRSB).toUpperCase() + " " + faOldSeq + " " + lSeq);
                        }    
                        
                        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 9) {
                            StatusLogger.postStatus("VMSLockContentionData.processData() -- dump of resource object (updated)", faUpdateDataObj.print());
                        }
                    } else {
                        // An unknown key gets a new object from the subclass factory, which is
                        // loaded from the record and appended after both names are decoded.
                        faUpdateDataObj = newVMSLockContentionDataObj(node);
                        faUpdateDataObj.zSeenState = 1;   // first entry in data list
                        faUpdateDataObj.sNodeName = node.getNodeName();
                        faUpdateDataObj.lSeq = lSeq;
                        faUpdateDataObj.loadFromPacket(maPacket,fatTupleNdx,aPacketDump);                    
                    
                        // For the new resources, post decoded strings for both the 
                        //  actual resource name and the parent resource name.
                        
                        synchronized (aResourceDecoder) {
                            aResourceDecoder.decodeResourceName(faUpdateDataObj);                 
                            faUpdateDataObj.setDecodedResourceName(aResourceDecoder.composeDecodedResourceName());                                    
                            aResourceDecoder.decodeParentResourceName(faUpdateDataObj);                 
                            faUpdateDataObj.setDecodedParentResourceName(aResourceDecoder.composeDecodedResourceName());                                    
                        }
                        
                        vRSBs.addElement(faUpdateDataObj);
                        
                        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
                            StatusLogger.postStatus("VMSLockContentionData.processData() -- node name, resource name, RSB & seq# added = " + faUpdateDataObj.sNodeName + " " + faUpdateDataObj.sResName + " " + Long.toHexString(faUpdateDataObj.lRSB).toUpperCase() + " " + lSeq);
                        }    

                        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 9) {
                            StatusLogger.postStatus("VMSLockContentionData.processData() -- dump of resource object (added)", faUpdateDataObj.print());
                        }
                    }
                }
                // Advances one record whether or not it was used, so the offset ends right after
                // the last record.
                fatTupleNdx = fatTupleNdx + RECORD_LENGTH;
            }
                   
            //  next extract the return register(s) from the data returned
            //   from the collector program
            
            for (int fatLoop = 0; fatLoop < RETURN_REGISTERS; fatLoop++)
            {
                // After the records the packet carries seven 4-byte return registers. They replace
                // iArgArr and, through loadArgs, become the next request's arguments.
                iArgArr[fatLoop] = maPacket.getInt(fatTupleNdx);
                fatTupleNdx+= 4;
            }
            
            // A nonzero register 0 means the collector has more data; zero means the cycle is
            // complete.
            int fatReg0 = iArgArr[0];            
            
            if (DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG())
            {
                StringBuffer sTempBuff = new StringBuffer(240);
                sTempBuff.append("VMSLockContentionData.processData() - inact, pkt cnt, R0, entries proc & rem, res proc, time, entry max & coll. data so far for node ")
                         .append(node.getNodeName()).append(" = ")
                         .append(String.format("%5b %3d %8X %5d %6d %6d %5d %5d %b", 
                                               zGoingInactive,
                                               zContPKTCount+1,
                                               fatReg0, 
                                               zResHtblSearchCnt - iArgArr[5],
                                               iArgArr[4],
                                               iArgArr[6], 
                                               zCurCPUMicroSec,
                                               zResHtblSearchCnt, 
                                               getCollecting()));
                StatusLogger.postStatus(sTempBuff.toString());
            }
            
            if (fatReg0 != 0)
            {   
                if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
                {
                    writePrgLog(node.getNodeName(), "*** CONTINUE - LOCKFULL " + maPacket.getPacketName());
                }
                
                if (zCollectPerfStats) {
                    
                    //  Adjust the search limit up or down according to the
                    //   CPU time used by the collector.
                    
                    if (zCurCPUMicroSec < zCloseToMaxDCMicroSec) {
                        // For example, with a 1000-microsecond budget, 500 adds 100, 800 adds 10,
                        // 1200 subtracts 10, and exactly 1000 leaves the limit unchanged.
                        zResHtblSearchCnt += zResHtblSearchCntLgInc;
                    } else if (zCurCPUMicroSec < zMaxDCMicroSec) {
                        zResHtblSearchCnt += zResHtblSearchCntSmInc;
                    } else if (zCurCPUMicroSec > zMaxDCMicroSec) {
                        zResHtblSearchCnt -= zResHtblSearchCntSmInc;                    
                    }

                    // The lower bound is applied before the ceiling, so a ceiling lowered below
                    // 1024 wins.
                    if (zResHtblSearchCnt < 1024) {
                        zResHtblSearchCnt = 1024;
                    }

                    if (zResHtblSearchCnt > zMaxResHtblSearchCnt) {
                        zResHtblSearchCnt = zMaxResHtblSearchCnt;
                    }    
                }
                    
                // Requests the next packet, which goes out with the registers just read.
                processContinueData();
            }
            else  //  all data collected - time to process
            {              
                // The cycle is complete. Register 6 gives the element count, and filtering runs
                // before the base class finishes the cycle.
                zCycleElements = iArgArr[6];
                filterData();
                finishCollectorCycleType1(maPacket,"LOCK_FULL");
                // No lock log is written on the first pass.
                if (!bFirstTimeFlg) {
                    writeLockLog();
                }
                bumpDataSeqNum();
            }
            
        } catch (NullPointerException e) {
            // A null during processing abandons the rest of the packet. Objects already updated
            // keep their changes, and neither a continuation nor cycle completion happens for this
            // packet.
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSLockContentionData - processData - NullPointerException", e);
            }
        }     
    } // processData

    // ================================================================
    // STATIC MEMBER METHOD - filterResourcePerList
    //   This filter implementation simply looks for a prefix within the
    //    resource names of the locks.
    // ================================================================

    private static void filterResourcePerList(VMSLockContentionDataObj maLockObj, String[] maPrefixList) {

        // The debug level is read once. Level 8 and above traces each decision, and 9 and above
        // also dumps names in hex.
        int fzLOCK_DEBUG_DETAIL = DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL();

        if (fzLOCK_DEBUG_DETAIL >= 8) {
            StatusLogger.postStatus("  considering RSB: " + maLockObj + "  [seen state = " + maLockObj.zSeenState + "]" + "  [prior interest = " + maLockObj.getIsInteresting() + "]");
        }

        // The flag is reset first, so a resource filtered out earlier becomes visible again if no
        // prefix matches now. With a null list, every resource ends up filtered in.
        maLockObj.setFilteredOut(false);

        if (null != maPrefixList) {

            boolean fzBreakTaken = false;
            if (fzLOCK_DEBUG_DETAIL >= 9) {
                StringBuilder faSTemp = new StringBuilder(200);
                for (int i = 0; i < maLockObj.sResName.length(); i++) {
                    // Each character is shown as at least two uppercase hex digits, so a tab
                    // becomes 09.
                    if ((int)(maLockObj.sResName.charAt(i)) < 16) faSTemp.append("0");
                    faSTemp.append(Integer.toHexString((int)(maLockObj.sResName.charAt(i))).toUpperCase());
                }
                StatusLogger.postStatus("  resource name in hex is " + faSTemp);
            }

            for (String faThisPrefix : maPrefixList) {
                // Empty prefixes are skipped, since startsWith would match every name. One appears
                // from the leading ';' when no user filter is set.
                if (0 != faThisPrefix.length()) {
                    if (fzLOCK_DEBUG_DETAIL >= 9) {
                        StringBuilder faSTemp = new StringBuilder(200);
                        for (int i = 0; i < faThisPrefix.length(); i++) {
                            if ((int)(faThisPrefix.charAt(i)) < 16) faSTemp.append("0");
                            faSTemp.append(Integer.toHexString((int)(faThisPrefix.charAt(i))).toUpperCase());
                        }
                        StatusLogger.postStatus("  prefix name " + Util.replaceChars(faThisPrefix) + " in hex is " + faSTemp);
                    }

                    // The first matching prefix filters the resource out and ends the search.
                    if (maLockObj.sResName.startsWith(faThisPrefix)) {
                        if (fzLOCK_DEBUG_DETAIL >= 8) StatusLogger.postStatus("  filtered out: >" + Util.replaceChars(maLockObj.sResName) + "< with prefix list element >" + Util.replaceChars(faThisPrefix) +"<");
                        maLockObj.setFilteredOut(true);
                        fzBreakTaken = true;
                        break;
                    }
                }
            }
            if (false == fzBreakTaken) {if (fzLOCK_DEBUG_DETAIL >= 8) StatusLogger.postStatus("  filtered in: " + Util.replaceChars(maLockObj.sResName));}
        }
    } // end filterResourcePerList

    // ================================================================
    // Method - filterData
    // ================================================================

    private void filterData() {

        int fzLOCK_DEBUG_DETAIL = DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL();

        try {
            VMSConfigurationFilterObj faFilterSet         = node.getFilterData();
            VMSConfigurationFilterLockDataObj faLockFilter    = null;

            if (null != faFilterSet) {
                faLockFilter = faFilterSet.filterLockDataObj;
            }

            // The configured filters and the fixed prefix are joined with ';'. For example,
            // "ABC;DEF" becomes "ABC;DEF;AMDS$CONS_COMM", and an empty spec splits into "" and
            // "AMDS$CONS_COMM".
            String faAdjustedFilter = faLockFilter.sFilters;

            // The AMDS$CONS_COMM resources are always filtered out.

            faAdjustedFilter = faAdjustedFilter + ";" + "AMDS$CONS_COMM";

            // The prefix list is only rebuilt when the combined spec differs from the last one.
            if (!faAdjustedFilter.equals(aLastFilterSpec)) {
                if (fzLOCK_DEBUG_DETAIL >= 2) {
                    StatusLogger.postStatus("VMSLockContentionData.fD() -- new filter for node " + getNodeName());
                }
                aPrefixList = faAdjustedFilter.split(";");
                aLastFilterSpec = faAdjustedFilter;
                if (fzLOCK_DEBUG_DETAIL >= 4) {
                    StatusLogger.postStatus("VMSLockContentionData.fD() -- new filter has " + aPrefixList.length + " elements");
                }
            }
        } catch (NullPointerException ex) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSLockContentionData.filterData() - NullPointerException");
                ex.printStackTrace();
            }
        }

        int fzEnabled = 0;
        int fzHidden = 0;
        boolean fzWasInteresting;
        // Every resource in the list is re-filtered each cycle, including those not returned this
        // cycle.
        for (VMSLockContentionDataObj faThisRSB : vRSBs) {
            fzWasInteresting = faThisRSB.getIsInteresting();
            filterResourcePerList(faThisRSB, aPrefixList);
            // Records whether this pass flipped the resource's interest, comparing its state
            // before and after filtering.
            faThisRSB.setInterestHasChanged(fzWasInteresting != faThisRSB.getIsInteresting());
            if (faThisRSB.getInterestHasChanged() && (fzLOCK_DEBUG_DETAIL >= 6)) {
                StatusLogger.postStatus("VMSLockContentionData.fD() -- change of status for RSB: " + faThisRSB.sResName);
                StatusLogger.postStatus("   was = " + fzWasInteresting + "      is = " + faThisRSB.getIsInteresting());
            }  
            // Tallies visible and hidden resources for the summary below.
            if (faThisRSB.getIsInteresting()) {
                fzEnabled += 1;
            } else {
                fzHidden += 1;
            }
        }
        
        if (fzLOCK_DEBUG_DETAIL >= 2) {
            // The class lock keeps the three summary lines from separate handlers of this class
            // together.
            synchronized (VMSLockContentionData.class) {
                StatusLogger.postStatus("VMSLockContentionData.fD() -- summary of filtering pass on node " + getNodeName());
                StatusLogger.postStatus("   RSB~s enabled for event tests and display: " + fzEnabled);
                StatusLogger.postStatus("   RSB~s filtered out (disabled and hidden): " + fzHidden);
            }
        }
    } // end filterData

    // ================================================================
    // Method - removeEvents
    // ================================================================

    public void removeEvents() {
        // Always throws, so callers get an Error instead of any event removal.
        throw new Error("events for VMSLockContentionData have moved to TalliesForAnyLock");
    }   
    
    // ================================================================
    // Method - writeLockLog
    // ================================================================
    
    private synchronized void writeLockLog () {
        
        SessionLog_Hooks aLogHooks = node.getLog_Hooks();
               
        try {
            for (VMSLockContentionDataObj dataObj : vRSBs ) {
                // The shared output set is cleared for each resource and only logged when that
                // resource produced lines.
                aLogOutputSet.clear();
                dataObj.writeLockLog(aLockLogFormatter,aLogOutputSet);        
                if (aLogOutputSet.size() > 0) {
                    aLogHooks.logLockReport(aLogOutputSet);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range index stops the pass, so resources after the failing one are not
            // logged in that cycle.
            aLogHooks.logLockReport("VMSLockContentionData - writeLockLog - IndexOutOfBoundsException");
        }
    }
   
  // ================================================================
  // Method - print
  // ================================================================

    private synchronized void print() {

        // Gathers a header, every resource's printed lines and a footer into one list.
        ArrayList<String> outputData = new ArrayList<String>(200);
    
        outputData.add("==================== LOCK CONTENTION RSB VECTOR ====================");
        outputData.add("Node Name "+node.getNodeName());
        outputData.add("Number of Lock Contention RSB Vector Elements "+vRSBs.size());
       
        try {
            for (VMSLockContentionDataObj dataObj : vRSBs ) {
                outputData.addAll(dataObj.print());            
            }
        } catch (IndexOutOfBoundsException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                outputData.add("VMSLockContentionData - print - IndexOutOfBoundsException");
            }
        }
    
        outputData.add("==================== END LOCK CONTENTION RSB VECTOR ====================");
    
        // The lines are posted together as one batch.
        StatusLogger.postStatus(outputData);
    } // print

} // end class VMSLockContentionData
