/*
 * Holds the shared codes, bit masks, byte sizes and label tables that the viewer uses to read
 * collected OpenVMS and Windows NT performance data. Process state codes double as indexes into
 * the process state label array, and CPU mode state codes double as indexes into the CPU state
 * label array. A static initializer compares each array's length with its count and stops class
 * loading when they differ. Two static predicates sort a process state code by numeric range. The
 * NT section gives packet header sizes, field offsets, object IDs and the counter IDs for each
 * object type.
 */
package com.evnolia.am.data;

/**
 * Every member is static. No constructor is declared, so Java supplies a public no-argument one,
 * though an instance adds nothing. Each static final primitive or String initialized with a
 * literal is a compile-time constant that the compiler copies into every class reading it. After
 * changing such a value, each class using it must be recompiled, or it keeps the old number.
 * Reading those copied constants does not load this class, so the static check below runs only
 * when an array, a String built with new, or a method is first used.
 */
public class DataConstants {

    /**
     * Zero marks success and one marks failure. These two are the only result codes defined here,
     * and both are compared as ints rather than treated as booleans.
     */
    public static final int  DATA_OP_SUCCESS           = 0;
    public static final int  DATA_OP_FAILURE           = 1;

    /**
     * A true value means hidden. A field holding FV_HIDE_THIS_OBJECT is therefore true, and false
     * reads as shown, matching FV_SHOW_THIS_OBJECT.
     */
    public static final boolean FV_SHOW_THIS_OBJECT    = false;
    public static final boolean FV_HIDE_THIS_OBJECT    = true;

    /**
     * This is a compile-time constant false, so a branch guarded by it may be left out of each
     * class file that reads it. Flipping it takes effect only in classes recompiled afterwards.
     */
    public static final boolean PT_LIBRARY_VERSION     = false;
    // True code releases should have this global always set to false.

    public static final int DISKINFO_COLLECTION_INTERVAL = 60;
    // DISKINFO and OBJECTS are collected on a 1 minute rotating basis.

    public static final boolean PTHLST_UNDER_LOAD_PTR_DEBUG_FLG = false;
    // In order to turn on any OR ALL of the following debug features,
    // insure all OTHER DEBUG FLAGs are set to false.
    public static final String PTHLST_UNDER_LOAD_PTR_NODE = "node01.example";

    /**
     * Packet counts of 50 and a growth step of 10. Neither is tied to any array or check in this
     * class.
     */
    public static final int NUM_PACKETS = 50;
    public static final int GROW_NUM_PACKETS = 10;
    /**
     * Highest NT packet version index. ntXMITHeaderSize holds entries for versions 0 and 1, so any
     * version from 0 to this value indexes that array. For example,
     * ntXMITHeaderSize[NT_PACKET_VERSION_MAX] is 84, while index 2 would throw
     * ArrayIndexOutOfBoundsException. Raising this value means adding a header size entry as well.
     * It is separate from NT_XMIT_MAX_PACKET_VERSION (256).
     */
    public static final int NT_PACKET_VERSION_MAX = 1;


    // Viewer-related values are declared in the remaining section.
    //-------------------------------------------------------------

    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Start of OpenVMS Data Collector Viewer library values
    //-------------------------------------------------------------

    // Status Packet values
    public static final String  ALPHA_STR              = "Alpha";
    /**
     * These name strings are literals, so each is the same interned String object as any equal
     * literal elsewhere. Text read from a packet at run time is a separate object, however, and
     * needs equals() to match one of these.
     */
    public static final String  INTEL_STR              = "Intel";
    public static final String  I64_STR                = "I64";
    public static final String  VAX_STR                = "VAX";
    public static final String  VMS_STR                = "VMS";
    public static final String  WNT_STR                = "WNT";


    // These are used internally, and map directly to the external representations
    // for the CPU_TYPE field in the CPU Config packet & the database.
    public static final String  VMSAXP_STR             = new String("VMSAXP");
    /**
     * Unlike the literals above, each of these is built with new String, so it is a distinct
     * object. VMSAXP_STR == "VMSAXP" is false, and only equals() matches these against packet or
     * database text. They are not compile-time constants, so they are not copied into callers.
     * Reading one loads this class and runs its static check. VMSVAX_STR and VMSI64_STR spell
     * VMS_STR followed by VAX_STR or I64_STR.
     */
    public static final String  VMSVAX_STR             = new String("VMSVAX");
    public static final String  VMSI64_STR             = new String("VMSI64");
    public static final String  WNTAXP_STR             = new String("WNTAXP");
    public static final String  WNTINT_STR             = new String("WNTINT");

    /**
     * Bytes per pagelet. For example, 8 pagelets convert to 8 × 512 = 4096 bytes. In int
     * arithmetic the product overflows above 2147483647, so any count above 4194303 pagelets needs
     * long arithmetic.
     */
    public static final int     VMS_PAGELET            = 512;

    // Collector-Internal Library values
    public static final byte    AXP_BITS               = 0x3F; // 63
    /**
     * Both masks fit a signed byte, since 0x3F and 0x1F are below 127, and widening either to int
     * keeps its value. Read as bits, they keep the low six and the low five bits of a value: 0x7F
     * & AXP_BITS is 63, and 0x7F & VAX_BITS is 31.
     */
    public static final byte    VAX_BITS               = 0x1F; // 31

    /**
     * isRawRWaitState uses this zero as its strict lower bound, so state 0 (STATE_UNKNOWN) is
     * never a raw wait state there.
     */
    public static final int     PRG_NULL_SUBINDEX      = 0;
    /**
     * An array sized by IS_WAS_SIZE has room only for IS (0) and WAS (1). SAVE equals that size,
     * so an array that also keeps a SAVE slot needs length IS_WAS_SIZE + 1, which is 3.
     */
    public static final int     IS_WAS_SIZE            = 2;
    public static final int     IS                     = 0;
    public static final int     WAS                    = 1;
    public static final int     SAVE                   = 2;

    // These two constants are also used as viewer internal constants
    public static final int     MAX_CPU                = 32;  // constant for library
    /**
     * This byte size is a whole number of longwords: 52 = 13 × VMS_LONG. MAX_CPU above is 32, so
     * an array sized by it takes indexes 0 to 31.
     */
    public static final int     NODE_SUM_FIXED_DATA_SIZE = 52; // bytes

    /**
     * Byte widths of 4 and 2. CPU_ID_SIZE below also equals VMS_LONG, so a CPU id spans one such
     * unit.
     */
    public static final int     VMS_LONG               = 4; // internal viewer constant
    public static final int     VMS_SHORT              = 2; // internal viewer constant

    // Timestamp Log Header - Node Configuration values
    public static final int     CPU_SUMMARY_VAX_REC        = 1;
    /**
     * Record kinds 1 to 3 are plain codes compared with ==. They are not bits, unlike the flags
     * that follow.
     */
    public static final int     CPU_SUMMARY_AXP_REC        = 2;
    public static final int     CPU_SUMMARY_SUM_REC        = 3;

    /**
     * Single-bit flags at bits 0 to 4 that combine with |. For example, QUAD | PRIMCPU is 5, and
     * (5 & CPU_SUMMARY_REC_FLG_PRIMCPU) != 0 picks out one flag. No two overlap, so any mix of the
     * five lies between 0 and 31.
     */
    public static final int     CPU_SUMMARY_REC_FLG_QUAD      = 1;
    public static final int     CPU_SUMMARY_REC_FLG_INDIV     = 2;
    public static final int     CPU_SUMMARY_REC_FLG_PRIMCPU   = 4;
    public static final int     CPU_SUMMARY_REC_FLG_LCKCPU    = 8;
    public static final int     CPU_SUMMARY_REC_FLG_SUM       = 16;

    // Timestamp Log Header - Cpu Configuration values
    public static final int     CPU_SMP_FLG_ENABLED         = 1;
    /**
     * Thirteen single-bit flags occupy bits 0 to 12, from 1 up to 4096. They combine with | and
     * are tested with &. For example, ENABLED | START_CPU | SYNCH is 1 + 2 + 64 = 67. All thirteen
     * set together give 8191.
     */
    public static final int     CPU_SMP_FLG_START_CPU       = 2;
    public static final int     CPU_SMP_FLG_CRASH_CPU       = 4;
    public static final int     CPU_SMP_FLG_TODR            = 8;
    public static final int     CPU_SMP_FLG_UNMOD_DRIVER    = 16;
    public static final int     CPU_SMP_FLG_TODR_ACK        = 32;
    public static final int     CPU_SMP_FLG_SYNCH           = 64;
    public static final int     CPU_SMP_FLG_BENIGN          = 128;
    public static final int     CPU_SMP_FLG_MIN_ACQUIRE     = 256;
    public static final int     CPU_SMP_FLG_READ_SCC        = 512;
    public static final int     CPU_SMP_FLG_READ_SCC_ACK    = 1024;
    public static final int     CPU_SMP_FLG_CLOCKS_SYNCH    = 2048;
    public static final int     CPU_SMP_FLG_DISP_TRANS      = 4096;

    public static final int     CPU_ID_SIZE                 = 4;

    // CPU TIMES
    public static final int MIN_MODE             = 0;
    /**
     * MAX_MODE is an exclusive bound. MODE_ROWS takes the same value, so a table of MODE_ROWS rows
     * has indexes 0 to 7, exactly the eight *_ROW values below. A loop from MIN_MODE while below
     * MAX_MODE visits each row once. MODE_ROWS follows MAX_MODE, so adding a mode row means
     * raising MAX_MODE.
     */
    public static final int MAX_MODE             = 8;
    public static final int MODE_ROWS            = MAX_MODE;

