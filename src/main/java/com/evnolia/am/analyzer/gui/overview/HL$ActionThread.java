/*
 * Runs a help menu command on its own thread. The constructor maps the command, some of whose
 * labels include the product name, to item 1 to 4. Only on a match does it store the listener and
 * session, record itself as the listener's current action and start; other commands leave the
 * thread unstarted. Items 1 to 3 open a documentation page from the classpath in an HTMLRenderer,
 * item 4 builds the about dialog, and run clears the listener's current action when done.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.analyzer.gui.AvailManError;
import com.evnolia.am.analyzer.gui.about.AvailManAboutDialog;
import com.evnolia.am.analyzer.gui.help.HTMLRenderer;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.ClasspathResources;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.IOException;
import java.net.URL;

class HL$ActionThread
		extends Thread {
	private HelpListener aListener;
	private int zItemNum;
	private AnalyzerSession aSession;
	private boolean bCanShowAbout;
	private boolean zUsePostStatus = true;
	private boolean zUseTimedMessage = false;		// hidden parameter intended for debugging only
	
	public HL$ActionThread(
				HelpListener maListener,
				String maCommand,
				AnalyzerSession maSession) {
		super("HL$ActionThread");
		AvailManInfoObj faInfo = new AvailManInfoObj();
		aListener = null;
		zItemNum = 0;
		aSession = null;
		bCanShowAbout = true;
		
		// Comparison is exact, so the menu labels must match these strings, product name included.
		if (maCommand.compareTo("Getting Started") == 0)
			zItemNum = 1;
		if (maCommand.compareTo(faInfo.getName() + " Users Guide") == 0)
			zItemNum = 2;
		if (maCommand.compareTo(faInfo.getName() + " Release Notes") == 0)
			zItemNum = 3;
		if (maCommand.compareTo("About " + faInfo.getName() + "...") == 0)
			zItemNum = 4;
		
		if (0 != zItemNum) {
			aListener = maListener;
			aSession = maSession;
			aListener.aCurrentAction = this;
			start();
			}
		}
		
	/**
	This method builds a URL to link to a HTML Help page.
	
	@param mzPageID		the number of the desired help page
	@return		the URL of the desired Help page (or {@code null} if not found)
	
	@throws IOException		if the resource lookup fails
	*/
	public URL prepareLaunch(int mzPageID) throws IOException {
		String faStartArg = null;
			if (1 == mzPageID)
				faStartArg = "Documentation/6552help_getting_started.html";
			if (2 == mzPageID)
				faStartArg = "Documentation/help_avail.html";
			if (3 == mzPageID)
				faStartArg = "Documentation/6552rel_notes.html";
		URL faExecURL = null;
		
		faExecURL = ClasspathResources.getURL(faStartArg);

		// A missing resource is logged only when exception debugging is on; the caller reports it
		// to the user.
		if (null == faExecURL) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				StatusLogger.postStatus(
					"HelpLlistener.HL$ActionThread.pLO_WNT() -- start arg:  " +
					faStartArg);
		return null;
			}
			
		return faExecURL;
		}
	
	public void run() {
	// Case A:  Launching an HTML file for use with the HTMLRenderer
		if ((1 == zItemNum) || (2 == zItemNum) || (3 == zItemNum)) {
			try {
				URL faExecURL = null;
				faExecURL = prepareLaunch(zItemNum);
				// A null URL means the page was not found, and the user gets an alert instead of a
				// window.
				if (null != faExecURL) {
					HTMLRenderer htmlRenderer = new HTMLRenderer(faExecURL, zItemNum);
					htmlRenderer.setVisible(true);
					if (1 == zItemNum) this.aSession.postStatus("Getting Started page started");
					if (2 == zItemNum) this.aSession.postStatus("User Guide started");
					if (3 == zItemNum) this.aSession.postStatus("Release Notes started");
				} else {
					this.aSession.issueSessionAlert("Documentation folder does not exist or is missing files.");
				}
			} catch (IOException e) {
				// An IOException from the lookup is logged and shown to the user as an error
				// dialog.
				StatusLogger.postStatus(
					"HelpListener.HL$ActionThread.run() - IOException - Browser", e);
				new AvailManError(
					null, "Unable to launch Help\n\nPlease check the Release Notes.");
			} 
		}	// end case A
			
		if (4 == zItemNum)
			if (!bCanShowAbout)
				new AvailManError(null, "About ... command not supported on this platform");
			else {
				AvailManAboutDialog aboutDialog = new AvailManAboutDialog(this.aSession, this.aSession.getSessionFrame());
				// The dialog is disposed as soon as its constructor returns.
				aboutDialog.dispose();
				}	// endif
		
		// Cleared last, so the listener treats this action as current for the whole run.
		aListener.aCurrentAction = null;
		}
	}
