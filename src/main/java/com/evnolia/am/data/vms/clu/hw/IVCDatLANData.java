/*
 * Declares a read-only view of one LAN virtual circuit's detail record. It extends the summary
 * interface, so any implementation must also supply every summary getter, and it adds only getters
 * with no setters. How values are filled and kept consistent is left to implementing classes, and
 * the interface fixes no call order.
 */
package com.evnolia.am.data.vms.clu.hw;

/** 
 * Manage the vax virtual circuit data. 
 */ 
public interface IVCDatLANData extends IVCSumLANData {
  public abstract long getChannelSelCnt();
  public abstract String getProtocol();
  public abstract int getLCLDeviceType();
  /**
   * Both LAN addresses are returned as raw byte arrays. Whether callers receive a copy or the
   * stored array depends on the implementation, so callers should not change them.
   */
  public abstract byte[] getLCLLANAddr();
  public abstract int getRMTDeviceType();
  public abstract byte[] getRMTLANAddr();
  public abstract long getMgtPipeQuota();
  public abstract long getPipeQuotaGrow();
  public abstract long getTrPipeQuota(); 
  public abstract long getRoundTrip();
  public abstract int getRoundTripDeviation();
  public abstract long getUnACKMsg();
  public abstract int getCMDQLen();
  public abstract int getMaxCMDQLen();
  public abstract long getXMTNoXCH();
  public abstract int getRCVTrShort();
  public abstract int getRCVIllSeq();
  public abstract int getRCVBadChkSum();
  public abstract int getTrDFQEmpty();
  public abstract int getTrMFQEmpty();
  public abstract int getCCMFQEmpty();
  public abstract long getCacheMiss();  
  public abstract long getRCVUnSeq(); 
  public abstract long getRCVSeq();        
  public abstract long getRCVACK();
  public abstract long getRCVReRCV();
  public abstract long getRCVCache(); 
  public abstract int getRCVIllACK();  
  /**
   * Byte and message totals use long, while several error and queue counters use int, so their
   * ranges differ.
   */
  public abstract long getRCVBytes();
  public abstract long getXMTUnSeq();     
  public abstract long getXMTSeq();
  public abstract long getXMTACK();
  public abstract long getXMTReXMT();
  public abstract long getReXMTRequests();
  public abstract long getXMTBytes();
  public abstract int getXMTSeqTMO();         
  public abstract int getCCDFQEmpty(); 
  public abstract long getTopologyChange();
  public abstract long getNPageDynLow();
  public abstract long getECSHops();
  public abstract long getECSMinRTT();
  public abstract long getECSMinRTTThresh();  
  public abstract long getECSSpdDemote();     
  public abstract long getECSSpdPromote();                                                      
  public abstract long getMgtMaxCache();  
  public abstract long getXmtWaitTMO();
}
