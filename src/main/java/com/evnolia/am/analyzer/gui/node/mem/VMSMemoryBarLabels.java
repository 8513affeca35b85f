/*
 * Builds a column panel of big text labels: a blank first row, then the captions Free, Used and
 * Modified, with a 10-pixel right inset.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Insets;

public class
VMSMemoryBarLabels
  extends AM_JPanel
{

  public VMSMemoryBarLabels ()
  {
    super ();

    PartInTab.applyColumnBoxAppearance (this, new Insets (0, 0, 0, 10));
 
    // The blank label fills the first row, so the three captions start on the second.
    add (ItemInBox.makeBigLabel (" "));
    add (ItemInBox.makeBigLabel ("Free"));
    add (ItemInBox.makeBigLabel ("Used"));
    add (ItemInBox.makeBigLabel ("Modified"));

  } // VMSMemoryBarLabels
} // VMSMemoryBarLabels
