package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.EventResource;
import com.evnolia.am.event.EventSilo;
import com.evnolia.am.event.EventTimers;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.event.WrappedTE;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Enumeration;
import java.util.Vector;

/////////////////////////////////////////////////////////////////////
//
/// TallyBundle is the base class intended to control various
/// classes of events applicable to a platform.  These events are 
/// distributed on each console on which the platform is directly
/// observed and/or administered.
//
///--------------------------------------------------------------

public class TallyBundle implements EventSilo, IDataConstants

{
	/// package-level unique identifiers for each sub-class

    public static final int SUBSET_ILLEGAL          = 0;

    protected EventDistributor  aPerConsoleEvents   = null;  /// per-Console distributor

    /**
     * Allocated once per bundle and folded into every probe key, so two bundles using the same
     * resource tag and event type do not find each other's wraps.
     */
    private int                 zOriginatorKey;              /// cached so we don't have
                                                             /// to fetch it on every post

    public int getOriginatorKey()
        { return zOriginatorKey; }

    protected VMSNode   aNode           = null;   /// Node for which I am a tally bundle

    /**
     * Never null after construction; it starts with room for 3 wraps and grows as needed.
     */
    protected Vector    aLocalWraps     = null;   /// guaranteed non-null in constructor

    public Object getTransitionGateLocal()
        { return aLocalWraps; }


	/**
	 * Adds to the local list only; nothing is posted to the distributor.
	 */
	public void addDurableEvent(WrappedTE maDurable)
	{
		addWrapLocally(maDurable);
	}
	
	/**
	 * Removes from the local list only; the central entry is not cancelled.
	 */
	public void removeDurableEvent(WrappedTE maDurable)
	{
		removeWrapLocally(maDurable);
	}
	
    /**
     * Expiry is only logged here; the wrap stays on the local list unless removed elsewhere.
     */
    public void notifyExpired( WrappedTE maExpired )
        { 
        	if ( EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG() )
                StatusLogger.postStatus( "TallyBundle.mE() -- for " 
                                   + maExpired.getHashKey()
                                   + "  [" 
                                   + maExpired.getVestigialTE().getEventName()
                                   + "]" );
            return;
        }


    public TallyBundle( VMSNode fmNode )

        {
            aNode = fmNode;
            zOriginatorKey = EventDistributor.allocateOriginatorKey();

            aLocalWraps = new Vector( 3 );
        }


    public synchronized void updateEvents( BundleSelector maDataSpec, ConsoleStub maOurStub )

        ///////////////////////////////////////////////////////
        //
        //  This method is to be overridden by actual
        //  sub-classes for the desired evaluation to occur.
        //
        ///------------------------------------------------

    {
        if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
        {
            StatusLogger.postStatus( "TallyBundle.uE() -- override missing for bundle kind "
                               + maDataSpec.zBundleKind );
        }
        return;
    }


    public synchronized void purgeEvents( BundleSelector maDataSpec, ConsoleStub maOurStub )

        ///////////////////////////////////////////////////////
        //
        //  This generic purge cancels all locally-known
        //  events on the stub's distributor.
        //
        ///------------------------------------------------

    {
        // The distributor is refreshed from the stub before removal, because removeEvents cancels
        // through it.
        aPerConsoleEvents = maOurStub.getDistributor();

        removeEvents();
        return;
    }


    /**
     * Returns a fraction, not a percentage. With limit 200, value 50 and bFlg true, the result is
     * 150/200 = 0.75; with bFlg false it is 0.0. A limit of zero or below gives 0.0, and a value
     * above the limit gives a negative fraction.
     */
    protected double calcPercent( int          iLimit,
                                  int          iValue,
                                  boolean      bFlg )

        ///////////////////////////////////////////////////////
        //
        //  This method is a quasi-static helper function to
        //  convert an argument limit and value into a fraction.
        //  With bFlg true the in-use amount is the limit minus
        //  the value; otherwise it stays zero.  We guard for
        //  the case of zero limit.
        //
        ///------------------------------------------------

