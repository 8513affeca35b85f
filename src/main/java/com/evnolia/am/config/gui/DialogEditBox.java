package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;

/**
 * This is a holder for a standard Text Box.
 */
class DialogEditBox extends AM_JTextArea {
    /**
     * Only the font is set; everything else keeps the text area defaults.
     */
    public DialogEditBox () {
    	setFont(ConfigParameters.getCustomizeFont());
    }
}
