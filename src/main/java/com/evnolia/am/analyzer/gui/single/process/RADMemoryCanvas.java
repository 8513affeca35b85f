/*
 * Shows three bars giving the share of private, shared and global memory that sits on the home
 * RAD, using percentages worked out in updateValues. updateValues also rebuilds an HTML tooltip
 * listing the same three figures, and paintBars draws them in fixed green, cyan and orange instead
 * of event-based colours. clearValues zeroes the percentages so the bars shrink to nothing, while
 * the tooltip keeps its last text.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.config.event.VMSConfigurationEventConstants;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;

import java.awt.Color;
import java.awt.Graphics;

class RADMemoryCanvas extends AM_BarChartCanvas
  implements VMSConfigurationEventConstants {

  private VMSSaveSingleProcessDataObj saveDataObj = null;
  private int pctArray[] = new int[3];
  private int iNumRADs = 1;
  private int iHomeRAD;

  public RADMemoryCanvas(int iNumRADsNew) {
    super(3, 5*22); //make our graph 110 units wide
  }

  /**
   * iHomeRADNew must be a valid index into the private, shared and global arrays, and iTotalMemNew
   * needs at least three entries, one total per memory kind.
   */
  public void updateValues(int iHomeRADNew,
                           int iNumRADsNew,
                           int iPrivateMemNew[],
                           int iSharedMemNew[],
                           int iGlobalMemNew[],
                           int iTotalMemNew[]) {


    iHomeRAD = iHomeRADNew;
    int iRADOffset = 0;
    // Integer division truncates; for example, 30 private units on the home RAD out of a total of
    // 120 gives 100*30/120 = 25. A total of zero yields 0 rather than a division error.
    pctArray[0 + iRADOffset*3] =
      iTotalMemNew[0] == 0 ? 0 : (100 * iPrivateMemNew[iHomeRAD] / iTotalMemNew[0]);
    pctArray[1 + iRADOffset*3] =
      iTotalMemNew[1] == 0 ? 0 : (100 * iSharedMemNew[iHomeRAD] / iTotalMemNew[1]);
    pctArray[2 + iRADOffset*3] =
      iTotalMemNew[2] == 0 ? 0 : (100 * iGlobalMemNew[iHomeRAD] / iTotalMemNew[2]);
    // Lines are separated by HTML paragraph tags, and a zero total is shown as N/A instead of 0%
    // so it differs from real emptiness.
    setHTMLToolTipText("Private memory on home RAD " + Integer.toString(iHomeRAD) +
                           " = " + (iTotalMemNew[0] == 0 ? "N/A" :
                           (Integer.toString(pctArray[0])+"%")) + "<p>" +
                       "Shared memory on home RAD " + Integer.toString(iHomeRAD) +
                           " = " + (iTotalMemNew[1] == 0 ? "N/A" :
                           (Integer.toString(pctArray[1])+"%")) + "<p>" +
                       "Global memory on home RAD " + Integer.toString(iHomeRAD) +
                           " = " + (iTotalMemNew[2] == 0 ? "N/A" :
                           (Integer.toString(pctArray[2])+"%")));
  }

  /**
   * Only the bar values reset; the tooltip text is not changed.
   */
  public void clearValues() {
    saveDataObj = null;
    pctArray = new int[3];
  }

  public void paintBars(Graphics g) {
    double max;
    int y = FIRST_BAR_TOP_Y;

    max = (FULL_WIDTH_BAR * 1.0) / (FULL_WIDTH_PERCENT * 1.0);

    int iRADOffset = 0;

    // Fixed colours mark the bar kind: green for private, cyan for shared, orange for global.
    g.setColor(Color.green);
    g.fillRect(13,y,(int)(pctArray[0+iRADOffset*3] * max),10);
    y += 18;

    g.setColor(Color.cyan);
    g.fillRect(13,y,(int)(pctArray[1+iRADOffset*3] * max),10);
    y += 18;

    g.setColor(Color.orange);
    g.fillRect(13,y,(int)(pctArray[2+iRADOffset*3] * max),10);
    y += 18;
  }
}
