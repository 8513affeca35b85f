/*
 * Builds a one-row editor for an event's severity and occurrence values, each shown as a labelled
 * DialogSpinnerComponent subclass. Each spinner keeps its own reference to the event being edited
 * and rebinds it, along with its range, in updateSpinner. It writes the chosen number back through
 * updateObject while flagging the owning group's Apply state. The occurrence controls are disabled
 * for informational events, which is checked both at construction and on each updatePanel.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

//=================================================================

// CustomizeEventsSeverityPanel

//=================================================================
public class CustomizeEventsSeverityPanel extends AM_JPanel
{
  private final ICustomizeGroup eventsGroup;
  private final DialogLabelComponent severityLabel;
  private final SeveritySpinner severitySpinner;
  private final DialogLabelComponent occurrenceLabel;
  private final OccurrenceSpinner occurrenceSpinner;

  public CustomizeEventsSeverityPanel(ConfigurationEventDataObj eventDataObj, ICustomizeGroup eventsGroup)
  {
    this.eventsGroup = eventsGroup;
    setLayout( new FlowLayout(FlowLayout.LEFT, 5, 0) );
    severityLabel = new DialogLabelComponent("Severity", 70, 20);
    this.add(severityLabel);
    severitySpinner = new SeveritySpinner(eventDataObj, this);
    this.add(severitySpinner);
    occurrenceLabel = new DialogLabelComponent("Occurrence", 70, 20);
    this.add(occurrenceLabel);
    occurrenceSpinner = new OccurrenceSpinner(eventDataObj, this);
    this.add(occurrenceSpinner);
    // Occurrence does not apply to informational events, so its label and spinner are grayed out
    // for them.
    boolean bEnable = !eventDataObj.isInformationalEvent();
    occurrenceSpinner.setEnabled(bEnable);
    occurrenceLabel.setEnabled(bEnable);
  }

  /**
   * The spinners are rebound before the enable state is recomputed, since the new event may differ
   * in whether it is informational.
   */
  public void updatePanel(ConfigurationEventDataObj eventDataObj)
  {
    severitySpinner.updateSpinner(eventDataObj);
    occurrenceSpinner.updateSpinner(eventDataObj);
    boolean bEnable = !eventDataObj.isInformationalEvent();
    occurrenceLabel.setEnabled(bEnable);
    occurrenceSpinner.setEnabled(bEnable);
    occurrenceLabel.repaint();
  }      

  //===================================================================
  // SeveritySpinner
  //===================================================================
  class SeveritySpinner extends DialogSpinnerComponent
  {
    /**
     * Rebound by updateSpinner, so updateObject writes to the event that is currently shown.
     */
    private ConfigurationEventDataObj eventDataObj;
    private CustomizeEventsSeverityPanel severityPanel;

    public SeveritySpinner(ConfigurationEventDataObj eventDataObj, CustomizeEventsSeverityPanel severityPanel)
    {
      // updateSpinner then applies the event's own minimum, maximum, size and current severity.
      super(0, 10, 1, 1, 0);
      this.severityPanel = severityPanel;
      updateSpinner(eventDataObj);
    }

    /**
     * Called with the new integer; it flags Apply on the group and stores the value as the event's
     * severity.
     */
    public void updateObject(int i)
    {
      CustomizeEventsSeverityPanel.this.eventsGroup.enableApplyButton(true);
      eventDataObj.setSeverity(i);
    }

    public void updateSpinner(ConfigurationEventDataObj eventDataObj)
    {
      this.eventDataObj = eventDataObj;
      // getSeveritySize fills both the third and fourth arguments, whereas the float threshold
      // spinner passes a separate scale value as the fourth.
      setSpinnerComponent(eventDataObj.getSeverityMin(), eventDataObj.getSeverityMax(), 
        eventDataObj.getSeveritySize(), eventDataObj.getSeveritySize(), eventDataObj.getSeverity());   
    }
  }
  
  //===================================================================
  // OccurrenceSpinner
  //===================================================================
  class OccurrenceSpinner extends DialogSpinnerComponent
  {
    private ConfigurationEventDataObj eventDataObj;
    public CustomizeEventsSeverityPanel severityPanel;

    public OccurrenceSpinner(ConfigurationEventDataObj eventDataObj, CustomizeEventsSeverityPanel severityPanel)
    {
      super(0, 10, 1, 1, 0);
      this.severityPanel = severityPanel;
      updateSpinner(eventDataObj);
    }

    /**
     * Mirrors SeveritySpinner.updateObject, storing the value as the event's occurrence.
     */
    public void updateObject(int i)
    {
      CustomizeEventsSeverityPanel.this.eventsGroup.enableApplyButton(true);
      eventDataObj.setOccurrence(i);
    }

    public void updateSpinner(ConfigurationEventDataObj eventDataObj)
    {
      // Same binding as SeveritySpinner, using the occurrence bounds and value.
      this.eventDataObj = eventDataObj;
      setSpinnerComponent(eventDataObj.getOccurrenceMin(), eventDataObj.getOccurrenceMax(), 
        eventDataObj.getOccurrenceSize(), eventDataObj.getOccurrenceSize(), eventDataObj.getOccurrence());   
    }
  }

  /**
   * A fixed 1-pixel inset on every side, together with the fixed 375 by 25 preferred size below,
   * keeps this row the same size as the threshold rows.
   */
  public Insets getInsets()
  {
    return new Insets(1, 1, 1, 1);
  }

  public Dimension getPreferredSize() 
  {
    return new Dimension(375, 25);
  } 
}
