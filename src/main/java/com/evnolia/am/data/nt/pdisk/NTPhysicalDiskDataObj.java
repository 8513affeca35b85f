package com.evnolia.am.data.nt.pdisk;

import com.evnolia.am.data.nt.NTBaseDataObj;

/**
 * This class manages the data related to a given physical disk.
 */
public class NTPhysicalDiskDataObj extends NTBaseDataObj implements NTPhysicalDiskConstants {

    /**
     * Instance Name.
     */
    private String instanceName;

    /**
     * Each derived value that has a prev...Counter partner keeps the raw counter from the previous
     * sample beside it. This class only stores the pairs; callers compute and set both.
     */
    private int curDiskQueueLen;
    private double pctDiskTime;
    private long prevPctDiskTimeCounter;
    private double avgDiskQueueLen;
    private long prevAvgDiskQueueLenCounter;
    private double pctDiskReadTime;
    private long prevPctDiskReadTimeCounter;
    private long avgDiskReadQueueLen;
    private double pctDiskWriteTime;
    private long prevPctDiskWriteTimeCounter;
    private long avgDiskWriteQueueLen;
    private int avgDiskSecPerTransfer;
    private int avgDiskSecPerTransfer1;
    private int avgDiskSecPerRead;
    private int avgDiskSecPerRead1;
    private int avgDiskSecPerWrite;
    private int avgDiskSecPerWrite1;
    private double diskTransfersPerSec;
    /**
     * Unlike the other previous-counter fields, this one is int, so its setter only takes values
     * within int range.
     */
    private int prevDiskTransfersPerSecCounter;
    private double diskReadsPerSec;
    private double diskWritesPerSec;
    private double diskBytesPerSec;
    private long prevDiskBytesPerSecCounter;
    private double diskReadBytesPerSec;
    private double diskWritesBytesPerSec;
    private long avgDiskBytesPerTransfer;
    private int avgDiskBytesPerTransfer1;
    private long avgDiskBytesPerRead;
    private int avgDiskBytesPerRead1;
    private long avgDiskBytesPerWrite;
    private int avgDiskBytesPerWrite1;



    /**
     * This field is public and set to true at construction; nothing in this class reads or changes
     * it.
     */
    public boolean bFilterFlg;

    /**
     * Constructor
     *
     * @param instanceName - the instance name of the physical disk
     */
    public NTPhysicalDiskDataObj(String instanceName) {
        // The name is the only field compareTo uses; it is never changed after construction.
        this.instanceName = instanceName;
        bFilterFlg = true;
    }


    /**
     * <p/>
     * Comparison of this NTPhysicalDiskDataObj and another one.
     * the comparison uses a string compare this may need to be changed.
     *
     * @param baseDataObj -- NTPhysicalDiskDataObj to be compared to this object
     * @param iDataIndex  -- must be 0 of proper field comparision will
     *                    not work.
     * @return -- calculated comparison status <>
     * @see NTBaseDataObj
     */
    @Override
    public int compareTo(NTBaseDataObj baseDataObj, int iDataIndex) {
        int iCompareStatus = 0;
        // The cast throws ClassCastException if any other NTBaseDataObj subclass is passed in.
        NTPhysicalDiskDataObj dataObj = (NTPhysicalDiskDataObj) baseDataObj;
        switch (iDataIndex) {
            case 0:
                // String.compareTo orders by character code and is case-sensitive, so "Disk10"
                // sorts before "Disk2". A null name on either object throws NullPointerException.
                iCompareStatus = instanceName.compareTo(dataObj.getInstanceName());
                break;
            // Any index other than 0 returns 0, so the two objects compare as equal.
            default:
        }
        return iCompareStatus;
    }


    /**
     * @return -- returns the instance name of the NTPhysicalDiskDataObj instance
     */
    public String getInstanceName() {
        return instanceName;
    }


    //avg disk queue len
    public void setAvgDiskQueueLen(double i) {
        avgDiskQueueLen = i;
    }

    public double getAvgDiskQueueLen() {
        return avgDiskQueueLen;
    }

    public void setPrevAvgDiskQueueLenCounter(long l) {
        prevAvgDiskQueueLenCounter = l;
    }

    public long getPrevAvgDiskQueueLenCounter() {
        return prevAvgDiskQueueLenCounter;
    }

    //cur disk queue len
    public void setCurDiskQueueLen(int i) {
        curDiskQueueLen = i;
    }

    public int getCurDiskQueueLen() {
        return curDiskQueueLen;
    }

    //disk bytes/sec
	public void setDiskBytesPerSec(double i) {
        diskBytesPerSec = i;
    }

    public double getDiskBytesPerSec() {
        return diskBytesPerSec;
    }

	public void setPrevDiskBytesPerSecCounter(long l) {
        prevDiskBytesPerSecCounter = l;
    }

    public long getPrevDiskBytesPerSecCounter() {
        return prevDiskBytesPerSecCounter;
    }

    //disk transfers/sec
	public void setDiskTransfersPerSec(double i) {
        diskTransfersPerSec = i;
    }

    public double getDiskTransfersPerSec() {
        return diskTransfersPerSec;
    }

	public void setPrevDiskTransfersPerSecCounter(int l) {
        prevDiskTransfersPerSecCounter = l;
    }

    public int getPrevDiskTransfersPerSecCounter() {
        return prevDiskTransfersPerSecCounter;
    }

    //PCT disk time
    public void setPctDiskTime(double i) {
        pctDiskTime = i;
    }

    public double getPctDiskTime() {
        return pctDiskTime;
    }

    public void setPrevPctDiskTimeCounter(long l) {
        prevPctDiskTimeCounter = l;
    }

    public long getPrevPctDiskTimeCounter() {
        return prevPctDiskTimeCounter;
    }

    //PCT disk read time
    public void setPctDiskReadTime(double i) {
        pctDiskReadTime = i;
    }

    public double getPctDiskReadTime() {
        return pctDiskReadTime;
    }

    public void setPrevPctDiskReadTimeCounter(long l) {
        prevPctDiskReadTimeCounter = l;
    }

    public long getPrevPctDiskReadTimeCounter() {
        return prevPctDiskReadTimeCounter;
    }
    //PCT disk write time

    public void setPctDiskWriteTime(double i) {
        pctDiskWriteTime = i;
    }

    public double getPctDiskWriteTime() {
        return pctDiskWriteTime;
    }

    public void setPrevPctDiskWriteTimeCounter(long l) {
        prevPctDiskWriteTimeCounter = l;
    }

    public long getPrevPctDiskWriteTimeCounter() {
        return prevPctDiskWriteTimeCounter;
    }
}
