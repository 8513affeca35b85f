/*
 * One CPU row of the process list, filled by ProcessFilterCPU.createBurstElement from a process's
 * current and saved CPU data.
 */
package com.evnolia.am.relay.proclist;

public class ProcViewElementCPU extends ProcViewElement
{
    /**
     * Both priority bytes packed as first*100 + second; ProcessFilterCPU recovers the first with
     * integer division by 100.
     */
    public int zPriority;
    public String aState;
    /**
     * Rate in hundredths: the filter compares zRate / 100.0 against its threshold.
     */
    public int zRate;
    public int zWait;
    public long zTime;
    /**
     * Only the eight-argument constructor sets this; the seven-argument one leaves it 0.
     */
    public int zHomeRAD;

    public ProcViewElementCPU()
    {
	super();
    } // default ctor

    public ProcViewElementCPU(int mzEPID, String maProcName,
			      int mzPriority, String maState,
			      int mzRate, int mzWait, long mzTime)
    {
	super(mzEPID, maProcName);
	zPriority = mzPriority;
	aState = maState;
	zRate = mzRate;
	zWait = mzWait;
	zTime = mzTime;
    } // ctor

    public ProcViewElementCPU(int mzEPID, String maProcName,
			      int mzPriority, String maState,
			      int mzRate, int mzWait, long mzTime, int mzHomeRAD )
    {
	super(mzEPID, maProcName);
	zPriority = mzPriority;
	aState = maState;
	zRate = mzRate;
	zWait = mzWait;
	zTime = mzTime;
	zHomeRAD = mzHomeRAD;
    } // ctor

} // class ProcViewElementCPU
