package com.evnolia.am.lib.gui.jacket;

import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.custom.AM_VMSKeyMapFactory;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JTextArea;
import javax.swing.text.Document;

/** Jacket class for javax.swing.JTextArea.
 */
public class AM_JTextArea extends JTextArea {

    //=============== Ctors  ===============

    public AM_JTextArea(
        String text,
        int rowCount,
        int columnCount)
    {
        // The keymap is set after super so it replaces the keymap installed by the superclass;
        // every constructor repeats this check.
        super(text, rowCount, columnCount);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
    }
    
    public AM_JTextArea(
        Document doc)
    {
        super(doc);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
    }
    
    public AM_JTextArea(
        Document doc,
        String text,
        int rowCount,
        int columnCount)
    {
        super(doc, text, rowCount, columnCount);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
    }
    
    public AM_JTextArea() {
        super();
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
    }
    
    
    public AM_JTextArea(String text)
    {
        super(text);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
    }
    
    
    public AM_JTextArea(int rowCount, int columnCount)
    {
        super(rowCount, columnCount);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
    }
    
    
    //=============== Utility Methods  ===============

    /** Adds a black line border when border is true.
     */
    public void setBordered(boolean border)
    {
        // Passing false leaves any current border in place; it does not remove one.
        if (border == true) this.setBorder(new AM_LineBorder(Color.black));
    }

    public void scrollRectToVisible(Rectangle aRect)
    {
        // Only delegates; it adds no scrolling behavior.
        super.scrollRectToVisible(aRect);
    }
}
