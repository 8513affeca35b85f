/*
 * Shows four quota bars, one per percentage supplied through updateValues, and colours each with
 * kaEventColor when the saved process data object reports that bar's event code as posted.
 * clearValues resets the percentages to zero and forgets the data object, which makes every bar
 * empty and uncoloured by events on the next paint.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.config.event.VMSConfigurationEventConstants;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;

import java.awt.Graphics;

class ProcessQuotasCanvas extends AM_BarChartCanvas
  implements VMSConfigurationEventConstants {

  /**
   * Codes looked up per bar; the bar index selects the code.
   */
  static private final int eventFields[] = new int[] {
    51,
    49,
    48,
    83
  };

  static private final int
    SUM_DIO_BAR = 0,
    SUM_BIO_BAR = 1,
    SUM_AST_BAR = 2,
    SUM_CPU_BAR = 3,

    SUM_FIRST_BAR = SUM_DIO_BAR,
    SUM_LAST_BAR = SUM_CPU_BAR,
    SUM_BAR_COUNT = SUM_LAST_BAR + 1;

  private VMSSaveSingleProcessDataObj saveDataObj = null;
  private int pctArray[] = new int[SUM_BAR_COUNT];

  public ProcessQuotasCanvas() {
    super(SUM_BAR_COUNT, 5*22); //make our graph 110 units wide
  }

  public void updateValues(VMSSaveSingleProcessDataObj saveDataObjNew,
                           long[] pctNew) {
    saveDataObj = saveDataObjNew;
    // pctNew needs at least four values; extra ones are ignored.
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

    // Scale factor shared by all bars; a scale of 1.1 makes 40 percent a 44-pixel bar.
    max = (FULL_WIDTH_BAR * 1.0) / (FULL_WIDTH_PERCENT * 1.0);

    for (int bar=SUM_FIRST_BAR ; bar <= SUM_LAST_BAR ; bar++) {
      eventPosted = false;
      double pct = pctArray[bar];
      // Skips the event query when no data object has been supplied.
      if ( (eventFields[bar] > 0) && (saveDataObj != null) ) {
        eventPosted = saveDataObj.isEventPosted(eventFields[bar]);
      }
      pct *= max;
      g.setColor(eventPosted ? kaEventColor : kaNoEventColor );
      // Each bar starts at x=13 and is 10 pixels tall; y then moves down 18 pixels.
      g.fillRect(13,y,(int)pct,10);
      y += 18;
    }
  }
}