    /**
     * Row indexes 0 to 7, one per mode, run consecutively with no gaps. Each is therefore a valid
     * index into a MODE_ROWS-row table.
     */
    public static final int KMODE_ROW            = 0;
    public static final int EMODE_ROW            = 1;
    public static final int SMODE_ROW            = 2;
    public static final int UMODE_ROW            = 3;
    public static final int IMODE_ROW            = 4;
    public static final int CMODE_ROW            = 5;
    public static final int MMODE_ROW            = 6;
    public static final int NMODE_ROW            = 7;

    // Process State related values
    // ----------------------------
    public static final int STATE_UNKNOWN = 0;
    /**
     * Process state codes run from 0 to 39 without gaps, and each is also the index of its label
     * in vProcessStateDisplay. For example, STATE_HIB (7) reads "HIB" and STATE_RWAST (17) reads
     * "RWAST". Inserting a code shifts every later label, so the constants and the array must
     * change together. STATE_UNKNOWN is 0, the same value a new int array element starts with.
     */
    public static final int STATE_COLPG = 1;
    public static final int STATE_MWAIT = 2;
    public static final int STATE_CEF = 3;
    public static final int STATE_PFW = 4;
    public static final int STATE_LEF = 5;
    public static final int STATE_LEFO = 6;
    public static final int STATE_HIB = 7;
    public static final int STATE_HIBO = 8;
    public static final int STATE_SUSP = 9;
    public static final int STATE_SUSPO = 10;
    public static final int STATE_FPG = 11;
    public static final int STATE_COM = 12;
    public static final int STATE_COMO = 13;
    public static final int STATE_CUR = 14;
    public static final int STATE_MUTEX = 15;
    public static final int STATE_ERROR = 16;
    public static final int STATE_RWAST = 17;
    public static final int STATE_RWMBX = 18;
    public static final int STATE_RWNPG = 19;
    public static final int STATE_RWPFF = 20;
    public static final int STATE_RWPAG = 21;
    public static final int STATE_RWBRK = 22;
    public static final int STATE_RWIMG = 23;
    public static final int STATE_RWQUO = 24;
    public static final int STATE_RWLCK = 25;
    public static final int STATE_RWSWP = 26;
    public static final int STATE_RWMPE = 27;
    public static final int STATE_RWMPB = 28;
    public static final int STATE_RWSCS = 29;
    public static final int STATE_RWCLU = 30;
    public static final int STATE_RWCAP = 31;
    public static final int STATE_RWCSV = 32;
    public static final int STATE_RWSNP = 33;
    public static final int STATE_PSXFR = 34;
    /**
     * The labels for 35 and for 37 to 39 are not spelled like these names. Index 35 reads "IMODE",
     * 37 reads "BWAIT", 38 reads "TWAIT" and 39 reads "JWAIT".
     */
    public static final int STATE_INNER_MODE = 35;
    public static final int STATE_EXH = 36;
    public static final int STATE_BYTWAIT = 37;
    public static final int STATE_TQEWAIT = 38;
    public static final int STATE_JIBWAIT = 39;

    // These constants are used to dimension the state array:
    public static final int NUM_STATES = 40;
    /**
     * NUM_STATES (40) is one past STATE_JIBWAIT, and the static check requires it to equal the
     * label count. STATE_RW_BASE and STATE_RW_FINAL bound isRWaitState at 16 to 39 inclusive,
     * which is 24 codes. Besides the RW codes, that range includes STATE_ERROR, STATE_PSXFR,
     * STATE_INNER_MODE and STATE_EXH.
     */
    public static final int STATE_RW_BASE = STATE_ERROR;
    /**
     * Ending at 36, the span from STATE_RW_BASE to this value holds 21 codes. It leaves out
     * STATE_BYTWAIT, STATE_TQEWAIT and STATE_JIBWAIT. Neither method in this class reads this
     * constant.
     */
    public static final int STATE_RW_RAW_FINAL = STATE_EXH;    // "raw" State of STATE_EXH from SDA
    public static final int STATE_RW_FINAL = STATE_JIBWAIT;

    // These strings must be kept coordinated with the above values.
    public static final String vProcessStateDisplay[] = {
         "UNKNOWN",
         "COLPG",
         "MWAIT",
         "CEF",
         "PFW",
         "LEF",
         "LEFO",
            "HIB",
         "HIBO",
         "SUSP",
         "SUSPO",
         "FPG",
         "COM",
         "COMO",
         "CUR",
         "MUTEX",
         "ERROR",
         "RWAST",
         "RWMBX",
         "RWNPG",
         "RWPFF",    //20
         "RWPAG",
         "RWBRK",
         "RWIMG",
         "RWQUO",
         "RWLCK",
         "RWSWP",
         "RWMPE",
         "RWMPB",
         "RWSCS",
         "RWCLU",    //30
         "RWCAP",
         "RWCSV",
         "RWSNP",
         "PSXFR",
         "IMODE",
         "EXH",
         "BWAIT",
         "TWAIT",
         "JWAIT"     //39
     };

     // These state values are used only in the global state array of the node object.
     // NOT in local state arrays from process objects.
     // Variables copied from process local state to global state must be switched
     // as follows from local to global:
     //    local               global
     //  STATE_RWAST         STATE_RWAST_QUOTA
     //  STATE_LEF           STATE_LEF_DIO
     //  STATE_LEFO          STATE_LEF_BIO
     //  STATE_MWAIT         STATE_LEF_ENQ
     //  STATE_HIB           STATE_LEF_TQE

    public static final int STATE_RWAST_QUOTA = 40;   // THIS value used only in global state array
    /**
     * The five global-only codes continue from 40, right after the last per-process code, so they
     * never clash with a local state. In numbers, RWAST (17) moves to 40, LEF (5) to 41, LEFO (6)
     * to 42, MWAIT (2) to 43 and HIB (7) to 44.
     */
    public static final int STATE_LEF_DIO = 41;   // THIS value used only in global state array
    public static final int STATE_LEF_BIO = 42;   // THIS value used only in global state array
    public static final int STATE_LEF_ENQ = 43;  // THIS value used only in global state array
    /**
     * STATE_ARR_SIZE (45) is one past this last global code, while NUM_STATES stays 40.
     * vProcessStateDisplay has only 40 labels, so indexing it with 40 to 44 throws
     * ArrayIndexOutOfBoundsException. isRWaitState returns false for all five, since each exceeds
     * STATE_RW_FINAL. Any code added here must stay below STATE_ARR_SIZE, or STATE_ARR_SIZE must
     * rise with it.
     */
    public static final int STATE_LEF_TQE = 44;    // THIS value used only in global state array

    // This is an array size constant which reflects the internal Collector constants
    // used for indexing the global state array.  2 of these values are not defined as
    // "internal" Collector state variables, (STATE_RWAST_QUOTA,STATE_LEF_TQE,),
    // because they can NEVER be the state of an individual process.  Rather, they are
    // generated when computing global state as mapping the state of one process having
    // an external symptom (i.e. a serious SDA WAIT for a quota or queue entry) to a
    // particular raw global state counter.  Using a state value which is always going
    // to be 0 in the global array for these VIRTUAL STATES means that we need not
    // remember which process was causing the quota or queue entry wait so that we can
    // reset the state in the global array.
    public static final int STATE_ARR_SIZE = 45;


     // Process-related constants used in VMSProcessObject
     // ---------------------------------------------------------------
    public static final int JOB_TYPE_DETACHED = 0;
    /**
     * Job type codes run from 0 to 5 and are compared with ==. A six-entry array indexed by job
     * type covers them all.
     */
    public static final int JOB_TYPE_NETWORK = 1;
    public static final int JOB_TYPE_BATCH = 2;
    public static final int JOB_TYPE_LOCAL = 3;
    public static final int JOB_TYPE_DIALUP = 4;
    public static final int JOB_TYPE_REMOTE = 5;

     // These Wait state constants are used to compute the results for the data items with
     // names of the form: Process.Status.b_waits; (i.e. buffer I/O, control (LCKMGR), C D E)
     // Ultimately these wait state counts are added together to create the
     // File.Control.proc_waits.process_waits field in the Dataview Oracle tables.
     // (WARNING - DO NOT MAKE INDEPENDENT CHANGES AT THIS POINT - quite a few references.)
    public static final int STATE_COMPUTE_WAIT              = 0;
    /**
     * Wait categories 0 to 6 are consecutive. Each indexes an array of length STATE_WAIT_ARR_SIZE
     * (7). They form a separate numbering from the STATE_* process codes: STATE_DIO_WAIT is 2, the
     * same number as STATE_MWAIT, so a value's meaning depends on which list it came from.
     */
    public static final int STATE_MEMORY_WAIT               = 1;
    public static final int STATE_DIO_WAIT                  = 2;
    public static final int STATE_BIO_WAIT                  = 3;
    public static final int STATE_CONTROL_WAIT             = 4;
    public static final int STATE_QUOTA_WAIT               = 5;
    public static final int STATE_EXPLICIT_WAIT            = 6;

    public static final int STATE_WAIT_ARR_SIZE            = 7; // used to remember Wait state position active in a process struct

    // CPU-related values: Globals View + ViewInfo Library:
    // ------------------------------------------------------
    public static final int CPU_MODES_STATE_RESERVED       =  0;
    /**
     * CPU states 0 to 8 are also indexes into vCPUModesStateDisplay. For example,
     * CPU_MODES_STATE_BOOT_REJECTED (6) reads "Boot Rejected" and CPU_MODES_STATE_UNKNOWN (8)
     * reads "Unknown". NUM_CPU_STATES (9) is one past the last code, and the static check requires
     * it to equal the label count.
     */
    public static final int CPU_MODES_STATE_INIT           =  1;
    public static final int CPU_MODES_STATE_RUN            =  2;
    public static final int CPU_MODES_STATE_STOPPING       =  3;
    public static final int CPU_MODES_STATE_STOPPED        =  4;
    public static final int CPU_MODES_STATE_TIMEOUT        =  5;
    public static final int CPU_MODES_STATE_BOOT_REJECTED  =  6;
    public static final int CPU_MODES_STATE_BOOTED         =  7;
    public static final int CPU_MODES_STATE_UNKNOWN        =  8;
    public static final int NUM_CPU_STATES                 =  9;

