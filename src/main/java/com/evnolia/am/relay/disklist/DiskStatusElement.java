/*
 * Carries one disk's status snapshot for the disk survey: a status string, numeric status, error,
 * transfer, mount and wait counters, and flags for online, offline, unavailable, wrong volume,
 * mounted, mount verification, mount verify timeout, shadow set membership and invalid state. The
 * device identity fields come from DiskSurveyElement.
 */
package com.evnolia.am.relay.disklist;

public class DiskStatusElement extends DiskSurveyElement {
    public  String aStatus;
    public  int zStatus;
    public  int zError;
    public  int zTrans;
    public  int zMount;
    public  int zRWait;

    public  boolean zisDiskOffline;
    public  boolean zisDiskOnline;
    public  boolean zisDiskUnavailable;
    public  boolean zisDiskWrongVolume;
    public  boolean zisDiskMounted;
    public  boolean zisDiskInMountVerify;
    public  boolean zisDiskInMountVerifyTimeout;
    public  boolean zisDiskShadowSetMember;
    public  boolean zisDiskInInvalidState;

/**
 * Leaves every field at its Java default: null status string, zero counters and false flags.
 */
public DiskStatusElement() { 

    super();

}
/*
 * diskCol type constructor for status disks
 */
public DiskStatusElement(int mzUCB, String maDeviceName, String maHostPath, String maVolumeName, String maStatus, int mzStatus, int mzError, int mzTrans, int mzMount, int mzRWait, boolean mzisDiskOffline, boolean mzisDiskOnline, boolean mzisDiskUnavailable, boolean mzisDiskWrongVolume, boolean mzisDiskMounted ,boolean mzisDiskInMountVerify, boolean mzisDiskInMountVerifyTimeout, boolean mzisDiskShadowSetMember, boolean mzisDiskInInvalidState) {

    // Identity fields are set by DiskSurveyElement; the rest are copied one for one from the
    // arguments.
    super(mzUCB, maDeviceName, maHostPath, maVolumeName);

    aStatus         =   maStatus;
    zStatus         =   mzStatus;
    zError          =   mzError;
    zTrans          =   mzTrans;
    zMount          =   mzMount;
    zRWait          =   mzRWait;
    zisDiskOffline          =   mzisDiskOffline;
    zisDiskOnline               =   mzisDiskOnline;
zisDiskUnavailable      =   mzisDiskUnavailable;
zisDiskWrongVolume      =   mzisDiskWrongVolume;
zisDiskMounted            =   mzisDiskMounted;
zisDiskInMountVerify            =   mzisDiskInMountVerify;
zisDiskInMountVerifyTimeout =   mzisDiskInMountVerifyTimeout;
zisDiskShadowSetMember  = mzisDiskShadowSetMember;
zisDiskInInvalidState   = mzisDiskInInvalidState;

}
}
