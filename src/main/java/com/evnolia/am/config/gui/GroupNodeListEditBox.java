/*
 * Binds a scrolling text box to a group node list data object. The stored list is shown one entry
 * per line. On focus loss the edited lines are joined into a semicolon-delimited string and
 * stripped of unprintable characters. That string is written to the data object, then read back
 * for display. Focus gain and focus loss both mark the owning panel as applyable. A private method
 * prints key events and keymap lookups to standard output.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

class GroupNodeListEditBox extends DialogScrollEditBox
{
    /**
     * Shared with the owning panel; each focus loss overwrites its list with the current text.
     */
    ConfigurationGroupNodeListDataObj groupNodeListDataObj;
    /**
     * Its setApplyable is called on every focus gain and loss. Entering and leaving the box
     * without editing still marks the panel applyable.
     */
    CustomizeGroupNodeListPanel groupNodeListPanel;
        
        
    //constructor
    GroupNodeListEditBox( ConfigurationGroupNodeListDataObj groupNodeListDataObj, CustomizeGroupNodeListPanel groupNodeListPanel )
    {
        //reference the parameter argument
        this.groupNodeListDataObj = groupNodeListDataObj;
            
        //reference the parameter argument
        this.groupNodeListPanel = groupNodeListPanel;
            
        //set displayable equivalent of data pointed to by dataObj reference
        //into this text field
        this.setText( DialogScrollEditBox.createLineFeedDelimitedString( this.groupNodeListDataObj.getList() ) );
             
        //add the focus listener
        this.addFocusListener(
        new FocusListener()
        {
            //override
            public void focusGained( FocusEvent fe )
            {
                //enable applyable indicator
                groupNodeListPanel.setApplyable();
            }
                
            //override
            public void focusLost( FocusEvent fe )
            {
                //set the data object first so it can drive the reset text
                groupNodeListDataObj.setList( filterOutUnprintableChars( DialogScrollEditBox.createSemiColonDelimitedString( getText() ) ) );
	
		//text may be overwritten by validation
		setText( DialogScrollEditBox.createLineFeedDelimitedString( groupNodeListDataObj.getList() ) );
		// Runs after the data object and the text are both updated, so the panel is flagged even
		// when the text did not change.
		groupNodeListPanel.setApplyable();
            }
        }
        );
    }
    /**
     * Attaches a key listener to the inner text box. It prints each key press, release and typed
     * event, and for presses also the keymap action bound to that key and modifiers.
     */
    private void testKeyMap()
    {
        getTextBox();
        System.out.println( "Default keymap = " + "default" );
            
        this.getTextBox().addKeyListener(
        new KeyAdapter()
        {
            public void keyPressed( KeyEvent event )
            {
                System.out.println( "Key pressed  = " + KeyEvent.getKeyText( event.getKeyCode() ) );
                System.out.println( "Key code     = " + event.getKeyCode() );
                // Backspace and Delete each get an extra line naming the KeyEvent constant that
                // matched.
                if ( event.getKeyCode() == KeyEvent.VK_BACK_SPACE ) 
                {
                    System.out.println( "Key code     = Backspace constant" );
                }
                if ( event.getKeyCode() == KeyEvent.VK_DELETE ) 
                {
                    System.out.println( "Key code     = Delete constant" );
                }
                // The pressed key code and modifiers are rebuilt into a KeyStroke and looked up in
                // the text box's keymap; the printed action is null when no binding is found.
                Keymap keyMap = getTextBox().getKeymap();
                KeyStroke keyStroke = KeyStroke.getKeyStroke( event.getKeyCode(), event.getModifiers() );
                Action action = keyMap.getAction( keyStroke );
                // Modifiers are printed twice, as the raw int mask and as readable text.
                System.out.println( "modifiers    = " + event.getModifiers() );
                System.out.println( "modifiers $  = " + KeyEvent.getKeyModifiersText( event.getModifiers() ) );
                System.out.println( "keyMap       = " + keyMap );
                System.out.println( "keyStroke    = " + keyStroke );
                System.out.println( "action       = " + action );
            }
                
            public void keyReleased( KeyEvent event )
            {
                System.out.println( "Key released = " + KeyEvent.getKeyText( event.getKeyCode() ) );
            }
                
            public void keyTyped( KeyEvent event )
            {
                // AWT sets the key code of keyTyped events to VK_UNDEFINED, so this line prints
                // the text for that code rather than the typed character.
                System.out.println( "Key typed    = " + KeyEvent.getKeyText( event.getKeyCode() ) );
            }
        }
        );
    }
}
