/*
 * Byte offsets, sizes and code values for VMS program packets, chained so each region starts where
 * the previous one ends: a 20-byte LAN block at 0, a 20-byte AMDS header at 20, and the program
 * ids or output area at 40. VMSProgramDataObj implements the interface to use these names
 * unqualified.
 */
package com.evnolia.am.data.vms_prog;

/**
 * This Interface is used to store offsets and sizes used when reading
 *  packets containing information relevant to VMS Programs
 */

public interface PrgCodeConstantsPublic {

    // maximum number of program code template packets allowed
    public static final int NUM_PACKETS = 50;
    /**
     * Step value kept beside the 50-packet limit above; only the number is fixed here.
     */
    public static final int GROW_NUM_PACKETS = 10;


    // AMProg Version Numbers
    public static final int NT_PACKET_VERSION_MAX = 1;


    /**
     * The AMDS header position is derived from these two values, so changing either one moves
     * every absolute offset below it.
     */
    public static final int PACKET_LAN_DATA_SIZE = 20;
    public static final int PACKET_LAN_DATA_POS  = 0;
    /**
     * Offsets inside the LAN block: destination at 0, source at 6, data length at 12 and reserved
     * at 16, all within its 20 bytes.
     */
    public static final int PACKET_LAN_DEST_ADDR_AB = 0;
    public static final int PACKET_LAN_SRC_ADDR_AB = 6;
    public static final int PACKET_LAN_DATA_LEN_I  = 12;
    public static final int PACKET_LAN_RESERVED_I  = 16;


    // AMDS Header Constants
    public static final int PACKET_AMDS_HEADER_SIZE = 20;
    /**
     * 0 + 20 = 20. The header's first byte is the info byte, which holds one of the type values 1
     * to 4 below.
     */
    public static final int PACKET_AMDS_HEADER_POS = PACKET_LAN_DATA_POS + PACKET_LAN_DATA_SIZE;
    public static final int PACKET_AMDS_HEADER_INFO_B = PACKET_AMDS_HEADER_POS;

    public static final byte PACKET_AMDS_HEADER_HELLO =    1;
    public static final byte PACKET_AMDS_HEADER_CONTROL =  2;
    public static final byte PACKET_AMDS_HEADER_CLIST =    3;
    public static final byte PACKET_AMDS_HEADER_CRESPONSE= 4;

    /**
     * Flags byte at 21. The low two bits hold one of four password modes (0x00 to 0x03), and 0x04
     * and 0x08 are separate bits, so one mode can be OR-ed with either bit without overlap.
     */
    public static final int PACKET_AMDS_HEADER_FLAGS_B = PACKET_AMDS_HEADER_POS + 1;

    // flags for WNT node usage
    public static final byte PACKET_AMDS_HEADER_WNTNODE_ENCRYPTED_PASSWORD  = 0x00;
    public static final byte PACKET_AMDS_HEADER_WNTNODE_CLEARTEXT_PASSWORD  = 0x01;

    // flags for VMS node usage
    public static final byte PACKET_AMDS_HEADER_VMSNODE_ENCRYPTED_PASSWORD  = 0x02;
    public static final byte PACKET_AMDS_HEADER_VMSNODE_CLEARTEXT_PASSWORD  = 0x03;

    public static final byte PACKET_AMDS_HEADER_CHECKSUMMING_ALL_BYTES   = 0x04;

    public static final byte PACKET_AMDS_HEADER_APPEND_DC_PROG_DUMP_FLG = 0x08;

    /**
     * Header fields sit at 22, 23, 24, 26, 28 and 32. PROGRAM_B shares offset 24 with SEQ_S, and
     * the password field takes the last 8 bytes before the header ends at 40.
     */
    public static final int PACKET_AMDS_HEADER_ATI_B = PACKET_AMDS_HEADER_POS + 2;
    public static final int PACKET_AMDS_HEADER_ATO_B = PACKET_AMDS_HEADER_POS + 3;
    public static final int PACKET_AMDS_HEADER_SEQ_S = PACKET_AMDS_HEADER_POS + 4;
    public static final int PACKET_AMDS_HEADER_PROGRAM_B = PACKET_AMDS_HEADER_SEQ_S;
    public static final int PACKET_AMDS_HEADER_MEMSEQ_S = PACKET_AMDS_HEADER_POS + 6;
    public static final int PACKET_AMDS_HEADER_CHECKSUM_I = PACKET_AMDS_HEADER_POS + 8;
    public static final int PACKET_AMDS_HEADER_PASSWORD_AB = PACKET_AMDS_HEADER_POS + 12;

