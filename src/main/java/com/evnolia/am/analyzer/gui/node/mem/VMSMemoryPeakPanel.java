/*
 * Shows the extreme memory figures in a column lined up with VMSMemoryCurPanel. From top to
 * bottom: a header, the lowest free, highest in-use and highest modified amounts, a blank row, and
 * the bad-page count. peakUpdate refreshes the three amounts from a VMSMemoryUpdateData with the
 * same two-decimal truncation as the current column, and clearValues zeroes everything.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatInteger;

import java.awt.Insets;

import javax.swing.SwingConstants;

public class VMSMemoryPeakPanel extends AM_JPanel {

    private AM_JTextField tPeakFree;
    private AM_JTextField tPeakUsed;
    private AM_JTextField tPeakModified;
    private AM_JTextField tBad;

    public VMSMemoryPeakPanel(VMSMemoryUpdateData updateData) {
        PartInTab.applyColumnBoxAppearance(this, new Insets(0, 10, 0, 0));

        add(ItemInBox.makeLabel("Extreme", SwingConstants.RIGHT));
        add(tPeakFree = ItemInBox.makeValue("     "));
        add(tPeakUsed = ItemInBox.makeValue("     "));
        add(tPeakModified = ItemInBox.makeValue("     "));
        add(ItemInBox.makeValue(""));
        add(tBad = ItemInBox.makeValue("     "));
        ItemInBox.setMinimumValueWidth(this, "NNN.NN XB");
        peakUpdate(updateData);
        // The bad-page count is written only here and by clearValues. peakUpdate leaves it alone,
        // so later updates do not change it.
        tBad.setText(FormatInteger.format(updateData.dBadPgs, 5));
    }

    public void peakUpdate(VMSMemoryUpdateData updateData) {
        // Low free and high in-use and modified are read from separate fields, each formatted with
        // its own unit. For example, 7.999 becomes "  7.99" because the hundredths are truncated.
        int wholeValue = (int) (updateData.dLOFree);
        int hundredths = (int) (updateData.dLOFree * 100);
        hundredths -= (wholeValue * 100);
        tPeakFree.setText(String.format("%3d.%02d %s",
                wholeValue, hundredths, updateData.sLOFreeUnit));

        wholeValue = (int) (updateData.dHIInUse);
        hundredths = (int) (updateData.dHIInUse * 100);
        hundredths -= (wholeValue * 100);
        tPeakUsed.setText(String.format("%3d.%02d %s",
                wholeValue, hundredths, updateData.sHIInUseUnit));

        wholeValue = (int) (updateData.dHIMfy);
        hundredths = (int) (updateData.dHIMfy * 100);
        hundredths -= (wholeValue * 100);
        tPeakModified.setText(String.format("%3d.%02d %s",
                wholeValue, hundredths, updateData.sHIMfyUnit));
    }

    public void clearValues() {
        String zeroValue = "  0.00 MB";
        tPeakFree.setText(zeroValue);
        tPeakUsed.setText(zeroValue);
        tPeakModified.setText(zeroValue);
        tBad.setText("    0");
    }
}
