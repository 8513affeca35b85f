/*
 * Turns disk-status and volume-summary samples for one VMS node into threshold events, counting
 * consecutive breaches per disk before anything is posted. updateEvents and purgeEvents pick a
 * per-subset loop from the selector's subset number. The update loops walk the node's disk-manager
 * list while holding its lock, and they test only the disks sampled in the current collection
 * cycle. Each disk keeps its counters in slots of its ResourceAspects, and those slots are created
 * lazily on the first breach. An event is posted when a counter reaches the configured occurrence
 * count exactly; a clear sample zeroes the counter and calls cancelEventIfOld. After each loop the
 * console's disk icon is adjusted from whether any local wraps remain.
 */
package com.evnolia.am.event.bundle;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSDiskIDDataObj;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVolSumDataObj;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.old_data.vms.disk.VMSDiskIDData;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;
import com.evnolia.am.old_data.vms.fs.VMSVolSumData;

import java.util.Iterator;

/**
 * The constructor gives the superclass the highest subset number, while the counter slots used
 * here are indexed directly by SUBSET_DISK_ID and SUBSET_VOL_SUM.
 */
public class TalliesForAnyDisk extends TalliesForMultiple {
    /**
     * Subset numbers serve twice: they are compared with BundleSelector.zDataSubset to choose a
     * loop, and they index ResourceAspects.vCounterSets. Changing a value moves both the dispatch
     * and the counter slot.
     */
    public static final int SUBSET_DISK_ID    = 1;
    public static final int SUBSET_VOL_SUM    = 2;
    /**
     * Only purgeEvents handles SUBSET_DISKMAN, and it never gets a counter set of its own.
     */
    public static final int SUBSET_DISKMAN    = 3;
    private static final int LAST_DISK_SUBSET_INDEX = SUBSET_DISKMAN;
    //
    private VMSDiskManData diskManData;
    //
    private static DISKID_Counters prepareDISKID_Counters( DISKID_Counters givenCounters,
                                                           ResourceAspects aspects ) {
        // A caller that already holds counters gets the same object back, so the repeated calls in
        // one test pass neither allocate again nor touch zSetCount.
        if ( null != givenCounters ) {
            return givenCounters;
        }
        // zSetCount grows only when a slot goes from null to a new set, so it equals the number of
        // filled slots. For example, a fresh aspects object that gets both a disk-status set and a
        // volume set ends at 2.
        if ( null == aspects.vCounterSets[SUBSET_DISK_ID] ) {
            aspects.vCounterSets[SUBSET_DISK_ID] = new DISKID_Counters();
            aspects.zSetCount += 1;
        }
        // This method puts only DISKID_Counters into this slot, which is why the cast matches.
        return ( DISKID_Counters ) aspects.vCounterSets[SUBSET_DISK_ID];
    }
    //
    private static VOLSUM_Counters prepareVOLSUM_Counters( VOLSUM_Counters givenCounters,
                                                           ResourceAspects aspects ) {
        // Same lazy pattern as prepareDISKID_Counters, applied to the volume-summary slot;
        // zSetCount grows only on first creation.
        if ( null != givenCounters ) {
            return givenCounters;
        }
        if ( null == aspects.vCounterSets[SUBSET_VOL_SUM] ) {
            aspects.vCounterSets[SUBSET_VOL_SUM] = new VOLSUM_Counters();
            aspects.zSetCount += 1;
        }
        return ( VOLSUM_Counters ) aspects.vCounterSets[SUBSET_VOL_SUM];
    }
    //
    //
    //
    public TalliesForAnyDisk( VMSNode node,
                              BundleSelector dataSpec ) {
        // The superclass receives the node and the highest disk subset number, SUBSET_DISKMAN.
        super( node, LAST_DISK_SUBSET_INDEX );
        // The disk-manager list is reached through whichever source the selector carries. These
        // casts assume that the source type matches the subset number, and a mismatch throws
        // ClassCastException here. updateEvents, by contrast, tests the type with instanceof.
        switch( dataSpec.zDataSubset ) {
        case SUBSET_DISK_ID:
            diskManData = ((VMSDiskIDData)dataSpec.aDataSource).getDiskManData();
            break;
        case SUBSET_VOL_SUM:
            diskManData = ((VMSVolSumData)dataSpec.aDataSource).getDiskManData();
            break;
        // Any other subset, SUBSET_DISKMAN included, leaves the field null and only prints a note
        // when exception debugging is on.
        default:
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println( "TalliesForAnyDisk.<init> -- no DISKMAN ref, on node" +
                                    node.getNodeName() );
            }
            diskManData = null;
        }
    }
    //
    //
    //
    @Override
    public synchronized void updateEvents( final BundleSelector dataSpec, final ConsoleStub ourStub ) {
        // The distributor is reread from the stub on every call, so this object uses the
        // distributor of whichever console stub called last. The synchronized method keeps two
        // consoles from interleaving counter updates.
        aPerConsoleEvents = ourStub.getDistributor();
        boolean updateDone = false;
        // Each case checks the source type before casting. A selector whose subset and source
        // disagree therefore falls through with updateDone still false instead of throwing.
        switch( dataSpec.zDataSubset ) {
        case SUBSET_DISK_ID:
            if ( dataSpec.aDataSource instanceof VMSDiskIDData ) {
                DISKID_loopForUpdate( (VMSDiskIDData)dataSpec.aDataSource, ourStub );
                updateDone = true;
            }
            break;
        case SUBSET_VOL_SUM:
            if ( dataSpec.aDataSource instanceof VMSVolSumData ) {
                VOLSUM_loopForUpdate( (VMSVolSumData)dataSpec.aDataSource, ourStub );
                updateDone = true;
            }
            break;
        }
        //
        // the following should never happen;
        // it's here to expose any otherwise unnoticed coding oversights.
        //
        if ( ! updateDone ) {
            // This point is reached for SUBSET_DISKMAN, for unknown subsets or for a mismatched
            // source type. Nothing is counted, and the trace prints only under the exception debug
            // flag.
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println( "TalliesForAnyDisk.uE() -- missing support for subset " +
                                    dataSpec.zDataSubset );
                Thread.currentThread().dumpStack();
            }
        }
    }
    //
    //
    //
    @Override
    public synchronized void purgeEvents( final BundleSelector dataSpec, final ConsoleStub ourStub ) {
        // As in updateEvents, the distributor comes from the stub that asked for the purge.
        aPerConsoleEvents = ourStub.getDistributor();
        boolean purgeDone = false;
        switch( dataSpec.zDataSubset ) {
        case SUBSET_DISK_ID:
            if ( dataSpec.aDataSource instanceof VMSDiskIDData ) {
                DISKID_loopForPurge( (VMSDiskIDData)dataSpec.aDataSource, ourStub );
                purgeDone = true;
            }
            break;
        case SUBSET_VOL_SUM:
            if ( dataSpec.aDataSource instanceof VMSVolSumData ) {
                VOLSUM_loopForPurge( (VMSVolSumData)dataSpec.aDataSource, ourStub );
                purgeDone = true;
            }
            break;
        // Purging one disk needs aFocus to be that disk's manager object. If the focus is null or
        // of another type, purgeDone stays false and nothing is removed.
        case SUBSET_DISKMAN:
            if ( dataSpec.aDataSource instanceof VMSDiskManData ) {
                if ( null != dataSpec.aFocus ) {
                    if ( dataSpec.aFocus instanceof VMSDiskManDataObj ) {
                        DISKMAN_purgeOneDisk( (VMSDiskManData)dataSpec.aDataSource,
                                              (VMSDiskManDataObj)dataSpec.aFocus,
                                              ourStub);
                        purgeDone = true;
                    }
                }
            }
            break;
        }
        //
        // the following should never happen;
        // it's here to expose any otherwise unnoticed coding oversights.
        //
        if ( ! purgeDone ) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println( "TalliesForAnyDisk.pE() -- missing support for subset " +
                                    dataSpec.zDataSubset );
                Thread.currentThread().dumpStack();
            }
        }
    }
    //
    //
    //
    private void DISKMAN_purgeOneDisk( final VMSDiskManData dataSource,
                                       final VMSDiskManDataObj focus,
                                       final ConsoleStub ourStub ) {
        //
        // purge resource aspects for this UCB
        //
        Object found =  aHotResources.get( focus );
        // When the disk has no stored aspects, nothing is cancelled or cleared, but the icon state
        // below is still refreshed.
        if ( null != found ) {
            ResourceAspects allSets = (ResourceAspects)found;
            //
            // remove pending events for this UCB
            //
            cancelEventsForResource( focus.iUCB );
            //
            // clear counting aspects
            //
            allSets.vCounterSets[SUBSET_DISK_ID] = null;
            // Both counter slots are dropped and zSetCount is reset in the same step, so the count
            // still matches the filled slots up to the moment the entry is removed.
            allSets.vCounterSets[SUBSET_VOL_SUM] = null;
            allSets.zSetCount = 0;
            //
            // forget the volatile resource items
            //
            aHotResources.remove( focus );
        }
        //
        // adjust display color of disk icon for this console
        //
        boolean hasAnyEvents = ( aLocalWraps.size() > 0 );
        // Runs whether or not the disk was found, so the console icon reflects whatever wraps
        // remain after the purge. The console is identified by its unique number.
        dataSource.adjustConsolesWithEvents( ourStub.getUniqueNum(), hasAnyEvents );
    }
    //
    //
    //
    private void DISKID_loopForUpdate( final VMSDiskIDData dataSource, final ConsoleStub ourStub ) {
        // The first sample returns before any counting. It never raises or cancels an event and
        // does not refresh the icon state.
        if ( dataSource.bFirstTimeFlg ) {
            return;
        }
        // A disk is tested only if its ID object carries this sequence number. A disk not reported
        // in this cycle therefore neither advances nor resets its counters.
        long collectionCycle = dataSource.getL_Seq();
        VMSDiskManData diskManData = dataSource.getDiskManData();
        // At debug detail 7 and above, the number of disks in the manager list is printed before
        // the walk.
        if ( EventParameters.get_EVENT_VMS_DISK_STATUS_DEBUG_DETAIL() >= 7 ) {
            System.out.println( " node " + aNode.getNodeName() +
                                " reports " + diskManData.size() + " disks" );
        }
        // The whole walk holds the disk list's monitor. DISKID_testEvents therefore runs under
        // both this object's lock and the list's lock.
        synchronized( diskManData ) {
            Iterator<VMSDiskManDataObj> diskList = diskManData.getDiskMan();
            while (diskList.hasNext()) {
                VMSDiskManDataObj disk =  diskList.next();
                if ( disk.diskIDDataObj.zCollectionCycle == collectionCycle ) {
                    DISKID_testEvents( dataSource, disk, disk.diskIDDataObj );
                }
            }
        }
        //
        // adjust display color of disk icon for this console
        //
        boolean hasAnyEvents = ( aLocalWraps.size() > 0 );
        // wrapCount greater than zero marks this console as having events for the disk data; the
        // test is repeated after every loop so the icon tracks the latest state.
        dataSource.adjustConsolesWithEvents( ourStub.getUniqueNum(), hasAnyEvents );
    }
    //
    //
    //
    private void DISKID_loopForPurge( final VMSDiskIDData dataSource, final ConsoleStub ourStub ) {
        // A disk-status purge also flushes the volume counters; see DISKID_removeEvents.
        DISKID_removeEvents( dataSource );
        //
        // adjust display color of disk icon for this console
        //
        boolean hasAnyEvents = ( aLocalWraps.size() > 0 );
        dataSource.adjustConsolesWithEvents( ourStub.getUniqueNum(), hasAnyEvents );
    }
    //
    //
    //
    private void VOLSUM_loopForUpdate( final VMSVolSumData dataSource, final ConsoleStub ourStub ) {
        // Mirrors DISKID_loopForUpdate: the first sample is ignored, and no counters are touched
        // or icon refreshed.
        if ( dataSource.bFirstTimeFlg ) {
            return;
        }
        long collectionCycle = dataSource.getL_Seq();
        VMSDiskManData diskManData = dataSource.getDiskManData();
        if ( EventParameters.get_EVENT_VMS_DISK_VOLUME_DEBUG_DETAIL() >= 7 ) {
            System.out.println( " node " + aNode.getNodeName() +
                                " reports " + diskManData.size() + " disks" );
        }
        synchronized( diskManData ) {
            Iterator<VMSDiskManDataObj> diskList = diskManData.getDiskMan();
            while (diskList.hasNext()) {
                VMSDiskManDataObj disk =  diskList.next();
                // Cycle membership is taken from saveVolSumDataObj, and the current summary comes
                // from vIsWasVolSum at index IS. A disk whose saved summary is from an older cycle
                // is skipped.
                if ( disk.saveVolSumDataObj.zCollectionCycle == collectionCycle ) {
                    VOLSUM_testEvents( dataSource,
                                       disk,
                                       (VMSVolSumDataObj)disk.vIsWasVolSum.elementAt(IS),
                                       disk.saveVolSumDataObj );
                }
            }
        }
        //
        // adjust display color of disk icon for this console
        //
        boolean hasAnyEvents = ( aLocalWraps.size() > 0 );
        // As in the disk-status loop, the icon state follows whether any local wraps remain once
        // all disks are tested.
        dataSource.adjustConsolesWithEvents( ourStub.getUniqueNum(), hasAnyEvents );
    }
    //
    //
    //
    private void VOLSUM_loopForPurge( final VMSVolSumData dataSource, final ConsoleStub ourStub ) {
        // A volume purge also flushes the disk-status counters; see VOLSUM_removeEvents.
        VOLSUM_removeEvents( dataSource );
        //
        // adjust display color of disk icon for this console
        //
        boolean hasAnyEvents = ( aLocalWraps.size() > 0 );
        dataSource.adjustConsolesWithEvents( ourStub.getUniqueNum(), hasAnyEvents );
    }
    //
    // -----------------------------------------------------------------------------------------------------
    //
    // conversion of VMSDiskManDataObj to device name format, after checking
    // that the NNM bits of the manager and ID objects agree
    //
    private String formatDeviceName( VMSDiskManDataObj dataObj ) {
        // The bit comparison only reports a disagreement. The exception is caught at once, so the
        // name is formatted and stored either way.
        String sName   = " ";
        VMSDiskIDDataObj statusDO = dataObj.diskIDDataObj;
        try {
            // Mask 0x00000040 is tested on the manager status and 0x00000800 on the ID status. The
            // check passes when both bits are set or both are clear.
            boolean managerNnmBit = ( (dataObj.iStatus & 0x00000040) != 0 );
            boolean idNnmBit      = ( (statusDO.iStatus & 0x00000800) != 0 );
            boolean bothFlagsSet = (       managerNnmBit && (      idNnmBit ) );
            boolean bothFlagsClear =  ( ! managerNnmBit && ( ! idNnmBit ) );
            if ( ! ( bothFlagsSet || bothFlagsClear ) ) {
                throw new Exception( "NNM bit discrepancy, VMSDiskManDataObj & VMSDiskIDDataObj bit = " +
                                     managerNnmBit + " " + idNnmBit );
            }
        }
        catch( Exception e ) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println( "TalliesForAnyDisk.formatDeviceName for node " +
                                    aNode.getNodeName() + " - " + e );
                e.printStackTrace();
            }
        }
        // The formatted name is cached on the ID object. VOLSUM_testEvents skips a disk while
        // sDeviceName is null, so this assignment can make later volume checks possible for the
        // disk.
        statusDO.sDeviceName = new String( dataObj.formatDeviceName() );
        return statusDO.sDeviceName;
    }
    //
    // -----------------------------------------------------------------------------------------------------
    //
    // carry out initial screening to recognize/record and/or qualify
    // threshold conditions/events for this node volume summary
    //
    private void VOLSUM_testEvents( final VMSVolSumData dataSource,
                                    final VMSDiskManDataObj diskManDataObj,
                                    final VMSVolSumDataObj volSum,
                                    final VMSSaveVolSumDataObj save ) {
        // The UCB value tags every event this method posts or cancels for the disk, and the same
        // tag is used by the disk-status checks.
        long resourceTag = diskManDataObj.iUCB;
        // Counters may still be null here. They are created only when a condition is breached, so
        // a disk that has never breached has no volume counter set.
        ResourceAspects allSets = getAspectsForResource( diskManDataObj );
        VOLSUM_Counters counters = (VOLSUM_Counters)allSets.vCounterSets[SUBSET_VOL_SUM];
        try {
            long groupMaxBlock    = volSum.iVolSize;
            VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj)aNode.getEventData();
            VMSConfigurationFilterObj vmsFilter =  aNode.getFilterData();
            // Nothing is evaluated until both event and filter configuration exist and the device
            // and volume names are known. In that case the counters and events are left as they
            // are.
            if ( vmsEvent!=null ) {
                if ( vmsFilter != null ) {
                    VMSDiskIDDataObj statusDO = diskManDataObj.diskIDDataObj;
                    if ( statusDO.sDeviceName != null ) {
                        if ( statusDO.sDeviceName!= null ) {
                            if ( diskManDataObj.sVolName!= null ) {
                                // Foreign-mounted disks are always excluded. A RAM, read-only or
                                // secondary page/swap disk is excluded when the matching filter
                                // flag is clear, and a disk named in an enabled user disk filter
                                // is excluded.
                                boolean  bEvaluateDisk = true;                     
                                if (statusDO.isDiskMountedForeign) {
                                    bEvaluateDisk = false;
                                }
                                if (( !vmsFilter.filterDiskVolumeDataObj.isaRAMDisk)
                                    && (statusDO.isaRAMDisk))      { 
                                    bEvaluateDisk = false;
                                }
                                if (( !vmsFilter.filterDiskVolumeDataObj.isaReadOnlyDisk)
                                    && (statusDO.isaReadOnlyDisk)) {
                                    bEvaluateDisk = false;
                                }
                                if (( !vmsFilter.filterDiskVolumeDataObj.isaSecondaryPSDisk)
                                    && ( diskManDataObj.isaSecPageSwapDisk)) {
                                    bEvaluateDisk = false;
                                }
                                if (( vmsFilter.filterDiskVolumeDataObj.bUseUserDiskFilter )
                                    && ( vmsFilter.filterDiskVolumeDataObj.isDiskInUserDiskFilter
                                                     ( (diskManDataObj.formatDeviceName()) ) ) ){
                                    bEvaluateDisk= false;
                                }
                                if ( bEvaluateDisk ) {
                                    // freePct is a fraction: 5,000 free blocks out of 100,000
                                    // gives 0.05, which is compared as 5.0 with the float
                                    // threshold. A zero volume size gives Infinity or NaN in
                                    // double arithmetic rather than an exception. Both make the
                                    // percentage test false, which leaves only the block
                                    // threshold.
                                    double freePct = ((double)(save.iFree)/((double)(groupMaxBlock)));
                                    // Free space is judged only when the summary reports current
                                    // free space. Otherwise the LOVLSP counter is neither advanced
                                    // nor reset.
                                    if ( volSum.bHasCurrFreeSpace ) {
                                        // Either test can count a breach: free blocks below the
                                        // integer threshold, or free percentage below the float
                                        // threshold.
                                        if ((  ( save.iFree  < vmsEvent.getIntThreshold(VMSEvent.LOVLSP) )
                                               || (( freePct * 100.0 )<vmsEvent.getFloatThreshold(VMSEvent.LOVLSP)))) {
                                            int trigger = vmsEvent.getOccurrence(VMSEvent.LOVLSP);
                                            counters = prepareVOLSUM_Counters( counters, allSets );
                                            // With an occurrence of 3, samples 1 and 2 only count,
                                            // and sample 3 posts the event. Samples 4 and later
                                            // keep counting without posting again, until a clear
                                            // sample resets the count. An occurrence of 0 or less
                                            // never equals the incremented count, so it never
                                            // posts.
                                            if ( ++counters.curFreeCnt >= trigger ) {
                                                if (counters.curFreeCnt == trigger ) {
                                                    if (EventParameters.get_EVENT_VMS_VOLUME_SUMMARY_DEBUG_FLG() ) {
                                                        System.out.println("save.iFree " + save.iFree + " "+vmsEvent.getIntThreshold(VMSEvent.LOVLSP));
                                                        System.out.println("dPctFree " + Double.toString(freePct*100.0) + " "+vmsEvent.getFloatThreshold(VMSEvent.LOVLSP));
                                                    };
                                                    ThresholdEvent thresholdEvent =
                                                        new ThresholdEvent( aNode,
                                                                            this,
                                                                            VMSEvent.LOVLSP,
                                                                            aNode.getGroup().getBareGroupName(),
                                                                            statusDO.sDeviceName,
                                                                            diskManDataObj.sVolName );
                                                    postEventIfNew( thresholdEvent, resourceTag );
                                                }
                                            }
                                        }
                                        else {
                                            // A clear sample resets and cancels only if counters
                                            // exist. Without a counter set, no breach has been
                                            // counted for this disk.
                                            if ( null != counters ) {
                                                counters.curFreeCnt = 0;
                                                cancelEventIfOld( VMSEvent.LOVLSP, resourceTag );
                                            }
                                        }
                                    }
                                    // The queue-length threshold is multiplied by 100 before the
                                    // comparison. A configured 2 therefore requires iQLen above
                                    // 200.
                                    int i = vmsEvent.getIntThreshold(VMSEvent.DSKQLN);
                                    i = 100*i;
                                    if ( save.iQLen > i ) {
                                        int trigger = vmsEvent.getOccurrence(VMSEvent.DSKQLN);
                                        counters = prepareVOLSUM_Counters( counters, allSets );
                                        // Same occurrence rule as free space: the post happens on
                                        // the sample where curQLenCnt first equals the trigger.
                                        if ( ++counters.curQLenCnt >= trigger ) {
                                            if (counters.curQLenCnt == trigger ) {
                                                if (EventParameters.get_EVENT_VMS_VOLUME_SUMMARY_DEBUG_FLG() ) {
                                                    System.out.println( "save.iQLen " + save.iQLen + " " + i);
                                                };
                                                ThresholdEvent thresholdEvent =
                                                    new ThresholdEvent( aNode,
                                                                        this,
                                                                        VMSEvent.DSKQLN,
                                                                        aNode.getGroup().getBareGroupName(),
                                                                        statusDO.sDeviceName,
                                                                        diskManDataObj.sVolName );
                                                postEventIfNew( thresholdEvent, resourceTag );
                                            }
                                        }
                                    }
                                    else {
                                        // A queue length at or below the scaled threshold clears
                                        // the count and cancels any older DSKQLN event.
                                        if ( null != counters ) {
                                            counters.curQLenCnt = 0;
                                            cancelEventIfOld( VMSEvent.DSKQLN, resourceTag );
                                        }
                                    }
                                    // A saved expansion size of zero or less counts as not yet
                                    // recorded and is seeded from the current summary, so that
                                    // first sample never reports a change.
                                    if ( 0 >= save.iExpSize) {
                                        save.iExpSize = volSum.iExpSize;
                                    }
                                    // A size change posts at once, with no occurrence counting,
                                    // and then adopts the new size, so each change is compared
                                    // only once. This event passes the node name where the
                                    // free-space and queue events pass the group name. No VLSZCH
                                    // cancel is issued in this method.
                                    if ( volSum.iExpSize != save.iExpSize) {
                                        ThresholdEvent thresholdEvent =
                                            new ThresholdEvent( aNode,
                                                                this,
                                                                VMSEvent.VLSZCH,
                                                                aNode.getNodeName(),
                                                                statusDO.sDeviceName,
                                                                diskManDataObj.sVolName );
                                        postEventIfNew( thresholdEvent, resourceTag );
                                        save.iExpSize = volSum.iExpSize;
                                    }
                                }
                                else {
                                    // clear active vol summary conditions, cancel any posted volume summary events
                                    if ( null != counters ) {
                                        // An excluded disk gets both counters reset and both
                                        // counted events cancelled, even when no counters exist.
                                        // The expansion-size baseline is left alone.
                                        counters.curFreeCnt = 0;
                                        counters.curQLenCnt = 0;
                                    }
                                    cancelEventIfOld( VMSEvent.LOVLSP, resourceTag );
                                    cancelEventIfOld( VMSEvent.DSKQLN, resourceTag );
                                }
                            }
                        }
                    }
                }
            }
        }
        catch( Exception e ) {
            // An exception anywhere above abandons the remaining checks for this disk in this
            // cycle and is printed only under the debug flag. The write-back below still runs.
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println( "TalliesForAnyDisk.VOLSUM_tE() for node " +
                                    aNode.getNodeName() + " - " + e );
                e.printStackTrace();
            }
        }
        //
        // put back cloned aspects
        //
        if ( allSets.hasTallies() && ( aStubAspects == allSets ) ) {
            // Aspects are written back only when they hold tallies and are the same instance as
            // aStubAspects. Otherwise putAspectsForResource is not called.
            putAspectsForResource( diskManDataObj );
        }
    }
    //
    //
    //
    private void VOLSUM_removeEvents( final VMSVolSumData dataSource ) {
        //
        // purge items which draw their time marks and related debug
        // information from the VMSVolSumDataObj's
        //
        super.removeEvents();
        //
        // purge items which draw their time marks and related debug
        // information from the VMSDiskManDataObj's and also VMSDiskIDDataObj
        //
        flushCounters( SUBSET_VOL_SUM );
        // Flushing both counter subsets restarts all occurrence counting after a volume purge.
        // DISKID_removeEvents flushes the same two subsets in the opposite order.
        flushCounters( SUBSET_DISK_ID );
    }
    //
    //
    //
    private void VOLSUM_removeDiskEvents( final VMSDiskManDataObj remDataObj ) {
        // Both the disk-status and the volume checks tag their events with iUCB, so cancelling by
        // that tag covers events from either subset. The debug line prints the cached device name,
        // which may still be null.
        VMSDiskIDDataObj statusDO = remDataObj.diskIDDataObj;
        if( EventParameters.get_EVENT_VMS_DISK_VOLUME_DEBUG_FLG() ) {
            System.out.println( "TalliesForAnyDisk.VS_rDE() -- " +
                                aNode.getNodeName() + " " +
                                statusDO.sDeviceName + " " +
                                remDataObj.sVolName);
        }
        cancelEventsForResource( remDataObj.iUCB );
    }
    // -----------------------------------------------------------------------------------------------------
    //
    //
    // carry out initial screening to recognize/record and/or qualify
    // threshold conditions/events for this node disk status
    //
    private void DISKID_testEvents( final VMSDiskIDData dataSource,
                                    final VMSDiskManDataObj diskManDataObj,
                                    final VMSDiskIDDataObj statusDO ) {
        
        // Same tagging and lazy counters as in VOLSUM_testEvents, but here each breach lazily
        // creates the DISKID counter set.
        long resourceTag = diskManDataObj.iUCB;
        ResourceAspects allSets = getAspectsForResource( diskManDataObj );
        DISKID_Counters counters = (DISKID_Counters)allSets.vCounterSets[SUBSET_DISK_ID];
        try {
            boolean  bEvaluateDisk = true;
            VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj)aNode.getEventData();
            VMSConfigurationFilterObj vmsFilter =  aNode.getFilterData();
            // There is no null check on the filter or event configuration here. A null
            // configuration throws inside the try and is caught below, which skips the disk for
            // this cycle.
            if (( !vmsFilter.filterDiskStatusDataObj.isOffline)
                && (statusDO.isDiskOffline))      { 
                // A disk can carry several state flags at once. One excluded state therefore stops
                // every check for the disk, including the error and wait counts.
                bEvaluateDisk = false;
            }
            if (( !vmsFilter.filterDiskStatusDataObj.isOnline)
                && (statusDO.isDiskOnline))      { 
                bEvaluateDisk = false;
            }
            if (( !vmsFilter.filterDiskStatusDataObj.isUnavailable)
                && (statusDO.isDiskUnavailable)){
                bEvaluateDisk = false;
            }
            if (( !vmsFilter.filterDiskStatusDataObj.isWrongVolume)
                && (statusDO.isDiskWrongVolume)){
                bEvaluateDisk = false;
            }
            if (( !vmsFilter.filterDiskStatusDataObj.isMounted)
                && (statusDO.isDiskMounted)){
                bEvaluateDisk = false;
            }
            if (( !vmsFilter.filterDiskStatusDataObj.isMountVerify)
                && (statusDO.isDiskInMountVerify)){
                bEvaluateDisk = false;
            }
            if (( !vmsFilter.filterDiskStatusDataObj.isaShadowMember)
                && (statusDO.isDiskShadowSetMember)){
                bEvaluateDisk = false;
            }
            if (( !vmsFilter.filterDiskStatusDataObj.isInvalid)
                && (statusDO.isDiskInInvalidState)){
                bEvaluateDisk = false;
            }
            if ( bEvaluateDisk ) {
                // Error and wait counts use strict greater-than, so a count equal to the threshold
                // counts as clear.
                if ( statusDO.iErrCnt > vmsEvent.getIntThreshold(VMSEvent.DSKERR)) {
                    int trigger = vmsEvent.getOccurrence(VMSEvent.DSKERR);
                    counters = prepareDISKID_Counters( counters, allSets );
                    if ( ++counters.curErrCnt >= trigger ) {
                        if (counters.curErrCnt == trigger ) {
                            // formatDeviceName runs only when an event is built, so the check and
                            // cache of the device name happen on the sample that posts.
                            ThresholdEvent thresholdEvent =
                                new ThresholdEvent( aNode,
                                                    this,
                                                    VMSEvent.DSKERR,
                                                    aNode.getNodeName(),
                                                    formatDeviceName(diskManDataObj),
                                                    diskManDataObj.sVolName );
                            postEventIfNew( thresholdEvent, resourceTag );
                        }
                    }
                }
                else {
                    if ( null != counters ) {
                        counters.curErrCnt = 0;
                        cancelEventIfOld( VMSEvent.DSKERR, resourceTag );
                    }
                }
                // The read-wait count follows the same rule as the error count: it counts above
                // the threshold and resets and cancels at or below it.
                if ( statusDO.iRWaitCnt > vmsEvent.getIntThreshold(VMSEvent.DSKRWT)) {
                    int trigger = vmsEvent.getOccurrence(VMSEvent.DSKRWT);
                    counters = prepareDISKID_Counters( counters, allSets );
                    if ( ++counters.curRWaitCnt >= trigger ) {
                        if (counters.curRWaitCnt == trigger ) {
                            ThresholdEvent thresholdEvent =
                                new ThresholdEvent( aNode,
                                                    this,
                                                    VMSEvent.DSKRWT,
                                                    aNode.getNodeName(),
                                                    formatDeviceName(diskManDataObj),
                                                    diskManDataObj.sVolName );
                            postEventIfNew( thresholdEvent, resourceTag );
                        }
                    }
                }
                else {
                    if ( null != counters ) {
                        counters.curRWaitCnt = 0;
                        cancelEventIfOld( VMSEvent.DSKRWT, resourceTag );
                    }
                }
                // State checks have no numeric threshold. They count consecutive samples in the
                // state, and the occurrence count alone decides when to post.
                if ( statusDO.isDiskOffline) {
                    int trigger = vmsEvent.getOccurrence(VMSEvent.DSKOFF);
                    counters = prepareDISKID_Counters( counters, allSets );
                    if ( ++counters.curOffLineCnt >= trigger ) {
                        if (counters.curOffLineCnt == trigger ) {
                            ThresholdEvent thresholdEvent =
                                new ThresholdEvent( aNode,
                                                    this,
                                                    VMSEvent.DSKOFF,
                                                    aNode.getNodeName(),
                                                    formatDeviceName(diskManDataObj),
                                                    diskManDataObj.sVolName );
                            postEventIfNew( thresholdEvent, resourceTag );
                        }
                    }
                }
                else {
                    if ( null != counters ) {
                        counters.curOffLineCnt = 0;
                        cancelEventIfOld( VMSEvent.DSKOFF, resourceTag );
                    }
                }
                if ( statusDO.isDiskMounted ) {
                    //
                    // carry out CMA procedure here for detection of changed volume names
                    //
                }
                // An unavailable disk counts toward DSKUNA each cycle; leaving the state resets
                // the count and cancels.
                if ( statusDO.isDiskUnavailable) {
                    int trigger = vmsEvent.getOccurrence(VMSEvent.DSKUNA);
                    counters = prepareDISKID_Counters( counters, allSets );
                    if ( ++counters.curUnavailCnt >= trigger ) {
                        if (counters.curUnavailCnt == trigger ) {
                            ThresholdEvent thresholdEvent =
                                new ThresholdEvent( aNode,
                                                    this,
                                                    VMSEvent.DSKUNA,
                                                    aNode.getNodeName(),
                                                    formatDeviceName(diskManDataObj),
                                                    diskManDataObj.sVolName );
                            postEventIfNew( thresholdEvent, resourceTag );
                        }
                    }
                }
                else {
                    if ( null != counters ) {
                        counters.curUnavailCnt = 0;
                        cancelEventIfOld( VMSEvent.DSKUNA, resourceTag );
                    }
                }
                // The wrong-volume state is counted the same way, with its own occurrence setting.
                if ( statusDO.isDiskWrongVolume) {
                    int trigger = vmsEvent.getOccurrence(VMSEvent.DSKWRV);
                    counters = prepareDISKID_Counters( counters, allSets );
                    if ( ++counters.curWrongVolCnt >= trigger ) {
                        if (counters.curWrongVolCnt == trigger ) {
                            ThresholdEvent thresholdEvent =
                                new ThresholdEvent( aNode,
                                                    this,
                                                    VMSEvent.DSKWRV,
                                                    aNode.getNodeName(),
                                                    formatDeviceName(diskManDataObj),
                                                    diskManDataObj.sVolName );
                            postEventIfNew( thresholdEvent, resourceTag );
                        }
                    }
                }
                else {
                    if ( null != counters ) {
                        counters.curWrongVolCnt = 0;
                        cancelEventIfOld( VMSEvent.DSKWRV, resourceTag );
                    }
                }
                // Being in mount verify counts toward DSKMNV; the timeout flag below is tracked
                // with a separate counter.
                if ( statusDO.isDiskInMountVerify ) {
                    int trigger = vmsEvent.getOccurrence(VMSEvent.DSKMNV);
                    counters = prepareDISKID_Counters( counters, allSets );
                    if ( ++counters.curMountVerCnt >= trigger ) {
                        if (counters.curMountVerCnt == trigger ) {
                            ThresholdEvent thresholdEvent =
                                new ThresholdEvent( aNode,
                                                    this,
                                                    VMSEvent.DSKMNV,
                                                    aNode.getNodeName(),
                                                    formatDeviceName(diskManDataObj),
                                                    diskManDataObj.sVolName );
                            postEventIfNew( thresholdEvent, resourceTag );
                        }
                    }
                }
                else {
                    if ( null != counters ) {
                        counters.curMountVerCnt = 0;
                        cancelEventIfOld( VMSEvent.DSKMNV, resourceTag );
                    }
                }
                if ( statusDO.isDiskShadowSetMember  ) {
                    //
                    // carry out CMA procedure here for detection of shadow disk copy failure.
                    //
                }
                // The mount-verify timeout has no filter exclusion of its own, so it is judged
                // whenever the disk passes the other filters.
                if ( statusDO.isDiskInMountVerifyTimeout ){
                    int trigger = vmsEvent.getOccurrence(VMSEvent.DSKMTO);
                    counters = prepareDISKID_Counters( counters, allSets );
                    if ( ++counters.curMountVerTimeOut >= trigger ) {
                        if (counters.curMountVerTimeOut == trigger ) {
                            ThresholdEvent thresholdEvent =
                                new ThresholdEvent( aNode,
                                                    this,
                                                    VMSEvent.DSKMTO,
                                                    aNode.getNodeName(),
                                                    formatDeviceName(diskManDataObj),
                                                    diskManDataObj.sVolName );
                            postEventIfNew( thresholdEvent, resourceTag );
                        }
                    }
                }
                else {
                    if ( null != counters ) {
                        counters.curMountVerTimeOut = 0;
                        cancelEventIfOld( VMSEvent.DSKMTO, resourceTag );
                    }
                }
                // The invalid state is the last of the counted conditions, using the same
                // post-on-equal rule.
                if ( statusDO.isDiskInInvalidState  ) {
                    int trigger = vmsEvent.getOccurrence(VMSEvent.DSKINV);
                    counters = prepareDISKID_Counters( counters, allSets );
                    if ( ++counters.curInvalidCnt >= trigger ) {
                        if (counters.curInvalidCnt == trigger ) {
                            ThresholdEvent thresholdEvent =
                                new ThresholdEvent( aNode,
                                                    this,
                                                    VMSEvent.DSKINV,
                                                    aNode.getNodeName(),
                                                    formatDeviceName(diskManDataObj),
                                                    diskManDataObj.sVolName );
                            postEventIfNew( thresholdEvent, resourceTag );
                        }
                    }
                }
                else {
                    if ( null != counters ) {
                        counters.curInvalidCnt = 0;
                        cancelEventIfOld( VMSEvent.DSKINV, resourceTag );
                    }
                }
            }
            else {
                // An excluded disk has all eight counters cleared and all eight events cancelled.
                // A disk that becomes excluded therefore loses its pending alarms on the next
                // cycle.
                if ( null != counters ) {
                    counters.curErrCnt  = 0;
                    counters.curRWaitCnt = 0;
                    counters.curOffLineCnt = 0;
                    counters.curUnavailCnt = 0;
                    counters.curWrongVolCnt = 0;
                    counters.curMountVerCnt = 0;
                    counters.curMountVerTimeOut = 0;
                    counters.curInvalidCnt = 0;
                }
                cancelEventIfOld( VMSEvent.DSKERR, resourceTag );
                cancelEventIfOld( VMSEvent.DSKRWT, resourceTag );
                cancelEventIfOld( VMSEvent.DSKOFF, resourceTag );
                cancelEventIfOld( VMSEvent.DSKUNA, resourceTag );
                cancelEventIfOld( VMSEvent.DSKWRV, resourceTag );
                cancelEventIfOld( VMSEvent.DSKMNV, resourceTag );
                cancelEventIfOld( VMSEvent.DSKMTO, resourceTag );
                cancelEventIfOld( VMSEvent.DSKINV, resourceTag );
            }
        }
        catch( Exception e ) {
            // A failure part-way through leaves the earlier counter changes in place, and the
            // checks after the failure point are skipped.
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println( "TalliesForAnyDisk.DISKID_tE() for node " + aNode.getNodeName() +
                                    " - " + e );
                e.printStackTrace();
            }
        }
        //
        // put back cloned aspects
        //
        if ( allSets.hasTallies() && ( aStubAspects == allSets ) ) {
            // Same write-back rule as in VOLSUM_testEvents: it happens only with tallies present
            // and the instance matching aStubAspects.
            putAspectsForResource( diskManDataObj );
        }
    }
    //
    //
    //
    private void DISKID_removeEvents( final VMSDiskIDData dataSource ) {
        //
        // purge items which draw their time marks and related debug
        // information from the VMSDiskIDDataObj's
        //
        super.removeEvents();
        //
        // purge items which draw their time marks and related debug
        // information from the VMSDiskManDataObj's
        //
        flushCounters( SUBSET_DISK_ID );
        // The disk-status subset is flushed first here; the volume subset follows, so both
        // counting paths restart.
        flushCounters( SUBSET_VOL_SUM );
    }
    //
    //
    //
    private void DISKID_removeDiskEvents( final VMSDiskManDataObj remDataObj ) {
        // This is the disk-status counterpart of VOLSUM_removeDiskEvents. It differs only in the
        // debug flag consulted.
        VMSDiskIDDataObj statusDO = remDataObj.diskIDDataObj;
        if( EventParameters.get_EVENT_VMS_DISK_STATUS_DEBUG_FLG() ) {
            System.out.println( "TalliesForAnyDisk.DI_rDE() -- " +
                                aNode.getNodeName() + " " +
                                statusDO.sDeviceName + " " +
                                remDataObj.sVolName);
        }
        // Cancels every event tagged with this disk's UCB, whichever subset posted it.
        cancelEventsForResource( remDataObj.iUCB );
    }
}
