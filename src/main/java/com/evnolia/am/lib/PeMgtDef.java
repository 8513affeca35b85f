/*
 * Collects, as compile-time int and byte constants, the numbers of a management exchange over VCs,
 * channels and buses: service bit masks, one-byte request codes, status codes, and the byte
 * offsets, field sizes and record lengths of the name, action, detail and summary records. Nothing
 * here runs. Callers read or build byte buffers by adding these offsets to a record start. Each
 * handle at offset 0 of a data record has the same byte length as the matching name record. Data
 * records come in several lengths, so a field may be read only when its offset plus its width fits
 * within the length actually received.
 */
package com.evnolia.am.lib;

/**
 * Fields of an interface are implicitly public, static and final, so a class that implements
 * PeMgtDef can use these names unqualified. Each is a compile-time constant, so the compiler
 * copies its value into every class that uses it, and a changed value takes effect only in classes
 * recompiled against it. The dollar sign is a legal Java identifier character and is part of every
 * name.
 */
public interface PeMgtDef {
    /**
     * The three masks occupy bits 0, 1 and 2, so they combine by OR and are tested with (word &
     * mask) != 0; for example, a word of 0x5 has the first and third set and the second clear.
     */
    public static final int NISCA$M_SRV_XCHK  = 0x00000001;	/* Packet xchk supported */
    public static final int NISCA$M_SRV_RCHK  = 0x00000002;	/* Application Flow check supported */
    public static final int NISCA$M_SRV_COMP  = 0x00000004;	/* Software Compression supported */

    /**
     * Request codes run without gaps from 2 through 39, each value used once. Every one is below
     * 128, so the byte cast keeps the value unchanged and no code reads back negative. Codes
     * sharing a prefix are mostly contiguous (VC 2 to 7, CH 8 to 12, BUS 13 to 20, TRACE 21 to 30,
     * IPBUS 32 to 37), so a range test per prefix is possible, apart from the VC code at 31.
     */
    public static final byte PEMGT$K_VC_GET_SUM               = (byte) 2;
    public static final byte PEMGT$K_VC_GET                   = (byte) 3;
    public static final byte PEMGT$K_VC_SET_MAX_XMTWIN_SIZ    = (byte) 4;
    public static final byte PEMGT$K_VC_SET_MAX_RCVWIN_SIZ    = (byte) 5;
    public static final byte PEMGT$K_VC_SET_CHECKSUMMING      = (byte) 6;
    public static final byte PEMGT$K_VC_SET_COMPRESSION       = (byte) 7;
    public static final byte PEMGT$K_CH_GET_SUM               = (byte) 8;
    public static final byte PEMGT$K_CH_GET                   = (byte) 9;
    public static final byte PEMGT$K_CH_SET_PRIORITY          = (byte) 10;
    public static final byte PEMGT$K_CH_SET_HOPS              = (byte) 11;
    public static final byte PEMGT$K_CH_SET_BUFSIZ            = (byte) 12;
    public static final byte PEMGT$K_BUS_GET_OTH              = (byte) 13;
    public static final byte PEMGT$K_BUS_GET_LAN              = (byte) 14;
    public static final byte PEMGT$K_BUS_GET_SUM              = (byte) 15;
    public static final byte PEMGT$K_BUS_GET                  = (byte) 16;
    public static final byte PEMGT$K_BUS_SET_PRIORITY         = (byte) 17;
    public static final byte PEMGT$K_BUS_SET_BUFSIZ           = (byte) 18;
    public static final byte PEMGT$K_BUS_START                = (byte) 19;
    public static final byte PEMGT$K_BUS_STOP                 = (byte) 20;
    public static final byte PEMGT$K_TRACE_SET_EVENT          = (byte) 21;
    public static final byte PEMGT$K_TRACE_SET_STOP           = (byte) 22;
    public static final byte PEMGT$K_TRACE_SET_AFTER          = (byte) 23;
    public static final byte PEMGT$K_TRACE_SET_LENGTH         = (byte) 24;
    public static final byte PEMGT$K_TRACE_SET_CH             = (byte) 25;
    public static final byte PEMGT$K_TRACE_SET_DEFAULT        = (byte) 26;
    public static final byte PEMGT$K_TRACE_START              = (byte) 27;
    public static final byte PEMGT$K_TRACE_STOP               = (byte) 28;
    public static final byte PEMGT$K_TRACE_GET_CONTEXT        = (byte) 29;
    public static final byte PEMGT$K_TRACE_GET                = (byte) 30;
    /**
     * This VC request sits at 31, outside the 2 to 7 block of the other VC codes, so a test such
     * as code >= 2 && code <= 7 does not match it.
     */
    public static final byte PEMGT$K_VC_SET_ECS_SPD_DEMOTE    = (byte) 31;
    public static final byte PEMGT$K_IPBUS_GET                = (byte) 32;
    public static final byte PEMGT$K_IPBUS_GET_OTH            = (byte) 33;
    public static final byte PEMGT$K_IPBUS_SET_PRIORITY       = (byte) 34;
    public static final byte PEMGT$K_IPBUS_SET_BUFSIZ         = (byte) 35;
    public static final byte PEMGT$K_IPBUS_START              = (byte) 36;
    public static final byte PEMGT$K_IPBUS_STOP               = (byte) 37;
    public static final byte PEMGT$K_IP_RELOAD                = (byte) 38;
    public static final byte PEMGT$K_IPUNILIST_GET            = (byte) 39;

    /**
     * Status codes run from 129 to 140 and are declared int, all above the largest signed byte
     * value of 127. A status held in a Java byte reads as negative and must be widened with & 0xFF
     * before comparison: a byte holding 0x81 reads as -127, and (b & 0xFF) gives 129, which equals
     * PEMGT$K_STS_NO_SUCH_PORT.
     */
    public static final int PEMGT$K_STS_NO_SUCH_PORT          = 129;
    public static final int PEMGT$K_STS_CONT_NOT_VALID        = 130;
    public static final int PEMGT$K_STS_CONT_STALE            = 131;
    public static final int PEMGT$K_STS_CONT_WITH_HINT        = 132;
    public static final int PEMGT$K_STS_CONT_DISALLOWED       = 133;
    public static final int PEMGT$K_STS_CONT_LOST             = 134;
    public static final int PEMGT$K_STS_INCOMP_REQ            = 135;
    public static final int PEMGT$K_STS_NAME_NOT_FOUND        = 136;
    public static final int PEMGT$K_STS_INVALID_NAME          = 137;
    public static final int PEMGT$K_STS_PAR_REJECTED          = 138;
    public static final int PEMGT$K_STS_PAR_NOT_IMP           = 139;
    public static final int PEMGT$K_STS_NO_DATA_FOUND         = 140;

    /**
     * The VC name record is 24 bytes: a 16-byte node name at offset 0, a selector byte at 16 and a
     * 32-bit hint at 20. Bytes 17 to 19 are not covered by any constant here. K_LENGTH and S_VCNAM
     * carry the same 24, so either can size the buffer.
     */
    public static final int VCNAM$K_LENGTH                    = 24;
    public static final int VCNAM$S_VCNAM                     = 24;
    public static final int VCNAM$S_NODENAME                  = 16;
    public static final int VCNAM$T_NODENAME                  = 0;
    public static final int VCNAM$B_VC_SEL                    = 16;
    public static final int VCNAM$L_HINT                      = 20;

