/*
 * Builds a tabbed fix dialog for one node, with extra tabs for a single process, a disk, or one
 * LAN, IP or SCA item, depending on which of the four constructors is used. Each constructor
 * stores its target details, creates a VMSFixExplorer bound to this dialog, and calls dialogSetup.
 * dialogSetup builds, seeds and adds the tabs, centres and shows the dialog, and for a process
 * starts a VMSFixProcUpdate. Apply asks the selected tab to send its fix and records the returned
 * VMSFixDialogFixObj in a table keyed by its fix proxy's content key. Fix objects report progress
 * through handleContentChange, which wraps each report in an edit action addressed to this dialog;
 * performEdit, the ModelEditor entry point, reads such actions, looks up the recorded entry,
 * updates the matching tab's status, time and values, and disposes the entry once the fix
 * completes.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFix;
import com.evnolia.am.data.fix.VMSFixBaseObj;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.data.fix.VMSFixProcessObj;
import com.evnolia.am.data.fix.VMSFixTest;
import com.evnolia.am.data.fix.VMSFixTestObj;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;
import com.evnolia.am.lib.gui.custom.AM_PropertyPage;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Hashtable;

/**
 * ContentListener supplies the handleContentChange entry for fix object notifications, and
 * ModelEditor supplies performEdit, which consumes the edit actions those notifications produce.
 */
