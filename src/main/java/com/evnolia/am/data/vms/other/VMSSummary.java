/*
 * Decodes one node-summary packet from the "NODESUM" collector program and turns it into node-wide
 * figures: uptime, page and fault counters, CPU sets and per-CPU mode ticks. Two VMSSummaryData
 * objects in vData are swapped on every packet, so the current sample (is) can be compared with
 * the previous one (was). processData reads the fixed fields, matches each CPU record to a
 * persistent pair of VMSPhyCPUModesDataObj entries, and then calls moreProcessData. That method
 * drops CPU entries whose sequence stamp is stale and, unless the CPU list changed, computes rates
 * through save. The results are posted to the node's summary data and the collector cycle is
 * closed.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.cpu.VMSPhyCPUModesDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Subclasses supply loadArgsForSummary, and one subclass, VMSVAXSummary, changes how the page
 * count is taken. processData needs vData to hold two VMSSummaryData elements and save to be
 * non-null before it runs; neither is filled in this class.
 */
public abstract class VMSSummary extends VMSBaseData implements IDataConstants {
    // collector program parameters passed to the base class
    protected static final int PRG_OFFSET                       = 24;

    /**
     * These zero values and PRG_OFFSET are passed to the base constructor. The real data size is
     * read later from the packet itself.
     */
    protected static final int RECORD_LENGTH                    = 0;
    protected static final int SEND_REGISTERS                   = 0;
    protected static final int RETURN_REGISTERS                 = 0;

    /**
     * Two slots that processData swaps on each packet: after the swap, slot 0 is the current
     * sample and slot 1 the previous one.
     */
    public    Vector           vData                            = null;

    /**
     * is and was take turns being the same two objects, so any field not rewritten on a packet
     * still holds the value from two packets earlier.
     */
    public    VMSSummaryData   is                               = null;
    public    VMSSummaryData   was                              = null;
    /**
     * Receives the mode percentages and rates from calcMode and calcRateValues; most public int
     * fields below are copied out of it.
     */
    public    VMSSaveSummaryData  save                             = null;

    /**
     * Rebuilt per packet from the CPU records: a summary record (flag 0x10) adds its ID field as a
     * count, and every other record adds one.
     */
    public    int              iNumCPUs;
    /**
     * Count of CPU records read from the packet, whatever their type.
     */
    public    int              iNumCPURecs;

    /**
     * Number of set bits in lCPUConfSet, for example 3 for a mask of 0b1011.
     */
    public    int              iNumConfCPUs;

    /**
     * Record layout code read from the packet; only 1, 2 and 3 are decoded in the modes loop.
     */
    private   int              iCPURecType;
    private   int[]            iCPURecLen                       = new int[]{ 36, 32, 60 };

    /**
     * Divisor for iMemInUse; taken from the config on VAX and from the packet otherwise.
     */
    public    long             lTotalPages;
    public    int              iCPU; // result obtained from saved calcs.
    public    int              iMemInUse;

    /**
     * Fault rates from save divided by 100, so a rate of 1234 becomes 12.
     */
    public    int              iTFLT;
    public    int              iRFLT;
    public    int              iRFLTIO;

    /**
     * Alignment-fault rates from save, also divided by 100.
     */
    public    long             iKrnAlignFlt, iExecAlignFlt, iSuperAlignFlt, iUserAlignFlt;

    public    int              iMBReads;
    public    int              iMBWrites;
    public    int              iLogNameTrans;

    /**
     * iBIO may also be divided by the CPU count, depending on a display flag.
     */
    public    int              iBIO;
    public    int              iDIO;

    /**
     * Rounded averages from save: 50 is added before dividing by 100, so 149 becomes 1 and 150
     * becomes 2.
     */
    public    int              iPFWCnt;
    public    int              iCOMCnt, iCOMOCnt, iMWaitCnt, iCOLPGCnt, iFPGCnt;
    public    int              iProcesses;
    public    int              iProcessCnt;

    /**
     * Both are first set from the packet bitmasks in processData, then replaced by save values
     * when rates are computed.
     */
    public    int              iCPUActiveCnt;
    public    int              iCPUPotentialCnt;


    /**
     * Copied from config.iMinWSCnt on every packet, before anything else is read.
     */
    public    long             lMemory;
    private   Date             writeDate                        = null;
    private   long             lWriteTime;



