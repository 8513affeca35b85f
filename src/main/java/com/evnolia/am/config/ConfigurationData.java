package com.evnolia.am.config;

import com.evnolia.am.config.datacollection.AmCollectionType;
import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.datafilter.AmConfigFilter;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.escalation.ConfigurationEscalationDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.gui.Geometry.ConfigurationGeometryConstants;
import com.evnolia.am.config.gui.Geometry.ConfigurationGeometryDataObj;
import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.procwatch.ConfigurationProcWatchDataObj;
import com.evnolia.am.config.security.AmConfigSecurity;
import com.evnolia.am.config.security.ConfigurationSecurityBaseDataObj;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.OS;
import com.evnolia.am.data.VMS;

import java.util.Observer;

  /**
   * ConfigurationData class.
   * This is the base class for all of the different levels of
   * configuration data. </br>
   * (Node Level, Group Level, OS Level, Application Level,
   * and ConfigurationDataObj.DEFAULT Level). </br>
   * 
   */
public abstract class ConfigurationData implements ConfigurationGeometryConstants 
{
    /**
     * Every key in this class is a plain concatenation of parts joined by this character. A name
     * containing a dot adds parts when the key is later split.
     */
    protected static final String CONFIGURATION_DATA_KEY_DELIMITER = ".";
    /**
     * String.split takes a regular expression, in which an unescaped dot matches any character.
     * The backslash makes the split happen on literal dots only. Example:
     * "All.X.-.Geometry.Y.Data" splits into six parts.
     */
    private static final String CONFIGURATION_DATA_KEY_DELIMITER_REGEX = "\\.";
    protected static final String CONFIGRUATION_DATA_KEY_COLLECTION_TYPE = "Collection";
    protected static final String CONFIGRUATION_DATA_KEY_ESCALATION_TYPE = "Escalation";
    protected static final String CONFIGRUATION_DATA_KEY_EVENT_TYPE = "Event";
    protected static final String CONFIGRUATION_DATA_KEY_FILTER_TYPE = "Filter";
    protected static final String CONFIGRUATION_DATA_KEY_GROUP_NODE_LIST_TYPE = "GroupNodeList";
    protected static final String CONFIGRUATION_DATA_KEY_SECURITY_TYPE = "Security";
    protected static final String CONFIGRUATION_DATA_KEY_PROCWATCH_TYPE = "ProcWatch";
    /**
     * Placeholder in the name slot for levels that have no node, group or OS name, so every key
     * has the same number of parts.
     */
    protected static final String CONFIGURATION_DATA_KEY_NULL_NODENAME = "-";
    protected static final String CONFIGRUATION_DATA_KEY_GEOMETRY = "Geometry";
    protected static final String CONFIGRUATION_DATA_KEY_OVERVIEW = "Overview";

