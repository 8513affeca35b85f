package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.overview.nodelist.ModelRowInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListActionListener;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListFrame;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListTableModel;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.data.Group;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.custom.treetable.JTreeTable;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * ContextTreeMouseListener
 */
public class ContextTreeMouseListener extends MouseAdapter implements ActionListener, AnalyzerConstants
{
	// menu items within popup
	private static final int CTML_TITLE_ITEM 		      = 0;	// top row gives current object name
	private static final int CTML_DISPLAY_ITEM 		 = 1;	// --- display Nodelist table
	private static final int CTML_CUSTOMIZE_ITEM 	 = 2;	// --- initiate customization
	private static final int CTML_FIX_OPTIONS_ITEM	 = 3;	// --- fix options
	private static final int CTML_STOP_ALL_ITEM 		 = 4;	// --- stop collection under this group
	/**
	 * Sizes vItems, so every item index above must stay below this value.
	 */
	private static final int CTML_SIGNIFICANT_ITEMS = 5;	// size needed for enough items

	// flat icons for menu items
	private static final AM_ImageIcon kaDisplayFlatIcon = new AM_ImageIcon(DISPLAY_FLAT);
	private static final AM_ImageIcon kaDisplayDisabledIcon = new AM_ImageIcon(DISPLAY_DISABLED);
	private static final AM_ImageIcon kaCustomizeFlatIcon = new AM_ImageIcon(CUSTOMIZE_FLAT);
	private static final AM_ImageIcon kaCustomizeDisabledIcon = new AM_ImageIcon(CUSTOMIZE_DISABLED);
	private static final AM_ImageIcon kaFixFlatIcon = new AM_ImageIcon(FIX_FLAT);
	private static final AM_ImageIcon kaFixDisabledIcon = new AM_ImageIcon(FIX_DISABLED);
	private static final AM_ImageIcon kaStopFlatIcon = new AM_ImageIcon(STOP_FLAT);
	private static final AM_ImageIcon kaStopDisabledIcon = new AM_ImageIcon(STOP_DISABLED);

	private JTree 						aTree;
	private JTreeTable 				aTreeTable;
	private AM_JPopupMenu 			aOurMenu;
	private ModelGroupInCT 			groupTreeNode;
	private TreePath					aSelectedTreePath;
	private AnalyzerSession			aAnalyzer; // back to session for opening windows
	private ContextTreeControl		aContextTreeControl;
	private Point						absLoc = new Point();	// location of event on the desktop
	private ModelConsoleInCT		modelConsole;
	private AM_BasicMenuItem[]		vItems;	// some can be instances of PopupItem
	private boolean					bShowDebugItems;

	/**
	 *	Create a new listener and add it as a mouse listener.
	 *
	 * @param faTree			The hosting tree
	 * @param faContextTreeControl	The controller for the tree
	 */
	public ContextTreeMouseListener(JTree faTree, ContextTreeControl faContextTreeControl, AnalyzerSession faAnalyzer)
	{
		super();
		aTree = faTree;
		aContextTreeControl = faContextTreeControl;
		aTree.addMouseListener( this);
		aAnalyzer = faAnalyzer;
		// Debug menu entries appear only if a file named am_inspector.txt exists in the working
		// directory. This is checked once, when the listener is built.
		bShowDebugItems = new File( "am_inspector.txt").exists();
	}

	/**
	 * For TreeTable we need to process the underlying Tree's events.
	 *
	 * @param faTreeTable			The hosting tree table
	 * @param faContextTreeControl	The controller for the table
	 */
	public ContextTreeMouseListener(JTreeTable faTreeTable, ContextTreeControl faContextTreeControl, AnalyzerSession faAnalyzer)
	{
		super();
		aTreeTable = faTreeTable;
		aContextTreeControl = faContextTreeControl;
		// Mouse events come from the table, but paths are looked up on its inner tree using the
		// table's coordinates, so rows of the two must line up.
		aTree = faTreeTable.getTree();
		faTreeTable.addMouseListener( this);
		aAnalyzer = faAnalyzer;
		bShowDebugItems = new File( "am_inspector.txt").exists();
	}

