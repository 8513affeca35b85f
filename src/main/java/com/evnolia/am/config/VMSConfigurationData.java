package com.evnolia.am.config;

import com.evnolia.am.config.datacollection.AmCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.datafilter.AmConfigFilter;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterData;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.VMSConfigurationEventDataObj;
import com.evnolia.am.config.gui.Geometry.ConfigurationGeometryConstants;
import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.hellofilter.VMSConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.procwatch.ConfigurationProcWatchDataObj;
import com.evnolia.am.config.procwatch.VMSConfigurationProcWatchDataObj;
import com.evnolia.am.config.security.AmConfigSecurity;
import com.evnolia.am.config.security.ConfigurationSecurityBaseDataObj;
import com.evnolia.am.config.security.VMSConfigurationSecurityPasswordDataObj;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.OS;

import java.util.Observer;

/**
 * VMS lookups of configuration data objects: collection, event, filter, group node list, security
 * and ProcWatch. Each object is stored in the tables of configurationDataObj under a dot-separated
 * string key. The key names the OS type, the level, the node, group or OS name, the kind and the
 * type. A lookup tries keys from the most specific level it was given down to the system default.
 * If nothing is found, it builds one object under the default key and puts it in
 * systemDefaultsTable. All table access here holds configurationDataObj.iTableAccessMutex.
 */
public class VMSConfigurationData extends ConfigurationData implements ConfigurationGeometryConstants
{

    /**
     * Each mutex is built with new Integer, so the five are distinct objects and holding one never
     * blocks a holder of another. Integer.valueOf(0) would return one cached instance, shared by
     * all five and by any other code that locks it.
     */
    private static Integer iCollectionRefObjMutex	= new Integer(0);	// Mutex

    private static Integer iEventRefObjMutex	    = new Integer(0);	// Mutex

    /**
     * Held only while a filter reference object is built in getFilterRefObj; it does not guard the
     * data tables.
     */
    private static Integer iFilterRefObjMutex	    = new Integer(0);	// Mutex

    private static Integer iGroupNodeListRefObjMutex	
	                                                = new Integer(0);	// Mutex

    private static Integer iSecurityRefObjMutex   = new Integer(0);	// Mutex

/**
*
* Constructor for VMSConfigurationData
*
* @param maProductName String
*
* @param configurationDataObj ConfigurationDataObj
*
*/
    public VMSConfigurationData (String maProductName,
                                 ConfigurationDataObj configurationDataObj)
    {
        	super( configurationDataObj);
    }

/**
*
* Get the VMS config Collection Object representing the node.
*
* @param faNode Node - the node
*
* @param iCollectionType - config type of collection object.
*
* @param notificationClass Observer - observer of the object
*
* @return VMSConfigurationCollectionDataObj - the VMS Collection Object
*
*/
@Override
public VMSConfigurationCollectionDataObj getCollectionDataObj (
                                        Node faNode, 
                                        AmCollectionType iCollectionType,
                                        Observer notificationClass)
{
    // The lookup can return a group, OS, application or default entry that other nodes also get.
    // The observer is then registered on that shared object, not on one private to this node.
    VMSConfigurationCollectionDataObj collectionDataObj
        = getCollectionDataObj(faNode,
                                            iCollectionType);

    // The observer is added after the table lock has been released.
    collectionDataObj.addObserver( notificationClass);
    return collectionDataObj;
}

/**
*
* Get the VMS config Collection Object representing the node.
*
* @param faNode Node - the node
*
* @param iCollectionType AmCollectionType - collection type
*
* @return VMSConfigurationCollectionDataObj - the VMS Collection Object
*
*/
@Override
public VMSConfigurationCollectionDataObj getCollectionDataObj (
                                        Node faNode, 
                                        AmCollectionType iCollectionType)
{

    // Get the key values for each level for this type of Collection Object
    String nodeCollectionDataObjKey
        = getCollectionDataObjKey( faNode, iCollectionType);
    // Keys are built before the lock is taken. faNode.getGroup() and its getOS() must not be null,
    // or this throws NullPointerException.
    String groupCollectionDataObjKey
        = getCollectionDataObjKey( faNode.getGroup(), iCollectionType);
    String osCollectionDataObjKey
        = getCollectionDataObjKey( faNode.getGroup().getOS(),
                                   iCollectionType);
    String applicationCollectionDataObjKey
        = getCollectionDataObjKey( iCollectionType);
    // The default key is both the last fallback of the search and the key a newly built object is
    // stored under.
    String defaultCollectionDataObjKey
        = getCollectionDataObjDefKey( iCollectionType);

    // Whatever the table holds under any of these keys must be a
    // VMSConfigurationCollectionDataObj, or the cast after the search throws ClassCastException.
    VMSConfigurationCollectionDataObj collectionDataObj     = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {

        // search for the Collection Object from the most specific (node)
        // to the least specific (default).
        collectionDataObj
            = (VMSConfigurationCollectionDataObj)
                getDataObjFromNodeLevel( nodeCollectionDataObjKey,
                                         groupCollectionDataObjKey,
                                         osCollectionDataObjKey,
                                         applicationCollectionDataObjKey,
                                         defaultCollectionDataObjKey);

        // if the object is still not created...then create it now.
        if (null == collectionDataObj)
        {
            // The new object gets the default key, not the node key. Every node, group, OS and the
            // application without an entry of its own then share this one object.
            collectionDataObj 
                = new VMSConfigurationCollectionDataObj( iCollectionType, 
                                                         defaultCollectionDataObjKey);
            // The store runs under the same lock as the search. No other lookup holding
            // iTableAccessMutex can run between the miss and the put, so two callers cannot each
            // store their own default.
            configurationDataObj.systemDefaultsTable.put(
                defaultCollectionDataObjKey, collectionDataObj);
        }
    } //end synchronized

    // return the Collection Object
    return collectionDataObj;
}

/**
*
* Get the VMS config Collection Object representing the group.
*
* @param faGroup Group - Group of Nodes
*
* @param iCollectionType - collection type
*
* @return VMSConfigurationCollectionDataObj -the VMS Collection Object
*
*/
@Override
public VMSConfigurationCollectionDataObj getCollectionDataObj (
                                        Group faGroup, 
                                        AmCollectionType iCollectionType)
{

    // Get the key values for each level for this type of Collection Object
    String groupCollectionDataObjKey
        = getCollectionDataObjKey( faGroup, iCollectionType);
    // faGroup must not be null, since getOS() is called on it before the lock.
    String osCollectionDataObjKey
        = getCollectionDataObjKey( faGroup.getOS(), iCollectionType);
    String applicationCollectionDataObjKey
        = getCollectionDataObjKey( iCollectionType);
    String defaultCollectionDataObjKey
        = getCollectionDataObjDefKey( iCollectionType);

    VMSConfigurationCollectionDataObj collectionDataObj     = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {

        // search for the Collection Object from the most specific (group)
        // to the least specific (default).
        collectionDataObj
            = (VMSConfigurationCollectionDataObj)
                getDataObjFromGroupLevel( groupCollectionDataObjKey,
                                          osCollectionDataObjKey,
                                          applicationCollectionDataObjKey,
                                          defaultCollectionDataObjKey);

        // if the object is still not created...then create it now.
        if (null == collectionDataObj)
        {
            // As at node level, the object is built and stored at the default level, whichever
            // level was asked for.
            collectionDataObj 
                = new VMSConfigurationCollectionDataObj( iCollectionType, 
                                                         defaultCollectionDataObjKey);
            configurationDataObj.systemDefaultsTable.put(
                defaultCollectionDataObjKey, collectionDataObj);
        }

    } //end synchronized

    // return the Collection Object
    return collectionDataObj;
}

/**
*
* Get the VMS config Collection Object representing the OS.
*
* @param faOS OS - OS
*
* @param iCollectionType - collection type
*
* @return VMSConfigurationCollectionDataObj -the VMS Collection Object
*
*/
@Override
public VMSConfigurationCollectionDataObj getCollectionDataObj (
                                        OS faOS, 
                                        AmCollectionType iCollectionType)
{

    // Get the key values for each level for this type of Collection Object
    String osCollectionDataObjKey
        = getCollectionDataObjKey( faOS, iCollectionType);
    // Only the OS key depends on faOS. The application and default keys are the same for every OS.
    String applicationCollectionDataObjKey
        = getCollectionDataObjKey( iCollectionType);
    String defaultCollectionDataObjKey
        = getCollectionDataObjDefKey( iCollectionType);

    VMSConfigurationCollectionDataObj collectionDataObj     = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {

        // search for the Collection Object from the most specific (OS)
        // to the least specific (default).
        collectionDataObj
            = (VMSConfigurationCollectionDataObj)
                getDataObjFromOSLevel( osCollectionDataObjKey,
                                       applicationCollectionDataObjKey,
                                       defaultCollectionDataObjKey);

        // if the object is still not created...then create it now.
        if (null == collectionDataObj)
        {
            collectionDataObj 
                = new VMSConfigurationCollectionDataObj( iCollectionType, 
                                                         defaultCollectionDataObjKey);
            // Stored under the default key, so a later lookup at any level whose own keys miss can
            // reach this object.
            configurationDataObj.systemDefaultsTable.put(
                defaultCollectionDataObjKey, collectionDataObj);
        }
    } //end synchronized

    // return the Collection Object
    return collectionDataObj;
}

/**
*
* Get the VMS config Collection Object representing the application default.
*
* @param iCollectionType - collection type
*
* @param notificationClass Observer -  - observer of the object
*
* @return VMSConfigurationCollectionDataObj -the VMS Collection Object
*
*/
@Override
public VMSConfigurationCollectionDataObj getCollectionDataObj (
                                        AmCollectionType iCollectionType,
                                        Observer notificationClass)
{
    // The result may be the shared default object, and the observer is registered on it outside
    // the lock.
    VMSConfigurationCollectionDataObj collectionDataObj
        = getCollectionDataObj( iCollectionType);

    collectionDataObj.addObserver( notificationClass);
    return collectionDataObj;
}

/**
*
* Get the VMS config Collection Object representing the application default.
*
* @param iCollectionType - collection type
*
* @return VMSConfigurationCollectionDataObj -the VMS Collection Object
*
*/
@Override
public VMSConfigurationCollectionDataObj getCollectionDataObj (
                                        AmCollectionType iCollectionType)
{

    // Get the key values for each level for this type of Collection Object
    String applicationCollectionDataObjKey
        = getCollectionDataObjKey( iCollectionType);
    // Two keys only. The search starts at the application level, and the default is its one
    // fallback.
    String defaultCollectionDataObjKey
        = getCollectionDataObjDefKey( iCollectionType);

    VMSConfigurationCollectionDataObj collectionDataObj     = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {

        // search for the Collection Object from the most specific (application)
        // to the least specific (default).
        collectionDataObj
            = (VMSConfigurationCollectionDataObj)
                getDataObjFromApplicationLevel( applicationCollectionDataObjKey,
                                                defaultCollectionDataObjKey);

        // if the object is still not created...then create it now.
        if (null == collectionDataObj)
        {
            collectionDataObj 
                = new VMSConfigurationCollectionDataObj( iCollectionType, 
                                                         defaultCollectionDataObjKey);
            // Built and stored at the default level, exactly as in the more specific lookups for
            // the same type.
            configurationDataObj.systemDefaultsTable.put(
                defaultCollectionDataObjKey, collectionDataObj);
        }
    } //end synchronized

    // return the Collection Object
    return collectionDataObj;
}

/**
*
* Get the VMS config Collection Object representing the System default.
*
* @param iCollectionType - collection type
*
* @param notificationClass Observer -  - observer of the object
*
* @return VMSConfigurationCollectionDataObj -the VMS Collection Object
*
*/
@Override
public VMSConfigurationCollectionDataObj getSystemDefaultCollectionDataObj (
                                        AmCollectionType iCollectionType,
                                        Observer notificationClass)
{
    // The observer goes on the object returned at the system default level, which every fallback
    // lookup of this type shares.
    VMSConfigurationCollectionDataObj collectionDataObj
        = getSystemDefaultCollectionDataObj(
                                               iCollectionType);

    collectionDataObj.addObserver( notificationClass);
    return collectionDataObj;
}

/**
*
* Get the VMS config Collection Object representing the System default.
*
* @param iCollectionType - collection type
*
* @return VMSConfigurationCollectionDataObj -the VMS Collection Object
*
*/
@Override
public VMSConfigurationCollectionDataObj getSystemDefaultCollectionDataObj (
                                        AmCollectionType iCollectionType)
{

    // Get the key value for the default level of this type of Collection Object
    String defaultCollectionDataObjKey
        = getCollectionDataObjDefKey( iCollectionType);

    VMSConfigurationCollectionDataObj collectionDataObj     = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {

        // search for the Collection Object at the System Default level.
        collectionDataObj
            = (VMSConfigurationCollectionDataObj)
                getDataObjFromSystemDefaultLevel( defaultCollectionDataObjKey);

        // if the object is still not created...then create it now.
        if (null == collectionDataObj)
        {
            // Built with the same type and default key as the fallback objects of the other
            // lookups, so both paths store one object under one key.
            collectionDataObj 
                = new VMSConfigurationCollectionDataObj( iCollectionType, 
                                                         defaultCollectionDataObjKey);
            configurationDataObj.systemDefaultsTable.put(
                defaultCollectionDataObjKey, collectionDataObj);
        }
        // Set on every call, whether the object was found or just built, and inside the lock. An
        // object found here always leaves marked as DEFAULT.
        collectionDataObj.configurationLevel = ConfigLevel.DEFAULT;

    } //end synchronized

    // return the Collection Object
    return collectionDataObj;
}


/**
*
* Get the key for a VMS config Collection Object for a node.
*
* @param faNode Node - node
*
* @param iCollectionType - collection type
*
* @return String -the key
*
*/
@Override
public String getCollectionDataObjKey (Node faNode, 
                                       AmCollectionType iCollectionType)
{
    // Example: node "N1" gives "VMS." + NODE level key + ".N1.Collection." + collection key +
    // ".Data". Six fields joined by ".".
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.NODE.getLevelKey()
           + "."
           + faNode.getNodeName()
           + "."
           + "Collection"
           + "."
           + iCollectionType.getCollectionKey()
           + "."
           + "Data"
    );
}

