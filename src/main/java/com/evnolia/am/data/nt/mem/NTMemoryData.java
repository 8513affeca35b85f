package com.evnolia.am.data.nt.mem;

import com.evnolia.am.config.event.NTConfigurationEventObj;
import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTBaseData;
import com.evnolia.am.data.nt.NTCounterData;
import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.data.nt.NTNode;

import java.util.Enumeration;

/**
 * NTMemoryData -
 *   Base Memory Data.
 */
public abstract class NTMemoryData extends NTBaseData {

  protected long saveTimestamp;
  /**
   * Subclass constructors must assign these three fields, because every method here dereferences
   * them.
   */
  protected NTCounterDataDB ntMemoryDB;
  protected NTCounterDataDB ntMemoryDBBase;
  protected NTMemoryDataObj memoryDataObj;



  public NTMemoryData(NTNode aNE) {

    super(aNE);

  }  //end public NTMemoryData(NTNode aNE)


  /**
   * Updates the stored counters from the packet, then recomputes the node summary's memory-in-use
   * percentage.
   */
  public void cascadeProcessData(Packet maPacket) {

    // We need to update all the data for this data type and we need to
    // set the summary data.
    processData(maPacket);

    // iMEM is the percentage of physical memory in use, keyed off available bytes
    double availableBytes = getAvailableBytes();
    double totalPhysicalMemory = node.getNodeConfig().getTotalPhysicalMemory();
    // The +.5 before the int cast rounds to the nearest percent. For example, 300 of 1024
    // available gives 100 - 29.30 = 70.70, and 71.20 truncates to 71.
    node.getResourceNodeSummaryData().iMEM = (int)(100 - ((availableBytes/totalPhysicalMemory)*100) + .5);


  }  //end public void cascadeProcessData(Packet maPacket)


  /**
   * processNTCounters()
   */
  public void processNTCounters(Packet maPacket) {

      NTCounterData ntCounterData;
      int iValue;
      // Taken from the packet header before the loop and saved only once every counter has been
      // handled.
      long timestamp = maPacket.getNTXMITHeaderTimestamp();

      // Only counters already held in the value database are visited, and IDs without a case below
      // are ignored.
      for (Enumeration e = ntMemoryDB.elements(); e.hasMoreElements(); ) {

          ntCounterData = (NTCounterData)e.nextElement();
          switch(ntCounterData.getCounterID()) {

              case DataConstants.NT_COUNTER_AVAILABLE_BYTES: // available bytes
                  // The (int) cast keeps only the low 32 bits of the stored counter value.
                  iValue = (int)ntCounterData.getCounterValue();
                  memoryDataObj.setAvailableBytes(iValue);
                  // This peak tracks the lowest value seen, while the other peaks track the
                  // highest. It is only ever lowered here, never reset.
                  if (iValue < memoryDataObj.getPeakAvailableBytes()) {
                    memoryDataObj.setPeakAvailableBytes(iValue);
                  }
                  break;

              case DataConstants.NT_COUNTER_COMMITTED_BYTES: // committed bytes
                  iValue = (int)ntCounterData.getCounterValue();
                  memoryDataObj.setCommittedBytes(iValue);
                  // This peak only ever rises, because nothing in this class resets it.
                  if (iValue > memoryDataObj.getPeakCommittedBytes()) {
                      memoryDataObj.setPeakCommittedBytes(iValue);
                    }
                  break;

              case DataConstants.NT_COUNTER_COMMIT_LIMIT: // commit limit
                  iValue = (int)ntCounterData.getCounterValue();
                  memoryDataObj.setCommitLimit(iValue);
                  break;

              case DataConstants.NT_COUNTER_POOL_PAGED_BYTES: // pool paged bytes
                  iValue = (int)ntCounterData.getCounterValue();
                  memoryDataObj.setPoolPagedBytes(iValue);
                  if (iValue > memoryDataObj.getPeakPoolPagedBytes()) {
                      memoryDataObj.setPeakPoolPagedBytes(iValue);
                    }
                  break;

              case DataConstants.NT_COUNTER_POOL_NONPAGED_BYTES: // pool non-paged bytes
                  iValue = (int)ntCounterData.getCounterValue();
                  memoryDataObj.setPoolNonPagedBytes(iValue);
                  if (iValue > memoryDataObj.getPeakPoolNonPagedBytes()) {
                      memoryDataObj.setPeakPoolNonPagedBytes(iValue);
                    }
                  break;

              case 818: // system cache resident bytes
                  iValue = (int)ntCounterData.getCounterValue();
                  memoryDataObj.setCacheBytes(iValue);
                  if (iValue > memoryDataObj.getPeakCacheBytes()) {
                      memoryDataObj.setPeakCacheBytes(iValue);
                    }
                  break;

              case 820: // system cache resident bytes peak
                  // Stored as reported, with no running maximum kept here, unlike counter 818
                  // whose peak is tracked above.
                  memoryDataObj.setCacheBytesPeak((int)ntCounterData.getCounterValue());
                  break;

              case DataConstants.NT_COUNTER_PCT_COMMITTED_BYTES_IN_USE: // percentage committed bytes in use
                  // The counter is divided by its base counter to get
                  // percentage_committed_bytes_in_use
                  iValue = (int)ntCounterData.getCounterValue();

                  // The denominator is the base-database entry with the same ID, 1406. For
                  // example, a value of 300 over a base of 1200 gives 25.0.
                  NTCounterData ntBaseCounter = (NTCounterData)ntMemoryDBBase.getNTCounter(ntCounterData.getCounterID());
                  int iBaseCounterValue = (int)ntBaseCounter.getCounterValue();
                  // Both operands are cast to double so the ratio is not truncated by integer
                  // division.
                  double dPercentageValue = ((double)iValue / (double)iBaseCounterValue) * 100;

                  memoryDataObj.setPctCommittedBytesInUse(dPercentageValue);
                  break;

              default:
                  break;

            }  //end switch(ntCounterData.getCounterID())

      }  //end for Enum...

      // Saved only after the whole database has been processed.
      saveTimestamp = timestamp;

  }  //end public void processNTCounters(Packet maPacket)


