/*
 * Holds one VMS escalation configuration: event list display settings, escalation to Opcom and to
 * OpenView, and four thresholds that split severities into OpenView bands. Static getters publish
 * fixed Min/Max/Delta limits for the settings, but the setters store whatever they are given. The
 * object round-trips through a 19-token "~" string, because dumpValuesToString writes the tokens
 * in the order setValuesFromString reads them. duplicate creates an object with the same key and
 * fills it through copyData, while equals compares only the setting fields.
 * amSeverityToOvSeverityIndex maps a raw severity to a band index from 0 to 4 using the four
 * thresholds.
 */
package com.evnolia.am.config.escalation;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

/**
 * Composed VMS escalation data obj - all elements in one data obj.
 */
public class ConfigurationEscalationDataObj extends ConfigurationBaseDataObj
{
    /**
     * Limit triples (Min, Max, Delta) for each integer setting, exposed through the static getters
     * below; no setter or parser in this class consults them.
     */
    private static final int iEventListSeverityThresholdMin    = 0;
    private static final int iEventListSeverityThresholdMax    = 100;
    private static final int iEventListSeverityThresholdDelta  = 1;

    private static final int iBellSeverityThresholdMin         = 0;
    private static final int iBellSeverityThresholdMax         = 100;
    private static final int iBellSeverityThresholdDelta       = 1;

    private static final int iBellVolumeMin                    = 0;
    private static final int iBellVolumeMax                    = 10;
    private static final int iBellVolumeDelta                  = 1;

    private static final int iEventListHighlightThresholdMin   = 0;
    private static final int iEventListHighlightThresholdMax   = 100;
    private static final int iEventListHighlightThresholdDelta = 1;

    /**
     * Informational timeout steps by 5 from 0 to 600, so 121 values are allowed (0, 5, ..., 600).
     */
    private static final int iInformationalTimeoutMin          = 0;
    private static final int iInformationalTimeoutMax          = 600;
    private static final int iInformationalTimeoutDelta        = 5;

    private static final int iOpcomSeverityThresholdMin        = 0;
    private static final int iOpcomSeverityThresholdMax        = 100;
    private static final int iOpcomSeverityThresholdDelta      = 1;

    /**
     * Escalation times start at 10, not 0, and step by 10 up to 1000, which gives 100 allowed
     * values; the OpenView escalation time below uses the same triple.
     */
    private static final int iOpcomEscalationTimeMin           = 10;
    private static final int iOpcomEscalationTimeMax           = 1000;
    private static final int iOpcomEscalationTimeDelta         = 10;

    private static final int iOvSeverityThresholdMin           = 0;
    private static final int iOvSeverityThresholdMax           = 100;
    private static final int iOvSeverityThresholdDelta         = 1;

    private static final int iOvEscalationTimeMin              = 10;
    private static final int iOvEscalationTimeMax              = 1000;
    private static final int iOvEscalationTimeDelta            = 10;

    // Limits and step sizes of the settings.
    public static final int getEventListSeverityThresholdMin()
    {
        return(iEventListSeverityThresholdMin);
    }

    public static final int getEventListSeverityThresholdMax()
    {
        return(iEventListSeverityThresholdMax);
    }

    public static final int getEventListSeverityThresholdDelta()
    {
        return(iEventListSeverityThresholdDelta);
    }


    public static final int getBellSeverityThresholdMin()
    {
        return(iBellSeverityThresholdMin);
    }

    public static final int getBellSeverityThresholdMax()
    {
        return(iBellSeverityThresholdMax);
    }

    public static final int getBellSeverityThresholdDelta()
    {
        return(iBellSeverityThresholdDelta);
    }


    public static final int getBellVolumeMin()
    {
        return(iBellVolumeMin);
    }

    public static final int getBellVolumeMax()
    {
        return(iBellVolumeMax);
    }

    public static final int getBellVolumeDelta()
    {
        return(iBellVolumeDelta);
    }


    public static final int getEventListHighlightThresholdMin()
    {
        return(iEventListHighlightThresholdMin);
    }

    public static final int getEventListHighlightThresholdMax()
    {
        return(iEventListHighlightThresholdMax);
    }

    public static final int getEventListHighlightThresholdDelta()
    {
        return(iEventListHighlightThresholdDelta);
    }


    public static final int getInformationalTimeoutMin()
    {
        return(iInformationalTimeoutMin);
    }

