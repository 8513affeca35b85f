package com.evnolia.am.relay.proclist;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.relay.BurstElement;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.SimpleDataRelay;

import java.util.Iterator;
import java.util.Vector;

/**
 * Base relay for the process list views. Each subclass picks one data class, one filter and one
 * sender kind, and builds one element per process.
 */
public abstract class ProcessFilter extends SimpleDataRelay
{

    // =======================================================================
    // Data
    // =======================================================================
    protected Vector aBurstList = new Vector(5);

    protected boolean zFilterDebugFlag;
    protected Class aExpectedSource;
    protected String aLeafClassName;

    private int zSenderKind;

    /**
     * Called only with data of aExpectedSource's class; returns the process table that
     * populateBurst walks.
     */
    protected abstract VMSPIDManData acceptSource( VMSBaseData maNewSource );

    protected abstract void rejectSource();

    private VMSPIDManData aPIDManData;

    // =======================================================================
    // Constructor
    // =======================================================================
    public ProcessFilter( ModelEditor maEditor,
                          VMSConfigurationFilterObj maCustomFilterRoot,
                          VMSConfigData maMachineConfig,
                          boolean mzFilterDebugFlag,
                          Class maExpectedSource,
                          int mzSenderKind )
    {
        super( maEditor, maCustomFilterRoot, maMachineConfig );
        zFilterDebugFlag = mzFilterDebugFlag;
        aExpectedSource = maExpectedSource;
        zSenderKind = mzSenderKind;
        aLeafClassName = getClass().getName();
        aPIDManData = null;
    } // ctor


    // =======================================================================
    //
    // =======================================================================
    protected void forwardDataBegin( VMSBaseData maData )
    {
        // Any other data type clears the subclass source, so getSourceIsValid() turns false;
        // aPIDManData keeps its last value.
        if ( aExpectedSource.isInstance( maData ) )
        {
            if ( zFilterDebugFlag )
            {
                System.out.println( aLeafClassName+".fDB() -- update begin" );
            }

            aPIDManData = acceptSource( maData );
        }
        else
        {
            rejectSource();
        }

    } // fDB()


    // =======================================================================
    //
    // =======================================================================
    protected void startDataFeed()
    {
        // Edit code 1 carries only the reset count; the list goes out with code 2 in
        // continueDataFeed.
        ProcViewBurst.createAndPost( aEditor, zSenderKind, RelayBurst.RELAY_PRIME, zResetCount );
    } // sDF()


    // =======================================================================
    //
    // =======================================================================
    protected void populateBurst()
    {
        // Must run before the loop so subclasses hold the current filter when createBurstElement
        // tests each process.
        boolean fzFilterIsDifferent = trackFilterChanges();

        int fzNumProc = 0;

        // NOTE: we still do this before we filter the new info, so that if nothing
        // is different now but once was, we will still delete the old contents.

        aBurstList.removeAllElements();

        // Throws NullPointerException if no source of the expected class has been accepted yet.
        // The count includes every process, kept or not, and becomes zConsideredCount.
        fzNumProc = aPIDManData.size();

        Vector faSubList = new Vector( fzNumProc );

        aBurstList.ensureCapacity( fzNumProc );

        // Holds the table's lock while iterating, so holders of the same lock cannot change it
        // mid-walk.
        synchronized ( aPIDManData )
        {
            // loop to add proc info
            Iterator faProcList = aPIDManData.getPIDMan();
            while ( faProcList.hasNext() )
            {
                VMSPIDManDataObj faProc = (VMSPIDManDataObj)faProcList.next();

                //NOTE: This call is non-static, which allows overrides by children of ProcessFilter.
                //The return value is a subclass of BurstElement.
                BurstElement faNewElem = createBurstElement(
                                    faProc, fzFilterIsDifferent );

                // A null element means the process was filtered out; in this base class every
                // process is.
                if ( null != faNewElem )
                {
                    aBurstList.addElement( faNewElem );
                }
            } // while
        } // sync-lock
        // update considered for burst
        zConsideredCount = fzNumProc;

        if ( zFilterDebugFlag )
        {
            System.out.println( aLeafClassName+".pB() -- "+fzNumProc );

        }

    } // pB()


    /**
     *  trackFilterChanges
     *  <p>
     *  Goal: Filter change flag.
     */
    protected boolean trackFilterChanges()
    {
	// Reports no change by default; subclasses return true when their filter is new or differs.
	return false;
    } // nop


    /**
     *  createBurstElement
     *  <p>
     *  Goal: Build the object that will go into the new list.
     *  <p>
     *  Returns null here; overridden by concrete child.
     */
    protected BurstElement createBurstElement(VMSPIDManDataObj maDisk,
					      boolean mzFilterIsDifferent)
    {
	return null;
    } // nil


    // =======================================================================
    //
    // =======================================================================
    /**
     *  Here is the packing of the relay burst.
     */
    protected void continueDataFeed()
    {
        // Posts the same aBurstList instance that the next populateBurst clears and refills.
        ProcViewBurst.createAndPost( aEditor, zSenderKind, RelayBurst.MONOLITHIC_UPDATE,
                                         zUpdateCount, zConsideredCount, aBurstList );

    } // cDF()


    // =======================================================================
    //
    // =======================================================================
    protected void forwardDataEnd()
    {
        // Debug output appears only when a source was accepted in this cycle.
        if ( getSourceIsValid() ) {
            if ( zFilterDebugFlag )
            {
                System.out.println( aLeafClassName+".fDE() -- update end" );
            }
        }
    } // fDE()


} // class ProcessFilter
