package com.evnolia.am.event;

import com.evnolia.am.config.ConfigurationData;
import com.evnolia.am.config.escalation.ConfigurationEscalationDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventObj;
import com.evnolia.am.config.event.EventActions;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.Date;
import java.util.EnumSet;

/**
* A threshold event declared for a node, holding its parameters,
* timestamp and escalation settings.
* <P>
*/
public class ThresholdEvent {
    /**
     * Shared by every instance and not thread-safe on its own, so it is used only inside the
     * synchronized block in initBinaryPart.
     */
    private static FormatDateTime kaTimeStamper = new FormatDateTime();
    /**
     * Reusable Date whose time is overwritten for each event, so it must only be touched while
     * holding the lock on kaTimeStamper.
     */
    private static Date kaShellForMillis = new Date();
    
    /** Node object to which this event belongs.
    */
    private Node aNode; 

    // Binary part of event object
    /** Type of this event.
    * Note that the actual meaning of the event is opaque to
    * this event-manipulation code.
    */
    private AmEvent eventType;

    /** Parameter strings substituted into the format string of this event type.
    */
    private String[] vParamStrs;

    /** Name of this event, obtained via a lookup on the event type.
    */
    private String aEventName;

    /** Integer value of event key.
    */
    private int zEventKey;

    // Additional binary fields to store with each TE
    /** Severity for this event type.
    */
    private int zSeverity;

    /** Boolean flag to indicate if this event is a time-out event, i.e., if
    * it's informational with no additional criteria.
    */
    private boolean zTimeOutFlag;

    // Dependent text parts, in String form
    /** String containing the description of this event.
    */
    private String aDescription;

    /** The "declaration" time of the threshold event, in milliseconds.
    */
    private long zDeclareMillis;

    /** Ascii timestamp indicating as precisely as possible
    * when the event was declared to the Alert Manager.
    */
    private String aTimestamp;

    /** Escalation actions.
    */
    private EnumSet<EventActions> user_escalation;
    private String user_action_string;

    /** Escalation parameters.
    */
    private ConfigurationEscalationDataObj escalationDataObj;

    // Conditional escalation flags
    private int iCommand;
    private boolean bFrozenFlg;
    private boolean bRemoveFlg;

    /** Returns the <B> Node </B> object for this event.
    */
    public Node getNode () {return aNode;}

    /** Returns the <B> event type </B> for this event.
    */
    public AmEvent getEventType () {return eventType;}

    /** Returns the <B> event name </B> for this event.
    */
    public String getEventName () {
        // Name, severity and time-out flag are filled lazily by getDescriptionString, so it is
        // called first to make sure they are set.
        getDescriptionString();
        return aEventName;
    }

    /** Returns the <B> event key </B> for this event.
    */
    public int getEventKey () {return zEventKey;}

    /** Sets the <B> event key </B> for this event.
    */
    public void setEventKey (int key) {zEventKey = key;}

    /** Returns the <B> event severity </B> for this event.
    */
    public int getSeverity () {
        // Until getDescriptionString runs, severity holds the placeholder -1.
        getDescriptionString();
        return zSeverity;
    }

    /** Returns the <B> time out </B> flag for this event.
    */
    public boolean getTimeOutFlag () {
        // Until getDescriptionString runs, the flag holds the placeholder false.
        getDescriptionString();
        return zTimeOutFlag;
    }

    /** Returns the <B> event declaration milliseconds </B> for this event.
    */
    public long getDeclareMillis () {return zDeclareMillis;}

    /** Returns the <B> event timestamp </B> for this event.
    */
    public String getTimestamp () {return aTimestamp;}

    /** Returns true if and only if the event is eligible for the given escalation action.
    */
    public boolean isEscalationAction (EventActions action) {
    	// Holds whatever action set the node's event data returned when this event was built, so
    	// later configuration changes are not seen.
    	return user_escalation.contains(action);
    }
    /** Returns the user escalation action string.
    * @return String the user action string.
    */
    public String getUserActionString ()
    {
    	return user_action_string;
    }
    	
    /**  Gets access to the <B> escalation </B> data object for the containing Node.
    */
    public ConfigurationEscalationDataObj getEscalationDataObj ()
    {
    	return escalationDataObj;
    }
    	
    /** Returns the <B> OpenView severity index </B> for this event.
    * Note that this method returns the index of the OpenView severity
    * corresponding to this event's defined AM severity.
    */
    public int getOvSeverityIndex () {return escalationDataObj.amSeverityToOvSeverityIndex(zSeverity);}

    /** Returns true if and only if this event is an informational event type.
    * Note that events are tagged as informational or non-informational in the
    * AmEvent class.
    */
    public boolean isInformationalEvent () {return eventType.isInformationalEvent();}

