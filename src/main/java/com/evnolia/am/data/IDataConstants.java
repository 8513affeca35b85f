/*
 * Collects the integer codes, bit masks, array indices and array sizes that the data package
 * shares for CPU, process, job, disk and lock records, and has no behavior of its own. Every field
 * is implicitly public static final, so classes that implement or name the interface read them as
 * compile-time constants. The two display arrays are the exception: they are taken from
 * DataConstants when the interface is initialized. Index constants come paired with bound
 * constants (MODE_ROWS and MAX_MODE, NUM_STATES, STATE_ARR_SIZE, NUM_CPU_STATES, CPU_STATE_SIZE),
 * so adding a code means moving its bound with it.
 */
package com.evnolia.am.data;

/**
 * Constant fields are inlined into the classes that use them, so a changed value here takes effect
 * there only after those classes are recompiled; the two array fields are read at run time
 * instead.
 */
public interface IDataConstants {

  /**
   * These are the values of a hide flag: true means hidden and showing is the false value, so a
   * test written as if (flag) takes the hide branch.
   */
  public static final boolean FV_SHOW_THIS_OBJECT = false;
  public static final boolean FV_HIDE_THIS_OBJECT = true;



  /**
   * A count in these units times 512 gives the scaled amount, e.g. 4 × 512 = 2048.
   */
  public static final int VMS_PAGELET = 512;

  /**
   * These are declared byte, not int, so they fit byte fields and parameters without a cast; both
   * 63 and 31 are within the byte range of at most 127.
   */
  public static final byte   AXP_BITS = 63;
  public static final byte   VAX_BITS = 31;

  /**
   * IS (0) and WAS (1) are the only valid indices of an array of length IS_WAS_SIZE.
   */
  public static final int IS_WAS_SIZE     = 2;
  public static final int IS              = 0;
  public static final int WAS             = 1;
  /**
   * SAVE equals IS_WAS_SIZE, so a slot at SAVE exists only in an array of at least three elements.
   */
  public static final int SAVE            = 2;

  // cpu record types
  public static final int CPU_SUMMARY_VAX_REC = 1;
  /**
   * Record-type codes start at 1, so a default-initialized int field (0) matches none of the
   * three.
   */
  public static final int CPU_SUMMARY_AXP_REC = 2;
  public static final int CPU_SUMMARY_SUM_REC = 3;

  // control flags for processing cpu records
  public static final int CPU_SUMMARY_REC_FLG_QUAD      = 0x00000001;
  /**
   * Each control flag is a single bit (bits 0 to 4), so flags combine with | and are tested with
   * (flags & FLAG) != 0; e.g. 0x3 means QUAD and INDIV are both set.
   */
  public static final int CPU_SUMMARY_REC_FLG_INDIV     = 0x00000002;
  public static final int CPU_SUMMARY_REC_FLG_PRIMCPU   = 0x00000004;
  public static final int CPU_SUMMARY_REC_FLG_LCKCPU    = 0x00000008;
  public static final int CPU_SUMMARY_REC_FLG_SUM       = 0x00000010;

  // flags for CPU SMP settings
  public static final int CPU_SMP_FLG_ENABLED           = 0x00000001;
  /**
   * SMP flags take bits 0 to 12 of one int, one bit each; e.g. a value of 0x801 has ENABLED and
   * CLOCKS_SYNCH set.
   */
  public static final int CPU_SMP_FLG_START_CPU         = 0x00000002;
  public static final int CPU_SMP_FLG_CRASH_CPU         = 0x00000004;
  public static final int CPU_SMP_FLG_TODR              = 0x00000008;
  public static final int CPU_SMP_FLG_UNMOD_DRIVER      = 0x00000010;
  public static final int CPU_SMP_FLG_TODR_ACK          = 0x00000020;
  public static final int CPU_SMP_FLG_SYNCH             = 0x00000040;
  public static final int CPU_SMP_FLG_BENIGN            = 0x00000080;
  public static final int CPU_SMP_FLG_MIN_ACQUIRE       = 0x00000100;
  public static final int CPU_SMP_FLG_READ_SCC          = 0x00000200;
  public static final int CPU_SMP_FLG_READ_SCC_ACK      = 0x00000400;
  public static final int CPU_SMP_FLG_CLOCKS_SYNCH      = 0x00000800;
  public static final int CPU_SMP_FLG_DISP_TRANS        = 0x00001000;