    /**
     * The channel name record is 48 bytes and begins with a whole 24-byte VC name
     * (CHNAM$S_VC_HANDLE equals VCNAM$K_LENGTH), so VCNAM offsets apply inside it unchanged from
     * 0. Next come an 8-byte remote device field at 24, an 8-byte bus device field at 32, a
     * selector byte at 40 and a 32-bit hint at 44, with bytes 41 to 43 unnamed.
     */
    public static final int CHNAM$K_LENGTH                    = 48;
    public static final int CHNAM$S_CHNAM                     = 48;
    public static final int CHNAM$S_VC_HANDLE                 = 24;
    public static final int CHNAM$R_VC_HANDLE                 = 0;
    public static final int CHNAM$S_RMT_DEV                   = 8;
    public static final int CHNAM$T_RMT_DEV                   = 24;
    public static final int CHNAM$S_BUS_DEV                   = 8;
    public static final int CHNAM$T_BUS_DEV                   = 32;
    public static final int CHNAM$B_CH_SEL                    = 40;
    public static final int CHNAM$L_HINT                      = 44;

    /**
     * The bus name record is 16 bytes: an 8-byte device field at 0, a selector byte at 8 and a
     * 32-bit hint at 12, with bytes 9 to 11 unnamed. As in the VC and channel names, the hint
     * fills the last four bytes (20 of 24, 44 of 48, 12 of 16).
     */
    public static final int BUSNAM$K_LENGTH                   = 16;
    public static final int BUSNAM$S_BUSNAM                   = 16;
    public static final int BUSNAM$S_BUS_DEV                  = 8;
    public static final int BUSNAM$T_BUS_DEV                  = 0;
    public static final int BUSNAM$B_BUS_SEL                  = 8;
    public static final int BUSNAM$L_HINT                     = 12;

    /**
     * The VC action record is an 8-byte parameter block at offset 0, whose first byte holds the
     * parameter length and whose slot at 4 holds the value, followed by the VC selection at offset
     * 8. The minimum length and the version 1.1 parameter length are both 8, the same as the block
     * size, so the selection begins right after the block.
     */
    public static final int VCACT$K_MAJOR                     = 1;
    public static final int VCACT$K_MINOR                     = 1;    
    public static final int VCACT$K_ACT_PARAMS_V1_1_LEN       = 8;
    public static final int VCACT$K_MIN_LEN                   = 8;
    public static final int VCACT$R_SELVCS                    = 8;
    public static final int VCACT$S_VCACT                     = 8;
    public static final int VCACT$S_ACT_PARAMS                = 8;
    public static final int VCACT$R_ACT_PARAMS                = 0;
    public static final int VCACT$B_ACT_PAR_LEN               = 0;
    public static final int VCACT$L_PARAMS                    = 4;
    /**
     * All five NEW_ fields share offset 4, so they overlay one another and a record carries only
     * one of them. Their widths differ: 16 bits for the two window sizes, one byte for
     * checksumming and compression, 32 bits for the demote value. Across this file, names with W
     * span two bytes, B one, L four and Q eight, as the gaps between consecutive offsets in the
     * data records show. The reader must therefore pick the width that matches the request.
     */
    public static final int VCACT$W_NEW_MAX_XMT_WIN           = 4;
    public static final int VCACT$W_NEW_MAX_RCV_WIN           = 4;
    public static final int VCACT$B_NEW_CHECKSUMMING          = 4;
    public static final int VCACT$B_NEW_COMPRESSION           = 4;
    public static final int VCACT$L_NEW_ECS_SPD_DEMOTE        = 4;

    /**
     * The channel action record repeats the VC action layout: the same 8-byte parameter block with
     * the length byte at 0 and the value slot at 4, the same minimum length of 8, and the channel
     * selection at 8.
     */
    public static final int CHACT$K_MAJOR                     = 1;
    public static final int CHACT$K_MINOR                     = 1;    
    public static final int CHACT$K_ACT_PARAMS_V1_1_LEN       = 8;
    public static final int CHACT$K_MIN_LEN                   = 8;
    public static final int CHACT$R_SELCHANS                  = 8;
    public static final int CHACT$S_CHACT                     = 8;
    public static final int CHACT$S_ACT_PARAMS                = 8;
    public static final int CHACT$R_ACT_PARAMS                = 0;
    public static final int CHACT$B_ACT_PAR_LEN               = 0;
    public static final int CHACT$L_PARAMS                    = 4;

    /**
     * Priority, hops and buffer size overlay the same value slot at 4, one byte each for the first
     * two and 16 bits for the buffer size, so only one is meaningful per record.
     */
    public static final int CHACT$B_NEW_MGT_PRIORITY          = 4;
    public static final int CHACT$B_NEW_MGT_HOPS              = 4;
    public static final int CHACT$W_NEW_MGT_BUFSIZ            = 4;

    /**
     * The bus action record has the same shape again, with the bus selection at offset 8.
     */
    public static final int BUSACT$K_MAJOR                    = 1;
    public static final int BUSACT$K_MINOR                    = 1;    
    public static final int BUSACT$K_ACT_PARAMS_V1_1_LEN      = 8;
    public static final int BUSACT$K_MIN_LEN                  = 8;
    public static final int BUSACT$R_SELBUSES                 = 8;
    public static final int BUSACT$S_BUSACT                   = 8;
    public static final int BUSACT$S_ACT_PARAMS               = 8;
    public static final int BUSACT$R_ACT_PARAMS               = 0;
    public static final int BUSACT$B_ACT_PAR_LEN              = 0;
    public static final int BUSACT$L_PARAMS                   = 4;

    /**
     * Priority (one byte) and buffer size (16 bits) both start at 4, so they overlay one another
     * as in the channel action record.
     */
    public static final int BUSACT$B_NEW_MGT_PRIORITY         = 4;
    public static final int BUSACT$W_NEW_MGT_BUFSIZ           = 4;

    public static final int VCDAT$K_MAJOR                          = 1;
    public static final int VCDAT$K_MINOR                          = 1;
        /**
         * Masks for two 32-bit words of the VC data record. MAINT_ID and D split the word at
         * offset 336 into bits 0 to 30 and bit 31, which together cover all 32 bits. M, PS and
         * SYS_STATE cover bits 8, 9 to 10 and 11 to 31 of the word at 348, and bits 0 to 7 of that
         * word have no mask here.
         */
        public static final int VCDAT$M_MAINT_ID                   = 0x7fffffff;
        /**
         * 0x80000000 is Integer.MIN_VALUE as a Java int, so the test is (word & VCDAT$M_D) != 0,
         * not > 0.
         */
        public static final int VCDAT$M_D                          = 0x80000000;
        public static final int VCDAT$M_M                          = 0x00000100;
        /**
         * Each mask equals ((1 << S) - 1) << V for its size and position. For PS this is ((1 << 2)
         * - 1) << 9 = 3 << 9 = 0x600. A field value is (word & mask) >>> V, so a word of
         * 0x00000A00 gives 0x200 >>> 9 = 1.
         */
        public static final int VCDAT$M_PS                         = 0x00000600;
        /**
         * This mask includes the sign bit, so extraction must use >>> rather than >>. With >>>, a
         * word of 0x80000000 shifted by 11 gives 0x100000; with >> it would give -0x100000.
         */
        public static final int VCDAT$M_SYS_STATE                  = 0xFFFFF800;
    /**
     * Three record lengths let one parser handle older and newer replies. Fields ending at or
     * before 392 exist in every version. Those from 392 to 435 (the transmit wait fields, the
     * management service word and eight debug words) need at least 436 bytes, and the field at 436
     * needs 440. Example: in a 392-byte reply, offset 392 lies just past the end, so
     * REMAINING_XMT_WAITS must not be read.
     */
    public static final int VCDAT$K_V1_1_LEN                       = 392;
    public static final int VCDAT$K_V1_2_LEN                       = 436;
    public static final int VCDAT$K_V1_3_LEN                       = 440;