    {
        double  dPct;

        if ( iLimit > 0 )
        {
            int iInUse = 0;

            if ( bFlg )
            {
                iInUse = iLimit - iValue;
            }

            dPct = (double) iInUse / (double) iLimit;
        }
        else
        {
            dPct = 0.0;
        }
        return dPct;
    }


    /**
     * Same rule as the int form. The subtraction is done in long, so large limits are handled
     * without int overflow.
     */
    protected double calcPercent( long           iLimit,
                                  long           iValue,
                                  boolean        bFlg )

        ///////////////////////////////////////////////////////
        //
        //  This method is a quasi-static helper function to
        //  convert an argument limit and value into a fraction.
        //  With bFlg true the in-use amount is the limit minus
        //  the value; otherwise it stays zero.  We guard for
        //  the case of zero limit.
        //
        ///------------------------------------------------

    {
        double  dPct;

        if ( iLimit > 0 )
        {
            long iInUse = 0;

            if ( bFlg )
            {
                iInUse = iLimit - iValue;
            }

            dPct = (double) iInUse / (double) iLimit;
        }
        else
        {
            dPct = 0.0;
        }
        return dPct;
    }


    protected String getNodeName()

        ///////////////////////////////////////////////////////
        //
        //  This method returns the name of the node for which
        //  we are a tally bundle.
        //
        ///------------------------------------------------

    {
        return aNode.getNodeName();
    }


    protected EventResource getFirstContext()
        { return aNode; }


	protected EventDistributor getCentralEventsList()
        { return aPerConsoleEvents; }


    protected void postNewWrap( ThresholdEvent maTE, long mzResourceTag )

        ///////////////////////////////////////////////////////
        //
        //  This method posts a new wrapper on the stub's
        //  distributor or renews one that exists on the stub.
        //
        //  The arguments are the event to be posted ("wrapped")
        //  and some value to uniquely identify the resource
        //  under which we need to search.  We do not
        //  consistency-check the resource-tag/event-type
        //  pairing:  it is a caller responsibility to be sure
        //  these two match in some sensible way.
        //
        ///------------------------------------------------

    {
        /// Now set up the event to be posted on the per-console
        /// distributor and get a "ticket" object as shorthand
        /// for the unique event that will be generated.

        EventDistributor faConsoleEvents = getCentralEventsList();

        // Overwritten just below by the event timeout interval converted to seconds.
        int   fzHoursToWait    = 1;
        int   fzExpireDelta    = ( fzHoursToWait * 60 * 60 );

        /// the event timeout interval replaces the hour value above
        fzExpireDelta = EventTimers.EVENT_TIMEOUT_INTERVAL / 1000; 

        /// calculate the hashtable probe value

        Object faProbeKey = WrappedTE.createTestKey( getOriginatorKey(),
                                                     mzResourceTag,
                                                     maTE.getEventType() );

        if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
              StatusLogger.postStatus( "TallyBundle.pNW() -- [" 
                           			   + maTE.getEventName()
                           			   + "]" 
                                       + " call to post durable event for node "
                                       + getNodeName()
                                       + ", fzExpireDelta (secs) & faProbeKey = "
                                       + fzExpireDelta
                                       + ", "
                                       + faProbeKey );

        /// The EventDistributor hands out a "ticket" for a new event,
        /// or renews the existing one and returns null.

        Object faTicket = faConsoleEvents.updateExpiration( faProbeKey, fzExpireDelta );

        // A ticket comes back only when no entry exists under the probe key; otherwise the
        // existing entry's expiry is renewed. Repeated posts for the same originator key, resource
        // tag and event type therefore never stack.
        if ( null != faTicket )      /// null means the event was renewed
        {
            // The expiry is in seconds because the interval is divided by 1000; for example, an
            // interval of 3600000 gives 3600. The wrap carries this bundle, the node and the
            // resource tag.
            WrappedTE faNewWrap = new WrappedTE( maTE,
                                                 fzExpireDelta,
                                                 this,
                                                 getFirstContext(),
                                                 mzResourceTag );
            faConsoleEvents.postEvent( faNewWrap, faTicket );
            if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
                  StatusLogger.postStatus( "TallyBundle.pNW() -- [" 
                                			   + maTE.getEventName()
                                			   + "]" 
                                               + " durable event posted on node " 
                                               + getNodeName() );
        }
        else if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
        {
            StatusLogger.postStatus( "TallyBundle.pNW() -- [" 
                           			   + maTE.getEventName()
                       			   + "]" 
                                   + " durable event renewed on node " 
                                   + getNodeName() );
        }
        return;
    }

