/*
 * Carries one page-file or swap-file row for the memory file list as public fields. MemFileFilter
 * fills each row from a VMSPageFileDataObj and then filters it.
 */
package com.evnolia.am.relay.filelist;

import com.evnolia.am.relay.BurstElement;

public class MemFileElement extends BurstElement {

  // ************************** BEGIN FIELDS ******************************


  public static final int ILLEGAL_KIND = 0;
  /**
   * zKind takes one of these values; MemFileFilter never builds a row for a file whose kind would
   * be 0.
   */
  public static final int SWAPFILE_KIND = 1;
  public static final int PAGEFILE_KIND = 2;
  
  public int zIndex;
  public int zKind;
  public String aNodeName;
  public String aFileName;
  public long zUsed;
  /**
   * Comes from calcPercentUsed and is compared against the page or swap percent threshold.
   */
  public double zPctUsed;
  public long zTotal;
  public long zReserve;

  

  // *************************** BEGIN METHODS ****************************

  public MemFileElement() {
    super();
   }


  public MemFileElement(int mzIndex, int mzKind, String maNodeName,
                        String maFileName, long mzUsed, 
                        double mzPctUsed, long mzTotal, long mzReserve) {
    // The base class always receives 1, independent of mzKind.
    super(1);                                     // prepare for later use, if needed

    zIndex = mzIndex;
    zKind = mzKind;
    aNodeName = maNodeName;
    aFileName = maFileName;
    zUsed = mzUsed;
    zPctUsed = mzPctUsed;
    zTotal = mzTotal;
    zReserve = mzReserve;
  }
  
}
