/*
 * Holds the fixed bounds, starting values and checkbox labels for the VMS disk volume filter, all
 * as compile-time constants. The public instance getters give the allowed minimum, maximum and
 * step (Size) for each numeric value, plus the label text. The package-private static getters
 * return the starting values and need no instance. No field changes after class loading.
 */
package com.evnolia.am.config.datafilter;

public class VMSConfigurationFilterDiskVolumeRefObj extends ConfigurationFilterBaseRefObj {
    
    private static final int iUsedBlocksMin     =           0;
    /**
     * An int bound of 1000000000 stays below Integer.MAX_VALUE (2147483647), so any used-block
     * count in range fits an int; the free-block range below uses the same limit.
     */
    private static final int iUsedBlocksMax     = 1000000000; 
    private static final int iUsedBlocksSize    =           1;
    
    private static final int iPercentUsedMin    =   0;
    /**
     * Percent used runs from 0 to 100 in whole steps of 1, giving 101 possible settings.
     */
    private static final int iPercentUsedMax    = 100;
    private static final int iPercentUsedSize   =   1;
    
    private static final int iFreeBlocksMin     =           0;
    private static final int iFreeBlocksMax     = 1000000000;
    private static final int iFreeBlocksSize    =           1;

    private static final double dQueueLengthMin   =        0.0;
    private static final double dQueueLengthMax   = 900000.0;
    /**
     * Queue length moves in steps of 0.1, so the range 0.0 to 900000.0 spans 9000000 steps;
     * getQueueLengthScale returns the scale of 1.0 as it stands.
     */
    private static final double dQueueLengthSize  =      0.1;  
    private static final double dQueueLengthScale =      1.0;  

    private static final double dOperationsMin    =         0.0;
    private static final double dOperationsMax    = 900000000.0;
    /**
     * Operations uses the same 0.1 step as queue length, over a range a thousand times wider: 0.0
     * to 900000000.0.
     */
    private static final double dOperationsSize   =       0.1; 
    private static final double dOperationsScale  =       1.0; 
    
    /**
     * The three device labels differ only in trailing spaces (none, one and two), so String.equals
     * tells them apart even though they print the same.
     */
    private static final String sIsaRAMDiskLabel          = "Show devices";
    private static final String sIsaReadOnlyDiskLabel     = "Show devices ";
    private static final String sIsaSecondaryPSDiskLabel  = "Show devices  ";
    private static final String sUseUserDiskFilterLabel   = "Use device filter";

    private static final int iUsedBlocks                  =     0;
    /**
     * Percent used starts at 50, the middle of its 0 to 100 range; the two block counts and the
     * two doubles start at their minimum, zero.
     */
    private static final int iPercentUsed                 =    50;
    private static final int iFreeBlocks                  =     0;

    private static final double dQueueLength              =   0.0;
    private static final double dOperations               =   0.0;

    /**
     * All three device-type flags and the user filter flag start false, and the user filter text
     * starts empty.
     */
    private static final boolean bARAMDisk                = false;
    private static final boolean bAReadOnlyDisk           = false;
    private static final boolean bASecondaryPSDisk        = false;
    private static final boolean bUseUserDiskFilter       = false;
    private static final String  sUserDiskFilter          = "";

    /**
     * These static getters have package access, so only classes in this package can read the
     * defaults, and no instance is needed to read them.
     */
    static final int getUsedBlocks()                                 { return iUsedBlocks;             }
    static final int getPercentUsed()                                { return iPercentUsed;            }
    static final int getFreeBlocks()                                 { return iFreeBlocks;             }

    static final double getQueueLength()                              { return dQueueLength;            }
    static final double getOperations()                               { return dOperations;             }

    static final boolean isaRAMDisk()                              { return bARAMDisk;                  }
    static final boolean isaReadOnlyDisk()                         { return bAReadOnlyDisk;             }
    static final boolean isaSecondaryPSDisk()                      { return bASecondaryPSDisk;          }
    static final boolean isUseUserDiskFilter()                     { return bUseUserDiskFilter;         }
    
    static final String getUserDiskFilter()                          { return sUserDiskFilter;          }
    
    /**
     * The range getters are instance methods, but they return the same constants for every
     * instance, whatever its key.
     */
    public int  getUsedBlocksMin()                           { return iUsedBlocksMin;               }
    public int  getUsedBlocksMax()                           { return iUsedBlocksMax;               }
    public int  getUsedBlocksSize()                          { return iUsedBlocksSize;              }
    
    public int  getPercentUsedMin()                          { return iPercentUsedMin;              }
    public int  getPercentUsedMax()                          { return iPercentUsedMax;              }
    public int  getPercentUsedSize()                         { return iPercentUsedSize;             }

    public int  getFreeBlocksMin()                           { return iFreeBlocksMin;               }
    public int  getFreeBlocksMax()                           { return iFreeBlocksMax;               }
    public int  getFreeBlocksSize()                          { return iFreeBlocksSize;              }

    public double getQueueLengthMin()                         { return dQueueLengthMin;              }
    public double getQueueLengthMax()                         { return dQueueLengthMax;              }
    public double getQueueLengthSize()                        { return dQueueLengthSize;             }
    public double getQueueLengthScale()                       { return dQueueLengthScale;            }

    public double getOperationsMin()                          { return dOperationsMin;               }
    public double getOperationsMax()                          { return dOperationsMax;               }
    public double getOperationsSize()                         { return dOperationsSize;              }
    public double getOperationsScale()                        { return dOperationsScale;             }

    public String getIsaRAMDiskLabel()                       { return sIsaRAMDiskLabel;             }
    public String getIsaReadOnlyDiskLabel()                  { return sIsaReadOnlyDiskLabel;        }
    public String getIsaSecondaryPSDiskLabel()               { return sIsaSecondaryPSDiskLabel;     }

    public String getUseUserDiskFilterLabel()                   { return  sUseUserDiskFilterLabel;     }
    
    /**
     * Constructor for configuration filter reference (information) object obj.
     * 
     * @param sRefObjKey the reference lookup key for this reference object.
     */
    public VMSConfigurationFilterDiskVolumeRefObj(String sRefObjKey) {
        // The key and the flag true are passed to the base reference object; this class adds no
        // per-instance state.
        super(sRefObjKey, true);
    }


}