    // An array of strings appropriate for the above IDs and the NUM_CPU_STATES value.
    public static final String vCPUModesStateDisplay[]            =
    {
       "Reserved",
       "Init",
       "Run",
       "Stopping",
       "Stopped",
       "Timeout",
       "Boot Rejected",
       "Booted",
       "Unknown"
    };

    // Guard against the display tables falling out of step with the state counts
    static {
        // This block runs once, when the class is initialized. It compares only lengths, so a
        // label placed at the wrong position still passes. Throwing an Error aborts
        // initialization: the first use fails with ExceptionInInitializerError, and later uses
        // fail with NoClassDefFoundError. The block must stay below both arrays, because reading
        // them by simple name before their declarations is an illegal forward reference.
        if (vProcessStateDisplay.length != NUM_STATES) {
            throw new Error("DataConstants - vProcessStateDisplay is not up to date");
        }
        // Nine labels against NUM_CPU_STATES of 9 passes this check. Adding a CPU state code
        // without a label, or a label without a code, stops the class from loading.
        if (vCPUModesStateDisplay.length != NUM_CPU_STATES) {
            throw new Error("DataConstants - vCPUModesStateDisplay is not up to date");
        }
    }

    /**
     * Capability bits 0 to 3 combine with |. A word with all four set is 0xF.
     */
    public static final int CPU_MODES_CAP_PRIMARY          = 0x1;
    public static final int CPU_MODES_CAP_VECTOR           = 0x2;
    public static final int CPU_MODES_CAP_QUORUM           = 0x4;
    public static final int CPU_MODES_CAP_RUN              = 0x8;

    /**
     * Single-bit flags sit at bits 0 to 6, 8, 16 to 18, 24 and 25, leaving bit 7, bits 9 to 15 and
     * bits 19 to 23 unassigned here. For example, SCHED | STOPPING | LOW_POWER is 0x1000101, and
     * (word & CPU_MODES_AM_FLAG_STOPPING) != 0 tests one flag.
     */
    public static final int CPU_MODES_AM_FLAG_SCHED        = 0x1;
    public static final int CPU_MODES_AM_FLAG_FOREVER      = 0x2;
    public static final int CPU_MODES_AM_FLAG_NEWPRIM      = 0x4;
    public static final int CPU_MODES_AM_FLAG_PSWITCH      = 0x8;
    public static final int CPU_MODES_AM_FLAG_BC_STACK     = 0x10;
    public static final int CPU_MODES_AM_FLAG_BK_CONTEXT   = 0x20;
    public static final int CPU_MODES_AM_FLAG_USER_CAP_SET = 0x40;
    public static final int CPU_MODES_AM_FLAG_STOPPING     = 0x100;
    public static final int CPU_MODES_AM_FLAG_IO_FKB_INUSE        = 0x10000;
    public static final int CPU_MODES_AM_FLAG_PORT_AFFINITY       = 0x20000;
    public static final int CPU_MODES_AM_FLAG_DIST_INTS           = 0x40000;
    public static final int CPU_MODES_AM_FLAG_LOW_POWER           = 0x1000000;
    public static final int CPU_MODES_AM_FLAG_THREADED_CPU        = 0x2000000;


    /**
     * Two lock manager bits, 0x1 and 0x2, tested independently with &.
     */
    public static final int CPU_MODES_LCKMGR_FLAG_HC       = 0x1;
    public static final int CPU_MODES_LCKMGR_FLAG_PERCPU   = 0x2;


    /**
     * This set uses bits 0 to 7 and bit 16. Names that recur in the DISK_STATUS set below sit at
     * other bits there: DISKMAN_DEVCHAR_MNT is 0x1, but DISK_STATUS_DEVCHAR_MNT is 0x2. A word
     * built with masks from one set must therefore be tested with masks from that same set.
     */
    public static final int DISKMAN_DEVCHAR_MNT            = 0x1;
    public static final int DISKMAN_DEVCHAR_SWL            = 0x2;
    public static final int DISKMAN_DEVCHAR_FOR            = 0x4;
    public static final int DISKMAN_DEVCHAR2_CLU           = 0x8;
    public static final int DISKMAN_DEVCHAR2_NOCLU         = 0x10;
    public static final int DISKMAN_DEVCHAR2_VRT           = 0x20;
    public static final int DISKMAN_DEVCHAR2_NNM           = 0x40;
    public static final int DISKMAN_STS_ONLINE             = 0x80;

    /**
     * At bit 16, this flag leaves bits 8 to 15 unused, so it never overlaps the eight device bits
     * above.
     */
    public static final int DISKMAN_FLAG_SEC_PAGESWAP      = 0x10000;

    // Disk Status field values
    public static final int DISK_STATUS_DEVCHAR_AVL        = 0x1;
    /**
     * Single bits cover 0 to 16, then 20 and 21, leaving bits 17 to 19 unassigned. For example,
     * AVL | MNT | STS_ONLINE is 0x1 + 0x2 + 0x1000 = 0x1003, and masking that word with
     * DISK_STATUS_STS_VALID gives 0.
     */
    public static final int DISK_STATUS_DEVCHAR_MNT        = 0x2;
    public static final int DISK_STATUS_DEVCHAR_BIT2       = 0x4;
    public static final int DISK_STATUS_DEVCHAR_DMT        = 0x8;
    public static final int DISK_STATUS_DEVCHAR_BIT4       = 0x10;
    public static final int DISK_STATUS_DEVCHAR_ALL        = 0x20;
    public static final int DISK_STATUS_DEVCHAR_FOR        = 0x40;
    public static final int DISK_STATUS_DEVCHAR_SWL        = 0x80;
    public static final int DISK_STATUS_DEVCHAR2_CLU       = 0x100;
    public static final int DISK_STATUS_DEVCHAR2_MSCP      = 0x200;
    public static final int DISK_STATUS_DEVCHAR2_SSM       = 0x400;
    public static final int DISK_STATUS_DEVCHAR2_NNM       = 0x800;
    public static final int DISK_STATUS_STS_ONLINE         = 0x1000;
    public static final int DISK_STATUS_STS_VALID          = 0x2000;
    public static final int DISK_STATUS_STS_MNTVERIP       = 0x4000;
    public static final int DISK_STATUS_STS_WRONGVOL       = 0x8000;
    public static final int DISK_STATUS_STS_CLUTRAN        = 0x10000;
    public static final int DISK_STATUS_FLAG_AQB_F11       = 0x100000;
    public static final int DISK_STATUS_FLAG_RAMDISK       = 0x200000;

    /**
     * Four volume bits, 0x1 to 0x8. All four set give 0xF.
     */
    public static final int DISK_VOL_FLAG_VOLMASTER        = 0x1;
    public static final int DISK_VOL_FLAG_RESFREE          = 0x2;
    public static final int DISK_VOL_FLAG_VCBFREE          = 0x4;
    public static final int DISK_VOL_FLAG_RESVALERR        = 0x8;

    /**
     * These are type codes compared with ==, not bit masks. 0x7, 0x9 and 0xB each have several
     * bits set, so masking would mix them up. For example, DISK_STATUS_ACP_F11V3 &
     * DISK_STATUS_ACP_F11V1 is 1, and DISK_STATUS_ACP_F64 & DISK_STATUS_ACP_F11V4 is 8.
     */
    public static final int     DISK_STATUS_ACP_F11V1  = 0x1; // (File Header CACHES)
    public static final int     DISK_STATUS_ACP_F11V2  = 0x2;
    public static final int     DISK_STATUS_ACP_F11V3  = 0x7;
    public static final int     DISK_STATUS_ACP_F11V4  = 0x8;
    public static final int     DISK_STATUS_ACP_F11V5  = 0xB;
    public static final int     DISK_STATUS_ACP_F64    = 0x9;

    // Lock Contention related values
    public static final int LOCK_CONTENTION_DIRENTRY       = 0x1;
    /**
     * Fourteen single-bit flags fill bits 0 to 13 without gaps. All of them set together give
     * 0x3FFF.
     */
    public static final int LOCK_CONTENTION_VALINVLD       = 0x2;
    public static final int LOCK_CONTENTION_DIR_RQD        = 0x4;
    public static final int LOCK_CONTENTION_RM_PEND        = 0x8;
    public static final int LOCK_CONTENTION_RM_IP          = 0x10;
    public static final int LOCK_CONTENTION_RM_ACCEPT      = 0x20;
    public static final int LOCK_CONTENTION_RM_RBLD        = 0x40;
    public static final int LOCK_CONTENTION_RM_WAIT        = 0x80;
    public static final int LOCK_CONTENTION_RM_DEFLECT     = 0x100;
    public static final int LOCK_CONTENTION_DIR_IP         = 0x200;
    public static final int LOCK_CONTENTION_RBLD_IP        = 0x400;
    public static final int LOCK_CONTENTION_RBLD_RQD       = 0x800;
    public static final int LOCK_CONTENTION_RBLD_ACT       = 0x1000;
    public static final int LOCK_CONTENTION_CHK_BTR        = 0x2000;

