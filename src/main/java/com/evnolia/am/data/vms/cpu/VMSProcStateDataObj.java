package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.lib.LibParameters;

/**
 * This object carries and manages integer counts of each process state for a moment in time.
 * Such a moment represents some list of VMS database records retrieved with a single request.
 *
 */
public class VMSProcStateDataObj extends VMSBaseDataObj implements IDataConstants {

    /**
    * Invalid State constants
    */
    private static int INVALID_STATE = 40;

    /**
    * Out of Bounds State constants
    */
    private static int OUT_OF_BOUNDS_STATE = 41;

    /**
    * Constant value used to set upper bounds array size
    */
    private static int NUM_PROC_STATES = 41;

//----------------- Work variables -------------------------

    /**
    * Current working array of Process State totals
    */
    private int[] vCurrProcStateTotal = new int[41];

    /**
    * Temp working array of Process State totals
    */
    private int[] vWorkProcStateTotal = new int[41];

    /**
    * Work variable to help perform current & working array switch without memcpy
    */
    private int[] vTempProcStateTotal;

//-------------------- public Process state methods -------------------------------

    /**
    * Clear the array of working Process State totals
    */
    public void clearProcStateTotals() {
        // Zero all process state totals
        for (int i = 0; i < vWorkProcStateTotal.length; i++) {
            // After postUpdatedData the work array holds the previous totals. Call this before
            // each new accumulation.
            vWorkProcStateTotal[i] = 0;
        }
    }

    /**
    * Returns total of Invalid State's
    * @return Total number of Invalid State's
    */
    public int getInvalidProcStateTotal() {
        // This read and the other getters see only the last posted set, never totals still being
        // accumulated.
        return vCurrProcStateTotal[INVALID_STATE];
    }

    /**
    * Returns total of MWAIT type state's
    * @return Total number of MWAIT state's
    */
    public int getMWaitStatesTotal() {
        // States 16-39 are the MWAIT group: mapped RW waits, the 16 fallback and the JIB states
        // 37-39.
        int fzGrandTotal = 0;
        // Total all process states that are in the MWAIT state grouping
        for (int i = 16; i <= 39; i++) {
            fzGrandTotal += vCurrProcStateTotal[i];
        }
        return fzGrandTotal;
    }

    /**
    * Returns total of mProcState process state
    * @param mProcState
    *   Specifies which Process State to return
    * @return Total number of mProcState process state
    */
    public int getProcStateTotal(int mProcState) {
        // There is no bounds check. A state outside 0-40 throws ArrayIndexOutOfBoundsException.
        return vCurrProcStateTotal[mProcState];
    }

    /**
    * Returns total of all process states
    * @return Total number of all process states
    */
    public int getTotalProcesses() {
        int fzGrandTotal = 0;
        // The sum runs over 0-40, so the invalid-state count in slot 40 is included in the total.
        for (int i = 0; i < NUM_PROC_STATES; i++) {
            fzGrandTotal += vCurrProcStateTotal[i];
        }
        return fzGrandTotal;
    }

    /**
    * Increments mProcState total count
    * @param mProcState
    *   Specifies which Process State to increment
    * @return true if requested state is valid, false otherwise
    */
    public boolean incrementProcStateTotal(int mProcState) {
        boolean fzIncrementSuccessful = true;

        // Do translation here if Invalid State was returned
        int fzProcState;
        // State 40 is redirected to 41, which lies past the end of the 41-slot array. It therefore
        // takes the exception path, lands in slot 40 and returns false, like any other
        // out-of-range state.
        if (mProcState == INVALID_STATE) {
            fzProcState = OUT_OF_BOUNDS_STATE;
        } else {
            fzProcState = mProcState;
        }
        try {
            // Negative states, from sign-extended raw bytes, also fail here and are counted as
            // invalid.
            vWorkProcStateTotal[fzProcState]++;
        } catch (Exception e) {
            // Out of range state value
            fzIncrementSuccessful = false;
            // Increment the invalid state to keep track of how many were received
            vWorkProcStateTotal[INVALID_STATE]++;
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSProcStateDataObj.incrementProcStateTotal - Unknown state value = " + mProcState);
            }
        }
        return fzIncrementSuccessful;
    }

    /**
    * System method used to list selected object's data values on system operator's screen.
    */
    public synchronized void print(){
        System.out.println("==================== CPU STATE RECORD ====================");
        System.out.println("    Data from working variables");
        for(int i=0;i<vWorkProcStateTotal.length;i++){
            System.out.println(vProcessStateDisplay[i] +" = "+vWorkProcStateTotal[i]);
        }
        System.out.println("    Data from current variables");
        for(int i=0;i<vCurrProcStateTotal.length;i++){
            System.out.println(vProcessStateDisplay[i] +" = "+vCurrProcStateTotal[i]);
        }
        System.out.println("==================== END CPU STATE RECORD ====================");
    }

    /**
    * Posts the newly retrieved set of data.
    */
    public void postUpdatedData() {
        // The arrays are swapped rather than copied. The newly accumulated totals become current,
        // and the old current array is reused as the next work array.
        vTempProcStateTotal = vCurrProcStateTotal;
        vCurrProcStateTotal = vWorkProcStateTotal;
        vWorkProcStateTotal = vTempProcStateTotal;
    }

}
