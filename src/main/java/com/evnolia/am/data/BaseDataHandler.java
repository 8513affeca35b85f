package com.evnolia.am.data;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.EventResource;
import com.evnolia.am.event.EventSilo;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.event.WrappedTE;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Enumeration;

/**
 * This is the basis for data handler classes that deal with preventative
 *    maintenance issues
 */
public abstract class BaseDataHandler implements EventSilo {
     
     /** this is the private context data for the EventSilo interface */
     protected abstract String getNodeName() ;

     /** this is the private context data for the EventSilo interface */
     protected abstract EventResource getFirstContext() ;

     /** this is the private context data for the EventSilo interface */
     protected abstract EventDistributor getCentralEventsList() ;
     
     /* the rest of the EventSilo interface ALSO refers to subclass-specific
           context data, but as discrete entities */
     /**
      * @return null
      */
     protected WrappedTE getLocallyHeldWrap(AmEvent mzEventCode, long mzResourceTag)
     {
          // Null means nothing is held. In this base class postEventIfNew therefore always posts,
          // and cancelEventIfOld and updateEventWithWrapper never cancel, so subclasses that hold
          // wraps must override this.
          return null ;
     }
     
     /**
      * must be overridden by subclasses that hold wraps locally
      */
     protected void addWrapLocally(WrappedTE maNewWrap) {
          // Error is not caught by catch (Exception) blocks, so a missing override surfaces
          // instead of being swallowed.
          throw new Error("override missing") ;
     }
     
     /**
      * must be overridden by subclasses that hold wraps locally
      */
     protected void removeWrapLocally(WrappedTE maOldWrap) {
          throw new Error("override missing") ;
     }
     
