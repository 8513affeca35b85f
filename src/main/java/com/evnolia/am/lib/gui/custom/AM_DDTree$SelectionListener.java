/*
 * Forwards tree selection changes to the selected node: when the tree it was built with has a last
 * selected path component, that node's cascadeSelection is called.
 */
package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.data.AM_AsyncTreeNode;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class AM_DDTree$SelectionListener implements TreeSelectionListener
{
	AM_DataDrivenTree aTree;
		
	public AM_DDTree$SelectionListener(AM_DataDrivenTree maTree) {
		aTree = maTree;
	}

    //{implements TreeSelectionListener
    public void valueChanged(TreeSelectionEvent maE) {
		Object faSelNode_RAW = aTree.getLastSelectedPathComponent();
		if (null != faSelNode_RAW) {	// null == no node is selected
			// The cast throws ClassCastException if the tree holds a node of any other type.
			AM_AsyncTreeNode faSelNode = (AM_AsyncTreeNode)faSelNode_RAW;
			faSelNode.cascadeSelection();
		}
    }
    //}implements TreeSelectionListener
    
}