/**
*
* Get the key for a VMS config Collection Object for a group.
*
* @param faGroup Group - group
*
* @param iCollectionType - collection type
*
* @return String -the key
*
*/
@Override
public String getCollectionDataObjKey (Group faGroup, 
                                       AmCollectionType iCollectionType)
{
    // Same shape as the node key, with the GROUP level key and the group name in the name field.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.GROUP.getLevelKey()
           + "."
           + faGroup.getGroupName()
           + "."
           + "Collection"
           + "."
           + iCollectionType.getCollectionKey()
           + "."
           + "Data"
    );
}

/**
*
* Get the key for a VMS config Collection Object for a OS.
*
* @param faOS OS - Cluster of nodes
*
* @param iCollectionType - collection type
*
* @return String -the key
*
*/
@Override
public String getCollectionDataObjKey (OS faOS, 
                                       AmCollectionType iCollectionType)
{
    // The OS-level key starts with OSType.All's name, not VMS, unlike every other level here.
    // Changing the prefix changes which stored OS-level entries the lookups find.
    return (OSType.All.name()
           + "."
           + ConfigLevel.OS.getLevelKey()
           + "."
           + faOS.getOSName()
           + "."
           + "Collection"
           + "."
           + iCollectionType.getCollectionKey()
           + "."
           + "Data"
    );
}

/**
*
* Get the key for a VMS config Collection Object for an application.
*
* @param iCollectionType - collection type
*
* @return String -the key
*
*/
@Override
public String getCollectionDataObjKey (AmCollectionType iCollectionType)
{

    // "-" fills the name field, so application keys keep the six-field shape. They differ from the
    // default key only in the level field.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.APPLICATION.getLevelKey()
           + "."
           + "-"
           + "."
           + "Collection"
           + "."
           + iCollectionType.getCollectionKey()
           + "."
           + "Data"
    );
}

/**
*
* Get the key for a VMS config Collection Object for the default.
*
* @param iCollectionType - collection type
*
* @return String -the key
*
*/
@Override
public String getCollectionDataObjDefKey (AmCollectionType iCollectionType)
{

    // Example: "VMS." + DEFAULT level key + ".-.Collection." + collection key + ".Data". Every
    // object built on a miss is stored under this key.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.DEFAULT.getLevelKey()
           + "."
           + "-"
           + "."
           + "Collection"
           + "."
           + iCollectionType.getCollectionKey()
           + "."
           + "Data"
    );
}

