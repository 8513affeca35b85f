package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.util.UtilVMSTime;

/**
 *
 * For Virtual Circuit summary and analysis data from SCP block
 */
public class VCDatLANDataObj extends VCSumLANDataObj implements IVCDatLANData {

	// Virtual Circuit Data - from VMS internals
	private long iECSMinRTTThresh;			// 36
	private long iECSHops;					// 56
	private long iECSMinRTT;				// 60
	private long iECSSpdDemote;				// 72
	private long iECSSpdPromote;			// 76
	private long iECSNewECS;				// 80
	private long iMgtPipeQuota;				// 100
	private long iPipeQuotaSloGroThrsh;		// 108
	private long iMgtMaxCache;				// 124
	private long iRoundTrip;				// 160
	private int iRoundTripDev;				// 164
	private long iXmtUnSeq;					// 192
	private long iXmtACK;					// 200
	private long iXmtReXMT;					// 204
	private long iXmtBytes;					// 208
	private long iXmtNoXCH;					// 212
	private long iRcvUnSeq;					// 220
	private long iRcvSeq;					// 224
	private long iRcvACK;					// 228
	private long iRcvReRcv;					// 232
	private long iRcvBytes;					// 236
	private long iRcvCache;					// 240
	private int iTrDFQEmpty;				// 274
	private int iTrMFQEmpty;				// 276
	private int iCCDFQEmpty;	 			// 278
	private int iCCMFQEmpty;				// 280
	private int iCMDQLen;					// 304
	private long iHAA;						// 308
	private long iLAR;						// 312 - last msg acknowledged by remote
	private int iMaxCmdLen;					// 326
	/**
	 * Minor comes before major in the layout: minor is at byte 340 and major at 341.
	 */
	private int bMajor;						// 341 - byte
	private int bMinor;						// 340 - byte
	private int iECO;						// 342 - word
	private long iCacheMiss;				// 356
	/**
	 * These stay -1 on a new object until a layout new enough to hold them is loaded.
	 */
	protected long iRemainingXmtWaits= -1;
	protected long iXmtWaitTMO= -1;		// 396 - only read for minor versions above 1

	/**
	 * Get hint from virtual circuit data in a data packet
	 * @param packet data packet
	 * @param iOffset VC data offset in data packet
	 * @return hint for VC
	 */
	public static int getHint(Packet packet, int iOffset) {
		int iPos= iOffset + 0;
		// The hint is a signed 32-bit value at offset 20. findHint goes through this method so
		// both paths read the same place.
		return packet.getInt(iPos + 20);
	}

	/** Find hint given virtual circuit data and position in a data packet
	 * @param data data packet with hint
	 * @param offset VC data offset in the data packet
	 * @return hint found for the VC
	 */
	@Override
	protected int findHint(Packet data, int offset) {
		return getHint(data, offset);
	}

