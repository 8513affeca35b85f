package com.evnolia.am.data;

import com.evnolia.am.data.vms.clu.hw.PortDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.io.channel.IByteBuffer;
import com.evnolia.am.lib.util.FormatPacketDump;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**************************************************************************
 * Encapsulates a byte array containing a packet returned by an individual
 * host (node).
 * <p>
 * Data can be read either at a given offset, which leaves the current
 * position alone, or at the current position, which advances it.
 * 
 **************************************************************************
 */
public class Packet implements IByteBuffer
{
    /** An enumeration of tpye of packets emitted by the AMDS protocol. */
    public enum PacketType {UNKNOWN,
	                    HELLO,
	                    CONTROL,
	                    CLIST,
	                    CRESPONSE
                           };
                           
    protected static int kzSourceAddrDumpCount = 0;
    
    private ConsoleStub    aConsole;
    private String sPacketName;
    private int iSeqNum;
    private boolean bAMDSPacket;
    private int iPacketLength;
    public byte[]    buffer = new byte[1498];
    private ByteBuffer bb;
    private int    iDataSize;
    private long iPacketQueuedTime;
    
    public byte[] getBuffer() { return buffer;}
    public ByteBuffer getByteBuffer() { return bb;}
    public int getBufferLength() { return iPacketLength;}
    public void setBufferLength(int l) {iPacketLength = l; bb.limit(l); }
    public int getPacketLength() { return iPacketLength;}
    public void setPacketLength(int l) {iPacketLength = l; bb.limit(l); }
    public String getPacketName() { return sPacketName;}
    public int getSequenceNumber() { return iSeqNum;}

    public boolean isAMDSPacket()  { return bAMDSPacket;}
    public void setIsAMDSPacket(boolean bAMDSPkt)  { bAMDSPacket = bAMDSPkt;}
    public VMSProgram getProgramType()
    {
        int i = bb.get(24);
        return VMSProgram.values()[i];        
    }
    
    public long getPacketQueuedTime()  
    { 
        return iPacketQueuedTime;
    }
    public void setPacketQueuedTime(long iPacketQueuedTime)
    { 
        this.iPacketQueuedTime = iPacketQueuedTime;
    }
    
    
    //****************************************************************************
    // NODE HELLO PACKET DECOMPOSITION VARIABLES
    private String  sSrcAddr;
    private String  sOSType;
    private String  sOSSubType;
    private String  sOSVersion;
    private String  sNodeName;
    private String  sCPUType;
    private long    iSCSSystemID;
    private String  sClusterName;
    private String  sGroupName;
    private long    lCluFTime;
    private long    lCSID;
    private long    lBootTime;
    private int     iPageSize;
    private int     iDiskBlockSize;
    private String  sSPLevel;
    private String  sBuildNumber;
    private int     iPacketVersion;
    private String  sGalaxyName;
    private NTXMITHeader ntXMITHeader = null;
    private int iVMSDataCollectorCapabilityVersion = 0;

    private int VMS_PACKET_LENGTH_BEFORE_CAPABILITY_VERSION = 176;
    private int VMS_PACKET_LENGTH_AFTER_CAPABILITY_VERSION  = 180;

 



    public String getSourceAddress() { return sSrcAddr;}
    public String getOSType() { return sOSType;}
    public String getOSSubType() { return sOSSubType;}
    public String getOSVersion() { return sOSVersion;}
    public String getNodeName() { return sNodeName;}
    public String getCPUType() { return sCPUType;}
    public long getSCSSystemID() { return iSCSSystemID;}
    public String getClusterName() { return sClusterName;}
    public String getGroupName() { return sGroupName;}
    public long getCluFTime() { return lCluFTime;}
    public long getCSID() { return lCSID;}
    public long getBootTime() { return lBootTime;}
    public int  getPageSize() { return iPageSize;}
    public int  getDiskBlockSize() { return iDiskBlockSize;}
    public String getSPLevel() { return sSPLevel;}
    public String getBuildNumber() { return sBuildNumber;}
    public int  getPacketVersion() { return iPacketVersion;}
    public String getGalaxyName() { return sGalaxyName;}


    public void setDataSize(int i)       { iDataSize = i; }
    //****************************************************************************


    /**************************************************************************
     * Returns the 6-byte LAN (ethernet) address of the packet source, read
     * from offset 6.
     * <p>
     * Moves the current position to just past the address.
     *
     **************************************************************************
     */
    public byte[] getSrcAddr()
    {
        bb.position(6);
        return getBytes(6);
    }

