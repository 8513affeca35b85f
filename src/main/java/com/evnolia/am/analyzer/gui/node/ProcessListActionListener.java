package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.scope.NodeExplorer;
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
	Builds and handles the popup menu for a row of the process list
	shown by a NodeExplorer.
*/

public class ProcessListActionListener
implements ActionListener, AnalyzerConstants {
    
    //--- These are the indices for the components of the popup menu.
    private static final int PLML_TITLE_ITEM		= 0;
    /**
     * Indices into vItems. Slot 0 is the title, set in the constructor, so adding kind 0 throws
     * Error. PLML_SIGNIFICANT_ITEMS is the array length, so any kind of 3 or more is out of
     * bounds.
     */
    public static final int PLML_DISPLAY_ITEM		= 1;
    public static final int PLML_FIX_OPTIONS_ITEM	= 2;
    private static final int PLML_SIGNIFICANT_ITEMS	= 3;

    private int zHitColumn;
    private MouseEvent  aPopupEvent;
    private ProcessItemSnap aItemSnap;
    private NodeExplorer	aParentExplorer;
    private ContentProxy aNodeRef;
    private AM_JFrame aFrame;

    private AM_JPopupMenu aOurMenu;
    private AM_BasicMenuItem[]    vItems;  // one for each valid popup menu item
    private boolean zProcessIsViewable;


    
    public ProcessListActionListener(MouseEvent maPopupEvent,
				     ProcessItemSnap maItemSnap,
				     int mzHitColumn,
				     NodeExplorer maParentExplorer,
				     AM_JFrame maFrame) {
	aPopupEvent = maPopupEvent;
	aItemSnap = maItemSnap;
	zHitColumn = mzHitColumn;
	aParentExplorer = maParentExplorer;
	// maParentExplorer must not be null; it is dereferenced here.
	aNodeRef = maParentExplorer.getNodeRef();
	aFrame  = maFrame;
	
	aOurMenu = new AM_JPopupMenu();
	AM_BasicMenuItem faTitleItem = null;
	
	//--- create title, and attach to popup menu. ---
		
	faTitleItem = new AM_BasicMenuItem(aItemSnap.aProcessName);
	// The title shows the process name, and it is the only item not built as a PopupItem.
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
	zProcessIsViewable = true;

    }  // end constructor

    
    //--------------------------------------------------------------------------
    //-------------------- menu creation and management methods ----------------
    //--------------------------------------------------------------------------
    
    
    /**
			PopupItem is used for all but the title line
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
			This function adds 1 PopupItem to the menu
			with the specified index (kind) and text.
		*/
    public void addItemToMenu(int mzItemKind,
			      String maItemText,
			      AM_ImageIcon maEnabledIcon,
			      AM_ImageIcon maDisabledIcon) {
	boolean fzIsEnabled = false;
	AM_ImageIcon faIconToUse = null;

	// Adding the same kind twice throws Error.
	if (null != vItems[mzItemKind])
	    throw new Error("menu already has item #" + mzItemKind);

	// Kinds other than display and fix stay disabled and get the disabled icon.
	switch (mzItemKind) {
	case PLML_DISPLAY_ITEM:
	case PLML_FIX_OPTIONS_ITEM:
	    fzIsEnabled = zProcessIsViewable;
	    break;
	}  // end switch()

	if (fzIsEnabled)
	    faIconToUse = maEnabledIcon;
	else
	    faIconToUse = maDisabledIcon;

	// The two leading spaces indent each item under the title.
	AM_BasicMenuItem faNewItem =
	    new PopupItem(mzItemKind,
			"  " + maItemText, faIconToUse);
	faNewItem.setEnabled(fzIsEnabled);
	faNewItem.setFont(AnalyzerFonts.kaDefaultFont);
	// One listener serves every item; actionPerformed tells them apart by zItemKind.
	faNewItem.addActionListener(this);
	vItems[mzItemKind] = faNewItem;
	aOurMenu.add(faNewItem);
	
    }  // end addItemToMenu()


    /**
		External callers use this method to show the menu.
		The number, content, and enabled status of 
		PopupItem options has been established
		by prior calls to "addItemToMenu()".
	*/
    
    public void start() {
	aOurMenu.show(aPopupEvent.getComponent(),
			aPopupEvent.getX(), aPopupEvent.getY());
    }  // end start()

    
    //--------------------------------------------------------------------------
    //-------------------------- callback methods ------------------------------
    //--------------------------------------------------------------------------
    
    /**
		Opens a single-process frame for the selected process,
		or beeps if the display item is disabled.
	*/
    public void doDisplayAction(int mzModelColumn) {
    AM_BasicMenuItem	faItem		= vItems[PLML_DISPLAY_ITEM];
	
	    	// When no display item was added, faItem is null and the frame always opens. There is
	    	// no column or EPID check here, and mzModelColumn is ignored.
	    	if ((null != faItem && !faItem.isEnabled())) {
	    	    Toolkit.getDefaultToolkit().beep();
	    	} else {
	    		aParentExplorer.createSingleProcessFrame(false, aItemSnap.zEPID, aPopupEvent);
	    	}
    
    
    }  // end doDisplayAction()

    
    /**
			The Fix options action brings up the VMSFixDialog.
		*/
    private void doFixOptionsAction() {
    AM_BasicMenuItem	faItem = vItems[PLML_FIX_OPTIONS_ITEM];

	// faItem is not null here, because this is only reached from the fix item's own event.
	if (faItem.isEnabled()) {
	    new VMSFixDialog(AnalyzerSession.getSession(),
			     AnalyzerSession.getSession().getAvailManInfoObj(),
			     aParentExplorer,
			     aItemSnap.aResourceName,
			     aFrame);
	}
	else
	    Toolkit.getDefaultToolkit().beep();

    }  // end doFixOptionsAction()

    
    public void actionPerformed(ActionEvent maE) {
        
	Object faHitItem_raw = maE.getSource();
	// The title item has no listener; events from any other source are dropped.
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


    /**
     * Returns 0 for every column.
     */
    private int MapColumnToTab(int mzColumn) {
	    	return 0;
	    }
	    
    
    
}  // end class ProcessListActionListener
