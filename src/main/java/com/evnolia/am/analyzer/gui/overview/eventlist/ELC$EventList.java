package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.util.VectorSort;
import com.evnolia.am.relay.eventlist.AvailEventBurst;
import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.eventlist.AvailEventFilter;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

import java.awt.event.MouseListener;
import java.util.Vector;

/***
 * <em>Event List</em> Table ("Table") with element items in rows,
 * fields in columns, and a column header.
 * <p>
 * Table related issues are mostly handled by "super", in
 * <em>FilteredTable</em>.
 * <p>
 * This class establishes the column headers, initial column widths
 * and default sort order.
 */
class ELC$EventList extends FilteredTable
	implements ELC$LayoutConstants {
	
	/** Trace switch for sort changes, normally off. */ 
	private static final boolean TRACE_SORT_CHANGES = false; 

	/** Names of the columns in the header bar */
	private static final String kvListHeaders[] = {
		"Node",
		"Group",
		"Date & Time",
		"Severity",
		"Event",
		"Description",
	};

	/**
	 * Initial column widths passed to setColumnWidthsAndRowHeight.
	 */
	private static final int kvInitialColumnWidths[] = {
		10,	 // node Name
		16,  // group name
		25,  // date and time
		6,    // severity
		8,    // event 
		100, // description
	};
	
	/** the mouse listener created for this table */
	private EventListMouseListener aMouseListener;	


	/** 
	 * The sole instance constructor.
	 * <p>
	 * Sets up the model, column widths, sort rules and grid lines.
	 * The default sort is by descending severity.
	 */
	public ELC$EventList(AM_JFrame maFrame) {
		// The six headers, the six widths and the six sort rules must keep the same order and
		// length, since each index means the same column in all three.
		super(
			new ModelSetInEL(kvListHeaders, null),
			maFrame);
		setColumnWidthsAndRowHeight(
			(AM_AsyncTableModel) getModel(),
			kvInitialColumnWidths);
			
		// create an array of comparison objects, one per column
		ColumnSorterInFT[] fvSortRules = new ColumnSorterInFT[6];	
		// Index i of this array sorts column i, counting from 0, while ELC$EventItemSnap numbers
		// the same columns from 1.
		fvSortRules[0] = new SortEL$ByNodeName();
		fvSortRules[1] = new SortEL$ByGroupName();
		fvSortRules[2] = new SortEL$ByDateTime();
		fvSortRules[3] = new SortELBySeverity();
		fvSortRules[4] = new SortELByEventType();
		fvSortRules[5] = new SortEL$ByDescription();
		// Severity is made descending before it is installed, so the default view lists higher
		// severities first.
		fvSortRules[3].setSortIsAscending(false);
		// Index 3 is the severity rule, which becomes the default sort column.
		setSortRules(fvSortRules, 3);
		
		setShowVerticalLines(false);
		setShowHorizontalLines(true);
		
		return;
	} 	
	/** Creates the Event List mouse listener and keeps it */
	protected MouseListener createMouseListener(FilteredTable maTable) {
		aMouseListener = 
			new EventListMouseListener(maTable, super.aFrame);
		return aMouseListener;
	}
	/** 
	 * Passes the command relay on to the mouse listener.
	 */
	public void setCommandRelay(AvailEventFilter maCommandRelay) {
		// aMouseListener is only set when createMouseListener has run, so this must not be called
		// before that.
		aMouseListener.setCommandRelay(maCommandRelay);
	}
	/** sorts the burst's data list by the primary sort rule
	 * and stores it back as sorted data. */
	void sortMonolithic(AvailEventBurst maEdit) {
		// The burst's own data list is sorted by the current primary rule and then stored back as
		// its sorted data.
		ColumnSorterInFT faSortRules = getPrimarySort();
	    Vector faListToSort = maEdit.getDataList();
		VectorSort.sort(faListToSort, faSortRules);
		maEdit.setSortedData(faListToSort);
	}
    /** create internal row managers on each event element */
    public Vector embedDataSet(Vector maEditList) {
		// Rows are made one per element in input order; an empty list gives an empty Vector.
		Vector faTableRows = new Vector(maEditList.size());

		for (int i = 0; i < maEditList.size(); i++) {
			AvailEventElement faItem = (AvailEventElement) maEditList
					.elementAt(i);
			ELC$EventItemSnap faItemSnap = new ELC$EventItemSnap(faItem);
			ModelRowInEL faRow = new ModelRowInEL(faItemSnap,
					faItemSnap.aResourceName);
			// Each row takes its first snap before it is added to the result.
			faRow.takeNextSnap();
			faTableRows.addElement(faRow);
		}
		return faTableRows;
    }
}