    /**************************************************************************
     * Returns the LAN (ethernet) address of the packet source in a long
     * type. The LAN address is always 6 bytes.
     *
     **************************************************************************
     */
    public long getLongSrcAddr()
    {
        long longSrcAddr = 0;
        
        byte[] srcAddr = getSrcAddr();

        longSrcAddr += (((long) srcAddr[0]) & 0x00000000000000ff) << 40;
        longSrcAddr += (((long) srcAddr[1]) & 0x00000000000000ff) << 32;
        longSrcAddr += (((long) srcAddr[2]) & 0x00000000000000ff) << 24;
        longSrcAddr += (((long) srcAddr[3]) & 0x00000000000000ff) << 16;
        longSrcAddr += (((long) srcAddr[4]) & 0x00000000000000ff) << 8;
        longSrcAddr += (((long) srcAddr[5]) & 0x00000000000000ff) << 0;
        
        return longSrcAddr;    
    }


    final public int position()
    {
        return bb.position();
    }

    final public Buffer position(int newPosition)
    {
        return bb.position(newPosition);
    }

    final public Buffer rewind()
    {
        return bb.rewind();
    }

    final public Buffer skip(int offset)
    {
        return bb.position(bb.position() + offset);
    }

    public final byte get(int index)
    {
        return bb.get(index);
    }
    public final short  getShort (int index) 
    {
        return bb.getShort(index); 
    }
    public final int    getInt   (int index) 
    {
        return bb.getInt(index);
    }
    public final long   getLong  (int index) 
    {
        return bb.getLong(index);
    }

    public final Packet put(int index, byte b)
    {
        bb.put(index, b);
        return this;
    }


    public final Packet putLong   (int index, long i)
    {
        bb.putLong(index, i);
        return this;
    }


    public final Packet putInt   (int index, int i)
    {
        bb.putInt(index, i);
        return this;
    }


    public final Packet putShort (int index, short i)
    {
        bb.putShort(index, i);
        return this;
    }

    public final byte get()
    {
        return bb.get();
    }
    public final short  getShort () 
    {
        return bb.getShort(); 
    }
    public final int    getInt    () 
    {
        return bb.getInt();
    }
    public final long   getLong   () 
    {
        return bb.getLong();
    }
    public final Packet put (byte b)
    {
        bb.put(b);
        return this;
    }
    public final Packet putLong  (long i)
    {
        bb.putLong(i);
        return this;
    }
    
    public final Packet putInt  (int i)
    {
        bb.putInt(i);
        return this;
    }


    public final Packet putShort  (short i)
    {
        bb.putShort(i);
        return this;
    }

    public final ByteBuffer get(byte[] dst)
    {
        return bb.get(dst);
    }

    private final void put(Packet packet)
    {
        bb.put(packet.bb);
    }

    final public short  getUnsignedByte()
    {
        return (short)((short)bb.get() & 0xff);
    }

    final public int  getUnsignedShort()
    {
        return bb.getShort() & 0xffff;
    }
    
    final public long   getUnsignedInt()
    {
        return bb.getInt() & 0xffffffffL;
    }
    
    public final byte[] getBytes(int len)
    {
        byte[] b = new byte[len];
        get(b);
        return b;
    }

    public final String getString(int len)
    {
        return new String(getBytes(len));
    }

    public final String getTrimmedString(int len)
    {
        return getString(len).trim();
    }

    final public short  getUnsignedByte(int pos)
    {
        return (short)((short)bb.get(pos) & 0xff);
    }

    final public int  getUnsignedShort(int pos)
    {
        return bb.getShort(pos) & 0xffff;
    }
    
    final public long   getUnsignedInt(int pos)
    {
        return bb.getInt(pos) & 0xffffffffL;
    }

    final public String getTrimmedString(int pos, int len)
    {
        return getString(pos, len).trim();
    }

    final public String getString(int pos, int len)
    {
        int op = bb.position();
        bb.position(pos);
        String str = getString(len);
        bb.position(op);
        return str;
    }

    final public Packet get(int pos, byte[] b)
    {
        int op = bb.position();
        bb.position(pos);
        bb.get(b);
        bb.position(op);
        return this;
    }

    final public String getASCIZString(String s)
    {
        int i = s.indexOf(0);
        if ( i != -1 )
            s = new String(s.substring(0, i));

        return s;
    }
  
    public final ConsoleStub getConsole() { return aConsole; }
    public final void  setConsole(ConsoleStub cs) { aConsole = cs; }


    public Packet(String sPacketName, int iSeqNum)
    {
        bb = ByteBuffer.wrap(buffer);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        
        this.sPacketName = sPacketName;
        this.iSeqNum = iSeqNum;
        clearPacketData();
        
        ntXMITHeader = new NTXMITHeader();
    }


    public void clearPacketData()
    {
        bb.clear();
    }


