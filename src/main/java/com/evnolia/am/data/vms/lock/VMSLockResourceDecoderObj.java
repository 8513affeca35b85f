/*
 * Decodes a lock resource name into a type code from the DECODE_TYPE constants plus type-specific
 * fields, and renders those fields as a one-line name or as indented text lines. The name is a
 * length-prefixed byte array, and the input also carries the parent name and value blocks from a
 * VMSLockContentionDataObj. decodeResourceName and decodeParentResourceName copy their inputs into
 * one private decoder. That decoder clears every decoded field, then tries in turn: RMS and
 * share-limit tests keyed on the parent, a switch on the first name character, the Rdb rules, and
 * the remaining Pathworks names, each later stage running only while the type is still unknown.
 * Both compose methods read only what the last decode stored. Call decodeResourceName before
 * decodeParentResourceName on the same object, because the parent decode reuses the resourceClass
 * the first call left.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.BufferConvert;


/**

 This class holds decoded information about a lock resource.


 **/

public class VMSLockResourceDecoderObj {


    // ************************************************************************
    //  - decoded resource type values
    // ************************************************************************

    private int resourceType;

    /**
     * Both of the first two values make every compose method return null instead of text; the
     * constructor starts with the first, and each decode starts from the second and keeps it when
     * no rule matches.
     */
    public static final int DECODE_TYPE_NO_RESOURCE_TO_DECODE            =  0; // to be treated as the
    public static final int DECODE_TYPE_UNKNOWN_RESOURCE_TYPE            =  1; // same as unknown

    /**
     * Values 2 to 5 come from RMS$ tests: lock tree for a parent-less name starting with RMS$, and
     * bucket, appender or record for names under a parent whose name starts with RMS$.
     */
    public static final int DECODE_TYPE_RMS_LOCK_TREE_LOCK               =  2;
    public static final int DECODE_TYPE_RMS_BUCKET_LOCK                  =  3;
    public static final int DECODE_TYPE_RMS_APPENDER_LOCK                =  4;
    public static final int DECODE_TYPE_RMS_RECORD_LOCK                  =  5;
    public static final int DECODE_TYPE_RMS_GLOBAL_SECTION_LOCK          =  6;

    /**
     * These are set only for names starting with F11B$, chosen by the name byte after that prefix;
     * the c kind splits further into the file ID, extent and disk quota cache values by the file
     * number in its lock basis.
     */
    public static final int DECODE_TYPE_FILES_11_DISK_QUOTA_CACHE_LOCK   =  7;
    public static final int DECODE_TYPE_FILES_11_EXTENT_CACHE_LOCK       =  8;
    public static final int DECODE_TYPE_FILES_11_FILE_ID_CACHE_LOCK      =  9;
    public static final int DECODE_TYPE_FILES_11_QUOTA_CACHE_ENTRY_LOCK  = 10;
    public static final int DECODE_TYPE_FILES_11_SERIALIZATION_LOCK      = 11;
    public static final int DECODE_TYPE_FILES_11_VOLUME_ALLOC_LOCK       = 12;
    public static final int DECODE_TYPE_FILES_11_VOLUME_BLOCKING_LOCK    = 13;
    public static final int DECODE_TYPE_FILES_11_FILE_ACCESS_ARB_LOCK    = 14;

    /**
     * Values 15 to 26 are each recognised by a fixed name prefix in the first-character switch,
     * with their data read at fixed offsets after that prefix.
     */
    public static final int DECODE_TYPE_SYSTEMID_LOCK                    = 15;

    public static final int DECODE_TYPE_ALIAS_MEMBER_LOCK                = 16;

    public static final int DECODE_TYPE_AUDIT_SERVER_DOORBELL_LOCK       = 17;
    public static final int DECODE_TYPE_AUDIT_SERVER_JOURNAL_LOCK        = 18;
    public static final int DECODE_TYPE_AUDIT_SERVER_OBJECT_DB_LOCK      = 19;
    public static final int DECODE_TYPE_CACHE_MODE_LOCK                  = 20;
    public static final int DECODE_TYPE_GALAXY_ID_LOCK                   = 21;
    public static final int DECODE_TYPE_NETWORK_ALIAS_LOCK               = 22;
    public static final int DECODE_TYPE_QMAN_MASTER_FILE_LOCK            = 23;
    public static final int DECODE_TYPE_UCX_INET_ACP_LOCK                = 24;
    public static final int DECODE_TYPE_VOLUME_CACHING_LOCK              = 25;
    public static final int DECODE_TYPE_VOLUME_INTEREST_LOCK             = 26;

    /**
     * Each Rdb value is chosen in the Rdb switch from a four-byte type code, a required name
     * length and a parent relation; a top-level decode of any value from 27 through 85 marks the
     * class as Rdb.
     */
    public static final int DECODE_TYPE_RDB_GLOBAL_DATABASE_NAME_LOCK        = 27; // beginning of RDB range
    public static final int DECODE_TYPE_RDB_LOCAL_DATABASE_NAME_LOCK         = 28;
    public static final int DECODE_TYPE_RDB_MONITOR_LOCK                     = 29;
    public static final int DECODE_TYPE_RDB_TERMINATION_LOCK                 = 30;
    public static final int DECODE_TYPE_RDB_AIJ_JOURNAL_LOCK                 = 31;
    public static final int DECODE_TYPE_RDB_SNAPSHOT_CURSOR_LOCK             = 32;
    public static final int DECODE_TYPE_RDB_FILID_ENTRY_LOCK                 = 33;
    public static final int DECODE_TYPE_RDB_DB_FREEZE_LOCK                   = 34;
    public static final int DECODE_TYPE_RDB_TSN_BLOCK_LOCK                   = 35;
    public static final int DECODE_TYPE_RDB_RTUPB_LIST_LOCK                  = 36;
    public static final int DECODE_TYPE_RDB_REM_MONITOR_LOCK                 = 37;
    public static final int DECODE_TYPE_RDB_AIJ_BACKUP_LOCK                  = 38;
    public static final int DECODE_TYPE_RDB_DB_KEY_SCOPE_LOCK                = 39;
    public static final int DECODE_TYPE_RDB_ACTIVE_BITMAP_LOCK               = 40;
    public static final int DECODE_TYPE_RDB_DB_CLOSE_LOCK                    = 41;
    public static final int DECODE_TYPE_RDB_QUIET_LOCK                       = 42;
    public static final int DECODE_TYPE_RDB_SEQBLK_BLOCK_LOCK                = 43;
    public static final int DECODE_TYPE_RDB_AREA_LOCK                        = 44;
    public static final int DECODE_TYPE_RDB_CLIENT_LOCK_1                    = 45;
    public static final int DECODE_TYPE_RDB_CLIENT_LOCK_2                    = 46;
    public static final int DECODE_TYPE_RDB_CLUSTER_MEMBERSHIP_LOCK          = 47;
    public static final int DECODE_TYPE_RDB_DB_ACCESS_LOCK                   = 48;
    public static final int DECODE_TYPE_RDB_NOWAIT_SIGNAL_LOCK               = 49;
    public static final int DECODE_TYPE_RDB_KROOT_BLOCK_LOCK                 = 50;
    public static final int DECODE_TYPE_RDB_BUGCHECK_LOCK                    = 51;
    public static final int DECODE_TYPE_RDB_AIJ_JOURNAL_OPEN_LOCK            = 52;
    public static final int DECODE_TYPE_RDB_CORRUPT_PAGE_TABLE_LOCK          = 53;
    public static final int DECODE_TYPE_RDB_GLOBAL_CHECKPOINT_LOCK           = 54;
    public static final int DECODE_TYPE_RDB_SNAP_TRUNC_L1_LOCK               = 55;
    public static final int DECODE_TYPE_RDB_SNAP_TRUNC_L2_LOCK               = 56;
    public static final int DECODE_TYPE_RDB_AIJ_JOURNAL_CONTROL_LOCK         = 57;
    public static final int DECODE_TYPE_RDB_AIJ_JOURNAL_INFO_LOCK            = 58;
    public static final int DECODE_TYPE_RDB_FAST_INC_BACKUP_LOCK             = 59;
    public static final int DECODE_TYPE_RDB_AIJ_JOURNAL_SWITCH_LOCK          = 60;
    public static final int DECODE_TYPE_RDB_UTILTIY_CLIENT_LOCK              = 61;
    public static final int DECODE_TYPE_RDB_AIJ_LOG_SHIPPING_LOCK            = 62;
    public static final int DECODE_TYPE_RDB_RECORD_CACHE_ENTRY_LOCK          = 63;
    public static final int DECODE_TYPE_RDB_AIJ_LOG_MESSAGE_LOCK             = 64;
    public static final int DECODE_TYPE_RDB_RUJBLK_ENTRY_LOCK                = 65;
    public static final int DECODE_TYPE_RDB_ALS_ACTIVATION_LOCK              = 66;
    public static final int DECODE_TYPE_RDB_RELEASE_AREAS_LOCK               = 67;
    public static final int DECODE_TYPE_RDB_GLOBAL_BPT_SLOT_LOCK            = 68;
    public static final int DECODE_TYPE_RDB_CHANNEL_LOCK                     = 69;
    public static final int DECODE_TYPE_RDB_UTILITY_LOCK                     = 70;
    public static final int DECODE_TYPE_RDB_DASHBOARD_LOCK                   = 71;
    public static final int DECODE_TYPE_RDB_DB_RECOVERY_LOCK                 = 72;
    public static final int DECODE_TYPE_RDB_CLIENT_SEQ_BLOCK_LOCK           = 73;
    public static final int DECODE_TYPE_RDB_AIP_LAREA_SYNCH_LOCK             = 74;
    public static final int DECODE_TYPE_RDB_AIP_RCS_SUB_REQ_LOCK             = 75;
    public static final int DECODE_TYPE_RDB_RCS_SYNCH_REQUEST_LOCK           = 76;
    public static final int DECODE_TYPE_RDB_STAT_REQUEST_LOCK                = 77;
    public static final int DECODE_TYPE_RDB_AIJ_BACKUP_SUSP_LOCK             = 78;
    public static final int DECODE_TYPE_RDB_AIJ_HIGHWATER_MARK_LOCK          = 79;
    public static final int DECODE_TYPE_RDB_ROW_CACHE_GRIC_REQ_LOCK          = 80;
    public static final int DECODE_TYPE_RDB_ROW_CACHE_GRIC_COMPLETE_LOCK     = 81;
    public static final int DECODE_TYPE_RDB_LOGICAL_AREA_LOCK                = 82;
    public static final int DECODE_TYPE_RDB_PAGE_OWNER_LOCK                  = 83;
    public static final int DECODE_TYPE_RDB_RECORD_LOCK                      = 84;
    public static final int DECODE_TYPE_RDB_PAGE_LOCK                        = 85;
    /**
     * Lower and upper bounds of the Rdb block; the class test in the decoder compares against the
     * same numbers, 27 and 85, written as literals, so a new Rdb value outside that span would not
     * set the Rdb class.
     */
    private static final int DECODE_TYPE_RDB_MIN_VALUE =
                             DECODE_TYPE_RDB_GLOBAL_DATABASE_NAME_LOCK;
    private static final int DECODE_TYPE_RDB_MAX_VALUE =
                             DECODE_TYPE_RDB_PAGE_LOCK;

    /**
     * The share lock is found from a PWRK$LM_SHARE_LIMITS_ parent before the first-character
     * switch; the other Pathworks values come from the last pass, which runs only when neither
     * that switch nor the Rdb rules matched.
     */
    public static final int DECODE_TYPE_PWRK_SHARE_LOCK                  = 86;
    public static final int DECODE_TYPE_PWRK_LMSRV_PROCESS_LOCK          = 87;
    public static final int DECODE_TYPE_PWRK_SHARE_PARENT_LOCK           = 88;
    public static final int DECODE_TYPE_PWRK_CLUSTER_ALIAS_LOCK          = 89;
    public static final int DECODE_TYPE_PWRK_NODE_STATUS_LOCK            = 90;
    public static final int DECODE_TYPE_PWRK_NODE_ID_LOCK                = 91;
    public static final int DECODE_TYPE_PWRK_FILE_HEADER_LOCK            = 92;
    public static final int DECODE_TYPE_PWRK_OPEN_FILE_MODE_LOCK         = 93;
    public static final int DECODE_TYPE_PWRK_OPEN_FILE_OPP_LOCK          = 94;
    public static final int DECODE_TYPE_PWRK_FILE_LOCK                   = 95;
    public static final int DECODE_TYPE_PWRK_DISK_VOLUME_LOCK            = 96;

    // ************************************************************************
    //  - data resource class values
    // ************************************************************************

    private int resourceClass;

    /**
     * Class of the resource tree being decoded. A top-level decode starts from UNKNOWN, becomes
     * RDB for any Rdb type, and otherwise becomes UNSPECIFIED once a type is found; a parent
     * decode starts from whatever the previous decode left. NO_PARENT_CLASS_TO_DECODE is only the
     * constructor's starting value.
     */
    private static final int DECODE_NO_PARENT_CLASS_TO_DECODE     = 0;
    private static final int DECODE_PARENT_CLASS_UNKNOWN          = 1;
    private static final int DECODE_PARENT_CLASS_UNSPECIFIED      = 2;
    private static final int DECODE_PARENT_CLASS_RDB              = 3;


    // ************************************************************************
    //  - RDB client resource types
    // ************************************************************************

    private static final String[] rdbClientResourceTypes = {
        "", "Fields", "Index Segments", "Indices", "Relations",
        "Relation Fields", "Field Versions", "Schema", "Constraint",
        "Constraint Relations", "Detail", "Blobs", "View Relations",
        "Storage Maps", "Storage Map Areas", "Inter Relations", "Collations",
        "Triggers", "Relation Contraints", "Relation Constraint Fields",
        "Privileges", "Modules", "Routines", "Parameters", "Query Outlines",
        "Sequences", "Profiles", "Granted Profiles", "Types",
        "Type Fields" };



    // ************************************************************************
    //  - specific data values, depending on the resource type
    // ************************************************************************

    private String nodeName;
    /**
     * Trimmed volume text from extractVolumeName, either a plain name or a six-character name
     * followed by a UCB value; compose methods concatenate it directly in front of the enclosed
     * FID string, with no separator.
     */
    private String volumeName;

    /**
     * Three renderings of the same FID, made together by formatFIDStrings: labelled with File or
     * FID, wrapped in parentheses for a reserved file, and plain. The getters index this array
     * without a null check, so it is usable only for types whose decode set a FID.
     */
    private String[] fidStrings;          // index values
        private static final int FID_DESC_STRING = 0;
        private static final int FID_ENC_STRING  = 1;
        private static final int FID_STRING      = 2;
        private static final int NUM_FID_STRINGS = 3;

    /**
     * Holds either two entries (file number, RVN) when no sequence number is known, or three (file
     * number, RVN, sequence number); the array length is what records whether a sequence number
     * exists.
     */
    private int[] fidValues;

    // the indices to the following FID values are also used as indices into fidValues[]

    public static final int FID_FILENUMBER = 0;
    public static final int FID_RVN        = 1; // unsigned byte value
    public static final int FID_SEQNUMBER  = 2; // unsigned word value

    /**
     * A -1 in the sequence slot makes formatFIDValues drop that slot and makes the FID strings
     * print an asterisk in its place.
     */
    private static final int BLANK_VALUE   = -1;   // blank FID value (and UIC member value)
    /**
     * A file number of -2 makes every FID string read (Invalid FID); only extractPathworksASCIIFID
     * produces it, when its hex text will not parse.
     */
    private static final int INVALID_VALUE = -2; // invalid FID value

    /**
     * The first entry is the long read right after the GLX$CID_ prefix and the second the
     * following unsigned 16-bit value; both print in uppercase hex, and the compose code indexes
     * them as 0 and 1.
     */
    private long[] galaxyIdValues;
        private static final int GALAXY_ID_TIME_VER  = 0;
        private static final int GALAXY_ID_CLOCK_SEQ = 1;

    /**
     * Lowercase hex text of the alias member integer without leading zeros, e.g. 255 gives ff.
     */
    private String hexInt;
    /**
     * Decimal strings, not numbers: one entry (the device ID) for the Pathworks file, header and
     * disk volume types, three (stream, domain, device) for the open-file types, and one (the
     * integer) for the alias member type.
     */
    private String[] ints;
    /**
     * Dotted decimal text built from four name bytes, each already masked to 0 to 255.
     */
    private String ipAddress;
    /**
     * Six unsigned bytes of the network alias address; macAddressString renders them in uppercase
     * hex joined by hyphens, without zero padding.
     */
    private int[] macAddress;
    private String macAddressString;
    /**
     * Per-type payload for Rdb resources, held as boxed Integer, Long or String objects. The
     * compose methods cast each slot to the exact class the decoder stored, so slot class and
     * position must stay matched on both sides. Some types leave slot 0 null when no parent area
     * number is available.
     */
    private Object[] rdbParams;
    private String scsidString;         // used for SYSTEMID resources
    private long[] scsidValue;         // used for SYSTEMID resources
    /**
     * ASCIZ text taken from the name for the Pathworks share, process, node and alias types (one
     * entry), or four access descriptions built from the value block for the open-file types.
     */
    private String[] strings;

