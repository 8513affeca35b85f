package com.evnolia.am.lib.gui.custom;

import javax.swing.Action;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Keymap;

/**
 * The AM_VMSKeyMapFactory is used to get a standard VMS key map for use in a text area.
 * Currently the VMS key map only binds the delete key to delete-previous.
 */ 

public class AM_VMSKeyMapFactory {

    /**
     * Built once and shared by every caller. Access is serialized by the synchronized getter.
     */
    private static JTextArea kaTextArea;
    private static Keymap kaVMSKeymap;

    /**
     * Returns the VMS key map.
     */
    public static synchronized Keymap getVMSKeyMap() {
	Action faAction = null;
	Action[] actionsArray;
	Action faTempAction;
	// The keymap is built only once. If no delete-previous action was found it stays null and the
	// search repeats on the next call.
	if (kaVMSKeymap == null) {
        kaTextArea = new JTextArea();
            
        actionsArray = kaTextArea.getActions();        
	 	 // Search for the delete-previous action
            for (int i =0; i < actionsArray.length; i++) {
                faTempAction = actionsArray[i];
                if (faTempAction.getValue(Action.NAME)
                ==DefaultEditorKit.deletePrevCharAction) {
                    faAction = faTempAction;
                    break;
                }
            }
                
            
            if (faAction != null) {
                // A named child of the text area's keymap. Keys not bound here fall back to the
                // parent bindings.
                kaVMSKeymap = kaTextArea.addKeymap("AM_VMSKeyBindings", kaTextArea.getKeymap());
                // Key code 0x7F is the Delete key with no modifiers. Pressing it now deletes the
                // character before the caret.
                kaVMSKeymap.addActionForKeyStroke(KeyStroke.getKeyStroke((int)'\u007F',0), faAction);
            }
	}
	return kaVMSKeymap;
    }

}
