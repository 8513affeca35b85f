/*
 * Shows the seven wait-state values for one process as numbers and as a bar chart. addFields
 * builds the label column, the Current column and the canvas once, from inside the superclass
 * constructor. Each cascadePeriodicUpdate keeps the save object for the canvas, divides each
 * iWaitRateArr entry by 100 with rounding, writes the result to the matching field and repaints.
 * The canvas repeats the same arithmetic when it paints. Enum order ties each row to an array slot
 * through ordinal().
 */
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

import javax.swing.SwingConstants;

/**
 * Report page in process details window which displays wait states.
 */
public class VMSWaitStatesTab extends VMSSingleProcessTab implements IDataConstants {

  // Field represents an entry in the Wait States section of this report.
  private enum Field {
    /**
     * ordinal() indexes iWaitRateArr in both the text update and paintBars, so reordering or
     * inserting constants changes which value each row and bar shows.
     */
    COMPUTE(VMSEvent.PRCCOM, "Compute:",
        "Quasi moving average (see docs) of how much the process is waiting for CPU time.   Possible states are COM, COMO, or RWCAP."),
    MEMORY(VMSEvent.PRCPWT, "Memory:",
        "Quasi moving average (see docs) of how much the process is waiting for a page fault that requires data to be read from disk; this is common during image activation. Possible states are PFW, COLPG, FPG, RWPAG, RWNPG, RWMPE, or RWMPB."),
    DIO(VMSEvent.PRDIOW, "Direct I/O:",
        "Quasi moving average (see docs) of how much the process is waiting for data to be read from or written to a disk. The possible state is DIO."),
    BIO(VMSEvent.PRBIOW, "Buffered I/O:",
        "Quasi moving average (see docs) of how much the process is waiting for data to be read from or written to a slower device such as a terminal, line printer, or mailbox. The possible state is BIO."),
    CONTROL(VMSEvent.PRCUNK, "Control:",
        "Quasi moving average (see docs) of how much the process is waiting for another process to release control of some resource.  Possible states are CEF, MWAIT, LEF, LEFO, RWAST, RWMBX, RWSCS, RWCLU, RWCSV, RWUNK, or LEF waiting for an ENQ."),
    QUOTAS(VMSEvent.PRCQUO, "Quotas:",
        "Quasi moving average (see docs) of how much the process is waiting because the process has exceeded some quota. Possible states are QUOTA or RWAST_QUOTA."),
    EXPLICIT(null, "Explicit:",
        "Quasi moving average (see docs) of how much the process is waiting because the process asked to wait, such as a hibernate system service.  Possible states are HIB, HIBO, SUSP, SUSPO, or LEF waiting for a TQE.");

    /**
     * Null for EXPLICIT; paintBars tests for null before using it.
     */
    private AmEvent event;
    private String sLabelText;
    private String sTooltipText;

    public AmEvent getEvent() {
      return event;
    }

    public String getLabelText() {
      return sLabelText;
    }

    public String getTooltipText() {
      return sTooltipText;
    }

    Field(AmEvent ev, String label, String tooltip) {
      event = ev;
      sLabelText = label;
      sTooltipText = tooltip;
    }
  }

  /**
   * Filled by addFields before the canvas is created, so its size gives the canvas one bar per
   * Field.
   */
  private EnumMap<Field, AM_JTextField> current;
  private WaitStateCanvas graph;
  /**
   * Stays null until the first update; until then paintBars draws every bar at zero length.
   */
  private VMSSaveSingleProcessDataObj saveDataObj;

  public VMSWaitStatesTab(int view) {
    super("Wait States", view);
  }

