/*
 * Builds and looks up the per-node sets of data handlers that turn collected performance records
 * into typed data, with one set for each supported platform. NT nodes get a fixed-size array that
 * is indexed through a static table mapping numeric object ids to slots, filled once by the class
 * initializer. VMS nodes get an EnumMap keyed by program, in which several handlers are given a
 * shared parent handler instance such as the process-id or disk manager. Callers create a set once
 * per node with the matching create method, then resolve each incoming record through
 * getHandlerForObject or getHandlerForProgram. Both lookups return null rather than throwing when
 * no handler is registered.
 */
package com.evnolia.am.data;

import com.evnolia.am.data.fix.VMSFix;
import com.evnolia.am.data.fix.VMSFixLAN;
import com.evnolia.am.data.fix.VMSFixTest;
import com.evnolia.am.data.nt.NTDataHandler;
import com.evnolia.am.data.nt.cache.NTAlphaCacheData;
import com.evnolia.am.data.nt.cache.NTIntelCacheData;
import com.evnolia.am.data.nt.cpu.NTAlphaProcessorData;
import com.evnolia.am.data.nt.cpu.NTIntelProcessorData;
import com.evnolia.am.data.nt.dkinf.NTAlphaDiskInfoData;
import com.evnolia.am.data.nt.dkinf.NTIntelDiskInfoData;
import com.evnolia.am.data.nt.ldisk.NTAlphaLogicalDiskData;
import com.evnolia.am.data.nt.ldisk.NTIntelLogicalDiskData;
import com.evnolia.am.data.nt.mem.NTAlphaMemoryData;
import com.evnolia.am.data.nt.mem.NTIntelMemoryData;
import com.evnolia.am.data.nt.objs.NTAlphaObjectsData;
import com.evnolia.am.data.nt.objs.NTIntelObjectsData;
import com.evnolia.am.data.nt.pdisk.NTAlphaPhysicalDiskData;
import com.evnolia.am.data.nt.pdisk.NTIntelPhysicalDiskData;
import com.evnolia.am.data.nt.sys.NTAlphaSystemData;
import com.evnolia.am.data.nt.sys.NTIntelSystemData;
import com.evnolia.am.data.vms.VMSCoreMOData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.clu.VMSAlphaCluManData;
import com.evnolia.am.data.vms.clu.VMSAlphaClusterTransitionData;
import com.evnolia.am.data.vms.clu.VMSI64CluManData;
import com.evnolia.am.data.vms.clu.VMSI64ClusterTransitionData;
import com.evnolia.am.data.vms.clu.VMSVAXCluManData;
import com.evnolia.am.data.vms.clu.VMSVAXClusterTransitionData;
import com.evnolia.am.data.vms.clu.hw.VMSAlphaCDTSumData;
import com.evnolia.am.data.vms.clu.hw.VMSAlphaNISCAData;
import com.evnolia.am.data.vms.clu.hw.VMSAlphaSCASumData;
import com.evnolia.am.data.vms.clu.hw.VMSI64CDTSumData;
import com.evnolia.am.data.vms.clu.hw.VMSI64NISCAData;
import com.evnolia.am.data.vms.clu.hw.VMSI64SCASumData;
import com.evnolia.am.data.vms.clu.hw.VMSVAXCDTSumData;
import com.evnolia.am.data.vms.clu.hw.VMSVAXNISCAData;
import com.evnolia.am.data.vms.clu.hw.VMSVAXSCASumData;
import com.evnolia.am.data.vms.cpu.VMSAlphaCPUData;
import com.evnolia.am.data.vms.cpu.VMSAlphaCPUModesData;
import com.evnolia.am.data.vms.cpu.VMSI64CPUData;
import com.evnolia.am.data.vms.cpu.VMSI64CPUModesData;
import com.evnolia.am.data.vms.cpu.VMSVAXCPUData;
import com.evnolia.am.data.vms.cpu.VMSVAXCPUModesData;
import com.evnolia.am.data.vms.disk.VMSAlphaDiskIDData;
import com.evnolia.am.data.vms.disk.VMSAlphaDiskManData;
import com.evnolia.am.data.vms.disk.VMSI64DiskIDData;
import com.evnolia.am.data.vms.disk.VMSI64DiskManData;
import com.evnolia.am.data.vms.disk.VMSVAXDiskIDData;
import com.evnolia.am.data.vms.disk.VMSVAXDiskManData;
import com.evnolia.am.data.vms.fs.VMSAlphaPageFileData;
import com.evnolia.am.data.vms.fs.VMSAlphaVolSumData;
import com.evnolia.am.data.vms.fs.VMSI64PageFileData;
import com.evnolia.am.data.vms.fs.VMSI64VolSumData;
import com.evnolia.am.data.vms.fs.VMSVAXPageFileData;
import com.evnolia.am.data.vms.fs.VMSVAXVolSumData;
import com.evnolia.am.data.vms.io.VMSAlphaIOData;
import com.evnolia.am.data.vms.io.VMSI64IOData;
import com.evnolia.am.data.vms.io.VMSVAXIOData;
import com.evnolia.am.data.vms.lock.VMSAlphaLockContentionData;
import com.evnolia.am.data.vms.lock.VMSAlphaSingleLockData;
import com.evnolia.am.data.vms.lock.VMSI64LockContentionData;
import com.evnolia.am.data.vms.lock.VMSI64SingleLockData;
import com.evnolia.am.data.vms.lock.VMSVAXLockContentionData;
import com.evnolia.am.data.vms.lock.VMSVAXSingleLockData;
import com.evnolia.am.data.vms.mem.VMSAlphaMemoryData;
import com.evnolia.am.data.vms.mem.VMSI64MemoryData;
import com.evnolia.am.data.vms.mem.VMSVAXMemoryData;
import com.evnolia.am.data.vms.proc.VMSAlphaPIDManData;
import com.evnolia.am.data.vms.proc.VMSAlphaSingleProcessData;
import com.evnolia.am.data.vms.proc.VMSI64PIDManData;
import com.evnolia.am.data.vms.proc.VMSI64SingleProcessData;
import com.evnolia.am.data.vms.proc.VMSVAXPIDManData;
import com.evnolia.am.data.vms.proc.VMSVAXSingleProcessData;
import com.evnolia.am.data.vms.procwatch.VMSProcWatchData;
import com.evnolia.am.data.vms.rmdriver.RmStatisticsData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.old_data.nt.NTAlphaNode;
import com.evnolia.am.old_data.nt.NTIntelNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.clu.hw.AdapterDetailsIPData;
import com.evnolia.am.old_data.vms.clu.hw.AdapterDetailsLANData;
import com.evnolia.am.old_data.vms.clu.hw.AdapterSummaryLANData;
import com.evnolia.am.old_data.vms.clu.hw.ChannelDetailsLANData;
import com.evnolia.am.old_data.vms.clu.hw.ChannelSummaryLANData;
import com.evnolia.am.old_data.vms.clu.hw.CircuitData;
import com.evnolia.am.old_data.vms.clu.hw.PortData;
import com.evnolia.am.old_data.vms.clu.hw.VCDatLANData;
import com.evnolia.am.old_data.vms.clu.hw.VCSumLANData;
import com.evnolia.am.old_data.vms.mem.VMSRADMemoryData;