  // number of processor mode rows
  public static final int MODE_ROWS = 8;
  // Important:  these are index values.. do not invert going down the table
  public static final int KMODE_ROW = 0;
  /**
   * Row indices 0 to 7 fill an array of MODE_ROWS (8) rows with no gaps, and each name is bound to
   * one fixed row.
   */
  public static final int EMODE_ROW = 1;
  public static final int SMODE_ROW = 2;
  public static final int UMODE_ROW = 3;
  public static final int IMODE_ROW = 4;
  public static final int CMODE_ROW = 5;
  public static final int MMODE_ROW = 6;
  public static final int NMODE_ROW = 7;

  public static final int CPU_ID_SIZE = 4;
  public static final int MIN_MODE=  0;
  /**
   * MAX_MODE is derived as NMODE_ROW + 1 = 8, an exclusive bound equal to MODE_ROWS. A loop from
   * MIN_MODE while m < MAX_MODE visits rows 0 to 7, while m <= MAX_MODE would step one past an
   * eight-row array.
   */
  public static final int MAX_MODE = NMODE_ROW + 1;

  // VMS process states

  // IMPORTANT: the ordering of the following constants is relied upon
  // for the calculation of the state.
  public static final int STATE_UNKNOWN   = 0;
  /**
   * Codes 0 to 39 are dense, and NUM_STATES (40) is one past the last, so an array sized by it has
   * one slot per code.
   */
  public static final int STATE_COLPG     = 1;
  public static final int STATE_MWAIT     = 2;
  public static final int STATE_CEF       = 3;
  public static final int STATE_PFW       = 4;
  public static final int STATE_LEF       = 5;
  public static final int STATE_LEFO      = 6;
  public static final int STATE_HIB       = 7;
  public static final int STATE_HIBO      = 8;
  public static final int STATE_SUSP      = 9;
  public static final int STATE_SUSPO     = 10;
  public static final int STATE_FPG       = 11;
  public static final int STATE_COM       = 12;
  public static final int STATE_COMO      = 13;
  public static final int STATE_CUR       = 14;
  public static final int STATE_MUTEX     = 15;
  public static final int STATE_ERROR     = 16;

  /**
   * This group starts at STATE_RW_BASE + 1 = 17, so renumbering any code here shifts the spans
   * marked by the range constants below.
   */
  public static final int STATE_RWAST     = 17;
  public static final int STATE_RWMBX     = 18;
  public static final int STATE_RWNPG     = 19;
  public static final int STATE_RWPFF     = 20;
  public static final int STATE_RWPAG     = 21;
  public static final int STATE_RWBRK     = 22;
  public static final int STATE_RWIMG     = 23;
  public static final int STATE_RWQUO     = 24;
  public static final int STATE_RWLCK     = 25;
  public static final int STATE_RWSWP     = 26;
  public static final int STATE_RWMPE     = 27;
  public static final int STATE_RWMPB     = 28;
  public static final int STATE_RWSCS     = 29;
  public static final int STATE_RWCLU     = 30;

  public static final int STATE_RWCAP     = 31;
  public static final int STATE_RWCSV     = 32;
  public static final int STATE_RWSNP     = 33;
  public static final int STATE_PSXFR     = 34;

  public static final int STATE_INNER_MODE = 35;

  public static final int STATE_EXH       = 36;
  public static final int STATE_BYTWAIT   = 37;
  public static final int STATE_TQEWAIT   = 38;
  public static final int STATE_JIBWAIT   = 39;

  /**
   * NUM_STATES counts codes 0 to 39 only, so the additional codes 40 to 44 declared further down
   * lie outside it.
   */
  public static final int NUM_STATES      = 40;