    //**************************************************************************
    /**************************************************************************
     * Decomposes the AMDS Node Hello packet for both VMS and Windows hosts.
     * The layout used depends on the OS type carried in the Hello packet.
     * Other OS types are not decoded.
     *
     * <p>
     * VMS packet layout:
     * <pre>
     * - Offset    : Field name
     * - 006 bytes : LAN Src Addr [6 bytes]
     * - 044 bytes : OS Type [6 bytes]
     * - 052 bytes : OS Version [8 bytes]
     * - 060 bytes : Node Name [16 bytes]
     * - 076 bytes : CPU Type [32 bytes]
     * - 108 bytes : SCS System ID [8 bytes]
     * - 116 bytes : Cluster Name [16 bytes]
     * - 132 bytes : Group Name [16 bytes]
     * - 148 bytes : Cluster Founded Time [8 bytes]
     * - 156 bytes : Cluster System ID [4 bytes]
     * - 160 bytes : Boot Time [8 bytes]
     * - 168 bytes : Page Size [4 bytes]
     * - 172 bytes : Disk Block Size [4 bytes]
     * - 176 bytes : Data Collector Capability Version [4 bytes, packets of 180 bytes or more]
     * - 180 bytes : Galaxy Name [16 bytes, capability version 7 or later]
     * </pre>
     * 
     * <p>
     * Windows packet layout:
     * <pre>
     * - Offset    : Field name
     * - 006 bytes : LAN Src Addr [6 bytes]
     * - 044 bytes : OS Type [6 bytes]
     * - 050 bytes : OS Subtype [1 byte, 'W' or 'S']
     * - 052 bytes : OS Version [8 bytes]
     * - 060 bytes : Node Name [16 bytes]
     * - 076 bytes : CPU Type [32 bytes]
     * - 108 bytes : Packet Version [4 bytes]
     * - 112 bytes : Next int [4 bytes]
     * Version 0 (both ints 0), read again from offset 108:
     * - 108 bytes : Cluster Name [16 bytes]
     * - 124 bytes : Group Name [16 bytes]
     * - 140 bytes : SP Level [16 bytes]
     * - 156 bytes : Build Number [8 bytes]
     * Version 1 (next int 0):
     * - 116 bytes : Group Name [16 bytes]
     * - 132 bytes : SP Level [16 bytes]
     * - 148 bytes : Build Number [8 bytes]
     * </pre>
     *
     **************************************************************************
     */
    public void decomposeHelloPacket()
    {
        sSrcAddr = convertEthernetAddrToHexString(6);

        if ( LibParameters.get_KNOWN_ANOMALIES_FLG()
             && kzSourceAddrDumpCount++ < 8 )
            System.out.println( "Packet.dHP() -- " + sSrcAddr );
        // **************************************************************************
        // START NODE HELLO PACKET DECOMPOSITION
        sOSType = getString(44, 6);

        // **************************************************************************
        // DECOMPOSE VMS PACKET
        if ( sOSType.equals(DataConstants.VMSAXP_STR)
             || sOSType.equals(DataConstants.VMSVAX_STR)
             || sOSType.equals(DataConstants.VMSI64_STR) )
        {
            position(52);
            sOSVersion      = getString(8);
            sNodeName       = getASCIZString(getTrimmedString(16));
            sCPUType        = getASCIZString(getTrimmedString(32));
            iSCSSystemID    = getLong();
            sClusterName    = getASCIZString(getTrimmedString(16));
            sGroupName      = getASCIZString(getTrimmedString(16));
            lCluFTime       = getLong();
            lCSID           = getUnsignedInt();
            lBootTime       = getLong();
            iPageSize       = getInt();
            iDiskBlockSize  = getInt();

            try
            {
                iVMSDataCollectorCapabilityVersion = 0;
                if (iPacketLength >= VMS_PACKET_LENGTH_AFTER_CAPABILITY_VERSION )
                {
                    iVMSDataCollectorCapabilityVersion = getInt();
                }
                else
                if (iPacketLength != VMS_PACKET_LENGTH_BEFORE_CAPABILITY_VERSION)
                {
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                    {
                        System.out.println("Packet.decomposeHelloPacket - unable to obtain VMS Data Collection capability version");
                    }
                }
                
                if (iVMSDataCollectorCapabilityVersion >= 7)
                    sGalaxyName = getTrimmedString(16);                
            }
            catch ( Exception e )
            {
                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                {
                    System.out.println("Packet.decomposeHelloPacket - packet Length = " + iPacketLength + ", version = " + iVMSDataCollectorCapabilityVersion +  ", caught " + e);
                    
                    dumpPacket();
                }
            }

        }
        // **************************************************************************
        // DECOMPOSE WINDOWS PACKET
        else if ( sOSType.equals(DataConstants.WNTAXP_STR)
                  || sOSType.equals(DataConstants.WNTINT_STR) )
        {
            byte buff50 = get(50);
            if ( buff50 == (byte)'W' )
            {
                sOSSubType = new String("Workstation");
            }
            else
            {
                if ( buff50 == (byte)'S' )
                    sOSSubType = new String("Server");
                else
                    sOSSubType = new String(" ");
            }


            position(52);
            sOSVersion      = getTrimmedString(8);
            sNodeName       = getTrimmedString(16);
            sCPUType        = getTrimmedString(32);
            iPacketVersion  = getInt();

            int iNextInt    = getInt();

            // If fields hold legacy packet values (0 and 0)
            if ( iPacketVersion == 0 && iNextInt == 0 )
            {
                position(108);
                sClusterName    = getTrimmedString(16);
                sGroupName      = getTrimmedString(16);
                sSPLevel        = getTrimmedString(16);
                sBuildNumber    = getTrimmedString(8);
            }
            // If fields hold version 1 packet values (1 and 0)
            if ( iPacketVersion == 1 && iNextInt == 0 )
            {
                sClusterName    = "";
                sGroupName      = getTrimmedString(16);
                sSPLevel        = getTrimmedString(16);
                sBuildNumber    = getTrimmedString(8);
            }
            // Packet versions above 1 are not decoded
            if ( iPacketVersion > 1 )
            {
            }

            lCluFTime       = (long) 0;
            iSCSSystemID    = (long) 0;
            lBootTime       = (long) 0;
            iPageSize       = 0;
            iDiskBlockSize  = 0;
        }

        if ( LibParameters.get_DEBUG_FLG() )
        {
        }
    }
    //**************************************************************************


