/*
 * Runs a timer on its own thread that calls a TimerListener with a fixed TimerEvent, either once
 * or every iUpdateInterval milliseconds. Callers drive a small state machine through start or
 * startImmediate, suspend, resume and stop. These methods only set iThreadState and request flags,
 * and run() reads those flags after each sleep. Because a stop is only seen after the sleep ends,
 * the thread can take up to one interval to reach STOPPED. Until then start() does nothing, since
 * it needs the STOPPED state.
 */
package com.evnolia.am.lib.old_timer;

/*
 * Override the callback in com.evnolia.am.lib.old_timer.TimerListener to receive
 * timer events from this class.
 */

class TimerThread implements Runnable {

	// Data Members

    private TimerListener  timedObject;
    /**
     * Sleep between events, in milliseconds; a one-shot timer waits it once before its single
     * event.
     */
    private int            	 	 iUpdateInterval;
    private boolean        	 bRepeating;
    private boolean             bImmediateStart;
    private TimerEvent          timerEvent;
    private Thread              thread;
    /**
     * Controls run()'s loop for the current start and is cleared there on stop, suspend of a
     * one-shot timer, or after one pass without repeating.
     */
    private boolean             bRepeatLoop;

    /**
     * Holds one of the THREAD_ constants below and indexes sThreadIndexTransTable in the trace
     * output.
     */
    private int                 iThreadState;
    private boolean             bThreadStopRequest;
    private boolean             bThreadSuspendRequest;
    private boolean             bDebugTrace;

    private static final int THREAD_STOPPING   = 0;
    private static final int THREAD_STOPPED    = 1;
    private static final int THREAD_RUNNING    = 2;
    private static final int THREAD_SUSPENDING = 3;
    private static final int THREAD_SUSPENDED  = 4;

    private static final int THREAD_NUM_STATES = 5;

	/**
	 * Must list one name per state in the order of the state values.
	 */
	private static final String [] sThreadIndexTransTable = {
        "thread-stopping",           // THREAD_STOPPING   = 0;
        "thread-stopped",            // THREAD_STOPPED    = 1;
        "thread-running",            // THREAD_RUNNING    = 2;
        "thread-suspending",         // THREAD_SUSPENDING = 3;
        "thread-suspended"           // THREAD_SUSPENDED  = 4;
    };

    // Static Initializers

    static {
        // Fails class loading with an Error if the table length and THREAD_NUM_STATES diverge.
        if (sThreadIndexTransTable.length != THREAD_NUM_STATES) {
            throw new Error ("TimerThread - sThreadIndexTransTable is not current");
        }
    }

	/**
	 * Constructor
	 * Override the callback in com.evnolia.am.lib.old_timer.TimerListener to receive
     * timer events from this class.
	 * @param timedObject   Object that implements com.evnolia.am.lib.old_timer.TimerListener
	 * @param iUpdateInterval   Number of milliseconds between repeat occurrences
	 * @param bRepeating   True for repeating (periodic) or false for one-shot
	 * @param timer   Timer reported as the source of the timer events
	 */
	public TimerThread(TimerListener timedObject
                     , int           iUpdateInterval
                     , boolean       bRepeating
                     , Timer         timer) {

        this.timedObject = timedObject;
        this.iUpdateInterval = iUpdateInterval;
        this.bRepeating = bRepeating;
        this.timerEvent = new TimerEvent(timer);

        // A new timer is STOPPED, so the first start or startImmediate can create the thread.
        this.iThreadState = THREAD_STOPPED;

        this.bImmediateStart = false;

        this.bDebugTrace = false;

	} // TimerThread constructor

    public void disableDebugTrace() {
       this.bDebugTrace = false;
       System.out.println("TimerThread.disableDebugTrace()");
    }

    public void enableDebugTrace() {
       this.bDebugTrace = true;
       System.out.println("TimerThread.enableDebugTrace() - Thread = " + this.thread);
    }

    public boolean isRunning() {
        if (this.bDebugTrace) {
            System.out.println("TimerThread.isRunning() - thread state = " + sThreadIndexTransTable[this.iThreadState]);
        }
        // STOPPING counts as not running, although the thread may still be sleeping.
        return ((this.iThreadState == THREAD_RUNNING) || (this.iThreadState == THREAD_SUSPENDING) || (this.iThreadState == THREAD_SUSPENDED));
    }

