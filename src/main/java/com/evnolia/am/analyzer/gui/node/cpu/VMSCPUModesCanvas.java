package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;

import java.awt.Graphics;

/** The OpenVMS CPU modes canvas. Draws one horizontal bar per mode value,
 * scaled from percent (in hundredths) to the full bar width.
 * @see VMSCPUModesCanvasPanel
 */
class VMSCPUModesCanvas extends AM_BarChartCanvas {
   
   private long[] curValues;
   
   public VMSCPUModesCanvas(long[] initialValues) {
      super(initialValues.length, 200);
      this.curValues = new long[initialValues.length];
      // Copied so later changes to the caller's array don't move the bars.
      System.arraycopy(initialValues, 0, this.curValues, 0, initialValues.length);
   }
 
   public void updateValues(long[] newValues) {
      // Copies newValues.length entries: a longer array throws, and a shorter one leaves the
      // remaining bars at their old values.
      System.arraycopy(newValues, 0, this.curValues, 0, newValues.length);
   }
   
   public void paintBars(Graphics maG) { 
 
      // Pixels per percent of the full bar.
      double fzBar_100_Scale = (double)FULL_WIDTH_BAR * 1.0 / ((double)FULL_WIDTH_PERCENT * 1.0);

      int    fzThisBarY         = FIRST_BAR_TOP_Y;
      
      for (int i = 0; i < curValues.length; i++) {
        // For example 2500 gives 25.0 percent before scaling to pixels.
        double fzThisBar = (double)curValues[i] / 100d;
      
         // Scale the percent value to the pixels of the full bar length.
         double fzScaledValue = fzThisBar * fzBar_100_Scale;
         maG.setColor( kaNoEventColor);
         maG.fillRect(13, fzThisBarY, (int)(fzScaledValue), 10);
         
         // 18 pixels per row: the 10-pixel bar plus an 8-pixel gap.
         fzThisBarY += 18;
      }
   }
   
}
