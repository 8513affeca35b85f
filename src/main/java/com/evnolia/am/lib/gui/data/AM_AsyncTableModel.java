package com.evnolia.am.lib.gui.data;

import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.custom.AM_ISortingTableModel;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Every row is an AM_AsyncTableRow. A cell's value is the row itself with its field to render set,
 * and the renderer picks the value from it.
 */
public class AM_AsyncTableModel  extends DefaultTableModel implements AM_ISortingTableModel {
/**
 * The per-method flags below print only when kaShowTraces is also true, and stacks print only when
 * kaShowCallStacks is true as well.
 */
static boolean kaShowTraces = false;
static boolean kaShowCallStacks = false;
static boolean kaDebug_sNR = true;
static boolean kaDebug_gCC = true;
static boolean kaDebug_gCN = true;
  /**
   * True only while setEntireModel is swapping in new data.
   */
  private boolean zReplacingData = false;
  private int vColumnWidths[] = null; // can be set later with setInitialWidths()
  private String vHeaderTooltips[] = null;

  // sorting
  private int iSortColumn = -1;
  private boolean bSortAscending = true;

  // column model of the table, used to apply the column widths
  private TableColumnModel tableModel = null;

  /**
   * When set, these attributes take precedence over vColumnWidths and vHeaderTooltips in every
   * lookup.
   */
  private AM_ColumnAttributes[] aAttributes = null;

  public void setInitialWidths(int mvInitialWidths[]) {
    vColumnWidths = mvInitialWidths;
  }

  // ISortingTableModel

  public int getSortColumn() { return iSortColumn; }
  public boolean isSortAscending() { return bSortAscending; }

  public void setSortAscending(boolean b) { bSortAscending = b; }
  public void setSortColumn(int i) { iSortColumn = i;}

  public Object getObjectAtRow(int row) { 
    return getRowAt(row);
  }

  public AM_AsyncTableModel(String[] mvColumnNames) {
    super(mvColumnNames, 0);
  }

  public AM_AsyncTableModel(String[] mvColumnNames, int mvInitialWidths[]) {
    super(mvColumnNames, 0);
    vColumnWidths = mvInitialWidths;
  }

  public AM_AsyncTableModel(String[] mvColumnNames, int mvInitialWidths[], String mvHeaderTooltips[]) {
    super(mvColumnNames, 0);
    vColumnWidths = mvInitialWidths;
    vHeaderTooltips = mvHeaderTooltips;
  }

  /**
   * The attributes also serve as the column identifiers, so DefaultTableModel takes column names
   * from each attribute's toString().
   */
  public AM_AsyncTableModel(AM_ColumnAttributes[] attr) {
    super(attr, 0);
    aAttributes = attr;
  }

    // after object maTable is already added to component hierarchy
    // use the resulting TableColumnModel to find set column
    // widths.
  public void applyInitialWidths(AM_DataDrivenTable maTable) {
    tableModel = maTable.getColumnModel();
    setColumnWidths();
  }

 /**
  * Does nothing until applyInitialWidths has supplied a column model. Attribute widths are read
  * for every column, so aAttributes needs at least as many entries as the column model. Plain
  * widths are applied only when their count matches exactly; otherwise the widths are left alone.
  */
 private void setColumnWidths() {
   // must have a table
   if (tableModel == null) {
     return;
   }

   // set column widths in the table
   int fzColumnCount = tableModel.getColumnCount();
   if (aAttributes != null) {
     for (int i= 0; i < fzColumnCount; i++) {
       TableColumn faC = tableModel.getColumn(i);
       faC.setPreferredWidth(aAttributes[i].getInitialWidth());
     }
   } else if ((this.vColumnWidths != null) && (fzColumnCount == vColumnWidths.length)) {
     for (int i= 0; i < fzColumnCount; i++) {
       TableColumn faC = tableModel.getColumn(i);
       faC.setPreferredWidth(vColumnWidths[i]);
     }
   }
 }

  // tooltip header text is specified with the column width
  // in  constructor, so saved here for later
  public String getHeaderToolTipForColumn(int col) {
    // Attributes win even when tooltips were also given. An index past the end of the plain
    // tooltip array gives null.
    if (aAttributes != null) {
      return aAttributes[col].getHeaderToolTip();
    } else if ((vHeaderTooltips != null) && (col < vHeaderTooltips.length)) {
      return vHeaderTooltips[col];
    }
    return null;
  }
  public int getColumnWidth(int col) {
    // Returns 0 when no width is known for the column.
    if (aAttributes != null) {
      return aAttributes[col].getInitialWidth();
    } else if ((vColumnWidths != null) && (col < vColumnWidths.length)) {
      return vColumnWidths[col];
    }
    return 0;
  }

