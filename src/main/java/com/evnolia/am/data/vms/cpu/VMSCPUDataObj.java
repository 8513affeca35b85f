package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

import java.util.ArrayList;

/**
 * This class provides methods to send data into and extract data out from its static packet based
 * database.
 *
 */

public class VMSCPUDataObj extends VMSBaseDataObj implements IDataConstants {

    //------------------------- Work fields -----------------------
    /**
    * VMS process ID
    */
    public int iPID;
    
    /**
    * VMS process base priority
    */
    public byte bPri;
    
    /**
    * VMS process execution priority
    */
    public byte bPriB;
    
    /**
    * VMS process scheduling state
    */
    public int iState;
    
    /**
    * VMS process total CPU time consumed
    */
    public long iCPUTim;
    
    /**
    * ABSOLUTE VMS system time value
    */
    public long iAbsTimTics;
    
    /**
    * HOME RAD of this C P U
    */
    public long iHomeRAD;
    
    /**
    * C P U hardware affinity
    */
    public long iAffinity;
    
    /**
    * Raw basic state value.
    */
    protected int iRawBasicState;
    
    /**
    * Raw detailed state value, RWAIT or RWCUR values in I64.
    */
    protected int iRawRWState;  // RWAIT or RWCUR values in IA64

    /**
    * Process filter flag
    */
    public boolean bFilterFlg = true;

	
// Special combinations of state & p2 values used to indicate when JIB$W_JIB_FLAGS bits are set
protected static int JIB_BYT_WAIT = 1;  // Bits in JIB_FLAGS
/**
 * This and the next three constants are static but not final, so any code can reassign them and
 * change how every instance decodes state.
 */
protected static int JIB_TQE_WAIT = 2;
protected static int RAW_MUTEX_STATE = 0;
/**
 * This tests bit 7 of the raw RW byte. The byte is sign-extended on load, so a raw 0x80 arrives as
 * -128 and still has this bit set.
 */
protected static int RAW_JIB_FLAGS = 128;
protected static int RAW_STATE_UNKNOWN = 127;
	
//------------------ Data Input / Output methods -----------------

    /**
    * Loads all object's data values from its main packet based object_type database.
    * @param a_Packet
    *   Source main packet containing data to load.
    * @param a_iStartIndex
    *   Packet position where data values distribution starts.
    */
    public void loadFromPacket(Packet a_Packet, int a_iStartIndex){

        // Fixed record layout, read with absolute offsets from a_iStartIndex. Platform subclasses
        // append fields at offset 16 and beyond.
        iPID = a_Packet.getInt(a_iStartIndex);
        bPri = a_Packet.get(a_iStartIndex+4);
        bPriB = a_Packet.get(a_iStartIndex+5);
        // Packet.get returns a byte, so raw values 128-255 arrive negative. A negative basic state
        // skips the mapping and is stored as is.
        iRawBasicState = a_Packet.get(a_iStartIndex+6);
        iRawRWState = a_Packet.get(a_iStartIndex+7);
        iCPUTim = a_Packet.getUnsignedInt(a_iStartIndex+8);
        iAbsTimTics = a_Packet.getUnsignedInt(a_iStartIndex+12);
	// Do mapping here to get proper index value into VMS Process state array
	// MWAIT states are mapped from the raw RWAIT (or RWCUR) value with an offset of 16.
	// Must do the MUTEX and JIB$W_JIB_FLAGS states here before the general mapping
			
	// Special combinations of iRawBasicState & iRawRWState values used to indicate when JIB$W_JIB_FLAGS bits are set
	if (2 == iRawBasicState) {
	    // Bit 7 marks the JIB flag encoding. It is tested first because the low two bits then
	    // carry flags rather than a wait value.
	    if ( (iRawRWState & RAW_JIB_FLAGS) != 0 ) {
		if ( ((iRawRWState & JIB_BYT_WAIT) != 0) && ((iRawRWState & JIB_TQE_WAIT) != 0) ) {
		    // JIB states 37-39 fall inside the 16-39 range that getMWaitStatesTotal sums, so they
		    // count as MWAIT.
		    iState = 39; 	// Both bits set in P2  
		} else {
		    if ( (iRawRWState & JIB_BYT_WAIT) != 0 ) {
			iState = 37; // JIB_BYT_WAIT bit set in P2  
		    } else {
			if ( (iRawRWState & JIB_TQE_WAIT) != 0 ) {
			    iState = 38; // JIB_TQE_WAIT bit set in P2   
			} else {
			    iState = 0; // Neither JIB flag bit set
			}
		    }    
		}
	    } else if ( iRawRWState == RAW_MUTEX_STATE ) {
	        // Mutex maps to 15, just below the MWAIT range, so it is not counted by
	        // getMWaitStatesTotal.
	        iState = 15; 
    	    } else if ( iRawRWState == RAW_STATE_UNKNOWN ) {
	        iState = 0; 
	    } else if (DataConstants.isRawRWaitState(iRawRWState)) {
		// For example, raw RW value 5 gives state 21.
		iState = iRawRWState + 16; // Proper VMS Mapping for all other MWAIT equivalencies +16
	    } else {
		// Any unrecognised wait value still lands in the MWAIT group, as 16.
		iState = 16;    // Fallback for unrecognised raw wait values
	    }	    
	} else {
	    // This stores the raw value without a range check. Out-of-range states are caught later by
	    // incrementProcStateTotal.
	    iState = iRawBasicState;   /* all other states are used directly */
	}

    } //end of 'loadFromaPacket()' method
	

    /**
    * System method used to list selected object's data values on system operator's screen.
    */
    public synchronized ArrayList<String> printToArrayList(){
	ArrayList<String> outputData = new ArrayList<String>(20);
	outputData.add("==================== CPU RECORD ====================");
	outputData.add("CPU iPID = " + iPID);
	outputData.add("CPU bPri = " + bPri);
	outputData.add("CPU bPriB = " + bPriB);
	outputData.add("CPU iState = " + iState);
	outputData.add("CPU iCPUTim = " + iCPUTim);
	outputData.add("CPU iAbsTimTics = " + iAbsTimTics);
	outputData.add("CPU iHomeRAD = " + iHomeRAD);
	outputData.add("CPU iAffinity = " + iAffinity);
	outputData.add("CPU iRawBasicState = " + iRawBasicState);
	outputData.add("CPU iRawRWState = " + iRawRWState);
	outputData.add("==================== END CPU RECORD ====================");
	return outputData;
    } 

	
}//end of class
