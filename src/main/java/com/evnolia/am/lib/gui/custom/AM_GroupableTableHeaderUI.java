package com.evnolia.am.lib.gui.custom;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
* GroupableTableHeaderUI  <--- PlaF-specific showing of a group column header.
* only support left-to-right orientation.
*/
public class AM_GroupableTableHeaderUI extends BasicTableHeaderUI {

	public AM_GroupableTableHeaderUI() {
		super();
	}

	public void paint(Graphics g, JComponent c) {
		Rectangle clipBounds = g.getClipBounds();

		if (header.getColumnModel() == null) return;
		((AM_GroupableTableHeader)header).setColumnMargin();

		int column = 0;
		Dimension size = header.getSize();
		Rectangle groupCellRect = new Rectangle(0, 0, size.width, size.height);
		// Maps each group to its rectangle for this paint only. A group spanning several columns
		// is placed at its first column's x and is painted again, at the same rectangle, for each
		// later member.
		Hashtable groupSizeArr = new Hashtable();
	
		// Define quantities that track the rectangle of the current column-of-ownership.	
		int columnContainingMargin = header.getColumnModel().getColumnMargin();
		Enumeration enumeration = header.getColumnModel().getColumns();
	
		// This header UI works much like BasicTableHeaderUI.  It paints cells from the left, padding/extending by margin.
		// The groups of each column are painted stacked above the column's own cell.
		for (; enumeration.hasMoreElements(); column++) {
			// Reset for each column because the group loop shrinks the cell.
			groupCellRect.height = size.height;
			groupCellRect.y = 0;
			TableColumn aColumn = (TableColumn)enumeration.nextElement();
			Enumeration enum1 = ((AM_GroupableTableHeader)header).getColumnGroups(aColumn);
			
			if (enum1 != null) {

				int groupHeight = 0;
				while (enum1.hasMoreElements()) {
						AM_ColumnGroup cGroup = (AM_ColumnGroup)enum1.nextElement();
						Rectangle groupRect = (Rectangle)groupSizeArr.get(cGroup);
					
						// First time a group is met during this paint: place it at the current column.
						if (groupRect == null) {
							groupRect = new Rectangle(groupCellRect);
							Dimension groupSize = cGroup.getSize(header.getTable());
							groupRect.width = groupSize.width;
							groupRect.height = groupSize.height;
							groupSizeArr.put(cGroup, groupRect);
						}						
						paintCell(g, groupRect, cGroup);
						groupHeight += groupRect.height;
					// Each group stacks above the column's own cell and pushes it down. For
					// example, header height 40 with two 12-high groups leaves the cell at y=24,
					// height 16.
					groupCellRect.height = size.height - groupHeight;
					groupCellRect.y = groupHeight;
				}
			}
		
			// Each cell takes its column width plus the margin, and x advances by the same amount,
			// so cells tile left to right only.
			groupCellRect.width = aColumn.getWidth() + columnContainingMargin;
			// Cells outside the clip are skipped; group cells are painted regardless.
			if (groupCellRect.intersects(clipBounds)) paintCell(g, groupCellRect, column);
			groupCellRect.x += groupCellRect.width;
		}
	}

	private void paintCell(Graphics g, Rectangle cellRect, int columnIndex) {
		TableColumn aColumn = header.getColumnModel().getColumn(columnIndex);
		// The column's own header renderer is used, falling back to the header's default renderer.
		TableCellRenderer renderer = aColumn.getHeaderRenderer();
		if (renderer == null) renderer = header.getDefaultRenderer();
		Component aComp = renderer.getTableCellRendererComponent(
            header.getTable(),
            aColumn.getHeaderValue(),
			false, false, -1, columnIndex);
		// Parenting the renderer to rendererPane lets it paint without being shown in the header.
		rendererPane.add(aComp);
		rendererPane.paintComponent(g,
            aComp,
			header, 
            cellRect.x,
            cellRect.y,
            cellRect.width,cellRect.height,true);
	}

	private void paintCell(Graphics g, Rectangle cellRect, AM_ColumnGroup cGroup) {
		TableCellRenderer renderer = cGroup.getHeaderRenderer();
		Component aComp = renderer.getTableCellRendererComponent(
			header.getTable(),
			cGroup.getHeaderValue(),
			false, false,-1,-1);
		rendererPane.add(aComp);
		rendererPane.paintComponent(g,
            aComp,
			header,
			cellRect.x, cellRect.y,
            cellRect.width, cellRect.height,true);
	}

	private int getHeaderHeight() {
		int height = 0;
		TableColumnModel columnModel = header.getColumnModel();
		for (int column=0; column<columnModel.getColumnCount(); column++) {
			TableColumn aColumn = columnModel.getColumn(column);
			TableCellRenderer renderer = aColumn.getHeaderRenderer();
			if (renderer == null) renderer = header.getDefaultRenderer();
			Component aComp = renderer.getTableCellRendererComponent(
								header.getTable(), aColumn.getHeaderValue(),
                false, false, -1, column);
      
			// The header height is that of the tallest column cell plus all of its groups.
			int cHeight = aComp.getPreferredSize().height;  // Get the height for a column.
			Enumeration enum1 = ((AM_GroupableTableHeader)header).getColumnGroups(aColumn);
			if (enum1 != null) {
				while(enum1.hasMoreElements()) {
					cHeight += ((AM_ColumnGroup)enum1.nextElement()).getSize(header.getTable()).height;
				}
			}
			height = Math.max(height, cHeight);  // Take the global max height -- the tallest header matters.
		}
		return height;
	}

	private Dimension createHeaderSize(long width) {
		TableColumnModel columnModel = header.getColumnModel();
		width += columnModel.getColumnMargin() * columnModel.getColumnCount();  // Get total margin.
		// Width is summed as a long and clamped, so many wide columns cannot wrap to a negative
		// int width.
		if (width > Integer.MAX_VALUE) {
			width = Integer.MAX_VALUE;
		}
		return new Dimension((int)width, getHeaderHeight());
	}

	/* Return the preferred header size: sum of the preferred column widths plus margins. */
	public Dimension getPreferredSize(JComponent c) {
		long width = 0;
		Enumeration enum1 = header.getColumnModel().getColumns();
		while (enum1.hasMoreElements()) {
			TableColumn aColumn = (TableColumn)enum1.nextElement();
			width += aColumn.getPreferredWidth();
		}
		return createHeaderSize(width);
	}
}
