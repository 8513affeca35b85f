/*
 * Defines the four group and node list settings: inclusion and exclusion, each for groups and for
 * nodes. Each setting carries a lookup key, a display name, a default use flag, a default list and
 * a customizable flag. Every constant starts with its list unused and empty and is marked
 * customer-customizable. Data objects built with a type copy these defaults.
 */
package com.evnolia.am.config.hellofilter;

/**
 * List of types of group and node list settings.
 * 
 * These include the initial seed data. Format for lists is ";" delimited name:
 * "name1;name2;name3"
 */
public enum ConfigGroupNodeListType
{
	// @formatter:off
	GROUP_INCLUSION(
			"GroupListInclusive",
			"Group List",
			false,
			"",
			true,
			Type.INCLUSION),
			NODE_INCLUSION(
					"NodeListInclusive",
					"Node List",
					false,
					"",
					true,
					Type.INCLUSION),
					GROUP_EXCLUSION(
							"GroupListExclusive",
							"Group List",
							false,
							"",
							true,
							Type.EXCLUSION),
							NODE_EXCLUSION(
									"NodeListExclusive",
									"Node List",
									false,
									"",
									true,
									Type.EXCLUSION);
	// @formatter:on

	private static final String explanationText =
				"When the \"Group List\" checkbox is checked for groups or "
							+ "\"Node List\" for nodes, "
							+ "only the groups or nodes in the checked lists " +
							"are monitored.  If both checkboxes are unchecked, "
							+ "then all groups and nodes will be monitored.";

	/**
	 * Fixed help text shared by all constants: monitoring is limited to the checked lists and
	 * unrestricted when no list is checked.
	 */
	public static String getExplanationText()
	{
		return explanationText;
	}

	/**
	 * Kept private, so callers test the kind through isInclusionType and isExclusionType rather
	 * than by comparing Type values.
	 */
	private enum Type
	{
		INCLUSION,
		EXCLUSION;
	}

	/**
	 * The key must be unique across constants, because the data object lookup table is keyed by
	 * it. Display names repeat: Group List and Node List are each shared by an inclusion and an
	 * exclusion setting.
	 */
	private final String sGroupNodeListKey;
	private final String sDisplayName;
	private final boolean bUseList;
	private final String sList;
	private final boolean bCustomerCustomizable;
	private final Type eType;

	public String getGroupNodeListKey()
	{
		return sGroupNodeListKey;
	}

	public String getDisplayName()
	{
		return sDisplayName;
	}

	public boolean useList()
	{
		return bUseList;
	}

	public String getList()
	{
		return sList;
	}

	public boolean isCustomerCustomizable()
	{
		return bCustomerCustomizable;
	}

	public boolean isInclusionType()
	{
		return (eType == Type.INCLUSION);
	}

	public boolean isExclusionType()
	{
		return (eType == Type.EXCLUSION);
	}

	ConfigGroupNodeListType(String key, String name, boolean
				useList,
				String list,
				boolean custcust,
				Type type)
	{
		sGroupNodeListKey = key;
		sDisplayName = name;
		bUseList = useList;
		sList = list;
		bCustomerCustomizable = custcust;
		eType = type;
	}
}
