package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.lib.PeMgtDef;
import com.evnolia.am.lib.util.Version;

/**
This class contains the LAN specific aspects of that part of the QUI group that's
common to both local and remote systems.
*/

public abstract class BaseLANDataObj extends VMSBaseDataObj implements PeMgtDef
{
	/**
	 * All four status strings are seven characters wide so that columns line up. Any new one
	 * should keep that width.
	 */
	private final static String STR_OPEN = " OPEN  ";
	private final static String STR_PATH = " PATH  ";
	private final static String STR_CLOSED = "CLOSED ";
	private final static String STR_UNKNOWN = "unknown";

	/**
	 * Called from both baseLoadFromPacket overloads. The result is stored as this object's hint,
	 * so each subclass must return the hint at its own record offset.
	 */
	protected abstract int findHint( Packet pkt, int iBase );

	private	int iHint;

	// Valid flags for sSts field
	private final static int STS_OPEN			= 1;
	/**
	 * OPEN and PATH are the only bits getVcStatus looks at. STS_Mask is their union (1 | 4 = 5).
	 */
	private final static int STS_PATH			= 4;
	private final static int STS_Mask			= 5;

	/**
	 * Indexed by capacity value 0 to 3. Each letter is the initial of the matching vQualityTable
	 * entry.
	 */
	private static final char capacityChars[] = {'P','S','I','U'};

	// This table is used to map a value into the appropriate string.
	// It is referenced in the getHwType() routine.
	private final static String vHwType[] =
	{	"VAX",
		"Alpha",
		"FIB",
		"IA64",
		"RSVD_4",
		"RSVD_5",
		"RSVD_6",
		"RSVD_7",
		"RSVD_8",
		"RSVD_9",
		"RSVD_A",
		"RSVD_B",
		"RSVD_C",
		"RSVD_D",
		"RSVD_E",
		"RSVD_F",
		"CMDNAS",
		"CMDPORT",
	};

	/**
	Status bit definitions defined for all types of remote systems - BUT NOT for UNKNOWN remotes:
	*/

	public static final int BUS$M_RUN					= 1; // bit 0: SCS/VCRP path has been freed from Rundown.
	/**
	 * Each mask is 1 << bit. vBusStsTable names bits 0 to 12 only, so getBusSts never shows
	 * BUS$M_SOLICITING or BUS$M_UDP.
	 */
	public static final int BUS$M_ONLINE				= 2; // bit 1: The SCS lan network is currently online.
	public static final int BUS$M_LDL					= 4; // bit 2: bits 0 - 2 are reserved for use by the SCS/VCRP.
	public static final int BUS$M_HELLO_VCRP_BUSY	= 8; // bit 3: Used to synchronize IOP and SCA Hello Construction operations.
	public static final int BUS$M_BUILD_HELLO_MESSAGE	= 16; // bit 4: Used to synchronize IOP and SCA Hello Construction operations.
	public static final int BUS$M_INIT					= 32; // bit 5: First poke at this system - must get MGMT packet from it before marking anything else.
	public static final int BUS$M_WAIT_MGMT			= 64; // bit 6: closing of the Mgmt VC is pending - triggered once MGMT pkt received.
	public static final int BUS$M_WAIT_EVNT			= 128; // bit 7: closing of the EVNT VC is pending - triggered once EVNT closes or MGMT pkt receieved.
	public static final int BUS$M_BROKEN				= 256; // bit 8: The MGMT channel (remote) is broken.
	public static final int BUS$M_XMT_CHAINING_DISABLED= 512; // bit 9: SDT chaining is disabled on this LAN.
	public static final int BUS$M_DELETE_PENDING		= 1024; // bit 10: When the MGMT BQE is no longer in XMT, we need to deallocate it.
	public static final int BUS$M_RESTART				= 2048; // bit 11: This remote requires us to do a restart sequence.
	public static final int BUS$M_RESTART_DELAY		= 4096; // bit 12: A delay of 30 seconds has been requested prior to retrying the restart.
	public static final int BUS$M_SOLICITING			= 8192; // bit 13: We are currently sending solicitations to this node
	public static final int BUS$M_UDP		      = 16384; // bit 14: Here if using SNMP to get mgmt data (used for UDP only)


	/** Bus Status - status of LAN Bus table entries
	BUS status bit definitions defined only for VCRP/SCS remotes */
	private final static String[] vBusStsTable =
	{
		// These are normally displayed in the following order
		"Run",                         // bit 0
		"Online",                      // bit 1
		"Local",                       // bit 2
		"Hello_Busy",                  // bit 3
		"Build_Hello",                 // bit 4
		"Init",                        // bit 5
		"Wait_Mgmt",                   // bit 6
		"Wait_Evnt",                   // bit 7
		"Broken",                      // bit 8
		"XChain_Disabled",             // bit 9
		"Delete_Pend",                 // bit 10
		"Restart",                     // bit 11
		"Restart_Delay"                // bit 12
	};

