package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.awt.Graphics;
import java.util.EnumMap;

/**
 * Tab representing the Single Process Execution Rates.
 */
public class VMSExecutionRatesTab extends VMSSingleProcessTab implements IDataConstants
{

    /**
     *  Class defining the elements to be displayed on Execution Rates Tab.
     */
    private enum Field
    {
        /**
         * Declaration order sets the row order of labels, values and bars. paintBars walks
         * Field.values() and draws one bar every 18 pixels.
         */
        CPU(VMSEvent.PRCCUR,  
                "CPU:", 
                "Percent of CPU time used by this process. The ratio of CPU time to elapsed time. "),
        
        DIRECTIO(VMSEvent.PRDIOR, 
                "Direct I/O:",
                "Rate at which I/O transfers take place from the pages or pagelets containing the process buffer that the system locks in physical memory to the system devices.  "),

        BUFFEREDIO(VMSEvent.PRBIOR, 
                "Buffered I/O:",
                "Rate at which I/O transfers take place for the process buffer from an intermediate buffer from the system buffer pool."),

        PAGINGIO(VMSEvent.PRPIOR, 
                "Paging I/O:",
                "Rate of read attempts necessary to satisfy page faults. This is also known as page read I/O or the hard fault rate."),

        PAGEFAULTS(VMSEvent.PRPGFL, 
                "Page Faults:",
                "Page faults per second for the process.");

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

        Field(AmEvent ev, String label, String tooltip)
        {
            event = ev;
            sLabelText = label;
            sTooltipText = tooltip;
        }
    }

    private EnumMap<Field, AM_JTextField> values;
    private ExecutionRatesCanvas graph;
    /**
     * Bar lengths in whole percent, from 0 to 100. Empty until the first periodic update;
     * paintBars draws a missing entry as an empty bar.
     */
    private EnumMap<Field, Long> percentages = new EnumMap<Field, Long>(Field.class);
    // kept from the last update for the event state used to color the bars
    private VMSSaveSingleProcessDataObj saveDataObj;


    /**
     *  Constructor.
     */
    public VMSExecutionRatesTab(int singleProcTabType)
    {
        super("Execution Rates",singleProcTabType);
    }

