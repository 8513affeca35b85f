/*
 * Holds the shared, publicly changeable console status update period.
 */
package com.evnolia.am.lib.content.stub;

public class StubTimers
{
    public static int CONSOLE_STATUS_UPDATE_PERIOD = 2000;
    
    private StubTimers() { }


}
