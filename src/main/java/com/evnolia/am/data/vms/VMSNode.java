package com.evnolia.am.data.vms;

import com.evnolia.am.config.ConfigurationData;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventObj;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.config.procwatch.ConfigurationProcWatchDataObj;
import com.evnolia.am.config.procwatch.VMSConfigurationProcWatchDataObj;
import com.evnolia.am.config.security.ConfigurationSecurityObj;
import com.evnolia.am.config.security.VMSConfigurationSecurityObj;
import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.DataHandlerFactory;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.DataTimers;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.cpu.VMSProcStateDataObj;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.other.VMSConfig;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.other.VMSSaveSummaryData;
import com.evnolia.am.data.vms.other.VMSSummary;
import com.evnolia.am.data.vms.other.VMSSummaryData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.procwatch.VMSProcWatchData;
import com.evnolia.am.data.vms.procwatch.VMSProcWatchUtil;
import com.evnolia.am.data.vms.rmdriver.RegistrationData;
import com.evnolia.am.data.vms_prog.PrgCode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.data.vms_prog.VMSProgramData;
import com.evnolia.am.data.vms_prog.VMSProgramStatus;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.task.CongestionLogger;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.task.PeriodicTasks;
import com.evnolia.am.lib.task.ResponseCommandThread;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.lib.util.UtilCalc;
import com.evnolia.am.old_data.vms.cpu.VMSCPUData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Observer;
import java.util.Set;

/**
 * VMSNode is the abstract superclass of all VMS node types. Subclasses provide the data handlers appropriate for the
 * architecture and VMS version of the node. The node first sends a configuration (RMCONFIG) packet; once the response
 * has been handled, the node's registration data is requested and its data collection programs are run periodically.
 * <p>
 * 
 * @see ConsoleStub
 * @see Packet
 */

public abstract class VMSNode extends Node implements Runnable
{

	/* ================ LISTENER NOTIFICATION CODES ================ */

	/** Base notification code for VMS nodes. */
	public static final int KNOD_VMS_MORE_CHANGES = 3200;

	/**
	 * Stale Disk event from VMS Node.
	 */
	public static final int KNOD_VMS_STALE_DISK = KNOD_VMS_MORE_CHANGES + 1;

	/**
	 * Stale Process event from VMS Node.
	 */
	public static final int KNOD_VMS_STALE_PROCESS = KNOD_VMS_MORE_CHANGES + 2;

	/**
	 * Current activity statistics from VMS Node.
	 */
	public static final int KNOD_VMS_ACTIVITY_STATS = KNOD_VMS_MORE_CHANGES + 3;
	/* ================ C O N S T A N T    D E F I N I T I O N S ================ */

	/*
	 * Index values in the summary partitions are assumed to be sequential.
	 */
	/** CPU utilization. */
	public static final int SUMMARY_CPU = 0;
	/** Memory utilization. */
	public static final int SUMMARY_MEM = 1;
	/** Translation faults. */
	public static final int SUMMARY_TFLT = 2;
	/** Read faults. */
	public static final int SUMMARY_RFLT = 3;
	/** Read faults with I/O. */
	public static final int SUMMARY_RFLTIO = 4;
	/** Total alignment faults. */
	public static final int SUMMARY_TALIGN = 5;
	/** Kernel alignment faults. */
	public static final int SUMMARY_KALIGN = 6;
	/** Executive alignment faults. */
	public static final int SUMMARY_EALIGN = 7;
	/** Supervisor alignment faults. */
	public static final int SUMMARY_SALIGN = 8;
	/** User alignment faults. */
	public static final int SUMMARY_UALIGN = 9;
	/** Buffered I/O rate. */
	public static final int SUMMARY_BIO = 10;
	/** Direct I/O rate. */
	public static final int SUMMARY_DIO = 11;
	/** Page file waits. */
	public static final int SUMMARY_PFW = 12;
	/** Compute queue count. */
	public static final int SUMMARY_COM = 13;
	/** Compute outswap queue count. */
	public static final int SUMMARY_COMO = 14;
	/** Miscellaneous waits. */
	public static final int SUMMARY_MWAIT = 15;
	/** Collided pages. */
	public static final int SUMMARY_COLPG = 16;
	/** Free page count. */
	public static final int SUMMARY_FPG = 17;
	/** CPU queue size. */
	public static final int SUMMARY_CPUQS = 18;
	/** Count of active non-informational events. */
	public static final int SUMMARY_EVENTS = 19;

	/** Process count. */
	public static final int SUMMARY_PROC_CT = 20;

	/** MAXPROC setting from SYSGEN. */
	public static final int SUMMARY_MAXPROC = 21;

	/** Number of CPUs active (this is informational data only). */
	public static final int SUMMARY_ACTIVE_SMP = 22;

	/** Number of CPUs that can be made active (this is informational data only). */
	public static final int SUMMARY_POTENTIAL_CPU = 23;

	/** Count of index values. */
	public static final int SUMMARY_COUNT = 24;

	/* Sequential index values for the string values that can be used in the Group Tab Summary partition. */
	/** String code for registration state. */
	public static final int SUMMARY_STR_MOREG_STS = 0;

	/** Count of index values. */
	public static final int SUMMARY_STR_COUNT = SUMMARY_STR_MOREG_STS + 1;

	/* ================ D A T A ================ */

	protected static EventDistributor kaSessionEC = null;

	/** The null packet, shared by all VMS nodes. */
	protected static Packet nullPacket = null;

	/** VMS version to use for development--the simulator is set for this. */
	protected static final String kaReleaseNotInSSB = DataParameters.get_DATA_VMS_PROG_VMS_VERSION_FOR_DEVELOPMENT();

	/** VMS version for which the SSB includes all IS files. */
	protected static final String kaCurrentRelease = DataParameters.get_DATA_VMS_PROG_VMS_VERSION_FOR_IS_FILES();

	private Integer synchFlg = new Integer(0);

	protected VMSConfig config = null;
	protected VMSSummary summary = null;
	protected EnumMap<VMSProgram, VMSDataHandler> vHandlerSet = null;
	protected int iMaxPix;
	protected VMSConfigurationFilterObj vmsFilter = null;
	protected VMSConfigurationCollectionObj vmsCollection = null;
	protected VMSConfigurationEventObj vmsEvent = null;
	protected VMSConfigurationSecurityObj vmsSecurity = null;

	/** ProcessWatch configuration object */
	protected VMSConfigurationProcWatchDataObj vmsProcWatch = null;

	/** True when ProcessWatch is configured on this node */
	protected boolean bProcWatchConfigured = false;

	/** True when enabling ProcessWatch on this node has been tried */
	protected boolean bProcWatchChecked = false;

	/**
	 * Capabilities of the node's data collector
	 */
	protected VMSDataCollectorCapabilities vmsDataCollectorCapabilities = null;

	/**
	 * Registration data
	 */
	private RegistrationData registrationData = null;

	/** Flag indicting whether the GET Registration program has been run. */
	private boolean bGetRegistrationSent = false;

	/** Flag indicting whether the GET Registration program has been done. */
	private boolean bGetRegistrationDone = false;

	/** Flag indicting whether the GET Registration program returned valid results. */
	private boolean bGetRegistrationValid = false;

	/** Flag indicting whether the GET Registration program returned an error status. */
	private boolean bGetRegistrationError = false;

	/** Whether the registration request has been sent to the VMS node. */
	public boolean isRegistrationSent()
	{
		return bGetRegistrationSent;
	}

	/** Whether the VMS node returned valid registration data. */
	public boolean isRegistrationValid()
	{
		return bGetRegistrationValid;
	}

	/** States in the registration lifecycle of a VMS node. **/
	public enum NodeRegistrationState
	{
		/**
		 * These state codes are what getSummaryStringValues reports for SUMMARY_STR_MOREG_STS.
		 */
		NOT_SENT("NS"), SENT("S"), DONE("D"), VALID("V"), ERROR("E");

		String aStateCode;

		public String getStateCode()
		{
			return new String(aStateCode);
		}

		NodeRegistrationState( String maStateCode )
		{
			aStateCode = maStateCode;
		}
	}

	private NodeRegistrationState aNodeRegState = NodeRegistrationState.NOT_SENT;

	/**
	 * Provide the node registration state of this VMS node.
	 */
	public NodeRegistrationState getNodeRegistrationState()
	{
		return aNodeRegState;
	}

	// (DEBUGGING AIDS)
	private StringBuffer sSent = new StringBuffer(10);
	private StringBuffer sRcvd = new StringBuffer(10);
	private StringBuffer sCont = new StringBuffer(10);
	private StringBuffer sResent = new StringBuffer(10);

	public void updateSent( char ch )
	{
		// sSent's monitor is the single lock for all four debug buffers. The update methods and
		// the flush in run() must all use it.
		synchronized ( sSent )
		{
			sSent.append(ch);
		}
	}

	public void updateRcvd( char ch )
	{
		synchronized ( sSent )
		{
			sRcvd.append(ch);
		}
	}

	public void updateCont( char ch )
	{
		synchronized ( sSent )
		{
			sCont.append(ch);
		}
	}

	public void updateResent( char ch )
	{
		synchronized ( sSent )
		{
			sResent.append(ch);
		}
	}

	// (END OF DEBUGGING AIDS)
	protected String aLeafClassName = "VMSNode";

	protected VMSVersion aVMSVersion;
	protected Arch aArch;
	protected int zDCCapabilityVer;

	protected long zCluFormTime = 0; // Cluster formation time
	private VMSProcWatchData ourProcWatchData;

	private Set<VMSEvent> aActiveEventList = EnumSet.noneOf(VMSEvent.class);

	public Arch getArchitecture()
	{
		return aArch;
	}

	public VMSVersion getVMSVersion()
	{
		return aVMSVersion;
	}

	public VMSConfig getNodeConfig()
	{
		return config;
	}

	public RegistrationData getNodeRegistrationData()
	{
		return registrationData;
	}

	public VMSSummary getNodeSummary()
	{
		return summary;
	}

	/**
	 * The map of programs to data handlers for this node, or null if not created yet.
	 */
	protected EnumMap<VMSProgram, VMSDataHandler> getHandlerSet()
	{
		return vHandlerSet;
	}

	/**
	 * Capabilities of the node's data collector.
	 */
	public VMSDataCollectorCapabilities getDataCollectorCapabilities()
	{
		return vmsDataCollectorCapabilities;
	}

	public int getDCCapabilityVersion()
	{
		return zDCCapabilityVer;
	}

	public long getPhysicalPageCount()
	{
		// This requires the config data, so it is only meaningful after a config response.
		return config.getConfData().iPhyPgCnt;
	}

