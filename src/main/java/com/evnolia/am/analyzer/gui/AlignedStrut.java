package com.evnolia.am.analyzer.gui;

import java.awt.Component;
import java.awt.Dimension;

/* package */ class AlignedStrut extends Component {
    float zAlignX; // alignmentX for the strut
    Dimension aFixedSize; // width or height, and *always* 0 for the other,
    // as for Strut

    // no null-check
    public AlignedStrut(Dimension maFixedSize, float mzAlignX) {
        // The caller's Dimension is kept as is, not copied, and all three size getters return that
        // same mutable object. Changing its width or height later resizes the strut.
        aFixedSize = maFixedSize;
        zAlignX = mzAlignX;
    }

    // Component method override

    public float getAlignmentX() {
        // Only X alignment is overridden; Y alignment is whatever Component reports.
        return zAlignX;
    }

    // Component method overrides
    // -- preferred, minimum and maximum size are all the same fixed size

    public Dimension getPreferredSize() {
        return aFixedSize;
    }

    public Dimension getMinimumSize() {
        return aFixedSize;
    }

    public Dimension getMaximumSize() {
        return aFixedSize;
    }

}
