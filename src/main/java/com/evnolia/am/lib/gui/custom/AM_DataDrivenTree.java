/*
 * A read-only JTree that accepts only AM_AsyncTreeModel models and allows at most one selected
 * path, handing each selection change to the selected node through AM_DDTree$SelectionListener.
 * When the static kaEnableHacks_DDTr field points to an instance, that instance prints its bounds
 * around validation and reports a fixed 200 by 100 preferred size instead of the computed one.
 */
package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.data.AM_AsyncTreeModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTreeNode;

import java.awt.Dimension;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
* <TITLE>Common Data-Driven AM Tree</TITLE>
*/


public class AM_DataDrivenTree extends JTree
{
	//
	// -------------------- Data Members --------------------
	//
	public static AM_DataDrivenTree kaEnableHacks_DDTr = null;	// set to a Tree instance for method output
	
	//
	// -------------------- Concrete Constructors --------------------
	//

	public AM_DataDrivenTree(AM_AsyncTreeModel maTheModel) {
		super(maTheModel);
		
		setEditable(false);

		TreeSelectionModel faSelectionModel = getSelectionModel();
		faSelectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// The listener is given this tree so it can read the last selected path component on each
		// change.
		faSelectionModel.addTreeSelectionListener(new AM_DDTree$SelectionListener(this));

		return;
	}
	
	//
	// -------------------- Public Interface --------------------
	//

	
	//{miscellaneous
	public void expandThroughNode(AM_AsyncTreeNode maNode) {
		// Builds the path from the root down to maNode, so expanding it also makes the node's
		// ancestors visible.
		expandPath(new TreePath(maNode.getPath()));
	}

	protected void validateTree()
	{
		//DEBUG
		if (this == AM_DataDrivenTree.kaEnableHacks_DDTr) {
			System.out.println("<DD Tree>.getBounds() before = " + getBounds());
			System.out.println("<DD Tree>.vT() -- breakpoint");
		}

		super.validateTree();
		//DEBUG
		if (this == AM_DataDrivenTree.kaEnableHacks_DDTr)
			System.out.println("<DD Tree>.getBounds() after = " + getBounds());
		return;
	}
    public Dimension getPreferredSize()
    {
    	Dimension faDefaultSize = super.getPreferredSize(); // maybe zero size
    	if (this == AM_DataDrivenTree.kaEnableHacks_DDTr) {
    		System.out.println("<DD Tree>.getBounds() = " + getBounds());
    		System.out.println("<DD Tree>.gPS() =  " + faDefaultSize);
    		// The fixed size replaces the computed one only for the traced instance; every other
    		// tree returns the size JTree computes.
    		return new Dimension(200, 100);
    	}
    	else
    		return faDefaultSize;
    }
	//}miscellaneous
	

	//{overrides of JTree
    public void setModel(TreeModel maNewModel) {
    	if (maNewModel instanceof AM_AsyncTreeModel) {
			super.setModel(maNewModel);
    	} else {
			// Any other model, including null, is rejected with an Error rather than an exception.
			throw new Error("AM_DataDrivenTree.setModel() -- unsupported model class");
    	}
    }
	//}overrides of JTree
}