    /** Creates and initializes a <B>ThresholdEvent</B> object with one parameter string.
    */
    public ThresholdEvent (Node maNode, EventSilo maPreferredSilo, AmEvent event, String sArg1) {
        aNode = maNode;
        String []sStrArray = new String [1];
        sStrArray[0] = sArg1;
        // aNode must be assigned before this call, because initBinaryPart reads the node's event
        // and configuration data.
        initBinaryPart(event, sStrArray);
    }

    /** Creates and initializes a <B>ThresholdEvent</B> object with two parameter strings.
    */
    public ThresholdEvent (Node maNode, EventSilo maPreferredSilo, AmEvent event, String sArg1, String sArg2) {
        aNode = maNode;
        String []sStrArray = new String [2];
        sStrArray[0] = sArg1;
        sStrArray[1] = sArg2;
        initBinaryPart(event, sStrArray);
    }

    /** Creates and initializes a <B>ThresholdEvent</B> object with three parameter strings.
    */
    public ThresholdEvent (Node maNode,
                    EventSilo maPreferredSilo,
                    AmEvent event,
                    String sArg1,
                    String sArg2,
                    String sArg3) {
        aNode = maNode;
        String []sStrArray = new String [3];
        sStrArray[0] = sArg1;
        sStrArray[1] = sArg2;
        sStrArray[2] = sArg3;
        initBinaryPart(event, sStrArray);
    }

    /** Creates and initializes a <B>ThresholdEvent</B> object with four parameter strings.
    */
    public ThresholdEvent (Node maNode,
                    EventSilo maPreferredSilo,
                    AmEvent event,
                    String sArg1,
                    String sArg2,
                    String sArg3,
                    String sArg4) {
        aNode = maNode;
        String []sStrArray = new String [4];
        sStrArray[0] = sArg1;
        sStrArray[1] = sArg2;
        sStrArray[2] = sArg3;
        sStrArray[3] = sArg4;
        initBinaryPart(event, sStrArray);
    }

    /** Creates and initializes a <B>ThresholdEvent</B> object with five parameter strings.
    */
    public ThresholdEvent (Node maNode,
                    EventSilo maPreferredSilo,
                    AmEvent event,
                    String sArg1,
                    String sArg2,
                    String sArg3,
                    String sArg4,
                    String sArg5) {
        aNode = maNode;
        String []sStrArray = new String [5];
        sStrArray[0] = sArg1;
        sStrArray[1] = sArg2;
        sStrArray[2] = sArg3;
        sStrArray[3] = sArg4;
        sStrArray[4] = sArg5;
        initBinaryPart(event, sStrArray);
    }

    /**
     * Two events match only if the event type is the same reference and every parameter string is
     * equal, in the same position; a null parameter in this event throws.
     */
    public boolean testDescriptionsForMatch(ThresholdEvent maAnotherTE) {
        if ((eventType == maAnotherTE.eventType) &&
                (vParamStrs.length == maAnotherTE.vParamStrs.length)) {
            int fzMatchCount = 0;
            for (int i = 0; i < vParamStrs.length; i++)
                if (vParamStrs[i].equals(maAnotherTE.vParamStrs[i])) {
                    fzMatchCount++;
                } else {
                    // The first mismatch ends the loop, so the count then falls short of the
                    // length and the result is false.
                    break;
                }
            return fzMatchCount == vParamStrs.length;
        } else {
            return false;
        }
    }

    /** Produces the description text string for this threshold event.
    */
    public String getDescriptionString() {
        // The description is built once and cached; the placeholder values from initBinaryPart
        // stay in place until this first call.
        if (null == aDescription) {  // recreate description and cache it
            ConfigurationEventObj eventObj = aNode.getEventData();
            zSeverity = eventObj.getSeverity(eventType);
            aEventName = eventType.name(); // cheap lookup
            // An event counts as a time-out only if it is informational and all four thresholds,
            // integer and float, are -1.
            if (eventType.isInformationalEvent() &&
                    (-1 == eventType.getIntThresholdMin()) &&
                    (-1 == eventType.getIntThresholdMax()) &&
                    (-1.0 == eventType.getFloatThresholdMin()) &&
                    (-1.0 == eventType.getFloatThresholdMax())) {
                zTimeOutFlag = true;
            } else {
                zTimeOutFlag = false;
            }
            aDescription = formatDescription(eventType.getFormatString(), vParamStrs);
        }
        return aDescription;
    }

    /**
     * Columns are fixed width, for example "%-15s" pads the group name to 15 characters and "%8X"
     * prints the key in hex padded to 8; longer values are not cut.
     */
    public String getSummaryString(String maStatus) {
        // Called first so that zSeverity and aEventName are filled before they are formatted.
        String faDesc = getDescriptionString();
        String faGroupName = aNode.getGroup().getBareGroupName();
        String faNodeName = aNode.getNodeName();
        // hashCode() is Object's here, because this class does not override it, so two events with
        // equal fields still show different values.
        String faSummary = String.format(
            "%-15s  %-6s  %-24s    %3d    %-6s  %8X  %8X  %-7s  %s",
            faGroupName,
            faNodeName,
            aTimestamp,
            zSeverity,
            aEventName,
            zEventKey,
            hashCode(),
            maStatus,
            faDesc
        );
        return faSummary;
    }

