package com.evnolia.am.lib.gui.jacket;

import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.custom.AM_VMSKeyMapFactory;

import java.awt.Graphics;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * The AM definition of JTextField providing an appropriate default constructor for UI Builder.
 */
public class AM_JTextField extends JTextField {

	/**
	 * Alignment values on the 0.0 to 1.0 scale used by Swing components; right and bottom are 1.0,
	 * left and top are 0.0.
	 */
	public final static float COMP_RIGHT_ALIGN = 1.0f;
	public final static float COMP_LEFT_ALIGN = 0.0f;
	public final static float COMP_TOP_ALIGN = 0.0f;
	public final static float COMP_BOTTOM_ALIGN = 1.0f;
	
	//============ Properties  ===============
	
	public static AM_JTextField kaEnableHacks_TF = null;
	
    /**
	 * @param text
	 * @param columns
	 */
	public AM_JTextField(String text, int columns) {
		// The keymap is set after super so the VMS keymap replaces the default; every constructor
		// repeats this.
		super(text, columns);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
	}

	/**
	 * @param doc
	 * @param text
	 * @param columns
	 */
	public AM_JTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
	}

	/**
	 * @param columns
	 */
	public AM_JTextField(int columns) {
		super(columns);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
	}

	public AM_JTextField() {
		super();
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
	}

    public AM_JTextField(String text) {
        super(text);
        // Use the VMS keymap on VMS.
        if (PlatformAttributes.OS_IsVMS()) setKeymap(
            AM_VMSKeyMapFactory.getVMSKeyMap());
    }
    
    /** Sets the tool tip as HTML with a fixed yellow background
     * and a fixed width of 300.
     */
    public void setHTMLToolTipText(String text) {
        // Text is appended as given, so any markup in it is read as HTML; a null text appends the
        // word null.
        super.setToolTipText(
            "<html><body bgcolor=#ffffbb><table width=300 border=0 bgcolor=#ffffbb text=#000000>"
            + text);
    }

	/** Paint hook for debugging the field set in kaEnableHacks_TF.
	 * 
	 * @param g
	 */
	public void paint(Graphics g) {
		if (this == kaEnableHacks_TF) {
		}
		super.paint(g);
	}
	
}
