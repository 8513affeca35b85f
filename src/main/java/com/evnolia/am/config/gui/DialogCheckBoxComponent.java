/*
 * A check box in the customize font with a fixed preferred size of 100 by 24 pixels, so layouts
 * give every such box the same room whatever its label length.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.lib.gui.jacket.AM_JCheckBox;

import java.awt.Dimension;

class DialogCheckBoxComponent extends AM_JCheckBox {
    
    DialogCheckBoxComponent( String sComponent ) {
        super( sComponent );
        setFont( ConfigParameters.getCustomizeFont() );
    }
    
    public Dimension getPreferredSize() {
        return( new Dimension(100, 24  ) );
    }
    
}
