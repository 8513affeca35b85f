package com.evnolia.am.config.gui;

import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/*---------------------------------------------------------------------------

	FILE: CustomizeCollectionTableCellRenderer.java
	----------------------------------

	CLASS: CustomizeCollectionTableCellRenderer extends DefaultTableCellRenderer

	INHERITS FROM: DefaultTableCellRenderer

	ABSTRACT: This table cell renderer will enforce proper column alignment
				in the Collection page tables.  This renderer figures
				out the proper right inset for each column from the column width
				and the widths of a typical and a maximum string, to align the
				data across all columns.
				
---------------------------------------------------------------------------*/
class CustomizeCollectionTableCellRenderer  extends DefaultTableCellRenderer  {

		/**
		 * The right inset is cached and recomputed only when the column width changes.
		 */
		private int rightInset;
		/**
		 * prevWidth starts at 0, so the first call with a nonzero width computes the inset.
		 * Columns sharing this renderer share the cache, so different widths force a recompute.
		 */
		private int prevWidth;
		private String sTypical;
		private String sMax;

		/************************************************************************

		Method:			CustomizeCollectionTableCellRenderer

		Purpose:		Constructor, stores the typical and maximum sample strings.

		*************************************************************************/

		public CustomizeCollectionTableCellRenderer(String psTypical, String psMax) {


			sTypical = psTypical;
			sMax = psMax;

		}

		/**************************************************************************
		 *
		 *  Method: getTableCellRendererComponent
		 *
		 * Purpose: This method is called each time a cell in a column
		 *           using this renderer needs to be rendered.
		 *
		 **************************************************************************/

		public Component getTableCellRendererComponent(JTable table, Object value,
														boolean isSelected, boolean hasFocus, 
														int row, int column) 	{

			Component returnResult = super.getTableCellRendererComponent(table, value,  isSelected,  hasFocus,  row,  column);
			// Cells that cannot be edited are drawn disabled.
			returnResult.setEnabled(table.isCellEditable(row, column));

			int colWidth = table.getColumnModel().getColumn(column).getWidth();

			if (colWidth != prevWidth) {
				prevWidth = colWidth;

				// Both widths are measured with the renderer's own font, the one the text is drawn
				// in.
				FontMetrics fm = table.getToolkit().getFontMetrics(getFont());
				int typicalWidth = fm.stringWidth(sTypical);
				int maxWidth = fm.stringWidth(sMax);

				// if colwidth is less than the largest string size, then no right inset is used
				if (maxWidth > colWidth) {
					rightInset = 0;
				} else {

					// colwidth must be big enough for widest string
				
					rightInset = (colWidth - typicalWidth)/2;
					// Worked example: colWidth 100, typical 30, max 50 gives an inset of
					// (100-30)/2 = 35. sumWidth is 50+35+20 = 105, the overflow is 5, and the
					// inset becomes 35-2 = 33.
					int sumWidth = maxWidth + rightInset + (maxWidth-typicalWidth);

					int overflow = sumWidth - colWidth;

					if (sumWidth > colWidth) {
						rightInset = rightInset - overflow/2;
					}
					// The overflow correction can go below zero, so the inset is clamped at 0.
					if (rightInset < 0)
						rightInset = 0;

				}
			}

			return(returnResult);

		}


		/**************************************************************************
		 *
		 *  Method: setValue
		 *
		 * Purpose: Sets the cell text, formatting Double values to one decimal place.
		 *
		 **************************************************************************/
		protected void setValue(Object value) {
			// A null value renders as an empty cell.
			if (value == null)
				setText("");
			else if (value instanceof Double) {
				// Double values are passed to FormatDecimal with 1 decimal place; other values use
				// toString().
				setText(FormatDecimal.format(((Double) value ).doubleValue(), 1));

			} else
				setText((value == null) ? "" : value.toString());
		}
	/**************************************************************************
	 *
	 *  Method: getInsets()
	 *
	 * Purpose: Overrides JComponent.getInsets to return the insets defined for
	 *           this control.
	 *
	 **************************************************************************/

	public Insets getInsets() {

		// Only the right side is nonzero; this is how the computed inset shifts the text.
		Insets if_none_present= new Insets( 0, 0, 0, rightInset);
		return(if_none_present);

	}

	/**************************************************************************
	 *
	 *  Method: getInsets()
	 *
	 * Purpose: Overrides JComponent.getInsets to return the insets defined for
	 *           this control.
	 *
	 **************************************************************************/

	public Insets getInsets(Insets param) {

		// The caller's Insets object is overwritten and returned, not copied.
		param.bottom = 0;
		param.top = 0;
		param.left = 0;
		param.right = rightInset;

		return(param);

	}

}