  /**
   * The range markers are aliases for existing codes: base 16, raw final 36, final 39. Codes above
   * 16 up to 36 give 20 values, and extending to 39 adds BYTWAIT, TQEWAIT and JIBWAIT. Inserting a
   * state moves these bounds with it, but it also shifts every code after it.
   */
  public static final int STATE_RW_BASE     = STATE_ERROR;
  public static final int STATE_RW_RAW_FINAL    = STATE_EXH;
  public static final int STATE_RW_FINAL    = STATE_JIBWAIT;

  /**
   * This is the same array object as DataConstants.vProcessStateDisplay, not a copy. final fixes
   * only the reference, so an element changed through either name is seen through both.
   */
  public static final String[] vProcessStateDisplay = DataConstants.vProcessStateDisplay;

  /**
   * The AM flags use bits 0 to 6, then 8, 16 to 18, 24 and 25; bit 7 and bits 9 to 15 have no
   * name, so a mask built from these constants never includes them.
   */
  public static final int CPU_MODES_AM_FLAG_SCHED       = 0x00000001;
  public static final int CPU_MODES_AM_FLAG_FOREVER     = 0x00000002;
  public static final int CPU_MODES_AM_FLAG_NEWPRIM     = 0x00000004;
  public static final int CPU_MODES_AM_FLAG_PSWITCH     = 0x00000008;
  public static final int CPU_MODES_AM_FLAG_BC_STACK    = 0x00000010;
  public static final int CPU_MODES_AM_FLAG_BK_CONTEXT  = 0x00000020;
  public static final int CPU_MODES_AM_FLAG_USER_CAP_SET= 0x00000040;
  public static final int CPU_MODES_AM_FLAG_STOPPING  = 0x00000100;

  public static final int CPU_MODES_AM_FLAG_IO_FKB_INUSE= 0x00010000;
  public static final int CPU_MODES_AM_FLAG_PORT_AFFINITY= 0x00020000;
  public static final int CPU_MODES_AM_FLAG_DIST_INTS   = 0x00040000;
  public static final int CPU_MODES_AM_FLAG_LOW_POWER   = 0x01000000;

  public static final int CPU_MODES_AM_FLAG_THREADED_CPU= 0x02000000;

  /**
   * Capability bits form a word separate from the AM flags. CAP_PRIMARY and AM_FLAG_SCHED are both
   * 0x1, so you must know which word you are testing before applying either.
   */
  public static final int CPU_MODES_CAP_PRIMARY = 0x00000001;
  public static final int CPU_MODES_CAP_VECTOR  = 0x00000002;
  public static final int CPU_MODES_CAP_QUORUM  = 0x00000004;
  public static final int CPU_MODES_CAP_RUN     = 0x00000008;

  public static final int CPU_MODES_LCKMGR_FLAG_HC      = 0x00000001;
  public static final int CPU_MODES_LCKMGR_FLAG_PERCPU  = 0x00000002;

  /**
   * The int codes and the _STR names are separate constants with no mapping between them in this
   * interface, so a new job type needs both a code and a name.
   */
  public static final int JOB_TYPE_DETACHED = 0;
  public static final int JOB_TYPE_NETWORK = 1;
  public static final int JOB_TYPE_BATCH = 2;
  public static final int JOB_TYPE_LOCAL = 3;
  public static final int JOB_TYPE_DIALUP = 4;
  public static final int JOB_TYPE_REMOTE = 5;
  public static final String JOB_TYPE_DETACHED_STR = "DETACHED";
  public static final String JOB_TYPE_NETWORK_STR = "NETWORK";
  public static final String JOB_TYPE_BATCH_STR = "BATCH";
  public static final String JOB_TYPE_LOCAL_STR = "LOCAL";
  public static final String JOB_TYPE_DIALUP_STR = "DIALUP";
  public static final String JOB_TYPE_REMOTE_STR = "REMOTE";

// additional process states, following NUM_STATES