	/** VC status bit definitions defined for all remote systems, but ONLY for
	Local and UCX (UDP) remotes */
	private final static String[] vVcStsTable =
	{
		"Open",                        // bit 0                       
		"DQI",                         // bit 1                       
		"Path",                        // bit 2                       
		"Queued",                      // bit 3                       
		"Rexmt_Timer",                 // bit 4                       
		"Pipe_Quota",                  // bit 5                       
		"Resource_Wait",               // bit 6                       
		"Restarting",                  // bit 7
		"Send_ACK",               	   // bit 8
		"Notif_Pend"	              // bit 9
	};

	/** Channel state names, indexed by the channel state value. */
	private final static String[] vChStateTable =
	{
		"Closed",
		"CCStrt_S",
		"CCStrt_R",
		"Solict_R",
		"Open",
		"Hello_Dy",
		"Solct_Dy",
		"Reserved"
	};

	/**
	 * Indexed directly by the capacity value. Its order must match capacityChars.
	 */
	private final static String[] vQualityTable =
	{
		"Peer",
		"Superior",
		"Inferior",
		"Ungraded",
	};

	private final static String[] vECSTable =
	{
		"Tight",
		"Lossy",
		"Peer",
		"Superior",
		"Inferior",
		"Ungraded",
		"Fast",
		"Slow",
	};

	/**
	 * Entry i names bit i of the channel status. Keep the order when adding names.
	 */
	private final static String[] vChStsTable =
	{
		"Path",
		"Open",
		"XChain Disabled",
		"Remote HWA not valid",
		"SizeProbe",
		"Tight",
		"Fast",
		"7"
	};

	/**
	 * The first event code in vEventCodeTable. Code 4608 maps to index 0, and with 11 entries the
	 * last valid code is 4618.
	 */
	private final static int VCRP$K_EC_DLL_BASE = 4608;
	private final static String[] vEventCodeTable =
	{
		"DLL Port Usable",
		"DLL Port Unusable",
		"LAN New Address",
		"LAN Receive Congestion",
		"LAN Receive PDU Lost",
		"SYN Station Deleted",
		"X25 Incoming Reset",
		"X25 Incoming NoCom",
		"LAN Restart Fail",
		"LAN Station Renamed",
		"LAN RcvBuf Change"
	};

	/**
	 * The index is 1 for checksum plus 2 for compression, giving 0 to 3. All entries are ten
	 * characters wide so columns line up.
	 */
	private final static String[] sVcOptions = {"          ",
										  "      CKSM",
										  "      CMPR",
										  " CKSM,CMPR" };

	private long iAbsTime;
	private Version aVersion = new Version();

	public long getAbsTime()
	{
		return iAbsTime;
	}

	public int getHint() { return iHint; }

	public Version getVersion()
	{
		return aVersion;
	}

	/**
	 * This overload leaves aVersion unchanged.
	 */
	protected void baseLoadFromPacket( Packet pkt, int iBase, long iAbsTime )
	{
		this.iAbsTime = iAbsTime;

		iHint = findHint( pkt, iBase );
	}

	protected void baseLoadFromPacket( Packet pkt, int iBase, long iAbsTime, int iMajVer, int iMinVer )
	{
		this.iAbsTime = iAbsTime;

		iHint = findHint( pkt, iBase );

		// Save Version info in a generic form
		aVersion.set( iMajVer, iMinVer );
	}

    /**
     * Only both bits set (value 5) reads as open, and only PATH set reads as path. OPEN alone
     * falls to "unknown". For example, 0x7 masks to 5 and gives " OPEN  ".
     */
    public String getVcStatus( int iSTS )
	{
		switch( iSTS & STS_Mask )
		{
			case 0:
				return STR_CLOSED;

			case STS_PATH:
				return STR_PATH;

			case STS_Mask:
				return STR_OPEN;

			default:
				return STR_UNKNOWN;
		}
	}

	public boolean isVcChecksum( int iSrv )
	{
		// bit 0: checksum flag valid, bit 1: checksum enabled
		return ( (iSrv & 1) != 0 && (iSrv & 2) != 0 );
	}

	public boolean isVcCompression( int iSrv )
	{
		return ( (iSrv & 4) != 0 );
	}

	/**
	 * Checksum adds 1 and compression adds 2. The sum always falls within sVcOptions.
	 */
	public String getVcOptions( int iSrv )
	{
		int iOption = 0;

		if( isVcChecksum(iSrv) )
			iOption +=1;

		if( isVcCompression(iSrv) )
			iOption += 2;

		return sVcOptions[ iOption ];
	}

	/**
	 * 0 is closed and 4 is open. Any other odd value counts as path, and the rest as "other". All
	 * results are eight characters wide.
	 */
	protected String getChState( int iState )
	{
		if( iState == 0 )
			return( " CLOSED " );
		else if( iState == 4 )
			return( "  OPEN  " );
		else if( (iState & 1) != 0 )
			return( "  PATH  " );
		else
			return( "  other " );
	}

	/**
	 * Uses the same rules as getChState, but returns mixed-case names without padding.
	 */
	protected String getChStateLC( int iState )
	{
		if( iState == 0 )
			return( "Closed" );
		else if( iState == 4 )
			return( "Open" );
		else if( (iState & 1) != 0 )
			return( "Path" );
		else
			return( "other?" );

	}