/**
*
* Get the VMS config event Object representing this Node.
*
* @param faNode Node - node
* 
* @param aEvent AmEvent - the VMS Fault
* 
* @param notificationClass Observer -  - observer of the object
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
@Override
public ConfigurationEventDataObj getEventDataObj( Node faNode,
                                                  AmEvent aEvent,
                                                  Observer notificationClass)
{

    // The observer is registered on whichever object the lookup returns, which may be shared with
    // other nodes, and after the lock is released.
    ConfigurationEventDataObj eventDataObj = getEventDataObj( faNode, aEvent);

    eventDataObj.addObserver( notificationClass);
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing this Node.
*
* @param faNode Node - node
*
* @param aEvent AmEvent - the VMS Fault
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
@Override
public ConfigurationEventDataObj getEventDataObj( Node faNode,
                                                  AmEvent aEvent)
{

    // Get the key values for each level for this type of Event Object
    String nodeEventDataObjKey     = getEventDataObjKey( faNode, aEvent);
    // faNode.getGroup() and its getOS() must not be null, or key building throws before the lock
    // is taken.
    String groupEventDataObjKey    = getEventDataObjKey( faNode.getGroup(), aEvent);
    String osEventDataObjKey       = getEventDataObjKey( faNode.getGroup().getOS(), aEvent);
    String applicationEventDataObjKey = getEventDataObjKey( aEvent);
    // The default key is the last fallback and also the storage key for an event object built
    // here.
    String defaultEventDataObjKey  = getEventDataObjDefKey( aEvent);

    // Entries under these keys must be VMSConfigurationEventDataObj, or the cast after the search
    // throws ClassCastException.
    VMSConfigurationEventDataObj eventDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {
        // search for the object from the most specific (node)
        // to the least specific (default).
        eventDataObj = (VMSConfigurationEventDataObj)
            getDataObjFromNodeLevel( nodeEventDataObjKey,
                                     groupEventDataObjKey,
                                     osEventDataObjKey,
                                     applicationEventDataObjKey,
                                     defaultEventDataObjKey);

        // if the object is still not created...then create it now.
        if (null == eventDataObj)
            {
            // The argument order here is (key, event), the reverse of the (type, key) order used
            // by the collection, group node list and ProcWatch constructors.
            eventDataObj = new VMSConfigurationEventDataObj( defaultEventDataObjKey,
                                                             aEvent);
            // Stored at the default level under the same lock as the search, so every later event
            // lookup for aEvent falls back to this one object.
            configurationDataObj.systemDefaultsTable.put( defaultEventDataObjKey,
                                                          eventDataObj);
            }
        } //end synchronized

    // return the Event Object
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing the group.
*
* @param faGroup Group - Group of Nodes
* 
* @param aEvent AmEvent - the VMS Fault
* 
* @param notificationClass Observer -  - observer of the object
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
public ConfigurationEventDataObj getEventDataObj( Group faGroup,
                                                  AmEvent aEvent,
                                                  Observer notificationClass)
{

    // The observer goes on the object found or created for the group, which may be a shared OS,
    // application or default entry.
    ConfigurationEventDataObj eventDataObj = getEventDataObj( faGroup, aEvent);

    eventDataObj.addObserver( notificationClass);
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing the group.
*
* @param faGroup Group - Group of Nodes
*
* @param aEvent AmEvent - the VMS Fault
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
@Override
public ConfigurationEventDataObj getEventDataObj( Group faGroup,
                                                  AmEvent aEvent)
{

    // Get the key values for each level for this type of Event Object
    String groupEventDataObjKey    = getEventDataObjKey( faGroup, aEvent);
    // faGroup must not be null, since getOS() is called on it before the lock.
    String osEventDataObjKey       = getEventDataObjKey( faGroup.getOS(), aEvent);
    String applicationEventDataObjKey = getEventDataObjKey( aEvent);
    String defaultEventDataObjKey  = getEventDataObjDefKey( aEvent);

    VMSConfigurationEventDataObj eventDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {
        // search for the Event Object from the most specific (group)
        // to the least specific (default).
        eventDataObj = (VMSConfigurationEventDataObj)
            getDataObjFromGroupLevel( groupEventDataObjKey,
                                      osEventDataObjKey,
                                      applicationEventDataObjKey,
                                      defaultEventDataObjKey);

        // if the object is still not created...then create it now.
        if (null == eventDataObj)
            {
            eventDataObj = new VMSConfigurationEventDataObj( defaultEventDataObjKey,
                                                             aEvent);
            // Stored at the default level, not the group level, even though the lookup started at
            // the group.
            configurationDataObj.systemDefaultsTable.put( defaultEventDataObjKey,
                                                          eventDataObj);
            }
        } //end synchronized

    // return the Event Object
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing the OS.
*
* @param faOS OS - the OS
* 
* @param aEvent AmEvent - the VMS Fault
* 
* @param notificationClass Observer -  - observer of the object
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
public ConfigurationEventDataObj getEventDataObj( OS faOS,
                                                  AmEvent aEvent,
                                                  Observer notificationClass)
{

    // The observer is registered after the lock has been released.
    ConfigurationEventDataObj eventDataObj = getEventDataObj( faOS, aEvent);

    eventDataObj.addObserver( notificationClass);
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing the OS.
*
* @param faOS OS - the OS
*
* @param aEvent AmEvent - the VMS Fault
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
@Override
public ConfigurationEventDataObj getEventDataObj( OS faOS,
                                                  AmEvent aEvent)
{

    // Get the key values for each level for this type of Event Object
    String osEventDataObjKey       = getEventDataObjKey( faOS, aEvent);
    // The application and default keys do not depend on faOS.
    String applicationEventDataObjKey = getEventDataObjKey( aEvent);
    String defaultEventDataObjKey  = getEventDataObjDefKey( aEvent);

    VMSConfigurationEventDataObj eventDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {
        // search for the Event Object from the most specific (OS)
        // to the least specific (default).
        eventDataObj = (VMSConfigurationEventDataObj)
            getDataObjFromOSLevel( osEventDataObjKey,
                                   applicationEventDataObjKey,
                                   defaultEventDataObjKey);

        // if the object is still not created...then create it now.
        if (null == eventDataObj)
            {
            eventDataObj = new VMSConfigurationEventDataObj( defaultEventDataObjKey,
                                                             aEvent);
            // Stored under the default key, so it is shared by every lookup for this event that
            // falls through.
            configurationDataObj.systemDefaultsTable.put( defaultEventDataObjKey,
                                                          eventDataObj);
            }
        } //end synchronized

    // return the Event Object
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing the application default.
*
* @param aEvent AmEvent - the VMS Fault
* 
* @param notificationClass Observer -  - observer of the object
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
@Override
public ConfigurationEventDataObj getEventDataObj( AmEvent aEvent,
                                                  Observer notificationClass)
{

    // The observer is added to the application-level entry if one exists, otherwise to the shared
    // default.
    ConfigurationEventDataObj eventDataObj = getEventDataObj( aEvent);

    eventDataObj.addObserver( notificationClass);
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing the application default.
*
* @param aEvent AmEvent - the VMS Fault
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
@Override
public ConfigurationEventDataObj getEventDataObj( AmEvent aEvent)
{

    // Get the key values for each level for this type of Event Object
    String applicationEventDataObjKey = getEventDataObjKey( aEvent);
    String defaultEventDataObjKey  = getEventDataObjDefKey( aEvent);

    VMSConfigurationEventDataObj eventDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {
        // search for the Event Object from the most specific (application)
        // to the least specific (default).
        eventDataObj = (VMSConfigurationEventDataObj)
            getDataObjFromApplicationLevel( applicationEventDataObjKey,
                                            defaultEventDataObjKey);

        // if the object is still not created...then create it now.
        if (null == eventDataObj)
            {
            eventDataObj = new VMSConfigurationEventDataObj( defaultEventDataObjKey,
                                                             aEvent);
            // Stored at the default level, the same key that node, group and OS lookups for this
            // event fall back to.
            configurationDataObj.systemDefaultsTable.put( defaultEventDataObjKey,
                                                          eventDataObj);
            }
        } //end synchronized

    // return the Event Object
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing the System default.
*
* @param aEvent AmEvent - the VMS Fault
* 
* @param notificationClass Observer -  - observer of the object
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
@Override
public ConfigurationEventDataObj getSystemDefaultEventDataObj( AmEvent aEvent,
                                                               Observer notificationClass)
{

    // The observer is registered on the object returned at the system default level.
    ConfigurationEventDataObj eventDataObj = getSystemDefaultEventDataObj( aEvent);

    eventDataObj.addObserver( notificationClass);
    return eventDataObj;
}

/**
*
* Get the VMS config event Object representing the System default.
*
* @param aEvent AmEvent - the VMS Fault
*
* @return ConfigurationEventDataObj - the Event Object
*
*/
@Override
public ConfigurationEventDataObj getSystemDefaultEventDataObj( AmEvent aEvent)
{

    // Get the key value for the default level of this type of Event Object
    String defaultEventDataObjKey  = getEventDataObjDefKey( aEvent);

    VMSConfigurationEventDataObj eventDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {
        // search for the Event Object at the System Default level.
        eventDataObj = (VMSConfigurationEventDataObj)
            getDataObjFromSystemDefaultLevel( defaultEventDataObjKey);

        // if the object is still not created...then create it now.
        if (null == eventDataObj)
            {
            eventDataObj = new VMSConfigurationEventDataObj( defaultEventDataObjKey,
                                                             aEvent);
            configurationDataObj.systemDefaultsTable.put( defaultEventDataObjKey,
                                                          eventDataObj);
            }
            // Set on every call, found or new, while the lock is held.
            eventDataObj.configurationLevel = ConfigLevel.DEFAULT;

        } //end synchronized

    // return the Event Object
    return eventDataObj;

}

/**
*
* Get the key for a VMS config Event Object for a node.
*
* @param faNode Node - node
*
* @param aEvent - AmEvent
*
* @return String -the key
*
*/
@Override
public String getEventDataObjKey( Node faNode,
                                  AmEvent aEvent)
{
    // The event field uses aEvent.name(), not a key getter as the other kinds do. Renaming an
    // AmEvent constant changes its stored key.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.NODE.getLevelKey()
           + "."
           + faNode.getNodeName()
           + "."
           + "Event"
           + "."
           + aEvent.name()
           + "."
           + "Data"
    );
}

/**
*
* Get the key for a VMS config Event Object for a group.
*
* @param faGroup Group - group
*
* @param aEvent - AmEvent
*
* @return String -the key
*
*/
@Override
public String getEventDataObjKey( Group faGroup,
                                  AmEvent aEvent)
{
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.GROUP.getLevelKey()
           + "."
           + faGroup.getGroupName()
           + "."
           + "Event"
           + "."
           + aEvent.name()
           + "."
           + "Data"
    );
}

/**
*
* Get the key for a VMS config Event Object for a OS.
*
* @param faOS OS - Cluster of nodes
*
* @param aEvent - AmEvent
*
* @return String -the key
*
*/
@Override
public String getEventDataObjKey( OS faOS,
                                  AmEvent aEvent)
{
    // The OS-level event key also starts with OSType.All's name rather than VMS.
    return (OSType.All.name()
           + "."
           + ConfigLevel.OS.getLevelKey()
           + "."
           + faOS.getOSName()
           + "."
           + "Event"
           + "."
           + aEvent.name()
           + "."
           + "Data"
    );
}

/**
*
* Get the key for a VMS config Event Object for an application.
*
* @param aEvent - AmEvent
*
* @return String -the key
*
*/
@Override
public String getEventDataObjKey( AmEvent aEvent)
{

    // "-" fills the name field so the application key keeps the same six fields as the other
    // levels.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.APPLICATION.getLevelKey()
           + "."
           + "-"
           + "."
           + "Event"
           + "."
           + aEvent.name()
           + "."
           + "Data"
    );
}