import java.util.EnumMap;

/**
 * Stateless factory of static methods. The only shared state is the NT id table, set once by the
 * static initializer and read-only afterwards, so concurrent lookups see the same fixed mapping.
 */
public class DataHandlerFactory
{
    /**
     * Maps an NT object id directly to a slot in a handler array; entries hold -1 for ids with no
     * handler, so the array is sparse (261 entries, 10 of them mapped).
     */
    private static int[] ntObjectIndexMap;
    /**
     * Largest object id present in the table (260), used as the upper bound check before indexing
     * ntObjectIndexMap.
     */
    private static int ntMaxObjectId;
    /**
     * Highest handler slot number (9); every NT handler array is ntLastHandlerIndex + 1 entries
     * long.
     */
    private static int ntLastHandlerIndex;
    /**
     * Template of all-null entries copied into each new NT handler array so that slots without a
     * handler start as null.
     */
    private static BaseData[] nullHandlers;

    /**
     * Runs once at class load and must finish before any method can index the table; the sequence
     * of ids in the max pass and in the slot assignments must list the same ids, or an assignment
     * could fall outside the array.
     */
    static
    {
        // Takes the maximum over every mapped id so the table is exactly large enough; for these
        // ids the result is 260, from the objects entry.
        int maxIndex = 0;

        maxIndex = Math.max(maxIndex,  86); // NTAlphaCacheData, NTIntelCacheData
        // Ids 3 and 0 reserve slots 1 and 2 in the table, but neither create method below fills
        // those slots, so lookups for them return a null handler.
        maxIndex = Math.max(maxIndex,   3);
        maxIndex = Math.max(maxIndex,   0);
        maxIndex = Math.max(maxIndex, 235); // NTAlphaDiskInfoData, NTIntelDiskInfoData
        maxIndex = Math.max(maxIndex, 236); // NTAlphaLogicalDiskData, NTIntelLogicalDiskData
        maxIndex = Math.max(maxIndex,   4); // NTAlphaMemoryData, NTIntelMemoryData
        maxIndex = Math.max(maxIndex, 260); // NTAlphaObjectsData, NTIntelObjectsData
        maxIndex = Math.max(maxIndex, 234); // NTAlphaPhysicalDiskData, NTIntelPhysicalDiskData
        maxIndex = Math.max(maxIndex, 238); // NTAlphaProcessorData, NTIntelProcessorData
        maxIndex = Math.max(maxIndex,   2); // NTAlphaSystemData, NTIntelSystemData

        // Recorded separately so getHandlerIndexForObject can bounds-check without reading the
        // array length.
        ntMaxObjectId = maxIndex;

        // Size is max id plus one so that id 260 itself is a valid index.
        ntObjectIndexMap = new int[ntMaxObjectId + 1];

        // Marks every id as unmapped before the known ids are written; without this, unlisted ids
        // would read 0 and wrongly resolve to the cache handler slot.
        for (int i = 0; i <= ntMaxObjectId; i++)
        {
            ntObjectIndexMap[i] = -1;
        }

        // Each id gets a distinct slot from 0 to 9; for example id 238 maps to slot 8, so the
        // processor handler sits at handlers[8]. Slot numbers must stay unique and contiguous,
        // since arrays are sized from ntLastHandlerIndex.
        ntObjectIndexMap[ 86] = 0; // NTAlphaCacheData, NTIntelCacheData
        ntObjectIndexMap[  3] = 1;
        ntObjectIndexMap[  0] = 2;
        ntObjectIndexMap[235] = 3; // NTAlphaDiskInfoData, NTIntelDiskInfoData
        ntObjectIndexMap[236] = 4; // NTAlphaLogicalDiskData, NTIntelLogicalDiskData
        ntObjectIndexMap[  4] = 5; // NTAlphaMemoryData, NTIntelMemoryData
        ntObjectIndexMap[260] = 6; // NTAlphaObjectsData, NTIntelObjectsData
        ntObjectIndexMap[234] = 7; // NTAlphaPhysicalDiskData, NTIntelPhysicalDiskData
        ntObjectIndexMap[238] = 8; // NTAlphaProcessorData, NTIntelProcessorData
        ntObjectIndexMap[  2] = 9; // NTAlphaSystemData, NTIntelSystemData

        // Must equal the highest slot assigned above; a larger mapped slot would index past the
        // end of every handler array.
        ntLastHandlerIndex = 9;

        // Ten entries, matching the size of every NT handler array created later.
        nullHandlers = new BaseData[ntLastHandlerIndex + 1];

        for (int i = 0; i <= ntLastHandlerIndex; i++)
        {
            nullHandlers[i] = null;
        }
    }

