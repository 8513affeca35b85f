/*
 * Resolves Windows NT configuration objects for events, group/node lists and security settings by
 * trying a chain of string keys from the most specific scope down to the system defaults. Each
 * lookup builds its keys with the key methods at the end of the class. It then holds the shared
 * ConfigurationDataObj.iTableAccessMutex and hands the keys to an inherited level lookup. If that
 * yields null, it builds a new NT object under the system-defaults key and stores it in
 * systemDefaultsTable, so the lookups shown never return null. Observer overloads call the plain
 * overload first and then register the observer on whatever object it returned.
 */
package com.evnolia.am.config;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.NTConfigurationEventDataObj;
import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.hellofilter.NTConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.security.AmConfigSecurity;
import com.evnolia.am.config.security.ConfigurationSecurityBaseDataObj;
import com.evnolia.am.config.security.NTConfigurationSecurityPasswordDataObj;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.OS;

import java.util.Observer;

public class NTConfigurationData extends ConfigurationData
{
    private static Integer iCollectionRefObjMutex= new Integer(0);
    private static Integer iEventRefObjMutex= new Integer(0);
    private static Integer iFilterRefObjMutex= new Integer(0);
    private static Integer iGroupNodeListRefObjMutex= new Integer(0);
    private static Integer iSecurityRefObjMutex= new Integer(0);

    /**
     * Only the wrapped configurationDataObj is passed up; its systemDefaultsTable is where every
     * fallback object created below is stored.
     */
    public NTConfigurationData(String maProductName, ConfigurationDataObj configurationDataObj)
    {
	super(configurationDataObj);
    }


    /*================ getEventDataObj methods ================*/

    @Override
    public ConfigurationEventDataObj getEventDataObj(Node faNode, AmEvent iEventType,
						     Observer iObserver)
    {
	// Resolution and any fallback creation finish before the observer is added, so the observer is
	// attached to the object actually returned, including a freshly built default.
	ConfigurationEventDataObj aEventDataObj= getEventDataObj(faNode, iEventType);
	aEventDataObj.addObserver(iObserver);
	return aEventDataObj;
    }

    @Override
    public ConfigurationEventDataObj getEventDataObj(Node faNode, AmEvent iEventType)
    {
	// Keys are built outside the lock and cover five scopes: node, the node's group, that group's
	// OS, application, and system defaults. faNode.getGroup() and its getOS() must be non-null, or
	// a NullPointerException is thrown before the lock is taken.
	String sNodeEventDataObjKey=			getEventDataObjKey(faNode, iEventType);
	String sGroupEventDataObjKey=			getEventDataObjKey(faNode.getGroup(), iEventType);
	String sOSEventDataObjKey=				getEventDataObjKey(faNode.getGroup().getOS(), iEventType);
	String sApplicationEventDataObjKey=getEventDataObjKey(iEventType);
	String sSystemDefaultsEventDataObjKey=getEventDataObjDefKey(iEventType);

	// Every lookup and fallback in this class holds this one static mutex, so the null check and
	// the put below act as a single step for callers holding it: two threads asking for the same
	// missing entry cannot both build one.
	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // The keys are handed over in order from most to least specific scope.
	    ConfigurationEventDataObj aEventDataObj=
	    (ConfigurationEventDataObj)
	    getDataObjFromNodeLevel(
		sNodeEventDataObjKey,
		sGroupEventDataObjKey,
		sOSEventDataObjKey,
		sApplicationEventDataObjKey,
		sSystemDefaultsEventDataObjKey );

	    // Null means no level held an entry, so a new NT event object is built for the defaults
	    // key and put in systemDefaultsTable, where later lookups passing that key can find it
	    // instead of building another.
	    if (aEventDataObj == null)
	    {
		aEventDataObj= new NTConfigurationEventDataObj(sSystemDefaultsEventDataObjKey, iEventType);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsEventDataObjKey, aEventDataObj);
	    }

