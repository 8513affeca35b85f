/*
 * Wraps a ThresholdEvent with a WrapKey built from an originator key, a secondary tag and the
 * event type, and tracks silo state, console feedback, event state, an expiry tick and escalation
 * ticks for OPCOM and OpenView. Every public constructor first runs the private constructor, which
 * stores the event and its source silo, sets the initial states and computes the expiry and
 * escalation ticks. The public constructor then builds the key, writes the key's hash code into
 * the wrapped event as its event key, and attaches the two resource contexts. Most getters read
 * through to the wrapped event, and all times are SessionTimebase tick counts.
 */
package com.evnolia.am.event;

import com.evnolia.am.config.escalation.ConfigurationEscalationDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.EventActions;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.old_data.vms.cpu.VMSCPUData;
import com.evnolia.am.old_data.vms.disk.VMSDiskIDData;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;
import com.evnolia.am.old_data.vms.fs.VMSVolSumData;
import com.evnolia.am.old_data.vms.io.VMSIOData;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;
import com.evnolia.am.old_data.vms.lock.VMSSingleLockData;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

//--------------------------------------
// Wraps a ThresholdEvent together with its silo key,
//   silo state, console feedback and escalation times.
//-------

public class WrappedTE extends AvailabilityEvent
{
	// The WrappedTE silo states
	public static final int SILO_STATE_ILLEGAL = 0;
	public static final int SILO_STATE_ORPHAN = 1; // no originating silo
	/**
	 * The private constructor assigns only ACTIVE or ORPHAN; EXPIRED and CANCELED can arrive only
	 * through setSiloState.
	 */
	public static final int SILO_STATE_ACTIVE = 2;
	public static final int SILO_STATE_EXPIRED = 3;
	public static final int SILO_STATE_CANCELED =4;
	
	// Values for the WrappedTE's console feedback
	public static final int FEEDBACK_ILLEGAL = 0;
	/**
	 * Feedback starts as FEEDBACK_ILLEGAL in the constructor and keeps that value until
	 * setConsoleFeedback is called.
	 */
	public static final int FEEDBACK_NEUTRAL = 1;
	public static final int FEEDBACK_RETAINED = 2;
	public static final int FEEDBACK_SUPPRESSED = 3; // "squashed"
	
	public enum EventState { NOTSET, POSTED, BEGIN, END, CANCELLED, EXPIRED };
	
	/**
	 * Every orphan wrapper shares this single SessionContext as its first context, and
	 * aNullSecondContext is the shared fallback second context.
	 */
	private static SessionContext     aOrphanContext 		= new SessionContext();
	private static UnmodeledResource  aNullSecondContext  = new UnmodeledResource();

	/**
	 * Its hashCode is copied into the wrapped event as the event key, so the key must be set
	 * before that copy is made.
	 */
	private WrapKey  aSignatureOfTE;
	private int   	 zSequenceNum;
	/**
	 * No constructor assigns this, so getEventState returns null until setEventState is called.
	 */
	private EventState aEventState;
	
	private int      zSiloState; 		// one of SILO_STATE_*
	private int      zConsoleFeedback; 	// one of FEEDBACK_*

	// These obtained in constructor
	private int      zExpireTime;  // SessionTimebase based
	/**
	 * A value of 0 means no OPCOM escalation is scheduled; this holds both at construction and
	 * after resetOpcomTime.
	 */
	private int      zOpcomTime;   //    "  "
	private int      zOpenViewTime;   //    "  "
	/**
	 * Source for most of the getters below, including the escalation config and severity that the
	 * constructor reads.
	 */
	private ThresholdEvent aVestigialTE;

	// Silo this event originated from; null when orphaned
	private EventSilo aSource;

	/**
	 * Goes by the stored source, not zSiloState, which setSiloState can later change
	 * independently.
	 */
	public boolean  isOrphan()   { return (null == aSource); }

	public EventState  getEventState()   	{ return aEventState; }
	
 	/**
 	 * Returns the WrapKey object itself, not its hash code.
 	 */
 	public Object   getHashKey()   		 { return aSignatureOfTE; }

 	public long		getResourceTag() 	{ return aSignatureOfTE.getResourceTag(); }

	public int    getSequenceNum()   	{ return zSequenceNum; }
	public int    getSiloState()   		{ return zSiloState; }

	public int    getConsoleFeedback()   { return zConsoleFeedback; }

	/***************************************************/
	
	public int  getExpireTime()   { return zExpireTime; }

	/***************************************************/

	public ThresholdEvent  getVestigialTE()   { return aVestigialTE; }

	public EventSilo     getSource()     { return aSource; }

	public void setEventState( EventState mzETS ) { aEventState = mzETS; }

	public void setSequenceNum( int mzSN )   		 { zSequenceNum = mzSN; }

	public void setSiloState( int mzSS )   			 { zSiloState = mzSS; }

	public void setConsoleFeedback( int mzCF )   	 { zConsoleFeedback = mzCF; }

	/***************************************************/

