/*
 * Renders cells for a JTable and a JTree by returning one shared label whose text and tooltip are
 * reset on each call. Table cells go through getTableCellRendererComponent, which picks a
 * setSchemeUsing overload by the row object's type; subclasses can override those overloads to
 * build their own cell. Null tables or rows, and String rows, get a blank label carrying the
 * column's header tooltip. Tree cells are unwrapped to an AM_AsyncDataNode, which takes its next
 * snap before fillSchemeUsing copies the tree's text for it into the label. Because aCellScheme is
 * reassigned on every call, a returned component only holds its content until the next render
 * call.
 */
package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.analyzer.gui.overview.contexttree.ModelConsoleInCT;
import com.evnolia.am.analyzer.gui.overview.contexttree.ModelGroupInCT;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.data.AM_AsyncDataNode;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class AM_TemplateRowInTable implements TableCellRenderer, TreeCellRenderer
{
	// TRIT = TemplateRowInTable
	public static AM_TemplateRowInTable kaEnableHacks_TRITa	= null;
	
	////////////////////////////////////////////////////////////////
	//ATTRIBUTES
	
	protected JComponent 						aCellScheme      = null;
	
	/**
	 * Label whose "???" text holds only until a default setSchemeUsing overload rewrites it with
	 * field and row numbers.
	 */
	private AM_JLabel 							aUnsupported              = new AM_JLabel("???"); // scheme for some kind of rows
	/**
	 * Blank label returned for null and String rows; its tooltip is reset on each such call when
	 * the table is not null.
	 */
	private AM_JLabel 							aUnspecified              = new AM_JLabel(" ");   // scheme for some kind of rows
	
	///////////////////////////////////////////////////////////////
	//CONSTRUCTION

	//default CTOR
	public AM_TemplateRowInTable()
	{
	    // Until the first render call the scheme is a JLabel, which the default fillSchemeUsing
	    // requires.
	    this.aCellScheme = aUnsupported;
	}

	///////////////////////////////////////////////////////////////
	protected String getToolTipForColumn(AM_DataDrivenTable table, int column)
	{
		TableModel model = table.getModel();
		
		// Only async models supply header tooltips; for any other model the result is null, which
		// leaves the cell without a tooltip.
		if (model instanceof AM_AsyncTableModel)
		{
		    return ((AM_AsyncTableModel)model).getHeaderToolTipForColumn(column);
		}
		
		// else return null
		return null;
	}
	///////////////////////////////////////////////////////////////
	protected void setSchemeUsing(JTable table, AM_AsyncTableRow rowValue, boolean isSelected, boolean hasFocus, int row, int modelColumnIndex)
	{
	    aCellScheme = aUnsupported;
	    // Prints only when the debug flag returns true and the column differs from the row's field
	    // to render; for example, field 2 drawn in column 0 prints "[2,0]".
	    if (modelColumnIndex != rowValue.getFieldToRender() && !LibParameters.get_EXCEPTION_DEBUG_FLG()==false)
		    System.out.println("AM_TemplateRowInTable.setSchemeUsing() -- [mark,col] = ["+rowValue.getFieldToRender()+","+modelColumnIndex+"]");
	    ((JLabel)aCellScheme).setText("field "+rowValue.getFieldToRender()+"of row "+row);
	}
	
	///////////////////////////////////////////////////////////////
	protected void setSchemeUsing(JTable table, ModelGroupInCT rowValue, boolean isSelected, boolean hasFocus, int row, int modelColumnIndex)
	{
		aCellScheme = aUnsupported;
		((JLabel)aCellScheme).setText("field "+modelColumnIndex+"of row "+row);
	}
	
	///////////////////////////////////////////////////////////////
	protected void setSchemeUsing(JTable table, ModelConsoleInCT rowValue, boolean isSelected, boolean hasFocus, int row, int modelColumnIndex)
	{
		aCellScheme = aUnsupported;
		((JLabel)aCellScheme).setText("field "+modelColumnIndex+"of row "+row);
	}
	
	/////////////////////////////////////////////////////
	public final Component getTableCellRendererComponent(JTable table, Object rowValue, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Maps the view column to the model column, so after the user drags model column 2 to the
		// front, view column 0 yields 2 for the dispatch and tooltip lookup.
		int modelColumnIndex = table.convertColumnIndexToModel(column);

		if ((null == table) || (null == rowValue))
		{
		    aCellScheme = aUnspecified;

            // the following block gives a tooltip in the blank column area
            if (null != table)
            {
				String ltContextSensitiveTip = null;
            
				if (table instanceof AM_DataDrivenTable)
				    ltContextSensitiveTip = getToolTipForColumn((AM_DataDrivenTable)table, modelColumnIndex);

				// A null tip clears any tooltip left from an earlier cell.
				aUnspecified.setToolTipText(ltContextSensitiveTip);
            }
		}
		else // do the real work
		{
		    // Each cast selects its overload at compile time, so a subclass changes one row kind's
		    // rendering by overriding only that overload.
		    if (rowValue instanceof AM_AsyncTableRow)
		    {
			    AM_AsyncTableRow ltRowAsT = (AM_AsyncTableRow)rowValue;
			    setSchemeUsing(table, ltRowAsT, isSelected, hasFocus, row, modelColumnIndex); // specific setup.
		    }
		    else if (rowValue instanceof ModelGroupInCT)
		    {
			    ModelGroupInCT ltRowAsT = (ModelGroupInCT)rowValue;
			    setSchemeUsing(table, ltRowAsT, isSelected, hasFocus, row, modelColumnIndex);		// specific setup.
		    }
		    else if (rowValue instanceof ModelConsoleInCT)
		    {
			    ModelConsoleInCT ltRowAsT = (ModelConsoleInCT)rowValue;
			    setSchemeUsing(table, ltRowAsT, isSelected, hasFocus, row, modelColumnIndex);	// specific setup.
		    }
		    else if (rowValue instanceof String)
		    {
			    aCellScheme = aUnspecified;
					
		    }
		    else // programming error - help fix!
			    throw new Error("AM_TemplateRowInTable does not support rows of kind " + rowValue.getClass().getName());
		}
		
		// The same component instance serves every cell, which works because JTable paints it
		// before asking for the next one.
		return aCellScheme;
	}
	
	/////////////////////////////////////////////////////
	protected void fillSchemeUsing(	JTree tree, AM_AsyncDataNode value,
									boolean selected,
									boolean expanded,
									boolean leaf, int row, boolean hasFocus)
	{
		// Only a JLabel scheme is handled here; a subclass that installs another component must
		// override this method or rendering throws an Error.
		if (aCellScheme instanceof JLabel)
		{
			String ltCrudeValue = tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
			// A null text from the tree becomes a diagnostic string naming the value.
			if (null == ltCrudeValue)
				ltCrudeValue = "?? convertValueToText() doesn't like: " + value;

	    	((JLabel)aCellScheme).setText(ltCrudeValue);
		}
		else
		{
    		throw new Error("TRIT.fillSchemeUsing - override expected!");
		}	
	}
	/////////////////////////////////////////////////////
	/** Supply the renderer with the chance to provide a customized widget for this value. */
	public final Component getTreeCellRendererComponent(JTree tree, Object rowValue, boolean isSelected, boolean isExpanded, boolean isLeaf, int row, boolean hasFocus)
	{
		Object ltRowValue = rowValue;
		// Plain DefaultMutableTreeNode wrappers are unwrapped to their user object; an async node
		// that is itself a tree node is kept as is.
		if (!(ltRowValue instanceof AM_AsyncDataNode) && (ltRowValue instanceof DefaultMutableTreeNode))
			ltRowValue = ((DefaultMutableTreeNode)ltRowValue).getUserObject();
		
		if (ltRowValue instanceof AM_AsyncDataNode)
		{
			AM_AsyncDataNode ltRowAsT = (AM_AsyncDataNode)ltRowValue;
			// The snap is taken before filling, so the text reflects the node's state after
			// takeNextSnap.
			ltRowAsT.takeNextSnap();
	        fillSchemeUsing(tree, ltRowAsT, isSelected, isExpanded, isLeaf, row, hasFocus);
	        return aCellScheme;
		}
		else // programming error
		{
		    // Any other node type ends rendering with an Error.
		    throw new Error("AM_TemplateRowInTree does not support nodes of kind " + ltRowValue.getClass().getName());
		}
	}
}
