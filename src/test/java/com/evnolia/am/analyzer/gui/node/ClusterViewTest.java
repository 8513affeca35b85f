/*
 * Drives the Cluster Summary tab of an Alpha node window with hand-built replies. First come a
 * cluster transition record and a two-member list, then the SCA port and SCS connection summaries
 * that expanding the local member's row asks for. Each reply goes through the console's packet
 * dispatch, and periodicUpdate plus flushEvents let the tree rebuild before its rendered rows are
 * read. The order matters: the port and connection replies follow the row expansion, and the last
 * expansion pass opens branches that exist only once those replies are in.
 */
package com.evnolia.am.analyzer.gui.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;

import java.awt.EventQueue;
import java.nio.ByteBuffer;
import java.util.List;

import javax.swing.JTree;

import org.junit.Test;

/**
 * The Cluster Summary tree: a row per member (program 1); the member that is this node opens on
 * its SCA ports (program 19), each port on its SCS connections (program 0) and the LAN virtual
 * circuit branch.
 */
public class ClusterViewTest
{
    @Test(timeout = 120000)
    public void memberOpensOnItsPortsAndConnections() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "CLUV1", 0x70001);
        // openAlpha answers the configuration request with this same nonzero CSID, so the node is
        // configured as a cluster member.
        NodeFrame frame = NodeFixture.openAlpha(node, "CLUV1", VMSNodeFrame.CLUSTER_TRANSITION_TAB, 0x70001);
        try {
            INodeTab tab = (INodeTab) NodeWindowTest.tabs(frame).getComponentAt(VMSNodeFrame.CLUSTER_TRANSITION_TAB);
            JTree tree = (JTree) NodeFixture.get(tab, "cluTranTree");
            Packet p = NodeFixture.reply(node, VMSProgram.ORIG_CLUTRAN);
            ByteBuffer b = NodeFixture.le(p);
            b.putShort(40, (short) 54);
            b.putInt(42, 0x401);
            // The transition record names this node's CSID, 0x70001, the same value as in the
            // hello and the configuration.
            b.putInt(46, 0x70001);
            b.putShort(56, (short) 2);
            b.putShort(62, (short) 2);
            NodeFixture.console.processNonHelloPacket(p);
            p = NodeFixture.reply(node, VMSProgram.ORIG_CLUMAN);
            b = NodeFixture.le(p);
            int at = 42;
            // These are two 40-byte member records from offset 42. Member m gets system id 0x400+m
            // and CSID 0x70000+m, so member 1 (0x70001) is this node, and member 2 renders as 0402
            // and 70002 in the row assertion below.
            for (int m = 1; m <= 2; m++, at += 40) {
                b.putShort(at, (short) (0x400 + m));                  // system id
                b.putShort(at + 2, (short) 1);                        // votes
                b.putShort(at + 6, (short) 2);                        // quorum
                b.putInt(at + 8, 0x70000 + m);                        // CSID
                b.putShort(at + 12, (short) 2);                       // member
                b.put(at + 24, (byte) 5);
                NodeFixture.ascii(b, at + 25, "CLUV" + m, 15);
            }
            // A zero longword ends the list. The length at 40 runs from 40 to past that
            // terminator: at is 42 + 2×40 = 122, so the length is 122 + 4 - 40 = 86.
            b.putInt(at, 0);
            b.putShort(40, (short) (at + 4 - 40));
            NodeFixture.console.processNonHelloPacket(p);
            tab.periodicUpdate();        // the node frame runs it off the event thread
            NodeFixture.flushEvents();
            List<String> rows = NodeFixture.rows(tree);
            assertEquals(rows.toString(), 2, rows.size());
            assertTrue(rows.get(1), rows.get(1).matches("CLUV2 +0402 +70002 +1 .*MEMBER.*"));
            EventQueue.invokeAndWait(() -> tree.expandRow(0));      // this node's row asks for its ports
            NodeFixture.flushEvents();

            p = NodeFixture.reply(node, VMSProgram.ORIG_SCA_SUMMARY);
            b = NodeFixture.le(p);
            b.putInt(42, 0x1000);                                     // port block
            // This is member 2's system id, so the port row under this node is headed CLUV2.
            b.putShort(46, (short) 0x402);                            // remote SCS id
            b.putShort(48, (short) 1);
            b.putInt(50, 2);
            NodeFixture.ascii(b, 54, "PEA0", 4);
            b.putShort(40, (short) (2 + 18 + 4));
            NodeFixture.console.processNonHelloPacket(p);
            // Two summaries of the same port and connection, stamped 1000 and then 1100 ticks,
            // give the tab two samples of one connection.
            for (int k = 0; k < 2; k++) {
                p = NodeFixture.reply(node, VMSProgram.ORIG_CDT_SUMMARY);
                b = NodeFixture.le(p);
                b.putInt(42, 0x1000);
                b.putInt(46, 0x2000);                                 // connection
                b.putShort(50, (short) 1);
                NodeFixture.ascii(b, 54, "VMS$DISK_CL_DRVR", 16);
                NodeFixture.ascii(b, 70, "MSCP$DISK", 16);
                b.putInt(42 + 84, 1000 + 100 * k);                    // ticks
                b.putShort(40, (short) (2 + 88 + 12));
                NodeFixture.console.processNonHelloPacket(p);
            }
            tab.periodicUpdate();
            NodeFixture.flushEvents();
            // getRowCount is read again on each pass, so rows added by expanding row r are
            // themselves reached and expanded later in the same loop.
            EventQueue.invokeAndWait(() -> {
                for (int r = 0; r < tree.getRowCount(); r++) tree.expandRow(r);   // opens every branch
            });
            NodeFixture.flushEvents();
            rows = NodeFixture.rows(tree);
            assertTrue(rows.toString(), rows.get(0).startsWith("CLUV1 "));
            assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.matches("CLUV2 +PEA0 .*")));
            assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("VMS$DISK_CL_DRVR  MSCP$DISK")));
            // Either label is accepted for the virtual circuit branch.
            assertTrue(rows.toString(), rows.contains("LAN/IP Virtual Circuit Summary") || rows.contains("LAN Virtual Circuit Summary"));
        } finally {
            EventQueue.invokeAndWait(() -> frame.removeFrame());
        }
    }
}