    // Single Lock related Constants (NON-RANGE LOCKS)
    public static final int SINGLE_LOCK_VALBLK             = 0x1;
    /**
     * Eleven single-bit request flags occupy bits 0 to 10, and all set give 0x7FF. They form their
     * own bit set: the same numbers appear among the LOCK_CONTENTION flags, so the source word
     * decides which meaning applies.
     */
    public static final int SINGLE_LOCK_CONVERT            = 0x2;
    public static final int SINGLE_LOCK_NOQUEUE            = 0x4;
    public static final int SINGLE_LOCK_SYNCSTS            = 0x8;
    public static final int SINGLE_LOCK_SYSTEM             = 0x10;
    public static final int SINGLE_LOCK_NOQUOTA            = 0x20;
    public static final int SINGLE_LOCK_CVTSYS             = 0x40;
    public static final int SINGLE_LOCK_RECOVER            = 0x80;
    public static final int SINGLE_LOCK_PROTECT            = 0x100;
    public static final int SINGLE_LOCK_NODLCKW            = 0x200;
    public static final int SINGLE_LOCK_NODLCKBLK          = 0x400;

    /**
     * The sign of a lock state carries meaning. Only GRANTED is positive, CONVERT is 0, and every
     * other state is negative, from WAITING (-1) down to RSPFATAL (-11). A test of state < 0
     * therefore picks out WAITING and all ten values below it. Negative values cannot index an
     * array directly, but -state maps them to 1 to 11.
     */
    public static final int SINGLE_LOCK_STATE_GRANTED      = 1;

    public static final int SINGLE_LOCK_STATE_CONVERT      = 0;
    public static final int SINGLE_LOCK_STATE_WAITING      =-1;
    public static final int SINGLE_LOCK_STATE_RETRY        =-2;
    public static final int SINGLE_LOCK_STATE_SCSWAIT      =-3;
    public static final int SINGLE_LOCK_STATE_RSPNOTQED    =-4;
    public static final int SINGLE_LOCK_STATE_RSPQUEUED    =-5;
    public static final int SINGLE_LOCK_STATE_RSPGRANTD    =-6;
    public static final int SINGLE_LOCK_STATE_RSPDOLOCL    =-7;
    public static final int SINGLE_LOCK_STATE_RSPRESEND    =-8;
    public static final int SINGLE_LOCK_STATE_RSPWAIT      =-9;
    public static final int SINGLE_LOCK_STATE_RSP2PCRDY    =-10;
    public static final int SINGLE_LOCK_STATE_RSPFATAL     =-11;


    /**
     * Six lock modes are numbered 0 to 5 in the order NL, CR, CW, PR, PW, EX. An array of length 6
     * indexed by mode covers each one.
     */
    public static final int SINGLE_LOCK_NL_MODE            = 0;
    public static final int SINGLE_LOCK_CR_MODE            = 1;
    public static final int SINGLE_LOCK_CW_MODE            = 2;
    public static final int SINGLE_LOCK_PR_MODE            = 3;
    public static final int SINGLE_LOCK_PW_MODE            = 4;
    public static final int SINGLE_LOCK_EX_MODE            = 5;

    //  CPU- "CPU State" Blocks
    public static final int CPU_STATE_SIZE                 = 15;

    /**
     * CPU_STATE_SIZE (15) is one past CPU_STATE_CUR. Codes 0 to 14 carry the same numbers as
     * STATE_UNKNOWN through STATE_CUR, so a process state below 15 can index a CPU state block
     * unchanged. Process states of 15 and above, from STATE_MUTEX on, fall outside it.
     */
    public static final int CPU_STATE_UNKNOWN              = 0;
    public static final int CPU_STATE_COLPG                = 1;
    public static final int CPU_STATE_MWAIT                = 2;
    public static final int CPU_STATE_CEF                  = 3;
    public static final int CPU_STATE_PFW                  = 4;
    public static final int CPU_STATE_LEF                  = 5;
    public static final int CPU_STATE_LEFO                 = 6;
    public static final int CPU_STATE_HIB                  = 7;
    public static final int CPU_STATE_HIBO                 = 8;
    public static final int CPU_STATE_SUSP                 = 9;
    public static final int CPU_STATE_SUSPO                = 10;
    public static final int CPU_STATE_FPG                  = 11;
    public static final int CPU_STATE_COM                  = 12;
    public static final int CPU_STATE_COMO                 = 13;
    public static final int CPU_STATE_CUR                  = 14;

    // Values for the flag to indicated update type
    public static final int ADD_TREE                       = 1;
    /**
     * ADD, UPDATE and REMOVE take 1, 2 and 3 both here and in the lock set below, so the value
     * alone does not show whether a tree or a lock is meant. None of them is 0, so a zeroed flag
     * matches no update type.
     */
    public static final int UPDATE_TREE                    = 2;
    public static final int REMOVE_TREE                    = 3;

    public static final int ADD_LOCK                       = 1;
    public static final int UPDATE_LOCK                    = 2;
    public static final int REMOVE_LOCK                    = 3;

    /**
     * A scale factor of 1000. For example, DISKINFO_COLLECTION_INTERVAL × MILLISECOND is 60 × 1000
     * = 60000.
     */
    public static final int MILLISECOND = 1000;
    /**
     * The hex literal has no L suffix, so it is the int -2147483647, sign-extended when stored.
     * The long therefore holds 0xFFFFFFFF80000001, not 2147483649. It equals the raw bits
     * 0x80000001 read as an int and widened to long. It does not equal a long holding those bits
     * as an unsigned 32-bit value.
     */
    public static final long RESERVABLE_NOT_SUPPORTED = 0x80000001;

    //
    // Turbolaser Tachyon NT-related Constants -- FROM THE COLLECTOR
    //-----------------------------------------------------------------------------------------
    public static final int NT_XMIT_PACKET_VERSION         = 1; // Version 1 data structures
    /**
     * NT_XMIT_MAX_PACKET_VERSION (256) is far above the two entries of ntXMITHeaderSize, which
     * cover versions 0 and 1. A version within 256 is therefore not, on that basis alone, a valid
     * index into that array.
     */
    public static final int NT_XMIT_MAX_PACKET_VERSION     = 256; // last acceptable version ID
    public static final int NT_COUNTER_DATA_SIZE           = 32;
    /**
     * The two header sizes below differ by 84 − 44 = 40 bytes. The type field offset of 20 is 4
     * bytes past the 16-byte UCS header. The object ID offset of 24 is one NT_OBJECT_ID_SIZE
     * further, so the object ID starts 4 bytes after the type field starts.
     */
    public static final int NT_OBJECT_ID_SIZE              = 4;
 // The below array contains the sizes of all possible header lengths
 // for currently defined Windows NT Packet Versions.
 // (In Version 1 the header contains both the GMT and Local timestamps.
    public static final int[] ntXMITHeaderSize        = {44, // V0
                                                         84}; // V1
 // These values are used to access essential fields in the Windows NT packet header.
 // Offsets are from beginning of packet, and thus include the 16-byte UCS header.
 // First,  the packet type field:
    public static final int     NT_PACKET_TYPE_OFFSET  = 20;
 // Then, the different Object IDs that may occur in any particular packet:
    public static final int NT_OBJECT_ID_OFFSET            = 24; // data within a packet
    // Number of counters per object type:
    public static final int CMD_FAILURE_OBJECT_COUNTERS =        1;
    /**
     * Counter counts for each object type. For the system, processor, memory, cache and physical
     * disk objects, these equal the number of counter IDs declared for that object further down:
     * 25, 10, 27, 27 and 19. Nothing checks those counts, so adding or removing an ID leaves its
     * count unchanged.
     */
    public static final int CONFIG_OBJECT_COUNTERS =             1;
    public static final int SYSTEM_OBJECT_COUNTERS =             25;
    public static final int PROCESSOR_OBJECT_COUNTERS =          10;
    public static final int MEMORY_OBJECT_COUNTERS =             27;
    public static final int CACHE_OBJECT_COUNTERS =              27;
    public static final int PHYSICAL_DISK_OBJECT_COUNTERS =      19;
    public static final int DISKINFO_OBJECT_COUNTERS =           6;
    public static final int LOGICAL_DISK_OBJECT_COUNTERS =       21;
    public static final int OBJECTS_OBJECT_COUNTERS =            6;
    // Then, the different Object base counts that may occur in any particular packet:
    public static final int CMD_FAILURE_OBJECT_BASE_COUNTERS =    1;
    /**
     * Base counter counts for the same ten object types. Each is at most the matching counter
     * count above, for example 6 of 19 for the physical disk and 7 of 21 for the logical disk.
     */
    public static final int CONFIG_OBJECT_BASE_COUNTERS =         1;
    public static final int SYSTEM_OBJECT_BASE_COUNTERS =         1;
    public static final int PROCESSOR_OBJECT_BASE_COUNTERS =      1;
    public static final int MEMORY_OBJECT_BASE_COUNTERS =         1;
    public static final int CACHE_OBJECT_BASE_COUNTERS =          5;
    public static final int PHYSICAL_DISK_OBJECT_BASE_COUNTERS =  6;
    public static final int DISKINFO_OBJECT_BASE_COUNTERS =       1;
    public static final int LOGICAL_DISK_OBJECT_BASE_COUNTERS =   7;
    public static final int OBJECTS_OBJECT_BASE_COUNTERS =        1;


    // The below NT CONFIG-related values reflect the status of the config...
    public static final int NT_CONFIG_STATUS_SUCCESS = 0x00000000;//    STATUS_SUCCESS
    /**
     * Only SUCCESS is 0. The other two are distinct non-zero codes, 106 and 1, told apart with ==.
     */
    public static final int NT_CONFIG_STATUS_NOPRIV  = 0x0000006A;//    ERROR_PRIVILEGE_NOT_HELD 106
    public static final int NT_CONFIG_STATUS_NODATA  = 0x00000001;//    ERROR_INVALID_FUNCTION   1

