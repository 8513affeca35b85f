/*
 * Renders each cell of the group overview table from a GroupSnapInCT snapshot by returning one of
 * three shared components: a name label, a panel holding a progress bar, or a row of five coloured
 * counter labels. The components are built once in the constructor and reconfigured on every call,
 * so any setting a cell relies on must be set again inside getTableCellRendererComponent. The
 * column's model index picks the branch, and most metric columns divide group totals by a
 * live-node count, the sum of snapshot counters 1 and 2. setFont pushes one font to the label, the
 * bar and every counter label.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

  // Class used to render all the table cells
public class GroupOverviewTableCellRenderer
  implements TableCellRenderer {

  /**
   * Bar foreground for metrics whose over-threshold flag is set; lightGreen is used otherwise.
   */
  private static final Color pink = new Color(255,108,108);
  private static final Color lightGreen = new Color(108,255,108); // #6CFF6C
  private static final Color brown = new Color(150, 75, 30);

  /**
   * Slot indexes into vCounters; the grid adds labels in index order, so the columns run rejected,
   * unconfigured, path lost, over threshold, good condition.
   */
  private static final int fPATHLOST = 2;
  private static final int fREJECTED = 0;
  private static final int fOVERTHRESHOULD = 3;
  private static final int fUNCONFIGURED = 1;
  private static final int fGOODCONDITION = 4;
  private static final int STATISTICS_ITEMS = 5;

  /**
   * Pixel gap between counter labels and the left and right inset of the counter row.
   */
  private static final int zHgap = 2;

  private AM_JLabel label = new AM_JLabel();
  private JProgressBar progressBar = new JProgressBar();
  /**
   * Overridden insets leave one empty pixel at the bottom and right of each bar cell.
   */
  private AM_JPanel panel = new AM_JPanel(new BorderLayout()) {
        public Insets getInsets() {
          return new Insets(0,0,1,1);
        }
  };
  private AM_JPanel aCountersArea;
  private AM_JLabel[] vCounters;

  public GroupOverviewTableCellRenderer() {
     label.setBorder(AM_BorderFactory.createEmptyBorder(0,4,0,0));
        progressBar.setMinimum(0);
        progressBar.setMaximum(100);
        progressBar.setStringPainted(true);
        progressBar.setBorderPainted(false);
        progressBar.setBackground(UIManager.getColor("Tree.background"));

        panel.setBackground(UIManager.getColor("Tree.background"));
        panel.setOpaque(false);
        panel.add(progressBar, BorderLayout.CENTER);

        // Each slot gets fixed text and background colours; only the text and opacity change
        // later.
        vCounters = new CounterJLabel[STATISTICS_ITEMS];
        vCounters[fPATHLOST] = new CounterJLabel(Color.white, Color.black);
        vCounters[fREJECTED] = new CounterJLabel(Color.white, brown);
        vCounters[fOVERTHRESHOULD] = new CounterJLabel(Color.white, Color.red);
        vCounters[fGOODCONDITION] = new CounterJLabel(Color.black, Color.green);
        vCounters[fUNCONFIGURED] = new CounterJLabel(Color.black, Color.yellow);
        // Zero rows with STATISTICS_ITEMS columns makes the grid lay out all five counters in a
        // single row.
        aCountersArea = new AM_JPanel(new GridLayout(0,STATISTICS_ITEMS,zHgap,0), true) {
                public Insets getInsets() {
                  return new Insets(0,zHgap,0,zHgap);
                }
        };
        aCountersArea.setBackground(UIManager.getColor("Tree.background"));
        aCountersArea.setOpaque(false);

        // Adds labels by slot index, which fixes their left-to-right order.
        for (int i=0; i<STATISTICS_ITEMS; i++) {
                aCountersArea.add(vCounters[i]);
        }
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
        // Any value that is not a GroupSnapInCT gets a null component.
        if (value instanceof GroupSnapInCT) {
          // Converts the view column to the model index so the right branch is chosen after the
          // user reorders columns.
          GroupOverviewColumn col = GroupOverviewTableModel.groupOverviewColumnForColumn (table.convertColumnIndexToModel (column));
          GroupSnapInCT snap = (GroupSnapInCT) value;
          switch (col) {
          case GROUP_NAME:
            label.setText(snap.getItemName());
            return label;
          case MEMBERS:
            // Shows the member total only as text; value 0 keeps the bar empty.
            progressBar.setString(Integer.toString(snap.getTotalCounters()));
            progressBar.setValue(0);
            return panel;
          case COUNTERS:
            fillCountersArea(snap);
            return aCountersArea;
          default:
            // Earlier metric cells may have changed the maximum on the shared bar, so it is reset
            // to 0..100 before each metric.
            progressBar.setMinimum(0);
            progressBar.setMaximum(100);
            progressBar.setStringPainted(true);

            // Gather total number of live nodes to be used for averaging
            int numLiveNodes = snap.getCounter(2) + snap.getCounter(1);
            // Without live nodes no average exists, and dividing would throw, so an empty bar with
            // no text is shown.
            if (numLiveNodes == 0) {
              progressBar.setValue(0);
              progressBar.setString("");
              return panel;
            }
            switch (col) {
            case ACTIVE_CPUS:
              int iActive = snap.getGroupTotal(22);
              int iPotential = snap.getGroupTotal(23);
              // Can now populate progress bar...
              if (iPotential == 0) {
                progressBar.setString(iActive + "/--");
                progressBar.setValue(0);
              } else {
                progressBar.setString(iActive + "/" + iPotential);
                // The bar is full yellow only when the active and potential totals differ, and
                // empty when they match.
                progressBar.setValue((iActive == iPotential) ? 0 : 100);
              }
              progressBar.setForeground(Color.YELLOW);
              return panel;
            case CPU:
              // Integer average per live node, for example a total of 150 over 3 nodes gives 50.
              progressBar.setValue(snap.getGroupTotal(0)/numLiveNodes);
              progressBar.setString
                      (Integer.toString(snap.getGroupTotal(0)/numLiveNodes));
              progressBar.setForeground
                      (snap.getGroupOverFlag(0) ? pink : lightGreen);
              return panel;
            case MEM:
              progressBar.setValue(snap.getGroupTotal(1)/numLiveNodes);
              progressBar.setString
                      (Integer.toString(snap.getGroupTotal(1)/numLiveNodes));
              progressBar.setForeground
                      (snap.getGroupOverFlag(1) ? pink : lightGreen);
              return panel;
            case PFLTS:
              String sPFTop=Integer.toString(snap.getGroupTotal(2)/numLiveNodes);
              String sPFBottom=Integer.toString(snap.getGroupTotal(3)/numLiveNodes);
              // Maximum is the threshold plus 20%, averaged per node; threshold 500 with 3 nodes
              // gives (500 + 100) / 3 = 200.
              progressBar.setMaximum((snap.getGroupThreshold(2) +
                snap.getGroupThreshold(2)*20/100)/numLiveNodes);
              // The text shows both averaged totals (2 and 3), but only total 2 fills the bar.
              progressBar.setString(sPFTop+"/"+sPFBottom);
              progressBar.setValue(snap.getGroupTotal(2)/numLiveNodes);
              progressBar.setForeground
                      (snap.getGroupOverFlag(2) || snap.getGroupOverFlag(3) ? pink : lightGreen);
              return panel;
            case PFWCOM:
              // Unlike the averaged columns, the maximum and value here are raw group sums of
              // items 12 and 13.
              progressBar.setMaximum(snap.getGroupThreshold(12)+snap.getGroupThreshold(13));
              int iPFWCnt = snap.getGroupTotal(12);
              int iCOMCnt = snap.getGroupTotal(13);
              String sPFWTop=Integer.toString(iPFWCnt);
              String sCOMBottom=Integer.toString(iCOMCnt);
              progressBar.setString(sPFWTop+"/"+sCOMBottom);
              progressBar.setValue(iPFWCnt+iCOMCnt);
              // Green only when neither item 12 nor item 13 is flagged over.
              progressBar.setForeground
                    (!snap.getGroupOverFlag(12) &&
                    !snap.getGroupOverFlag(13) ? lightGreen : pink);
              return panel;
            case BIO:
              progressBar.setMaximum((snap.getGroupThreshold(10) +
                snap.getGroupThreshold(10)*20/100)/numLiveNodes);
              progressBar.setValue(snap.getGroupTotal(10)/numLiveNodes);
              progressBar.setString
                      (Integer.toString(snap.getGroupTotal(10)/numLiveNodes));
              progressBar.setForeground
                      (snap.getGroupOverFlag(10) ? pink : lightGreen);
              return panel;
            case DIO:
              progressBar.setMaximum((snap.getGroupThreshold(11) +
                snap.getGroupThreshold(11)*20/100)/numLiveNodes);
              progressBar.setValue(snap.getGroupTotal(11)/numLiveNodes);
              progressBar.setString
                      (Integer.toString(snap.getGroupTotal(11)/numLiveNodes));
              progressBar.setForeground
                      (snap.getGroupOverFlag(11) ? pink : lightGreen);
              return panel;
            case CPUQS:
              // Maximum sums three thresholds while the bar value uses only total 18, unaveraged.
              progressBar.setMaximum(snap.getGroupThreshold(14)+snap.getGroupThreshold(15)+snap.getGroupThreshold(18));
              progressBar.setValue(snap.getGroupTotal(18));
              progressBar.setString(Integer.toString(snap.getGroupTotal(18)));
              progressBar.setForeground
                      (snap.getGroupOverFlag(18) ? pink : lightGreen);
              return panel;
            case EVENTS:
              // Fixed scale of 10; any value at or above it fills the bar, which is always pink.
              progressBar.setMaximum(10);
              progressBar.setValue(snap.getGroupTotal(19));
              progressBar.setString
                      (Integer.toString(snap.getGroupTotal(19)));
              progressBar.setForeground(pink);
              return panel;
            case PROC_CT:
              String sTop = Integer.toString(snap.getGroupTotal(20));
              String sBottom = Integer.toString(snap.getGroupTotal(21));
              int iPercentage = 0;
              // Guards the division below; with a zero denominator the bar stays at 0 while the
              // text still shows both totals.
              if (snap.getGroupTotal(21) > 0) {
                // Example: 7 of 9 gives (700 + 4) / 9 = 78.
                iPercentage =
                  (snap.getGroupTotal(20)*100+snap.getGroupTotal(21)/2) /
                  snap.getGroupTotal(21)
                ;
              }
              progressBar.setString(sTop + "/" + sBottom);
              progressBar.setValue(iPercentage);
              progressBar.setForeground(snap.getGroupOverFlag(20) ? pink : lightGreen);
              return panel;
            }
          }
          // Reached only for a metric column the inner switch does not handle; it falls back to
          // the group name.
          label.setText(snap.getItemName());
          return label;
        }
        return null;
  }

  /**
   * Maps snapshot counter i to its coloured slot; counters 1 and 2, whose sum is the live-node
   * count, land in the over-threshold and good-condition slots.
   */
  private void fillCountersArea(GroupSnapInCT snap) {
        formatCounter(snap.getCounter(0), vCounters[fPATHLOST]);
        formatCounter(snap.getCounter(1), vCounters[fOVERTHRESHOULD]);
        formatCounter(snap.getCounter(2), vCounters[fGOODCONDITION]);
        formatCounter(snap.getCounter(3), vCounters[fUNCONFIGURED]);
        formatCounter(snap.getCounter(4), vCounters[fREJECTED]);
  }

  private void formatCounter(int iNumber, AM_JLabel theCounter) {
    String sTemp;
        // A zero count shows a blank, and turning opacity off hides the label's colour so only
        // non-zero counters stand out.
        if (iNumber == 0) {
                sTemp = " ";
                theCounter.setOpaque(false);
    } else {
                theCounter.setOpaque(true);
      sTemp = Integer.toString(iNumber);
    }
    theCounter.setText(sTemp);
  }

  public void setFont(Font f) {
        label.setFont(f);
        progressBar.setFont(f);
        for (int i=0; i<vCounters.length; i++) {
                vCounters[i].setFont(f);
        }
  }


        /**
         * Right-aligned opaque label whose colours are set once and identify which counter it
         * shows.
         */
        class CounterJLabel extends AM_JLabel {
                public CounterJLabel(Color foreground, Color background) {
                  setForeground(foreground);
                  setBackground(background);
                  setOpaque(true);
                  setHorizontalAlignment(RIGHT);
                }
        }

}
