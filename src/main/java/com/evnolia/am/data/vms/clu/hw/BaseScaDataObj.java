package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSLookUpTable;
import com.evnolia.am.lib.PeMgtDef;
import com.evnolia.am.lib.ScaMgtDef;

/**
This class provides generic functionality for LAN Adapter SCA classes.
*/

abstract class BaseScaDataObj extends VMSBaseDataObj	implements	PeMgtDef, ScaMgtDef
{
	/**
	Retrieves the data object-specific part of a <code>Packet</code> and assigns it
	the data specified in the packet.

	@param pkt a <code>Packet</code> containing the data
	@param offset the <code>int</code> offset of the data object-specific part of the packet
	@param absTime the <code>long</code> representing the absolute day and time
	corresponding to the sequence number of the packet and requested in SCS mgt request
	*/
	public abstract void loadFromPacket( Packet pkt, int offset, long absTime );

	/**
	 * Set only by baseLoadFromPacket and stays 0 until then.
	 */
	private long iAbsTime;

    public long getAbsTime()
	{
		return iAbsTime;
	}

	protected void baseLoadFromPacket( Packet pkt, int offset, long absTime )
	{
		iAbsTime = absTime;
	}

	private static final String[] sCircuitStates =
	{
		"Closed  ",
		"ST_Sent ",
		"ST_Rec  ",
		"Open    "
	};

	/**
	 * Checked at both ends, so any int is accepted. Results are eight characters wide.
	 */
	protected String getCircState( int value )
	{
		return ( value >= 0 && value < sCircuitStates.length
				? sCircuitStates[ value ]
				: "unknown " );
	}

	/**
	 * Indexed by a two-bit field, so these four entries cover every possible value.
	 */
	private static final String[] sRemStates =
	{
		"Uninit   ",
		"Disabled ",
		"Enabled  ",
		"unknown  "
	};

	protected String getRemoteType( int value )
	{
		return( VMSLookUpTable.mapRPortToStr( value ) );
	}


	/**
	 * For example, value 4 gives (4 >> 1) & 3 = 2, which is "Enabled  ".
	 */
	protected String getRState( int value )
	{
		// remote state is held in bits 1-2
		return( sRemStates[ (value >> 1) & 3 ] );
	}

}
