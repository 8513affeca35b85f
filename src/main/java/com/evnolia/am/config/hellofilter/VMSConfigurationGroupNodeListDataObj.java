/*
 * VMS variant of the group/node list data object, fixed to OSType.VMS and the GROUP_NODE_LIST
 * object type. It writes and reads a five-token "~" record: object type key, OS name, list type
 * key, use-list flag and list text. duplicate builds a full copy, while copyData moves only the
 * list type, flag and list from another VMS object.
 */
package com.evnolia.am.config.hellofilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

public class VMSConfigurationGroupNodeListDataObj extends
			ConfigurationGroupNodeListDataObj
{
	public VMSConfigurationGroupNodeListDataObj(String sDataObjKey)
	{
		super(sDataObjKey, OSType.VMS, ConfigObjType.GROUP_NODE_LIST);
	}

	public VMSConfigurationGroupNodeListDataObj(ConfigGroupNodeListType type,
				String sDataObjKey)
	{
		super(sDataObjKey, OSType.VMS, ConfigObjType.GROUP_NODE_LIST, type);
	}

	@Override
	public ConfigurationBaseDataObj duplicate()
	{
		// The key-only constructor leaves the list type unset, so the list type, flag, list and
		// inherited fields are all copied explicitly.
		VMSConfigurationGroupNodeListDataObj groupNodeListDataObj =
					new VMSConfigurationGroupNodeListDataObj(sDataObjKey);

		groupNodeListDataObj.configurationObjType = configurationObjType;
		groupNodeListDataObj.osType = osType;

		groupNodeListDataObj.groupNodeListType = groupNodeListType;
		groupNodeListDataObj.bUseList = bUseList;
		groupNodeListDataObj.sList = sList;
		groupNodeListDataObj.configurationLevel = configurationLevel;

		return groupNodeListDataObj;
	}

	@Override
	public void copyData(ConfigurationBaseDataObj groupNodeListBaseDataObj)
	{
		// The source must be a VMS object; the target keeps its own key, level, OS type and object type.
		VMSConfigurationGroupNodeListDataObj groupNodeListDataObj =
					(VMSConfigurationGroupNodeListDataObj) groupNodeListBaseDataObj;

		groupNodeListType = groupNodeListDataObj.groupNodeListType;
		bUseList = groupNodeListDataObj.bUseList;
		sList = groupNodeListDataObj.sList;
	}

	@Override
	public String dumpValuesToString()
	{
		// Same layout as the NT object, so a VMS group exclusion record carries VMS in the second
		// field and GroupListExclusive in the third.
		return configurationObjType.getObjTypeKey() + "~" + osType.name() +
					"~" + groupNodeListType.getGroupNodeListKey() + "~" +
					bUseList + "~" + fixStringForOutput(sList);
	}

	@Override
	public boolean equals(ConfigurationBaseDataObj groupNodeListBaseDataObj)
	{
		// Equality depends only on the use flag and list text, not on the list type or key. A
		// non-VMS argument throws ClassCastException.
		VMSConfigurationGroupNodeListDataObj groupNodeListDataObj =
					(VMSConfigurationGroupNodeListDataObj) groupNodeListBaseDataObj;

		boolean bIsEqual = true;

		bIsEqual = bIsEqual && (bUseList == groupNodeListDataObj.bUseList);
		bIsEqual = bIsEqual && (sList.equals(groupNodeListDataObj.sList));

		return bIsEqual;
	}

	@Override
	public ConfigStatus setValuesFromString(String sTokenizedValues)
	{
		// Records with more or fewer than five tokens are rejected before any field is touched.
		// Once parsing starts, fields set before a failing token keep their new values.
		String[] tokens = sTokenizedValues.split("~");

		if (tokens.length != 5)
		{
			return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;
		}

		try
		{
			configurationObjType = lookupObjType(tokens[0]);

			// An OS name that is not a VMS or other OSType constant, or an unknown list key,
			// throws IllegalArgumentException and is reported as an invalid data object type.
			osType = OSType.valueOf(tokens[1]);

			groupNodeListType = lookupGroupNodeListType(tokens[2]);
			bUseList = Boolean.parseBoolean(tokens[3]);
			sList = fixStringFromInput(tokens[4]);
		} catch (NumberFormatException nfe)
		{
			return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
		} catch (IllegalArgumentException iae)
		{
			return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
		}

		return ConfigStatus.SUCCESS;
	}
}
