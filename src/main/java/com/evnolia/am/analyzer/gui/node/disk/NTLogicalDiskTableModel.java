/*
 * Supplies the rows of the logical-disk view from NTLogicalDiskData, one row per sorted instance,
 * with the volume label and file system taken from NTDiskInfoData by disk name.
 * updateLogicalDiskData reloads and sorts the data and then notifies the table. getValueAt formats
 * each cell as text, except percent used, which it returns as a one-element long array. Cells are
 * read-only, and a failure while reading one comes back as text rather than an exception.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.data.nt.dkinf.NTDiskInfoData;
import com.evnolia.am.data.nt.ldisk.NTLogicalDiskConstants;
import com.evnolia.am.data.nt.ldisk.NTLogicalDiskData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;

import javax.swing.table.AbstractTableModel;

//--------------------------------------------------------------------

class NTLogicalDiskTableModel extends AbstractTableModel
  implements AnalyzerConstants, NTLogicalDiskConstants {

  private FormatDecimal fmtDec = null;
  private FormatInteger fmtInt = null;

  /**
   * Only element 0 is read, as the sort key in updateLogicalDiskData; the other entries are -1.
   */
  private int[] logicalDiskColFields = {
      LOGICAL_DISK_INSTANCE_NAME, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1
  };

  private String sNodeName;
  private NTLogicalDiskData logicalDiskData;
  private NTDiskInfoData diskInfoData;

  //====================================================================

  public NTLogicalDiskTableModel(NTDiskInfoData diskInfoData,
                                 NTLogicalDiskData logicalDiskData,
                                 String sNodeName) {
    this.diskInfoData = diskInfoData;
    this.logicalDiskData = logicalDiskData;
    this.sNodeName = sNodeName;

    fmtDec = new FormatDecimal();
    fmtInt = new FormatInteger();
  }

  //====================================================================

  public int getColumnCount() {
    // Twelve columns, the same count as the tab's logical headings and widths, so every column in
    // the column model maps to a model index.
    return 12;
  }

  //--------------------------------------------------------------------

  public int getRowCount() {
    // Rows come from the sorted instance list, so the count changes only after
    // updateLogicalDiskData sorts new data.
    return logicalDiskData.getNumSortedInstances();
  }

  //--------------------------------------------------------------------

  public Object getValueAt(int row, int col) {
    try {
      // The instance name is fetched for every column because it is also the key into
      // diskInfoData.
      String sDiskName = logicalDiskData.getInstanceName(row);
      switch (col) {

        // disk letter, or sum of all drives

        case NT_LOGICAL_DISK_DEVICE_NAME_COLUMN:
          return sDiskName;

          // path (node intances)

        case NT_LOGICAL_DISK_PATH_COLUMN:
          return sNodeName;

          // label

        case NT_LOGICAL_DISK_LABEL_NAME_COLUMN:
          // When diskInfoData has no entry for this disk, the case breaks and the cell falls
          // through to a single space.
          if (diskInfoData.containsInstance(sDiskName))
            return diskInfoData.getVolumeName(sDiskName);
          break;

          // file system type

        case NT_LOGICAL_DISK_FILE_SYSTEM_COLUMN:
          if (diskInfoData.containsInstance(sDiskName))
            return diskInfoData.getFileSystemName(sDiskName);
          break;

          // percentage of disk space used

        case NT_LOGICAL_DISK_PERCENT_USED_COLUMN:
          long[] iPercentArr = new long[1];
          // Casting truncates, so adding 0.5 rounds. For example, 37.3% free gives 100 - 37.3 +
          // 0.5 = 63.2, which becomes 63. The value is wrapped in a long[] for the bar renderer.
          iPercentArr[0] = (int) (100.0 - (logicalDiskData.getPctFreeSpace(row)) + 0.5);
          return iPercentArr;

          // free disk space

        case NT_LOGICAL_DISK_FREE_MB_COLUMN:
          StringBuilder builder = new StringBuilder();
          return new String(builder.append(fmtInt.format(logicalDiskData.getFreeMegabytes(row), 7,
              " ")).append(" MB").toString());
        case NT_LOGICAL_DISK_CUR_QUEUE_COLUMN:
          return fmtInt.format(logicalDiskData.getCurDiskQueueLen(row), 7, " ");
        case NT_LOGICAL_DISK_AVG_QUEUE_COLUMN:
          return fmtDec.format(logicalDiskData.getAvgDiskQueueLen(row), 3, 2);
        case NT_LOGICAL_DISK_TRANSFERS_COLUMN:
          return fmtDec.format(logicalDiskData.getDiskTransfersPerSec(row), 3, 2);
        case NT_LOGICAL_DISK_BYTES_COLUMN:
          // Bytes per second divided by 1024.0 gives kilobytes per second; for example, 2048
          // bytes/s becomes 2.
          return fmtDec.format(logicalDiskData.getDiskBytesPerSec(row) / 1024.0, 3, 2);
        case NT_LOGICAL_DISK_PCT_TIME_COLUMN:
          return fmtDec.format(logicalDiskData.getPctDiskTime(row), 3, 2);
      }
      // Any column index with no case, and label or file-system cells without disk info, return
      // this blank.
      return new String(" ");
    }

    // exception stuff

    catch (Exception e) {
      // Any exception while reading a cell shows its row and column instead, for example "3,5".
      return new String(row + "," + col);
    }
  }

  //--------------------------------------------------------------------
  public boolean isCellEditable(int row, int col) {
    return false;
  }

  //====================================================================

  public void updateLogicalDiskData() {
    try {
      // Runs in order: the data is set, loaded, then sorted on the instance-name key.
      logicalDiskData.setDataDB();
      logicalDiskData.loadDataDB();
      logicalDiskData.sortDataDB(logicalDiskColFields[0], true);
      // Reached only when all three steps succeed; after an exception the table is not notified
      // and keeps its previous contents.
      fireTableDataChanged();
    } catch (ArrayIndexOutOfBoundsException e) {
      // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException, so it has to be
      // caught first. These, and the null pointer case, are only printed when debugging is on.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTLogicalDiskTableModel.updateLogicalDiskData - " +
            "ArrayIndexOutOfBoundsException");
    } catch (IndexOutOfBoundsException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTLogicalDiskTableModel.updateLogicalDiskData - " +
            "IndexOutOfBoundsException");
    } catch (NullPointerException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTLogicalDiskTableModel.updateLogicalDiskData - " +
            "NullPointerException");
    }
  }
}
