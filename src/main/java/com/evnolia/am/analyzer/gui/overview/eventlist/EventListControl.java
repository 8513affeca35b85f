package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerParameters;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.RelaySorter;
import com.evnolia.am.relay.eventlist.AvailEventBurst;
import com.evnolia.am.relay.eventlist.AvailEventFilter;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Acts as the owner of an Event Pane, creating and managing
 * two different views.  
 * The first view is a simple stub table that is 
 * displayed until the first events have been received.
 * The second view is the full event list.
 * This class attaches the console events relay to the content broker,
 * links the event list to that relay as its command relay, and 
 * coordinates the processing of updates, in particular 
 * the MONOLITHIC_UPDATE edits, from the content broker to 
 * the events on the screen.
 */
public class EventListControl extends AM_JScrollPane implements AnalyzerConstants, ModelEditor, RelaySorter {

  private static final int EVENT_LIST_VIEW = 1; //!< Selector for the initial view
  
  private static final boolean TRY_FT_WORKAROUND_1 = false; //!< Defer instantiation of ELC$EventList
  private static final boolean TRACE_ELC_VS_JIT = false;  //!< Enable debug tracing								(debug)
  
  protected AvailEventFilter aConsoleEventsRelay;		//!< Node events piped thru command relay to us
  
  protected ELC$EventList aEventListActive;			//!< Active view								(live EventList)
  protected FilteredTable aEventListColVw;			// pointer to the view currently shown;  performEdit() makes the switch on RELAY_PRIME
  
  protected FilteredTable aEventListWaiting;			//!< Waiting for first edit								(stub version)
  
  /**
   * Set by performSort() when it sorts a MONOLITHIC_UPDATE and cleared by performEdit() on the
   * next MONOLITHIC_UPDATE. While it is set, any further update is left unsorted.
   */
  private AvailEventBurst aPendingEdit;				// monolithic update that has been sorted but not yet applied
  
  int zApplyMonolithicCount = 0;					// # of times we've applied a MONOLITHIC update to the Event Pane/Event List
  int zLastConsideredCount = 0;						// The last considered count received
  
  private AnalyzerSession aAnalyzer;				// AnalyzerSession that we're part of
  private AM_JFrame aFrame;		  
  
  /*
  -- stores the session and frame; the views are built by workaroundFlakyJIT()
  */
  public EventListControl(AnalyzerSession maAnalyzer,AM_JFrame maFrame) {

    aAnalyzer	= maAnalyzer;		
	aFrame		= maFrame;

    aPendingEdit = null;		
  	}		// end of EventListControl ctor 

   
	
  /**
   * Creates the views, attaches the console events relay to the content broker
   * and shows the initial view.
   */
  public void workaroundFlakyJIT() {

    Object[] fvFirstViewParams = createAllScrollerViews();
    ((Integer)fvFirstViewParams[1]).intValue();		// first view selector; value is not used here

  	// Until this field is set, performSort() skips all work and returns 0.
  	aConsoleEventsRelay = new AvailEventFilter(this,null);
    
    ContentProxy faP_Events = ContentBroker.findAttachableContent(
                                null,
                                2,
                                null);
  
    // Hook the relay up as a listener on the content broker
    faP_Events.attachListener(null,aConsoleEventsRelay,"com.evnolia.am.lib.content.ContentRelay");

    // This must follow createAllScrollerViews(), which creates aEventListActive; before that it is
    // null.
    aEventListActive.setCommandRelay (aConsoleEventsRelay);
  
	// The stub table is shown first, and RELAY_PRIME in performEdit() replaces it with the event
	// list.
	if(null != aEventListColVw) {
		setViewportView(aEventListColVw);
	}

  	}		// end of EventListControl.workaroundFlakyJIT() 


  
	
	/**
	 * Create EventList
	 * Create stub FilteredTable to be shown until the first events arrive
	 *
	 * @return Object[2]: [0] = the view to display first, [1] = Integer selector of that view
	*/
  protected Object[] createAllScrollerViews() {

  	
	aEventListActive  = new ELC$EventList(aFrame);
  	
	String fvStubHeaders[] = new String[] {"waiting", "for", "event", "data"};	
    aEventListWaiting = new FilteredTable(	new AM_AsyncTableModel(fvStubHeaders),aFrame);

	// The stub stays in the viewport until performEdit() sees RELAY_PRIME.
	aEventListColVw = aEventListWaiting; 
		
	Object fvFirstViewParams[] = new Object[2];
	fvFirstViewParams[0] = aEventListWaiting;
	fvFirstViewParams[1] = new Integer(EVENT_LIST_VIEW);		// enables param. extraction at place of invocation

	return fvFirstViewParams;	
	}	// end of ELC.cASV()


  	
  /**
  -- sort a MONOLITHIC_UPDATE into the event list unless an earlier one is still pending
  */
  public int performSort(RelayBurst maParams) {
    
  	// Disposition values: 0 means the relay is not attached yet, 1 means the burst is not an
  	// AvailEventBurst, 2 means an edit code other than MONOLITHIC_UPDATE, 4 means skipped because
  	// an update is still pending, and 5 means sorted and held as pending.
  	int fzDisposition = 0;
  
  	if(AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 3) StatusLogger.postStatus ("EventListControl.pS() -- entry");
  
    if( null != aConsoleEventsRelay ) {
      
	  if( maParams instanceof AvailEventBurst ) {	// defensive: other burst types are reported below
    		AvailEventBurst maEdit = (AvailEventBurst) maParams;
		    switch(maEdit.getEditCode()) {
  		    case RelayBurst.MONOLITHIC_UPDATE:
				fzDisposition = 4;
				// Only one update is sorted at a time. A MONOLITHIC_UPDATE arriving before
				// performEdit() clears aPendingEdit goes unsorted and returns 4.
				if( null == aPendingEdit ) {
			      if(AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 6) StatusLogger.postStatus ("EventListControl.pS() -- sorting current event list");
				  fzDisposition = 5;

				  aEventListActive.sortMonolithic(maEdit);
				  // This blocks further sorts until performEdit() handles a MONOLITHIC_UPDATE.
				  aPendingEdit = maEdit;
		      } else {
			      if(AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 6) StatusLogger.postStatus ("EventListControl.pS() -- unable to sort current event list - last list not processed yet" );			   
				}
  	    	break;
  
  			default:
			    if(AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 6) StatusLogger.postStatus ("EventListControl.pS() -- case not MOLOLITHIC_UPDATE - nothing to sort" );
				fzDisposition = 2;
				// The burst is flagged so that no sort is expected for it.
				maEdit.setSortIsMoot(true);
			    break;
    		}
    } else {
  		fzDisposition = 1;
		if(AnalyzerParameters.get_EVENT_LIST_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG()) StatusLogger.postStatus ("EventListControl.pS() -- unexpected edit class: "+maParams);		
	  }
    } 

	if (AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 3) StatusLogger.postStatus ("EventListControl.pS() -- exit");
	
  return fzDisposition;
	}		// end of EventListControl.performSort(.) 

    
	
