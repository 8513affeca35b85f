/*
 * Holds one parsed memory record and renders it as labelled text lines. The record carries a
 * process ID, working-set sizes, fault counters and a time value, read from a packet at an offset
 * the caller gives.
 */
package com.evnolia.am.data.vms.mem;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

import java.util.ArrayList;

public
class VMSMemoryDataObj extends VMSBaseDataObj {

  // parsed data members
  public int iPID;    // for records that apply to specific processes
  public long iWSDefault;
  public long iWSQuota;
  public long iWSExtent;
  public long iWSCount;
  public long iWSSize;
  public long iFaults;
  public long iFaultIO;

  public long iPTime;

  public boolean bFilterFlg = true;

    /**
     * Load record fields from the packet, starting at the given offset.
     */
    public
    void loadFromPacket(Packet maPacket, int offset) {
         int iIdx = offset;

      // Fields are read back to back as four-byte values, so a record spans 36 bytes. From offset
      // 100, the process ID is at 100, iWSDefault at 104 and iPTime at 132.
      iPID =  maPacket.getInt  (iIdx); iIdx += 4;

      // Values from unsigned reads are kept in long fields, which are wide enough for the full
      // unsigned 32-bit range. Only the process ID is read as a signed int.
      iWSDefault = maPacket.getUnsignedInt(iIdx); iIdx += 4;
      iWSQuota   = maPacket.getUnsignedInt(iIdx); iIdx += 4;
      iWSExtent  = maPacket.getUnsignedInt(iIdx); iIdx += 4;
      iWSCount   = maPacket.getUnsignedInt(iIdx); iIdx += 4;
      iWSSize    = maPacket.getUnsignedInt(iIdx); iIdx += 4;
      iFaults    = maPacket.getUnsignedInt(iIdx); iIdx += 4;
      iFaultIO   = maPacket.getUnsignedInt(iIdx); iIdx += 4;

      iPTime = maPacket.getUnsignedInt(iIdx); iIdx += 4;
    }


    public synchronized
    ArrayList<String> printToArrayList() {
      // The initial capacity of 20 exceeds the ten lines added below, so the list does not resize.
      ArrayList<String> outputData = new ArrayList<String>(20);
      outputData.add("==================== MEMORY RECORD ====================");
      outputData.add("MEMORY iPID = " + iPID);

      outputData.add("MEMORY iWSQuota = " + iWSQuota);
      outputData.add("MEMORY iWSExtent = " + iWSExtent);
      outputData.add("MEMORY iWSCount = " + iWSCount);
      outputData.add("MEMORY iWSSize = " + iWSSize);
      outputData.add("MEMORY iFaults = " + iFaults);
      outputData.add("MEMORY iFaultIO = " + iFaultIO);

      outputData.add("MEMORY iPTime = " + iPTime);
      outputData.add("==================== END MEMORY RECORD ====================");

      return outputData;
    }

}
