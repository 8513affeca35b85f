package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

/**
 * Branch snap-in of the ContextTree.
 */
public class BranchSnapInCT extends ContextItemSnap implements
		AnalyzerConstants {

	/// The CT_branch item kinds:
	public static final int CT_TREE_ROOT = 0;
	/**
	 * Kind codes are plain ints. CT_TREE_ROOT and any value not listed here fall through to the
	 * default icon.
	 */
	public static final int CT_CONSOLE = 1;
	public static final int CT_ALL_CLUSTERS = 2;
	public static final int CT_ALL_GALAXIES = 3;
	public static final int CT_ALL_VMS_GROUPS = 4;
	public static final int CT_ALL_WNT_GROUPS = 5;

	// Statics replace multiple local construction.
	private static final AM_ImageIcon kaGalaxiesIcon = new AM_ImageIcon(0);

	/**
	 * Galaxies, clusters and console use the same constructor argument but are separate shared
	 * instances.
	 */
	private static final AM_ImageIcon kaClustersIcon = new AM_ImageIcon(0);

	private static final AM_ImageIcon kaConsoleIcon = new AM_ImageIcon(0);

	private static final AM_ImageIcon kaVMSGroupsIcon = new AM_ImageIcon(OPENVMS);

	private static final AM_ImageIcon kaWNTGroupsIcon = new AM_ImageIcon(WINDOWS_NT);

	/**
	 * The kind is not validated. An unknown code only shows up as the default icon.
	 */
	private int zBranchKind; // the kind code, selects the icon
	private String aBranchName; // label of the branch
	private AM_ImageIcon aIcon; // custom icon, overrides the kind's icon

	/**
	 * This depends only on the kind code, even when a custom icon replaces the kind's icon.
	 */
	public boolean isVMSGroup() {
		return (zBranchKind == CT_ALL_VMS_GROUPS);
	}

	/**
	 * Custom-icon constructor.
	 * 
	 * @param mzBranchKind
	 *            the KIND code for the image-select case
	 * @param maBranchName
	 *            the name of the branch
	 * @param maIcon
	 *            the image-icon for snap-in headers
	 */
	public BranchSnapInCT(int mzBranchKind, String maBranchName,
			AM_ImageIcon maIcon) {
		// Delegating first sets the kind and name. A null maIcon then behaves like the fixed-icon
		// constructor.
		this(mzBranchKind, maBranchName);
		aIcon = maIcon;
	}

	/**
	 * Fixed-icon constructor.
	 * 
	 * @param mzBranchKind
	 *            the KIND code for the image-select case
	 * @param maBranchName
	 *            the name of the branch
	 */
	public BranchSnapInCT(int mzBranchKind, String maBranchName) {
		super();
		// image determined at run-time
		zBranchKind = mzBranchKind;
		aBranchName = maBranchName;
	}

	/**
	 * Image-select method.
	 * 
	 * @return the image icon suitable to this snap-in
	 */
	@Override
	public AM_ImageIcon getItemIcon() {
		// A non-null custom icon always wins over the kind's icon.
		if (!(aIcon == null))
			return aIcon;

		AM_ImageIcon faII;
		switch (zBranchKind) {
		case CT_CONSOLE:
			faII = kaConsoleIcon;
			break;

		case CT_ALL_CLUSTERS:
			faII = kaClustersIcon;
			break;

		case CT_ALL_GALAXIES:
			faII = kaGalaxiesIcon;
			break;

		case CT_ALL_VMS_GROUPS:
			faII = kaVMSGroupsIcon;
			break;

		case CT_ALL_WNT_GROUPS:
			faII = kaWNTGroupsIcon;
			break;

		default:
			// Covers CT_TREE_ROOT and any unlisted kind code.
			faII = kaDefaultIcon;
			break;
		}
		return faII;
	}

	/**
	 * Naming method.
	 * 
	 * @return the User-recognizable name of the item
	 */
	@Override
	public String getItemName() {
		return aBranchName;
	}

} // end BranchSnapInCT
