/*
 * Assembles the VMS memory display: one row holds the bar labels, the bar canvas, a column of
 * current values and a column of extreme values. The row is wrapped in an outlined group titled
 * with total memory. updateCascade hands one VMSMemoryUpdateData to the canvas and both columns,
 * then repaints the canvas; clearValues resets all three the same way.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.FlowLayout;
import java.awt.Insets;

class VMSMemoryCanvasPanel extends AM_JPanel {

    private VMSMemoryCanvas aMemoryBarCanvas = null;
    private VMSMemoryCurPanel aCurrentValues = null;
    private VMSMemoryPeakPanel aPeakValues = null;

    public VMSMemoryCanvasPanel(VMSMemoryUpdateData updateData, VMSMemoryTab tab) {

        // The title shows memory to two decimals by truncation, not rounding. For example, 3.456
        // gives whole 3 and hundredths 345 minus 300, that is 45, so "3.45".
        int wholeValue = (int) (updateData.dMemory);
        int hundredths = (int) (updateData.dMemory * 100);
        hundredths -= (wholeValue * 100);
        String sTitle = String.format("Memory (%d.%02d %s)",
                wholeValue, hundredths,
                updateData.sMemoryUnit);

        setLayout(new FlowLayout());
        AM_JPanel group = PartInTab.makeOutlineGroup(sTitle);

        // create the wrapping panel for the graphs
        AM_JPanel rowBox = PartInTab.makeRowBox(new Insets(5, 5, 5, 5));

        // Set before the labels and value columns are built, so their rows follow the 18-pixel
        // step between bars in VMSMemoryCanvas.
        ItemInBox.setDesiredLineSpacing(18);
        // create the labels for the graphs
        AM_JPanel labelsPane = new VMSMemoryBarLabels();
        rowBox.add(labelsPane);

        // create the corresponding graph
        aMemoryBarCanvas = new VMSMemoryCanvas(updateData);
        aMemoryBarCanvas.setAlignmentY(0.0f);
        rowBox.add(aMemoryBarCanvas);
        aCurrentValues = new VMSMemoryCurPanel(updateData);
        rowBox.add(aCurrentValues);
        aPeakValues = new VMSMemoryPeakPanel(updateData);
        rowBox.add(aPeakValues);

        group.add(rowBox);

        add(group);
        setBorder(tab.makeCanvasPanelBorder());
    }

    public void updateCascade(VMSMemoryUpdateData updateData) {
        aMemoryBarCanvas.updateValues(updateData);
        aMemoryBarCanvas.repaint();
        aCurrentValues.curUpdate(updateData);
        aPeakValues.peakUpdate(updateData);
    }

    public void clearValues() {
        aMemoryBarCanvas.clearValues();
        aMemoryBarCanvas.repaint();
        aCurrentValues.clearValues();
        aPeakValues.clearValues();
    }
}
