package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.lib.gui.custom.AM_TreeCellRenderer;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

import java.awt.Component;

import javax.swing.JTree;

/**
 * This is a renderer for VMSLockContentionTree's cell. If the cell implements IVMSLockTreeCell interface, the JLabel returned by
 * getLabel() method will be returned as the component to render the cell.
 */
class VMSLockTreeCellRenderer extends AM_TreeCellRenderer implements AnalyzerConstants {
    /**
     * the default icon is for the analysis cell.
     */
    private static final AM_ImageIcon cluManIcon = VMSLockTabUtil.getImageByIndex(MBALL);

    /**
     * the default icon is for the cluster SCA
     */
    private static final AM_ImageIcon cluSCAIcon = VMSLockTabUtil.getImageByIndex(26);

    /**
     * constructor of the class. Initialize the default icons.
     *
     */
    public VMSLockTreeCellRenderer() {
        super();
        // Branch nodes show the same icon whether expanded or collapsed, and leaves get the SCA
        // icon. These defaults only appear for values that do not implement IVMSLockTreeCell.
        this.setOpenIcon(cluManIcon);
        this.setClosedIcon(cluManIcon);
        this.setLeafIcon(cluSCAIcon);
    }

    /**
     * Override the getTreeCellRendererComponent, if the node implements IVMSLockTreeCell then a JLabel in the node
     * will be returned as the rendering component of the graphics on the tree.
     *
     * @param tree
     * @param value
     * @param selected
     * @param expanded
     * @param leaf
     * @param row
     * @param hasFocus
     * @return Component
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                  boolean leaf, int row, boolean hasFocus) {
        // Figure out the component by calling super
        Component component = super.
                getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        // See if the value (node) implements our interface
        if (value instanceof IVMSLockTreeCell) {
            // If it does, we can return the JLabel inside the node for appearance
            component = ((IVMSLockTreeCell) value).getLabel();
        }

        // For IVMSLockTreeCell values, the component built by super is dropped and the node's own
        // label is drawn as it is. The selection and focus styling that super applied is therefore
        // not shown for those nodes.
        return component;
    }


}
