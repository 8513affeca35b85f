package com.evnolia.am.analyzer.gui.node.clu.lower;

import java.util.Vector;

/**
 *	This class implements the Runnable interface to update the CDT
 *	data portion of a cluster manager tree node.
 */
class CDTSumUpdate
	implements Runnable
{
		CluManTreeNode treeNode;
		Vector vCDTVector;

		/**
		 * Keeps the node and vector so that updateCDTTree can run later on another thread, such as
		 * through SwingUtilities.invokeLater.
		 */
		public CDTSumUpdate( CluManTreeNode treeNode,
							 Vector vCDTVector
						   )
		{
			this.treeNode = treeNode;
			this.vCDTVector = vCDTVector;
			return;
		}	// End constructor

		public void run() {
			treeNode.updateCDTTree( this.vCDTVector );
			return;
		}	// End run
}