  /**
  -- on RELAY_PRIME, switch from the stub view to the event list
  -- on MONOLITHIC_UPDATE, apply the update to the event list
  */
  public void performEdit( EditAction maParams ) {
    
   	if (AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 3 ) StatusLogger.postStatus ("EventListControl.pE() -- entry - process edit");

	if(maParams instanceof AvailEventBurst) {
		AvailEventBurst maEdit = (AvailEventBurst)maParams;
    		switch (maEdit.getEditCode()) {
		    case RelayBurst.RELAY_PRIME:
				if (AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 6) StatusLogger.postStatus ("EventListControl.pE() -- edit code RELAY_PRIME, switching from initial Event Pane view to Event Pane with events");
		
				// From here on the stub aEventListWaiting is no longer shown.
				aEventListColVw = aEventListActive;
				setViewportView(aEventListColVw);
				
				// Visibility and layout are refreshed only while this pane itself is visible.
				if(isVisible()) {
				    aEventListColVw.setVisible(true); 			
			  	    aEventListColVw.updateDynamicLayout();			
			  }
				
		    break;
  
  		    case RelayBurst.MONOLITHIC_UPDATE:		// apply to screen display
		    if (AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 6) StatusLogger.postStatus("EventListControl.pE() -- applying MONOLITHIC_UPDATE to Event Pane");
		    // Whichever update arrives clears the pending slot. The update applied is the one
		    // passed in here, not aPendingEdit.
		    if(null != aPendingEdit) {
				aPendingEdit = null;		// release the pending edit so the next one can be sorted
		    }
  		    applyMonolithicToView(maEdit);
  		    break;
  
    	default:
    	break;
    }  
    } else {
		if(AnalyzerParameters.get_EVENT_LIST_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG()) StatusLogger.postStatus ("EventListControl.pE() -- unexpected edit class: "+maParams);
	}
    if (AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 3) 
      StatusLogger.postStatus ("EventListControl.pE() -- exit");

	}	// end of performEdit()

	

  /**
  -- build the rows from the update and put them into the event list model
  */
  	private void applyMonolithicToView( AvailEventBurst maEdit ) {
    
  	if(AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 3) StatusLogger.postStatus ("EventListControl.aMTV() -- entry - apply monolithic view");
      
    // Both counters are kept for diagnostics only.
    zApplyMonolithicCount++; 
    zLastConsideredCount = maEdit.getConsideredCount();		// stash for diagnostic purposes 
      
    String faElemEL_Trace = "???";
    
    Vector faEditList = maEdit.getDataList();
    Vector faRowSet;

    // A null data list still replaces the screen: the model gets an empty row set, so the event
    // list is cleared.
    if (null == faEditList) {
      faElemEL_Trace = "no elements";
      faRowSet = new Vector(5);
    } else {
      faElemEL_Trace = faEditList.size() + " elements";
      faRowSet = aEventListActive.embedDataSet(faEditList);

      if(AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 5) {
         ArrayList<String> faEventList = new ArrayList<String>(faEditList.size());
         for (Object faEvent : faEditList) {
			faEventList.add("    " + faEvent.toString());
		 }
         StatusLogger.postStatus ("EventListControl.aMTV() -- events received for Event Pane", faEventList);
      }
    } 

    // The raw list, null included, is stored before the model is replaced.
    aEventListActive.setLastDataSet(faEditList);
    aEventListActive.getAsyncModel().setEntireModel(faRowSet);

    if (AnalyzerParameters.get_EVENT_LIST_DEBUG_FLG() || AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 3)
      StatusLogger.postStatus ("EventListControl.aMTV() -- " + faElemEL_Trace + " output to Event Pane");

	if(AnalyzerParameters.get_EVENT_LIST_DEBUG_DETAIL() > 3) StatusLogger.postStatus ("EventListControl.aMTV() -- exit");
	}		// end of applyMonolithicToView()


  }	// end of class EventListControl