    /**
     * The VC data record starts with the full 24-byte VC name, matching VCNAM$K_LENGTH, so VCNAM
     * offsets locate the node name, selector and hint inside the handle.
     */
    public static final int VCDAT$S_VC_HANDLE                      = 24;
    public static final int VCDAT$R_VC_HANDLE                      = 0;
    public static final int VCDAT$W_STS                            = 24;
    public static final int VCDAT$B_WRK                            = 26;
    public static final int VCDAT$B_NODE_HW_TYPE                   = 27;
    public static final int VCDAT$L_BUFFER_SIZE                    = 28;
    public static final int VCDAT$A_ECS_NEXT_SND_CH                = 32;
    public static final int VCDAT$L_ECS_MIN_RTT_THRESH             = 36;
    public static final int VCDAT$L_ECS_LOAD_CLASS                 = 40;
    public static final int VCDAT$L_ECS_BUF_SIZE                   = 44;
    public static final int VCDAT$L_ECS_CARD                       = 48;
    public static final int VCDAT$L_ECS_PRIORITY                   = 52;
    public static final int VCDAT$L_ECS_HOPS                       = 56;
    public static final int VCDAT$L_ECS_MIN_RTT                    = 60;
    public static final int VCDAT$L_ECS_NUM_LCLDL                  = 64;
    public static final int VCDAT$L_ECS_NUM_RMTDL                  = 68;
    public static final int VCDAT$L_ECS_SPD_DEMOTE                 = 72;
    public static final int VCDAT$L_ECS_SPD_PROMOTE                = 76;
    public static final int VCDAT$L_ECS_NEWECS                     = 80;
    public static final int VCDAT$L_ECS_EPOCHS                     = 84;
    public static final int VCDAT$L_RMT_TR_RCVCACHE                = 88;
    public static final int VCDAT$L_MIN_RMT_RING_BUFF              = 92;
    public static final int VCDAT$L_MAX_PIPE_QUOTA                 = 96;
    public static final int VCDAT$L_MGT_PIPE_QUOTA                 = 100;
    public static final int VCDAT$L_PIPE_QUOTA                     = 104;
    public static final int VCDAT$L_PIPEQUOTA_SLOGRO_THRSH         = 108;
    public static final int VCDAT$L_XMT_SUCCESS_COUNT              = 112;
    public static final int VCDAT$L_XMT_SUCCESS_THRESHOLD          = 116;
    public static final int VCDAT$L_MAX_CACHE                      = 120;
    public static final int VCDAT$L_MGT_MAX_CACHE                  = 124;
    public static final int VCDAT$L_OPEN_CHANNEL_COUNT             = 128;
    public static final int VCDAT$L_DEAD_CHANNEL_COUNT             = 132;
    public static final int VCDAT$L_ECS_CHANNEL_COUNT              = 136;
    public static final int VCDAT$S_OPEN_TIME                      = 8;
    /**
     * The first 8-byte field sits at 144, although the previous 32-bit field ends at 140, leaving
     * bytes 140 to 143 unnamed. Every 8-byte field in this record (144, 152, 376) lies at a
     * multiple of 8.
     */
    public static final int VCDAT$Q_OPEN_TIME                      = 144;
    public static final int VCDAT$S_CLOSE_TIME                     = 8;
    public static final int VCDAT$Q_CLOSE_TIME                     = 152;
    public static final int VCDAT$L_ROUNDTRIP                      = 160;
    public static final int VCDAT$L_ROUNDTRIP_DEV                  = 164;
    public static final int VCDAT$L_EXPECTED_DELAY                 = 168;
    public static final int VCDAT$L_RCV_ACK_TIMER                  = 172;
    public static final int VCDAT$L_XMT_ACK_TIMER                  = 176;
    public static final int VCDAT$L_RET_ID_ATTEMPTS                = 180;
    public static final int VCDAT$L_RET_IDS_SENT                   = 184;
    public static final int VCDAT$L_XMT_MSG                        = 188;
    public static final int VCDAT$L_XMT_UNSEQ                      = 192;
    public static final int VCDAT$L_XMT_SEQ                        = 196;
    public static final int VCDAT$L_XMT_ACK                        = 200;
    public static final int VCDAT$L_XMT_REXMT                      = 204;
    public static final int VCDAT$L_XMT_BYTES                      = 208;
    public static final int VCDAT$L_XMT_NOXCH                      = 212;
    public static final int VCDAT$L_RCV_MSG                        = 216;
    public static final int VCDAT$L_RCV_UNSEQ                      = 220;
    public static final int VCDAT$L_RCV_SEQ                        = 224;
    public static final int VCDAT$L_RCV_ACK                        = 228;
    public static final int VCDAT$L_RCV_RERCV                      = 232;
    public static final int VCDAT$L_RCV_BYTES                      = 236;
    public static final int VCDAT$L_RCV_CACHE                      = 240;
    public static final int VCDAT$L_TR_PIPE_QUOTA                  = 244;
    public static final int VCDAT$L_BUF_SIZE_DECR                  = 248;
    public static final int VCDAT$L_BUF_SIZE_INCR                  = 252;
    public static final int VCDAT$L_NO_PATH                        = 256;
    public static final int VCDAT$L_NPAGEDYN_LOW                   = 260;
    public static final int VCDAT$W_RCV_TR_SHORT                   = 264;
    public static final int VCDAT$W_RCV_ILL_ACK                    = 266;
    public static final int VCDAT$W_RCV_ILL_SEQ                    = 268;
    public static final int VCDAT$W_RCV_BAD_CKSUM                  = 270;
    public static final int VCDAT$W_XMT_SEQ_TMO                    = 272;
    public static final int VCDAT$W_TR_DFQ_EMPTY                   = 274;
    public static final int VCDAT$W_TR_MFQ_EMPTY                   = 276;
    public static final int VCDAT$W_CC_DFQ_EMPTY                   = 278;
    public static final int VCDAT$W_CC_MFQ_EMPTY                   = 280;
    public static final int VCDAT$S_NODENAME                       = 8;
    /**
     * The 8-byte node name starts at 288, six bytes after the 16-bit field at 280 ends. It differs
     * in size from the 16-byte node name in the VC name record.
     */
    public static final int VCDAT$T_NODENAME                       = 288;
    /**
     * The remote system value is split into a 32-bit low part at 296 and a 16-bit high part at
     * 300, six bytes together from 296 to 301. The summary record stores the same two parts in the
     * opposite order.
     */
    public static final int VCDAT$L_REMSYS_LO                      = 296;
    public static final int VCDAT$W_REMSYS_HI                      = 300;
    public static final int VCDAT$B_PORT_INX                       = 302;
    public static final int VCDAT$B_RETRIES                        = 303;
    public static final int VCDAT$W_CMDQ_LEN                       = 304;
    /**
     * Bytes 306 and 307, after the 16-bit command queue length, are unnamed, so the following
     * 32-bit fields start at 308.
     */
    public static final int VCDAT$L_HAA                            = 308;
    public static final int VCDAT$L_LAR                            = 312;
    public static final int VCDAT$L_HSR                            = 316;
    public static final int VCDAT$L_NSU                            = 320;
    public static final int VCDAT$W_RSVP_THRESH                    = 324;
    public static final int VCDAT$W_MAX_CMD_LEN                    = 326;
    /**
     * A single byte at 328 is followed by three unnamed bytes before the 32-bit cache mask at 332.
     */
    public static final int VCDAT$B_MASK_QUE                       = 328;
    public static final int VCDAT$L_CACHE_MASK                     = 332;
    /**
     * This 32-bit word is the one split by the MAINT_ID and D masks. The S and V constants listed
     * under it give the widths and bit positions those masks are built from.
     */
    public static final int VCDAT$L_MAINT                          = 336;
        public static final int VCDAT$S_MAINT_ID                   = 31;
        public static final int VCDAT$V_MAINT_ID                   = 0;
        public static final int VCDAT$V_D                          = 31;
    /**
     * The minor version byte comes before the major byte (340, then 341), the same order used in
     * the VC summary and channel data records.
     */
    public static final int VCDAT$B_MINOR                          = 340;
    public static final int VCDAT$B_MAJOR                          = 341;
    public static final int VCDAT$W_ECO                            = 342;
    public static final int VCDAT$L_PORT_FCN                       = 344;
    /**
     * This is the word split by the M, PS and SYS_STATE masks. The V and S constants under it give
     * each field's starting bit and width, and V_SYS_STATE 11 plus S_SYS_STATE 21 reach exactly
     * bit 32, the top of the word.
     */
    public static final int VCDAT$L_STA_INFO                       = 348;
        public static final int VCDAT$V_M                          = 8;
        public static final int VCDAT$S_PS                         = 2;
        public static final int VCDAT$V_PS                         = 9;
        public static final int VCDAT$S_SYS_STATE                  = 21;
        public static final int VCDAT$V_SYS_STATE                  = 11;
    public static final int VCDAT$L_SRV                            = 352;
    public static final int VCDAT$L_CACHE_MISS                     = 356;
    public static final int VCDAT$L_REXMT_REQUESTS                 = 360;
    public static final int VCDAT$L_SCS_VC_FAIL_STATUS             = 364;
    public static final int VCDAT$L_LAST_ACCEPTED                  = 368;
    public static final int VCDAT$S_LAST_RCV_TIME                  = 8;
    /**
     * Four unnamed bytes, 372 to 375, come before this 8-byte time so that it starts at 376; it
     * ends at 384.
     */
    public static final int VCDAT$Q_LAST_RCV_TIME                  = 376;
    public static final int VCDAT$L_DLYPRB_SEQ                     = 384;
    /**
     * This field ends at 392, the version 1.1 record length, so it is the last field in the
     * shortest reply.
     */
    public static final int VCDAT$L_DLYPRB_INTERVAL                = 388;
    /**
     * This is the first field beyond the version 1.1 length. Read it only when the reply is at
     * least 396 bytes long, which the 436-byte version 1.2 length covers.
     */
    public static final int VCDAT$L_REMAINING_XMT_WAITS            = 392;
    public static final int VCDAT$L_XMT_WAIT_TMO                   = 396;
    public static final int VCDAT$L_MGT_SRV                        = 400;
    /**
     * Eight 32-bit debug words fill 404 to 435, ending exactly at the version 1.2 length of 436.
     */
    public static final int VCDAT$L_DBG0                           = 404;
    public static final int VCDAT$L_DBG1                           = 408;
    public static final int VCDAT$L_DBG2                           = 412;
    public static final int VCDAT$L_DBG3                           = 416;
    public static final int VCDAT$L_DBG4                           = 420;
    public static final int VCDAT$L_DBG5                           = 424;
    public static final int VCDAT$L_DBG6                           = 428;
    public static final int VCDAT$L_DBG7                           = 432;
    /**
     * This is the only field added in version 1.3, spanning 436 to 439; a reply shorter than 440
     * bytes does not contain it.
     */
    public static final int VCDAT$L_MGT_ECS_SPD_DEMOTE             = 436;

