package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JTable;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.TableMap;
import com.evnolia.am.lib.util.TableSorter;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
* AM_DataDrivenTable -- Common <B>concrete</B> AM table view for use with the Model/Data classes
* rooted/rigged on <B><TT>AM_AsyncTableModel</TT></B>.
*/

public class AM_DataDrivenTable extends AM_JTable
{
	//
	// -------------------- Data Members --------------------
	//
	public String aEnableHacks_DDTa = null;	// set to some string when paint() is reached
	
	/**
	 * Static, so the font metrics are posted once per process across all tables, and only with the
	 * debug flag set.
	 */
	private static boolean bNotFirstTime = false; // used to post debug info on first get table info
	private AM_TemplateRowInTable aTableWideRenderer;	// if provided
	
	//
	// -------------------- Public Constructors --------------------
	//
	
	/**
	* AM_DataDrivenTable creates a new instance of the table.
	* @param	 maTheModel is the model reference.
	*/
	public AM_DataDrivenTable(AM_AsyncTableModel maTheModel)
	{
		this(maTheModel, null);
		return;
	}
	
	
	/**
	* AM_DataDrivenTable creates a new instance of the table.
	* @param	 maTheModel is the model reference.
	* @param	 maTableWideRenderer is the template renderer reference.
	*/
	public AM_DataDrivenTable(AM_AsyncTableModel maTheModel, AM_TemplateRowInTable maTableWideRenderer)
	{
		super(maTheModel);
		// Columns are not rebuilt from the model. setupColumns configures the existing column
		// model.
		setAutoCreateColumnsFromModel(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setAutoResizeMode(AM_JTable.AUTO_RESIZE_OFF);

		aTableWideRenderer = maTableWideRenderer;

		setupColumns();
		return;
	}
	
	/**
	 * One TableMap layer is unwrapped. The model under it must be an AM_AsyncTableModel, or the
	 * cast throws ClassCastException. Each call installs new header renderers, dropping earlier
	 * tool tips. A width of 0 or less keeps the column's current width.
	 */
	private void setupColumns()
	{
		TableModel aInnerModel = getModel();
		if (aInnerModel instanceof TableMap) aInnerModel = ((TableMap)aInnerModel).getModel();
		AM_AsyncTableModel faModel = (AM_AsyncTableModel)aInnerModel;
		// add special, sortable header stuff
		TableColumnModel faColumnModel = this.getColumnModel();
		for (int i = 0;  i < faColumnModel.getColumnCount();  i++) {
			TableColumn faColumn = faColumnModel.getColumn(i);
			AM_SortIndicatorTableHeaderRenderer faHeaderRenderer;
			faHeaderRenderer = new AM_SortIndicatorTableHeaderRenderer();

			// tool tip...
			String faHeaderToolTip =  faModel.getHeaderToolTipForColumn(i);
			if (faHeaderToolTip != null) faHeaderRenderer.setToolTipText(faHeaderToolTip);
			
            faColumn.setHeaderRenderer(faHeaderRenderer);

			// preferred width...
			int iColumnPreferredWidth = faModel.getColumnWidth(i);
			if (iColumnPreferredWidth > 0) faColumn.setPreferredWidth(iColumnPreferredWidth);
        }
		return;
	}

	/**
	 * The cast does not unwrap, so it throws ClassCastException while a TableSorter or other
	 * wrapper is installed.
	 */
	public AM_AsyncTableModel getAsyncModel() {
		return (AM_AsyncTableModel)getModel();
	}
	
	
    /**
     * This method calls <TT>revalidate</TT> and <TT>repaint</TT> in that order to update the table
     * layout.  This is also the recommended procedure for forcing a recalculation of the table
     * layout upon changes to the underlying table model,
     */
    public void updateDynamicLayout() {
		// Layout comes first so that the repaint draws with the new sizes.
		revalidate();
		repaint();		
    }

    /**
     * <TITLE>setModel</TITLE>
     * Override of the <TT>setModel()</TT> method to restrict the model classes
     * accepted by the table.
     */
	public void setModel(TableModel maNewModel) {
		// Only these three model classes are accepted. Any other class, or null, throws Error.
		if (maNewModel instanceof AM_AsyncTableModel) {
			super.setModel(maNewModel); 
		} else
		if (maNewModel instanceof TableSorter) {
			super.setModel(maNewModel);
		} else
		if (maNewModel instanceof AM_SortingFilteredTableModel) {
			super.setModel(maNewModel);
		} else {
			throw new Error("AM_DataDrivenTable.setModel() -- unsupported model class");
		}
		setupColumns();
	}// setModel()

	//{overrides AM_JTable
	public boolean isCellEditable(int mzRow, int mzColumn)
	{
		// Every cell is read-only, and setValueAt below throws to enforce it.
		return false;
	}
	//}overrides AM_JTable

	
	//{overrides AM_JTable
	public TableCellRenderer getDefaultRenderer(Class maColumnClass) {
		// A table-wide renderer, when given, renders every column class.
		return (aTableWideRenderer == null) ?
			super.getDefaultRenderer(maColumnClass) : aTableWideRenderer;
	}
	//}overrides AM_JTable

	//{overrides AM_JTable
	public void setValueAt(Object maValue, int mzRow, int mzDisplayColumn)
	{
		throw new Error("AM_DataDrivenTable.setValueAt() -- disabled");
	}
	
	//}overrides AM_JTable

	//{overrides AM_JTable
	public void paint(Graphics maG) {
		// Posts a status line on every paint while the string is set.
		if (null != aEnableHacks_DDTa)
			StatusLogger.postStatus("%<" + aEnableHacks_DDTa + ">.paint() -- DDTa");
		super.paint(maG);
	}
	//}overrides AM_JTable
	
	
	/**
	* setupHeaderTips processes an array of tip strings and also
	*	installs the text in the header area of the table (similar
	*	to a spreadsheet).
	* @param	 msToolTips is the String array of tip text.
	*/
	protected void setupHeaderToolTips(String[] msToolTips)
	{
		// add special, sortable header stuff
		TableColumnModel faColumnModel = this.getColumnModel();
		for (int i = 0;  i < faColumnModel.getColumnCount();  i++) {
			TableColumn faColumn = faColumnModel.getColumn(i);
			DefaultTableCellRenderer faHeaderRenderer;
			// Each header renderer must be a DefaultTableCellRenderer. msToolTips needs at least
			// one entry per column, or indexing throws.
			faHeaderRenderer = (DefaultTableCellRenderer)faColumn.getHeaderRenderer();
			faHeaderRenderer.setToolTipText(msToolTips[i]);
		}
		return;
	}

	/**
	 * widths are in characters of the monospaced font. A width of 10 with a 7-pixel '0' gives 70
	 * pixels.
	 */
	protected void setColumnWidthsAndRowHeight(AM_AsyncTableModel model, int[] widths)
    {
        FontMetrics metrics = getFontMetrics(AnalyzerFonts.kaMonospacedFont);
		
        int[] old = widths;
        int[] colWidths = new int[old.length];
        int iCharWidth = metrics.charWidth('0');

        for (int z = 0; z < colWidths.length; z++)
        {
            colWidths[z] = old[z] * iCharWidth;
        }

        model.setInitialWidths(colWidths);
        model.applyInitialWidths(this);

        int height = metrics.getHeight();
        // Rows are 2 pixels shorter than the font height on Windows NT.
        if (PlatformAttributes.OS_IsWNT()) height -= 2;
        setRowHeight(height);

		if (LibParameters.get_EXCEPTION_DEBUG_FLG()  &&  !AM_DataDrivenTable.bNotFirstTime) {
			AM_DataDrivenTable.bNotFirstTime = true;
			StatusLogger.postStatus(new String[] {
				"Table font metrics:",
				"     Width     = " + metrics.charWidth('0') + " (max advance = " +
					metrics.getMaxAdvance() + ")",
				"     Height    = " + metrics.getHeight(),
				"     Leading   = " + metrics.getLeading(),
				"     Ascent    = " + metrics.getAscent() + " (max = " +
					metrics.getMaxAscent() + ")",
				"     Descent   = " + metrics.getDescent() + " (max = " +
					metrics.getMaxDescent() + ")",
				"     RowHeight = " + height
			});
		}
    }
	
} // AM_DataDrivenTable