	/**
	 * presently looking for right mouse button for popup menus
	 */
	@Override
	public void mousePressed( MouseEvent e)
	{
		// The path is recorded before any early return, so it always reflects the latest press and
		// may be null.
		aSelectedTreePath = aTree.getClosestPathForLocation(e.getX(), e.getY());
		// compute location for any window we decide to open
		Component source = e.getComponent();
		// Component screen position plus event offset gives the desktop point. For example, a
		// component at (100,200) clicked at (10,5) gives (110,205), which is where a NodeListFrame
		// opens.
		if (source != null) absLoc = source.getLocationOnScreen();
		absLoc.translate( e.getX(), e.getY());
		if (aSelectedTreePath == null) return;
		Object obj = aSelectedTreePath.getLastPathComponent();
		if (! (obj instanceof DefaultMutableTreeNode)) return;			// did not hit an AM Node
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)obj;
		Object userObject = treeNode.getUserObject();
		// Only a right press on a group builds
		// the context tree popup.
		if (javax.swing.SwingUtilities.isRightMouseButton(e) && (treeNode instanceof ModelGroupInCT)) {
			groupTreeNode = (ModelGroupInCT)treeNode;
			String sTemp = groupTreeNode.getItemName();
			aOurMenu = new AM_JPopupMenu();
			AM_BasicMenuItem faTitleItem = null;
			faTitleItem = new AM_BasicMenuItem( sTemp);	// assigned to top anyway
			faTitleItem.setHorizontalTextPosition( SwingConstants.CENTER);
			faTitleItem.setFont( AnalyzerFonts.kaSmallTitleFont);
			faTitleItem.setEnabled( true);
			aOurMenu.add( faTitleItem);
			aOurMenu.addSeparator();
			// A fresh array for each popup keeps the duplicate check in addItemToMenu from
			// tripping on items from an earlier menu.
			vItems = new AM_BasicMenuItem[CTML_SIGNIFICANT_ITEMS];
			vItems[CTML_TITLE_ITEM] = faTitleItem;
			vItems[CTML_DISPLAY_ITEM] = null;
			vItems[CTML_CUSTOMIZE_ITEM] = null;
			vItems[CTML_FIX_OPTIONS_ITEM] = null;
			vItems[CTML_STOP_ALL_ITEM] = null;
			// The stop item is never added, so its slot stays null.
			this.addItemToMenu( CTML_DISPLAY_ITEM, "Display...", kaDisplayFlatIcon, kaDisplayDisabledIcon);
			// no customization item for this dummy group
			if (0 != groupTreeNode.getItemName().compareTo( "NT Nodes"))
				this.addItemToMenu( CTML_CUSTOMIZE_ITEM, "Customize...", kaCustomizeFlatIcon, kaCustomizeDisabledIcon);
			this.addItemToMenu( CTML_FIX_OPTIONS_ITEM, "Fix Options...", kaFixFlatIcon, kaFixDisabledIcon);
			aOurMenu.show( e.getComponent(), e.getX(), e.getY());
		} // show popup menu
		else if (userObject instanceof ModelRowInNL) {
			ModelRowInNL faRow = (ModelRowInNL)userObject;
			AM_DataSnapshot faCheckSnap = faRow.getCurrentSnap();
			Point faP = e.getPoint();
			this.aTreeTable.rowAtPoint(faP);
			int fzDisplayC = this.aTreeTable.columnAtPoint(faP);
			// The column is converted to a model index so the right data is used after columns are
			// reordered.
			int fzHitColumn = this.aTreeTable.convertColumnIndexToModel( fzDisplayC);
			// The row's current snapshot must be a NodeItemSnap, or this cast throws.
			NodeItemSnap faRowSnap = (NodeItemSnap)faCheckSnap;
			if (javax.swing.SwingUtilities.isRightMouseButton(e))
			{
				NodeListActionListener faNewPopup
					= new NodeListActionListener( e, faRowSnap, fzHitColumn,
														faRow.getProxyForItem(), faRow.getResourceExplorer(), (AM_JFrame)aAnalyzer.getSessionFrame());
				faNewPopup.addItemToMenu( 1, "Display...", kaDisplayFlatIcon, kaDisplayDisabledIcon);
				faNewPopup.addItemToMenu( 2, "Customize...", kaCustomizeFlatIcon, kaCustomizeDisabledIcon);
				faNewPopup.addItemToMenu( 3, "Fix Options...", kaFixFlatIcon, kaFixDisabledIcon);
				// The statistics entry is added only when the debug marker file was found.
				if (this.bShowDebugItems)
					faNewPopup.addItemToMenu( 5, "Statistics...", kaDisplayFlatIcon, kaDisplayDisabledIcon);
				faNewPopup.start();
			}
			else if (e.getClickCount() >= 2)
			{
				// On a double left click, the display action runs directly for the clicked column
				// and no menu is shown.
				NodeListActionListener faFakePopup
					= new NodeListActionListener( e, faRowSnap, fzHitColumn,
														faRow.getProxyForItem(), faRow.getResourceExplorer(), (AM_JFrame)aAnalyzer.getSessionFrame());
				faFakePopup.doDisplayAction( fzHitColumn);
			}
		}
		return;
	}

	/**
	 * Add popup menu item that controls the context tree
	 */
	public void addItemToMenu( int mzItemKind,
											String maItemText,
											AM_ImageIcon maEnabledIcon,
											AM_ImageIcon maDisabledIcon)
	{
		boolean fzIsEnabled = false;
		AM_ImageIcon faIconToUse = null;
		// Each item kind may be added only once per menu; a repeat throws Error.
		if (null != vItems[mzItemKind])
		{
			throw new Error( "menu already has item #" + mzItemKind);
		}

		// now that our clicks are based on the item being referred to, this is useless
		groupTreeNode.getProxyForItem();
		// Display and customize are enabled. Stop and any other kind, including fix options, stay
		// disabled and get the disabled icon.
		switch (mzItemKind)
		{
			case CTML_DISPLAY_ITEM :
				fzIsEnabled = true;
				break;

			case CTML_CUSTOMIZE_ITEM:
				fzIsEnabled = true;
				break;

			case CTML_STOP_ALL_ITEM:
				fzIsEnabled = false;
				break;

			default:
				break;
		}
		if (fzIsEnabled)
			faIconToUse = maEnabledIcon;
		else
			faIconToUse = maDisabledIcon;

		// PopupItem carries the kind so actionPerformed can dispatch on it. The two leading spaces
		// indent the text under the title.
		AM_BasicMenuItem faNewItem = new PopupItem( mzItemKind, "  " + maItemText, faIconToUse);
		faNewItem.setEnabled( fzIsEnabled);
		faNewItem.setFont( AnalyzerFonts.kaDefaultFont);
		faNewItem.addActionListener( this);
		vItems[mzItemKind] = faNewItem;
		aOurMenu.add( faNewItem);
	}

	private void doDisconnectAction()
	{
		modelConsole.disconnectFromServer();
	}

	public void actionPerformed( ActionEvent maE)
	{
		Object hitSource = maE.getSource();
		// Only PopupItem sources are handled; anything else is ignored.
		if (! (hitSource instanceof PopupItem)) return;	 // presently we only see our items here
		PopupItem faHitItem = (PopupItem)hitSource;
		// groupTreeNode is set only by a right press on a group, so it is null until the first
		// group popup.
		if (null == groupTreeNode) return;
		// The group is resolved when the item is chosen, not when the menu was built.
		Group faGroup = (Group)ContentBroker.getRawLocal( this.groupTreeNode.aProxyForItem);
	//======== Below, customization is launched in a thread different from the current awt event thread.	===
		switch (faHitItem.zItemKind)
		{
		case CTML_DISPLAY_ITEM:
		{
			// A group node's user object must be a NodeListTableModel; the new frame opens at the
			// press location.
			NodeListTableModel tableModel = (NodeListTableModel)this.groupTreeNode.getUserObject();
			new NodeListFrame( this.aAnalyzer, faGroup, tableModel, this.absLoc);
		}
		break;

		case CTML_CUSTOMIZE_ITEM:
			{
				// Each choice of Customize starts its own thread.
				CT$CustomizeThread faCustomizeThread =
					new ContextTreeMouseListener.CT$CustomizeThread(aAnalyzer, faGroup);
				faCustomizeThread.setPriority( Thread.NORM_PRIORITY);
				faCustomizeThread.start();
			}
			break;

		default:
			break;
		}
	} //actionPerformed

	//======================================= LOCAL CLASSES ==============================



	/**
	 * PopupItem: just useful when checking for "our" items
	 *
	 */
	 class PopupItem extends AM_BasicMenuItem
	 {
		/**
		 * Index of this item's slot in vItems.
		 */
		int zItemKind;

		public PopupItem( int mzItemKind, String maItemText, AM_ImageIcon maIcon)
		{
			super( maItemText, maIcon);
			this.zItemKind = mzItemKind;
		}

	} // PopupItem


	/**
	 * CT$CustomizeThread: a thread to handle a customization
	 * offline from our GUI event.
	 */
	 class CT$CustomizeThread extends Thread
	 {
		AnalyzerSession aSession;
		Group aGroup;

	CT$CustomizeThread( AnalyzerSession maSession, Group faGroup)
		{
			super( "CT$CustomizeThread");
			this.aSession = maSession;
			this.aGroup = faGroup;
		}

		@Override
		public void run()
		{
			CustomizeDialog faSelectedDialog = null;
			try
			{
				// The session is passed both as dialog owner and as session interface.
				faSelectedDialog = CustomizeDialog.buildVMS_GroupCustomization( aSession/* pass this on to owner*/,
																							   aSession /* SessionInterface*/,
																							   aSession.getAvailManInfoObj().getName(),
																							   aGroup,
																							   aSession.getVMSConfigurationData(),
																							   aSession.getSessionFrame());
				faSelectedDialog.display();
			}
			catch (Exception e)
			{	}
		}
	} // CT$CustomizeThread
}
