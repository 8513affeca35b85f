/*
 * Builds a one-row editor for an event's floating-point threshold: a label, a
 * ThresholdFloatSpinner and a description label. A threshold of -1 disables the controls; this is
 * checked in the spinner's constructor and again in updatePanel when another event is loaded.
 * Edits flow from the spinner's updateRateObject into the current data object and flag the owning
 * group's Apply state.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

//=================================================================

// CustomizeEventsThresholdFloatPanel

//=================================================================
public class CustomizeEventsThresholdFloatPanel extends AM_JPanel
{
  private final ICustomizeGroup eventsGroup;
  private final DialogLabelComponent thresholdFloatLabel;
  private final ThresholdFloatSpinner thresholdFloatSpinner;
  private final DialogLabelComponent thresholdFloatExplanation;

  public CustomizeEventsThresholdFloatPanel(ConfigurationEventDataObj eventDataObj, ICustomizeGroup eventsGroup)
  {
    this.eventsGroup = eventsGroup;
    setLayout( new FlowLayout(FlowLayout.LEFT, 5, 0) );
    thresholdFloatLabel = new DialogLabelComponent("Threshold", 70, 20);
    this.add(thresholdFloatLabel);
    // The spinner's constructor reads thresholdFloatLabel, so the label must already be created
    // and assigned above.
    thresholdFloatSpinner = new ThresholdFloatSpinner(eventDataObj, this);
    this.add(thresholdFloatSpinner);
    thresholdFloatExplanation = new DialogLabelComponent(eventDataObj.getFloatThresholdDesc(), 200, 20);
    this.add(thresholdFloatExplanation);
  }

  public void updatePanel(ConfigurationEventDataObj eventDataObj)
  {
    thresholdFloatSpinner.updateSpinner(eventDataObj);
    thresholdFloatExplanation.setName(eventDataObj.getFloatThresholdDesc());
    // A value of -1 turns the controls off: an event whose float threshold is 2.5 enables the
    // spinner, while one with -1 grays out both the spinner and its label.
    boolean enable = eventDataObj.getFloatThreshold() != -1;
    thresholdFloatSpinner.setEnabled(enable);
    thresholdFloatLabel.setEnabled(enable);
    thresholdFloatLabel.repaint();
    thresholdFloatSpinner.repaint();
  }      

  //===================================================================
  // ThresholdFloatSpinner
  //===================================================================
  class ThresholdFloatSpinner extends DialogSpinnerComponent
  {
    /**
     * Rebound by updateSpinner, so updateRateObject writes to the event that is currently
     * displayed.
     */
    private ConfigurationEventDataObj eventDataObj;
    private CustomizeEventsThresholdFloatPanel thresholdFloatPanel;

    public ThresholdFloatSpinner(ConfigurationEventDataObj eventDataObj, 
      CustomizeEventsThresholdFloatPanel thresholdFloatPanel)
    {
      super(0.0D, 10.0D, 1.0D, 1.0D, 0.0D);
      this.thresholdFloatPanel = thresholdFloatPanel;
      updateSpinner(eventDataObj);
      // At construction the panel, spinner and label are enabled or disabled together, whereas
      // updatePanel toggles the spinner and label individually.
      boolean enable = eventDataObj.getFloatThreshold() != -1;
      thresholdFloatPanel.setEnabled(enable);
      setEnabled(enable);
      thresholdFloatPanel.thresholdFloatLabel.setEnabled(enable);
    }

    /**
     * Takes a double, unlike the integer updateObject of the other spinners; it flags Apply and
     * stores the value as the event's float threshold.
     */
    public void updateRateObject(double x)
    {
      CustomizeEventsThresholdFloatPanel.this.eventsGroup.enableApplyButton(true);
      eventDataObj.setFloatThreshold(x);
    }

    public void updateSpinner(ConfigurationEventDataObj eventDataObj)
    {
      this.eventDataObj = eventDataObj;
      // Unlike the integer spinners, the fourth argument is getFloatThresholdScale rather than a
      // repeat of the size.
      setSpinnerComponent(eventDataObj.getFloatThresholdMin(), eventDataObj.getFloatThresholdMax(), 
        eventDataObj.getFloatThresholdSize(), eventDataObj.getFloatThresholdScale(),
        eventDataObj.getFloatThreshold());
    }
  }

  /**
   * Same fixed 1-pixel insets and 375 by 25 preferred size as the other rows, so they line up.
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
