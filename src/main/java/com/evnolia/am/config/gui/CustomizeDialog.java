/*
 * Builds a tabbed customization dialog that edits monitoring configuration at one of four scopes
 * (application, operating system, group or node) and writes changed settings back to a
 * configuration store. A static builder method claims a process-wide build phase, runs one private
 * constructor, and then releases the phase. Each constructor picks the store and entry lists for
 * its scope, adds its pages and ends in finishCTOR, which throws unless the calling thread holds
 * the phase. Each page edits working copies that sit in triples: the working copy, a snapshot from
 * the last apply, and the inherited value from the next broader target. Apply and OK run the
 * update methods, which compare working copies with snapshots, write or remove overrides, and
 * persist the store once if anything changed.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.config.ConfigLevel;
import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.ConfigurationData;
import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.config.datacollection.AmCollectionType;
import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datafilter.AmConfigFilter;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.escalation.ConfigurationEscalationDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.NTEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.procwatch.ConfigurationProcWatchDataObj;
import com.evnolia.am.config.procwatch.VMSConfigurationProcWatchDataObj;
import com.evnolia.am.config.security.AmConfigSecurity;
import com.evnolia.am.config.security.ConfigurationSecurityBaseDataObj;
import com.evnolia.am.config.security.ConfigurationSecurityPasswordDataObj;
import com.evnolia.am.config.security.NTConfigSecurity;
import com.evnolia.am.config.security.VMSConfigSecurity;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.OS;
import com.evnolia.am.data.VMS;
import com.evnolia.am.data.WNT;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;
import com.evnolia.am.lib.gui.custom.AM_PropertyPage;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.persist.SessionINI_Hooks;
import com.evnolia.am.lib.task.EventDispatchLock;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * Most state belongs to one dialog, but the three build-phase fields below are static and shared
 * by every instance and thread.
 */
public class CustomizeDialog extends AM_PropertyDialog
{
	/**
	 * -- Build phase hooks
	 *
	 * Only one thread at a time may build a CustomizeDialog.  That
	 * builder thread claims the build phase in beginBuildPhase(),
	 * which also begins an EventDispatchLock interlock; the interlock
	 * is ended and the build phase released in endBuildPhase().
	 * The constructors refuse to complete outside of a build phase.
	 */
	private static Object
		kaPhaseTest = new Object();

	/**
	 * Thread that holds the build phase, or null when the phase is open; it is guarded by
	 * kaPhaseTest. While it is non-null, every other beginBuildPhase call returns false, including
	 * a second call from the same thread.
	 */
	private static Thread
		kaBuildThread = null;

	/**
	 * Interlock created by the builder thread in beginBuildPhase and cleared in endBuildPhase;
	 * finishCTOR treats a null value as a missing build phase and throws.
	 */
	private static EventDispatchLock
		kaBuildPhaseLock = null;

	/**
	 * FUNCTION:    boolean bBP(NONE)
	 *
	 * DESCRIPTION: Use like a lock to claim the right to be the
	 *				Build Phase Thread; and initialize the build
	 *				phase lock for this thread.
	 *
	 * RETURN:		boolean -- 'true' if this thread has just claimed
	 *				the area for its use; 'false' if this thread
	 *				has been rejected.
	 */
	public static boolean beginBuildPhase()
	{
		// The claim is decided inside the monitor so two racing threads cannot both see the phase
		// as open; only the winner goes on to set up the interlock.
		boolean
			faThisThreadIsBuilder = false;

		synchronized( kaPhaseTest )
		{
			if( null == kaBuildThread )
			{
				kaBuildThread = Thread.currentThread();
				faThisThreadIsBuilder = true;
			}
		}

		// Only the thread that has just set kaBuildThread reaches this block, and endBuildPhase
		// ignores calls from any other thread, so no other thread touches kaBuildPhaseLock until
		// this one releases the phase.
		if( faThisThreadIsBuilder )
		{
			// The interlock is created and begun only when none exists, and it is ended only in
			// endBuildPhase.
			if( null == kaBuildPhaseLock )
			{
				EventDispatchLock
					.assertCurrentThreadIsNotEDT();

				kaBuildPhaseLock = new EventDispatchLock();
				kaBuildPhaseLock.beginInterlock();
			}
			else
			{
				//  invalid state
				if( LibParameters.get_EXCEPTION_DEBUG_FLG() )
				{
					// A leftover interlock is kept as it is, the claim still stands and the method
					// still returns true; the message prints only when the library exception debug
					// flag is on.
					System.out.println
					(	"CustomizeDialog.bBP()" +
						" -- unbalanced call"
					);
				}
			}
		}

		// True only for the thread that set kaBuildThread in this call; each true result must be
		// paired with exactly one endBuildPhase, which the builders do in their finally blocks.
		return faThisThreadIsBuilder;
	}



	/**
	 * FUNCTION:    void eBP(NONE)
	 *
	 * DESCRIPTION: Call this to release this thread's
	 *				'Build Phase Thread' status, and release the build
	 *				phase interlock.
	 *
	 * RETURN:		NONE
	 */
	//  NOTE:
	//
	//  the bBP/eBP paradigm is not re-entrant or recursive.
	public static void endBuildPhase()
	{
		boolean faThisThreadIsBuilder = false;

		synchronized( kaPhaseTest )
		{
			// Only the thread recorded by beginBuildPhase may release the phase; a call from any
			// other thread changes neither field.
			faThisThreadIsBuilder = Thread.currentThread() == kaBuildThread;
		}

		// endInterlock runs before the fields are cleared and outside the monitor, so the phase
		// stays claimed, and other beginBuildPhase calls keep failing, until the interlock has
		// ended.
		if( faThisThreadIsBuilder )
		{
			//  release the build phase lock
			kaBuildPhaseLock.endInterlock();
			// Both fields are cleared together under the monitor, which reopens the phase for the
			// next beginBuildPhase caller.
			synchronized( kaPhaseTest )
			{
				kaBuildPhaseLock = null;

				//  mark build phase as open
				kaBuildThread = null;
			}
		}
		else
		{
			if( LibParameters.get_EXCEPTION_DEBUG_FLG() )
			{
				System.out.println
				(	"CustomizeDialog.eBP()" +
					" -- thread is not builder thread"
				);
			}
		}
	}

	/**
	 * Scope of the dialog. Every switch in the make and update methods uses it to pick the store
	 * getter, key getter and update call, and the update methods stamp the matching ConfigLevel on
	 * the objects they write.
	 */
	enum CustomizeType
	{
		// Levels listed from most general to most specific
		APPLICATION, OS, GROUP, NODE
	};

	/**
	 * Running total of group/node list changes across all Apply and OK presses since construction;
	 * it is never reset, so two applies that each change one list type give 2.
	 */
	public int getTargetChangesMade()
	{
		return zTargetChangesMade;
	}

	/**
	 * Scope targets: aOS is set only in OS dialogs, aGroup only in group dialogs and node only in
	 * node dialogs; the other two stay null and are read only in the switch branch for their own
	 * scope.
	 */
	private OS aOS = null;
	private Group aGroup = null;
	private Node node = null;
	/**
	 * Store that every page reads from and writes to; at application level it is the NT store,
	 * otherwise the NT or VMS store passed for that scope.
	 */
	private ConfigurationData configurationData = null;
	/**
	 * Set only by the application constructor and read only by makeGroupNodeListPage.
	 */
	private ConfigurationData vmsConfigurationData = null;
	
	//can be either VMS or NT Occurrence type
	private AmCollectionType[] collectionList;
	/**
	 * Enum class of collectionList, used to create the EnumMaps below; it must be set before
	 * makeCollectionPage runs.
	 */
	private Class collectionListClass;
	/**
	 * Working copies keyed by collection type and handed to the page for editing. Entries whose
	 * stored object is not customer customizable are left out, so get can return null.
	 */
	private Map collectionDataObjs;
	/**
	 * Snapshot of each working copy from construction or the last apply; updateCollectionTables
	 * writes an entry only when its working copy differs from this.
	 */
	private Map prevCollectionDataObjs;
	/**
	 * Inherited value for each entry. At application level it is the system default; otherwise it
	 * is the store's value for the next broader target: no target for OS, the group's OS for a
	 * group, the node's group for a node. A removal request is honored only when the working copy
	 * equals it.
	 */
	private Map origCollectionDataObjs;
	
	/**
	 * Same working, snapshot and inherited roles as the collection maps, held as single objects
	 * because escalation has one entry per scope.
	 */
	private ConfigurationEscalationDataObj escalationDataObj; //VMS or NT escalation objects
	private ConfigurationEscalationDataObj prevEscalationDataObj;
	private ConfigurationEscalationDataObj origEscalationDataObj;
	
	private AmEvent[] eventList;
	private Class eventListClass;
	private Map eventDataObjs;
	private Map prevEventDataObjs;
	private Map origEventDataObjs;
	
	private AmConfigFilter[] filterList;
	private Class filterListClass;
	private Map filterDataObjs;
	private Map prevFilterDataObjs;
	private Map origFilterDataObjs;
	/**
	 * Reference objects fetched per filter from the store with no scope argument and passed to the
	 * filter page; the update methods do not read them.
	 */
	private Map filterRefObjs;
	