    /**
     * The VC summary record reuses many VC data field names at different offsets, so a VCDAT
     * constant must not be used on a summary buffer. For example, the open time sits at 144 in the
     * data record but at 32 here.
     */
    public static final int VCSUM$K_MAJOR                          = 1;
    public static final int VCSUM$K_MINOR                          = 1;
    /**
     * The version lengths line up with field ends: the last-receive time ends at 240, the
     * management service word at 244 ends at 248, and the demote value at 248 ends at 252. The
     * wait timeout at 240 ends at 244, so it needs a reply of at least 248 bytes under the listed
     * versions.
     */
    public static final int VCSUM$K_V1_1_LEN                       = 240;
    public static final int VCSUM$K_V1_2_LEN                       = 248;
    public static final int VCSUM$K_V1_3_LEN                       = 252;
    public static final int VCSUM$S_VC_HANDLE                      = 24;
    public static final int VCSUM$R_VC_HANDLE                      = 0;
    public static final int VCSUM$W_STS                            = 24;
    public static final int VCSUM$S_OPEN_TIME                      = 8;
    /**
     * The 16-bit status at 24 is followed by six unnamed bytes, 26 to 31, so the first 8-byte time
     * starts at 32.
     */
    public static final int VCSUM$Q_OPEN_TIME                      = 32;
    public static final int VCSUM$S_CLOSE_TIME                     = 8;
    public static final int VCSUM$Q_CLOSE_TIME                     = 40;
    public static final int VCSUM$L_MAX_PIPE_QUOTA                 = 48;
    public static final int VCSUM$L_PIPE_QUOTA                     = 52;
    public static final int VCSUM$L_BUFFER_SIZE                    = 56;
    public static final int VCSUM$L_MAX_CACHE                      = 60;
    public static final int VCSUM$L_OPEN_CHANNEL_COUNT             = 64;
    public static final int VCSUM$L_DEAD_CHANNEL_COUNT             = 68;
    public static final int VCSUM$L_ECS_CHANNEL_COUNT              = 72;
    public static final int VCSUM$L_ROUNDTRIP                      = 76;
    public static final int VCSUM$L_ROUNDTRIP_DEV                  = 80;
    public static final int VCSUM$L_EXPECTED_DELAY                 = 84;
    public static final int VCSUM$L_ECS_BUF_SIZE                   = 88;
    public static final int VCSUM$L_ECS_CARD                       = 92;
    public static final int VCSUM$L_ECS_PRIORITY                   = 96;
    public static final int VCSUM$L_ECS_HOPS                       = 100;
    public static final int VCSUM$L_ECS_EPOCHS                     = 104;
    public static final int VCSUM$L_ECS_NEWECS                     = 108;
    public static final int VCSUM$L_XMT_MSG                        = 112;
    public static final int VCSUM$L_XMT_UNSEQ                      = 116;
    public static final int VCSUM$L_XMT_SEQ                        = 120;
    public static final int VCSUM$L_XMT_ACK                        = 124;
    public static final int VCSUM$L_XMT_REXMT                      = 128;
    public static final int VCSUM$L_XMT_BYTES                      = 132;
    public static final int VCSUM$L_XMT_NOXCH                      = 136;
    public static final int VCSUM$L_RCV_MSG                        = 140;
    public static final int VCSUM$L_RCV_UNSEQ                      = 144;
    public static final int VCSUM$L_RCV_SEQ                        = 148;
    public static final int VCSUM$L_RCV_ACK                        = 152;
    public static final int VCSUM$L_RCV_RERCV                      = 156;
    public static final int VCSUM$L_RCV_BYTES                      = 160;
    public static final int VCSUM$L_RCV_CACHE                      = 164;
    public static final int VCSUM$L_TR_PIPE_QUOTA                  = 168;
    public static final int VCSUM$L_BUF_SIZE_DECR                  = 172;
    public static final int VCSUM$L_BUF_SIZE_INCR                  = 176;
    public static final int VCSUM$L_NO_PATH                        = 180;
    public static final int VCSUM$L_NPAGEDYN_LOW                   = 184;
    public static final int VCSUM$W_RCV_TR_SHORT                   = 188;
    public static final int VCSUM$W_RCV_ILL_ACK                    = 190;
    public static final int VCSUM$W_RCV_ILL_SEQ                    = 192;
    public static final int VCSUM$W_RCV_BAD_CKSUM                  = 194;
    public static final int VCSUM$W_XMT_SEQ_TMO                    = 196;
    public static final int VCSUM$W_TR_DFQ_EMPTY                   = 198;
    public static final int VCSUM$W_TR_MFQ_EMPTY                   = 200;
    public static final int VCSUM$W_CC_DFQ_EMPTY                   = 202;
    public static final int VCSUM$W_CC_MFQ_EMPTY                   = 204;
    /**
     * Unlike the data record, the 16-bit high part comes first at 206 and the 32-bit low part
     * follows at 208, so code written for the VCDAT layout must not assume the low part comes
     * first.
     */
    public static final int VCSUM$W_REMSYS_HI                      = 206;
    public static final int VCSUM$L_REMSYS_LO                      = 208;
    /**
     * Three unnamed bytes, 213 to 215, follow the retry count.
     */
    public static final int VCSUM$B_RETRIES                        = 212;
    public static final int VCSUM$B_MINOR                          = 216;
    public static final int VCSUM$B_MAJOR                          = 217;
    public static final int VCSUM$W_ECO                            = 218;
    public static final int VCSUM$L_SRV                            = 220;
    public static final int VCSUM$L_REXMT_REQUESTS                 = 224;
    public static final int VCSUM$S_LAST_RCV_TIME                  = 8;
    /**
     * Bytes 228 to 231 are unnamed. The 8-byte time runs from 232 to 239 and ends at the version
     * 1.1 length of 240.
     */
    public static final int VCSUM$Q_LAST_RCV_TIME                  = 232;
    public static final int VCSUM$L_XMT_WAIT_TMO                   = 240;
    public static final int VCSUM$L_MGT_SRV                        = 244;
    public static final int VCSUM$L_MGT_ECS_SPD_DEMOTE             = 248;

