/*
 * Drives one data-collector program on a VMS node and measures how its collection cycles perform.
 * sendCollectorProgram starts a cycle once the configured interval has passed, through
 * buildPacket, which resets the per-series statistics in tallyBuildCall. While a cycle is open,
 * later calls run checkForLostPacket, which sends continue packets through processContinueData
 * after a timeout. Each returned packet passes through cascadeProcessData, which records
 * round-trip and CPU figures. Subclasses close the cycle with finishCollectorCycleType1 or Type2,
 * which call tallyEndOfSeries to post or clear the DCSLOW and DCCOLT events and to reset the
 * collecting flag. Static counters shared by every instance feed getScaledLoadFactor.
 */
package com.evnolia.am.data.vms;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.other.VMSAlphaConfig;
import com.evnolia.am.data.vms.other.VMSAlphaConfigData;
import com.evnolia.am.data.vms.other.VMSI64Config;
import com.evnolia.am.data.vms.other.VMSI64ConfigData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.EventResource;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.event.WrappedTE;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * BaseData class for VMS Data Handlers
 */
public abstract class VMSBaseData extends VMSDataHandler
{
	protected static final int ERROR_DESCRIPTOR_LENGTH = 6;
	protected static final int REGISTER_LENGTH = 4;

	protected VMSNode node; // instance where this is running
	
	// data related to Data Collectors Program
	private static final int DEFAULT_SENSITIVITY = 5;
	private static double kzRawLoadFactor = 0.0;
	/**
	 * Made and missed schedule counts are static, so every instance adds to the same totals;
	 * updateStats and getScaledLoadFactor change them only while holding the kvLoadFactorSet lock.
	 */
	private static long kzSchedulesMade = 0;
	private static long kzSchedulesMissed = 0;
	private String sName; // name for printouts
	protected int iPrgOffset;
	protected int iRecordLength;
	protected int iSendRegisters;
	protected int iReturnRegisters;
	private VMSProgram iPrgIndex;
	private int iPrgSubIndex;

	// data not related to Data Collectors Program
	//True if First Time for this loop-- used in applying Hysteresis
	public boolean bFirstTimeFlg; 
	/**
	 * Holds the values sent as arguments 2 onward by loadArgs; it stays null when the instance is
	 * built with the three-argument constructor or with zero send registers.
	 */
	protected int[] iArgArr = null;
	/**
	 * Advanced only by bumpDataSeqNum, which wraps it to 0 after Long.MAX_VALUE.
	 */
	protected long lSeq; // sequence number of new data

	//
	//	variables and methods used for collector program performance measurement debugging
	private boolean zCollecting;
	private boolean zPKTTMO;
	private int zBuildCount;
	private int zBuildTime;
	private int zContinueCount;
	private int zCheckPKTCount;
	private int zContPKTTime;
	protected int zContPKTCount;
	private int zContTMOTime;
	private int zContTMOCount;
	private int zCollTimeExCnt;
	private int zCollTime;
	protected boolean zCollectPerfStats;
	protected long zCPUCycles;
	protected long zCurCPUCycles;
	protected long zCurCPUMicroSec;
	protected long zMaxCPUCycles;
	protected long zMinCPUCycles;
	protected long zCPUCyclesPerSec;
	protected long zCPUCyclesPerMicroSec;
	protected long zPktBuilt;
	protected long zPktMSecs;
	protected long zPktCurMSecs;
	protected long zPktMaxMSecs;
	protected long zPktMinMSecs;
	protected long zPktCount;
	/**
	 * Tick of the last collector program sent; sendCollectorProgram waits until the data interval
	 * has passed since this tick, and requestDataNow sets it to 0 to drop that wait.
	 */
	private int zLastProgramSentTime = 0;
// ================ begin performance measurement/debugging variables =======//
	private int zNextSendDueTime = 0;
	private int zProgramTimeInterval = 0;
	private boolean zMissDeclared = false;
// ================ end performance measurement/debugging variables =========//
	private int zConsolesWithEvents = 0;
	/**
	 * Set of console IDs whose latest report had events; its size is copied into
	 * zConsolesWithEvents, which useEventInterval reads.
	 */
	private final Set<Integer> zConsoleIDsWithEvents = Collections.synchronizedSet( new HashSet<Integer>() );
	/**
	 * Wrappers returned when DCCOLT and DCSLOW events are posted; they are kept so
	 * tallyEndOfSeries can remove those durable events later.
	 */
	private WrappedTE aDCCOLTWrappedTE = null;
	private WrappedTE aDCSLOWWrappedTE = null;
	private int zDCCOLTSeqNum = 0;
// ================ begin performance measurement/debugging variables =======// 
	private StringBuffer sTemp1 = new StringBuffer(200);
	private StringBuffer sTemp2 = new StringBuffer(200);
// ================ end performance measurement/debugging variables =========//

	/** 
	* Getter for iPrgIndex member
	*/	
	public VMSProgram getPrgIndex()
	{
		return iPrgIndex;
	}

	/** 
	* Getter for iPrgSubIndex member
	*/	
	public int getPrgSubIndex()
	{
		return iPrgSubIndex;
	}

	/** 
	* Getter for sName member
	*/	
	public String getDataName()
	{
		return sName;
	}

	/** 
	* Getter for lSeq member
	*/	
	public long getL_Seq()
	{
		return lSeq;
	}

	/** 
	* Getter for zCollecting member
	*/	
	public boolean getCollecting()
	{
		return zCollecting;
	}

	/** 
	* Setter for zCollecting member
	*/	
	protected void setCollecting(boolean col)
	{
		zCollecting = col;
	}

	/** 
	* Getter for zBuildCount member
	*/	
	public int getBuildCount()
	{
		return zBuildCount;
	}

	/** 
	* Getter for zBuildTime member
	*/	
	public int getBuildTime()
	{
		return zBuildTime;
	}

