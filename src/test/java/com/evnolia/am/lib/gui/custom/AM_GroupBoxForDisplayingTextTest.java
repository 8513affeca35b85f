/*
 * Checks that setTitle changes the title the text group box shows on its border.
 */
package com.evnolia.am.lib.gui.custom;

import static org.junit.Assert.assertEquals;

import java.awt.Font;

import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.junit.Test;

/** The explanation box of the Customize pages. */
public class AM_GroupBoxForDisplayingTextTest {

  @Test
  public void setTitleChangesTheTitleShown() {
    AM_GroupBoxForDisplayingText box =
        new AM_GroupBoxForDisplayingText("Explanation", "text", new Font("Dialog", Font.PLAIN, 12));
    box.setTitle("Status");
    // This assumes the border is a CompoundBorder with the TitledBorder outside; any other layout
    // fails with a ClassCastException.
    assertEquals("Status", ((TitledBorder) ((CompoundBorder) box.getBorder()).getOutsideBorder()).getTitle());
  }
}
