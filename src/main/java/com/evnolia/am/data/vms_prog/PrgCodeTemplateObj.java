package com.evnolia.am.data.vms_prog;

import com.evnolia.am.data.Packet;

/**
 * This class holds a VMS Program Code Template: a copy of the bytes of a
 * packet, which can later be copied back into a packet.
 */
class PrgCodeTemplateObj {

        private byte[]  buffer;

	/**
	 * Constructor: creates the Program Code Template from the contents of a packet
	 *
	 * @param  pkt			Packet whose buffer is copied, up to its packet length
	 *
	 */
	public PrgCodeTemplateObj	(Packet pkt) {

		// Only the first getPacketLength() bytes are kept.
		buffer = new byte[pkt.getPacketLength()];
		System.arraycopy(pkt.buffer,0,buffer,0,buffer.length);
     }
     public void setPacket(Packet pkt){
     // The target buffer must hold the template length; bytes beyond it keep their old contents.
     System.arraycopy(buffer,0,pkt.buffer,0,buffer.length);
      pkt.setPacketLength(buffer.length);
     return;
     }
}
