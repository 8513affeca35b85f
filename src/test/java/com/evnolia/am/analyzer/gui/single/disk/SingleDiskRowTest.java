package com.evnolia.am.analyzer.gui.single.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.relay.merge.onedisk.NodeSurveyElement;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;

import org.junit.Test;

/** A double click on a row of the single-disk window opens that node's window on its Disk tab. */
public class SingleDiskRowTest
{
    @Test(timeout = 120000)
    public void doubleClickOnAnI64RowOpensTheI64NodeWindow() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSI64", "ITAN5", 0);
        NodeFixture.configure(node, 131072, 2, 0);
        NodeExplorer explorer = NodeFixture.explorer(node, 5);
        SDF$NodeItemSnap row = new SDF$NodeItemSnap(new NodeSurveyElement("ITAN5",
                node.getContentKey(), "** no data **", 0, -1, -1, -1, -1, -1, -1));
        MouseEvent click = new MouseEvent(new JLabel(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 2, false);

        EventQueue.invokeAndWait(() ->
                new PopupInSDF_ActionListener(click, row, 0, null, explorer, null).doDisplayAction(0));
        Vector<?> open = (Vector<?>) NodeFixture.get(explorer, "aNodeFrameVector");
        assertEquals(1, open.size());
        NodeFrame frame = (NodeFrame) open.get(0);
        try {
            assertTrue(frame instanceof VMSI64NodeFrame);
        } finally {
            EventQueue.invokeAndWait(() -> frame.removeFrame());
        }
    }
}
