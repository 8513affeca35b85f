/*
 * Checks that each class passed to latch is AutonomousModule or a subclass of it, and on the first
 * call starts one background thread whose being alive stands for the lockdown holding. latch
 * creates that thread lazily under kaInterlock, walks the class's superclass chain, calls
 * assertPinIsHolding, then records the class. AutonomousModule's static initializer makes the call
 * for the base class.
 */
package com.evnolia.am.lib;

import java.util.Vector;

/**
 * Singleton class designed to lockdown the Autonomous Modules, if necessary.
 * Any module derived from Autonomous Module must initialize class by calling
 * latch();
 * <p>
 * The AutonomousModule class name is hard-coded.
 * </p>
 */

public class LockdownThread extends Thread
{
    //==========================================================================
    //  Private Attributes
    //==========================================================================

    private static final Object kaInterlock = new Object( );

    /**
     * Resolved by name on the first latch; if this string does not name a loadable class, every
     * latch call throws an Error.
     */
    private static final String kaStopClassName = "com.evnolia.am.lib.AutonomousModule";
    private static Class        kaStopClass     = null;

    /**
     * Volatile so the unlocked null test sees a fully built thread; kaStopClass is written before
     * this field, so a caller that sees a non-null pin also sees the loaded class.
     */
    private static volatile LockdownThread kaSafetyPin = null;

    private Vector  aSafeModules = null;

    //==========================================================================
    //  Constructor, Thread's Main, and Large Bad Lock Function
    //==========================================================================

    private LockdownThread( )
    {
        super( "Lockdown Thread" );
    }

	public static final void latch( final Class maNewModule )
    {
        //  Lazy initialization
        //  --------------------------------------------------------------------

        if ( null == kaSafetyPin )
            synchronized( kaInterlock )
            {
                // Rechecked under the lock so that callers racing past the first test create only
                // one pin.
                if ( null == kaSafetyPin )
                {
                    // A lookup failure is swallowed here and reported by the null check below;
                    // kaSafetyPin stays null, so the next call tries again.
                    try
                        { kaStopClass = Class.forName( kaStopClassName ); }
                    catch( Exception fe ) { }

                    if ( null == kaStopClass )
                        throw new Error(
                            "LockdownThread.latch() -- cannot find: " +
                            kaStopClassName
                            );

                    LockdownThread faNewPin = new LockdownThread( );
                    // Set before publishing through kaSafetyPin, so no caller sees the pin with a
                    // null list.
                    faNewPin.aSafeModules = new Vector( 10 );

                    kaSafetyPin = faNewPin;

                    kaSafetyPin.start( );
                }
            }

        //  Validate presence of new module
        //  --------------------------------------------------------------------

        boolean fzClassIsAutonomous = false;

        if ( kaStopClass == maNewModule )
            fzClassIsAutonomous = true;
        else
        {
            try
            {
                // Only superclasses are followed, ending after Object, whose superclass is null;
                // for example, B extends A extends AutonomousModule matches on the second step.
                for (
                    Class faParentC = maNewModule.getSuperclass( );
                    null != faParentC;
                    faParentC = faParentC.getSuperclass( )
                    )
                {
                    if ( faParentC == kaStopClass )
                        { fzClassIsAutonomous = true; break; }
                }
            }
            catch( Exception fe ) { }
        }

        if ( false == fzClassIsAutonomous )
            throw new Error(
                "LockdownThread.latch() -- " +
                maNewModule.getName( ) +
                " is not derived from " +
                kaStopClassName
                );

        //  Everything's ok; enroll module
        //  --------------------------------------------------------------------

        assertPinIsHolding( );

        // Each call appends, so a class latched twice is listed twice.
        kaSafetyPin.aSafeModules.addElement( maNewModule );
    }

	public static void assertPinIsHolding( )
    {
        if (
            ( null == kaSafetyPin )
                ||
            ( false == kaSafetyPin.isAlive( ) )
            )
            throw new Error(
                "LT.assertPinIsHolding() -- the safety pin is broken"
                );
    }

    public void run( )
    {
        // Sleeps in 2-second steps until an interrupt or other exception ends the loop; once the
        // thread ends, assertPinIsHolding throws.
        boolean fzLockdownIsWanted = true;

        while ( fzLockdownIsWanted )
        {
            try
                { Thread.currentThread( ).sleep( 2000 ); }
            catch( Exception fe ) { fzLockdownIsWanted = false; }
        }
    }
}
