/*
 * Filters per-disk volume summary data against the user's disk-volume custom filter and turns the
 * disks that pass into burst elements. acceptSource keeps a VMSVolSumData source and returns its
 * disk manager data. trackFilterChanges caches the current DISK_VOLUME filter and reports whether
 * it changed. createBurstElement builds a DiskVolumeElement from a disk's ID data, its current
 * volume summary and its saved summary, and returns it only when elementIsInteresting passes it.
 * That test checks block, percentage, queue and rate thresholds, then asks isVolState to exclude
 * RAM, read-only, page/swap and user-listed disks.
 */
package com.evnolia.am.relay.disklist;

import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.disk.VMSDiskIDDataObj;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVolSumDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;
import com.evnolia.am.old_data.vms.fs.VMSVolSumData;
import com.evnolia.am.relay.BurstElement;

public class DiskFilterVolume extends DiskFilter implements IDataConstants {
    /**
     * Filter last seen by trackFilterChanges; elementIsInteresting reads it, and while it is still
     * null every element ends up counted as interesting through the caught NullPointerException.
     */
    private VMSConfigurationFilterDiskVolumeDataObj
                                            aCustomFilterDiskVolume     =   (VMSConfigurationFilterDiskVolumeDataObj) null ;
    /**
     * Current source; its presence is what getSourceIsValid and forwardDataEnd test.
     */
    private VMSVolSumData                   aSource                     =   (VMSVolSumData)         null ;

    protected boolean getSourceIsValid ()
        { return null != aSource; }

    /**
     * The cast throws ClassCastException for any source that is not a VMSVolSumData, and a null
     * argument fails on getDiskManData after aSource is set to null.
     */
    protected VMSDiskManData acceptSource (VMSBaseData maNewSource) { aSource = (VMSVolSumData)maNewSource; return aSource.getDiskManData(); }

    protected void rejectSource ()
        { aSource = (VMSVolSumData)         null ; }

    //-----------------------------------------
    public DiskFilterVolume (                   ModelEditor                 maEditor,
                                                VMSConfigurationFilterObj   maCustomFilterRoot,
                                                VMSConfigData               maMachineConfig     )
    {
        // Hands the volume-summary debug flag and VMSVolSumData.class to the shared DiskFilter
        // constructor.
        super(                                  maEditor,
                                                maCustomFilterRoot,
                                                maMachineConfig,
                                                DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_FLG(),
                                                VMSVolSumData.class,
                                                2 );
    }

    protected boolean trackFilterChanges ()
    {
        // Fetched fresh on every call so that edits made to the filter root are noticed.
        VMSConfigurationFilterDiskVolumeDataObj faCurrentFilter =   (VMSConfigurationFilterDiskVolumeDataObj) aCustomFilterRoot.getFilter(VMSConfigFilter.DISK_VOLUME);
        boolean fzFilterIsDifferent =   false;

        // Uses equals rather than identity, so a new but equal filter object does not count as a
        // change and is not stored; the first call always reports a change because nothing is
        // cached yet.
        if((null == aCustomFilterDiskVolume) || (!faCurrentFilter.equals(aCustomFilterDiskVolume))) {
            // the custom filter params have changed, so get the new ones into place
            aCustomFilterDiskVolume =   faCurrentFilter;

            fzFilterIsDifferent =   true;
        } // end of "if we haven't seen the custom filter before or if it is different"

        return fzFilterIsDifferent;
    }

