/*
 * A spinner built with AM_BasicSpinner's argument 1 and a fixed preferred size of 16 by 20 pixels.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.lib.gui.custom.AM_BasicSpinner;

import java.awt.Dimension;

class DialogSpinner extends AM_BasicSpinner {
    
    public DialogSpinner() {
        super( 1 );
    }
    
    public Dimension getPreferredSize() {
        return( new Dimension( 16, 20));
    }
    
}
