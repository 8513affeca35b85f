package com.evnolia.am.data.nt.ldisk;

import com.evnolia.am.config.event.NTConfigurationEventObj;
import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTBaseData;
import com.evnolia.am.data.nt.NTCounterData;
import com.evnolia.am.data.nt.NTCounterMultiDataDB;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.NTSaveDataDB;
import com.evnolia.am.data.nt.NTSaveDataSortableDB;

import java.util.Enumeration;

/**
 * NTLogicalDiskData.java
 * 
 * 		Abstract base class for Windows NT logical disk data. It performs the
 *		logical disk performance calculations; subclasses supply the data objects
 *		through createLogicalDiskDataObj().
 */
public abstract class NTLogicalDiskData extends NTBaseData {
	/**
	 * Only saveSystemPerfTime feeds the interval below. It starts at 0, so the first packet
	 * measures its interval from perf counter zero.
	 */
	protected long saveTimestamp;
	protected long saveSystemPerfTime;
	protected NTCounterMultiDataDB ntLogicalDiskDB;
	protected NTCounterMultiDataDB ntLogicalDiskDBBase;
	protected NTSaveDataDB ntLogicalDiskDBSave;
	protected NTSaveDataSortableDB ntLogicalDiskDBSorted;
	/**
	 * Holds the instance last returned by getNextInstanceName(). The no-argument getters read it,
	 * so that call must come first.
	 */
	private NTLogicalDiskDataObj diskDataObj;

	/**
	 * These five DBs rotate as a ring in rotateDataDBs(). processNTCounters() fills working, and
	 * setDataDB() takes a reference to active.
	 */
	protected NTSaveDataDB workingLogicalDiskDB;
	protected NTSaveDataDB activeLogicalDiskDB;
	protected NTSaveDataDB pendingLogicalDiskDB;
	protected NTSaveDataDB pending2LogicalDiskDB;
	protected NTSaveDataDB oldLogicalDiskDB;
	/**
	 * This DB is not rotated. It holds each instance's raw counter values from the previous
	 * packet, apart from the rotating data objects.
	 */
	protected NTSaveDataDB prevLogicalDiskDB;