    protected BurstElement createBurstElement (                 VMSDiskManDataObj   maDisk,
                                                            boolean             mzFilterIsDifferent )
    {
        // get the relevant disk status data, then decide if it is "unusual"...
        VMSDiskIDDataObj            faStatusData    =   maDisk.diskIDDataObj;
        // IS selects the current entry of the is/was volume summary vector; the saved summary
        // below supplies used blocks, queue length and operation rate.
        VMSVolSumDataObj            faIsData =   (VMSVolSumDataObj) maDisk.vIsWasVolSum.elementAt(IS);
        VMSSaveVolSumDataObj        faSaveData  =   maDisk.saveVolSumDataObj;

        // Free blocks, maximum block and volume sizes come from the current summary, used blocks
        // and load come from the saved summary, and the disk flags come from the ID data and the
        // disk itself.
        DiskVolumeElement           faThisElem          =
                    new DiskVolumeElement(                  maDisk.iUCB,
                                                            faStatusData.sDeviceName,
                                                            maDisk.sPath,
                                                            maDisk.sVolName,
                                                            faIsData.iFree,
                                                            faIsData.iMaxBlock,
                                                            faSaveData.iUsed,
                                                            maDisk.iStatus,
                                                            faStatusData.iStatus,
                                                            faSaveData.iQLen,
                                                            (int) faSaveData.iOpRate,
                                                            faIsData.iVolSize,
                                                            faIsData.iExpSize,
                                                            faStatusData.isaRAMDisk,
                                                            faStatusData.isaReadOnlyDisk,
                                                            maDisk.isaSecPageSwapDisk,
                                                            faIsData.bHasCurrFreeSpace          );

        // if it's "interesting", then add it into the burst update vector...
        return elementIsInteresting(            faThisElem                                          )
                    ? (BurstElement) faThisElem
                    : (BurstElement) null ;
    }

    /**
     * Only prints a debug line, and only when a source is held and the volume-summary debug flag
     * is set.
     */
    protected void forwardDataEnd ()
    {
        if(     (null != aSource)
                &&  (DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_FLG())        ) {
            System.out.println("DiskFilterVolume.fDE() -- update end");
        }   // end of "if debug"

    }

    /** See if this is a 'interesting' element; the definition of interesting
     * is elements matching the 'user - defined' custom filter parameters.
     */
    private boolean elementIsInteresting (                          DiskVolumeElement       faElem  ) {
        // Read once into a local so every test in this call uses the same filter object.
        VMSConfigurationFilterDiskVolumeDataObj faFilter    =   aCustomFilterDiskVolume;
        // Starts true so that a NullPointerException anywhere in the try block leaves the element
        // shown.
        boolean                                 fzIsInteresting =true;
        // Inverted sense: false means the element is shown, true means it is hidden.
        boolean                                 bFilterFlg      =true;

        try {
            long iPctUsed;

            // Integer percentage of used blocks, e.g. 750 used of 1000 gives 100*750/1000 = 75;
            // multiplying before dividing keeps the fraction.
            if(faElem.zMaxBlocks > 0) {
                iPctUsed=100*faElem.zUsedBlocks / faElem.zMaxBlocks;
            } else {
                if( DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() > 0) {
                    System.out.println("? filterVolumeData, iMaxBlock <= 0 on node "
                                         );

                }   // end of "if detail"

                // With no usable maximum the volume is treated as full, so any percent-used
                // threshold up to 100 is met.
                iPctUsed            =   100;
            }   // end of "if maximum blocks known"

            // Queue length and operation rate are stored scaled by 100 and are divided by 100
            // before being compared with the filter's double thresholds.
            int qLen    =   faElem.zQueue;
            long opRate =   faElem.zOpRate;
            if(DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() > 5) {
                System.out.println("MAXBLOCK="+     faElem.zMaxBlocks);
                System.out.println("VOL NAME="+     faElem.aVolumeName);
                System.out.println("SAVE USED="+    faElem.zUsedBlocks+" "+faFilter.iUsedBlocks);
                System.out.println("SAVE FREE="+    faElem.zFreeBlocks+" "+faFilter.iFreeBlocks);
                System.out.println("PCT USED="+     iPctUsed+           " "+faFilter.iPercentUsed);
                System.out.println("QLEN="+     (double) qLen/100.0 + " "+faFilter.dQueueLength);
                System.out.println("OPRATE="+   (double) opRate/100.0 + " "+faFilter.dOperations);
            }   // end of "if detail"

            // negative values are treated as zero
            if(qLen<0) {
                // Clamped so that a negative reading compares as 0.0 against the thresholds.
                qLen = 0;
            }
            // negative values are treated as zero
            if(opRate<0) {
                opRate = 0;
            }

            // All of used blocks, free blocks and percent used must reach their minimums, and
            // either load figure may satisfy the load test, e.g. qLen 250 gives 2.5, which passes
            // a queue threshold of 2.0 even if the rate is below its own. isVolState is called
            // only when the earlier tests pass.
            if(     faElem.zUsedBlocks       >=faFilter.iUsedBlocks        &&
                    faElem.zFreeBlocks       >=faFilter.iFreeBlocks        &&
                    iPctUsed                >=faFilter.iPercentUsed     &&
                    (
                            (qLen/100.0                 >=faFilter.dQueueLength )   ||
                                    (opRate/100.0               >=faFilter.dOperations  )       ) &&
                    isVolState(             faFilter,
                            faElem  )                                               ) {
                // Matches every threshold and the volume-state test, so it is shown.
                bFilterFlg            =   false;

            } else {
                bFilterFlg            =   true;

            }   // end of "if test filter"

            // A maximum of exactly 1 block forces the element to be shown whatever the threshold
            // results were.
            if(faElem.zMaxBlocks   ==   1) {
                bFilterFlg            =   false;
            }

            if(DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() > 2) {
                if(false == bFilterFlg) {
                    System.out.println("DiskFilterVolume.elementIsInteresting:  *SHOW* "+faElem.zMaxBlocks +"  "+faElem.aVolumeName);

                } else {
                    System.out.println("DiskFilterVolume.elementIsInteresting:  *HIDE* "+faElem.zMaxBlocks +"  "+faElem.aVolumeName);

                }   // end of "if not filtered"
            }   // end of "if detail"
            // Converts the hide flag back into the method's positive result.
            if(false == bFilterFlg) {
                fzIsInteresting = true;
            } else {
                fzIsInteresting = false;
            }

        } catch(NullPointerException ex) {
            // The exception is swallowed; the stack trace is printed only when exception debugging
            // is on.
            if( LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                ex.printStackTrace();
            }   // end of "if outputting exception trace"
        }

        return fzIsInteresting;
    }


