/*
 * Flattens one Alpha disk manager data object into a single-disk record: counters and status text
 * from the disk ID data, master CSID and free space from the IS volume summary, and queue length
 * and operation rate from the saved volume summary.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.fs.VMSAlphaVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;

/**
 *  Alpha Implementation of VMSSingleDiskDataObj
 **/
public class VMSAlphaSingleDiskDataObj extends VMSSingleDiskDataObj implements IDataConstants
{
  public VMSAlphaSingleDiskDataObj(String sNodeName )
  {
    super(sNodeName);
  }
/*
 * copy the values of the disk manager data object into this data object.
 */
  public VMSAlphaSingleDiskDataObj(
      String sNodeName,
      VMSAlphaDiskManDataObj alphaDiskManDO ) {
    super(sNodeName);
    // Values are read once here, so later packet loads into the source object do not reach this
    // record.
    VMSDiskIDDataObj faStatusDO = alphaDiskManDO.diskIDDataObj;
    this.iError = faStatusDO.iErrCnt;
    this.iTrans = faStatusDO.iTrans;
    this.iRWait = faStatusDO.iRWaitCnt;
    this.sStatus = faStatusDO.sStatus;
    // The cast holds because VMSAlphaDiskManDataObj puts Alpha volume summaries into the vector;
    // any other element type there would throw ClassCastException.
    VMSAlphaVolSumDataObj faIsVolSumDO =
                (VMSAlphaVolSumDataObj)alphaDiskManDO.vIsWasVolSum.elementAt(IS);
    this.lMasterCSID = faIsVolSumDO.lMasterCSID;
    this.iFree = faIsVolSumDO.iFree;
    VMSSaveVolSumDataObj faSaveVolSumDO = alphaDiskManDO.saveVolSumDataObj;
    this.iQLen = faSaveVolSumDO.iQLen;
    this.iOpRate = faSaveVolSumDO.iOpRate;
    return ;
  }
}
