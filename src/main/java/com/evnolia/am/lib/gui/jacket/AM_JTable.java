package com.evnolia.am.lib.gui.jacket;

import com.evnolia.am.lib.LibParameters;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Jacket class for javax.swing.JTable
 * 
 * Column header clicks can be tracked; they are reported
 * to handleClickOnHeader(int).
 * 
 */
public class AM_JTable extends JTable implements AM_JComponentTag {

    //=============== Properties  ===============

    private boolean trackHeaderClicks = false;
    
    //=============== Ctors  ===============

	/**
	 * @param numRows
	 * @param numColumns
	 */
	public AM_JTable(int numRows, int numColumns) {
		super(numRows, numColumns);
	}

	/** 
	 * @param rowData
	 * @param columnNames
	 */
	public AM_JTable(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
	}

	/**
	 * @param newRowHeight
	 */
	public void setRowHeight(int newRowHeight) {
		// Both setRowHeight overrides only delegate to JTable.
		super.setRowHeight(newRowHeight);
	}

	/**
	 * @param row
	 * @param rowHeight
	 */
	public void setRowHeight(int row, int rowHeight) {
		super.setRowHeight(row, rowHeight);
	}

	
	/**
	 * @param rowData
	 * @param columnNames
	 */
	public AM_JTable(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
	}

	public AM_JTable() {
		super();
	}

	/**
	 * @param dm
	 */
	public AM_JTable(TableModel dm) {
		super(dm);
	}

    /**
     * Sets the header and, if header clicks are tracked,
     * installs the click listener on the new header.
     * 
     * @param newTableHeader
     */
    public void setTableHeader(JTableHeader newTableHeader) {
        super.setTableHeader(newTableHeader);
        // The flag stays set once enabled, so a replacement header gets its own listener.
        if (trackHeaderClicks) {
            enableColumnHeaderClicks();
        }
    }

    /**
     * Each call adds a new listener to the current header. With no header only the flag is set,
     * and setTableHeader installs the listener later.
     */
    protected void enableColumnHeaderClicks() {
        trackHeaderClicks = true;
        JTableHeader tableHeader = this.getTableHeader();
        if (null != tableHeader) { 
            tableHeader.addMouseListener(new AM_HeaderListener(this));
        }
    }


    /**
     * Called with the model column of a clicked header.
     * Subclasses are expected to override this.
     */
    public void handleClickOnHeader(int modelColumn) {
        // The default only logs when the debug flag is on; otherwise a header click has no effect.
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            System.out.println("AM_JTable.hCOMC()"
                + " -- model column " + modelColumn
                + "  [override missing ?!]");
        }
    }

}
