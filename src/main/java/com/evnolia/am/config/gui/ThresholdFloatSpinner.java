/*
 * Spinner for an event's floating-point threshold, built from the reference object's bounds, size
 * and scale. Construction also enables the threshold panel only when the event has a threshold.
 * updateRateObject takes a double, marks the panel applyable and stores it.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventConstants;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.ConfigurationEventRefObj;

class ThresholdFloatSpinner extends DialogSpinnerComponent implements ConfigurationEventConstants
{
	private ConfigurationEventDataObj eventDataObj;
	private CustomizeEventsThresholdFloatPanel thresholdFloatPanel;

	public ThresholdFloatSpinner(ConfigurationEventDataObj eventDataObj, ConfigurationEventRefObj eventRefObj, CustomizeEventsThresholdFloatPanel thresholdFloatPanel)
	{
		super(eventRefObj.getFloatThresholdMin(), eventRefObj.getFloatThresholdMax(), eventRefObj.getFloatThresholdSize(), eventRefObj.getFloatThresholdScale(), eventDataObj.getFloatThreshold());
		this.eventDataObj = eventDataObj;
		this.thresholdFloatPanel = thresholdFloatPanel;
		// -1.0 marks an undefined threshold
		this.thresholdFloatPanel.setEnabled(eventDataObj.getFloatThreshold() != -1.0);
	}

	public void updateRateObject(double value)
	{
		thresholdFloatPanel.setApplyable();
		eventDataObj.setFloatThreshold(value);
	}

	/**
	 * Rebinds to another event but leaves the panel's enabled state as the constructor set it.
	 */
	public void updateSpinner(ConfigurationEventDataObj eventDataObj, ConfigurationEventRefObj eventRefObj)
	{
		setSpinnerComponent(eventRefObj.getFloatThresholdMin(), eventRefObj.getFloatThresholdMax(), eventRefObj.getFloatThresholdSize(), eventRefObj.getFloatThresholdScale(), eventDataObj.getFloatThreshold());
		this.eventDataObj = eventDataObj;
	}
}
