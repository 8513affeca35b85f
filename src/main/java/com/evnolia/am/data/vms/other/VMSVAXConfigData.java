package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.Packet;

/**
 * Bean definition for a VMSVAX VMS Configuration data structure.
 * <P>
 */
public class VMSVAXConfigData extends VMSConfigData {

    /**
     * Parse a data packet and load the data bean instance.
     * @param   pPkt The data packet to load from
     */
    @Override
    public void loadFromPacket(Packet pPkt) {
        // Common fields are parsed first, then the two VAX fields at arguments 136 and 140.
        super.loadFromPacket(pPkt);
        iTenUSec = pPkt.getUnsignedInt(136);
        iUBDelay = pPkt.getUnsignedInt(140);
    }

    @Override
    public void print() {
        System.out.println("==================== VAX CONFIG RECORD ====================");
        super.print();
        System.out.println("  iTenUSec            = " + iTenUSec);
        System.out.println("  iUBDelay            = " + iUBDelay);
        System.out.println("==================== END VAX CONFIG RECORD ====================");
    }

    /**
     * Held as long so an unsigned 32-bit value fits.
     */
    public long iTenUSec;
    public long iUBDelay;
}
