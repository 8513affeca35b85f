/*
 * Abstract base for LAN fix info objects, holding a display name and an integer type code, such as
 * the six constants below, that subclasses pass in to say which kind of LAN element they describe.
 */
package com.evnolia.am.analyzer.fix;

public abstract class VMSFixLanInfo {
			// LAN node fix info types
	public static final int VC = 1;
	public static final int CHAN = 2;
	public static final int ADAP = 3;
	public static final int INTER = 4;
	public static final int PORT = 5;
	public static final int CIRC = 6;
		

    private String sName;
    private int iType;
    
    public int getType() { return iType; }
      
    public String getName() { return sName; }
      
    protected VMSFixLanInfo(String name, int type){	
        this.sName     = name;
		this.iType = type;
    }
}
