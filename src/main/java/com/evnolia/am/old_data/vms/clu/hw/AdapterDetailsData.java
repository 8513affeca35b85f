/*
 * Collects per-adapter detail samples for one channel of a node's LAN interconnect, as the shared
 * base for the LAN and IP variants. A non-core instance copies its channel handle from the channel
 * summary handler when it is built. It then sends the bus name taken from that handle as
 * management parameters. On each response it swaps its is and was samples, loads the new record
 * and derives rates from the pair. The core instance, built with a null sPB, copies no handle and
 * makes its subordinates through createNonCoreDataHandler, and all instances share one static
 * interval configuration.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsSaveDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

/**
 *  Collect data from VMS LAN interconnect, about individual adapters.
 * 
 * <p>A core instance of this class creates and manages
 * non-core instances, one per key.
 * 
 * <p>This class is abstract; concrete handlers are
 * 
 * @see AdapterDetailsLANData
 * @see AdapterDetailsIPData
 */
public abstract class AdapterDetailsData extends BaseLANData 
implements IMOData {
    
    // /////////////////////////////////////////////////////////////////////
    //   vars controlling collector cycle
    
    private static VMSConfigurationCollectionDataObj kaKludgeConfigColl;
    /**
     * Every adapter-details handler, LAN or IP, returns this same static object, so changing its
     * intervals affects all of them.
     */
    protected VMSConfigurationCollectionDataObj getConfigColl() {
        return kaKludgeConfigColl;
    }
    static {
        kaKludgeConfigColl = new VMSConfigurationCollectionDataObj("kludge for AdapterDetails");
        // The intervals are written as seconds times 1000: 5 for display, 30 with events, 60
        // without.
        kaKludgeConfigColl.setDisplayInterval(5 * 1000);
        kaKludgeConfigColl.setEventInterval(30 * 1000);
        kaKludgeConfigColl.setNoEventInterval(60 * 1000);
    }
    /**
     * Channel handle copied from the channel summary data;
     * bytes 32..39 supply the bus name for the MO parameters.
     */
    private byte[] aChNam = new byte[48];
    
    
    
    
    
    
    // /////////////////////////////////////////////////////////////
    // 
    
    
    public String toString() {
        // The key is printed in hexadecimal, so key 26 shows as BUS = 1a.
        return 
        "AdapterDetailsData for node " + node.getNodeName()
        + ", BUS = " + Integer.toHexString(getKey());
    }
    
    
    
    public AdapterDetailsData(VMSNode node, VMSProgram mzPrgIndex, 
    String sName, char tag,
    String sPB, int iChHint,
    VMSBaseDataObj is, VMSBaseDataObj was,
    VMSBaseSaveDataObj save) {
        super(node, mzPrgIndex, sName, tag, sPB, iChHint, is, was, save);
        
        // Only non-core instances have a tree node name. The channel summary handler for sPB must
        // already exist, and its handle for iChHint must be at least 48 bytes long.
        if (sPB != null) {
            // look up the channel handle in the channel summary data
            ChannelSummaryLANData SumDH = 
            (ChannelSummaryLANData)node.pickDataHandler_NotGUI(VMSProgram.AM_CHAN_SUM);
            
            ChannelSummaryLANData aDH =
            (ChannelSummaryLANData)SumDH.getHandler(sPB);
            // The whole 48-byte handle is kept so that putManagementParameters can later take its
            // bus name bytes without going back to the channel summary handler.
            System.arraycopy(aDH.getChHandle(iChHint), 0, aChNam, 0, 48);
        }
        
    }
    
    
    
    
    
    
    // /////////////////////////////////////////////////////////////
    // 
    
    
    
    abstract protected BaseLANData 
    createNonCoreDataHandler(VMSNode node, 
    String sSCANodeName, int Key);
    
    /**
     * Each concrete handler returns a fixed code and ignores iMH.
     */
    public abstract byte getActionCode(int iMH);
    
    
    // /////////////////////////////////////////////////////////////
    // implement IMOData
    
    public int putManagementParameters(int iMH, Packet packet, 
    int iOffset) {
        int iUselessByteCount = 0;
        byte[] struct;
        
        // The parameter block is 24 bytes: first an 8-byte action struct whose first byte is 8 and
        // whose other bytes are zero, then a 16-byte name struct.
        int iBUSACT = iOffset;
        struct = new byte[8];
        struct[0] = 8;
        System.arraycopy(struct, 0, packet.buffer, iBUSACT, 8);
        
        int iBUSNAM = iBUSACT + 8;
        struct = new byte[16];
        // Only the first 8 bytes of the name struct come from the handle, and the last 8 stay
        // zero. For a core instance nothing was ever copied into aChNam.
        System.arraycopy(aChNam, 32, struct, 0, 8);         // bus_name
        System.arraycopy(struct, 0, packet.buffer, iBUSNAM, 16);
        
        int iStructLen = iUselessByteCount         // optional leading bytes
        + 8              // A_LAN_ACT
        + 16; // A_LAN_NAM
        // Returns 0 + 8 + 16 = 24, the number of bytes written from iOffset onward.
        return iStructLen;
    }
    
    
    
    
    
    protected void processMOResponse(Packet packet, 
    int iMajor, int iMinor,
    int iNumRecords, int iStart, int iLength,
    long iAbsTime) {
        // Any failure here, an unsupported version included, is caught below. It is logged only
        // when the exception debug flag is set, and listeners are not told.
        try {
            // record length depends on the parameter version
            int iRecordLength = 0;
            // Version 1.1 gives 144-byte records and 1.2 gives 176. Any other version leaves 0 and
            // is rejected below.
            if (iMajor == 1) // 1.x
                
            {
                switch (iMinor) {
                    case 1:         // 1.1
                        iRecordLength = 144;
                        break;
                        
                    case 2:         // 1.2
                        iRecordLength = 176;
                        break;
                        
                    default:
                        break;
                }
            }
            
            if (iRecordLength == 0) {
                throw new Exception("Unsupported parameter version number"
                + iMajor + "." + iMinor);
            }
            
            
            
            
            int iOffset = iStart;
            // Swapping before loading keeps the previous sample in was, so calcRateValues can
            // compare it with the new one.
            swapIsAndWas();
            AdapterDetailsDataObj is = (AdapterDetailsDataObj) getIs();
            AdapterDetailsDataObj was = (AdapterDetailsDataObj) getWas();
            AdapterDetailsSaveDataObj save =
            (AdapterDetailsSaveDataObj) getSave();
            
            if (iNumRecords != 1) {
                StatusLogger.postStatus(
                "AdapterDetailsData.processMOResponse - unusual number of records in packet: "
                + iNumRecords);
            }
            // Every record loads into the same is object, each one step of iRecordLength further
            // on. For version 1.2 with iStart 40, two records are read at 40 and 216, and is ends
            // up holding the second.
            for (int i = 0; i < iNumRecords; i++) {
                is.loadFromPacket(packet, iOffset, iAbsTime);
                iOffset += iRecordLength;
            }
            
            // rates need a previous sample
            if (!bFirstTimeFlg) {
                save.calcRateValues(is, was);
            }
        } catch (Exception e) {
            // entire packet may now be garbage.  sorry.
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                StatusLogger.postStatus("AdapterDetailsData.processMOResponse - " + e, e);
            }
        }
    }
    private synchronized void print() {
    }
    
}
