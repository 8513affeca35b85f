/*
 * Answers per-event questions about the configured severity, occurrence, thresholds and actions by
 * asking the subclass for that event's data object and reading its field. Being both Observable
 * and an Observer lets subclasses react when a data object notifies them.
 */
package com.evnolia.am.config.event;

import java.util.EnumSet;
import java.util.Observable;
import java.util.Observer;

public abstract class ConfigurationEventObj extends Observable implements Observer
{
    /**
     * Callers dereference the result directly, so this must return a non-null object for any event
     * passed in.
     */
    protected abstract ConfigurationEventDataObj getEventDataObj(AmEvent event);

    public int getOccurrence(AmEvent event)
    {
        return getEventDataObj(event).getOccurrence();
    }
    public int getSeverity(AmEvent event)
    {
        return getEventDataObj(event).getSeverity();
    }
    public int getIntThreshold(AmEvent event)
    {
        return getEventDataObj(event).getIntThreshold();
    }
    public double getFloatThreshold(AmEvent event)
    {
        return getEventDataObj(event).getFloatThreshold();
    }
    public EnumSet<EventActions> getActions(AmEvent event)
    {
        return getEventDataObj(event).getActions();
    }
    public String getActionRoutine(AmEvent event)
    {
        return getEventDataObj(event).getActionRoutine();
    }
}
