/*
 * Supplies fixed reference data for a page and swap file filter: the minimum, maximum and step of
 * five integer settings, two checkbox labels, and default values for those settings and two flags.
 * The public instance getters return the limits and labels, and the package-private static getters
 * return the defaults. Every value is a compile-time constant, so each instance returns the same
 * numbers whatever key it was built with; the key only goes to the base class.
 */
package com.evnolia.am.config.datafilter;

/**
 * Reference data for the VMS page/swap file filter: limits, step sizes, labels and default values.
 */
public class VMSConfigurationFilterPageSwapRefObj extends ConfigurationFilterBaseRefObj
{
    // Specific reference data.
    private static final int iUsedBlocksMin                   = 0;
    /**
     * Block counts may range up to 1,000,000,000, which fits in an int (maximum 2,147,483,647), so
     * no getter here can overflow.
     */
    private static final int iUsedBlocksMax                   = 1000000000;
    private static final int iUsedBlocksSize                  = 1;

    /**
     * Percentages run 0..100 in steps of 1, which gives 101 possible values; the swap percentage
     * below uses the same range.
     */
    private static final int iPagePercentUsedMin              = 0;
    private static final int iPagePercentUsedMax              = 100;
    private static final int iPagePercentUsedSize             = 1;

    private static final int iSwapPercentUsedMin              = 0;
    private static final int iSwapPercentUsedMax              = 100;
    private static final int iSwapPercentUsedSize             = 1;

    private static final int iTotalBlocksMin                  = 0;
    private static final int iTotalBlocksMax                  = 1000000000;
    private static final int iTotalBlocksSize                 = 1;

    private static final int iReuseableBlocksMin              = 0;
    private static final int iReuseableBlocksMax              = 1000000000;
    private static final int iReuseableBlocksSize             = 1;

    private static final String sIsaPageFileLabel             = "Show page files";
    private static final String sIsaSwapFileLabel             = "Show swap files";


    // Default values.
    private static final int iUsedBlocks                      = 0;
    /**
     * Each default lies inside its range above (page 5 and swap 30 within 0..100, block counts 0
     * within 0..1,000,000,000); nothing in this class checks that, so keep it true when editing.
     */
    private static final int iPagePercentUsed                 = 5;
    private static final int iSwapPercentUsed                 = 30;
    private static final int iTotalBlocks                     = 0;
    private static final int iReuseableBlocks                 = 0;

    private static final boolean bAPageFile                   = true;
    private static final boolean bASwapFile                   = true;


    /**
     * The default getters are static and package-private, so code in this package can read them
     * without an instance, unlike the public per-instance limit getters below.
     */
    static final int getUsedBlocks()
    {
        return(iUsedBlocks);
    }

    static final int getPagePercentUsed()
    {
        return(iPagePercentUsed);
    }

    static final int getSwapPercentUsed()
    {
        return(iSwapPercentUsed);
    }

    static final int getTotalBlocks()
    {
        return(iTotalBlocks);
    }

    static final int getReuseableBlocks()
    {
        return(iReuseableBlocks);
    }

    static final boolean isaPageFile()
    {
        return(bAPageFile);
    }

    static final boolean isaSwapFile()
    {
        return(bASwapFile);
    }


    public int getUsedBlocksMin()
    {
        return(iUsedBlocksMin);
    }

    public int getUsedBlocksMax()
    {
        return(iUsedBlocksMax);
    }

    public int getUsedBlocksSize()
    {
        return(iUsedBlocksSize);
    }


    public int getPagePercentUsedMin()
    {
        return(iPagePercentUsedMin);
    }

    public int getPagePercentUsedMax()
    {
        return(iPagePercentUsedMax);
    }

    public int getPagePercentUsedSize()
    {
        return(iPagePercentUsedSize);
    }


    public int getSwapPercentUsedMin()
    {
        return(iSwapPercentUsedMin);
    }

    public int getSwapPercentUsedMax()
    {
        return(iSwapPercentUsedMax);
    }

    public int getSwapPercentUsedSize()
    {
        return(iSwapPercentUsedSize);
    }


    public int getTotalBlocksMin()
    {
        return(iTotalBlocksMin);
    }

    public int getTotalBlocksMax()
    {
        return(iTotalBlocksMax);
    }

    public int getTotalBlocksSize()
    {
        return(iTotalBlocksSize);
    }


    public int getReuseableBlocksMin()
    {
        return(iReuseableBlocksMin);
    }

    public int getReuseableBlocksMax()
    {
        return(iReuseableBlocksMax);
    }

    public int getReuseableBlocksSize()
    {
        return(iReuseableBlocksSize);
    }


    public String getIsaPageFileLabel()
    {
        return(sIsaPageFileLabel);
    }

    public String getIsaSwapFileLabel()
    {
        return(sIsaSwapFileLabel);
    }


    /**
     * Sets no state of its own; the key and a fixed true flag go to the base constructor.
     */
    public VMSConfigurationFilterPageSwapRefObj(String sRefObjKey)
    {
        super(sRefObjKey, true);
    }
}
