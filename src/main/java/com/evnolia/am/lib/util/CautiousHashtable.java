package com.evnolia.am.lib.util;

import com.evnolia.am.lib.LibParameters;

/**  
 *	<p>
 *	Class extending OpenHashtable, with additional ("safe") methods geared
 *	at preventing out of memory errors or resulting application crashes.
 *	</p>
 */
public class CautiousHashtable extends OpenHashtable {

	/** Constructs a new, empty hashtable with a default size and load factor. 
	 */
    public CautiousHashtable() {
    	   super();
    }
   
	/** Insert or overwrite an entry into a hashtable, but return the
	 *	Throwable signaling any problem (OutOfMemoryError) rather than
	 *	allowing it to be thrown.
	 *	@return Object that is OOME thrown, if one was thrown; else null
	 */
	public Throwable putOrOOME(Object key, Object value) {
		Throwable oome = null;
		try {
			// Only OutOfMemoryError is caught; any other error or exception from put still
			// propagates.
			put(key, value);
		}
		catch (OutOfMemoryError err) {
			oome = err;
		}
		return oome;
	}
	
	/** Inform a hashtable that you expect to add <code>newEntriesExpected</code>
	 *	new entries, and that you would like it to perform any rehashing
	 *	necessary in advance.  (If this is not done explicitly, a rehashing
	 *	might be called in the middle of data collection, and an OutOfMemoryError
	 *	might occur when one isn't expecting one.)
	 *	@return true if the hashtable has enough space allocated for the entries
	 *		planned, or if the hashtable has been successfully expanded to do so;
	 *		false if the hashtable is too full and is not able to expand (e.g.,
	 *		the OOME crash relevant to this method occurs).
	 */
	public boolean readyForNewEntries(int newEntriesExpected) {
		// One rehash is attempted. After it succeeds the result is true without checking capacity
		// again.
		boolean ready = !wouldRehash( newEntriesExpected );
		if( !ready ) {
			try {
				rehash();
				// if we get here, we expanded the hash
				ready = true;
			}
			catch (OutOfMemoryError err) {
				// do nothing; we couldn't clear space for entries
			}
		}
		
		// The failure is reported only when the debug flag is set; otherwise the only sign is the
		// false return.
		if( !ready && LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
			StatusLogger.postStatus( "CautiousHashtable.rFNE()"
						+ " -- couldn't expand!" );
		}
		
		return ready;
	}

}
