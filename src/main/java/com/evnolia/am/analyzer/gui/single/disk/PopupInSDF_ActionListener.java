/*
 * Builds and drives the right-click menu for one row of the disk table and carries out its
 * choices. The constructor puts a centered title with the node name and a separator at the top.
 * addItemToMenu then appends items, each a PopupItem carrying its kind, into the slot array; start
 * shows the menu, and actionPerformed dispatches a chosen item by its kind. doDisplayAction opens
 * a node display frame chosen by the node's OS-architecture kind, and it is also called directly,
 * with no menu shown, for a double click. The mouse listener builds one instance per press,
 * holding that row's snapshot, explorer and hit column.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSAlphaNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSVAXNodeFrame;
import com.evnolia.am.analyzer.gui.overview.nodelist.NTNodeListColumn;
import com.evnolia.am.analyzer.gui.overview.nodelist.NTNodeListTableModel;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.analyzer.gui.overview.nodelist.VMSNodeListColumn;
import com.evnolia.am.analyzer.gui.overview.nodelist.VMSNodeListTableModel;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.analyzer.scope.SessionExplorer;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

public class PopupInSDF_ActionListener implements ActionListener, AnalyzerConstants
	{
	//--------------------------------------------------------------------------------
	//  STATIC FIELDS
	//--------------------------------------------------------------------------------

	private static final int SDFML_TITLE_ITEM = 0;
	/**
	 * Item kinds double as indexes into vItems; the constructor fills slot 0 with the title, so
	 * callers add kinds 1 to 3.
	 */
	public  static final int SDFML_DISPLAY_ITEM = 1;
	public  static final int SDFML_CUSTOMIZE_ITEM = 2;
	public  static final int SDFML_FIX_OPTIONS_ITEM = 3;
	/**
	 * Size of vItems; a kind outside 0 to 3 makes addItemToMenu throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int SDFML_SIGNIFICANT_ITEMS = 4;

	//--------------------------------------------------------------------------------
	//  INSTANCE FIELDS
	//--------------------------------------------------------------------------------

	private MouseEvent aPopupEvent;
	/**
	 * Snapshot of the clicked row; its node name titles the menu and the display frame.
	 */
	private SnapInSDF_NodeItem aItemSnap;
	/**
	 * Model column of the click, handed to doDisplayAction when Display is chosen.
	 */
	private int zHitColumn;
	private ContentProxy aCollectionRef;
	private NodeExplorer aItemExplorer;

	private ContentProxy aNodeRef;
	private AM_JFrame aFrame;
	private AM_JPopupMenu aOurMenu; // this will not support nested menu items

	/**
	 * One slot per item kind. Null means that kind has not been added; addItemToMenu uses this to
	 * reject duplicates, and doDisplayAction uses it to tell a double click from a menu.
	 */
	private AM_BasicMenuItem[] vItems; // all the items that might be used
	/**
	 * Set to true in the constructor and not changed here, so display, customize and fix-options
	 * items come out enabled.
	 */
	private boolean zNodeIsConfigured;
	/**
	 * Where new display frames are placed. It starts as the click point in the clicked component's
	 * coordinates and is replaced by the menu's screen location in start.
	 */
	private Point aPointOnScreen;

	//--------------------------------------------------------------------------------
	//  INTERNAL ACCESSORS
	//--------------------------------------------------------------------------------

	public void setPointOnScreen(
			Point	maPOS
			)
	{ aPointOnScreen = maPOS; }

	//--------------------------------------------------------------------------------
	// 	METHOD: PopupInSDF_ActionListener constructor
	//--------------------------------------------------------------------------------

	public PopupInSDF_ActionListener (
					MouseEvent		 	 	  maPopupEvent,
					SnapInSDF_NodeItem		  maItemSnap,
					int						  mzHitColumn,
					ContentProxy		 	  maCollectionRef,
					NodeExplorer		 	  maItemExplorer,
					AM_JFrame				  maFrame)
		{
		aPopupEvent = maPopupEvent;

		aItemSnap = maItemSnap;
		zHitColumn = mzHitColumn;

		aCollectionRef = maCollectionRef;
		aItemExplorer = maItemExplorer;

		aFrame = maFrame;

		aNodeRef = maItemExplorer.getNodeRef();
		aPointOnScreen = aPopupEvent.getPoint();
		
		//------------------------------------------------------------------------
		//  set-up basic popup menu
		//------------------------------------------------------------------------

		aOurMenu = new AM_JPopupMenu();

		AM_BasicMenuItem faTitleItem = null;

		// create title menu item for center
		faTitleItem = new AM_BasicMenuItem(aItemSnap.aNodeName);
		// The title item is enabled but gets no action listener and is not a PopupItem, so
		// choosing it does nothing.
		faTitleItem.setHorizontalTextPosition(SwingConstants.CENTER);
		faTitleItem.setFont(AnalyzerFonts.kaSmallTitleFont);

		faTitleItem.setEnabled(true);

		aOurMenu.add(faTitleItem);
		aOurMenu.addSeparator();
		
		//------------------------------------------------------------------------
		//  prepare for individual items to be added
		//------------------------------------------------------------------------

		vItems = new AM_BasicMenuItem[SDFML_SIGNIFICANT_ITEMS];
		vItems[SDFML_TITLE_ITEM] = faTitleItem;

		vItems[SDFML_DISPLAY_ITEM] = null;
		vItems[SDFML_CUSTOMIZE_ITEM] = null;
		vItems[SDFML_FIX_OPTIONS_ITEM] = null;
		
		//------------------------------------------------------------------------
		//  determine if node is configured
		//------------------------------------------------------------------------

		zNodeIsConfigured = true;
		}

	//--------------------------------------------------------------------------------
	//  EXTERNAL METHOD: add item to popup menu
	//--------------------------------------------------------------------------------

	public void addItemToMenu (
					int		 mzItemKind,
					String	 maItemText,
					AM_ImageIcon maEnabledIcon,
					AM_ImageIcon maDisabledIcon
					)
		{
		boolean fzIsEnabled = false;
		AM_ImageIcon faIconToUse = null;

		// Adding the same kind twice stops with an Error rather than putting two items in the
		// menu. Kind 0 always trips this check because the title occupies it.
		if (null != vItems[mzItemKind])
			throw new Error("menu already has item #" + mzItemKind);

		switch (mzItemKind)
			{
			case SDFML_DISPLAY_ITEM:
			case SDFML_CUSTOMIZE_ITEM:
			case SDFML_FIX_OPTIONS_ITEM:
				fzIsEnabled = zNodeIsConfigured;
				break;
			} // end switch

		// The icon follows the enabled state, so a disabled item shows maDisabledIcon.
		if (fzIsEnabled)
			faIconToUse = maEnabledIcon;
		else
			faIconToUse = maDisabledIcon;

		// The two leading spaces indent the label; the kind stored in the PopupItem is what
		// actionPerformed switches on.
		AM_BasicMenuItem faNewItem = new PopupItem(mzItemKind,"  "+maItemText,faIconToUse);

		faNewItem.setEnabled(fzIsEnabled);
		faNewItem.setFont(AnalyzerFonts.kaDefaultFont);

		// This listener receives the item's events, so one instance handles every item it adds.
		faNewItem.addActionListener(this);

		vItems[mzItemKind] = faNewItem;

		aOurMenu.add(faNewItem);

		return;
		} // END-METHOD // addItemToMenu

	//--------------------------------------------------------------------------------
	//  INTERNAL CLASS: PopupItem
	//--------------------------------------------------------------------------------

	class PopupItem extends AM_BasicMenuItem
		{
		/**
		 * Kind of this item, one of the SDFML constants, read by actionPerformed to pick the
		 * action.
		 */
		int zItemKind;

		public PopupItem(	int    mzItemKind,
							String maItemText,
							AM_ImageIcon maIcon)
			{
			super(maItemText,maIcon);

			zItemKind = mzItemKind;

			return;
			} // END-METHOD // PopupItem constructor
		}; // END-CLASS // PopupItem

	//--------------------------------------------------------------------------------
	//  EXTERNAL METHOD: run popup menu
	//--------------------------------------------------------------------------------

	public void start()
		{
		// The menu has to be shown before getLocationOnScreen, which Swing only answers for a
		// showing component.
		aOurMenu.show(aPopupEvent.getComponent(), aPopupEvent.getX(), aPopupEvent.getY());
		// update screen location w/scroll offset (if any)
		aPointOnScreen = aOurMenu.getLocationOnScreen();
		}

	//--------------------------------------------------------------------------------
	//  EXTERNAL METHOD: doDisplayAction()
	//--------------------------------------------------------------------------------

	public void doDisplayAction (int mzModelColumn)
		{
		// A null display slot means no Display item was added, as on a double click; opening is
		// then allowed whenever the node is configured. With a Display item present, its enabled
		// state decides. When neither holds, the method beeps instead.
		AM_BasicMenuItem faItem = vItems[SDFML_DISPLAY_ITEM];
		boolean fzImpliedOpenIsOK =
				(null == faItem) && zNodeIsConfigured;

		if (fzImpliedOpenIsOK || ((null != faItem) && faItem.isEnabled()))
			{
			NodeFrame faNewDisplayFrame = null; // none yet ...

			// Kind 1 opens the VAX frame, 2 the Alpha frame and 5 the I64 frame, as the node list
			// does. Any other kind leaves the frame null.
			int fzNodeKind = aItemExplorer.getOS_ArchKind();

			// The frame gets the explorer, the placement point and the node name. The explorer's
			// kind decides the frame; the snapshot's zOS_ArchKind appears only in the log text.
			switch (fzNodeKind)
				{
				case NodeItemSnap.NL_OSARCH_VMS_VAX:
					faNewDisplayFrame =
						new VMSVAXNodeFrame(
								aItemExplorer,
								aPointOnScreen,
								aItemSnap.aNodeName,
								4);
					break;
				case NodeItemSnap.NL_OSARCH_VMS_ALPHA:
					faNewDisplayFrame =
						new VMSAlphaNodeFrame(
								aItemExplorer,
								aPointOnScreen,
								aItemSnap.aNodeName,
								4);
					break;
				case NodeItemSnap.NL_OSARCH_VMS_I64:
					faNewDisplayFrame =
						new VMSI64NodeFrame(
								aItemExplorer,
								aPointOnScreen,
								aItemSnap.aNodeName,
								4);
					break;
					} // end switch

			// Unknown kinds open nothing and are reported only when exception debugging is on.
			if (null == faNewDisplayFrame)
				{
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
					System.out.println(
							"SDFAL.doDisplayAction() -- " + aItemSnap.aNodeName
							+ "[" + aItemSnap.zOS_ArchKind + "]" + "  ?? unsupported OS-arch combination");
					} // end if exception debugging is on
				}
			else
				{ // show and register the display frame
				faNewDisplayFrame.setVisible(true);
				aItemExplorer.registerNodeFrame(faNewDisplayFrame);
				} // end if able to display frame
			} // end if diplay item off/on
		else
			Toolkit.getDefaultToolkit().beep(); // display item is off

		return;
		} // END-METHOD // doDisplayAction

	//--------------------------------------------------------------------------------
	//  EXTERNAL METHOD: actionPerformed()
	//--------------------------------------------------------------------------------

	public void actionPerformed (ActionEvent maE)
		{
		// Events from sources other than PopupItem are ignored.
		Object faHitItem_raw = maE.getSource();

		if (faHitItem_raw instanceof PopupItem)
			{
			PopupItem faHitItem = (PopupItem) faHitItem_raw;

			switch (faHitItem.zItemKind)
				{
				case SDFML_DISPLAY_ITEM:
					doDisplayAction(zHitColumn);
					break;
				case SDFML_CUSTOMIZE_ITEM:
					{
					// Customize applies only to VAX and Alpha nodes; for I64 or any other kind,
					// choosing it does nothing.
					int fzNodeKind = aItemExplorer.getOS_ArchKind();

					switch (fzNodeKind)
						{
						case NodeItemSnap.NL_OSARCH_VMS_VAX:
						case NodeItemSnap.NL_OSARCH_VMS_ALPHA:
							SessionExplorer.launchCustomizeVMSNodeDialog(aItemExplorer,aFrame);
							break;
						default:
							break;
							} // end switch
					break;
					} // end block
				case SDFML_FIX_OPTIONS_ITEM:
					// Prints the node name and kind to standard output, then constructs the fix
					// dialog for this node from the session and its info object.
					System.out.println("Fix Options .. "
							+ aItemSnap.aNodeName + "[" + aItemSnap.zOS_ArchKind + "]");
					new VMSFixDialog(
							AnalyzerSession.getSession(),
							AnalyzerSession.getSession().getAvailManInfoObj(),
							aItemExplorer,
							aFrame);
					break;
				} // end switch
			} // end if PopupItem
		else
			{ } // ignore other things

		return;
		} // END-METHOD // actionPerformed

	//--------------------------------------------------------------------------------
	//  INTERNAL METHOD -- MapVMSColumnToTab
	//--------------------------------------------------------------------------------

	private int MapVMSColumnToTab( int iColumn )
		{
		// Maps a VMS node-list model column to a tab index: CPU and CPUQS to 1; MEM, PFLTS and
		// PFWCOM to 2; BIO and DIO to 3; anything else to 0. Example: a column resolving to DIO
		// returns 3.
		VMSNodeListColumn column = VMSNodeListTableModel.vmsNodeListColumnForColumn( iColumn );

		switch ( column )
			{
			case CPU:
			case CPUQS:
				return 1; // CPU tab

			case MEM:
			case PFLTS:
			case PFWCOM:
				return 2; // Memory tab

			case BIO:
			case DIO:
				return 3; // Disk tab

			default:
				return 0; // Overview tab (default)
			}
		}

	//--------------------------------------------------------------------------------
	//  INTERNAL METHOD -- MapNTColumnToTab
	//--------------------------------------------------------------------------------

	private int MapNTColumnToTab( int iColumn )
		{
		// Same mapping for NT node-list columns, where only CPU, MEM and DIO pick a tab other than
		// 0.
		NTNodeListColumn column = NTNodeListTableModel.ntNodeListColumnForColumn( iColumn );

		switch ( column )
			{
			case CPU:
				return 1; // CPU tab
			case MEM:
				return 2; // Memory tab
			case DIO:
				return 3; // Disk tab
			default:
				return 0; // Overview tab (default)
			}
		}

	} // END-CLASS // PopupInSDF_ActionListener