  public static final int STATE_RWAST_QUOTA = 40;
  /**
   * Numbering continues from 40, the value of NUM_STATES, so these codes never collide with codes
   * 0 to 39.
   */
  public static final int STATE_LEF_DIO = 41;
  public static final int STATE_LEF_BIO = 42;
  public static final int STATE_LEF_ENQ = 43;
  public static final int STATE_LEF_TQE = 44;
  /**
   * STATE_ARR_SIZE is one past the last code, 44. An array of 45 covers both base and additional
   * codes, whereas an array sized by NUM_STATES throws ArrayIndexOutOfBoundsException at index 40.
   */
  public static final int STATE_ARR_SIZE = 45;

// wait state categories

  public static final int STATE_COMPUTE_WAIT = 0;
  /**
   * Category codes are numbered separately from the state codes, so STATE_COMPUTE_WAIT and
   * STATE_UNKNOWN are both 0.
   */
  public static final int STATE_MEMORY_WAIT = 1;
  public static final int STATE_DIO_WAIT = 2;
  public static final int STATE_BIO_WAIT = 3;
  public static final int STATE_CONTROL_WAIT = 4;
  public static final int STATE_QUOTA_WAIT = 5;
  public static final int STATE_EXPLICIT_WAIT = 6;
  /**
   * This is one past the last category, so an array of 7 holds one counter per category.
   */
  public static final int STATE_WAIT_ARR_SIZE = 7;

// CPU Modes processing state defns

  public static final int CPU_MODES_STATE_RESERVED      = 0;
  /**
   * Numbering starts at RESERVED = 0, so a zero-valued field reads as RESERVED, not as UNKNOWN,
   * which is 8.
   */
  public static final int CPU_MODES_STATE_INIT          = 1;
  public static final int CPU_MODES_STATE_RUN           = 2;
  public static final int CPU_MODES_STATE_STOPPING      = 3;
  public static final int CPU_MODES_STATE_STOPPED       = 4;
  public static final int CPU_MODES_STATE_TIMEOUT       = 5;
  public static final int CPU_MODES_STATE_BOOT_REJECTED = 6;
  public static final int CPU_MODES_STATE_BOOTED        = 7;
  public static final int CPU_MODES_STATE_UNKNOWN       = 8;
  /**
   * This is one past UNKNOWN (8), so an array of this length has a slot for every state, including
   * UNKNOWN.
   */
  public static final int NUM_CPU_STATES                = 9;

  /**
   * This shares the DataConstants array object in the same way as vProcessStateDisplay.
   */
  public static final String[] vCPUModesStateDisplay = DataConstants.vCPUModesStateDisplay;


// Disk Manager bit definitions

  public static final int DISKMAN_DEVCHAR_MNT         = 0x00000001;
  /**
   * Disk-manager bits follow a different layout from the disk status bits below. MNT is 0x1 here
   * but DISK_STATUS_DEVCHAR_MNT is 0x2, so masks from one group must not be applied to words of
   * the other. Bits 0 to 7 are used here, plus bit 16.
   */
  public static final int DISKMAN_DEVCHAR_SWL         = 0x00000002;
  public static final int DISKMAN_DEVCHAR_FOR         = 0x00000004;
  public static final int DISKMAN_DEVCHAR2_CLU        = 0x00000008;
  public static final int DISKMAN_DEVCHAR2_NOCLU      = 0x00000010;
  public static final int DISKMAN_DEVCHAR2_VRT        = 0x00000020;
  public static final int DISKMAN_DEVCHAR2_NNM        = 0x00000040;
  public static final int DISKMAN_STS_ONLINE          = 0x00000080;
  public static final int DISKMAN_FLAG_SEC_PAGESWAP   = 0x00010000;

