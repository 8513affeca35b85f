package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.LogOutputSet;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

import java.util.ArrayList;

////////////////////////////////////////////////////////////////////////////
// describes VMS Lock structure
//
public class VMSSingleLockDataObj extends VMSBaseDataObj

{
   //------------------------------------------------------------------------
   // LCKDEF - lock definition block (Shadow)
   //
   public long lSeq;

   public long lRSB;			// ID of parent RSB linking all locks on the resource

   public int iLKID;			// unique ID of lock.
   public byte bRQMode;			// mode requested or being converted to
   public byte bGRMode;			// Mode currently granted or being converted from
   public byte bState;			// lock state
   public byte bEFN;			// EFN given to deliver the caller the lock AST
   public int iFlags;			// lock flags
   public int iStatus;			// lock status code (SS$)
   public int iREMLKID;			// lock ID of the remote lock copy
   public int iGrntSRng;		// Start Range
   public int iGrntERng;		// End Range
   public int iPID;            // Process ID on owner node

   public long lCSID;           // Node ID of owner node

   /** 
    * We keep some extra fields in this object that are derived from other
    * things.
    */
   private static final int UNKNOWN_VALUE = -1;
   
   /**
    * -1 marks "not yet looked up", so the first updateDerivedFields normally resolves the node and
    * the process.
    */
   protected long lCSIDPrev = UNKNOWN_VALUE;
   protected int iPIDPrev = UNKNOWN_VALUE;
   public VMSNode aOwnerNode;
   public String sOwnerNodeName;
   public String sPrcName;
   public int iEPID;
   
   public int curLCKBLKCnt;
   public int curLCKWATCnt;
   
   protected VMSNode aOrigNode;
   public String sOrigNodeName;
   
   private long lStartTime;
   
   public long getStartTime() {
      return lStartTime;
   }
   
   private long lCurrentTime;
   
   public long getCurrentTime() {
      return lCurrentTime;
   }
   
   
   
   /** 
    * Creates a lock object for the given originating node; the start and
    * current times are set to now.
    */
   public VMSSingleLockDataObj(VMSNode maOrigNode)
   {
      aOrigNode = maOrigNode;
      lStartTime = SessionTimebase.getNowMillis();
      lCurrentTime = lStartTime;
      curLCKBLKCnt = 0;
      curLCKWATCnt = 0;
   }

