package com.evnolia.am.config.datacollection;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.data.Node;

import java.util.EnumMap;
import java.util.Map;
import java.util.Observable;

/**
 * Holds one collection data object per VMS collection type. It works either at application level
 * (node null) or for one node, and reloads an entry when that entry notifies.
 */
public class VMSConfigurationCollectionObj extends ConfigurationCollectionObj
{
    public VMSConfigurationCollectionDataObj getCollectionDataObj(VMSCollectionType collType)
    {
        return collData.get(collType);
    }
    public boolean getCollectData(VMSCollectionType collType)
    {
    	return collData.get(collType).getCollectData();
    }

    private final VMSConfigurationData configurationData;
    private final Node aNode;
    private final Map<VMSCollectionType, VMSConfigurationCollectionDataObj> collData;

    {
    	// The instance initializer runs before either constructor body, so the map exists when the
    	// constructors fill it.
    	collData = new EnumMap<VMSCollectionType, VMSConfigurationCollectionDataObj>(VMSCollectionType.class);
    }
    public VMSConfigurationCollectionObj(VMSConfigurationData configurationData)
    {
        this.configurationData = configurationData;
        this.aNode = null;
        // Every collection type gets an entry. getCollectData dereferences the entry without a
        // null check.
        for (VMSCollectionType type : VMSCollectionType.values())
        	collData.put(type,	configurationData.getCollectionDataObj(type, this));
    }
    public VMSConfigurationCollectionObj(VMSConfigurationData configurationData, Node node)
    {
        this.configurationData = configurationData;
        this.aNode = node;
        for (VMSCollectionType type : VMSCollectionType.values())
        	collData.put(type, configurationData.getCollectionDataObj(node, type, this));
    }

    //
    // called by any watched class that is calling this object's notifyObservers method
    //
    //  only VMS collection data objects currently held by this object cause a refresh
    //
    public void update(Observable o, Object arg)
    {

        // check the object for a VMS configuration collection data object
        if (o instanceof VMSConfigurationCollectionDataObj)
        {
            VMSConfigurationCollectionDataObj dataObj = (VMSConfigurationCollectionDataObj)o;
            // The cast assumes a VMS collection data object always reports a VMSCollectionType.
            VMSCollectionType type = (VMSCollectionType)(dataObj.getCollectionType());
            VMSConfigurationCollectionDataObj currDataObj = collData.get(type);

            // check if debugging
            if ( ConfigParameters.get_CUSTOMIZE_DEBUG_FLG() )
            {
                // check if application level
                if (this.aNode == null)
                {
                    System.out.println("VMSConfigurationCollectionObj update called - application level");
                }
                else
                {
                    System.out.println("VMSConfigurationCollectionObj update called - Node = " + this.aNode.getNodeName());
                }
            }

            // if match,
            //  show the original VMS config collection data
            //  read and post the updated VMS config collection data
            //  show the updated VMS config collection data
            if (dataObj == currDataObj)
            {
                if ( ConfigParameters.get_CUSTOMIZE_DEBUG_FLG() )
                {
                    System.out.println("  Original values:");
                    currDataObj.printValues();
                    System.out.println();
                }

                // check if application level
                if (this.aNode == null)
                {
                    // Reload at the same level this object was built for: application when aNode
                    // is null, otherwise that node.
                    currDataObj = this.configurationData.getCollectionDataObj(type, this);
                }
                else
                {
                    currDataObj = this.configurationData.getCollectionDataObj(this.aNode, type, this);
                }
                
                // replace the map entry set up in the constructor
                collData.put(type, currDataObj);

                if ( ConfigParameters.get_CUSTOMIZE_DEBUG_FLG() )
                {
                    System.out.println("  Updated values:");
                    currDataObj.printValues();
                    System.out.println();
                }
            }
        }
    }
}
