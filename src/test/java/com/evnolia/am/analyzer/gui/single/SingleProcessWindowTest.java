/*
 * Exercises the single-process window end to end through NodeFixture. The first test builds a VMS
 * node with one process and has the explorer open the window on the event thread. It polls until
 * background work puts the process name in the title, hands the console one hand-built reply, and
 * polls until the tab pane appears. It then selects every tab and closes the window, checking the
 * explorer's list of open frames along the way. The second test paints three quota tabs before any
 * data arrives and checks that a CPU time above its limit is recorded as 100 percent.
 */
package com.evnolia.am.analyzer.gui.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.gui.single.process.VMSExecutionRatesTab;
import com.evnolia.am.analyzer.gui.single.process.VMSJobQuotasTab;
import com.evnolia.am.analyzer.gui.single.process.VMSProcessQuotasTab;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import org.junit.Test;

/** The single-process window, opened as the process list's popup opens it. */
public class SingleProcessWindowTest
{
    /**
     * The two-minute timeout bounds the polling loops below: each waits at most about 10 s before
     * its assertion reports the state it found.
     */
    @Test(timeout = 120000)
    public void singleProcessWindowFindsTheProcessOfTheNodeAndLetsGoOnClose() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "ALPHA3", 0);
        NodeFixture.configure(node, 65536, 1, 0);
        // 0x2A5 is the process value that the window is opened with and that the reply carries
        // back, so changing it here means changing it in both places below.
        NodeFixture.process(node, 0x10005, 0x2A5, "SERVER_5");
        NodeExplorer explorer = NodeFixture.explorer(node, 2);

        // A one-element array lets the lambda hand back the frame, since a lambda cannot assign a
        // local variable.
        ContentListener[] frame = new ContentListener[1];
        // invokeAndWait builds the frame on the event thread and returns only once it exists, so
        // the polling below has a window to read.
        EventQueue.invokeAndWait(() -> frame[0] = explorer.createSingleProcessFrame(false, 0x2A5, null));
        Frame window = (Frame) frame[0];
        // the relay prepares the process in the background and the frame takes its name
        for (int i = 0; i < 100 && !window.getTitle().contains("<SERVER_5>"); i++) Thread.sleep(100);
        // Passing the title as the message shows what the window was called if the wait above ran
        // out.
        assertTrue(window.getTitle(), window.getTitle().startsWith("ALPHA3 Single Process <SERVER_5> ("));
        // the first data for the process replaces the waiting pane by the window's tabs
        Packet data = NodeFixture.reply(node, VMSProgram.ORIG_SINGLE_PROCESS);
        java.nio.ByteBuffer b = NodeFixture.le(data);
        b.putInt(42, 0x2A5);                    // the EPID the request carried
        b.putShort(46, (short) (136 + 2));      // one resident-PHD record, no return registers
        b.putInt(48 + 18, 0x2A5);
        // The length covers the 48 bytes before the record plus the one 136-byte record written at
        // offset 48.
        data.setPacketLength(48 + 136);
        // The reply takes effect on the event thread, so the loop below flushes queued events
        // before each look for the tab pane.
        NodeFixture.console.processNonHelloPacket(data);
        JTabbedPane tabs = null;
        for (int i = 0; i < 100 && null == tabs; i++) {
            NodeFixture.flushEvents();
            // tabPane stays null while the waiting pane is shown, which is what ends the loop once
            // data has been handled.
            tabs = (JTabbedPane) NodeFixture.get(window, "tabPane");
            if (null == tabs) Thread.sleep(100);
        }
        assertTrue("no tabs after data", null != tabs);
        assertEquals("Process Information", tabs.getTitleAt(0));
        assertTrue(tabs.getTabCount() >= 6);
        // shown is a final copy for the lambdas, because tabs is reassigned inside the loop and so
        // cannot be captured.
        JTabbedPane shown = tabs;
        for (int i = 0; i < shown.getTabCount(); i++) {
            final int tab = i;
            EventQueue.invokeAndWait(() -> shown.setSelectedIndex(tab));
            // Selecting a tab must make the window's currentTab the very component at that index,
            // not an equal one.
            assertTrue(NodeFixture.get(window, "currentTab") == shown.getComponentAt(tab));
        }

        // The explorer's private vector is read once; the same instance is checked again after the
        // close.
        Vector<?> open = (Vector<?>) NodeFixture.get(explorer, "aSingleProcessFrameVector");
        assertEquals(1, open.size());

        EventQueue.invokeAndWait(() -> ((com.evnolia.am.analyzer.gui.single.process.VMSSingleProcessFrame) window).removeFrame());
        // removeFrame has to take the window out of the explorer's vector as well as dispose it,
        // or a stale entry stays behind.
        assertEquals(0, open.size());
        assertTrue(!window.isDisplayable());
    }

    @Test(timeout = 120000)
    public void quotaBarsPaintBeforeTheFirstDataAndCpuOverItsLimitFillsTheBar() throws Exception
    {
        // All the Swing work runs on the event thread, and checked exceptions are wrapped because
        // a Runnable cannot throw them.
        EventQueue.invokeAndWait(() -> {
            try {
                // quotas is kept in its own variable because it alone receives data after the
                // painting below.
                VMSProcessQuotasTab quotas = new VMSProcessQuotasTab(0);
                // a tab painted before its first data shows empty bars
                for (Object tab : new Object[] { quotas, new VMSExecutionRatesTab(0), new VMSJobQuotasTab(null, 0) }) {
                    JComponent graph = (JComponent) NodeFixture.get(tab, "graph");
                    // The graph is sized to its preferred size first, so painting does not work on
                    // a zero-sized area.
                    graph.setSize(graph.getPreferredSize());
                    graph.paint(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
                }
                // 150 ticks of CPU time against a 100-tick limit
                VMSSingleProcessDataObj process = new VMSSingleProcessDataObj();
                process.iCPUTim = 150;
                process.iCPULim = 100;
                // With 150 ticks used against a limit of 100, the raw ratio is 150 percent, and
                // the assertion below expects it capped at 100.
                quotas.periodicUpdate(new VMSPIDManDataObj(), null, process, null);
                // the other quotas have no limit here, so the CPU bar is the largest
                assertEquals(Long.valueOf(100), java.util.Collections.max(
                    ((java.util.Map<?, Long>) NodeFixture.get(quotas, "percentages")).values()));
            } catch (Exception e) { throw new RuntimeException(e); }
        });
    }
}
