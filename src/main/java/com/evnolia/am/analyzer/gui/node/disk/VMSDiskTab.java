package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.BasicTabInVMSNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.old_data.vms.disk.VMSDiskIDData;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;
import com.evnolia.am.old_data.vms.fs.VMSVolSumData;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.RelaySorter;
import com.evnolia.am.relay.disklist.DiskFilterStatus;
import com.evnolia.am.relay.disklist.DiskFilterVolume;
import com.evnolia.am.relay.disklist.DiskSurveyBurst;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/*=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D*/
// The VMSDiskTab. A super class of all Disk Survey-specific tabs
/*=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D=D*/

// OVERVIEW of class structure:
//
// VMSDiskTab is the common base of the machine specific tabs
// VMSAlphaDiskTab, VMSI64DiskTab, VMSVAXDiskTab.
//
// It presents the disks of a node in two views, a status view and a volume
// view. The relays DiskFilterStatus and DiskFilterVolume receive the data
// and hand their bursts back through performSort and performEdit.
//
//     performSort:
//
//               <1> Starts the sort of a burst for the active view, one at a time.
//
//     performEdit:
//
//               <1> Replaces the whole model of the addressed view with the new data.
//
//     updateTab:
//
//               <1> Presents the list counts of the active view.
//
//     fixupMenusForTab:
//
//               <1> Rebuilds the view menu with one entry per view.
//               <2> Rebuilds the fix menu with the fix options entry.
//
//     switchView:
//
//               <1> Shows the table of the requested view.

