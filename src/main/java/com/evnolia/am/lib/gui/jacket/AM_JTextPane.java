package com.evnolia.am.lib.gui.jacket;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

/**
 * The AM definition of JTextPane providing an appropriate default constructor.
 */
public class AM_JTextPane extends JTextPane {
	


    //============ Ctors ===============

	public AM_JTextPane() {
		// Only delegates; it adds no behavior beyond JTextPane.
		super();
	}

	/**
	 * @param doc
	 */
	public AM_JTextPane(StyledDocument doc) {
		super(doc);
	}

	
}
