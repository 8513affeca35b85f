package com.evnolia.am.lib.gui.jacket;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * AM project jacket class for JTree
 */
public class AM_JTree extends JTree implements AM_JComponentTag {

	/**
	 * @param root
	 */
	public AM_JTree(TreeNode root) {
		// Every constructor only delegates to JTree; the class adds no behavior and only carries
		// the AM_JComponentTag type.
		super(root);
	}

	/**
	 * @param root
	 * @param askAllowsChildren
	 */
	public AM_JTree(TreeNode root,boolean askAllowsChildren) {
		super(root,askAllowsChildren);
	}

	/**
	 * @param newModel
	 */
	public AM_JTree(TreeModel newModel) {
		super(newModel);
	}

	/**
	 * @param value
	 */
	public AM_JTree(Hashtable value) {
		super(value);
	}

	public AM_JTree() {
		super();
	}

	/**
	 * @param value
	 */
	public AM_JTree(Object[] value) {
		super(value);
	}

	/**
	 * @param value
	 */
	public AM_JTree(Vector value) {
		super(value);
	}



}
