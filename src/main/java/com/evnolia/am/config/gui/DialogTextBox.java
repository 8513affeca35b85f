/*
 * Centered text field that reports a stored preferred size, 100 by 20 until setFieldSize replaces
 * it, instead of one computed from its text.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Dimension;

class DialogTextBox extends AM_JTextField 
{
    private Dimension preferredSize = new Dimension(100, 20);
    public DialogTextBox(String str)
    {
        super(str); 
        setHorizontalAlignment(0); // 0 = centered
    } 
    public DialogTextBox()
    {
        setHorizontalAlignment(0); // 0 = centered
    } 
    public void setValueText(String str)
    {
        setText(str);
    } 
    public Dimension getPreferredSize()
    {
        return preferredSize;
    } 
    /**
     * Keeps the given Dimension by reference; getPreferredSize returns that same object.
     */
    public void setFieldSize(Dimension sizeIn){ preferredSize = sizeIn;}
}
