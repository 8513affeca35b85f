package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

import java.util.ArrayList;

/**
 * This class provides methods to send data into and extract data out from its static packet based
 * database.
 *
 */

public class VMSCPUModesDataObj extends VMSBaseDataObj implements IDataConstants {


    //------------------------- Work fields -----------------------
    public int iUptime;
    /**
     * iCPUMax, the idle masks and the lock manager fields are never assigned by loadFromPacket,
     * yet it reads them to build the flag strings. Set them before each load.
     */
    public int iCPUMax;
    public long lCPUIdleMask;
    public long lCPUIdleCothreadMask;
    public int iSysgenFastPath;
    public long lSysgenIOPreferCPUs;
    public int iSysgenFastPathPorts;
    public int iLockMgrFlags;
    public int iDedLockMgrCPUID;
    public long lDedLockMgrReqCycles;
    public long lDedLockMgrSpinCycles;
    public long lCPUActiveMask;
    public int iPhyCPUID;
    public int iCapability;
    public int iState;
    public int iAMCPUFlags;
    public int iPID;
    public int iRAD;
    /**
     * iRAD holds this value on VAX, which has no RAD slot in the record.
     */
    public static final int RAD_UNAVAILABLE_VALUE = -1;
    
    public int iConfMask;
    public int iActiveMask;


    /** 
    * Arr of long VMS Cpu modes values 
    */
    public long[] lModeArr = new long[8];
    
    /** 
    * Total clock ticks used 
    */
    public long lCountedTicks;
    
    /** 
    * Current CPU capabilities 
    */
    public StringBuilder sCPUCapabilities = new StringBuilder();
    
    /** 
    * Current CPU states 
    */
    public StringBuilder sCPUFlags = new StringBuilder();


//------------------ Data Input / Output methods -----------------

