/*
 * Tests the context tree table and two related tables by building their Swing components on the
 * event dispatch thread inside invokeAndWait, then asserting from the test thread once flushEDT
 * has drained follow-up events. The first two tests build a small ModelBranchInCT tree by hand,
 * and the others take a session from DiscoveryTest. Some tests read or plant private fields
 * through reflection. Each session is created before any component that depends on it.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.overview.AvailManFrame;
import com.evnolia.am.analyzer.gui.overview.CenterPanel;
import com.evnolia.am.analyzer.gui.startup.StartupFixture;
import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.io.channel.DataChannelDataObj;
import com.evnolia.am.lib.gui.custom.treetable.ColumnSpanMap;

import org.junit.Test;

public class ContextTreeTableTest {

    /**
     * The first empty invokeAndWait returns once everything queued before it has run. The second
     * also waits for events those handlers queued in turn, such as expansion or layout follow-ups.
     * With only one round, an assertion could run before such a second-hand event.
     */
    private static void flushEDT() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void tableRowsFollowTheContextTree() throws Exception {
        // Starts a session before any model or table is created; the returned value is not used.
        StartupFixture.session();
        ModelBranchInCT root = new ModelBranchInCT(0, "Analyzer");
        ModelBranchInCT galaxies = new ModelBranchInCT(3, "Galaxies");
        ModelBranchInCT clusters = new ModelBranchInCT(2, "OpenVMS Clusters");
        ModelBranchInCT cluster = new ModelBranchInCT(2, "CLU1");
        root.add(galaxies);
        root.add(clusters);

        ContextTreeTableModel model = new ContextTreeTableModel(null, root);
        model.setAsksAllowsChildren(false);
        // A one-element array lets the lambda on the event dispatch thread hand the table back,
        // because a lambda may only capture effectively final locals.
        final ContextTreeTable[] table = new ContextTreeTable[1];
        SwingUtilities.invokeAndWait(() -> {
            table[0] = new ContextTreeTable(model);
            table[0].setRowHeight(18);
            // With the root hidden, only its children are rows: galaxies is row 0 and clusters is
            // row 1, which is why the count below is 2.
            table[0].setRootVisible(false);
            table[0].setSize(900, 200);
        });
        flushEDT();
        ContextTreeTable t = table[0];
        JTree tree = t.getTree();
        // The table has one column per ContextTreeColumn constant.
        assertEquals(ContextTreeColumn.values().length, t.getColumnCount());
        assertEquals(2, t.getRowCount());
        // Column 0 returns the tree node object itself, not its text, so identity is checked.
        assertSame(galaxies, t.getValueAt(0, 0));
        assertEquals("OpenVMS Clusters", tree.convertValueToText(clusters, false, false, true, 1, false));

        // a node inserted through the model shows once its branch is expanded
        SwingUtilities.invokeAndWait(() -> {
            // Inserting and expanding on the event dispatch thread makes cluster row 2, after
            // galaxies at 0 and clusters at 1.
            model.insertNodeInto(cluster, clusters, 0);
            t.expandThroughNode(cluster.getParent());
        });
        flushEDT();
        assertEquals(3, t.getRowCount());
        assertSame(cluster, t.getValueAt(2, 0));

        // selecting a table row selects the tree node, and the other way round
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(2, 2));
        // No flush comes before this check, so the tree selection must follow the table selection
        // within the same event.
        assertSame(cluster, tree.getLastSelectedPathComponent());
        SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(1));
        assertEquals(1, t.getSelectedRow());

        // a double click in the tree column collapses the branch under it
        SwingUtilities.invokeAndWait(() -> {
            // Row 1 is the expanded clusters branch; the press lands 4 pixels in, halfway down the
            // row, with a click count of 2. After the collapse, cluster disappears and the count
            // drops from 3 to 2.
            Rectangle r = tree.getRowBounds(1);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0L,
                    InputEvent.BUTTON1_DOWN_MASK, r.x + 4, r.y + r.height / 2, 2, false,
                    MouseEvent.BUTTON1));
        });
        flushEDT();
        assertEquals(2, t.getRowCount());

        // the table paints its tree column and value columns
        SwingUtilities.invokeAndWait(() -> {
            // Paints into an offscreen image; nothing is asserted about the pixels, only that
            // painting completes without throwing.
            BufferedImage img = new BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            t.paint(g);
            g.dispose();
        });
    }

    @Test
    public void aSpannedCellCoversTheColumnsItSpans() throws Exception {
        StartupFixture.session();
        ModelBranchInCT root = new ModelBranchInCT(0, "Analyzer");
        root.add(new ModelBranchInCT(3, "Console"));
        root.add(new ModelBranchInCT(2, "Group"));
        ContextTreeTableModel model = new ContextTreeTableModel(null, root);
        // row 0 spans its first three columns, as a console row does
        ColumnSpanMap map = new ColumnSpanMap() {
                public int columnsSpanned(int row, int column) { return (row == 0 && column == 0) ? 3 : 1; }
                public int visibleCell(int row, int column) { return (row == 0 && column < 3) ? 0 : column; }
            };
        final ContextTreeTable[] table = new ContextTreeTable[1];
        SwingUtilities.invokeAndWait(() -> {
            table[0] = new ContextTreeTable(model, map);
            table[0].setRootVisible(false);
            table[0].setSize(900, 200);
        });
        flushEDT();
        ContextTreeTable t = table[0];
        SwingUtilities.invokeAndWait(() -> {
            // Asking for (0,1) returns the whole span because that cell belongs to column 0. Its
            // left edge matches row 1's column 0, and its right edge matches the end of row 1's
            // column 2.
            Rectangle spanned = t.getCellRect(0, 1, false);
            Rectangle first = t.getCellRect(1, 0, false);
            Rectangle third = t.getCellRect(1, 2, false);
            assertEquals(first.x, spanned.x);
            assertEquals(third.x + third.width, spanned.x + spanned.width);
            // The same x inside column 2 resolves to column 0 on the spanned row and to column 2
            // on row 1.
            assertEquals(0, t.columnAtPoint(new Point(third.x + 2, spanned.y + 2)));
            assertEquals(2, t.columnAtPoint(new Point(third.x + 2, third.y + 2)));
            BufferedImage img = new BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            t.paint(g);
            g.dispose();
        });
    }

    @Test
    public void theMemTipOfAnNTRowIsItsStatusTip() throws Exception {
        DiscoveryTest.Session s = DiscoveryTest.session();
        final ContextTreeTable[] table = new ContextTreeTable[1];
        SwingUtilities.invokeAndWait(() -> {
            // The table is the view inside the center panel's context tree scroll pane, so it is
            // cast back from Component.
            CenterPanel center = new CenterPanel(s.analyzer, (AvailManFrame) s.analyzer.getSessionFrame());
            table[0] = (ContextTreeTable) center.getContextTree().getViewport().getView();
            table[0].setSize(900, 300);
        });
        // The hello packet is handled on the test thread; the table picks up the new node through
        // its own updates.
        s.homeNode.considerHelloPacket(s.ntHello("WNTINT", 0x000c11, "NTMEM1", "NTM"));
        ContextTreeTable t = table[0];
        // Polls up to 100 times, 100 ms apart, until there are at least 3 rows. Reaching the limit
        // does not fail here, and the last row is then taken as the new node.
        for (int i = 0; i < 100 && t.getRowCount() < 3; i++) { Thread.sleep(100); flushEDT(); }
        String[] tip = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // The MEM column's model index is converted to a view index, so the check still holds
            // if the columns are reordered.
            Rectangle r = t.getCellRect(t.getRowCount() - 1, t.convertColumnIndexToView(ContextTreeColumn.MEM.ordinal()), false);
            tip[0] = t.getToolTipText(new MouseEvent(t, MouseEvent.MOUSE_MOVED, 0L, 0, r.x + 2, r.y + 2, 0, false));
        });
        assertTrue(tip[0], tip[0].contains("NTMEM1"));
    }

    @Test
    public void aTooltipLeavesTheRightClickedGroupChosen() throws Exception {
        AnalyzerSession session = DiscoveryTest.session().analyzer;
        ModelGroupInCT first = new ModelGroupInCT(2, "GRP1");
        ModelGroupInCT second = new ModelGroupInCT(2, "GRP2");
        first.takeNextSnap();
        second.takeNextSnap();
        Vector groups = new Vector();
        groups.add(first);
        groups.add(second);
        final GroupOverviewTable[] table = new GroupOverviewTable[1];
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            // The table sits in a visible frame so it is on screen while it handles the right
            // click.
            table[0] = new GroupOverviewTable(null, session, new GroupOverviewTableModel(groups), true);
            frame[0] = new JFrame();
            frame[0].add(table[0]);
            frame[0].setSize(600, 200);
            frame[0].setVisible(true);
        });
        flushEDT();
        GroupOverviewTable t = table[0];
        // Reads the private groupTreeNode field, which holds the group chosen by the last right
        // click.
        Field chosen = GroupOverviewTable.class.getDeclaredField("groupTreeNode");
        chosen.setAccessible(true);
        try {
            SwingUtilities.invokeAndWait(() -> {
                Rectangle r = t.getCellRect(0, 0, false);
                // The right press on row 0 (popup trigger true) and the tooltip over row 1 run in
                // one task, so nothing else runs between them.
                t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0L, InputEvent.BUTTON3_DOWN_MASK,
                        r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3));
                r = t.getCellRect(1, 0, false);
                t.getToolTipText(new MouseEvent(t, MouseEvent.MOUSE_MOVED, 0L, 0, r.x + 2, r.y + 2, 0, false));
            });
            assertSame(first, chosen.get(t));
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    @Test
    public void aConsoleRowTakesThePacketDelaysOfItsChannel() throws Exception {
        DiscoveryTest.Session s = DiscoveryTest.session();
        // A channel data object with a read delay of 12 and a write delay of 35, whose sequence
        // number is bumped once.
        DataChannelDataObj data = new DataChannelDataObj();
        data.setReadPacketDelay(12);
        data.setWritePacketDelay(35);
        data.incDataSequenceNumber();
        // Plants the object in the console stub's private aChannelDataObj field. The row built
        // next then reads 12 and 35 from it.
        Field channel = ConsoleStub.class.getDeclaredField("aChannelDataObj");
        channel.setAccessible(true);
        channel.set(s.console, data);
        ModelConsoleInCT row = new ModelConsoleInCT(s.console);
        assertEquals(12, row.getReadPacketDelay());
        assertEquals(35, row.getWritePacketDelay());
    }
}
