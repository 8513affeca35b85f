/*
 * Turns numeric codes reported by the data collector into display strings. One table is a
 * Hashtable for the sparse r_port codes, filled once by the static initializer. The other three
 * are arrays where the code is the index. Every lookup returns a fallback string instead of null
 * when the code is too large or not mapped, so callers can show the result directly.
 */
package com.evnolia.am.data.vms;

import java.util.Hashtable;

public class VMSLookUpTable {

        /*
          For datacollector
        */
    private static final Hashtable hRPort = new Hashtable (60);
    /**
     * Index is the code: 0 "CLOSED" up to 3 "OPEN".
     */
    private static final String[] sSCASumState = {"CLOSED", "ST_SENT", "ST_REC", "OPEN"};
    /**
     * Twelve states, codes 0 through 11, in this exact order.
     */
    private static final String[] sCDTSumState =
        {"CLOSED", "LISTEN", "OPEN", "DISC_ACK",
         "DISC_REC", "DISC_SENT", "DISC_MTCH", "CON_SENT",
         "CON_ACK", "CON_REC", "ACCP_SENT",     "REJ_SENT"};

    /**
     * Each entry's position is its device code (0 to 99), so new names must be added at the end.
     * Inserting one earlier would shift every later code.
     */
    private static final String[] sNISCADevice = {"No Channel", // 0
        "DMC11", // 1
        "DMR11", // 2
        "XK_3271",  // 3
        "XJ_2780", // 4
        "NW_X25",// 5
        "NV_X29", // 6
        "SB_ISB11", // 7
        "MX_MUX200", // 8
        "DMP11", // 9
        "DMF32", // 10
        "XV_3271", // 11
        "CI", // 12
        "NI", //13
        "DEUNA", //14
        "YN_X25", //15
        "YO_X25", // 16
        "YP_ADCCP", // 17
        "YQ_3271", // 18
        "YR_DDCMP", //19
        "YS_SDLC", //20
        "UK_KTC32", //21
        "DEQNA", // 22
        "DMV11", // 23
        "ES_LANCE", // 24
        "DELUA", // 25
        "NQ_3271", //26
        "DMB32", //27
        "YI_KMS11K", // 28
        "ET_DEBNA", // 29
        "SJ_DSV11", // 30
        "SL_DSB32", // 31
        "ZS_DST32", // 32
        "XQ_DELQA", // 33
        "ET_DEBNI", // 34
        "EZ_SGEC", // 35
        "EX_DEMNA", // 36
        "DIV32", //37
        "XQ_DEQTA", //38
        "FT_NI", // 39
        "EP_LANCE", // 40
        "KWV32", // 41
        "SM_DSF32", // 42
        "FX_DEMFA", //43
        "SF_DSF32", //44
        "SE_DUP11", //45
        "SE_DPV11", //46
        "ZT_DSW", // 47
        "FC_DEFZA", // 48
        "EC_PMAD", //49
        "EZ_TGEC", //50
        "EA_DEANA", // 51
        "EY_NITC2", // 52
        "ER_DE422", // 53
        "ER_DE200", // 54
        "EW_TULIP", //55
        "FA_DEFAA",//56
        "FC_DEFTA",//57
        "FQ_DEFQA", //58
        "FR_DEFEA", // 59
        "FW_DEFPA", // 60
        "IC_DETRA", //61
        "IQ_DEQRA", //62
        "IR_DW300", // 63
        "ZR_SCC", // 64
        "ZY_DSYT1", // 65
        "ZE_DNSES", // 66
        "ER_DE425", // 67
        "EW_DE435", // 68
        "ER_DE205", //69
        "HC_OTTO", //70
        "ZS_PBXDI", //71
        "EL_ELAN", // 72
        "HW_OTTO", // 73
        "EO_3C598", // 74
        "IW_TC4048", // 75
        "EW_DE450", // 76
        "EW_DE500", //77
        "CL_CLIP", //78
        "ZW_PBXDP", // 79
        "HW_METEOR", //80
        "ER_DE305", // 81
        "EW_DEGPA", //82
        "IW_RACORE", //83
        "EB_SMLAN", //84
        "EI_82558", //85
        "EI_82559", //86
        "HW_HE622", //87
        "HW_HE155", //88
        "EW_BCM5703", //89
        "EW_BCM5704", //90
        "EW_XFRAME",  //91
        "EW_BCM5701", //92
        "LL_LLAN", //93
        "EG_ELP_FC", //94
        "EG_Q_FC", //95
        "EI_82540", //96
        "VL_VLAN", //97
        "EW_BCM5715", //98
        "EI_AVIO"};

    /**
     * A private constructor means the class is used only through its static methods.
     */
    private VMSLookUpTable(){
    }

