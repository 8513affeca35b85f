/*
 * Defines byte offsets, bit positions, masks, lengths, version numbers and code values for
 * building and reading management message buffers, and has no methods or state. Each layout starts
 * with the 16-byte base header (offsets 0 to 15). An extension fills offsets 16 to 23, and a
 * per-message parameter area starts at offset 24. Every total length equals its header length plus
 * its parameter length: 24 + 0 = 24, 24 + 8 = 32, 24 + 16 = 40, 24 + 56 = 80. All values are
 * compile-time constants, so Java copies them into each class that uses them, and after a change
 * those classes must be recompiled to see it.
 */
package com.evnolia.am.lib;

/**
 * Management message header layouts, object types and status codes.
 */
public interface MgtDef
{
    /**
     * The FIRST_CODE and RESERVED names share 0, so a range that starts at FIRST_CODE includes the
     * reserved value.
     */
    public static final int MOACT$K_MO_FIRST_CODE               = 0;    
    public static final int MOACT$K_MO_RESERVED                 = 0;    
    /**
     * The common range starts at 241 and holds NUM_COMMON_CODES values: 241 + 15 - 1 = 255. The
     * whole range fits in one unsigned byte, and only the first two codes are named.
     */
    public static final int MOACT$K_MO_FIRST_COMMON_CODE        = 241;  
    public static final int MOACT$K_MO_DRIVER_STOPPED           = 241;  
    public static final int MOACT$K_MO_DRIVER_STARTED           = 242;  
    public static final int MOACT$K_MO_NUM_COMMON_CODES         = 15;   

    /**
     * Equals MGTHDR$C_BASE_HDR_LENGTH and is the offset just past the last base field: the four
     * bytes of MGTHDR$L_SRC_OBJ_HANDLE run 12 to 15.
     */
    public static final int MGTHDR$K_BASE_HDR_LENGTH            = 16;   

    /**
     * Each K_ length here has a C_ twin with the same value further down, so a change to one must
     * be matched in the other or the two families will disagree.
     */
    public static final int MGTHDR$K_ACT_HDR_V1_1_LEN           = 24;   
    public static final int MGTHDR$K_ACT_HDR_LEN                = 24;   
    public static final int MGTHDR$K_ACT_PAR_V1_1_LEN           = 0;    
    public static final int MGTHDR$K_ACT_PAR_LEN                = 0;    
    public static final int MGTHDR$K_ACT_V1_1_LEN               = 24;   
    public static final int MGTHDR$K_ACT_LEN                    = 24;   

    /**
     * The response, continuation and event layouts have the same sizes as the action layout: a
     * 24-byte header and no parameter bytes.
     */
    public static final int MGTHDR$K_RSP_HDR_V1_1_LEN           = 24;   
    public static final int MGTHDR$K_RSP_HDR_LEN                = 24;   
    public static final int MGTHDR$K_RSP_PAR_V1_1_LEN           = 0;    
    public static final int MGTHDR$K_RSP_PAR_LEN                = 0;    
    public static final int MGTHDR$K_RSP_V1_1_LEN               = 24;   
    public static final int MGTHDR$K_RSP_LEN                    = 24;   

    public static final int MGTHDR$K_CONT_HDR_V1_1_LEN          = 24;   
    public static final int MGTHDR$K_CONT_HDR_LEN               = 24;   
    public static final int MGTHDR$K_CONT_PAR_V1_1_LEN          = 0;    
    public static final int MGTHDR$K_CONT_PAR_LEN               = 0;    
    public static final int MGTHDR$K_CONT_V1_1_LEN              = 24;   
    public static final int MGTHDR$K_CONT_LEN                   = 24;   

    public static final int MGTHDR$K_EVENT_HDR_V1_1_LEN         = 24;   
    public static final int MGTHDR$K_EVENT_HDR_LEN              = 24;   
    public static final int MGTHDR$K_EVENT_PAR_V1_1_LEN         = 0;    
    public static final int MGTHDR$K_EVENT_PAR_LEN              = 0;    
    public static final int MGTHDR$K_EVENT_V1_1_LEN             = 24;   
    public static final int MGTHDR$K_EVENT_LEN                  = 24;   

