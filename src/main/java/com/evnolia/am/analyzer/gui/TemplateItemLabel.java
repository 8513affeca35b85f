package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_UIManager;

import java.awt.Color;
import java.awt.Dimension;

/** label for the icon-and-name cell; remembers the snap last rendered
   *  and whether it was selected
   */
  class TemplateItemLabel extends AM_JLabel {

      /*  ------------------------------------------------------------------ */

      /** the one instance whose preferred size is traced and forced */
      public static TemplateItemLabel kaEnableHacks_TIIFT = null;

      /**
       * Set by TemplateItemInFT.setSchemeUsing only when this label is chosen as the cell scheme.
       */
      FilteredItemSnap aLastRendered;
      boolean zSelected;
      /**
       * Read from the UI defaults once, when the label is constructed.
       */
      Color aSelHighlight = AM_UIManager.getColor("Tree.backgroundSelectionColor");

      /*  ------------------------------------------------------------------ */

      public TemplateItemLabel() {}         // default AM_JLabel ctor chains

      /*  ------------------------------------------------------------------ */

      public Dimension getPreferredSize() {
           Dimension fPreviousSize = super.getPreferredSize();
           // Only the instance assigned to kaEnableHacks_TIIFT prints its size and is forced to
           // 50x18. While the field is null, every label returns the inherited size.
           if (this == kaEnableHacks_TIIFT) {
               System.out.println("TIIFT_label " + this + ".gPS() =  "
                                      + fPreviousSize);
               return new Dimension(50, 18);
           } else             return fPreviousSize;
      }

  } // TemplateItemLabel class

// eof
