/*
 * Decodes one fixed-layout disk record from a packet, adds derived bits to the status word, and
 * turns that word into one primary state flag plus a status string through mapStatus. checkMount
 * then compares each new status string with the previous one to report mount transitions, so
 * loadFromPacket must run first: before it sStatus is null and compareTo would throw
 * NullPointerException.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

/**
 * Disk identification and status data read from a packet
 * 
 **/
public class VMSDiskIDDataObj extends VMSBaseDataObj implements IDataConstants {
	// fields
	public int iUCB;
	public int iUnit;
	public byte bDevType;
	/**
	 * Device type code matched against bDevType; it fits in a signed byte, so the comparison works
	 * without masking.
	 */
	private static final int DT$_RAM_DISK = 58;
	public byte bAQBACPType;
	public byte bFill;
	public int iErrCnt;
	public int iRWaitCnt;

	public int iMCount;
	public int iTrans;
	public int iStatus;
	public String sDeviceName;
	public String sStatus;
	/**
	 * Empty means no status seen yet, which checkMount uses to keep the first change from counting
	 * as a dismount.
	 */
	public String sOldStatus = "";

	public boolean isaRAMDisk;
	public boolean isaReadOnlyDisk;

	public boolean isDiskOffline = false;
	public boolean isDiskOnline = false;
	public boolean isDiskUnavailable = false;
	public boolean isDiskWrongVolume = false;
	public boolean isDiskMounted = false;
	public boolean isDiskInMountVerify = false;
	public boolean isDiskInMountVerifyTimeout = false;
	public boolean isDiskShadowSetMember = false;
	public boolean isDiskInInvalidState = false;
	public boolean isDiskMountedForeign = false;

	public long zCollectionCycle = 0;

	// constructor
	public VMSDiskIDDataObj() {
	}

	// methods for V IF
	public void loadFromPacket(Packet inPacket, int packetOffset) {

		// The record is packed with no alignment: an int at 0, an unsigned short at 4, single
		// bytes at 6 to 8, unsigned shorts at 9, 11, 13 and 15, and the status int at 17, 21 bytes
		// in all.
		iUCB = inPacket.getInt(packetOffset);
		iUnit = inPacket.getUnsignedShort(packetOffset + 4);
		bDevType = inPacket.get(packetOffset + 6);
		bAQBACPType = inPacket.get(packetOffset + 7);
		bFill = inPacket.get(packetOffset + 8);
		iErrCnt = inPacket.getUnsignedShort(packetOffset + 9);
		iRWaitCnt = inPacket.getUnsignedShort(packetOffset + 11);
		iMCount = inPacket.getUnsignedShort(packetOffset + 13);
		iTrans = inPacket.getUnsignedShort(packetOffset + 15);
		iStatus = inPacket.getInt(packetOffset + 17);

		// never keep a negative mount count
		if (iMCount < 0) {
			iMCount = 0;
		}

		// r/w wait count logic
		if ((iStatus & 0x200) != 0) {
			if ((iStatus & 2) == 2) {
				iRWaitCnt = 0;
			}
		} else {
			iRWaitCnt = 0;
		}

		// is this a VIO disk
		if ((bAQBACPType == 1)
				|| (bAQBACPType == 2)
				|| (bAQBACPType == 7)
				|| (bAQBACPType == 8)
				|| (bAQBACPType == 11)
				|| (bAQBACPType == 9)
		) {
			// Bit 0x100000 is added to the status word, and mapStatus reads it to choose
			// MountVerifyTimeOut over Invalid.
			iStatus |= 0x100000;
		}

		// is is a RAM Disk
		if (bDevType == DT$_RAM_DISK) {
			iStatus |= 0x200000;
			isaRAMDisk = true;
		} else {
			isaRAMDisk = false;
		}

		// is the disk ReadOnly
		isaReadOnlyDisk = ((iStatus & 0x80) != 0);

		// status mapping, get a status string object
		VMSDiskIDStatusDataObj statusDataObj = mapStatus(iStatus);

		// Each mapStatus branch sets exactly one primary flag, so exactly one of these ten is true
		// after a load.
		this.isDiskOffline = statusDataObj.isDiskOffline;
		this.isDiskOnline = statusDataObj.isDiskOnline;
		this.isDiskUnavailable = statusDataObj.isDiskUnavailable;
		this.isDiskWrongVolume = statusDataObj.isDiskWrongVolume;
		this.isDiskMounted = statusDataObj.isDiskMounted;
		this.isDiskInMountVerify = statusDataObj.isDiskInMountVerify;
		this.isDiskInMountVerifyTimeout = statusDataObj.isDiskInMountVerifyTimeout;
		this.isDiskShadowSetMember = statusDataObj.isDiskShadowSetMember;
		this.isDiskInInvalidState = statusDataObj.isDiskInInvalidState;
		this.isDiskMountedForeign = statusDataObj.isDiskMountedForeign;

		sStatus = statusDataObj.sStatusBuffer.toString();

		return;
	}

