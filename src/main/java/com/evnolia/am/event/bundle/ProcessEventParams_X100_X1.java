package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventObj;

//----------------------------------------------------------
// Parameters whose integer threshold is scaled by 100
//   and float threshold by 1
//----------------------------------------------------------

class ProcessEventParams_X100_X1 extends ProcessEventParamsRaw {

	/**
	 * An integer threshold of 5 becomes 500, and int multiplication can wrap for very large
	 * thresholds.
	 */
	@Override
	void scaleThreshAndUpdateOccurLimit( ConfigurationEventObj mzParamsObj,
		AmEvent mzGlobalSym ) {

		 super.scaleThreshAndUpdateOccurLimit( mzParamsObj, mzGlobalSym );
		 // Integer threshold scaled by 100
		 zScaledIntThresh *= 100;
	}

	ProcessEventParams_X100_X1( AmEvent mzGlobalSym ) {
		super (mzGlobalSym);
	}
}