    /** Initializes the fields common to all constructors.
    */
    private void initBinaryPart (AmEvent mzEvent, String[] mvParamStrs) {
        eventType = mzEvent;
        // The caller's array is stored as is, not copied.
        vParamStrs = mvParamStrs;

        // values that will be initialized later
        aEventName = "???";
        // Placeholders until getDescriptionString runs; a null description is what triggers that
        // lazy build.
        zSeverity = -1;
        zTimeOutFlag = false;
        aDescription = null;

        // Place Declaration time into a string
        zDeclareMillis = SessionTimebase.getNowMillis();
        // Both the formatter and the Date shell are static and shared, so they are locked together
        // for the set-and-format sequence.
        synchronized (kaTimeStamper) {
            // POST: kaTimeStamper and kaShellForMillis are exclusive-owned
            kaShellForMillis.setTime(zDeclareMillis);
            String sDate = kaTimeStamper.dateDDMMMYYYY(kaShellForMillis);
            String sTime = FormatDateTime.timeHHMMSSSS(kaShellForMillis);
            aTimestamp = sDate+" "+sTime;
        } // of synchronized block

        // Look up the user-assignable escalation actions.
        ConfigurationEventObj event_object = aNode.getEventData();
        // Actions and the action routine are read once, when the event is declared, not when
        // escalation happens.
        user_escalation = event_object.getActions(mzEvent);
        user_action_string = event_object.getActionRoutine(mzEvent);
        // Set the escalation parameter values.
        ConfigurationData configData = aNode.getConfigurationData();
        escalationDataObj = configData.getEscalationDataObj(aNode);

        // Conditional escalation flags
        bFrozenFlg = false;
        bRemoveFlg = false;
        iCommand = 1;
    }

    /** Builds the description string for this threshold event.
    * Each '~' token in the format string is replaced by the next
    * parameter string; up to 5 tokens are substituted.
    * @param      sFormat     parameterized format of the description
    * @param      sStrArray   parameter strings of the event
    * @return    the formatted description, or " " if formatting fails
    */
    private String formatDescription(String sFormat, String []sStrArray) {
        // Counts the '~' tokens met so far; tokens after the fifth add nothing, because the switch
        // has no case for them.
        int iCurToken = 0;
        int iTokens = 0;
        StringBuffer sDescription = new StringBuffer(150);

        try {
            // Initialize the number of parameters we expect to see in the format
            for (int i=0; i<sFormat.length(); i++) {
                if (sFormat.charAt(i) == '~') {
                    iTokens++;
                }
            }

            // Example: format "Disk ~ at ~%" with {"D1","90"} gives "Disk D1 at 90%".
            for (int i=0; i<sFormat.length(); i++) {
                char c = sFormat.charAt(i);

                if (c == '~') {    // Found next token
                    switch (iCurToken) {
                        case 0 :
                            if (sStrArray.length >= 1) {
                                sDescription.append(sStrArray[iCurToken]);
                            }
                            break;

                        case 1 :
                            if (sStrArray.length >= 2) {
                                sDescription.append(sStrArray[iCurToken]);
                            }
                            break;

                        case 2 :
                            if (sStrArray.length >= 3) {
                                sDescription.append(sStrArray[iCurToken]);
                            }
                            break;

                        case 3 :
                            if (sStrArray.length >= 4) {
                                sDescription.append(sStrArray[iCurToken]);
                            }
                            break;

                        case 4:
                            if (sStrArray.length >= 5) {
                                sDescription.append(sStrArray[iCurToken]);
                            }

                            break;
                    }
                    iCurToken++;
                } else {  // Just another character
                    sDescription.append(String.valueOf(c));
                }
            }
            // Possible mismatch of number of tokens to actual parameters
            if (iTokens != sStrArray.length) {
                sDescription.append(
                    new String(
                        "*** INVALID NUMBER OF PARAMETERS FOR FORMAT, " +
                        iTokens + " expected, " +
                        sStrArray.length +
                        " actual parameters"
                    )
                );
            }
            return sDescription.toString();
        } catch (ArrayIndexOutOfBoundsException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("ThresholdEvent - formatDescription - ArrayIndexOutOfBounds");
                System.out.println("sFormat=*"+sFormat+"* Tokens = "+sStrArray.length);
                for (int i = 0; i<sStrArray.length; i++) {
                    System.out.println (sStrArray[i]);
                }
                System.out.println("sDescription=*"+sDescription+"*");
                System.out.println("iCurToken="+iCurToken);
                System.out.println("zEventType=*"+eventType+"*");
            }
        }
        // Reached only after the exception above; callers get a single space, not null.
        return " ";
    }
}
