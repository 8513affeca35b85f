/*
 * Label for counter values, drawn in the given text and background colors with its text
 * right-aligned.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

class TIICT$CounterJLabel
    extends AM_JLabel {
  public TIICT$CounterJLabel(Color ftxtColor, Color fbkgrnd) {
    super();
    setForeground(ftxtColor);
    setBackground(fbkgrnd);
    // Opacity lets the background color set above actually be painted.
    setOpaque(true);
    // counters are right-aligned
    setHorizontalAlignment(RIGHT);
  } // end constructor
} // end TIICT$CounterJLabel