	/**
	 * Performance measurement methods
	 */
	/* Tally a buildPacket request and reset the per-series statistics */
	protected void tallyBuildCall()
	{
		// look up the CPU cycle frequency once
		if ( zCollectPerfStats && zCPUCyclesPerSec == 0 )
		{
			// The cycle-counter frequency is read from the Alpha or I64 node configuration;
			// zCollectPerfStats was set from the same two architectures in commonCTOR.
			if ( node.getArchitecture().compareTo( Arch.Alpha ) == 0 )
			{
				VMSAlphaConfig zAlphaConfig = (VMSAlphaConfig)node.getNodeConfig();
				if ( zAlphaConfig != null )
				{
					VMSAlphaConfigData zAlphaConfigData = (VMSAlphaConfigData)zAlphaConfig.getConfData();
					if ( zAlphaConfigData != null )
					{
						zCPUCyclesPerSec = zAlphaConfigData.iCycleCountFrequence;
						// Cycles per microsecond uses integer division: a frequency of
						// 1,000,000,000 gives 1000, and any frequency under 1,000,000 gives 0,
						// which later turns off the CPU figures in the printouts.
						zCPUCyclesPerMicroSec = ( zCPUCyclesPerSec / 1000000 );
						zCollectPerfStats = true;
					}
				}
			}
			if ( node.getArchitecture().compareTo( Arch.I64 ) == 0 )
			{
				VMSI64Config zI64Config = (VMSI64Config)node.getNodeConfig();
				if ( zI64Config != null )
				{
					VMSI64ConfigData zI64ConfigData = (VMSI64ConfigData)zI64Config.getConfData();
					if ( zI64ConfigData != null )
					{
						zCPUCyclesPerSec = zI64ConfigData.iCycleCountFrequence;
						zCPUCyclesPerMicroSec = ( zCPUCyclesPerSec / 1000000 );
						zCollectPerfStats = true;
					}
				}
			}
			if ( DataParameters.get_DATA_COLLECTION_PACKET_STAT_FLG() )
			{
				sTemp1.setLength( 0 );
				// The node, name and program text is padded with spaces and then cut to 36
				// characters so the statistics lines share a fixed column layout.
				sTemp1.append( String.format("%s, %s [%s]                     ",node.getNodeName(),sName,iPrgIndex) );
				sTemp1.setLength( 36 );	
				sTemp2.setLength( 0 );
				sTemp2.append( "Data Coll Pkt stats - (" );
				sTemp2.append( sTemp1 );
				sTemp2.append( String.format(") - zCollectPerfStats, zCPUCyclesPerSec & zCPUCyclesPerMicroSecsecs = %5b %12d %5d",zCollectPerfStats,zCPUCyclesPerSec,zCPUCyclesPerMicroSec) );
				StatusLogger.postStatus( sTemp2.toString() );
			}
		}

		// If the last series never reached tallyEndOfSeries, the flag is still set; that is
		// counted here as a continued collection before the new series starts.
		if ( getCollecting() )
		{
			zContinueCount++;
		}
		setCollecting( true );
		zPKTTMO = false;
		zBuildCount++;
		zBuildTime = SessionTimebase.getTicksSinceReady();
		zCheckPKTCount = 0;
		zContPKTTime = 0;
		zContPKTCount = 0;
		zContTMOTime = 0;
		zContTMOCount = 0;
		zCollTimeExCnt = 0;
		zCollTime = zBuildTime;
		zCPUCycles = 0;
		zCurCPUCycles = 0;
		zMaxCPUCycles = 0;
		// The minimums start at a large sentinel so the first recorded sample always replaces
		// them.
		zMinCPUCycles = 576460752303423487L;
		zPktCount = 0;
		zPktMSecs = 0;
		zPktCurMSecs = 0;
		zPktMaxMSecs = 0;
		zPktMinMSecs = 576460752303423487L;

		if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
		{
			StatusLogger.postStatus( "VMSBaseData.tallyBuildCall() - for " + iPrgIndex + " on node " + node.getNodeName() + " - zBuildTime, zCollTime & zProgramTimeInterval = " + zBuildTime + " " + zCollTime + " " + zProgramTimeInterval );
		}
	} // end procedure tallyBuildCall

	//
	/* Tally a continue request */
	public void tallyPacketContinuations()
	{
		// A pending timeout mark from reportPacketTimeout makes this continuation count as a
		// timeout resend instead of a normal continue; the mark is cleared so the next one counts
		// as normal again.
		if ( zPKTTMO )
		{
			zContTMOTime = SessionTimebase.getTicksSinceReady();
			// zContPKTTime is updated in both branches because checkForLostPacket measures its
			// response window from the latest continuation.
			zContPKTTime = zContTMOTime;
			zContTMOCount++;
			zPKTTMO = false;
		}
		else
		{
			zContPKTTime = SessionTimebase.getTicksSinceReady();
			zContPKTCount++;
		}
	} // end procedure tallyPacketContinuations

	//
	/* Record Packet Statistics */
	public void recordPacketStats( Packet maPacket )
	{
		// Round-trip time runs from zPktBuilt, which buildPacket and processContinueData set when
		// they produce a packet.
		long fzPktTime = System.currentTimeMillis() - zPktBuilt;
		zPktCount++;
		zPktCurMSecs = fzPktTime;
		zPktMSecs = zPktMSecs + fzPktTime;
		zPktMaxMSecs = ( ( fzPktTime > zPktMaxMSecs ) ? fzPktTime : zPktMaxMSecs );
		zPktMinMSecs = ( ( fzPktTime < zPktMinMSecs ) ? fzPktTime : zPktMinMSecs );
		// The CPU figure is a 16-bit field at byte offset 22 of the reply; a raw value of 0x4000
		// leaves the CPU statistics untouched, and 0x8000 is taken as 0x40000000.
		int fzCPUCyclesTemp = ( maPacket.getShort(22) & 0xffff );
		if ( fzCPUCyclesTemp != 0x4000 )
		{
			if ( fzCPUCyclesTemp == 0x8000 )
			{
				fzCPUCyclesTemp = 0x40000000;
			}
			else
			{
				// top two bits give the number of byte shifts for the low 14 bits
				int fzShiftValue = ( ( fzCPUCyclesTemp & 0xc000 ) >> 14 );
				// For example, a raw value of 0x4123 has shift 1 and low bits 0x0123, so the loop
				// yields 0x12300; a raw value of 0x0123 has shift 0 and stays 0x0123.
				fzCPUCyclesTemp = ( fzCPUCyclesTemp & 0x3fff );
				while ( fzShiftValue > 0 )
				{
					fzCPUCyclesTemp = ( fzCPUCyclesTemp << 8 );
					fzShiftValue--;
				}
			}
			zCurCPUCycles = fzCPUCyclesTemp;
			zCPUCycles += fzCPUCyclesTemp;
			zMaxCPUCycles = ( ( fzCPUCyclesTemp > zMaxCPUCycles ) ? fzCPUCyclesTemp : zMaxCPUCycles );
			zMinCPUCycles = ( ( fzCPUCyclesTemp < zMinCPUCycles ) ? fzCPUCyclesTemp : zMinCPUCycles );
			if ( zCPUCyclesPerMicroSec > 0 )
			{
				// zCurCPUMicroSec is only updated when the frequency lookup in tallyBuildCall
				// produced a nonzero per-microsecond rate.
				zCurCPUMicroSec = ( zCurCPUCycles / zCPUCyclesPerMicroSec );
			}
		}

		if ( DataParameters.get_DATA_COLLECTION_PACKET_STAT_ALL_FLG() )
		{
			int fzCurrTime = SessionTimebase.getTicksSinceReady();
			sTemp1.setLength( 0 );
			sTemp1.append( String.format("%s, %s [%s]                     ",node.getNodeName(),sName,iPrgIndex) );
			sTemp1.setLength( 36 );	
			sTemp2.setLength( 0 );
			sTemp2.append( "Single Pkt stats - (" );
			sTemp2.append( sTemp1 );
			sTemp2.append( String.format(") - Cfg & DC secs, norm & tmo cont., chks, over & missed coll. =%3d %2d %3d %1d %2d %1d %1d",zProgramTimeInterval,(fzCurrTime-zBuildTime),zContPKTCount,zContTMOCount,zCheckPKTCount,zCollTimeExCnt,zContinueCount) );
			if ( zPktCount > 0 )
			{
				sTemp2.append( String.format(", Pkt RT ms - cnt,cur,max,ave,min =%3d %4d %5d %4d %3d",zPktCount,zPktCurMSecs,zPktMaxMSecs,(zPktMSecs/zPktCount),zPktMinMSecs) );
			}
			if ( zCollectPerfStats && zCPUCycles > 0 && zCPUCyclesPerMicroSec > 0 )
			{
				// skip CPUCycles and/or count for short packet portion
				long fzCPUCyclesForAve = zCPUCycles;
				int fzPacketCount = 1;
				// With continuations, the latest sample is left out of the average and the rest is
				// divided by the continuation count: samples 3000, 3000 and 1000 cycles with two
				// continuations at 1000 cycles per microsecond give (7000-1000)/(2*1000) = 3.
				if ( zContPKTCount > 0 )
				{
					fzCPUCyclesForAve = fzCPUCyclesForAve - zCurCPUCycles;
					fzPacketCount = 1 + zContPKTCount - 1;
				}
				sTemp2.append( String.format(", CPU cur,ave(full pkts),max,min = %5d %5d %5d %4d",(zCurCPUCycles/zCPUCyclesPerMicroSec),(fzCPUCyclesForAve/(fzPacketCount*zCPUCyclesPerMicroSec)),(zMaxCPUCycles/zCPUCyclesPerMicroSec),(zMinCPUCycles/zCPUCyclesPerMicroSec)) );
			}
			StatusLogger.postStatus( sTemp2.toString() );
		}
	} // end procedure recordPacketStats

