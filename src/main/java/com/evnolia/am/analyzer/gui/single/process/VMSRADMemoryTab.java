/*
 * Shows how many pages of private, shared and global memory one process has on its home RAD and
 * across all RADs in use, along with a three-bar chart of the home RAD's share of each kind. The
 * tab starts with a placeholder line. Each cascadePeriodicUpdate reads the counter arrays, grows
 * the count of RADs in use, tracks the home RAD and calls reallyAddFields. That method builds the
 * label, current, graph and total columns once, and after that only rewrites tooltips. Once
 * displayReady is set, each update writes the current and total values and stores the percentages
 * that the inner canvas reads when it paints.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BarChartCanvas;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.awt.Color;
import java.awt.Graphics;
import java.util.EnumMap;

import javax.swing.SwingConstants;

/**
 * Report page in process details window which displays data about any RADs in
 * the system.
 */
public class VMSRADMemoryTab extends VMSSingleProcessTab implements IDataConstants {

  private VMSSingleProcessData singleProcessData;

  // Field represents an entry in the RAD memory section of this report.
  private enum Field {
    /**
     * Declaration order matters: both builders and paintBars loop over Field.values(), so the
     * order sets the row order and the top-to-bottom bar order, and the colour fills that bar.
     */
    PRIVATE("Private", "private", Color.green),
    SHARED("Shared", "shared", Color.cyan),
    GLOBAL("Global", "global", Color.orange);

    private String sLabelText;
    private String sTipText;
    private Color color;

    public String getLabelText() {
      return sLabelText;
    }

    public String getTipText() {
      return sTipText;
    }

    public Color getColor() {
      return color;
    }

    Field(String label, String text, Color c) {
      sLabelText = label;
      sTipText = text;
      color = c;
    }
  }

  /**
   * Index into the counter arrays whose entries fill the Current column and the numerator of each
   * percentage.
   */
  private int iHomeRAD;
  /**
   * Count of leading RADs summed into the totals; cascadePeriodicUpdate only ever raises it.
   */
  private int iNumRADs;
  private EnumMap<Field, AM_JTextField> label;
  private EnumMap<Field, AM_JTextField> current;
  private EnumMap<Field, AM_JTextField> total;
  private AM_JTextField homeRADlabel;
  private RADMemoryCanvas graph;
  /**
   * Whole-number percent of each total held by the home RAD, rewritten on every update after the
   * display is built and read by RADMemoryCanvas.paintBars.
   */
  private EnumMap<Field, Integer> percentages = new EnumMap<Field, Integer>(Field.class);
  /**
   * Chooses between the full build and the tooltip-only refresh in reallyAddFields, and gates the
   * value writes in cascadePeriodicUpdate.
   */
  private boolean displayReady = false;

  // The constructor gets its data contents from the class which creates it.
  public VMSRADMemoryTab(ContentProxy singleProcessProxy, int view) {
    // The superclass constructor calls addFields and configureView before this body runs, and this
    // class's field initializers also run only after super returns.
    super("RAD Counters", view);
    if (singleProcessProxy != null) {
      // For the time being, don't have anything ready to display until
      // the first update.
      displayReady = false;
      iHomeRAD = 0;
      iNumRADs = 0;
      singleProcessData = (VMSSingleProcessData) ContentBroker.getRawLocal(singleProcessProxy);
    }
  }

  /**
   * Only puts up a waiting message; reallyAddFields later clears rowBox and replaces it with the
   * real columns.
   */
  @Override
  protected void addFields() {
    AM_JPanel initialPanel = PartInTab.makeColumnBox();
    initialPanel.add(ItemInBox.makeLabel("Collecting process RAD memory data...", SwingConstants.LEFT));
    rowBox.add(initialPanel);
  }

