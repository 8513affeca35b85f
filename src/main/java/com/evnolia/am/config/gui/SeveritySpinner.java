/*
 * Spinner for an event's severity. Bounds come from the reference object and the start value from
 * the data object. Each change marks the severity panel applyable and is stored through
 * setSeverity.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.ConfigurationEventRefObj;

class SeveritySpinner extends DialogSpinnerComponent
{
	private ConfigurationEventDataObj eventDataObj;
	private CustomizeEventsSeverityPanel severityPanel;

	public SeveritySpinner(ConfigurationEventDataObj eventDataObj, ConfigurationEventRefObj eventRefObj, CustomizeEventsSeverityPanel severityPanel)
	{
		super(eventRefObj.getSeverityMin(), eventRefObj.getSeverityMax(), eventRefObj.getSeveritySize(), eventRefObj.getSeveritySize(), eventDataObj.getSeverity());
		this.eventDataObj = eventDataObj;
		this.severityPanel = severityPanel;
	}

	public void updateObject(int value)
	{
		severityPanel.setApplyable();
		eventDataObj.setSeverity(value);
	}

	/**
	 * Reuses this spinner for another event: bounds and value are reset first, then later changes
	 * are directed to the new data object.
	 */
	public void updateSpinner(ConfigurationEventDataObj eventDataObj, ConfigurationEventRefObj eventRefObj)
	{
		setSpinnerComponent(eventRefObj.getSeverityMin(), eventRefObj.getSeverityMax(), eventRefObj.getSeveritySize(), eventRefObj.getSeveritySize(), eventDataObj.getSeverity());
		this.eventDataObj = eventDataObj;
	}
}
