/*
 * Supplies the columns, cell values and sort state for the context tree table, with one column per
 * ContextTreeColumn constant in declaration order, so model column index i always means
 * treeColumns[i]. Children come from ModelBaseItemInCT.getChildren, which getChildCount and
 * getChild call afresh each time. Sort state is one current column plus a remembered ascending
 * flag per column; setSortColumn changes it and asks ContextTreeControl to resort, and
 * compareLessThan is the ordering used for node list rows. Widths are applied only after
 * applyInitialWidths has been given the table.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.ModelRowInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.lib.gui.custom.AM_ISortingTableModel;
import com.evnolia.am.lib.gui.custom.treetable.AbstractTreeTableModel;
import com.evnolia.am.lib.gui.custom.treetable.JTreeTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

import java.util.EnumMap;
import java.util.Map;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class ContextTreeTableModel extends AbstractTreeTableModel implements AM_ISortingTableModel {

	/**
	 * Fixed column order: each static lookup below indexes this array directly by model column.
	 */
	private static final ContextTreeColumn[] treeColumns = ContextTreeColumn.values();

	public static final ContextTreeColumn contextTreeColumnForColumn(int iModelColumn)
	{
		return treeColumns[iModelColumn];
	}

	public static final String getHeaderToolTip(int iModelColumn) {
		return treeColumns[iModelColumn].getHeaderToolTip();
	}

	public static final int getColumnWidth(int iModelColumn) {
		return treeColumns[iModelColumn].getInitialWidth();
	}

	private TableColumnModel tableColumnModel;
	private ContextTreeControl contextTreeControl;

	private int iSortColumn;

	/**
	 * Each column keeps its own direction, so switching back to a column restores the direction it
	 * had.
	 */
	private Map<ContextTreeColumn,Boolean> vSortAscending = new EnumMap<ContextTreeColumn,Boolean>(ContextTreeColumn.class);

	public boolean isStaticSort(){
		return treeColumns[iSortColumn].isStaticData();
	}
	public int getSortColumn(){
		return iSortColumn;
	}
	public boolean isSortAscending(){
		return vSortAscending.get(treeColumns[iSortColumn]).booleanValue();
	}
	public void setSortAscending(boolean b){
		vSortAscending.put(treeColumns[iSortColumn],b);
	}

	/**
	 * Rows are not addressed by index in this model; calling this throws an Error.
	 */
	public Object getObjectAtRow(int faRow) {
		throw new Error("Ooops!");
	}

	public ContextTreeTableModel(ContextTreeControl ctc, ModelBranchInCT rootNode) {
		super(rootNode);
		this.contextTreeControl = ctc;
		// Every column gets an entry here, so isSortAscending never unboxes a missing value.
		for(ContextTreeColumn col: treeColumns){
			vSortAscending.put(col, col.isInitialSortAscending());
		}
	}

	protected Object [] getChildren(Object node) {
		ModelBaseItemInCT modelNode = (ModelBaseItemInCT)node;
		return modelNode.getChildren();
	}

	/**
	 * Apply the ContextTreeColumn-dependent initial widths to the columns
	 * of the given table.
	 */
	public void applyInitialWidths( JTreeTable maTable)
	{
		this.tableColumnModel = maTable.getColumnModel();
		this.setColumnWidths();
	}

	/**
	 * Widths are set only when the table has exactly one column per ContextTreeColumn; otherwise
	 * nothing changes.
	 */
	private void setColumnWidths(){
		if(tableColumnModel == null) return;
		int fzColumnCount = this.tableColumnModel.getColumnCount();
		if (fzColumnCount == treeColumns.length){
		 for(int i = 0; i < treeColumns.length;i++) {
			TableColumn faC = this.tableColumnModel.getColumn(i);
			faC.setPreferredWidth(treeColumns[i].getInitialWidth());
		}	// for each column
	 }	// if same number
	}

	public void setSortColumn( int iModelColumn)
	{
		// Clicking the current sort column flips its direction; clicking another column selects it
		// and keeps that column's remembered direction.
		if (getSortColumn() == iModelColumn){
			setSortAscending(!isSortAscending());
		} else {
			iSortColumn = iModelColumn;
		}
		contextTreeControl.resortCT();
	}	// setSortColumn

	public boolean compareLessThan( ModelRowInNL rowI, ModelRowInNL rowJ)
	{
		ContextTreeColumn col = treeColumns[getSortColumn()];
		Object objI = ((NodeItemSnap)rowI.getCurrentSnap()).getDataForColumnInCT( col);
		Object objJ = ((NodeItemSnap)rowJ.getCurrentSnap()).getDataForColumnInCT( col);
		// Values that are neither Integer nor String compare as equal and go to the name
		// tie-break.
		int objCompare = 0;
		if (objI instanceof Integer) objCompare = ((Integer)objI).compareTo( (Integer)objJ);
		if (objI instanceof String) objCompare = ((String)objI).compareTo( (String)objJ);
		// For example, sorting by events ascending with 3 against 5 gives a negative compare, so
		// the first row sorts first.
		if (objCompare < 0) return isSortAscending();
		if (objCompare > 0) return ! isSortAscending();
		// break ties by name, in the name column's sort direction
		if (col == ContextTreeColumn.NODE_NAME) return false;
		String nameI = rowI.getItemName();
		String nameJ = rowJ.getItemName();
		// For example, equal event counts with names "A" and "B" put "A" first when the name
		// column is ascending.
		objCompare = nameI.compareTo( nameJ);
		if (objCompare < 0)
			return vSortAscending.get(ContextTreeColumn.NODE_NAME);
		else
			return ! vSortAscending.get(ContextTreeColumn.NODE_NAME);
	}	// compareLessThan

	@Override
	public int getChildCount (Object node) {
		Object[] children = getChildren(node);
		return children == null ? 0 : children.length;
	}

	@Override
	public Object getChild (Object node, int i) {
		return getChildren(node) [i];
	}

	@Override
	public boolean isLeaf(Object node) {
		return ((TreeNode)node).isLeaf();
	}

	public int getColumnCount() {
		return treeColumns.length;
	}

	public String getColumnName(int column) {
		return treeColumns[column].getColumnName();
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return treeColumns[column].getColumnClass();
	}

	public Object getValueAt(Object node, int column) {
		// Groups and consoles are returned themselves in every column so their renderers draw
		// them; node rows return their AM_AsyncTableRow user object, and anything else shows an
		// empty string.
		if (column == 0) return node;	// only show column 0 for branch/leaf
		if (node instanceof ModelGroupInCT) return node;
		if (node instanceof ModelConsoleInCT) return node;
		if (node instanceof DefaultMutableTreeNode) {
			Object obj = ((DefaultMutableTreeNode)node).getUserObject();
			if (obj instanceof AM_AsyncTableRow) return obj;
		}
		return "";
	}
}