	/**
	 *  Load virtual circuit info from binary packet
	 * @param packet packet holding the virtual circuit info
	 * @param iOffset start of virtual circuit info
	 * @param iAbsTime absolute time the virtual circuit info is associated with
	 * @param iMajor major version of the data layout
	 * @param iMinor minor version of the data layout; later fields are read only for newer versions
	 */
	@Override
	public void loadFromPacket(Packet packet, int iOffset, long iAbsTime
			, int iMajor, int iMinor) {
		baseLoadFromPacket(packet, iOffset, iAbsTime);

		int iPos = iOffset + 0;
		// Status is read as a signed 16-bit value.
		iSts = packet.getShort(iPos + 24);
		iBufferSize = packet.getUnsignedInt(iPos + 28);
		iECSMinRTTThresh= packet.getUnsignedInt(iPos + 36);
		iECSPriority = packet.getInt(iPos + 52);
		iECSHops = packet.getUnsignedInt(iPos + 56);
		iECSMinRTT = packet.getUnsignedInt(iPos + 60);
		iECSSpdDemote = packet.getUnsignedInt(iPos + 72);
		iECSSpdPromote = packet.getUnsignedInt(iPos + 76);
		iECSNewECS = packet.getUnsignedInt(iPos + 80);
		iMaxPipeQuota = packet.getUnsignedInt(iPos + 96);			// maximum allowed pipe xmt quota
		iMgtPipeQuota = packet.getUnsignedInt(iPos + 100);		// mgm-specified upper limit of pipe-xmt quota.
		iPipeQuota = packet.getUnsignedInt(iPos + 104);			// pipe-xmt quota currently in effect
		iPipeQuotaSloGroThrsh = packet.getUnsignedInt(iPos + 108);// amount of space in rcv quota used to trigger slow growth
		iMaxCache = packet.getUnsignedInt(iPos + 120);			// maximum number of messages to cache from this connection
		iMgtMaxCache = packet.getUnsignedInt(iPos + 124);			// mgm-specified upper limit of p1 msg-caching quota.
		iOpenChannelCount = packet.getUnsignedInt(iPos + 128);		// number of open channels on this VC
		iECSChannelCount = packet.getUnsignedInt(iPos + 136);		// number of ECS channels on this VC
		// Open and close times are 64-bit VMS times converted to epoch time.
		iOpenTime = UtilVMSTime.toEpochTime(packet.getLong(iPos + 144));	// when circuit was opened
		iCloseTime = UtilVMSTime.toEpochTime(packet.getLong(iPos + 152));// when circuit was closed
		iRoundTrip = packet.getUnsignedInt(iPos + 160);			// sampled round-trip delay
		iRoundTripDev = packet.getInt(iPos + 164);
		iExpectedDelay = packet.getUnsignedInt(iPos + 168);		// round trip delay
		iXmtMsg = packet.getUnsignedInt(iPos + 188);
		iXmtUnSeq = packet.getUnsignedInt(iPos + 192);
		iXmtSeq = packet.getUnsignedInt(iPos + 196);	// Sequenced messages transmitted
		iXmtACK = packet.getUnsignedInt(iPos + 200);
		iXmtReXMT = packet.getUnsignedInt(iPos + 204);
		iXmtBytes = packet.getUnsignedInt(iPos + 208);
		iXmtNoXCH = packet.getUnsignedInt(iPos + 212);
		iRcvMsg = packet.getUnsignedInt(iPos + 216);
		iRcvUnSeq = packet.getUnsignedInt(iPos + 220);
		iRcvSeq = packet.getUnsignedInt(iPos + 224);	// # sequenced messages received
		iRcvACK = packet.getUnsignedInt(iPos + 228);
		iRcvReRcv = packet.getUnsignedInt(iPos + 232);
		iRcvBytes = packet.getUnsignedInt(iPos + 236);
		iRcvCache = packet.getUnsignedInt(iPos + 240);
		iTrPipeQuota = packet.getUnsignedInt(iPos + 244);			// current amount of space in quota that triggers packet delay
		iBufSizeDecr = packet.getUnsignedInt(iPos + 248);
		iNoPath = packet.getUnsignedInt(iPos + 256);						// # times xmt failed because no return path
		iNPageDynLow = packet.getUnsignedInt(iPos + 260);
		iRcvTrShort = packet.getUnsignedShort(iPos + 264);
		iRcvIllACK = packet.getUnsignedShort(iPos + 266);
		iRcvIllSeq = packet.getUnsignedShort(iPos + 268);
		iRcvBadChkSum = packet.getUnsignedShort(iPos + 270);
		iXmtSeqTMO = packet.getUnsignedShort(iPos + 272);		// times xmt not ACK'ed after timeout interval.
		iTrDFQEmpty = packet.getUnsignedShort(iPos + 274);
		iTrMFQEmpty = packet.getUnsignedShort(iPos + 276);
		iCCDFQEmpty = packet.getUnsignedShort(iPos + 278);
		iCCMFQEmpty = packet.getUnsignedShort(iPos + 280);
		iCMDQLen = packet.getUnsignedShort(iPos + 304);
		iHAA = packet.getUnsignedInt(iPos + 308);
		iLAR = packet.getUnsignedInt(iPos + 312);
		iMaxCmdLen = packet.getUnsignedShort(iPos + 326);
		// The version bytes are read in stored order, minor first and then major.
		bMinor = packet.getUnsignedByte(iPos + 340);
		bMajor = packet.getUnsignedByte(iPos + 341);
		iECO = packet.getUnsignedShort(iPos + 342);
		iSrv = packet.getInt(iPos + 352);
		iCacheMiss = packet.getUnsignedInt(iPos + 356);
		iReXmtRequests = packet.getUnsignedInt(iPos + 360);			// channel re-xmit requests received
		// Offset 396 is read only when the minor version is above 1. Otherwise iXmtWaitTMO keeps
		// its previous value, which is -1 on an object that has never loaded it.
		if (iMinor > 1) {
			iXmtWaitTMO = packet.getUnsignedInt(iPos + 396);
		}
		// Offset 436 is read only when the minor version is above 2. Otherwise the field is left
		// unchanged.
		if (iMinor > 2) {
			iMgtECSSpdDemote = packet.getInt(iPos + 436);
		}

		// The 16-bit error counts (each 0 to 65535) and the 32-bit unsigned counts are summed in
		// long, so the total cannot overflow. For example, 3 checksum errors, 2 timeouts and 10
		// cache misses give 15.
		iTotalsErrors = 
			iRcvTrShort + iRcvIllACK + iRcvIllSeq + iRcvBadChkSum 
			+ iCacheMiss + iXmtSeqTMO + iTrPipeQuota + iReXmtRequests
			+ iNoPath + iNPageDynLow + iBufSizeDecr;
		// Wait timeouts are added only when they were read, so a -1 left from an older layout
		// never lowers the total.
		if (iMinor > 1) {
			iTotalsErrors += iXmtWaitTMO;
		}

		// -1 marks "no timeouts seen"
		iReXmtRatio = iXmtSeqTMO == 0 ? -1 : iXmtSeq/iXmtSeqTMO;
	}

