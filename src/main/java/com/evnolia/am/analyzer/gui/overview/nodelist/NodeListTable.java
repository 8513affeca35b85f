/*
 * Shows node list rows in a sortable Swing table. The given node list model is wrapped in a
 * sorting, filtering model, and that wrapper becomes the table's model. Per-class renderers and a
 * mouse listener are installed. Hovering over a node name or events cell builds an HTML tooltip
 * from the node behind that row. Header clicks set the wrapper's sort column, and getRealModel
 * hands back the unwrapped model.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.gui.overview.contexttree.TemplateGraphedItemInCT;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.custom.AM_SortingFilteredTableModel;
import com.evnolia.am.lib.gui.custom.AM_TableColumnsInLimbo;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.TableModel;

class NodeListTable extends AM_DataDrivenTable
							{

	private boolean                    zColumnsAreNew        =  false        ;
	private boolean                    zRetainingColumns     =  false        ;
	private AM_TableColumnsInLimbo     aColumnsToRestore     =  null         ;

	private AM_TableColumnsInLimbo     aColumnsForVMS        =  null         ;
	private AM_TableColumnsInLimbo     aColumnsForWNT        =  null         ;

	private AM_SortingFilteredTableModel sorterModel;
	private NodeListTableModel aContextTableModel;

	//=======================================
	public NodeListTable( NodeListTableModel maModel, AM_JFrame maFrame)
	{
		super( maModel );

		addMouseListener( new NodeListMouseListener( this, maFrame ) );

		aContextTableModel = maModel;

		setRowHeight( 19 );
		setDefaultRenderer(String.class, new TemplateItemInNL(false));
		setDefaultRenderer(Integer.class, new TemplateItemInNL(false));
		setDefaultRenderer(Long.class, new TemplateGraphedItemInCT(false));
		setShowVerticalLines( true );
		setShowHorizontalLines( true );

		// After this, getModel returns the sorter rather than the raw model, so view row indexes
		// must be resolved through the sorter, as getToolTipText does.
		sorterModel = new AM_SortingFilteredTableModel( aContextTableModel );
		setModel( sorterModel );
		enableColumnHeaderClicks() ;

	}


	//=======================================================
	public TableModel getRealModel()
	{
		return aContextTableModel;
	}


	//=======================================================
	public String getToolTipText( MouseEvent maE )
	{
		Point faP = maE.getPoint();
		int fzHitRow = rowAtPoint( faP );
		int fzDisplayC = columnAtPoint( faP );
		// rowAtPoint and columnAtPoint return -1 when the point lies outside any row or column, so
		// no tooltip is given there.
		if( (fzHitRow >= 0) && (fzDisplayC >= 0) )
		{
			// The view column is mapped to the model column because a user can reorder columns,
			// and the column enum is keyed by model index.
			int fzHitColumn = convertColumnIndexToModel( fzDisplayC );
			VMSNodeListColumn column =
				VMSNodeListTableModel.vmsNodeListColumnForColumn( fzHitColumn );

			AM_SortingFilteredTableModel faSet =
									(AM_SortingFilteredTableModel)getModel();
			// The view row is looked up on the sorter, so the row matches what is shown after
			// sorting or filtering.
			AM_AsyncTableRow faRow_raw =
									(AM_AsyncTableRow)faSet.getObjectAtRow( fzHitRow );
			AM_DataSnapshot faCheckSnap = faRow_raw.getCurrentSnap();


			boolean bTipOK = false;
			StringBuffer sbToolTip = new StringBuffer();
			sbToolTip.append( AM_JComponent.getHTMLTipPrefix() );

			// Only NODE_NAME and EVENTS produce a tooltip; every other column leaves bTipOK false
			// and yields null.
			switch( column )
			{
			case NODE_NAME:
			case EVENTS:
				if(  (faRow_raw instanceof ModelRowInNL) &&
							(faCheckSnap instanceof NodeItemSnap) )
				{
					ModelRowInNL faRow = (ModelRowInNL)faRow_raw;
					NodeItemSnap faRowSnap = (NodeItemSnap)faCheckSnap;

					Node faNode = (Node)
									ContentBroker.getRawLocal(
										faRow.getProxyForItem() );
					// This discards the prefix appended earlier and starts a fresh buffer, which
					// the node then fills with its status text.
					sbToolTip = NodeListFrame.startNodeStatusTooltip();
					faNode.formatNodeStatusTooltip( sbToolTip );
					bTipOK = true;
				}
				else
					sbToolTip = null;
				break;

			default:
				break;
			}
			if( bTipOK )
				return sbToolTip.toString();
			else
				return null;
		}
		return null;
	}

	public void handleClickOnHeader( int iModelColumn )
	{
		sorterModel.setSortColumn( iModelColumn );
		// The header is repainted so it reflects the newly chosen sort column.
		getTableHeader().repaint();
	}
}