public class VMSFixDialog extends AM_PropertyDialog implements ContentListener,
                                                               ModelEditor
{
	// local references

	private SessionUI_Hooks aSessionUI_Hooks = null;	// (client)
	/**
	 * Source of the node reference and node name used in tab titles, in the process lookup and by
	 * the explorer and updater built here.
	 */
	private NodeExplorer nodeExplorer;
	/**
	 * Taken from the explorer in every constructor; dialogSetup reads it once to decide whether
	 * the page file quota fix is offered.
	 */
	private VMSFix fix;								// (source)
	private VMSFixTest fixTest;						// (source)

	/**
	 * Process ID as an int, set only by the process constructor and passed to each process tab and
	 * to the updater.
	 */
	private int iEPID;
	/**
	 * Same process ID as upper-case hex padded to 8 characters, shown in the process tab titles.
	 */
	private String sEPID;
	/**
	 * Unit value handed to the disk tab; set only by the disk constructor.
	 */
	private int iUCB;
	private String sDiskName;
	/**
	 * Process name copied from the PID data object, shown next to sEPID in the process tab titles.
	 */
	private String sProcessName;

	// dialog tabs

	private VMSFixNodeTab fixNodeTab;					// (local)
	private VMSFixTestTab fixTestTab;					// (local)
	private VMSFixProcGenTab fixProcGenTab;			// (local)
	private VMSFixProcMemTab fixProcMemTab;			// (local)
	private VMSFixProcLimitTab fixProcLimitTab;	// (local)
	private VMSFixLanVCTab fixVCTab;					// (local)
	private VMSFixLanChannelTab fixChanTab;			// (local)
	private VMSFixLanAdapterTab fixAdapTab;			// (local)
	private VMSFixIPInterfaceTab fixInterTab;			// (local)
	private VMSFixScaPortTab fixPortTab;				// (local)
	private VMSFixScaCircuitTab fixCircuitTab;		// (local)
	private VMSFixDiskTab fixDiskTab;					// (local)

	// other local information

	private VMSFixExplorer fixExplorer;				// (local)
	/**
	 * Fixes sent with Apply and not yet completed, keyed by the content key of each fix's proxy
	 * object. doApplyAction adds entries; performEdit reads them while a fix is in progress and
	 * removes them when it completes. A second fix with the same key replaces the earlier entry.
	 */
	private Hashtable<Integer, VMSFixDialogFixObj> fixDialogFixObjTable = new Hashtable<>();

	// Process fix specific information

	private boolean bShowProcessFixes = false;						// (local)
	/**
	 * Snapshot of the process's current values; it seeds the process tabs and is the "old" value
	 * that performEdit restores when a fix fails or overwrites when one succeeds.
	 */
	private VMSFixProcInfo fixProcInfo;
	/**
	 * Created at the end of dialogSetup only for process fixes; Cancel and OK call
	 * finishDataCollection on it when it is not null.
	 */
	private VMSFixProcUpdate fixProcUpdate;

	//  VMSFixLanInfo subclasses

	private boolean bShowVCFixes = false;				// (local)
	private boolean bShowChFixes = false;				// (local)
	/**
	 * Non-null only after the LAN/IP/SCA constructor; dialogSetup uses its getType value to pick
	 * which one of six tabs to build.
	 */
	private VMSFixLanInfo aLanInfo;
		// VMSFixLanVCInfo, VMSFixLanChannelInfo, VMSFixLanAdapterInfo,
		//  VMSFixIPInterfaceInfo, VMSFixScaPortInfo, or VMSFixScaCircuitInfo
		//  instance (fix specific information)

	// Disk fix specific information

	private boolean bShowDiskFixes = false;			// (local)

	// other information

	private boolean bCanDoPageFileQuotaFix;
	/**
	 * Used only to centre the dialog; when it is null the dialog keeps its default position.
	 */
	private Frame parentFrame;

//=================================================

// "package" access functions

	NodeExplorer getNodeExplorer ()
	{
		return nodeExplorer;
	}
	/**
	 * Set in every constructor before dialogSetup runs, so tabs built during setup can rely on it.
	 */
	VMSFixExplorer getFixExplorer ()
	{
		return fixExplorer;
	}
	SessionUI_Hooks getSessionUI_Hooks ()
	{
		return aSessionUI_Hooks;
	}
	/**
	 * Null unless the process constructor found the process, which is the only path that creates
	 * it.
	 */
	VMSFixProcInfo getFixProcInfo ()
	{
		return fixProcInfo;
	}
	Frame getParentFrame()
	{
		return parentFrame;
	}

//----------------------------------
	// Constructor for Node fixes only
	
	  public VMSFixDialog (SessionUI_Hooks maSessionUI_Hooks,
					  AvailManInfoObj maAppInfo,
					  NodeExplorer maNodeExplorer,
					  AM_JFrame maFrame)
	{
		// Each constructor titles the dialog with the application name followed by " Fixes" and
		// applies the fix font before anything else.
		super (maFrame, maAppInfo.getName () + " Fixes", false);
		this.setFont( VMSFixParameters.getVMSFixFont() );
		parentFrame = maFrame;
		
		aSessionUI_Hooks = maSessionUI_Hooks;
		nodeExplorer = maNodeExplorer;
		// The explorer is built with this dialog; fix and fixTest are then read from it, so this
		// line must come before them.
		fixExplorer = new VMSFixExplorer( nodeExplorer, this );
		// With no show flag set and no LAN info, dialogSetup gives this constructor only the Node
		// tab.
		fix = fixExplorer.getVMSFix ();
		fixTest = fixExplorer.getVMSFixTest ();

		// create base dialog, setup tabs & display
		
		this.dialogSetup ();
		
	}
	
//----------------------------------
    // constructor for Process fixes

    public VMSFixDialog (SessionUI_Hooks maSessionUI_Hooks,
                         AvailManInfoObj maAppInfo,
                         NodeExplorer maNodeExplorer,
                         String maEPID,
                         AM_JFrame maFrame)
    {
        super (maFrame, maAppInfo.getName () + " Fixes", false);
		this.setFont( VMSFixParameters.getVMSFixFont() );
		
        this.parentFrame = maFrame;

        // save local references

        aSessionUI_Hooks = maSessionUI_Hooks;
        nodeExplorer = maNodeExplorer;
        fixExplorer = new VMSFixExplorer( nodeExplorer, this );
        fix = fixExplorer.getVMSFix ();
        fixTest = fixExplorer.getVMSFixTest ();

        // determine Process ID as an int & as Hexidecimal string

        ContentProxy contentProxy = nodeExplorer.getNodeRef();
        // The node content is read locally and cast to VMSNode; its config data and the PID data
        // for maEPID supply every process value used below.
        VMSNode vmsNode = (VMSNode)ContentBroker.getRawLocal(contentProxy);
        VMSConfigData configData = vmsNode.getNodeConfig().getConfData();
        VMSPIDManDataObj pidManDataObj = vmsNode.getPID_ManDataObj( maEPID );
        // A process that has gone away leaves the dialog half built: an alert names the process
        // and node, and dialogSetup is never called, so nothing is displayed.
        if (pidManDataObj == null)
        {
            aSessionUI_Hooks.issueSessionAlert(
              "Process " + maEPID +
              " on node " + nodeExplorer.getNodeName() +
              " no longer exists");
            return;  // return without displaying fixDialog
                // if Process ID no longer exists
        }
        // For example an EPID of 0x2A3 becomes "2A3" from toHexString and is then padded by
        // Util.padHexString to 8 characters for the titles.
        iEPID = pidManDataObj.iEPID;
        sEPID = Integer.toHexString( pidManDataObj.iEPID ).toUpperCase();
        sEPID = Util.padHexString( sEPID, 8 );
        sProcessName = new String( pidManDataObj.sPrcNam );

        // collect Process information for use in fix dialog tabs,
        // including the General tab process priority

        fixProcInfo = new VMSFixProcInfo( vmsNode, configData, pidManDataObj );

        // This flag makes dialogSetup add the General, Memory and Limit tabs and start the process
        // updater.
        bShowProcessFixes = true;

        // create base dialog, setup tabs & display in appropriate fix state

        this.dialogSetup ();
        
    }

//----------------------------------
    // constructor for LAN/IP/SCA fixes

    public VMSFixDialog (SessionUI_Hooks maSessionUI_Hooks,
                         AvailManInfoObj maAppInfo,
                         NodeExplorer maNodeExplorer,
                         VMSFixLanInfo maLanInfo,
                         AM_JFrame maFrame)
    {
        super (maFrame,
               maAppInfo.getName () + " Fixes",
               false);
		this.setFont( VMSFixParameters.getVMSFixFont() );
		// Only the LAN/IP/SCA form of the dialog is made resizable.
		this.setResizable( true );
		
        this.parentFrame = maFrame;

        // save local references

        aSessionUI_Hooks = maSessionUI_Hooks;
        nodeExplorer = maNodeExplorer;
        fixExplorer = new VMSFixExplorer( nodeExplorer, this );
        fix = fixExplorer.getVMSFix ();
        fixTest = fixExplorer.getVMSFixTest ();

        // Storing the LAN info is all this constructor adds; dialogSetup reads its type to choose
        // the tab.
        aLanInfo = maLanInfo;

        // create base dialog, setup tabs & display in appropriate fix state

        this.dialogSetup ();
        
    }

//----------------------------------
    // constructor for Disk fixes

    public VMSFixDialog (SessionUI_Hooks maSessionUI_Hooks,
                         AvailManInfoObj maAppInfo,
                         NodeExplorer maNodeExplorer,
                         String maDiskName,
                         int mzUCB,
                         AM_JFrame maFrame)
    {
        super (maFrame,
               maAppInfo.getName () + " Fixes",
               false);
		this.setFont( VMSFixParameters.getVMSFixFont() );

        this.parentFrame = maFrame;

        // save local references

        aSessionUI_Hooks = maSessionUI_Hooks;
        nodeExplorer = maNodeExplorer;
        fixExplorer = new VMSFixExplorer( nodeExplorer, this );
        fix = fixExplorer.getVMSFix ();
        fixTest = fixExplorer.getVMSFixTest ();

        // The unit value and disk name go straight to the disk tab; no lookup is done here.
        iUCB = mzUCB;
        sDiskName = maDiskName;

        // Makes dialogSetup add the Disk tab and select it as page 1.
        bShowDiskFixes = true;

        // create base dialog, setup tabs & display in appropriate fix state

        this.dialogSetup ();
        
    }

	/**
	 * Builds every tab for the chosen constructor, adds them as pages in a fixed order (Node, then
	 * process, disk or LAN), positions and displays the dialog, and for processes starts data
	 * collection. It asserts it runs on the event dispatch thread before positioning, so
	 * constructors must be called there. Each tab follows the same order: construct, set the
	 * title, seed values with setFixValues, call setupTab, and only afterwards add it as a page.
	 */
	public void dialogSetup()
	{
		
        // Read once per setup; it picks the Limit tab level (PFQ or BASE) and decides whether the
        // page file quota row is seeded.
        bCanDoPageFileQuotaFix = fix.canDoPageFileQuotaFix ();

        if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
           StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Node Tab");

        // create Node tab

        fixNodeTab = new VMSFixNodeTab (this);

        // The Node tab is built for every constructor and always becomes page 0.
        fixNodeTab.setFixTabTitle( "Node Name:  " + nodeExplorer.getNodeName() );

        fixNodeTab.setupTab ();

        // setup General, Memory & Limit tabs if Process fixes

        if (bShowProcessFixes)
        {
           if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
              StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Process General Tab");

           // The three process tabs share the same title form, e.g. "Node Name:  N1  Process:
           // NAME (000002A3)" with sEPID as formatted in the constructor.
           fixProcGenTab = new VMSFixProcGenTab (this, iEPID);

           fixProcGenTab.setFixTabTitle( "Node Name:  " + nodeExplorer.getNodeName() +
              "  Process:  " + sProcessName + " (" + sEPID + ")" );

           // The General tab is seeded with the process's current base priority from fixProcInfo.
           fixProcGenTab.setFixValues( FixTab.Fix.PROC_PRIORITY,
                                       fixProcInfo.getPriB() );

           fixProcGenTab.setupTab ();

           if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
              StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Process Memory Tab");

           fixProcMemTab = new VMSFixProcMemTab (this, iEPID);

           fixProcMemTab.setFixTabTitle( "Node Name:  " + nodeExplorer.getNodeName() +
              "  Process:  " + sProcessName + " (" + sEPID + ")" );

           // The working set fix gets three values from fixProcInfo: the current size, the minimum
           // count and the maximum.
           fixProcMemTab.setFixValues( FixTab.Fix.ADJUST_WS,
                                       fixProcInfo.getWSSize(),
                                       fixProcInfo.getMinWSCnt(),
                                       fixProcInfo.getWSMax() );

           fixProcMemTab.setupTab ();

           if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
              StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Process Limit Tab");

           // Select different ProcessLimitTab based on bCanDoPageFileQuotaFix
           //  instance variable

           fixProcLimitTab = new VMSFixProcLimitTab( this,
              iEPID, (bCanDoPageFileQuotaFix ? 
                      FixTab.ProcLimitLevel.PFQ :
                      FixTab.ProcLimitLevel.BASE) );

           fixProcLimitTab.setFixTabTitle( "Node Name:  " + nodeExplorer.getNodeName() +
              "  Process:  " + sProcessName + " (" + sEPID + ")" );

           // Each limit row gets the current value as both of its first two values and double it
           // as the third; for example a limit of 150 is seeded as 150, 150, 300. performEdit
           // reuses the same pattern when it resets a row.
           long iValue = fixProcInfo.getDIOLm ();
           fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_DIO,
                                         iValue, iValue, 2 * iValue );
           iValue = fixProcInfo.getBIOLm ();
           fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_BIO,
                                         iValue, iValue, 2 * iValue );
           iValue = fixProcInfo.getASTLm ();
           fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_AST,
                                         iValue, iValue, 2 * iValue );
           iValue = fixProcInfo.getFilLm ();
           fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_FIL,
                                         iValue, iValue, 2 * iValue );
           iValue = fixProcInfo.getEnqLm ();
           fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_ENQ,
                                         iValue, iValue, 2 * iValue );
           iValue = fixProcInfo.getTQLm ();
           fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_TQE,
                                         iValue, iValue, 2 * iValue );
           iValue = fixProcInfo.getPrcLm ();
           fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_PRC,
                                         iValue, iValue, 2 * iValue );
           iValue = fixProcInfo.getBytLm ();
           fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_BYT,
                                         iValue, iValue, 2 * iValue );

           if (bCanDoPageFileQuotaFix)
           {
              // The quota row is expressed as pgflquota times pages per pagelet; for example a
              // quota of 1000 with 16 per pagelet gives 16000, 16000, 32000, and the per-pagelet
              // count is also passed twice.
              iValue = fixProcInfo.getPgflquota() * fixProcInfo.getPgPerPglt();
              fixProcLimitTab.setFixValues( FixTab.Fix.PROC_LIMIT_PFQ,
                                            iValue, iValue, 2 * iValue,
                                            fixProcInfo.getPgPerPglt(), fixProcInfo.getPgPerPglt() );
           }

           fixProcLimitTab.setupTab ();
        }

        // setup Disk tab if Disk fixes

        if (bShowDiskFixes)
        {
           if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
              StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Disk Tab");

           // The disk tab takes the unit value and name saved by the disk constructor.
           fixDiskTab = new VMSFixDiskTab (this, iUCB, sDiskName);

           fixDiskTab.setFixTabTitle(
              "Node Name:  " + nodeExplorer.getNodeName() + "  Disk " + sDiskName + ":" );

           fixDiskTab.setupTab ();
        }

        if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
           StatusLogger.postStatus("VMSFixDialog.dialogSetup - Adding pages to dialog");

        // add all sub-elements to base dialog

        addPage (FixTab.NODE.toString(), fixNodeTab);

        // The Limit page is always added under the PROC_LIMIT_BASE name, whichever level the tab
        // was built with; no page is selected here, so the Node tab remains in front.
        if (bShowProcessFixes)
        {
           addPage (FixTab.PROC_GEN.toString(), fixProcGenTab);
           addPage (FixTab.PROC_MEM.toString(), fixProcMemTab);
           addPage (FixTab.PROC_LIMIT_BASE.toString(), fixProcLimitTab);
        }

        if (bShowDiskFixes)
        {
           addPage (FixTab.DISK.toString(), fixDiskTab);
           // Page 1 is the Disk tab, since the disk constructor adds no process pages.
           selectPage (1);
        }

        // Only the LAN/IP/SCA constructor sets aLanInfo, so no process or disk pages exist and the
        // tab added below becomes page 1.
        if (aLanInfo != null)
        {
           VMSFixLanVCInfo vc;
           VMSFixLanChannelInfo chan;
           VMSFixLanAdapterInfo adap;
           VMSFixIPInterfaceInfo inter;
           VMSFixScaPortInfo port;
           VMSFixScaCircuitInfo circ;

           // Type codes 1 to 6 each cast aLanInfo to its subclass and build one tab; any other
           // value adds no page.
           switch (aLanInfo.getType ())
           {
              case 1:   // virtual circuit

                 if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
                    StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Virtual Circuit Tab");

                 // A virtual circuit tab is addressed by node name and VC hint and seeded with
                 // five current settings: the two maximum window sizes, checksumming, compression
                 // and the ECS maximum delay.
                 vc = (VMSFixLanVCInfo)aLanInfo;

                 fixVCTab = new VMSFixLanVCTab (this,
                    vc.getNodeName(), vc.getVCHint());

                 fixVCTab.setFixTabTitle( vc.getName() );

                 fixVCTab.setFixValues(
                    FixTab.Fix.VC_SET_MAX_XMTWIN_SIZ,
                    vc.getMaxXmtWinSiz() );
                 fixVCTab.setFixValues(
                    FixTab.Fix.VC_SET_MAX_RCVWIN_SIZ,
                    vc.getMaxRcvWinSiz() );
                 fixVCTab.setFixValues(
                    FixTab.Fix.VC_SET_CHECKSUMMING,
                    vc.getChecksumming() );
                 fixVCTab.setFixValues(
                    FixTab.Fix.VC_SET_COMPRESSION,
                    vc.getCompression() );
                 fixVCTab.setFixValues(
                    FixTab.Fix.VC_SET_ECS_MAX_DELAY,
                    vc.getECSMaxDelay() );

                 fixVCTab.setupTab ();

                 addPage (FixTab.CLU_LAN_VC.toString(), fixVCTab);
                 break;

              case 2:   // channel

                 if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
                    StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Channel Tab");

                 chan = (VMSFixLanChannelInfo)aLanInfo;

                 // A channel is addressed by node name, VC hint, local bus device, remote device
                 // and channel hint, and seeded with its management priority, hops and buffer
                 // size.
                 fixChanTab = new VMSFixLanChannelTab (this,
                    chan.getNodeName(), chan.getVCHint(),
                    chan.getBusDev(), chan.getRmtDev(), chan.getChHint());

                 fixChanTab.setFixTabTitle( chan.getName() );

                 fixChanTab.setFixValues(
                    FixTab.Fix.CH_SET_PRIORITY, chan.getMgtPriority() );
                 fixChanTab.setFixValues(
                    FixTab.Fix.CH_SET_HOPS, chan.getMgtHops() );
                 fixChanTab.setFixValues(
                    FixTab.Fix.CH_SET_BUFSIZ, chan.getMgtBufSize() );

                 fixChanTab.setupTab ();

                 addPage (FixTab.CLU_LAN_CHAN.toString(), fixChanTab);
                 break;

              case 3:   // LAN adapter

                 if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
                    StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up LAN Adapter Tab");

                 // LAN adapters and IP interfaces (case 4) are both addressed by bus device and
                 // bus hint and seeded with priority and buffer size.
                 adap = (VMSFixLanAdapterInfo)aLanInfo;

                 fixAdapTab = new VMSFixLanAdapterTab (this,
                    adap.getBusDev(), adap.getBusHint());

                 fixAdapTab.setFixTabTitle( adap.getName() );

                 fixAdapTab.setFixValues(
                    FixTab.Fix.BUS_SET_PRIORITY, adap.getMgtPriority() );
                 fixAdapTab.setFixValues(
                    FixTab.Fix.BUS_SET_BUFSIZ, adap.getMgtBufSize() );

                 fixAdapTab.setupTab ();

                 addPage (FixTab.CLU_LAN_ADAP.toString(), fixAdapTab);
                 break;

              case 4:   // IP interface

                 if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
                    StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up IP Interface Tab");

                 inter = (VMSFixIPInterfaceInfo)aLanInfo;

                 fixInterTab = new VMSFixIPInterfaceTab (this,
                    inter.getBusDev(), inter.getBusHint());

                 fixInterTab.setFixTabTitle( inter.getName() );

                 fixInterTab.setFixValues(
                    FixTab.Fix.IPBUS_SET_PRIORITY, inter.getMgtPriority() );
                 fixInterTab.setFixValues(
                    FixTab.Fix.IPBUS_SET_BUFSIZ, inter.getMgtBufSize() );

                 fixInterTab.setupTab ();

                 addPage (FixTab.CLU_IP_INTER.toString(), fixInterTab);
                 break;

              case 5:   // SCA port

                 if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
                    StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Port Tab");

                 // SCA ports and circuits are addressed by destination MO and port name; a circuit
                 // also needs the node name and remote station ID. Each is seeded with its
                 // management priority only.
                 port = (VMSFixScaPortInfo)aLanInfo;

                 fixPortTab = new VMSFixScaPortTab (this,
                    port.getDestMO(),
                    port.getPortName());

                 fixPortTab.setFixTabTitle( port.getName() );

                 fixPortTab.setFixValues(
                    FixTab.Fix.PORT_SET_PRIORITY,
                    port.getMgtPriority() );

                 fixPortTab.setupTab ();

                 addPage (FixTab.CLU_SCA_PORT.toString(), fixPortTab);
                 break;

              case 6:   // SCA circuit

                 if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
                    StatusLogger.postStatus("VMSFixDialog.dialogSetup - Setting up Circuit Tab");

                 circ = (VMSFixScaCircuitInfo)aLanInfo;

                 fixCircuitTab = new VMSFixScaCircuitTab (this,
                    circ.getDestMO(),
                    circ.getPortName(),
                    circ.getNodeName(),
                    circ.getRStationID());

                 fixCircuitTab.setFixTabTitle( circ.getName() );

                 fixCircuitTab.setFixValues(
                    FixTab.Fix.CIRC_SET_PRIORITY,
                    circ.getMgtPriority() );

                 fixCircuitTab.setupTab ();

                 addPage (FixTab.CLU_SCA_CIRC.toString(), fixCircuitTab);
                 break;
           }

           // select the second page

           selectPage (1);
        }

        // Enables the dialog's Apply action, which routes to doApplyAction.
        this.setApplyable (true);

        if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG ())
           StatusLogger.postStatus("VMSFixDialog.dialogSetup - pack/display");

        //  Center dialog in front of the parent frame.
        EventDispatchLock.assertCurrentThreadIsEDT();
        // If parentFrame is null this is skipped, and the dialog keeps its default
        // position. The page is centred on the parent. For example, a parent at (100,50) with size
        // 800x600 and a page of 400x300 gives x = 100 + 400 - 200 = 300 and y = 50 + 300 - 150 =
        // 200.
        if (parentFrame != null)
        {
            // The position is based on the dialog's page size, not the packed window size.
            Point p = parentFrame.getLocation();
            Dimension d = parentFrame.getSize();
            Dimension d1 = getPageDimension();
            int x = p.x + d.width/2 - d1.width/2;
            int y = p.y + d.height/2 - d1.height/2;
            setPosition(new Point(x,y));
        }

        // pack & display form

        display ();

        // start the update of Process information, which will post
        //  the tabs back to the data collection state and then post
        //  the data values

        if (bShowProcessFixes)
        {
           // The updater gets the three process tabs and fixProcInfo so it can refresh them; it is
           // kept in a field so Cancel and OK can stop it. It starts only after display, so the
           // tabs are already shown.
           fixProcUpdate = new VMSFixProcUpdate( nodeExplorer,
              aSessionUI_Hooks,
              iEPID, this, fixProcInfo,
              fixProcGenTab, fixProcMemTab, fixProcLimitTab );

           fixProcUpdate.startDataCollection();
        }

	} // end dialogSetup