  protected void reallyAddFields() {
    // Sample text, a space and eight N characters, passed to setMinimumValueWidth so the value
    // columns keep a fixed width; the initial values are blanks of similar length.
    String currentSpaces = " " + "N" + "N" + "N" + "N" + "N" + "N" + "N" + "N";
    String currentInitial = "         ";
    String limitSpaces = " " + "N" + "N" + "N" + "N" + "N" + "N" + "N" + "N";
    String limitInitial = "         ";

    // After the first build, a change of home RAD only needs the label and tooltips retitled, so
    // the existing fields and canvas are kept.
    if (displayReady) {
      // From this point onward, we're allowed to simply change the value,
      // text, and tooltip of fields WITHOUT regenerating the entire section.

      homeRADlabel.setText("Home RAD = " + Integer.toString(iHomeRAD));

      for (Field f : Field.values()) {
        label.get(f).setHTMLToolTipText(f.getLabelText() + " process memory (" + "pages" + ") on RAD "
            + Integer.toString(iHomeRAD));
        current.get(f).setHTMLToolTipText(
            "Current " + f.getTipText() + " process memory (" + "pages" + ") on RAD " + Integer.toString(iHomeRAD));
      }

    } else {
      AM_JPanel labelPanel = PartInTab.makeColumnBox();
      AM_JPanel currentPanel = PartInTab.makeColumnBox();
      currentPanel.setBorder(new AM_EmptyBorder(0, 10, 0, 0));
      AM_JPanel graphPanel = PartInTab.makeColumnBox();
      graphPanel.setBorder(new AM_EmptyBorder(0, 10, 0, 0));
      AM_JPanel totalPanel = PartInTab.makeColumnBox();

      // Each column gets a heading row, then a one-pixel strut before every item, so rows line up
      // across the four columns; the label column uses its second row for the home RAD line while
      // the others put a blank there.
      labelPanel.add(ItemInBox.makeLabel(" "));
      currentPanel.add(ItemInBox.makeLabel("Current", SwingConstants.RIGHT));
      totalPanel.add(ItemInBox.makeLabel("Total", SwingConstants.RIGHT));

      label = new EnumMap<Field, AM_JTextField>(Field.class);
      current = new EnumMap<Field, AM_JTextField>(Field.class);
      total = new EnumMap<Field, AM_JTextField>(Field.class);
      homeRADlabel = ItemInBox.makeLabel("Home RAD = " + Integer.toString(iHomeRAD));
      labelPanel.add(AM_Box.createVerticalStrut(1));
      labelPanel.add(homeRADlabel);
      currentPanel.add(AM_Box.createVerticalStrut(1));
      currentPanel.add(ItemInBox.makeLabel(" "));
      totalPanel.add(AM_Box.createVerticalStrut(1));
      totalPanel.add(ItemInBox.makeLabel(" "));

      for (Field f : Field.values()) {
        AM_JTextField field = ItemInBox.makeLabel("  " + f.getLabelText());
        field.setHTMLToolTipText(f.getLabelText() + " process memory (" + "pages" + ") on RAD "
            + Integer.toString(iHomeRAD));
        labelPanel.add(AM_Box.createVerticalStrut(1));
        labelPanel.add(field);
        label.put(f, field);

        field = ItemInBox.makeValue(currentInitial);
        field.setHTMLToolTipText(
            "Current " + f.getTipText() + " process memory (" + "pages" + ") on RAD " + Integer.toString(iHomeRAD));
        currentPanel.add(AM_Box.createVerticalStrut(1));
        currentPanel.add(field);
        current.put(f, field);

        field = ItemInBox.makeValue(limitInitial);
        field.setHTMLToolTipText("Total " + f.getTipText() + " process memory (" + "pages" + ").");
        totalPanel.add(AM_Box.createVerticalStrut(1));
        totalPanel.add(field);
        total.put(f, field);
      }

      // The count is passed in, but the canvas always draws three bars, one per Field.
      graph = new RADMemoryCanvas(iNumRADs);
      graph.enableLegend(false, false);
      graph.setHTMLToolTipText("Percentages of process memory on RAD " + Integer.toString(iHomeRAD));
      graphPanel.add(AM_Box.createVerticalStrut(11));
      graphPanel.add(ItemInBox.makeLabel(" "));
      graphPanel.add(graph);

      ItemInBox.setMinimumValueWidth(currentPanel, currentSpaces);
      ItemInBox.setMinimumValueWidth(totalPanel, limitSpaces);
      // Removes the placeholder added by addFields; revalidate then lays out the new columns.
      rowBox.removeAll();
      rowBox.add(labelPanel);
      rowBox.add(currentPanel);
      rowBox.add(graphPanel);
      rowBox.add(totalPanel);
      rowBox.revalidate();

      // Mark the display as ready, so that we don't have to regenerate the
      // entire section next time.
      displayReady = true;
    }
  }

