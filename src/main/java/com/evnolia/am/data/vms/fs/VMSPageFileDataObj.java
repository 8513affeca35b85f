/*
 * Holds one page or swap file entry decoded from a node's packet and decides whether that file
 * passes the node's page/swap filter. loadFromPacket reads a record at a given offset, converts
 * page counts to disk blocks with iBlocksPerPage, which has to be set beforehand, and derives
 * iUsed. sysfileIsFiltered then compares used, total, reserve and percent used against the filter
 * thresholds, telling swap files from page files by comparing bPgFlx with the swap-file count in
 * the config data, and caches its answer in bFilterFlg. The LOPGSP/LOSWSP counters are separate
 * synchronized tallies kept alongside.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.fs.VMSFIDDataObj;

import java.util.ArrayList;

public class VMSPageFileDataObj extends VMSBaseDataObj
implements IDataConstants {

    public long lSeq;
    
    /**
     * Free and total start as raw page counts from the packet and are converted to disk blocks at
     * the end of loadFromPacket.
     */
    public long iFree;
    public long iTotal;
    /**
     * Reserve in blocks; may be negative, and -Integer.MAX_VALUE marks it as not available.
     */
    public int  iReserve; 
    /**
     * loadFromPacket keeps only values 1..255 and stores 0 for anything else.
     */
    public int  bPgFlx;     // page file index
    /**
     * These three bytes are not read from the packet; loadFromPacket always sets them to 0.
     */
    public byte bSpare;
    public byte bAllocSiz;
    public byte bFlags;
    
    public int iFCB;  
    public String sName;
    /**
     * Created in the constructor; loadFromPacket writes the device UCB and FID number, sequence
     * and RVN parts into it.
     */
    public VMSFIDDataObj aVMSFIDDataObj;
    public String       sNodeName;
    /**
     * Disk blocks per memory page, set by the platform makeLeafDataObj factories; 0 would make
     * every converted size 0.
     */
    public int  iBlocksPerPage;
    /**
     * Total minus free in blocks, recomputed on each load.
     */
    public long iUsed = 0;
    /**
     * Result of the last sysfileIsFiltered call: true when the file does not meet the filter.
     */
    public boolean bFilterFlg;
    
    public int iAddr;  //  Address or unique pointer
    /**
     * Backing values for the synchronized counter methods below.
     */
    protected int curLOPGSPCnt = 0;
    protected int curLOSWSPCnt = 0;
    

							     
  // Constructor
  public VMSPageFileDataObj() {
    // Must initialize lSeq.  Must initialize the embedded object below.
														    
    lSeq = 0L;
    // loadFromPacket writes into this object's fields without a null check, so it has to exist
    // from construction.
    aVMSFIDDataObj = new VMSFIDDataObj();
  }
    
  /**
   *  Counters for the page file (LOPGSP) and swap file (LOSWSP) entries.
   *  NOTE THAT the return value is NOT always used.
   */
  public synchronized void setLOPGSPCounter(int iLOPGSPCnt) {
    this.curLOPGSPCnt = iLOPGSPCnt;
  }
  public synchronized int incLOPGSPCounter() {
    // Pre-increment returns the new value, e.g. a counter at 0 becomes and returns 1.
    return ++this.curLOPGSPCnt;
  }
  public synchronized int getLOPGSPCounter() {
    return this.curLOPGSPCnt;
  }
  public synchronized void setLOSWSPCounter(int iLOSWSPCnt) {
    this.curLOSWSPCnt = iLOSWSPCnt;
  }
  public synchronized int incLOSWSPCounter() {
    return ++this.curLOSWSPCnt;
  }
  public synchronized int getLOSWSPCounter() {
    return this.curLOSWSPCnt;
  }

    // Indices at or above the swap file count belong to page files
    public boolean indexPicksPageFile(VMSConfigData configData) {
      if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5) {
        StatusLogger.postStatus(
          "VMSPageFileDataObj.iPPF() -- iPPF state: " + 
          bPgFlx +" "+ configData.iSwpFilCnt +" "+ configData.iPagFilCnt);
      }
      // Exact complement of indexPicksSwapFile. With 2 swap files, indices 0 and 1 pick swap and 2
      // upward pick page, so the out-of-range value 0 counts as a swap file whenever any swap file
      // exists.
      return  (configData.iSwpFilCnt <= bPgFlx);
    }

    public boolean indexPicksSwapFile(VMSConfigData configData) {
      if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5) {
        StatusLogger.postStatus(
          "VMSPageFileDataObj.iPSF() -- iPSF state: " + 
          bPgFlx +" "+ configData.iSwpFilCnt +" "+ configData.iPagFilCnt);
      }
      return (bPgFlx < configData.iSwpFilCnt);
    }

    public double calcPercentUsed() {
      double dPctVal;
      // A zero or negative total reports 100 percent, which passes any percent threshold up to
      // 100; otherwise e.g. 300 used of 1200 gives 25.0.
      if ( this.iTotal > 0 ) {
        dPctVal = 100.0 * this.iUsed / this.iTotal;
      }
      else {
        dPctVal = 100.0;
      }
      return dPctVal;
    }

  /**
   * Returns true when the file fails the filter. To pass, used and total must reach the filter's
   * block minimums, the reserve check must hold, the file's type must be enabled, and percent used
   * must reach that type's threshold.
   */
  public boolean sysfileIsFiltered(VMSNode vmsNode, VMSConfigData vmsConfig) {
    boolean bMotifFilterFlag;
    boolean fileTypeIsFiltered = false;
    boolean pctOK = false;
    boolean rsvdOK = true;
    // Reset first, so a NullPointerException thrown before the final assignment, e.g. from null
    // filter data, makes the method return false.
    this.bFilterFlg = false;
    try {
        VMSConfigurationFilterObj vmsFilter = vmsNode.getFilterData();
        VMSConfigurationFilterPageSwapDataObj filterObj = vmsFilter.filterPageSwapDataObj;
        // Truncated toward zero: 79.9 percent becomes 79 and fails a threshold of 80.
        int iFilePct = (int)calcPercentUsed();
        // Reserve check when both the filter and the reserve are negative
        if( filterObj.iReuseableBlocks < 0 && this.iReserve < 0 && this.iReserve < filterObj.iReuseableBlocks){
           // E.g. threshold -10 with reserve -20 fails; the not-available marker fails every
           // negative threshold above -Integer.MAX_VALUE.
           rsvdOK = false;
        } 
        // A positive threshold is a minimum reserve, which the not-available marker never meets; a
        // zero threshold never fails the reserve check.
        if(( filterObj.iReuseableBlocks > 0 ) && (this.iReserve < filterObj.iReuseableBlocks)){
          rsvdOK = false;
        }
        // Used and total thresholds are inclusive minimums.
        if (( (this.iUsed >= filterObj.iUsedBlocks) && (this.iTotal >= filterObj.iTotalBlocks) ) && rsvdOK ){
           // Without config data swap and page files cannot be told apart, so the type test
           // accepts either enabled type and no percent threshold applies.
           if ( vmsConfig == null ) {
             // No Config data available for the Node.
             fileTypeIsFiltered = filterObj.isaPageFile || filterObj.isaSwapFile;
             pctOK = true;
             if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5 ){
               StatusLogger.postStatus(
                   "VMSPageFileDataObj.sIF() -- vmsConfig = NULL");
             }
          } else {
           // check for page versus swap
           if (indexPicksSwapFile(vmsConfig)){
              fileTypeIsFiltered = filterObj.isaSwapFile;
              // Swap files are tested against the swap percent threshold, page files below against
              // the page threshold, both inclusive.
              if ( iFilePct >= filterObj.iSwapPercentUsed ) pctOK = true;
              if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5 ){
                StatusLogger.postStatus(
                  "VMSPageFileDataObj.sIF() -- FO.isaSwapFile = "
                    + filterObj.isaSwapFile + ", FO.iSwapPercentUsed = "
                    + filterObj.iSwapPercentUsed);
              }
            } else {
              fileTypeIsFiltered = filterObj.isaPageFile;
              if ( iFilePct >= filterObj.iPagePercentUsed ) pctOK = true;
              if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5 ){
                StatusLogger.postStatus(
                  "VMSPageFileDataObj.sIF() -- FO.isaPageFile = "
                    + filterObj.isaPageFile + ", FO.iPagePercentUsed = "
                    + filterObj.iPagePercentUsed);
              }
            }
            if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5 ){
               StatusLogger.postStatus("VMSPageFileDataObj.sIF() -- iFilePct & pctOK = " + iFilePct +" "+ pctOK);
            }
          }
          bMotifFilterFlag = ((fileTypeIsFiltered) && (pctOK));
         
        }else{
          bMotifFilterFlag = false;
          if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5 ){
          StatusLogger.postStatus("VMSPageFileDataObj.sIF() -- FO.iReuseableBlocks = "
                + filterObj.iReuseableBlocks + ", iReserve = " + this.iReserve
                + ", FO.iUsedBlocks = " + filterObj.iUsedBlocks
                + ",  iUsed = " + this.iUsed
                + ", FO.iTotalBlocks = " + filterObj.iTotalBlocks
                + "  iTotal = " + this.iTotal);
          }
        }

        // Inverted on purpose: bMotifFilterFlag means the file meets the filter, while bFilterFlg
        // means it is filtered out.
        this.bFilterFlg = !bMotifFilterFlag;
        if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 3 ){
          StatusLogger.postStatus(" VMSPageFileDataObj..sIF() -- " +" "+ 
              this.bFilterFlg +"  "+ vmsNode.sNodeName +"  "+ this.aVMSFIDDataObj.getFileName());
        }   
    }
    catch (NullPointerException ex) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("VMSPageFileDataObj.sIF() -- NullPointerException", ex);
    }
    return this.bFilterFlg;
  }
    
  /**
   * Decodes one record beginning at iOffset; the four bytes at iOffset itself are not read here. A
   * null node skips the version check and leaves the packet's reserve in place.
   */
  public synchronized void loadFromPacket(Packet packet, int iOffset, Node node) {
    this.iFree = packet.getUnsignedInt(iOffset +  4);
    this.iTotal = packet.getUnsignedInt(iOffset +  8);
    this.iReserve = packet.getInt( iOffset + 12);
    if (node != null) {
      // The first four characters are compared as text, so "V8.4" and "V7.3" count as V7.3 or
      // later and "V7.2" does not.
      String sTemp = node.sOSVersion.substring(0,4);
      // Non-VAX nodes at V7.3 or later: mark the reserve value as not available
      if (( sTemp.compareTo("V7.3") >= 0 ) && (!(node instanceof VMSVAXNode))) 
        this.iReserve = -Integer.MAX_VALUE;
    }

    int iPGFLX = packet.getInt(iOffset + 16);
    // Values outside 1..255 are logged when the detail level is above 2 and stored as 0.
    if ( ( 1 <= iPGFLX ) && ( 255 >= iPGFLX ) ) {
     this.bPgFlx = iPGFLX;
    }
    else {
     if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 2) {
      StatusLogger.postStatus(
        "VMSPageFileData.lFP() -- unexpected value for iPGFLX: " + iPGFLX);
     }

      this.bPgFlx = 0;
    }
    
    this.bSpare = 0;
    this.bAllocSiz = 0;
    this.bFlags = 0;
    
    this.aVMSFIDDataObj.iDevUCB = packet.getInt( iOffset + 20 );
    this.iFCB       = packet.getInt( iOffset + 24 );
    this.aVMSFIDDataObj.iFIDNum     = packet.getShort( iOffset + 28 );
    this.aVMSFIDDataObj.iFIDSeq     = packet.getShort( iOffset + 30 );
    this.aVMSFIDDataObj.iFIDRVNMX   = packet.getShort( iOffset + 32 );
        
    // 12-character name field at offset 34, trimmed; the node name follows at offset 46 as a
    // C-style string.
    this.sName      = packet.getTrimmedString( iOffset + 34, 12 );
    this.sNodeName  = packet.getASCICstring( iOffset + 46 );
    
    //   Convert free/total values to blocks
    this.iTotal = ( this.iTotal << 3 ) * this.iBlocksPerPage;
    // Total is multiplied by 8 through the shift and then by blocks per page, free only by blocks
    // per page: with 16 blocks per page, raw total 100 and free 50 become 12800 and 800.
    this.iFree *= this.iBlocksPerPage;
    // iUsed is derived after both conversions, e.g. 12800 - 800 = 12000 blocks; the reserve is
    // then scaled only when it is not the marker, because multiplying -Integer.MAX_VALUE would
    // overflow int and lose the marker.
    this.iUsed = this.iTotal - this.iFree;
    // Scale the reserve to blocks unless it holds the not-available marker
    if ( -Integer.MAX_VALUE != this.iReserve ) this.iReserve *= this.iBlocksPerPage;
  }
						
  /**
   * Snapshot of the raw fields for display, with the FID parts read from the embedded object;
   * iUsed, the node name, blocks per page and the counters are left out.
   */
  public synchronized ArrayList<String> printToArrayList(){
    // 200 is only the initial capacity; 14 lines are added.
    ArrayList<String> outputData = new ArrayList<String>(200);
    // Shown as uppercase hex, e.g. 255 as FF.
    outputData.add("iAddr = " + Integer.toHexString(iAddr).toUpperCase());
    outputData.add("iFree = " + iFree);
    outputData.add("iTotal = " + iTotal);
    outputData.add("iReserve = " + iReserve);
    outputData.add("bPgFlx = " + bPgFlx);
    outputData.add("bSpare = " + bSpare);
    outputData.add("bAllocSiz = " + bAllocSiz);
    outputData.add("bFlags = " + bFlags);
    outputData.add("iDevUCB = " + aVMSFIDDataObj.iDevUCB);
    outputData.add("iFCB = " + iFCB);
    outputData.add("iFIDNum = " + aVMSFIDDataObj.iFIDNum);
    outputData.add("iFIDSeq = " + aVMSFIDDataObj.iFIDSeq);
    outputData.add("iFIDRVNMX = " + aVMSFIDDataObj.iFIDRVNMX);
    outputData.add("sName = " + sName);
    return outputData;
  }
						
} // End of class
