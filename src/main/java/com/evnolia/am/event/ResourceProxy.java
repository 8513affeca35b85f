package com.evnolia.am.event;

/******************************************************************

                    Resource Proxy
                    ==============

This class implements a trivial EventResource with an event
category of zero.

******************************************************************/
public class ResourceProxy
implements EventResource
{

//  Attributes follow

private String aResourceSpec;

//  Methods follow

public String getResourceSpec()
    {
    return ( aResourceSpec );
    }

/**
 * Zero makes AvailabilityEvent.setResources reject this as a primary resource, though it passes as
 * a secondary one.
 */
public int getEventCategory()
    {
    return ( 0 );
    }

public ResourceProxy(String maResourceSpec)
    {
    aResourceSpec = maResourceSpec;
    }

}
