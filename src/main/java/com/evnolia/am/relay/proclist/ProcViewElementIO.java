/*
 * One IO row of the process list, built by ProcessFilterIO from a process's saved IO rates and
 * counts and its current remaining amounts.
 */
package com.evnolia.am.relay.proclist;

public class ProcViewElementIO extends ProcViewElement
{
    /**
     * The three rates are in hundredths; ProcessFilterIO divides them by 100.0 before comparing.
     */
    public int zDIO_Rate;
    public int zBIO_Rate;
    public int zPIO_Rate;
    public int zOpenFiles;

    /**
     * Remaining amounts, each checked by ProcessFilterIO as a lower bound; only the byte figure is
     * a long.
     */
    public int  zDIO_Avail;
    public int  zBIO_Avail;
    public long zPIO_Avail;
    public int zFilesAvail;

    public ProcViewElementIO()
    {
	super();
    } // default ctor

    public ProcViewElementIO(int mzEPID, String maProcName,
		      int mzDIO_Rate, int mzBIO_Rate, int mzPIO_Rate,
		      int mzOpenFiles,
		      int mzDIO_Avail, int mzBIO_Avail, long mzPIO_Avail,
		      int mzFilesAvail )
    {
	super(mzEPID, maProcName);
	zDIO_Rate = mzDIO_Rate;
	zBIO_Rate = mzBIO_Rate;
	zPIO_Rate = mzPIO_Rate;
	zOpenFiles = mzOpenFiles;

	zDIO_Avail = mzDIO_Avail;
	zBIO_Avail = mzBIO_Avail;
	zPIO_Avail = mzPIO_Avail;
	zFilesAvail = mzFilesAvail;
    } // ctor

} // class ProcViewElementIO
