/*
 * Runs the CPU summary tab of a VMS node frame. The upper region holds two canvases, CPU modes and
 * process states, which updateTabUpper refreshes from the node's saved summary data. The lower
 * region switches between a physical modes list and a CPU process list, and each starts as a
 * placeholder "waiting" table. Bursts arriving through performEdit first swap in the real list
 * (RELAY_PRIME) and then replace its contents (MONOLITHIC_UPDATE). performSort sorts a monolithic
 * burst for the showing view and records it in aPendingEdit, which the next monolithic performEdit
 * clears. activateTab and deactivateTab attach and detach this tab on the node's PIDMAN content.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.CPULayoutConstants;
import com.evnolia.am.analyzer.gui.node.SplitTabInVMSNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.cpu.VMSCPUDataObj;
import com.evnolia.am.data.vms.cpu.VMSProcStateDataObj;
import com.evnolia.am.data.vms.cpu.VMSSaveCPUDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.other.VMSSaveSummaryData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.old_data.vms.cpu.VMSCPUData;
import com.evnolia.am.old_data.vms.cpu.VMSCPUModesData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.RelaySorter;
import com.evnolia.am.relay.cpulist.PhysModesBurst;
import com.evnolia.am.relay.cpulist.PhysModesFilter;
import com.evnolia.am.relay.proclist.ProcViewBurst;
import com.evnolia.am.relay.proclist.ProcessFilterCPU;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * The CPU summary tab of a VMS node frame. The upper region shows the CPU
 * modes and process states canvases; the lower region shows either the
 * physical modes list or the CPU process list.
 */
