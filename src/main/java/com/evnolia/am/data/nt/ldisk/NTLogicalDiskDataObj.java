/*
 * Holds the figures computed for one logical disk instance, or for the _Total instance, together
 * with the raw cumulative counter readings from the previous packet. processNTCounters writes the
 * rate and percentage fields through the setters. It stores each new raw reading on a separate
 * object held in the previous-counter DB, so the next packet can subtract it. compareTo lets the
 * sorted DB order these objects by instance name.
 */
package com.evnolia.am.data.nt.ldisk;

import com.evnolia.am.data.nt.NTBaseDataObj;

/**
  * 		NTLogicalDiskDataObj is the data model to store all the
  *		calculated logical disk values. There is only one data-type
  * 	of object to accomplish a single instance or total instance.
  */

public class NTLogicalDiskDataObj extends NTBaseDataObj implements NTLogicalDiskConstants {
  /**
   * Set once in the constructor; compareTo orders objects by it, and the name-based lookups return
   * it.
   */
  private String instanceName;  
  private double pctFreeSpace;
  private int freeMegabytes;
  private int curDiskQueueLen;
  private double pctDiskTime;
  /**
   * Raw cumulative reading from the last packet. The next percentage is delta / (seconds * perf
   * frequency) * 100, so a delta of 5,000,000 over 1 second at 10,000,000 ticks per second gives
   * 50.0.
   */
  private long prevPctDiskTimeCounter;
  private double avgDiskQueueLen;
  /**
   * Previous raw reading for the average queue length. The new value is delta / seconds / perf
   * frequency, so 20,000,000 over 2 seconds at 10,000,000 ticks per second gives 1.0.
   */
  private long prevAvgDiskQueueLenCounter;
  private double pctDiskReadTime;
  private long prevPctDiskReadTimeCounter;
  private long avgDiskReadQueueLen;
  private double pctDiskWriteTime;
  private long prevPctDiskWriteTimeCounter;
  private long avgDiskWriteQueueLen;
  private long prevAvgDiskWriteQueueLenCounter;
  private int avgDiskSecPerTransfer;
  private int avgDiskSecPerTransfer1;
  private int avgDiskSecPerRead;
  private int avgDiskSecPerRead1;
  private int avgDiskSecPerWrite;
  private int avgDiskSecPerWrite1;
  private double diskTransfersPerSec;
  /**
   * Kept as an int because processNTCounters truncates the long counter to int, both before
   * storing it and before taking the delta.
   */
  private int prevDiskTransfersPerSecCounter;
  private double diskReadsPerSec;
  private double diskWritesPerSec;
  private double diskBytesPerSec;
  /**
   * Previous raw byte count; 4,096,000 more bytes over 2 seconds yields 2,048,000 bytes per
   * second.
   */
  private long prevDiskBytesPerSecCounter;
  private double diskReadBytesPerSec;
  private double diskWriteBytesPerSec;
  private long avgDiskBytesPerTransfer;
  private int avgDiskBytesPerTransfer1;
  private long avgDiskBytesPerRead;
  private int avgDiskBytesPerRead1;
  private long avgDiskBytesPerWrite;
  private int avgDiskBytesPerWrite1;
  public boolean bFilterFlg;
/**
 * Create the disk data object.
 */  
  public NTLogicalDiskDataObj(String instanceName) {
  	this.instanceName = instanceName;
  	// Every new object starts with the filter flag set.
  	bFilterFlg = true;
  }  

/**
 *	Compare this object with another one on the given data index. Only the
 *	instance name (index 0) is compared; any other index compares as equal.
 *
 * @return the result of the instance name comparison, or 0
 */
public int compareTo(NTBaseDataObj baseDataObj, int iDataIndex) {
  int iCompareStatus = 0;
  // The argument must be a logical disk object; any other type makes the cast throw
  // ClassCastException.
  NTLogicalDiskDataObj dataObj = (NTLogicalDiskDataObj) baseDataObj;

  switch(iDataIndex) {
   	case (0):
   		// String order is case-sensitive by character code, so "C:" (67) sorts before "_Total"
   		// (95), and "_Total" sorts before any name starting with a lowercase letter.
   		iCompareStatus = instanceName.compareTo(dataObj.getInstanceName());
   		break;
	default:
		break;
  }

  return(iCompareStatus);
}
/**
 * Get the instance name.
 */
public String getInstanceName() {
	return(instanceName);
}

