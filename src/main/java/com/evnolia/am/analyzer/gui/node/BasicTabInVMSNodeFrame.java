package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_UnfairSplit;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.UtilCalc;

import java.awt.BorderLayout;
import java.awt.Insets;

/** superclass for VMSNodeFrame tabs, providing
  * basic "greedy scroller" support and also access to the raw data
  * used for this top view's display.
  */

public class BasicTabInVMSNodeFrame extends AM_JPanel
		implements INodeTab, ContentListener
{
private final static boolean TRACE_LISTENER_ACTIONS = false;

protected static final int NO_COLUMN_VIEW = 0;

protected NodeExplorer aNodeExplorer  ;     // hooks whole explorer tree together, node focus
protected ContentProxy aNodeRef  ;          // data source pointer for node
protected VMSNodeFrame aNodeFrame  ;
protected String aTabName  ;
protected AM_JScrollPane aViewRegionShell;  // container for current view
protected AM_JComponentTag aViewRegion;     // content-filled canvas for view
protected int zActiveView;                  // nature of current view
protected AM_JPanel aGroupPanel  ;          // CENTER of this JPanel can be set by leaf

/**
 * These three arrays are parallel: index i of listeners and proxies belongs to selection code i.
 */
private VMSProgram[] vSelectionCodesForData = null; // baseclass leaves this null
private ContentListener[] vDataListeners = null;    // leaf or its helper listener
private ContentProxy[] vFoundProxies = null;        // filled in initialService( )

protected VMSNode getResourceNode()
	{
	VMSNode faNode = null; // stays null if no raw data is available
	Object faRawNode = ContentBroker.getRawLocal( aNodeRef );
	if ( null != faRawNode )
		{
		faNode = (VMSNode) faRawNode;
		}
	return faNode;
	}

protected VMSConfigurationFilterObj getCustomFilterRoot()
	{
	VMSNode faNode = this.getResourceNode();
	return faNode.getFilterData();
	}

/**
 * Call before initialService(). mvDL must be null, in which case this tab hears every code, or at
 * least as long as mvSCFD. A null mvSCFD clears all three arrays.
 */
protected void setSelectionCodesForData( VMSProgram[] mvSCFD, ContentListener[] mvDL )
		/** Opportunity for baseclass to propagate data notices.
		  * Allows no more than one data code per listener.
		  */
	{
	vSelectionCodesForData = mvSCFD;
	if ( null == vSelectionCodesForData )
		{
		vDataListeners = null;
		vFoundProxies = null;
		}
		else
		{
		vDataListeners = mvDL;
		vFoundProxies = new ContentProxy[vSelectionCodesForData.length];
		}
	}


public BasicTabInVMSNodeFrame( NodeExplorer maNodeExplorer, VMSNodeFrame maNodeFrame, String maTabName )
	{
	aNodeExplorer = maNodeExplorer;
	// The node reference is read once here; later focus changes in the explorer do not change
	// aNodeRef.
	aNodeRef = aNodeExplorer.getNodeRef();
	aNodeFrame = maNodeFrame;
	aTabName = maTabName;
	this.setFont( AnalyzerFonts.kaDefaultFont );
	}

protected final void setupOutlineGroup()
	{
	int fzSaveLineSpacing = ItemInBox.getDesiredLineSpacing();

	// stuff within groups looks better with full-height cells
	ItemInBox.setDesiredLineSpacing( 18 );

	this.setLayout( new BorderLayout() );
	aGroupPanel = this.createOutlineGroup();
	PartInTab.addToCenterWithoutDistortion( this, aGroupPanel, new Insets( 10, 10, 20, 10 ) );

	ItemInBox.setDesiredLineSpacing( fzSaveLineSpacing );	// restore the original
	}

   // leaf classes that call setupOutlineGroup() should override this
protected AM_JPanel createOutlineGroup()
	{
    // A visible placeholder label stands in instead of failing, so a missing override shows on
    // screen.
    AM_JPanel faQuasiGroup = new AM_JPanel( );
    faQuasiGroup.add( new AM_JLabel( "override needed for createOutlineGroup()") );
    return faQuasiGroup;
	}

protected final void setupGreedyScroller()
    /** views come from createAllScrollerViews(); the first one becomes the active view */
	{
	// The shell must exist before setViewRegion() runs, since that method puts the view into it.
	aViewRegionShell = new AM_JScrollPane();

	// The result needs at least two entries. If entry 0 is not an AM_JComponentTag, no view is
	// installed and aViewRegion stays null. Otherwise entry 1 must be an Integer.
	Object[] fvFirstViewParams = this.createAllScrollerViews();
	aViewRegion = null;
	if ( fvFirstViewParams[0] instanceof AM_JComponentTag )
		{ // first entry is the initial view, second its view number
		AM_JComponentTag faFirstView = (AM_JComponentTag) fvFirstViewParams[0];
		Integer fzFirstViewQuasiEnum = (Integer) fvFirstViewParams[1];
		this.setViewRegion( faFirstView, fzFirstViewQuasiEnum.intValue() );
		}

	AM_UnfairSplit faGreedSuppressor = new AM_UnfairSplit( 4, null, aViewRegionShell );
	faGreedSuppressor.setBorder( AM_BorderFactory.createEmptyBorder() );
	this.setLayout( new BorderLayout() );
	this.setBorder( AM_BorderFactory.createEmptyBorder( 3, 3, 1, 1 ) );
	this.add( faGreedSuppressor );
	}

protected Object[] createAllScrollerViews()
		/** override to create the leaf's views; returns { first view, its view number } */
	{
	// The stub table has four headers and no rows; its view number is NO_COLUMN_VIEW.
	Object[] fvFirstViewParams = new Object[2];
	String[] faStubHeaders = { "no", "table", "to", "show" };
	fvFirstViewParams[0] = new FilteredTable( new AM_AsyncTableModel( faStubHeaders ), aNodeFrame );
	fvFirstViewParams[1] = new Integer( NO_COLUMN_VIEW );
	return fvFirstViewParams;  // this fake-first-view is and will remain empty
	}

public void handleContentChange( int mzChangeCode, Object[] mvReferences )
	/** only data notices (5000 range) are handled here */
	{
	// Integer division keeps only the thousands, e.g. 5004 and 5999 both give 5000 and 4999 gives
	// 4000.
	final int mzChangeBase = CL_MODULUS * (mzChangeCode / CL_MODULUS);
	switch ( mzChangeBase )
		{
		case VMSDataHandler.VMSH_CHANGE_BASE :
			this.handleDataNotice( mzChangeCode, mvReferences );
		break;

		default :
			// other classes of notice are not handled in this listener
		break;
		}
	}

/**
 * Expects mvReferences to hold at least one element; a data-error notice also needs an Integer in
 * slot 1.
 */
private void handleDataNotice( int mzChangeCode, Object[] mvReferences )
	{
	boolean fzRefsAreBad = false;
	switch ( mzChangeCode )
		{
		// Data-changed notice: a VMSBaseData in slot 0 is passed to forwardDataNotice(), any other
		// class counts as bad references.
		case VMSDataHandler.VMSH_UPDATE :
		if ( mvReferences[0] instanceof VMSBaseData )
			{
			VMSBaseData faData = (VMSBaseData) mvReferences[0];
			this.forwardDataNotice( faData );
			}
			else
			{
			fzRefsAreBad = true;
			}
		break;

		// Accepted and deliberately ignored.
		case VMSDataHandler.VMSH_NEW_WINDOW :
		break;

		// Error notice: only reported, and only under the exception debug flag; nothing is
		// forwarded.
		case VMSDataHandler.VMSH_ERROR_VALUE :
		if ( mvReferences[0] instanceof VMSBaseData )
			{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
				{
				VMSBaseData faDH = (VMSBaseData) mvReferences[0];
				Integer faEV = (Integer) mvReferences[1];
				System.out.println( "program error " + faEV.toString()
				                  + " on node " + aNodeRef.getName() );
				System.out.println( "  source class is: "
				                  + faDH.getClass().getName() );
				}
			}
			else
			{
			fzRefsAreBad = true;
			}
		break;

		default :
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
				{
				System.out.println( "unexpected VMSH_CHANGE_BASE code: " + mzChangeCode );
				System.out.println( "  source class is: "
				                  + mvReferences[0].getClass().getName() );
				}
		}

	// With the debug flag off, bad references are dropped silently.
	if ( fzRefsAreBad && LibParameters.get_EXCEPTION_DEBUG_FLG() )
		{ // this is ONLY to trap gross programming errors in the library
		System.out.println( "bad param class "
						  + mvReferences[0].getClass().getName()
						  + " in change notice #" +  mzChangeCode );
		}
	}

	/** forwardDataNotice(): default version can be overridden if your leaf needs to
	  * receive custom notice about any/all of its node's data.
	  */
protected void forwardDataNotice( VMSBaseData maData )
	{
	// This base version only logs; leaves must override to react to their data.
	VMSProgram fzPrgCode = maData.getPrgIndex();
	String faDataName = maData.getDataName();
	if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
		{
		System.out.println( "BasicTabInVMSNodeFrame.fDN() -- unhandled update for: "
						  + " " + fzPrgCode
						  + " [" + faDataName + "]" );
		}
	}

protected void setViewRegion( AM_JComponentTag maNewView, int mzViewNumber )
		/** maNewView can be null, in which case nothing is done for it */
	{
	if ( null == maNewView )
		{
		return;
		}
	if ( isVisible() )
		{
		EventDispatchLock.assertCurrentThreadIsEDT();
		}
	AM_JComponentTag faOldView = aViewRegion;
	aViewRegion = maNewView;
	zActiveView = mzViewNumber;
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
    /** override to refresh the tab's content */
	{
	}

public void initialService()
		/** attaches a listener to the data source for each selection code */
	{
	if ( null != vSelectionCodesForData )
		{
		// One broker lookup per selection code. A null proxy is still recorded, so finalCleanUp()
		// skips it later.
		for ( int i=0; i < vSelectionCodesForData.length; i++ )
			{
			VMSProgram fzThisProgramCode = vSelectionCodesForData[i];
			ContentProxy faHandlerProxy
			 = ContentBroker.findAttachableContent( aNodeRef, fzThisProgramCode, null );
			if ( null != faHandlerProxy )
				{
				ContentListener faRelay = this;
				// Listener i is paired with code i; without a listener array, this tab receives
				// every notice itself.
				if ( null != vDataListeners )
					{
					faRelay = vDataListeners[ i ];
					}
				faHandlerProxy.attachListener( null, faRelay, "com.evnolia.am.lib.content.ContentRelay" );
				}
				else if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
					{
					System.out.println( "BasicTabInVMSNodeFrame.iS() --  "+aTabName
					                  + " could not obtain proxy for"
					                  + " data source " + fzThisProgramCode );
					}
			vFoundProxies[i] = faHandlerProxy;
			}
		}
	// Only checked and logged here; a failed EDT assertion never leaves this method.
	try {
		EventDispatchLock.assertCurrentThreadIsEDT();
		}
		catch ( Exception eX )
		{
		if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
			{
			System.out.println( "BasicTabInVMSNodeFrame.initialService() - \n" + eX );
			}
		}
	}

public void activateTab()
	{
	// Activation asks the frame to schedule the periodic pass rather than calling periodicUpdate()
	// directly.
	aNodeFrame.schedulePeriodicNow();
	}

public void fixupMenusForTab( AM_JMenu viewMenu, AM_JMenu fixMenu )
        /** override if leaf Tab has menu items to contribute */
    {
    viewMenu.removeAll();
    viewMenu.setEnabled( false );
    fixMenu.removeAll();
    fixMenu.setEnabled( false );
    }

public void periodicUpdate()
	{
	String faPrefix = aNodeFrame.getStatusPrefix() + aTabName;
	// Reset before each pass; updateTab() may replace it. The final status line is prefix, tab
	// name and this text joined together.
	aUpdateResult = " ";
	aNodeFrame.setStatusLine( faPrefix + " - updating ..." );
	this.updateTabCanvas();
	this.updateTab();
	aNodeFrame.setStatusLine( faPrefix + aUpdateResult );
	}

protected String aUpdateResult = " ";
protected UtilCalc aUC;
protected FormatDecimal aFDec;
protected FormatInteger aFInt;


public void deactivateTab()
	{
	}

public void finalCleanUp()
	{
	if ( null != vSelectionCodesForData )
		{
		for ( int i=0; i < vSelectionCodesForData.length; i++ )
			{
			VMSProgram fzThisProgramCode = vSelectionCodesForData[i];
			ContentProxy faHandlerProxy = vFoundProxies[i];
			// The same relay chosen in initialService() is removed, so each attached listener is
			// detached from its own proxy.
			ContentListener faRelay = this;
			if ( null != vDataListeners )
				{
				faRelay = vDataListeners[ i ];
				}
			if ( null != faHandlerProxy )
				{
				faHandlerProxy.removeListener( faRelay );
				}
			}
		}
	}

}
