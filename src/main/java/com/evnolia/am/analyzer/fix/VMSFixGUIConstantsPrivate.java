/*
 * Holds the fixed data behind a tabbed fix panel: colors, one index per tab with its display name,
 * and for each tab a group of fix indices with parallel arrays of labels, HTML explanation texts,
 * boolean defaults and a table that turns a tab-local fix index into a fix type number. Within a
 * group the index constants run from 0 upward and the group's _MAX constant is their count, so
 * index n selects entry n in every parallel array of that group. After each array a static block
 * compares its length with the matching count and throws an Error on any mismatch, which stops the
 * class from initializing. Process Limit fixes differ: their labels come in two levels, and the
 * level sets how many limit fixes are offered.
 */
package com.evnolia.am.analyzer.fix;

import java.awt.Color;

/**
 * Declares no instance members; everything is static and built once during class initialization,
 * where field initializers and the length checks run in textual order, so each check sees its
 * array already filled. The arrays are final references only, so their elements stay writable, and
 * the fix-type tables carry no access modifier, so only classes in this package can read them.
 */
public class VMSFixGUIConstantsPrivate
{
// GUI Component Stuff

  public static final Color FIX_FOREGROUND_COLOR = Color.black;

  /**
   * Color instances are immutable, so these shared constants can be handed to any number of
   * components at once.
   */
  public static final Color FIX_BACKGROUND_COLOR = Color.lightGray;

  /**
   * A separate background for text, white, kept apart from the light gray of the general
   * background.
   */
  public static final Color FIX_BACKGROUND_TEXT_COLOR = Color.white;

// The hierarchy of fix tabs for the target system

  public static final int FIX_TAB              = 0;
  /**
   * Real tabs start at 1; index 0 is the base entry, whose name in sFixTabID is a placeholder
   * rather than a tab label.
   */
  public static final int NODE_FIX_TAB         = 1;
  public static final int PROC_GEN_FIX_TAB     = 2;
  public static final int PROC_MEM_FIX_TAB     = 3;
  public static final int PROC_LIMIT_FIX_TAB   = 4;
  /**
   * Test Program sits between the process tabs and the cluster tabs, so indices 6 through 10 are
   * all cluster LAN or SCA tabs.
   */
  public static final int TEST_PROGRAM_TAB     = 5;
  /**
   * Three LAN tabs (virtual circuit, channel, adapter) come before the two SCA tabs, and each has
   * its own fix group further down.
   */
  public static final int CLU_LAN_VC_TAB       = 6;
  public static final int CLU_LAN_CHAN_TAB     = 7;
  public static final int CLU_LAN_ADAP_TAB     = 8;
  /**
   * The SCA Port and Circuit tabs each hold a single fix.
   */
  public static final int CLU_SCA_PORT_TAB     = 9;
  public static final int CLU_SCA_CIRC_TAB     = 10;

  /**
   * Count of tab indices, one more than the highest (10), and the required length of sFixTabID;
   * adding a tab means raising this and appending a name. A mismatch makes the static block throw
   * its Error out of class initialization, after which any further use of the class fails with
   * NoClassDefFoundError.
   */
  public static final int FIX_TAB_MAX          = 11;

// Identifier string for each fix tab

  public static final String sHTMLheader = "<html>";

  /**
   * Tab display names indexed by the tab constants, e.g. sFixTabID[CLU_LAN_ADAP_TAB] is
   * sFixTabID[8], "Device". The trailing comma after the last entry adds no element, so the length
   * is 11, matching FIX_TAB_MAX. Swing components render a text as HTML when it begins with the
   * tag held in sHTMLheader; the explanation arrays below are HTML bodies without that tag.
   */
  public static final String[] sFixTabID =
  { "(Tab base class)",                  // FIX_TAB
    "Node",                              // NODE_FIX_TAB
    "Process General",                   // PROC_GEN_FIX_TAB
    "Process Memory",                    // PROC_MEM_FIX_TAB
    "Process Limit",                     // PROC_LIMIT_FIX_TAB
    "Test Program",                      // TEST_PROGRAM_TAB
    "Virtual Circuit",                   // CLU_LAN_VC_TAB
    "Channel",                           // CLU_LAN_CHAN_TAB
    "Device",                            // CLU_LAN_ADAP_TAB
    "Port",                              // CLU_SCA_PORT_TAB
    "Circuit",                           // CLU_SCA_CIRC_TAB
  };