    public boolean isSuspended() {
        if (this.bDebugTrace) {
            System.out.println("TimerThread.isSuspended() - thread state = " + sThreadIndexTransTable[this.iThreadState]);
        }
        return ((this.iThreadState == THREAD_SUSPENDING) || (this.iThreadState == THREAD_SUSPENDED));
    }

    public void start() {

        if (this.bDebugTrace) {
            System.out.println("TimerThread.start() - thread state = " + sThreadIndexTransTable[this.iThreadState]);
        }
        if (this.iThreadState == THREAD_STOPPED) {
            thread = new Thread(this);
            if (this.bDebugTrace) {
                System.out.println("TimerThread.start() - Starting thread " + this.thread);
                System.out.println("TimerThread.start() - repeat thread = " + this.bRepeating);
            }
            // The loop flag is set for each start, so run() can clear it on stop and the configured
            // setting survives. A one-shot timer passes the loop once, for its single event one
            // interval after start.
            this.bRepeatLoop = true;
            this.bImmediateStart = false;
            this.bThreadStopRequest = false;
            // The state is set before thread.start(), so a run() that ends at once leaves STOPPED
            // and not RUNNING.
            this.iThreadState = THREAD_RUNNING;
            this.thread.start();
        }

    } // TimerThread.start()

    /**
     * Fires the first event at once on the new thread; a repeating timer then continues every
     * interval, while a one-shot timer fires only this immediate event.
     */
    public void startImmediate() {

        if (this.bDebugTrace) {
            System.out.println("TimerThread.startImmediate() - thread state = " + sThreadIndexTransTable[this.iThreadState]);
        }
        if (this.iThreadState == THREAD_STOPPED) {
            thread = new Thread(this);
            if (this.bDebugTrace) {
                    System.out.println("TimerThread.startImmediate() - Starting thread " + this.thread);
                System.out.println("TimerThread.startImmediate() - repeat thread = " + this.bRepeating);
            }
            // With bRepeating false the loop is skipped, so run() ends right after the immediate
            // event.
            this.bRepeatLoop = this.bRepeating;
            this.bImmediateStart = true;
            this.bThreadStopRequest = false;
            this.iThreadState = THREAD_RUNNING;
            this.thread.start();
        }

    } // TimerThread.startImmediate()

    /**
     * Only a started timer can be stopped; in STOPPED or STOPPING this does nothing.
     */
    public void stop() {

        if (this.bDebugTrace) {
            System.out.println("TimerThread.stop() - thread state = " + sThreadIndexTransTable[this.iThreadState]);
        }
        if ((this.iThreadState == THREAD_RUNNING) || (this.iThreadState == THREAD_SUSPENDING) || (this.iThreadState == THREAD_SUSPENDED)) {
            if ((this.iThreadState == THREAD_SUSPENDING) || (this.iThreadState == THREAD_SUSPENDED)) {
                if (this.bDebugTrace) {
                    System.out.println("TimerThread.stop() - Resuming thread " + this.thread);
                }
                // A suspended thread is first woken, since it would otherwise wait forever and
                // never see the stop request.
                this.resume();
            }
            this.iThreadState = THREAD_STOPPING;
            // Posted only now, so the STOPPED that run() sets on seeing it comes after STOPPING.
            this.bThreadStopRequest = true;
        }

    } // TimerThread.stop()

    public void resume() {

        if (this.bDebugTrace) {
            System.out.println("TimerThread.resume() - thread state = " + sThreadIndexTransTable[this.iThreadState]);
        }
        if ((this.iThreadState == THREAD_SUSPENDING) || (this.iThreadState == THREAD_SUSPENDED)) {
            this.resumeThread();
        }

    } // TimerThread.resume()

