/*
 * Tree item for one node, whose first snap is the NodeItemSnap supplied by the caller rather than
 * one built here. It keeps the display name for getItemName and returns the inherited proxy, or
 * null with a console note when none is set.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.content.ContentProxy;

public class ModelNodeInCT
    extends ModelBaseItemInCT
{

    // connect Model and the class that explores its data 
    NodeExplorer aResourceExplorer = null;

    private String aItemName;

    public String getItemName()
    {
        return aItemName;
    }
    
    public ModelNodeInCT(NodeItemSnap initialSnap, String maName)
    {
        // using snap input
        submitNextSnap(initialSnap);
        aItemName = maName;
    }
    
    public ContentProxy getProxyForItem()
    {
        ContentProxy result = null;
       
        if ( null == aProxyForItem )
        {
            System.out.println("MNICT.getProxyForItem() -- proxy is null?");
        }
        else
        {
            result = aProxyForItem;
        }
        
        return result;
    }
    
}
