package com.evnolia.am.event;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.Calendar;

/******************************************************************

                        Availability Event
                        ==================

The AvailabilityEvent class defines an OpenVMS event that is
visible to Availability Manager.

An OpenVMS event is represented by an AmEvent.

All Availability Manager events are associated with one or more
OpenVMS resources.

******************************************************************/
public class AvailabilityEvent
{

private static FormatDateTime kaTimeStamper = new FormatDateTime();
private static int kzZoneOffset = 0;
private static int kzDaylightOffset = 0;
/**
 * Starts far in the past so the first event constructed always finds the cache stale and reads
 * real offsets.
 */
private static long kzLastOffsetCheck = -100000L;
/**
 * Checks per minute; the recheck delay is 60000 / 5 = 12000 ms. Setting this to zero makes
 * copyTimeOffsets throw ArithmeticException.
 */
private static int kzOffsetRecheckRate = 5;

/**
 * Field initializers run before the constructor body, so the declare time is already set when
 * copyTimeOffsets reads it.
 */
private long zDeclareTime = getLazyMillis();
private int zZoneOffset;
private int zDaylightOffset;
private EventResource aResource_1;
private EventResource aResource_2;
private AmEvent aEvent;
private boolean zIsValid;

private Object aListRef;

/******************************************************************

                           Get List Reference
                           ==================

******************************************************************/
Object getListRef()
    {
    return ( aListRef );
    }

/******************************************************************

                           Set List Reference
                           ==================

******************************************************************/
void setListRef(Object maLR)
    {
    aListRef = maLR;
    }

/******************************************************************

                       To String

public

******************************************************************/
@Override
public String toString()
    {
    return("AvailabilityEvent [(h) (0x" + Integer.toHexString(hashCode()) + ")] " + aEvent);
    }

/******************************************************************

                   Availability Event - Create Instance
                   ====================================

This constructor creates an instance of an AvailabilityEvent.

Since there is no associated resource information, the instance
is defined to be not valid.  The setResources() method must be
invoked before an event can be broadcast.

AvailabilityEvent ( AmEvent )

******************************************************************/
public AvailabilityEvent(AmEvent maEvent)
    {
    // Refreshes the shared static offset cache if it is older than the recheck delay, measured
    // from this event's declare time.
    copyTimeOffsets();

    aResource_1 = null;
    aResource_2 = null;
    aEvent = maEvent;
    zIsValid = false;
    aListRef = null;
    }

/******************************************************************

                   Availability Event - Create Instance
                   ====================================

This constructor creates an instance of an AvailabilityEvent.

AvailabilityEvent ( EventResource - primary resource,
                    EventResource - associated resource,
                    AmEvent - previously defined event )

******************************************************************/
public AvailabilityEvent(EventResource maPrimaryResource,
                         EventResource maSecondaryResource,
                         AmEvent mzEvent)
    {
    this(mzEvent);
    // If the resources are rejected, the event is still created but stays not valid, and no error
    // is raised.
    setResources(maPrimaryResource, maSecondaryResource);
    }

/******************************************************************

                   Availability Event - Complete Instance
                   ======================================

An AvailabilityEvent is not valid until the resource information
is added.

The setResources() method must be invoked before an event can be
broadcast.

The event becomes valid only when both resources are present,
the primary event category is not zero and the secondary event
category is less than 6.

******************************************************************/
public void setResources(EventResource maPrimaryResource,
                         EventResource maSecondaryResource)
    {
    // A rejected pair leaves the fields untouched: earlier resources and validity stay as they
    // were. Once valid, an event never becomes not valid here. A ResourceProxy (category 0) fails
    // as primary but passes as secondary, since 0 < 6.
    if (null != maPrimaryResource && null != maSecondaryResource)
        {
        int fzCat_1 = maPrimaryResource.getEventCategory();
        int fzCat_2 = maSecondaryResource.getEventCategory();
        if (fzCat_1 != 0  &&  fzCat_2 < 6)
            {
            aResource_1 = maPrimaryResource;
            aResource_2 = maSecondaryResource;
            zIsValid = true;
            }
        }
    }

/******************************************************************

                    Copy Time Offsets
                    =================

Local time is the sum of the system clock millisecond time plus
the zone offset plus the daylight offset.

This implementation caches the zone and daylight offsets in
static context.  The cached values are refreshed when they are
more than 12 seconds old.

******************************************************************/
private void copyTimeOffsets()
    {
    long fzMillisSinceLastCheck = zDeclareTime - kzLastOffsetCheck;
    long fzRecheckDelayMillis = ( 60000 / kzOffsetRecheckRate );
    if ( fzMillisSinceLastCheck > fzRecheckDelayMillis )
        {
        // The staleness test is repeated under the class lock so that, of several threads passing
        // the first test together, only the first one refreshes.
        synchronized (AvailabilityEvent.class)
            {
            fzMillisSinceLastCheck = zDeclareTime - kzLastOffsetCheck;
            if ( fzMillisSinceLastCheck > fzRecheckDelayMillis )
                {
                Calendar faDefaultC = Calendar.getInstance();
                kzZoneOffset = faDefaultC.get(Calendar.ZONE_OFFSET);
                kzDaylightOffset = faDefaultC.get(Calendar.DST_OFFSET);
                // Records the declare time rather than the current time. An event declared before
                // this time gets a negative difference and skips the refresh.
                kzLastOffsetCheck = zDeclareTime;
                }
            }
        }
    zZoneOffset = kzZoneOffset;
    zDaylightOffset = kzDaylightOffset;
    }

/******************************************************************

                    Lazy Millis
                    ===========

Returns the current system clock millisecond time.

******************************************************************/
private long getLazyMillis()
    {
    return ( System.currentTimeMillis() );
    }

}
