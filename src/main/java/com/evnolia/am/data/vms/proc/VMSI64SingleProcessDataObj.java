/*
 * I64 process record that, after the base load, reads signed 16-bit iJobType and iFlags at offsets
 * 0x4C and 0x4E, the same offsets the Alpha record uses.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.Packet;

public class VMSI64SingleProcessDataObj extends VMSSingleProcessDataObj
{
	public VMSI64SingleProcessDataObj()
	{
	}

	public void loadFromPacket(Packet packet, int iBaseOffset, boolean mzPHD_IsResident)
	{
		super.loadFromPacket(packet, iBaseOffset, mzPHD_IsResident);
		iJobType = packet.getShort(iBaseOffset + 0x4C);
		iFlags = packet.getShort(iBaseOffset + 0x4E);
	}
}
