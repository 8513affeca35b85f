package com.evnolia.am.lib.io.channel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**

   DataChannelDataObj is a class to contain information about a DataChannelInfo object's data.<p>

   <b>Description:</b><br><p>

   This class contains the data that represents a DataChannelInfo objects data.
   Currently it contains methods to track data sequence number, queue length 
   current and max, queue overflow count and total bytes dropped from the queue,
   packet delay in milliseconds and byte read and write counts. <p>
*/

public class DataChannelDataObj {
  /**
     The data sequence number. Used to track the data object information. Can
     also be used to track the availability of data.
  */
  protected AtomicLong dataSequenceNumber = new AtomicLong(0);

  /**
     The current read queue packet count.
  */
  protected int readQueueLength = -1;
  
  /**
     The read queue max packet count.
  */
  protected int readQueueLengthMax = -1;
  
  /**
     The number of packets dropped from the read queue.
  */
  protected int readQueueOverflowCount = -1;

  /**
     The total number of bytes in packets dropped from the read queue.
  */
  protected long readQueueOverflowByteCount = -1;

  /**
     The read packet delay when reading from this queue.
  */
  protected int readPacketDelayInMS = -1;

  /**
     The current write queue packet count.
  */
  protected int writeQueueLength = -1;
  
  /**
     The write queue max packet count.
  */
  protected int writeQueueLengthMax = -1;
  
  /**
     The number of packets dropped from the write queue.
  */
  protected int writeQueueOverflowCount = -1;

  /**
     The total number of bytes in packets dropped from the write queue.
  */
  protected long writeQueueOverflowByteCount = -1;

  /**
     The write packet delay when writing to this queue.
  */
  protected int writePacketDelayInMS = -1;

  /**
     The total number of reads that were successful.
  */
  protected AtomicLong readCount = new AtomicLong(0);
  
  /**
     The total number of reads that failed.
  */
  protected AtomicLong readFailedCount = new AtomicLong(0);

  /**
     The total number bytes successfully read.
  */
  protected AtomicLong readByteCount = new AtomicLong(0);

  /**
     The total number of writes that were successful.
  */
  protected AtomicLong writeCount = new AtomicLong(0);
  
  /**
     The total number of writes that failed.
  */
  protected AtomicLong writeFailedCount = new AtomicLong(0);

  /**
     The total number bytes successfully written.
  */
  protected AtomicLong writeByteCount = new AtomicLong(0);

  /**
   * LAN Reader thread count. Only applies to data channels running over
   * the LAN.
    */
  protected int iLANReaderThreadCount = 0;

  /**
   * Analyzer LAN Packet Pool Initial Capacity. Only applies to data channels 
   * running over the LAN.
   */
  protected int  iAnalyzerLANPacketPoolInitialCapacity = -1;
  
  /**
   * Analyzer LAN Packet Pool Current Capacity. Only applies to data channels 
   * running over the LAN.
   */
  protected int  iAnalyzerLANPacketPoolCurrentCapacity = -1;
  
  /**
   * Analyzer LAN Packet Pool Maximum Capacity. Only applies to data channels 
   * running over the LAN.
   */
  protected int iAnalyzerLANPacketPoolMaximumCapacity = -1;
  
  /**
   * Analyzer LAN Packet Pool Overflow Count. Only applies to data channels 
   * running over the LAN.
   */
  protected int iAnalyzerLANPacketPoolOverflows = -1;
  
  /**
   * Analyzer LAN Packet Pool Underflow Count. Only applies to data channels 
   * running over the LAN.
   */
  protected int iAnalyzerLANPacketPoolUnderflows = -1;
  
  /**
   * Analyzer LAN Packet Pool Packet Count. Only applies to data channels 
   * running over the LAN.
   */
  protected int iAnalyzerLANPacketPoolPacketCount = -1;
  
  /**
   * Analyzer LAN Packet Pool Packets Created. Only applies to data channels 
   * running over the LAN.
   */
  protected int iAnalyzerLANPacketPoolPacketsCreated = -1;
  
