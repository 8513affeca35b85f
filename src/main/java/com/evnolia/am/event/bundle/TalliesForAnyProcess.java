package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.cpu.VMSCPUDataObj;
import com.evnolia.am.data.vms.cpu.VMSSaveCPUDataObj;
import com.evnolia.am.data.vms.io.VMSIODataObj;
import com.evnolia.am.data.vms.io.VMSSaveIODataObj;
import com.evnolia.am.data.vms.mem.VMSMemoryDataObj;
import com.evnolia.am.data.vms.mem.VMSSaveMemoryDataObj;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.cpu.VMSCPUData;
import com.evnolia.am.old_data.vms.io.VMSIOData;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class TalliesForAnyProcess extends TalliesForMultiple implements Observer
{
    /**
     * Subset numbers double as indices into each ResourceAspects' vCounterSets array, so
     * SUBSET_PROC_CPU through SUBSET_SING_PROC each own one counter-set slot, and updateEvents and
     * purgeEvents dispatch on the same numbers through BundleSelector.zDataSubset.
     */
    public final static int SUBSET_PROC_CPU = 1;
    public final static int SUBSET_PROC_IO = 2;
    public final static int SUBSET_PROC_MEM = 3;
    public final static int SUBSET_SING_PROC = 4;
    public final static int SUBSET_PIDMAN = 5;


    /**
     * Passed to the superclass constructor as the highest subset number this tally serves.
     * SUBSET_PIDMAN never gets a counter set from the prepare methods here, yet
     * cascadeCustomizationRecordUpdate flushes it along with the others.
     */
    private static final int LAST_PROCESS_SUBSET_INDEX = SUBSET_PIDMAN;

    /**
     * Each constant pairs one global VMSEvent with the ParamKind that decides which parameter
     * class holds its thresholds. Only the events listed here get a table entry, so update()
     * ignores configuration changes to any other event. The enum is also the EnumMap key for
     * eventParamTable, which keeps one entry per constant once loaded.
     */
    private enum ProcEvent                             // local view of the process-related global events
    {
        KTHIMD( VMSEvent.KTHIMD,  ParamKind.THRESH_X100_X1 ),
        LOASTQ( VMSEvent.LOASTQ,  ParamKind.THRESH_X1_X1 ),
        LOBIOQ( VMSEvent.LOBIOQ,  ParamKind.THRESH_X1_X1 ),
        LOBYTQ( VMSEvent.LOBYTQ,  ParamKind.THRESH_X1_X1 ),
        LODIOQ( VMSEvent.LODIOQ,  ParamKind.THRESH_X1_X1 ),
        LOENQU( VMSEvent.LOENQU,  ParamKind.THRESH_X1_X1 ),
        LOFILQ( VMSEvent.LOFILQ,  ParamKind.THRESH_X1_X1 ),
        LOPGFQ( VMSEvent.LOPGFQ,  ParamKind.THRESH_X1_X1 ),
        LOPRCQ( VMSEvent.LOPRCQ,  ParamKind.THRESH_X1_X1 ),
        LOTQEQ( VMSEvent.LOTQEQ,  ParamKind.THRESH_X1_X1 ),
        LOWEXT( VMSEvent.LOWEXT,  ParamKind.THRESH_X100_X1 ),
        LOWSQU( VMSEvent.LOWSQU,  ParamKind.THRESH_X100_X1 ),
        PRBIOR( VMSEvent.PRBIOR,  ParamKind.THRESH_X100_X1 ),
        PRBIOW( VMSEvent.PRBIOW,  ParamKind.THRESH_X100_X1 ),
        PRCCMO( VMSEvent.PRCCMO,  ParamKind.THRESH_X100_X1 ),
        PRCCOM( VMSEvent.PRCCOM,  ParamKind.THRESH_X100_X1 ),
        PRCCUR( VMSEvent.PRCCUR,  ParamKind.THRESH_X100_X1 ),
        PRCMUT( VMSEvent.PRCMUT,  ParamKind.THRESH_X100_X1 ),
        PRCMWT( VMSEvent.PRCMWT,  ParamKind.THRESH_X100_X1 ),
        PRCPSX( VMSEvent.PRCPSX,  ParamKind.THRESH_X100_X1 ),
        PRCPUL( VMSEvent.PRCPUL,  ParamKind.THRESH_X1_X1 ),
        PRCPWT( VMSEvent.PRCPWT,  ParamKind.THRESH_X100_X1 ),
        PRCQUO( VMSEvent.PRCQUO,  ParamKind.THRESH_X100_X1 ),
        PRCRWA( VMSEvent.PRCRWA,  ParamKind.THRESH_X100_X1 ),
        PRCRWC( VMSEvent.PRCRWC,  ParamKind.THRESH_X100_X1 ),
        PRCRWM( VMSEvent.PRCRWM,  ParamKind.THRESH_X100_X1 ),
        PRCRWP( VMSEvent.PRCRWP,  ParamKind.THRESH_X100_X1 ),
        PRCRWS( VMSEvent.PRCRWS,  ParamKind.THRESH_X100_X1 ),
        PRCUNK( VMSEvent.PRCUNK,  ParamKind.THRESH_X100_X1 ),
        PRDIOR( VMSEvent.PRDIOR,  ParamKind.THRESH_X100_X1 ),
        PRDIOW( VMSEvent.PRDIOW,  ParamKind.THRESH_X100_X1 ),
        PRLCKW( VMSEvent.PRLCKW,  ParamKind.THRESH_X100_X1 ),
        PRPGFL( VMSEvent.PRPGFL,  ParamKind.THRESH_X100_X1 ),
        PRPIOR( VMSEvent.PRPIOR,  ParamKind.THRESH_X100_X1 );

        /**
         * Selects the parameter-holder class in makeProcessEventParamsRaw: THRESH_X1_X1 builds the
         * base ProcessEventParamsRaw and THRESH_X100_X1 builds ProcessEventParams_X100_X1, so the
         * scaling that scaleThreshAndUpdateOccurLimit applies is decided by the class chosen here.
         */
        private enum ParamKind
        {
            THRESH_X1_X1,
            THRESH_X100_X1;
        }

        public VMSEvent getGlobal() {
            return vmsEvent;
        }

        private VMSEvent vmsEvent;
        private ParamKind paramKind;

        ProcEvent( VMSEvent vmsEvent, ParamKind paramKind )
        {
            this.vmsEvent = vmsEvent;
            this.paramKind = paramKind;
        }

        /**
         * Builds a fresh parameter entry for this event; the caller must then call
         * scaleThreshAndUpdateOccurLimit to fill it from the configuration. Both ParamKind values
         * have a case, so the null default is not reached by any constant declared above.
         */
        public ProcessEventParamsRaw makeProcessEventParamsRaw()
        {
            switch( paramKind )
            {
            case THRESH_X1_X1:
                return new ProcessEventParamsRaw( vmsEvent );
            case THRESH_X100_X1:
                return new ProcessEventParams_X100_X1( vmsEvent );
            default:
                return null;
            }
        }
    }

    /**
     * Reverse index from a global event to its local constant, filled once when the class loads. A
     * global event not named in ProcEvent has no key, get() returns null for it, and update()
     * treats that as a change that does not concern process events.
     */
    private static final Map<VMSEvent,ProcEvent> lookupLocal;
    static
    {
        lookupLocal = new EnumMap<VMSEvent,ProcEvent>( VMSEvent.class );
        for( ProcEvent procEvent : ProcEvent.values() )
        {
            lookupLocal.put( procEvent.getGlobal(), procEvent );
        }
    }

    private VMSPIDManData pidManData;
    private int tableGeneration;
    /**
     * Doubles as the "table loaded" marker: null from construction until loadParamTables runs and
     * again after finishObserving; non-null while this object is registered as an observer of that
     * configuration source and eventParamTable holds entries scaled from it.
     */
    private VMSConfigurationEventObj paramsSource;

    /**
     * Holds one parameter entry per ProcEvent constant once loaded. The test helpers and
     * checkOccurAndPost read entries without null checks, so every test has to run after
     * loadParamTables has filled the table, which updateEvents ensures by calling it first.
     */
    private Map<ProcEvent,ProcessEventParamsRaw> eventParamTable =
            new EnumMap<ProcEvent,ProcessEventParamsRaw>( ProcEvent.class );


    ///////////////////////////////////////////////////////////////////////////////////////////////

    private static PROCCPU_Counters preparePROCCPU_Counters( PROCCPU_Counters faCC, ResourceAspects faAllSets )
    {
        // A set already in hand is returned untouched, so callers can pass their cached faCC on
        // every hit and creation happens at most once per process. Otherwise the slot is filled on
        // first need and zSetCount counts it: for a process with no CPU set, slot 1 is filled and
        // zSetCount goes, for example, from 0 to 1, while a second call finds the slot set and
        // leaves the count alone.
        if( null != faCC ) return faCC;

        if( null == faAllSets.vCounterSets[ SUBSET_PROC_CPU ] )
        {
            faAllSets.vCounterSets[ SUBSET_PROC_CPU ] = new PROCCPU_Counters();
            faAllSets.zSetCount++;
        }

        return (PROCCPU_Counters) faAllSets.vCounterSets[ SUBSET_PROC_CPU ];
    }


    private static PROCIO_Counters preparePROCIO_Counters( PROCIO_Counters faCC, ResourceAspects faAllSets )
    {
        // Same lazy creation as preparePROCCPU_Counters, for slot SUBSET_PROC_IO (2); the cast
        // expects that slot to hold a PROCIO_Counters.
        if( null != faCC ) return faCC;

        if( null == faAllSets.vCounterSets[ SUBSET_PROC_IO ] )
        {
            faAllSets.vCounterSets[ SUBSET_PROC_IO ] = new PROCIO_Counters();
            faAllSets.zSetCount++;
        }

        return (PROCIO_Counters) faAllSets.vCounterSets[ SUBSET_PROC_IO ];
    }


    private static PROCMEM_Counters preparePROCMEM_Counters( PROCMEM_Counters faCC, ResourceAspects faAllSets )
    {
        // Same lazy creation as preparePROCCPU_Counters, for slot SUBSET_PROC_MEM (3); the memory
        // test calls this on each of its hits.
        if( null != faCC ) return faCC;

        if( null == faAllSets.vCounterSets[ SUBSET_PROC_MEM ] )
        {
            faAllSets.vCounterSets[ SUBSET_PROC_MEM ] = new PROCMEM_Counters();
            faAllSets.zSetCount++;
        }

        return (PROCMEM_Counters) faAllSets.vCounterSets[ SUBSET_PROC_MEM ];
    }


    private static SINGPROC_Counters prepareSINGPROC_Counters( SINGPROC_Counters faCC, ResourceAspects faAllSets )
    {
        // Same lazy creation as preparePROCCPU_Counters, for slot SUBSET_SING_PROC (4), used by
        // every check in SINGPROC_testEvents.
        if( null != faCC ) return faCC;

        if( null == faAllSets.vCounterSets[ SUBSET_SING_PROC ] )
        {
            faAllSets.vCounterSets[ SUBSET_SING_PROC ] = new SINGPROC_Counters();
            faAllSets.zSetCount++;
        }

        return (SINGPROC_Counters) faAllSets.vCounterSets[ SUBSET_SING_PROC ];
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public TalliesForAnyProcess( VMSNode fhNode, BundleSelector fsDataSpec )
    {
        // Passes LAST_PROCESS_SUBSET_INDEX (5) as the highest subset number this tally serves, so
        // the inherited per-resource structures are set up with that upper bound.
        super( fhNode, LAST_PROCESS_SUBSET_INDEX );

        // Each process subset's data source is cast to its old_data collector type to reach the
        // PIDMAN list it shares; a source of another type throws ClassCastException here.
        // SUBSET_PIDMAN and any unknown subset leave pidManData null and only log when exception
        // debugging is on.
        switch( fsDataSpec.zDataSubset )
        {
        case SUBSET_PROC_CPU:
            pidManData = ((VMSCPUData) fsDataSpec.aDataSource).getPIDManData();
            break;
        case SUBSET_PROC_IO:
            pidManData = ((VMSIOData) fsDataSpec.aDataSource).getPIDManData();
            break;
        case SUBSET_PROC_MEM:
            pidManData = ((VMSMemoryData) fsDataSpec.aDataSource).getPIDManData();
            break;
        case SUBSET_SING_PROC:
            pidManData = ((VMSSingleProcessData) fsDataSpec.aDataSource).getPIDManData();
            break;
        default:
            if( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                StatusLogger.postStatus( new String[]
                        { "TalliesForAnyProcess.<init> -- no PIDMAN ref, on node" + fhNode.getNodeName()
                          + "Enabling the Debug for PRBIOR related Check" } );
            }
            pidManData = null;
            break;
        }

        // The parameter table is not built here; loadParamTables builds it on the first
        // updateEvents from the node's event data, and paramsSource stays null until then.
        tableGeneration = 0;
        paramsSource = null;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public void update( Observable fhObservable, Object hint )
    {
        // Called by the configuration source this object registered with in loadParamTables. Only
        // configuration objects are acted on, and only when the changed event maps to a ProcEvent;
        // a null update event or one outside the process set is ignored, so edits to other events
        // leave process counters and events untouched.
        if( fhObservable instanceof VMSConfigurationEventObj )
        {
            ProcEvent localSym = null;
            VMSConfigurationEventObj customizationRecords = (VMSConfigurationEventObj) fhObservable;

            VMSEvent globalSym = customizationRecords.getUpdateEvent();
            if( globalSym != null )
            {
                localSym = lookupLocal.get(globalSym);
            }

            if( localSym != null ) cascadeCustomizationRecordUpdate( globalSym, localSym );
        }
    }

    /**
     * A second call does nothing, because the first one detaches and clears paramsSource. Clearing
     * it also makes the next updateEvents rebuild every table entry and register this object
     * again.
     */
    public void finishObserving()
    {
        if( null != paramsSource )
        {
            paramsSource.deleteObserver( this );
            paramsSource = null;
        }
    }

    /**
     * Runs under this object's lock, the same lock updateEvents and purgeEvents hold while tests
     * read the table, so no test sees an entry halfway through rescaling. Events and counters from
     * all five subsets are cleared, not just those of the changed event, so counts gathered under
     * the old thresholds cannot trigger a post under the new ones.
     */
    private synchronized void cascadeCustomizationRecordUpdate( VMSEvent globalSym, ProcEvent localSym )
    {
        ProcessEventParamsRaw oldEntry = eventParamTable.get(localSym);
        // The entry is updated in place from paramsSource, the source this object registered with;
        // the table is always loaded by now because notifications can only arrive after
        // loadParamTables has called addObserver.
        oldEntry.scaleThreshAndUpdateOccurLimit( paramsSource, globalSym );
        super.removeEvents();                       // clear out old threshold events

        flushCounters(  SUBSET_PROC_CPU   );
        flushCounters(  SUBSET_PROC_IO    );
        flushCounters(  SUBSET_PROC_MEM   );
        flushCounters(  SUBSET_SING_PROC  );
        flushCounters(  SUBSET_PIDMAN     );
    }

    private void loadParamTables()
    {
        if( paramsSource == null )                  // not yet loaded, or the configuration source was released
        {
            // The node's event data is cast to VMSConfigurationEventObj; a node that returns
            // another type fails here with ClassCastException before anything is stored.
            VMSConfigurationEventObj customizationRecords = (VMSConfigurationEventObj) aNode.getEventData();
            paramsSource = customizationRecords;
            // tableGeneration goes from 0, set in the constructor, to 1 when the table is built.
            tableGeneration = 1;

            // The table is filled completely before addObserver runs, so no notification can reach
            // cascadeCustomizationRecordUpdate while an entry is missing. Each ProcEvent constant
            // gets a new entry scaled from the current configuration under its own global event.
            for( ProcEvent procEvent : ProcEvent.values() )
            {
                ProcessEventParamsRaw newEntry = procEvent.makeProcessEventParamsRaw();
                newEntry.scaleThreshAndUpdateOccurLimit( customizationRecords, procEvent.getGlobal() );
                eventParamTable.put( procEvent, newEntry );
            }

            paramsSource.addObserver( this );      // get told of later customization updates
        }
    }

    @Override
    public synchronized void updateEvents( BundleSelector fsDataSpec, ConsoleStub fhStub )
    {
        // The console's distributor is stored in the inherited aPerConsoleEvents before anything
        // else, so the inherited posting and cancelling calls made during this update work with
        // this console's distributor.
        aPerConsoleEvents = fhStub.getDistributor();

        loadParamTables();                                                        // (applies ONLY if not yet loaded)

        boolean updateDone = false;
        // Dispatch needs both the subset number and a data source of the matching class; a
        // mismatch, or SUBSET_PIDMAN, which has no update path, leaves updateDone false.
        // SUBSET_SING_PROC also needs the focused process in aFocus, cast without a check.
        switch( fsDataSpec.zDataSubset )
        {
        case SUBSET_PROC_CPU:
            if( fsDataSpec.aDataSource instanceof VMSCPUData )
            {
                PROCCPU_loopForUpdate( (VMSCPUData) fsDataSpec.aDataSource, fhStub );
                updateDone = true;
            }
            break;
        case SUBSET_PROC_IO:
            if( fsDataSpec.aDataSource instanceof VMSIOData )
            {
                PROCIO_loopForUpdate( (VMSIOData) fsDataSpec.aDataSource, fhStub );
                updateDone = true;
            }
            break;
        case SUBSET_PROC_MEM:
            if( fsDataSpec.aDataSource instanceof VMSMemoryData )
            {
                PROCMEM_loopForUpdate( (VMSMemoryData) fsDataSpec.aDataSource, fhStub );
                updateDone = true;
            }
            break;
        case SUBSET_SING_PROC:
            if( fsDataSpec.aDataSource instanceof VMSSingleProcessData )
            {
                SINGPROC_updateOneProcess( (VMSSingleProcessData) fsDataSpec.aDataSource,
                        (VMSPIDManDataObj) fsDataSpec.aFocus, fhStub );
                updateDone = true;
            }
            break;
        default:
            break;
        }

        // An unhandled request returns without effect on events; it is reported, with a stack
        // dump, only when exception debugging is on.
        if( !updateDone )
        {
            if( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                StatusLogger.postStatus( new String[]
                        { "TalliesForAnyProcess.uE() -- missing support for subset " + fsDataSpec.zDataSubset
                          + "Enabling the Debug for PRBIOR related Check" } );
                Thread.currentThread().dumpStack();
            }
        }
    }

    @Override
    public synchronized void purgeEvents( BundleSelector fsDataSpec, ConsoleStub fhStub )
    {
        // Unlike updateEvents this does not load the parameter table, since purging only cancels
        // events and drops counters. SUBSET_PIDMAN is handled here and needs a focused
        // VMSPIDManDataObj naming the one process to drop; the three loop subsets instead clear
        // everything this tally holds.
        aPerConsoleEvents = fhStub.getDistributor();
        boolean purgeDone = false;
        switch( fsDataSpec.zDataSubset )
        {
        case SUBSET_PROC_CPU:
            if( fsDataSpec.aDataSource instanceof VMSCPUData )
            {
                PROCCPU_loopForPurge( (VMSCPUData) fsDataSpec.aDataSource, fhStub );
                purgeDone = true;
            }
            break;
        case SUBSET_PROC_IO:
            if( fsDataSpec.aDataSource instanceof VMSIOData )
            {
                PROCIO_loopForPurge( (VMSIOData) fsDataSpec.aDataSource, fhStub );
                purgeDone = true;
            }
            break;
        case SUBSET_PROC_MEM:
            if( fsDataSpec.aDataSource instanceof VMSMemoryData )
            {
                PROCMEM_loopForPurge( (VMSMemoryData) fsDataSpec.aDataSource, fhStub );
                purgeDone = true;
            }
            break;
        case SUBSET_SING_PROC:
            if( fsDataSpec.aDataSource instanceof VMSSingleProcessData )
            {
                SINGPROC_purgeOneProcess( (VMSSingleProcessData) fsDataSpec.aDataSource,
                        (VMSPIDManDataObj) fsDataSpec.aFocus, fhStub );
                purgeDone = true;
            }
            break;
        case SUBSET_PIDMAN:
            if( fsDataSpec.aDataSource instanceof VMSPIDManData
                  && null != fsDataSpec.aFocus && fsDataSpec.aFocus instanceof VMSPIDManDataObj )
            {
                PIDMAN_purgeOneProcess( (VMSPIDManData) fsDataSpec.aDataSource,
                        (VMSPIDManDataObj) fsDataSpec.aFocus, fhStub );
                purgeDone = true;
            }
            break;
        default:
            break;
        }

        if( !purgeDone )
        {
            if( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                StatusLogger.postStatus( new String[]
                        { "TalliesForAnyDisk.pE() -- missing support for subset " + fsDataSpec.zDataSubset
                          + "Enabling the Debug for PRBIOR related Check" } );
                Thread.currentThread().dumpStack();
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////

                                               // purging each subset starts by finding the dataObj's proper resource
    private void PIDMAN_purgeOneProcess( VMSPIDManData fsDataSource, VMSPIDManDataObj faFocus, ConsoleStub fhStub )
    {
        // A process with no entry in aHotResources has no counter sets here to clear and goes
        // straight to the console adjustment below.
        Object temp = aHotResources.get(faFocus);
        if( null != temp )
        {
            ResourceAspects faAllSets = (ResourceAspects) temp;      // remove all events & reset all counter sets in all subsets
            // Cancelling by iEPID removes events from every subset for this process, because every
            // test posts and cancels under that same tag.
            cancelEventsForResource( faFocus.iEPID );             // in the case of a PIDMAN, its iEPID field IS the "resourceTag#"

            // Every counter slot is dropped and zSetCount set back to 0 before the aspects object
            // leaves the map, so no stale count survives if the same object is reached again.
            faAllSets.vCounterSets[ SUBSET_PROC_CPU ] = null;
            faAllSets.vCounterSets[ SUBSET_PROC_IO  ] = null;
            faAllSets.vCounterSets[ SUBSET_PROC_MEM ] = null;
            faAllSets.vCounterSets[ SUBSET_SING_PROC] = null;
            faAllSets.zSetCount = 0;

            aHotResources.remove( faFocus );
        }

        // The data source is told, under this console's unique number, whether any event wrappers
        // remain in aLocalWraps: true when at least one does. This step runs whether or not the
        // process had an entry.
        boolean hasAnyEvents = (aLocalWraps.size() > 0 );
        fsDataSource.adjustConsolesWithEvents( fhStub.getUniqueNum(),
                /* clearBundleFlg == */ hasAnyEvents );
    }

    private void PROCCPU_loopForUpdate( VMSCPUData fsDataSource, ConsoleStub fhStub )
    {
        if( fsDataSource.bFirstTimeFlg ) return;               // DO NOT inspect this collection until second set received

        // Only processes whose saved CPU record carries this collection's sequence number are
        // tested; a process not refreshed in this cycle keeps its counts unchanged rather than
        // being counted as a miss. Example: with getL_Seq() at 42, a process whose save record
        // holds 41 is skipped.
        long collectionCycle = fsDataSource.getL_Seq();
        VMSPIDManData pidManData = fsDataSource.getPIDManData();

        if( EventParameters.get_EVENT_VMS_CPU_DEBUG_DETAIL() >= 7 )
        {
            StatusLogger.postStatus( new String[]
                    { " node " + aNode.getNodeName() + " reports " + pidManData.size() + " disks"
                      + "Enabling the Debug for PRBIOR related Check" } );
        }
        // The walk holds the PIDMAN list's monitor, so a writer that locks the same object cannot
        // change the list while the iterator is in use.
        synchronized( pidManData )
        {
            Iterator<VMSPIDManDataObj> processList = pidManData.getPIDMan();
            while( processList.hasNext() )
            {
                VMSPIDManDataObj process = processList.next();
                if( process.saveCPUDataObj.zCollectionCycle == collectionCycle ) {
                    PROCCPU_testEvents( process, (VMSCPUDataObj) process.vIsWasCPU.elementAt(IS), process.saveCPUDataObj );
                }
            }
        }

        // After the walk the data source learns whether any event wrappers remain, the same report
        // the purge paths make.
        boolean hasAnyEvents = (aLocalWraps.size() > 0 );
        fsDataSource.adjustConsolesWithEvents( fhStub.getUniqueNum(),
                /* clearBundleFlg == */ hasAnyEvents );
    }


    /**
     * A CPU purge drops every event this tally holds and flushes the four process counter subsets,
     * not only the CPU one, then reports the remaining wrapper count to the data source; 0
     * wrappers passes false.
     */
    private void PROCCPU_loopForPurge( VMSCPUData fsDataSource, ConsoleStub fhStub )
    {
        PROCCPU_removeEvents( fsDataSource );
        boolean hasAnyEvents = (0 == aLocalWraps.size()) ? false : true;
        fsDataSource.adjustConsolesWithEvents( fhStub.getUniqueNum(),
                /* clearBundleFlg == */ hasAnyEvents );
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void PROCIO_loopForUpdate( VMSIOData fsDataSource, ConsoleStub fhStub )
    {
        if( fsDataSource.bFirstTimeFlg ) return;     // DO NOT inspect the dataObjs until second set received

        // Same cycle filter as the CPU loop, keyed on each process's saveIODataObj, with the
        // current sample taken from its IO history.
        long collectionCycle = fsDataSource.getL_Seq();
        VMSPIDManData pidManData = fsDataSource.getPIDManData();

        if( EventParameters.get_EVENT_VMS_IO_DEBUG_DETAIL() >= 7 )
        {
            StatusLogger.postStatus( new String[]
                    { " node " + aNode.getNodeName() + " reports " + pidManData.size() + " disks"
                      + "Enabling the Debug for PRBIOR related Check" } );
        }
        synchronized( pidManData )
        {
            Iterator<VMSPIDManDataObj> processList = pidManData.getPIDMan();
            while( processList.hasNext() )
            {
                VMSPIDManDataObj process = processList.next();
                if( process.saveIODataObj.zCollectionCycle == collectionCycle )
                {
                    PROCIO_testEvents( process, (VMSIODataObj) process.vIsWasIO.elementAt(IS), process.saveIODataObj );
                }
            }
        }

        boolean hasAnyEvents = (aLocalWraps.size() > 0 );
        fsDataSource.adjustConsolesWithEvents( fhStub.getUniqueNum(),
                /* clearBundleFlg == */ hasAnyEvents );
    }


    /**
     * Same clearing and report as PROCCPU_loopForPurge, reached for an IO source.
     */
    private void PROCIO_loopForPurge( VMSIOData fsDataSource, ConsoleStub fhStub )
    {
        PROCIO_removeEvents( fsDataSource );
        boolean hasAnyEvents = (0 == aLocalWraps.size()) ? false : true;
        fsDataSource.adjustConsolesWithEvents( fhStub.getUniqueNum(),
                /* clearBundleFlg == */ hasAnyEvents );
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void PROCMEM_loopForUpdate( VMSMemoryData fsDataSource, ConsoleStub fhStub )
    {
        if( fsDataSource.bFirstTimeFlg ) return;     // DO NOT inspect the dataObjs until second set received

        // Same cycle filter as the CPU loop, keyed on each process's saveMemoryDataObj.
        long collectionCycle = fsDataSource.getL_Seq();
        VMSPIDManData pidManData = fsDataSource.getPIDManData();

        if( EventParameters.get_EVENT_VMS_MEMORY_DEBUG_DETAIL() >= 7 )
        {
            StatusLogger.postStatus( new String[]
                    { " node " + aNode.getNodeName() + " reports " + pidManData.size() + " disks"
                      + "Enabling the Debug for PRBIOR related Check" } );
        }
        synchronized( pidManData )
        {
            Iterator<VMSPIDManDataObj> processList = pidManData.getPIDMan();
            while( processList.hasNext() )
            {
                VMSPIDManDataObj process = processList.next();
                if( process.saveMemoryDataObj.zCollectionCycle == collectionCycle )
                {
                    PROCMEM_testEvents( process, (VMSMemoryDataObj) process.vIsWasMemory.elementAt( IS ), process.saveMemoryDataObj );
                }
            }
        }

        boolean hasAnyEvents = (aLocalWraps.size() > 0 );
        fsDataSource.adjustConsolesWithEvents( fhStub.getUniqueNum(),
                /* clearBundleFlg == */ hasAnyEvents );
    }


    /**
     * Same clearing and report as PROCCPU_loopForPurge, reached for a memory source.
     */
    private void PROCMEM_loopForPurge( VMSMemoryData fsDataSource, ConsoleStub fhStub )
    {
        PROCMEM_removeEvents( fsDataSource );
        boolean hasAnyEvents = (0 == aLocalWraps.size()) ? false : true;
        fsDataSource.adjustConsolesWithEvents( fhStub.getUniqueNum(),
                /* clearBundleFlg == */ hasAnyEvents );
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void SINGPROC_updateOneProcess( VMSSingleProcessData fsDataSource, VMSPIDManDataObj faFocus, ConsoleStub fhStub )
    {
        // Tests only the focused process and only from the second sample on. Unlike the loop-based
        // subsets it checks no collection cycle and does not report remaining events to the data
        // source.
        if( !fsDataSource.bFirstTimeFlg )
        {
            SINGPROC_testEvents( fsDataSource, faFocus );
        }                                                                    // second (and later) sets can be "tested" -- others tossed
    }

    private void SINGPROC_purgeOneProcess( VMSSingleProcessData fsDataSource, VMSPIDManDataObj faFocus, ConsoleStub fhStub )
    {
        // Same clearing as PIDMAN_purgeOneProcess, but the data source is not told afterward
        // whether events remain.
        Object temp = aHotResources.get( faFocus );
        if( null != temp )
        {
            ResourceAspects faAllSets = (ResourceAspects) temp;   // remove all events & reset all counter sets in all subsets
            cancelEventsForResource( faFocus.iEPID );             // in the case of a PIDMAN, its iEPID field IS the "resourceTag#"

            faAllSets.vCounterSets[ SUBSET_PROC_CPU ] = null;
            faAllSets.vCounterSets[ SUBSET_PROC_IO  ] = null;
            faAllSets.vCounterSets[ SUBSET_PROC_MEM ] = null;
            faAllSets.vCounterSets[ SUBSET_SING_PROC] = null;
            faAllSets.zSetCount = 0;

            aHotResources.remove( faFocus );
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////

    private boolean testOnlyIntThresh(
                    ProcEvent localSym, String eventName, boolean subsetDebugFlag,
                    String valueName, long value )
    {
        // True when the sample, held in hundredths, exceeds this event's integer threshold, which
        // its parameter entry holds scaled by 100.
        boolean conditionExists = false;
        ProcessEventParamsRaw params = eventParamTable.get(localSym);

        // The comparison is strict: with the entry at 500, a value of 501 fires and 500 does not.
        // The debug line divides the value by 100 but prints the stored threshold as is.
        if( value > params.zScaledIntThresh )
        {
            conditionExists = true;
            if( subsetDebugFlag )
            {
                StatusLogger.postStatus( new String[]
                                         { "TalliesForAnyProc.tOIT() -- " + valueName + " = " + ((double) value) / 100.0
                                           + " .GT. INT THRESH = " + (double) params.zScaledIntThresh
                                           + "Enabling the Debug for PRBIOR related Check" } );
            }
        }
        return conditionExists;
    }

    /**
     * Low-side counterpart of testOnlyIntThresh: true when the value is strictly below the stored
     * integer threshold, so 19 against an entry of 20 fires and 20 does not; the value is logged
     * unscaled.
     */
    private boolean testOnlyIntThreshRem(
                    ProcEvent localSym, String eventName, boolean subsetDebugFlag,
                    String valueName, long value )
    {
        boolean conditionExists = false;
        ProcessEventParamsRaw params = eventParamTable.get(localSym);

        if( value < params.zScaledIntThresh )
        {
            conditionExists = true;
            if( subsetDebugFlag )
            {
                StatusLogger.postStatus( new String[]
                                         { "TalliesForAnyProc.tOITR() -- " + valueName + " = " + value
                                           + " .LT. INT THRESH = " + params.zScaledIntThresh
                                           + "Enabling the Debug for PRBIOR related Check" } );
            }
        }
        return conditionExists;
    }


    /**
     * Strictly-greater test against the entry's float threshold. It is reached from the PRCPUL
     * check, whose value is iCPUTim divided by iCPULim with no factor of 100, so 0.95 against a
     * threshold of 0.9 fires and 0.9 does not.
     */
    private boolean testOnlyFloatThresh(
                    ProcEvent localSym, String eventName, boolean subsetDebugFlag,
                    String valueName, double value )
    {
        boolean conditionExists = false;
        ProcessEventParamsRaw params = eventParamTable.get(localSym);

        if( value > params.zScaledFloatThresh )
        {
            conditionExists = true;
            if( subsetDebugFlag )
            {
                StatusLogger.postStatus( new String[]
                                         { "TalliesForAnyProc.tOFT() -- " + valueName + " = " + value
                                           + " .GT. FLOAT THRESH = "+ params.zScaledFloatThresh
                                           + "Enabling the Debug for PRBIOR related Check" } );
            }
        }
        return conditionExists;
    }


    /**
     * Both limits must be exceeded together and each comparison is strict; if either value only
     * equals its threshold, the result is false. The debug line joins the two reports with a
     * newline inside one status string.
     */
    private boolean testBothThresh(
                    ProcEvent localSym, String eventName, boolean subsetDebugFlag,
                    String valueName1, long value1,
                    String valueName2, double value2 )
    {
        boolean conditionExists = false;
        ProcessEventParamsRaw params = eventParamTable.get(localSym);

        // value1 is compared as given, in hundredths. With an integer threshold of 5 (held as 500)
        // and a float threshold of 80.0, the pair 600 and 85.0 fires, while 600 and 70.0 does not.
        if( value1 > params.zScaledIntThresh
            && value2 > params.zScaledFloatThresh )
        {
            conditionExists = true;

            if( subsetDebugFlag )
            {
                StatusLogger.postStatus( new String[]
                           { "TalliesForAnyProc.tBT() -- " + valueName1 + " = " + value1
                            + " .GT. INT THRESH = " + params.zScaledIntThresh + '\n'
                            + "TalliesForAnyProc.tBT() -- " + valueName2 + " = " + value2
                            + " .GT. FLOAT THRESH = "+ params.zScaledFloatThresh
                            + "Enabling the Debug for PRBIOR related Check" } );
            }
        }
        return conditionExists;
    }


    /**
     * Fires when the remaining amount is strictly below the integer threshold while the float
     * value is strictly above the float threshold. Example with entries 20 and 90.0: remaining 10
     * with 95.0 fires; remaining 10 with 85.0, or remaining 25 with 95.0, does not. Callers pass
     * the remaining quota as value1 and calcPercent's result as value2.
     */
    private boolean testBothThreshRem(
                    ProcEvent localSym, String eventName, boolean subsetDebugFlag,
                    String valueName1, long value1,
                    String valueName2, double value2 )
    {
        boolean conditionExists = false;
        ProcessEventParamsRaw params = eventParamTable.get(localSym);

        if( value1 < params.zScaledIntThresh
            && value2 > params.zScaledFloatThresh )
        {
            conditionExists = true;

            if( subsetDebugFlag )
            {
                StatusLogger.postStatus( new String[]
                           { "TalliesForAnyProc.tBTR() -- " + valueName1 + " = " + value1
                            + " .LT. INT THRESH = " + params.zScaledIntThresh + '\n'
                            + "TalliesForAnyProc.tBTR() -- " + valueName2 + " = " + value2
                            + " .GT. FLOAT THRESH = "+ params.zScaledFloatThresh
                            + "Enabling the Debug for PRBIOR related Check" } );
            }
        }
        return conditionExists;
    }


    /**
     * Posts on equality, not on reaching or passing, so a run of hits posts once: with zOccurLimit
     * 3, counts 1 and 2 post nothing, 3 posts, and 4, 5 and later post nothing more until a miss
     * zeroes the counter. Callers pass the count already increased.
     */
    private void checkOccurAndPost( long count, ProcEvent localSym, String processName, long resourceTag )
    {
        ProcessEventParamsRaw params = eventParamTable.get(localSym);
        VMSEvent globalSym = localSym.getGlobal();

        if( count == params.zOccurLimit )
        {
            // The event carries the node, the global event code, the node name and the process
            // name, and postEventIfNew gets the process tag, the same tag cancelEventIfOld and
            // cancelEventsForResource use to find it again.
            ThresholdEvent theEvent = new ThresholdEvent(
                            aNode, null, globalSym,
                            aNode.getNodeName(), processName );
            postEventIfNew( theEvent, resourceTag );
        }
        return;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void PROCCPU_testEvents( VMSPIDManDataObj processDO, final VMSCPUDataObj current, final VMSSaveCPUDataObj save )
    {
        final boolean debugFlag = EventParameters.get_EVENT_VMS_CPU_DEBUG_FLG();
        // The process's iEPID is the tag every event of this process is posted and cancelled
        // under, matching what the purge methods pass to cancelEventsForResource.
        final long resourceTag = processDO.iEPID;
        final String procName = processDO.sPrcNam;

        boolean conditionExists;
        PROCCPU_Counters faCC;
        // faAllSets may be the inherited aStubAspects rather than aspects already kept for this
        // process; the check at the end handles that case. faCC starts as whatever CPU set those
        // aspects already hold, possibly null.
        ResourceAspects faAllSets = getAspectsForResource( processDO );

        faCC = (PROCCPU_Counters) faAllSets.vCounterSets[ SUBSET_PROC_CPU ];
        try
        {
            // Each check has the same shape: on a hit the set is created if needed and the
            // matching counter increased before checkOccurAndPost sees it; on a miss, and only if
            // a set exists, that counter goes to 0 and any earlier event of that code for this
            // process is cancelled. Example: a process above the PRCCUR threshold for two samples
            // holds curRateCnt 2, and one sample below sets it to 0.
            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRCCUR,
                            "PRCCUR", debugFlag,
                            "save.iCPURt", save.iCPURt );
            if( conditionExists )
            {
                faCC = preparePROCCPU_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curRateCnt += 1,
                                ProcEvent.PRCCUR,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curRateCnt = 0;
                    cancelEventIfOld( VMSEvent.PRCCUR, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRCCMO,
                            "PRCCMO", debugFlag,
                            "save.iCOMOPct", save.iCOMOPct );
            if( conditionExists )
            {
                // faCC is reassigned from the prepare call, so later checks in this pass reuse a
                // set created by an earlier one instead of reading the slot again.
                faCC = preparePROCCPU_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curCOMOCnt += 1,
                                ProcEvent.PRCCMO,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curCOMOCnt = 0;
                    cancelEventIfOld( VMSEvent.PRCCMO, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRCCOM,
                            "PRCCOM", debugFlag,
                            "save.iCOMPct", save.iCOMPct );
            if( conditionExists )
            {
                faCC = preparePROCCPU_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curCOMCnt += 1,
                                ProcEvent.PRCCOM,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curCOMCnt = 0;
                    cancelEventIfOld( VMSEvent.PRCCOM, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRCMWT,
                            "PRCMWT", debugFlag,
                            "save.iMWaitPct", save.iMWaitPct );
            if( conditionExists )
            {
                faCC = preparePROCCPU_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curMWaitCnt += 1,
                                ProcEvent.PRCMWT,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curMWaitCnt = 0;
                    cancelEventIfOld( VMSEvent.PRCMWT, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRCPWT,
                            "PRCPWT", debugFlag,
                            "save.iPWaitPct", save.iPWaitPct );
            if( conditionExists )
            {
                faCC = preparePROCCPU_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curPWaitCnt += 1,
                                ProcEvent.PRCPWT,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curPWaitCnt = 0;
                    cancelEventIfOld( VMSEvent.PRCPWT, resourceTag );
                }
            }
        }
        catch( NullPointerException npEx )
        {
            // A NullPointerException anywhere above ends the remaining CPU checks for this process
            // only; the loop goes on to the next process. The debug line calls
            // preparePROCCPU_Counters, which creates the CPU set if it is still missing.
            if( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                StatusLogger.postStatus( new String[]
                           { "TalliesForAnyProcess.PCPU_tE() -- "
                               + procName + " is=" + current + " save=" + save + '\n'
                               + "  faCC = " + faCC + "    faAllSets = " + faAllSets + "    prepare() = "
                               + preparePROCCPU_Counters( faCC, faAllSets )
                               + "Enabling the Debug for PRBIOR related Check" } ,
                           npEx );
            }
        }

        // When faAllSets is the inherited aStubAspects and this pass left tallies in it,
        // putAspectsForResource is called for this process, so counts started on the stub are
        // attached to the process before the next sample; a stub with no tallies is not attached.
        if( faAllSets.hasTallies()
            && aStubAspects == faAllSets )
        {
            putAspectsForResource( processDO );
        }
    }


    private void PROCCPU_removeEvents( final VMSCPUData approvedPDOs )
    {
        // Clears events for every process this tally holds, not only CPU ones, and flushes the
        // CPU, IO, memory and single-process counter subsets; SUBSET_PIDMAN is left alone here.
        super.removeEvents();                          // clear out old threshold events & empty this one's record
        flushCounters(  SUBSET_PROC_CPU   );        // discard related counter objects
        flushCounters(  SUBSET_PROC_IO    );        // discard related counter objects
        flushCounters(  SUBSET_PROC_MEM   );        // discard related counter objects
        flushCounters(  SUBSET_SING_PROC  );        // discard related counter objects
    }


    private void PROCCPU_removeProcessEvents( VMSPIDManDataObj remDataObj )
    {
        if( EventParameters.get_EVENT_VMS_CPU_DEBUG_FLG() )
        {
            StatusLogger.postStatus( new String[]
                                { "TalliesForAnyProcess.PCPU_rPE() --" + aNode.getNodeName() + " "
                                                          + remDataObj.sPrcNam
                                                          + "Enabling the Debug for PRBIOR related Check" } );
        }
        cancelEventsForResource( remDataObj.iEPID );
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void PROCIO_testEvents( VMSPIDManDataObj processDO, final VMSIODataObj current, final VMSSaveIODataObj save )
    {
        // The three rate checks compare saved IO rates with testOnlyIntThresh; the four quota
        // checks that follow compare the remaining quota and a calcPercent result with
        // testBothThreshRem. All counts go to this process's IO set.
        final boolean debugFlag = EventParameters.get_EVENT_VMS_IO_DEBUG_FLG();
        final long resourceTag = processDO.iEPID;
        final String procName = processDO.sPrcNam;

        PROCIO_Counters faCC;
        ResourceAspects faAllSets = getAspectsForResource( processDO );

        faCC = (PROCIO_Counters) faAllSets.vCounterSets[ SUBSET_PROC_IO ];
        try
        {
            boolean conditionExists = testOnlyIntThresh(
                            ProcEvent.PRBIOR,
                            "PRBIOR", debugFlag,
                            "save.iBIORt", save.iBIORt );
            if( conditionExists )
            {
                faCC = preparePROCIO_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curHBIOCnt += 1,
                                ProcEvent.PRBIOR,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curHBIOCnt = 0;
                    cancelEventIfOld( VMSEvent.PRBIOR, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRDIOR,
                            "PRDIOR", debugFlag,
                            "save.iDIORt", save.iDIORt );
            if( conditionExists )
            {
                faCC = preparePROCIO_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curHDIOCnt += 1,
                                ProcEvent.PRDIOR,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curHDIOCnt = 0;
                    cancelEventIfOld( VMSEvent.PRDIOR, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRPIOR,
                            "PRPIOR", debugFlag,
                            "save.iPIORt", save.iPIORt );
            if( conditionExists )
            {
                faCC = preparePROCIO_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curHPIOCnt += 1,
                                ProcEvent.PRPIOR,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curHPIOCnt = 0;
                    cancelEventIfOld( VMSEvent.PRPIOR, resourceTag );
                }
            }

            // calcPercent gets the process limit from the PIDMAN object and the remaining amount
            // from the current sample, while the remaining amount itself goes to the integer side
            // of the test. Each quota check keeps its own counter, so LODIOQ and LOBIOQ count
            // independently.
            double rem = calcPercent( processDO.iDIOLm,
                            current.iDIORem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LODIOQ,
                            "LODIOQ", debugFlag,
                            "is.iDIORem", current.iDIORem,
                            "%( (DO.iDIOLm - is.iDIORem) / DO.iDIOLm )", rem );
            if( conditionExists )
            {
                faCC = preparePROCIO_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLDIOCnt += 1,
                                ProcEvent.LODIOQ,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLDIOCnt = 0;
                    cancelEventIfOld( VMSEvent.LODIOQ, resourceTag );
                }
            }

            rem = calcPercent( processDO.iBIOLm,
                            current.iBIORem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOBIOQ,
                            "LOBIOQ", debugFlag,
                            "is.iBIORem", current.iBIORem,
                            "%( (DO.iBIOLm - is.iBIORem) / DO.iBIOLm )", rem );
            if( conditionExists )
            {
                faCC = preparePROCIO_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLBIOCnt += 1,
                                ProcEvent.LOBIOQ,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLBIOCnt = 0;
                    cancelEventIfOld( VMSEvent.LOBIOQ, resourceTag );
                }
            }

            rem = calcPercent( processDO.iFilLm,
                            current.iFilRem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOFILQ,
                            "LOFILQ", debugFlag,
                            "is.iFilRem", current.iFilRem,
                            "%( (DO.iFilLm - is.iFilRem) / DO.iFilLm )", rem );
            if( conditionExists )
            {
                faCC = preparePROCIO_Counters( faCC, faAllSets );
                // Pre-increment passes the same increased value that += 1 passes in the other
                // checks.
                checkOccurAndPost( ++faCC.curLFilCnt,
                                ProcEvent.LOFILQ,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLFilCnt = 0;
                    cancelEventIfOld( VMSEvent.LOFILQ, resourceTag );
                }
            }

            rem = calcPercent( processDO.iBytLm,
                            current.iBytRem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOBYTQ,
                            "LOBYTQ", debugFlag,
                            "is.iBytRem", current.iBytRem,
                            "%( (DO.iBytLm - is.iBytRem) / DO.iBytLm )", rem );
            if( conditionExists )
            {
                faCC = preparePROCIO_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLBytLmCnt += 1,
                                ProcEvent.LOBYTQ,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLBytLmCnt = 0;
                    cancelEventIfOld( VMSEvent.LOBYTQ, resourceTag );
                }
            }
        }
        catch( NullPointerException npEx )
        {
            // As in the CPU tests, an exception ends only this process's IO checks, and the debug
            // line's prepare call can create the IO set.
            if( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                StatusLogger.postStatus( new String[]
                           { "TalliesForAnyProcess.PMEM_tE() -- "
                               + procName + " is=" + current + " save=" + save + '\n'
                               + "  faCC = " + faCC + "    faAllSets = " + faAllSets + "    prepare() = "
                               + preparePROCIO_Counters( faCC, faAllSets )
                               + "Enabling the Debug for PRBIOR related Check" } ,
                           npEx );
            }
        }

        if( faAllSets.hasTallies()
            && aStubAspects == faAllSets )
        {
            putAspectsForResource( processDO );
        }
    }


    private void PROCIO_removeEvents( final VMSIOData approvedPDOs )
    {
        // Same clearing as PROCCPU_removeEvents: every event this tally holds, and the four
        // process counter subsets.
        super.removeEvents();                          // clear out old threshold events & empty this one's record
        flushCounters(  SUBSET_PROC_CPU   );        // discard related counter objects
        flushCounters(  SUBSET_PROC_IO    );        // discard related counter objects
        flushCounters(  SUBSET_PROC_MEM   );        // discard related counter objects
        flushCounters(  SUBSET_SING_PROC  );        // discard related counter objects
    }


    private void PROCIO_removeProcessEvents( VMSPIDManDataObj ioNoLongerAwarded )
    {
        if( EventParameters.get_EVENT_VMS_IO_DEBUG_FLG() )
        {
            System.out.println( "TalliesForAnyProcess.PIO_rPE() --" + aNode.getNodeName()
                            + " " + ioNoLongerAwarded.sPrcNam );

            StatusLogger.postStatus( new String[]
                                { "TalliesForAnyProcess.PIO_rPE() --" + aNode.getNodeName() + " "
                                                          + ioNoLongerAwarded.sPrcNam
                                                          + "Enabling the Debug for PRBIOR related Check" } );
        }
        cancelEventsForResource( ioNoLongerAwarded.iEPID );
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void PROCMEM_testEvents(
                    VMSPIDManDataObj processDO, final VMSMemoryDataObj current, final VMSSaveMemoryDataObj save )
    {
        // Memory checks pair the saved total fault rate with working-set fullness, then test the
        // saved total and hard fault rates on their own.
        final boolean debugFlag = EventParameters.get_EVENT_VMS_MEMORY_DEBUG_FLG();
        final long resourceTag = processDO.iEPID;
        final String procName = processDO.sPrcNam;

        boolean conditionExists;
        PROCMEM_Counters faCC = null;
        ResourceAspects faAllSets = getAspectsForResource( processDO );

        faCC = (PROCMEM_Counters) faAllSets.vCounterSets[ SUBSET_PROC_MEM ];
        try
        {
            // A quota of 0 or less skips the ratio and counts as a miss, since float division by 0
            // would give infinity or NaN. Example: iWSSize 900 over iWSQuota 1000 gives 90.0,
            // tested together with save.iTotalRt.
            if( current.iWSQuota > 0 )
            {
                float rem = ((float)current.iWSSize / (float) current.iWSQuota) * 100.0F;
                conditionExists = testBothThresh(
                                ProcEvent.LOWSQU,
                                "LOWSQU", debugFlag,
                                "save.iTotalRt", save.iTotalRt,
                                "is.iWSSize / is.iWSQuota", rem );
            }
            else
            {
                conditionExists = false;
            }
            if( conditionExists )
            {
                faCC = preparePROCMEM_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curWSQuotaCnt += 1,
                                ProcEvent.LOWSQU,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curWSQuotaCnt = 0;
                    cancelEventIfOld( VMSEvent.LOWSQU, resourceTag );
                }
            }

            // Same guard and scaling for the working-set count against its extent: 300 of 400
            // gives 75.0.
            if( current.iWSExtent > 0 )
            {
                float rem = ((float)current.iWSCount / (float) current.iWSExtent) * 100.0F;
                conditionExists = testBothThresh(
                                ProcEvent.LOWEXT,
                                "LOWEXT", debugFlag,
                                "save.iTotalRt", save.iTotalRt,
                                "is.iWSCount / is.iWSExtent", rem );
            }
            else
            {
                conditionExists = false;
            }
            if( conditionExists )
            {
                faCC = preparePROCMEM_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curWSExtentCnt += 1,
                                ProcEvent.LOWEXT,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curWSExtentCnt = 0;
                    cancelEventIfOld( VMSEvent.LOWEXT, resourceTag );
                }
            }

            // PRPGFL uses the saved total rate and PRPIOR the saved hard rate; the PRPIOR count is
            // kept in the memory set as curPIORateCnt, apart from the IO set's curHPIOCnt for the
            // same event code.
            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRPGFL,
                            "PRPGFL", debugFlag,
                            "save.iTotalRt", save.iTotalRt );
            if( conditionExists )
            {
                faCC = preparePROCMEM_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curPageFaultRateCnt += 1,
                                ProcEvent.PRPGFL,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curPageFaultRateCnt = 0;
                    cancelEventIfOld( VMSEvent.PRPGFL, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRPIOR,
                            "PRPIOR", debugFlag,
                            "save.iHardRt", save.iHardRt );
            if( conditionExists )
            {
                faCC = preparePROCMEM_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curPIORateCnt += 1,
                                ProcEvent.PRPIOR,
                                   processDO.sPrcNam, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curPIORateCnt = 0;
                    cancelEventIfOld( VMSEvent.PRPIOR, resourceTag );
                }
            }
        }
        catch( NullPointerException npEx )
        {
            // An exception ends only this process's memory checks; the debug line's prepare call
            // can create the memory set.
            if( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                StatusLogger.postStatus( new String[]
                           { "TalliesForAnyProcess.PMEM_tE() -- "
                               + procName + " is=" + current + " save=" + save
                               + "  faCC = " + faCC + "    faAllSets = " + faAllSets + "    prepare() = "
                               + preparePROCMEM_Counters( faCC, faAllSets )
                               + "Enabling the Debug for PRBIOR related Check" } ,
                           npEx );
            }
        }

        if( faAllSets.hasTallies()
            && aStubAspects == faAllSets )
        {
            putAspectsForResource( processDO );
        }
    }


    /**
     * Same clearing as PROCCPU_removeEvents, reached for a memory source.
     */
    private void PROCMEM_removeEvents( final VMSMemoryData approvedPDOs )
    {
        super.removeEvents();
        flushCounters( SUBSET_PROC_CPU  );          // discard related counter objects
        flushCounters(  SUBSET_PROC_IO    );        // discard related counter objects
        flushCounters( SUBSET_PROC_MEM  );          // discard related counter objects
        flushCounters( SUBSET_SING_PROC );          // discard related counter objects
    }


    private void PROCMEM_removeProcessEvents( VMSPIDManDataObj memNoLongerAwarded )
    {
        if( EventParameters.get_EVENT_VMS_MEMORY_DEBUG_FLG() )
        {
            System.out.println( "TalliesForAnyProcess.PMEM_rPE() --" + aNode.getNodeName()
                            + " " + memNoLongerAwarded.sPrcNam );

            StatusLogger.postStatus( new String[]
                                { "TalliesForAnyProcess.PMEM_rPE() --" + aNode.getNodeName() + " "
                                                          + memNoLongerAwarded.sPrcNam
                                                          + "Enabling the Debug for PRBIOR related Check" } );
        }
        cancelEventsForResource( memNoLongerAwarded.iEPID );
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private synchronized void SINGPROC_testEvents( VMSSingleProcessData fsDataSource, VMSPIDManDataObj processDO )
    {
        // The process name comes from the single-process data source rather than from the PIDMAN
        // object, as in the other subsets. This method has no NullPointerException handler, so
        // such an exception reaches the caller of updateEvents.
        final VMSSingleProcessDataObj current = (VMSSingleProcessDataObj) processDO.vIsWasSingleProcess.elementAt( IS );
        final VMSSaveSingleProcessDataObj save = processDO.saveSingleProcessDataObj;
        final String procName = fsDataSource.getProcessName();
        final boolean debugFlag = EventParameters.get_EVENT_VMS_SINGLE_PROCESS_DEBUG_FLG();
        final long resourceTag = processDO.iEPID;

        // All counts for this subset share one SINGPROC_Counters set, separate from the CPU, IO
        // and memory sets even where the event code is the same, so a PRCCUR hit here does not
        // advance the CPU set's curRateCnt.
        ResourceAspects faAllSets = getAspectsForResource( processDO );
        SINGPROC_Counters faCC = (SINGPROC_Counters) faAllSets.vCounterSets[ SUBSET_SING_PROC ];

        boolean conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCCUR,
                        "PRCCUR", debugFlag,
                        "save.iCPUTimRate", save.iCPUTimRate );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCCURCnt += 1,
                            ProcEvent.PRCCUR,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCCURCnt = 0;
                cancelEventIfOld( VMSEvent.PRCCUR, resourceTag );
            }
        }

        // the state-rate slots summed below are the process states named in each label
        long value = save.iStateRateArr[ IDataConstants.STATE_COM ] + save.iStateRateArr[ IDataConstants.STATE_COMO ];
        // Each state check sums its slots of iStateRateArr before the test; for example COM at 120
        // plus COMO at 30 gives 150, which is compared with the PRCCOM entry.
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCCOM,
                        "PRCCOM", debugFlag,
                        "save.iStateRateArr[ STATE_COM + COMO ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCCOMCnt += 1,
                            ProcEvent.PRCCOM,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCCOMCnt = 0;
                cancelEventIfOld( VMSEvent.PRCCOM, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_COLPG ] + save.iStateRateArr[ IDataConstants.STATE_PFW ] + save.iStateRateArr[ IDataConstants.STATE_FPG ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCPWT,
                        "PRCPWT", debugFlag,
                        "save.iStateRateArr[ STATE_COLPG + PFW + FPG ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCPWTCnt += 1,
                            ProcEvent.PRCPWT,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCPWTCnt = 0;
                cancelEventIfOld( VMSEvent.PRCPWT, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_RWCAP ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCRWC,
                        "PRCRWC", debugFlag,
                        "save.iStateRateArr[ STATE_RWCAP ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCRWCCnt += 1,
                            ProcEvent.PRCRWC,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCRWCCnt = 0;
                cancelEventIfOld( VMSEvent.PRCRWC, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_RWPAG ] + save.iStateRateArr[ IDataConstants.STATE_RWNPG ] + save.iStateRateArr[ IDataConstants.STATE_RWMPE ]
                + save.iStateRateArr[ IDataConstants.STATE_RWMPB ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCRWP,
                        "PRCRWP", debugFlag,
                        "save.iStateRateArr[ STATE_RWPAG + RWNPG + RWMPE + RWMPB ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCRWPCnt += 1,
                            ProcEvent.PRCRWP,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCRWPCnt = 0;
                cancelEventIfOld( VMSEvent.PRCRWP, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_RWAST ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCRWA,
                        "PRCRWA", debugFlag,
                        "save.iStateRateArr[ STATE_RWAST ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCRWACnt += 1,
                            ProcEvent.PRCRWA,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCRWACnt = 0;
                cancelEventIfOld( VMSEvent.PRCRWA, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_RWMBX ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCRWM,
                        "PRCRWM", debugFlag,
                        "save.iStateRateArr[ STATE_RWMBX ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCRWMCnt += 1,
                            ProcEvent.PRCRWM,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCRWMCnt = 0;
                cancelEventIfOld( VMSEvent.PRCRWM, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_RWSCS ] + save.iStateRateArr[ IDataConstants.STATE_RWCLU ] + save.iStateRateArr[ IDataConstants.STATE_RWCSV ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCRWS,
                        "PRCRWS", debugFlag,
                        "save.iStateRateArr[ STATE_RWSCS + RWCLU + RWCSV ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCRWSCnt += 1,
                            ProcEvent.PRCRWS,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCRWSCnt = 0;
                cancelEventIfOld( VMSEvent.PRCRWS, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_UNKNOWN ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCUNK,
                        "PRCUNK", debugFlag,
                        "save.iStateRateArr[ STATE_UNKNOWN ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCUNKCnt += 1,
                            ProcEvent.PRCUNK,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCUNKCnt = 0;
                cancelEventIfOld( VMSEvent.PRCUNK, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_INNER_MODE ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.KTHIMD,
                        "KTHIMD", debugFlag,
                        "save.iStateRateArr[ STATE_INNER_MODE ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curKTHIMDCnt += 1,
                            ProcEvent.KTHIMD,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curKTHIMDCnt = 0;
                cancelEventIfOld( VMSEvent.KTHIMD, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_PSXFR ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCPSX,
                        "PRCPSX", debugFlag,
                        "save.iStateRateArr[ STATE_PSXFR ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCPSXCnt += 1,
                            ProcEvent.PRCPSX,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCPSXCnt = 0;
                cancelEventIfOld( VMSEvent.PRCPSX, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_MUTEX ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCMUT,
                        "PRCMUT", debugFlag,
                        "save.iStateRateArr[ STATE_MUTEX ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCMUTCnt += 1,
                            ProcEvent.PRCMUT,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCMUTCnt = 0;
                cancelEventIfOld( VMSEvent.PRCMUT, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_BYTWAIT ] + save.iStateRateArr[ IDataConstants.STATE_TQEWAIT ] + save.iStateRateArr[ IDataConstants.STATE_JIBWAIT ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRCQUO,
                        "PRCQUO", debugFlag,
                        "save.iStateRateArr[ STATE_BYTWAIT + TQEWAIT + JIBWAIT ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRCQUOCnt += 1,
                            ProcEvent.PRCQUO,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRCQUOCnt = 0;
                cancelEventIfOld( VMSEvent.PRCQUO, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_LEF_DIO ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRDIOW,
                        "PRDIOW", debugFlag,
                        "save.iStateRateArr[ STATE_LEF_DIO ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRDIOWCnt += 1,
                            ProcEvent.PRDIOW,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRDIOWCnt = 0;
                cancelEventIfOld( VMSEvent.PRDIOW, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_LEF_BIO ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRBIOW,
                        "PRBIOW", debugFlag,
                        "save.iStateRateArr[ STATE_LEF_BIO ]", value );
        // PRBIOW needs, besides its threshold, a saved CPU time rate above 50. If either fails,
        // the else branch runs, so a sample over threshold with iCPUTimRate of exactly 50 still
        // zeroes curPRBIOWCnt and cancels the event.
        if( conditionExists && save.iCPUTimRate > 50 )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRBIOWCnt += 1,
                            ProcEvent.PRBIOW,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRBIOWCnt = 0;
                cancelEventIfOld( VMSEvent.PRBIOW, resourceTag );
            }
        }

        value = save.iStateRateArr[ IDataConstants.STATE_LEF_ENQ ];
        conditionExists = testOnlyIntThresh(
                        ProcEvent.PRLCKW,
                        "PRLCKW", debugFlag,
                        "save.iStateRateArr[ STATE_LEF_ENQ ]", value );
        if( conditionExists )
        {
            faCC = prepareSINGPROC_Counters( faCC, faAllSets );
            checkOccurAndPost( faCC.curPRLCKWCnt += 1,
                            ProcEvent.PRLCKW,
                               procName, resourceTag );
        }
        else
        {
            if( null != faCC )
            {
                faCC.curPRLCKWCnt = 0;
                cancelEventIfOld( VMSEvent.PRLCKW, resourceTag );
            }
        }

        if( current.zPHD_IsResident )                  // the remaining checks need a resident process header
        {
            // When the header is not resident, none of the checks in this block run, so their
            // counters keep their old values and no earlier event for them is cancelled in that
            // pass. A quota of 0 or less counts as a miss, as in the memory subset.
            if( current.iWSQuota > 0 )
            {
                // The ratio is computed in float and widened to double: iWSSize 450 with iWSQuota
                // 500 gives 90.0. It is paired with the saved page-fault rate, not the total rate
                // the memory subset uses.
                double rem = (float) current.iWSSize / current.iWSQuota * 100.0F;
                conditionExists = testBothThresh(
                                ProcEvent.LOWSQU,
                                "LOWSQU", debugFlag,
                                "save.iPageFltsRate", save.iPageFltsRate,
                                "is.iWSSize / is.iWSQuota", rem );
            }
            else
            {
                conditionExists = false;
            }
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOWSQUCnt += 1,
                                ProcEvent.LOWSQU,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOWSQUCnt = 0;
                    cancelEventIfOld( VMSEvent.LOWSQU, resourceTag );
                }
            }

            if( current.iWSExtent > 0 )
            {
                double rem = (float) current.iWSCount / current.iWSExtent * 100.0F;
                conditionExists = testBothThresh(
                                ProcEvent.LOWEXT,
                                "LOWEXT", debugFlag,
                                "save.iPageFltsRate", save.iPageFltsRate,
                                "is.iWSCount / is.iWSExtent", rem );
            }
            else
            {
                conditionExists = false;
            }
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOWEXTCnt += 1,
                                ProcEvent.LOWEXT,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOWEXTCnt = 0;
                    cancelEventIfOld( VMSEvent.LOWEXT, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRPGFL,
                            "PRPGFL", debugFlag,
                            "save.iPageFltsRate", save.iPageFltsRate );
            // PRPGFL also needs a positive working-set extent; with an extent of 0 a rate over
            // threshold still takes the reset-and-cancel branch.
            if( conditionExists && current.iWSExtent > 0 )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curPRPGFLCnt += 1,
                                ProcEvent.PRPGFL,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curPRPGFLCnt = 0;
                    cancelEventIfOld( VMSEvent.PRPGFL, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRBIOR,
                            "PRBIOR", debugFlag,
                            "save.iBufIORate", save.iBufIORate );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curPRBIORCnt += 1,
                                ProcEvent.PRBIOR,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curPRBIORCnt = 0;
                    cancelEventIfOld( VMSEvent.PRBIOR, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRDIOR,
                            "PRDIOR", debugFlag,
                            "save.iDirIORate", save.iDirIORate );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curPRDIORCnt += 1,
                                ProcEvent.PRDIOR,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curPRDIORCnt = 0;
                    cancelEventIfOld( VMSEvent.PRDIOR, resourceTag );
                }
            }

            conditionExists = testOnlyIntThresh(
                            ProcEvent.PRPIOR,
                            "PRPIOR", debugFlag,
                            "save.iPageIORate", save.iPageIORate );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curPRPIORCnt += 1,
                                ProcEvent.PRPIOR,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curPRPIORCnt = 0;
                    cancelEventIfOld( VMSEvent.PRPIOR, resourceTag );
                }
            }

            // The quota checks mirror the IO subset's but count in this subset's own set. Limits
            // come from the PIDMAN object, except for LOASTQ, whose limit is read from the current
            // sample's iASTLm.
            double rem = calcPercent( processDO.iDIOLm,
                            current.iDIORem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LODIOQ,
                            "LODIOQ", debugFlag,
                            "is.iDIORem", current.iDIORem,
                            "%( (DO.iDIOLm - is.iDIORem) / DO.iDIOLm )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLODIOQCnt += 1,
                                ProcEvent.LODIOQ,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLODIOQCnt = 0;
                    cancelEventIfOld( VMSEvent.LODIOQ, resourceTag );
                }
            }

            rem = calcPercent( processDO.iBIOLm,
                            current.iBIORem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOBIOQ,
                            "LOBIOQ", debugFlag,
                            "is.iBIORem", current.iBIORem,
                            "%( (DO.iBIOLm - is.iBIORem) / DO.iBIOLm )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOBIOQCnt += 1,
                                ProcEvent.LOBIOQ,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOBIOQCnt = 0;
                    cancelEventIfOld( VMSEvent.LOBIOQ, resourceTag );
                }
            }

            rem = calcPercent( processDO.iFilLm,
                            current.iFilRem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOFILQ,
                            "LOFILQ", debugFlag,
                            "is.iFilRem", current.iFilRem,
                            "%( (DO.iFilLm - is.iFilRem) / DO.iFilLm )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOFILQCnt += 1,
                                ProcEvent.LOFILQ,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOFILQCnt = 0;
                    cancelEventIfOld( VMSEvent.LOFILQ, resourceTag );
                }
            }

            rem = calcPercent( current.iASTLm,
                            current.iASTRem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOASTQ,
                            "LOASTQ", debugFlag,
                            "is.iASTRem", current.iASTRem,
                            "%( (is.iASTLm - is.iASTRem) / is.iASTLm )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOASTQCnt += 1,
                                ProcEvent.LOASTQ,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOASTQCnt = 0;
                    cancelEventIfOld( VMSEvent.LOASTQ, resourceTag );
                }
            }

            rem = calcPercent( processDO.iPgFlQuota,
                            current.iPagFilRem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOPGFQ,
                            "LOPGFQ", debugFlag,
                            "is.iPagFilRem", current.iPagFilRem,
                            "%( (DO.iPgFlQuota - is.iPagFilRem) / DO.iPgFlQuota )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOPGFQCnt += 1,
                                ProcEvent.LOPGFQ,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOPGFQCnt = 0;
                    cancelEventIfOld( VMSEvent.LOPGFQ, resourceTag );
                }
            }

            rem = calcPercent( processDO.iEnqLm,
                            current.iEnqRem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOENQU,
                            "LOENQU", debugFlag,
                            "is.iEnqRem", current.iEnqRem,
                            "%( (DO.iEnqLm - is.iEnqRem) / DO.iEnqLm )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOENQUCnt += 1,
                                ProcEvent.LOENQU,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOENQUCnt = 0;
                    cancelEventIfOld( VMSEvent.LOENQU, resourceTag );
                }
            }

            rem = calcPercent( processDO.iTQLm,
                            current.iTQRem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOTQEQ,
                            "LOTQEQ", debugFlag,
                            "is.iTQRem", current.iTQRem,
                            "%( (DO.iTQLm - is.iTQRem) / DO.iTQLm )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOTQEQCnt += 1,
                                ProcEvent.LOTQEQ,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOTQEQCnt = 0;
                    cancelEventIfOld( VMSEvent.LOTQEQ, resourceTag );
                }
            }

            rem = calcPercent( processDO.iBytLm,
                            current.iBytRem, /* inclusive == */ true );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOBYTQ,
                            "LOBYTQ", debugFlag,
                            "is.iBytRem", current.iBytRem,
                            "%( (DO.iBytLm - is.iBytRem) / DO.iBytLm )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOBYTQCnt += 1,
                                ProcEvent.LOBYTQ,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOBYTQCnt = 0;
                    cancelEventIfOld( VMSEvent.LOBYTQ, resourceTag );
                }
            }

            // LOPRCQ starts from a count in use rather than a remaining amount: value is the limit
            // minus the count, and calcPercent is called with inclusive false on the count.
            // Example: iPrcLm 10 and iPrcCnt 8 give value 2 for the integer side.
            value = processDO.iPrcLm - current.iPrcCnt;
            rem = calcPercent( processDO.iPrcLm,
                            current.iPrcCnt, /* inclusive == */ false );
            conditionExists = testBothThreshRem(
                            ProcEvent.LOPRCQ,
                            "LOPRCQ", debugFlag,
                            "DO.iPrcLm - is.iPrcCnt", value,
                            "%( is.iPrcCnt / DO.iPrcLm )", rem );
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curLOPRCQCnt += 1,
                                ProcEvent.LOPRCQ,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curLOPRCQCnt = 0;
                    cancelEventIfOld( VMSEvent.LOPRCQ, resourceTag );
                }
            }

            // A CPU limit of 0 skips the test and counts as a miss; any other limit, negative
            // included, is divided into the CPU time. Example: iCPUTim 900 over iCPULim 1000 gives
            // 0.9, compared with the PRCPUL float threshold.
            if( current.iCPULim != 0 )
            {
                double used = (float) current.iCPUTim / current.iCPULim;
                conditionExists = testOnlyFloatThresh(
                                ProcEvent.PRCPUL,
                                "PRCPUL", debugFlag,
                                "is.iCPUTim / is.iCPULim", used );
            }
            else
            {
                conditionExists = false;
            }
            if( conditionExists )
            {
                faCC = prepareSINGPROC_Counters( faCC, faAllSets );
                checkOccurAndPost( faCC.curPRCPULCnt += 1,
                                ProcEvent.PRCPUL,
                                   procName, resourceTag );
            }
            else
            {
                if( null != faCC )
                {
                    faCC.curPRCPULCnt = 0;
                    cancelEventIfOld( VMSEvent.PRCPUL, resourceTag );
                }
            }
        }

        // As in the other subsets, stub aspects that gained tallies in this pass are attached to
        // the process through putAspectsForResource.
        if( faAllSets.hasTallies()
            && aStubAspects == faAllSets )
        {
            putAspectsForResource( processDO );
        }
    }


    private synchronized void SINGPROC_testEvents_PHetBK( boolean elemIsPHD, VMSPIDManDataObj pidManDataObj,
                    VMSSingleProcessDataObj current, VMSSaveSingleProcessDataObj save )
    {
    }


    protected ThresholdEvent SINGPROC_makeThresholdEvent_PH( int eventCode )
    {
        return null;
    }

}
