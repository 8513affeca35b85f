/*
 * Read-only, borderless, left-aligned text field for the cache summary tabs. A static block
 * borrows the font of an ItemInBox giant label once, so every instance shares that font.
 */
package com.evnolia.am.analyzer.gui.node.cache;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Font;

/**
 * Read-only text field used by the cache summary tabs.
 *
 */
class SummaryTextField extends AM_JTextField implements AnalyzerConstants {
    private static final Font aSummaryFont;
    
    static {
        AM_JTextField faTestGiantLabel = ItemInBox.makeGiantLabel("FOO");
        aSummaryFont = faTestGiantLabel.getFont();
    } // static
    
    public SummaryTextField() {
        super();
        setAttributes();
    } // ctor
    
    
	public SummaryTextField(String fzText) {
        super(fzText);
        setAttributes();
    }
        
    public void setText(String data) {			
    	 super.setText(data);
         // Puts the caret back at the start after each update, so text wider than the field shows
         // its beginning.
         setCaretPosition(0);
    }
                
    private void setAttributes() {

        setBorder(AM_BorderFactory.createEmptyBorder());
        // Not editable, so the values shown can change only through setText.
        setEditable(false);
        setAlignmentX(0.0F);
        setHorizontalAlignment(AM_JTextField.LEFT);
        setFont(aSummaryFont);
    } // setAttributes

} // class SummaryTextField
