/*
 * Gives save-data subclasses do-nothing defaults for event bookkeeping, together with smoothing
 * helpers. incOccurrenceCounter always returns 1, isEventPosted always returns false and the
 * remaining event methods do nothing, so subclasses override whatever they track. The helpers keep
 * values scaled by 100 and blend 10% of the old value with 90% of the new one.
 */
package com.evnolia.am.data.vms;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.lib.LibParameters;

/**
 * <p>Title: VMSBaseSaveDataObj</p>
 * <p>Description: Base class for the .....SaveDataObj classes, like VMSClusterSaveDataObj.</p>
 */
public class VMSBaseSaveDataObj{

  public void zeroCurrentEventOccurrenceCounters() {
    return;
  }

  public long incOccurrenceCounter(AmEvent event) {
    return 1;
  }

  public void zeroOccurrenceCounter(AmEvent event) {
    return;
  }

  public void zeroEventMask() {
    return;
  }

  public void setEventPosted(AmEvent event) {
    return;
  }

  public void clearEventPosted(AmEvent event) {
    return;
  }

  public boolean isEventPosted(AmEvent event) {
    return false;
  }

  /**
   * Example: a saved value of 500 (5.00) and a count of 10 give 0.1*5 + 0.9*10 = 9.5, returned as
   * 950. A negative saved value means no history, so the count alone is used: -1 and 10 give 1000.
   * The cast truncates.
   */
  protected int calcAvg(int iSaveAvg, int iIsCnt) {
        double fNewAvg = iIsCnt;
        double fOldAvg = (double)iSaveAvg/100.0;
        if (fOldAvg >= 0) fNewAvg = fOldAvg * 0.1 + fNewAvg * 0.9;
        fNewAvg = fNewAvg * 100.0;
        return (int)(fNewAvg);
  }

  protected long calcAvg(long iSaveAvg, long iIsCnt) {
    double fNewAvg = iIsCnt;
    double fOldAvg = (double)iSaveAvg / 100.0;
    if (fOldAvg >= 0) fNewAvg = fOldAvg * 0.1 + fNewAvg * 0.9;
    fNewAvg = fNewAvg * 100.0;
    return (long) (fNewAvg);
  }

  /**
   * Computes a per-tick rate scaled by 100, blends it 10/90 with the old rate and rounds. Example:
   * ticks 200, rate 300, is 1500, was 1000 give a new rate of 100*500/200 = 250, blended to 0.3 +
   * 225 = 225.3 and returned as 22530. Zero ticks are caught and return the old rate unchanged.
   */
  protected int calcVal(int iElapsedTicks, int iRate, int iIs, int iWas){
    try {
      // Calculate counter and timebase
      double dOldRate = iRate / 100.0;
      if (iElapsedTicks == 0) throw new ArithmeticException("/ by zero");
      double dNewRate =  (100.0 * (iIs - iWas) / iElapsedTicks);
      if (dOldRate >= 0) dNewRate = (dOldRate * 0.1 +  dNewRate * 0.9);

      // Return value in original format
      iRate = (int)(dNewRate * 100.0 + 0.5);
    }
    catch (ArithmeticException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("VMSBaseSaveDataObj - calcVal - ArithmeticException");
    }
    return iRate;
  }

  /**
   * Same steps as the int form, except that it truncates instead of adding 0.5 before the cast.
   */
  protected long calcVal(long iElapsedTicks, long iRate, long iIs, long iWas){
    try {
      // Calculate counter and timebase
      double dOldRate = iRate/100.0;
      if (iElapsedTicks == 0) throw new ArithmeticException("/ by zero");
      double dNewRate = (100.0 * (iIs - iWas) / iElapsedTicks);
      if (dOldRate >= 0)
        dNewRate = (dOldRate * 0.1 +  dNewRate * 0.9);
      // Return value in original format
      iRate=(long)(dNewRate * 100.0);
    }
    catch (ArithmeticException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("VMSBaseSaveDataObj - calcVal - ArithmeticException");
    }
    return iRate;
  }

}
