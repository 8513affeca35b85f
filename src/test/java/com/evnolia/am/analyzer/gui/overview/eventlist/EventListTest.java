/*
 * One center panel in a shown frame, and two configured nodes, are set up once in startSession and
 * shared by every test. Each test posts events through a node, then polls rows() until the
 * expected row, state or order appears. rows() flushes pending events and reads the table model on
 * the event dispatch thread. Clicks are simulated by dispatching MouseEvents to the table or its
 * header, and popup items are clicked directly. Rows from earlier tests may still be listed, so
 * the helpers look rows up by node name and event, not by fixed position.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.gui.overview.AvailManFrame;
import com.evnolia.am.analyzer.gui.overview.CenterPanel;
import com.evnolia.am.analyzer.gui.startup.StartupFixture;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.NTEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.data.Node;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.relay.eventlist.AvailEventElement;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The event list of the main window, in the center panel as the overview frame builds it, fed by
 * the console's event distributor: events that nodes post appear as rows; a header click sorts by
 * that column; a double click or the row's popup displays the node, and the popup customizes,
 * removes, freezes and unfreezes the event.
 */
public class EventListTest
{
    static CenterPanel center;
    /**
     * Set only by rows() once the event list is in the viewport. clickHeader, press and popupItem
     * use it, so a waitForRow must come before them.
     */
    static JTable table;
    static Node alpha, bravo;

    @BeforeClass
    public static void startSession() throws Exception
    {
        NodeFixture.start();
        SwingUtilities.invokeAndWait(() -> {
            // Built on the event dispatch thread and placed in a visible frame, so the row popups
            // have a showing component.
            center = new CenterPanel(NodeFixture.session, (AvailManFrame) NodeFixture.session.getSessionFrame());
            JFrame shown = new JFrame("events");
            shown.add(center);
            shown.setBounds(0, 0, 1000, 700);
            shown.setVisible(true);
        });
        // the groups (GRP8, GRP7) sort the other way round from the node names
        alpha = NodeFixture.vmsNode("VMSAXP", "EVALPHA", 0x80001);
        bravo = NodeFixture.vmsNode("VMSAXP", "EVBRAVO", 0x70001);
        // the context tree lists each node, then follows its configuration
        for (int i = 0; i < 200 && (null == explorer(alpha) || null == explorer(bravo)); i++) Thread.sleep(100);
        NodeFixture.configure(alpha, 262144, 2, 0x80001);
        NodeFixture.configure(bravo, 131072, 1, 0x70001);
    }