  /**
   * Analyzer LAN Packet Pool Packets Rejected. Only applies to data channels 
   * running over the LAN.
   */
  protected int iAnalyzerLANPacketPoolPacketsRejected = -1;
  
  /**
     Gets the data sequence number.
     
     @return The data sequence number.
  */
  public long getDataSequenceNumber(){ return dataSequenceNumber.get(); }

  /**
     Increments the data sequence number.
  */
  public void incDataSequenceNumber(){ dataSequenceNumber.getAndIncrement(); }

  /**
   * Gets the read queue length.
   * 
   * @return The read queue length.
   */
  public int getReadQueueLength(){ return readQueueLength; }
  
  /**
   * Sets the read queue length.
   * 
   * @param readQueueLength The read queue length.
   */
  public void setReadQueueLength(int readQueueLength){ this.readQueueLength = readQueueLength; }
  
  /**
     Gets the read queue max length.
     
     @return The read queue max length.
  */
  public int getReadQueueLengthMax(){ return readQueueLengthMax; }
  
  /**
   * Sets the read queue max length.
   * 
   * @param readQueueLengthMax The read queue max length.
   */
  public void setReadQueueLengthMax(int readQueueLengthMax){ this.readQueueLengthMax = readQueueLengthMax; }
  
  /**
   * Gets read queue overflow count.
   * 
   * @return Read queue overflow count.
   */
  public int getReadQueueOverflowCount(){ return readQueueOverflowCount; }
  
  /**
     Increments the read queue overflow count by one.
  */
  public void incReadQueueOverflowCount(){ if (readQueueOverflowCount == -1) readQueueOverflowCount = 0; readQueueOverflowCount++; }
  
  /**
     Sets the read queue overflow count.

     @param readQueueOverflowCount The read queue overflow count.
  */
  public void setReadQueueOverflowCount(int readQueueOverflowCount){ this.readQueueOverflowCount = readQueueOverflowCount; }
  
  /**
     Gets the read queue overflow byte count.

     @return The read queue overflow byte count.
  */
  public long getReadQueueOverflowByteCount(){ return readQueueOverflowByteCount; }
  
  /**
     Adds bytes to the read queue overflow byte count.

     @param readQueueOverflowByteCount The number of bytes to add to
     the read queue overflow byte count.
  */
  public void addToReadQueueOverflowByteCount(int readQueueOverflowByteCount){ if (this.readQueueOverflowByteCount == -1) this.readQueueOverflowByteCount = 0; this.readQueueOverflowByteCount += readQueueOverflowByteCount; }
  
  /**
     Sets the read queue overflow byte count.

     @param readQueueOverflowByteCount The read queue overflow byte count.
  */
  public void setReadQueueOverflowByteCount(long readQueueOverflowByteCount){ this.readQueueOverflowByteCount = readQueueOverflowByteCount; }
  
  /**
   * Gets the read packet delay
   * 
   * @return Read packet delay.
   */
  public int getReadPacketDelay(){ return readPacketDelayInMS; }
  
  /**
   * Sets the read packet delay
   * 
   * @param readPacketDelay Read packet delay in milliseconds.
   */
  public void setReadPacketDelay(int readPacketDelay){ readPacketDelayInMS = readPacketDelay; }
  
  /**
   * Gets the write queue length.
   * 
   * @return The write queue length.
   */
  public int getWriteQueueLength(){ return writeQueueLength; }
  
  /**
   * Sets the write queue length.
   * 
   * @param writeQueueLength The write queue length.
   */
  public void setWriteQueueLength(int writeQueueLength){ this.writeQueueLength = writeQueueLength; }
  
  /**
     Gets the write queue max length.
     
     @return The write queue max length.
  */
  public int getWriteQueueLengthMax(){ return writeQueueLengthMax; }
  
  /**
   * Sets the write queue max length.
   * 
   * @param writeQueueLengthMax The write queue max length.
   */
  public void setWriteQueueLengthMax(int writeQueueLengthMax){ this.writeQueueLengthMax = writeQueueLengthMax; }
  
  /**
   * Gets write queue overflow count.
   * 
   * @return Write queue overflow count.
   */
  public int getWriteQueueOverflowCount(){ return writeQueueOverflowCount; }
  