    // The below NT ObjectID-related values apply both to config ...
    public static final int NT_OBJECT_CONFIG                 = 0x0;
    /**
     * Some of these IDs share numbers. NT_OBJECT_CONFIG and NT_OBJECT_COMMAND_STATUS are both 0,
     * and NT_OBJECT_REQUEST and NT_OBJECT_COMMAND_TOTAL_PHYSICAL_MEMORY are both 1, so the ID
     * alone cannot tell either pair apart. NT_OBJECT_COMMAND_FAILURE is 3.
     */
    public static final int NT_OBJECT_REQUEST                = 0x1;
    public static final int NT_OBJECT_COMMAND_STATUS         = 0x0;
    public static final int NT_OBJECT_COMMAND_FAILURE        = 0x3;
    public static final int NT_OBJECT_COMMAND_TOTAL_PHYSICAL_MEMORY = 0x1;
    // ... and to individual performance objects:
    public static final int NT_OBJECT_SYSTEM             =     0x2;
    /**
     * No performance object ID repeats within this list, and none equals 0, 1 or 3 from the set
     * above, so each number selects one object type. The IDs are neither consecutive nor ordered
     * (0x2, 0xEE, 0x4), so they cannot index a table directly and are matched with == or a switch.
     */
    public static final int NT_OBJECT_PROCESSOR          =     0xEE;
    public static final int NT_OBJECT_MEMORY             =     0x4;
    public static final int NT_OBJECT_CACHE              =     0x56;
    public static final int NT_OBJECT_PHYSICAL_DISK      =     0xEA;
    public static final int NT_OBJECT_DISKINFO           =     0xEB;
    public static final int NT_OBJECT_LOGICAL_DISK       =     0xEC;
    public static final int NT_OBJECT_PROCESS            =     0xE6;
    public static final int NT_OBJECT_THREAD             =     0xE8;
    public static final int NT_OBJECT_OBJECTS            =     0X104;
    public static final int NT_OBJECT_REDIRECTOR         =     0x106;
    public static final int NT_OBJECT_SERVER             =     0x14A;
    public static final int NT_OBJECT_SERVER_WORK_QUEUES =     0x514;
    public static final int NT_OBJECT_PAGING_FILE        =     0x2BC;
    public static final int NT_OBJECT_BROWSER            =     0x34;
    public static final int NT_OBJECT_NETBEUI            =     0x1EC;
    public static final int NT_OBJECT_NETBEUI_RESOURCE   =     0x1EE;
    public static final int NT_OBJECT_TELEPHONY          =     0x47E;
    public static final int NT_OBJECT_NBT_CONNECTION     =     0x1F6;
    public static final int NT_OBJECT_NETWORK_INTERFACE  =     0x1FE;
    public static final int NT_OBJECT_IP                 =     0x222;
    public static final int NT_OBJECT_ICMP               =     0x246;
    public static final int NT_OBJECT_TCP                =     0x27E;
    public static final int NT_OBJECT_UDP                =     0x292;

    // The below NT CounterID-related values apply to individual data seg definitions, above

    // Counter IDs for the NT_OBJECT_SYSTEM object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_FILE_READ_OPERATIONS            =     10;
    /**
     * Counter IDs are not in ascending order: NT_COUNTER_PROCESSOR_QUEUE_LENGTH (44) follows 674
     * in this group. Every performance counter ID in this class is even. The six config IDs listed
     * under the logical disk are odd, from 1 to 11, so those never collide with a performance ID.
     */
    public static final int NT_COUNTER_FILE_WRITE_OPERATIONS           =     12;
    public static final int NT_COUNTER_FILE_CONTROL_OPERATIONS         =     14;
    public static final int NT_COUNTER_FILE_READ_BYTES                 =     16;
    public static final int NT_COUNTER_FILE_WRITE_BYTES                =     18;
    public static final int NT_COUNTER_FILE_CONTROL_BYTES              =     20;
    public static final int NT_COUNTER_CONTEXT_SWITCHES                =    146;
    public static final int NT_COUNTER_SYSTEM_CALLS                   =    150;
    public static final int NT_COUNTER_PCT_TOTAL_PROCESSOR_TIME       =    240;
    public static final int NT_COUNTER_PCT_TOTAL_USER_TIME             =    242;
    public static final int NT_COUNTER_PCT_TOTAL_PRIVILEGED_TIME       =    244;
    public static final int NT_COUNTER_TOTAL_INTERRUPTS_PER_SEC        =    246;
    public static final int NT_COUNTER_FILE_DATA_OPERATIONS            =    406;
    public static final int NT_COUNTER_SYSTEM_UP_TIME                  =    674;
    public static final int NT_COUNTER_PROCESSOR_QUEUE_LENGTH          =     44;
    public static final int NT_COUNTER_ALIGNMENT_FIXUPS                =    686;
    public static final int NT_COUNTER_EXCEPTION_DISPATCHES            =    688;
    public static final int NT_COUNTER_FLOATING_EMULATIONS             =    690;
    public static final int NT_COUNTER_TOTAL_DPC_TIME                  =    660;
    public static final int NT_COUNTER_TOTAL_INTERRUPT_TIME            =    662;
    public static final int NT_COUNTER_TOTAL_DPCS_QUEUED_PER_SEC       =   1342;
    public static final int NT_COUNTER_TOTAL_DPC_RATE                  =   1344;
    public static final int NT_COUNTER_TOTAL_DPC_BYPASSES              =   1346;
    public static final int NT_COUNTER_TOTAL_APC_BYPASSES              =   1348;
    public static final int NT_COUNTER_REGISTRY_QUOTA_IN_USE           =   1350;

    // Counter IDs for the NT_OBJECT_PROCESSOR object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_PCT_PROCESSOR_TIME              =      6;
    /**
     * The per-processor IDs differ from the system-wide ones with similar names, for example 142
     * here against 242 for the total user time. A counter read for one object cannot be looked up
     * with the other's ID.
     */
    public static final int NT_COUNTER_PCT_USER_TIME                   =    142;
    public static final int NT_COUNTER_PCT_PRIVILEGED_TIME             =    144;
    public static final int NT_COUNTER_INTERRUPTS_PER_SEC              =    148;
    public static final int NT_COUNTER_PCT_DPC_TIME                    =    696;
    public static final int NT_COUNTER_PCT_INTERRUPT_TIME              =    698;
    public static final int NT_COUNTER_DPCS_QUEUED_PER_SEC             =   1334;
    public static final int NT_COUNTER_DPC_RATE                        =   1336;
    public static final int NT_COUNTER_DPC_BYPASSES_PER_SEC            =   1338;
    public static final int NT_COUNTER_APC_BYPASSES_PER_SEC            =   1340;

    // Counter IDs for the NT_OBJECT_MEMORY object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_AVAILABLE_BYTES                 =     24;
    /**
     * This group holds 27 IDs, matching MEMORY_OBJECT_COUNTERS. Most lie below 80, but 818, 820
     * and 822 are also in the group, so the IDs are not a compact range.
     */
    public static final int NT_COUNTER_COMMITTED_BYTES                 =     26;
    public static final int NT_COUNTER_COMMIT_LIMIT                    =     30;
    public static final int NT_COUNTER_PAGE_FAULTS                     =     28;
    public static final int NT_COUNTER_WRITE_COPIES                    =     32;
    public static final int NT_COUNTER_TRANSITION_FAULTS               =     34;
    public static final int NT_COUNTER_CACHE_FAULTS                    =     36;
    public static final int NT_COUNTER_DEMAND_ZERO_FAULTS              =     38;
    public static final int NT_COUNTER_PAGES                           =     40;
    public static final int NT_COUNTER_PAGES_INPUT                     =    822;
    public static final int NT_COUNTER_PAGE_READS                      =     42;
    public static final int NT_COUNTER_PAGES_OUTPUT                    =     48;
    public static final int NT_COUNTER_PAGE_WRITES                     =     50;
    public static final int NT_COUNTER_POOL_PAGED_BYTES                =     56;
    public static final int NT_COUNTER_POOL_NONPAGED_BYTES             =     58;
    public static final int NT_COUNTER_POOL_PAGED_ALLOCS               =     60;
    public static final int NT_COUNTER_POOL_NONPAGED_ALLOCS            =     64;
    public static final int NT_COUNTER_FREE_SYSTEM_PAGE_TABLE_ENTRIES  =    678;
    public static final int NT_COUNTER_CACHE_BYTES                     =    818;
    public static final int NT_COUNTER_CACHE_BYTES_PEAK                =    820;
    public static final int NT_COUNTER_POOL_PAGED_RESIDENT_BYTES       =     66;
    public static final int NT_COUNTER_SYSTEM_CODE_TOTAL_BYTES         =     68;
    public static final int NT_COUNTER_SYSTEM_CODE_RESIDENT_BYTES      =     70;
    public static final int NT_COUNTER_SYSTEM_DRIVER_TOTAL_BYTES       =     72;
    public static final int NT_COUNTER_SYSTEM_DRIVER_RESIDENT_BYTES    =     74;
    public static final int NT_COUNTER_SYSTEM_CACHE_RESIDENT_BYTES     =     76;
    public static final int NT_COUNTER_PCT_COMMITTED_BYTES_IN_USE      =   1406;

