/*
 * Holds one event's symbol with its integer threshold, float threshold and occurrence limit. These
 * are filled from configuration by scaleThreshAndUpdateOccurLimit, which subclasses override to
 * rescale values after the base reads them.
 */
package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventObj;

//----------------------------------------------------------
// Base class holding an event's thresholds and occurrence limit
//----------------------------------------------------------

class ProcessEventParamsRaw {

	AmEvent     zGlobalSym;
	
	int zScaledIntThresh;

	double zScaledFloatThresh;

	int zOccurLimit;

	/**
	 * Until this runs, all three values are zero. It reads them unscaled, keyed by the symbol
	 * passed in, not by zGlobalSym.
	 */
	void scaleThreshAndUpdateOccurLimit( ConfigurationEventObj mzParamsObj,
		AmEvent mzGlobalSym ) {

		zScaledIntThresh = mzParamsObj.getIntThreshold( mzGlobalSym );
		zScaledFloatThresh = mzParamsObj.getFloatThreshold( mzGlobalSym );
		zOccurLimit = mzParamsObj.getOccurrence( mzGlobalSym );
	}

	ProcessEventParamsRaw( AmEvent mzGlobalSym ) {

		zGlobalSym = mzGlobalSym;
	}
}
