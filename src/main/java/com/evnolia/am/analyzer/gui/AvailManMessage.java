package com.evnolia.am.analyzer.gui;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.lib.gui.jacket.AM_JOptionPane;

import java.awt.Frame;

/** Message/useInp from/to the user. This is used for errors, warnings and information.
 */

public abstract class AvailManMessage {

    // State
    private static Frame aFrame=null;
    private static AvailManInfoObj aInfo=null;
    
    
    // remembers the frame and info used when no session is passed in
    public static void setContext(AnalyzerSession maSession) {
        // Call this before building any message with a null session, since that path reads aFrame
        // and aInfo.
        aFrame = maSession.getSessionFrame();
        aInfo = maSession.getAvailManInfoObj();
    }


    // sMsg -- the message to be displayed
    public AvailManMessage(AnalyzerSession maSession, String sMsg, int messageType) {

        // A non-null session always wins over the context stored by setContext.
        if(null==maSession) {
            AM_JOptionPane.showWrappedMessage(aFrame,sMsg, aInfo.getFullName(),messageType);
        }else{
            AM_JOptionPane.showWrappedMessage(maSession.getSessionFrame(),sMsg, maSession.getAvailManInfoObj().getFullName(),messageType);
        }
    }

}