  static { if ( sFixTabID.length != FIX_TAB_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sFixTabID is not current"); }

// Node fixes

  public static final int NODE_FIX_CRASH_NODE     =0;
  /**
   * Adjust Quorum is node fix index 1; through iNodeTabFixToFixType it becomes fix type 2, while
   * Crash Node (0) becomes fix type 1.
   */
  public static final int NODE_FIX_ADJUST_QUORUM  =1;
  /**
   * Count of node fixes, checked against the labels, explanations, defaults and mapping table;
   * both node defaults are false.
   */
  public static final int NODE_FIX_MAX            =2;

  /**
   * Labels in node-fix index order; reordering them without the constants and the other node
   * arrays would pair a label with the wrong explanation, default and fix type.
   */
  public static final String[] sNodeFixLabels =
  {
    "Crash Node",
    "Adjust Quorum"
  };

  static { if ( sNodeFixLabels.length != NODE_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sNodeFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sNodeFixExplanations =
  {
    "Crashes the node" +
    "<p>This fix will attempt to crash the node.  A successful return status means that the connection to the node has been severed." +
    "<div class=caution><p class=caution.header>CAUTION</p>" +
    "<p class=caution.header>Use as a last resort only!</div>",

    "Adjusts cluster quorum" +
    "<p>This fix will cause the cluster to recalculate the cluster quorum.  This fix will allow a cluster that is hung because it has lost quorum to regain quorum and resume operation."

  };

  static { if ( sNodeFixExplanations.length != NODE_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sNodeFixExplanations is not current"); }

// Default values for node fixes

  public static final boolean[] bNodeFixValue =
  {
    false, // Crash Node
    false, // Adjust Quorum
  };

  static { if ( bNodeFixValue.length != NODE_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bNodeFixValue is not current"); }

// Table used to map indexes in Node Tab to index in Fix Type table

  final static int iNodeTabFixToFixType[] =
  {
    1,                               // NODE_FIX_CRASH_NODE
    2                                // NODE_FIX_ADJUST_QUORUM
  };

  static { if ( iNodeTabFixToFixType.length != NODE_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iNodeTabFixToFixType is not current"); }

// Test Program fixes

  public static final int TEST_FIX_TEST_PROG              =0;
  /**
   * A single test fix, so every Test Program array holds one entry; index 0 maps to fix type 20
   * and defaults to false.
   */
  public static final int TEST_FIX_MAX                    =1;

  /**
   * The label matches sFixTabID[TEST_PROGRAM_TAB]; the trailing comma leaves the length at 1,
   * which the check below requires.
   */
  public static final String[] sTestFixLabels =
  {
    "Test Program",
  };

  static { if ( sTestFixLabels.length != TEST_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sTestFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sTestFixExplanations =
  {
    "Test a data collector program",
  };

  static { if ( sTestFixExplanations.length != TEST_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sTestFixExplanations is not current"); }

// Default values for Test fixes

  public static final boolean[] bTestFixValue =
  {
    false, // Test Program
  };

  static { if ( bTestFixValue.length != TEST_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bTestFixValue is not current"); }

// Table used to map indexes in Test Prog Tab to index in Fix Type table

  final static int iTestTabFixToFixType[] =
  {
    20                       // TEST_FIX_TEST_PROG
  };

  static { if ( iTestTabFixToFixType.length != TEST_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iTestTabFixToFixType is not current"); }

// Process General fixes

  public static final int PROC_GEN_FIX_DELETE_PROC              =0;
  /**
   * Process general indices double as indices into sProcGenFixLabels, sProcGenFixExplanations,
   * bProcGenFixValue and iProcGenTabFixToFixType.
   */
  public static final int PROC_GEN_FIX_EXIT_IMAGE               =1;
  /**
   * The mapping for this group runs consecutively, from fix type 3 for Delete Process to 7 for
   * Process Priority, so Suspend (2) becomes 5 and Resume (3) becomes 6.
   */
  public static final int PROC_GEN_FIX_SUSPEND_PROC             =2;
  public static final int PROC_GEN_FIX_RESUME_PROC              =3;
  /**
   * Process Priority is the only fix in this group whose boolean default is true; the other four
   * default to false.
   */
  public static final int PROC_GEN_FIX_PROC_PRIORITY            =4;
  /**
   * Five process general fixes; each parallel array must hold exactly this many entries or class
   * initialization fails.
   */
  public static final int PROC_GEN_FIX_MAX                      =5;

  /**
   * Label order follows the index constants; the Delete Process explanation notes that deletion
   * may fail for a process held at a resource limit and points to the Process Limit fixes first.
   */
  public static final String[] sProcGenFixLabels =
  {
    "Delete Process",
    "Exit Image",
    "Suspend Process",
    "Resume Process",
    "Process Priority",
  };

  static { if ( sProcGenFixLabels.length != PROC_GEN_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sProcGenFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sProcGenFixExplanations =
  {
    "Deletes the selected process" +
    "<p>This fix will cause the process to be deleted.  However, if the process is hung because it has exhausted a process resource limit, this fix may not be able to delete the process.  First adjust the process resource limit with a Process Limit fix.",

    "Forces the image of the process to exit",

    "Suspends the process" +
    "<p>This fix is equivalent to $ SET PROCESS/SUSPEND.",

    "Resumes the process" +
    "<p>This fix is equivalent to $ SET PROCESS/RESUME.",

    "Changes the base priority of the process",
  };

  static { if ( sProcGenFixExplanations.length != PROC_GEN_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sProcGenFixExplanations is not current"); }

// Default values for Process General fixes

  public static final boolean[] bProcGenFixValue =
  {
    false, // Delete Process
    false, // Exit Image
    false, // Suspend Process
    false, // Resume Process
    true,  // Process Priority
  };

  static { if ( bProcGenFixValue.length != PROC_GEN_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bProcGenFixValue is not current"); }

// Table used to map indexes in Proc Gen Tab to index in Fix Type table

  final static int iProcGenTabFixToFixType[] =
  {
    3,                  // PROC_GEN_FIX_DELETE_PROC
    4,                  // PROC_GEN_FIX_EXIT_IMAGE
    5,                  // PROC_GEN_FIX_SUSPEND_PROC
    6,                  // PROC_GEN_FIX_RESUME_PROC
    7                   // PROC_GEN_FIX_PROC_PRIORITY
  };

  static { if ( iProcGenTabFixToFixType.length != PROC_GEN_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iProcGenTabFixToFixType is not current"); }

// Process Memory fixes

  public static final int PROC_MEM_FIX_PURGE_WS               =0;
  /**
   * Adjust WS (1) maps to fix type 9 and defaults to true; Purge WS (0) maps to 8 and defaults to
   * false.
   */
  public static final int PROC_MEM_FIX_ADJUST_WS              =1;
  /**
   * Two memory fixes; the Adjust WS explanation states that memory values are given in 512 byte
   * units.
   */
  public static final int PROC_MEM_FIX_MAX                    =2;

  /**
   * Labels use the abbreviation WS as it stands; their order must match PROC_MEM_FIX_PURGE_WS and
   * PROC_MEM_FIX_ADJUST_WS.
   */
  public static final String[] sProcMemFixLabels =
  {
    "Purge WS",
    "Adjust WS",
  };

  static { if ( sProcMemFixLabels.length != PROC_MEM_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sProcMemFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sProcMemFixExplanations =
  {
    "Purges the working set of the process" +
    "<p>This fix reduces the working set of the process to a minimal size.",

    "Adjusts the working set size of a process" +
    "<p>There are two caveats for this fix:" +
    "<ul><li>This fix disables the automatic working set adjustment for the process." +
    "<li>The adjusted working set value cannot exceed <li>WSQUOTA for the process or WSMAX for the system." +
    "</ul>" +
    "Memory is represented in 512 byte units."
  };

  static { if ( sProcMemFixExplanations.length != PROC_MEM_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sProcMemFixExplanations is not current"); }

// Default values for Process Memory fixes

  public static final boolean[] bProcMemFixValue =
  {
    false, // Purge WS
    true,  // Adjust WS
  };

  static { if ( bProcMemFixValue.length != PROC_MEM_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bProcMemFixValue is not current"); }

// Table used to map indexes in Proc Mem Tab to index in Fix Type table

  final static int iProcMemTabFixToFixType[] =
  {
    8,               // PROC_MEM_FIX_PURGE_WS
    9                // PROC_MEM_FIX_ADJUST_WS
  };

  static { if ( iProcMemTabFixToFixType.length != PROC_MEM_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iProcMemTabFixToFixType is not current"); }

// Process Limit Fixes

  public static final int PROC_LIMIT_FIX_DIO                  =0;
  /**
   * Limit fix indices run 0 to 8 with Pagefile Quota last; that placement lets the base level
   * offer indices 0 to 7 just by using a smaller count.
   */
  public static final int PROC_LIMIT_FIX_BIO                  =1;
  public static final int PROC_LIMIT_FIX_AST                  =2;
  public static final int PROC_LIMIT_FIX_FIL                  =3;
  /**
   * Fix type numbers for this group are not in tab order: DIO 13, BIO 11, AST 10, FIL 15, ENQ 14,
   * TQE 17, PRC 16, BYT 12, so go through iProcLimitTabFixToFixType rather than adding an offset.
   */
  public static final int PROC_LIMIT_FIX_ENQ                  =4;
  public static final int PROC_LIMIT_FIX_TQE                  =5;
  public static final int PROC_LIMIT_FIX_PRC                  =6;
  /**
   * I/O Byte (7) is the last limit offered at the base level; its explanation says entered values
   * are rounded up to the next 64 byte boundary.
   */
  public static final int PROC_LIMIT_FIX_BYT                  =7;
  /**
   * Pagefile Quota (8) appears only at PROC_LIMIT_PFQ_LEVEL and maps to fix type 34, outside the
   * 10 to 17 range of the other limits.
   */
  public static final int PROC_LIMIT_FIX_PFQ                  =8;
  /**
   * Count of all limit fixes; explanations, defaults and the mapping table are sized to it and so
   * serve both levels, while the label arrays are sized per level.
   */
  public static final int PROC_LIMIT_FIX_MAX                  =9;

  /**
   * Levels index iProcLimitFixMax and sProcLimitFixLabels; the base level leaves out the pagefile
   * quota fix.
   */
  public static final int PROC_LIMIT_BASE_LEVEL               =0;
  /**
   * The PFQ level offers the base set plus the pagefile quota fix.
   */
  public static final int PROC_LIMIT_PFQ_LEVEL                =1;
  /**
   * Number of levels and the required length of both iProcLimitFixMax and sProcLimitFixLabels.
   */
  public static final int PROC_LIMIT_LEVEL_MAX                =2;

  /**
   * Per-level count of limit fixes: iProcLimitFixMax[PROC_LIMIT_BASE_LEVEL] is PROC_LIMIT_FIX_PFQ,
   * 8, so indices 0 to 7 are in use, and iProcLimitFixMax[PROC_LIMIT_PFQ_LEVEL] is
   * PROC_LIMIT_FIX_MAX, 9. Using the PFQ index as the base count only holds while PFQ stays the
   * last limit index.
   */
  public static final int[] iProcLimitFixMax =
  {
    PROC_LIMIT_FIX_PFQ,                     // PROC_LIMIT_BASE_LEVEL
    PROC_LIMIT_FIX_MAX,                     // PROC_LIMIT_PFQ_LEVEL
  };

  static { if ( iProcLimitFixMax.length != PROC_LIMIT_LEVEL_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iProcLimitFixMax is not current"); }

  /**
   * Base-level labels, eight entries; the check below compares against iProcLimitFixMax rather
   * than a fixed constant, and since that array is declared earlier it is already filled when this
   * check runs.
   */
  public static final String[] sProcLimitFixLabels0 =
  {
    "Direct I/O",
    "Buffered I/O",
    "AST",
    "Open File",
    "Lock",
    "Timer",
    "Subprocess",
    "I/O Byte"
  };

  static { if ( sProcLimitFixLabels0.length != iProcLimitFixMax[PROC_LIMIT_BASE_LEVEL] ) throw new Error("VMSFixGUIConstantsPrivate - sProcLimitFixLabels0 is not current"); }

  /**
   * PFQ-level labels repeat the base eight in the same order and append Pagefile Quota, so a label
   * index names the same fix at either level.
   */
  public static final String[] sProcLimitFixLabels1 =
  {
    "Direct I/O",
    "Buffered I/O",
    "AST",
    "Open File",
    "Lock",
    "Timer",
    "Subprocess",
    "I/O Byte",
    "Pagefile Quota"
  };

  static { if ( sProcLimitFixLabels1.length != iProcLimitFixMax[PROC_LIMIT_PFQ_LEVEL] ) throw new Error("VMSFixGUIConstantsPrivate - sProcLimitFixLabels1 is not current"); }

  /**
   * Labels by level, read as sProcLimitFixLabels[level][fix]:
   * [PROC_LIMIT_PFQ_LEVEL][PROC_LIMIT_FIX_PFQ] is "Pagefile Quota", while the base-level array has
   * no index 8 and throws ArrayIndexOutOfBoundsException for it. It holds references to the two
   * arrays above, which their earlier textual position guarantees are already built.
   */
  public static final String[][] sProcLimitFixLabels =
  {
    sProcLimitFixLabels0,
    sProcLimitFixLabels1,
  };

  static { if ( sProcLimitFixLabels.length != PROC_LIMIT_LEVEL_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sProcLimitFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String []sProcLimitFixExplanations =
  {
    "Adjusts the Direct I/O count limit of the process",

    "Adjusts the Buffered I/O count limit of the process",

    "Adjusts the AST Queue limit of the process",

    "Adjusts the Open File limit of the process",

    "Adjusts the Lock Queue limit of the process",

    "Adjusts the Timer Queue entry limit of the process",

    "Adjusts the Subprocess Creation limit of the process",

    "Adjusts the Buffered I/O Byte limit of the process" +
    "<p>The value entered will be rounded up to the next 64 byte boundary.",

    "Adjusts the Pagefile quota limit of the process",
  };

  static { if ( sProcLimitFixExplanations.length != PROC_LIMIT_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sProcLimitFixExplanations is not current"); }

// Default values for Process Limit fixes

  public static final boolean[] bProcLimitFixValue =
  {
    true,   // PROC_LIMIT_FIX_DIO
    true,   // PROC_LIMIT_FIX_BIO
    true,   // PROC_LIMIT_FIX_AST
    true,   // PROC_LIMIT_FIX_FIL
    true,   // PROC_LIMIT_FIX_ENQ
    true,   // PROC_LIMIT_FIX_TQE
    true,   // PROC_LIMIT_FIX_PRC
    true,   // PROC_LIMIT_FIX_BYT
    true,   // PROC_LIMIT_FIX_PFQ
  };

  static { if ( bProcLimitFixValue.length != PROC_LIMIT_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bProcLimitFixValue is not current"); }

// Table used to map indexes in Proc Limit Tab to index in Fix Type table

  final static int iProcLimitTabFixToFixType[] =
  {
    13,               // PROC_LIMIT_FIX_DIO
    11,               // PROC_LIMIT_FIX_BIO
    10,               // PROC_LIMIT_FIX_AST
    15,               // PROC_LIMIT_FIX_FIL
    14,               // PROC_LIMIT_FIX_ENQ
    17,               // PROC_LIMIT_FIX_TQE
    16,               // PROC_LIMIT_FIX_PRC
    12,               // PROC_LIMIT_FIX_BYT
    34,               // PROC_LIMIT_FIX_PFQ
  };

  static { if ( iProcLimitTabFixToFixType.length != PROC_LIMIT_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iProcLimitTabFixToFixType is not current"); }

// LAN Virtual Circuit Fixes

  public static final int CLU_LAN_VC_SET_MAX_XMTWIN_SIZ       =0;
  /**
   * Virtual circuit fix indices map one to one, in order, onto fix types 21 to 25, and all five
   * default to true.
   */
  public static final int CLU_LAN_VC_SET_MAX_RCVWIN_SIZ       =1;
  /**
   * Checksumming and Compression are explained as turning a feature on or off, while the two
   * window sizes and ECS Max Delay take values.
   */
  public static final int CLU_LAN_VC_SET_CHECKSUMMING         =2;
  public static final int CLU_LAN_VC_SET_COMPRESSION          =3;
  /**
   * The ECS Max Delay explanation gives a range of 0 to 3000000 microseconds, with 0 clearing an
   * earlier management setting; in this class that range lives only in the explanation text.
   */
  public static final int CLU_LAN_VC_SET_ECS_MAX_DELAY        =4;
  /**
   * Five virtual circuit fixes; labels, explanations, defaults and the mapping table must each
   * hold exactly five.
   */
  public static final int CLU_LAN_VC_FIX_MAX                  =5;

  /**
   * Short labels in virtual circuit index order; the longer HTML explanations follow in the same
   * order.
   */
  public static final String[] sCluLANVCFixLabels =
  {
    "Max Xmt Win Size",
    "Max Rcv Win Size",
    "Checksumming",
    "Compression",
    "ECS Max Delay",
  };

  static { if ( sCluLANVCFixLabels.length != CLU_LAN_VC_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluLANVCFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sCluLANVCFixExplanations =
  {
    "Adjust the Maximum Transmit Window Size for the Virtual Circuit" +
    "<p><i>" +
    "This Virtual Circuit fix may not be available on all target systems." +
    "</i>",

    "Adjust the Maximum Receive Window Size for the Virtual Circuit" +
    "<p><i>" +
    "This Virtual Circuit fix may not be available on all target systems." +
    "</i>",

    "Turn Checksumming on or off for the Virtual Circuit" +
    "<p><i>" +
    "This Virtual Circuit fix may not be available on all target systems." +
    "</i>",

    "Turn Compression on or off for the Virtual Circuit" +
    "<p><i>" +
    "This Virtual Circuit fix may not be available on all target systems." +
    "</i>",

    "Sets a management-specified lower bound on the maximum delay (in microseconds) an ECS member channel can have. Set a value between 0 and 3000000. Zero disables a prior management delay setting." +
    "<p>You can use this command to override the PEdriver automatically calculated delay thresholds to ensure that all channels with delays less than the value supplied are included in the VC's ECS." +
    "<p>The fix operates as follows: Whenever at least one tight peer channel has a delay of less than the management-supplied value, all tight peer channels with delays less than the management-supplied value are automatically included in the ECS. When all tight peer channels have delays equal to or greater than the management setting, the ECS membership delay thresholds are automatically calculated and used." +
    "<p>You must determine an appropriate value for your configuration by experimentation. An initial value of 2000 (2 ms) to 5000 (5 ms) is suggested." +

    "<div class=caution><p class=caution.header>CAUTION</p>" +
    "By overriding the automatic delay calculations, you can include a channel in the ECS whose average delay is consistently greater than 1.5 to 2 times the average delay of the fastest channels. When this occurs, the overall VC throughput becomes the speed of the slowest ECS member channel. An extreme example is when the management delay permits a 10Mb/sec Ethernet channel to be included with multiple 1Gb/sec channels. The resultant VC throughput drops to 10Mb/sec!" +
    "</div>",
    };

  static { if ( sCluLANVCFixExplanations.length != CLU_LAN_VC_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluLANVCFixExplanations is not current"); }

// Default values for Cluster LAN Virtual Circuit fixes

  public static final boolean[] bCluLANVCFixValue =
  {
    true,    // Max Xmt Win Size
    true,    // Max Rcv Win Size
    true,    // Checksumming
    true,    // Compression
    true,    // ECS Max Delay
  };

  static { if ( bCluLANVCFixValue.length != CLU_LAN_VC_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bCluLANVCFixValue is not current"); }

// Table used to map indexes in Cluster LAN Virtual Circuit Tab to index in Fix Type table

  final static int iCluLANVCTabFixToFixType[] =
  {
    21,       // CLU_LAN_VC_SET_MAX_XMTWIN_SIZ
    22,       // CLU_LAN_VC_SET_MAX_RCVWIN_SIZ
    23,       // CLU_LAN_VC_SET_CHECKSUMMING
    24,       // CLU_LAN_VC_SET_COMPRESSION
    25,       // CLU_LAN_VC_SET_ECS_MAX_DELAY
  };

  static { if ( iCluLANVCTabFixToFixType.length != CLU_LAN_VC_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iCluLANVCTabFixToFixType is not current"); }


// LAN Channel Fixes

  public static final int CLU_LAN_CH_SET_PRIORITY             =0;
  /**
   * The channel priority explanation gives a range of -128 to +127 and says a channel's effective
   * priority is the sum of its own and its LAN device's management priority.
   */
  public static final int CLU_LAN_CH_SET_HOPS                 =1;
  /**
   * Channel fixes map consecutively to fix types 26, 27 and 28, and all three default to true.
   */
  public static final int CLU_LAN_CH_SET_BUFSIZ               =2;
  /**
   * Three channel fixes; the label array's trailing comma does not add a fourth entry.
   */
  public static final int CLU_LAN_CH_FIX_MAX                  =3;

  /**
   * Labels in channel index order; Max Packet Size is the label for CLU_LAN_CH_SET_BUFSIZ.
   */
  public static final String[] sCluLANChanFixLabels =
  {
    "Adjust Priority",
    "Hops",
    "Max Packet Size",
   };

  static { if ( sCluLANChanFixLabels.length != CLU_LAN_CH_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluLANChanFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sCluLANChanFixExplanations =
  {
    "Sets the management priority value for the channel. The priority can be a value between -128 and +127." +
    "<p>Suggested values are:" +
    "<div class = indent>" +
      "&nbsp;2 to cause channels to be preferred" +
    "<br>" +

      "-2 to exclude channels" +
    "</div>" +

    "<div class=caution><p class=caution.header>CAUTION</p>" +
    "If you set the priority of all channels to -128, you will totally disable use of the LAN for cluster communication.  This can cause the system to CLUEXIT." +
    "</div>" +

    "<div class=note><p class=note.header>NOTE</p>" +
    "Starting with OpenVMS Version 7.3-2, a channel whose priority is -128 is not used for cluster communications. The priority of a channel is the sum of the management priority assigned to the local LAN device and the channel itself.  Therefore, you can assign any combination of channel and LAN device management priority values to achieve a total of -128." +
    "</note>",

    "Adjust the hops for the Channel" +
    "<p>This fix changes the hops value associated with this Channel which in turn affects the routing of cluster traffic.",

    "Set the maximum packet size for the Channel" +
    "<p>This fix changes the maximum packet size associated with this Channel which in turn affects the routing of cluster traffic." +
    "<p><i>" +
    "This LAN Channel fix may not be available on all target systems." +
    "</i>",
  };

  static { if ( sCluLANChanFixExplanations.length != CLU_LAN_CH_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluLANChanFixExplanations is not current"); }

// Default values for Cluster LAN Channel fixes

  public static final boolean[] bCluLANChanFixValue =
  {
    true,       // Adjust Priority
    true,       // Hops
    true,       // Max Packet Size
  };

  static { if ( bCluLANChanFixValue.length != CLU_LAN_CH_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bCluLANChanFixValue is not current"); }

// Table used to map indexes in Cluster LAN Channel Tab to index in Fix Type table

  final static int iCluLANChanTabFixToFixType[] =
  {
    26,            // CLU_LAN_CH_SET_PRIORITY
    27,            // CLU_LAN_CH_SET_HOPS
    28,            // CLU_LAN_CH_SET_BUFSIZ
  };

  static { if ( iCluLANChanTabFixToFixType.length != CLU_LAN_CH_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iCluLANChanTabFixToFixType is not current"); }

// LAN Adapter Fixes

  public static final int CLU_LAN_BUS_SET_PRIORITY            =0;
  /**
   * LAN device fixes map to fix types 29 to 32 in index order.
   */
  public static final int CLU_LAN_BUS_SET_BUFSIZ              =1;
  /**
   * Start (2) and Stop (3) default to false, unlike the priority and buffer size fixes, which
   * default to true.
   */
  public static final int CLU_LAN_BUS_START                   =2;
  /**
   * The Stop LAN Device explanation warns that it can cut cluster communication enough for the
   * node to leave the cluster.
   */
  public static final int CLU_LAN_BUS_STOP                    =3;
  /**
   * Four LAN device fixes; the constants use the BUS name while the arrays use Adap, so both names
   * must be searched when changing this group.
   */
  public static final int CLU_LAN_BUS_FIX_MAX                 =4;


  /**
   * Labels in device index order; Set Max Buffer Size corresponds to CLU_LAN_BUS_SET_BUFSIZ.
   */
  public static final String[] sCluLANAdapFixLabels =
  {
    "Adjust Priority",
    "Set Max Buffer Size",
    "Start LAN Device",
    "Stop LAN Device",
  };

  static { if ( sCluLANAdapFixLabels.length != CLU_LAN_BUS_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluLANAdapFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sCluLANAdapFixExplanations =
  {
    "Sets the management priority value for the LAN device. The priority can be a value between -128 and +127." +
    "<p>Suggested values are:" +
    "<div class = indent>" +
      "&nbsp;2 to cause devices to be preferred" +
    "<br>" +

      "-2 to exclude devices" +
    "</div>" +

    "<div class=caution><p class=caution.header>CAUTION</p>" +
    "If you set the priority of all devices to -128, you will totally disable use of the LAN for cluster communication.  This can cause the system to CLUEXIT." +
    "</div>" +

     "<div class=note><p class=note.header>NOTE</p>" +
     "Starting with OpenVMS Version 7.3-2, a channel whose priority is -128 is not used for cluster communications. The priority of a channel is the sum of the management priority assigned to the local LAN device and the channel itself.  Therefore, you can assign any combination of channel and LAN device management priority values to achieve a total of -128." +
     "</note>",

    "Set the maximum packet size for the LAN Device" +
    "<p>This fix changes the maximum packet size associated with this Channel which in turn affects the routing of cluster traffic.",

    "Starts use of this LAN Device" +
    "<p>This fix Enables the use of this LAN Device for cluster traffic." ,

    "Stop use of this LAN Device" +
    "<p>This fix Disables the use of this LAN Device for cluster traffic." +

    "<p><div class=caution><p class=caution.header>CAUTION</p>" +
    "This fix could result in interruption of cluster communications for this node to the extent that it exits the cluster (ie. CLUEXIT crash)" +
    "</div>",
  };

  static { if ( sCluLANAdapFixExplanations.length != CLU_LAN_BUS_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluLANAdapFixExplanations is not current"); }

// Default values for LAN Adapter fixes

  public static final boolean[] bCluLANAdapFixValue =
  {
    true,       // Adjust Priority
    true,       // Set Max Buffer Size
    false,      // Start LAN Device
    false,      // Stop LAN Device
  };

  static { if ( bCluLANAdapFixValue.length != CLU_LAN_BUS_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bCluLANAdapFixValue is not current"); }

// Table used to map indexes in Cluster LAN Adapter Tab to index in Fix Type table

  final static int iCluLANAdapTabFixToFixType[] =
  {
    29,            // CLU_LAN_BUS_SET_PRIORITY
    30,            // CLU_LAN_BUS_SET_BUFSIZ
    31,            // CLU_LAN_BUS_START
    32             // CLU_LAN_BUS_STOP
  };

  static { if ( iCluLANAdapTabFixToFixType.length != CLU_LAN_BUS_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iCluLANAdapTabFixToFixType is not current"); }

// SCA Port Fixes

  public static final int CLU_SCA_PORT_SET_PRIORITY             =0;
  /**
   * One SCA port fix; its index 0 maps to fix type 35 and defaults to true.
   */
  public static final int CLU_SCA_PORT_FIX_MAX                  =1;

  /**
   * Single label; the check below fails class initialization if an entry is added without raising
   * CLU_SCA_PORT_FIX_MAX.
   */
  public static final String[] sCluScaPortFixLabels =
  {
    "Adjust Priority",
  };

  static { if ( sCluScaPortFixLabels.length != CLU_SCA_PORT_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluScaPortFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sCluScaPortFixExplanations =
  {
    "Adjust the management priority for the Port" +
    "<p>This fix changes the cost associated with this Port which in turn affects the routing of cluster traffic.",
  };

  static { if ( sCluScaPortFixExplanations.length != CLU_SCA_PORT_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluScaPortFixExplanations is not current"); }

// Default values for SCA Port fixes

  public static final boolean[] bCluScaPortFixValue =
  {
    true,       // Adjust Priority
  };

  static { if ( bCluScaPortFixValue.length != CLU_SCA_PORT_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bCluScaPortFixValue is not current"); }

// Table used to map indexes in SCA Port Tab to index in Fix Type table

  final static int iCluScaPortTabFixToFixType[] =
  {
    35            // CLU_SCA_PORT_SET_PRIORITY
  };

  static { if ( iCluScaPortTabFixToFixType.length != CLU_SCA_PORT_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iCluScaPortTabFixToFixType is not current"); }

// SCA Circuit Fixes

  public static final int CLU_SCA_CIRC_SET_PRIORITY             =0;
  /**
   * One SCA circuit fix; index 0 maps to fix type 36, the highest fix type number in these tables,
   * and defaults to true.
   */
  public static final int CLU_SCA_CIRC_FIX_MAX                  =1;

  /**
   * Same layout as the port group: the label text is identical, and only the explanation names
   * Circuit instead of Port.
   */
  public static final String[] sCluScaCircFixLabels =
  {
    "Adjust Priority",
  };

  static { if ( sCluScaCircFixLabels.length != CLU_SCA_CIRC_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluScaCircFixLabels is not current"); }

// These are HTML so that <p> etc. can be used

  public static final String[] sCluScaCircFixExplanations =
  {
    "Adjust the management priority for the Circuit" +
    "<p>This fix changes the cost associated with this Circuit which in turn affects the routing of cluster traffic.",
  };

  static { if ( sCluScaCircFixExplanations.length != CLU_SCA_CIRC_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - sCluScaCircFixExplanations is not current"); }

// Default values for SCA Circuit fixes

  public static final boolean[] bCluScaCircFixValue =
  {
    true,       // Adjust Priority
  };

  static { if ( bCluScaCircFixValue.length != CLU_SCA_CIRC_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - bCluScaCircFixValue is not current"); }

// Table used to map indexes in SCA Circuit Tab to index in Fix Type table

  final static int iCluScaCircTabFixToFixType[] =
  {
    36            // CLU_SCA_CIRC_SET_PRIORITY
  };

  static { if ( iCluScaCircTabFixToFixType.length != CLU_SCA_CIRC_FIX_MAX ) throw new Error("VMSFixGUIConstantsPrivate - iCluScaCircTabFixToFixType is not current"); }

}
