package com.evnolia.am.analyzer.gui.node.other;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.analyzer.gui.node.INodeTab;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Insets;

/**
 * Class defines the default layout of the Summary tab within the viewing frame
 * for any PlatformNode object.
 */
abstract class NodeSummaryTab extends AM_JPanel
  implements AnalyzerConstants, INodeTab {

  protected com.evnolia.am.analyzer.gui.node.NodeFrame nodeFrame;
  // top level border holding the panel
  private AM_JPanel groupPanel;
  // Column with the labels
  private AM_JPanel labelsPanel;
  // box holding the data values
  private AM_JPanel valuesPanel;

  /**
   * The platform specific subclass implements this to define the contents of
   * the summary panel
   */
  abstract void addLabels(AM_JPanel panel);
  abstract void addValues(AM_JPanel panel);

  /**
   * Constructor for the class.
   */
  public NodeSummaryTab(NodeFrame nodeFrame) {
    super();
    // This is set before the add calls below because subclass overrides read it while the tab is
    // still being built.
    this.nodeFrame = nodeFrame;
    // set the panel to be 1 by 1, but the child BorderLayout will paint the
    // Bordered Panel as big as the whole tab
    setLayout(new BorderLayout());

    // Make a group border around the items
    groupPanel = PartInTab.makeOutlineGroup("Summary Information",
                new Insets(20, 30, 30, 30));

    // Box the row panel
    AM_JPanel rowBox = PartInTab.makeRowBox();

    // setup the labels
    labelsPanel = PartInTab.makeColumnBox(
                new Insets(0, 0, 0, 20));
    // addLabels and addValues run before any subclass constructor body or field initializer.
    // Overrides may only use state set before this point, such as nodeFrame.
    addLabels(labelsPanel); // this is object dependent

    // setup the values
    valuesPanel = PartInTab.makeColumnBox(
                   new Insets(0, 20, 0, 0));

    // make room for the longest possible string. Good guess about this width.
    ItemInBox.setMinimumValueWidth(valuesPanel, "Compaq AlphaServer GS140 6/525 XXX", 0.0f);
    addValues(valuesPanel);   // this is object dependent

    // Labels sit to the left of values. The two columns line up row by row only because every row
    // uses the same font.
    rowBox.add(labelsPanel);
    rowBox.add(valuesPanel);

    groupPanel.add(rowBox);

    // This component will distort if the left/right inset is more than
    // the preferred x size of the panel (groupPanel). The vertical inset
    // won't be a probelm. The groupPanel must be placed in the center
    // of this panel to avoid distortion when the window is resized
    PartInTab.addToCenterWithoutDistortion(this, groupPanel,
      new Insets(10, 10, 20, 10));
  }

  /**
   * Hook for any inits that must be done after the constructor.
   * No default code is implemented here.
   */
  public void initialService() {
  }

  /**
   * Do nothing lifecycle support method
   */
  public void finalCleanUp() {
  }

  /**
   * Called when the viewer becomes the displayed tab. Runs a periodic update.
   */
  public void activateTab() {
    // Subclasses must override periodicUpdate, or showing the tab throws the Error below.
    periodicUpdate();
  }

  /**
   * Fix the menu
   */
  public void fixupMenusForTab(AM_JMenu viewMenu,
                               AM_JMenu fixMenu) {
    // disable all options on the View and Fix menu since there are no explicit
    // options for the NodeViewerFrame at this time
    viewMenu.removeAll();
    // Both menus are emptied and disabled, since this tab offers no entries of its own.
    viewMenu.setEnabled(false);
    fixMenu.removeAll();
    fixMenu.setEnabled(false);
  }

  /**
   * Do nothing lifecycle support method
   */
  public void deactivateTab() {
  }

  /**
   * This must be implemented for each node type. The things to update been
   * different depending on platform.
   */
  public void periodicUpdate() {
    throw new Error("override expected");
  }
}
