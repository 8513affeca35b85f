/*
 * Turns memory snapshot data into filtered process-list rows. forwardDataBegin in ProcessFilter
 * passes an accepted VMSMemoryData to acceptSource, and populateBurst iterates the PID manager
 * data it returns. trackFilterChanges first caches the current memory filter. createBurstElement
 * then builds a ProcViewElementMem per process and returns it only if elementIsInteresting accepts
 * it against that cached filter. Sender kind 3 equals ProcViewBurst.PVB_PROC_MEM_KIND and tags
 * each posted burst.
 */
package com.evnolia.am.relay.proclist;

import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.mem.VMSMemoryDataObj;
import com.evnolia.am.data.vms.mem.VMSSaveMemoryDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.relay.BurstElement;

/**
 *  ProcessFilterMem - Process list View data filter for Memory.
 */
public class ProcessFilterMem
	extends ProcessFilter
	implements IDataConstants
{
    private static final boolean TRACE_FILTER_CHANGES = false;

    private VMSConfigurationFilterMemoryDataObj aCustomFilterProcMem;
    private VMSMemoryData aSource;

    protected boolean getSourceIsValid() { return null != aSource; }

    protected VMSPIDManData acceptSource( VMSBaseData maNewSource )
    {
        // The cast holds because forwardDataBegin calls this only when the data is an instance of
        // VMSMemoryData, the expected class passed to the superclass.
        aSource = ( VMSMemoryData )maNewSource;
        return aSource.getPIDManData();
    }

    /**
     * With the source cleared, getSourceIsValid returns false and forwardDataEnd skips its debug
     * output.
     */
    protected void rejectSource() { aSource = null; }

    /**
     *  Constructor.
     */
    public ProcessFilterMem(ModelEditor maEditor,
			  VMSConfigurationFilterObj maCustomFilterRoot,
			  VMSConfigData maMachineConfig)
    {
        super(maEditor, maCustomFilterRoot, maMachineConfig,
            DataParameters.get_DATA_VMS_MEMORY_DEBUG_FLG(),
            VMSMemoryData.class,
            3);
        aCustomFilterProcMem = null;
        aSource = null;
    } // ctor


    // =======================================================================
    //
    // =======================================================================
    protected boolean trackFilterChanges()
    {
        boolean fzFilterIsDifferent = false;
	VMSConfigurationFilterMemoryDataObj faCurrentFilter;

	faCurrentFilter = ( VMSConfigurationFilterMemoryDataObj )
		aCustomFilterRoot.getFilter( VMSConfigFilter.MEMORY );

	// A null cache always counts as a change; otherwise the cache is swapped only when equals
	// reports a difference. elementIsInteresting depends on this having run earlier in the same
	// populateBurst pass.
	if( null == aCustomFilterProcMem ||
            ! faCurrentFilter.equals( aCustomFilterProcMem ) )
        {
            aCustomFilterProcMem = faCurrentFilter;  // ALWAYS update with latest
	    fzFilterIsDifferent = true;
	} // fi
	return fzFilterIsDifferent;

    } // nop


    // =======================================================================
    //
    // =======================================================================
    protected BurstElement createBurstElement( VMSPIDManDataObj maProcess, boolean mzFilterIsDifferent )
    {
	// Unlike the CPU and IO filters, the current values come from getIsMemoryDataObj rather than
	// from an is/was vector; the two rates come from the saved memory object.
	VMSMemoryDataObj   faIsData = maProcess.getIsMemoryDataObj();
	VMSSaveMemoryDataObj faSaveData = maProcess.saveMemoryDataObj;

	ProcViewElementMem faThisElem =
	    new ProcViewElementMem( maProcess.iEPID,
                                    maProcess.sPrcNam,

                                    faIsData.iWSCount,
                                    faIsData.iWSSize,
                                    faIsData.iWSExtent,

                                    faSaveData.iTotalRt,
				    faSaveData.iHardRt
                                   );

	// Returning null tells populateBurst to skip this process.
	if( elementIsInteresting( faThisElem ) ) return faThisElem;
	else return null;
    } // nop


    // =======================================================================
    // check & calculate filter criteria, aka. if it's Interesting
    // =======================================================================
    private int zElemToDump = 0;
    private boolean elementIsInteresting( ProcViewElementMem faElem )
    {
        VMSConfigurationFilterMemoryDataObj faFilter = aCustomFilterProcMem;
	boolean fzIsInteresting = true;

	// When the cached filter is null, the comparison throws before any assignment, so the catch
	// returns the initial true and the element is kept.
	try
	{
          // Every threshold is a minimum. Working-set count, size and extent compare directly,
          // while the two rates are in hundredths: zTotalRate 375 gives 3.75, so a dPageFaultRate
          // of 4.0 rejects the process.
          if ( faFilter.iWorkingSetCount <= faElem.zWSCount &&
               faFilter.iWorkingSetSize <= faElem.zWSSize &&
               faFilter.iWorkingSetExtent <= faElem.zWSExtent &&
               faFilter.dPageFaultRate <= ( (double)faElem.zTotalRate / 100.0 ) &&
               faFilter.dPagingIORate <= ( (double)faElem.zHardRate / 100.0)
               )
	    {
                fzIsInteresting = true;

                // zElemToDump counts down the elements still to print. Each kept element prints
                // its five raw values and decrements the counter; at 0, its starting value,
                // nothing prints.
                if ( zElemToDump > 0 )
                {
                    zElemToDump--;
                    System.out.println( "  " + faElem.zWSCount +
                        "  " + faElem.zWSSize +
                        "  " + faElem.zWSExtent +
                        "  " + faElem.zTotalRate +
                        "  " + faElem.zHardRate );

                }
        } else {
                fzIsInteresting = false;
        } //fi

	} catch( NullPointerException ex ) {

            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                ex.printStackTrace();
            }
            // else - swallow this
	} // yrt

	return fzIsInteresting;

    } // nop


} // class ProcessFilterMem
