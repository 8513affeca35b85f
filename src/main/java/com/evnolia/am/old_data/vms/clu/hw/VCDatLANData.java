/*
 * Polls detail data for the circuit named by the SCA tree node name and keeps the current and
 * previous samples so rates can be computed. putManagementParameters writes a counted-name request
 * block. processMOResponse swaps the samples, loads the new record and derives rates from the
 * pair. The constructor gives the base two VCDatLANDataObj and one VCDatLANSaveDataObj, which are
 * the types processMOResponse reads back through getIs, getWas and getSave.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.VCDatLANDataObj;
import com.evnolia.am.data.vms.clu.hw.VCDatLANSaveDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

public class VCDatLANData
    extends BaseLANData
    implements IMOData
{
    protected VMSConfigurationCollectionDataObj getConfigColl()
    { return kaKludgeConfigColl; }

    /**
     * Static, so every instance returns this same object from getConfigColl.
     */
    private static VMSConfigurationCollectionDataObj kaKludgeConfigColl =
                                            new VMSConfigurationCollectionDataObj("kludge for VCDat");
    static {
        kaKludgeConfigColl.setDisplayInterval(5000);
        kaKludgeConfigColl.setEventInterval(30000);
        kaKludgeConfigColl.setNoEventInterval(60000);
    }
	
	public String toString()
	{ return "VCDatLANData for node "+this.node.getNodeName() + ", PB = " + Integer.toHexString(this.getKey()); }

    public VCDatLANData(
        VMSNode             node,
        String              maSCATreeNodeName,
        int                 mzPB )
    {
        super(
            node,
            VMSProgram.AM_VC_LAN_DAT,
            "VCDetailsLAN",
            'V',
            maSCATreeNodeName,
            mzPB,
            new VCDatLANDataObj(),
            new VCDatLANDataObj(),
            new VCDatLANSaveDataObj()
        );
    }

    protected BaseLANData
        createNonCoreDataHandler(
            VMSNode             node,
            String              maSCATreeNodeName,
            int                 mzPB)
    {
        return new
            VCDatLANData(node, maSCATreeNodeName, mzPB);
    }

    public byte getActionCode(int iMH)
    { return 3; }

    public int putManagementParameters(int iMH, Packet packet, int iOffset)
    {
        int iVCACT;
        int iVCNAM;
        int len;
        int iInfoLen = 0;
        byte[] struct, ascic;

        struct = new byte[8];

        // Writes an 8-byte block whose first byte is 8; len also serves as the copy count.
        len = struct[0] = (byte) 8;
        iVCACT = iOffset;
        System.arraycopy(struct, 0, packet.buffer, iVCACT, len);
        iInfoLen += len;

        struct = new byte[24];
        ascic = new byte[16];
        String nodename = getSCATreeNodeName().trim();
        // Byte 0 holds the name length and the characters follow, so the trimmed name must be at
        // most 15 bytes to fit in ascic. For a 5-character name, 5 lands at iOffset+8 and the
        // characters at iOffset+9 through iOffset+13.
        len = ascic[0] = (byte) nodename.length();
        System.arraycopy(nodename.getBytes(), 0, ascic, 1, len);

        System.arraycopy(ascic, 0, struct, 0, 16);
        iVCNAM = iVCACT + 8*1;
        System.arraycopy(struct, 0, packet.buffer, iVCNAM, len = 24);
        iInfoLen += len;
        // Always 8 + 24 = 32, whatever the name length.
        return iInfoLen;
    }

    protected void processMOResponse
        (Packet packet, int iMajor, int iMinor, int iNumRecords, int iStart, int iLength, long lAbsTime)
    {
        try {
            int iRecordLength = 0;

            if (iMajor != 1) {
                throw new Exception("Unsupported parameter version number" +
                                 iMajor + "." + iMinor);
            }

            // The record size follows the minor version. With minor 2 and iStart 100, records
            // begin at 100, 536 and so on.
            switch(iMinor) {
                case 1: iRecordLength = 392; break;
                case 2: iRecordLength = 436; break;
                case 3: iRecordLength = 440; break;
            }

            // for packet portion belonging to this record:
            int iOffset = iStart;

			// Swapping before the load turns the last sample into was.
			swapIsAndWas();

			VCDatLANDataObj    is = (VCDatLANDataObj) getIs();
			VCDatLANDataObj    was = (VCDatLANDataObj) getWas();
			VCDatLANSaveDataObj    save = (VCDatLANSaveDataObj) getSave();
            if (iNumRecords != 1) {
                StatusLogger.postStatus("VCDatLANData.processMOResponse - unusual number of records in packet: " + iNumRecords);
            }
            // Every record loads into the same is object, so when there are several records only
            // the last one is kept.
            for (int i = 0; i < iNumRecords; ++i) {
                is.loadFromPacket(packet, iOffset, lAbsTime, iMajor, iMinor);
                iOffset += iRecordLength;
            }
			// An exception above also skips this step, leaving is and was already swapped.
			if (!bFirstTimeFlg) { save.calcRateValues(is, was); }

        } catch (Exception e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                StatusLogger.postStatus("VCDatLANData.processMOResponse - " + e, e);
        }
    }

    private synchronized void print()
    {
    }
}
