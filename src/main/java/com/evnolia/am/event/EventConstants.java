/*
 * Integer codes for threshold event changes: null, add, remove and modify, numbered zero through
 * three.
 */
package com.evnolia.am.event;

/**
 * Constants for threshold event changes.
 */
public 
class EventConstants
{
/**
 * Zero is the null code, so an int field left at its Java default reads as this value.
 */
public static final int THRESHOLD_EVENT_NULL   = 0;
public static final int THRESHOLD_EVENT_ADD    = 1;
public static final int THRESHOLD_EVENT_REMOVE = 2;
public static final int THRESHOLD_EVENT_MODIFY = 3;

}