    /**
     * Synchronized with suspendThread, so notify reaches the thread waiting on this object. If the
     * thread has not yet reached its wait (SUSPENDING), clearing the request and setting RUNNING
     * makes suspendThread skip the wait.
     */
    private synchronized void resumeThread() {

        if (this.bDebugTrace) {
            System.out.println("TimerThread.resumeThread() - Resuming thread " + this.thread);
        }
        if (this.iThreadState == THREAD_SUSPENDING) {
            this.bThreadSuspendRequest = false;
            this.iThreadState = THREAD_RUNNING;
        } else if (this.iThreadState == THREAD_SUSPENDED) {
            this.bThreadSuspendRequest = false;
            notify();
            this.iThreadState = THREAD_RUNNING;
        }
    } // TimerThread.resumeThread()

    /**
     * Only a running timer can be suspended. The thread notices the request after its current
     * sleep, skips that tick's event and then waits.
     */
    public void suspend() {

        if (this.bDebugTrace) {
            System.out.println("TimerThread.suspend() - thread state = " + sThreadIndexTransTable[this.iThreadState]);
        }
        if (this.iThreadState == THREAD_RUNNING) {
            this.iThreadState = THREAD_SUSPENDING;
            this.bThreadSuspendRequest = true;
        }

    } // TimerThread.suspend()

    private synchronized void suspendThread() {

        if (this.bDebugTrace) {
            System.out.println("TimerThread.suspendThread() - Suspending thread " + this.thread);
        }
        // The state is rechecked under the lock, so a resume that came in first leaves nothing to
        // wait for.
        if (this.iThreadState == THREAD_SUSPENDING) {
            this.iThreadState = THREAD_SUSPENDED;
            try {
                // An interrupt during the wait is turned into an Error instead of returning as a
                // resume.
                this.wait();
            } catch (InterruptedException ie) {
                throw (new Error ("TimerThread.run() - Interrupted while executing wait(), exception text is " + ie.toString()));
            }
        }
    } // TimerThread.suspendThread()

    /**
     * Thread body: fires the optional immediate event, then repeats
     * the timer event until a stop is requested; a one-shot timer
     * started with start() fires it once.
     */
    public void run() {

        if (this.bDebugTrace) {
            System.out.println("TimerThread.run() - bImmediateStart & bRepeatLoop = " + this.bImmediateStart + " " + this.bRepeatLoop);
        }
        if (this.bImmediateStart) {
            if (this.bDebugTrace) {
                System.out.println("TimerThread.run() - executing the immediate start timeTriggered");
            }
	    	this.timedObject.timeTriggered(this.timerEvent);
        }
        // A stop requested before this point skips the loop, so no repeat event fires.
        if (this.bThreadStopRequest) {
            this.bRepeatLoop = false;
        }

        while (this.bRepeatLoop) {
            try {
                // An interrupt ends the sleep early and is only printed, so that tick's event can
                // fire before the interval is up.
                Thread.sleep(this.iUpdateInterval);
            } catch (InterruptedException ie) {
               System.out.println("TimerThread.run() - InterruptedException");
            }
            if (this.bDebugTrace) {
                System.out.println("TimerThread.run() - executing the repeat loop timeTriggered");
                System.out.println("TimerThread.run() - stop request and suspend request = " + this.bThreadStopRequest + " " + this.bThreadSuspendRequest);
            }
            // No event fires on a tick where a stop or suspend is pending.
            if ((!this.bThreadStopRequest)&&(!this.bThreadSuspendRequest)) this.timedObject.timeTriggered(this.timerEvent);
            if (this.bThreadSuspendRequest) {
                if (this.bDebugTrace) {
                    System.out.println("TimerThread.run() - thread is suspending, thread = " + this.thread);
                }
                // Blocks here until resumeThread notifies. The next event then comes one full
                // interval after the resume.
                this.suspendThread();
                if (this.bDebugTrace) {
                    System.out.println("TimerThread.run() - thread is resuming, thread = " + this.thread);
                }
            }
            // Ends the loop on a stop request, or after the first pass of a one-shot timer.
            if (this.bThreadStopRequest || !this.bRepeating) {
                this.bRepeatLoop = false;
            }
        } // while (this.bRepeatLoop)

        if (this.bDebugTrace) {
            System.out.println("TimerThread.run() - exiting run() method, thread = " + this.thread);
        }
        // Set last, so start() can create a new thread only after this one has left the loop.
        this.iThreadState = THREAD_STOPPED;

    } // run()

} // com.evnolia.am.lib.old_timer.TimerThread