//---------------------------------------------------------

// AM_PropertyDialog class extensions

    // doApplyAction
    //   Parameters:  ActionEvent e, Object document
    
    public boolean doApplyAction (ActionEvent e, Object document)
    {
       // Sends the fix on whichever page is selected. Pages of VMSFixBaseTab or VMSFixTestTab
       // return a VMSFixDialogFixObj describing the fix; any other page, or a null return, records
       // nothing. It returns true either way.
       VMSFixDialogFixObj fixDialogFixObj = null;
       AM_PropertyPage currentPage = getSelectedPage ();

       // Determine the type of tab that is selected and let it
       //  apply its fix

       if (currentPage instanceof VMSFixBaseTab)
          fixDialogFixObj = ((VMSFixBaseTab)currentPage).doApplyAction ();

       // If a page matched both types, this second result would replace the first.
       if (currentPage instanceof VMSFixTestTab)
          fixDialogFixObj = ((VMSFixTestTab)currentPage).doApplyAction ();

       //  Put the VMSFixDialogFixObj into the fixDialogFixObjTable

       if (fixDialogFixObj != null)
       {
          // The key comes from the fix proxy, the same content key that fix objects later report,
          // which is how performEdit finds this entry again.
          int iContentKey = fixExplorer.getVMSFixProxyContentKey ( fixDialogFixObj.getFixProxyObj() );
          fixDialogFixObjTable.put (iContentKey, fixDialogFixObj);
       }

       return true;

    } // end AM_PropertyDialog extension:  doApplyAction

