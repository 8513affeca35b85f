package com.evnolia.am.data.vms.clu.hw;

/**
 * Rates of a LAN virtual circuit, kept in its save object between samples and
 * shown by the VC LAN detail tabs. Each rate is -1 until it has been calculated.
 */
public interface IVCDatLANSaveData {
  // Receive rates.
  public abstract long getRCVMsgRate();
  public abstract long getRCVUnSeqRate();
  /** The rate of sequenced messages received. */
  public abstract long getRCVSeq();
  public abstract long getRCVACKRate();
  public abstract long getRCVReRCVRate();
  public abstract long getRCVCacheRate();
  public abstract long getRCVIllACKRate();
  public abstract long getRCVBytesRate();
  // Transmit rates.
  public abstract long getXMTMsgRate();
  public abstract long getXMTUnSeqRate();
  public abstract long getXMTSeqRate();
  public abstract long getXMTACKRate();
  public abstract long getXMTReXMTRate();
  public abstract long getXMTReXMTRequestsRate();
  public abstract long getXMTBytesRate();
}
