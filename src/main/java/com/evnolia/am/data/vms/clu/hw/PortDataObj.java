package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;

import java.util.ArrayList;

/**
 *
 * For Cluster/Port general and analysis data from binary PortFile
 */
public class PortDataObj extends BaseScaDataObj {

	// Port Data (scsi API fields)
	protected byte[] aPortHandle = new byte[16];	// 0-0F - overlaps the port name
	/**
	 * The name and the handle are both read from offset 0. The handle is the raw 16 bytes of that
	 * region, and the name is the counted ASCII string decoded from it.
	 */
	private String sPortName;						// 0 - ASCIC
	private int iMgtPriority;						// 16 - Cluster Interconnect only
	/**
	 * The 32-bit counters from here on are read unsigned into long, so a count above 2147483647
	 * stays positive. For example, 0xFFFFFFFF reads as 4294967295.
	 */
	private long iDgXmt;							// 20 - datagrams (block transfers) xmt
	private long iDgRcv;							// 24 - datagrams (block transfers) rcv
	private long iMsgXmt;							// 28
	private long iMsgRcv;							// 32
	private long iNumMap;							// 36 - PEDRIVER Map
	private long iBytesMapped;						// 40
	private long iPDT;								// 44
	private long iBytesDgXmtPeak;					// 48
	private long iBytesDgRcvPeak;					// 52
	private long iBytesMsgXmtPeak;					// 56
	private long iBytesMsgRcvPeak;					// 60
	private long iBytesMappedPeak;					// 64
	private int iLoadClass;							// 68 - word

	/**
	 * @biInvisible
	 * Get the port name from the port data in a data packet
	 * @param packet data packet
	 * @param iOffset port data offset in data packet
	 * @return ASCII string for port name
	 */
	static public String getPortName(Packet packet, int iOffset) {
		// This is static so a caller can get the name without building an object. The offset must
		// stay the same as the one used in loadFromPacket.
		int iPos= iOffset + 0;
		return packet.getASCICstring(iPos + 0);
	}

	/**
	 * Load Port info from binary packet
	 * @param packet packet holding the port info
	 * @param iOffset start of port info
     * @param iAbsTime Absolute time port info to be associated
	 */
	@Override
	public void loadFromPacket(Packet packet, int iOffset, long iAbsTime) {
		// Base fields come from the same start offset, and every port field below is relative to
		// iOffset as well.
		baseLoadFromPacket(packet, iOffset, iAbsTime);

		int iPos= iOffset + 0;
		sPortName = packet.getASCICstring(iPos + 0);
		// The handle is read into the existing field array, and getPortHandle returns that same
		// array, so a later load changes what earlier callers hold.
		packet.get(iPos + 0, aPortHandle);
		// Management priority is the only signed 32-bit field in the port block.
		iMgtPriority = packet.getInt(iPos + 16);
		iDgXmt = packet.getUnsignedInt(iPos + 20);
		iDgRcv = packet.getUnsignedInt(iPos + 24);
		iMsgXmt = packet.getUnsignedInt(iPos + 28);
		iMsgRcv = packet.getUnsignedInt(iPos + 32);
		iNumMap = packet.getUnsignedInt(iPos + 36);
		iBytesMapped = packet.getUnsignedInt(iPos + 40);
		iPDT = packet.getUnsignedInt(iPos + 44);
		iBytesDgXmtPeak = packet.getUnsignedInt(iPos + 48);
		iBytesDgRcvPeak = packet.getUnsignedInt(iPos + 52);
		iBytesMsgXmtPeak = packet.getUnsignedInt(iPos + 56);
		iBytesMsgRcvPeak = packet.getUnsignedInt(iPos + 60);
		iBytesMappedPeak = packet.getUnsignedInt(iPos + 64);
		// Load class is a 16-bit word read unsigned, giving 0 to 65535.
		iLoadClass = packet.getUnsignedShort(iPos + 68);
	}

	/**
	 * Get Port handle
	 * @return port handle
	 */
	public byte[] getPortHandle() {
		return aPortHandle;
	}

