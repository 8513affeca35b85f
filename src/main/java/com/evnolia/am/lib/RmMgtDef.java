/*
 * Constants that describe fixed binary records passed through the RM management interface: status
 * codes, action request codes and, for each record, its total length and the byte offset and size
 * of every field. A field is read or written at its $-suffixed offset from the start of the
 * record. The letter after the $ matches the field width shown by the gaps between offsets: B is
 * one byte, W two, L four and Q eight. T, R and AL fields are text or arrays whose size is in the
 * matching $S constant. For each record, the $K, $C and $S length constants hold the same value.
 */
package com.evnolia.am.lib;

/**
 * Holds only static final int constants, so code can implement this interface to use the names
 * unqualified, or write RmMgtDef.NAME.
 */
public interface RmMgtDef {

/* Begin symbols for module rmmgt */
/*
*******************************************************************************
*
* Defines offsets, lengths and codes for the RMHANDLE, SECTOKEN,
* RMCONFIN and RMSTATIN items.
*
*******************************************************************************
*/



/* System Status Codes */

public static final int RMSTS$K_RESERVED = 0;
/**
 * Codes 0 to 4 are driver lifecycle states; 0 is reserved, so a zero-filled status field matches
 * none of the named states.
 */
public static final int RMSTS$K_INITIAL = 1;
public static final int RMSTS$K_DRIVER_INITED = 2;
public static final int RMSTS$K_DRIVER_STARTED = 3;
public static final int RMSTS$K_DRIVER_STOPPED = 4;


/*
*
* RMSECDAT - RMMGT security tokens.
*
*/
/* define offsets of the fields in security data */

public static final int RMSECDAT$K_V1_1_SECDAT_LEN = 8;

/**
 * Same value as the $K constant above; both name the 8-byte length of a version 1.1 security data
 * record.
 */
public static final int RMSECDAT$C_V1_1_SECDAT_LEN = 8;
public static final int RMSECDAT$S_RMSECDAT = 8;

/**
 * The token is the only field: 8 bytes at offset 0, which fills the whole RMSECDAT record.
 */
public static final int RMSECDAT$S_RM_SEC_TOKEN = 8 ;
public static final int RMSECDAT$Q_RM_SEC_TOKEN = 0 ;


/*
* OBJECT REGISTRATION STATUS
*
* - Defines the possible states of Object Registration
*
*/

public static final int MORGR$K_OBJ_REG_STS_RESERVED = 0;
/**
 * Codes 1 and 2 are the valid states. A value v is one of them only when RESERVED < v < UNUSED.
 */
public static final int MORGR$K_OBJ_REG_STS_REGISTERED = 1;
public static final int MORGR$K_OBJ_REG_STS_DREGISTERED = 2;
/**
 * Defining the bound as one past the last code lets a range check stay correct if a new code is
 * added before it and the bound is raised.
 */
public static final int MORGR$K_OBJ_REG_STS_UNUSED = 3; /* First unused code - last used + 1 */

/*
* OBJECT RUNNING STATUS
*
* - Defines the possible states of Object Running status from the MO point of view
*
*/

public static final int MORGR$K_OBJ_RUN_STS_RESERVED = 0;
/**
 * Same scheme as the registration codes: 0 is reserved, 1 and 2 are valid, and 3 marks the end of
 * the range.
 */
public static final int MORGR$K_OBJ_RUN_STS_REQ_ON = 1;
public static final int MORGR$K_OBJ_RUN_STS_REQ_OFF = 2;
public static final int MORGR$K_OBJ_RUN_STS_UNUSED = 3; /* First unused code - last used+1 */


/**
 * The named fields end at offset 42, because OBJ_MAJOR is a single byte at 41. Bytes 42 to 47 of
 * this 48-byte record carry no named field.
 */
public static final int MORGR$K_OBJ_REG_LENGTH = 48 ;
public static final int MORGR$C_OBJ_REG_LENGTH = 48 ;
public static final int MORGR$S_MORGR = 48;


/**
 * The object name is text taking bytes 0 to 31, so the next field, the handle, starts at 32.
 */
public static final int MORGR$S_OBJ_NAME = 32 ;
public static final int MORGR$T_OBJ_NAME = 0 ;

/**
 * The handle is a longword at bytes 32 to 35, and the word-sized type follows at 36 to 37.
 */
public static final int MORGR$L_OBJ_HANDLE = 32 ;
public static final int MORGR$W_OBJ_TYPE = 36 ;
/**
 * The two status fields are one byte each, at 38 and 39, which is wide enough for the codes 0 to 3
 * defined above.
 */
public static final int MORGR$B_OBJ_REG_STATUS = 38 ;
public static final int MORGR$B_OBJ_RUN_STATUS = 39 ;
/**
 * The minor number comes before the major number here, in the same order as RMCFGS$B_OBJ_MINOR and
 * RMCFGS$B_OBJ_MAJOR.
 */
public static final int MORGR$B_OBJ_MINOR = 40 ;
public static final int MORGR$B_OBJ_MAJOR = 41 ;
/*
* OBJECT REGISTRATION STAT DUMP STATS
* Returns the number of messages exchanged by this object, if the above object is alive.
*
* WARNING:
* The words in struct MORGS must be at least word aligned.
*/

public static final int MORGS$K_REG_DATA_LENGTH = 40 ;


/**
 * 40 bytes in all: four longwords (0 to 15) followed by three quadwords (16 to 39).
 */
public static final int MORGS$C_REG_DATA_LENGTH = 40 ;
public static final int MORGS$S_MORGS = 40;


/**
 * In this record the handle sits at offset 0, while MORGR puts it at 32. Offsets from one record
 * must not be used on the other.
 */
public static final int MORGS$L_OBJ_HANDLE = 0 ;
/**
 * Requests, errors and resets are consecutive four-byte counters at 4, 8 and 12.
 */
public static final int MORGS$L_REQUESTS = 4 ;
public static final int MORGS$L_ERRORS = 8 ;
public static final int MORGS$L_RESETS = 12 ;
/**
 * Each quadword in this record (16, 24, 32) starts on a multiple of 8, which goes beyond the word
 * alignment required in the warning above.
 */
public static final int MORGS$S_REG_TIME = 8 ;
public static final int MORGS$Q_REG_TIME = 16 ;
public static final int MORGS$S_REQUEST_BYTES = 8 ;
public static final int MORGS$Q_REQUEST_BYTES = 24 ;
public static final int MORGS$S_RESPONSE_BYTES = 8 ;
public static final int MORGS$Q_RESPONSE_BYTES = 32 ;

/*
* RM CONFIGURATION
*
* - Returns the configuration information for the RM
*
* Structure Rules:
*
* All words in the structure have to be at least word aligned
*
*/

public static final int RMCFGS$K_NUM_LAN_DEVICES = 4;



/**
 * Each device-name entry is 4 bytes. With RMCFGS$K_NUM_LAN_DEVICES = 4 entries, the array takes 4
 * * 4 = 16 bytes, which equals RMCFGS$S_DEV_NAME.
 */
public static final int RMCFGS$S_RMCFGS_DEV_NAME = 4;
public static final int RMCFGS$S_DEV_NAME_STR = 4;
/**
 * This offset is relative to the start of one device-name entry, not to the record. Entry i starts
 * at RMCFGS$R_DEV_NAME + 4 * i.
 */
public static final int RMCFGS$T_DEV_NAME_STR = 0;
public static final int RMCFGS$S_DEV_NAME = 16;


/**
 * The record ends with the node info text: 730 + 134 = 864.
 */
public static final int RMCFGS$K_RM_CONFIG_DATA_LENGTH = 864 ;
public static final int RMCFGS$C_RM_CONFIG_DATA_LENGTH = 864 ;
public static final int RMCFGS$S_RMCFGS = 864;


/**
 * Minor and major version bytes, followed by a reserved word at 2, bring the first word-sized
 * field to offset 4.
 */
public static final int RMCFGS$B_OBJ_MINOR = 0 ;
public static final int RMCFGS$B_OBJ_MAJOR = 1 ;
public static final int RMCFGS$W_RSVD = 2 ;
/**
 * Two word counts at 4 and 6: the maximum and current number of registration entries.
 */
public static final int RMCFGS$W_MAX_REG_ENTRIES = 4 ;
public static final int RMCFGS$W_NUM_REG_ENTRIES = 6;
public static final int RMCFGS$S_CPU_FREQ_DATA = 8;
/**
 * An 8-byte field at bytes 8 to 15, just before the device-name array at 16.
 */
public static final int RMCFGS$Q_CPU_FREQ_DATA = 8;
/**
 * Device name i (0 to 3) starts at 16 + 4 * i. For example, the third device (i = 2) starts at 24,
 * and the array ends at 32.
 */
public static final int RMCFGS$R_DEV_NAME = 16;
/**
 * The three AL fields are each an array of four longwords (16 bytes), placed back to back at 32,
 * 48 and 64. Element i of the header-size array is at 32 + 4 * i. After the third array, the next
 * field starts at 64 + 16 = 80.
 */
public static final int RMCFGS$S_DLL_HDR_SIZE = 16; /* LONGWORD */
public static final int RMCFGS$AL_DLL_HDR_SIZE = 32 ;
public static final int RMCFGS$S_MAX_NETW_BUF_SIZE = 16; /* LONGWORD */
public static final int RMCFGS$AL_MAX_NETW_BUF_SIZE = 48;
public static final int RMCFGS$S_DEFAULT_NETW_BUF_SIZE = 16; /* LONGWORD */
public static final int RMCFGS$AL_DEFAULT_NETW_BUF_SIZE = 64;
/**
 * From 80 to 151, settings are mostly stored as four longwords in min, max, default, current
 * order. This group runs 80 to 92, the SCND group 96 to 108, VCRP buffers 120 to 132 and branches
 * 136 to 148.
 */
public static final int RMCFGS$L_MC_MIN_DEF_SEC = 80;
public static final int RMCFGS$L_MC_MAX_DEF_SEC = 84;
public static final int RMCFGS$L_MC_DEF_DEF_SEC = 88 ;
public static final int RMCFGS$L_MC_CUR_DEF_SEC = 92 ;
public static final int RMCFGS$L_MC_MIN_SCND_SEC = 96 ;
public static final int RMCFGS$L_MC_MAX_SCND_SEC = 100 ;
public static final int RMCFGS$L_MC_DEF_SCND_SEC = 104 ;
public static final int RMCFGS$L_MC_CUR_SCND_SEC = 108 ;
/**
 * MC_SEC and MC_SIZE are single longwords, with no min/max/default set.
 */
public static final int RMCFGS$L_MC_SEC = 112;
public static final int RMCFGS$L_MC_SIZE = 116;
public static final int RMCFGS$L_MIN_VCRP_BUFFERS = 120 ;
public static final int RMCFGS$L_MAX_VCRP_BUFFERS = 124 ;
public static final int RMCFGS$L_DEF_VCRP_BUFFERS = 128 ;
public static final int RMCFGS$L_CUR_VCRP_BUFFERS = 132 ;
public static final int RMCFGS$L_MIN_MAX_BRANCHES = 136;
public static final int RMCFGS$L_MAX_MAX_BRANCHES = 140;
public static final int RMCFGS$L_DEF_MAX_BRANCHES = 144;
public static final int RMCFGS$L_CUR_MAX_BRANCHES = 148;
/**
 * The dump option has only a default and a current value, at 152 and 156, which ends the longword
 * area at 160.
 */
public static final int RMCFGS$L_DEF_DCP_DUMP_OPT = 152;
public static final int RMCFGS$L_CUR_DCP_DUMP_OPT = 156;
/**
 * Three 16-byte text names in a row, at 160, 176 and 192, end at 208.
 */
public static final int RMCFGS$S_GROUPNAME = 16; /*LONGWORD ALIGNED*/
public static final int RMCFGS$T_GROUPNAME = 160;
public static final int RMCFGS$S_CLUNAME = 16; /*LONGWORD ALIGNED*/
public static final int RMCFGS$T_CLUNAME = 176 ;
public static final int RMCFGS$S_GALAXYNAME = 16; /*LONGWORD ALIGNED*/
public static final int RMCFGS$T_GALAXYNAME = 192;
/**
 * A two-byte length word comes right before each of the two trailing text areas. Site info text
 * takes 210 + 518 = 728.
 */
public static final int RMCFGS$W_SITE_INFO_LEN = 208 ;
public static final int RMCFGS$S_SITE_INFO = 518 ;
public static final int RMCFGS$T_SITE_INFO = 210 ;
/**
 * Node info text takes bytes 730 to 863, the last bytes of the 864-byte record.
 */
public static final int RMCFGS$W_NODE_INFO_LEN = 728;
public static final int RMCFGS$S_NODE_INFO = 134;
public static final int RMCFGS$T_NODE_INFO = 730;

/*
*
*
* RM statistics
*
* Returns the current RM statistics information according to the entity
* specification. This information describes the state of the RM object at
* the moment of this request.
*
*
*/

public static final int RMSTTS$K_RM_STAT_DATA_LENGTH = 536;

/**
 * 536 = 496 + 40: the LDA block is the last 40-byte per-requester block.
 */
public static final int RMSTTS$C_RM_STAT_DATA_LENGTH = 536;
public static final int RMSTTS$S_RMSTTS = 536;

/**
 * Startup and shutdown success and failure counts, followed by their last status longwords, fill
 * bytes 0 to 23.
 */
public static final int RMSTTS$L_RM_SUCCESS_STARTUPS = 0 ;
public static final int RMSTTS$L_RM_UNSUCCESS_STARTUPS = 4 ;
public static final int RMSTTS$L_RM_SUCCESS_SHUTDOWNS = 8 ;
public static final int RMSTTS$L_RM_UNSUCCESS_SHUTDOWNS = 12 ;
public static final int RMSTTS$L_RM_STARTUP_STATUS = 16 ;
public static final int RMSTTS$L_RM_SHUTDOWN_STATUS = 20 ;
public static final int RMSTTS$L_DRIVER_INITS = 24 ;
public static final int RMSTTS$L_DRIVER_OPCNT = 28 ;
/**
 * With this reserved longword, ten longwords fill 0 to 39, so the reset-time quadword lands on 40,
 * a multiple of 8.
 */
public static final int RMSTTS$L_RSVD0 = 32 ;
public static final int RMSTTS$L_STAT_RESETS = 36 ;
public static final int RMSTTS$S_STAT_RESET_TIME = 8 ;
/**
 * Two quadwords at 40 and 48 hold the reset and boot times; longword counters resume at 56.
 */
public static final int RMSTTS$Q_STAT_RESET_TIME = 40 ;
public static final int RMSTTS$S_SYS_BOOT_TIME = 8 ;
public static final int RMSTTS$Q_SYS_BOOT_TIME = 48 ;
public static final int RMSTTS$L_XMIT_ERRS = 56 ;
public static final int RMSTTS$L_CHK_ERRS = 60 ;
public static final int RMSTTS$L_UNKNOWN_PKT_TYPE = 64 ;
public static final int RMSTTS$L_DROPPED_LOCAL_CLISTS1 = 68 ;
public static final int RMSTTS$L_DROPPED_LOCAL_CLISTS2 = 72 ;
public static final int RMSTTS$L_DROPPED_NETW_CRESPS = 76 ;
public static final int RMSTTS$L_DROPPED_LOCAL_HELLOS = 80 ;
public static final int RMSTTS$L_DROPPED_REM_HELLOS = 84 ;
public static final int RMSTTS$L_LAN_DLL_PORT_USABLE = 88 ;
public static final int RMSTTS$L_LAN_DLL_PORT_UNUSABLE = 92 ;
public static final int RMSTTS$L_LAN_LAN_NEW_ADDRESS = 96 ;
public static final int RMSTTS$L_LAN_LAN_RCV_CONGESTION = 100 ;
public static final int RMSTTS$L_LAN_LAN_RCV_PDU_LOST = 104 ;
public static final int RMSTTS$L_LAN_SYN_STATN_DELETED = 108 ;
public static final int RMSTTS$L_LAN_X25_INCOMING_RESET = 112 ;
public static final int RMSTTS$L_LAN_X25_INCOMING_NOCOM = 116 ;
public static final int RMSTTS$L_LAN_LAN_RESTART_FAIL = 120 ;
public static final int RMSTTS$L_LAN_LAN_STATN_RENAMED = 124 ;
public static final int RMSTTS$L_LAN_LAN_RCVBUF_CHANGE = 128;
/**
 * This and the next two longwords (132 to 143) come after the LAN event counters. Together with
 * the two reserved longwords at 144 and 148, they bring the SCC quadwords to 152.
 */
public static final int RMSTTS$L_LAN_DLL_LAST = 132;
public static final int RMSTTS$L_LAN_DLL_PREF_CPU_CHNGD = 136;
public static final int RMSTTS$L_LAN_DLL_UNKNOWN_VALUE = 140;
public static final int RMSTTS$L_RSVD1 = 144;
public static final int RMSTTS$L_RSVD2 = 148;
public static final int RMSTTS$S_MIN_SCC = 8 ;
/**
 * The four SCC quadwords (min, max, average, difference) fill 152 to 183.
 */
public static final int RMSTTS$Q_MIN_SCC = 152 ;
public static final int RMSTTS$S_MAX_SCC = 8 ;
public static final int RMSTTS$Q_MAX_SCC = 160 ;
public static final int RMSTTS$S_AVE_SCC = 8 ;
public static final int RMSTTS$Q_AVE_SCC = 168 ;
public static final int RMSTTS$S_DIF_SCC = 8 ;
public static final int RMSTTS$Q_DIF_SCC = 176 ;
public static final int RMSTTS$L_FETCHES_IN_QUEUE = 184 ;
public static final int RMSTTS$L_FETCHES_QUEUED = 188 ;
public static final int RMSTTS$L_FETCHES_EXECUTED = 192 ;
public static final int RMSTTS$L_FETCHES_INCOMPLETE = 196 ;
public static final int RMSTTS$L_FETCH_TIMEOUTS = 200 ;
public static final int RMSTTS$L_FETCH_MISMATCHES = 204 ;
public static final int RMSTTS$L_HELLOS_SENT = 208 ;
public static final int RMSTTS$L_LOCAL_HELLOS_RECEIVED = 212 ;
public static final int RMSTTS$L_REM_HELLOS_RECEIVED = 216 ;
public static final int RMSTTS$L_HELLO_PACKETS_IN = 220 ;
public static final int RMSTTS$S_HELLO_BYTES_IN = 8 ;
/**
 * The hello byte count is a quadword at 224, right after the packet-count longword at 220.
 */
public static final int RMSTTS$Q_HELLO_BYTES_IN = 224 ;
public static final int RMSTTS$L_LOCAL_CLIST_PACKETS = 232 ;
public static final int RMSTTS$L_NETW_CLIST_PACKETS = 236 ;
public static final int RMSTTS$L_REM_CLIST_PACKETS = 240 ;
public static final int RMSTTS$L_LOCAL_CRESP_PACKETS = 244 ;
public static final int RMSTTS$L_NETW_CRESP_PACKETS = 248 ;
public static final int RMSTTS$L_REM_CRESP_PACKETS = 252 ;
public static final int RMSTTS$L_CONTROL_PACKETS = 256 ;
public static final int RMSTTS$L_RM_EVENTS_SENT = 260 ;
public static final int RMSTTS$L_LOCAL_PACKETS_IN = 264 ;
public static final int RMSTTS$L_LOCAL_PACKETS_OUT = 268 ;
public static final int RMSTTS$S_LOCAL_BYTES_IN = 8 ;
/**
 * Byte totals in each local, network and remote group are quadwords, and packet counts are
 * longwords. Every quadword offset here (272, 280, 296, ... 328) is a multiple of 8.
 */
public static final int RMSTTS$Q_LOCAL_BYTES_IN = 272 ;
public static final int RMSTTS$S_LOCAL_BYTES_OUT = 8 ;
public static final int RMSTTS$Q_LOCAL_BYTES_OUT = 280 ;
public static final int RMSTTS$L_NETW_PACKETS_IN = 288 ;
public static final int RMSTTS$L_NETW_PACKETS_OUT = 292 ;
public static final int RMSTTS$S_NETW_BYTES_IN = 8 ;
public static final int RMSTTS$Q_NETW_BYTES_IN = 296 ;
public static final int RMSTTS$S_NETW_BYTES_OUT = 8 ;
public static final int RMSTTS$Q_NETW_BYTES_OUT = 304 ;
public static final int RMSTTS$L_REM_PACKETS_IN = 312 ;
public static final int RMSTTS$L_REM_PACKETS_OUT = 316 ;
public static final int RMSTTS$S_REM_BYTES_IN = 8 ;
public static final int RMSTTS$Q_REM_BYTES_IN = 320 ;
public static final int RMSTTS$S_REM_BYTES_OUT = 8 ;
public static final int RMSTTS$Q_REM_BYTES_OUT = 328 ;
/**
 * Requests and errors for each requester use the same 40-byte block: five longword counters, a
 * reserved longword, then request and response byte quadwords. The blocks start at RM 336, KMO
 * 376, UMO 416, NDA 456 and LDA 496.
 */
public static final int RMSTTS$L_RM_REQUESTS = 336 ;
public static final int RMSTTS$L_RM_ARG_ERRORS = 340 ;
public static final int RMSTTS$L_RM_ALIGN_ERRORS = 344 ;
public static final int RMSTTS$L_RM_FMT_ERRORS = 348 ;
public static final int RMSTTS$L_RM_PROC_ERRORS = 352 ;
/**
 * The reserved longword makes the six longwords 24 bytes, so the byte quadword starts at 336 + 24
 * = 360, a multiple of 8. The later blocks use the same layout.
 */
public static final int RMSTTS$L_RSVD3 = 356 ;
public static final int RMSTTS$S_RM_REQUEST_BYTES = 8 ;
public static final int RMSTTS$Q_RM_REQUEST_BYTES = 360 ;
public static final int RMSTTS$S_RM_RESPONSE_BYTES = 8 ;
public static final int RMSTTS$Q_RM_RESPONSE_BYTES = 368 ;
public static final int RMSTTS$L_KMO_REQUESTS = 376 ;
public static final int RMSTTS$L_KMO_ARG_ERRORS = 380 ;
public static final int RMSTTS$L_KMO_ALIGN_ERRORS = 384 ;
public static final int RMSTTS$L_KMO_FMT_ERRORS = 388 ;
public static final int RMSTTS$L_KMO_PROC_ERRORS = 392 ;
public static final int RMSTTS$L_RSVD4 = 396 ;
public static final int RMSTTS$S_KMO_REQUEST_BYTES = 8 ;
public static final int RMSTTS$Q_KMO_REQUEST_BYTES = 400 ;
public static final int RMSTTS$S_KMO_RESPONSE_BYTES = 8 ;
public static final int RMSTTS$Q_KMO_RESPONSE_BYTES = 408 ;
public static final int RMSTTS$L_UMO_REQUESTS = 416 ;
public static final int RMSTTS$L_UMO_ARG_ERRORS = 420 ;
public static final int RMSTTS$L_UMO_ALIGN_ERRORS = 424 ;
public static final int RMSTTS$L_UMO_FMT_ERRORS = 428 ;
public static final int RMSTTS$L_UMO_PROC_ERRORS = 432 ;
public static final int RMSTTS$L_RSVD5 = 436 ;
public static final int RMSTTS$S_UMO_REQUEST_BYTES = 8 ;
public static final int RMSTTS$Q_UMO_REQUEST_BYTES = 440 ;
public static final int RMSTTS$S_UMO_RESPONSE_BYTES = 8 ;
public static final int RMSTTS$Q_UMO_RESPONSE_BYTES = 448 ;
public static final int RMSTTS$L_NDA_REQUESTS = 456 ;
public static final int RMSTTS$L_NDA_ARG_ERRORS = 460 ;
public static final int RMSTTS$L_NDA_ALIGN_ERRORS = 464 ;
public static final int RMSTTS$L_NDA_FMT_ERRORS = 468 ;
public static final int RMSTTS$L_NDA_PROC_ERRORS = 472 ;
public static final int RMSTTS$L_RSVD6 = 476 ;
public static final int RMSTTS$S_NDA_REQUEST_BYTES = 8 ;
public static final int RMSTTS$Q_NDA_REQUEST_BYTES = 480 ;
public static final int RMSTTS$S_NDA_RESPONSE_BYTES = 8 ;
public static final int RMSTTS$Q_NDA_RESPONSE_BYTES = 488 ;
public static final int RMSTTS$L_LDA_REQUESTS = 496 ;
public static final int RMSTTS$L_LDA_ARG_ERRORS = 500 ;
public static final int RMSTTS$L_LDA_ALIGN_ERRORS = 504 ;
public static final int RMSTTS$L_LDA_FMT_ERRORS = 508 ;
public static final int RMSTTS$L_LDA_PROC_ERRORS = 512 ;
public static final int RMSTTS$L_RSVD7 = 516 ;
public static final int RMSTTS$S_LDA_REQUEST_BYTES = 8 ;
public static final int RMSTTS$Q_LDA_REQUEST_BYTES = 520 ;
public static final int RMSTTS$S_LDA_RESPONSE_BYTES = 8 ;
public static final int RMSTTS$Q_LDA_RESPONSE_BYTES = 528 ;

/*
* RMSDT Status data.
*/



/*
* OBJECT REGISTRATION STATUS
*
* - Defines the possible states of Object Registration
*
*/

public static final int RMSDT$K_OBJ_REG_STS_RESERVED = 0;
/**
 * Same values as the MORGR registration codes, but there is no UNUSED bound here to check a range
 * against.
 */
public static final int RMSDT$K_OBJ_REG_STS_REGISTERED= 1;
public static final int RMSDT$K_OBJ_REG_STS_DREGISTERED = 2;

/*
* OBJECT RUNNING STATUS
*
* - Defines the possible states of Object Running status from the MO point of view
*/

public static final int RMSDT$K_OBJ_RUN_STS_RESERVED = 0;
public static final int RMSDT$K_OBJ_RUN_STS_REQ_ON = 1;
public static final int RMSDT$K_OBJ_RUN_STS_REQ_OFF = 2;

/*
* Version 1.1 offset length.
*/

public static final int RMSDT$K_V1_1_STSDAT_LEN = 8;

/**
 * The status record is 8 bytes; its last field, the reserved word, ends at 6 + 2 = 8.
 */
public static final int RMSDT$C_V1_1_STSDAT_LEN = 8;
public static final int RMSDT$S_RMSDT = 8;


/**
 * Offsets 0 and 1 hold one object's registration and running status. Offsets 2 and 3 hold the same
 * pair under RM_OBJ names.
 */
public static final int RMSDT$B_OBJ_REG_STATUS = 0 ;
public static final int RMSDT$B_OBJ_RUN_STATUS = 1 ;
public static final int RMSDT$B_RM_OBJ_REG_STATUS = 2 ;
public static final int RMSDT$B_RM_OBJ_RUN_STATUS = 3 ;
/**
 * The driver status is a two-byte word at 4, followed by a reserved word that pads the record to
 * 8.
 */
public static final int RMSDT$W_RM_DRV_STATUS = 4 ;
public static final int RMSDT$W_RSVD = 6 ;


/* request codes for Management Object action routines */


public static final int RMACT$K_RM_REGISTER = 16;
/**
 * Action codes run contiguously from FIRST_CODE (16) to LAST_CODE (28). Subtracting FIRST_CODE
 * gives an index from 0 to 12, for 13 entries. For example, GET_RM_STATISTICS (25) maps to 9.
 */
public static final int RMACT$K_RM_DEREGISTER = 17;
public static final int RMACT$K_RM_ENABLE_REQ = 18;
public static final int RMACT$K_RM_DISABLE_REQ = 19;
public static final int RMACT$K_RM_GET_STATUS = 20;
public static final int RMACT$K_RM_GET_REGISTRATION = 21;
public static final int RMACT$K_RM_CALLBACK_ROUTINES = 22;
public static final int RMACT$K_RM_GET_RM_CONFIGURATION = 23;
public static final int RMACT$K_RM_SET_RM_CONFIGURATION = 24;
public static final int RMACT$K_RM_GET_RM_STATISTICS = 25;
public static final int RMACT$K_RM_RESET_RM_STATISTICS = 26;
public static final int RMACT$K_RM_GET_MO_STATISTICS = 27;
public static final int RMACT$K_RM_RESET_MO_STATISTICS = 28;
/**
 * FIRST_UNUSED is LAST_CODE + 1. A code c is an action code when FIRST_CODE <= c < FIRST_UNUSED.
 */
public static final int RMACT$K_RM_FIRST_UNUSED = 29 ; /* First unused code - last used + 1*/
public static final int RMACT$K_RM_FIRST_CODE = 16 ; /* First code - the first Action Entry Point */
public static final int RMACT$K_RM_LAST_CODE = 28 ; /* Last code - the last Action Entry point */

/* aliases for the RM configuration request codes */
public static final int RMACT$K_RM_GET_CONFIGURATION = 23;
/**
 * These aliases share their values with GET_RM_CONFIGURATION and SET_RM_CONFIGURATION. Because of
 * that, a Java switch cannot list both names of a pair as case labels.
 */
public static final int RMACT$K_RM_SET_CONFIGURATION = 24;
/*
* Status codes returned by the RM management requests.
*/
public static final int RMMGT$K_STS_REG_INSFMEM = 128; /* 80 INSUFFICIENT MEMORY */
/**
 * Management status codes run contiguously from 128 to 135, above the action code range of 16 to
 * 28, so the two sets do not overlap.
 */
public static final int RMMGT$K_STS_REG_DB_FULL= 129; /* 81 THE RM MOs DATABASE IS FULL */
public static final int RMMGT$K_STS_OBJ_NAME_NULL = 130; /* 82 OBJECT NAME IS NULL */
public static final int RMMGT$K_STS_OBJ_REGISTERED = 131; /* 83 THE OBJECT IS ALREADY REGISTERED */
public static final int RMMGT$K_STS_OBJ_DEREGISTERED = 132; /* 84 THE OBJECT IS ALREADY DEREGISTERED */
public static final int RMMGT$K_STS_OBJ_ENABLED_REQ = 133; /* 85 THE OBJECT IS ALREADY ENABLED */
public static final int RMMGT$K_STS_OBJ_DISABLED_REQ = 134; /* 86 THE OBJECT IS ALREADY DISABLED */
public static final int RMMGT$K_STS_OBJ_STS_INVALID = 135; /* 87 THE OBJECT STATUS IS INVALID ( in this context ) */

}
