package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * Builds and handles the popup menu for one row of the CPU modes list. A new instance is made for
 * each mouse press that needs one.
 */
public class PhysModesListActionListener
implements AnalyzerConstants, ActionListener {
    /*
       These are the indices for the components of the popup menu.
    */
    private static final int PLML_TITLE_ITEM		= 0;
    /**
     * Indices into vItems. The title fills slot 0 in the constructor, so adding kind 0 throws.
     * PLML_SIGNIFICANT_ITEMS is the array length, so any kind of 3 or more is out of bounds.
     */
    public static final int PLML_DISPLAY_ITEM		= 1;
    public static final int PLML_FIX_OPTIONS_ITEM	= 2;
    private static final int PLML_SIGNIFICANT_ITEMS	= 3;

    private int zHitColumn;
    private MouseEvent  aPopupEvent;
    private PhysModesItemSnap aItemSnap;
    private NodeExplorer	aParentExplorer;
    private ContentProxy aNodeRef;
    private AM_JFrame aFrame;

    private AM_JPopupMenu aOurMenu;
    private AM_BasicMenuItem[]    vItems;  // one for each valid popup menu item
    private boolean zPhysModesIsViewable;


    
    public PhysModesListActionListener(MouseEvent maPopupEvent,
				     PhysModesItemSnap maItemSnap,
				     int mzHitColumn,
				     NodeExplorer maParentExplorer,
				     AM_JFrame maFrame) {
	aPopupEvent = maPopupEvent;
	aItemSnap = maItemSnap;
	zHitColumn = mzHitColumn;
	aParentExplorer = maParentExplorer;
	aNodeRef = maParentExplorer.getNodeRef();
	aFrame  = maFrame;
	
	aOurMenu = new AM_JPopupMenu();
	AM_BasicMenuItem faTitleItem = null;
	
	//--- create title, and attach to popup menu. ---
		
	faTitleItem = new AM_BasicMenuItem(aItemSnap.aProcessName);
	faTitleItem.setHorizontalTextPosition(JLabel.CENTER);
	faTitleItem.setFont(AnalyzerFonts.kaSmallTitleFont);
	faTitleItem.setEnabled(true);
	aOurMenu.add(faTitleItem);
	
	aOurMenu.addSeparator();
	
	vItems = new AM_BasicMenuItem[PLML_SIGNIFICANT_ITEMS];
	vItems[PLML_TITLE_ITEM] = faTitleItem;

	//--- establish all "viewability" ---
	vItems[PLML_DISPLAY_ITEM]	= null;
	vItems[PLML_FIX_OPTIONS_ITEM]	= null;
	// This is always true here, so the display and fix items added later are created enabled.
	zPhysModesIsViewable = true;

    }  // end constructor

    
    //--------------------------------------------------------------------------
    //-------------------- menu creation and management methods ----------------
    //--------------------------------------------------------------------------
    
    
    /*  the inner class "PopupItem" is used for all but the title line
	of the popup menu.
    */
    class PopupItem extends AM_BasicMenuItem {
	int zItemKind;
	public PopupItem(int mzItemKind, String maItemText, AM_ImageIcon maIcon) {
	    super(maItemText, maIcon);
	    zItemKind = mzItemKind;
	}

    }  // end class PopupItem
  

    /**
     * Each kind can be added at most once; a second add throws Error. Items are indented two
     * spaces under the title and report back to this listener.
     */
    public void addItemToMenu(int mzItemKind,
			      String maItemText,
			      AM_ImageIcon maEnabledIcon,
			      AM_ImageIcon maDisabledIcon) {
	boolean fzIsEnabled = false;
	AM_ImageIcon faIconToUse = null;

	if (null != vItems[mzItemKind])
	    throw new Error("menu already has item #" + mzItemKind);

	// Kinds other than display and fix stay disabled and get the disabled icon.
	switch (mzItemKind) {
	case PLML_DISPLAY_ITEM:
	case PLML_FIX_OPTIONS_ITEM:
	    fzIsEnabled = zPhysModesIsViewable;
	    break;
	}  // end switch()

	if (fzIsEnabled)
	    faIconToUse = maEnabledIcon;
	else
	    faIconToUse = maDisabledIcon;

	AM_BasicMenuItem faNewItem =
	    new PopupItem(mzItemKind,
			"  " + maItemText, faIconToUse);
	faNewItem.setEnabled(fzIsEnabled);
	faNewItem.setFont(AnalyzerFonts.kaDefaultFont);
	faNewItem.addActionListener(this);
	vItems[mzItemKind] = faNewItem;
	aOurMenu.add(faNewItem);
	
    }  // end addItemToMenu()


    
    /**
     * Shows the menu at the position of the mouse event given to the constructor.
     */
    public void start() {
	aOurMenu.show(aPopupEvent.getComponent(),
			aPopupEvent.getX(), aPopupEvent.getY());
    }  // end start()

    
    //--------------------------------------------------------------------------
    //-------------------------- callback methods ------------------------------
    //--------------------------------------------------------------------------
    
    public void doDisplayAction(int mzModelColumn) {
    int		    fzEPID		= aItemSnap.getEPID();
    AM_BasicMenuItem	faItem		= vItems[PLML_DISPLAY_ITEM];
	
	    	// Only the PID and process name model columns open a process frame. The argument is
	    	// ignored; zHitColumn from the constructor decides. If no display item was added, faItem
	    	// is null and only the EPID check applies. An EPID of 0 or less (no process) just beeps.
	    	if (CPULayoutConstants.CM_MODEL_PID_COLUMN == zHitColumn || CPULayoutConstants.CM_MODEL_PROC_NAME_COLUMN == zHitColumn) {
	    	    if ((null != faItem && !faItem.isEnabled())
	    	    		|| (0 >= fzEPID)) {
	    	    	Toolkit.getDefaultToolkit().beep();
	    	    } else {
	    	    	aParentExplorer.createSingleProcessFrame(false, fzEPID, aPopupEvent);
	    	    }
	    	}
    
    
    }  // end doDisplayAction()

    
    private void doFixOptionsAction() {
    AM_BasicMenuItem	faItem = vItems[PLML_FIX_OPTIONS_ITEM];

	// faItem is not null here, because this is only reached from the fix item's own action event.
	if (faItem.isEnabled() && 0 < aItemSnap.getEPID()) {
	    // the row names its CPU; the process fixes want the EPID of the process on it
	    new VMSFixDialog(AnalyzerSession.getSession(),
			     AnalyzerSession.getSession().getAvailManInfoObj(),
			     aParentExplorer,
			     VMSNode.formatPID(aItemSnap.getEPID()),
			     aFrame);
	}
	else
	    Toolkit.getDefaultToolkit().beep();

    }  // end doFixOptionsAction()

    
    public void actionPerformed(ActionEvent maE) {
        
	Object faHitItem_raw = maE.getSource();
	// The title item is a plain menu item with no listener. Events from any other source are
	// dropped.
	if (!(faHitItem_raw instanceof PopupItem)) return;

	PopupItem faHitItem = (PopupItem)faHitItem_raw;
	
	switch (faHitItem.zItemKind) {
	case PLML_DISPLAY_ITEM:
	    doDisplayAction(zHitColumn);
	    break;
	    
	case PLML_FIX_OPTIONS_ITEM:
	    doFixOptionsAction();
	    break;

	case PLML_TITLE_ITEM:
	    //--- just ignore hits there
	    break;

	default:
	    break;
	}  // end switch()

    }  // end actionPerformed()


    private int MapColumnToTab(int mzColumn) {
	return 0;
	}
    }  
    
// end class PhysModesListActionListener
