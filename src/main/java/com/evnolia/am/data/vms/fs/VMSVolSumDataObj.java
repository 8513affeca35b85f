/*
 * Holds one disk volume's summary record decoded from a node packet: identifiers, sizes, an
 * operation count, queue length, free blocks, a master ID and an absolute tick time.
 * loadFromPacket fills every field from fixed offsets and then derives iStatus and
 * bHasCurrFreeSpace from the master ID; bFilterFlg starts true.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.lib.LibParameters;

public class VMSVolSumDataObj extends VMSBaseDataObj 
implements IDataConstants {

    public int  iUCB;

    public int  iMaxBlock;
    public int  iVolSize;
        
    public int  iExpSize;
    public long iOpCnt;
    public int  iQLen;
    public int  iUnit;
    public int  iFree;

    public long lMasterCSID;
    
    public long iAbsTimTics;
    
  public int iStatus;
	
  public boolean bHasCurrFreeSpace;
  public boolean bFilterFlg = true;
  
  // Constructor
  public VMSVolSumDataObj() {   
    // -1 marks the operation count, queue length and free space as not yet loaded.
    this.iOpCnt = -1;
    this.iQLen  = -1;
    this.iFree  = -1;

  }
						
    /**
     *  Data Packet to be defined for this object to bring all data associated
     *  with a hard drive into one package at a time
     */
						
    public void loadFromPacket(Packet packet, int iOffset) {
        this.iUCB = packet.getInt( iOffset );
        this.iMaxBlock = packet.getInt( iOffset +  4 );
        this.iVolSize = packet.getInt( iOffset + 8 );
        this.iExpSize = packet.getInt( iOffset + 12 );
        this.iOpCnt  = packet.getUnsignedInt( iOffset + 16 );
        this.iQLen    = packet.getShort( iOffset + 20 );
        this.iUnit    = packet.getUnsignedShort( iOffset + 22 );
        this.iFree    = packet.getInt( iOffset + 24 );
        // Read as a signed int, so the value -1 tested below can occur.
        this.lMasterCSID = packet.getInt( iOffset + 28 );
        this.iAbsTimTics = packet.getUnsignedInt( iOffset + 32 );

	// Compute space
	if( this.lMasterCSID > 0 ) {
		// A positive ID gives status 2 without current free space; 0 gives status 3 and -1 gives
		// status 4, both with current free space.
		this.iStatus = 2;
		this.bHasCurrFreeSpace = false;
	}
	else if( this.lMasterCSID == 0 ) {
		this.iStatus = 3;
		this.bHasCurrFreeSpace = true;
	}
	else if( this.lMasterCSID == -1 ) {
		this.iStatus = 4;
		this.bHasCurrFreeSpace = true;
	}
	else {
		try {
			// Any other negative ID gives status 12; the exception is caught at once and only
			// logged when exception debugging is on, so callers never see it.
			this.iStatus = 12;
			this.bHasCurrFreeSpace = false;
			throw new Exception("error gathering disk free space data");
		}
		catch( Exception e ) {
                        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    	   System.out.println("VMSVolSumDataObj.loadFromPacket - " + e);
			   e.printStackTrace();
			}
		}
	}
    }

} // End of class
