package com.evnolia.am.lib;

/**
 * Base class that must never produce instances of itself.
 */
public class SterileClass extends AutonomousModule {

	static{
		LockdownThread.latch( SterileClass.class ) ;
	}
	
	// protected so subclasses can at least theoretically call it
	protected SterileClass(){
		super() ;
		// Every subclass constructor must call this constructor, so constructing any subclass also
		// throws.
		throw new Error("a sterile class must not produce instances of itself") ;
	}
}
