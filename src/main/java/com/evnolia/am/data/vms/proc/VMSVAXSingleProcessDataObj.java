package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.Packet;

public class VMSVAXSingleProcessDataObj extends VMSSingleProcessDataObj
{
    /**
     * Loads values from given buffer.
     *
     * <P>  Loads the common process data and additionally the VAX
     * job type and flags.
     *
     * @param  packet Reference of Packet instance that contains current data
     *                values of the process system object.
     * @param  iOffset Starting offset of process system object in packet buffer.
     * @param  mzPHD_IsResident Whether the process header fields are present.
     */
    @Override
    public void loadFromPacket(Packet packet,int iOffset,
                                           boolean mzPHD_IsResident)
    {
        // The common fields are loaded first. The VAX-only bytes are read afterwards from the same
        // offset base.
        super.loadFromPacket(packet, iOffset, mzPHD_IsResident);

        // Bytes 76 and 77 lie in the gap between the common fields, which end at 75, and the
        // header fields, which start at 80. Both are read unsigned, giving 0 to 255.
        iJobType        = packet.getUnsignedByte(iOffset+76);
        iFlags          = packet.getUnsignedByte(iOffset+77);

    }

}
