/*
 * Table model over parallel arrays of category names, editable collection data objects and their
 * reference objects, with one row per name. Intervals are stored in milliseconds and shown in
 * seconds. Edits arrive as text, are checked against the row's reference range, are written back
 * in milliseconds and are announced with a cell update event. isCellEditable decides which cells
 * can change, and also whether the event intervals are shown or replaced by "N/A".
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.ConfigurationCollectionRefObj;

import javax.swing.table.AbstractTableModel;

class CollectionTableModel extends AbstractTableModel {

    private static final int MILLISECOND = 1000;

    private final String[] columnNames = {"Collect", "Data", "Display",
                                         "Event", "NoEvent"};

    /**
     * These are the row labels. Their length sets the row count, so both object arrays must be at
     * least as long.
     */
    private String[] dataNames;

    private ConfigurationCollectionDataObj[] collectionDataObjs;
    private ConfigurationCollectionRefObj[] collectionRefObjs;

    public CollectionTableModel(String[] dNames,
                                ConfigurationCollectionDataObj[] cDataObjs,
                                ConfigurationCollectionRefObj[] cRefObjs) {
        dataNames = dNames;
        collectionDataObjs = cDataObjs;
        collectionRefObjs = cRefObjs;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return dataNames.length;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        switch (col) {
            case 0:
                return new Boolean(collectionDataObjs[row].getCollectData());
            case 1:
                return dataNames[row];
            case 2:
                return new Double((double)collectionDataObjs[row].
                        getDisplayInterval()/MILLISECOND);
            // An event or no-event interval that the row cannot edit is shown as the text N/A
            // instead of a number.
            case 3:
                if (isCellEditable(row, col))
                    return new Double((double)collectionDataObjs[row].
                        getEventInterval()/MILLISECOND);
                else
                    return new String("N/A");
            case 4:
                if (isCellEditable(row, col))
                    return new Double((double)collectionDataObjs[row].
                        getNoEventInterval()/MILLISECOND);
                else
                    return new String("N/A");
        }
        return new String("huh?");
    }

    /**
     * Each column's class is taken from row 0's value, so row 0 decides which renderer and editor
     * type the table picks for the whole column.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }


    public boolean isCellEditable(int row, int col) {

        switch (col) {
            case 0:
                return collectionRefObjs[row].getShowCollectCheckBox();
            case 1:
                return false;

            case 2:
                return true;
            case 3:
            case 4:

                if (row==8)
                   return true;

                return collectionRefObjs[row].getShowCollectCheckBox();
        }

        return true;
    }

    public void setValueAt(Object value, int row, int col) {
        try {
            boolean val = false;
            int interval = 0;
            // Interval columns receive text from the editor. A parse failure or a range violation
            // ends in the catch below, which leaves the data object unchanged and fires no event.
            if (col > 1) {
                double min = 0.0;
                double max = 0.0;
                double tmp = Double.valueOf((String)value).doubleValue();

                switch (col) {
                    case 2:
                        min = collectionRefObjs[row].getDisplayIntervalMin();
                        max = collectionRefObjs[row].getDisplayIntervalMax();
                        break;
                    case 3:
                        min = collectionRefObjs[row].getEventIntervalMin();
                        max = collectionRefObjs[row].getEventIntervalMax();
                        break;
                    case 4:
                        min = collectionRefObjs[row].getNoEventIntervalMin();
                        max = collectionRefObjs[row].getNoEventIntervalMax();
                        break;
                }

                // The entry and its bounds are converted the same way before comparing. For
                // example, with a range of 0.5 to 60 seconds, entering 0.25 gives 250, which is
                // below 500 and is rejected.
                interval = (int)(tmp*MILLISECOND+.01);

                if (interval < (int)(min*MILLISECOND+.01) ||
                    interval > (int)(max*MILLISECOND+.01))
                    throw new NumberFormatException("Interval out or range.");

            } else if (col == 0) {
                val = ((Boolean)value).booleanValue();
            }

            switch (col) {
                case 0:
                    collectionDataObjs[row].setCollectData(val);
                    break;
                case 2:
                    collectionDataObjs[row].setDisplayInterval(interval);
                    break;
                case 3:
                    collectionDataObjs[row].setEventInterval(interval);
                    break;
                case 4:
                    collectionDataObjs[row].setNoEventInterval(interval);
                    break;
                // Column 1 is the read-only name column, so nothing is stored or announced.
                default:
                    return;
            }

            fireTableCellUpdated(row, col);
        } catch (Exception e)
        {  // invalid or out-of-range input is ignored
        }
    }
}
