/*
 * Turns the page-file list of a cached VMSPageFileData into MemFileElement rows. It keeps the rows
 * that pass the PAGE_SWAP settings of the custom filter root and posts them to the editor as a
 * MemFileBurst. The methods share aSource and aBurstList. populateBurst needs aSource set by
 * forwardDataBegin because it synchronizes on it, and continueDataFeed posts whatever aBurstList
 * holds at that moment.
 */
package com.evnolia.am.relay.filelist;

import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.fs.VMSPageFileDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.SimpleDataRelay;

import java.util.Vector;

/** A filter to supply processed page and swap file data to the Motif build
  *<p>
  */

public class MemFileFilter extends SimpleDataRelay {

  // ************************** BEGIN FIELDS ******************************


  // private filter object specific to mem data only
  private VMSConfigurationFilterPageSwapDataObj aCustomFilterMemFile;

  
  // cached mem file data for the current mem file
  private VMSPageFileData aSource;

  
  // elements to post in the next burst
  private Vector aBurstList;
  
  
  // *************************** BEGIN CLASSES ****************************


  // *************************** BEGIN METHODS ****************************

  protected boolean getSourceIsValid() {return (null != aSource);}


  /**
   * The leaf filter starts null, so the first populateBurst always adopts the current PAGE_SWAP
   * filter.
   */
  public MemFileFilter(ModelEditor maEditor, VMSConfigurationFilterObj maCustomFilterRoot, VMSConfigData maMachineConfig) {
    super(maEditor, maCustomFilterRoot, maMachineConfig);
    aCustomFilterMemFile = null;
    aSource = null;
    aBurstList = new Vector(5);
  }


