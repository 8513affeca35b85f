package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.Packet;

/**
 * This class provides methods to send data into and extract data out from its static packet based
 * database.
 *
 */
public class VMSAlphaCPUDataObj extends VMSCPUDataObj {

//------------------ Data Input / Output methods -----------------

	/**
	 * Load all object's data values from its main packet based object_type database.
	 * @param a_Packet
	 *   Source main packet containing data to load.
	 * @param a_iStartIndex
	 *   Packet position where data values distribution starts.
	 */
    public void loadFromPacket( Packet a_Packet, int a_iStartIndex ) {

    	// The base record fills bytes 0 to 15: PID 0-3, priorities 4-5, raw states 6-7, CPU time
    	// 8-11, absolute time 12-15. The two extra values follow at 16 and 20, and all reads use
    	// absolute offsets.
    	super.loadFromPacket(a_Packet, a_iStartIndex);

    	// PCBs have 2 extra ints at the end
        iHomeRAD = a_Packet.getUnsignedInt(a_iStartIndex + 16);
        iAffinity = a_Packet.getUnsignedInt(a_iStartIndex + 20);
    }

    /**
    * System method used to list selected object's data values on system operator's screen.
    */
    public synchronized void print(){
        System.out.println("==================== CPU RECORD ====================");
        System.out.println("CPU iPID = " + iPID);
        System.out.println("CPU bPri = " + bPri);
        System.out.println("CPU bPriB = " + bPriB);
        System.out.println("CPU iState = " + iState);
        System.out.println("CPU iCPUTim = " + iCPUTim);
        System.out.println("CPU iAbsTimTics = " + iAbsTimTics);
        System.out.println("CPU iHomeRAD = " + iHomeRAD);
        System.out.println("CPU iAffinity = " + iAffinity);
        System.out.println("==================== END CPU RECORD ====================");
    }

}//end of class