    /**
     * Resolves an NT object id to its handler in the given array in two steps: id to slot via the
     * static table, then slot to array element. Returns null for ids outside 0..260, ids with no
     * table entry, and mapped slots left empty (ids 0 and 3). The array must have at least ten
     * entries, as produced by the create methods. Example: objectId 236 gives slot 4 and so the
     * logical disk handler; objectId 5 gives -1 and so null.
     */
    public static NTDataHandler getHandlerForObject(NTDataHandler[] handlers, int objectId)
    {
        int handlerIndex = getHandlerIndexForObject(objectId);
        NTDataHandler handler = null;

        // Skips indexing for the -1 "no handler" result, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (0 <= handlerIndex)
        {
            handler = handlers[handlerIndex];
        }

        return handler;
    }

    /**
     * Plain EnumMap lookup; yields null for a program with no entry in the given map, for example
     * AM_RADMEM or AM_IP_DAT in a map built for VAX, and also for a null program, since
     * EnumMap.get treats a null key as absent.
     */
    public static VMSDataHandler getHandlerForProgram(EnumMap<VMSProgram, VMSDataHandler> handlers, VMSProgram programNumber)
    {
        return handlers.get(programNumber);
    }

    /**
     * Returns the handler slot for an NT object id, or -1 when the id is negative, above 260, or
     * unmapped; for example -1 and 261 both give -1 without touching the table.
     */
    public static int getHandlerIndexForObject(int objectId)
    {
        int handlerIndex = -1;

        // Range check first so that ids beyond the table, including negative ones, give -1 instead
        // of an index exception.
        if ((0 <= objectId) && (ntMaxObjectId >= objectId))
        {
            handlerIndex = ntObjectIndexMap[objectId];
        }

        return handlerIndex;
    }