    public static final int CHDAT$K_MAJOR                          = 1;
    public static final int CHDAT$K_MINOR                          = 1;
    /**
     * The version lengths line up with field ends: the last delay-probe counter at 316 ends at 320
     * (version 1.1), the eight debug words fill 320 to 351 (version 1.2 at 352), and the field at
     * 352 ends at 356 (version 1.3).
     */
    public static final int CHDAT$K_V1_1_LEN                       = 320;
    public static final int CHDAT$K_V1_2_LEN                       = 352;
    public static final int CHDAT$K_V1_3_LEN                       = 356;
    /**
     * The channel data record starts with the whole 48-byte channel name, matching CHNAM$K_LENGTH,
     * which itself begins with a 24-byte VC name.
     */
    public static final int CHDAT$S_CH_HANDLE                      = 48;
    public static final int CHDAT$R_CH_HANDLE                      = 0;
    public static final int CHDAT$W_STATE                          = 48;
    public static final int CHDAT$B_STS                            = 50;
    public static final int CHDAT$B_DEVICE_TYPE                    = 51;
    public static final int CHDAT$L_AVG_RTT                        = 52;
    public static final int CHDAT$W_RSVP_THRESH                    = 56;
    public static final int CHDAT$B_REMOTE_RING_SIZE               = 58;
    public static final int CHDAT$B_REMOTE_DEVICE_TYPE             = 59;
    public static final int CHDAT$L_RMT_TR_RCVCACHE                = 60;
    public static final int CHDAT$S_LAN_HWA                        = 6;
    /**
     * A 6-byte array fills 64 to 69. The hop count byte follows at 70, and one unnamed byte at 71
     * comes before the 32-bit field at 72.
     */
    public static final int CHDAT$AB_LAN_HWA                       = 64;
    public static final int CHDAT$B_HOPS                           = 70;
    public static final int CHDAT$L_MGT_HOPS                       = 72;
    public static final int CHDAT$L_PRIORITY                       = 76;
    public static final int CHDAT$L_MGT_PRIORITY                   = 80;
    public static final int CHDAT$L_LOAD_CLASS                     = 84;
    public static final int CHDAT$L_LOSSES                         = 88;
    public static final int CHDAT$L_CAPACITY                       = 92;
    public static final int CHDAT$W_LCL_CHAN_SEQ_NUM               = 96;
    public static final int CHDAT$W_RMT_CHAN_SEQ_NUM               = 98;
    public static final int CHDAT$S_OPEN_TIME                      = 8;
    /**
     * The 8-byte time fields here start at 100, 108, 116, 124, 132 and 140. These are multiples of
     * 4 but not of 8, unlike in the VC data record, and they run without gaps up to 148.
     */
    public static final int CHDAT$Q_OPEN_TIME                      = 100;
    public static final int CHDAT$S_CLOSE_TIME                     = 8;
    public static final int CHDAT$Q_CLOSE_TIME                     = 108;
    public static final int CHDAT$S_OPEN_TOT_TIME                  = 8;
    public static final int CHDAT$Q_OPEN_TOT_TIME                  = 116;
    public static final int CHDAT$S_ECS_IN_TIME                    = 8;
    public static final int CHDAT$Q_ECS_IN_TIME                    = 124;
    public static final int CHDAT$S_ECS_OUT_TIME                   = 8;
    public static final int CHDAT$Q_ECS_OUT_TIME                   = 132;
    public static final int CHDAT$S_ECS_TOT_TIME                   = 8;
    public static final int CHDAT$Q_ECS_TOT_TIME                   = 140;
    public static final int CHDAT$L_ECS_TRANSITIONS                = 148;
    public static final int CHDAT$L_XMT_MSGS                       = 152;
    public static final int CHDAT$L_XMT_BYTES                      = 156;
    public static final int CHDAT$L_XMT_CTRL_MSGS                  = 160;
    public static final int CHDAT$L_XMT_CTRL_BYTES                 = 164;
    public static final int CHDAT$L_RCV_MSGS                       = 168;
    public static final int CHDAT$L_RCV_BYTES                      = 172;
    public static final int CHDAT$L_RCV_MC_MSGS                    = 176;
    public static final int CHDAT$L_RCV_MC_BYTES                   = 180;
    public static final int CHDAT$L_RCV_CTRL_MSGS                  = 184;
    public static final int CHDAT$L_RCV_CTRL_BYTES                 = 188;
    public static final int CHDAT$L_REXMT_PENALTY                  = 192;
    public static final int CHDAT$L_XMTFAIL_PENALTY                = 196;
    public static final int CHDAT$L_CC_PATH_RESTART                = 200;
    public static final int CHDAT$W_CC_HS_TMO                      = 204;
    public static final int CHDAT$W_CC_LISTEN_TMO                  = 206;
    public static final int CHDAT$W_CC_RCV_BAD_AUTHORIZE           = 208;
    public static final int CHDAT$W_CC_RCV_BAD_ECO                 = 210;
    public static final int CHDAT$W_CC_RCV_BAD_MC                  = 212;
    public static final int CHDAT$W_CC_RCV_SHORT_MSG               = 214;
    public static final int CHDAT$W_CC_RCV_INCOMPAT_CHANNEL        = 216;
    public static final int CHDAT$W_TR_RCV_OLD_MSG                 = 218;
    public static final int CHDAT$W_CC_NO_MSCP_SERVER              = 220;
    public static final int CHDAT$W_CC_DISK_NOT_SERVED             = 222;
    public static final int CHDAT$W_TOPOLOGY_CHANGE                = 224;
    /**
     * Bytes 226 and 227, after the 16-bit topology counter, are unnamed, so this field is at 228,
     * not 226.
     */
    public static final int CHDAT$W_REMOTE_BUFFER_SIZE             = 228;
    public static final int CHDAT$W_MAX_BUFFER_SIZE                = 230;
    public static final int CHDAT$L_SUPPORTED_SERVICES             = 232;
    public static final int CHDAT$S_RMT_DEV_NAME                   = 16;
    /**
     * A 16-byte name array from 236 to 251 and a 6-byte array from 252 to 257 follow. The single
     * bytes at 258, 259 and 260 then leave the next 16-bit field at the odd offset 261.
     */
    public static final int CHDAT$AB_RMT_DEV_NAME                  = 236;
    public static final int CHDAT$S_RMT_LAN_HWA                    = 6;
    public static final int CHDAT$AB_RMT_LAN_HWA                   = 252;
    public static final int CHDAT$B_RMT_NODE_HW_TYPE               = 258;
    public static final int CHDAT$B_MINOR                          = 259;
    public static final int CHDAT$B_MAJOR                          = 260;
    /**
     * At 261 this 16-bit field ends at 262 and byte 263 is unnamed, so the next 16-bit field is at
     * 264. Reading it through a java.nio.ByteBuffer with an absolute index works at an odd offset.
     */
    public static final int CHDAT$W_ECO                            = 261;
    public static final int CHDAT$W_BLKDAT_TRIAL_SIZE              = 264;
    public static final int CHDAT$W_LAST_FAILED_BUF_SIZE           = 266;
    public static final int CHDAT$W_MGT_BUF_SIZE_CAP               = 268;
    public static final int CHDAT$W_NEG_BUFFER_SIZE                = 270;
    public static final int CHDAT$S_HS_SNT_TIM                     = 8;
    /**
     * An 8-byte time spans 272 to 279, directly after the four 16-bit buffer size fields at 264 to
     * 270.
     */
    public static final int CHDAT$Q_HS_SNT_TIM                     = 272;
    public static final int CHDAT$L_CC_HS_IN_OPEN_TMOS             = 280;
    public static final int CHDAT$L_CC_SIZPRB_TMOS                 = 284;
    public static final int CHDAT$L_CC_SIZPRB_STARTS               = 288;
    public static final int CHDAT$L_CC_SIZPRB_HS_COMPLETES         = 292;
    public static final int CHDAT$L_CC_SIZPRB_HS_TMOS              = 296;
    public static final int CHDAT$L_CC_SIZPRB_HS_TMO_LEFT          = 300;
    public static final int CHDAT$L_CC_DLYPRB_TMOS                 = 304;
    public static final int CHDAT$L_CC_DLYPRB_STARTS               = 308;
    public static final int CHDAT$L_CC_DLYPRB_HS_COMPLETES         = 312;
    public static final int CHDAT$L_CC_DLYPRB_HS_TMOS              = 316;
    /**
     * Eight 32-bit debug words span 320 to 351. They lie past the version 1.1 length of 320 and
     * need a reply of at least 352 bytes.
     */
    public static final int CHDAT$L_DBG0                           = 320;
    public static final int CHDAT$L_DBG1                           = 324;
    public static final int CHDAT$L_DBG2                           = 328;
    public static final int CHDAT$L_DBG3                           = 332;
    public static final int CHDAT$L_DBG4                           = 336;
    public static final int CHDAT$L_DBG5                           = 340;
    public static final int CHDAT$L_DBG6                           = 344;
    public static final int CHDAT$L_DBG7                           = 348;
    /**
     * This field is present only when the reply reaches the version 1.3 length of 356.
     */
    public static final int CHDAT$L_CC_IP_CH                       = 352;

