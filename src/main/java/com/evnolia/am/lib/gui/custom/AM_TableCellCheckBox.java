package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.jacket.AM_JCheckBox;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * An AM extension of the AM_JCheckBox that can be used as
 * a TableCellRenderer. The CellRenderer will render selected
 * and deselected rows differentially.
 */
public class AM_TableCellCheckBox extends AM_JCheckBox implements TableCellRenderer {

  /**
   * Constructs a table cell renderer that displays a check box
   * representing the value of the cell.
   */
  public AM_TableCellCheckBox() {
    super();
    // Needed so the row background set per cell is painted.
    setOpaque(true);
    setHorizontalAlignment(SwingConstants.CENTER);
  }

  /*
   * Override this method to fill the check box with the value
   * before returning the component for rendering.
   */
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int rowNumber,
                                                 int columnNumber) {
    // A null value returns the shared box unchanged, still showing whatever cell it last rendered.
    // Any other value must be a Boolean, or the cast below throws ClassCastException.
    if (value == null)
      return this;
    // check if cell is editable
    setEnabled(table.isCellEditable(rowNumber,columnNumber));
    // set the value of the check box
    setChecked((Boolean)value);
    // set the background
    setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());

    // Non-editable cells show a disabled box.
    return this;
  }

}
