/*
 * Writes lock-contention log entries as lines of text into a caller-supplied LogOutputSet. The
 * header opens an entry with a separator, a timestamp and the logging reason, and the trailer
 * closes it with a blank line. A resource entry adds hex dumps and decoder output for a resource
 * and its parent. The lock entry header prints counts and column titles, and formatLockEntry fills
 * those columns with one line per lock. The date and dump formatters are static and shared by all
 * instances, and so is any decoder passed to more than one formatter; access to them is serialized
 * with synchronized blocks.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.FormatPacketDump;
import com.evnolia.am.lib.util.LogOutputSet;
import com.evnolia.am.lib.util.Util;

import java.util.Date;

public class VMSLockContentionLogFormatter implements IDataConstants
   {
   //------------------------------------------------------------------------
   // Format objects that are used for formatting the time stamp and the
   // packet dumps.
   //
   private static FormatDateTime fmtTime;
   private static FormatPacketDump fmtPkt;
   /**
    * Both formatters are created once when the class loads, so every formatter instance locks on
    * the same fmtTime and fmtPkt objects.
    */
   static
      {
      fmtTime = new FormatDateTime();
      fmtPkt = new FormatPacketDump();
      }

   /**
    * Set only by the constructor; formatResourceEntry locks on it around each decode-then-compose
    * pair, so calls through any formatter sharing this decoder are serialized.
    */
   private VMSLockResourceDecoderObj aResourceDecoder;

   ///////////////////////////////////////////////////////////////////////////
   //
   //
   public VMSLockContentionLogFormatter(VMSLockResourceDecoderObj maVMSLockResourceDecoderObj)
      {
      aResourceDecoder = maVMSLockResourceDecoderObj;
      }


   ///////////////////////////////////////////////////////////////////////////
   //
   //
   public void formatLogEntryHeader(LogOutputSet maOutputSet,
                                    String maReasonForLogging)
      {
      maOutputSet.addString("**************************************************");

      // One Date feeds both the date and the time parts, so they come from the same instant.
      Date faDate = new Date();
      // dateDDMMMYYYY is called on the shared instance, so it runs under that instance's lock;
      // timeHHMMSSSS is static and is called inside the same block.
      synchronized (fmtTime)
         {
         maOutputSet.addString("Time:  " + fmtTime.dateDDMMMYYYY(faDate)
                               + " "    + FormatDateTime.timeHHMMSSSS(faDate));
         }

      maOutputSet.addString("");
      maOutputSet.addString("    Reason for logging:    " + maReasonForLogging);
      maOutputSet.addString("");
      }


   ///////////////////////////////////////////////////////////////////////////
   //
   //
   public void formatLogEntryTrailer(LogOutputSet maOutputSet)
      {
      maOutputSet.addString("");
      }


   ///////////////////////////////////////////////////////////////////////////
   //
   //
   public void formatResourceEntry(VMSLockContentionDataObj maDataObj,
                                   LogOutputSet maOutputSet)
      {
      maOutputSet.addString("    Master Lock Node:      " + maDataObj.sNodeName);
      maOutputSet.addString("");
      maOutputSet.addString("    Resource Name:         " + Util.replaceChars(maDataObj.sResName));
      maOutputSet.addString("        GGMODE/CGMODE:     " + VMSLockContentionDataObj.mapSingleLockMode(maDataObj.bGGMode) +
                                                       "/" + VMSLockContentionDataObj.mapSingleLockMode(maDataObj.bCGMode));
      maOutputSet.addString("        Status:            " + VMSLockContentionDataObj.mapLockContentionStatus(maDataObj.iStatus));
      // The 64-bit RSB is printed as two 32-bit halves, each padded to 8 hex digits by
      // padHexString and joined by a dot; for example, a high half of 0x1 and a low half of
      // 0x80001234 give the padded forms of "1" and "80001234".
      maOutputSet.addString("        RSB Address:       " + (Util.padHexString(Integer.toHexString((int)(maDataObj.lRSB >> 32)),8)).toUpperCase() +
                                                       "." + (Util.padHexString(Integer.toHexString((int)maDataObj.lRSB),8)).toUpperCase());
      maOutputSet.addString("        Resource Name Dump (includes initial count byte):");
      // The dump calls are static, but the block still runs under the shared fmtPkt lock, so dumps
      // from different instances do not run at the same time.
      synchronized (fmtPkt)
         {
         // The first byte of bResName is its length count, and the dump length is count + 1 so the
         // count byte is included; a count of 5 dumps 6 bytes.
         maOutputSet.addString(FormatPacketDump.format(maDataObj.bResName, 2, 12, maDataObj.bResName[0] + 1));
         maOutputSet.addString("");
         maOutputSet.addString("        Value Block Dump:");
         // The value block is always dumped as 16 bytes.
         maOutputSet.addString(FormatPacketDump.format(maDataObj.bValBlk, 2, 12, 16));
         maOutputSet.addString("");
         }

      //----------------------------------------------------------------------
      // Format the decoded resource info if there's any; otherwise
      // skip it
      //
      synchronized (aResourceDecoder)
         {
         // composeDecodedResourceText takes no data object and reads what decodeResourceName left
         // in the decoder, so the two calls stay in one synchronized block on the decoder; a null
         // result means nothing to print, and the section is skipped.
         aResourceDecoder.decodeResourceName(maDataObj);
         String[] faDecoderOutput = aResourceDecoder.composeDecodedResourceText(8,4);
         if(faDecoderOutput != null)
            {
            maOutputSet.addString(faDecoderOutput);
            maOutputSet.addString("");
            }
         }

      //----------------------------------------------------------------------
      // If a parent resource exists, dump it and any decoder info
      //
      if (maDataObj.bParResName[0] > 0)
         {
         maOutputSet.addString("    Parent Resource Name:  " + Util.replaceChars(maDataObj.sParResName));
         maOutputSet.addString("        RSB Address:       " + (Util.padHexString(Integer.toHexString((int)(maDataObj.lParRSB >> 32)),8)).toUpperCase() +
                                                          "." + (Util.padHexString(Integer.toHexString((int)maDataObj.lParRSB),8)).toUpperCase());
         maOutputSet.addString("        Resource Name Dump (includes initial count byte):");
         synchronized (fmtPkt)
            {
            maOutputSet.addString(FormatPacketDump.format(maDataObj.bParResName, 2, 12, maDataObj.bParResName[0] + 1));
            maOutputSet.addString("");
            maOutputSet.addString("        Value Block Dump:");
            maOutputSet.addString(FormatPacketDump.format(maDataObj.bParValBlk, 2, 12, 16));
            maOutputSet.addString("");
            }

         //-------------------------------------------------------------------
         // Format the parent resource decoded info if there's any; otherwise
         // skip it
         //
         synchronized (aResourceDecoder)
            {
            // This is the same decode-then-compose pairing as for the main resource, but it
            // decodes the parent name into the decoder before composing.
            aResourceDecoder.decodeParentResourceName(maDataObj);
            String[] faDecoderOutput = aResourceDecoder.composeDecodedResourceText(8,4);
            if(faDecoderOutput != null)
               {
               maOutputSet.addString(faDecoderOutput);
               maOutputSet.addString("");
               }
            }
         }
      else
         {
         maOutputSet.addString("    No parent resource");
         maOutputSet.addString("");
         }
      }


   ///////////////////////////////////////////////////////////////////////////
   //
   //
   public void formatLockEntryHeader(VMSLockContentionDataObj maResDataObj,
                                     LogOutputSet maOutputSet)
      {
      // A null data object means lock data is not being collected, and in that case no counts or
      // column titles are printed.
      if(maResDataObj == null)
         {
         maOutputSet.addString("    Lock data is not being collected");
         }
      else
         {
         maOutputSet.addString("    Lock data is being collected");
         maOutputSet.addString("");
         // Each count is padded to 3 characters so the values line up.
         maOutputSet.addString("        Granted lock count:     " + Util.padNumericString(Integer.toString(maResDataObj.getGrantedLockCount()),3));
         maOutputSet.addString("        Conversion lock count:  " + Util.padNumericString(Integer.toString(maResDataObj.getConvLockCount()),3));
         maOutputSet.addString("        Waiting lock count:     " + Util.padNumericString(Integer.toString(maResDataObj.getWaitingLockCount()),3));
         maOutputSet.addString("        Stalled lock count:     " + Util.padNumericString(Integer.toString(maResDataObj.getStalledLockCount()),3));
         maOutputSet.addString("");
         // The column titles match the order of the fields that formatLockEntry appends for each
         // lock.
         maOutputSet.addString("                                                                Master copy info");
         maOutputSet.addString("        Lock      Node   Process  Process         Lock     Gr/Rq Remote Remote   Flags");
         maOutputSet.addString("        State            PID      Name            ID       Mode  Node   Lock ID");
         maOutputSet.addString("");
         }
      }


   ///////////////////////////////////////////////////////////////////////////
   //
   //
   public void formatLockEntry(VMSSingleLockDataObj maDataObj,
                               LogOutputSet maOutputSet)
      {
      // Starts with room for 150 characters, which is the buffer's initial capacity only; it grows
      // if a line is longer.
      StringBuffer faLineBuffer = new StringBuffer(150);

      // A missing owner node or process name is replaced with placeholder text, so padString never
      // receives null for these two fields.
      String faOwnerNodeName = new String( maDataObj.sOwnerNodeName == null ?
                                           "NAvail" : maDataObj.sOwnerNodeName);
      String faPrcName       = new String( maDataObj.sPrcName == null ?
                                           "Not Avail" : maDataObj.sPrcName);
      // For a lock on another node (non-zero lCSID), this field holds the owner node name padded
      // to 7 and the remote lock ID padded to 8 hex digits. For a local lock (lCSID 0), the fixed
      // 15-character text " (Local copy)  " fills the same width, 7 + 8.
      String faRemoteLockFields
                             = maDataObj.lCSID != 0 ?
                                 Util.padString(faOwnerNodeName, 7) +
                                 Util.padHexString(Integer.toHexString(
                                    maDataObj.iREMLKID).toUpperCase(), 8)
                                 : " (Local copy)  ";

      String faLockStateString = Util.padString(
                                    VMSLockContentionDataObj.mapSingleLockStatus(maDataObj.bState), 10);
      String faLockModeString;
      // bState is a signed byte, so these case labels match raw byte values 0xF5 through 0xFF, 0
      // and 1; the trailing spaces in each mode string pad the mode column so the remote fields
      // after it stay aligned.
      switch (maDataObj.bState)
        {
        //----------------------------------------------------------------------
        // States for which grant and request modes are defined.
        //
        case -11:
        case -10:
        case -9:
        case -8:
        case -7:
        case -6:
        case -5:
        case -4:
        case -3:
        case -2:
          faLockModeString = VMSLockContentionDataObj.mapSingleLockMode(maDataObj.bGRMode) + "/" +
                             VMSLockContentionDataObj.mapSingleLockMode(maDataObj.bRQMode) + " ";
          break;

        //----------------------------------------------------------------------
        // States for which only a request mode is defined
        //
        case -1:
          faLockModeString
                 = VMSLockContentionDataObj.mapSingleLockMode(maDataObj.bRQMode) + "    ";
          break;

        //----------------------------------------------------------------------
        // Grant and request modes are defined
        //
        case 0:
          faLockModeString = VMSLockContentionDataObj.mapSingleLockMode(maDataObj.bGRMode) + "/" +
                             VMSLockContentionDataObj.mapSingleLockMode(maDataObj.bRQMode) + " ";
          break;

        //----------------------------------------------------------------------
        // States for which only a grant mode is defined
        //
        case 1:
          faLockModeString
                 = VMSLockContentionDataObj.mapSingleLockMode(maDataObj.bGRMode) + "    ";
          break;

        //----------------------------------------------------------------------
        // Unknown case - print the state number (in hex) and don't print the
        // mode values
        //
        default:
          // The state is masked with 0xFF to show it as an unsigned byte; for example, bState -12
          // prints "Ukwn 0xF4" and bState 5 prints "Ukwn 0x5", padded to 10 characters.
          faLockStateString
                 = Util.padString("Ukwn 0x"+
                            (Integer.toHexString((maDataObj.bState)& 0xFF)).toUpperCase()
                      , 10);
          // In this case no modes are printed, and six characters keep the column width.
          faLockModeString = " ---  ";
        }

      faLineBuffer.setLength(0);                        // start an empty buffer

      faLineBuffer.append("        ");
      faLineBuffer.append(faLockStateString);           // Lock state
      // This uses the originating node's name, which can differ from the owner node shown in the
      // remote fields.
      faLineBuffer.append(Util.padString(maDataObj.sOrigNodeName, 7));        // Node name
      faLineBuffer.append(Util.padHexString(Integer.toHexString(maDataObj.iEPID ).toUpperCase(),8));  // Process PID
      faLineBuffer.append(" ");
      faLineBuffer.append(Util.padString(faPrcName, 16));  // Process name
      faLineBuffer.append(Util.padHexString(Integer.toHexString(maDataObj.iLKID ).toUpperCase(),8));  // Process lock ID
      faLineBuffer.append(" ");
      faLineBuffer.append(faLockModeString);
      faLineBuffer.append(faRemoteLockFields);     // don't put a sep before this field, since the padding will provide the sep
      faLineBuffer.append(" ");

      // The flag bits are spread over the trailing Flags columns by mapSingleLockFlagsIntoColumns.
      faLineBuffer.append(VMSLockContentionDataObj.
                    mapSingleLockFlagsIntoColumns(maDataObj.iFlags));   // Composite flags

      // Each lock produces exactly one output line.
      maOutputSet.addString(faLineBuffer.toString());
      }
}