   /**
    * Reads a fixed 32-byte layout starting at offset: LKID (4), RQ/GR mode, state and EFN (1
    * each), flags and status (2 each), REMLKID (4), grant range start and end (4 each), PID (4),
    * CSID (4). lRSB and lSeq are not read here.
    */
   public void loadFromPacket(Packet maPkt, int offset)
   {
      iLKID = maPkt.getInt(offset); offset += 4; // iLKID
      
      bRQMode = maPkt.get(offset); offset++;          // bRQMode
      bGRMode = maPkt.get(offset); offset++;          // bGRMode
      bState = maPkt.get(offset); offset++;           // bState
      bEFN = maPkt.get(offset); offset++;             // bEFN

      // Flags and status are unsigned 16-bit values, so they always fit in an int as non-negative
      // numbers.
      iFlags = maPkt.getUnsignedShort(offset); offset += 2; // iFlags
      iStatus = maPkt.getUnsignedShort(offset); offset += 2; // iStatus
      
      iREMLKID = maPkt.getInt(offset); offset += 4; // iREMLKID

      iGrntSRng = maPkt.getInt(offset); offset+= 4;   // iGrntSRng
      iGrntERng = maPkt.getInt(offset); offset+= 4;   // iGrntERng

      iPID = maPkt.getInt(offset); offset += 4; // iPID

      // The CSID is an unsigned 32-bit value kept in a long.
      lCSID = maPkt.getUnsignedInt(offset); offset += 4; // lCSID

      // Only the current time is refreshed. The start time keeps its value from construction, so
      // the two together show how long this lock has been tracked.
      lCurrentTime = SessionTimebase.getNowMillis();
   }
 
   
   /**
    * Each VMSSingleLockDataObj can have some fields updated
    * even outside of loadFromPacket: the owner node and the process
    * information are looked up from the CSID and PID.
    */
   public void updateDerivedFields(VMSNode maOrigNode) {
      
      VMSNode iOwnerNode = null;
      boolean bLocalRemoteFlg;
      
      // The node look-up runs only when the CSID has changed since the last successful look-up. A
      // failed look-up leaves lCSIDPrev as it was, so the next call tries again.
      if (lCSID != lCSIDPrev) {

         // A CSID of 0 means the lock is held locally, so the owner is the originating node.
         if (lCSID != 0) {
            bLocalRemoteFlg = false;
            iOwnerNode = (VMSNode) maOrigNode.getGroup().getNodeByCSID(lCSID);
         } else {
            bLocalRemoteFlg = true;
            iOwnerNode = maOrigNode;
         }

         aOwnerNode = iOwnerNode;

         if (iOwnerNode != null) {
            lCSIDPrev = lCSID;
         } else {
            if (DataParameters.get_DATA_VMS_LIST_PROCESS_DEBUG_DETAIL() > 1)
               System.out.println(
                               "VMSSingleLockDataObj.updateDerivedFields() - could not find node for CSID "
                               + Long.toHexString(lCSID));
         }
      }  else {
         // cached value from last look-up
         iOwnerNode = aOwnerNode;
         bLocalRemoteFlg = (lCSID == 0);
      }

      if (iOwnerNode != null) {
         sOwnerNodeName = iOwnerNode.getNodeName();
         // The process look-up runs only when the PID has changed. When the look-up misses,
         // iPIDPrev is reset to -1 so the PID is looked up again next time.
         if (iPID != iPIDPrev) {
            if (iPID != 0) {
               VMSPIDManData faPIDManData =
                  (VMSPIDManData) iOwnerNode.pickDataHandler_NotGUI(VMSProgram.ORIG_PIDMAN);
               VMSPIDManDataObj faPIDManDataObj =
                  faPIDManData.getPIDManDataObj(bLocalRemoteFlg, iPID);

               if (faPIDManDataObj != null) {
                  iEPID = faPIDManDataObj.iEPID;
                  sPrcName = new String(faPIDManDataObj.sPrcNam.trim());
                  iPIDPrev = iPID;    // Save PID for later use
               } else {
                  // flag process as unknown wrt to node iOwnerNode
                  iEPID = 0;
                  // PIDs below 0x20000000 are shown as an IPID padded to 8 hex digits; others are
                  // shown as an unpadded EPID. For example, PID 0x10004 shows "(IPID=00010004)".
                  sPrcName = iPID < 0x20000000 ?
                                 new String("(IPID=" + Util.padHexString(Integer.toHexString(iPID).toUpperCase(), 8) + ")")
                                 : new String("(EPID=" + Integer.toHexString(iPID).toUpperCase() + ")");
                  iPIDPrev = UNKNOWN_VALUE;    // look the PID up again next time
               }
            } else {
               iEPID = 0;
               // PID 0 means the lock has no owning process.
               sPrcName = new String("System Lock");
            }
         }
      } else {
         // flag remote node as 'Not avail'
         aOwnerNode = null;
         // use the CSID if we don't know the name of the owner node
         sOwnerNodeName = new String(Long.toHexString(lCSID)).toUpperCase();
         // With no owner node, the CSID in uppercase hex stands in for the node name; for example,
         // CSID 0x1001a shows as "1001A".
         iEPID = 0;
         sPrcName = new String("Node not avail");
         iPIDPrev = UNKNOWN_VALUE;    // look the PID up again once the node is known
      }
   }
   
   
   protected void writeLockLog(VMSLockContentionLogFormatter maLockLogFormatter,
                               LogOutputSet maLogOutputSet)
      {
      maLockLogFormatter.formatLockEntry(this, maLogOutputSet);
      }


   protected void print()
      {
      StatusLogger.postStatus(dumpLock());
      }


   /**
    * Capacity 14 matches the title line plus the 13 field lines.
    */
   public ArrayList<String> dumpLock()
      {
      ArrayList<String> lockOutput = new ArrayList<>(14);
      lockOutput.add("    Dump of single lock:");
      lockOutput.add("        lRSB        = " + Long.toHexString(lRSB).toUpperCase());
      lockOutput.add("        iLKID       = " + Integer.toHexString(iLKID).toUpperCase());
      // Byte and short fields are masked so they print unsigned; for example, a byte of -1 prints
      // FF.
      lockOutput.add("        bRQMode     = " + Integer.toHexString(bRQMode & 0xff).toUpperCase());
      lockOutput.add("        bGRMode     = " + Integer.toHexString(bGRMode & 0xff).toUpperCase());
      lockOutput.add("        bState      = " + Integer.toHexString(bState & 0xff).toUpperCase());
      lockOutput.add("        bEFN        = " + Integer.toHexString(bEFN & 0xff).toUpperCase());
      lockOutput.add("        iFlags      = " + Integer.toHexString(iFlags & 0xffff).toUpperCase());
      lockOutput.add("        iStatus     = " + Integer.toHexString(iStatus & 0xffff).toUpperCase());
      lockOutput.add("        iREMLKID    = " + Integer.toHexString(iREMLKID).toUpperCase());
      lockOutput.add("        iGrntSRng   = " + Integer.toHexString(iGrntSRng).toUpperCase());
      lockOutput.add("        iGrntERng   = " + Integer.toHexString(iGrntERng).toUpperCase());
      lockOutput.add("        iPID        = " + Integer.toHexString(iPID).toUpperCase());
      lockOutput.add("        lCSID       = " + Long.toHexString(lCSID).toUpperCase());
      return lockOutput;
      }
   }
