package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.ConfigurationEventRefObj;
import com.evnolia.am.config.event.VMSConfigurationEventConstants;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import javax.swing.BoxLayout;

/*---------------------------------------------------------------------------

    FILE: CustomizeEventsGroup.java
    ----------------------------------

    CLASS: class CustomizeEventsGroup extends CustomizeGroup implements ICustomizeComboBoxEventHandler, ICustomizeGroup, CustomizeConstants, VMSConfigurationEventConstants

    INHERITS FROM: CustomizeGroup

    IMPLEMENTS: ICustomizeComboBoxEventHandler, ICustomizeGroup, CustomizeConstants, VMSConfigurationEventConstants

    ABSTRACT: Top level container for everything on the Events page.
			The top (North) panel holds the severity, integer threshold,
			float threshold and escalation panels for the current event.
			The second panel (Center) holds the explanation text
			for the current event.

---------------------------------------------------------------------------*/
class CustomizeEventsGroup extends CustomizeGroup implements ICustomizeComboBoxEventHandler, ICustomizeGroup, CustomizeConstants, VMSConfigurationEventConstants {

		private static final boolean AVAILMAN_NT_V1           = false;

		private ConfigurationEventDataObj[] eventDataObjs;
		private ConfigurationEventDataObj[] origEventDataObjs;
		private ConfigurationEventRefObj[] eventRefObjs;
		private String[] sEventComboEntry;
		private String[] sEventActions;
		private CustomizeEventsPage eventsPage;

		private CustomizeEventsSeverityPanel severityPanel;
		private CustomizeEventsThresholdIntPanel thresholdIntPanel;
		private CustomizeEventsThresholdFloatPanel thresholdFloatPanel;
		private CustomizeEventsEscalationPanel escalationPanel;
		private CustomizeEventsExplanationPanel explanationPanel;

		/**
		 * This index is shared by eventDataObjs, origEventDataObjs and eventRefObjs, which must be
		 * parallel and of equal length.
		 */
		private int iCurrentEvent;

		private AM_JPanel northPanel = new AM_JPanel();

	    /**************************************************************************
	    *
	    *  Method: CustomizeEventsGroup
	    *
	    * Purpose: class constructor
	    *
	    *************************************************************************/

		public CustomizeEventsGroup(ConfigurationEventDataObj[] pEventDataObjs,
									ConfigurationEventDataObj[] pOrigEventDataObjs,
									ConfigurationEventRefObj[] pEventRefObjs,
									CustomizeEventsPage pEventsPage,
									String[] psEventComboEntry,
									int piCurrentEvent,
									String[] psEventActions) {

			super("Event Customizations");
			eventDataObjs = pEventDataObjs;
			origEventDataObjs = pOrigEventDataObjs;
			eventRefObjs = pEventRefObjs;
			sEventComboEntry = psEventComboEntry;
			eventsPage = pEventsPage;
			sEventActions = psEventActions;

			// The severity, threshold and escalation panels stack vertically in the order they are
			// added.
			northPanel.setLayout(new AM_BoxLayout(northPanel, BoxLayout.Y_AXIS));

			iCurrentEvent = piCurrentEvent;
			// The status bar shows the original values for the event, not the working copy being
			// edited.
			eventsPage.getStatusBar().updateText(origEventDataObjs[piCurrentEvent]);

		}


	    /**************************************************************************
	    *
	    *  Method: makePanel
	    *
	    * Purpose: Creates the north panels and the explanation panel for the current event.
	    *
	    *************************************************************************/

	   public void makePanel()
	   {

			// North instances
			severityPanel = new CustomizeEventsSeverityPanel(eventDataObjs[iCurrentEvent], eventRefObjs[iCurrentEvent], this);
			// The panels are created only in makePanel, and handleComboEvent dereferences them.
			// makePanel must therefore run before any combo event. CustomizeComboBox calls
			// handleComboEvent from its constructor, so the combo must be built after this.
			northPanel.add(severityPanel);
			thresholdIntPanel = new CustomizeEventsThresholdIntPanel(eventDataObjs[iCurrentEvent], eventRefObjs[iCurrentEvent], this);
			northPanel.add(thresholdIntPanel);
			thresholdFloatPanel = new CustomizeEventsThresholdFloatPanel(eventDataObjs[iCurrentEvent], eventRefObjs[iCurrentEvent], this);
			northPanel.add(thresholdFloatPanel);
			escalationPanel = new CustomizeEventsEscalationPanel(eventDataObjs[iCurrentEvent], eventRefObjs[iCurrentEvent], this, sEventActions);
			northPanel.add(escalationPanel);

			// The stacked panels take the "North" slot; the explanation takes "Center" and gets
			// the remaining height.
			this.add(northPanel, "North");

			explanationPanel = new CustomizeEventsExplanationPanel(eventDataObjs[iCurrentEvent]);
			this.add(explanationPanel,"Center");

    	}

		/******************************************************************************************************************************

		Method:			setApplyable()

		Purpose:		Something on this panel has been changed, therefore in order to apply this to server, need to enable Apply button and remove
						defaults text.

		******************************************************************************************************************************/

		public void setApplyable() {
			// Any edit on any event panel marks the whole page applyable.
			eventsPage.setApplyable(true);
		}

		/******************************************************************************************************************************

		Method:			createPanel()

		Purpose:		Does nothing in Events.

		******************************************************************************************************************************/

		public void createPanel(int counter) {
		}

		/******************************************************************************************************************************

		Method:			getCurrentObject()

		Purpose:		Returns the index of the current event.

		******************************************************************************************************************************/

		public int getCurrentObject() {
			// This is an entry index into the event arrays, not a combo position.
			return iCurrentEvent;
		}


		/******************************************************************************************************************************

		Method:			handleComboEvent()

		Purpose:		Refreshes data in panels and redraws.  Refreshes the EventsPage Status bar as well.

		******************************************************************************************************************************/

		public void handleComboEvent(int currentSelection) {

			// currentSelection is an entry index, already translated through iEntryTable by the
			// combo listener. It must lie within the event arrays.
			iCurrentEvent = currentSelection;
			// As in the constructor, the status bar shows the original data for the event.
			eventsPage.getStatusBar().updateText(origEventDataObjs[iCurrentEvent]);

			// The existing panels are refreshed in place with the selected event's objects, not
			// rebuilt.
			severityPanel.updatePanel(eventDataObjs[iCurrentEvent], eventRefObjs[iCurrentEvent]);
			thresholdIntPanel.updatePanel(eventDataObjs[iCurrentEvent], eventRefObjs[iCurrentEvent]);
			thresholdFloatPanel.updatePanel(eventDataObjs[iCurrentEvent], eventRefObjs[iCurrentEvent]);
			escalationPanel.updatePanel(eventDataObjs[iCurrentEvent], eventRefObjs[iCurrentEvent]);

			explanationPanel.updatePanel(eventDataObjs[iCurrentEvent]);


		}

}