    // Counter IDs for the NT_OBJECT_CACHE object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_DATA_MAPS                       =     88;
    /**
     * The 27 cache IDs run from 88 to 140 in steps of 2 with no gaps, which matches
     * CACHE_OBJECT_COUNTERS.
     */
    public static final int NT_COUNTER_SYNC_DATA_MAPS                  =     90;
    public static final int NT_COUNTER_ASYNC_DATA_MAPS                 =     92;
    public static final int NT_COUNTER_DATA_MAP_HITS                   =     94;
    public static final int NT_COUNTER_DATA_MAP_PINS                   =     96;
    public static final int NT_COUNTER_PIN_READS                       =     98;
    public static final int NT_COUNTER_SYNC_PIN_READS                  =    100;
    public static final int NT_COUNTER_ASYNC_PIN_READS                 =    102;
    public static final int NT_COUNTER_PIN_READ_HITS                   =    104;
    public static final int NT_COUNTER_COPY_READS                      =    106;
    public static final int NT_COUNTER_SYNC_COPY_READS                 =    108;
    public static final int NT_COUNTER_ASYNC_COPY_READS                =    110;
    public static final int NT_COUNTER_COPY_READ_HITS                  =    112;
    public static final int NT_COUNTER_MDL_READS                       =    114;
    public static final int NT_COUNTER_SYNC_MDL_READS                  =    116;
    public static final int NT_COUNTER_ASYNC_MDL_READS                 =    118;
    public static final int NT_COUNTER_MDL_READ_HITS                   =    120;
    public static final int NT_COUNTER_READ_AHEADS                     =    122;
    public static final int NT_COUNTER_FAST_READS                      =    124;
    public static final int NT_COUNTER_SYNC_FAST_READS                 =    126;
    public static final int NT_COUNTER_ASYNC_FAST_READS                =    128;
    public static final int NT_COUNTER_FAST_READ_RESOURCE_MISSES       =    130;
    public static final int NT_COUNTER_FAST_READ_NOT_POSSIBLES         =    132;
    public static final int NT_COUNTER_LAZY_WRITE_FLUSHES              =    134;
    public static final int NT_COUNTER_LAZY_WRITE_PAGES                =    136;
    public static final int NT_COUNTER_DATA_FLUSHES                    =    138;
    public static final int NT_COUNTER_DATA_FLUSH_PAGES                =    140;

    // Counter IDs for the NT_OBJECT_PHYSICAL_DISK object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_CURRENT_DISK_QUEUE_LENGTH       =    198;
    /**
     * The 19 IDs match PHYSICAL_DISK_OBJECT_COUNTERS. Sixteen of them run from 198 to 228 in steps
     * of 2, and the three queue length averages sit at 1400, 1402 and 1404.
     */
    public static final int NT_COUNTER_PCT_DISK_TIME                   =    200;
    public static final int NT_COUNTER_AVG_DISK_QUEUE_LENGTH           =   1400;
    public static final int NT_COUNTER_PCT_DISK_READ_TIME              =    202;
    public static final int NT_COUNTER_AVG_DISK_READ_QUEUE_LENGTH      =   1402;
    public static final int NT_COUNTER_PCT_DISK_WRITE_TIME             =    204;
    public static final int NT_COUNTER_AVG_DISK_WRITE_QUEUE_LENGTH     =   1404;
    public static final int NT_COUNTER_AVG_DISK_SEC_TRANSFER           =    206;
    public static final int NT_COUNTER_AVG_DISK_SEC_READ               =    208;
    public static final int NT_COUNTER_AVG_DISK_SEC_WRITE              =    210;
    public static final int NT_COUNTER_DISK_TRANSFERS                  =    212;
    public static final int NT_COUNTER_DISK_READS                      =    214;
    public static final int NT_COUNTER_DISK_WRITES                     =    216;
    public static final int NT_COUNTER_DISK_BYTES                      =    218;
    public static final int NT_COUNTER_DISK_READ_BYTES                 =    220;
    public static final int NT_COUNTER_DISK_WRITE_BYTES                =    222;
    public static final int NT_COUNTER_AVG_DISK_BYTES_TRANSFER         =    224;
    public static final int NT_COUNTER_AVG_DISK_BYTES_READ             =    226;
    public static final int NT_COUNTER_AVG_DISK_BYTES_WRITE            =    228;

    // Counter IDs for the NT_OBJECT_LOGICAL_DISK object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_PCT_FREE_SPACE                  =    408;
    /**
     * Only these two performance IDs are declared for the logical disk, while
     * LOGICAL_DISK_OBJECT_COUNTERS is 21. That count therefore does not follow from the IDs listed
     * in this class.
     */
    public static final int NT_COUNTER_FREE_MEGABYTES                  =    410;
    // These come from Config, not performance data:
    public static final int NT_COUNTER_PATH_NAME                       =      1;
    /**
     * These config IDs are the odd numbers 1 to 11 in steps of 2. Because they are odd, none
     * equals any even performance ID here.
     */
    public static final int NT_COUNTER_VOLUME_NAME                     =      3;
    public static final int NT_COUNTER_FILESYS_NAME                    =      5;
    public static final int NT_COUNTER_SERIAL_NUM                      =      7;
    public static final int NT_COUNTER_FILENAME_LENGTH                 =      9;
    public static final int NT_COUNTER_FILESYS_FLAGS                   =     11;

    // Counter IDs for the NT_OBJECT_PROCESS object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_VIRTUAL_BYTES_PEAK              =    172;
    /**
     * Alongside the process IDs sit NT_COUNTER_NULL (1410) and NT_COUNTER_HANDLE_COUNT (952). The
     * handle count comes from the config packet yet is even, so evenness alone does not mark a
     * performance counter.
     */
    public static final int NT_COUNTER_VIRTUAL_BYTES                   =    174;
    public static final int NT_COUNTER_WORKING_SET_PEAK                =    178;
    public static final int NT_COUNTER_WORKING_SET                     =    180;
    public static final int NT_COUNTER_PAGE_FILE_BYTES_PEAK            =    182;
    public static final int NT_COUNTER_PAGE_FILE_BYTES                 =    184;
    public static final int NT_COUNTER_PRIVATE_BYTES                   =    186;
    public static final int NT_COUNTER_THREAD_COUNT                    =    680;
    public static final int NT_COUNTER_PRIORITY_BASE                   =    682;
    public static final int NT_COUNTER_ELAPSED_TIME                    =    684;
    public static final int NT_COUNTER_ID_PROCESS                      =    784;
    public static final int NT_COUNTER_NULL                            =   1410;
    // value from Config packet:
    public static final int NT_COUNTER_HANDLE_COUNT                    =    952;

    // Counter IDs for the NT_OBJECT_THREAD object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_PRIORITY_CURRENT                =    694;
    public static final int NT_COUNTER_START_ADDRESS                   =    706;
    public static final int NT_COUNTER_THREAD_STATE                    =     46;
    public static final int NT_COUNTER_THREAD_WAIT_REASON              =    336;
    public static final int NT_COUNTER_ID_THREAD                       =    804;

    // Counter IDs for the NT_OBJECT_OBJECTS object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_PROCESSES                       =  248;
    /**
     * Eight IDs are declared in this group, while OBJECTS_OBJECT_COUNTERS is 6.
     */
    public static final int NT_COUNTER_THREADS                         =  250;
    public static final int NT_COUNTER_EVENTS                          =  252;
    public static final int NT_COUNTER_SEMAPHORES                      =  254;
    public static final int NT_COUNTER_MUTEXES                         =  256;
    public static final int NT_COUNTER_SECTIONS                        =  258;
    public static final int NT_COUNTER_BYTES_TOTAL                     =  388;
    public static final int NT_COUNTER_PACKETS                         =  400;

    // Counter IDs for the NT_OBJECT_REDIRECTOR object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_BYTES_RECEIVED                  =  264;
    /**
     * The redirector IDs mostly step by 2 from 264 to 328. Two gaps, at 288 and 298, are filled by
     * the read and write operation IDs declared under the server object.
     * NT_COUNTER_CURRENT_COMMANDS sits apart at 392.
     */
    public static final int NT_COUNTER_PACKETS_RECEIVED                =  266;
    public static final int NT_COUNTER_READ_BYTES_PAGING               =  268;
    public static final int NT_COUNTER_READ_BYTES_NONPAGING            =  270;
    public static final int NT_COUNTER_READ_BYTES_CACHE                =  272;
    public static final int NT_COUNTER_READ_BYTES_NETWORK              =  274;
    public static final int NT_COUNTER_BYTES_TRANSMITTED               =  276;
    public static final int NT_COUNTER_PACKETS_TRANSMITTED             =  278;
    public static final int NT_COUNTER_WRITE_BYTES_PAGING              =  280;
    public static final int NT_COUNTER_WRITE_BYTES_NONPAGING           =  282;
    public static final int NT_COUNTER_WRITE_BYTES_CACHE               =  284;
    public static final int NT_COUNTER_WRITE_BYTES_NETWORK             =  286;
    public static final int NT_COUNTER_READ_OPERATIONS_RANDOM          =  290;
    public static final int NT_COUNTER_READ_PACKETS                    =  292;
    public static final int NT_COUNTER_READS_LARGE                     =  294;
    public static final int NT_COUNTER_READ_PACKETS_SMALL              =  296;
    public static final int NT_COUNTER_WRITE_OPERATIONS_RANDOM         =  300;
    public static final int NT_COUNTER_WRITE_PACKETS                   =  302;
    public static final int NT_COUNTER_WRITES_LARGE                    =  304;
    public static final int NT_COUNTER_WRITE_PACKETS_SMALL             =  306;
    public static final int NT_COUNTER_READS_DENIED                    =  308;
    public static final int NT_COUNTER_WRITES_DENIED                   =  310;
    public static final int NT_COUNTER_NETWORK_ERRORS                  =  312;
    public static final int NT_COUNTER_SERVER_SESSIONS                 =  314;
    public static final int NT_COUNTER_SERVER_RECONNECTS               =  316;
    public static final int NT_COUNTER_CONNECTS_CORE                   =  318;
    public static final int NT_COUNTER_CONNECTS_LAN_MANAGER_20         =  320;
    public static final int NT_COUNTER_CONNECTS_LAN_MANAGER_21         =  322;
    public static final int NT_COUNTER_CONNECTS_WINDOWS_NT             =  324;
    public static final int NT_COUNTER_SERVER_DISCONNECTS              =  326;
    public static final int NT_COUNTER_SERVER_SESSIONS_HUNG            =  328;
    public static final int NT_COUNTER_CURRENT_COMMANDS                =  392;

