package com.evnolia.am.relay.disklist;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;
import com.evnolia.am.relay.BurstElement;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.SimpleDataRelay;

import java.util.Iterator;
import java.util.Vector;

/**
 * DiskFilter -- filter layer customizable to subclass's physical source
 */
  public abstract class DiskFilter
  extends SimpleDataRelay
{

  // **** (1) static members ****

  // **** (2) instance members ****

  // local values
  protected Vector  aBurstList = new Vector( 5 );

  // local constants
  protected boolean  zFilterDebugFlag;
  /**
   * forwardDataBegin tests incoming data against this class with isInstance. Null data never
   * passes, so it goes to rejectSource.
   */
  protected Class    aExpectedSource;
  /**
   * This holds the runtime subclass name, so debug lines show the leaf filter.
   */
  protected String   aLeafClassName;
  private int    zSenderKind;

  /**
   * cached data
   */
  private VMSDiskManData  aDiskManData;

  /**
   * overridable guts of forwardDataFromSource()
   */
  protected abstract VMSDiskManData
  acceptSource( VMSBaseData  maNewSource );
  /**
   * Subclasses drop their raw source here. The cached aDiskManData is left as it was.
   */
  protected abstract void rejectSource();

  // **** (3) ctors and coord-maintenance methods ****

  /**
   * super'd ctor -- cache local stuff and call back on Layer
   */
  public
  DiskFilter
  (
    ModelEditor              maEditor
  , VMSConfigurationFilterObj  maCustomFilterRoot
  , VMSConfigData              maMachineConfig
  , boolean                mzFilterDebugFlag
  , Class                  maExpectedSource
  , int                    mzSenderKind
  )
  {
    super( maEditor, maCustomFilterRoot, maMachineConfig );
    zFilterDebugFlag = mzFilterDebugFlag;
    aExpectedSource  = maExpectedSource;
    zSenderKind      = mzSenderKind;
    aLeafClassName   = this.getClass().getName();

    // prime cached values for default send-null filter
    aDiskManData = null;
  }

  // ****  (4) implement csrv-coordination ****

  /**
   * append to cumulative
   */
  protected void
  forwardDataBegin
  (
    VMSBaseData  maData
  )
  {
    // process data against current custom-filter (not calling super)
    if ( aExpectedSource.isInstance( maData ) )
    {
      if ( zFilterDebugFlag )
      {
         System.out.println( aLeafClassName + ".fDB() -- update begin" );
      }

      // pass in ref to customization (or null) to feed back rehashed cache
      aDiskManData = acceptSource( maData );
    }
    // send (empty) update if not our kind of source
    else
    {
      // empty out cache and call for clearing
      rejectSource();
    }
  }

  /**
   * create outgoing records and post a "pref change" enqueue
   */
  protected void
    startDataFeed()
  {
    // Burst kind 1 opens a feed and carries only the reset count.
    DiskSurveyBurst.createAndPost(
      aEditor
     , zSenderKind
     , RelayBurst.RELAY_PRIME  // firstOfBrst
     , zResetCount
     );
  }
  protected void
  populateBurst()
  {
    // freshen filter and compute issue-all
    boolean  fzFilterIsDifferent = trackFilterChanges();

    // create tmp meminfo obj (so we can use size()) and map over each
    int  fzNumDisk = 0;   // TODO -- trigger may be different
    // The list is cleared each pass, so elements from an earlier burst are never resent.
    aBurstList.removeAllElements();
    // This needs a source accepted at least once, since aDiskManData starts null. After a reject
    // it still holds the last accepted data.
    fzNumDisk      = aDiskManData.size();
    Vector       faRows = new Vector( fzNumDisk );
    aBurstList.ensureCapacity( fzNumDisk );

    // prepare and give the good news
    synchronized( aDiskManData )
    {
      // iterate thru each disk and retlib-filter and coll
      Iterator<VMSDiskManDataObj>  faDiskList = aDiskManData.getDiskMan();
      // Iteration holds the lock on aDiskManData, so code that synchronizes on the same object
      // cannot change it mid-walk.
      while ( faDiskList.hasNext() )
      {
        VMSDiskManDataObj  faDisk = faDiskList.next();
        BurstElement       faNewElem =
          createBurstElement( faDisk, fzFilterIsDifferent );  // TODO junk
        // Null elements are dropped. With the default createBurstElement the list stays empty.
        if ( null != faNewElem )  aBurstList.addElement( faNewElem );
      }  // (for each disk)
    }

    // tell the runtime it's time to issue
    zConsideredCount = fzNumDisk;  // ?! == to zIssueCount in this case ?!
    // zConsideredCount counts every disk, not just those kept: 10 disks with 3 passing give a
    // count of 10 and a list of 3.
    if ( zFilterDebugFlag )
    {
      System.out.println(
        aLeafClassName + ".pB() -- " + fzNumDisk );
    }
  }

  /**
   * overridable template-method to test those features we look at in the filter
   */
  protected boolean
  trackFilterChanges()  {  return  false;  }

  /**
   * overridable template-method to create a filtered row
   */
  protected BurstElement
  createBurstElement
  (
    VMSDiskManDataObj  maDisk
  , boolean          mzFilterIsDifferent
  )
  {
    // The default returns null, so a subclass that does not override this publishes no rows.
    return  null;
  }

  /**
   * increment zUpdateCount and fire off counted event
   */
  protected void
    continueDataFeed()
  {
    // Burst kind 2 carries the update count, the considered count and the filtered list.
    DiskSurveyBurst.createAndPost(
      aEditor
     , zSenderKind
     , RelayBurst.MONOLITHIC_UPDATE  // continuingBrst
     , zUpdateCount
     , zConsideredCount
     , aBurstList
     );
  }
  protected void
  forwardDataEnd()
  {
    // The end message prints only while a source is held and debug is on.
    if ( getSourceIsValid() && zFilterDebugFlag )
    {
       System.out.println( aLeafClassName + ".fDE() -- update end" );
    }
  }

}  // DiskFilter
