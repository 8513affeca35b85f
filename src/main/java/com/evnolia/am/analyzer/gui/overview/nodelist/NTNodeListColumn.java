package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.lib.gui.data.AM_ColumnAttributes;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;

/**
 * enum NTNodeListColumn
 *
 * List of all columns for the information in the NTNodeList table
 * The table model class gets the column header from this.
 *
 */

public enum NTNodeListColumn implements AM_ColumnAttributes {

  /**
   * Declaration order is the table column index: the table model maps an index to a constant
   * through values(). Reordering constants moves columns, and each must stay matched with the
   * model's switch.
   */
  NODE_NAME("Node", "Name of the node being monitored", 130, String.class, true, true),
  CPU("CPU", "Percentage of CPU usage of all processes on the node", 50, Long.class, false, false),
  MEM("MEM", "Percentage of memory that is in use", 50, Long.class, false, false),
  DIO("DIO", "Direct I/O usage of processes on the node", 50, Long.class, false, false),
  PROCESSES("Procs", "Number of processes on the node", 50, Long.class, false, false),
  THREADS("Threads", "Number of threads on the node", 50, Long.class, false, false),
  EVENTS("Events", "The number of events on the node", 50, Long.class, false, false),
  SEMAPHORES("Semaph", "The number of semaphores on the node", 50, Long.class, false, false),
  MUTEXES("Mutexes", "The number of mutexes on the node", 50, Long.class, false, false),
  SECTIONS("Sections", "The number of vitual memory sections node", 50, Long.class, false, false),
  OS_VERSION("OS Version", "Version of the operating system on the node", 120, String.class, true, true),
  HW_MODEL("HW Model", "Hardware model of the node", 210, String.class, true, true);

  private String sColumnName;
  private String sToolTipText;
  private int iInitialWidth;
  private Class columnClass;
  private boolean bInitalSortAscending, bStaticColumnData;

  /**
   * Method: getColumnName
   *
   * The string used as the column header
   *
   */
  public String getColumnName () { return sColumnName; }
  /**
   * Method: getHeaderToolTip
   *
   * The HTML tool tip text shown for the column header
   *
   */
  public String getHeaderToolTip () { return AM_JComponent.getHTMLTipPrefix()+sToolTipText; }
  /**
   * Method: getInitialWidth
   *
   * The initial width in pixels for this column
   *
   */
  public int getInitialWidth () { return iInitialWidth; }
  /**
   * Method: getColumnClass
   *
   * The class (in Java) of the data item for this column
   *
   */
  public Class getColumnClass () { return columnClass; }
  /**
   * Method: isInitialSortAscending
   *
   * True if this column should be sorted ascending when initially sorted
   *
   */
  public boolean isInitialSortAscending () { return bInitalSortAscending; }
  /**
   * Method: isStaticData
   *
   * True if this column contains static data that never changes
   *
   */
  public boolean isStaticData () { return bStaticColumnData; }

  /**
   * Returning the header text means a constant prints as its column heading.
   */
  public String toString () { return sColumnName; }
  
  /**
   * The last two flags are initial ascending sort and whether the column data never changes. Here
   * only the text columns set both true.
   */
  NTNodeListColumn (String name, String ttt, int icw, Class cc, boolean isa, boolean scd) {
    sColumnName = name;
    sToolTipText = ttt;
    iInitialWidth = icw;
    columnClass = cc;
    bInitalSortAscending = isa;
    bStaticColumnData = scd;
  }
 
}
