package com.evnolia.am.lib.gui.custom;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header whose columns can sit under named groups (AM_ColumnGroup), drawn by
 * AM_GroupableTableHeaderUI. Groups span columns in place, so the columns cannot be reordered.
 */
public class AM_GroupableTableHeader extends JTableHeader {
	private Vector columnGroups = null;

	public AM_GroupableTableHeader() {
		super();
		setUI(new AM_GroupableTableHeaderUI());
		setReorderingAllowed(false);
	}

	public AM_GroupableTableHeader(TableColumnModel model) {
		super(model);
		setUI(new AM_GroupableTableHeaderUI());
		setReorderingAllowed(false);
	}

	/** A new look and feel keeps the grouping UI. */
	public void updateUI() {
		setUI(new AM_GroupableTableHeaderUI());
	}

	public void setReorderingAllowed(boolean b) {
		super.setReorderingAllowed(false);
	}

	public void addColumnGroup(AM_ColumnGroup g) {
		if (columnGroups == null) columnGroups = new Vector();
		columnGroups.addElement(g);
	}

	/**
	 * The groups above a column, outermost first, or null if the column is in no group.
	 */
	public Enumeration getColumnGroups(TableColumn col) {
		if (columnGroups == null) return null;
		Enumeration e = columnGroups.elements();
		while (e.hasMoreElements()) {
			AM_ColumnGroup g = (AM_ColumnGroup) e.nextElement();
			Vector path = g.getColumnGroups(col, new Vector());
			if (path != null) return path.elements();
		}
		return null;
	}

	/** Hands the column model's margin to every group so group widths include it. */
	public void setColumnMargin() {
		if (columnGroups == null) return;
		int margin = getColumnModel().getColumnMargin();
		Enumeration e = columnGroups.elements();
		while (e.hasMoreElements()) {
			((AM_ColumnGroup) e.nextElement()).setColumnMargin(margin);
		}
	}
}