    public static final int getInformationalTimeoutMax()
    {
        return(iInformationalTimeoutMax);
    }

    public static final int getInformationalTimeoutDelta()
    {
        return(iInformationalTimeoutDelta);
    }


    public static final int getOpcomSeverityThresholdMin()
    {
        return(iOpcomSeverityThresholdMin);
    }

    public static final int getOpcomSeverityThresholdMax()
    {
        return(iOpcomSeverityThresholdMax);
    }

    public static final int getOpcomSeverityThresholdDelta()
    {
        return(iOpcomSeverityThresholdDelta);
    }


    public static final int getOpcomEscalationTimeMin()
    {
        return(iOpcomEscalationTimeMin);
    }

    public static final int getOpcomEscalationTimeMax()
    {
        return(iOpcomEscalationTimeMax);
    }

    public static final int getOpcomEscalationTimeDelta()
    {
        return(iOpcomEscalationTimeDelta);
    }


    public static final int getOvSeverityThresholdMin()
    {
        return(iOvSeverityThresholdMin);
    }

    public static final int getOvSeverityThresholdMax()
    {
        return(iOvSeverityThresholdMax);
    }

    public static final int getOvSeverityThresholdDelta()
    {
        return(iOvSeverityThresholdDelta);
    }


    public static final int getOvEscalationTimeMin()
    {
        return(iOvEscalationTimeMin);
    }

    public static final int getOvEscalationTimeMax()
    {
        return(iOvEscalationTimeMax);
    }

    public static final int getOvEscalationTimeDelta()
    {
        return(iOvEscalationTimeDelta);
    }


    // Event List data:
    // Severity threshold - unsigned: 0, 100.
    private int     iEventListSeverityThreshold = 0;

    // Sound bell - sound the bell or not.
    private boolean bSoundBell                    = false;

    // Bell severity threshold - unsigned: 0, 100.
    private int     iBellSeverityThreshold        = 90;

    // Bell volume - unsigned: 0, 10.
    private int     iBellVolume                    = 5;

    // Highlight events or not.
    private boolean bHighlightEvents            = false;

    // EventHighlightThreshold - unsigned: 0, 100.
    private int     iEventListHighlightThreshold = 50;

    // Informational timeout - unsigned: 0..600
    private int     iInformationalTimeout         = 30;


    // Opcom data:
    // Escalate to Opcom or not.
    private boolean bDoOpcom                    = false;
    // iOpcomSeverityThreshold - unsigned: 0, 100.
    private int     iOpcomSeverityThreshold    = 90;
    // iOpcomEscalationTime - unsigned: 10, 1000.
    private int     iOpcomEscalationTime        = 600;


    // OpenView data:
    // Escalate to OpenView or not.
    private boolean bDoOv                       = false;
    // iOvSeverityThreshold - unsigned: 0, 100.
    private int     iOvSeverityThreshold        = 90;
    // iOvEscalationTime - unsigned: 10, 1000.
    private int     iOvEscalationTime           = 600;
    // Four escalation severity thresholds.
    // Expected order: iOvThresholdWarning <= iOvThresholdMinor <= iOvThresholdMajor <= iOvThresholdCritical.
    private int     iOvThresholdWarning         = 20;
    private int     iOvThresholdMinor           = 40;
    private int     iOvThresholdMajor           = 60;
    /**
     * With the defaults 20/40/60/80, amSeverityToOvSeverityIndex yields five bands of width 20:
     * below 20, 20-39, 40-59, 60-79, and 80 or more.
     */
    private int     iOvThresholdCritical        = 80;

    // Getter methods.
    public int getEventListSeverityThreshold()
    {
        return(iEventListSeverityThreshold);
    }

    public boolean soundBell()
    {
        return(bSoundBell);
    }

    public int getBellSeverityThreshold()
    {
        return(iBellSeverityThreshold);
    }

    public int getBellVolume()
    {
        return(iBellVolume);
    }

    public boolean highlightEvents()
    {
        return(bHighlightEvents);
    }

    public int getEventListHighlightThreshold()
    {
        return(iEventListHighlightThreshold);
    }

    public int getInformationalTimeout()
    {
        return(iInformationalTimeout);
    }

    public boolean doOpcom()
    {
        return(bDoOpcom);
    }

    public int getOpcomSeverityThreshold()
    {
        return(iOpcomSeverityThreshold);
    }

