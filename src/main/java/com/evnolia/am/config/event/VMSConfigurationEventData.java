/*
 * Fills in default settings and reference text for a fixed table of 111 monitoring events,
 * numbered 0 to 110 by the outer switch in setEventObj. Each public factory builds one object and
 * hands it to setEventObj with a type code: 0 for a data object (severity, occurrence count,
 * action code and default thresholds) or 1 for a reference object (message format, parameter
 * labels, threshold ranges, signaling tab, rule and hint text). The only shared state is the
 * product name given to the constructor, which is joined into many rule and hint strings at the
 * moment each object is filled. An event number outside the table leaves the object exactly as its
 * constructor made it.
 */
package com.evnolia.am.config.event;

import com.evnolia.am.lib.LibParameters;

/**
 * Keeps no per-event state of its own; each factory call creates a fresh object, so one instance
 * can fill any number of data and reference objects, and the only thing they share is
 * sProductName.
 */
public class
VMSConfigurationEventData
        implements ConfigurationEventConstants,
                   VMSConfigurationEventConstants {

    /**
     * Product name joined into rule and hint text. It starts null and is replaced by the
     * constructor argument. Java string concatenation renders a null reference as the four letters
     * null, so a null name passed in appears literally in those messages rather than causing an
     * exception.
     */
    String sProductName = null ;

    // make an instance of the VMS  Configuration Event data
    //
    public
    VMSConfigurationEventData( String sProductName ) {
        // Stored with no check. The field is package-visible and not final, and text is composed
        // each time setEventObj runs, so objects filled after a change to this field carry the new
        // name while earlier ones keep the old text.
        this.sProductName = sProductName ;
    }

    // returns a new VMSConfigurationEventDataObj
    //
    public VMSConfigurationEventDataObj
    newVMSConfigurationEventDataObj( int eventnum, String key ) {
        // The caller's key goes only to the constructor. For event numbers 0 to 110, setEventObj
        // then writes sEventKey from the table, so the stored sEventKey is the table's value
        // whatever key was passed. For example, eventnum 2 always leaves DSKERR in sEventKey.
        VMSConfigurationEventDataObj
            vmsData = new VMSConfigurationEventDataObj( key ) ;

        // Type code 0 selects the data branch inside each event case. Passing 1 here would make
        // the first switch cast this object to the reference class and throw ClassCastException,
        // which neither catch clause handles.
        setEventObj( eventnum, 0, vmsData ) ;

        // Returned even when eventnum is out of range; in that case setEventObj wrote none of its
        // fields.
        return vmsData ;
    }

    //  returns a new VMSConfigurationEventRefObj
    //
    public VMSConfigurationEventRefObj
    newVMSConfigurationEventRefObj( int eventnum, String key ) {
        // As in the data factory, the key reaches only the constructor. For a known event number,
        // sEventKey is overwritten by the table's key while the other fields are filled.
        VMSConfigurationEventRefObj
            vmsRef = new VMSConfigurationEventRefObj( key ) ;
        // Type code 1 routes to the reference branch of each case, which writes the format, the
        // four parameter labels, the threshold descriptions and ranges, the signaling tab, and the
        // rule and hint text.
        setEventObj( eventnum, 1, vmsRef ) ;

        // The same object that was filled is returned, so later edits by the caller change this
        // one instance only.
        return vmsRef ;
    }
    //  returns a new VMSConfigurationEventRefObj
    //
    public VMSConfigurationEventRefObj
    newVMSConfigurationEventRefObj( int eventnum ){
        // Constructed with an empty key, because the key this overload relies on is the one the
        // table writes into sEventKey during the next call.
        VMSConfigurationEventRefObj
        vmsRef = new VMSConfigurationEventRefObj( "" ) ;
        // Has to run before the setRefObjKey call below, since sEventKey gets its table value only
        // here. If eventnum is outside 0 to 110, nothing is written and the key passed on is
        // whatever the constructor left in sEventKey.
        setEventObj( eventnum, 1, vmsRef ) ;

        //set the reference object key same as instance
        vmsRef.setRefObjKey( vmsRef.sEventKey ) ;

        // The caller gets back an object whose ref-object key matches the table key for a known
        // event number, e.g. eventnum 33 yields HIBIOR for both.
        return vmsRef ;
    }


    // fills in the settings of event "eventnum" on a data object
    // (vmsType 0) or a reference object (vmsType 1)
    private void
    setEventObj( int eventnum, int vmsType, Object vmsObj ) {
        // Only one of the two typed views is set by the first switch; the event cases then write
        // through the view that matches vmsType, and the other view stays null.
        VMSConfigurationEventDataObj vmsData = null ;
        // Null unless vmsType is 1; the catch handlers at the end read their fields from this
        // view.
        VMSConfigurationEventRefObj   vmsRef = null ;

        // Both switches sit inside one try, so an ArrayIndexOutOfBoundsException or
        // NullPointerException thrown partway through a case stops the remaining writes. Fields
        // already assigned before the exception keep their values.
        try {
            // A cast is needed because the object arrives as Object. A mismatch between vmsType
            // and the real class raises ClassCastException, which is not among the exceptions
            // caught below.
            switch( vmsType ) {
            // Data objects get only the seven data fields; reference-only fields such as
            // sEventFormat are never touched on this path.
            case 0:
                vmsData = (VMSConfigurationEventDataObj) vmsObj ;
                break ;
            // Reference objects get their text fields and ranges from the case-1 branches below.
            case 1:
                vmsRef  = (VMSConfigurationEventRefObj)  vmsObj ;
                break ;
            };
            // The outer switch picks the event by number; each case holds an inner switch on
            // vmsType, with the data defaults first and the reference text second.
            switch( eventnum ){
            // Event 0, CFGDON. Event numbers follow the alphabetical order of the six-letter keys,
            // from CFGDON here to WINTRN at 110. Adding a new event in key order would therefore
            // shift every later number that callers pass in.
            case 0:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "CFGDON" ;
                    // Severity 0 with action code 0. Only three entries have a data default of
                    // severity 0: CFGDON, PRCFND (86) and VLSZCH (109).
                    vmsData.iSeverity = 0 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    // This event uses neither threshold. Both data slots hold -1 or -1.0, and the
                    // reference branch of this case sets -1 or -1.0 for every range bound and
                    // leaves both descriptions empty.
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "CFGDON" ;
                    // The format holds one ~ mark, and all four parameter labels written further
                    // down are empty.
                    vmsRef.sEventFormat = "~ configuration done" ;
                    vmsRef.sEventCustKey = "CFGDON, configuration done" ;
                    // Class type 0 is shared with DPGERR, the library entries, the fix entries 14
                    // to 32 and the connection and packet entries.
                    vmsRef.iClassType = 0 ;
                    // True here and in every entry except NOEVNT (69) and NULLEV (75), which set
                    // false.
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // Tab text is stored exactly as written. Later entries combine several tab
                    // names in one comma-separated string.
                    vmsRef.sSignalingTab = "Node Summary" ;
                    // Composed at fill time from sProductName. For a name X, the stored rule
                    // begins "The X has made a connection"; a null name puts the word null in that
                    // spot.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has made a connection to " +
                         "the data collection node and will start " +
                         "collecting data according to the customize " +
                         "data collection options selected." ;
                    // Fixed text with no product name, unlike the rule just above.
                    vmsRef.sThresholdHint =
                         "This is an informational event to indicate that " +
                         "the node has been recognized. " +
                         "No further investigation is required." ;
                    // Every entry writes slots 0 through 3, so the reference object's sParamFormat
                    // array needs at least four elements. A shorter array throws
                    // ArrayIndexOutOfBoundsException, which the handler at the end catches,
                    // leaving the fields already written in place.
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                // Only a vmsType other than 0 or 1 reaches this branch, and neither public factory
                // passes one. It clears the local views and writes nothing to the object; the same
                // pattern repeats in every event case.
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 1, DPGERR: data defaults of severity 90, occurrence 1 and action code 0, with
            // both thresholds unused.
            case 1:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DPGERR" ;
                    // Severity 90 is also used by LOPGSP (59), LOSTVC (61) and NOPROC (73).
                    vmsData.iSeverity = 90 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DPGERR" ;
                    // Four ~ marks. The three labels set below name the driver program, the error
                    // status and the program counter, matching the last three marks by the words
                    // around them. Slot 3 stays empty, and two of the marks follow a literal 0x
                    // prefix.
                    vmsRef.sEventFormat =
                               "~ error executing driver program, " +
                               "program = ~, status = 0x~, " +
                               "PC = 0x~" ;
                    vmsRef.sEventCustKey = "DPGERR, error executing driver program" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // The tab is the single word Any. Other entries use Any window or Any Window;
                    // these strings differ by case exactly as stored.
                    vmsRef.sSignalingTab = "Any" ;
                    // Fixed text that does not include sProductName, unlike the rule of event 0.
                    vmsRef.sThresholdRule =
                         "The Data Collector has detected a program error " +
                         "while executing the data collection program." ;
                    vmsRef.sThresholdHint =
                         "This event can occur if you have a bad driver " +
                         "program library, or there is a problem with the " +
                         "driver program.  Make sure you have the program " +
                         "library that shipped with the kit; if it is " +
                         "correct, contact your customer support " +
                         "representative with the full text of the event." ;
                    // Labels fill slots 0 to 2 in the same left-to-right order as the last three ~
                    // marks in the format.
                    vmsRef.sParamFormat[0] = "<driver program>" ;
                    vmsRef.sParamFormat[1] = "<error status>" ;
                    vmsRef.sParamFormat[2] = "<program counter>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 2, DSKERR: the first entry with a used integer threshold. Its data default of
            // 15 errors falls inside the 0 to 0x3fffffff range that the reference branch sets.
            case 2:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKERR" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    // Action code 2 is used by most entries. Code 0 appears on CFGDON, DPGERR, the
                    // fix entries 14 to 32, NOEVNT, NOPRIV, NULLEV, OPCERR, OVOERR, PKTCER and
                    // PKTFER.
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    // A count of 15 sits well inside the bounds written at the reference side of
                    // this case, so it needs no clamping.
                    vmsData.iIntThreshold = 15 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKERR" ;
                    // Three ~ marks against two labels, device name and volume name. The format
                    // writes the second and third marks as ~(~), and every disk entry from 2 to 10
                    // uses the same shape.
                    vmsRef.sEventFormat = "~ ~(~) disk error count is high" ;
                    vmsRef.sEventCustKey = "DSKERR, high disk device error count" ;
                    // Class type 1 appears only on the disk entries 2 to 10, LOVLSP (64) and
                    // VLSZCH (109).
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    // A non-empty description goes with real integer bounds here. Entries with an
                    // empty description mostly carry -1 in every integer range field.
                    vmsRef.sIntThresholdDesc = "Error(s)" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    // 0x3fffffff is 1073741823, that is 2 to the power 30 minus 1. Most used
                    // integer thresholds take this upper bound; the others use 1000, and LOWSQU
                    // alone uses 0x10000.
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    // Step size 1 for integer thresholds. Float thresholds, where used, pair scale
                    // 1.0 with step 0.5.
                    vmsRef.iIntThresholdSize = 1 ;
                    // The float threshold is unused, so its description is empty and the four
                    // float fields below hold -1.0.
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // Disk Status Summary is the tab for disk entries 2 to 6 and 8 to 10. DSKQLN
                    // (7) and LOVLSP (64) use Disk Volume Summary instead.
                    vmsRef.sSignalingTab = "Disk Status Summary" ;
                    vmsRef.sThresholdRule =
                         "The error count for the disk device exceeds the " +
                         "threshold." ;
                    vmsRef.sThresholdHint =
                         "Check error log entries for device errors.  A " +
                         "disk device with a high error count could " +
                         "indicate a problem with the disk or with the " +
                         "connection between the disk and the system." ;
                    // Slots 2 and 3 are empty because only device and volume are labeled.
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 3, DSKINV: severity 60, occurrence 1, action code 2, no thresholds. The
            // reference side reuses the three-mark device and volume format, the labels and the
            // tab of DSKERR.
            case 3:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKINV" ;
                    // Severity 60 is the most frequent value in the table and is shared by nearly
                    // all disk entries and process-wait entries.
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    // Unlike DSKERR, no integer threshold is used, so -1 stays here and in every
                    // integer range field below.
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKINV" ;
                    // Three ~ marks, labeled in slots 0 and 1 with device name and volume name.
                    vmsRef.sEventFormat = "~ ~(~) is in an invalid state" ;
                    vmsRef.sEventCustKey = "DSKINV, disk device in invalid state" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Disk Status Summary" ;
                    // The rule text is split over three literals joined with +; the compiler folds
                    // such constant pieces into one string.
                    vmsRef.sThresholdRule =
                         "The valid bit in the disk device status field " +
                         "is not set. The operating system does not " +
                         "consider the device to be valid." ;
                    vmsRef.sThresholdHint =
                         "Make sure that the disk device is valid and is " +
                         "known to the operating system." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 4, DSKMNV: the same data defaults as DSKINV, severity 60 with no thresholds.
            case 4:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKMNV" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKMNV" ;
                    // Three ~ marks, same label layout as the other disk entries.
                    vmsRef.sEventFormat = "~ ~(~) disk mount verify in progress" ;
                    vmsRef.sEventCustKey = "DSKMNV, disk device mount verify in progress" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Disk Status Summary" ;
                    vmsRef.sThresholdRule =
                         "The disk device is performing a mount " +
                         "verification." ;
                    // The \n characters split this hint into an intro line and four lines that
                    // each start with o. The LOTQEQ rule (63) and the LOWSQU hint (67) use the
                    // same layout.
                    vmsRef.sThresholdHint =
                         "The system is performing a mount verification " +
                         "for the disk device.  This could be caused by:\n" +
                         "o A removable disk on a local or remote node was " +
                         "removed.\n" +
                         "o A disk on a local or remote node has gone " +
                         "offline due to errors.\n" +
                         "o The node that serves the disk is down.\n" +
                         "o The connection to a remote disk is down." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 5, DSKMTO: severity 60, occurrence 1, action code 2, no thresholds.
            case 5:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKMTO" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKMTO" ;
                    // The format is spread over two literals joined with +, giving the same three
                    // ~ marks as the other disk entries.
                    vmsRef.sEventFormat = "~ ~(~) disk mount verify " +
                                          "has timed out" ;
                    vmsRef.sEventCustKey = "DSKMTO, disk mount verify has timed out" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Disk Status Summary" ;
                    // This rule ends without a full stop, while the hint below ends with one; the
                    // text is stored as written.
                    vmsRef.sThresholdRule =
                         "The disk device has timed out of a mount " +
                         "verification" ;
                    vmsRef.sThresholdHint =
                         "The system has timed out while performing a " +
                         "mount verification for the disk device." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 6, DSKOFF: severity 60 and no thresholds, like events 3 to 5.
            case 6:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKOFF" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKOFF" ;
                    // Three ~ marks; the hint below says the volume name can come from a second
                    // node that uses the same device name.
                    vmsRef.sEventFormat = "~ ~(~) is off line" ;
                    vmsRef.sEventCustKey = "DSKOFF, disk device is off line" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Disk Status Summary" ;
                    vmsRef.sThresholdRule =
                         "The disk device has been placed in the offline " +
                         "state." ;
                    vmsRef.sThresholdHint =
                         "Check whether the disk device should be offline. " +
                         "This event is also signalled when the same " +
                         "device name is used for two different physical " +
                         "disks. The volume name in the event is the " +
                         "second node to use the same device name." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 7, DSKQLN: occurrence 3 with an integer threshold of 1 queued operation. Its
            // rule compares the average number of pending I/Os against this value.
            case 7:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKQLN" ;
                    vmsData.iSeverity = 60 ;
                    // Occurrence 3 here. Most entries use 1; the highest is 5, on HITTLP (44).
                    vmsData.iOccurrence = 3 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    // A default of 1 at step 1 within 0 to 0x3fffffff, so by the rule text an
                    // average of 2 pending operations exceeds it.
                    vmsData.iIntThreshold = 1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKQLN" ;
                    // Three ~ marks, with device and volume labels as in the other disk entries.
                    vmsRef.sEventFormat = "~ ~(~) disk volume queue " +
                                          "length is high" ;
                    vmsRef.sEventCustKey = "DSKQLN, high disk volume queue length" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Operations queued" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // Disk Volume Summary rather than Disk Status Summary; LOVLSP (64) uses the
                    // same tab.
                    vmsRef.sSignalingTab = "Disk Volume Summary" ;
                    vmsRef.sThresholdRule =
                         "The average number of I/Os that are pending to " +
                         "the disk device exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "More I/O requests are being queued to the disk " +
                         "device than the device can service.  Reasons " +
                         "include a slow disk or too much work being done " +
                         "on the disk." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 8, DSKRWT: severity 80 and occurrence 2, higher than the other disk entries,
            // with an integer threshold of 1.
            case 8:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKRWT" ;
                    // Severity 80 is also set by HIPRCT, HISYSP, LCKBLK, LCKCNT, LOMEMY and
                    // UEXPLB.
                    vmsData.iSeverity = 80 ;
                    vmsData.iOccurrence = 2 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKRWT" ;
                    // Three ~ marks with the usual device and volume labels.
                    vmsRef.sEventFormat = "~ ~(~) disk RWAIT count " +
                                          "is high" ;
                    vmsRef.sEventCustKey = "DSKRWT, high disk device RWAIT count" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    // Rwait(s) labels the integer threshold. The 0 to 0x3fffffff range with step 1
                    // admits the default 1 set in the data branch.
                    vmsRef.sIntThresholdDesc = "Rwait(s)" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Disk Status Summary" ;
                    vmsRef.sThresholdRule =
                         "The RWAIT count on the disk device exceeds " +
                         "the threshold." ;
                    vmsRef.sThresholdHint =
                         "RWAIT is an indicator that an I/O operation has " +
                         "stalled, usually during normal connection " +
                         "failure recovery or volume processing of " +
                         "host-based shadowing.  A node has probably " +
                         "failed, and shadowing is recovering data." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 9, DSKUNA: severity 60, no thresholds.
            case 9:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKUNA" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKUNA" ;
                    // Three ~ marks, device and volume labels.
                    vmsRef.sEventFormat = "~ ~(~) is unavailable" ;
                    vmsRef.sEventCustKey = "DSKUNA, disk device is unavailable" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Disk Status Summary" ;
                    vmsRef.sThresholdRule =
                         "The disk device has been placed in the " +
                         "unavailable state." ;
                    // The DCL command in this hint is plain text. The slash in SET
                    // DEVICE/AVAILABLE is split across two literals and joined back by +.
                    vmsRef.sThresholdHint =
                         "The disk device state has been set to " +
                         "/NOAVAILABLE.  See DCL help for the SET DEVICE/" +
                         "AVAILABLE command." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 10, DSKWRV: the last of the contiguous disk entries, severity 60, no
            // thresholds.
            case 10:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "DSKWRV" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "DSKWRV" ;
                    // Three ~ marks with device and volume labels in slots 0 and 1.
                    vmsRef.sEventFormat = "~ ~(~) wrong volume mounted" ;
                    vmsRef.sEventCustKey = "DSKWRV, disk device wrong volume mounted" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Disk Status Summary" ;
                    vmsRef.sThresholdRule =
                         "The disk device has been mounted with the wrong " +
                         "volume label." ;
                    // The hint names a DCL command as plain text; nothing here runs it.
                    vmsRef.sThresholdHint =
                         "Enter the DCL command SET VOLUME/LABEL on the " +
                         "node to correct the volume label." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 11, ELIBCR: the first of the library entries 11 to 13. All three have severity
            // 100 and action code 2; severity 100 also appears on NOPLIB, PLIBNP, PLIBUR, PTHLST
            // and UNSUPP.
            case 11:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "ELIBCR" ;
                    // 100 is the highest severity any entry sets; the lowest is 0.
                    vmsData.iSeverity = 100 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "ELIBCR" ;
                    // No leading ~ in this format. It has two marks, and the two labels, hardware
                    // arch and VMS version, fill slots 0 and 1.
                    vmsRef.sEventFormat = "Bad CRC for exportable " +
                                          "program library for " +
                                          "OpenVMS ~ ~" ;
                    vmsRef.sEventCustKey = "ELIBCR, bad CRC for exportable " +
                                           "program library" ;
                    // Class type 0 groups this entry with CFGDON, DPGERR, the fix entries and the
                    // other library and connection entries.
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // Any window here has a lower-case w, while HIPRCT (40) stores Any Window; the
                    // strings differ exactly as stored.
                    vmsRef.sSignalingTab = "Any window" ;
                    vmsRef.sThresholdRule =
                         "The CRC calculation for the exportable program " +
                         "library does not match the CRC value in the " +
                         "library." ;
                    vmsRef.sThresholdHint =
                         "The exportable program library might be " +
                         "corrupt.  Restore the exportable program library " +
                         "from its original source." ;
                    // Only two labels, matching the two ~ marks; slots 2 and 3 are empty.
                    vmsRef.sParamFormat[0] = "<hardware arch>" ;
                    vmsRef.sParamFormat[1] = "<VMS version>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 12, ELIBNP: the same data defaults as ELIBCR, severity 100 and action code 2.
            case 12:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "ELIBNP" ;
                    vmsData.iSeverity = 100 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "ELIBNP" ;
                    // Two ~ marks, matching the hardware arch and VMS version labels below.
                    vmsRef.sEventFormat = "No privilege to access " +
                                          "exportable program library " +
                                          "for OpenVMS ~ ~" ;
                    vmsRef.sEventCustKey = "ELIBNP, no privilege to access " +
                                           "exportable program library" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    vmsRef.sThresholdRule =
                         "Unable to access the exportable program " +
                         "library." ;
                    // The hint includes sProductName, so its text depends on the constructor
                    // argument, while the rule above is fixed.
                    vmsRef.sThresholdHint =
                         "Check to make sure that the " + sProductName +
                         " has the proper security access to the " +
                         "exportable program library file." ;
                    vmsRef.sParamFormat[0] = "<hardware arch>" ;
                    vmsRef.sParamFormat[1] = "<VMS version>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 13, ELIBUR: severity 100, action code 2, no thresholds.
            case 13:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "ELIBUR" ;
                    vmsData.iSeverity = 100 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "ELIBUR" ;
                    // Two ~ marks for architecture and version, as in events 11 and 12.
                    vmsRef.sEventFormat = "Unable to read exportable " +
                                          "program library " +
                                          "for OpenVMS ~ ~" ;
                    vmsRef.sEventCustKey = "ELIBUR, unable to read exportable " +
                                           "program library" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    vmsRef.sThresholdRule =
                         "Unable to read the exportable program library " +
                         "for the combination of hardware architecture " +
                         "and OpenVMS version." ;
                    // The same hint wording as ELIBCR (11), written out again in full rather than
                    // shared.
                    vmsRef.sThresholdHint =
                         "The exportable program library might be " +
                         "corrupt.  Restore the exportable program library " +
                         "from its original source." ;
                    vmsRef.sParamFormat[0] = "<hardware arch>" ;
                    vmsRef.sParamFormat[1] = "<VMS version>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 14, FXCPKT: the first of the fix entries 14 to 32. All of them set severity
            // 99, occurrence 1, action code 0, class type 0 and leave both thresholds unused.
            case 14:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXCPKT" ;
                    // Severity 99 is shared by every fix entry and by NOEVNT, NOPGFL, NOPRIV,
                    // NOSWFL, NULLEV, OPCERR, OVOERR, PKTCER and PKTFER.
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXCPKT" ;
                    // Two ~ marks, labeled node name and fix name in that order; FXTIMO (31) puts
                    // the fix before the node.
                    vmsRef.sEventFormat = "Received a corrupt fix response " +
                                          "packet from node ~ for fix ~" ;
                    vmsRef.sEventCustKey = "FXCPKT, received a corrupt fix response packet" +
                                           " from node" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // The signaling tab can list several tabs separated by commas in one string,
                    // as it does for most fix entries.
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    // The rule includes sProductName, so the stored text changes with the name
                    // given to the constructor.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " tried to perform a fix, " +
                         "but the fix acknowledgment from the node " +
                         "was corrupt." ;
                    vmsRef.sThresholdHint =
                         "This event could occur if there is network " +
                         "congestion or a problem with the node.  Confirm " +
                         "the connection to the node, and reapply the fix " +
                         "if necessary." ;
                    vmsRef.sParamFormat[0] = "<node name>" ;
                    vmsRef.sParamFormat[1] = "<fix name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 15, FXCRSH: the standard fix-entry data defaults.
            case 15:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXCRSH" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXCRSH" ;
                    // One ~ mark, labeled node name in slot 0; slots 1 to 3 stay empty.
                    vmsRef.sEventFormat = "Crash Node fix executed on " +
                                          "node ~" ;
                    vmsRef.sEventCustKey = "FXCRSH, Fix - Crash Node" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // The trailing space after Cluster Transition is part of the stored string.
                    // FXQUOR (28) has a similar list ending the same way.
                    vmsRef.sSignalingTab =
                         "Node Summary, CPU Mode Summary, CPU Process State, " +
                         "Memory, I/O Summary, I/O Page Faults, " +
                         "Cluster Transition " ;
                    // The product name is joined into the rule at fill time.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "a Crash Node fix on the node." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate " +
                         "a successful fix. Expect to see a Path Lost event " +
                         "for the node." ;
                    vmsRef.sParamFormat[0] = "<node name>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 16, FXDCPR: the standard fix-entry data defaults.
            case 16:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXDCPR" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXDCPR" ;
                    // Three ~ marks for process, node and new priority by the surrounding words,
                    // matching the labels in slots 0 to 2.
                    vmsRef.sEventFormat = "Decrement Process Priority " +
                                          "fix executed, lowering priority " +
                                          "for process ~ on node ~ to ~" ;
                    vmsRef.sEventCustKey = "FXDCPR, Fix - Decrement Priority" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    // The rule carries sProductName, as do the rules of most fix entries.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "a Decrement Process Priority fix on the process." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix.  Setting a process priority too " +
                         "low takes CPU time away from  the process." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "<priority>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 17, FXDCWS: the standard fix-entry data defaults.
            case 17:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXDCWS" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXDCWS" ;
                    // Three ~ marks over four literals; the third label is WS Size.
                    vmsRef.sEventFormat = "Decrement Process Working " +
                                          "Set Size fix executed, " +
                                          "lowering the size for process " +
                                          "~ on node ~ to ~" ;
                    vmsRef.sEventCustKey = "FXDCWS, Fix - Decrement Working Set Limit" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    // The rule text names an Adjust Working Set fix and includes sProductName.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully decreased " +
                         "the working set size of the process on the node " +
                         "by performing an Adjust Working Set fix." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix.  This fix disables the automatic " +
                         "working set adjustment for  the process. " ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "<WS Size>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 18, FXDLPR: the standard fix-entry data defaults.
            case 18:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXDLPR" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXDLPR" ;
                    // Two ~ marks, process then node, matching slots 0 and 1.
                    vmsRef.sEventFormat = "Delete Process fix executed " +
                                          "for process ~ on node ~" ;
                    vmsRef.sEventCustKey = "FXDLPR, Fix - Delete Process" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "a Delete Process fix on the process." ;
                    // The hint lists two cases where this fix has no effect, as plain text.
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix. If the process is in RWAST state, " +
                         "this fix does not work. This fix also does not " +
                         "work on processes created with the no-delete " +
                         "option." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 19, FXEXIT: the standard fix-entry data defaults.
            case 19:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXEXIT" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXEXIT" ;
                    // Two ~ marks for process and node.
                    vmsRef.sEventFormat = "Exit Image fix executed " +
                                          "for process ~ on node ~" ;
                    vmsRef.sEventCustKey = "FXEXIT, Fix - Exit Image" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "an Exit Image fix on the process." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix. Forcing a system process to exit " +
                         "its current image can corrupt the kernel." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 20, FXINPR: the standard fix-entry data defaults.
            case 20:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXINPR" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXINPR" ;
                    // Three ~ marks: process, node and the new priority, in that order.
                    vmsRef.sEventFormat = "Increment Process Priority " +
                                          "fix executed, raising priority " +
                                          "for process ~ on node ~ to ~" ;
                    vmsRef.sEventCustKey = "FXINPR, Fix - Increment Priority" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "an Increment Process Priority fix on the " +
                         "process." ;
                    // The escaped quotes put real-time in double quotes inside the stored hint.
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix. Setting a process priority too " +
                         "high takes CPU time away from other processes.  " +
                         "Set the priority above 15 only for \"real-time\" " +
                         "processing." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "<priority>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 21, FXINQU: the standard fix-entry data defaults.
            case 21:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXINQU" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXINQU" ;
                    // Four ~ marks, one for each parameter slot: limit name, process, node name
                    // and process limit. FXNOQU (24) is the only other fix entry that fills all
                    // four slots.
                    vmsRef.sEventFormat = "Increment Process Quota " +
                                          "Limit fix executed, raising the " +
                                          "~ limit for process ~ on node ~ " +
                                          "to ~" ;
                    vmsRef.sEventCustKey = "FXINQU, Fix - Increment Process Quota Limit" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully increased " +
                         "the quota limit of the process. " ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix.  This fix is only for the life of " +
                         "the process. If the problem continues, change the " +
                         "limit for the account in the UAF file." ;
                    // All four slots carry a label here, so none is left empty.
                    vmsRef.sParamFormat[0] = "<limit name>" ;
                    vmsRef.sParamFormat[1] = "<process>" ;
                    vmsRef.sParamFormat[2] = "<node name>" ;
                    vmsRef.sParamFormat[3] = "<process limit>" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 22, FXINWS: the standard fix-entry data defaults.
            case 22:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXINWS" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXINWS" ;
                    // Three ~ marks: process, node and the new working set size.
                    vmsRef.sEventFormat = "Increment Process Working " +
                                          "Set Size fix executed, raising " +
                                          "the size for process ~ on node ~ " +
                                          "to ~" ;
                    vmsRef.sEventCustKey = "FXINWS, Fix - Increment Working Set Limit" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully increased " +
                         "the working set size of the process on the node " +
                         "by performing an Adjust Working Set fix." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix. This fix disables the automatic " +
                         "working set adjustment for the process. " +
                         " The adjusted working set value cannot exceed " +
                         "WSQUOTA for the process or WSMAX for the system." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "<WS Size>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 23, FXNOPR: the standard fix-entry data defaults.
            case 23:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXNOPR" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXNOPR" ;
                    // The priority mark comes first here, so slot 0 holds the priority label and
                    // process and node move to slots 1 and 2. FXINPR (20) puts the priority last.
                    vmsRef.sEventFormat = "Process Priority fix executed, " +
                                          "priority remains unchanged at ~ " +
                                          "for process ~ on node ~" ;
                    vmsRef.sEventCustKey = "FXNOPR, Fix - No-change Priority" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "a Process Priority fix on the process that resulted " +
                         "in no change to the process priority." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix.  The Fix Value slider was set " +
                         "to the current priority of the process." ;
                    // The label order follows the reordered format above.
                    vmsRef.sParamFormat[0] = "<priority>" ;
                    vmsRef.sParamFormat[1] = "<process>" ;
                    vmsRef.sParamFormat[2] = "<node name>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 24, FXNOQU: the standard fix-entry data defaults.
            case 24:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXNOQU" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXNOQU" ;
                    // Four ~ marks ordered limit name, process limit, process, node name. FXINQU
                    // (21) puts the process limit last.
                    vmsRef.sEventFormat = "Process Quota Limit fix executed, " +
                                          "the ~ limit remains unchanged at " +
                                          "~ for process ~ on node ~" ;
                    vmsRef.sEventCustKey = "FXNOQU, Fix - No-change Process Quota Limit" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "a quota limit fix for the process that resulted in " +
                         "no change to the quota limit. " ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix.  The Fix Value slider was set to " +
                         "the current quota of the process." ;
                    // Slot 1 holds the process limit here, while FXINQU stores it in slot 3.
                    vmsRef.sParamFormat[0] = "<limit name>" ;
                    vmsRef.sParamFormat[1] = "<process limit>" ;
                    vmsRef.sParamFormat[2] = "<process>" ;
                    vmsRef.sParamFormat[3] = "<node name>" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 25, FXNOWS: the standard fix-entry data defaults.
            case 25:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXNOWS" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXNOWS" ;
                    // Three ~ marks with the working set size first, so WS Size sits in slot 0.
                    vmsRef.sEventFormat = "Process Working Set Size fix " +
                                          "executed, Working Set Size remains " +
                                          "unchanged at ~ for process ~ on " +
                                          "node ~" ;
                    vmsRef.sEventCustKey = "FXNOWS, Fix - No-change Working Set Limit" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "an Adjust Working Set Size Fix on the process." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix.  The Fix Value slider was set to " +
                         "the current working set size of the process." ;
                    vmsRef.sParamFormat[0] = "<WS Size>" ;
                    vmsRef.sParamFormat[1] = "<process>" ;
                    vmsRef.sParamFormat[2] = "<node name>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 26, FXPGWS: the standard fix-entry data defaults.
            case 26:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXPGWS" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXPGWS" ;
                    // Two ~ marks for process and node.
                    vmsRef.sEventFormat = "Purge Working Set fix executed " +
                                          "for process ~ on node ~" ;
                    vmsRef.sEventCustKey = "FXPGWS, Fix - Purge Working Set" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed a " +
                         "Purge Working Set fix on the process." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix. The purged process might page " +
                         "fault to retrieve memory it needs  for current " +
                         "processing." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 27, FXPRIV: the standard fix-entry data defaults.
            case 27:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXPRIV" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXPRIV" ;
                    // One ~ mark for the node; the other three labels are empty.
                    vmsRef.sEventFormat = "No privilege to apply fix on " +
                                          "node ~" ;
                    vmsRef.sEventCustKey = "FXPRIV, Fix - No privilege to apply" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // This tab string differs from every other entry and begins with an upper-case
                    // word.
                    vmsRef.sSignalingTab = "UNSUCCESSFUL fix" ;
                    // Both this rule and the hint below include sProductName.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " cannot perform a fix " +
                         "on the node due to no CMKRNL privilege or to " +
                         "unmatched security triplets." ;
                    vmsRef.sThresholdHint =
                         "See Chapter 6 of the " + sProductName +
                         " Manual for details about setting up security." ;
                    vmsRef.sParamFormat[0] = "<node name>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 28, FXQUOR: the standard fix-entry data defaults.
            case 28:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXQUOR" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXQUOR" ;
                    // One ~ mark, the node.
                    vmsRef.sEventFormat = "Adjust Quorum fix executed " +
                                          "on node ~" ;
                    vmsRef.sEventCustKey = "FXQUOR, Fix - Adjust Quorum" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // A comma-separated tab list similar to FXCRSH (15), but with CPU Process
                    // where FXCRSH has CPU Process State.
                    vmsRef.sSignalingTab =
                         "Node Summary, CPU Mode Summary, CPU Process, " +
                         "Memory, I/O Summary, I/O Page Faults, " +
                         "Cluster Transition " ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "an Adjust Quorum fix on the node." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix. Use this fix when you find many " +
                         "processes in RWCAP state on a cluster node." ;
                    vmsRef.sParamFormat[0] = "<node name>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 29, FXRESM: the standard fix-entry data defaults.
            case 29:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXRESM" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXRESM" ;
                    // Two ~ marks for process and node.
                    vmsRef.sEventFormat = "Resume Process Fix executed " +
                                          "for process ~ on node ~" ;
                    vmsRef.sEventCustKey = "FXRESM, Fix - Resume Process" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "a Resume Process fix on the process." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix.  If the process returns to " +
                         "suspend state, check the AUDIT_SERVER process " +
                         "for problems." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 30, FXSUSP: the standard fix-entry data defaults.
            case 30:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXSUSP" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXSUSP" ;
                    // Two ~ marks for process and node.
                    vmsRef.sEventFormat = "Suspend Process fix executed " +
                                          "for process ~ on node ~" ;
                    vmsRef.sEventCustKey = "FXSUSP, Fix - Suspend Process" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab =
                         "CPU Mode Summary, CPU Process State, Memory, " +
                         "I/O Summary, Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has successfully performed " +
                         "a Suspend Process fix on the process." ;
                    vmsRef.sThresholdHint =
                         "This is an informational message to indicate a " +
                         "successful fix. Do not suspend system processes. " ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 31, FXTIMO: the standard fix-entry data defaults.
            case 31:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXTIMO" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXTIMO" ;
                    // Two ~ marks, fix name then node name. FXCPKT (14) orders node before fix.
                    vmsRef.sEventFormat = "~ has timed out for node ~" ;
                    vmsRef.sEventCustKey = "FXTIMO, Fix timeout" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // A single Any tab, as for FXUERR (32), unlike the multi-tab lists of most fix
                    // entries.
                    vmsRef.sSignalingTab = "Any" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " tried to perform a fix, " +
                         "but the node sent no acknowledgment for the " +
                         "fix within the timeout period." ;
                    vmsRef.sThresholdHint =
                         "This event can occur if the network is congested, " +
                         "if some problem is causing the node not to respond, " +
                         "or if the fix request failed to reach the node; for " +
                         "a process fix, the process may be hung.  Confirm " +
                         "the connection to the node, and reapply the fix " +
                         "if appropriate." ;
                    vmsRef.sParamFormat[0] = "<fix name>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 32, FXUERR: the last fix entry, with the standard fix-entry data defaults.
            case 32:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "FXUERR" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "FXUERR" ;
                    // Three ~ marks. The third follows a literal 0x, and the labels below name
                    // data collection, node name and fix status in that order.
                    vmsRef.sEventFormat = "Unknown error code has been " +
                                          "returned for ~ for node ~, " +
                                          "status returned = 0x~" ;
                    vmsRef.sEventCustKey = "FXUERR, unknown error code for fix" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " tried to perform a fix, " +
                         "but the fix failed for an unexpected reason." ;
                    vmsRef.sThresholdHint =
                         "Please contact your customer support " +
                         "representative with the text of this event.  " +
                         "The event text will also be recorded in the " +
                         "Event Log." ;
                    vmsRef.sParamFormat[0] = "<data collection>" ;
                    vmsRef.sParamFormat[1] = "<node name>" ;
                    vmsRef.sParamFormat[2] = "<fix status>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 33, HIBIOR: the first node-wide rate entry. Its data default is 200 buffered
            // I/Os per second, with occurrence 4, severity 60 and action code 2.
            case 33:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HIBIOR" ;
                    vmsData.iSeverity = 60 ;
                    // Occurrence 4 is shared with LOWEXT (66); only HITTLP (44) uses a higher
                    // value.
                    vmsData.iOccurrence = 4 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    // 200 at step 1 within 0 to 0x3fffffff, so by the rule text an average of 201
                    // per second exceeds it.
                    vmsData.iIntThreshold = 200 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HIBIOR" ;
                    // One ~ mark, and all four labels below are empty, as for the other node-wide
                    // rate entries.
                    vmsRef.sEventFormat = "~ buffered I/O rate is high" ;
                    vmsRef.sEventCustKey = "HIBIOR, high buffered I/O rate" ;
                    vmsRef.sIntThresholdDesc = "Buffered I/Os per second" ;
                    // Class type 2 is also set by HIDIOR, HIPWIO, LOBIOQ, LOBYTQ, LODIOQ, LOFILQ,
                    // the process I/O and some wait entries, and WINTRN. Assigning it after the
                    // description has no effect on the result, since each line writes a separate
                    // field.
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The node's average buffered I/O rate exceeds the " +
                         "threshold." ;
                    // The hint text suggests using the I/O Summary; it is stored for display only.
                    vmsRef.sThresholdHint =
                         "A high buffered I/O rate can cause high system " +
                         "overhead. If this is affecting overall system " +
                         "performance, use the I/O Summary to determine " +
                         "high buffered I/O processes, and adjust their " +
                         "priorities or suspend them as needed." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 34, HICOMQ: severity 65, occurrence 2 and an integer threshold of 2 processes
            // in the COM queues.
            case 34:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HICOMQ" ;
                    // Severity 65 is used only by HICOMQ, HIMWTQ (37) and HIPWTQ (42).
                    vmsData.iSeverity = 65 ;
                    vmsData.iOccurrence = 2 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 2 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HICOMQ" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ many processes waiting for CPU" ;
                    vmsRef.sEventCustKey = "HICOMQ, many processes waiting for CPU" ;
                    // Class type 3 is also set by HIMWTQ, HINTER, HIPINT, HIPRCT, HIPWTQ, HMPSYN,
                    // HPMPSN, PRCCOM, PRCCUR, PRCRWC and RESDNS.
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Process(es) in COM queues" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average number of processes on the node in " +
                         "the COM or COMO queues exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use the CPU Mode Summary to determine which " +
                         "processes are competing for CPU resources.  " +
                         "Possible adjustments include changing process " +
                         "priorities and suspending processes." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 35, HIDIOR: the same threshold of 200 and severity 60 as HIBIOR, but
            // occurrence 3 instead of 4.
            case 35:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HIDIOR" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 3 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 200 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HIDIOR" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ direct I/O rate is high" ;
                    vmsRef.sEventCustKey = "HIDIOR, high direct I/O rate" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Direct I/Os per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average direct I/O rate on the node " +
                         "exceeds the threshold." ;
                    // The hint has no space after the comma in processes,and; the string is stored
                    // exactly as written.
                    vmsRef.sThresholdHint =
                         "A high direct I/O rate can cause high system " +
                         "overhead. If this is affecting overall system " +
                         "performance, use the I/O Summary to determine " +
                         "high direct I/O processes,and adjust their " +
                         "priorities or suspend them as needed." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 36, HIHRDP: severity 75, occurrence 1 and an integer threshold of 50 hard page
            // faults per second.
            case 36:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HIHRDP" ;
                    // Severity 75 is shared only with PRCCUR (85).
                    vmsData.iSeverity = 75 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HIHRDP" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ hard page fault rate is high" ;
                    vmsRef.sEventCustKey = "HIHRDP, high hard page fault rate" ;
                    vmsRef.sIntThresholdDesc = "Hard page faults per second" ;
                    // Class type 4 is also set by HISYSP, HITTLP, LOMEMY, LOPGSP, LOSWSP, LOWEXT,
                    // LOWSQU, PRCRWP, PRPGFL, PRPIOR and RESPRS.
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average hard page fault rate on the node " +
                         "exceeds the threshold." ;
                    // The hint includes sProductName inside a reference to a manual chapter.
                    vmsRef.sThresholdHint =
                         "A high hard page fault indicates that the free or " +
                         "modified page list is too small.  Check Chapter 6 " +
                         "of the " + sProductName + " Manual for possible " +
                         "actions. " ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 37, HIMWTQ: severity 65, occurrence 2 and an integer threshold of 1 process in
            // the MWAIT queues.
            case 37:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HIMWTQ" ;
                    vmsData.iSeverity = 65 ;
                    vmsData.iOccurrence = 2 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HIMWTQ" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ many processes waiting in MWAIT" ;
                    vmsRef.sEventCustKey = "HIMWTQ, many processes waiting in MWAIT" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Process(es) in MWAIT queue(s)" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average number of processes on the node in " +
                         "the miscellaneous wait (MWAIT) queues exceeds " +
                         "the threshold." ;
                    // The hint includes sProductName.
                    vmsRef.sThresholdHint =
                         "Use the CPU and Single Process Summary to " +
                         "determine which resource is awaited.  See Chapter " +
                         "6 of the " + sProductName + " Manual for more " +
                         "information about wait states." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 38, HINTER: a threshold of 10 percent of time in interrupt mode. HIPINT (39)
            // has the same rule text with a threshold of 65.
            case 38:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HINTER" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 10 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HINTER" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ interrupt mode time is high" ;
                    vmsRef.sEventCustKey = "HINTER, high interrupt mode time" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    // The description calls this a percentage, while the stored integer range
                    // below runs from 0 to 0x3fffffff.
                    vmsRef.sIntThresholdDesc = "Percent time in interrupt mode" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the node spends " +
                         "in interrupt mode exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "Consistently high interrupt time prohibits " +
                         "processes from obtaining CPU time.  Determine " +
                         "which device or devices are overusing this mode." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 39, HIPINT: a threshold of 65 percent. The rule text is the same as HINTER's;
            // only the format and the hint mention the Primary CPU.
            case 39:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HIPINT" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    // 65 against 10 for HINTER, so a node at 30 percent interrupt time exceeds the
                    // HINTER default but not this one.
                    vmsData.iIntThreshold = 65 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HIPINT" ;
                    // One ~ mark spread over two literals; no labels.
                    vmsRef.sEventFormat = "~ interrupt mode time is high on " +
                                          "Primary CPU" ;
                    vmsRef.sEventCustKey = "HIPINT, high interrupt mode time on Primary CPU" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time in interrupt mode" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the node spends " +
                         "in interrupt mode exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "Consistently high interrupt time on the Primary CPU " +
                         "can slow down IO and servicing various systems in " +
                         "OpenVMS.  Enabling Fast Path helps distribute the " +
                         "servicing of interrupts from IO among the CPUs on " +
                         "the node.  Also, determine which device or devices " +
                         "are overusing this mode." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 40, HIPRCT: severity 80 and an integer threshold of 80, described as a percent
            // of maximum processes, with a range of 0 to 1000.
            case 40:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HIPRCT" ;
                    vmsData.iSeverity = 80 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 80 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HIPRCT" ;
                    vmsRef.sEventFormat = "~ number of processes is high" ;
                    vmsRef.sEventCustKey = "HIPRCT, high processes count" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent maximum processes" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    // 1000 is the upper bound here and on the percent-of-time process entries, in
                    // place of the 0x3fffffff used by the rate entries.
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // Any Window with a capital W, while the library entries store Any window.
                    vmsRef.sSignalingTab = "Any Window" ;
                    vmsRef.sThresholdRule =
                         "The percentage of available process slots exceeds " +
                         "the threshold" ;
                    vmsRef.sThresholdHint =
                         "Delete whatever processes are running unnecessarily." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 41, HIPWIO: severity 60, occurrence 2 and a threshold of 50 page file writes
            // per second.
            case 41:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HIPWIO" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 2 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HIPWIO" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ paging write I/O rate is high" ;
                    vmsRef.sEventCustKey = "HIPWIO, high paging write I/O rate" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Page file writes per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average paging write I/O rate on the node " +
                         "exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use the Process I/O and Memory Summary to " +
                         "determine which processes are writing to the page file " +
                         "excessively, and decide whether their working sets " +
                         "need adjustment." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 42, HIPWTQ: severity 65, occurrence 1 and a threshold of 1 process.
            case 42:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HIPWTQ" ;
                    vmsData.iSeverity = 65 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HIPWTQ" ;
                    // One ~ mark. The three wait states named in the text, COLPG, PFW and FPG, are
                    // the ones the hint explains.
                    vmsRef.sEventFormat = "~ many processes waiting in " +
                                          "COLPG, PFW, or FPG" ;
                    vmsRef.sEventCustKey = "HIPWTQ, many processes waiting in Page WAIT" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Process(es) in PWAIT queues" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average number of processes on the node that " +
                         "are waiting for page file space exceeds the " +
                         "threshold." ;
                    // The hint explains each of the three states named in the format.
                    vmsRef.sThresholdHint =
                         "Use the CPU Process States and Memory Summary " +
                         "to determine which processes are in the COLPG, " +
                         "PFW, or FPG state.  COLPG and PFW processes could " +
                         "be constrained by too little physical memory, too " +
                         "restrictive working set quotas, or lack of " +
                         "available page file space. FPG processes indicate " +
                         "that too little physical memory is available." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 43, HISYSP: severity 80, occurrence 2 and a threshold of 25 system page faults
            // per second.
            case 43:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HISYSP" ;
                    vmsData.iSeverity = 80 ;
                    vmsData.iOccurrence = 2 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 25 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HISYSP" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ system page fault rate is high" ;
                    vmsRef.sEventCustKey = "HISYSP, high system page fault rate" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "System page faults per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The node's average page fault rate for pageable " +
                         "system areas exceeds the threshold." ;
                    // The hint names a system parameter and a tuning tool as plain text.
                    vmsRef.sThresholdHint =
                         "These page faults are from pageable sections in " +
                         "loadable executive images, paged pool, and the " +
                         "global page table.  The system parameter SYSMWCNT " +
                         "might be set too low.  Use AUTOGEN to adjust " +
                         "this parameter." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 44, HITTLP: occurrence 5, the highest in the table, and a threshold of 400
            // total page faults per second. Only LOVLSP's 1000 and the 500 of LOPGFQ and LOSWSP
            // are larger integer defaults.
            case 44:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HITTLP" ;
                    // Severity 70 appears only on this entry.
                    vmsData.iSeverity = 70 ;
                    vmsData.iOccurrence = 5 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 400 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HITTLP" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ total page fault rate is high" ;
                    vmsRef.sEventCustKey = "HITTLP, high total page fault rate" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Total page faults per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average total page fault rate on the node " +
                         "exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use the Memory Summary to find the page faulting " +
                         "processes, and make sure that their working sets " +
                         "are set correctly." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 45, HMPSYN: a threshold of 10 percent. HPMPSN (46) reuses the rule with a
            // threshold of 65, the same 10-and-65 pairing as HINTER and HIPINT.
            case 45:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HMPSYN" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 10 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HMPSYN" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ MP synchronization mode time " +
                                          "is high" ;
                    vmsRef.sEventCustKey = "HMPSYN, high MP synchronization mode time" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time in MP Synch mode" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the node handles " +
                         "multiprocessor (MP) synchronization exceeds the " +
                         "threshold." ;
                    // The dollar sign in the path inside this hint needs no escaping in a Java
                    // string literal.
                    vmsRef.sThresholdHint =
                         "High synchronization time prevents other devices " +
                         "and processes from obtaining CPU time.  Determine " +
                         "which spinlocks are overusing this mode.  " +
                         "Executing SYS$EXAMPLES:SPL.COM shows which " +
                         "spinlocks are being used." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 46, HPMPSN: severity 60 and a threshold of 65 percent, with the same rule text
            // as HMPSYN.
            case 46:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "HPMPSN" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 65 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "HPMPSN" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ MP synchronization mode time is " +
                                          "high on Primary CPU" ;
                    vmsRef.sEventCustKey = "HPMPSN, high MP synchronization mode time on Primary CPU" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time in MP Synch mode" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the node handles " +
                         "multiprocessor (MP) synchronization exceeds the " +
                         "threshold." ;
                    // The hint extends the HMPSYN hint with a sentence about the Primary CPU.
                    vmsRef.sThresholdHint =
                         "High synchronization time prevents other devices " +
                         "and processes from obtaining CPU time.  This is " +
                         "especially critical for the Primary CPU, which is " +
                         "the only CPU that does certain tasks on OpenVMS.  " +
                         "Determine which spinlocks are overusing this mode.  " +
                         "Executing SYS$EXAMPLES:SPL.COM shows which " +
                         "spinlocks are being used." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 47, KTHIMD: severity 60 and a threshold of 50 percent of time waiting, with a
            // range of 0 to 1000.
            case 47:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "KTHIMD" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "KTHIMD" ;
                    // Two ~ marks and one label, process, in slot 0.
                    vmsRef.sEventFormat = "~ ~ waiting for inner-mode " +
                                          "semaphore" ;
                    vmsRef.sEventCustKey = "KTHIMD, kernel thread waiting for inner-mode semaphore" ;
                    // Class type 5 is also set by the lock entries 48 to 50, LRGHSH, NOPGFL,
                    // NOPROC, NOSWFL, PRCFND and several process-wait entries.
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time that the kernel " +
                         "thread waits for the inner-mode semaphore exceeds " +
                         "the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use SDA to determine which kernel thread of the " +
                         "process has the semaphore." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 48, LCKBLK: severity 80 and no thresholds.
            case 48:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LCKBLK" ;
                    vmsData.iSeverity = 80 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LCKBLK" ;
                    // Three ~ marks and two labels, process and resource name.
                    vmsRef.sEventFormat = "~ ~ blocking resource ~" ;
                    vmsRef.sEventCustKey = "LCKBLK, lock blocking" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // Lock Contention is the tab for the lock entries 48 to 50 and for LRGHSH,
                    // RESDNS and RESPRS.
                    vmsRef.sSignalingTab = "Lock Contention" ;
                    vmsRef.sThresholdRule =
                         "The process holds the highest priority lock in " +
                         "the resource's granted lock queue. This lock is " +
                         "blocking all other locks from gaining access to " +
                         "the resource." ;
                    vmsRef.sThresholdHint =
                         "Use the Single Process pages to determine what " +
                         "the process is doing. If the process is in an " +
                         "RWxxx state that indicates a process quota has " +
                         "been exhausted, try raising that quota with the " +
                         "Fix dialog box.  Another option is to try exiting " +
                         "the image or deleting the process from the same " +
                         "dialog box.  If this fails, crashing the blocking " +
                         "node might be the only other effective fix option." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<resource name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 49, LCKCNT: severity 80 and no thresholds.
            case 49:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LCKCNT" ;
                    vmsData.iSeverity = 80 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LCKCNT" ;
                    // Two ~ marks and a single label, resource name, in slot 0.
                    vmsRef.sEventFormat = "~ possible contention for " +
                                          "resource ~" ;
                    vmsRef.sEventCustKey = "LCKCNT, lock contention" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Lock Contention" ;
                    vmsRef.sThresholdRule =
                         "The resource has a contention situation, with " +
                         "multiple locks competing for the same resource. " +
                         "The competing locks are the currently granted " +
                         "lock and those that are waiting in the conversion " +
                         "or waiting queue." ;
                    vmsRef.sThresholdHint =
                         "Use Lock Contention to investigate a potential " +
                         "lock contention situation.  Locks for the same " +
                         "resource could have the NODLCKWT wait flag enabled " +
                         "and could be on every member of the cluster. " +
                         "This is usually not a lock contention situation, " +
                         "and the offending locks can be filtered out." ;
                    vmsRef.sParamFormat[0] = "<resource name>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 50, LCKWAT: severity 40 and no thresholds.
            case 50:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LCKWAT" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LCKWAT" ;
                    // Five ~ marks with four labels: process, resource name, the process the
                    // resource is granted to, and node. All four slots are used.
                    vmsRef.sEventFormat = "~ ~ waiting for resource ~ " +
                                          "granted to ~ on node ~" ;
                    vmsRef.sEventCustKey = "LCKWAT, lock waiting" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Lock Contention" ;
                    vmsRef.sThresholdRule =
                         "The process that has access to the resource is " +
                         "blocking the process that is waiting for it.  " +
                         "Once the blocking process releases its access, " +
                         "the next highest lock request acquires the " +
                         "blocking lock. " ;
                    vmsRef.sThresholdHint =
                         "If the blocking process holds the resource too " +
                         "long, check to see that the process is working " +
                         "correctly; if not, consider using one of the " +
                         "fixes to solve the problem. " ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "<resource name>" ;
                    vmsRef.sParamFormat[2] = "<process>" ;
                    vmsRef.sParamFormat[3] = "<node>" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 51, LOASTQ: the first of the quota entries that use both thresholds, with an
            // integer default of 5 remaining ASTs and a float default of 80.0 percent used.
            case 51:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOASTQ" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 5 ;
                    // 80.0 sits inside the float range 0.0 to 100.0 that the reference branch
                    // sets, with step 0.5 and scale 1.0.
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOASTQ" ;
                    // Two ~ marks and the process label in slot 0.
                    vmsRef.sEventFormat = "~ ~ has used most of its ASTLM process quota" ;
                    vmsRef.sEventCustKey = "LOASTQ, process has used most of ASTLM quota" ;
                    vmsRef.sIntThresholdDesc = "ASTs to be performed" ;
                    // Class type 6 is shared only with the quota entries LOENQU, LOPGFQ, LOPRCQ,
                    // LOTQEQ and PRCPUL.
                    vmsRef.iClassType = 6 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    // Setting a float description here goes with the real 0.0 to 100.0 bounds
                    // below; entries without a float threshold leave it empty.
                    vmsRef.sFloatThresholdDesc = "Percent ASTs to ASTLM used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    // By the rule text, either condition is enough. With the defaults 5 and 80.0,
                    // either 4 ASTs remaining or 81 percent used meets it.
                    vmsRef.sThresholdRule =
                         "The remaining number of asynchronous system traps " +
                         "(ASTs) the process can request is below the " +
                         "first threshold, or the percentage of ASTs used " +
                         "compared to the allowed quota is above the " +
                         "second threshold." ;
                    vmsRef.sThresholdHint =
                         "If the amount used reaches the quota, the process " +
                         "enters RWAST state.  If the process requires a " +
                         "higher quota, increase the ASTLM quota for the " +
                         "process in the UAF file. (ASTLM is only a count; " +
                         "system resources are not compromised by increasing " +
                         "this count.)" ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 52, LOBIOQ: the same 5 and 80.0 defaults as LOASTQ, but class type 2.
            case 52:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOBIOQ" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 5 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOBIOQ" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its BIOLM process quota" ;
                    vmsRef.sEventCustKey = "LOBIOQ, process has used most of BIOLM quota" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Buffered I/Os to be performed" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent BIOs to BIOLM used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    // Single Process Summary, where the neighbouring quota entries use Single
                    // Process Windows.
                    vmsRef.sSignalingTab = "Single Process Summary" ;
                    vmsRef.sThresholdRule =
                         "The remaining number of buffered I/Os (BIOs) " +
                         "the process can request is below the first threshold, " +
                         "or the percentage of BIOs used is above the second " +
                         "threshold." ;
                    vmsRef.sThresholdHint =
                         "If the number of BIOs used reaches the limit, " +
                         "the process enters RWAST state.  If the process " +
                         "requires a higher quota, you can increase the " +
                         "BIOLM quota for the process in the UAF file. " +
                         "(BIOLM is only a count; system resources are " +
                         "not compromised by increasing this count.)" ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 53, LOBYTQ: an integer default of 20 bytes remaining, four times the 5 of
            // LOASTQ, with a float default of 80.0.
            case 53:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOBYTQ" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 20 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOBYTQ" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its BYTLM job quota" ;
                    vmsRef.sEventCustKey = "LOBYTQ, process has used most of BYTLM quota" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Bytes remaining to process" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent bytes to BYTLM used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    // The only tab string offering two alternatives joined by or among the quota
                    // entries.
                    vmsRef.sSignalingTab = "Process Summary or Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The remaining number of bytes for the buffered " +
                         "I/O byte count (BYTCNT) that the process can " +
                         "request is below the first threshold, or the percentage " +
                         "of bytes used is above the second threshold." ;
                    vmsRef.sThresholdHint =
                         "If the BYTCNT reaches the limit, the process " +
                         "enters RWAST state.  If the process requires a " +
                         "higher quota, you can raise the BYTLM quota for " +
                         "the process in the UAF file. (BYTLM is the " +
                         "number of bytes in nonpaged pool used for " +
                         "buffered I/O.)" ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 54, LODIOQ: defaults of 5 and 80.0, class type 2.
            case 54:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LODIOQ" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 5 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LODIOQ" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its DIOLM process quota" ;
                    vmsRef.sEventCustKey = "LODIOQ, process has used most of DIOLM quota" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Direct I/Os to be performed" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent DIOs to DIOLM used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The remaining number of direct I/Os (DIOs) " +
                         "the process can request is below the first " +
                         "threshold, or the percentage of DIOs used is above " +
                         "the second threshold." ;
                    vmsRef.sThresholdHint =
                         "If the number of DIOs used reaches the limit, " +
                         "the process enters RWAST state.  If the process " +
                         "requires a higher quota, you can increase the " +
                         "DIOLM quota for the process in the UAF file. " +
                         "(DIOLM is only a count; system resources are " +
                         "not compromised by increasing this count.)" ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 55, LOENQU: defaults of 5 and 80.0, class type 6.
            case 55:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOENQU" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 5 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOENQU" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its ENQLM job quota" ;
                    vmsRef.sEventCustKey = "LOENQU, process has used most of ENQLM quota" ;
                    vmsRef.iClassType = 6 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "ENQs to be performed" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent resources queued to ENQLM used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The remaining number of lock enqueues (ENQs) " +
                         "the process can request is below the first " +
                         "threshold, or the percentage of ENQs used is " +
                         "above the second threshold." ;
                    vmsRef.sThresholdHint =
                         "If the number of enqueues reaches the limit, " +
                         "the process cannot queue any more locks.  If the " +
                         "process requires a higher quota, increase the " +
                         "ENQLM quota for the process in the UAF file." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 56, LOFILQ: an integer default of 2 files and a float default of 80.0.
            case 56:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOFILQ" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 2 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOFILQ" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its FILLM job quota" ;
                    vmsRef.sEventCustKey = "LOFILQ, process has used most of FILLM quota" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Files to be opened by process" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent files open to FILLM used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    // With the defaults, 1 file left to open or 85 percent of the limit in use
                    // meets the rule.
                    vmsRef.sThresholdRule =
                         "The remaining number of files the process can " +
                         "open is below the first threshold, or the " +
                         "percentage of files open is above the second " +
                         "threshold." ;
                    vmsRef.sThresholdHint =
                         "If the number of open files reaches the limit, " +
                         "the process must first close some files before " +
                         "being allowed to open new ones. If the process " +
                         "requires a higher quota, increase the FILLM quota " +
                         "for the process in the UAF file." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 57, LOMEMY: severity 80, occurrence 2, and only the float threshold used, 25.0
            // percent free memory; the integer slot keeps -1.
            case 57:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOMEMY" ;
                    vmsData.iSeverity = 80 ;
                    vmsData.iOccurrence = 2 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = 25.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOMEMY" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ free memory is low" ;
                    vmsRef.sEventCustKey = "LOMEMY, free memory is low" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    // Integer range fields hold -1 because only the float threshold is used.
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "Percent free memory" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    // Here the comparison is below the percentage: 20 percent free meets the rule
                    // against the default 25.0, and 30 percent does not.
                    vmsRef.sThresholdRule =
                         "For the node, the percentage of free memory " +
                         "compared to total memory is below the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use the automatic Purge Working Set fix, or use " +
                         "the Memory and CPU Summary to select processes that " +
                         "are either not currently executing or not page " +
                         "faulting, and purge their working sets." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 58, LOPGFQ: an integer default of 500 pages and a float default of 80.0
            // percent.
            case 58:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOPGFQ" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 500 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOPGFQ" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its PGFLQUOTA job quota" ;
                    vmsRef.sEventCustKey = "LOPGFQ, process has used most of PGFLQUOTA quota" ;
                    vmsRef.iClassType = 6 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Pages allowed to use remaining" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent pages used to PGFLQUOTA used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The remaining number of pages the process can " +
                         "allocate from the system page file is below " +
                         "the first threshold, or the percentage of pages " +
                         "allocated is above the second threshold. " ;
                    vmsRef.sThresholdHint =
                         "If the process requires a higher limit, you can " +
                         "raise the PGFLQUOTA quota for the process in the " +
                         "UAF file.  This value limits the number of pages " +
                         "in the system page file that the account's " +
                         "processes can use. " ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 59, LOPGSP: severity 90, an integer default of 200 pages and a float default
            // of 10.0 percent remaining.
            case 59:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOPGSP" ;
                    vmsData.iSeverity = 90 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 200 ;
                    vmsData.dFloatThreshold = 10.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOPGSP" ;
                    // Two ~ marks, with the pagefile label in slot 0.
                    vmsRef.sEventFormat = "~ ~ page file space is low" ;
                    vmsRef.sEventCustKey = "LOPGSP, low page file space" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Pages remaining" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent pages remaining" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Page/Swap File Summary" ;
                    // Both comparisons are below-threshold here, unlike the quota entries where
                    // the percentage must rise above. With the defaults 200 and 10.0, either 150
                    // pages left or 8 percent remaining meets one of them.
                    vmsRef.sThresholdRule =
                         "The remaining number of pages in  the system " +
                         "page file is below the first threshold, or " +
                         "the percentage of page file space remaining " +
                         "is below the second threshold." ;
                    vmsRef.sThresholdHint =
                         "Extend the size of this page file, or create " +
                         "a new page file to allow new processes to use " +
                         "this new page file." ;
                    vmsRef.sParamFormat[0] = "<pagefile>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 60, LOPRCQ: an integer default of 2 subprocesses and a float default of 80.0.
            case 60:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOPRCQ" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 2 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOPRCQ" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its PRCLM job quota" ;
                    vmsRef.sEventCustKey = "LOPRCQ, process has used most of PRCLM quota" ;
                    vmsRef.iClassType = 6 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Subprocess(es) to be created" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent subprocess(es) created to PRCLM used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The remaining number of subprocesses the current " +
                         "process is allowed to create is below the first " +
                         "threshold, or the percentage of created " +
                         "subprocesses is above the second threshold. " ;
                    vmsRef.sThresholdHint =
                         "If the number of subprocesses reaches the limit, " +
                         "the process is not allowed to create more " +
                         "subprocesses. If the process requires a higher " +
                         "quota, increase the PRCLM quota for the process " +
                         "in the UAF file." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 61, LOSTVC: severity 90, no thresholds and class type 0.
            case 61:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOSTVC" ;
                    vmsData.iSeverity = 90 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOSTVC" ;
                    // Three ~ marks, with the labels VC Name and Remote Node filling slots 0 and
                    // 1.
                    vmsRef.sEventFormat = "~ lost virtual circuit (~) to node ~" ;
                    vmsRef.sEventCustKey = "LOSTVC, lost VC" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    // Cluster Transition is also the tab of LOVOTE (65).
                    vmsRef.sSignalingTab = "Cluster Transition" ;
                    vmsRef.sThresholdRule =
                         "The virtual circuit (VC) between the listed " +
                         "nodes has been lost." ;
                    vmsRef.sThresholdHint =
                         "Check to see whether the second node listed has " +
                         "failed or whether the connection between the " +
                         "nodes is broken. (The VC name listed in " +
                         "parentheses is the communication link between " +
                         "the nodes.)" ;
                    vmsRef.sParamFormat[0] = "<VC Name>" ;
                    vmsRef.sParamFormat[1] = "<Remote Node>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 62, LOSWSP: severity 95, an integer default of 500 pages and a float default
            // of 30.0 percent.
            case 62:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOSWSP" ;
                    // Severity 95 is shared only with LOVOTE (65).
                    vmsData.iSeverity = 95 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 500 ;
                    vmsData.dFloatThreshold = 30.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOSWSP" ;
                    // Two ~ marks, with the pagefile label in slot 0.
                    vmsRef.sEventFormat = "~ ~ swap file space is low" ;
                    vmsRef.sEventCustKey = "LOSWSP, low swap file space" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Pages remaining" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent pages remaining" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Page/Swap File Summary" ;
                    vmsRef.sThresholdRule =
                         "The remaining number of pages in the system page " +
                         "file is below the first threshold, or the " +
                         "percentage of page file space remaining is below " +
                         "the second threshold." ;
                    // The hint wording matches LOPGSP (59) except for Increase in place of Extend.
                    vmsRef.sThresholdHint =
                         "Increase the size of this page file, or create " +
                         "a new page file to allow new processes to use " +
                         "this new page file." ;
                    vmsRef.sParamFormat[0] = "<pagefile>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 63, LOTQEQ: defaults of 5 and 80.0, class type 6.
            case 63:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOTQEQ" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 5 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOTQEQ" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its TQELM job quota" ;
                    vmsRef.sEventCustKey = "LOTQEQ, process has used most of TQELM quota" ;
                    vmsRef.iClassType = 6 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Timer Queue insertions to be performed" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent timers queued to TQELM used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    // The \n breaks and leading spaces lay the rule out as an intro line, two
                    // indented items starting with o, and a closing sentence.
                    vmsRef.sThresholdRule =
                         "The TQE quota used is the sum of:\n" +
                         "    o The timer queue entries (TQEs) that the " +
                         "process can request and\n" +
                         "    o The number of temporary common event flag " +
                         "clusters\n" +
                         "This TQE quota remaining is below the first " +
                         "threshold, or the percentage of TQE quota used " +
                         "is above the second threshold." ;
                    vmsRef.sThresholdHint =
                         "If the quantity reaches the limit, the process " +
                         "enters the TQELM Wait state (other OpenVMS " +
                         "process displays show this state as MUTEX). " +
                         " If the process requires a higher quota, " +
                         "increase the TQELM quota for the process in the " +
                         "UAF file.  (TQELM is only a count; system " +
                         "resources are not compromised by increasing this " +
                         "limit.)" ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 64, LOVLSP: an integer default of 1000 blocks, the largest integer default in
            // the table, and a float default of 1.0 percent.
            case 64:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOVLSP" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 1000 ;
                    // With these defaults, 900 blocks left or 0.8 percent free meets the rule.
                    vmsData.dFloatThreshold = 1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOVLSP" ;
                    // Three ~ marks, with device and volume labels like the disk entries.
                    vmsRef.sEventFormat = "~ ~(~) disk volume free space is low" ;
                    vmsRef.sEventCustKey = "LOVLSP, low disk volume free space" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Blocks remaining" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent blocks remaining" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Disk Volume Summary" ;
                    vmsRef.sThresholdRule =
                         "The remaining number of blocks on the volume " +
                         "is below the first threshold, or the percentage " +
                         "of free blocks remaining on the volume is below " +
                         "the second threshold." ;
                    vmsRef.sThresholdHint =
                         "You must free up some disk volume space.  If " +
                         "your intention is that the volume be filled, " +
                         "such as a disk dedicated to page or swap files, " +
                         "then you can filter that volume from the display." ;
                    vmsRef.sParamFormat[0] = "<device name>" ;
                    vmsRef.sParamFormat[1] = "<volume name>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 65, LOVOTE: severity 95, a threshold of 1 vote and class type 7, which no
            // other entry uses.
            case 65:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOVOTE" ;
                    vmsData.iSeverity = 95 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOVOTE" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ VOTES count is close to " +
                                          "or below QUORUM." ;
                    vmsRef.sEventCustKey = "LOVOTE, low VOTES to QUORUM count" ;
                    vmsRef.sIntThresholdDesc = "Votes" ;
                    vmsRef.iClassType = 7 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Cluster Transition" ;
                    // With the default 1, a cluster whose VOTES exceed QUORUM by 0 falls below the
                    // threshold by the rule text, and one that exceeds it by 2 does not.
                    vmsRef.sThresholdRule =
                         "The difference between the number of VOTES " +
                         "and the QUORUM in the cluster is below the threshold." ;
                    vmsRef.sThresholdHint =
                         "Check to see whether voting members have " +
                         "failed.  To avoid the hang that results if " +
                         "VOTES goes below QUORUM, use the " +
                         "Adjust Quorum fix." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 66, LOWEXT: severity 10, occurrence 4, an integer default of 10 page faults
            // per second and a float default of 90.0 percent.
            case 66:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOWEXT" ;
                    // Severity 10 is shared only with PRPGFL (102), the lowest non-zero value in
                    // the table.
                    vmsData.iSeverity = 10 ;
                    vmsData.iOccurrence = 4 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 10 ;
                    vmsData.dFloatThreshold = 90.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOWEXT" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ working set extent is too small" ;
                    vmsRef.sEventCustKey = "LOWEXT, low process working set extent" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Page fault(s) per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent WSCount of WSExtent used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Memory or Single Process Windows" ;
                    // Here both conditions must hold. With the defaults, 12 faults per second at
                    // 95 percent of the extent meets the rule, while 12 at 85 percent does not.
                    vmsRef.sThresholdRule =
                         "The process page fault rate exceeds the " +
                         "threshold, and the percentage of working set " +
                         "size exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "This event indicates that the WSEXTENT value " +
                         "in the UAF file might be too low.  The process " +
                         "needs more physical memory but cannot obtain it; " +
                         "therefore, the process page faults excessively." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 67, LOWSQU: occurrence 3, an integer default of 50 and a float default of
            // 150.0 percent of WSSize over WSQuota.
            case 67:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LOWSQU" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 3 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = 150.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LOWSQU" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ working set quota is too small" ;
                    vmsRef.sEventCustKey = "LOWSQU, low process working set quota" ;
                    vmsRef.sIntThresholdDesc = "Page faults per second" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.iIntThresholdMin = 0 ;
                    // 0x10000 is 65536. It is the only integer upper bound in the table other than
                    // 0x3fffffff and 1000.
                    vmsRef.iIntThresholdMax = 0x10000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "Percent WSSize over WSQuota" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    // The 10000.0 bound lets the float go past 100. The default 150.0 would lie
                    // outside the 0.0 to 100.0 range that most float entries use; RESDNS (105)
                    // also uses 10000.0.
                    vmsRef.dFloatThresholdMax = 10000.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Memory or Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The process page fault rate exceeds the " +
                         "first threshold, and the percentage of working " +
                         "set size exceeds the second threshold." ;
                    // The \n breaks lay the hint out as an intro line and two items starting with
                    // o.
                    vmsRef.sThresholdHint =
                         "This event indicates the process needs more " +
                         "memory but might not be able to obtain it " +
                         "because either of the following is true: \n" +
                         " o the WSQUOTA value in the UAF file is set too " +
                         "low for the size of memory allocation requests, " +
                         "or \n" +
                         " o the system is memory-constrained." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 68, LRGHSH: severity 85, the only 85 in the table, with no thresholds.
            case 68:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "LRGHSH" ;
                    vmsData.iSeverity = 85 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "LRGHSH" ;
                    // Two ~ marks, and all four labels below are empty.
                    vmsRef.sEventFormat = "~ lock hash table too large " +
                                          "~ entries" ;
                    vmsRef.sEventCustKey = "LRGHSH, large hash table" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Lock Contention" ;
                    // Both the rule and the hint below include sProductName.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " cannot investigate the node's " +
                         "resource hash table (RESHASHTBL), which is either " +
                         "too sparse or too dense to investigate efficiently." ;
                    vmsRef.sThresholdHint =
                         "This event indicates that the " + sProductName + " will use " +
                         "too many collection iterations to analyze lock " +
                         "contention situations efficiently.  Make sure " +
                         "that the SYSGEN parameter RESHASHTBL is set correctly " +
                         "for the node." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 69, NOEVNT: severity 99, action code 0, class type 8 and not customizable, the
            // same combination as NULLEV (75).
            case 69:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "NOEVNT" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "NOEVNT" ;
                    // P1-P4 is part of the literal text. The four ~ marks each get a user
                    // specified label, the only entry where every slot carries the same label.
                    vmsRef.sEventFormat = "No event entry for this event, " +
                                          "P1-P4 = " + "~ ~ ~ ~" ;
                    vmsRef.sEventCustKey = "NOEVNT, no event entry for this event" ;
                    vmsRef.iClassType = 8 ;
                    // false here and in NULLEV only; every other entry sets true.
                    vmsRef.bCustomerCustomizable = false ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any" ;
                    vmsRef.sThresholdRule =
                         "This event has no associated event entry." ;
                    // The hint is a single space, not an empty string; PRCPSX (89) stores the
                    // same.
                    vmsRef.sThresholdHint = " " ;
                    vmsRef.sParamFormat[0] = "<user specified>" ;
                    vmsRef.sParamFormat[1] = "<user specified>" ;
                    vmsRef.sParamFormat[2] = "<user specified>" ;
                    vmsRef.sParamFormat[3] = "<user specified>" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 70, NOPGFL: severity 99 with action code 2, unlike the action code 0 of
            // NOEVNT.
            case 70:
                switch( vmsType ){
                case 0:
                    vmsData.sEventKey = "NOPGFL" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "NOPGFL" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ has no page file" ;
                    vmsRef.sEventCustKey = "NOPGFL, no page file" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Page/Swap File Summary" ;
                    // The rule includes sProductName.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " cannot find a page file on " +
                         "the node." ;
                    vmsRef.sThresholdHint =
                         "Use SYSGEN to create and connect a page file " +
                         "on the node." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 71, NOPLIB: severity 100 and action code 2.
            case 71:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "NOPLIB" ;
                    vmsData.iSeverity = 100 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "NOPLIB" ;
                    // Three ~ marks and three labels: hardware arch, VMS version and nodename.
                    vmsRef.sEventFormat = "Program library for OpenVMS " +
                                          "~ ~ not found for node " +
                                          "~" ;
                    vmsRef.sEventCustKey = "NOPLIB, program library not found" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    vmsRef.sThresholdRule =
                         "The program library for the combination of " +
                         "hardware architecture and OpenVMS version " +
                         "was not found." ;
                    vmsRef.sThresholdHint =
                         "Check to see that all the program library files " +
                         "exist in the program library directory." ;
                    vmsRef.sParamFormat[0] = "<hardware arch>" ;
                    vmsRef.sParamFormat[1] = "<VMS version>" ;
                    vmsRef.sParamFormat[2] = "<nodename>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 72, NOPRIV: severity 99 with action code 0.
            case 72:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "NOPRIV" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "NOPRIV" ;
                    // One ~ mark, yet all four labels below are empty.
                    vmsRef.sEventFormat = "Not allowed to monitor node ~" ;
                    vmsRef.sEventCustKey = "NOPRIV, not allowed to monitor node" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    // Both this rule and the hint below include sProductName.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " cannot monitor the " +
                         "node due to unmatched security triplets." ;
                    vmsRef.sThresholdHint =
                         "See Chapter 6 of the " + sProductName +
                         " Manual for details " +
                         "on setting up security." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 73, NOPROC: severity 90 and class type 5.
            case 73:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "NOPROC" ;
                    vmsData.iSeverity = 90 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "NOPROC" ;
                    // Two ~ marks, with the process name label in slot 0.
                    vmsRef.sEventFormat = "~ cannot find process named: ~" ;
                    vmsRef.sEventCustKey = "NOPROC, cannot find process" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    // The rule includes sProductName.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " cannot find the process " +
                         "name selected in the Process Name Search " +
                         "dialog box on the Node Summary page." ;
                    vmsRef.sThresholdHint =
                         "This event can occur because the listed process " +
                         "no longer exists, or the process name is listed " +
                         "incorrectly in the dialog box." ;
                    vmsRef.sParamFormat[0] = "<process name>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 74, NOSWFL: severity 99 with action code 2, matching NOPGFL.
            case 74:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "NOSWFL" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "NOSWFL" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "~ has no swap file" ;
                    vmsRef.sEventCustKey = "NOSWFL, no swap file" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Page/Swap File Summary" ;
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " cannot find a swap file " +
                         "on the node." ;
                    vmsRef.sThresholdHint =
                         "If you do not use swap files, you can ignore " +
                         "this event. Otherwise, use SYSGEN to create and " +
                         "connect a swap file for the node." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 75, NULLEV: severity 99, action code 0, class type 8 and not customizable.
            case 75:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "NULLEV" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "NULLEV" ;
                    // Five ~ marks and all labels empty, while NOEVNT labels its four.
                    vmsRef.sEventFormat = "~ no event entry for this event, " +
                                          "P1-P4 = ~ ~ ~ ~" ;
                    vmsRef.sEventCustKey = "NULLEV, inhibit event posting" ;
                    vmsRef.iClassType = 8 ;
                    // false, shared only with NOEVNT (69).
                    vmsRef.bCustomerCustomizable = false ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any" ;
                    vmsRef.sThresholdRule =
                         "A data handler wishes to repress an event." ;
                    vmsRef.sThresholdHint =
                         "Should not be seen by customers." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 76, OPCERR: severity 99 with action code 0.
            case 76:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "OPCERR" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "OPCERR" ;
                    // Two ~ marks, with the error status label in slot 0.
                    vmsRef.sEventFormat = "~ Failed to send event to OPCOM, " +
                                          "status = ~" ;
                    vmsRef.sEventCustKey = "OPCERR, failed to send event to OPCOM" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any" ;
                    vmsRef.sThresholdRule =
                         "The Data Collector was unable to send an event " +
                         "to OPCOM." ;
                    vmsRef.sThresholdHint =
                         "This event can occur if the Availability Manager " +
                         "has not been configured properly, including missing " +
                         "shareable images, or incorrectly defined logical " +
                         "names.  Or the user may not have sufficient privileges, " +
                         "or quotas.  Or too many events may be waiting to be " +
                         "escalated via OPCOM." ;
                    vmsRef.sParamFormat[0] = "<error status>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 77, OVOERR: the same data defaults and label layout as OPCERR (76).
            case 77:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "OVOERR" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "OVOERR" ;
                    // Two ~ marks, with the error status label in slot 0.
                    vmsRef.sEventFormat = "~ Failed to send event event HP OpenView, " +
                                          "reason = ~" ;
                    vmsRef.sEventCustKey = "OVOERR, failed to send event to OpenView" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any" ;
                    vmsRef.sThresholdRule =
                         "The Data Collector was unable to send an event " +
                         "to the HP OpenView server." ;
                    vmsRef.sThresholdHint =
                         "This event can occur if the Availability Manager " +
                         "has not been configured properly, including missing " +
                         "shareable images, or incorrectly defined logical " +
                         "names.  Or an HP OpenView policy/template may not have been " +
                         "properly deployed, or there was some other problem communicating " +
                         "to, or within HP OpenView.  Or the user may not have " +
                         "sufficient privileges, or quotas.  Or too many events " +
                         "may be waiting to be escalated via HP OpenView." ;
                    vmsRef.sParamFormat[0] = "<error status>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;

            // Event 78, PKTCER: severity 99 with action code 0.
            case 78:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PKTCER" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PKTCER" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "Packet checksum verification failed at node ~." ;
                    vmsRef.sEventCustKey = "PKTCER, packet checksum error" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any" ;
                    vmsRef.sThresholdRule =
                         "The data packet sent to the remote node was not " +
                         "received correctly and failed to pass checksum " +
                         "verification." ;
                    vmsRef.sThresholdHint =
                         "The data packet was corrutped when it was received " +
                         "at the remote node.  The most likely cause is a network " +
                         "hardware failure." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;

            // Event 79, PKTFER: severity 99 with action code 0.
            case 79:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PKTFER" ;
                    vmsData.iSeverity = 99 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 0 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PKTFER" ;
                    // Three ~ marks, labeled program, sent length and received length.
                    vmsRef.sEventFormat = "Packet for program ~ is not in the " +
                        "correct format; sent and received lengths are ~ and ~" ;
                    vmsRef.sEventCustKey = "PKTFER, packet format error" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any" ;
                    vmsRef.sThresholdRule =
                         "The data packet sent to the remote node was not " +
                         "in the correct format for the remote node to " +
                         "process." ;
                    // sProductName appears twice in this hint.
                    vmsRef.sThresholdHint =
                         "Please contact your customer support " +
                         "representative with the full text of the event, the " +
                         "version of " + sProductName + ", the configuration of the node running " +
                         "the " + sProductName + ", and the configuration of the nodes being " +
                         "monitored." ;
                    vmsRef.sParamFormat[0] = "<program>" ;
                    vmsRef.sParamFormat[1] = "<sent length>" ;
                    vmsRef.sParamFormat[2] = "<received length>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;

            // Event 80, PLIBNP: severity 100 and the same two-label layout as ELIBNP (12).
            case 80:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PLIBNP" ;
                    vmsData.iSeverity = 100 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PLIBNP" ;
                    // Two ~ marks for architecture and version.
                    vmsRef.sEventFormat = "No privilege to access " +
                                          "program library for OpenVMS " +
                                          "~ ~" ;
                    vmsRef.sEventCustKey = "PLIBNP, no privilege to access " +
                                           "program library" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    vmsRef.sThresholdRule =
                         "Unable to access the program library." ;
                    // The hint includes sProductName.
                    vmsRef.sThresholdHint =
                         "Check to see that the " + sProductName + " has the correct " +
                         "security access to the program library file." ;
                    vmsRef.sParamFormat[0] = "<hardware arch>" ;
                    vmsRef.sParamFormat[1] = "<VMS version>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 81, PLIBUR: severity 100 and action code 2.
            case 81:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PLIBUR" ;
                    vmsData.iSeverity = 100 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PLIBUR" ;
                    // Two ~ marks for architecture and version.
                    vmsRef.sEventFormat = "Unable to read program " +
                                          "library for OpenVMS ~ ~" ;
                    vmsRef.sEventCustKey = "PLIBUR, unable to read program library" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    vmsRef.sThresholdRule =
                         "Unable to read the program library for the " +
                         "combination of hardware architecture and " +
                         "OpenVMS version." ;
                    // The hint includes sProductName.
                    vmsRef.sThresholdHint =
                         "The program library is either corrupt or from a " +
                         "different version of the " + sProductName + ".  Reinstall the " +
                             "product. " ;
                    vmsRef.sParamFormat[0] = "<hardware arch>" ;
                    vmsRef.sParamFormat[1] = "<VMS version>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 82, PRBIOR: severity 60 and an integer default of 100 buffered I/Os per
            // second, half the 200 of the node-wide HIBIOR.
            case 82:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRBIOR" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 100 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRBIOR" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ buffered I/O rate is high" ;
                    vmsRef.sEventCustKey = "PRBIOR, high process buffered I/O rate" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Buffered I/Os per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "I/O Summary or Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average buffered I/O rate of the process " +
                         "exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "If the buffered I/O rate is affecting overall " +
                         "system performance, lowering the process priority " +
                         "or suspending the process would allow other " +
                         "processes to obtain access to the CPU." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 83, PRBIOW: a threshold of 50 percent of time waiting, with a range of 0 to
            // 1000.
            case 83:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRBIOW" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRBIOW" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting for buffered I/O" ;
                    vmsRef.sEventCustKey = "PRBIOW, process waiting for buffered I/O" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process is " +
                         "waiting for a buffered I/O to complete exceeds " +
                         "the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use SDA on the node to ensure that the device to " +
                         "which the process is attempting buffered I/Os is " +
                         "still available and is not being overused." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 84, PRCCOM: occurrence 2 and a threshold of 50 percent time waiting.
            case 84:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCCOM" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 2 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCCOM" ;
                    // Two ~ marks, yet all four labels below are empty.
                    vmsRef.sEventFormat = "~ ~ waiting in COM or COMO" ;
                    vmsRef.sEventCustKey = "PRCCOM, process waiting in COM or COMO" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    vmsRef.sThresholdRule =
                         "The average number of processes on the node in " +
                         "the COM or COMO queues exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use the CPU Summary to determine which processes " +
                         "should be given more CPU time, and adjust process " +
                         "priorities and states accordingly." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 85, PRCCUR: severity 75, occurrence 3 and a threshold of 80 percent time
            // executing.
            case 85:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCCUR" ;
                    vmsData.iSeverity = 75 ;
                    vmsData.iOccurrence = 3 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 80 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCCUR" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has a high CPU rate" ;
                    vmsRef.sEventCustKey = "PRCCUR, process has a high CPU rate" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time executing" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "CPU Process States or Single Process Summary" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process is " +
                         "currently executing in the CPU exceeds the " +
                         "threshold." ;
                    vmsRef.sThresholdHint =
                         "Make sure that the listed process is not looping " +
                         "or preventing other processes from gaining access " +
                         "to the CPU.  Adjust process priority or state as " +
                         "needed." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 86, PRCFND: severity 0 with action code 2 and class type 5.
            case 86:
                switch( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCFND" ;
                    vmsData.iSeverity = 0 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCFND" ;
                    // Two ~ marks, with the process name label in slot 0, as in NOPROC (73).
                    vmsRef.sEventFormat = "~ has recently rediscovered " +
                                          "process ~" ;
                    vmsRef.sEventCustKey = "PRCFND, recently found process" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Node Summary" ;
                    // The rule includes sProductName.
                    vmsRef.sThresholdRule =
                         "The " + sProductName + " has discovered the process name " +
                             "selected in the Process Name Search " +
                             "dialog box on the Node Summary page." ;
                    vmsRef.sThresholdHint =
                         "This event can occur because the listed process " +
                             "was recently discovered." ;
                    vmsRef.sParamFormat[0] = "<process name>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 87, PRCMUT: severity 60 and a threshold of 50 percent time waiting.
            case 87:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCMUT" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCMUT" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting for a mutex" ;
                    vmsRef.sEventCustKey = "PRCMUT, process waiting for a mutex" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process is " +
                         "waiting for a particular system mutex exceeds " +
                         "the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use SDA to determine which mutex the process is " +
                         "waiting for and the owner of the mutex." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 88, PRCMWT: severity 60, a threshold of 50 and class type 2.
            case 88:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCMWT" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCMWT" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting in MWAIT" ;
                    vmsRef.sEventCustKey = "PRCMWT, process waiting in MWAIT" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "CPU Mode Summary" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process is in " +
                         "a miscellaneous wait (MWAIT) state exceeds the " +
                         "threshold." ;
                    // A \n inside the hint starts a second paragraph.
                    vmsRef.sThresholdHint =
                         "Various resource wait states are part of the " +
                         "collective wait state called MWAIT.  See the " +
                         "documentation for a listing of these states.  " +
                         "Which state the process is in is displayed in " +
                         "the CPU Process page and the Single Process page.\n" +
                         "Check the Single Process pages to determine which " +
                         "resource the process is waiting for and whether " +
                         "the resource is still available." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 89, PRCPSX: severity 60, a threshold of 50 and class type 5.
            case 89:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCPSX" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCPSX" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting during FORK operation" ;
                    vmsRef.sEventCustKey = "PRCPSX, POSIX process waiting during fork operation" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process waits " +
                         "during a POSIX fork exceeds the threshold." ;
                    // The hint is a single space, as in NOEVNT (69).
                    vmsRef.sThresholdHint = " " ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 90, PRCPUL: severity 40 with only the float threshold used, 80.0 percent of
            // CPULIM time; the integer slot keeps -1.
            case 90:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCPUL" ;
                    vmsData.iSeverity = 40 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = 80.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCPUL" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ has used most of its CPULIM " +
                                          "process quota" ;
                    vmsRef.sEventCustKey = "PRCPUL, process has used most of CPULIM quota" ;
                    vmsRef.iClassType = 6 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "Percent CPULIM time used" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Single Process Summary" ;
                    vmsRef.sThresholdRule =
                         "The remaining CPU time available for the process " +
                         "is below the threshold." ;
                    vmsRef.sThresholdHint =
                         "Make sure the CPU time allowed for the process " +
                         "is sufficient for its processing needs.  If not, " +
                         "increase the CPU quota in the UAF file." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 91, PRCPWT: severity 60, a threshold of 50 and class type 2.
            case 91:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCPWT" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCPWT" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting in PWAIT" ;
                    vmsRef.sEventCustKey = "PRCPWT, process waiting in PWAIT" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "CPU Process States or Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process is " +
                         "waiting to access the system page file database " +
                         "exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "Check to make sure the system page file is large " +
                         "enough for all the resource requests being made." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 92, PRCQUO: severity 60, a threshold of 50 and class type 5.
            case 92:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCQUO" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCQUO" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting for a quota" ;
                    vmsRef.sEventCustKey = "PRCQUO, process waiting for a quota" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process is " +
                         "waiting for a particular quota exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use the Single Process pages to determine which " +
                         "quota is too low. Then adjust the quotas of the " +
                         "account in the UAF file." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 93, PRCRWA: severity 60, a threshold of 50 and class type 2.
            case 93:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCRWA" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCRWA" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting in RWAST" ;
                    vmsRef.sEventCustKey = "PRCRWA, process waiting in RWAST" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                        "The average percentage of time the process is " +
                        "waiting in the RWAST state exceeds the threshold. " +
                        "(RWAST indicates the process is waiting for an " +
                        "asynchronous system trap (AST) to complete.)" ;
                    vmsRef.sThresholdHint =
                         "Use the Single Process pages to determine whether " +
                         "the RWAST state is because the process quota is set " +
                         "too low. If not, use SDA to determine if the RWAST " +
                         "state is due to a problem between the process and " +
                         "a physical device." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 94, PRCRWC: severity 60, a threshold of 50 and class type 3.
            case 94:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCRWC" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCRWC" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting in RWCAP" ;
                    vmsRef.sEventCustKey = "PRCRWC, process waiting in RWCAP" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process is " +
                         "waiting in the RWCAP state exceeds the threshold. " +
                         "(RWCAP indicates that the process is waiting for " +
                         "CPU capability.)" ;
                    vmsRef.sThresholdHint =
                         "Processes are stalled because the CPU capabilities " +
                         "the processes are assigned to are unavailable. " ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 95, PRCRWM: severity 60, a threshold of 50 and class type 5.
            case 95:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCRWM" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCRWM" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting in RWMBX" ;
                    vmsRef.sEventCustKey = "PRCRWM, process waiting in RWMBX" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                        "The average percentage of time the process is " +
                        "waiting in the RWMBX state exceeds the threshold. " +
                        "(RWMBX indicates the process is waiting to access " +
                        "a mailbox that is currently full or has " +
                        "insufficient buffer space.)" ;
                    vmsRef.sThresholdHint =
                         "Use SDA to help determine which mailbox the " +
                         "process is waiting for." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 96, PRCRWP: severity 60, a threshold of 50 and class type 4.
            case 96:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCRWP" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCRWP" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting in RWPAG, RWNPG, RWMPE, or RWMPB" ;
                    vmsRef.sEventCustKey = "PRCRWP, process waiting for memory" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                   "The average percentage of time the process is waiting " +
                   "in the RWPAG, RWNPG, RWMPE, or RWMPB state exceeds the " +
                   "threshold. (RWPAG and RWNPG are for processes waiting to " +
                   "allocate paged or nonpaged pool; RWMPE and RWMPB are for " +
                   "the modified page writer to write the modified page list.)" ;
                    // The hint includes sProductName.
                    vmsRef.sThresholdHint =
                        "Processes in the RWPAG or RWNPG state can indicate " +
                        "you need to increase the size of paged or nonpaged " +
                        "pool, respectively. Processes in the RWMPB state " +
                        "indicate that the modified page writer cannot " +
                        "handle all the modified pages being generated. " +
                        "Refer to Chapter 6 of the " + sProductName + " Manual for " +
                        "suggestions. " ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 97, PRCRWS: severity 60, a threshold of 50 and class type 5.
            case 97:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCRWS" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCRWS" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting in RWSCS, RWCLU, or RWCSV" ;
                    vmsRef.sEventCustKey = "PRCRWS, process waiting for cluster event" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                        "The average percentage of time the process is " +
                        "waiting in the RWSCS, RWCLU, or RWCSV state exceeds " +
                        "the threshold. (RWCSV is for the cluster server; " +
                        "RWCLU is for the cluster transition; RWSCS is for " +
                        "cluster communications.  The process is waiting for " +
                        "a cluster event to complete.)" ;
                    vmsRef.sThresholdHint =
                        "Use the Show Cluster utility to help investigate." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 98, PRCUNK: severity 60, a threshold of 50 and class type 5.
            case 98:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRCUNK" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRCUNK" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting for a system " +
                                          "resource" ;
                    vmsRef.sEventCustKey = "PRCUNK, process waiting in unknown state" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                          "The average percentage of time the process is " +
                          "waiting for an undetermined system resource " +
                      "exceeds the threshold." ;
                    // The hint includes sProductName.
                    vmsRef.sThresholdHint =
                         "The state in which the process is waiting is " +
                         "unknown to the " + sProductName + "." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 99, PRDIOR: severity 60 and an integer default of 60 direct I/Os per second,
            // with a range of 0 to 0x3fffffff.
            case 99:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRDIOR" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 60 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRDIOR" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ direct I/O rate is high" ;
                    vmsRef.sEventCustKey = "PRDIOR, high process direct I/O rate" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Direct I/Os per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "I/O Summary or Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average direct I/O rate of the process " +
                         "exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                         "If the I/O rate is affecting overall system " +
                         "performance, decreasing the process priority " +
                         "could allow other processes to obtain access " +
                         "to the CPU." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 100, PRDIOW: severity 60 and a threshold of 50 percent time waiting.
            case 100:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRDIOW" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRDIOW" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting for direct I/O" ;
                    vmsRef.sEventCustKey = "PRDIOW, process waiting for direct I/O" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average percentage of time the process is " +
                         "waiting for a direct I/O to complete exceeds " +
                         "the threshold." ;
                    vmsRef.sThresholdHint =
                         "Use SDA on the node to ensure that the device " +
                         "to which the process is performing direct I/Os " +
                         "is still available and is not being overused." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;

            // Event 101, PRLCKW: severity 60, a threshold of 50 and class type 5.
            case 101:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRLCKW" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 50 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRLCKW" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ waiting for a lock" ;
                    vmsRef.sEventCustKey = "PRLCKW, process waiting for a lock" ;
                    vmsRef.iClassType = 5 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Percent time waiting" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 1000 ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Single Process Windows" ;
                    vmsRef.sThresholdRule =
                       "The average percentage of time the process is " +
                         "waiting in the control wait state exceeds the " +
                         "threshold." ;
                    vmsRef.sThresholdHint =
                       "The control wait state indicates that a process is " +
                       "waiting for a lock. Although no locks might appear " +
                       "in Lock Contention, the awaited lock might be " +
                       "filtered out of the display." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 102, PRPGFL: severity 10 and an integer default of 200 page faults per second.
            case 102:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRPGFL" ;
                    vmsData.iSeverity = 10 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 200 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRPGFL" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ high page fault rate" ;
                    vmsRef.sEventCustKey = "PRPGFL, high process page fault rate" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Page faults per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Memory or Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average page fault rate of the process " +
                         "exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                       "The process needs more pages to perform well. " +
                       "Make sure that the working set quotas and " +
                       "extents are set correctly. To increase the working " +
                       "set quota temporarily, use the Adjust Working Set fix." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 103, PRPIOR: severity 60 and an integer default of 40 page I/Os per second.
            case 103:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PRPIOR" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 40 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PRPIOR" ;
                    // Two ~ marks and the process label.
                    vmsRef.sEventFormat = "~ ~ paging I/O rate is high" ;
                    vmsRef.sEventCustKey = "PRPIOR, high process paging I/O rate" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "Page I/Os per second" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Memory, I/O Summary, or Single Process Windows" ;
                    vmsRef.sThresholdRule =
                         "The average page read I/O rate of the process " +
                         "exceeds the threshold." ;
                    vmsRef.sThresholdHint =
                       "The process needs more pages to perform well. " +
                       "Make sure that the working set quotas and " +
                       "extents are set correctly. To increase the working " +
                       "set quota temporarily, use the Adjust Working Set fix." ;
                    vmsRef.sParamFormat[0] = "<process>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 104, PTHLST: severity 100 and action code 2.
            case 104:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "PTHLST" ;
                    vmsData.iSeverity = 100 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "PTHLST" ;
                    // Two ~ marks, with the uptime label in slot 0.
                    vmsRef.sEventFormat = "~ path lost, uptime was ~" ;
                    vmsRef.sEventCustKey = "PTHLST, path lost" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    // The rule includes sProductName.
                    vmsRef.sThresholdRule =
                         "The connection between the  " +
                         sProductName + " server and the data " +
                         "collection node has been lost." ;
                    vmsRef.sThresholdHint =
                         "Check to see whether the node failed or there " +
                         "are problems with the LAN segment to the node. " +
                         "This event occurs when the server no longer " +
                         "receives data from the node on which data is " +
                         "being collected." ;
                    vmsRef.sParamFormat[0] = "<uptime>" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 105, RESDNS: severity 30 with only the float threshold used, 110.0 percent.
            case 105:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "RESDNS" ;
                    vmsData.iSeverity = 30 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    // 110.0 exceeds 100, so it needs the 10000.0 upper bound set below rather than
                    // the 100.0 most float entries use.
                    vmsData.dFloatThreshold = 110.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "RESDNS" ;
                    // Four ~ marks, but all four labels below are empty.
                    vmsRef.sEventFormat = "~ resource hash table dense ~% " +
                                          "full (~ resources, hash table size ~)" ;
                    vmsRef.sEventCustKey = "RESDNS, resource hash table dense" ;
                    vmsRef.iClassType = 3 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "Percent resources to table size" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 10000.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Lock Contention" ;
                    vmsRef.sThresholdRule =
                         "The percentage of occupied entries in the hash " +
                         "table exceeds the threshold. " ;
                    vmsRef.sThresholdHint =
                         "A densely populated table can result in a " +
                         "degradation of performance. Use the system " +
                         "parameter RESHASHTBL to adjust the total number " +
                         "of entries." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 106, RESPRS: severity 30 and a float default of 40.0 percent.
            case 106:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "RESPRS" ;
                    vmsData.iSeverity = 30 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = 40.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "RESPRS" ;
                    // Four ~ marks, but all four labels below are empty.
                    vmsRef.sEventFormat = "~ resource hash table sparse, " +
                                          "only ~% full (~ resources, hash table size ~)" ;
                    vmsRef.sEventCustKey = "RESPRS, resource hash table sparse" ;
                    vmsRef.iClassType = 4 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "Percent resources to table size" ;
                    vmsRef.dFloatThresholdMin = 0.0 ;
                    vmsRef.dFloatThresholdMax = 100.0 ;
                    vmsRef.dFloatThresholdScale = 1.0 ;
                    vmsRef.dFloatThresholdSize = 0.5 ;
                    vmsRef.sSignalingTab = "Lock Contention" ;
                    // The comparison is below-threshold here: 30 percent occupied meets the rule
                    // against the default 40.0.
                    vmsRef.sThresholdRule =
                         "The percentage of occupied entries in the hash " +
                         "table is less than the threshold. " ;
                    vmsRef.sThresholdHint =
                         "A sparsely populated table wastes memory resources.  " +
                         "Use the system parameter RESHASHTBL to adjust the " +
                         "total number of entries." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 107, UEXPLB: severity 80 and action code 2.
            case 107:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "UEXPLB" ;
                    vmsData.iSeverity = 80 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "UEXPLB" ;
                    // Three ~ marks, labeled hardware arch, VMS version and nodename.
                    vmsRef.sEventFormat = "Using exportable program library for " +
                                          "OpenVMS ~ ~ node ~" ;
                    vmsRef.sEventCustKey = "UEXPLB, using exportable program library" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    vmsRef.sThresholdRule =
                        "An export program library for the combination of " +
                        "hardware architecture and OpenVMS version has " +
                        "been found for this node and is being used to " +
                        "monitor this node." ;
                    // The hint includes sProductName.
                    vmsRef.sThresholdHint =
                         "The " + sProductName + " will try to open an export program " +
                         "library when it finds a new node before it tries " +
                         "to use the entry in the VMS program library." ;
                    vmsRef.sParamFormat[0] = "<hardware arch>" ;
                    vmsRef.sParamFormat[1] = "<VMS version>" ;
                    vmsRef.sParamFormat[2] = "<nodename>" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 108, UNSUPP: severity 100 and action code 2.
            case 108:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "UNSUPP" ;
                    vmsData.iSeverity = 100 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = -1 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "UNSUPP" ;
                    // Two ~ marks for architecture and version.
                    vmsRef.sEventFormat = "OpenVMS ~ ~ is not a supported " +
                                          "system configuration" ;
                    vmsRef.sEventCustKey = "UNSUPP, unsupported node" ;
                    vmsRef.iClassType = 0 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = -1 ;
                    vmsRef.iIntThresholdMax = -1 ;
                    vmsRef.iIntThresholdSize = -1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    // The rule includes sProductName.
                    vmsRef.sThresholdRule =
                        "The " + sProductName + " does not support this combination " +
                        "of hardware architecture and OpenVMS version." ;
                    vmsRef.sThresholdHint =
                         "Check the product SPD for supported system " +
                         "configurations." ;
                    vmsRef.sParamFormat[0] = "<hardware arch>" ;
                    vmsRef.sParamFormat[1] = "<VMS version>" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 109, VLSZCH: severity 0, action code 2 and an integer default of 0.
            case 109:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "VLSZCH" ;
                    vmsData.iSeverity = 0 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 0 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "VLSZCH" ;
                    // Three ~ marks, but all four labels below are empty.
                    vmsRef.sEventFormat = "~ Volume size of device ~ (~) " +
                                          "has changed" ;
                    vmsRef.sEventCustKey = "VLSZCH, Volume size has changed" ;
                    vmsRef.iClassType = 1 ;
                    vmsRef.bCustomerCustomizable = true ;
                    // The description is empty even though the integer range below is real, 0 to
                    // 0x3fffffff at step 1.
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    vmsRef.sThresholdRule =
                         "The volume in question has been resized." ;
                    vmsRef.sThresholdHint =
                        "This is an informational event to indicate that " +
                        "the volume has been resized. No further " +
                        "investigation is required." ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Event 110, WINTRN: severity 60 and an integer default of 10.
            case 110:
                switch ( vmsType ){
                case 0:
                    vmsData.sEventKey = "WINTRN" ;
                    vmsData.iSeverity = 60 ;
                    vmsData.iOccurrence = 1 ;
                    vmsData.iActionCode = 2 ;
                    vmsData.sActionRoutine = "" ;
                    vmsData.iIntThreshold = 10 ;
                    vmsData.dFloatThreshold = -1.0 ;
                    break ;
                case 1:
                    vmsRef.sEventKey = "WINTRN" ;
                    // One ~ mark, no labels.
                    vmsRef.sEventFormat = "Window turn rate on ~ is high" ;
                    vmsRef.sEventCustKey = "WINTRN, High window turn rate" ;
                    vmsRef.iClassType = 2 ;
                    vmsRef.bCustomerCustomizable = true ;
                    vmsRef.sIntThresholdDesc = "" ;
                    vmsRef.iIntThresholdMin = 0 ;
                    vmsRef.iIntThresholdMax = 0x3fffffff ;
                    vmsRef.iIntThresholdSize = 1 ;
                    vmsRef.sFloatThresholdDesc = "" ;
                    vmsRef.dFloatThresholdMin = -1.0 ;
                    vmsRef.dFloatThresholdMax = -1.0 ;
                    vmsRef.dFloatThresholdScale = -1.0 ;
                    vmsRef.dFloatThresholdSize = -1.0 ;
                    vmsRef.sSignalingTab = "Any window" ;
                    // Both the rule and the hint are stored as empty strings.
                    vmsRef.sThresholdRule = "" ;
                    vmsRef.sThresholdHint = "" ;
                    vmsRef.sParamFormat[0] = "" ;
                    vmsRef.sParamFormat[1] = "" ;
                    vmsRef.sParamFormat[2] = "" ;
                    vmsRef.sParamFormat[3] = "" ;
                    break ;
                default:
                    vmsRef  = null;
                    vmsData = null;
                }
                break ;
            // Reached for any event number outside 0 to 110, including negative numbers. Nothing
            // is written, so the object stays as its constructor left it.
            default:
                vmsData = null;
                vmsRef  = null;
                break ;
	    }
        } catch ( ArrayIndexOutOfBoundsException aioobe ){
            // Reached when a sParamFormat write runs past the end of the array. The printout
            // happens only when the LibParameters exception debug flag is set; otherwise the
            // exception is dropped and the caller receives the object with whatever fields were
            // already written.
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                // Each println prints one field of the reference object after the exception name.
                System.out.println("@@@@@@@@@@ " +
                        "ArrayIndexOutOfBoundsException" + vmsRef.sEventKey );
                System.out.println("@@@@@@@@@@ " +
                        "ArrayIndexOutOfBoundsException" + vmsRef.sEventFormat );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.sEventCustKey );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.iClassType );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.sSignalingTab );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.sThresholdRule );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.sThresholdHint );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.sParamFormat[0] );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.sParamFormat[1] );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.sParamFormat[2] );
                System.out.println("@@@@@@@@@@ " +
                       "ArrayIndexOutOfBoundsException" +vmsRef.sParamFormat[3] );
            }
        } catch ( NullPointerException npe ){
            // Reached when a field write meets a null, for example a null vmsObj or a null
            // sParamFormat array. Exceptions of other types, such as a ClassCastException from the
            // casts at the top, are not caught here and reach the caller.
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                // Prints the same reference fields as the handler above, each after the exception
                // name, only when the debug flag is set.
                System.out.println("@@@@@@@@@@ " +
                        "NullPointerExcption" + vmsRef.sEventKey );
                System.out.println("@@@@@@@@@@ " +
                        "NullPointerExcption" + vmsRef.sEventFormat );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.sEventCustKey );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.iClassType );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.sSignalingTab );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.sThresholdRule );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.sThresholdHint );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.sParamFormat[0] );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.sParamFormat[1] );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.sParamFormat[2] );
                System.out.println("@@@@@@@@@@ " +
                       "NullPointerExcption" +vmsRef.sParamFormat[3] );
            }
        }

    }
}