public class VMSCPUTab
	extends
		SplitTabInVMSNodeFrame
	implements 
		CPULayoutConstants, IDataConstants, ModelEditor, RelaySorter {

	private static final boolean TRACE_VIEW_ACTIONS = false;
	/**
	 * View numbers passed to switchView and compared with zActiveView; switchView ignores any
	 * other number.
	 */
	static final int CPU_PHYS_MODES_VIEW = 1;
	static final int CPU_PROCESS_VIEW = 2;
	/**
	 * PIDMAN content proxy, looked up on each activateTab and detached on deactivateTab; it stays
	 * null when no content was found.
	 */
	ContentProxy aPIDManProxy = null;
	
	/**
	 * Counts monolithic updates applied to either lower list, because both views increment this
	 * same counter.
	 */
	int zLowerDataCount = 0;
	/**
	 * Set by physical modes data; the process view keeps its own count.
	 */
	int zLastConsideredCount = 0;
	/**
	 * Number of processes the process filter considered in its last update; the process view's
	 * "filtered out" figure is this minus the rows listed.
	 */
	private int zLastProcessConsideredCount = 0;

	private VMSNode aResourceNode = null;
	private VMSNodeFrame aVMSNodeFrame = null;

	private AM_JPanel cpuCanvasPanel;
	private VMSCPUModesCanvasPanel cpuModesCanvasPanel;
	private VMSProcStatesCanvasPanel procStatesCanvasPanel;

	protected PhysModesFilter aPhysicalModesRelay = null;
	/**
	 * Table shown for the physical modes view: the waiting placeholder until a RELAY_PRIME burst
	 * points it at aPhysicalModesActive.
	 */
	protected FilteredTable aPhysicalModesColVw;
	protected CPUTab$PhysModesList aPhysicalModesActive;
	protected FilteredTable aPhysicalModesWaiting;
	protected int iCMSortColumn = 0;
	protected boolean[] bCMSortFlgs = null;

	protected ProcessFilterCPU aCPUProcessRelay = null;
	protected FilteredTable aCPUProcessColVw;
	protected CPUTab$ProcessList aCPUProcessActive;
	protected FilteredTable aCPUProcessWaiting;

	/**
	 * Burst last sorted by performSort. While it is non-null, further monolithic bursts go
	 * unsorted, and the next monolithic update to either view clears it.
	 */
	private RelayBurst aPendingEdit;

	public VMSCPUTab(NodeExplorer maNodeExplorer, VMSNodeFrame maVMS_NodeFrame){
		super(maNodeExplorer, maVMS_NodeFrame, "CPU Summary", 70);
		aVMSNodeFrame = maVMS_NodeFrame;
		aResourceNode = getResourceNode();
		
		cpuModesCanvasPanel = new VMSCPUModesCanvasPanel(aResourceNode, this);
		procStatesCanvasPanel = new VMSProcStatesCanvasPanel(aResourceNode, this);
		procStatesCanvasPanel.clearValues();

		cpuCanvasPanel = new AM_JPanel();
		cpuCanvasPanel.setLayout(new FlowLayout());
		cpuCanvasPanel.add(cpuModesCanvasPanel);
		cpuCanvasPanel.add(procStatesCanvasPanel);
		
		// The canvas panel becomes the upper region and is placed in the upper scroller shell.
		aUpperRegion = cpuCanvasPanel;
		aUpperRegionShell.setViewportView(aUpperRegion);

		// Returns the first view's table and its view number; only the number, at index 1, is used
		// here.
		Object[] fvFirstViewParams = createAllScrollerViews();
		int fvFirstView = ((Integer) fvFirstViewParams[1]).intValue();

		bCMSortFlgs = new boolean[6];
		for (int i = 0; i < 6; i++) {
			bCMSortFlgs[i] = true;
		}

		VMSConfigData faMachineConfig = aResourceNode.getNodeConfig().getConfData();
		VMSConfigurationFilterObj faRelayConfigRoot = getCustomFilterRoot();
		// Both relays share the tab's custom filter root and the node's configuration data.
		aCPUProcessRelay = new ProcessFilterCPU(this, faRelayConfigRoot, faMachineConfig);
		aPhysicalModesRelay = new PhysModesFilter(this, faRelayConfigRoot, faMachineConfig);

		{			
			// These arrays run in the same order: node summary, CPU modes and process CPU program
			// codes, matched with this tab, the physical modes relay and the process relay.
			VMSProgram[] fvProgramCodes = 
				{
					VMSProgram.ORIG_NODE_SUMMARY,
					VMSProgram.ORIG_CPU_MODES,
					VMSProgram.ORIG_PROC_CPU
				};

			ContentListener[] fvRelaySet = 
				{
					this, 
					aPhysicalModesRelay, aCPUProcessRelay
				};

			setSelectionCodesForData(fvProgramCodes, fvRelaySet);
		}
		
		// At this point the first view still shows the physical modes waiting table, since no
		// RELAY_PRIME burst has arrived yet.
		switchView( fvFirstView);
		
		return;
		} 

	protected Object[] createAllScrollerViews() {
		// The real lists are created here, but the lower region shows the waiting tables until
		// each view's RELAY_PRIME burst arrives.
		aPhysicalModesActive = new CPUTab$PhysModesList(aNodeFrame.getNodeExplorer(), aNodeFrame);
		
		aCPUProcessActive = new CPUTab$ProcessList(aNodeFrame.getNodeExplorer(), aNodeFrame);
		
		String[] fvStubHeaders = { "waiting", "for", "phys_modes", "data" };
		aPhysicalModesWaiting = new FilteredTable(new AM_AsyncTableModel(fvStubHeaders), aNodeFrame);
		aPhysicalModesColVw = aPhysicalModesWaiting;
		
		// The process stub differs only in its third header, so the same array is edited and
		// passed again.
		fvStubHeaders[2] = "proc_list";
		aCPUProcessWaiting = new FilteredTable(new AM_AsyncTableModel(fvStubHeaders), aNodeFrame);
		aCPUProcessColVw = aCPUProcessWaiting;
		
		// first view's table and its view number
		Object[] fvFirstViewParams = new Object[2];
		fvFirstViewParams[0] = aPhysicalModesWaiting;
		fvFirstViewParams[1] = new Integer(CPU_PHYS_MODES_VIEW);
	
		return fvFirstViewParams;
		} 

	@Override
	protected void forwardDataNotice(VMSBaseData maData) {
		// CPU modes and CPU data are meant for the relay filters, so either one reaching this tab
		// throws an Error.
		if (maData instanceof VMSCPUModesData) {
			throw new Error("the relay class should get VMSCPUModesData");
			} // if (... instanceof VMSCPUModesData) -- VME

		else if (maData instanceof VMSCPUData) {
			throw new Error("the relay class should get VMSCPUData");
			} // if (... instanceof VMSCPUData) -- VME

		else if (! (maData instanceof VMSPIDManData)) {
			// Data types other than VMSPIDManData are only logged, and only when exception
			// debugging is on. VMSPIDManData passes with no action.
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println("VMSCPUTab.fDN() -- unexpected data source: " + maData.getDataName());
				} // if(... EXCEPTION_DEBUG_FLG()) -- print
			} // if (... instanceof VMSPIDManData)

		return;
		} // forwardDataNotice()
	
