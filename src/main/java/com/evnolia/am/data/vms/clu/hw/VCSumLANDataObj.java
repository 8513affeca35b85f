package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.util.UtilVMSTime;

/**
 * <B> Use this class as  a wrapper for VMS Virtual Circuit ( PEDRIVER )  counters.<BR></B>
 * The protected class variables hold counter data parsed from the NISCA packet.
 * <BR><P>
 */
public class VCSumLANDataObj extends BaseLANDataObj implements IVCSumLANData {
	
	/** message status*/
	protected short iSts;
	
	/** circuit open time*/
	protected long iOpenTime;
	
	/** circuit close time*/
	protected long iCloseTime;
	
	/** max pipe quota*/
	protected long iMaxPipeQuota;
	
	/** current pipe quota*/
	protected long iPipeQuota;
	
	/** buffer size*/
	protected long iBufferSize;
	
	/** max size of cache*/
	protected long iMaxCache;
	
	/** number of open channels*/
	protected long iOpenChannelCount;
	
	/** number of dead channels*/
	protected long iDeadChannelCount;
	
	/** number of ecs channels*/
	protected long iECSChannelCount;
	
	/** delay*/
	protected long iExpectedDelay;
	
	/** ecs priority*/
	protected int iECSPriority;
	
	/** number of messages xmt*/
	protected long iXmtMsg;
	
	/** number of sequencies xmt*/
	protected long iXmtSeq;
	
	/** number of messages received*/
	protected long iRcvMsg;
	
	/**
	 * These error counters have no field docs, and all of them feed the error total built in
	 * loadFromPacket.
	 */
	protected long iTrPipeQuota;
	protected long iBufSizeDecr;
	protected long iNoPath;
	protected long iNPageDynLow;
	protected int iRcvTrShort;
	protected int iRcvIllACK;
	protected int iRcvIllSeq;
	protected int iRcvBadChkSum;
	protected int iXmtSeqTMO;
	
	/** service options*/
	protected int iSrv;
	
	/** number of retransmission requests*/
	protected long iReXmtRequests;
	
	/** message wait timeout*/
	protected long iXmtWaitTMO = -1;
	
	/** number of demote*/
	protected int iMgtECSSpdDemote = -1;
	
	/** total number of generated errors*/
	protected long iTotalsErrors = -1;
	
	/** retransmission ratio*/
	protected long iReXmtRatio = 0;
	
	/**
	* Returns the hint value stored in the virtual circuit data
	* @param - buffer of NISCA packet
	* @param - start offset
	*/
	public static int getHint(Packet packet, int iOffset) {
		// The hint is a 32-bit value 20 bytes past the record start. It is static, so it can be
		// read before any object exists.
		return packet.getInt(iOffset + 20);
	}
	
	/**
	* Returns the hint value stored in the virtual circuit data
	* @param - buffer of NISCA packet
	* @param - start offset
	*/
	protected int findHint(Packet packet, int iOffset) {
		// This method is protected and not final, so a subclass may change where the hint is read.
		return VCSumLANDataObj.getHint(packet, iOffset) ;
	}
	
