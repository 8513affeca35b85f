package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.UtilCalc;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.awt.Graphics;
import java.util.EnumMap;

/**
 * An object of this class displays the process quotas tab in the OpenVMS
 * SingleProcessDisplay panel tabbed pane
 */
public class VMSProcessQuotasTab extends VMSSingleProcessTab
{

    /**
     * Declaration order is the row order of the labels, values and bars. The event decides a bar's
     * color. The CPU row differs from the rest: its values are ticks and a limit of 0 means no
     * limit.
     */
    private enum Field
    {
        DIO(VMSEvent.LODIOQ, "Direct I/O:",
                "The current number of Direct I/Os used compared with the limit possible."),
        BIO(VMSEvent.LOBIOQ, "Buffered I/O:",
                "The current number of Buffered I/Os used compared with the possible limit."),
        AST(
                VMSEvent.LOASTQ,
                "ASTs:",
                "<b>Asynchronous System Traps.</b> The current number of ASTs used compared with the possible limit."),
        CPU(VMSEvent.PRCPUL, "CPU Time:",
                "Amount of CPU time used compared with the possible limit. \"No Limit\" is displayed if the limit is 0.");

        private AmEvent event;
        private String sLabelText;
        private String sTooltipText;

        public AmEvent getEvent()
        {
            return event;
        }

        public String getLabelText()
        {
            return sLabelText;
        }

        public String getTooltipText()
        {
            return sTooltipText;
        }

        /**
         * @param ev event
         * @param label label text
         * @param tooltip tooltip text
         */
        Field(AmEvent ev, String label, String tooltip)
        {
            event = ev;
            sLabelText = label;
            sTooltipText = tooltip;
        }
    }

    /**
     * Both maps are filled in addFields, before the ProcessQuotasCanvas constructor reads
     * current.size().
     */
    private EnumMap<Field, AM_JTextField> current, limit;
    /**
     * Empty until the first periodic update; paintBars draws a missing entry as an empty bar.
     */
    private EnumMap<Field, Long> percentages = new EnumMap<Field, Long>(
            Field.class);
    /**
     * Stays null until the first periodic update; until then all bars use the no-event color.
     */
    private VMSSaveSingleProcessDataObj saveDataObj;
    private ProcessQuotasCanvas graph;

    /**
     * Constructor just calls parent's with the proper parameters
     * @param view mode
     */
    public VMSProcessQuotasTab(int view)
    {
        super("Process Quotas", view);
    }

