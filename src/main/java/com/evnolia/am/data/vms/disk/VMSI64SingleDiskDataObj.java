/*
 * Flattens one I64 disk manager data object into a single-disk record: counters and status text
 * from the disk ID data, master CSID and free space from the IS volume summary, and queue length
 * and operation rate from the saved volume summary.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.fs.VMSI64VolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;

/**
 *  I64 Implementation of VMSSingleDiskDataObj
 **/
public class VMSI64SingleDiskDataObj extends VMSSingleDiskDataObj implements IDataConstants
{
  public VMSI64SingleDiskDataObj(String sNodeName )
  {
    super(sNodeName);
  }
/*
 * copy the values of the disk manager data object into this data object.
 */
  public VMSI64SingleDiskDataObj(
      String sNodeName,
      VMSI64DiskManDataObj I64DiskManDO ) {
    super(sNodeName);
    // Values are copied once, so later packet loads into the source object are not reflected here.
    VMSDiskIDDataObj faStatusDO = I64DiskManDO.diskIDDataObj;
    this.iError = faStatusDO.iErrCnt;
    this.iTrans = faStatusDO.iTrans;
    this.iRWait = faStatusDO.iRWaitCnt;
    this.sStatus = faStatusDO.sStatus;
    // The cast holds because VMSI64DiskManDataObj puts I64 volume summaries into the vector;
    // another element type would throw ClassCastException.
    VMSI64VolSumDataObj faIsVolSumDO =
                (VMSI64VolSumDataObj)I64DiskManDO.vIsWasVolSum.elementAt(IS);
    this.lMasterCSID = faIsVolSumDO.lMasterCSID;
    this.iFree = faIsVolSumDO.iFree;
    VMSSaveVolSumDataObj faSaveVolSumDO = I64DiskManDO.saveVolSumDataObj;
    this.iQLen = faSaveVolSumDO.iQLen;
    this.iOpRate = faSaveVolSumDO.iOpRate;
    return ;
  }
}