    //**************************************************************************
    /**************************************************************************
     * Getter for the VMSDataCollector Capability Version field for VMS nodes
     *  
     *
     * @return int - the data collector capability version, 0 if not present
     *
     **************************************************************************
     */
    public int getDataCollectorCapabilityVersion()
    {
        return iVMSDataCollectorCapabilityVersion;         
    }

    /**************************************************************************
     * Returns the 6-byte (48-bit) LAN (ethernet) address stored at the given
     * position, read in big-endian (network) byte order.
     *
     * @param iStartPos
     *          Indicates the start position in the packet data buffer to get the
     *          ethernet address from.
     * @return <tt>long</tt> containing the 6 address bytes in its low 48 bits.
     *
     **************************************************************************
     */
    final public long getEthernetAddress(int iStartPos)
    {
        // A duplicate buffer is always big-endian, so the 8 bytes read hold the
        // address in the top 6 bytes; shifting drops the 2 trailing bytes.
        return bb.duplicate().getLong(iStartPos) >>> 16;
    }


    /**************************************************************************
     * Converts the LAN (ethernet) address at the given position into a
     * 12-digit hexadecimal string.
     * 
     * @param iStartPos starting position of ethernet address within packet data
     * @return String version of the ethernet address
     *
     **************************************************************************
     */
    public String convertEthernetAddrToHexString(int iStartPos)
    {
        // Setting bit 48 keeps leading zeros; the extra leading digit is then cut off
        return Long.toHexString(getEthernetAddress(iStartPos) | 0x1000000000000L)
                             .substring(1);
    }


    /**************************************************************************
     * Does nothing.
     *
     **************************************************************************
     */
    public void checkClientAddr()
    {
    }


    /**************************************************************************
     * Duplicates this packet.
     * <p>
     * The packet data is copied from the start of the buffer up to its limit,
     * together with the data size and the packet length.
     *
     * @param sPacketName name of the new packet
     * @param iSeqNum sequence number of the new packet
     * @return A copy of this packet. 
     *
     **************************************************************************
     */
    public Packet duplicate(String sPacketName, int iSeqNum)
    {
        Packet newPacket = new Packet(sPacketName, iSeqNum);
        this.rewind();
        newPacket.put(this);
        newPacket.iDataSize = this.iDataSize;
        newPacket.iPacketLength = this.iPacketLength;

        return newPacket;
    }
    


     public void decodeNTXMITHeader(int iNodePacketVersion)
     {
        ntXMITHeader.decodeHeader(iNodePacketVersion, this);
     }

     public int  getNTXMITHeaderPacketHeaderSize() { return ntXMITHeader.getPacketHeaderSize();}
     public int  getNTXMITHeaderTotalPackets()     { return ntXMITHeader.getTotalPackets();}
     public long getNTXMITHeaderTimestamp()        { return ntXMITHeader.getTimestamp();}
     public long getNTXMITHeaderSystemPerfTime()   { return ntXMITHeader.getSystemPerfTime();}
     public long getNTXMITHeaderSystemPerfFreq()   { return ntXMITHeader.getSystemPerfFreq();}
     public long getNTXMITHeaderObjectPerfTime()   { return ntXMITHeader.getObjectPerfTime();}
     public long getNTXMITHeaderObjectPerfFreq()   { return ntXMITHeader.getObjectPerfFreq();}
     public int  getNTXMITHeaderPacketSize()       { return ntXMITHeader.getPacketSize();}
     public int  getNTXMITHeaderNumCounters()      { return ntXMITHeader.getNumCounters();}
     public int  getNTXMITHeaderNumInstances()     { return ntXMITHeader.getNumInstances();}


    public void printHelloPacket()
    {
        String[] output = new String[2];
        output = this.printHelloPacketToArrayList().toArray(output);

        System.out.println("Packet.printHelloPacket() output");
        for ( String s : output )
            System.out.println(s);
    }