    public int getOpcomEscalationTime()
    {
        return(iOpcomEscalationTime);
    }

    public boolean doOv()
    {
        return(bDoOv);
    }

    public int getOvSeverityThreshold()
    {
        return(iOvSeverityThreshold);
    }

    public int getOvEscalationTime()
    {
        return(iOvEscalationTime);
    }

    public int getOvThresholdWarning()
    {
        return(iOvThresholdWarning);
    }

    public int getOvThresholdMinor()
    {
        return(iOvThresholdMinor);
    }

    public int getOvThresholdMajor()
    {
        return(iOvThresholdMajor);
    }

    public int getOvThresholdCritical()
    {
        return(iOvThresholdCritical);
    }


    // Setter methods.
    public void setEventListSeverityThreshold(int iValue)
    {
        // Each setter stores its argument as given, with no clamping to the Min/Max above and no
        // rounding to the Delta, so callers must keep values in range.
        iEventListSeverityThreshold = iValue;
    }

    public void setSoundBell(boolean bValue)
    {
        bSoundBell = bValue;
    }

    public void setBellSeverityThreshold(int iValue)
    {
        iBellSeverityThreshold = iValue;
    }

    public void setBellVolume(int iValue)
    {
        iBellVolume = iValue;
    }

    public void setHighlightEvents(boolean bValue)
    {
        bHighlightEvents = bValue;
    }

    public void setEventListHighlightThreshold(int iValue)
    {
        iEventListHighlightThreshold = iValue;
    }

    public void setInformationalTimeout(int iValue)
    {
        iInformationalTimeout = iValue;
    }

    public void setDoOpcom(boolean bValue)
    {
        bDoOpcom = bValue;
    }

    public void setOpcomSeverityThreshold(int iValue)
    {
        iOpcomSeverityThreshold = iValue;
    }

    public void setOpcomEscalationTime(int iValue)
    {
        iOpcomEscalationTime = iValue;
    }

    public void setDoOv(boolean bValue)
    {
        bDoOv = bValue;
    }

    public void setOvSeverityThreshold(int iValue)
    {
        iOvSeverityThreshold = iValue;
    }

    public void setOvEscalationTime(int iValue)
    {
        iOvEscalationTime = iValue;
    }

    public void setOvThresholdWarning(int iValue)
    {
        iOvThresholdWarning = iValue;
    }

    public void setOvThresholdMinor(int iValue)
    {
        iOvThresholdMinor = iValue;
    }

    public void setOvThresholdMajor(int iValue)
    {
        iOvThresholdMajor = iValue;
    }

    public void setOvThresholdCritical(int iValue)
    {
        iOvThresholdCritical = iValue;
    }


    /**
     * Use this method to get the threshold index with which an AM severity integer would have to place to comply with the OpenView
     * escalation severity threshold values.  That is, if iOvThresholdWarning <= iAmSeverity < iOvThresholdMinor, then it would be
     * known that *translated* iAmSeverity is an OpenView warning.
     * @param iAmSeverity - The raw AM severity.
     * @return - 0 below warning, 1 warning, 2 minor, 3 major or 4 critical.
     */
    public int amSeverityToOvSeverityIndex(int iAmSeverity)
    {
        int                    iOvSeverityIndex = -1;

        // The thresholds are tested from lowest to highest and the first one the severity is below
        // decides the band, so the -1 start value is always replaced. With the defaults, 55 fails
        // the tests against 20 and 40 and passes the test against 60, giving 2. A severity equal
        // to a threshold falls into that threshold's band, so 80 gives 4. Any negative value gives
        // 0. If the thresholds were out of order, some bands would be empty; for example, with
        // Minor 70 and Major 60, no severity gives 2.
        if(iAmSeverity < iOvThresholdWarning)
            iOvSeverityIndex = 0;
        else if(iAmSeverity < iOvThresholdMinor)
            iOvSeverityIndex = 1;
        else if(iAmSeverity < iOvThresholdMajor)
            iOvSeverityIndex = 2;
        else if(iAmSeverity < iOvThresholdCritical)
            iOvSeverityIndex = 3;
        else
            iOvSeverityIndex = 4;


        return(iOvSeverityIndex);
    }


