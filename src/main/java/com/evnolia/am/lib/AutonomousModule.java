package com.evnolia.am.lib;

/**
 * Superclass providing interface back to library.  SHOULD BE DERIVED FROM!!
 *
 */

public class AutonomousModule
{
    static  { LockdownThread.latch( AutonomousModule.class ); }
}
