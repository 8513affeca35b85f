/*
 * Paints six horizontal bars from percentages handed to updateValues. Each bar turns the event
 * colour when the kept process data object reports the event code at the same index in
 * eventFields. clearValues empties the percentages and the data object, so a later paint draws
 * zero-width bars in the no-event colour.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.config.event.VMSConfigurationEventConstants;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;

import java.awt.Graphics;

class JobQuotasCanvas extends AM_BarChartCanvas
  implements VMSConfigurationEventConstants {

  /**
   * One event code per bar, in the same order as the bar indexes below; a non-positive code would
   * disable the check for its bar.
   */
  static private final int eventFields[] = new int[] {
    53,
    55,
    52,
    60,
    57,
    50
  };

  static private final int
    SUM_FILE_BAR = 0,
    SUM_PAGE_BAR = 1,
    SUM_ENQUEUE_BAR = 2,
    SUM_TQE_BAR = 3,
    SUM_PROCESS_BAR = 4,
    SUM_BYTE_BAR = 5,

    SUM_FIRST_BAR = SUM_FILE_BAR,
    SUM_LAST_BAR = SUM_BYTE_BAR,
    SUM_BAR_COUNT = SUM_LAST_BAR + 1;

  private VMSSaveSingleProcessDataObj saveDataObj = null;
  private int pctArray[] = new int[SUM_BAR_COUNT];

  public JobQuotasCanvas() {
    super(SUM_BAR_COUNT, 5*22); //make our graph 110 units wide
  }

  /**
   * Reads exactly six entries from pctNew, so a shorter array throws
   * ArrayIndexOutOfBoundsException; each long is cast to int.
   */
  public void updateValues(VMSSaveSingleProcessDataObj saveDataObjNew,
                           long[] pctNew) {
    saveDataObj = saveDataObjNew;
    for (int bar=0 ; bar < pctArray.length ; ++bar) pctArray[bar] = (int)pctNew[bar];
  }

  public void clearValues() {
    saveDataObj = null;
    pctArray = new int[SUM_BAR_COUNT];
  }

  public void paintBars(Graphics g) {
    double max;
    boolean eventPosted = false;
    int y = FIRST_BAR_TOP_Y;

    // Converts a percentage into a bar width: the full bar width divided by the full-width
    // percentage.
    max = (FULL_WIDTH_BAR * 1.0) / (FULL_WIDTH_PERCENT * 1.0);

    for (int bar=SUM_FIRST_BAR ; bar <= SUM_LAST_BAR ; bar++) {
      eventPosted = false;
      double pct = pctArray[bar];
      // The lookup runs only when a data object is present.
      if ( (eventFields[bar] > 0) && (saveDataObj != null) ) {
        eventPosted = saveDataObj.isEventPosted(eventFields[bar]);
      }
      pct *= max;
      g.setColor(eventPosted ? kaEventColor : kaNoEventColor );
      // The width is truncated toward zero, so 12.9 pixels draws as 12.
      g.fillRect(13,y,(int)pct,10);
      y += 18;
    }
  }
}
