/*
 * Collects LAN adapter summary records for a node and keeps one is/was/save triple per adapter,
 * keyed by the hint read from each record. A record for a new adapter creates a fresh triple with
 * no rates. A record for a known adapter swaps its triple, loads the new sample and computes
 * rates. Every triple touched goes into an update vector, which is handed to the listeners at the
 * end of the cycle and then dropped; an error drops it before the base class reports the error.
 * Non-core instances send a fixed 24-byte parameter block built once at construction.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.AdapterSummaryLANDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterSummaryLANSaveDataObj;
import com.evnolia.am.data.vms.clu.hw.LANIsWasSave;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Handler for VMS LOCAL node, LAN Adapter summary data. <P>
 *
 * Keeps is/was/save data per adapter, processes new samples into
 * rate quantities, and passes the updated adapters to the listeners.
 */
public class AdapterSummaryLANData extends BaseLANData
implements IMOData {
    
    
    // ////////////////////////////////////////////////////////////////////////
    //   vars controlling collector cycle
    
    
    
    private static VMSConfigurationCollectionDataObj kaKludgeConfigColl;
    /**
     * All summary instances share this one static configuration.
     */
    protected VMSConfigurationCollectionDataObj getConfigColl() {
        return kaKludgeConfigColl;
    }
    static {
        kaKludgeConfigColl = new VMSConfigurationCollectionDataObj("kludge for AdapterSummary");
        kaKludgeConfigColl.setDisplayInterval(5 * 1000);
        kaKludgeConfigColl.setEventInterval(30 * 1000);
        kaKludgeConfigColl.setNoEventInterval(60 * 1000);
    }
    
    
    
    
    
    
    
    
    
    // /////////////////////////////////////////////////////////////
    // 
    
    private Hashtable aAdapters = new Hashtable(5);  // adapter hint -> LANIsWasSave
    /**
     * Collects the triples updated in the current cycle. It is created on the cycle's first
     * response and set back to null when the cycle ends or fails.
     */
    private Vector vUpdateVector = null;
    /**
     * The 24-byte management parameter block, built only when the key is nonzero.
     */
    private byte[] vBusAct;
    
    
    
    
    // /////////////////////////////////////////////////////////////
    // 
    
    
    
    public String toString() {
        return "AdapterSummaryLANData for node " + node.getNodeName();
    }
    
    
    
    
    
    public AdapterSummaryLANData(VMSNode node, String maHint, int mzHint) {
        
        // The base is given null is/was/save because the per-adapter samples live in aAdapters
        // instead.
        super(node, VMSProgram.AM_LAN_IP_SUM,
        "AdapterSummaryLAN", 'a', maHint, mzHint, null, null, null);
        
        if (0 != mzHint) {
            // A core instance (key 0) never builds vBusAct, so only non-core instances can supply
            // management parameters.
            make_BUSACT();
        }
    }
    
    
    
    
    
    // /////////////////////////////////////////////////////////////
    // implement needs of parent
    
    
    
    protected BaseLANData createNonCoreDataHandler(
    VMSNode node, String maHint, int mzHint) {
        return new AdapterSummaryLANData(node, maHint, mzHint);
    }
    
    
    
    
    public byte getActionCode(int iMH) {
        return (byte) 0xF;
    }
    
    
    
    
    
    // /////////////////////////////////////////////////////////////
    // 
    
    
    
    public int putManagementParameters(int iMH, Packet packet, 
    int iOffset) {
        // Copies the prebuilt block unchanged and returns its length, 24.
        int len = vBusAct.length;
        System.arraycopy(vBusAct, 0, packet.buffer, iOffset, len);
        return len;
    }
    
    private void make_BUSACT() {
        vBusAct = new byte[24];
        byte[] struct;
        int i;
        
        i = 0;
        struct = new byte[8];
        // i is 0 here, so only byte 0 of the action struct is set to 8.
        struct[i] = 8;
        System.arraycopy(struct, 0, vBusAct, 0, 8);
        
        // actual bus name now hard-coded as wildcard "*"
        String devname = "*";
        byte[] ascic = new byte[8];
        // Writes a counted string: byte 0 holds the length and i moves on to 1. For "*", ascic
        // becomes the length 1, then the byte for '*', then six zero bytes. Names longer than 7
        // bytes do not fit in ascic.
        int len = ascic[i++] = (byte) devname.length();
        System.arraycopy(devname.getBytes(), 0, ascic, 1, len);
        
        
        
        struct = new byte[16];
        System.arraycopy(ascic, 0, struct, 0, 8);
        // The 16-byte name struct carries the counted string in its first 8 bytes and goes right
        // after the action struct, at offset 8.
        System.arraycopy(struct, 0, vBusAct, 8, 16);
    }
    
    
    
    
    
    
    
    protected void processMOResponse(Packet packet, 
    int iMajor, int iMinor,
    int iNumRecords, int iStart, int iLength,
    long iAbsTime) {
        final int dRECORD_LENGTH = 104;
        try {
            // validate parms
            if (iMajor != 1 || iMinor != 1) {
                throw new Exception("Unsupported parameter version number"
                + iMajor + "." + iMinor);
            }
            
            if (vUpdateVector == null) {
                // Sized for the known adapters plus one. A second response in the same cycle keeps
                // appending to the same vector.
                vUpdateVector = new Vector(aAdapters.size() + 1);
            }
            
            
            AdapterSummaryLANDataObj is = null;
            AdapterSummaryLANDataObj was = null;
            AdapterSummaryLANSaveDataObj save = null;
            
            
            int iOffset = iStart;
            for (int i = 0; i < iNumRecords; i++) {
                boolean bDoRateCalc = false;
                // The adapter hint is read from the record itself, so adapters may come in any
                // order. With iStart 16, three records are read at offsets 16, 120 and 224.
                Integer iHandle = new Integer(AdapterSummaryLANDataObj.getHint(packet, iOffset));
                LANIsWasSave data = (LANIsWasSave) aAdapters.get(iHandle);
                // A new adapter gets fresh objects and no rate calculation, because it has no
                // earlier sample. From its second sample on, the swap moves the last sample into
                // was before the load.
                if (data == null) {
                    // create, deposit
                    is = new AdapterSummaryLANDataObj();
                    was = new AdapterSummaryLANDataObj();
                    save = new AdapterSummaryLANSaveDataObj();
                    data = new LANIsWasSave(is, was, save);
                    aAdapters.put(iHandle, data);
                } else {
                    data.swapIsAndWas();
                    is = (AdapterSummaryLANDataObj)data.getIs();
                    was = (AdapterSummaryLANDataObj)data.getWas();
                    save = (AdapterSummaryLANSaveDataObj)data.getSave();
                    bDoRateCalc = true;
                }
                is.loadFromPacket(packet, iOffset, iAbsTime);
                
                if (bDoRateCalc) {
                    save.calcRateValues(is, was);
                }
                
                // Appended even on the first sample, so listeners learn of new adapters at once.
                vUpdateVector.addElement(data);
                iOffset += dRECORD_LENGTH;
            }
            
            
        } catch (Exception e) {
            // entire packet may now be garbage.  sorry.
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                // Records processed before the failure stay in vUpdateVector.
                StatusLogger.postStatus("AdapterSummaryLANData.processMOResponse - " + e, e);
            }
            return;
        }
        
    }
    
    
    /**
     * Ends the collector cycle and passes this handler and the
     * updated adapters to the listeners.
     */
    protected void finishMOData(Packet packet) {
        tallyEndOfSeries();
        bFirstTimeFlg = false;
        
        initArgs();
        
        Object[] fvRefs = {this, vUpdateVector};
        // Listeners receive this handler and the vector of updated triples. The vector is null if
        // no response arrived in this cycle.
        aGhostAC.notifyListeners(VMSH_UPDATE, fvRefs);
        
        
        vUpdateVector = null;  // the listeners keep the old vector
    }
    
    
    public void handleMOError(Packet packet,
    int iMH, int iStatus, int iContext, long iAbsTime) {
        // Updates gathered before the error are discarded, so the next cycle starts a new vector.
        vUpdateVector = null;
        super.handleMOError(packet, iMH, iStatus, iContext, iAbsTime);
    }
    
    
    private synchronized void print() {
    }
}
