package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.NTAlphaNodeFrame;
import com.evnolia.am.analyzer.gui.node.NTIntelNodeFrame;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSAlphaNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSVAXNodeFrame;
import com.evnolia.am.analyzer.gui.nodestats.NodeStatisticsFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.analyzer.scope.SessionExplorer;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;

import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

/**
 * NodeListActionListener - a popup menu and one-shot listener for the
 * items we display in a Node List for a single node.
 */
public class NodeListActionListener implements ActionListener
{
/** our set of item-kind constants */
	private static final int NLML_TITLE_ITEM = 0;
	public static final int NLML_DISPLAY_ITEM = 1;
	public static final int NLML_CUSTOMIZE_ITEM = 2;
	public static final int NLML_FIX_OPTIONS_ITEM = 3;
	public static final int NLML_STOP_ALL_ITEM = 4;
	public static final int NLML_STATISTICS_ITEM = 5;
	private static final int NLML_SIGNIFICANT_ITEMS = 6;
/** the saved up event in which the PopUp was requested */
	private MouseEvent aPopupEvent;
/** a reference to the DataSnapshot containing the item of interest */
	private NodeItemSnap aItemSnap;
/** which column of the hit row's contents was hit */
	private int zHitColumn;
/** the resource request proxy we need for data collection of this node */
	private ContentProxy aCollectionRef;
/** the ItemExplorer of a node for cross-references like the Session */
	private NodeExplorer aItemExplorer;
/** the proxy object we need to manage the properties of a specific node */
	private ContentProxy aNodeRef;
/** our containing's app host frame */
	private AM_JFrame aFrame;
/** our popup menu to be displayed on demand */
	private AM_JPopupMenu aOurMenu;
/** the set of items as possible in a resource popup window */
	private AM_BasicMenuItem[] vItems;
/** whether the node's state allows display and fix actions */
	private boolean zNodeIsConfigured;
/** where the popup event was hit on the screen */
	private Point aPointOnScreen = new Point();

/**
 * Builds a menu holding only the title item. Callers then add items with addItemToMenu and call
 * start, or call doDisplayAction directly without showing the menu. maItemExplorer must be
 * non-null, because getNodeRef is called on it here.
 */
public NodeListActionListener(MouseEvent maPopupEvent, NodeItemSnap maItemSnap,
								int mzHitColumn, ContentProxy maCollectionRef,
								NodeExplorer maItemExplorer, AM_JFrame maFrame)
{
	aPopupEvent = maPopupEvent;
	aItemSnap = maItemSnap;
	zHitColumn = mzHitColumn;
	aCollectionRef = maCollectionRef;
	aItemExplorer = maItemExplorer;
	aFrame = maFrame;
	aNodeRef = aItemExplorer.getNodeRef();

	// The frame-opening point is the source's screen origin plus the event offset. If there is no
	// source component, the point stays at (0,0) and gets only the event's x and y.
	Component source = aPopupEvent.getComponent();
	if (source != null) {
		aPointOnScreen = source.getLocationOnScreen();
	}
	aPointOnScreen.translate(aPopupEvent.getX(), aPopupEvent.getY());

// create our popup menu
	aOurMenu = new AM_JPopupMenu();

// put in the "title" or "header" item for the popup menu
	AM_BasicMenuItem faTitleItem = null;
	faTitleItem = new AM_BasicMenuItem(aItemSnap.aNodeName);
	faTitleItem.setHorizontalTextPosition(SwingConstants.CENTER);
	faTitleItem.setFont(AnalyzerFonts.kaSmallTitleFont); // slightly smaller
		faTitleItem.setEnabled(true);
	aOurMenu.add(faTitleItem);
	aOurMenu.addSeparator();

	// Slots are indexed by the item-kind constants, so kinds must stay within 0..5. A null slot
	// means that kind was never added.
	vItems = new AM_BasicMenuItem[NLML_SIGNIFICANT_ITEMS];
	vItems[NLML_TITLE_ITEM] = faTitleItem;
	vItems[NLML_DISPLAY_ITEM] = null;
	vItems[NLML_CUSTOMIZE_ITEM] = null;
	vItems[NLML_FIX_OPTIONS_ITEM] = null;
	vItems[NLML_STOP_ALL_ITEM] = null;
	vItems[NLML_STATISTICS_ITEM] = null;

// note that moving to Proxy objects for the managed resource, we no
// longer have direct access to the resource associated with a node -- we have
// to work directly with cached node-state background thread data from the Proxy

// so for the moment, just look at the state behind the NodeSnap
	zNodeIsConfigured = false;
	// Only node states 2 and 3 count as configured. This flag decides the display, fix-options and
	// statistics items, and also whether a double-click opens a frame.
	switch (aItemSnap.zNodeState)
	{
	case 2:	// snap 'may' be updated already
	case 3:	// but maybe not
		zNodeIsConfigured = true;
		break;
		
	default:
		break;
	}

return;
}

/**
 * addItemToMenu - add the specified item to list of menu items
 *  zItemKind:  the category of menu items to be added
 *  aItemText:  the name to be displayed for this item
 */
public void addItemToMenu(int mzItemKind, String maItemText, AM_ImageIcon maEnabledIcon, AM_ImageIcon maDisabledIcon)
{
	boolean fzIsEnabled = false;
	AM_BasicMenuItem faNewItem;

	AM_ImageIcon faIconToUse = null;

// never allow the same FooItem to be added again
	if (null != vItems[mzItemKind]) {
		throw new Error("menu already has item #" + mzItemKind);
	}

// note a few strange things:
//		the display item is always enabled for a configured resource
//		the statistics item works just like display

	switch (mzItemKind)
	{
	case NLML_DISPLAY_ITEM:
	case NLML_FIX_OPTIONS_ITEM:
	case NLML_STATISTICS_ITEM:
		fzIsEnabled = zNodeIsConfigured;
		break;
		
	case NLML_CUSTOMIZE_ITEM:
	// always allow configuring this node
		fzIsEnabled = true;
		break;

	case NLML_STOP_ALL_ITEM:
	// never allow an unsupported feature to be used
		fzIsEnabled = false;
		break;

	// Any other kind stays disabled.
	default:
		break;
	}

	if (fzIsEnabled) {
		faIconToUse = maEnabledIcon;
	} else {
		faIconToUse = maDisabledIcon;
	}

	// PopupItem carries its kind, so actionPerformed can dispatch on it without searching vItems.
	faNewItem = new PopupItem(mzItemKind, "  " + maItemText, faIconToUse);
	// never allow an unsupported feature to be used
	faNewItem.setEnabled(fzIsEnabled);
	faNewItem.setFont(AnalyzerFonts.kaDefaultFont);
	faNewItem.addActionListener(this);
	vItems[mzItemKind] = faNewItem;
	aOurMenu.add(faNewItem);

return;
}


class PopupItem extends AM_BasicMenuItem
{
	int zItemKind;

