package com.evnolia.am.config.hellofilter;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.data.Node;

import java.util.EnumMap;
import java.util.Map;
import java.util.Observable;

/**
 * This is the VMS version of the ConfigurationGroupNodeListObj.
 */
public class VMSConfigurationGroupNodeListObj extends
			ConfigurationGroupNodeListObj
{
	/**
	 * Source of the data objects, re-queried on every update.
	 */
	private VMSConfigurationData configurationData;
	/**
	 * Null means application level; otherwise lookups are made for this node.
	 */
	private Node node;

	/**
	 * Holds one data object for every list type; both constructors fill every entry.
	 */
	private final Map<ConfigGroupNodeListType,
				ConfigurationGroupNodeListDataObj>
				groupNodeListData = new
							EnumMap<ConfigGroupNodeListType,
										ConfigurationGroupNodeListDataObj>
							(ConfigGroupNodeListType.class);

	/**
	 * Creates a new configurationGroupNodeListObj pointing at the specified
	 * configuration data object at the application level.
	 * 
	 * @param configurationData
	 *        the configurationData object that contains the real configuration
	 *        data (either defaults, factory settings or customizable data)
	 */
	public VMSConfigurationGroupNodeListObj(VMSConfigurationData
				configurationData)
	{
		this.configurationData = configurationData;
		node = null;

		// Passing this with each lookup matches how update later re-fetches a data object for one
		// type.
		for (ConfigGroupNodeListType type : ConfigGroupNodeListType.values())
		{
			groupNodeListData.put(type, configurationData.getGroupNodeListDataObj(
						type, this));
		}
	}

	/**
	 * Creates a new configurationGroupNodeListObj pointing at the specified
	 * configuration data object for the specified node.
	 * 
	 * @param configurationData
	 *        the configurationData object that contains the real configuration
	 *        data (either defaults, factory settings or customizable data)
	 * @param node
	 *        The node being processed.
	 */
	public VMSConfigurationGroupNodeListObj(VMSConfigurationData
				configurationData, Node node)
	{
		this.configurationData = configurationData;
		this.node = node;

		for (ConfigGroupNodeListType type : ConfigGroupNodeListType.values())
		{
			groupNodeListData.put(type,
						configurationData.getGroupNodeListDataObj(node, type, this));
		}
	}

	/**
	 * returns the specified group or node list for VMS.
	 * 
	 * @pre none.
	 * 
	 * @post returns the specified group or node list as described above.
	 * 
	 * @param iList
	 *        the list to return
	 * 
	 * @return returns the specified group or node list as described above.
	 */
	@Override
	public String getList(ConfigGroupNodeListType iList)
	{
		// Reads whatever object update last stored for this type.
		return groupNodeListData.get(iList).getList();
	}

	/**
	 * returns TRUE if the item in question is used for VMS.
	 * 
	 * @pre none.
	 * 
	 * @post returns TRUE if the item in question is used for VMS.
	 * 
	 * @param iList
	 *        which list to look at
	 * 
	 * @return returns TRUE if the item in question is used for VMS.
	 */
	@Override
	public boolean getUseList(ConfigGroupNodeListType iList)
	{
		return groupNodeListData.get(iList).getUseList();
	}

	/**
	 * Implements the update() method of Observer.
	 * 
	 * @pre none.
	 * 
	 * @post none.
	 */
	@Override
	public void update(Observable o, Object arg)
	{
		// Notifications from any other kind of Observable are ignored.
		if (o instanceof ConfigurationGroupNodeListDataObj)
		{
			ConfigurationGroupNodeListDataObj dataObj =
						(ConfigurationGroupNodeListDataObj) o;

			ConfigGroupNodeListType type = dataObj.getGroupNodeListType();

			ConfigurationGroupNodeListDataObj currDataObj =
						groupNodeListData.get(type);

			// only refresh when the notifier is the object currently held for this type
			if (dataObj != currDataObj)
			{
				if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG() == true)
				{
					System.out
								.println(
											"****  VMSConfigurationGroupNodeListObj - iGroupNodeListType == -1 ****");
				}

				return;
			}

			if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG() == true)
			{
				if (node == null)
				{
					System.out
								.println(
											"VMSConfigurationGroupNodeListObj - Update called at application level");
				}
				else
				{
					System.out.println(
								"VMSConfigurationGroupNodeListObj - Update called for node " +
											node.getNodeName());
				}

				System.out.println("    Original values:");
				currDataObj.printValues();
			}

			// Re-fetch at the same level the object was built for, node or application, so a node
			// view never falls back to application data here.
			if (node != null)
			{
				currDataObj =
							configurationData.getGroupNodeListDataObj(node,
										type, this);
			}
			else
			{
				currDataObj = configurationData.getGroupNodeListDataObj(
							type, this);
			}

			// Replaces the entry, so later notifications are accepted only from this new object.
			groupNodeListData.put(type, currDataObj);

			if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG() == true)
			{
				System.out.println("    Updated values:");
				currDataObj.printValues();
			}
		}
	}
}
