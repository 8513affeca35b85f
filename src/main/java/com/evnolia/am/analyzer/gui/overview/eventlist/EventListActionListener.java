package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.NTAlphaNodeFrame;
import com.evnolia.am.analyzer.gui.node.NTIntelNodeFrame;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSAlphaNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSVAXNodeFrame;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.analyzer.scope.SessionExplorer;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.NodeStatus;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;
import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.eventlist.AvailEventFilter;

import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

/**
 * Class which reacts to clicks on the event list popup menu. These click reactions launch Analyze GUIs
 * or relay feedback commands for the selected event.
 */

class EventListActionListener
				implements ActionListener, AnalyzerConstants
{
	// menu item IDs
	private static final int ELML_TITLE_ITEM = 0;
	public static final int ELML_DISPLAY_ITEM = 1;
	public static final int ELML_CUSTOMIZE_ITEM = 2;
	public static final int ELML_FIX_ITEM = 3;

	public static final int ELML_REMOVE_ITEM = 4;
	public static final int ELML_FREEZE_UNFREEZE_ITEM = 5;

	private static final int ELML_SIGNIFICANT_ITEMS = 6; // number of menu items we track

	private MouseEvent aPopupEvent;

	private EventItemSnap aItemSnap;
	private int zHitColumn;

	private NodeExplorer aParentExplorer;
	private ContentProxy aNodeRef;
	private AM_JFrame aFrame;


	private AvailEventFilter aCommandRelay; 	// used to relay feedback commands (suppress/retain/release) for the event

	private AM_JPopupMenu aOurMenu;
	private AM_BasicMenuItem[] vItems;

	private boolean zEventIsViewable;

	private Point aPointOnScreen = new Point();

	/**
	 * See whether the node the event comes from has configuration data. This is used when deciding to honor a request to
	 * 'display' the proper tab for the given event type.
	 */

	private boolean getNodeIsConfigured( AvailEventElement maEvent)
	{
		int fzNodeState = 0;
		// If no explorer is found for the node, the state stays 0 and the node counts as
		// unconfigured.
		NodeExplorer faListedNode = NodeExplorer.getExplorerForNode ( maEvent.zNodeKey, true);
		if (null != faListedNode) {
			fzNodeState = faListedNode.getNodeState();
		}

		// full or partial configuration info exists for this node
		final boolean fzNodeIsConfigured =
					(NodeStatus.NODE_STATUS_OVER_THRESHOLD_STATE == fzNodeState)
				||
					(NodeStatus.NODE_STATUS_GOOD_CONDITION_STATE == fzNodeState);

		return fzNodeIsConfigured;
	}


	/**
	 * Builds the popup menu for the event which was hit in the list.
	 *
	 *@param maParentExplorer -- NodeExplorer of the node which this EventListFrame was originally launched from
	 */

	public EventListActionListener ( MouseEvent maPopupEvent, EventItemSnap maItemSnap, int mzHitColumn, NodeExplorer maParentExplorer, AM_JFrame maFrame, AvailEventFilter maCommandRelay)
	{
		this.aPopupEvent = maPopupEvent;
		this.aItemSnap = maItemSnap;
		this.zHitColumn = mzHitColumn;

		this.aParentExplorer = maParentExplorer;
		this.aNodeRef = maParentExplorer.getNodeRef();
		this.aFrame = maFrame;
		this.aCommandRelay = maCommandRelay;

		Component source = this.aPopupEvent.getComponent();
		if (null != source) {
			this.aPointOnScreen = source.getLocationOnScreen();
		}

		// Adds the click's component-relative offset, so the point is the click in screen
		// coordinates. For example, a component at (100,200) clicked at (15,30) gives (115,230).
		// With no source component it stays relative to (0,0).
		this.aPointOnScreen.translate ( this.aPopupEvent.getX(), this.aPopupEvent.getY());

		aOurMenu = new AM_JPopupMenu();

		// okay, make the header -- this is keyed to the event
		AM_BasicMenuItem faTitleItem = null;
		AvailEventElement faEvent = this.aItemSnap.aItemValues;
				faTitleItem = new AM_BasicMenuItem( faEvent.aEventAcronym + " on " + faEvent.aNodeName);
				faTitleItem.setHorizontalTextPosition ( SwingConstants.CENTER);
				faTitleItem.setFont(AnalyzerFonts.kaSmallTitleFont);
				faTitleItem.setEnabled ( true);


		aOurMenu.add ( faTitleItem);
		aOurMenu.addSeparator();

		// One slot per menu ID, indexed by the ELML_ constants. A null slot means that item was
		// never added.
		vItems = new AM_BasicMenuItem[ELML_SIGNIFICANT_ITEMS];
		vItems[ELML_TITLE_ITEM] = faTitleItem;

		vItems[ELML_DISPLAY_ITEM] = null;
		vItems[ELML_CUSTOMIZE_ITEM] = null;
		vItems[ELML_FIX_ITEM] = null;

		vItems[ELML_REMOVE_ITEM] = null;
		vItems[ELML_FREEZE_UNFREEZE_ITEM] = null;

		// by default, we let the user display/customize these
		this.zEventIsViewable = true;
	}

	/**
	 *@param mzItemKind -- the menu item ID, which also selects the item's slot in the menu.
	 *@param maItemText -- the text to display on the item.
	 *@param maEnabledIcon -- an icon for the item to display, in its enabled state
	 *@param maDisabledIcon -- an icon for it to display in its disabled state
	 */

	public void addItemToMenu (
				final int mzItemKind,
				final String maItemText,
				final AM_ImageIcon maEnabledIcon,
				final AM_ImageIcon maDisabledIcon)
	{
		boolean fzIsEnabled = false;
		AM_ImageIcon faIconToUse = null;

		// Each menu ID may be added at most once. The title slot is filled by the constructor, so
		// adding ELML_TITLE_ITEM always throws. An ID outside 0..5 overruns vItems and throws
		// ArrayIndexOutOfBoundsException.
		if ( null != vItems[mzItemKind]) {
			throw new Error ( "menu already has item #" + mzItemKind);
		}

		// decide whether the item is enabled, choose the right icon & insert it into the menu

		switch (mzItemKind)
		{
			case ELML_DISPLAY_ITEM:
				// The display item is enabled only when the node's state is 2 or 3.
				fzIsEnabled = getNodeIsConfigured (this.aItemSnap.aItemValues);
			break;

			case ELML_FIX_ITEM:
				fzIsEnabled = false;
			break;

			case ELML_CUSTOMIZE_ITEM:
			case ELML_REMOVE_ITEM:
			case ELML_FREEZE_UNFREEZE_ITEM:
			{
				AvailEventElement faThisAE = this.aItemSnap.aItemValues;
				final boolean fzFeedbackIsNeutral = (AvailEventElement.WTE_NEUTRAL_KIND == faThisAE.zKind);
				// Removal is offered only for a neutral event (zKind 2). Customize and
				// freeze/unfreeze are enabled for any viewable event, and actionPerformed sorts
				// out the event kind later.
				if (this.zEventIsViewable) {
					if (ELML_REMOVE_ITEM == mzItemKind) {
						fzIsEnabled = fzFeedbackIsNeutral;
					} else {
							fzIsEnabled = true;
					}
				} else {
					fzIsEnabled = false;
				}
			}
			break;
			default:
			break;
		}

		// The disabled icon is used for every kind not enabled above, including unlisted kinds.
		if (fzIsEnabled) {
			faIconToUse = maEnabledIcon;
		} else {
			faIconToUse = maDisabledIcon;
		}

		// The two leading spaces are added to every item label, so callers pass the bare text.
		AM_BasicMenuItem faNewItem = new PopupItem ( mzItemKind, "  " + maItemText, faIconToUse);
			faNewItem.setEnabled ( fzIsEnabled);
			faNewItem.setFont ( AnalyzerFonts.kaDefaultFont);
			faNewItem.addActionListener ( this);
			// Items are stored by ID but appear in the menu in the order addItemToMenu is called,
			// not in ID order.
			vItems[mzItemKind] = faNewItem;
				// keep a pointer to the item, so that we don't have to do a linear search later

				aOurMenu.add ( faNewItem);
	}

	/**
	 * Our own kind of menu item, which remembers which menu item ID it stands for
	 */

	class PopupItem extends AM_BasicMenuItem
	{
		/**
		 * Matches the ELML_ ID used as this item's slot in vItems.
		 */
		int zItemKind; // here so we can avoid a linear search when reacting to a click

		public PopupItem ( final int mzItemKind, final String maItemText, final AM_ImageIcon maIcon)
		{
			super (maItemText, maIcon);
			this.zItemKind	= mzItemKind;
		}
	}

	/**
	 * Pops up the assembled menu at the location of the triggering mouse event
	 */

	public void start()
	{
		aOurMenu.show ( aPopupEvent.getComponent(), aPopupEvent.getX(), aPopupEvent.getY());
	}

	public void doDisplayAction (final int fmzModelColumn)
	{
			final AM_BasicMenuItem faItem = vItems[ELML_DISPLAY_ITEM];
			AvailEventElement faEvent = this.aItemSnap.aItemValues;
			final boolean fzNodeIsConfigured = getNodeIsConfigured ( faEvent);

			// with no display item in the menu, opening is implied when the node is configured
			final boolean fzImpliedOpenIsOK = (null == faItem) && fzNodeIsConfigured;

			if ((fzImpliedOpenIsOK) || ((null != faItem) && faItem.isEnabled())) {


			NodeFrame faNewDisplayFrame = null;

			// the node's OS/architecture picks the right kind of frame
				final int fzNodeKind = aParentExplorer.getOS_ArchKind();
				switch ( fzNodeKind) {
					case NodeItemSnap.NL_OSARCH_VMS_VAX: // VMS VAX
						faNewDisplayFrame =
							new VMSVAXNodeFrame(
										this.aParentExplorer,
										this.aPointOnScreen, faEvent.aNodeName, mapEventTabToTab(faEvent));
						break;

					case NodeItemSnap.NL_OSARCH_VMS_ALPHA: // VMS Alpha
						faNewDisplayFrame =
							new VMSAlphaNodeFrame(
										this.aParentExplorer,
										this.aPointOnScreen, faEvent.aNodeName, mapEventTabToTab(faEvent));
						break;

					// NT frames always open on tab 0. Only the VMS frames use the tab mapped from
					// the event.
					case NodeItemSnap.NL_OSARCH_WNT_INTEL: // Windows NT Intel
						faNewDisplayFrame =
							new NTIntelNodeFrame ( this.aParentExplorer,
										this.aPointOnScreen, faEvent.aNodeName, 0);
						break;

					case NodeItemSnap.NL_OSARCH_WNT_ALPHA: // Windows NT Alpha
						faNewDisplayFrame =
							new NTAlphaNodeFrame ( this.aParentExplorer,
										this.aPointOnScreen, faEvent.aNodeName, 0);
						break;

					case NodeItemSnap.NL_OSARCH_VMS_I64: // VMS I64
						faNewDisplayFrame =
							new VMSI64NodeFrame(
										this.aParentExplorer,
										this.aPointOnScreen, faEvent.aNodeName, mapEventTabToTab(faEvent));
						break;

					default:

					break;
				}

			// An unknown OS/arch kind opens nothing and does not beep. It only logs when exception
			// debugging is on.
			if (null == faNewDisplayFrame) {
				if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
					System.out.println ( "ELAL.doDisplayAction() -- " + faEvent.aNodeName + "[" + fzNodeKind + "]"
									+ "  ?? unsupported OS-arch combination");
				}
			} else {
				faNewDisplayFrame.setVisible (true);
				// Registers the frame only after it is shown, and only when a frame was actually
				// built.
				this.aParentExplorer.registerNodeFrame ( faNewDisplayFrame);
			}

		} else {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	/**
	 * Worker which receives click events from the assembled menu.<br>
	 *	Maps from the click on that menu item to the action which needs to be taken
	 */

	public void actionPerformed ( ActionEvent maE)
	{
		Object faHitItem_raw = maE.getSource();
		// Ignores sources other than our own items, such as the title item, which has no listener
		// attached.
		if (! (faHitItem_raw instanceof PopupItem)) {
			return;
		}
		final PopupItem faHitItem = (PopupItem)	faHitItem_raw;

		switch ( faHitItem.zItemKind)
		{
			case ELML_DISPLAY_ITEM:
				doDisplayAction(this.zHitColumn);
			break;

			case ELML_CUSTOMIZE_ITEM:
				switch ( this.aParentExplorer.getOS_ArchKind()) {
					case NodeItemSnap.NL_OSARCH_VMS_VAX: // VMS VAX
					case NodeItemSnap.NL_OSARCH_VMS_ALPHA: // VMS Alpha
					case NodeItemSnap.NL_OSARCH_VMS_I64: // VMS I64
						SessionExplorer.launchCustomizeVMSNodeDialog ( this.aParentExplorer, aFrame);
					break;

					case NodeItemSnap.NL_OSARCH_WNT_INTEL: // Windows NT Intel
					case NodeItemSnap.NL_OSARCH_WNT_ALPHA: // Windows NT Alpha
						SessionExplorer.launchCustomizeWNTNodeDialog ( this.aParentExplorer, aFrame);
					break;
					default:

					break;
				}
			return;

			case ELML_FIX_ITEM:
			break;

			case ELML_REMOVE_ITEM:
			{
				// only a neutral event can be suppressed
				final AvailEventElement faThisAE = this.aItemSnap.aItemValues;

				// Checked again here because the item's enabled state was decided from the same
				// snapshot at build time. A non-neutral event only beeps.
				if (AvailEventElement.WTE_NEUTRAL_KIND == faThisAE.zKind) {
					this.aCommandRelay.feedbackSuppress ( faThisAE.zSequenceNum);
				} else {
					Toolkit.getDefaultToolkit().beep();
				}
			}
			break;

			case ELML_FREEZE_UNFREEZE_ITEM:
			{
				// a neutral event gets retained (frozen), a retained one gets released
				final AvailEventElement faThisAE = this.aItemSnap.aItemValues;

				// Neutral (2) is retained and retained (3) is released. Any other kind only beeps,
				// because this item can be enabled for events in either state.
				if (AvailEventElement.WTE_NEUTRAL_KIND == faThisAE.zKind) {
					this.aCommandRelay.feedbackRetain ( faThisAE.zSequenceNum);
				} else if (AvailEventElement.WTE_RETAINED_KIND == faThisAE.zKind) {
					this.aCommandRelay.feedbackRelease ( faThisAE.zSequenceNum);
				} else {
					Toolkit.getDefaultToolkit().beep();
				}
			}
			break;


			default:
			break;
		}

	}

	private int mapEventTabToTab ( final AvailEventElement maAEElement)
	{
		int faVMSTab = 0;

		final AmEvent faAMEvent = maAEElement.getEvent ();
		// Events that are not VMS events fall back to tab 0.
		if (! (faAMEvent instanceof VMSEvent)) {
			return faVMSTab;
		}

		final VMSEvent faVMSEvent = (VMSEvent) faAMEvent;

		final VMSEvent.EventDataDisplay faDisplay = faVMSEvent.getEventDataDisplay();
		// Several displays share one tab. For example, NODE_IO_TAB and NODE_PAGE_SWAP_TAB both
		// give 3, and all the single-process displays except the working set give 1.
		switch (faDisplay)
		{
			case NODE_NODESUMMARY_TAB:
				faVMSTab = 0;
			break;

			case NODE_CPU_MODES_TAB:
				faVMSTab = 1;
			break;

			case NODE_MEMORY_TAB:
				faVMSTab = 2;
			break;

			case NODE_LOCK_CONTENTION_TAB:
				faVMSTab = 5;
			break;

			case NODE_CPU_PROCESS_TAB:
				faVMSTab = 1;
			break;

			case NODE_IO_TAB:
				faVMSTab = 3;
			break;

			case NODE_PAGE_SWAP_TAB:
				faVMSTab = 3;
			break;

			case NODE_DISK_VOLUME_TAB:
				faVMSTab = 4;
			break;

			case NODE_DISK_STATUS_TAB:
				faVMSTab = 4;
			break;

			case NODE_CLUSTER_SUMMARY_TAB:
				faVMSTab = 6;
			break;

			case SINGLE_PROCESS_PROCESS_INFORMATION:
				faVMSTab = 1;
			break;

			case SINGLE_PROCESS_WORKING_SET:
				faVMSTab = 2;
			break;

			case SINGLE_PROCESS_PROCESS_QUOTA:
				faVMSTab = 1;
			break;

			case SINGLE_PROCESS_JOB_QUOTA:
				faVMSTab = 1;
			break;

			case SINGLE_PROCESS_WAIT_STATES:
				faVMSTab = 1;
			break;

			case SINGLE_PROCESS_EXECUTION_RATES:
				faVMSTab = 1;
			break;

			case INTERNAL_ERROR:
			case NO_DISPLAY:
			default:
				faVMSTab = 0;
			break;
		}

		return faVMSTab;
	}

}
