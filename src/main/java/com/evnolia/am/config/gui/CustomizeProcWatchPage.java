/*
 * Provides a property page for the process watch list: a header with a title label showing the
 * current level icon and a "Use default values" button showing the original level, a bordered
 * inner panel holding one edit box, and an explanation box to the east. The edit box loads the
 * data object's list with semicolons turned into line breaks and writes the cleaned text back when
 * focus leaves. Gaining focus sets bFocused, which isListChanged reports. resetValues may mark the
 * data for removal, copies the original list in and reloads the box, and doPostApplyAction
 * refreshes the label's icon and tooltip after an apply.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.config.ConfigLevel;
import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.procwatch.ConfigurationProcWatchDataObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_TitledBorder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.Keymap;

class CustomizeProcWatchPage extends CustomizeBasePropertyPage {
	private ConfigurationProcWatchDataObj	procWatchDataObj;
	private ConfigurationProcWatchDataObj	origProcWatchDataObj;

	private AM_JPanel						innerPanel;
	private AM_TitledBorder					titledBorder;
	private CustomizeDialog.CustomizeType				typeDialog;
	/**
	 * Set by resetValues when the data's level matches the dialog type; nothing in this class
	 * clears it, so once true every later reset also marks the data for removal.
	 */
	private boolean							bRemove	            = false;
	/**
	 * True once the edit box has gained focus since the last reset, whether or not the text
	 * changed.
	 */
	public boolean							bFocused	        = false;

	ProcWatchListWestPanel    				procWatchListWestPanel;
	/**
	 * Fixed preferred size shared by every edit box, returned from getPreferredSize.
	 */
	private static final Dimension          editBoxSize         = new Dimension(120, 200);
	private AM_JButton                      defaultButton       = new AM_JButton("Use default values");
	private AM_JPanel                       northPanel = new AM_JPanel(new BorderLayout(0, 5));
	private AM_JLabel                       label;

	// Constructor
	public CustomizeProcWatchPage(AM_PropertyDialog  dlg,
	  ConfigurationProcWatchDataObj procWatchData,
	  ConfigurationProcWatchDataObj origProcWatchData,
	  CustomizeDialog.CustomizeType fTypeDialog)
	{
		super(dlg);
		procWatchDataObj = procWatchData;
		origProcWatchDataObj = origProcWatchData;
		typeDialog = fTypeDialog;

		// Get custom font
		Font f = ConfigParameters.getCustomizeFont();

		// Create proc watch panel
		innerPanel = new AM_JPanel(new FlowLayout());
		
		// Create north panel
		defaultButton.setFont(f);
		// Button icon and tooltip describe the original level that a reset reverts to.
		defaultButton.setIcon(origProcWatchDataObj.getLevelIcon());
		defaultButton.setToolTipText(
				"Revert the Process Watch list to the "
			  + origProcWatchDataObj.getLevelText() + " level.");
		defaultButton.addActionListener(new ActionListener() {
		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
			public void actionPerformed(ActionEvent e) {
				resetValues();
				setApplyable(true);
			}
		});
		label = new AM_JLabel("Process watch", procWatchDataObj.getLevelIcon(), SwingConstants.LEFT);
		label.setToolTipText("Current values for the Process Watch list have been set at the "
		  + procWatchDataObj.getLevelText() + " level.");
		// Bold title at 1.4 times the customize font, for example 10 pt becomes 14 pt.
		label.setFont(f.deriveFont(Font.BOLD, (float)(f.getSize2D() * 1.4)));
		
		northPanel.add(label, BorderLayout.WEST);
		northPanel.add(defaultButton, BorderLayout.EAST);

		// Set main layout
		setLayout(new BorderLayout(5, 15));
		
		// Add north panel and inner panel
		add(northPanel, BorderLayout.NORTH);
		
		// The inner panel fills the center; the explanation box is added to the east inside the
		// try block below.
		add(innerPanel, BorderLayout.CENTER);

		// Any exception while building the border, list panel or explanation box is printed and
		// the constructor returns normally, leaving the remaining parts unbuilt.
		try {
			// Create titled border and title
			titledBorder = AM_BorderFactory.createTitledBorder(AM_BorderFactory.createRaisedBevelBorder(),
			  "Processes to Watch", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, f);

			// Set border on inner panel
			innerPanel.setBorder(AM_BorderFactory.createCompoundBorder(
			  titledBorder, AM_BorderFactory.createEmptyBorder(5, 5, 5, 5)));

			// Add components to panel
			procWatchListWestPanel = new ProcWatchListWestPanel();
			innerPanel.add(procWatchListWestPanel);
		    
			AM_GroupBoxForDisplayingText explanationBox = new AM_GroupBoxForDisplayingText(
			  "Watch Process Configuration Explanation",
			  "You can monitor up to eight processes on this node.  "
			  + "Simply type in the process name in the box on the left."
			  + "\n\n"
			  + "After you click on OK or Apply, Availability Manager will "
			  + "query this node for the processes listed.  If any processes are "
			  + "not present on this node, a NOPROC is displayed in the "
			  + "event table on the main page.\n\n"
			  + "If a process was missing and then starts up, a PRCFND "
			  + "event is displayed in the event table.\n\n"
			  + "Please note that process names are case-sensitive.",
			  f);
			// Fixed 280 by 250 preferred size keeps the east column from taking its width from the
			// long text.
			explanationBox.setPreferredSize(new Dimension(280, 250));
			add(explanationBox, BorderLayout.EAST);

			// addContent adds nothing and returns false; the result is ignored.
			addContent();

			// Set all components to correct settings
			setEnableDataEntry();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Left empty: this page neither enables nor disables its edit box based on the data.
	 */
	public void setEnableDataEntry() {
	}
	
	public void resetValues() {
		bFocused = false;

		// The data is marked for removal only if it was set at the level
		// of the property dialog that was invoked.
		switch (typeDialog) {
		case NODE:
			if (ConfigLevel.NODE == procWatchDataObj.configurationLevel)
				bRemove = true;
			break;
		case GROUP:
			if (ConfigLevel.GROUP == procWatchDataObj.configurationLevel)
				bRemove = true;
			break;
		case OS:
			if (ConfigLevel.OS == procWatchDataObj.configurationLevel)
				bRemove = true;
			break;
		case APPLICATION:
			if (ConfigLevel.APPLICATION == procWatchDataObj.configurationLevel)
				bRemove = true;
			break;
		}

		if (bRemove)
			procWatchDataObj.setForRemoval();

		// The original list is copied in after the removal check, so the check sees the level the
		// data had before the reset.
		procWatchDataObj.copyList(origProcWatchDataObj);
		setApplyable(true);
		// Reloads the edit box from the list just copied; it must run after copyList.
		procWatchListWestPanel.resetValues();
	}
    
    public void doPostApplyAction() {
    	// Change icon and set the new label in the tooltip.
    	label.setIcon(procWatchDataObj.getLevelIcon());

		// Reflects the level the data now holds after apply; the default button's icon is not
		// changed.
		label.setToolTipText("Values for the Process Watch list have been set at the "
		  + procWatchDataObj.getLevelText() + " level.");
    }

	public boolean addContent() {
		return false;
	}
	
	/**
	 * Reports focus rather than a comparison of contents, so merely clicking into the box counts
	 * as a change.
	 */
	public boolean isListChanged() {
		return bFocused;
	}
	
    class ProcWatchListWestPanel extends DialogComponentPanel {
        private ProcWatchListEditBox        procWatchListEditBox;
    
        public ProcWatchListWestPanel() {
            setLayout(new FlowLayout());
            // setNewList discards any existing edit box and builds a fresh one from the current
            // data list.
            setNewList();
        }
    
        public void setNewList() {
        	if (null != procWatchListEditBox)
        		remove(procWatchListEditBox);
			procWatchListEditBox = new ProcWatchListEditBox();
			add(procWatchListEditBox);
			updateUI();
        }
    
        public void enableDataEntry(boolean bEnabled) {
        	procWatchListEditBox.setEnabled(bEnabled);
        }
    
        public void resetValues() {
			procWatchListEditBox.resetValues();
        }
    
        public void clearText() {
            procWatchListEditBox.clearText();
        }
    }
    
    /**
     * Edit Box component used in the main panel
     */
    class ProcWatchListEditBox extends DialogScrollEditBox {
        ProcWatchListEditBox() {
            super();
            setTheFont(AnalyzerFonts.kaTreeLabelFont);
            
			// Turns "a;b" into "a\nb" so each process name sits on its own line.
			setText(procWatchDataObj.getList().replace(';', '\n'));

            addFocusListener(new FocusListener() {
                public void focusGained(FocusEvent e) {
                    // Recorded so isListChanged returns true for this page.
                    bFocused = true;
                    CustomizeProcWatchPage.this.setApplyable(true);
                }
    
                public void focusLost(FocusEvent e) {
    				// Stores the text converted back to the delimited form with unprintable
    				// characters filtered out.
    				procWatchDataObj.setList(filterOutUnprintableChars(
    				  createSemiColonDelimitedString(getText())));
					// Re-displays the stored form, so what the box shows matches the data object.
					setText(createLineFeedDelimitedString(procWatchDataObj.getList()));
                    CustomizeProcWatchPage.this.setApplyable(true);
                }
            });
        }
		
		// Debugging aid: traces key events on the text box.
		private void testKeyMap() {
			// Report whether the text box has a keymap.
			System.out.println("Default keymap = " +
				(getTextBox().getKeymap() == null ?
					"null" : "default"));
			// Add key listener and see what's going on.
			getTextBox().addKeyListener(new KeyAdapter(){
				
				public void keyPressed(KeyEvent ke) {
					System.out.println("Key pressed  = " + KeyEvent.getKeyText(ke.getKeyCode()));
					System.out.println("Key code     = " + ke.getKeyCode());
					if (ke.getKeyCode() == KeyEvent.VK_BACK_SPACE)
						System.out.println("Key code     = Backspace constant");
					if (ke.getKeyCode() == KeyEvent.VK_DELETE)
						System.out.println("Key code     = Delete constant");
					Keymap keyMap = getTextBox().getKeymap();
					// Rebuilds a KeyStroke from the event's code and modifiers to look up the
					// action the keymap binds to it.
					KeyStroke keyStroke =
						KeyStroke.getKeyStroke(ke.getKeyCode(), ke.getModifiers());
					Action action = keyMap.getAction(keyStroke);
					System.out.println("modifiers    = " + ke.getModifiers());
					System.out.println("modifiers $  = " +
						KeyEvent.getKeyModifiersText(ke.getModifiers()));
					System.out.println("keyMap       = " + keyMap);
					System.out.println("keyStroke    = " + keyStroke);
					System.out.println("action       = " + action);
				}
				
				public void keyReleased(KeyEvent ke) {
					System.out.println("Key released = " + KeyEvent.getKeyText(ke.getKeyCode()));
				}
				
				public void keyTyped(KeyEvent ke) {
					System.out.println("Key typed    = " + KeyEvent.getKeyText(ke.getKeyCode()));
				}
			});
		}
		
		public Dimension getPreferredSize() {
			return editBoxSize;
		}
		
	    public void resetValues() {
			// Same semicolon-to-line-break conversion as the constructor, applied to the list
			// resetValues just copied.
			setText(procWatchDataObj.getList().replace(';', '\n'));
	    }
    
	    public void clearText() {
	        setText("");
	    }
    } // end class ProcWatchListEditBox
}
