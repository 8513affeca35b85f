/*
 * Hashtable subclass that serves as a serialized configuration table type; each constructor passes
 * its capacity and load factor straight to Hashtable, and readPersistHashTable copies such a table
 * into a plain Hashtable.
 */
package com.evnolia.am.lib.persist;

import java.io.Serializable;
import java.util.Hashtable;

public class AvailManConfiguration extends Hashtable implements Serializable 
{
	/// Constructors for Hashtable Inherited Class ///
	public AvailManConfiguration(int iInitialCapacity, float fLoadFactor) {
		super(iInitialCapacity, fLoadFactor);
	}
	public AvailManConfiguration() {
		super();
	}
	public AvailManConfiguration(int iInitialCapacity) {
		super(iInitialCapacity);
	}

}
