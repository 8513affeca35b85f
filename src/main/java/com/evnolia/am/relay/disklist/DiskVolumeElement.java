/*
 * Carries one disk's volume figures for the disk survey: free, maximum and used blocks, manager
 * and status codes, queue length, operation rate, volume and expansion sizes, and flags for RAM,
 * read-only, page/swap and known free space. DiskFilterVolume builds these and tests them against
 * the user's volume filter.
 */
package com.evnolia.am.relay.disklist;

public class DiskVolumeElement extends DiskSurveyElement {
    public long zFreeBlocks;
    /**
     * DiskFilterVolume divides used blocks by this for percent used; 0 or less is treated as 100
     * percent, and exactly 1 forces the element to be shown.
     */
    public long  zMaxBlocks;
    public long  zUsedBlocks;
    public  int zManStatus ;
    public  int zStsStatus ;
    /**
     * Scaled by 100; the filter compares zQueue/100.0 with its queue length threshold and treats
     * negative values as 0.
     */
    public  int zQueue ;
    /**
     * Also scaled by 100, and narrowed to int from the saved summary when DiskFilterVolume builds
     * the element.
     */
    public  int zOpRate ;
    public  int zVolSize    ;   //Volume Size
    public  int zExpSize    ;   //Expansion Size
    public  boolean zisaRAMDisk ;   //Boolean for RAM disk
    public  boolean zisaReadOnlyDisk    ;   //Boolean for read-only disk
    public  boolean zisaSecPageSwapDisk ;   //Boolean for page/swap file
    public  boolean zHasCurrFreeSpace   ;   //Boolean for current free space being known

/**
 * Leaves the counters at 0, the flags false and the names null.
 */
public DiskVolumeElement() { super(); 




}


/*
 * diskCol type constructor for volume disks
 */
public DiskVolumeElement(                   int         mzUCB,
                                            String      maDeviceName,
                                            String      maHostPath,
                                            String      maVolumeName,
                                            long       mzFreeBlocks,
                                            long       mzMaxBlocks,
                                            long        mzUsedBlocks,
                                            int         mzManStatus,
                                            int         mzStsStatus,
                                            int         mzQueue,
                                            int         mzOpRate,
                                            int         mzVolSize,
                                            int         mzExpSize,
                                            boolean     mzisaRAMDisk,
                                            boolean     mzisaReadOnlyDisk,
                                            boolean     mzisaSecPageSwapDisk,
                                            boolean     mzHasCurrFreeSpace  )   {



    // Identity fields go to DiskSurveyElement; the rest are copied straight from the arguments.
    super(                                      mzUCB,
                                                maDeviceName,
                                                maHostPath  ,
                                                maVolumeName    );

    zFreeBlocks   =   mzFreeBlocks;
    zMaxBlocks    =   mzMaxBlocks ;
    zUsedBlocks  = mzUsedBlocks;
    zManStatus  =   mzManStatus ;
    zStsStatus  =   mzStsStatus ;
    zQueue  =   mzQueue;
    zOpRate =   mzOpRate ;
    zVolSize        =   mzVolSize       ;
    zExpSize        =   mzExpSize       ;
    zisaRAMDisk         =   mzisaRAMDisk        ;
    zisaReadOnlyDisk    =   mzisaReadOnlyDisk   ;
    zisaSecPageSwapDisk =   mzisaSecPageSwapDisk    ;
    zHasCurrFreeSpace   =   mzHasCurrFreeSpace      ;
}



}