/**
*
* Get the key for a VMS config Event Object for the default.
*
* @param aEvent - AmEvent
*
* @return String -the key
*
*/
@Override
public String getEventDataObjDefKey( AmEvent aEvent)
{

    // Every event object built on a miss is stored under this key.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.DEFAULT.getLevelKey()
           + "."
           + "-"
           + "."
           + "Event"
           + "."
           + aEvent.name()
           + "."
           + "Data"
    );
}

/**
 *
 * Get the VMS config Filter Object representing the node.
 *
 * @param faNode Node - the node
 *
 * @param aFilterType - the VMS config Filter Type
 *
 * @param notificationClass Observer -  - observer of the object
 *
 * @return ConfigurationFilterBaseDataObj - the Filter Object
 *
 */
@Override
public ConfigurationFilterBaseDataObj getFilterDataObj( Node faNode, 
                                                  AmConfigFilter aFilterType,
                                                  Observer notificationClass)
    {
    // The observer lands on whichever object the lookup returns, possibly a shared default, and
    // after the lock is released.
    ConfigurationFilterBaseDataObj filterDataObj
        = getFilterDataObj( faNode, aFilterType);

        filterDataObj.addObserver( notificationClass);
        return filterDataObj;
    }

/**
 *
 * Get the VMS config Filter Object representing the node.
 *
 * @param faNode Node - the node
 *
 * @param aFilterType - the VMS config Filter Type
 *
 * @return ConfigurationFilterBaseDataObj - the Filter Object
 *
 */
@Override
public ConfigurationFilterBaseDataObj getFilterDataObj( Node faNode, 
                                                  AmConfigFilter aFilterType)
    {

    // Get the key values for each level for this type of Filter Object
    String nodeFilterDataObjKey
        = getFilterDataObjKey( faNode, aFilterType);
    // Unlike the group-level filter lookup, this one calls faNode.getGroup().getOS() directly, so
    // a node whose group is null throws here.
    String groupFilterDataObjKey
        = getFilterDataObjKey( faNode.getGroup(), aFilterType);
    String osFilterDataObjKey
        = getFilterDataObjKey( faNode.getGroup().getOS(), aFilterType);
    String applicationFilterDataObjKey
        = getFilterDataObjKey( aFilterType);
    String defaultFilterDataObjKey
        = getFilterDataObjDefKey( aFilterType);

    // The search result is handled only as ConfigurationFilterBaseDataObj, so entries of any
    // subclass pass the cast.
    ConfigurationFilterBaseDataObj filterDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Filter Object from the most specific (node)
        // to the least specific (default).

        filterDataObj
            = (ConfigurationFilterBaseDataObj)
                getDataObjFromNodeLevel( nodeFilterDataObjKey,
                                     groupFilterDataObjKey,
                                     osFilterDataObjKey,
                                     applicationFilterDataObjKey,
                                     defaultFilterDataObjKey);

            // If the object is still not created...then create it now.
            if (null == filterDataObj)
                {
                    // Filter objects are built through the VMSConfigurationFilterData factory from
                    // the filter type, not by a constructor. The concrete class is left to that
                    // factory.
                    filterDataObj = VMSConfigurationFilterData.
                        newVMSConfigurationFilterDataObj( aFilterType, defaultFilterDataObjKey);
                // Stored under the default key while still holding the lock, so the object is
                // shared by every filter lookup of this type that misses.
                configurationDataObj.systemDefaultsTable.put(
                    defaultFilterDataObjKey, filterDataObj);
                }
            }

    // return the Filter Object
    return filterDataObj;
}

/**
 *
 * Get the VMS config Filter Object representing the group.
 *
 * @param faGroup Group - Group of Nodes
 *
 * @param aObjType - the VMS config Filter Type
 *
 * @return ConfigurationFilterBaseDataObj -the VMS Filter Object
 *
 */
@Override
public ConfigurationFilterBaseDataObj getFilterDataObj( Group faGroup, 
                                                  AmConfigFilter aObjType)
    {

    // Get the key values for each level for this type of Filter Object
    String groupFilterDataObjKey
        = getFilterDataObjKey( faGroup, aObjType);
    // faGroup must not be null here, since getOS() is called on it.
    String osFilterDataObjKey
        = getFilterDataObjKey( faGroup.getOS(), aObjType);
    String applicationFilterDataObjKey
        = getFilterDataObjKey( aObjType);
    String defaultFilterDataObjKey
        = getFilterDataObjDefKey( aObjType);

    ConfigurationFilterBaseDataObj filterDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Filter Object from the most specific (group)
        // to the least specific (default).

        filterDataObj
            = (ConfigurationFilterBaseDataObj)
                getDataObjFromGroupLevel( groupFilterDataObjKey,
                                          osFilterDataObjKey,
                                          applicationFilterDataObjKey,
                                          defaultFilterDataObjKey);

            // If the object is still not created...then create it now.
            if (null == filterDataObj)
                {
                filterDataObj = VMSConfigurationFilterData.
                    newVMSConfigurationFilterDataObj( aObjType, defaultFilterDataObjKey);
                // Stored at the default level, not the group level.
                configurationDataObj.systemDefaultsTable.put(
                    defaultFilterDataObjKey, filterDataObj);
                }
            }

    // return the Filter Object
    return filterDataObj;
}

/**
 *
 * Get the VMS config Filter Object representing the OS.
 *
 * @param faOS OS - Cluster of nodes
 *
 * @param aObjType - the VMS config Filter Type
 *
 * @return ConfigurationFilterBaseDataObj -the VMS Filter Object
 *
 */
@Override
public ConfigurationFilterBaseDataObj getFilterDataObj( OS faOS, 
                                                  AmConfigFilter aObjType)
    {

    // Get the key values for each level for this type of Filter Object
    String osFilterDataObjKey
        = getFilterDataObjKey( faOS, aObjType);
    // The application and default keys depend only on the filter type.
    String applicationFilterDataObjKey
        = getFilterDataObjKey( aObjType);
    String defaultFilterDataObjKey
        = getFilterDataObjDefKey( aObjType);

    ConfigurationFilterBaseDataObj filterDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Filter Object from the most specific (OS)
        // to the least specific (default).

        filterDataObj
            = (ConfigurationFilterBaseDataObj)
                getDataObjFromOSLevel( osFilterDataObjKey,
                                       applicationFilterDataObjKey,
                                       defaultFilterDataObjKey);
                // If the object is still not created...then create it now.
                if (null == filterDataObj)
                    {
                    // Built by the same factory as in the node and group lookups, so every path
                    // stores the same kind of default for a filter type.
                    filterDataObj = VMSConfigurationFilterData.newVMSConfigurationFilterDataObj( aObjType, defaultFilterDataObjKey);
                    // The put is inside the lock, so no lookup holding the same mutex can slip in
                    // between the miss and the store.
                    configurationDataObj.systemDefaultsTable.put( defaultFilterDataObjKey, filterDataObj);
                    }
        }
    // return the Filter Object
    return filterDataObj;
    }

/**
 *
 * Get the VMS config Filter Object representing the application.
 *
 * @param aObjType - the VMS config Filter Type
 *
 * @param notificationClass Observer -  - observer of the object
 *
 * @return ConfigurationFilterBaseDataObj -the VMS Filter Object
 *
 */
@Override
public ConfigurationFilterBaseDataObj getFilterDataObj( AmConfigFilter aObjType,
                                                  Observer notificationClass)
    {
    ConfigurationFilterBaseDataObj filterDataObj
        = getFilterDataObj( aObjType);

    // The observer goes on the application-level entry if one exists, otherwise on the shared
    // default.
    filterDataObj.addObserver( notificationClass);
    return filterDataObj;
    }

/**
 *
 * Get the VMS config Filter Object representing the application.
 *
 * @param aObjType - the VMS config Filter Type
 *
 * @return ConfigurationFilterBaseDataObj -the VMS Filter Object
 *
 */
@Override
public ConfigurationFilterBaseDataObj getFilterDataObj( AmConfigFilter aObjType)
    {

    // Get the key values for each level for this type of Filter Object
    String applicationFilterDataObjKey
        = getFilterDataObjKey( aObjType);
    String defaultFilterDataObjKey
        = getFilterDataObjDefKey( aObjType);

    ConfigurationFilterBaseDataObj filterDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Filter Object from the most specific (application)
        // to the least specific (default).

            filterDataObj
                = (ConfigurationFilterBaseDataObj)
                        getDataObjFromApplicationLevel( applicationFilterDataObjKey,
                                                    defaultFilterDataObjKey);

            // If the object is still not created...then create it now.
            if (null == filterDataObj)
                {
                filterDataObj = VMSConfigurationFilterData.
                    newVMSConfigurationFilterDataObj( aObjType, defaultFilterDataObjKey);
                // Stored under the default key that the more specific filter lookups fall back to.
                configurationDataObj.systemDefaultsTable.put(
                    defaultFilterDataObjKey, filterDataObj);
                }
            }

    // return the Filter Object
    return filterDataObj;
    }

/**
 *
 * Get the VMS config Filter Object representing the System Default.
 *
 * @param aObjType - the VMS config Filter Type
 *
 * @param notificationClass Observer -  - observer of the object
 *
 * @return ConfigurationFilterBaseDataObj -the VMS Filter Object
 *
 */
@Override
public ConfigurationFilterBaseDataObj getSystemDefaultFilterDataObj(
                                                AmConfigFilter aObjType,
                                                Observer notificationClass)
    {
    ConfigurationFilterBaseDataObj filterDataObj
        = getSystemDefaultFilterDataObj(
                                                aObjType);

    // The observer is registered on the object returned at the system default level.
    filterDataObj.addObserver( notificationClass);
    return filterDataObj;
    }

