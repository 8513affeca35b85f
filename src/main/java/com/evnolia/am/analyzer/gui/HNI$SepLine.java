/*
 * A thin panel that always reports a preferred size of 380 by 4.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Dimension;

    class HNI$SepLine
		   extends AM_JPanel {

    public HNI$SepLine ( ) {
    }

    public Dimension getPreferredSize ( ) {
        return  new Dimension (  380, 4  );
    }

}
