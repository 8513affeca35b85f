package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.UtilVMSTime;

/**
This class contains the LAN specific portion of a channel performance
record.

<code><pre>
    typedef struct _bus_perfml
       {
       unsigned    bp$a_ch_handle[3];            // UNIQUE CHANNel indICatOR
       char        bp$t_rmt_node[NDB$K_SLOG_NMLEN+2]; // remote node name
       int	   bp$l_vc_hint;                 // VC BUS hint
       char        bp$t_rmt_dev[UCB$K_DEVNAML-1]; // this system's device name
       char        bp$t_bus_dev[UCB$K_DEVNAML-1]; // MASTER DEVice OF BUS
       int         bp$l_sts_bup;                 // BUS status [REMOTE VAlue];
       int         bp$l_ch_hint;                 // ChANnel BUS hint
       unsigned    bp$w_ch_state;                // ChanneL staTE [REMOTE VALUE];
       unsigned    bp$b_ch_sts_bup;              // ChanNEL STAtus /BACKUP.
       unsigned    bp$b_lan_stnt;                // LAN STATion type.
       unsigned    bp$l_raw_art;                 // RAW ROUND TRip TIme.
       unsigned    bp$w_rsvpthresh;              // CURRENT rsvp threshold value.
       unsigned    bp$b_remringsiz;              // REMOTE RING BUFFER SIZE.
       unsigned    bp$b_remstatn;                // REMOTE STATION TYPE.
       unsigned    bp$l_remtrrcv;                // REMOTE TOKEN RING RECEIVE CACHE.
       char        bp$a_lan_hwa[6];             // LAN hardware ADdress;
       unsigned    bp$b_number_of_hops;          // Number OF HOPS to remote
       unsigned    bp$w_mgt_number_of_hops;      // NUMber of HOPS to mgt svc node;
       int         bp$l_ch_priority;             // CHANnel PRIORity.
       int         bp$l_vc_priority;             // VC PRIORity.
       unsigned    bp$l_load_class;              // CLUSTER LOAD CLASS.
       unsigned    bp$l_losses;                  // LOSSes probability.
       unsigned    bp$l_capacity;                // CAPACity.
       unsigned    bp$w_lcl_ch_seq_num;          // SEQuence number on this system.
       unsigned    bp$w_rmt_ch_seq_num;          // SEQuence number on the remote system.
       struct _bup$r_time_stamps
          {
	  unsigned    bs$q_open_time_stamp;         // TRANSition TO OPEN state.
	  unsigned    bs$q_close_time_stamp;        // TRANSition TO CLOSED state.
	  unsigned    bs$q_open_tot_time;           // TIME spent IN OPEN state.
	  unsigned    bs$q_ecs_ts_in;               // TS of transition into ECS
	  unsigned    bs$q_ecs_ts_out;              // TS of transition out of ECS
	  unsigned    bs$q_ecs_tot_time;            // Time spent in ECS state
	  unsigned    part_bup$l_ECS_TRANSITIONS;   // Transitions into/out of ECS
          } bup$r_time_stamps;
       struct _bup$r_s_cnts_bup
          {
          unsigned    bup$l_xmt_msgs;               // TOTAL MESSAGES XMIT.
          unsigned    bup$l_xmt_bytes;              // TOTAL BYTES XMIT.
          unsigned    bup$l_xmt_ctrl_msgs;          // TOTAL CONTROL MESSAGES Xmt.
          unsigned    bup$l_xmt_ctrl_bytes;         // TOTAL BYTES OF CONTROL MESSAGES Xmt.
          } bup$r_s_cnts_bup;
       struct _bup$r_r_cnts_bup
          {
          unsigned    bup$l_rcv_msgs;               // TOTAL MESSAEGE RECEIVE.
          unsigned    bup$l_rcv_bytes;              // TOTAL BYTES RECEIVED.
          unsigned    bup$l_rcv_mc_msgs;            // TOTAL MULTICAST MESSAGES Rcv.
          unsigned    bup$l_rcv_mc_bytes;           // TOTAL BYTES OF MULTICAST MESSAGES Rcv.
          unsigned    bup$l_rcv_ctrl_msgs;          // TOTAL CONTROL MESSAGES Rcv.
          unsigned    bup$l_rcv_ctrl_bytes;         // TOTAL BYTES OF CONTROL MESSAGES Rcv.
          } bup$r_r_cnts_bup;
       struct _bup$r_err_cnts_bup
          {
          unsigned    bup$l_xmt_MSGS_TMO;           // TOTAL XMIT MESSAGES rco MAX TIMEOUTS.
          unsigned    bup$l_xmt_FAIL_TMO;           // TOTAL XMIT MESSAGES rco MAX TIMEOUTS
                                                   // exceeded.
          unsigned    bs$l_CH_RESTART;              // TIMES CHANNEL WENT FROM OPEN TO PATH
                                                   // STATE
          unsigned    bs$l_CH_HS_RETRY;             // HELLO TIMEOUT ON A LINE THAT WAS
                                                   // PREVIOUSLY OPEN (NOT A RESTART)
          unsigned    bs$l_CH_LIS_RETRY;            // LISTEN TIMEOUT ON A LINE THAT WAS
                                                   // PREVIOUSLY OPEN (NOT A RESTART)
          unsigned    bs$l_CH_BAD_RCV_AUTHOR;       // Receive message with incorrect
                                                    //  AUTHORIZATION VALUE
	  unsigned	bs$l_ch_bad_rcv_eco; 	     // Received message with a different ECO level then what was negotiated
          unsigned    bs$l_CH_BAD_RCV_MC;           // RECEIVED MULTICAST ADDRESS NOT ON
                                                   // CORRECT LINE
          unsigned    bs$l_CH_RCV_SHORT_MSG;        // RECEIVED A MESSAGE TOO SHORT FOR THE
                                                   // CHANNEL TYPE
          unsigned    bs$l_ch_rcv_incompat;         // RECEIVED A MESSAGE THAT WAS IN A
                                                   // FORMAT NOT UNDERSTOOD BY THIS SYSTEM
          unsigned    bs$l_TOTAL_OLD;               // RECEIVED OLD DATAGRAMS ON TR LINE
          unsigned    bs$l_no_mscp_server;          // Control message contains no MSCP Server
          unsigned    bs$l_disk_not_served;         // Disk received over wire not being served
          unsigned    bs$w_TOPOLOGY;                // Topology messages
          unsigned    bs$b_filler;                  // Alignment byte
          } bup$r_err_cnts_bup;
       unsigned    bp$w_remote_rcvbuf;           // REMOTE RECEIVE BUFFER SIZE.
       unsigned    bp$w_max_rcvbuf;              // MAXIMUM RECEIVE BUFFER SIZE.
       unsigned    bs$l_rem_services;            // REMOTE SERVICES
       char        bp$t_rmt_dev_name[NDB$K_SLOG_NMLEN+2]; // remote devif name
       unsigned    bp$a_rmt_lan_hwa[6];          // remote LAN HW address
       unsigned    bup$b_hwtype;		     // remote mpc hw type
       unsigned    bup$b_min_eco;                // remote min prot eco
       unsigned    bup$b_maj_eco;                // remote maj prot eco
       unsigned    bup$w_eco;                    // remote protocol eco
       unsigned    bup$w_blkdat_trial;           // current block data trial size
       unsigned    bup$w_failed_blkdat;          // last failed block data size
       unsigned    bs$w_Mgmt_Buf_Size_Cap;       // Maximum buffer size supported by
                                                 // CI interface
       unsigned    bs$w_neg_buffer_size;         // negotiated buffer size
       unsigned    bup$l_hs_snt_tim;             // when last Hello sent
       unsigned    bs$l_cc_hs_in_open_tmos;      // hello time-outs from OPEN state
       unsigned    bs$l_cc_siz_prb_tmos;         // Size probe timeouts
       unsigned    bs$l_cc_siz_prb_starts;       // Size probe restarts/retries
       unsigned    bs$l_cc_siz_prb_hs_completes; // Size probe OPEN completes
       unsigned    bs$l_cc_siz_prb_hs_tmos;      // Size probe hellos timed out
       unsigned    bs$l_cc_siz_prb_hs_tmo_lft;   // unfinished Size probe hellos
       unsigned    bs$l_cc_dly_prb_tmos;         // Delay probe timeouts
       unsigned    bs$l_cc_dly_prb_starts;       // Delay probe restarts/retries
       unsigned    bs$l_cc_dly_prb_hs_completes; // Delay probe OPEN completes
       unsigned    bs$l_cc_dly_prb_hs_tmos;      // Delay probe hellos timed out
       int	   bs$l_cc_ip_ch;		     // IP channel indicator flag
       int	   bs$w_last_async_err;	         // Last asynchronous error.
}													// Long word aligned.
     ;
</pre></code>
*/

