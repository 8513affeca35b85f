package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.analyzer.gui.FilteredItemSnap;
import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.relay.eventlist.AvailEventElement;

/***
 * low-level table specifics for <em>Event List</em> table items in tabular view.
 */
public class EventItemSnap extends FilteredItemSnap {

	/** the event element shown by this snapshot */
	AvailEventElement aItemValues;

	/** the sole instance constructor */
	public EventItemSnap(AvailEventElement maItem) {
		// The label is built from the sequence number, for example 42 gives "Event #42". The same
		// number is also passed on its own.
		super("Event #" + maItem.zSequenceNum, maItem.zSequenceNum);
		aItemValues = maItem;
	}

	/** must be overridden; this base version throws */
	protected AM_JLabel pickSchemeAndFill(
		TemplateItemInFT maTemplate,
		int mzNaturalCol) {
		// Subclasses must override this; ELC$EventItemSnap does.
		throw new Error("must have override in EventListControl private class");
	}
}
