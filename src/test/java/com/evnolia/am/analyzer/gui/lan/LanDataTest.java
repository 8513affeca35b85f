package com.evnolia.am.analyzer.gui.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.lan.vc.VCLANFrame;
import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The VC LAN details window fed by managed-object replies (program 25): a request header that
 * names the virtual circuit's handler by its user context, one management header, then the
 * version 1.1 VC record of 392 bytes; counts show as they come, rates over the 100 ticks between
 * two replies.
 */
public class LanDataTest
{
    @Test(timeout = 120000)
    public void vcWindowShowsReceiveCountsAndRatesFromTheManagedObjectReplies() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "LAND", 0x50001);
        NodeFixture.configure(node, 65536, 1, 0x50001);
        NodeFixture.register(node, "PEA", "SCS");
        NodeExplorer explorer = NodeFixture.explorer(node, 2);
        VCLANFrame[] w = new VCLANFrame[1];
        EventQueue.invokeAndWait(() -> w[0] = (VCLANFrame) explorer.createVCLAN_Frame(1, "LANE", null));
        try {
            @SuppressWarnings("unchecked")
            Map<VMSProgram, ?> handlers = (Map<VMSProgram, ?>) NodeFixture.get(node, "vHandlerSet");
            Vector<?> subs = (Vector<?>) NodeFixture.get(handlers.get(VMSProgram.AM_VC_LAN_DAT), "aSubordinates");
            for (int i = 0; i < 50 && subs.isEmpty(); i++) Thread.sleep(100);
            Object vc = subs.elementAt(0);

            NodeFixture.console.processNonHelloPacket(reply(node, vc, 1000, 100, 50, 4096));
            NodeFixture.flushEvents();
            JTabbedPane tabs = (JTabbedPane) NodeFixture.get(w[0], "tabPane");
            EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Receive")));
            NodeFixture.flushEvents();
            // one reply: counts, and no rate yet
            List<String> first = texts(tabs.getComponentAt(tabs.indexOfTab("Receive")));
            assertTrue(first.toString(), first.containsAll(List.of("100", "4096", "50")));
            assertTrue(first.toString(), first.stream().noneMatch(t -> t.matches("-?\\d+\\.\\d\\d")));

            NodeFixture.console.processNonHelloPacket(reply(node, vc, 1100, 300, 150, 8192));
            NodeFixture.flushEvents();
            List<String> texts = texts(tabs.getComponentAt(tabs.indexOfTab("Receive")));
            // raw counts of the second reply
            assertTrue(texts.toString(), texts.containsAll(List.of("300", "8192", "150")));
            // 200 messages, 100 sequenced and 4096 bytes in one second
            assertTrue(texts.toString(), texts.containsAll(List.of("200.00", "100.00", "4096.00")));
            assertEquals(3, texts.stream().filter(t -> t.matches("-?\\d+\\.\\d\\d")).filter(t -> !t.equals("0.00")).count());
        } finally {
            EventQueue.invokeAndWait(() -> w[0].removeFrame());
        }
    }

    /** One reply to the VC handler: the VC record with its receive counters at the given time. */
    private static Packet reply(Node node, Object handler, int ticks, int msgs, int seq, int bytes)
    {
        Packet p = NodeFixture.reply(node, VMSProgram.AM_MO);
        ByteBuffer b = NodeFixture.le(p);
        int mh = 58;
        int data = 392;
        b.putInt(42, handler.hashCode());          // request header: user context
        b.putInt(46, ticks);                       // absolute time
        b.putShort(50, (short) (8 + 24 + data));
        b.put(52, (byte) (mh - 50));
        b.putInt(54, 1);                           // request header status
        b.put(mh, (byte) 24);                      // management header length
        b.put(mh + 1, (byte) 1);                   // valid, last
        b.put(mh + 5, (byte) 1);                   // status
        b.putShort(mh + 6, (short) data);
        b.put(mh + 17, (byte) 1);                  // one record, parameter version 1.1
        b.put(mh + 18, (byte) 1);
        b.put(mh + 19, (byte) 1);
        b.putInt(mh + 20, handler.hashCode());
        int r = mh + 24;
        b.putShort(r + 24, (short) 5);             // open, path
        b.putInt(r + 216, msgs);                   // received messages
        b.putInt(r + 224, seq);                    // sequenced
        b.putInt(r + 236, bytes);                  // bytes
        p.setPacketLength(r + data);
        return p;
    }

    private static List<String> texts(Component c)
    {
        List<String> out = new ArrayList<>();
        if (c instanceof JLabel && null != ((JLabel) c).getText()) out.add(((JLabel) c).getText().trim());
        if (c instanceof JTextComponent) out.add(((JTextComponent) c).getText().trim());
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) out.addAll(texts(child));
        return out;
    }
}
