package com.evnolia.am.analyzer.gui.node.other;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Font;

import javax.swing.SwingConstants;

/**
 * This class, is just a very short extension of the Text Field which sets up some
 * disply attributes common to things that go on the Summary Tab
 */

class SummaryTextField extends AM_JTextField
  implements AnalyzerConstants {

  private static final Font summaryFont;

  static {
    // get the font to be used for all value items on the summary tab
    AM_JTextField testGiantLabel = ItemInBox.makeGiantLabel("FOO");
    // One font is read once from a giant label and shared by every summary field, so labels and
    // values get equal row heights.
    summaryFont = testGiantLabel.getFont();
  }

  public SummaryTextField() {
    super();
    setAttributes();
  }

  public SummaryTextField(String s) {
    super(s);
    setAttributes();
  }

  /**
   * Overrided so we can keep the link viewing start of text.
   */
  @Override
  public void setText(String newText) {
    super.setText(newText);
    // Moving the caret to the start keeps the beginning of long text in view.
    setCaretPosition(0);
  }

  /**
   * Layout details for Summary text field
   */
  private void setAttributes() {
    this.setBorder(AM_BorderFactory.createEmptyBorder());
    this.setEditable(false);
    this.setAlignmentX((float)0);
    this.setHorizontalAlignment(SwingConstants.LEFT);
    this.setFont(summaryFont);
  }
}