    // Counter IDs for the NT_OBJECT_SERVER object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_SESSIONS_TIMED_OUT              =  340;
    /**
     * The server group includes 288 and 298, which fill the gaps in the redirector run above. It
     * also includes NT_COUNTER_BYTES_SENT (506), which the NBT connection object reuses. An ID's
     * meaning therefore depends on the object ID it arrives with.
     */
    public static final int NT_COUNTER_SESSIONS_ERRORED_OUT            =  342;
    public static final int NT_COUNTER_SESSIONS_LOGGED_OFF             =  344;
    public static final int NT_COUNTER_SESSIONS_FORCED_OFF             =  346;
    public static final int NT_COUNTER_ERRORS_LOGON                    =  348;
    public static final int NT_COUNTER_ERRORS_ACCESS_PERMISSIONS       =  350;
    public static final int NT_COUNTER_ERRORS_GRANTED_ACCESS           =  352;
    public static final int NT_COUNTER_ERRORS_SYSTEM                   =  354;
    public static final int NT_COUNTER_BLOCKING_REQUESTS_REJECTED      =  356;
    public static final int NT_COUNTER_WORK_ITEM_SHORTAGES             =  358;
    public static final int NT_COUNTER_FILES_OPENED_TOTAL              =  360;
    public static final int NT_COUNTER_FILES_OPEN                      =  362;
    public static final int NT_COUNTER_FILE_DIRECTORY_SEARCHES         =  366;
    public static final int NT_COUNTER_POOL_NONPAGED_FAILURES          =  370;
    public static final int NT_COUNTER_POOL_NONPAGED_PEAK              =  372;
    public static final int NT_COUNTER_POOL_PAGED_FAILURES             =  376;
    public static final int NT_COUNTER_POOL_PAGED_PEAK                 =  378;
    public static final int NT_COUNTER_CONTEXT_BLOCKS_QUEUED           =  404;
    public static final int NT_COUNTER_LOGON                           =  692;
    public static final int NT_COUNTER_LOGON_TOTAL                     = 1260;
    public static final int NT_COUNTER_QUEUE_LENGTH                    = 1302;
    public static final int NT_COUNTER_ACTIVE_THREADS                  = 1304;
    public static final int NT_COUNTER_AVAILABLE_THREADS               = 1306;
    public static final int NT_COUNTER_AVAILABLE_WORK_ITEMS            = 1308;
    public static final int NT_COUNTER_BORROWED_WORK_ITEMS             = 1310;
    public static final int NT_COUNTER_CURRENT_CLIENTS                 = 1314;
    public static final int NT_COUNTER_BYTES_SENT                      =  506;
    public static final int NT_COUNTER_BYTES_TRANSFERRED               = 1320;
    public static final int NT_COUNTER_READ_OPERATIONS                 =  288;
    public static final int NT_COUNTER_READ_BYTES                      = 1324;
    public static final int NT_COUNTER_WRITE_OPERATIONS                =  298;
    public static final int NT_COUNTER_WRITE_BYTES                     = 1328;
      // NT_COUNTER_TOTAL_BYTES is listed elsewhere, below!!
    public static final int NT_COUNTER_TOTAL_OPERATIONS                = 1332;

    // Counter IDs for the NT_OBJECT_PAGING_FILE object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_USAGE                           =  702;
    public static final int NT_COUNTER_USAGE_PEAK                      =  704;

    // Counter IDs for the NT_OBJECT_BROWSER object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_ANNOUNCEMENTS_SERVER            =   54;
    /**
     * The browser IDs range from 54 to 814 and interleave with other objects' runs. For example,
     * 54 sits between memory IDs, and 80 to 84 lie between the memory and cache runs. The numeric
     * range of a counter ID therefore does not reveal its object.
     */
    public static final int NT_COUNTER_ANNOUNCEMENTS_DOMAIN            =   78;
    public static final int NT_COUNTER_ANNOUNCEMENTS_TOTAL             =  188;
    public static final int NT_COUNTER_ELECTION_PACKETS                =   80;
    public static final int NT_COUNTER_MAILSLOT_WRITES                 =   82;
    public static final int NT_COUNTER_SERVER_LIST_REQUESTS            =   84;
    public static final int NT_COUNTER_ENUMERATIONS_SERVER             =  156;
    public static final int NT_COUNTER_ENUMERATIONS_DOMAIN             =  158;
    public static final int NT_COUNTER_ENUMERATIONS_OTHER              =  160;
    public static final int NT_COUNTER_ENUMERATIONS_TOTAL              =  190;
    public static final int NT_COUNTER_MISSED_SERVER_ANNOUNCEMENTS    =   162;
    public static final int NT_COUNTER_MISSED_MAILSLOT_DATAGRAMS      =   164;
    public static final int NT_COUNTER_MISSED_SERVER_LIST_REQUESTS    =   166;
    public static final int NT_COUNTER_SERVER_ANNOUNCE_ALLOCATIONS_FAILED =   168;
    public static final int NT_COUNTER_MAILSLOT_ALLOCATIONS_FAILED           =   170;
    public static final int NT_COUNTER_MAILSLOT_RECEIVES_FAILED              =   806;
    public static final int NT_COUNTER_MAILSLOT_WRITES_FAILED                =   808;
    public static final int NT_COUNTER_MAILSLOT_OPENS_FAILED                 =   810;
    public static final int NT_COUNTER_DUPLICATE_MASTER_ANNOUNCEMENTS        =   812;
    public static final int NT_COUNTER_ILLEGAL_DATAGRAMS                     =   814;

    // Counter IDs for the NT_OBJECT_NETBEUI object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_DATAGRAMS                       =   438;
    /**
     * The NetBEUI IDs take 412 to 436 in steps of 2, plus 438, 440, 456 and 458. The resource
     * object below takes values between 442 and 500.
     */
    public static final int NT_COUNTER_DATAGRAM_BYTES                  =   440;
    public static final int NT_COUNTER_FRAMES                          =   456;
    public static final int NT_COUNTER_FRAME_BYTES                     =   458;
    public static final int NT_COUNTER_CONNECTIONS_OPEN                =   412;
    public static final int NT_COUNTER_CONNECTIONS_NO_RETRIES          =   414;
    public static final int NT_COUNTER_CONNECTIONS_WITH_RETRIES        =   416;
    public static final int NT_COUNTER_DISCONNECTS_LOCAL               =   418;
    public static final int NT_COUNTER_DISCONNECTS_REMOTE              =   420;
    public static final int NT_COUNTER_FAILURES_LINK                   =   422;
    public static final int NT_COUNTER_FAILURES_ADAPTER                =   424;
    public static final int NT_COUNTER_CONNECTION_SESSION_TIMEOUTS     =   426;
    public static final int NT_COUNTER_CONNECTIONS_CANCELED            =   428;
    public static final int NT_COUNTER_FAILURES_RESOURCE_REMOTE        =   430;
    public static final int NT_COUNTER_FAILURES_RESOURCE_LOCAL         =   432;
    public static final int NT_COUNTER_FAILURES_NOT_FOUND              =   434;
    public static final int NT_COUNTER_FAILURES_NO_LISTEN              =   436;

    // Counter IDs for the NT_OBJECT_NETBEUI_RESOURCE object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_DATAGRAMS_SENT                  =   442;
    /**
     * The resource IDs lie between 442 and 500, with gaps at 450, 454 and 488 to 494. NetBEUI's
     * frame IDs, 456 and 458, sit inside that span. The datagram received and sent IDs, 446 and
     * 442, are reused by the UDP object.
     */
    public static final int NT_COUNTER_DATAGRAM_BYTES_SENT             =   444;
    public static final int NT_COUNTER_DATAGRAMS_RECEIVED              =   446;
    public static final int NT_COUNTER_DATAGRAM_BYTES_RECEIVED         =   448;
    public static final int NT_COUNTER_PACKETS_SENT                    =   452;
    public static final int NT_COUNTER_FRAMES_SENT                     =   460;
    public static final int NT_COUNTER_FRAME_BYTES_SENT                =   462;
    public static final int NT_COUNTER_FRAMES_RECEIVED                 =   464;
    public static final int NT_COUNTER_FRAME_BYTES_RECEIVED            =   466;
    public static final int NT_COUNTER_FRAMES_RESENT                   =   468;
    public static final int NT_COUNTER_FRAME_BYTES_RESENT              =   470;
    public static final int NT_COUNTER_FRAMES_REJECTED                 =   472;
    public static final int NT_COUNTER_FRAME_BYTES_REJECTED            =   474;
    public static final int NT_COUNTER_EXPIRATIONS_RESPONSE            =   476;
    public static final int NT_COUNTER_EXPIRATIONS_ACK                 =   478;
    public static final int NT_COUNTER_WINDOW_SEND_MAXIMUM             =   480;
    public static final int NT_COUNTER_WINDOW_SEND_AVERAGE             =   482;
    public static final int NT_COUNTER_PIGGYBACK_ACK_QUEUED            =   484;
    public static final int NT_COUNTER_PIGGYBACK_ACK_TIMEOUTS          =   486;
    public static final int NT_COUNTER_USED_MAXIMUM                    =   496;
    public static final int NT_COUNTER_USED_AVERAGE                    =   498;
    public static final int NT_COUNTER_TIMES_EXHAUSTED                 =   500;

