package com.evnolia.am.analyzer;

import com.evnolia.am.lib.persist.PersistDBConstantsPublic;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.StringTokenizer;

/**
 * <p>AvailManInfoHistoryObj is a container for storing a series of 
 * AvailManInfoHistoryElementObj objects.  Each element object contains the chronology of
 * the version information (and the creation date) for a specific build and version of
 * Availability Manager.
 *
 * <p>The main purpose for this structure is to access the version information
 * of all of the previous Analyzer versions used to create a collection file. 
 * This is important for the situation where you might be merging successive
 * collections and displaying the results all within one analysis.
 **/
public class AvailManInfoHistoryObj implements AnalyzerConstants, PersistDBConstantsPublic, AvailManInfoConstants {

	/** Major version of this analysis module. **/
	private int iMajorVersion = 1; 
	/** Minor version of this analysis module. **/
	private int iMinorVersion = 0; 
	/** Timestamp when this record was created. **/
	private String sInfoHistoryObjCreationDate = FormatDateTime.getFullTimestamp();

	/**
	 * AvailManInfoHistoryObj Array which holds the history from past events.  
	 * The first element is the oldest and the last element is the newest.
	 */
	private AvailManInfoHistoryElementObj[] infoHistoryElementObj;

	/**
	 * add appends a new AvailManInfoHistoryElementObj built from the
	 * AvailManInfoObj supplied.
	 * <p>This method automatically keeps track of time when this history
	 * object was created.
	 * @param infoObj (AvailManInfoObj)
	 */	
	public void add ( AvailManInfoObj infoObj )
	{
		// The first add creates a one-element array. Every element gets this object's creation
		// date, which is fixed when the object is built, not the time of each add.
		if (infoHistoryElementObj == null) {
			infoHistoryElementObj = new AvailManInfoHistoryElementObj[1];
			infoHistoryElementObj[0] = new AvailManInfoHistoryElementObj(infoObj, sInfoHistoryObjCreationDate);
		} else {
			// Each add copies into an array one slot longer, so n adds copy about n*n/2 references
			// in total. The oldest element stays at index 0.
			AvailManInfoHistoryElementObj [] tempInfoHistoryElementObj = new AvailManInfoHistoryElementObj[infoHistoryElementObj.length+1];
			for (int i=0; i<infoHistoryElementObj.length; i++) {
				tempInfoHistoryElementObj[i] = infoHistoryElementObj[i];
			}
			infoHistoryElementObj = tempInfoHistoryElementObj;
			// The newest element always goes in the last slot.
			infoHistoryElementObj[infoHistoryElementObj.length-1] = new AvailManInfoHistoryElementObj(infoObj, sInfoHistoryObjCreationDate);
		}
	}

	/**
	 * This method dumps values in this object's member variables to a buffer
	 * with fixed delimiters for subsequent tokenizing. (Method does not add
	 * any end-of-line characters.)
	 * @return (String) containing all variable values.
	 */
	public String dumpValuesToString() {
		StringBuffer sBuffer = new StringBuffer("");
		// note: the newest information is always last in the array, but we
		//       are storing the chronology from newest to oldest...so iterate
		//       from last element to first
		for (int i=infoHistoryElementObj.length-1; i>0; i--) {
			sBuffer.append(infoHistoryElementObj[i].dumpValuesToString());
			sBuffer.append("^");
		}
		// Element 0 is the oldest and is written last, with no "^" after it.
		sBuffer.append(infoHistoryElementObj[0].dumpValuesToString());
		return sBuffer.toString();
	}

	/**
	 * This method returns the major version of this analysis module.
	 * Typically, one increments the major version when changes to this
	 * object's data vector and collection of data objects occurs such that
	 * aging of the data deems it unreadable when subsequently accessed from
	 * a collection.
	 * @return (int) Major version of this module.
	 */
	public int getMajorVersion()
	{ return iMajorVersion; }

	/**
	 * This method returns the minor version of this analysis module.
	 * @return (int) Minor version of this module.
	 */
	public int getMinorVersion()
	{ return iMinorVersion; }

	/**
	 * This method parses the values contained within the delimited string and
	 * then assigns those values to the corresponding in-memory data objects.
	 * @param sTokenizedValues (String)
	 * @return (int) containing the status of this operation; 0 on success,
	 * otherwise the first non-zero status returned by an element.
	 */
	public int setValuesFromString( String sTokenizedValues )
	{
		// StringTokenizer skips empty tokens, so "a^^b" gives two elements and an empty string
		// gives a zero-length array.
		StringTokenizer st = new StringTokenizer(sTokenizedValues,"^");
		infoHistoryElementObj = new AvailManInfoHistoryElementObj[st.countTokens()];
		// The slots are filled from the last one down because the string is newest first. This way
		// "c^b^a" restores [a,b,c] and matches dumpValuesToString.
		for (int i=infoHistoryElementObj.length-1; i>=0; i--) {
			// The element starts with an empty date, and setValuesFromString overwrites its
			// fields.
			infoHistoryElementObj[i] = new AvailManInfoHistoryElementObj(new AvailManInfoObj(), "");
			int iStatus = infoHistoryElementObj[i].setValuesFromString(st.nextToken());

			if (iStatus!=AVAILMAN_INFO_SUCCESS) { // check to see if any error occurred
				// On the first error the array keeps its new length, and the slots below i stay
				// null.
				return iStatus; // immediately return the error code
			}
		}

		return AVAILMAN_INFO_SUCCESS; // success, no error
	}

}
