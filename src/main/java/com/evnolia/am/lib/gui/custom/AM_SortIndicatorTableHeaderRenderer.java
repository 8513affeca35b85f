package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.custom.treetable.TreeTableModelAdapter;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
* Description:  provides the bevel icons above table headers to indicate
*               the sort column and direction<p>
*/

public class AM_SortIndicatorTableHeaderRenderer extends DefaultTableCellRenderer {
	/**
	 * Separate icons are kept for the up and down arrows, and setIconSize() resizes both so they
	 * always match.
	 */
	private AM_BevelArrowIcon upArrow = new AM_BevelArrowIcon(0, true, false);
	private AM_BevelArrowIcon downArrow = new AM_BevelArrowIcon(1, true, false);
  
  public void setIconSize( int i ) {
    upArrow.setSize(i);
    downArrow.setSize(i);
  }

	public AM_SortIndicatorTableHeaderRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
    setIconTextGap(6);
    setHorizontalTextPosition(SwingConstants.LEFT);
	}

	/*
	* Override the renderer method to set the icon of the label
	* accordingly
	*/
	@Override
	public Component getTableCellRendererComponent(JTable maTable, Object maValue, 
								  boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn) {
	  //
	  // borrow renderer values from the table header
	  //
	  if (maTable != null) {
	    // This renderer is a plain label, so it copies the header's colours and font to look like
	    // the rest of the header.
	    JTableHeader faHeader = maTable.getTableHeader();
	    if (faHeader != null) {
		  setForeground(faHeader.getForeground());
		  setBackground(faHeader.getBackground());
		  setFont(faHeader.getFont());
		}
      }

	  //
	  // retrieve actual model from TreeTableAdapter, if present
	  //
	  Object faModel = (maTable == null) ? null : maTable.getModel();
	  // A tree table wraps the real model, and the sort state lives on the wrapped one.
	  if (faModel instanceof TreeTableModelAdapter)
	     faModel = ((TreeTableModelAdapter)faModel).getModel();
	     
	  //
	  // establish the appropriate sort column and icon
	  //
	  int iModelColumn = -2;
	  if (faModel instanceof AM_ISortingTableModel) {
            AM_ISortingTableModel faSMM = (AM_ISortingTableModel)faModel;
            iModelColumn = faSMM.getSortColumn();
	    // The view column is converted to a model column because the sort column uses model
	    // numbering; otherwise reordering columns would move the arrow.
	    if (maTable.convertColumnIndexToModel(mzColumn) == iModelColumn)
              setIcon(faSMM.isSortAscending() ? upArrow : downArrow);
	    else
	      setIcon(null);
	  }

	  //
	  // paint the label
	  //
	  setText((maValue == null) ? "" : maValue.toString());
    // One renderer instance paints every header cell, so text and border are set on every call.
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	  return this;
	}
}