/**
 *
 * Get the VMS config Filter Object representing the System Default.
 *
 * @param aObjType - the VMS config Filter Type
 *
 * @return ConfigurationFilterBaseDataObj -the VMS Filter Object
 *
 */
@Override
public ConfigurationFilterBaseDataObj getSystemDefaultFilterDataObj( 
                                                AmConfigFilter aObjType)
    {

    // Get the key value for the default level of this type of Filter Object
    String defaultFilterDataObjKey
        = getFilterDataObjDefKey( aObjType);

    ConfigurationFilterBaseDataObj filterDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Filter Object at the System Default level.

        filterDataObj
            = (ConfigurationFilterBaseDataObj)
                getDataObjFromSystemDefaultLevel( defaultFilterDataObjKey);

        // If the object is still not created...then create it now.
        if (null == filterDataObj) {
            filterDataObj = VMSConfigurationFilterData.
                newVMSConfigurationFilterDataObj( aObjType, defaultFilterDataObjKey);
            configurationDataObj.systemDefaultsTable.put(
                defaultFilterDataObjKey, filterDataObj);
            }
        // Set on every call, found or new, while the lock is held.
        filterDataObj.configurationLevel = ConfigLevel.DEFAULT;

       }
    // return the Filter Object
    return filterDataObj;
    }

/**
 *
 * Get the key for a VMS config Filter Object for a node.
 *
 * @param faNode Node - node
 *
 * @param aFilter - the VMS config Filter Type
 *
 * @return String -the key
 *
 */
@Override
public String getFilterDataObjKey( Node faNode,
                                   AmConfigFilter aFilter)
    {
    // Example: node "N1" gives "VMS." + NODE level key + ".N1.Filter." + filter key + ".Data".
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.NODE.getLevelKey()
           + "."
           + faNode.getNodeName()
           + "."
           + "Filter"
           + "."
           + aFilter.getFilterKey()
           + "."
           + "Data"
    );
    }

/**
 *
 * Get the key for a VMS config Filter Object for a group.
 *
 * @param faGroup Group - group
 *
 * @param aFilter - the VMS config Filter Type
 *
 * @return String -the key
 *
 */
@Override
public String getFilterDataObjKey( Group faGroup,
                                   AmConfigFilter aFilter)
    {

    // A null group yields the literal "Invalid Group" instead of an exception. The literal holds
    // no ".", so it can never equal a built key.
    String groupFilterDataObjKey    = "Invalid Group";
    if (null != faGroup) {
        // aFilter must not be null. Only the group is checked.
        groupFilterDataObjKey = (OSType.VMS.name()
               + "."
               + ConfigLevel.GROUP.getLevelKey()
               + "."
               + faGroup.getGroupName()
               + "."
               + "Filter"
               + "."
               + aFilter.getFilterKey()
               + "."
               + "Data"
               );
    }
    return groupFilterDataObjKey;
    }

/**
 *
 * Get the key for a VMS config Filter Object for a OS.
 *
 * @param faOS OS - Cluster of nodes
 *
 * @param aFilter - the VMS config Filter Type
 *
 * @return String -the key
 *
 */
@Override
public String getFilterDataObjKey( OS faOS,
                                   AmConfigFilter aFilter)
    {
    // A null OS yields the literal "Invalid OS", which also holds no "." and can never match a
    // built key.
    String osFilterDataObjKey    = "Invalid OS";
    if (null != faOS) {
    // As for the other kinds, the OS-level filter key starts with OSType.All's name rather than
    // VMS.
    osFilterDataObjKey = (OSType.All.name()
           + "."
           + ConfigLevel.OS.getLevelKey()
           + "."
           + faOS.getOSName()
           + "."
           + "Filter"
           + "."
           + aFilter.getFilterKey()
           + "."
           + "Data"
           );
    }
    return osFilterDataObjKey;
    }

/**
 *
 * Get the key for a VMS config Filter Object for an application.
 *
 * @param aFilter - the VMS config Filter Type
 *
 * @return String -the key
 *
 */
@Override
public String getFilterDataObjKey( AmConfigFilter aFilter)
    {

    // "-" fills the name field so the six-field shape matches the other levels.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.APPLICATION.getLevelKey()
           + "."
           + "-"
           + "."
           + "Filter"
           + "."
           + aFilter.getFilterKey()
           + "."
           + "Data"
    );
    }

/**
 *
 * Get the key for a VMS config Filter Object for the default.
 *
 * @param aFilter - the VMS config Filter Type
 *
 * @return String -the key
 *
 */
@Override
public String getFilterDataObjDefKey( AmConfigFilter aFilter)
    {

    // Every filter object built on a miss is stored under this key.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.DEFAULT.getLevelKey()
           + "."
           + "-"
           + "."
           + "Filter"
           + "."
           + aFilter.getFilterKey()
           + "."
           + "Data"
    );
    }

/**
*
* Get a new VMS config Filter Reference Object for the filter type.
*
* @param aFilterType - the VMS Filter Type
*
* @return ConfigurationFilterBaseRefObj - the Filter Reference Object
*
*/
@Override
public ConfigurationFilterBaseRefObj getFilterRefObj( AmConfigFilter aFilterType)
{

    // Each call builds a new reference object and stores it in no table. Two calls for the same
    // type return two distinct objects.
    ConfigurationFilterBaseRefObj filterRefObject  = null;

    // The lock serializes only callers of this method. It is not iTableAccessMutex, so it does not
    // exclude the data-object lookups.
    synchronized (iFilterRefObjMutex)
    {
        
            filterRefObject = (ConfigurationFilterBaseRefObj)
                VMSConfigurationFilterData.newVMSConfigurationFilterRefObj( 
                    aFilterType, getFilterRefObjKey( aFilterType));
    }

    // return the Filter reference Object
    return filterRefObject;
}

/**
*
* Get the key for the VMS config Filter Reference Object for the filter type.
*
* @param aFilterType - the VMS Filter Type
*
* @return String -the key
*
*/
@Override
public String getFilterRefObjKey( AmConfigFilter aFilterType)
{
        // Built without "." separators and ending in "Ref". Filter key "K" gives "VMSFilterKRef",
        // a shape that no data-object key shares.
        return OSType.VMS.name()
               + "Filter"
               + aFilterType.getFilterKey()
               + "Ref";
} 

/**
*
* Get the VMS config Group Node List  Object representing the node.
*
* @param faNode Node - the node
*
* @param iGroupNodeListType - config type of Group Node List object.
*
* @param notificationClass Observer - observer of the object
*
* @return ConfigurationGroupNodeListDataObj - the VMS GroupNodeList Object
*
*/
@Override
public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj (
                                        Node faNode, 
                                        ConfigGroupNodeListType iGroupNodeListType,
                                        Observer notificationClass)
{
    ConfigurationGroupNodeListDataObj groupNodeListDataObj
        = getGroupNodeListDataObj(faNode,
                                            iGroupNodeListType);

    // The observer is added to the returned object, which may be a group, OS, application or
    // default entry shared with other nodes.
    groupNodeListDataObj.addObserver( notificationClass);
    return groupNodeListDataObj;
}

/**
*
* Get the VMS config Group Node List Object representing the node.
*
* @param faNode Node - the node
*
* @param iGroupNodeListType - config type of Group Node List object.
*
* @return ConfigurationGroupNodeListDataObj - the VMS GroupNodeList Object
*
*/
@Override
public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj (
                                        Node faNode, 
                                        ConfigGroupNodeListType iGroupNodeListType)
{

    // Get the key values for each level for this type of GroupNodeList Object
    String nodeGroupNodeListDataObjKey
        = getGroupNodeListDataObjKey( faNode, iGroupNodeListType);
    // faNode.getGroup() and its getOS() must not be null, or key building throws before the lock
    // is taken.
    String groupGroupNodeListDataObjKey
        = getGroupNodeListDataObjKey( faNode.getGroup(), iGroupNodeListType);
    String osGroupNodeListDataObjKey
        = getGroupNodeListDataObjKey( faNode.getGroup().getOS(),
                                   iGroupNodeListType);
    String applicationGroupNodeListDataObjKey
        = getGroupNodeListDataObjKey( iGroupNodeListType);
    String defaultGroupNodeListDataObjKey
        = getGroupNodeListDataObjDefKey( iGroupNodeListType);

    // Entries under these keys must be VMSConfigurationGroupNodeListDataObj, or the cast after the
    // search throws ClassCastException.
    VMSConfigurationGroupNodeListDataObj groupNodeListDataObj     = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {

        // search for the Group Node List Object from the most specific (node)
        // to the least specific (default).
        groupNodeListDataObj
            = (VMSConfigurationGroupNodeListDataObj)
                getDataObjFromNodeLevel( nodeGroupNodeListDataObjKey,
                                         groupGroupNodeListDataObjKey,
                                         osGroupNodeListDataObjKey,
                                         applicationGroupNodeListDataObjKey,
                                         defaultGroupNodeListDataObjKey);

        // if the object is still not created...then create it now.
        if (null == groupNodeListDataObj)
        {
            // The new object gets the default key, so every node without an entry of its own
            // shares it.
            groupNodeListDataObj 
                = new VMSConfigurationGroupNodeListDataObj( iGroupNodeListType, 
                                                         defaultGroupNodeListDataObjKey);
            // Stored while the lock is still held, so only one default is stored per type.
            configurationDataObj.systemDefaultsTable.put(
                defaultGroupNodeListDataObjKey, groupNodeListDataObj);
        }
    } //end synchronized

    // return the Group Node List Object
    return groupNodeListDataObj;
}