    /**
     * The channel summary is a shorter view of the channel data with its own offsets. After the
     * shared 48-byte handle and the state and status fields, values move: for example, the average
     * round-trip time is at 52 in the data record and at 56 here.
     */
    public static final int CHSUM$K_MAJOR                          = 1;
    public static final int CHSUM$K_MINOR                          = 1;
    /**
     * Only two lengths are listed, 192 for version 1.1 and 196 for version 1.2, and the single
     * field at 192 is what a 192-byte reply lacks.
     */
    public static final int CHSUM$K_V1_1_LEN                       = 192;
    public static final int CHSUM$K_V1_2_LEN                       = 196;
    public static final int CHSUM$S_CH_HANDLE                      = 48;
    public static final int CHSUM$R_CH_HANDLE                      = 0;
    public static final int CHSUM$W_STATE                          = 48;
    public static final int CHSUM$B_STS                            = 50;
    /**
     * Bytes 51 to 55 are unnamed, so this 32-bit field starts at 56.
     */
    public static final int CHSUM$L_AVG_RTT                        = 56;
    public static final int CHSUM$B_HOPS                           = 60;
    /**
     * The hop count byte at 60 is followed by three unnamed bytes, which puts the next 32-bit
     * field at 64.
     */
    public static final int CHSUM$L_MGT_HOPS                       = 64;
    public static final int CHSUM$L_PRIORITY                       = 68;
    public static final int CHSUM$L_MGT_PRIORITY                   = 72;
    public static final int CHSUM$L_LOAD_CLASS                     = 76;
    public static final int CHSUM$L_LOSSES                         = 80;
    public static final int CHSUM$L_CAPACITY                       = 84;
    public static final int CHSUM$S_OPEN_TIME                      = 8;
    public static final int CHSUM$Q_OPEN_TIME                      = 88;
    public static final int CHSUM$S_CLOSE_TIME                     = 8;
    public static final int CHSUM$Q_CLOSE_TIME                     = 96;
    public static final int CHSUM$L_XMT_MSGS                       = 104;
    public static final int CHSUM$L_XMT_BYTES                      = 108;
    public static final int CHSUM$L_XMT_CTRL_MSGS                  = 112;
    public static final int CHSUM$L_XMT_CTRL_BYTES                 = 116;
    public static final int CHSUM$L_RCV_MSGS                       = 120;
    public static final int CHSUM$L_RCV_BYTES                      = 124;
    public static final int CHSUM$L_RCV_MC_MSGS                    = 128;
    public static final int CHSUM$L_RCV_MC_BYTES                   = 132;
    public static final int CHSUM$L_RCV_CTRL_MSGS                  = 136;
    public static final int CHSUM$L_RCV_CTRL_BYTES                 = 140;
    public static final int CHSUM$L_REXMT_PENALTY                  = 144;
    public static final int CHSUM$L_XMTFAIL_PENALTY                = 148;
    public static final int CHSUM$L_CC_PATH_RESTART                = 152;
    public static final int CHSUM$W_CC_HS_TMO                      = 156;
    public static final int CHSUM$W_CC_LISTEN_TMO                  = 158;
    public static final int CHSUM$W_CC_RCV_BAD_AUTHORIZE           = 160;
    public static final int CHSUM$W_CC_RCV_BAD_ECO                 = 162;
    public static final int CHSUM$W_CC_RCV_BAD_MC                  = 164;
    public static final int CHSUM$W_CC_RCV_SHORT_MSG               = 166;
    public static final int CHSUM$W_CC_RCV_INCOMPAT_CHANNEL        = 168;
    public static final int CHSUM$W_TR_RCV_OLD_MSG                 = 170;
    public static final int CHSUM$W_CC_NO_MSCP_SERVER              = 172;
    public static final int CHSUM$W_CC_DISK_NOT_SERVED             = 174;
    public static final int CHSUM$W_TOPOLOGY_CHANGE                = 176;
    /**
     * Bytes 178 and 179 are unnamed, as are 226 and 227 at the matching place in the channel data
     * record.
     */
    public static final int CHSUM$W_REMOTE_BUFFER_SIZE             = 180;
    public static final int CHSUM$W_MAX_BUFFER_SIZE                = 182;
    public static final int CHSUM$W_MGT_BUF_SIZE_CAP               = 184;
    public static final int CHSUM$W_NEG_BUFFER_SIZE                = 186;
    /**
     * Bytes 188 to 191 are unnamed, so this field starts exactly at the version 1.1 length of 192
     * and exists only in a 196-byte reply.
     */
    public static final int CHSUM$L_CC_IP_CH                       = 192;

