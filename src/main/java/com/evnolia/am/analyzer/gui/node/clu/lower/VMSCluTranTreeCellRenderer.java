package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.lib.gui.custom.AM_TreeCellRenderer;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

import java.awt.Component;

import javax.swing.JTree;

/****
 *
 * The standard cell renderer is restricted to 3 icons, so rows that can
 * display themselves supply their own component; the base class does
 * most of the work for the rest.
 *
 */
class VMSCluTranTreeCellRenderer extends AM_TreeCellRenderer implements AnalyzerConstants
{
    /**
     * Loaded once for the class, so all renderers share these icons.
     */
    private static final AM_ImageIcon 
        cluManIcon = VMSCluTabUtil.getImageByIndex(MBALL),
        cluSCAIcon = VMSCluTabUtil.getImageByIndex(26);

    public VMSCluTranTreeCellRenderer()
    {
        // Open and closed branches use the same icon, while leaves get their own.
        setOpenIcon(cluManIcon);
        setClosedIcon(cluManIcon);
        setLeafIcon(cluSCAIcon);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, 
                                                boolean leaf, int row, boolean hasFocus )
    {
        // Rows that display themselves replace the configured default label, and the selected and
        // focus flags are not passed to their component.
        Component ret = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, 
                            row, hasFocus );
        if (value instanceof IDisplayForTreeRow)
        {
            ret = ((IDisplayForTreeRow)value).getComponent();
        }
        return ret;
    }
}