	/**
	 * Set from an instance whose name starts with "_Total". Until one arrives it stays null, and
	 * the all-disk getters return 0.0.
	 */
	protected NTLogicalDiskDataObj totalLogicalDiskDataObj = null;

/**
 * Windows NT Logical Disk data constructor
 */
  public NTLogicalDiskData(NTNode node) {
	super(node);
  }

/**
 *	This method passes the processing of the nt packet on to processData().
 *
 * 	@param maPacket the Monitor Agents packet
 */
  public void cascadeProcessData(Packet maPacket) {
	processData(maPacket);
  }


/**
 * Process the Logical Disk counters received in the Windows NT packet.
 * <P>
 * All the calculations of the Logical Disk statistics should occur in this function.
 *
 */
  public void processNTCounters(Packet packet) {
    long timestamp = packet.getNTXMITHeaderTimestamp();
    long lSystemPerfTime = packet.getNTXMITHeaderSystemPerfTime();
    long lSystemPerfFreq = packet.getNTXMITHeaderSystemPerfFreq();
    // Interval in seconds since the last packet: 20,000,000 ticks at a frequency of 10,000,000
    // gives 2.0. A zero delta makes the double divisions below give infinity or NaN rather than
    // throw.
    long deltaSystemPerfTime = lSystemPerfTime - saveSystemPerfTime;
    double dIntervalSeconds = (double) deltaSystemPerfTime / (double) lSystemPerfFreq;

    // Only instances present in this packet reach the working DB, so any other instance drops out
    // of this generation.
    Enumeration instKey = ntLogicalDiskDB.instanceKeys();
    while (instKey.hasMoreElements()) {
	  String sInstanceName = (String) instKey.nextElement();
	  // A disk with no previous counters is measured over the whole perf time, as on the first
	  // packet, since its deltas are taken against zero.
	  double dSystemPerfSeconds = (prevLogicalDiskDB.getInstance(sInstanceName) == null)
		  ? (double) lSystemPerfTime / (double) lSystemPerfFreq : dIntervalSeconds;
	  // reuse the data object from the old disk DB if there is one
	  NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) oldLogicalDiskDB.getInstance(sInstanceName);
	  // Objects in the old DB are four rotations old and are cleared after this loop, so
	  // overwriting them leaves the DBs readers hold untouched.
	  if (diskDataObj == null) {
		diskDataObj = createLogicalDiskDataObj(sInstanceName);
	  }

	  Enumeration<?> counterEnum = ntLogicalDiskDB.counterElements(sInstanceName);
	  while (counterEnum.hasMoreElements()) {
		NTCounterData ntCounterData = (NTCounterData) counterEnum.nextElement();
		int iCounterValue;
		double dPercentageValue;
		NTLogicalDiskDataObj prevDiskDataObj;
		long lCounterValue, lDeltaCounterValue;
		double dRateValue;

		// Counter IDs not listed are ignored. A reused object keeps whatever values its last use
		// left in those fields.
		switch (ntCounterData.getCounterID()) {
		  case DataConstants.NT_COUNTER_AVG_DISK_QUEUE_LENGTH:
			// An instance seen for the first time has previous counters of 0, so its first delta
			// equals the raw counter value.
			prevDiskDataObj = (NTLogicalDiskDataObj) prevLogicalDiskDB.getInstance(sInstanceName);
			if (prevDiskDataObj == null) {
			  prevDiskDataObj = createLogicalDiskDataObj(sInstanceName);
			  prevLogicalDiskDB.putInstance(sInstanceName, prevDiskDataObj);
			}
			lCounterValue = ntCounterData.getCounterValue();
			lDeltaCounterValue = lCounterValue - prevDiskDataObj.getPrevAvgDiskQueueLenCounter();
			// This equals the counter delta over the tick delta: 30,000,000 over 20,000,000 ticks
			// gives 1.5.
			double dAverageValue =
					(((double) lDeltaCounterValue / dSystemPerfSeconds) / (double) lSystemPerfFreq);
			diskDataObj.setAvgDiskQueueLen(dAverageValue);
			// Stored after use, so the next packet's delta starts from this value.
			prevDiskDataObj.setPrevAvgDiskQueueLenCounter(lCounterValue);
			break;

		  case DataConstants.NT_COUNTER_CURRENT_DISK_QUEUE_LENGTH:
			// Instantaneous value, stored as read and narrowed to int, with no delta.
			iCounterValue = (int) ntCounterData.getCounterValue();
			diskDataObj.setCurDiskQueueLen(iCounterValue);
			break;

		  case DataConstants.NT_COUNTER_PCT_DISK_TIME:
			prevDiskDataObj = (NTLogicalDiskDataObj) prevLogicalDiskDB.getInstance(sInstanceName);
			if (prevDiskDataObj == null) {
			  prevDiskDataObj = createLogicalDiskDataObj(sInstanceName);
			  prevLogicalDiskDB.putInstance(sInstanceName, prevDiskDataObj);
			}
			lCounterValue = ntCounterData.getCounterValue();
			lDeltaCounterValue = lCounterValue - prevDiskDataObj.getPrevPctDiskTimeCounter();
			// A delta of 5,000,000 over 2.0 s at 10,000,000 ticks per second gives 25.0 percent.
			dPercentageValue = (double) lDeltaCounterValue / (dSystemPerfSeconds * lSystemPerfFreq) * 100.0;
			diskDataObj.setPctDiskTime(dPercentageValue);
			prevDiskDataObj.setPrevPctDiskTimeCounter(lCounterValue);
			break;

		  case DataConstants.NT_COUNTER_DISK_TRANSFERS:
			prevDiskDataObj = (NTLogicalDiskDataObj) prevLogicalDiskDB.getInstance(sInstanceName);
			if (prevDiskDataObj == null) {
			  prevDiskDataObj = createLogicalDiskDataObj(sInstanceName);
			  prevLogicalDiskDB.putInstance(sInstanceName, prevDiskDataObj);
			}
			// This counter is narrowed to int and its previous value is kept as int, unlike the
			// long counters.
			iCounterValue = (int) ntCounterData.getCounterValue();
			lDeltaCounterValue = iCounterValue - prevDiskDataObj.getPrevDiskTransfersPerSecCounter();
			// 400 transfers over 2.0 s gives 200.0 per second.
			dRateValue = (double) lDeltaCounterValue / dSystemPerfSeconds;
			diskDataObj.setDiskTransfersPerSec(dRateValue);
			prevDiskDataObj.setPrevDiskTransfersPerSecCounter(iCounterValue);
			break;

		  case DataConstants.NT_COUNTER_DISK_BYTES:
			prevDiskDataObj = (NTLogicalDiskDataObj) prevLogicalDiskDB.getInstance(sInstanceName);
			if (prevDiskDataObj == null) {
			  prevDiskDataObj = createLogicalDiskDataObj(sInstanceName);
			  prevLogicalDiskDB.putInstance(sInstanceName, prevDiskDataObj);
			}
			lCounterValue = ntCounterData.getCounterValue();
			lDeltaCounterValue = lCounterValue - prevDiskDataObj.getPrevDiskBytesPerSecCounter();
			// 1,048,576 bytes over 2.0 s gives 524,288.0 per second.
			dRateValue = (double) lDeltaCounterValue / dSystemPerfSeconds;
			diskDataObj.setDiskBytesPerSec(dRateValue);
			prevDiskDataObj.setPrevDiskBytesPerSecCounter(lCounterValue);
			break;

		  case DataConstants.NT_COUNTER_FREE_MEGABYTES:
			// Instantaneous value, stored as read and narrowed to int, with no delta.
			iCounterValue = (int) ntCounterData.getCounterValue();
			diskDataObj.setFreeMegabytes(iCounterValue);
			break;  
            case DataConstants.NT_COUNTER_PCT_FREE_SPACE:
			iCounterValue = (int) ntCounterData.getCounterValue();
			// The base counter is looked up by the same counter ID in the base DB and must exist
			// for this instance.
			NTCounterData ntBaseCounter = (NTCounterData) ntLogicalDiskDBBase.getNTCounter(sInstanceName, ntCounterData.getCounterID());
			int iBaseCounterValue = (int) ntBaseCounter.getCounterValue();
			// A value of 250 over a base of 1,000 gives 25.0 percent. A base of 0 gives infinity
			// or NaN.
			dPercentageValue = (double) iCounterValue / (double) iBaseCounterValue * 100.0;
			diskDataObj.setPctFreeSpace(dPercentageValue);
			break;            
		} // end switch
	  } // end while
	  
	  // put the disk data object into the working disk DB, note this
	  // copies the ref to the same data object;
	  workingLogicalDiskDB.putInstance(sInstanceName, diskDataObj);

	  // keep the total instance for the all-disk getters
	  if (sInstanceName.startsWith("_Total", 0)) {
			// If several names start with "_Total", the last one enumerated wins.
			totalLogicalDiskDataObj = diskDataObj;
	  }
	} // end while
	
