/*
 * Adapter-details handler for IP adapters. It fixes the program index, tag and IP data objects for
 * the shared adapter-details logic, and makes its non-core instances with action code 0x20.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsIPDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsIPSaveDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;

/**
 *  Collect data from VMS LOCAL node, IP adapter details.
 *
 *  <p>A core instance of this class creates and manages
 *  non-core instances, one per key.
 */
public class AdapterDetailsIPData extends AdapterDetailsData {
    /**
     * Channel handle buffer.
     */
    private byte[] aChNam = new byte[48];
    
    
    
    public String toString() {
        return 
        "AdapterDetailsIPData for node " + node.getNodeName()
        + ", BUS = " + Integer.toHexString(getKey());
    }
    
    
    
    /**
     * A null sPB makes this the core instance. Otherwise sPB is the tree node name, and iChHint
     * serves both as the key and as the channel hint for the handle copy.
     */
    public AdapterDetailsIPData(VMSNode node, String sPB, int iChHint) {
        
        
        super(node, VMSProgram.AM_IP_DAT,
        "AdapterDetailsIP", 'A', sPB, iChHint,
        new AdapterDetailsIPDataObj(),
        new AdapterDetailsIPDataObj(),
        new AdapterDetailsIPSaveDataObj());
        
        
    }
    
    
    
    
    
    
    
    // /////////////////////////////////////////////////////////////
    // 
    
    
    
    
    
    protected BaseLANData createNonCoreDataHandler(VMSNode node, 
    String sSCANodeName, int Key) {
        // The key given by the core also becomes the channel hint, so it must be nonzero and match
        // an entry in the channel summary.
        return new AdapterDetailsIPData(node, sSCANodeName, Key);
    }
    
    
    public byte getActionCode(int iMH) {
        // Fixed, whatever iMH is.
        return (byte) 0x20;
    }
    
}
