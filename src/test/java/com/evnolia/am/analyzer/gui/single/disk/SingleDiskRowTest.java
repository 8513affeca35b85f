/*
 * Covers two behaviours of rows in the single-disk window. The first test builds an I64 node and a
 * row for it with no data. It passes a double click through the popup listener's display action
 * and checks that exactly one node frame opens and that it is the I64 kind. The frame is closed in
 * a finally block so it never outlives the test. The second test works out rates from two volume
 * snapshots and checks how the row formats its queue-length and operation-rate columns.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVolSumDataObj;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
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
        // The row carries the node's content key, which is what lets the click find this node; the
        // -1 values stand for counts the row has no data for.
        SDF$NodeItemSnap row = new SDF$NodeItemSnap(new NodeSurveyElement("ITAN5",
                node.getContentKey(), "** no data **", 0, -1, -1, -1, -1, -1, -1));
        // The arguments are: pressed, time 0, no modifiers, at (1,1), click count 2, not a popup
        // trigger; the count of 2 makes it a double click.
        MouseEvent click = new MouseEvent(new JLabel(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 2, false);

        // doDisplayAction runs on the event thread, because it creates and shows a Swing frame.
        EventQueue.invokeAndWait(() ->
                new PopupInSDF_ActionListener(click, row, 0, null, explorer, null).doDisplayAction(0));
        Vector<?> open = (Vector<?>) NodeFixture.get(explorer, "aNodeFrameVector");
        assertEquals(1, open.size());
        NodeFrame frame = (NodeFrame) open.get(0);
        try {
            assertTrue(frame instanceof VMSI64NodeFrame);
        } finally {
            // Removing the frame in finally keeps it out of the explorer's vector even when the
            // type check fails.
            EventQueue.invokeAndWait(() -> frame.removeFrame());
        }
    }

    /** Queue length and operation rate reach the row in hundredths, as the Volume view reads them. */
    @Test
    public void queueAndOperationRateAreShownInTheirOwnUnits() throws Exception
    {
        VMSVolSumDataObj was = new VMSVolSumDataObj();
        VMSVolSumDataObj is = new VMSVolSumDataObj();
        was.iOpCnt = 1000;
        was.iAbsTimTics = 100000;
        is.iOpCnt = 1450;                       // 450 operations in 5 s: 90 per second
        is.iAbsTimTics = 100500;
        is.iQLen = 4;
        VMSSaveVolSumDataObj save = new VMSSaveVolSumDataObj();
        // The newer snapshot comes first: 450 more operations over 500 more ticks give 90 per
        // second.
        save.calcRateValues(is, was);
        // as relay/merge/onedisk/NodeSurveyFilter builds the row
        SDF$NodeItemSnap row = new SDF$NodeItemSnap(new NodeSurveyElement("ALPHA1", 0, "Mounted",
                0, 0, 50, 0, 2100000, save.iQLen, (int) save.iOpRate));
        AM_JLabel cell = new AM_JLabel();
        // Column 7 is the queue length and column 8 the operation rate; trim drops any padding the
        // cell text carries.
        assertEquals("4.0", row.formatValueInCol(7, cell, cell).getText().trim());
        assertEquals("90.0", row.formatValueInCol(8, cell, cell).getText().trim());
    }
}
