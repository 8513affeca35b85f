/*
 * Decodes one circuit record from a Packet: node name, port name, remote station address, state,
 * type, priorities, load class and remote state. The static getHint and loadFromPacket build the
 * same identifying key from the same offsets. They join node and port names with the address, or
 * fall back to "null@" plus the offset when the port name is empty.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;

/**
 * Fetches and stores Circuit Counters from VMS
 *
 */
public class CircuitDataObj extends BaseScaDataObj {
	private String sNodeName;
	private String sPortName;
	private byte[] aRStation = new byte[ 6 ];
	private long   iRStation;
	private short  iState;
	private int    iRemoteType;
	private int    iPriority;
	private int    iMgtPriority;
	private long   iLoadClass;
	private byte   iRState;
	private String sHint;

	/**
	 * Builds the key straight from the packet so a record can be matched before it is loaded. It
	 * must stay in step with the sHint logic in loadFromPacket.
	 */
	public static String getHint(Packet pkt, int iOff) {
		String sNodeName = pkt.getASCICstring(iOff + 0);
		String sPortName = pkt.getASCICstring(iOff + 16);
		long iAddr = pkt.getEthernetAddress( iOff + 32);
		// Example: node "A", port "P1", address 123 gives "A.P1.123". An empty port name at offset
		// 64 gives "null@64", whatever the node name.
		if (sPortName.length() == 0)
			return "null@" + iOff;
		else
			return sNodeName + "."
				 + sPortName + "."
				 + Long.toString( iAddr);
	}	

	@Override
	public void loadFromPacket(Packet pkt, int iOff, long iAbsTime) {
		baseLoadFromPacket( pkt, iOff, iAbsTime );
		sNodeName = pkt.getASCICstring(iOff + 0);
		sPortName = pkt.getASCICstring(iOff + 16);
		// The station is read from offset 32 twice: once as the raw 6-byte array and once as a
		// long through getEthernetAddress.
		pkt.get(iOff + 32, aRStation);
		iRStation = pkt.getEthernetAddress( iOff + 32);
		iState = pkt.getShort(iOff + 40);
		// The mask clears the top bit, so 0x80000005 is stored as 5 and the value is never
		// negative.
		iRemoteType = pkt.getInt(iOff + 44) & 0x7FFFFFFF;
		iPriority = pkt.getInt(iOff + 48);
		iMgtPriority = pkt.getInt(iOff + 52);
		iLoadClass = pkt.getUnsignedInt(iOff + 56);
		iRState = pkt.get(iOff + 60);
		if (sPortName.length() == 0)
			sHint = "null@" + iOff;
		else
			sHint = sNodeName + "."
				  + sPortName + "."
				  + Long.toString( iRStation);
	}

	
	/**
	 * Returns null until loadFromPacket has run.
	 */
	public String getHint() {
		return sHint;
	}


	public String getNodeName() {
		return sNodeName;
	}

	public String getPortName() {
		return sPortName;
	}

	public byte[] getRStation() {
		return aRStation;
	}

	public long getRStationAsLong() {
		return iRStation;
	}

	public String getState() {
		return getCircState( iState);
	}

	public String getRemoteType() {
		return getRemoteType( iRemoteType);
	}

	public int getPriority() {
		return iPriority;
	}

	public int getMgtPriority() {
		return iMgtPriority;
	}

	public long getLoadClass() {
		return iLoadClass;
	}

	public String getRState() {
		return getRState( iRState);
	}

}