	// methods
	private VMSDiskIDStatusDataObj mapStatus(int iStatus) {

		VMSDiskIDStatusDataObj statusDataObj = new VMSDiskIDStatusDataObj();

		// first the disk state
		if ((iStatus & 0x1000) == 0) {
			statusDataObj.isDiskOffline = true;
			statusDataObj.sStatusBuffer.append("Offline");
		} else if ((iStatus & 1) == 0) {
			statusDataObj.isDiskUnavailable = true;
			statusDataObj.sStatusBuffer.append("Unavailable");
		} else if ((iStatus & 2) == 0) {
			statusDataObj.isDiskOnline = true;
			statusDataObj.sStatusBuffer.append("Online");
		} else if ((iStatus & 0x8000) != 0) {
			statusDataObj.isDiskWrongVolume = true;
			statusDataObj.sStatusBuffer.append("WrongVolume");
		} else if ((iStatus & 0x4000) != 0) {
			statusDataObj.isDiskInMountVerify = true;
			statusDataObj.sStatusBuffer.append("MountVerify");
		} else if ((iStatus & 0x400) != 0) {
			statusDataObj.isDiskShadowSetMember = true;
			statusDataObj.sStatusBuffer.append("ShadowSetMember");
		} else if ((iStatus & 0x2000) == 0) {
			if (((iStatus & 2) != 0)
					&& ((iStatus & (0x100000)) != 0)) {
				statusDataObj.isDiskInMountVerifyTimeout = true;
				statusDataObj.sStatusBuffer.append("MountVerifyTimeOut");
			} else {
				statusDataObj.isDiskInInvalidState = true;
				statusDataObj.sStatusBuffer.append("Invalid");
			}
		} else if ((iStatus & 0x40) != 0) {
			// Foreign and plain mounts share this text; only the flag and the later " foreign"
			// suffix set them apart.
			statusDataObj.isDiskMountedForeign = true;
			statusDataObj.sStatusBuffer.append("Mounted");
		} else {
			statusDataObj.isDiskMounted = true;
			statusDataObj.sStatusBuffer.append("Mounted");
		}
		// now the secondary states
		if (((iStatus & 0x10000) != 0) && ((iStatus & 0x400) == 0)) {
			statusDataObj.sStatusBuffer.append(" clutran");
		}
		if ((iStatus & 0x80) != 0) {
			statusDataObj.sStatusBuffer.append(" wrtlck");
		}
		if ((iStatus & 8) != 0) {
			statusDataObj.sStatusBuffer.append(" dismount");
		}
		if ((iStatus & 0x20) != 0) {
			statusDataObj.sStatusBuffer.append(" alloc");
		}
		if ((iStatus & 0x40) != 0) {
			statusDataObj.sStatusBuffer.append(" foreign");
		}
		return statusDataObj;
	}

	/**
	 * check for a change of the status string
	 * @return 1 when the status changed to Mounted, -1 on any other change
	 *         after the first, 0 otherwise
	 */
	public int checkMount() {

		// The whole string is compared, suffixes included, so "Mounted wrtlck" is a change but
		// does not match "Mounted" and so does not return 1.
		if (0 == sStatus.compareTo(sOldStatus)) {
			return (0);
		}
		String sOldOldStatus = sOldStatus;
		// The new status is stored before returning, so each change is reported once: "" to
		// "Mounted" gives 1, a repeat gives 0, then "Offline" gives -1.
		sOldStatus = sStatus;
		if (0 == sStatus.compareTo("Mounted")) {
			return (1);
		}
		if (0 == sOldOldStatus.compareTo("")) {
			return (0);
		} else {
			return (-1);
		}
	}// checkMount

	/**
	 * Overwrites the packet value directly, without the negative-count check that loadFromPacket
	 * applies.
	 */
	public void setMountCount(int faMountCount) {
		this.iMCount = faMountCount;
		return;
	}
}
