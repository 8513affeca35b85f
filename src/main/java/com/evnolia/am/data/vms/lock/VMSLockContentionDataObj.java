package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.FormatPacketDump;
import com.evnolia.am.lib.util.LogOutputSet;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class represents an instance of a lock contention row.
 *
 */
public class VMSLockContentionDataObj extends VMSBaseDataObj
{
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Attributes
    //////////////////////////////////////////////////////////////////////////////////////////////

    // Info copied in from the packet
    public long lSeq;
    public long lRSB;
    public byte bGGMode;
    public byte bCGMode;
    public int iStatus;
    public byte[] bResName = new byte[32];
    public String sResName;
    public String[] sResNameDump;
    public String sDecodedResName;
    public byte[] bValBlk = new byte[16];
    public int[] iValBlk = new int[4];
    public String[] sValBlkDump;
    public long lParRSB;
    public byte[] bParResName = new byte[32];
    public String sParResName;
    public String sDecodedParResName;
    private boolean parResChanged;
    public byte[] bParValBlk = new byte[16];
    public int[] iParValBlk = new int[4];
    public String[] sParValBlkDump;

    // Info derived after gathering other information
    public VMSNode node;

    // Marks that single lock data was not being collected
    private static final int NO_SINGLE_LOCKS = -1;

    /**
     * True from construction so the first interesting call to writeLockLog writes an entry.
     */
    private boolean logOutput = true;
    /**
     * Holds the single lock count seen at the last writeLockLog, or NO_SINGLE_LOCKS when not
     * collecting.
     */
    private int prevSingleLocks = NO_SINGLE_LOCKS;

    /**
     * Null whenever single lock data is not being collected. isCollectingSingleLockData tests
     * exactly this.
     */
    private Vector<VMSSingleLockDataObj> singleLocks;

    public String sNodeName;
    public String sResource;

    private long startTime;
    private long currentTime;
    private boolean filteredOut;
    private boolean interestHasChanged;

    private LogOutputSet logOutputSet = new LogOutputSet(50);

    public int zSeenState;
    public boolean zInGroupTable;

    private int grantedLockCount = 0;
    private int convLockCount = 0;
    private int waitingLockCount = 0;
    private int stalledLockCount = 0;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Methods
    //////////////////////////////////////////////////////////////////////////////////////////////
    public boolean hasParentResourceNameChanged()
    {
        // Reflects only the most recent updateFromPacket.
        return parResChanged;
    }

    /**
     * Gets a vector of VMSSingleLockDataObj objects
     * Throws an error if not collecting single lock data.
     * @return a vector of VMSSingleLockDataObj objects
     */
    public Collection<VMSSingleLockDataObj> getSingleLocksVector()
    {
        // Throws an Error rather than an exception, so callers should check
        // isCollectingSingleLockData first.
        if  (!isCollectingSingleLockData())
            throw new Error ("VMSLockContentionDataObj.getSingleLocksVector - Not currently collecting single lock data");
        return this.singleLocks;
    }

    /**
     * add a single lock object to the collection.
     * @param lock The single lock object to add
     */
    public void addSingleLock(VMSSingleLockDataObj lock)
    {
        // Call only after initSingleLockData; while singleLocks is null this throws
        // NullPointerException.
        this.singleLocks.add(lock);
    }


    /**
     * remove a single lock object from the collection.
     * @param lock The single lock object to remove
     */
    public void removeSingleLock(VMSSingleLockDataObj lock)
    {
        this.singleLocks.remove(lock);
    }

    public long getStartTime()
    {
        return this.startTime;
    }

    public long getCurrentTime()
    {
        return this.currentTime;
    }

    public void setFilteredOut(boolean status)
    {
        this.filteredOut = status;
    }

    public void setInterestHasChanged(boolean status)
    {
        this.interestHasChanged = status;
    }

    public boolean getInterestHasChanged()
    {
        return this.interestHasChanged;
    }