public
class ChannelDetailsLANDataObj extends ChannelSummaryLANDataObj
{
	/**
	 * Reads the channel hint from offset 44, the same field loadFromPacket stores in iChHint.
	 * Being static, it lets a caller get the hint without building an object.
	 */
	public static int getHint( Packet pkt, int iBase )
	{
		return( pkt.getInt( iBase + 0 + 44 ) );
	}

	/**
	 * Supplies the hint that baseLoadFromPacket stores, from the same offset as getHint.
	 */
	protected int findHint( Packet pkt, int iBase )
	{
		return( getHint( pkt, iBase ) );
	}

	// int	bp$a_ch_handle[3];
	// long	bp$q_OPEN_TIME_STAMP;
	// long	bp$q_CLOSE_TIME_STAMP;

	private short iDeviceType;

	private int iRSVPthresh;
	private short iRemoteRingSize;
	private short iRemoteDeviceType;
	private long iRemTRRcvCache;
	private byte[] aLanHWA = new byte[6];
	private int iLclChanSeqNum;
	private int iRmtChanSeqNum;

// bup$r_time_stamps
	// long bs$q_open_time_stamp:
	// long bs$q_close_time_stamp:
	private long iOpenTotTime;
	private long iEcsTimeIn;
	private long iEcsTimeOut;
	private long iEcsTotTime;
	private long iECStransitions;
// bup$r_s_cnts

// bup$r_r_cnts
// bup$r_err_cnts