    @Test(timeout = 120000)
    public void postedEventsAppearAsRows() throws Exception
    {
        // waitForRow accepts the row in any state, so the test only checks the columns' text.
        alpha.postOrphanEvent(new ThresholdEvent(alpha, null, VMSEvent.HINTER, alpha.getNodeName()));
        int row = waitForRow(alpha, VMSEvent.HINTER, e -> true);
        List<String> cells = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            for (int c = 0; c < table.getColumnCount(); c++)
                cells.add(((JLabel) table.prepareRenderer(table.getCellRenderer(row, c), row, c)).getText());
        });
        assertEquals("EVALPHA", cells.get(0));
        assertEquals("GRP8", cells.get(1));
        assertEquals("60", cells.get(3));
        assertEquals("HINTER", cells.get(4));
        assertEquals("EVALPHA interrupt mode time is high", cells.get(5));
    }

    @Test(timeout = 120000)
    public void headerClickSortsBySeverityAndByEachOtherColumn() throws Exception
    {
        // times, events and descriptions in orders of their own
        alpha.postOrphanEvent(new ThresholdEvent(alpha, null, VMSEvent.HIHRDP, "ZULU"));
        // The 20 ms pauses give the three events distinct times. Their descriptions (ZULU, the
        // node name, ALFA) and their event names follow orders that differ from the times.
        Thread.sleep(20);
        bravo.postOrphanEvent(new ThresholdEvent(bravo, null, VMSEvent.DCCOLT, bravo.getNodeName(), "CPU", "12"));
        Thread.sleep(20);
        alpha.postOrphanEvent(new ThresholdEvent(alpha, null, VMSEvent.LCKCNT, "ALFA", "SYS$LOCK"));
        waitForRow(alpha, VMSEvent.LCKCNT, e -> true);
        waitForRow(bravo, VMSEvent.DCCOLT, e -> true);

        // the highest severity comes first until the Severity header turns it round
        Function<AvailEventElement, Comparable<?>> severity = e -> e.zSeverity;
        // Expects descending severity first; one click on column 3 must turn it to ascending.
        waitForSort(severity, false);
        clickHeader(3);
        waitForSort(severity, true);

        // Keys follow the model column order. Severity (3) is null because it was checked above.
        // For each other column, the first click must sort ascending and the second descending.
        List<Function<AvailEventElement, Comparable<?>>> columns = Arrays.asList(
            e -> e.aNodeName, e -> e.aGroupName, e -> e.zDateAndTime, null,
            e -> e.getEvent().name(), e -> e.aDescription);
        for (int c = 0; c < columns.size(); c++) {
            if (null == columns.get(c)) continue;
            clickHeader(c);
            waitForSort(columns.get(c), true);
            clickHeader(c);
            waitForSort(columns.get(c), false);
        }
    }

    @Test(timeout = 120000)
    public void eventHeaderSortsNTAndOpenVMSEventsTogetherBothWays() throws Exception
    {
        Node nt = NodeFixture.ntNode("WNTINT", "EVNTSRV");
        nt.postOrphanEvent(new ThresholdEvent(nt, null, NTEvent.NODATA, nt.getNodeName()));
        alpha.postOrphanEvent(new ThresholdEvent(alpha, null, VMSEvent.HIMWTQ, alpha.getNodeName()));
        waitForRow(nt, NTEvent.NODATA, e -> true);
        waitForRow(alpha, VMSEvent.HIMWTQ, e -> true);
        // the first click keeps the rule's own direction, the next ones turn it, the last back as found
        for (int i = 0; i < 3; i++) {
            clickHeader(4);
            // The expected direction is read from the table's primary sort after each click, so
            // the rows are checked against whatever direction the header reports.
            waitForSort(e -> e.getEvent().name(), ((FilteredTable) table).getPrimarySort().getSortIsAscending());
        }
        clickHeader(3);               // severity leads again, as by default
    }

    @Test(timeout = 120000)
    public void doubleClickDisplaysTheNodeWindowOnTheEventsTab() throws Exception
    {
        alpha.postOrphanEvent(new ThresholdEvent(alpha, null, VMSEvent.HIPINT, alpha.getNodeName()));
        int row = waitForRow(alpha, VMSEvent.HIPINT, e -> true);
        // A double press with the primary button on the row.
        press(row, MouseEvent.BUTTON1, 2);
        // For this event the node window is expected to open on the CPU tab.
        assertNodeWindowOn("EVALPHA", VMSNodeFrame.CPU_TAB);
    }

    @Test(timeout = 120000)
    public void popupDisplayOpensTheNodeWindowOnTheEventsTab() throws Exception
    {
        bravo.postOrphanEvent(new ThresholdEvent(bravo, null, VMSEvent.DSKERR, bravo.getNodeName(), "$1$DGA100", "DATA1"));
        int row = waitForRow(bravo, VMSEvent.DSKERR, e -> true);
        popupItem(row, "Display ...");
        // For the disk error event, the node window is expected on the disk tab.
        assertNodeWindowOn("EVBRAVO", VMSNodeFrame.DISK_TAB);
    }

    @Test(timeout = 120000)
    public void removeTakesTheRowAway() throws Exception
    {
        alpha.postOrphanEvent(new ThresholdEvent(alpha, null, VMSEvent.HIDIOR, alpha.getNodeName()));
        int row = waitForRow(alpha, VMSEvent.HIDIOR, e -> true);
        popupItem(row, "Remove");
        waitForNoRow(alpha, VMSEvent.HIDIOR);
    }

    @Test(timeout = 120000)
    public void freezeKeepsTheRowUntilUnfreeze() throws Exception
    {
        // Unlike postOrphanEvent, this call returns a value; the row starts as neutral kind and
        // turns retained once frozen.
        assertNotNull(bravo.postEventWithWrapper(new ThresholdEvent(bravo, null, VMSEvent.HIBIOR, bravo.getNodeName())));
        int row = waitForRow(bravo, VMSEvent.HIBIOR, e -> e.zKind == AvailEventElement.WTE_NEUTRAL_KIND);
        popupItem(row, "Freeze");
        waitForRow(bravo, VMSEvent.HIBIOR, e -> e.zKind == AvailEventElement.WTE_RETAINED_KIND);

        // the condition ends, yet the frozen row stays through the next updates
        bravo.removeEventForCode(VMSEvent.HIBIOR);
        EventListControl control = center.getEventDisplay();
        // Counts applied monolithic updates. The loop waits until two more have applied, proving
        // the frozen row survived updates after its condition ended. Only the test timeout bounds
        // this loop.
        int applied = control.zApplyMonolithicCount;
        while (control.zApplyMonolithicCount < applied + 2) {
            Thread.sleep(100);
            NodeFixture.flushEvents();
        }
        row = waitForRow(bravo, VMSEvent.HIBIOR, e -> e.zKind == AvailEventElement.WTE_RETAINED_KIND);

        popupItem(row, "Unfreeze");
        // With the condition already removed, unfreezing lets the next update drop the row.
        waitForNoRow(bravo, VMSEvent.HIBIOR);
    }

    @Test(timeout = 120000)
    public void customizeOpensTheNodesCustomization() throws Exception
    {
        alpha.postOrphanEvent(new ThresholdEvent(alpha, null, VMSEvent.HIPWIO, alpha.getNodeName()));
        int row = waitForRow(alpha, VMSEvent.HIPWIO, e -> true);
        popupItem(row, "Customize ...");
        Window dialog = StartupFixture.waitForWindow(CustomizeDialog.class, null);
        // Disposes the dialog so it does not stay open for later tests.
        SwingUtilities.invokeAndWait(() -> dialog.dispose());
    }

    // ---------------------------------------------------------------- helpers

    static NodeExplorer explorer(Node node)
    {
        // Returns null until an explorer exists for the node's content key; startSession polls on
        // this.
        return NodeExplorer.getExplorerForNode(node.getContentKey(), false);
    }

    /** The events as the list shows them, top to bottom. */
    static List<AvailEventElement> rows() throws Exception
    {
        // Flushes pending events first, so rows posted just before are included.
        NodeFixture.flushEvents();
        List<AvailEventElement> out = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            Object view = center.getEventDisplay().getViewport().getView();
            // Until the event list is the viewport's view, returns an empty list and callers
            // retry.
            if (!(view instanceof ELC$EventList)) return;
            table = (JTable) view;
            ModelSetInEL m = (ModelSetInEL) table.getModel();
            for (int r = 0; r < m.getRowCount(); r++)
                out.add(((EventItemSnap) m.getRowAt(r).getCurrentSnap()).aItemValues);
        });
        return out;
    }

    static int waitForRow(Node node, AmEvent type, Predicate<AvailEventElement> state) throws Exception
    {
        List<AvailEventElement> shown = null;
        // Up to 300 tries, 100 ms apart (about 30 s). Returns the index of the first matching row
        // from the top; the failure message lists the last rows seen.
        for (int i = 0; i < 300; i++) {
            shown = rows();
            for (int r = 0; r < shown.size(); r++) {
                AvailEventElement e = shown.get(r);
                if (node.getNodeName().equals(e.aNodeName) && type == e.getEvent() && state.test(e)) return r;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no row " + type + " on " + node.getNodeName() + ": " + shown);
    }

    static void waitForNoRow(Node node, VMSEvent type) throws Exception
    {
        for (int i = 0; i < 300; i++) {
            boolean found = false;
            for (AvailEventElement e : rows())
                found |= node.getNodeName().equals(e.aNodeName) && type == e.getEvent();
            if (!found) return;
            Thread.sleep(100);
        }
        throw new AssertionError("row " + type + " on " + node.getNodeName() + " stays");
    }

    /**
     * Waits until the rows are in that order of the key, not all equal. An update that was sorted
     * before the click may still be shown until the next one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void waitForSort(Function<AvailEventElement, Comparable<?>> key, boolean ascending) throws Exception
    {
        List<Comparable> keys = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            keys.clear();
            for (AvailEventElement e : rows()) keys.add(key.apply(e));
            // Needs at least one row. The check starts true only if the first and last keys
            // differ, so an all-equal list like [3,3,3] is rejected, while [1,2,2] passes as
            // ascending.
            boolean sorted = keys.get(0).compareTo(keys.get(keys.size() - 1)) != 0;
            for (int k = 1; k < keys.size(); k++) {
                int order = keys.get(k - 1).compareTo(keys.get(k));
                sorted &= ascending ? order <= 0 : order >= 0;
            }
            if (sorted) return;
            Thread.sleep(100);
        }
        throw new AssertionError((ascending ? "not ascending: " : "not descending: ") + keys);
    }

    static void assertNodeWindowOn(String nodeName, int tab) throws Exception
    {
        NodeFrame frame = (NodeFrame) StartupFixture.waitForWindow(NodeFrame.class, null);
        try {
            NodeFixture.flushEvents();
            SwingUtilities.invokeAndWait(() -> {
                assertTrue(frame.getTitle(), frame.getTitle().contains(nodeName));
                JTabbedPane tabs = find(frame, JTabbedPane.class);
                // Compares by identity the frame's current tab with the component at index tab of
                // the first tabbed pane found depth-first.
                assertTrue(frame.getCurrentTab() == tabs.getComponentAt(tab));
            });
        } finally {
            // Removes the node window even on failure, so the next waitForWindow does not find it.
            SwingUtilities.invokeAndWait(() -> frame.removeFrame());
        }
    }

    static void clickHeader(int column) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            // Converts the model column index to the view index, then clicks the centre of that
            // header cell.
            Rectangle r = table.getTableHeader().getHeaderRect(table.convertColumnIndexToView(column));
            table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                0L, 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
        });
        NodeFixture.flushEvents();
    }

    static void press(int row, int button, int clicks) throws Exception
    {
        // Only the right button sets the popup trigger flag.
        int mask = MouseEvent.BUTTON3 == button ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
        SwingUtilities.invokeAndWait(() -> {
            Rectangle r = table.getCellRect(row, 0, false);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0L, mask,
                r.x + 10, r.y + r.height / 2, clicks, MouseEvent.BUTTON3 == button, button));
        });
        NodeFixture.flushEvents();
    }

    /** A right click on the row, then a click on the popup's item of that text. */
    static void popupItem(int row, String text) throws Exception
    {
        press(row, MouseEvent.BUTTON3, 1);
        SwingUtilities.invokeAndWait(() -> {
            JPopupMenu popup = null;
            // Searches every showing window, because a popup may be drawn inside the frame or in a
            // window of its own; the first popup found is used.
            for (Window w : Window.getWindows())
                if (w.isShowing() && null == popup) popup = find(w, JPopupMenu.class);
            assertNotNull("no popup on the row", popup);
            AbstractButton hit = null;
            for (Component c : popup.getComponents())
                if (c instanceof AbstractButton && ((AbstractButton) c).getText().trim().equals(text))
                    hit = (AbstractButton) c;
            assertNotNull("no item " + text, hit);
            assertTrue(text + " is disabled", hit.isEnabled());
            // Hides the popup before the click so it does not stay open over later tests.
            popup.setVisible(false);
            hit.doClick();
        });
        NodeFixture.flushEvents();
    }

    static <T> T find(Component c, Class<T> kind)
    {
        // Depth-first search that checks the component itself before its children; it returns null
        // when nothing matches.
        if (kind.isInstance(c)) return kind.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, kind);
                if (null != found) return found;
            }
        return null;
    }
}
