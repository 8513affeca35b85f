/*
 * States of a fix, each printing a short name, with two set-membership tests.
 */
package com.evnolia.am.data.fix;

import java.util.EnumSet;

/* ----------------------------------------------------------------------------
 * Fix Object States
 * ---------------------------------------------------------------------------*/
enum FixState{
	CREATED("Created"), RESET("Reset"),QUEUED("Queued"),SENT("Sent"),ACK("ACK"),
	PENDING("Pending"),EXECUTED("Executed"),
	COMPLETED("Completed"), TMOERROR("TmoError"), PKTERROR("PktError"), FIXERROR("FixError"),
	WRTERROR("WrtError"),FIXESDISABLED("FixesDisabled");
	private final String sName;
	
	/**
	 * COMPLETED is not in this set, so isCompletedState returns false for it.
	 */
	private static final EnumSet<FixState> completedStates = 
		EnumSet.of(EXECUTED,
				TMOERROR,
				PKTERROR,
				FIXERROR,
				WRTERROR,
				FIXESDISABLED);
	/**
	 * Starts with CREATED and RESET only.
	 */
	private static final EnumSet<FixState> readyStates = 
		EnumSet.of(CREATED, RESET);
	
	static {
		// Runs after both field initializers, so readyStates becomes CREATED, RESET and every
		// completed state.
		readyStates.addAll(completedStates);
	}
	
	 public String toString(){return(sName);};
	 public boolean isCompletedState() {return (completedStates.contains(this));} 
	 public boolean isReadyState() {return (readyStates.contains(this));} 
	 FixState(String name){sName = name;}

}