	public PopupItem(int mzItemKind, String maItemText, AM_ImageIcon maIcon)
	{
		super(maItemText, maIcon);
		zItemKind = mzItemKind;
	}

} // end of PopupItem class


/**
 * start - show the popup menu using the actual popup event
 *		to both position the popup menu properly and to provide the correct
 *		source component.
 */
public void start()
{
	// The menu is placed relative to the source component, using the event's own coordinates
	// rather than aPointOnScreen.
	aOurMenu.show(aPopupEvent.getComponent(), aPopupEvent.getX(), aPopupEvent.getY());
	return;
}

/**
 * doDisplayAction - open and register a new node frame for the item
 *   on the screen
 */
public void doDisplayAction(int mzModelColumn)
{
	AM_BasicMenuItem faItem = vItems[NLML_DISPLAY_ITEM];
	NodeFrame faNewDisplayFrame = null;
	// The double-click path never adds menu items, so the display slot is null there and only the
	// configured state decides. When the item exists, its enabled state decides, and it was set
	// from that same flag.
	boolean fzImpliedOpenIsOK = (null == faItem) && zNodeIsConfigured;
// on mouse doubleclick, item ptr is not loaded -- configured means OK
	if (fzImpliedOpenIsOK || ((null != faItem) && faItem.isEnabled()))
	{	// display node is possible
		// Kinds 1, 2 and 5 open VMS frames with the VMS column-to-tab mapping, and kinds 3 and 4
		// open NT frames. Any other kind throws, so a new kind must be added here and in the
		// customize switch.
		switch (aItemSnap.zOS_ArchKind)
		{
			case 1:
			{
				faNewDisplayFrame = new VMSVAXNodeFrame(aItemExplorer,
			  	aPointOnScreen, aItemSnap.aNodeName, MapVMSColumnToTab(mzModelColumn));
				break;
			}
			case 2:
			{
				faNewDisplayFrame = new VMSAlphaNodeFrame(aItemExplorer,
			  	aPointOnScreen, aItemSnap.aNodeName, MapVMSColumnToTab(mzModelColumn));
				break;
			}
			case 5:
			{
				faNewDisplayFrame = new VMSI64NodeFrame(aItemExplorer,
			  	aPointOnScreen, aItemSnap.aNodeName, MapVMSColumnToTab(mzModelColumn));
				break;
			}
			case 3:
			{
				faNewDisplayFrame = new NTIntelNodeFrame(aItemExplorer,
			  	aPointOnScreen, aItemSnap.aNodeName, MapNTColumnToTab(mzModelColumn));
				break;
			}
			case 4:
			{
				faNewDisplayFrame = new NTAlphaNodeFrame(aItemExplorer,
			  	aPointOnScreen, aItemSnap.aNodeName, MapNTColumnToTab(mzModelColumn));
				break;
			}
			default:
			{
				throw new Error("NodeListActionListener.doDisplayAction() - Unknown O/S encountered in switch statement");
			}
		} // end of switch on the OS type to match the correctly drawn O/S frame

		if (null == faNewDisplayFrame) {
			System.out.println("NLAL.doDisplayAction() -- " + aItemSnap.aNodeName + "[" + aItemSnap.zOS_ArchKind + "]" +
				 "  ?? unsupported OS-arch combination");
			throw new Error("NodeListActionListener.doDisplayAction() - Unknown O/S encountered with null display frame");
		}

	// we ended up with an on-screen frame, so need to register and show it
		faNewDisplayFrame.setVisible(true);
		aItemExplorer.registerNodeFrame(faNewDisplayFrame);

	} // end of checking for a valid (i.e. not null) resource pointer
	else {	// this resource leaf was not configured to be displayed
		// A beep is the only feedback when display is not allowed.
		Toolkit.getDefaultToolkit().beep();
	}

return;
}

/**
 * actionPerformed() method - handle actions by menu items
 *   maE is the event that caused our invocation
 */
public void actionPerformed(ActionEvent maE)
{
	Object faHitSource = maE.getSource();
	// Only PopupItems carry a kind. The title item is a plain menu item with no listener from this
	// class.
	if (!(faHitSource instanceof NodeListActionListener.PopupItem)) {
		return;
	}

	PopupItem faHitItem = (PopupItem) faHitSource;
	switch (faHitItem.zItemKind)
	{
	case NLML_DISPLAY_ITEM:
		doDisplayAction(zHitColumn);
		break;

	case NLML_CUSTOMIZE_ITEM:
	{
		// An unknown kind does nothing here, whereas doDisplayAction throws for the same case.
		switch (aItemSnap.zOS_ArchKind)
			{
				case 3:
				case 4:
				{
					SessionExplorer.launchCustomizeWNTNodeDialog(aItemExplorer, aFrame);
					break;
				}
				case 1:
				case 2:
				case 5:
				{
					SessionExplorer.launchCustomizeVMSNodeDialog(aItemExplorer, aFrame);
					break;
				}
				default:
				{
					break;
				}
			}	// end - switch on the OS type to match the specific customize dialog
		break;
	}
	case NLML_FIX_OPTIONS_ITEM:
	{
		if (LibParameters.get_EXCEPTION_DEBUG_FLG())
		{
			System.out.println("Fix Options .. " + aItemSnap.aNodeName + "[" + aItemSnap.zOS_ArchKind + "]");
		}
		new VMSFixDialog(AnalyzerSession.getSession(), AnalyzerSession.getSession().getAvailManInfoObj(), aItemExplorer, aFrame );
		break;
	}
	case NLML_STOP_ALL_ITEM:
	{
		if (LibParameters.get_EXCEPTION_DEBUG_FLG())
		{
			System.out.println("Stop All .. " + aItemSnap.aNodeName + "[" + aItemSnap.zOS_ArchKind + "]");
			System.out.println("  **STOP_ALL -- NOT YET IMPLEMENTED**");
		}
		break;
	}
	case NLML_STATISTICS_ITEM:
	{
		if (LibParameters.get_EXCEPTION_DEBUG_FLG())
		{
			System.out.println("Statistics .. " + aItemSnap.aNodeName + "[" + aItemSnap.zOS_ArchKind + "]");
		}
		new NodeStatisticsFrame(aItemExplorer);
		break;
	}
	default:
		break;
	} // end of switch on the item kind of event we were sent

return;
}


