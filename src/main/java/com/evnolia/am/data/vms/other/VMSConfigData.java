package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;

/**
 * Base config record; the trailing comments give byte offsets in the packet, and subclasses read
 * further fields after calling loadFromPacket.
 */
public
class VMSConfigData {

    //----------------- members
  public long iUptime;                 // 42-45  time since last boot (imagecycle)
  public long iHWModel;                // 46-49  system hardware model number
  public long iHTblSiz;                // 50-53  hash table size in longwords
  public long iMaxPix;                 // 54-57  max possible PIX processes
  public long iPixWidth;               // 58-61  number of bits in PIX field
  public long iPFNCnt;                 // 62-65  max allowable PFNs
  public long iPhyPgCnt;               // 66-69  max system PFN
  public long iBadPgs;                 // 70-73  total number of bad pages
  public String sSysBoot;              // 75-113 system boot time (ASCII)
  public long iWSMax;                  // 114-117  systemwide maximum for working set list
  public long iMinWSCnt;               // 118-121  minimum number of working set list entries
  public int iSwpFilCnt;              // 122-123  number of swap files
  public int iPagFilCnt;              // 124-125  number of page files
  public long lCSID;                   // 148-151  Cluster System ID
  public int iNodes;                  // 152-153  Num Nodes in Cluster

  // the following used to determine processor status
  public long lPotentialCPUBitMap; // 126-133  bit map of CPUs
  public  int  iCPUPotentialCt;    //             count of potential CPU slots
  public  int  iMaxProcCt;                   // 134-135  actual number of CPUs
  public long iVCC_Flags;              // 144-147  virtual cluster flags

    /**
     * Method: indexPicksPageFile()
     * Page files follow the swap files in the file index.
     */
    public boolean indexPicksPageFile (int i) {
      // Prints trace output only when the debug detail level is above 5.
      if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5)
              System.out.println("iPPF state: " + i + " " + iSwpFilCnt + " " + iPagFilCnt);

      // Swap files come first in the index. E.g. with 2 swap files, indexes 0-1 pick swap files
      // and index 2 and above pick page files.
      return iSwpFilCnt <= i;
    }

    public boolean indexPicksSwapFile (int i) {
      if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5)
              System.out.println("iPSF state: " + i + " " + iSwpFilCnt + " " + iPagFilCnt);

      // Exact complement of indexPicksPageFile, so a negative index counts as a swap file.
      return i < iSwpFilCnt;
    }

  //----------------- methods
  public VMSConfigData() {
  }

    /**
     * Method: loadFromPacket()
     */
    protected void loadFromPacket(Packet maPacket) {
      iUptime               = maPacket.getUnsignedInt(   42); //  42-45
      iHWModel              = maPacket.getUnsignedInt(   46); //  46-49
      iHTblSiz              = maPacket.getUnsignedInt(   50); //  50-53
      iMaxPix               = maPacket.getUnsignedInt(   54); //  54-57
      iPixWidth             = maPacket.getUnsignedInt(   58); //  58-61
      iPFNCnt               = maPacket.getUnsignedInt(   62); //  62-65
      iPhyPgCnt             = maPacket.getUnsignedInt(   66); //  66-69
      iBadPgs               = maPacket.getUnsignedInt(   70); //  70-73
      // Starts at 75, so byte 74 is skipped. The 39 bytes span 75-113 and are trimmed because the
      // field may be NUL-padded.
      sSysBoot              = maPacket.getTrimmedString(   75, 39); //  75-113 (system boot vals may be nul-filled)
      iWSMax                = maPacket.getUnsignedInt(  114); // 114-117
      iMinWSCnt             = maPacket.getUnsignedInt(  118); // 118-121
      // Both counts are unsigned 16-bit values, 0-65535, held in int.
      iSwpFilCnt            = maPacket.getUnsignedShort(  122); // 122-123
      iPagFilCnt            = maPacket.getUnsignedShort(  124); // 124-125

      // count the set bits of the potential CPU bit map
      iCPUPotentialCt = 0;
      lPotentialCPUBitMap = maPacket.getLong(126);
      // Checks all 64 bits, including the sign bit, e.g. a map of 0x0F gives 4.
      for (int i = 0; i < 64; ++i) {
         if ((lPotentialCPUBitMap & (1L << i)) != 0) {
                iCPUPotentialCt++;
         }
      }
      // Read from the packet directly, independent of the bit map count.
      iMaxProcCt            = maPacket.getUnsignedShort(  134); // 134-135

      // Bytes 136-143 are skipped here; the subclasses read them.
      iVCC_Flags            = maPacket.getUnsignedInt(  144); // 144-147
      lCSID       = maPacket.getUnsignedInt(  148); // 148-151
      iNodes         = maPacket.getUnsignedShort(  152); // 152-153
    }

    /**
     * Prints the values only; subclasses wrap the output in their own banner lines.
     */
    protected void print() {
      System.out.println("  iUptime             = " + iUptime);
      System.out.println("  iHWModel            = " + iHWModel);
      System.out.println("  iHTblSiz            = " + iHTblSiz);
      System.out.println("  iMaxPix             = " + iMaxPix);
      System.out.println("  iPixWidth           = " + iPixWidth);
      System.out.println("  iPFNCnt             = " + iPFNCnt);
      System.out.println("  iPhyPgCnt           = " + iPhyPgCnt);
      System.out.println("  iBadPgs             = " + iBadPgs);
      System.out.println("  sSysBoot            = " + sSysBoot);
      System.out.println("  iWSMax              = " + iWSMax);
      System.out.println("  iMinWSCnt           = " + iMinWSCnt);
      System.out.println("  iSwpFilCnt          = " + iSwpFilCnt);
      System.out.println("  iPagFilCnt          = " + iPagFilCnt);
      System.out.println("  lPotentialCPUBitMap = " + lPotentialCPUBitMap);
      System.out.println("  iMaxProcCt          = " + iMaxProcCt);
      System.out.println("  iVCC_Flags          = " + iVCC_Flags);
      System.out.println("  lCSID               = " + lCSID);
      System.out.println("  iNodes              = " + iNodes);
    }


}