    // Counter IDs for the NT_OBJECT_TELEPHONY object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_LINES                           =  1152;
    /**
     * Nine IDs run from 1152 to 1168 in steps of 2.
     */
    public static final int NT_COUNTER_TELEPHONE_DEVICES               =  1154;
    public static final int NT_COUNTER_ACTIVE_LINES                    =  1156;
    public static final int NT_COUNTER_ACTIVE_TELEPHONES               =  1158;
    public static final int NT_COUNTER_OUTGOING_CALLS                  =  1160;
    public static final int NT_COUNTER_INCOMING_CALLS                  =  1162;
    public static final int NT_COUNTER_CLIENT_APPS                     =  1164;
    public static final int NT_COUNTER_CURRENT_OUTGOING_CALLS          =  1166;
    public static final int NT_COUNTER_CURRENT_INCOMING_CALLS          =  1168;

    // Counter IDs for the NT_OBJECT_NBT_CONNECTION object type:
    //     Counter IDs come from performance data hexadecimal file
    // Already got NT_COUNTER_BYTES_SENT above!
    public static final int NT_COUNTER_TOTAL_BYTES                     =   508;
    /**
     * NT_COUNTER_TOTAL_BYTES (508) sits right after the server's NT_COUNTER_BYTES_SENT (506),
     * which this object also uses. A counter ID must therefore be read together with its object
     * ID.
     */
    public static final int NT_COUNTER_CURRENT_BANDWIDTH               =   520;

    // Counter IDs for the NT_OBJECT_NETWORK_INTERFACE object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_PACKETS_RECEIVED_UNICAST        =   524;
    /**
     * The IDs run from 524 to 544 in steps of 2, except 534. Byte received and transmitted counts
     * reuse the redirector IDs 264 and 276.
     */
    public static final int NT_COUNTER_PACKETS_RECEIVED_NONUNICAST     =   526;
    public static final int NT_COUNTER_PACKETS_RECEIVED_DISCARDED      =   528;
    public static final int NT_COUNTER_PACKETS_RECEIVED_ERRORS         =   530;
    public static final int NT_COUNTER_PACKETS_RECEIVED_UNKNOWN        =   532;
    public static final int NT_COUNTER_PACKETS_SENT_UNICAST            =   536;
    public static final int NT_COUNTER_PACKETS_SENT_NONUNICAST         =   538;
    public static final int NT_COUNTER_PACKETS_OUTBOUND_DISCARDED      =   540;
    public static final int NT_COUNTER_PACKETS_OUTBOUND_ERRORS         =   542;
    public static final int NT_COUNTER_OUTPUT_QUEUE_LENGTH             =   544;
    // Already got NT_COUNTER_BYTES_RECEIVED, NT_COUNTER_BYTES_TRANSMITTED above!

    // Counter IDs for the NT_OBJECT_IP object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_DATAGRAMS_RECEIVED_HEADER_ERRORS=   552;
    /**
     * The IP IDs run from 552 to 580 in steps of 2, leaving out 564.
     */
    public static final int NT_COUNTER_DATAGRAMS_RECEIVED_ADDRESS_ERRORS   =   554;
    public static final int NT_COUNTER_DATAGRAMS_FORWARDED                 =   556;
    public static final int NT_COUNTER_DATAGRAMS_RECEIVED_UNKNOWN_PROTOCOL =   558;
    public static final int NT_COUNTER_DATAGRAMS_RECEIVED_DISCARDED        =   560;
    public static final int NT_COUNTER_DATAGRAMS_RECEIVED_DELIVERED        =   562;
    public static final int NT_COUNTER_DATAGRAMS_OUTBOUND_DISCARDED        =   566;
    public static final int NT_COUNTER_DATAGRAMS_OUTBOUND_NO_ROUTE         =   568;
    public static final int NT_COUNTER_FRAGMENTS_RECEIVED                  =   570;
    public static final int NT_COUNTER_FRAGMENTS_REASSEMBLED               =   572;
    public static final int NT_COUNTER_FRAGMENT_REASSEMBLY_FAILURES        =   574;
    public static final int NT_COUNTER_FRAGMENTED_DATAGRAMS                =   576;
    public static final int NT_COUNTER_FRAGMENTATION_FAILURES              =   578;
    public static final int NT_COUNTER_FRAGMENTS_CREATED                   =   580;

    // Counter IDs for the NT_OBJECT_ICMP object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_MESSAGES                            =   584;
    /**
     * The 27 ICMP IDs run from 584 to 636 in steps of 2 with no gaps.
     */
    public static final int NT_COUNTER_MESSAGES_RECEIVED                   =   586;
    public static final int NT_COUNTER_MESSAGES_RECEIVED_ERRORS            =   588;
    public static final int NT_COUNTER_RECEIVED_DEST_UNREACHABLE           =   590;
    public static final int NT_COUNTER_RECEIVED_TIME_EXCEEDED              =   592;
    public static final int NT_COUNTER_RECEIVED_PARAMETER_PROBLEM          =   594;
    public static final int NT_COUNTER_RECEIVED_SOURCE_QUENCH              =   596;
    public static final int NT_COUNTER_RECEIVED_REDIRECT                   =   598;
    public static final int NT_COUNTER_RECEIVED_ECHO                       =   600;
    public static final int NT_COUNTER_RECEIVED_ECHO_REPLY                 =   602;
    public static final int NT_COUNTER_RECEIVED_TIMESTAMP                  =   604;
    public static final int NT_COUNTER_RECEIVED_TIMESTAMP_REPLY            =   606;
    public static final int NT_COUNTER_RECEIVED_ADDRESS_MASK               =   608;
    public static final int NT_COUNTER_RECEIVED_ADDRESS_MASK_REPLY        =   610;
    public static final int NT_COUNTER_MESSAGES_SENT                       =   612;
    public static final int NT_COUNTER_MESSAGES_OUTBOUND_ERRORS           =   614;
    public static final int NT_COUNTER_SENT_DESTINATION_UNREACHABLE        =   616;
    public static final int NT_COUNTER_SENT_TIME_EXCEEDED                  =   618;
    public static final int NT_COUNTER_SENT_PARAMETER_PROBLEM              =   620;
    public static final int NT_COUNTER_SENT_SOURCE_QUENCH                  =   622;
    public static final int NT_COUNTER_SENT_REDIRECT                       =   624;
    public static final int NT_COUNTER_SENT_ECHO                           =   626;
    public static final int NT_COUNTER_SENT_ECHO_REPLY                     =   628;
    public static final int NT_COUNTER_SENT_TIMESTAMP                      =   630;
    public static final int NT_COUNTER_SENT_TIMESTAMP_REPLY                =   632;
    public static final int NT_COUNTER_SENT_ADDRESS_MASK                   =   634;
    public static final int NT_COUNTER_SENT_ADDRESS_MASK_REPLY             =   636;

    // Counter IDs for the NT_OBJECT_TCP object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_SEGMENTS                            =   640;
    /**
     * Nine TCP IDs run from 640 to 656 in steps of 2.
     */
    public static final int NT_COUNTER_CONNECTIONS_ESTABLISHED             =   642;
    public static final int NT_COUNTER_CONNECTIONS_ACTIVE                  =   644;
    public static final int NT_COUNTER_CONNECTIONS_PASSIVE                 =   646;
    public static final int NT_COUNTER_CONNECTION_FAILURES                 =   648;
    public static final int NT_COUNTER_CONNECTIONS_RESET                   =   650;
    public static final int NT_COUNTER_SEGMENTS_RECEIVED                   =   652;
    public static final int NT_COUNTER_SEGMENTS_SENT                       =   654;
    public static final int NT_COUNTER_SEGMENTS_RETRANSMITTED              =   656;

    // Counter IDs for the NT_OBJECT_UDP object type:
    //     Counter IDs come from performance data hexadecimal file
    public static final int NT_COUNTER_DATAGRAMS_NO_PORT                   =   664;
    /**
     * The UDP object has only 664 and 666 of its own. It shares the datagram received and sent
     * IDs, 446 and 442, with the NetBEUI resource object, so the object ID is what tells the two
     * apart.
     */
    public static final int NT_COUNTER_DATAGRAMS_RECEIVED_ERRORS           =   666;
    // Already got NT_COUNTER_DATAGRAMS_RECEIVED above!
    // Already got NT_COUNTER_DATAGRAMS_SENT above!

    // -------- End of Turbolaser Constants section -------------------------------------

    // Turbolaser NT Mode Values
    //--------------------------
    public static final int NT_MIN_MODE = 0;;
    /**
     * The NT mode bounds are 0 and 3, kept separate from MIN_MODE and MAX_MODE (0 and 8), which
     * size the VMS mode rows. A mode value valid in one range is not, on that basis, valid in the
     * other.
     */
    public static final int NT_MAX_MODE = 3;

    //-------------------------
    // End of NT Values Section
    //-------------------------

    //
    //-------------------------------------------------------------
    // End of OpenVMS Data Collector Viewer library values section
    //-------------------------------------------------------------

    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public static boolean isRWaitState(int state) {
        // The range 16 to 39 is inclusive at both ends. isRWaitState(17) for STATE_RWAST is true,
        // isRWaitState(15) for STATE_MUTEX is false, and isRWaitState(40) for STATE_RWAST_QUOTA is
        // false, so the five global-only codes never count as wait states here. Negative input
        // returns false.
        return (state >= STATE_RW_BASE && state <= STATE_RW_FINAL);
    }

    /**
     * Returns true for 1 to 20, which is STATE_COLPG through STATE_RWPFF. This range overlaps
     * isRWaitState only on 16 to 20. A code true here may be a plain state such as STATE_LEF (5),
     * which isRWaitState rejects.
     */
    public static boolean isRawRWaitState(int state) {
        // Worked cases: state 0 fails the strict lower bound, STATE_ERROR (16) passes, STATE_RWPFF
        // (20) passes at the inclusive upper bound, and STATE_RWPAG (21) fails.
        return (state > PRG_NULL_SUBINDEX && state <= STATE_RWPFF);
    }
}