    public boolean getIsInteresting()
    {
        return !this.filteredOut;
    }

    public int getGrantedLockCount()
    {
        return grantedLockCount;
    }

    public int getConvLockCount()
    {
        return convLockCount;
    }

    public int getWaitingLockCount()
    {
        return waitingLockCount;
    }

    public int getStalledLockCount()
    {
        return stalledLockCount;
    }

    /**
     * Returns a String describing this VMSLockContentionDataObj object
     * @return a String describing this VMSLockContentionDataObj object
     *
    */
    public String toString()
    {
        // Needs a non-null node and a loaded resource name.
        return (  "[" + this.node.getNodeName() +
                  "] 0x" + Long.toHexString(this.lRSB).toUpperCase() +
                  " \"" + Util.replaceChars(this.sResName) + "\"");
    }

    /*
     * Constructor
     */
    public VMSLockContentionDataObj(VMSNode node)
    {
        super();
        this.node = node;
        // startTime is fixed here, while currentTime moves with each updateFromPacket. Their
        // difference is the time since discovery.
        this.startTime = SessionTimebase.getNowMillis();
        this.currentTime = this.startTime;
        // A new resource starts filtered out, so it is not interesting and writeLockLog skips it
        // until setFilteredOut(false).
        this.filteredOut = true;
        this.interestHasChanged = false;
        this.zSeenState = 1;
        this.zInGroupTable = false;
    }

    /**
     * Starts collecting single lock data.
     */
    public void initSingleLockData()
    {
        // Replaces any existing vector, dropping locks already added. The lock counts are not
        // reset here.
        this.singleLocks = new Vector<VMSSingleLockDataObj>(3);
    }

    public void clearSingleLockData()
    {
        // Setting null turns off collection for isCollectingSingleLockData, and zeroes the counts
        // that setLockCount stored.
        this.singleLocks = null;
        grantedLockCount = 0;
        convLockCount = 0;
        waitingLockCount = 0;
        stalledLockCount = 0;
    }

    /**
     *
     * @return true if single lock data is being collected
     */
    public boolean isCollectingSingleLockData()
    {
        return (this.singleLocks != null);
    }

    /**
     * Full first read of a record: takes the same fields as an update, then also the resource name
     * at offset 12. The name fills bResName, which is 32 bytes, so it ends at 44, where the value
     * block starts.
     */
    public void loadFromPacket(Packet packet, int offset, FormatPacketDump formatter)
    {
        updateFromPacket(packet, offset, formatter);
        packet.get(offset+12, this.bResName);
        // The raw string keeps padding spaces, while the parent name is stripped. The two names
        // therefore do not compare alike.
        this.sResName = packet.getRawASCICstring(offset + 12); // Leave spaces
        this.sResNameDump = formatter.format(this.bResName, 2, 0, this.bResName.length);
    }

