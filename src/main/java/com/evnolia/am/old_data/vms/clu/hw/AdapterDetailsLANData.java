/*
 * Adapter-details handler for LAN adapters. It fixes the program index, tag and LAN data objects
 * for the shared adapter-details logic, and makes its non-core instances with action code 0x10.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsLANSaveDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;

/**
 *  Collect data from VMS LOCAL node, LAN Adapters.
 *
 *  <p>A core instance of this class creates and manages
 *  non-core instances, one per key.
 */
public class AdapterDetailsLANData extends AdapterDetailsData {
    /**
     * Channel handle buffer.
     */
    private byte[] aChNam = new byte[48];
    
    
    
    public String toString() {
        return 
        "AdapterDetailsLANData for node " + node.getNodeName()
        + ", BUS = " + Integer.toHexString(getKey());
    }
    
    
    
    /**
     * A null sPB makes this the core instance. Otherwise sPB is the tree node name, and iChHint is
     * both the key and the channel hint used to copy the handle.
     */
    public AdapterDetailsLANData(VMSNode node, String sPB, int iChHint) {
        
        
        super(node, VMSProgram.AM_LAN_DAT,
        "AdapterDetailsLAN", 'A', sPB, iChHint,
        new AdapterDetailsLANDataObj(),
        new AdapterDetailsLANDataObj(),
        new AdapterDetailsLANSaveDataObj());
        
        
    }
    
    
    
    
    
    
    
    // /////////////////////////////////////////////////////////////
    // 
    
    
    
    
    
    protected BaseLANData createNonCoreDataHandler(VMSNode node, 
    String sSCANodeName, int Key) {
        // The key also becomes the channel hint, so it must be nonzero and match an entry in the
        // channel summary.
        return new AdapterDetailsLANData(node, sSCANodeName, Key);
    }
    
    
    public byte getActionCode(int iMH) {
        // Fixed, whatever iMH is.
        return (byte) 0x10;
    }
    
}