	/**
	*	map a NT column index into a tab index
	*/
	private int MapNTColumnToTab(int iColumn)
	{
		// Tab 0 is the node tab, 1 is CPU, 2 is memory and 3 is DIO. For example, a press on the
		// MEM column opens the frame on tab 2. A null column from the lookup would make this
		// switch throw NullPointerException.
		int      tabIndex = 0;	// always try to start with "node"
		NTNodeListColumn lFoundColumn = NTNodeListTableModel.ntNodeListColumnForColumn(iColumn);
	
		switch (lFoundColumn)
		{
			// column values for CPU tab
			case CPU:
				tabIndex = 1;
				break;
			// column values for Memory tab
			case MEM:
				tabIndex = 2;
				break;
			// column values for DIO tab
			case DIO:
				tabIndex = 3;
				break;
			default:
				break;
		}	// end-case based on the incoming column index 
		return(tabIndex);
	}

	/**
	* map a VMS column index into a tab index
	*/
	private int MapVMSColumnToTab(int iColumn)
	{
		// Several VMS columns share one tab. For example, CPUQS, ACTIVE_CPUS and PROC_CT all open
		// tab 1, just as CPU does.
		int tabIndex = 0;	// always try to start with "node"
		VMSNodeListColumn lFoundColumn = VMSNodeListTableModel.vmsNodeListColumnForColumn(iColumn);
	
		switch (lFoundColumn)
		{
			// column values for CPU tab
			case CPU:
			case CPUQS:
			case ACTIVE_CPUS:
			case PROC_CT:
				tabIndex = 1;
				break;

			// column values for Memory tab
			case MEM:
			case PFLTS:
				tabIndex = 2;
				break;

			// column values for DIO tab
			case BIO:
			case DIO:
				tabIndex = 3;
				break;

			// all other columns are handled by the default tab
			default:
				break;
		} // end of switch on column index
		return(tabIndex);
	}

} // end of class NodeListActionListener 

// end of file NodeListActionListener.java