    /**
    * Loads all object's data values from its main packet based object_type database.
    * @param a_Packet
    *   Source main packet containing data to load.
    * @param a_iStartIndex
    *   Packet position where data values distribution starts.
    */
    public void loadFromPacket(Packet a_Packet, int a_iStartIndex){

        // Relative reads consume 2+2+1+4+4 bytes and then 8 unsigned ints, 45 bytes in all from
        // a_iStartIndex.
        a_Packet.position(a_iStartIndex);
        iPhyCPUID        = a_Packet.getShort();
        iCapability      = a_Packet.getShort();
        iState           = a_Packet.get();
        iAMCPUFlags      = a_Packet.getInt();
        iPID             = a_Packet.getInt();
        
        // accumulate active mode entries to determine amount of CPU usage
        lCountedTicks = 0;
        // From here on lCountedTicks equals the sum of lModeArr after each adjustment below. For
        // example, slot 4 = 100 and slot 7 = 30 become slot 4 = 70, with 30 taken off the total.
        for ( int j = 0 ; j < lModeArr.length ; j++ ) { 
            lModeArr[j] = a_Packet.getUnsignedInt();
            lCountedTicks += lModeArr[j];
        }  

        // Take the slot 7 ticks out of slot 4 and out of the total
        lModeArr[4]  -= lModeArr[7];
        lCountedTicks -= lModeArr[7];
        
       // The RAD is read from slot 5 before the inactive-CPU clearing below. The other order would
       // always give RAD 0 on an inactive CPU.
       if ((this instanceof VMSVAXCPUModesDataObj)) {
            // There isn't a RAD slot on VAX so set RAD value to unavailable value.
            iRAD = VMSCPUModesDataObj.RAD_UNAVAILABLE_VALUE;
        } else {
            iRAD = (int)lModeArr[5]; // slot 5 carries the RAD value
            // Subtract the RAD value so it is not counted as ticks
            lCountedTicks -= (int)lModeArr[5];
            lModeArr[5] = 0;
        }        

        // only keep mode info if current CPU is active (also ensures 0% split out when inactive)
        if ( iState != 2 ) {
	    // An inactive CPU reports all-zero modes, so later deltas against it are zero, not stale
	    // values.
	    for ( int j = 0 ; j < lModeArr.length ; j++ ) {
	        lModeArr[j] = 0;
	    }
	    lCountedTicks = 0;
        }
		
        // create new string for CPU Capabilties
        sCPUCapabilities.setLength(0);
        // Capability names are appended in the fixed order PRIMARY, RUN, QUORUM, VECTOR, each
        // followed by a space. The builder is cleared first, so repeated loads do not accumulate
        // text.
        if( 0 != (iCapability & 1)) {
            sCPUCapabilities.append("PRIMARY ");
        }
        if( 0 != (iCapability & 8)) {
            sCPUCapabilities.append("RUN ");
        }
        if( 0 != (iCapability & 4)) {
            sCPUCapabilities.append("QUORUM ");
        }
        if( 0 != (iCapability & 2)) {
            sCPUCapabilities.append("VECTOR ");
        }
        
        // create new string for CPU Flags
        sCPUFlags.setLength(0);
        // A CPU counts as idle if either its own flag bit 0 is set or bit iPhyCPUID of
        // lCPUIdleMask is set.
        if ((0 != (iAMCPUFlags & 1)) ||
                (0 != (lCPUIdleMask & (1L << iPhyCPUID)))) {
            sCPUFlags.append("IDLE ");
        }
        if ( 0 != (iAMCPUFlags & 0x1000000)) {
            sCPUFlags.append("LOW_POWER ");
        }
        // LCKMGR applies only to the one CPU whose ID matches the dedicated lock manager CPU, and
        // only while bit 1 of the lock manager flags is set.
        if ((0 != (iLockMgrFlags & 2)) && (iPhyCPUID == iDedLockMgrCPUID)) {
            sCPUFlags.append("LCKMGR ");
            if( DataParameters.get_SHOW_DIST_LCKMGR_CPU_TIME_FLG() ) {
                  long sumCycles = lDedLockMgrReqCycles + lDedLockMgrSpinCycles;
                  // Split the slot 0 ticks of the dedicated lock manager CPU by the spin and request cycle percentages
                  if (sumCycles / 100 != 0) {
                      // Slot 0 is read here before the next line overwrites it. If the cycle sum
                      // is below 100 the divisor is 0, and the guard leaves both slots unchanged.
                      lModeArr[7] = lModeArr[0] * ( lDedLockMgrSpinCycles / (sumCycles/100) ) / 100 ;
                      lModeArr[0] = lModeArr[0] * ( lDedLockMgrReqCycles / (sumCycles/100) ) / 100 ;
                  }
            }
        }
        /* CPU_FLG_FASTPATH */
        if (0 != (iAMCPUFlags & 0x20000)) {
            sCPUFlags.append("FASTPATH_CPU ");
        }
        if (0 != (iAMCPUFlags & 0x40000)) {
            sCPUFlags.append("FASTPATH_PORTS ");
        }
        /* CPU_ISCOTHREAD */
        if (0 != (iAMCPUFlags & 0x2000000)) {
            // The sibling sits half of iCPUMax away. With iCPUMax = 8, CPU 5 pairs with 1 and CPU
            // 2 pairs with 6. An odd iCPUMax rounds the half down.
            int iCPUCothreadID;
            // If the current CPU ID is in the upper half of the CPU range, its sibling is in the lower half
            if (iPhyCPUID > (iCPUMax/2) - 1) {
                iCPUCothreadID = iPhyCPUID - (iCPUMax/2);
            } else {
                // we have the 1st cothreaded CPU ID, the opposing sibling is described by the formula below
                iCPUCothreadID = iPhyCPUID + (iCPUMax/2);
            }
            sCPUFlags.append("COTHREAD_OF_");
            sCPUFlags.append(iCPUCothreadID);
            sCPUFlags.append(" ");
        }  
    }

    /**
    * System method used to list selected object's data values on system operator's screen.
    */
    public synchronized ArrayList<String> printToArrayList(){      
	// Print order mirrors the load order, with flags and PID shown in hex.
	ArrayList<String> outputData = new ArrayList<String>(300);
	try {
	    outputData.add("iPhyCPUID    = " + iPhyCPUID);
	    outputData.add("iCapability  = " + iCapability);
	    outputData.add("iState       = " + iState);
	    outputData.add("iAMCPUFlags  = " + Integer.toHexString(iAMCPUFlags));
	    outputData.add("iPID         = " + Integer.toHexString(iPID));
	    outputData.add("sCapabilities= " + sCPUCapabilities);
	    outputData.add("sCPUFlags    = " + sCPUFlags);
	    for (int j = 0; j < 8; j++) {
		outputData.add("lModeArr = " + lModeArr[j]);			
	    }
        } catch (IndexOutOfBoundsException exc) {
           outputData.add("VMSCPUModesDataObj - print - IndexOutOfBoundsException");
        }
        return outputData;
    }


}//end of class
