package com.evnolia.am.data.vms.disk;

import java.util.Collection;
import java.util.TreeSet;

public class DiskMountDataObj {
	
	// data
	private TreeSet<String> nodeList = new TreeSet<String>();
	
	//----------------------------------------------------------------

	public Collection<String> getNodeList() {
		return nodeList;
	}

	//----------------------------------------------------------------

	public int update( final int fiDeltaMountCount, final String fsNodeName ) {
		
		// Only delta 1 adds and delta -1 removes the node; any other value changes nothing.
		// Duplicates are ignored, so the result counts distinct nodes.
		switch (fiDeltaMountCount) {
		case 1:
			nodeList.add(fsNodeName);
			break;
		case -1:
			nodeList.remove(fsNodeName);
			break;
		}
		
		return nodeList.size();
	}
	

	//----------------------------------------------------------------
	
}
