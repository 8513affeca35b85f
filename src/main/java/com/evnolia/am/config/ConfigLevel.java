/*
 * Enumerates the levels a configuration entry can be set at, each with a lookup key, a display
 * name and an icon. The OS level carries neither name nor icon of its own and takes both from the
 * OSType passed in, while the other levels ignore that argument.
 */
package com.evnolia.am.config;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

public enum ConfigLevel
{
	// @formatter:off
	DEFAULT      ("Default",     "Availability Manager default", 0),
	APPLICATION  ("App",         "application",                  1),
	/**
	 * Built with the key-only constructor, so its own name and icon stay null; the overrides below
	 * supply them.
	 */
	OS           ("OS")
	{
		@Override
		public String getDisplayName(OSType osType)
		{
			return osType.getDisplayName();
		}
		
		@Override
		public com.evnolia.am.lib.gui.jacket.AM_ImageIcon getIcon(OSType osType)
		{
			return osType.getIcon();
		}
	},
	GROUP        ("Group",       "group",                        4),
	NODE         ("Node",        "node",                         21);
	// @formatter:on
	
	private final String								sLevelKey;
	private final String								sDisplayName;
	private final com.evnolia.am.lib.gui.jacket.AM_ImageIcon	aIcon;
	
	public String getLevelKey()
	{
		return sLevelKey;
	}
	
	public String getDisplayName(OSType osType)
	{
		return sDisplayName;
	}
	
	public com.evnolia.am.lib.gui.jacket.AM_ImageIcon getIcon(OSType osType)
	{
		return aIcon;
	}
	
	private ConfigLevel(String sLevelKeyIn)
	{
		sLevelKey = sLevelKeyIn;
		sDisplayName = null;
		aIcon = null;
	}
	
	private ConfigLevel(String sLevelKeyIn, String sDisplayNameIn, int iIdentIn)
	{
		sLevelKey = sLevelKeyIn;
		sDisplayName = sDisplayNameIn;
		aIcon = new com.evnolia.am.lib.gui.jacket.AM_ImageIcon(iIdentIn);
	}
	
}
