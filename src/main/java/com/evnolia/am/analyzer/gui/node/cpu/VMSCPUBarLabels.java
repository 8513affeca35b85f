package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.CPUModeColor;

import java.awt.Color;
import java.awt.Insets;

/**
 * The color coded labels for the bars of the OpenVMS CPU modes canvas.
 * Each label is drawn in the color of its mode's bar.
 */
public class VMSCPUBarLabels extends AM_JPanel
  implements AnalyzerConstants {

  /** The constructor. */
  public VMSCPUBarLabels() {
    super();

    // Set the labels container position and layout manager.
    PartInTab.applyColumnBoxAppearance(this, new Insets(0,0,0,10));

    CPUModeColor cpuModeColor = new CPUModeColor();

    // Draw the labels in the colors in use.
   add(ItemInBox.makeValue(" ", 2));

   // Labels must stay in color index order 0 to 7, the order in which VMSCPUModesCanvas draws the
   // mode values, one bar every 18 pixels. The canvas panel sets the line spacing to 18 to match.
   add(makeModeLabel("Kernel",        cpuModeColor.getColor(0), "Kernel mode"));

   add(makeModeLabel("Executive",     cpuModeColor.getColor(1),   "Executive mode"));

   add(makeModeLabel("Supervisor",    cpuModeColor.getColor(2),   "Supervisor mode"));

   add(makeModeLabel("User",          cpuModeColor.getColor(3),   "User mode"));

   add(makeModeLabel("Interrupt",     cpuModeColor.getColor(4),   "Interrupt stack"));

   add(makeModeLabel("Compatibility", cpuModeColor.getColor(5), "Compatibility mode"));

   add(makeModeLabel("MP synch",      cpuModeColor.getColor(6),    "Multiprocessor synchronization"));

   add(makeModeLabel("Null",          cpuModeColor.getColor(7),  "Null time"));

   add(ItemInBox.makeValue(" ", 2));
  }

   /** Makes a bar-matching label with an HTML tool tip in the same colors. */
   private AM_JTextField makeModeLabel(String maText, Color maForeColor, String maTip)
   {
      AM_JTextField fzLabel =
         ItemInBox.makeBigColoredLabel(maText, maForeColor);

      // Masking drops the alpha byte so the hex is RGB only; opaque red 0xFFFF0000 becomes ff0000.
      String fzFgColor = Integer.toHexString(maForeColor.getRGB() & 0x00FFFFFF);
      String fzBgColor = Integer.toHexString(fzLabel.getBackground().getRGB() & 0x00FFFFFF);

      fzLabel.setToolTipText("<html><body bgcolor=#"+fzBgColor+"><table border=0 bgcolor=#"+
         fzBgColor+" text=#"+fzFgColor+">"+"<td><b>"+maTip+"</b></td>");
      return fzLabel;
   }

}
