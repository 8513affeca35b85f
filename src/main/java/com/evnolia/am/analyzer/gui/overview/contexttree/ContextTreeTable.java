/*
 * Shows the context tree as a tree table whose column headers carry tool tips and preferred widths
 * taken from ContextTreeTableModel, and sort the tree when clicked. A header click is mapped from
 * display to model column and handed to the model's setSortColumn, which changes the sort state
 * and asks the tree control to resort. Node text is read from a fresh data snapshot of each async
 * node. Cell tool tips depend on both the kind of tree node under the mouse and the column:
 * groups, consoles, node rows and branches each get their own tip.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.ModelRowInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListFrame;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.custom.AM_SortIndicatorTableHeaderRenderer;
import com.evnolia.am.lib.gui.custom.treetable.ColumnSpanMap;
import com.evnolia.am.lib.gui.custom.treetable.JTreeTable;
import com.evnolia.am.lib.gui.data.AM_AsyncDataNode;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * ContextTree version of a JTreeTable.
 */
public class ContextTreeTable extends JTreeTable {

	/**
	 * Kept so header clicks can reach the model's sort state directly.
	 */
	private ContextTreeTableModel model;

	public ContextTreeTable(ContextTreeTableModel m) {
		this(m, null);
	}

	/**
	 * Column setup must run after super so that the column model already holds the model's
	 * columns.
	 */
	public ContextTreeTable(ContextTreeTableModel m, ColumnSpanMap map) {
		super(m, map);

		this.model = m;

		// add tool tips for columns and enable click on column headers to sort/unsort
		this.setupColumns();
		JTableHeader header = this.getTableHeader();
		header.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// getColumnIndexAtX returns -1 when the click lies past the last column, which the
				// check below ignores.
				int iDisplayColumn = ContextTreeTable.this.getColumnModel().getColumnIndexAtX(e.getX());
				if (iDisplayColumn >= 0)
					ContextTreeTable.this.handleHeaderClick(iDisplayColumn);
			}
		}
		);
	}

	/**
	 * Gives every column its own header renderer, with the model column's tool tip and initial
	 * preferred width, looked up by column position at construction time.
	 */
	private void setupColumns(){
		TableColumnModel columnModel = getColumnModel();
		for(int col=0; col<columnModel.getColumnCount(); col++){
			TableColumn column = columnModel.getColumn(col);
			AM_SortIndicatorTableHeaderRenderer headerRenderer = new AM_SortIndicatorTableHeaderRenderer();
			headerRenderer.setToolTipText(ContextTreeTableModel.getHeaderToolTip(col));
			column.setHeaderRenderer(headerRenderer);
			column.setPreferredWidth(ContextTreeTableModel.getColumnWidth(col));
		}
	}

	private void handleHeaderClick(int iDisplayColumn) {
		// The user may have dragged columns into another order, so the display index is mapped to
		// the model index the sort state uses.
		int iModelColumn = convertColumnIndexToModel(iDisplayColumn);
		model.setSortColumn(iModelColumn);
		// The header is repainted so its renderers redraw after the sort change.
		getTableHeader().repaint();
	}

	/**
	 * Formalize message needed when base class thinks of us as just a tree.
	 * Lets us change the text on-the-fly.
	 */
	public String convertValueToText(Object xValue, boolean mzIsSelected,
		  boolean mzIsExpanded, boolean mzIsLeaf, int mzRow, boolean mzHasFocus)
	{
		// Async nodes are labelled from their data snapshot; any other value falls back to the
		// plain tree's text.
		if (xValue instanceof AM_AsyncDataNode)
		{
			AM_AsyncDataNode maValue = (AM_AsyncDataNode)xValue;
			// takeNextSnap must come before getCurrentSnap so the label reflects the latest data
			// rather than an older snapshot.
			maValue.takeNextSnap();	// don't forget to make a snapshot!
			AM_DataSnapshot aThisSnap = maValue.getCurrentSnap();
			if (aThisSnap instanceof ContextItemSnap)
			{
				ContextItemSnap aSnapInCT = (ContextItemSnap)aThisSnap;
				return aSnapInCT.getItemName();
			}
			else
				return "???";
		}
		else
			return this.getTree().convertValueToText( xValue, mzIsSelected, mzIsExpanded, mzIsLeaf, mzRow, mzHasFocus);
	}

	@Override
	public String getToolTipText( MouseEvent e) {
		// The closest path is used, so a point below the last row still resolves to the nearest
		// row.
		TreePath aSelectedTreePath = getTree().getClosestPathForLocation(e.getX(), e.getY());
		if (aSelectedTreePath == null) return null;
		Object obj = aSelectedTreePath.getLastPathComponent();
		if (! (obj instanceof DefaultMutableTreeNode)) return null;	// did not hit an AM Node
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)obj;
		Object userObject = treeNode.getUserObject();							// unwrap from real TreeNode stuff

		// get table column rather than row
		int iDisplayColumn = columnAtPoint( e.getPoint());
		int iModelColumn = this.convertColumnIndexToModel( iDisplayColumn);
		// The model column chooses which ContextTreeColumn's tip is built, so reordered columns
		// still get the right tip.
		ContextTreeColumn column = ContextTreeTableModel.contextTreeColumnForColumn(iModelColumn);

		if (treeNode instanceof ModelGroupInCT) {
			// An expanded group gets no tip here and falls through to the final null.
			if (this.getTree().isCollapsed( aSelectedTreePath))	// don't overlay using both awt.Tooltip and swing.Tooltip
				return GroupOverviewTable.formatGroupTooltip( (ModelGroupInCT)treeNode, column.mapGOTcolumn());
		}
		else if (treeNode instanceof ModelConsoleInCT) {
			ModelConsoleInCT faThisConsole = (ModelConsoleInCT)treeNode;
			return faThisConsole.getToolTipText(column);
		}
		else if (userObject instanceof ModelRowInNL) {
			boolean bTipOK = false;
			ModelRowInNL faRow;
			StringBuffer sbToolTip = new StringBuffer();
			sbToolTip.append( AM_JComponent.getHTMLTipPrefix());
			switch (column)
			{
			// The name and events columns both show the node's status tip.
			case NODE_NAME:
			case EVENTS:
				faRow = (ModelRowInNL)userObject;
				Node faNode = (Node)ContentBroker.getRawLocal( faRow.getProxyForItem());
				sbToolTip = NodeListFrame.startNodeStatusTooltip();
				faNode.formatNodeStatusTooltip( sbToolTip);
				bTipOK = true;
				break;

			// For example, hovering the memory column over a VMSNode shows its memory tip; any
			// other node shows the status tip.
			case MEM:
				faRow = (ModelRowInNL)userObject;
				// Only a VMSNode has a memory tip; other nodes get their status tip.
				Node faMemNode = (Node)ContentBroker.getRawLocal( faRow.getProxyForItem());
				sbToolTip = NodeListFrame.startNodeStatusTooltip();
				if (faMemNode instanceof VMSNode)
					((VMSNode)faMemNode).formatMemTooltip( sbToolTip);
				else
					faMemNode.formatNodeStatusTooltip( sbToolTip);
				bTipOK = true;
				break;

			default:
				break;
			}
			// Row columns other than name, events and memory give no tip.
			if (bTipOK)
				return sbToolTip.toString();
			else
				return null;
		}
		else if (treeNode instanceof ModelBranchInCT) {
			// A branch's tip is just its item name.
			ModelBranchInCT faBranch = (ModelBranchInCT)treeNode;
			return faBranch.getItemName();
		}
		else {
			return null;	// generic tip until we fix up a better one
		}
			return null;
	}
}
