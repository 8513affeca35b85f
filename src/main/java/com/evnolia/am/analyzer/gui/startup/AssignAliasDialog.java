package com.evnolia.am.analyzer.gui.startup;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_AbstractAction;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JDialog;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.gui.jacket.AM_JTextPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog for to request alias for a certificate imported from a file.
 */
@SuppressWarnings("serial")
public class AssignAliasDialog extends AM_JDialog {
    /**
     * OK starts disabled (set at the end of the constructor) and is enabled only while the alias
     * field is non-empty.
     */
    private Action okAction = new AM_AbstractAction(
            "OK", // Name
            "Press OK to accept certificate and assign alias.",
            KeyEvent.VK_O
    ) { public void actionPerformed(ActionEvent e) { doOKAction(); } };
    /**
     * Cancel and the window close button dispose without setting bOKbuttonPressed, so
     * wasOKbuttonPressed() returns false.
     */
    private Action cancelAction = new AM_AbstractAction(
            "Cancel", // Name
            "Press Cancel to discard certificate.",
            KeyEvent.VK_X
    ) { public void actionPerformed(ActionEvent e) { dispose(); } };
    private AM_JButton okButton = new AM_JButton(okAction);
    private AM_JButton buttons[] = new AM_JButton[] {
            okButton,
            new AM_JButton(cancelAction)
    };
    private AM_JTextField aliasField = new AM_JTextField();
    /**
     * This stays false unless doOKAction ran. The caller reads it after the modal dialog closes.
     */
    private boolean bOKbuttonPressed;

    /**
     * Whether the OK button was pressed.
     * 
     * @return true if OK button was pressed, false otherwise. 
     */
    public boolean wasOKbuttonPressed() {
        return bOKbuttonPressed;
    }

    /**
     * Returns the current value of the "Assign Alias:" text field.
     * 
     * @return the current value of the "Assign Alias:" text field
     */
    public String getAlias() { return aliasField.getText(); }

    /**
     * Dialog for to request alias for a certificate imported from a file.
     * 
     * @param parent
     *            the parent dialog
     * @param path
     *            path name of the file just imported; used in the border title
     * @param text
     *            content of the certificate
     * @param ptLoc
     *            screen location to place dialog
     */
    public AssignAliasDialog(Dialog parent, String path, String text, Point ptLoc) {
        // The dialog is modal, so showing it blocks the caller until dispose(). After that,
        // getAlias() and wasOKbuttonPressed() hold the result.
        super(parent, "Assign Alias for Certificate", true);
        Container c = getContentPane();
        c.setLayout(new BorderLayout(0, 0));
        // Bottom panel with alias field and button row
        AM_JPanel buttonPanel;
        buttonPanel = new AM_JPanel(new FlowLayout());
        buttonPanel.add(new AM_JLabel("Assign Alias:"));
        aliasField.setPreferredSize(new Dimension(120, 26));
        aliasField.setFont(AnalyzerFonts.kaMonospacedFont);
        aliasField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                // Any character enables OK, including a whitespace-only alias.
                okAction.setEnabled(e.getDocument().getLength() > 0);
            }

            public void removeUpdate(DocumentEvent e) {
                okAction.setEnabled(e.getDocument().getLength() > 0);
            }

            public void changedUpdate(DocumentEvent e) {
                okAction.setEnabled(e.getDocument().getLength() > 0);
            }
        });
        aliasField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Enter in the field comes here. This check keeps an empty alias from being
                // accepted.
                if (okAction.isEnabled())
                    doOKAction();
            }
        });
        buttonPanel.add(aliasField);
        // Button sizes are equalized before the buttons are added to the row.
        homogenizeButtonSizes(buttons);
        for (AM_JButton b : buttons)
            buttonPanel.add(b);
        // Main panel with text
        AM_JTextPane p = new AM_JTextPane();
        p.setEditable(false);
        p.setText(text);
        // This resets the caret after setText so the scroll pane opens at the top of the
        // certificate.
        p.setCaretPosition(0);
        p.setFont(AnalyzerFonts.kaTreeLabelFont);
        p.setOpaque(false);
        AM_JScrollPane sp = new AM_JScrollPane(p);
        sp.setBorder(AM_BorderFactory.createCompoundBorder(
                AM_BorderFactory.createEmptyBorder(6, 6, 0, 6),
                AM_BorderFactory.createTitledBorder(
                        AM_BorderFactory.createRaisedBevelBorder(),
                        "Certificate imported from " + path,
                        TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION,
                        getFont()
                )
        ));
        sp.setPreferredSize(new Dimension(720, 330));
        sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Lay out panels
        c.add(sp, BorderLayout.CENTER);
        c.add(buttonPanel, BorderLayout.SOUTH);
        // Enter elsewhere in the dialog also triggers OK, but only while okAction is enabled.
        getRootPane().setDefaultButton(okButton);
        pack();
        aliasField.requestFocusInWindow(); // Should only take effect once the dialog is visible
        // The field starts empty and fires no document event, so OK stays disabled until text is
        // typed.
        okAction.setEnabled(false); // Require alias
        // This is placed after pack() so the final size is known when the dialog is positioned.
        setLocationOnScreen(ptLoc); // Assert location on screen
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * OK button was pressed or enter key was typed in the non-empty alias text field.
     */
    private void doOKAction() {
        // The flag is set before dispose() so it is already true when the blocked caller resumes.
        bOKbuttonPressed = true;
        dispose();
    }
}
