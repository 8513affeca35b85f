package com.evnolia.availman;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Holds a Hashtable of key-value pairs that describe a particular
 * configuration of the AvailMan software.
 *
 */
public class AvailManConfiguration extends Hashtable
	implements Serializable
{

    /**
     * Create an empty AvailManConfiguration
     *
     * @param size initial capacity
     * @param loadFactor load factor of the table
     */
    public AvailManConfiguration(int size, float loadFactor) {
	// Hashtable throws IllegalArgumentException for a negative size or a load factor that is zero,
	// negative or NaN.
	super(size, loadFactor);
    }

    /**
     * Create an empty AvailManConfiguration
     */
    public AvailManConfiguration() {
	// Being a Hashtable, null keys or values are rejected with NullPointerException.
	super();
    }

    /**
     * Create an empty AvailManConfiguration
     *
     * @param size initial capacity
     */
    public AvailManConfiguration(int size) {
	super(size);
    }

}
