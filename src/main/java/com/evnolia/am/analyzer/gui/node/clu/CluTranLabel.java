/*
 * A label whose three constructors each pass their arguments to AM_JLabel and then set black text
 * when TabParameters.ALL_BLACK_TEXT is true.
 */
package com.evnolia.am.analyzer.gui.node.clu;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

/**
* VMSClusterTransition's AM_JLabel.
* This simply sets the foreground to Color.BLACK if ALL_BLACK_TEXT is true.
 */
public class CluTranLabel extends AM_JLabel {

    public CluTranLabel() {
        super();
        // The flag is checked only when a label is built, so changing it later leaves existing
        // labels' foreground as it was.
        if ( TabParameters.ALL_BLACK_TEXT ) {
            setForeground( Color.BLACK );
        }
    }

    public CluTranLabel(String text) {
        super(text);
        if ( TabParameters.ALL_BLACK_TEXT ) {
            setForeground( Color.BLACK );
        }
    }

    public CluTranLabel(
        String text,
        AM_ImageIcon icon,
        int horizontalAlignment
    ) {
        super(text, icon, horizontalAlignment);
        if ( TabParameters.ALL_BLACK_TEXT ) {
            setForeground( Color.BLACK );
        }
    }
}
