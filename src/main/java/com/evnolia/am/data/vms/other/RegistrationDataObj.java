/*
 * Decodes one 48-byte registration record into private fields and exposes them through getters,
 * type predicates and a version check. loadFromPacket reads a trimmed 32-character name and a
 * signed 4-byte handle, then an unsigned 16-bit type and four unsigned bytes for the registration
 * status, run status, minor version and major version, all at fixed offsets from the given start.
 * The type predicates each test iType against a single value from 1 to 5. checkMinVersion compares
 * the stored major.minor version against a requested minimum.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.lib.MgtDef;

public class RegistrationDataObj
   extends VMSBaseDataObj implements MgtDef
{
   /*
    *==============================================================
    *|                                                            |
    *|          Public Interface Methods                          |
    *|                                                            |
    *==============================================================
    */
   public String getName()
   {
      return sName;
   }

   public int getHandle()
   {
      return iHandle;
   }

   public boolean isRmdriverMo()
   {
      // Each predicate is true for exactly one iType value, so a type of 0 or above 5 makes all
      // five false.
      return iType == 1;
   }

   public boolean isKernel()
   {
      return iType == 2;
   }

   public boolean isUser()
   {
      return iType == 3;
   }

   public boolean isNetwork()
   {
      return iType == 4;
   }

   public boolean isLocal()
   {
      return iType == 5;
   }

   /*
    *==============================================================
    *|                                                            |
    *|          Misc Public Methods                               |
    *|                                                            |
    *==============================================================
    */
   @Override
	public String toString()
   {
      // The handle is shown in hexadecimal; for example, handle 26 prints as "0x1a", followed by
      // the quoted name, type, statuses and major.minor version.
      return new String("0x" + Integer.toHexString(iHandle)
                        + " " + "\"" + sName + "\"" + ", Type = "
                        + iType + ", Reg = " + iRegStatus
                        + ", Run = " + iRunStatus + ", vers = " + iMajorVersion
                        + "." + iMinorVersion
         );
   }

   /*
    *==============================================================
    *|                                                            |
    *|          Data Fields                                       |
    *|                                                            |
    *==============================================================
    */

   /*==================================================
    * Member variables (record offsets)
    *==================================================
    * 1.  sName           0..31
    * 2.  iHandle         32..35
    * 3.  iType           36..37
    * 4.  iRegStatus      38
    * 5.  iRunStatus      39
    * 6.  iMinorVersion   40
    * 7.  iMajorVersion   41
    *
    */
   private String sName;
   private int iHandle;
   private int iType;
   /**
    * The status and version fields are shorts so that unsigned bytes from 0 to 255 stay
    * non-negative.
    */
   private short iRegStatus;

   private short iRunStatus;

   private short iMinorVersion;

   private short iMajorVersion;

   /*
    *==============================================================
    *|                                                            |
    *|          MO Processing Methods                             |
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
      /*============================
       * Name from 0-31
       *============================
       */
      sName = packet.getTrimmedString(extra + 0, 32);

      // The handle is read signed, which matches how RegistrationData reads the same four bytes
      // for its lookup key.
      iHandle = bC.getInt(packet.buffer, extra + 32);

      // The type is a 16-bit unsigned value from 0 to 65535, which always fits in the int.
      iType = bC.getUnsignedShort(packet.buffer, extra + 36);

      iRegStatus = bC.getUnsignedByte(packet.buffer, extra + 38);

      iRunStatus = bC.getUnsignedByte(packet.buffer, extra + 39);

      iMinorVersion = bC.getUnsignedByte(packet.buffer, extra + 40);

      iMajorVersion = bC.getUnsignedByte(packet.buffer, extra + 41);
   }

   /**
    *  @param  majVer  int
    *  @param  minVer  int
    *  @return boolean
    */

   public boolean checkMinVersion(int majVer,
                                  int minVer)
   {
      // The major version decides first; for example, a stored 2.0 passes a request for 1.5 here.
      if (iMajorVersion > majVer)
      {
         return true;
      }
      if (iMajorVersion < majVer)
      {
         // For example, a stored 1.3 fails a request for 2.0 here, whatever the minor number.
         return false;
      }
      // Here majVer =iMajorVersion
      if (iMinorVersion < minVer)
      {
         // With equal majors, only the minor number is compared; a stored 1.3 fails a request for
         // 1.5, while 1.5 and 1.7 pass.
         return false;
      }
      /*
       * Here version matches or is higher
       */
      return true;
   }
}
