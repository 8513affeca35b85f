package com.evnolia.am.analyzer.gui.node;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.ldisk.NTLogicalDiskData;
import com.evnolia.am.data.nt.pdisk.NTPhysicalDiskData;

import java.awt.EventQueue;
import java.awt.Point;
import java.nio.ByteBuffer;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The NT node window's CPU and Disk views, filled from counter replies in the NT collector's
 * format (an 84-byte header after the frame head, then per instance a name record and 32-byte
 * counter records); rates come from the difference of two replies over the time between them.
 */
public class NTNodeViewsTest
{
    private static final long FREQ = 10000000L;   // performance counter ticks per second

    @Test(timeout = 120000)
    public void cpuAndDiskViewsShowEachInstanceOverTheInterval() throws Exception
    {
        Node node = NodeFixture.ntNode("WNTINT", "NTVIEW1");
        NodeExplorer explorer = NodeFixture.explorer(node, 3);
        NodeFrame[] frame = new NodeFrame[1];
        EventQueue.invokeAndWait(() -> frame[0] = new NTIntelNodeFrame(explorer, new Point(0, 0), "NTVIEW1", NTNodeFrame.NT_CPU_TAB));
        NodeFixture.flushEvents();
        try {
            // processor object 238: user (142) and privileged (144) time in 100 ns units
            NodeFixture.console.processNonHelloPacket(counters(node, 238, 0, new String[] {"0", "1"},
                    new long[][] {{142, 0x100, 0}, {144, 0x100, 0}}));
            NodeFixture.console.processNonHelloPacket(counters(node, 238, 2, new String[] {"0", "1"},
                    new long[][] {{142, 0x100, 12000000}, {144, 0x100, 4000000}}));
            // physical disk object 234: % disk time (200), transfers (212), bytes (218)
            NodeFixture.console.processNonHelloPacket(counters(node, 234, 0, new String[] {"0 C:"},
                    new long[][] {{200, 0x100, 0}, {212, 0, 100}, {218, 0x100, 0}}));
            NodeFixture.console.processNonHelloPacket(counters(node, 234, 2, new String[] {"0 C:"},
                    new long[][] {{200, 0x100, 5000000}, {212, 0, 500}, {218, 0x100, 2097152}}));
            // logical disk object 236: free megabytes (410), % free space (408) over its base
            NodeFixture.console.processNonHelloPacket(counters(node, 236, 2, new String[] {"C:"},
                    new long[][] {{410, 0, 3000}, {408, 0, 250}, {408, 0x30000, 1000}}));

            javax.swing.JTabbedPane pane = NodeWindowTest.tabs(frame[0]);
            Object cpu = pane.getComponentAt(NTNodeFrame.NT_CPU_TAB);
            EventQueue.invokeAndWait(() -> ((INodeTab) cpu).periodicUpdate());
            JTable modes = (JTable) NodeFixture.get(cpu, "modesTable");
            Object[] bar = new Object[1];
            EventQueue.invokeAndWait(() -> {
                assertEquals(2, modes.getRowCount());
                assertEquals("CPU #0", modes.getModel().getValueAt(0, 0));
                bar[0] = modes.prepareRenderer(modes.getCellRenderer(0, 1), 0, 1);
            });
            // 1.2 s user and 0.4 s privileged of 2 s, as the row's bar draws them
            long[] split = (long[]) NodeFixture.get(bar[0], "vPercentArr");
            assertEquals(60, split[0]);
            assertEquals(20, split[1]);
            assertEquals(20, split[2]);

            Object disk = pane.getComponentAt(NTNodeFrame.NT_DISK_TAB);
            EventQueue.invokeAndWait(() -> pane.setSelectedIndex(NTNodeFrame.NT_DISK_TAB));
            NodeFixture.flushEvents();
            EventQueue.invokeAndWait(() -> ((INodeTab) disk).periodicUpdate());
            JTable disks = (JTable) NodeFixture.get(disk, "disksTable");
            EventQueue.invokeAndWait(() -> {
                // logical view: 250 of a 1000 base free, so 75 per cent used
                assertEquals(1, disks.getRowCount());
                assertEquals("C:", disks.getModel().getValueAt(0, 0));
                bar[0] = disks.prepareRenderer(disks.getCellRenderer(0, 4), 0, 4);
                assertEquals("3000 MB", ((String) disks.getModel().getValueAt(0, 5)).trim());
            });
            assertEquals(75, ((long[]) NodeFixture.get(bar[0], "vPercentArr"))[0]);
            java.lang.reflect.Method switchView = disk.getClass().getMethod("switchView", int.class);
            EventQueue.invokeAndWait(() -> {
                try { switchView.invoke(disk, NTNodeFrame.NT_PHYSICAL_DISK_VIEW); }
                catch (Exception e) { throw new IllegalStateException(e); }
                ((INodeTab) disk).periodicUpdate();
                // physical view: 400 transfers, 2 MB and 0.5 s busy in 2 s
                assertEquals("0 C:", disks.getModel().getValueAt(0, 0));
                assertEquals("200.00", ((String) disks.getModel().getValueAt(0, 4)).trim());
                assertEquals("1024.00", ((String) disks.getModel().getValueAt(0, 5)).trim());
                assertEquals("25.00", ((String) disks.getModel().getValueAt(0, 6)).trim());
            });
        } finally {
            EventQueue.invokeAndWait(() -> frame[0].removeFrame());
        }
    }