    /**
     * Return a new obj of the same type and doppelganger all data.
     * @return - The newly instantiated obj.
     */
    @Override
    public ConfigurationBaseDataObj duplicate()
    {
        ConfigurationEscalationDataObj     newBaseDataObj;

        // The constructor sets the new object's key to this key and its OS and object type to VMS
        // and ESCALATION; copyData then overwrites the type and OS with this object's values.
        newBaseDataObj = new ConfigurationEscalationDataObj(sDataObjKey);
        newBaseDataObj.copyData(this);
        // Copied here because copyData does not carry configurationLevel, so a plain copyData call
        // leaves the target's level unchanged.
        newBaseDataObj.configurationLevel = configurationLevel;

        return(newBaseDataObj);
    }


    /**
     * Copy all data fields from another escalation data obj.
     * @param dataObj - The source data to duplicate.
     */
    @Override
    public void copyData(ConfigurationBaseDataObj dataObj)
    {
        ConfigurationEscalationDataObj     escalationDataObj;

        // The cast throws ClassCastException for any other ConfigurationBaseDataObj subclass. A
        // null argument passes the cast and fails with NullPointerException on the first field
        // read.
        escalationDataObj = (ConfigurationEscalationDataObj)dataObj;

        // Only the object type and OS come from the base fields; sDataObjKey and
        // configurationLevel are left as they were, so the target keeps its own identity.
        configurationObjType            = escalationDataObj.configurationObjType;
        osType                          = escalationDataObj.osType;
        iEventListSeverityThreshold     = escalationDataObj.iEventListSeverityThreshold;
        bSoundBell                      = escalationDataObj.bSoundBell;
        iBellSeverityThreshold          = escalationDataObj.iBellSeverityThreshold;
        iBellVolume                     = escalationDataObj.iBellVolume;
        bHighlightEvents                = escalationDataObj.bHighlightEvents;
        iEventListHighlightThreshold    = escalationDataObj.iEventListHighlightThreshold;
        iInformationalTimeout           = escalationDataObj.iInformationalTimeout;
        bDoOpcom                        = escalationDataObj.bDoOpcom;
        iOpcomSeverityThreshold         = escalationDataObj.iOpcomSeverityThreshold;
        iOpcomEscalationTime            = escalationDataObj.iOpcomEscalationTime;
        bDoOv                           = escalationDataObj.bDoOv;
        iOvSeverityThreshold            = escalationDataObj.iOvSeverityThreshold;
        iOvEscalationTime               = escalationDataObj.iOvEscalationTime;
        iOvThresholdWarning             = escalationDataObj.iOvThresholdWarning;
        iOvThresholdMinor               = escalationDataObj.iOvThresholdMinor;
        iOvThresholdMajor               = escalationDataObj.iOvThresholdMajor;
        iOvThresholdCritical            = escalationDataObj.iOvThresholdCritical;
    }


    /**
     * Compare all setting fields.  Only if all of them match are the dataObjs considered equal.
     * @param dataObj - MUST be the same implementation of this abstract class.
     * @return - Are these the same?
     */
    @Override
    public boolean equals(ConfigurationBaseDataObj dataObj)
    {
        ConfigurationEscalationDataObj     escalationDataObj;

        // A null argument gives false before the cast; a non-null argument of another subclass
        // still makes the cast throw ClassCastException.
        if(null == dataObj)
            return(false);

        escalationDataObj = (ConfigurationEscalationDataObj)dataObj;

        // Only the 17 setting fields are compared; key, object type, OS and configurationLevel are
        // ignored, so two objects with different keys but the same settings are equal. The
        // parameter type is ConfigurationBaseDataObj, so a call whose argument is typed as Object
        // resolves to Object.equals, not to this method.
        if((iEventListSeverityThreshold == escalationDataObj.iEventListSeverityThreshold) &&
            (bSoundBell                 == escalationDataObj.bSoundBell)                   &&
            (iBellSeverityThreshold     == escalationDataObj.iBellSeverityThreshold)       &&
            (iBellVolume                == escalationDataObj.iBellVolume)                  &&
            (bHighlightEvents           == escalationDataObj.bHighlightEvents)             &&
            (iEventListHighlightThreshold == escalationDataObj.iEventListHighlightThreshold) &&
            (iInformationalTimeout      == escalationDataObj.iInformationalTimeout)        &&
            (bDoOpcom                   == escalationDataObj.bDoOpcom)                     &&
            (iOpcomSeverityThreshold    == escalationDataObj.iOpcomSeverityThreshold)      &&
            (iOpcomEscalationTime       == escalationDataObj.iOpcomEscalationTime)         &&
            (bDoOv                      == escalationDataObj.bDoOv)                        &&
            (iOvSeverityThreshold       == escalationDataObj.iOvSeverityThreshold)         &&
            (iOvEscalationTime          == escalationDataObj.iOvEscalationTime)            &&
            (iOvThresholdWarning        == escalationDataObj.iOvThresholdWarning)          &&
            (iOvThresholdMinor          == escalationDataObj.iOvThresholdMinor)            &&
            (iOvThresholdMajor          == escalationDataObj.iOvThresholdMajor)            &&
            (iOvThresholdCritical       == escalationDataObj.iOvThresholdCritical))
            return(true);

        return(false);
    }