    /**
     * Record layout read here: RSB at 0 (8 bytes), the two mode bytes at 8 and 9, status at 10 (2
     * bytes), value block at 44 (16 bytes), parent RSB at 60 (8 bytes), parent name at 68 (32
     * bytes), parent value block at 100 (16 bytes). The resource name at 12 is skipped here, so a
     * later update never changes sResName.
     */
    public void updateFromPacket(Packet packet, int offset, FormatPacketDump formatter)
    {
        // Save off resource interests
        this.lRSB = packet.getLong(offset); // 0
        this.bGGMode = packet.get(offset + 8);    // 8
        this.bCGMode = packet.get(offset + 9);    // 9
        // Read as unsigned, so the value is 0 to 65535. mapLockContentionStatus decodes its bits.
        this.iStatus = packet.getUnsignedShort(offset + 10); // 10
        packet.get(offset + 44, this.bValBlk); // h2c
        // The four ints reread the same 16 bytes just copied into bValBlk, at offsets 44, 48, 52
        // and 56.
        this.iValBlk[0] = packet.getInt(offset + 44 + 0); // h2c
        this.iValBlk[1] = packet.getInt(offset + 44 + 4);
        this.iValBlk[2] = packet.getInt(offset + 44 + 8);
        this.iValBlk[3] = packet.getInt(offset + 44 + 12);
        this.sValBlkDump =formatter.format(this.bValBlk, 2, 0, this.bValBlk.length);

        this.lParRSB = packet.getLong(offset + 60);
        packet.get(offset+68, this.bParResName);
        String prevParentResName = this.sParResName;
        this.sParResName = packet.getASCICstring(offset + 68); // Strip off leading/trailing spaces
        // On the first update the previous name is null, so equals returns false and the parent
        // name always counts as changed after the first load.
        this.parResChanged = !(this.sParResName.equals(prevParentResName));
        packet.get(offset + 100, this.bParValBlk);  // h64
        // Same layout as the resource value block, at offsets 100, 104, 108 and 112.
        this.iParValBlk[0] = packet.getInt(offset + 100 + 0); // h64
        this.iParValBlk[1] = packet.getInt(offset + 100 + 4);
        this.iParValBlk[2] = packet.getInt(offset + 100 + 8);
        this.iParValBlk[3] = packet.getInt(offset + 100 + 12);
        this.sParValBlkDump =formatter.format(this.bParValBlk, 2, 0, this.bParValBlk.length);

        this.currentTime = SessionTimebase.getNowMillis();
    }

    /**
     * Translates a lock contention status value into English
     * @param value contains a lock contention status value
     * @return the translation of a lock contention status value into English
     */
    public static String mapLockContentionStatus(int value)
    {
        StringBuffer result = new StringBuffer(80);

        if ((value & 1) != 0)
            result.append("DIRENTRY ");
        // Bit 2 always yields one of two words, so the result is never empty. For example, 6 gives
        // "INVALID DIR_RQD ".
        result.append((value & 2) != 0 ? "INVALID " : "VALID ");
        if ((value & 4) != 0)
            result.append("DIR_RQD ");
        if ((value & 8) != 0)
            result.append("RM_PEND ");
        if ((value & 16) != 0)
            result.append("RM_IP ");
        if ((value & 32) != 0)
            result.append("RM_ACCEPT ");
        if ((value & 64) != 0)
            result.append("RM_RBLD ");
        if ((value & 128) != 0)
            result.append("RM_WAIT ");
        if ((value & 256) != 0)
            result.append("RM_DEFLECT ");
        if ((value & 512) != 0)
            result.append("DIR_IP ");
        if ((value & 1024) != 0)
            result.append("RBLD_IP ");
        if ((value & 2048) != 0)
            result.append("RBLD_RQD ");
        if ((value & 4096) != 0)
            result.append("RBLD_ACT ");
        if ((value & 8192) != 0)
            result.append("CHK_BTR ");

        // Each name ends with a space, so the result carries a trailing space. Bits above 8192 are
        // ignored.
        return result.toString();
    }

    /**
     * translates lock flags into English.
     * @param value contains a lock flags value
     * @return translation of lock flags into English.
    */
    public static String mapSingleLockFlags(int value)
    {
        StringBuffer result = new StringBuffer(50);

        if ((value & 1) != 0)
            result.append("VALBLK ");
        if ((value & 2) != 0)
            result.append("CONVERT ");
        if ((value & 4) != 0)
            result.append("NOQUEUE ");
        if ((value & 8) != 0)
            result.append("SYNCSTS ");
        if ((value & 16) != 0)
            result.append("SYSTEM ");
        if ((value & 32) != 0)
            result.append("NOQUOTA ");
        if ((value & 64) != 0)
            result.append("CVTSYS ");
        if ((value & 128) != 0)
            result.append("RECOVER ");
        if ((value & 256) != 0)
            result.append("PROTECT ");
        if ((value & 512) != 0)
            result.append("NODLCKW ");
        if ((value & 1024) != 0)
            result.append("NODLCKBLK ");

        // Returns an empty string when no known bit is set. For example, 3 gives "VALBLK CONVERT
        // ".
        return result.toString();
    }

