/*
 * Builds a property page for editing the Data Collector password: a title label showing the
 * current level icon, a button that restores the original values, and a nested group, panel and
 * text box for the password itself. The constructor takes a working data object and an original
 * one from two maps. Edits in the text box write into the working object's new-password field and
 * mark the page applyable. Reset copies the original object into the working one and then reloads
 * the text box, and doPostApplyAction refreshes the title label from the working object.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.security.ConfigSecurityFlags;
import com.evnolia.am.config.security.ConfigurationSecurityPasswordDataObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 *
 * This class handles the Password field.
 *
 */
class CustomizeSecurityPage extends CustomizeBasePropertyPage {

    /**
     * Working copy that the text box edits; the title label and the explanation text are also read
     * from it.
     */
    private ConfigurationSecurityPasswordDataObj securityDataObj;
    /**
     * Snapshot of the values before editing; it supplies the default button's icon and tooltip and
     * is the source that resetValues copies from.
     */
    private ConfigurationSecurityPasswordDataObj origSecurityDataObj;
    private AM_JButton defaultButton = new AM_JButton("Use default values");
    private AM_JPanel northPanel = new AM_JPanel(new BorderLayout(0,5));
    private AM_JLabel label;

    private CustomizeSecurityGroup securityGroup = null;

    //**************************************************
    // Constructor
    //**************************************************
    public CustomizeSecurityPage( AM_PropertyDialog dlg, Map securityDataObjs, Map origSecurityDataObjs ) {
        super(dlg);

        Collection coll = securityDataObjs.values();
        // Takes the first value in the map's iteration order; any other values are ignored, and
        // with an empty map the one-element array comes back holding null.
        securityDataObj = (ConfigurationSecurityPasswordDataObj)coll.toArray(new ConfigurationSecurityPasswordDataObj[1])[0];
        coll = origSecurityDataObjs.values();
        origSecurityDataObj = (ConfigurationSecurityPasswordDataObj)coll.toArray(new ConfigurationSecurityPasswordDataObj[1])[0];

        // Create/add top screen
        Font f = ConfigParameters.getCustomizeFont();
        this.setFont(f);
        this.setLayout(new BorderLayout(5,15));

        // Must run after both data objects are assigned, because building the group creates the
        // text box, which reads securityDataObj right away.
        securityGroup = new CustomizeSecurityGroup();

        // add the defaultButton
        defaultButton.setFont(f);
        // The icon and tooltip describe the original level, so the button shows what a reset
        // returns to.
        defaultButton.setIcon(origSecurityDataObj.getLevelIcon());
        defaultButton.setToolTipText("Revert the Data Collector password to the " + origSecurityDataObj.getLevelText() + " level.");

        // A click always marks the page applyable, even if the values were already at their
        // defaults.
        defaultButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetValues();

                // In this implementation, any changes allow apply
                setApplyable(true);
            }
        });

        label = new AM_JLabel("Collector Password", securityDataObj.getLevelIcon(), AM_JLabel.LEFT);
        label.setToolTipText("The current Data Collector password has been set at the " + securityDataObj.getLevelText() + " level.");
        // Bold, at 1.4 times the base size; a 12-point base font gives 16.8 points.
        label.setFont(f.deriveFont(Font.BOLD, (float) (f.getSize2D() * 1.4)));
        northPanel.add(label, BorderLayout.WEST);
        northPanel.add(defaultButton, BorderLayout.EAST);

        add(northPanel, BorderLayout.NORTH);
        add(securityGroup, BorderLayout.CENTER);
    }

    //*******************************************
    // Class methods
    //*******************************************

    public void doDefaultButton(ActionEvent e) {
        // This method not needed - using customized method
        // defined above.
    }

    /**
     * Returns false because this page has no list view.
     */
    public boolean addContent() {
        // There is no list view window for this page
        return false;
    }

    /**
     * The data copy has to come before the widget reset, because the text box reloads its text
     * from securityDataObj.sCollectorPassword, which copyData has just restored.
     */
    private void resetValues() {
        // Reset local data obj (must be done first)
        securityDataObj.setForRemoval();
        securityDataObj.copyData(origSecurityDataObj);

        // Reset widgets
        securityGroup.resetValues();
    }

    /**
     * Apply only prints a debug line when the flag is set, and it always reports success.
     */
    public boolean doApplyAction() {
        if ( ConfigParameters.get_CUSTOMIZE_DEBUG_FLG() )
            System.out.println("Handle Security apply");
        
        return true;
    }

    /**
     * Passes the text down through the group and panel to the text box.
     */
    public void updatePasswordTextBox(String sPassword) {
        securityGroup.updatePasswordTextBox(sPassword);
    }

    /**
     * Passes the message down to the status box at the bottom of the inner panel.
     */
    public void writeStatusMessage(String sStatusMessageText) {
        securityGroup.writeStatusMessage(sStatusMessageText);
    }

    /**
     * Runs after an apply, when the working object's level may have changed, so the label's icon
     * and tooltip are reread.
     */
    public void doPostApplyAction() {
        label.setIcon(securityDataObj.getLevelIcon());
        label.setToolTipText("The current Data Collector password has been set at the " + securityDataObj.getLevelText() + " level.");
    }

    //****************************************
    // Group Level class
    //****************************************
    class CustomizeSecurityGroup extends CustomizeGroup {

        private CustomizeSecurityPasswordPanel panel;

        //**************************************************
        // Constructor
        //**************************************************
        public CustomizeSecurityGroup() {
            // The raised bevel frames the whole password area below the title row.
            this.setBorder(AM_BorderFactory.createRaisedBevelBorder());

            panel = new CustomizeSecurityPasswordPanel();
            add(panel, BorderLayout.CENTER);
        }

        //*******************************************
        // Class methods
        //*******************************************
        public void updatePasswordTextBox(String sPassword) {
            panel.updatePasswordTextBox(sPassword);
        }

        public void writeStatusMessage(String sStatusMessageText) {
            panel.writeStatusMessage(sStatusMessageText);
        }

        public void resetValues() {
            panel.resetValues();
        }

    }

    //****************************************
    // Main inner Panel class
    //****************************************
    class CustomizeSecurityPasswordPanel extends CustomizeDialogGroupPanel {

        SecurityTextPanel passwordBox;
        AM_GroupBoxForDisplayingText explainBox;
        AM_GroupBoxForDisplayingText statusBox;

        //**************************************************
        // Constructor
        //**************************************************
        public CustomizeSecurityPasswordPanel() {
            this.setLayout(new BorderLayout());
            this.setBorder(AM_BorderFactory.createEmptyBorder(10, 10, 10, 10));

            passwordBox = new SecurityTextPanel();
            // The explanation text is read once, here, and is not refreshed by a reset.
            explainBox = new AM_GroupBoxForDisplayingText("Explanation",
                    CustomizeSecurityPage.this.securityDataObj.getCollectorPasswordDesc(),
                    ConfigParameters.getCustomizeFont());

            // Starts empty; writeStatusMessage fills it later.
            statusBox = new AM_GroupBoxForDisplayingText("Status", "", ConfigParameters.getCustomizeFont());

            explainBox.setBorder(AM_BorderFactory.createEmptyBorder(10, 10, 10, 10));
            statusBox.setBorder(AM_BorderFactory.createEmptyBorder(10, 10, 10, 10));

            add(passwordBox, BorderLayout.NORTH);
            add(explainBox, BorderLayout.CENTER);
            add(statusBox, BorderLayout.SOUTH);

        }

        //*******************************************
        // Class methods
        //*******************************************
        public void updatePasswordTextBox(String sPassword) {
            passwordBox.setTextBox(sPassword);
        }

        public void writeStatusMessage(String sStatusMessageText) {
            statusBox.setText(sStatusMessageText);
        }

        public void resetValues() {
            passwordBox.resetValues();
        }
    }

    class SecurityTextPanel extends AM_JPanel {

        private SecurityTextBox textBox = null;

        public SecurityTextPanel() {
            // FlowLayout keeps the text box at its preferred size; placed directly in the
            // BorderLayout north slot, it would stretch across the full width.
            this.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 5));
            textBox = new SecurityTextBox(this);
            add(textBox);
        }

        public void setTextBox(String sPassword) {
            textBox.setText(sPassword);
        }

        public void resetValues() {
            textBox.resetValues();
        }
    }

    class SecurityTextBox extends AM_JTextField {

        private SecurityTextPanel securityTextPanel;

        public SecurityTextBox(SecurityTextPanel textPanel) {
            securityTextPanel = textPanel;

            this.setFont(new Font("Monospaced", Font.PLAIN, 16));
            this.setHorizontalAlignment(SwingConstants.CENTER);

            // Setting both the shown text and the new password to the current one means
            // doTextEvent sees no change until the user edits.
            this.setText(securityDataObj.sCollectorPassword);
            securityDataObj.sNewCollectorPassword = securityDataObj.sCollectorPassword;

            this.addActionListener(
                                   new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    doTextEvent();
                }
            });

            // This listener is necessary because if the user modifies the text and hits Apply
            // without hitting enter, ActionEvent doesn't occur.  This is a missed change.
            addFocusListener(
                             new java.awt.event.FocusListener() {

                // Gaining focus alone marks the page applyable, even before any edit.
                public void focusGained(java.awt.event.FocusEvent fe) {

                    // In this implementation, any changes allow apply
                    setApplyable(true);
                }

                // Losing focus commits the text, so an edit is still recorded when the user clicks
                // Apply without pressing Enter.
                public void focusLost(java.awt.event.FocusEvent fe) {
                    doTextEvent();
                }
            });
        }

        /**
         * Puts the field and the new-password value back in step with the current password, so the
         * next doTextEvent only reacts to a fresh edit.
         */
        public void resetValues() {
            setText(securityDataObj.sCollectorPassword);
            securityDataObj.sNewCollectorPassword = securityDataObj.sCollectorPassword;
        }

        /**
         * Upper-cases the typed text when PASSWORD_UPCASE is set, then stores it and marks the
         * page applyable only if it differs from the last stored value. For example, if "ABC" is
         * stored and the user types "abc" with the flag set, nothing happens. The field itself
         * keeps the lower-case text.
         */
        private void doTextEvent() {
            String newPassword = getText();
            if (securityDataObj.isFlagSet(ConfigSecurityFlags.PASSWORD_UPCASE)) {
                newPassword = newPassword.toUpperCase();
            }

            if (!newPassword.equals(securityDataObj.sNewCollectorPassword)) {
                securityDataObj.sNewCollectorPassword = newPassword;

                // In this implementation, any changes allow apply
                setApplyable(true);
            }
        }

        /**
         * The fixed 110 by 22 size ignores the text length and font size.
         */
        public Dimension getPreferredSize() {
            return new Dimension(110, 22);
        }
    }
}
