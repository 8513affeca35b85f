/*
 * Describes one LAN virtual circuit by name, node and hint, and serves as the base for channel
 * info, which uses the four-argument constructor with its own type code.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.vms.clu.hw.IVCSumLANData;

public class VMSFixLanVCInfo extends VMSFixLanInfo {
            
    private String sNodeName;
    private int iVCHint;
    private int iMaxXmtWinSiz;
    private int iMaxRcvWinSiz;
    private boolean bChecksumming;
    private boolean bCompression;
    private int iECSMaxDelay;
    
    public String getNodeName() { return sNodeName; }
    public int getVCHint() { return iVCHint; }
    public int getMaxXmtWinSiz() { return iMaxXmtWinSiz; }
    public int getMaxRcvWinSiz() { return iMaxRcvWinSiz; }
    public int getECSMaxDelay() { return iECSMaxDelay; }
    public boolean getChecksumming() { return bChecksumming; }
    public boolean getCompression() { return bCompression; }
    
    public VMSFixLanVCInfo(String name, String node, IVCSumLANData vc){
        // Delegates with the VC type code, then fills the circuit settings from the summary data;
        // both window sizes are set to zero rather than read.
        this(name, node,  vc.getHint(), VC);  
        
        iMaxXmtWinSiz = 0;
        iMaxRcvWinSiz = 0;
        iECSMaxDelay = vc.getMgtECSSpdDemote();
        bChecksumming = vc.isChecksummingOn();
        bCompression =  vc.isCompressionOn();
    }

    /**
     * Fields set only by the summary-data constructor keep Java defaults here, zero and false.
     */
    public VMSFixLanVCInfo(String name, String node, int hint, int type){
        super(name, type);
        this.sNodeName = node;
        this.iVCHint = hint;
    }
    
    
}
