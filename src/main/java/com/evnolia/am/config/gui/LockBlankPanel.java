/*
 * Builds an empty panel that shows a placeholder label only when the customize debug display flag
 * is set.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;

class LockBlankPanel extends DialogComponentPanel {
    //constructor
    public LockBlankPanel() {
        if (ConfigParameters.get_CUSTOMIZE_DEBUG_DISPLAY_FLG()) {
            this.add(new LockLabelString("TBD")); //DEBUG
        }
    }
}
