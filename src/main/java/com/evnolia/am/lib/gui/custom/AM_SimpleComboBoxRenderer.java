/*
 * Paints combo box and list entries as an opaque label showing the value's text, coloured with the
 * list's selection or normal colours. The font comes from the constructor argument or, by default,
 * the customization font, and a fixed empty border adds padding.
 */
package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

public class AM_SimpleComboBoxRenderer extends AM_JLabel implements ListCellRenderer {
  private Border border = AM_BorderFactory.createEmptyBorder(1, 8, 1, 8);
  private Font font;

  public AM_SimpleComboBoxRenderer() {
    // if no font is set, use the customization font
    font = ConfigParameters.getCustomizeFont();
    // The label must be opaque, or the background colours set for each cell would not be painted.
    setOpaque(true);
  }

  public AM_SimpleComboBoxRenderer(Font font) {
    this.font = font;
    setOpaque(true);
  }

  public Component getListCellRendererComponent(
    JList list,
    Object value,
    int index,
    boolean isSelected,
    boolean cellHasFocus) {
    if (isSelected) {
      setBackground(list.getSelectionBackground());
      setForeground(list.getSelectionForeground());
    } else {
      setBackground(list.getBackground());
      setForeground(list.getForeground());
    }

    setFont(font);
    setBorder(border);

    // set the text (assume that the list contains strings)
    setText(value == null ? "" : value.toString());

    // One label instance serves every cell, so each call resets all of its properties.
    return this;
  }
}
