package com.evnolia.am.analyzer;

import com.evnolia.am.lib.persist.PersistDBBaseObj;
import com.evnolia.am.lib.persist.PersistDBConstantsPublic;

import java.util.StringTokenizer;

/**
 * One persisted history entry: an AvailManInfoObj plus the version it reported and a creation
 * date.
 */
class AvailManInfoHistoryElementObj extends PersistDBBaseObj implements AnalyzerConstants, PersistDBConstantsPublic, 
    AvailManInfoConstants
{
    // **** MEMBER VARIABLES
    private AvailManInfoObj infoObj;
    // These are set to the values returned by
    //  AvailManInfoObj.getMajorVersion() and
    //  AvailManInfoObj.getMinorVersion().
    private int iInfoObjMajorVersion;
    private int iInfoObjMinorVersion;
    // Creation date of the history element.
    private String sInfoHistoryObjCreationDate;
    // Number of variables in the persisted record of this object
    private int iAvailManInfoHistoryElementObjVarCount = 3; // Required for persist file read and write


    // **** CONSTRUCTORS
    public AvailManInfoHistoryElementObj(AvailManInfoObj infoObj, String sInfoHistoryObjCreationDate)
    {
        super();
        this.infoObj = infoObj;
        this.sInfoHistoryObjCreationDate = sInfoHistoryObjCreationDate;
        // Set the version numbers to the passed AvailManInfoObj
        //  version values.
        iInfoObjMajorVersion = infoObj.getMajorVersion();
        iInfoObjMinorVersion = infoObj.getMinorVersion();
    }
    
    // **** METHODS
    public String dumpValuesToString()
    {
        // Layout is major~minor~date`infoValues, for example 1~0~<date>`<info values>. The three ~
        // fields must match iAvailManInfoHistoryElementObjVarCount.
        return(iInfoObjMajorVersion + "~" + iInfoObjMinorVersion + "~" + fixStringForOutput(sInfoHistoryObjCreationDate)
            + "`" + infoObj.dumpValuesToString());
    }
        
    public int setValuesFromString(String sTokenizedValues)
    {        
        StringTokenizer st = new StringTokenizer(sTokenizedValues, "`");
        String sInfoHistoryElementObjValues = fixStringFromInput(new String(st.nextToken()));
        String sInfoObjValues = fixStringFromInput(new String(st.nextToken()));
        st = new StringTokenizer(sInfoHistoryElementObjValues, "~");
        if (st.countTokens() != iAvailManInfoHistoryElementObjVarCount)
        {
            // A wrong field count returns AVAILMAN_INFO_ERROR_WRONG_NUMBER_OF_VALUES (1); a
            // non-numeric version below returns AVAILMAN_INFO_ERROR_INVALID_NUMERIC_FORMAT (2).
            return(AVAILMAN_INFO_ERROR_WRONG_NUMBER_OF_VALUES);
        }            
        try
        {
            iInfoObjMajorVersion = Integer.parseInt(st.nextToken());
            iInfoObjMinorVersion = Integer.parseInt(st.nextToken());
            sInfoHistoryObjCreationDate = fixStringFromInput(new String(st.nextToken()));
        }
        catch (NumberFormatException e)
        {
            return(AVAILMAN_INFO_ERROR_INVALID_NUMERIC_FORMAT);
        }
        // Replaces the held info object; its own status is returned.
        infoObj = new AvailManInfoObj();
        return infoObj.setValuesFromString(sInfoObjValues);
    }
}
