/*
 * Sets up two configured nodes and an explorer for the first, then opens a single-disk frame on
 * the event dispatch thread. Private fields read through NodeFixture.get show that the frame's
 * merge relay keeps a score entry for each of the two nodes, and that the explorer tracks the open
 * frame. Removing the frame takes it out of the explorer's frame vector.
 */
package com.evnolia.am.analyzer.gui.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;

import java.awt.EventQueue;
import java.util.Vector;


import org.junit.Test;

/** The single-disk window: one disk seen from every member of the node's cluster. */
public class SingleDiskWindowTest
{
    @Test(timeout = 120000)
    public void singleDiskWindowHasOneRowPerClusterMember() throws Exception
    {
        Node a = NodeFixture.vmsNode("VMSAXP", "DSKA", 0x20001);
        Node b = NodeFixture.vmsNode("VMSAXP", "DSKB", 0x20002);
        NodeFixture.configure(a, 65536, 1, 0x20001);
        NodeFixture.configure(b, 65536, 1, 0x20002);
        NodeExplorer explorer = NodeFixture.explorer(a, 2);

        Object[] frame = new Object[1];
        // Created on the event dispatch thread and handed back through the one-element array.
        EventQueue.invokeAndWait(() -> frame[0] = explorer.createSingleDiskFrame("$1$DGA100:", 0x100, null));
        NodeFixture.flushEvents();
        // the merge relay listens to the disk data of both members of the cluster
        Object relay = NodeFixture.get(frame[0], "aMergeRelay");
        java.util.Map<?, ?> members = (java.util.Map<?, ?>) NodeFixture.get(relay, "aNodeScores");
        assertEquals(2, members.size());
        assertTrue(members.containsKey(a) && members.containsKey(b));
        Vector<?> open = (Vector<?>) NodeFixture.get(explorer, "aSingleDiskFrameVector");
        assertEquals(1, open.size());
        EventQueue.invokeAndWait(() -> ((com.evnolia.am.analyzer.gui.single.disk.VMSSingleDiskFrame) frame[0]).removeFrame());
        // The same vector read earlier is now empty, so removeFrame deregisters the frame from its
        // explorer.
        assertEquals(0, open.size());
    }
}