	/**
	 * Keyed by every ConfigGroupNodeListType value; only the application constructor fills these
	 * maps.
	 */
	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> groupNodeListDataObjs;
	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> prevGroupNodeListDataObjs;
	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> origGroupNodeListDataObjs;
	
	private AmConfigSecurity[] securityList;
	private Class securityListClass;
	private Map securityDataObjs;
	private Map prevSecurityDataObjs;
	private Map origSecurityDataObjs;
	
	/**
	 * Filled only by the VMS constructors; makeProcWatchPage casts each copy to the VMS type.
	 */
	private ConfigurationProcWatchDataObj procWatchDataObj; //Could be a VMS object only
	private ConfigurationProcWatchDataObj prevProcWatchDataObj;
	private ConfigurationProcWatchDataObj origProcWatchDataObj;
	
	/**
	 * Page fields stay null for pages this dialog did not add. updateSecurityTables and
	 * updateProcWatchList call into their page only after a null check on their data, and the same
	 * make method sets both the data and the page.
	 */
	CustomizeFilterPage customizeFilterPage;
	CustomizeCollectionPage customizeCollectionPage;
	CustomizeEscalationPage customizeEscalationPage;
	CustomizeEventsPage customizeEventsPage;
	CustomizeGroupNodeListPage customizeGroupNodeListPage;
	CustomizeSecurityPage customizeSecurityPage;
	CustomizeProcWatchPage customizeProcWatchPage;
		
		
	private CustomizeType typeDialog;
	private SessionUI_Hooks aUI_Hooks;
	private SessionINI_Hooks aINI_Hooks;
	private int iGroupNodeListTypes;
	private int iSecurityTypes;
	private int zTargetChangesMade;

	/**
	 * Shared base for every scope constructor. It sets the owner frame, a title made of the
	 * console name followed by the scope suffix, the customize font and resizability, and keeps
	 * the session hooks. It adds no pages, so each caller must build its pages and finish with
	 * finishCTOR.
	 */
	private CustomizeDialog(Frame maFrame
		,SessionUI_Hooks maSessionUI
		,SessionINI_Hooks maSessionINI
		,String maConsoleName
		,String maTitleSuffix
     	)
	{
		super(maFrame, maConsoleName + maTitleSuffix, false);
		this.setFont(ConfigParameters.getCustomizeFont());
		this.setResizable(true);
		
		aUI_Hooks = maSessionUI;
		aINI_Hooks = maSessionINI;
	}

	/**
	 * Application level builds only the group/node list and escalation pages. configurationData is
	 * the NT store and vmsConfigurationData the VMS store. Group/node list values are read from the
	 * VMS store but keyed and saved through the NT store, and escalation uses only the NT store.
	 */
	private CustomizeDialog(SessionUI_Hooks maSessionUI
		,SessionINI_Hooks maSessionINI
		,String maConsoleName
		,NTConfigurationData ntConfigurationData
		,VMSConfigurationData vmsConfigurationData
     	)
	{
		// Application settings are owned by the session master frame.
		this(maSessionUI.getMasterFrame()
			,maSessionUI
			,maSessionINI
			,maConsoleName
			," Customization - Application Settings");

		typeDialog = CustomizeType.APPLICATION;
		this.configurationData = ntConfigurationData;
		this.vmsConfigurationData = vmsConfigurationData;

		// Only these two pages exist at application level, so every other data map stays null and
		// the other update methods return 0 at once.
		makeGroupNodeListPage();
		makeEscalationPage();

	        // Create and add the header panel
		AM_JLabel label = new AM_JLabel("Application Settings"
			,new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(1))
			,SwingConstants.LEFT);
		label.setToolTipText("<html><table width=350><th align=center>Application Settings</th>"+
				"<tr><td>Changes made at the Application level affect all OpenVMS and Windows NT systems "+
				"in all groups unless customizations have been made at the individual operating system, "+
				"group, or node level.");
		Font f = ConfigParameters.getCustomizeFont();
		// Header text is bold at 1.4 times the customize font size; a 12-point font gives 16.8
		// points.
		label.setFont(f.deriveFont(Font.BOLD, (float)(f.getSize2D() * 1.4)));
		this.infoPanel.add(label);