	protected String getChStatus( int iState )
	{
		return( decodeBits( iState, vChStsTable ) );
	}

	/**
	 * Values of 8 or more give "unknown" instead of going past the table.
	 */
	protected String getChStateLong( int iState )
	{
		if( iState >= vChStateTable.length )
		{
			return( "unknown" );
		}
		else
		{
			return vChStateTable[iState];
		}
	}

	/**
	 * Bit 0x20 selects Tight over Lossy and bit 0x40 selects Fast over Slow. A capacity above 3
	 * shows as "other". For example, capacity 0 with status 0x60 gives "Tight,Peer,Fast".
	 */
	protected String getECSStateLong( int iCapacity, int iSts )
	{
		String peer = ( iCapacity > 3 ) ? "other" : vQualityTable[iCapacity];
		String tight = ( ( iSts & 0x20 ) != 0 ) ? "Tight" : "Lossy";
		String speed = ( ( iSts & 0x40 ) != 0 ) ? "Fast" : "Slow";

		return tight + "," + peer + "," + speed;
	}

	/**
	 * A channel is a member only when it is Peer, Tight and Fast, the same test that yields 'Y' in
	 * getECSState.
	 */
	protected String getMembership( int iCapacity, int iSts )
	{
		return( ( iCapacity == 0 &&
		           (iSts & 0x20) != 0 &&
		           (iSts & 0x40 ) != 0
		        ) ? "Member" : "Non-member" );
	}

	protected String getSpeed( int iSts )
	{
		return( ( iSts & 0x40 ) != 0 ? "Fast" : "Slow" );
	}

	/**
	 * For example, capacity 0 with status 0x60 gives " Y(T,P,F)". That is nine characters, which
	 * matches the buffer size. A capacity above 3 shows a blank letter and always gives 'N'.
	 */
	protected String getECSState( int iCapacity, int iSts )
	{
		char peer = ( iCapacity > 3 ) ? ' ' : capacityChars[iCapacity];
		char tight = ( ( iSts & 0x20 ) != 0 ) ? 'T' : 'L';
		char speed = ( ( iSts & 0x40 ) != 0 ) ? 'F' : 'S';

		char ecs = (peer == 'P' && tight == 'T' && speed == 'F') ? 'Y' : 'N';

		StringBuffer state = new StringBuffer(9);

		state.append(' ');
		state.append(ecs);
		state.append('(');
		state.append(tight);
		state.append(',');
		state.append(peer);
		state.append(',');
		state.append(speed);
		state.append(')');

		return state.toString();
	}

    /**
    Pad the specified <code>String</code>.

    @param s a <code>String</code> to pad
    @param len the minimum length of the returned string
    @return the padded <code>String</code>
    */
    protected String paddedString( String s, int len )
    {
        // The padding holds eight spaces, so len may exceed s.length() by at most 8. A larger gap
        // makes substring throw. For example, ("Open", 6) gives "Open  ".
        final String padding = "        ";

        if( s.length() >= len )
            return s;

        return s + padding.substring(0,len - s.length());
    }

	protected String getHwType( short iHwType )
	{
		return( iHwType >= vHwType.length ? STR_UNKNOWN : vHwType[ iHwType ] );
	}

	/**
	 * A negative status means the entry is not used by SCA.
	 */
	protected String getBusSts( int iBusSts )
	{
		if( iBusSts < 0 )
		{
			return( "Not in use by SCA" );
		}
		else
		{
			return decodeBits( iBusSts, vBusStsTable );
		}
	}

	/**
	 * Codes outside 4608 to 4618 give an empty string, not an error.
	 */
	protected String decodeBusEvent( int iEvent )
	{
		if( iEvent < VCRP$K_EC_DLL_BASE ||
		    iEvent > (VCRP$K_EC_DLL_BASE+vEventCodeTable.length-1) )
		{
			return "";
		}
		else
		{
			return vEventCodeTable[ iEvent - VCRP$K_EC_DLL_BASE ];
		}

	}

	protected String getChCapacity( int iData )
	{
		if( iData >= vQualityTable.length )
		{
			return( "unknown" );
		}
		else
		{
			return vQualityTable[ iData ];
		}
	}

	/**
	 * Bit i of iData selects vTable[i]. Names are joined with commas in ascending bit order, and
	 * bits past the table are ignored. Zero gives "". For example, 3 with vBusStsTable gives
	 * "Run,Online".
	 */
	private String decodeBits( int iData, String[] vTable )
	{
		int i, j;
		String sStr = "";

		for( i = 0; i < vTable.length; i++ )
		{
			j = (1 << i);

			if( (iData & j) != 0 )
			{
				if( sStr.length() != 0 )
					sStr += ",";

				sStr+= vTable[i];
			}

		}

		return( sStr );
	}


	private String decodeFirst( int iData, String[] vTable )
	{
		int i, j;

		for( i=0; i<vTable.length; i++ )
		{
			j = 1 << i;

			if( (iData&j)!=0 )
				return( vTable[i] );
		}
		return( "unknown" );
	}
}