  /**
   * Rows beyond the new count are reported deleted while they still exist, before the data is
   * swapped. For example, 10 old rows and 4 new rows fire a deletion of rows 4 to 9. setDataVector
   * then fires a full structure change.
   */
  public void setEntireModel(Vector mvNewData) {
    zReplacingData = true;
    int fzOldRowCount = this.getRowCount();
    int fzNewRowCount = mvNewData.size();
    if (fzOldRowCount > 0) {
      if (fzOldRowCount > fzNewRowCount) {
        fireTableRowsDeleted(fzNewRowCount, fzOldRowCount -1);
      }
    }

    // Reusing the current identifiers keeps the same columns.
    setDataVector(mvNewData, columnIdentifiers);
    zReplacingData = false;
  }

  /**
   * Matches by identity rather than equals(), because rows are Vectors whose equals() compares
   * contents. Returns -1 when the row is absent.
   */
  public int findRow(Object maRow) {
    for (int i=0; i< dataVector.size(); i++) {
      if (dataVector.elementAt(i) == maRow) {
        return i;
      }
    }
    return -1;
  }

  public void updateRow(AM_AsyncTableRow maRow, AM_DataSnapshot maSnap) {
    updateRowAt(maRow, maSnap, findRow(maRow));
  }

  /**
   * The submitted snapshot becomes current at once, then only that row repaints. mzIndex must be
   * the row's current index.
   */
  public void updateRowAt(AM_AsyncTableRow maRow, 
      AM_DataSnapshot maSnap, 
      int mzIndex) {
    maRow.submitNextSnap(maSnap);
    maRow.takeNextSnap();
    fireTableRowsUpdated(mzIndex, mzIndex);
  }

  public void removeRow(AM_AsyncTableRow maRow) {
    removeRow(findRow(maRow));
  }

  /**
   * The cast needs every row to be an AM_AsyncTableRow; addRow and insertRow reject other row
   * types.
   */
  public AM_AsyncTableRow getRowAt(int mzRow) {
    return (AM_AsyncTableRow) dataVector.elementAt(mzRow);
  }

  /** get the row, which holds the value for the cell.
   * column and row are logical coords here.
   */
  public Object getValueAt(int mzRow, 
      int mzColumn) {
    // pass the column to the row to have it choose the right value to
    // render
    AM_AsyncTableRow maRowShell = getRowAt(mzRow);
    // One row object serves every cell of the row, so it remembers only the last column asked for.
    // The renderer must read it before the next getValueAt call.
    maRowShell.setFieldToRender(mzColumn);
    // return the row shell, and the DefaultTableCellRenderer
    // will ask it for the correct value to render
    return maRowShell;
  }

  /** fetch the row holding the underlying value, with the column set as
   * the field to render.
   */
  public Object getRealValueAt(int mzRow, 
      int mzColumn) {
    AM_AsyncTableRow maRowShell = getRowAt(mzRow);
    maRowShell.setFieldToRender(mzColumn);
    return maRowShell;
  }

   public void setNumRows(int mzNewRowCount) {  // DefaultTableModel override
    if (kaShowTraces && kaDebug_sNR) {
      System.out.println("AM_ATM.setNumRows() -- " + mzNewRowCount);
      if (kaShowCallStacks) {
        Thread.currentThread(); Thread.dumpStack();
      }
    }
    super.setNumRows(mzNewRowCount);
  }

  /**
   * No cell is ever editable.
   */
  public boolean isCellEditable(int r, int c) {
    return false;
  }

  /**
   * Columns cannot be added after construction; this always throws.
   */
  public void addColumn(Object maColumnName, Vector maColumnData) {  // DefaultTableModel override
    throw new Error("AM_AsyncTableModel.aC() -- disabled");
  }

  /**
   * Only AM_AsyncTableRow rows are accepted. Anything else throws an Error, not an exception.
   */
  public void addRow(Vector maRowData) { // DefaultTableModel
    if (maRowData instanceof AM_AsyncTableRow) { 
      super.addRow(maRowData);
    } else {
      throw new Error("AM_AsyncTableModel.aR() -- unsupported row class");
    }
  }
  public void insertRow(int mzRowNum, Vector maRowData) {
    if (maRowData instanceof AM_AsyncTableRow) {
      super.insertRow(mzRowNum, maRowData);
    } else {
      throw new Error("AM_AsyncTableModel.aR() -- unsupported row class");
    }
  }

    public int getColumnCount() {
    if (kaShowTraces && kaDebug_gCC) {
      System.out.println("AM_ATM.getColumnCount() -- ");
      if (kaShowCallStacks) {
        Thread.currentThread(); Thread.dumpStack();
      }
    }
      return super.getColumnCount();
    }

    public String getColumnName(int column) {
    if (kaShowTraces && kaDebug_gCN) {
      System.out.println("AM_ATM.getColumnName() -- " + column);
      if (kaShowCallStacks) {
        Thread.currentThread(); Thread.dumpStack();
      }
    }
      return super.getColumnName(column);
    }


}
