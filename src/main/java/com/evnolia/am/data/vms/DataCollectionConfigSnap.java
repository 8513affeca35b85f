package com.evnolia.am.data.vms;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionObj;

/**
 * Helper class for classes that need information about which collections
 * the user has configured.
 * This object is created to take a snapshot of the VMSCObj passed in at creation.
 * The data is stored in public data members so that the client can try to avoid
 * the overhead of a subroutine call for commonly used values.
 */
public class DataCollectionConfigSnap {

  public boolean zDoNodeSummary;
  public boolean zDoCPUModes;
  public boolean zDoCPUSummary;
  public boolean zDoMemorySummary;

  public boolean zDoIOSummary;
  public boolean zDoLockContention;
  public boolean zDoSystemFiles;
  public boolean zDoDiskStatus;
  public boolean zDoDiskVolume;
  public boolean zDoClusterTran;


  /**
   * Flags are read once, so later config changes are not seen. A null config throws
   * NullPointerException.
   */
  public DataCollectionConfigSnap(VMSConfigurationCollectionObj config) {
    //Store off each value so we don't have to keep doing function calls and
    //conditionals to see if this config is enabled or not
    zDoNodeSummary = config.getCollectData(VMSCollectionType.NODE_SUM);
    zDoCPUModes = config.getCollectData(VMSCollectionType.CPU_MODES);
    zDoCPUSummary = config.getCollectData(VMSCollectionType.CPU_SUMMARY);
    zDoMemorySummary = config.getCollectData(VMSCollectionType.MEMORY);
    zDoIOSummary = config.getCollectData(VMSCollectionType.IO);
    zDoLockContention = config.getCollectData(VMSCollectionType.LOCK_CONTENTION);
    // The system-files flag comes from the PAGE_SWAP collection type.
    zDoSystemFiles = config.getCollectData(VMSCollectionType.PAGE_SWAP);
    zDoDiskStatus = config.getCollectData(VMSCollectionType.DISK_STATUS);
    zDoDiskVolume = config.getCollectData(VMSCollectionType.DISK_VOLUME);
    zDoClusterTran = config.getCollectData(VMSCollectionType.CLUSTER_TRANSITION);
  }
} //Class DataCollectionConfigSnap