//---------------------------------------------------------

// AM_PropertyDialog class extensions

    // doCancelAction
    //   Parameters:  ActionEvent e, Object document
    
    public boolean doCancelAction (ActionEvent e, Object document)
    {
       // Stops the process updater if one was started; node, disk and LAN dialogs have none. Fixes
       // still in fixDialogFixObjTable are left as they are. It always returns true.
       if (VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus("VMSFixDialog.doCancelAction - Entering");

       if ( fixProcUpdate != null )
          fixProcUpdate.finishDataCollection();

       if (VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus("VMSFixDialog.doCancelAction - Exiting");

       return true;

    } // end AM_PropertyDialog extension:  doCancelAction

//------------------------------------------------------------------

// AM_PropertyDialog class extensions

    // doOKAction
    //   Parameters:  ActionEvent e, Object document
    
    public boolean doOKAction (ActionEvent e, Object document)
    {
        // Lets a VMSFixBaseTab page handle OK, then stops the process updater if present. The
        // page's false result is only logged under the debug flag, and the method returns true
        // either way.
        if (VMSFixParameters.get_FIX_DEBUG_FLG ())
            StatusLogger.postStatus("VMSFixDialog.doOKAction - Entering");

        boolean fzResult = true;

        // Only VMSFixBaseTab pages take part; a selected VMSFixTestTab gets no OK handling here.
        AM_PropertyPage currentPage = getSelectedPage ();

        // Determine the type of tab that is selected
        //  and do what ever handling is required

        if (currentPage instanceof VMSFixBaseTab)
        {
           // Ask the current page for handling

           fzResult = ((VMSFixBaseTab)currentPage).doOKAction ();

           // Process result from object processing

           if (!fzResult && VMSFixParameters.get_FIX_DEBUG_FLG ())
              StatusLogger.postStatus("body of OK handler returns false");
        }

        if ( fixProcUpdate != null )
           fixProcUpdate.finishDataCollection();

        if (VMSFixParameters.get_FIX_DEBUG_FLG ())
           StatusLogger.postStatus("VMSFixDialog.doOKAction - Exiting");

        return true;

    } // end AM_PropertyDialog extension:  doOKAction

//---------------------------------------------------------

    public void handleContentChange (int mzChangeCode,
                                  Object[] mvReferences)
    {
        // Integer division rounds the code down to a multiple of CL_MODULUS, giving the change
        // family; for instance, if CL_MODULUS were 100, code 1234 would give base 1200. Only the
        // fix object family is handled; every other family is ignored.
        int mzChangeBase = CL_MODULUS * (mzChangeCode / CL_MODULUS);

        switch (mzChangeBase)
        {
            case VMSFixBaseObj.FIXOBJ_CHANGE_BASE:   // fix object change base

                // This event handles the case where a fix object
                //  sends a state change notification, i.e. completed

                handleFixObjStateChange( mzChangeCode, mvReferences );
                break;

            default:
                break;
        }

    } // end dialog handleContentChange


    /**
     * Turns one fix object notification into an edit action addressed to this dialog, carrying the
     * content key and the status fields performEdit needs. The object is read from
     * mvReferences[0]; instanceof also rejects a null entry, in which case nothing is posted.
     */
    private void handleFixObjStateChange (int mzChangeCode,
                                          Object[] mvReferences)
    {
        switch (mzChangeCode)
        {
         // History notices are only logged under the debug flag; they never reach the tabs.
         case VMSFixBaseObj.FIXOBJ_HISTORY_STRING:   // packet history

            if (VMSFixParameters.get_FIX_DEBUG_FLG ())
               StatusLogger.postStatus("VMSFixDialog.handleFixObjStateChange(history_string) - fixBaseObj{RMProgram,fix,context,state} = " + 
               mvReferences[0]);

            break;

         // Completion copies the type, sent and return times, status, message and completed flag.
         // A return value is added only for process fix objects; performEdit reads it for the
         // working set adjust.
         case VMSFixBaseObj.FIXOBJ_COMPLETED:   // fix completed

            if (mvReferences[0] instanceof VMSFixBaseObj)
            {

               VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)mvReferences[0];

               if (VMSFixParameters.get_FIX_DEBUG_FLG ())
                  StatusLogger.postStatus("VMSFixDialog.handleFixObjStateChange(completed) - fixBaseObj{RMProgram,fix,context,state} = " +
                  fixBaseObj.getRMProgram() + " " +
                  fixBaseObj.getFixType() + " " +
                  Integer.toHexString( fixBaseObj.getFixContext() ).toUpperCase() + " " +
                  fixBaseObj.getFixState() );

               // determine returned fix status & msg & time returned

               VMSFixEditAction fixEditAction = new VMSFixEditAction( this, fixBaseObj.getContentKey() );

               fixEditAction.setFixType( fixBaseObj.getFixType() );
               fixEditAction.setFixSentTime( fixBaseObj.getPacketTimeSent() );
               fixEditAction.setFixReturnTime( fixBaseObj.getFixReturnTime() );
               if ( fixBaseObj instanceof VMSFixProcessObj )
                  fixEditAction.setFixReturnValue( ((VMSFixProcessObj)fixBaseObj).getReturnValue() );
               fixEditAction.setFixReturnStatus( fixBaseObj.getReturnStatus() );
               fixEditAction.setFixReturnStatusMsg( fixBaseObj.getFixReturnStatusMsg() );
               fixEditAction.setFixCompleted( fixBaseObj.fixCompleted() );

               // Posting hands the action on with this dialog as its editor; performEdit is where
               // it is applied.
               fixEditAction.postEdit();
            }
            break;

         // The received-packet notice marks the action as a received message and carries the
         // return time and, for test objects, the packet itself.
         case VMSFixBaseObj.FIXOBJ_TEST_RECEIVED_PACKET:   // test received packet

            if (mvReferences[0] instanceof VMSFixBaseObj)
            {

               VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)mvReferences[0];

               if (VMSFixParameters.get_FIX_DEBUG_FLG ())
                  StatusLogger.postStatus("VMSFixDialog.handleFixObjStateChange(testReceivedPacket) - fixBaseObj{RMProgram,fix,context,state} = " +
                  fixBaseObj.getRMProgram() + " " +
                  fixBaseObj.getFixType() + " " +
                  Integer.toHexString( fixBaseObj.getFixContext() ).toUpperCase() + " " +
                  fixBaseObj.getFixState() );

               VMSFixTestEditAction fixTestEditAction = new VMSFixTestEditAction( this, fixBaseObj.getContentKey() );

               // The message kind set here selects which text area performEdit fills.
               fixTestEditAction.setIsReceivedPacketMsg();
               fixTestEditAction.setFixType( fixBaseObj.getFixType() );
               fixTestEditAction.setFixReturnTime( fixBaseObj.getFixReturnTime() );
               if ( fixBaseObj instanceof VMSFixTestObj )
                  fixTestEditAction.setReceivedPacket( ((VMSFixTestObj)fixBaseObj).getReceivedPacket() );
               fixTestEditAction.setFixReturnStatus( fixBaseObj.getReturnStatus() );
               fixTestEditAction.setFixReturnStatusMsg( fixBaseObj.getFixReturnStatusMsg() );
               fixTestEditAction.setFixCompleted( fixBaseObj.fixCompleted() );

               fixTestEditAction.postEdit();
            }
            break;

         // The sent-packet notice mirrors the received case but carries the sent time and the sent
         // packet instead.
         case VMSFixBaseObj.FIXOBJ_TEST_SENT_PACKET:   // test sent packet

            if (mvReferences[0] instanceof VMSFixBaseObj)
            {

               VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)mvReferences[0];

               if (VMSFixParameters.get_FIX_DEBUG_FLG ())
                  StatusLogger.postStatus("VMSFixDialog.handleFixObjStateChange(testSentPacket) - fixBaseObj{RMProgram,fix,context,state} = " +
                  fixBaseObj.getRMProgram() + " " +
                  fixBaseObj.getFixType() + " " +
                  Integer.toHexString( fixBaseObj.getFixContext() ).toUpperCase() + " " +
                  fixBaseObj.getFixState() );

               VMSFixTestEditAction fixTestEditAction = new VMSFixTestEditAction( this, fixBaseObj.getContentKey() );

               fixTestEditAction.setIsSentPacketMsg();
               fixTestEditAction.setFixType( fixBaseObj.getFixType() );
               fixTestEditAction.setFixSentTime( fixBaseObj.getPacketTimeSent() );
               if ( fixBaseObj instanceof VMSFixTestObj )
                  fixTestEditAction.setSentPacket( ((VMSFixTestObj)fixBaseObj).getSentPacket() );
               fixTestEditAction.setFixReturnStatus( fixBaseObj.getReturnStatus() );
               fixTestEditAction.setFixReturnStatusMsg( fixBaseObj.getFixReturnStatusMsg() );
               fixTestEditAction.setFixCompleted( fixBaseObj.fixCompleted() );

               fixTestEditAction.postEdit();
            }
            break;

          // Codes in the fix object family with no case here are only logged, and only when a
          // debug flag is set.
          default:

             if (VMSFixParameters.get_FIX_DEBUG_FLG () ||
                 LibParameters.get_EXCEPTION_DEBUG_FLG ())
                StatusLogger.postStatus("VMSFixDialog.handleFixObjStateChange - Unexpected FIXOBJ_CHANGE_BASE code: " +
                mzChangeCode);

             break;
        }

    } // end dialog handleFixObjStateChange

