package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventDataObj;

//----------------------------------------------------------
// Parameters whose integer threshold is scaled by 100
//   and float threshold by 1
//----------------------------------------------------------

class ProcessEventParams_X100_X1 extends ProcessEventParamsRaw {

	/**
	 * This overloads rather than overrides, so the base two-argument form stays callable. An
	 * integer threshold of 5 becomes 500, and int multiplication can wrap for very large
	 * thresholds.
	 */
	void scaleThreshAndUpdateOccurLimit( ConfigurationEventDataObj mzParamsDO ) {

		 // Integer threshold scaled by 100
		 zScaledIntThresh = mzParamsDO.getIntThreshold() * 100;
		 zScaledFloatThresh = mzParamsDO.getFloatThreshold();
		 zOccurLimit = mzParamsDO.getOccurrence();
	}

	ProcessEventParams_X100_X1( AmEvent mzGlobalSym ) {
		super (mzGlobalSym);
	}
}
