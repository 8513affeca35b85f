package com.evnolia.am.config.event;

import com.evnolia.am.event.EventClass;

import java.util.EnumSet;

/**
 * Each constant is one event type built from 27 positional values, in the order the constructor
 * declares them. The comment above each value names its slot. Many neighbouring slots are int or
 * double, so a value moved one slot over still compiles; only this order keeps a threshold out of
 * a range slot. Declaration order is also the ordinal that lessThan and greaterThan compare.
 */
public enum VMSEvent implements AmEvent {
    /**
     * Severity 0 with an empty action set, so no action is listed for this event. The format has
     * two ~ marks while only P1 is described, so the marks and P1-P4 do not pair one to one.
     */
    CFGDON (
        // Event type's severity
        0,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ configuration done - using MAC address ~",
        // Event type's customization string
        "CFGDON, configuration done",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has made a connection to the data collection node and will start collecting data according to the customize data collection options selected.",
        // Threshold hint is one use scenario
        "This is an informational event to indicate that the node has been recognized. No further investigation is required.",
        // P1
        "<source MAC address>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Same severity, panel and empty action set as CFGDON and NEWMAC, the other MAC address
     * entries. P1 and P2 follow the order of the last two ~ marks in the format: old address
     * first, then new.
     */
    CHGMAC (
        // Event type's severity
        0,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ changed MAC address used from ~ to ~",
        // Event type's customization string
        "CHGMAC, changed MAC address",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has changed the MAC address used to communicate with the node.",
        // Threshold hint is one use scenario
        "This is an informational event to indicate that the MAC address used to with the node has changed.  This is usually done when a multicase Hello packet has a different MAC address.  OpenVMS nodes may have the MAC address changed for a number of reasons which include starting DECnet.",
        // P1
        "<old MAC address>",
        // P2
        "<new MAC address>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Kept in step with DCSLOW (severity 85, OPCOM, node summary panel, same P1 and P2), since the
     * hint says the two are raised together.
     */
    DCCOLT (
        // Event type's severity
        85,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ data collection completed in ~ seconds",
        // Event type's customization string
        "DCCOLT, data collection completed",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "Specifies the amount of time the specified data collection took to complete.",
        // Threshold hint is one use scenario
        "This event records the amount of time a data collection has taken, and is thrown if the data collection took longer than the collection interval.  This event is thrown along with the DCSLOW event to document the actual data collection rates as compared to the data collection intervals under Customize.",
        // P1
        "<data collection>",
        // P2
        "<collection interval>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The hint carries its own line breaks and "  o " bullets, so the layout lives in the text
     * itself.
     */
    DCSLOW (
        // Event type's severity
        85,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ data collection taking longer than collection interval of ~ seconds",
        // Event type's customization string
        "DCSLOW, data collection taking longer than collection interval",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The specified data collection is taking longer to complete than the data collection interval.",
        // Threshold hint is one use scenario
        "This event usually occurs where the connection between the Data Analyzer and the Data Collector is slow or is carrying a large amount of network traffic.  Check the associated DCCOLT event for the actual time the data collection took.  Some possible actions are:\n  o lower the number of nodes monitored\n  o lower the amount of data collected for each node\n  o increase the data collection interval for less important data\n\nThe data collections that can take a while to complete are:\n  o CPU process, Memory or I/O for systems with many processes\n  o Disk Status and Disk Volume for systems with many disks\n  o Lock Contention data for systems with a large resource hash\n      table size or a large number of resources to scan\n",
        // P1
        "<data collection>",
        // P2
        "<collection interval>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The "0x" before the status and PC marks is literal format text, so P2 and P3 supply only the
     * hex digits. A value that already starts with 0x would show the prefix twice.
     */
    DPGERR (
        // Event type's severity
        90,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ error executing driver program, program = ~, status = 0x~, PC = 0x~",
        // Event type's customization string
        "DPGERR, error executing driver program",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.INTERNAL_ERROR,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The Data Collector has detected a program error while executing the data collection program.",
        // Threshold hint is one use scenario
        "This event can occur if you have a bad driver program library, or there is a problem with the driver program.  Make sure you have the program library that shipped with the kit; if it is correct, contact your customer support representative with the full text of the event.",
        // P1
        "<driver program>",
        // P2
        "<error status>",
        // P3
        "<program counter>",
        // P4
        ""
    ),
    /**
     * First entry with an integer threshold: 15 errors, inside its 0 to 1073741823 range (2^30 -
     * 1) with a step of 1. The float slots stay at -1 because this event has no percent threshold.
     * "~ ~(~)" has three marks for two described parameters, device and volume.
     */
    DSKERR (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        15,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) disk error count is high",
        // Event type's customization string
        "DSKERR, high disk device error count",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_STATUS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Error(s)",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The error count for the disk device exceeds the threshold.",
        // Threshold hint is one use scenario
        "Check error log entries for device errors.  A disk device with a high error count could indicate a problem with the disk or with the connection between the disk and the system.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The disk entries without a count threshold keep every threshold slot at -1 with an empty
     * description. Among the DSK entries only DSKERR, DSKQLN and DSKRWT set one.
     */
    DSKINV (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) is in an invalid state",
        // Event type's customization string
        "DSKINV, disk device in invalid state",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_STATUS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The valid bit in the disk device status field is not set. The operating system does not consider the device to be valid.",
        // Threshold hint is one use scenario
        "Make sure that the disk device is valid and is known to the operating system.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    DSKMNV (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) disk mount verify in progress",
        // Event type's customization string
        "DSKMNV, disk device mount verify in progress",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_STATUS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The disk device is performing a mount verification.",
        // Threshold hint is one use scenario
        "The system is performing a mount verification for the disk device.  This could be caused by:\n  o A removable disk on a local or remote node was removed.\n  o A disk on a local or remote node has gone offline due to errors.\n  o The node that serves the disk is down.\n  o The connection to a remote disk is down.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    DSKMTO (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) disk mount verify has timed out",
        // Event type's customization string
        "DSKMTO, disk mount verify has timed out",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_STATUS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The disk device has timed out of a mount verification",
        // Threshold hint is one use scenario
        "The system has timed out while performing a mount verification for the disk device.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    DSKOFF (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) is off line",
        // Event type's customization string
        "DSKOFF, disk device is off line",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_STATUS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The disk device has been placed in the offline state.",
        // Threshold hint is one use scenario
        "Check whether the disk device should be offline.  This event is also signalled when the same device name is used for two different physical disks. The volume name in the event is the second node to use the same device name.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * By the rule text, an average of 1.5 pending I/Os exceeds the threshold of 1 and an average
     * of 1.0 does not. Unlike the disk status entries around it, this one is shown on the disk
     * volume tab.
     */
    DSKQLN (
        // Event type's severity
        60,
        // Event type's occurrence
        3,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) disk volume queue length is high",
        // Event type's customization string
        "DSKQLN, high disk volume queue length",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_VOLUME_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Operations queued",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Volume Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average number of I/Os that are pending to the disk device exceeds the threshold.",
        // Threshold hint is one use scenario
        "More I/O requests are being queued to the disk device than the device can service.  Reasons include a slow disk or too much work being done on the disk.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Severity 80 and occurrence 2, both higher than the other disk status entries, with a
     * threshold of a single RWAIT.
     */
    DSKRWT (
        // Event type's severity
        80,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) disk RWAIT count is high",
        // Event type's customization string
        "DSKRWT, high disk device RWAIT count",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_STATUS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Rwait(s)",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The RWAIT count on the disk device exceeds the threshold.",
        // Threshold hint is one use scenario
        "RWAIT is an indicator that an I/O operation has stalled, usually during normal connection failure recovery or volume processing of host-based shadowing.  A node has probably failed, and shadowing is recovering data.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    DSKUNA (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) is unavailable",
        // Event type's customization string
        "DSKUNA, disk device is unavailable",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_STATUS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The disk device has been placed in the unavailable state.",
        // Threshold hint is one use scenario
        "The disk device state has been set to /NOAVAILABLE.  See DCL help for the SET DEVICE/AVAILABLE command.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    DSKWRV (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~(~) wrong volume mounted",
        // Event type's customization string
        "DSKWRV, disk device wrong volume mounted",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_STATUS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The disk device has been mounted with the wrong volume label.",
        // Threshold hint is one use scenario
        "Enter the DCL command SET VOLUME/LABEL on the node to correct the volume label.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * ELIBCR, ELIBNP and ELIBUR share severity 100, the top of the 0-100 severity bounds. Each
     * takes hardware arch as P1 and OpenVMS version as P2, matching the two ~ marks in that order.
     */
    ELIBCR (
        // Event type's severity
        100,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Bad CRC for exportable program library for OpenVMS ~ ~",
        // Event type's customization string
        "ELIBCR, bad CRC for exportable program library",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "The CRC calculation for the exportable program library does not match the CRC value in the library.",
        // Threshold hint is one use scenario
        "The exportable program library might be corrupt.  Restore the exportable program library from its original source.",
        // P1
        "<hardware arch>",
        // P2
        "<VMS version>",
        // P3
        "",
        // P4
        ""
    ),
    ELIBNP (
        // Event type's severity
        100,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "No privilege to access exportable program library for OpenVMS ~ ~",
        // Event type's customization string
        "ELIBNP, no privilege to access exportable program library",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "Unable to access the exportable program library.",
        // Threshold hint is one use scenario
        "Check to make sure that the Availabilty Manager has the proper security access to the exportable program library file.",
        // P1
        "<hardware arch>",
        // P2
        "<VMS version>",
        // P3
        "",
        // P4
        ""
    ),
    ELIBUR (
        // Event type's severity
        100,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Unable to read exportable program library for OpenVMS ~ ~",
        // Event type's customization string
        "ELIBUR, unable to read exportable program library",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "Unable to read the exportable program library for the combination of hardware architecture and version of OpenVMS.",
        // Threshold hint is one use scenario
        "The exportable program library might be corrupt.  Restore the exportable program library from its original source.",
        // P1
        "<hardware arch>",
        // P2
        "<VMS version>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The FX entries share severity 99, occurrence 1, an empty action set and the node summary
     * panel. They differ only in text, tab list and parameters.
     */
    FXBRCT (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Fix context does not exist on node ~ for fix ~",
        // Event type's customization string
        "FXBRCT, fix constant does not exist",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Data Analyzer tried to perform a fix, but the fix context on the node does not exist.  This context holds the original request and any response output for the request.",
        // Threshold hint is one use scenario
        "This event could occur if there is network congestion or a problem with the node.  Confirm the connection to the node, and reapply the fix if necessary.",
        // P1
        "<node name>",
        // P2
        "<fix name>",
        // P3
        "",
        // P4
        ""
    ),
    FXCPKT (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Received a corrupt fix response packet from node ~ for fix ~",
        // Event type's customization string
        "FXCPKT, received a corrupt fix response packet from node",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager tried to perform a fix, but the fix acknowledgment from the node was corrupt.",
        // Threshold hint is one use scenario
        "This event could occur if there is network congestion or a problem with the node.  Confirm the connection to the node, and reapply the fix if necessary.",
        // P1
        "<node name>",
        // P2
        "<fix name>",
        // P3
        "",
        // P4
        ""
    ),
    FXCRSH (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Crash Node fix executed on node ~",
        // Event type's customization string
        "FXCRSH, Fix - Crash Node",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary, CPU Mode Summary, CPU Process State, Memory, I/O Summary, I/O Page Faults, Cluster Transition ",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Crash Node fix on the node.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. Expect to see a Path Lost event for the node.",
        // P1
        "<node name>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * P1-P3 fill the three ~ marks in order: process, node, then the new priority.
     */
    FXDCPR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Decrement Process Priority fix executed, lowering priority for process ~ on node ~ to ~",
        // Event type's customization string
        "FXDCPR, Fix - Decrement Priority",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Decrement Process Priority fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix.  Setting a process priority too low takes CPU time away from the process.",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "<priority>",
        // P4
        ""
    ),
    /**
     * Shares its P layout with FXDCPR and FXINWS: process, node, then the new size.
     */
    FXDCWS (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Decrement Process Working Set Size fix executed, lowering the size for process ~ on node ~ to ~",
        // Event type's customization string
        "FXDCWS, Fix - Decrement Working Set Limit",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully decreased the working set size of the process on the node by performing an Adjust Working Set fix.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix.  This fix disables the automatic working set adjustment for the process. ",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "<WS Size>",
        // P4
        ""
    ),
    FXDLPR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Delete Process fix executed for process ~ on node ~",
        // Event type's customization string
        "FXDLPR, Fix - Delete Process",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Delete Process fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. If the process is in RWAST state, this fix does not work. This fix also does not work on processes created with the no-delete option.",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "",
        // P4
        ""
    ),
    FXEXIT (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Exit Image fix executed for process ~ on node ~",
        // Event type's customization string
        "FXEXIT, Fix - Exit Image",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed an Exit Image fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. Forcing a system process to exit its current image can corrupt the kernel.",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Same P layout as FXDCPR, with the new priority last.
     */
    FXINPR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Increment Process Priority fix executed, raising priority for process ~ on node ~ to ~",
        // Event type's customization string
        "FXINPR, Fix - Increment Priority",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed an Increment Process Priority fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. Setting a process priority too high takes CPU time away from other processes.  Set the priority above 15 only for \"real-time\" processing.",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "<priority>",
        // P4
        ""
    ),
    /**
     * The only successful-fix entry with four parameters, given in ~ order: limit name, process,
     * node, new limit. FXNOQU puts the limit value second, so the two lists are not
     * interchangeable.
     */
    FXINQU (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Increment Process Quota Limit fix executed, raising the ~ limit for process ~ on node ~ to ~",
        // Event type's customization string
        "FXINQU, Fix - Increment Process Quota Limit",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully increased the quota limit of the process. ",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix.  This fix is only for the life of the process. If the problem continues, change the limit for the account in the UAF file.",
        // P1
        "<limit name>",
        // P2
        "<process>",
        // P3
        "<node name>",
        // P4
        "<process limit>"
    ),
    FXINWS (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Increment Process Working Set Size fix executed, raising the size for process ~ on node ~ to ~",
        // Event type's customization string
        "FXINWS, Fix - Increment Working Set Limit",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully increased the working set size of the process on the node by performing an Adjust Working Set fix.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. This fix disables the automatic working set adjustment for the process.  The adjusted working set value cannot exceed WSQUOTA for the process or WSMAX for the system.",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "<WS Size>",
        // P4
        ""
    ),
    /**
     * Unlike FXINPR and FXDCPR, the priority comes first here because it is the first ~ in the
     * format.
     */
    FXNOPR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Process Priority fix executed, priority remains unchanged at ~ for process ~ on node ~",
        // Event type's customization string
        "FXNOPR, Fix - No-change Priority",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Process Priority fix on the process that resulted in no change to the process priority.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix.  The Fix Value slider was set to the current priority of the process.",
        // P1
        "<priority>",
        // P2
        "<process>",
        // P3
        "<node name>",
        // P4
        ""
    ),
    /**
     * Limit name, then the unchanged limit, then process and node, matching the four ~ marks.
     */
    FXNOQU (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Process Quota Limit fix executed, the ~ limit remains unchanged at ~ for process ~ on node ~",
        // Event type's customization string
        "FXNOQU, Fix - No-change Process Quota Limit",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a quota limit fix for the process that resulted in no change to the quota limit. ",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix.  The Fix Value slider was set to the current quota of the process.",
        // P1
        "<limit name>",
        // P2
        "<process limit>",
        // P3
        "<process>",
        // P4
        "<node name>"
    ),
    /**
     * The size comes first here, unlike FXDCWS and FXINWS where it comes last.
     */
    FXNOWS (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Process Working Set Size fix executed, Working Set Size remains unchanged at ~ for process ~ on node ~",
        // Event type's customization string
        "FXNOWS, Fix - No-change Working Set Limit",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed an Adjust Working Set Size Fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix.  The Fix Value slider was set to the current working set size of the process.",
        // P1
        "<WS Size>",
        // P2
        "<process>",
        // P3
        "<node name>",
        // P4
        ""
    ),
    /**
     * Declared after FXNOWS rather than in its alphabetical place. Ordinal follows declaration, so
     * lessThan and greaterThan place it after every FXNO entry, and moving it changes those
     * results. In "(0x~)" the 0x is literal, so P4 supplies hex digits only.
     */
    FXKERR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Error executing ~ fix for node ~, ~ (0x~)",
        // Event type's customization string
        "FXKERR, error executing fix",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager tried to perform a fix, but the fix failed for the specified reason.",
        // Threshold hint is one use scenario
        "The error messages is from an error status returned from the fix.  The event text will also be recorded in the Event Log.",
        // P1
        "<data collection>",
        // P2
        "<node name>",
        // P3
        "<error message>",
        // P4
        "<fix status>"
    ),
    FXMVDV (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Cancel Mount Verify on Disk Volume fix executed for disk volume ~ on node ~",
        // Event type's customization string
        "FXMVDV, Fix - Cancel Mount Verify on Disk Volume",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary, Disk Volume Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Cancel Mount Verify on Disk Volume fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. The disk volume can now be dismounted by a $ DISMOUNT/ABORT command.",
        // P1
        "<disk name>",
        // P2
        "<node name>",
        // P3
        "",
        // P4
        ""
    ),
    FXMVSM (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Cancel Mount Verify on Shadow Set Member fix executed for disk volume ~ on node ~",
        // Event type's customization string
        "FXMVSM, Fix - Cancel Mount Verify on Shadow Set Member",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Disk Status Summary, Disk Volume Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Cancel Mount Verify on Shadow Set Member fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. The shadow set member is ejected from the shadow set automatically, and is the equivalent of $ SET SHADOW/FORCE_REMOVAL command.",
        // P1
        "<disk name>",
        // P2
        "<node name>",
        // P3
        "",
        // P4
        ""
    ),
    FXPGWS (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Purge Working Set fix executed for process ~ on node ~",
        // Event type's customization string
        "FXPGWS, Fix - Purge Working Set",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Purge Working Set fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. The purged process might page fault to retrieve memory it needs for current processing.",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "",
        // P4
        ""
    ),
    FXPRIV (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "No privilege to apply fix on node ~",
        // Event type's customization string
        "FXPRIV, Fix - No privilege to apply",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "UNSUCCESSFUL fix",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager cannot perform a fix on the node due to no CMKRNL privilege or to unmatched security triplets.",
        // Threshold hint is one use scenario
        "See Chapter 6 of the Availabilty Manager Manual for details about setting up security.",
        // P1
        "<node name>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    FXQUOR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Adjust Quorum fix executed on node ~",
        // Event type's customization string
        "FXQUOR, Fix - Adjust Quorum",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary, CPU Mode Summary, CPU Process, Memory, I/O Summary, I/O Page Faults, Cluster Transition ",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed an Adjust Quorum fix on the node.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. Use this fix when you find many processes in RWCAP state on a cluster node.",
        // P1
        "<node name>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    FXRESM (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Resume Process Fix executed for process ~ on node ~",
        // Event type's customization string
        "FXRESM, Fix - Resume Process",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Resume Process fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix.  If the process returns to suspend state, check the AUDIT_SERVER process for problems.",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "",
        // P4
        ""
    ),
    FXSUSP (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Suspend Process fix executed for process ~ on node ~",
        // Event type's customization string
        "FXSUSP, Fix - Suspend Process",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary, CPU Process State, Memory, I/O Summary, Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has successfully performed a Suspend Process fix on the process.",
        // Threshold hint is one use scenario
        "This is an informational message to indicate a successful fix. Do not suspend system processes.",
        // P1
        "<process>",
        // P2
        "<node name>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The fix name is P1 because the message opens with the fix that timed out.
     */
    FXTIMO (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ has timed out for node ~",
        // Event type's customization string
        "FXTIMO, Fix timeout",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager tried to perform a fix, but the node sent no acknowledgment for the fix within the timeout period.",
        // Threshold hint is one use scenario
        "This event can occur if the network is congested, if some problem is causing the node not to respond, or if the fix request failed to reach the node; for a process fix, the process may be hung.  Confirm the connection to the node, and reapply the fix if appropriate.",
        // P1
        "<fix name>",
        // P2
        "<node name>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The 0x in "0x~" is literal, so P3 supplies only the hex digits.
     */
    FXUERR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Unknown error code has been returned for ~ for node ~, status returned = 0x~",
        // Event type's customization string
        "FXUERR, unknown error code for fix",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager tried to perform a fix, but the fix failed for an unexpected reason.",
        // Threshold hint is one use scenario
        "Please contact your customer support representative with the text of this event.  The event text will also be recorded in the Event Log.",
        // P1
        "<data collection>",
        // P2
        "<node name>",
        // P3
        "<fix status>",
        // P4
        ""
    ),
    /**
     * Severity 80 and a threshold of 200 alignment faults per second. All four P slots are empty
     * although the format keeps one ~ mark; every node-level HI entry follows this same pattern.
     */
    HIALNR (
        // Event type's severity
        80,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        200,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ alignment fault rate is high",
        // Event type's customization string
        "HIALNR, high alignment fault rate",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_MEMORY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Alignment faults per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "System Overview",
        // Threshold rule is the rule that determines a threshold trigger
        "The node's average alignment fault rate exceeds the threshold.",
        // Threshold hint is one use scenario
        "Alignment faults are executable images accessing data that is not naturally aligned (the address of the data field is not evenly divisible by the size of the data field).  Alignment faults must be processed by the system, and slow performance.  Use FLT commands of the $ ANALYZE/SYSTEM command to find out the origin of the faults.  If possible, obtain newer versions of the applications causing the faults.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Occurrence 4 with a threshold of 200 buffered I/Os per second. HIDIOR uses the same
     * threshold with occurrence 3.
     */
    HIBIOR (
        // Event type's severity
        60,
        // Event type's occurrence
        4,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        200,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ buffered I/O rate is high",
        // Event type's customization string
        "HIBIOR, high buffered I/O rate",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_IO_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Buffered I/Os per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The node's average buffered I/O rate exceeds the threshold.",
        // Threshold hint is one use scenario
        "A high buffered I/O rate can cause high system overhead. If this is affecting overall system performance, use the I/O Summary to determine high buffered I/O processes, and adjust their priorities or suspend them as needed.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * HICMOQ and HICOMQ keep identical numbers (severity 65, occurrence 2, threshold 2 processes)
     * and differ only in the queue named.
     */
    HICMOQ (
        // Event type's severity
        65,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        2,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ many processes in COMO state waiting for a CPU",
        // Event type's customization string
        "HICMOQ, many processes in COMO state waiting for a CPU",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Process(es) in COMO queue",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average number of processes on the node in the COMO queue exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the CPU Process Summary to determine which processes are competing for a CPU and memory resources.  Possible adjustments include changing process priorities and suspending processes.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HICOMQ (
        // Event type's severity
        65,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        2,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ many processes in COM state waiting for a CPU",
        // Event type's customization string
        "HICOMQ, many processes in COM state waiting for a CPU",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Process(es) in COM queue",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average number of processes on the node in the COM queue exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the CPU Process Summary to determine which processes are competing for CPU resources.  Possible adjustments include changing process priorities and suspending processes.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HIDIOR (
        // Event type's severity
        60,
        // Event type's occurrence
        3,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        200,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ direct I/O rate is high",
        // Event type's customization string
        "HIDIOR, high direct I/O rate",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_IO_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Direct I/Os per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average direct I/O rate on the node exceeds the threshold.",
        // Threshold hint is one use scenario
        "A high direct I/O rate can cause high system overhead. If this is affecting overall system performance, use the I/O Summary to determine high direct I/O processes,and adjust their priorities or suspend them as needed.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HIHRDP (
        // Event type's severity
        75,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ hard page fault rate is high",
        // Event type's customization string
        "HIHRDP, high hard page fault rate",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_MEMORY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Hard page faults per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average hard page fault rate on the node exceeds the threshold.",
        // Threshold hint is one use scenario
        "A high hard page fault indicates that the free or modified page list is too small.  Check Chapter 6 of the Availabilty Manager Manual for possible actions. ",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HIMWTQ (
        // Event type's severity
        65,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ many processes waiting in MWAIT",
        // Event type's customization string
        "HIMWTQ, many processes waiting in MWAIT",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Process(es) in MWAIT queue(s)",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average number of processes on the node in the miscellaneous wait (MWAIT) queues exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the CPU and Single Process Summary to determine which resource is awaited.  See Chapter 6 of the Availabilty Manager Manual for more information about wait states.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * HINTER and HIPINT measure the same mode. The Primary CPU variant defaults to 65 percent
     * where the node-wide one defaults to 10. HMPSYN and HPMPSN pair the same way.
     */
    HINTER (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        10,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ interrupt mode time is high",
        // Event type's customization string
        "HINTER, high interrupt mode time",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_MODES_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time in interrupt mode",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the node spends in interrupt mode exceeds the threshold.",
        // Threshold hint is one use scenario
        "Consistently high interrupt time prohibits processes from obtaining CPU time.  Determine which device or devices are overusing this mode.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HIPFWQ (
        // Event type's severity
        65,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        2,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ many processes waiting in PFW state",
        // Event type's customization string
        "HIPFWQ, many processes waiting in PFW state",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Process(es) in PFW state",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average number of processes on the node that are waiting to page in more memory exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the CPU Process States and Memory Summary to determine which processes are in the PFW state.  PFW processes could be constrained by too little physical memory, too restrictive working set quotas, or lack of available page file space.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HIPINT (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        65,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ interrupt mode time is high on Primary CPU",
        // Event type's customization string
        "HIPINT, high interrupt mode time on Primary CPU",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_MODES_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time in interrupt mode",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the node spends in interrupt mode exceeds the threshold.",
        // Threshold hint is one use scenario
        "Consistently high interrupt time on the Primary CPU can slow down IO and servicing various systems in OpenVMS.  Enabling Fast Path helps distribute the servicing of interrupts from I/O among the CPUs on the node.  Also, determine which device or devices are overusing this mode.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Percent integer thresholds use a maximum of 1000 rather than the 1073741823 used for counts.
     * Example: with 500 process slots, 410 in use is 82%, above the default of 80.
     */
    HIPRCT (
        // Event type's severity
        80,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        80,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ number of processes is high",
        // Event type's customization string
        "HIPRCT, high processes count",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent maximum processes",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any Window",
        // Threshold rule is the rule that determines a threshold trigger
        "The percentage of available process slots exceeds the threshold",
        // Threshold hint is one use scenario
        "Delete whatever processes are running unnecessarily.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HIPWIO (
        // Event type's severity
        60,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ paging write I/O rate is high",
        // Event type's customization string
        "HIPWIO, high paging write I/O rate",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_IO_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Page file writes per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average paging write I/O rate on the node exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the Process I/O and Memory Summary to determine which processes are writing to the page file excessively, and decide whether their working sets need adjustment.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HIPWTQ (
        // Event type's severity
        65,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ many processes waiting in COLPG or FPG state",
        // Event type's customization string
        "HIPWTQ, many processes waiting in COLPG or FPG state",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Process(es) in COLPG or FPG state",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average number of processes on the node that are waiting for free memory exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the CPU Process States and Memory Summary to determine which processes are in the COLPG or FPG state.  COLPG processes could be constrained by too little physical memory, too restrictive working set quotas, or lack of available page file space.  FPG processes indicate that too little physical memory is available.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HISYSP (
        // Event type's severity
        80,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        25,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ system page fault rate is high",
        // Event type's customization string
        "HISYSP, high system page fault rate",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_MEMORY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "System page faults per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The node's average page fault rate for pageable system areas exceeds the threshold.",
        // Threshold hint is one use scenario
        "These page faults are from pageable sections in loadable executive images, paged pool, and the global page table.  The system parameter SYSMWCNT might be set too low.  Use AUTOGEN to adjust this parameter.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HITTLP (
        // Event type's severity
        70,
        // Event type's occurrence
        5,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        400,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ total page fault rate is high",
        // Event type's customization string
        "HITTLP, high total page fault rate",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_MEMORY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Total page faults per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average total page fault rate on the node exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the Memory Summary to find the page faulting processes, and make sure that their working sets are set correctly.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HMPSYN (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        10,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ MP synchronization mode time is high",
        // Event type's customization string
        "HMPSYN, high MP synchronization mode time",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_MODES_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time in MP Synch mode",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the node handles multiprocessor (MP) synchronization exceeds the threshold.",
        // Threshold hint is one use scenario
        "High synchronization time prevents other devices and processes from obtaining CPU time.  Determine which spinlocks are overusing this mode.  Executing SYS$EXAMPLES:SPL.COM shows which spinlocks are being used.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    HPMPSN (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        65,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ MP synchronization mode time is high on Primary CPU",
        // Event type's customization string
        "HPMPSN, high MP synchronization mode time on Primary CPU",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_MODES_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time in MP Synch mode",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the node handles multiprocessor (MP) synchronization exceeds the threshold.",
        // Threshold hint is one use scenario
        "High synchronization time prevents other devices and processes from obtaining CPU time.  This is especially critical for the Primary CPU, which is the only CPU that does certain tasks on OpenVMS.  Determine which spinlocks are overusing this mode.  Executing SYS$EXAMPLES:SPL.COM shows which spinlocks are being used.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Every "Percent time waiting" entry uses a 0 to 1000 range with step 1 and a default of 50.
     */
    KTHIMD (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting for inner-mode semaphore",
        // Event type's customization string
        "KTHIMD, kernel thread waiting for inner-mode semaphore",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time that the kernel thread waits for the inner-mode semaphore exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use SDA to determine which kernel thread of the process has the semaphore.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * LCKBLK, LCKCNT and LCKWAT have no thresholds; every threshold slot holds -1.
     */
    LCKBLK (
        // Event type's severity
        80,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ blocking resource ~",
        // Event type's customization string
        "LCKBLK, lock blocking",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_LOCK_CONTENTION_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Lock Contention",
        // Threshold rule is the rule that determines a threshold trigger
        "The process holds the highest priority lock in the resource's granted lock queue. This lock is blocking all other locks from gaining access to the resource.",
        // Threshold hint is one use scenario
        "Use the Single Process pages to determine what the process is doing. If the process is in an RWxxx state that indicates a process quota has been exhausted, try raising that quota with the Fix dialog box.  Another option is to try exiting the image or deleting the process from the same dialog box.  If this fails, crashing the blocking node might be the only other effective fix option.",
        // P1
        "<process>",
        // P2
        "<resource name>",
        // P3
        "",
        // P4
        ""
    ),
    LCKCNT (
        // Event type's severity
        80,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ possible contention for resource ~",
        // Event type's customization string
        "LCKCNT, lock contention",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_LOCK_CONTENTION_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Lock Contention",
        // Threshold rule is the rule that determines a threshold trigger
        "The resource has a contention situation, with multiple locks competing for the same resource. The competing locks are the currently granted lock and those that are waiting in the conversion or waiting queue.",
        // Threshold hint is one use scenario
        "Use Lock Contention to investigate a potential lock contention situation.  Locks for the same resource could have the NODLCKWT wait flag enabled and could be on every member of the cluster. This is usually not a lock contention situation, and the offending locks can be filtered out.",
        // P1
        "<resource name>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The only lock entry shown on the node summary panel instead of lock contention, and the only
     * one with all four P slots filled.
     */
    LCKWAT (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting for resource ~ granted to ~ on node ~",
        // Event type's customization string
        "LCKWAT, lock waiting",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Lock Contention",
        // Threshold rule is the rule that determines a threshold trigger
        "The process that has access to the resource is blocking the process that is waiting for it.  Once the blocking process releases its access, the next highest lock request acquires the blocking lock. ",
        // Threshold hint is one use scenario
        "If the blocking process holds the resource too long, check to see that the process is working correctly; if not, consider using one of the fixes to solve the problem. ",
        // P1
        "<process>",
        // P2
        "<resource name>",
        // P3
        "<process>",
        // P4
        "<node>"
    ),
    /**
     * Two thresholds joined by "or" in the rule: fewer than 5 remaining, or more than 80% used.
     * With ASTLM 20 and 16 in use, 4 remain (below 5) while use is exactly 80%, not above it, so
     * the count alone meets the rule. With ASTLM 200 and 170 in use, 30 remain but use is 85%, so
     * the percent alone meets it.
     */
    LOASTQ (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        5,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its ASTLM process quota",
        // Event type's customization string
        "LOASTQ, process has used most of ASTLM quota",
        // Event type's class
        EventClass.QUOTA,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_PROCESS_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "ASTs to be performed",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent ASTs to ASTLM used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of asynchronous system traps (ASTs) the process can request is below the first threshold, or the percentage of ASTs used compared to the allowed quota is above the second threshold.",
        // Threshold hint is one use scenario
        "If the amount used reaches the quota, the process enters RWAST state.  If the process requires a higher quota, increase the ASTLM quota for the process in the UAF file. (ASTLM is only a count; system resources are not compromised by increasing this count.)",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Same 5 and 80 defaults as LOASTQ, shown on the process quota panel.
     */
    LOBIOQ (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        5,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its BIOLM process quota",
        // Event type's customization string
        "LOBIOQ, process has used most of BIOLM quota",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_PROCESS_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Buffered I/Os to be performed",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent BIOs to BIOLM used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of buffered I/Os (BIOs) the process can request is below the first threshold, or the percentage of BIOs used is above the second threshold.",
        // Threshold hint is one use scenario
        "If the number of BIOs used reaches the limit, the process enters RWAST state.  If the process requires a higher quota, you can increase the BIOLM quota for the process in the UAF file. (BIOLM is only a count; system resources are not compromised by increasing this count.)",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The count default is 20 bytes, so the percent usually decides. With BYTLM 10,000 and 8,500
     * in use, 1,500 bytes remain (not below 20) but use is 85%, above 80.
     */
    LOBYTQ (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        20,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its BYTLM job quota",
        // Event type's customization string
        "LOBYTQ, process has used most of BYTLM quota",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_JOB_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Bytes remaining to process",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent bytes to BYTLM used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Process Summary or Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of bytes for the buffered I/O byte count (BYTCNT) that the process can request is below the first threshold, or the percentage of bytes used is above the second threshold.",
        // Threshold hint is one use scenario
        "If the BYTCNT reaches the limit, the process enters RWAST state.  If the process requires a higher quota, you can raise the BYTLM quota for the process in the UAF file. (BYTLM is the number of bytes in nonpaged pool used for buffered I/O.)",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * With DIOLM 30 and 26 in use, 4 remain (below 5) and use is about 87% (above 80), so both
     * rules are met. This entry is shown on the wait states panel rather than a quota panel.
     */
    LODIOQ (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        5,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its DIOLM process quota",
        // Event type's customization string
        "LODIOQ, process has used most of DIOLM quota",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_WAIT_STATES,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Direct I/Os to be performed",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent DIOs to DIOLM used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of direct I/Os (DIOs) the process can request is below the first threshold, or the percentage of DIOs used is above the second threshold.",
        // Threshold hint is one use scenario
        "If the number of DIOs used reaches the limit, the process enters RWAST state.  If the process requires a higher quota, you can increase the DIOLM quota for the process in the UAF file. (DIOLM is only a count; system resources are not compromised by increasing this count.)",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * With ENQLM 2,000 and 1,700 in use, 300 remain (not below 5) but use is 85%, so the percent
     * alone meets the rule.
     */
    LOENQU (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        5,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its ENQLM job quota",
        // Event type's customization string
        "LOENQU, process has used most of ENQLM quota",
        // Event type's class
        EventClass.QUOTA,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_JOB_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "ENQs to be performed",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent resources queued to ENQLM used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of lock enqueues (ENQs) the process can request is below the first threshold, or the percentage of ENQs used is above the second threshold.",
        // Threshold hint is one use scenario
        "If the number of enqueues reaches the limit, the process cannot queue any more locks.  If the process requires a higher quota, increase the ENQLM quota for the process in the UAF file.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * With FILLM 10 and 9 files open, 1 remains (below 2) and use is 90% (above 80), so both rules
     * are met.
     */
    LOFILQ (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        2,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its FILLM job quota",
        // Event type's customization string
        "LOFILQ, process has used most of FILLM quota",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_JOB_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Files to be opened by process",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent files open to FILLM used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of files the process can open is below the first threshold, or the percentage of files open is above the second threshold.",
        // Threshold hint is one use scenario
        "If the number of open files reaches the limit, the process must first close some files before being allowed to open new ones. If the process requires a higher quota, increase the FILLM quota for the process in the UAF file.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Float threshold only; the integer slots hold -1. Example: 200,000 free pages out of
     * 1,000,000 is 20% free, below 25.
     */
    LOMEMY (
        // Event type's severity
        80,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        25,
        // Event type's format string
        "~ free memory is low",
        // Event type's customization string
        "LOMEMY, free memory is low",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_MEMORY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "Percent free memory",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "For the node, the percentage of free memory compared to total memory is below the threshold.",
        // Threshold hint is one use scenario
        "Use the automatic Purge Working Set fix, or use the Memory and CPU Summary to select processes that are either not currently executing or not page faulting, and purge their working sets.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * With PGFLQUOTA 10,000 and 9,600 pages used, 400 remain (below 500) and use is 96%, so both
     * rules are met.
     */
    LOPGFQ (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        500,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its PGFLQUOTA job quota",
        // Event type's customization string
        "LOPGFQ, process has used most of PGFLQUOTA quota",
        // Event type's class
        EventClass.QUOTA,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_JOB_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Pages allowed to use remaining",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent pages used to PGFLQUOTA used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of pages the process can allocate from the system page file is below the first threshold, or the percentage of pages allocated is above the second threshold. ",
        // Threshold hint is one use scenario
        "If the process requires a higher limit, you can raise the PGFLQUOTA quota for the process in the UAF file.  This value limits the number of pages in the system page file that the account's processes can use. ",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Both thresholds here count what remains and trip when it falls below them. A 100,000-page
     * file with 9,000 free is 9% remaining, under 10, even though 9,000 pages is far above 200.
     */
    LOPGSP (
        // Event type's severity
        90,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        200,
        // Event type's floating point threshold
        10,
        // Event type's format string
        "~ ~ page file space is low",
        // Event type's customization string
        "LOPGSP, low page file space",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_PAGE_SWAP_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Pages remaining",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent pages remaining",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Page/Swap File Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of pages in  the system page file is below the first threshold, or the percentage of page file space remaining is below the second threshold.",
        // Threshold hint is one use scenario
        "Extend the size of this page file, or create a new page file to allow new processes to use this new page file.",
        // P1
        "<pagefile>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * With PRCLM 4 and 3 subprocesses created, 1 remains (below 2) while use is 75% (not above
     * 80), so only the count rule is met.
     */
    LOPRCQ (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        2,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its PRCLM job quota",
        // Event type's customization string
        "LOPRCQ, process has used most of PRCLM quota",
        // Event type's class
        EventClass.QUOTA,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_JOB_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Subprocess(es) to be created",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent subprocess(es) created to PRCLM used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of subprocesses the current process is allowed to create is below the first threshold, or the percentage of created subprocesses is above the second threshold. ",
        // Threshold hint is one use scenario
        "If the number of subprocesses reaches the limit, the process is not allowed to create more subprocesses. If the process requires a higher quota, increase the PRCLM quota for the process in the UAF file.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * No thresholds. P1 and P2 fill the second and third ~ marks: the virtual circuit name, then
     * the remote node.
     */
    LOSTVC (
        // Event type's severity
        90,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ lost virtual circuit (~) to node ~",
        // Event type's customization string
        "LOSTVC, lost VC",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CLUSTER_SUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Cluster Transition",
        // Threshold rule is the rule that determines a threshold trigger
        "The virtual circuit (VC) between the listed nodes has been lost.",
        // Threshold hint is one use scenario
        "Check to see whether the second node listed has failed or whether the connection between the nodes is broken. (The VC name listed in parentheses is the communication link between the nodes.)",
        // P1
        "<VC Name>",
        // P2
        "<Remote Node>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * A 10,000-page file with 2,500 free is 25% remaining, under 30, while 2,500 pages is well
     * over 500, so the percent alone meets the rule.
     */
    LOSWSP (
        // Event type's severity
        95,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        500,
        // Event type's floating point threshold
        30,
        // Event type's format string
        "~ ~ swap file space is low",
        // Event type's customization string
        "LOSWSP, low swap file space",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_PAGE_SWAP_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Pages remaining",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent pages remaining",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Page/Swap File Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of pages in the system page file is below the first threshold, or the percentage of page file space remaining is below the second threshold.",
        // Threshold hint is one use scenario
        "Increase the size of this page file, or create a new page file to allow new processes to use this new page file.",
        // P1
        "<pagefile>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Per the rule text, TQE use counts timer entries plus temporary common event flag clusters.
     * With TQELM 20, 14 timers and 2 clusters give 16 used: 4 remain (below 5) and use is exactly
     * 80% (not above it), so only the count rule is met.
     */
    LOTQEQ (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        5,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its TQELM job quota",
        // Event type's customization string
        "LOTQEQ, process has used most of TQELM quota",
        // Event type's class
        EventClass.QUOTA,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_JOB_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Timer Queue insertions to be performed",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent timers queued to TQELM used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The TQE quota used is the sum of:\n  o The timer queue entries (TQEs) that the process can request and\n  o The number of temporary common event flag clusters\nThis TQE quota remaining is below the first threshold, or the percentage of TQE quota used is above the second threshold.",
        // Threshold hint is one use scenario
        "If the quantity reaches the limit, the process enters the TQELM Wait state (other OpenVMS process displays show this state as MUTEX).  If the process requires a higher quota, increase the TQELM quota for the process in the UAF file.  (TQELM is only a count; system resources are not compromised by increasing this limit.)",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The thresholds are 1000 blocks or 1%. A 2,000,000-block volume with 15,000 free has 0.75%
     * left and trips on the percent alone. A 50,000-block volume with 900 free has 1.8% left and
     * trips on the count alone.
     */
    LOVLSP (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        1000,
        // Event type's floating point threshold
        1,
        // Event type's format string
        "~ ~(~) disk volume free space is low",
        // Event type's customization string
        "LOVLSP, low disk volume free space",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_VOLUME_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Blocks remaining",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent blocks remaining",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Disk Volume Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining number of blocks on the volume is below the first threshold, or the percentage of free blocks remaining on the volume is below the second threshold.\n\n** Note ** For accurate evaluation of this event in an OpenVMS cluster, Disk Volume data must be collected over the entire cluster.  This requirement is necessary because the free space for a disk volume is stored in a lock resource on only one of the nodes in the cluster, so all the nodes must be examined to find the free space.\nTo enable disk volume data collection over all the nodes in the cluster, right-click on the AMDS group name for the cluster in the System Overview pane and click on Customize..., or at the OpenVMS level by clicking on the Customize menu item in the System Overview pane.  In the Data Collection tab, check the Collect checkbox for the Disk Volume data collection to enable background data collection.",
        // Threshold hint is one use scenario
        "You must free up some disk volume space.  If your intention is that the volume be filled, such as a disk dedicated to page or swap files, then you can filter that volume from the display.",
        // P1
        "<device name>",
        // P2
        "<volume name>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The threshold applies to VOTES minus QUORUM. VOTES 7 with QUORUM 7 gives 0, below 1. VOTES 8
     * gives 1, which is not below it.
     */
    LOVOTE (
        // Event type's severity
        95,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ VOTES count is close to or below QUORUM.",
        // Event type's customization string
        "LOVOTE, low VOTES to QUORUM count",
        // Event type's class
        EventClass.CLUSTER,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CLUSTER_SUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Votes",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Cluster Transition",
        // Threshold rule is the rule that determines a threshold trigger
        "The difference between the number of VOTES and the QUORUM in the cluster is below the threshold.",
        // Threshold hint is one use scenario
        "Check to see whether voting members have failed.  To avoid the hang that results if VOTES goes below QUORUM, use the Adjust Quorum fix.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Unlike the LO quota entries, the rule joins its two thresholds with "and". 12 faults per
     * second at 95% of WSEXTENT meets both (above 10 and above 90). 12 faults per second at 85%
     * does not.
     */
    LOWEXT (
        // Event type's severity
        10,
        // Event type's occurrence
        4,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        10,
        // Event type's floating point threshold
        90,
        // Event type's format string
        "~ ~ working set extent is too small",
        // Event type's customization string
        "LOWEXT, low process working set extent",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_WORKING_SET,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Page fault(s) per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent WSCount of WSExtent used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Memory or Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The process page fault rate exceeds the threshold, and the percentage of working set size exceeds the threshold.",
        // Threshold hint is one use scenario
        "This event indicates that the WSEXTENT value in the UAF file might be too low.  The process needs more physical memory but cannot obtain it; therefore, the process page faults excessively.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Both thresholds must be exceeded. The float range runs to 10000 because the ratio can pass
     * 100: a working set of 3,000 pages against a WSQUOTA of 1,800 is about 167%, over 150. The
     * integer maximum here is 65536 rather than 1073741823.
     */
    LOWSQU (
        // Event type's severity
        40,
        // Event type's occurrence
        3,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        150,
        // Event type's format string
        "~ ~ working set quota is too small",
        // Event type's customization string
        "LOWSQU, low process working set quota",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_WORKING_SET,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Page faults per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        65536,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "Percent WSSize over WSQuota",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        10000,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Memory or Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The process page fault rate exceeds the first threshold, and the percentage of working set size exceeds the second threshold.",
        // Threshold hint is one use scenario
        "This event indicates the process needs more memory but might not be able to obtain it because either of the following is true:\n  o the WSQUOTA value in the UAF file is set too low for the size of memory allocation requests, or\n  o the system is memory-constrained.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    LRGHSH (
        // Event type's severity
        85,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ lock hash table too large ~ entries",
        // Event type's customization string
        "LRGHSH, large hash table",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_LOCK_CONTENTION_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Lock Contention",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager cannot investigate the node's resource hash table (RESHASHTBL), which is either too sparse or too dense to investigate efficiently.",
        // Threshold hint is one use scenario
        "This event indicates that the Availabilty Manager will use too many collection iterations to analyze lock contention situations efficiently.  Make sure that the SYSGEN parameter RESHASHTBL is set correctly for the node.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Shown on no panel, like the other node-version and library entries.
     */
    MINCAP (
        // Event type's severity
        80,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ capability version of ~ is less than the minimum required version of ~",
        // Event type's customization string
        "MINCAP, capability version below minimum required",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NO_DISPLAY,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "The capability version of the OpenVMS Data Collector is below the version required by the Data Analyzer.",
        // Threshold hint is one use scenario
        "Install the current version of the Data Collector on the OpenVMS system.",
        // P1
        "<DC cap version>",
        // P2
        "<DA required cap version>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Severity 0 and no actions, like CFGDON and CHGMAC. P1 fills the second ~ mark.
     */
    NEWMAC (
        // Event type's severity
        0,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ discovered new MAC address ~ for node",
        // Event type's customization string
        "NEWMAC, discovered new MAC address",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_NODESUMMARY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has discovered a new MAC address for the node.",
        // Threshold hint is one use scenario
        "This is an informational event to indicate that a new MAC has been discovered for the node.  This is usually done when a multicase Hello packet has a different MAC address.  OpenVMS nodes may have the MAC address changed for a number of reasons which include starting DECnet.",
        // P1
        "<new MAC address>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Not customizable. Together with NULLEV it is the only entry in the INTERNAL class. All four
     * P slots read "<user specified>" and are printed after the fixed text.
     */
    NOEVNT (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "No event entry for this event, P1-P4 = ~ ~ ~ ~",
        // Event type's customization string
        "NOEVNT, no event entry for this event",
        // Event type's class
        EventClass.INTERNAL,
        // Which panel displays the data of the event
        EventDataDisplay.INTERNAL_ERROR,
        // Whether or not this event can be customized
        false,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "This event has no associated event entry.",
        // Threshold hint is one use scenario
        " ",
        // P1
        "<user specified>",
        // P2
        "<user specified>",
        // P3
        "<user specified>",
        // P4
        "<user specified>"
    ),
    NOPGFL (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ has no page file",
        // Event type's customization string
        "NOPGFL, no page file",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_PAGE_SWAP_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Page/Swap File Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager cannot find a page file on the node.",
        // Threshold hint is one use scenario
        "Use SYSGEN to create and connect a page file on the node.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * P3 is the node name, as in UEXPLB; the other library entries stop at two parameters.
     */
    NOPLIB (
        // Event type's severity
        100,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Program library for OpenVMS ~ ~ not found for node ~",
        // Event type's customization string
        "NOPLIB, program library not found",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NO_DISPLAY,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "The program library for the combination of hardware architecture and OpenVMS version was not found.",
        // Threshold hint is one use scenario
        "Check to see that all the program library files exist in the program library directory.",
        // P1
        "<hardware arch>",
        // P2
        "<VMS version>",
        // P3
        "<nodename>",
        // P4
        ""
    ),
    NOPRIV (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Not allowed to monitor node ~",
        // Event type's customization string
        "NOPRIV, not allowed to monitor node",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NO_DISPLAY,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager cannot monitor the node due to unmatched security triplets.",
        // Threshold hint is one use scenario
        "See Chapter 6 of the Availabilty Manager Manual for details on setting up security.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    NOPROC (
        // Event type's severity
        90,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ cannot find process named: ~",
        // Event type's customization string
        "NOPROC, cannot find process",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager cannot find the process name selected in the Process Name Search dialog box on the Node Summary page.",
        // Threshold hint is one use scenario
        "This event can occur because the listed process no longer exists, or the process name is listed incorrectly in the dialog box.",
        // P1
        "<process name>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    NOSWFL (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ has no swap file",
        // Event type's customization string
        "NOSWFL, no swap file",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_PAGE_SWAP_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Page/Swap File Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager cannot find a swap file on the node.",
        // Threshold hint is one use scenario
        "If you do not use swap files, you can ignore this event. Otherwise, use SYSGEN to create and connect a swap file for the node.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Not customizable and shown on the internal error panel, like NOEVNT. All P slots are empty.
     */
    NULLEV (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ no event entry for this event, P1-P4 = ~ ~ ~ ~",
        // Event type's customization string
        "NULLEV, inhibit event posting",
        // Event type's class
        EventClass.INTERNAL,
        // Which panel displays the data of the event
        EventDataDisplay.INTERNAL_ERROR,
        // Whether or not this event can be customized
        false,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "A data handler wishes to repress an event.",
        // Threshold hint is one use scenario
        "Should not be seen by customers.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * No action is listed, so this event does not name OPCOM, the channel whose failure it
     * reports.
     */
    OPCERR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ Failed to send event to OPCOM, status = ~",
        // Event type's customization string
        "OPCERR, failed to send event to OPCOM",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.INTERNAL_ERROR,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The Data Collector was unable to send an event to OPCOM.",
        // Threshold hint is one use scenario
        "This event can occur if the Availability Manager has not been configured properly, including missing shareable images, or incorrectly defined logical names.  Or the user may not have sufficient privileges, or quotas.  Or too many events may be waiting to be escalated via OPCOM.",
        // P1
        "<error status>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Same layout as OPCERR: one error value as P1 and an empty action set.
     */
    OVOERR (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ Failed to send event event HP OpenView, reason = ~",
        // Event type's customization string
        "OVOERR, failed to send event to OpenView",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.INTERNAL_ERROR,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The Data Collector was unable to send an event to the HP OpenView server.",
        // Threshold hint is one use scenario
        "This event can occur if the Availability Manager has not been configured properly, including missing shareable images, or incorrectly defined logical names.  Or an HP OpenView policy/template may not have been properly deployed, or there was some other problem communicating to, or within HP OpenView.  Or the user may not have sufficient privileges, or quotas.  Or too many events may be waiting to be escalated via HP OpenView.",
        // P1
        "<error status>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PKTCER (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Packet checksum verification failed at node ~.",
        // Event type's customization string
        "PKTCER, packet checksum error",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NO_DISPLAY,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The data packet sent to the remote node was not received correctly and failed to pass checksum verification.",
        // Threshold hint is one use scenario
        "The data packet was corrutped when it was received at the remote node.  The most likely cause is a network hardware failure.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PKTFER (
        // Event type's severity
        99,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.noneOf(EventActions.class),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Packet for program ~ is not in the correct format; sent and received lengths are ~ and ~",
        // Event type's customization string
        "PKTFER, packet format error",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NO_DISPLAY,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any",
        // Threshold rule is the rule that determines a threshold trigger
        "The data packet sent to the remote node was not in the correct format for the remote node to process.",
        // Threshold hint is one use scenario
        "Please contact your customer support representative with the full text of the event, the version of Availabilty Manager, the configuration of the node running the Availabilty Manager, and the configuration of the nodes being monitored.",
        // P1
        "<program>",
        // P2
        "<sent length>",
        // P3
        "<received length>",
        // P4
        ""
    ),
    PLIBNP (
        // Event type's severity
        100,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "No privilege to access program library for OpenVMS ~ ~",
        // Event type's customization string
        "PLIBNP, no privilege to access program library",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.INTERNAL_ERROR,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "Unable to access the program library.",
        // Threshold hint is one use scenario
        "Check to see that the Availabilty Manager has the correct security access to the program library file.",
        // P1
        "<hardware arch>",
        // P2
        "<VMS version>",
        // P3
        "",
        // P4
        ""
    ),
    PLIBUR (
        // Event type's severity
        100,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Unable to read program library for OpenVMS ~ ~",
        // Event type's customization string
        "PLIBUR, unable to read program library",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.INTERNAL_ERROR,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "Unable to read the program library for the combination of hardware architecture and OpenVMS version.",
        // Threshold hint is one use scenario
        "The program library is either corrupt or from a different version of the Availabilty Manager.  Reinstall the product. ",
        // P1
        "<hardware arch>",
        // P2
        "<VMS version>",
        // P3
        "",
        // P4
        ""
    ),
    PRBIOR (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        100,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ buffered I/O rate is high",
        // Event type's customization string
        "PRBIOR, high process buffered I/O rate",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_IO_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Buffered I/Os per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "I/O Summary or Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average buffered I/O rate of the process exceeds the threshold.",
        // Threshold hint is one use scenario
        "If the buffered I/O rate is affecting overall system performance, lowering the process priority or suspending the process would allow other processes to obtain access to the CPU.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRBIOW (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting for buffered I/O",
        // Event type's customization string
        "PRBIOW, process waiting for buffered I/O",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_EXECUTION_RATES,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting for a buffered I/O to complete exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use SDA on the node to ensure that the device to which the process is attempting buffered I/Os is still available and is not being overused.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCCMO (
        // Event type's severity
        60,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in COMO state",
        // Event type's customization string
        "PRCCMO, process waiting in COMO",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average number of processes on the node in the COMO queue exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the CPU Process Summary to determine which processes should be given more CPU time, and adjust process priorities and states accordingly. Use the Memory Summary to determine which processes should have memory reduced or suspended and outswapped to free memory.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCCOM (
        // Event type's severity
        60,
        // Event type's occurrence
        2,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in COM state",
        // Event type's customization string
        "PRCCOM, process waiting in COM state",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average number of processes on the node in the COM queue exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the CPU Process Summary to determine which processes should be given more CPU time, and adjust process priorities and states accordingly.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCCUR (
        // Event type's severity
        75,
        // Event type's occurrence
        3,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        80,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ has a high CPU rate",
        // Event type's customization string
        "PRCCUR, process has a high CPU rate",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time executing",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Process States or Single Process Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is currently executing in the CPU exceeds the threshold.",
        // Threshold hint is one use scenario
        "Make sure that the listed process is not looping or preventing other processes from gaining access to the CPU.  Adjust process priority or state as needed.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Severity 0 but with OPCOM listed, unlike CFGDON, CHGMAC and NEWMAC. A severity of 0 alone
     * does not mean an empty action set.
     */
    PRCFND (
        // Event type's severity
        0,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ has recently rediscovered process ~",
        // Event type's customization string
        "PRCFND, recently found process",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Node Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager has discovered the process name selected in the Process Name Search dialog box on the Node Summary page.",
        // Threshold hint is one use scenario
        "This event can occur because the listed process was recently discovered.",
        // P1
        "<process name>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCMUT (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting for a mutex",
        // Event type's customization string
        "PRCMUT, process waiting for a mutex",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting for a particular system mutex exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use SDA to determine which mutex the process is waiting for and the owner of the mutex.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCMWT (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in MWAIT",
        // Event type's customization string
        "PRCMWT, process waiting in MWAIT",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Mode Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is in a miscellaneous wait (MWAIT) state exceeds the threshold.",
        // Threshold hint is one use scenario
        "Various resource wait states are part of the collective wait state called MWAIT.  See the documentation for a listing of these states.  Which state the process is in is displayed in the CPU Process page and the Single Process page.\nCheck the Single Process pages to determine which resource the process is waiting for and whether the resource is still available.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The hint is a single space, not an empty string, as in NOEVNT. WINTRN uses "".
     */
    PRCPSX (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting during FORK operation",
        // Event type's customization string
        "PRCPSX, POSIX process waiting during fork operation",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process waits during a POSIX fork exceeds the threshold.",
        // Threshold hint is one use scenario
        " ",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Float threshold only (80); the integer slots hold -1.
     */
    PRCPUL (
        // Event type's severity
        40,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        80,
        // Event type's format string
        "~ ~ has used most of its CPULIM process quota",
        // Event type's customization string
        "PRCPUL, process has used most of CPULIM quota",
        // Event type's class
        EventClass.QUOTA,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_PROCESS_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "Percent CPULIM time used",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Single Process Summary",
        // Threshold rule is the rule that determines a threshold trigger
        "The remaining CPU time available for the process is below the threshold.",
        // Threshold hint is one use scenario
        "Make sure the CPU time allowed for the process is sufficient for its processing needs.  If not, increase the CPU quota in the UAF file.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCPWT (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in PWAIT",
        // Event type's customization string
        "PRCPWT, process waiting in PWAIT",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "CPU Process States or Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting to access the system page file database exceeds the threshold.",
        // Threshold hint is one use scenario
        "Check to make sure the system page file is large enough for all the resource requests being made.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCQUO (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting for a quota",
        // Event type's customization string
        "PRCQUO, process waiting for a quota",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_JOB_QUOTA,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting for a particular quota exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use the Single Process pages to determine which quota is too low. Then adjust the quotas of the account in the UAF file.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCRWA (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in RWAST",
        // Event type's customization string
        "PRCRWA, process waiting in RWAST",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting in the RWAST state exceeds the threshold. (RWAST indicates the process is waiting for an asynchronous system trap (AST) to complete.)",
        // Threshold hint is one use scenario
        "Use the Single Process pages to determine whether the RWAST state is because the process quota is set too low. If not, use SDA to determine if the RWAST state is due to a problem between the process and a physical device.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCRWC (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in RWCAP",
        // Event type's customization string
        "PRCRWC, process waiting in RWCAP",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting in the RWCAP state exceeds the threshold. (RWCAP indicates that the process is waiting for CPU capability.)",
        // Threshold hint is one use scenario
        "Processes are stalled because the CPU capabilities the processes are assigned to are unavailable. ",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCRWM (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in RWMBX",
        // Event type's customization string
        "PRCRWM, process waiting in RWMBX",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting in the RWMBX state exceeds the threshold. (RWMBX indicates the process is waiting to access a mailbox that is currently full or has insufficient buffer space.)",
        // Threshold hint is one use scenario
        "Use SDA to help determine which mailbox the process is waiting for.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCRWP (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in RWPAG, RWNPG, RWMPE, or RWMPB",
        // Event type's customization string
        "PRCRWP, process waiting in RWPAG, RWNPG, RWMPE, or RWMPB",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting in the RWPAG, RWNPG, RWMPE, or RWMPB state exceeds the threshold. (RWPAG and RWNPG are for processes waiting to allocate paged or nonpaged pool; RWMPE and RWMPB are for the modified page writer to write the modified page list.)",
        // Threshold hint is one use scenario
        "Processes in the RWPAG or RWNPG state can indicate you need to increase the size of paged or nonpaged pool, respectively. Processes in the RWMPB state indicate that the modified page writer cannot handle all the modified pages being generated. Refer to Chapter 6 of the Availabilty Manager Manual for suggestions. ",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCRWS (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting in RWSCS, RWCLU, or RWCSV",
        // Event type's customization string
        "PRCRWS, process waiting in RWSCS, RWCLU, or RWCSV",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting in the RWSCS, RWCLU, or RWCSV state exceeds the threshold. (RWCSV is for the cluster server; RWCLU is for the cluster transition; RWSCS is for cluster communications.  The process is waiting for a cluster event to complete.)",
        // Threshold hint is one use scenario
        "Use the Show Cluster utility to help investigate.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRCUNK (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting for a system resource",
        // Event type's customization string
        "PRCUNK, process waiting in unknown state",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_CPU_PROCESS_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting for an undetermined system resource exceeds the threshold.",
        // Threshold hint is one use scenario
        "The state in which the process is waiting is unknown to the Availabilty Manager.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRDIOR (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        60,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ direct I/O rate is high",
        // Event type's customization string
        "PRDIOR, high process direct I/O rate",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_IO_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Direct I/Os per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "I/O Summary or Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average direct I/O rate of the process exceeds the threshold.",
        // Threshold hint is one use scenario
        "If the I/O rate is affecting overall system performance, decreasing the process priority could allow other processes to obtain access to the CPU.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRDIOW (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting for direct I/O",
        // Event type's customization string
        "PRDIOW, process waiting for direct I/O",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.SINGLE_PROCESS_EXECUTION_RATES,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting for a direct I/O to complete exceeds the threshold.",
        // Threshold hint is one use scenario
        "Use SDA on the node to ensure that the device to which the process is performing direct I/Os is still available and is not being overused.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRLCKW (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        50,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ waiting for a lock",
        // Event type's customization string
        "PRLCKW, process waiting for a lock",
        // Event type's class
        EventClass.CONTROL,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_LOCK_CONTENTION_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Percent time waiting",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1000,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average percentage of time the process is waiting in the control wait state exceeds the threshold.",
        // Threshold hint is one use scenario
        "The control wait state indicates that a process is waiting for a lock. Although no locks might appear in Lock Contention, the awaited lock might be filtered out of the display.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRPGFL (
        // Event type's severity
        10,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        200,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ high page fault rate",
        // Event type's customization string
        "PRPGFL, high process page fault rate",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_MEMORY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Page faults per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Memory or Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average page fault rate of the process exceeds the threshold.",
        // Threshold hint is one use scenario
        "The process needs more pages to perform well. Make sure that the working set quotas and extents are set correctly. To increase the working set quota temporarily, use the Adjust Working Set fix.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    PRPIOR (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        40,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ ~ paging I/O rate is high",
        // Event type's customization string
        "PRPIOR, high process paging I/O rate",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_MEMORY_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "Page I/Os per second",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Memory, I/O Summary, or Single Process Windows",
        // Threshold rule is the rule that determines a threshold trigger
        "The average page read I/O rate of the process exceeds the threshold.",
        // Threshold hint is one use scenario
        "The process needs more pages to perform well. Make sure that the working set quotas and extents are set correctly. To increase the working set quota temporarily, use the Adjust Working Set fix.",
        // P1
        "<process>",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Severity 100 on no panel. P2 is the MAC address, the same value CFGDON gives as P1.
     */
    PTHLST (
        // Event type's severity
        100,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ path lost, uptime was ~ while using MAC address ~",
        // Event type's customization string
        "PTHLST, path lost",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NO_DISPLAY,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "The connection between the Availabilty Manager and the data collection node has been lost.",
        // Threshold hint is one use scenario
        "Check to see whether the node failed or there are problems with the LAN segment to the node. This event occurs when the server no longer receives data from the node on which data is being collected.",
        // P1
        "<uptime>",
        // P2
        "<source MAC address>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The percent is resources over table size. 1,200 resources in a 1,000-entry table is 120%,
     * above 110. The float range runs to 10000 because the value passes 100. The literal "%"
     * follows the second ~ mark.
     */
    RESDNS (
        // Event type's severity
        30,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        110,
        // Event type's format string
        "~ resource hash table dense ~% full (~ resources, hash table size ~)",
        // Event type's customization string
        "RESDNS, resource hash table dense",
        // Event type's class
        EventClass.CPU,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_LOCK_CONTENTION_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "Percent resources to table size",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        10000,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Lock Contention",
        // Threshold rule is the rule that determines a threshold trigger
        "The percentage of occupied entries in the hash table exceeds the threshold. ",
        // Threshold hint is one use scenario
        "A densely populated table can result in a degradation of performance. Use the system parameter RESHASHTBL to adjust the total number of entries.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The opposite side of RESDNS, tripping below its threshold. 200 resources in a 1,000-entry
     * table is 20%, under 25.
     */
    RESPRS (
        // Event type's severity
        30,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        25,
        // Event type's format string
        "~ resource hash table sparse, only ~% full (~ resources, hash table size ~)",
        // Event type's customization string
        "RESPRS, resource hash table sparse",
        // Event type's class
        EventClass.MEMORY,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_LOCK_CONTENTION_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "Percent resources to table size",
        // Floating point threshold minimum value
        0,
        // Floating point threshold maximum value
        100,
        // Floating point threshold scale
        1,
        // Floating point threshold slider increment
        0.5,
        // Name of primary tab displaying the data of the event
        "Lock Contention",
        // Threshold rule is the rule that determines a threshold trigger
        "The percentage of occupied entries in the hash table is less than the threshold. ",
        // Threshold hint is one use scenario
        "A sparsely populated table wastes memory resources.  Use the system parameter RESHASHTBL to adjust the total number of entries.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * P3 is the node name, matching the third ~ mark.
     */
    UEXPLB (
        // Event type's severity
        80,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "Using exportable program library for OpenVMS ~ ~ node ~",
        // Event type's customization string
        "UEXPLB, using exportable program library",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NO_DISPLAY,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "An export program library for the combination of hardware architecture and OpenVMS version has been found for this node and is being used to monitor this node.",
        // Threshold hint is one use scenario
        "The Availabilty Manager will try to open an export program library when it finds a new node before it tries to use the entry in the VMS program library.",
        // P1
        "<hardware arch>",
        // P2
        "<VMS version>",
        // P3
        "<nodename>",
        // P4
        ""
    ),
    UNSUPP (
        // Event type's severity
        100,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        -1,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "OpenVMS ~ ~ is not a supported system configuration",
        // Event type's customization string
        "UNSUPP, unsupported node",
        // Event type's class
        EventClass.INFORMATIONAL,
        // Which panel displays the data of the event
        EventDataDisplay.NO_DISPLAY,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        -1,
        // Integer threshold maximum value
        -1,
        // Integer threshold slider increment
        -1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "The Availabilty Manager does not support this combination of hardware architecture and OpenVMS version.",
        // Threshold hint is one use scenario
        "Check the product SPD for supported system configurations.",
        // P1
        "<hardware arch>",
        // P2
        "<VMS version>",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * Severity 0 with OPCOM listed. The integer threshold is 0 and has a full range even though
     * its description is empty, so an empty description does not always mean an unused threshold.
     */
    VLSZCH (
        // Event type's severity
        0,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        0,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ Volume size of device ~ (~) has changed",
        // Event type's customization string
        "VLSZCH, Volume size has changed",
        // Event type's class
        EventClass.DEVICE,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_DISK_VOLUME_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "The volume in question has been resized.",
        // Threshold hint is one use scenario
        "This is an informational event to indicate that the volume has been resized. No further investigation is required.",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    ),
    /**
     * The last constant, closed by the semicolon that must precede the fields. The rule and hint
     * are empty strings, and the threshold of 10 has no description.
     */
    WINTRN (
        // Event type's severity
        60,
        // Event type's occurrence
        1,
        // Actions that should be taken whenever this event occurs
        EnumSet.of(EventActions.OPCOM),
        // Event type's action routine
        "",
        // Event type's integer threshold
        10,
        // Event type's floating point threshold
        -1,
        // Event type's format string
        "~ Window turn rate is high",
        // Event type's customization string
        "WINTRN, High window turn rate",
        // Event type's class
        EventClass.IO,
        // Which panel displays the data of the event
        EventDataDisplay.NODE_IO_TAB,
        // Whether or not this event can be customized
        true,
        // Integer threshold description
        "",
        // Integer threshold minimum value
        0,
        // Integer threshold maximum value
        1073741823,
        // Integer threshold slider increment
        1,
        // Floating point threshold description
        "",
        // Floating point threshold minimum value
        -1,
        // Floating point threshold maximum value
        -1,
        // Floating point threshold scale
        -1,
        // Floating point threshold slider increment
        -1,
        // Name of primary tab displaying the data of the event
        "Any window",
        // Threshold rule is the rule that determines a threshold trigger
        "",
        // Threshold hint is one use scenario
        "",
        // P1
        "",
        // P2
        "",
        // P3
        "",
        // P4
        ""
    );

    /**
     * Meant to lie within iSeverityMin to iSeverityMax (0-100); the constructor takes it as given.
     */
    private final int iSeverity;
    /**
     * 1 to 5 across the entries, inside the 0-100 occurrence bounds below.
     */
    private final int iOccurrence;
    /**
     * Belongs to the constant and is shared by every user of it; getActions hands out only copies.
     */
    private final EnumSet<EventActions> actions;
    private final String sActionRoutine;
    /**
     * -1 in the entries that have no integer threshold.
     */
    private final int iIntThreshold;
    /**
     * Whole percents (80 means 80%, not 0.8), with -1 where the event has no float threshold.
     */
    private final double dFloatThreshold;

    /**
     * Panels that can display the data of an event
     */
    public enum EventDataDisplay {
        /**
         * Used by DPGERR, NOEVNT, NULLEV, OPCERR, OVOERR, PLIBNP and PLIBUR.
         */
        INTERNAL_ERROR,
        /**
         * Used by MINCAP, NOPLIB, NOPRIV, PKTCER, PKTFER, PTHLST, UEXPLB and UNSUPP.
         */
        NO_DISPLAY,
        NODE_NODESUMMARY_TAB,
        NODE_CPU_MODES_TAB,
        NODE_CPU_PROCESS_TAB,
        NODE_MEMORY_TAB,
        NODE_IO_TAB,
        NODE_PAGE_SWAP_TAB,
        NODE_DISK_STATUS_TAB,
        NODE_DISK_VOLUME_TAB,
        NODE_LOCK_CONTENTION_TAB,
        NODE_CLUSTER_SUMMARY_TAB,
        SINGLE_PROCESS_PROCESS_INFORMATION,
        SINGLE_PROCESS_PROCESS_QUOTA,
        SINGLE_PROCESS_JOB_QUOTA,
        SINGLE_PROCESS_WAIT_STATES,
        SINGLE_PROCESS_WORKING_SET,
        SINGLE_PROCESS_EXECUTION_RATES
    }

    private final String sFormatString;
    /**
     * Identical for every constant and set by these initializers, not by the constructor.
     */
    private final int iSeverityMin = 0;
    private final int iSeverityMax = 100;
    private final int iSeveritySize = 1;
    private final int iOccurrenceMin = 0;
    private final int iOccurrenceMax = 100;
    private final int iOccurrenceSize = 1;
    private final String sCustomizationString;
    private final EventClass eventClass;
    private final EventDataDisplay eventDataDisplay;
    private final boolean bCustomerCustomizable;
    private final String sIntThresholdDesc;
    private final int iIntThresholdMin;
    private final int iIntThresholdMax;
    private final int iIntThresholdSize;
    private final String sFloatThresholdDesc;
    private final double dFloatThresholdMin;
    private final double dFloatThresholdMax;
    private final double dFloatThresholdScale;
    private final double dFloatThresholdSize;
    /**
     * Free text that may name several tabs separated by commas. It is kept apart from
     * eventDataDisplay, which is the panel enum.
     */
    private final String sSignalingTab;
    private final String sThresholdRule;
    private final String sThresholdHilt;
    /**
     * Always four entries, P1 to P4, in every constant. Unused slots are empty strings, never
     * null.
     */
    private final String sParams[];

    /**
     * Event type's severity
     * @return int
     */
    public int getSeverity() {
        return iSeverity;
    }

    /**
     * Event type's occurrence
     * @return int
     */
    public int getOccurrence() {
        return iOccurrence;
    }

    /**
     * Actions that should be taken whenever this event occurs
     * @return EnumSet<EventActions>
     */
    public EnumSet<EventActions> getActions() {
        // Returns a copy, so a caller that adds or removes actions cannot change the set the
        // constant shares. The EnumSet overload of copyOf is the one chosen here, and it also
        // copies the empty sets built by noneOf.
        return EnumSet.copyOf(actions);
    }

    /**
     * Event type's action routine
     * @return String
     */
    public String getActionRoutine() {
        // An empty string in every entry.
        return sActionRoutine;
    }

    /**
     * Event type's integer threshold
     * @return int
     */
    public int getIntThreshold() {
        // -1 in the entries with no integer threshold.
        return iIntThreshold;
    }

    /**
     * Event type's floating point threshold
     * @return double
     */
    public double getFloatThreshold() {
        // -1 in the entries with no float threshold; otherwise a whole percent.
        return dFloatThreshold;
    }

    /**
     * Event type's format string
     * @return String
     */
    public String getFormatString() {
        // Each ~ marks a place for a value, filled in order. Literal text next to a mark, such as
        // "0x" or "%", stays in the message.
        return sFormatString;
    }

    /**
     * Event type's severity minimum value
     * @return int
     */
    public int getSeverityMin() {
        return iSeverityMin;
    }

    /**
     * Event type's severity maximum value
     * @return int
     */
    public int getSeverityMax() {
        return iSeverityMax;
    }

    /**
     * Event type's severity slider increment
     * @return int
     */
    public int getSeveritySize() {
        return iSeveritySize;
    }

    /**
     * Event type's occurrence minimum value
     * @return int
     */
    public int getOccurrenceMin() {
        return iOccurrenceMin;
    }

    /**
     * Event type's occurrence maximum value
     * @return int
     */
    public int getOccurrenceMax() {
        return iOccurrenceMax;
    }

    /**
     * Event type's occurrence slider increment
     * @return int
     */
    public int getOccurrenceSize() {
        return iOccurrenceSize;
    }

    /**
     * Event type's customization string
     * @return String
     */
    public String getCustomizationString() {
        // Every entry starts this text with its own constant name followed by a comma.
        return sCustomizationString;
    }

    /**
     * Event type's class
     * @return EventClass
     */
    public EventClass getEventClass() {
        return eventClass;
    }

    /**
     * Which tab displays the data of the event
     * @return EventDataDisplay
     */
    public EventDataDisplay getEventDataDisplay() {
        // INTERNAL_ERROR and NO_DISPLAY mark events that are not tied to a data tab.
        return eventDataDisplay;
    }

    /**
     * Whether or not this event can be customized
     * @return boolean
     */
    public boolean isCustomerCustomizable() {
        // False only for NOEVNT and NULLEV.
        return bCustomerCustomizable;
    }

    /**
     * Integer threshold description
     * @return String
     */
    public String getIntThresholdDesc() {
        return sIntThresholdDesc;
    }

    /**
     * Integer threshold minimum value
     * @return int
     */
    public int getIntThresholdMin() {
        // 0 in every entry with an integer threshold range, -1 otherwise.
        return iIntThresholdMin;
    }

    /**
     * Integer threshold maximum value
     * @return int
     */
    public int getIntThresholdMax() {
        // 1073741823 for counts and rates, 1000 for percent-time and percent-process thresholds,
        // 65536 for LOWSQU, and -1 where unused.
        return iIntThresholdMax;
    }

    /**
     * Integer threshold slider increment
     * @return int
     */
    public int getIntThresholdSize() {
        // 1 where a range is set, -1 otherwise.
        return iIntThresholdSize;
    }

    /**
     * Floating point threshold description
     * @return String
     */
    public String getFloatThresholdDesc() {
        return sFloatThresholdDesc;
    }

    /**
     * Floating point threshold minimum value
     * @return double
     */
    public double getFloatThresholdMin() {
        // 0 in every entry with a float threshold, -1 otherwise.
        return dFloatThresholdMin;
    }

    /**
     * Floating point threshold maximum value
     * @return double
     */
    public double getFloatThresholdMax() {
        // 100 for most percents, 10000 for LOWSQU and RESDNS whose ratios can pass 100, and -1
        // where unused.
        return dFloatThresholdMax;
    }

    /**
     * Floating point threshold scale
     * @return double
     */
    public double getFloatThresholdScale() {
        // 1 in every entry with a float threshold, -1 otherwise.
        return dFloatThresholdScale;
    }

    /**
     * Floating point threshold slider increment
     * @return double
     */
    public double getFloatThresholdSize() {
        // 0.5 in every entry with a float threshold, so the slider moves in half-percent steps; -1
        // otherwise.
        return dFloatThresholdSize;
    }

    /**
     * Name of primary tab displaying the data of the event
     * @return String
     */
    public String getSignalingTab() {
        return sSignalingTab;
    }

    /**
     * Threshold rule is the rule that determines a threshold trigger
     * @return String
     */
    public String getThresholdRule() {
        return sThresholdRule;
    }

    /**
     * Threshold hint is one use scenario
     * @return String
     */
    public String getThresholdHint() {
        // May be a single space (NOEVNT, PRCPSX) or an empty string (WINTRN), so an isEmpty check
        // does not catch every blank hint.
        return sThresholdHilt;
    }

    /**
     * Gets parameter &lt;0-3&gt; of an event
     * @param i parameter number
     * @return String
     */
    public String getParam(final int i) {
        // Index 0 is P1 and index 3 is P4; any other index throws ArrayIndexOutOfBoundsException.
        // The result is the parameter description, such as "<process>", or an empty string for an
        // unused slot.
        return sParams[i];
    }

    /**
     * Determines if the event is an informational event or not
     * @return boolean
     */
    public boolean isInformationalEvent() {
        // == is enough here because each enum constant is a single instance.
        return eventClass == EventClass.INFORMATIONAL;
    }

    /**
     * Returns true if this event is less than the event object passed in.
     * @param event - Object
     * @return boolean
     */
    public boolean lessThan(Object event) {
        // Null throws NullPointerException. Another VMSEvent is compared in declaration order, not
        // severity order; an event of another kind by name.
        return event instanceof VMSEvent ? compareTo((VMSEvent) event) < 0 : name().compareTo(((AmEvent) event).name()) < 0;
    }

    /**
     * Returns true if this event is greater than the event object passed in.
     * @param event Object
     * @return boolean
     */
    public boolean greaterThan(Object event) {
        // Same comparison and null behaviour as lessThan.
        return event instanceof VMSEvent ? compareTo((VMSEvent) event) > 0 : name().compareTo(((AmEvent) event).name()) > 0;
    }

    /**
     * Every constant above lists its values in exactly this parameter order, so adding, removing
     * or reordering a parameter means editing all entries. Int literals such as -1 and 80 widen to
     * double for the float slots.
     */
    private VMSEvent(int sev, int occ, EnumSet<EventActions> acts, String actionRoutine, int intThreshold, double floatThreshold, String formatString,
                     String customizationString, EventClass ec, EventDataDisplay edd, boolean customerCustomize, String intThresholdDesc, int intThresholdMin, 
                     int intThresholdMax, int intThresholdSize, String floatThresholdDesc, double floatThresholdMin, double floatThresholdMax, 
                     double floatThresholdScale, double floatThresholdSize, String signalingTab, String thresholdRule, String thresholdHilt, String param1, 
                     String param2, String param3, String param4) {
        iSeverity = sev;
        iOccurrence = occ;
        // The set is stored as passed, not copied. Each constant builds its own set with
        // EnumSet.of or noneOf, so no two constants share one.
        actions = acts;
        sActionRoutine = actionRoutine;
        iIntThreshold = intThreshold;
        dFloatThreshold = floatThreshold;
        sFormatString = formatString;
        sCustomizationString = customizationString;
        eventClass = ec;
        eventDataDisplay = edd;
        bCustomerCustomizable = customerCustomize;
        sIntThresholdDesc = intThresholdDesc;
        iIntThresholdMin = intThresholdMin;
        iIntThresholdMax = intThresholdMax;
        iIntThresholdSize = intThresholdSize;
        sFloatThresholdDesc = floatThresholdDesc;
        dFloatThresholdMin = floatThresholdMin;
        dFloatThresholdMax = floatThresholdMax;
        dFloatThresholdScale = floatThresholdScale;
        dFloatThresholdSize = floatThresholdSize;
        sSignalingTab = signalingTab;
        sThresholdRule = thresholdRule;
        sThresholdHilt = thresholdHilt;
        // Index 0 holds P1. The array is built here and never handed out, so only its elements
        // leave through getParam.
        sParams = new String[] { param1, param2, param3, param4 };
    }
}
