package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.task.EventDispatchLock;

import java.awt.BorderLayout;
import java.awt.Insets;

/** superclass for NTNodeFrame tabs, providing access to the raw data
  * used for this top view's display.
  */

public class BasicTabInNTNodeFrame extends AM_JPanel
		implements INodeTab
{
/**
 * Compile-time constant; while false, any code guarded by it is dead.
 */
private final static boolean TRACE_LISTENER_ACTIONS = false;

protected static final int NO_COLUMN_VIEW = 0;

protected ContentProxy aNodeRef  ;          // data source pointer for node
protected NTNodeFrame aNodeFrame  ;
protected String aTabName  ;
protected AM_JScrollPane aViewRegionShell;  // container for current view
protected AM_JComponentTag aViewRegion;     // content-filled canvas for view
protected int zActiveView;                  // nature of current view

protected AM_JPanel aGroupPanel  ;          // CENTER of this JPanel can be set by leaf

/**
 * Returns null when the broker has no local raw data for aNodeRef, so callers must check before
 * use.
 */
protected NTNode getResourceNode()
	{
	NTNode faNode = null; // stays null if no raw data is available
	Object faRawNode = ContentBroker.getRawLocal( aNodeRef );
	if ( null != faRawNode )
		{
		faNode = (NTNode) faRawNode;
		}
	return faNode;
	}

    // throws if the node has no raw data
protected VMSConfigurationFilterObj getCustomFilterRoot()
	{
	NTNode faNode = this.getResourceNode();
	return faNode.getFilterData();
	}

public BasicTabInNTNodeFrame( ContentProxy maNodeRef, NTNodeFrame maNodeFrame, String maTabName )
	{
	aNodeRef = maNodeRef;
	aNodeFrame = maNodeFrame;
	aTabName = maTabName;
	this.setFont( AnalyzerFonts.kaDefaultFont );
	}

protected void setupOutlineGroup()
	{
	// Line spacing is a static ItemInBox setting; it is saved and restored so that only items
	// built inside createOutlineGroup() get height 18.
	int fzSaveLineSpacing = ItemInBox.getDesiredLineSpacing();

	// stuff within groups looks better with full-height cells
	ItemInBox.setDesiredLineSpacing( 18 );

	this.setLayout( new BorderLayout() );
	aGroupPanel = this.createOutlineGroup();
	PartInTab.addToCenterWithoutDistortion( this, aGroupPanel, new Insets( 10, 10, 20, 10 ) );

	ItemInBox.setDesiredLineSpacing( fzSaveLineSpacing );	// restore the original
	}

   // leaf classes that call setupOutlineGroup() must override this
protected AM_JPanel createOutlineGroup()
	{
	// Failing loudly makes a leaf that calls setupOutlineGroup() without overriding this stop at
	// its first layout.
	throw new Error( "override required if leaf class calls setupOutlineGroup()" );
	}

protected void setupGreedyScroller()
	{
		/** nothing to do in generic version */
	}

protected void setViewRegion( AM_JComponentTag maNewView, int mzViewNumber )
		/** maNewView can be null, in which case nothing is done for it */
	{
	if ( null == maNewView )
		{
		return;
		}
	// The EDT check applies only once the tab is visible; a hidden tab may be given its view from
	// another thread.
	if ( isVisible() )
		{
		EventDispatchLock.assertCurrentThreadIsEDT();
		}
	AM_JComponentTag faOldView = aViewRegion;
	aViewRegion = maNewView;
	zActiveView = mzViewNumber;
	// The view goes into the viewport first; making it visible and relaying out only matters when
	// the tab is already showing.
	aViewRegionShell.setViewportView( AM_JComponent.cast( aViewRegion ) );
	if ( isVisible() )
		{ // have to turn on visibility, since if it weren't on already the set
		  // view notice above will have no effect
		AM_JComponent.cast( aViewRegion ).setVisible( true );
		this.updateDynamicLayout();
		}
	}

	// no alternate views in the base class
public void switchView( int mzViewNum ) {}

protected void updateTabCanvas()
		/** override if the tab has appearance-only details to update */
	{
	}

protected void updateTab()
	{
	}

public void initialService() {}

public void activateTab()
	{
	this.periodicUpdate();
	}

public void fixupMenusForTab( AM_JMenu viewMenu, AM_JMenu fixMenu )
        /** override if leaf Tab has menu items to contribute */
    {
    // Both menus are emptied and disabled, so a tab without menu items leaves no stale entries
    // from the tab shown before it.
    viewMenu.removeAll();
    viewMenu.setEnabled( false );
    fixMenu.removeAll();
    fixMenu.setEnabled( false );
    }

public void periodicUpdate()
	{
	// The status bar reads "<tab> - updating.." while the canvas and then the content are
	// refreshed, then returns to the plain tab name.
	aNodeFrame.updateStatusBar( aTabName + " - updating.." );
	this.updateTabCanvas();
	this.updateTab();
	aNodeFrame.updateStatusBar( aTabName );
	}

public void deactivateTab() {}

public void finalCleanUp() {}

}
