/*
 * Keeps one event data object per VMSEvent, fetched from VMSConfigurationData for either the
 * application baseline (no node) or a single node. When update is called with one of those stored
 * objects as the Observable, it finds the matching event and replaces that entry with a freshly
 * fetched object. It then records the event in updateEvent and notifies its own observers, who can
 * call getUpdateEvent to learn which event changed.
 */
package com.evnolia.am.config.event;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.data.Node;

import java.util.EnumMap;
import java.util.Map;
import java.util.Observable;

public class VMSConfigurationEventObj extends ConfigurationEventObj
{
	private VMSConfigurationData        	configurationData;
    private Node							node;
	private VMSEvent 						updateEvent;
	/**
	 * Both constructors fill an entry for every VMSEvent constant, and update only replaces
	 * entries.
	 */
	private Map<VMSEvent, ConfigurationEventDataObj> 	eventData;

	// The VMSEvent constants that callers name through an instance (vmsEvent.HINTER).
	public static final VMSEvent HINTER = VMSEvent.HINTER, HIPINT = VMSEvent.HIPINT, HMPSYN = VMSEvent.HMPSYN,
	                             HPMPSN = VMSEvent.HPMPSN, HIALNR = VMSEvent.HIALNR, HIPRCT = VMSEvent.HIPRCT;
	
    
    /**
     * Stays null until an update has matched an event.
     */
    public VMSEvent getUpdateEvent()
    {
    	return updateEvent;
    }
    
    @Override
    protected ConfigurationEventDataObj getEventDataObj(AmEvent event)
    {
    	// Passing an event of another kind, such as an NTEvent, makes this cast throw
    	// ClassCastException.
    	return eventData.get((VMSEvent) event);
    }
    
 
    // Constructor for application level baseline configuration objects (node == null)
        public VMSConfigurationEventObj(VMSConfigurationData   configurationData)
        {
    		this.configurationData = configurationData;
            node = null;
    		eventData = new EnumMap<VMSEvent, ConfigurationEventDataObj>(VMSEvent.class);
    		for(VMSEvent event : VMSEvent.values())
    			eventData.put(event, configurationData.getEventDataObj(event, this));
        }

        //  Constructor for node level configuration objects (node != null)
        public VMSConfigurationEventObj(VMSConfigurationData configurationData,
                                        Node    node)
        {
    		this.configurationData = configurationData;
            this.node = node;
    		eventData = new EnumMap<VMSEvent, ConfigurationEventDataObj>(VMSEvent.class);
    		for(VMSEvent event : VMSEvent.values())
    			eventData.put(event, configurationData.getEventDataObj(node, event, this));
        }
 
        public void update(Observable o, Object arg)
        {
        	VMSEvent event = null;
        	
        	for(VMSEvent e : VMSEvent.values())
        	{
        		// The check uses identity, so only the exact object stored in the map matches; an
        		// equal but separate object does not.
        		if (o == eventData.get(e))
        		{
        			event = e;
        			break;
        		}
        	}
        	
        	// An Observable that is not in the map is ignored, and no observers are notified.
        	if ( event == null )
        	{
        		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
                    System.out.println("****  VMSConfigurationEventObj - event == null ****");
        		return;
        	}
        	
        	updateEvent = event;
        	
        	if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) 
            {
            	if (node == null)
            		System.out.println("VMSConfigurationEventObj - Update called at application level");
                else
            		System.out.println("VMSConfigurationEventObj - Update called for node " + node.getNodeName());

            	System.out.println("    Original values:");
            	eventData.get(event).printValues();
            }
    		
            // The replacement is fetched at the same level, node or application, that the
            // constructor used for this object.
            if (node != null)
            	eventData.put(event, configurationData.getEventDataObj(node, event, this));
            else
            	eventData.put(event, configurationData.getEventDataObj(event, this));
     
        	if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) 
            {
            	System.out.println("    Updated values:");
            	eventData.get(event).printValues();
            }
    		
    		// java.util.Observable sends nothing from notifyObservers unless setChanged was called
    		// first.
    		this.setChanged();
    		this.notifyObservers();
        }
}
