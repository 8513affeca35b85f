package com.evnolia.am.analyzer.gui.overview;

/**
 * Deferred GUI task.
 */
class LaterTask implements Runnable {

	Object aParam; // optional task parameter

	/**
	 * Sole constructor.
	 * 
	 * @param maParam
	 *            the optional parameter
	 */
	public LaterTask(Object maParam) {
		// Stored as given; null is allowed because the parameter is optional.
		aParam = maParam;
	}

	/**
	 * Sub-classes override the run() method. This is just a stub.
	 */
	public void run() {
	}
}
