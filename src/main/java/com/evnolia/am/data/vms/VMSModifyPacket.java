package com.evnolia.am.data.vms;

import com.evnolia.am.data.Packet;

/**
 * This interface allows objects from multiple classes within the extended VMS
 * family to perform the same work on a packet.
 */
public interface VMSModifyPacket
{
	/** perform some processing on the data.
	 *
	 * @param rPacket is the Packet to be operated upon.
	 */
	public Packet modifyPacket(Packet rPacket);
}
