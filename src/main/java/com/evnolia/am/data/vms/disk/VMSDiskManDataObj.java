package com.evnolia.am.data.vms.disk;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;
import com.evnolia.am.lib.LibParameters;

import java.util.Vector;

/**
 * Base class for a Data object
 * 
 **/
public class VMSDiskManDataObj extends VMSBaseDataObj implements IDataConstants {

	// fields
	public long lSeq;
	public int iUCB;
	public String sName;
	public long iAllocls;
	public int iUnit;
	public int iStatus;
	public String sPath;
	public String sVolName;
	public boolean isaSecPageSwapDisk;

	// member objects
	public VMSDiskIDDataObj diskIDDataObj = null;
	public Vector vIsWasVolSum = null;
	public VMSSaveVolSumDataObj saveVolSumDataObj = null;

	// constructor
	public VMSDiskManDataObj() {
		// Capacity 2. Subclass constructors insert the volume summaries at indexes 0 and 1, and
		// diskIDDataObj stays null until they set it.
		vIsWasVolSum = new Vector(2);
	}

	// methods for V IF
	public void loadFromPacket(Packet inPacket, int packetOffset) {

		iUCB = inPacket.getInt(packetOffset);
		int iLen = inPacket.get(packetOffset + 4);

		try {
			// The length byte is signed. Anything outside 0..15 would run past the 15-byte name
			// field (offsets 5 to 19), so "ERR" is used instead.
			if (iLen < 0 || iLen > 15) {
				throw new Exception("Invalid disk name length of " + iLen);
			}
			sName = inPacket.getString(packetOffset + 5, iLen);

		} catch (Exception e) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out
						.println("VMSDiskManDataObj.loadFromPacket - " + e);
				e.printStackTrace();
			}
			sName = new String("ERR");
		}
		iAllocls = inPacket.getUnsignedInt(packetOffset + 20);
		iUnit = inPacket.getUnsignedShort(packetOffset + 24);
		// Only 16 bits are read, so the 0x10000 swap flag added below cannot clash with packet
		// bits.
		iStatus = inPacket.getUnsignedShort(packetOffset + 26);
		iLen = inPacket.get(packetOffset + 28);

		try {
			// The same 15-byte limit applies to the path node name at offsets 29 to 43; a bad
			// length gives "ERR-NODE".
			if (iLen < 0 || iLen > 15) {
				throw new Exception("Invalid path node name length of " + iLen);
			}
			sPath = inPacket.getString(packetOffset + 29, iLen);

		} catch (Exception e) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out
						.println("VMSDiskManDataObj.loadFromPacket - " + e);
				e.printStackTrace();
			}
			sPath = new String("ERR-NODE");
		}

		// This is a fixed 12-byte field, trimmed of surrounding blanks.
		sVolName = inPacket.getString(packetOffset + 44, 12);
		sVolName = sVolName.trim();

		// is this a swap disk (from page and swap files)
		if (sVolName.indexOf("PAGE") != -1 || sVolName.indexOf("SWAP") != -1) {
			// A label containing PAGE or SWAP anywhere, such as "MYPAGE01", marks a swap disk. The
			// match is case-sensitive.
			iStatus = iStatus | 0x10000;
			isaSecPageSwapDisk = true;
		} else {
			isaSecPageSwapDisk = false;
		}

		return;
	}

	/**
	 * @param dummy
	 * @return the formatted device name, or null when the disk ID status is zero
	 */
	public String formatDeviceName(int dummy) {

		String faDeviceName = " ";

		// The argument is ignored, and a zero ID status yields null. diskIDDataObj must be set, or
		// this throws.
		if (diskIDDataObj.iStatus == 0) {
			faDeviceName = null;
		} else {
			faDeviceName = formatDeviceName();
		}

		return faDeviceName;

	} // formatDeviceName

	public String formatDeviceName() {

		String faName = " ";
		String faDeviceName = " ";

		// prefix with the path node name or the allocation class
		if ((diskIDDataObj.iStatus & 0x800) != 0) {

			// Bit 0x800 on the ID status adds a prefix. For example, path "NODEA", name "DKA" and
			// unit 100 give "NODEA$DKA100"; allocation class 1 gives "$1$DKA100".
			if (iAllocls == 0) {
				faName = new String(sPath + "$");
			} else {
				faName = new String("$" + iAllocls + "$");
			}
		}
		// append the name of the dev
		if (faName.equals(" ")) {
			// A single space means no prefix was set, since a real prefix always ends in "$".
			faDeviceName = sName + iUnit;
		} else {
			faDeviceName = faName + sName + iUnit;
		}

		return faDeviceName;

	}// format device name

}
