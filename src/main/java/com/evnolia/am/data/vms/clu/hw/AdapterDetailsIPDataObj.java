/*
 * Decodes the IP variant of an adapter-details record into the fields declared by
 * AdapterDetailsDataObj, plus a line-speed byte that only this layout has. loadFromPacket first
 * runs the shared base decoding. It then reads each field at a fixed offset and finally derives
 * iTotalErrors from the decoded counters. Up to the last event type, the offsets sit four bytes
 * later than in the LAN layout. From the event time at 80 on, both layouts match.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.util.UtilVMSTime;

public class AdapterDetailsIPDataObj
	extends AdapterDetailsDataObj
{

	/**
	 * Unsigned byte from record offset 20; it stays 0 until loadFromPacket runs.
	 */
	private int iLineSpeed;

	/**
	 * Constructor
	 */

	public AdapterDetailsIPDataObj()
	{
		super();
	}


	/**
	 * loadFromPacket
	 *
	 * @param packet Packet
	 * @param iOffset int
	 * @param iAbsTime long
	 */

	@Override
	public void loadFromPacket(Packet packet, int iOffset, long iAbsTime)
	{
		// The base step runs first, so any field it also sets is overwritten by the reads below.
		baseLoadFromPacket(packet, iOffset, iAbsTime);
		// The name string fills the bytes before the hint at 12 that getHint reads, and the status
		// follows at 16.
		sBusDev = packet.getASCICstring(iOffset + 0 + 0);
		iSts = packet.getInt(iOffset + 16);
		// Only one byte is read here; bytes 21 to 23 are skipped, so the device type starts at 24.
		iLineSpeed = packet.getUnsignedByte(iOffset + 20);
		iDeviceType = packet.getUnsignedByte(iOffset + 24);
		iReceiveRingSize = packet.getUnsignedByte(iOffset + 25);
		iBufferSize = packet.getUnsignedShort(iOffset + 26);
		iMgtBufSizeCap = packet.getUnsignedInt(iOffset + 28);
		iLoadClass = packet.getUnsignedInt(iOffset + 32);
		iMgtPriority = packet.getInt(iOffset + 36);
		// Traffic counters are unsigned 32-bit values held in longs, so counts above 2^31-1 stay
		// positive.
		iXmtMessages = packet.getUnsignedInt(iOffset + 40);
		iXmtBytes = packet.getUnsignedInt(iOffset + 44);
		iXmtMulticastMsgs = packet.getUnsignedInt(iOffset + 48);
		iXmtMulticastBytes = packet.getUnsignedInt(iOffset + 52);
		iOutstandingIOCount = packet.getUnsignedShort(iOffset + 56);
		iRcvMessages = packet.getUnsignedInt(iOffset + 60);
		iRcvBytes = packet.getUnsignedInt(iOffset + 64);
		iRcvMulticastMsgs = packet.getUnsignedInt(iOffset + 68);
		iRcvMulticastBytes = packet.getUnsignedInt(iOffset + 72);
		iLastEventType = packet.getInt(iOffset + 76);
		iLastEventTime = UtilVMSTime.toEpochTime(packet.getLong(iOffset + 80));
		iPortUsableEvent = packet.getUnsignedShort(iOffset + 88);
		iPortUnusableEvent = packet.getUnsignedShort(iOffset + 90);
		iAddressChangeEvent = packet.getUnsignedShort(iOffset + 92);
		iRestartFailEvent = packet.getUnsignedShort(iOffset + 94);
		iErrCcRcvBadSCSSYSTEMID = packet.getUnsignedShort(iOffset + 96);
		iErrRcvTrMc = packet.getUnsignedShort(iOffset + 98);
		iErrShortCCmsg = packet.getUnsignedShort(iOffset + 100);
		iErrShortDXmsg = packet.getUnsignedShort(iOffset + 102);
		iErrChAllocFail = packet.getUnsignedShort(iOffset + 104);
		iErrVcAllocFail = packet.getUnsignedShort(iOffset + 106);
		iErrWrongPort = packet.getUnsignedShort(iOffset + 108);
		iErrPortDisabled = packet.getUnsignedShort(iOffset + 110);
		iErrLastErrorTime = UtilVMSTime.toEpochTime(packet.getLong(iOffset + 112));
		iErrLastErrorReason = packet.getInt(iOffset + 120);
		iErrErrorCount = packet.getUnsignedInt(iOffset + 124);
		iErrHelloXmtErrors = packet.getUnsignedInt(iOffset + 128);
		// Fills the six-byte arrays allocated by the base class in place. The current address
		// starts right after the hardware address, at 138 = 132 + 6. The getters hand out these
		// same arrays.
		packet.get(iOffset + 132, aLanHardwareAddr);
		packet.get(iOffset + 138, aCurrentLanAddr);

		// The eight 16-bit counters sum as ints, at most 8 * 65535 = 524280, before the two long
		// counts widen the sum. Example: short counters totalling 3, an error count of 5 and 2
		// hello errors give 10. The last error time and reason are not included.
		iTotalErrors = iErrCcRcvBadSCSSYSTEMID + iErrRcvTrMc +
			iErrShortCCmsg + iErrShortDXmsg + iErrChAllocFail + iErrVcAllocFail +
			iErrWrongPort + iErrPortDisabled + iErrErrorCount + iErrHelloXmtErrors;
	}
	
	/**
	 * getLineSpeed
	 * 
	 * int
	 */
	
	public int getLineSpeed()
	{
		return iLineSpeed;
	}
}