    /**
     * Creates a fresh ten-slot array of Alpha-flavored NT handlers, each constructed against the
     * given node, so no handler instance is shared between nodes or between calls. Eight slots
     * receive handlers; the slots for ids 0 and 3 remain null.
     */
    public static NTDataHandler[] createHandlersForNTAlpha(NTAlphaNode node)
    {
        int handlersSize = ntLastHandlerIndex + 1;
        NTDataHandler[] handlers = new NTDataHandler[handlersSize];

        // Starts the new array from the all-null template so every slot not assigned below is
        // explicitly null.
        System.arraycopy(nullHandlers, 0, handlers, 0, handlersSize);

        // Slots are found through the same table the lookups use, keeping placement and lookup in
        // step; an id removed from the static table would make this index -1 and throw here.
        handlers[getHandlerIndexForObject(  2)] = new NTAlphaSystemData(node);
        handlers[getHandlerIndexForObject(238)] = new NTAlphaProcessorData(node);
        handlers[getHandlerIndexForObject(  4)] = new NTAlphaMemoryData(node);
        handlers[getHandlerIndexForObject( 86)] = new NTAlphaCacheData(node);
        handlers[getHandlerIndexForObject(234)] = new NTAlphaPhysicalDiskData(node);
        handlers[getHandlerIndexForObject(235)] = new NTAlphaDiskInfoData(node);
        handlers[getHandlerIndexForObject(236)] = new NTAlphaLogicalDiskData(node);
        handlers[getHandlerIndexForObject(260)] = new NTAlphaObjectsData(node);

        return handlers;
    }

    /**
     * Same layout and slot rules as the Alpha variant, filled with Intel-flavored handler classes;
     * both arrays are interchangeable with getHandlerForObject.
     */
    public static NTDataHandler[] createHandlersForNTIntel(NTIntelNode node)
    {
        int handlersSize = ntLastHandlerIndex + 1;
        NTDataHandler[] handlers = new NTDataHandler[handlersSize];

        System.arraycopy(nullHandlers, 0, handlers, 0, handlersSize);

        handlers[getHandlerIndexForObject(  2)] = new NTIntelSystemData(node);
        handlers[getHandlerIndexForObject(238)] = new NTIntelProcessorData(node);
        handlers[getHandlerIndexForObject(  4)] = new NTIntelMemoryData(node);
        handlers[getHandlerIndexForObject( 86)] = new NTIntelCacheData(node);
        handlers[getHandlerIndexForObject(234)] = new NTIntelPhysicalDiskData(node);
        handlers[getHandlerIndexForObject(235)] = new NTIntelDiskInfoData(node);
        handlers[getHandlerIndexForObject(236)] = new NTIntelLogicalDiskData(node);
        handlers[getHandlerIndexForObject(260)] = new NTIntelObjectsData(node);

        return handlers;
    }

