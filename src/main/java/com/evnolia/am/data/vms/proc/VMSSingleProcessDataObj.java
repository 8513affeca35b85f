package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

/**
 * Holds the data of one process.
 *
 * <P>  Contains information relevant to one process. Holds process time,
 * memory, and other process data for one value of a particular process.
 */

public class     VMSSingleProcessDataObj
                        extends VMSBaseDataObj
                        implements IDataConstants
{

    // Collection from all variants

    public  int     iState;          // derived process state
    public  int     iRawState;       // state as delivered in the packet
    public  byte    bPri;
    public  byte    bPriB;
    public  byte    bASTAct;        // -- actual queue access
    public  byte    bASTEn;         // -- queue access enable
    public  int     iMTXCnt;        // -- multiprocessor mutex count
    public  int     iASTRem;        // -- AST quota remaining
    public  int     iBIORem;        // -- BIO quota remaining
    public  int     iDIORem;        // -- DIO quota remaining
    public  int     iEPID;          // -- extended process ID
    public  int     iEOwner;        // -- extended UIC UID result
    public  long    iGPgCnt;        // -- global page count
    public  long    iPPgCnt;        // -- process page count
    public  long    iWSCount;       // -- working set count in pages.
    public  String  sPrcNam;
    public  int     iEFWM;          // -- mask of particular raw state events
    public  int     iJIB;
    public  long    iBytRem;        // -- BYTLM residual
    public  int     iFilRem;        // -- FILLM residual
    public  int     iTQRem;         // -- TQCNT residual
    public  long    iPagFilRem;     // -- PGFLQUOTA page file quota remaining
    public  int     iPrcCnt;        // -- PRCLM residual
    public  long    iEnqRem;        // -- ENQLM residual

    // process longwords
    public long iAbsTimTicks;

    public boolean  zPHD_IsResident = false;

    public  long    iCPUTim;        // -- CPU execution time in 10-millisec. ticks.
    public  int     iASTLm;         // -- AST quota
    public  long    iCPULim;        // -- CPULIM
    public  long    iImgCnt;        // -- image refcount
    public  int     iPC;            // -- Last known process PC.
    public  int     iPSL;
    public  long    iDirIO;         // -- direct I/O count
    public  long    iBufIO;         // -- buffered I/O count
    public  long    iPageIO;
    public  long    iPageFlts;      // -- page faults
    public  long    iWSSize;        // -- size of the working set (private + global) in pages
    public  long    iWSExtent;      // -- max. size the working set may grow
    public  long    iWSQuota;       // -- max. size the working set may get
    public  long    iWSDefault;     // -- replacement quota

    // Filled in by the VAX variant.
    protected  short   iJobType;
    public  short   iFlags;


    /**
     * Retrieves the global value indicating the VAX job type.
     * @return Value of the global indicating a VAX job type.
     */
    public  short   getJobType()
    {
        return iJobType;
    }

    // States for a hibernating process, indexed by the low two bits of iFlags
    static private int [] iStateArray =
    { 0,
    37,
    38,
    39
    };

    /**
     * Loads values from given buffer.
     *
     * <P>  Loads process data from given buffer. Which fields are loaded
     * depends on whether the process header is resident.
     *
     * @param  packet Reference of Packet instance that contains current data
     *                values of the process system object.
     * @param  iOffset Starting offset of process system object in packet buffer.
     * @param  mzPHD_IsResident Whether the process header fields are present.
     */
    public void loadFromPacket (Packet packet, int iOffset,
                                boolean mzPHD_IsResident)
    {
        // Offsets are fixed relative to iOffset. Bytes 0 to 75 are always read. Bytes 80 to 135
        // are read only when the process header is resident.
        iAbsTimTicks    = packet.getUnsignedInt(iOffset);
        iRawState       = packet.getShort(iOffset+4);
        bPri            = packet.get(iOffset+6);
        bPriB           = packet.get(iOffset+7);
        bASTAct         = packet.get(iOffset+8);
        bASTEn          = packet.get(iOffset+9);
        iMTXCnt         = packet.getUnsignedShort(iOffset+10);
        iASTRem         = packet.getUnsignedShort(iOffset+12);
        iBIORem         = packet.getUnsignedShort(iOffset+14);
        iDIORem         = packet.getUnsignedShort(iOffset+16);
        iEPID           = packet.getInt(iOffset+18);
        iEOwner         = packet.getInt(iOffset+22);
        iGPgCnt         = packet.getUnsignedInt(iOffset+26);
        iPPgCnt         = packet.getUnsignedInt(iOffset+30);

        // The length byte sits at 34 and the name characters start at 35. The next field is read
        // at 50.
        int iLen          = packet.get(iOffset+34);
        sPrcNam         = packet.getString(iOffset+35,iLen);

        iEFWM           = packet.getInt(iOffset+50);
        iJIB            = packet.getInt(iOffset+54);
        iBytRem         = packet.getUnsignedInt(iOffset+58);
        iFilRem         = packet.getUnsignedShort(iOffset+62);
        iTQRem          = packet.getUnsignedShort(iOffset+64);
        iPagFilRem      = packet.getUnsignedInt(iOffset+66);
        iPrcCnt         = packet.getUnsignedShort(iOffset+70);
        iEnqRem         = packet.getUnsignedInt(iOffset+72);

        zPHD_IsResident = mzPHD_IsResident;

        // When the header is not resident, the header fields are not cleared and keep the values
        // from the previous load.
        if (true == mzPHD_IsResident)
        {
            iCPUTim     = packet.getUnsignedInt(iOffset+80);
            iASTLm      = packet.getUnsignedShort(iOffset+86);
            iCPULim     = packet.getUnsignedInt(iOffset+88);
            iImgCnt     = packet.getUnsignedInt(iOffset+92);
            iPC         = packet.getInt(iOffset+96);
            iPSL        = packet.getInt(iOffset+100);

            iDirIO      = packet.getUnsignedInt(iOffset+104);
            iBufIO      = packet.getUnsignedInt(iOffset+108);
            iPageIO     = packet.getUnsignedInt(iOffset+112);

            iPageFlts   = packet.getUnsignedInt(iOffset+116);

            iWSSize     = packet.getUnsignedInt(iOffset+120);
            iWSExtent   = packet.getUnsignedInt(iOffset+124);
            iWSQuota    = packet.getUnsignedInt(iOffset+128);
            iWSDefault  = packet.getUnsignedInt(iOffset+132);
        }

        // Both counts are unsigned 32-bit values held in longs, so the sum cannot overflow. For
        // example, 200 global plus 1800 process pages gives 2000.
        iWSCount = iGPgCnt + iPPgCnt;

        // Only raw state 2 is refined into a finer state. Every other raw state is copied
        // unchanged.
        if (2 == iRawState)
        {
            int iRWValue;

            // A set sign bit in the wait mask marks an event flag wait. A clear sign bit marks a
            // resource wait.
            if (iEFWM < 0)      // event flag wait
            {
                // A mask equal to iJIB marks hibernation. The state then comes from iStateArray.
                if (iEFWM == iJIB)  // hiber
                {
                    // Masking with 3 keeps the index in 0 to 3, the four entries of iStateArray.
                    // For example, flags 0x0E give index 2 and state 38.
                    int iSignificantFlags = ( (int)iFlags) & 3;

                    iState = iStateArray[iSignificantFlags];
                }
                else
                {
                    iState = 15;
                }
            }
            else    // resource wait
            {
                // The low 16 bits hold the resource wait code. For example, code 5 gives iState
                // 21.
                iRWValue = iEFWM & 0xFFFF;
                if (DataConstants.isRawRWaitState (iRWValue))
                {
                    iState = 16 + iRWValue;
                }
                else // unknown resource wait
                {
                    // Unrecognised resource wait codes collapse to state 0.
                    iState = 0;
                }
            }
        }
        else
        {
            iState = iRawState;
        }
    }

}
