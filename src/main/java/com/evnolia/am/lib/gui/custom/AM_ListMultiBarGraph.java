package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * AM_ListMultiBarGraph.
 */

public class AM_ListMultiBarGraph extends AM_JComponent implements TableCellRenderer, AM_JComponentTag {



    /** Percentage values. **/
    private long[] vPercentArr = null;
    /** The colors. **/
    private Color[] vColorArr = null;
    /** Single grid scale color flag (stored but not used when painting). **/
    private boolean zSingleGridScaleColorFlg;
    /**
     * Number of values in vPercentArr; 0 while there are none.
     */
    private int zNum;



  /**
   * Copies the int values into a new long array. No negativity check is done here, unlike
   * updateValues.
   */
  public AM_ListMultiBarGraph (int[] mvPercentArr, Color[] mvColorArr, boolean mzSingleGridScaleColorFlg) {
    this.vColorArr = mvColorArr;
    zSingleGridScaleColorFlg = mzSingleGridScaleColorFlg;
    zNum = mvPercentArr.length;
    vPercentArr = new long[zNum];
    for (int i = 0; i < zNum; i++) {
      vPercentArr[i] = mvPercentArr[i];
    }
  }


  public AM_ListMultiBarGraph (long[] mvPercentArr, Color[] mvColorArr, boolean mzSingleGridScaleColorFlg) {
    // Keeps the caller's array by reference, so later changes to it show up in the next paint.
    this.vPercentArr = mvPercentArr;
    this.vColorArr = mvColorArr;
    zSingleGridScaleColorFlg = mzSingleGridScaleColorFlg;
    zNum = mvPercentArr.length;
  }


  /**
   * Until values arrive, paint draws only the frame.
   */
  public AM_ListMultiBarGraph (Color[] mvColorArray) {
    this.vColorArr = mvColorArray;
    vPercentArr = null; //untill updateValues() is called
    zNum = 0;
  }

  public void updateValues (int[] iPercentArr) {
    long[] lPercentArr = new long[iPercentArr.length];
    for (int i = 0; i < iPercentArr.length; i++) {
        lPercentArr[i] = iPercentArr[i];
    }
    copyPctArraySafely(lPercentArr);
    return;
  }


  public void updateValues (long[] lPercentArr) {
    copyPctArraySafely(lPercentArr);
  }


  /**
   * Empty input keeps the previous values. Any negative value clears the graph, so only the frame
   * is painted. Values above 100 are accepted and clipped when drawn.
   */
  private void copyPctArraySafely (long[] mvPctArray) {
    long[] fvRawValues = mvPctArray;

    if (fvRawValues.length < 1) {
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println ("AM_ListMultiBarGraph.vPA() -- values? " + fvRawValues);
        return;
    }

    /* Handle input sanity that is not [0..100].  Searching for < 0 is not canonical, but will surge
       out all negative number values, which are errors.  Either way, we give up rendering the bar for
       this cell.
    */
    long fzMinValue = 0;
    // The minimum starts at 0, so it turns negative only if some value is negative.
    for (int i = 0; i < fvRawValues.length; i++) { if (fvRawValues [i] < fzMinValue) fzMinValue = fvRawValues [i];};
    //if .lt. zero => it's not sane: kill the graph
    if (fzMinValue < 0) {
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            System.out.print ("AM_ListMultiBarGraph.vPA(), input values = ");
            for (int k = 0; k < fvRawValues.length; k++) System.out.print (" " + fvRawValues [k]);
            System.out.println();
        }
        vPercentArr = null;
        zNum = 0;
        return;
    }