	/**
	 * Get port name
	 * @return port name
	 */
	public String getPortName() {
		return sPortName;
	}

	/**
	 * Get management priority
	 * @return management priority
	 */
	public int getMgtPriority() {
		return iMgtPriority;
	}

	/**
	 * Get datagrams (block transfers) xmt
	 * @return datagrams (block transfers) xmt
	 */
	public long getDgXmt() {
		return iDgXmt;
	}

	/**
	 * Get datagrams (block transfers) rcv
	 * @return datagrams (block transfers) rcv
	 */
	public long getDgRcv() {
		return iDgRcv;
	}

	/**
	 * Get messages xmt
	 * @return messages xmt
	 */
	public long getMsgXmt() {
		return iMsgXmt;
	}

	/**
	 * Get messages rcv
	 * @return messages rcv
	 */
	public long getMsgRcv() {
		return iMsgRcv;
	}

	/**
	 * Get number mapped
	 * @return number mapped
	 */
	public long getNumMap() {
		return iNumMap;
	}

	/**
	 * Get bytes mapped
	 * @return bytes mapped
	 */
	public long getBytesMapped() {
		return iBytesMapped;
	}

	/**
	 * Get PDT
	 * @return PDT
	 */
	public long getPDT() {
		return iPDT;
	}

	/**
	 * Get bytes dg xmt peak
	 * @return bytes dg xmt peak
	 */
	public long getBytesDgXmtPeak() {
		return iBytesDgXmtPeak;
	}

	/**
	 * Get bytes dg rcv peak
	 * @return bytes dg rcv peak
	 */
	public long getBytesDgRcvPeak() {
		return iBytesDgRcvPeak;
	}

	/**
	 * Get bytes msg xmt peak
	 * @return bytes msg xmt peak
	 */
	public long getBytesMsgXmtPeak() {
		return iBytesMsgXmtPeak;
	}

	/**
	 * Get bytes msg rcv peak
	 * @return bytes msg rcv peak
	 */
	public long getBytesMsgRcvPeak() {
		return iBytesMsgRcvPeak;
	}

	/**
	 * Get bytes mapped peak
	 * @return bytes mapped peak
	 */
	public long getBytesMappedPeak() {
		return iBytesMappedPeak;
	}

	/**
	 * Get load class
	 * @return load class
	 */
	public int getLoadClass() {
		return iLoadClass;
	}

	/**
	 * Print port data to standard output
	 */
	public void print() {
		// The list always has 15 entries, so toArray returns a new 15-element array and this
		// 2-element array is only used for its type.
		String[] sandbox= new String[2];
		sandbox= printToArrayList().toArray(sandbox);
		for (String s : sandbox) {
			System.out.println(s);
		}
	}

	/**
	 * Print port data to ArrayList
	 * @return port data in ArrayList
	 */
	public ArrayList<String> printToArrayList() {

		// A capacity of 20 covers the 15 lines added below without growing.
		ArrayList<String> outputData = new ArrayList<String>(20);

		outputData.add("        Port name           = " + sPortName);
		outputData.add("        Management priority = " + iMgtPriority);
		outputData.add("        DGs transmitted     = " + iDgXmt);
		outputData.add("        DGs received        = " + iDgRcv);
		outputData.add("        Msgs transmitted    = " + iMsgXmt);
		outputData.add("        Msgs received       = " + iMsgRcv);
		outputData.add("        Number mapped       = " + iNumMap);
		outputData.add("        Bytes mapped        = " + iBytesMapped);
		outputData.add("        PDT                 = " + iPDT);
		outputData.add("        Bytes DG xmt peak   = " + iBytesDgXmtPeak);
		outputData.add("        Bytes DG rcv peak   = " + iBytesDgRcvPeak);
		outputData.add("        Bytes Msg xmt peak  = " + iBytesMsgXmtPeak);
		outputData.add("        Bytes Msg rcv peak  = " + iBytesMsgRcvPeak);
		outputData.add("        Bytes mapped peak   = " + iBytesMappedPeak);
		outputData.add("        Load class          = " + iLoadClass);

		return outputData;
	}
}
