/*
 * A label that shows its text in the configured customize font.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;

class CollectionLabelString extends DialogLabelComponent
{
    public CollectionLabelString(String aString) {
        super(aString);
        this.setFont(ConfigParameters.getCustomizeFont());
    }

}