    /**
     * Print all the data fields.
     */
    @Override
    public void printValues()
    {
        // Writes to System.out. configurationObjType and osType are not printed, although the key
        // is.
        System.out.println("ConfigurationEscalationDataObj:");

        System.out.println("    sDataObjKey      = " + sDataObjKey);
        System.out.println("    Event List:");
        System.out.println("        iEventListSeverityThreshold  = " + iEventListSeverityThreshold);
        System.out.println("        bSoundBell                   = " + bSoundBell);
        System.out.println("        iBellSeverityThreshold       = " + iBellSeverityThreshold);
        System.out.println("        iBellVolume                  = " + iBellVolume);
        System.out.println("        bHighlightEvents             = " + bHighlightEvents);
        System.out.println("        iEventListHighlightThreshold = " + iEventListHighlightThreshold);
        System.out.println("        iInformationalTimeout        = " + iInformationalTimeout);
        System.out.println("    Opcom");
        System.out.println("        bDoOpcom                     = " + bDoOpcom);
        System.out.println("        iOpcomSeverityThreshold      = " + iOpcomSeverityThreshold);
        System.out.println("        iOpcomEscalationTime         = " + iOpcomEscalationTime);
        System.out.println("    OpenView:");
        System.out.println("        bDoOv                        = " + bDoOv);
        System.out.println("        iOvSeverityThreshold         = " + iOvSeverityThreshold);
        System.out.println("        iOvEscalationTime            = " + iOvEscalationTime);
        System.out.println("        iOvThresholdWarning          = " + iOvThresholdWarning);
        System.out.println("        iOvThresholdMinor            = " + iOvThresholdMinor);
        System.out.println("        iOvThresholdMajor            = " + iOvThresholdMajor);
        System.out.println("        iOvThresholdCritical         = " + iOvThresholdCritical);
    }


    /**
     * Dump all data into a string with "~" delimited values, in the same order that
     * {@link #setValuesFromString(String)} reads them:
     * objtypekey~OSType.name()~iEventListSeverityThreshold~bSoundBell~iBellSeverityThreshold~iBellVolume~bHighlightEvents~iEventListHighlightThreshold~iInformationalTimeout~bDoOpcom~iOpcomSeverityThreshold~iOpcomEscalationTime~bDoOv~iOvSeverityThreshold~iOvEscalationTime~iOvThresholdWarning~iOvThresholdMinor~iOvThresholdMajor~iOvThresholdCritical
     */
    @Override
    public String dumpValuesToString()
    {
        // The return keyword applies to the whole concatenation, not only to the parenthesised
        // first term, so the full string is returned. Booleans print as "true" or "false", which
        // Boolean.parseBoolean reads back. With the default settings, the part after the object
        // type key and "VMS" is 0~false~90~5~false~50~30~false~90~600~false~90~600~20~40~60~80.
        // Any change to the field order here must be matched in setValuesFromString.
        return(configurationObjType.getObjTypeKey()) + "~" + osType.name() + "~" + iEventListSeverityThreshold + "~" + bSoundBell + "~" +
                    iBellSeverityThreshold + "~" + iBellVolume + "~" + bHighlightEvents + "~" +
                    iEventListHighlightThreshold + "~" + iInformationalTimeout + "~" + bDoOpcom + "~" +
                    iOpcomSeverityThreshold + "~" + iOpcomEscalationTime + "~" + bDoOv + "~" +
                    iOvSeverityThreshold + "~" + iOvEscalationTime + "~" + iOvThresholdWarning + "~" +
                    iOvThresholdMinor + "~" + iOvThresholdMajor + "~" + iOvThresholdCritical;
    }


