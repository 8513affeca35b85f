package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Component;

/**
 * Classes that implement this interface behave as a row Object for a tree.
 *
 */
interface IDisplayForTreeRow {
    /**
     * We can identify ourselves with a row Object to put on the tree
     * @return this row Object
     */
    public AM_JLabel getLabel();

    /**
     * Returns the component the tree shows for this row object.
     */
    public Component getComponent();
}