    /**
     * The deregistration request and response also have no parameter or output bytes, so each
     * message is just the 24-byte header.
     */
    public static final int MGTHDR$K_DEREG_REQ_HDR_V1_1_LEN     = 24;   
    public static final int MGTHDR$K_DEREG_REQ_HDR_LEN          = 24;   

    public static final int MGTHDR$K_DEREG_REQ_PAR_V1_1_LEN     = 0;    
    public static final int MGTHDR$K_DEREG_REQ_PAR_LEN          = 0;    
    public static final int MGTHDR$K_DEREG_REQ_V1_1_LEN         = 24;   
    public static final int MGTHDR$K_DEREG_REQ_LEN              = 24;   


    public static final int MGTHDR$K_DEREG_RSP_HDR_V1_1_LEN       = 24;   
    public static final int MGTHDR$K_DEREG_RSP_HDR_LEN            = 24;   

    public static final int MGTHDR$K_DEREG_RSP_OUT_V1_1_LEN     = 0;    
    public static final int MGTHDR$K_DEREG_RSP_OUT_LEN          = 0;    
    public static final int MGTHDR$K_DEREG_RSP_V1_1_LEN         = 24;   
    public static final int MGTHDR$K_DEREG_RSP_LEN              = 24;   

    /**
     * The rights header is 24 bytes, and its 8 parameter bytes follow at MGTHDR$R_RIGHTS_PAR.
     */
    public static final int MGTHDR$K_RIGHTS_HDR_V1_1_LEN          = 24;   
    public static final int MGTHDR$K_RIGHTS_HDR_LEN               = 24;   
    /**
     * The object type codes run from FIRST to LAST inclusive, 0 to 5, and 0 is the reserved value.
     */
    public static final int RMOBJ$K_FIRST_OBJ_TYPE              = 0;    
    public static final int RMOBJ$K_RESERVED                    = 0;    
    public static final int RMOBJ$K_RMDRIVER                    = 1;    
    public static final int RMOBJ$K_KERNEL_MO                   = 2;    
    public static final int RMOBJ$K_USER_MO                     = 3;    
    public static final int RMOBJ$K_NETWORK_DA                  = 4;    
    public static final int RMOBJ$K_LOCAL_DA                    = 5;    
    public static final int RMOBJ$K_LAST_OBJ_TYPE               = 5;    
    /**
     * Equals LAST - FIRST + 1 = 5 - 0 + 1, so it can size an array indexed directly by object
     * type.
     */
    public static final int RMOBJ$K_NUM_OBJ_TYPES               = 6;    

    /**
     * Eight bytes because the rights parameters are two four-byte fields, MGTHDR$L_ACCESS_RIGHTS
     * at 24 and MGTHDR$L_SRC_OBJ_TYPE at 28, which end at 32.
     */
    public static final int MGTHDR$K_RIGHTS_PAR_V1_1_LEN        = 8;    
    public static final int MGTHDR$K_RIGHTS_PAR_LEN             = 8;    
    public static final int MGTHDR$K_RIGHTS_V1_1_LEN            = 32;   
    public static final int MGTHDR$K_RIGHTS_LEN                 = 32;   

    /**
     * The registration request has both V1_1 and V1_2 sizes, and they match, so its length does
     * not depend on which of the two minor versions is in use.
     */
    public static final int MGTHDR$K_REG_REQ_HDR_V1_1_LEN       = 24;   
    public static final int MGTHDR$K_REG_REQ_HDR_V1_2_LEN       = 24;   
    public static final int MGTHDR$K_REG_REQ_HDR_LEN            = 24;   

    /**
     * The 56 parameter bytes cover offsets 24 to 79: the 32-byte name, two version bytes at 56 and
     * 57, six unnamed bytes, and two eight-byte fields at 64 and 72.
     */
    public static final int MGTHDR$K_REG_REQ_PAR_V1_1_LEN       = 56;   
    public static final int MGTHDR$K_REG_REQ_PAR_V1_2_LEN       = 56;   
    public static final int MGTHDR$K_REG_REQ_PAR_LEN            = 56;   
    public static final int MGTHDR$K_REG_REQ_V1_1_LEN           = 80;   
    public static final int MGTHDR$K_REG_REQ_V1_2_LEN           = 80;   
    public static final int MGTHDR$K_REG_REQ_LEN                = 80;   