    protected void cancelOldWrap( WrappedTE maOldWrap )

        ///////////////////////////////////////////////////////
        //
        //  This method cancels the argument event on the
        //  per-console distributor
        //
        ///------------------------------------------------

    {
        EventDistributor faConsoleEvents = getCentralEventsList();

        if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
            StatusLogger.postStatus( "TallyBundle.cOW() -- node " 
                               + getNodeName()
                               + " - canceling event "
                               + maOldWrap );

        // The state is set before the distributor is told. This path uses END, while removeEvents
        // uses CANCELLED.
        maOldWrap.setEventState( WrappedTE.EventState.END );
        faConsoleEvents.markCanceled( maOldWrap );
        return;
    }

    protected void postEventIfNew( ThresholdEvent maTE, long mzResourceTag )

        ///////////////////////////////////////////////////////
        //
        //  This method posts a new event if it is not
        //  already held locally.
        //
        //  The arguments are the event generated as currently
        //  valid and some value to uniquely identify the
        //  resource under which we need to search.  It is a
        //  caller responsibility to be sure the resource tag
        //  and event type match in some sensible way.
        //
        ///------------------------------------------------

    {
        /// informational events do not alter node status
        
        if (!(maTE.isInformationalEvent()))
        {
           	// Node status is set on every call for non-informational events, even when a wrap is
           	// already held and nothing new is posted.
           	Node tempNode = maTE.getNode();
            if (tempNode instanceof VMSNode)
            {
            	 ((VMSNode)tempNode).setEvent(maTE.getEventType());
            	 ((VMSNode)tempNode).setEventFlg(true);
            }
                    	
        }
                       	
        WrappedTE faFoundWrap;

        // The lookup requires the wrap to be on the local list as well, so a central-only entry
        // still goes to postNewWrap, which renews it there.
        if ( null == (faFoundWrap = getLocallyHeldWrap( maTE.getEventType(), mzResourceTag )))
        {
            postNewWrap( maTE, mzResourceTag );
        }
        return;
    }

    protected void cancelEventIfOld( AmEvent mzEvent, long mzResourceTag )

        ///////////////////////////////////////////////////////
        //
        //  This method resets the event on the node and
        //  cancels the wrap if it exists, or does nothing
        //  more if it doesn't.
        //
        //  The arguments are the event to be tested for
        //  cancellation and some value to uniquely identify
        //  the resource under which we need to search.
        //
        ///------------------------------------------------

    {
        WrappedTE faFoundWrap;
        
        // The node's event is reset even when no wrap is held. The node flag stays true while
        // checkEvents() finds other events still set.
        if (aNode instanceof VMSNode)
        {
        	VMSNode vNode = aNode;
        	
	            vNode.resetEvent( mzEvent );
	            vNode.setEventFlg(vNode.checkEvents());
       
        }

        if ( null != (faFoundWrap = getLocallyHeldWrap( mzEvent, mzResourceTag )))
        {
            cancelOldWrap( faFoundWrap );
        }
        return;
    }
        

    protected void updateEventWithWrapper( ThresholdEvent maTE, long mzResourceTag, boolean mzShouldBeActive )

        ///////////////////////////////////////////////////////
        //
        //  This method cancels an event if it is supposed to
        //  be past, or posts it if it is supposed to be new.
        //
        //  The arguments are the event generated as currently
        //  valid and some value to uniquely identify the
        //  resource under which we need to search.  The
        //  boolean arg is true if the event should be "ON".
        //
        ///------------------------------------------------

