/*
 * Runs customize menu commands on a CL$ActionThread, starting one only when no earlier action
 * thread is still referenced and alive.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerSession;

public class CustomizeListener extends GlueMenuListener {
	CL$ActionThread aCurrentAction = null;
	
	public CustomizeListener(AnalyzerSession maSession) {
		super(maSession);
		}
	protected void handleAction(String actionCommand) {
		if ((null != aCurrentAction) && !aCurrentAction.isAlive()) aCurrentAction = null;
		if (null == aCurrentAction) new CL$ActionThread(this, actionCommand, aSession);
		}
	}