    /**
     * Bracketed octal UIC text such as [10,77].
     */
    private String uicString;
    private int[] uicValues;

    /**
     * Single-element arrays: the bucket VBN as read by BufferConvert.getInt, and a record value
     * made of a 16-bit high part and a 32-bit low part.
     */
    private int[] bucketNumber;
    private long[] recordNumber;

	private byte[] valBlkBytes;
	private byte[] valBlkInts;
	private byte[] parValBlkBytes;
	private byte[] parValBlkInts;

    

    // ************************************************************************
    //  - other data values
    // ************************************************************************

	private static final String spaces = "                              ";

	/**
	 * Helper for every multi-byte integer read from the name bytes; each decoder object creates
	 * its own.
	 */
	BufferConvert bufferConvert=new BufferConvert();
	
    // ************************************************************************
    //  - constructor(s)
    // ************************************************************************

    public VMSLockResourceDecoderObj() {

        // Starting with the no-resource values makes both compose methods return null until a
        // decode has run.
        resourceType = DECODE_TYPE_NO_RESOURCE_TO_DECODE;
        resourceClass = DECODE_NO_PARENT_CLASS_TO_DECODE;
        
    }


    // ************************************************************************
    //  - compose methods
    // ************************************************************************

    public String composeDecodedResourceName() {

		// Returns: A String with a full, human readable name describing the resource,
		//          or null if there is an unknown or unsupported resource type.

        String resourceName = null;

        // Each case reads only the fields the decoder stores for that type. A new case here needs
        // a decoder branch that fills the same fields, or getters such as getEnclosedFIDString
        // will index a null array.
        switch (resourceType) {

            // Nothing was decoded or no rule matched: resourceName stays null and is returned as
            // is.
            case DECODE_TYPE_NO_RESOURCE_TO_DECODE:
            case DECODE_TYPE_UNKNOWN_RESOURCE_TYPE:
                break;

            // Volume and enclosed FID are joined without a separator, e.g. volume USERDISK with
            // file number 4 gives RMS lock for USERDISK(000000.dir), while FID 197136,5,1 gives
            // RMS lock for USERDISK(197136,5,1).
            case DECODE_TYPE_RMS_LOCK_TREE_LOCK:
                resourceName = new String(
                    "RMS lock for " + getVolumeName() + getEnclosedFIDString());
                break;
                
            // Integer.toHexString prints in lowercase, so a bucket value of 4096 shows as 0x1000,
            // and a negative int shows all eight hex digits of its two's complement form.
            case DECODE_TYPE_RMS_BUCKET_LOCK:
                resourceName = new String(
                    "RMS bucket VBN 0x" + Integer.toHexString(getBucketNumber()[0]));
                break;
            case DECODE_TYPE_RMS_APPENDER_LOCK:
                resourceName = new String(
                    "RMS EOF extension");
                break;
            // The record value combines a 16-bit and a 32-bit part, so it is printed with
            // Long.toHexString; parts 2 and 0x10 give RMS record RFA 0x200000010.
            case DECODE_TYPE_RMS_RECORD_LOCK:
                resourceName = new String(
                    "RMS record RFA 0x" + Long.toHexString(getRecordNumber()[0]));
                break;
            case DECODE_TYPE_RMS_GLOBAL_SECTION_LOCK:
                resourceName = new String(
                    "RMS GB for " + getVolumeName() + getEnclosedFIDString());
                break;

            // The descriptive FID string carries its own label: a reserved file number 1 to 9
            // gives e.g. F11 DQuota for File Bitmap.sys, and any other number gives e.g. F11
            // DQuota for FID (12,*,1), the asterisk marking the missing sequence number.
            case DECODE_TYPE_FILES_11_DISK_QUOTA_CACHE_LOCK:
                resourceName = new String(
                    "F11 DQuota for " + getDescriptiveFIDString());
                break;
            case DECODE_TYPE_FILES_11_EXTENT_CACHE_LOCK:
                resourceName = new String(
                    "F11 Extent for " + getDescriptiveFIDString());
                break;
            case DECODE_TYPE_FILES_11_FILE_ID_CACHE_LOCK:
                resourceName = new String(
                    "F11 File ID for " + getDescriptiveFIDString());
                break;
            // The UIC text follows the volume directly, e.g. Quota for USERDISK[10,77].
            case DECODE_TYPE_FILES_11_QUOTA_CACHE_ENTRY_LOCK:
                resourceName = new String(
                    "Quota for " + getVolumeName() + getUICString());
                break;
            case DECODE_TYPE_FILES_11_SERIALIZATION_LOCK:
                resourceName = new String(
                    "File Ser. for " + getDescriptiveFIDString());
                break;
            case DECODE_TYPE_FILES_11_VOLUME_ALLOC_LOCK:
                resourceName = new String(
                    "F11 Vol Alloc for " + getVolumeName());
                break;
            case DECODE_TYPE_FILES_11_VOLUME_BLOCKING_LOCK:
                resourceName = new String(
                    "F11 Vol Block for " + getVolumeName());
                break;
            case DECODE_TYPE_FILES_11_FILE_ACCESS_ARB_LOCK:
                resourceName = new String(
                    "File Access for " + getVolumeName() + getEnclosedFIDString());
                break;

            // The SCS ID string already holds its 0x prefix; a value of 3077 renders as SYS ID for
            // 0xC05 (DECnet address 3.5).
            case DECODE_TYPE_SYSTEMID_LOCK:
                resourceName = new String(
                    "SYS ID for " + getSCSIDString());
                break;

            // hexInt is lowercase and has no leading zeros, so a member value of 10 shows as Alias
            // Mbr (0xa).
            case DECODE_TYPE_ALIAS_MEMBER_LOCK:

                resourceName = new String(
                    "Alias Mbr (0x" + getHexInt() + ")");
                break;

            case DECODE_TYPE_AUDIT_SERVER_DOORBELL_LOCK:
                resourceName = new String(
                    "Audit Srv Drbl " + getVolumeName() + getEnclosedFIDString());
                break;
            case DECODE_TYPE_AUDIT_SERVER_JOURNAL_LOCK:
                resourceName = new String(
                    "Audit Srv Jrnl " + getVolumeName() + getEnclosedFIDString());
                break;
            case DECODE_TYPE_AUDIT_SERVER_OBJECT_DB_LOCK:
                resourceName = new String(
                    "Audit Srv Obj DB " + getVolumeName() + getEnclosedFIDString());
                break;
            case DECODE_TYPE_CACHE_MODE_LOCK:
                resourceName = new String(
                    "Cache mode for " + getVolumeName() + getEnclosedFIDString());
                break;
            // Reads galaxyIdValues and nodeName directly rather than through getters; both halves
            // print in uppercase hex, and nodeName already has its underscores turned into spaces
            // and is trimmed.
            case DECODE_TYPE_GALAXY_ID_LOCK:
                resourceName = new String(
                    "Galaxy ID (0x" + Long.toHexString(galaxyIdValues[0]).toUpperCase()
                    + ")(0x" + Long.toHexString(galaxyIdValues[1]).toUpperCase()
                    + ") on " + nodeName);
                break;
            // The address text is built during decoding, e.g. bytes 02 1F 00 0A 3C 05 give Net
            // Alias for 2-1F-0-A-3C-5.
            case DECODE_TYPE_NETWORK_ALIAS_LOCK:
                resourceName = new String(
                    "Net Alias for " + getMACAddress());
                break;
            case DECODE_TYPE_QMAN_MASTER_FILE_LOCK:
                resourceName = new String(
                    "Q Mgr file for " + getVolumeName() + getEnclosedFIDString());
                break;
            // For example, address bytes 10, 0, 0, 1 give UCX INET for 10.0.0.1.
            case DECODE_TYPE_UCX_INET_ACP_LOCK:
                resourceName = new String(
                    "UCX INET for " + getIPAddress());
                break;
            case DECODE_TYPE_VOLUME_CACHING_LOCK:
                resourceName = new String(
                    "Vol caching for " + getVolumeName());
                break;
            case DECODE_TYPE_VOLUME_INTEREST_LOCK:
                resourceName = new String(
                    "Vol interest for " + getVolumeName());
                break;


            // Global and local database names share the volume and FID layout; the local form also
            // shows the 16-bit database number read from the end of its name.
            case DECODE_TYPE_RDB_GLOBAL_DATABASE_NAME_LOCK:
                resourceName = new String(
                    "Rdb global DB for " + getVolumeName() + getEnclosedFIDString());
                break;
            // Slot 0 is the Integer the decoder reads at offset 29; a differently typed object in
            // that slot would make the cast throw ClassCastException.
            case DECODE_TYPE_RDB_LOCAL_DATABASE_NAME_LOCK:
                resourceName = new String(
                    "Rdb local DB "
                    + ((Integer)(getRdbParams()[0])).intValue()
                    + " for " + getVolumeName() + getEnclosedFIDString());
                break;
            // Slot 0 is the Integer CSID shown in uppercase hex; slot 1 is the four-character
            // String taken from the name and appended as is.
            case DECODE_TYPE_RDB_MONITOR_LOCK:
                resourceName = new String(
                    "Rdb Monitor CSID=0x"
                    + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()).toUpperCase()
                    + ", Var=" + getRdbParams()[1]);
                break;
            // Both slots are Integers read from a 16-byte root-prefixed name and are printed in
            // uppercase hex without padding.
            case DECODE_TYPE_RDB_TERMINATION_LOCK:
                resourceName = new String(
                    "Rdb Term for PID=0x"
                    + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()).toUpperCase()
                    + ", SID=0x"
                    + Integer.toHexString(((Integer)(getRdbParams()[1])).intValue()).toUpperCase());
                break;
            case DECODE_TYPE_RDB_AIJ_JOURNAL_LOCK:
                resourceName = new String(
                    "Rdb AIJ Journal "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_SNAPSHOT_CURSOR_LOCK:
                resourceName = new String(
                    "Rdb Snapshot cursor "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_FILID_ENTRY_LOCK:
                resourceName = new String(
                    "Rdb FILID entry "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_DB_FREEZE_LOCK:
                resourceName = new String(
                    "Rdb Database freeze");
                break;
            case DECODE_TYPE_RDB_TSN_BLOCK_LOCK:
                resourceName = new String(
                    "Rdb TSN block "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_RTUPB_LIST_LOCK:
                resourceName = new String(
                    "Rdb RTUPB list");
                break;
            case DECODE_TYPE_RDB_REM_MONITOR_LOCK:
                resourceName = new String(
                    "Rdb Rem monitor "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_AIJ_BACKUP_LOCK:
                resourceName = new String(
                    "Rdb AIJ Backup 0x"
                    + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()).toUpperCase());
                break;
            case DECODE_TYPE_RDB_DB_KEY_SCOPE_LOCK:
                resourceName = new String(
                    "Rdb DB key scope");
                break;
            case DECODE_TYPE_RDB_ACTIVE_BITMAP_LOCK:
                resourceName = new String(
                    "Rdb Active bitmap");
                break;
            case DECODE_TYPE_RDB_DB_CLOSE_LOCK:
                resourceName = new String(
                    "Rdb DB close "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_QUIET_LOCK:
                resourceName = new String(
                    "Rdb Quiet");
                break;
            case DECODE_TYPE_RDB_SEQBLK_BLOCK_LOCK:
                resourceName = new String(
                    "Rdb SEQBLK block "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_AREA_LOCK:
                resourceName = new String(
                    "Rdb Area "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            // Slot 0 is the client type name looked up in rdbClientResourceTypes and slot 1 a
            // Long, e.g. subtype 4 and value 7 give Rdb Client Relations 7.
            case DECODE_TYPE_RDB_CLIENT_LOCK_1:
                resourceName = new String(
                    "Rdb Client "
                    + (String)(getRdbParams()[0]) + " "
                    + ((Long)(getRdbParams()[1])).longValue());
                break;
            // Here slot 0 is the client's own name, read as text from the resource name up to its
            // first NUL.
            case DECODE_TYPE_RDB_CLIENT_LOCK_2:
                resourceName = new String(
                    "Rdb Client "
                    + (String)(getRdbParams()[0]));
                break;
            case DECODE_TYPE_RDB_CLUSTER_MEMBERSHIP_LOCK:
                resourceName = new String(
                    "Rdb Cluster membership");
                break;
            case DECODE_TYPE_RDB_DB_ACCESS_LOCK:
                resourceName = new String(
                    "Rdb DB access");
                break;
            case DECODE_TYPE_RDB_NOWAIT_SIGNAL_LOCK:
                resourceName = new String(
                    "Rdb Nowait signal");
                break;
            case DECODE_TYPE_RDB_KROOT_BLOCK_LOCK:
                resourceName = new String(
                    "Rdb KROOT block");
                break;
            // Printed in lowercase hex without padding, unlike the uppercase CSID and PID forms
            // above.
            case DECODE_TYPE_RDB_BUGCHECK_LOCK:
                resourceName = new String(
                    "Rdb Bugcheck - PID 0x"
                    + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()));
                break;
            case DECODE_TYPE_RDB_AIJ_JOURNAL_OPEN_LOCK:
                resourceName = new String(
                    "Rdb AIJ Journal open "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_CORRUPT_PAGE_TABLE_LOCK:
                resourceName = new String(
                    "Rdb Corrupt page table");
                break;
            case DECODE_TYPE_RDB_GLOBAL_CHECKPOINT_LOCK:
                resourceName = new String(
                    "Rdb Global checkpoint");
                break;
            case DECODE_TYPE_RDB_SNAP_TRUNC_L1_LOCK:
                resourceName = new String(
                    "Rdb Snap trunc. L1");
                break;
            case DECODE_TYPE_RDB_SNAP_TRUNC_L2_LOCK:
                resourceName = new String(
                    "Rdb Snap trunc. L2");
                break;
            case DECODE_TYPE_RDB_AIJ_JOURNAL_CONTROL_LOCK:
                resourceName = new String(
                    "Rdb AIJ Journal control");
                break;
            case DECODE_TYPE_RDB_AIJ_JOURNAL_INFO_LOCK:
                resourceName = new String(
                    "Rdb AIJ Journal info "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_FAST_INC_BACKUP_LOCK:
                resourceName = new String(
                    "Rdb Fast inc. backup");
                break;
            case DECODE_TYPE_RDB_AIJ_JOURNAL_SWITCH_LOCK:
                resourceName = new String(
                    "Rdb AIJ Journal switch");
                break;
            case DECODE_TYPE_RDB_UTILTIY_CLIENT_LOCK:
                resourceName = new String(
                    "Rdb Utility client");
                break;
            case DECODE_TYPE_RDB_AIJ_LOG_SHIPPING_LOCK:
                resourceName = new String(
                    "Rdb AIJ Log shipping");
                break;
            case DECODE_TYPE_RDB_RECORD_CACHE_ENTRY_LOCK:
                resourceName = new String(
                    "Rdb Record cache entry "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_AIJ_LOG_MESSAGE_LOCK:
                resourceName = new String(
                    "Rdb AIJ Log message");
                break;
            case DECODE_TYPE_RDB_RUJBLK_ENTRY_LOCK:
                resourceName = new String(
                    "Rdb RUJBLK entry "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_ALS_ACTIVATION_LOCK:
                resourceName = new String(
                    "Rdb ALS Activation");
                break;
            case DECODE_TYPE_RDB_RELEASE_AREAS_LOCK:
                resourceName = new String(
                    "Rdb Release areas");
                break;
            case DECODE_TYPE_RDB_GLOBAL_BPT_SLOT_LOCK:
                resourceName = new String(
                    "Rdb Global BPT slot "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_CHANNEL_LOCK:
                resourceName = new String(
                    "Rdb Channel "
                    + ((Integer)(getRdbParams()[0])).intValue());
                break;
            case DECODE_TYPE_RDB_UTILITY_LOCK:
                resourceName = new String(
                    "Rdb Utility");
                break;
            case DECODE_TYPE_RDB_DASHBOARD_LOCK:
                resourceName = new String(
                    "Rdb Dashboard");
                break;
            case DECODE_TYPE_RDB_DB_RECOVERY_LOCK:
                resourceName = new String(
                    "Rdb Database recovery");
                break;
            case DECODE_TYPE_RDB_CLIENT_SEQ_BLOCK_LOCK:
                resourceName = new String(
                    "Rdb Client seq. block");
                break;
            case DECODE_TYPE_RDB_AIP_LAREA_SYNCH_LOCK:
                resourceName = new String(
                    "Rdb AIP larea-synch");
                break;
            case DECODE_TYPE_RDB_AIP_RCS_SUB_REQ_LOCK:
                resourceName = new String(
                    "Rdb RCS submit/request "
                    + (String)(getRdbParams()[0]));
                break;
            case DECODE_TYPE_RDB_RCS_SYNCH_REQUEST_LOCK:
                // Both slots are Longs from unsigned 32-bit reads; the ID prints in decimal and
                // the PID in uppercase hex.
                resourceName = new String(
                    "Rdb RCS synch req, ID="
                    + ((Long)(getRdbParams()[0])).longValue()
                    + ", PID=0x"
                    + Long.toHexString(((Long)(getRdbParams()[1])).longValue()).toUpperCase());
                break;
            case DECODE_TYPE_RDB_STAT_REQUEST_LOCK:
                resourceName = new String(
                    "Rdb Statistics mark");
                break;
            // The Long is printed in uppercase hex with no 0x prefix.
            case DECODE_TYPE_RDB_AIJ_BACKUP_SUSP_LOCK:
                resourceName = new String(
                    "Rdb backup suspend "
                        + Long.toHexString(((Long)(getRdbParams()[0])).longValue()).toUpperCase());
                break;
            case DECODE_TYPE_RDB_AIJ_HIGHWATER_MARK_LOCK:
                resourceName = new String(
                    "Rdb AIJ highwater mark");
                break;
            case DECODE_TYPE_RDB_ROW_CACHE_GRIC_REQ_LOCK:
                resourceName = new String(
                    "Rdb Row cache GRIC req.");
                break;
            case DECODE_TYPE_RDB_ROW_CACHE_GRIC_COMPLETE_LOCK:
                resourceName = new String(
                    "Rdb Row cache GRIC complete");
                break;
            // Slot 0 is null when the logical area was decoded as a parent, with no storage area
            // known, giving e.g. Rdb Logical area (N/A):12; otherwise both slots are Integers,
            // e.g. Rdb Logical area 3:12.
            case DECODE_TYPE_RDB_LOGICAL_AREA_LOCK:
                resourceName = new String(
                    "Rdb Logical area " +
                    (getRdbParams()[0] == null ? "(N/A)" :
                    (Integer.toString(((Integer)(getRdbParams()[0])).intValue())))
                    + ":"
                    + ((Integer)(getRdbParams()[1])).intValue());
                break;
            // This uses the same null rule as the logical area: a page owner decoded as a parent
            // has no storage area and prints (N/A) before the colon.
            case DECODE_TYPE_RDB_PAGE_OWNER_LOCK:
                resourceName = new String(
                    "Rdb Page owner " +
                    (getRdbParams()[0] == null ? "(N/A)" :
                    (Integer.toString(((Integer)(getRdbParams()[0])).intValue())))
                    + ":"
                    + ((Integer)(getRdbParams()[1])).intValue());
                break;
            // Prints the three name fields joined by colons, then the storage area from slot 3,
            // e.g. parameters 1, 200, 3, 5 give Rdb Record 1:200:3 5.
            case DECODE_TYPE_RDB_RECORD_LOCK:
                resourceName = new String(
                    "Rdb Record "
                    + ((Integer)(getRdbParams()[0])).intValue()
                    + ":"
                    + ((Integer)(getRdbParams()[1])).intValue()
                    + ":"
                    + ((Integer)(getRdbParams()[2])).intValue()
                    + " " +
                    (getRdbParams()[0] == null ? "(N/A)" :
                    (Integer.toString(((Integer)(getRdbParams()[3])).intValue()))));
                break;
            // Slot 0 is null when the page's parent is a page owner rather than an area, e.g. Rdb
            // Page (N/A):500.
            case DECODE_TYPE_RDB_PAGE_LOCK:
                resourceName = new String(
                    "Rdb Page " +
                    (getRdbParams()[0] == null ? "(N/A)" :
                    (Integer.toString(((Integer)(getRdbParams()[0])).intValue())))
                    + ":"
                    + ((Integer)(getRdbParams()[1])).intValue());
                break;

            // Each Pathworks name reads the single ASCIZ string the decoder extracted into
            // strings[0].
            case DECODE_TYPE_PWRK_SHARE_LOCK:
                resourceName = new String(
                    "PWRK Share " + strings[0]);
                break;
            case DECODE_TYPE_PWRK_LMSRV_PROCESS_LOCK:
                resourceName = new String(
                    "PWRK LMSRV lock for PID " + strings[0]);
                break;
            case DECODE_TYPE_PWRK_SHARE_PARENT_LOCK:
                resourceName = new String(
                    "PWRK Share Parent for PWRK Node " + strings[0]);
                break;
            case DECODE_TYPE_PWRK_CLUSTER_ALIAS_LOCK:
                resourceName = new String(
                    "PWRK Cluster Alias for " + strings[0]);
                break;
            case DECODE_TYPE_PWRK_NODE_STATUS_LOCK:
                resourceName = new String(
                    "PWRK Node status for PWRK Node " + strings[0]);
                break;
            case DECODE_TYPE_PWRK_NODE_ID_LOCK:
                resourceName = new String(
                    "PWRK Node ID for PWRK Node " + strings[0]);
                break;

            // The header and file types keep the device ID as their only ints entry, while the
            // open-file types keep it in slot 2 after the stream and domain IDs, so the index
            // differs between cases.
            case DECODE_TYPE_PWRK_FILE_HEADER_LOCK:
                resourceName = new String(
                    "PWRK File Hdr, Dev ID " + ints[0] + ", " + getDescriptiveFIDString());
                break;
            case DECODE_TYPE_PWRK_OPEN_FILE_MODE_LOCK:
                resourceName = new String(
                    "PWRK File, Dev ID " + ints[2] + ", " + getDescriptiveFIDString());
                break;
            case DECODE_TYPE_PWRK_OPEN_FILE_OPP_LOCK:
                resourceName = new String(
                    "PWRK File Opp, Dev ID " + ints[2] + ", " + getDescriptiveFIDString());
                break;
            case DECODE_TYPE_PWRK_FILE_LOCK:
                resourceName = new String(
                    "PWRK File, Dev ID " + ints[0] + ", " + getDescriptiveFIDString());
                break;
            // The device ID here comes from the first value block integer, not from the name.
            case DECODE_TYPE_PWRK_DISK_VOLUME_LOCK:
                resourceName = new String(
                    "PWRK Volume" +
                    " for " + getVolumeName() +
                    ", Dev ID " + ints[0]);
                break;

            // Reached only for a type value with no case here; with the debug flag on an Error is
            // thrown, otherwise null is returned as for an unknown type.
            default:
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    throw new Error("VMSLockResourceDecoderObj"
                        + ".composeDecodedResourceName()"
                        + " - invalid type = " + resourceType);
                }

        }

        // Null for no-resource, unknown and unhandled types, so callers must check it before use.
        return resourceName;

    }

    /**
     * Defaults: the header starts at column 0 and detail lines are indented by 4.
     */
    public String[] composeDecodedResourceText() {
        return composeDecodedResourceText( 0, 4 );
    }

    /**
     * Keeps the default secondary indent of 4, added to the given primary indent.
     */
    public String[] composeDecodedResourceText( int pPrimLnIdent ) {

        return composeDecodedResourceText( pPrimLnIdent, 4 );

    }

    // composeDecodedResourceText() - in:  primary line indent level,
    //                                       secondary line indent level
    //                              - out: array of strings describing the resource

    public String[] composeDecodedResourceText( int pPrimLnIdent, int pSecLnIdent ) {
    	
		// Returns: A String array of human readable strings describing the resource,
		//          or null if there is an unknown or unsupported resource type.

        String[] textArray = null;

        // The four checks keep both substring ends used for header and detail lines within 0 to
        // spaces.length(). A violation throws Error, which a catch of Exception does not catch.
        if ( pPrimLnIdent < 0 ) {
            throw new Error( "VMSLockResourceDecoderObj.composeDecodedResourceText"
                + " - primary indent value must be >= 0, primary indent = "
                + pPrimLnIdent );
        }

        // The secondary value may be negative, e.g. primary 6 and secondary -2 put details at
        // column 4, as long as the sum stays at or above 0.
        if ( pPrimLnIdent + pSecLnIdent < 0 ) {
            throw new Error( "VMSLockResourceDecoderObj.composeDecodedResourceText"
                + " - primary + secondary indent values must be >= 0"
                + " (primary & secondary = "
                + pPrimLnIdent + ", " + pSecLnIdent + ")" );
        }

        if ( pPrimLnIdent > spaces.length() ) {
            throw new Error( "VMSLockResourceDecoderObj.composeDecodedResourceText"
                + " - primary ident value > length of aSpaces,"
                + " primary indent = "
                + pPrimLnIdent );
        }

        // For example, primary 2 and secondary 4 put two spaces before the header and six before
        // each detail line.
        if ( pPrimLnIdent + pSecLnIdent > spaces.length() ) {
            throw new Error( "VMSLockResourceDecoderObj.composeDecodedResourceText"
                + " - sum of ident values > length of aSpaces"
                + " (primary & secondary = "
                + pPrimLnIdent + ", " + pSecLnIdent + ")" );
        }

        // Mirrors composeDecodedResourceName case by case but splits the data into labelled lines;
        // labels are padded to 19 characters so the values line up in one column.
        switch (resourceType) {

            case DECODE_TYPE_NO_RESOURCE_TO_DECODE:
            case DECODE_TYPE_UNKNOWN_RESOURCE_TYPE:
                break;

            // Layout shared by the types that carry a volume and a FID: header at the primary
            // indent, then the volume name and the plain FID string, e.g. (197136,5,1), or
            // 000000.dir for reserved file 4.
            case DECODE_TYPE_RMS_LOCK_TREE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "RMS lock tree resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            // Shows the bucket value twice, decimal and then uppercase hex, e.g. 4096 (0x1000).
            case DECODE_TYPE_RMS_BUCKET_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "RMS bucket lock resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Starting VBN:      " + getBucketNumber()[0]
                        + " (0x" + Integer.toHexString(getBucketNumber()[0]).toUpperCase() + ")" };
                break;

            case DECODE_TYPE_RMS_APPENDER_LOCK:
                textArray = new String[] {
                    // [0]
                    spaces.substring( 0, pPrimLnIdent )
                        + "RMS EOF extension resource" };
                break;

            case DECODE_TYPE_RMS_RECORD_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "RMS record lock resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Starting RFA:      " + getRecordNumber()[0]
                        + " (0x" + Long.toHexString(getRecordNumber()[0]).toUpperCase() + ")" };
                break;

            case DECODE_TYPE_RMS_GLOBAL_SECTION_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "RMS Global Buffer Section resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            // Uses the plain FID string, so the File or FID label is not repeated; a disk quota
            // cache lock basis has no sequence number and shows as e.g. (12,*,1).
            case DECODE_TYPE_FILES_11_DISK_QUOTA_CACHE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Files-11 Disk Quota Cache resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            case DECODE_TYPE_FILES_11_EXTENT_CACHE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Files-11 Extent Cache resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            case DECODE_TYPE_FILES_11_FILE_ID_CACHE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Files-11 File ID Cache resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            // The UIC line shows the bracketed octal form, e.g. group 8 and member 63 give
            // [10,77].
            case DECODE_TYPE_FILES_11_QUOTA_CACHE_ENTRY_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Files-11 Disk quota entry resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "UIC for entry:     " + getUICString() };
                break;

            case DECODE_TYPE_FILES_11_SERIALIZATION_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Files-11 File Serialization resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            case DECODE_TYPE_FILES_11_VOLUME_ALLOC_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Files-11 Volume Allocation resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName() };
                break;

            case DECODE_TYPE_FILES_11_VOLUME_BLOCKING_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Files-11 Volume Access Block resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName() };
                break;

            case DECODE_TYPE_FILES_11_FILE_ACCESS_ARB_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Files-11 File Access Arbitration resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            case DECODE_TYPE_SYSTEMID_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "System ID resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "SCS ID for node:   " + getSCSIDString() };
                break;

            case DECODE_TYPE_ALIAS_MEMBER_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Alias Member resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Binary value:      " + getHexInt() };
                break;

            case DECODE_TYPE_AUDIT_SERVER_DOORBELL_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Audit Server doorbell resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            case DECODE_TYPE_AUDIT_SERVER_JOURNAL_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Audit Server journal file resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            case DECODE_TYPE_AUDIT_SERVER_OBJECT_DB_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Audit Server object DB resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            case DECODE_TYPE_CACHE_MODE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Cache mode resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            // Four lines: the header, both Galaxy ID halves in uppercase hex, and the cleaned node
            // name.
            case DECODE_TYPE_GALAXY_ID_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Galaxy ID resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Time and version:  0x" + Long.toHexString(galaxyIdValues[0]).toUpperCase(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Clock seq & rsvd:  0x" + Long.toHexString(galaxyIdValues[1]).toUpperCase(),
                // [3]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Node name:         " + nodeName };
                break;

            case DECODE_TYPE_NETWORK_ALIAS_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Network Alias resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "MAC Address:       " + getMACAddress() };
                break;

            case DECODE_TYPE_QMAN_MASTER_FILE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Queue Manager Master File resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            case DECODE_TYPE_UCX_INET_ACP_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "UCP INET ACP resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "IP address:        " + getIPAddress() };
                break;

            case DECODE_TYPE_VOLUME_CACHING_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Volume Caching resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName() };
                break;

            case DECODE_TYPE_VOLUME_INTEREST_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Volume Interest resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName() };
                break;

            case DECODE_TYPE_RDB_GLOBAL_DATABASE_NAME_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb global database name resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            // Adds a fourth line for the local database number to the global database layout.
            case DECODE_TYPE_RDB_LOCAL_DATABASE_NAME_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb local database name resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString(),
                // [3]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "File #:            " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            // The variant is the four-character String from the name and is appended without
            // conversion.
            case DECODE_TYPE_RDB_MONITOR_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "RDB Monitor resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Node CSID:         0x"
                        + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()).toUpperCase(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Variant:           " + getRdbParams()[1] };
                break;

            case DECODE_TYPE_RDB_TERMINATION_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Termination resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Process PID:       0x"
                        + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()).toUpperCase(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "SID:               0x"
                        + Integer.toHexString(((Integer)(getRdbParams()[1])).intValue()).toUpperCase() };
                break;

            case DECODE_TYPE_RDB_AIJ_JOURNAL_LOCK:
            	// The decoder stores one slot when the file number is nonzero and five when it is
            	// zero, so the array length picks the two-line or six-line layout. The long layout
            	// reads CSID, LEOF, PEOF and bytes used from value block integers, the last masked
            	// to 16 bits.
            	if (getRdbParams().length == 1) {
	                // [0]
	                textArray = new String[] {
	                    spaces.substring( 0, pPrimLnIdent )
	                        + "Rdb AIJ Journal resource",
	                // [1]
	                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
	                        + "File #:            " + ((Integer)(getRdbParams()[0])).intValue() };
            	} else {
	                // [0]
	                textArray = new String[] {
	                    spaces.substring( 0, pPrimLnIdent )
	                        + "Rdb AIJ Journal resource",
	                // [1]
	                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
	                        + "File #:            " + ((Integer)(getRdbParams()[0])).intValue(),
	                // [2]
	                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
	                        + "CSID: :            0x" + Integer.toHexString(((Integer)(getRdbParams()[1])).intValue()),
	                // [3]
	                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
	                        + "LEOF:              " + ((Integer)(getRdbParams()[2])).intValue(),
	                // [4]
	                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
	                        + "PEOF:              " + ((Integer)(getRdbParams()[3])).intValue(),
	                // [5]
	                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
	                        + "Bytes used:        " + ((Integer)(getRdbParams()[4])).intValue() };

            	}
	            break;


            // Slot 1 comes from the first value block integer, not from the name.
            case DECODE_TYPE_RDB_SNAPSHOT_CURSOR_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Snapshot cursor resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Next PNO:          " + ((Integer)(getRdbParams()[1])).intValue() };
                break;

            case DECODE_TYPE_RDB_FILID_ENTRY_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb FILID entry resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[1])).intValue() };
                break;

            case DECODE_TYPE_RDB_DB_FREEZE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Database freeze resource" };
                break;

            // The oldest TSN Long combines value block integers 1 and 2; e.g. -1 and 1 give
            // 8589934591, also printed as 0x1ffffffff in lowercase.
            case DECODE_TYPE_RDB_TSN_BLOCK_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb TSN block resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[1])).intValue(),
                // [3]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Oldest TSN:        " + ((Long)(getRdbParams()[2])).longValue()
                        + " (0x" + Long.toHexString(((Long)(getRdbParams()[2])).longValue()) + ")",
                // [4]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "WIPS:              " + ((Integer)(getRdbParams()[3])).intValue() };
                break;

            case DECODE_TYPE_RDB_RTUPB_LIST_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb RTUPB list resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_REM_MONITOR_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Remote monitor resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            // The number is shown in uppercase hex only, unlike most # lines, which are decimal.
            case DECODE_TYPE_RDB_AIJ_BACKUP_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ Backup resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 0x"
                        + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()).toUpperCase() };
                break;

            case DECODE_TYPE_RDB_DB_KEY_SCOPE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Database key scope resource" };
                break;

            case DECODE_TYPE_RDB_ACTIVE_BITMAP_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Active bitmap resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_DB_CLOSE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Database close resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_QUIET_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Quiet resource" };
                break;

            // The next sequence value is a Long built like the TSN value, from value block
            // integers 1 and 2.
            case DECODE_TYPE_RDB_SEQBLK_BLOCK_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb SEQBLK block resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[1])).intValue(),
                // [3]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Next Seq:          " + ((Long)(getRdbParams()[2])).longValue()
                        + " (0x" + Long.toHexString(((Long)(getRdbParams()[2])).longValue()) + ")" };
                break;

            case DECODE_TYPE_RDB_AREA_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Area resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Area:              " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            // The type line joins the client type name and its Long subtype with a space; the
            // version comes from the value block.
            case DECODE_TYPE_RDB_CLIENT_LOCK_1:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Client resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Type:              " + (String)(getRdbParams()[0]) + " "
                        + ((Long)(getRdbParams()[1])).longValue(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[2])).intValue() };
                break;

            case DECODE_TYPE_RDB_CLIENT_LOCK_2:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Client resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Client:            " + (String)(getRdbParams()[0]),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[1])).intValue() };
                break;

            case DECODE_TYPE_RDB_CLUSTER_MEMBERSHIP_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Cluster membership resource" };
                break;

            case DECODE_TYPE_RDB_DB_ACCESS_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Database access resource" };
                break;

            case DECODE_TYPE_RDB_NOWAIT_SIGNAL_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Nowait signal resource" };
                break;

            case DECODE_TYPE_RDB_KROOT_BLOCK_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb KROOT block resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_BUGCHECK_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Bugcheck resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "PID:               0x"
                        + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()) };
                break;

            case DECODE_TYPE_RDB_AIJ_JOURNAL_OPEN_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ Journal open resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_CORRUPT_PAGE_TABLE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Corrupt page table resource" };
                break;

            case DECODE_TYPE_RDB_GLOBAL_CHECKPOINT_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Global checkpoint resource" };
                break;

            case DECODE_TYPE_RDB_SNAP_TRUNC_L1_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Snap truncation L1 resource" };
                break;

            case DECODE_TYPE_RDB_SNAP_TRUNC_L2_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Snap truncation L2 resource" };
                break;

            case DECODE_TYPE_RDB_AIJ_JOURNAL_CONTROL_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ Journal control resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_AIJ_JOURNAL_INFO_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ Journal info resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_FAST_INC_BACKUP_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Fast incremental backup resource" };
                break;

            case DECODE_TYPE_RDB_AIJ_JOURNAL_SWITCH_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ Journal switch resource" };
                break;

            case DECODE_TYPE_RDB_UTILTIY_CLIENT_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Utility client resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Version #:         " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_AIJ_LOG_SHIPPING_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ Log shipping resource" };
                break;

            case DECODE_TYPE_RDB_RECORD_CACHE_ENTRY_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Record cache entry resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_AIJ_LOG_MESSAGE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ Log message resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "MSN:               " + ((Integer)(getRdbParams()[0])).intValue(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "PID:               0x" + Integer.toHexString(((Integer)(getRdbParams()[1])).intValue()) };
                break;

            case DECODE_TYPE_RDB_RUJBLK_ENTRY_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb RUJBLK entry resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_ALS_ACTIVATION_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb ALS Activation resource" };
                break;

            case DECODE_TYPE_RDB_RELEASE_AREAS_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Release areas resource" };
                break;

            case DECODE_TYPE_RDB_GLOBAL_BPT_SLOT_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Global BPT slot resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_CHANNEL_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Channel resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + ((Integer)(getRdbParams()[0])).intValue() };
                break;

            case DECODE_TYPE_RDB_UTILITY_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Utility resource" };
                break;

            case DECODE_TYPE_RDB_DASHBOARD_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Dashboard resource" };
                break;

            case DECODE_TYPE_RDB_DB_RECOVERY_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Database recovery resource" };
                break;

            case DECODE_TYPE_RDB_CLIENT_SEQ_BLOCK_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Client sequence block resource" };
                break;

            case DECODE_TYPE_RDB_AIP_LAREA_SYNCH_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIP larea-synch resource" };
                break;

            case DECODE_TYPE_RDB_AIP_RCS_SUB_REQ_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb RCS submit/request resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Request:           " + (String)(getRdbParams()[0]) };
                break;

            case DECODE_TYPE_RDB_RCS_SYNCH_REQUEST_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb RCS synchronization request resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "ID:                " + ((Long)(getRdbParams()[0])).longValue(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "PID:               0x"
                        + Long.toHexString(((Long)(getRdbParams()[1])).longValue()).toUpperCase() };
                break;

            // The lines show slots 2 and 3 before slots 0 and 1, so the display order differs from
            // the order in which the decoder fills them from the value block.
            case DECODE_TYPE_RDB_STAT_REQUEST_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Statistics resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Issue PID:         0x" + Integer.toHexString(((Integer)(getRdbParams()[2])).intValue()),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Map Global sec:    " + ((Integer)(getRdbParams()[3])).intValue(),
                // [3]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Request PID:       0x" + Integer.toHexString(((Integer)(getRdbParams()[0])).intValue()),
                // [4]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Request STID:      " + ((Integer)(getRdbParams()[1])).intValue() };
                break;

            case DECODE_TYPE_RDB_AIJ_BACKUP_SUSP_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ backup suspend resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "#:                 " + Long.toHexString(((Long)(getRdbParams()[0])).longValue()).toUpperCase() };
                break;

            case DECODE_TYPE_RDB_AIJ_HIGHWATER_MARK_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb AIJ highwater mark resource" };
                break;

            case DECODE_TYPE_RDB_ROW_CACHE_GRIC_REQ_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Row cache GRIC request resource" };
                break;

            case DECODE_TYPE_RDB_ROW_CACHE_GRIC_COMPLETE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Row cache GRIC complete resource" };
                break;

            // The text uses (Unavailable) where the one-line name uses (N/A) for the same null
            // storage area.
            case DECODE_TYPE_RDB_LOGICAL_AREA_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Logical area resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "SArea:LArea:       " +
                    (getRdbParams()[0] == null ? "(Unavailable)" :
                    (Integer.toString(((Integer)(getRdbParams()[0])).intValue()))) + ":"
                    + ((Integer)(getRdbParams()[1])).intValue() };
                break;

            case DECODE_TYPE_RDB_PAGE_OWNER_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Page owner resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Page:Page:         " +
                    (getRdbParams()[0] == null ? "(Unavailable)" :
                    (Integer.toString(((Integer)(getRdbParams()[0])).intValue()))) + ":"
                    + ((Integer)(getRdbParams()[1])).intValue() };
                break;

            // Here both the null test and the printed value use slot 3, the parent's area number.
            case DECODE_TYPE_RDB_RECORD_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Record resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "DBID:PNo:LNo:      "
                        + ((Integer)(getRdbParams()[0])).intValue()
                        + ":"
                        + ((Integer)(getRdbParams()[1])).intValue()
                        + ":"
                        + ((Integer)(getRdbParams()[2])).intValue(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "SArea:             " +
                    (getRdbParams()[3] == null ? "(Unavailable)" :
                    (Integer.toString(((Integer)(getRdbParams()[3])).intValue()))) };
                break;

            case DECODE_TYPE_RDB_PAGE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Rdb Page resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "SArea:PNo:         " +
                    (getRdbParams()[0] == null ? "(Unavailable)" :
                    (Integer.toString(((Integer)(getRdbParams()[0])).intValue()))) + ":"
                    + ((Integer)(getRdbParams()[1])).intValue() };
                break;

            case DECODE_TYPE_PWRK_SHARE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks share resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Share name:        " + strings[0] };
                break;

            case DECODE_TYPE_PWRK_LMSRV_PROCESS_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks LMSRV process existence resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "PID:               " + strings[0] };
                break;

            case DECODE_TYPE_PWRK_SHARE_PARENT_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks share parent resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Node ID:           " + strings[0] };
                break;

            case DECODE_TYPE_PWRK_CLUSTER_ALIAS_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks Cluster Alias resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Cluster Alias:     " + strings[0] };
                break;

            case DECODE_TYPE_PWRK_NODE_STATUS_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks Node status (departure) resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Node ID:           " + strings[0] };
                break;

            case DECODE_TYPE_PWRK_NODE_ID_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks Node ID resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Node ID:           " + strings[0] };
                break;

            case DECODE_TYPE_PWRK_FILE_HEADER_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks File Header resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Device ID:         " + ints[0],
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            // Ten lines. The four access lines under the File access by access mode heading are
            // indented by primary plus twice the secondary value, so that sum must also lie within
            // 0 to spaces.length(), or substring throws StringIndexOutOfBoundsException.
            case DECODE_TYPE_PWRK_OPEN_FILE_MODE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks File Open resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Stream ID:         " + ints[0],
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Domain ID:         " + ints[1],
                // [3]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Device ID:         " + ints[2],
                // [4]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString(),

                // To print full file access by access mode, then
                // [5]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "File access by access mode:",
                // [6]
                    spaces.substring( 0, pPrimLnIdent + ( 2 * pSecLnIdent ) )
                        + "Read:              " + strings[0],
                // [7]
                    spaces.substring( 0, pPrimLnIdent + ( 2 * pSecLnIdent ) )
                        + "Write:             " + strings[1],
                // [8]
                    spaces.substring( 0, pPrimLnIdent + ( 2 * pSecLnIdent ) )
                        + "Deny read:         " + strings[2],
                // [9]
                    spaces.substring( 0, pPrimLnIdent + ( 2 * pSecLnIdent ) )
                        + "Deny write:        " + strings[3] };
                break;

            // Same ten-line layout as the open-file mode type; only the header differs.
            case DECODE_TYPE_PWRK_OPEN_FILE_OPP_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks File Opportunistic resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Stream ID:         " + ints[0],
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Domain ID:         " + ints[1],
                // [3]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Device ID:         " + ints[2],
                // [4]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString(),

                // To print full file access by access mode, then
                // [5]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "File access by access mode:",
                // [6]
                    spaces.substring( 0, pPrimLnIdent + ( 2 * pSecLnIdent ) )
                        + "Read:              " + strings[0],
                // [7]
                    spaces.substring( 0, pPrimLnIdent + ( 2 * pSecLnIdent ) )
                        + "Write:             " + strings[1],
                // [8]
                    spaces.substring( 0, pPrimLnIdent + ( 2 * pSecLnIdent ) )
                        + "Deny read:         " + strings[2],
                // [9]
                    spaces.substring( 0, pPrimLnIdent + ( 2 * pSecLnIdent ) )
                        + "Deny write:        " + strings[3] };
                break;

            case DECODE_TYPE_PWRK_FILE_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks File resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Device ID:         " + ints[0],
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "FID for file:      " + getFIDString() };
                break;

            // The device ID is the first value block integer, which the decoder stored as decimal
            // text.
            case DECODE_TYPE_PWRK_DISK_VOLUME_LOCK:
                // [0]
                textArray = new String[] {
                    spaces.substring( 0, pPrimLnIdent )
                        + "Pathworks Disk Volume resource",
                // [1]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Disk volume name:  " + getVolumeName(),
                // [2]
                    spaces.substring( 0, pPrimLnIdent + pSecLnIdent )
                        + "Device ID:         " + ints[0] };
                break;

            // Same rule as in composeDecodedResourceName: Error only with the debug flag on,
            // otherwise null.
            default:
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    throw new Error("VMSLockResourceDecoderObj"
                        + ".composeDecodedResourceText"
                        + " - invalid type = " + resourceType);
                }

        }

        // Each element is one display line with its indent already applied; null when no case
        // produced lines.
        return textArray;

    }

	// decodeResourceName() - in:  lock contention data object
	//                      - out: return int value is the type of decoded resource
	//
	// Decodes the resource name of the lock data object (with its parent resource
	// name), sets the decoded data instance variables and returns the resource type,
	// DECODE_TYPE_UNKNOWN_RESOURCE_TYPE if the resource type is unknown.
	// See also decodeParentResourceName().

	public int decodeResourceName(VMSLockContentionDataObj pLckContentionDataObj) {

        // Name bytes are passed by reference. Index 0 holds the name length and the name starts at
        // index 1, which is why every offset the decoder uses is one more than the position within
        // the name text.
        byte[] resBytes = pLckContentionDataObj.bResName;
        byte[] parResBytes = pLckContentionDataObj.bParResName;
        // Both name strings feed only prefix tests such as startsWith with RMS$, so their first
        // character must line up with byte 1 of the byte arrays.
        String resString = new String(pLckContentionDataObj.sResName);
        String parResString = new String(pLckContentionDataObj.sParResName);
        // The value block arrays are copied element by element into new arrays, so the decode
        // works on a snapshot of the contention object's value blocks.
        byte[] valBlkBytes = new byte[pLckContentionDataObj.bValBlk.length];
        for (int i = 0; i < pLckContentionDataObj.bValBlk.length; i++)
			{
		    valBlkBytes[i] = pLckContentionDataObj.bValBlk[i];
			}        
        int[] valBlkInts = new int[pLckContentionDataObj.iValBlk.length];
		for (int i = 0; i < pLckContentionDataObj.iValBlk.length; i++)
			{
		    valBlkInts[i] = pLckContentionDataObj.iValBlk[i];
			}        
        byte[] parValBlkBytes = new byte[pLckContentionDataObj.bParValBlk.length];
        for (int i = 0; i < pLckContentionDataObj.bParValBlk.length; i++)
			{
		    parValBlkBytes[i] = pLckContentionDataObj.bParValBlk[i];
			}        
        int[] parValBlkInts = new int[pLckContentionDataObj.iParValBlk.length];
        for (int i = 0; i < pLckContentionDataObj.iParValBlk.length; i++)
			{
		    parValBlkInts[i] = pLckContentionDataObj.iParValBlk[i];
			}        
        // Starting from UNKNOWN discards any class left by an earlier decode, so each top-level
        // decode begins a new resource tree.
        int newResourceClass = DECODE_PARENT_CLASS_UNKNOWN;
        // False marks a child decode: an Rdb type may then raise the class to RDB, and the
        // page-owner and logical-area rules read the parent's area number from parResBytes.
        boolean decodingParRes = false;

   return decodeResourceName( resBytes, resString, valBlkBytes, valBlkInts, 
		   newResourceClass, parResBytes, parResString,
		   parValBlkBytes, parValBlkInts, decodingParRes );
   
    }

 	// decodeParentResourceName() - in:  lock contention data object whose parent resource is decoded
    //                            - out: return int value is the type of decoded parent resource
    //                              See also decodeResourceName().

    public int decodeParentResourceName(VMSLockContentionDataObj pLckContentionDataObj) {
    	
         // The parent's name and value blocks take the place of the resource's own.
         byte[] resBytes = pLckContentionDataObj.bParResName;
         // A one-byte array holding length 0 stands for no parent, so the decoder treats
         // noParentResource as true, and each read of parent bytes past index 0 is guarded by that
         // flag or by a parent type that stays unset.
         byte[] parResBytes = {0}; 
         String resString = new String(pLckContentionDataObj.sParResName);
         // An empty parent string fails every parent prefix test.
         String parResString = new String("");
         byte[] valBlkBytes = new byte[pLckContentionDataObj.bParValBlk.length];
         for (int i = 0; i < pLckContentionDataObj.bParValBlk.length; i++)
 			{
 		    valBlkBytes[i] = pLckContentionDataObj.bParValBlk[i];
 			}        
         int[] valBlkInts = new int[pLckContentionDataObj.iParValBlk.length];
 		 for (int i = 0; i < pLckContentionDataObj.iParValBlk.length; i++)
		 {
 		    valBlkInts[i] = pLckContentionDataObj.iParValBlk[i];
		 }        
         // The private decoder does not read parent value blocks, so null is passed for both.
         byte[] parValBlkBytes = null;
         int[] parValBlkInts = null;
         // Reuses the class the previous decode set, so call decodeResourceName on this object
         // first; with an RDB class, a parent-less Rdb name counts as part of an Rdb tree.
         int newResourceClass = resourceClass;
         boolean decodingParRes = true;
         
    return decodeResourceName( resBytes, resString, valBlkBytes, valBlkInts, 
			   newResourceClass, parResBytes, parResString,
			   parValBlkBytes, parValBlkInts, decodingParRes );

    }    
     		 
    /**** INTERNAL METHODS ****/
        
    private int decodeResourceName( byte[] resBytes, String resString, byte[] valBlkBytes, int[] valBlkInts, 
		        int newResourceClass,
		        byte[] parResBytes, String parResString,
		        byte[] parValBlkBytes, int[] parValBlkInts, boolean decodingParRes ) {

     	// These are the length bytes at index 0 of the resource and parent names; a parent length
     	// of 0 means the resource has no parent.
     	int resLen = resBytes[0];
     	int parResLen = parResBytes[0];
     	boolean noParentResource = parResLen == 0;     
     	int intVal = 0;
     	int[] intArray = null;
     	int[] ipBytes = null;
     	String[] strArray = null;
     	long scsid = 0;
     	int uicMember = BLANK_VALUE;
     	int uicGroup = BLANK_VALUE;
     	int bucketNum = 0;
     	long recordNum = 0;
     	
     	// Every decode starts as unknown and clears all decoded fields, so no field from an
     	// earlier resource can reach the compose output.
     	resourceType = DECODE_TYPE_UNKNOWN_RESOURCE_TYPE;
     	resourceClass = newResourceClass;
     	
     	nodeName = null;
     	volumeName = null;
     	fidStrings = null;
     	fidValues = null;         
     	galaxyIdValues = null;
     	ints = null;
     	hexInt = null;
     	ipAddress = null;
     	macAddress = null;
     	macAddressString = null;
     	rdbParams = null;
     	scsidString = null;
     	scsidValue = null;
     	strings = null;
     	uicString = null;
     	uicValues = null;
     	bucketNumber = null; 
     	recordNumber = null ;  
     	
     	// check for RMS$ resources
     	if (!(noParentResource) && 
     	    parResString.startsWith("RMS$")) {
     		// Under an RMS$ parent the name length alone decides: a 4-byte name is a bucket whose
     		// VBN is the int at offset 1, and an 8-byte name is either the APPENDER name or a
     		// record. Other lengths leave the type unknown here.
     		if (resLen == 4) {
     			resourceType = DECODE_TYPE_RMS_BUCKET_LOCK;
     			bucketNum=bufferConvert.getInt(resBytes,1);
     			bucketNumber = new int[] {  bucketNum };
     		}
     		if (resLen == 8) {
     			if (resString.startsWith("APPENDER")) {
     				resourceType = DECODE_TYPE_RMS_APPENDER_LOCK;
     			}
     			else {
     				resourceType = DECODE_TYPE_RMS_RECORD_LOCK;
     				// The record value places the unsigned 16-bit field at offset 1 above the
     				// unsigned 32-bit field at offset 5, e.g. 2 and 0x10 give 0x200000010; both
     				// parts are non-negative, so the result stays below 2 to the 48th.
     				long uInt=bufferConvert.getUnsignedInt(resBytes,5);
     				long uShort=bufferConvert.getUnsignedShort(resBytes,1);
     				recordNum = uInt+(uShort<<32);
     				recordNumber = new long[] { recordNum };
     			}
     		}
     	}
     
     	// check for PWRK$LM_SHARE_LIMITS_. This appears to be a Pathworks resource.
     	if ( resourceType == DECODE_TYPE_UNKNOWN_RESOURCE_TYPE &&
     	     !( noParentResource ) &&
     	      ( parResBytes[ 1 ] == (byte)'P' ) &&
     	      parResString.startsWith("PWRK$LM_SHARE_LIMITS_") )  {
     		// Testing one parent byte first rejects most parents before the prefix test; the
     		// child's whole name, from byte 1 up to its first NUL and trimmed, becomes the share
     		// name.
     		resourceType = DECODE_TYPE_PWRK_SHARE_LOCK;
     		strings = new String[ 1 ];
     		strings[ 0 ] = extractASCIZString( resBytes, 1 );
         }  // end if (check for PWRK resources)
 
        // check for all the rest of the resources
         
        if (resourceType == DECODE_TYPE_UNKNOWN_RESOURCE_TYPE) {
			// Dispatches on the first name character. Several cases fall into the following
			// labels, where each test checks its own prefix and some break when a parent exists,
			// so a name matching none of them leaves the type unknown for the Rdb and Pathworks
			// stages.
			switch ( resBytes[ 1 ] ) {
				case 65: // A
					switch ( resBytes[ 2 ] ) {
						case 76: // L
							// ALIAS$Member_ is 13 characters long, so the integer after it starts
							// at byte 14; it is kept both as decimal text and as lowercase hex.
							if ( resString.startsWith("ALIAS$Member_") ) {
								resourceType = DECODE_TYPE_ALIAS_MEMBER_LOCK;
								intVal=bufferConvert.getInt(resBytes,14);
								ints = new String[] { Integer.toString( intVal ) };
								hexInt = Integer.toHexString(intVal);
							}
							break;  // L
						case 85: // U
							// AUDRSV$ is 7 characters long, so byte 8 is the letter that selects
							// doorbell, journal or object database; all three read a six-byte FID
							// at 9 and the volume name at 16, and any other letter leaves the type
							// unknown.
							if ( resString.startsWith("AUDRSV$") ) {
								switch (resBytes[ 8 ]) {
									case 68: // D
										resourceType = DECODE_TYPE_AUDIT_SERVER_DOORBELL_LOCK;
										fidValues = extractFID( resBytes, 9 );
										fidStrings = formatFIDStrings( fidValues );
										volumeName = extractVolumeName( resBytes, 16 );
										break;  // D
									case 74: // J
										resourceType = DECODE_TYPE_AUDIT_SERVER_JOURNAL_LOCK;
										fidValues = extractFID( resBytes, 9 );
										fidStrings = formatFIDStrings( fidValues );
										volumeName = extractVolumeName( resBytes, 16 );
										break;  // J
									case 79: // O
										resourceType = DECODE_TYPE_AUDIT_SERVER_OBJECT_DB_LOCK;
										fidValues = extractFID( resBytes, 9 );
										fidStrings = formatFIDStrings( fidValues );
										volumeName = extractVolumeName( resBytes, 16 );
										break;  // O
								}
							}
							break;  // U
					}
					// fall through to the CACHE$ check
				case 67: // C
					// Names starting with A arrive here after their nested tests, matched or not,
					// and fail this prefix, so their result stands. For CACHE$cm the volume starts
					// after the 8-character prefix, at byte 9, and the lock basis at 21.
					if ( resString.startsWith("CACHE$cm") ) {
						resourceType = DECODE_TYPE_CACHE_MODE_LOCK;
						fidValues = extractLockBasis( resBytes, 21 );
						fidStrings = formatFIDStrings( fidValues );
						volumeName = extractVolumeName( resBytes, 9 );
					}
					break;  // C
				case 70: // F
					// F11B$ is 5 characters long, so byte 6 picks the lock kind and byte 7 starts
					// the volume name.
					if ( !resString.startsWith("F11B$") ) {
						break;
					}
					switch (resBytes[ 6 ]) {
						// The lock basis follows a 12-byte volume field, at byte 19; it has no
						// sequence number, so its FID prints with an asterisk.
						case 97: // a, file access arb lock basis                                  
							resourceType = DECODE_TYPE_FILES_11_FILE_ACCESS_ARB_LOCK;
							fidValues = extractLockBasis( resBytes, 19 );
							fidStrings = formatFIDStrings( fidValues );
							volumeName = extractVolumeName( resBytes, 7 );
							break;
						case 98: // b, volume blocking lock basis
							resourceType = DECODE_TYPE_FILES_11_VOLUME_BLOCKING_LOCK;
							volumeName = extractVolumeName( resBytes, 7 );
							break;
						// Applies only under a parent whose name starts with F11B$v; otherwise no
						// type is set. File numbers 1 and 2 get their own types and a sequence
						// number equal to the file number, and any other number becomes the disk
						// quota cache with no sequence number.
						case 99: // c, file id cache or extent cache lock basis
							int seqNumber = BLANK_VALUE;
							if (parResString.startsWith("F11B$v")) {
								fidValues = extractLockBasis( resBytes, 7 );
								switch ( fidValues[ FID_FILENUMBER ] ) {
									case 1: // file id cache lock
										resourceType = DECODE_TYPE_FILES_11_FILE_ID_CACHE_LOCK;
										seqNumber = 1;
										break;
									case 2: // extent cache lock
										resourceType = DECODE_TYPE_FILES_11_EXTENT_CACHE_LOCK;
										seqNumber = 2;
										break;
									default:
										resourceType = DECODE_TYPE_FILES_11_DISK_QUOTA_CACHE_LOCK;
								}
								// Rebuilds the FID array: file 1 on RVN 0 becomes {1, 0, 1} with
								// the FID string Indexf.sys, while a blank sequence keeps two
								// entries.
								fidValues = formatFIDValues( fidValues[ FID_FILENUMBER ],
										seqNumber,
										fidValues[ FID_RVN ] );
								fidStrings = formatFIDStrings( fidValues );
							}  // endif ( parResString.startsWith("F11B$v") ) <= root
							break;  // end case 'c'
						// The volume name is trimmed again here; the UIC group and member are
						// unsigned 16-bit values at 19 and 21, stored member first.
						case 113: // q, quota cache lock
							resourceType = DECODE_TYPE_FILES_11_QUOTA_CACHE_ENTRY_LOCK;
							volumeName = extractVolumeName( resBytes, 7 ).trim();
							uicGroup=bufferConvert.getUnsignedShort(resBytes,19);
							uicMember=bufferConvert.getUnsignedShort(resBytes,21);
							uicString = formatUICString(uicGroup, 
							    uicMember );
							uicValues= new int[] { uicMember, uicGroup };
							break;  // end case 'q'
						// Serialization locks, like the cache locks, require an F11B$v parent;
						// without one the type stays unknown.
						case 115: //s, serialization lock basis
							if ( parResString.startsWith("F11B$v") ) {
								resourceType = DECODE_TYPE_FILES_11_SERIALIZATION_LOCK;
								fidValues = extractLockBasis( resBytes, 7 );
								fidStrings = formatFIDStrings( fidValues );
							}  // endif ( parResString.startsWith("F11B$v") ) <= root
							break; // end case 's'
						case 118: // v, volume allocation lock basis
							resourceType = DECODE_TYPE_FILES_11_VOLUME_ALLOC_LOCK;
							volumeName = extractVolumeName( resBytes, 7 );
							break; // end case 'v'
					}  // end switch (resBytes[ 6 ]) <= F11B$
					// fall through
					
				case 71: // G
					// From here through Q, each test applies only to parent-less names: a name
					// with a parent leaves the switch at the first of these labels it reaches.
					if ( !noParentResource ) {
						break;
					}
					if ( resString.startsWith("GLX$CID_") ) {
						resourceType = DECODE_TYPE_GALAXY_ID_LOCK;
						long guid1, guid2l;
						// GLX$CID_ is 8 characters long: the long read at 9 forms the first half,
						// the unsigned 16-bit value at 17 the second, and six bytes from 19 the
						// node name.
						guid1=bufferConvert.getLong(resBytes,9);
						guid2l= bufferConvert.getUnsignedShort(resBytes,17)& 0xFFFF;
						galaxyIdValues= new long[] { guid1, guid2l }; 
						StringBuffer nodeNameBuf = new StringBuffer(new String(resBytes, 19,  6));
						// clean up the node name
						for (int i = 5 ; i >= 0 ; i--) {
							// Underscores anywhere in the six bytes become spaces and the result
							// is trimmed, e.g. A_B___ gives A B.
							if (nodeNameBuf.charAt(i) == '_') {
								nodeNameBuf.setCharAt(i, ' ');
							}
						}
						nodeName = nodeNameBuf.toString().trim(); 
					}
					// fall through
				case 78: // N  
					if ( !noParentResource ) {
						break;
					}
					if ( resString.startsWith("NET$Alias_") ) {
						resourceType = DECODE_TYPE_NETWORK_ALIAS_LOCK;
						// NET$Alias_ is 10 characters long, so the six address bytes are 11
						// through 16, each masked with 0xFF to 0 to 255 because Java bytes are
						// signed.
						macAddress = new int[] 
							{
							(resBytes[11] & 0xFF),
							(resBytes[12] & 0xFF),
							(resBytes[13] & 0xFF),
							(resBytes[14] & 0xFF),
							(resBytes[15] & 0xFF),
							(resBytes[16] & 0xFF)
						};
						// Hex digits are uppercase and unpadded, e.g. 0x0A prints as A and 0x3C as
						// 3C.
						macAddressString = new String( 
						    ( Integer.toHexString(macAddress[ 0 ]).toUpperCase()
							+ "-" + 
							Integer.toHexString(macAddress[ 1 ]).toUpperCase()
							+ "-" + 
							Integer.toHexString(macAddress[ 2 ]).toUpperCase()
							+ "-" + 
							Integer.toHexString(macAddress[ 3 ]).toUpperCase()
							+ "-" + 
							Integer.toHexString(macAddress[ 4 ]).toUpperCase()
							+ "-" + 
							Integer.toHexString(macAddress[ 5 ]).toUpperCase() )
							);
					}
					// fall through
				case 81: // Q
					if ( !noParentResource ) {
						break;
					}
					if ( resString.startsWith("QMAN$MSR_") ) {
						resourceType = DECODE_TYPE_QMAN_MASTER_FILE_LOCK;
						// QMAN$MSR_ is 9 characters long; the volume name starts at 10 and the FID
						// at 25.
						volumeName = extractVolumeName( resBytes, 10 );
						fidValues = extractFID( resBytes, 25 );
						fidStrings = formatFIDStrings( fidValues );
					}
					// fall through
				case 82: // R
					// Names not starting with RMS$ stop here, which also ends the fall-through
					// chain for earlier letters; S, U and V below are reached only by RMS$ names
					// or by names whose first character is one of those letters.
					if ( !resString.startsWith("RMS$") ) {
						break;
					}
					// A parent-less RMS$ name is a lock tree root: the FID is the six bytes at 5
					// and the volume starts at 12.
					if ( noParentResource ) {
						resourceType = DECODE_TYPE_RMS_LOCK_TREE_LOCK;
						volumeName = extractVolumeName( resBytes, 12 );
						fidValues = extractFID( resBytes, 5 );
						fidStrings = formatFIDStrings( fidValues );
					}
					// Under a SYS$SYS_ID parent only the FID is filled and no type is set, so
					// later stages still decide the type.
					if ( parResString.startsWith("SYS$SYS_ID") ) {
						fidValues = extractFID( resBytes, 5 );
						fidStrings = formatFIDStrings( fidValues );
					}
				 	// fall through
				case 83: // S
					// SYS$SYS_ID is 10 characters long; the unsigned 32-bit value at 11 and the
					// unsigned 16-bit value at 15 combine into a 48-bit ID with the 16-bit part on
					// top, e.g. low 5 and high 1 give 0x100000005.
					if ( resString.startsWith("SYS$SYS_ID") ) {
						resourceType = DECODE_TYPE_SYSTEMID_LOCK;
						long fzID1=bufferConvert.getUnsignedInt(resBytes,11);
						long fzID2=bufferConvert.getUnsignedShort(resBytes,15);						
						scsid = fzID1 + (fzID2<<32);
						scsidString = formatSCSString( scsid );
						scsidValue = new long[] { scsid };
					}  // endif (SYS$SYS_ID)
					// fall through
				case 85: // U
					// UCX$INETACP_ is 12 characters long, so the four address bytes are 13 through
					// 16, masked to 0 to 255.
					if ( resString.startsWith("UCX$INETACP_") ) {
						resourceType = DECODE_TYPE_UCX_INET_ACP_LOCK;
						ipBytes = new int[] {
						(resBytes[13] & 0xFF),
						(resBytes[14] & 0xFF),
						(resBytes[15] & 0xFF),
						(resBytes[16] & 0xFF)       };
						ipAddress = formatIPAddressString( ipBytes );
					}
					// fall through
				case 86: // V
					// VCC$ is 4 characters long; byte 5 chooses interest (i) or caching (v) and
					// the volume name starts at 6, and any other letter leaves the type unknown.
					if ( resString.startsWith("VCC$") ) {
						switch (resBytes[ 5 ]) {
							case 105: // i
								resourceType = DECODE_TYPE_VOLUME_INTEREST_LOCK;
								volumeName = extractVolumeName( resBytes, 6 );
								break;
							case 118: // v
								resourceType = DECODE_TYPE_VOLUME_CACHING_LOCK;
								volumeName = extractVolumeName( resBytes, 6 );
								break;
						}
					}
					break;
			} // end of switch (resBytes[ 1 ])
			
        } // end of if (resourceType == DECODE_TYPE_UNKNOWN_RESOURCE_TYPE)

        // check for RDB resources
        
        if ((resourceType == DECODE_TYPE_UNKNOWN_RESOURCE_TYPE) &&
        	(resLen >= 4)) {
			// Rdb names need at least the four type bytes; -1 in either type variable means not
			// read and matches no case label.
			int rdbResourceType = -1;
			int rdbParentResourceType = -1;
			boolean rdbResourceIsRootType = false;
			boolean rdbParentResourceIsRootType = false;
			// Names beginning with bytes 0xDD, 0 carry the type at offset 5 instead of 1, and only
			// when at least 16 bytes long; a shorter name with that prefix keeps type -1 and
			// matches nothing.
			if (((resBytes[ 1 ] == (byte)0xDD) &&
			    (resBytes[ 2 ] == (byte)0)))
			{
				// root type message: the RDB resource type follows the root prefix
				if (resLen >= 16) {
					rdbResourceType = 
						bufferConvert.getInt(resBytes,5);
					rdbResourceIsRootType = true;
				}
			} else {
				rdbResourceType = bufferConvert.getInt(resBytes,1);
			}
			// see if we're checking an RDB parent resource type
			if (parResLen >=4) {
				if ((parResBytes[ 1 ] == (byte)0xDD) &&
						(parResBytes[ 2 ] == (byte)0)) 
				{
					if (parResLen >= 16) {
						rdbParentResourceType =
							bufferConvert.getInt(parResBytes,5);
						rdbParentResourceIsRootType = true;
					}
				} else {
					rdbParentResourceType =
						bufferConvert.getInt(parResBytes,1);
				}
			}  // end if (parResLen >= 4)
			
			// a parent resource decoded after an RDB resource belongs to the RDB resource tree
			boolean isAnRdbResourceTree = decodingParRes && (resourceClass == DECODE_PARENT_CLASS_RDB);
			// Labels are character codes, so the four type bytes read by getInt must form exactly
			// that small integer. Most cases need a root-prefixed parent or an Rdb tree, plus an
			// exact name length: 4 means type only, 6 adds an unsigned 16-bit field at 5, and 8 a
			// 32-bit field at 5.
			switch (rdbResourceType) {

				case 65 : // A
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree)                 )  {
						resourceType = DECODE_TYPE_RDB_AIJ_JOURNAL_LOCK;
						int fileNumber=bufferConvert.getUnsignedShort(resBytes,5);
						// File number 0 also captures the first four value block integers, the
						// last masked to 16 bits, for the six-line text layout; other file numbers
						// keep only the number.
						if (fileNumber == 0) {
						rdbParams = new Object[] {
						    new Integer( fileNumber ),
						    new Integer( valBlkInts[ 0 ] ), new Integer( valBlkInts[ 1 ] ),
						    new Integer( valBlkInts[ 2 ] ), new Integer( valBlkInts[ 3 ] & 0xFFFF )
						};
						} else {
							rdbParams = new Object[] {
							    new Integer( fileNumber )
							};
						}
					}
					break;
				case 67 : // C
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree)                ) {
					    resourceType = DECODE_TYPE_RDB_SNAPSHOT_CURSOR_LOCK;
					    int uShort=bufferConvert.getUnsignedShort(resBytes,5);
					    rdbParams = new Object[] { 
						    new Integer( uShort ), 
						    new Integer( valBlkInts[ 0 ] )
						};
					}
					break;
				case 68 : // D
				// This resource is the root of the RDB resource tree.
					if (rdbResourceIsRootType) {
					// Only root-prefixed names qualify. A length of 28 is a global database name
					// and 30 a local one, whose extra unsigned 16-bit field at 29 is its number;
					// other lengths leave the type unknown.
					if (  (resLen == 28) ) {
						resourceType = DECODE_TYPE_RDB_GLOBAL_DATABASE_NAME_LOCK;
					} else {
						if ( (resLen == 30) ) {
							resourceType = DECODE_TYPE_RDB_LOCAL_DATABASE_NAME_LOCK;
							int uShort=bufferConvert.getUnsignedShort(resBytes,29);
							rdbParams = new Object[] { 
							    new Integer( uShort ) 
							};
						}		
					}
                    	// Both database forms read the volume name at 10 and the FID at 23.
                    	if ((resourceType == DECODE_TYPE_RDB_GLOBAL_DATABASE_NAME_LOCK) || 
                    	    (resourceType == DECODE_TYPE_RDB_LOCAL_DATABASE_NAME_LOCK)) {                  
                    		volumeName = extractVolumeName( resBytes, 10 );
                    		fidValues = extractFID( resBytes, 23 );
				  			fidStrings = formatFIDStrings( fidValues );
	            		}
					}
					break;
				case 69 : // E
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) ) {
						resourceType = DECODE_TYPE_RDB_FILID_ENTRY_LOCK;
						int uShort=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[]  {
						    new Integer( uShort ),
						    new Integer( valBlkInts[ 0 ] )
						};
					}
					break;
				case 70 : // F
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) ) {
						resourceType = DECODE_TYPE_RDB_DB_FREEZE_LOCK;
					}
					break;
				case 71 : // G
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) )  {
						resourceType = DECODE_TYPE_RDB_TSN_BLOCK_LOCK;
						// The Long takes value block integer 1 as the unsigned low half and
						// integer 2 shifted into the high half, e.g. -1 and 1 give 0x1FFFFFFFF;
						// integer 2 is not masked, so its sign carries into the result.
						long i1 = valBlkInts[ 1 ];
						i1 = i1 & 0xFFFFFFFFL;
						long i2 = valBlkInts[ 2 ];
						i2 = (i2 << 32);
						long tempLong =  i1  + i2   ;
						int utShort=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] {  
						    new Integer( utShort ), 
						    new Integer( valBlkInts[ 0 ] ), new Long( tempLong ), 
						    new Integer( valBlkInts[ 3 ] & 0xFFFF )
						};
					}			
					break;
				case 72 : // H
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) )  {
						resourceType = DECODE_TYPE_RDB_RTUPB_LIST_LOCK;
						rdbParams = new Object[] {  
						    new Integer( valBlkInts[ 0 ] ) 
						};
					}
					break;
				case 73 : // I
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) ) {
						resourceType = DECODE_TYPE_RDB_REM_MONITOR_LOCK;
						int uShort=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] { 
						    new Integer( uShort )
						};
					}
					break;
				case 74 : // J
					if (  (resLen == 8) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree)	)  {
						resourceType = DECODE_TYPE_RDB_AIJ_BACKUP_LOCK;
						int _int=bufferConvert.getInt(resBytes,5);
						rdbParams = new Object[] {  
						    new Integer( _int )
						};
					}
					break;
				case 75 : // K
					if (  (resLen == 4) &&
						  (rdbParentResourceIsRootType || isAnRdbResourceTree) )   {
						resourceType = DECODE_TYPE_RDB_DB_KEY_SCOPE_LOCK;
					}
					break;
				case 76 : // L, record; the parent resource is an 'S' or 'B' resource
					// A record needs a 12-byte name and a parent whose type code is S or B; there
					// is no tree alternative, so a record name decoded as a parent stays unknown.
					if (  (resLen == 12) &&
					      ((rdbParentResourceType == 83) ||
					       (rdbParentResourceType == 66)) ) {
						resourceType = DECODE_TYPE_RDB_RECORD_LOCK;
						// The slots run from the last name field to the first: 16-bit at 11,
						// 32-bit at 7, 16-bit at 5, then the parent's area number read at its
						// offset 5.
						int rShort=bufferConvert.getShort(resBytes,11);						
						int rLnum=bufferConvert.getInt(resBytes,7);						
						int rShrt=bufferConvert.getShort(resBytes,5);						
						int pSh=bufferConvert.getShort(parResBytes,5);
						rdbParams = new Object[] { 
							new Integer(  rShort ),				
							new Integer( rLnum ),
							new Integer( rShrt ),
							new Integer( pSh )
						};
					}
					break;
				case 77 : // M
					// Monitor names, like termination names, must themselves be root-prefixed and
					// exactly 16 bytes long, with their fields at 9 and 13.
					if (  ( resLen == 16 ) &&
					      (  rdbResourceIsRootType ) ) {
						resourceType = DECODE_TYPE_RDB_MONITOR_LOCK;
						int nShort=bufferConvert.getInt(resBytes,9);
						rdbParams = new Object[] {  
						    new Integer( nShort ),
						    new String( resBytes, 13, 4 )
						};
					}
					break;
				case 78 : // N
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) ) {
						resourceType = DECODE_TYPE_RDB_ACTIVE_BITMAP_LOCK;
						rdbParams = new Object[] {   
								new Integer( valBlkInts[ 0 ] )
						};
					}
					break;
				case 79 : // O
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) )   {
						resourceType = DECODE_TYPE_RDB_DB_CLOSE_LOCK;
						int _shrt=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] { 
						    new Integer( _shrt )
						};
					}
					break;
				case 80 : // P, page; the parent resource is an 'S' or 'p' resource
					// A page needs an 8-byte name under an area or page-owner parent. Under an
					// area, slot 0 is the parent's area number; under a page owner slot 0 is null,
					// and in both forms the page number is the 32-bit value at 5.
					if (  (resLen == 8) &&
					      ((rdbParentResourceType == 83) ||
					       (rdbParentResourceType == 112)) )   {
						resourceType = DECODE_TYPE_RDB_PAGE_LOCK;
						if (rdbParentResourceType == 83) {
							int pShrt=bufferConvert.getShort(parResBytes,5);										
							int iVal=bufferConvert.getInt(resBytes,5);
							rdbParams = new Object[] {  
							    new Integer( pShrt ), 
							    new Integer( iVal )
							};
						} else {  // parent is a page owner
							int iVal=bufferConvert.getInt(resBytes,5);
							rdbParams = new Object[] {  
							    null,  new Integer( iVal ) 
					  		};
						}
					}
					break;
				case 81 : // Q
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) )   {
						resourceType = DECODE_TYPE_RDB_QUIET_LOCK;
					}
					break;
				case 82 : // R
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree) )  {
						resourceType = DECODE_TYPE_RDB_SEQBLK_BLOCK_LOCK;
						long i1 = valBlkInts[ 1 ];
						i1 = i1 & 0xFFFFFFFFL;
						long i2 = valBlkInts[ 2 ];
						i2 = (i2 << 32);
						long tempLong =  i1  + i2   ;
						int utShort=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] {  
						    new Integer( utShort ), 
						    new Integer( valBlkInts[ 0 ] ), new Long( tempLong )
						};
					}
					break;
				case 83 : // S
					if (  (resLen == 6) &&
					   	  (rdbParentResourceIsRootType || isAnRdbResourceTree) )   {
						resourceType = DECODE_TYPE_RDB_AREA_LOCK;
						int shrt = bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] { 
						    new Integer( shrt ) 
						};
					}
					break;
				case 84 : // T
					if (  ( resLen == 16 ) &&
					      (  rdbResourceIsRootType )                                 )  {
						resourceType = DECODE_TYPE_RDB_TERMINATION_LOCK;
						int iVal1=bufferConvert.getInt(resBytes,9);
						int iVal2=bufferConvert.getInt(resBytes,13);
						rdbParams = new Object[] {   
								new Integer( iVal1 ),
								 new Integer( iVal2 )
						};
					}
					break;
				case 85 : // U
					// Client names use the tree rule but, in their named form, no fixed length.
					if (  (rdbParentResourceIsRootType || isAnRdbResourceTree) )   {
						// the first longword after the type selects a client resource type name
						long clientTypeSub=bufferConvert.getUnsignedInt(resBytes,5);
						// rdbClientResourceTypes has 30 entries, 0 to 29, the first empty. A
						// subtype below 30 picks a name, e.g. 4 gives Relations, and is decoded
						// only for a 12-byte name with a second unsigned 32-bit value at 9; any
						// larger subtype means the bytes from 5 are the client's own name.
						if (clientTypeSub <  rdbClientResourceTypes.length) {
							if (  (resLen == 12)  ) {
								resourceType = DECODE_TYPE_RDB_CLIENT_LOCK_1;
								long cLtSb=bufferConvert.getUnsignedInt(resBytes,9);
								rdbParams = new Object[] {   new String( rdbClientResourceTypes[ (int)(clientTypeSub) ] ),
								    new Long( cLtSb ),
									new Integer( valBlkInts[ 0 ] )
								};
							}
						}
						else {
							// otherwise the client name follows as a null-terminated string
							resourceType = DECODE_TYPE_RDB_CLIENT_LOCK_2;
							int i;
							// The scan stops at the first NUL at or after index 5, or at the array
							// end, e.g. bytes ABC then 0 from offset 5 give the name ABC; no
							// length test applies to this form.
							for (i=5;i<resBytes.length;i++) {
								if ((resBytes[ i ] == 0)) { break; }
							}
							rdbParams = new Object[] {  
							    new String( resBytes, 5, i-5 ),
							    new Integer( valBlkInts[ 0 ] )
							};
						}
					}
					break;
				case 86 : // V
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )  {
						resourceType = DECODE_TYPE_RDB_CLUSTER_MEMBERSHIP_LOCK;
					}
					break;
				case 87 : // W
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_DB_ACCESS_LOCK;
					}
					break;
				case 88 : // X
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_NOWAIT_SIGNAL_LOCK;
					}
					break;
				case 89 : // Y
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_KROOT_BLOCK_LOCK;
						rdbParams = new Object[]  {
						    new Integer( valBlkInts[ 0 ] )
						};
					}
					break;
				case 90 : // Z
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_BUGCHECK_LOCK;
						rdbParams = new Object[] {  
						    new Integer( valBlkInts[ 0 ] )
						};
					}
					break;
				case 97 : // a
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )  {
						resourceType = DECODE_TYPE_RDB_AIJ_JOURNAL_OPEN_LOCK;
						int tShrt=bufferConvert.getUnsignedShort(resBytes,5);												
						rdbParams = new Object[] { 
							new Integer( tShrt )
					};
					}
					break;
				case 98 : // b
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_CORRUPT_PAGE_TABLE_LOCK;
						}
					break;
				case 99 : // c
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )  {
						resourceType = DECODE_TYPE_RDB_GLOBAL_CHECKPOINT_LOCK;
					}
					break;
				case 100 : // d
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_SNAP_TRUNC_L1_LOCK;
						}
					break;
				case 101 : // e
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_SNAP_TRUNC_L2_LOCK;
					}
					break;
				case 102 : // f
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_AIJ_JOURNAL_CONTROL_LOCK;
						rdbParams = new Object[]  {  new Integer( valBlkInts[ 0 ] )  };
					}
					break;
				case 103 : // g
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_AIJ_JOURNAL_INFO_LOCK;
						int gShrt=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] {  
						    new Integer( gShrt )
						};
					}
					break;
				case 104 : // h
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_FAST_INC_BACKUP_LOCK;
					}
					break;
				case 106 : // j
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )  {
						resourceType = DECODE_TYPE_RDB_AIJ_JOURNAL_SWITCH_LOCK;
					}
					break;
				case 107 : // k
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_UTILTIY_CLIENT_LOCK;
						rdbParams = new Object[] {  
						    new Integer( valBlkInts[ 0 ] )
						};
					}
					break;
				case 108 : // l
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_AIJ_LOG_SHIPPING_LOCK;
					}
					break;
				case 109: // m
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )  )  {
						resourceType = DECODE_TYPE_RDB_RECORD_CACHE_ENTRY_LOCK;
						int mShrt=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] {  
						    new Integer( mShrt )
						};
					}
					break;
				case 110 : // n
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_AIJ_LOG_MESSAGE_LOCK;
						rdbParams = new Object[] { 
								new Integer( valBlkInts[ 0 ] ), new Integer( valBlkInts[ 1 ] )
						};
					}
					break;
				case 111 : // o
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_RUJBLK_ENTRY_LOCK;
						int mShrt=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] {  
						    new Integer( mShrt )
						};
					}
					break;
				case 112 : // p, page owner; the parent resource is an 'S' resource
					if (  (resLen == 6) &&
					      ((rdbParentResourceType == 83) ||
					       (isAnRdbResourceTree)) )   {
						resourceType = DECODE_TYPE_RDB_PAGE_OWNER_LOCK;
						// In a parent decode there is no parent area to read, so slot 0 is null;
						// otherwise the parent's area number at its offset 5 fills slot 0. Outside
						// a parent decode the tree flag is false, so only an S parent qualifies.
						if (decodingParRes) {
							// then there is no actual parent resource
							int pshrt= bufferConvert.getUnsignedShort(resBytes,5);
							rdbParams = new Object[] {  null ,
							    new Integer( pshrt )
							};
						} else {
							int pshrt= bufferConvert.getUnsignedShort(parResBytes,5);
							int nshrt=bufferConvert.getUnsignedShort(resBytes,5);
							rdbParams = new Object[] {  
							    new Integer( pshrt ), 
							    new Integer( nshrt )
							};
						}
					}
					break;
				case 113 : // q
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_ALS_ACTIVATION_LOCK;
					}
					break;
				case 114 : // r
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_RELEASE_AREAS_LOCK;
					}
					break;
				case 115 : // s
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_GLOBAL_BPT_SLOT_LOCK;
						int iV=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[]  {   
								new Integer( iV )
						};
					}
					break;
				case 116 : // t
					if (  (resLen == 6) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_CHANNEL_LOCK;
						int uShrt=bufferConvert.getUnsignedShort(resBytes,5);
						rdbParams = new Object[] {  
						    new Integer( uShrt )
						};
					}
					break;
				case 117 : // u
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_UTILITY_LOCK;
					}
					break;
				case 118 : // v
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_DASHBOARD_LOCK;
					}
					break;
				case 119 : // w
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_DB_RECOVERY_LOCK;
					}
					break;
				case 120 : // x
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_CLIENT_SEQ_BLOCK_LOCK;
					}
					break;
				case 121 : // y
					// The y type has no data bytes. After a match, control falls into z, whose
					// length test (more than 4) fails for this 4-byte name, so the y type is kept.
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_AIP_LAREA_SYNCH_LOCK;
					} else {
						break;
					}
					// fall through
				case 122 : // z
					// z names carry text after the type bytes, from offset 5 up to the first NUL
					// or the array end.
					if (  (resLen > 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_AIP_RCS_SUB_REQ_LOCK;
						int i;
						for (i=5;i<resBytes.length;i++) {
							if ((resBytes[ i ] == 0)) { break; }
						}
						rdbParams = new Object[]   {
						    new String( resBytes, 5, i-5 )
						};
					}
					break;
				case 91 : // [
					// Reads two unsigned 32-bit values at 5 and 9, the ID and the PID, for any
					// name shorter than 12 bytes.
					if (  (resLen < 12) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_RCS_SYNCH_REQUEST_LOCK;
						long testvar1=	bufferConvert.getUnsignedInt(resBytes,5);
						long testvar2=bufferConvert.getUnsignedInt(resBytes,9);			
						rdbParams = new Object[] {  
						    new Long( testvar1 ), 
						    new Long( testvar2 )
						};
					}
					break;
				case 92 : // \
					// All four statistics slots come from the value block, not from the name.
					// After a match, control falls into the ] case, whose 8-byte length test fails
					// for this 4-byte name, so the statistics type is kept.
					if (  (   (resLen == 4) &&
						   (rdbParentResourceIsRootType || isAnRdbResourceTree )  ) )   {
							resourceType = DECODE_TYPE_RDB_STAT_REQUEST_LOCK;
							rdbParams = new Object[]  {  
							    new Integer( valBlkInts[ 0 ] ), new Integer( valBlkInts[ 1 ] ),
							    new Integer( valBlkInts[ 2 ] ),  new Integer( valBlkInts[ 3 ] )
							};
					} else {
						break;
					}
					// fall through
				case 93 : // ]
					if (  (resLen == 8) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )  {
						resourceType = DECODE_TYPE_RDB_AIJ_BACKUP_SUSP_LOCK;
							long rLon=bufferConvert.getUnsignedInt(resBytes,5);
						rdbParams = new Object[] {  
						    new Long( rLon )
						};
					}
					break;
				case 94 : // ^
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_AIJ_HIGHWATER_MARK_LOCK;
					}
					break;
				case 95 : // _
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )  {
						resourceType = DECODE_TYPE_RDB_ROW_CACHE_GRIC_REQ_LOCK;
					}
					break;
				case 96 : // `
					// After a match, the fall-through into B fails B's 6-byte length test, so the
					// GRIC complete type is kept.
					if (  (resLen == 4) &&
					      (rdbParentResourceIsRootType || isAnRdbResourceTree )   )   {
						resourceType = DECODE_TYPE_RDB_ROW_CACHE_GRIC_COMPLETE_LOCK;
					} else {
						break;
					}
					// fall through
				case 66 : // B, logical area; the parent resource is an 'S' resource
					// Uses the same slot rule as the page owner: slot 0 is null in a parent
					// decode, and otherwise holds the S parent's area number.
					if (  (resLen == 6) &&
					      ((rdbParentResourceType == 83) ||
					       (isAnRdbResourceTree)) )   {
						resourceType = DECODE_TYPE_RDB_LOGICAL_AREA_LOCK;
						if (decodingParRes) {
							// then there is no actual parent resource
							int pshrt= bufferConvert.getUnsignedShort(resBytes,5);
							rdbParams = new Object[] {  null ,
							    new Integer( pshrt )
							};
						} else {
						// the parent is the S area
							int pshrt= bufferConvert.getUnsignedShort(parResBytes,5);
							int nshrt=bufferConvert.getUnsignedShort(resBytes,5);
							rdbParams = new Object[] {  
							    new Integer( pshrt ), 
							    new Integer( nshrt )
							};
						}
					}
					break;
			} // end switch (rdbResourceType)
        } // end if (resourceType == DECODE_TYPE_UNKNOWN_RESOURCE_TYPE)

        // Only a top-level decode of a type from 27 through 85, the Rdb block, marks the class
        // RDB, which a following parent decode relies on.
        if ((!(decodingParRes)) && (resourceType >= 27) && (resourceType <= 85)) { 
        	resourceClass = DECODE_PARENT_CLASS_RDB;
        }
        
        // Any other decoded type turns a still-unknown class into UNSPECIFIED; an unknown type
        // leaves the class as it was.
        if ((resourceType != DECODE_TYPE_UNKNOWN_RESOURCE_TYPE) &&
        	(resourceClass == DECODE_PARENT_CLASS_UNKNOWN)) {
        resourceClass = DECODE_PARENT_CLASS_UNSPECIFIED;
        }
        
        // PWRK resources - that is, those that begin with 'PWRK'
        
        if (resourceType == DECODE_TYPE_UNKNOWN_RESOURCE_TYPE) {
		// Pathworks names are tested after the class updates above, so a type found here leaves
		// resourceClass unchanged.
		switch ( resBytes[ 1 ] ) {
			case 80: // P
				// Bytes 1 through 5 must spell the PWRK$ prefix; byte 6 then selects the kind.
				if (resBytes[ 2 ] == 87 &&
					resBytes[ 3 ] ==  82 &&
					resBytes[ 4 ] ==  75 &&
					resBytes[ 5 ] ==  36) {
					switch ( resBytes[ 6 ] ) {
						case 76: // L
							// PWRK$L names split at byte 9: PWRK$LMSRV_ALIVE_ (17 characters, text
							// from 18) versus PWRK$LM_SHARE_LIMITS_ (21 characters, text from 22).
							switch ( resBytes[ 9 ] ) {
								case 82: // R
									if ( resString.startsWith("PWRK$LMSRV_ALIVE_") ) {
										resourceType = DECODE_TYPE_PWRK_LMSRV_PROCESS_LOCK;
										strings = new String[ 1 ];
										strings[ 0 ] = extractASCIZString( resBytes, 18 );
									}
									break;  // R
								case 83: // S
									if ( resString.startsWith("PWRK$LM_SHARE_LIMITS_") ) {
										resourceType = DECODE_TYPE_PWRK_SHARE_PARENT_LOCK;
										strings = new String[ 1 ];
										strings[ 0 ] = extractASCIZString( resBytes, 22 );
									}
									break;  // S
							}
							break;  // L
						case 77: // M
							if ( resString.startsWith("PWRK$MCP_") ) {
								resourceType = DECODE_TYPE_PWRK_CLUSTER_ALIAS_LOCK;
								strings = new String[ 1 ];
								strings[ 0 ] = extractASCIZString( resBytes, 10 );
							}
							break;  // M
						case 97: // a
							// Four ASCII hex digits at 7 are the device ID, kept as decimal text,
							// e.g. 001A gives 26; a non-hex character there makes Integer.parseInt
							// throw NumberFormatException out of this method. The FID follows as
							// ASCII hex at 11.
							resourceType = DECODE_TYPE_PWRK_FILE_HEADER_LOCK;
							strArray = new String[ 1 ];
							strArray[ 0 ] = new String( resBytes, 7, 4 );
							ints = new String[ 1 ];
							ints[ 0 ] = Integer.toString( Integer.parseInt( strArray[ 0 ], 16 ) );
							fidValues = extractPathworksASCIIFID( resBytes, 11 );
							fidStrings = formatFIDStrings( fidValues );
							break;  // a
						case 111: // o
							// Open-file names need an underscore at byte 8 and m or p at byte 7;
							// any other pair leaves the type unknown.
							if ( resBytes[ 8 ] ==  95 ) {
								switch ( resBytes[ 7 ] ) {
									case 109: // m
										resourceType = DECODE_TYPE_PWRK_OPEN_FILE_MODE_LOCK;
										intArray = new int[ 3 ];
										// The stream ID is one byte; the domain and device IDs are
										// little-endian 16-bit pairs, e.g. bytes 0x34, 0x12 give
										// 4660. The lock basis at 14 supplies the FID.
										intArray[ 0 ] = resBytes[ 9 ] & 0xFF;
										intArray[ 1 ] = ( resBytes[ 10 ] & 0xFF ) +
															( ( resBytes[ 11 ] & 0xFF ) << 8 );
										intArray[ 2 ] = ( resBytes[ 12 ] & 0xFF ) +
															( ( resBytes[ 13 ] & 0xFF ) << 8 );
										ints = new String[ 3 ];
										ints[ 0 ] = Integer.toString( intArray[ 0 ] );
										ints[ 1 ] = Integer.toString( intArray[ 1 ] );
										ints[ 2 ] = Integer.toString( intArray[ 2 ] );
										fidValues = extractLockBasis( resBytes, 14 );
										fidStrings = formatFIDStrings( fidValues );
										strings = new String[ 4 ];
										// Four value block integers become access descriptions,
										// later shown as Read, Write, Deny read and Deny write.
										strings[ 0 ] = formatPathworksFileAccess( valBlkInts[ 0 ] );
										strings[ 1 ] = formatPathworksFileAccess( valBlkInts[ 1 ] );
										strings[ 2 ] = formatPathworksFileAccess( valBlkInts[ 2 ] );
										strings[ 3 ] = formatPathworksFileAccess( valBlkInts[ 3 ] );
										break;
									case 112: // p
										resourceType = DECODE_TYPE_PWRK_OPEN_FILE_OPP_LOCK;
										intArray = new int[ 3 ];
										intArray[ 0 ] = resBytes[ 9 ] & 0xFF;
										intArray[ 1 ] = ( resBytes[ 10 ] & 0xFF ) +
															( ( resBytes[ 11 ] & 0xFF ) << 8 );
										intArray[ 2 ] = ( resBytes[ 12 ] & 0xFF ) +
															( ( resBytes[ 13 ] & 0xFF ) << 8 );
										ints = new String[ 3 ];
										ints[ 0 ] = Integer.toString( intArray[ 0 ] );
										ints[ 1 ] = Integer.toString( intArray[ 1 ] );
										ints[ 2 ] = Integer.toString( intArray[ 2 ] );
										fidValues = extractLockBasis( resBytes, 14 );
										fidStrings = formatFIDStrings( fidValues );
										strings = new String[ 4 ];
										strings[ 0 ] = formatPathworksFileAccess( valBlkInts[ 0 ] );
										strings[ 1 ] = formatPathworksFileAccess( valBlkInts[ 1 ] );
										strings[ 2 ] = formatPathworksFileAccess( valBlkInts[ 2 ] );
										strings[ 3 ] = formatPathworksFileAccess( valBlkInts[ 3 ] );
										break;  // p
								}
							}
							break;  // o
						case 115: // s
							resourceType = DECODE_TYPE_PWRK_FILE_LOCK;
							strArray = new String[ 1 ];
							strArray[ 0 ] = new String( resBytes, 7, 4 );
							ints = new String[ 1 ];
							ints[ 0 ] = Integer.toString( Integer.parseInt( strArray[ 0 ], 16 ) );
							fidValues = extractPathworksASCIIFID( resBytes, 11 );
							fidStrings = formatFIDStrings( fidValues );
							break;  // s
						case 120: // x
							// Only a byte value of 2 at 7 marks a disk volume, with its device ID
							// taken from the first value block integer. Control then falls into
							// the _ case, whose PWRK$_node_ test fails for these names, so the
							// type stands.
							switch ( resBytes[ 7 ] ) {
								case 2:
									resourceType = DECODE_TYPE_PWRK_DISK_VOLUME_LOCK;
									volumeName = extractVolumeName( resBytes, 8 );
									ints = new String[ 1 ];
									ints[ 0 ] = Integer.toString( valBlkInts[ 0 ] );
									break;
							}
							// fall through
						case 95: // _
							// PWRK$_node_ is 11 characters long, so byte 12 is d or i; the node
							// text starts right after the full prefix, at 22 for departure and 27
							// for identification.
							if ( resString.startsWith("PWRK$_node_") ) {
								switch ( resBytes[ 12 ] ) {
									case 100: // d
										if ( resString.startsWith("PWRK$_node_departure_") ) {
											resourceType = DECODE_TYPE_PWRK_NODE_STATUS_LOCK;
											strings = new String[ 1 ];
											strings[ 0 ] = extractASCIZString( resBytes, 22 );
										}
										break;  // d
									case 105: // i
										if ( resString.startsWith("PWRK$_node_identification_") ) {
											resourceType = DECODE_TYPE_PWRK_NODE_ID_LOCK;
											strings = new String[ 1 ];
											strings[ 0 ] = extractASCIZString( resBytes, 27 );
										}
										break;  // i
								}
							}
							break;  // _
					}
				}
				break;  // P
		}  // end switch ( resBytes[ 1 ] )

        }  //  if (resourceType == DECODE_TYPE_UNKNOWN_RESOURCE_TYPE)

        // UNKNOWN when every stage failed, possibly with a FID left from the SYS$SYS_ID parent
        // branch.
        return resourceType;

    }  // end decodeResourceName(byte[])


    // extractASCIZString() - in:  resource byte array, start value index (0-relative)
    //                      - out: return String value of enclosed ASCII "Z" string

    private String extractASCIZString(byte[] resBytes, int startIndex ) {

        // Decodes from startIndex to the end of the array with the platform default charset, cuts
        // at the first NUL if there is one, and trims, e.g. ABC, 0, XYZ gives ABC; with no NUL the
        // whole tail is kept.
        String resultString = new String( resBytes, startIndex, resBytes.length - startIndex);
		int index =  resultString.indexOf( '\000' ) ;
        
		if (index >= 0) {
            resultString = new String( resultString.substring( 0, index) );
        }

        return( resultString.trim() );

    }  // end extractASCIZString()


	// 	extractVolumeName() - in:  resource byte array, start value byte index (0-relative)
    //                      - out: returns String value of volume name

    private String extractVolumeName(byte[] resBytes, int startIndex) {

        String volName;
        
		// There are two patterns. A space at offset 6 with a non-space at offset 11 means a
		// six-character name plus a device value, printed as NAME(UCB=hex) with the int at offset
		// 8 in uppercase hex; otherwise the field is plain text.
		if (resBytes[ startIndex + 6 ] == 32 &&
            resBytes[ startIndex + 11 ] != 32) {
        	volName = new String( resBytes, startIndex, 6 ) 
            		+ "(UCB=" +
                    Integer.toHexString(bufferConvert.getInt(resBytes,startIndex + 8)).toUpperCase() 
                    + ")";
            
        } else {
            // A NUL at offset 11 marks a shorter, NUL-terminated name read by extractASCIZString;
            // otherwise all 12 bytes are the name.
            if (resBytes[ startIndex + 11 ] == 0) {
                volName = extractASCIZString( resBytes, startIndex );
            } else {
                volName = new String( resBytes, startIndex, 12 );
            }
        }
        // Trimming drops the space padding, e.g. USERDISK followed by four spaces becomes
        // USERDISK.
        return( volName.trim() );

    }  // end extractVolumeName()


	// extractFID() - in:  resource byte array, start value byte index (0-relative)
    //              - out: int array of FID values in the affected resource data

    //  A fid value is the array is:
    //  [file#][rvn][seq#]

    private int[] extractFID(byte[] resBytes,  int startIndex) {

		// Reads six bytes: the file number's low 16 bits at +0 and +1 and its high 8 bits at +5,
		// the sequence number at +2 and +3, and the RVN at +4, all little-endian. For example, hex
		// bytes 10 02 05 00 01 03 give file 0x030210 = 197136, sequence 5 and RVN 1.
		int fileNumber = ( resBytes[ startIndex + 0 ] & 0xFF )
            	+ ( ( resBytes[ startIndex + 1 ] & 0xFF ) << 8 )
            	+ ( ( resBytes[ startIndex + 5 ] & 0xFF ) << 16 );
		int seqNumber = ( resBytes[ startIndex + 2 ] & 0xFF )
            	+ ( ( resBytes[ startIndex + 3 ] & 0xFF ) << 8 );
		int rvn = ( resBytes[ startIndex + 4 ] & 0xFF );

        // The sequence number here is always 0 to 65535, never BLANK_VALUE, so the result always
        // has three entries.
        return formatFIDValues(fileNumber, seqNumber, rvn);

    }  // end extractFID()


    // extractLockBasis() - in:  resource byte array, start value byte index (0-relative)
    //                    - out: return int array of lock basis data in the affected resource data

    //  There is no Seq number in a lock basis so use the blank value.

    private int[] extractLockBasis(byte[] resBytes,  int startIndex) {

        // Reads four bytes: a 24-bit little-endian file number, then the RVN, e.g. 05 00 00 02
        // gives file 5 on RVN 2. There is no sequence number, so the result has two entries.
        int fileNumber = ( resBytes[ startIndex + 0 ] & 0xFF )
            	+ ( ( resBytes[ startIndex + 1 ] & 0xFF ) << 8 )
            	+ ( ( resBytes[ startIndex + 2 ] & 0xFF ) << 16 );
        int rvn = ( resBytes[ startIndex + 3 ] & 0xFF );

        return formatFIDValues( fileNumber, BLANK_VALUE, rvn );

    }  // end extractLockBasis()


    // extractPathworksASCIIFID() - in:  resource byte array, start value byte index (0-relative)
    //                            - out: int array of FID data

    // The FID for certain Pathworks resources is encoded as ASCII hex digits
    // in the resource data, starting at the indicated index.

    private int[] extractPathworksASCIIFID(byte[] resBytes,  int startIndex) {

		// Reads twelve ASCII hex characters: the file number's low word at +0, the sequence at +4,
		// the file number's high byte at +8 and the RVN at +10. For example, 0010 0005 03 01 gives
		// file 0x030010 = 196624, sequence 5 and RVN 1.
		int fileNumber = BLANK_VALUE;
		int seqNumber = BLANK_VALUE;
		int rvn = BLANK_VALUE;

        String word0 = new String( resBytes, startIndex + 0, 4 );
		String word1 = new String( resBytes, startIndex + 4, 4 );
		String byte4 = new String( resBytes, startIndex + 8, 2 );
		String byte5 = new String( resBytes, startIndex + 10, 2 );

        try {
            // If a part will not parse, the file number becomes INVALID_VALUE and any part not yet
            // parsed keeps BLANK_VALUE; e.g. a bad first word leaves the sequence at -1, so the
            // result has two entries and the FID strings read (Invalid FID).
            fileNumber  = Integer.parseInt( word0, 16)
                + ( Integer.parseInt( byte4, 16) << 16 );
            seqNumber   = Integer.parseInt( word1, 16);
            rvn         = Integer.parseInt( byte5, 16);
        }
        catch ( NumberFormatException nfe) {
            fileNumber  = INVALID_VALUE;

            // Diagnostics print only with the debug flag on; either way the method returns
            // normally.
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println( "VMSLockResourceDecoderObj"
                    + ".extractPathworksASCIIFID() - NumberFormatException parsing FID" );
                System.out.println( "    faWord0, faWord1, faByte4 & faByte5 = "
                    + ">" + word0 + "<"
                    + " >" + word1 + "<"
                    + " >" + byte4 + "<"
                    + " >" + byte5 + "<" );
                nfe.printStackTrace();
            }
        }
        catch (Exception e) {
            // Any other exception raised in the parse is handled the same way.
            fileNumber  = INVALID_VALUE;

            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println( "VMSLockResourceDecoderObj"
                    + ".extractPathworksASCIIFID() - Exception parsing FID" );
                System.out.println( "    faWord0, faWord1, faByte4 & faByte5 = "
                    + ">" + word0 + "<"
                    + " >" + word1 + "<"
                    + " >" + byte4 + "<"
                    + " >" + byte5 + "<" );
                e.printStackTrace();
            }
        }

        return formatFIDValues( fileNumber, seqNumber, rvn );

    }  // end extractPathworksASCIIFID()


    // formatHexFIDString() - in:  FID values
    //                      - out: returns String value

    private String formatHexFIDString(int fid1, int fid2, int fid3) {

    	String fidString;
    	
        // Hex counterpart of formatFIDString, without reserved names: INVALID_VALUE gives (Invalid
        // FID) and a blank sequence an asterisk, e.g. 26, blank, 1 gives (1A,*,1).
        if (fid1 == INVALID_VALUE) {
            fidString = "(Invalid FID)";
        } else {
            if (fid2 == BLANK_VALUE) {
              fidString = "(" +
                  Integer.toHexString(fid1).toUpperCase() + "," +
                  "*," +
                  Integer.toHexString(fid3).toUpperCase() + ")" ;
            } else {
               fidString = "(" +
                  Integer.toHexString(fid1).toUpperCase() + "," +
                  Integer.toHexString(fid2).toUpperCase() + "," +
                  Integer.toHexString(fid3).toUpperCase() + ")" ;
            }
        }
        return fidString;
     } // end formatHexFIDString

    
    // formatDescriptiveFIDString() - in:  FID values
    //                              - out: returns String value

    private String formatDescriptiveFIDString(int fid1, int fid2, int fid3) {

    	String fidString;
    	
        // File numbers 1 to 9 have reserved names, so the label is File, e.g. File Bitmap.sys;
        // others get FID, e.g. FID (12,*,1). INVALID_VALUE falls to the default and reads FID
        // (Invalid FID).
        switch (fid1) {
            case 1: case 2: case 3: case 4: case 5:
            case 6: case 7: case 8: case 9:
                 fidString = "File " + formatFIDString(fid1, fid2, fid3);
                break;
            default:
                fidString = "FID " + formatFIDString(fid1, fid2, fid3);
        }

        return fidString;

    }  // end formatDescriptiveFIDString()


	// formatEnclosedFIDString() - in:  FID values
    //                           - out: returns String value

    private String formatEnclosedFIDString(int fid1, int fid2, int fid3) {

    	String fidString;
    	
        // Reserved names gain parentheses, e.g. (Indexf.sys); the numeric and invalid forms
        // already have them, so they pass through unchanged.
        switch (fid1) {
            case 1: case 2: case 3: case 4: case 5:
            case 6: case 7: case 8: case 9:

                fidString = "(" + formatFIDString(fid1, fid2, fid3) + ")";
                break;
            default:
                fidString = formatFIDString(fid1, fid2, fid3);
        }

        return fidString;

    }  // end formatEnclosedFIDString()


    // formatFIDString() - in:  FID values
    //                   - out: returns String value

    private String formatFIDString(int fid1, int fid2, int fid3) {

    	String fidString;
    	
        // The invalid test comes before the switch because -2 would otherwise reach the numeric
        // default.
        if (fid1 == INVALID_VALUE) {
            fidString  = "(Invalid FID)";
        } else {
            // Numbers 1 to 9 print a fixed file name whatever the sequence and RVN are.
            switch (fid1) {
                case 1:
                    fidString = "Indexf.sys";
                    break;
                case 2: 
                    fidString = "Bitmap.sys";
                    break;
                case 3: 
                    fidString = "Badblk.sys";
                    break;
                case 4: 
                    fidString = "000000.dir";
                    break;
                case 5: 
                    fidString = "Corimg.sys";
                    break;
                case 6: 
                	fidString = "Volset.sys";
                    break;
                case 7: 
                    fidString = "Contin.sys";
                    break;
                case 8: 
                	fidString = "Backup.sys";
                    break;
                case 9: 
                    fidString = "Badlog.sys";
                    break;
                default:
                    // The numeric form is in decimal, as (file,seq,rvn) with an asterisk for an
                    // unknown sequence, e.g. (197136,5,1) or (12,*,1).
                    if (fid2 == BLANK_VALUE) {
                         fidString  = "(" + fid1 + "," +
                             "*," +
                             fid3+ ")";
                    } else {
                        fidString  = "(" + fid1 + "," +
                            fid2+ "," +
                            fid3+ ")";
                    }
            }
        }
        return fidString;

    }  // end formatFIDString()

    
 	// formatFIDStrings() - in:  FID values
    //                    - out: returns String[] of FID Strings

    private String[] formatFIDStrings(int[] fidIntValues) {  

        // Two entries mean no sequence number, so BLANK_VALUE is put in its place; both FID_RVN
        // reads use slot 1 because formatFIDValues stores the RVN there in either shape.
        int fid1 = fidIntValues[ FID_FILENUMBER ];  
        int fid2;
        int fid3;

        if (fidIntValues.length == 2) {
            fid2 = BLANK_VALUE; // a NOT a valid sequence value
            fid3 = fidIntValues[ FID_RVN ];  
        } else {
            fid2 = fidIntValues[ FID_SEQNUMBER ];
            fid3 = fidIntValues[ FID_RVN ];
        }

        // All three forms are built at once so the getters can return any of them without
        // formatting again.
        String[] fidStringArray = new String[ NUM_FID_STRINGS ];

        fidStringArray[ FID_DESC_STRING ] =
            formatDescriptiveFIDString (fid1, fid2, fid3);
        fidStringArray[ FID_ENC_STRING ] =
            formatEnclosedFIDString(fid1, fid2, fid3);
        fidStringArray[ FID_STRING ] =
            formatFIDString(fid1, fid2, fid3);

        return fidStringArray;

    }  // end formatFIDStrings()

   
 	// formatFIDValues() - in:  FID intvalues
    //                   - out: returns int array of FID values composed from the FID values

    private int[] formatFIDValues(int fid1, int fid2, int fid3) {

        int[] fidValueArray;

        // BLANK_VALUE as the sequence drops that slot, and the array length then tells later code
        // whether a sequence exists. The slot order is file, RVN, sequence, following the FID_
        // index constants rather than the parameter order.
        if (fid2 == BLANK_VALUE) {
            fidValueArray = new int[2];
            fidValueArray[ FID_FILENUMBER ] = fid1;
            fidValueArray[ FID_RVN ]        = fid3;
        } else {
            fidValueArray = new int[3];
            fidValueArray[ FID_FILENUMBER ] = fid1;
            fidValueArray[ FID_RVN ]        = fid3;
            fidValueArray[ FID_SEQNUMBER ]  = fid2;
        }

        return fidValueArray;

    } // end formatFIDlValues()


    // formatIPAddressString() - in:  array of IP address segment numeric values
    //                         - out: return String value

    private String formatIPAddressString(int[] ipAddressParts) {

        // Parts are printed in decimal as given; callers pass values already masked to 0 to 255.
        return new String(
            ipAddressParts[ 0 ] + "." +
            ipAddressParts[ 1 ] + "." +
            ipAddressParts[ 2 ] + "." +
            ipAddressParts[ 3 ] );

    }  // end formatIPAddressString()


    // formatPathworksFileAccess() - in:  int file access value of a node
    //                             - out: return String value of a Pathworks file access value

    private String formatPathworksFileAccess(int fileAccessMask ) {

        int accessMask = fileAccessMask;
        StringBuffer buffer = new StringBuffer();

        // A mask of 0 gives (None) and nothing else, since the bit loop needs a positive mask.
        if ( accessMask == 0) {
            buffer.append( "(None)" );
        }
        // A negative int has bit 31 set, so the text gains (Cluster access) and the bit is cleared
        // so the loop sees a positive value; 0x80000000 alone yields only that text.
        if ( accessMask < 0) {  // high bit set => cluster-wide access
            buffer.append( "(Cluster access) " );
            accessMask = accessMask & 0x7FFFFFFF;
        }
        if ( accessMask > 0) {
        	
            boolean firstNode = true;

            // Each set bit i lists node i, lowest first, after a Node(s) prefix and separated by
            // commas; e.g. 0x80000005 gives (Cluster access) Node(s) 0,2 and 6 gives Node(s) 1,2.
            // The loop ends once the shifts leave no set bits.
            for (int i = 0; accessMask > 0; accessMask >>= 1, i++) {
                if ((accessMask & 1) != 0) {
                    if (firstNode) {
                        firstNode = false;
                        buffer.append( "Node(s) " );
                    }
                    else {
                        buffer.append( "," );
                    }

                    buffer.append( Integer.toString( i ) );
                }
            }
        }

        return buffer.toString();

    }  // end formatPathworksFileAccess()


    // formatSCSString() - in:  long value of a SCSID
    //                   - out: return String value of the SCSID

    private String formatSCSString(long guid) {
    	
    	String scsidStr;
    	
        // Values from 1 to 65535 also print as a DECnet address, with area value/1024 and node
        // value%1024, e.g. 3077 gives 0xC05 (DECnet address 3.5); 0 and larger values print in hex
        // only.
        if (( guid > 0 ) &&
            ( guid < 65536 )) { // check if the high 2 bytes are empty
            scsidStr = new String(
                "0x" + Long.toHexString(guid ).toUpperCase() +
                " (DECnet address " + ( guid / 1024 ) +
                "." + ( guid % 1024 ) + ")" );
        } else {
            scsidStr = "0x" + Long.toHexString(guid ).toUpperCase();
        }

        return scsidStr;

    }  // end formatSCSString()


    // formatUICString() - in:  int values of UIC group and UIC member
    //                   - out: return String value of the two UIC numbers

    private String formatUICString(int uicGroup, int uicMember) {

        // Both parts print in octal, e.g. group 8 and member 63 give [10,77].
        return new String( "[" + Integer.toOctalString( uicGroup )
            + "," + Integer.toOctalString( uicMember ) + "]" );

    }  // end formatUICString()


    // get<VALUE>() methods

    public int[] getBucketNumber() {
        // only set if resourceType == DECODE_TYPE_RMS_BUCKET_LOCK
        return bucketNumber;
    }

	/**
	 * These getters return the stored arrays themselves, so a caller that changes an element
	 * changes the decoded state the compose methods read.
	 */
	public long[] getRecordNumber() {
		// only set if resourceType == DECODE_TYPE_RMS_RECORD_LOCK 
        return recordNumber;
    }

    /**
     * The three FID getters index fidStrings without a null check, so they throw
     * NullPointerException unless the last decode set a FID.
     */
    public String getEnclosedFIDString() {
        // returns a FID String enclosed in parentheses in certain cases
        return fidStrings[ FID_ENC_STRING ];
    }

    public String getDescriptiveFIDString() {
        // returns a FID String prefixed with a brief type name
        return fidStrings[ FID_DESC_STRING ];
    }

    public String getFIDString() {
        // returns a non-descriptive FID String
        return fidStrings[ FID_STRING ];
    }

    /**
     * Has two entries when the sequence number is unknown and three otherwise.
     */
    public int[] getFIDValues() {
        // item order is File number, rvn, seq number
        return fidValues;
    }

    public String getHexInt() {
    	// only set for DECODE_TYPE_ALIAS_MEMBER_LOCK resource
    	return hexInt;
    }

    public String getIPAddress() {
        // only set if resourceType == DECODE_TYPE_UCX_INET_ACP_LOCK
        return ipAddress;
    }

    public String getMACAddress() {
        // only set if resourceType == DECODE_TYPE_NETWORK_ALIAS_LOCK
        return macAddressString;
    }
    /**
     * Slot classes vary by type; the casts in the compose methods show what each type stores.
     */
    public Object[] getRdbParams() {
    	// only set for RDB lock resource types
    	return rdbParams;
    }
    
    public String getSCSIDString() {
        // only set if resourceType == DECODE_TYPE_SYSTEMID_LOCK
        return scsidString;
    }

    /**
     * The single entry holds the 48-bit SCS ID.
     */
    public long[] getSCSIDValues() {
        // only set if resourceType == DECODE_TYPE_SYSTEMID_LOCK
        return scsidValue;
    }

    public String getUICString() {
        // only set if resourceType == DECODE_TYPE_FILES_11_QUOTA_CACHE_ENTRY_LOCK
        return uicString;
    }

    public int[] getUICValues() {
        // only set if resourceType == DECODE_TYPE_FILES_11_QUOTA_CACHE_ENTRY_LOCK
        // Item order is UIC member, UIC group
        return uicValues;
    }

    /**
     * Null after decoding any type that has no volume field, since each decode clears it first.
     */
    public String getVolumeName() {
       // derived from resBytes[]
        return volumeName;
    }

    
}  // end class VMSLockResourceDecoderObj
