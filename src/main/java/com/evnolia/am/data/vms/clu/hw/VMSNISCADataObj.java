/*
 * Decodes one fixed-layout binary record from a Packet into a snapshot of LAN virtual-circuit
 * statistics, then serves it through the IVCSumLANData and IVCDatLANData getters. loadFromPacket
 * must run before the getters return meaningful values. It reads fields one after another from the
 * given offset, then derives a total error count and a retransmit ratio from the decoded counters.
 * Values the record does not carry come back as fixed placeholders: -1, -128, false or "n/a".
 * getAbsTime supplies the tick stamp that VMSSaveNISCADataObj subtracts between two snapshots to
 * turn these counters into rates.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

public class VMSNISCADataObj extends VMSBaseDataObj
    implements IVCSumLANData, IVCDatLANData
{
	/**
	 * All four status labels are exactly seven characters wide, so getStatus output lines up in a
	 * column whatever the state.
	 */
	private final static String STR_OPEN = " OPEN  ";
	private final static String STR_PATH = " PATH  ";
	private final static String STR_CLOSED = "CLOSED ";
	private final static String STR_UNKNOWN = "unknown";
	// -------------------------------------------------------------------------------
	private long iAbsTimTics;
	private int iLCLDeviceType;
	/**
	 * Both address arrays are filled in place by pkt.get on every load, and the getters return
	 * these same array objects.
	 */
	private byte[] bLCLLANAddr = new byte[6]; // becomes MAC address
	private int iRMTDeviceType;
	private byte[] bRMTLANAddr = new byte[6]; // becomes MAC address
	// -------------------------------------------------------------------------------
	private long iBufferSize; // xTUNE
	private long iMaxPipeQuota; // xDCF /xRCF
	private long iPipeQuota; // xPQC / xPPC
	private long iPipeQuotaGrow; // xPBM
	private long iChannelCnt; // xCCT
	private long iChannelSelectionCnt; // xSEL
	private long iRoundTrip; // xRTMO
	private int iRoundTripDeviation; // xSDR
	private long iExpectedDelay; // xSDR
	private long iTopologyChange; // xSTC
	private long iNPageDynLow; // xNPA
	// -------------------------------------------------------------------------------
	private long iXMTMsg; // xSMC - xSMC[0].xSNT
	private long iXMTUnSeq; // xSMC - xSMC[0].xSUN
	private long iXMTSeq; // xSMC - xSMC[0].xSSC
	private long iXMTACK; // xSMC - xSMC[0].xSAK
	private long iXMTReXMT; // xSMC - xSMC[0].xSRE
	private long iXMTBytes; // xSMC - xSMC[0].xSTC
	private long iXMTNoXCH; // xSMC - xSMC[0].xSNB
	// -------------------------------------------------------------------------------
	private long iRCVMsg; // xRMC - xRMC[0].xRNT
	private long iRCVUnSeq; // xRMC - xRMC[0].xRUN
	private long iRCVSeq; // xRMC - xRMC[0].xRSC
	private long iRCVACK; // xRMC - xRMC[0].xRAK
	private long iRCVReRCV; // xRMC - xRMC[0].xRRC
	private long iRCVBytes; // xRMC - xRMC[0].xRCC
	private long iRCVCache; // xRMC - xRMC[0].xRCM
	private long iTrPipeQuota; // xTMO
	private int iRCVTrShort; // xRMC - xRMC[0].xRTS
	private int iRCVIllACK; // xRMC - xRMC[0].xRAI
	private int iRCVIllSeq; // xRMC - xRMC[0].xRSI
	private int iRCVBadChkSum; // xRMC - xRMC[0].xRCS
	private int iXMTSeqTMO; // xRMC - xRMC[0].xSSE
	private int iTrDFQEmpty; // xRMC - xRMC[0].xRD0
	private int iTrMFQEmpty; // xRMC - xRMC[0].xRM0
	private int iCCDFQEmpty; // xRMC - xRMC[0].xRN0
	private int iCCMFQEmpty; // xRMC - xRMC[0].xCCE
	private int iSTS; // xSTS
	/**
	 * Only bits 0x01 and 0x04 of the status word matter to getStatus; every other bit is masked
	 * off before the switch.
	 */
	private static final int STS_OPEN = 0x01;
	private static final int STS_PATH = 0x04;
	private static final int STS_Mask = (STS_OPEN | STS_PATH);
	private long iCacheMiss; // xRMC - xRMC[0].xRCM
	private long iReXMTRequests; // xRMC - xRMC[0].xSRE
	// -------------------------------------------------------------------------------
	private int iCMDQLen; // xCQB
	private int iMaxCMDQLen; // xCQB
	// -------------------------------------------------------------------------------
	private int bMinor; // xVER
	private int bMajor; // xVER
	private int iECO; // xECO
	private long iUnACKMsg; // xSMC - xSMC[0].xSLT

	// Not implemented or data resides elsewhere
	private long iNoPath = -1;
	private long iTimeOpened = -1;
	private long iTimeClosed = -1;
	private long iTotalsErrors = -1;
	private long iReXmtRatio = 0;

	// -------------------------------------------------------------------------------

	public void loadFromPacket(Packet pkt, int iRecdOffset)
	{
		// The record spans 164 bytes from iRecdOffset: 20 bytes of timing and endpoint data, 44
		// bytes of tuning values, 28 bytes of transmit counters and 72 bytes of receive, queue and
		// version fields. The final 4-byte count sits at offset +160.
		int iOffset = iRecdOffset;
		// -----------------------------------------------------------------------
		iAbsTimTics = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		// Only the low 8 bits of the 16-bit value are kept, so 0x0105 becomes 5.
		iLCLDeviceType = pkt.getUnsignedShort(iOffset) & 0x00FF;
		iOffset += 2;
		pkt.get(iOffset, bLCLLANAddr);
		iOffset += 6;
		iRMTDeviceType = pkt.getUnsignedShort(iOffset) & 0x00FF;
		iOffset += 2;
		pkt.get(iOffset, bRMTLANAddr);
		iOffset += 6;
		// -----------------------------------------------------------------------
		iBufferSize = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iMaxPipeQuota = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iPipeQuota = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iPipeQuotaGrow = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iChannelCnt = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iChannelSelectionCnt = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iRoundTrip = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		// This value is read signed, unlike its unsigned neighbours, so the deviation can be
		// negative.
		iRoundTripDeviation = pkt.getInt(iOffset);
		iOffset += 4;
		iExpectedDelay = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iTopologyChange = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iNPageDynLow = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		// -----------------------------------------------------------------------
		iXMTMsg = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iXMTUnSeq = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iXMTSeq = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iXMTACK = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iXMTReXMT = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iXMTBytes = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iXMTNoXCH = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		// -----------------------------------------------------------------------
		iRCVMsg = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iRCVUnSeq = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iRCVSeq = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iRCVACK = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iRCVReRCV = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iRCVBytes = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iRCVCache = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iTrPipeQuota = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iRCVTrShort = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iRCVIllACK = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iRCVIllSeq = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iRCVBadChkSum = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iXMTSeqTMO = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iTrDFQEmpty = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iTrMFQEmpty = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iCCDFQEmpty = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iCCMFQEmpty = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iSTS = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iCacheMiss = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		iReXMTRequests = pkt.getUnsignedInt(iOffset);
		iOffset += 4;
		// -----------------------------------------------------------------------
		iCMDQLen = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		iMaxCMDQLen = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		// -----------------------------------------------------------------------
		bMinor = pkt.getUnsignedByte(iOffset);
		iOffset += 1;
		bMajor = pkt.getUnsignedByte(iOffset);
		iOffset += 1;
		iECO = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		// -----------------------------------------------------------------------
		iUnACKMsg = pkt.getUnsignedInt(iOffset);

		// Sums ten counters of mixed int and long type in long arithmetic. The result is the only
		// error total this object reports.
		iTotalsErrors =
			iRCVTrShort
				+ iRCVIllACK
				+ iRCVIllSeq
				+ iRCVBadChkSum
				+ iCacheMiss
				+ iXMTSeqTMO
				+ iTrPipeQuota
				+ iReXMTRequests
				+ iNPageDynLow
				+ iTopologyChange;

		// Integer division of sequenced transmits by sequence timeouts, so 1000 / 3 gives 333. A
		// zero timeout count yields -1 instead of a divide-by-zero exception.
		iReXmtRatio =
			(iXMTSeqTMO == 0) ? -1 : iXMTSeq / iXMTSeqTMO;
	}

	/**
	 * Returns 0 for every record.
	 */
	public int getHint()
	{
		return 0;
	}

	/**
	 * This is the unsigned 32-bit tick count read from the first four bytes of the record.
	 */
	public long getAbsTime() // To Calc rates from
	{
		return iAbsTimTics;
	}

	// -------------------------------------------------------------------------------

	// IVCSumLANData Implementation
	public long getBufferSize()
	{
		return iBufferSize;
	}

	// IVCDatLANData Implementation
	public long getChannelCnt()
	{
		return iChannelCnt;
	}
	public long getChannelSelCnt()
	{
		return iChannelSelectionCnt;
	}
	/**
	 * A major of 2, minor of 1 and ECO of 7 give "2.1.7".
	 */
	public String getProtocol()
	{
		return
			Integer.toString(bMajor)
			+ "." + Integer.toString(bMinor)
			+ "." + Integer.toString(iECO);
	}
	public int getLCLDeviceType()
	{
		return iLCLDeviceType;
	}
	public byte[] getLCLLANAddr()
	{
		return bLCLLANAddr;
	}
	public int getRMTDeviceType()
	{
		return iRMTDeviceType;
	}
	public byte[] getRMTLANAddr()
	{
		return bRMTLANAddr;
	}
	public long getPipeQuota()
	{
		return iPipeQuota;
	}
	public long getMgtPipeQuota()
	{
		return -1; /* N/A for VMS */
	}
	public long getPipeQuotaGrow()
	{
		return iPipeQuotaGrow;
	}
	public long getMaxPipeQuota()
	{
		return iMaxPipeQuota;
	}
	public long getTrPipeQuota()
	{
		return iTrPipeQuota;
	}
	public long getRoundTrip()
	{
		return iRoundTrip;
	}
	public int getRoundTripDeviation()
	{
		return iRoundTripDeviation;
	}
	public long getExpectedDelay()
	{
		return iExpectedDelay;
	}
	public long getUnACKMsg()
	{
		return iUnACKMsg;
	}
	public int getCMDQLen()
	{
		return iCMDQLen;
	}
	public int getMaxCMDQLen()
	{
		return iMaxCMDQLen;
	}
	public long getXMTNoXCH()
	{
		return iXMTNoXCH;
	}
	public int getRCVTrShort()
	{
		return iRCVTrShort;
	}
	public int getRCVIllSeq()
	{
		return iRCVIllSeq;
	}
	public int getRCVBadChkSum()
	{
		return iRCVBadChkSum;
	}
	public int getTrDFQEmpty()
	{
		return iTrDFQEmpty;
	}
	public int getTrMFQEmpty()
	{
		return iTrMFQEmpty;
	}
	public int getCCMFQEmpty()
	{
		return iCCMFQEmpty;
	}
	public long getCacheMiss()
	{
		return iCacheMiss;
	}
	public long getRCVMsg()
	{
		return iRCVMsg;
	}
	public long getRCVUnSeq()
	{
		return iRCVUnSeq;
	}
	public long getRCVSeq()
	{
		return iRCVSeq;
	}
	public long getRCVACK()
	{
		return iRCVACK;
	}
	public long getRCVReRCV()
	{
		return iRCVReRCV;
	}
	public long getRCVCache()
	{
		return iRCVCache;
	}
	public int getRCVIllACK()
	{
		return iRCVIllACK;
	}
	public long getRCVBytes()
	{
		return iRCVBytes;
	}
	public long getXMTMsg()
	{
		return iXMTMsg;
	}
	public long getXMTUnSeq()
	{
		return iXMTUnSeq;
	}
	public long getXMTSeq()
	{
		return iXMTSeq;
	}
	public long getXMTACK()
	{
		return iXMTACK;
	}
	public long getXMTReXMT()
	{
		return iXMTReXMT;
	}
	public long getReXMTRequests()
	{
		return iReXMTRequests;
	}
	public long getXMTBytes()
	{
		return iXMTBytes;
	}
	public int getXMTSeqTMO()
	{
		return iXMTSeqTMO;
	}
	public int getCCDFQEmpty()
	{
		return iCCDFQEmpty;
	}
	public long getTopologyChange()
	{
		return iTopologyChange;
	}
	public long getNPageDynLow()
	{
		return iNPageDynLow;
	}
	public long getTotalsErrors()
	{
		return iTotalsErrors;
	}
	public long getReXmtRatio()
	{
		return iReXmtRatio;
	}
	/**
	 * From here on, most getters return fixed values that loadFromPacket never reads. The
	 * time-opened, time-closed and no-path getters return their -1 fields.
	 */
	public long getECSChans()
	{
		return -1;
	}
	public int getECSPriority()
	{
		return -128;
	}

	public String getOptions()
	{
		return "    n/a    ";
	}

	public long getTimeOpened()
	{
		return iTimeOpened;
	}
	public long getTimeClosed()
	{
		return iTimeClosed;
	}
	public long getNoPath()
	{
		return iNoPath;
	}
	public long getECSHops()
	{
		return -1;
	}
	public long getECSMinRTT()
	{
		return -1;
	}
	public long getECSMinRTTThresh()
	{
		return -1;
	}
	public long getECSSpdDemote()
	{
		return -1;
	}
	public long getECSSpdPromote()
	{
		return -1;
	}
	public long getMaxCache()
	{
		return -1;
	}
	public long getMgtMaxCache()
	{
		return -1;
	}
	public long getXmtWaitTMO()
	{
		return -1;
	}
	public int getMgtECSSpdDemote()
	{
		return -1;
	}
	public boolean isCompressionOn()
	{
		return false;
	}
	public boolean isChecksummingOn()
	{
		return false;
	}
	/**
	 * Maps the masked status bits to a label. 0x05 gives OPEN, 0x04 gives PATH, 0 gives CLOSED,
	 * and 0x01 alone gives unknown. Extra bits are ignored, so 0x0D reads the same as 0x05.
	 */
	public String getStatus()
	{
		String ret;

		switch (iSTS & STS_Mask)
		{
			default :
				ret = STR_UNKNOWN;
				break;
			case 0 :
				ret = STR_CLOSED;
				break;
			case STS_OPEN | STS_PATH :
				ret = STR_OPEN;
				break;
			case STS_PATH :
				ret = STR_PATH;
				break;
		}

		return ret;
	}
	// -------------------------------------------------------------------------------
}
