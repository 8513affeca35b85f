package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.help.HelpFilePaths;

/**
 * Routes help-menu-item actions to an action thread.
 */
public class HelpListener extends GlueMenuListener implements HelpFilePaths {

	/**
	 * The field is cleared in handleAction only once the thread has finished, so a thread that is
	 * still alive blocks any new command.
	 */
	HL$ActionThread aCurrentAction = null; // only one spin-off may run at a
											// time

	Process aHelpChild = null; // child process for the help browser

	/**
	 * Sole constructor.
	 */
	public HelpListener(AnalyzerSession maSession) {
		super(maSession);
	}

	/**
	 * Starts an action thread for the given command unless one is still
	 * running.
	 * 
	 * @param maCommand
	 *            the action-command in String form
	 */
	@Override
	protected void handleAction(String maCommand) {
		// abandon inactive spin-off
		if ((null != aCurrentAction) && (!aCurrentAction.isAlive()))
			aCurrentAction = null;

		// make next spin-off
		if (null == aCurrentAction) {
			// The new thread is not assigned to aCurrentAction here.
			new HL$ActionThread(this, maCommand, aSession);
		}
	}

	/**
	 * Forces destruction of helpBrowser child process.
	 */
	public void disposeSpinoffs() {
		// Any exception from destroy() is swallowed, so shutdown always continues.
		if (null != aHelpChild) {
			try {
				aHelpChild.destroy();
			} catch (Exception foException) {
			}
			// The field is cleared even if destroy() threw, so a second call does nothing.
			aHelpChild = null;
		}
	}
}