	/**
	 * Set the cluster formation time
	 */
	public void setCluFormTime( long mzCFT )
	{
		zCluFormTime = mzCFT;
	}

	/** The cluster formation time, or 0 if not set. */
	public long getCluFormTime()
	{
		return zCluFormTime;
	}

	/**
	 * This submits run() once, outside the periodic schedule, so it goes through the same state
	 * checks.
	 */
	public void runAllProgramsNow()
	{
		PeriodicTasks.submitTask(this);
	}

	/** True if the node has a cluster system id. */
	public boolean isMemberOfCluster()
	{
		// lCSID is set only from a non-zero CSID in a config response.
		return 0 != lCSID;
	}

	public @Override
	int getEventCategory()
	{
		return 2;
	}

	// Fields used in NODE activity stats event
	private int zRunPrgCount = 0;
	private int zLastRunPrg = 0;
	private VMSProgram zLastRunKind = null;
	private int zContinuePrgCount = 0;
	private int zLastContinuePrg = 0;
	private VMSProgram zLastContinueKind = null;
	private int zResponseLostCount = 0;
	private int zLastResponseLost = 0;
	private VMSProgram zLastResponseKind = null;
	private int zProcessDataCount = 0;
	private int zLastProcessData = 0;
	private VMSProgram zLastProcessKind = null;
	protected PrintWriter perNodeWriter;

	/** Update activity stats of node */
	protected void updateLastRunPrg( VMSProgram mzProgramKind )
	{
		zRunPrgCount++;
		zLastRunPrg = SessionTimebase.getTicksSinceReady();
		zLastRunKind = mzProgramKind;

		issueActivityStats();
	}

	/** Update activity stats of node */
	protected void updateLastContinuePrg( VMSProgram mzProgramKind )
	{
		zContinuePrgCount++;
		zLastContinuePrg = SessionTimebase.getTicksSinceReady();
		zLastContinueKind = mzProgramKind;

		issueActivityStats();
	}

	/** Update activity stats of node */
	protected void updateLastResponseLost( VMSProgram mzResponseKind )
	{
		zResponseLostCount++;
		zLastResponseLost = SessionTimebase.getTicksSinceReady();
		zLastResponseKind = mzResponseKind;

		issueActivityStats();
	}

	/** Update activity stats of node */
	protected void updateLastProcessData( VMSProgram mzResponseKind )
	{
		zProcessDataCount++;
		zLastProcessData = SessionTimebase.getTicksSinceReady();
		zLastProcessKind = mzResponseKind;

		issueActivityStats();
	}

	/** Issue activity statistics about this node */
	private void issueActivityStats()
	{
		final int STATS_WANTED_THRESHOLD = 2;
		// Stats are only sent when at least two listeners are registered.
		if ( zListenerCount < STATS_WANTED_THRESHOLD ) return; // no one cares

		// The 15 slots are: run, continue, response-lost and process-data counts, each with its
		// last tick and program kind, followed by three zeros.
		Object[] fvStats = { zRunPrgCount, zLastRunPrg, zLastRunKind, zContinuePrgCount, zLastContinuePrg,
				zLastContinueKind, zResponseLostCount, zLastResponseLost, zLastResponseKind, zProcessDataCount,
				zLastProcessData, zLastProcessKind, 0, 0, 0 };

		try
		{
			Object[] fvRefs = { fvStats };
			// Exceptions from listeners are swallowed so that stats updates never disturb packet
			// processing.
			getGhostAC().notifyListeners(KNOD_VMS_ACTIVITY_STATS, fvRefs);
		}
		catch ( Exception ex )
		{
		}
	}

	protected int PER_NODE_QUEUE_DEBUG_DETAIL = 0;

	/**
	 * Creates the node, its configuration objects and registration data, and loads the program library for the
	 * node's architecture and VMS version. If the data collector is too old or the library cannot be loaded, the
	 * configuration is rejected and the node is marked dead.
	 * 
	 * @param maConsole
	 *        the console that manages this node
	 * @param maPacket
	 *        the packet that caused this VMSNode to be constructed
	 * @param maGroupName
	 *        the name of the group in which this VMSNode will be placed
	 * @param maArchName
	 *        the architecture of the node
	 */
	public VMSNode(ConsoleStub maConsole, Packet maPacket, String maGroupName, Arch maArchName)
	{
		super(maConsole, maPacket, maGroupName);
		aArch = maArchName;
		aCHGMACEvent = VMSEvent.CHGMAC;
		aNEWMACEvent = VMSEvent.NEWMAC;

		/*
		 * Initialize all configuration objects from the VMS configuration data
		 */
		VMSConfigurationData config = getINI_Hooks().getVMSConfigurationData();
		vmsFilter = new VMSConfigurationFilterObj(config, this);
		vmsCollection = new VMSConfigurationCollectionObj(config, this);
		vmsEvent = new VMSConfigurationEventObj(config, this);
		vmsSecurity = new VMSConfigurationSecurityObj(config, this);

		zDCCapabilityVer = maPacket.getDataCollectorCapabilityVersion();
		vmsDataCollectorCapabilities = new VMSDataCollectorCapabilities();
		vmsDataCollectorCapabilities.setCapabilityVersion(maPacket);

		vmsProcWatch = new VMSConfigurationProcWatchDataObj(config, this);

		registrationData = new RegistrationData(this);

		/*
		 * Verify the capability version is sufficient.
		 */
		if (zDCCapabilityVer < DataParameters.get_DATA_VMS_MINIMUM_CAPABILITY_VERSION())
		{
			// A data collector below the minimum capability version is reported and rejected with
			// substatus 3. Construction continues, but bNodeDeadFlg stops the periodic task from
			// being started.
			ThresholdEvent mincapEvent = new ThresholdEvent(this, null, VMSEvent.MINCAP, getNodeName(), Integer
					.toString(zDCCapabilityVer), Integer
					.toString(DataParameters.get_DATA_VMS_MINIMUM_CAPABILITY_VERSION()));
			postOrphanEvent(mincapEvent);
			setEvent(mincapEvent.getEventType());
			declareConfigReject(3);
			bNodeDeadFlg = true;
		}

		// Versions not starting with "V" are mapped to a known release before findVMSVersion.
		// selectPrgCode depends on aVMSVersion being set first.
		if ( !sOSVersion.startsWith("V") ) sOSVersion = mapInternalBuilds(sOSVersion);

		aVMSVersion = VMSProgramData.findVMSVersion(sOSVersion);

		/*
		 * Load the program package for the node architecture and VMS version. If there is an error, the
		 * configuration is rejected and the node is marked dead.
		 */
		ThresholdEvent failEvent = selectPrgCode(maArchName);
		// When the library fails, the node is rejected with the substatus that selectPrgCode set,
		// and it is marked dead.
		if ( null != failEvent )
		{
			postOrphanEvent(failEvent);
			setEvent(failEvent.getEventType());
			declareConfigReject(aNodeStatus.getNodeSubstatus());
			bNodeDeadFlg = true;
		}

		// Only a live node gets the periodic task that drives run().
		if ( !bNodeDeadFlg ) enableNodestatePeriodic();

		perNodeWriter = CongestionLogger.getLogFileWriter();

		// The null packet is static: the first VMSNode constructed creates it and all later nodes
		// share it.
		if ( null == nullPacket ) nullPacket = new Packet("null", -1);

	}

	/**
	 * Rejects the configuration after construction unless the node status is 4.
	 */
	public @Override
	void postConstructorTasks()
	{
		// Any status other than 4 at this point is turned into a config reject using the current
		// substatus.
		if ( aNodeStatus.getNodeStatus() != 4 )
			declareConfigReject(aNodeStatus.getNodeSubstatus());
	}

	/**
	 * Updates the data collector capabilities from the packet before comparing the configuration.
	 */
	public boolean isConfigurationSame( Packet maPacket, String maGroupName, Arch maArchName )
	{
		// The capabilities are refreshed from the new packet before the comparison, even when the
		// configuration turns out to differ.
		vmsDataCollectorCapabilities.setCapabilityVersion(maPacket);

		return super.isConfigurationSame(maPacket, maGroupName);
	}

	private String mapInternalBuilds( String maBuildName )
	{
		String faAssumeVersion = kaReleaseNotInSSB;

		// Builds starting with "X" map to kaCurrentRelease only if a library file named from the
		// first four characters plus "_is_" and that release exists. All other unmatched names map
		// to kaReleaseNotInSSB. The name must have at least four characters for either test.
		if ( maBuildName.substring(0, 1).equals("X") )
		{
			// Do we have the files for this build?
			File faOverrideMap = PlatformAttributes.composeLibraryFile(maBuildName.substring(0, 4) + "_is_"
					+ kaCurrentRelease);
			if ( faOverrideMap.exists() ) faAssumeVersion = kaCurrentRelease;
		}
		else if ( Character.isDigit(maBuildName.charAt(1)) && Character.isDigit(maBuildName.charAt(3))
				&& (maBuildName.charAt(2) == '.') )
		{
			// A name such as "E8.4" (digits at positions 1 and 3, with a dot between) maps to
			// "V8.4".
			faAssumeVersion = "V" + maBuildName.substring(1, 4);
		}

		if ( DataParameters.get_PT_LIBRARY_VERSION_DEBUG_FLG() && !(maBuildName.equalsIgnoreCase(faAssumeVersion)) )
		{
			StatusLogger.postStatus("VMS node " + sNodeName + " has version " + maBuildName + " mapped to "
					+ faAssumeVersion);
		}

		return faAssumeVersion;
	}