  public void setAvgDiskQueueLen(double avgDiskQueueLen) {
	this.avgDiskQueueLen = avgDiskQueueLen;
  }

  public double getAvgDiskQueueLen() {
	return(avgDiskQueueLen);
  }

  public void setPrevAvgDiskQueueLenCounter(long prevAvgDiskQueueLenCounter) {
	this.prevAvgDiskQueueLenCounter = prevAvgDiskQueueLenCounter;
  }

  public long getPrevAvgDiskQueueLenCounter() {
	return(prevAvgDiskQueueLenCounter);
  }

  public void setCurDiskQueueLen(int curDiskQueueLen) {
	this.curDiskQueueLen = curDiskQueueLen;
  }

  public int getCurDiskQueueLen() {
	return(curDiskQueueLen);
  }

  public void setDiskBytesPerSec(double diskBytesPerSec) {
	this.diskBytesPerSec = diskBytesPerSec;
  }

  public double getDiskBytesPerSec() {
	return(diskBytesPerSec);
  }

  /**
   * processNTCounters calls the prev-counter setters on the object held in the previous-counter
   * DB, not on the one placed in the working DB.
   */
  public void setPrevDiskBytesPerSecCounter(long prevDiskBytesPerSecCounter) {
	this.prevDiskBytesPerSecCounter = prevDiskBytesPerSecCounter;
  }

  public long getPrevDiskBytesPerSecCounter() {
	return(prevDiskBytesPerSecCounter);
  }

  public void setDiskTransfersPerSec(double diskTransfersPerSec) {
	this.diskTransfersPerSec = diskTransfersPerSec;
  }

  public double getDiskTransfersPerSec() {
	return(diskTransfersPerSec);
  }

  public void setPrevDiskTransfersPerSecCounter(int prevDiskTransfersPerSecCounter) {
	this.prevDiskTransfersPerSecCounter = prevDiskTransfersPerSecCounter;
  }

  public int getPrevDiskTransfersPerSecCounter() {
	return(prevDiskTransfersPerSecCounter);
  }

  public void setFreeMegabytes(int freeMegabytes) {
	this.freeMegabytes = freeMegabytes;
  }

  public int getFreeMegabytes() {
	return(freeMegabytes);
  }
  
  public void setPctDiskTime(double pctDiskTime) {
	this.pctDiskTime = pctDiskTime;
  }

  public double getPctDiskTime() {
	return(pctDiskTime);
  }

  public void setPrevPctDiskTimeCounter(long prevPctDiskTimeCounter) {
	this.prevPctDiskTimeCounter = prevPctDiskTimeCounter;
  }

  public long getPrevPctDiskTimeCounter() {
	return(prevPctDiskTimeCounter);
  }

  public void setPctDiskReadTime(double pctDiskReadTime) {
	this.pctDiskReadTime = pctDiskReadTime;
  }

  public double getPctDiskReadTime() {
	return(pctDiskReadTime);
  }

  public void setPrevPctDiskReadTimeCounter(long prevPctDiskReadTimeCounter) {
	this.prevPctDiskReadTimeCounter = prevPctDiskReadTimeCounter;
  }

  public long getPrevPctDiskReadTimeCounter() {
	return(prevPctDiskReadTimeCounter);
  }

  public void setPctDiskWriteTime(double pctDiskWriteTime) {
	this.pctDiskWriteTime = pctDiskWriteTime;
  }

  public double getPctDiskWriteTime() {
	return(pctDiskWriteTime);
  }

  public void setPrevPctDiskWriteTimeCounter(long prevPctDiskWriteTimeCounter) {
	this.prevPctDiskWriteTimeCounter = prevPctDiskWriteTimeCounter;
  }

  public long getPrevPctDiskWriteTimeCounter() {
	return(prevPctDiskWriteTimeCounter);
  }
  
  /**
   * Stored as the counter over its base counter times 100, so 30 of 120 gives 25.0.
   */
  public void setPctFreeSpace(double pctFreeSpace) {
	this.pctFreeSpace = pctFreeSpace;
  }

  public double getPctFreeSpace() {
	return(pctFreeSpace);
  }
}