    public static final int BUSDAT$K_MAJOR                         = 1;
    public static final int BUSDAT$K_MINOR                         = 1;
    /**
     * The two LAN address arrays end at 144, the version 1.1 length, and the debug words from 144
     * to 175 end at 176, the version 1.2 length.
     */
    public static final int BUSDAT$K_V1_1_LEN                      = 144;
    public static final int BUSDAT$K_V1_2_LEN                      = 176;
    /**
     * The bus data record starts with the whole 16-byte bus name, matching BUSNAM$K_LENGTH.
     */
    public static final int BUSDAT$S_BUS_HANDLE                    = 16;
    public static final int BUSDAT$R_BUS_HANDLE                    = 0;
    public static final int BUSDAT$L_STS                           = 16;
    public static final int BUSDAT$B_DEVICE_TYPE                   = 20;
    public static final int BUSDAT$B_RECEIVE_RING_SIZE             = 21;
    public static final int BUSDAT$W_BUFFER_SIZE                   = 22;
    public static final int BUSDAT$L_MGT_BUF_SIZE_CAP              = 24;
    public static final int BUSDAT$L_LOAD_CLASS                    = 28;
    public static final int BUSDAT$L_MGT_PRIORITY                  = 32;
    public static final int BUSDAT$L_XMT_MESSAGES                  = 36;
    public static final int BUSDAT$L_XMT_BYTES                     = 40;
    public static final int BUSDAT$L_XMT_MULTICAST_MSGS            = 44;
    public static final int BUSDAT$L_XMT_MULTICAST_BYTES           = 48;
    /**
     * Bytes 54 and 55, after this 16-bit count, are unnamed, so the receive counters start at 56.
     */
    public static final int BUSDAT$W_OUTSTANDING_IO_COUNT          = 52;
    public static final int BUSDAT$L_RCV_MESSAGES                  = 56;
    public static final int BUSDAT$L_RCV_BYTES                     = 60;
    public static final int BUSDAT$L_RCV_MULTICAST_MSGS            = 64;
    public static final int BUSDAT$L_RCV_MULTICAST_BYTES           = 68;
    public static final int BUSDAT$L_LAST_EVENT_TYPE               = 72;
    public static final int BUSDAT$S_LAST_EVENT_TIME               = 8;
    /**
     * Four unnamed bytes, 76 to 79, follow the last event type so that the 8-byte event time
     * starts at 80.
     */
    public static final int BUSDAT$Q_LAST_EVENT_TIME               = 80;
    public static final int BUSDAT$W_PORT_USABLE_EVENT             = 88;
    public static final int BUSDAT$W_PORT_UNUSABLE_EVENT           = 90;
    public static final int BUSDAT$W_ADDRESS_CHANGE_EVENT          = 92;
    public static final int BUSDAT$W_RESTART_FAIL_EVENT            = 94;
    public static final int BUSDAT$W_CC_RCV_BAD_SCSSYSTEMID        = 96;
    public static final int BUSDAT$W_RCV_TR_MC                     = 98;
    public static final int BUSDAT$W_SHORT_CC_MSG                  = 100;
    public static final int BUSDAT$W_SHORT_DX_MSG                  = 102;
    public static final int BUSDAT$W_CH_ALLOC_FAIL                 = 104;
    public static final int BUSDAT$W_VC_ALLOC_FAIL                 = 106;
    public static final int BUSDAT$W_WRONG_PORT                    = 108;
    public static final int BUSDAT$W_PORT_DISABLED                 = 110;
    public static final int BUSDAT$S_LAST_ERROR_TIME               = 8;
    public static final int BUSDAT$Q_LAST_ERROR_TIME               = 112;
    public static final int BUSDAT$L_LAST_ERROR_REASON             = 120;
    public static final int BUSDAT$L_ERROR_COUNT                   = 124;
    public static final int BUSDAT$L_HELLO_XMT_ERRORS              = 128;
    public static final int BUSDAT$S_LAN_HARDWARE_ADDR             = 6;
    /**
     * Two 6-byte arrays, 132 to 137 and 138 to 143, close the version 1.1 record with no padding.
     */
    public static final int BUSDAT$AB_LAN_HARDWARE_ADDR            = 132;
    public static final int BUSDAT$S_CURRENT_LAN_ADDR              = 6;
    public static final int BUSDAT$AB_CURRENT_LAN_ADDR             = 138;
    public static final int BUSDAT$L_DBG0                          = 144;
    public static final int BUSDAT$L_DBG1                          = 148;
    public static final int BUSDAT$L_DBG2                          = 152;
    public static final int BUSDAT$L_DBG3                          = 156;
    public static final int BUSDAT$L_DBG4                          = 160;
    public static final int BUSDAT$L_DBG5                          = 164;
    public static final int BUSDAT$L_DBG6                          = 168;
    public static final int BUSDAT$L_DBG7                          = 172;

