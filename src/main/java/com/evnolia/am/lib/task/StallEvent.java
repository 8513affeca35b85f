/*
 * Posts itself to the system event queue from a non-dispatch thread in begin; end then sets the
 * final phase, and dispatch on the event thread checks whether end ran first. When the
 * Swing-events debug flag is set, begin, eventPosted and end print traces, and the static lock
 * kaDummySource guards the tracing fields.
 */
package com.evnolia.am.lib.task;

import com.evnolia.am.lib.LibParameters;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;

/**
 *  StallEvent, an active event posted to the system event queue
 *  around work on a protected component.
 *
 */
  
public class StallEvent extends AWTEvent implements ActiveEvent {
  private static final Object kaDummySource = new Object();
  private static Toolkit kaTK = null;
  /**
   * Filled once by double-checked locking on kaDummySource; volatile so other threads see the
   * finished value.
   */
  private static volatile EventQueue kaEQ = null;

  /**
   * 0 after construction, 1 once begin posts, 2 once end runs; volatile because end and dispatch
   * run on different threads.
   */
  private volatile int zStallPhase;
  private boolean zTapIsWanted;
  private boolean zTapIsActive;
  private Component aProtectedComp;
  private Thread aCreatorThread;
  
  public StallEvent() {
    super(new Object(), 2003);
    if ( null == kaEQ ) {
      synchronized ( kaDummySource ) {
        if ( null == kaEQ ) {
          kaTK = Toolkit.getDefaultToolkit();
          kaEQ = kaTK.getSystemEventQueue();
        }
      }
    }
    zStallPhase = 0;
    zTapIsWanted = com.evnolia.am.lib.LibParameters.get_SWING_EVENTS_DEBUG_FLG();
    zTapIsActive = false;
    aProtectedComp = null;
    aCreatorThread = null;
  }
  
  public void begin( Component protectedComp ) {
    EventDispatchLock.assertCurrentThreadIsNotEDT();
    zStallPhase = 1;
    kaEQ.postEvent(this);
    if ( zTapIsWanted ) {
      synchronized (kaDummySource) {
        System.out.println( "StallEvent.begin() -- on "+protectedComp);
        zTapIsActive = true;
        aProtectedComp = protectedComp;
        aCreatorThread = Thread.currentThread();
      }
    }
  }
  
  public void eventPosted( AWTEvent event ) { 
    if ( zTapIsWanted ) { 
      // trace only events posted from the thread that began the stall
      if ( Thread.currentThread() == aCreatorThread ) { 
        System.out.println( "StallEvent.eventPosted() -- "+event);
      }
    } else { 
      synchronized (kaDummySource) {
        if ( zTapIsActive ) {
          zTapIsActive = false;
        }
      }
    }
  }
  
  public void end() {
    zStallPhase = 2;
    if ( zTapIsWanted ) {
      synchronized (kaDummySource) {
        if ( zTapIsActive ) {
          System.out.println( "StallEvent.end() -- on "+aProtectedComp);
          zTapIsActive = false;
        }
      }
    }
  }
  
  public void dispatch() {
    synchronized (this) {
      // A phase below 2 means the event thread dispatched this event before end was called.
      if ( zStallPhase < 2 ) {
        synchronized (kaDummySource) {
          if ( zTapIsActive ) {
            zTapIsActive = false;
          }
        }
        if ( com.evnolia.am.lib.LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
          System.out.println( "StallEvent.dispatch() -- unexpected stall phase: "+zStallPhase);
        }
      }
    }
  }
}