    /**
     * Holds the level tables, the default table and iTableAccessMutex. Every lookup and store in
     * this class goes through it.
     */
    protected ConfigurationDataObj configurationDataObj;
/** Get the regex to split a datakey
@return reges pattern */
    public static final String getConfigDataKeyDeliminatorRegex()
    { return CONFIGURATION_DATA_KEY_DELIMITER_REGEX; }
    private static Integer iEscalationRefObjMutex = new Integer(0);

/**
 * Create configuration data
 * @param configurationDataObj configuration base object 
 */
    public ConfigurationData(ConfigurationDataObj configurationDataObj)
    {
        // Kept by reference. Instances built on the same object share its tables and its lock.
        this.configurationDataObj = configurationDataObj;
    }
/**
 * get initial collection dataobj for node using collection type
 * @param node data object for a node
 * @param iCollectionType collection type (inventory or perf )
 * @return VMSConfigurationCollectionDataObj
 */
    public VMSConfigurationCollectionDataObj getCollectionDataObj( Node node, AmCollectionType iCollectionType )
        { return null; }//implemented in subclass
    
/** 
 * get initial collection dataobj for node using collection type and observer
 * @param node data object for a node
 * @param iCollectionType collection type (inventory or perf )
 * @param notificationClass observer for notification
 * @return VMSConfigurationCollectionDataObj
 */
    public VMSConfigurationCollectionDataObj getCollectionDataObj( Node node, AmCollectionType iCollectionType, Observer notificationClass )
        { return null; }//implemented in subclass

/**
 *  get initial collection dataobj for os using collection type
 * @param faOS data object for a (Node) OS
 * @param iCollectionType (AmCollectionType) inventory or perf
 * @return VMSConfigurationCollectionDataObj
 */
    public VMSConfigurationCollectionDataObj getCollectionDataObj( OS faOS, AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
 * get initial collection dataobj for application-level using collection type
 * @param iCollectionType Collection Type
 * @return VMSConfigurationCollectionDataObj
 */
    public VMSConfigurationCollectionDataObj getCollectionDataObj( AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
 * get initial collection dataobj for group using collection type
 * @param faGroup data object for a (Node) group
 * @param iCollectionType Collection Type (inventory or perf)
 * @return VMSConfigurationCollectionDataObj
 */
    public VMSConfigurationCollectionDataObj getCollectionDataObj( Group faGroup, AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
 * get initial collection dataobj for application-level using collection type and Observer
 * @param iCollectionType  Collection Type (inventory or perf)
 * @param notificationClass Observer registered for changes
 * @return VMSConfigurationCollectionDataObj
 */
    public VMSConfigurationCollectionDataObj getCollectionDataObj( AmCollectionType iCollectionType, Observer notificationClass )
        { return null; }//implemented in subclass

/**
 * Get ConfigurationDataObj default collection dataobj using collection type
 * @param iCollectionType  Collection Type (inventory or perf)
 * @return VMSConfigurationCollectionDataObj
 */
    public VMSConfigurationCollectionDataObj getSystemDefaultCollectionDataObj( AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
 * Get ConfigurationDataObj default collection dataobj using collection type and Observer
 * @param iCollectionType  Collection Type (inventory or perf)
 * @param notificationClass Observer registered for changes
 * @return VMSConfigurationCollectionDataObj
 */
    public VMSConfigurationCollectionDataObj getSystemDefaultCollectionDataObj( AmCollectionType iCollectionType, Observer notificationClass )
        { return null; }//implemented in subclass

/**
* get the collection dataobj key for a node using collection type
* @param node Node data (object)
* @param iCollectionType  Collection Type (inventory or perf)
* @return collection dataobj key
*/
    public String getCollectionDataObjKey( Node node, AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
* get the collection dataobj key for the group using group data and collection type
* @param faGroup group obj
* @param iCollectionType Collection Type (inventory or perf)
* @return collection dataobj key
*/
    public String getCollectionDataObjKey( Group faGroup, AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
* get the collection dataobj key for the OS using os data and collection type
* @param faOS OS obj
* @param iCollectionType Collection Type (inventory or perf)
* @return collection dataobj key
*/
    public String getCollectionDataObjKey( OS faOS, AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
 * get the collection dataobj key for the application level
 * using collection type
 * @param iCollectionType Collection Type (inventory or perf)
 * @return collection dataobj key
 */
    public String getCollectionDataObjKey( AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
 * get the collection dataobj key for the default level
 * using collection type
 * @param iCollectionType Collection Type (inventory or perf)
 * @return collection dataobj key (for default level)
 */
    public String getCollectionDataObjDefKey( AmCollectionType iCollectionType )
        { return null; }//implemented in subclass

/**
 * walk down levels to get the configuration data object data using keys associated
 * with each level's query
 *
 * @param nodeDataObjKey the key for the NODE level
 * @param groupDataObjKey the key for the GROUP level
 * @param osDataObjKey the key for the OS level
 * @param applicationDataObjKey the key for the APPLICATION level
 * @param defaultDataObjKey the key for the DEFAULT level
 *
 * @return the matching configuration object data (ConfigurationBaseDataObj)
 * or NULL if no match is found for any of the levels
 */
    public Object getDataObjFromNodeLevel(String nodeDataObjKey,
                                          String groupDataObjKey,
                                          String osDataObjKey,
                                          String applicationDataObjKey,
                                          String defaultDataObjKey)
    {
        // A null key skips this level without touching the table. A non-null key that maps to
        // nothing also falls through to the next level.
        if( null != nodeDataObjKey )
        {
            Object dataObj = configurationDataObj.nodeTable.get( nodeDataObjKey );
            if (dataObj != null) {
                // The level tag is written onto the shared object held in the table, not onto a
                // copy. It therefore records the level of the most recent lookup that found that
                // object. Entries that are not a ConfigurationBaseDataObj are returned untagged.
                if( dataObj instanceof ConfigurationBaseDataObj ) {
                    ((ConfigurationBaseDataObj)dataObj).configurationLevel = ConfigLevel.NODE;
                }
                return dataObj;
            }
        }

        // Resolution order is node, group, OS, application, default. The first level whose key is
        // non-null and present wins, so a node entry hides every broader entry for the same
        // setting.
        return getDataObjFromGroupLevel(groupDataObjKey, osDataObjKey,
                                        applicationDataObjKey, defaultDataObjKey);
    }

/**
 * walk down levels to get the configuration data object data using keys associated
 * with each level's query
 *
 * @param groupDataObjKey the key for the GROUP level
 * @param osDataObjKey the key for the OS level
 * @param applicationDataObjKey the key for the APPLICATION level
 * @param defaultDataObjKey the key for the DEFAULT level
 *
 * @return the matching configuration object data (ConfigurationBaseDataObj)
 * or NULL if no match is found for any of the levels
 */
    public Object getDataObjFromGroupLevel(String groupDataObjKey,
                                           String osDataObjKey,
                                           String applicationDataObjKey,
                                           String defaultDataObjKey)
    {
        // Same rule as the node level: a null key or a missing entry falls through to the OS
        // level.
        if( null != groupDataObjKey )
        {
            Object dataObj = configurationDataObj.groupTable.get( groupDataObjKey );
            if (dataObj != null) {
                if( dataObj instanceof ConfigurationBaseDataObj ) {
                    ((ConfigurationBaseDataObj)dataObj).configurationLevel = ConfigLevel.GROUP;
                }
                return dataObj;
            }
        }

        // Continues the walk with the three broader keys only.
        return getDataObjFromOSLevel(osDataObjKey,
                                     applicationDataObjKey, defaultDataObjKey);
    }

/**
 * walk down levels to get the configuration data object data using keys associated
 * with each level's query
 *
 * @param osDataObjKey the key for the OS level
 * @param applicationDataObjKey the key for the APPLICATION level
 * @param defaultDataObjKey the key for the DEFAULT level
 *
 * @return the matching configuration object data (ConfigurationBaseDataObj)
 * or NULL if no match is found for any of the levels
 */
    public Object getDataObjFromOSLevel(String osDataObjKey,
                                        String applicationDataObjKey,
                                        String defaultDataObjKey)
    {
        // A null OS key skips straight to the application level.
        if( null != osDataObjKey )
        {
            Object dataObj = configurationDataObj.osTable.get( osDataObjKey );
            if (dataObj != null) {
                if( dataObj instanceof ConfigurationBaseDataObj ) {
                    ((ConfigurationBaseDataObj)dataObj).configurationLevel = ConfigLevel.OS;
                }
                return dataObj;
            }
        }

        // The application step also covers the default fallback.
        return getDataObjFromApplicationLevel(applicationDataObjKey, defaultDataObjKey);
    }

/**
 * get configuration object data for application level that matches supplied constraint key
 * @param applicationDataObjKey the key for application level
 * @param defaultDataObjKey the key for the DEFAULT level
 *
 * @return the configuration object data (ConfigurationBaseDataObj, from APPLICATION of DEFAULT level)
 */
    public Object getDataObjFromApplicationLevel(String applicationDataObjKey,
                                                 String defaultDataObjKey)
    {
        // A null application key goes directly to the default table.
        if( null != applicationDataObjKey )
        {
            Object dataObj = configurationDataObj.applicationTable.get( applicationDataObjKey );
            if (dataObj != null) {
                if( dataObj instanceof ConfigurationBaseDataObj ) {
                    ((ConfigurationBaseDataObj)dataObj).configurationLevel = ConfigLevel.APPLICATION;
                }
                return dataObj;
            }
        }

        // Unlike the other levels, the default lookup runs even when its key is null. Whether a
        // null key is accepted depends on the map type of systemDefaultsTable.
        Object dataObj = getDataObjFromSystemDefaultLevel(defaultDataObjKey);
        // Tagging happens here, not in getDataObjFromSystemDefaultLevel, so a direct call to that
        // method leaves the tag as it was last set.
        if( dataObj instanceof ConfigurationBaseDataObj ) {
            ((ConfigurationBaseDataObj)dataObj).configurationLevel = ConfigLevel.DEFAULT;
        }
        
        // Null only when the default table has no entry either. The update methods below use this
        // result without a null check.
        return dataObj;
    }

/**
 * get ConfigurationDataObj data object using supplied key, trying to get the matching
 * system default.
 * @param defaultDataObjKey the key for the DEFAULT level
 * @return the configuration object data (from DEFAULT level), or null if none is defined
 */
    public Object getDataObjFromSystemDefaultLevel(String defaultDataObjKey)
    {
        // No fallback and no creation here; a missing key yields null.
        return configurationDataObj.systemDefaultsTable.get( defaultDataObjKey );
    }
/**
 * get the escalation data for supplied node object
 * @param node (Node) instance data 
 * @param notificationClass the observer class son which to register for notifications
 * @return  the ConfigurationEscalationDataObj for the given node
 */
    public ConfigurationEscalationDataObj getEscalationDataObj( Node node, Observer notificationClass )
    { 
        // The observer is added after the lock is released. It is attached to the resolved object,
        // so it watches whichever level currently wins, not the node level as such.
        ConfigurationEscalationDataObj escalationDataObj = getEscalationDataObj(node);
        escalationDataObj.addObserver(notificationClass);
        
        return escalationDataObj;
    }
    
/**
 * get the escalation data for supplied node object
 * @param node (Node) instance data 
 * @return the ConfigurationEscalationDataObj for the given node
 */
    public ConfigurationEscalationDataObj getEscalationDataObj( Node node )
    { 
        // All five keys are built before the lock is taken, since building them needs no table
        // access. node.getGroup() and its getOS() must be non-null, or this throws before any
        // lookup.
        String nodeEscalationDataObjKey = getEscalationDataObjKey( node );
        String groupEscalationDataObjKey = getEscalationDataObjKey( node.getGroup() );
        String osEscalationDataObjKey = getEscalationDataObjKey( node.getGroup().getOS() );
        String applicationEscalationDataObjKey = getEscalationDataObjKey();
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        // Holding iTableAccessMutex across lookup and insert makes check-then-create atomic. Two
        // callers that both miss get the same new default object instead of each storing their
        // own.
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            ConfigurationEscalationDataObj escalationDataObj = (ConfigurationEscalationDataObj) 
            getDataObjFromNodeLevel( nodeEscalationDataObjKey,
                                     groupEscalationDataObjKey,
                                     osEscalationDataObjKey,
                                     applicationEscalationDataObjKey,
                                     defaultEscalationDataObjKey);
            // A miss at every level creates an empty escalation object. It goes into the default
            // table, so later lookups at any level fall back to this same instance and this method
            // never returns null.
            if( null == escalationDataObj )
            {
                escalationDataObj = new ConfigurationEscalationDataObj( defaultEscalationDataObjKey );
                // Stored only under the default key; no node, group, OS or application entry is
                // created.
                configurationDataObj.systemDefaultsTable.put( defaultEscalationDataObjKey, escalationDataObj );
            }
            // Returns the shared table instance, not a copy, so changes made through it are seen
            // by every other holder.
            return escalationDataObj;
        }
    }

/**
 * get the escalation data for supplied group object
 * @param faGroup (Group) instance data 
 * @param notificationClass the observer class to register for notifications
 * @return the ConfigurationEscalationDataObj for the given group
 */
    public ConfigurationEscalationDataObj getEscalationDataObj( Group faGroup, Observer notificationClass )
    { 
        // The observer attaches to whatever level resolved for this group.
        ConfigurationEscalationDataObj escalationDataObj = getEscalationDataObj( faGroup );
        escalationDataObj.addObserver(notificationClass);
        
        return escalationDataObj;
    }
    
/**
 * get the escalation data for supplied group object
 * @param faGroup (Group) instance data 
 * @return the ConfigurationEscalationDataObj for the given group
 */
    public ConfigurationEscalationDataObj getEscalationDataObj( Group faGroup )
    { 
        // faGroup.getOS() must be non-null. The keys are built outside the lock.
        String groupEscalationDataObjKey = getEscalationDataObjKey( faGroup );
        String osEscalationDataObjKey = getEscalationDataObjKey( faGroup.getOS() );
        String applicationEscalationDataObjKey = getEscalationDataObjKey();
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        // Lookup and possible creation happen under one lock, as in the node variant.
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            ConfigurationEscalationDataObj escalationDataObj = (ConfigurationEscalationDataObj) 
            getDataObjFromGroupLevel( groupEscalationDataObjKey,
                                      osEscalationDataObjKey,
                                      applicationEscalationDataObjKey,
                                      defaultEscalationDataObjKey);
            // A miss at every level creates and stores a shared default entry, so this never
            // returns null.
            if( null == escalationDataObj )
            {
                escalationDataObj = new ConfigurationEscalationDataObj( defaultEscalationDataObjKey );
                configurationDataObj.systemDefaultsTable.put( defaultEscalationDataObjKey, escalationDataObj );
            }
            return escalationDataObj;
        }
    }

/**
 * get the escalation data for supplied os object
 * @param faOS (OS) instance data 
 * @param notificationClass the observer class to register for notifications
 * @return the ConfigurationEscalationDataObj for the given os
 */
    public ConfigurationEscalationDataObj getEscalationDataObj( OS faOS, Observer notificationClass )
    { 
        // The observer attaches to the resolved object, not to an OS-level slot.
        ConfigurationEscalationDataObj escalationDataObj = getEscalationDataObj( faOS );
        escalationDataObj.addObserver(notificationClass);
        
        return escalationDataObj;
    }
    
/**
 * get the escalation data for supplied os object
 * @param faOS (OS) instance data 
 * @return the ConfigurationEscalationDataObj for the given os
 */
    public ConfigurationEscalationDataObj getEscalationDataObj( OS faOS )
    { 
        String osEscalationDataObjKey = getEscalationDataObjKey( faOS );
        String applicationEscalationDataObjKey = getEscalationDataObjKey();
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        // Check-then-create under the table lock.
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            ConfigurationEscalationDataObj escalationDataObj = (ConfigurationEscalationDataObj)
            getDataObjFromOSLevel( osEscalationDataObjKey,
                                   applicationEscalationDataObjKey,
                                   defaultEscalationDataObjKey);
            // The default entry is created only when the OS, application and default levels all
            // miss.
            if( null == escalationDataObj )
            {
                escalationDataObj = new ConfigurationEscalationDataObj( defaultEscalationDataObjKey );
                configurationDataObj.systemDefaultsTable.put( defaultEscalationDataObjKey, escalationDataObj );
            }
            return escalationDataObj;
        }
    }

/**
 * get the escalation data for the "Application" level
 * @param notificationClass the observer class to register for notifications
 * @return the ConfigurationEscalationDataObj for the application level
 */
    public ConfigurationEscalationDataObj getEscalationDataObj( Observer notificationClass )
    { 
        // The observer is attached after the lock is released.
        ConfigurationEscalationDataObj escalationDataObj = getEscalationDataObj();
        escalationDataObj.addObserver(notificationClass);
        
        return escalationDataObj;
    }
    
/**
 * get the escalation data for the "Application" level
 * @return the ConfigurationEscalationDataObj for the application level
 */
    public ConfigurationEscalationDataObj getEscalationDataObj()
    { 
        String applicationEscalationDataObjKey = getEscalationDataObjKey();
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        // Check-then-create under the table lock.
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            ConfigurationEscalationDataObj escalationDataObj = (ConfigurationEscalationDataObj) 
            getDataObjFromApplicationLevel( applicationEscalationDataObjKey,
                                            defaultEscalationDataObjKey);
            // A missing application and default entry leads to a stored default, so the result is
            // never null.
            if( null == escalationDataObj ) {
                escalationDataObj = new ConfigurationEscalationDataObj( defaultEscalationDataObjKey );
                configurationDataObj.systemDefaultsTable.put( defaultEscalationDataObjKey, escalationDataObj );
            }
            return escalationDataObj;
        }
    }
/**
 * get the escalation data for "default" level
 * @param notificationClass the observer class to register for notifications
 * @return the ConfigurationEscalationDataObj for the default level
 */
    public ConfigurationEscalationDataObj getSystemDefaultEscalationDataObj( Observer notificationClass )
    { 
        // The observer attaches to the shared default-level object.
        ConfigurationEscalationDataObj escalationDataObj = getSystemDefaultEscalationDataObj();
        escalationDataObj.addObserver(notificationClass);
        
        return escalationDataObj;
    }
    
/**
 * get the escalation data for "default" level
 * @return the ConfigurationEscalationDataObj for the default level
 */
    public ConfigurationEscalationDataObj getSystemDefaultEscalationDataObj()
    { 
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        // Lookup, creation and tagging all happen under the lock.
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            ConfigurationEscalationDataObj escalationDataObj = (ConfigurationEscalationDataObj) 
            getDataObjFromSystemDefaultLevel( defaultEscalationDataObjKey);

            if( null == escalationDataObj )
            {
                escalationDataObj = new ConfigurationEscalationDataObj( defaultEscalationDataObjKey );
                configurationDataObj.systemDefaultsTable.put( defaultEscalationDataObjKey, escalationDataObj );
            }
            // Set on every call because getDataObjFromSystemDefaultLevel does not tag, and a newly
            // created object would otherwise keep whatever level its constructor leaves.
            escalationDataObj.configurationLevel=ConfigLevel.DEFAULT;
            
            return escalationDataObj;
        }
    }

/**
 * get the escalation dataobj key for the node
 * @param node (Node) instance data 
 * @return key for node level
 */
    public String getEscalationDataObjKey( Node node )
    { 
        // The key has six dot-separated parts: OS type, level key, name, setting type, subtype and
        // "Data". For node nodeA this gives "All.<node level
        // key>.nodeA.Escalation.Escalation.Data". The type appears twice because escalation has a
        // single kind, so the subtype slot repeats it.
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.NODE.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( node.getNodeName() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }

/**
 * get escalation dataobj key for group
 * @param faGroup (Group) instance 
 * @return key for the escalation data for the group
 */
    public String getEscalationDataObjKey( Group faGroup )
    { 
        // Same six-part layout with the group name in the name slot, e.g. "All.<group level
        // key>.grp1.Escalation.Escalation.Data". faGroup must be non-null.
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.GROUP.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( faGroup.getGroupName() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }
    
/**
 * get escalation dataobj key for os
 * @param faOS (OS) instance 
 * @return ket fore escalation data for the given os
 */
    public String getEscalationDataObjKey( OS faOS )
    { 
        // Same layout with the OS name in the name slot, e.g. "All.<OS level key>.<OS
        // name>.Escalation.Escalation.Data".
        return new StringBuilder()
        .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( ConfigLevel.OS.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( faOS.getOSName() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( "Data" )
        .toString();
    }

/** get key for application-level escalation data
@return key for application-level escalation data
*/
    public String getEscalationDataObjKey()
    { 
        // "-" fills the name slot because the application level has no node, group or OS name.
        // This keeps the key at six parts: "All.<application level
        // key>.-.Escalation.Escalation.Data".
        return new StringBuilder()
        .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( ConfigLevel.APPLICATION.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( CONFIGURATION_DATA_KEY_NULL_NODENAME ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
        .append( "Data" )
        .toString();
    }

/** get key for system default escalation data
@return  key for system default escalation data
*/
    public String getEscalationDataObjDefKey()
    { 
        // Differs from the application key only in the level part, so the application level and
        // the default level can each hold an entry for the same setting.
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.DEFAULT.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGURATION_DATA_KEY_NULL_NODENAME ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_ESCALATION_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }
/**
 * get event data for supplied node for given type and name
 * @param node (Node) instance 
 * @param event (AmEvent) object
 * @return event data for the given node and event
 * Implemented in decendent class
 */
    public abstract ConfigurationEventDataObj getEventDataObj( Node node, AmEvent event );

/**
 * get event data for supplied node for given type and name, register observer
 * @param node (Node) instance 
 * @param event (AmEvent) object
 * @return event data for the given node and event
 * Implemented in decendent class
 */
    public abstract ConfigurationEventDataObj getEventDataObj( Node node, AmEvent event, Observer notificationClass );
    
/**
 * get event data for supplied group for given type and name
 * @param faGroup (Group) instance 
 * @param event (AmEvent) object
 * @return event data for the given group and event
 * Implemented in decendent class
 */
    public abstract ConfigurationEventDataObj getEventDataObj( Group faGroup, AmEvent event );
    
/**
 * get event data for supplied os for given type and name
 * @param faOS (OS) instance 
 * @param event (AmEvent) object
 * @return event data for the given os and event
 * Implemented in decendent class
 */
    public abstract ConfigurationEventDataObj getEventDataObj( OS faOS, AmEvent event );

/**
 * get event data for supplied "APPLICATION" level given type and name
 * @param event (AmEvent) object
 * @return event data for the application level and event
 * Implemented in decendent class
 */
    public abstract ConfigurationEventDataObj getEventDataObj( AmEvent event );
    
/**
 * get event data for supplied "APPLICATION" level for given type and name, register observer
 * @param event (AmEvent) object
 * @return event data for the application level and event
 * Implemented in decendent class
 */
    public abstract ConfigurationEventDataObj getEventDataObj( AmEvent event, Observer notificationClass );
    
/**
 * get "DEFAULT" level event  for the given event
 * @param event (AmEvent) instance
 * @return event data for the default level and event
 * Implemented in decendent class
 */
    public abstract ConfigurationEventDataObj getSystemDefaultEventDataObj( AmEvent event );

/**
 * get "DEFAULT" level event  for the given event, register observer
 * @param event (AmEvent) instance
 * @return event data for the default level and event
 * Implemented in decendent class
 */
    public abstract ConfigurationEventDataObj getSystemDefaultEventDataObj( AmEvent event, Observer notificationClass );
    
/**
 * get the event dataobj key for the node and event
 * @param node node (Node) object
 * @param event event (AmEvent) object
 * @return key to event dataobj for node and event type
 */
    public String getEventDataObjKey( Node node, AmEvent event )
        { return null; }//implemented in subclass
/**
 * get the event dataobj key for group and event
 * @param faGroup group (Group) object
 * @param event (AmEvent) object
 * @return key to event dataobj for group and event type
 */
    public String getEventDataObjKey( Group faGroup, AmEvent event )
        { return null; }//implemented in subclass
/**
 * get the event dataobj key for os and event
 * @param faOS node (OS) object
 * @param event (AmEvent) object
 * @return key to event dataobj for os and event type
 */
    public String getEventDataObjKey( OS faOS, AmEvent event )
        { return null; }//implemented in subclass
/**
 * get the event dataobj key for application level and event
 * @param event (AmEvent) object
 * @return key to event dataobj for application level and event type
 */
    public String getEventDataObjKey( AmEvent event )
        { return null; }//implemented in subclass
/**
 * get the event dataobj key for default level and event
 * @param event (AmEvent) object
 * @return key to event dataobj for default level and event type
 */
    public String getEventDataObjDefKey( AmEvent event )
        { return null; }//implemented in subclass
/**
 * get the filter data for the supplied filter for the given node
 * @param node node (Node) object
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the given node and filter 
 */
    public ConfigurationFilterBaseDataObj getFilterDataObj( Node node, AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter data for the supplied filter for the given node, register observer
 * @param node node (Node) object
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the given node and filter 
 */
    public ConfigurationFilterBaseDataObj getFilterDataObj( Node node, AmConfigFilter filter, Observer notificationClass )
        { return null; }//implemented in subclass
/**
 * get the filter data for the group and filter (type enum)
 * @param faGroup group (Group) object
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the given group and filter 
 */
    public ConfigurationFilterBaseDataObj getFilterDataObj( Group faGroup, AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter data for the os and filter (type enum)
 * @param faOS os (OS) object
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the given os and filter 
 */
    public ConfigurationFilterBaseDataObj getFilterDataObj( OS faOS, AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter data for the application level filter (type enum)
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the app. level and filter 
 */
    public ConfigurationFilterBaseDataObj getFilterDataObj( AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter data for the application level filter (type enum) registration observer
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the app. level and filter 
 */
    public ConfigurationFilterBaseDataObj getFilterDataObj( AmConfigFilter filter, Observer notificationClass )
        { return null; }//implemented in subclass
/**
 * get the filter data for the default level and filter (type enum)
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the ConfigurationDataObj level and filter 
 */
    public ConfigurationFilterBaseDataObj getSystemDefaultFilterDataObj( AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter data for the default level and filter (type enum), register notification observer
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the ConfigurationDataObj level and filter 
 */
    public ConfigurationFilterBaseDataObj getSystemDefaultFilterDataObj( AmConfigFilter filter, Observer notificationClass )
        { return null; }//implemented in subclass
/**
 * get the filter dataobj key for the node and filter type
 * @param node (Node) instance
 * @param filter (AmConfigFilter) instance to filter out
 * @return filter data object key
 */
    public String getFilterDataObjKey( Node node, AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter dataobj key for the group and filter type
 * @param faGroup (Group) instance
 * @param filter (AmConfigFilter) instance to filter out
 * @return filter data object key
 */
    public String getFilterDataObjKey( Group faGroup, AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter dataobj key for the os and filter type
 * @param faOS (OS) instance
 * @param filter (AmConfigFilter) instance to filter out
 * @return filter data object key
 */
    public String getFilterDataObjKey( OS faOS, AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter dataobj key for the VMS OS type and filter type
 * @param vms (VMS) instance
 * @param filter (AmConfigFilter) instance to filter out
 * @return filter data object key
 */
    public String getFilterDataObjKey( VMS vms, AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter dataobj key for the "APPLICATION" level and filter, (type enum)
 * @param filter (AmConfigFilter) instance to filter out
 * @return filter data object key
 */
    public String getFilterDataObjKey( AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the filter dataobj key for the "DEFAULT" level and filter, (type enum)
 * @param filter (AmConfigFilter) instance to filter out
 * @return filter data object key
 */
    public String getFilterDataObjDefKey( AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get the ConfigurationFilterBaseRefObj data for the supplied filter
 * @param filter (AmConfigFilter) instance filter (enum) data to get
 * @return ConfigurationFilterBaseDataObj for the app. level and filter (Base filter reference obj)
 */
    public ConfigurationFilterBaseRefObj getFilterRefObj( AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get filter reference  data object key to filter (enum type )
 * @param filter (AmConfigFilter) instance to filter out
 * @return filter data object key
 */
    public String getFilterRefObjKey( AmConfigFilter filter )
        { return null; }//implemented in subclass
/**
 * get group node list for the node
 * @param node node (Node) object
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return list of node names in group
 */
    public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj( Node node, ConfigGroupNodeListType iGroupNodeListType )
        { return null; }//implemented in subclass
/**
 * get group node list for the node, register observer for notifications
 * @param node node (Node) object
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return list of node names in group
 */
    public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj( Node node, ConfigGroupNodeListType iGroupNodeListType, Observer notificationClass )
        { return null; }//implemented in subclass
/**
 * get group node list for the application level
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return list of node names in group
 */
    public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj( ConfigGroupNodeListType iGroupNodeListType )
        { return null; }//implemented in subclass
/**
 * get group node list for the application level, register observer
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return list of node names in group
 */
    public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj( ConfigGroupNodeListType iGroupNodeListType, Observer notificationClass )
        { return null; }//implemented in subclass
/**
 * get group node list for the default level
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return list of node names in group
 */
    public ConfigurationGroupNodeListDataObj getSystemDefaultGroupNodeListDataObj( ConfigGroupNodeListType iGroupNodeListType )
        { return null; }//implemented in subclass
/**
 * get group node list for the default level, register observer
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return list of node names in group
 */
    public ConfigurationGroupNodeListDataObj getSystemDefaultGroupNodeListDataObj( ConfigGroupNodeListType iGroupNodeListType, Observer notificationClass )
        { return null; }//implemented in subclass

/**
 * get groupnodelist the data object key for node
 * @param node node (Node) object
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return key to groupnodelist
 */
    public String getGroupNodeListDataObjKey( Node node, ConfigGroupNodeListType iGroupNodeListType )
    {
        // The fifth part comes from the list type, so each list type gets its own entry. For node
        // nodeA: "All.<node level key>.nodeA.GroupNodeList.<list key>.Data".
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.NODE.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( node.getNodeName() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_GROUP_NODE_LIST_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( iGroupNodeListType.getGroupNodeListKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }
/**
 * get groupnodelist the data object key for group
 * @param group group (Group) object
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return key to groupnodelist
 */
    public String getGroupNodeListDataObjKey( Group group, ConfigGroupNodeListType iGroupNodeListType )
    {
        // Same layout as the node form, with the group name in the name slot.
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.GROUP.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( group.getGroupName() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_GROUP_NODE_LIST_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( iGroupNodeListType.getGroupNodeListKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }

/**
 * get groupnodelist the data object key for os
 * @param os OS object
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return key to groupnodelist
 */
    public String getGroupNodeListDataObjKey( OS os, ConfigGroupNodeListType iGroupNodeListType )
    {
        // Same layout, with the OS name in the name slot.
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.OS.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( os.getOSName() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_GROUP_NODE_LIST_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( iGroupNodeListType.getGroupNodeListKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }

/**
 * get groupnodelist the data object key for "Application" level
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return key to groupnodelist
 */
    public String getGroupNodeListDataObjKey( ConfigGroupNodeListType iGroupNodeListType )
    {
        // "-" fills the name slot at application level, keeping the six-part layout.
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.APPLICATION.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGURATION_DATA_KEY_NULL_NODENAME ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_GROUP_NODE_LIST_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( iGroupNodeListType.getGroupNodeListKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }
/**
 * get groupnodelist the data object key for "Default" level
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 * @return key to groupnodelist
 */
    public String getGroupNodeListDataObjDefKey( ConfigGroupNodeListType iGroupNodeListType )
    {
        // Differs from the application key only in the level part.
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.DEFAULT.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGURATION_DATA_KEY_NULL_NODENAME ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_GROUP_NODE_LIST_TYPE ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( iGroupNodeListType.getGroupNodeListKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }

/**
 * get security data object based on supplied type for group
 * @param faGroup group (Group) object
 * @param iSecurityType (AmConfigSecurity) security type
 * @return ConfigurationSecurityBaseDataObj
 */
    public ConfigurationSecurityBaseDataObj getSecurityDataObj( Group faGroup, AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get security data object based on supplied type for node
 * @param node node (Node) object
 * @param iSecurityType (AmConfigSecurity) security type
 * @return ConfigurationSecurityBaseDataObj
 */
    public ConfigurationSecurityBaseDataObj getSecurityDataObj( Node node, AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get security data object based on supplied type for node, register notification
 * @param node node (Node) object
 * @param iSecurityType (AmConfigSecurity) security type
 * @return ConfigurationSecurityBaseDataObj
 */
    public ConfigurationSecurityBaseDataObj getSecurityDataObj( Node node, AmConfigSecurity iSecurityType, Observer notificationClass )
        { return null; }//implemented in subclass
/**
 * get security data object based on supplied type for OS
 * @param faOS (OS) instance
 * @param iSecurityType (AmConfigSecurity) security type
 * @return ConfigurationSecurityBaseDataObj
 */
    public ConfigurationSecurityBaseDataObj getSecurityDataObj( OS faOS, AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get security data object based on supplied type for application level
 * @param iSecurityType (AmConfigSecurity) security type
 * @return ConfigurationSecurityBaseDataObj
 */
    public ConfigurationSecurityBaseDataObj getSecurityDataObj( AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get security data object based on supplied type for application level, register notification
 * @param iSecurityType (AmConfigSecurity) security type
 * @return ConfigurationSecurityBaseDataObj
 */
    public ConfigurationSecurityBaseDataObj getSecurityDataObj( AmConfigSecurity iSecurityType, Observer notificationClass )
        { return null; }//implemented in subclass

/**
 * get security data object based on supplied type for the default level
 * @param iSecurityType (AmConfigSecurity) type
 * @return ConfigurationSecurityBaseDataObj
 */
    public abstract ConfigurationSecurityBaseDataObj getSystemDefaultSecurityDataObj( AmConfigSecurity iSecurityType );
/**
 * get security data object based on supplied type for default level, register notification
 * @param iSecurityType (AmConfigSecurity) type
 * @return ConfigurationSecurityBaseDataObj
 */
    public abstract ConfigurationSecurityBaseDataObj getSystemDefaultSecurityDataObj( AmConfigSecurity iSecurityType, Observer notificationClass );

/**
 * get security dataobj key based on supplied type for node
 * @param node node (Node) object
 * @param iSecurityType (AmConfigSecurity) type
 * @return key to security data
 */
    public String getSecurityDataObjKey( Node node, AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get security dataobj key based on supplied type for group
 * @param faGroup group (Group) object
 * @param iSecurityType (AmConfigSecurity) type
 * @return key to security data
 */
    public String getSecurityDataObjKey( Group faGroup, AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get security dataobj key based on supplied type for os
 * @param faOS os (OS) object
 * @param iSecurityType (AmConfigSecurity) type
 * @return key to security data
 */
    public String getSecurityDataObjKey( OS faOS, AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get security dataobj key based on supplied type for application level
 * @param iSecurityType (AmConfigSecurity) type
 * @return key to security data
 */
    public String getSecurityDataObjKey( AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get security dataobj key based on supplied type for default (level)
 * @param iSecurityType (AmConfigSecurity) type
 * @return key to security data
 */
    public String getSecurityDataObjDefKey( AmConfigSecurity iSecurityType )
        { return null; }//implemented in subclass
/**
 * get Proc watch data object based on supplied type and node
 * @param node node (Node) object
 * @param iCollectionType (ConfigObjType) type
 * @return ConfigurationProcWatchDataObj
 */
    public ConfigurationProcWatchDataObj getProcWatchDataObj( Node node, ConfigObjType iCollectionType )
        { return null; }//implemented in subclass
/** get Proc watch data obj based on supplied type and group
 * @param faGroup group (Group) object
 * @param iCollectionType (ConfigObjType) type
 * @return ConfigurationProcWatchDataObj
 */
    public ConfigurationProcWatchDataObj getProcWatchDataObj( Group faGroup, ConfigObjType iCollectionType )
        { return null; }//implemented in subclass
/**
 * Get Proc watch data obj based on supplied type and os
 * @param faOS OS (to search for object)
 * @param iCollectionType (ConfigObjType) type
 * @return ConfigurationProcWatchDataObj
 */
    public ConfigurationProcWatchDataObj getProcWatchDataObj( OS faOS, ConfigObjType iCollectionType )
        { return null; }//implemented in subclass
/**
 * Get Proc watch data obj based on supplied type and for application level
 * @param iCollectionType (ConfigObjType) type
 * @return ConfigurationProcWatchDataObj
 */
    public ConfigurationProcWatchDataObj getProcWatchDataObj( ConfigObjType iCollectionType )
        { return null; }//implemented in subclass

/**
 * get list of data for ProcWatcher, using proc watcher type
 * @param node node (Node) object
 * @param iProcWatchType (ConfigObjType) type
 * @return data used by procwatcher
 */
    public String getProcWatchDataList( Node node, ConfigObjType iProcWatchType )
    { return null; }

/**
 * get the default level ProcWatch data object, using proc watcher type
 * @param iProcWatchType (ConfigObjType) type
 * @return ConfigurationProcWatchDataObj
 */
    public ConfigurationProcWatchDataObj getSystemDefaultProcWatchDataObj( ConfigObjType iProcWatchType )
        { return null; }//implemented in subclass

/**
 * get procwatch data key for node using type enum
 * @param node (Node) instance 
 * @param iProcWatchType (ConfigObjType) type
 * @return key to procwatch data for node and type
 */
    public String getProcWatchDataKey( Node node, ConfigObjType iProcWatchType )
        { return null; }//implemented in subclass
/**
 * get procwatch data key for group using type enum
 * @param faGroup group (Group) instance 
 * @param iProcWatchType (ConfigObjType) type
 * @return key to procwatch data for group and type
 */
    public String getProcWatchDataKey( Group faGroup, ConfigObjType iProcWatchType )
        { return null; }//implemented in subclass
/**
 * get procwatch data key for OS using type enum
 * @param faOS OS instance 
 * @param iProcWatchType (ConfigObjType) type
 * @return key to procwatch data for os and type
 */
    public String getProcWatchDataKey( OS faOS, ConfigObjType iProcWatchType )
        { return null; }//implemented in subclass
/**
 * get procwatch data key for application level using type enum
 * @param iProcWatchType (ConfigObjType) type
 * @return key to procwatch data for application level and type
 */
    public String getProcWatchDataKey( ConfigObjType iProcWatchType )
        { return null; }//implemented in subclass
/**
 * get procwatch data key for default level using type enum
 * @param iProcWatchType (ConfigObjType) type
 * @return key to procwatch data for ConfigurationDataObj level and type
 */
    public String getProcWatchDataObjDefKey( ConfigObjType iProcWatchType )
        { return null; }//implemented in subclass

/**
 * get geometry related data entity key
 * @param iGeometryType (Graph Type) (lines, etc.)
 * @return geomety key
 */
    public String getGeometryDataObjKey( int iGeometryType )
    {
        // iGeometryType indexes sGeometryKey directly, so it must lie in 0..length-1 or this
        // throws ArrayIndexOutOfBoundsException. Geometry keys exist only at application level;
        // there is no node, group or OS form.
        return new StringBuilder()
            .append( OSType.All.name() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigLevel.APPLICATION.getLevelKey() ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGURATION_DATA_KEY_NULL_NODENAME ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( CONFIGRUATION_DATA_KEY_GEOMETRY ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( ConfigurationGeometryConstants.sGeometryKey[iGeometryType] ).append(CONFIGURATION_DATA_KEY_DELIMITER)
            .append( "Data" )
            .toString();
    }

/**
 * remove data object from master data object lookup hash table using unique data object key
 * @param dataObj (remove)
 */
    public void removeDataObj( ConfigurationBaseDataObj dataObj )
    {
        // Stays null when the key is absent from the chosen table, and then no observer is
        // notified.
        ConfigurationBaseDataObj removedDataObj = null;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            // Only the first matching branch runs, checked in the order application, OS, group,
            // node. An object that reports none of these four levels, such as a default-level
            // object, is never removed.
            if( dataObj.isApplicationSetting() )
            {
                // Removal goes by the object's own sDataObjKey. Whatever object currently sits
                // under that key is removed and notified, and it may be a different instance from
                // dataObj.
                removedDataObj = (ConfigurationBaseDataObj) configurationDataObj.applicationTable.remove( dataObj.sDataObjKey );
            }
            else if( dataObj.isOSSetting() )
            {
                removedDataObj = (ConfigurationBaseDataObj) configurationDataObj.osTable.remove( dataObj.sDataObjKey );
            }
            else if( dataObj.isGroupSetting() )
            {
                removedDataObj = (ConfigurationBaseDataObj) configurationDataObj.groupTable.remove( dataObj.sDataObjKey );
            }
            else if( dataObj.isNodeSetting() )
            {
                removedDataObj = (ConfigurationBaseDataObj) configurationDataObj.nodeTable.remove( dataObj.sDataObjKey );
            }
        }

        // Notification runs after the lock is released, so observer callbacks do not hold up other
        // threads waiting for table access.
        if( null != removedDataObj )
        { 
            removedDataObj.setChangedState();
            // Observers get one last notification before they are detached. Swapping this call and
            // deleteObservers would drop that notification.
            removedDataObj.notifyObservers(); 
            removedDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update collection data. The COLLECTION data is identified/registered as an APPLICATION level property.
 * Notification of updated data is broadcast to registered interestees
 * @param newCollectionDataObj  collection dataobj to install
 * @param iCollectionType (AmCollectionType) (Performance or Inventory )
 */
    public void updateCollectionDataObj( ConfigurationCollectionDataObj newCollectionDataObj,
                                         AmCollectionType iCollectionType )
    {
        // The keys come from subclass overrides; the base-class versions return null. With a null
        // application key the lookup goes straight to the default table.
        String applicationCollectionDataObjKey = getCollectionDataObjKey( iCollectionType );
        String defaultCollectionDataObjKey = getCollectionDataObjDefKey( iCollectionType );

        ConfigurationCollectionDataObj origCollectionDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            // orig is the object currently in effect for this level and everything broader. It is
            // resolved before the store so the observers of the value being shadowed or replaced
            // can be told.
            origCollectionDataObj = (ConfigurationCollectionDataObj) 
                getDataObjFromApplicationLevel( applicationCollectionDataObjKey, defaultCollectionDataObjKey );
            
            // The new object is stored under its own sDataObjKey, not under the key computed
            // above. When the two are equal it replaces the application entry. When they differ it
            // is added next to that entry, which stays in the table.
            configurationDataObj.applicationTable.put( newCollectionDataObj.sDataObjKey, newCollectionDataObj );
        
        }

        // Notify listeners regardless
        origCollectionDataObj.setChangedState();
        // orig must not be null. If no level resolves, including the default table, this throws
        // NullPointerException after the new object has already been stored. A stored object of
        // another type instead makes the cast above throw ClassCastException, and that happens
        // before the store.
        origCollectionDataObj.notifyObservers();

        // if the new data object replaces the original, remove observers from original
        if( newCollectionDataObj.getDataObjKey().equals( origCollectionDataObj.getDataObjKey()))
        {
            // Observers are dropped only when the new object took the original's exact key, which
            // means the original is no longer in any table. If the original was found at a broader
            // level, it stays stored and keeps its observers. Observers are never moved to the new
            // object; they have to register again through a getter.
            origCollectionDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }
/**
 * update collection data for a os. 
 * OS data is identified/registered uniquely, every other level information overwritten by OS-Level configuration
 * (Notification of updated data is broadcast to registered interestees)
 * @param newCollectionDataObj  collection dataobj to install
 * @param faOS OS (of instance to be updated
 * @param iCollectionType (AmCollectionType) (Performance or Inventory )
 */
    public void updateCollectionDataObj( ConfigurationCollectionDataObj newCollectionDataObj,
                                         OS faOS,
                                         AmCollectionType iCollectionType )
    {
        // All three keys are needed because the object being shadowed may live at the OS,
        // application or default level.
        String osCollectionDataObjKey = getCollectionDataObjKey( faOS, iCollectionType );
        String applicationCollectionDataObjKey = getCollectionDataObjKey( iCollectionType );
        String defaultCollectionDataObjKey = getCollectionDataObjDefKey( iCollectionType );

        ConfigurationCollectionDataObj origCollectionDataObj;

        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origCollectionDataObj = (ConfigurationCollectionDataObj) 
                getDataObjFromOSLevel( osCollectionDataObjKey, applicationCollectionDataObjKey, defaultCollectionDataObjKey );

            // The new OS entry shadows application and default entries for lookups that pass this
            // OS key and find nothing closer.
            configurationDataObj.osTable.put( newCollectionDataObj.sDataObjKey, newCollectionDataObj );
            
        }

        // orig may come from a broader level. Its observers are notified even though that object
        // is unchanged, because what they resolve to may now be the new entry.
        origCollectionDataObj.setChangedState();
        origCollectionDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newCollectionDataObj.getDataObjKey().equals( origCollectionDataObj.getDataObjKey()))
        {
            origCollectionDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update collection data for a group. 
 * Group is identified/registered uniquely, every other level information overwritten by 
 * group-Level configuration (Notification of updated data is broadcast to registered interestees)
 * @param newCollectionDataObj  collection dataobj to install
 * @param faGroup group (Group instance to be updated
 * @param iCollectionType (AmCollectionType) (Performance or Inventory )
 */
    public void updateCollectionDataObj( ConfigurationCollectionDataObj newCollectionDataObj,
                                         Group faGroup,
                                         AmCollectionType iCollectionType )
    {
        String groupCollectionDataObjKey = getCollectionDataObjKey( faGroup, iCollectionType );
        // faGroup.getOS() must be non-null.
        String osCollectionDataObjKey = getCollectionDataObjKey( faGroup.getOS(), iCollectionType );
        String applicationCollectionDataObjKey = getCollectionDataObjKey( iCollectionType );
        String defaultCollectionDataObjKey = getCollectionDataObjDefKey( iCollectionType );

        ConfigurationCollectionDataObj origCollectionDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origCollectionDataObj = (ConfigurationCollectionDataObj) 
                getDataObjFromGroupLevel( groupCollectionDataObjKey, osCollectionDataObjKey, applicationCollectionDataObjKey, defaultCollectionDataObjKey );

            // The new group entry shadows OS, application and default entries for lookups that
            // pass this group key.
            configurationDataObj.groupTable.put( newCollectionDataObj.sDataObjKey, newCollectionDataObj );

        }

        // orig must not be null. If nothing resolves at any level, this throws after the store.
        origCollectionDataObj.setChangedState();
        origCollectionDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newCollectionDataObj.getDataObjKey().equals( origCollectionDataObj.getDataObjKey()))
        {
            origCollectionDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update collection data for a node.
 * Node is identified/registered uniquely, every other level information
 * overwritten by node-Level configuration (Notification of updated data is
 * broadcast to registered interestees)
 * @param newCollectionDataObj  collection dataobj to install
 * @param node node (instance to be updated
 * @param iCollectionType (AmCollectionType) (Performance or Inventory )
 */
    public void updateCollectionDataObj( ConfigurationCollectionDataObj newCollectionDataObj,
                                         Node node,
                                         AmCollectionType iCollectionType )
    {
        String nodeCollectionDataObjKey = getCollectionDataObjKey( node, iCollectionType );
        // node.getGroup() and its getOS() must be non-null; all five keys are built before the
        // lock is taken.
        String groupCollectionDataObjKey = getCollectionDataObjKey( node.getGroup(), iCollectionType );
        String osCollectionDataObjKey = getCollectionDataObjKey( node.getGroup().getOS(), iCollectionType );
        String applicationCollectionDataObjKey = getCollectionDataObjKey( iCollectionType );
        String defaultCollectionDataObjKey = getCollectionDataObjDefKey( iCollectionType );


        ConfigurationCollectionDataObj origCollectionDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origCollectionDataObj = (ConfigurationCollectionDataObj) 
                getDataObjFromNodeLevel( nodeCollectionDataObjKey, groupCollectionDataObjKey, osCollectionDataObjKey, applicationCollectionDataObjKey, defaultCollectionDataObjKey );

            // The new node entry shadows every broader level for this node.
            configurationDataObj.nodeTable.put( newCollectionDataObj.sDataObjKey, newCollectionDataObj );
            
        }
            
        // orig is notified whichever level it came from.
        origCollectionDataObj.setChangedState();
        origCollectionDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newCollectionDataObj.getDataObjKey().equals( origCollectionDataObj.getDataObjKey()))
        {
            origCollectionDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update escalation data. The Escalation data is identified/registered
 * as an APPLICATION level property. Notification of updated data is broadcast to registered
 * interestees
 * @param newEscalationDataObj  escalation dataobj to install
 */
    public void updateEscalationDataObj( ConfigurationEscalationDataObj newEscalationDataObj )
    {
        String applicationEscalationDataObjKey = getEscalationDataObjKey();
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        ConfigurationEscalationDataObj origEscalationDataObj;

        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            // The previously effective escalation object may be the default created by a getter.
            // The default table keeps it.
            origEscalationDataObj = (ConfigurationEscalationDataObj) 
                getDataObjFromApplicationLevel( applicationEscalationDataObjKey, defaultEscalationDataObjKey );

            // Stored under the new object's own key. Only an equal key replaces the application
            // entry.
            configurationDataObj.applicationTable.put( newEscalationDataObj.sDataObjKey, newEscalationDataObj ); 

        }

        // Fails with NullPointerException after the store if neither the application nor the
        // default level has an entry.
        origEscalationDataObj.setChangedState();
        origEscalationDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newEscalationDataObj.getDataObjKey().equals( origEscalationDataObj.getDataObjKey()))
        {
            origEscalationDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update escalation data for a node.
 * Node is identified/registered uniquely, every other level information
 * overwritten by node-Level configuration (Notification of updated data is
 * broadcast to registered interestees)
 * @param newEscalationDataObj  escalation dataobj to install
 * @param node node (to update)
 */
    public void updateEscalationDataObj( ConfigurationEscalationDataObj newEscalationDataObj,
                                         Node node )
    {
        // node.getGroup() and its getOS() must be non-null.
        String nodeEscalationDataObjKey = getEscalationDataObjKey( node );
        String groupEscalationDataObjKey = getEscalationDataObjKey( node.getGroup() );
        String osEscalationDataObjKey = getEscalationDataObjKey( node.getGroup().getOS() );
        String applicationEscalationDataObjKey = getEscalationDataObjKey();
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        ConfigurationEscalationDataObj origEscalationDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origEscalationDataObj = (ConfigurationEscalationDataObj) 
                getDataObjFromNodeLevel( nodeEscalationDataObjKey, groupEscalationDataObjKey, osEscalationDataObjKey, applicationEscalationDataObjKey, defaultEscalationDataObjKey );
            
            // Shadows the group, OS, application and default entries for this node.
            configurationDataObj.nodeTable.put( newEscalationDataObj.sDataObjKey, newEscalationDataObj ); 
            
        }

        // We have all of the data required.
        // Notify listeners regardless
        origEscalationDataObj.setChangedState();
        // Observers of the previously effective object are told even when it stays stored at a
        // broader level.
        origEscalationDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newEscalationDataObj.getDataObjKey().equals( origEscalationDataObj.getDataObjKey()))
        {
            origEscalationDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update escalation data for a group.
 * Group is identified/registered uniquely, every other level information
 * overwritten by group-Level configuration (Notification of
 * updated data is broadcast to registered
 * interestees)
 * @param newEscalationDataObj  escalation dataobj to install
 * @param group group (to update escalation info for)
 */
    public void updateEscalationDataObj( ConfigurationEscalationDataObj newEscalationDataObj,
                                        Group group )
    {
        String groupEscalationDataObjKey = getEscalationDataObjKey( group );
        // group.getOS() must be non-null.
        String osEscalationDataObjKey = getEscalationDataObjKey( group.getOS() );
        String applicationEscalationDataObjKey = getEscalationDataObjKey();
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        ConfigurationEscalationDataObj origEscalationDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origEscalationDataObj = (ConfigurationEscalationDataObj) 
                getDataObjFromGroupLevel( groupEscalationDataObjKey, osEscalationDataObjKey, applicationEscalationDataObjKey, defaultEscalationDataObjKey );

            // Shadows the OS, application and default entries for lookups with this group key.
            configurationDataObj.groupTable.put( newEscalationDataObj.sDataObjKey, newEscalationDataObj ); 
        
        }

        origEscalationDataObj.setChangedState();
        origEscalationDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newEscalationDataObj.getDataObjKey().equals( origEscalationDataObj.getDataObjKey()))
        {
            origEscalationDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update escalation data for OS. Notification of updated data is broadcast to registered interestees
 * @param newEscalationDataObj  escalation dataobj to install
 * @param faOS OS (to escalate)
 */
    public void updateEscalationDataObj( ConfigurationEscalationDataObj newEscalationDataObj,
                                         OS faOS )
    {
        String osEscalationDataObjKey = getEscalationDataObjKey( faOS );
        String applicationEscalationDataObjKey = getEscalationDataObjKey();
        String defaultEscalationDataObjKey = getEscalationDataObjDefKey();

        ConfigurationEscalationDataObj origEscalationDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origEscalationDataObj = (ConfigurationEscalationDataObj) 
                getDataObjFromOSLevel( osEscalationDataObjKey, applicationEscalationDataObjKey, defaultEscalationDataObjKey );

            // Shadows the application and default entries for lookups with this OS key.
            configurationDataObj.osTable.put( newEscalationDataObj.sDataObjKey, newEscalationDataObj ); 

        }

        origEscalationDataObj.setChangedState();
        // Notifies the previously effective object, which may come from the application or default
        // level.
        origEscalationDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newEscalationDataObj.getDataObjKey().equals( origEscalationDataObj.getDataObjKey()))
        {
            origEscalationDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update event data obj for the application level, broadcast information to interested listeners
 * @param newEventDataObj  event dataobj to install
 * @param event event (object of interest
 */
    public void updateEventDataObj( ConfigurationEventDataObj newEventDataObj,
                                    AmEvent event )
    {
        // The keys come from subclass overrides; the base-class versions return null, which skips
        // those levels.
        String applicationEventDataObjKey = getEventDataObjKey( event );
        String defaultEventDataObjKey = getEventDataObjDefKey( event );

        ConfigurationEventDataObj origEventDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origEventDataObj = (ConfigurationEventDataObj) 
                getDataObjFromApplicationLevel( applicationEventDataObjKey, defaultEventDataObjKey );

            // Stored under the new object's own key, beside or in place of the application entry.
            configurationDataObj.applicationTable.put( newEventDataObj.sDataObjKey, newEventDataObj );

        }

        // We have all of the data required.
        // Notify listeners regardless
        origEventDataObj.setChangedState();
        // orig must not be null; a miss at every level throws here after the store.
        origEventDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newEventDataObj.getDataObjKey().equals( origEventDataObj.getDataObjKey()))
        {
            origEventDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update event data obj for a node level, broadcast information to interested listeners
 * @param newEventDataObj  event dataobj to install
 * @param node node (to update
 * @param event event (object of interest
 */
    public void updateEventDataObj( ConfigurationEventDataObj newEventDataObj,
                                    Node node,
                                    AmEvent event )
    {
        String nodeEventDataObjKey = getEventDataObjKey( node, event );
        String groupEventDataObjKey = getEventDataObjKey( node.getGroup(), event );
        // node.getGroup() and its getOS() must be non-null.
        String osEventDataObjKey = getEventDataObjKey( node.getGroup().getOS(), event );
        String applicationEventDataObjKey = getEventDataObjKey( event );
        String defaultEventDataObjKey = getEventDataObjDefKey( event );

        ConfigurationEventDataObj origEventDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origEventDataObj = (ConfigurationEventDataObj) 
                getDataObjFromNodeLevel( nodeEventDataObjKey, groupEventDataObjKey, osEventDataObjKey, applicationEventDataObjKey, defaultEventDataObjKey );
            // Shadows every broader event entry for this node.
            configurationDataObj.nodeTable.put( newEventDataObj.sDataObjKey, newEventDataObj ); 
        }

        // We have all of the data required.
        // Notify listeners regardless
        origEventDataObj.setChangedState();
        origEventDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newEventDataObj.getDataObjKey().equals( origEventDataObj.getDataObjKey()))
        {
            origEventDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update event data obj for a group level, broadcast information to interested listeners
 * @param newEventDataObj  event dataobj to install
 * @param group (object to update)
 * @param event event (object of interest
 */
    public void updateEventDataObj( ConfigurationEventDataObj newEventDataObj,
                                    Group group,
                                    AmEvent event )
    {
        String groupEventDataObjKey = getEventDataObjKey( group, event );
        // group.getOS() must be non-null.
        String osEventDataObjKey = getEventDataObjKey( group.getOS(), event );
        String applicationEventDataObjKey = getEventDataObjKey( event );
        String defaultEventDataObjKey = getEventDataObjDefKey( event );

        ConfigurationEventDataObj origEventDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origEventDataObj = (ConfigurationEventDataObj) 
                getDataObjFromGroupLevel( groupEventDataObjKey, osEventDataObjKey, applicationEventDataObjKey, defaultEventDataObjKey );

            // Shadows the OS, application and default event entries for this group.
            configurationDataObj.groupTable.put( newEventDataObj.sDataObjKey, newEventDataObj ); 
            
        }

        // We have all of the data required.
        // Notify listeners regardless
        origEventDataObj.setChangedState();
        origEventDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newEventDataObj.getDataObjKey().equals( origEventDataObj.getDataObjKey()))
        {
            origEventDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update event data obj for a os level, broadcast information to interested listeners
 * @param newEventDataObj  event dataobj to install
 * @param faOS OS (object to update)
 * @param event event (object of interest
 */
    public void updateEventDataObj( ConfigurationEventDataObj newEventDataObj,
                                    OS faOS,
                                    AmEvent event )
    {
        String osEventDataObjKey = getEventDataObjKey( faOS, event );
        String applicationEventDataObjKey = getEventDataObjKey( event );
        String defaultEventDataObjKey = getEventDataObjDefKey( event );

        ConfigurationEventDataObj origEventDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origEventDataObj = (ConfigurationEventDataObj) 
                getDataObjFromOSLevel( osEventDataObjKey, applicationEventDataObjKey, defaultEventDataObjKey );
            // Shadows the application and default event entries for this OS.
            configurationDataObj.osTable.put( newEventDataObj.sDataObjKey, newEventDataObj ); 
        }

        // We have all of the data required.
        // Notify listeners regardless
        origEventDataObj.setChangedState();
        // The previously effective object is notified before any detach.
        origEventDataObj.notifyObservers();

        // if the new data object replaces the original, remove observers from original
        if( newEventDataObj.getDataObjKey().equals( origEventDataObj.getDataObjKey()))
        {
            origEventDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update filter data. The filter data is identified/registered as an APPLICATION level property.
 * Notification of updated data is broadcast to registered interestees
 * @param newFilterDataObj  filter dataobj to install
 * @param filterType (AmConfigFilter) (type of event to get/update )
 */
    public void updateFilterDataObj( ConfigurationFilterBaseDataObj newFilterDataObj,
                                     AmConfigFilter filterType )
    {
        // The keys come from subclass overrides; the base-class versions return null.
        String applicationFilterDataObjKey = getFilterDataObjKey( filterType );
        String defaultFilterDataObjKey = getFilterDataObjDefKey( filterType );

        ConfigurationFilterBaseDataObj origFilterDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origFilterDataObj = (ConfigurationFilterBaseDataObj) 
                getDataObjFromApplicationLevel( applicationFilterDataObjKey, defaultFilterDataObjKey );
            // Stored under the new object's own key at application level.
            configurationDataObj.applicationTable.put( newFilterDataObj.sDataObjKey, newFilterDataObj );

        }

        // We have all of the data required.
        // Notify listeners regardless
        origFilterDataObj.setChangedState();
        // orig must not be null; a miss at every level throws here after the store.
        origFilterDataObj.notifyObservers();

        // if the new data object replaces the original, remove observers from original
        if( newFilterDataObj.getDataObjKey().equals( origFilterDataObj.getDataObjKey()))
        {
            origFilterDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update filter data for an OS level object. Notification of updated data is broadcast to registered interestees
 * @param newFilterDataObj  filter dataobj to install
 * @param faOS OS (to update event for)
 * @param filterType (AmConfigFilter) (type of event to get/update )
 */
    public void updateFilterDataObj( ConfigurationFilterBaseDataObj newFilterDataObj,
                                     OS faOS,
                                     AmConfigFilter filterType )
    {
        String osFilterDataObjKey = getFilterDataObjKey( faOS, filterType );
        String applicationFilterDataObjKey = getFilterDataObjKey( filterType );
        String defaultFilterDataObjKey = getFilterDataObjDefKey( filterType );

        ConfigurationFilterBaseDataObj origFilterDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origFilterDataObj = (ConfigurationFilterBaseDataObj) 
                getDataObjFromOSLevel( osFilterDataObjKey, applicationFilterDataObjKey,
                                       defaultFilterDataObjKey );
            // Shadows the application and default filter entries for this OS.
            configurationDataObj.osTable.put( newFilterDataObj.sDataObjKey, newFilterDataObj );
        }

        origFilterDataObj.setChangedState();
        origFilterDataObj.notifyObservers();

        // if the new data object replaces the original, remove observers from original
        if( newFilterDataObj.getDataObjKey().equals( origFilterDataObj.getDataObjKey()))
        {
            origFilterDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update filter data for a group level object. Notification of updated data is broadcast to registered interestees
 * @param newFilterDataObj  filter dataobj to install
 * @param faGroup Group (to update event for)
 * @param filterType (AmConfigFilter) (type of event to get/update )
 */
    public void updateFilterDataObj( ConfigurationFilterBaseDataObj newFilterDataObj,
                                     Group faGroup,
                                     AmConfigFilter filterType )
    {
        String groupFilterDataObjKey = getFilterDataObjKey( faGroup, filterType );
        // faGroup.getOS() must be non-null.
        String osFilterDataObjKey = getFilterDataObjKey( faGroup.getOS(), filterType );
        String applicationFilterDataObjKey = getFilterDataObjKey( filterType );
        String defaultFilterDataObjKey = getFilterDataObjDefKey( filterType );

        ConfigurationFilterBaseDataObj origFilterDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origFilterDataObj = (ConfigurationFilterBaseDataObj) 
                getDataObjFromGroupLevel( groupFilterDataObjKey, osFilterDataObjKey,
                                          applicationFilterDataObjKey, defaultFilterDataObjKey );

            // Shadows the OS, application and default filter entries for this group.
            configurationDataObj.groupTable.put( newFilterDataObj.sDataObjKey, newFilterDataObj );
        }

        // We have all of the data required.
        // Notify listeners regardless
        origFilterDataObj.setChangedState();
        origFilterDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newFilterDataObj.getDataObjKey().equals( origFilterDataObj.getDataObjKey()))
        {
            origFilterDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update filter data for an Node level object. Notification of updated data is broadcast to registered interestees
 * @param newFilterDataObj  filter dataobj to install
 * @param node node (to update event for) 
 * @param filterType (AmConfigFilter) (type of event to get/update )
 */
    public void updateFilterDataObj( ConfigurationFilterBaseDataObj newFilterDataObj,
                                     Node node,
                                     AmConfigFilter filterType )
    {
        String nodeFilterDataObjKey = getFilterDataObjKey( node, filterType );
        String groupFilterDataObjKey = getFilterDataObjKey( node.getGroup(), filterType );
        // node.getGroup() and its getOS() must be non-null.
        String osFilterDataObjKey = getFilterDataObjKey( node.getGroup().getOS(), filterType );
        String applicationFilterDataObjKey = getFilterDataObjKey( filterType );
        String defaultFilterDataObjKey = getFilterDataObjDefKey( filterType );


        ConfigurationFilterBaseDataObj origFilterDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origFilterDataObj = (ConfigurationFilterBaseDataObj) 
                getDataObjFromNodeLevel( nodeFilterDataObjKey, groupFilterDataObjKey,
                                         osFilterDataObjKey, applicationFilterDataObjKey, defaultFilterDataObjKey );

            // Shadows every broader filter entry for this node.
            configurationDataObj.nodeTable.put( newFilterDataObj.sDataObjKey, newFilterDataObj );
        }

        // We have all of the data required.
        // Notify listeners regardless
        origFilterDataObj.setChangedState();
        origFilterDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newFilterDataObj.getDataObjKey().equals( origFilterDataObj.getDataObjKey()))
        {
            origFilterDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update group node list  for the application level, broadcast information to interested listeners
 * @param newGroupNodeListDataObj  groupnode dataobj to install
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 */
    public void updateGroupNodeListDataObj( ConfigurationGroupNodeListDataObj newGroupNodeListDataObj,
                                           ConfigGroupNodeListType iGroupNodeListType )
    {
        // Built by this class, so these keys are never null, unlike the subclass-built keys of the
        // other settings.
        String applicationGroupNodeListDataObjKey = getGroupNodeListDataObjKey( iGroupNodeListType );
        String defaultGroupNodeListDataObjKey = getGroupNodeListDataObjDefKey( iGroupNodeListType );

        ConfigurationGroupNodeListDataObj origGroupNodeListDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origGroupNodeListDataObj = (ConfigurationGroupNodeListDataObj) 
                getDataObjFromApplicationLevel( applicationGroupNodeListDataObjKey, defaultGroupNodeListDataObjKey );

            // Stored under the new object's own key at application level.
            configurationDataObj.applicationTable.put( newGroupNodeListDataObj.sDataObjKey, newGroupNodeListDataObj );
        
        }

        // We have all of the data required.
        // Notify listeners regardless
        origGroupNodeListDataObj.setChangedState();
        // orig must not be null. A missing default entry makes this throw after the store.
        origGroupNodeListDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newGroupNodeListDataObj.getDataObjKey().equals( origGroupNodeListDataObj.getDataObjKey()))
        {
            origGroupNodeListDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update group node list for node. Notification of updated data is broadcast to registered interestees
 * @param newGroupNodeListDataObj  GroupNodeList dataobj to install
 * @param node node (to update event for)
 * @param iGroupNodeListType (ConfigGroupNodeListType) instance
 */
    public void updateGroupNodeListDataObj( ConfigurationGroupNodeListDataObj newGroupNodeListDataObj,
                                            Node node,
                                            ConfigGroupNodeListType iGroupNodeListType )
    {
        String nodeGroupNodeListDataObjKey = getGroupNodeListDataObjKey( node, iGroupNodeListType );
        String groupGroupNodeListDataObjKey = getGroupNodeListDataObjKey( node.getGroup(), iGroupNodeListType );
        // node.getGroup() and its getOS() must be non-null.
        String osGroupNodeListDataObjKey = getGroupNodeListDataObjKey( node.getGroup().getOS(), iGroupNodeListType );
        String applicationGroupNodeListDataObjKey = getGroupNodeListDataObjKey( iGroupNodeListType );
        String defaultGroupNodeListDataObjKey = getGroupNodeListDataObjDefKey( iGroupNodeListType );

        ConfigurationGroupNodeListDataObj origGroupNodeListDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origGroupNodeListDataObj = (ConfigurationGroupNodeListDataObj) 
                getDataObjFromNodeLevel( nodeGroupNodeListDataObjKey, groupGroupNodeListDataObjKey,
                                         osGroupNodeListDataObjKey, applicationGroupNodeListDataObjKey, defaultGroupNodeListDataObjKey );

            // Shadows every broader group node list entry for this node.
            configurationDataObj.nodeTable.put( newGroupNodeListDataObj.sDataObjKey, newGroupNodeListDataObj );
            
        }

        // We have all of the data required.
        // Notify listeners regardless
        origGroupNodeListDataObj.setChangedState();
        origGroupNodeListDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newGroupNodeListDataObj.getDataObjKey().equals( origGroupNodeListDataObj.getDataObjKey()))
        {
            origGroupNodeListDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update security data. The dataobj is identified/registered as an APPLICATION level property.
 * @param newSecurityDataObj  security dataobj to install
 * @param iSecurityType (AmConfigSecurity) (type of event to get/update )
 */
    public void updateSecurityDataObj( ConfigurationSecurityBaseDataObj newSecurityDataObj,
                                       AmConfigSecurity iSecurityType )
    {
        // The keys come from subclass overrides; the base-class versions return null.
        String applicationSecurityDataObjKey = getSecurityDataObjKey( iSecurityType );
        String defaultSecurityDataObjKey = getSecurityDataObjDefKey( iSecurityType );

        ConfigurationSecurityBaseDataObj origSecurityDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origSecurityDataObj = (ConfigurationSecurityBaseDataObj) 
                getDataObjFromApplicationLevel( applicationSecurityDataObjKey, defaultSecurityDataObjKey );

            // Stored under the new object's own key at application level.
            configurationDataObj.applicationTable.put( newSecurityDataObj.sDataObjKey, newSecurityDataObj );
            
        }

        // We have all of the data required.
        origSecurityDataObj.setChangedState();
        origSecurityDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newSecurityDataObj.getDataObjKey().equals( origSecurityDataObj.getDataObjKey()))
        {
            // Observers of the previous object were notified above, before they are detached
            // when the keys match.
            origSecurityDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update security data for a node level 
 * @param newSecurityDataObj  security dataobj to install
 * @param node node (update security for)
 * @param iSecurityType (AmConfigSecurity) (type of event to get/update )
 */
    public void updateSecurityDataObj( ConfigurationSecurityBaseDataObj newSecurityDataObj,
                                       Node node,
                                       AmConfigSecurity iSecurityType )
    {
        String nodeSecurityDataObjKey = getSecurityDataObjKey( node, iSecurityType );
        String groupSecurityDataObjKey = getSecurityDataObjKey( node.getGroup(), iSecurityType );
        // node.getGroup() and its getOS() must be non-null.
        String osSecurityDataObjKey = getSecurityDataObjKey( node.getGroup().getOS(), iSecurityType );
        String applicationSecurityDataObjKey = getSecurityDataObjKey( iSecurityType );
        String defaultSecurityDataObjKey = getSecurityDataObjDefKey( iSecurityType );


        ConfigurationSecurityBaseDataObj origSecurityDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origSecurityDataObj = (ConfigurationSecurityBaseDataObj) 
                getDataObjFromNodeLevel( nodeSecurityDataObjKey, groupSecurityDataObjKey,
                                         osSecurityDataObjKey, applicationSecurityDataObjKey, defaultSecurityDataObjKey );

            // Shadows every broader security entry for this node.
            configurationDataObj.nodeTable.put( newSecurityDataObj.sDataObjKey, newSecurityDataObj );
        
        }

        // We have all of the data required.
        origSecurityDataObj.setChangedState();
        origSecurityDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newSecurityDataObj.getDataObjKey().equals( origSecurityDataObj.getDataObjKey()))
        {
            // As in the application-level security update, observers were notified above.
            // Matching keys then detach them.
            origSecurityDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update security data for a group level 
 * @param newSecurityDataObj  security dataobj to install
 * @param faGroup group (update security for)
 * @param iSecurityType (AmConfigSecurity) (type of event to get/update )
 */
    public void updateSecurityDataObj( ConfigurationSecurityBaseDataObj newSecurityDataObj,
                                       Group faGroup,
                                       AmConfigSecurity iSecurityType )
    {
        String groupSecurityDataObjKey = getSecurityDataObjKey( faGroup, iSecurityType );
        // faGroup.getOS() must be non-null.
        String osSecurityDataObjKey = getSecurityDataObjKey( faGroup.getOS(), iSecurityType );
        String applicationSecurityDataObjKey = getSecurityDataObjKey( iSecurityType );
        String defaultSecurityDataObjKey = getSecurityDataObjDefKey( iSecurityType );

        ConfigurationSecurityBaseDataObj origSecurityDataObj;

        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origSecurityDataObj = (ConfigurationSecurityBaseDataObj) 
                getDataObjFromGroupLevel( groupSecurityDataObjKey, osSecurityDataObjKey,
                                          applicationSecurityDataObjKey, defaultSecurityDataObjKey );

            // Shadows the OS, application and default security entries for this group.
            configurationDataObj.groupTable.put( newSecurityDataObj.sDataObjKey, newSecurityDataObj );
        
        }

        // We have all of the data required.
        origSecurityDataObj.setChangedState();
        origSecurityDataObj.notifyObservers();
        // if the new data object replaces the original, remove observers from original
        if( newSecurityDataObj.getDataObjKey().equals( origSecurityDataObj.getDataObjKey()))
        {
            // Same as the other security updates: the change is marked and observers are called
            // before a possible detach.
            origSecurityDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update security data for an os level 
 * @param newSecurityDataObj  security dataobj to install
 * @param faOS OS (update security for)
 * @param iSecurityType (AmConfigSecurity) (type of event to get/update )
 */
    public void updateSecurityDataObj( ConfigurationSecurityBaseDataObj newSecurityDataObj,
                                       OS faOS,
                                       AmConfigSecurity iSecurityType )
    {
        String osSecurityDataObjKey = getSecurityDataObjKey( faOS, iSecurityType );
        String applicationSecurityDataObjKey = getSecurityDataObjKey( iSecurityType );
        String defaultSecurityDataObjKey = getSecurityDataObjDefKey( iSecurityType );

        ConfigurationSecurityBaseDataObj origSecurityDataObj;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origSecurityDataObj = (ConfigurationSecurityBaseDataObj) 
                getDataObjFromOSLevel( osSecurityDataObjKey,
                                       applicationSecurityDataObjKey, defaultSecurityDataObjKey );
            // Shadows the application and default security entries for this OS.
            configurationDataObj.osTable.put( newSecurityDataObj.sDataObjKey, newSecurityDataObj );
        }

        // Marks the change and notifies the observers of the previous object.
        origSecurityDataObj.setChangedState();
        origSecurityDataObj.notifyObservers();

        // if the new data object replaces the original, remove observers from original
        if( newSecurityDataObj.getDataObjKey().equals( origSecurityDataObj.getDataObjKey()))
        {
            origSecurityDataObj.deleteObservers(); //  delete old configuration data observers registrations
        }
    }

/**
 * update procwatch data for a node
 * Notification of updated data is broadcast to registered interested parties
 * @param newProcWatchData  ProcWatch data for update
 * @param node node (update procwatch data for)
 * @param iProcWatchType (ConfigObjType) (type of object e.g. memory, disk, etc)
 */
    public void updateProcWatchData( ConfigurationProcWatchDataObj newProcWatchData,
                                     Node node,
                                     ConfigObjType iProcWatchType )
    {
        String nodeProcWatchDataKey = getProcWatchDataKey( node, iProcWatchType );
        String groupProcWatchDataKey = getProcWatchDataKey( node.getGroup(), iProcWatchType );
        // node.getGroup() and its getOS() must be non-null.
        String osProcWatchDataKey = getProcWatchDataKey( node.getGroup().getOS(), iProcWatchType );

        String applicationProcWatchDataKey = getProcWatchDataKey( iProcWatchType );
        String defaultProcWatchDataKey = getProcWatchDataObjDefKey( iProcWatchType );

        ConfigurationProcWatchDataObj origProcWatchData;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origProcWatchData = (ConfigurationProcWatchDataObj) 
                getDataObjFromNodeLevel( nodeProcWatchDataKey, groupProcWatchDataKey,
                                         osProcWatchDataKey, applicationProcWatchDataKey, defaultProcWatchDataKey );

            // Stored under the new object's own key. Observers of the previous object are never
            // removed here, even when the new object takes its key.
            configurationDataObj.nodeTable.put( newProcWatchData.sDataObjKey, newProcWatchData );
        
        }

        origProcWatchData.setChangedState();
        // Observers stay attached to the previous object, which is no longer reachable through the
        // tables once the new object has replaced it under the same key.
        origProcWatchData.notifyObservers();
        // do not delete ProcWatchDataObservers
    }

/**
 * update procwatch data for a group level 
 * Notification of updated data is broadcast to registered interested parties
 * @param newProcWatchData  ProcWatch data for update
 * @param faGroup group (update procwatch data for)
 * @param iProcWatchType (ConfigObjType) (type of object e.g. memory, disk, etc)
 */
    public void updateProcWatchData( ConfigurationProcWatchDataObj newProcWatchData,
                                     Group faGroup, ConfigObjType iProcWatchType )
    {
        String groupProcWatchDataKey = getProcWatchDataKey( faGroup, iProcWatchType );
        // faGroup.getOS() must be non-null.
        String osProcWatchDataKey = getProcWatchDataKey( faGroup.getOS(), iProcWatchType );
        String applicationProcWatchDataKey = getProcWatchDataKey( iProcWatchType );
        String defaultProcWatchDataKey = getProcWatchDataObjDefKey( iProcWatchType );

        ConfigurationProcWatchDataObj origProcWatchData;

        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origProcWatchData = (ConfigurationProcWatchDataObj) 
                getDataObjFromGroupLevel( groupProcWatchDataKey, osProcWatchDataKey,
                                          applicationProcWatchDataKey, defaultProcWatchDataKey );

            // Shadows the OS, application and default ProcWatch entries for this group.
            configurationDataObj.groupTable.put( newProcWatchData.sDataObjKey, newProcWatchData );
        }

        // We have all of the data required.
        // Notify listeners regardless
        origProcWatchData.setChangedState();
        // Notifies the previously effective object; its observers stay attached to it afterwards.
        origProcWatchData.notifyObservers();
    }

/**
 * update procwatch data for an os level 
 * Notification of updated data is broadcast to registered interested parties
 * @param newProcWatchData  ProcWatch data for update
 * @param faOS OS (update procwatch data for)
 * @param iProcWatchType (ConfigObjType) (type of object e.g. memory, disk, etc)
 */
    public void updateProcWatchData( ConfigurationProcWatchDataObj newProcWatchData,
                                     OS faOS, ConfigObjType iProcWatchType )
    {
        String osProcWatchDataKey = getProcWatchDataKey( faOS, iProcWatchType );
        String applicationProcWatchDataKey = getProcWatchDataKey( iProcWatchType );
        String defaultProcWatchDataKey = getProcWatchDataObjDefKey( iProcWatchType );

        ConfigurationProcWatchDataObj origProcWatchData;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origProcWatchData = (ConfigurationProcWatchDataObj) 
                getDataObjFromOSLevel( osProcWatchDataKey,
                                       applicationProcWatchDataKey, defaultProcWatchDataKey );
            // Shadows the application and default ProcWatch entries for this OS.
            configurationDataObj.osTable.put( newProcWatchData.sDataObjKey, newProcWatchData );
        }

        // We have all of the data required.
        // Notify listeners regardless
        origProcWatchData.setChangedState();
        // Same rule as the other ProcWatch updates: notify, never detach.
        origProcWatchData.notifyObservers();
    }

/**
 * update procwatch data for application level (entire Amdb)
 * Notification of updated data is broadcast to registered interested parties
 * @param newProcWatchData  ProcWatch data for update
 * @param iProcWatchType (ConfigObjType) (type of object e.g. memory, disk, etc)
 */
    public void updateProcWatchData( ConfigurationProcWatchDataObj newProcWatchData,
                                     ConfigObjType iProcWatchType )
    {
        String applicationProcWatchDataKey = getProcWatchDataKey( iProcWatchType );
        String defaultProcWatchDataKey = getProcWatchDataObjDefKey( iProcWatchType );

        ConfigurationProcWatchDataObj origProcWatchData;
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            origProcWatchData = (ConfigurationProcWatchDataObj) 
                getDataObjFromApplicationLevel( applicationProcWatchDataKey, defaultProcWatchDataKey );

            // Stored under the new object's own key at application level.
            configurationDataObj.applicationTable.put( newProcWatchData.sDataObjKey, newProcWatchData );
        }

        // We have all of the data required.
        // Notify listeners regardless
        origProcWatchData.setChangedState();
        // Notifies the previously effective application or default object; its observers are kept.
        origProcWatchData.notifyObservers();
    }

/**
 * get geometry dataobj
 * @param iGeometryType (int) (type of geometry object )
 * @return  geometry dataobj to install
 */
    public ConfigurationGeometryDataObj getGeometryDataObj( int iGeometryType )
    {
        // The key is built outside the lock, since it needs no table access.
        String applicationGeometryObjKey = getGeometryDataObjKey( iGeometryType );
        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            // The same key serves as both application and default key. A miss in the application
            // table therefore falls back to the default table under that key. The result may be
            // null, because nothing is created here, and a hit in the default table is tagged
            // DEFAULT.
            return (ConfigurationGeometryDataObj)
                getDataObjFromApplicationLevel( applicationGeometryObjKey, applicationGeometryObjKey );
        }
    }

/**
 * update geometry dataobj
 * @param newGeometryDataObj  geometry data for update
 * @param iGeometryType (int) (type of geometry object )
 */
    public void updateGeometryDataObj( ConfigurationGeometryDataObj newGeometryDataObj, int iGeometryType )
    {
        String nodeGeometryDataKey = getGeometryDataObjKey( iGeometryType );
        String applicationGeometryDataKey = nodeGeometryDataKey;
        String defaultGeometryDataKey = nodeGeometryDataKey;

        synchronized ( configurationDataObj.iTableAccessMutex )
        {
            // Stored under the computed key, not the object's sDataObjKey, and always at
            // application level. The previous object is not looked up or notified, so existing
            // observers are not told of the change.
            configurationDataObj.applicationTable.put( applicationGeometryDataKey, newGeometryDataObj );
        }
    }

/**
 * update persistent database for collection objects
 */
    public void updatePersistentDB( )
    {
        // Delegates to the shared holder; persistence is handled by configurationDataObj.
        configurationDataObj.updatePersistentDB();
    }
}
