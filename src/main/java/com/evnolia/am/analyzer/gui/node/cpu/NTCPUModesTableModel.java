package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.data.nt.cpu.NTProcessorConstants;
import com.evnolia.am.data.nt.cpu.NTProcessorData;
import com.evnolia.am.lib.util.FormatDecimal;

import javax.swing.table.AbstractTableModel;

/**
 * NTCPUModesTableModel:  A table of CPU Modes for a
 * particular NT processor.
 */

class NTCPUModesTableModel extends AbstractTableModel implements NTCPUModesConstants,
	NTProcessorConstants {
	private FormatDecimal fmtDec = null;

	private static final String[] cpuModesHeaders = {
		"CPU ID", "Mode %", "DPCs Queued", "DPC Rate", "DPC Bypasses",
			"APC Bypasses", " "};

	/**
	 * Only index 0 is read, as the sort field in updateData.
	 */
	private static int[] cpuModesColFields =
		{ 0, -1, -1, -1, -1, -1, -1};

	private NTProcessorData processorData;

	private int numInstances;
	private String[] sInstanceNames;

	/**
	 * Constructor for the table model
	 */
	public NTCPUModesTableModel( NTProcessorData processorData
	) {
		this.processorData = processorData;
		fmtDec = new FormatDecimal();
	}

	public int getColumnCount() {
		return( cpuModesHeaders.length );
	}

	public int getRowCount() {
		return( processorData.getNumSortedInstances());
	}

	/**
	 * Returns an appropriate column header for the given column index.
	 *
	 * @param col the column index
	 * @return    the column header
	 */
	public String getColumnName(int col) {
		return cpuModesHeaders[col];
	}

	/**
	 * Returns the data for a particular cell.
	 *
	 * @param row the row index
	 * @param col the column index
	 * @return    the cell data, as String or long[] of mode percentages
	 */
	public Object getValueAt(int row, int col) {
    // Any exception while reading a cell shows as "err" and is not passed on.
    try {
			switch (col) {
			  case NT_CM_CPU_ID_COLUMN:
					return new String ("CPU #" + processorData.getInstanceName(row));

			  case NT_CM_MODE_PERCENT_COLUMN: {
					long[] iUpdateArr = new long [3];
					// Get the rounded percent of user, privileged and null time.
				  int fzUser = (int) Math.round(processorData.getPctUserTime(row));
					int fzPriv = (int) Math.round(processorData.getPctPrivilegedTime(row));
				  int fzNull;

					// Null is derived here and not read. User and privileged are rounded,
					// privileged is cut so the sum is at most 100, and null takes the rest. For
					// example, 60.6 and 39.5 round to 61 and 40, privileged becomes 39, and null
					// becomes 0. If either value is negative, null is 0 and both pass through
					// unchanged.
					if((fzUser >= 0) && (fzPriv >= 0)) {
						if((fzUser + fzPriv) > 100) {
						fzPriv = 100 - fzUser;
						fzNull = 0;
						}
						else {
							fzNull = 100 - fzUser - fzPriv;
						}
					}
					else {
						fzNull = 0;
					}

		  			iUpdateArr[0] = fzUser;
		  			iUpdateArr[1] = fzPriv;
		  			iUpdateArr[2] = fzNull;
					return (iUpdateArr);
				}
			  case NT_CM_DPCS_QUEUED_COLUMN:
					return(fmtDec.format(processorData.getDPCsQueuedPerSec(row) + 0.005, 4, 2));
			  case NT_CM_DPC_RATE_COLUMN:
					return(fmtDec.format(processorData.getDPCRate(row) + 0.005, 4, 2));
			case NT_CM_DPC_BYPASSES_COLUMN:
					return(fmtDec.format(processorData.getDPCBypassesPerSec(row) + 0.005, 4, 2));
			  case NT_CM_APC_BYPASSES_COLUMN:
					return(fmtDec.format(processorData.getAPCBypassesPerSec(row) + 0.005, 4, 2));
			  default:
					return(new String(" "));
			}
    } catch (Exception e) {
      return( new String("err") );
    }
  }

	public Class getColumnClass(int col) {
		// The class comes from row 0, so if reading row 0 throws, every column reports String,
		// including the mode column.
		return getValueAt(0,col).getClass();
	}

	public boolean isCellEditable(int row, int col) {
		return (false);
	}

	public void updateData() {
		// Loading and sorting come before the event, so the table reads its rows again in the new
		// sorted order.
		processorData.loadDataDB();
		processorData.sortDataDB( cpuModesColFields[0], true );
		fireTableDataChanged();
	}
}
