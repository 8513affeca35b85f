/*
 * Concrete single-disk frame that adds nothing to VMSSingleDiskFrame. Its constructor passes all
 * four arguments unchanged to the base constructor, which builds and shows the frame.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.scope.NodeExplorer;

import java.awt.Point;

public class VMSVAXSingleDiskFrame extends VMSSingleDiskFrame
{
     public VMSVAXSingleDiskFrame(NodeExplorer maNodeExplorer, String maDeviceName,
            int    mzUCB, Point desiredLocation)
    {
        super( maNodeExplorer,  maDeviceName, mzUCB, desiredLocation);
    }
}