    public ArrayList<String> printHelloPacketToArrayList()
    {
        ArrayList<String> outputData = new ArrayList<String>(20);

        outputData.add("    sPacketName    = " + sPacketName);
        outputData.add("    iSeqNum        = " + iSeqNum);
        outputData.add("    sSrcAddr       = " + sSrcAddr);
        outputData.add("    packetType     = " + getPacketType());
        outputData.add("    sOSType        = " + sOSType);
        outputData.add("    sOSVersion     = " + sOSVersion);
        outputData.add("    sNodeName      = " + sNodeName + ", length = " + sNodeName.length());
        outputData.add("    sCPUType       = " + sCPUType);
        outputData.add("    iSCSSystemID   = " + iSCSSystemID + " (0x" + Long.toHexString(iSCSSystemID) + ")");
        outputData.add("    sClusterName   = " + sClusterName + ", length = " + sClusterName.length());
        outputData.add("    sGroupName     = " + sGroupName + ", length = " + sGroupName.length());
        outputData.add("    lCluFTime      = " + lCluFTime);
        outputData.add("    lCSID          = " + lCSID + " (0x" + Long.toHexString(lCSID) + ")");
        outputData.add("    lBootTime      = " + lBootTime);
        outputData.add("    iPageSize      = " + iPageSize);
        outputData.add("    iDiskBlockSize = " + iDiskBlockSize);
        outputData.add("    sSPLevel       = " + sSPLevel);
        outputData.add("    sBuildNumber   = " + sBuildNumber);
        outputData.add("    sGalaxyName    = " + sGalaxyName + ", length = " + (sGalaxyName == null ? 0 : sGalaxyName.length()));

        outputData.add("");

        return outputData;
    }


    /**************************************************************************
     * Prints a dump of the contents of this packet to standard output.
     *
     **************************************************************************
     */
    public void dumpPacket()
    {
        String[] output = new String[2];
        output = this.dumpPacketToArrayList().toArray(output);

        for ( String s : output )
            System.out.println(s);
    }


    /**************************************************************************
     * Dumps the contents of this packet into an ArrayList, one line per
     * entry.
     *
     **************************************************************************
     */
    public ArrayList<String> dumpPacketToArrayList()
    {
        ArrayList<String> outputData = new ArrayList<String>(400);

        outputData.add("");
        outputData.add("**** Packet dump ****");

        try
        {
            dumpPacketForReal(outputData);
        }
        catch ( Exception e )
        {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            {
                outputData.add("    Packet.dumpPacket - " + e);
                outputData.addAll(StatusLogger.getTraceBack(e));
            }
        }

        outputData.add("**** End Packet dump ****");
        outputData.add("");

        return outputData;
    }


    /**************************************************************************
     * Returns 2 raised to the given power.
     *
     **************************************************************************
     */
    private int powerOfTwo(int power)
    {
        int answer = 1;
        for (int i = 1; i <= power; i++)
            answer = answer * 2;

        return answer;
    }

