/*
 * Declares the read-only summary view of a LAN virtual circuit, which the detail interface extends
 * so one object can serve both views. Every member is a getter.
 */
package com.evnolia.am.data.vms.clu.hw;

/**
 * Manage the vax virtual circuit data.
 */
public interface IVCSumLANData {
  public abstract long getAbsTime();
  public abstract int getHint();
  public abstract String getStatus();
  public abstract long getTotalsErrors();
  public abstract long getReXmtRatio();
  public abstract long getChannelCnt();  
  public abstract long getECSChans();
  public abstract long getBufferSize();
  public abstract int  getECSPriority();
  public abstract long getExpectedDelay();
  public abstract long getPipeQuota();
  public abstract long getMaxPipeQuota();
  public abstract String getOptions();
  public abstract long getXMTMsg();
  public abstract long getRCVMsg();
  /**
   * Opened, closed and absolute times are plain long values, and the interface fixes no unit or
   * epoch for them.
   */
  public abstract long getTimeOpened();
  public abstract long getTimeClosed();
  public abstract long getNoPath();
  public abstract long getMaxCache();
  public abstract int getMgtECSSpdDemote();
  public abstract boolean isCompressionOn();
  public abstract boolean isChecksummingOn();
}
