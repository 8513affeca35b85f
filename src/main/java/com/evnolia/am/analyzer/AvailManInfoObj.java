package com.evnolia.am.analyzer;

import com.evnolia.am.lib.persist.PersistDBBaseObj;
import com.evnolia.am.lib.persist.PersistDBConstantsPublic;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.StringTokenizer;

/**
 * AvailManInfoObj is a container for storing  
 * Availability Manager version information.
 *
 * The main purpose for this structure is to store the version information
 * of the Analyzer used to build a collection file. This is important
 * when merging successive collections from a single system and displaying
 * the results all within one analysis.
 **/
public class AvailManInfoObj extends PersistDBBaseObj implements PersistDBConstantsPublic, AvailManInfoConstants {

	/** Major version of this analysis module. **/
	private int iMajorVersion = 1; 
	/** Minor version of this analysis module. **/
	private int iMinorVersion = 0; 
	/** Name of the application. **/
	private String sName;
	/** Full name of application. **/
	private String sFullName;
	/** Version of application. **/
	private String sVersion;
	/** Copyright date of application. **/
	private String sCopyright;
	/** Name of company that created the application, long name. **/
	private String sCompanyName;
	/** Name of company that created the application, shorter name. **/
	private String sShorterCompanyName;
	/** Build number of the application. **/
	private String sBuildNumber;
	/** Actual date of the creation of the binary application. **/
	private String sBuildDate;
	/** Some arbitrary comment with respect to this build. **/
	private String sBuildComment;
	/** Timestamp when this record was created. **/
	private String sInfoObjCreationDate;

	/** Number of variables which need to be parsed, during input. **/
	private int iAvailManInfoObjVarCount = 9;

	/**
	 * Method returns application build comment.
	 * @return (String) Application build comment.
	 */
	public String getBuildComment()
	{ return sBuildComment;	}

	/**
	 * Method returns application build date.
	 * @return (String) Application build date.
	 */
	public String getBuildDate()
	{ return sBuildDate; }

	/**
	 * Method returns application build number.
	 * @return (String) Application build number.
	 */
	public String getBuildNumber()
	{ return sBuildNumber; }

	/**
	 * Method returns application company name.
	 * @return (String) Application company name.
	 */
	public String getCompanyName()
	{ return sCompanyName; }

	/**
	 * Method returns application shorter company name.
	 * @return (String) Application shorter company name.
	 */
	public String getShorterCompanyName()
	{ return sShorterCompanyName; }

	/**
	 * Method returns application copyright.
	 * @return (String) Application copyright.
	 */
	public String getCopyright()
	{ return sCopyright; }

	/**
	 * Method returns application full name.
	 * @return (String) Application full name.
	 */
	public String getFullName()
	{ return sFullName; }

	/**
	 * Method returns application name.
	 * @return (String) Application name.
	 */
	public String getName()
	{ return sName; }

	/**
	 * Method returns application version.
	 * @return (String) Application version.
	 */
	public String getVersion()
	{ return sVersion; }
	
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
	 * This is the constructor method that is the receptacle where many of the
	 * constants for this application are set.
	 */	
	public AvailManInfoObj() {
		// A freshly built object describes the running build. When setValuesFromString is called
		// it overwrites every field except sShorterCompanyName.
		sName = "Availability Manager"; /* TODO - Put in 1 location for the gui menu to use also. */
        sFullName = "Acme Availability Manager";
        sVersion = "V3.1";
        sCopyright = "\u00a9 2009,"; /* See gui.Constants */
        sCompanyName = " Acme Software Group, Ltd. ";
        sShorterCompanyName = " Acme Software";
	    sBuildNumber = "1198";
        sBuildDate = "Feb 10, 2010";
	    sBuildComment = "Availability Manager 3.1 Release";
	    // This is the time the object was built. A successful setValuesFromString replaces it.
	    sInfoObjCreationDate = FormatDateTime.getFullTimestamp();
	}

