/*
 * Packages per-CPU mode data for an editor: each static factory builds a burst bound to the given
 * editor and posts it right away, either as a relay-other message carrying one count or as a list
 * update carrying counts and a data list.
 */
package com.evnolia.am.relay.cpulist;

import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.RelayBurst;

import java.util.Vector;

public class PhysModesBurst extends RelayBurst {

public PhysModesBurst () {
	}

protected PhysModesBurst (ModelEditor maEditor) {
	super(maEditor);
	}

static void createAndPost (ModelEditor maEditor, int mzEditCode,
		int mzOtherCount) {
	PhysModesBurst faNewEdit = new PhysModesBurst(maEditor);
	faNewEdit.postRelayOther(mzEditCode, mzOtherCount);
	}

static void createAndPost (ModelEditor maEditor, int mzEditCode,
		int mzUpdateCount, int mzConsideredCount, Vector maDataList) {
	PhysModesBurst faNewEdit = new PhysModesBurst(maEditor);
	faNewEdit.postListUpdate(mzEditCode, mzUpdateCount, mzConsideredCount,
		maDataList);
	}

} /** end class PhysModesBurst **/