	private int iSupportedServices;
	private String sRmtDevName;
	private byte[] aRmtLanHWA = new byte[6];
	private short iRmtNodeHWType;
	private short iMinor;
	private short iMajor;
	private int iECO;
	private int iBlkDatTrialSize;
	private int iLastFailedBufSize;
	private long iHsSntTim;
	private long iCcHsInOpenTMOs;
	private long iCcSizPrbTMOs;
	private long iCcSizPrbStarts;
	private long iCcSizPrbHsCompletes;
	private long iCcSizPrbHsTMOs;
	private long iCcSizPrbHsTMOLeft;
	private long iCcDlyPrbTMOs;
	private long iCcDlyPrbStarts;
	private long iCcDlyPrbHsCompletes;
	private long iCcDlyPrbHsTMOs;
	private int iCcIpCh;
	// bs$w_last_async_err;	         // Last asynchronous error.

	private long iTotalErrors = -1;

	/**
	 * Every field is read at a fixed offset from iBase. The version numbers are used only to
	 * decide whether the IP channel flag is present. The three-argument base overload is called,
	 * so aVersion is not set here.
	 */
	public void loadFromPacket( Packet pkt, int iBase, long iAbsTime, int iMajVer, int iMinVer )
	{
		baseLoadFromPacket( pkt, iBase, iAbsTime );

		//bp$a_ch_handle[3];
		pkt.get( iBase + 0, aChHandle );

		sNodeName = pkt.getASCICstring( iBase + 0 + 0 + 0 );
		iVcHint = pkt.getInt( iBase + 0 + 0 + 20 );
		sRmtDev = pkt.getASCICstring( iBase + 0 + 24 );
		sBusDev = pkt.getASCICstring( iBase + 0 + 32 );
		
		iChHint = pkt.getInt( iBase + 0 + 44 );
		// The channel state is a 16-bit field at 48. The status byte follows at 50 and the station
		// type at 51.
		iState = pkt.getShort( iBase + 48 );
		iSts = pkt.get( iBase + 50 );

		iDeviceType = pkt.getUnsignedByte( iBase + 51 );

		iAvgRTT = pkt.getUnsignedInt( iBase + 52 );
		iRSVPthresh = pkt.getUnsignedShort( iBase + 56 );
		iRemoteRingSize = pkt.getUnsignedByte( iBase + 58 );
		iRemoteDeviceType = pkt.getUnsignedByte( iBase + 59 );
		iRemTRRcvCache = pkt.getUnsignedInt( iBase + 60 );

		// Fills the six-byte address at 64 to 69. Hops are at 70, and the management hop count
		// starts at 72.
		pkt.get( iBase + 64, aLanHWA );

		iHops = pkt.getUnsignedByte( iBase + 70 );
		iMgtHops  = pkt.getUnsignedShort( iBase + 72 );

		iPriority = pkt.getInt( iBase + 76 );
		iMgtPriority = pkt.getInt( iBase + 80 );
		iLoadClass = pkt.getUnsignedInt( iBase + 84 );
		iLosses = pkt.getUnsignedInt( iBase + 88 );
		iCapacity = pkt.getInt( iBase + 92 );
		iLclChanSeqNum = pkt.getUnsignedShort( iBase + 96 );
		iRmtChanSeqNum = pkt.getUnsignedShort( iBase + 98 );

	// bup$r_time_stamps
		/*bs$q_OPEN_TIME_STAMP;*/
		iOpenTime = UtilVMSTime.toEpochTime(pkt.getLong( iBase + 100 ));

		/*bs$q_CLOSE_TIME_STAMP;*/
		iCloseTime = UtilVMSTime.toEpochTime(pkt.getLong( iBase + 108 ));

		/*bs$q_open_tot_time;*/
		iOpenTotTime = UtilVMSTime.toEpochTime(pkt.getLong( iBase + 116 ));


		/*bs$q_ecs_ts_in;*/		// TS of transition into ECS
		iEcsTimeIn = UtilVMSTime.toEpochTime( pkt.getLong( iBase + 124 ) );

		/*bs$q_ecs_ts_out;*/		// TS of transition out of ECS
		iEcsTimeOut = UtilVMSTime.toEpochTime( pkt.getLong( iBase + 132 ) );

		/*bs$q_ecs_tot_time;*/  // Time spent in ECS
		iEcsTotTime = UtilVMSTime.toEpochTime( pkt.getLong( iBase + 140 ) );

		/*part_bup$l_ECS_TRANSITIONS;*/
		iECStransitions = pkt.getUnsignedInt( iBase + 148 );

	//bup$r_s_cnts_bup
		iXmtMsgs = pkt.getUnsignedInt( iBase + 152 );
		// Each transmit counter is an unsigned 32-bit value read into a long, so values above 2^31
		// stay positive.
		iXmtBytes = pkt.getUnsignedInt( iBase + 156 );
		iXmtCtrlMsgs = pkt.getUnsignedInt( iBase + 160 );
		iXmtCtrlBytes = pkt.getUnsignedInt( iBase + 164 );

	// bup$r_r_cnts_bup
		iRcvMsgs = pkt.getUnsignedInt( iBase + 168 );
		iRcvBytes = pkt.getUnsignedInt( iBase + 172 );
		iRcvMcMsgs = pkt.getUnsignedInt( iBase + 176 );
		iRcvMcBytes = pkt.getUnsignedInt( iBase + 180 );
		iRcvCtrlMsgs = pkt.getUnsignedInt( iBase + 184 );
		iRcvCtrlBytes = pkt.getUnsignedInt( iBase + 188 );

	// bup$r_err_cnts_bup
		/*bup$l_xmt_MSGS_TMO; */	iReXmtPenalty = pkt.getUnsignedInt( iBase + 192 );
		/*bup$l_xmt_FAIL_TMO; */	iReXmtFailPenalty = pkt.getUnsignedInt( iBase + 196 );

		/*bs$l_CH_RESTART; */		iCcPathRestart = pkt.getUnsignedInt( iBase + 200 );
		/*bs$l_CH_HS_RETRY; */	iCcHsTmo = pkt.getUnsignedShort( iBase + 204 );
		/*bs$l_CH_LIS_RETRY; */	iCcListenTmo = pkt.getUnsignedShort( iBase + 206 );
		/*bs$l_CH_BAD_RCV_AUTHOR;*/		iCcRcvBadAuthorize = pkt.getUnsignedShort( iBase + 208 );
		/*bs$l_ch_bad_rcv_eco;*/		iCcRcvBadEco = pkt.getUnsignedShort( iBase + 210 );
		/*bs$l_CH_BAD_RCV_MC; */		iCcRcvBadMc = pkt.getUnsignedShort( iBase + 212 );
		/*bs$l_CH_RCV_SHORT_MSG; */	iCcRcvShortMsg = pkt.getUnsignedShort( iBase + 214 );
		/*bs$l_ch_rcv_incompat; */		iCcRcvIncompatChannel = pkt.getUnsignedShort( iBase + 216 );
		/*bs$l_TOTAL_OLD; */		iTrRcvOldMsg = pkt.getUnsignedShort( iBase + 218 );
		/*bs$l_no_mscp_server; */  	iCcNoMscpServer = pkt.getUnsignedShort( iBase + 220 );
		/*bs$l_disk_not_served; */ 	iCcDiskNotServed = pkt.getUnsignedShort( iBase + 222 );
		/*bs$w_TOPOLOGY;    */			iTopologyChanged = pkt.getUnsignedShort( iBase + 224 );
	    /*bs$b_filler;    */

	    iRemoteBufferSize = pkt.getUnsignedShort( iBase + 228 );
	    // The remote services longword at 232 is read signed. The remote device name starts at
	    // 236.
	    iMaxBufferSize = pkt.getUnsignedShort( iBase + 230 );
	    iSupportedServices = pkt.getInt( iBase + 232 );
		sRmtDevName = pkt.getASCICstring( iBase + 236 );

		// The remote address fills 252 to 257. The hardware type, minor and major ECO bytes follow
		// at 258 to 260.
		pkt.get( iBase + 252, aRmtLanHWA );
		iRmtNodeHWType = pkt.getUnsignedByte( iBase + 258 );
		iMinor = pkt.getUnsignedByte( iBase + 259 );
		iMajor = pkt.getUnsignedByte( iBase + 260 );
		// The ECO word sits at the odd offset 261, directly after the major ECO byte.
		iECO = (int)pkt.getUnsignedShort( iBase + 261 );

		iBlkDatTrialSize = (int)pkt.getUnsignedShort( iBase + 264 );
		iLastFailedBufSize = (int)pkt.getUnsignedShort( iBase + 266 );
		iMgtBufSizeCap = (int)pkt.getUnsignedShort( iBase + 268 );
		iNegBufferSize = (int)pkt.getUnsignedShort( iBase + 270 );
		// All four buffer sizes at 264 to 270 are 16-bit unsigned. The Hello send time is a
		// quadword converted to epoch time.
		iHsSntTim = UtilVMSTime.toEpochTime( pkt.getLong( iBase + 272 ) );

		iCcHsInOpenTMOs = pkt.getUnsignedInt( iBase + 280 );

		// Size probe counters occupy 284 to 300 and delay probe counters 304 to 316, all unsigned
		// 32-bit.
		iCcSizPrbTMOs = pkt.getUnsignedInt( iBase + 284 );
		iCcSizPrbStarts = pkt.getUnsignedInt( iBase + 288 );
		iCcSizPrbHsCompletes = pkt.getUnsignedInt( iBase + 292 );
		iCcSizPrbHsTMOs = pkt.getUnsignedInt( iBase + 296 );
		iCcSizPrbHsTMOLeft = pkt.getUnsignedInt( iBase + 300 );

		iCcDlyPrbTMOs = pkt.getUnsignedInt( iBase + 304 );
		iCcDlyPrbStarts = pkt.getUnsignedInt( iBase + 308 );
		iCcDlyPrbHsCompletes = pkt.getUnsignedInt( iBase + 312 );
		iCcDlyPrbHsTMOs = pkt.getUnsignedInt( iBase + 316 );

		// The IP channel flag is only present from version 1.3 on.

		if( iMajVer > 1 || ( iMajVer == 1 && iMinVer >= 3 ) )
			iCcIpCh = pkt.getInt( iBase + 352 );
		else
			iCcIpCh = 0;	// Assume no IP support

		// Logs the version pair and flag value, which shows which branch chose iCcIpCh.
		StatusLogger.postStatus( "ChannelDetailsLANDataObj.loadFromPacket() - iMajVer, iMinVer & iCcIpCh = " + iMajVer + " " + iMinVer + " 0x" + Integer.toHexString( iCcIpCh ).toUpperCase() );

		// The sum of the fourteen error counters. Each is at most 2^32 - 1, so the total fits in a
		// long. It stays -1 until a packet has been loaded.
		iTotalErrors = iReXmtPenalty + iReXmtFailPenalty + iCcPathRestart +
			iCcHsTmo + iCcListenTmo + iCcRcvBadAuthorize + iCcRcvBadEco +
			iCcRcvBadMc + iCcRcvShortMsg + iCcRcvIncompatChannel +
			iTrRcvOldMsg + iCcNoMscpServer + iCcDiskNotServed + iTopologyChanged;
	}

