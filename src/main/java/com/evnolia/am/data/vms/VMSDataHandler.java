package com.evnolia.am.data.vms;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.BaseDataHandler;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.EventResource;
import com.evnolia.am.event.WrappedTE;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Generic description of a data handler prepared by a data collector.
 *
 * Each handler owns a single AC (aGhostAC) that tracks its listener
 * count and serves as the attachment point for users of the handler.
 */

public abstract class VMSDataHandler extends BaseDataHandler {

	/**
	 * Change codes are VMSH_CHANGE_BASE plus 1 to 6, i.e. 5001 to 5006.
	 */
	public static final int VMSH_CHANGE_BASE = 5000;   /* base value for handler change codes */
	public static final int VMSH_HISTORY_STRING = VMSH_CHANGE_BASE + 1;
	public static final int VMSH_PREPARE_ACCEPTED = VMSH_CHANGE_BASE + 2;
	public static final int VMSH_PREPARE_REJECTED = VMSH_CHANGE_BASE + 3;
	public static final int VMSH_UPDATE = VMSH_CHANGE_BASE + 4;
	public static final int VMSH_NEW_WINDOW = VMSH_CHANGE_BASE + 5;
	public static final int VMSH_ERROR_VALUE = VMSH_CHANGE_BASE + 6;

	// ----------------------------------------------------------
	protected PluginForAC aGhostAC; // AC owned by this handler
	protected int zLastListenerCount;	
	protected boolean zGoingInactive;	

	// ----------------------------------------------------------
	// events held locally for implementing thresholds
	protected Vector aLocalWraps;
	/**
	 * Allocated once per handler in the constructor and used in the keys that look up this
	 * handler's wraps.
	 */
	private int zOriginatorKey;				// id used in event distributor

	// ----------------------------------------------------------
	// Accessors
	public AttachableContent getAC() {
		return aGhostAC;
	}
	
	public int getLastListenerCount() {
		return zLastListenerCount;
	}

	public void setLastListenerCount(int zLLC) {
		zLastListenerCount = zLLC;
	}

	public void setGoingInactive(boolean state) {
		zGoingInactive = state;
	}

	/** 
	 * Placeholder node name
	 */
	protected String getNodeName() {
		return "???";
	}

	/** 
	 * No first context by default
	 */
	protected EventResource getFirstContext() {
		return null;
	}

	// ----------------------------------------------------------
	protected EventDistributor getCentralEventsList() {
		return null;
	}

	public int getOriginatorKey() {
		return zOriginatorKey;
	}
	
	public Object getTransitionGateLocal() {
		return aLocalWraps;
	}

	public void addDurableEvent(WrappedTE maDurable) {
		addWrapLocally(maDurable);
	}

	public void removeDurableEvent(WrappedTE maDurable) {
		removeWrapLocally(maDurable);
	}

