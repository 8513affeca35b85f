/*
 * Builds a panel filled entirely by a group box titled "Explanation", which shows the reference
 * object's explanation text in the panel's background colour and the configured customize font.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListRefObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;

import java.awt.BorderLayout;

class GroupNodeListEastPanel extends DialogComponentPanel {

    public GroupNodeListEastPanel(ConfigurationGroupNodeListRefObj groupNodeListRefObj) {
        // The box is added under Center in this BorderLayout, so it stretches to fill the whole
        // panel.
        this.setLayout(new BorderLayout());
        // add group box here, on side of filter group panel
        this.add(new AM_GroupBoxForDisplayingText("Explanation",groupNodeListRefObj.getExplanationText(),this.getBackground(),ConfigParameters.getCustomizeFont()),"Center");


    }
}
