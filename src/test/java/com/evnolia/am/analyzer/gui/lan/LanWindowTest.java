/*
 * Opens one of each LAN window kind through a single node's explorer on the event thread: the VC
 * window, the channel window, two adapter windows and the adapter summary. It checks that each one
 * is showing and that the explorer keeps it in the frame vector for its kind. It then closes them
 * all and checks that those vectors and the VC handler's subordinate list are empty again. Private
 * state is read by reflection through NodeFixture.get, so the field names given here must match
 * the declared fields.
 */
package com.evnolia.am.analyzer.gui.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.lan.adapter.AdapterLANFrame;
import com.evnolia.am.analyzer.gui.lan.adapter.summary.AdapterSummaryFrame;
import com.evnolia.am.analyzer.gui.lan.channel.ChannelLANFrame;
import com.evnolia.am.analyzer.gui.lan.vc.VCLANFrame;
import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.DataHandlerFactory;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms_prog.VMSProgram;

import java.awt.EventQueue;
import java.awt.Window;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

/** The LAN windows, opened as the cluster tree rows open them through the node's explorer. */
public class LanWindowTest
{
    @Test(timeout = 120000)
    public void lanWindowsOpenOnTheNodeAndLetGoOfTheirDataOnClose() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "LANA", 0x30001);
        NodeFixture.configure(node, 65536, 1, 0x30001);
        NodeFixture.register(node, "PEA", "SCS");
        NodeExplorer explorer = NodeFixture.explorer(node, 2);

        Object[] w = new Object[5];
        EventQueue.invokeAndWait(() -> {
            w[0] = explorer.createVCLAN_Frame(1, "LANB", null);
            w[1] = explorer.createChannel_Frame("Channel Details: LANA to LANB", 1, 3, false, null);
            w[2] = explorer.createAdapter_Frame("LAN Device Details: LANA (EWA)", 1, 3, false, null);
            w[3] = explorer.createAdapter_Frame("IP Interface Details: LANA (IE0)", 1, 4, true, null);
            w[4] = explorer.createAdapterSummary_Frame("LANA LAN Device Summary", null);
        });
        NodeFixture.flushEvents();
        for (Object o : w) assertTrue(o.toString(), ((Window) o).isShowing());
        assertEquals(1, open(explorer, "aVCLAN_FrameVector").size());
        assertEquals(1, open(explorer, "aChannel_FrameVector").size());
        // Two adapter frames are expected because the LAN device and IP interface windows both
        // come from createAdapter_Frame, differing only in the boolean argument.
        assertEquals(2, open(explorer, "aAdapter_FrameVector").size());
        assertEquals(1, open(explorer, "aAdapterSummary_FrameVector").size());

        // the VC window has the node collect the details of the virtual circuit on its port
        Vector<?> vcSubs = subordinates(node, VMSProgram.AM_VC_LAN_DAT);
        // The subordinate may appear only after the window is shown, so this polls for up to 50 ×
        // 100 ms, about five seconds, before the size check.
        for (int i = 0; i < 50 && vcSubs.isEmpty(); i++) Thread.sleep(100);
        assertEquals(1, vcSubs.size());

        // All five removeFrame calls run in one event-thread task, so every window is closed
        // before the vectors are read again.
        EventQueue.invokeAndWait(() -> {
            ((VCLANFrame) w[0]).removeFrame();
            ((ChannelLANFrame) w[1]).removeFrame();
            ((AdapterLANFrame) w[2]).removeFrame();
            ((AdapterLANFrame) w[3]).removeFrame();
            ((AdapterSummaryFrame) w[4]).removeFrame();
        });
        assertEquals(0, open(explorer, "aVCLAN_FrameVector").size());
        assertEquals(0, open(explorer, "aChannel_FrameVector").size());
        assertEquals(0, open(explorer, "aAdapter_FrameVector").size());
        assertEquals(0, open(explorer, "aAdapterSummary_FrameVector").size());
        // closing it lets the node stop collecting them
        assertEquals(0, vcSubs.size());
    }

    /**
     * Re-read on each call, so every check sees the explorer's current vector for that window
     * kind.
     */
    private static Vector<?> open(NodeExplorer explorer, String name) throws Exception
    {
        return (Vector<?>) NodeFixture.get(explorer, name);
    }

    /**
     * The node's vHandlerSet maps each program to its handler. The caller keeps this one vector
     * reference and checks it after the close, so the final check relies on the handler emptying
     * this same vector.
     */
    private static Vector<?> subordinates(Node node, VMSProgram program) throws Exception
    {
        @SuppressWarnings("unchecked")
        Map<VMSProgram, ?> handlers = (Map<VMSProgram, ?>) NodeFixture.get(node, "vHandlerSet");
        return (Vector<?>) NodeFixture.get(handlers.get(program), "aSubordinates");
    }
}