	public void setExpireTimeForDelta( int mzDelta ) {
		
		// The target is the current tick plus the delta; for example, 100 + 20 gives 120.
		int fzNewTarget = (SessionTimebase.getTicksSinceReady() + mzDelta);
		// A delta of 0 at tick 0, or -10 at tick 5, gives 1. This keeps a set expiry distinct from
		// the 0 written by clearExpireTime.
		if( 0 >= fzNewTarget ) { // Don't let it be zero or negative!
			fzNewTarget = 1; }
			
		zExpireTime = fzNewTarget; // tick at which the event expires
	}

	public void clearExpireTime() {
		
		zExpireTime = 0;
	}

	/***************************************************/

	public boolean isEscalationAction(EventActions mzAction) {

		// Whether an action counts as escalation is decided wholly by the wrapped event.
		return aVestigialTE.isEscalationAction (mzAction);
	}

	public String getUserActionString() { return aVestigialTE.getUserActionString (); }

	public Node getNode() {
		
		return aVestigialTE.getNode ();
	}

	public String getNodeName() {
		
		return aVestigialTE.getNode ().getNodeName ();
	}
  
	public String getGroupName() { 
		
		// Reaches the group through the event's node.
		return aVestigialTE.getNode().getGroup().getBareGroupName(); 
	}

	public String getTimestamp() {
		
		return aVestigialTE.getTimestamp(); }

	public String getEventName() {
		
		return aVestigialTE.getEventName (); }

	public String getEventDescription() {
		
		return aVestigialTE.getDescriptionString (); }

	public int getSeverity() {
		
		return aVestigialTE.getSeverity (); }

	public ConfigurationEscalationDataObj getEscalationDataObj() {
		
		return aVestigialTE.getEscalationDataObj (); }

	/***************************************************/

	public int getOpcomTime()     {
		return zOpcomTime;
	}

	public int getOpenViewTime()     {
		return zOpenViewTime;
	}

	public void resetOpcomTime()     {
		zOpcomTime = 0;
	}

	public void resetOpenViewTime()     {
		zOpenViewTime = 0;
	}

	public int   getOvSeverityIndex() {
		return aVestigialTE.getOvSeverityIndex ();
	}

	public String getWrappedTEIdent() {
		
		// Combines the event name with the hex values of the wrapper hash, the wrapped event hash,
		// the key hash and the resource tag, in that order.
		return "WrappedTE [" + getEventName() + " (h,eh,kh,rt) (0x" +
			Integer.toHexString (this.hashCode ()) + ", 0x" +
			Long.toHexString (this.getVestigialTE ().hashCode ()) + ", 0x" +
			Long.toHexString (this.aSignatureOfTE.hashCode()) + ", 0x" +
			Long.toHexString( this.aSignatureOfTE.getResourceTag() ) + ")]"; }


	/***************************************************/

	/** Keep it non-static, since it references CURRENT CONTENTS */

	@Override
	public String toString() {

		// Built at call time, so it reflects the wrapped event's current timestamp and
		// description.
		String fVal = getWrappedTEIdent ();
		
		fVal += ": " + getTimestamp() + " " + getEventDescription();
		return fVal;
	}

	/**
	 * Builds a key from the same three parts the constructors use, so a caller can form one
	 * without creating a wrapper.
	 */
	public static Object createTestKey( long mzOriginatorKey, long mzResourceTag, AmEvent mzEvent ) {
		
		return new WrapKey( mzOriginatorKey, mzResourceTag, mzEvent );
	}

	public boolean keyMatchesResource( long mzResourceTag ) {
		
		// Wrappers made by the four-argument silo constructor carry tag 0, so they match only a
		// request for 0.
		return (aSignatureOfTE.getResourceTag() == mzResourceTag); }

	/***************************************************/

	// Orphaned: no originating silo
	public WrappedTE( ThresholdEvent maTE, int mzExpireTime, EventResource maContext2,
			long mzSecondaryTag ) {
		
			// Passing a null originator makes the private constructor mark this wrapper ORPHAN.
			this(maTE, mzExpireTime, null);
			// Orphans use originator key 0, so orphan keys differ only by secondary tag and event
			// type.
			aSignatureOfTE = new WrapKey( (long)0, mzSecondaryTag,  maTE.getEventType() );
			maTE.setEventKey (aSignatureOfTE.hashCode());
			// A null second context is replaced by the shared empty resource.
			if (null == maContext2) {
				setResources (aOrphanContext, aNullSecondContext); }
			else {
				setResources (aOrphanContext, maContext2); } }

	/**
	  * "expires" mzExpireTime ticks from now. */
	public WrappedTE( ThresholdEvent maTE, int mzExpireTime, EventSilo maOriginator,
			EventResource maContext1 ) {
		
		this(maTE, mzExpireTime, maOriginator);
			// No secondary tag is given here, so the key uses 0 and the second context is the
			// shared empty one.
			aSignatureOfTE = new WrapKey( maOriginator.getOriginatorKey(), (long)0,
				maTE.getEventType() );
			maTE.setEventKey( aSignatureOfTE.hashCode() );
			setResources( maContext1, aNullSecondContext );
			}

