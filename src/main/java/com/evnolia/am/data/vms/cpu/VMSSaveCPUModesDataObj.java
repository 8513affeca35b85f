package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

import java.util.ArrayList;

/**
 * This class describes save CPU modes metric data.
 *
 */ 
public class VMSSaveCPUModesDataObj extends VMSBaseSaveDataObj implements IDataConstants {

    /** VMS time rates in CPU modes */
     public long[] lModeArr = new long[8];

    /**
    * Creates a new instance with all mode rates marked as not yet calculated.
    */
    public VMSSaveCPUModesDataObj() {
        // The -1 marks a slot as not yet calculated. It is also the previous value calcVal
        // receives on the first call.
        for (int i = 0; i < 8; i++) {
            lModeArr[i] = -1;
        }
    }
     
//------------------ Data Input / Output methods -----------------
	  /**
        *   Calculates subtraction delta rates of some current sample values
        * and a previous set of save values.
        * @param is
        *   Source object describing current sample values.
        * @param was
        *   Source object describing previous save values.
        */
	
	public synchronized void calcModeRates(VMSCPUModesDataObj is, VMSCPUModesDataObj was){

        // calculate elapsed clock ticks since last state  
		long lElapsedTicks = is.lCountedTicks - was.lCountedTicks;

        // calculate rate values for all entries in Mode State Array 
        for ( int iModeIdx = 0; iModeIdx < 8 ; iModeIdx++ ) {
            // calcVal interface requires current samples and previous samples as well as the changed time
            long lIsTicks = is.lModeArr[iModeIdx];
            // lElapsedTicks is the change in total counted ticks. It is 0 when both samples come
            // from an inactive CPU, because those have all ticks cleared.
            long lWasTicks = was.lModeArr[iModeIdx];
            // The previous rate for this slot is passed in and replaced by the result.
            lModeArr[iModeIdx] = calcVal(lElapsedTicks, lModeArr[iModeIdx], lIsTicks, lWasTicks); 
        } 
		 
	} // END OF CALC RATE MODE VALUES	

    /**
    * System method used to list selected object's data values on system operator's screen.
    */
    public synchronized ArrayList<String> printToArrayList(){
        ArrayList<String> outputData = new ArrayList<String>(300);
	   try {
	       for(int j=0;j<8;j++){
	           outputData.add("lModeArr[" + j + "] = "+lModeArr[j]);
	       }
       } catch (IndexOutOfBoundsException exc) {
          outputData.add("VMSSaveCPUModesDataObj - print - IndexOutOfBoundsException");
       }
       return outputData;
    }

} // end class
