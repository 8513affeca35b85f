package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.LockdownThread;
import com.evnolia.am.lib.SterileClass;

import java.awt.Font;

/** Conglomoration of fonts used somewhere in the GUI package */

public class AnalyzerFonts extends SterileClass {
    static {
        LockdownThread.latch(AnalyzerFonts.class);
    }
     
    // assumes that these are intended to be used as shared "constants"
    // for Tables and Labels and such; DO NOT MODIFY!

    // some for general use; most are shared

    public static final Font kaPlainLabelFont = new Font("SansSerif", Font.PLAIN, 12);
    /**
     * Sizes are in points. "SansSerif" and "Monospaced" are Java logical font names, which the
     * platform always maps to some installed face.
     */
    public static final Font kaLabelFont = new Font("SansSerif", Font.BOLD, 12);
    public static final Font kaBigLabelFont = new Font("SansSerif", Font.BOLD, 13);
    public static final Font kaSmallFont = new Font("SansSerif", Font.PLAIN, 10);

    public static final Font kaDefaultFont = new Font("SansSerif", Font.PLAIN, 14);
    public static final Font kaSmallTitleFont = new Font("SansSerif", Font.BOLD, 15);
    public static final Font kaTitleFont = new Font("SansSerif", Font.PLAIN, 16);

    public static final Font kaSmallMonospacedFont = new Font("Monospaced", Font.PLAIN, 10);

    public static final Font kaSmallTreeFont = new Font("Monospaced", Font.PLAIN, 11);
    public static final Font kaTreeLabelFont = new Font("Monospaced", Font.PLAIN, 12);
    public static final Font kaTreeTitleFont = new Font("Monospaced", Font.BOLD, 13);
    public static final Font kaMonospacedFont = new Font("Monospaced", Font.PLAIN, 14);
    
    /**
     * This is an alias, not a separate font: changing kaMonospacedFont also changes every value
     * cell that uses kaValueFont.
     */
    public static final Font kaValueFont = kaMonospacedFont;

    public static final Font kaLargeTreeTitleFont = new Font("Monospaced", Font.BOLD, 16);
}
