package com.evnolia.am.config.gui;

import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;

import java.awt.Font;
import java.awt.event.FocusListener;

/**
 * This is a holder for a standard Scroll Edit Box.
 * It makes it easier to setText, setFont, getText.
 */
class DialogScrollEditBox extends AM_JScrollPane {
    /**
     * Field initializers run after the superclass constructor. Any addFocusListener call made
     * during that constructor sees null here and is dropped by the check below.
     */
    private DialogEditBox dialogEditBox = new DialogEditBox();

    public DialogScrollEditBox() {
        this.setViewportView(dialogEditBox);
    }

    public DialogScrollEditBox(String s)  {
        dialogEditBox.setText(s);
        this.setViewportView(dialogEditBox);
    }

    public void setText(String s) {
        dialogEditBox.setText(s);
    }

    public void setTheFont(Font f) {
        dialogEditBox.setFont(f);
    }

    /**
     * This function exposes the Text Box Component, which is
     * needed to allow listeners to be assigned to the JTextArea box.
     */
    public AM_JTextArea getTextBox() {
        return dialogEditBox;
    }

    public String getText() {
        return(dialogEditBox.getText());
    }

    /**
     * In Swing setEnabled does not pass down to child components, so the text area is set as well
     * as the pane.
     */
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        dialogEditBox.setEnabled(enable);
    }

    /**
     * This function filters out all non-printable characters
     */
    public String filterOutUnprintableChars(String sOrigText) {

        StringBuilder sNewText = new StringBuilder(sOrigText.length());

        for (int i = 0; i < sOrigText.length(); i++) {
            char temp = sOrigText.charAt(i);
            // Only characters from ' ' to '~' are kept, so tabs, line breaks and non-ASCII letters
            // are removed. For example "a\tb\né" becomes "ab".
            if (temp >= ' ' && temp <= '~') {
                sNewText.append(temp);
            }
        }

        return sNewText.toString();

    }

    /**
     * This function filters out all '\t' characters
     */
    public String filterOutTabChars(String sOrigText) {
        return (sOrigText.replaceAll("\\t", ""));
    }

    /**
     * This function creates a line feed delimited string
     * based on a semicolon delimited string
     */
    public static String createLineFeedDelimitedString(String sOrigText) {
        // Every ';' becomes a line feed, so "a;b;" gives "a\nb\n".
        return (sOrigText.replace(';', '\n'));
    }

    /**
     * This function creates a semicolon delimited string
     * based on a line feed delimited string, skipping empty lines
     */
    public static String createSemiColonDelimitedString(String sOrigText) {

        StringBuilder sNewText = new StringBuilder(sOrigText.length());

        // Splitting on '\n' only means a "\r\n" line keeps its '\r'. Every kept line gets a
        // trailing ';', so "a\n\nb" gives "a;b;", and "a;b;" survives the round trip unchanged.
        String[] elements = sOrigText.split("\\n");
        for (String ele : elements) {
            if (ele.length() > 0) {
                sNewText.append(ele).append(';');
            }
        }

        return sNewText.toString();

    }

    /**
     * This function is an overridden function that adds the FocusListener
     * to the contained edit box instead of the scroll pane.
     *
     * @param listener FocusListener to add
     */
    public void addFocusListener(FocusListener listener) {
        if (null != dialogEditBox) {
            dialogEditBox.addFocusListener(listener);
        }
    }

}
