/*
 * Holds, as constants, the subfunction codes and byte layouts of the buffers passed to and from
 * SCA management: port and circuit name selectors, action parameter blocks, and the port and
 * circuit data records. In each layout an S_ constant is a field size and a T_, B_, W_, L_, Q_ or
 * R_ constant is a byte offset, as the name fields show by each one ending where the next begins.
 * Interface fields are static and final, so implementing classes can use them unqualified.
 */
package com.evnolia.am.lib;

public interface ScaMgtDef {
    //SCA management subfunction codes
    public int SCAMGT$K_PORT_GET             = 65;
    public int SCAMGT$K_CIRC_GET             = 66;
    public int SCAMGT$K_PORT_SET_PRIORITY    = 67;
    public int SCAMGT$K_CIRC_SET_PRIORITY    = 68;

    //EQUATES for SCA Action routine
    public int SCAACT$K_SCA_FIRST_SCA_CODE   = 64;
    /**
     * The action range starts at 64 and spans 64 codes, so it covers 64 through 127, which
     * includes the four subfunction codes 65 to 68 above.
     */
    public int SCAACT$K_SCA_NUM_SCA_CODES    = 64;

    //port name structure
    public int    PORTNAM$K_LENGTH           = 16;
    public int    PORTNAM$S_PORTNAME         = 8;
    public int    PORTNAM$T_PORTNAME         = 0;
    /**
     * The 8-byte name fills offsets 0 to 7 and the selector byte sits at 8, inside the 16-byte
     * total length.
     */
    public int    PORTNAM$B_PORT_SEL         = 8;       

    //SCAMGT$PORT_GET_CIRC structure
    public int CIRCNAM$K_LENGTH        = 48;
    public int CIRCNAM$S_NODENAME      = 16;
    public int CIRCNAM$T_NODENAME      = 0;
    public int CIRCNAM$S_PORTNAME      = 16;
    public int CIRCNAM$T_PORTNAME      = 16;
    public int CIRCNAM$S_RSTATION_NUM  = 8;
    public int CIRCNAM$Q_RSTATION_NUM  = 32;
    public int CIRCNAM$S_RSTATION_CHAR = 8;
    /**
     * Both remote station fields start at offset 32 with size 8, so they are two views of the same
     * bytes; the selector at 40 falls within the 48-byte record.
     */
    public int CIRCNAM$T_RSTATION_CHAR = 32;
    public int CIRCNAM$B_CIRC_SEL      = 40;

    //action parameters structure for SCAMGT$GET_PORT_CIRCS

    public int   CIRCACT$K_MAJOR               = 1;
    public int   CIRCACT$K_MINOR               = 1;
    public int   CIRCACT$K_ACT_PARAMS_V1_1_LEN = 8;
    /**
     * The minimum accepted length equals the version 1.1 length of 8 bytes.
     */
    public int   CIRCACT$K_MIN_LEN             = CIRCACT$K_ACT_PARAMS_V1_1_LEN;

    //action parameters for setting/getting circuit OBJECT SCAMGT structure
    //selection prior to SCAMGT$SET_CIRC_PRIORITY
    public int CIRCACT$R_SELCIRCS          = 8;

    public int CIRCACT$S_CIRCACT         = 8;
    public int CIRCACT$S_ACT_PARAMS      = 8;
    public int CIRCACT$R_ACT_PARAMS      = 0;
    public int CIRCACT$B_ACT_PAR_LEN     = 0;
    public int CIRCACT$L_PARAMS          = 4;
    /**
     * The length byte is at offset 0, and the parameters longword and the new priority byte share
     * offset 4.
     */
    public int CIRCACT$B_NEW_MGT_PRIORITY= 4;       



    //action parameter structure for port actions
    public int PORTACT$K_MAJOR                = 1;
    public int PORTACT$K_MINOR                = 1;
    public int PORTACT$K_ACT_PARAMS_V1_1_LEN  = 8;
    public int PORTACT$K_MIN_LEN              = PORTACT$K_ACT_PARAMS_V1_1_LEN;



    //define the selection blocks for port actions   
    public int PORTACT$R_SELPORTS       = 8;

/*
 * Now define the actual structure for ACT PARAMS
 */

    public int PORTACT$S_ACT_PARAMS       = 8;
    public int PORTACT$S_PORTACT          = 8;

    public int PORTACT$R_ACT_PARAMS       = 0;
    public int PORTACT$B_ACT_PAR_LEN      = 0;
    public int PORTACT$L_PARAMS           = 4;
    /**
     * This block matches the circuit action block: length byte at 0, parameters and new priority
     * both at 4, and selection at 8.
     */
    public int PORTACT$B_NEW_MGT_PRIORITY = 4;

/*
 * Define the Port data structure which is the returned data from the Port
 *  display routine
 */

    public int PORTDAT$K_MAJOR           = 1;
    public int PORTDAT$K_MINOR           = 1;
    public int PORTDAT$K_V1_1_LEN        = 72;
    public int PORTDAT$K_LENGTH          = PORTDAT$K_V1_1_LEN;



    public int PORTDAT$S_PORT_HANDLE     = 16;
    public int PORTDAT$R_PORT_HANDLE     = 0;

    /**
     * After the 16-byte handle, thirteen 4-byte fields run from 16 to 64 in steps of 4.
     */
    public int PORTDAT$L_MGT_PRIORITY    = 16;
    public int PORTDAT$L_DG_XMT          = 20;
    public int PORTDAT$L_DG_RCV          = 24;
    public int PORTDAT$L_MSG_XMT         = 28;
    public int PORTDAT$L_MSG_RCV         = 32;
    public int PORTDAT$L_NUM_MAP         = 36;
    public int PORTDAT$L_BYTES_MAPPED    = 40;
    public int PORTDAT$L_PDT             = 44;
    public int PORTDAT$L_BYTES_DG_XMT_PEAK   = 48;
    public int PORTDAT$L_BYTES_DG_RCV_PEAK   = 52;
    public int PORTDAT$L_BYTES_MSG_XMT_PEAK  = 56;
    public int PORTDAT$L_BYTES_MSG_RCV_PEAK  = 60;
    public int PORTDAT$L_BYTES_MAPPED_PEAK   = 64;
    /**
     * The 2-byte load class at 68 ends at 70, within the 72-byte record length.
     */
    public int PORTDAT$W_LOAD_CLASS      = 68;

/*
 * Now define the circuit data structure
 */

    public int CIRCDAT$K_MAJOR   = 1;
    public int CIRCDAT$K_MINOR   = 1;
    public int CIRCDAT$K_V1_1_LEN = 64;
    public int CIRCDAT$K_LENGTH   = CIRCDAT$K_V1_1_LEN;
    public int CIRCDAT$S_NODENAME = 16;
    public int CIRCDAT$T_NODENAME = 0;
    public int CIRCDAT$S_PORTNAME = 16;
    public int CIRCDAT$T_PORTNAME = 16;
    public int CIRCDAT$S_RSTATION = 6;
    /**
     * The 6-byte remote station at 32 ends at 38, and the state word follows at 40.
     */
    public int CIRCDAT$B_RSTATION = 32;
    public int CIRCDAT$W_STATE    = 40;
    public int CIRCDAT$L_REMOTE_TYPE = 44;
    public int CIRCDAT$L_PRIORITY    = 48;
    public int CIRCDAT$L_MGT_PRIORITY= 52;
    public int CIRCDAT$L_LOAD_CLASS  = 56;
    /**
     * Four longwords run from 44 to 56, and the one-byte remote state at 60 lies inside the
     * 64-byte record.
     */
    public int CIRCDAT$B_RSTATE      = 60;

}
