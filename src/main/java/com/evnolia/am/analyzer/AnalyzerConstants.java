package com.evnolia.am.analyzer;

/**
 * Classes implement this interface to use the names below without qualification. All values are
 * compile-time constants, so they are copied into each class that uses them, and a change here
 * takes effect only after those classes are recompiled too.
 */
public interface AnalyzerConstants 
{
    // Used for enabling or disabling code that supports various portions
    //  of the Analyzer.
    public static final boolean AVAILMAN_NT_V1 = false;
    /**
     * Because these switches are constant booleans, code guarded by an if on a false switch is
     * left out at compile time rather than skipped at run time.
     */
    public static final boolean AVAILMAN_V12 = true;
    
    // Minimum RMDriver object version and capability level required
    //  by the Analyzer.
    public static final int RMDRIVER_MIN_OBJ_MAJOR   = 1;
    /**
     * Together with the major value this asks for object version 1.0 or later.
     */
    public static final int RMDRIVER_MIN_OBJ_MINOR   = 0;
    //
    public static final int RMDRIVER_MIN_CAPABILITY  = 8;
    
    // Boolean whether the ability to enable or disable individual RAD tabs is enabled.
    public static final boolean RADTAB_ENABLED  = true;
        
    // Boolean that enables the Analyzer code to create libraries for a specified
    //  VMS program.
    public static final boolean AVAILMAN_CREATE_VMS_LIBRARIES   = false;
    
    // Boolean whether customizations are enabled in node popup menu
    public static final boolean AVAILMAN_ENABLE_CUSTOMIZATIONS_IN_NODE_POPUP  = true;   
    // Boolean whether all customizations are available when one is accessed from a menu
    public static final boolean AVAILMAN_SHOW_ALL_CUSTOMIZATIONS                = false;
    // Boolean whether exclusion list checkboxes are available
    public static final boolean AVAILMAN_SHOW_EXCLUSION_LISTS                   = false;
    // Boolean whether Program Test tab is enabled
    public static final boolean AVAILMAN_SHOW_PROGRAM_TEST_TAB                  = false;
    // Boolean whether Analyzer server menu items will be enabled.
    public static final boolean AVAILMAN_ENABLE_SERVER_MENU                     = false;
    // Boolean whether splash screen is disabled
    public static final boolean AVAILMAN_DISABLE_SPLASH_SCREEN                  = false;

    // Boolean whether on-demand Ethernet statistics capture is enabled
    public static final boolean AVAILMAN_ENABLE_ETHERNET_STATS_CALL                = false;
    
    // Boolean whether Cache tab is enabled
    public static final boolean AVAILMAN_ENABLE_CACHE_TAB                       = false;
    // Boolean whether cache statistics other than VAX VIOC cache statistics are enabled
    public static final boolean AVAILMAN_ENABLE_NOT_VAX_VIOC_CACHE_STATS          = false;

    // Primary debug detail level for the Analyzer
    public static final int MAIN_DEBUG_DETAIL           = 0;
    // Display and hiding of objects in the frame viewer
    // FV==Frame Viewer
    public static final boolean FV_SHOW_THIS_OBJECT     = false;
    /**
     * Show and hide are the two values of one boolean, so they must stay opposite to each other.
     */
    public static final boolean FV_HIDE_THIS_OBJECT     = true;
    //
    public static final boolean SORT_ASCENDING          = true;
    /**
     * Same pattern as the frame viewer pair: ascending is true and descending false, so the two
     * must stay opposite.
     */
    public static final boolean SORT_DESCENDING         = false;
    
    // Number of bytes in a VMS pagelet (disk block).
    public static final int  VMS_PAGELET    = 512;
    // 2**n - 1 where n is the number of bits for the bit mask
    public static final byte AXP_BITS       = 0x003F;   // Six-bit mask
    /**
     * AXP_BITS is 0x3F = 63 = 2**6 - 1 and VAX_BITS is 0x1F = 31 = 2**5 - 1. Masking keeps only
     * the low bits, for example 0x47 & AXP_BITS is 0x07. Both fit in a byte because neither
     * exceeds 127.
     */
    public static final byte VAX_BITS       = 0x001F;   // Five-bit mask
    
    // Number of milliseconds in a second for time conversions
    public static final int  MILLISECOND    = 1000;
    
    // Red and green components of an RGB color.  Blue is zero.
    public static final int AVAILMAN_RED            = 0x00FF;
    /**
     * With red also 0xFF and blue zero, the combined color is full yellow, (255, 255, 0).
     */
    public static final int AVAILMAN_GREEN          = 0x00FF;
    // Tree pane color.  A value of zero (0) indicates the color black.
    public static final int AVAILMAN_TREE           = 0x0000;
            
