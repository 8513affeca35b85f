package com.evnolia.am.event;

/******************************************************************

                                Event Class
                                ===========

Event class provides a coarse description of the activity or
condition that can be defined with an OpenVMS event.

******************************************************************/
public enum EventClass
{

/**
 * ordinal() and compareTo follow this order, so reordering changes them.
 */
INFORMATIONAL,
CONTROL,
CPU,
MEMORY,
IO,
CLUSTER,
QUOTA,
DEVICE,
INTERNAL,

}
