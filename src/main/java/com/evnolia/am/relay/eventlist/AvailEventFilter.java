package com.evnolia.am.relay.eventlist;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.event.AvailabilityEvent;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.event.WrappedTE;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.relay.EventStatusRelay;
import com.evnolia.am.relay.RelayBurst;

import java.util.Vector;

/** A filter to supply processed event data to the Motif build
  *<p>On each feed cycle this class takes a snapshot of the distributor's
  *    global event list, turns each WrappedTE into an AvailEventElement
  *    and posts the resulting list as an AvailEventBurst.
  *<p>
  */

public class AvailEventFilter extends EventStatusRelay {

  // ************************** BEGIN FIELDS ******************************

  private static final boolean UPDATES_ARE_PIECEMEAL = false;
  
  
  // panel-based filter object
  private VMSConfigurationFilterObj aCustomFilterRoot;

  
  // leaf-level filter object, currently always null
  private VMSConfigFilterAvailEventDataObj aCustomFilterAvailEvent;

  
  // distributor that last fed this filter, target of the feedback calls
  private EventDistributor aLastFeedSource;

  
  // cached item data for the current event
  private WrappedTE aSourceWTE;

  
  // change code of the current event
  private int zAction;

  
  // elements to post in the next burst
  private Vector aBurstList;
  
  
  // *************************** BEGIN CLASSES ****************************

  /** placeholder for local event filter settings; currently unused
    *<p>
    */

  class VMSConfigFilterAvailEventDataObj {

    public VMSConfigFilterAvailEventDataObj() {
    }

  }
    
  // *************************** BEGIN METHODS ****************************

  protected boolean getSourceIsValid() {return (null != aSourceWTE);}


  /**
   * The burst list starts small. populateBurst grows it to the snapshot size before filling it.
   */
  public AvailEventFilter(ModelEditor maEditor, VMSConfigurationFilterObj maCustomFilterRoot) {
    super(maEditor);
    aCustomFilterRoot = maCustomFilterRoot;
    aCustomFilterAvailEvent = null;
    aSourceWTE = null;
    aBurstList = new Vector(5);
  }

  
  // caches the event if it is a WrappedTE, otherwise clears the cache
  protected void forwardEventBegin(int mzChangeCode, AvailabilityEvent maEvent) {
    
    // Any other event clears the cache. getSourceIsValid then turns false and forwardEventEnd logs
    // that there is nothing to forward.
    if (maEvent instanceof WrappedTE) {
      aSourceWTE = (WrappedTE) maEvent;
      zAction = mzChangeCode;
      if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
        StatusLogger.postStatus("AvailEventFilter.fEB() -- forward " + aSourceWTE);
    }
    
    else {
      aSourceWTE = null;
      if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
        StatusLogger.postStatus("AvailEventFilter.fEB() -- rejected event " + maEvent);
    }
      
  }  // end method forwardEventBegin()
  
  
  protected void startEventFeed() {
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventFilter.sEF() -- calling AvailEventBurst.createAndPost");
    // The reset burst has edit code 1 and the reset count and carries no list. It must reach the
    // editor before any code 2 list update.
    AvailEventBurst.createAndPost(aEditor, RelayBurst.RELAY_PRIME, zResetCount);         // clean slate
  }