	/**
	 * Get selected channel count
	 * @return selected channel count
	 */
	public long getChannelSelCnt() {
		return iECSNewECS;
	}

	/**
	 * Get major and minor protocol version
	 * @return major and minor protocol version
	 */
	public String getProtocol() {
		// The string is built as major.minor.ECO. For example, major 2, minor 5 and ECO 1 give
		// "2.5.1".
		return Integer.toString(bMajor) + '.' + Integer.toString(bMinor) + '.' + Integer.toString(iECO);
	}

	/**
	 * Get local device type
	 * @return local device type, always -1 as it is not available
	 */
	public int getLCLDeviceType() {
		return -1;
	}

	/**
	 * Get local Ethernet address in [IEEE] 48-bit ethernet format
	 * @return local Ethernet address
	 */
	public byte[] getLCLLANAddr() {
		// This layout carries no LAN address, so a new all-zero 6-byte array is returned on every
		// call.
		return new byte[6]; /* null address */
	}

	/**
	 * Get remote device type
	 * @return remote device type, always -1 as it is not available
	 */
	public int getRMTDeviceType() {
		return -1;
	}

	/**
	 * Get remote Ethernet address in [IEEE] 48-bit ethernet format
	 * @return remote Ethernet address
	 */
	public byte[] getRMTLANAddr() {
		return new byte[6]; /* null address */
	}

	/**
	 * Get maximum pipe quota for transmit
	 * @return maximum pipe quota for transmit
	 */
	public long getMgtPipeQuota() {
		return iMgtPipeQuota;
	}

	/**
	 * Get pipe space trigger for pipe caching messages
	 * @return pipe space trigger for pipe caching messages
	 */
	public long getPipeQuotaGrow() {
		return iPipeQuotaSloGroThrsh;
	}

	/**
	 * Get delay pipe quota
	 * @return delay pipe quota
	 */
	public long getTrPipeQuota() {
		return iTrPipeQuota;
	}

	/**
	 * Get Round trip time
	 * @return round trip time
	 */
	public long getRoundTrip() {
		return iRoundTrip;
	}

	/**
	 * Get Round trip time deviation
	 * @return round trip time deviation
	 */
	public int getRoundTripDeviation() {
		return iRoundTripDev;
	}

	/**
	 * Get Unacknowledged messages
	 * @return unacknowledged messages
	 */
	public long getUnACKMsg() {
		// Both values are unsigned 32-bit sequence numbers held in long, so the difference is taken
		// modulo 2^32. For example, 10 - 7 = 3 messages are unacknowledged.
		return (iHAA - iLAR) & 0xFFFFFFFFL;
	}
	
	/**
	 * Get Current command queue length
	 * @return current command queue length
	 */
	public int getCMDQLen() {
		return iCMDQLen;
	}

	/**
	 * Get Maximum command queue length
	 * @return maximum command queue length
	 */
	public int getMaxCMDQLen() {
		return iMaxCmdLen;
	}

	/**
	 * Get XMT's with no transmit channel available
	 * @return XMT's with no transmit channel available
	 */
	public long getXMTNoXCH() {
		return iXmtNoXCH;
	}

	/**
	 * Get received truncated ?PDU?
	 * @return received truncated ?PDU?
	 */
	public int getRCVTrShort() {
		return iRcvTrShort;
	}

	/**
	 * Get received short or illegal sequence number
	 * @return received short or illegal sequence number
	 */
	public int getRCVIllSeq() {
		return iRcvIllSeq;
	}
	
	/**
	 * Get received bad Checksum error
	 * @return received bad Checksum error
	 */
	public int getRCVBadChkSum() {
		return iRcvBadChkSum;
	}

	/**
	 * Get no transfer channel DFQE
	 * @return no transfer channel DFQE
	 */
	public int getTrDFQEmpty() {
		return iTrDFQEmpty;
	}

