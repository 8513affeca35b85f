/*
 * Decodes the LAN variant of an adapter-details record into the fields declared by
 * AdapterDetailsDataObj. loadFromPacket first runs the shared base decoding. It then reads each
 * field at a fixed offset and finally derives iTotalErrors from the decoded counters. This layout
 * has no line-speed byte, so the fields from device type to last event type sit four bytes earlier
 * than in the IP layout. From the event time at 80 on, both layouts match.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.util.UtilVMSTime;

public class AdapterDetailsLANDataObj
	extends AdapterDetailsDataObj
{

	/**
	 * Constructor
	 */

	public AdapterDetailsLANDataObj()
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
		baseLoadFromPacket(packet, iOffset, iAbsTime);

		// Field offsets differ from the IP record layout
		sBusDev = packet.getASCICstring(iOffset + 0 + 0);
		// Read as a signed 32-bit int; getSts turns it into text through getBusSts.
		iSts = packet.getInt(iOffset + 16);
		// The device type and ring size are single unsigned bytes right after the status word.
		iDeviceType = packet.getUnsignedByte(iOffset + 20);
		iReceiveRingSize = packet.getUnsignedByte(iOffset + 21);
		iBufferSize = packet.getUnsignedShort(iOffset + 22);
		iMgtBufSizeCap = packet.getUnsignedInt(iOffset + 24);
		iLoadClass = packet.getUnsignedInt(iOffset + 28);
		iMgtPriority = packet.getInt(iOffset + 32);
		// Traffic counters are unsigned 32-bit values held in longs, so large counts stay
		// positive.
		iXmtMessages = packet.getUnsignedInt(iOffset + 36);
		iXmtBytes = packet.getUnsignedInt(iOffset + 40);
		iXmtMulticastMsgs = packet.getUnsignedInt(iOffset + 44);
		iXmtMulticastBytes = packet.getUnsignedInt(iOffset + 48);
		iOutstandingIOCount = packet.getUnsignedShort(iOffset + 52);
		iRcvMessages = packet.getUnsignedInt(iOffset + 56);
		iRcvBytes = packet.getUnsignedInt(iOffset + 60);
		iRcvMulticastMsgs = packet.getUnsignedInt(iOffset + 64);
		iRcvMulticastBytes = packet.getUnsignedInt(iOffset + 68);
		iLastEventType = packet.getInt(iOffset + 72);
		// The event type at 72 takes four bytes, so bytes 76 to 79 are skipped and the time comes
		// from 80, as in the IP layout.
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
		// Fills the six-byte arrays in place. The current address follows directly at 138 = 132 +
		// 6.
		packet.get(iOffset + 132, aLanHardwareAddr);
		packet.get(iOffset + 138, aCurrentLanAddr);

		// The eight 16-bit counters sum as ints before the two long counts widen the result.
		// Example: short counters totalling 4, an error count of 1 and no hello errors give 5.
		iTotalErrors = iErrCcRcvBadSCSSYSTEMID + iErrRcvTrMc +
			iErrShortCCmsg + iErrShortDXmsg + iErrChAllocFail + iErrVcAllocFail +
			iErrWrongPort + iErrPortDisabled + iErrErrorCount + iErrHelloXmtErrors;
	}
}