    //  else --
    vPercentArr = fvRawValues;
    zNum = vPercentArr.length;
    return;
  } //end-copyPctArraySafely


  //----------------------------------------------------
  /** Method required by TableCellRenderer interface
  */
  public Component getTableCellRendererComponent(JTable table,
                                  Object value, boolean isSelected,
                                  boolean hasFocus, int row, int column) {
    // Only a long[] cell value updates the graph. Anything else, including int[] or null, leaves
    // the values from the previous cell rendered with this same component.
    if (value instanceof long[]) copyPctArraySafely ((long[])value);
    return this;
  }

  //----------------------------------------------------
  /** paint -- draws the framed bar graph with its scale divisions and labels.
  */
  public void paint (Graphics g) {

    boolean fzShowSegmentsStacked = false;

    // Width below 18 gives a plain gray bar. 18 to 205 gives 4 divisions of 25, and 206 or more
    // gives 10 divisions of 10. Labels need at least 12 pixels per division.
    final int fzShowDigitsThreshold = 12;
    final int fzShowDivisionsThreshold = 18;
    final int fzShowTenDivisionsThreshold = 206;

    int width = this.getWidth();
    int height = this.getHeight();

    //determine grid division
    int xGridCount;
    int xGridValue;
    if (width >= fzShowTenDivisionsThreshold) {
      double dScaleFactor = 100.0/ (double)10;
      xGridCount = 10;
      xGridValue = 10;
    }
    else if (width >= fzShowDivisionsThreshold) {
      double dScaleFactor = 100.0 / (double) 4;
      xGridCount = 4;
      xGridValue = 25;
    }
    else { /* no space for scale;  draw a gray bar */
      g.setColor (java.awt.Color.gray);
      g.fillRect (0, 0, width, height);
      return;
    }

    // -- Set up for margins, and resulting bar length
    int fzBlackMatteSize = 1;
    int fzWhiteMatteSize = 2;
    int fzBothSidesMatteSize = 2 * (fzBlackMatteSize + fzWhiteMatteSize);
    int fzMathFudge = 1;
    // Worked example, width 100: mattes 6, preliminary width 100-6+1=95, 4 divisions of 23 with 3
    // left over. Offset X is (6+3)/2=4, math width 92, shown width 91, and 0.92 pixels per
    // percent.
    int fzPreliminaryBarWidth = width - fzBothSidesMatteSize + fzMathFudge;

    // -- figure out the pixels per scale division
    int fzPixelsPerDivision = fzPreliminaryBarWidth / xGridCount;
    int fzPixelExcess = fzPreliminaryBarWidth % xGridCount;
    int fzBarOffsetY = fzBlackMatteSize + fzWhiteMatteSize;
    int fzBarOffsetX = (fzBothSidesMatteSize + fzPixelExcess)/2;
    int fzMathBarWidth = fzPixelsPerDivision * xGridCount;
    int fzShownBarWidth = fzMathBarWidth - fzMathFudge;
    // 100 percent spans exactly the whole-division width, so division lines fall on exact
    // multiples of 25 or 10.
    float fzPixelsPerValUnit = ((float)fzMathBarWidth / 100.0f);

    /* First draw a board.  The board is black, and is 1 pixel wide.  Then a white matte for
       another 2 pixels.
    */
    g.setColor (java.awt.Color.black);
    // A black rectangle, then white inset by 1, gives the 1-pixel black frame with the white matte
    // inside.
    g.fillRect (0, 0, width, height);
    g.setColor (java.awt.Color.white);
    g.fillRect (1, 1, width - 2, height - 2);


    if (vPercentArr == null) return;

    //--- Data values are given by the value, and by the color to map it to in vColorArr[] --
    //  lIndexArr[] receives the value indices ordered by descending value.

    long[] lIndexArr = new long [zNum];
    long[] lCopyArr = new long [zNum];
    for (int i = 0; i < zNum; i++) lCopyArr[i] = vPercentArr[i];

    // Perform an O(N**2) sort
    for (int i = 0; i < zNum; i++) {
      long lMaxIndex = -1;
      long lMaxValue = -1;
      for (int j = 0; j < zNum; j++) {
        if (lCopyArr[j] > lMaxValue) {
          lMaxValue = lCopyArr[j];
          lMaxIndex = j;
        }
      }
      if (lMaxIndex >= 0) {
        lIndexArr[i] = lMaxIndex;
        lCopyArr[(int)lMaxIndex] = -1;
      }
      else { //shouldn't happen
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println ("AM_ListMultiBarGraph.paint() -- iPercentArr[] has junk");
        return;
      }
    } // end sort loop

    // -- 1. Draw the black area under the bars, to be overwritten by the segments.
    int fzSumValues = 0;
    for (int i = 0; i < zNum; i++) { fzSumValues += vPercentArr[i];};
    // A sum over 102 is only logged; drawing is clipped at the bar end.
    if (fzSumValues > 102) if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println("AM_ListMultiBarGraph.paint() -- sum of iPercentArr[] = " + fzSumValues + ", which is > 102%");
    g.setColor (java.awt.Color.black);
    // Black underlay: any part of the bar not covered by segments, for example when values sum
    // below 100, shows black.
    g.fillRect (fzBarOffsetX, fzBarOffsetY, fzShownBarWidth, height - fzBothSidesMatteSize);

    /* -- 2. Draw the bar graphs
     */
    int fzNextOffsetX = fzBarOffsetX;
    int fzAlreadyShown = 0;
    int fzSegmentWidth;
    int fzTotalVal = 0;

    for (int i = 0; i < zNum; i++) { //segments are drawn in array order
        fzTotalVal += vPercentArr [i];
        // Each end is rounded from the running total so rounding errors do not accumulate. At 0.92
        // pixels per unit, values 30 and 30 end at 27 and 55, giving widths 27 and 28.
        int fzAccumWidthLessMark = Math.round (fzPixelsPerValUnit*((float)fzTotalVal) - 0.5f);
        // Keeps totals above 100 from drawing past the bar.
        if (fzAccumWidthLessMark > fzShownBarWidth) fzAccumWidthLessMark = fzShownBarWidth;
        fzSegmentWidth = fzAccumWidthLessMark - fzAlreadyShown;
        // Zero-width segments are skipped. vColorArr is indexed in value order, so it needs at
        // least as many entries as there are values.
        if (fzSegmentWidth > 0) {
            g.setColor (vColorArr[i]);
            g.fillRect (fzNextOffsetX, fzBarOffsetY, fzSegmentWidth, height - fzBothSidesMatteSize);
            fzNextOffsetX += fzSegmentWidth;
            fzAlreadyShown += fzSegmentWidth;
        }//end-if segment[i] overrun
    } //end-loop: percentage entries

    // -- 3. Draw the scale division lines in gray
    java.awt.Color nakedGrayColor = Color.gray;
    g.setColor (nakedGrayColor);
    int fzOffsetY = fzBarOffsetY - 1;
    for (int i = 1; i < xGridCount; i++) {
      // Width 100 example: lines at x = 23*i + 4 - 1, that is 26, 49 and 72.
      int fzOffsetX = fzPixelsPerDivision*i + fzBarOffsetX - fzMathFudge;
      g.drawLine (fzOffsetX, fzOffsetY, fzOffsetX, height - fzBothSidesMatteSize + fzWhiteMatteSize + 1);
    }
    // -- 4. Label the scale if the divisions are wide enough
    if (fzPixelsPerDivision >= fzShowDigitsThreshold) {
      g.setFont (AnalyzerFonts.kaSmallMonospacedFont);
      g.setColor (Color.white);
      for (int i = 1; i < xGridCount; i++) {
        int fzOffsetX = fzPixelsPerDivision*i + fzBarOffsetX - fzMathFudge;
        // Labels read 25, 50, 75 or 10 to 90, shifted 6 pixels left of each line.
        g.drawString (Integer.toString(i*xGridValue), fzOffsetX - 6, height - 1 - fzWhiteMatteSize - 1);
      }
    } //end-if cell is wide enough to draw labels

    return;
  }  // End of paint.

} // end-AM_ListMultiBarGraph
