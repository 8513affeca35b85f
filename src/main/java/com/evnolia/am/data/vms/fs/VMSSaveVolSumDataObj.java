package com.evnolia.am.data.vms.fs;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;
import com.evnolia.am.lib.LibParameters;

public class VMSSaveVolSumDataObj extends VMSBaseSaveDataObj
implements IDataConstants {

    public int      iUsed = 0;
    
    // All while up
    public long     iOpChg = 0;    //  Count of operations during change times
    public long     iETime = 0;    //  Time up for rate calculations
    public long     iOpRate = -1;  //  Rate to be accumulated
    
    // These for disks
    public int      iQLen = -1;
    public int      iFree = -1;
    public int      iExpSize = -1;
    
    // Same for all while up 
    public long     zCollectionCycle;
    
    /**
     * Rate fields accumulate only when ticks advanced between the two samples. Queue length, free
     * and used update even when the ticks did not advance.
     */
    public synchronized void calcRateValues(
    	VMSVolSumDataObj	is,
    	VMSVolSumDataObj	was ) {
    		
        long iElapsedTicks = is.iAbsTimTics - was.iAbsTimTics;
         
        try {
	    if( iElapsedTicks > 0 ) {
				
		// Now do usual accumulation of the first
		this.iOpChg += is.iOpCnt - was.iOpCnt;
		this.iETime += iElapsedTicks;
		this.iOpRate = calcVal( iElapsedTicks, 
					this.iOpRate, is.iOpCnt, was.iOpCnt );
	    }
				
	    // A negative queue length is clamped to 0 in the current sample itself.
	    if ( is.iQLen < 0 ) is.iQLen = 0;
			  
	    this.iQLen = calcAvg( this.iQLen, is.iQLen );       	
	    if ( is.lMasterCSID == 0 ) {
		this.iFree = is.iFree;
		}
	    else {
		this.iFree = is.iFree;
		}

	    // Used equals volume size minus free, e.g. 1000 - 250 = 750.
	    this.iUsed = is.iVolSize - this.iFree;
        }
        catch(ArithmeticException e ) {
	    if(LibParameters.get_EXCEPTION_DEBUG_FLG())
		    System.out.println("VMSVolSumDataObj - calcRateValues - ArithmeticException");
        }
    }
     
} // End of class