	// ----------------------------------------------------------
	/**
	 * Called when an event expires; only logs it when debugging.
	 */	
	public void notifyExpired(WrappedTE maExpired) {
		if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSDataHandler.mE() -- for " 
									+ maExpired.getHashKey() + "  [" 
									+ maExpired.getVestigialTE().getEventName() + "]");
		}
	}

	// ----------------------------------------------------------
	protected boolean useEventInterval () {

		/** 
		 * Return true if any events are held locally
		 */
		boolean fzIntervalResult = false;

		// aLocalWraps is created in the constructor, so it is never null here.
		if (aLocalWraps.size() > 0) {
			fzIntervalResult = true;
		}
		return fzIntervalResult;
	}
	
	// ----------------------------------------------------------
	public VMSDataHandler() {

		zLastListenerCount = 0;
		zGoingInactive = false;

		// Each listener change is compared with the count stored by the previous call, and the new
		// count is stored only at the end.
		aGhostAC = new PluginForAC (false, this) {
			protected void handleListenerChange(int mzNewListenerCount) {
				int fzPrevCount = VMSDataHandler.this.getLastListenerCount();
				// A move from 0 to a positive count clears zGoingInactive; staying at 0 leaves it
				// as it is.
				if (0 == fzPrevCount) {
					if (mzNewListenerCount > 0) {
						VMSDataHandler.this.zGoingInactive = false;
					}
				}
				else if ((0 == mzNewListenerCount) && (0 < fzPrevCount)){
					// Only a drop from a positive count to 0 marks the handler as going inactive.
					VMSDataHandler.this.zGoingInactive = true;
				}

				if (DataParameters.get_DATA_VMS_HANDLER_DEBUG_FLG()) {
					StatusLogger.postStatus ("data handler " 
											 + getRawLocal() + " has " + mzNewListenerCount + " listeners");
				}
				// Storing this last keeps fzPrevCount above equal to the count before this change.
				VMSDataHandler.this.setLastListenerCount(mzNewListenerCount);
			}
		};

		zOriginatorKey = EventDistributor.allocateOriginatorKey();
		aLocalWraps = new Vector(3);
	}

	// ----------------------------------------------------------
	public abstract void processData (Packet maPacket) ;

	// ----------------------------------------------------------
	/**
	 * Default simply passes the packet to processData.
	 */	
	public void cascadeProcessData(Packet maPacket) {
		processData (maPacket);
	}

	/** 
	 * Default does nothing
	 */
	public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
		// default is no code
	}

	/**
	 * Allows specific subclasses to override and create objects
	 * appropriate to a new event as necessary.
	 * The default logs the error and returns DPGERR.
	 */
	public AmEvent cascadeHandleErrorValue(Packet maPacket, int mzErrorValue, int 
										   mzErrorOutputLength, VMSProgram mzProgramType) {
		if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSDataHandler.cHEV() -- error "
									+ mzErrorValue + " seen for handler "
									+ mzProgramType + " on node "
									+ getNodeName());
		}
		// Subclasses that build their own event for an error value override this method.
		return VMSEvent.DPGERR;
	}

	// ----------------------------------------------------------
	/**
	 * Removes the events associated with this handler.
	 */	
	public void cascadePurgeForPathLost() {
		removeAssociatedEvents();
	}
	
	// ----------------------------------------------------------
	/**
	 * Look up the wrap for this event and resource tag, returning it
	 * only if it is held locally.
	 */
	protected WrappedTE getLocallyHeldWrap(AmEvent mzEvent,
					                       long mzResourceTag) {
		// The default getCentralEventsList returns null, so calling this without an override
		// throws NullPointerException.
		EventDistributor faConsoleEvents = getCentralEventsList();
		Object faProbe = WrappedTE.createTestKey(getOriginatorKey(), 
												 mzResourceTag, mzEvent);
		WrappedTE faKnownWrap = faConsoleEvents.findMatchForKey(faProbe);
		if (null != faKnownWrap) {
			// Verify that the returned wrap is held locally
			if (aLocalWraps.contains(faKnownWrap)) {
				return faKnownWrap;
			}
		}
		return null;
	}
	
	// ----------------------------------------------------------
	protected void addWrapLocally (WrappedTE maNewWrap) {		
		// No duplicate check: the same wrap can be held twice, and removeElement drops only its
		// first occurrence.
		aLocalWraps.addElement(maNewWrap);		
		if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSDataHandler.aWL() -- event added: "
									+ maNewWrap.getHashKey());
		}
	}

	// ----------------------------------------------------------
	protected void removeWrapLocally (WrappedTE maOldWrap) {	
		if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSDataHandler.rWL() -- event removed: "
									+ maOldWrap.getHashKey());
		}

		aLocalWraps.removeElement(maOldWrap);		
	}

	// ----------------------------------------------------------
	protected Enumeration getLocalWrapsEnum() {
		/** 
		 * Get a snapshot list of the local events, convert to 
		 * enumeration, and return.
		 */
		Vector faLocalSnap = (Vector) aLocalWraps.clone();
		// Vector.clone copies the list but not the wraps themselves.
		return faLocalSnap.elements();
	}

	// ----------------------------------------------------------
	/** 
	 * Cancels all local events matching the given resource tag
	 */
	protected void cancelEventsForResource(long mzResourceTag) {
		// Walks a cloned snapshot, so cancelling in the loop below cannot disturb the enumeration
		// even if it changes aLocalWraps.
		Enumeration faWrapsEnum = getLocalWrapsEnum();
		Vector		faCancelList = new Vector(5);

		while (faWrapsEnum.hasMoreElements()) {
			WrappedTE faThisWrap = (WrappedTE) faWrapsEnum.nextElement();
			if (faThisWrap.keyMatchesResource(mzResourceTag)){ 
				faCancelList.addElement (faThisWrap);
			}
		}
		/** 
		 * cancel the collected wraps outside of the enumeration
		 */
		if (faCancelList.size() > 0) {
			for  (int i = 0; i < faCancelList.size(); i++){	
				cancelOldWrap((WrappedTE) faCancelList.elementAt(i)) ;
			}
			faCancelList.removeAllElements();
		}
	}
	
	// ----------------------------------------------------------
	protected void discardLocalWraps() {
		// Clears only the local list; nothing is sent to the event distributor.
		aLocalWraps.removeAllElements();
	}
}