  /**
     Increments the write queue overflow count by one.
  */
  public void incWriteQueueOverflowCount(){ if (writeQueueOverflowCount == -1) writeQueueOverflowCount = 0; writeQueueOverflowCount++; }
  
  /**
     Sets the write queue overflow count.

     @param writeQueueOverflowCount The write queue overflow count.
  */
  public void setWriteQueueOverflowCount(int writeQueueOverflowCount){ this.writeQueueOverflowCount = writeQueueOverflowCount; }
  
  /**
     Gets the write queue overflow byte count.

     @return The write queue overflow byte count.
  */
  public long getWriteQueueOverflowByteCount(){ return writeQueueOverflowByteCount; }
      
  /**
     Adds bytes to the write queue overflow byte count.

     @param writeQueueOverflowByteCount The number of bytes to add to
     the write queue overflow byte count.
  */
  public void addToWriteQueueOverflowByteCount(int writeQueueOverflowByteCount){ if (this.writeQueueOverflowByteCount == -1) this.writeQueueOverflowByteCount = 0; this.writeQueueOverflowByteCount += writeQueueOverflowByteCount; }
  
  /**
     Sets the write queue overflow byte count.

     @param writeQueueOverflowByteCount The write queue overflow byte count.
  */
  public void setWriteQueueOverflowByteCount(long writeQueueOverflowByteCount){ this.writeQueueOverflowByteCount = writeQueueOverflowByteCount; }
  
  /**
   * Gets the write packet delay
   * 
   * @return Write packet delay.
   */
  public int getWritePacketDelay(){ return writePacketDelayInMS; }
  
  /**
   * Sets the write packet delay
   * 
   * @param writePacketDelay Write packet delay in milliseconds.
   */
  public void setWritePacketDelay(int writePacketDelay){ writePacketDelayInMS = writePacketDelay; }
  
  /**
     Gets the read count.

     @return The read count. Returns the number of successful reads.
  */
  public long getReadCount(){ return readCount.get(); }
  
  /**
     Increments the read count.
   */
  public void incReadCount(){ readCount.getAndIncrement(); }
  
  /**
     Sets the read count.

     @param readCount The read count.
  */
  public void setReadCount(long readCount){ this.readCount.set(readCount); }
  
  /**
     Gets the failed read count.

     @return The failed read count. Returns the number of failed reads.
  */
  public long getReadFailedCount(){ return readFailedCount.get(); }
  
  /**
     Increments the failed read count.
  */
  public void incReadFailedCount(){ readFailedCount.getAndIncrement(); }
  
  /**
     Sets the failed read count.

     @param readFailedCount The failed read count.
  */
  public void setReadFailedCount(long readFailedCount){ this.readFailedCount.set(readFailedCount); }
  
  /**
     Gets the read byte count.

     @return The read byte count. Returns the number of bytes read.
  */
  public long getReadByteCount(){ return readByteCount.get(); }
      
  /**
     Adds bytes to the read byte count.

     @param readByteCount The number of bytes to add to
     the read byte count.
  */
  public void addToReadByteCount(int readByteCount){ this.readByteCount.getAndAdd(readByteCount); }
  
  /**
     Sets the read byte count.

     @param readByteCount The read byte count.
  */
  public void setReadByteCount(long readByteCount){ this.readByteCount.set(readByteCount); }
  
  /**
     Gets the successful write count.

     @return The write count. Returns the number of successful writes.
  */
  public long getWriteCount(){ return writeCount.get(); }

  /**
     Increments the write count.
  */
  public void incWriteCount(){ writeCount.getAndIncrement(); }
  
  /**
     Sets the write count.

     @param writeCount The write count.
  */
  public void setWriteCount(long writeCount){ this.writeCount.set(writeCount); }
  
  /**
     Gets the failed write count.

     @return The failed write count. Returns the number of failed writes.
  */
  public long getWriteFailedCount(){ return writeFailedCount.get(); }

  /**
     Increments the failed write count.
  */
  public void incWriteFailedCount(){ writeFailedCount.getAndIncrement(); }
  
