/*
 * Declares a package-private contract for lock tree cells to expose their label.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;

interface IVMSLockTreeCell {
	public AM_JLabel getLabel();
}
