/*
 * Builds the lower Cluster tab tree on a VMSClusterTreeModel, links the model back to the tree,
 * and sets up its rendering, tooltips and mouse handling.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_JTree;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.ToolTipManager;

public class VMSClusterTree extends AM_JTree
// Represents clickable tree in the Cluster tab (lower one)
{
        
    public VMSClusterTree (VMSClusterTreeModel maModel)
    {
        super (maModel);

        // Gives the model a reference back to this tree; this happens in the constructor, so the
        // model knows its tree before any user input.
        maModel.setClusterTree (this);

        setRootVisible (false);       // root invisible
        setShowsRootHandles (true);
        putClientProperty ("JTree.lineStyle", "Angled");
        setFont (AnalyzerFonts.kaSmallTreeFont);
        
        setCellRenderer (new VMSCluTranTreeCellRenderer ());

        ToolTipManager.sharedInstance().registerComponent (this);
        
        // Two separate TreeMouseListener instances are made, one for clicks and one for motion, so
        // they do not share any state.
        addMouseListener (new TreeMouseListener (this, maModel));
        addMouseMotionListener (new TreeMouseListener (this, maModel));

    }


    public Frame getFrame ()
    {
        Container faParent;

        // Walks up the parent chain until it finds a Frame; the tree must be inside a Frame, or
        // the walk reaches a null parent.
        for (faParent = getParent (); !(faParent instanceof Frame); faParent = faParent.getParent ());

        return ((Frame) faParent);
    }

    /**
     * Removes the tooltip registration made in the constructor; call this when the tree is
     * discarded.
     */
    public void finalCleanUp()
    {
        ToolTipManager.sharedInstance().unregisterComponent (this);
    }
    
}//public class VMSClusterTree
