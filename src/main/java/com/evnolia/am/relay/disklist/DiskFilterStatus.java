package com.evnolia.am.relay.disklist;

import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.disk.VMSDiskIDDataObj;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.disk.VMSDiskIDData;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;
import com.evnolia.am.relay.BurstElement;

/**
 * DiskFilterStatus -- filter layer for disk status
 */
  public class DiskFilterStatus
  extends DiskFilter
  implements IDataConstants
{

  // **** (1) static members ****

  // **** (2) instance members ****

  // local values
  private VMSConfigurationFilterDiskStatusDataObj  aCustomFilterDiskStatus = null;

  /**
   * cached raw data
   */
  private VMSDiskIDData  aSource = null;

  /**
   * overridable guts of forwardDataFromSource()
   */
  protected boolean
  getSourceIsValid()
  {
    // This is true only between an acceptSource and the next rejectSource.
    return  null != aSource;
  }
  protected VMSDiskManData
  acceptSource
  (
    VMSBaseData  maNewSource
  )
  {
    // The cast holds because acceptSource is called only after isInstance has passed against
    // VMSDiskIDData.class, set in the constructor.
    aSource = ( VMSDiskIDData )maNewSource;
    return  aSource.getDiskManData();
  }
  protected void
  rejectSource()
  {
    aSource = null;
  }

  // **** (3) ctors and coord-maintenance methods ****

  /**
   * super'd ctor -- cache local stuff and call back on Layer
   */
  public
  DiskFilterStatus
  (
    ModelEditor                  maEditor
  , VMSConfigurationFilterObj  maCustomFilterRoot
  , VMSConfigData              maMachineConfig
  )
  {
    // Sender kind 1 goes into every burst this filter posts.
    super( maEditor
          , maCustomFilterRoot
          , maMachineConfig
          , DataParameters.get_DATA_VMS_DISK_STATUS_DEBUG_FLG()
          , VMSDiskIDData.class
          , 1  // TODO derive from className
          );
  }

  // ****  (4) implement csrv-coordination ****

  /**
   * pull and "cache" custom-filter settings
   */
  protected boolean
  trackFilterChanges()
  {
    // see if something has changed
    boolean   fzFilterIsDifferent = false;
    VMSConfigurationFilterDiskStatusDataObj faCurrentFilter =
      ( VMSConfigurationFilterDiskStatusDataObj )aCustomFilterRoot.getFilter(
        VMSConfigFilter.DISK_STATUS );
    // The first call always reports a change. Later calls report one only when the current filter
    // is not equal to the cached one.
    if ( ( null == aCustomFilterDiskStatus )
      || ( ! faCurrentFilter.equals( aCustomFilterDiskStatus ) ) )
    {
      // save new filter and indicate retest
      aCustomFilterDiskStatus = faCurrentFilter;
      fzFilterIsDifferent = true;
    }
    return  fzFilterIsDifferent;
  }

  /**
   * create outgoing records
   */
  protected BurstElement
  createBurstElement
  (
    VMSDiskManDataObj  maDisk   // don't care which org used in filter
  , boolean          mzIssueAll    // cached method arg
  )
  {
    // make practical references
    VMSDiskIDDataObj  faStatusData = maDisk.diskIDDataObj;
    // compare against perf filter (xtrt how many records)
    DiskStatusElement  faThisElem = new DiskStatusElement(
       maDisk.iUCB
     , faStatusData.sDeviceName
     , maDisk.sPath
     , maDisk.sVolName
     , faStatusData.sStatus
     , faStatusData.iStatus
     , faStatusData.iErrCnt
     , faStatusData.iTrans
     , faStatusData.iMCount
     , faStatusData.iRWaitCnt
     , faStatusData.isDiskOffline
     , faStatusData.isDiskOnline
     , faStatusData.isDiskUnavailable
     , faStatusData.isDiskWrongVolume
     , faStatusData.isDiskMounted
     , faStatusData.isDiskInMountVerify
     , faStatusData.isDiskInMountVerifyTimeout
     , faStatusData.isDiskShadowSetMember
     , faStatusData.isDiskInInvalidState
     );

    // figure out whether interesting (dissociated from list compare)
    BurstElement  faElemToPub = null;
    // A null return makes populateBurst drop this disk.
    if ( elementIsInteresting( faThisElem ) )
    {
       faElemToPub = faThisElem;
    }

    return  faElemToPub;
  }

  /**
   * return a logical (true=>add element in list) status of the current item
   */
  private boolean
  elementIsInteresting
  (
    DiskStatusElement faElem
  )
  {
    // The filter is null until trackFilterChanges has run. The NullPointerException that follows
    // is caught below.
    VMSConfigurationFilterDiskStatusDataObj thisFilter = aCustomFilterDiskStatus;
    // try first comparing to custom filter stnds
    boolean  fzIsInteresting = true;
    // Any NullPointerException in the test leaves fzIsInteresting true, so the disk is published.
    try {
      // Each count is a minimum and every one must be met. An error threshold of 1, for example,
      // drops disks with zero errors. At least one status bit must also match.
      if  ( ! (
         // compare numbers low!=error
           ( faElem.zError >= thisFilter.iErrorCount )
           // compare numbers low!=transaction
        && ( faElem.zTrans >= thisFilter.iTransactionCount )
           // compare numbers low!=mount
        && ( faElem.zMount >= thisFilter.iMountCount  )
           // compare numbers low!=rwait
        && ( faElem.zRWait >= thisFilter.iRwaitCount  )
           // users could have filtered out one or more status bits
        && isDiskStatus(thisFilter, faElem) ) )
      {
        fzIsInteresting = false;
      }
    } catch (NullPointerException ex) {
      // The exception is printed only when exception debugging is on. Otherwise it is dropped
      // silently.
      if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
        System.out.println( "DiskFilterStatus.elementIsInteresting - " + ex );
        ex.printStackTrace();
        }
    } // catch

    return  fzIsInteresting;
 }

 private boolean isDiskStatus(VMSConfigurationFilterDiskStatusDataObj thisFilter, DiskStatusElement faElem) {
   boolean val = false;
   int iStatus = faElem.zStatus;
   // The first matching pair ends the chain. A disk in mount-verify timeout always matches, with
   // no filter flag consulted.
   if      ( faElem.zisDiskOffline && thisFilter.isOffline )
     val = true;
   else if ( faElem.zisDiskUnavailable && thisFilter.isUnavailable )
     val = true;
   else if ( faElem.zisDiskWrongVolume && thisFilter.isWrongVolume )
     val = true;
   else if ( faElem.zisDiskInMountVerify && thisFilter.isMountVerify )
     val = true;
   else if ( faElem.zisDiskInMountVerifyTimeout )
     val = true;
   else if ( faElem.zisDiskShadowSetMember && thisFilter.isaShadowMember )
     val = true;
   else if ( faElem.zisDiskOnline && thisFilter.isOnline )
     val = true;
   else if ( faElem.zisDiskInInvalidState && thisFilter.isInvalid )
     val = true;
   else if ( faElem.zisDiskMounted && thisFilter.isMounted )
     val = true;
   // This is false when no disk bit lines up with an enabled filter flag, so such a disk is not
   // published.
   return val;
 }
} // DiskFilterStatus
