/*
 * Lays out its children from the left with 5-pixel gaps. It draws a raised bevel border only when
 * the customize debug display flag is set, which makes the panel's bounds visible.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.FlowLayout;

class DialogComponentPanel extends AM_JPanel{
    
    public DialogComponentPanel() {
        if( ConfigParameters.get_CUSTOMIZE_DEBUG_DISPLAY_FLG() )
            setBorder( AM_BorderFactory.createRaisedBevelBorder() );
        
        setLayout( new FlowLayout( FlowLayout.LEFT, 5, 5 ) );
    }
}