  /**
     Sets the failed write count.

     @param writeFailedCount The failed write count.
  */
  public void setWriteFailedCount(long writeFailedCount){ this.writeFailedCount.set(writeFailedCount); }
  
  /**
     Gets the write byte count.

     @return The write byte count. Returns the number of bytes written.
  */
  public long getWriteByteCount(){ return writeByteCount.get(); }

  /**
     Adds bytes to the write byte count.

     @param writeByteCount The number of bytes to add to
     the write byte count.
  */
  public void addToWriteByteCount(int writeByteCount){ this.writeByteCount.getAndAdd(writeByteCount); }
  
  /**
     Sets the write byte count.

     @param writeByteCount The write byte count.
  */
  public void setWriteByteCount(long writeByteCount){ this.writeByteCount.set(writeByteCount); }
  
  /**
   * Gets the LAN Reader thread count.
   * 
   * @return The LAN Reader thread count.  Returns the number of LAN Reader
   * threads running.
   */
  public int getLANReaderThreadCount(){ return iLANReaderThreadCount; }

  /**
   * Sets the LAN Reader thread count.
   * 
   * @param iLANReaderThreadCount LAN Reader thread count.
   */
  public void setLANReaderThreadCount(int iLANReaderThreadCount){ this.iLANReaderThreadCount = iLANReaderThreadCount; }

  /**
   * Gets Analyzer LAN Packet Pool Initial Capacity. 
   * 
   * @return Returns the initial capacity of the packet pool.
   */
  public int getAnalyzerLANPacketPoolInitialCapacity(){ return iAnalyzerLANPacketPoolInitialCapacity; }

  /**
   * Sets Analyzer LAN Packet Pool Initial Capacity.
   * 
   * @param AnalyzerPacketPoolInitialCapacity Analyzer LAN Packet Pool Initial 
   *        Capacity.
   */
  public void setAnalyzerLANPacketPoolInitialCapacity(int AnalyzerPacketPoolInitialCapacity){ 
    // The value is stored as given, with no range check. Until this is called, the field holds its
    // initial -1, which both print methods show as is.
    this.iAnalyzerLANPacketPoolInitialCapacity = AnalyzerPacketPoolInitialCapacity; 
  }
  
  /**
   * Gets Analyzer LAN Packet Pool Current Capacity. 
   * 
   * @return Returns the current capacity of the packet pool.
   */
  public int getAnalyzerLANPacketPoolCurrentCapacity(){ return iAnalyzerLANPacketPoolCurrentCapacity; }

  /**
   * Sets Analyzer LAN Packet Pool Current Capacity.
   * 
   * @param AnalyzerPacketPoolCurrentCapacity Analyzer LAN Packet Pool 
   *        Current Capacity.
   */
  public void setAnalyzerLANPacketPoolCurrentCapacity(int AnalyzerPacketPoolCurrentCapacity){ 
    // Stored as given with no range check. The field reads -1 until it is first set.
    this.iAnalyzerLANPacketPoolCurrentCapacity = AnalyzerPacketPoolCurrentCapacity; 
  }
  
  /**
   * Gets Analyzer LAN Packet Pool Maximum Capacity. 
   * 
   * @return Returns the maximum capacity of the packet pool.
   */
  public int getAnalyzerLANPacketPoolMaximumCapacity(){ return iAnalyzerLANPacketPoolMaximumCapacity; }

  /**
   * Sets Analyzer LAN Packet Pool Maximum Capacity.
   * 
   * @param AnalyzerPacketPoolMaximumCapacity Analyzer LAN Packet Pool 
   *        Maximum Capacity.
   */
  public void setAnalyzerLANPacketPoolMaximumCapacity(int AnalyzerPacketPoolMaximumCapacity){ 
    // Stored as given with no range check. The field reads -1 until it is first set.
    this.iAnalyzerLANPacketPoolMaximumCapacity = AnalyzerPacketPoolMaximumCapacity; 
  }
  
  /**
   * Gets Analyzer LAN Packet Pool Overflows. 
   * 
   * @return Returns the Overflows of the packet pool.
   */
  public int getAnalyzerLANPacketPoolOverflows(){ return iAnalyzerLANPacketPoolOverflows; }