    /**
     * Create the fields of the tab.
     */
    @Override
    protected void addFields()
    {
        // The width samples and the blank initial texts are all fourteen characters long.
        final String currentSpaces = " NNNNNNNNNNNNN";
        final String currentInitial = "              ";
        final String limitSpaces = " NNNNNNNNNNNNN";
        final String limitInitial = "              ";
        current = new EnumMap<Field, AM_JTextField>(Field.class);
        limit = new EnumMap<Field, AM_JTextField>(Field.class);

        AM_JPanel labelPanel, currentPanel, limitPanel;
        labelPanel = PartInTab.makeColumnBox();
        currentPanel = PartInTab.makeColumnBox();
        currentPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));
        limitPanel = PartInTab.makeColumnBox();

        labelPanel.add(ItemInBox.makeLabel(" "));
        currentPanel.add(ItemInBox.makeLabel("Current", 4));
        limitPanel.add(ItemInBox.makeLabel("Limit", 4));

        // All three columns of a row share the field's tooltip.
        for (Field f : Field.values())
        {
            AM_JTextField field = ItemInBox.makeLabel(f.getLabelText());
            field.setHTMLToolTipText(f.getTooltipText());
            labelPanel.add(AM_Box.createVerticalStrut(1));
            labelPanel.add(field);

            field = ItemInBox.makeValue(currentInitial);
            field.setHTMLToolTipText(f.getTooltipText());
            currentPanel.add(AM_Box.createVerticalStrut(1));
            currentPanel.add(field);
            current.put(f, field);

            field = ItemInBox.makeValue(limitInitial);
            field.setHTMLToolTipText(f.getTooltipText());
            limitPanel.add(AM_Box.createVerticalStrut(1));
            limitPanel.add(field);
            limit.put(f, field);
        }

        // make a panel to hold the graph and indent it from the labels and
        // values
        AM_JPanel graphPanel = PartInTab.makeColumnBox();
        // The canvas below is built after the field loop because its constructor sizes the chart
        // from current.size().
        graphPanel.setBorder(new AM_EmptyBorder(0, 10, 0, 0));

        // create a canvas to display the graph
        graph = new ProcessQuotasCanvas();
        graph.enableLegend(false, false);
        graphPanel.add(AM_Box.createVerticalStrut(11));
        graphPanel.add(graph);

        ItemInBox.setMinimumValueWidth(currentPanel, currentSpaces);
        ItemInBox.setMinimumValueWidth(limitPanel, limitSpaces);

        rowBox.add(labelPanel);
        rowBox.add(currentPanel);
        rowBox.add(graphPanel);
        rowBox.add(limitPanel);
    }

    /**
     * Periodic update of the process quotas fields and graph.
     * 
     * @param pidManDO idman data object
     * @param singleProcessData data protocol instance
     * @param singleProcessDataObj    single process data object
     * @param saveSingleProcessDataObj single process save data object
     */
    @Override
    void cascadePeriodicUpdate(
            VMSPIDManDataObj pidManDO,
            VMSSingleProcessData singleProcessData,
            VMSSingleProcessDataObj singleProcessDataObj,
            VMSSaveSingleProcessDataObj saveSingleProcessDataObj)
    {
        saveDataObj = saveSingleProcessDataObj;

        // values used for the percent calculation
        // make some local values for convenience
        long curDIO = (pidManDO.iDIOLm - singleProcessDataObj.iDIORem);
        long curBIO = (pidManDO.iBIOLm - singleProcessDataObj.iBIORem);
        // The AST limit comes from the single process object, not from pidManDO like the DIO and
        // BIO limits.
        long curAST = (singleProcessDataObj.iASTLm - singleProcessDataObj.iASTRem);
        // Raw ticks. The percentage compares ticks with ticks, and only the displayed text is
        // formatted.
        long curCPU = singleProcessDataObj.iCPUTim;

        long limDIO = pidManDO.iDIOLm;
        long limBIO = pidManDO.iBIOLm;
        long limAST = singleProcessDataObj.iASTLm;
        long limCPU = singleProcessDataObj.iCPULim;

        // update the ones on the left
        current.get(Field.DIO).setText(Long.toString(curDIO));
        current.get(Field.BIO).setText(Long.toString(curBIO));
        current.get(Field.AST).setText(Long.toString(curAST));

        // CPU time is in ticks, set in appropriate format
        current.get(Field.CPU).setText(UtilCalc.formatTicks(curCPU));

        limit.get(Field.DIO).setText(Long.toString(limDIO));
        limit.get(Field.BIO).setText(Long.toString(limBIO));
        limit.get(Field.AST).setText(Long.toString(limAST));

        // a limit of zero means that there is no limit for the CPU time
        if (limCPU != 0)
        {
            limit.get(Field.CPU).setText(UtilCalc.formatTicks(limCPU));
        }
        else
        {
            // A zero CPU limit also gives a 0% bar through the zero guard below.
            limit.get(Field.CPU).setText("No Limit");
        }

        // set the % values for the canvas
        percentages.put(Field.DIO, limDIO == 0 ? 0
                : ((curDIO / limDIO > 1) ? 100 : curDIO * 100 / limDIO));
        // Same form as DIO: a zero limit gives 0, otherwise integer percent, e.g. 30 of 120 gives
        // 25.
        percentages.put(Field.BIO, limBIO == 0 ? 0
                : ((curBIO / limBIO > 1) ? 100 : curBIO * 100 / limBIO));
        percentages.put(Field.AST, limAST == 0 ? 0
                : ((curAST / limAST > 1) ? 100 : curAST * 100 / limAST));
        percentages.put(Field.CPU, limCPU == 0 ? 0
                : ((curCPU > limCPU) ? 100 : curCPU * 100 / limCPU));

        // trigger the repaint of the graph
        graph.repaint();
    }

    /**
     * Create a canvas to hold the bar graph created by the process quota usage.
     */
    class ProcessQuotasCanvas extends AM_BarChartCanvas
    {
        /**
         * Constructor
         */
        public ProcessQuotasCanvas()
        {
            // One bar per entry in current, so the map must be populated before this runs.
            super(current.size(), 110);
        }

        /**
         * Override this from the parent to paint the bars of the graph.
         *
         * @param maG a graphics object to use for the painting operations
         */
        @Override
        public void paintBars(Graphics maG)
        {
            // Pixels per percent point; a bar's width is its percentage times this ratio.
            final double fzBar_100_Scale = (FULL_WIDTH_BAR * 1.0)
                    / (FULL_WIDTH_PERCENT * 1.0);
            final int faXBarPos = 13; // move the graph to the right some
            int fzThisBarY = FIRST_BAR_TOP_Y;

            for (Field f : Field.values())
            {
                boolean bEventColor = false;
                // A Field without an entry in percentages yet is drawn as an empty bar.
                double fzThisBar = percentages.getOrDefault(f, 0L);
                AmEvent event = f.getEvent();
                if (event != null && saveDataObj != null)
                {
                    bEventColor = saveDataObj.isEventPosted(event);
                }
                double fzScaledValue = fzThisBar * fzBar_100_Scale;
                maG.setColor(bEventColor ? kaEventColor : kaNoEventColor);

                // The width is truncated to whole pixels; bars are 10 pixels high.
                maG.fillRect(faXBarPos, fzThisBarY, (int) fzScaledValue,
                        10);
                // Bars are 18 pixels apart, starting at FIRST_BAR_TOP_Y, in Field declaration
                // order.
                fzThisBarY += 18;
            } // end for ()
        }

    }
}
