/*
 * Checks that TableSorter reorders a JTable's rows when a header cell is clicked, and that a
 * second click on the same column reverses the order. It also checks that model changes fit into
 * the current order. Each test builds the table on the Swing event thread, gives it real bounds,
 * and sends synthetic clicks to the centre of a header cell.
 */
package com.evnolia.am.lib.util;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.junit.Test;

public class TableSorterTest {

    /**
     * The names start in order but the error counts do not, so sorting column 1 visibly changes
     * the rows. 9 and 10 also show numeric rather than text order.
     */
    private static DefaultTableModel nodes() {
        DefaultTableModel model = new DefaultTableModel(new Object[] {"Node", "Errors"}, 0);
        model.addRow(new Object[] {"ALPHA", Integer.valueOf(9)});
        model.addRow(new Object[] {"BRAVO", Integer.valueOf(10)});
        model.addRow(new Object[] {"CHARLIE", Integer.valueOf(2)});
        return model;
    }

    private static void clickHeader(JTable table, int viewColumn) {
        JTableHeader header = table.getTableHeader();
        Rectangle r = header.getHeaderRect(viewColumn);
        // The click's position is what picks the column, so the header must already have bounds.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0L, 0,
                r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    private static String names(JTable table) {
        StringBuilder sb = new StringBuilder();
        for (int row = 0; row < table.getRowCount(); row++)
            sb.append(table.getValueAt(row, 0)).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void headerClickSortsByThatColumnAndSecondClickReverses() throws Exception {
        // Swing work runs on the event thread. An assertion failure inside comes back from
        // invokeAndWait wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            TableSorter sorter = new TableSorter(nodes());
            JTable table = new JTable(sorter);
            // Without a size and a layout, the header cells have no real bounds for clickHeader to
            // aim at.
            table.setSize(300, 100);
            table.getTableHeader().setSize(300, 20);
            table.doLayout();
            sorter.addMouseListenerToHeaderInTable(table);

            assertEquals("ALPHA BRAVO CHARLIE", names(table));
            clickHeader(table, 1);          // numbers sort by value: 2, 9, 10
            assertEquals("CHARLIE ALPHA BRAVO", names(table));
            // The second click on the same column gives 10, 9, 2.
            clickHeader(table, 1);
            assertEquals("BRAVO ALPHA CHARLIE", names(table));
        });
    }

    @Test
    public void rowsAddedToTheModelTakeTheirPlaceInTheSortOrder() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            DefaultTableModel model = nodes();
            TableSorter sorter = new TableSorter(model);
            JTable table = new JTable(sorter);
            table.setSize(300, 100);
            table.getTableHeader().setSize(300, 20);
            table.doLayout();
            sorter.addMouseListenerToHeaderInTable(table);
            clickHeader(table, 1);

            model.addRow(new Object[] {"DELTA", Integer.valueOf(5)});
            // DELTA with 5 falls between CHARLIE's 2 and ALPHA's 9 without any resort call.
            assertEquals("CHARLIE DELTA ALPHA BRAVO", names(table));
            model.removeRow(0);              // ALPHA
            // After model row 0, ALPHA, is removed, resort is called before the order is checked.
            sorter.resort();
            assertEquals("CHARLIE DELTA BRAVO", names(table));
        });
    }
}