  // disk status bit definitions
  public static final int DISK_STATUS_DEVCHAR_AVL           = 0x00000001;
  /**
   * Status bits 0 to 16 are consecutive, and BIT2 and BIT4 are named only by position. The two
   * FLAG bits sit apart at 20 and 21.
   */
  public static final int DISK_STATUS_DEVCHAR_MNT           = 0x00000002;
  public static final int DISK_STATUS_DEVCHAR_BIT2          = 0x00000004;
  public static final int DISK_STATUS_DEVCHAR_DMT           = 0x00000008;
  public static final int DISK_STATUS_DEVCHAR_BIT4          = 0x00000010;
  public static final int DISK_STATUS_DEVCHAR_ALL           = 0x00000020;
  public static final int DISK_STATUS_DEVCHAR_FOR           = 0x00000040;
  public static final int DISK_STATUS_DEVCHAR_SWL           = 0x00000080;
  public static final int DISK_STATUS_DEVCHAR2_CLU          = 0x00000100;
  public static final int DISK_STATUS_DEVCHAR2_MSCP         = 0x00000200;
  public static final int DISK_STATUS_DEVCHAR2_SSM          = 0x00000400;
  public static final int DISK_STATUS_DEVCHAR2_NNM          = 0x00000800;
  public static final int DISK_STATUS_STS_ONLINE            = 0x00001000;
  public static final int DISK_STATUS_STS_VALID             = 0x00002000;
  public static final int DISK_STATUS_STS_MNTVERIP          = 0x00004000;
  public static final int DISK_STATUS_STS_WRONGVOL          = 0x00008000;
  public static final int DISK_STATUS_STS_CLUTRAN           = 0x00010000;

  public static final int DISK_STATUS_FLAG_AQB_F11          = 0x00100000;
  public static final int DISK_STATUS_FLAG_RAMDISK          = 0x00200000;

  public static final int DISK_VOL_FLAG_VOLMASTER           = 0x00000001;
  public static final int DISK_VOL_FLAG_RESFREE             = 0x00000002;
  public static final int DISK_VOL_FLAG_VCBFREE             = 0x00000004;
  public static final int DISK_VOL_FLAG_RESVALERR           = 0x00000008;

  /**
   * These file-structure codes are plain values, not bits, and they are not in name order (F64 is
   * 9, between F11V4 at 8 and F11V5 at 11). Compare them with ==: 11 & 8 is nonzero, so a mask
   * test would take F11V5 for F11V4.
   */
  public static final int DISK_STATUS_ACP_F11V1             = 1;
  public static final int DISK_STATUS_ACP_F11V2             = 2;
  public static final int DISK_STATUS_ACP_F11V3             = 7;
  public static final int DISK_STATUS_ACP_F11V4             = 8;
  public static final int DISK_STATUS_ACP_F11V5             = 11;
  public static final int DISK_STATUS_ACP_F64               = 9;

// Lock Manager State record definitions

  public static final int LOCK_CONTENTION_DIRENTRY          = 0x00000001;
  public static final int LOCK_CONTENTION_VALINVLD          = 0x00000002;
  public static final int LOCK_CONTENTION_DIR_RQD           = 0x00000004;
  public static final int LOCK_CONTENTION_RM_PEND           = 0x00000008;
  public static final int LOCK_CONTENTION_RM_IP             = 0x00000010;
  public static final int LOCK_CONTENTION_RM_ACCEPT         = 0x00000020;
  public static final int LOCK_CONTENTION_RM_RBLD           = 0x00000040;
  public static final int LOCK_CONTENTION_RM_WAIT           = 0x00000080;
  public static final int LOCK_CONTENTION_RM_DEFLECT        = 0x00000100;
  public static final int LOCK_CONTENTION_DIR_IP            = 0x00000200;
  public static final int LOCK_CONTENTION_RBLD_IP           = 0x00000400;
  public static final int LOCK_CONTENTION_RBLD_RQD          = 0x00000800;
  public static final int LOCK_CONTENTION_RBLD_ACT          = 0x00001000;
  public static final int LOCK_CONTENTION_CHK_BTR           = 0x00002000;

// Single Lock definitions