    /**
     * Set all fields from a "~" delimited string; the tokens must be in this order:
     * 
     * objtypekey~OSType.name()~iEventListSeverityThreshold~bSoundBell~iBellSeverityThreshold~iBellVolume~bHighlightEvents~iEventListHighlightThreshold~iInformationalTimeout~bDoOpcom~iOpcomSeverityThreshold~iOpcomEscalationTime~bDoOv~iOvSeverityThreshold~iOvEscalationTime~iOvThresholdWarning~iOvThresholdMinor~iOvThresholdMajor~iOvThresholdCritical
     * sTokenizedValues is unscrubbed and could contain alphas.
     * @param sTokenizedValues - The data token in String format.
     * @return - {@link ConfigStatus#SUCCESS} if all values were set, otherwise the error status.
     */
    @Override
    public ConfigStatus setValuesFromString(String sTokenizedValues)
    {
        // A null argument throws NullPointerException here, and that is not caught below.
        // String.split drops trailing empty tokens, so input that ends in "~~" yields fewer than
        // 19 tokens and is rejected as the wrong number of values.
        String[]    sValues = sTokenizedValues.split("~");
        try
        {
            // Exactly 19 tokens are needed: the object type key, the OS name and the 17 settings.
            // For example, "a~b" splits into 2 tokens and returns ERROR_WRONG_NUMBER_OF_VALUES
            // before any field is changed.
            if(sValues.length == 19)
            {
                // Fields are assigned one by one in token order, so if a later token fails to
                // parse, the fields before it keep their new values while the rest keep their old
                // ones.
                configurationObjType            = lookupObjType(sValues[0]);
                // OSType.valueOf needs an exact, case-sensitive constant name and throws
                // IllegalArgumentException for any other text, which is reported as
                // ERROR_INVALID_DATA_OBJ_TYPE.
                osType                            = OSType.valueOf(sValues[1]);
                iEventListSeverityThreshold        = Integer.parseInt(sValues[2]);
                // Boolean.parseBoolean never throws: any text other than "true" (in any letter
                // case) becomes false, so a misspelt flag is stored as false without an error.
                bSoundBell                        = Boolean.parseBoolean(sValues[3]);
                iBellSeverityThreshold            = Integer.parseInt(sValues[4]);
                iBellVolume                        = Integer.parseInt(sValues[5]);
                bHighlightEvents                = Boolean.parseBoolean(sValues[6]);
                iEventListHighlightThreshold    = Integer.parseInt(sValues[7]);
                iInformationalTimeout            = Integer.parseInt(sValues[8]);
                bDoOpcom                        = Boolean.parseBoolean(sValues[9]);
                iOpcomSeverityThreshold            = Integer.parseInt(sValues[10]);
                iOpcomEscalationTime            = Integer.parseInt(sValues[11]);
                bDoOv                            = Boolean.parseBoolean(sValues[12]);
                iOvSeverityThreshold            = Integer.parseInt(sValues[13]);
                iOvEscalationTime                = Integer.parseInt(sValues[14]);
                iOvThresholdWarning                = Integer.parseInt(sValues[15]);
                iOvThresholdMinor                = Integer.parseInt(sValues[16]);
                iOvThresholdMajor                = Integer.parseInt(sValues[17]);
                iOvThresholdCritical            = Integer.parseInt(sValues[18]);
            }
            else
                return(ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES);
        }
        catch (NumberFormatException nfe)
        {
            // NumberFormatException extends IllegalArgumentException, so this catch must come
            // before the broader one. If the order were swapped, bad numbers would be reported as
            // ERROR_INVALID_DATA_OBJ_TYPE, and the now-unreachable narrower catch would stop the
            // code from compiling.
            return(ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT);
        }
        catch (IllegalArgumentException iae)
        {
            // Reached for an unknown OS name, or for any other IllegalArgumentException raised
            // while the tokens are set.
            return(ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE);
        }

        // Reached only when all 19 tokens have been assigned.
        return(ConfigStatus.SUCCESS);
    }


    /**
     * Just pass the key which will be used as its primary identifier in the data obj.
     * Sets the obj to indicate it is a VMS ESCALATION obj.
     */
    public ConfigurationEscalationDataObj(String sDataObjKey)
    {
        // Every instance starts as a VMS ESCALATION object with the field defaults above; copyData
        // or setValuesFromString may later replace the type and OS.
        super(sDataObjKey, OSType.VMS, ConfigObjType.ESCALATION);
    }
}