    // Identifiers for node types when listing tree entries
    public static final int APPLICATION     = 1;
    /**
     * Identifiers from here through SINGPROC_VERT form one sequence, 1 to 50 without gaps, across
     * the node, lock, cluster, tool bar and view groups, so a new one needs a value not used
     * anywhere in that run.
     */
    public static final int OPENVMS         = 2;
    public static final int WINDOWS_NT      = 3;
    public static final int GROUP           = 4;
    public static final int BLACK_NODE      = 5;
    public static final int BLUE_NODE       = 6;
    public static final int BROWN_NODE      = 7;
    public static final int GREEN_NODE      = 8;
    public static final int RED_NODE        = 9;
    public static final int YELLOW_NODE     = 10;
    public static final int FROZEN          = 11;
    public static final int UNFROZEN        = 12;
    // Identifiers for lock types when listing tree entries
    public static final int LOCK_CONTENTION = 13;
    /**
     * Lock identifiers continue the node numbering at 13 instead of starting over, so a value
     * names either a node type or a lock type, never both.
     */
    public static final int LOCK_RESOURCE   = 14;
    public static final int BLACK_LOCK      = 15;
    public static final int RED_LOCK        = 16;
    public static final int YELLOW_LOCK     = 17;
    public static final int GREEN_LOCK      = 18;
    public static final int CYAN_LOCK       = 19;
    //
    public static final int CLUSTER         = 20;
    /**
     * The sequence continues at 20 after the lock types.
     */
    public static final int CWS             = 21;
    public static final int BBALL           = 22;
    public static final int CBALL           = 23;
    public static final int MBALL           = 24;
    // 
    // Values identifying which button image to use in the tool bars for enabled, disabled, and selected
    public static final int DISPLAY_DISABLED     = 25;
    /**
     * Each tool bar action has three consecutive images in the order disabled, flat, raised, so
     * raised is always disabled + 2; for example DISPLAY runs 25, 26, 27.
     */
    public static final int DISPLAY_FLAT         = 26;
    public static final int DISPLAY_RAISED       = 27;
    public static final int CUSTOMIZE_DISABLED   = 28;
    public static final int CUSTOMIZE_FLAT       = 29;
    public static final int CUSTOMIZE_RAISED     = 30;
    public static final int FIX_DISABLED         = 31;
    public static final int FIX_FLAT             = 32;
    public static final int FIX_RAISED           = 33;
    public static final int STOP_DISABLED        = 34;
    public static final int STOP_FLAT            = 35;
    public static final int STOP_RAISED          = 36;
    public static final int REMOVE_DISABLED      = 37;
    public static final int REMOVE_FLAT          = 38;
    public static final int REMOVE_RAISED        = 39;
    public static final int FREEZE_UNFREEZE_DISABLED  = 40;
    public static final int FREEZE_UNFREEZE_FLAT      = 41;
    public static final int FREEZE_UNFREEZE_RAISED    = 42;
    /**
     * A single image outside the disabled, flat, raised triples.
     */
    public static final int UNFREEZE             = 43;
    
    // LAN device images
    public static final int LANDEV_GREEN         = 44;
    public static final int LANDEV_RED           = 45;
    public static final int LANDEV_YELLOW        = 46;
    public static final int LANDEV_BLACK         = 47;
    
    // Single-process view images
    public static final int SINGPROC_TABS        = 48;
    public static final int SINGPROC_HORIZ       = 49;
    /**
     * Highest identifier in the sequence; NUM_IMAGES is one more, 51, so an array of that length
     * can be indexed directly by any identifier, leaving index 0 unused.
     */
    public static final int SINGPROC_VERT        = 50;
    
    // Total number of images
    public static final int NUM_IMAGES           = 51;

    //********************** Frame Viewer Specific **************************
        // Identifiers for specific toolbar buttons
        public static final int TOOL_BAR_BUTTON_1     = 1;
        /**
         * These reuse 1 and 2, which are also APPLICATION and OPENVMS, so tool bar button values
         * must not be compared with the image and tree identifiers.
         */
        public static final int TOOL_BAR_BUTTON_2     = 2;
    
        //************************** Menu Specific *****************************************
    
        public static final int CUSTOMIZE_SUCCESS           = 0;
        /**
         * CUSTOMIZE_SUCCESS is 0, the same value as AVAILMAN_SUCCESS.
         */
        public static final int CUSTOMIZE_EVENT_COLORS      = 1;
        public static final int CUSTOMIZE_INTERVAL_FACTOR   = 2;
        