  // caches the data if it is a VMSPageFileData, otherwise clears the cache
  protected void forwardDataBegin(VMSBaseData maData) {
    // Any other data type clears the cache, which makes getSourceIsValid return false.
    if (maData instanceof VMSPageFileData) {
      if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_FLG())
        System.out.println("MemFileFilter.fDB() -- update begin");
      aSource = (VMSPageFileData) maData;
    }
    else
      aSource = null;
  }  // end method forwardDataBegin()
  


  protected void startDataFeed() {
    MemFileBurst.createAndPost(aEditor, RelayBurst.RELAY_PRIME, zResetCount);         // clean slate
  }

  


  protected void populateBurst() {
    boolean fzFilterIsDifferent = false;
    VMSPageFileDataObj faMemFile;
    int fzKind;
    
    // look for custom filter data
    VMSConfigurationFilterPageSwapDataObj faCurrentFilter = (VMSConfigurationFilterPageSwapDataObj)
        aCustomFilterRoot.getFilter(VMSConfigFilter.PAGE_SWAP);
    // On later runs the cached filter is replaced only when equals reports a difference from the
    // current one.
    if ( (null == aCustomFilterMemFile) || (! faCurrentFilter.equals(aCustomFilterMemFile)) ) {
      aCustomFilterMemFile = faCurrentFilter;
      fzFilterIsDifferent = true;
    }

    int fzNumFile = 0;
    MemFileElement faThisElem;
    
    // Clearing first keeps rows from the previous cycle out of this burst.
    aBurstList.removeAllElements();
    
    // Reads vPageFile under the source object's monitor. A null aSource would make this statement
    // throw NullPointerException.
    synchronized(aSource) {
    
      Vector faFileList = aSource.vPageFile;
      fzNumFile = faFileList.size();
      Vector faRetained = new Vector(fzNumFile);
      aBurstList.ensureCapacity(fzNumFile);
      
      for (int i = 0; i < fzNumFile; i++) {
        faMemFile = (VMSPageFileDataObj) faFileList.elementAt(i);
        
        // Kind 0 means the index picks neither file type for this machine config; when both checks
        // would pass, the page file check wins.
        fzKind = 0;
        if (faMemFile.indexPicksPageFile(aMachineConfig))
          fzKind = MemFileElement.PAGEFILE_KIND;
        else if (faMemFile.indexPicksSwapFile(aMachineConfig))
          fzKind = MemFileElement.SWAPFILE_KIND;

        if (0 != fzKind) {
          // bPgFlx is stored as the row's zIndex.
          faThisElem = new MemFileElement(faMemFile.bPgFlx, fzKind, faMemFile.sNodeName,
                                            faMemFile.aVMSFIDDataObj.getFileName(), 
                                            faMemFile.iUsed, 
                                            faMemFile.calcPercentUsed(),
                                            faMemFile.iTotal,
                                            faMemFile.iReserve);

          if (elementIsInteresting(faThisElem))
            aBurstList.addElement(faThisElem);
      }
    }  /* end for each page or swap file */
      
    }  /* end synchronized on mem file data source */
      
    // Counts every file scanned, including skipped and rejected ones. For example, 4 files with 1
    // of kind 0 and 1 rejected give a considered count of 4 and a burst of 2.
    zConsideredCount = fzNumFile;
    
    if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_FLG())
      System.out.println("MemFileFilter.pB() -- " + fzNumFile);
    
  }  // end method populateBurst()
  
  
  protected void continueDataFeed() {
    MemFileBurst.createAndPost(aEditor, RelayBurst.MONOLITHIC_UPDATE, zUpdateCount, zConsideredCount, aBurstList);
  }
  
  
  protected void forwardDataEnd() {
    if (null != aSource) {
      if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_FLG())
        System.out.println("MemFileFilter.fDE() -- update end");
    }
  }
  
  
  /**
   * A row passes only if three conditions hold. Its reserve, used and total blocks must meet the
   * filter's thresholds. Its file type must be wanted. Its percent used must be at or above that
   * type's percent threshold.
   */
  private boolean elementIsInteresting(MemFileElement faElem) {
    VMSConfigurationFilterPageSwapDataObj faFilter = aCustomFilterMemFile;
    boolean fzIsInteresting = true;
    boolean pctOK = false; // start at not OK
    boolean rsvdOK = true;  // start at OK

    try {
      // A reusable-blocks threshold of 0 turns the reserve check off. For example, a threshold of
      // 100 with zReserve 50 clears rsvdOK and rejects the row.
      if (faFilter.iReuseableBlocks != 0 && faElem.zReserve < faFilter.iReuseableBlocks)
        rsvdOK = false;

      if (faElem.zUsed >= faFilter.iUsedBlocks && faElem.zTotal >= faFilter.iTotalBlocks
          && rsvdOK) {
        boolean fileTypeIsWanted = true;
        
        // Swap rows use the swap flag and percent. Every other kind, including bad data, falls to
        // the page-file settings.
        if (MemFileElement.SWAPFILE_KIND == faElem.zKind) {
          fileTypeIsWanted = faFilter.isaSwapFile;
          if (faElem.zPctUsed >= faFilter.iSwapPercentUsed)
            pctOK = true;
          if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_DETAIL() > 5) {
            System.out.println("MemFileFilter.eII() -- RC.isaSwapFile = " + faFilter.isaSwapFile);
            System.out.println("MemFileFilter.eII() -- RC.iSwapPercentUsed = " + faFilter.iSwapPercentUsed);
          }
        }  // cover swapfile case

        else {  // assume either this is pagefile case or general bad data
          
          fileTypeIsWanted = faFilter.isaPageFile;
          if (faElem.zPctUsed >= faFilter.iPagePercentUsed)
            pctOK = true;
          if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_DETAIL() > 5) {
            System.out.println("MemFileFilter.eII() -- RC.isaPageFile = " + faFilter.isaPageFile);
            System.out.println("MemFileFilter.eII() -- RC.iPagePercentUsed = " + faFilter.iPagePercentUsed);
          }
        }  // cover pagefile case
        
        if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_DETAIL() > 5) {
          System.out.println("MemFileFilter.eII() -- E.zPctUsed = " + faElem.zPctUsed );
          System.out.println("MemFileFilter.eII() -- pctOK = " + pctOK );
        }

        // For example, a page file at 80 percent with iPagePercentUsed 75 and isaPageFile true is
        // kept; at 70 percent it is dropped.
        fzIsInteresting = (fileTypeIsWanted && pctOK);
      }  // end big filter test
      
      else {  // filter says we don't want this one
        fzIsInteresting = false;
        // The reject-case dump is gated by the I/O debug detail level, not the page-file one.
        if (DataParameters.get_DATA_VMS_IO_DEBUG_DETAIL() > 5) {
          System.out.println("  RC.iReuseableBlocks = " + faFilter.iReuseableBlocks +
                                    "  E.zReserve = " + faElem.zReserve);
          System.out.println("  RC.iUsedBlocks = " + faFilter.iUsedBlocks +
                            "  E.zUsed = " + faElem.zUsed);
          System.out.println(" RC.iTotalBlocks = " + faFilter.iTotalBlocks +
                     "  E.zTotal = " + faElem.zTotal);
        }
      }  // done handling filter-reject case

      if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_DETAIL() > 3)
        System.out.println("MemFileFilter.eII() -- :   " + fzIsInteresting + "  " +
                                  faElem.zIndex + "  " + faElem.aNodeName + "  " + faElem.aFileName);
    }
    
    catch (NullPointerException ex) {
      // If the filter is null, the first field read throws. fzIsInteresting is still true at that
      // point, so the row is kept.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        ex.printStackTrace();
    }
        
    return fzIsInteresting;
  }  // end method elementIsInteresting()
  
  
}   // end MemFileFilter class
