package com.evnolia.am.data.nt.cache;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTCounterData;
import com.evnolia.am.data.nt.NTCounterDataConstants;
import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.data.nt.NTDataHandler;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventResource;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.Date;
import java.util.Enumeration;

/******************************************************************************
* <p>NTCacheData: Handle Cache Data for NT nodes
* <b>NOTE:</b>  See docs for <b>NTCounterDataDB</b> &
* <b>NTCounterData</b> to understand data store of data</p>
**************************************************************/
public class NTCacheData extends NTDataHandler implements NTCounterDataConstants {
	private NTNode node;
	private boolean bCollectFlg;
	private Date writeDate = null;
	private long lWriteTime;
	private int packetsReceived;
	// Current Time Stamp
	protected long saveTimestamp;
	protected NTCounterDataDB ntCacheDB;
	protected NTCounterDataDB ntCacheDBBase;
	
	/**************************************************************
	* <b>getNodeName()</b> - return node name
	*
	* @return <b>String</b> - Node Name */
	@Override
	protected String getNodeName() {
		return node.getNodeName();
	}

	 /**************************************************************
	* <b>getFirstContext()</b> - get referring object
	*
	* @return <b>EventResource</b> - referring object */
	@Override
	protected EventResource getFirstContext() {
		return node;
	}
	
	@Override
	protected EventDistributor getCentralEventsList() {
		return node.getAE_Hooks().getDistributor();
	}

 	/**************************************************************************
	* <b>NTCacheData(Node)</b> - Create a NTCacheData object
	* @param node <b>NTNode</b>: Node associated with this handler
	**************************************************************/
	public NTCacheData (NTNode node) {
		super();
		this.node = node;
		bCollectFlg = false;
	}

	/**************************************************************
	* <b>setCollectFlg(flag)</b> - set the collect flag
	* @param bValue <b>boolean</b>: new flag value
	**************************************************************/
	public void setCollectFlg (boolean bValue)
	{
		bCollectFlg = bValue;
	}

	/**************************************************************
	* <b>getCollectFlg()</b> - get the collect flag
	*
	* @return <b>boolean</b> - current flag value */
	public boolean getCollectFlg () {
		return bCollectFlg;
	}

	/**************************************************************************
	* <b>buildPacket(int[])</b> - build a request packet for the node
	*
	* @return <b>Packet</b> - the built packet */
	public synchronized Packet buildPacket(int [] iObjects) {
		lWriteTime = System.currentTimeMillis();
		return (node.buildPacket(1, iObjects));
	}

	/**************************************************************************
	* <b>writePrgLog(String)</b> - write a performance report line
	* @param sNodeName <b>String</b>: node name
	* @param sPrgName <b>String</b>: program name
	**************************************************************/
	protected synchronized void writePrgLog(String sNodeName, String sPrgName) {
		node.getLog_Hooks().logPerformanceReport(sNodeName + " " +
											FormatDateTime.getFullTimestamp() + " " +
											sPrgName
											);
	}

	/**************************************************************************
	* <b>cascadeProcessData(maPacket)</b> - Cascade to process data
	* @param maPacket <b>Packets</b>:
	**************************************************************/
	@Override
	public void cascadeProcessData(Packet maPacket) {
		processData(maPacket);
	}

	/**
	 * Runs once per complete packet set. It stores that set's timestamp in saveTimestamp after
	 * walking ntCacheDB.
	 */
	public void processNTCounters(long timestamp)
	{
		Enumeration e = ntCacheDB.elements();
		NTCounterData ntCounterData;
	
		while(e.hasMoreElements())
		{
			ntCounterData = (NTCounterData)e.nextElement();
			switch(ntCounterData.getCounterID())
			{
				// NOTE: Generate internal events from here...
			}
		}
			this.saveTimestamp = timestamp;
		
	}
		