	// The reused objects now live in the working DB. The emptied old DB becomes the next working
	// DB after rotation.
	oldLogicalDiskDB.removeAllInstances();

	// Saved only after every instance is processed, so all instances in this packet share one
	// interval.
	saveTimestamp = timestamp;
	saveSystemPerfTime = lSystemPerfTime;
  } // processNTCounters()

/**
 * Logical Disk method factory, create the data object required for Logical Disk information to set
 * values in the calculates stage.
* 
*/
  public abstract NTLogicalDiskDataObj createLogicalDiskDataObj(String instanceName);

/**
 * Method thats starts the process of processing a Windows NT packet of information. The
 * counter DBs are set, the base class processes the packet and the data DBs are rotated.
 * 
 * @param packet The Monitor Agents version of the Windows NT packet.
 */
  public synchronized void processData(Packet packet) {
	// The counter DBs must be set before the base class parses the packet into them.
	setNTCounterDBs(ntLogicalDiskDB, ntLogicalDiskDBBase);
	super.processData(packet);
	// Rotated last, so the DB just filled becomes the active one.
	rotateDataDBs();
  }
  
/**
 * Rotates the data databases: the working DB becomes the active one, the active one
 * moves to pending, pending to pending2, pending2 to old and old becomes the new
 * working DB.
 * 
 */
  public synchronized void rotateDataDBs() {
	  // The DB just filled becomes active, then passes through pending and pending2 into old,
	  // where the next processNTCounters() reuses its objects.
	  NTSaveDataDB tempDataDB = workingLogicalDiskDB;
	  workingLogicalDiskDB = oldLogicalDiskDB;
	  oldLogicalDiskDB = pending2LogicalDiskDB;
	  pending2LogicalDiskDB = pendingLogicalDiskDB;
	  pendingLogicalDiskDB = activeLogicalDiskDB;
	  activeLogicalDiskDB = tempDataDB;
  }
/**
  * Fetches the configuration event data of the node.
  */
  public void testEvents() {
	NTConfigurationEventObj ntEvent = (NTConfigurationEventObj) node.getEventData();
  }

