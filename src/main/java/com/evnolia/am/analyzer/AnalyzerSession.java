package com.evnolia.am.analyzer;

import com.evnolia.am.analyzer.gui.AvailManError;
import com.evnolia.am.analyzer.gui.AvailManInfo;
import com.evnolia.am.analyzer.gui.AvailManMessage;
import com.evnolia.am.analyzer.gui.AvailManOKCancel;
import com.evnolia.am.analyzer.gui.overview.AvailManFrame;
import com.evnolia.am.analyzer.gui.overview.FrameShutdown;
import com.evnolia.am.analyzer.gui.startup.LanAdapterDialog;
import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.ConfigurationDataObj;
import com.evnolia.am.config.ConfigurationFactoryAM;
import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.config.gui.CustomizeComboBox;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.config.gui.CustomizeGroupNodeListPage;
import com.evnolia.am.config.gui.Geometry.ConfigurationGeometryDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.SessionPrg_Hooks;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.data.vms.VMSLookUpTable;
import com.evnolia.am.data.vms_prog.PrgCodeDB;
import com.evnolia.am.data.vms_prog.VMSProgramData;
import com.evnolia.am.data.vms_prog.VMSProgramLibraryData;
import com.evnolia.am.data.vms_prog.VMSProgramStatus;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.gui.AvailManImages;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.io.SessionLog_Hooks;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.LanDevice;
import com.evnolia.am.lib.persist.PersistDBData;
import com.evnolia.am.lib.persist.SessionINI_Hooks;
import com.evnolia.am.lib.security.SecureConnection;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.ClasspathResources;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.LogOutputSet;
import com.evnolia.am.lib.util.StatusLogger;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
* The analyzer session connects the session singletons, and provides references
* to them for any manager that needs them.
*/