    {
        WrappedTE faFoundWrap;

        // Held and active does nothing, held and inactive cancels, absent and active posts, absent
        // and inactive does nothing.
        if ( null != (faFoundWrap = getLocallyHeldWrap( maTE.getEventType(), mzResourceTag )))
            {
                if ( ! mzShouldBeActive )
                {
                    cancelOldWrap( faFoundWrap );
                }
            }
            else
            {
                if ( mzShouldBeActive )
                {
                    postNewWrap( maTE, mzResourceTag );
                }
            }
        return;
    }


    protected void removeEvents()

        ///////////////////////////////////////////////////////
        //
        //  This method resets each locally-known event on the
        //  node and cancels it on the centralized events
        //  queue.  The local list itself is not cleared here.
        //
        ///------------------------------------------------

    {
        if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
        {
            String faFullClassName = this.getClass().getName();
            int    fzLastPeriod    = faFullClassName.lastIndexOf( '.' );
            String faBareClassName = faFullClassName.substring( fzLastPeriod + 1 );

            StatusLogger.postStatus( "TallyBundle.rE() -- entry,  removing all locally-known events for "
                               + faBareClassName
                               + " on node "
                               + getNodeName() );
        }

        // This iterates over a snapshot, so the loop is not disturbed if cancelling changes the
        // local list. The local list itself is left as it is.
        Enumeration faWrapsEnum = getLocalWrapsEnum();

        if ( null != faWrapsEnum )
        {
            // A distributor must have been set by an earlier updateEvents or purgeEvents call
            // before any held wrap can be cancelled here.
            EventDistributor  faConsoleEvents = getCentralEventsList();
            WrappedTE faThisWrap;

            /// iterate over a snapshot, since cancelling may modify the local list
            while ( faWrapsEnum.hasMoreElements() )
            {
                faThisWrap = (WrappedTE) faWrapsEnum.nextElement();

                if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
                {
                    String faFullClassName = this.getClass().getName();
                    int    fzLastPeriod    = faFullClassName.lastIndexOf( '.' );
                    String faBareClassName = faFullClassName.substring( fzLastPeriod + 1 );

                    StatusLogger.postStatus( "TallyBundle.rE() -- "
                                       + faBareClassName
                                       + " on node "
                                       + getNodeName()
                                       + " - cancelling event "
                                       + faThisWrap );
                }

                if (aNode instanceof VMSNode)
                {
                	VMSNode vNode = aNode;
	                vNode.resetEvent(faThisWrap.getVestigialTE().getEventType());
	                vNode.setEventFlg(vNode.checkEvents());
                }

                // Each wrap gets the same node reset and flag recheck as in cancelEventIfOld
                // before the distributor is told.
                faThisWrap.setEventState( WrappedTE.EventState.CANCELLED );
                faConsoleEvents.markCanceled( faThisWrap );
            }        // end of full while() loop
        }            // end of non-null enumeration test
        if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
        {
            String faFullClassName = this.getClass().getName();
            int    fzLastPeriod    = faFullClassName.lastIndexOf( '.' );
            String faBareClassName = faFullClassName.substring( fzLastPeriod + 1 );

            StatusLogger.postStatus( "TallyBundle.rE() -- exit, removing all locally-known events for "
                               + faBareClassName
                               + " on node "
                               + getNodeName() );
        }
        return;
    }


    public void dispose()

        ///////////////////////////////////////////////////////
        //
        //  This method removes all locally held events.
        //
        ///------------------------------------------------

    {
        removeEvents();
        return;
    }


    /**
     * When a path is lost, the default is to cancel everything held locally, the same as
     * dispose().
     */
    public void cascadePurgeForPathLost()

        ///////////////////////////////////////////////////////
        //
        //  This method is a placeholder in case subclasses
        //  care to do something when rec'g such a call.
        //  Default behavior res. PATH_LOST condition is to
        //  remove all known locally-held events.
        //
        ///------------------------------------------------

    {
        removeEvents();
        return;
    }


    protected WrappedTE getLocallyHeldWrap( AmEvent mzEvent, long mzResourceTag )