//--------------------------------------------------------------

// ModelEditor interface extensions

    // performEdit

    public void performEdit (EditAction editAction)
    {
       // Applies one posted edit action to the tab that sent the fix. Fields are copied from
       // either action class; an action of neither class leaves key 0 and every field at its
       // default. The table entry is removed when the fix is complete, otherwise only read, so
       // later notices for the same fix still find it. The entry's tab and tab fix choose the
       // switch branch, and status 1 is treated as success throughout. Once complete, the proxy
       // and the entry are disposed.
       int iContentKey = 0;
       FixType fixType = null;
       long iFixNewValue = 0;
       long iFixOldValue = 0;
       // The two prefixes label the sent and returned times shown on the tabs.
       String sSentStatusTimePrefix = "Time fix sent   ";
       String sReturnStatusTimePrefix = "Time fix returned   ";
       boolean bReceivedMsg = false;
       boolean bSentMsg = false;
       Packet receivedPacket = null;
       Packet sentPacket = null;
       boolean bFixCompleted = false;
       int iFixReturnStatus = 0;
       int iFixReturnValue = 0;
       long lFixSentTime = 0;
       long lFixReturnTime = 0;
       String sFixReturnStatusMsg = null;

       if (VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus("VMSFixDialog.performEdit - Entering");

       // get information from VMSFixEditAction

       if (editAction instanceof VMSFixEditAction)
       {
          VMSFixEditAction fixEditAction = (VMSFixEditAction)editAction;

          iContentKey = fixEditAction.getContentKey();
          fixType = fixEditAction.getFixType();
          iFixReturnStatus = fixEditAction.getFixReturnStatus();
          lFixSentTime = fixEditAction.getFixSentTime();
          lFixReturnTime = fixEditAction.getFixReturnTime();
          sFixReturnStatusMsg = fixEditAction.getFixReturnStatusMsg();
          // The return value comes only from VMSFixEditAction; for test actions it stays 0.
          iFixReturnValue = fixEditAction.getFixReturnValue();
          bFixCompleted = fixEditAction.isFixComplete();
       }

       // get information from VMSFixTestEditAction

       if (editAction instanceof VMSFixTestEditAction)
       {
          VMSFixTestEditAction fixTestEditAction = (VMSFixTestEditAction)editAction;

          iContentKey = fixTestEditAction.getContentKey();
          fixType = fixTestEditAction.getFixType();
          iFixReturnStatus = fixTestEditAction.getFixReturnStatus();
          lFixSentTime = fixTestEditAction.getFixSentTime();
          lFixReturnTime = fixTestEditAction.getFixReturnTime();
          sFixReturnStatusMsg = fixTestEditAction.getFixReturnStatusMsg();
          // The received and sent flags come only from test actions, so a VMSFixEditAction never
          // fills the packet text areas.
          bReceivedMsg = fixTestEditAction.isReceivedPacketMsg();
          bSentMsg = fixTestEditAction.isSentPacketMsg();
          receivedPacket = fixTestEditAction.getReceivedPacket();
          sentPacket = fixTestEditAction.getSentPacket();
          bFixCompleted = fixTestEditAction.isFixComplete();
       }

       if (VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus("VMSFixDialog.performEdit - iContentKey, fixType, bReceivedMsg, bSentMsg & bFixCompleted = " + iContentKey + " " + fixType + " " + bReceivedMsg + " " + bSentMsg + " " + bFixCompleted);

       //  Retrieve the VMSFixDialogFixObj from the fixDialogFixObjTable
       //   either for dispose if fix has completed or for updating

       VMSFixDialogFixObj fixDialogFixObj = null;
       // Removing on completion keeps the table to fixes still in flight; a non-final notice
       // leaves the entry for the next one.
       if (bFixCompleted)
          fixDialogFixObj = fixDialogFixObjTable.remove (iContentKey);
       else
          fixDialogFixObj = fixDialogFixObjTable.get (iContentKey);
       FixTab fixDialogTab = fixDialogFixObj.getDialogTab();
       FixTab.Fix fixDialogTabFix = fixDialogFixObj.getDialogTabFix();

       //=====================================================================================
       //  Now perform fix processing

       String sSentStatusTimeText = sSentStatusTimePrefix + formatReturnStatusTime( lFixSentTime );
       // Both texts are built for every action, even when only one is shown; for example a return
       // time becomes "Time fix returned   " followed by the formatted date and time.
       String sReturnStatusTimeText = sReturnStatusTimePrefix + formatReturnStatusTime( lFixReturnTime );

       switch (fixDialogTab)
       {
          // A Node tab fix updates its status time and message and then falls through, so received
          // or sent packet text is also shown when the action carries it.
          case NODE:

             fixNodeTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixNodeTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             //  Fall through to handle TEST forms of VMSFixTestObj if present

          case TEST_PROGRAM:   // for TEST test program forms

             // On success the packet is shown as received; on any other status two lines are shown
             // instead, e.g. status 0x2C gives "ERROR:  Error status is 2C" followed by the error
             // text.
             if (bReceivedMsg)
                if (iFixReturnStatus == 1)
                   fixTestTab.setReceivedPacketText( sReturnStatusTimeText, receivedPacket );
                else
                   fixTestTab.setReceivedPacketText( sReturnStatusTimeText,
                      new String[]{
                      "ERROR:  Error status is " +
                         Integer.toHexString(iFixReturnStatus).toUpperCase(),
                      "        Error text is   " +
                         sFixReturnStatusMsg} );

             if (bSentMsg)
                if (iFixReturnStatus == 1)
                   fixTestTab.setSentPacketText( sSentStatusTimeText, sentPacket );
                else
                   fixTestTab.setSentPacketText( sSentStatusTimeText,
                      new String[]{
                      "ERROR:  Error status is " +
                         Integer.toHexString(iFixReturnStatus).toUpperCase(),
                      "        Error text is   " +
                         sFixReturnStatusMsg} );

             break;

          // Every General tab fix gets its time and message; only the priority fix also updates
          // its value.
          case PROC_GEN:

             // basic INFO type handling for all General tab fixes

             fixProcGenTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixProcGenTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             // special handling for General tab Priority fix:

             if (fixDialogTabFix == FixTab.Fix.PROC_PRIORITY)
             {
                // The new priority is what the tab holds now, i.e. what was sent; the old one
                // comes from the snapshot in fixProcInfo.
                iFixNewValue = fixProcGenTab.getFixValue( fixDialogTabFix );
                iFixOldValue = fixProcInfo.getValueByFixTab( fixDialogTab, fixDialogTabFix );

                // Success makes the sent value the tab's baseline and stores it in fixProcInfo;
                // failure puts the tab back to the snapshot value so it again shows the real
                // priority.
                if (iFixReturnStatus == 1)
                {
                   fixProcGenTab.updateFixValue( fixDialogTabFix, iFixNewValue );  // set as new "old" value
                   fixProcInfo.setValueByFixTab( fixDialogTab, fixDialogTabFix, iFixNewValue );
                }
                else
                   fixProcGenTab.updateFixValue(
                      fixDialogTabFix,               // back to old "old" value
                      iFixOldValue );
             }

             break;

          case PROC_MEM:

             // basic INFO type handling for other Memory tab fixes

             fixProcMemTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixProcMemTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             // special handling for Memory tab Working Set Adjusts:

             if (fixDialogTabFix == FixTab.Fix.ADJUST_WS)
             {
                // Unlike the other value fixes, the working set result is taken from the value
                // returned with the fix rather than from the tab entry.
                iFixNewValue = iFixReturnValue;
                iFixOldValue = fixProcInfo.getValueByFixTab( fixDialogTab, fixDialogTabFix );

                if (iFixReturnStatus == 1)
                {
                   fixProcMemTab.updateFixValue( fixDialogTabFix, iFixNewValue );  // set as new "old" value
                   fixProcInfo.setValueByFixTab( fixDialogTab, fixDialogTabFix, iFixNewValue );
                }
                else
                   fixProcMemTab.updateFixValue(
                      fixDialogTabFix,               // back to old "old" value
                      iFixOldValue );
             }

             break;

          // Both limit levels share one tab. Every limit fix resets its row with the same pattern
          // dialogSetup used; for example success with 200 sets 200, 200, 400, while failure with
          // an old value of 150 restores 150, 150, 300.
          case PROC_LIMIT_BASE:
          case PROC_LIMIT_PFQ:

             // basic INFO type handling for all Process Limit tab fixes

             fixProcLimitTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixProcLimitTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             // The new value is read from the tab before any update, so it is what the user sent.
             iFixNewValue = fixProcLimitTab.getFixValue( fixDialogTabFix );
             iFixOldValue = fixProcInfo.getValueByFixTab( fixDialogTab, fixDialogTabFix );

             if (iFixReturnStatus == 1)
             {
                fixProcLimitTab.updateFixValues(
                   fixDialogTabFix,
                   iFixNewValue, iFixNewValue, 2 * iFixNewValue );  // set as new "old" value
                fixProcInfo.setValueByFixTab( fixDialogTab, fixDialogTabFix, iFixNewValue );
             }
             else
                fixProcLimitTab.updateFixValues(
                   fixDialogTabFix,                                 // back to old "old" value
                   iFixOldValue, iFixOldValue, 2 * iFixOldValue );

             break;

          // The LAN, IP and SCA tabs, like the Disk tab, only show the returned time and message;
          // no values are changed.
          case CLU_LAN_ADAP:

             // basic INFO type handling for all LAN Adapter tab fixes

             fixAdapTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixAdapTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             break;

          case CLU_IP_INTER:

             // basic INFO type handling for all IP Interface tab fixes

             fixInterTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixInterTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             break;

          case CLU_LAN_CHAN:

             // basic INFO type handling for all Channel tab fixes

             fixChanTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixChanTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             break;

          case CLU_LAN_VC:

             // basic INFO type handling for all Virtual Circuit tab fixes

             fixVCTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixVCTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             break;

          case CLU_SCA_PORT:

             // basic INFO type handling for all SCA Port tab fixes

             fixPortTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixPortTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             break;

          case CLU_SCA_CIRC:

             // basic INFO type handling for all SCA Circuit tab fixes

             fixCircuitTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixCircuitTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             break;

          case DISK:

             // basic INFO type handling for Disk Tab fixes

             fixDiskTab.updateFixReturnStatusTime( fixDialogTabFix, sReturnStatusTimeText );
             fixDiskTab.updateFixReturnStatusMsg( fixDialogTabFix, sFixReturnStatusMsg );

             break;

          // Reached for tab values that have no case here; it only logs, and completion cleanup
          // below still runs.
          default:

             if (VMSFixParameters.get_FIX_DEBUG_FLG () ||
                 LibParameters.get_EXCEPTION_DEBUG_FLG ())
                StatusLogger.postStatus("VMSFixDialog.performEdit - iDialogTab out of range");

             break;
       }

       // Clean up FixProxyObj and VMSFixDialogFixObj if fix completed

       if (bFixCompleted)
       {
          // The proxy is disposed through the explorer before the entry itself, using the
          // reference the entry still holds.
          fixExplorer.disposeFix( fixDialogFixObj.getFixProxyObj() );

          fixDialogFixObj.dispose();
       }

       if (VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus("VMSFixDialog.performEdit - Exiting");

    } // end ModelEditor performEdit function

//---------------------------------------------------------

// "called by" routine from performEdit

    public String formatReturnStatusTime( long lTime )
    {
		// Treats lTime as milliseconds since the epoch, so a zero value shows the epoch instant.
		// The date and the time are formatted separately by FormatDateTime and joined with one
		// space.
		Date statusTime = new Date(lTime);
		FormatDateTime timeStyle = new FormatDateTime();

	    return ( timeStyle.dateDDMMMYYYY(statusTime) + " " +
	                FormatDateTime.timeHHMMSSSS(statusTime) );
    }

//---------------------------------------------------------

    protected void finalize() throws Throwable
   {
      // The superclass finalizer runs before the debug message is logged.
      super.finalize();

     if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus("VMSFixDialog - Finalize routine");
   }

}  // end of VMSFixDialog class definition
