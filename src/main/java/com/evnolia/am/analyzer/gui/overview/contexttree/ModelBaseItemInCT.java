package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListTableModel;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.data.AM_AsyncTreeNode;

import javax.swing.tree.TreeNode;

/**
 * Base of every context-tree model item. Subclasses supply the display name and the proxy that
 * answers requests for the item.
 */
public abstract class ModelBaseItemInCT
    extends AM_AsyncTreeNode
{
    NodeListTableModel aSetInNL = null;
    ContentProxy aProxyForItem = null;

    // every ModelBase kept inside possess proxy to respond the request
   public abstract ContentProxy getProxyForItem();
    
    // if this item happens to be represented by Progress Bar
    // in NodeList then it refers to specific component in model;
    // may be set only once
    public void enableNodeListResponse(NodeListTableModel maSetInNL)
    {
        // A second registration throws Error rather than replacing the first model, even with the
        // same argument. A first call with null leaves the item unregistered, so a later call
        // still succeeds.
        if ( null != aSetInNL )
        {
            throw new Error( "MNinCT.enableNodeListResponse() -- (null != aSetInNL)");
        }
        
        aSetInNL = maSetInNL;
    }
    // representing basically what is a name of this item
    public abstract String getItemName();
    
    // Common behavior is do nothing.
    public void cascadeSelection()
    {
    }
    
    public NodeListTableModel getSetInNL()
    {
        return aSetInNL;
    }

    public TreeNode[] getChildren()
    {
        int noSubItems = getChildCount();
        
        // leaf item
        if ( 0 == noSubItems )
        {
            // Leaf items return null rather than an empty array, so callers must check for null.
            return null;
        }
        
        TreeNode[] result = new TreeNode[noSubItems];
        
        for ( int ii = 0; ii < noSubItems; ii++ )
        {
            result[ii] = getChildAt(ii);
        }
        
        return result;
    }
}
