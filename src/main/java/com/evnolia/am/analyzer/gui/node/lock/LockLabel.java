/*
 * A label for the lock contention tab that forces its text to black after the superclass
 * constructor runs, but only while VMSLockContentionTab.ALL_BLACK_TEXT is set; the two
 * constructors differ only in icon and indent.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

class LockLabel extends AM_JLabel {

    /**
     * Constructor for LockLabel
     */
    public LockLabel(String mzTitle) {
        super(mzTitle);
        if (VMSLockContentionTab.ALL_BLACK_TEXT) {
            setForeground(Color.black);
        }
    }

    /**
     * Constructor for LockLabel
     */
    public LockLabel(String mzTitle, AM_ImageIcon maIcon, int mnIndent) {
        super(mzTitle, maIcon, mnIndent);
        if (VMSLockContentionTab.ALL_BLACK_TEXT) {
            setForeground(Color.black);
        }
    }
}