	/**
	 * selectPrgCode loads the program library for the architecture and VMS version of this node. If that fails, the
	 * node status is set and the failure event is returned; null means success.
	 */
	private ThresholdEvent selectPrgCode( Arch maArchName )
	{
		ThresholdEvent failEvent = null; // NULL is normal, for success
		VMSProgramStatus iStatus;
		String expl = "";
		try
		{
			prgCode = new PrgCode(getUI_Hooks(), getPrg_Hooks(), this, maArchName, aVMSVersion, bSrcAddr);

			iStatus = prgCode.loadVMSLibrary();

			// Any failure to load is reported by the switch below, with its own event; an export
			// library found is a success that the switch also reports with an event
			if ( VMSProgramStatus.SUCCESS != iStatus && VMSProgramStatus.EXPORT_LIBRARY_FOUND != iStatus )
			{
				if ( DataParameters.get_PT_LIBRARY_VERSION_DEBUG_FLG() )
				{
					StatusLogger.postStatus("VMS node " + sNodeName +
							" was not able to load the " + maArchName + " " + sOSVersion
							+ " program library, return from PrgCode.loadVMSLibrary = " + iStatus);
				}
			}
			else
			{
				if ( DataParameters.get_PT_LIBRARY_VERSION_DEBUG_FLG() )
				{
					StatusLogger.postStatus("VMS node " + sNodeName + " has loaded the " +
							maArchName + " " + sOSVersion + " program library.");
				}
			}
		}
		catch ( Exception ex )
		{
			iStatus = VMSProgramStatus.LIBRARY_UNREADABLE;
			// The exception text is appended to the version string only for the LIBRARY_UNREADABLE
			// event.
			expl = " (" + ex + ")";

			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
				StatusLogger.postStatus("[" + sNodeName + "] VMSNode.selectPrgCode"
						+ " - " + ex.getMessage(), ex);
		}

		// A null failEvent means the node stays alive. EXPORT_LIBRARY_FOUND posts an event but is
		// still treated as success.
		switch ( iStatus )
		{
			case SUCCESS:
				break;

			case EXPORT_LIBRARY_FOUND:
				postOrphanEvent(new ThresholdEvent(this, null, VMSEvent.UEXPLB, maArchName.toString(), sOSVersion, getNodeName()));
				break;

			case EXPORT_LIBRARY_NOPRIV:
				aNodeStatus.setNodeStatus(5, 4);
				failEvent = new ThresholdEvent(this, null, VMSEvent.ELIBNP, maArchName
						.toString(), sOSVersion);
				break;

			case EXPORT_LIBRARY_UNREADABLE:
				aNodeStatus.setNodeStatus(5, 4);
				failEvent = new ThresholdEvent(this, null, VMSEvent.ELIBUR, maArchName
						.toString(), sOSVersion);
				break;

			case EXPORT_LIBRARY_BADCRC:
				aNodeStatus.setNodeStatus(5, 4);
				failEvent = new ThresholdEvent(this, null, VMSEvent.ELIBCR, maArchName
						.toString(), sOSVersion);
				break;

			case LIBRARY_NOPRIV:
				aNodeStatus.setNodeStatus(5, 4);
				failEvent = new ThresholdEvent(this, null, VMSEvent.PLIBNP, maArchName
						.toString(), sOSVersion);
				break;

			case LIBRARY_NOT_FOUND:
				aNodeStatus.setNodeStatus(5, 4);
				failEvent = new ThresholdEvent(this, null, VMSEvent.NOPLIB, maArchName
						.toString(), sOSVersion, getNodeName());
				break;

			case LIBRARY_UNREADABLE:
				aNodeStatus.setNodeStatus(5, 4);
				failEvent = new ThresholdEvent(this, null, VMSEvent.PLIBUR, maArchName
						.toString(), sOSVersion + expl);
				break;

			// Unsupported libraries, and results with no branch above, get substatus 3, unlike the
			// other failures which get 4, and they are also recorded as an active event on the node.
			default:
				aNodeStatus.setNodeStatus(5, 3);
				failEvent = new ThresholdEvent(this, null, VMSEvent.UNSUPP, maArchName
						.toString(), sOSVersion);
				setEvent(VMSEvent.UNSUPP);
				declareNewSummary();
				break;

		}

		return failEvent;

	}

	/**
	 * Create the data handler set for this node.
	 */
	protected abstract void createCoreDataHandlers();

	/**
	 * Cascade the destruction of the Data Handlers for this Node, so that proper cleanup of the resulting orphaned
	 * objects can take place.
	 */
	private void destroyAllDataHandlers()
	{
		// The handlers are destroyed through the factory before the map is dropped.
		DataHandlerFactory.destroyHandlersForVMSNode(vHandlerSet);

		// Set the handler set to null, enabling garbage collection
		vHandlerSet = null;
	}

	/**
	 * Not supported; always throws.
	 */
	public void setRunSingleDiskPrgsFlg( boolean bFlg )
	{
		// This always throws, whatever the argument.
		throw new Error("set listener to ORIG_DISKMAN");
	}

	/**
	 * processData handles a response packet from this VMS node, either as an error value or by routing it to the
	 * proper data handler.
	 * 
	 * @param packet
	 *        the packet to process from the specified VMS node.
	 */