	//
	/* Report a check for a lost packet */
	public void reportCheckForLostPacket( int mzCurrTime )
	{
		zCheckPKTCount++;
		if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
		{
			StatusLogger.postStatus( "VMSBaseData.reportCheckForLostPacket() - check for " + iPrgIndex + " - zCollTimeExCnt, mzCurrTime, zCollTime & zProgramTimeInterval = " + zCollTimeExCnt+ " " + mzCurrTime + " " + zCollTime + " " + zProgramTimeInterval );
		}
		// Overrun detection advances the collection mark by one interval per call. With a build at
		// tick 100 and an interval of 10, a check at tick 110 makes the count 1 and moves the mark
		// to 110; a check at 120 makes it 2.
		if ( mzCurrTime >= ( zCollTime + zProgramTimeInterval ) )
		{
			zCollTimeExCnt++;
			zCollTime += zProgramTimeInterval;
		}
		// Whenever the count is exactly 1 and the handler is not going inactive, each check posts
		// DCSLOW, but only the first wrapper returned is stored; tallyEndOfSeries uses it to
		// remove the event.
		if ( zCollTimeExCnt == 1 && ! zGoingInactive )
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
			{
				if ( node == null )
				{
					StatusLogger.postStatus( "VMSBaseData.reportCheckForLostPacket() - node == null" );
				}
				if ( iPrgIndex == null )
				{
					StatusLogger.postStatus( "VMSBaseData.reportCheckForLostPacket() - iPrgIndex == null" );
				}
			}
			// iPrgIndex and node are dereferenced here, so the debug branch above only logs a null
			// before this throws.
			ThresholdEvent thresholdEvent = new ThresholdEvent( node, null, VMSEvent.DCSLOW,
				node.getNodeName(), iPrgIndex.toString(), Integer.toString( zProgramTimeInterval ) );
			if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
			{
				StatusLogger.postStatus( "VMSBaseData.reportCheckForLostPacket() - post DCSLOW event for " + iPrgIndex + " with DC interval of " + zProgramTimeInterval );
			}
			if ( aDCSLOWWrappedTE != null )
			{
				node.postEventWithWrapper( thresholdEvent, iPrgIndex.ordinal()+1 );
			}
			else
			{
				aDCSLOWWrappedTE = node.postEventWithWrapper( thresholdEvent, iPrgIndex.ordinal()+1 );
				if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() && aDCSLOWWrappedTE == null )
				{
					StatusLogger.postStatus("VMSBaseData.reportCheckForLostPacket() - null WrappedTE returned while posting DCSLOW event for " + iPrgIndex + " on node " + node.getNodeName());
				}
			}
		}
	} // end procedure reportCheckForLostPacket

	//
	/* Report a packet timeout */
	public void reportPacketTimeout()
	{
		// Only sets the mark; tallyPacketContinuations consumes it when the resend is queued.
		zPKTTMO = true;
	} // end procedure reportPacketTimeout

	//
	/* Tally end of series data and end of collection */
	public void tallyEndOfSeries()
	{
		// The elapsed collection time printed and posted below is this tick minus zBuildTime from
		// tallyBuildCall.
		int fzCurrTime = SessionTimebase.getTicksSinceReady();
		if ( DataParameters.get_DATA_COLLECTION_PACKET_STAT_ALL_FLG() )
		{
			sTemp1.setLength( 0 );
			sTemp1.append( String.format("%s, %s [%s]                     ",node.getNodeName(),sName,iPrgIndex) );
			sTemp1.setLength( 36 );	
			sTemp2.setLength( 0 );
			sTemp2.append( "Single Pkt stats - (" );
			sTemp2.append( sTemp1 );
			sTemp2.append( String.format(") - Cfg & DC secs, norm & tmo cont., chks, over & missed coll. =%3d %2d %3d %1d %2d %1d %1d",zProgramTimeInterval,(fzCurrTime-zBuildTime),zContPKTCount,zContTMOCount,zCheckPKTCount,zCollTimeExCnt,zContinueCount) );
			if ( zPktCount > 0 )
			{
				sTemp2.append( String.format(", Pkt RT ms - cnt,cur,max,ave,min =%3d %4d %5d %4d %3d",zPktCount,zPktCurMSecs,zPktMaxMSecs,(zPktMSecs/zPktCount),zPktMinMSecs) );
			}
			if ( zCollectPerfStats && zCPUCycles > 0 && zCPUCyclesPerMicroSec > 0 )
			{
				// skip CPUCycles and/or count for short packet portion
				long fzCPUCyclesForAve = zCPUCycles;
				int fzPacketCount = 1;
				if ( zContPKTCount > 0 )
				{
					fzCPUCyclesForAve = fzCPUCyclesForAve - zCurCPUCycles;
					fzPacketCount = 1 + zContPKTCount - 1;
				}
				sTemp2.append( String.format(", CPU cur,ave(full pkts),max,min = %5d %5d %5d %4d",(zCurCPUCycles/zCPUCyclesPerMicroSec),(fzCPUCyclesForAve/(fzPacketCount*zCPUCyclesPerMicroSec)),(zMaxCPUCycles/zCPUCyclesPerMicroSec),(zMinCPUCycles/zCPUCyclesPerMicroSec)) );
			}
			StatusLogger.postStatus( sTemp2.toString() );
		}
		if ( DataParameters.get_DATA_COLLECTION_PACKET_STAT_FLG() || DataParameters.get_DATA_COLLECTION_PACKET_STAT_ALL_FLG() )
		{
			sTemp1.setLength( 0 );
			sTemp1.append( String.format("%s, %s [%s]                     ",node.getNodeName(),sName,iPrgIndex) );
			sTemp1.setLength( 36 );	
			sTemp2.setLength( 0 );
			sTemp2.append( "Data Coll Pkt stats - (" );
			sTemp2.append( sTemp1 );
			sTemp2.append( String.format(") - Cfg & DC secs, norm & tmo cont., chks, over & missed coll. =%3d %2d %3d %1d %2d %1d %1d",zProgramTimeInterval,(fzCurrTime-zBuildTime),zContPKTCount,zContTMOCount,zCheckPKTCount,zCollTimeExCnt,zContinueCount) );
			if ( zPktCount > 0 )
			{
				sTemp2.append( String.format(", Pkt RT ms - cnt,max,ave,min =%3d %5d %4d %3d",zPktCount,zPktMaxMSecs,(zPktMSecs/zPktCount),zPktMinMSecs) );
			}
			if ( zCollectPerfStats && zCPUCycles > 0 && zCPUCyclesPerMicroSec > 0 )
			{
				// skip CPUCycles and/or count for short packet portion
				long fzCPUCyclesForAve = zCPUCycles;
				int fzPacketCount = 1;
				if ( zContPKTCount > 0 )
				{
					fzCPUCyclesForAve = fzCPUCyclesForAve - zCurCPUCycles;
					fzPacketCount = 1 + zContPKTCount - 1;
				}
				sTemp2.append( String.format(", CPU ave(full pkts), max, min = %5d %5d %4d",(fzCPUCyclesForAve/(fzPacketCount*zCPUCyclesPerMicroSec)),(zMaxCPUCycles/zCPUCyclesPerMicroSec),(zMinCPUCycles/zCPUCyclesPerMicroSec)) );
			}
			StatusLogger.postStatus( sTemp2.toString() );
		}
		// clear any outstanding DC collection time event
		if ( aDCCOLTWrappedTE != null )
		{
			if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
			{
				StatusLogger.postStatus( "VMSBaseData.tallyEndOfSeries() - remove DCCOLT event for " + iPrgIndex + " on node " + node.getNodeName()  + " and resource tag of 0x" + Long.toHexString( aDCCOLTWrappedTE.getResourceTag() ) );
			}
			aDCCOLTWrappedTE.setExpireTimeForDelta( -1 );
			node.removeDurableEvent( aDCCOLTWrappedTE );
			aDCCOLTWrappedTE = null;
		}
		else
		{
			if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
			{
				StatusLogger.postStatus( "VMSBaseData.tallyEndOfSeries() - DCCOLT wrap is null for " + iPrgIndex + " on node " + node.getNodeName() );
			}
		}
		// DCSLOW is cleared only when the series finished without overrunning its interval, or
		// when the handler is going inactive.
		if ( zCollTimeExCnt == 0 || zGoingInactive )
		{
			if ( aDCSLOWWrappedTE != null )
			{
				if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
				{
					StatusLogger.postStatus( "VMSBaseData.tallyEndOfSeries() - remove DCSLOW event for " + iPrgIndex + " on node " + node.getNodeName() );
				}
				aDCSLOWWrappedTE.setExpireTimeForDelta( -1 );
				node.removeDurableEvent( aDCSLOWWrappedTE );
				aDCSLOWWrappedTE = null;
			}
			else
			{
				if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
				{
					StatusLogger.postStatus( "VMSBaseData.tallyEndOfSeries() - DCSLOW wrap is null for " + iPrgIndex + " on node " + node.getNodeName() );
				}
			}
		}
		if ( zCollTimeExCnt > 0 && ! zGoingInactive )
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
			{
				if ( node == null )
				{
					StatusLogger.postStatus( "VMSBaseData.tallyEndOfSeries() - node == null" );
				}
				if ( iPrgIndex == null )
				{
					StatusLogger.postStatus( "VMSBaseData.tallyEndOfSeries() - iPrgIndex == null" );
				}
			}
			// DCCOLT carries the elapsed ticks of this series, e.g. "25" for a series built at
			// tick 100 and ended at 125.
			ThresholdEvent thresholdEvent = new ThresholdEvent( node, null, VMSEvent.DCCOLT,
				node.getNodeName(), iPrgIndex.toString(), Integer.toString( fzCurrTime - zBuildTime ) );
			if ( DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
			{
				StatusLogger.postStatus( "VMSBaseData.tallyEndOfSeries() - post DCCOLT event for " + iPrgIndex + " with DC collection time of " + Integer.toString( fzCurrTime - zBuildTime ) + " and resource tag of 0x" + Integer.toHexString( ( zBuildCount << 5 ) +iPrgIndex.ordinal() + 1 ) );
			}
			// the sequence number keeps consecutive events of the same type distinct
			aDCCOLTWrappedTE = node.postEventWithWrapper( thresholdEvent, ( zDCCOLTSeqNum++ << 5 ) + iPrgIndex.ordinal() + 1 );
			if ( aDCCOLTWrappedTE == null && DataParameters.get_DATA_VMS_BASE_DEBUG_FLG() )
			{
				StatusLogger.postStatus( "VMSBaseData.reportCheckForLostPacket() - null WrappedTE returned while posting DCCOLT event for " + iPrgIndex + " on node " + node.getNodeName() );
			}
		}
		// Clearing the flag here lets the next sendCollectorProgram call start a new series
		// instead of checking for lost packets.
		setCollecting( false );
	} // end procedure tallyEndOfSeries

	@Override
	protected String getNodeName()
	{
		return node.getNodeName();
	}

	@Override
	protected EventResource getFirstContext()
	{
		return node;
	}

	@Override
	protected EventDistributor getCentralEventsList()
	{
		return node.getAE_Hooks().getDistributor();
	}

	protected VMSConfigurationCollectionDataObj getConfigColl()
 	{
		// Subclasses must override this; sendCollectorProgram reads the intervals from it.
		throw new Error( "override expected" );
	}

	@Override
	protected boolean useEventInterval()
	{
		// Without local wraps, event timing depends only on whether any console has
		// reported events through adjustConsolesWithEvents.
		if ( null != aLocalWraps )
		{
			return super.useEventInterval();
		}
		else return zConsolesWithEvents > 0 ? true : false ;
	}

	protected void requestDataNow()
	{
		// With the last-sent tick at 0, the next sendCollectorProgram passes its interval test as
		// soon as the current tick is at least the data interval.
		zLastProgramSentTime = 0 ;
		// request all VMS programs be run now
		node.runAllProgramsNow();
	}

	/**
	 * Adding an ID already present or removing one that is absent leaves the count unchanged, so
	 * repeated reports from one console count once.
	 */
	public void adjustConsolesWithEvents( int mzConsoleID, boolean mzHasAnyEvents )
	{
		// Each console's latest report is kept, so the count covers every console that has
		// events.
		if ( mzHasAnyEvents )
		{
			zConsoleIDsWithEvents.add( mzConsoleID );
		}
		else
		{
			zConsoleIDsWithEvents.remove( mzConsoleID );
		}
		zConsolesWithEvents = zConsoleIDsWithEvents.size();
	}

	public String getTargetNodeName()
	{
		return getNodeName();
	}

	/**
	 * Allocates the argument array only when there are send registers, and initArgs zeroes it
	 * before the first loadArgs.
	 */
	public VMSBaseData( VMSNode node, int iSendRegisters, int iReturnRegisters, int iPrgOffset, int iRecordLength, String sName, VMSProgram iPrgIndex, int iPrgSubIndex )
	{
		this.node = node;
		this.iSendRegisters = iSendRegisters;
		this.iReturnRegisters = iReturnRegisters;
		this.iPrgOffset = iPrgOffset;
		this.iRecordLength = iRecordLength;
		this.sName = sName;
		this.iPrgIndex = iPrgIndex;
		this.iPrgSubIndex = iPrgSubIndex;
		if ( iSendRegisters > 0 )
		{
			this.iArgArr = new int[iSendRegisters];
			initArgs();
		}
		commonCTOR();
	}

	/**
	 * This form leaves the register counts, offset and record length at 0 and iArgArr null, so
	 * loadArgs writes no register arguments.
	 */
	public VMSBaseData( VMSNode node, String sName, VMSProgram iPrgIndex )
	{
		this.node = node;
		this.sName = sName;
		this.iPrgIndex = iPrgIndex;
		commonCTOR();
	}

	/**
	 * zCPUCyclesPerSec at 0 makes the first tallyBuildCall look up the cycle frequency.
	 */
	private void commonCTOR()
	{
		bFirstTimeFlg = true;
		lSeq = 0;
		// initialize collection of performance measurement variables
		zCollecting = false;
		zBuildCount = 0;
		zBuildTime = 0;
		zContinueCount = 0;
		zCollectPerfStats = ( node.getArchitecture().compareTo( Arch.Alpha ) == 0 || node.getArchitecture().compareTo( Arch.I64 ) == 0 );
		zCPUCyclesPerSec = 0;
	}

	/**
	 * Stores the defaults and applies them at once, so the current event and no-event times start
	 * equal to the defaults.
	 */
	protected void initDefaultEventTimes( int iDefaultEventTime,
			int iDefaultNoEventTime )
	{
		this.iDefaultEventTime = iDefaultEventTime;
		this.iDefaultNoEventTime = iDefaultNoEventTime;
		setDefaultEventTime();
		setDefaultNoEventTime();
	}

	public void setDefaultEventTime()
	{
		iEventTime = iDefaultEventTime;
	}

	public void setEventTime( int iEventTime )
	{
		this.iEventTime = iEventTime;
	}

	public int getEventTime()
	{
		return iEventTime;
	}

	public void setDefaultNoEventTime()
	{
		iNoEventTime = iDefaultNoEventTime;
	}

	public void setNoEventTime( int iNoEventTime )
	{
		this.iNoEventTime = iNoEventTime;
	}

	public int getNoEventTime()
	{
		return iNoEventTime;
	}
	private int iEventTime;
	private int iNoEventTime;
	private int iDefaultEventTime;
	private int iDefaultNoEventTime;
	//Load Factor history
	private static final int HISTORY_SET_SIZE = 10;
	private static final int LAST_HISTORY_INDEX = HISTORY_SET_SIZE - 1;
	private static double[] kvLoadFactorSet = new double[HISTORY_SET_SIZE];

	static
	{
		for (int i = 0; i <= LAST_HISTORY_INDEX; i++)
		{
			kvLoadFactorSet[i] = 0.0;
		}
		kzHysteresisLoad = 0.0;
	}
	private static double kzHysteresisLoad;


	/**
	 * thread-safely updates load factor stats.
	 * 
	 */
	private void updateStats( int mzMissedDelta, int mzMadeDelta )
	{
		// The load-factor history array is the shared lock for the static schedule counters and
		// the history itself.
		synchronized (kvLoadFactorSet)
		{
			kzSchedulesMissed += mzMissedDelta;
			kzSchedulesMade += mzMadeDelta;
		}
	}

	/**
	 * Takes and zeroes the shared counters, scales the missed ratio by the sensitivity, passes it
	 * through hysteresis and a ten-entry moving average, and returns the larger of the average and
	 * the new value. With 2 missed out of 10 made and sensitivity 0, the default of 5 gives 0.2*5
	 * = 1.0.
	 */
	public static double getScaledLoadFactor( int mzSensitivity )
	{
		double fzNewLoadFactor;
		double fzAverageLoadFactor;
		long fzMissed, fzMade;
		synchronized (kvLoadFactorSet)
		{
			fzMissed = kzSchedulesMissed;
			fzMade = kzSchedulesMade;
			kzSchedulesMissed = 0;
			kzSchedulesMade = 0;
		}
		double fzRawLoadFactor = (fzMade > 0) ? 1.0 * fzMissed / fzMade : 0.0;
		// apply sensitivity
		if (mzSensitivity <= 0)
		{
			fzNewLoadFactor = fzRawLoadFactor * DEFAULT_SENSITIVITY;
		}
		else
		{
			fzNewLoadFactor = fzRawLoadFactor * mzSensitivity;
		}
		MAKE_HYSTERETIC:
		synchronized (kvLoadFactorSet)
		{
			// Rises jump straight to the new value, but falls decay by 0.1 per call: after 1.0, a
			// new value of 0 leaves the hysteresis load at 0.9, then 0.8.
			if (fzNewLoadFactor > kzHysteresisLoad)
			{
				kzHysteresisLoad = fzNewLoadFactor;
			}
			else if (fzNewLoadFactor < kzHysteresisLoad)
			{
				kzHysteresisLoad -= 0.1;
			}
			if (kzHysteresisLoad < 0.0)
			{
				kzHysteresisLoad = 0.0;
			}
			double fzTotalLoadFactor = 0.0;
			// Entries shift one place toward index 0, so the oldest value drops out and the sum
			// covers the nine remaining entries plus the new hysteresis load added below.
			for (int i = 1; i <= LAST_HISTORY_INDEX; i++)
			{
				double fzThisLoadFactor = kvLoadFactorSet[i];
				kvLoadFactorSet[i - 1] = fzThisLoadFactor;
				fzTotalLoadFactor += fzThisLoadFactor;
			}
			kvLoadFactorSet[LAST_HISTORY_INDEX] = kzHysteresisLoad;
			fzTotalLoadFactor += kzHysteresisLoad;
			fzAverageLoadFactor = fzTotalLoadFactor / HISTORY_SET_SIZE;
		}
		return (fzAverageLoadFactor > fzNewLoadFactor) ? fzAverageLoadFactor : fzNewLoadFactor;
	}

	protected int sendCollectorProgram( String maHandlerTag )
	{
		return sendCollectorProgram( maHandlerTag, null );
	}

	/**
	 * Returns 1 only when a built packet was refused by queuePacket; it returns 0 when nothing was
	 * due, when no packet was built, or when a series was already open.
	 */
	protected int sendCollectorProgram( String maHandlerTag, VMSModifyPacket maPacketModifier )
	{
		int fzRC = 0;
		int fzCurTime = SessionTimebase.getTicksSinceReady();
		if ( ! getCollecting() )
		{
			VMSConfigurationCollectionDataObj faConfigColl = getConfigColl();
			int fzDataTime;
			// Interval choice: listeners use the display interval, then the event interval if
			// useEventInterval says so, else the no-event interval; all are divided by 1000, so a
			// 15000 display interval gives 15 ticks.
			if ( getLastListenerCount() > 0 )
			{
				// use display interval in configuration in seconds
				fzDataTime = ( faConfigColl.getDisplayInterval() / 1000 );
			}
			else if ( useEventInterval() )
			{
				fzDataTime = ( faConfigColl.getEventInterval() / 1000 );
			}
			else
			{
				fzDataTime = ( faConfigColl.getNoEventInterval() / 1000 );
			}

			if ( fzCurTime >= ( zLastProgramSentTime + fzDataTime ) )
			{
				// buildPacket sets the collecting flag through tallyBuildCall, or ends the series
				// at once if the node returns no packet.
				Packet maPacket = buildPacket();
				if ( maPacket != null )
				{
					if ( null != maPacketModifier )
					{
						maPacket = maPacketModifier.modifyPacket( maPacket );
					}
					preWritePacketAction( maPacket, "VMSBaseData.sendCollectorProgram" );
					int fzStatus = node.queuePacket( maPacket );
					maPacket = null;
					zLastProgramSentTime = fzCurTime;

// =======================  begin granularity performance measurement/debugging code  ========
					zNextSendDueTime = zLastProgramSentTime + fzDataTime;
					zProgramTimeInterval = fzDataTime;
					// A send that follows a declared miss is not also counted as made, so each
					// cycle adds to only one of the two shared counters.
					if ( ! zMissDeclared )
					{
						updateStats( 0, 1 );
					}
					zMissDeclared = false;
// =======================  end granularity performance measurement/debugging code  ==========

					if ( fzStatus != 0 )
					{
						fzRC = 1;
						if ( DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG() )
						{
							writePrgLog( node.sNodeName, maHandlerTag );
						}
					}
					else
					{
						if ( DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG() )
						{
							writePrgLog( node.sNodeName, maHandlerTag );
						}
					}
				}
			}
		}
		else // collection already in progress
		{
// =======================  begin granularity performance measurement/debugging code  ========
			if (fzCurTime > zNextSendDueTime && !zMissDeclared)
			{
				zMissDeclared = true;
				updateStats(1, 0);
			}
// =======================  end granularity performance measurement/debugging code  ==========
			checkForLostPacket( maPacketModifier ); // on timeout this sends the next continue
		}
		return fzRC;
	}

	protected void initArgs()
	{
		// set to zero so count of items queued will be valid
		for ( int i = 0; i < iSendRegisters; i++ )
		{
			iArgArr[i] = 0;
		}
	}

	/**
	 * Writes the step count and send registers into the packet from byte 0x2C; each argument takes
	 * six bytes: marker, index and a four-byte int. iRecordLength must be nonzero.
	 */
	protected synchronized void loadArgs( Packet aPkt, int iDataSizeOffset )
	{		
		// For example, with an offset of 0 and a record length of 100, (1454-0-6)/100 - 1 = 14 - 1
		// = 13.
		int iStep = (1454-iDataSizeOffset - 6)/iRecordLength - 1;

		int iPos = 0x2C;
		aPkt.position( iPos );
		aPkt.put( (byte)0x2D ); //  Nm seq for arg0
		aPkt.put( (byte)0 );
		aPkt.putInt( 0 );
		aPkt.put( (byte)0x2D ); //  Nm seq for arg1
		aPkt.put( (byte)1 );
		aPkt.putInt( iStep );
		for ( int i = 0; i < iSendRegisters; i++ )
		{
			aPkt.put( (byte)0x2D ); //  Nm seq for arg i+2
			aPkt.put( (byte)( i + 2 ) );
			aPkt.putInt( iArgArr[i] );
		}
	}

	protected int getPrgOffset()
	{
		return iPrgOffset;
	}

	/**
	 * Synchronized with processContinueData, so building a first packet and building a
	 * continuation for the same handler do not interleave.
	 */
	public synchronized Packet buildPacket()
	{
		tallyBuildCall();
		Packet maPacket = node.buildPacket( iPrgIndex, iPrgSubIndex, getPrgOffset() );
		if ( maPacket == null )
		{
			tallyEndOfSeries();
		}
		else
		{
			loadArgs( maPacket, 0 );
		}
		zPktBuilt = System.currentTimeMillis();
		return maPacket;
	}

	@Override
	public void cascadeProcessData( Packet maPacket )
	{
		// Statistics are recorded before the superclass processes the data, so they reflect the
		// packet as received.
		recordPacketStats( maPacket );
		super.cascadeProcessData( maPacket );
	}

	protected final void processContinueData()
	{
		processContinueData( null );
	}

	/**
	 * Does nothing when no series is open. Otherwise it ends the series when going inactive, when
	 * no packet can be built or when queuing fails; a queued continuation is counted through
	 * tallyPacketContinuations.
	 */
	protected synchronized void processContinueData( VMSModifyPacket maPacketModifier )
	{
		if ( getCollecting() )
		{
			if ( ! zGoingInactive )
			{
				Packet maPacket = node.buildPacket( iPrgIndex, iPrgSubIndex, getPrgOffset() );
				if ( maPacket != null )
				{
					loadArgs( maPacket, 0 );
					if ( null != maPacketModifier )
					{
						maPacket = maPacketModifier.modifyPacket( maPacket );
					}
					preWritePacketAction( maPacket, "VMSBaseData.processContinueData" );
					if ( node.queuePacket( maPacket ) != 0 )
					{
						tallyEndOfSeries();
					}
					else
					{
						node.updateLastContinuePrg( iPrgIndex );
						tallyPacketContinuations();
					}
					zPktBuilt = System.currentTimeMillis();
				}
				else
				{
					tallyEndOfSeries();
				}
			}
			else
			{
				tallyEndOfSeries();
			}
		}
	}

	protected ThresholdEvent makeThresholdEvent( AmEvent mvEvent )
	{
		throw new Error( "Override expected!" );
	}

	protected long getResourceTag()
	{
		throw new Error( "Override expected!" );
	}

	// integer threshold testing
	protected void testEvent( AmEvent mvEvent, long miValue, VMSConfigurationEventObj maNode,
			VMSBaseSaveDataObj maData )
	{
		testEvent( mvEvent, miValue > maNode.getIntThreshold( mvEvent ), maData,
				maNode.getOccurrence( mvEvent ) );
	}

	// float threshold testing
	protected void testEvent( AmEvent mvEvent, double mfValue,
			VMSConfigurationEventObj maNode, VMSBaseSaveDataObj maData )
	{
		testEvent( mvEvent, mfValue > maNode.getFloatThreshold( mvEvent ), maData,
				maNode.getOccurrence( mvEvent ) );
	}

	// multiplied integer threshold testing
	protected void testEvent( AmEvent mvEvent, long miValue, int miMultiplier,
			VMSConfigurationEventObj maNode, VMSBaseSaveDataObj maData )
	{
		testEvent( mvEvent, miValue > ( miMultiplier * maNode.getIntThreshold( mvEvent ) ), maData,
				maNode.getOccurrence( mvEvent ) );
	}

	// multiplied integer threshold testing with additional flag
	protected void testEvent( AmEvent mvEvent, long miValue, int miMultiplier,
			boolean mzAdditionalTest, VMSConfigurationEventObj maNode, VMSBaseSaveDataObj maData )
	{
		testEvent( mvEvent, miValue > ( miMultiplier * maNode.getIntThreshold( mvEvent ) )
				&& (mzAdditionalTest), maData, maNode.getOccurrence( mvEvent ) );
	}

	// long and float testing
	protected void testEvent( AmEvent mvEvent, long miValue, double mfValue,
			VMSConfigurationEventObj maNode, VMSBaseSaveDataObj maData )
	{
		testEvent( mvEvent, miValue > maNode.getIntThreshold( mvEvent ) && mfValue > maNode.getFloatThreshold( mvEvent ), maData,
				maNode.getOccurrence( mvEvent ) );
	}

	// multiplied long and float testing
	protected void testEvent( AmEvent mvEvent, long miValue, int miMultiplier, double mfValue,
			VMSConfigurationEventObj maNode, VMSBaseSaveDataObj maData )
	{
		testEvent( mvEvent, miValue > ( miMultiplier * maNode.getIntThreshold( mvEvent ) )
				&& mfValue > maNode.getFloatThreshold( mvEvent ), maData,
				maNode.getOccurrence( mvEvent ) );
	}

	// long below threshold or float above threshold testing
	protected void testRemEvent( AmEvent mvEvent, long miValue, double mfValue,
			VMSConfigurationEventObj maNode, VMSBaseSaveDataObj maData )
	{
		testEvent( mvEvent, miValue < maNode.getIntThreshold( mvEvent ) || mfValue > maNode.getFloatThreshold( mvEvent ), maData,
				maNode.getOccurrence( mvEvent ) );
	}

	/**
	 * An event is posted only when the occurrence counter reaches the configured count exactly:
	 * with a count of 3, the third consecutive breach posts and later breaches do not repost. Any
	 * non-breach zeroes the counter and cancels the event.
	 */
	private void testEvent( AmEvent mvEvent, boolean mzEventTest,
			VMSBaseSaveDataObj maData, int miOccurenceCount )
	{
		if ( mzEventTest )
		{
			if (maData.incOccurrenceCounter( mvEvent ) == miOccurenceCount )
			{
				ThresholdEvent thresholdEvent = makeThresholdEvent(mvEvent);
				postEventIfNew(thresholdEvent, getResourceTag());
				maData.setEventPosted(mvEvent);
			}
		}
		else
		{
			maData.zeroOccurrenceCounter( mvEvent );
			maData.clearEventPosted( mvEvent );
			cancelEventIfOld( mvEvent, getResourceTag() );
		}
	}

	/* Lost packet detection */
	private int zLostBase = 0; // base for measuring elapsed time between packet losses
	private final int INITIAL_WINDOW = 5; // initial response time window
	/**
	 * Starts at five ticks, grows by five for each loss that follows the previous one quickly, and
	 * returns to five only in cascadePurgeForPathLost.
	 */
	private int RESPONSE_WINDOW = INITIAL_WINDOW;
	/**
	 *	check if packet lost and issue continue processing if yes
	 */
	private synchronized void checkForLostPacket( VMSModifyPacket maPacketModifier )
	{
		int fzCurTime;
		int fzLastPacketBuilt;

		fzCurTime = SessionTimebase.getTicksSinceReady();
		// The window runs from the latest continuation if one was sent in this series, else from
		// the first build.
		fzLastPacketBuilt = ( ( zContPKTTime > 0 ) ? zContPKTTime : zBuildTime );

		// With a window of 5 and a build at tick 100, a call at tick 106 counts as a lost packet;
		// a call at tick 105 only runs the overrun check.
		if (fzCurTime > fzLastPacketBuilt + RESPONSE_WINDOW)
		{
			if ( DataParameters.get_RESPONSE_CONGESTION_DEBUG_DETAIL_FLG() )
			{
				StatusLogger.postStatus("VMSBaseData.checkForLostPacket() - (" + node.getNodeName() + ", " + sName + " ["+iPrgIndex+"]) - fzCurTime > fzLastPacketBuilt+RESPONSE_WINDOW, fzCurTime, zLostBase & RESPONSE_WINDOW = " + fzCurTime + " " + zLostBase + " " + RESPONSE_WINDOW );
			}
			if ( DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG() )
			{
				writePrgLog( node.getNodeName(), "*** RESEND - " + sName );
			}
			int fzLostDelta = fzCurTime - zLostBase;

			node.updateLastResponseLost(iPrgIndex);

			// widen the response window when losses come in quick succession
			if (0 < zLostBase && fzLostDelta < RESPONSE_WINDOW * 2)
			{
				RESPONSE_WINDOW += INITIAL_WINDOW;
				if ( DataParameters.get_RESPONSE_CONGESTION_DEBUG_FLG() )
				{
					StatusLogger.postStatus("VMSBaseData.checkForLostPacket() -- bumping RESPONSE_WINDOW to " + RESPONSE_WINDOW + " for data handler " + sName + " [" + iPrgIndex + "] on node " + node.getNodeName());
				}
				Object[] fvRefs = {this ,new Integer(RESPONSE_WINDOW)};
				aGhostAC.notifyListeners(VMSH_NEW_WINDOW,fvRefs); // response window bumped
			}

			zLostBase = fzCurTime;

			// Marking the timeout first makes the continuation sent next count as a timeout
			// resend.
			reportPacketTimeout();
			processContinueData(maPacketModifier);
		} else
		{
			reportCheckForLostPacket(fzCurTime);
		}
	}

	@Override
	public void cascadePurgeForPathLost()
	{
		super.cascadePurgeForPathLost();
		RESPONSE_WINDOW = INITIAL_WINDOW;
	}

	/**
	 * Closes the series, zeroes the send registers for the next cycle, notifies listeners,
	 * evaluates events and then clears the first-time flag, so Type2 callers on later cycles run
	 * event evaluation.
	 */
	protected void finishCollectorCycleType1(Packet maPacket, String maHandlerTag)
	{
		if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
		{
			writePrgLog(getNodeName(), "*** DONE - " + maHandlerTag + " " + maPacket.getPacketName());
		}
		tallyEndOfSeries();
		initArgs();
		aGhostAC.notifyListeners(VMSH_UPDATE, createNotifyRefs()); // collection cycle complete
		if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG())
		{
			StatusLogger.postStatus("VMSBaseData.fCCT1() -- begin evaluating events for " + maHandlerTag);
		}
		submitCycleToEventDetectors(createBundleSpec());
		if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG())
		{
			StatusLogger.postStatus("VMSBaseData.fCCT1() -- end evaluating events for " + maHandlerTag);
		}
		bFirstTimeFlg = false;
	}

	protected Object[] createNotifyRefs()
	{
		Object[] fvRefs = {this};
		return fvRefs;
	}

	// leaf classes using bundle-based event detection override this
	protected BundleSelector createBundleSpec()
	{
		return null;
	}

	/**
	 * Unlike Type1, this skips event evaluation while bFirstTimeFlg is still set and does not
	 * clear that flag itself.
	 */
	protected void finishCollectorCycleType2(String maHandlerTag)
	{
		if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
		{
			writePrgLog(getNodeName(), "*** DONE - " + maHandlerTag);
		}
		tallyEndOfSeries();
		if ( ! bFirstTimeFlg )
		{
			if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
			{
				StatusLogger.postStatus( "VMSBaseData.fCCT1() --  node " + getNodeName() + "" +
					" - begin evaluating events for " + maHandlerTag );
			}
			submitCycleToEventDetectors(createBundleSpec());
			if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
			{
				StatusLogger.postStatus( "VMSBaseData.fCCT1() --  node " + getNodeName() + "" +
					" - end evaluating events for " + maHandlerTag );
			}
		}
		node.declareNewSummary();
	}

	protected synchronized void writePrgLog( String sNodeName, String sPrgName )
	{
		node.getLog_Hooks().logPerformanceReport(
			sNodeName + " " + FormatDateTime.getFullTimestamp() + " " + sPrgName );
	}

	protected synchronized void bumpDataSeqNum()
	{
		if ( lSeq == Long.MAX_VALUE )
		{
			// wrap the sequence number
			lSeq = 0;
		}
		else
		{
			lSeq++;
		}
	}

	/**
	 * Only allowed when the subclass supplies a bundle selector, because with local wraps gone
	 * useEventInterval and removeAssociatedEvents rely on it.
	 */
	protected void disableLocalEventWraps()
	{
		if ( null == createBundleSpec() )
		{
			throw new Error( "leaf class needs to implement createBundleSpec()" ) ;
		}
		aLocalWraps = null;
	}

	@Override
	protected void removeAssociatedEvents()
	{
		if ( null == aLocalWraps ) submitPurgeToEventDetectors( createBundleSpec() ) ;
		else super.removeAssociatedEvents() ;
	}

	private void submitCycleToEventDetectors(BundleSelector maDataToCheck) {
		// A null selector or a bundle kind of -1 means there is nothing to evaluate.
		if (null != maDataToCheck
			&& - 1 != maDataToCheck.getBundleKind())
		{
			ConsoleStub.applyEventDetectors(node, maDataToCheck);
		}
	}

	private void submitPurgeToEventDetectors( BundleSelector maEliminatedData )
	{
		if ( null != maEliminatedData )
		{
			if ( - 1 != maEliminatedData.getBundleKind() )
			{
				ConsoleStub.purgeEventDetectors(
					node,
					maEliminatedData);
			}
		}
		else throw new Error( "coding defect in setup for event purge" );
	}

	/**
	 * An error reply ends the open series so the next sendCollectorProgram can start fresh, and
	 * listeners receive the error value.
	 */
	@Override
	public AmEvent cascadeHandleErrorValue(
		Packet maPacket,
		int mzErrorValue,
		int mzErrorOutputLength,
		VMSProgram mzProgramType)

	{
		tallyEndOfSeries();
		Object[] fvRefs = {this, new Integer(mzErrorValue)};
		aGhostAC.notifyListeners(VMSH_ERROR_VALUE, fvRefs); // data handler error value
		return VMSEvent.DPGERR;
	}

	public void preWritePacketAction(Packet maPacket, String maCaller)
	{
		// hook for subclasses, called before a packet is queued
	}
}
