/*
 * Holds the fixed bounds and starting values for the VMS I/O filter as compile-time constants. The
 * key-only constructor of VMSConfigurationFilterIODataObj copies the package-private static
 * defaults into its public fields, one getter per field. A new I/O data object therefore starts
 * with each rate at 0.1, an open file count of 1 and each remaining count at 0. The public
 * instance getters give each value's minimum, maximum and step (Size), and also a scale for the
 * three rates.
 */
package com.evnolia.am.config.datafilter;

public class VMSConfigurationFilterIORefObj extends ConfigurationFilterBaseRefObj {
    
    private static final double dBIORateMin     =         0.0;
    private static final double dBIORateMax     = 90000000.0;
    /**
     * Each rate moves in steps of 0.1, so 0.0 to 90000000.0 spans 900000000 steps; the BIO, DIO
     * and PIO rates share identical bounds.
     */
    private static final double dBIORateSize    =       0.1;
    private static final double dBIORateScale   =       1.0;

    private static final double dDIORateMin     =         0.0;
    private static final double dDIORateMax     = 90000000.0;
    private static final double dDIORateSize    =       0.1;
    private static final double dDIORateScale   =       1.0;

    private static final double dPIORateMin     =         0.0;
    private static final double dPIORateMax     = 90000000.0;
    private static final double dPIORateSize    =       0.1;
    private static final double dPIORateScale   =       1.0;

    private static final int iOpenFileCountMin    =        0;
    /**
     * Open file count is capped at 90000000. That is ten times lower than the BIO, DIO and
     * byte-limit remaining caps of 900000000 below, and the same as the open-files-remaining cap.
     */
    private static final int iOpenFileCountMax    = 90000000; 
    private static final int iOpenFileCountSize   =        1;

    private static final int iBIORemainingMin     =         0;
    private static final int iBIORemainingMax     = 900000000; 
    private static final int iBIORemainingSize    =         1;

    private static final int iDIORemainingMin     =         0;
    private static final int iDIORemainingMax     = 900000000; 
    private static final int iDIORemainingSize    =         1;

    private static final int iBytlmRemainingMin     =         0;
    private static final int iBytlmRemainingMax     = 900000000; 
    private static final int iBytlmRemainingSize    =         1;

    private static final int iOpenFilesRemainingMin     =         0;
    private static final int iOpenFilesRemainingMax     =  90000000; 
    private static final int iOpenFilesRemainingSize    =         1;

    
    /**
     * Each rate starts at 0.1, exactly one step above its 0.0 minimum rather than at the minimum
     * itself.
     */
    private static final double dBIORate = 0.1;
    private static final double dDIORate = 0.1;
    private static final double dPIORate = 0.1;
    /**
     * Open file count starts at 1, one whole step above its minimum of 0.
     */
    private static final int    iOpenFileCount = 1;
            
    /**
     * The four remaining counts start at their minimum, 0.
     */
    private static final int    iBIORemaining       = 0;
    private static final int    iDIORemaining       = 0;
    private static final int    iBytlmRemaining     = 0;
    private static final int    iOpenFilesRemaining = 0;

    /**
     * The data object's key-only constructor reads these defaults. Its duplicate constructor skips
     * them, and duplicate copies every value from the source object instead.
     */
    static final double getBIORate()         { return dBIORate; }
    static final double getDIORate()         { return dDIORate; }
    static final double getPIORate()         { return dPIORate; }
    static final int    getOpenFileCount()   { return iOpenFileCount; }
    
    static final int    getBIORemaining()        { return iBIORemaining; }; 
    static final int    getDIORemaining()        { return iDIORemaining; }; 
    static final int    getBytlmRemaining()      { return iBytlmRemaining; }; 
    static final int    getOpenFilesRemaining()  { return iOpenFilesRemaining; }; 
    
    /**
     * The range getters are instance methods that return the same constants for every instance;
     * only the double-valued rates have a scale getter, and the int counts do not.
     */
    public double getBIORateMin()   { return dBIORateMin; }
    public double getBIORateMax()   { return dBIORateMax; }
    public double getBIORateSize()  { return dBIORateSize;}
    public double getBIORateScale() { return dBIORateScale;}
    
    public double getDIORateMin()   { return dDIORateMin; }
    public double getDIORateMax()   { return dDIORateMax; }
    public double getDIORateSize()  { return dDIORateSize;}
    public double getDIORateScale() { return dDIORateScale;}
    
    public double getPIORateMin()   { return dPIORateMin; }
    public double getPIORateMax()   { return dPIORateMax; }
    public double getPIORateSize()  { return dPIORateSize;}
    public double getPIORateScale() { return dPIORateScale;}
    
    public int  getOpenFileCountMin()                { return iOpenFileCountMin;    }
    public int  getOpenFileCountMax()                { return iOpenFileCountMax;    }
    public int  getOpenFileCountSize()               { return iOpenFileCountSize;   }
    
    public int  getBIORemainingMin()                 { return iBIORemainingMin; }
    public int  getBIORemainingMax()                 { return iBIORemainingMax; }
    public int  getBIORemainingSize()                { return iBIORemainingSize;}

    public int  getDIORemainingMin()                 { return iDIORemainingMin; }
    public int  getDIORemainingMax()                 { return iDIORemainingMax; }
    public int  getDIORemainingSize()                { return iDIORemainingSize;}

    public int  getBytlmRemainingMin()               { return iBytlmRemainingMin; }
    public int  getBytlmRemainingMax()               { return iBytlmRemainingMax; }
    public int  getBytlmRemainingSize()              { return iBytlmRemainingSize;}

    public int  getOpenFilesRemainingMin()          { return iOpenFilesRemainingMin; }
    public int  getOpenFilesRemainingMax()          { return iOpenFilesRemainingMax; }
    public int  getOpenFilesRemainingSize()         { return iOpenFilesRemainingSize;}



    /**
     * Constructor for configuration filter reference (information) object obj.
     * 
     * @param sRefObjKey the reference lookup key for this reference object.
     */
    public VMSConfigurationFilterIORefObj(String sRefObjKey) {
        // The key and the flag true are passed to the base reference object; no per-instance state
        // is added here.
        super(sRefObjKey, true);
    }


}