    @Test(timeout = 120000)
    public void diskFirstSeenInALaterReplyIsRatedOverTheWholePerfTime() throws Exception
    {
        Node node = NodeFixture.ntNode("WNTINT", "NTVIEW2");
        // C: is seen at second 10 and 12, D: only at 12, each with 2400 transfers at 12
        for (int object : new int[] {234, 236}) {
            NodeFixture.console.processNonHelloPacket(counters(node, object, 10, new String[] {"C:"},
                    new long[][] {{212, 0, 2000}}));
            NodeFixture.console.processNonHelloPacket(counters(node, object, 12, new String[] {"C:", "D:"},
                    new long[][] {{212, 0, 2400}}));
        }
        int checked = 0;
        for (Object h : (Object[]) NodeFixture.get(node, "vHandlerSet")) {
            if (h instanceof NTPhysicalDiskData) {
                ((NTPhysicalDiskData) h).setDataDB();
                assertEquals(200.0, ((NTPhysicalDiskData) h).getDiskTransfersPerSec("C:"), 0.001);
                assertEquals(200.0, ((NTPhysicalDiskData) h).getDiskTransfersPerSec("D:"), 0.001);
                checked++;
            } else if (h instanceof NTLogicalDiskData) {
                ((NTLogicalDiskData) h).setDataDB();
                assertEquals(200.0, ((NTLogicalDiskData) h).getDiskTransfersPerSec("C:"), 0.001);
                assertEquals(200.0, ((NTLogicalDiskData) h).getDiskTransfersPerSec("D:"), 0.001);
                checked++;
            }
        }
        assertEquals(2, checked);
    }

    /**
     * One whole reply for the object at the given second: for each instance its name record,
     * then {id, type, value} counters.
     */
    private static Packet counters(Node node, int object, int second, String[] instances, long[][] values)
    {
        Packet p = NodeFixture.reply(node, com.evnolia.am.data.vms_prog.VMSProgram.values()[0]);
        ByteBuffer b = NodeFixture.le(p);
        b.putInt(24, object);
        b.putInt(40, 1);                                  // packet version
        b.putLong(48, second * FREQ);                     // timestamp, 100 ns
        b.putLong(56, second * FREQ);                     // system performance time
        b.putLong(64, FREQ);                              // and its frequency
        b.putShort(88, (short) 1);                        // packet 1
        b.putShort(90, (short) 1);                        // of 1
        b.putInt(96, values.length);
        b.putInt(100, instances.length);
        int at = 20 + 84;
        for (String name : instances) {
            b.putInt(at, -1);
            // the processor handler reads 8-bit names, the disk handlers wide ones ending in a NUL
            byte[] text = object == 238 ? name.getBytes(java.nio.charset.StandardCharsets.US_ASCII)
                    : (name + "\0").getBytes(java.nio.charset.StandardCharsets.UTF_16LE);
            b.putInt(at + 4, text.length);
            for (int i = 0; i < text.length; i++) b.put(at + 8 + i, text[i]);
            at += 8 + text.length;
            for (long[] c : values) {
                b.putInt(at, (int) c[0]);
                b.putInt(at + 4, (int) c[1]);
                b.putInt(at + 12, 8);
                b.putLong(at + 16, c[2]);
                at += 32;
            }
        }
        b.putInt(92, at - 20);                            // size after the frame head
        p.setPacketLength(at);
        return p;
    }
}