  /**
   * test events
   */
  public void testEvents() {

    NTConfigurationEventObj ntEvent = (NTConfigurationEventObj)node.getEventData();

  }  //end public void testEvents()


  public int getAvailableBytes() {

   return memoryDataObj.getAvailableBytes();

  }  //end public int getAvailableBytes()


  public int getCommittedBytes() {

    return memoryDataObj.getCommittedBytes();

  }  //end public int getCommittedBytes()


  public int getCommitLimit() {

    return memoryDataObj.getCommitLimit();

  }  //end public int getCommitLimit()


  public int getPageFaultsPerSec() {

    return memoryDataObj.getPageFaultsPerSec();

  }  //end public int getPageFaultsPerSec()


  public int getPoolPagedBytes() {

    return memoryDataObj.getPoolPagedBytes();

  }  //end public int getPoolPagedBytes()


  public int getPoolNonPagedBytes() {

    return memoryDataObj.getPoolNonPagedBytes();

  }  //end public int getPoolNonPagedBytes()


  public int getCacheBytes() {

    return memoryDataObj.getCacheBytes();

  }  //end public int getCacheBytes()


  public int getCacheBytesPeak() {

    return memoryDataObj.getCacheBytesPeak();

  }  //end public int getCacheBytesPeak()


  public double getPctCommittedBytesInUse() {

    return memoryDataObj.getPctCommittedBytesInUse();

  }  //end public double getPctCommittedBytesInUse()


  public int getPeakAvailableBytes()
  {
      return memoryDataObj.getPeakAvailableBytes();
  }


  public int getPeakCacheBytes()
  {
      return memoryDataObj.getPeakCacheBytes();
  }



  public int getPeakCommittedBytes()
  {
      return memoryDataObj.getPeakCommittedBytes();
  }



  public int getPeakPoolPagedBytes()
  {
      return memoryDataObj.getPeakPoolPagedBytes();
  }


  public int getPeakPoolNonPagedBytes()
  {
      return memoryDataObj.getPeakPoolNonPagedBytes();
  }


} //end public abstract class NTMemoryData extends NTBaseData
