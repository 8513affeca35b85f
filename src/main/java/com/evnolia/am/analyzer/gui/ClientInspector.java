package com.evnolia.am.analyzer.gui;

import com.evnolia.am.data.Node;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;

/** A "window into the brain" of an agent, for now "minimal" support
 */

public class ClientInspector extends Frame {

    private Node aClientState;  // ref of app obj that we're tracking
    private Panel aLeafParent; // ref to nice empty place to pour "useful stuff"
    private Label aStatusLine;   //useful message-- center is often not
                                // a good place to report simple messages,
                                // as they are off the eye track

    protected boolean zSetupIsDone;
    public Panel getLeafParent() { return aLeafParent; }

    public ClientInspector(String maFrameTitle, Node maClientState) {

        super(maFrameTitle);

        addWindowListener(new CI$CloseWindow(this));

        // center it on the screen
        pack();
        // pack() must run first so getBounds() holds the real frame size. Example: a 1280x1024
        // screen and a 400x300 frame put the frame at 440,362.
        Dimension faScreenDim = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle faFrameBounds = getBounds();
        int fzX = faScreenDim.width/2 - faFrameBounds.width/2;
        int fzY = faScreenDim.height/ 2 - faFrameBounds.height/2;
        setLocation(fzX,fzY);
    }

    protected void finishSetup() {

        // This builds the leaf panel and the status line. getLeafParent and setStatusLine rely on
        // them, so call this before either.
        if(!zSetupIsDone) {

            setLayout(new BorderLayout());
            add("Center",aLeafParent = new Panel());
            add("South",aStatusLine = new Label(" Status: not ready "));
        }
    }

    protected void setStatusLine(String msStatus) {
        // aStatusLine exists only after finishSetup has run.
        aStatusLine.setText(" Status: " + msStatus + " ");
    }

    public void showWindow() {
        setVisible(true);
    }

    /** remove yourself from the GUI frames table */
    public void removeFrame() {

        // to make it safe, need to remove kids
        removeAll();

        // Children are removed before hiding, and dispose() then releases the native window.
        setVisible(false);

        // strictly necessary to make it "go away"
        dispose();
    }

    protected void finalize() throws Throwable {
        super.finalize();
    }
}
