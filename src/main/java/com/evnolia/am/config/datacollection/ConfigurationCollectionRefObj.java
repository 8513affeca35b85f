/*
 * Holds read-only settings for one data collection: an integer collection type, a flag for showing
 * a collect checkbox, and three interval groups (display, event, no-event), each described by a
 * minimum, maximum, size and scale. Every field has package access and is read back unchanged
 * through its getter. No method here assigns them, so each stays at Java's default (0, 0.0 or
 * false) until code in this package or a subclass sets it.
 */
package com.evnolia.am.config.datacollection;

import com.evnolia.am.config.ConfigurationBaseRefObj;

public class ConfigurationCollectionRefObj extends ConfigurationBaseRefObj
{
	// Fields:
	int iCollectionType;

	/**
	 * Returned by getShowCollectCheckBox; false unless set.
	 */
	boolean bShowCollectCheckBox;

	/**
	 * Start of the display interval group of four doubles; each reads 0.0 until assigned.
	 */
	double dDisplayIntervalMin;

	double dDisplayIntervalMax;

	double dDisplayIntervalSize;

	double dDisplayIntervalScale;

	/**
	 * Start of the event interval group, laid out like the display group with min, max, size and
	 * scale.
	 */
	double dEventIntervalMin;

	double dEventIntervalMax;

	double dEventIntervalSize;

	double dEventIntervalScale;

	/**
	 * Start of the no-event interval group, with the same four-value layout as the event group.
	 */
	double dNoEventIntervalMin;

	double dNoEventIntervalMax;

	double dNoEventIntervalSize;

	double dNoEventIntervalScale;

	/** **************************************************************************
	 * configuration object accessor methods
	 */

	public int getCollectionType() {

		// Stored type number returned as is; 0 when never set.
		return iCollectionType;

	} // end getCollectionType

	// **************************************************************************

	/** **************************************************************************
	 * Show/Hide checkbox
	 */

	public boolean getShowCollectCheckBox() {

		return bShowCollectCheckBox;

	} // end getShowCollectCheckBox

	// **************************************************************************

	/** **************************************************************************
	 * Display Interval accessor methods
	 */

	public double getDisplayIntervalMin() {

		// The four display getters differ only in the field they return.
		return dDisplayIntervalMin;

	} // end getDisplayIntervalMin

	// **************************************************************************
	public double getDisplayIntervalMax() {

		return dDisplayIntervalMax;

	} // end getDisplayIntervalMax

	// **************************************************************************
	public double getDisplayIntervalSize() {

		return dDisplayIntervalSize;

	} // end getDisplayIntervalSize

	// **************************************************************************
	public double getDisplayIntervalScale() {

		return dDisplayIntervalScale;

	} // end getDisplayIntervalScale

	// **************************************************************************

	/** **************************************************************************
	 * Event Interval accessor methods
	 */

	public double getEventIntervalMin() {

		return dEventIntervalMin;

	} // end getEventIntervalMin

	// **************************************************************************
	public double getEventIntervalMax() {

		return dEventIntervalMax;

	} // end getEventIntervalMax

	// **************************************************************************

	public double getEventIntervalSize() {

		return dEventIntervalSize;

	} // end getEventIntervalSize

	// **************************************************************************

	public double getEventIntervalScale() {

		return dEventIntervalScale;

	} // end getEventIntervalScale

	// **************************************************************************

	/** **************************************************************************
	 * No Event Interval accessor methods
	 */

	public double getNoEventIntervalMin() {

		return dNoEventIntervalMin;

	} // end getNoEventIntervalMin

	// **************************************************************************
	public double getNoEventIntervalMax() {

		return dNoEventIntervalMax;

	} // end getNoEventIntervalMax

	// **************************************************************************

	public double getNoEventIntervalSize() {

		return dNoEventIntervalSize;

	} // end getNoEventIntervalSize

	// **************************************************************************

	public double getNoEventIntervalScale() {

		// Last getter of the class; like the others it returns the stored value and has no side
		// effect.
		return dNoEventIntervalScale;

	} // end getNoEventIntervalScale

	// **************************************************************************

}