	/**************************************************************************
	* <b>processData(Counters)</b> - read the counters out of a packet
	* @param packet <b>Packet</b>:
	**************************************************************/
	public synchronized void processData(Packet packet) {
		boolean done;
		int instance;
		int counterIDKey;
		int counterType;
		int iOffset;
		int spaceLeft;
		NTCounterData ntCounterData;
		int instanceNameLen;
		String sInstanceName;
		
		done = false;
		// Records start after a 20-byte prefix plus the header. For example, a header size of 40
		// gives iOffset 60.
		iOffset = 20 + packet.getNTXMITHeaderPacketHeaderSize();
		// The +20 and -20 cancel, leaving packet size minus header size. For example, a size of
		// 200 with a header of 40 leaves 160 bytes.
		spaceLeft = (packet.getNTXMITHeaderPacketSize() + 20) - 20 - packet.getNTXMITHeaderPacketHeaderSize();
		sInstanceName = null;

		while(!done && spaceLeft > 0) {
			instance = packet.getInt(iOffset);
			// -1 marks an instance name that follows
			if (instance == -1) {
				// A name record takes 8 bytes (marker and length) plus the name. It is accepted
				// only if the header declares instances and the length fits the remaining space.
				// Otherwise parsing of this packet stops.
				if (packet.getNTXMITHeaderNumInstances() > 0) {
					instanceNameLen = packet.getInt(iOffset + 4);
					if (instanceNameLen < 0 || instanceNameLen > spaceLeft - 8) {
						done = true;
					} else {
						sInstanceName = packet.getTrimmedString(iOffset + 8, instanceNameLen);
						// After a name, the same pass goes on to read the counter that follows it.
						iOffset += 8 + instanceNameLen;
						spaceLeft -= (8+instanceNameLen);
					}
				} else {
					done = true;
				}
			}
			if(!done) {
				// check to see if the rest of the packet contains a counter
				if (spaceLeft < DataConstants.NT_COUNTER_DATA_SIZE) {
					// Each counter record is 32 bytes: id at 0, type at 4, level at 8, size at 12,
					// value at 16. A shorter tail ends parsing.
					done = true;
					continue;
				}
				ntCounterData = null;
				counterIDKey = packet.getInt(iOffset + 0);
				counterType = packet.getInt(iOffset + 4);
				// An existing entry is reused and updated in place. An unknown id gets a new
				// NTCounterData.
				if ((counterType & 0x30000) == 0x30000)
				{
					if (ntCacheDBBase.containsNTCounter(counterIDKey))
					{
						ntCounterData = (NTCounterData)ntCacheDBBase.getNTCounter(counterIDKey);
					} else {
						ntCounterData = new NTCounterData();
					}
				} else {
					if (ntCacheDB.containsNTCounter(counterIDKey))
					{
						ntCounterData = (NTCounterData)ntCacheDB.getNTCounter(counterIDKey);
					} else {
						ntCounterData = new NTCounterData();
					}
				}
				ntCounterData.setCounterID(packet.getInt(iOffset + 0));
				ntCounterData.setCounterType(packet.getInt(iOffset + 4));
				ntCounterData.setCounterLevel(packet.getInt(iOffset + 8));
				ntCounterData.setCounterSize(packet.getInt(iOffset + 12));

				// With type bit 0x100 the value is read as a long, otherwise as an int. The record
				// still advances 32 bytes either way.
				if ((packet.getInt(iOffset + 4) & 0x100) == 0x100 )
				{
					ntCounterData.setCounterValue(packet.getLong(iOffset + 16));
				} else {
					ntCounterData.setCounterValue(packet.getInt(iOffset + 16));
				}

				if ((packet.getInt(iOffset + 4) & 0x30000) == 0x30000 )
				{
					ntCacheDBBase.putNTCounter(ntCounterData);
				} else {
					ntCacheDB.putNTCounter(ntCounterData);
				}
				iOffset += DataConstants.NT_COUNTER_DATA_SIZE;
				spaceLeft -= DataConstants.NT_COUNTER_DATA_SIZE;
			}
		}
		// Every packet counts, including one that stopped parsing early. Only an exact match with
		// the header total resets the count, clears the collect flag and processes the set.
		packetsReceived++;
		if(packetsReceived == packet.getNTXMITHeaderTotalPackets()) {
			packetsReceived = 0;
			setCollectFlg(false);
			processNTCounters(packet.getNTXMITHeaderTimestamp());
			if (LibParameters.get_DEBUG_FLG()) {
			}
		}
	}

}
