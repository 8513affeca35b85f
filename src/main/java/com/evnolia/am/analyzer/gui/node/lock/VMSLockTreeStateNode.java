/*
 * Base tree node for rows of the lock contention tree. It holds the AM_JLabel that subclasses fill
 * in and that toString uses, the owning model, colour-state fields, and HTML fragments that
 * subclasses join into tooltip tables. periodicUpdate and updated are empty hooks for subclasses.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A class to hold the state of each node in the lock contention tree.
 *
 */

class VMSLockTreeStateNode extends DefaultMutableTreeNode {
    protected static final int YELLOW_THRESHOLD = 10;
    protected static final int RED_THRESHOLD = 50;

    protected static final int GREEN = 0;
    protected static final int YELLOW = 1;
    protected static final int RED = 2;

    protected AM_JLabel label = new AM_JLabel();
    protected VMSLockContentionTreeModel model;
    protected long updateIntervalCounter = 0;
    protected int currentState = GREEN;
    protected Color normal;

    /**
     * Evaluated once at class load from the java.version system property.
     */
    private static final boolean usingJRE_1v3 = System.getProperty("java.version")
          .startsWith("1.3");
    /**
     * The stylesheet link is resolved next to this class; if the resource cannot be found,
     * getResource returns null and the string "null" ends up in the href.
     */
    protected static final String sHTMLheader =
          "<html><head><link rel=STYLESHEET TYPE=\"text/css\" HREF=\"" +
                VMSLockTreeStateNode.class.getResource("LockContentionTips.css") + "\"></head>";
    protected static final String sResourceTable = "<table class=resource>";
    // Old JREs do not apply the stylesheet colours, so they are set inline
    protected static final String sGrantedTable = "<table class=granted" +
          (usingJRE_1v3 ? " bgcolor = #C0FFC0>" : ">");
    protected static final String sConvertTable = "<table class=convert" +
          (usingJRE_1v3 ? " bgcolor = #FFFFC0>" : ">");
    protected static final String sWaitingTable = "<table class=waiting" +
          (usingJRE_1v3 ? " bgcolor = #FFC0C0>" : ">");
    protected static final String sStalledTable = "<table class=stalled" +
          (usingJRE_1v3 ? " bgcolor = #E6E6F5>" : ">");
    protected static final String sUnknownTable = "<table class=unknown" +
          (usingJRE_1v3 ? " bgcolor = #00FFFF>" : ">");
    protected static final String sTableEnd = "</table>";
    protected static final String sTitle = "<th>";
    protected static final String sTitleData = "<th class=ldata>";
    protected static final String sTitle2 = "<th class=title colspan=2>";
    protected static final String sTitleEnd = "</th>";
    protected static final String sRowStart = "<tr>";
    protected static final String sRowEnd = "</tr>";
    protected static final String sLabel = "<td class=label>";
    protected static final String sData = "<td class=ldata>";
    protected static final String sDataFlags = "<td class=flags>";

    /**
     * Returns the label's string form instead of the user object's.
     */
    @Override
    public String toString() {
        return label.toString();
    }

    public VMSLockTreeStateNode(VMSLockContentionTreeModel model) {
        super();
        this.model = model;
        this.normal = Color.black;
        label.setForeground(this.normal);
    }

    public VMSLockTreeStateNode(VMSLockContentionTreeModel model, Color normal) {
        super();
        this.model = model;
        this.normal = normal;
        label.setForeground(this.normal);
    }

    public void periodicUpdate() {
    }

    /**
     * Called by VMSLockContentionTreeStateNode on each update with non-null data; it does nothing
     * here.
     */
    protected void updated() {
    }
}
