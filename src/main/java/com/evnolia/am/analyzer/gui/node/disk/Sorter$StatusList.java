package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.relay.disklist.DiskStatusElement;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

/*N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N*/
// Subclass for comparing two DSEs in the Status List Table
/*P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P*/
class Sorter$StatusList extends ColumnSorterInFT implements Disk$LayoutConstants {

  public Sorter$StatusList () {
    super();
  }

  /**
   * Both arguments must be DiskStatusElement; any other type throws ClassCastException here.
   */
  protected int compareForPrimary (Object p, Object q, int modelCol) {
    DiskStatusElement dseP = (DiskStatusElement) p;    // both are DSE
    DiskStatusElement dseQ = (DiskStatusElement) q;
    return compareDSE (dseP, dseQ, modelCol);
  }

  protected int compareDSE (
    DiskStatusElement dseP,                 // the DiskStatusElement on the left
    DiskStatusElement dseQ,                 // the DiskStatusElement on the right
    int modelCol)                           // the model column
  {
    int g;                                  // the comparison result
    final int ZERO = 0;                     // zero for exact match


    g = ZERO;                               // no difference found yet

    // Compare by the requested column first; if the rows are equal there,
    // fall back on a secondary compare by device name.

    // ----------------------------
    // 1st: per desired column sort
    // ----------------------------

    switch (modelCol) {

      // Columns 0 to 7 follow the status table's model order; any other column leaves the primary
      // result at zero, so only the device name decides.
      case DS_MODEL_DEVICE_NAME_COLUMN:     // DEVICE Column
        g = compareString (dseP.aDeviceName, dseQ.aDeviceName, zSortIsAscending);
        break;

      case DS_MODEL_HOST_PATH_COLUMN:       // NODE Column
        g = compareString (dseP.aHostPath, dseQ.aHostPath, zSortIsAscending);
        break;

      case DS_MODEL_VOLUME_NAME_COLUMN:     // VOLUME Column
        g = compareString (dseP.aVolumeName, dseQ.aVolumeName, zSortIsAscending);
        break;

      case DS_MODEL_STATUS_COLUMN:          // STATUS Column
        g = compareLong (dseP.zStatus, dseQ.zStatus, zSortIsAscending);
        break;

      case DS_MODEL_ERROR_COLUMN:           // ERRORS Column
        g = compareLong (dseP.zError, dseQ.zError, zSortIsAscending);
        break;

      case DS_MODEL_TRANS_COLUMN:           // TRANS Column
        g = compareLong (dseP.zTrans, dseQ.zTrans, zSortIsAscending);
        break;

      case DS_MODEL_MOUNT_COLUMN:           // MNT Column
        g = compareLong (dseP.zMount, dseQ.zMount, zSortIsAscending);
        break;

      case DS_MODEL_RWAIT_COLUMN:           // RESWAIT Column
        g = compareLong (dseP.zRWait, dseQ.zRWait, zSortIsAscending);
        break;

      default:                              // unknown column: rows stay equal here
        break;

    } // endswitch (primary)


    // -------------------------------
    // 2nd: within group and ultimately
    // -------------------------------

    // NOTE: At this point, the primary result is EITHER:
    //       0 - a 'true' exact match -- the two rows are 'equal'
    // or... !0 - a non-exact match -- the two rows are *NOT* 'equal'

    // However, the secondary can still be used to affect the location of
    // a given DSE within a sort, by providing a consistent sub-ordering
    // in case of accumulations of 'exact matches'.

    if (ZERO != g) {
      // the primary result decides
      ;
    } else {
      // The secondary compare is always ascending, whatever the sort direction. It is skipped when
      // the device column was the primary, since it would only repeat that compare.
      int col = modelCol;                   // the model column

      // Do a secondary ascending sort by device name
      if (ZERO != col) {                    // unless the device column was the primary
        g = compareString (dseP.aDeviceName, dseQ.aDeviceName,
            true);                          // always ascending

      } // endif (secondary)

    } // end else (primary was an exact match)

    // Zero only when both the primary column and the device name match, or when the device column
    // was primary and matched.
    return g;
  }

} // class //