	public String getRmtNodeName()
	{
		return( sNodeName );
	}

	public String getRmtDev()
	{
		return( sRmtDev );
	}

	public String getBusDev()
	{
		return( sBusDev );
	}

	/**
	 * Returns the mixed-case name from getChStateLC, not the padded form.
	 */
	public String getState()
	{
		return( getChStateLC( iState ) );
	}

	public short getDeviceType()
	{
		return( iDeviceType );
	}

	public int getRSVPthreshold()
	{
		return( iRSVPthresh );
	}

	public short getRemRingSize()
	{
		return( iRemoteRingSize );
	}

	public short getRemDevType()
	{
		return( iRemoteDeviceType );
	}

	public long getRemTRcache()
	{
		return( iRemTRRcvCache );
	}

	/**
	 * Returns the internal array itself, so changes by the caller alter this object's address.
	 */
	public byte[] getLANaddress()
	{
		return( aLanHWA );
	}

	public int getLocalSeqNum()
	{
		return( iLclChanSeqNum );
	}

	public int getRemoteSeqNum()
	{
		return( iRmtChanSeqNum );
	}

	/**
	 * Returns the converted open total time from offset 116.
	 */
	public long getDuration()
	{
		return( iOpenTotTime );
	}

	public long getEcsTimeIn()
	{
		return( iEcsTimeIn );
	}

