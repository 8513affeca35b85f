/*
 * Describes one kind of monitored event: its default severity, occurrence count, action set,
 * action routine and integer and float thresholds, with the allowed minimum, maximum and step for
 * each, plus display texts and its event class. Configuration data objects take their starting
 * values from these getters and forward range queries to them.
 */
package com.evnolia.am.config.event;

import com.evnolia.am.event.EventClass;

import java.util.EnumSet;

public interface AmEvent
{
    // null values persisted for different data types
    static final int     EVENT_INT_NULL           = -1;
    static final double  EVENT_FLOAT_NULL         = -1;
    static final String  EVENT_STRING_NULL        = "";

    // maximum integer and float values persisted.
    static final int     EVENT_INT_MAX            = 0x3fffffff;  // 2^30-1 (MAX_INT/2)
    static final double  EVENT_FLOAT_MAX          = Double.MAX_VALUE/2.0;
    static final int     EVENT_PERCENT_MAX        = 1000;

    /**
     * When an enum implements this interface, the enum's own name() satisfies it, and that name
     * becomes the event key that configuration data objects store and later resolve back with
     * valueOf.
     */
    String       name();   // conforms to the interface used by enumerators

    int          getSeverity();
    int          getOccurrence ();
    EnumSet<EventActions> getActions ();
    String       getActionRoutine();
    int          getIntThreshold ();
    double       getFloatThreshold ();

    /**
     * Min, max and size give the range and step for each editable value; ConfigurationEventDataObj
     * forwards these calls without checking its stored values against them.
     */
    int          getSeverityMin ();
    int          getSeverityMax ();
    int          getSeveritySize ();
    int          getOccurrenceMin ();
    int          getOccurrenceMax ();
    int          getOccurrenceSize ();

    String       getFormatString();
    String       getCustomizationString();
    EventClass   getEventClass();

    boolean      isCustomerCustomizable();
    String       getIntThresholdDesc();
    int          getIntThresholdMin();
    int          getIntThresholdMax();
    int          getIntThresholdSize();

    String       getFloatThresholdDesc();
    double       getFloatThresholdMin();
    double       getFloatThresholdMax();
    double       getFloatThresholdSize();
    double       getFloatThresholdScale();

    String       getSignalingTab();
    String       getThresholdRule();
    String       getThresholdHint();
    String       getParam(int index);

    boolean      isInformationalEvent();

    boolean lessThan(Object i);
    boolean greaterThan(Object i);
}