  @Override
  void cascadePeriodicUpdate(VMSPIDManDataObj pIDManDataObj, VMSSingleProcessData singleProcessData,
      VMSSingleProcessDataObj isSingleProcessDataObj, VMSSaveSingleProcessDataObj saveSingleProcessDataObj) {

    int[] iRADCounters = singleProcessData.getRADCounters();
    int[] iRADSharedCounters = singleProcessData.getRADSharedCounters();
    int[] iRADGlobalCounters = singleProcessData.getRADGlobalCounters();
    int iMaxRADs = singleProcessData.getNumRADs();

    // getNumRADs() is the maximum number of RADs the system could support.
    // What we want to know is how many RADs are actually in use, so we find
    // the highest numbered RAD to have any non-zero private counts.
    // The number of RADs shown never gets smaller.
    int iBiggestNonzeroRAD = 0;
    // Finds the highest RAD with a non-zero private count; for example, counters 5,0,7,0 with four
    // possible RADs give 3, because RAD index 2 is the last non-zero one.
    for (int i = 0; i < iMaxRADs; i++) {
      if (iRADCounters[i] != 0)
        iBiggestNonzeroRAD = i + 1;
    }
    // The first non-zero private counter triggers the first full build; later growth calls
    // reallyAddFields again, which then only refreshes tooltips.
    if (iBiggestNonzeroRAD > iNumRADs) {
      iNumRADs = iBiggestNonzeroRAD;
      reallyAddFields();
    }

    // A home RAD change also calls reallyAddFields, so a process whose home RAD is not 0 gets its
    // display built even while every counter is still zero.
    if (iHomeRAD != singleProcessData.getHomeRAD()) {
      iHomeRAD = singleProcessData.getHomeRAD();
      reallyAddFields();
    }

    if (displayReady) {
      // calculate totals over the RADs in use (private, shared, global)
      int[] iTotalValues = new int[3];
      // Totals cover only RADs 0 to iNumRADs-1, the range found above.
      for (int i = 0; i < iNumRADs; i++) {
        iTotalValues[0] += iRADCounters[i];
        iTotalValues[1] += iRADSharedCounters[i];
        iTotalValues[2] += iRADGlobalCounters[i];
      }

      // display private, shared, global values as well as totals
      current.get(Field.PRIVATE).setText(Long.toString(iRADCounters[iHomeRAD]));
      current.get(Field.SHARED).setText(Long.toString(iRADSharedCounters[iHomeRAD]));
      current.get(Field.GLOBAL).setText(Long.toString(iRADGlobalCounters[iHomeRAD]));

      total.get(Field.PRIVATE).setText(Long.toString(iTotalValues[0]));
      total.get(Field.SHARED).setText(Long.toString(iTotalValues[1]));
      total.get(Field.GLOBAL).setText(Long.toString(iTotalValues[2]));

      // Integer division truncates: 30 pages out of 120 gives 25, and 1 out of 3 gives 33. A zero
      // total is stored as 0 to avoid dividing by zero.
      percentages.put(Field.PRIVATE,
          (iTotalValues[0] == 0 ? 0
              : 100 * iRADCounters[iHomeRAD] / iTotalValues[0]));
      percentages.put(Field.SHARED,
          (iTotalValues[1] == 0 ? 0
              : 100 * iRADSharedCounters[iHomeRAD] / iTotalValues[1]));
      percentages.put(Field.GLOBAL,
          (iTotalValues[2] == 0 ? 0
              : 100 * iRADGlobalCounters[iHomeRAD] / iTotalValues[2]));

      if (graph != null) {
        // The tooltip prints N/A for a zero total so it is not read as a real 0%.
        graph.setHTMLToolTipText("Private memory on RAD " + iHomeRAD + " = "
            + ((iTotalValues[0] == 0) ? "N/A" : percentages.get(Field.PRIVATE) + "%")
            + "<p>Shared memory on RAD " + Integer.toString(iHomeRAD) + " = "
            + ((iTotalValues[1] == 0) ? "N/A" : percentages.get(Field.SHARED) + "%")
            + "<p>Global memory on RAD " + Integer.toString(iHomeRAD) + " = "
            + ((iTotalValues[2] == 0) ? "N/A" : percentages.get(Field.GLOBAL) + "%"));
        graph.repaint();
      }
    }
  }

  /***************************************************************************
   * CLASS : RADMemoryCanvas - Display component for RAD Memory tab inside
   * process details window.
   */
  class RADMemoryCanvas extends AM_BarChartCanvas {
    public RADMemoryCanvas(int iNumRADs) {
      super(3, 110); // three bars
    }

    // called by the superclass paint method
    @Override
    public void paintBars(Graphics maG) {
      double fzScaledValue;
      // Pixels per percent, taken from the bar-chart superclass constants; a bar of 100% spans
      // FULL_WIDTH_BAR.
      double fzBar_100_Scale = (FULL_WIDTH_BAR * 1.0) / (FULL_WIDTH_PERCENT * 1.0);
      int fzThisBarY = FIRST_BAR_TOP_Y;
      for (Field f : Field.values()) {
        maG.setColor(f.getColor());
        fzScaledValue = (double) percentages.get(f) * fzBar_100_Scale;
        // Bars start at x 13 and are 10 pixels tall, with each bar 18 pixels below the one before.
        maG.fillRect(13, fzThisBarY, (int) fzScaledValue, 10);
        fzThisBarY += 18;
      }
    }
  }
}