	public long getEcsTimeOut()
	{
		return( iEcsTimeOut );
	}

	public long getEcsDuration()
	{
		return( iEcsTotTime );
	}

	public long getECStransitions()
	{
		return( iECStransitions );
	}

	public int getRemServices()
	{
		return( iSupportedServices );
	}

	public String getRemDevName()
	{
		return( sRmtDevName );
	}

	/**
	 * Returns the internal array itself, so changes by the caller alter this object.
	 */
	public byte[] getRemLANaddress()
	{
		return( aRmtLanHWA );
	}

	/**
	 * A hardware type beyond vHwType gives "unknown".
	 */
	public String getRemHWtype()
	{
		return( getHwType( iRmtNodeHWType ) );
	}

	/**
	 * Formatted as major.minor.ECO. For example, major 1, minor 3 and ECO 5 give "1.3.5".
	 */
	public String getRemProtocol()
	{
		return( Integer.toString(iMajor) + "." +
				Integer.toString(iMinor) + "." +
				Integer.toString(iECO) );
	}

	public int getBlkDatTrialSize()
	{
		return( iBlkDatTrialSize );
	}

	public int getLastFailedBufSize()
	{
		return( iLastFailedBufSize );
	}

	public long getHsSntTim()
	{
		return( iHsSntTim );
	}

