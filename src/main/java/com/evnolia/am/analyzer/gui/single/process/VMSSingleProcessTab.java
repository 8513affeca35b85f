package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.lib.gui.custom.AM_VerticalLabelUI;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.SwingConstants;
import javax.swing.plaf.LabelUI;

/**
 * Abstract superclass for tabs in single process details window.
 */
abstract class VMSSingleProcessTab extends AM_JPanel implements ISingleProcessTab {

  // Standard tabs use an outline box to label and outline the data they
  // contain. To go from Standard view to Normal, we need to cut out the
  // box and just display the groupBox.
  private AM_JPanel groupBox;

  // label UIs for the title, and extra space added to the preferred size
  // for the different view types
  private LabelUI horizontalLabelUI;
  private LabelUI verticalLabelUI;
  private int additionalWidth;
  private int additionalHeight;

  protected AM_JPanel rowBox;
  protected int currentView;
  protected String sTitle;
  private AM_JLabel titleLabel;

  /**
   * Called from the constructor before any subclass constructor body or field initializer runs, so
   * implementations can rely only on rowBox being set.
   */
  protected abstract void addFields();

  // Provide the basic mechanism for giving the various tabs in the
  // process details window a consistent layout.
  public VMSSingleProcessTab(String title, int view) {
    currentView = view;
    sTitle = title;

    setLayout(new BorderLayout());
    // Title label of the tab, with the appropriate font.
    titleLabel = new AM_JLabel(title, SwingConstants.CENTER);
    titleLabel.setFont(AnalyzerFonts.kaTitleFont);

    // Keeps the label's own UI so view 1 can restore it after view 2 installs the vertical one.
    horizontalLabelUI = titleLabel.getUI();
    verticalLabelUI = new AM_VerticalLabelUI(1);

    // rowBox must exist before addFields fills it.
    rowBox = PartInTab.makeRowBox();
    addFields();
    configureView();
  }

  public void initialService() {
    // nothing in the abstract class; just fill this in so that all subclasses
    // don't have to
  }

  /**
   * Does nothing when no data is given; otherwise runs one update immediately. getPIDManDataObj()
   * must not return null.
   */
  public void activateTab(VMSSingleProcessData singleProcessData) {
    if (singleProcessData != null) {
      VMSPIDManDataObj dataObj = singleProcessData.getPIDManDataObj();
      VMSSingleProcessDataObj isSingleProcessDataObj = dataObj.getIsSingleProcessDataObj();
      VMSSaveSingleProcessDataObj saveSingleProcessDataObj = dataObj.saveSingleProcessDataObj;
      periodicUpdate(dataObj, singleProcessData, isSingleProcessDataObj, saveSingleProcessDataObj);
    }
  }

  public void deactivateTab() {
    // nothing in the abstract class; just fill this in so that all subclasses
    // don't have to
  }

  public void finalCleanUp() {
    // nothing in the abstract class; just fill this in so that all subclasses
    // don't have to
  }

  // Perform common housekeeping for all tabs
  public final void periodicUpdate(VMSPIDManDataObj pIDManDataObj, VMSSingleProcessData singleProcessData,
      VMSSingleProcessDataObj isSingleProcessDataObj, VMSSaveSingleProcessDataObj saveSingleProcessDataObj) {
    cascadePeriodicUpdate(pIDManDataObj, singleProcessData, isSingleProcessDataObj, saveSingleProcessDataObj);
  }

  abstract void cascadePeriodicUpdate(VMSPIDManDataObj pIDManDataObj, VMSSingleProcessData singleProcessData,
      VMSSingleProcessDataObj isSingleProcessDataObj, VMSSaveSingleProcessDataObj saveSingleProcessDataObj);

  // Switches to the given view and rebuilds the layout.
  public void switchView(int newView) {
    if (currentView == newView)
      return;
    currentView = newView;
    // Clears the title and groupBox. rowBox is reused, so the subclass's fields survive the switch
    // without being rebuilt.
    removeAll();
    configureView();
  }

  /**
   * Views 1 and 2 show a separate title label. Any other value, including 0 or a negative one,
   * uses the outlined group with the title in its border.
   */
  public void configureView() {
    switch (currentView) {
    case 1: // title on top
      rowBox.setBorder(AM_BorderFactory.createEmptyBorder());
      // A new groupBox is made each time; adding rowBox to it moves rowBox out of the previous
      // one.
      groupBox = new AM_JPanel();
      groupBox.add(rowBox);
      titleLabel.setUI(horizontalLabelUI);
      add(titleLabel, BorderLayout.NORTH);
      PartInTab.addToCenterWithoutDistortion(this, groupBox, null);
      // Extra space read by getPreferredSize: a title on top adds height, and a vertical title on
      // the left adds width.
      additionalWidth = 10;
      additionalHeight = 30;
      break;

    case 2: // vertical title on the left
      rowBox.setBorder(AM_BorderFactory.createEmptyBorder());
      groupBox = new AM_JPanel();
      groupBox.add(rowBox);
      titleLabel.setUI(verticalLabelUI);
      add(titleLabel, BorderLayout.WEST);
      PartInTab.addToCenterWithoutDistortion(this, groupBox, null);
      additionalWidth = 30;
      additionalHeight = 10;
      break;

    default: // outline group
      rowBox.setBorder(AM_BorderFactory.createEmptyBorder(5, 5, 5, 5));
      groupBox = PartInTab.makeOutlineGroup(sTitle, new Insets(0, 10, 6, 10));
      groupBox.add(rowBox);
      PartInTab.addToCenterWithoutDistortion(this, groupBox, new Insets(5, 5, 10, 5));
      additionalWidth = 18;
      additionalHeight = 30;
      break;
    }
  }

  // The preferred size of a tab is set by its subcomponents, which are
  // rooted in groupBox. This is not the same as the preferred size of
  // rowBox, and the extra space depends on the current view.
  @Override
  public Dimension getPreferredSize() {
    Dimension d = groupBox.getPreferredSize();
    return new Dimension(d.width + additionalWidth, d.height + additionalHeight);
  }

  @Override
  public Dimension getMinimumSize() {
    // Fixed regardless of content, so containers may shrink the tab well below its preferred size.
    return new Dimension(16, 16);
  }

  @Override
  public Insets getInsets() {
    // Must agree with configureView: only the outlined view gets a 10-pixel margin.
    switch (currentView) {
    case 1:
    case 2:
      return new Insets(0, 0, 0, 0);
    default:
      return new Insets(10, 10, 10, 10);
    }
  }

}