  protected void accumulateInBurst() {
    // placeholder; only logs the current event
    VMSConfigFilterAvailEventDataObj faCurrentFilter = null;
    boolean fzFilterIsDifferent = false;
    
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventFilter.aIB() -- " + aSourceWTE);
    
  }
  
  
  protected void populateBurst(EventDistributor maSource) {
    
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventFilter.pB() -- entry");
    
    VMSConfigFilterAvailEventDataObj faCurrentFilter = null;
    boolean fzFilterIsDifferent = false;
    WrappedTE faEvent;
    ThresholdEvent faVestige;
    AvailEventElement faThisElem;
    int fzNumEvent = 0;
    int fzKind;
    
    // Clearing first means every burst holds only the current snapshot and nothing left over from
    // earlier cycles.
    aBurstList.removeAllElements();
    // Every element is cast to WrappedTE, so any other type in this vector throws
    // ClassCastException and ends the burst.
    Vector faEventList = maSource.getSnapOfGlobal();
    fzNumEvent = faEventList.size();
    Vector faRetained = new Vector(fzNumEvent);
    aBurstList.ensureCapacity(fzNumEvent);
    
    for (int i = 0; i < fzNumEvent; i++) {
      faEvent = (WrappedTE) faEventList.elementAt(i);
      // Every event is neutral unless its console feedback is exactly 2.
      fzKind = AvailEventElement.WTE_NEUTRAL_KIND;
      
      if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
        StatusLogger.postStatus("AvailEventFilter.pB() -- considering entry " + faEvent +
                    ", console feedback = " + faEvent.getConsoleFeedback());
      
      // console feedback 2 marks a retained event
      if (2 == faEvent.getConsoleFeedback()) {
        fzKind = AvailEventElement.WTE_RETAINED_KIND;
        faRetained.addElement(faEvent);
      }

      // pull assorted data out of the WTE for later viewing
      faVestige = faEvent.getVestigialTE();
      
      // The vestigial TE, its node and that node's group must all be non-null. A null anywhere in
      // the chain throws and aborts the whole burst.
      faThisElem = new AvailEventElement(faEvent.getSequenceNum(),
                                         fzKind, 
                                         faVestige.getNode().getNodeName(),
                                         faVestige.getNode().getContentKey(), 
                                         faVestige.getNode().getGroup().getBareGroupName(), 
                                         faVestige.getDeclareMillis(),
                                         faVestige.getEventName(), 
                                         faVestige.getEventType(), 
                                         faVestige.getSeverity(),
                                         faVestige.getDescriptionString(), 
                                         faEvent.getWrappedTEIdent());
      
      if (elementIsInteresting(faThisElem)) {
        if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
          StatusLogger.postStatus("AvailEventFilter.pB() -- adding entry " + faEvent);
        aBurstList.addElement(faThisElem);
      }
      
    }  // end for-each-event loop
   
    // This is the whole snapshot size, not the burst size. With 10 events and 3 rejected, it
    // reports 10 while the burst holds 7.
    zConsideredCount = fzNumEvent;
    
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG() ||
        EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventFilter.pB() -- exit, " + fzNumEvent + 
                              " events processed, " + aBurstList.size() + 
                              " events in burst, " + faRetained.size() + 
                              " events retained");
  }
  
  
  protected void continueEventFeed(EventDistributor maDistributor) {
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventFilter.cEF() -- entry");
    // Set before populating, so the feedback methods always target the distributor of the latest
    // feed.
    aLastFeedSource = maDistributor;
    populateBurst(maDistributor);
    
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventFilter.cEF() -- sending updated event list to ModelEditor for events (EventListControl)");
    // The same Vector is cleared and refilled by the next populateBurst.
    AvailEventBurst.createAndPost(aEditor, RelayBurst.MONOLITHIC_UPDATE, zUpdateCount, zConsideredCount, aBurstList);
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventFilter.cEF() -- exit");
  }

  
  protected void forwardEventEnd() {
    if (null != aSourceWTE) {
      if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
        StatusLogger.postStatus("AvailEventFilter.fEE() -- forward event " + aSourceWTE + ", sequence number = " + aSourceWTE.getSequenceNum());
    }
    
    else {
      if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
        StatusLogger.postStatus("AvailEventFilter.fEE() -- no event to forward");
    }
  }


  /** provides the interesting-or-not decision for a single AvailEventElement
    *<p>Currently accepts every element.
    *<p>
    */
  private boolean elementIsInteresting(AvailEventElement faElem) {
    VMSConfigFilterAvailEventDataObj faFilter = aCustomFilterAvailEvent;
    return true;
  }  // end method elementIsInteresting()
  
  
  /** Pass a feedback latch to the most-recent distributor
    *<p>
    */
  
  public void feedbackSuppress(long mzSequenceNum) {
    // Before the first continueEventFeed there is no source. The request is dropped and logged
    // only when exception debugging is on.
    if (null == aLastFeedSource) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("AvailEventFilter.feedbackSuppress() -- no source, seq #: " + mzSequenceNum);
    }
    else 
      aLastFeedSource.suppress(mzSequenceNum);
  }  // end method feedbackSuppress()
  
  
  /**
   * Same rule as feedbackSuppress: without a fed distributor the retain request is dropped.
   */
  public void feedbackRetain(long mzSequenceNum) {
    if (null == aLastFeedSource) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("AvailEventFilter.feedbackRetain() -- no source, seq #: " + mzSequenceNum);
    }
    else 
      aLastFeedSource.retain(mzSequenceNum);
  }  // end method feedbackRetain()
  
  
  /**
   * Same rule as feedbackSuppress: without a fed distributor the release request is dropped.
   */
  public void feedbackRelease(long mzSequenceNum) {
    if (null == aLastFeedSource) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("AvailEventFilter.feedbackRelease() -- no source, seq #: " + mzSequenceNum);
    }
    else 
      aLastFeedSource.release(mzSequenceNum);
  }  // endmethod feedbackRelease()
  

}   // end AvailEventFilter class
