package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.TemplateItemInNL;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

import javax.swing.JTree;
import javax.swing.UIManager;

/**
 * Renders items within the ContextTree.
 */

public abstract class ContextItemSnap extends AM_DataSnapshot {

	/**
	 * A single shared instance, used by subclasses as their fallback icon.
	 */
	static final AM_ImageIcon kaDefaultIcon = new AM_ImageIcon(0);

	/**
	 * Naming method.
	 * 
	 * @return the name of the item
	 */
	public abstract String getItemName();

	/**
	 * Counter method.
	 * 
	 * @return non-zero if the counters are to be shown
	 */
	protected int setCounters() {
		// The base class returns 0, so counters stay hidden in the flat view unless a subclass
		// overrides this.
		return 0;
	}

	/**
	 * Image-select method.
	 * 
	 * @return the image icon suitable to this snap-in
	 */
	public abstract AM_ImageIcon getItemIcon();

	/**
	 * Highlighting scheme method (tree path).
	 * 
	 * @param maTip
	 *            the sub-component for rendering changes (the tip)
	 * @param maTree
	 *            the tree that is using this scheme
	 * @param mzIsSelected
	 *            is the SnapIn selected by the User?
	 * @param mzIsExpanded
	 *            is the SnapIn expanded?
	 * @param mzIsLeaf
	 *            is the SnapIn a leaf?
	 * @param mzRow
	 *            the Tree's row number for highlighting scheme assistance
	 * @param mzHasFocus
	 *            value of [this.hasFocus() | tree has focus]
	 * @param mzGroupHeader
	 *            is this the Group Column header
	 */
	public void fillScheme(TemplateItemInCT maTip, JTree maTree,
			boolean mzIsSelected, boolean mzIsExpanded, boolean mzIsLeaf,
			int mzRow, boolean mzHasFocus, boolean mzGroupHeader) {

		// A group header blanks the icon and text, but selection colors below are still applied.
		if (mzGroupHeader) {
			// leave this snap-in label blank
			maTip.setIcon(null);
			maTip.setText("");
		} else {
			maTip.setIcon(this.getItemIcon());
			maTip.setText(getItemName());
		}

		// item selection colors
		if (mzIsSelected) {
			// Colors are looked up on each call, so look-and-feel changes take effect. UIManager
			// returns null for a key it does not define.
			maTip.setBackground(UIManager.getColor("Tree.selectionBackground"));
			maTip.setForeground(UIManager.getColor("Tree.selectionForeground"));
		} else {
			maTip.setBackground(UIManager.getColor("Tree.background"));
			maTip.setForeground(UIManager.getColor("Tree.foreground"));
		}
	}

	/**
	 * Highlighting scheme method (flat).
	 * 
	 * @param maTip
	 *            the sub-component for rendering changes (the tip)
	 * @param maTree
	 *            the tree that is using this scheme
	 * @param mzIsSelected
	 *            is the SnapIn selected by the User?
	 * @param mzIsExpanded
	 *            is the SnapIn expanded?
	 * @param mzIsLeaf
	 *            is the SnapIn a leaf?
	 * @param mzRow
	 *            the Tree's row number for highlighting scheme assistance
	 * @param mzHasFocus
	 *            value of [this.hasFocus() | tree has focus]
	 */
	public void fillScheme(TemplateItemInNL maTip, JTree maTree,
			boolean mzIsSelected, boolean mzIsExpanded, boolean mzIsLeaf,
			int mzRow, boolean mzHasFocus) {
		// display the snap-in's identity
		maTip.setIcon(getItemIcon());
		// The counter switch exists only in this flat variant. The tree variant never shows
		// counters.
		maTip.setText(getItemName());

		// inform the Tip whether it needs to show its counters
		maTip.setCountersVisible(this.setCounters() != 0);

		// item selection colors
		if (mzIsSelected) {
			maTip.setBackground(UIManager.getColor("Tree.selectionBackground"));
			maTip.setForeground(UIManager.getColor("Tree.selectionForeground"));
		} else {
			maTip.setBackground(UIManager.getColor("Tree.background"));
			maTip.setForeground(UIManager.getColor("Tree.foreground"));
		}
	}

} // end ContextItemSnap
