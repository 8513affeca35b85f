/*
 * Turns IO snapshot data into filtered process-list rows. forwardDataBegin in ProcessFilter passes
 * an accepted VMSIOData to acceptSource, and populateBurst walks the PID manager data it returns.
 * trackFilterChanges runs first to cache the current IO filter. createBurstElement then builds a
 * ProcViewElementIO for each process and keeps it only when elementIsInteresting accepts it
 * against that cache. Sender kind 2 equals ProcViewBurst.PVB_PROC_IO_KIND.
 */
package com.evnolia.am.relay.proclist;

import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.io.VMSIODataObj;
import com.evnolia.am.data.vms.io.VMSSaveIODataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.io.VMSIOData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.relay.BurstElement;

/**
 *  ProcessFilterIO
 *  <p>
 *  Goal: Process list View data filter for IO.
 */
public class ProcessFilterIO
	extends ProcessFilter
	implements IDataConstants
{
    private VMSConfigurationFilterIODataObj aCustomFilterProcIO;
    private VMSIOData aSource;

    protected boolean getSourceIsValid() { return null != aSource; }

    protected VMSPIDManData acceptSource( VMSBaseData maNewSource )
    {
        // The cast holds because forwardDataBegin calls this only once the data is an instance of
        // VMSIOData, the class given to the superclass.
        aSource = ( VMSIOData )maNewSource;
        return aSource.getPIDManData();
    }

    /**
     * Clearing the source makes getSourceIsValid false, which silences the end-of-update debug
     * line in forwardDataEnd.
     */
    protected void rejectSource() { aSource = null; }

    /**
     *  Constructor.
     */
    public ProcessFilterIO(ModelEditor maEditor,
			  VMSConfigurationFilterObj maCustomFilterRoot,
			  VMSConfigData maMachineConfig)
    {
 	super(maEditor, maCustomFilterRoot, maMachineConfig,
              DataParameters.get_DATA_VMS_IO_DEBUG_FLG(), VMSIOData.class, 2 );
	aCustomFilterProcIO = null;
        aSource = null;
    } // ctor


    // =======================================================================
    //
    // =======================================================================
    protected boolean trackFilterChanges()
    {
        boolean fzFilterIsDifferent = false;
	VMSConfigurationFilterIODataObj faCurrentFilter;

	faCurrentFilter = ( VMSConfigurationFilterIODataObj )
		aCustomFilterRoot.getFilter( VMSConfigFilter.IO );

	// This must run before createBurstElement each round, since elementIsInteresting reads only
	// the cached filter; populateBurst keeps that order. A null cache forces a change, and an
	// equal new filter leaves the cache untouched.
	if( null == aCustomFilterProcIO ||
            ! faCurrentFilter.equals( aCustomFilterProcIO ) )
        {
            aCustomFilterProcIO = faCurrentFilter;  // ALWAYS update with latest
	    fzFilterIsDifferent = true;
	} // fi
	return fzFilterIsDifferent;

    } // nop


    // =======================================================================
    //
    // =======================================================================
    protected BurstElement createBurstElement( VMSPIDManDataObj maProcess, boolean mzFilterIsDifferent )
    {
	// The remaining amounts come from the IS entry of vIsWasIO, while the three rates and the
	// open-file count come from the saved IO object, with the rates cast to int.
	VMSIODataObj   faIsData = ( VMSIODataObj  ) maProcess.vIsWasIO.elementAt( IS );
	VMSSaveIODataObj faSaveData = maProcess.saveIODataObj;

	ProcViewElementIO faThisElem =
	    new ProcViewElementIO( maProcess.iEPID,
                                    maProcess.sPrcNam,

                                    (int)faSaveData.iDIORt,
				    (int)faSaveData.iBIORt,
				    (int)faSaveData.iPIORt,

                                    faSaveData.iFilCt,

                                    faIsData.iDIORem,
                                    faIsData.iBIORem,
                                    faIsData.iBytRem,
                                    faIsData.iFilRem
                                   );

	// A null result drops the process from this round's burst list.
	if( elementIsInteresting( faThisElem ) ) return faThisElem;
	else return null;
    } // nop


    // check & calculate filter criteria, aka. if it's Interesting
    private boolean elementIsInteresting( ProcViewElementIO faElem )
    {
        VMSConfigurationFilterIODataObj faFilter = aCustomFilterProcIO;
	boolean fzIsInteresting = true;

	// If the cached filter is null, the first field access throws, and the catch returns the
	// initial true, so the element is kept.
	try
	{
          // All four remaining amounts and the open-file count must reach their minimums, but one
          // rate suffices. For example, zDIO_Rate 150 passes dDIORate 1.0 even when the buffered
          // and paged rates are 0 and their thresholds are higher.
          if ( faElem.zDIO_Avail >= faFilter.iDIORemaining &&
               faElem.zBIO_Avail >= faFilter.iBIORemaining &&
               faElem.zPIO_Avail >= faFilter.iBytlmRemaining &&
               faElem.zFilesAvail >= faFilter.iOpenFilesRemaining &&

	       faElem.zOpenFiles >= faFilter.iOpenFileCount &&
               (  ( ( faElem.zDIO_Rate/100.0 ) >= faFilter.dDIORate ) ||
                  ( ( faElem.zBIO_Rate/100.0 ) >= faFilter.dBIORate ) ||
                  ( ( faElem.zPIO_Rate/100.0 ) >= faFilter.dPIORate ) )
               )
	    {
                fzIsInteresting = true;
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


} // class ProcessFilterIO
