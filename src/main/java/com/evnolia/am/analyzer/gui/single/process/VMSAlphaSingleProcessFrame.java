/*
 * Concrete single-process frame that adds nothing to VMSSingleProcessFrame. Its constructor
 * forwards the node explorer, the local/remote flag, the PID and the location unchanged.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.scope.NodeExplorer;

import java.awt.Point;

public class VMSAlphaSingleProcessFrame  extends VMSSingleProcessFrame
{

     public VMSAlphaSingleProcessFrame(NodeExplorer maNodeExplorer, boolean mzLocalRemoteFlg, int    mzPID, Point desiredLocation)
    {
        super( maNodeExplorer,  mzLocalRemoteFlg, mzPID, desiredLocation);
    }
}
