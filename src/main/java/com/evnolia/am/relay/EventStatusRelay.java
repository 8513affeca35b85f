package com.evnolia.am.relay;

import com.evnolia.am.event.AvailabilityEvent;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.util.StatusLogger;

/**
 *  Abstract base class implementing ContentListener in order to
 *  forward event notices (change base 2000) to derived relays.
 *
 * */

public abstract class EventStatusRelay extends ChangeRelay {

 /**
  *  True until the first ETAB history notice has arrived and the
  *  event feed has been started.
  */
 protected boolean zWaitingForETAB;

 /**
  * Checked after forwardEventBegin(). When it is false, the add or remove notice is counted as
  * stray and accumulateInBurst() is skipped.
  */
 protected abstract boolean getSourceIsValid();

 public EventStatusRelay(ModelEditor maEditor) {
  super(maEditor);
  zWaitingForETAB = true;
 } // constructor

/**
 *  Top-level call-back for responding to changes in the database.
 *
 *  @param mzChangeCode
 *  An int defining the change to be handled.
 */

 @Override
 public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
  int mzChangeBase;

  // The same thousand-base split as the parent, so every code from 2000 to 2999 reaches
  // forwardEventNotice().
  mzChangeBase = CL_MODULUS * (mzChangeCode / CL_MODULUS);
  if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
   StatusLogger.postStatus("EventStatusRelay.hCC() -- entry");
  }
  switch (mzChangeBase) {
  case EventDistributor.ETAB_CHANGE_BASE:
   if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
    StatusLogger.postStatus("EventStatusRelay.hCC() -- case ETAB_CHANGE_BASE");
   }
   forwardEventNotice(mzChangeCode, mvReferences);
   break;
  default:
   super.handleContentChange(mzChangeCode, mvReferences); // count stray
   break;
  } // switch on change base
  if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
   StatusLogger.postStatus("EventStatusRelay.hCC() -- exit");
  }
 } // handleContentChange()

 /**
  * Handles 2001 (history), 2002 and 2003 (add and remove) and 2004 (burst timer). Any other 2xxx
  * code is counted as stray.
  */
 private void forwardEventNotice(int mzChangeCode, Object[] mvReferences) {
   // event-feed maintenance
  Object maOEvent;

  if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
   StatusLogger.postStatus("EventStatusRelay.fEN() -- entry");
  }
  switch (mzChangeCode) {

  case EventDistributor.ETAB_HISTORY_STRING:
   if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
    StatusLogger.postStatus("EventStatusRelay.fEN() -- case ETAB_HISTORY_STRING");
   }
   // The second test inside the lock lets only one caller run startEventFeed(). The flag is
   // cleared only after startEventFeed() returns, so if it throws, a later history notice tries
   // again.
   if (zWaitingForETAB) {
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
     StatusLogger.postStatus("EventStatusRelay.fEN() -- waiting for ETAB is true (test 1), set Event Pane to perm layout");
    }
    synchronized(this) {
     if (zWaitingForETAB) {
      if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
       StatusLogger.postStatus("EventStatusRelay.fEN() -- waiting for ETAB is true (test 2), set Event Pane to perm layout");
      }
      startEventFeed();
      zWaitingForETAB = false;
     }
    } // synchronized
   } // if test on zWaitingForETAB
   break;
  case EventDistributor.ETAB_ADD_EVENT:
  case EventDistributor.ETAB_REMOVE_EVENT:
   if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
    StatusLogger.postStatus("EventStatusRelay.fEN() -- case ETAB_ADD_EVENT & ETAB_REMOVE_EVENT");
   }
   // Expects at least one reference. An empty array throws here, and this method does not catch
   // it.
   maOEvent = mvReferences[0];
   if (maOEvent instanceof AvailabilityEvent) {
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
     StatusLogger.postStatus("EventStatusRelay.fEN() -- event " + ((AvailabilityEvent)maOEvent).toString());
    }
    forwardEventBegin(mzChangeCode, (AvailabilityEvent)maOEvent);
    if (getSourceIsValid()) {
     try {
      accumulateInBurst();
     } catch (OutOfMemoryError oome) {
      zTroubleCount++;
      if (  EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()
         || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
       StatusLogger.postStatus(
        "EventStatusRelay.fEN() - out of memory exception",
        oome);
      }
     } catch (Exception e) {
      zTroubleCount++;
      if (  EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()
         || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
       StatusLogger.postStatus(
        "EventStatusRelay.fEN() - exception - " + e.getMessage()
          + ", zTroubleCount = " + zTroubleCount,
        e);
      }
     } // catch
    } else { zStrayCount++; }
    // Runs after every AvailabilityEvent, whether the source was valid or accumulation failed,
    // pairing each forwardEventBegin() call.
    forwardEventEnd();
   }
   else { // not an AvailabilityEvent
    zStrayCount++;
    if (  EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()
       || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
     StatusLogger.postStatus("EventStatusRelay.fEN() -- unexpected parameter: "
        + mvReferences[0].getClass().getName()
        + " [for change code " + mzChangeCode + ']');
    }
   } // else
   break;
  case EventDistributor.ETAB_BURST_TIMER:
   if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
    StatusLogger.postStatus("EventStatusRelay.fEN() -- case ETAB_BURST_TIMER");
   }
   // The cast throws ClassCastException if the first reference is not an EventDistributor, and
   // nothing here catches it.
   continueEventFeed((EventDistributor)mvReferences[0]);
   break;
  default:
   zStrayCount++;
   if (  EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()
      || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
    StatusLogger.postStatus(
     "EventStatusRelay.fEN() -- unexpected ETAB_CHANGE_BASE code: "
     + mzChangeCode);
   }
   break;
  } // switch on change code
  if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG()) {
   StatusLogger.postStatus("EventStatusRelay.fEN() -- exit");
  }
 } // forwardEventNotice()


/**
 *  Called for each added or removed event before accumulateInBurst().
 *  The default implementation only logs the unhandled notice.
 *
 *  @param mzChangeCode the add or remove change code
 *  @param maOEvent the event to process
 */

 protected void forwardEventBegin(int mzChangeCode,
                                  AvailabilityEvent maOEvent) {
  if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
   StatusLogger.postStatus(
    "EventStatusRelay.fEB() -- unhandled notice for:  " + maOEvent);
  }
 } // forwardEventBegin()

 /**
  * These hooks are empty by default; derived relays override them.
  */
 protected void startEventFeed() {} // pad void

 protected void accumulateInBurst() {} // pad void

 protected void continueEventFeed(EventDistributor maDistributor) {} // pad void

/**
 *  Closure for forwardEventBegin / accumulateInBurst, called after
 *  each added or removed event.
 */

 protected void forwardEventEnd() {}

} // class EventStatusRelay