  /**
   * Runs inside the superclass constructor; current and graph have no initializers, so the values
   * set here survive once this class's own initialization runs.
   */
  @Override
  protected void addFields() {

    // A space and two N characters set the minimum width of the Current column.
    String currentSpaces = " " + "N" + "N";
    String currentInitial = "   ";

    current = new EnumMap<Field, AM_JTextField>(Field.class);

    AM_JPanel labelPanel = PartInTab.makeColumnBox();
    AM_JPanel currentPanel = PartInTab.makeColumnBox();
    currentPanel.setBorder(new AM_EmptyBorder(0, 0, 0, 0));

    labelPanel.add(ItemInBox.makeLabel(" "));
    currentPanel.add(ItemInBox.makeLabel("Current", SwingConstants.RIGHT));

    for (Field f : Field.values()) {
      AM_JTextField field = ItemInBox.makeLabel(f.getLabelText());
      field.setHTMLToolTipText(f.getTooltipText());
      labelPanel.add(AM_Box.createVerticalStrut(1));
      labelPanel.add(field);

      field = ItemInBox.makeValue(currentInitial);
      field.setHTMLToolTipText(f.getTooltipText());
      currentPanel.add(AM_Box.createVerticalStrut(1));
      currentPanel.add(field);
      current.put(f, field);
    }

    AM_JPanel graphPanel = PartInTab.makeColumnBox();
    graphPanel.setBorder(new AM_EmptyBorder(0, 8, 0, 0));
    graph = new WaitStateCanvas();
    graph.enableLegend(true, false);
    graph.setHTMLToolTipText(
        "The wait state specifies why a process cannot execute, based on calculations made on collected data. Each value is calculated over a data collection period of approximately 2 minutes. \"Current\" refers to the percentage of elapsed time each process spends in one of the computed wait states. If a process spends all of its time waiting in one state, the total approaches 100%.");
    graphPanel.add(graph);

    ItemInBox.setMinimumValueWidth(currentPanel, currentSpaces);
    rowBox.add(labelPanel);
    rowBox.add(currentPanel);
    rowBox.add(graphPanel);
  }

  @Override
  void cascadePeriodicUpdate(VMSPIDManDataObj pIDManDataObj, VMSSingleProcessData singleProcessData,
      VMSSingleProcessDataObj isSingleProcessDataObj, VMSSaveSingleProcessDataObj saveSingleProcessDataObj) {
    saveDataObj = saveSingleProcessDataObj;
    for (Field f : Field.values()) {
      // Adding 50 before dividing by 100 rounds to the nearest whole value: 4349 gives 43 and 4350
      // gives 44.
      long newValue = (saveSingleProcessDataObj.iWaitRateArr[f.ordinal()] + 50L) / 100L;
      current.get(f).setText(Long.toString(newValue));
    }
    // The canvas reads saveDataObj when painting, so the repaint makes the bars match the numbers
    // just written.
    graph.repaint();
  }

  /***************************************************************************
   * CLASS : WaitStateCanvas - Display component for Wait States tab inside
   * process details window.
   */
  class WaitStateCanvas extends AM_BarChartCanvas {
    public WaitStateCanvas() {
      // current already holds seven entries here because addFields creates the canvas after its
      // loop.
      super(current.size(), 150); // one bar per field
    }

    @Override
    // called by the superclass paint method
    public void paintBars(Graphics maG) {
      double fzThisBar;
      double fzScaledValue;
      double fzBar_100_Scale = (FULL_WIDTH_BAR * 1.0) / (FULL_WIDTH_PERCENT * 1.0);
      int fzThisBarY = FIRST_BAR_TOP_Y;
      for (Field f : Field.values()) {
        boolean bEventColor = false;
        fzThisBar = 0.0;
        if (saveDataObj != null) {
          // Uses the same rounding as the text column, so each bar matches its number.
          fzThisBar = (saveDataObj.iWaitRateArr[f.ordinal()] + 50L) / 100L;
          if (f.getEvent() != null) {
          }
        }
        // Scales by pixels per percent from the superclass and truncates to whole pixels at the
        // fillRect call.
        fzScaledValue = fzThisBar * fzBar_100_Scale;
        maG.setColor(bEventColor ? kaEventColor : kaNoEventColor);
        maG.fillRect(13, fzThisBarY, (int) fzScaledValue, 10);
        fzThisBarY += 18;
      }
    }
  }
}
