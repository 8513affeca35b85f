/*
 * Keeps one configuration data object per NTEvent in an EnumMap, filled at construction from
 * NTConfigurationData either for the whole application (no node) or for one node, passing itself
 * to each lookup. When a stored data object notifies it, update replaces that event's entry with a
 * freshly fetched one, using the same node-or-application choice. The getters inherited from the
 * base class read their answers from this map.
 */
package com.evnolia.am.config.event;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.data.Node;

import java.util.EnumMap;
import java.util.Map;
import java.util.Observable;

public class NTConfigurationEventObj extends ConfigurationEventObj
{
    private NTConfigurationData configurationData;
    private Node node;

    /**
     * Holds an entry for every NTEvent constant; getEventDataObj casts its argument to NTEvent, so
     * any other AmEvent type throws ClassCastException.
     */
    private Map<NTEvent, ConfigurationEventDataObj> eventData;

    //////////////////////
    // method overrides //
    /////////////////////
    protected ConfigurationEventDataObj getEventDataObj(
      AmEvent event
    )
    {
        return eventData.get((NTEvent) event);
    }

    //////////////////////
    // observers        //
    /////////////////////
    // reloads the data object of the event whose data object sent the notification
    public void update(Observable o, Object arg)
    {
        NTEvent event = null;
        // Finds the sender by identity among the stored objects; a notification from an object
        // that has already been replaced matches nothing and is ignored below.
        for (NTEvent e : NTEvent.values())
        {
            if (o == eventData.get(e))
            {
                event = e;
                break;
            }
        }

        if (event == null)
        {
            if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
            {
                System.out.println("****  NTConfigurationEventObj - event == null ****");
            }
            return;
        }

        if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
        {
            if (node == null)
            {
                System.out.println("NTConfigurationEventObj - Update called at application level");
            }
            else
            {
                System.out.println("NTConfigurationEventObj - Update called for node " + node.getNodeName());
            }
            System.out.println("    Original values:");
            eventData.get(event).printValues();
        }

        // A null node means this object was built at application level, so the lookup repeats the
        // one made by the matching constructor.
        if (node != null)
        {
            // look for a node specific configuration for this event
            eventData.put(event, configurationData.getEventDataObj(node, event, this));
        }
        else
        {
            // look for an application wide configuration for this event
            eventData.put(event, configurationData.getEventDataObj(event, this));
        }

        if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
        {
            eventData.get(event).printValues();
        }
    }

    public NTConfigurationEventObj(NTConfigurationData configurationData)
    {
        this.configurationData = configurationData;
        // A null node marks application level; update checks it to choose which lookup to repeat.
        this.node = null;

        eventData = new EnumMap<NTEvent, ConfigurationEventDataObj>(NTEvent.class);

        for (NTEvent event : NTEvent.values())
        {
            eventData.put(event, configurationData.getEventDataObj(event, this));
        }
    }

    public NTConfigurationEventObj(NTConfigurationData configurationData, Node node)
    {
        this.configurationData = configurationData;
        this.node = node;
        eventData = new EnumMap<NTEvent, ConfigurationEventDataObj>(NTEvent.class);

        for (NTEvent event : NTEvent.values())
        {
            eventData.put(event, configurationData.getEventDataObj(node, event, this));
        }
    }
}
