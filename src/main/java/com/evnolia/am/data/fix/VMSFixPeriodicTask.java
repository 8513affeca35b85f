package com.evnolia.am.data.fix;

import com.evnolia.am.data.DataTimers;
import com.evnolia.am.lib.task.PeriodicTasks;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class runs the object's nodestate periodic tasks at the fix server
 * period once enabled.
 */
class VMSFixPeriodicTask implements Runnable {

    /**
     * These class variables are assigned at creation to simplify
     * implementation of the class fuctionality.
     */
    private IFixPeriodicTasks aVMSFix;
    private AtomicBoolean aTaskEnabled;
    private AtomicBoolean aTaskMutex;
    /**
     * Null until the first enable, and then the task from the most recent enable.
     */
    private ScheduledFuture aScheduledTask;

    /**
     * Constructor - creates the task in the disabled state.
     */
    public VMSFixPeriodicTask( IFixPeriodicTasks maVMSFix ) {
        // The target of the periodic calls is fixed at construction and never changes.
        aVMSFix     = maVMSFix;
        aTaskEnabled = new AtomicBoolean( false );
        aTaskMutex   = new AtomicBoolean( false );
    }


    /**
     * This method enables the nodestate periodic thread.
     */
    protected void enableNodestatePeriodic( ) {
        // compareAndSet lets only the first call after a disable schedule a task, so repeated
        // enables never start a second periodic task.
        if ( aTaskEnabled.compareAndSet( false, true ) ) {
            aScheduledTask = PeriodicTasks.startPeriodicTask( this,  DataTimers.FIX_SERVER_PERIOD );
            if ( VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG( ) || VMSFixParameters.get_FIX_DEBUG_FLG( ) ) {
                System.out.println("VMSFixPeriodicTask.enableNodestatePeriodic - enable periodic callbacks");
            }
        }
        else {
            if ( VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG( ) || VMSFixParameters.get_FIX_DEBUG_FLG( ) ) {
                System.out.println("VMSFixPeriodicTask.enableNodestatePeriodic - periodic callbacks already enabled");
            }
        }
    }


    /**
     * This method disables the timer object by canceling the
     * existing periodic task and unsetting the task enabled atomic boolean value.
     */
    protected void disableNodestatePeriodic( ) {
        // The flag is cleared below even when the cancel fails, so any later runs see it as
        // disabled and do nothing.
        if ( !PeriodicTasks.cancelPeriodicTask( aScheduledTask ) ) {
            if ( VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG( ) || VMSFixParameters.get_FIX_DEBUG_FLG( ) ) {
                System.out.println("VMSFixPeriodicTask.disableNodestatePeriodic - failed to cancel periodic callback");
            }
        }
        // Clearing the flag lets a later enable schedule a new task, which replaces
        // aScheduledTask.
        aTaskEnabled.set( false );
        if ( VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG( ) || VMSFixParameters.get_FIX_DEBUG_FLG( ) ) {
            System.out.println("VMSFixPeriodicTask.disableNodestatePeriodic - disabled task mutex");
        }
    }

    /**
     * Checks the current enabled state of the class' periodic task.
     *
     * @return taskEnabled - flag indicating whether the this timer is
     * currently enabled (i.e. running) or not.
     */
    public boolean isEnabled( ) { return aTaskEnabled.get( ); }

    /**
     * This is the code that gets executed periodically once the timer object's
     * been enabled and triggered by the controlling routine.
     */
    public void run( ) {

        if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) ) System.out.println("\nVMSFixPeriodicTask.run() - entry - thread, task enabled & mutex value " + Thread.currentThread( ).getName( ) + " " + aTaskEnabled.get( ) + " " + aTaskMutex.get( ));
        // The flag is checked on every run, so a run that fires after disabling does nothing.
        if ( aTaskEnabled.get( ) ) {
            // If another thread is still inside periodicTasks, this run is skipped rather than
            // waiting, so periodicTasks is not run concurrently for this object.
            if ( aTaskMutex.compareAndSet( false, true ) ) {
                if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) ) System.out.println("\nVMSFixPeriodicTask.run() - thread accepted " + Thread.currentThread( ).getName( ));

                //process any periodic data needs
                try {
                    aVMSFix.periodicTasks( );
                } finally {
                    //reset the mutex so the thread doesn't hang
                    aTaskMutex.set( false );
                }
            }
            else if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) ) System.out.println("\nVMSFixPeriodicTask.run() - thread rejected " + Thread.currentThread( ).getName( ));
        }
        else if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) ) System.out.println("\nVMSFixPeriodicTask.run() - task not enabled " + Thread.currentThread( ).getName( ));

        if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) ) {
            System.out.println("VMSFixPeriodicTask.run() - exit - thread " + Thread.currentThread( ).getName( ));
        }

    }

}