	public @Override
	void processData( Packet packet )
	{
		int iErrVal = 0;
		int iErrOutLen = 0;

		VMSProgram iPrgType = null;	// scope beyond the try, used by catch

		// Catch any exceptions, so that additional methods need not make this same check.
		try
		{
			iPrgType = packet.getProgramType();

			/* Handle error values, return */
			iErrVal = getPrgErrorValue(packet);
			iErrOutLen = getPrgErrorOutputLength(packet);

			// Only negative values are errors. Zero and positive values go on to normal data
			// handling.
			if ( iErrVal < 0 ) handleErrorValue(packet, iErrVal, iErrOutLen, iPrgType);

			else // no error value
			{
				// The config response is left out of the per-node activity stats.
				if ( VMSProgram.ORIG_RMCONFIG != iPrgType )
				{
					// Update our per node activity stats
					updateLastProcessData(iPrgType);
				}

				VMSDataHandler faDH = null;
				if ( null != vHandlerSet )
				{
					faDH = DataHandlerFactory.getHandlerForProgram(vHandlerSet, iPrgType);
				}

				// Before the config response creates the handlers, and for the node summary, which
				// is not in the map, there is no handler. In that case only RMCONFIG and
				// NODE_SUMMARY are handled, and the rest are dropped.
				if ( null == faDH )
				{
					// No data handler, so only the config and node summary responses are expected.
					switch ( iPrgType )
					{
						case ORIG_RMCONFIG:
							handleConfigResponse(packet);
							break;

						case ORIG_NODE_SUMMARY:
							summary.processData(packet, config.getConfData());
							break;

						default:
							if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
								StatusLogger.postStatus("[" + sNodeName + "] VMSNode"
										+ ".processData - no support for program #" + iPrgType);
							break;
					}
				}
				else
				// route the packet to one of the Data Handlers, which owns an AC.
				{
					faDH.cascadeProcessData(packet);
				}
			}
		}
		catch ( java.lang.NullPointerException ex )
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
			{
				StatusLogger.postStatus("VMSNode - processData - NullPointerException " + sNodeName + " " +
						packet.getProgramType() + " errval = " + iErrVal, ex);
				if ( VMSProgram.ORIG_RMCONFIG == iPrgType )
				{
					StatusLogger.postStatus("VMSNode - processData - no data objects created on " +
							sNodeName + "!");
				}

			}
		}
		catch ( Exception ex2 )
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
			{
				StatusLogger.postStatus("VMSNode - processData - NullPointerException ", ex2);
				if ( VMSProgram.ORIG_RMCONFIG == iPrgType )
				{
					StatusLogger.postStatus("VMSNode - processData - no data objects created on " +
							sNodeName + "!");
				}

			}
		}

	}

	/**
	 * lookupDataHandler finds the attachable content (AC) of the data handler for the given program.
	 * 
	 * @param mzSelectByProgram
	 *        the ordinal of the program for which the attachable content is being sought
	 */
	protected @Override
	AttachableContent lookupDataHandler( int mzSelectByProgram )
	{
		AttachableContent faFoundAC = null;

		if ( null == vHandlerSet )
		{
			aLookupFail = "?? no data handler set  [node= " + sNodeName + "]";
		}
		else // recall mzSelectByProgram is an integer
		{
			/* Pass registration data to handler to determine right program */
			VMSDataHandler faFoundDH = null;
			// The argument is an ordinal of VMSProgram, and an out-of-range value throws
			// ArrayIndexOutOfBoundsException.
			VMSProgram iProgram = VMSProgram.values()[mzSelectByProgram];
			String mo = iProgram.lookupManagedObject();

			// A program tied to a managed object uses its own handler only if that object appears
			// in the registration data. Otherwise it falls back to the alternate program, and if
			// there is none, the lookup fails.
			if ( mo != null )
			{
				/* Use the alternate program if the managed object is not registered */
				if ( registrationData.findByName(mo) != null )
				{
					faFoundDH = vHandlerSet.get(iProgram);
				}
				else
				{
					VMSProgram alternate = iProgram.getAlternateProgram();
					if ( alternate != null )
					{
						iProgram = alternate;
						faFoundDH = vHandlerSet.get(iProgram);
					}
				}
			}
			else
			{
				faFoundDH = vHandlerSet.get(iProgram);
			}

			// The node summary is not in the handler map, so it is found here as a special case.
			if ( null != faFoundDH ) faFoundAC = faFoundDH.getAC();
			else if ( VMSProgram.ORIG_NODE_SUMMARY == iProgram ) faFoundAC = getNodeSummary().getAC();
			else
			{
				aLookupFail = "?? unknown program:  " + iProgram + "  [node= " + sNodeName + "]";
			}
		}

		return faFoundAC;
	}

	/**
	 * pickDataHandler_NotGUI returns the data handler for a program. Must not be called on the EDT.
	 * 
	 * @param mzSelectByProgram
	 *        the program who's data handler is being sought
	 * @return the data handler for the specified program
	 */
	public VMSDataHandler pickDataHandler_NotGUI( VMSProgram mzSelectByProgram )
	{
		VMSDataHandler faFoundDH = null;

		// Config data is not held by a data handler, so asking for RMCONFIG throws.
		if ( VMSProgram.ORIG_RMCONFIG == mzSelectByProgram ) throw new Error
				(" use node.getNodeConfig().getConfData()!");

		// This must run off the event dispatch thread and asserts that it does.
		EventDispatchLock.assertCurrentThreadIsNotEDT();

		if ( null != vHandlerSet ) faFoundDH = DataHandlerFactory.getHandlerForProgram(vHandlerSet, mzSelectByProgram);

		return faFoundDH;
	}

	/**
	 * getNodeName returns the name of the node.
	 * 
	 * @return the name of the node.
	 */

	public @Override
	String getNodeName()
	{
		return sNodeName;
	}

	/**
	 * setMaxPix sets the maximum pixel field.
	 * 
	 * @param maPixels
	 *        the value which will be set into the maximum pixel field
	 */
	public void setMaxPix( int maPixels )
	{
		iMaxPix = maPixels;
	}

	/**
	 * getMaxPix returns the maximum pixel field.
	 */
	public int getMaxPix()
	{
		return iMaxPix;
	}

	/** Return the raw is-summary block. */
	public Object getIsSummaryData()
	{
		return summary.is;
	}

	/** Return the raw was-summary block. */
	public Object getWasSummaryData()
	{
		return summary.was;
	}

	/** Return the raw save-summary block. */
	public Object getSaveSummaryData()
	{
		return summary.save;
	}

	/** Return the most recent VMS Configuration Data for this node. */
	public @Override
	ConfigurationData getConfigurationData()
	{
		return getINI_Hooks().getVMSConfigurationData();
	}

	/** Collection configuration for this node and the given collection type. */
	public VMSConfigurationCollectionDataObj getCollectionData( VMSCollectionType type )
	{
		return vmsCollection.getCollectionDataObj(type);
	}

	/**
	 * Return whether to collect data of the given type for this node.
	 * 
	 * @return true to collect data
	 */
	public boolean getCollectData( VMSCollectionType type )
	{
		return vmsCollection.getCollectData(type);
	}

	/** Return the most recent VMS Event Data for this node. */
	public @Override
	ConfigurationEventObj getEventData()
	{
		return vmsEvent;
	}

	/** Return the most recent VMS Filter Data for this node. */
	public @Override
	VMSConfigurationFilterObj getFilterData()
	{
		return vmsFilter;
	}

	/** Return the most recent VMS Security Data for this node. */
	public @Override
	ConfigurationSecurityObj getSecurityData()
	{
		return vmsSecurity;
	}

	/** Return the most recent ProcessWatchData for this node. */
	public ConfigurationProcWatchDataObj getProcWatchData(Observer faObserver)
	{
		// Each call replaces vmsProcWatch with a fresh object built from the current
		// configuration. The observer is attached only if it is not null.
		final VMSConfigurationData config = getINI_Hooks().getVMSConfigurationData();
		if ( null == faObserver )
			vmsProcWatch = new VMSConfigurationProcWatchDataObj(config, this);
		else
			vmsProcWatch = new VMSConfigurationProcWatchDataObj(config, this, faObserver);
		return vmsProcWatch;
	}

	/** Return the most recent VMS ProcessWatch Data for this node. */
	public VMSProcWatchData getVMSProcWatchData()
	{
		return ourProcWatchData;
	}

	/** Get a PID_ManData data object given its EPID */
	public VMSPIDManDataObj getPID_ManDataObj( String sEPID )
	{
		VMSPIDManData faPID_ManData = null;
		VMSPIDManDataObj faFoundDO = null;

		if ( null != getHandlerSet() )
		{
			// The ORIG_PIDMAN handler is assumed to be a VMSPIDManData. Before the config response
			// there is no handler set, and null is returned.
			faPID_ManData = (VMSPIDManData) DataHandlerFactory.getHandlerForProgram(getHandlerSet(),
					VMSProgram.ORIG_PIDMAN);
		}
		if ( null != faPID_ManData )
		{
			faFoundDO = faPID_ManData.getPIDManDataObj(sEPID);
		}

		return faFoundDO;
	}

	/** Get a PID_ManData data object given its PID, or null if none */
	public VMSPIDManDataObj getPID_ManDataObj( boolean bLocalRemoteFlg, int iPID )
	{
		VMSPIDManData faPID_ManData = null;
		VMSPIDManDataObj faFoundDO = null;

		if ( null != getHandlerSet() )
		{
			faPID_ManData = (VMSPIDManData) DataHandlerFactory.getHandlerForProgram(getHandlerSet(),
					VMSProgram.ORIG_PIDMAN);
		}
		if ( null != faPID_ManData )
		{
			faFoundDO = faPID_ManData.getPIDManDataObj(bLocalRemoteFlg, iPID);
		}

		return faFoundDO;
	}

	/** Get the VMSProcStateDataObj object of the CPU data handler */
	public VMSProcStateDataObj getProcStateDataObj()
	{
		VMSCPUData faCPUDataData = null;
		VMSProcStateDataObj faDataObj = null;

		if ( null != getHandlerSet() )
		{
			faCPUDataData = (VMSCPUData) DataHandlerFactory.getHandlerForProgram(getHandlerSet(),
					VMSProgram.ORIG_PROC_CPU);
		}
		if ( null != faCPUDataData )
		{
			faDataObj = faCPUDataData.getProcStateDataObj();
		}

		return faDataObj;
	}

	/**
	 * Activate a periodic task that runs the program corresponding to the node status
	 */
	private void enableNodestatePeriodic()
	{
		// Sanity check
		if ( !bNodeDeadFlg )
		{
			// The first run and every later run are both one NODE_PRGCODE_PERIOD apart.
			PeriodicTasks.startPeriodicTask(this, DataTimers.NODE_PRGCODE_PERIOD, DataTimers.NODE_PRGCODE_PERIOD);
		}
	}

	/**
	 * Disable a periodic task that runs the program corresponding to the node status
	 */
	private void disableNodestatePeriodic()
	{
		PeriodicTasks.stopPeriodicTask(this);
	}

	/**
	 * setNodeIsResponding declares this node to be responding or not.
	 * 
	 * @param mzNewValue
	 *        should be true if the node is responding to packets, or false otherwise
	 */
	protected @Override
	void setNodeIsResponding( boolean mzNewValue )
	{
		super.setNodeIsResponding(mzNewValue);
	}

	/**
	 * declareContactLost updates the group's active node count, declares contact lost, resets the registration data
	 * and drops the ProcessWatch data.
	 */
	@Override
	protected void declareContactLost()
	{
		// Update group counts before contact lost declaration
		final Group faContextGroup = getGroup();
		// The group count is decremented before super.declareContactLost(). This pairs with the
		// increment in declareConfigDone.
		if ( null != faContextGroup ) faContextGroup.decNumActiveNodes();

		super.declareContactLost();
		initRegistrationData();
		// ProcessWatch data is dropped, but bProcWatchChecked is left unchanged.
		if ( bProcWatchConfigured )
		{
			ourProcWatchData = null;
			bProcWatchConfigured = false;
		}
	}

	/**
	 * declareConfigDone declares the configuration done and counts this node as active in its group.
	 */
	protected @Override
	void declareConfigDone()
	{
		super.declareConfigDone();
		Group faGroupContext = getGroup();

		// Without a group, the node is configured but not counted as active anywhere.
		if ( null == faGroupContext )
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) StatusLogger.postStatus("VMSNode.dCD() -- no group context!");
		}
		else
			faGroupContext.incNumActiveNodes();

	}

	/* ============ some four-line wrappers ============ */

	/**
	 * Inform listeners that the supplied VMSDiskManDataObj has gone stale
	 * 
	 */
	public void declareStaleDisk( VMSDiskManDataObj maStaleDisk )
	{
		try
		{
			Object[] fvRefs = { maStaleDisk };
			getGhostAC().notifyListeners(KNOD_VMS_STALE_DISK, fvRefs);
		}
		catch ( Exception ex )
		{
		}

	}

	/**
	 * Inform listeners that the supplied VMSPIDManDataObj has gone stale
	 * 
	 */
	public void declareStaleProcess( VMSPIDManDataObj maStaleProcess )
	{
		try
		{
			Object[] fvRefs = { maStaleProcess };
			getGhostAC().notifyListeners(KNOD_VMS_STALE_PROCESS, fvRefs);
		}
		catch ( Exception ex )
		{
		}

	}

	/**
	 * run() is the periodic task of this node; it drives configuration, registration and data collection.
	 */
	public void run()
	{

		int fzCurrentTime = SessionTimebase.getTicksSinceReady();

		if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
		{
			StatusLogger.postStatus("VMSNode.run() - Stats for node " + sNodeName
					+ " - current time = " + fzCurrentTime + ", last response = "
					+ zLastResponseTime + ", # responses = " + zNumberOfResponses
					+ ", last HELLO = " + zLastTickleTime + ", # HELLOs = "
					+ zNumberOfTickles + ", ConfigSent = " + getConfigSent()
					+ ", ConfigDone = " + getConfigDone());
		}

		ResponseCommandThread.getMillisSinceReady();

		// The branches are tested in reverse lifecycle order: registration done, registration
		// sent, config done, config sent, and config may be tried. Each pass of the periodic task
		// therefore acts only on the most advanced stage reached.
		if ( bGetRegistrationDone )
		{
			// PTHLST_TIMEOUT_INTERVAL is divided by 1000 so it can be compared with the tick
			// count. For example, an interval of 60000 becomes 60, the number of seconds given in
			// the log text below.
			if ( fzCurrentTime >= (zLastResponseTime + DataTimers.PTHLST_TIMEOUT_INTERVAL / 1000) )
			{
				if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() ||
						DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
				{
					if ( getResponseFlg() )
					{
						StatusLogger.postStatus(new StringBuilder().append("VMSNode.run() - ").append(
								"VMS node ").append(sNodeName).append(" has not responded in ").append(
								DataTimers.PTHLST_TIMEOUT_INTERVAL / 1000).append(" seconds").append(
								" after successful response, pathlost ").append("declared").append(
								" in group ").append(getGroup().getBareGroupName()).toString());
					}
					else
					{
						StatusLogger.postStatus(new StringBuilder().append("VMSNode.run() - VMS node ")
								.append(sNodeName).append(" has not responded at all in ").append(
										DataTimers.PTHLST_TIMEOUT_INTERVAL / 1000).append(" seconds")
										.append(" in group ").append(getGroup().getBareGroupName())
										.toString());
					}
				}

				// Reset all data objects, scrub events, etc
				if ( getResponseFlg() ) cleanupForPathLostAfterConfig();
			}
			else
			{
				// Do polling of the VMS Node if still up
				runPrgCode();

				if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
				{
					String sent;
					String received;
					String continued;
					String resent;

					// All four debug buffers are guarded by sSent's monitor; the update methods
					// use the same lock. Each buffer is padded and cut to exactly 10 characters.
					// For example, "SR" is logged as "SR" followed by eight spaces, and the
					// buffers are then emptied for the next run.
					synchronized ( sSent )
					{
						// Pad result to guarantee length 10
						sSent.append("          ");
						sRcvd.append("          ");
						sCont.append("          ");
						sResent.append("          ");
						// Truncate to length 10
						sent = sSent.toString().substring(0, 10);
						received = sRcvd.toString().substring(0, 10);
						continued = sCont.toString().substring(0, 10);
						resent = sResent.toString().substring(0, 10);
						// Reset for the next run
						sSent.setLength(0);
						sRcvd.setLength(0);
						sCont.setLength(0);
						sResent.setLength(0);
					}

					StatusLogger.postStatus("[" + sNodeName + "] Time = " + fzCurrentTime
							+ ", Rcvd = " + received + ", Sent = " + sent + ", Cont = " + continued
							+ ", Resent = " + resent);
				}
			}
		}
		else if (bGetRegistrationSent)
		{
			if (DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG())
			{
				StatusLogger.postStatus("VMSNode.run() - Registration sent to node "
						+ sNodeName);
			}

			// While the registration reply is awaited, the path-lost timeout is not checked. That
			// check starts only once bGetRegistrationDone is set.
			updateResponseTime();
		}
		else if ( getConfigDone() )
		{
			if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
				StatusLogger.postStatus("VMSNode.run() - Configuration done for node " + sNodeName);

			// Capability 2 means the data collector can return registration data. Without it, the
			// node is marked DONE but never VALID.
			if (getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_MO_SUPPORTED))
			{
				runGetRegistrationPrgCode();
			}
			else
			{
				/* This node doesn't support registration data, so just assume it's done */
				bGetRegistrationDone = true;
				aNodeRegState = NodeRegistrationState.DONE;
			}

			updateResponseTime();
		}
		else if ( getConfigSent() )
		{

			if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
				StatusLogger.postStatus("VMSNode.run - Configuration sent to node " + sNodeName);

			int zCurrentTime = SessionTimebase.getTicksSinceReady();

			/*
			 * We do different activities depending on whether there is a config pending or not.
			 */
			if ( getConfigMayTry() )
			{
				// Waiting for configuration response
				if ( zCurrentTime >= zLastResponseTime + 10 )
				{
					// Reached when no config response has arrived within 10 ticks of the last
					// response. The abort lets a later pass send the config packet again.
					declareConfigAbort();

					if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG()
							|| DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
						StatusLogger.postStatus(
								"VMSNode.run() - timeout during config sequence on "
										+ sNodeName + " zCurrentTime & zLastResponseTime = "
										+ zCurrentTime + " " + zLastResponseTime);

				}
			}
			else
			{
				// Watch for hello packets from the node
				if ( zCurrentTime >= zLastTickleTime + 120 )
				{
					if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG()
							|| DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
						StatusLogger
								.postStatus(new String[] { "VMSNode.run() - Hello packet not received in 120 seconds on " + sNodeName,
										"            - assuming the node has gone down" });

					// Reached when no hello packet has arrived within 120 ticks while no config
					// may be tried. This resets the group count and the registration state.
					declareContactLost();
				}

			}
		}
		else if ( getConfigMayTry() )
		{

			if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
				StatusLogger.postStatus("VMSNode.run() - Sending Configuration packet to " + sNodeName);

			int iStatus = runConfigPrgCode(); // increments iNodeConfigSentCt on success

			if ( iStatus != 0 ) // building or queuing the packet failed
			{
				if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() ||
						DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
					StatusLogger.postStatus("VMSNode.run() - Unable to construct "
							+ "or send a config packet to node " + sNodeName);
				// Substatus 2 marks a config packet that could not be built or queued.
				declareConfigReject(2);
			}
			else
			{
				if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() ||
						DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
					StatusLogger.postStatus("VMSNode.run() - Sent config packet to node " + sNodeName);

				updateResponseTime();
			}
		}
	}

	/**
	 * Cleanup for path lost after the node has been configured.
	 */
	protected void cleanupForPathLostAfterConfig()
	{
		if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
		{
			StatusLogger.postStatus("VMSNode.cFPLAC() -- node " + sNodeName + " is lost");
		}

		setNodeIsResponding(false);

		if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
			StatusLogger
					.postStatus("VMSNode.cFPLAC() -- node " + sNodeName + " - calling "
							+ "cascadePurgeForPathLost() for each data handler");

		// Loop through the map, purge each handler's data
		for ( VMSDataHandler faDH : vHandlerSet.values() )
		{
			// This requires a non-null handler set, because it is only reached after the config
			// response has created the handlers.
			faDH.cascadePurgeForPathLost();
		}

		// The summary object is not in the map
		getNodeSummary().cascadePurgeForPathLost();

		if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
			StatusLogger
					.postStatus("VMSNode.cFPLAC() -- node " + sNodeName + " - calling "
							+ "cancelAllEvents() for node");

		// Events are cancelled before PTHLST is posted, so the path-lost event survives the
		// cancel.
		cancelAllEvents();

		if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
			StatusLogger.postStatus("VMSNode.cFPLAC() -- node " + sNodeName + " - "
					+ "posting PTHLST event");

		VMSConfigData faConf = getNodeConfig().getConfData();
		ThresholdEvent faPathlostTE = new ThresholdEvent(this, null, VMSEvent.PTHLST,
				sNodeName, UtilCalc.formatTicks(faConf.iUptime), Util
						.formatLANaddress(bSrcAddr));
		postEventWithWrapper(faPathlostTE);

		if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
		{
			StatusLogger.postStatus("VMSNode.cFPLAC() -- pathlost TE for node "
					+ sNodeName + " is:  " + faPathlostTE);
		}

	}

	/** This method formats a PID (process identifier) as 8 uppercase hex digits. */
	public static String formatPID( int mzPID_Value )
	{
		// Setting bit 32 forces exactly nine hex digits, so dropping the first one leaves eight
		// with leading zeros. The mask stops a negative int from sign-extending. For example, PID
		// 0x20 becomes 0x100000020, then "100000020", then "00000020". PID -1 becomes 0x1FFFFFFFF,
		// which gives "FFFFFFFF".
		long fzExtendedValue = ( 1l << 32) +  // force leading 1
				( 0xFFFFFFFFL & mzPID_Value); // no sign extension
		return Long.toHexString(fzExtendedValue).toUpperCase().substring(1);
	}

	private static String kaRSB_Zeroes = "0000000000000000";

	/** This method formats a 64-bit value as uppercase hex, zero-padded to 16 digits if not negative. */
	public static String formatRSB( long mzRSB_Value )
	{
		String faFirstString = Long.toHexString(mzRSB_Value).toUpperCase();

		// Long.toHexString writes a negative value as the full 16-digit two's complement, so only
		// non-negative values need padding.
		if ( mzRSB_Value >= 0 )
		{
			int fzSigDigits = faFirstString.length();

			if ( fzSigDigits < 16 )
			{
				// The number of zeros is 16 minus the digit count. For example, 0xABC gives "ABC"
				// (3 digits), and kaRSB_Zeroes.substring(3) adds 13 zeros in front.
				return kaRSB_Zeroes.substring(fzSigDigits) + faFirstString;
			}
			return faFirstString;
		}
		return faFirstString;

	}

	/**
	 * Extracts the error output length from a response packet; its offset depends on the program type.
	 * 
	 * @param packet
	 *        the response packet
	 * @return the output length that is provided in the packet's data area
	 */
	protected int getPrgErrorOutputLength( Packet packet )
	{
		int fzErrorOutputLength;

		switch ( packet.getProgramType() )
		{
			case ORIG_SINGLE_PROCESS:
				// The error fields are at different offsets per program type. Single-process and
				// LAN/NISCA programs use 46 for the value and 50 for the length. Everything else
				// uses 40 and 44.
				fzErrorOutputLength = packet.getShort(50);
				break;

			case ORIG_NISCA:
			case AM_VC_LAN_SUM:
			case AM_VC_LAN_DAT:
				fzErrorOutputLength = packet.getShort(50);
				break;

			default:
				fzErrorOutputLength = packet.getShort(44);
				break;
		}

		return fzErrorOutputLength;
	}

	/**
	 * Extracts the error value from a response packet; its offset depends on the program type.
	 * 
	 * @param packet
	 *        the response packet
	 * @return the error value that is provided in the packet's data area
	 */
	protected int getPrgErrorValue( Packet packet )
	{
		int fzErrorValue;

		switch ( packet.getProgramType() )
		{
			case ORIG_SINGLE_PROCESS:
				fzErrorValue = packet.getShort(46);
				break;

			case ORIG_NISCA:
			case AM_VC_LAN_SUM:
			case AM_VC_LAN_DAT:
				fzErrorValue = packet.getShort(46);
				break;

			case ORIG_LOCK_SING:
				// ORIG_LOCK_SING reads its value at 50, but its length comes from the default
				// offset 44.
				fzErrorValue = packet.getShort(50);
				break;

			default:
				fzErrorValue = packet.getShort(40);
				break;
		}

		return fzErrorValue;
	}

	/**
	 * handleErrorValue processes negative error values received in response packets, posting events and passing the
	 * error on to the data handler of the program.
	 */
	protected void handleErrorValue( Packet packet,
			int mzErrorValue, int mzErrorOutputLength,
			VMSProgram mzProgramType )
	{

		if ( LibParameters.get_ERROR_DEBUG_FLG() )
		{

			ArrayList<String> outputData = new ArrayList<String>(200);
			outputData.add(new StringBuilder().append("*** VMSNode.handleErrorValue() ")
					.append(aArch).append(" ERROR VALUE = ").append(Integer.toHexString(
							mzErrorValue).toUpperCase()).append(" PACKET TYPE = ")
							.append(mzProgramType).append("(").append(
									packet.get(24)).append(")")
							.append(" NODE NAME = ").append(sNodeName).toString());

			if ( LibParameters.get_ERROR_DEBUG_PKT_FLG() )
			{
				outputData.add("    Packet dump follows:");
				outputData.addAll(packet.dumpPacketToArrayList());
			}

			StatusLogger.postStatus(outputData);
		}

		// Post event log message, handle the error
		int iErrCode = mzErrorValue & 0x7FFF; // positive value (no bit 15)
		ThresholdEvent faTE;

		// The codes below are compared after bit 15 is masked off. For example, a raw value of
		// 0x8024 is negative as a short and masks to 36.
		switch ( mzProgramType )
		{
			case ORIG_RMCONFIG:
				// No data handler set - need to declare config error locally.

				if ( iErrCode == 36 )
				{
					if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
					{
						StatusLogger.postStatus(new StringBuilder().append("VMS node ")
								.append(sNodeName).append(" rejected due to NOPRIV status,")
								.append(" in group ").append(getGroup().getBareGroupName()).toString());
					}
					ThresholdEvent faTE1 = new ThresholdEvent(this, null, VMSEvent.NOPRIV, sNodeName);
					setEvent(VMSEvent.NOPRIV);
					postOrphanEvent(faTE1);
					declareConfigReject(1);
				}
				else if ( iErrCode == 188 )
				{
					// For a bad-format error, the sent and received packet lengths are read from
					// offsets 26 and 42 of the response.
					int iSentPktLen = packet.getShort(26);
					int iReceivedPktLen = packet.getShort(42);

					if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
					{
						StatusLogger.postStatus(new StringBuilder().append("VMS node ")
								.append(sNodeName).append(" rejected due to bad format status,")
								.append(" in group ").append(getGroup().getBareGroupName()).toString());
					}
					ThresholdEvent faTE1 = new ThresholdEvent(this, null, VMSEvent.PKTFER, mzProgramType.toString(),
							Integer.toString(iSentPktLen), Integer.toString(iReceivedPktLen));
					postOrphanEvent(faTE1);
					declareConfigAbort();
				}
				else if ( iErrCode == 2056 )
				{
					if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
					{
						StatusLogger.postStatus(new StringBuilder().append("VMS node ")
								.append(sNodeName).append(" packet checksum error,").append(" in group ")
								.append(getGroup().getBareGroupName()).toString());
					}
					postOrphanEvent(new ThresholdEvent(this, null, VMSEvent.PKTCER, sNodeName));
					declareConfigAbort();
				}
				else
				{
					// Other config error, report it and reject the configuration
					int iPCPrgCntr = packet.getShort(42);

					if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
					{
						StatusLogger.postStatus(new StringBuilder().append("VMS node ")
								.append(sNodeName).append(" rejected due to error status 0x")
								.append(Integer.toHexString(iErrCode)).append(",")
								.append(" in group ").append(getGroup().getBareGroupName()).toString());
					}

					// For the config program, the short at offset 42 is reported in the DPGERR
					// event next to the error code. The configuration is then rejected with
					// substatus 5.
					faTE = new ThresholdEvent(this, null, VMSEvent.DPGERR,
							sNodeName, mzProgramType.toString(),
							Integer.toHexString(iErrCode).toUpperCase(),
							Integer.toHexString(iPCPrgCntr).toUpperCase());
					postOrphanEvent(faTE);
					declareConfigReject(5);
				}

				break;

			default:
				VMSDataHandler faDH = null;
				AmEvent fzEventCode = null;

				// For 188 and 2056 the node posts its own event, and the handler's returned event
				// code is ignored. For any other code, the handler decides which event to post.
				if ( iErrCode == 188 )
				{
					int iSentPktLen = packet.getShort(26);
					int iReceivedPktLen = packet.getShort(42);

					faTE = new ThresholdEvent(this, null, VMSEvent.PKTFER, mzProgramType.toString(),
							Integer.toString(iSentPktLen), Integer.toString(iReceivedPktLen));
					postOrphanEvent(faTE);

					if ( null != vHandlerSet )
					{
						faDH = DataHandlerFactory.getHandlerForProgram(vHandlerSet, mzProgramType);
					}
					if ( null != faDH ) faDH.cascadeHandleErrorValue(packet, mzErrorValue,
							mzErrorOutputLength, mzProgramType);

				}
				else if ( iErrCode == 2056 )
				{
					postOrphanEvent(new ThresholdEvent(this, null, VMSEvent.PKTCER, sNodeName));
					if ( null != vHandlerSet )
					{
						faDH = DataHandlerFactory.getHandlerForProgram(vHandlerSet, mzProgramType);
					}
					if ( null != faDH ) faDH.cascadeHandleErrorValue(packet, mzErrorValue,
							mzErrorOutputLength, mzProgramType);

				}
				else
				{
					if ( null != vHandlerSet )
						faDH = DataHandlerFactory.getHandlerForProgram(vHandlerSet, mzProgramType);

					if ( null != faDH )
						fzEventCode = faDH.cascadeHandleErrorValue(packet, mzErrorValue,
								mzErrorOutputLength, mzProgramType);
					else
					{
						// No data handler for this program
						fzEventCode = VMSEvent.DPGERR;
						// If no handler exists for the program, DPGERR is recorded on the node and
						// a new summary is declared, so the error also shows in the summary.
						setEvent(VMSEvent.DPGERR);
						declareNewSummary();
					}

					// A handler returns NULLEV to suppress the event for this error.
					if ( VMSEvent.NULLEV != fzEventCode )
					{
						int iPCPrgCntr = packet.getShort(42);

						ThresholdEvent faTE1 = new ThresholdEvent(this, null, fzEventCode,
								sNodeName, mzProgramType.toString(),
								Integer.toHexString(iErrCode).toUpperCase(),
								Integer.toHexString(iPCPrgCntr).toUpperCase());
						postOrphanEvent(faTE1);
					}
				}

				break;

		}
	}

	/**
	 * handleConfigResponse processes the response to the configuration request, creates the data handlers if needed
	 * and declares the configuration done.
	 */
	protected void handleConfigResponse( Packet maPacket )
	{
		// A duplicate config response, or one that arrives without a config having been sent, is
		// ignored.
		if ( getConfigDone() )
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
				StatusLogger.postStatus("VMSNode.hCR() -- superfluous config response on "
						+ sNodeName);
			return;
		}
		else if ( !getConfigSent() )
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
				StatusLogger.postStatus("VMSNode.hCR() -- unexpected config response on "
						+ sNodeName);
			return;
		}

		// Process the data from the config packet
		VMSConfig faNodeConfig = getNodeConfig();
		faNodeConfig.processData(maPacket);

		VMSConfigData faConfData = faNodeConfig.getConfData();

		// A zero CSID keeps the value already held, so a node is never moved out of a cluster by a
		// response that lacks a CSID.
		if ( faConfData.lCSID != 0 )
			lCSID = faConfData.lCSID;

		// Handlers are created only on the first config response and are reused after later
		// reconfigurations.
		if ( null == getHandlerSet() )
		{
			createCoreDataHandlers();

			// Register the data handlers with the registration data
			VMSCoreMOData dh = registrationData.getCoreMODH();
			dh.registerDH(registrationData);
		}

		// Configuration is declared done and old events are cancelled before CFGDON is posted, so
		// the CFGDON event is not cancelled.
		aNodeStatus.setNodeStatus(3);
		declareConfigDone();
		cancelAllEvents();

		ThresholdEvent faConfigTE = new ThresholdEvent(this, null, VMSEvent.CFGDON, sNodeName,
				Util.formatLANaddress(bSrcAddr));
		postOrphanEvent(faConfigTE);

		if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG() )
			StatusLogger.postStatus(new StringBuilder().append("VMS node ").append(sNodeName).append(
					" configured,").append(" in group ").append(getGroup().getBareGroupName()).append(
							" with MAC address ").append(Util.formatLANaddress(bSrcAddr)).toString());
	}

	/**
	 * This method runs the data collection programs of the node summary and of all data handlers.
	 */
	protected void runPrgCode()
	{
		// For exception reporting
		int fzTroubleProgram = 0;

		try
		{

			iRunPrgCodeCnt++;

			if ( iRunPrgCodeCnt < 2 )
			{
			}

			DataCollectionConfigSnap faConfigSnap = new DataCollectionConfigSnap(vmsCollection);

			// The summary is run first, so its build count is checked separately from the handler
			// map.
			if ( null != summary )
			{
				// Wrap the node summary check with a build increment test
				VMSBaseData faNodeSumDH = getNodeSummary();
				int fzBuildBefore = faNodeSumDH.getBuildCount();
				faNodeSumDH.cascadeRunPrgCode(faConfigSnap);

				// Activity stats count a program only when its build count went up, meaning a
				// packet was actually built during this pass.
				if ( faNodeSumDH.getBuildCount() > fzBuildBefore )
				{
					updateLastRunPrg(VMSProgram.ORIG_NODE_SUMMARY);
				}
			}

			if ( null != vHandlerSet )
			{
				for ( VMSDataHandler faDH : vHandlerSet.values() )
				{
					VMSBaseData faBD = null;
					int fzBuildBefore = 0;
					int fzBuildAfter = 0;

					// Handlers that are not VMSBaseData still run, but they add nothing to the
					// activity stats.
					if ( faDH instanceof VMSBaseData ) faBD = (VMSBaseData) faDH;
					if ( null != faBD ) fzBuildBefore = faBD.getBuildCount();

					faDH.cascadeRunPrgCode(faConfigSnap);

					if ( null != faBD )
					{
						fzBuildAfter = faBD.getBuildCount();

						// Update activity stats of node if a packet was built
						if ( fzBuildAfter > fzBuildBefore )
							updateLastRunPrg(faBD.getPrgIndex());
					}

				}
			}

		}
		catch ( java.lang.NullPointerException ex )
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
				StatusLogger
						.postStatus(new String[] {
								"VMSNode - runPrgCode - NullPointerException ",
								"  at step " + fzTroubleProgram }, ex);
		}
	}

	/**
	 * Build and send config packet.
	 * 
	 * @return 0 if the packet was built and queued, or 1 otherwise.
	 */
	public int runConfigPrgCode()
	{
		int iRC = 0; // return code, = 0 if successful
		Packet packet = getNodeConfig().buildPacket();
		if ( packet != null )
		{
			// Send a config request and increment the count of config requests sent.
			if ( queuePacket(packet) != 0 )
			{
				iRC = 1;
				if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
					StatusLogger
							.postStatus("VMSNode.rCPC() fails to send CONFIG REQUEST, node "
									+ sNodeName);
			}
			else
			{
				// The sent count and the config-sent state change only after a successful queue. A
				// null packet or a queue failure returns 1 without changing them.
				iNodeConfigSentCt++;
				declareConfigSent();

				if ( DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG() )
					StatusLogger.postStatus("VMSNode.rCPC() sends CONFIG REQUEST, node " + sNodeName);

				if ( DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG() )
				{
					writePrgLog(sNodeName, "RMCONFIG");
				}

			}
		}
		else
		{
			iRC = 1;
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() || DataParameters
					.get_TARGET_CONFIGURATION_DEBUG_FLG() )
			{
				StatusLogger.postStatus("VMSNode.rCPC() couldn't build CONFIG REQUEST, node "
						+ sNodeName);
			}
		}
		return iRC;
	}

	/**
	 * Build and send Get Registration packet.
	 * 
	 * @return 1 if the packet could not be queued, or 0 otherwise.
	 */
	public int runGetRegistrationPrgCode()
	{
		int iRC = 0; // return code, = 0 if successful
		// If no packet is built, the flags are left unchanged and 0 is returned, so the next run()
		// pass tries again from the config-done branch.
		Packet packet = getNodeRegistrationData().buildPacket();
		if ( packet != null )
		{
			// Send a GET Registration request.
			if ( queuePacket(packet) != 0 )
			{
				iRC = 1;
				if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
					StatusLogger
							.postStatus("VMSNode.runGetRegistrationPrgCode() fails to send Get Registration REQUEST, node "
									+ sNodeName);

				// When queuing fails, Sent is still set and the state becomes ERROR. run() then
				// stays in the registration-sent branch until initRegistrationData clears the
				// flags.
				bGetRegistrationSent = true;
				bGetRegistrationError = true;
				aNodeRegState = NodeRegistrationState.ERROR;
			}
			else
			{
				// We're looking for the reply.
				bGetRegistrationSent = true;
				aNodeRegState = NodeRegistrationState.SENT;

				if ( DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG() )
				{
					writePrgLog(sNodeName, "Get Registration");
				}

			}
		}
		else
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
				StatusLogger.postStatus("VMSNode.runGetRegistrationPrgCode() couldn't build Get Registration REQUEST, node "
						+ sNodeName);
		}
		return iRC;
	}

	public void declareRegistrationOK()
	{
		// Done is set and Sent is cleared, so from now on run() polls data and checks for path
		// lost.
		bGetRegistrationSent = false;
		bGetRegistrationDone = true;
		bGetRegistrationValid = true;
		bGetRegistrationError = false;
		aNodeRegState = NodeRegistrationState.VALID;
	}

	public void declareRegistrationError( int iErrorValue )
	{
		bGetRegistrationSent = false;
		bGetRegistrationDone = true;
		bGetRegistrationValid = false;
		bGetRegistrationError = true;
		aNodeRegState = NodeRegistrationState.ERROR;

		// Error code 1084 is not logged
		if ( ( iErrorValue & 0x7ff) != 1084 &&
				LibParameters.get_EXCEPTION_DEBUG_FLG() )
		{
			// The error value is masked to eleven bits here, not fifteen, so any value whose low
			// eleven bits equal 1084 is not logged.
			StatusLogger.postStatus(new StringBuilder().append("[").append(sNodeName)
					.append("] VMSNode.declareRegistrationError - Error getting registration ")
					.append("data, error value = ").append(
							Integer.toHexString(iErrorValue)).toString());
		}
	}

	public void initRegistrationData()
	{
		bGetRegistrationSent = false;
		bGetRegistrationDone = false;
		bGetRegistrationValid = false;
		bGetRegistrationError = false;
		aNodeRegState = NodeRegistrationState.NOT_SENT;
		// This resets the lifecycle to NOT_SENT, so the next completed configuration requests
		// registration again.
		registrationData.reinit();
	}

	/**
	 * Stop all periodic tasks for this node.
	 */
	@Override
	public void suspendTasks()
	{
		// The node's periodic task is stopped before the superclass suspends its own tasks.
		disableNodestatePeriodic();
		super.suspendTasks();
	}

	public @Override
	void printStats( PrintWriter maStatsWriter )
	{
		maStatsWriter.println("Stats for VMS node " + sNodeName);
		maStatsWriter.println("  run program count (last run time,kind) =  "
				+ zRunPrgCount
				+ " (" + zLastRunPrg + "," + zLastRunKind + ")");
		maStatsWriter.println("  continue program count (last continue time,kind) =  "
				+ zContinuePrgCount + " (" + zLastContinuePrg + "," + zLastContinueKind + ")");
		maStatsWriter.println("  response lost count (last response lost time,kind) =  "
				+ zResponseLostCount + " (" + zLastResponseLost + "," + zLastResponseKind + ")");
		maStatsWriter.println("  process data count (last process data time,kind) =  "
				+ zProcessDataCount + " (" + zLastProcessData + "," + zLastProcessKind + ")");
	}

	/** Stop all periodic tasks for this node. */
	@Override
	protected void finalize() throws Throwable
	{
		disableNodestatePeriodic();
		super.finalize();
	}

	/************************************************************************
	 * Packet building, mostly delegated to PrgCode.
	 ***********************************************************************/
	public Packet buildPacket( VMSProgram iPrg, int[] iPrgData )
	{
		return null;
	}

	public Packet buildPacket( VMSProgram iPrg )
	{
		return null;
	}

	public Packet buildPacket( VMSProgram iPrg, int iSubPrg, int iOffset )
	{
		return prgCode.buildPacket( iPrg, iSubPrg, iOffset);
	}

	public Packet buildPacket( IMOData data )
	{
		return prgCode.buildPacket(data);
	}

	public Packet initPacket( VMSProgram iPrg )
	{
		return prgCode.initPacket(iPrg);
	}

	public int loadProgramIntoPacket( VMSProgram iPrg, Packet packet )
	{
		
		// Any non-zero result from prgCode is reported as 1.
		if (prgCode.loadProgramIntoPacket(iPrg, packet) == 0) {
			return 0;
		}
		return 1;
	}

	public int finishBuildingPacket( Packet packet )
	{
		if (prgCode.finishBuildingPacket(packet) == 0) {
			return 0;
		}
		return 1;
	}

	@Override
	public int[] getSummaryValues()
	{
		AvailManNodeSummaryData summary = getResourceNodeSummaryData();
		// All summary arrays are sized by SUMMARY_COUNT and indexed by the SUMMARY_ constants. A
		// new index needs its own value, a SUMMARY_COUNT increase and an entry in each getter.
		int[] values = new int[SUMMARY_COUNT];

		values[SUMMARY_CPU]      = (int) summary.iCPU;
		values[SUMMARY_MEM]      = (int) summary.iMEM;
		values[SUMMARY_TFLT]     = (int) summary.iTFLT;
		values[SUMMARY_RFLT]     = (int) summary.iRFLT;
		values[SUMMARY_RFLTIO]   = summary.iRFLTIO;
		// The four per-mode counts are also summed into SUMMARY_TALIGN. For example, 3+0+1+6 gives
		// 10. Each count is cast to int before the addition.
		values[SUMMARY_KALIGN]	 = (int) summary.iKrnAlignFlt;
		values[SUMMARY_EALIGN]	 = (int) summary.iExecAlignFlt;
		values[SUMMARY_SALIGN]	 = (int) summary.iSuperAlignFlt;
		values[SUMMARY_UALIGN]	 = (int) summary.iUserAlignFlt;
		// total = kernel + exec + super + user
		values[SUMMARY_TALIGN]	 = (int) summary.iKrnAlignFlt + (int) summary.iExecAlignFlt
				+ (int) summary.iSuperAlignFlt + (int) summary.iUserAlignFlt;
		values[SUMMARY_BIO]		 = (int) summary.iBIO;
		values[SUMMARY_DIO]	   	 = (int) summary.iDIO;
		values[SUMMARY_PFW]	 	 = (int) summary.iPFWCt;
		values[SUMMARY_COM]		 = (int) summary.iCOMCt;
		values[SUMMARY_COMO]	 = (int) summary.iCOMOCt;
		values[SUMMARY_MWAIT]	 = (int) summary.iMWaitCt;
		values[SUMMARY_COLPG] 	 = (int) summary.iCOLPGCt;
		values[SUMMARY_FPG]  	 = (int) summary.iFPGCt;
		values[SUMMARY_CPUQS] 	 = (int) summary.iCPUQs;
		values[SUMMARY_EVENTS] 	 = countEvents();
		values[SUMMARY_PROC_CT]  = (int) summary.iProcessCt;
		// Get the static config value from the node's config packet
		values[SUMMARY_MAXPROC]  = config.getConfData().iMaxProcCt;
		values[SUMMARY_ACTIVE_SMP] = (int) summary.iCPUActiveCt;
		values[SUMMARY_POTENTIAL_CPU]  = config.getConfData().iCPUPotentialCt;
 
		return values;
	}

	@Override
	public String[] getSummaryStringValues() {

		getResourceNodeSummaryData();

		/* Collect the values */
		String[] values = new String[SUMMARY_STR_COUNT];
		values[SUMMARY_STR_MOREG_STS] = getNodeRegistrationState().getStateCode();

		return values;
	}
	
	@Override
	public boolean[] getSummaryEventFlags()
	{
		AvailManNodeSummaryData summary = getResourceNodeSummaryData();
	
		/* Collect the values */
		boolean[] flags = new boolean[SUMMARY_COUNT];

		// Informational-only indexes and the per-mode alignment counts never carry an event flag.
		flags[SUMMARY_CPU]   	 = summary.bCPUEventFlg;
		flags[SUMMARY_MEM]   	 = summary.bMEMEventFlg;
		flags[SUMMARY_TFLT]   		 = summary.bTFLTEventFlg;
		flags[SUMMARY_RFLT]  	 = summary.bRFLTEventFlg;
		flags[SUMMARY_RFLTIO]	 = summary.bRFLTIOEventFlg;
		// Only the total alignment faults carry the event flag
		flags[SUMMARY_TALIGN]		 = summary.bAlignFltEventFlg;
		flags[SUMMARY_KALIGN]		 = false;
		flags[SUMMARY_EALIGN]		 = false;
		flags[SUMMARY_SALIGN]		 = false;
		flags[SUMMARY_UALIGN]		 = false;
		flags[SUMMARY_BIO]			 = summary.bBIOEventFlg;
		flags[SUMMARY_DIO]            = summary.bDIOEventFlg;
		flags[SUMMARY_PFW]             = summary.bPFWEventFlg;
		flags[SUMMARY_COM]             = summary.bCOMEventFlg;
		flags[SUMMARY_COMO]            = summary.bCOMOEventFlg;
		flags[SUMMARY_MWAIT]           = summary.bMWaitEventFlg;
		flags[SUMMARY_COLPG]           = summary.bCOLPGEventFlg;
		flags[SUMMARY_FPG]             = summary.bFPGEventFlg;
		flags[SUMMARY_CPUQS]           = summary.bCPUQsEventFlg;
		flags[SUMMARY_EVENTS]          = false;
		flags[SUMMARY_PROC_CT]         = summary.bHiProcCtEventFlg;
		flags[SUMMARY_MAXPROC]         = false;
		flags[SUMMARY_ACTIVE_SMP]      = false;
		flags[SUMMARY_POTENTIAL_CPU]   = false;
		
		return flags;
	}

	@Override
	public int[] getSummaryEventThresholds()
	{
		// Same count and indexes as getSummaryEventFlags
		AvailManNodeSummaryData summary = getResourceNodeSummaryData();
		// Indexes with no threshold (CPU, MEM, RFLTIO, the per-mode alignment counts and those
		// from FPG on) stay 0.
		int[] thresholds = new int[SUMMARY_COUNT];
		
		/* Collect the values */
		thresholds[SUMMARY_TFLT]   	 = summary.iTFLTThreshold;
		thresholds[SUMMARY_RFLT]     = summary.iRFLTThreshold;
		thresholds[SUMMARY_TALIGN]	 = summary.iAlignFltThreshold;
		thresholds[SUMMARY_BIO]		 = summary.iBIOThreshold;
		thresholds[SUMMARY_DIO]      = summary.iDIOThreshold;

		thresholds[SUMMARY_PFW]           = summary.iPFWThreshold;
		thresholds[SUMMARY_COM]           = summary.iCOMThreshold;
		thresholds[SUMMARY_COMO]          = summary.iCOMOThreshold;
		thresholds[SUMMARY_MWAIT]         = summary.iMWaitThreshold;
		thresholds[SUMMARY_CPUQS]         = summary.iCPUQsThreshold;
    
		return thresholds;
	}

	/**
	 * Answers whether this node has any active non-informational events.
	 */
	@Override
	public boolean getEventFlag()
	{
		countEvents(); // Sets bEventFlg field

		AvailManNodeSummaryData summary = getResourceNodeSummaryData();
		return summary.bEventFlg;
	}

	/** Declare a new summary and, the first time, configure ProcessWatch if the node supports it */
	@Override
	public void declareNewSummary()
	{
		super.declareNewSummary();
		// The ProcessWatch setup is tried only once the data handlers exist, and then only once,
		// because the flag is set before the capability and handler checks. Only
		// reconfigureProcWatch clears it again.
		if ( false == bProcWatchChecked && null != vHandlerSet )
		{
			bProcWatchChecked = true;
			// If node doesn't have capability to process procwatch then do nothing
			if ( !getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_PROCWATCH_SUPPORTED) )
			{
				return;
			}

			// If there is no procwatch data handler then do nothing
			ourProcWatchData = (VMSProcWatchData) DataHandlerFactory.getHandlerForProgram(vHandlerSet,
					VMSProgram.AM_PROCWATCH);

			if ( null == ourProcWatchData )
			{
				return;
			}

			VMSProcWatchUtil.attachProcWatchListener(ourProcWatchData, getGhostAC().getLocalProxy());

			ourProcWatchData.setConfiguration(vmsProcWatch);
			bProcWatchConfigured = true;
		}
	}

	public void setEvent( AmEvent event )
	{
		// The event must be a VMSEvent, or the cast throws. The set is an EnumSet, so adding an
		// event twice has no effect.
		aActiveEventList.add((VMSEvent) event);
	}

	public void resetEvent( AmEvent event )
	{
		aActiveEventList.remove((VMSEvent) event);
	}

	public boolean checkEvents()
	{
		return aActiveEventList.size() > 0;
	}

	public void setEventFlg( boolean fFlag )
	{
		aResourceNodeSummaryData.bEventFlg = fFlag;
	}

	/* Count non-informational events and set the Node's bEventFlg field */
	private int countEvents()
	{
		int fCount = 0;
		for ( VMSEvent event : aActiveEventList )
		{
			// Informational events stay in the set but are left out of the count and the event
			// flag.
			if ( !event.isInformationalEvent() ) fCount++;

		}

		setEventFlg(fCount!=0);

		return fCount;
	}

	public Set<VMSEvent> enumerateEvents()
	{
		// This returns the live set, not a copy.
		return aActiveEventList;
	}

	/**
	 * Reconfigure proc watch on node with the given configuration.
	 */
	public void reconfigureProcWatch( VMSConfigurationProcWatchDataObj newProcWatchConfiguration )
	{
		vmsProcWatch = newProcWatchConfiguration;
		if ( bProcWatchConfigured )
		{
			ourProcWatchData.setConfiguration(vmsProcWatch);
		}
		else
		{
			// If ProcessWatch was never configured, clearing the flag lets the next
			// declareNewSummary try again with the new configuration.
			bProcWatchChecked = false;
		}
	}

	// =============================================================================

	public @Override
	void formatNodeStatusTooltip( StringBuffer sb )
	{
		VMSConfigData faConf = null;

		long fzUptime = 0L;

		sb.append("<table class=node.");
		sb.append(aNodeStatus.getStateName());
		sb.append(" width=274><th colspan=2>");
		sb.append(getNodeName());
		sb.append("</th>");

		// The tooltip content depends on the node status code. Unknown codes show only the node
		// name.
		switch ( aNodeStatus.getNodeStatus() )
		{
			case 1:
				fzUptime = getNodeSummary().getDataObj().lUptime;

				faConf = getNodeConfig().getConfData();
				long fiDropDeadTime = getPathLostTime();
				long fiUpTime = faConf.iUptime;

				// A zero uptime means no config data arrived, so configuration errors are listed
				// instead of the boot time.
				if ( 0 != fiUpTime )
				{
					// iUptime counts units of 10 ms, and 10L keeps the product in long. For
					// example, an uptime of 360000 puts boot time 3600000 ms (one hour) before the
					// path-lost time.
					long fiBootTime = fiDropDeadTime - faConf.iUptime * 10L;

					sb
							.append("<tr><td><td colspan = 2>Path lost at<td class= node.rdata>");
					sb
							.append(FormatDateTime
									.formatValueInMilliseconds(fiDropDeadTime));

					sb
							.append("<tr><td><td colspan = 2>Boot time was:<td class=node.rdata>");
					sb
							.append(FormatDateTime
									.formatValueInMilliseconds(fiBootTime));

					sb
							.append("<tr><td><td colspan = 2>Uptime was:<td class=node.rdata>");
					sb.append(UtilCalc.formatTicks(fzUptime));
					sb.append('0');
				}
				else
				// No uptime known
				{
					sb.append("<tr><td><td colspan=2><b>Path lost at ");
					sb
							.append(FormatDateTime
									.formatValueInMilliseconds(fiDropDeadTime));
					sb
							.append("</b><br>Node had configuration errors:");
					getEventList(sb);
				}
				break;

			case 2:
				fzUptime = getNodeSummary().getDataObj().lUptime;
				faConf = getNodeConfig().getConfData();

				sb.append("<td>Uptime:<code>     </code>");
				sb.append(UtilCalc.formatTicks(fzUptime));

				getEventList(sb);
				break;

			case 3:
				fzUptime = getNodeSummary().getDataObj().lUptime;

				sb.append("<td>Uptime:<code>     </code>");
				sb.append(UtilCalc.formatTicks(fzUptime));
				break;

			case 4:
				sb.append("<td><table><tr><td>Hello packets received:<td class=node.rdata>");
				sb.append(String.valueOf(aNodeStatus.getHelloPacketCount()));

				sb.append("<tr><td>Config packets sent:<td class=node.rdata>");
				sb.append(String.valueOf(getConfigSentCt()));
				sb.append("</table>");
				break;

			case 5:
				getEventList(sb);
				break;

			default:
				break;
		}

		sb.append("</table>");
	}

	public void formatMemTooltip( StringBuffer sb )
	{
		// The memory size is the page count times the page size. It is divided by 1024 while it
		// exceeds 1024, so exactly 1024 stays in the smaller unit. For example, 262144 pages of
		// 8192 bytes gives 2147483648 B, which becomes 2.00 GB.
		double fzPhysicalMemory = getPhysicalPageCount() * getPageSize();

		String faMemoryUnit = "B";

		// Convert bytes to human-readable format
		if (fzPhysicalMemory > 1024)
		{
			fzPhysicalMemory = fzPhysicalMemory / 1024;
			faMemoryUnit = "KB";
		}
		if (fzPhysicalMemory > 1024)
		{
			fzPhysicalMemory = fzPhysicalMemory / 1024;
			faMemoryUnit = "MB";
		}
		if (fzPhysicalMemory > 1024)
		{
			fzPhysicalMemory = fzPhysicalMemory / 1024;
			faMemoryUnit = "GB";
		}
		if (fzPhysicalMemory > 1024)
		{
			fzPhysicalMemory = fzPhysicalMemory / 1024;
			faMemoryUnit = "TB";
		}

		VMSSaveSummaryData saveData = (VMSSaveSummaryData) getSaveSummaryData();
		VMSSummaryData summaryData = (VMSSummaryData)getIsSummaryData();

		long fzKrnAlignFaults  = summaryData.lKrnAlignFlts;

		int fzTotalAlignFltRate = saveData.iTotalAlignFltRate;
		int fzKrnAlignFltRate = saveData.iKrnAlignFltRate;
		int fzExecAlignFltRate = saveData.iExecAlignFltRate;
		int fzSuperAlignFltRate = saveData.iSuperAlignFltRate;
		int fzUserAlignFltRate = saveData.iUserAlignFltRate;

		sb.append("<table class=node.");
		sb.append(aNodeStatus.getStateName());

		sb.append(" width=170><th colspan=2>");
		sb.append(getNodeName());
		sb.append("</th>");

		int fzMemory = (int)fzPhysicalMemory;
		// The hundredths are the scaled value minus the whole part. For example, 1.5 gives 150 -
		// 100 = 50, which prints " 1.50".
		int fzMemory100 = (int)(fzPhysicalMemory * 100);
		fzMemory100 -= fzMemory * 100;
		sb.append("<tr><td>Physical memory</td><td>"
				+ String.format("%2d.%02d%s",fzMemory,fzMemory100,faMemoryUnit) + "</td></tr>");

		sb.append("<tr><td>Physical pages</td><td>" + getPhysicalPageCount() + "</td></tr>");

		sb.append("<tr><td>Bad pages</td><td>" +
				config.getConfData().iBadPgs + "</td></tr>");

		// The saved rates are in hundredths and are rounded half up. For example, 249 becomes 2
		// and 250 becomes 3. This section is shown only if the kernel fault count is not negative.
		if ( fzKrnAlignFaults >= 0)
		{
			// Round the rates from hundredths
			fzKrnAlignFltRate = (fzKrnAlignFltRate+50) / 100;
			fzExecAlignFltRate = (fzExecAlignFltRate+50) / 100;
			fzSuperAlignFltRate = (fzSuperAlignFltRate+50) / 100;
			fzUserAlignFltRate = (fzUserAlignFltRate+50) / 100;

			// The total is rebuilt from the rounded parts, replacing the saved total, so the rows
			// add up exactly.
			fzTotalAlignFltRate = fzKrnAlignFltRate + fzExecAlignFltRate +
					fzSuperAlignFltRate + fzUserAlignFltRate;

			sb.append("<tr><td> </td></tr>");
			sb.append("<tr><td>Alignment faults</td></tr>");

			sb.append("<tr><td> </td></tr>");

			sb.append("<tr><td>Total faults</td><td>" + fzTotalAlignFltRate +
					"</td></tr>");

			sb.append("<tr><td> </td></tr>");

			sb.append("<tr><td>Kernel faults</td><td>" + fzKrnAlignFltRate +
					"</td></tr>");

			sb.append("<tr><td>Exec faults</td><td>" + fzExecAlignFltRate +
					"</td></tr>");

			sb.append("<tr><td>Super faults</td><td>" + fzSuperAlignFltRate +
					"</td></tr>");

			sb.append("<tr><td>User faults</td><td>" + fzUserAlignFltRate +
					"</td></tr>");
		}
		sb.append("</table>");

	}

	/**
	 * Attach event list to given buffer
	 */
	private void getEventList( StringBuffer sb )
	{
		// An empty event list still produces one row, so the table is never empty.
		if ( aActiveEventList.isEmpty() )
		{
			sb.append("<tr><td><td colspan=2>No events recorded");
			return;
		}
		for ( VMSEvent event : aActiveEventList )
		{
			String sCustomization = event.getCustomizationString();

			sb.append("<tr><td><td class=node.event.type valign=top>");
			// Each customization string must contain a comma, as in "type, description". The text
			// after the comma and one more character, taken to be a space, is the description. For
			// example, "ABC, text" gives "ABC" and "text".
			sb.append(sCustomization.substring(0, sCustomization.indexOf(',')));

			sb.append("<td class=node.event.desc>");
			sb.append(sCustomization.substring(sCustomization.indexOf(',') + 2));

		}
	}

}