  /**
   * Sets Analyzer LAN Packet Pool Overflows.
   * 
   * @param iAnalyzerLANPacketPoolOverflows Analyzer LAN Packet Pool Overflows.
   */
  public void setAnalyzerLANPacketPoolOverflows(int iAnalyzerLANPacketPoolOverflows){ 
    // This replaces the count outright rather than adding to it, so the caller supplies the
    // running total. The field reads -1 until it is first set.
    this.iAnalyzerLANPacketPoolOverflows = iAnalyzerLANPacketPoolOverflows; 
  }
  
  /**
   * Gets Analyzer LAN Packet Pool Underflows. 
   * 
   * @return Returns the underflows of the packet pool.
   */
  public int getAnalyzerLANPacketPoolUnderflows(){ return iAnalyzerLANPacketPoolUnderflows; }

  /**
   * Sets Analyzer LAN Packet Pool Underflows.
   * 
   * @param iAnalyzerLANPacketPoolUnderflows Analyzer LAN Packet Pool Underflow.
   */
  public void setAnalyzerLANPacketPoolUnderflows(int iAnalyzerLANPacketPoolUnderflows){ 
    // This replaces the count outright rather than adding to it, so the caller supplies the
    // running total. The field reads -1 until it is first set.
    this.iAnalyzerLANPacketPoolUnderflows = iAnalyzerLANPacketPoolUnderflows; 
  }
  
  /**
   * Gets Analyzer LAN Packet Pool Packet Count. 
   * 
   * @return Returns the packet count of the packet pool.
   */
  public int getAnalyzerLANPacketPoolPacketCount(){ return iAnalyzerLANPacketPoolPacketCount; }

  /**
   * Sets Analyzer LAN Packet Pool Packet Count.
   * 
   * @param AnalyzerPacketPoolPacketCount Analyzer LAN Packet Pool Packet Count.
   */
  public void setAnalyzerLANPacketPoolPacketCount(int AnalyzerPacketPoolPacketCount){ 
    // Stored as given with no range check. The field reads -1 until it is first set.
    this.iAnalyzerLANPacketPoolPacketCount = AnalyzerPacketPoolPacketCount; 
  }
  
  /**
   * Gets Analyzer LAN Packet Pool Packets Created. 
   * 
   * @return Returns the number of packets created by the packet pool.
   */
  public int getAnalyzerLANPacketPoolPacketsCreated(){ return iAnalyzerLANPacketPoolPacketsCreated; }

  /**
   * Sets Analyzer LAN Packet Pool Packets Created.
   * 
   * @param AnalyzerLANPacketPoolPacketsCreated Analyzer LAN Packet Pool Packets Created.
   */
  public void setAnalyzerLANPacketPoolPacketsCreated(int AnalyzerLANPacketPoolPacketsCreated){ 
    // This replaces the count outright rather than adding to it, so the caller supplies the
    // running total. The field reads -1 until it is first set.
    this.iAnalyzerLANPacketPoolPacketsCreated = AnalyzerLANPacketPoolPacketsCreated; 
  }
  
  /**
   * Gets Analyzer LAN Packet Pool Packets Rejected. 
   * 
   * @return Returns the packets rejected of the packet pool.
   */
  public int getAnalyzerLANPacketPoolPacketsRejected(){ return iAnalyzerLANPacketPoolPacketsRejected; }

  /**
   * Sets Analyzer LAN Packet Pool Packets Rejected.
   * 
   * @param AnalyzerLANPacketPoolPacketsRejected Analyzer LAN Packet Pool Packets Rejected.
   */
  public void setAnalyzerLANPacketPoolPacketsRejected(int AnalyzerLANPacketPoolPacketsRejected){ 
    // This replaces the count outright rather than adding to it, so the caller supplies the
    // running total. The field reads -1 until it is first set.
    this.iAnalyzerLANPacketPoolPacketsRejected = AnalyzerLANPacketPoolPacketsRejected; 
  }
  