     /**
      * @return null
      */
     protected Enumeration getLocalWrapsEnum()
     {
          // A null enumeration makes removeEvents do nothing, so dispose cancels no events unless
          // this is overridden.
          return null ;
     }

/**
  * publish an event, based on the contents of it
  *
  * @param maTE: (stored-to) the to-be-posted TE
  * @param mzResourceTag: (detected) generator of the event
  */
    protected void postNewWrap(ThresholdEvent maTE, long mzResourceTag) {
          EventDistributor faConsoleEvents = getCentralEventsList() ;
          int fzMinutesToWait = EventParameters.get_EVENT_NORMAL_EVENT_TIMEOUT();
            // The setting is in minutes and the delta is in seconds: a 5-minute timeout gives 300.
            int fzExpireDelta   = fzMinutesToWait * 60 ;
            Object faProbeKey = WrappedTE.createTestKey(getOriginatorKey(),
                          mzResourceTag,
                          maTE.getEventType()) ;

          // A wrap is built and posted only when updateExpiration returns a non-null ticket, and
          // that same ticket is handed to postEvent.
          Object faTicket = faConsoleEvents.updateExpiration(faProbeKey,fzExpireDelta) ;
            if (null != faTicket) {
              WrappedTE faNewWrap
                = new WrappedTE(maTE, fzExpireDelta, this, getFirstContext(), mzResourceTag) ;

              // debug printout
                if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() ||
                      EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG())
              {
                  StatusLogger.postStatus("BaseDataHandler.pNW() -- node " + getNodeName() + " - posting event " + faNewWrap) ;
              }

                faConsoleEvents.postEvent(faNewWrap, faTicket) ;
          }
    } // postNewWrap


    /**
      * strict modification of a wrapped threshold event
      */
     protected void cancelOldWrap(WrappedTE maOldWrap){
          EventDistributor faConsoleEvents = getCentralEventsList() ;
          
          // debug printout
          if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() ||
                EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG()) 
          {
               StatusLogger.postStatus("BaseDataHandler.cOW() -- node " + getNodeName() + " - canceling event " + maOldWrap) ;
          }

          // The state is set before markCanceled hands the wrap to the distributor. A single
          // cancel marks END, while removeEvents marks CANCELLED, so the two paths can be told
          // apart.
          maOldWrap.setEventState(WrappedTE.EventState.END) ;
          faConsoleEvents.markCanceled(maOldWrap) ;
     } // cancelOldWrap


    /**
      * conditional posting (checks for not posting duplicate)
      * postNewWrap on test
      */
    protected void postEventIfNew(ThresholdEvent maTE, long mzResourceTag)
    {
          // is this a redundant issue?
          if (null == getLocallyHeldWrap(maTE.getEventType(), mzResourceTag))
          {
            // no, so we can add a wrap
            postNewWrap(maTE, mzResourceTag) ;
        }
    } // postEventIfNew


    /**
      * a getLocallyHeldWrap, on a not-null result, will trigger a cancelOldWrap
      */
     protected void cancelEventIfOld(AmEvent mzEvent, long mzResourceTag)
     {
          WrappedTE faFoundWrap ;

          // do we have a wrap to cancel?
          if (null != (faFoundWrap = getLocallyHeldWrap(mzEvent,mzResourceTag)))
          {
               // yes, cancel the wrap
               cancelOldWrap(faFoundWrap) ;
          }
     } // cancelEventIfOld


    /**
      * updates eventParams with cancel or post
      * @param maTE - the new TE (with possibly updated eventParams)
      * @param mzShouldBeActive - whether an event is warranted
      */
    protected void updateEventWithWrapper(ThresholdEvent maTE, long mzResourceTag, boolean mzShouldBeActive) {
          // There are four cases. A held wrap whose event is still warranted is left untouched,
          // including its parameters. A held wrap whose event is not warranted is canceled. With
          // no wrap held, a warranted event is posted and an unwarranted one is ignored.
          WrappedTE faFoundWrap ;

          // do we already have a wrap?
          if (null != (faFoundWrap = getLocallyHeldWrap(maTE.getEventType(), mzResourceTag))) {
               // yes, we cancel if needed
            if (!mzShouldBeActive) {
                  cancelOldWrap(faFoundWrap) ;
            }
          } else if (mzShouldBeActive) {
               // no, we post if needed
            postNewWrap(maTE, mzResourceTag) ;
          }
     } // updateEventWithWrapper

    /**
      * if we have events, cancel them
      */
    protected void removeEvents() {
          Enumeration faWrapsEnum = getLocalWrapsEnum() ;
        if (null != faWrapsEnum) {
            // we have local events, so remove them

            // debug printout
              if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() ||
                    EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG())
            {
                  String faFullClassName = getClass().getName() ;
                  // lastIndexOf gives -1 for a class in the default package, so substring(0) keeps
                  // the whole name. For example, "a.b.Foo" gives "Foo".
                  int fzLastPeriod = faFullClassName.lastIndexOf('.') ;
                  String faBareClassName = faFullClassName.substring(fzLastPeriod+1) ;
                  StatusLogger.postStatus("BaseDataHandler.rE() -- removing all locally-known events for " +
                                                  faBareClassName + " on node " + getNodeName()) ;
            }

              EventDistributor faConsoleEvents = getCentralEventsList() ;

              WrappedTE faThisWrap ;
              // Wraps are marked canceled with the distributor but are not passed to
              // removeWrapLocally, so the local holder's contents are unchanged by this loop.
              while (faWrapsEnum.hasMoreElements()) {
                  faThisWrap = (WrappedTE)faWrapsEnum.nextElement() ;

                  // debug printout
                    if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() ||
                          EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG())
                  {
                        StatusLogger.postStatus("BaseDataHandler.rE() -- node " + getNodeName() + " - canceling event " + faThisWrap) ;
                  }

                    faThisWrap.setEventState(WrappedTE.EventState.CANCELLED) ;
                  faConsoleEvents.markCanceled(faThisWrap) ;
            }
        } // end of if-we-have-local-events
    } // removeEvents


    /**
      * does all event canceling
      */
    protected void removeAssociatedEvents() {
          // cancel our local events
        removeEvents() ;
    } // removeAssociatedEvents

    /**
      * cancels all associated events
      */
    public void dispose() {
          // Cancels every locally held wrap. With the base getLocalWrapsEnum this does nothing.
          removeAssociatedEvents() ;
    } // dispose

} // class BaseDataHandler