    /**
     * The registration response's 16 output bytes at 24 to 39 hold two version bytes at 24 and 25
     * and an eight-byte field at 32, with bytes 26 to 31 unnamed.
     */
    public static final int MGTHDR$K_REG_RSP_HDR_V1_1_LEN       = 24;   
    public static final int MGTHDR$K_REG_RSP_HDR_LEN            = 24;   

    public static final int MGTHDR$K_REG_RSP_OUT_V1_1_LEN       = 16;   
    public static final int MGTHDR$K_REG_RSP_OUT_LEN            = 16;   
    public static final int MGTHDR$K_REG_RSP_V1_1_LEN           = 40;   
    public static final int MGTHDR$K_REG_RSP_LEN                = 40;   

    /**
     * Version 1.1 of the eight-byte record laid out by the RMDAT$ offsets near the end of this
     * interface.
     */
    public static final int RMDAT$K_PAR_VER_MAJOR               = 1;    
    public static final int RMDAT$K_PAR_VER_MINOR               = 1;    
    public static final int RMDAT$K_PAR_V1_1_LEN                = 8;    
    public static final int RMDAT$K_PAR_LEN                     = 8;    

    /*
     * Message status codes:
     */
    public static final int MGT$K_STS_RESERVED                  = 0;    
    /**
     * 0 is reserved and 1 is success, so a status must be compared with 1 rather than tested
     * against zero.
     */
    public static final int MGT$K_STS_SUCCESS                   = 1;    
    /**
     * Both names share the value 2, so a Java switch cannot list both as case labels; the compiler
     * rejects duplicate case constants.
     */
    public static final int MGT$K_STS_NOT_ALIGNED               = 2;    
    public static final int MGT$K_STS_HDR_NOT_ALIGNED           = 2;    
    public static final int MGT$K_STS_HDR_NOT_VALID             = 3;    
    public static final int MGT$K_STS_INCOMPAT_HDR              = 4;    
    public static final int MGT$K_STS_INCOMPAT_PAR              = 5;    
    public static final int MGT$K_STS_INVALID_PAR               = 6;    
    public static final int MGT$K_STS_RSP_NO_ROOM               = 7;    
    public static final int MGT$K_STS_RSP_RSVD1                 = 8;    
    public static final int MGT$K_STS_RSP_RSVD2                 = 9;    
    public static final int MGT$K_STS_REQ_NO_ROOM               = 10;   
    public static final int MGT$K_STS_REQ_ACT_INVALID           = 11;   
    public static final int MGT$K_STS_REQ_ILLEGAL_DEST          = 12;   
    public static final int MGT$K_STS_REQ_RESERVED_DEST         = 13;   
    public static final int MGT$K_STS_REQ_UNIMPLEMENTED         = 14;   
    public static final int MGT$K_STS_REQ_NOPRIV                = 15;   
    public static final int MGT$K_STS_REQ_INVALID_PAR_LEN       = 16;   
    public static final int MGT$K_STS_REQ_RSVD1                 = 17;   
    public static final int MGT$K_STS_REQ_RSVD2                 = 18;   
    public static final int MGT$K_STS_REQ_RSVD3                 = 19;   
    public static final int MGT$K_STS_REQ_RSVD4                 = 20;   
    public static final int MGT$K_STS_REQ_RSVD5                 = 21;   
    /**
     * Codes 22 to 26 concern object handles and 27 to 28 concern object types, while 29 to 127
     * have no name here.
     */
    public static final int MGT$K_STS_OBJ_HANDLE_INVALID        = 22;   
    public static final int MGT$K_STS_OBJ_HANDLE_NOTFOUND       = 23;   
    public static final int MGT$K_STS_OBJ_HANDLE_STALE          = 24;   
    public static final int MGT$K_STS_OBJ_HANDLE_UPDATED        = 25;   
    public static final int MGT$K_STS_OBJ_HANDLE_RSVD1          = 26;   
    public static final int MGT$K_STS_OBJ_TYPE_INVALID          = 27;   
    public static final int MGT$K_STS_OBJ_TYPE_RESERVED         = 28;   
    /**
     * The named codes run from 0 to 28, all below 128, so any value of 128 or more lies outside
     * them.
     */
    public static final int MGT$K_STS_FIRST_PRIVATE_CODE        = 128;  