    /**
     * Create the components for this tab. 
     */
    @Override protected void addFields()
    {
        String currentSpaces = " NNNNNNNNN";
        // Blank value text shown until the first update.
        String currentInitial =           "          ";

        // Create a map to keep track of the value widgets.
        values = new EnumMap<Field, AM_JTextField>(Field.class);

        // Use helper functions to shorten the number of lines to create fields.
        //  There are three columns -- one for names, one for values, one for the graph
        AM_JPanel labelPanel = PartInTab.makeColumnBox();
        AM_JPanel currentPanel = PartInTab.makeColumnBox();
        currentPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));

        // A blank first row in each column keeps the label and value rows on the same lines.
        labelPanel.add(ItemInBox.makeLabel(" "));
        currentPanel.add(ItemInBox.makeLabel(" ", 4));
        AM_JTextField field;
        for (Field f : Field.values())
        {
            field = ItemInBox.makeLabel(f.getLabelText());
            field.setHTMLToolTipText(f.getTooltipText());

            // The same strut goes into both columns, so each label stays level with its value.
            labelPanel.add(AM_Box.createVerticalStrut(1));
                labelPanel.add(field);

            field = ItemInBox.makeValue(currentInitial);
            field.setHTMLToolTipText(f.getTooltipText());

            currentPanel.add(AM_Box.createVerticalStrut(1));
                currentPanel.add(field);

            values.put(f, field);
        }

        AM_JPanel graphPanel = PartInTab.makeColumnBox();
        graphPanel.setBorder(new AM_EmptyBorder(0, 10, 0, 0));
        graph = new ExecutionRatesCanvas();
        graph.enableLegend(true, false);
        graphPanel.add(graph);

        // Force the widths of the labels to be constant as time progresses.
        ItemInBox.setMinimumValueWidth(currentPanel, currentSpaces);


        rowBox.add(labelPanel);
        rowBox.add(currentPanel);
        rowBox.add(graphPanel);
    }

    /**
     * Update the values each time data is processed.
     *
     * @param pmanobj  PID manager data
     * @param sdata  single process data
     * @param pdo  single process data object
     * @param sdo  saved single process data holding the rates
     */
    @Override  void
        cascadePeriodicUpdate(VMSPIDManDataObj pmanobj, VMSSingleProcessData sdata, VMSSingleProcessDataObj pdo, VMSSaveSingleProcessDataObj sdo)
    {
        // Kept for paintBars, which colors each bar by whether its event is posted.
        saveDataObj = sdo;
        new FormatDecimal();
        // Negative rates are clamped to zero in sdo itself, not only in the display.
        if (sdo.iCPUTimRate < 0)
            sdo.iCPUTimRate = 0;

        // Rates are in hundredths. 1234 formats as 12.34 and gives a 12 percent bar; 25000 formats
        // as 250.00, but its bar stops at 100.
        values.get(Field.CPU).setText(FormatDecimal.format(
            sdo.iCPUTimRate/100.0,3,2));
        // rates are in hundredths; the bar is capped at 100
        percentages.put(Field.CPU, Math.min(sdo.iCPUTimRate, 10000)/100);

        if (sdo.iDirIORate < 0)
            sdo.iDirIORate = 0;

        values.get(Field.DIRECTIO).setText(FormatDecimal.format(
            sdo.iDirIORate/100.0,3,2));
        percentages.put(Field.DIRECTIO, Math.min(sdo.iDirIORate, 10000)/100);

        if (sdo.iBufIORate < 0)
            sdo.iBufIORate = 0;

        values.get(Field.BUFFEREDIO).setText(FormatDecimal.format(
            sdo.iBufIORate/100.0,3,2));
        percentages.put(Field.BUFFEREDIO, Math.min(sdo.iBufIORate, 10000)/100);

        if (sdo.iPageIORate < 0)
            sdo.iPageIORate = 0;

        values.get(Field.PAGINGIO).setText(FormatDecimal.format(
            sdo.iPageIORate/100.0,3,2));
        percentages.put(Field.PAGINGIO, Math.min(sdo.iPageIORate, 10000)/100);

        if (sdo.iPageFltsRate < 0)
            sdo.iPageFltsRate = 0;

        values.get(Field.PAGEFAULTS).setText(FormatDecimal.format(
            sdo.iPageFltsRate/100.0,3,2));
        percentages.put(Field.PAGEFAULTS, Math.min(sdo.iPageFltsRate, 10000)/100);

        // Repaint only after all five bar values have been set.
        graph.repaint();
    }


    /**
     * Extended canvas to display graph material.
     */
    class ExecutionRatesCanvas extends AM_BarChartCanvas
    {
        public ExecutionRatesCanvas()
        {
            // values must already be filled when the canvas is built, because its size sets the
            // bar count. addFields creates values before the canvas.
            super(values.size(), 220);
        }

        /**
         * Paint the bars on the graphics canvas.
         *
         * @param g The graphics area.
         */
        public void paintBars(Graphics g)
        {
            // Pixels per percent, so a value of FULL_WIDTH_PERCENT fills FULL_WIDTH_BAR.
            double fzBar_100_Scale = (FULL_WIDTH_BAR*1.0)/(FULL_WIDTH_PERCENT*1.0);

            int fzThisBarY = FIRST_BAR_TOP_Y;
            for (Field f : Field.values())
            {
                boolean bEventColor = false;
                double fzThisBar = percentages.getOrDefault(f, 0L);

                AmEvent event = f.getEvent();
                // A field without an event, or no saved data yet, is drawn in the no-event color.
                if (event != null && saveDataObj != null)
                    bEventColor = saveDataObj.isEventPosted(event);

                double fzScaledValue = (fzThisBar*fzBar_100_Scale);
                
                g.setColor(bEventColor ? kaEventColor : kaNoEventColor);
                // Bars start at x 13 and are 10 pixels high. The cast drops fractional pixels.
                g.fillRect(13, fzThisBarY, (int) fzScaledValue, 10);
                fzThisBarY += 18;
            }
        }
    }
}
