package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;

/**
 * Shared fields and getters for adapter detail records. The LAN and IP subclasses place these
 * fields at different offsets, so each one supplies its own loadFromPacket.
 */
public class AdapterDetailsDataObj
	extends BaseLANDataObj
{

	protected String sBusDev;
	protected int iSts;
	protected short iDeviceType, iReceiveRingSize;
	protected int iBufferSize;
	protected long iMgtBufSizeCap, iLoadClass;
	protected int iMgtPriority;
	protected long iXmtMessages, iXmtBytes, iXmtMulticastMsgs, iXmtMulticastBytes;
	protected int iOutstandingIOCount;
	protected long iRcvMessages, iRcvBytes, iRcvMulticastMsgs, iRcvMulticastBytes;
	protected int iLastEventType;
	protected long iLastEventTime;
	protected int iPortUsableEvent, iPortUnusableEvent, iAddressChangeEvent, iRestartFailEvent;
	protected int iErrCcRcvBadSCSSYSTEMID, iErrRcvTrMc, iErrShortCCmsg, iErrShortDXmsg, iErrChAllocFail, iErrVcAllocFail, iErrWrongPort,
		iErrPortDisabled;
	protected long iErrLastErrorTime;
	protected int iErrLastErrorReason;
	protected long iErrErrorCount, iErrHelloXmtErrors;
	/**
	 * Both address buffers are allocated once, at six bytes each, and are never reassigned. Loads
	 * fill them through packet.get, and the getters return these same arrays.
	 */
	protected byte[] aLanHardwareAddr = new byte[6];
	protected byte[] aCurrentLanAddr = new byte[6];
	protected long iTotalErrors;

	/**
	 *	static getHint - return the hint value stored at offset 12 of the record, after the
	 *	counted device name and before the status at 16, in both the LAN and IP layouts
	 *
	 * @param packet Packet
	 * @param iOffset int
	 *
	 * @return	int
	 */
	public static int getHint(Packet packet, int iOffset)
	{
		// This method is static, so a caller can read the hint from the raw packet before any
		// record object exists.
		return packet.getInt(iOffset + 0 + 12);
	}


	/**
	 * findHint - return the hint associated with this type of record
	 *
	 * @param packet Packet
	 * @param iOffset int
	 *
	 * @return	int
	 *
	 * @see com.evnolia.am.data.vms.clu.hw.AdapterDetailsLANDataObj
	 * @see com.evnolia.am.data.vms.clu.hw.AdapterDetailsIPDataObj
	 */
	@Override
	protected int findHint(Packet packet, int iOffset)
	{
		// The instance form just delegates, so the static and instance hints always agree.
		return getHint(packet, iOffset);
	}

	/**
	 * loadFromPacket - default implementation of absolute loadFromPacket
	 *
	 * @param packet Packet
	 * @param iOffset int
	 * @param iAbsTime long
	 */
	public void loadFromPacket(Packet packet, int iOffset, long iAbsTime)
	{
		// This base version loads only the common header through baseLoadFromPacket. None of the
		// adapter fields below are set unless a subclass override is used.
		baseLoadFromPacket(packet, iOffset, iAbsTime);
	}

	/**
	 *	getbusdev
	 *
	 * @return String
	 */

	public String getBusDev()
	{
		return sBusDev;
	}

	/**
	 *	getsts
	 *
	 * @return String
	 */

	public String getSts()
	{
		// Returns the text produced by getBusSts for the raw status, not the number itself.
		return getBusSts(iSts);
	}

	/**
	 *	getdevicetype
	 *
	 * @return short
	 */

	public short getDeviceType()
	{
		return iDeviceType;
	}

	/**
	 *	getReceiveRingSize
	 *
	 * @return short
	 */

	public short getReceiveRingSize()
	{
		return iReceiveRingSize;
	}

	/**
	 *	getbuffersize
	 *
	 * @return int
	 */

	public int getBufferSize()
	{
		return iBufferSize;
	}

	/**
	 *	getMgtBufSizeCap
	 *
	 * @return long
	 */

	public long getMgtBufSizeCap()
	{
		return iMgtBufSizeCap;
	}

	/**
	 *	getLoadClass
	 *
	 * @return long
	 */

	public long getLoadClass()
	{
		return iLoadClass;
	}

	/**
	 *	getMgtPriority
	 *
	 * @return int
	 */

	public int getMgtPriority()
	{
		return iMgtPriority;
	}

	/**
	 *	getXmtMessages
	 *
	 * @return long
	 */

	public long getXmtMessages()
	{
		return iXmtMessages;
	}

	/**
	 *	getXmtBytes
	 *
	 * @return long
	 */

	public long getXmtBytes()
	{
		return iXmtBytes;
	}

	/**
	 *	getXmtMulticastMsgs
	 *
	 * @return long
	 */

	public long getXmtMulticastMsgs()
	{
		return iXmtMulticastMsgs;
	}

	/**
	 *	getXmtMulticastBytes
	 *
	 * @return long
	 */

	public long getXmtMulticastBytes()
	{
		return iXmtMulticastBytes;
	}

	/**
	 *	getOutstandingIOCount
	 *
	 * @return int
	 */

	public int getOutstandingIOCount()
	{
		return iOutstandingIOCount;
	}

	/**
	 *	getRcvMessages
	 *
	 * @return long
	 */

	public long getRcvMessages()
	{
		return iRcvMessages;
	}

	/**
	 *	getRcvBytes
	 *
	 * @return long
	 */
	
	public long getRcvBytes()
	{
		return iRcvBytes;
	}

	/**
	 *	getRcvMulticastMsgs
	 *
	 * @return long
	 */

	public long getRcvMulticastMsgs()
	{
		return iRcvMulticastMsgs;
	}

	/**
	 *	getRcvMulticastBytes
	 *
	 * @return long
	 */

	public long getRcvMulticastBytes()
	{
		return iRcvMulticastBytes;
	}

	/**
	 *	getLastEventType
	 *
	 * @return String
	 */

	public String getLastEventType()
	{
		// Returns the decoded event name produced by decodeBusEvent, not the raw code.
		return decodeBusEvent(iLastEventType);
	}

	/**
	 *	getLastEventTime
	 *
	 * @return long
	 */

	public long getLastEventTime()
	{
		return iLastEventTime;
	}

	/**
	 *	getPortUsableEvent
	 *
	 * @return int
	 */

	public int getPortUsableEvent()
	{
		return iPortUsableEvent;
	}

	/**
	 *	getPortUnusableEvent
	 *
	 * @return int
	 */

	public int getPortUnusableEvent()
	{
		return iPortUnusableEvent;
	}

	/**
	 *	getAddressChangeEvent
	 *
	 * @return int
	 */

	public int getAddressChangeEvent()
	{
		return iAddressChangeEvent;
	}

	/**
	 *	getRestartFailEvent
	 *
	 * @return int
	 */
	
	public int getRestartFailEvent()
	{
		return iRestartFailEvent;
	}

	/**
	 *	getErrCcRcvBadSCSSYSTEMID
	 *
	 * @return int
	 */

	public int getErrCcRcvBadSCSSYSTEMID()
	{
		return iErrCcRcvBadSCSSYSTEMID;
	}

	/**
	 *	getErrRcvTrMc
	 *
	 * @return int
	 */

	public int getErrRcvTrMc()
	{
		return iErrRcvTrMc;
	}

	/**
	 *	getErrShortCCmsg
	 *
	 * @return int
	 */

	public int getErrShortCCmsg()
	{
		return iErrShortCCmsg;
	}

	/**
	 *	getErrShortDXmsg
	 *
	 * @return int
	 */

	public int getErrShortDXmsg()
	{
		return iErrShortDXmsg;
	}

	/**
	 *	getErrChAllocFail
	 *
	 * @return int
	 */

	public int getErrChAllocFail()
	{
		return iErrChAllocFail;
	}

	/**
	 *	getErrVcAllocFail
	 *
	 * @return int
	 */

	public int getErrVcAllocFail()
	{
		return iErrVcAllocFail;
	}

	/**
	 *	getErrWrongPort
	 *
	 * @return int
	 */

	public int getErrWrongPort()
	{
		return iErrWrongPort;
	}

	/**
	 *	getErrPortDisabled
	 *
	 * @return int
	 */

	public int getErrPortDisabled()
	{
		return iErrPortDisabled;
	}

	/**
	 *	getErrLastErrorTime
	 *
	 * @return long
	 */

	public long getErrLastErrorTime()
	{
		return iErrLastErrorTime;
	}

	/**
	 *	getErrLastErrorReason
	 *
	 * @return int
	 */

	public int getErrLastErrorReason()
	{
		return iErrLastErrorReason;
	}

	/**
	 *	getErrErrorCount
	 *
	 * @return long
	 */

	public long getErrErrorCount()
	{
		return iErrErrorCount;
	}

	/**
	 *	getErrHelloXmtErrors
	 *
	 * @return long
	 */

	public long getErrHelloXmtErrors()
	{
		return iErrHelloXmtErrors;
	}

	/**
	 *	getLanHardwareAddr
	 *
	 * @return byte[]
	 */

	public byte[] getLanHardwareAddr()
	{
		// Returns the internal array, so a later load changes what earlier callers hold.
		return aLanHardwareAddr;
	}

	/**
	 *	getCurrentLanAddr
	 *
	 * @return byte[]
	 */

	public byte[] getCurrentLanAddr()
	{
		// Returns the internal array, so a later load changes what earlier callers hold.
		return aCurrentLanAddr;
	}

	/**
	 *	getTotalErrors
	 *
	 * @return long
	 */

	public long getTotalErrors()
	{
		return iTotalErrors;
	}

}
