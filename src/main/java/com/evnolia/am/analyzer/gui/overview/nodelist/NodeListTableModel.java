/*
 * Abstract base model for node list tables. It keeps the context tree node it was created for and
 * an array of per-column attributes, indexed by model column. That array answers column class,
 * initial sort direction and whether a column's data is static. Subclasses supply compareLessThan
 * for row comparisons. Static helpers turn a Group's name space into a set kind constant and tell
 * whether a set kind holds VMS rows.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.gui.overview.contexttree.ModelBaseItemInCT;
import com.evnolia.am.data.Group;
import com.evnolia.am.lib.gui.custom.AM_ISortableTableModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.data.AM_ColumnAttributes;

public abstract class NodeListTableModel extends AM_AsyncTableModel
													implements AM_ISortableTableModel
							{
	/**
	 * Set kind codes; 0 marks a set kind that is not supported.
	 */
	public static final int     NL_ILLEGAL_SET                =  0            ;
	public static final int     NL_GROUP_VMS                  =  1            ;
	public static final int     NL_GROUP_WNT                  =  2            ;
	public static final int     NL_CLUSTER_VMS                =  3            ;
	public static final int     NL_DOMAIN_WNT                 =  4            ;
	public static final int     NL_GALAXY_VMS                 =  5            ;


	private ModelBaseItemInCT     aContextTreeNode ;
	private AM_ColumnAttributes[] tableColumns     ;

	//============================================================
	public ModelBaseItemInCT getContextTreeNode()
	{
		return this.aContextTreeNode;
	}

	//============================================================
	public boolean isInitialSortAscending( int col )
	{
		// col is a model column index; an index outside tableColumns throws
		// ArrayIndexOutOfBoundsException.
		return 	this.tableColumns[col].isInitialSortAscending();
	}

	//============================================================
	public boolean isStaticColumnData( int col )
	{
		return this.tableColumns[col].isStaticData();
	}

	//============================================================
	/**
	 * return "object a < object b"
	 */
	public abstract boolean compareLessThan( int column, int rowA, int rowB ,
															boolean ascending );

	//============================================================
	public Object getObjectAtRow( int row )
	{
		return super.getRowAt( row );
	}

	//============================================
	public NodeListTableModel(
							ModelBaseItemInCT maModelContext ,
							AM_ColumnAttributes[] tc )
	{
		super( tc );

		this.aContextTreeNode = maModelContext;
		// The same array is handed to the superclass and kept here, so both see the same column
		// attributes.
		this.tableColumns = tc;
	}

	//=======================================
	public static int mapGroupToSetKind( Group maG )
	{
		int fzGroupNameSpace = maG.getNameSpace();
		// Any name space other than 1 or 2, for example 3, leaves the result at NL_ILLEGAL_SET
		// (0).
		int fzSetKind = NodeListTableModel.NL_ILLEGAL_SET;

		// name space 1 is VMS, 2 is WNT
		if( 1 == fzGroupNameSpace )
			fzSetKind = NodeListTableModel.NL_GROUP_VMS;
		else if( 2 == fzGroupNameSpace )
			fzSetKind = NodeListTableModel.NL_GROUP_WNT;

		return fzSetKind;
	}

	public static boolean rowsShouldBeVMS( int mzSetKind )
	{
		if( NL_GROUP_VMS == mzSetKind )
			return true;
		else if( NL_GROUP_WNT == mzSetKind )
			return false;
		else if( NL_CLUSTER_VMS == mzSetKind )
			return true;
		else if( NL_DOMAIN_WNT == mzSetKind )
			return false;
		else if( NL_GALAXY_VMS == mzSetKind )
			return true;

		// NL_ILLEGAL_SET or any unknown value ends here and throws Error. For example, a group
		// with name space 2 maps to NL_GROUP_WNT and gives false, while name space 3 maps to 0 and
		// throws.
		throw new Error( "unexpected set kind");
	}

	public Class getColumnClass( int columnIndex )
	{
		return tableColumns[ columnIndex ].getColumnClass();
	}
}
