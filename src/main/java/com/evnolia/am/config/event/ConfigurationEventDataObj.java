/*
 * Holds one configured copy of an event's settings (severity, occurrence, action set, action
 * routine and two thresholds) as mutable fields, next to the AmEvent that supplies the defaults.
 * The four-argument constructor seeds every field from the event, while the three-argument one
 * leaves the event and the fields unset until setEvent, the setters or a subclass fill them. The
 * range, description, hint and rule getters read the event, not the stored fields, so they need an
 * event to be set first. The fields are package-private so that subclasses in this package copy
 * them directly.
 */
package com.evnolia.am.config.event;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

import java.util.EnumSet;

public abstract class ConfigurationEventDataObj extends ConfigurationBaseDataObj
{
    /**
     * Holds the event's name(); the NT subclass writes it out and resolves it back to an event
     * constant when parsing.
     */
    String sEventKey;

    int iSeverity;
    int iOccurrence;
    /**
     * Null until the four-argument constructor or a subclass assigns it, and isAction and
     * setAction dereference it directly.
     */
    EnumSet<EventActions> actionCodes;
    String sActionRoutine;
    int iIntThreshold;
    double dFloatThreshold;

    /**
     * Null after the three-argument constructor; every delegating getter below throws
     * NullPointerException until setEvent is called.
     */
    private AmEvent event;

    // many getter methods
    public EnumSet<EventActions> getActions()
    {
      return actionCodes;
    }

    public String getActionRoutine()
    {
      return sActionRoutine;
    }

    public double getFloatThreshold()
    {
      return dFloatThreshold;
    }

    public int getIntThreshold()
    {
      return iIntThreshold;
    }

    public int getOccurrence()
    {
      return iOccurrence;
    }

    public int getSeverity()
    {
      return iSeverity;
    }

    public AmEvent getEvent()
    {
      return event;
    }

    // getters delegating to the underlying event
    public boolean isCustomerCustomizable()
    {
        return event.isCustomerCustomizable();
    }
    public boolean isInformationalEvent()
    {
        return event.isInformationalEvent();
    }
    /**
     * These ranges come from the event, so setSeverity and the other setters store values without
     * checking them against these limits.
     */
    public int getSeverityMin ()
    {
        return event.getSeverityMin();
    }
    public int getSeverityMax ()
    {
        return event.getSeverityMax();
    }
    public int getSeveritySize ()
    {
        return event.getSeveritySize();
    }
    public int getOccurrenceMin ()
    {
        return event.getOccurrenceMin();
    }
    public int getOccurrenceMax ()
    {
        return event.getOccurrenceMax();
    }
    public int getOccurrenceSize ()
    {
        return event.getOccurrenceSize();
    }

    public String getIntThresholdDesc ()
    {
        return event.getIntThresholdDesc();
    }
    public int getIntThresholdMin ()
    {
        return event.getIntThresholdMin();
    }
    public int getIntThresholdMax ()
    {
        return event.getIntThresholdMax();
    }
    public int getIntThresholdSize ()
    {
        return event.getIntThresholdSize();
    }

    public String getFloatThresholdDesc ()
    {
        return event.getFloatThresholdDesc();
    }
    public double getFloatThresholdMin ()
    {
        return event.getFloatThresholdMin();
    }
    public double getFloatThresholdMax ()
    {
        return event.getFloatThresholdMax();
    }
    public double getFloatThresholdSize ()
    {
        return event.getFloatThresholdSize();
    }
    public double getFloatThresholdScale ()
    {
        return event.getFloatThresholdScale();
    }

    public String getThresholdHint ()
    {
        return event.getThresholdHint();
    }

    public String getThresholdRule()
    {
        return event.getThresholdRule();
    }

    // more getters, too
    public boolean isAction(EventActions ziAction)
    {
        // Returns false for every action when the set is empty.
        return actionCodes.contains(ziAction);
    }

    public String getCustomizationString()
    {
        return event.getCustomizationString();
    }

    // many setter methods
    public void setEventKey(String zsEventKey)
    {
      sEventKey = zsEventKey;
    }

    public void setActionRoutine(String zsActionRoutine)
    {
      sActionRoutine = zsActionRoutine;
    }

    public void setFloatThreshold(double zdFloatThreshold)
    {
      dFloatThreshold = zdFloatThreshold;
    }

    public void setIntThreshold(int ziIntThreshold)
    {
      iIntThreshold = ziIntThreshold;
    }

    public void setOccurrence(int ziOccurrence)
    {
      iOccurrence = ziOccurrence;
    }

    public void setSeverity(int ziSeverity)
    {
      iSeverity = ziSeverity;
    }

    public void setEvent(AmEvent e)
    {
        event = e;
    }

    ///////////////////
    // CONSTRUCTORs //
    /////////////////

    public ConfigurationEventDataObj(String sDataObjKey, OSType iOSType, ConfigObjType iConfigurationObjType)
    {
        super(sDataObjKey, iOSType,iConfigurationObjType);
    }

    public ConfigurationEventDataObj(String sDataObjKey, OSType iOSType, ConfigObjType iConfigurationObjType, AmEvent e)
    {
        super(sDataObjKey, iOSType,iConfigurationObjType);
        event = e;
        // Requires a non-null event, since its name() becomes the event key.
        sEventKey = event.name();
        iSeverity = event.getSeverity();
        iOccurrence = event.getOccurrence();
        // Keeps the set exactly as the event returns it; the NT subclass's duplicate and copyData
        // make separate sets with EnumSet.copyOf.
        actionCodes = event.getActions();
        sActionRoutine = event.getActionRoutine();
        iIntThreshold = event.getIntThreshold();
        dFloatThreshold = event.getFloatThreshold();
    }

    // adds or removes an action; returns whether the set changed
    public boolean setAction (EventActions ziAction, boolean b)
    {
        boolean ret;
        if (b)
            ret = actionCodes.add(ziAction);
        else
            ret = actionCodes.remove(ziAction);

        return ret;
    }

    // DEBUG
    public void printValues()
    {
        // Writes to standard output and is called from NTConfigurationEventObj.update when the
        // debug flag is on; the action set prints in set form, such as [USER, OPCOM], not as the
        // integer mask that dumpValuesToString writes.
        System.out.println("    sDataObjKey        = " + sDataObjKey);
        System.out.println("    sEventKey          = " + sEventKey);
        System.out.println("    iSeverity          = " + iSeverity);
        System.out.println("    iOccurrence        = " + iOccurrence);
        System.out.println("    iActionCode        = " + actionCodes);
        System.out.println("    sActionRoutine     = " + sActionRoutine);
        System.out.println("    iIntThreshold      = " + iIntThreshold);
        System.out.println("    dFloatThreshold    = " + dFloatThreshold);
    }
}
