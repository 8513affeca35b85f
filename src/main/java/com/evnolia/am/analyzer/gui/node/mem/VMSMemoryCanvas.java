/*
 * Draws three horizontal bars for percent free, used and modified memory. updateValues copies the
 * three percentages out of a VMSMemoryUpdateData, and clearValues zeroes them. Neither one
 * repaints, so the caller must ask for a repaint before the change shows.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;

import java.awt.Graphics;

class VMSMemoryCanvas extends AM_BarChartCanvas {

    private static final int SUM_PF_BAR = 0;      // the position of the percent free memory value
    private static final int SUM_PU_BAR = 1;      // the position of the percent used memory value
    private static final int SUM_PM_BAR = 2;      // the position of the percent modified memory value
    private static final int SUM_FIRST_BAR = 0;  // first bar in bar graph
    private static final int SUM_LAST_BAR = 2;   // last bar in bar graph
    private static final int SUM_BAR_COUNT = SUM_LAST_BAR - SUM_FIRST_BAR + 1;
    private double _dPercentFree;
    private double _dPercentUsed;
    private double _dPercentModified;

    public VMSMemoryCanvas(VMSMemoryUpdateData updateData) {
        // The bar count passed up is 3, worked out from the first and last bar positions.
        super(SUM_BAR_COUNT, 200);
        updateValues(updateData);
    }

    public void updateValues(VMSMemoryUpdateData updateData) {
        _dPercentFree = updateData.dPercentFree;
        _dPercentUsed = updateData.dPercentUsed;
        _dPercentModified = updateData.dPercentModified;
    }

    public void clearValues() {
        _dPercentFree = 0.0;
        _dPercentUsed = 0.0;
        _dPercentModified = 0.0;
    }

    public void paintBars(Graphics g) {
        // Pixels per percent: a value equal to FULL_WIDTH_PERCENT is drawn FULL_WIDTH_BAR pixels
        // wide, and the width is cut to whole pixels.
        double barScale
                = (FULL_WIDTH_BAR * 1.0) / (FULL_WIDTH_PERCENT * 1.0);
        double[] barValues = new double[SUM_BAR_COUNT];
        barValues[SUM_PF_BAR] = _dPercentFree;
        barValues[SUM_PU_BAR] = _dPercentUsed;
        barValues[SUM_PM_BAR] = _dPercentModified;

        int thisBarY = FIRST_BAR_TOP_Y;
        for (int i = SUM_FIRST_BAR; i <= SUM_LAST_BAR; i++) {
            double thisBar = barValues[i];
            double scaledValue = (thisBar * barScale);
            g.setColor(kaNoEventColor);
            g.fillRect(13,
                    thisBarY,
                    (int) scaledValue,
                    10);

            // Each bar is 10 pixels tall and the next starts 18 pixels lower. This is the same 18
            // that VMSMemoryCanvasPanel sets as line spacing for the labels beside the bars.
            thisBarY += 18;
        }
    }   // end paintBars
}
