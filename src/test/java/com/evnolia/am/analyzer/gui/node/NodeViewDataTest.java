/*
 * Checks what a VMS node's data handlers store and what its window's tables show after the console
 * is fed hand-built replies. Each test makes a node through NodeFixture and either opens its frame
 * on one tab or only configures it. It then writes records into the reply buffer from offset 42
 * and puts a length short at offset 40. Each reply goes to processNonHelloPacket. Pending events
 * are flushed before cells are read through their renderers on the event thread, and frames are
 * closed in finally blocks. Where rows need names and EPIDs, processes() sends a PIDMAN reply
 * before any sample data.
 */
package com.evnolia.am.analyzer.gui.node;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.mem.VMSMemoryDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;

import java.awt.EventQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The VMS node window's lists, filled through their relays from replies in the collector's
 * format (each record laid out as its loadFromPacket reads it): what each row shows after two
 * samples, 100 ticks (one second) apart, and which rows the node's filters keep.
 */
public class NodeViewDataTest
{
    @Test(timeout = 120000)
    public void cpuProcessListShowsRatesAndKeepsOnlyTheStatesAndPrioritiesTheFilterWants() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "CPUV1", 0);
        // The frame opens on the CPU tab before any data arrive, so the table is filled only by
        // the replies below.
        NodeFrame frame = NodeFixture.openAlpha(node, "CPUV1", VMSNodeFrame.CPU_TAB, 0);
        // The filter is changed in place before the samples are sent, so the relay already applies
        // it when the rows are first built.
        VMSConfigurationFilterCPUDataObj filter = (VMSConfigurationFilterCPUDataObj)
                ((VMSNode) node).getFilterData().getFilter(VMSConfigFilter.CPU);
        filter.bState[12] = true;      // COM shown
        filter.bState[7] = false;      // HIB left out
        filter.iPriority = 4;          // priorities below 4 left out
        filter.dRate = 0;
        try {
            // Only BATCH_1 should pass. SLEEPER is in state 7, which the filter leaves out. LOWPRI
            // has current priority 2, which is below the minimum of 4.
            int[] pids = {0x10, 0x11, 0x12};
            processes(node, pids, new String[] {"BATCH_1", "SLEEPER", "LOWPRI"});
            int[] priority = {6, 6, 2};            // current priorities; base 4
            int[] state = {12, 7, 12};             // COM, HIB, COM
            // Two samples are sent because each rate is the difference between consecutive
            // samples. CPU ticks rise by 50 while absolute ticks rise by 100, which shows as 50.00
            // in the Rate column.
            for (int k = 0; k < 2; k++) {
                Packet reply = NodeFixture.reply(node, VMSProgram.ORIG_PROC_CPU);
                ByteBuffer b = NodeFixture.le(reply);
                // Records start at offset 42 and take 24 bytes each, so three records end at 114.
                int r = 42;
                for (int i = 0; i < pids.length; i++, r += 24) {
                    b.putInt(r, pids[i]);
                    b.put(r + 4, (byte) (63 - priority[i]));       // the collector reports 63 - priority
                    // The base priority is encoded the same way, so 59 becomes 4. Together with
                    // the current 6, the Priority cell reads "6/ 4".
                    b.put(r + 5, (byte) (63 - 4));
                    b.put(r + 6, (byte) state[i]);
                    b.putInt(r + 8, 1000 + 50 * k);                 // CPU ticks
                    b.putInt(r + 12, 10000 + 100 * k);              // absolute ticks
                }
                // A zero PID after the last record ends the list.
                b.putInt(r, 0);
                // The length counts from offset 40 through the four-byte terminator. With three
                // records it is 114 + 4 - 40 = 78.
                b.putShort(40, (short) (r + 4 - 40));
                NodeFixture.console.processNonHelloPacket(reply);
            }
            // The relays hand their updates to the event queue, so this flush must come before
            // reading the table.
            NodeFixture.flushEvents();
            List<List<String>> rows = rows(table(frame, VMSNodeFrame.CPU_TAB, "aCPUProcessActive"));
            assertEquals(Arrays.asList("PID", "Process Name", "Priority", "State", "Rate", "Wait", "Time", "Home RAD"), rows.get(0));
            // The header plus one data row means both filtered processes were dropped.
            assertEquals(rows.toString(), 2, rows.size());
            // The PID column shows the EPID from the PIDMAN reply, 0x20000 + 0x10, as eight hex
            // digits.
            assertEquals(Arrays.asList("00020010", "BATCH_1", "6/ 4", "COM", "50.00"), rows.get(1).subList(0, 5));
        } finally {
            close(frame);
        }
    }

    @Test(timeout = 120000)
    public void processStatesCountEachProcessOnceACycleBeforeThePidsAreKnown() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "CPUV2", 0);
        NodeFixture.configure(node, 262144, 2, 0);
        // No frame is opened here, so the counts are read from the data handler itself.
        com.evnolia.am.old_data.vms.cpu.VMSCPUData cpu = (com.evnolia.am.old_data.vms.cpu.VMSCPUData)
                ((VMSNode) node).pickDataHandler_NotGUI(VMSProgram.ORIG_PROC_CPU);
        int[] state = {12, 7, 7};                  // COM, HIB, HIB; no PIDMAN reply yet
        // The same three PIDs are reported in three cycles, with absolute ticks advancing by 100
        // each time. The totals must still be 3 processes and 2 in state 7, not three times that.
        for (int k = 0; k < 3; k++) {
            Packet reply = NodeFixture.reply(node, VMSProgram.ORIG_PROC_CPU);
            ByteBuffer b = NodeFixture.le(reply);
            int r = 42;
            for (int i = 0; i < state.length; i++, r += 24) {
                b.putInt(r, 0x30 + i);
                b.put(r + 6, (byte) state[i]);
                b.putInt(r + 12, 10000 + 100 * k);
            }
            b.putInt(r, 0);
            b.putShort(40, (short) (r + 4 - 40));
            NodeFixture.console.processNonHelloPacket(reply);
        }
        assertEquals(3, cpu.getProcStateDataObj().getTotalProcesses());
        assertEquals(2, cpu.getProcStateDataObj().getProcStateTotal(7));
    }

    @Test(timeout = 120000)
    public void ioTabShowsProcessIOAndThePageFiles() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "IOV1", 0);
        NodeFrame frame = NodeFixture.openAlpha(node, "IOV1", VMSNodeFrame.IO_TAB, 0);
        try {
            // One process, so the table has the header and one data row.
            processes(node, new int[] {0x10}, new String[] {"SERVER"});
            for (int k = 0; k < 2; k++) {
                Packet reply = NodeFixture.reply(node, VMSProgram.ORIG_PROC_IO);
                ByteBuffer b = NodeFixture.le(reply);
                b.putInt(42, 0x10);
                // Direct I/O rises by 50 and buffered I/O by 20 over 100 ticks. Paging I/O stays
                // at 5, so its rate shows 0.00.
                b.putInt(46, 100 + 50 * k);            // direct I/O
                b.putInt(50, 10 + 20 * k);             // buffered I/O
                b.putInt(54, 5);                       // paging I/O
                b.putShort(58, (short) 150);           // remaining: DIO, BIO, bytes, files
                b.putShort(60, (short) 140);
                b.putInt(62, 65000);
                b.putShort(66, (short) 90);
                b.putShort(68, (short) 100);           // file limit
                b.putInt(70, 1000 + 100 * k);          // uptime ticks
                b.putInt(74, 0);
                // The length is 2 for the length short itself, 32 for the record from 42 to 73,
                // and 4 for the zero terminator at 74.
                b.putShort(40, (short) (2 + 32 + 4));
                NodeFixture.console.processNonHelloPacket(reply);
            }
            // one page file, its name not yet looked up: 1000 pages free, a 500-byte bitmap (4000 pages), index 1
            Packet reply = NodeFixture.reply(node, VMSProgram.ORIG_PAGEFILE);
            ByteBuffer b = NodeFixture.le(reply);
            int r = 42;
            // Each page-file record starts at offset 42 like the process records. The fields below
            // sit at fixed offsets from r.
            b.putInt(r, 0x8000);
            b.putInt(r + 4, 1000);
            b.putInt(r + 8, 500);
            b.putInt(r + 16, 1);
            b.putInt(r + 24, 0x5500);                  // FCB: the name comes from the file ID
            // The shorts 7 and 1 are the values that appear in the "File ID (7,1,0)" name, because
            // no name has been looked up yet.
            b.putShort(r + 28, (short) 7);
            b.putShort(r + 30, (short) 1);
            NodeFixture.ascii(b, r + 34, "PAGEFILE", 12);
            b.put(r + 46, (byte) 4);
            // The host node name sits at r + 47 with its length 4 in the byte before it. It
            // becomes the Host Node cell.
            NodeFixture.ascii(b, r + 47, "IOV1", 15);
            // The length covers the 2-byte length short, the 62-byte record and 12 more bytes.
            b.putShort(40, (short) (2 + 62 + 12));
            NodeFixture.console.processNonHelloPacket(reply);
            NodeFixture.flushEvents();

            // 50 DIO and 20 BIO in the second; the rates start from zero, so 90 % of them show
            List<List<String>> io = rows(table(frame, VMSNodeFrame.IO_TAB, "aIOProcessActive"));
            assertEquals(Arrays.asList("00020010", "SERVER", "45.00", "18.00", "0.00", "10", "150", "140", "65000", "90"), io.get(1));
            // 8192-byte pages are 16 blocks: 64000 blocks, 48000 used
            List<List<String>> files = rows(table(frame, VMSNodeFrame.IO_TAB, "aMemoryFileActive"));
            assertEquals(Arrays.asList("Host Node", "File Name", "Used", "% Used", "Total", "Reservable"), files.get(0));
            // The 4000 pages are 64000 blocks. Of these, 3000 pages (48000 blocks) are in use, and
            // 48000 / 64000 gives 75.00 %.
            assertEquals(Arrays.asList("IOV1", "File ID (7,1,0)", "48000", "75.00", "64000", "N/A"), files.get(1));
        } finally {
            close(frame);
        }
    }

    @Test(timeout = 120000)
    public void memoryProcessListShowsWorkingSetInBlocksAndFaultRates() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "MEMV1", 0);
        NodeFrame frame = NodeFixture.openAlpha(node, "MEMV1", VMSNodeFrame.MEMORY_TAB, 0);
        try {
            processes(node, new int[] {0x10}, new String[] {"SERVER"});
            for (int k = 0; k < 2; k++) {
                Packet reply = NodeFixture.reply(node, VMSProgram.ORIG_PROC_MEM);
                ByteBuffer b = NodeFixture.le(reply);
                b.putInt(42, 0x10);
                // The working set count (300), size (500) and extent (8000) are given in pages. At
                // 16 blocks a page they show as 4800, 8000 and 128000.
                b.putInt(46, 2000);                    // WS default, quota, extent, count, size
                b.putInt(50, 4000);
                b.putInt(54, 8000);
                b.putInt(58, 300);
                b.putInt(62, 500);
                // Faults rise by 200 and faults with I/O by 10 over 100 ticks, giving the 200.00
                // and 10.00 rates.
                b.putInt(66, 1000 + 200 * k);          // faults
                b.putInt(70, 10 + 10 * k);             // faults with I/O
                b.putInt(74, 1000 + 100 * k);          // ticks
                b.putInt(78, 0);
                // The 36-byte record runs from 42 to 77, and the four-byte terminator follows at
                // 78.
                b.putShort(40, (short) (2 + 36 + 4));
                NodeFixture.console.processNonHelloPacket(reply);
            }
            NodeFixture.flushEvents();
            List<List<String>> rows = rows(table(frame, VMSNodeFrame.MEMORY_TAB, "aMemProcessActive"));
            assertEquals(Arrays.asList("PID", "Process Name", "Count", "Size", "Extent", "Rate", "I/O"), rows.get(0));
            // pages of 8192 bytes shown as 512-byte blocks
            assertEquals(Arrays.asList("00020010", "SERVER", "4800", "8000", "128000", "200.00", "10.00"), rows.get(1));
        } finally {
            close(frame);
        }
    }

    @Test(timeout = 120000)
    public void memoryDataScalesTheWorkingSetQuotaToBlocksAsTheSingleProcessViewDoes() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "MEMQ1", 0);
        // Only the data handler is used, so no frame is opened.
        NodeFixture.configure(node, 262144, 2, 0);
        processes(node, new int[] {0x10}, new String[] {"SERVER"});
        for (int k = 0; k < 2; k++) {
            Packet reply = NodeFixture.reply(node, VMSProgram.ORIG_PROC_MEM);
            ByteBuffer b = NodeFixture.le(reply);
            b.putInt(42, 0x10);
            // Only the quota is set. At 16 blocks a page, 4000 pages must be stored as 64000.
            b.putInt(50, 4000);                        // WS quota in pages
            b.putShort(40, (short) (2 + 36 + 4));
            NodeFixture.console.processNonHelloPacket(reply);
        }
        VMSMemoryData mem = (VMSMemoryData) ((VMSNode) node).pickDataHandler_NotGUI(VMSProgram.ORIG_PROC_MEM);
        // The record is looked up by its PID, 0x10. Element 0 of vIsWasMemory is the stored memory
        // sample checked for the scaled quota.
        assertEquals(64000, ((VMSMemoryDataObj) mem.getPIDManData().getPIDManDataObj(true, 0x10).vIsWasMemory.elementAt(0)).iWSQuota);
    }

    @Test(timeout = 120000)
    public void diskStatusAndVolumeViewsShowEachDiskAndHideThePageSwapDisk() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "DKV1", 0);
        NodeFrame frame = NodeFixture.openAlpha(node, "DKV1", VMSNodeFrame.DISK_TAB, 0);
        try {
            Packet list = NodeFixture.reply(node, VMSProgram.ORIG_DISKMAN);
            ByteBuffer b = NodeFixture.le(list);
            // DKA has allocation class 1 and unit 100, which the device column shows as $1$DKA100.
            // DKB has a host path and the PAGESWAP volume name.
            int at = disk(b, 42, 0x100, "DKA", 1, 100, "", "USER1");
            at = disk(b, at, 0x200, "DKB", 0, 0, "DKV1", "PAGESWAP");
            // The length is measured from offset 42. With two 56-byte records it is 154 + 12 - 42
            // + 2 = 126.
            b.putShort(40, (short) (at + 12 - 42 + 2));
            NodeFixture.console.processNonHelloPacket(list);
            for (int k = 0; k < 2; k++) {
                Packet status = NodeFixture.reply(node, VMSProgram.ORIG_DISK_ID);
                b = NodeFixture.le(status);
                // Status records are 21 bytes each and carry the same UCB values as the DISKMAN
                // records, which is how each record is matched to its disk.
                at = 42;
                for (int ucb : new int[] {0x100, 0x200}) {
                    b.putInt(at, ucb);
                    b.putShort(at + 9, (short) 3);             // errors
                    b.putShort(at + 13, (short) 2);            // mount count
                    b.putShort(at + 15, (short) 7);            // transactions
                    b.putInt(at + 17, ucb == 0x100 ? 0x3803 : 0x0800);   // mounted; offline
                    at += 21;
                }
                b.putShort(40, (short) (at + 12 - 42 + 2));
                NodeFixture.console.processNonHelloPacket(status);
                Packet vol = NodeFixture.reply(node, VMSProgram.ORIG_VOL_SUMMARY);
                b = NodeFixture.le(vol);
                at = 42;
                for (int ucb : new int[] {0x100, 0x200}) {
                    b.putInt(at, ucb);
                    // Every volume size is 100000 and 25000 blocks are free, so 75000 are used.
                    // Operations rise by 300 and ticks by 100 between samples, giving 300.00.
                    b.putInt(at + 4, 100000);                  // max block, volume size, limit
                    b.putInt(at + 8, 100000);
                    b.putInt(at + 12, 100000);
                    b.putInt(at + 16, 1000 + 300 * k);         // operations
                    b.putShort(at + 20, (short) 2);            // queue
                    b.putInt(at + 24, 25000);                  // free
                    b.putInt(at + 32, 1000 + 100 * k);         // ticks
                    at += 36;
                }
                b.putShort(40, (short) (at + 12 - 42 + 2));
                NodeFixture.console.processNonHelloPacket(vol);
            }
            NodeFixture.flushEvents();
            List<List<String>> status = rows(table(frame, VMSNodeFrame.DISK_TAB, "aDiskStatusActive"));
            assertEquals(Arrays.asList("Device Name", "Host Path", "Volume Name", "Status", "Error", "Trans", "Mount", "RWait"), status.get(0));
            // The sixth cell is the transaction count 7 and the seventh is the mount count 2,
            // taken from offsets 15 and 13.
            assertEquals(Arrays.asList("$1$DKA100", "", "USER1", "Mounted", "3", "7", "2", "0"), status.get(1));
            assertEquals(2, status.size());                    // the offline disk is not wanted
            List<List<String>> volume = rows(table(frame, VMSNodeFrame.DISK_TAB, "aDiskVolumeActive"));
            assertEquals(2, volume.size());                    // the page/swap disk is left out
            List<String> row = new ArrayList<>(volume.get(1));
            // The bar is not drawn by a JLabel, so rows() records it by class name rather than
            // text. It is removed before comparing.
            row.remove(4);                                     // the % used bar
            // The queue length of 2 shows as 2.00 in the sixth column.
            assertEquals(Arrays.asList("$1$DKA100", "", "USER1", "75000", "25000", "2.00", "300.00", "100000", "100000", "100000"), row);
        } finally {
            close(frame);
        }
    }

    @Test(timeout = 120000)
    public void diskSummaryCountsTheDisksOfTheViewItShows() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "DKV2", 0);
        NodeFrame frame = NodeFixture.openAlpha(node, "DKV2", VMSNodeFrame.DISK_TAB, 0);
        try {
            // the status view is shown; its data comes with two disks known, the volume data with three
            for (int n = 2; n <= 3; n++) {
                Packet list = NodeFixture.reply(node, VMSProgram.ORIG_DISKMAN);
                ByteBuffer b = NodeFixture.le(list);
                int at = 42;
                // Disks get UCBs 0x100, 0x200 and so on, names DKA, DKB and so on, and volume
                // names USER0, USER1 and so on. All are mounted with no host path.
                for (int d = 0; d < n; d++) at = disk(b, at, 0x100 * (d + 1), "DK" + (char) ('A' + d), 1, 100, "", "USER" + d);
                b.putShort(40, (short) (at + 12 - 42 + 2));
                NodeFixture.console.processNonHelloPacket(list);
                for (int k = 0; k < 2; k++) {
                    // With two disks listed, only status data are sent. After the third disk is
                    // added, only volume data are sent. The two summaries must therefore show
                    // different counts.
                    Packet reply = NodeFixture.reply(node, n == 2 ? VMSProgram.ORIG_DISK_ID : VMSProgram.ORIG_VOL_SUMMARY);
                    b = NodeFixture.le(reply);
                    at = 42;
                    for (int d = 0; d < n; d++) {
                        b.putInt(at, 0x100 * (d + 1));
                        if (n == 2) {
                            b.putShort(at + 9, (short) 3);             // errors, mounts, transactions
                            b.putShort(at + 13, (short) 2);
                            b.putShort(at + 15, (short) 7);
                            b.putInt(at + 17, 0x3803);                 // mounted
                            at += 21;
                        } else {
                            b.putInt(at + 4, 100000);
                            b.putInt(at + 8, 100000);
                            b.putInt(at + 12, 100000);
                            b.putInt(at + 24, 25000);
                            b.putInt(at + 32, 1000 + 100 * k);
                            at += 36;
                        }
                    }
                    b.putShort(40, (short) (at + 12 - 42 + 2));
                    NodeFixture.console.processNonHelloPacket(reply);
                }
            }
            NodeFixture.flushEvents();
            Object tab = NodeWindowTest.tabs(frame).getComponentAt(VMSNodeFrame.DISK_TAB);
            String[] summary = new String[2];
            // The methods are found by reflection because the tab's own type is not used here.
            // Private methods declared in superclasses are found too.
            java.lang.reflect.Method switchView = method(tab, "switchView", int.class);
            java.lang.reflect.Method updateTab = method(tab, "updateTab");
            // Switching views and updating the tab touch Swing state, so they run on the event
            // thread. Each view's summary text is captured right after its update.
            EventQueue.invokeAndWait(() -> {
                try {
                    for (int view = 1; view <= 2; view++) {
                        switchView.invoke(tab, view);
                        updateTab.invoke(tab);
                        summary[view - 1] = (String) NodeFixture.get(tab, "aUpdateResult");
                    }
                } catch (Exception e) { throw new AssertionError(e); }
            });
            // The status view counts the two disks its data came with, not the three known later.
            assertEquals(" - Status:  2 disks (2 listed, 0 filtered out)", summary[0]);
            assertEquals(" - Volumes:  3 volumes (3 listed, 0 filtered out)", summary[1]);
        } finally {
            close(frame);
        }
    }

    private static java.lang.reflect.Method method(Object tab, String name, Class<?>... types) throws Exception
    {
        // The search starts at the runtime class and walks up the superclass chain. It returns the
        // first declared match for the name and parameter types.
        for (Class<?> c = tab.getClass(); ; c = c.getSuperclass())
            try {
                java.lang.reflect.Method m = c.getDeclaredMethod(name, types);
                // Access is opened so private methods can be invoked from the test.
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) { /* look in the superclass */ }
    }

    private static void close(NodeFrame frame) throws Exception
    {
        // The frame is removed on the event thread so later tests do not see it.
        EventQueue.invokeAndWait(frame::removeFrame);
    }

    /** One PIDMAN reply listing the processes (70-byte records), EPIDs 0x20000 above the PIDs. */
    private static void processes(Node node, int[] pids, String[] names) throws Exception
    {
        Packet reply = NodeFixture.reply(node, VMSProgram.ORIG_PIDMAN);
        ByteBuffer b = NodeFixture.le(reply);
        int r = 42;
        // In each 70-byte record the PID is at 0, the EPID at 4, the name length at 0x10, the name
        // at 0x11 and "SYSTEM" at 0x32.
        for (int i = 0; i < pids.length; i++, r += 70) {
            b.putInt(r, pids[i]);
            b.putInt(r + 4, 0x20000 + pids[i]);
            b.put(r + 0x10, (byte) names[i].length());
            NodeFixture.ascii(b, r + 0x11, names[i], 15);
            NodeFixture.ascii(b, r + 0x32, "SYSTEM", 12);
        }
        // The list ends with a zero PID. The length at offset 40 then counts through that
        // terminator, as in the sample replies.
        b.putInt(r, 0);
        b.putShort(40, (short) (r + 4 - 40));
        NodeFixture.console.processNonHelloPacket(reply);
    }

    /** One 56-byte DISKMAN record. */
    private static int disk(ByteBuffer p, int at, int ucb, String name, int allocls, int unit, String path, String volume)
    {
        // The UCB value at the start of the record is the key that the status and volume records
        // must repeat.
        p.putInt(at, ucb);
        p.put(at + 4, (byte) name.length());
        NodeFixture.ascii(p, at + 5, name, 15);
        p.putInt(at + 20, allocls);
        p.putShort(at + 24, (short) unit);
        p.put(at + 28, (byte) path.length());
        NodeFixture.ascii(p, at + 29, path, 15);
        NodeFixture.ascii(p, at + 44, volume, 12);
        // The offset of the next record is returned so callers can chain records and then work out
        // the length.
        return at + 56;
    }

    private static JTable table(NodeFrame frame, int tab, String field) throws Exception
    {
        // The table is read from a field of the tab component rather than searched for in the
        // component tree.
        return (JTable) NodeFixture.get(NodeWindowTest.tabs(frame).getComponentAt(tab), field);
    }

    /** The column names, then the text each cell shows as its renderer draws it, row by row. */
    static List<List<String>> rows(JTable t) throws Exception
    {
        List<List<String>> out = new ArrayList<>();
        // The table model and renderers belong to Swing, so they are read on the event thread.
        // This method waits for the read to finish.
        EventQueue.invokeAndWait(() -> {
            List<String> head = new ArrayList<>();
            for (int c = 0; c < t.getColumnCount(); c++) head.add(t.getColumnName(c));
            out.add(head);
            for (int r = 0; r < t.getRowCount(); r++) {
                List<String> row = new ArrayList<>();
                for (int c = 0; c < t.getColumnCount(); c++) {
                    // prepareRenderer returns the configured renderer component, so the text is
                    // exactly what the cell draws, formatting included.
                    java.awt.Component comp = t.prepareRenderer(t.getCellRenderer(r, c), r, c);
                    // Label text is trimmed. A cell drawn by any other kind of component is
                    // recorded by its class name, so it can still be spotted and removed.
                    row.add(comp instanceof JLabel ? ((JLabel) comp).getText().trim() : comp.getClass().getSimpleName());
                }
                out.add(row);
            }
        });
        return out;
    }
}
