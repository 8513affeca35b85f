/*
 * Tree item heading a defined group: getItemName returns a fixed string without reading aItemName,
 * and getProxyForItem returns the inherited proxy, or null after printing a console note when none
 * is set.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.content.ContentProxy;

// header item of a defined group
public class ModelGroupHeaderInCT
    extends ModelBaseItemInCT
{

    private String aItemName;

    public String getItemName()
    {
        return "AAAAAA";
    }
    
    public ContentProxy getProxyForItem()
    {
        ContentProxy result = null;
       
        if ( null == aProxyForItem )
        {
            System.out.println("MGICT.getProxyForItem() -- proxy is null?");
        }
        else
        {
            result = aProxyForItem;
        }
        
        return result;
    }
    
}
