package com.evnolia.am.event;

/******************************************************************

                      Event Timers
                      ============

Timer attributes are set at class-loading time.

******************************************************************/
public class EventTimers
{

//  Attributes follow

//  Event distributor period (milliseconds)

public static int EVENT_DISTRIBUTOR_PERIOD  = 3000;  //  3 seconds

//  Event timeout interval (milliseconds)

public static int EVENT_TIMEOUT_INTERVAL    = 3600000;  // 60 minutes (1 hour)

/**
 * Prevents instances. The fields are public, static and not final, so other code may change them
 * after class loading.
 */
private EventTimers()
{
}

}
