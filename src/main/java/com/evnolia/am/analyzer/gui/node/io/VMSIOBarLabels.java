/*
 * Builds a fixed column of large labels naming eight I/O and page-fault measures, with one blank
 * label added ahead of them, using PartInTab's column-box appearance.
 */
package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Insets;

/**
 * Row labels for the I/O summary bar chart
 */

public class VMSIOBarLabels extends AM_JPanel
{
    public VMSIOBarLabels()
    {
		// The Insets give a 10-pixel right margin and no margin on the other sides.
		PartInTab.applyColumnBoxAppearance(this, new Insets(0, 0, 0, 10));
		// A single-space label fills the first slot so it shows no text above the named labels.
		add(ItemInBox.makeBigLabel(" "));
		add(ItemInBox.makeBigLabel("Paging Write I/O Rate"));
		add(ItemInBox.makeBigLabel("Direct I/O Rate"));
		add(ItemInBox.makeBigLabel("Buffered I/O Rate"));
		add(ItemInBox.makeBigLabel("Total Page Faults"));
		add(ItemInBox.makeBigLabel("Hard Page Faults"));
		add(ItemInBox.makeBigLabel("System Page Faults"));
		add(ItemInBox.makeBigLabel("Window Turn Rate"));
    }
}
