/*
 * Turns CPU snapshot data into filtered process-list rows. ProcessFilter.forwardDataBegin hands an
 * accepted VMSCPUData to acceptSource, and populateBurst then walks the PID manager data it
 * returns. Before that walk, trackFilterChanges caches the current CPU filter. createBurstElement
 * then builds one ProcViewElementCPU per process and keeps it only if elementIsInteresting passes
 * it against that cache. The sender kind 1 given to the superclass equals
 * ProcViewBurst.PVB_PROC_CPU_KIND and tags every burst this filter posts.
 */
package com.evnolia.am.relay.proclist;

import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.cpu.VMSCPUDataObj;
import com.evnolia.am.data.vms.cpu.VMSSaveCPUDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.cpu.VMSCPUData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.relay.BurstElement;

/**
 *  ProcessFilterCPU
 *  <p>
 *  Goal: Process list View data filter for CPU.
 */
public class ProcessFilterCPU
	extends ProcessFilter
	implements IDataConstants
{
    private VMSConfigurationFilterCPUDataObj aCustomFilterProcCPU;
    private VMSCPUData aSource;

    /**
     * forwardDataEnd prints its debug line only while this holds, that is, from an accepted source
     * until the next rejected one.
     */
    protected boolean getSourceIsValid() { return null != aSource; }

    /**
     * The cast holds because forwardDataBegin calls this only after aExpectedSource, here
     * VMSCPUData.class, matched the new data.
     */
    protected VMSPIDManData acceptSource( VMSBaseData maNewSource )
    {
        aSource = ( VMSCPUData )maNewSource;
        return aSource.getPIDManData();
    }

    protected void rejectSource() { aSource = null; }

    /**
     *  Constructor.
     */
    public ProcessFilterCPU(ModelEditor maEditor,
			  VMSConfigurationFilterObj maCustomFilterRoot,
			  VMSConfigData maMachineConfig)
    {
 	super(maEditor, maCustomFilterRoot, maMachineConfig,
              DataParameters.get_DATA_VMS_CPU_DEBUG_FLG(), VMSCPUData.class, 1 );
	aCustomFilterProcCPU = null;
        aSource = null;
    } // ctor


    // =======================================================================
    //
    // =======================================================================
    protected boolean trackFilterChanges()
    {
        boolean fzFilterIsDifferent = false;
	VMSConfigurationFilterCPUDataObj faCurrentFilter;

	faCurrentFilter = ( VMSConfigurationFilterCPUDataObj )
		aCustomFilterRoot.getFilter( VMSConfigFilter.CPU );

	// The first call always reports a change because the cache starts null. Later calls replace
	// the cache only when equals says the new filter differs, so an equal filter leaves the older
	// object cached.
	if( null == aCustomFilterProcCPU ||
            ! faCurrentFilter.equals( aCustomFilterProcCPU ) )
        {
            aCustomFilterProcCPU = faCurrentFilter;  // ALWAYS update with latest
	    fzFilterIsDifferent = true;
	} // fi
	return fzFilterIsDifferent;

    } // nop


    // =======================================================================
    //
    // =======================================================================
    protected BurstElement createBurstElement( VMSPIDManDataObj maProcess, boolean mzFilterIsDifferent )
    {
	// IS, from IDataConstants, picks which entry of vIsWasCPU supplies the current values; the
	// rate and percentage come from the saved CPU object instead.
	VMSCPUDataObj   faIsData = ( VMSCPUDataObj  ) maProcess.vIsWasCPU.elementAt( IS );
	VMSSaveCPUDataObj faSaveData = maProcess.saveCPUDataObj;

	// Priority combines both bytes as bPri*100 + bPriB; for example, 4 and 6 give 406. The
	// filter's iPriority is compared against the first of them, the current priority.
	ProcViewElementCPU faThisElem =
	    new ProcViewElementCPU( maProcess.iEPID,
                                    maProcess.sPrcNam,
                                    // both priority bytes, combined as-is
				    (faIsData.bPri)*100 + (faIsData.bPriB),

				    vProcessStateDisplay[faIsData.iState],

				    (int)faSaveData.iCPURt,

				    faSaveData.iCOMandCOMOPct,

				    faIsData.iCPUTim,
                                    (int) faIsData.iHomeRAD
                                   );

	// Returning null makes populateBurst leave this process out of the burst.
	if( elementIsInteresting( faThisElem, faIsData.iState ) ) return faThisElem;
	else return null;

    } // nop


    // ---------------------------------------------------------------------------
    // check priority and process state.
    private boolean elementIsInteresting(ProcViewElementCPU faElem, int iState)
    {
        VMSConfigurationFilterCPUDataObj faFilter = aCustomFilterProcCPU;
	boolean fzIsInteresting = true;

	// A null cached filter or a null bState throws inside this block, and the catch leaves
	// fzIsInteresting at its initial true, so such elements are kept.
	try
	{
	    if( iState >= 15 ) // states past the filter's state table always pass
	    {
		fzIsInteresting = true;
	    } else {
		// A process passes only if its state is enabled in bState, its first priority byte is at
		// least iPriority, and its rate in hundredths reaches dRate. For example, zPriority 406
		// and zRate 250 pass iPriority 4 and dRate 2.5.
		if( faFilter.bState[iState] &&
                    ( faFilter.iPriority <= faElem.zPriority / 100
                      ) &&
                    ( faFilter.dRate <= ((double)faElem.zRate / 100.0) ) )
		{
		    fzIsInteresting = true;
		} else {
		    fzIsInteresting = false;
                } // fi
	    } // fi
	} catch( NullPointerException ex ) {

            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                ex.printStackTrace();
            }
            // else - swallow this
	} // yrt

	return fzIsInteresting;

    } // nop


} // class ProcessFilterCPU