    /**
     * Each header kind has its major and minor version. All are 1.1 except the registration
     * request, which is 1.2, matching its extra V1_2 lengths above.
     */
    public static final int MGTHDR$K_ACT_HDR_MAJOR              = 1;
    public static final int MGTHDR$K_ACT_HDR_MINOR              = 1;
    public static final int MGTHDR$K_RSP_HDR_MAJOR              = 1;
    public static final int MGTHDR$K_RSP_HDR_MINOR              = 1;
    public static final int MGTHDR$K_REG_REQ_MAJOR              = 1;
    public static final int MGTHDR$K_REG_REQ_MINOR              = 2;
    public static final int MGTHDR$K_REG_RSP_MAJOR              = 1;
    public static final int MGTHDR$K_REG_RSP_MINOR              = 1;
    public static final int MGTHDR$K_DEREG_REQ_MAJOR            = 1;
    public static final int MGTHDR$K_DEREG_REQ_MINOR            = 1;
    public static final int MGTHDR$K_DEREG_RSP_MAJOR            = 1;
    public static final int MGTHDR$K_DEREG_RSP_MINOR            = 1;
    public static final int MGTHDR$K_RIGHTS_MAJOR               = 1;
    public static final int MGTHDR$K_RIGHTS_MINOR               = 1;
    /**
     * One byte at offset 0 that packs the five-bit field described by the next two constants.
     */
    public static final int MGTHDR$B_HDR_LEN                    = 0;
    /**
     * The S_ value gives the width and the V_ value the low bit, so the field spans bits 3 to 7
     * and reads as (b >> 3) & 0x1F. For b = 24 this gives 3, and writing it back as 3 << 3 gives
     * 24.
     */
    public static final int MGTHDR$S_HDR_LEN_QW                 = 5;
    public static final int MGTHDR$V_HDR_LEN_QW                 = 3;
    /**
     * The flags byte holds three single-bit flags at bits 0, 1 and 2 plus a five-bit field at bits
     * 3 to 7, and 3 + 5 fills all eight bits.
     */
    public static final int MGTHDR$B_FLAGS                      = 1;
    public static final int MGTHDR$V_V                          = 0;
    public static final int MGTHDR$V_MORE                       = 1;
    public static final int MGTHDR$V_CONTINUATION               = 2;
    /**
     * Each M_ mask is 1 shifted left by the matching V_ position: 1 << 0 = 1, 1 << 1 = 2 and 1 <<
     * 2 = 4.
     */
    public static final int MGTHDR$M_V                          = 1;
    public static final int MGTHDR$M_MORE                       = 2;
    public static final int MGTHDR$M_CONTINUATION               = 4;
    /**
     * Width 5 from bit 3 gives the mask 0x1F << 3 = 0xF8, the bits left over once the three flag
     * masks (total 7) are taken.
     */
    public static final int MGTHDR$S_FLAGS_MBZ                  = 5;
    public static final int MGTHDR$V_FLAGS_MBZ                  = 3;
    /**
     * The minor version sits one byte below the major here and in each other minor/major pair in
     * this interface: 18/19, 24/25, 56/57 and RMDAT$ 4/5.
     */
    public static final int MGTHDR$B_HDR_MINOR                  = 2;
    public static final int MGTHDR$B_HDR_MAJOR                  = 3;
    public static final int MGTHDR$B_MGT_FUNC                   = 4;
    /**
     * Record types run from FIRST_CODE 0 to LAST_CODE 5 inclusive, six values, and 0 is reserved.
     * A range check must use <= LAST_CODE because LAST_CODE is itself the valid ACCESS_RIGHTS
     * type.
     */
    public static final int MGTHDR$K_REC_TYPE_FIRST_CODE        = 0;
    public static final int MGTHDR$K_REC_TYPE_RESERVED          = 0;
    public static final int MGTHDR$K_REC_TYPE_ACT_REQ           = 1;
    public static final int MGTHDR$K_REC_TYPE_ACT_RSP           = 2;
    public static final int MGTHDR$K_REC_TYPE_ACT_CONT          = 3;
    public static final int MGTHDR$K_REC_TYPE_EVENT             = 4;
    public static final int MGTHDR$K_REC_TYPE_ACCESS_RIGHTS     = 5;
    public static final int MGTHDR$K_REC_TYPE_LAST_CODE         = 5;
    /**
     * Offsets 4 and 5 are single bytes, and offset 6 starts the next field.
     */
    public static final int MGTHDR$B_RSP_STATUS                 = 5;
    /**
     * Spans bytes 6 and 7, since the next field starts at 8.
     */
    public static final int MGTHDR$W_PAR_LEN                    = 6;
    /**
     * Each handle takes four bytes, 8 to 11 and 12 to 15, and the second one ends at the base
     * length of 16.
     */
    public static final int MGTHDR$L_OBJ_HANDLE                 = 8;
    public static final int MGTHDR$L_SRC_OBJ_HANDLE             = 12;
    public static final int MGTHDR$C_BASE_HDR_LENGTH            = 16;
    /**
     * The extension after the base header uses bytes 16 to 19 for single-byte fields and a
     * four-byte field at 20 that ends at 24.
     */
    public static final int MGTHDR$B_ACTION                     = 16;
    public static final int MGTHDR$B_NUM_PAR_RECS               = 17;
    public static final int MGTHDR$B_PAR_MINOR                  = 18;
    public static final int MGTHDR$B_PAR_MAJOR                  = 19;
    /**
     * The SEQ and CTX names both point at offset 20, so they are two readings of the same four
     * bytes and a message carries only one of them.
     */
    public static final int MGTHDR$L_ACTION_SEQ                 = 20;
    public static final int MGTHDR$L_ACTION_CTX                 = 20;
    public static final int MGTHDR$C_ACT_HDR_V1_1_LEN           = 24;
    public static final int MGTHDR$C_ACT_HDR_LEN                = 24;
    /**
     * Each R_ offset marks where a parameter or output area starts, always 24, just past the
     * header. For layouts whose parameter length is 0, the offset equals the total length.
     */
    public static final int MGTHDR$R_ACT_PAR                    = 24;
    public static final int MGTHDR$C_ACT_PAR_V1_1_LEN           = 0;
    public static final int MGTHDR$C_ACT_PAR_LEN                = 0;
    public static final int MGTHDR$C_ACT_V1_1_LEN               = 24;
    public static final int MGTHDR$C_ACT_LEN                    = 24;
    public static final int MGTHDR$C_RSP_HDR_V1_1_LEN           = 24;
    public static final int MGTHDR$C_RSP_HDR_LEN                = 24;
    public static final int MGTHDR$R_RSP_PAR                    = 24;
    public static final int MGTHDR$C_RSP_PAR_V1_1_LEN           = 0;
    public static final int MGTHDR$C_RSP_PAR_LEN                = 0;
    public static final int MGTHDR$C_RSP_V1_1_LEN               = 24;
    public static final int MGTHDR$C_RSP_LEN                    = 24;
    public static final int MGTHDR$C_CONT_HDR_V1_1_LEN          = 24;
    public static final int MGTHDR$C_CONT_HDR_LEN               = 24;
    public static final int MGTHDR$R_CONT_PAR                   = 24;
    public static final int MGTHDR$C_CONT_PAR_V1_1_LEN          = 0;
    public static final int MGTHDR$C_CONT_PAR_LEN               = 0;
    public static final int MGTHDR$C_CONT_V1_1_LEN              = 24;
    public static final int MGTHDR$C_CONT_LEN                   = 24;
    public static final int MGTHDR$C_EVENT_HDR_V1_1_LEN         = 24;
    public static final int MGTHDR$C_EVENT_HDR_LEN              = 24;
    public static final int MGTHDR$R_EVENT_PAR                  = 24;
    public static final int MGTHDR$C_EVENT_PAR_V1_1_LEN         = 0;
    public static final int MGTHDR$C_EVENT_PAR_LEN              = 0;
    public static final int MGTHDR$C_EVENT_V1_1_LEN             = 24;
    public static final int MGTHDR$C_EVENT_LEN                  = 24;
    public static final int MGTHDR$C_DEREG_REQ_HDR_V1_1_LEN     = 24;
    public static final int MGTHDR$C_DEREG_REQ_HDR_LEN          = 24;
    public static final int MGTHDR$R_DEREG_REQ_PAR              = 24;
    public static final int MGTHDR$C_DEREG_REQ_PAR_V1_1_LEN     = 0;
    public static final int MGTHDR$C_DEREG_REQ_PAR_LEN          = 0;
    public static final int MGTHDR$C_DEREG_REQ_V1_1_LEN         = 24;
    public static final int MGTHDR$C_DEREG_REQ_LEN              = 24;
    public static final int MGTHDR$C_DEREG_RSP_HDR_V1_1_LEN     = 24;
    public static final int MGTHDR$C_DEREG_RSP_HDR_LEN          = 24;
    public static final int MGTHDR$R_DEREG_RSP_OUTPUT           = 24;
    public static final int MGTHDR$C_DEREG_RSP_OUT_V1_1_LEN     = 0;
    public static final int MGTHDR$C_DEREG_RSP_OUT_LEN          = 0;
    public static final int MGTHDR$C_DEREG_RSP_V1_1_LEN         = 24;
    public static final int MGTHDR$C_DEREG_RSP_LEN              = 24;
    public static final int MGTHDR$C_RIGHTS_HDR_V1_1_LEN        = 24;
    public static final int MGTHDR$C_RIGHTS_HDR_LEN             = 24;
    public static final int MGTHDR$R_RIGHTS_PAR                 = 24;
    /**
     * Read, write and control use bits 0 to 2 of this four-byte field. For example, read plus
     * control is 1 | 4 = 5.
     */
    public static final int MGTHDR$L_ACCESS_RIGHTS              = 24;
    public static final int MGTHDR$V_READ_ACCESS                = 0;
    public static final int MGTHDR$V_WRITE_ACCESS               = 1;
    public static final int MGTHDR$V_CONTROL_ACCESS             = 2;
    public static final int MGTHDR$M_READ_ACCESS                = 1;
    public static final int MGTHDR$M_WRITE_ACCESS               = 2;
    public static final int MGTHDR$M_CONTROL_ACCESS             = 4;
    /**
     * Starts at 28, right after the four bytes of rights at 24 to 27, and ends at the rights total
     * of 32.
     */
    public static final int MGTHDR$L_SRC_OBJ_TYPE               = 28;
    public static final int MGTHDR$C_RIGHTS_PAR_V1_1_LEN        = 8;
    public static final int MGTHDR$C_RIGHTS_PAR_LEN             = 8;
    public static final int MGTHDR$C_RIGHTS_V1_1_LEN            = 32;
    public static final int MGTHDR$C_RIGHTS_LEN                 = 32;
    public static final int MGTHDR$C_REG_REQ_HDR_V1_1_LEN       = 24;
    public static final int MGTHDR$C_REG_REQ_HDR_V1_2_LEN       = 24;
    public static final int MGTHDR$C_REG_REQ_HDR_LEN            = 24;
    public static final int MGTHDR$R_REG_REQ_PAR                = 24;
    /**
     * The name is 32 bytes from offset 24 and ends at 55, so the version byte at 56 follows it
     * with no gap.
     */
    public static final int MGTHDR$S_OBJ_NAME                   = 32;
    public static final int MGTHDR$T_OBJ_NAME                   = 24;
    public static final int MGTHDR$B_OBJ_MINOR                  = 56;
    public static final int MGTHDR$B_OBJ_MAJOR                  = 57;
    public static final int MGTHDR$S_ACTION_ADDR                = 8;
    /**
     * Eight bytes from 64, ending at 71, where the eight-byte field at 72 begins and runs to 79,
     * the last byte of the 80-byte request.
     */
    public static final int MGTHDR$Q_ACTION_ADDR                = 64;
    public static final int MGTHDR$S_REQ_CTX                    = 8;
    public static final int MGTHDR$Q_REQ_CTX                    = 72;
    /**
     * These four-byte fields at 64 and 68 overlay the same eight bytes as MGTHDR$Q_ACTION_ADDR.
     * The DA_ pair uses the same offsets, so a writer fills just one reading per message.
     */
    public static final int MGTHDR$L_AST_EPID                   = 64;
    public static final int MGTHDR$L_AST_RSVD                   = 68;
    public static final int MGTHDR$L_DA_AST_EPID                = 64;
    public static final int MGTHDR$L_DA_AST_RSVD                = 68;
    public static final int MGTHDR$S_DA_PASSWORD                = 8;
    /**
     * Occupies the same bytes 72 to 79 as MGTHDR$Q_REQ_CTX, so setting one overwrites the other.
     */
    public static final int MGTHDR$T_DA_PASSWORD                = 72;
    public static final int MGTHDR$C_REG_REQ_PAR_V1_1_LEN       = 56;
    public static final int MGTHDR$C_REG_REQ_PAR_V1_2_LEN       = 56;
    public static final int MGTHDR$C_REG_REQ_PAR_LEN            = 56;
    public static final int MGTHDR$C_REG_REQ_V1_1_LEN           = 80;
    public static final int MGTHDR$C_REG_REQ_V1_2_LEN           = 80;
    public static final int MGTHDR$C_REG_REQ_LEN                = 80;
    public static final int MGTHDR$C_REG_RSP_HDR_V1_1_LEN       = 24;
    public static final int MGTHDR$C_REG_RSP_HDR_LEN            = 24;
    public static final int MGTHDR$R_REG_RSP_OUTPUT             = 24;
    /**
     * These response output offsets start again at 24 and are separate from the request fields
     * that use 56 and 57 for the same version bytes.
     */
    public static final int MGTHDR$B_RM_OBJ_MINOR               = 24;
    public static final int MGTHDR$B_RM_OBJ_MAJOR               = 25;
    public static final int MGTHDR$S_RM_MGT_ACTION_ADDR         = 8;
    /**
     * Eight bytes at 32 to 39, ending at the response total of 40.
     */
    public static final int MGTHDR$A_RM_MGT_ACTION_ADDR         = 32;
    public static final int MGTHDR$C_REG_RSP_OUT_V1_1_LEN       = 16;
    public static final int MGTHDR$C_REG_RSP_OUT_LEN            = 16;
    public static final int MGTHDR$C_REG_RSP_V1_1_LEN           = 40;
    public static final int MGTHDR$C_REG_RSP_LEN                = 40;
    /**
     * Equals the largest total length defined here (the 80-byte registration request), so an
     * 80-byte buffer can hold any of these layouts.
     */
    public static final int MGTHDR$S_MGTHDR                     = 80;
    public static final int RMDAT$C_PAR_V1_1_LEN                = 8;
    public static final int RMDAT$C_PAR_LEN                     = 8;
    /**
     * Eight bytes laid out from offset 0: a four-byte handle at 0 to 3, minor and major bytes at 4
     * and 5, and a two-byte field at 6 and 7.
     */
    public static final int RMDAT$S_RMDAT                       = 8;
    public static final int RMDAT$L_OBJ_HANDLE                  = 0;
    public static final int RMDAT$B_OBJ_MINOR                   = 4;
    public static final int RMDAT$B_OBJ_MAJOR                   = 5;
    /**
     * Spans bytes 6 and 7, the last two of the eight-byte record, so nothing follows it.
     */
    public static final int RMDAT$W_CAP_VER                     = 6;

}
