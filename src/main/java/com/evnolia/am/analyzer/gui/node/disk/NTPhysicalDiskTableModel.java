/*
 * Supplies the rows of the physical-disk view from NTPhysicalDiskData, one row per sorted
 * instance, with every cell formatted as text. updatePhysicalDiskData reloads and sorts the data
 * and then notifies the table, and getValueAt reads the sorted rows. Cells are read-only, and a
 * failure while reading one comes back as text rather than an exception.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.data.nt.dkinf.NTDiskInfoData;
import com.evnolia.am.data.nt.pdisk.NTPhysicalDiskConstants;
import com.evnolia.am.data.nt.pdisk.NTPhysicalDiskData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;

import javax.swing.table.AbstractTableModel;

//--------------------------------------------------------------------

class NTPhysicalDiskTableModel extends AbstractTableModel
  implements AnalyzerConstants, NTPhysicalDiskConstants {

  private FormatDecimal fmtDec = null;
  private FormatInteger fmtInt = null;

  /**
   * Only element 0, the instance-name key, is read, as the sort field.
   */
  private int[] physicalDiskColFields = {
      PHYSICAL_DISK_INSTANCE_NAME, -1, -1, -1, -1, -1, -1, -1, -1
  };

  private String sNodeName;
  private NTPhysicalDiskData physicalDiskData;
  private NTDiskInfoData diskInfoData;

  //====================================================================

  public NTPhysicalDiskTableModel(NTDiskInfoData diskInfoData,
                                  NTPhysicalDiskData physicalDiskData,
                                  String sNodeName) {
    this.diskInfoData = diskInfoData;
    this.physicalDiskData = physicalDiskData;
    this.sNodeName = sNodeName;

    fmtDec = new FormatDecimal();
    fmtInt = new FormatInteger();
  }

  //====================================================================

  public int getColumnCount() {
    // Ten columns, matching the tab's physical headings and widths.
    return 10;
  }

  //--------------------------------------------------------------------

  public int getRowCount() {
    // Rows come from the sorted instance list, so the count changes only after
    // updatePhysicalDiskData runs.
    return physicalDiskData.getNumSortedInstances();
  }

  //--------------------------------------------------------------------

  public Object getValueAt(int row, int col) {
    try {
      String sDiskName = physicalDiskData.getInstanceName(row);
      switch (col) {

        // disk letter, or sum of all drives

        case NT_PHYSICAL_DISK_DEVICE_NAME_COLUMN:
          return sDiskName;

          // path (node intances)

        case NT_PHYSICAL_DISK_PATH_COLUMN:
          return sNodeName;

          // disk queue len

        case NT_PHYSICAL_DISK_CUR_QUEUE_COLUMN:
          return fmtInt.format(physicalDiskData.getCurDiskQueueLen(row), 7, " ");

        case NT_PHYSICAL_DISK_AVG_QUEUE_COLUMN:
          return fmtDec.format(physicalDiskData.getAvgDiskQueueLen(row), 3, 2);

        case NT_PHYSICAL_DISK_TRANSFERS_COLUMN:
          return fmtDec.format(physicalDiskData.getDiskTransfersPerSec(row), 3, 2);
        case NT_PHYSICAL_DISK_BYTES_COLUMN:
          // Divided by 1024.0 to show kilobytes per second, so 5120 bytes/s becomes 5.
          return fmtDec.format(physicalDiskData.getDiskBytesPerSec(row) / 1024.0, 3, 2);
        case NT_PHYSICAL_DISK_PCT_TIME_COLUMN:
          return fmtDec.format(physicalDiskData.getPctDiskTime(row), 3, 2);
        case NT_PHYSICAL_DISK_PCT_READ_TIME_COLUMN:
          return fmtDec.format(physicalDiskData.getPctDiskReadTime(row), 3, 2);
        case NT_PHYSICAL_DISK_PCT_WRITE_TIME_COLUMN:
          return fmtDec.format(physicalDiskData.getPctDiskWriteTime(row), 3, 2);
      }
      // Blank for any column index with no case.
      return new String(" ");
    }

    // exception stuff

    catch (Exception e) {
      // Unlike the logical model, a failing cell shows a fixed "err" text rather than its
      // coordinates.
      return new String("err");
    }
  }

  //--------------------------------------------------------------------

  public boolean isCellEditable(int row, int col) {
    return false;
  }

  //====================================================================

  public void updatePhysicalDiskData() {
    try {
      physicalDiskData.setDataDB();
      physicalDiskData.loadDataDB();
      // Sorted on the instance-name key after loading. The table is notified only if all three
      // steps succeed; otherwise it keeps the previous rows.
      physicalDiskData.sortDataDB(physicalDiskColFields[0], true);
      fireTableDataChanged();
    } catch (ArrayIndexOutOfBoundsException e) {
      // The subclass exception is caught before IndexOutOfBoundsException, as Java requires; all
      // three cases are only printed when debugging is on.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTPhysicalDiskTableModel.updatePhysicalDiskData - " +
            "ArrayIndexOutOfBoundsException");
    } catch (IndexOutOfBoundsException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTPhysicalDiskTableModel.updatePhysicalDiskData - " +
            "IndexOutOfBoundsException");
    } catch (NullPointerException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTPhysicalDiskTableModel.updatePhysicalDiskData - " +
            "NullPointerException");
    }
  }
}
