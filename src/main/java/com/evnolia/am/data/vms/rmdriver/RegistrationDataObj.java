package com.evnolia.am.data.vms.rmdriver;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.lib.MgtDef;
import com.evnolia.am.lib.RmMgtDef;

public class RegistrationDataObj extends VMSBaseDataObj
	implements MgtDef, RmMgtDef
{
	// values from the packet
	private String 	sName;
	private int    	iHandle; 
	private int     iType;
	private short   iRegStatus;
	private short   iRunStatus;
	private short   iMinorVersion;
	/**
	 * checkMinVersion compares major first: a registered 2.0 meets 1.5, and 1.3 does not.
	 */
	private short   iMajorVersion;
		
	// accessors
	////////////
	
	public String getName() {
		return sName;
	}
	
	public int getHandle() {
		return iHandle;
	}
	
	public boolean isRmdriverMo() {
		// Type values 1 to 5 each match one predicate. Any other value makes all five return
		// false.
		return iType == 1;
	}
	
	public boolean isKernel() {
		return iType == 2;
	}
	
	public boolean isUser() {
		return iType == 3;
	}
	
	public boolean isNetwork() {
		return iType == 4;
	}
	
	public boolean isLocal() {
		return iType == 5;
	}
	
	public String
	toString()
	{
		return new String(
			"0x" + Integer.toHexString(iHandle) 
			+ " \"" + sName + "\""
			+ ", Type = " + iType
			+ ", Reg = "  + iRegStatus
			+ ", Run = "  + iRunStatus
			+ ", vers = " + iMajorVersion + "." + iMinorVersion);
	}

	// packet operations
	////////////////////
	
	public void
	loadFromPacket(
		Packet packet,
		int    iOffset)
	{
		// Record layout: a 32-byte name at 0, an int handle at 32, an unsigned short type at 36,
		// then four unsigned bytes at 38 to 41.
		sName =            packet.getTrimmedString( iOffset+  0, 32);
		iHandle =          packet.getInt          ( iOffset+ 32       );
		iType =            packet.getUnsignedShort( iOffset+ 36       );
		// Unsigned bytes range from 0 to 255 and fit in these shorts without going negative.
		iRegStatus =       packet.getUnsignedByte ( iOffset+ 38       );
		iRunStatus =       packet.getUnsignedByte ( iOffset+ 39       );
		iMinorVersion =    packet.getUnsignedByte ( iOffset+ 40       );
		iMajorVersion =    packet.getUnsignedByte ( iOffset+ 41       );
	}
	
    /** checkMinVersion
     *  @return true if this object is registered at the version
     *      <i>major</i>.<i>minor</i> or greater, false if not
     */
    public boolean checkMinVersion(
        int major,
        int minor )
    {
        // if major is bigger, then yes
        if (iMajorVersion > major)
            return true;
            
        // if major is smaller, no         
        if (iMajorVersion < major)
            return false;
            
        // if at, then minor has to be at or above
        if (iMinorVersion < minor)
            return false;
            
        // must be yea
        return true;
    }
}
