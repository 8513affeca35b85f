package com.evnolia.am.analyzer.gui;

import com.evnolia.am.analyzer.AnalyzerSession;

import javax.swing.JOptionPane;

/** An "Error" message in a popup dialog; see generic "Message" class
 */

public class AvailManError extends AvailManMessage {

    public AvailManError(AnalyzerSession maSession, String sErrMsg) {
        // The dialog is shown from the constructor, so creating this object displays it.
        super(maSession,sErrMsg,JOptionPane.ERROR_MESSAGE);
    }
}
