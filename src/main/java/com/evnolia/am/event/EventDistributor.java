/*
 * Holds one session's table of posted events keyed by hash key, and accepts new events through a
 * two-step protocol: updateExpiration() either extends a live entry or hands out a ticket, and
 * postEvent() inserts the event under that ticket. Users act on events by sequence number through
 * suppress(), retain() and release(), which change the event's console-feedback value. A periodic
 * run() calls checkQueue(), which expires stale entries, passes escalations to lazily started
 * daemon threads that feed OPCOM or OpenView through bounded queues, and splits the table into
 * reportable and suppressed sets. Instance 0 then merges every instance's reportable set from a
 * static depot and notifies listeners of a shared event-table root. Lock order is always the list
 * monitor first, then a silo's transition gate, and an optional text log records postings,
 * expirations, cancellations and escalation outcomes.
 */
package com.evnolia.am.event;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.task.PeriodicTasks;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.CautiousHashtable;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;
import com.hp.openview.ib.api.jopc.JOpcAgentMessage;
import com.hp.openview.ib.api.jopc.JOpcException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable so that the constructor can register the instance itself as a periodic task; run() is
 * the only entry point that scheduler uses.
 */
public class EventDistributor implements Runnable {
  private static final boolean INHIBIT_OLD_STYLE = true;
  private static final boolean EVENTS_ENABLED = true;

  /**
   * Codes passed to notifyListeners() on the attachable-content roots: history string is 2001, add
   * event 2002, remove event 2003 and burst timer 2004.
   */
  public static final int ETAB_CHANGE_BASE = 2000;
  public static final int ETAB_HISTORY_STRING = ETAB_CHANGE_BASE + 1;
  public static final int ETAB_ADD_EVENT = ETAB_CHANGE_BASE + 2;
  public static final int ETAB_REMOVE_EVENT = ETAB_CHANGE_BASE + 3;
  public static final int ETAB_BURST_TIMER = ETAB_CHANGE_BASE + 4;

  /**
   * Token returned by updateExpiration() and demanded by postEvent(); aExpectedSig must equal the
   * hash key of the event being posted, and zPropagateRetained tells postEvent() to give the new
   * event the retained console-feedback value of the entry it replaces.
   */
  final class ED_PostTicket {
    Object aExpectedSig;
    boolean zPropagateRetained;

    ED_PostTicket(Object maExpectedSig) {
      aExpectedSig = maExpectedSig;
      zPropagateRetained = false;
    }

    public String toString() {
      return "ED_PostTicket for " + aExpectedSig;
    }
  }

  /**
   * Shared by every instance and incremented atomically, so each originator key is unique within
   * the process; the first key handed out is 1.
   */
  private static AtomicInteger kzOriginatorCount = new AtomicInteger();
  /**
   * Process-wide counter for posted events; suppress(), retain() and release() identify events by
   * the numbers it produces, so they stay unique across instances.
   */
  private static AtomicInteger kzEventSequenceNum = new AtomicInteger();

  /**
   * Once set by any failure to start or feed the OPCOM thread, every later OPCOM escalation in the
   * process is skipped; the queue is created lazily on the first escalation.
   */
  private static boolean bOpcomFailed = false;
  private static ED$EventQueue aOpcomQueue = null;

  /**
   * Same one-way failure latch and lazily created queue as the OPCOM pair, for OpenView
   * escalations.
   */
  private static boolean bOpenViewFailed = false;
  private static ED$EventQueue aOpenViewQueue = null;

  /**
   * One formatter and one Date shared by all instances for debug timestamps; both are only touched
   * while synchronized on kaTimeStamper.
   */
  private static FormatDateTime kaTimeStamper = new FormatDateTime();
  private static Date kaShellForMillis = new Date();

  /**
   * Set by this instance's first successful post; until then run() skips checkQueue() for this
   * instance.
   */
  private boolean zBurstsAreEnabled;

  /**
   * Set when any instance posts its first event; instance 0 only merges the depot after that.
   */
  private static boolean kzBurstsAreEnabled = false;

  // Storage for the parent object that created this instance.
  protected SessionUI_Hooks aUI_Hooks;

  // attachable content root for this instance
  private PluginForAC aGhostAC;

  // same thing for the event table shared by all instances
  private static PluginForAC kaEventTableGhostAC;

  /**
   * Maps each event's hash key to its WrappedTE; its monitor also guards every compound
   * read-modify step, and each listed wrapper must carry this table as its list ref or
   * findMatchForKey() treats it as corrupt.
   */
  private CautiousHashtable aGlobalList;

  private int zBurstCount;

  /**
   * Non-null only while checkQueue() or checkLocalEventTableDepot() is notifying listeners, so
   * listeners can fetch the set through getSnapOfGlobal().
   */
  private Vector<WrappedTE> aSnapOfGlobal;

  /**
   * Reportable set from the last checkQueue() pass; it supplies the candidates for the next pass
   * and the sequence-number lookups, and is replaced by a new vector each pass rather than edited
   * in place.
   */
  private Vector<WrappedTE> aLastReported;
  /**
   * One slot per instance, indexed by instance number, holding that instance's latest reportable
   * vector for instance 0 to merge.
   */
  private static Vector<Vector<WrappedTE>> kaLastReportedDepot = new Vector<Vector<WrappedTE>>();

  /**
   * Events whose console feedback is 3 (the value suppress() sets) at the last pass; they are
   * excluded from reporting and so cannot be found by sequence number.
   */
  private Vector<WrappedTE> aLastSuppressed;
  /**
   * Reportable-set size at the last time a large change was reported; used as the reference for
   * the 20-event threshold in checkQueue().
   */
  private int zLastSnapSize = 0;

  // Storage for the log of availability events.
  // Is null if the log is not currently opened.
  private DataOutputStream aLog;

  /**
   * Consulted for every posted event; a non-null return from issueUserAction() makes postEvent()
   * write a second log line with that text appended.
   */
  private UserAction user_action;

  /**
   * Next instance index; the first instance constructed gets 0 and becomes owner of the shared
   * event-table root.
   */
  private static int kzEventDistributorSeqNum = 0;

  // Index of this instance; instance 0 owns the shared event table root.
  private int zEventDistributorInstance = -1;