  /**
     Prints a summary of this data object.
     
     @return An ArrayList of Strings of a summary of this data object.
  */
  public ArrayList<String> printSummary(){
    // The 400 is only the starting capacity of the list. This method adds 26 lines, and ArrayList
    // grows on its own if more are added, so a stale number here costs memory, not correctness.
    final ArrayList<String> outputData = new ArrayList<String>(100*4); // change this as the number of lines in this method's output changes
    // The prefix is added only to the heading line. Changing it shifts that one line, not the rows
    // under it.
    final String bumpLevel = "";
    
    // The heading names the class and method, so output gathered from several sources can be told
    // apart.
    outputData.add(bumpLevel + "DataChannelDataObj.printSummary() output");
    outputData.add("");
    // The header is padded to match the rows below. Each row has a 24-character left-justified
    // label, then an 8-wide right-justified read value, two spaces and an 8-wide write value. So
    // "Read" ends at column 32 (24 + 8) and "Write" ends at column 42 (32 + 2 + 8). If a width in
    // the formats below changes, the spacing here must change with it.
    outputData.add("General stats               Read     Write");
    // %8d pads but never truncates. An initial -1 prints as six spaces and "-1". A value longer
    // than eight characters pushes the rest of its row to the right, out of line with the header.
    outputData.add(String.format("%-24s%8d  %8d", "QueueLength", readQueueLength, writeQueueLength));
    outputData.add(String.format("%-24s%8d  %8d", "QueueLengthMax", readQueueLengthMax, writeQueueLengthMax));
    outputData.add(String.format("%-24s%8d  %8d", "OverflowCount", readQueueOverflowCount, writeQueueOverflowCount));
    // The overflow byte counts are long while the other queue fields are int. %d accepts both, so
    // mixing the types in one row needs no cast.
    outputData.add(String.format("%-24s%8d  %8d", "OverflowByteCount", readQueueOverflowByteCount, writeQueueOverflowByteCount));
    outputData.add(String.format("%-24s%8d  %8d", "PacketDelayInMS", readPacketDelayInMS, writePacketDelayInMS));
    // Each AtomicLong is read on its own. If another thread is updating the counters while this
    // runs, the read and write columns, and different rows, can come from different moments. They
    // are not one consistent snapshot.
    outputData.add(String.format("%-24s%8d  %8d", "SuccessCount", readCount.get(), writeCount.get()));
    outputData.add(String.format("%-24s%8d  %8d", "SuccessByteCount", readByteCount.get(), writeByteCount.get()));
    outputData.add(String.format("%-24s%8d  %8d", "FailedCount", readFailedCount.get(), writeFailedCount.get()));
    outputData.add("");
    // The heading starts at column 24, where the value column begins. The single value below is
    // right-justified in that 8-wide column.
    outputData.add("                        Thread Count");
    // This field starts at 0, while the pool fields below start at -1. A channel that never sets
    // any of them shows 0 here and -1 in each pool row.
    outputData.add(String.format("%-24s%8d", "ClientLANReader", iLANReaderThreadCount));
    outputData.add("");
    // "Analyzer" fills columns 24 to 32, right above the %8d value column of the pool rows that
    // follow. Keep it eight characters wide, or pad it, if the label changes.
    outputData.add("Packet Queues           Analyzer");
    outputData.add("");
    outputData.add(String.format("%-24s%8d", "InitialCapacity", iAnalyzerLANPacketPoolInitialCapacity));
    outputData.add(String.format("%-24s%8d", "CurrentCapacity", iAnalyzerLANPacketPoolCurrentCapacity));
    outputData.add(String.format("%-24s%8d", "MaximumCapacity", iAnalyzerLANPacketPoolMaximumCapacity));
    outputData.add(String.format("%-24s%8d", "Overflows", iAnalyzerLANPacketPoolOverflows));
    outputData.add(String.format("%-24s%8d", "Underflows", iAnalyzerLANPacketPoolUnderflows));
    outputData.add(String.format("%-24s%8d", "PacketCount", iAnalyzerLANPacketPoolPacketCount));
    outputData.add(String.format("%-24s%8d", "PacketsCreated", iAnalyzerLANPacketPoolPacketsCreated));
    outputData.add(String.format("%-24s%8d", "PacketsRejected", iAnalyzerLANPacketPoolPacketsRejected));
    outputData.add("");
    
    // A new list is built on every call, so the caller owns it and may change it without touching
    // this object.
    return outputData;
  }
  
