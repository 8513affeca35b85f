/*
 * Single-disk frame for a VMS I64 node. It forwards all constructor arguments unchanged to
 * VMSSingleDiskFrame and defines no members of its own.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.scope.NodeExplorer;

import java.awt.Point;

/**
 * Single-disk frame for a VMS I64 node.
 */

public class VMSI64SingleDiskFrame extends VMSSingleDiskFrame {


    public VMSI64SingleDiskFrame(NodeExplorer maNodeExplorer, String maDeviceName, 
				int mzUCB, Point desiredLoc) {
	super(maNodeExplorer, maDeviceName, mzUCB, desiredLoc);

    } //	VMSI64SingleDiskFrame

}
