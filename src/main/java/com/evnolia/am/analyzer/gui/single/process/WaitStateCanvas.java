/*
 * Paints seven horizontal bars, one per wait-state category, with lengths taken from the wait
 * rates in the last supplied saved process data. updateValues and clearValues only swap the held
 * data object, and paintBars reads it on each paint, drawing zero-width bars while none is held.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.config.event.VMSConfigurationEventConstants;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;

import java.awt.Graphics;

class WaitStateCanvas   extends AM_BarChartCanvas
                        implements VMSConfigurationEventConstants
{
    //Event field per bar; -1 where a bar has none
    private static final int[] eventFields = {
                                                    78,
                                                    84,
                                                    93,
                                                    77,
                                                    91,
                                                    85,
                                                    -1
                                             };

    //Fixed bar values for each bar in the canvas
    private static final int SUM_COM_BAR    = 0;     //Compute
    private static final int SUM_MEM_BAR    = 1;     //Memory
    private static final int SUM_DIO_BAR    = 2;     //Direct I/O
    private static final int SUM_BIO_BAR    = 3;     //Buffered I/O
    private static final int SUM_CONT_BAR   = 4;     //Control
    private static final int SUM_QUO_BAR    = 5;     //Quotas
    private static final int SUM_EXP_BAR    = 6;     //Explicit


    private static final int SUM_FIRST_BAR  = SUM_COM_BAR;
    private static final int SUM_LAST_BAR   = SUM_EXP_BAR;
    /**
     * Evaluates to 7, one per category constant, and is passed to the base chart as well as
     * bounding the loop in paintBars.
     */
    private static final int SUM_BAR_COUNT  = (SUM_LAST_BAR - SUM_FIRST_BAR) + 1;

    //Data Object
    private VMSSaveSingleProcessDataObj saveDataObj = null;

    public WaitStateCanvas()
    {
        super(SUM_BAR_COUNT, 175);
    }

    /**
     * Keeps the reference only, and the bars change on the next call to paintBars, which this
     * method does not trigger.
     */
    public void updateValues( VMSSaveSingleProcessDataObj pDataObj)
    {
        saveDataObj = pDataObj;
    }

    public void clearValues()
    {
        saveDataObj = null;
    }

    public void paintBars( Graphics pGraphics )
    {
        // Pixels per percent: the full bar width divided by the percent that fills it, computed in
        // floating point so fractions are kept.
        double currentScale       = (FULL_WIDTH_BAR * 1.0) / (FULL_WIDTH_PERCENT * 1.0);

        int barVerticalPosition = FIRST_BAR_TOP_Y;

        for(int i=SUM_FIRST_BAR; i <=SUM_LAST_BAR; i++)
        {
            boolean eventOccurred = false;
            double currentLen    = 0.0;
            double currentRate    = 0.0;

            if( saveDataObj != null )
            {
                // Index i matches the category constants, so iWaitRateArr needs at least seven
                // entries; for example, a stored 5000 gives a rate of 50, drawn as 50 times the
                // scale.
                currentRate    = saveDataObj.iWaitRateArr[i] / 100;
                if( eventFields[i] > 0 )
                {
                }
            }

            currentLen    = currentRate * currentScale;

            pGraphics.setColor((eventOccurred ? kaEventColor : kaNoEventColor));
            // Bars start 13 pixels in and are 10 pixels tall, with the length cut to whole pixels.
            pGraphics.fillRect(13, barVerticalPosition, (int)currentLen,  10);

            // Steps 18 pixels per bar, leaving an 8-pixel gap below each 10-pixel bar.
            barVerticalPosition += 18;
        }
    }

}
