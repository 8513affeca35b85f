package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.data.AM_AsyncDataNode;
import com.evnolia.am.lib.task.EventDispatchLock;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * Hands back the same scheme component for every node. The tree paints it before asking for the
 * next one.
 */
public class AM_TemplateRowInTree implements TreeCellRenderer
{
	// TRIT = TemplateRowInTree
	public static AM_TemplateRowInTree kaEnableHacks_TRIT = null;
	
	protected JComponent aCellScheme;	
	
	///////////////////////////////////////////////////
	public AM_TemplateRowInTree(JComponent scheme)
	{
		// With a scheme that is not a JLabel, subclasses must override fillSchemeUsing or
		// rendering throws an Error.
		this.aCellScheme = scheme;
	}

	///////////////////////////////////////////////////
	public AM_TemplateRowInTree()
	{
		// The default JLabel works with the default fillSchemeUsing.
		this.aCellScheme = new JLabel();
	}

	///////////////////////////////////////////////////
	/**
	 * Fills the cell scheme for the given node. By default the scheme must be
	 * a JLabel, which receives the tree's text for the node; other schemes
	 * require an override.
	 * @param maAsyncNode	Model's node being rendered
	 */
	protected void fillSchemeUsing(JTree tree, AM_AsyncDataNode maAsyncNode, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		if (aCellScheme instanceof JLabel)
		{
			String ltCrudeValue = tree.convertValueToText(maAsyncNode, selected, expanded, leaf, row, hasFocus);
			// Keeps the label text non-null and names the node that failed conversion.
			if (null == ltCrudeValue)
				ltCrudeValue = "?? convertValueToText() doesn't like: " + maAsyncNode;
	    	((JLabel)aCellScheme).setText(ltCrudeValue);
		}
		else
    		throw new Error("override expected in setTemplateValue()");
	}
	
	
	/////////////////////////////////////////////////////
	/** Supply the renderer with the chance to provide a customized widget for this value. */
	public final Component getTreeCellRendererComponent(JTree tree, Object maNodeValue, boolean isSelected, boolean isExpanded, boolean isLeaf, int row, boolean hasFocus)
	{
		Object ltNodeValue = maNodeValue;
		// Plain DefaultMutableTreeNode wrappers are unwrapped to their user object.
		if (!(ltNodeValue instanceof AM_AsyncDataNode) && (ltNodeValue instanceof DefaultMutableTreeNode))
			ltNodeValue = ((DefaultMutableTreeNode)ltNodeValue).getUserObject();
		
		if (ltNodeValue instanceof AM_AsyncDataNode)
		{
			AM_AsyncDataNode ltAsyncNode = (AM_AsyncDataNode)ltNodeValue;
			// Checked before takeNextSnap, so the snap and the fill both run only on the event
			// dispatch thread.
			EventDispatchLock.assertCurrentThreadIsEDT();
			ltAsyncNode.takeNextSnap();
	        fillSchemeUsing(tree, ltAsyncNode, isSelected, isExpanded, isLeaf, row, hasFocus);
	        return aCellScheme;
		}
		else
		{
		    // Any node kind other than AM_AsyncDataNode, direct or wrapped, is rejected with an
		    // Error.
		    throw new Error("AM_TemplateRowInTree does not support nodes of kind " + ltNodeValue.getClass().getName());
		}
	}

}