// RelaySorter interface method: returns a sort disposition so that a sort
// is directed correctly.
	
	public int performSort(RelayBurst maParams) {
		// Dispositions: 0 when neither relay exists, 1 for an unknown burst class, 2 for a
		// non-monolithic burst on the showing view, 3 for a burst whose view is not showing, 4 for
		// a monolithic burst while a sort is pending, and 5 when the burst is sorted now.
		int fzDisposition = 0;
		
		if ((null != aCPUProcessRelay) || (null != aPhysicalModesRelay)) {
			if (maParams instanceof ProcViewBurst) {
				fzDisposition = 3;
				if (CPU_PROCESS_VIEW == zActiveView) {
					ProcViewBurst maEdit = (ProcViewBurst) maParams;
					switch (maEdit.getEditCode()) {

						case RelayBurst.MONOLITHIC_UPDATE: {
							fzDisposition = 4;
							// Only one sorted burst may be outstanding. A second monolithic burst
							// that comes before performEdit clears aPendingEdit is left unsorted
							// and gets disposition 4.
							if (null == aPendingEdit) {
								fzDisposition = 5;
								aCPUProcessActive.sortMonolithic(maEdit);
								aPendingEdit = maEdit;
								} // if (... aPendingEdit) -- do
							
							break;
							} // case 2 -- VME

						default: {
							fzDisposition = 2;

							// A non-monolithic edit gets no sort; the burst is flagged so its sort
							// is marked moot.
							maEdit.setSortIsMoot(true);
							break;
							} // default -- VME
						} // switch (maEdit.getEditCode)
					} // if (CPU_PROCESS_VIEW == zActiveView)
				} // if (maParams instanceof ProcViewBurst) -- VME
	
			else if (maParams instanceof PhysModesBurst) {
				// The physical modes branch follows the same rules as the process branch, but
				// checks the physical modes view and list.
				fzDisposition = 3;
				if (CPU_PHYS_MODES_VIEW == zActiveView) {
					PhysModesBurst maEdit = (PhysModesBurst) maParams;
					switch (maEdit.getEditCode()) {
						
						case RelayBurst.MONOLITHIC_UPDATE: {
							fzDisposition = 4;
							if (null == aPendingEdit) {
							fzDisposition = 5;
								aPhysicalModesActive.sortMonolithic(maEdit);
								aPendingEdit = maEdit;
								} // if (... aPendingEdit) -- do
							
							break;
							} // case 2 -- VME
						
						default: {
							fzDisposition = 2;

							maEdit.setSortIsMoot(true);
							break;
							} // default -- VME
						} // discriminate on edit code
					} // if (CPU_PHYS_MODES_VIEW == zActiveView)
				} // if (maParams instanceof PhysModesBurst) -- VME
			
			else {
				fzDisposition = 1;
				if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
					System.out.println("VMSCPUTab.pS() -- unexpected edit class: " + maParams);
					} // if (... EXCEPTION_DEBUG_FLG()) -- print
				} // else -- VME
			} // if ((null != aCPUProcessRelay) || (null != aPhysicalModesRelay))

		return fzDisposition;
		} //performSort(RelayBurst maParams)
		
