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
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.awt.Graphics;
import java.util.EnumMap;

/**
 * An object of this class displays the job quotas tab in the OpenVMS
 * SingleProcessDisplay panel tabbed pane
 */
public class VMSJobQuotasTab extends VMSSingleProcessTab implements IDataConstants
{
    /**
     * Declaration order sets the row order of the labels, the Current and Limit columns, and the
     * bars, because addFields and paintBars both walk Field.values(). The event decides a bar's
     * color, and the quota name heads the tooltip.
     */
    private enum Field
    {
        FILE(VMSEvent.LOFILQ, "Open file count:", "FILLM",
                "open files (including active network logical links)"),
        PAGE(VMSEvent.LOPGFQ, "Paging file count:", "PGFLQUOTA",
                "pages in the system paging file for the process, measured in pagelets,"),
        ENQUEUE(VMSEvent.LOENQU, "Enqueue count:", "ENQLM",
                "number locks queued by the user"),
        TQE(VMSEvent.LOTQEQ, "TQE count:", "TQELM",
                "timer queue entries (including temporary common event flag clusters) queued by the user"),
        PROCESS(VMSEvent.LOPRCQ, "Subprocess count:", "PRCLM",
                "subprocesses created by this process"),
        BYTE(VMSEvent.LOBYTQ, "Byte count:", "BYTLM",
                "buffered I/O bytes of nonpaged system dynamic memory "
                + "(I/O buffering, mailboxes, and file-access windows) for the job");

        private AmEvent event;
        private String sLabelText;
        private String sTooltipText;
        private String sQuota;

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
        
        public String getQuota()
        {
            return sQuota;
        }

        /**
         * @param ev event
         * @param label label text
         * @param quota quota name
         * @param tooltip tooltip text
         */
        Field(AmEvent ev, String label, String quota, String tooltip)
        {
            event = ev;
            sLabelText = label;
            sQuota = quota;
            sTooltipText = tooltip;
        }
    }

    /**
     * Both maps are filled in addFields, which must run before cascadePeriodicUpdate or the
     * JobQuotasCanvas constructor reads them.
     */
    private EnumMap<Field, AM_JTextField> current, total;
    /**
     * Empty until the first periodic update; paintBars draws a missing entry as an empty bar.
     */
    private EnumMap<Field, Long> percentages = new EnumMap<Field, Long>(
            Field.class);
    /**
     * Stays null until the first periodic update, so until then every bar is painted in the
     * no-event color.
     */
    private VMSSaveSingleProcessDataObj saveDataObj;
    private JobQuotasCanvas graph;
    private VMSSingleProcessFrame sPFrame;

    /**
     * Constructor just calls parent's with the proper parameters
     * @param singleProcessFrame frame
     * @param view mode
     */
    public VMSJobQuotasTab(VMSSingleProcessFrame singleProcessFrame, int view)
    {
        super("Job Quotas", view);

        sPFrame = singleProcessFrame;
    }

