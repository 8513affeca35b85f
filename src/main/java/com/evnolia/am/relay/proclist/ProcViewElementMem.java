/*
 * One memory row of the process list: three working-set figures from the process's current memory
 * data and two rates from its saved data.
 */
package com.evnolia.am.relay.proclist;

public class ProcViewElementMem extends ProcViewElement
{
    public long zWSCount;
    public long zWSSize;
    public long zWSExtent;
    /**
     * Both rates are in hundredths; ProcessFilterMem divides them by 100.0 before comparing.
     */
    public long zTotalRate;
    public long zHardRate;

    public ProcViewElementMem(int mzEPID, String maProcName,
                              long mzWSCount, long mzWSSize, long mzWSExtent,
                              long mzTotalRate, long mzHardRate)
    {
	super(mzEPID, maProcName);
	zWSCount = mzWSCount;
	zWSSize = mzWSSize;
	zWSExtent = mzWSExtent;
	zTotalRate = mzTotalRate;
	zHardRate = mzHardRate;
    } // ctor

} // class ProcViewElementMem