  /**
   * Allocate a new originator key.
   */
  public static int allocateOriginatorKey() {
    // incrementAndGet() makes the result strictly increasing and unique even when called from
    // several threads.
    int iTemp = kzOriginatorCount.incrementAndGet();
    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 9) {
      try {
        // Throwing and catching at once is only a way to obtain a stack trace for the
        // detail-level-10 status message.
        throw new Exception("Trace back info");
      } catch (Exception e) {
        StatusLogger.postStatus("EventDistributor.aOK() -- originator key = 0x" +
          Integer.toHexString(iTemp).toUpperCase(), e);
      }
    } else if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 8) {
      StatusLogger.postStatus("EventDistributor.aOK() -- originator key = 0x" +
        Integer.toHexString(iTemp).toUpperCase());
    }
    return iTemp;
  }

  /**
   * Get the current snapshot of reportable events; only set while
   * listeners are being notified.
   */
  public Vector<WrappedTE> getSnapOfGlobal() {
    // Meant for listeners reacting to ETAB_BURST_TIMER; outside those callbacks it returns null,
    // and on instance 0 it may hold either its own set or the merged set depending on which
    // notification is running.
    return aSnapOfGlobal;
  }

  /**
   * Create a new instance of EventDistributor for the given session.
   */
  public EventDistributor(SessionUI_Hooks maSessionUI) {
    aUI_Hooks = maSessionUI;

    // The depot slot appended below lands at this index only while instances are constructed one
    // after another.
    zEventDistributorInstance = kzEventDistributorSeqNum++;

    // set up the ghost attachable content object for this instance
    aGhostAC = new PluginForAC(false, this) {
      public AttachableContent findAttachableContent(int mzSubKind,
        String maName) {
        return null;
      }
    };

    // Only the first instance creates the shared root; every later instance synchronizes on and
    // notifies the same object, so instance 0 must be constructed before any instance posts.
    if (zEventDistributorInstance == 0) {
      // set up the ghost attachable content object just to serve as
      // root of the common event table
      kaEventTableGhostAC = new PluginForAC(false, this) {
        public AttachableContent findAttachableContent(int mzSubKind,
          String maName) {
          return null;
        }
      };

      // attach the common root object under the content broker root
      ContentBroker.createRootProxy(2, kaEventTableGhostAC);
    }

    aGlobalList = new CautiousHashtable();
    // The slot stays null until this instance's first checkQueue() publishes a vector;
    // checkLocalEventTableDepot() skips null slots.
    kaLastReportedDepot.ensureCapacity(zEventDistributorInstance + 1);
    kaLastReportedDepot.add(null);

    // From here on the scheduler may call run(), which does nothing for this instance until its
    // first post enables bursts.
    PeriodicTasks.startPeriodicTask(this, EventTimers.EVENT_DISTRIBUTOR_PERIOD);
    user_action = new UserAction();
  }

  /**
   * Method to notify listeners of the EventDistributor attachable
   * content that the content state has changed.
   */
  private void notifyListeners(String maNotice) {
    // Wraps the notice in a one-element array and sends it as ETAB_HISTORY_STRING on this
    // instance's own root, without the shared-root lock that notifyEventTableListeners() takes.
    Object[] fvReferences = new Object[1];
    fvReferences[0] = maNotice;

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].nL() -- call to local notifyListeners with notice " + maNotice);
    }
    aGhostAC.notifyListeners(ETAB_HISTORY_STRING, fvReferences);

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].nL() -- return from local notifyListeners with notice " +
        maNotice);
    }
  }

  /**
   * Method to notify listeners of the common event table attachable
   * content that the content state has changed.
   */
  private void notifyEventTableListeners(String maNotice) {
    Object[] fvReferences = new Object[1];
    fvReferences[0] = maNotice;

    // serialize around the global notification object so that
    // notifications from independent instances don't interleave

    synchronized (kaEventTableGhostAC) {
      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].nETL() -- call to event table notifyListeners with notice " +
          maNotice);
      }
      kaEventTableGhostAC.notifyListeners(ETAB_HISTORY_STRING, fvReferences);

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].nETL() -- return from event table notifyListeners with notice " +
          maNotice);
      }
    }
  }

  // -------------------------------------------------------------
  // Some utility methods to manage the logging of abnormal
  // circumstances in postEvent(), suppress(), and those kinds of
  // methods that acquire WrappedTE objects from the global event list
  // -------------------------------------------------------------

  /*
   * Build diagnostic traces when a suppress/retain/release method
   * encounters a posted event that is in an unexpected state
   */
  private String[] reportUnexpectedState(WrappedTE maProblem,
    String maMethodName) {
    // Builds three trace lines only when the exception debug flag is on and returns null
    // otherwise; callers hold the list lock here and emit the lines later through emitAnyTraces()
    // so no logging happens under that lock.
    String faTraceMsg1 = null;
    String faTraceMsg2 = null;
    String faTraceMsg3 = null;

    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
      faTraceMsg1 = "EventDistributor." + maMethodName
        + "() -- unexpected state for event";
      AmEvent fzET = maProblem.getVestigialTE().getEventType();
      faTraceMsg2 = "    [kind = " + fzET +
        ", source = " + maProblem.getSource() + "]";
      int fzCF = maProblem.getConsoleFeedback();
      int fzSS = maProblem.getSiloState();
      faTraceMsg3 = "    list ref = " + maProblem.getListRef() +
        ", CF = " + fzCF + ", and SS = " + fzSS;
    }

    if (null != faTraceMsg1) {
      String[] fvTraceSet = { faTraceMsg1, faTraceMsg2, faTraceMsg3 };
      return fvTraceSet;
    }
    else
      return null;
  }

  /**
   * Method to remove an event from the global event list that has
   * been detected to be corrupt.  If durable, update the event silo
   * state.
   *
   * The method delivers a set of tracing messages to the caller, but
   * doesn't perform any IO -- the caller can issue those traces at an
   * appropriate point.
   */
  private String[] deleteCorruptEvent(Object maWrapKey,
    String maMethodAcronym) {
    // Returns null when the key is absent or the debug flag is off; otherwise the three trace
    // lines describe the removed wrapper after its list ref was cleared, so the third line always
    // shows list ref = null.
    String faTraceMsg1 = null;
    String faTraceMsg2 = null;
    String faTraceMsg3 = null;

    synchronized (aGlobalList) {

      // The lock is reentrant, so callers that already hold aGlobalList, such as
      // updateExpiration() and suppress(), can call this method safely.
      WrappedTE faIllegal = (WrappedTE) aGlobalList.remove(maWrapKey);
      if (null != faIllegal) {
        // Clearing the list ref marks the wrapper as no longer a member, matching what
        // findMatchForKey() checks.
        faIllegal.setListRef(null);
        if (!faIllegal.isOrphan()) {
          EventSilo faDurableSource = faIllegal.getSource();
          try {
            // Silo removal happens under the silo's transition gate, nested inside the list lock,
            // the same order postEvent() uses.
            synchronized (faDurableSource.getTransitionGateLocal()) {
              faDurableSource.removeDurableEvent(faIllegal);
            }
          } catch (Exception e) {
            // ignored, the tracing below must still be executed
          }
        }

        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
          faTraceMsg1 = "EventDistributor." + maMethodAcronym
            + "() -- illegal state for event";
          AmEvent fzET = faIllegal.getVestigialTE().getEventType();
          faTraceMsg2 = "    [kind = " + fzET + ", source = " +
            faIllegal.getSource() + "]";
          int fzCF = faIllegal.getConsoleFeedback();
          int fzSS = faIllegal.getSiloState();
          faTraceMsg3 = "    list ref = " + faIllegal.getListRef() +
            ", CF = " + fzCF + ", and SS = " + fzSS;
        }
      }
    }

    if (null != faTraceMsg1) {
      String[] fvTraceSet = { faTraceMsg1, faTraceMsg2, faTraceMsg3 };
      return fvTraceSet;
    }
    else
      return null;
  }

  /*
   * Issue trace messages, if any, from a trace set produced by some
   * other method, outside of any synchronized block.
   */
  private void emitAnyTraces(String[] mvTraceSet) {
    // Trace sets are produced under the list lock and emitted here only after it is released.
    if (null != mvTraceSet) {
      StatusLogger.postStatus(mvTraceSet);
    }
  }

  /**
   * Update the expiration of an already posted event with the given
   * key, or return a ticket that allows the event to be posted.
   */
  public Object updateExpiration(
    Object maTestSig, int mzExpireDelta) {
    // Returns a ticket when the caller should post, and null when an existing entry was updated in
    // place or found corrupt and deleted.
    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].uE() -- entry for " +
        maTestSig + ", expiration = " + mzExpireDelta);
    }

    // A null key is a programming error and is raised as an Error rather than answered with null.
    if (null == maTestSig) {
      throw new Error("missing param in call to updateExpiration()");
    }

    ED_PostTicket faPostTicket = null;
    String[] fvTraceSet = null;
    synchronized (aGlobalList) {
      WrappedTE faCollider = null;
      // findMatchForKey() may itself delete an entry whose list ref does not point back to this
      // table; that case then falls through to issuing a fresh ticket.
      faCollider = findMatchForKey(maTestSig);

      if (null != faCollider) {
        int fzCF = faCollider.getConsoleFeedback();
        int fzSS = faCollider.getSiloState();
        // The ticket branch needs a retained entry (console feedback 2) whose silo state is
        // neither 1 nor 2; since feedback is 2 here, only silo state 0 leads to the corrupt-entry
        // path.
        if ((2 == fzCF) &&
          (2 != fzSS) &&
          (1 != fzSS)) {
          if ((0 == fzCF) || (0 == fzSS)) {
            // in some inconsistent state, so scrap the remnants
            if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 1) {
              StatusLogger.postStatus("EventDistributor[" +
                zEventDistributorInstance +
                "].uE() -- deleting corrupt event " +
                faCollider);
            }
            // Example: feedback 2 with silo state 0 deletes the entry and returns null, so no
            // ticket is issued for this call.
            fvTraceSet = deleteCorruptEvent(maTestSig, "uE");
          }
          else {
            // converting the post into a ticket to be submitted later
            if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 1) {
              StatusLogger.postStatus("EventDistributor[" +
                zEventDistributorInstance +
                "].uE() -- removing " + maTestSig +
                " from global list - " + faCollider);
            }
            // Example: feedback 2 with silo state 3, as markExpired() leaves it, yields a ticket
            // that carries the retained status over to the replacement event.
            faPostTicket = new ED_PostTicket(maTestSig);
            faPostTicket.zPropagateRetained = true;
            // The old entry is removed now so postEvent() can insert the replacement under the
            // same key; its list ref is cleared so it no longer counts as a member.
            WrappedTE faReplaced = (WrappedTE) aGlobalList.remove(maTestSig);
            faReplaced.setListRef(null);
          }
        }
        else {
          // Covers every other state of an existing entry, such as feedback 1 or a silo state of 1
          // or 2: its expiry is pushed out by the delta, which the trace reports in seconds, and
          // null is returned.
          faCollider.setExpireTimeForDelta(mzExpireDelta);
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 1) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].uE() -- update expiration with + " + mzExpireDelta +
              " secs to " + faCollider.getExpireTime() +
              " for " + faCollider);
          }
        }
      }
      else {
        // there's no collision for this event, so return a ticket
        if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 1) {
          StatusLogger.postStatus("EventDistributor[" +
            zEventDistributorInstance +
            "].uE() -- creating ticket for " + maTestSig);
        }
        // No entry for this key: the ticket only records the key, so zPropagateRetained stays
        // false.
        faPostTicket = new ED_PostTicket(maTestSig);
      }
    }

    // flush any traces produced above
    emitAnyTraces(fvTraceSet);

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].uE() -- exit, returning ticket " + faPostTicket);
    }

    return faPostTicket;
  }

  /**
   * Inserts an event previously cleared by updateExpiration(); a null wrapper is accepted and does
   * nothing beyond the debug traces.
   */
  public void postEvent(WrappedTE maNewWrap, Object maTicket) {
    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].pE() -- entry for event " + maNewWrap +
        ", ticket for event is " + maTicket);
    }

    if (null != maNewWrap) {

      Object faProbe = maNewWrap.getHashKey();
      // Precondition: the wrapper has never been posted (console feedback 0) and has a nonzero
      // silo state; anything else raises an Error.
      if ((0 != maNewWrap.getConsoleFeedback()) ||
        (0 == maNewWrap.getSiloState())) {

        throw new Error("bad event state for call to postEvent()");
      }

      // The ticket must be an ED_PostTicket for exactly this event's hash key, so a ticket
      // obtained for one key cannot be used to post an event with another.
      if ((null == maTicket) || !(maTicket instanceof ED_PostTicket) ||
        !faProbe.equals(((ED_PostTicket) maTicket).aExpectedSig)) {

        throw new Error("bad ticket for call to postEvent()");
      }

      ED_PostTicket faGoodTicket = (ED_PostTicket) maTicket;

      Throwable faPutProblem = null;

      // stop posting if the global list isn't ready for the update
      if (!aGlobalList.readyForNewEntries(1)) {
        return;
      }

      // The object to synchronize the durable transition on is either
      // the silo (if the event is bound) or the global list (if local).

      Object faTransitionGateLocal = aGlobalList;
      EventSilo faDurableSource = null;
      if (!maNewWrap.isOrphan()) {
        faDurableSource = maNewWrap.getSource();
        faTransitionGateLocal = faDurableSource.getTransitionGateLocal();
      }

      synchronized (aGlobalList) {
        // The number is taken inside the list lock, so within this instance sequence order matches
        // insertion order.
        int iSeqNum = kzEventSequenceNum.incrementAndGet();
        maNewWrap.setSequenceNum(iSeqNum);

        // Feedback, list ref, table entry and silo registration change together under the gate, so
        // silo code synchronizing on the same gate never sees only some of them.
        synchronized (faTransitionGateLocal) {
          maNewWrap.setConsoleFeedback(1);
          maNewWrap.setListRef(aGlobalList);
          // A put failure is returned as an object rather than thrown; null means the entry was
          // stored.
          faPutProblem = aGlobalList.putOrOOME(faProbe, maNewWrap);
          if (null != faDurableSource) {
            faDurableSource.addDurableEvent(maNewWrap);
          }
        }

        // if this posting replaces a retained event, carry the
        // retention over into the new event

        if (faGoodTicket.zPropagateRetained) {
          maNewWrap.setConsoleFeedback(2);
        }
      }

      // on successful put(), do some more outcall notifications
      if (null == faPutProblem) {
        if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 1) {
          StatusLogger.postStatus("EventDistributor[" +
            zEventDistributorInstance +
            "].pE() -- added event to global list - " + maNewWrap);
        }

        // Listener exceptions are logged and swallowed so that a failing listener cannot undo or
        // block the post.
        try {
          Object[] fvReferences = new Object[1];
          fvReferences[0] = maNewWrap;

          // The shared root is the common serialization point for table notifications across all
          // instances.
          synchronized (kaEventTableGhostAC) {

            if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
              StatusLogger.postStatus("EventDistributor[" +
                zEventDistributorInstance +
                "].pE() -- call to event table notifyListeners with ETAB_ADD_EVENT parameter");
            }
            kaEventTableGhostAC.notifyListeners(ETAB_ADD_EVENT, fvReferences);

            if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
              StatusLogger.postStatus("EventDistributor[" +
                zEventDistributorInstance +
                "].pE() -- return from event table notifyListeners with ETAB_ADD_EVENT parameter");
            }
          }
        } catch (Exception e) {
          if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            StatusLogger.postStatus(new String[] {"EventDistributor[" +
              zEventDistributorInstance +
              "].pE() -- exception in notifying listeners for ADD_EVENT - " +
              e.getMessage()}, e);
          }
        }

        // Double-checked under this instance's monitor so the first-event notices go out once per
        // instance, after which run() starts calling checkQueue().
        if (!zBurstsAreEnabled) {
          synchronized (this) {
            if (!zBurstsAreEnabled) {  // test again just in case

              notifyListeners("ED notice:  first event");
              notifyEventTableListeners("ED notice:  first event");

              // this instance
              zBurstsAreEnabled = true;

              // all instances
              kzBurstsAreEnabled = true;
            }
          }
        }

        // Informational events are logged with status INFO, all others with BEGIN, because
        // writeAE() maps POSTED to INFO.
        if (null != aLog) {
          if (maNewWrap.getVestigialTE().isInformationalEvent()) {
            maNewWrap.setEventState(WrappedTE.EventState.POSTED);
          }
          else {
            maNewWrap.setEventState(WrappedTE.EventState.BEGIN);
          }
          writeAE(aLog, maNewWrap, "");
        }
      }
      else {
        if (LibParameters.get_EXCEPTION_DEBUG_FLG() ||
          (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 1)) {
          StatusLogger.postStatus("EventDistributor[" +
            zEventDistributorInstance +
            "].pE() -- put fails: " + faPutProblem);
        }
      }

      // Runs whether or not the put succeeded; a non-null postfix produces an extra INFO line in
      // the log.
      String log_postfix = user_action.issueUserAction(maNewWrap);
      if (null != aLog && null != log_postfix) {
        maNewWrap.setEventState(WrappedTE.EventState.POSTED);
        writeAE(aLog, maNewWrap, log_postfix);
      }
    }

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].pE() -- entry for event " + maNewWrap);
    }
  }

  // -------------------------------------------------------------
  // methods to start the OpenView/Opcom threads and queue events
  // -------------------------------------------------------------

  private void processOpcomEvent(WrappedTE maWrappedTE) {
    // Called by checkQueue() while the list lock is held; the queue holds up to 20 pending events
    // and is drained by one daemon thread.
    try {
      if (!bOpcomFailed) {
        if (aOpcomQueue == null) {
          // Double-checked on the thread class so only one queue and one thread are created even
          // when several instances escalate at once.
          synchronized (ED$Opcom.class) {
            if (aOpcomQueue == null) {
              // The queue is stored before the thread is constructed; if the constructor throws,
              // the field stays set and bOpcomFailed alone prevents later use.
              aOpcomQueue = new ED$EventQueue(20);
              Thread thread = new ED$Opcom(aOpcomQueue);
              thread.setPriority(Thread.NORM_PRIORITY);
              thread.setDaemon(true);
              thread.start();
            }
          }
        }
        // A false return means the queue is full; the event is then logged as not sent and an
        // OPCERR event is posted on its node instead of waiting for space.
        if (!aOpcomQueue.addEvent(maWrappedTE)) {
          maWrappedTE.setEventState(WrappedTE.EventState.POSTED);
          writeAE(aLog, maWrappedTE, " **** Failed to send to OPCOM: "
            + "pending event queue too long.");
          Node node = maWrappedTE.getNode();
          node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OPCERR,
            node.getNodeName(), "pending event queue too long"));
          if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].pOE() -- OPCOM event queue too long.  Discarding event = "
              + maWrappedTE);
          }
        }
      }
    }
    catch (Exception e) {
      bOpcomFailed = true;
      maWrappedTE.setEventState(WrappedTE.EventState.POSTED);
      writeAE(aLog, maWrappedTE, " **** Failed to initiate OPCOM: " + e);
      Node node = maWrappedTE.getNode();
      node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OPCERR,
        node.getNodeName(), e.toString()));
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].pOE() -- Exception creating ED$Opcom: " + e, e);
      }
    }
    catch (Error err) {
      bOpcomFailed = true;
      maWrappedTE.setEventState(WrappedTE.EventState.POSTED);
      writeAE(aLog, maWrappedTE, " **** Failed to initiate OPCOM: " + err);
      Node node = maWrappedTE.getNode();
      node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OPCERR,
        node.getNodeName(), err.toString()));
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].pOE() -- Error creating ED$Opcom: " + err, err);
      }
    }
  }

  /**
   * Same lazy start, 20-event queue and one-way failure latch as processOpcomEvent(), but failures
   * are reported as OVOERR events.
   */
  private void processOpenViewEvent(WrappedTE maWrappedTE) {
    try {
      // Start the OpenView thread if not already started.
      if (!bOpenViewFailed) {
        if (aOpenViewQueue == null) {
          synchronized (ED$OpenView.class) {
            if (aOpenViewQueue == null) {
              aOpenViewQueue = new ED$EventQueue(20);
              Thread thread;
              // On OpenVMS the events are sent by running a command-line tool; elsewhere the Java
              // agent API is used.
              if (PlatformAttributes.OS_IsVMS())
                thread = new ED$OpenViewOpenVMS(aOpenViewQueue);
              else
                thread = new ED$OpenView(aOpenViewQueue);
              thread.setPriority(Thread.NORM_PRIORITY);
              thread.setDaemon(true);
              thread.start();
            }
          }
        }
        if (!aOpenViewQueue.addEvent(maWrappedTE)) {
          maWrappedTE.setEventState(WrappedTE.EventState.POSTED);
          writeAE(aLog, maWrappedTE, " **** Failed to send to HP OpenView: "
            + "pending event queue too long.");
          Node node = maWrappedTE.getNode();
          node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OVOERR,
            node.getNodeName(), "pending event queue too long"));
          if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].pOVE() -- OpenView event queue too long.  Discarding event = "
              + maWrappedTE);
          }
        }
      }
    }
    catch (Exception e) {
      bOpenViewFailed = true;
      maWrappedTE.setEventState(WrappedTE.EventState.POSTED);
      writeAE(aLog, maWrappedTE, " **** Failed to initiate HP OpenView: " + e);
      Node node = maWrappedTE.getNode();
      node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OVOERR,
        node.getNodeName(), e.toString()));
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].pOVE() -- Exception creating ED$OpenView: " + e, e);
      }
    }
    catch (Error err) {
      bOpenViewFailed = true;
      maWrappedTE.setEventState(WrappedTE.EventState.POSTED);
      writeAE(aLog, maWrappedTE, " **** Failed to initiate HP OpenView: " + err);
      Node node = maWrappedTE.getNode();
      node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OVOERR,
        node.getNodeName(), err.toString()));
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].pOVE() -- Error creating ED$OpenView: " + err, err);
      }
    }
  }

  /**
   * Suppress a previously posted event.
   */
  public void suppress(long mzSequenceNum) {

    // Only events reported in the last checkQueue() pass can be found by sequence number, so a
    // second suppress of the same event finds nothing.
    WrappedTE faOldWrap = findMatchForSequenceNum(mzSequenceNum);
    if (null != faOldWrap) {
      Object faProbe = faOldWrap.getHashKey();

      String[] fvTraceSet = null;

      synchronized (aGlobalList) {
        // The entry is fetched again by key under the lock because the snapshot may be stale; the
        // action applies to whichever wrapper now holds the key.
        WrappedTE faPosted = findMatchForKey(faProbe);

        if (null != faPosted) {
          int fzCF = faPosted.getConsoleFeedback();
          int fzSS = faPosted.getSiloState();

          // Only an entry with plain posted feedback (1) can be suppressed; retained (2) or
          // already suppressed (3) entries just produce unexpected-state traces.
          if (1 == fzCF) {

            if ((2 != fzSS) &&
              (1 != fzSS)) {

              // Example: feedback 1 with silo state 3 or 4 is treated as corrupt and removed;
              // feedback 1 with silo state 1 or 2 becomes 3.
              fvTraceSet = deleteCorruptEvent(faProbe, "suppress");
            }

            else {
              faPosted.setConsoleFeedback(3);
            }
          }
          else {
            fvTraceSet = reportUnexpectedState(faPosted, "suppress");
          }
        }
      }
      emitAnyTraces(fvTraceSet);
    }
  }

  /**
   * Retain a previously posted event.
   */
  public void retain(long mzSequenceNum) {

    // Same lookup as suppress(); retained entries keep feedback 2 and so remain in the reportable
    // set, which lets release() find them later.
    WrappedTE faOldWrap = findMatchForSequenceNum(mzSequenceNum);
    if (null != faOldWrap) {
      Object faProbe = faOldWrap.getHashKey();

      String[] fvTraceSet = null;

      synchronized (aGlobalList) {
        WrappedTE faPosted = findMatchForKey(faProbe);

        if (null != faPosted) {
          int fzCF = faPosted.getConsoleFeedback();
          int fzSS = faPosted.getSiloState();

          if (1 == fzCF) {

            if ((2 != fzSS) &&
              (1 != fzSS)) {

              fvTraceSet = deleteCorruptEvent(faProbe, "retain");
            }

            else {
              // Example: feedback 1 with silo state 2 becomes 2, after which markExpired() and
              // markCanceled() leave the entry in the table.
              faPosted.setConsoleFeedback(2);
            }
          }
          else {
            fvTraceSet = reportUnexpectedState(faPosted, "retain");
          }
        }
      }
      emitAnyTraces(fvTraceSet);
    }
  }

  /**
   * Undoes retain(): only entries with feedback 2 are acted on, and the silo state decides whether
   * the entry returns to posted or is dropped.
   */
  public void release(long mzSequenceNum) {

    WrappedTE faOldWrap = findMatchForSequenceNum(mzSequenceNum);
    if (null != faOldWrap) {
      Object faProbe = faOldWrap.getHashKey();

      String[] fvTraceSet = null;

      synchronized (aGlobalList) {
        WrappedTE faPosted = findMatchForKey(faProbe);

        if (null != faPosted) {
          int fzCF = faPosted.getConsoleFeedback();
          int fzSS = faPosted.getSiloState();

          if (2 == fzCF) {
            // Silo state 1 or 2 means the event is still in its silo, so it just returns to
            // feedback 1.
            if ((2 == fzSS) ||
              (1 == fzSS)) {
              faPosted.setConsoleFeedback(1);
            }

            else if (0 != fzSS) {

              // the event has already left the silo, so the released
              // event is simply dropped from the global list

              WrappedTE faGarbage = (WrappedTE) aGlobalList.remove(faProbe);
              faGarbage.setListRef(null);
            }
            else {
              fvTraceSet = deleteCorruptEvent(faProbe, "release");
            }
          }
          else {
            fvTraceSet = reportUnexpectedState(faPosted, "release");
          }
        }
      }
      emitAnyTraces(fvTraceSet);
    }
  }

  /**
   * Periodic task: check the event queue and refresh the common
   * event table.
   */
  public void run() {
    // Called by the periodic scheduler; each instance checks its own table, and instance 0 also
    // rebuilds the shared table.
    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG()) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].run() -- before checkQueue(), kzBurstsAreEnabled & " +
        "zBurstsAreEnabled = " +
        kzBurstsAreEnabled + " " + zBurstsAreEnabled);
    }
    if (zBurstsAreEnabled) {
      checkQueue();
    }

    // Instance 0 runs the merge after its own checkQueue() in the same call, so its own slot is
    // always fresh; other slots hold those instances' latest completed passes.
    if (0 == zEventDistributorInstance) {
      if (kzBurstsAreEnabled) {
        checkLocalEventTableDepot();
      }
    }
  }

  /**
   * Check for any events that may be ready for any kind of
   * escalation.
   */
  public void checkQueue() {

    // Runs in three phases: candidates are picked from the previous reportable set without the
    // list lock, they are re-validated and acted on under the lock, and listeners are notified
    // after the lock is released.
    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {

      synchronized (EventDistributor.kaTimeStamper) {
        kaShellForMillis.setTime(SessionTimebase.getNowMillis());

        String sDate = EventDistributor.kaTimeStamper.dateDDMMMYYYY(
          kaShellForMillis);
        String sTime = EventDistributor.kaTimeStamper.timeHHMMSSSS(
          kaShellForMillis);
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- entry at " + sDate + " " + sTime);
      }
    }

    // Cleared first so listeners never see the previous pass's set while this pass is running.
    aSnapOfGlobal = null;

    Vector<WrappedTE> faSuppressedEvents = new Vector<WrappedTE>(5);

    ArrayList<WrappedTE> faLikelyExpired = new ArrayList<WrappedTE>(5);

    ArrayList<WrappedTE> faLikelyOpcom = new ArrayList<WrappedTE>(5);

    ArrayList<WrappedTE> faLikelyOpenView = new ArrayList<WrappedTE>(5);

    // Expiry, OPCOM and OpenView times are all compared against this one tick count, taken once
    // per pass.
    int fzCutoffTime = SessionTimebase.getTicksSinceReady();

    // find the set of events that may need to be escalated (opcom/ovo
    // or timed-out)

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].cQ() -- fzCutoffTime = " + fzCutoffTime);
    }
    // Only events that were reportable at the last pass are considered, so an event posted since
    // then is first examined on the following pass.
    if (null != aLastReported) {
      Iterator<WrappedTE> faIter = aLastReported.iterator();

      while (faIter.hasNext()) {

        WrappedTE faThisWrap = faIter.next();

        // if set, the time until which the event may be retained

        int fzExpireTime = faThisWrap.getExpireTime();
        if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
          StatusLogger.postStatus("EventDistributor[" +
            zEventDistributorInstance +
            "].cQ() -- checking " +
            faThisWrap + ", expiration time = " +
            fzExpireTime);
        }
        // Expiry needs a positive time strictly below the cutoff: with expire time 100, cutoff 100
        // is not yet expired but 101 is.
        if ((0 < fzExpireTime) && (fzExpireTime < fzCutoffTime)) {
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].cQ() -- likely expired " + faThisWrap + " " + fzExpireTime + "/" + fzCutoffTime);
          }
          faLikelyExpired.add(faThisWrap);
        }

        // OPCOM escalation is considered only on OpenVMS; a zero or negative OPCOM time means none
        // is due.
        if (PlatformAttributes.OS_IsVMS()) {
          fzExpireTime = faThisWrap.getOpcomTime();
          // Escalation tests are inclusive: an OPCOM or OpenView time of 100 is due at cutoff 100.
          if ((fzExpireTime > 0) && (fzCutoffTime >= fzExpireTime)) {
            if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
              StatusLogger.postStatus("EventDistributor[" +
                zEventDistributorInstance +
                "].cQ() -- likely OPCOM candidate " + faThisWrap +
                " " + fzExpireTime + "/" + fzCutoffTime);
            }
            faLikelyOpcom.add(faThisWrap);
          }
        }

        fzExpireTime = faThisWrap.getOpenViewTime();
        if ((fzExpireTime > 0) && (fzCutoffTime >= fzExpireTime)) {
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].cQ() -- likely OpenView candidate " + faThisWrap +
              " " + fzExpireTime + "/" + fzCutoffTime);
          }
          faLikelyOpenView.add(faThisWrap);
        }
      }
    }

    // Recheck the candidates against the global list, expire and
    // escalate them, and split the list into reportable and
    // suppressed events.

    Vector<WrappedTE> faReportableEvents =
      new Vector<WrappedTE>(aGlobalList.size());

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].cQ() -- number of reportable events = " + faReportableEvents.size());
    }

    synchronized (aGlobalList) {
      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- checking expired events, number of likely expired events = " + faLikelyExpired.size());
      }

      // Expiry is handled before escalation, so an unretained event expiring in this pass is gone
      // from the table and is not escalated below.
      for (WrappedTE faLikely : faLikelyExpired) {

        // The candidate may have been removed or replaced since the snapshot, so the current entry
        // for its key is used instead.
        Object faFound = aGlobalList.get(faLikely.getHashKey());
        if (null == faFound) {
          // OK, it was removed from the global list already
        }

        else {

          WrappedTE faPosted = (WrappedTE) faFound;

          // Silo state 4 is what markCanceled() sets; a canceled entry still in the table is
          // retained, and only its expiry is cleared.
          if (4 == faPosted.getSiloState()) {
            if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 1) {
              StatusLogger.postStatus("EventDistributor[" +
                zEventDistributorInstance +
                "].cQ() -- state canceled " + faPosted);
            }
            faPosted.clearExpireTime();
          }

          else {
            // Expiry is tested again on the current entry because updateExpiration() may have
            // extended it after the snapshot was taken.
            int fzExpireTime = faPosted.getExpireTime();
            if ((0 < fzExpireTime) && (fzExpireTime < fzCutoffTime)) {
              if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
                StatusLogger.postStatus("EventDistributor[" +
                  zEventDistributorInstance +
                  "].cQ() -- expired event " + faPosted + ", expire and cutoff time = " + fzExpireTime + " " + fzCutoffTime);
              }
              faPosted.clearExpireTime();
              if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 1) {
                StatusLogger.postStatus("EventDistributor[" +
                  zEventDistributorInstance +
                  "].cQ() -- state canceled " + faPosted);
              }
              // Called with the list lock held, so removal from the table and from the silo cannot
              // interleave with posts or user actions.
              markExpired(faPosted);
            }
          }
        }
      }

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- checking opcom events, number of likely opcom events = " + faLikelyOpcom.size());
      }
      for (WrappedTE faLikely : faLikelyOpcom) {
        Object faFound = aGlobalList.get(faLikely.getHashKey());
        if (null != faFound) {
          WrappedTE faPosted = (WrappedTE) faFound;
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].cQ() -- process Opcom event action " + faPosted);
          }
          // The OPCOM time is reset after every queuing attempt, even when the queue refused the
          // event.
          processOpcomEvent(faPosted);
          faPosted.resetOpcomTime();
        }
      }

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- checking OpenView events, number of likely OpenView events = " + faLikelyOpenView.size());
      }
      for (WrappedTE faLikely : faLikelyOpenView) {
        Object faFound = aGlobalList.get(faLikely.getHashKey());
        if (null != faFound) {
          WrappedTE faPosted = (WrappedTE) faFound;
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].cQ() -- process OpenView event action " + faPosted);
          }
          processOpenViewEvent(faPosted);
          faPosted.resetOpenViewTime();
        }
      }

      // Every remaining entry lands in exactly one set: feedback 3 is suppressed, and posted (1)
      // and retained (2) entries are reportable.
      Enumeration faGlobalEnum = aGlobalList.elements();

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- ready to filter out suppressed events, total number of events so far = " + aGlobalList.size());
      }

      while (faGlobalEnum.hasMoreElements()) {
        WrappedTE faLikely = (WrappedTE) faGlobalEnum.nextElement();

        if (3 == faLikely.getConsoleFeedback()) {
          faSuppressedEvents.add(faLikely);
        }
        else {
          faReportableEvents.add(faLikely);
        }
      }
    }

    // now cache these sets and issue a notification

    aLastSuppressed = faSuppressedEvents;
    aLastReported = faReportableEvents;

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].cQ() -- number of reportable and suppressed events = " + aLastReported.size() + " " + aLastSuppressed.size());
    }

    // the notify calls run outside of the global list synchronization

    aSnapOfGlobal = faReportableEvents;

    try {
      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- notifying listeners about reportable events");
      }
      Object[] fvReferences = new Object[1];
      // Listeners receive this distributor and read the reportable set through getSnapOfGlobal()
      // while the field is set.
      fvReferences[0] = this;

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- call to local notifyListeners with ETAB_BURST_EVENT parameter");
      }
      aGhostAC.notifyListeners(ETAB_BURST_TIMER, fvReferences);

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- return from local notifyListeners with ETAB_BURST_EVENT parameter");
      }
    }

    catch (Exception e) {
      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG() ||
        LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- exception while notifying listeners - " + e.getMessage(), e);
      }
    }

    try {
      // Publishing after the local notification lets instance 0 merge this pass's set on its next
      // merge.
      kaLastReportedDepot.setElementAt(aLastReported,
        zEventDistributorInstance);
    }

    catch (Exception e) {
      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG() ||
        LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cQ() -- exception while storing reportable event vector - " + e.getMessage(), e);
      }
    }

    // report large changes in the size of the reportable collection

    if ((aSnapOfGlobal.size() > (zLastSnapSize + 20)) ||
      (aSnapOfGlobal.size() < (zLastSnapSize - 20))) {
      zLastSnapSize = aSnapOfGlobal.size();

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG()) {
        Runtime faRuntime = Runtime.getRuntime();

        StatusLogger.postStatus(new String[] {
          ("EventDistributor[" +
            zEventDistributorInstance +
            "].cQ() --" + " reportable collection has " +
            zLastSnapSize + " events"),
          ("    free memory =  " + faRuntime.freeMemory()),
          ("  total memory =  " + faRuntime.totalMemory())});
      }
    }

    aSnapOfGlobal = null;

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].cQ() -- exit");
    }
  }

  /**
   * Collect the reportable events of all instances and notify the
   * listeners of the common event table.
   */
  public void checkLocalEventTableDepot() {

    // Merges every instance's published reportable vector into one set and sends ETAB_BURST_TIMER
    // on the shared root.
    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {

      synchronized (EventDistributor.kaTimeStamper) {
        kaShellForMillis.setTime(SessionTimebase.getNowMillis());

        String sDate = EventDistributor.kaTimeStamper.dateDDMMMYYYY(
          kaShellForMillis);
        String sTime = EventDistributor.kaTimeStamper.timeHHMMSSSS(
          kaShellForMillis);
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cLETD() -- entry at " + sDate + " " + sTime);
      }
    }

    // Only instance 0 owns the shared root, so any other instance returns after an optional trace.
    if (0 != zEventDistributorInstance) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG() ||
        EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cLETD() -- zEventDistributorInstance != 0, skipping any processing");
      }
    }
    else {

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cLETD() -- collecting all reportable events for local event list");
      }

      Vector<WrappedTE> faTempEventVector = new Vector<WrappedTE>(10);

      // The counter advances only inside the level-7 messages, so it numbers the slots only when
      // those messages are built.
      int i = 0;
      for (Vector<WrappedTE> instanceReportableEventVector : kaLastReportedDepot) {

        if (null != instanceReportableEventVector) {
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 7) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].cLETD() -- number of events for EventDistributor[" +
              i++ + "] = " + instanceReportableEventVector.size());
          }
          // References are copied into a new vector, so the per-instance vectors themselves are
          // never changed by the merge.
          faTempEventVector.addAll(instanceReportableEventVector);
        }
        else {
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 7) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].cLETD() -- vector for EventDistributor[" +
              i++ + "] is null");
          }
        }
      }

      // Overwrites instance 0's snapshot field; this is safe only because run() calls checkQueue()
      // and this method one after the other.
      aSnapOfGlobal = faTempEventVector;

      try {
        if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
          StatusLogger.postStatus("EventDistributor[" +
            zEventDistributorInstance +
            "].cLETD() -- total number of reportable events from all instances = " + aSnapOfGlobal.size());
        }
        Object[] fvReferences = new Object[1];
        fvReferences[0] = this;

        // all notifications on the common event table are serialized
        // on its ghost attachable content

        synchronized (kaEventTableGhostAC) {

          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].cLETD() -- call to event table notifyListeners with ETAB_BURST_EVENT parameter");
          }
          kaEventTableGhostAC.notifyListeners(ETAB_BURST_TIMER,
            fvReferences);

          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 6) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].cLETD() -- return from event table notifyListeners with ETAB_BURST_EVENT parameter");
          }
        }
      }

      catch (Exception e) {
        if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG() ||
          LibParameters.get_EXCEPTION_DEBUG_FLG()) {
          StatusLogger.postStatus("EventDistributor[" +
            zEventDistributorInstance +
            "].cLETD() -- exception while notifying local event table listeners - " + e.getMessage(), e);
        }
      }

    }

    aSnapOfGlobal = null;

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >= 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].cLETD() -- exit");
    }
  }

  /**
   * Find the WrappedTE in the event list (if any) which matches the
   * event supplied in the argument.
   */
  public WrappedTE findMatch(WrappedTE maProbeTE) {
    // Lookup is purely by hash key, so it returns whichever wrapper currently holds the key, not
    // necessarily the probe itself.
    Object faProbe = maProbeTE.getHashKey();
    return findMatchForKey(faProbe);
  }

  /**
   * Find the WrappedTE (if any) using the supplied key for a lookup.
   */
  public WrappedTE findMatchForKey(Object maTestSig) {
    Object faFoundElement = null;
    WrappedTE faFoundWrap = null;
    Object faCurrentListRef = null;

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 7) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].fMFK() -- attempting to find " + maTestSig);
    }

    // The lock is reentrant; most callers already hold aGlobalList when they call this.
    synchronized (aGlobalList) {
      faFoundElement = aGlobalList.get(maTestSig);
      if (null != faFoundElement) {
        faFoundWrap = (WrappedTE) faFoundElement;
        faCurrentListRef = faFoundWrap.getListRef();
      }
    }

    // an event that doesn't refer back to this list is corrupt
    if ((null != faFoundWrap) && (aGlobalList != faCurrentListRef)) {

      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        AmEvent fzET = faFoundWrap.getVestigialTE().getEventType();

        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].fMFK() -- stowaway event: " +
          " list ref = " + faFoundWrap.getListRef() +
          ", kind = " + fzET + ", source = " + faFoundWrap.getSource());

      }
      deleteCorruptEvent(maTestSig, "fMFK");
      faFoundWrap = null;
    }

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 7) {

      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].fMFK() -- return event from search is " + faFoundWrap);
    }
    return faFoundWrap;
  }

  /**
   * Find the WrappedTE with the supplied sequence number among the
   * last set of reported events.
   */
  private WrappedTE findMatchForSequenceNum(long mzSequenceNum) {
    // Linear scan of the last reportable set without the list lock; returns the first match, or
    // null before the first pass or when the event was not reportable.
    WrappedTE faPossible = null;

    if (null != aLastReported) {

      Iterator<WrappedTE> faIter = aLastReported.iterator();
      while (faIter.hasNext()) {
        WrappedTE faThisWrap = faIter.next();
        if (faThisWrap.getSequenceNum() == mzSequenceNum) {
          faPossible = faThisWrap;
          break;
        }
      }
    }

    return faPossible;
  }

  /**
   * Mark an event as expired. If durable, remove the event from
   * stable store and notify the silo. Unless retained, remove it
   * from the event list.
   */
  private void markExpired(WrappedTE maOldWrap) {
    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].mE() -- entry for event " +
        maOldWrap);
    }

    // Silo state 3 is what release() and updateExpiration() later read as an event that has left
    // its silo.
    maOldWrap.setSiloState(3);

    EventSilo faSource = maOldWrap.getSource();
    // Orphan events have no silo, so only the table removal and the log line apply to them.
    if (null != faSource) {
      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].mE() -- removeing event " +
          maOldWrap +
          " from EventSilo originator key 0x" +
          Integer.toHexString(
            faSource.getOriginatorKey()).toUpperCase()
        );
      }

      try {

        // Removal and the expiry notice happen together under the silo's gate, nested inside the
        // list lock the caller already holds; silo failures are ignored so table cleanup still
        // runs.
        synchronized (faSource.getTransitionGateLocal()) {
          faSource.removeDurableEvent(maOldWrap);
          faSource.notifyExpired(maOldWrap);
        }
      }

      catch (Exception e) {
        // ignored
      }
    }

    // retained events stay in the list
    if (2 != maOldWrap.getConsoleFeedback()) {
      WrappedTE faExpired = (WrappedTE) aGlobalList.remove(maOldWrap.getHashKey());
      faExpired.setListRef(null);
    }

    if (null != aLog) {
      // Informational events were logged once as INFO when posted and get no EXPIRED line.
      if (!maOldWrap.getVestigialTE().isInformationalEvent()) {
        maOldWrap.setEventState(WrappedTE.EventState.EXPIRED);
        writeAE(aLog, maOldWrap, "");
      }
    }

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].mE() -- exit for event " +
        maOldWrap);
    }
  }

  /**
   * Mark a durable event as canceled.  If another event with the same
   * key is in the list, the local event is removed from its silo and
   * the listed one is deleted as corrupt.
   */
  public void markCanceled(WrappedTE maDeadWrap) {
    // Must be called with a durable event whose state the caller has set beforehand; the log line
    // uses that state.
    Object faProbe = maDeadWrap.getHashKey();
    EventSilo faDurableSource = maDeadWrap.getSource();

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].mC() -- entry for event " +
        maDeadWrap);
    }

    // Orphan events have no silo to cancel in, so they raise an Error.
    if (maDeadWrap.isOrphan()) {
      throw new Error("event is not durable");
    }

    WrappedTE faComplication = null;
    String[] fvTraceSet = null;
    synchronized (aGlobalList) {
      WrappedTE faFound = null;
      faFound = findMatchForKey(faProbe);
      if (null != faFound) {
        // Identity comparison: only the very wrapper in the table is canceled; a different wrapper
        // with the same key takes the branch below.
        if (faFound == maDeadWrap) {

          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >
            5) {

            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].mC() -- marking as cancelled event " +
              maDeadWrap);
          }

          int fzCF = faFound.getConsoleFeedback();
          int fzSS = faFound.getSiloState();

          // Only silo state 2 can be canceled; any other state, such as 3 after expiry, produces
          // unexpected-state traces and changes nothing.
          if (2 == fzSS) {

            // Silo state, silo removal and table removal change together under the gate, nested
            // inside the list lock as in postEvent().
            synchronized (faDurableSource.getTransitionGateLocal()) {
              faFound.setSiloState(4);
              faDurableSource.removeDurableEvent(maDeadWrap);

              // retained events stay in the list
              if (2 != fzCF) {
                WrappedTE faCanceled = (WrappedTE) aGlobalList.remove(faProbe);
                faCanceled.setListRef(null);
              }
            }
            if (null != aLog) {
              if (!maDeadWrap.getVestigialTE().isInformationalEvent()) {
                // The caller is expected to have set CANCELLED or END; any other state is logged
                // as NOTSET, with a traceback when debugging is on.
                if (maDeadWrap.getEventState() != WrappedTE.EventState.CANCELLED &&
                  maDeadWrap.getEventState() != WrappedTE.EventState.END) {
                  if (LibParameters.get_EXCEPTION_DEBUG_FLG() ||
                    EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG()) {
                    try {
                      throw new Exception("Traceback information");
                    } catch (Exception e) {
                      StatusLogger.postStatus("EventDistributor[" +
                        zEventDistributorInstance +
                        "].mC() -- WrappedTE event state is not set", e);
                    }
                  }
                  maDeadWrap.setEventState(WrappedTE.EventState.NOTSET);
                }
                writeAE(aLog, maDeadWrap, "");
              }
            }

          }
          else {
            fvTraceSet
              = reportUnexpectedState(faFound, "mC");
          }
        }
        else {
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL()
            > 5) {
            StatusLogger.postStatus("EventDistributor[" +
              zEventDistributorInstance +
              "].mC() -- duplicate key for " +
              "event " + maDeadWrap +
              ", removing event from event list");
          }

          // Example: the table holds wrapper A under the key while B is being canceled; B is
          // removed from its silo, then A is deleted as corrupt after the lock is released, so
          // neither remains.
          faComplication = faFound;
          try {
            synchronized (faDurableSource.getTransitionGateLocal()) {
              faDurableSource.removeDurableEvent(maDeadWrap);
            }
          }

          catch (Exception e) {
            // ignored
          }

          if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {

            String faTraceMsg1 = "EventDistributor[" +
              zEventDistributorInstance +
              "].mC() -- local event is impostor";

            AmEvent fzET = maDeadWrap.getVestigialTE().getEventType();
            String faTraceMsg2 = "    [kind = " + fzET + ", source = "
              + maDeadWrap.getSource() + "]";

            String[] fvNewSet = {faTraceMsg1, faTraceMsg2};
            fvTraceSet = fvNewSet;

          }
        }
      }
    }
    emitAnyTraces(fvTraceSet);
    if (null != faComplication) {
      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() >
        5) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].mC() -- deleteing corrupt event " + faComplication);
      }
      // Runs after the list lock is released, and the trace lines it returns are discarded.
      deleteCorruptEvent(faComplication.getHashKey(), "mC");
    }

    if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5) {
      StatusLogger.postStatus("EventDistributor[" +
        zEventDistributorInstance +
        "].mC() -- exit for event " +
        maDeadWrap);
    }
  }

  /**
   * Open the main event log.
   */
  public synchronized boolean openEventsLog(String maLogFileName) {
    // Synchronized on this so opening and closing the log cannot overlap; the new stream replaces
    // aLog before the header is written.
    try {
      // Attempt to open the log file.
      DataOutputStream faNewLog = new DataOutputStream(
        new FileOutputStream(
          PlatformAttributes.composeLogFile(maLogFileName)
        ));
      aLog = faNewLog;
    } catch (IOException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor.oEL() -- Could not open log file for availability events.");
      }
      return false;
    }

    // Write a header line.
    synchronized (aLog) {
      FormatDateTime faTimeStamper = new FormatDateTime();
      Date faShellForMillis = new Date();
      // The log uses wall-clock time, while expiry checks use session ticks.
      long zDeclareMillis = System.currentTimeMillis();
      faShellForMillis.setTime(zDeclareMillis);
      String sDate = faTimeStamper.dateDDMMMYYYY(faShellForMillis);
      String sTime = FormatDateTime.timeHHMMSSSS(faShellForMillis);
      String faTimeStamp = sDate + " " + sTime;
      try {
        aLog.writeBytes("Availability Manager event log");
        writeLineTerm(aLog);
        writeLineTerm(aLog);

        aLog.writeBytes("Log opened at " + faTimeStamp);
        writeLineTerm(aLog);
        writeLineTerm(aLog);

        // Column heading for the lines that getSummaryString() produces in writeAE().
        aLog.writeBytes("Group name       Node    Date/Time"
          + "                Severity  Event   EventKey  EventID   Status   Description");
        writeLineTerm(aLog);
        writeLineTerm(aLog);

      } catch (IOException e) {
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
          StatusLogger.postStatus("EventDistributor.oEL() -- Could not write header for log of availability events.");
        }
        // After a header write failure aLog stays assigned, so later events are still written to
        // the stream.
        return false;
      }
    }
    return true;
  }

  /**
   * Write a line in the log for the specified availability event.
   */
  public void writeAE(DataOutputStream maLog, AvailabilityEvent maAE,
    String maPostProcessingComment) {

    // Returns at once with no log; the escalation threads rely on this, passing aLog whether or
    // not it is open.
    if (null == maLog) {
      return;
    }
    try {
      // Locking the stream keeps lines from the posting path and the escalation threads from
      // interleaving.
      synchronized (maLog) {
        if (maAE instanceof WrappedTE) {
          WrappedTE maNewWrap = (WrappedTE) maAE;
          String faStatus = "AAAAA";
          switch (maNewWrap.getEventState()) {
            case NOTSET:
              // NOTSET is spelled out only when a debug flag is on; otherwise the status column
              // shows a single space.
              if (LibParameters.get_EXCEPTION_DEBUG_FLG() ||
                  EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG()) {
                faStatus = "NOTSET";
              } else {
                faStatus = " ";
              }
              break;
            case POSTED:    faStatus = "INFO";    break;
            case BEGIN:     faStatus = "BEGIN";   break;
            case END:       faStatus = "END";     break;
            case CANCELLED: faStatus = "CANCELD"; break;
            case EXPIRED:   faStatus = "EXPIRED"; break;
            // Any state not listed keeps the initial placeholder text.
            default:        break;
          }

          maLog.writeBytes(maNewWrap.getVestigialTE().getSummaryString(faStatus) + maPostProcessingComment);
        } else {
          maLog.writeBytes("general AE:" + maAE.toString());
        }
        writeLineTerm(maLog);
      }
    } catch (IOException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].wAE() -- writeThresholdEventsLog - "
          + "Could not write to log file for availability events.");
      }
      // A write failure is shown to the user through the session hooks, not only in the status
      // log.
      aUI_Hooks.issueSessionAlert("Could not write to log file for availability events.");
    }
  }

  /**
   * Writes the platform's line terminator: LF on OpenVMS and Unix, CR LF on Windows, then flushes
   * so each completed line reaches the file at once; write errors are ignored.
   */
  private void writeLineTerm(DataOutputStream maLog) {
    try {
      if (PlatformAttributes.OS_IsVMS()) {
        maLog.writeByte('\n'); // for VMS, we need to output <LF> only.
      }
      else if (PlatformAttributes.OS_IsWNT()) {
        maLog.writeByte('\r');
        maLog.writeByte('\n');  // for WIN, should output <CR><LF>
      }
      else {
        maLog.writeByte('\n'); // for Unix, we need to output <LF> only.
      }
      maLog.flush();
    }
    catch (IOException e) {}
  }

  /**
   * Write a trailer and close the event log.
   */
  public synchronized void closeEventsLog() {
    // Safe to call when no log is open; it then does nothing.
    if (null == aLog) {
      return;
    }

    // Write a trailer line and close the file.
    synchronized (aLog) {
      FormatDateTime faTimeStamper = new FormatDateTime();
      Date faShellForMillis = new Date();
      long zDeclareMillis = System.currentTimeMillis();
      faShellForMillis.setTime(zDeclareMillis);
      String sDate = faTimeStamper.dateDDMMMYYYY(faShellForMillis);
      String sTime = FormatDateTime.timeHHMMSSSS(faShellForMillis);
      String faTimeStamp = sDate + " " + sTime;

      try {
        writeLineTerm(aLog);
        aLog.writeBytes("Log closed at " + faTimeStamp);
        writeLineTerm(aLog);
      } catch (IOException e) {
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
          StatusLogger.postStatus("EventDistributor[" +
            zEventDistributorInstance +
            "].cEL() --"
            + " Could not write trailer for log of availability events.");
        }
      }
    }
    try {
      // The stream is closed even if the trailer failed, and aLog is set to null afterwards so
      // later writeAE() calls become no-ops.
      aLog.close();
    } catch (IOException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus("EventDistributor[" +
          zEventDistributorInstance +
          "].cEL() -- closeThresholdEventsLog" + "\nFailure to Close Events Log File.");
      }
      aUI_Hooks.issueSessionAlert("Could not close log file for availability events.");
    }

    aLog = null;
  }

  // -------------------------------------------------------------
  // class to queue and transmit events to OPCOM
  // -------------------------------------------------------------

  class ED$Opcom extends Thread
  {
    private ED$EventQueue queue;

    /**
     * Binds the native OPCOM interface; an unloaded library throws, which processOpcomEvent()
     * turns into a permanent OPCOM failure, unless the other-operating-systems flag is set, in
     * which case construction continues with only a status message.
     */
    public ED$Opcom(ED$EventQueue q) throws Exception {
      super("Event Distributor Opcom queue");
      queue = q;

      OpcomEscalation.bindLibrary();
      if (!OpcomEscalation.libraryIsLoaded())
      {
        // failing to load the library is fatal unless set up for
        // other operating systems
        if (!LibParameters.get_SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG())
          throw new Exception("Failed to load OPCOM library");
        else
          StatusLogger.postStatus("EventDistributor.ED$Opcom - skip loading of Opcom native interface");
      }
    }

    /**
     * Blocks on the queue and sends one event at a time until interrupted; each outcome is logged
     * against the event.
     */
    public void run() {
      int status;
      WrappedTE wrappedTE = null;
      try {
        while (true)
        {
          wrappedTE = queue.getEvent();
          status = OpcomEscalation.sendToOpcom("AvailMan Event: " + wrappedTE.getEventName() + ", " + wrappedTE.getEventDescription());
          // A set low bit counts as success, following the OpenVMS condition-value convention; for
          // example 0x1 is logged as sent, while 0x2c is logged as a failure and raises an OPCERR
          // event.
          if ((status & 1) == 1)
          {
            wrappedTE.setEventState(WrappedTE.EventState.POSTED);
            writeAE(aLog, wrappedTE, " sent to OPCOM.");
          }
          else
          {
            wrappedTE.setEventState(WrappedTE.EventState.POSTED);
            writeAE(aLog, wrappedTE, " *** Failed to send to OPCOM, status = 0x" + Integer.toHexString(status));
            Node node = wrappedTE.getNode();
            node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OPCERR, node.getNodeName(), "0x" + Integer.toHexString(status)));
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
              StatusLogger.postStatus("OPCOM send status = 0x" + Integer.toHexString(status) + ", " + wrappedTE);
            }
          }
        }
      }
      catch (InterruptedException e)
      {
        // terminate gracefully when interrupted.
      }
    }
  }

  /**
   * Indexed by the wrapper's OpenView severity index, which must lie between 0 and 4; the values
   * are passed unchanged to setSeverity().
   */
  private static final long[] ovSeverity = {8, 16, 64, 128, 32};

  // -------------------------------------------------------------
  // class to queue and transmit events to the OpenView
  // infrastructure
  // -------------------------------------------------------------

  class ED$OpenView extends Thread
  {
    private ED$EventQueue queue;

    public ED$OpenView(ED$EventQueue q) {
      super("Event Distributor OpenView queue");
      queue = q;
    }

    /**
     * Loops until interrupted; a send failure reported as JOpcException is logged and raised as an
     * OVOERR event, and the loop moves on to the next event.
     */
    public void run()
    {
      WrappedTE wrappedTE = null;
      while (true)
      {
        try
        {
          wrappedTE = queue.getEvent();
          JOpcAgentMessage aMsg = new JOpcAgentMessage();
          aMsg.setMsgtext(wrappedTE.getEventDescription());
          // All fields go into one option string, for example SEQUENCE_NUMBER=42 NODE=n GROUP="g"
          // SEVERITY=s TIME="t" EVENT=e, with group and time in quotes.
          aMsg.setOptionVar("SEQUENCE_NUMBER=" + wrappedTE.getSequenceNum() + " " + "NODE=" + wrappedTE.getNodeName() + " " +
            "GROUP=\"" + wrappedTE.getGroupName() + "\" " + "SEVERITY=" + wrappedTE.getSeverity() + " " +
            "TIME=\"" + wrappedTE.getTimestamp() + "\" " + "EVENT=" + wrappedTE.getEventName());
          aMsg.setApplication("AvailMan");
          aMsg.setObject(wrappedTE.getEventName());
          aMsg.setGroup(wrappedTE.getNodeName());
          aMsg.setSeverity(ovSeverity[wrappedTE.getOvSeverityIndex()]);
          aMsg.send();
          // The message id returned by the agent is recorded in the log line for the event.
          String lastID = aMsg.getMsgid();
          wrappedTE.setEventState(WrappedTE.EventState.POSTED);
          writeAE(aLog, wrappedTE, " sent to HP OpenView, ID = " + lastID);
        }
        catch (InterruptedException e)
        {
          // terminate gracefully when interrupted.
          return;
        }
        catch (JOpcException jopce)
        {
          wrappedTE.setEventState(WrappedTE.EventState.POSTED);
          writeAE(aLog, wrappedTE, " **** Failed to send to HP OpenView: " + jopce);
          Node node = wrappedTE.getNode();
          node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OVOERR, node.getNodeName(), jopce.toString()));
          if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            StatusLogger.postStatus("JOpcException:   " + jopce);
        }
      }
    }
  }

  /**
   * Severity names for the OpenVMS command line, indexed by the same 0-to-4 index as ovSeverity.
   */
  private static final String[] sSeverity = {"normal", "warning",
    "minor", "major", "critical"};

  // -------------------------------------------------------------
  // Class to queue and transmit events to the OpenView
  // infrastructure running on OpenVMS
  // -------------------------------------------------------------

  class ED$OpenViewOpenVMS extends Thread
  {
    private ED$EventQueue queue;

    public ED$OpenViewOpenVMS(ED$EventQueue q)
    {
      super("Event Distributor OpenView (VMS) queue");
      queue = q;
    }

    /**
     * Runs the message tool as a subprocess for each event; the thread ends when an interrupt
     * reaches getEvent() or waitFor().
     */
    public void run()
    {
      try
      {
        while (true)
        {
          WrappedTE wrappedTE = queue.getEvent();
          // Each option flag comes as its own argument followed by its value, and the trailing -id
          // asks the tool for the message id, which is read from standard output below.
          String[] cmd = {
            "OVO$SYSTEM:OPCMSG.EXE",
            "severity=" + sSeverity[wrappedTE.getOvSeverityIndex()],
            "application=AvailMan",
            "object=" + wrappedTE.getEventName(),
            "msg_grp=" + wrappedTE.getNodeName(),
            "msg_text=" + wrappedTE.getEventDescription(),
            "-option", "SEQUENCE_NUMBER=" + wrappedTE.getSequenceNum(),
            "-option", "NODE=" + wrappedTE.getNodeName(),
            "-option", "GROUP=" + wrappedTE.getGroupName(),
            "-option", "SEVERITY=" + wrappedTE.getSeverity(),
            "-option", "TIME=" + wrappedTE.getTimestamp(),
            "-option", "EVENT=" + wrappedTE.getEventName(),
            "-id"
          };
          // The state is set before the command runs, so every log line written for this event
          // shows INFO.
          wrappedTE.setEventState(WrappedTE.EventState.POSTED);
          Process subproc = null;
          try
          {
            subproc = Runtime.getRuntime().exec(cmd);
            InputStream es = subproc.getErrorStream();
            InputStreamReader esr = new InputStreamReader(es);
            BufferedReader br = new BufferedReader(esr);
            String line;
            // Every line on the tool's error stream counts as a failure and is logged and raised
            // as an OVOERR event; error output is read completely before standard output.
            while ((line = br.readLine()) != null)
            {
              writeAE(aLog, wrappedTE, " **** Failed to send to HP OpenView: " + line);
              Node node = wrappedTE.getNode();
              node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OVOERR, node.getNodeName(), line));
            }
            br.close();
            InputStream is = subproc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            // Each line on standard output is logged as the id of the sent message.
            while ((line = br.readLine()) != null)
            {
              writeAE(aLog, wrappedTE, " sent to HP OpenView, ID = " + line);
            }
            br.close();
            // Closing the tool's input and waiting for it to exit come before the destroy() in the
            // finally block, so the process is always cleaned up.
            subproc.getOutputStream().close();
            subproc.waitFor();
          }
          catch (IOException ee)
          {
            writeAE(aLog, wrappedTE, " **** Failed to send to HP OpenView: " + ee);
            Node node = wrappedTE.getNode();
            node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.OVOERR, node.getNodeName(), ee.toString()));
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
              StatusLogger.postStatus("IOExeception processing HP OpenView command: " + ee);
          }
          finally
          {
            // destroy() runs after both a normal exit and an IOException, so no subprocess
            // outlives its event.
            if (null != subproc)
              subproc.destroy();
          }
        }
      }
      catch (InterruptedException e)
      {
        // terminate gracefully when interrupted.
      }
    }
  }
}