    /**
     * Returns true to keep the disk. Each exclusion below only sets val to false, so later checks
     * run and print their debug output even after an earlier one has excluded the disk.
     */
    private boolean isVolState(             VMSConfigurationFilterDiskVolumeDataObj faFilter,
                               DiskVolumeElement       faElem  )   {
        boolean val     =   true;

        // RAM disks are excluded only when the filter does not allow them and the element has a
        // device name.
        if((faElem.aDeviceName != null)&&
                faFilter.isaRAMDisk            == false    ) {
            if(faElem.zisaRAMDisk      == true) {
                if(DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL()   > 5) {
                    System.out.println("DiskFilterVolume.isVolState, "+
                                         "excluding ram disk");
                    System.out.println("    and disk sts status is "+
                                         faElem.zStsStatus );
                }   // end of "if debug"
                val = false;
            }   // end of "if RAM disk"
        }   // end of "if RAM disk"

        // A read-only disk is excluded unless the filter's isaReadOnlyDisk allows it.
        if(     faFilter.isaReadOnlyDisk       ==
                    false        &&
                    faElem.zisaReadOnlyDisk   ==
                    true            ) {
            if(DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL()   > 5) {
                System.out.println("DiskFilterVolume.isVolState, "+
                                     "excluding read-only disk");
                System.out.println("    and disk sts status is "+
                                     faElem.zStsStatus);
            }   // end of "if debug"
            val = false;
        }   // end of "if read-only disk"

        // Disks holding a secondary page/swap file are excluded unless the filter's
        // isaSecondaryPSDisk allows them.
        if(                                 faFilter.isaSecondaryPSDisk
                == false     &&
                faElem.zisaSecPageSwapDisk == true              ) {
            if(DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL()   > 5) {
                System.out.println("DiskFilterVolume.isVolState, "+
                                     "excluding page/swap file");
                System.out.println("    and disk man status is "+
                                     faElem.zManStatus);
                System.out.println("    and volume name is "+
                                     faElem.aVolumeName);
            }   // end of "if debug"
            val = false;
        }   // end of "if pg file"

        // When the user disk list is enabled, a device found in it is excluded regardless of the
        // earlier results.
        if(true == faFilter.bUseUserDiskFilter) {
            if(DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL()   > 5) {
                System.out.println("DiskFilterVolume.isVolState, "+
                                     "val = "+val);
                System.out.println("    and volume name is "+
                                     faElem.aVolumeName);
            }   // end of "if debug"
            if(true == faFilter.isDiskInUserDiskFilter(faElem.aDeviceName)) {
                val = false;
            }   // end of "if disk found in users set of non-participating disks"
        }   // end of "if user filtering"

        if(DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() > 2) {
            System.out.println("DiskFilterVolume.isVolState = "+val);
        }   // end of "if detail"

        return val;
    }
}