    /**
     * The LAN bus record is the bus data record with a 32-bit line speed inserted at 20 and 8-byte
     * counters added at 144, so BUSDAT offsets cannot be used on it wholesale.
     */
    public static final int BUSLAN$K_MAJOR                         = 1;
    /**
     * Its minor number is 2, while every other record in this file lists 1.
     */
    public static final int BUSLAN$K_MINOR                         = 2;
    /**
     * Fifteen 8-byte counters from 144 to 263 end at the version 1.1 length of 264. The debug
     * words fill 264 to 295 for version 1.2 at 296.
     */
    public static final int BUSLAN$K_V1_1_LEN                      = 264;
    public static final int BUSLAN$K_V1_2_LEN                      = 296;
    public static final int BUSLAN$S_BUS_HANDLE                    = 16;
    public static final int BUSLAN$R_BUS_HANDLE                    = 0;
    public static final int BUSLAN$L_STS                           = 16;
    public static final int BUSLAN$L_LINE_SPEED                    = 20;
    /**
     * From here to the last event type, every offset is four more than in BUSDAT: device type 20
     * becomes 24, and last event type 72 becomes 76.
     */
    public static final int BUSLAN$B_DEVICE_TYPE                   = 24;
    public static final int BUSLAN$B_RECEIVE_RING_SIZE             = 25;
    public static final int BUSLAN$W_BUFFER_SIZE                   = 26;
    public static final int BUSLAN$L_MGT_BUF_SIZE_CAP              = 28;
    public static final int BUSLAN$L_LOAD_CLASS                    = 32;
    public static final int BUSLAN$L_MGT_PRIORITY                  = 36;
    public static final int BUSLAN$L_XMT_MESSAGES                  = 40;
    public static final int BUSLAN$L_XMT_BYTES                     = 44;
    public static final int BUSLAN$L_XMT_MULTICAST_MSGS            = 48;
    public static final int BUSLAN$L_XMT_MULTICAST_BYTES           = 52;
    public static final int BUSLAN$W_OUTSTANDING_IO_COUNT          = 56;
    public static final int BUSLAN$L_RCV_MESSAGES                  = 60;
    public static final int BUSLAN$L_RCV_BYTES                     = 64;
    public static final int BUSLAN$L_RCV_MULTICAST_MSGS            = 68;
    public static final int BUSLAN$L_RCV_MULTICAST_BYTES           = 72;
    public static final int BUSLAN$L_LAST_EVENT_TYPE               = 76;
    public static final int BUSLAN$S_LAST_EVENT_TIME               = 8;
    /**
     * From the last event time onward the offsets match BUSDAT again (80, 88 to 110, 112 and on).
     * This is because the last event type fills 76 to 79, the four bytes left unnamed in the bus
     * data record.
     */
    public static final int BUSLAN$Q_LAST_EVENT_TIME               = 80;
    public static final int BUSLAN$W_PORT_USABLE_EVENT             = 88;
    public static final int BUSLAN$W_PORT_UNUSABLE_EVENT           = 90;
    public static final int BUSLAN$W_ADDRESS_CHANGE_EVENT          = 92;    
    public static final int BUSLAN$W_RESTART_FAIL_EVENT            = 94;
    public static final int BUSLAN$W_CC_RCV_BAD_SCSSYSTEMID        = 96;
    public static final int BUSLAN$W_RCV_TR_MC                     = 98;
    public static final int BUSLAN$W_SHORT_CC_MSG                  = 100;
    public static final int BUSLAN$W_SHORT_DX_MSG                  = 102;
    public static final int BUSLAN$W_CH_ALLOC_FAIL                 = 104;
    public static final int BUSLAN$W_VC_ALLOC_FAIL                 = 106;
    public static final int BUSLAN$W_WRONG_PORT                    = 108;
    public static final int BUSLAN$W_PORT_DISABLED                 = 110;
    public static final int BUSLAN$S_LAST_ERROR_TIME               = 8;
    public static final int BUSLAN$Q_LAST_ERROR_TIME               = 112;
    public static final int BUSLAN$L_LAST_ERROR_REASON             = 120;
    public static final int BUSLAN$L_ERROR_COUNT                   = 124;
    public static final int BUSLAN$L_HELLO_XMT_ERRORS              = 128;
    public static final int BUSLAN$S_LAN_HARDWARE_ADDR             = 6;
    public static final int BUSLAN$AB_LAN_HARDWARE_ADDR            = 132;
    public static final int BUSLAN$S_CURRENT_LAN_ADDR              = 6;
    public static final int BUSLAN$AB_CURRENT_LAN_ADDR             = 138;
    public static final int BUSLAN$S_LAN_RCV_PKT                   = 8;
    /**
     * The counter block starts at 144, where BUSDAT has its debug words, so a reader that handles
     * both records must branch on record type before reading offset 144.
     */
    public static final int BUSLAN$Q_LAN_RCV_PKT                   = 144;
    public static final int BUSLAN$S_LAN_RCV_MPKT                  = 8;
    public static final int BUSLAN$Q_LAN_RCV_MPKT                  = 152;
    public static final int BUSLAN$S_LAN_RCV_BYT                   = 8;
    public static final int BUSLAN$Q_LAN_RCV_BYT                   = 160;
    public static final int BUSLAN$S_LAN_RCV_MBYT                  = 8;
    public static final int BUSLAN$Q_LAN_RCV_MBYT                  = 168;
    public static final int BUSLAN$S_LAN_RCV_ERR                   = 8;
    public static final int BUSLAN$Q_LAN_RCV_ERR                   = 176;
    public static final int BUSLAN$S_LAN_SBUA                      = 8;
    public static final int BUSLAN$Q_LAN_SBUA                      = 184;
    public static final int BUSLAN$S_LAN_UBUA                      = 8;
    public static final int BUSLAN$Q_LAN_UBUA                      = 192;
    public static final int BUSLAN$S_LAN_IUREC                     = 8;
    public static final int BUSLAN$Q_LAN_IUREC                     = 200;
    public static final int BUSLAN$S_LAN_MUREC                     = 8;
    public static final int BUSLAN$Q_LAN_MUREC                     = 208;
    public static final int BUSLAN$S_LAN_XMT_PKT                   = 8;
    public static final int BUSLAN$Q_LAN_XMT_PKT                   = 216;
    public static final int BUSLAN$S_LAN_XMT_MPKT                  = 8;
    public static final int BUSLAN$Q_LAN_XMT_MPKT                  = 224;
    public static final int BUSLAN$S_LAN_XMT_BYT                   = 8;
    public static final int BUSLAN$Q_LAN_XMT_BYT                   = 232;
    public static final int BUSLAN$S_LAN_XMT_MBYT                  = 8;
    public static final int BUSLAN$Q_LAN_XMT_MBYT                  = 240;
    public static final int BUSLAN$S_LAN_XMT_ERR                   = 8;
    public static final int BUSLAN$Q_LAN_XMT_ERR                   = 248;
    public static final int BUSLAN$S_LAN_EVENTS                    = 8;
    public static final int BUSLAN$Q_LAN_EVENTS                    = 256;
    /**
     * Eight 32-bit debug words, 264 to 295, are present only in a reply of at least 296 bytes.
     */
    public static final int BUSLAN$L_DBG0                          = 264;
    public static final int BUSLAN$L_DBG1                          = 268;
    public static final int BUSLAN$L_DBG2                          = 272;
    public static final int BUSLAN$L_DBG3                          = 276;
    public static final int BUSLAN$L_DBG4                          = 280;
    public static final int BUSLAN$L_DBG5                          = 284;
    public static final int BUSLAN$L_DBG6                          = 288;
    public static final int BUSLAN$L_DBG7                          = 292;

    /**
     * The bus summary has a single fixed length of 104 bytes and no version lengths. It is packed:
     * every field starts where the one before it ends, including the 8-byte times at 56 and 72.
     */
    public static final int BUSSUM$K_MAJOR                         = 1;
    public static final int BUSSUM$K_MINOR                         = 1;
    public static final int BUSSUM$K_LENGTH                        = 104;
    public static final int BUSSUM$S_BUS_HANDLE                    = 16;
    public static final int BUSSUM$R_BUS_HANDLE                    = 0;
    public static final int BUSSUM$L_STS                           = 16;
    public static final int BUSSUM$B_DEVICE_TYPE                   = 20;
    public static final int BUSSUM$B_RECEIVE_RING_SIZE             = 21;
    public static final int BUSSUM$W_BUFFER_SIZE                   = 22;
    public static final int BUSSUM$L_MGT_BUF_SIZE_CAP              = 24;
    public static final int BUSSUM$L_LOAD_CLASS                    = 28;
    public static final int BUSSUM$L_MGT_PRIORITY                  = 32;
    public static final int BUSSUM$L_XMT_MESSAGES                  = 36;
    public static final int BUSSUM$L_XMT_BYTES                     = 40;
    public static final int BUSSUM$L_RCV_MESSAGES                  = 44;
    public static final int BUSSUM$L_RCV_BYTES                     = 48;
    public static final int BUSSUM$L_LAST_EVENT_TYPE               = 52;
    public static final int BUSSUM$S_LAST_EVENT_TIME               = 8;
    public static final int BUSSUM$Q_LAST_EVENT_TIME               = 56;
    public static final int BUSSUM$W_PORT_USABLE_EVENT             = 64;
    public static final int BUSSUM$W_PORT_UNUSABLE_EVENT           = 66;
    public static final int BUSSUM$W_ADDRESS_CHANGE_EVENT          = 68;
    public static final int BUSSUM$W_RESTART_FAIL_EVENT            = 70;
    public static final int BUSSUM$S_LAST_ERROR_TIME               = 8;
    public static final int BUSSUM$Q_LAST_ERROR_TIME               = 72;
    public static final int BUSSUM$L_LAST_ERROR_REASON             = 80;
    /**
     * Where BUSDAT and BUSLAN have one 32-bit error count, the summary holds separate receive and
     * transmit counts at 84 and 88.
     */
    public static final int BUSSUM$L_RCV_ERROR_COUNT               = 84;
    public static final int BUSSUM$L_XMT_ERROR_COUNT               = 88;
    public static final int BUSSUM$S_LAN_HARDWARE_ADDR             = 6;
    public static final int BUSSUM$AB_LAN_HARDWARE_ADDR            = 92;
    public static final int BUSSUM$S_CURRENT_LAN_ADDR              = 6;
    /**
     * The 6-byte array at 98 ends at 104, exactly BUSSUM$K_LENGTH.
     */
    public static final int BUSSUM$AB_CURRENT_LAN_ADDR             = 98;
}
