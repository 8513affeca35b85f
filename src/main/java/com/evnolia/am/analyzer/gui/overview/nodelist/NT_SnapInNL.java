/*
 * Holds one snapshot of a node's nine counters, their over-threshold flags and two text fields,
 * and turns them into table and tree cell content. The constructor copies the caller's arrays into
 * fixed nine-slot arrays, and the getters, fillProgressBar and pickSchemeAndFill read those slots.
 * Both rendering methods first map a view column index to an NTNodeListColumn, going through the
 * context tree mapping when the template sits in the context tree. They then pick that column's
 * counter slot and color the result by the same slot's flag. Slot order is cpu, mem, dio, process
 * count, threads, events, semaphores, mutexes, sections.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeColumn;
import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeTableModel;
import com.evnolia.am.analyzer.gui.overview.contexttree.GroupOverviewColumn;
import com.evnolia.am.analyzer.gui.overview.contexttree.TemplateGraphedItemInCT;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

import javax.swing.JProgressBar;

///////////////////////////////////////////////////////////////////////////////
/// NT snapshot of a system/node to show in "node list" table.

public class NT_SnapInNL extends NodeItemSnap {

  /* ------------------------------------------------------------------------------------------------------------------
    / Constructor
    */

  public NT_SnapInNL (int mzOS_ArchKind, String maNodeName, int mzNodeState,
      boolean[] mvOverFlags, int[] mvNumericValues, String maOS_Version, String maHW_Model) {
    // Field initializers run after this call returns, so vOverFlags already holds nine false
    // values when the copy below runs.
    super (mzOS_ArchKind, maNodeName, mzNodeState);
    // A null array leaves all flags false; a non-null array shorter than nine throws
    // ArrayIndexOutOfBoundsException out of the constructor, and any entries past the ninth are
    // ignored.
    if (mvOverFlags != null)
      System.arraycopy (mvOverFlags, 0, this.vOverFlags, 0, 9);

    // A null argument leaves all nine counters at zero.
    this.iNumericValues = new int[9];
    if (mvNumericValues != null)
      System.arraycopy (mvNumericValues, 0, this.iNumericValues, 0, 9);

    this.aOS_Version = maOS_Version;
    this.aHW_Model   = maHW_Model;
  }

  /// flags for over-threshold values:
  ///   cpu_100, mem_100, dio_100, proc_ct_100,
  ///   thds_100, evts_100, sems_100, muxs_100, sects_100
  public boolean []  vOverFlags = new boolean [9];

  /// sig nums:
  ///   cpu_100, mem_100, dio_100, proc_ct_100,
  ///   thds_100, evts_100, sems_100, muxs_100, sects_100
  public int []  iNumericValues;

  public String   aOS_Version;
  public String   aHW_Model;

  
  /**
   * Names and text fields come back as strings and counters boxed as Integer; EVENTS reads slot 5
   * and PROC_CT slot 3, following the slot order rather than the order of the cases.
   */
  public Object getDataForColumnInCT (ContextTreeColumn col) {
      switch (col) {
        case NODE_NAME:   return aNodeName;
        case CPU:         return new Integer (iNumericValues [0]);
        case MEM:         return new Integer (iNumericValues [1]);
        case DIO:         return new Integer (iNumericValues [2]);
        case EVENTS:      return new Integer (iNumericValues [5]);
        case PROC_CT:     return new Integer (iNumericValues [3]);
        case OS_VERSION:  return aOS_Version;
        case HW_MODEL:    return aHW_Model;      
        default:          return "n/a";
      }
    }

    
    /**
     * Group overview text covers only five counters; any other column, including the node name,
     * reads as n/a.
     */
    public String getTextForColumnInGOT (GroupOverviewColumn col) {
      switch (col) {
        case CPU:         return Integer.toString (iNumericValues [0]);
        case MEM:         return Integer.toString (iNumericValues [1]);
        case DIO:         return Integer.toString (iNumericValues [2]);
        case EVENTS:      return Integer.toString (iNumericValues [5]);
        case PROC_CT:     return Integer.toString (iNumericValues [3]);
        default:          return "n/a";
      }
    }

    
    /**
     * Uses the same slot per column as getTextForColumnInGOT, so a value and its flag always come
     * from one counter; columns outside the five are never flagged.
     */
    public boolean getOverFlagForColumnInGOT (GroupOverviewColumn col) {
      switch (col) {
        case CPU:         return vOverFlags [0];
        case MEM:         return vOverFlags [1];
        case DIO:         return vOverFlags [2];
        case EVENTS:      return vOverFlags [5];
        case PROC_CT:     return vOverFlags [3];
        default:          return false;
      }
    }
  
    
  /// fills cell in Context Tree or Node List with schemes for Progress Bar
  public void fillProgressBar (JProgressBar          progressBar,
                               TemplateGraphedItemInCT maTemplate,
                               int                   mzNaturalCol) {
    // An index failure below is caught and printed, leaving the bar with whatever settings were
    // applied before it.
    try {
    	// Max and min must be set before value, in order to display properly when reusing a progress bar
    	progressBar.setMinimum( 0 );
    	// With the fixed 0 to 100 range, a counter of 150 draws a full bar while the painted
    	// string still reads 150, because setString gets the raw number.
    	progressBar.setMaximum( 100 );
    	progressBar.setStringPainted(true);
    	// Only states 2 and 3, the over-threshold and good-condition states in getItemIcon, get
    	// counters; path lost, unconfigured, rejected or unknown states show a dash on an empty
    	// bar and return before the coloring.
    	if ((zNodeState != 3) && (zNodeState != 2)) {
        progressBar.setString ("-");
        progressBar.setValue( 0 );
        return;
      }

      NTNodeListColumn column;
      // Context tree columns are numbered differently from node list columns, so they are
      // translated to a ContextTreeColumn first and then mapped to the node list enum.
      if (maTemplate.isInContextTree()) {
        ContextTreeColumn ctc = ContextTreeTableModel.contextTreeColumnForColumn (mzNaturalCol);
        column = ctc.mapNTNcolumn();
      } else
        column = NTNodeListTableModel.ntNodeListColumnForColumn (mzNaturalCol);
      
      // A column with no counter mapping shows n/a, and the coloring below leaves it light green.
      if (column == null) {
        progressBar.setValue( 0 );
        progressBar.setString ("n/a");
      } else
        switch (column) {
          case CPU:
            progressBar.setValue( iNumericValues [0] );
            progressBar.setString (Integer.toString (iNumericValues [0] ));
            break;

          case MEM:
            progressBar.setValue( iNumericValues [1] );
            progressBar.setString (Integer.toString (iNumericValues [1] ));
            break;

          case DIO:
            progressBar.setValue( iNumericValues [2] );
            progressBar.setString (Integer.toString (iNumericValues [2] ));
            break;

          case PROCESSES:
            progressBar.setValue( iNumericValues [3] );
            progressBar.setString (Integer.toString (iNumericValues [3] ));
            break;

          case THREADS:
            progressBar.setValue( iNumericValues [4] );
            progressBar.setString (Integer.toString (iNumericValues [4] ));
            break;

          case EVENTS:
            progressBar.setValue( iNumericValues [5] );
            progressBar.setString (Integer.toString (iNumericValues [5] ));
            break;

          case SEMAPHORES:
            progressBar.setValue( iNumericValues [6] );
            progressBar.setString (Integer.toString (iNumericValues [6] ));
            break;

          case MUTEXES:
            progressBar.setValue( iNumericValues [7] );
            progressBar.setString (Integer.toString (iNumericValues [7] ));
            break;

          case SECTIONS:
            progressBar.setValue( iNumericValues [8] );
            progressBar.setString (Integer.toString (iNumericValues [8] ));
            break;
      
          default:
            progressBar.setValue( 0 );
            progressBar.setString ("n/a");
            break;
        }  // switch (column)

      Color faTextColor = lightGreen;
      // The flag is the mapped counter's: slots 0 to 8 follow NTNodeListColumn CPU to SECTIONS.
      // A column with no counter keeps the bar light green.
      int fzSlot = (column == null) ? -1 : column.ordinal() - NTNodeListColumn.CPU.ordinal();
      // For example MEM, one after CPU, gives slot 1, so a true vOverFlags[1] turns the bar pink;
      // the range test keeps columns outside CPU to SECTIONS from indexing past the flag array.
      if ((fzSlot >= 0) && (fzSlot < vOverFlags.length) && (vOverFlags [fzSlot]))
          faTextColor = pink;
      // Set on every filled cell so a bar reused from a flagged cell does not keep its pink.
      progressBar.setForeground (faTextColor);
      
    } catch (ArrayIndexOutOfBoundsException aioob) {
      System.out.println (aioob);
    }
  }
  
  /// picks and fills in a scheme for nodelist template item
  /// (this one fills in numerical value in counter, text flavor for string fields)
  public AM_JLabel pickSchemeAndFill (TemplateItemInNL maTemplate,
                                      int            mzNaturalCol) {
    AM_JLabel faCellScheme = null;

    // Counters render into the template's counter label and text fields into its string label; the
    // identity of the returned label later tells the two apart.
    AM_JLabel faCV = maTemplate.aCounterValue;
    AM_JLabel faSV = maTemplate.aStringValue;

    NTNodeListColumn column;
    if (maTemplate.isInContextTree()) {
      ContextTreeColumn ctc = ContextTreeTableModel.contextTreeColumnForColumn (mzNaturalCol);
      column = ctc.mapNTNcolumn();
    } else
      column = NTNodeListTableModel.ntNodeListColumnForColumn (mzNaturalCol);

    if (column == null)
      faCellScheme = formatText (faSV, "n/a");
    else
      switch (column) {
        case CPU:         faCellScheme = formatNumeric (faCV, 
            iNumericValues [0]); break;
        case MEM:         faCellScheme = formatNumeric (faCV, 
            iNumericValues [1]); break;
        case DIO:         faCellScheme = formatNumeric (faCV, 
            iNumericValues [2]); break;
        case PROCESSES:   faCellScheme = formatNumeric (faCV, 
            iNumericValues [3]); break;
        case THREADS:     faCellScheme = formatNumeric (faCV, 
            iNumericValues [4]); break;
        case EVENTS:      faCellScheme = formatNumeric (faCV, 
            iNumericValues [5]); break;
        case SEMAPHORES:  faCellScheme = formatNumeric (faCV, 
            iNumericValues [6]); break;
        case MUTEXES:     faCellScheme = formatNumeric (faCV, 
            iNumericValues [7]); break;
        case SECTIONS:    faCellScheme = formatNumeric (faCV, 
            iNumericValues [8]); break;
        case OS_VERSION:  faCellScheme = formatText   (faSV, aOS_Version); break;
        case HW_MODEL:    faCellScheme = formatText   (faSV, aHW_Model);   break;
      
        default:                        
                          faCellScheme = formatText (faSV, "n/a");  break;
      }
      
      // Only the counter label can take the exception color; the && short-circuits, so the slot
      // arithmetic runs only when a counter case chose faCV, e.g. SECTIONS gives slot 8 and reads
      // vOverFlags[8].
      Color faTextColor = maTemplate.aNormalColor;
      if ((faCV == faCellScheme) && (vOverFlags [column.ordinal() - NTNodeListColumn.CPU.ordinal()]))
        faTextColor = maTemplate.aExceptionColor;
      // The color is set on each call because the template's labels are the same objects for every
      // cell rendered with that template.
      faCellScheme.setForeground (faTextColor);

    return faCellScheme;
  }

  /// formatter for numeric data field
  protected AM_JLabel formatNumeric (AM_JLabel maCellScheme,
                                               int            mzValue) {
    // Writes the decimal text into the passed label and returns that same label, so 42 shows as 42
    // and the caller gets the template's own component back.
    maCellScheme.setText (new Integer (mzValue). toString ());
    return maCellScheme;
  }

  /// formatter for string data field
  protected AM_JLabel formatText   (AM_JLabel maCellScheme,
                                               String         msValue) {
    maCellScheme.setText (msValue);
    return  maCellScheme;
  }

}
