package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerParameters;
import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeColumn;
import com.evnolia.am.analyzer.gui.overview.contexttree.GroupOverviewColumn;
import com.evnolia.am.analyzer.gui.overview.contexttree.TemplateGraphedItemInCT;
import com.evnolia.am.analyzer.gui.overview.contexttree.TemplateItemInCT;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.StatusLogger;

import java.awt.Color;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;

///////////////////////////////////////////////////////////////////////////////
/// abstract:  snapshot of a system/node (to show in "Context Tree" item or
///  in a cell of "Node List" and "Overview" tables);
///
/// For each of supported OS'es and hardware architectures, 
/// descendant class overrides the following:
///   constructor:  new instance accepts (and passes here) params that make
///                  sense for this OS;
///   cell schemer: fillProgressBar() renders values as progress bars,
///                  over-threshold ones in pink;
///                 pickSchemeAndFill() displays numeric value or its string
///                  representation possibly with some color or icons.

public abstract class NodeItemSnap extends AM_DataSnapshot {

  /**
   * Codes passed as mzOS_ArchKind. 0 marks an illegal OS/architecture.
   */
  public final static int NL_OSARCH_ILLEGAL = 0;
  public final static int NL_OSARCH_VMS_VAX   = 1;
  public final static int NL_OSARCH_VMS_ALPHA = 2;
  public final static int NL_OSARCH_WNT_INTEL = 3;
  public final static int NL_OSARCH_WNT_ALPHA = 4;
  public final static int NL_OSARCH_VMS_I64   = 5;

  /// Path Lost icon
  static final AM_ImageIcon kaPathlostIcon =
    new AM_ImageIcon (AnalyzerConstants.BLACK_NODE);

  /// Over Threshold icon
  static final AM_ImageIcon kaOverThresholdIcon =
    new AM_ImageIcon (AnalyzerConstants.RED_NODE);

  /// "Good Condition" icon
  static final AM_ImageIcon kaGoodConditionIcon =
    new AM_ImageIcon (AnalyzerConstants.GREEN_NODE);

  /// "Unconfigured" icon
  static final AM_ImageIcon kaUnconfiguredIcon =
    new AM_ImageIcon (AnalyzerConstants.YELLOW_NODE);

  /// "Rejected" icon
  static final AM_ImageIcon kaRejectedIcon =
    new AM_ImageIcon (AnalyzerConstants.BROWN_NODE);

  /// progress bar colors for over-threshold and normal values
  protected final static Color pink       = new Color (255, 108, 108);
  /**
   * Green marks normal values on progress bars and pink marks values over threshold.
   */
  protected final static Color lightGreen = new Color (108, 255, 108);


  /* ------------------------------------------------------------------------------------------------------------------
    / Constructor
    */

  public NodeItemSnap (int mzOS_ArchKind, String maNodeName, int mzNodeState)
  {
    // Values are stored as given, with no validation. Unknown state codes fall back to the
    // unconfigured icon.
    zOS_ArchKind = mzOS_ArchKind;
    aNodeName    = maNodeName;
    zNodeState   = mzNodeState;
  }


  /* ------------------------------------------------------------------------------------------------------------------
    / Schemes
    */

    
  /// derived classes implement this to return the data shown in a context tree column
  public abstract Object getDataForColumnInCT (ContextTreeColumn col);

  
  /**
   * Returns the text for a group overview column. Columns with no value are expected to give
   * "n/a", as the NT subclass does.
   */
  public abstract String getTextForColumnInGOT (GroupOverviewColumn col);

  
  /**
   * Returns whether the value shown in that group overview column is over threshold.
   */
  public abstract boolean getOverFlagForColumnInGOT (GroupOverviewColumn col);

  
  /// dynamic rendering comp for nodelist table to schemer
  public AM_JLabel getScheme (TemplateItemInNL maTemplate,
                              JTable maTable,
                              boolean mzIsSelected,
                              boolean mzHasFocus,
                              int    mzRow,
                              int    mzColumn) {
    AM_JLabel faRendComp = null;

    // Column 0, or any non-positive column, is the icon-and-name cell. Only positive columns reach
    // the subclass pickSchemeAndFill.
    if (mzColumn > 0) {
      if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        StatusLogger.postStatus (
          "NodeItemSnap.getScheme(NL) -- rendering col #" +
            mzColumn + " of node " + aNodeName + " state " + zNodeState);
      faRendComp = pickSchemeAndFill (maTemplate, mzColumn);
    }
    else
    { // rendering node name column
      if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        StatusLogger.postStatus (
          "NodeItemSnap.getScheme(NL) -- rendering col #1 of node " +
            aNodeName + " state " + zNodeState);
      
      // The template's label is shared across rows and is overwritten for every cell rendered.
      faRendComp = maTemplate.aIconAndName;
      faRendComp.setIcon (getItemIcon());
      faRendComp.setText (aNodeName);
    }

    return faRendComp;
  }