    /**
     * Builds the Alpha program-to-handler map with 35 entries. Some handlers act as shared
     * parents: they are created first and then passed into the constructors of dependent handlers,
     * so those dependents and the map entry for the parent refer to the same instance.
     */
    public static EnumMap<VMSProgram, VMSDataHandler> createHandlersForVMSAlpha(VMSAlphaNode node)
    {
        EnumMap<VMSProgram, VMSDataHandler> handlers = new EnumMap<VMSProgram, VMSDataHandler>(VMSProgram.class);

        // One process-id handler serves the single-process, CPU, I/O and memory handlers as well
        // as its own ORIG_PIDMAN entry, so it must exist before those are constructed.
        VMSAlphaPIDManData pidManData = new VMSAlphaPIDManData(node);
        // Shared with the ORIG_CLUMAN handler, so both see the same cluster transition instance.
        VMSAlphaClusterTransitionData clusterTransitionData = new VMSAlphaClusterTransitionData(node);
        // Passed to the single-lock handler and also registered under ORIG_LOCK_FULL as the same
        // object.
        VMSAlphaLockContentionData lockContentionData = new VMSAlphaLockContentionData(node);

        // A single VMSFix instance is registered under three program keys below, so any state it
        // keeps is shared across those programs for this node.
        VMSFix vmsFix = new VMSFix(node);

        // Parent of the disk id, volume summary and page file handlers, which all receive this
        // same instance.
        VMSAlphaDiskManData diskManData = new VMSAlphaDiskManData(node);

        handlers.put(VMSProgram.ORIG_CPU_MODES,         new VMSAlphaCPUModesData(node));
        handlers.put(VMSProgram.ORIG_PIDMAN,            pidManData);
        handlers.put(VMSProgram.ORIG_SINGLE_PROCESS,    new VMSAlphaSingleProcessData(node, pidManData, null));
        handlers.put(VMSProgram.ORIG_PROC_CPU,          new VMSAlphaCPUData(node, pidManData));
        handlers.put(VMSProgram.ORIG_PROC_IO,           new VMSAlphaIOData(node, pidManData));
        handlers.put(VMSProgram.ORIG_PROC_MEM,          new VMSAlphaMemoryData(node, pidManData));
        handlers.put(VMSProgram.ORIG_CLUTRAN,           clusterTransitionData);
        handlers.put(VMSProgram.ORIG_CLUMAN,            new VMSAlphaCluManData(node, clusterTransitionData));
        handlers.put(VMSProgram.ORIG_CDT_SUMMARY,       new VMSAlphaCDTSumData(node));
        handlers.put(VMSProgram.ORIG_SCA_SUMMARY,       new VMSAlphaSCASumData(node));
        handlers.put(VMSProgram.ORIG_NISCA,             new VMSAlphaNISCAData(node, null, 0));
        handlers.put(VMSProgram.ORIG_LOCK_FULL,         lockContentionData);
        handlers.put(VMSProgram.ORIG_LOCK_SING,         new VMSAlphaSingleLockData(node, lockContentionData, null, 0L));
        // ORIG_DTRAP, ORIG_FETCH and ORIG_TRAP all resolve to vmsFix; replacing the handler for
        // one of them alone requires a separate instance.
        handlers.put(VMSProgram.ORIG_DTRAP,             vmsFix);
        handlers.put(VMSProgram.ORIG_FETCH,             vmsFix);
        handlers.put(VMSProgram.ORIG_TRAP,              vmsFix);
        handlers.put(VMSProgram.TEST_PROG,              new VMSFixTest(node));
        handlers.put(VMSProgram.ORIG_DISKMAN,           diskManData);
        handlers.put(VMSProgram.ORIG_DISK_ID,           new VMSAlphaDiskIDData(node, diskManData));
        handlers.put(VMSProgram.ORIG_VOL_SUMMARY,       new VMSAlphaVolSumData(node, diskManData));
        handlers.put(VMSProgram.ORIG_PAGEFILE,          new VMSAlphaPageFileData(node, diskManData));

        // These cluster LAN, channel, adapter, circuit and port handlers come from the older data
        // package but are registered through the same VMSDataHandler map. Iteration over the map
        // follows the VMSProgram declaration order, not the order of these put calls.
        handlers.put(VMSProgram.AM_VC_LAN_SUM,          new VCSumLANData(node, null, 0));
        handlers.put(VMSProgram.AM_VC_LAN_DAT,          new VCDatLANData(node, null, 0));
        handlers.put(VMSProgram.AM_CHAN_SUM,            new ChannelSummaryLANData(node, null, 0));
        handlers.put(VMSProgram.AM_CHAN_DAT,            new ChannelDetailsLANData(node, null, 0));
        handlers.put(VMSProgram.AM_LAN_IP_SUM,          new AdapterSummaryLANData(node, null, 0));
        handlers.put(VMSProgram.AM_LAN_DAT,             new AdapterDetailsLANData(node, null, 0));
        handlers.put(VMSProgram.AM_IP_DAT,              new AdapterDetailsIPData(node, null, 0));
        handlers.put(VMSProgram.AM_LAN_FIX,             new VMSFixLAN(node));
        handlers.put(VMSProgram.AM_CIRCUIT_DAT,         new CircuitData(node, null, 0));
        handlers.put(VMSProgram.AM_PORT_DAT,            new PortData(node, null, 0));

        handlers.put(VMSProgram.AM_RM_STATISTICS,       new RmStatisticsData(node));

        handlers.put(VMSProgram.AM_MO,                  new VMSCoreMOData(node));
        handlers.put(VMSProgram.AM_RADMEM,              new VMSRADMemoryData(node));
        handlers.put(VMSProgram.AM_PROCWATCH,           new VMSProcWatchData(node));

        return handlers;
    }