    /**
     * Create the fields of the tab.
     */
    @Override
    protected void addFields()
    {
        // The width samples and the blank initial texts are both nine characters long.
        final String currentSpaces = " NNNNNNNN";
        final String currentInitial = "         ";
        final String totalSpaces = " NNNNNNNN";
        final String totalInitial = "         ";
        current = new EnumMap<Field, AM_JTextField>(Field.class);
        total = new EnumMap<Field, AM_JTextField>(Field.class);

        AM_JPanel labelPanel, currentPanel, totalPanel;
        labelPanel = PartInTab.makeColumnBox();
        currentPanel = PartInTab.makeColumnBox();
        currentPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));
        totalPanel = PartInTab.makeColumnBox();

        // Blank heading so the label column lines up with the Current and Limit headings.
        labelPanel.add(ItemInBox.makeLabel(" "));
        currentPanel.add(ItemInBox.makeLabel("Current", 4));
        totalPanel.add(ItemInBox.makeLabel("Limit", 4));

        for (Field f : Field.values())
        {
            // The tooltip is an HTML table fragment: a header cell with the quota name, then a row
            // with the description. The label and the Current value share this text.
            String currTooltip = "<th align=center>" + f.getQuota()
                    + "</th><tr><td>Current number of " + f.getTooltipText()
                    + " against authorized limit.";
            String limitTooltip = "<th align=center>" + f.getQuota()
                    + "</th><tr><td>Authorized limit of " + f.getTooltipText()
                    + ".";

            AM_JTextField field = ItemInBox.makeLabel(f.getLabelText());
            field.setHTMLToolTipText(currTooltip);
            labelPanel.add(AM_Box.createVerticalStrut(1));
            labelPanel.add(field);

            field = ItemInBox.makeValue(currentInitial);
            field.setHTMLToolTipText(currTooltip);
            currentPanel.add(AM_Box.createVerticalStrut(1));
            currentPanel.add(field);
            current.put(f, field);

            field = ItemInBox.makeValue(totalInitial);
            field.setHTMLToolTipText(limitTooltip);
            totalPanel.add(AM_Box.createVerticalStrut(1));
            totalPanel.add(field);
            total.put(f, field);
        }

        // make a panel to hold the graph and indent it from the labels and
        // values
        AM_JPanel graphPanel = PartInTab.makeColumnBox();
        // The canvas below is built after the field loop because its constructor sizes the chart
        // from current.size(), one bar per Field.
        graphPanel.setBorder(new AM_EmptyBorder(0, 10, 0, 0));

        // create a canvas to display the graph
        graph = new JobQuotasCanvas();
        graph.enableLegend(false, false);
        graphPanel.add(AM_Box.createVerticalStrut(11));
        graphPanel.add(graph);

        ItemInBox.setMinimumValueWidth(currentPanel, currentSpaces);
        ItemInBox.setMinimumValueWidth(totalPanel, totalSpaces);

        rowBox.add(labelPanel);
        rowBox.add(currentPanel);
        rowBox.add(graphPanel);
        rowBox.add(totalPanel);
    }

    /**
     * Periodic update of the job quotas fields and graph.
     *
     * @param pidManDO    idman data object
     * @param singleProcessData data protocol instance
     * @param sPDO    single process data object
     * @param svSPDO single process save data object
     */
    @Override
    void cascadePeriodicUpdate(
            VMSPIDManDataObj pidManDO,
            VMSSingleProcessData singleProcessData,
            VMSSingleProcessDataObj sPDO,
            VMSSaveSingleProcessDataObj svSPDO)
    {
        // Kept for paintBars, which asks it whether each field's event is posted.
        saveDataObj = svSPDO;

        // make some local values for convenience
        long curFILE = (pidManDO.iFilLm - sPDO.iFilRem);
        // page file quota is converted to pagelets (512 byte blocks)
        long curPAGE = pidManDO.iPgFlQuota * (singleProcessData.getPageSize() / VMS_PAGELET) - sPDO.iPagFilRem;
        long curENQUEUE = (pidManDO.iEnqLm - sPDO.iEnqRem);
        long curTQE = (pidManDO.iTQLm - sPDO.iTQRem);
        // Subprocess usage is read as a count directly; the other quotas are limit minus
        // remaining.
        long curPROCESS = sPDO.iPrcCnt;
        long curBYTE = (pidManDO.iBytLm - sPDO.iBytRem);
        long totFILE = pidManDO.iFilLm;
        // Pages are converted to 512-byte pagelets by integer division: with a page size of 8192
        // the factor is 16, so a quota of 1000 pages shows as 16000. curPAGE subtracts iPagFilRem
        // unscaled, so that value is taken as pagelets. A page size below 512 gives a factor of 0,
        // a total of 0 and, through the zero guard, 0%.
        long totPAGE = pidManDO.iPgFlQuota * (singleProcessData.getPageSize() / VMS_PAGELET);
        long totENQUEUE = pidManDO.iEnqLm;
        long totTQE = pidManDO.iTQLm;
        long totPROCESS = pidManDO.iPrcLm;
        long totBYTE = pidManDO.iBytLm;

        // update the fields on the left
        current.get(Field.FILE).setText(Long.toString(curFILE));
        current.get(Field.PAGE).setText(Long.toString(curPAGE));
        current.get(Field.ENQUEUE).setText(Long.toString(curENQUEUE));
        current.get(Field.TQE).setText(Long.toString(curTQE));
        current.get(Field.PROCESS).setText(Long.toString(curPROCESS));
        current.get(Field.BYTE).setText(Long.toString(curBYTE));

        total.get(Field.FILE).setText(Long.toString(totFILE));
        total.get(Field.PAGE).setText(Long.toString(totPAGE));
        total.get(Field.ENQUEUE).setText(Long.toString(totENQUEUE));
        total.get(Field.TQE).setText(Long.toString(totTQE));
        total.get(Field.PROCESS).setText(Long.toString(totPROCESS));
        total.get(Field.BYTE).setText(Long.toString(totBYTE));

        // set the % values for the canvas, a zero limit gives 0%
        percentages.put(Field.FILE, totFILE == 0 ? 0 : curFILE * 100 / totFILE);
        // Integer division truncates the percentage: 37 of 150 gives 24. The zero check avoids an
        // ArithmeticException when a limit is 0.
        percentages.put(Field.PAGE, totPAGE == 0 ? 0 : curPAGE * 100 / totPAGE);
        percentages.put(Field.ENQUEUE, totENQUEUE == 0 ? 0 : curENQUEUE * 100 / totENQUEUE);
        percentages.put(Field.TQE, totTQE == 0 ? 0 : curTQE * 100 / totTQE);
        percentages.put(Field.PROCESS, totPROCESS == 0 ? 0 : curPROCESS * 100 / totPROCESS);
        percentages.put(Field.BYTE, totBYTE == 0 ? 0 : curBYTE * 100 / totBYTE);

        // paint the bars to reflect the percentages
        graph.repaint();
    }

    /**
     * Create a canvas to hold the bar graph created by the job quota usage.
     */
    class JobQuotasCanvas extends AM_BarChartCanvas
    {
        /**
         * Constructor
         */
        public JobQuotasCanvas()
        {
            // One bar per entry in current, so current must already be populated when the canvas
            // is created.
            super(current.size(), 150);
        }

        /**
         * Override this from the parent to paint the bars of the graph.
         */
        @Override
        public void paintBars(Graphics maG)
        {
            // Pixels per percent point; a bar's width is its percentage times this ratio.
            final double fzBar_100_Scale = (FULL_WIDTH_BAR * 1.0)
                    / (FULL_WIDTH_PERCENT * 1.0);
            final int faXBarPos =  13; // move the graph right some
            int fzThisBarY = FIRST_BAR_TOP_Y;

            for (Field f : Field.values())
            {
                boolean bEventColor = false;
                // A Field without an entry in percentages yet is drawn as an empty bar.
                double fzThisBar = percentages.getOrDefault(f, 0L);
                AmEvent event = f.getEvent();
                // No save data object or no event for the field leaves the no-event color.
                if (event != null && saveDataObj != null)
                {
                    bEventColor = saveDataObj.isEventPosted(event);
                }
                double fzScaledValue = fzThisBar * fzBar_100_Scale;
                maG.setColor(bEventColor ? kaEventColor : kaNoEventColor);
                // The width is truncated to whole pixels; each bar is 10 pixels high.
                maG.fillRect(faXBarPos, fzThisBarY, (int) fzScaledValue,
                        10);
                // Bars are 18 pixels apart, starting at FIRST_BAR_TOP_Y, in Field declaration
                // order.
                fzThisBarY += 18;
            } // end for ()
        }
    }
}
