package com.evnolia.am.analyzer.gui.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;

import java.awt.EventQueue;
import java.nio.ByteBuffer;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JTree;

import org.junit.Test;

/**
 * The Lock Contention tab: a contended resource (program 9, 116-byte records) shows with its
 * decoded name or, from the View menu, its raw one; opening it asks for its locks (program 10,
 * 32-byte records after the RSB), which show under it with their states and owners, and are
 * counted on its row.
 */
public class LockViewTest
{
    @Test(timeout = 120000)
    public void resourceShowsDecodedOrRawNameAndOpensOnItsLocks() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "LCKV1", 0);
        NodeFrame frame = NodeFixture.openAlpha(node, "LCKV1", VMSNodeFrame.LOCK_CONTENTION_TAB, 0);
        try {
            INodeTab tab = (INodeTab) NodeWindowTest.tabs(frame).getComponentAt(VMSNodeFrame.LOCK_CONTENTION_TAB);
            JTree tree = (JTree) NodeFixture.get(tab, "lockTree");
            NodeFixture.process(node, 0x10, 0x20210, "HOLDER");
            for (int k = 0; k < 2; k++) {
                Packet p = NodeFixture.reply(node, VMSProgram.ORIG_LOCK_FULL);
                ByteBuffer b = NodeFixture.le(p);
                int at = 42;
                b.putLong(at, 0x1000L);                                  // RSB
                b.put(at + 8, (byte) 5);
                b.put(at + 9, (byte) 5);
                b.put(at + 12, (byte) 16);                               // counted name
                NodeFixture.ascii(b, at + 13, "SYS$SYS_ID", 31);
                b.putInt(at + 23, 0x0C01);                               // SCS id 3.1
                at += 116;
                for (int r = 0; r < 7; r++, at += 4) b.putInt(at, 0);
                b.putShort(40, (short) (at - 40));
                NodeFixture.console.processNonHelloPacket(p);
            }
            tab.periodicUpdate();        // the node frame runs it off the event thread
            NodeFixture.flushEvents();
            assertTrue(NodeFixture.rows(tree).toString(), NodeFixture.rows(tree).get(0).startsWith("SYS ID for 0xC01 (DECnet address 3.1)"));

            JMenu names = (JMenu) ((JMenu) NodeFixture.get(frame, "viewMenu")).getItem(0);
            EventQueue.invokeAndWait(() -> names.getItem(0).doClick());         // Raw format
            tab.periodicUpdate();
            NodeFixture.flushEvents();
            assertTrue(NodeFixture.rows(tree).toString(), NodeFixture.rows(tree).get(0).startsWith("SYS$SYS_ID......"));

            EventQueue.invokeAndWait(() -> tree.expandRow(0));
            NodeFixture.flushEvents();
            // The expansion attaches the single-lock program on its own thread; replies that come
            // before it is attached are not taken, so they are sent again until they are.
            for (int k = 0; k < 100 && NodeFixture.rows(tree).size() < 4; k++) {
                if (k >= 2) Thread.sleep(50);
                Packet p = NodeFixture.reply(node, VMSProgram.ORIG_LOCK_SING);
                ByteBuffer b = NodeFixture.le(p);
                b.putInt(42, 0x1000);                                    // RSB, low and high
                b.putInt(46, 0);
                int at = 52;
                for (int l = 0; l < 2; l++, at += 32) {
                    b.putInt(at, 0x100 + l);                             // lock id
                    b.put(at + 4, (byte) 5);                             // requested EX
                    b.put(at + 5, (byte) (l == 0 ? 5 : 0));              // granted
                    b.put(at + 6, (byte) (l == 0 ? 1 : -1));             // granted, waiting
                    b.putInt(at + 24, 0x10);                             // owner PID
                }
                for (int r = 0; r < 6; r++, at += 4) b.putInt(at, 0);
                b.putShort(50, (short) (at - 50));
                b.putShort(40, (short) (at - 40));
                NodeFixture.console.processNonHelloPacket(p);
                tab.periodicUpdate();
                NodeFixture.flushEvents();
            }
            List<String> rows = NodeFixture.rows(tree);
            assertEquals(rows.toString(), 4, rows.size());
            assertTrue(rows.get(0), rows.get(0).contains(" 1/0/1/0 "));  // granted/converting/waiting/stalled
            assertTrue(rows.get(2), rows.get(2).matches("LCKV1 +Granted +HOLDER +00000100 +EX .*"));
            assertTrue(rows.get(3), rows.get(3).matches("LCKV1 +Waiting +HOLDER +00000101 +EX .*"));
        } finally {
            EventQueue.invokeAndWait(() -> frame.removeFrame());
        }
    }
}