	    return(aEventDataObj);
	}
    }

    public ConfigurationEventDataObj getEventDataObj(Group faGroup, AmEvent iEventType,
						     Observer iObserver)
    {
	NTConfigurationEventDataObj aEventDataObj= (NTConfigurationEventDataObj)
							       getEventDataObj(faGroup, iEventType);
	aEventDataObj.addObserver(iObserver);
	return aEventDataObj;
    }

    @Override
    public ConfigurationEventDataObj getEventDataObj(Group faGroup, AmEvent iEventType)
    {
	// Group resolution starts one scope above the node, with four keys: group, the group's OS,
	// application and defaults.
	String sGroupEventDataObjKey=			getEventDataObjKey(faGroup, iEventType);
	String sOSEventDataObjKey=				getEventDataObjKey(faGroup.getOS(), iEventType);
	String sApplicationEventDataObjKey=getEventDataObjKey(iEventType);
	String sSystemDefaultsEventDataObjKey=getEventDataObjDefKey(iEventType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // The result is cast to the NT subtype, so any other ConfigurationEventDataObj subtype
	    // stored under one of these keys would throw ClassCastException here, inside the lock.
	    NTConfigurationEventDataObj aEventDataObj=
	    (NTConfigurationEventDataObj)
	    getDataObjFromGroupLevel(
		sGroupEventDataObjKey,
		sOSEventDataObjKey,
		sApplicationEventDataObjKey,
		sSystemDefaultsEventDataObjKey );

	    if (aEventDataObj == null)
	    {
		aEventDataObj= new NTConfigurationEventDataObj(sSystemDefaultsEventDataObjKey, iEventType);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsEventDataObjKey, aEventDataObj);
	    }

	    return aEventDataObj;
	}
    }

    public ConfigurationEventDataObj getEventDataObj(OS aOS, AmEvent iEventType,
						Observer iObserver)
    {
	ConfigurationEventDataObj aEventDataObj= getEventDataObj(aOS, iEventType);
	aEventDataObj.addObserver(iObserver);
	return aEventDataObj;
    }

    @Override
    public ConfigurationEventDataObj getEventDataObj(OS faOS, AmEvent iEventType)
    {
	// Only the OS, application and default scopes apply. The OS key carries the All prefix rather
	// than NT.
	String sOSEventDataObjKey=getEventDataObjKey(faOS, iEventType);
	String sApplicationEventDataObjKey=getEventDataObjKey(iEventType);
	String sSystemDefaultsEventDataObjKey=getEventDataObjDefKey(iEventType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    NTConfigurationEventDataObj aEventDataObj=
	    (NTConfigurationEventDataObj)
	    getDataObjFromOSLevel(
		sOSEventDataObjKey,
		sApplicationEventDataObjKey,
		sSystemDefaultsEventDataObjKey );

	    if (aEventDataObj == null)
	    {
		aEventDataObj= new NTConfigurationEventDataObj(sSystemDefaultsEventDataObjKey, iEventType);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsEventDataObjKey, aEventDataObj);
	    }

	    return aEventDataObj;
	}
    }

    @Override
    public ConfigurationEventDataObj getEventDataObj(AmEvent iEventType,
						     Observer iObserver)
    {
	ConfigurationEventDataObj aEventDataObj= getEventDataObj(iEventType);
	aEventDataObj.addObserver(iObserver);
	return aEventDataObj;
    }

    @Override
    public ConfigurationEventDataObj getEventDataObj(AmEvent iEventType)
    {
	// The application scope falls back only to the system defaults.
	String sApplicationEventDataObjKey=			getEventDataObjKey(iEventType);
	String sSystemDefaultsEventDataObjKey=		getEventDataObjDefKey(iEventType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    NTConfigurationEventDataObj aEventDataObj=
	    (NTConfigurationEventDataObj)
	    getDataObjFromApplicationLevel(
		sApplicationEventDataObjKey,
		sSystemDefaultsEventDataObjKey );

	    if (aEventDataObj == null)
	    {
		aEventDataObj= new NTConfigurationEventDataObj(sSystemDefaultsEventDataObjKey, iEventType);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsEventDataObjKey, aEventDataObj);
	    }

	    return(aEventDataObj);
	}
    }

    @Override
    public ConfigurationEventDataObj getSystemDefaultEventDataObj(AmEvent iEventType,
								  Observer iObserver)
    {
	ConfigurationEventDataObj aEventDataObj= getSystemDefaultEventDataObj(iEventType);
	aEventDataObj.addObserver(iObserver);
	return aEventDataObj;
    }

    @Override
    public ConfigurationEventDataObj getSystemDefaultEventDataObj(AmEvent iEventType)
    {
	String sSystemDefaultsEventDataObjKey= getEventDataObjDefKey(iEventType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // Skips every scoped level and reads the defaults key directly.
	    NTConfigurationEventDataObj aEventDataObj=
	    (NTConfigurationEventDataObj)
	    getDataObjFromSystemDefaultLevel(sSystemDefaultsEventDataObjKey);

	    if (aEventDataObj == null)
	    {
		aEventDataObj= new NTConfigurationEventDataObj(sSystemDefaultsEventDataObjKey, iEventType);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsEventDataObjKey, aEventDataObj);
	    }

	    // The level is set to DEFAULT on every return, whether the object was found or just
	    // created. This also tags objects built by the other event fallbacks above, which leave
	    // the level unset.
	    aEventDataObj.configurationLevel= ConfigLevel.DEFAULT;
	    return(aEventDataObj);
	}
    }


    /*================ getEventDataObjKey methods ================*/

    @Override
    public String getEventDataObjKey(final Node faNode, AmEvent iEventType)
    {
	// Keys are six dot-joined parts: platform prefix, level key, scope name, category, item, and
	// the literal Data. For example, node web01 with event constant X gives NT.<node level
	// key>.web01.Event.X.Data. Names are not escaped, so a node name containing dots adds
	// segments.
	return(OSType.NT.name() + "." + ConfigLevel.NODE.getLevelKey() + "." +
	       faNode.getNodeName() + "." +
	       "Event" + "." + iEventType.name() + "." + "Data");
    }

    @Override
    public String getEventDataObjKey(final Group faGroup, AmEvent iEventType)
    {
	// Same layout as the node key, with the GROUP level key and the group's name in the scope
	// slot.
	return(OSType.NT.name() + "." + ConfigLevel.GROUP.getLevelKey() + "." +
	       faGroup.getGroupName() + "." +
	       "Event" + "." + iEventType.name() + "." + "Data");
    }

    @Override
    public String getEventDataObjKey(final OS faOS, AmEvent iEventType)
    {
	// Uses OSType.All rather than NT as the prefix, so OS-level entries carry a different prefix
	// from every other event level here. The OS name fills the scope slot.
	return(OSType.All.name() + "." + ConfigLevel.OS.getLevelKey() + "." +
	       faOS.getOSName() + "." +
	       "Event" + "." + iEventType.name() + "." + "Data");
    }

    @Override
    public String getEventDataObjKey(AmEvent iEventType)
    {
	// Application and default keys have no scope name, so a single dash fills that slot and keeps
	// the same six-part layout. The item is iEventType.name(), so renaming an AmEvent constant
	// changes every stored event key.
	return(OSType.NT.name() + "." + ConfigLevel.APPLICATION.getLevelKey() + "." +
	       "-" + "." + "Event" + "." + iEventType.name() + "." + "Data");
    }

    @Override
    public String getEventDataObjDefKey(AmEvent iEventType)
    {
	// Differs from the application key only in the level key, so the two stay distinct only while
	// APPLICATION and DEFAULT return different level keys.
	return(OSType.NT.name() + "." + ConfigLevel.DEFAULT.getLevelKey() + "." + "-" + "." + "Event" + "." + iEventType.name() + "." + "Data");
    }


    /*================ getGroupNodeListDataObj methods ================*/

    @Override
    public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj(
        Node faNode,
        ConfigGroupNodeListType iGroupNodeListType,
        Observer iObserver)
    {
	ConfigurationGroupNodeListDataObj aGroupNodeListDataObj=
	getGroupNodeListDataObj(faNode, iGroupNodeListType);
	aGroupNodeListDataObj.addObserver(iObserver);
	return aGroupNodeListDataObj;
    }

    @Override
    public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj(
        Node faNode,
        ConfigGroupNodeListType iGroupNodeListType)
    {
	// Group/node lists have only node, application and default keys here.
	String sNodeGroupNodeListDataObjKey=		getGroupNodeListDataObjKey(faNode, iGroupNodeListType);
	String sApplicationGroupNodeListDataObjKey=getGroupNodeListDataObjKey(iGroupNodeListType);
	String sSystemDefaultsGroupNodeListDataObjKey=
	getGroupNodeListDataObjDefKey(iGroupNodeListType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // Null is passed for the group and OS keys, so only the node, application and default keys
	    // are offered to the lookup.
	    NTConfigurationGroupNodeListDataObj aGroupNodeListDataObj=
	    (NTConfigurationGroupNodeListDataObj)
	    getDataObjFromNodeLevel(
		sNodeGroupNodeListDataObjKey,
		null,
		null,
		sApplicationGroupNodeListDataObjKey,
		sSystemDefaultsGroupNodeListDataObjKey);

	    if (aGroupNodeListDataObj == null)
	    {
		// This constructor takes the list type first and the key second, the reverse of the NT
		// event object's constructor.
		aGroupNodeListDataObj= new NTConfigurationGroupNodeListDataObj(
		           iGroupNodeListType,
		           sSystemDefaultsGroupNodeListDataObjKey);
		this.configurationDataObj.systemDefaultsTable.put(
			sSystemDefaultsGroupNodeListDataObjKey,
			aGroupNodeListDataObj);
	    }

	    return(aGroupNodeListDataObj);
	}
    }

    @Override
    public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj(
    			ConfigGroupNodeListType iGroupNodeListType,
    			Observer iObserver )
    {
	ConfigurationGroupNodeListDataObj aGroupNodeListDataObj=
	getGroupNodeListDataObj(iGroupNodeListType);
	aGroupNodeListDataObj.addObserver(iObserver);
	return aGroupNodeListDataObj;
    }

    @Override
    public ConfigurationGroupNodeListDataObj getGroupNodeListDataObj(
    			ConfigGroupNodeListType iGroupNodeListType )
    {
	String sApplicationGroupNodeListDataObjKey= getGroupNodeListDataObjKey(iGroupNodeListType);
	String sSystemDefaultsGroupNodeListDataObjKey= getGroupNodeListDataObjDefKey(iGroupNodeListType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // The application level falls back only to the defaults key.
	    NTConfigurationGroupNodeListDataObj aGroupNodeListDataObj=
	    (NTConfigurationGroupNodeListDataObj)
	    getDataObjFromApplicationLevel(
		sApplicationGroupNodeListDataObjKey,
		sSystemDefaultsGroupNodeListDataObjKey);

	    if (aGroupNodeListDataObj == null)
	    {
		aGroupNodeListDataObj= new NTConfigurationGroupNodeListDataObj(
		           iGroupNodeListType,
		           sSystemDefaultsGroupNodeListDataObjKey);
		this.configurationDataObj.systemDefaultsTable.put(
			sSystemDefaultsGroupNodeListDataObjKey,
			aGroupNodeListDataObj);
	    }

	    return(aGroupNodeListDataObj);
	}
    }

    @Override
    public ConfigurationGroupNodeListDataObj getSystemDefaultGroupNodeListDataObj(
    			ConfigGroupNodeListType iGroupNodeListType,
			Observer iObserver )
    {
	ConfigurationGroupNodeListDataObj aGroupNodeListDataObj=
	getSystemDefaultGroupNodeListDataObj(iGroupNodeListType);
	aGroupNodeListDataObj.addObserver(iObserver);
	return aGroupNodeListDataObj;
    }

    @Override
    public ConfigurationGroupNodeListDataObj getSystemDefaultGroupNodeListDataObj(
    			ConfigGroupNodeListType iGroupNodeListType )
    {
	String sSystemDefaultsGroupNodeListDataObjKey=getGroupNodeListDataObjDefKey(iGroupNodeListType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // Reads the defaults key directly, with no scoped levels.
	    NTConfigurationGroupNodeListDataObj aGroupNodeListDataObj=
	    (NTConfigurationGroupNodeListDataObj)
	    getDataObjFromSystemDefaultLevel(sSystemDefaultsGroupNodeListDataObjKey);

	    if (aGroupNodeListDataObj == null)
	    {
		aGroupNodeListDataObj= new NTConfigurationGroupNodeListDataObj(
		           iGroupNodeListType,
		           sSystemDefaultsGroupNodeListDataObjKey);
		this.configurationDataObj.systemDefaultsTable.put(
			sSystemDefaultsGroupNodeListDataObjKey,
			aGroupNodeListDataObj);
		// Unlike getSystemDefaultEventDataObj, the level is set to DEFAULT only when the object is
		// created here. An object already found in the table keeps whatever level it had.
		aGroupNodeListDataObj.configurationLevel= ConfigLevel.DEFAULT;
	    }

	    return aGroupNodeListDataObj;
	}
    }


    /*================ getSecurityDataObj methods ================*/

    @Override
    public ConfigurationSecurityBaseDataObj getSecurityDataObj(Node faNode, AmConfigSecurity iSecurityType,
							       Observer iObserver)
    {
	ConfigurationSecurityBaseDataObj aSecurityDataObj= getSecurityDataObj(faNode, iSecurityType);
	aSecurityDataObj.addObserver(iObserver);
	return aSecurityDataObj;
    }

    @Override
    public ConfigurationSecurityBaseDataObj getSecurityDataObj(Node faNode, AmConfigSecurity iSecurityType)
    {
	// The node, application and default keys are built before the lock. The group and OS keys are
	// computed inside it, and the group key comes from the inherited getSecurityDataObjKey(Group,
	// ...). faNode.getGroup() must be non-null.
	String sNodeSecurityDataObjKey=			getSecurityDataObjKey(faNode, iSecurityType);
	String sApplicationSecurityDataObjKey= getSecurityDataObjKey(iSecurityType);
	String sSystemDefaultsSecurityDataObjKey= getSecurityDataObjDefKey(iSecurityType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // Five keys go to the lookup, from node down to system defaults, matching the node event
	    // lookup.
	    ConfigurationSecurityBaseDataObj aSecurityDataObj=
	    (ConfigurationSecurityBaseDataObj)
	    getDataObjFromNodeLevel(
		sNodeSecurityDataObjKey,
		getSecurityDataObjKey(faNode.getGroup(), iSecurityType),
		getSecurityDataObjKey(faNode.getGroup().getOS(), iSecurityType),
		sApplicationSecurityDataObjKey,
		sSystemDefaultsSecurityDataObjKey );

	    if (aSecurityDataObj == null)
	    {
		// Every missing security entry falls back to a password-type NT object, whatever
		// iSecurityType is. Its constructor takes the type first and the key second.
		aSecurityDataObj= new NTConfigurationSecurityPasswordDataObj(iSecurityType, sSystemDefaultsSecurityDataObjKey);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsSecurityDataObjKey, aSecurityDataObj);
	    }

	    return(aSecurityDataObj);
	}
    }

    public ConfigurationSecurityBaseDataObj getSecurityDataObj(OS faOS, AmConfigSecurity iSecurityType,
							       Observer iObserver)
    {
	ConfigurationSecurityBaseDataObj aSecurityDataObj= getSecurityDataObj(faOS, iSecurityType);
	aSecurityDataObj.addObserver(iObserver);
	return aSecurityDataObj;
    }

    @Override
    public ConfigurationSecurityBaseDataObj getSecurityDataObj(OS faOS, AmConfigSecurity iSecurityType)
    {
	String sOSSecurityDataObjKey=getSecurityDataObjKey(faOS, iSecurityType);
	String sApplicationSecurityDataObjKey= getSecurityDataObjKey(iSecurityType);
	String sSystemDefaultsSecurityDataObjKey= getSecurityDataObjDefKey(iSecurityType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // The OS, application and default scopes apply; the OS key uses the All prefix.
	    ConfigurationSecurityBaseDataObj aSecurityDataObj=
	    (ConfigurationSecurityBaseDataObj)
	    getDataObjFromOSLevel(
		sOSSecurityDataObjKey,
		sApplicationSecurityDataObjKey,
		sSystemDefaultsSecurityDataObjKey );

	    if (aSecurityDataObj == null)
	    {
		aSecurityDataObj= new NTConfigurationSecurityPasswordDataObj(iSecurityType, sSystemDefaultsSecurityDataObjKey);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsSecurityDataObjKey, aSecurityDataObj);
		// Here a fresh fallback is tagged DEFAULT when it is created. The node and application
		// security lookups leave the level of their fallbacks unset.
		aSecurityDataObj.configurationLevel= ConfigLevel.DEFAULT;
	    }

	    return(aSecurityDataObj);
	}
    }

    @Override
    public ConfigurationSecurityBaseDataObj getSecurityDataObj(AmConfigSecurity iSecurityType,
							       Observer iObserver)
    {
	ConfigurationSecurityBaseDataObj aSecurityDataObj= getSecurityDataObj(iSecurityType);
	aSecurityDataObj.addObserver(iObserver);
	return aSecurityDataObj;
    }

    @Override
    public ConfigurationSecurityBaseDataObj getSecurityDataObj(AmConfigSecurity iSecurityType)
    {
	String sApplicationSecurityDataObjKey=			getSecurityDataObjKey(iSecurityType);
	String sSystemDefaultsSecurityDataObjKey=	getSecurityDataObjDefKey(iSecurityType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // The application level falls back only to the defaults key.
	    ConfigurationSecurityBaseDataObj aSecurityDataObj=
	    (ConfigurationSecurityBaseDataObj)
	    getDataObjFromApplicationLevel(
		sApplicationSecurityDataObjKey,
		sSystemDefaultsSecurityDataObjKey );

	    if (aSecurityDataObj == null)
	    {
		aSecurityDataObj= new NTConfigurationSecurityPasswordDataObj(iSecurityType, sSystemDefaultsSecurityDataObjKey);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsSecurityDataObjKey, aSecurityDataObj);
	    }

	    return(aSecurityDataObj);
	}
    }

    @Override
    public ConfigurationSecurityBaseDataObj getSystemDefaultSecurityDataObj(
    			AmConfigSecurity iSecurityType,
    			Observer iObserver )
    {
	ConfigurationSecurityBaseDataObj aSecurityDataObj=
	getSystemDefaultSecurityDataObj(iSecurityType);
	aSecurityDataObj.addObserver(iObserver);
	return aSecurityDataObj;
    }

    @Override
    public ConfigurationSecurityBaseDataObj getSystemDefaultSecurityDataObj(
    				AmConfigSecurity iSecurityType )
    {
	String sSystemDefaultsSecurityDataObjKey=getSecurityDataObjDefKey(iSecurityType);

	synchronized(ConfigurationDataObj.iTableAccessMutex)
	{
	    // Reads the defaults key directly.
	    ConfigurationSecurityBaseDataObj aSecurityDataObj=
	    (ConfigurationSecurityBaseDataObj)
	    getDataObjFromSystemDefaultLevel(sSystemDefaultsSecurityDataObjKey);

	    if (aSecurityDataObj == null)
	    {
		aSecurityDataObj= new NTConfigurationSecurityPasswordDataObj(
					iSecurityType,
					sSystemDefaultsSecurityDataObjKey);
		this.configurationDataObj.systemDefaultsTable.put(sSystemDefaultsSecurityDataObjKey, aSecurityDataObj);
	    }

	    // Tagged DEFAULT on every return, found or created, as in getSystemDefaultEventDataObj.
	    aSecurityDataObj.configurationLevel= ConfigLevel.DEFAULT;
	    return(aSecurityDataObj);
	}
    }

    /*================ getSecurityDataObjKey methods ================*/

    @Override
    public String getSecurityDataObjKey(final Node faNode, AmConfigSecurity iSecurityType)
    {
	// Security keys follow the event layout with Security as the category. The item is
	// iSecurityType.getSecurityKey() rather than the enum constant name, so renaming a constant
	// leaves these keys unchanged as long as its security key stays the same.
	return(OSType.NT.name() + "." + ConfigLevel.NODE.getLevelKey() + "." +
	       faNode.getNodeName() + "." +
	       "Security" + "." + iSecurityType.getSecurityKey() + "." + "Data");
    }

    @Override
    public String getSecurityDataObjKey(final OS faOS, AmConfigSecurity iSecurityType)
    {
	// As with events, the OS security key carries the All prefix while the other security levels
	// carry NT.
	return(OSType.All.name() + "." + ConfigLevel.OS.getLevelKey() + "." +
	       faOS.getOSName() + "." +
	       "Security" + "." + iSecurityType.getSecurityKey() + "." + "Data");
    }

    @Override
    public String getSecurityDataObjKey(AmConfigSecurity iSecurityType)
    {
	// The dash fills the scope slot, keeping six segments like the scoped keys.
	return(OSType.NT.name() + "." + ConfigLevel.APPLICATION.getLevelKey() + "." +
	       "-" + "." + "Security" + "." + iSecurityType.getSecurityKey() + "." + "Data");
    }

    @Override
    public String getSecurityDataObjDefKey(AmConfigSecurity iSecurityType)
    {
	// Matches the application security key except for the level key.
	return(OSType.NT.name() + "." + ConfigLevel.DEFAULT.getLevelKey() + "." + "-" + "." + "Security" + "." + iSecurityType.getSecurityKey() + "." + "Data");
    }

}
