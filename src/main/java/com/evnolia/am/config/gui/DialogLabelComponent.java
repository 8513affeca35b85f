/*
 * A label in the customize font that is right-aligned by default. Only the three-argument
 * constructor fixes its preferred size, and that one also aligns the text left; the other
 * constructors fall back to the normal computed size.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Dimension;

class DialogLabelComponent extends AM_JLabel {
    
    Dimension labelComponentSize;
    
    public DialogLabelComponent( String s ) {
        super( s, AM_JLabel.RIGHT );
        setFont( ConfigParameters.getCustomizeFont() );
    }
    
    public DialogLabelComponent( String s, int position) {
        super( s, position );
        setFont( ConfigParameters.getCustomizeFont() );
    }
    
    public DialogLabelComponent( String s, int iX, int iY) {
        super( s, AM_JLabel.LEFT );
        setFont( ConfigParameters.getCustomizeFont() );
        labelComponentSize = new Dimension( iX, iY);
    }
    
    /**
     * Overridden so that setName changes the displayed text and repaints it.
     */
    public void setName( String name ) {
        setText(name);
        repaint();
    }
    
    public Dimension getPreferredSize() {
        if( labelComponentSize==null )
            return super.getPreferredSize();
        else
            return labelComponentSize;
    }
}