	// The second context is derived from the originator kind and the secondary tag.
	public WrappedTE( ThresholdEvent maTE, int mzExpireTime, EventSilo maOriginator,
			EventResource maContext1, long mzSecondaryTag ) {
		
			this(maTE, mzExpireTime, maOriginator);
			aSignatureOfTE = new WrapKey( maOriginator.getOriginatorKey(), mzSecondaryTag, maTE.getEventType() );
			maTE.setEventKey( aSignatureOfTE.hashCode() );
			// The second context is inferred from the silo's class rather than passed in.
			setResources( maContext1, createRoughSecondContext( maOriginator, mzSecondaryTag ) );
			}


	/** "expires" mzExpireTime ticks from now. */
	public WrappedTE( ThresholdEvent maTE, int mzExpireTime, EventSilo maOriginator,
			EventResource maContext1, EventResource maContext2, long mzSecondaryTag ) {
		
		this(maTE, mzExpireTime, maOriginator);
		aSignatureOfTE = new WrapKey( maOriginator.getOriginatorKey(), mzSecondaryTag, maTE.getEventType() );
		
		maTE.setEventKey( aSignatureOfTE.hashCode() );
		// Both contexts are taken as given, with no substitution for null.
		setResources( maContext1, maContext2 );
		}

	/***************************************************/
	
	/** Builds an anonymous second-context resource, chosen by the
			kind of silo and named by the unique id. */

	private EventResource createRoughSecondContext( EventSilo maSilo, long mzUniqueID ) {
		
		// Silos of any class not tested below keep the shared empty resource.
		EventResource faSecondContext = aNullSecondContext;
	 	if( maSilo instanceof VMSSingleProcessData ||
	 		maSilo instanceof VMSCPUData ||
	 		maSilo instanceof VMSIOData ||
	 		maSilo instanceof VMSMemoryData ) {
	 		// The tag becomes the decimal name; for example, 42 becomes "42".
	 		faSecondContext = new UnmodeledProcess( "" + mzUniqueID ); }
	
	 	else {

	 		if( maSilo instanceof VMSSingleLockData ||
	 			maSilo instanceof VMSLockContentionData ) {
	 			faSecondContext = new UnmodeledLock( "" + mzUniqueID ); }

	 		else {
	 			if( maSilo instanceof VMSDiskIDData || maSilo instanceof VMSVolSumData ) {
	 				faSecondContext = new UnmodeledDisk( "" + mzUniqueID ); }
	
	 			else {
	 				if( maSilo instanceof VMSPageFileData ) {
			 			faSecondContext = new UnmodeledFile( "" + mzUniqueID ); }
	 			}
	 		}
	 	}
		return faSecondContext;
	}


	// Common initialization shared by the public constructors
	private WrappedTE( ThresholdEvent maUnwrappedTE, int mzExpireTime, EventSilo maOriginator ) {
	
		// The superclass is given only the event type; the contexts are attached later by the
		// calling constructor.
		super (maUnwrappedTE.getEventType());

		aVestigialTE = maUnwrappedTE;
		aSource = maOriginator;

		// Left null here, so the caller must build the key before anything reads getHashKey or
		// getResourceTag.
		aSignatureOfTE = null; // set by the calling constructor
		zSiloState = SILO_STATE_ACTIVE;
		zConsoleFeedback = FEEDBACK_ILLEGAL;

		// When the event's timeout flag is set, the caller's expiry is ignored and the
		// informational timeout from the escalation config is used instead.
		if( maUnwrappedTE.getTimeOutFlag() ) {
			setExpireTimeForDelta( getEscalationDataObj().getInformationalTimeout() );
			}
		else {
			setExpireTimeForDelta( mzExpireTime ); }

		if(null == aSource) {
			zSiloState = SILO_STATE_ORPHAN; }

		// Schedule escalation only when enabled and the severity meets the threshold
		if( isEscalationAction( EventActions.OPCOM ) ) {
			// Escalation needs all three: the action listed on the event, OPCOM enabled in config,
			// and severity at or above the threshold. Otherwise zOpcomTime stays 0. For example,
			// tick 1000 plus an escalation time of 30 gives 1030, while severity 2 against
			// threshold 3 leaves it 0.
			ConfigurationEscalationDataObj escDataObj = getEscalationDataObj();
			if( escDataObj.doOpcom() &&
				getSeverity () >= escDataObj.getOpcomSeverityThreshold() ) {
				zOpcomTime =  SessionTimebase.getTicksSinceReady() + escDataObj.getOpcomEscalationTime (); } }

		if( isEscalationAction( EventActions.OPENVIEW ) ) {
			// Uses the same three-part test as OPCOM, with OpenView's own flag, threshold and
			// delay.
			ConfigurationEscalationDataObj escDataObj = getEscalationDataObj();
			if( escDataObj.doOv() &&
				getSeverity () >= escDataObj.getOvSeverityThreshold() ) {
				zOpenViewTime =  SessionTimebase.getTicksSinceReady() + escDataObj.getOvEscalationTime (); } }
	}

}
