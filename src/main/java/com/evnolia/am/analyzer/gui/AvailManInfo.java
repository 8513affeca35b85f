package com.evnolia.am.analyzer.gui;

import com.evnolia.am.analyzer.AnalyzerSession;

import javax.swing.JOptionPane;

/** An "Information" message in a popup dialog; see generic "Message" class
 */

public class AvailManInfo extends AvailManMessage {

    public AvailManInfo(AnalyzerSession maSession, String sInfoMsg) {
        // Creating the object shows the dialog at once; no further call is needed.
        super(maSession, sInfoMsg,JOptionPane.INFORMATION_MESSAGE);
    }
}