    /**
     * Looks up the boxed key in hRPort. Keys with no entry give "UNKNOWN " plus the number, e.g. 5
     * gives "UNKNOWN 5", since 5 is not among the keys put below.
     */
    public static String mapRPortToStr(int iKey){
        /* used for translating r_port */
        String s = (String) hRPort.get(Integer.valueOf(iKey));
        if (s == null)
            s = new String ("UNKNOWN " + iKey);
        
        return s;
    }

    /**
     * Only the upper bound is checked, so callers must pass a non-negative code. Example: 2 gives
     * "ST_REC"; 4 or more gives "VC_FAIL".
     */
    public static String mapSCASumStateToStr(int iIndex){
        /* used for translating sus_req and ves_req */
        if (iIndex < sSCASumState.length) {
            return sSCASumState[iIndex];
        }
        return "VC_FAIL";
    }
    /**
     * Example: 11 gives "REJ_SENT", the last entry; 12 or more gives "VC_FAIL".
     */
    public static String mapCDTSumStateToStr(int iIndex){
        /* used for translating scs_state */
        if (iIndex < sCDTSumState.length) {
            return sCDTSumState[iIndex];
        }
        return "VC_FAIL";
    }
    /**
     * Example: 99 gives "EI_AVIO"; 100 or more gives "Unknown Type". A negative code is not
     * handled here.
     */
    public static String mapNISCADeviceToStr(int iIndex){
        /* used for translating sc_val */
        
        if (iIndex < sNISCADevice.length) {
            return sNISCADevice[iIndex];
        }
        return "Unknown Type";
    }

    static {
        // Runs once when the class loads, before any lookup can happen. It adds 47 sparse keys
        // into a table sized for 60, and later calls only read from it.
        hRPort.put(Integer.valueOf(2), "CI780");
        hRPort.put(Integer.valueOf(4), "HSC");
        hRPort.put(Integer.valueOf(6), "KLIPA");
        hRPort.put(Integer.valueOf(7), "CINT");
        hRPort.put(Integer.valueOf(8), "LAN");
        hRPort.put(Integer.valueOf(9), "PASSTH");
        hRPort.put(Integer.valueOf(11), "CIBCA");
        hRPort.put(Integer.valueOf(12), "BVPSSP");
        hRPort.put(Integer.valueOf(13), "BVNPI");
        hRPort.put(Integer.valueOf(14), "CIXCD");
        hRPort.put(Integer.valueOf(16), "CIXCDAC");
        hRPort.put(Integer.valueOf(17), "CITCA");
        hRPort.put(Integer.valueOf(18), "CIPCA");
        hRPort.put(Integer.valueOf(19), "MC");
        hRPort.put(Integer.valueOf(20), "SMCI");
        hRPort.put(Integer.valueOf(32), "CISII");
        hRPort.put(Integer.valueOf(33), "KFQSA");
        hRPort.put(Integer.valueOf(34), "SHAC");
        hRPort.put(Integer.valueOf(35), "XON");
        hRPort.put(Integer.valueOf(36), "SWIFT");
        hRPort.put(Integer.valueOf(37), "KFMSA");
        hRPort.put(Integer.valueOf(38), "N710-DSSI");
        hRPort.put(Integer.valueOf(39), "KFMSB");
        hRPort.put(Integer.valueOf(48), "RF71");
        hRPort.put(Integer.valueOf(49), "RF30");
        hRPort.put(Integer.valueOf(50), "RF31");
        hRPort.put(Integer.valueOf(51), "RF72");
        hRPort.put(Integer.valueOf(52), "RF32");
        hRPort.put(Integer.valueOf(53), "RF73");
        hRPort.put(Integer.valueOf(54), "RF31F");
        hRPort.put(Integer.valueOf(55), "RF35");
        hRPort.put(Integer.valueOf(58), "RF36");
        hRPort.put(Integer.valueOf(59), "RF37");
        hRPort.put(Integer.valueOf(60), "RF74");
        hRPort.put(Integer.valueOf(61), "RF75");
        hRPort.put(Integer.valueOf(64), "TF70");
        hRPort.put(Integer.valueOf(65), "TF85");
        hRPort.put(Integer.valueOf(66), "TF86");
        hRPort.put(Integer.valueOf(80), "HSJ");
        hRPort.put(Integer.valueOf(81), "HSD");
        hRPort.put(Integer.valueOf(82), "HSF");
        hRPort.put(Integer.valueOf(83), "HSJ80");
        hRPort.put(Integer.valueOf(96), "EF51");
        hRPort.put(Integer.valueOf(97), "EF52");
        hRPort.put(Integer.valueOf(98), "EF53");
        hRPort.put(Integer.valueOf(99), "EF54");
        hRPort.put(Integer.valueOf(100), "EF58");
    }
}
