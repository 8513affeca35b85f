/*
 * Lets the user edit a filter's list of lock entries as text, one entry per line, and also edit
 * the bytes of the current line in hexadecimal. The text box is filled from the data object's
 * sFilters string by base class helpers, and it writes back into sFilters when it loses focus.
 * Each caret update splits the text into lines, finds the line holding the caret and shows that
 * line's bytes in the hex fields. Modify reads the fields back, replaces that line, rebuilds the
 * text and pushes it into the data object. resetValues restores the data object from the original
 * and reloads the text.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterLockDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterLockRefObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class CustomizeFilterLockPanel extends CustomizeFilterBasePanel {

    /**
     * Casts the shared data object to the lock type; a panel built with any other kind throws
     * ClassCastException whenever the data object is accessed.
     */
    public VMSConfigurationFilterLockDataObj getDataObj() {return ((VMSConfigurationFilterLockDataObj) filterDataObj);}
    public VMSConfigurationFilterLockDataObj getOrigObj() {return ((VMSConfigurationFilterLockDataObj) origFilterDataObj);}
    public VMSConfigurationFilterLockRefObj getRefObj() {return ((VMSConfigurationFilterLockRefObj) filterRefObj);}

    /**
     * Created in the constructor and then used by the caret listener, modifyLock, reconstituteList
     * and resetValues.
     */
    private LockFilterEditBox lockFilterEditBox;

    /**
     * One text field per byte of the current line, read and written in index order by updateDigits
     * and modifyLock.
     */
    private AM_JTextField[] digits = new AM_JTextField[32];
    /**
     * The text box split into lines by the latest decomposeList call; modifyLock replaces one
     * entry in it and reconstituteList joins it back together.
     */
    private String [] lockList;
    /**
     * Caret line index and column, both recomputed by every decomposeList call.
     */
    private int currLine, currChar;

    
    public CustomizeFilterLockPanel(ConfigurationFilterBaseDataObj filterDataObj, ConfigurationFilterBaseDataObj origFilterDataObj, ConfigurationFilterBaseRefObj filterRefObj, ICustomizeGroup group) {

        // Call base class constructor.
        super(filterDataObj, origFilterDataObj, filterRefObj, group);

        // Top level widget is an exploded panel.
        AM_JPanel upperPanel = new AM_JPanel();
        upperPanel.setLayout(new AM_BoxLayout(upperPanel, BoxLayout.X_AXIS));
                
        // Center panel contains the smart lock edit box.
        AM_JPanel centerPanel = new AM_JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(AM_BorderFactory.createCompoundBorder(
            AM_BorderFactory.createTitledBorder(
                AM_BorderFactory.createRaisedBevelBorder(), 
                "Lock Filters", 
                TitledBorder.DEFAULT_JUSTIFICATION, 
                TitledBorder.DEFAULT_POSITION, 
                ConfigParameters.getCustomizeFont()),
            AM_BorderFactory.createEmptyBorder(3, 5, 3, 5)));
        // Add the lock filter edit box.
        lockFilterEditBox = new LockFilterEditBox();
        // Sets a preferred width of 160 pixels; the zero height leaves the height to the
        // surrounding layouts.
        lockFilterEditBox.setPreferredSize(new Dimension(160, 0));
        centerPanel.add(lockFilterEditBox, BorderLayout.CENTER);
               
        // East panel contains a group box with some explanatory text.
        VMSConfigurationFilterLockRefObj refObj = getRefObj();
        // The explanation text comes from the reference object, not the editable data object.
        AM_GroupBoxForDisplayingText eastPanel = new AM_GroupBoxForDisplayingText("Explanation", refObj.getExplanation(),ConfigParameters.getCustomizeFont());

        // Add all the components to the upper panel.
        upperPanel.add(centerPanel);
        upperPanel.add(Box.createHorizontalStrut(20));
        upperPanel.add(eastPanel);
        
        // Add a hex edit.
        AM_JPanel lowerLeftPanel = new AM_JPanel();
        // When the row count is nonzero, GridLayout works out the column count from the number of
        // components, so the 16 fields added below form 2 rows of 8.
        lowerLeftPanel.setLayout(new GridLayout(2,7));
        for (int i=0; i<digits.length; i++) {
            AM_JPanel digitPanel = new AM_JPanel(new BorderLayout());
            AM_JLabel label = new AM_JLabel("0x");
            label.setFont(AnalyzerFonts.kaTreeLabelFont);
            digitPanel.add(label, BorderLayout.WEST);
            AM_JTextField tf = new AM_JTextField();
            tf.setFont(AnalyzerFonts.kaTreeLabelFont);
            tf.setPreferredSize(new Dimension(24,16));
            digitPanel.add(tf, BorderLayout.CENTER);
            digits[i]=tf;
            // Fields 0 to 15 go into the grid; the rest are created and kept in digits but are not
            // added to any panel.
            if (i<16)
                lowerLeftPanel.add(digitPanel);
        }

        AM_JButton modifyButton = new AM_JButton("Modify");
        modifyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                modifyLock();
            }
        });

        AM_JPanel lowerRightPanel = new AM_JPanel();
        lowerRightPanel.setLayout(new AM_BoxLayout(lowerRightPanel, BoxLayout.Y_AXIS));
        lowerRightPanel.add(Box.createVerticalGlue());
        lowerRightPanel.add(modifyButton);
        lowerRightPanel.add(Box.createVerticalGlue());

        AM_JPanel lowerPanel = new AM_JPanel(new BorderLayout(5,0));
        lowerPanel.setBorder(AM_BorderFactory.createCompoundBorder(
            AM_BorderFactory.createTitledBorder(
                AM_BorderFactory.createRaisedBevelBorder(), 
                "Hex Edit", 
                TitledBorder.DEFAULT_JUSTIFICATION, 
                TitledBorder.DEFAULT_POSITION, 
                ConfigParameters.getCustomizeFont()),
            AM_BorderFactory.createEmptyBorder(3, 5, 3, 5)));
        lowerPanel.add(lowerLeftPanel, BorderLayout.CENTER);
        lowerPanel.add(lowerRightPanel, BorderLayout.EAST);

        // Override base class layout behaviours.
        setLayout(new BorderLayout());
        add(upperPanel, BorderLayout.CENTER);
        add(lowerPanel, BorderLayout.SOUTH);
		
		// Every caret update refreshes the hex fields from the line that now holds the caret.
		lockFilterEditBox.getTextBox().addCaretListener( new CaretListener () {
			public void caretUpdate(CaretEvent e) {
				updateDigits();
			}
		});
    }

    private void updateDigits () {
		// Re-split first, so lockList and currLine match the current text and caret position.
		decomposeList();
		for (AM_JTextField field : digits)
		    field.setText(null);
		// getBytes uses the platform default charset, so for ASCII the line "AB" becomes the bytes
		// 0x41 and 0x42, shown as "41" and "42".
		byte [] lock = lockList[currLine].getBytes();
		for (int i=0;i<lock.length && i<digits.length;i++) {
		    // Masking with 0xff keeps a negative byte to two digits, so -1 shows as "FF" and not
		    // "FFFFFFFF".
		    digits[i].setText(Integer.toHexString((lock[i]&0xff)).toUpperCase());
		}
    }
	
    /**
     * Gathers bytes from the hex fields in order, replaces the caret's line with them and writes
     * the rebuilt list into both the text box and the data object.
     */
    private void modifyLock() {
		byte [] lock = new byte[digits.length];
		int length=0;
		try {
		    for (int i=0; i<digits.length; i++) {
				String txt = digits[i].getText();
				// The first empty field ends the line, so later fields are ignored: the fields 41,
				// empty and 43 give the single byte 0x41.
				if (txt.length()==0)
				    break;
				// Parses in base 16 and the cast keeps the low 8 bits, so "1FF" parses to 511 and
				// is stored as 0xFF.
				lock[length++]=(byte)Integer.parseInt(txt,16);
		    }
		} catch (NumberFormatException ex) { 
		    // On text that is not hex, the fields are refilled from the text box and nothing is
		    // changed.
		    updateDigits();
		    return;
		}

		// Re-split just before the replacement so currLine points at the caret's line in the text
		// as it is now.
		decomposeList();

		// Decodes with the platform default charset, which mirrors the getBytes call in
		// updateDigits.
		lockList[currLine] = new String(lock,0,length);
		reconstituteList();				 			
		// setText alone does not touch sFilters, so the edited text is copied into the data object
		// here.
		lockFilterEditBox.updateValues();
    }
	
	/**
	 * Break the list into an array using the newline as a delimiter, and find the caret's line and column.
	 */
    private void decomposeList() {
		AM_JTextArea ta = lockFilterEditBox.getTextBox();
		ta.getDocument();
		String text = ta.getText();
		Boolean dummyAdded = false;
		// String.split drops trailing empty strings, so "AB\n" would split to just ["AB"], and a
		// caret at position 3, after the newline, would make the loop below run past the array.
		// With the added "x" the result is ["AB","x"], and the next step turns it into ["AB",""].
		if (text.endsWith("\n")) {
		    text += "x";  // Add something to the last line so split keeps the trailing empty line.
		    dummyAdded = true;
		}
		lockList = text.split( "\\n" );
		if (dummyAdded)
		    lockList[lockList.length - 1] = "";	// Must be set to a String, not null.
		int currLoc = ta.getCaretPosition();
		int chCount=0;
		currLine=0;
		while (currLoc>chCount+lockList[currLine].length()) {
		    chCount+=lockList[currLine++].length() + 1;
		}
		currChar=currLoc-chCount;
    }

    private void reconstituteList() {
		StringBuilder list = new StringBuilder();
		// Every entry, the last one included, is followed by '\n', so the rebuilt text always ends
		// in a newline.
		for (String str : lockList) {
		    list.append(str);
		    list.append('\n');
		}
		AM_JTextArea ta = lockFilterEditBox.getTextBox();
		// The view rectangle and caret are saved before setText replaces the whole text, so both
		// can be put back afterwards.
		Rectangle r = lockFilterEditBox.getVisibleRect();
		int cp = ta.getCaretPosition();
		ta.setText(list.toString());
		// Clamped to the new document length, because the rebuilt text can be shorter than the old
		// caret offset.
		ta.setCaretPosition(Math.min(cp, ta.getDocument().getLength()));
		lockFilterEditBox.scrollRectToVisible(r);
    }


    // Class for the box with text wrap, editable.
    class LockFilterEditBox extends DialogScrollEditBox {

        // Constructor.
        public LockFilterEditBox() {

            // Call base class constructor.
            super();

            // Set font for text box.
            setTheFont(AnalyzerFonts.kaTreeLabelFont);
            
            // Fill in text areas.
            setText(createLineFeedDelimitedString(getDataObj().sFilters));

            // Trap focus events.
            addFocusListener(new FocusListener() {
                
                // Method for focus events when gaining focus.
                public void focusGained(FocusEvent e) {
                    
                    // Enable apply button.
                    filterGroup.enableApplyButton(true);
                }
                
                // Method for focus events when leaving textfield.
                public void focusLost(FocusEvent e) {
                    
                    // Update backing store.
                    updateValues();

                    // Enable apply button.
                    filterGroup.enableApplyButton(true);
                }
            });
        }
        
        /**
         * Called on focus loss and by modifyLock; it converts the shown text back with the base
         * class helpers and strips tab characters before storing it in sFilters.
         */
        public void updateValues() {

            // Update backing store from the edited text.
            getDataObj().sFilters = filterOutTabChars(createSemiColonDelimitedString(getText()));
        }

        /**
         * The outer resetValues calls this after it has restored sFilters, so the box shows the
         * original filters again.
         */
        public void resetValues() {

            // Reset text from the data object.
            setText(createLineFeedDelimitedString(getDataObj().sFilters));
        }
    }


    // Method defined by base-class.
    public void resetValues() {

        // Set this object for removal and copy original back into object.
        getDataObj().setForRemoval();
        // The copy has to come before the reload, because the edit box reads sFilters from this
        // data object.
        getDataObj().copyData(getOrigObj());
        
        // Reset data into the text editing window.
        lockFilterEditBox.resetValues();
    }
}
