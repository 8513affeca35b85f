/*
 * A menu item that adds no behaviour of its own: each constructor passes its arguments unchanged
 * to the matching AM_JMenuItem constructor, so text, icon, mnemonic, Action and listener setup all
 * work as that parent class defines them.
 */
package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JMenuItem;

import java.awt.event.ActionListener;

import javax.swing.Action;

public class AM_BasicMenuItem extends AM_JMenuItem
{
	public AM_BasicMenuItem() {
		super();
	}
	public AM_BasicMenuItem(Action maAction) {
		super(maAction);
	}
	public AM_BasicMenuItem(String maText, AM_ImageIcon maImage) {
		super(maText, maImage);
	}
	public AM_BasicMenuItem(String maText, int mzMnemonic) {
		super(maText, mzMnemonic);
	}
	public AM_BasicMenuItem(String maText) {
		super(maText);
	}
	public AM_BasicMenuItem(AM_ImageIcon maImage) {
		super(maImage);
	}
	/**
	 * Takes text, icon and listener in a single call.
	 */
	public AM_BasicMenuItem (String maText, AM_ImageIcon maImage, ActionListener maItemHandler) {
		super(maText, maImage, maItemHandler);
	}
	public AM_BasicMenuItem (String maText, ActionListener maItemHandler) {
		super(maText, maItemHandler);
	}
}