        ///////////////////////////////////////////////////////
        //
        //  This method checks to see if this event is
        //  locally-held;  the event must be found on the main
        //  distributor's queue, and then must be verified to
        //  also be on the local events list.
        //
        //  The arguments are the event generated as currently
        //  valid and some value to uniquely identify the
        //  resource under which we need to search.
        //
        ///------------------------------------------------

    {
        EventDistributor faConsoleEvents = getCentralEventsList();
        WrappedTE        faKnownWrap;

        Object faProbe =  WrappedTE.createTestKey( getOriginatorKey(),
                                                   mzResourceTag,
                                                   mzEvent );

        // An entry found centrally counts as held only if this bundle's local list also contains
        // that exact wrap.
        if ( null != ( faKnownWrap = faConsoleEvents.findMatchForKey( faProbe )) )
        {

            /// the event exists centrally; it counts only if it is
            /// also on the local list

            if ( aLocalWraps.contains( faKnownWrap ) )
            {
                return faKnownWrap;
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }


    protected void addWrapLocally( WrappedTE maNewWrap )

        ///////////////////////////////////////////////////////
        //
        //  This method adds the locally-held wrap to the
        //  local vector.
        //
        ///------------------------------------------------

    {
        aLocalWraps.addElement( maNewWrap );
        if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
            StatusLogger.postStatus( "TallyBundle.aWL() -- event added: "
                               + maNewWrap
                               + ", total events = "
                               + aLocalWraps.size() );
        return;
    }


    protected void removeWrapLocally( WrappedTE maOldWrap )

        ///////////////////////////////////////////////////////
        //
        //  This method removes the locally-held wrap from the
        //  local vector without canceling it on the main
        //  events queue.
        //
        ///------------------------------------------------

    {
        if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() )
            StatusLogger.postStatus( "TallyBundle.rWL() -- event removed: "
                               + maOldWrap
                               + ", total events = "
                               + aLocalWraps.size() );
        // Logged before removal, so the total shown is the count before this wrap leaves.
        aLocalWraps.removeElement( maOldWrap );
        return;
    }


    protected Enumeration getLocalWrapsEnum()

        ///////////////////////////////////////////////////////
        //
        //  This method snapshots the Vector we're managing
        //  locally and returns an enumeration over the
        //  (shallow) clone, so callers can loop without
        //  locking the local list.
        //
        ///------------------------------------------------

    {
        Vector faLocalSnap;

        // This is a shallow clone: the wraps are shared, and only the list is copied.
        faLocalSnap = (Vector) aLocalWraps.clone();

        return faLocalSnap.elements();
    }


    protected void cancelEventsForResource( long mzResourceTag )

        ///////////////////////////////////////////////////////
        //
        //  This method cancels all locally-held wraps whose
        //  key matches the argument resource.  It builds up
        //  a list of wraps to cancel that match, then does
        //  the actual cancels.
        //
        ///------------------------------------------------

    {
        Enumeration faWrapsEnum = getLocalWrapsEnum();
        WrappedTE    faThisWrap;

        // Matches are collected first and cancelled afterwards, so the scan is never running over
        // a list that cancelling may change.
        Vector    faCancelList = new Vector( 5 );

        while ( faWrapsEnum.hasMoreElements() )
        {
            faThisWrap = (WrappedTE) faWrapsEnum.nextElement();


            if ( faThisWrap.keyMatchesResource( mzResourceTag ) )
            {
                faCancelList.addElement( faThisWrap );
            }
        }

        if ( faCancelList.size() > 0 )
        {
            for ( int i = 0; i < faCancelList.size(); i++ )
            {
                cancelOldWrap( (WrappedTE) faCancelList.elementAt( i ));
            }
            faCancelList.removeAllElements();
        }
        return;
    }


    protected void discardLocalWraps()

        ///////////////////////////////////////////////////////
        //
        //  This method discards locally-held wraps but leaves
        //  the vector in place for reuse.  The wraps are not
        //  cancelled on the main events queue.
        //
        ///------------------------------------------------

    {
        // Central entries stay on the distributor; only this bundle's record of them is dropped,
        // so later lookups here will not find them.
        aLocalWraps.removeAllElements();
        return;
    }

}    // end of class TallyBundle
