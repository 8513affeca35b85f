/*
 * A package-private record of boolean flags, all false when constructed; nothing keeps them
 * consistent, so online and offline may both be true.
 */
package com.evnolia.am.data.vms.disk;

class VMSDiskIDStatusDataObj {
  public boolean isDiskOffline = false;
  public boolean isDiskOnline = false;
  public boolean isDiskUnavailable = false;
  public boolean isDiskWrongVolume = false;
  public boolean isDiskMounted = false;
  public boolean isDiskInMountVerify = false;
  public boolean isDiskInMountVerifyTimeout = false;
  public boolean isDiskShadowSetMember = false;
  public boolean isDiskInInvalidState = false;
  public boolean isDiskMountedForeign=false;

  /**
   * Capacity 40 only presizes the buffer, which grows past it when needed.
   */
  public StringBuffer sStatusBuffer = new StringBuffer(40);

  public VMSDiskIDStatusDataObj() {
  }
}
