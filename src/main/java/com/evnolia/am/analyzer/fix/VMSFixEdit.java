/*
 * Text area that reports a fixed preferred size, set once from the constructor's width and height.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.lib.gui.jacket.AM_JTextArea;

import java.awt.Dimension;

class VMSFixEdit extends AM_JTextArea {

    // fix edit item

    Dimension editPreferredSize;

    public VMSFixEdit(int iWidth, int iHeight) {

        // init preferred size

        editPreferredSize = new Dimension(iWidth, iHeight);
    }
    
    public Dimension getPreferredSize() {
        
        // Returns the shared Dimension instance itself, so any caller that mutates it changes this
        // area's preferred size.
        return editPreferredSize;
    }
}