	/**
	 * Get no transfer channel MFQE
	 * @return no transfer channel MFQE
	 */
	public int getTrMFQEmpty() {
		return iTrMFQEmpty;
	}

	/**
	 * Get no channel control MFQE
	 * @return no channel control MFQE
	 */
	public int getCCMFQEmpty() {
		return iCCMFQEmpty;
	}

	/**
	 * Get Duplicate cache miss case
	 * @return Duplicate cache miss case
	 */
	public long getCacheMiss() {
		return iCacheMiss;
	}

	/**
	 *  Get Unsequence message receives
	 * @return Unsequence message receives
	 */
	public long getRCVUnSeq() {
		return iRcvUnSeq;
	} 

	/**
	 * Get Sequenced messages received
	 * @return Sequenced messages received
	 */
	public long getRCVSeq() {
		return iRcvSeq;
	}

	/**
	 * Get Total acknowledgements received.
	 * @return Total acknowledgements received.
	 */
	public long getRCVACK() {
		return iRcvACK;
	} 

	/**
	 * Get Retransmit message receives
	 * @return Retransmit message receives
	 */
	public long getRCVReRCV() {
		return iRcvReRcv;
	} 
	/**
	 * Get Receive cache
	 * @return Receive cache
	 */
	public long getRCVCache() {
		return iRcvCache;
	}

	/**
	 * Get Illegal acknowledgement count
	 * @return Illegal acknowledgement count
	 */
	public int getRCVIllACK() {
		return iRcvIllACK;
	}

	/**
	 * Get Bytes received
	 * @return Bytes received
	 */
	public long getRCVBytes() {
		return iRcvBytes;
	}

	/**
	 *  Get Unsequence message transmits
	 * @return Unsequence message transmits
	 */
	public long getXMTUnSeq() {
		return iXmtUnSeq;
	}

	/**
	 *  Get Sequenced Messages transmitted
	 * @return Sequenced Messages transmitted
	 */
	public long getXMTSeq() {
		return iXmtSeq;
	}

	/**
	 *  Get ACK transmits
	 * @return ACK transmits
	 */
	public long getXMTACK() {
		return iXmtACK;
	} 

	/**
	 * Get Retransmit message transmits
	 * @return Retransmit message transmits
	 */
	public long getXMTReXMT() {
		return iXmtReXMT;
	}

	/**
	 * Get request channel retransmits
	 * @return request channel retransmits
	 */
	public long getReXMTRequests() {
		return iReXmtRequests;
	}

	/**
	 * Get Bytes transmitted
	 * @return Bytes transmitted
	 */
	public long getXMTBytes() {
		return iXmtBytes;
	}

	/**
	 * Get round trip timeouts
	 * @return round trip timeouts
	 */
	public int getXMTSeqTMO() {
		return iXmtSeqTMO;
	}
	
	/**
	 * Get no control channel DFQE
	 * @return no control channel DFQE
	 */
	public int getCCDFQEmpty() {
		return iCCDFQEmpty;
	}

	/** 
	 * Get no buffer on primary or alternate NetAdaptors on discard
	 * @return no buffer on primary or alternate NetAdaptors on discard
	 */
	public long getTopologyChange() {
		return iBufSizeDecr;
	}

	/** 
	 * Get null page/buffer encountered in XMT
	 * @return null page/buffer encountered in XMT
	 */
	public long getNPageDynLow() {
		return iNPageDynLow;
	}

	/** 
	 * Get ECSHops
	 * @return ECS Hops
	 */
	public long getECSHops() {
		return iECSHops;
	}

	/** 
	 * Get ECSMinRTT
	 * @return ECS minimum round trip time
	 */
	public long getECSMinRTT() {
		return iECSMinRTT;
	}

	/** 
	 * Get ECSMinRTTThresh
	 * @return ECSMinRTTThresh
	 */
	public long getECSMinRTTThresh() {
		return iECSMinRTTThresh;
	}
	
	/** 
	 * Get ECSSpdDemote (ECS speed demotion factor)
	 * @return ECS speed demotion factor
	 */
	public long getECSSpdDemote() {
		return iECSSpdDemote;
	}

	/** 
	 * Get ECSSpdPromote
	 * @return ECS speed promotion factor
	 */
	public long getECSSpdPromote() {
		return iECSSpdPromote;
	}

	/** 
	 * Get iMgtMaxCache
	 * @return iMgtMaxCache
	 */
	public long getMgtMaxCache() {
		return iMgtMaxCache;
	}

	/**
	 * Get XmtWaitTMO
	 * @return XmtWaitTMO
	 */
	@Override
	public long getXmtWaitTMO() {
		return iXmtWaitTMO;
	}
}