/**
*
* Get the VMS config Group Node List Object representing the Application default.
*
* @param iGroupNodeListType - config type of Group Node List object.
*
* @param notificationClass Observer - observer of the object
*
* @return ConfigurationGroupNodeListDataObj - the VMS GroupNodeList Object
*
*/
@Override
public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj (
                                        ConfigGroupNodeListType iGroupNodeListType,
                                        Observer notificationClass)
{
    ConfigurationGroupNodeListDataObj groupNodeListDataObj
        = getGroupNodeListDataObj(iGroupNodeListType);

    // The observer goes on the application-level entry if present, otherwise on the shared
    // default.
    groupNodeListDataObj.addObserver( notificationClass);
    return groupNodeListDataObj;
}

/**
*
* Get the VMS config Group Node List Object representing the Application default.
*
* @param iGroupNodeListType - config type of Group Node List object.
*
* @return ConfigurationGroupNodeListDataObj - the VMS GroupNodeList Object
*
*/
@Override
public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj (
                                        ConfigGroupNodeListType iGroupNodeListType)
{

    // Get the key values for each level for this type of GroupNodeList Object
    String applicationGroupNodeListDataObjKey
        = getGroupNodeListDataObjKey( iGroupNodeListType);
    String defaultGroupNodeListDataObjKey
        = getGroupNodeListDataObjDefKey( iGroupNodeListType);

    VMSConfigurationGroupNodeListDataObj groupNodeListDataObj     = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {
        // search for the Group Node List Object from the most specific (Application)
        // to the least specific (default).
        groupNodeListDataObj
            = (VMSConfigurationGroupNodeListDataObj)
                getDataObjFromApplicationLevel( applicationGroupNodeListDataObjKey,
                                                defaultGroupNodeListDataObjKey);

        // if the object is still not created...then create it now.
        if (null == groupNodeListDataObj)
        {
            groupNodeListDataObj 
                = new VMSConfigurationGroupNodeListDataObj( iGroupNodeListType, 
                                                         defaultGroupNodeListDataObjKey);
            // Stored under the same default key the node lookup falls back to.
            configurationDataObj.systemDefaultsTable.put(
                defaultGroupNodeListDataObjKey, groupNodeListDataObj);
        }
    } //end synchronized

    // return the Group Node List Object
    return groupNodeListDataObj;
}

/**
*
* Get the VMS config Group Node List Object representing the System default.
*
* @param iGroupNodeListType - config type of Group Node List object.
*
* @param notificationClass Observer - observer of the object
*
* @return ConfigurationGroupNodeListDataObj - the VMS GroupNodeList Object
*
*/
@Override
public ConfigurationGroupNodeListDataObj getSystemDefaultGroupNodeListDataObj (
                                        ConfigGroupNodeListType iGroupNodeListType,
                                        Observer notificationClass)
{
    ConfigurationGroupNodeListDataObj groupNodeListDataObj
        = (ConfigurationGroupNodeListDataObj) 
                getSystemDefaultGroupNodeListDataObj(iGroupNodeListType);

    // The observer is registered on the object returned at the system default level.
    groupNodeListDataObj.addObserver( notificationClass);
    return groupNodeListDataObj;
}

/**
*
* Get the VMS config Group Node List Object representing the System default.
*
* @param iGroupNodeListType - config type of Group Node List object.
*
* @return ConfigurationGroupNodeListDataObj - the VMS GroupNodeList Object
*
*/
@Override
public ConfigurationGroupNodeListDataObj getSystemDefaultGroupNodeListDataObj (
                                        ConfigGroupNodeListType iGroupNodeListType)
{

    // Get the key value for the default level of this type of GroupNodeList Object
    String defaultGroupNodeListDataObjKey
        = getGroupNodeListDataObjDefKey( iGroupNodeListType);

    VMSConfigurationGroupNodeListDataObj groupNodeListDataObj     = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {
        // search for the Group Node List Object at the System Default level.
        groupNodeListDataObj
            = (VMSConfigurationGroupNodeListDataObj)
                getDataObjFromSystemDefaultLevel(defaultGroupNodeListDataObjKey);

        // if the object is still not created...then create it now.
        if (null == groupNodeListDataObj)
        {
            // Built with the same type and default key as the fallback objects of the other group
            // node list lookups.
            groupNodeListDataObj 
                = new VMSConfigurationGroupNodeListDataObj( iGroupNodeListType, 
                                                         defaultGroupNodeListDataObjKey);
            configurationDataObj.systemDefaultsTable.put(
                defaultGroupNodeListDataObjKey, groupNodeListDataObj);
            // Unlike the other system default methods, configurationLevel is set only on a newly
            // built object. An object already in the table is returned with whatever level it
            // holds.
            groupNodeListDataObj.configurationLevel = ConfigLevel.DEFAULT;
        }
    } //end synchronized

    // return the Group Node List Object
    return groupNodeListDataObj;
}

/**
 *
 * Get the VMS config Security Object representing the node.
 *
 * @param faNode Node - the node
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @param notificationClass Observer -  - observer of the object
 *
 * @return ConfigurationSecurityBaseDataObj - the Security Object
 *
 */
@Override
public ConfigurationSecurityBaseDataObj getSecurityDataObj( Node faNode, 
                                                  AmConfigSecurity aSecurityType,
                                                  Observer notificationClass)
    {
    // The observer is added after the lock is released, to an object that may be shared with other
    // nodes.
    ConfigurationSecurityBaseDataObj SecurityDataObj
        = getSecurityDataObj( faNode, aSecurityType);

    SecurityDataObj.addObserver( notificationClass);
    return SecurityDataObj;
    }

/**
 *
 * Get the VMS config Security Object representing the node.
 *
 * @param faNode Node - the node
 *
 * @param aObjType - the VMS config Security Type
 *
 * @return ConfigurationSecurityBaseDataObj - the Security Object
 *
 */
@Override
public ConfigurationSecurityBaseDataObj getSecurityDataObj( Node faNode, 
                                                  AmConfigSecurity aObjType)
    {

    // Get the key values for each level for this type of Security Object
    String nodeSecurityDataObjKey
        = getSecurityDataObjKey( faNode, aObjType);
    // faNode.getGroup() and its getOS() must not be null. The group-level security key does not
    // accept a null group either.
    String groupSecurityDataObjKey
        = getSecurityDataObjKey( faNode.getGroup(), aObjType);
    String osSecurityDataObjKey
        = getSecurityDataObjKey( faNode.getGroup().getOS(), aObjType);
    String applicationSecurityDataObjKey
        = getSecurityDataObjKey( aObjType);
    String defaultSecurityDataObjKey
        = getSecurityDataObjDefKey( aObjType);

    // The search result is handled only as ConfigurationSecurityBaseDataObj.
    ConfigurationSecurityBaseDataObj SecurityDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Security Object from the most specific (node)
        // to the least specific (default).

        SecurityDataObj
            = (ConfigurationSecurityBaseDataObj)
                getDataObjFromNodeLevel( nodeSecurityDataObjKey,
                                     groupSecurityDataObjKey,
                                     osSecurityDataObjKey,
                                     applicationSecurityDataObjKey,
                                     defaultSecurityDataObjKey);

            // If the object is still not created...then create it now.
            if (null == SecurityDataObj)
                {
                // At every level the default is built as VMSConfigurationSecurityPasswordDataObj,
                // whatever security type was asked for.
                SecurityDataObj = new VMSConfigurationSecurityPasswordDataObj(aObjType, defaultSecurityDataObjKey);
                // Stored under the default key inside the lock, and shared by every security
                // lookup of this type that misses.
                configurationDataObj.systemDefaultsTable.put(
                    defaultSecurityDataObjKey, SecurityDataObj);
                }
            }

    // return the Security Object
    return SecurityDataObj;
    }

/**
 *
 * Get the VMS config Security Object representing the group.
 *
 * @param faGroup Group - Group of Nodes
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return ConfigurationSecurityBaseDataObj -the VMS Security Object
 *
 */
@Override
public ConfigurationSecurityBaseDataObj getSecurityDataObj( Group faGroup, 
                                                     AmConfigSecurity aSecurityType)
    {

    // Get the key values for each level for this type of Security Object
    String groupSecurityDataObjKey
        = getSecurityDataObjKey( faGroup, aSecurityType);
    // faGroup must not be null, since getOS() is called on it.
    String osSecurityDataObjKey
        = getSecurityDataObjKey( faGroup.getOS(), aSecurityType);
    String applicationSecurityDataObjKey
        = getSecurityDataObjKey( aSecurityType);
    String defaultSecurityDataObjKey
        = getSecurityDataObjDefKey( aSecurityType);

    ConfigurationSecurityBaseDataObj securityDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Security Object from the most specific (group)
        // to the least specific (default).

        securityDataObj
            = (ConfigurationSecurityBaseDataObj)
                getDataObjFromGroupLevel( groupSecurityDataObjKey,
                                          osSecurityDataObjKey,
                                          applicationSecurityDataObjKey,
                                          defaultSecurityDataObjKey);

            // If the object is still not created...then create it now.
            if (null == securityDataObj)
                {
                securityDataObj = new VMSConfigurationSecurityPasswordDataObj( 
                    aSecurityType, defaultSecurityDataObjKey);
                // Stored at the default level, not the group level.
                configurationDataObj.systemDefaultsTable.put(
                    defaultSecurityDataObjKey, securityDataObj);
                }
            }

    // return the Security Object
    return securityDataObj;
    }

/**
 *
 * Get the VMS config Security Object representing the OS.
 *
 * @param faOS OS - Cluster of nodes
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return ConfigurationSecurityBaseDataObj -the VMS Security Object
 *
 */
