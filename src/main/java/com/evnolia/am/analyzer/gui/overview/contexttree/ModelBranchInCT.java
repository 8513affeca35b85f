/*
 * Builds a branch item of the context tree: the constructor hands submitNextSnap a BranchSnapInCT
 * made from kind, name and icon, keeps the name, and never supplies a content proxy.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

class ModelBranchInCT
    extends ModelBaseItemInCT
{

    private String aItemName;

    public String getItemName()
    {
        return aItemName;
    }
    
    /**
     * Changes only the name kept here; the snap built in the constructor keeps its original name.
     */
    public void setItemName(String faItemName)
    {
        aItemName = faItemName;
    }
    
    public ContentProxy getProxyForItem()
    {
        // a branch has no proxy
        return null;
    }
    
    public ModelBranchInCT(int mzKind, String maName, AM_ImageIcon maIcon)
    {
        // delegating creation of snap for branch
        submitNextSnap(new BranchSnapInCT(mzKind, maName, maIcon));
        
       aItemName = maName;
    }

    public ModelBranchInCT(int mzKind, String maName)
    {
        this(mzKind, maName, null);
    }
}
