/*
 * Turns statistics responses into rate values. Each record is decoded into a fresh
 * RmStatisticsDataObj. From the second sample on, the new and previous samples go to the shared
 * save object, which derives the rates. The previous sample stays in `was` across responses, so a
 * response's first record is compared with the last record of the one before. Collection intervals
 * come from one static configuration returned by getConfigColl, not from any per-node setting.
 */
package com.evnolia.am.data.vms.rmdriver;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSCoreMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;

public class RmStatisticsData extends VMSBaseMOData
	implements IMOData
{
    // kludges for now to make the VMSBaseMOData code work
    //////////////////////////////////////////////////////
    static private VMSConfigurationCollectionDataObj kaKludgeConfigColl
        = new VMSConfigurationCollectionDataObj("kludge for RmStatisticsData");
    static {
        // fixed intervals
        kaKludgeConfigColl.setDisplayInterval( 5 * 1000 ); // 5 seconds
        kaKludgeConfigColl.setEventInterval( 30 * 1000 );  // 30 seconds
        kaKludgeConfigColl.setNoEventInterval( 60 * 1000 ); // 1 minute
    }
    
    /** getConfigColl is kludged
     *  
     */
    protected VMSConfigurationCollectionDataObj
    getConfigColl()
    {
        // always use the fixed intervals above
        return kaKludgeConfigColl;
    }

    
	// member variables
	///////////////////

	private RmStatisticsDataObj      is;
	/**
	 * Null until the first record has been loaded, so no rate is computed from the very first
	 * sample.
	 */
	private RmStatisticsDataObj      was;
	/**
	 * One save object serves all responses; its values always reflect the most recent pair of
	 * samples.
	 */
	private RmStatisticsSaveDataObj  save = new RmStatisticsSaveDataObj();
	
	// routines
	///////////
	public 
	RmStatisticsData( VMSNode node )
	{
		super(
			node,
			"RmStatistics",
			'S',
			VMSProgram.AM_RM_STATISTICS);
			
	}
	
	protected void
	processMOResponse( 
		Packet packet, 
		int iMajor, int iMinor,
		int iNumRecords,
		int iStart, int iLength,
		long iAbsTime )
	{
System.out.println("RmStatisticsData.processMOResponse - start");		
		try {
			// only support one version for now
			if ((iMajor != 1) || (iMinor != 1)) {
				// Only version 1.1 is decoded; any other version is reported when the debug flag
				// is set, and the response is otherwise ignored.
				throw new Exception(
					"Unsupported parameter version number"
					+ iMajor + "." + iMinor);
			}
			
			int iOffset = iStart;
			
			// Records are 536 bytes apart, e.g. record 2 starts at iStart + 1072, but only bytes
			// 68 to 87 of each are read.
			for (int i=0; i<iNumRecords ; ++i, iOffset += 536) {			
				// get a new data object for this record
				was = is;
				is = new RmStatisticsDataObj();
				is.loadFromPacket( packet, iOffset, iAbsTime );
				
				// update the save object for any
				// non-first read
				if (was != null) {
					save.calcRateValues( is, was );
				}
			}
		}
		catch (Exception e) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println("RmStatisticsData.processMOResponse - " +e);
			}
		}
System.out.println("RmStatisticsData.processMOResponse - done");	
	}

	protected void
	finishMOData(
		Packet packet )
	{
System.out.println("RmStatisticsData.finishMOData - done");		
	}
	// interface routines
	/////////////////////
	
	// IMOData
	
	public int getDestinationMOHandle( int iIndex ) {
		// The request always targets MO handle 1, whatever iIndex is.
		return 1;
	}
	
	public byte getActionCode            ( int iIndex ) {
		// Action code 25 selects the statistics request, as 21 does for RegistrationData.
		return 25;
	}
	public VMSCoreMOData getCoreMODH   () 
	{
		return super.getCoreMODH();
	}
}
