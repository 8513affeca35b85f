/*
 * Describes the columns of the tree-structured Group/Node table, one enum constant per column,
 * each fixing its header label, tooltip, starting width, data class, initial sort direction and
 * whether its data is fixed. Each constant also links to the matching GroupOverviewColumn and
 * NTNodeListColumn, or to null where that view has no such column. The getters return these values
 * as stored, except the tooltip, which is built on each call.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.NTNodeListColumn;
import com.evnolia.am.lib.gui.custom.treetable.TreeTableModel;
import com.evnolia.am.lib.gui.data.AM_ColumnAttributes;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;

/**
 * Parameter block filling table column header renderings.
 */
public enum ContextTreeColumn implements AM_ColumnAttributes {

   /**
    * The only column whose class is TreeTableModel, and the only one mapped in both other views
    * under its own role.
    */
   NODE_NAME ("Groups/Nodes",
              "Tree structured Group/Node hierarchy",
              170, TreeTableModel.class, true, true,
              GroupOverviewColumn.GROUP_NAME,
              NTNodeListColumn.NODE_NAME),
	/**
	 * Passes null for the NT map, so mapNTNcolumn returns null for this column; PFLTS, PFWCOM,
	 * BIO, CPUQS and PROC_CT do the same.
	 */
	ACTIVE_CPUS ("# CPUs", "The number of active CPUs over the number "
                    +"of CPUs in the potential set.",
                    50, Long.class, false, false,
              GroupOverviewColumn.ACTIVE_CPUS, null),
	CPU ("CPU", "Percentage of CPU usage of all processes on the node",
        50, Long.class, false, false,
             GroupOverviewColumn.CPU, 
             NTNodeListColumn.CPU),
	MEM ("MEM", "Percentage of space in memory that all processes "
               +"on the node use",
	    65, Long.class, false, false,
             GroupOverviewColumn.MEM,
             NTNodeListColumn.MEM),
	PFLTS ("PFLTS", "Total page faults and hard page faults per second "
                   +"for all processes on the node",
            65, Long.class, false, false,
           GroupOverviewColumn.PFLTS, null),
	PFWCOM ("PFW/COM", "Number of processes in page fault wait (PFW) and "
	                  +"compute (COM) states",
	    65, Long.class, false, false,
           GroupOverviewColumn.PFWCOM, null),
	BIO ("BIO", "Buffered I/O rate of all processes on the node divided "
               +"by the number of active CPUs",
             50, Long.class, false, false,
            GroupOverviewColumn.BIO, null),
	DIO ("DIO", "Total Direct I/O usage of all processes on the node",
             50, Long.class, false, false,
            GroupOverviewColumn.DIO,
            NTNodeListColumn.DIO),
	/**
	 * The string literals joined with + are one compile-time constant, so splitting a long tooltip
	 * across lines costs nothing at run time.
	 */
	CPUQS ("CPU Qs", "Number of processes in one of the following states: "
		            +"COMO, MWAIT, COLPG, FPG.  If the total is greater "
		            +"than zero, then all the state counts are displayed "
		            +"as COMO/MWAIT/COLPG/FPG.",
	        50, Long.class, false, false,
           GroupOverviewColumn.CPUQS, null),
	EVENTS ("Events", "Number of serious events the node has accumulated",
            50, Long.class, false, false, GroupOverviewColumn.EVENTS, 
            NTNodeListColumn.EVENTS),
	PROC_CT ("Proc Ct", "The number of processes over the maximum number "
                       +"of processes",
             84, Long.class, false, false, GroupOverviewColumn.PROC_CT, null),
	/**
	 * OS_VERSION, HW_MODEL, ARCH and DC pass null for the Group-overview map; together with
	 * NODE_NAME they are the only columns set to ascending sort and fixed data.
	 */
	OS_VERSION ("OS Version",
	           "Version of the operating system on the node or the count of "
	           +"the nodes in each of the color-coded states."
	           +"<p>The color-coded states are as follows:"
	           +"<p>Brown  - Attempted connection to node failed"
	           +"<p>Yellow - Attempting to connect to node"
	           +"<p>Black  - Lost connection to node"
	           +"<p>Red    - Collecting data and posted events for node"
	           +"<p>Green  - Collecting data for node",
	           84, Integer.class, true, true, null, NTNodeListColumn.OS_VERSION),
	HW_MODEL ("HW Model", "Hardware model of the node",
            220, Integer.class, true, true, null, NTNodeListColumn.HW_MODEL),
	/**
	 * Neither map is set here or for DC, so both map methods return null for these two columns.
	 */
	ARCH ("HW Arch", "The node's computer architecture",
           50, Integer.class, true, true, null, null),
	DC ("DC", "The Data Collector capability level and Managed Object "
              + "registration status."
	      +"<p>The status values are as follows:"
	      +"<p>D  - Managed Objects are not supported"
	      +"<p>NS - Registration request not sent"
	      +"<p>S  - Registration request has been sent"
	      +"<p>V  - Registration data has been received and processed"
	      +"<p>E  - Error obtaining registration data",
             50, Integer.class, true, true, null, null);

	private String sColumnName; // proper noun for this column

	private String sToolTipText;

	private int iInitialWidth; // initial column width

	private Class columnClass; // column data type

	/**
	 * Read only through isInitialSortAscending.
	 */
	private boolean bInitalSortAscending;

	/**
	 * True only for the five descriptive columns (names, version, model, architecture, DC); every
	 * metric column passes false.
	 */
	private boolean bStaticColumnData; // is this data a fixed quantity

	private GroupOverviewColumn aGOTcolumn;

	private NTNodeListColumn aNTNcolumn;

	// Accessors,getters -

	public String getColumnName() {
		return sColumnName;
	}

	public String getHeaderToolTip() {
		// The stored text carries no prefix of its own; the prefix is joined on each call, so a
		// change to it reaches every column header.
		return AM_JComponent.getHTMLTipPrefix() + sToolTipText;
	}

	public int getInitialWidth() {
		return iInitialWidth;
	}

	public Class getColumnClass() {
		return columnClass;
	}

	public boolean isInitialSortAscending() {
		return bInitalSortAscending;
	}

	public boolean isStaticData() {
		return bStaticColumnData;
	}

	// column maps -

	public GroupOverviewColumn mapGOTcolumn() {
		// Null for OS_VERSION, HW_MODEL, ARCH and DC, so callers must check before use.
		return aGOTcolumn;
	}
	
   public NTNodeListColumn mapNTNcolumn() {
      // Null for every column whose constant passes null as its last argument, e.g. ACTIVE_CPUS or
      // ARCH.
      return aNTNcolumn;
   }
	
	/**
	 * Enum constructors are implicitly private and run once per constant when the enum class is
	 * initialized, so these fields never change afterwards.
	 */
	ContextTreeColumn(String columnName, String toolTipText, int initialWidth,
			Class columnClass, boolean initialSortAscending,
			boolean staticColumnData, GroupOverviewColumn gotColumn,
			NTNodeListColumn ntnColumn) {
		sColumnName = columnName;
		sToolTipText = toolTipText;
		iInitialWidth = initialWidth;
		this.columnClass = columnClass;
		bInitalSortAscending = initialSortAscending;
		bStaticColumnData = staticColumnData;
		// bind the column maps
		aGOTcolumn = gotColumn;
		aNTNcolumn = ntnColumn;
	}

} // end ContextTreeColumn