	/**
	 *
	 * parsing data from a raw data buffer
	 *
	 * @param -- buffer of NISCA packet
	 * @param -- start offset
	 * @param -- abs time
	 * @param <B >iMajor</B > major version of packet structure
	 * @param <B > iMinor</B > minor version of packet structure
	*/
	public void loadFromPacket(Packet packet, int iOffset, long iAbsTime, int iMajor, int iMinor) {
	
		// Common header fields are read first, and the offsets below are relative to the same
		// record start.
		baseLoadFromPacket(packet, iOffset, iAbsTime, iMajor, iMinor);
		
				iSts = packet.getShort(iOffset + 24);
				// Open and close times arrive as 64-bit VMS times and are stored as epoch times.
				iOpenTime = UtilVMSTime.toEpochTime(packet.getLong(iOffset + 32));
				iCloseTime = UtilVMSTime.toEpochTime(packet.getLong(iOffset + 40));
					
				// 32-bit counters are read unsigned into longs, so 0xFFFFFFFF stays 4294967295
				// instead of going negative.
				iMaxPipeQuota = packet.getUnsignedInt(iOffset + 48);
				iPipeQuota = packet.getUnsignedInt(iOffset + 52);
				iBufferSize = packet.getUnsignedInt(iOffset + 56);
				iMaxCache = packet.getUnsignedInt(iOffset + 60);
				iOpenChannelCount = packet.getUnsignedInt(iOffset + 64);
				iDeadChannelCount = packet.getUnsignedInt(iOffset + 68);
				iECSChannelCount = packet.getUnsignedInt(iOffset + 72);
				iExpectedDelay = packet.getUnsignedInt(iOffset + 84);
	
				iECSPriority = packet.getInt(iOffset + 96);	
			
				iXmtMsg = packet.getUnsignedInt(iOffset + 112);
				iXmtSeq = packet.getUnsignedInt(iOffset + 120);			
				iRcvMsg = packet.getUnsignedInt(iOffset + 140);
		
				// error counters
				iTrPipeQuota = packet.getUnsignedInt(iOffset + 168);
				iBufSizeDecr = packet.getUnsignedInt(iOffset + 172);		
				iNoPath = packet.getUnsignedInt(iOffset + 180);
				iNPageDynLow = packet.getUnsignedInt(iOffset + 184);
			
				  // 16-bit error counters are read unsigned, giving values from 0 to 65535.
				  iRcvTrShort = packet.getUnsignedShort(iOffset + 188);
					iRcvIllACK = packet.getUnsignedShort(iOffset + 190);
					iRcvIllSeq = packet.getUnsignedShort(iOffset + 192);
					iRcvBadChkSum = packet.getUnsignedShort(iOffset + 194);
					iXmtSeqTMO = packet.getUnsignedShort(iOffset + 196);
					
			iSrv = packet.getInt(iOffset + 220);
			iReXmtRequests = packet.getUnsignedInt(iOffset + 224);
				
			// The wait timeout field exists only from minor version 2, and older packets leave it
			// at -1.
			if ( iMinor > 1 ) {
						iXmtWaitTMO = packet.getUnsignedInt(iOffset + 240);
			}
				
			// The ECS speed demote field exists only from minor version 3, and older packets leave
			// it at -1.
			if ( iMinor > 2 ) {
				iMgtECSSpdDemote = packet.getInt(iOffset + 248);
			}
				
			// collect totals of errors	
			iTotalsErrors = iRcvTrShort + iRcvIllACK + iRcvIllSeq + iRcvBadChkSum 
						  + iXmtSeqTMO + iTrPipeQuota + iReXmtRequests + iNoPath + iNPageDynLow + iBufSizeDecr;
	
			// This uses the same version check as the read, so the -1 default never lowers the
			// total.
			if ( iMinor > 1 ) {
				// add the transmit wait timeouts
				iTotalsErrors += iXmtWaitTMO;
			}
			// This is transmitted sequences per sequence timeout, by integer division, so 1000
			// sequences and 3 timeouts give 333. With no timeouts the ratio is -1 instead of
			// dividing by zero.
			iReXmtRatio = (iXmtSeqTMO == 0) ? -1 : 
				 iXmtSeq/iXmtSeqTMO;
	}
	
	
	public long getDeadChannelCnt() {
		return iDeadChannelCount;
	};
	
	public String getStatus() {
		return getVcStatus(iSts);
	}
	public long getTotalsErrors() {
		return iTotalsErrors;
	}
	public long getReXmtRatio() {
		return 	iReXmtRatio;
	}
	
	/**
	 * Retreives number of open channels
	 */
	public long getChannelCnt() {
		return iOpenChannelCount;
	}
	
	/**
		* Retreives number of ecs channels
	*/
	public long getECSChans() {
		return iECSChannelCount;
	}
	
	/**
		* Retreive size of buffer
	*/
	public long getBufferSize() {
		return iBufferSize;
	}
	
	/**
		* Returns ecs priority
	*/
	public int getECSPriority() {
		return iECSPriority;
	}
	
	/**
		* Returns expected packet delay
	*/
	public long getExpectedDelay() {
		return iExpectedDelay;
	}
	
	/**
	 * Retreives curernt pipe quota
	 */
	public long getPipeQuota() {
		return iPipeQuota;
	}
	
	/**
		* Returns max pipe quota
	*/
	public long getMaxPipeQuota() {
		return iMaxPipeQuota;
	}
	
	/**
		* Returns service options
	*/
	public String getOptions() {
		return getVcOptions(iSrv);
	}
	
	/**
	 * returns number of transmit messages
	 */
	public long getXMTMsg() {
		return iXmtMsg;
	}
	/**
	 * returns number of receive messages
	 */
	public long getRCVMsg() {
		return iRcvMsg;
	}
	/**
		* Returns open time
	*/
	public long getTimeOpened() {
		return iOpenTime;
	}
	
	/**
		* Returns close time
	*/
	public long getTimeClosed() {
		return iCloseTime;
	}
	
	/**
		* returns number of VCs no path error
	*/
	public long getNoPath() {
		return iNoPath;
	}
	
	/**
		* returns MAX CACHE size
	*/
	public long getMaxCache() {
		return iMaxCache;
	}
	
	/**
		* Returns TMO value
	*/
	public long getXmtWaitTMO () {
		return  iXmtWaitTMO;
	}
	
	/**
		* Returns Speed value
	*/
	public int getMgtECSSpdDemote() {
		return iMgtECSSpdDemote;
	}
	
	/**
		* Is data compression enabled ?
	*/
	public boolean isCompressionOn() {
		return isVcCompression(iSrv);
	}
	/**
		* Is integrity checking of data enabled ?
	*/
	public boolean isChecksummingOn() {
	  return isVcChecksum(iSrv);
	 }
		
}
