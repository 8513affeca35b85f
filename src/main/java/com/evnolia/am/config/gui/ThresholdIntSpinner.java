/*
 * Spinner for an event's integer threshold, ranged by the reference object's IntThreshold
 * settings. The constructor enables the threshold panel only when the event has a threshold. Each
 * change marks the panel applyable and is stored via setIntThreshold.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.ConfigurationEventRefObj;
import com.evnolia.am.config.event.VMSConfigurationEventConstants;

class ThresholdIntSpinner extends DialogSpinnerComponent implements VMSConfigurationEventConstants
{
	private ConfigurationEventDataObj eventDataObj;
	private CustomizeEventsThresholdIntPanel thresholdIntPanel;

	public ThresholdIntSpinner(ConfigurationEventDataObj eventDataObj, ConfigurationEventRefObj eventRefObj, CustomizeEventsThresholdIntPanel thresholdIntPanel)
	{
		super(eventRefObj.getIntThresholdMin(), eventRefObj.getIntThresholdMax(), eventRefObj.getIntThresholdSize(), eventRefObj.getIntThresholdSize(), eventDataObj.getIntThreshold());
		this.eventDataObj = eventDataObj;
		this.thresholdIntPanel = thresholdIntPanel;
		// -1 marks an undefined threshold
		this.thresholdIntPanel.setEnabled(eventDataObj.getIntThreshold() != -1);
	}

	public void updateObject(int value)
	{
		thresholdIntPanel.setApplyable();
		eventDataObj.setIntThreshold(value);
	}

	/**
	 * Switches to another event's bounds and value; the panel's enabled state is not recomputed
	 * here.
	 */
	public void updateSpinner(ConfigurationEventDataObj eventDataObj, ConfigurationEventRefObj eventRefObj)
	{
		setSpinnerComponent(eventRefObj.getIntThresholdMin(), eventRefObj.getIntThresholdMax(), eventRefObj.getIntThresholdSize(), eventRefObj.getIntThresholdSize(), eventDataObj.getIntThreshold());
		this.eventDataObj = eventDataObj;
	}
}