    /**
     * Builds the VAX program-to-handler map with the same sharing pattern as Alpha, but with 33
     * entries: AM_IP_DAT and AM_RADMEM are not registered, so lookups of those programs on a VAX
     * node return null.
     */
    public static EnumMap<VMSProgram, VMSDataHandler> createHandlersForVMSVAX(VMSVAXNode node)
    {
        EnumMap<VMSProgram, VMSDataHandler> handlers = new EnumMap<VMSProgram, VMSDataHandler>(VMSProgram.class);

        VMSVAXPIDManData pidManData = new VMSVAXPIDManData(node);
        VMSVAXClusterTransitionData clusterTransitionData = new VMSVAXClusterTransitionData(node);
        VMSVAXLockContentionData lockContentionData = new VMSVAXLockContentionData(node);

        // Same triple registration as on Alpha: one VMSFix serves the dtrap, fetch and trap
        // programs.
        VMSFix vmsFix = new VMSFix(node);

        VMSVAXDiskManData diskManData = new VMSVAXDiskManData(node);

        handlers.put(VMSProgram.ORIG_CPU_MODES,         new VMSVAXCPUModesData(node));
        handlers.put(VMSProgram.ORIG_PIDMAN,            pidManData);
        handlers.put(VMSProgram.ORIG_SINGLE_PROCESS,    new VMSVAXSingleProcessData(node, pidManData, null));
        handlers.put(VMSProgram.ORIG_PROC_CPU,          new VMSVAXCPUData(node, pidManData));
        handlers.put(VMSProgram.ORIG_PROC_IO,           new VMSVAXIOData(node, pidManData));
        handlers.put(VMSProgram.ORIG_PROC_MEM,          new VMSVAXMemoryData(node, pidManData));
        handlers.put(VMSProgram.ORIG_CLUTRAN,           clusterTransitionData);
        handlers.put(VMSProgram.ORIG_CLUMAN,            new VMSVAXCluManData(node, clusterTransitionData));
        handlers.put(VMSProgram.ORIG_CDT_SUMMARY,       new VMSVAXCDTSumData(node));
        handlers.put(VMSProgram.ORIG_SCA_SUMMARY,       new VMSVAXSCASumData(node));
        handlers.put(VMSProgram.ORIG_NISCA,             new VMSVAXNISCAData(node, null, 0));
        handlers.put(VMSProgram.ORIG_LOCK_FULL,         lockContentionData);
        handlers.put(VMSProgram.ORIG_LOCK_SING,         new VMSVAXSingleLockData(node, lockContentionData, null, 0L));
        handlers.put(VMSProgram.ORIG_DTRAP,             vmsFix);
        handlers.put(VMSProgram.ORIG_FETCH,             vmsFix);
        handlers.put(VMSProgram.ORIG_TRAP,              vmsFix);
        handlers.put(VMSProgram.TEST_PROG,              new VMSFixTest(node));
        handlers.put(VMSProgram.ORIG_DISKMAN,           diskManData);
        handlers.put(VMSProgram.ORIG_DISK_ID,           new VMSVAXDiskIDData(node, diskManData));
        handlers.put(VMSProgram.ORIG_VOL_SUMMARY,       new VMSVAXVolSumData(node, diskManData));
        handlers.put(VMSProgram.ORIG_PAGEFILE,          new VMSVAXPageFileData(node, diskManData));

        handlers.put(VMSProgram.AM_VC_LAN_SUM,          new VCSumLANData(node, null, 0));
        handlers.put(VMSProgram.AM_VC_LAN_DAT,          new VCDatLANData(node, null, 0));
        handlers.put(VMSProgram.AM_CHAN_SUM,            new ChannelSummaryLANData(node, null, 0));
        handlers.put(VMSProgram.AM_CHAN_DAT,            new ChannelDetailsLANData(node, null, 0));
        handlers.put(VMSProgram.AM_LAN_IP_SUM,          new AdapterSummaryLANData(node, null, 0));
        handlers.put(VMSProgram.AM_LAN_DAT,             new AdapterDetailsLANData(node, null, 0));
        // The VAX map goes from AM_LAN_DAT straight to AM_LAN_FIX with no IP adapter details
        // entry.
        handlers.put(VMSProgram.AM_LAN_FIX,             new VMSFixLAN(node));
        handlers.put(VMSProgram.AM_CIRCUIT_DAT,         new CircuitData(node, null, 0));
        handlers.put(VMSProgram.AM_PORT_DAT,            new PortData(node, null, 0));

        handlers.put(VMSProgram.AM_RM_STATISTICS,       new RmStatisticsData(node));

        handlers.put(VMSProgram.AM_MO,                  new VMSCoreMOData(node));
        // No RAD memory entry precedes this one for VAX, unlike the Alpha and I64 maps.
        handlers.put(VMSProgram.AM_PROCWATCH,           new VMSProcWatchData(node));

        return handlers;
    }

