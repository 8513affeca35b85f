/*
 * A read-only text area in the customize font that explains where the displayed settings come from
 * and what the "Use default values" button would load. updateText builds up to two lines from the
 * configurationLevel of the current data object and of the next lower one, then replaces the
 * area's whole text with them.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;

/**
 * Status Bar.
 */
class CustomizeStatusBar extends AM_JTextArea {

    public CustomizeStatusBar() {
        this.setFont(ConfigParameters.getCustomizeFont());
        this.setEditable(false);
        this.setBorder(AM_BorderFactory.createLoweredBevelBorder());
    }

    /**
     * The first line names the current level, and it stays empty if the level matches none of the
     * five cases. The second line is added only when nextLowerDataObj is non-null. For example, a
     * GROUP current level with a DEFAULT lower level gives "The displayed values are from group
     * settings." then a newline, then the button sentence ending in "A.M. default settings."
     */
    public void updateText(ConfigurationBaseDataObj currentDataObj, ConfigurationBaseDataObj nextLowerDataObj) {

        // Declare constants
        String sFinalString = "";
        String cr = "\n";
        String sMessageCurrent = "The displayed values are from ";
        String sMessageLower = "The \"Use default values\" button sets values from the ";
        String sMessageText1 = "Changes to these settings will override the ";
        String sMessageText2 = " default settings.";
        String sMessageText3 = "Changes to these settings will override the settings for node ";
        String sMessageDefault = "A.M. default settings.";
        String sMessageApplication = "application settings.";
        String sMessageGroup = "group settings.";
        String sMessageOS = "operating system settings.";
        String sMessageNode = "node settings.";

        switch (currentDataObj.configurationLevel) {
            case NODE:
                sFinalString = sMessageCurrent + sMessageNode + cr;
                break;
            case GROUP:
                sFinalString = sMessageCurrent + sMessageGroup + cr;
                break;
            case OS:
                sFinalString = sMessageCurrent + sMessageOS + cr;
                break;
            case APPLICATION:
                sFinalString = sMessageCurrent + sMessageApplication + cr;
                break;
            case DEFAULT:
                sFinalString = sMessageCurrent + sMessageDefault + cr;
                break;
            default:
                break;
        }

        // A null lower object leaves only the first line, which still ends with its newline.
        if (null != nextLowerDataObj) {
            switch (nextLowerDataObj.configurationLevel) {
                case NODE:
                    sFinalString += sMessageLower + sMessageNode;
                    break;
                case GROUP:
                    sFinalString += sMessageLower + sMessageGroup;
                    break;
                case OS:
                    sFinalString += sMessageLower + sMessageOS;
                    break;
                case APPLICATION:
                    sFinalString += sMessageLower + sMessageApplication;
                    break;
                case DEFAULT:
                    sFinalString += sMessageLower + sMessageDefault;
                    break;
                default:
                    // An unmatched lower level clears the first line as well, so the area ends up
                    // blank.
                    sFinalString = "";
                    break;
            }
        }

        setText(sFinalString);
    }
}