    /**
     * True when the base class reports at least one listener from its last count.
     */
    public boolean  getSummaryHasListeners()                                   { return getLastListenerCount() > 0; }
    public VMSSaveSummaryData getSaveDataObj()                                 { return save; }
    public VMSSummaryData   getDataObj()                                       { return is; }


    /**
     *  Find and return the VMSPhyCPUModesDataObj for the specified ID
     */
    public VMSPhyCPUModesDataObj getVMSPhyCPUModesDataObj(int iPhyCPUID) {
        // Linear search of the current sample's CPU list; the first match wins, and null comes
        // back when no entry has that ID.
        VMSPhyCPUModesDataObj temp = null;
        for (int j=0; j<is.vCPUs.size(); ++j) {
          VMSPhyCPUModesDataObj isPhyCPUModesDataObj = (VMSPhyCPUModesDataObj)is.vCPUs.elementAt(j);
          if (isPhyCPUModesDataObj.iPhyCPUID == iPhyCPUID) {
            temp = isPhyCPUModesDataObj;
            break;
          }//endif
        }// for
        return temp;
    }



    //=========================================================
    // construction
    //=========================================================
    public BundleSelector createBundleSpec() {
        // Builds a bundle selector bound to this summary object.
        return new BundleSelector( 1, 1, this, null);
    }


    /**
     *  Constructor
     */
    public VMSSummary( VMSNode node ) {
        // Registers this object with the base class under the "NODESUM" name and the node-summary
        // program identifier.
        super(  node, RECORD_LENGTH, SEND_REGISTERS, PRG_OFFSET, RETURN_REGISTERS, "NODESUM", VMSProgram.ORIG_NODE_SUMMARY, 0 /*optional info*/ );

        vData           = new Vector(2);
        // Starts in the first-time state, so no rates are computed until a previous sample exists
        // to compare against.
        bFirstTimeFlg   = true;

        disableLocalEventWraps();
    }

    /**
     *  Return the configuration collection data object
     */
    protected VMSConfigurationCollectionDataObj getConfigColl() { 
        // Looks up this node's collection settings by the NODE_SUM type and casts them to the
        // configuration collection type.
        return (VMSConfigurationCollectionDataObj)node.getCollectionData(VMSCollectionType.NODE_SUM); 
    }