    /**
     * Builds the I64 program-to-handler map with the same 35 keys as the Alpha map, using
     * I64-specific classes for the platform handlers and the shared LAN, fix, statistics and
     * procwatch classes otherwise.
     */
    public static EnumMap<VMSProgram, VMSDataHandler> createHandlersForVMSI64(VMSI64Node node)
    {
        EnumMap<VMSProgram, VMSDataHandler> handlers = new EnumMap<VMSProgram, VMSDataHandler>(VMSProgram.class);

        // Shared by the single-process, CPU, I/O and memory handlers and by the ORIG_PIDMAN entry,
        // exactly as on the other VMS platforms.
        VMSI64PIDManData pidManData = new VMSI64PIDManData(node);
        VMSI64ClusterTransitionData clusterTransitionData = new VMSI64ClusterTransitionData(node);
        VMSI64LockContentionData lockContentionData = new VMSI64LockContentionData(node);

        // Registered under ORIG_DTRAP, ORIG_FETCH and ORIG_TRAP as one instance.
        VMSFix vmsFix = new VMSFix(node);

        // Shared parent of the disk id, volume summary and page file handlers.
        VMSI64DiskManData diskManData = new VMSI64DiskManData(node);

        handlers.put(VMSProgram.ORIG_CPU_MODES,         new VMSI64CPUModesData(node));
        handlers.put(VMSProgram.ORIG_PIDMAN,            pidManData);
        handlers.put(VMSProgram.ORIG_SINGLE_PROCESS,    new VMSI64SingleProcessData(node, pidManData, null));
        handlers.put(VMSProgram.ORIG_PROC_CPU,          new VMSI64CPUData(node, pidManData));
        handlers.put(VMSProgram.ORIG_PROC_IO,           new VMSI64IOData(node, pidManData));
        handlers.put(VMSProgram.ORIG_PROC_MEM,          new VMSI64MemoryData(node, pidManData));
        handlers.put(VMSProgram.ORIG_CLUTRAN,           clusterTransitionData);
        handlers.put(VMSProgram.ORIG_CLUMAN,            new VMSI64CluManData(node, clusterTransitionData));
        handlers.put(VMSProgram.ORIG_CDT_SUMMARY,       new VMSI64CDTSumData(node));
        handlers.put(VMSProgram.ORIG_SCA_SUMMARY,       new VMSI64SCASumData(node));
        handlers.put(VMSProgram.ORIG_NISCA,             new VMSI64NISCAData(node, null, 0));
        handlers.put(VMSProgram.ORIG_LOCK_FULL,         lockContentionData);
        handlers.put(VMSProgram.ORIG_LOCK_SING,         new VMSI64SingleLockData(node, lockContentionData, null, 0L));
        handlers.put(VMSProgram.ORIG_DTRAP,             vmsFix);
        handlers.put(VMSProgram.ORIG_FETCH,             vmsFix);
        handlers.put(VMSProgram.ORIG_TRAP,              vmsFix);
        handlers.put(VMSProgram.TEST_PROG,              new VMSFixTest(node));
        handlers.put(VMSProgram.ORIG_DISKMAN,           diskManData);
        handlers.put(VMSProgram.ORIG_DISK_ID,           new VMSI64DiskIDData(node, diskManData));
        handlers.put(VMSProgram.ORIG_VOL_SUMMARY,       new VMSI64VolSumData(node, diskManData));
        handlers.put(VMSProgram.ORIG_PAGEFILE,          new VMSI64PageFileData(node, diskManData));

        handlers.put(VMSProgram.AM_VC_LAN_SUM,          new VCSumLANData(node, null, 0));
        handlers.put(VMSProgram.AM_VC_LAN_DAT,          new VCDatLANData(node, null, 0));
        handlers.put(VMSProgram.AM_CHAN_SUM,            new ChannelSummaryLANData(node, null, 0));
        handlers.put(VMSProgram.AM_CHAN_DAT,            new ChannelDetailsLANData(node, null, 0));
        handlers.put(VMSProgram.AM_LAN_IP_SUM,          new AdapterSummaryLANData(node, null, 0));
        handlers.put(VMSProgram.AM_LAN_DAT,             new AdapterDetailsLANData(node, null, 0));
        handlers.put(VMSProgram.AM_IP_DAT,              new AdapterDetailsIPData(node, null, 0));
        handlers.put(VMSProgram.AM_LAN_FIX,             new VMSFixLAN(node));
        handlers.put(VMSProgram.AM_CIRCUIT_DAT,         new CircuitData(node, null, 0));
        handlers.put(VMSProgram.AM_PORT_DAT,            new PortData(node, null, 0));

        handlers.put(VMSProgram.AM_RM_STATISTICS,       new RmStatisticsData(node));

        handlers.put(VMSProgram.AM_MO,                  new VMSCoreMOData(node));
        handlers.put(VMSProgram.AM_RADMEM,              new VMSRADMemoryData(node));
        handlers.put(VMSProgram.AM_PROCWATCH,           new VMSProcWatchData(node));

        return handlers;
    }

    public static void destroyHandlersForNTNode(NTDataHandler[] handlers)
    {
    }

    public static void destroyHandlersForVMSNode(EnumMap<VMSProgram, VMSDataHandler> handlers)
    {
    }
}
