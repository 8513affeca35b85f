package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.custom.AM_TitledPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * This is a panel the extends the AM_TitledPanel class
 * by providing the needed overrides for this to work in this fix dialog.
 * This is done primarily to set various colors using the gui constants.
 */

class VMSFixPanel extends AM_TitledPanel
{

  // Preferred size & insets are built once and returned on every fetch.

  private Dimension panelPreferredSize;
  private Insets panelInsets;

  /**
   * iOffset becomes the inset on all four sides; for example, 10 gives a 10-pixel margin around
   * the content.
   */
  public VMSFixPanel(int iTotalWidth, int iTotalHeight,
                     int iOffset, int iBorderType)

  {

    super("");   // no title specified

    setTitleFont(VMSFixParameters.getVMSFixFont());

    // And set the colors on the title line

    setTitleColor(VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR);

    // Now, add a title to the panel, if debug display is specified.

    if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
      setTitle("Panel");

    // And get the insets and preferred size.

    panelPreferredSize = new Dimension(iTotalWidth, iTotalHeight);

    // Setup the panel with fixed horizontal and vertical gaps.

    panelInsets = new Insets(iOffset, iOffset, iOffset, iOffset);
    // There are 5-pixel gaps between BorderLayout regions, whatever the constructor arguments.
    int hgap = 5;
    int vgap = 5;
    setBorderType(iBorderType);
    setLayout(new BorderLayout(hgap, vgap));
    setupPanel();

  }

  /*
   * Routine to return the preset insets for this panel.
   */

  public Insets getInsets()
  {
    // The same Insets object is returned on every call, so changing it changes this panel's
    // margins.
    return panelInsets;
  }

  /*
   * Routine to return the preset preferred size for this panel,
   * so the panel size doesn't depend on its contents.
   */

  public Dimension getPreferredSize()
  {
    // The same Dimension is returned on every call, so a caller that resizes it changes this
    // panel's preferred size.
    return panelPreferredSize;
  }
}
