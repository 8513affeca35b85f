/*
 * Creates an event reference object for a key and gives its inherited fields fixed starting
 * values.
 */
package com.evnolia.am.config.event;

public class NTConfigurationEventRefObj extends ConfigurationEventRefObj implements ConfigurationEventConstants {

	public NTConfigurationEventRefObj(String sRefObjKey) {
		this.sRefObjKey = sRefObjKey;

		// Every slot starts null, one for each possible event parameter.
		sParamFormat = new String[EVENT_PARAM_MAX];

		iSeverityMin = 0;
		iSeverityMax = 100;
		iSeveritySize = 1;

		iOccurrenceMin = 0;
		iOccurrenceMax = 100;
		iOccurrenceSize = 1;
	}
}