    /**
     * 20 + 20 = 40, the first byte after the header. The program ids (40 and 42) and the output or
     * error area below start at the same byte and cover the same bytes.
     */
    public static final int PACKET_AMDS_VMS_PRG_MAJOR_ID_S= PACKET_AMDS_HEADER_POS  + PACKET_AMDS_HEADER_SIZE;
    public static final int PACKET_AMDS_VMS_PRG_MINOR_ID_S= PACKET_AMDS_VMS_PRG_MAJOR_ID_S  + 2;

    public static final int PACKET_AMDS_PROTO_ID_SIZE = 4;

    // output or AMDS error
    public static final int PACKET_AMDS_OUTPUT_POS =  PACKET_AMDS_HEADER_POS  + PACKET_AMDS_HEADER_SIZE;
    /**
     * Error header: status at 40, PC at 42 and length at 44, which fills the 6 bytes given by the
     * size below.
     */
    public static final int PACKET_AMDS_ERROR_STATUS_S =  PACKET_AMDS_OUTPUT_POS;
    public static final int PACKET_AMDS_ERROR_PC_S = PACKET_AMDS_ERROR_STATUS_S + 2;
    public static final int PACKET_AMDS_ERROR_LEN_S = PACKET_AMDS_ERROR_PC_S + 2;
     public static final int PACKET_AMDS_ERROR_HEADER_SIZE = 6;

    /**
     * 1500 - 22 = 1478. PACKET_SIZE adds the 20-byte LAN block for 1498. PACKET_DATA_SIZE is a
     * separate literal and is not derived from these.
     */
    public static final int DATALINK_PACKET_SIZE = 1500-22;
    // size of the data portion of a packet
      public static final int PACKET_DATA_SIZE = 1454;
    // total size of a packet
    public static final int PACKET_SIZE = PACKET_LAN_DATA_SIZE + DATALINK_PACKET_SIZE;
    /**
     * A buffer holds one full packet, 1498 bytes.
     */
    public static final int PACKET_BUFFER_SIZE =  PACKET_SIZE;


    // AM Dispatcher Response Opcode
    public static final byte AM_LOADA_RB_OPCODE = (byte) 45;
    /**
     * Opcode byte values. Each *_SIZE constant gives its opcode's length as 1 byte.
     */
    public static final byte AM_WRITER_R_OPCODE = (byte) 17;

    public static final byte AM_LDR_RR_OPCODE = (byte) 22;
    public static final byte AM_LDR_RR_OPCODE_SIZE = (byte)1;

    public static final byte AM_MARK_OPCODE =  (byte) 4;
    public static final byte AM_MARK_OPCODE_SIZE = (byte)1;

    public static final byte AM_DONE_OPCODE =   (byte) 1;
    public static final byte AM_DONE_OPCODE_SIZE = (byte)1;


    /*-------------------- BEGIN BLOCKREQH -------------------------------*/

    public static final int REQH_REQ_LENGTH   = 0;

    /**
     * Offsets inside a request block: length at 0 and offset at 2. REQH_START (42) is a literal
     * absolute position and is not derived from the header constants.
     */
    public static final int REQH_REQ_OFFSET   = REQH_REQ_LENGTH + 2;

    public static final int REQH_START   = 42;
    public static final int REQH_LENGTH   = 3;

    /*-------------------- END BLOCKREQH -------------------------------*/

    /*-------------------- BEGIN RESPONSEH -------------------------------*/

    public static final int RESPH_RESP_LENGTH   = 0;


    public static final int RESPH_RESP_OFFSET   = RESPH_RESP_LENGTH + 2;


    /**
     * Response block fields relative to the block start: length at 0, offset at 2, padding at 3
     * and status at 4.
     */
    public static final int RESPH_RM_PADDING   = RESPH_RESP_OFFSET + 1;


    public static final int RESPH_RESP_STATUS   = RESPH_RM_PADDING + 1;


    /**
     * These are absolute packet positions: 40 + 2 = 42, then 46. The response block starts at 50
     * and is 8 bytes long.
     */
    public static final int RESP_CONTEXT   = PACKET_AMDS_OUTPUT_POS  +2;



    public static final int RESP_ABSTIME   = RESP_CONTEXT + 4;


    public static final int RESPH_START   = RESP_ABSTIME + 4;


    public static final int RESPH_LENGTH   = 8;

    /*-------------------- END RESPONSEH -------------------------------*/

}