        public static final String sCustomizeMainTitle = "Customize";
        public static final String sCustomizeApplicationMenuTitle = "Customize Application...";
        public static final String sCustomizeNTApplicationMenuTitle = "Customize Windows NT...";
        public static final String sCustomizeVMSApplicationMenuTitle = "Customize OpenVMS...";
        public static final String sCustomizeGroupMenuTitle = "Customize Group";
        public static final String sCustomizeNodeMenuTitle = "Customize... ";
        public static final String sVMSDriverProgramMenuTitle = "Create VMS Library";
        /**
         * The trailing space here, as in sCustomizeNodeMenuTitle, makes this text differ from
         * sFixAllMenuTitle, so comparing titles with equals tells the node item from the all item.
         */
        public static final String sFixNodeMenuTitle = "Fix Options... ";
        public static final String sFixAllMenuTitle = "Fix Options...";
        
        //*******************************************************************************
                       
        // Availman Status Values
        public static final int         AVAILMAN_SUCCESS                        = 0;
        /**
         * Success is zero and failure nonzero; AvailManInfoHistoryElementObj also returns
         * AVAILMAN_FAILURE + 1, so a caller testing only for equality with AVAILMAN_FAILURE misses
         * that case.
         */
        public static final int         AVAILMAN_FAILURE                        = 1;

        // Column counts and column indices for Logical Disk tables for Windows NT nodes
        public static final int         NT_LOGICAL_DISK_COLUMNS                 = 11;
        /**
         * Indices run 0 through 10 without gaps, one less than the column count of 11; adding a
         * column means raising NT_LOGICAL_DISK_COLUMNS as well.
         */
        public static final int         NT_LOGICAL_DISK_DEVICE_NAME_COLUMN      = 0;
        public static final int         NT_LOGICAL_DISK_PATH_COLUMN             = 1;
        public static final int         NT_LOGICAL_DISK_LABEL_NAME_COLUMN       = 2;
        public static final int         NT_LOGICAL_DISK_FILE_SYSTEM_COLUMN      = 3;
        public static final int         NT_LOGICAL_DISK_PERCENT_USED_COLUMN      = 4;
        public static final int         NT_LOGICAL_DISK_FREE_MB_COLUMN           = 5;
        public static final int         NT_LOGICAL_DISK_CUR_QUEUE_COLUMN        = 6;
        public static final int         NT_LOGICAL_DISK_AVG_QUEUE_COLUMN        = 7;
        public static final int         NT_LOGICAL_DISK_TRANSFERS_COLUMN        = 8;
        public static final int         NT_LOGICAL_DISK_BYTES_COLUMN            = 9;
        public static final int         NT_LOGICAL_DISK_PCT_TIME_COLUMN         = 10;
        // Column counts and column indices for Physical Disk tables for Windows NT nodes
        public static final int         NT_PHYSICAL_DISK_COLUMNS                = 9;
        /**
         * Indices run 0 through 8, one less than the count of 9, numbered independently of the
         * logical disk table.
         */
        public static final int         NT_PHYSICAL_DISK_DEVICE_NAME_COLUMN     = 0;
        public static final int         NT_PHYSICAL_DISK_PATH_COLUMN            = 1;
        public static final int         NT_PHYSICAL_DISK_CUR_QUEUE_COLUMN       = 2;
        public static final int         NT_PHYSICAL_DISK_AVG_QUEUE_COLUMN       = 3;
        public static final int         NT_PHYSICAL_DISK_TRANSFERS_COLUMN       = 4;
        public static final int         NT_PHYSICAL_DISK_BYTES_COLUMN           = 5;
        public static final int         NT_PHYSICAL_DISK_PCT_TIME_COLUMN        = 6;
        public static final int         NT_PHYSICAL_DISK_PCT_READ_TIME_COLUMN   = 7;
        public static final int         NT_PHYSICAL_DISK_PCT_WRITE_TIME_COLUMN  = 8;
        
        // NISCA tab index values
        public static final int         NISCA_TRANSMIT_TAB                      = 0;
        /**
         * Indices run 0 to 5 in tab order, starting at zero.
         */
        public static final int         NISCA_RECEIVE_TAB                       = 1;
        public static final int         NISCA_CONGESTION_CONTROL_TAB            = 2;
        public static final int         NISCA_CHANNEL_SELECTION_TAB             = 3;
        public static final int         NISCA_VC_CLOSURES_TAB                   = 4;
        public static final int         NISCA_PACKETS_DISCARDED_TAB             = 5;
        