public
class VMSDiskTab extends BasicTabInVMSNodeFrame
 implements Disk$LayoutConstants, //DISK static layout attributes source
          ModelEditor,
          RelaySorter
{
 private static final boolean TRACE_VIEW_ACTIONS = false;   // tracing of view switches

 /**
  * These view numbers are also the sender kinds a DiskSurveyBurst reports; performSort and
  * performEdit match them directly.
  */
 static final int DISK_ILLEGAL_VIEW = 0;        // no view
 static final int DISK_STATUS_VIEW  = 1;        // view of disk status columns
 static final int DISK_VOLUME_VIEW  = 2;        // view of volume metrics

 ContentProxy aDiskManProxy = null;
 int zLowerDataCount = 0;      // count of data bursts applied
 /**
  * Set by status view bursts; the volume view keeps its own count. updateTab
  * subtracts the listed count from it.
  */
 int zLastConsideredCount = 0;  // the number of elements considered by the last burst
 private int zLastVolumeConsideredCount = 0;  // the number of elements considered by the last volume burst

 private VMSNode resourceNode;      // the node whose disks are shown

 protected DiskFilterStatus aDiskStatusRelay = null;
 protected FilteredTable aDiskStatusColVw;
 protected DiskTab$StatusList aDiskStatusActive;     // table fed by the status relay
 protected FilteredTable aDiskStatusWaiting;             // stub table shown until status data arrives

 protected DiskFilterVolume aDiskVolumeRelay = null;
 protected FilteredTable aDiskVolumeColVw;
 protected DiskTab$VolumeList aDiskVolumeActive;     // table fed by the volume relay
 protected FilteredTable aDiskVolumeWaiting;         // stub table shown until volume data arrives

 /**
  * At most one sort is pending across both views. performSort sets this when it starts a sort, and
  * a new-data burst for either view clears it.
  */
 private RelayBurst pendingEdit;          // burst whose sort has not delivered its data yet

 public
 VMSDiskTab
   (NodeExplorer nodeExplorer, VMSNodeFrame nodeFrame)
 {
  super(nodeExplorer, nodeFrame, "Disk Survey" );

  resourceNode = getResourceNode();

  // Set up the higher level stuff
  setupGreedyScroller();

  // Create BOTH the filter and edit hookups
  VMSConfigData machineConfig = resourceNode.getNodeConfig().getConfData();
  // Both relays share one filter root and the node's configuration data.
  VMSConfigurationFilterObj relayConfigRoot = getCustomFilterRoot();
  aDiskStatusRelay = new DiskFilterStatus(this, relayConfigRoot, machineConfig );
  aDiskVolumeRelay = new  DiskFilterVolume(this, relayConfigRoot, machineConfig );

  // Register the tab and both relays for the data they consume
  VMSProgram[] programCodes =
   { VMSProgram.ORIG_NODE_SUMMARY, VMSProgram.ORIG_DISK_ID, VMSProgram.ORIG_VOL_SUMMARY };
  // The tab is a listener too; forwardDataNotice throws if disk ID or volume summary data reaches
  // it, since those belong to the relays.
  ContentListener relaySet[] = { this, aDiskStatusRelay, aDiskVolumeRelay };
  setSelectionCodesForData(programCodes,relaySet);
 }

 /**
  * Both live tables are built here, but each view starts on a stub table. A view's live table
  * replaces its stub only when that view's relay sends edit code 1.
  */
 protected Object[] createAllScrollerViews () {

  aDiskStatusActive = new DiskTab$StatusList( resourceNode,     aNodeFrame.getNodeExplorer(), aNodeFrame );
  aDiskVolumeActive = new DiskTab$VolumeList( resourceNode,    aNodeFrame.getNodeExplorer(), aNodeFrame );

  // stub table shown while waiting for status data
  String stubHeaders[] = { "waiting", "for", "status", "data" };
  aDiskStatusWaiting = new FilteredTable(new AM_AsyncTableModel( stubHeaders ), aNodeFrame);
  aDiskStatusColVw = aDiskStatusWaiting;

  // stub table shown while waiting for volume data
  stubHeaders[2] = "volume";
  aDiskVolumeWaiting = new FilteredTable(new AM_AsyncTableModel( stubHeaders ), aNodeFrame);
  aDiskVolumeColVw = aDiskVolumeWaiting;

  // The first view shown is the status view, on its stub table.
  Object[] firstViewParams = { aDiskStatusWaiting, new Integer( DISK_STATUS_VIEW ) };
  return( firstViewParams );
 }

/**
 * Checks data sent to the tab itself; disk ID and volume summary data
 * belong to the relays.
 */

 protected void
 forwardDataNotice (VMSBaseData data)
 {
  // Disk ID or volume summary data arriving here is a routing error and stops with an Error. Disk
  // manager data is accepted and ignored. Anything else is only logged under the exception debug
  // flag.
  if       (data instanceof VMSDiskIDData)
   throw new Error("the relay class should get VMSDiskIDData");
  else if  (data instanceof VMSVolSumData)
   throw new Error("the relay class should get VMSVolSumData");
  else if  (data  instanceof VMSDiskManData){
    // nothing to do here
  }else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
   System.out.println("VMSDiskTab.fDN() -- unexpected data source: "+data.getDataName());
 }

/*************************************************************************/
/* Sort Callback

   Starts the sort of a relay burst for the active view, and only while
   no other sort is pending.
   --------------------------------------------------------------------
*/

 public int
 performSort (RelayBurst params)
 {
  DiskSurveyBurst message = null;
  DiskSurveyBurst edit = null;

  int senderKind = DISK_ILLEGAL_VIEW;
  int targetView = DISK_ILLEGAL_VIEW;
  // Return codes: 1 means an unknown sender kind or not a DiskSurveyBurst. 2 means no relays are
  // bound, or a non-data edit was marked moot. 3 means the burst's view is not active. 4 means new
  // data was refused because a sort is pending. 5 means a sort was started.
  int disposition = 2;

  // parm check
  if (null == aDiskStatusRelay && null == aDiskVolumeRelay ) {        // when not bound, report...
   ;        // ...the default disposition
  } else {
   if (params instanceof DiskSurveyBurst) {     // if a typed edit,
    message = (DiskSurveyBurst) params;
   }
   if (null != message) {               // successful conversion
    senderKind = message.getSenderKind();
   }

   // Identify the view-based disposition to take, if any ...
   if (DISK_STATUS_VIEW == senderKind) {
    targetView = DISK_STATUS_VIEW;
   } else if (DISK_VOLUME_VIEW == senderKind) {
    targetView = DISK_VOLUME_VIEW;
   }
   if (DISK_STATUS_VIEW == targetView) {
    disposition = 3;

    // ...on the STATUS VIEW, restrict its input
    // to a maximum of ONE pending sort.
    if (DISK_STATUS_VIEW == zActiveView) {
     // params is a DiskSurveyBurst here, since only a DiskSurveyBurst yields a status sender kind.
     edit = (DiskSurveyBurst) params;
     switch (edit.getEditCode()) {
      case RelayBurst.MONOLITHIC_UPDATE:
       disposition = 4;
       // A new-data burst arriving while another sort is pending gets 4 and is not sorted. Only
       // after that pending data is applied can a later burst start a sort.
       if (null == pendingEdit) {
        disposition = 5;
       // start the sort
       aDiskStatusActive.sortMonolithic(edit);
       pendingEdit = edit;       // held until its data arrives
      }
      break;
      default:
      disposition = 2;
      // Edits other than new data are never sorted; the burst is marked moot instead.
      edit.setSortIsMoot(true);         // no-pass marking the edit
      break;
     }
    }
   } else if (DISK_VOLUME_VIEW == targetView) {
    disposition = 3;

    // ...on the VOLUME VIEW, restrict its input
    // to a maximum of ONE pending sort.
    if (DISK_VOLUME_VIEW == zActiveView) {
     edit = (DiskSurveyBurst) params;
     switch (edit.getEditCode()) {
      case RelayBurst.MONOLITHIC_UPDATE:
       disposition = 4;
       if (null == pendingEdit) {
        disposition = 5;
        // start the sort
       aDiskVolumeActive.sortMonolithic(edit);
        pendingEdit = edit;       // held until its data arrives
       }
       break;
      default:
       disposition = 2;
       edit.setSortIsMoot(true);         // no-pass marking the edit
       break;
     }
    }
   } else {
    // Reached for any params that is not a DiskSurveyBurst, or whose sender kind names neither
    // view.
    disposition = 1;
    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
     System.out.println("VMSDiskTab.pS() -- unexpected edit class: "+params);
   } // (endif) one of edit classes
  } // (endif) actually has filters

  return( disposition );
 } // (end) pS (...)


 /**
  * Routes a relay burst to the view named by its sender kind.
  */

 public void
 performEdit (EditAction params)
 {
  // Bursts that are not DiskSurveyBurst, or that name no known view, are only logged under the
  // debug flag.
  if (params instanceof DiskSurveyBurst) {
   DiskSurveyBurst message = (DiskSurveyBurst) params;
   if (DISK_STATUS_VIEW == message.getSenderKind()) {
    applyToStatusView(message);
   } else if (DISK_VOLUME_VIEW == message.getSenderKind()) {
    applyToVolumeView(message);
   } else {
    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
     System.out.println("VMSDiskTab.pE() -- unexpected sender kind: "+message.getSenderKind());
   }
  } else {
   if (LibParameters.get_EXCEPTION_DEBUG_FLG())
    System.out.println("VMSDiskTab.pE() -- unexpected edit class: "+params);
  }
 }   // end (pE -- host)

/*********************************************************************************/
/* Applied refresh action
   -------------------------------------------------------------------------------
*/

/** Apply the designated burst to the table model.
 *  *ONLY* on the status view.*/

 private void
 applyToStatusView (DiskSurveyBurst edit)
 {
  // Dispatch on the edit code...
  switch (edit.getEditCode()) {
   // Code 1 swaps the stub for the live table. The visible region changes at once only if this
   // view is active; otherwise the swap shows at the next switchView.
   case RelayBurst.RELAY_PRIME:         // the live table replaces the waiting stub
    aDiskStatusColVw = aDiskStatusActive;
    if (DISK_STATUS_VIEW == zActiveView) {
     switchView(zActiveView);
    }
    break;
   case RelayBurst.MONOLITHIC_UPDATE:        // new data: replace the whole model
    // Clearing this lets performSort start the next sort. Any new-data burst clears it, whichever
    // view started the sort.
    if (null != pendingEdit) {
     pendingEdit = null;
    }
    zLowerDataCount++;
    // Each view keeps its own considered count, so updateTab's filtered-out figure
    // belongs to the view it reports.
    zLastConsideredCount = edit.getConsideredCount();
    String traceSummary = "???";
    Vector rowSet;
    Vector dataList = edit.getDataList();
    // A null data list yields an empty model and a null stored set. Once the live table is in
    // place, updateTab reports that as "[no list?]".
    if (null == dataList) {
     traceSummary = "no elements";
     rowSet = new Vector(5);
    } else {
     traceSummary = dataList.size()+" elements";
     rowSet = aDiskStatusActive.embedDataSet(dataList);
    }
    aDiskStatusActive.setLastDataSet(dataList);
    // The whole model is replaced; rows are never merged.
    aDiskStatusActive.getAsyncModel().setEntireModel(rowSet);
    break;
   default:     // NO-OP
    break;
  } // end switch (edit type)
 } // end aTSV (DiskSurveyBurst)

/** Apply the designated burst to the table model.
 *  *ONLY* on the volume view.*/

 private void
 applyToVolumeView (DiskSurveyBurst edit)
 {
  // Dispatch on the edit code...
  switch (edit.getEditCode()) {
   case RelayBurst.RELAY_PRIME:         // the live table replaces the waiting stub
    aDiskVolumeColVw = aDiskVolumeActive;
    if (DISK_VOLUME_VIEW == zActiveView) {
     switchView(zActiveView);
    }
    break;
   // Same steps as the status view: clear the pending sort, count the burst, then replace the
   // whole model.
   case RelayBurst.MONOLITHIC_UPDATE:        // new data: replace the whole model
    if (null != pendingEdit) {
     pendingEdit = null;
    }
    zLowerDataCount++;
    zLastVolumeConsideredCount = edit.getConsideredCount();
    String traceSummary = "???";
    Vector rowSet;
    Vector dataList = edit.getDataList();
    if (null == dataList) {
     traceSummary = "no elements";
     rowSet = new Vector(5);
    } else {
     traceSummary = dataList.size()+" elements";
     rowSet = aDiskVolumeActive.embedDataSet(dataList);
    }
    aDiskVolumeActive.setLastDataSet(dataList);
    aDiskVolumeActive.getAsyncModel().setEntireModel(rowSet);
    break;
   default:     // NO-OP
    break;
  } // end switch (edit type)
 } // end aTVV (DiskSurveyBurst)

/*********************************************************************************/
/* View switching
   -------------------------------------------------------------------------------
*/

 /**
  * Shows the table of the requested view and schedules a periodic update.
  */

 public void
 switchView (int viewNum)
 {
  int oldActive = zActiveView;

  // An unknown view number leaves the region unchanged but still schedules a periodic update.
  switch (viewNum) {
   case DISK_STATUS_VIEW:
    // Shows the stub table until this view's relay has sent its code-1 burst.
    setViewRegion(aDiskStatusColVw, viewNum);
    break;
   case DISK_VOLUME_VIEW:
    setViewRegion(aDiskVolumeColVw, viewNum);
   break;
   default:
    break;
  }

  if (oldActive != zActiveView) {
  }

  // Runs on every call, including repeats of the active view and the code-1 swaps.
  aNodeFrame.schedulePeriodicNow();
 }   // (end) sV (int)

 /**
  * Sets the summary line of the tab from the counts of the active view.
  */

 public void
 updateTab ()
 {
  // Any view other than status, including DISK_ILLEGAL_VIEW, is reported as volumes.
  if (zActiveView == DISK_STATUS_VIEW) {
   String updateSummary = "  [no list?]";
   int listedCount = 0;
   int cutCount = 0;
   Vector lastDataSet = aDiskStatusColVw.getLastDataSet();
   if (null != lastDataSet) {
    listedCount = lastDataSet.size();
    // Example: 40 considered and 32 listed gives "40 disks (32 listed, 8 filtered out)".
    cutCount = zLastConsideredCount-listedCount;
    updateSummary = ":  "+zLastConsideredCount+" disks ("+listedCount+" listed, "+cutCount+" filtered out)";
   }
   aUpdateResult = " - Status"+updateSummary;
  } else {
   String updateSummary = "  [no list?]";
   int listedCount = 0;
   int cutCount = 0;
   Vector lastDataSet = aDiskVolumeColVw.getLastDataSet();
   if (null != lastDataSet) {
    listedCount = lastDataSet.size();
    cutCount = zLastVolumeConsideredCount-listedCount;
    updateSummary = ":  "+zLastVolumeConsideredCount+" volumes ("+listedCount+" listed, "+cutCount+" filtered out)";
   }
   aUpdateResult = " - Volumes"+updateSummary;
  }
 }

 /**
  * Both menus are cleared and rebuilt on every call. The active view's radio item is preselected,
  * and the button group keeps only one item selected.
  */
 public void
 fixupMenusForTab (AM_JMenu viewMenu, AM_JMenu fixMenu)
 {
  //========================
  // View Menu
  //========================

  viewMenu.removeAll();

  AM_ButtonGroup group = new AM_ButtonGroup();
  AM_JRadioButtonMenuItem viewMenuItem = new AM_JRadioButtonMenuItem("Status Summary");
  viewMenuItem.setFont(viewMenu.getFont());
  viewMenuItem.addActionListener(new DiskTab$StatusViewAction(this));
  if (DISK_STATUS_VIEW == zActiveView) {
   viewMenuItem.setSelected(true);
  }
  group.add(viewMenuItem);
  viewMenu.add(viewMenuItem);

  viewMenuItem = new AM_JRadioButtonMenuItem("Volume Summary");
  viewMenuItem.setFont(viewMenu.getFont());
  viewMenuItem.addActionListener(new DiskTab$VolumeViewAction(this));
  if (DISK_VOLUME_VIEW == zActiveView) {
   viewMenuItem.setSelected(true);
  }
  group.add(viewMenuItem);
  viewMenu.add(viewMenuItem);

  // View menu is rebuilt with one entry per view.
  viewMenu.setEnabled(true);

  //========================
  // Fix Menu
  //========================

  fixMenu.removeAll();
  AM_ImageIcon fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
  fixMenu.add(new AM_BasicMenuItem("  Fix Options...",fixIcon,new ActionListener(){
   public void actionPerformed(ActionEvent e) {
    // Each selection opens a new dialog.
    new VMSFixDialog(AnalyzerSession.getSession(),AnalyzerSession.getSession().getAvailManInfoObj(),getNodeExplorer(),getNodeFrame());
   }
  }));

  // Fix menu is rebuilt with the fix options entry.
  fixMenu.setEnabled(true);
 }   // (end) fMFT (AM_JMenu)

 private NodeExplorer
 getNodeExplorer ()
 {
  return( aNodeExplorer );
 }

 private VMSNodeFrame
 getNodeFrame ()
 {
  return( aNodeFrame );
 }

 public void
 activateTab ()
 {
  super.activateTab();
  // The disk manager listener exists only while the tab is active; with no proxy found, nothing is
  // attached or later removed.
  aDiskManProxy = ContentBroker.findAttachableContent(aNodeRef,VMSProgram.ORIG_DISKMAN, null);
  if(null!=aDiskManProxy){
   aDiskManProxy.attachListener(null,this,"com.evnolia.am.lib.content.ContentRelay");
  }
 }   // (end) aT

 public void
 deactivateTab ()

 {
  // The listener is removed before the base deactivation, the reverse of the order in activateTab.
  if(null!=aDiskManProxy){
   aDiskManProxy.removeListener(this);
  }
  super.deactivateTab ();
 }    // (end) dT

} // class //