@Override
public ConfigurationSecurityBaseDataObj getSecurityDataObj( OS faOS,
                                                     AmConfigSecurity aSecurityType)
    {

    // Get the key values for each level for this type of Security Object
    String osSecurityDataObjKey
        = getSecurityDataObjKey( faOS, aSecurityType);
    // The application and default keys depend only on the security type.
    String applicationSecurityDataObjKey
        = getSecurityDataObjKey( aSecurityType);
    String defaultSecurityDataObjKey
        = getSecurityDataObjDefKey( aSecurityType);

    ConfigurationSecurityBaseDataObj securityDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Security Object from the most specific (OS)
        // to the least specific (default).

        securityDataObj
            = (ConfigurationSecurityBaseDataObj)
                getDataObjFromOSLevel( osSecurityDataObjKey,
                                       applicationSecurityDataObjKey,
                                       defaultSecurityDataObjKey);
            // If the object is still not created...then create it now.
            if (null == securityDataObj)
            {
                securityDataObj = new VMSConfigurationSecurityPasswordDataObj( 
                    aSecurityType, defaultSecurityDataObjKey);
                // Stored under the default key that the node and group security lookups also fall
                // back to.
                configurationDataObj.systemDefaultsTable.put( 
                    defaultSecurityDataObjKey,securityDataObj);
            }
        }
    // return the Security Object
    return securityDataObj;
    }

/**
 *
 * Get the VMS config Security Object representing the application.
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @param notificationClass Observer -  - observer of the object
 *
 * @return ConfigurationSecurityBaseDataObj -the VMS Security Object
 *
 */
@Override
public ConfigurationSecurityBaseDataObj getSecurityDataObj( AmConfigSecurity aSecurityType,
                                                  Observer notificationClass)
    {
    ConfigurationSecurityBaseDataObj securityDataObj
        = getSecurityDataObj( aSecurityType);

    // The observer goes on the application-level entry if present, otherwise on the shared
    // default.
    securityDataObj.addObserver( notificationClass);
    return securityDataObj;
    }

/**
 *
 * Get the VMS config Security Object representing the application.
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return ConfigurationSecurityBaseDataObj -the VMS Security Object
 *
 */
@Override
public ConfigurationSecurityBaseDataObj getSecurityDataObj( AmConfigSecurity aSecurityType)
    {

    // Get the key values for each level for this type of Security Object
    String applicationSecurityDataObjKey
        = getSecurityDataObjKey( aSecurityType);
    String defaultSecurityDataObjKey
        = getSecurityDataObjDefKey( aSecurityType);

    ConfigurationSecurityBaseDataObj securityDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Security Object from the most specific (application)
        // to the least specific (default).

            securityDataObj
                = (ConfigurationSecurityBaseDataObj)
                        getDataObjFromApplicationLevel( applicationSecurityDataObjKey,
                                                    defaultSecurityDataObjKey);

            // If the object is still not created...then create it now.
            if (null == securityDataObj)
                {
                securityDataObj = new VMSConfigurationSecurityPasswordDataObj( 
                    aSecurityType, defaultSecurityDataObjKey);
                // Stored under the default key while the lock is held.
                configurationDataObj.systemDefaultsTable.put(
                    defaultSecurityDataObjKey, securityDataObj);
                }
        }
    // return the Security Object
    return securityDataObj;
    }

/**
 *
 * Get the VMS config Security Object representing the System Default.
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @param notificationClass Observer -  - observer of the object
 *
 * @return ConfigurationSecurityBaseDataObj -the VMS Security Object
 *
 */
@Override
public ConfigurationSecurityBaseDataObj getSystemDefaultSecurityDataObj( 
                                                AmConfigSecurity aSecurityType,
                                                Observer notificationClass)
    {
    ConfigurationSecurityBaseDataObj securityDataObj
        = getSystemDefaultSecurityDataObj(
                                                aSecurityType);

    // The observer is registered on the object returned at the system default level.
    securityDataObj.addObserver( notificationClass);
    return securityDataObj;
    }

/**
 *
 * Get the VMS config Security Object representing the System Default.
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return ConfigurationSecurityBaseDataObj -the VMS Security Object
 *
 */
@Override
public ConfigurationSecurityBaseDataObj getSystemDefaultSecurityDataObj( 
                                                AmConfigSecurity aSecurityType)
    {

    // Get the key value for the default level of this type of Security Object
    String defaultSecurityDataObjKey
        = getSecurityDataObjDefKey( aSecurityType);

    ConfigurationSecurityBaseDataObj securityDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
        {

        // search for the Security Object at the System Default level.

        securityDataObj
            = (ConfigurationSecurityBaseDataObj)
                getDataObjFromSystemDefaultLevel( defaultSecurityDataObjKey);

        // If the object is still not created...then create it now.
        if (null == securityDataObj) {
            securityDataObj = new VMSConfigurationSecurityPasswordDataObj( 
                aSecurityType, defaultSecurityDataObjKey);
            configurationDataObj.systemDefaultsTable.put(
                defaultSecurityDataObjKey, securityDataObj);
            }
        // Set on every call, found or new, while the lock is held.
        securityDataObj.configurationLevel = ConfigLevel.DEFAULT;

       }
    // return the Security Object
    return securityDataObj;
    }



/**
 *
 * Get the key for a VMS config Security Object for a node.
 *
 * @param faNode Node - node
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return String -the key
 *
 */
@Override
public String getSecurityDataObjKey( Node faNode,
                                   AmConfigSecurity aSecurityType)
    {
    // Example: node "N1" gives "VMS." + NODE level key + ".N1.Security." + security key + ".Data".
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.NODE.getLevelKey()
           + "."
           + faNode.getNodeName()
           + "."
           + "Security"
           + "."
           + aSecurityType.getSecurityKey()
           + "."
           + "Data"
    );
    }

/**
 *
 * Get the key for a VMS config Security Object for a group.
 *
 * @param faGroup Group - group
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return String -the key
 *
 */
@Override
public String getSecurityDataObjKey( Group faGroup,
                                   AmConfigSecurity aSecurityType)
    {

    // faGroup is used without a null check, so a null group throws NullPointerException here,
    // unlike the group-level filter key.
    return (OSType.VMS.name()
               + "."
               + ConfigLevel.GROUP.getLevelKey()
               + "."
               + faGroup.getGroupName()
               + "."
               + "Security"
               + "."
               + aSecurityType.getSecurityKey()
               + "."
               + "Data"
               );
    }

/**
 *
 * Get the key for a VMS config Security Object for a OS.
 *
 * @param faOS OS - Cluster of nodes
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return String -the key
 *
 */
@Override
public String getSecurityDataObjKey( OS faOS,
                                     AmConfigSecurity aSecurityType)
    {
    // The OS-level security key starts with OSType.All's name rather than VMS.
    return  (OSType.All.name()
           + "."
           + ConfigLevel.OS.getLevelKey()
           + "."
           + faOS.getOSName()
           + "."
           + "Security"
           + "."
           + aSecurityType.getSecurityKey()
           + "."
           + "Data"
           );
    }

/**
 *
 * Get the key for a VMS config Security Object for an application.
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return String -the key
 *
 */
@Override
public String getSecurityDataObjKey( AmConfigSecurity aSecurityType)
    {
    // "-" fills the name field so the six-field shape matches the other levels.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.APPLICATION.getLevelKey()
           + "."
           + "-"
           + "."
           + "Security"
           + "."
           + aSecurityType.getSecurityKey()
           + "."
           + "Data"
    );
    }

/**
 *
 * Get the key for a VMS config Security Object for the default.
 *
 * @param aSecurityType - the VMS config Security Type
 *
 * @return String -the key
 *
 */
@Override
public String getSecurityDataObjDefKey( AmConfigSecurity aSecurityType)
    {
    // Every security object built on a miss is stored under this key.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.DEFAULT.getLevelKey()
           + "."
           + "-"
           + "."
           + "Security"
           + "."
           + aSecurityType.getSecurityKey()
           + "."
           + "Data"
    );
    }
    
/**
 * Get the VMS ProcWatch Object representing the node and register
 * an observer on it.
 * 
 * @param faNode - the node
 * @param iProcWatchType The type of the object
 * @param notificationClass - observer of the object
 * @return the ProcWatch Data object
 */
public ConfigurationProcWatchDataObj getProcWatchDataObj(
        Node faNode,
        ConfigObjType iProcWatchType,
        Observer notificationClass){

    // The observer is added after the lock is released, to an object that may be shared by every
    // node and every ProcWatch type.
    ConfigurationProcWatchDataObj procWatchDataObj
        = getProcWatchDataObj(faNode, iProcWatchType);
    
    procWatchDataObj.addObserver(notificationClass);
    
    return procWatchDataObj;     
}    

/**
 * Get the VMS ProcWatch Object representing the node.
 * @param faNode - the node
 * @param iProcWatchType The type of the object
 * @return the ProcWatch Data object
 *
 */