  /// common picker for state icon
  protected AM_ImageIcon getItemIcon() {
    // State codes outside 1..5 get the same icon as state 4.
    AM_ImageIcon faII = kaUnconfiguredIcon; // default
    switch (zNodeState) {
      case 1:  faII = kaPathlostIcon; break;
      case 2:  faII = kaOverThresholdIcon; break;
      case 3:  faII = kaGoodConditionIcon; break;
      case 4:  faII = kaUnconfiguredIcon; break;
      case 5:  faII = kaRejectedIcon; break;
    }
    return faII;
  }


  /// derived classes must override this to fill the progress bar
  public void fillProgressBar (JProgressBar          progressBar,
                               TemplateGraphedItemInCT maTemplate,
                               int                   mzNaturalCol) {
    // Throws Error instead of being abstract, so a subclass that never renders progress bars still
    // compiles. The Error passes through catch (Exception) blocks.
    throw new Error ("NodeItemSnap.fPB() -- override required");
  }  // fillProgressBar()


  public AM_JLabel pickSchemeAndFill (TemplateItemInNL maTemplate,
                                      int              mzNaturalCol) {
    // Same rule as fillProgressBar: subclasses must override it before the node list renders
    // columns above 0.
    throw new Error ("NodeItemSnap.pSAF() -- override required");
  }
    

  /**
   * Context tree cell: icon and name only. Colours come from the look-and-feel "Tree.*" keys,
   * picked by selection state. The other parameters are not read.
   */
  public void fillScheme (TemplateItemInCT      maTemplate,
                          JTree        maTree,
                          boolean      mzIsSelected,
                          boolean      mzIsExpanded,
                          boolean      mzIsLeaf,
                          int          mzRow,
                          boolean      mzHasFocus) {
    if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
      StatusLogger.postStatus (
        "NodeItemSnap.getScheme(CT) -- filling in col #1 of node " +
          aNodeName + " state " + zNodeState);
     
    maTemplate.setIcon (getItemIcon());
    maTemplate.setText (aNodeName);

    if (mzIsSelected)
    {
      maTemplate.setBackground(UIManager.getColor ("Tree.selectionBackground") );
      maTemplate.setForeground(UIManager.getColor ("Tree.selectionForeground") );
    }
    else
    {
      maTemplate.setBackground(UIManager.getColor ("Tree.background") );
      maTemplate.setForeground(UIManager.getColor ("Tree.foreground") );
    }
    
  }  // fillScheme (ct case)


  public void fillScheme (TemplateItemInNL      maTemplate,
                          JTree        maTree,
                          boolean      mzIsSelected,
                          boolean      mzIsExpanded,
                          boolean      mzIsLeaf,
                          int          mzRow,
                          boolean      mzHasFocus) {
    if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
      StatusLogger.postStatus (
        "NodeItemSnap.getScheme(NL) -- filling in col #1 of node " +
          aNodeName + " state " + zNodeState);

    maTemplate.aIconAndName.setIcon (getItemIcon());
    maTemplate.aIconAndName.setText (aNodeName);
    // Hides the counters so a node-line row shows just the icon and the name.
    maTemplate.aCountersArea.setVisible (false);

    if (mzIsSelected)
    {
      maTemplate.setBackground(UIManager.getColor ("Tree.selectionBackground") );
      maTemplate.setForeground(UIManager.getColor ("Tree.selectionForeground") );
    }
    else
    {
      maTemplate.setBackground(UIManager.getColor ("Tree.background") );
      maTemplate.setForeground(UIManager.getColor ("Tree.foreground") );
    }
  }  // fillScheme (nodeline case)


  /* ------------------------------------------------------------------------------------------------------------------
    / Data
    */

  public int    zOS_ArchKind;

  public String aNodeName;
  /**
   * State code: 1 path lost, 2 over threshold, 3 good condition, 4 unconfigured, 5 rejected. Only
   * 2 and 3 get values drawn on progress bars.
   */
  public int    zNodeState;

}