/**
 * Get the instances in the data db
 */
  public int getInstances() {
  	return (ntLogicalDiskDBSave.getInstances());
  }

  /** 
   *return the number of instances in the sorted DB */
  public int getNumSortedInstances() {
	return (ntLogicalDiskDBSorted.getNumInstances());
  }

  public void setDataDB() {
	// Keeps a reference to the current active DB. Later rotations do not change which DB
	// loadDataDB() and the name-based getters read.
	ntLogicalDiskDBSave = activeLogicalDiskDB;
  }

  public void loadDataDB() {
	// Reads the DB captured by setDataDB(), so that must run first.
	ntLogicalDiskDBSorted.loadDB(ntLogicalDiskDBSave);
  }

  public void sortDataDB(int iDataIndex, boolean bAscendingOrder) {
	ntLogicalDiskDBSorted.sortDB(iDataIndex, bAscendingOrder);
  }

  public void setToFirstInstance() {
	ntLogicalDiskDBSorted.setToFirstInstance();
  }

  public String getNextInstanceName() {
	// Also sets the object the no-argument getters read. Past the last instance it becomes null.
	diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getNextInstance();
	if (diskDataObj != null) {
	  return (diskDataObj.getInstanceName());
	} else {
	  return (null);
	}
  }

  public double getAllDiskTransfersPerSec() {
	if (totalLogicalDiskDataObj != null) {
	  return(totalLogicalDiskDataObj.getDiskTransfersPerSec());
	}
	return(0.0);
  }

  public double getAllDiskBytesPerSec() {
	if (totalLogicalDiskDataObj != null) {
	  return(totalLogicalDiskDataObj.getDiskBytesPerSec());
	}
	return(0.0);
  }

  public double getPctFreeSpace() {
	// Reads the instance last returned by getNextInstanceName(). It throws NullPointerException
	// before the first call or after the end.
	return (diskDataObj.getPctFreeSpace());
  }

  public int getFreeMegabytes() {
	return(diskDataObj.getFreeMegabytes());
  }

  public int getCurDiskQueueLen() {
	return(diskDataObj.getCurDiskQueueLen());
  }

  public double getPctDiskTime() {
	return(diskDataObj.getPctDiskTime());
  }

  public double getAvgDiskQueueLen() {
	return(diskDataObj.getAvgDiskQueueLen());
  }

  public double getDiskTransfersPerSec() {
	return(diskDataObj.getDiskTransfersPerSec());
  }

  public double getDiskBytesPerSec() {
	return(diskDataObj.getDiskBytesPerSec());
  }

  public double getDiskBytesPerSec(String instanceName){
	// The instance must exist in the DB captured by setDataDB().
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSave.getInstance(instanceName);
	return(diskDataObj.getDiskBytesPerSec());
  }

  public double getPctFreeSpace(String instanceName){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSave.getInstance(instanceName);
	return(diskDataObj.getPctFreeSpace());
  }

  public int getFreeMegabytes(String instanceName){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSave.getInstance(instanceName);
	return(diskDataObj.getFreeMegabytes());
  }

  public int getCurDiskQueueLen(String instanceName){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSave.getInstance(instanceName);
	return(diskDataObj.getCurDiskQueueLen());
  }

  public double getPctDiskTime(String instanceName){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSave.getInstance(instanceName);
	return(diskDataObj.getPctDiskTime());
  }

  public double getAvgDiskQueueLen(String instanceName){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSave.getInstance(instanceName);
	return(diskDataObj.getAvgDiskQueueLen());
  }

  public double getDiskTransfersPerSec(String instanceName){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSave.getInstance(instanceName);
	return(diskDataObj.getDiskTransfersPerSec());
  }
  
  public String getInstanceName(int instance){
	// Only this index getter returns null for a missing instance. The others below dereference it
	// directly.
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getInstance(instance);
	if (diskDataObj != null)
	  return(diskDataObj.getInstanceName());
	else
	  return(null);
  }

  public double getDiskBytesPerSec(int instance){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getInstance(instance);
	return(diskDataObj.getDiskBytesPerSec());
  }  

  public double getPctFreeSpace(int instance) {
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getInstance(instance);
	return(diskDataObj.getPctFreeSpace());
  }

  public int getFreeMegabytes(int instance){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getInstance(instance);
	return(diskDataObj.getFreeMegabytes());
  }

  public int getCurDiskQueueLen(int instance){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getInstance(instance);
	return(diskDataObj.getCurDiskQueueLen());
  }

  public double getPctDiskTime(int instance){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getInstance(instance);
	return(diskDataObj.getPctDiskTime());
  }

  public double getAvgDiskQueueLen(int instance){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getInstance(instance);
	return(diskDataObj.getAvgDiskQueueLen());
  }

  public double getDiskTransfersPerSec(int instance){
	NTLogicalDiskDataObj diskDataObj = (NTLogicalDiskDataObj) ntLogicalDiskDBSorted.getInstance(instance);
	return(diskDataObj.getDiskTransfersPerSec());
  }

}