	/**
	 * This method dumps values in this object's member variables to a buffer
	 * with fixed delimiters for subsequent tokenizing. (Method does not add
	 * any end-of-line characters.)
	 * @return (String) containing all variable values.
	 */
	public String dumpValuesToString() {
		// Nine fields are joined by "~" with no trailing delimiter. sShorterCompanyName is not
		// written. The count must equal iAvailManInfoObjVarCount, and the order must match
		// setValuesFromString, or saved records fail with status 1 or load into the wrong fields.
		// If a written field is empty, the tokenizer skips it and the count check fails.
		return fixStringForOutput(sName) + "~" +   
			fixStringForOutput(sFullName) + "~" +
			fixStringForOutput(sVersion) + "~" + 
			fixStringForOutput(sCopyright) + "~" + 
			fixStringForOutput(sCompanyName) + "~" +
            fixStringForOutput(sBuildNumber) + "~"  +
            fixStringForOutput(sBuildDate) + "~"  +
            fixStringForOutput(sBuildComment) + "~"  +
            fixStringForOutput(sInfoObjCreationDate);
	}

	/**
	 * This overloads equals(Object) rather than overriding it, so collections and calls made
	 * through Object do not use it. The creation date and sShorterCompanyName are not compared, so
	 * two records of the same build made at different times are equal. A null argument or a null
	 * field throws NullPointerException.
	 */
	public boolean equals(AvailManInfoObj infoObj)
	{
		boolean bIsEqual = true;

		// Because && short-circuits, the remaining compares are skipped after the first mismatch.
		bIsEqual = bIsEqual && sName.equals(infoObj.sName);
		bIsEqual = bIsEqual && sFullName.equals(infoObj.sFullName);
		bIsEqual = bIsEqual && sVersion.equals(infoObj.sVersion);
		bIsEqual = bIsEqual && sCopyright.equals(infoObj.sCopyright);
		bIsEqual = bIsEqual && sCompanyName.equals(infoObj.sCompanyName);
		bIsEqual = bIsEqual && sBuildNumber.equals(infoObj.sBuildNumber);
		bIsEqual = bIsEqual && sBuildDate.equals(infoObj.sBuildDate);
		bIsEqual = bIsEqual && sBuildComment.equals(infoObj.sBuildComment);
		
		return bIsEqual; 
	}

	/**
	 * This method parses the values contained within the delimited string and
	 * then assigns those values to the corresponding in-memory data objects.
	 * @param sTokenizedValues (String)
	 * @return (int) containing the status of this operation; 0 on success,
	 * 1 if the token count is wrong, 2 if a number format error is encountered.
	 */
	public int setValuesFromString( String sTokenizedValues )
	{
		StringTokenizer st = new StringTokenizer(sTokenizedValues,"~");
		// Exactly nine non-empty tokens are required. Otherwise the method returns 1 before any
		// field is changed.
		if (st.countTokens() != iAvailManInfoObjVarCount) {
			return AVAILMAN_INFO_ERROR_WRONG_NUMBER_OF_VALUES;
		}

		try {
			// Tokens are read in the order dumpValuesToString writes them.
			sName = fixStringFromInput(new String(st.nextToken())); 
			sFullName = fixStringFromInput(new String(st.nextToken())); 
			sVersion = fixStringFromInput(new String(st.nextToken())); 
			sCopyright = fixStringFromInput(new String(st.nextToken())); 
			sCompanyName = fixStringFromInput(new String(st.nextToken())); 
			sBuildNumber = fixStringFromInput(new String(st.nextToken())); 
			sBuildDate = fixStringFromInput(new String(st.nextToken())); 
			sBuildComment = fixStringFromInput(new String(st.nextToken())); 
			sInfoObjCreationDate = fixStringFromInput(new String(st.nextToken())); 
            
		} catch (NumberFormatException e) {
			// Fields assigned before the exception keep their new values.
			return AVAILMAN_INFO_ERROR_INVALID_NUMERIC_FORMAT;
		}
		return AVAILMAN_INFO_SUCCESS;
	}

}
