/*
 * Builds a one-row editor for an event's integer threshold: a label, a ThresholdIntSpinner and a
 * description label. A threshold of -1 disables the controls; this is checked in the spinner's
 * constructor and again in updatePanel when another event is loaded. Edits flow from the spinner's
 * updateObject into the current data object and flag the owning group's Apply state.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

//=================================================================

// CustomizeEventsThresholdIntPanel

//=================================================================
public class CustomizeEventsThresholdIntPanel extends AM_JPanel
{
  private final ICustomizeGroup eventsGroup;
  private final DialogLabelComponent thresholdIntLabel;
  private final ThresholdIntSpinner thresholdIntSpinner;
  private final DialogLabelComponent thresholdIntExplanation;

  public CustomizeEventsThresholdIntPanel(ConfigurationEventDataObj eventDataObj, ICustomizeGroup eventsGroup)
  {
    this.eventsGroup = eventsGroup;
    setLayout( new FlowLayout(FlowLayout.LEFT, 5, 0) );
    thresholdIntLabel = new DialogLabelComponent("Threshold", 70, 20);
    this.add(thresholdIntLabel);
    // The spinner's constructor reads thresholdIntLabel, so the label must already be created and
    // assigned above.
    thresholdIntSpinner = new ThresholdIntSpinner(eventDataObj, this);
    this.add(thresholdIntSpinner);
    thresholdIntExplanation = new DialogLabelComponent(eventDataObj.getIntThresholdDesc(), 200, 20);
    this.add(thresholdIntExplanation);
  }

  public void updatePanel(ConfigurationEventDataObj eventDataObj)
  {
    thresholdIntSpinner.updateSpinner(eventDataObj);
    thresholdIntExplanation.setName(eventDataObj.getIntThresholdDesc());
    // A value of -1 turns the controls off: an event whose integer threshold is 5 enables the
    // spinner, while one with -1 grays out both the spinner and its label.
    boolean enable = eventDataObj.getIntThreshold() != -1;
    thresholdIntSpinner.setEnabled(enable);
    thresholdIntLabel.setEnabled(enable);
    thresholdIntLabel.repaint();
    thresholdIntSpinner.repaint();
  }      

  //===================================================================
  // ThresholdIntSpinner
  //===================================================================
  class ThresholdIntSpinner extends DialogSpinnerComponent
  {
    /**
     * Rebound by updateSpinner, so updateObject writes to the event that is currently displayed.
     */
    private ConfigurationEventDataObj eventDataObj;
    private CustomizeEventsThresholdIntPanel thresholdIntPanel;

    public ThresholdIntSpinner(ConfigurationEventDataObj eventDataObj, CustomizeEventsThresholdIntPanel thresholdIntPanel)
    {
      super(0, 10, 1, 1, 0);
      this.thresholdIntPanel = thresholdIntPanel;
      updateSpinner(eventDataObj);
      // At construction the panel, spinner and label are enabled or disabled, while updatePanel
      // toggles the spinner and label individually.
      boolean enable = eventDataObj.getIntThreshold() != -1;
      thresholdIntPanel.setEnabled(enable);
      setEnabled(enable);
      thresholdIntPanel.thresholdIntLabel.setEnabled(enable);
    }

    /**
     * Called with the new integer; it flags Apply on the group and stores the value as the event's
     * integer threshold.
     */
    public void updateObject(int i)
    {
      CustomizeEventsThresholdIntPanel.this.eventsGroup.enableApplyButton(true);
      eventDataObj.setIntThreshold(i);
    }

    public void updateSpinner(ConfigurationEventDataObj eventDataObj)
    {
      this.eventDataObj = eventDataObj;
      // getIntThresholdSize fills both the third and fourth arguments, as in the severity and
      // occurrence spinners.
      setSpinnerComponent(eventDataObj.getIntThresholdMin(), eventDataObj.getIntThresholdMax(), 
        eventDataObj.getIntThresholdSize(), eventDataObj.getIntThresholdSize(), 
        eventDataObj.getIntThreshold());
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