    //=========================================================
    // collection
    //=========================================================
    /**
     *  Sends the node summary collector program.
     */
    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
          // The config snapshot is not used; the same program name is sent on every call.
          sendCollectorProgram("NODESUM");
    }



    //=========================================================
    //  packet / data object processing
    //=========================================================
    /**
     *  Delegates argument loading to the summary-specific loader
     */
    protected synchronized void  loadArgs( Packet packet, int iDataSizeOffset ) {
        // iDataSizeOffset is ignored because processData reads the data size from the packet
        // itself.
        loadArgsForSummary( packet );
    }

    /**
     * Does nothing by default; subclasses override it to read their own arguments.
     */
    public synchronized void loadArgsForSummary( Packet packet ) { // implemented by subclass
    }



    /**
     *  Process data in the packet
     */
    public void processData(Packet packet, VMSConfigData config) {
        // Debug detail level 1 traces entry only; level 5 and above traces every CPU record and
        // match.
        if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 1)
          StatusLogger.postStatus("Start of VMSSummary.processData()");

        // Cleared here, then set back to true if a CPU entry is added now or removed later in
        // moreProcessData. Either case skips the rate calculation for this packet, because is and
        // was no longer line up.
        bFirstTimeFlg = false;

        VMSPhyCPUModesDataObj  isPhyCPUModesDataObj   = null;
        VMSPhyCPUModesDataObj  wasPhyCPUModesDataObj  = null;


        lMemory = config.iMinWSCnt;

        // Swaps the two slots. If A was current and B previous, B now becomes the current sample
        // and is overwritten, and A becomes the previous sample.
        Object temp = vData.elementAt(1);
        vData.setElementAt(vData.elementAt(0), 1);
        vData.setElementAt(temp, 0);

        is        = (VMSSummaryData)  vData.elementAt( 0 );
        was       = (VMSSummaryData)  vData.elementAt( 1 );

        // must reload these every time on every data object (these data objects are reused)
        is.aLockCPUModesDataObj = null; // filled in while collecting the data if a CPU record is flagged as lock manager
        is.aPrimCPUModesDataObj = null; // filled in while collecting the data if a CPU record is flagged as primary

        // The summary body starts at byte 40. Each read below advances iOffset by its width, so
        // the order of reads must match the packet layout exactly.
        int  iDataOffset    =  40;
        int  iOffset        =  iDataOffset;

        // data size comes from the packet itself
        packet.setDataSize( packet.getShort(iOffset) );
        iOffset += 2;

        is.lUptimeInSecs = packet.getUnsignedInt(iOffset);
        iOffset += 4;
        is.lUptimeInTics = packet.getUnsignedInt(iOffset);
        iOffset += 4;
        // ticks plus the upper 32 bits of the seconds value in 1/100's of sec.
        is.lUptime       =  (is.lUptimeInTics) + 
                                               ((is.lUptimeInSecs * (long) 100) & 0xffffffff00000000L);
       
        // Both branches skip 8 bytes, so the following offsets are the same whichever way the page
        // count is obtained.
        if (this instanceof VMSVAXSummary) {
          // Vax takes the page count from the configuration data
          lTotalPages     = config.iPFNCnt;
          // Capped at the physical page count, so the VAX total never exceeds the pages that
          // exist.
          if (lTotalPages > config.iPhyPgCnt)
            lTotalPages = config.iPhyPgCnt;
          is.lTotalPages  = lTotalPages;
          iOffset        += 8;
        }
        else {
          // Alpha stores page count with the summary data
          is.lTotalPages  = packet.getLong(iOffset);
          lTotalPages    = is.lTotalPages;
          iOffset        += 8;
        }

        // lFree and lMfy are later subtracted from the total to give the in-use page count.
        is.lFree         = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lMfy          = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lFaults       = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
      
        is.lPReadFlts    = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lPReadIO      = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lPWriteFlts   = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lPWritIO      = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lDZeroFlts    = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lGblValidFlts = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
      
        is.lFreeListFlts = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lModListFlts  = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lBadListFlts  = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lRelPndFlts   = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
      
        is.lReadErrFlts   = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lWrtInPrgFlts  = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lRdInPrgFlts   = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lSysFlts       = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
      
        // The four alignment-fault counters are 8-byte signed reads, unlike the 4-byte unsigned
        // counters around them.
        is.lKrnAlignFlts   = packet.getLong(iOffset);
        iOffset               += 8;
        is.lExecAlignFlts  = packet.getLong(iOffset);
        iOffset               += 8;
        is.lSuperAlignFlts = packet.getLong(iOffset);
        iOffset               += 8;
        is.lUserAlignFlts  = packet.getLong(iOffset);
        iOffset               += 8;
      
      
        is.lMBReads       = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lMBWrites      = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lLogNameTrans  = packet.getUnsignedInt(iOffset);
        iOffset             += 4;
        is.lDIOCnt = packet.getUnsignedInt(iOffset);
        iOffset       += 4;
        is.lBIOCnt = packet.getUnsignedInt(iOffset);
        iOffset       += 4;
        is.lWindowTurnCnt = packet.getUnsignedInt(iOffset);
        iOffset        += 4;
        // The three CPU summary masks are 8 bytes each.
        is.lCPUComSummary = packet.getLong(iOffset);
        iOffset        += 8;
        is.lCPUComoSummary = packet.getLong(iOffset);
        iOffset        += 8;
        is.lCPUCurSummary = packet.getLong(iOffset);
        iOffset        += 8;
        is.lProcessCnt = packet.getUnsignedInt(iOffset);
        iOffset         += 4;
        is.lCOMCnt = packet.getUnsignedInt(iOffset);
        iOffset       += 4;
        is.lCOMOCnt = packet.getUnsignedInt(iOffset);
        iOffset       += 4;
        is.lMWaitCnt = packet.getUnsignedInt(iOffset);
        iOffset       += 4;
        is.lColpgCnt = packet.getUnsignedInt(iOffset);
        iOffset       += 4;
        is.lPFWCnt = packet.getUnsignedInt(iOffset);
        iOffset      += 4;
        is.lFPGCnt = packet.getUnsignedInt(iOffset);
        iOffset      += 4;
        // Derived rather than read: for example, a colpg count of 3 and an fpg count of 2 give 5.
        is.lPWaitCnt = is.lColpgCnt + is.lFPGCnt;
      
      
        // Bit 4 of these flags is tested next and only produces a log line.
        is.iSMPFlags = packet.getInt(iOffset);
        iOffset      += 4;
      
        // A node crash flagged in the packet is only logged
        if ((is.iSMPFlags & 4) != 0) {
          StatusLogger.postStatus( "VMSSummary - Crash detected on node " + node.getNodeName() );
        }
        is.lCPUConfSet = packet.getLong(iOffset);
        iOffset        += 8;
      
        // Population count over all 64 bits of the configured-CPU mask.
        iNumConfCPUs = 0;
        for (int i=0; i<64; ++i)
          if (((is.lCPUConfSet) & (1L << i)) != 0)
            ++iNumConfCPUs;
        is.iCPUConfSetCnt = iNumConfCPUs;
      
        // The active set is counted the same way; processData later compares this count with the
        // CPUs found in the records.
        is.lCPUActiveSet = packet.getLong(iOffset);
        iOffset        += 8;
      
        iCPUActiveCnt = 0;
        for (int i=0; i<64; ++i)
          if (((is.lCPUActiveSet) & (1L << i)) != 0)
            ++iCPUActiveCnt;
        is.iCPUActiveSetCnt = iCPUActiveCnt;
      
        if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
          StatusLogger.postStatus(   "VMSSummary - node " + node.getNodeName() + 
                                                        ", lProcessCnt, lCOMCnt, lCOMOCnt, lMWAITCnt, "  +
                                                        "lPWaitCnt, iSMPFlags, iNumConfCPUs, iCPUActiveCnt = "  + 
                                                        is.lProcessCnt + " "  +
                                                        is.lCOMCnt     + " "  +
                                                        is.lCOMOCnt    + " "  +
                                                        is.lMWaitCnt   + " "  +
                                                        is.lPWaitCnt   + " "  +
                                                        Integer.toHexString(is.iSMPFlags) + " "  +
                                                        iNumConfCPUs                  + " "  +
                                                        iCPUActiveCnt
                                   );
      
      
        // The potential-CPU mask is counted the same way as the two masks before it.
        is.lCPUPotentialSet = packet.getLong(iOffset);
        iOffset                += 8;
      
        iCPUPotentialCnt = 0;
        for (int i=0; i<64; ++i)
          if (((is.lCPUPotentialSet) & (1L << i)) != 0)
            ++iCPUPotentialCnt;
        is.iCPUPotentialSetCnt = iCPUPotentialCnt;
      
        // A zero here is replaced below. For example, with 0 potential CPUs and 4 configured,
        // iCPUMax becomes 4; with 8 potential CPUs it becomes 8.
        is.iCPUMax = packet.getUnsignedShort(iOffset);
        iOffset      += 2;
      
        // if no max CPU count was reported, use the count of potential CPUs as the max,
        // or the configured count when the potential set is empty
        if (is.iCPUMax == 0) {
          if (is.iCPUPotentialSetCnt == 0) {
            is.iCPUMax = is.iCPUConfSetCnt;
          }
          else {
            // CPUPOT bitmask has been set
            is.iCPUMax = is.iCPUPotentialSetCnt;
          }
        }
      
        // A 16-bit layout code; only values 1 to 3 change how the mode slots are read.
        iCPURecType = packet.getUnsignedShort(iOffset);
        iOffset      += 2;
      
        // lock manager data (which CPU did the lock manager requests)
        is.iLockMgrFlags = packet.getInt(iOffset);
        iOffset       += 4;
        is.iDedLockMgrCPUID = packet.getInt(iOffset);
        iOffset             += 4;
      
        // Two 8-byte lock manager cycle counters follow the two int lock fields.
        is.lLockMgrReqCycles = packet.getLong(iOffset);
        iOffset                += 8;
        is.lLockMgrSpinCycles = packet.getLong(iOffset);
        iOffset                 += 8;
      
        // Peeks at the first record's ID and flags without moving iOffset; iByte tracks the
        // position inside the CPU records from here on.
        int iPhyCPUIDKey = packet.getUnsignedShort(iOffset);
        int iCPURecFlags = packet.getUnsignedShort(iOffset+2);
      
        if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
          StatusLogger.postStatus("Processing CPU records, lSeq = " +
                                        Long.toHexString(lSeq));
      
        iNumCPUs        = 0;
        iNumCPURecs     = 0;
        int iByte       = iOffset;
      
        // The record list ends when either the ID or the flags field reads 65535.
        while ((iPhyCPUIDKey != ((1<<16)-1)) &&
               (iCPURecFlags != ((1<<16)-1))) {
      
          boolean bFoundFlg  =  false;
          ++iNumCPURecs;
      
          if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
            StatusLogger.postStatus(" Processing record, ID & Flags = " +
                                          Integer.toHexString(iPhyCPUIDKey) +
                                          " " +
                                          Integer.toHexString(iCPURecFlags));
      
          // phase I - find or create the VMSPhyCPUModesDataObj corresponding to the specified IDkey
          for (int j=0; j<is.vCPUs.size(); ++j) {
      
            isPhyCPUModesDataObj  = (VMSPhyCPUModesDataObj)is.vCPUs.elementAt(j);
            // was.vCPUs is indexed in step with is.vCPUs; entries are always added to both lists
            // in pairs.
            wasPhyCPUModesDataObj = (VMSPhyCPUModesDataObj) was.vCPUs.elementAt(j);
      
            if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
              StatusLogger.postStatus("  Phy CPU obj ID & Flags = " + 
                                            Integer.toHexString(isPhyCPUModesDataObj.iPhyCPUID) + 
                                            " " +
                                            Integer.toHexString(isPhyCPUModesDataObj.iCPURecFlags) );
      
            if ((iCPURecFlags & 0x10) != 0) {
              if ((isPhyCPUModesDataObj.iCPURecFlags & 0x10) != 0) {
                if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
                  StatusLogger.postStatus( "   Summary CPU object found" );
      
                bFoundFlg = true;
                isPhyCPUModesDataObj.iPhyCPUID = iPhyCPUIDKey;
                break;
              } //endif summary condition not found
            } //endif summary flag not set
            else
            if ((iCPURecFlags & 4) != 0) {
              if ((isPhyCPUModesDataObj.iCPURecFlags & 4) != 0) {
                if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
                  StatusLogger.postStatus( "   Primary CPU object found" );
      
                bFoundFlg = true;
                isPhyCPUModesDataObj.iPhyCPUID = iPhyCPUIDKey;
                break;
              } //endif primary condition not found
            } //endif primary flag not set
            else
            if ((iCPURecFlags & 8) != 0) {
              if ((isPhyCPUModesDataObj.iCPURecFlags & 8) != 0) {
                if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
                  StatusLogger.postStatus( "   Lock CPU object found" );
      
                bFoundFlg = true;
                isPhyCPUModesDataObj.iPhyCPUID = iPhyCPUIDKey;
                break;
              } //endif lock condition not found
            } //endif lock flag not set
            else
            if ((iCPURecFlags & 2) != 0) {
              if (isPhyCPUModesDataObj.iPhyCPUID == iPhyCPUIDKey) {
                if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
                  StatusLogger.postStatus( "   Individual CPU object found" );
      
                bFoundFlg = true;
                break;
              } //endif individual CPU ID not found
            } //endif individual CPU flag not set
            else
              throw new Error("VMSSummary - Illegal iCPURecFlags value of 0x" + Integer.toHexString(iCPURecFlags));
      
          } //endfor
      
          // No match found: a new pair is created and first-time mode is set, so this packet
          // produces no rates.
          if (!bFoundFlg) {
            bFirstTimeFlg                =  true;
      
            if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5) {
              StatusLogger.postStatus("    CPU not found, ID & flags = " + Integer.toHexString(iPhyCPUIDKey) + " " + Integer.toHexString(iCPURecFlags) );
            }
            isPhyCPUModesDataObj            =  new VMSPhyCPUModesDataObj();
            // Stamping with the current lSeq keeps the entry from being pruned in moreProcessData.
            isPhyCPUModesDataObj.lSeq       =  lSeq;
            is.vCPUs.addElement(isPhyCPUModesDataObj);
      
            wasPhyCPUModesDataObj           =  new VMSPhyCPUModesDataObj();
            wasPhyCPUModesDataObj.lSeq      =  lSeq;
            was.vCPUs.addElement(wasPhyCPUModesDataObj);
          } //endif CPU cond not found
          else {
            if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL() >= 5)
              StatusLogger.postStatus("    CPU found, ID & flags = " + Integer.toHexString(isPhyCPUModesDataObj.iPhyCPUID) + " " + Integer.toHexString(isPhyCPUModesDataObj.iCPURecFlags) );
      
            // Matched entries are re-stamped, which marks them as present in this packet.
            isPhyCPUModesDataObj.lSeq      =  lSeq;
            wasPhyCPUModesDataObj.lSeq     =  lSeq;
          } //endif CPU cond found
      
          // phase II - now we have isPhyCPUModesDataObj
          isPhyCPUModesDataObj.iPhyCPUID  =  packet.getUnsignedShort(iByte);
          wasPhyCPUModesDataObj.iPhyCPUID =  packet.getUnsignedShort(iByte);
          iByte                          +=  2;
      
          isPhyCPUModesDataObj.iCPURecFlags  =  packet.getUnsignedShort(iByte);
          wasPhyCPUModesDataObj.iCPURecFlags =  packet.getUnsignedShort(iByte);
          iByte                              +=  2;
      
          // These pointers were cleared before the loop, so only records in this packet can set
          // them.
          if ((isPhyCPUModesDataObj.iCPURecFlags & 8) != 0)
            is.aLockCPUModesDataObj = isPhyCPUModesDataObj;
      
          if ((isPhyCPUModesDataObj.iCPURecFlags & 4) != 0)
            is.aPrimCPUModesDataObj = isPhyCPUModesDataObj;
      
          // Count the CPUs found in the records to compare with the number of CPUs in the bitmask "lCPUActiveSet"
          if ((isPhyCPUModesDataObj.iCPURecFlags & 0x10) != 0) {
            // For example, a summary record whose ID field holds 4 adds 4 to iNumCPUs.
            iNumCPUs += isPhyCPUModesDataObj.iPhyCPUID; // the CPUID value
                                    // is turned into a count in the summary rec.
          }
          else
            ++iNumCPUs;
      
          // The entry's own array is overwritten in place, so the previous values of is are lost
          // here.
          long[] lIsModesArr   =  (long[])isPhyCPUModesDataObj.lModesArr;
          isPhyCPUModesDataObj.lCountedTicks = 0;
      
          // Type 1 reads eight 4-byte slots (32 bytes). Type 2 reads seven 4-byte slots and type 3
          // reads seven 8-byte slots (28 or 56 bytes). Slot 5 is zeroed in types 2 and 3, and
          // every type also has a 4-byte ID and flags header.
          for (int k=0; k<8; ++k)  {
            switch (iCPURecType){
      
              case 1:
                      lIsModesArr[k]=0xFFFFFFFFL & packet.getInt(iByte);
                      iByte += 4;
                      break;
      
              case 2:
                      if (k!=5) {
                        lIsModesArr[k]=0xFFFFFFFFL & packet.getInt(iByte);
                        iByte += 4;
                      } //endif
                      else {
                        lIsModesArr[k] = 0; // this is computed value, set to zero now..
                      } //endelse 
                      break;
      
              case 3:
                      if (k!=5) {
                        lIsModesArr[k] = packet.getLong(iByte);
                        iByte += 8;
                      } // endif
                      else {
                        lIsModesArr[k] = 0; // this is computed value, set to zero now..
                      } // endelse
                      break;
            } // other record types leave the array unchanged
      
            // Running total of all eight slots, including slot 7.
            isPhyCPUModesDataObj.lCountedTicks += lIsModesArr[k];
          } // endfor (modes array)
      
          // Slot 7 is taken out of slot 4 and out of the total. For example, slot 4 = 1000 and
          // slot 7 = 300 give slot 4 = 700, and the total again equals the sum of the adjusted
          // array.
          lIsModesArr[4]  -= lIsModesArr[7];
          isPhyCPUModesDataObj.lCountedTicks    -= lIsModesArr[7];

          // ID and flags of the next record (0xFFFF ends the list)
          iPhyCPUIDKey = packet.getUnsignedShort(iByte);
          iCPURecFlags = packet.getUnsignedShort(iByte+2);
        } // endwhile
      
        // A mismatch between counted and active CPUs is thrown only to be caught at once, so it is
        // logged when exception debugging is on and otherwise ignored.
        try {
          if (iNumCPUs != iCPUActiveCnt)
            throw new Exception( "VMSSummary.pD() - number of counted CPUs (" +
                                           iNumCPUs +
                                           ") != CPUs in active bitmask (" +
                                           iCPUActiveCnt +
                                           ") for node " +
                                           this.getNodeName() );
        } catch (Exception e) {
          if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            StatusLogger.postStatus( "VMSSummary.pD() - Exception " + e.toString(), e );
        } // end - exception catch
      
        // save receives the record-based CPU count, not the bitmask count.
        save.iCPUActiveCt = iNumCPUs;
        is.iCPURecs = iNumCPURecs;

        // Pruning, rate calculation and posting continue in moreProcessData.
        moreProcessData(config);
    } // end - processData()



    /**
     * Prunes CPU entries not seen in this packet, then, if nothing changed, computes rates and
     * posts the summary. It must follow processData, which stamps current entries with lSeq.
     */
    public void moreProcessData(VMSConfigData config) {
        VMSPhyCPUModesDataObj  remIsDataObj;
        VMSPhyCPUModesDataObj  remWasDataObj;

        // iterate through cpu records and remove those with a different collection sequence number than current,
        // forcing a re-synch
        int k=0;
        while (k < is.vCPUs.size()) { // don't cache size since it may change
          // The was entry at k is checked and possibly removed before the is entry at the same
          // index is read.
          remWasDataObj = (VMSPhyCPUModesDataObj)was.vCPUs.elementAt(k);

          if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL () >= 5)
            StatusLogger.postStatus( "  CPU was removal, ID, flags, lSeq and col lSeq = " +
                                           Integer.toHexString(remWasDataObj.iPhyCPUID) + " " +
                                           Integer.toHexString(remWasDataObj.iCPURecFlags) + " "+
                                           Long.toHexString(remWasDataObj.lSeq) + " " +
                                           Long.toHexString(this.lSeq) );

          // An entry with an old sequence stamp means that CPU was not in this packet.
          if (remWasDataObj.lSeq != this.lSeq) {
            bFirstTimeFlg = true;
            was.vCPUs.removeElement(remWasDataObj);
          }
          remIsDataObj = (VMSPhyCPUModesDataObj)is.vCPUs.elementAt(k);

          if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_DETAIL () >= 5)
            StatusLogger.postStatus( "  CPU is removal, ID, flags, lSeq and col lSeq = " +
                                           Integer.toHexString(remIsDataObj.iPhyCPUID) + " " +
                                           Integer.toHexString(remIsDataObj.iCPURecFlags) + " "+
                                           Long.toHexString(remIsDataObj.lSeq) + " " +
                                           Long.toHexString(this.lSeq) );

          if (remIsDataObj.lSeq != this.lSeq) {
            bFirstTimeFlg = true;
            is.vCPUs.removeElement(remIsDataObj);
            // k is not advanced because the removal shifted the next entry into index k.
            continue;
          }
          ++k;
        } //endwhile


        //=========================================================
        // Compute summary data
        //=========================================================
        if (!bFirstTimeFlg) {
          // calcMode fills lModePCT and sets save.ex when it failed; the IDs are then dumped so
          // the two lists can be compared.
          save.calcMode(is, was);

          if (save.ex != null && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            ArrayList<String> outputData = new ArrayList<>(50);
            outputData.add( "VMSSummary.moreProcessData() - exception in VMSSaveSummaryData.calcMode()" );
            outputData.add( "    Node = " + node.getNodeName() );
            outputData.add( "    Physical IDs for is data" );
            for (int index=0; index<is.vCPUs.size(); ++index) {
              remIsDataObj = (VMSPhyCPUModesDataObj)is.vCPUs.elementAt(index);
              outputData.add( "        ID at index " + index + " = " + remIsDataObj.iPhyCPUID );
            }
            outputData.add( "    Physical IDs for was data" );
            for (int index=0; index<was.vCPUs.size(); ++index) {
              remWasDataObj = (VMSPhyCPUModesDataObj)was.vCPUs.elementAt(index);
              outputData.add( "        ID at index " + index + " = " + remWasDataObj.iPhyCPUID );
            }

            StatusLogger.postStatus( outputData );
          }

          // report suspicious page and CPU counts
          if (LibParameters.get_DEBUG_FLG()) {
            if (this.lTotalPages == 0)
              StatusLogger.postStatus( "TOTAL PAGES IS ZERO" );
            if (iNumCPUs == 0) 
              StatusLogger.postStatus( "CPU'S IS ZERO" );
          }

          // For example, 100000 total pages − 10 bad − 30000 free − 5000 modified gives 64990
          // pages in use.
          save.lInUse    =  lTotalPages - config.iBadPgs - is.lFree - is.lMfy;
          save.calcRateValues( is, was );

          // lModePCT is in hundredths of a percent. For example, lModePCT[7] = 2500 gives (10000 −
          // 2500) × 100 / 10000 = 75.
          iCPU           =  (10000 - (int)save.lModePCT[7])*100/10000;

          try {
            // For example, 64990 × 100 / 100000 gives 64. A zero total throws ArithmeticException,
            // which leaves iMemInUse at its previous value.
            iMemInUse    =  (int) ((save.lInUse * 100L) / lTotalPages);
          }
          catch (ArithmeticException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
              StatusLogger.postStatus( "VMSSummary.mPD() - ArithmeticException total pages = " +
                                             lTotalPages + " on node "  +  this.getNodeName() );
          }

          iTFLT          =  (int)save.iPFRate          / 100;
          iRFLT          =  (int)save.iPRFRate         / 100;
          iRFLTIO        =  (int)save.iPIORate         / 100;

          iKrnAlignFlt   =  save.iKrnAlignFltRate / 100;
          iExecAlignFlt  =  save.iExecAlignFltRate / 100;
          iSuperAlignFlt =  save.iSuperAlignFltRate / 100;
          iUserAlignFlt  =  save.iUserAlignFltRate / 100;

          iPFWCnt        =  (int)(save.iPFWAvg       +  50) / 100;
          iCOMCnt        =  (int)(save.iCOMAvg       +  50) / 100;
          iCOMOCnt       =  (int)(save.iCOMOAvg      +  50) / 100;
          iMWaitCnt      =  (int)(save.iMWaitAvg     +  50) / 100;
          iCOLPGCnt      =  (int)(save.iCOLPGAvg     +  50) / 100;
          iFPGCnt        =  (int)(save.iFPGAvg       +  50) / 100;

          // With the raw flag off and no CPUs counted, iBIO keeps its previous value. Otherwise,
          // for example, a rate of 800 on 4 CPUs gives 2.
          if (DataParameters.get_SHOW_RAW_BIO_TIME_FLG())
            iBIO         =  (int)save.iBIORate      / 100;
          else if (iNumCPUs > 0)
            iBIO         =  (int)save.iBIORate      / 100  / iNumCPUs; // scale by the CPU count

          iDIO           =  (int)save.iDIORate         / 100;




          // Sum of the rounded COMO, MWAIT and PWAIT averages, for example 1 + 2 + 0 = 3.
          iProcesses     =  0;
          iProcesses    +=  (int)(save.iCOMOAvg + 50) / 100;
          iProcesses    +=  (int)(save.iMWaitAvg+ 50) / 100;
          iProcesses    +=  (int)(save.iPWaitAvg+ 50) / 100;
          iProcessCnt    = save.iProcessCt;

          // These replace the counts taken from the packet bitmasks in processData.
          iCPUActiveCnt      = save.iCPUActiveCt;
          iCPUPotentialCnt   = save.iCPUPotentialCt;
        } // endif not first time

        // The data sequence number is bumped on every packet, including first-time ones with no
        // new rates.
        bumpDataSeqNum();

        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
          if (iNumCPUs <= 0) { // catch opportunity to flag a problem with fewer than 1 cpu
            StatusLogger.postStatus( "VMSSummary.mPD() -- abnormal cpu count: " +
                                           iNumCPUs + " on node " + this.getNodeName() );
          }
        }
        // Posting happens even when rates were skipped, in which case the computed fields keep
        // their earlier values.
        node.getResourceNodeSummaryData().postSummaryValues_VMS(this);
        // Closes the collector cycle for the "NODESUM" program.
        finishCollectorCycleType2("NODESUM");
    }


    /**
     *  Events for this data object are no longer kept here, so calling
     *  this is an error.
     */
    public void removeEvents() {
        // Always throws Error, whatever the state of the object.
        throw new Error("events for VMSSummary have moved to TalliesForOneNode");
    }
} // end - class VMSSummary
