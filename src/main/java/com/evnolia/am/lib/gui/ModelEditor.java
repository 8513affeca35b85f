package com.evnolia.am.lib.gui;

/**
 * Single-method contract: callers hand each EditAction to performEdit, which returns nothing.
 */
public interface ModelEditor {
	public void performEdit(EditAction event);
}