// ModelEditor interface
	
	public void performEdit(EditAction maParams) {
		
		// Dispatches on the burst class. Any other EditAction is only logged, and only under the
		// exception debug flag.
		if (maParams instanceof PhysModesBurst) {
			applyToPhysicalModesView((PhysModesBurst) maParams);
			} // if (... instanceof PhysModesBurst) -- VME
		
		else if (maParams instanceof ProcViewBurst) {
			applyToProcessSummaryView((ProcViewBurst) maParams);
			} // if (... instanceof ProcViewBurst) -- VME
		
		else {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println("VMSCPUTab.pE() -- unexpected edit class: " + maParams);
				} // if (... EXCEPTION_DEBUG_FLG()) -- print
			} // else -- VME
		
		return;
		} // performEdit(EditAction maParams)
	
	private void applyToPhysicalModesView(PhysModesBurst maEdit) {
		
		switch (maEdit.getEditCode()) {
			
			case RelayBurst.RELAY_PRIME: {
				// RELAY_PRIME swaps the placeholder for the real list. The lower region is rebuilt
				// at once only if this view is showing; otherwise the next switchView to it picks
				// up the new table.
				aPhysicalModesColVw = aPhysicalModesActive;
				
				if (CPU_PHYS_MODES_VIEW == zActiveView) {
					switchView(zActiveView);
					} // if (CPU_PHYS_MODES_VIEW == zActiveView)
				
				break;
				} // case 1 -- VME

			case RelayBurst.MONOLITHIC_UPDATE: {
				// aPendingEdit is shared by both views, so a monolithic update to either one frees
				// performSort to sort the next burst.
				if (null != aPendingEdit) {
					aPendingEdit = null;
					} // if (... aPendingEdit)
				
				zLowerDataCount++;
				// setLowerUpdateResult uses this count to work out the "filtered out" figure.
				zLastConsideredCount = maEdit.getConsideredCount();
				
				String faElemPM_Trace = "???";
				Vector faEditList = maEdit.getDataList();
				Vector faRowSet;
				// A null data list still clears the table through an empty row set, and null is
				// recorded as the last data set.
				if (null == faEditList) {
					faElemPM_Trace = "no elements";
					faRowSet = new Vector(5);
					} // if (... faEditList)
				
				else {
					faElemPM_Trace = faEditList.size() + " elements";
					faRowSet = aPhysicalModesActive.embedDataSet(faEditList);
					} // else -- VME
				
				aPhysicalModesActive.setLastDataSet(faEditList);
				// The whole table model is replaced in one call rather than edited row by row.
				aPhysicalModesActive.getAsyncModel().setEntireModel(faRowSet);
	
				break;
				} // case 2 -- VME
			
			default:
				break;
			} // switch (maEdit.getEditCode())

		return;
		} // applyToPhysicalModesView()
	
	private void applyToProcessSummaryView(ProcViewBurst maEdit) {
		
		switch (maEdit.getEditCode()) {
			
			case RelayBurst.RELAY_PRIME: {
				// Mirrors the physical modes handling for the process list.
				aCPUProcessColVw = aCPUProcessActive;
				
				if (CPU_PROCESS_VIEW == zActiveView) {
					switchView(zActiveView);
					} // if (... zActiveView)
				
				break;
				} // case 1 -- VME
	
			case RelayBurst.MONOLITHIC_UPDATE: {
				if (null != aPendingEdit) {
					aPendingEdit = null;
					} // if (... aPendingEdit)
				
				zLowerDataCount++;
				// Kept apart from zLastConsideredCount so that each view's status text reports its
				// own filter totals.
				zLastProcessConsideredCount = maEdit.getConsideredCount();
				
				String faElemP_Trace = "???";
				Vector faEditList = maEdit.getDataList();
				Vector faRowSet;
				if (null == faEditList) {
					faElemP_Trace = "no elements";
					faRowSet = new Vector(5);
					} // if (... faEditList)
				
				else {
					faElemP_Trace = faEditList.size() + " elements";
					faRowSet = aCPUProcessActive.embedDataSet(faEditList);
					} // else -- VME
				
				aCPUProcessActive.setLastDataSet(faEditList);
				aCPUProcessActive.getAsyncModel().setEntireModel(faRowSet);
				
				break;
				} // case 2 -- VME
			
			default:
				break;
			} // switch (maEdit.getEditCode())
	
		return;
		} // applyToProcessSummaryView()
	

