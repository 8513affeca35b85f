package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

/**
 * This class describes save CPU process metric data.
 *
 */ 
public class VMSSaveCPUDataObj extends VMSBaseSaveDataObj implements IDataConstants {
    /**
     * The -1 stays until the first sample pair with advancing time, and it is passed to calcVal as
     * the previous rate.
     */
    public long iCPURt = -1;
	public int iCOMPct = 0;
	public int iCOMOPct = 0;
	public int iCOMandCOMOPct = 0;
	public int iMWaitPct = 0;
	public int iPWaitPct = 0;
	public long zCollectionCycle;
	
     
//------------------ Data Input / Output methods -----------------
	  /**
        *   Calculates subtraction delta rates of some current sample values
        * and a previous set of save values.
        * @param is
        *   Source object describing current sample values.
        * @param was
        *   Source object describing previous save values.
        */
	public synchronized void calcRateValues(VMSCPUDataObj is, VMSCPUDataObj was){
		    // A zero or negative delta, from a repeated or reset sample, leaves every rate and
		    // percentage unchanged.
		    long fzAbsTimeDelta = is.iAbsTimTics - was.iAbsTimTics;
			// Only calculate when time has advanced since the previous sample.
			if (fzAbsTimeDelta > 0) {
			    iCPURt = calcVal(fzAbsTimeDelta, this.iCPURt, is.iCPUTim, was.iCPUTim);
			    
				int fzIncomingState;				
				   // Each sample contributes 100 or 0, so calcAvg keeps a running percentage of
				   // samples spent in that state.
				   if (is.iState == 12) {
					        fzIncomingState = 100;
				   } else {
				       fzIncomingState = 0;
				   }
				   iCOMPct = calcAvg(this.iCOMPct, fzIncomingState);
				
				   if (is.iState == 13) {
					        fzIncomingState = 100;
				   } else {
				       fzIncomingState = 0;
				   }
				   iCOMOPct = calcAvg(this.iCOMOPct, fzIncomingState);
				   
				   if ((is.iState == 12) || 
				           (is.iState == 13)) {
			            fzIncomingState = 100;
				   } else {
				       fzIncomingState = 0;
				   }
				   iCOMandCOMOPct = calcAvg(this.iCOMandCOMOPct, fzIncomingState);
				   
				   // This tests the mapped iState, not a raw RW value.
				   if (DataConstants.isRWaitState(is.iState)) {
					        fzIncomingState = 100;
				   } else {
				       fzIncomingState = 0;
				   }
				   iMWaitPct = calcAvg(this.iMWaitPct, fzIncomingState);
								  
				   if ((is.iState == 1) ||
				           (is.iState == 4) ||
				           (is.iState == 11)) {
				        fzIncomingState = 100;
			       } else {
				       fzIncomingState = 0;
				   }
			       iPWaitPct =  calcAvg(this.iPWaitPct, fzIncomingState);
			}
	} // end calcRateValues method	
	
} // end class
