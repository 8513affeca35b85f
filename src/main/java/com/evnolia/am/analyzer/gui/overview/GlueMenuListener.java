/*
 * Base menu listener that keeps the session and passes each action event's command string to
 * handleAction, which subclasses override; the default ignores every command.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlueMenuListener
		implements AnalyzerConstants, ActionListener {
	protected AnalyzerSession aSession;
	
	public GlueMenuListener(AnalyzerSession maSession) {
		aSession = maSession;
		}
		
	public void actionPerformed(ActionEvent e) {
		String actionCommand = e.getActionCommand();
		handleAction(actionCommand);
		}

	protected void handleAction(String actionCommand) { }
	}