public class AnalyzerSession
	implements
		SessionUI_Hooks,
		SessionLog_Hooks,
		SessionPrg_Hooks,
		SessionINI_Hooks
	{
	// These objects are initialized when the program starts.
	private PerformanceLog				performanceLog				= null;
	private VMSLockLog					lockLog						= null;
	private PersistDBData				aPersistConfig				= null;
	private VMSConfigurationData		vmsConfigurationData		= null;
	private NTConfigurationData			ntConfigurationData			= null;
	private ConfigurationDataObj		configurationDataObj		= null;
	private ConfigurationGeometryDataObj configurationGeometryDataObj = null;
	private PrgCodeDB					aTemplatesDB				= null;
	private VMSProgramLibraryData		vmsProgramLibraryData		= null;
	private AvailManInfoObj				aAppInfo					= null;
	private Frame						dummyFrame					= null;

	private boolean						m_fStandAlone				= false;
	private boolean						m_InitDoneFlg				= false;
	private AvailManFrame				aOverviewFrame				= null;

	/**
	 * Startup sentinel: any non-null value stops every later step of setupBeforeShow and
	 * setupAfterShow, and makes setupAfterShow return false. It may hold an error dialog, a plain
	 * Object when the user chose to exit (no message shown), configurationDataObj, or a log's
	 * problem reference.
	 */
	private Object						aStartupFatalDialog			= null;
	private FrameShutdown				aShutdownSequencer			= null;

	private boolean						zConfigNeedsCustomFilter	= true;
	private Image[]						vImageSet					= null;


	private VMSLookUpTable aVMSLookUpTable = null;

	private String sNodeOSName = null;

	private String sJPALName = null;

	// this collection will contain status log messages during processing of command line options.
	private static ArrayList<String>		statusLoggerMsgs			= new ArrayList<String>(100);

	private boolean							zUseLocalNetworkAdapters	= true;

// class and instance methods 

private static AnalyzerSession kaTheSession = null;

/**
* return a reference to the unique AvailManSession object
*/
public static AnalyzerSession getSession( )
	{
	// Null until the constructor runs; each construction replaces it.
	return kaTheSession;
	}

/**
 * Options are matched case-insensitively by prefix, so "-SECURE" counts as -sec, and a later
 * option overrides an earlier one. Secure connections and local adapters are on unless an option
 * turns them off.
 */
public static void
	main
		(
		String[] args
		)
	{
	boolean fzUseSecureIPConnections = true;
	boolean fzUseLocalNetworkAdapters = true;
	int i = 0;

	// show user what options were present
	if( args.length > 0 )
		{
		statusLoggerMsgs.add( "List of Data Analyzer options:");
		while (i < args.length)
			{
			statusLoggerMsgs.add( "    Arg[" + i + "] = " + args[i++] );
			}
		}
	else
		{
		statusLoggerMsgs.add( "No options specified for Data Analyzer - using defaults" );
		}

	// process the options that were present
	if( args.length > 0 )
		{
		statusLoggerMsgs.add( "Processing Data Analyzer options:"  );
		}

	// Reset because the listing loop above left i at args.length.
	i = 0;
	while ( i < args.length )
		{
		String arg = args[ i++ ];
		if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
			{
			System.out.println( "AnalyzerSession.main() - arg[" + i + "] = >" + arg + "<" );
			}

		// unrecognized options will be ignored.
		if ( arg.toLowerCase().startsWith( "-sec" ) )
			{
			fzUseSecureIPConnections = true;
			statusLoggerMsgs.add( "    Found -sec option, setting secure mode for Data Server connections" );
			continue;
			}
		// unrecognized options will be ignored.
		if ( arg.toLowerCase().startsWith( "-unsec" ) )
			{
			fzUseSecureIPConnections = false;
			statusLoggerMsgs.add( "    Found -unsec option, setting unsecure mode for Data Server connections" );
			continue;
			}
		if ( arg.toLowerCase().startsWith( "-nolocal" ) )
			{
			fzUseLocalNetworkAdapters = false;
			statusLoggerMsgs.add( "    Found -nolocal option, not using local network adapters to communicate with Data Collectors" );
			continue;
			}
		// otherwise
		statusLoggerMsgs.add( "    Ignoring unrecognized option \"" + arg + "\"" );
		}

	// The AnalyzerSession constructor registers itself as the singleton before the frame is built.
	// Any startup failure prints the trace, waits five seconds and exits with status 1.
	AvailManFrame faOverview = null;
	try	{
		faOverview = new AvailManFrame(
			new AnalyzerSession( fzUseSecureIPConnections, fzUseLocalNetworkAdapters )
			);
		faOverview.initialLoadPage();
		}
	catch( Exception eLP )
		{
		System.out.println( "couldn't present session frame\n" );
		eLP.printStackTrace();
		try	{
			Thread.sleep( 5000 );
			}
		catch( Exception  eS )
			{
			// swallow exceptions due to interruption
			}
		System.exit( 1 );
		}
	}

public		AnalyzerSession
	(
	boolean mzUseSecureIPConnections
	,boolean mzUseLocalNetworkAdapters
	)
	{
	// The security mode is a static setting, applied before any connection can be made.
	SecureConnection.setSecurityMode( mzUseSecureIPConnections );
	zUseLocalNetworkAdapters = mzUseLocalNetworkAdapters;

	StatusLogger.createLog( "Analyzer" );

	// set the unique session object, set during construction
	kaTheSession = this;

	aAppInfo = new AvailManInfoObj( );
	}

/**
* Return the content of this frame for bookkeeping display
*/
public String
	getAppletInfo
		( )
	{
  	return( "Name:  AM Analyzer\r\nVendor:  Example Corp, copyright 1998-2005\r\n"
				+ "Authors:  a great team in the OpenVMS group\r\nTools:  any IDE that supports 100% Pure Java" );
  	}

/**
 *	prepare the session before the overview frame is shown
 */
public void
	setupBeforeShow
		( )
	{
	// this method needs to be called here because it may cause some text to be
	// sent to StatusLogger to show some information about this session.
	PlatformAttributes.getOS_Name();

	// post status messages acquired from the command line handling prior to connecting to the
	// status logger.
	StatusLogger.postStatus( statusLoggerMsgs );

	// install the event dispatch lock
	new EventDispatchLock( );

	// catch override parameters before building the database or showing anything
	StatusLogger.postStatus( AnalyzerParameters.applyAnyOverrides() );
	// Overrides are applied and posted before any database is built or anything is shown.
	StatusLogger.postStatus( ConfigParameters.applyAnyOverrides() );
	StatusLogger.postStatus( DataParameters.applyAnyOverrides() );
	StatusLogger.postStatus( EventParameters.applyAnyOverrides() );
	StatusLogger.postStatus( LibParameters.applyAnyOverrides() );
	StatusLogger.postStatus( VMSFixParameters.applyAnyOverrides() );

	// catch overrides not managed by parameter file
	CustomizeComboBox.SHOW_ALL_CUSTOMIZATIONS = false;
	VMSProgramData.SHOW_PROGRAM_TEST_TAB = false;
	CustomizeGroupNodeListPage.SHOW_EXCLUSION_LISTS = false;

	// Set before any dialog below is created.
	AvailManMessage.setContext( this );

	// Frame decorations are created only if no earlier failure occurred. A missing frame is fatal
	// because postStatus and every later step dereference it.
	if ( null == aStartupFatalDialog )
		{
		if ( null != aOverviewFrame )
			{
			aOverviewFrame.createDecorations( );
			}
		else 
			{
			aStartupFatalDialog = new AvailManError( null, "Overview frame is missing ?!" );
			}
		}

	// check this here before bothering with anything else
	if
		(
		null == aStartupFatalDialog
		&&
		3 < "VMS".length( )
		)
		{
		// Reached only when the literal "VMS" is longer than three characters. Both literal
		// lengths are posted before startup is made fatal.
		StatusLogger.postStatus( "/VMS/" + "VMS".length( ) );
		StatusLogger.postStatus( "/WNT/" + "WNT".length( ) );

		aStartupFatalDialog = new AvailManError( null, "Prefix strings are garbled in AnalyzerSession.  DO REBUILD ALL!" );
		}
	// Applies only to a privileged Windows session that still has the NT4 install marker file. An
	// OS version beginning with "5" stops startup with a reinstall message.
	if( PlatformAttributes.sessionHasPrivs() && PlatformAttributes.OS_IsWNT() )
		{
		File nt4InstallMarker = new File("AM_NT4_Install.dat");
		if(nt4InstallMarker.exists())
			{
			String osV = PlatformAttributes.getOS_Version();
			if (osV.startsWith("5"))
				{
				aStartupFatalDialog = 
					new com.evnolia.am.analyzer.gui.AvailManError(null, 
						"The Availability Manager must be reinstalled following " +
						"the upgrade to Windows 2000 in order to install the correct " +
						"network components.");
				return;
				}
			}
		}
	}

public boolean
	setupAfterShow
		( )
	{
	ArrayList<ConnectionInfo> connections = null;

	// Each step runs only while no earlier step has set the sentinel. The method returns true only
	// when every step completed.
	if ( null == aStartupFatalDialog )
		{
		setupIconTable();
		}

	if ( null == aStartupFatalDialog )
		{
		connections = queryInitialConnections();
		}

	if ( null == aStartupFatalDialog )
		{
		setupPersistDB();
		postStatus( "After setupPersistDB ..." );
		}
	if ( null == aStartupFatalDialog )
		{
		setupRuntimeDatabases();
		postStatus( "After setupRuntimeDatabases ..." );
		}

	if ( null == aStartupFatalDialog )
		{
		boolean faStubIsActive = false;
		ConsoleStub faCandidateStub = null;
		ConnectionInfo connInfo = null;

		try
			{
			// Create the console stub -- the remaining work of this method depends on definition of this object.
			postStatus( "Declaring embedded console ..." ); 

			// connections is non-null here because queryInitialConnections only returns null after
			// setting the sentinel. Only the stub from the last entry survives the loop. An empty
			// list leaves faCandidateStub null, which is treated as rejection below, as is a stub
			// whose activation fails.
			for ( ConnectionInfo info  : connections  )
				{
				connInfo = info;

				SessionHooks hooks = new SessionHooks();
        hooks.setUI( this );
        hooks.setLog( this );
        hooks.setPrg( this );
        hooks.setINI( this );
				faCandidateStub = ConsoleStub.makeConsoleStub( hooks, info );

				if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
					{
					StatusLogger.postStatus( "ConsoleStub.mCS() -- console for hub has been accepted" );
					}

				faStubIsActive = faCandidateStub.activateStub( );
				}
			}
		catch( Exception e )
			{
			StatusLogger.postStatus( "AnalyzerSession.setupAfterShow() -- Exception thrown while creating and activing a console to " + connInfo.getName(), e );
			faCandidateStub = null;
			}

		if ( null == faCandidateStub || !faStubIsActive )
			{
			aStartupFatalDialog = new AvailManError( null, "AnalyzerSession was not accepted as an embedded console!" );
			}
		else
			{
			// Geometry slot 0 is the same slot that saveOverviewGeometry writes back with
			// updateGeometryDataObj( newGeometry, 0 ).
			String sGeometryKey = vmsConfigurationData.getGeometryDataObjKey( 0 );
			configurationGeometryDataObj =
				( ConfigurationGeometryDataObj ) configurationDataObj.applicationTable.get( sGeometryKey );

			// With a stored geometry, the center panel is built and the geometry applied before
			// the frame is shown. Without one, the frame is shown first and the center panel is
			// built afterwards.
			if ( null != configurationGeometryDataObj )
				{
				// we have a geometry set up so do the center setup again w/ that info.
				setupOverviewCenter();
				aOverviewFrame.setGeometry( configurationGeometryDataObj );
				aOverviewFrame.setVisible( true );
				}
			else
				{
				// we have no geometry set up so do the center setup now then show the frame
				aOverviewFrame.setVisible( true );
				postStatus( "Creating center panel ..." );
				setupOverviewCenter();
				postStatus( "After setupOverviewCenter ..." );
				}
			}
		}

	if ( null == aStartupFatalDialog )
		{
		// A non-null message from the packet-handling setup is fatal.
		String sFailureMessage = ConsoleStub.setupPacketHandlingThreads( );

		if ( sFailureMessage != null )
			{
			aStartupFatalDialog = new AvailManError( this, sFailureMessage );
			}

		postStatus( "After setupPacketHandlingThreads ..." );
		}

	if ( null == aStartupFatalDialog )
		{
		setupMandatoryUserConfig();
		postStatus( "After setupMandatoryUserConfig ..." );
		}

	if ( null == aStartupFatalDialog )
		{
		// Debug detail above 1 also logs the penultimate step; above 0 logs the liftoff time and
		// the scheduler ticks.
		if ( LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 1 )
			{
			StatusLogger.postStatus
				( FormatDateTime.formatHHMM( new Date() ) + "  " + "penultimate liftoff"  );
			}
		// The frame handles liftoff before the session liftoff is declared to the stubs.
		aOverviewFrame.handleLiftoff( );
		ConsoleStub.declareSessionLiftoff();
		if ( LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 0 )
			{
			StatusLogger.postStatus
				( new String[]
					{
					FormatDateTime.formatHHMM( new Date() ) + "  " + "liftoff"
					,"* " + SessionTimebase.getTicksSinceReady() + "  = \"ticks since scheduler was ready\""
					}
				);
			}
		}

	if ( null == aStartupFatalDialog )
		{
		m_InitDoneFlg = true;
		}

	return ( m_InitDoneFlg );
	}

/**
* Performs shutdown operations on the Session itself.
*/
public void
	quenchBeforeHide
		( )
	{
	// Order: stubs are quenched, the config is written to disk, then the data channels are closed.
	// quenchPersistDB posts to the overview frame, so this must run before quenchAfterHide
	// disposes and clears it. Exceptions are reported only when the exception debug flag is set.
	try
		{
		ConsoleStub.quenchBeforeHide( );
		quenchPersistDB();
		ConsoleStub.quenchDataChannels();

		aVMSLookUpTable = null;

		quenchIconTable();

		if ( null != dummyFrame )
			{
			dummyFrame.dispose();
			dummyFrame = null;
			}
		}
	catch ( Exception ex )
		{
		if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
			{
			StatusLogger.postStatus( "AvailMan - quenchBeforeHide - Exception " + ex.getMessage(), ex );
			new AvailManError( this, "AvailMan Shutdown Exception." );
			}
		}
	}

public void
	quenchAfterHide
		( )
	{
	if ( null != aOverviewFrame )
		{
		aOverviewFrame.dispose();
		aOverviewFrame = null;
		}

	AvailManMessage.setContext( this );
	aAppInfo = null;

	StatusLogger.closeLog( );
	}

/**
 * Only the pre-show setup runs here; start, stop and destroy do nothing.
 */
public void init()
  {
  setupBeforeShow();
  }
 
public void start()
  {
  }

public void stop()
  {
  }

public void destroy()
  {
  }

public AvailManInfoObj
	getAvailManInfoObj( )
	{
	return aAppInfo;
	}

public VMSConfigurationData
	getVMSConfigurationData( )
	{
	return vmsConfigurationData;
	}

public NTConfigurationData
	getNTConfigurationData( )
	{
	return ntConfigurationData;
	}

public Frame
	getMasterFrame( )
	{
	return getSessionFrame( );
	}

public Frame
	getSessionFrame( )
	{
	// Before the overview frame is set, a plain Frame is created on first use and reused until
	// quenchBeforeHide disposes it.
	if( null != aOverviewFrame )
		{
		return aOverviewFrame;
		}

	if ( null == dummyFrame )
		{
		dummyFrame = new Frame();
		}

	return dummyFrame;
	}

public String
	getInfoFullName( )
	{
	if( null != aAppInfo )
		{
		return aAppInfo.getFullName();
		}
	return "?? No Official Name ??";
	}

public Image
	getImageByIndex
		(
		int maIndex
		)
	{
	if ( null != vImageSet )
		{
		// The index is not range-checked: it must be 0 to 50. Returns null before setupIconTable
		// and after quenchIconTable.
		return vImageSet [ maIndex ];
		}

	return null;
	}

public PersistDBData
	getPersistConfig( )
	{
	return aPersistConfig;
	}

public PrgCodeDB
	getProgramTemplates( )
	{
	return aTemplatesDB;
	}

public VMSProgramLibraryData
	getVMSProgramLibraryData( )
	{
	return vmsProgramLibraryData;
	}

public void
	setSessionFrame
		(
		AvailManFrame maSessionFrame
		)
	{
	// May be called only once; a second call throws Error. This is the only place stand-alone mode
	// is set, and setupIconTable and setupPersistDB depend on it.
	if ( null == aOverviewFrame )
		{
		aOverviewFrame = maSessionFrame;
		m_fStandAlone = true;
		}
		else
			{
			throw new Error( "session frame already set" );
			}
	}

public boolean
	isNTNode ()
	{
	// All three node tests require privileges. An unprivileged session is false for each and true
	// for isCrippledNode.
	return PlatformAttributes.OS_IsWNT() && PlatformAttributes.sessionHasPrivs();
	}

public boolean
	isVMSNode()
	{
	return PlatformAttributes.OS_IsVMS() && PlatformAttributes.sessionHasPrivs();
	}

public boolean
	isOtherNode()
	{
	return (PlatformAttributes.OS_IsOther() || PlatformAttributes.OS_IsTRU64()) && PlatformAttributes.sessionHasPrivs();
	}

/**
* Return true if we are running on an OS, but do not have privileges
*/
public boolean
	isCrippledNode()
	{
	return !PlatformAttributes.sessionHasPrivs();
	}

public void
	postStatus
		(
		String	newStatus
		)
	{
	// Requires the overview frame; calling this before setSessionFrame or after quenchAfterHide
	// throws NullPointerException.
	aOverviewFrame.updateStatusBox( newStatus );
	}
	
public void
	issueSessionAlert
		(
		String	maAlertText
		)
	{
	new AvailManError( this, maAlertText );
	}
	
public void
	issueSessionMessage
		(
		String	maMessageText
		)
	{
	new AvailManInfo( this, maMessageText );
	}

public boolean
	getUserConfirm
		(
		Frame	maFrame
		,String	maDiscussion
		)
	{
	AvailManOKCancel faQuestion = new AvailManOKCancel( maFrame, this.getInfoFullName(), maDiscussion );
	return faQuestion.okButtonPressed();
	}

public void
	logPerformanceReport( LogOutputSet maLogOutputSet )
	{
	// The logs are null until setupPersistDB creates them; reports sent earlier are dropped.
	if ( null != performanceLog )
		{
		performanceLog.writeToLog( maLogOutputSet );
		}
	}

public void
	logPerformanceReport( String maReport )
	{
	if ( null != performanceLog )
		{
		performanceLog.writeToLog( maReport );
		}
	}

public void
	logLockReport( LogOutputSet maLogOutputSet )
	{
	if ( null != lockLog )
		{
		lockLog.writeToLog( maLogOutputSet );
		}
	}

public void
	logLockReport( String maReport )
	{
	if ( null != lockLog )
		{
		lockLog.writeToLog( maReport );
		}
	}



/////////////////////////////////////////// private methods ///////////////////////////////////////////


/**
* Returns the ArrayList of ConnectionInfo objects selected by the user,
* or null when the devices can't be enumerated or the user asks to exit.
*/
private ArrayList<ConnectionInfo>
	queryInitialConnections ( )
	{
	ArrayList<ConnectionInfo> connections = null;
	ArrayList<LanDevice> devices = null;

	try
		{
		// With -nolocal, devices stays null and is passed to the adapter dialog as is.
		if ( zUseLocalNetworkAdapters )
			{
			// Any session that is not a privileged Windows one takes the VMS enumeration branch.
			if ( isNTNode() )
				{
				devices = DataChannel.enumerateDevicesForWNT( );
				}
			else // is not NTnode
				{
				devices = DataChannel.enumerateDevicesForVMS( );
				}
			}
		}
	catch ( IOException e )
		{
		// IOException is caught before the general Exception so a driver start failure gets its
		// own message.
		aStartupFatalDialog = new AvailManError( this, "Couldn't start the Availabilty Manager device driver - " + e.getMessage() );
		return null;
		}
	catch ( Exception e )
		{
		aStartupFatalDialog = new AvailManError( this, "Couldn't enumerate network devices for Availabilty Manager to use - " + e.getMessage() );
		return null;
		}

	// An iconified temporary frame serves as the owner of the adapter dialog.
	AM_JFrame faTempFrame = new AM_JFrame( getAvailManInfoObj().getFullName() );
	faTempFrame.pack();
	faTempFrame.setSize( 250, 20 );
	faTempFrame.setState(Frame.ICONIFIED);
	faTempFrame.setVisible( true );

	LanAdapterDialog dlg = new LanAdapterDialog( faTempFrame, devices );

	// The dialog is shown only when there is more than one choice; otherwise entry 0 is selected
	// without asking.
	if ( dlg.getNumSelections() > 1 )
		{
		dlg.setVisible( true );
		}
	else
		{
		dlg.setSelected( 0, true );
		}

	if ( dlg.exitRequested() )
		{
    // A plain Object stops startup without showing an error dialog.
    aStartupFatalDialog = new Object( );
		return null;
		}

	faTempFrame.setVisible( false );
	faTempFrame.dispose();

	connections = dlg.getSelectedConnections();
	dlg.writeXMLFile();
	return connections;
	}

/**
* Load the GIF files needed for the entire interface into the session
* icon table.
*/
private void
	setupIconTable( )
	{
	// 51 slots, indices 0 to 50. Adding an icon requires growing this size, or the new index
	// throws.
	vImageSet = new Image [ 51 ];

	// set up the system icon table
	postStatus( "loading GIF images ... " );

	// Only stand-alone mode is supported; otherwise this throws Error.
	if( m_fStandAlone )
		{
		// get the images from the classpath
		vImageSet [ 0 ] = ClasspathResources.getImage( "Images/AvailMan.gif" );
		vImageSet [ 1 ] = ClasspathResources.getImage( "Images/Application.gif" );
		vImageSet [ 2 ] = ClasspathResources.getImage( "Images/OpenVMS.gif" );
		vImageSet [ 3 ] = ClasspathResources.getImage( "Images/WindowsNT.gif" );
		vImageSet [ 4 ] = ClasspathResources.getImage( "Images/Group.gif" );
		vImageSet [ 5 ] = ClasspathResources.getImage( "Images/BWS.gif" );
		vImageSet [ 6 ] = ClasspathResources.getImage( "Images/BlueWS.gif" );
		vImageSet [ 7 ] = ClasspathResources.getImage( "Images/BrWS.gif" );
		vImageSet [ 8 ] = ClasspathResources.getImage( "Images/GWS.gif" );
		vImageSet [ 9 ] = ClasspathResources.getImage( "Images/RWS.gif" );
		vImageSet [ 10 ] = ClasspathResources.getImage( "Images/YWS.gif" );
		vImageSet [ 11 ] = ClasspathResources.getImage( "Images/Frozen2.gif" );
		vImageSet [ 12 ] = ClasspathResources.getImage( "Images/UnFrozen.gif" );
		vImageSet [ 13 ] = ClasspathResources.getImage( "Images/LockContention.gif" );
		vImageSet [ 14 ] = ClasspathResources.getImage( "Images/LockResource.gif" );
		vImageSet [ 15 ] = ClasspathResources.getImage( "Images/BLock.gif" );
		vImageSet [ 16 ] = ClasspathResources.getImage( "Images/RLock.gif" );
		vImageSet [ 17 ] = ClasspathResources.getImage( "Images/YLock.gif" );
		vImageSet [ 18 ] = ClasspathResources.getImage( "Images/GLock.gif" );
		vImageSet [ 19 ] = ClasspathResources.getImage( "Images/CLock.gif" );
		vImageSet [ 20 ] = ClasspathResources.getImage( "Images/Cluster.gif" );

		vImageSet [ 21 ] = ClasspathResources.getImage( "Images/CWS.gif" ); // Clear, unconnected NT node
		vImageSet [ 22 ] = ClasspathResources.getImage( "Images/BBall.gif" ); // Blue ball
		vImageSet [ 23 ] = ClasspathResources.getImage( "Images/CBall.gif" ); // Cyan ball
		vImageSet [ 24 ] = ClasspathResources.getImage( "Images/MBall.gif" ); // Magenta ball

		vImageSet [ 25 ] = ClasspathResources.getImage( "Images/Display_Disabled.gif" );
		vImageSet [ 26 ] = ClasspathResources.getImage( "Images/Display_Flat.gif" );
		vImageSet [ 27 ] = ClasspathResources.getImage( "Images/Display_Raised.gif" );
		vImageSet [ 28 ] = ClasspathResources.getImage( "Images/Customize_Disabled.gif" );
		vImageSet [ 29 ] = ClasspathResources.getImage( "Images/Customize_Flat.gif" );
		vImageSet [ 30 ] = ClasspathResources.getImage( "Images/Customize_Raised.gif" );
		vImageSet [ 31 ] = ClasspathResources.getImage( "Images/Fix_Disabled.gif" );
		vImageSet [ 32 ] = ClasspathResources.getImage( "Images/Fix_Flat.gif" );
		vImageSet [ 33 ] = ClasspathResources.getImage( "Images/Fix_Raised.gif" );
		vImageSet [ 34 ] = ClasspathResources.getImage( "Images/Stop_Disabled.gif" );
		vImageSet [ 35 ] = ClasspathResources.getImage( "Images/Stop_Flat.gif" );
		vImageSet [ 36 ] = ClasspathResources.getImage( "Images/Stop_Raised.gif" );								// 36
		vImageSet [ 37 ] = ClasspathResources.getImage( "Images/Remove_Disabled.gif" );
		vImageSet [ 38 ] = ClasspathResources.getImage( "Images/Remove_Flat.gif" );
		vImageSet [ 39 ] = ClasspathResources.getImage( "Images/Remove_Raised.gif" );
		vImageSet [ 40 ] = ClasspathResources.getImage( "Images/FreezeUnFreeze_Disabled.gif" );
		vImageSet [ 41 ] = ClasspathResources.getImage( "Images/FreezeUnFreeze_Flat.gif" );
		vImageSet [ 42 ] = ClasspathResources.getImage( "Images/FreezeUnFreeze_Raised.gif" );	// 42
		vImageSet [ 43 ] = ClasspathResources.getImage( "Images/UnFreeze.gif" );
		vImageSet [ 44 ] = ClasspathResources.getImage( "Images/LANdeviceGreen.gif" );
		vImageSet [ 45 ] = ClasspathResources.getImage( "Images/LANdeviceRed.gif" );
		vImageSet [ 46 ] = ClasspathResources.getImage( "Images/LANdeviceYellow.gif" );
		vImageSet [ 47 ] = ClasspathResources.getImage( "Images/LANdeviceBlack.gif" );

                vImageSet [ 48 ] = ClasspathResources.getImage( "Images/SingProcTabs8.gif" );
                vImageSet [ 49 ] = ClasspathResources.getImage( "Images/SingProcHorizontal8.gif" );
                vImageSet [ 50 ] = ClasspathResources.getImage( "Images/SingProcVertical8.gif" );

		int fzMissingCount = 0;
		for ( int i = 0; i < vImageSet.length; i++ )
			{
			if ( null == vImageSet[ i ] )
				{
				fzMissingCount++;
				if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
					{
					StatusLogger.postStatus ( "* missing icon image at index = " + i );
					}
				}
			}

		// also load the images held by AvailManImages
		fzMissingCount += AvailManImages.loadImages();

		// Missing entries from this table and from AvailManImages are counted together; any
		// missing image is fatal.
		if ( fzMissingCount > 0 )
			{
			aStartupFatalDialog = new AvailManError( this, "At least one icon image could not be found for the icon table." );
			}
		}
	else
		{
		// the analyzer no longer runs inside a web browser
		throw new Error( "analyzer is not an applet any more" );
		}
	}

private void
	setupPersistDB
		( )
	{
	if ( m_fStandAlone )
		{
		configurationDataObj = new ConfigurationDataObj( this, this);
        ConfigurationFactoryAM.createAndRegister(configurationDataObj);

		// set up the persistent storage
		postStatus( "Config file:  looking ... " );
		aPersistConfig = new PersistDBData( this );

		// confirm that persistent storage hasn't been nuked
		if ( ! aPersistConfig.findPersistHashTable() )
			{
			if
				(
				! getUserConfirm
					(
					aOverviewFrame
					,  "Cannot find the AvailMan configuration file " + aPersistConfig.getPersistDataFilename() + "\n\n"
					+ "Would you like to create a new one?\n\n"
					+ "Note:  Pressing \"Cancel\" will exit the application"
					)
				)
				{
				// Cancel exits: the sentinel stops startup without an error dialog.
				aStartupFatalDialog = new Object();
				return;
				}
			postStatus( "Config file:  creating ... " );
			if ( ! aPersistConfig.createPersistHashTable() )
				{
				String faMoreAlert = aPersistConfig.getReadAlertText();
				aStartupFatalDialog = new AvailManError( this, "Unable to create the AvailMan configuration file " + aPersistConfig.getPersistDataFilename() + "\n\n" + faMoreAlert );
				return;
				}
			// A newly created config file marks the custom filter as needed; an existing one
			// clears it.
			zConfigNeedsCustomFilter = true;
			}
		else /* config file found */
			{
			zConfigNeedsCustomFilter = false;
			}

		postStatus( "Config file:  reading ... " );
		// The file is read after creation, so a new file goes through the same read and version
		// checks.
		if ( ! aPersistConfig.readPersistHashTable( aAppInfo.getName() ) )
			// restore config info to local internal representation
			{
			String faMoreAlert = aPersistConfig.getReadAlertText();
			aStartupFatalDialog = new AvailManError( this, "Unable to read the AvailMan configuration file " + aPersistConfig.getPersistDataFilename() + "\n\n" + faMoreAlert );
			return;
			}

		postStatus( "Config file:  updating ... " );
		// ensure info in persistent storage is legible to current persist manager
		if ( ! updatePersistDB( aAppInfo ) )
			// check that this is a version of AvailMan that
			// is newer than the persistent file, and update info if it is
			{
			aStartupFatalDialog = new AvailManError( this, "Unable to read the AvailMan configuration file " + aPersistConfig.getPersistDataFilename() + "\n\n" +
					"This was created by a later version of AvailMan.\n" +
					"Create a new " + aPersistConfig.getPersistDataFilename() + " with this application or \n" +
					"run the version of AvailMan that created the current \n" +
					aPersistConfig.getPersistDataFilename() + ".");
			return;
			}

		postStatus( "Creating performance log ... " );
		// The performance log is created only when its debug flag is set. When it is null
		// afterwards, the sentinel takes PerformanceLog.kaProblemRef.
		if ( DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG() )
			{
			performanceLog = PerformanceLog.createPerformanceLog ( this, "AvailManPerformance", "Log" );
			}
		if ( null == performanceLog )
			{
			aStartupFatalDialog = PerformanceLog.kaProblemRef;
			}

		// always create the lock contention log
		lockLog = VMSLockLog.createLockLog ( this, "AvailManLock", "Log" );
		if ( null == lockLog )
			{
			aStartupFatalDialog = VMSLockLog.kaProblemRef;
			}
		else
			{
			// put a header in the log file.  Increase time resolution somewhat for
			// header because it could get buried in time stamps otherwise.
			Date faDate = new Date();
			FormatDateTime faTimeFormatter = new FormatDateTime( );
			// The header uses a finer time format so it stands out from the per-entry time stamps.
			String faDateTime = new String
				(
				  faTimeFormatter.dateDDMMMYYYY(faDate)
				+ " "
				+ FormatDateTime.timeHHMMSSSS(faDate)
				);
			lockLog.writeToLog( "Lock Contention Information Start:  " + faDateTime );
			lockLog.writeToLog( "" );
			}
		}
	}

/**
* populate the databases that we will update frequently during runtime
*/
private void
	setupRuntimeDatabases
		( )
	{
	postStatus( "Creating runtime databases ... " );

	// if the configuration data can not be loaded then blow out
	if( configurationDataObj.loadConfigurationData() != 0 )
		{
		aStartupFatalDialog = configurationDataObj;
		return;
		}

	// Both configuration views are built on the same configurationDataObj.
	vmsConfigurationData = new VMSConfigurationData( aAppInfo.getName(), configurationDataObj );
	ntConfigurationData = new NTConfigurationData( aAppInfo.getName(),  configurationDataObj);

	aTemplatesDB = new PrgCodeDB ();

	// Open the VMS Program Library
	postStatus( "Reading program library ... " );
	vmsProgramLibraryData = new VMSProgramLibraryData( this );

	VMSProgramStatus iStatus = vmsProgramLibraryData.openLibrary();
	// Any status other than SUCCESS is fatal, and its text is shown to the user.
	if ( iStatus != VMSProgramStatus.SUCCESS )
		{
		String sMessage = (iStatus).toString();
		String sMessage2 = "Unable to continue";
		AvailManError programLibraryOpenError = new AvailManError(
			this,
			"Unable to read the VMS driver program library" +
			"\n\n" +
			sMessage + "\n" + sMessage2  
			);	
		aStartupFatalDialog = programLibraryOpenError;
		}
	}

private void
	setupOverviewCenter
		( )
	{
	aOverviewFrame.createCenterPanel( );
	}

/*
*********************************************************************
* ensure customization information is properly configured before
* allowing the program to display the center panel and usual menus
*********************************************************************
*/
private void
	setupMandatoryUserConfig()
	{
	boolean zConfigIsReady = false;
	if ( zConfigNeedsCustomFilter )
		{
		postStatus( "Starting Group/Node list config ... " );
		try
			{
			new AvailManInfo
				(
				this
				,"The number of nodes that the " + aAppInfo.getName() + " "
				+ "can monitor depends on the processing power of this "
				+ "machine.  A dialog box will appear that will allow you to "
				+ "specify which " + aAppInfo.getName() + " groups or nodes "
				+ "are to be monitored.  If you don't know how many groups "
				+ "or nodes this machine can monitor comfortably, then "
				+ "monitor just a few small groups or a small number of "
				+ "nodes at first, until you know more about the capacity "
				+ "of this machine. You can customize this again anytime."
				);

			CustomizeDialog faMandatoryDialog =
				CustomizeDialog.buildHelloCustomization
					( this
						, this
						, aAppInfo.getName()
						, getNTConfigurationData()
						, getVMSConfigurationData()
					);
			faMandatoryDialog.display();

			faMandatoryDialog.getTargetChangesMade(); // clear the "changes made flag"
			zConfigIsReady = true;
			}
		catch ( Exception e0 )
			{
			postStatus( "CustomizeDialog() has trouble: " + e0 );
			}
		}
	else
		{
		zConfigIsReady = true;
		}

	if ( ! zConfigIsReady )
		{
		aStartupFatalDialog = new AvailManError( this, "Mandatory configuration tasks are incomplete." );
		}
	}

private void
	quenchIconTable
		( )
	{
	vImageSet = null;
	}

private void
	quenchPersistDB
		( )
	{
	// Null when setupPersistDB failed before creating it or never ran; nothing is written then.
	if ( null != aPersistConfig )
		// persistent storage can be null if setupPersistDB failed
		{
		postStatus( "Writing config to disk ... " );
		boolean bPersistResult = aPersistConfig.writePersistHashTable();
		if ( ! bPersistResult )
			{
			new AvailManError( this, "Config may not be saved." );
			}
		}
	}

private void
	quenchOverviewCenter
		( )
	{
	}



/**
* ensure that the persistent file was not created by a later version
* of the engine, and record the current version info in it.  Returns
* false if the file is from a later version or its info can't be read.
*/
public boolean
	updatePersistDB ( AvailManInfoObj infoObj )
	{
	AvailManInfoObj persistDBInfoObj = new AvailManInfoObj();
	AvailManInfoHistoryObj persistDBInfoHistoryObj = new AvailManInfoHistoryObj();

	// Load the persistent version info
	int iInfoMajorVersion = aPersistConfig.getMajorVersion( 1 );
	int iInfoMinorVersion = aPersistConfig.getMinorVersion( 1 );

	int iInfoHistoryMajorVersion = aPersistConfig.getMajorVersion( 2 );
	int iInfoHistoryMinorVersion = aPersistConfig.getMinorVersion( 2 );

	// handle first-run condition, and set versions to current value
	if ( iInfoMajorVersion == -1 )
		{
		iInfoMajorVersion = infoObj.getMajorVersion();
		iInfoMinorVersion = infoObj.getMinorVersion();
		aPersistConfig.setMajorVersion( 1, iInfoMajorVersion );
		aPersistConfig.setMinorVersion( 1, iInfoMinorVersion );
		}
	if ( iInfoHistoryMajorVersion == -1 )
		{
		iInfoHistoryMajorVersion = infoObj.getMajorVersion();
		iInfoHistoryMinorVersion = infoObj.getMinorVersion();
		aPersistConfig.setMajorVersion( 2, iInfoHistoryMajorVersion );
		aPersistConfig.setMinorVersion( 2, iInfoHistoryMinorVersion );
		}

	// check that this is a newer version of AvailMan
	if
		(
		iInfoMajorVersion > infoObj.getMajorVersion()
		||
			(
			iInfoMajorVersion == infoObj.getMajorVersion()
			&&
			iInfoMinorVersion > infoObj.getMinorVersion()
			)
		)
		{
		return false;	// persistent file was from a later version
		}
	if
		(
		iInfoHistoryMajorVersion > infoObj.getMajorVersion()
		||
			(
			iInfoHistoryMajorVersion == infoObj.getMajorVersion()
			&&
			iInfoHistoryMinorVersion > infoObj.getMinorVersion()
			)
		)
		{
		return false;	// persistent file was from a later version
		}

	// persistent file has a compatible version or does not have a version

	// Load the persistent data
	String sInfo = (String) aPersistConfig.getPersistData(1);
	String sInfoHistory = (String) aPersistConfig.getPersistData(2);

	// check for first run condition, and load strings if needed
	if ( sInfo == null )
		{
		sInfo = infoObj.dumpValuesToString();
		aPersistConfig.putPersistData(1,sInfo);
		}
	if ( sInfoHistory != null )
		{
		persistDBInfoHistoryObj.setValuesFromString(sInfoHistory);
		}

	// read the persistent info values
	if ( persistDBInfoObj.setValuesFromString( sInfo ) != 0 )
		{
		return false;
		}

	// update list values and version values in persistent list
	if ( ! persistDBInfoObj.equals( infoObj ) )
		{
		// put previous version values in history list and update persistent list
		persistDBInfoHistoryObj.add( persistDBInfoObj );
		aPersistConfig.putPersistData( 1, infoObj.dumpValuesToString() );
		aPersistConfig.putPersistData( 2, persistDBInfoHistoryObj.dumpValuesToString() );
		}

	return true;
	}

/**
* Save the geometry value that was found in the overview frame.  The
* geometry value is saved by updating the vms configuration data and
* its persistent storage, when it differs from the stored geometry.
* The heights are adjusted by a heuristic based on the menu bar size.
*/
private void
	saveOverviewGeometry ( )
	{
	ConfigurationGeometryDataObj newGeometry = aOverviewFrame.getCurrentOverviewGeometry();
	if ( null == newGeometry )
		{
		return;
		}

	Rectangle frMenuBounds = aOverviewFrame.getMenuBounds();

	// Used only when getMenuBounds returns null.
	int fiAdjustment = 11; // default when the menu bar bounds are unknown
	if ( null != frMenuBounds )
		{
		// Worked example: a 22-pixel menu bar gives 11, and on a privileged Windows node 13. The
		// node list and context tree each shrink by 13 and the event list grows by 13, so the
		// total height is unchanged.
		fiAdjustment = frMenuBounds.height / 2;
		}
	if ( isNTNode() )
		{
		fiAdjustment = fiAdjustment + 2;
		}
	if ( isVMSNode() )
		{
		fiAdjustment = fiAdjustment + 0;
		}
	newGeometry.iNodeListHeight -= fiAdjustment;	
	newGeometry.iContextTreeHeight -= fiAdjustment;
	newGeometry.iEventListHeight += fiAdjustment;

	if ( null == configurationGeometryDataObj )
		{
		configurationGeometryDataObj = new ConfigurationGeometryDataObj( null );
		}

	// Written to persistent storage only when the geometry changed and the VMS configuration data
	// exists, which means setupRuntimeDatabases succeeded.
	if
		(
		! configurationGeometryDataObj.equals( newGeometry )
		&&
		null != vmsConfigurationData
		)
		{
		vmsConfigurationData.updateGeometryDataObj( newGeometry, 0 );
		vmsConfigurationData.updatePersistentDB( );
		}
	}


////////////////////////////////// shutdown sequencing ////////////////////////////////////

/**
* handle close box for the overview component: save the geometry and
* start the shutdown sequencer
*/
public void shutdownWorld()
    {
    // Runs before the shutdown sequencer is created, while aOverviewFrame is still set, because
    // saveOverviewGeometry reads the frame's geometry and menu bounds.
    saveOverviewGeometry();

	postStatus( "creating shutdown sequencer ... " );
    aShutdownSequencer = new FrameShutdown( this, aOverviewFrame );
    }

} // end AnalyzerSession class
