/*
 * Shows a confirm dialog from the constructor and stores its boolean answer, so callers build the
 * object and then ask okButtonPressed() or cancelButtonPressed(). One constructor uses the current
 * session's frame, the other a frame passed in.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.lib.gui.jacket.AM_JOptionPane;

import java.awt.Frame;

/** a basic okay/cancel dialog.  Call its okButtonPressed() to see if continue was chosen
 */
public class AvailManOKCancel extends AM_JOptionPane {

    /**
     * True when the confirm dialog returned OK; it is set once, in the constructor.
     */
    private boolean aEndState;

    public AvailManOKCancel(String maInfoFullName, String maDiscussion) {
        
        aEndState = showConfirmMessage(
                AnalyzerSession.getSession().getSessionFrame(),
                               maDiscussion + "\n\n",
                               maInfoFullName);
    }

    public AvailManOKCancel(Frame maFrame, String maInfoFullName, String maDiscussion) {
        
        aEndState = showConfirmMessage(maFrame,
                                       maDiscussion + "\n\n",
                                       maInfoFullName);
    }

    public boolean cancelButtonPressed() { return (!aEndState); }

    public boolean okButtonPressed() { return (aEndState); }

}