    /**
     * Each of the 11 flags takes a fixed 5-character column, blank when clear, so the result is
     * always 55 characters. For example, 2 gives 5 spaces, then "CONV ", then 45 spaces.
     */
    static public String mapSingleLockFlagsIntoColumns(int value)
    {
        StringBuffer result = new StringBuffer(50);

        result.append( ((value & 1) != 0)     ? "VLBK " : "     ");
        result.append( ((value & 2) != 0)     ? "CONV " : "     ");
        result.append( ((value & 4) != 0)     ? "NQUE " : "     ");
        result.append( ((value & 8) != 0)     ? "SYNC " : "     ");
        result.append( ((value & 16) != 0)    ? "SYS  " : "     ");
        result.append( ((value & 32) != 0)    ? "NQUO " : "     ");
        result.append( ((value & 64) != 0)    ? "CVTS " : "     ");
        result.append( ((value & 128) != 0)   ? "RCVR " : "     ");
        result.append( ((value & 256) != 0)   ? "PROT " : "     ");
        result.append( ((value & 512) != 0)   ? "NDLW " : "     ");
        result.append( ((value & 1024) != 0)  ? "NDLB " : "     ");

        return result.toString();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //  LKBSTATES
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //
    //Display mode code mapping

    public static String mapSingleLockMode(byte value)
    {
            String result;
            switch (value)
            {
                case 0:
                    result =  "NL";
                    break;
                case 1:
                    result =  "CR";
                    break;
                case 2:
                    result =  "CW";
                    break;
                case 3:
                    result =  "PR";
                    break;
                case 4:
                    result =  "PW";
                    break;
                case 5:
                    result =  "EX";
                    break;
                default:
                        result = "--";
                     break;

            }
            return result;
    }

    // Conversion code mapping

    /**
    * Translates a byte to a short English string describing
    * a lock conversion status.
    * @param value A byte representing a lock conversion status.
    * @return An English string describing a lock conversion status
    */
   static public String mapSingleLockStatus(byte value)
    {
        String result;

        switch(value)
        {
            case 1:
                result = "Granted";
                break;
            case 0:
                result = "Convert";
                break;
            case -1:
                result = "Waiting";
                break;
            case -2:
                result = "Retry";
                break;
            case -3:
                result = "SCSWait";
                break;
            case -4:
                result = "RspNotQed";
                break;
            case -5:
                result = "RspQueued";
                break;
            case -6:
                result = "RspGrantd";
                break;
            case -7:
                result = "RspDoLocl";
                break;
            case -8:
                result = "RspResend";
                break;
            case -9:
                result = "RspWait";
                break;
            case -10:
                result = "Rsp2PCRdy";
                break;
            case -11:
                result = "RspFatal";
                break;
            default:
                // Unknown values print as an unsigned hex byte. For example, -12 gives "Ukwn
                // 0xF4".
                result = "Ukwn 0x" + Integer.toHexString(value & 0xFF).toUpperCase();
                break;
        }
        return result;
    }

    public static String mapSingleLockStatusDesc(byte value)
    {
        String result;

        switch(value)
        {
            case 1:
                result = "Granted";
                break;
            case 0:
                result = "Conversion";
                break;
            case -1:
                result = "Waiting";
                break;
            case -2:
                result = "Retry Request";
                break;
            case -3:
                result = "SCS Wait";
                break;
            case -4:
                result = "Response Not Queued";
                break;
            case -5:
                result = "Response Queued";
                break;
            case -6:
                result = "Response Granted";
                break;
            case -7:
                result = "Response Do Locally";
                break;
            case -8:
                result = "Response Resend";
                break;
            case -9:
                result = "Response Wait";
                break;
            case -10:
                result = "Response Ready";
                break;
            case -11:
                result = "Fatal Message Response";
                break;
            default:
                // Same masking as mapSingleLockStatus, so -12 gives "Unknown state 0xF4".
                result = "Unknown state 0x" + Integer.toHexString(value & 0xFF).toUpperCase();
                break;
        }
        return result;
    }

    /**
    * Returns true if resource name has been decoded
    * false if there is no resource name decoding
    * available
    * @return boolean Returns true if the decoded name differs from the resource name
    *
    */
   public boolean isDecodedResourceNameAvailable()
   {
       // Check to see if there is no resource decoding
       return (sDecodedResName.compareTo(sResName) != 0);
   }


    /**
     * Sets the decoded resource name from the input string
     * If input is null, it sets decoded resource name to resource name
     * @param decodedResourceName the decoded resource name
     */
    public void setDecodedResourceName(String decodedResourceName)
    {
        // Falling back to the raw name keeps sDecodedResName non-null for
        // isDecodedResourceNameAvailable.
        if(decodedResourceName == null)
        {
            this.sDecodedResName = sResName;
        }
        else
            this.sDecodedResName = decodedResourceName;
    }

    /**
     * Sets the decoded parent resource name from the input string
     * If input is null, it sets decoded parent resource name to parent resource name
     * @param decodedResourceName the decoded parent resource name
     */
    public void setDecodedParentResourceName(String decodedResourceName)
    {
        if(decodedResourceName == null)
        {
            this.sDecodedParResName = sParResName;
        }
        else
            this.sDecodedParResName = decodedResourceName;
    }

    /**
     * Stores counts supplied by the caller. Nothing here checks them against the single locks
     * vector.
     */
    public void setLockCount(int grantedLockCount, int convLockCount, int waitingLockCount, int stalledLockCount)
    {
        this.grantedLockCount = grantedLockCount;
        this.convLockCount = convLockCount;
        this.waitingLockCount = waitingLockCount;
        this.stalledLockCount = stalledLockCount;
    }

    /**
     * Writes this resource, and its single locks if collected, to the lock log
     * when something worth logging has changed.
     * @param formatter the lock log formatter
     * @param logSet the output set to write to
     */
    public void writeLockLog(VMSLockContentionLogFormatter formatter, LogOutputSet logSet)
    {
        // This message is used only when logOutput is still true from construction or an earlier
        // unfinished log, and none of the transitions below applies.
        String summaryMessage = "Initial discovery of resource contention";

        // Filtered out resources are not logged
        if(!this.getIsInteresting())
             return;

        if(isCollectingSingleLockData())
        {
            // NO_SINGLE_LOCKS is -1 and a Vector size is never negative, so this test cannot be
            // confused with a real lock count.
            if(this.prevSingleLocks == NO_SINGLE_LOCKS)
            {
                logOutput |= true;
                summaryMessage = "Lock data collection has been turned on";
            }
            else
            // The number of lock data objects we have is different that what we had previously
            // write out the lock data
            if(this.prevSingleLocks != this.singleLocks.size())
            {
               logOutput |= true;
               summaryMessage = "Number of locks has changed";
            }
            // The size is stored even when nothing is logged. Only a change against the last call
            // triggers output.
            this.prevSingleLocks = singleLocks.size();
        }
        else
        {
            // Only the switch from collecting to not collecting logs here. Staying off logs
            // nothing more unless logOutput is already set.
            if(this.prevSingleLocks != NO_SINGLE_LOCKS )
            {
                // An output of no singlelock is only written out when coming from single lock
                logOutput |= true;
                summaryMessage = "Lock data collection has been turned off";
                this.prevSingleLocks = NO_SINGLE_LOCKS;
            }
        }

        // If we have no changes to log, just get out of the method
        if (!logOutput)
            return;

        formatter.formatLogEntryHeader(logSet, summaryMessage);

        {
            formatter.formatResourceEntry(this, logSet);
            if(isCollectingSingleLockData())
            {
                formatter.formatLockEntryHeader(this, logSet);
                try
                {
                    Iterator<VMSSingleLockDataObj> iterator = this.singleLocks.iterator();
                    VMSSingleLockDataObj singleLock = null;
                    while(iterator.hasNext())
                    {
                       singleLock = iterator.next();
                       singleLock.writeLockLog(formatter, logSet);
                    }
                }
                catch (IndexOutOfBoundsException e)
                {
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                        StatusLogger.postStatus("VMSLockContentionDataObj - writeLockLog - IndexOutOfBoundsException", e);
                    }
                    // continue processing here.
                }
            }
            else
            {
                // This is true if we are writing out no single lock data
                // otherwise, we would already be writing out lock data in the previous section.
                formatter.formatLockEntryHeader (null, logSet);
            }
        }
        formatter.formatLogEntryTrailer( logSet);

        // Post logging of data, reset the logOutput bit
        this.logOutput = false;
    }