  /**
     Prints the data arranged in table format.

     @return ArrayList of Strings of all the data in table format.
  */
  public ArrayList<String> print(){
    // The 400 is only the starting capacity. This method adds 28 lines, and the list grows on its
    // own past any starting size.
    final ArrayList<String> outputData = new ArrayList<String>(100*4); // change this as the number of lines in this method's output changes
    // As in printSummary, the prefix is added to the heading line only.
    final String bumpLevel = "";
    
    // The heading names the class and method, so this output can be told apart from printSummary
    // output.
    outputData.add(bumpLevel + "DataChannelDataObj.print() output");
    
    // Each line is a four-space indent, the field name, then padding so that every "=" in this
    // group lines up. A field renamed here needs its padding adjusted to keep that alignment.
    outputData.add("    " + "readQueueLength              = " + readQueueLength);
    outputData.add("    " + "readQueueLengthMax           = " + readQueueLengthMax);
    outputData.add("    " + "readQueueOverflowCount       = " + readQueueOverflowCount);
    outputData.add("    " + "readQueueOverflowByteCount   = " + readQueueOverflowByteCount);
    outputData.add("    " + "readPacketDelayInMS          = " + readPacketDelayInMS);
    outputData.add("    " + "writeQueueLength             = " + writeQueueLength);
    outputData.add("    " + "writeQueueLengthMax          = " + writeQueueLengthMax);
    outputData.add("    " + "writeQueueOverflowCount      = " + writeQueueOverflowCount);
    outputData.add("    " + "writeQueueOverflowByteCount  = " + writeQueueOverflowByteCount);
    outputData.add("    " + "writePacketDelayInMS         = " + writePacketDelayInMS);
    // As in printSummary, each counter is read separately. Values can come from different moments
    // while other threads keep counting.
    outputData.add("    " + "readCount                    = " + readCount.get());
    outputData.add("    " + "readFailedCount              = " + readFailedCount.get());
    outputData.add("    " + "readByteCount                = " + readByteCount.get());
    outputData.add("    " + "writeCount                   = " + writeCount.get());
    outputData.add("    " + "writeFailedCount             = " + writeFailedCount.get());
    outputData.add("    " + "writeByteCount               = " + writeByteCount.get());
    outputData.add("    " + "iLANReaderThreadCount        = " + iLANReaderThreadCount);
    // The pool field names are longer than the ones above. So after this blank line they use a
    // wider padding, and their "=" signs line up with each other rather than with the group above.
    outputData.add("");
    outputData.add("    " + "iAnalyzerLANPacketPoolInitialCapacity    = " + iAnalyzerLANPacketPoolInitialCapacity);
    outputData.add("    " + "iAnalyzerLANPacketPoolCurrentCapacity    = " + iAnalyzerLANPacketPoolCurrentCapacity);
    outputData.add("    " + "iAnalyzerLANPacketPoolMaximumCapacity    = " + iAnalyzerLANPacketPoolMaximumCapacity);
    outputData.add("    " + "iAnalyzerLANPacketPoolOverflows          = " + iAnalyzerLANPacketPoolOverflows);
    outputData.add("    " + "iAnalyzerLANPacketPoolUnderflows         = " + iAnalyzerLANPacketPoolUnderflows);
    outputData.add("    " + "iAnalyzerLANPacketPoolPacketCount        = " + iAnalyzerLANPacketPoolPacketCount);
    outputData.add("    " + "iAnalyzerLANPacketPoolPacketsCreated     = " + iAnalyzerLANPacketPoolPacketsCreated);
    outputData.add("    " + "iAnalyzerLANPacketPoolPacketsRejected    = " + iAnalyzerLANPacketPoolPacketsRejected);
   
    outputData.add("");

    // A new list is built on every call, so the caller may keep or change it freely.
    return outputData;
  }
}