@Override
public ConfigurationProcWatchDataObj getProcWatchDataObj (
    Node faNode, 
    ConfigObjType iProcWatchType){

    // Get the key values for each level for this type of ProcWatch Object
    String nodeProcWatchDataKey = getProcWatchDataKey(faNode, iProcWatchType);
    // faNode.getGroup() and its getOS() must not be null, or key building throws before the lock
    // is taken.
    String groupProcWatchDataKey = getProcWatchDataKey(faNode.getGroup(),
        iProcWatchType);
    String osProcWatchDataKey
        = getProcWatchDataKey(faNode.getGroup().getOS(),
        iProcWatchType);
        
    String applicationProcWatchDataKey
        = getProcWatchDataKey(iProcWatchType);   
    String defaultProcWatchDataKey
        = getProcWatchDataObjDefKey(iProcWatchType);

    // Entries under these keys must be VMSConfigurationProcWatchDataObj, or the cast after the
    // search throws ClassCastException.
    VMSConfigurationProcWatchDataObj procWatchDataObj = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {

        // Search for the ProcWatch Object from the most specific (node)
        // to the least specific (default).
        procWatchDataObj =
            (VMSConfigurationProcWatchDataObj)
            getDataObjFromNodeLevel(nodeProcWatchDataKey,
            groupProcWatchDataKey, osProcWatchDataKey,
            applicationProcWatchDataKey, defaultProcWatchDataKey);

        // Create the default if it isn't found.
        if (null == procWatchDataObj){
            // The keys ignore iProcWatchType, so every type maps to the same default key. The type
            // reaches the object only through this constructor, when nothing is found yet.
            procWatchDataObj =
                new VMSConfigurationProcWatchDataObj( iProcWatchType,
                                                      defaultProcWatchDataKey);
            configurationDataObj.systemDefaultsTable.put(
                defaultProcWatchDataKey, procWatchDataObj);
        }
    } //end synchronized

    // return the ProcWatch Object
    return procWatchDataObj; 
}    

/**
 * Get the VMS ProcWatch Object representing the group.
 * @param faGroup Group of Nodes
 * @param iProcWatchType The type of the object
 *
 * @return the ProcWatch Data object
 */
@Override
public ConfigurationProcWatchDataObj getProcWatchDataObj( 
    Group faGroup, 
    ConfigObjType iProcWatchType){

    // Get the key values for each level for this type of ProcWatch Object
    String groupProcWatchDataKey
        = getProcWatchDataKey( faGroup, iProcWatchType);
    String osProcWatchDataKey
        = getProcWatchDataKey( faGroup.getOS(), iProcWatchType);
    String applicationProcWatchDataKey
        = getProcWatchDataKey( iProcWatchType);
    String defaultProcWatchDataKey
        = getProcWatchDataObjDefKey( iProcWatchType);

    VMSConfigurationProcWatchDataObj procWatchData = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {
        // The search runs from group down to default, under the table lock.
        procWatchData = (VMSConfigurationProcWatchDataObj)
            getDataObjFromGroupLevel( groupProcWatchDataKey, 
                                      osProcWatchDataKey, 
                                      applicationProcWatchDataKey, 
                                      defaultProcWatchDataKey);

        // Create the default if it is not found.
        if ( null == procWatchData) {
            procWatchData = new VMSConfigurationProcWatchDataObj( 
                iProcWatchType, 
                defaultProcWatchDataKey);
            // Stored at the default level, so it is shared by every ProcWatch lookup that misses,
            // whatever its type.
            configurationDataObj.systemDefaultsTable.put( 
                defaultProcWatchDataKey, 
                procWatchData);
        }
    } //end synchronized

    return procWatchData;
}
    
/**
 * Get the VMS ProcWatch Object representing the OS.
 * @param faOS - Cluster of nodes
 * @param iProcWatchType The type of the object
 *
 * @return - the ProcWatch Data object
 */
@Override
public ConfigurationProcWatchDataObj getProcWatchDataObj( 
    OS faOS, 
    ConfigObjType iProcWatchType){

    // Get the key values for each level for this type of ProcWatch Object
    String osProcWatchDataKey
        = getProcWatchDataKey( faOS, iProcWatchType);
    String applicationProcWatchDataKey
        = getProcWatchDataKey( iProcWatchType);
    String defaultProcWatchDataKey
        = getProcWatchDataObjDefKey( iProcWatchType);
        
    VMSConfigurationProcWatchDataObj procWatchData = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex)
    {        
        // The search runs from OS down to default.
        procWatchData = (VMSConfigurationProcWatchDataObj)
            getDataObjFromOSLevel( osProcWatchDataKey, 
                                   applicationProcWatchDataKey, 
                                   defaultProcWatchDataKey);

        // Create the default if it is not found.
        if (null == procWatchData) {
            procWatchData = new VMSConfigurationProcWatchDataObj( 
                iProcWatchType, 
                defaultProcWatchDataKey);
            // Stored under the one default ProcWatch key, as in the other levels.
            configurationDataObj.systemDefaultsTable.put(
                defaultProcWatchDataKey,
                procWatchData);
        }
    } //end synchronized
        
    // return the ProcWatch Object
    return procWatchData;
}    

/**
 * Get the VMS ProcWatch Object representing the application default.
 *
 * @param iProcWatchType The type of the object
 *
 * @return ConfigurationProcWatchDataObj
 *
 */
@Override
public ConfigurationProcWatchDataObj getProcWatchDataObj( 
    ConfigObjType iProcWatchType){

    // Get the key values for each level for this type of ProcWatch Object
    String applicationProcWatchDataKey  =  
        getProcWatchDataKey( iProcWatchType);
    String defaultProcWatchDataKey  =  
        getProcWatchDataObjDefKey( iProcWatchType);

    VMSConfigurationProcWatchDataObj procWatchData = null;

    // Lock the dataObj table.
    synchronized (configurationDataObj.iTableAccessMutex){
        // Search the application level to the least specific
        // which is the default.
        procWatchData = (VMSConfigurationProcWatchDataObj)
            getDataObjFromApplicationLevel( applicationProcWatchDataKey,
                                                defaultProcWatchDataKey);

        // Create the default if it is not found.
        if (null == procWatchData) {
            // Stored under the default key that the more specific ProcWatch lookups fall back to.
            procWatchData = new VMSConfigurationProcWatchDataObj( 
                iProcWatchType, 
                defaultProcWatchDataKey);
            configurationDataObj.systemDefaultsTable.put(
                defaultProcWatchDataKey,
                procWatchData);
        }
    } //end synchronized
        
    // return the ProcWatch Object
    return procWatchData;
}

/**
 * Create a new VMS ProcWatch Object at the System Default level.
 * The object is not stored in the system defaults table.
 *
 * @param iProcWatchType The type of the object
 *
 * @return ConfigurationProcWatchDataObj
 *
 */
@Override
public ConfigurationProcWatchDataObj getSystemDefaultProcWatchDataObj( 
    ConfigObjType iProcWatchType){

    // Get the key value for the default level of this type of ProcWatch Object
    String defaultProcWatchDataObjKey
        = getProcWatchDataObjDefKey( iProcWatchType);

    // Built outside any lock, and never read from or written to a table. Each call returns a
    // distinct object, so changes made to it are not seen by the lookups above.
    VMSConfigurationProcWatchDataObj procWatchData = new 
        VMSConfigurationProcWatchDataObj( 
            iProcWatchType, 
            defaultProcWatchDataObjKey);
    // Marked DEFAULT only on this private copy. Nothing stored in the tables is touched.
    procWatchData.configurationLevel = ConfigLevel.DEFAULT;
        
    return procWatchData;
} 
    

/**
 * Get the key for a ProcWatch Object for a node.
 * @param faNode Node - node
 * @param iProcWatchType The type of the object (not used in the key)
 *
 * @return String -the key
 */
@Override
public String getProcWatchDataKey( 
      Node faNode,
      ConfigObjType iProcWatchType){

    // Five fields, with no type field. Node "N1" gives "VMS." + NODE level key +
    // ".N1.ProcWatch.Data" for every ProcWatch type.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.NODE.getLevelKey()
           + "."
           + faNode.getNodeName()
           + "."
           + "ProcWatch"
           + "."
           + "Data"
           );
}

/**
 * Get the key for a ProcWatch Object for a group.
 * @param faGroup Group - group
 * @param iProcWatchType The type of the object (not used in the key)
 * @return String -the key
 */
@Override
public String getProcWatchDataKey( Group faGroup,
                                       ConfigObjType iProcWatchType)    {

    return (OSType.VMS.name()
        + "."
        + ConfigLevel.GROUP.getLevelKey()
        + "."
        + faGroup.getGroupName()
        + "."
        + "ProcWatch"
        + "."
        + "Data"
    );
}

/**
 * Get the key for a ProcWatch Object for a OS.
 * @param faOS OS - Cluster of nodes
 * @param iProcWatchType The type of the object (not used in the key)
 *
 * @return String -the key
 */
@Override
public String getProcWatchDataKey( OS faOS,
                                       ConfigObjType iProcWatchType){

    // The OS-level ProcWatch key starts with OSType.All's name rather than VMS.
    return (OSType.All.name()
        + "."
        + ConfigLevel.OS.getLevelKey()
        + "."
        + faOS.getOSName()
        + "."
        + "ProcWatch"
        + "."
        + "Data"
    );
}

/**
 * Get the key for a ProcWatch Object for an application.
 *
 * @param iProcWatchType The type of the object (not used in the key)
 *
 * @return String -the key
 */
@Override
public String getProcWatchDataKey( 
    ConfigObjType iProcWatchType){

    // "-" fills the name field so the five-field shape matches the other ProcWatch levels.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.APPLICATION.getLevelKey()
           + "."
           + "-"
           + "."
           + "ProcWatch"
           + "."
           + "Data"
    );
}

/**
 * Get the key for the default ProcWatch Object.
 *
 * @param iProcWatchType The type of the object (not used in the key)
 *
 * @return String -the key
 *
 */
@Override
public String getProcWatchDataObjDefKey( 
     ConfigObjType iProcWatchType){

    // The one default ProcWatch key for all types. Every ProcWatch object built on a miss is
    // stored under it.
    return (OSType.VMS.name()
           + "."
           + ConfigLevel.DEFAULT.getLevelKey()
           + "."
           + "-"
           + "."
           + "ProcWatch"
           + "."
           + "Data"
    );
}
}
