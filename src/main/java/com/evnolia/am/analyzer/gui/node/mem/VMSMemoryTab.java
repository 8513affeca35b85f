/*
 * Builds the memory tab of a node frame. The upper region shows either a memory summary canvas or
 * a per-RAD canvas, and the lower region shows either a filtered process list or the RAD panel's
 * lower chart. Process data reaches the list in two steps: performSort pre-sorts a monolithic
 * update and records it in aPendingEdit, then performEdit installs the rows and clears that
 * record. switchView swaps the regions. activateTab and deactivateTab attach and detach the
 * process-ID listener and the RAD panel.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.SplitTabInVMSNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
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
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;
import com.evnolia.am.old_data.vms.mem.VMSRADMemoryUpdateData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.RelaySorter;
import com.evnolia.am.relay.proclist.ProcViewBurst;
import com.evnolia.am.relay.proclist.ProcessFilterMem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class VMSMemoryTab extends SplitTabInVMSNodeFrame implements Mem$LayoutConstants, IDataConstants, ModelEditor, RelaySorter {

	private static final boolean TRACE_VIEW_ACTIONS = false;

	/**
	 * View codes for switchView. The standard view keeps the process list below and changes only
	 * the upper canvas, while the wildfire view takes both regions from the RAD panel.
	 */
	static final int MEMORY_PROCESS_VIEW = 1;
	static final int MEMORY_STANDARD_VIEW = 3;
	static final int MEMORY_WILDFIRE_VIEW = 4;

	ContentProxy aPIDManProxy = null;
	protected ProcessFilterMem aMemProcessRelay = null;
	/**
	 * zLowerDataCount counts the monolithic updates applied to the list. zLastConsideredCount
	 * keeps the process total of the last update seen while the process view was active, for the
	 * status text.
	 */
	int zLowerDataCount = 0;
	int zLastConsideredCount = 0;
	private VMSNode zResourceNode;
	protected FilteredTable aMemProcessColVw;
	protected MemTab$ProcessList aMemProcessActive;
	protected FilteredTable aMemProcessWaiting;
	protected VMSMemoryCanvasPanel memoryCanvasPanel;
	protected VMSRADMemoryCanvasPanel aRADmemoryCanvasPanel;
	/**
	 * Holds the monolithic update that performSort has sorted but that has not yet been applied.
	 * While it is non-null, further monolithic updates are not sorted, until
	 * applyToProcessSummaryView clears it.
	 */
	private RelayBurst aPendingEdit;


	public VMSMemoryTab(NodeExplorer maExplorer, VMSNodeFrame maVMS_NodeFrame) {
		super(maExplorer, maVMS_NodeFrame, "Memory Usage", 45);


		aUpperRegion = memoryCanvasPanel = new VMSMemoryCanvasPanel(new VMSMemoryUpdateData(getResourceNode()), this);


		// The RAD panel is still null here, which is why switchView tests it before deactivating
		// it. aMemProcessColVw is also still null at this point.
		switchView(MEMORY_STANDARD_VIEW);
		zResourceNode = getResourceNode();
		aRADmemoryCanvasPanel = new VMSRADMemoryCanvasPanel(new VMSRADMemoryUpdateData(getResourceNode()), maExplorer, zResourceNode, this);




		Object[] fvFirstViewParams = createAllScrollerViews();
		int fvFirstView = ((Integer)fvFirstViewParams[1]).intValue();

		// establish relay
		VMSConfigData faMachineConfig = zResourceNode.getNodeConfig().getConfData();
		VMSConfigurationFilterObj faRelayConfigRoot = this.getCustomFilterRoot();
		aMemProcessRelay = new ProcessFilterMem(this, faRelayConfigRoot, faMachineConfig);


		// The two arrays are given in the same order: node summary data alongside this tab, and
		// process memory data alongside the relay.
		VMSProgram[] fvProgramCodes = new VMSProgram[] { VMSProgram.ORIG_NODE_SUMMARY, VMSProgram.ORIG_PROC_MEM };
		ContentListener[] fvRelaySet = new ContentListener[] { this, aMemProcessRelay };


		setSelectionCodesForData(fvProgramCodes, fvRelaySet);

		switchView(fvFirstView);
	}

	/**
	 * Creates the live process list and a placeholder table whose four headers read as a waiting
	 * message. aMemProcessColVw points at the placeholder until a RELAY_PRIME edit swaps in the
	 * live list.
	 */
	protected Object[] createAllScrollerViews() {
		aMemProcessActive = new MemTab$ProcessList(aNodeFrame.getNodeExplorer(), aNodeFrame);
		String[] fvStubHeaders = {"waiting", "for", "proc_list", "data"};
		aMemProcessWaiting = new FilteredTable(new AM_AsyncTableModel(fvStubHeaders), aNodeFrame);
		aMemProcessColVw = aMemProcessWaiting;

		Object[] fvFirstViewParams = new Object[2];
		fvFirstViewParams[0] = aMemProcessWaiting;
		fvFirstViewParams[1] = new Integer(MEMORY_PROCESS_VIEW);
		return fvFirstViewParams;
	}


	/**
	 * Memory data must reach the relay, so receiving it here raises an Error. Process-ID data is
	 * ignored, and any other data is only logged when the debug flag is set.
	 */
	protected void forwardDataNotice(VMSBaseData maData) {
		if (maData instanceof VMSMemoryData)
			throw new Error("the relay class should get VMSMemoryData");
		if (maData instanceof VMSPIDManData) {
			// ignore
		} else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			System.out.println("VMSMemoryTab.fDN() -- unexpected data source: "+maData.getDataName());
	}

	/**
	 * Returns a disposition code: 0 with no relay yet, 1 for an unexpected edit class, 3 when the
	 * process view is not active, 2 for a non-monolithic edit (marked moot), 4 for a monolithic
	 * update while another is still pending, and 5 when it is sorted and recorded as pending. For
	 * example, two monolithic updates before any performEdit give 5, then 4.
	 */
	public int performSort(RelayBurst maParams) {
		int fzDisposition = 0;
		if (null != aMemProcessRelay) {
			if (maParams instanceof ProcViewBurst) {
				fzDisposition = 3;
				if (MEMORY_PROCESS_VIEW == zActiveView) {
					ProcViewBurst maEdit = (ProcViewBurst)maParams;
					switch (maEdit.getEditCode()) {
					case RelayBurst.MONOLITHIC_UPDATE:
						fzDisposition = 4;
						if (null == aPendingEdit) {
							fzDisposition = 5;
							aMemProcessActive.sortMonolithic(maEdit);
							aPendingEdit = maEdit;
						}
						break;
					default:
						fzDisposition = 2;
						maEdit.setSortIsMoot(true);
						break;
					}
				}
			} else {
				fzDisposition = 1;
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					System.out.println("VMSMemoryTab.pS() -- unexpected edit class: "+maParams);
			}
		}

		return fzDisposition;
	}


	public void performEdit(EditAction maParams) {
		if (maParams instanceof ProcViewBurst) {
			applyToProcessSummaryView((ProcViewBurst)maParams);
		} else
		if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			System.out.println("VMSMemoryTab.pE() -- unexpected edit class: "+maParams);
	}


	/**
	 * RELAY_PRIME swaps the placeholder for the live list and reinstalls it if the process view is
	 * showing. MONOLITHIC_UPDATE clears the pending record set by performSort and loads the rows.
	 * Other edit codes are ignored.
	 */
	private void applyToProcessSummaryView(ProcViewBurst maEdit) {
		switch (maEdit.getEditCode()) {
		case RelayBurst.RELAY_PRIME:
			aMemProcessColVw = aMemProcessActive;
			if (MEMORY_PROCESS_VIEW == zActiveView)
				switchView(zActiveView);
			break;

		case RelayBurst.MONOLITHIC_UPDATE:
			if (null != aPendingEdit)
				aPendingEdit = null;

			String faElemP_Trace = "???";
			zLowerDataCount++;

			if (MEMORY_PROCESS_VIEW == zActiveView)
				zLastConsideredCount = maEdit.getConsideredCount();
			Vector faEditList = maEdit.getDataList();

			Vector faRowSet;
			// A null list gives an empty row set, but the null list itself is still stored as the
			// last data set below.
			if (null == faEditList) { // can't call Vector.size if null here
				faElemP_Trace = "no elements";
				faRowSet = new Vector(5);
			} else {
				faElemP_Trace = faEditList.size()+" elements";
				faRowSet = aMemProcessActive.embedDataSet(faEditList);
			}

			aMemProcessActive.setLastDataSet(faEditList);
			aMemProcessActive.getAsyncModel().setEntireModel(faRowSet);
			break;
		}
	}


	/**
	 * Each case sets the upper and lower regions for one view. An unknown code changes nothing,
	 * yet every call still requests an immediate periodic update.
	 */
	public void switchView(int mzViewNum) {
		int fzOldActive = zActiveView;
		switch (mzViewNum) {

		case MEMORY_PROCESS_VIEW:
			if (null != aRADmemoryCanvasPanel)
				aRADmemoryCanvasPanel.deactivateView();
			restoreLowerScrollArea();
			setLowerRegion(aMemProcessColVw, mzViewNum);
			break;


		case MEMORY_STANDARD_VIEW:
			if (null != aRADmemoryCanvasPanel)
				aRADmemoryCanvasPanel.deactivateView();
			setUpperRegion(memoryCanvasPanel, mzViewNum);
			restoreLowerScrollArea();
			// The lower region is tagged with the process view code, since it is the same list the
			// process view shows.
			setLowerRegion(aMemProcessColVw, MEMORY_PROCESS_VIEW);
			break;


		case MEMORY_WILDFIRE_VIEW:
			setUpperRegion(aRADmemoryCanvasPanel, mzViewNum);
			replaceLowerScrollArea();
			setLowerRegion(aRADmemoryCanvasPanel.getLowerPanel(), mzViewNum);
			aRADmemoryCanvasPanel.activateView();
			break;
		}

		if (fzOldActive != zActiveView) {
		}

		aNodeFrame.schedulePeriodicNow();
	}


	/**
	 * Builds the status text for the lower region. For example, 120 processes considered and 45
	 * rows listed give ":  120 processes (45 listed, 75 filtered out)". The wildfire view gets a
	 * fixed text, and any other view leaves the text unchanged.
	 */
	private void setLowerUpdateResult() {
		if (MEMORY_PROCESS_VIEW == zActiveView) {
			String faUpdateSummary = "  [no list?]";
			int fzListedCount = 0;
			int fzCutCount = 0;

			Vector faLastDataSet = aMemProcessColVw.getLastDataSet();
			if (null != faLastDataSet) {
				fzListedCount = faLastDataSet.size();
				fzCutCount = zLastConsideredCount - fzListedCount;
				faUpdateSummary = ":  "+zLastConsideredCount+" processes ("+fzListedCount+" listed, "+fzCutCount+" filtered out)";
			}


			aLowerUpdateResult = " - process view"+faUpdateSummary;
		}
		if (MEMORY_WILDFIRE_VIEW == zActiveView)
			aLowerUpdateResult = " and RAD breakdown.";
	}

	protected void updateTabLower() {
		// Any exception while building the text is caught and dropped, which leaves the previous
		// status text in place.
		try {
			setLowerUpdateResult();
		} catch(Exception ex) {}
	}


	/**
	 * Rebuilds both menus from scratch. The view menu stays empty and disabled unless the node's
	 * collector reports capability 6. In that case it holds two radio items in one group, with the
	 * summary item selected unless the wildfire view is active. The second menu always gets one
	 * enabled item that opens a dialog for this node frame.
	 */
	public void fixupMenusForTab(AM_JMenu maViewMenu, AM_JMenu maFixMenu) {


		maViewMenu.removeAll();
		AM_ButtonGroup faGroup = new AM_ButtonGroup();

		maViewMenu.setEnabled(false);

		AM_JRadioButtonMenuItem faViewMenuItem =
			new AM_JRadioButtonMenuItem( "Memory Summary View" );
		faViewMenuItem.setFont(maViewMenu.getFont());
		faViewMenuItem.addActionListener( new MemTab$ModesStandard( this ) );

		if (zResourceNode.getDataCollectorCapabilities().hasCapability(6)) {
			if (zActiveView != MEMORY_WILDFIRE_VIEW) {
				faViewMenuItem.setSelected( true );
			}
			faGroup.add(faViewMenuItem);
			maViewMenu.add(faViewMenuItem);


			faViewMenuItem = new AM_JRadioButtonMenuItem( "Memory Details View" );
			faViewMenuItem.setFont(maViewMenu.getFont());
			faViewMenuItem.addActionListener( new MemTab$ModesWildfire( this ) );
			if (MEMORY_WILDFIRE_VIEW == zActiveView) {
				faViewMenuItem.setSelected( true );
			}
			faGroup.add( faViewMenuItem );
			maViewMenu.add( faViewMenuItem );
			maViewMenu.setEnabled(true);
		}
		maFixMenu.removeAll();

		AM_ImageIcon fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);

		maFixMenu.add( new AM_BasicMenuItem( "  Fix Options...", fixIcon, new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				new VMSFixDialog (AnalyzerSession.getSession(), AnalyzerSession.getSession().getAvailManInfoObj(), aNodeExplorer, aNodeFrame );
			}


		} ) );

		maFixMenu.setEnabled(true);

	}


	protected void updateTabUpper() {

		VMSMemoryUpdateData updateData = new VMSMemoryUpdateData(getResourceNode());
		memoryCanvasPanel.updateCascade(updateData);

	}


	public void clearMemoryCanvas() {
		memoryCanvasPanel.clearValues();
	}

	protected void finalize()
	throws Throwable {
		super.finalize();
	}


	/**
	 * Attaches this tab to the node's process-ID content when that content is found. The RAD panel
	 * is resumed only if the wildfire view is current.
	 */
	public void activateTab () {
		super.activateTab();

		aPIDManProxy = ContentBroker.findAttachableContent(aNodeRef, VMSProgram.ORIG_PIDMAN, null);

		if (null != aPIDManProxy)
			aPIDManProxy.attachListener(null, this, "com.evnolia.am.lib.content.ContentRelay");



		if (MEMORY_WILDFIRE_VIEW != zActiveView)
			return;

		aRADmemoryCanvasPanel.activateView();

	}


	/**
	 * The process-ID listener is removed before the base class deactivates the tab.
	 */
	public void deactivateTab () {

		if (null != aPIDManProxy)
			aPIDManProxy.removeListener(this);

		super.deactivateTab();

		if (MEMORY_WILDFIRE_VIEW != zActiveView)
			return;

		aRADmemoryCanvasPanel.deactivateView();

	}


}
