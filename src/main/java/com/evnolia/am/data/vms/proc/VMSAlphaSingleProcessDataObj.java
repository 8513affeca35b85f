/*
 * Alpha process record that, after the base fields load, reads signed 16-bit iJobType and iFlags
 * at offsets 0x4C and 0x4E.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.Packet;

public class VMSAlphaSingleProcessDataObj extends VMSSingleProcessDataObj
{
	public void loadFromPacket(Packet packet, int iBaseOffset, boolean mzPHD_IsResident)
	{
		super.loadFromPacket(packet, iBaseOffset, mzPHD_IsResident);

		iJobType = packet.getShort(iBaseOffset + 0x4C);
		iFlags = packet.getShort(iBaseOffset + 0x4E);

	}
}