        // Tree operations
        public final static int ADD_TREE                        = 1;
        /**
         * Tree and lock operations share the values 1 to 3, so an operation code alone does not
         * say which kind of entry it applies to.
         */
        public final static int UPDATE_TREE                     = 2;
        public final static int REMOVE_TREE                     = 3;
        //
        // Lock operations
        public final static int ADD_LOCK                        = 1;
        public final static int UPDATE_LOCK                     = 2;
        public final static int REMOVE_LOCK                     = 3;
        //
        // Bit flags for lock contention states
        public final static int LOCK_CONTENTION_DIRENTRY        = 0x00000001;   // omDirentry
        /**
         * Each flag is a single distinct bit, so states combine with | and are tested with &; for
         * example DIR_RQD | RM_PEND is 0x0000000C.
         */
        public final static int LOCK_CONTENTION_VALINVLD        = 0x00000002;   // omValinvld    
        public final static int LOCK_CONTENTION_DIR_RQD         = 0x00000004;   // omDirRqd
        public final static int LOCK_CONTENTION_RM_PEND         = 0x00000008;   // omRmPend
        public final static int LOCK_CONTENTION_RM_IP           = 0x00000010;   // omRmIp
        public final static int LOCK_CONTENTION_RM_ACCEPT       = 0x00000020;   // omRmAccept
        public final static int LOCK_CONTENTION_RM_RBLD         = 0x00000040;   // omRmRbld
        public final static int LOCK_CONTENTION_RM_WAIT         = 0x00000080;   // omRmWait
        public final static int LOCK_CONTENTION_RM_DEFLECT      = 0x00000100;   // omRmDeflect
        public final static int LOCK_CONTENTION_DIR_IP          = 0x00000200;   // omDirip
        public final static int LOCK_CONTENTION_RBLD_IP         = 0x00000400;   // omRbldip
        public final static int LOCK_CONTENTION_RBLD_RQD        = 0x00000800;   // omRbldreqd
        public final static int LOCK_CONTENTION_RBLD_ACT        = 0x00001000;   // omRbldact
        public final static int LOCK_CONTENTION_CHK_BTR         = 0x00002000;   // omChkbtree
        //
    
    //
    // Single lock flag bits.
    public final static int SINGLE_LOCK_VALBLK      =   0x00000001;  // lkbValblk
    /**
     * Eleven distinct single bits, 0x001 through 0x400, combined and tested the same way as the
     * contention flags.
     */
    public final static int SINGLE_LOCK_CONVERT     =   0x00000002;  // lkbConvert
    public final static int SINGLE_LOCK_NOQUEUE     =   0x00000004;  // lkbNoqueue
    public final static int SINGLE_LOCK_SYNCSTS     =   0x00000008;  // lkbSyncsts
    public final static int SINGLE_LOCK_SYSTEM      =   0x00000010;  // lkbSystem
    public final static int SINGLE_LOCK_NOQUOTA     =   0x00000020;  // lkbNoquota
    public final static int SINGLE_LOCK_CVTSYS      =   0x00000040;  // lkbCvtsys
    public final static int SINGLE_LOCK_RECOVER     =   0x00000080;  // lkbRecover
    public final static int SINGLE_LOCK_PROTECT     =   0x00000100;  // lkbProtect
    public final static int SINGLE_LOCK_NODLCKW     =   0x00000200;  // lkbNodlckw
    public final static int SINGLE_LOCK_NODLCKBLK   =   0x00000400;  // lkbNoDlckblk
    //
    // Lock status values.
    public final static int SINGLE_LOCK_STATE_GRANTED   = 1;
    /**
     * Only granted is positive and only convert is zero; every other state is negative, running -1
     * to -11 without gaps, so a test of state < 0 picks out all of them.
     */
    public final static int SINGLE_LOCK_STATE_CONVERT   = 0;
    public final static int SINGLE_LOCK_STATE_WAITING   = -1;
    public final static int SINGLE_LOCK_STATE_RETRY     = -2;
    public final static int SINGLE_LOCK_STATE_SCSWAIT   = -3;
    public final static int SINGLE_LOCK_STATE_RSPNOTQED = -4;
    public final static int SINGLE_LOCK_STATE_RSPQUEUED = -5;
    public final static int SINGLE_LOCK_STATE_RSPGRANTD = -6;
    public final static int SINGLE_LOCK_STATE_RSPDOLOCL = -7;
    public final static int SINGLE_LOCK_STATE_RSPRESEND = -8;
    public final static int SINGLE_LOCK_STATE_RSPWAIT   = -9;
    public final static int SINGLE_LOCK_STATE_RSP2PCRDY = -10;
    public final static int SINGLE_LOCK_STATE_RSPFATAL  = -11;
    //
    // Lock mode values
    public final static int SINGLE_LOCK_NL_MODE     =   0;   // lkbmNl
    /**
     * Mode values run 0 to 5 without gaps, so they can index a six-entry table.
     */
    public final static int SINGLE_LOCK_CR_MODE     =   1;   // lkbmCr
    public final static int SINGLE_LOCK_CW_MODE     =   2;   // lkbmCw
    public final static int SINGLE_LOCK_PR_MODE     =   3;   // lkbmPr
    public final static int SINGLE_LOCK_PW_MODE     =   4;   // lkbmPw
    public final static int SINGLE_LOCK_EX_MODE     =   5;   // lkbmEx
    
}
