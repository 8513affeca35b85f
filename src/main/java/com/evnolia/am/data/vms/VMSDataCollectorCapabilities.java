/*
 * Answers whether the connected data collector supports a numbered feature, using the capability
 * version, OS type and OS version copied from a packet. setCapabilityVersion must run before
 * hasCapability: until then the version is 0 and both OS strings are null. Most features need only
 * a minimum capability version; a few also check a global flag, the OS type, or the OS version
 * string.
 */
package com.evnolia.am.data.vms;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.LibParameters;

public class VMSDataCollectorCapabilities {
	public final static int VMS_DATA_COLLECTOR_MARK_DONE_TEST = 0;
	public final static int VMS_DATA_COLLECTOR_ENCRYPTION_SUPPORTED = 1;
	public final static int VMS_DATA_COLLECTOR_MO_SUPPORTED = 2;
	public final static int VMS_DATA_COLLECTOR_ODS5_SUPPORTED = 3;
	public final static int VMS_DATA_COLLECTOR_PAGEFILE_QUOTA_FIX = 4;
	public final static int VMS_DATA_COLLECTOR_PRCMEM_SUPPORTED = 5;	
	public final static int VMS_DATA_COLLECTOR_RAD_MEMORY_WORKS = 6;
	public final static int VMS_DATA_COLLECTOR_XMACRO_WORKS = 7;
	public final static int VMS_DATA_COLLECTOR_MO_SCA_SUPPORTED = 8;
	public final static int VMS_DATA_COLLECTOR_PROCWATCH_SUPPORTED = 9;
	public final static int VMS_DATA_COLLECTOR_CHECKSUMMING_ALL = 10;
	public final static int VMS_DATA_COLLECTOR_DISK_FIXES_SUPPORTED = 11;
	
    /* add any new capability above NUM_VMS_DATA_COLLECTOR_CAPABILITIES */
    public final static int NUM_VMS_DATA_COLLECTOR_CAPABILITIES = 12;

    private int zDataCollectorVersion;
    private String sOSType;
    private String sOSVersion;
	
    public void setCapabilityVersion(Packet maPacket) {
		zDataCollectorVersion = maPacket.getDataCollectorCapabilityVersion();
		sOSType = maPacket.getOSType();
		sOSVersion = maPacket.getOSVersion();
    }

    /**
     * An id with no case of its own falls to default, which returns false. Example: version 5
     * gives true for MO_SCA_SUPPORTED (needs 5) and false for PROCWATCH_SUPPORTED (needs 6).
     */
    public boolean hasCapability(int mzCapability) {
		boolean fzHasCapability = false;
		boolean bRightVersion;
	
		switch (mzCapability) {
			case VMS_DATA_COLLECTOR_MARK_DONE_TEST:		
				if (zDataCollectorVersion >= 1) {  
					fzHasCapability = true;
				}	
				break;
			case VMS_DATA_COLLECTOR_ENCRYPTION_SUPPORTED:
				// With the global flag off, the answer is false whatever the collector version is.
				if (DataParameters.get_ALLOW_PACKET_PASSWORD_ENCRYPTION_FLG() == true) {
					if (zDataCollectorVersion >= 7) {
						fzHasCapability = true;
					}	
				} else {
					fzHasCapability = false;
				}
				break;
				/* MO reading requires cap version 4 */
			case VMS_DATA_COLLECTOR_MO_SUPPORTED:
				if (zDataCollectorVersion >= 4) {
					fzHasCapability = true;
				}	
				break;
			case VMS_DATA_COLLECTOR_ODS5_SUPPORTED:
				/*
				 * don't attempt to use ODS-5 if OS version < V7.2
				 */
				bRightVersion = (sOSVersion.substring(0, 4).compareTo("V7.2") >= 0) 
					|| (! sOSVersion.startsWith("V"));
				if ((zDataCollectorVersion >= 4) && bRightVersion) {
					fzHasCapability = true;
				}
				break;
	
			case VMS_DATA_COLLECTOR_PAGEFILE_QUOTA_FIX:	
				if (zDataCollectorVersion >= 3) {
					fzHasCapability = true;
				}
				break;
			case VMS_DATA_COLLECTOR_PRCMEM_SUPPORTED:
				if (zDataCollectorVersion >= 3) {
					fzHasCapability = true;
				}
				break;
				/* RAD Memory only on VMSAXP at V7.3 and above */
			case VMS_DATA_COLLECTOR_RAD_MEMORY_WORKS:
				String sVMSAXP = "VMSAXP";
				fzHasCapability = false;
				bRightVersion = (sOSVersion.substring(0, 4).compareTo("V7.3") >= 0) 
				|| (! sOSVersion.startsWith("V"));
				// The OS type must equal "VMSAXP" exactly, and the version must be "V7.3" or later
				// (or not start with "V").
				if (bRightVersion && sOSType.equals(sVMSAXP)) {
					if (zDataCollectorVersion >= 2) {
						fzHasCapability = true;
					}
				}
				break;
			case VMS_DATA_COLLECTOR_MO_SCA_SUPPORTED:
				if (zDataCollectorVersion >= 5) {
					fzHasCapability = true;
				}
				break;
			case VMS_DATA_COLLECTOR_PROCWATCH_SUPPORTED:
				if (zDataCollectorVersion >= 6) {
					fzHasCapability = true;
				}
				break;
			case VMS_DATA_COLLECTOR_CHECKSUMMING_ALL:
				if (zDataCollectorVersion >= 8) {
					fzHasCapability = true;
				}
				break;
			case VMS_DATA_COLLECTOR_DISK_FIXES_SUPPORTED:
				if (zDataCollectorVersion >= 9) {
					fzHasCapability = true;
				}
				break;
			default:
				if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
					System.out.println ("VMSDataCollectorCapabilities.hasCapability - fzHasCapability out of bounds, fzHasCapability = " + fzHasCapability);
				}
	    	}
		return fzHasCapability;
	}
}