  public static final int SINGLE_LOCK_VALBLK  = 0x00000001;
  /**
   * Request flags use bits 0 to 10 of a word separate from the state codes that follow, so 0x1
   * here and GRANTED = 1 match only by value.
   */
  public static final int SINGLE_LOCK_CONVERT = 0x00000002;
  public static final int SINGLE_LOCK_NOQUEUE = 0x00000004;
  public static final int SINGLE_LOCK_SYNCSTS = 0x00000008;
  public static final int SINGLE_LOCK_SYSTEM  = 0x00000010;
  public static final int SINGLE_LOCK_NOQUOTA = 0x00000020;
  public static final int SINGLE_LOCK_CVTSYS  = 0x00000040;
  public static final int SINGLE_LOCK_RECOVER = 0x00000080;
  public static final int SINGLE_LOCK_PROTECT = 0x00000100;
  public static final int SINGLE_LOCK_NODLCKW = 0x00000200;
  public static final int SINGLE_LOCK_NODLCKBLK         = 0x00000400;

  /**
   * The sign of a state carries meaning: GRANTED is 1, CONVERT is 0, and every other state is
   * negative, from -1 to -11. To index an array with them, add 11, which maps -11 to 0 and GRANTED
   * to 12 and needs 13 slots.
   */
  public static final int SINGLE_LOCK_STATE_GRANTED = 1;
  public static final int SINGLE_LOCK_STATE_CONVERT = 0;
  public static final int SINGLE_LOCK_STATE_WAITING = -1;
  public static final int SINGLE_LOCK_STATE_RETRY = -2;
  public static final int SINGLE_LOCK_STATE_SCSWAIT = -3;
  public static final int SINGLE_LOCK_STATE_RSPNOTQED = -4;
  public static final int SINGLE_LOCK_STATE_RSPQUEUED = -5;
  public static final int SINGLE_LOCK_STATE_RSPGRANTD = -6;
  public static final int SINGLE_LOCK_STATE_RSPDOLOCL = -7;
  public static final int SINGLE_LOCK_STATE_RSPRESEND = -8;
  public static final int SINGLE_LOCK_STATE_RSPWAIT = -9;
  public static final int SINGLE_LOCK_STATE_RSP2PCRDY = -10;
  public static final int SINGLE_LOCK_STATE_RSPFATAL = -11;

// lock modes

  public static final int SINGLE_LOCK_NL_MODE = 0;
  /**
   * Modes are numbered 0 to 5 in the listed order, so a test such as mode >= SINGLE_LOCK_PW_MODE
   * selects PW and EX.
   */
  public static final int SINGLE_LOCK_CR_MODE = 1;
  public static final int SINGLE_LOCK_CW_MODE = 2;
  public static final int SINGLE_LOCK_PR_MODE = 3;
  public static final int SINGLE_LOCK_PW_MODE = 4;
  public static final int SINGLE_LOCK_EX_MODE = 5;


// CPU state definitions

  public static final int CPU_STATE_SIZE        = 15;

  /**
   * Codes 0 to 14 repeat the numbers of STATE_UNKNOWN through STATE_CUR, and CPU_STATE_SIZE (15)
   * is CPU_STATE_CUR + 1. A process-state code in that range can therefore index a CPU-state
   * array, but codes from 15 up fall outside it.
   */
  public static final int CPU_STATE_UNKNOWN     = 0;
  public static final int CPU_STATE_COLPG       = 1;
  public static final int CPU_STATE_MWAIT       = 2;
  public static final int CPU_STATE_CEF         = 3;
  public static final int CPU_STATE_PFW         = 4;
  public static final int CPU_STATE_LEF         = 5;
  public static final int CPU_STATE_LEFO        = 6;
  public static final int CPU_STATE_HIB         = 7;
  public static final int CPU_STATE_HIBO        = 8;
  public static final int CPU_STATE_SUSP        = 9;
  public static final int CPU_STATE_SUSPO       = 10;
  public static final int CPU_STATE_FPG         = 11;
  public static final int CPU_STATE_COM         = 12;
  public static final int CPU_STATE_COMO        = 13;
  public static final int CPU_STATE_CUR         = 14;

  public static final int NT_MIN_MODE =  0;
  /**
   * NT_MAX_MODE is exclusive like MAX_MODE, so the valid modes are 0, 1 and 2, against 0 to 7 for
   * the other table; loops should stop at m < 3.
   */
  public static final int NT_MAX_MODE =  3/* is max+1 */;

}