// Applies the custom CPU filter to a VMSCPUDataObj and records the result
// in its bFilterFlg.
	protected boolean filterData(VMSCPUDataObj is, 
										VMSSaveCPUDataObj save) {
		VMSConfigurationFilterObj	  vmsFilter;
		
		try {
			vmsFilter = getCustomFilterRoot();
			
			// States of 15 or more always get a false flag. Lower states index the filter's bState
			// table.
			if (is.iState >= 15)
				is.bFilterFlg = false;
			else {
				// The flag is false only when the filter enables the state, the priority is at
				// least the filter's iPriority, and the CPU rate is at least dRate. The rate is in
				// hundredths, so an iCPURt of 250 compares as 2.5. In every other case the flag is
				// true.
				if ((vmsFilter.filterCPUDataObj.bState[is.iState] && (vmsFilter.filterCPUDataObj.iPriority <= is.bPri) &&
					(vmsFilter.filterCPUDataObj.dRate <= ((double)save.iCPURt/(double)100) )))
					is.bFilterFlg = false;
				else
					is.bFilterFlg = true;
			}
		}
		catch (ArrayIndexOutOfBoundsException ex) {
			// On an index or null failure the flag keeps its earlier value, and that value is
			// returned.
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("VMSCPUData - filterData - ArrayIndexOutOfBoundsException");
		}
		catch (IndexOutOfBoundsException ex) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("VMSCPUData - filterData - IndexOutOfBoundsException");
		}
		catch (NullPointerException ex) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("VMSCPUData - filterData - NullPointerException");
		}
		
		return is.bFilterFlg;
	}//filterData

	// Main View-switch method.
	@Override
	public void switchView( int mzViewNum) {
		int fzOldActive = zActiveView;

		// An unknown view number leaves the lower region unchanged, but the periodic scheduling
		// below still runs.
		switch (mzViewNum) {
			case CPU_PHYS_MODES_VIEW: {
				setLowerRegion(aPhysicalModesColVw, mzViewNum);
				
				break;
				} // case CPU_PHYS_MODES_VIEW -- VME
				
			case CPU_PROCESS_VIEW: {
				setLowerRegion(aCPUProcessColVw, mzViewNum);
				
				break;
				} // case CPU_PROCESS_VIEW -- VME

			default:
				break;
			} // switch (mzViewNum) -- VME
		
		if (fzOldActive != zActiveView) {
			} // if (fzOldActive != zActiveView)
		
		// Asks the node frame to schedule its periodic work now. This happens on every call,
		// including calls with an unknown view number.
		aNodeFrame.schedulePeriodicNow();
		return;
		} // switchView()

	private void setLowerUpdateResult() {
		// Builds the status text only for a known active view; otherwise aLowerUpdateResult keeps
		// its earlier text.
		if (CPU_PHYS_MODES_VIEW == zActiveView) {
			String faUpdateSummary = "  [no list?]";
			int fzListedCount = 0;
			int fzCutCount = 0;
			Vector faLastDataSet = aPhysicalModesColVw.getLastDataSet();
			if (null != faLastDataSet) {
				fzListedCount = faLastDataSet.size();
				// Filtered out equals considered minus listed: 12 physical CPUs considered with 8
				// listed reports 4 filtered out.
				fzCutCount = zLastConsideredCount - fzListedCount;
				faUpdateSummary = ":  " + zLastConsideredCount + " physical cpus" 
					+ " (" + fzListedCount + " listed, "
					+ fzCutCount + " filtered out)";
				} // if (... faLastDataSet)
		
			aLowerUpdateResult = " - physical modes view" + faUpdateSummary;
			} // if (CPU_PHYS_MODES_VIEW == zActiveView)
		
		else if (CPU_PROCESS_VIEW == zActiveView) {
			String faUpdateSummary = "  [no list?]";
			int fzListedCount = 0;
			int fzCutCount = 0;
			Vector faLastDataSet = aCPUProcessColVw.getLastDataSet();
			if (null != faLastDataSet) {
				fzListedCount = faLastDataSet.size();
				fzCutCount = zLastProcessConsideredCount - fzListedCount;
				faUpdateSummary = ":  " + zLastProcessConsideredCount + " processes"
					+ " (" + fzListedCount + " listed, "
					+ fzCutCount +  " filtered out)";
				} // if (... faLastDataSet)
		
			aLowerUpdateResult = " - process view" + faUpdateSummary;
			} // if (CPU_PROCESS_VIEW == zActiveView)
		
		return;
		} // setLowerUpdateResult()
	
	@Override
	protected void updateTabLower() {
		try {
		// Any exception while building the status text is caught here, so it never reaches the
		// caller.
		setLowerUpdateResult();
		} 
		catch (Exception ex1) {
		// a failed update keeps the previous summary text
		}
		
		return;
		} // updateTabLower()
	
	@Override
	protected void updateTabUpper() {
		// Copies the first eight current and peak mode percentages into fresh arrays, so the
		// summary data must hold at least eight of each.
		long iModePCT[] = new long[8];
		long iPeakModePCT[] = new long[8];
		VMSSaveSummaryData data = (VMSSaveSummaryData)aResourceNode.getSaveSummaryData();
		VMSProcStateDataObj stateData = aResourceNode.getProcStateDataObj();

		for (int i=0; i<8; i++) {
			iModePCT[i] = data.lModePCT[i];
			iPeakModePCT[i] = data.lPeakModePCT[i];
		}
		
		// Each pair is summed and then integer-divided by 100, so averages of 150 and 70 give 220
		// / 100 = 2.
		long lCOM = ((data.iCOMAvg+data.iCOMOAvg)/100);
		long lHICOM = ((data.lHICOMAvg+data.lHICOMOAvg)/(long)100);
		long lWAIT = ((data.iMWaitAvg + data.iPWaitAvg)/100);
		long lHIWAIT = ((data.lHIMWaitAvg + data.lHIPWaitAvg)/(long)100);
		if ((data.iCOMAvg>0) && LibParameters.get_DEBUG_FLG()) {
			System.out.println("COMAvg = " +data.iCOMAvg);
		}
		cpuModesCanvasPanel.updateCascade(iModePCT, iPeakModePCT, lCOM, lWAIT, lHICOM, lHIWAIT);
		procStatesCanvasPanel.updateCascade(stateData);
		
		return;
		} // updateTabUpper()


	@Override
	public void fixupMenusForTab(AM_JMenu maViewMenu, AM_JMenu maFixMenu) {
		// Both menus are rebuilt from scratch on every call. The radio item for the active view
		// starts selected, and the button group keeps only one item chosen.
		maViewMenu.removeAll();
		AM_ButtonGroup faGroup = new AM_ButtonGroup();
		AM_JRadioButtonMenuItem faViewMenuItem =
			new AM_JRadioButtonMenuItem("CPU Modes Detail");
		faViewMenuItem.setFont(maViewMenu.getFont());
	
		faViewMenuItem.addActionListener(new CPUTab$ModesViewAction(this));

		if (CPU_PHYS_MODES_VIEW == zActiveView) {
			faViewMenuItem.setSelected(true);
			} // if (zActiveView)

		faGroup.add(faViewMenuItem);
		maViewMenu.add(faViewMenuItem);

		faViewMenuItem =
			new AM_JRadioButtonMenuItem("CPU Process Summary");
		faViewMenuItem.setFont(maViewMenu.getFont());
		faViewMenuItem.addActionListener(new CPUTab$ProcessViewAction(this));
		
		if (CPU_PROCESS_VIEW == zActiveView) {
			faViewMenuItem.setSelected(true);
			} // if (zActiveView)

		faGroup.add(faViewMenuItem);
		maViewMenu.add(faViewMenuItem);
		
		maViewMenu.setEnabled(true);

		maFixMenu.removeAll();
		AM_ImageIcon fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
		// Each time this item is chosen, it opens a new fix dialog for this node.
		maFixMenu.add(new AM_BasicMenuItem("  Fix Options...", fixIcon, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new VMSFixDialog(AnalyzerSession.getSession(), AnalyzerSession.getSession().getAvailManInfoObj(),
						aNodeExplorer, aNodeFrame);
				}
			}));
		maFixMenu.setEnabled(true);
		return;
		} // fixupMenusForTab()


	@Override
	public void activateTab() {
		super.activateTab();
		
		// Looks up this node's PIDMAN content on every activation and attaches this tab through
		// the content relay class named by the string. If nothing is found, no listener is
		// attached.
		aPIDManProxy = ContentBroker.findAttachableContent(aNodeRef, VMSProgram.ORIG_PIDMAN, null);
		if (null != aPIDManProxy) {
			aPIDManProxy.attachListener(null, this, "com.evnolia.am.lib.content.ContentRelay");
			}//if

		return;
		} // activateTab
	
	@Override
	public void deactivateTab() {
		// Removes the listener only if a proxy was found. The reference itself is kept until the
		// next activation replaces it.
		if (null != aPIDManProxy) {
			aPIDManProxy.removeListener(this);
			}//if

		super.deactivateTab();
		
		return;
		} // deactivateTab
	
	public void clearCPUCanvas() {
		// Resets both canvases. Every current and peak mode percentage is set to zero except the
		// last, which is set to 100, and all COM and WAIT counts are set to zero.
		cpuModesCanvasPanel.updateCascade(new long[] {0, 0, 0, 0, 0, 0, 0, 100}, 
							new long[] {0, 0, 0, 0, 0, 0, 0, 100}, 
							0, 0, 0, 0);
		procStatesCanvasPanel.clearValues();
		}//clearCPUCanvas
	
	}// class VMSCPUTab
