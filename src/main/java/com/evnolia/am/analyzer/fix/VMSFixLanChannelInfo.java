/*
 * Holds one LAN channel's details: the local and remote device names, the channel hint and the
 * management priority, hop and buffer-size values, added to the virtual-circuit fields and tagged
 * with the CHAN type.
 */
package com.evnolia.am.analyzer.fix;

public class VMSFixLanChannelInfo  extends VMSFixLanVCInfo {
    private String sBusDev;
    private String sRmtDev;
    private int iChHint;
    private int iMgtPriority;
    private int iMgtHops;
    private int iMgtBufSize;
    private boolean bIsIPChannel;

   
    public String getBusDev() { return sBusDev; }
    public String getRmtDev() { return sRmtDev; }
    public int getChHint(){ return iChHint; }
    public int getMgtPriority() { return iMgtPriority; }
    public int getMgtHops() { return iMgtHops; }
    public int getMgtBufSize() { return iMgtBufSize; }
    public boolean isIPChannel() { return bIsIPChannel; }

    public VMSFixLanChannelInfo(String name, String sNodeName, int vcHint,
                                String busDev,
                                String rmtDev,
                                int hint,                                
                                int mgtPriority,
                                int mgtHops,
                                int mgtBufSize) {
        // vcHint goes to the base class as the parent circuit's hint, and hint is kept as the
        // channel's own; the circuit's window, checksum and compression fields stay at their
        // defaults.
        super(name,sNodeName,vcHint,CHAN);     
        sBusDev = busDev;
        sRmtDev = rmtDev;
        iChHint = hint;
        iMgtPriority = mgtPriority;
        iMgtHops = mgtHops;
        iMgtBufSize = mgtBufSize;
        
    }
     

}
