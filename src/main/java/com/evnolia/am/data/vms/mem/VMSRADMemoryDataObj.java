/*
 * Decodes one fixed-layout memory record from a packet buffer, starting at a caller-supplied
 * offset, into public fields, and prints those fields to standard output. The record is nine
 * consecutive 4-byte values: a signed process id, then eight values read as unsigned and widened
 * to long.
 */
package com.evnolia.am.data.vms.mem;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

public class VMSRADMemoryDataObj
   extends VMSBaseDataObj
{
   /*
    *==============================================================
    *|                                                            |
    *|          Data Fields                                       |
    *|                                                            |
    *==============================================================
    */
   
   public int iPID;
   public long iWSDefault;
   public long iWSQuota;
   public long iWSExtent;
   public long iWSCount;
   public long iWSSize;
   public long iFaults;
   public long iFaultIO;
   public long iPTime;
   public boolean bFilterFlg;

   /*
    *==============================================================
    *|                                                            |
    *|          Constructors                                      |
    *|                                                            |
    *==============================================================
    */
   public VMSRADMemoryDataObj()
   {
      // Every new object starts with this flag set to true, and loadFromPacket never changes it.
      bFilterFlg = true;
   }

   /*
    *==============================================================
    *|                                                            |
    *|          Misc Public Methods                               |
    *|                                                            |
    *==============================================================
    */

   /**
    *  @param  packet  com.evnolia.am.data.Packet
    *  @param  extra   int
    */

   @Override
	public void loadFromPacket(Packet packet,
                          int extra)
   {
         // Each field takes 4 bytes, so the record spans extra through extra+35, and the last
         // value sits at extra+32.
         int p = extra;
 

      // The process id is read signed, unlike the fields after it.
      iPID = bC.getInt(packet.buffer, p);

      p += 4;
      // Reading as unsigned into a long keeps large values positive; for example, bytes 0xFFFFFFFF
      // give 4294967295 rather than -1.
      iWSDefault = bC.getUnsignedInt(packet.buffer, p);

      p += 4;
      iWSQuota = bC.getUnsignedInt(packet.buffer, p);

      p += 4;
      iWSExtent = bC.getUnsignedInt(packet.buffer, p);

      p += 4;
      iWSCount = bC.getUnsignedInt(packet.buffer, p);

      p += 4;
      iWSSize = bC.getUnsignedInt(packet.buffer, p);

      p += 4;
      iFaults = bC.getUnsignedInt(packet.buffer, p);

      p += 4;
      iFaultIO = bC.getUnsignedInt(packet.buffer, p);

      p += 4;
      iPTime = bC.getUnsignedInt(packet.buffer, p);
   }

   /**
    * Synchronizing on this object keeps two print calls on the same instance from interleaving
    * their lines; loadFromPacket is not synchronized, so a concurrent load can still change values
    * mid-print.
    */
   synchronized public void print()
   {
      System.out.println("==================== MEMORY RECORD ====================");

      System.out.println("MEMORY iPID = " + iPID);

      System.out.println("MEMORY iWSQuota = " + iWSQuota);
      System.out.println("MEMORY iWSExtent = " + iWSExtent);
      System.out.println("MEMORY iWSCount = " + iWSCount);
      System.out.println("MEMORY iWSSize = " + iWSSize);
      System.out.println("MEMORY iFaults = " + iFaults);
      System.out.println("MEMORY iFaultIO = " + iFaultIO);
      System.out.println("MEMORY iPTime = " + iPTime);

      System.out.println("==================== END MEMORY RECORD ====================");

   }
}