	public long getCcHsInOpenTMOs()
	{
		return( iCcHsInOpenTMOs );
	}

	public long getCcSizPrbTMOs()
	{
		return( iCcSizPrbTMOs );
	}

	public long getCcSizPrbStarts()
	{
		return( iCcSizPrbStarts );
	}

	public long getCcSizPrbHsCompletes()
	{
		return( iCcSizPrbHsCompletes );
	}

	public long getCcSizPrbHsTMOs()
	{
		return( iCcSizPrbHsTMOs );
	}
	public long getCcSizPrbHsTMOLeft()
	{
		return( iCcSizPrbHsTMOLeft );
	}

	public long getCcDlyPrbTMOs()
	{
		return( iCcDlyPrbTMOs );
	}

	public long getCcDlyPrbStarts()
	{
		return( iCcDlyPrbStarts );
	}

	public long getCcDlyPrbHsCompletes()
	{
		return( iCcDlyPrbHsCompletes );
	}

	public long getCcDlyPrbHsTMOs()
	{
		return( iCcDlyPrbHsTMOs );
	}

	/*
	p$M_MGMT_VC - bit 1; here if this is a mgmt data path
	p$M_CC_VC - bit 2; here if this is a control path
	p$M_REPLYBIT - bit 3; here if this is a reply or ack
	p$M_DATA_VC - bit 4; here if this is a datagram service VC
	p$M_EVENT_VC - bit 5; here if this is a event notification VC
	p$M_MULTICAST - bit 6; here if vc is for multicast messages
	p$M_INITIALIZED - bit 7; here if service prioritized ordering inited
	p$M_IP_CH - bit 14; channel used to send IP packets
	p$M_ALLOCATED - bit 15; here if allocated
	*/
	public boolean isIPChannel()
	{
		// Tests bit 14 (0x4000), the IP channel bit. Data from versions before 1.3 always gives
		// false, because the flag is then 0.
		return( ( iCcIpCh & 0x4000 ) != 0 );
	}

	/**
	 * Returns -1 if loadFromPacket has not yet run.
	 */
	public long getTotalsErrors()
	{
		return( iTotalErrors );
	}

	/**
	 * Combines capacity with status bits 0x20 and 0x40, as described in getECSStateLong.
	 */
	public String getECSState()
	{
		return( getECSStateLong( iCapacity, (int)iSts ) );
	}

	/**
	 * Returns "Member" only when capacity is 0 and status bits 0x20 and 0x40 are both set.
	 */
	public String getMembership()
	{
		return( getMembership( iCapacity, (int)iSts ) );
	}

	public String getSpeed()
	{
		return( getSpeed( (int)iSts ) );
	}
}
