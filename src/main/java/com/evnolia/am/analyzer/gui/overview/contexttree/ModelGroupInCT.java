/*
 * Tree item for one defined group; its constructor submits a GroupSnapInCT built from the same
 * kind and name, so item and snap report one name. getProxyForItem returns the inherited proxy, or
 * prints a note and returns null when unset.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.content.ContentProxy;

public class ModelGroupInCT
    extends ModelBaseItemInCT
{

    private String aItemName;
    
    public String getItemName()
    {
        return aItemName;
    }

    public String toString()
    {
        return "ModelGroupInCT-" + aItemName;
    }
    
    /**
     * Stays 0 until setIndexInGroupList is called; nothing here checks it against a list's size.
     */
    private int indexInGroupList = 0;
    
    public void setIndexInGroupList( int fIndex )
    {
        indexInGroupList = fIndex;
    }

    public int getIndexInGroupList()
    {
        return indexInGroupList;
    }

    public ModelGroupInCT(int mzKind, String maName)
    {
        submitNextSnap(new GroupSnapInCT(mzKind, maName));
        aItemName = maName;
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
