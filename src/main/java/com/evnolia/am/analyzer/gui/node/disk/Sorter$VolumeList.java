package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.relay.disklist.DiskVolumeElement;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

/*N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N=N*/
// Subclass for comparing two DVEs in the Volume List Table
/*P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P=P*/
class Sorter$VolumeList extends ColumnSorterInFT implements Disk$LayoutConstants {

  /**
   * Orders DiskVolumeElement rows of the volume list table by one model column, then by ascending
   * volume name.
   */
  public Sorter$VolumeList () {
    super();
  }

  /**
   * Both arguments must be DiskVolumeElement; any other type throws ClassCastException here.
   */
  protected int compareForPrimary (Object p, Object q, int modelCol) {
    DiskVolumeElement dveP = (DiskVolumeElement) p;
    DiskVolumeElement dveQ = (DiskVolumeElement) q;
    return compareDVE (dveP, dveQ, modelCol);
  }

  protected int compareDVE (
    DiskVolumeElement dveP,                 // the DiskVolumeElement on the left
    DiskVolumeElement dveQ,                 // the DiskVolumeElement on the right
    int modelCol)                           // the model column
  {
    int g;
    final int ZERO = 0;                     // zero may mean exact match
    double freeRatioP;
    double freeRatioQ;


    g = ZERO;                               // no difference found yet

// Compare by the requested column first; if the rows are equal there,
// fall back on a secondary compare by volume name.

    // ----------------------------
    // 1st: per desired column sort
    // ----------------------------

    // If any 'correct column' call below does not return an exact
    // match, the comparability problem is 'solved' by that call.

    switch (modelCol) {

      case DV_MODEL_DEVICE_NAME_COLUMN:     // DEVICE Column
        g = compareString (dveP.aDeviceName, dveQ.aDeviceName, zSortIsAscending);
        break;

      case DV_MODEL_HOST_PATH_COLUMN:       // NODE Column
        g = compareString (dveP.aHostPath, dveQ.aHostPath, zSortIsAscending);
        break;

      case DV_MODEL_VOLUME_NAME_COLUMN:     // VOL Column
        g = compareString (dveP.aVolumeName, dveQ.aVolumeName, zSortIsAscending);
        break;

      // Allocated blocks are derived as size minus free: a volume of 1000 blocks with 250 free
      // sorts as 750.
      case DV_MODEL_USED_BLOCKS_COLUMN:     // ALLOC Column
        g = compareLong (dveP.zVolSize - dveP.zFreeBlocks, dveQ.zVolSize - dveQ.zFreeBlocks,
            zSortIsAscending);
        break;

      case DV_MODEL_PCT_USED_COLUMN: // %FREE Column

            // The ratio is free blocks over volume size, so 250 free of 1000 gives 0.25. Without
            // max blocks or volume size, the volume sorts as 1.0, level with a fully free volume.
            freeRatioP = 1.0;           // default to 100% free without max blocks
            if ( dveP.zMaxBlocks > 0 && dveP.zVolSize > 0 ) {
              freeRatioP = dveP.zFreeBlocks;
              freeRatioP = freeRatioP / dveP.zVolSize;
            }

            freeRatioQ = 1.0;           // default to 100% free without max blocks
            if ( dveQ.zMaxBlocks > 0 && dveQ.zVolSize > 0 ) {
              freeRatioQ = dveQ.zFreeBlocks;
              freeRatioQ = freeRatioQ / dveQ.zVolSize;
            }

            // the free ratio sorts against the ascending flag
            boolean orderIsReversed = ! zSortIsAscending;
            // Passing the inverted flag makes %FREE run opposite to every other column under the
            // same sort direction.
            g = compareDouble (freeRatioP, freeRatioQ,orderIsReversed);
            break;

      case DV_MODEL_FREE_BLOCKS_COLUMN:     // FREE Column
        g = compareLong (dveP.zFreeBlocks, dveQ.zFreeBlocks, zSortIsAscending);
        break;

      case DV_MODEL_QUEUE_LEN_COLUMN:       // QUEUE Column
        g = compareLong (dveP.zQueue, dveQ.zQueue, zSortIsAscending);
        break;

      case DV_MODEL_OP_RATE_COLUMN:         // OPS Column
        g = compareLong (dveP.zOpRate, dveQ.zOpRate, zSortIsAscending);
        break;

      case DV_MODEL_MAXIMUM_BLOCKS_COLUMN:  // MAX Column
        g = compareLong (dveP.zMaxBlocks, dveQ.zMaxBlocks, zSortIsAscending);
        break;

      case DV_MODEL_VOLUME_SIZE_COLUMN:     // SIZE Column
        g = compareLong (dveP.zVolSize, dveQ.zVolSize, zSortIsAscending);
        break;

      case DV_MODEL_EXPANDED_SIZE_COLUMN:   // EXTEND Column
        g = compareLong (dveP.zExpSize, dveQ.zExpSize, zSortIsAscending);
        break;

      default:                              // unknown column: rows stay equal here
        break;

    } // endswitch (primary)


    // -------------------------------
    // 2nd: within group and ultimately
    // -------------------------------

    if (ZERO != g) {                        // *NON-EXACT* match: the primary decides
      ;
    } else {
      // The secondary compare is by volume name, always ascending. It is skipped when column 2
      // (volume) was the primary, since that compare already ran.
      int col = modelCol;                   // the model column

      // secondary ascending compare by volume name, unless that was the primary
      if (2 != col) {
        g = compareString (dveP.aVolumeName, dveQ.aVolumeName, true);
      }
    }

    // Zero only when the primary column and the volume name both match.
    return g;
  }

} // class //
