/*
 * Lists the platforms, each with an optional display name and an icon built from an integer. All
 * uses the no-argument constructor, so its getDisplayName and getIcon return null.
 */
package com.evnolia.am.config;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

public enum OSType
{
    All,
    VMS("OpenVMS", 2),
    NT("Windows NT", 3);
    
    private final String		sDisplayName;
    private final AM_ImageIcon	aIcon;

    public String getDisplayName()	{ return(sDisplayName); }
    public AM_ImageIcon getIcon()	{ return(aIcon); }

    OSType()
    {
	sDisplayName= null;
	aIcon=		null;
    }
    
    OSType( String				maDispName,
	    int					iIcon)
    {
	sDisplayName= maDispName;
	
	aIcon= new AM_ImageIcon(iIcon);
    }
}