		// Must run last: it centers the dialog after all pages are in place, then checks that this
		// thread holds the build phase.
		finishCTOR();
	}	
	
	private CustomizeDialog(SessionUI_Hooks maSessionUI
		,SessionINI_Hooks maSessionINI
		,String maConsoleName
		,OS faOS
		,NTConfigurationData ntConfigurationData
     	)
	{
		this(maSessionUI.getMasterFrame()
			,maSessionUI
			,maSessionINI
			,maConsoleName
			," Customization - Windows NT Default Settings");

		typeDialog = CustomizeType.OS;
		this.configurationData = ntConfigurationData;
		this.aOS = faOS;
		// The list and class fields must be assigned before the make methods run, because those
		// methods read them to create the EnumMaps and to walk the entries.
		eventListClass = NTEvent.class;
		eventList = NTEvent.values();
		securityListClass = NTConfigSecurity.class;
		securityList = NTConfigSecurity.values();

		// The Windows NT OS level has no collection, filter or watch-process page, so those update
		// methods return 0 in this dialog.
		makeEventsPage();
		makeEscalationPage();
		makeSecurityPage();
		

		// Create and add the header panel
		AM_JLabel label = new AM_JLabel("Global Windows NT"
			,new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(3))
			, SwingConstants.LEFT);
		label.setToolTipText("<html><table width=340><th align=center>Global Windows NT</th>"+
				"<tr><td>Changes made at the Windows NT level affect all Windows NT systems unless "+
				"individual customizations have been made at the node level.");
		Font f = ConfigParameters.getCustomizeFont();
		label.setFont( f.deriveFont(Font.BOLD, (float)(f.getSize2D() * 1.4)));
		this.infoPanel.add(label);

		finishCTOR();
	}

	private CustomizeDialog(SessionUI_Hooks maSessionUI
		,SessionINI_Hooks maSessionINI
		,String maConsoleName
		,OS faOS
		,VMSConfigurationData vmsConfigurationData
   		)	
	{
		this(maSessionUI.getMasterFrame()
			,maSessionUI
			,maSessionINI
			,maConsoleName
			," Customization - OpenVMS Default Settings");

		typeDialog = CustomizeType.OS;
		this.configurationData = vmsConfigurationData;
		this.aOS = faOS;
		// OpenVMS scopes use the VMS enums for all four list pages and also add the watch-process
		// page.
		collectionListClass = VMSCollectionType.class;
		collectionList = VMSCollectionType.values();
		eventListClass = VMSEvent.class;
		eventList = VMSEvent.values();
		filterListClass = VMSConfigFilter.class;
		filterList = VMSConfigFilter.values();
		securityListClass = VMSConfigSecurity.class;
		securityList = VMSConfigSecurity.values();

		makeCollectionPage();
		makeFilterPage();		
		makeSecurityPage();
		makeEventsPage();
		makeEscalationPage();
		makeProcWatchPage();
		

		// Create and add the header panel
		AM_JLabel label = new AM_JLabel("Global OpenVMS"
			,new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(2))
			, SwingConstants.LEFT);
		label.setToolTipText("<html><table width=340><th align=center>Global OpenVMS</th>"+
				"<tr><td>Changes made at the OpenVMS level affect all OpenVMS systems in all groups "+
				"unless individual customizations have been made at the group or node level.");
		Font f = ConfigParameters.getCustomizeFont();
		label.setFont(f.deriveFont(Font.BOLD, (float)(f.getSize2D() * 1.4)));
		this.infoPanel.add(label);

		finishCTOR();
	}	

	private CustomizeDialog(SessionUI_Hooks maSessionUI
		,SessionINI_Hooks maSessionINI
		,String maConsoleName
		,Group faGroup
		,VMSConfigurationData vmsConfigurationData
		,Frame maParentFrame
     	)
	{
		// Title and header use the group name from index 3 onward. A name shorter than three
		// characters makes substring throw before the base constructor runs; the builder catches
		// that exception and returns null.
		this(maParentFrame
			,maSessionUI
			,maSessionINI
			,maConsoleName
			," Customization - Group " + faGroup.getGroupName().substring(3)
				+ " Default Settings");

		// The group scope takes its inherited values from the group's operating system through
		// aGroup.getOS().
		typeDialog = CustomizeType.GROUP;
		this.configurationData = vmsConfigurationData;
		this.aGroup = faGroup;
		collectionListClass = VMSCollectionType.class;
		collectionList = VMSCollectionType.values();
		eventListClass = VMSEvent.class;
		eventList = VMSEvent.values();
		filterListClass = VMSConfigFilter.class;
		filterList = VMSConfigFilter.values();
		securityListClass = VMSConfigSecurity.class;
		securityList = VMSConfigSecurity.values();

		makeCollectionPage();
		makeFilterPage();		
		makeSecurityPage();
		makeEventsPage();
		makeEscalationPage();
		makeProcWatchPage();
		

		// Create and add the header panel
		AM_JLabel label = new AM_JLabel("Group " + faGroup.getGroupName().substring(3),
			new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(4))
			,SwingConstants.LEFT);
		label.setToolTipText("<html><table width=340><th align=center>Group <i>" + faGroup.getGroupName().substring(3)
				+ "</i></th>"
				+ "<tr><td>Changes made at this level affect all OpenVMS systems in the <i>"
				+ faGroup.getGroupName().substring(3) + "</i> group unless "+
				"individual customizations have been made at the node level.");
		Font f = ConfigParameters.getCustomizeFont();
		label.setFont(f.deriveFont(Font.BOLD, (float)(f.getSize2D() * 1.4)));
		this.infoPanel.add(label);

		finishCTOR();
	}	
	
	//for windows node
	private CustomizeDialog(SessionUI_Hooks maSessionUI
		,SessionINI_Hooks maSessionINI
		,String maConsoleName
		,Node maNode
		,NTConfigurationData ntConfigurationData
		,Frame maParentFrame
     	)
	{
		this(maParentFrame
			,maSessionUI
			,maSessionINI
			,maConsoleName
			," Customization - Settings for Windows NT node " + maNode.getNodeName());

		// The NT node scope takes its inherited values from node.getGroup() in every make method
		// it calls.
		typeDialog = CustomizeType.NODE;
		this.configurationData = ntConfigurationData;
		this.node = maNode;
		eventListClass = NTEvent.class;
		eventList = NTEvent.values();
		securityListClass = NTConfigSecurity.class;
		securityList = NTConfigSecurity.values();

		makeEventsPage();
		makeEscalationPage();
		// The security page is added for NT nodes only when the all-tabs debug flag is set;
		// otherwise securityDataObjs stays null and updateSecurityTables returns 0.
		if (ConfigParameters.get_CUSTOMIZE_ALLTABS_DEBUG_FLG())
			makeSecurityPage();
		

		// Create and add the header panel
		AM_JLabel label = new AM_JLabel("Node " + maNode.getNodeName()
			,new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(21))
			,SwingConstants.LEFT);
		label.setToolTipText("<html><table width=310><th align=center>Node <b>"
				+ maNode.getNodeName() + "</b></th>"
				+ "<tr><td>Changes made at this level affect only <b>"
				+ maNode.getNodeName() + "</b>, overriding settings at the group, or higher levels.");
		Font f = ConfigParameters.getCustomizeFont();
		label.setFont(f.deriveFont(Font.BOLD, (float)(f.getSize2D() * 1.4)));
		this.infoPanel.add(label);

		finishCTOR();
	}	

	private CustomizeDialog(SessionUI_Hooks maSessionUI
		,SessionINI_Hooks maSessionINI
		,String maConsoleName
		,Node maNode
		,VMSConfigurationData vmsConfigurationData
		,Frame maParentFrame
		)
	{
		this(maParentFrame
			,maSessionUI
			,maSessionINI
			,maConsoleName
			," Customization - Settings for OpenVMS node "
				 + maNode.getNodeName());

		// Only VMS constructors build the watch-process page, so this is the only node dialog
		// whose NODE branch in updateProcWatchList runs, where node is cast to VMSNode.
		typeDialog = CustomizeType.NODE;
		this.configurationData = vmsConfigurationData;
		this.node = maNode;
		collectionListClass = VMSCollectionType.class;
		collectionList = VMSCollectionType.values();
		eventListClass = VMSEvent.class;
		eventList = VMSEvent.values();
		filterListClass = VMSConfigFilter.class;
		filterList = VMSConfigFilter.values();
		securityListClass = VMSConfigSecurity.class;
		securityList = VMSConfigSecurity.values();

		makeCollectionPage();
		makeFilterPage();		
		makeSecurityPage();
		makeEventsPage();
		makeEscalationPage();
		makeProcWatchPage();
		

		// Create and add the header panel
		AM_JLabel label = new AM_JLabel("Node " + maNode.getNodeName(),
			new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(21))
			,SwingConstants.LEFT);
		label.setToolTipText("<html><table width=310><th align=center>Node <b>"
				+ maNode.getNodeName() + "</b></th>"
				+ "<tr><td>Changes made at this level affect only <b>"
				+ maNode.getNodeName() + "</b>, overriding settings at the group, or higher levels.");
		Font f = ConfigParameters.getCustomizeFont();
		label.setFont(f.deriveFont(Font.BOLD, (float)(f.getSize2D() * 1.4)));
		this.infoPanel.add(label);

		finishCTOR();
	}	

	/**
	 * Last step of every scope constructor. The build-phase fields are read without the monitor; a
	 * thread that passes the kaBuildThread test is the one that set both fields. Any other thread
	 * gets an Error, which the builders' catch of Exception does not trap: their finally block
	 * still ends the phase, and the Error reaches the caller.
	 */
	private void finishCTOR()
	{
		// getOwner is the frame given to the base constructor; setCustomizeDialogLocation falls
		// back to the master frame if it is null.
		setCustomizeDialogLocation( getOwner() );

		//  construction is only allowed while the calling thread
		//  holds the build phase
		if(	null != kaBuildPhaseLock
			&&
			Thread.currentThread() == kaBuildThread
		)
			kaBuildPhaseLock.assertInterlockContinues();
		else
			throw new Error
			(	"CustomizeDialog.fC()" +
				" -- missing build phase lock"
			);
			
	}

	/**
	 * Walks every ConfigGroupNodeListType value, so each type gets an entry in all three maps;
	 * updateGroupNodeListTables relies on this and calls methods on each entry without a null
	 * check.
	 */
	private void makeGroupNodeListPage()
	{
		ConfigurationGroupNodeListDataObj duplicate = null;
		this.groupNodeListDataObjs = new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);
		this.prevGroupNodeListDataObjs = new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);
		this.origGroupNodeListDataObjs = new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);
		
		// Put object in Maps for later reference by the Customize GroupNodeListPage in the Dialog
		for (ConfigGroupNodeListType gnl: ConfigGroupNodeListType.values() )
		{
			ConfigurationGroupNodeListDataObj groupNodeListDataObj = vmsConfigurationData.getGroupNodeListDataObj(gnl);
			// The inherited value here is always the VMS system default, since this page exists
			// only at application level.
			this.origGroupNodeListDataObjs.put(gnl, vmsConfigurationData.getSystemDefaultGroupNodeListDataObj(gnl) );
			duplicate = (ConfigurationGroupNodeListDataObj) groupNodeListDataObj.duplicate();			
			// The copy gets the NT store's key, and that key goes with the object into the later
			// removeDataObj and updateGroupNodeListDataObj calls on configurationData.
			duplicate.setDataObjKey(configurationData.getGroupNodeListDataObjKey(gnl));
			this.groupNodeListDataObjs.put(gnl, duplicate);
			// The snapshot is taken from the working copy after keying; at apply time the working
			// copy is compared with it using equals.
			this.prevGroupNodeListDataObjs.put(gnl, (ConfigurationGroupNodeListDataObj) duplicate.duplicate());					
		}		
				
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("Customize Dialog Constructor, group/node list data follows:");
			System.out.println();
		}
	
		// The page gets the working and inherited maps only; the snapshot map stays inside this
		// dialog.
		this.customizeGroupNodeListPage = new CustomizeGroupNodeListPage(this, this.groupNodeListDataObjs, this.origGroupNodeListDataObjs);
        	this.addPage("Group/Node Lists", this.customizeGroupNodeListPage );
	}

	/**
	 * Same pattern for each scope: read the value at this scope, record the inherited value one
	 * level up, and key the working copy for this scope. For example, a GROUP dialog reads
	 * getFilterDataObj(aGroup, filter), records getFilterDataObj(aGroup.getOS(), filter) as
	 * inherited, and keys with getFilterDataObjKey(aGroup, filter).
	 */
	private void makeFilterPage()
	{
		ConfigurationFilterBaseDataObj duplicate = null;
		// Raw EnumMaps sized by filterListClass, which the VMS constructors set before calling
		// this method.
		this.filterDataObjs = new EnumMap(this.filterListClass);
		this.prevFilterDataObjs = new EnumMap(this.filterListClass);
		this.origFilterDataObjs = new EnumMap(this.filterListClass);
		this.filterRefObjs = new EnumMap(this.filterListClass);
		for(AmConfigFilter filter: this.filterList)
		{
			ConfigurationFilterBaseDataObj filterBaseDataObj = null;
			switch(typeDialog)
			{
				case APPLICATION :
					filterBaseDataObj = this.configurationData.getFilterDataObj(filter);
					this.origFilterDataObjs.put(filter, this.configurationData.getSystemDefaultFilterDataObj(filter));
					duplicate = (ConfigurationFilterBaseDataObj)filterBaseDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getFilterDataObjKey(filter));
					break;
				case OS :
					filterBaseDataObj = this.configurationData.getFilterDataObj(this.aOS, filter);
					this.origFilterDataObjs.put(filter, this.configurationData.getFilterDataObj(filter));
					duplicate = (ConfigurationFilterBaseDataObj)filterBaseDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getFilterDataObjKey(this.aOS, filter));
					break;
				case GROUP :
					filterBaseDataObj = this.configurationData.getFilterDataObj(this.aGroup, filter);
					this.origFilterDataObjs.put(filter, this.configurationData.getFilterDataObj(this.aGroup.getOS(), filter));
					duplicate = (ConfigurationFilterBaseDataObj)filterBaseDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getFilterDataObjKey(this.aGroup, filter));
					break;
				case NODE :
					filterBaseDataObj = this.configurationData.getFilterDataObj(this.node, filter);
					this.origFilterDataObjs.put(filter, this.configurationData.getFilterDataObj(this.node.getGroup(), filter));
					duplicate = (ConfigurationFilterBaseDataObj)filterBaseDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getFilterDataObjKey(this.node, filter));
					break;
			}
			// Unlike collections, every filter gets an entry, so updateFilterTables reads each one
			// without a null check.
			this.filterDataObjs.put(filter, duplicate);
			this.prevFilterDataObjs.put(filter, duplicate.duplicate());
			this.filterRefObjs.put(filter, this.configurationData.getFilterRefObj(filter));
		}
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("Customize Dialog Constructor, filter data follows:");
			for (AmConfigFilter filter: this.filterList)
			{
			}
			System.out.println();
		}
		this.customizeFilterPage = new CustomizeFilterPage(this, this.filterDataObjs, this.origFilterDataObjs, this.filterRefObjs);
        	this.addPage("Filter", this.customizeFilterPage );
	}

	/**
	 * Uses the same per-scope pattern as makeFilterPage, except that an entry whose stored object
	 * at this scope is not customer customizable is skipped with continue. That entry is left out
	 * of all three maps and does not appear on the page.
	 */
	private void makeCollectionPage()
	{
		ConfigurationCollectionDataObj duplicate = null;
		this.collectionDataObjs = new EnumMap(this.collectionListClass);
		this.prevCollectionDataObjs = new EnumMap(this.collectionListClass);
		this.origCollectionDataObjs = new EnumMap(this.collectionListClass);
		for(AmCollectionType coll: this.collectionList)
		{
			ConfigurationCollectionDataObj collectionDataObj = null;
			switch(typeDialog)
			{
				case APPLICATION :
					collectionDataObj = this.configurationData.getCollectionDataObj(coll);
					if (!collectionDataObj.isCustomerCustomizable())
						continue;
					this.origCollectionDataObjs.put(coll, this.configurationData.getSystemDefaultCollectionDataObj(coll));
					duplicate = (ConfigurationCollectionDataObj)collectionDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getCollectionDataObjKey(coll));
					break;
				case OS :
					collectionDataObj =  this.configurationData.getCollectionDataObj(this.aOS, coll);
					if (!collectionDataObj.isCustomerCustomizable())
						continue;
					this.origCollectionDataObjs.put(coll, this.configurationData.getCollectionDataObj(coll));
					duplicate = (ConfigurationCollectionDataObj)collectionDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getCollectionDataObjKey(this.aOS, coll));
					break;
				case GROUP :
					collectionDataObj =  this.configurationData.getCollectionDataObj(this.aGroup, coll);
					if (!collectionDataObj.isCustomerCustomizable())
						continue;
					this.origCollectionDataObjs.put(coll, this.configurationData.getCollectionDataObj(this.aGroup.getOS(), coll));
					duplicate = (ConfigurationCollectionDataObj)collectionDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getCollectionDataObjKey(this.aGroup, coll));
					break;
				case NODE :
					collectionDataObj =  this.configurationData.getCollectionDataObj(this.node, coll);
					if (!collectionDataObj.isCustomerCustomizable())
						continue;
					this.origCollectionDataObjs.put(coll, this.configurationData.getCollectionDataObj(this.node.getGroup(), coll));
					duplicate = (ConfigurationCollectionDataObj)collectionDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getCollectionDataObjKey(this.node, coll));
					break;
			}
			// Reached only for customizable entries, because the continue statements above bypass
			// both puts.
			this.collectionDataObjs.put(coll, duplicate);
			this.prevCollectionDataObjs.put(coll, duplicate.duplicate());
		}
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("Customize Dialog Constructor, collection data follows:");
			System.out.println();
		}
		this.customizeCollectionPage = new CustomizeCollectionPage(this, this.collectionDataObjs, this.origCollectionDataObjs);
        	this.addPage("Data Collection", this.customizeCollectionPage );
	} 

	/**
	 * Single-object form of the per-scope pattern. At application level the inherited value is the
	 * system default, and each narrower scope inherits from the one above it; a NODE dialog, for
	 * example, inherits getEscalationDataObj(node.getGroup()). Every constructor calls this
	 * method.
	 */
	private void makeEscalationPage()
	{
		ConfigurationEscalationDataObj scratchDataObj = null;
		switch(typeDialog)
		{
			case APPLICATION :
				scratchDataObj = this.configurationData.getEscalationDataObj();
				this.origEscalationDataObj = this.configurationData.getSystemDefaultEscalationDataObj();
				this.escalationDataObj = (ConfigurationEscalationDataObj)scratchDataObj.duplicate();
				this.escalationDataObj.setDataObjKey(this.configurationData.getEscalationDataObjKey());
				break;
			case OS :
				scratchDataObj = this.configurationData.getEscalationDataObj(this.aOS);
				this.origEscalationDataObj = this.configurationData.getEscalationDataObj();
				this.escalationDataObj = (ConfigurationEscalationDataObj)scratchDataObj.duplicate();
				this.escalationDataObj.setDataObjKey(this.configurationData.getEscalationDataObjKey(this.aOS));
				break;
			case GROUP :
				scratchDataObj = this.configurationData.getEscalationDataObj(this.aGroup);
				this.origEscalationDataObj = this.configurationData.getEscalationDataObj(this.aGroup.getOS());
				this.escalationDataObj = (ConfigurationEscalationDataObj)scratchDataObj.duplicate();
				this.escalationDataObj.setDataObjKey(this.configurationData.getEscalationDataObjKey(this.aGroup));
				break;
			case NODE :
				scratchDataObj = this.configurationData.getEscalationDataObj(this.node);
				this.origEscalationDataObj = this.configurationData.getEscalationDataObj(this.node.getGroup());
				this.escalationDataObj = (ConfigurationEscalationDataObj)scratchDataObj.duplicate();
				this.escalationDataObj.setDataObjKey(this.configurationData.getEscalationDataObjKey(this.node));
				break;
		}
		this.prevEscalationDataObj = (ConfigurationEscalationDataObj)this.escalationDataObj.duplicate();
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("Customize Dialog Constructor, escalation data follow:");
			System.out.println("\n  Escalation object:");
			this.escalationDataObj.printValues();
			System.out.println();
		}
		this.customizeEscalationPage = new CustomizeEscalationPage(this, this.escalationDataObj, this.origEscalationDataObj);
        	this.addPage("Event Escalation", this.customizeEscalationPage);
	}

	/**
	 * Per-scope pattern for events, with an entry for every event value; built by every
	 * constructor except the application one.
	 */
	private void makeEventsPage()
	{
		ConfigurationEventDataObj duplicate = null;
		this.eventDataObjs = new EnumMap(this.eventListClass);
		this.prevEventDataObjs = new EnumMap(this.eventListClass);
		this.origEventDataObjs = new EnumMap(this.eventListClass);
		for(AmEvent event: this.eventList)
		{
			ConfigurationEventDataObj eventDataObj = null;
			switch(typeDialog)
			{
				case APPLICATION :
					eventDataObj = this.configurationData.getEventDataObj(event);
					this.origEventDataObjs.put(event, this.configurationData.getSystemDefaultEventDataObj(event));
					duplicate = (ConfigurationEventDataObj)eventDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getEventDataObjKey(event));
					break;
				case OS :
					eventDataObj = this.configurationData.getEventDataObj(this.aOS, event);
					this.origEventDataObjs.put(event, this.configurationData.getEventDataObj(event));
					duplicate = (ConfigurationEventDataObj)eventDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getEventDataObjKey(this.aOS, event));
					break;
				case GROUP :
					eventDataObj = this.configurationData.getEventDataObj(this.aGroup, event);
					this.origEventDataObjs.put(event, this.configurationData.getEventDataObj(this.aGroup.getOS(), event));
					duplicate = (ConfigurationEventDataObj)eventDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getEventDataObjKey(this.aGroup, event));
					break;
				case NODE :
					eventDataObj =  this.configurationData.getEventDataObj(this.node, event);
					this.origEventDataObjs.put(event, this.configurationData.getEventDataObj(this.node.getGroup(), event));
					duplicate = (ConfigurationEventDataObj)eventDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getEventDataObjKey(this.node, event));
					break;
			}
			this.eventDataObjs.put(event, duplicate);
			this.prevEventDataObjs.put(event, duplicate.duplicate());
		}
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
		}
		this.customizeEventsPage = new CustomizeEventsPage(this, this.eventDataObjs, this.origEventDataObjs);
        	this.addPage("Events", this.customizeEventsPage );
	}

	/**
	 * Same pattern for security entries; built by every constructor except the application one,
	 * and by the NT node constructor only under the all-tabs debug flag.
	 */
	private void makeSecurityPage()
	{
		ConfigurationSecurityBaseDataObj duplicate = null;
		this.securityDataObjs = new EnumMap(this.securityListClass);
		this.prevSecurityDataObjs = new EnumMap(this.securityListClass);
		this.origSecurityDataObjs = new EnumMap(this.securityListClass);
		for(AmConfigSecurity sec: this.securityList)
		{
			ConfigurationSecurityBaseDataObj securityBaseDataObj = null;
			switch(typeDialog)
			{
				case APPLICATION :
					securityBaseDataObj = this.configurationData.getSecurityDataObj(sec);
					this.origSecurityDataObjs.put(sec, this.configurationData.getSystemDefaultSecurityDataObj(sec));
					duplicate = (ConfigurationSecurityBaseDataObj)securityBaseDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getSecurityDataObjKey(sec));
					break;
				case OS :
					securityBaseDataObj = this.configurationData.getSecurityDataObj(this.aOS, sec);
					this.origSecurityDataObjs.put(sec, this.configurationData.getSecurityDataObj(sec));
					duplicate = (ConfigurationSecurityBaseDataObj)securityBaseDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getSecurityDataObjKey(this.aOS, sec));
					break;
				case GROUP :
					securityBaseDataObj = this.configurationData.getSecurityDataObj(this.aGroup, sec);
					this.origSecurityDataObjs.put(sec, this.configurationData.getSecurityDataObj(this.aGroup.getOS(), sec));
					duplicate = (ConfigurationSecurityBaseDataObj)securityBaseDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getSecurityDataObjKey(this.aGroup, sec));
					break;
				case NODE :
					securityBaseDataObj = this.configurationData.getSecurityDataObj(this.node, sec);
					this.origSecurityDataObjs.put(sec, this.configurationData.getSecurityDataObj(this.node.getGroup(), sec));
					duplicate = (ConfigurationSecurityBaseDataObj)securityBaseDataObj.duplicate();
					duplicate.setDataObjKey(this.configurationData.getSecurityDataObjKey(this.node, sec));
					break;
			}
			this.securityDataObjs.put(sec, duplicate);
			this.prevSecurityDataObjs.put(sec, duplicate.duplicate());
		}
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("Customize Dialog Constructor, security data follows:");
			System.out.println();
		}
		this.customizeSecurityPage = new CustomizeSecurityPage(this, this.securityDataObjs, this.origSecurityDataObjs);
        	this.addPage("Security", this.customizeSecurityPage);
	}
	
	/**
	 * Built only by the VMS constructors. The watch-process getters, the key getter and the update
	 * calls all take a trailing null argument at every scope.
	 */
	private void makeProcWatchPage()
	{
		ConfigurationProcWatchDataObj dataObj = null;
		switch(typeDialog)
		{
			case APPLICATION :
				dataObj = this.configurationData.getProcWatchDataObj(null);
				this.origProcWatchDataObj = this.configurationData.getSystemDefaultProcWatchDataObj(null);
				this.procWatchDataObj = (VMSConfigurationProcWatchDataObj)dataObj.duplicate();
				this.procWatchDataObj.setDataObjKey(this.configurationData.getProcWatchDataKey(null));
				break;
			case OS :
				dataObj = this.configurationData.getProcWatchDataObj(this.aOS, null);
				this.origProcWatchDataObj = this.configurationData.getProcWatchDataObj(null);
				this.procWatchDataObj = (VMSConfigurationProcWatchDataObj)dataObj.duplicate();
				this.procWatchDataObj.setDataObjKey(this.configurationData.getProcWatchDataKey(this.aOS, null));
				break;
			case GROUP :
				dataObj = this.configurationData.getProcWatchDataObj(this.aGroup, null);
				this.origProcWatchDataObj = this.configurationData.getProcWatchDataObj(this.aGroup.getOS(), null);
				this.procWatchDataObj = (VMSConfigurationProcWatchDataObj)dataObj.duplicate();
				this.procWatchDataObj.setDataObjKey(this.configurationData.getProcWatchDataKey(this.aGroup, null));
				break;
			case NODE :
				dataObj = this.configurationData.getProcWatchDataObj(this.node, null);
				this.origProcWatchDataObj = this.configurationData.getProcWatchDataObj(this.node.getGroup(), null);
				this.procWatchDataObj = (VMSConfigurationProcWatchDataObj)dataObj.duplicate();
				this.procWatchDataObj.setDataObjKey(this.configurationData.getProcWatchDataKey(this.node, null));
				break;
		}
		this.prevProcWatchDataObj = (VMSConfigurationProcWatchDataObj)this.procWatchDataObj.duplicate();
		// Unlike the other pages, this page also receives typeDialog.
		this.customizeProcWatchPage = new CustomizeProcWatchPage(this, this.procWatchDataObj, this.origProcWatchDataObj, this.typeDialog);
        	this.addPage("Watch Process", this.customizeProcWatchPage);
	}
	
	/**
	 * Apply runs the same store update as OK, then lets each page that is a
	 * CustomizeBasePropertyPage do its post-apply work; pages of other types are passed over.
	 * Always returns true.
	 */
	public boolean doApplyAction(ActionEvent e, Object dataObject)
	{
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
			System.out.println("Customize Dialog Apply");

		this.commonApplyOKAction(e, dataObject);
		
		for (int i = 0; i < this.getPageCount(); i++)
		{
			AM_PropertyPage tab = this.getPage(i);
			if (tab instanceof CustomizeBasePropertyPage)
			{
				((CustomizeBasePropertyPage)tab).doPostApplyAction();
			}
		}		
		return true;
	}
	
	/**
	 * OK runs only the shared update and makes no post-apply call to the pages; the result is
	 * always true because commonApplyOKAction never returns false.
	 */
	public boolean doOKAction(ActionEvent e, Object dataObject)
	{
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
			System.out.println("Customize Dialog OK");

		return this.commonApplyOKAction(e, dataObject);
	}
	
	/**
	 * Runs every update method in a fixed order and sums their counts; a method whose data was
	 * never built returns 0. The store is persisted once, after all methods have run and only if
	 * the sum is positive. For example, one changed event and nothing else gives 1 and one
	 * updatePersistentDB call. The ActionEvent and dataObject arguments are not read.
	 */
	private boolean commonApplyOKAction(ActionEvent e, Object dataObject)
	{	
		int iTotalChanges = 0;
		int iTargetChanges = 0;

		iTotalChanges += this.updateCollectionTables();
		
		iTotalChanges += this.updateFilterTables();

		iTotalChanges += this.updateEventTables();

		iTotalChanges += this.updateEscalationTables();

		iTargetChanges = this.updateGroupNodeListTables();  // GroupNodeList changes are also counted as target changes
		iTotalChanges += iTargetChanges;
		this.zTargetChangesMade += iTargetChanges;

		iTotalChanges += this.updateSecurityTables();
		
		iTotalChanges += this.updateProcWatchList();
		// One write covers the removals and updates of every page in this press.
		if(iTotalChanges > 0)
		{
			this.configurationData.updatePersistentDB();
		}
		return true;
	}
	
	/**
	 * Each call creates and returns a separate new Frame.
	 */
	public static Frame makeDialogParent()
    	{	
		return new Frame();
    	}

	/**
	 * Centers the page area on the parent: x = parent x + parent width / 2 - page width / 2, and
	 * likewise for y. A parent at (100, 50) sized 800 by 600 with a 400 by 300 page gives (300,
	 * 200). If neither the owner nor the master frame exists, the position is left unchanged.
	 */
	private void setCustomizeDialogLocation(Window parentFrame)
	{
		//If there is no parent window, fall back to the master frame;
		//then center the dialog on the parent
		if (null == parentFrame)
			parentFrame = aUI_Hooks.getMasterFrame();
		if (null != parentFrame)	
		{

			Point p = parentFrame.getLocation();
			Dimension d = parentFrame.getSize();
			Dimension d1 = this.getPageDimension();
			int x = p.x + d.width / 2 - d1.width / 2;
			int y = p.y + d.height / 2 - d1.height / 2;
			this.setPosition(new Point(x, y));
		}	
	}

	/**
	 * Walks collectionList rather than the map, so types skipped at build time come back as null
	 * and are passed over. A removal request is honored only when the working copy equals the
	 * inherited value. In that case the override is removed from the store, the working copy takes
	 * the inherited data and level, and the snapshot follows. A removal request on a differing
	 * copy is cancelled with setToKeep, and the copy is then treated as an ordinary edit.
	 */
	public int updateCollectionTables()
	{
		int iTotalChanges = 0;
		
		if (this.collectionDataObjs == null)
				return iTotalChanges;
						
		for(AmCollectionType coll: this.collectionList)
		{
			ConfigurationCollectionDataObj collectionDataObj = (ConfigurationCollectionDataObj)this.collectionDataObjs.get(coll);
			
			if(collectionDataObj != null)
			{
				if(collectionDataObj.isSetForRemoval())
				{
					ConfigurationCollectionDataObj origCollectionDataObj = 
						(ConfigurationCollectionDataObj)this.origCollectionDataObjs.get(coll);
					if(collectionDataObj.equals(origCollectionDataObj))
					{
						iTotalChanges++;
						this.configurationData.removeDataObj(collectionDataObj);
						collectionDataObj.copyData(origCollectionDataObj);
						this.prevCollectionDataObjs.put(coll, collectionDataObj.duplicate());
						collectionDataObj.configurationLevel = origCollectionDataObj.configurationLevel;
						continue;
					}
					collectionDataObj.setToKeep();
				}					
				
				//Did the user make any changes that need to be saved to the persistent DB?
				ConfigurationCollectionDataObj prevCollectionDataObj = (ConfigurationCollectionDataObj)this.prevCollectionDataObjs.get(coll);
				// Edits are detected against the snapshot, not against the inherited value, so
				// pressing Apply twice with no edits in between writes nothing the second time.
				if(!collectionDataObj.equals(prevCollectionDataObj))
				{
					iTotalChanges++;
					// The store receives a duplicate, not the working copy the page holds; the
					// snapshot is refreshed before the write.
					ConfigurationCollectionDataObj tempCollectionDataObj = (ConfigurationCollectionDataObj)collectionDataObj.duplicate();
					this.prevCollectionDataObjs.put(coll, collectionDataObj.duplicate());
					// After the write, the working copy's configurationLevel is set to this
					// dialog's scope, for example ConfigLevel.NODE in a node dialog.
					switch(typeDialog)
					{
						case APPLICATION :
							this.configurationData.updateCollectionDataObj(tempCollectionDataObj, coll);
							collectionDataObj.configurationLevel = ConfigLevel.APPLICATION;
							break;
						case OS :
							this.configurationData.updateCollectionDataObj(tempCollectionDataObj, this.aOS, coll);
							collectionDataObj.configurationLevel = ConfigLevel.OS;
							break;
						case GROUP :
							this.configurationData.updateCollectionDataObj(tempCollectionDataObj, this.aGroup, coll);
							collectionDataObj.configurationLevel = ConfigLevel.GROUP;
							break;
						case NODE :
							this.configurationData.updateCollectionDataObj(tempCollectionDataObj, this.node, coll);
							collectionDataObj.configurationLevel = ConfigLevel.NODE;
							break;
					}					
				}
			}
								
		}
		return iTotalChanges;
	}
	
	/**
	 * Every constructor builds escalation data. There is no continue after a removal: the snapshot
	 * is reset together with the working copy, so the equality test that follows finds no change
	 * and nothing is written a second time.
	 */
	public int updateEscalationTables()
	{
		int iTotalChanges = 0;
	
		if (this.escalationDataObj == null)
				return iTotalChanges;

		if(this.escalationDataObj.isSetForRemoval())
		{
			if(this.escalationDataObj.equals(this.origEscalationDataObj))
			{
				iTotalChanges++;
				this.configurationData.removeDataObj(this.escalationDataObj);
				this.escalationDataObj.copyData(this.origEscalationDataObj);
				this.prevEscalationDataObj = (ConfigurationEscalationDataObj)this.escalationDataObj.duplicate();
				this.escalationDataObj.configurationLevel = this.origEscalationDataObj.configurationLevel;
			}
			else
			{
				this.escalationDataObj.setToKeep();
			}
		}

		if(!this.escalationDataObj.equals(this.prevEscalationDataObj))
		{
			iTotalChanges++;
			ConfigurationEscalationDataObj tempEscalationDataObj = (ConfigurationEscalationDataObj)this.escalationDataObj.duplicate();
			this.prevEscalationDataObj = (ConfigurationEscalationDataObj)this.escalationDataObj.duplicate();
			switch(typeDialog)
			{
				case APPLICATION :
					this.configurationData.updateEscalationDataObj(tempEscalationDataObj);
					this.escalationDataObj.configurationLevel = ConfigLevel.APPLICATION;
					break;
				case OS :
					this.configurationData.updateEscalationDataObj(tempEscalationDataObj, this.aOS);
					this.escalationDataObj.configurationLevel = ConfigLevel.OS;
					break;
				case GROUP :
					this.configurationData.updateEscalationDataObj(tempEscalationDataObj, this.aGroup);
					this.escalationDataObj.configurationLevel = ConfigLevel.GROUP;
					break;
				case NODE :
					this.configurationData.updateEscalationDataObj(tempEscalationDataObj, this.node);
					this.escalationDataObj.configurationLevel = ConfigLevel.NODE;
					break;
			}					
		}		
		return iTotalChanges;
	}

	/**
	 * Same removal and edit rules as updateCollectionTables, but every event has an entry, so the
	 * entry is used without a null check.
	 */
	public int updateEventTables()
	{
		int iTotalChanges = 0;
			
		if (this.eventDataObjs == null)
			return iTotalChanges;
				
		for(AmEvent event: this.eventList)
		{
			ConfigurationEventDataObj eventDataObj = (ConfigurationEventDataObj)this.eventDataObjs.get(event);
			
			if(eventDataObj.isSetForRemoval())
			{
				ConfigurationEventDataObj origEventDataObj = (ConfigurationEventDataObj) this.origEventDataObjs.get(event);
				if(eventDataObj.equals(origEventDataObj))
				{
				iTotalChanges++;
				this.configurationData.removeDataObj(eventDataObj);
				eventDataObj.copyData(origEventDataObj);				
				this.prevEventDataObjs.put(event, eventDataObj.duplicate());
				eventDataObj.configurationLevel = origEventDataObj.configurationLevel;
				continue;
				}
				eventDataObj.setToKeep();
			}
					
			
			//Did the user make any changes that need to be saved to the persistent DB?
			ConfigurationEventDataObj prevEventDataObj = (ConfigurationEventDataObj)this.prevEventDataObjs.get(event);
			if(!eventDataObj.equals(prevEventDataObj))
			{
				iTotalChanges++;
				ConfigurationEventDataObj tempEventDataObj = (ConfigurationEventDataObj)eventDataObj.duplicate();
				this.prevEventDataObjs.put(event, eventDataObj.duplicate());
				switch(typeDialog)
				{
					case APPLICATION :
						this.configurationData.updateEventDataObj(tempEventDataObj, event);
						eventDataObj.configurationLevel = ConfigLevel.APPLICATION;
						break;
					case OS :
						this.configurationData.updateEventDataObj(tempEventDataObj, this.aOS, event);
						eventDataObj.configurationLevel = ConfigLevel.OS;
						break;
					case GROUP :
						this.configurationData.updateEventDataObj(tempEventDataObj, this.aGroup, event);
						eventDataObj.configurationLevel = ConfigLevel.GROUP;
						break;
					case NODE :
						this.configurationData.updateEventDataObj(tempEventDataObj, this.node, event);
						eventDataObj.configurationLevel = ConfigLevel.NODE;
						break;
				}					
			}
		}
		return iTotalChanges;
	}
	
	/**
	 * Same removal and edit rules as the event tables, applied to every filter in filterList.
	 */
	public int updateFilterTables()
	{	
		int iTotalChanges = 0;
		
		if (this.filterDataObjs == null)
			return iTotalChanges;
			
		for(AmConfigFilter filter: this.filterList)
		{
			ConfigurationFilterBaseDataObj filterDataObj = (ConfigurationFilterBaseDataObj)this.filterDataObjs.get(filter);

			if(filterDataObj.isSetForRemoval())
			{
				ConfigurationFilterBaseDataObj origFilterDataObj = (ConfigurationFilterBaseDataObj) this.origFilterDataObjs.get(filter);
				if(filterDataObj.equals(origFilterDataObj))
				{
					iTotalChanges++;
					this.configurationData.removeDataObj(filterDataObj);
					filterDataObj.copyData(origFilterDataObj);
					filterDataObj.configurationLevel = origFilterDataObj.configurationLevel;
					this.prevFilterDataObjs.put(filter, filterDataObj.duplicate());
					continue;
				}
				filterDataObj.setToKeep();
			}
			
			//Did the user make any changes that need to be saved to the persistent DB?
			ConfigurationFilterBaseDataObj prevFilterDataObj = (ConfigurationFilterBaseDataObj)this.prevFilterDataObjs.get(filter);
			if(!filterDataObj.equals(prevFilterDataObj))
			{
				iTotalChanges++;
				ConfigurationFilterBaseDataObj tempFilterDataObj = (ConfigurationFilterBaseDataObj)filterDataObj.duplicate();
				this.prevFilterDataObjs.put(filter, filterDataObj.duplicate());
				switch(typeDialog)
				{
					case APPLICATION :
						this.configurationData.updateFilterDataObj(tempFilterDataObj, filter);
						filterDataObj.configurationLevel = ConfigLevel.APPLICATION;
						break;
					case OS :
						this.configurationData.updateFilterDataObj(tempFilterDataObj, this.aOS, filter);
						filterDataObj.configurationLevel = ConfigLevel.OS;
						break;
					case GROUP :
						this.configurationData.updateFilterDataObj(tempFilterDataObj, this.aGroup, filter);
						filterDataObj.configurationLevel = ConfigLevel.GROUP;
						break;
					case NODE :
						this.configurationData.updateFilterDataObj(tempFilterDataObj, this.node, filter);
						filterDataObj.configurationLevel = ConfigLevel.NODE;
						break;					
				}			
			}		

		}
		return iTotalChanges;
	}

	/**
	 * Only the application constructor builds this map, so other dialogs return 0 at the null
	 * check. Removal follows the same rule as the other tables, but it leaves configurationLevel
	 * as it is.
	 */
	public int updateGroupNodeListTables()
	{
		int iTotalChanges = 0;
		
		if (this.groupNodeListDataObjs == null)
			return iTotalChanges;
			
		for(ConfigGroupNodeListType gnl: ConfigGroupNodeListType.values())
		{
			ConfigurationGroupNodeListDataObj groupNodeListDataObj = this.groupNodeListDataObjs.get(gnl);
			
			if(groupNodeListDataObj.isSetForRemoval())
			{
				ConfigurationGroupNodeListDataObj origGroupNodeListDataObj = 
					this.origGroupNodeListDataObjs.get(gnl);
				if(groupNodeListDataObj.equals(origGroupNodeListDataObj))
				{
					iTotalChanges++;
					this.configurationData.removeDataObj(groupNodeListDataObj);
					groupNodeListDataObj.copyData(origGroupNodeListDataObj);
					this.prevGroupNodeListDataObjs.put(gnl, (ConfigurationGroupNodeListDataObj) groupNodeListDataObj.duplicate());
					continue;
				}
				groupNodeListDataObj.setToKeep();
			}
			
			//Did the user make any changes that need to be saved to the persistent DB?
			ConfigurationGroupNodeListDataObj prevGroupNodeListDataObj = this.prevGroupNodeListDataObjs.get(gnl);
			if(!groupNodeListDataObj.equals(prevGroupNodeListDataObj))
			{
				iTotalChanges++;
				ConfigurationGroupNodeListDataObj tempGroupNodeListDataObj = (ConfigurationGroupNodeListDataObj)groupNodeListDataObj.duplicate();
				// Every written list is stamped APPLICATION, whatever the dialog scope.
				groupNodeListDataObj.configurationLevel = ConfigLevel.APPLICATION;
				// Writes go through configurationData, which at application level is the NT store,
				// using the key the copy received in makeGroupNodeListPage.
				switch(typeDialog)
				{
					case APPLICATION :
						this.configurationData.updateGroupNodeListDataObj(tempGroupNodeListDataObj, gnl);
						break;
					case NODE :
						this.configurationData.updateGroupNodeListDataObj(tempGroupNodeListDataObj, this.node, gnl);
						break;					
				}				
				// Here the snapshot is refreshed after the write rather than before it.
				this.prevGroupNodeListDataObjs.put(gnl, (ConfigurationGroupNodeListDataObj) groupNodeListDataObj.duplicate());
			}		
		}
		return iTotalChanges;
	}

	/**
	 * Makes two passes over securityList. The first asks each entry to validate its collector
	 * password and reports the result to the session and the security page. The second applies the
	 * same removal and edit rules as the other tables. Every entry is cast to
	 * ConfigurationSecurityPasswordDataObj. customizeSecurityPage is non-null whenever
	 * securityDataObjs is, because makeSecurityPage sets both.
	 */
	public int updateSecurityTables()
	{
		int iTotalChanges = 0;

		if (this.securityDataObjs == null)
			return iTotalChanges;
			
		for(AmConfigSecurity sec: this.securityList)
		{
			ConfigurationSecurityPasswordDataObj securityDataObj = (ConfigurationSecurityPasswordDataObj)this.securityDataObjs.get(sec);
			
			// Validate the password and report the outcome
			switch (securityDataObj.validateCollectorPassword())
			{
				case VALID:
					// A valid result goes out as an ordinary session message with the entry's
					// status text, and the page shows that text and the entry's current password.
					aUI_Hooks.issueSessionMessage(securityDataObj.sStatusMessageText);
					this.customizeSecurityPage.writeStatusMessage(securityDataObj.sStatusMessageText);
					this.customizeSecurityPage.updatePasswordTextBox(securityDataObj.sCollectorPassword);
					break;
				case INVALID:
					// An invalid result raises a session alert with the status text followed by a
					// note that the password is unchanged, and the page is updated the same way.
					aUI_Hooks.issueSessionAlert(securityDataObj.sStatusMessageText + "\n\nPassword unchanged.");
					this.customizeSecurityPage.writeStatusMessage(securityDataObj.sStatusMessageText);
					this.customizeSecurityPage.updatePasswordTextBox(securityDataObj.sCollectorPassword)	;				
					break;
				// Any other validation result produces no message and leaves the page as it is.
				default:
					break;
			}
		}
			
	
		for(AmConfigSecurity sec: this.securityList)
		{
			ConfigurationSecurityPasswordDataObj securityDataObj = (ConfigurationSecurityPasswordDataObj)this.securityDataObjs.get(sec);
			
			if(securityDataObj.isSetForRemoval())
			{
				ConfigurationSecurityPasswordDataObj origSecurityDataObj = (ConfigurationSecurityPasswordDataObj)this.origSecurityDataObjs.get(sec);
				if(securityDataObj.equals(origSecurityDataObj))
				{
					iTotalChanges++;
					this.configurationData.removeDataObj(securityDataObj);
					securityDataObj.copyData(origSecurityDataObj);
					securityDataObj.configurationLevel = origSecurityDataObj.configurationLevel;
					this.prevSecurityDataObjs.put(sec, securityDataObj.duplicate());
					continue;
				}
				securityDataObj.setToKeep();
			}
			
			//Did the user make any changes that need to be saved to the persistent DB?
			ConfigurationSecurityPasswordDataObj prevSecurityDataObj = (ConfigurationSecurityPasswordDataObj)this.prevSecurityDataObjs.get(sec);
			if(!securityDataObj.equals(prevSecurityDataObj))
			{
				iTotalChanges++;
				ConfigurationSecurityPasswordDataObj tempSecurityBaseDataObj = (ConfigurationSecurityPasswordDataObj)securityDataObj.duplicate();
				switch(typeDialog)
				{
					case APPLICATION :
						this.configurationData.updateSecurityDataObj(tempSecurityBaseDataObj, sec);
						securityDataObj.configurationLevel = ConfigLevel.APPLICATION;
						break;
					case OS :
						this.configurationData.updateSecurityDataObj(tempSecurityBaseDataObj, this.aOS, sec);
						securityDataObj.configurationLevel = ConfigLevel.OS;
						break;
					case GROUP :
						this.configurationData.updateSecurityDataObj(tempSecurityBaseDataObj, this.aGroup, sec);
						securityDataObj.configurationLevel = ConfigLevel.GROUP;
						break;
					case NODE :
						this.configurationData.updateSecurityDataObj(tempSecurityBaseDataObj, this.node, sec);
						securityDataObj.configurationLevel = ConfigLevel.NODE;
						break;					
				}					
	
				this.prevSecurityDataObjs.put(sec, securityDataObj.duplicate());
			}
		}
		
		return iTotalChanges;
	}
		
	
	/**
	 * There is one watch-process object per dialog, and changes can also come from the page's
	 * process list, which isListChanged reports.
	 */
	public int updateProcWatchList()
	{
		int iTotalChanges = 0;
		
		if (this.procWatchDataObj == null)
			return iTotalChanges;
			
		{
			// Unlike the other tables, a removal request here is not compared with the inherited
			// value; it is honored whenever the page reports no list change. If the list did
			// change, the request is left in place and the write below runs.
			if(this.procWatchDataObj.isSetForRemoval() && !this.customizeProcWatchPage.isListChanged()) //Also check if processes changed from the page
			{
				iTotalChanges++;
				this.configurationData.removeDataObj(this.procWatchDataObj);
				this.procWatchDataObj.copyData(this.origProcWatchDataObj);
				this.procWatchDataObj.configurationLevel = this.origProcWatchDataObj.configurationLevel;
				this.prevProcWatchDataObj = (VMSConfigurationProcWatchDataObj)this.procWatchDataObj.duplicate();
			}
		}
		
		//Did the user make any changes that need to be saved to the persistent DB?
		if(!this.procWatchDataObj.equals(this.prevProcWatchDataObj) || this.customizeProcWatchPage.isListChanged())
		{
			// Written when the object differs from its snapshot or the page's list changed. After
			// an honored removal the snapshot equals the working copy and the list is unchanged,
			// so no second write follows and that press counts 1.
			iTotalChanges++;
			ConfigurationProcWatchDataObj tempProcWatchData = (VMSConfigurationProcWatchDataObj)this.procWatchDataObj.duplicate();
			switch(typeDialog)
			{
				case APPLICATION :
					this.configurationData.updateProcWatchData(tempProcWatchData, null);
					this.procWatchDataObj.configurationLevel = ConfigLevel.APPLICATION;
					break;
				case OS :
					this.configurationData.updateProcWatchData(tempProcWatchData, this.aOS, null);
					this.procWatchDataObj.configurationLevel = ConfigLevel.OS;
					break;
				case GROUP :
					this.configurationData.updateProcWatchData(tempProcWatchData, this.aGroup, null);
					this.procWatchDataObj.configurationLevel = ConfigLevel.GROUP;
					break;
				case NODE :
					this.configurationData.updateProcWatchData(tempProcWatchData, this.node, null);
					this.procWatchDataObj.configurationLevel = ConfigLevel.NODE;
					// Only the VMS node constructor gives this page a node, hence the cast; the
					// node is reconfigured from its own duplicate of the written data.
					VMSNode node = (VMSNode) this.node;
					node.reconfigureProcWatch((VMSConfigurationProcWatchDataObj) tempProcWatchData.duplicate());
					break;
			}
			this.prevProcWatchDataObj = (VMSConfigurationProcWatchDataObj)this.procWatchDataObj.duplicate();
		}		
		return iTotalChanges;
	}

	/**
	 * Fixed floor of 300 by 400 pixels, whatever pages were added.
	 */
	public Dimension getMinimumSize()
	{
		return new Dimension(300,400);
	}

	//  builds the application-level dialog; returns 'null' (and beeps)
	//  if another thread currently holds the build phase or the
	//  construction fails
	public static CustomizeDialog buildHelloCustomization
	(	SessionUI_Hooks maSessionUI
		,	SessionINI_Hooks maSessionINI
		,	String maConsoleName
		,	NTConfigurationData maConfigDB_ForWNT
		,	VMSConfigurationData maConfigDB_ForVMS
   				)
	{
		// Application dialog: passes the NT and VMS stores to the application constructor.
		CustomizeDialog
			faNewDialog = null;

		if( beginBuildPhase() )
		{
			try
			{
				faNewDialog = new CustomizeDialog
				(	maSessionUI
					,	maSessionINI
					,	maConsoleName
					,	maConfigDB_ForWNT
					,	maConfigDB_ForVMS
				);
			}
			catch( Exception e )
			{
				System.out.println
				(	"Exception constructing CustomizeDialog (Hello): "
					+ e
				);
				e.printStackTrace();
			}
			finally
			{
				// Ends the phase whether construction succeeded, threw an Exception or threw an
				// Error; only a thread that got true from beginBuildPhase reaches this point.
				endBuildPhase();
			}
		}

		if( null == faNewDialog )
			Toolkit.getDefaultToolkit().beep();

		return faNewDialog;
	}

	//  builds the OpenVMS default (OS level) dialog
	public static CustomizeDialog buildVMS_DefaultCustomization
	(	SessionUI_Hooks maSessionUI
		,	SessionINI_Hooks maSessionINI
		,	String maConsoleName
		,	VMSConfigurationData maConfigDB_ForVMS
   				)
	{
		// A new VMS object serves as the OS argument for the OpenVMS OS-level dialog. As with
		// every builder, null comes back with a beep when another thread holds the build phase or
		// the constructor throws an Exception; an Error from the constructor still ends the phase
		// but propagates to the caller.
		CustomizeDialog
			faNewDialog = null;

		if( beginBuildPhase() )
		{
			try
			{
				faNewDialog = new CustomizeDialog
				(	maSessionUI
					,	maSessionINI
					,	maConsoleName
					,	new VMS()
					,	maConfigDB_ForVMS
				);
			}
			catch( Exception e )
			{
				System.out.println
				(	"Exception constructing CustomizeDialog (VMS): "
					+ e
				);
				e.printStackTrace();
			}
			finally
			{
				endBuildPhase();
			}
		}

		if( null == faNewDialog )
			Toolkit.getDefaultToolkit().beep();

		return faNewDialog;
	}

	//  builds the dialog for a single OpenVMS node
	public static CustomizeDialog buildVMS_NodeCustomization
	(	SessionUI_Hooks maSessionUI
		,	SessionINI_Hooks maSessionINI
		,	String maConsoleName
		,	Node maNode
		,	VMSConfigurationData maConfigDB_ForVMS
		//  can be 'null'
		,	Frame maParentFrame
   		)
	{
		// A null parent frame is replaced with the session master frame before the build phase is
		// claimed, and the constructor receives that frame as its owner.
		CustomizeDialog
			faNewDialog = null;
		Frame
			faParentFrame = maParentFrame;

		//  default to the master frame
		if( null == faParentFrame )
			faParentFrame = maSessionUI.getMasterFrame();

		if( beginBuildPhase() )
		{
			try
			{
				faNewDialog = new CustomizeDialog
				(	maSessionUI
					,	maSessionINI
					,	maConsoleName
					,	maNode
					,	maConfigDB_ForVMS
					,	faParentFrame
				);
			}
			catch( Exception e )
			{
				System.out.println
				(	"Exception constructing CustomizeDialog (VMS node): "
					+ e
				);
				e.printStackTrace();
			}
			finally
			{
				endBuildPhase();
			}
		}

		if( null == faNewDialog )
			Toolkit.getDefaultToolkit().beep();

		return faNewDialog;
	}

	//  builds the dialog for an OpenVMS group
	public static CustomizeDialog buildVMS_GroupCustomization
	(	SessionUI_Hooks maSessionUI
		,	SessionINI_Hooks maSessionINI
		,	String maConsoleName
		,	Group maGroup
		,	VMSConfigurationData maConfigDB_ForVMS
		//  can be 'null'
		,	Frame maParentFrame
   		)
	{
		// Uses the same parent fallback and build-phase handling as the VMS node builder, for a
		// group-scope dialog.
		CustomizeDialog
			faNewDialog = null;
		Frame
			faParentFrame = maParentFrame;

		//  default to the master frame
		if( null == faParentFrame )
			faParentFrame = maSessionUI.getMasterFrame();

		if( beginBuildPhase() )
		{
			try
			{
				faNewDialog = new CustomizeDialog
				(	maSessionUI
					,	maSessionINI
					,	maConsoleName
					,	maGroup
					,	maConfigDB_ForVMS
					,	faParentFrame
				);
			}
			catch( Exception e )
			{
				System.out.println
				(	"Exception constructing CustomizeDialog (group): "
					+ e
				);
				e.printStackTrace();
			}
			finally
			{
				endBuildPhase();
			}
		}

		if( null == faNewDialog )
			Toolkit.getDefaultToolkit().beep();

		return faNewDialog;
	}

	//  builds the Windows NT default (OS level) dialog
	public static CustomizeDialog buildWNT_DefaultCustomization
	(	SessionUI_Hooks maSessionUI
		,	SessionINI_Hooks maSessionINI
		,	String maConsoleName
		,	NTConfigurationData maConfigDB_ForWNT
   				)
	{
		// A new WNT object serves as the OS argument for the Windows NT OS-level dialog.
		CustomizeDialog
			faNewDialog = null;

		if( beginBuildPhase() )
		{
			try
			{
				faNewDialog = new CustomizeDialog
				(	maSessionUI
					,	maSessionINI
					,	maConsoleName
					,	new WNT()
					,	maConfigDB_ForWNT
				);
			}
			catch( Exception e )
			{
				System.out.println
				(	"Exception constructing CustomizeDialog (NT): "
					+ e
				);
				e.printStackTrace();
			}
			finally
			{
				endBuildPhase();
			}
		}

		if( null == faNewDialog )
			Toolkit.getDefaultToolkit().beep();

		return faNewDialog;
	}

	//  builds the dialog for a single Windows NT node
	public static CustomizeDialog buildWNT_NodeCustomization
	(	SessionUI_Hooks maSessionUI
		,	SessionINI_Hooks maSessionINI
		,	String maConsoleName
		,	Node maNode
		,	NTConfigurationData maConfigDB_ForWNT
		//  can be 'null'
		,	Frame maParentFrame
   		)
	{
		// Builds an NT node dialog with the same parent fallback; its security page appears only
		// under the all-tabs debug flag.
		CustomizeDialog
			faNewDialog = null;
		Frame
			faParentFrame = maParentFrame;

		//  default to the master frame
		if( null == faParentFrame )
			faParentFrame = maSessionUI.getMasterFrame();

		if( beginBuildPhase() )
		{
			try
			{
				faNewDialog = new CustomizeDialog
				(	maSessionUI
					,	maSessionINI
					,	maConsoleName
					,	maNode
					,	maConfigDB_ForWNT
					,	faParentFrame
				);
			}
			catch( Exception e )
			{
				System.out.println
				(	"Exception constructing CustomizeDialog (NT node): "
					+ e
				);
				e.printStackTrace();
			}
			finally
			{
				endBuildPhase();
			}
		}

		if( null == faNewDialog )
			Toolkit.getDefaultToolkit().beep();

		return faNewDialog;
	}
}
