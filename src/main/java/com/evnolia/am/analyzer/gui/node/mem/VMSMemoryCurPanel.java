/*
 * Shows one column of current memory figures beside the bar chart. From top to bottom: a header,
 * the free, in-use and modified amounts, a blank row, and the label for the bad-page count, whose
 * value sits in the neighbouring VMSMemoryPeakPanel. curUpdate fills the three amounts from a
 * VMSMemoryUpdateData, each with its own unit, and clearValues resets them.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Insets;

import javax.swing.SwingConstants;

public class VMSMemoryCurPanel extends AM_JPanel {

    private AM_JTextField tCurFree;
    private AM_JTextField tCurUsed;
    private AM_JTextField tCurModified;

    public VMSMemoryCurPanel(VMSMemoryUpdateData updateData) {
        PartInTab.applyColumnBoxAppearance(this, new Insets(0, 10, 0, 0));

        add(ItemInBox.makeLabel("Current", SwingConstants.RIGHT));
        add(tCurFree = ItemInBox.makeValue("   ?.??"));
        add(tCurUsed = ItemInBox.makeValue("   ?.??"));
        add(tCurModified = ItemInBox.makeValue("   ?.??"));
        add(ItemInBox.makeValue(""));
        add(ItemInBox.makeLabel("Bad Pages", SwingConstants.RIGHT));
        // Sizes the value fields to fit the widest text expected in this column.
        ItemInBox.setMinimumValueWidth(this, "BNNN.NN XB");
        curUpdate(updateData);
    }

    public void curUpdate(VMSMemoryUpdateData updateData) {
        // Each amount is cut to two decimals and padded to three integer digits; for example,
        // 12.507 with unit GB becomes " 12.50 GB".
        int wholeValue = (int) (updateData.dIsFree);
        int hundredths = (int) (updateData.dIsFree * 100);
        hundredths -= (wholeValue * 100);
        tCurFree.setText(String.format("%3d.%02d %s",
                wholeValue, hundredths, updateData.sIsFreeUnit));

        wholeValue = (int) (updateData.dIsInUse);
        hundredths = (int) (updateData.dIsInUse * 100);
        hundredths -= (wholeValue * 100);
        tCurUsed.setText(String.format("%3d.%02d %s",
                wholeValue, hundredths, updateData.sIsInUseUnit));

        wholeValue = (int) (updateData.dIsMfy);
        hundredths = (int) (updateData.dIsMfy * 100);
        hundredths -= (wholeValue * 100);
        tCurModified.setText(String.format("%3d.%02d %s",
                wholeValue, hundredths, updateData.sIsMfyUnit));
    }

    public void clearValues() {
        // Matches the width of the %3d.%02d format, so cleared values line up with updated ones.
        String zeroValue = "  0.00 MB";
        tCurFree.setText(zeroValue);
        tCurUsed.setText(zeroValue);
        tCurModified.setText(zeroValue);
    }
}
