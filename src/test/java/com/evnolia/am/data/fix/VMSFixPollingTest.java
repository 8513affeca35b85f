package com.evnolia.am.data.fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.fs.VMSPageFileDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.Test;

/**
 * The rules the fix requests rest on: a process fix acknowledged with a receipt is polled with
 * the FETCH program until its result comes, unanswered fixes time out, the periodic fix task
 * ends once no fix is left, and fixes started without a fix object take every limit.
 */
public class VMSFixPollingTest
{
    @Test(timeout = 120000)
    public void aReceiptIsPolledWithFetchUntilTheResultAndThenTheTaskEnds() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "POLL", 0);
        ContentProxy fixProxy = fixContent(node);
        VMSFix vmsFix = (VMSFix) ContentBroker.getRawLocal(fixProxy);
        NodeFixture.sentRequests(node);
        VMSFixBaseObj fix = start(vmsFix, fixProxy, vmsFix.createFixBaseObjProxy(fixProxy, 0x2B1, FixType.RESUME_PROC, -1));

        // the trap program with the resume code and the EPID; the node answers with a receipt
        Packet sent = await(node, p -> p.buffer[24] == VMSProgram.ORIG_TRAP.ordinal()
                && loads(p, 0, 26) && loads(p, 1, 0x2B1));
        assertEquals(fix.getFixID(), NodeFixture.le(sent).getInt(62));
        int receipt = 0x80004321;
        Packet reply = reply(node, sent, fix);
        NodeFixture.le(reply).putShort(54, (short) 6).putInt(56, receipt);
        NodeFixture.console.processNonHelloPacket(reply);
        assertEquals(FixState.ACK, fix.getFixState());

        // polled: the receipt in register 0 ahead of the FETCH program; still pending, polled again
        Object programs = NodeFixture.get(NodeFixture.get(node, "prgCode"), "programData");
        Method image = programs.getClass().getDeclaredMethod("getProgram", VMSProgram.class);
        image.setAccessible(true);
        byte[] fetchImage = (byte[]) image.invoke(programs, VMSProgram.ORIG_FETCH);
        int fetchLength = (Integer) programs.getClass().getMethod("getProgramLength", VMSProgram.class)
                .invoke(programs, VMSProgram.ORIG_FETCH);
        for (int poll = 0; poll < 2; poll++) {
            Packet fetch = await(node, p -> loads(p, 0, receipt));
            assertEquals(fix.getFixID(), NodeFixture.le(fetch).getInt(62));
            int at = loadAt(fetch, 0, receipt) + 6;
            assertTrue(Arrays.equals(Arrays.copyOf(fetchImage, fetchLength),
                    Arrays.copyOfRange(fetch.buffer, at, at + fetchLength)));
            for (int i = 0; i < 100 && FixState.PENDING != fix.getFixState(); i++) Thread.sleep(20);
            assertEquals(FixState.PENDING, fix.getFixState());   // polled, as the poll packet left
            reply = reply(node, fetch, fix);
            NodeFixture.le(reply).putShort(54, (short) 4).putShort(56, (short) (poll == 0 ? 724 : 1));
            NodeFixture.console.processNonHelloPacket(reply);
        }
        assertEquals(FixState.EXECUTED, fix.getFixState());
        assertEquals(1, fix.getReturnStatus());

        // nothing is left to send or poll: the periodic task stops itself
        VMSFixPeriodicTask task = (VMSFixPeriodicTask) field(vmsFix, "fixPeriodicTask");
        for (int i = 0; i < 100 && task.isEnabled(); i++) Thread.sleep(50);
        assertFalse(task.isEnabled());
        Thread.sleep(500);
        for (Packet p : NodeFixture.sentRequests(node))
            assertFalse("polled after the result", loads(p, 0, receipt));
    }

    @Test(timeout = 120000)
    public void aFixTheNodeAnswersWithAFailureStatusIsCompletedAsFailed() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "FAIL", 0);
        ContentProxy fixProxy = fixContent(node);
        VMSFix vmsFix = (VMSFix) ContentBroker.getRawLocal(fixProxy);
        NodeFixture.sentRequests(node);
        VMSFixBaseObj fix = start(vmsFix, fixProxy, vmsFix.createFixBaseObjProxy(fixProxy, 0x2B2, FixType.SUSPEND_PROC, -1));

        // the suspend code and the EPID; the node answers with the final status SS$_BADPARAM (20)
        Packet sent = await(node, p -> loads(p, 0, 34) && loads(p, 1, 0x2B2));
        Packet reply = reply(node, sent, fix);
        NodeFixture.le(reply).putShort(54, (short) 4).putShort(56, (short) 20);
        NodeFixture.console.processNonHelloPacket(reply);
        assertEquals(FixState.FIXERROR, fix.getFixState());
        assertEquals(20, fix.getReturnStatus());
    }

    @Test(timeout = 120000)
    public void anUnansweredFixTimesOutButAnUnansweredCrashCountsAsDone() throws Exception
    {
        Field timeout = VMSFix.class.getDeclaredField("FIX_TIMEOUT");
        timeout.setAccessible(true);
        int usual = timeout.getInt(null);
        timeout.setInt(null, 600);
        try {
            timeOut();
        } finally {
            timeout.setInt(null, usual);
        }
    }

    private void timeOut() throws Exception
    {
        ContentProxy fixProxy = fixContent(NodeFixture.vmsNode("VMSAXP", "MUTE", 0));
        VMSFix vmsFix = (VMSFix) ContentBroker.getRawLocal(fixProxy);

        VMSFixBaseObj crash = start(vmsFix, fixProxy, vmsFix.createFixBaseObjProxy(fixProxy, FixType.CRASH_NODE, -1));
        VMSFixBaseObj quorum = start(vmsFix, fixProxy, vmsFix.createFixBaseObjProxy(fixProxy, FixType.ADJUST_QUORUM, -1));

        for (int i = 0; i < 200 && !(crash.fixCompleted() && quorum.fixCompleted()); i++) Thread.sleep(50);
        assertEquals(FixState.EXECUTED, crash.getFixState());
        assertEquals(1, crash.getReturnStatus());
        assertEquals("Crash Node successful", crash.getFixReturnStatusMsg());
        assertEquals(FixState.TMOERROR, quorum.getFixState());
        assertEquals(556, quorum.getReturnStatus());
        assertEquals("Fix timeout for Adjust Quorum Fix", quorum.getFixReturnStatusMsg());
        VMSFixPeriodicTask task = (VMSFixPeriodicTask) field(vmsFix, "fixPeriodicTask");
        for (int i = 0; i < 100 && task.isEnabled(); i++) Thread.sleep(50);
        assertFalse(task.isEnabled());
    }

    @Test(timeout = 120000)
    public void everyLimitOfTheLimitTabCanBeStartedDirectly() throws Exception
    {
        // the limit tab's OK button starts the fix without a fix object of its own
        Node node = NodeFixture.vmsNode("VMSAXP", "LIMS", 0);
        VMSFix vmsFix = (VMSFix) ContentBroker.getRawLocal(fixContent(node));
        NodeFixture.sentRequests(node);
        assertEquals(0, vmsFix.initiateFix(0x2C3, FixType.PROC_LIMIT_AST, 300, 150, -1));
        assertEquals(0, vmsFix.initiateFix(0x2C3, FixType.PROC_LIMIT_PFQ, 9000, 4500, -1));
        // limit code 40 with the new value and the AST (3), then the pagefile quota (9) sub-code
        await(node, p -> loads(p, 0, 40) && loads(p, 1, 0x2C3) && loads(p, 2, 300) && loads(p, 3, 3));
        await(node, p -> loads(p, 0, 40) && loads(p, 1, 0x2C3) && loads(p, 2, 9000) && loads(p, 3, 9));
    }

    @Test(timeout = 120000)
    public void everyPageFileNameLookupOfABatchRunsWhenTheFixesCompleteAtOnce() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "FIDS", 0);
        fixContent(node);
        // a reply for a fix that is not pending stops fix processing: later fixes complete at once
        Packet stray = NodeFixture.reply(node, VMSProgram.ORIG_TRAP);
        ByteBuffer b = NodeFixture.le(stray);
        b.putShort(40, (short) 14);
        b.putInt(42, FixType.FID_TO_FILENAME.getFixFunctionType().ordinal());
        b.putInt(46, 1);
        b.putInt(50, 0x7777);
        NodeFixture.console.processNonHelloPacket(stray);

        // two page files named by file ID, looked up in one batch at the end of the cycle
        Packet reply = NodeFixture.reply(node, VMSProgram.ORIG_PAGEFILE);
        b = NodeFixture.le(reply);
        for (int r = 42, k = 1; k <= 2; k++, r += 62) {
            b.putInt(r, 0x8000 * k);
            b.putInt(r + 24, 0x5500 * k);
            b.putShort(r + 28, (short) (7 * k));
        }
        b.putShort(40, (short) (2 + 2 * 62 + 12));
        NodeFixture.console.processNonHelloPacket(reply);

        VMSPageFileData files = (VMSPageFileData) ((VMSNode) node).pickDataHandler_NotGUI(VMSProgram.ORIG_PAGEFILE);
        assertEquals(2, files.vPageFile.size());
        for (Object file : files.vPageFile)
            assertEquals("Error in collecting data.  Aborting data collection",
                    ((VMSPageFileDataObj) file).aVMSFIDDataObj.sFileName);
    }

    /** The fix content of a configured VMS node with a node window's explorer attached. */
    private static ContentProxy fixContent(Node node) throws Exception
    {
        NodeFixture.configure(node, 65536, 1, 0);
        return ContentBroker.findAttachableContent(NodeFixture.explorer(node, 2).getNodeRef(), VMSProgram.ORIG_DTRAP);
    }

    /** Starts the fix made by the proxy, as the fix dialog does; it is accepted. */
    private static VMSFixBaseObj start(VMSFix vmsFix, ContentProxy fixProxy, ContentProxy made)
    {
        VMSFixBaseObj fix = (VMSFixBaseObj) ContentBroker.getRawLocal(made);
        assertEquals(0, vmsFix.initiateFix(ContentBroker.findAttachableContent(fixProxy, fix.getContentKey(), "")));
        return fix;
    }

    /** A reply to the request, echoing its program and context with the one fix's ID. */
    private static Packet reply(Node node, Packet request, VMSFixBaseObj fix)
    {
        Packet reply = NodeFixture.reply(node, VMSProgram.values()[request.buffer[24]]);
        ByteBuffer b = NodeFixture.le(reply);
        b.putShort(40, (short) 14);
        b.putInt(42, fix.getFixFunctionType().ordinal());
        b.putInt(46, 1);
        b.putInt(50, fix.getFixID());
        return reply;
    }

    private static boolean loads(Packet p, int register, int value)
    {
        return loadAt(p, register, value) > 0;
    }

    /** Where the request's fix part (after the context) loads the value into the register, or -1. */
    private static int loadAt(Packet p, int register, int value)
    {
        ByteBuffer b = NodeFixture.le(p);
        int i = 44;
        while (i + 8 <= p.getPacketLength() && p.buffer[i] == 0x2D && p.buffer[i + 6] == 17) i += 8;
        for (i++; i + 6 <= p.getPacketLength(); i++)
            if (p.buffer[i] == 0x2D && p.buffer[i + 1] == register && b.getInt(i + 2) == value) return i;
        return -1;
    }

    private static Packet await(Node node, Predicate<Packet> match) throws Exception
    {
        for (int i = 0; i < 200; i++) {
            for (Packet p : NodeFixture.sentRequests(node))
                if (match.test(p)) return p;
            Thread.sleep(50);
        }
        throw new AssertionError("no such request");
    }

    private static Object field(Object o, String name) throws Exception
    {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
