/*
 * Flattens one VAX disk manager data object into a single-disk record: counters and status text
 * from the disk ID data, master CSID and free space from the IS volume summary, and queue length
 * and operation rate from the saved volume summary.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVAXVolSumDataObj;

/**
 *  VAX Implementation of VMSSingleDiskDataObj
 **/
public class VMSVAXSingleDiskDataObj extends VMSSingleDiskDataObj implements IDataConstants
{
  public VMSVAXSingleDiskDataObj(String sNodeName )
  {
    super(sNodeName);
  }
/*
 * copy the values of the disk manager data object into this data object.
 */
  public VMSVAXSingleDiskDataObj(
      String sNodeName,
      VMSVAXDiskManDataObj vaxDiskManDO ) {
    super(sNodeName);
    // Values are copied once, so later packet loads into the source object are not reflected here.
    VMSDiskIDDataObj faStatusDO = vaxDiskManDO.diskIDDataObj;
    this.iError = faStatusDO.iErrCnt;
    this.iTrans = faStatusDO.iTrans;
    this.iRWait = faStatusDO.iRWaitCnt;
    this.sStatus = faStatusDO.sStatus;
    // The cast holds because VMSVAXDiskManDataObj puts VAX volume summaries into the vector;
    // another element type would throw ClassCastException.
    VMSVAXVolSumDataObj faIsVolSumDO =
                (VMSVAXVolSumDataObj)vaxDiskManDO.vIsWasVolSum.elementAt(IS);
    this.lMasterCSID = faIsVolSumDO.lMasterCSID;
    this.iFree = faIsVolSumDO.iFree;
    VMSSaveVolSumDataObj faSaveVolSumDO = vaxDiskManDO.saveVolSumDataObj;
    this.iQLen = faSaveVolSumDO.iQLen;
    this.iOpRate = faSaveVolSumDO.iOpRate;
    return ;
  }
}
