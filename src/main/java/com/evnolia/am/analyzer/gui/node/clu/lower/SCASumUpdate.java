/*
 * Packages a tree node and its data vector so the node's SCA tree update can run as a Runnable.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import java.util.Vector;

class SCASumUpdate implements Runnable
{
	CluManTreeNode treeNode;
	Vector vSCASumData;


	public SCASumUpdate(CluManTreeNode treeNode, Vector vSCASumData)
	{
		this.treeNode = treeNode;
		this.vSCASumData = vSCASumData;
	}


	public void run() {
		// The vector is stored by reference, so changes made before run executes are seen here.
		treeNode.updateSCATree(vSCASumData);
	}
}