    /**
     * Builds a list of lines describing this object
     * @return the description lines
     */
    public synchronized ArrayList<String> print()
    {
        ArrayList<String> outputData = new ArrayList<String>( 200);
        try
        {
            outputData.add("VMSLockContentionDataObj.print()");
            outputData.add("  Resource Name = "+this.sResName+
                               "  Node Name = "+this.node.getNodeName()+
                               "  RSB = "+Long.toHexString(this.lRSB).toUpperCase());
            // The dump arrays read below are set by updateFromPacket, so the detailed output
            // assumes at least one update.
            if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 9)
            {
                outputData.add("    Dump of resource:");
                outputData.add("        lSeq         = "+lSeq);
                outputData.add("        bGGMode      = 0x"+bGGMode);
                outputData.add("        bCGMode      = 0x"+bCGMode);
                outputData.add("        iStatus      = 0x"+iStatus);
                outputData.add("        sResName     = >"+this.sResName+"<");
                outputData.add("        sDecResName  = >"+this.sDecodedResName+"<");
                outputData.add("        iValBlk      = 0x"+iValBlk[0]+" 0x"+iValBlk[1]
                               +" 0x"+iValBlk[2]+" 0x"+iValBlk[3]);
                outputData.add("        Value Block Dump:");
                for ( String line : sValBlkDump )
                {
                    outputData.add("            " + line);
                }
                outputData.add("        lParRSB      = 0x"+Long.toHexString(this.lParRSB).toUpperCase());
                outputData.add("        sParResNam   = >"+this.sParResName+"<");
                outputData.add("        sDecParResNam= >"+this.sDecodedParResName+"<");
                outputData.add("        bParResChnged= "+this.parResChanged);
                outputData.add("        iValBlk      = 0x"+iParValBlk[0]+" 0x"+iParValBlk[1]
                                +" 0x"+iParValBlk[2]+" 0x"+iParValBlk[3]);
                outputData.add("        Parent Value Block Dump:");
                for ( String line : sParValBlkDump )
                {
                    outputData.add("            " + line);
                }
            } // if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 9)
            if(isCollectingSingleLockData())
            {
               for ( VMSSingleLockDataObj obj : singleLocks )
               {
                   outputData.add("  LKB.iLKID = "+Integer.toHexString(obj.iLKID).toUpperCase());
                   if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 9)
                   {
                       obj.print();
                   }
               }
           }
           else
           {
               outputData.add("  Not collecting LKB data");
           }
        }
        catch (IndexOutOfBoundsException e)
        {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                outputData.add("VMSLockContentionDataObj - print - IndexOutOfBoundsException");
                outputData.addAll(StatusLogger.getTraceBack(e));
            }

            // return what data we were able to fill in
        }
        return outputData;
    }

}