    // Helper for dumpPacketToArrayList that may raise an exception
    private void dumpPacketForReal(ArrayList<String> outputData)
    {
        String  sStr = null;
        byte[]  lanAddr = new byte[6];

        rewind();

        //--- LAN header
        outputData.add("");
        outputData.add("  LAN header:");

        get(lanAddr);
        outputData.add("    Destination Address   = " + Util.formatLANaddress(lanAddr));

        get(lanAddr);
        outputData.add("    Source Address        = " + Util.formatLANaddress(lanAddr));

        outputData.add("    Packet Size           = " + getUnsignedInt());
        outputData.add("    Reserved              = " + getUnsignedInt());

        //--- AMDS header
        outputData.add("");
        outputData.add("  AMDS header:");
        outputData.add("    Message Type           = " + get());
        byte bAMDSFlags = get();
        outputData.add("    Flags                  = 0x" +
                       Integer.toHexString(bAMDSFlags).toUpperCase());
        skip(2);    // Unused
        outputData.add("    Sequence Number        = " + getUnsignedShort());
        outputData.add("    Memory Sequence Number = " + getUnsignedShort());
        outputData.add("    Password Name          = xxxxxxxx");   skip(8);
        outputData.add("    Protocol Version       = " +
                       Integer.toHexString(getInt()).toUpperCase());


        outputData.add("");
        outputData.add("  Packet contents (Packet length = " + iPacketLength + "), may show some padding by RMDRIVER\n");
        String[] sDumpText = FormatPacketDump.format(this, 4, 4);
        for ( int i = 0 ; i < sDumpText.length ; i++ )
        {
            outputData.add(sDumpText[i]);
        }
        outputData.add("");

        //--- Process diagnostic program dump packet data
        if ( getPacketType() == Packet.PacketType.CRESPONSE
             && (bAMDSFlags & 0x08) != 0 )
        {
            boolean bErrorSec = false;
            int iOutputPos = 40;    // Size of LAN header + AMDS header
            int iOutputLen;

            position(iOutputPos);
            iOutputLen = getShort();
            while ( iOutputLen != 0 && !bErrorSec )
            {
                bErrorSec = iOutputLen < 0;
                if (bErrorSec)
                {
                    iOutputLen = getShort(iOutputPos + 4);
                }
                skip(iOutputLen);
                iOutputPos += iOutputLen;
                iOutputLen = getShort();

            }
            outputData.add("\n  Packet data program dump, dump length = " + iOutputLen + "\n");

            try
            {

            byte bDumpVersion = get();
            outputData.add( "    Dump version               = " + bDumpVersion);
            if (bDumpVersion > 1)
            {
                outputData.add( "    ** Dump version exceeds dump parsing ability **" );
            }
            else
            {
                byte bDumpFlags = get();
                boolean b64bitArch = (bDumpFlags & 0x01) != 0;
                outputData.add( "    Dump flags                 = 0x" + Integer.toHexString(bDumpFlags).toUpperCase());

                if (b64bitArch)
                    outputData.add( "        64-bit register/operands used");
                else
                    outputData.add( "        32-bit register/operands used");

                short iDumpDescriptor = getShort();

                outputData.add( "    Dump DCP descriptor        = 0x" +
                                Integer.toHexString(iDumpDescriptor).toUpperCase());
                int iDumpDCPFlags       = iDumpDescriptor & 0x0f;
                int iDumpDCPNumOpcodes  = (iDumpDescriptor >> 4) & 0x0f;
                int iDumpDCPNumRegSets  = (iDumpDescriptor >> 8) & 0x0f;
                int iDumpDCPNumBranches = (iDumpDescriptor >> 12) & 0x0f;

                boolean bDumpDCPBoundarySection = (iDumpDCPFlags & 0x01) != 0;
                if (iDumpDCPNumOpcodes > 0)
                    iDumpDCPNumOpcodes = powerOfTwo(iDumpDCPNumOpcodes);
                if (iDumpDCPNumRegSets > 0)
                    iDumpDCPNumRegSets++;
                if ( iDumpDCPNumBranches > 0 )
                    iDumpDCPNumBranches = powerOfTwo(iDumpDCPNumBranches);

                outputData.add( "    Dump DCP flags             = 0x" + iDumpDCPFlags);
                if (bDumpDCPBoundarySection)
                    outputData.add( "        Program boundary section present");
                else
                    outputData.add( "        Program boundary section not present");
                outputData.add( "    Dump DCP opcodes           = " + iDumpDCPNumOpcodes);
                outputData.add( "    Dump DCP reg sets          = " + iDumpDCPNumRegSets);
                outputData.add( "    Dump DCP branches          = " + iDumpDCPNumBranches);

                if (bDumpDCPBoundarySection)
                {
                    outputData.add( "    Packet start address       = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Packet end address         = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Program start address      = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Program end address        = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Program counter (virt addr)= 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                }
                if (b64bitArch)
                {
                    outputData.add( "    Machine register 0         = 0x" +
                                    Long.toHexString(getLong()).toUpperCase());
                    outputData.add( "    Machine register 1         = 0x" +
                                    Long.toHexString(getLong()).toUpperCase());
                    outputData.add( "    Machine register 2         = 0x" +
                                    Long.toHexString(getLong()).toUpperCase());
                    outputData.add( "    Machine register 3         = 0x" +
                                    Long.toHexString(getLong()).toUpperCase());
                    outputData.add( "    Machine register 4         = 0x" +
                                    Long.toHexString(getLong()).toUpperCase());
                    outputData.add( "    Machine register 5         = 0x" +
                                    Long.toHexString(getLong()).toUpperCase());
                }
                else
                {
                    outputData.add( "    Machine register 0         = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Machine register 1         = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Machine register 2         = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Machine register 3         = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Machine register 4         = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                    outputData.add( "    Machine register 5         = 0x" +
                                    Integer.toHexString(getInt()).toUpperCase());
                }
                if ( iDumpDCPNumOpcodes > 0 )
                {
                    String sOpcodes = "    Last opcodes executed      = ";
                    for (int i = 0; i < iDumpDCPNumOpcodes - 1; i++)
                        sOpcodes += " 0x" + get() + ", ";
                    outputData.add(sOpcodes + " 0x" + get());
                }
                if ( iDumpDCPNumRegSets > 0 )
                {
                    for (int i = 0; i < iDumpDCPNumRegSets; i++)
                    {
                        byte bRegSetMask = get();
                        for (int j = 0; j < 8; j++)
                        {
                            if ((bRegSetMask & 0x01) != 0)
                                outputData.add( "    Program register " + String.format("%2d", i * 8 + j) +
                                                "        = 0x" + Integer.toHexString(getInt()).toUpperCase());
                            bRegSetMask = (byte) ((bRegSetMask >> 1) & 0x7f);
                        }
                    }
                }
                if ( iDumpDCPNumBranches > 0 )
                {
                    String sBranches = "    Last branch opcodes exec   = ";
                    for (int i = 0; i < iDumpDCPNumBranches - 1; i++)
                        sBranches += " 0x" + get() + ", ";
                    outputData.add(sBranches + " 0x" + get());
                }

                outputData.add("    Last branch cond bits      = 0x" + get());
                if ( iDumpDCPNumBranches > 0 )
                {
                    for (int i = 0; i < iDumpDCPNumBranches; i++)
                    {
                        if (b64bitArch)
                            outputData.add( "    Branch operand for opc " + i + "    = 0x" +
                                            Long.toHexString(getLong()).toUpperCase());
                        else
                            outputData.add( "    Branch operand for opc " + i + "    = 0x" +
                                            Integer.toHexString(getInt()).toUpperCase());
                    }
                }

            }
            }
            catch ( BufferUnderflowException bue )
            {
                outputData.add("    ** Premature end of program dump **");
            }
            catch ( IndexOutOfBoundsException ioobe )
            {
                outputData.add("    ** Premature end of program dump **");
            }
            catch (Exception e)
            {
                outputData.add("    ** Unknown exception thrown **");
                outputData.add("    " + e);
            }
        }
    }


    /**************************************************************************
     * Prints the components of the Managed Object structures in this packet.
     *
     *
     * @param RHoffset offset of the request/response header
     *
     **************************************************************************
     */
    public void decomposeManagedObject(int RHoffset)
    {
        String[] output = new String[2];
        output = this.decomposeManagedObjectToArrayList(RHoffset).toArray(output);

        for ( String s : output )
            System.out.println(s);
    }


    /**************************************************************************
     * Loads the components of the Managed Object structures in this packet into
     * an ArrayList.
     *
     * This packet is a request/response packet, beginning with a single header
     * which contains the total message length and the offset to the first entry.
     *
     *
     * @param RHoffset offset of the request/response header
     *
     **************************************************************************
     */
    public ArrayList<String> decomposeManagedObjectToArrayList(int RHoffset)
    {
        ArrayList<String> outputData = new ArrayList<String>(200);

        int length = getUnsignedShort(RHoffset+0);
        int offset = getUnsignedByte(RHoffset+2);
        outputData.add("  Request/Response Header at 0x" + Integer.toHexString(RHoffset));
        outputData.add("    Request length = " + length);
        outputData.add("    Request offset = " + offset);
        outputData.add("");

        int remainingLength = length - offset;
        int MHoffset = RHoffset + offset;
        while ( remainingLength > 0 )
        {
            length = decomposeManagementHeader(MHoffset, outputData);
            if ( length <= 0 )
                break;

            remainingLength -= length;
            MHoffset        += length;
        }

        return outputData;
    }


    /**************************************************************************
     * Prints the components of an individual set of Management Structures given
     * the offset to the start of the Management header.
     *
     * @param offset offset of the management header
     * @param outputData list the output lines are added to
     * @return number of bytes consumed, so the caller can find the next header
     *
     **************************************************************************
     */
    private int decomposeManagementHeader(int offset, ArrayList<String> outputData)
    {
        int len = getUnsignedByte(offset+0);
        int flags = getUnsignedByte(offset+1);
        int hdrMinor = getUnsignedByte(offset+2);

        int hdrMajor = getUnsignedByte(offset+3);
        int function = getUnsignedByte(offset+4);
        int respStat = getUnsignedByte(offset+5);
        int paramLen = getUnsignedShort(offset+6);
        int dst = getInt(offset+8);
        int src = getInt(offset+12);
        int actionCode = getUnsignedByte(offset+16);
        int numrecords = getUnsignedByte(offset+17);
        int parMinor = getUnsignedByte(offset+18);
        int parMajor = getUnsignedByte(offset+19);
        int context = getInt(offset+20);

        outputData.add("  Managed Header at 0x" + Integer.toHexString(offset));
        outputData.add("    Mgmt Header length = " + len);
        outputData.add("    Flags              = 0x" + Integer.toHexString(flags));
        outputData.add("    Header version     = " + hdrMajor + "." + hdrMinor);
        outputData.add("    Function           = " + function);
        outputData.add("    Response status    = " + respStat);
        outputData.add("    Param/resp length  = " + paramLen);
        outputData.add("    Destination handle = 0x" + Integer.toHexString(dst));
        outputData.add("    Source handle      = 0x" + Integer.toHexString(src));
        outputData.add("    Action code        = " + actionCode);
        outputData.add("    Number of records  = " + numrecords);
        outputData.add("    Parameter version  = " + parMajor + "." + parMinor);
        outputData.add("    Action context     = 0x" + Integer.toHexString(context));

        int lastOffset = offset + len + paramLen;
        boolean okay = true;
        offset += len;
        while ( offset < lastOffset && okay )
        {
            switch ( function )
            {
                case 1:
                    switch ( actionCode )
                    {
                        case 65:
                        case 67:
                            offset += decomposePORTACT(offset, outputData);
                            break;
                        default:
                            okay = false;
                            break;
                    }
                    break;
                case 2:
                    switch ( actionCode )
                    {
                        case 65:
                            offset += decomposePORTDAT(offset, outputData);
                            break;
                        default:
                            okay = false;
                            break;
                    }
                    break;
                default:
                    okay = false;
                    break;
            }
        }

        return len + paramLen;
    }


    /**************************************************************************
     * Adds the PORTACT$ parameters and the following PORTNAM$ structure.
     *
     * @param offset offset of the PORTACT$ structure
     * @param outputData list the output lines are added to
     * @return number of bytes consumed
     *
     **************************************************************************
     */
    private int decomposePORTACT(int offset, ArrayList<String> outputData)
    {
        outputData.add("      PORTACT$ at 0x" + Integer.toHexString(offset));

        int len = getUnsignedByte(offset+0);
        outputData.add("        Parameter length   = " + len);

        int parlen = len - 4;
        offset += 4;
        while ( parlen > 0 )
        {
            long param = getUnsignedInt(offset);
            outputData.add("        Parameter          = 0x" +
                                 Long.toHexString(param));
            offset += 4;
            parlen -= 4;
        }

        return len + decomposePORTNAM(offset, outputData);
    }


    /**************************************************************************
     * Adds the port name and port selection of a PORTNAM$ structure.
     *
     * @param offset offset of the PORTNAM$ structure
     * @param outputData list the output lines are added to
     * @return number of bytes consumed (always 16)
     *
     **************************************************************************
     */
    private int decomposePORTNAM(int offset, ArrayList<String> outputData)
    {
        String portName = getASCICstring(offset+0);
        int portSel = getUnsignedByte(offset+8);

        outputData.add("        PORTNAM$ at 0x" + Integer.toHexString(offset));
        outputData.add("          Port name          = " + portName);
        outputData.add("          Port selection     = " + portSel);

        return 16;
    }


    /**************************************************************************
     * Adds the contents of a PORTDAT$ structure.
     *
     * @param offset offset of the PORTDAT$ structure
     * @param outputData list the output lines are added to
     * @return number of bytes consumed (always 72)
     *
     **************************************************************************
     */
    private int decomposePORTDAT(int offset, ArrayList<String> outputData)
    {
        outputData.add("      PORTDAT$ at 0x" + Integer.toHexString(offset));

        PortDataObj port = new PortDataObj();
        port.loadFromPacket(this, offset, 0L);
        outputData.addAll(port.printToArrayList());

        return 72;
    }


    /**************************************************************************
     * Returns the packet type given by the type byte at offset 20.
     *
     * 
     * @return PacketType, UNKNOWN for unrecognized type values
     **************************************************************************
     */
    public PacketType getPacketType()
    {
        // Look for packet type and extract it.
        switch ( bb.get(20) )
        {
        case 1:   return PacketType.HELLO;
        case 2:   return PacketType.CONTROL;
        case 3:   return PacketType.CLIST;
        case 4:   return PacketType.CRESPONSE;
        default:  return PacketType.UNKNOWN;
        }

    }
    
    
    /**************************************************************************
     * Returns the counted (ASCIC) string stored at the given position: a
     * length byte followed by that many characters.  Zero bytes in the text
     * are shown as '.'.
     *
     * @param pos index into ByteBuffer of length byte
     * @return - converted string
     *
     **************************************************************************
     */
    final public String getASCICstring(int pos )
    {
        int len = get(pos);
        byte[] bytes = new byte[len+1];
        for ( int i = 1; i <= len; i++ )
        {
            byte b = get(pos+i);
            bytes[i] = b == 0 ? (byte) '.' : b;
        }
        return new String(bytes,1,len);
    }

    /**************************************************************************
     * Returns the counted (ASCIC) string stored at the given position: a
     * length byte followed by that many characters, taken unchanged.
     *
     * @param pos index into ByteBuffer of length byte
     * @return - converted string
     *
     **************************************************************************
     */
    final public String getRawASCICstring(int pos )
    {
        int len = get(pos);
        byte[] bytes = new byte[len+1];
        for ( int i = 1; i <= len; i++ )
        {
            byte b = get(pos+i);
            bytes[i] = b;
        }
        return new String(bytes,1,len);
    }

     /**************************************************************************
     * Returns the string of 2-byte characters stored at the given position,
     * ending at the first zero character.
     *
     *@param begPos index into ByteBuffer of the first character
     *@return converted string
     *
     **************************************************************************
     */ 
    public String get2ByteUnicodeString( int begPos )
    {
        StringBuilder str = new StringBuilder(100);
        char ch;
        while ((ch = bb.getChar(begPos)) != 0)
        {
            str.append(ch);
            begPos += 2;
        }

        return str.toString();
    }
}
