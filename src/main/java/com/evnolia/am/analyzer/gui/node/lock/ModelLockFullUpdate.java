package com.evnolia.am.analyzer.gui.node.lock;

/**
 * This runnable passes a full lock update to the tree model.
 */

class ModelLockFullUpdate implements Runnable {
	/** The tree model we'll operate upon */
	VMSLockContentionTreeModel model;
	/**
	 * These objects are passed unchanged to updateLockFull every time run is called.
	 */
	Object[] objs; 

	/**
	 * Construct the runnable.
	 */
	public ModelLockFullUpdate(VMSLockContentionTreeModel model, Object[] objs) {
		this.model = model;
		this.objs = objs;
	}

	/** Updating of the TreeModel is done here. */
	public void run() {
		model.updateLockFull(objs);
	}
}
