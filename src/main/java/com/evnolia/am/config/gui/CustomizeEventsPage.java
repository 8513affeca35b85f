/*
 * Builds the Events property page: a combo box to pick an event, a button that restores the
 * event's original settings, and a CustomizeEventsGroup that holds the severity, threshold,
 * escalation and explanation panels. eventDataObjs holds the editable objects and
 * origEventDataObjs the originals, and both are looked up by the event that getEvent returns. The
 * panels write edits straight into the current data object. handleComboEvent rebinds every panel
 * and refreshes the button icon and tooltips, and the controls themselves are built lazily on the
 * first aboutToDisplay.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

class CustomizeEventsPage extends CustomizeBasePropertyPage
{
  private Map eventDataObjs;
  private Map origEventDataObjs;
  private AM_JButton defaultButton = new AM_JButton("Use default values");
  protected AM_JPanel northPanel = new AM_JPanel(new BorderLayout(0,5));
  private CustomizeEventsGroup eventsGroup = null;
  private CustomizeComboBox eventsCombo = null;

  public CustomizeEventsPage(AM_PropertyDialog dlg, Map eventDataObjs, Map origEventDataObjs)
  {
    super(dlg);
    this.eventDataObjs = eventDataObjs;
    this.origEventDataObjs = origEventDataObjs;
    // The group starts on whichever value the map's iteration yields first; an empty map makes
    // this index throw ArrayIndexOutOfBoundsException.
    ConfigurationEventDataObj firstDataObj =
      (ConfigurationEventDataObj)eventDataObjs.values().toArray()[0];
    eventsGroup = new CustomizeEventsGroup(firstDataObj);
    this.add(eventsGroup, BorderLayout.CENTER);
  }

  public void aboutToDisplay()
  {
    // eventsCombo doubles as the built-once flag, so later displays skip this whole block.
    if (eventsCombo == null)
    {
      Font f = ConfigParameters.getCustomizeFont();
      this.setFont(f);
      // makePanel runs before the combo is made, so the sub-panels exist before any selection
      // reaches handleComboEvent, which updates them without null checks.
      eventsGroup.makePanel();
      eventsCombo = new CustomizeComboBox(eventsGroup, eventDataObjs.values());
      eventsCombo.setPreferredSize(new Dimension(275, 22));
      defaultButton.setFont(f);
      defaultButton.addActionListener( new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Restoring the defaults counts as a change, so Apply is enabled after the reset.
          resetValues();
          setApplyable(true);
        }
      });
      northPanel.add(defaultButton, BorderLayout.EAST);
      northPanel.add(eventsCombo, BorderLayout.WEST);
      this.add(northPanel, BorderLayout.NORTH);
      updateIcons(eventsGroup.getCurrentObject());
    }
  }

  public void resetValues()
  {
    ConfigurationEventDataObj dataObj = eventsGroup.getCurrentObject();
    // The current object is marked with setForRemoval and then overwritten from its original
    // counterpart. handleComboEvent then runs again with the same object, so every panel, the icon
    // and the tooltips all show the restored values.
    dataObj.setForRemoval();
    dataObj.copyData((ConfigurationEventDataObj)origEventDataObjs.get(dataObj.getEvent()));
    eventsGroup.handleComboEvent(dataObj);
  }

  public void updateIcons(ConfigurationEventDataObj dataObj)
  {
    AmEvent event = dataObj.getEvent();
    ConfigurationEventDataObj origEventDataObj =
      (ConfigurationEventDataObj)origEventDataObjs.get(event);
    // The button shows the level icon and text of the original settings, which is what a reset
    // would restore; the combo tooltip below describes the current settings instead.
    defaultButton.setIcon(origEventDataObj.getLevelIcon());
    defaultButton.setToolTipText("Revert " + event.name() + " settings to the " +
      origEventDataObj.getLevelText() + " values.");
    // eventsCombo stays null until aboutToDisplay assigns it, so the tooltip is skipped before
    // then.
    if (eventsCombo != null)
    {
      eventsCombo.setToolTipText("Current settings for the " + event + " event have been set at the " +
        dataObj.getLevelText() + " values.");
      eventsCombo.repaint();
    }
  }

  /**
   * Edits already live in the data objects, so this method only logs when the debug flag is set
   * and reports success by returning true.
   */
  public boolean doApplyAction()
  {
    if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
    {
      System.out.println("Handle Events apply");
    }
    return true;
  }

  public void doPostApplyAction()
  {
    // After an apply, the icon and tooltips are refreshed for the current event; before the first
    // display there is nothing to refresh.
    if (eventsCombo != null)
    {
      updateIcons(eventsGroup.getCurrentObject());
    }
  }

  //=================================================================

  // CustomizeEventsGroup - Inner class to bounds on the Events page

  //=================================================================
  class CustomizeEventsGroup extends CustomizeGroup
    implements ICustomizeComboBoxEventHandler, ICustomizeGroup
  {
    private CustomizeEventsSeverityPanel severityPanel;
    private CustomizeEventsThresholdIntPanel thresholdIntPanel;
    private CustomizeEventsThresholdFloatPanel thresholdFloatPanel;
    private CustomizeEventsEscalationPanel escalationPanel;
    private CustomizeEventsExplanationPanel explanationPanel;
    /**
     * The object that every sub-panel currently edits; handleComboEvent replaces it and pushes it
     * to each panel.
     */
    private ConfigurationEventDataObj currentEventDataObj;
    private AM_JPanel northPanel = new AM_JPanel();

    public CustomizeEventsGroup(ConfigurationEventDataObj dataObj)
    {
      super("Event Customizations");
      currentEventDataObj = dataObj;
      northPanel.setLayout(new AM_BoxLayout(northPanel, AM_BoxLayout.Y_AXIS));
    }

    /**
     * Must run once before handleComboEvent, which uses the sub-panels without null checks. The
     * four editing panels stack vertically in northPanel, and the explanation fills the rest of
     * the group.
     */
    public void makePanel()
    {
      // Create the severity panel and add it to the group
      severityPanel = new CustomizeEventsSeverityPanel(currentEventDataObj, this);
      northPanel.add(severityPanel);

      // Create the Integer Threshold panel and add it to the group
      thresholdIntPanel = new CustomizeEventsThresholdIntPanel(currentEventDataObj, this);
      northPanel.add(thresholdIntPanel);

      // Create the Float Threshold panel and add it to the group
      thresholdFloatPanel = new CustomizeEventsThresholdFloatPanel(currentEventDataObj, this);
      northPanel.add(thresholdFloatPanel);

      // Create the escalation panel and add it to the group
      escalationPanel = new CustomizeEventsEscalationPanel(currentEventDataObj, this);
      northPanel.add(escalationPanel);

      // Create the explanation panel
      explanationPanel = new CustomizeEventsExplanationPanel(currentEventDataObj);

      // Add both to the group
      this.add(northPanel, BorderLayout.NORTH);
      this.add(explanationPanel, BorderLayout.CENTER);
    }

    /**
     * Sub-panels reach the page's Apply state through this ICustomizeGroup method.
     */
    public void enableApplyButton(boolean b)
    {
      CustomizeEventsPage.this.setApplyable(b);
    }

    public ConfigurationEventDataObj getCurrentObject()
    {
      return currentEventDataObj;
    }

    public void createPanel(int i) { }

    /**
     * Each panel's updatePanel receives the new object, then the page refreshes the reset button
     * and the combo tooltip to match.
     */
    public void handleComboEvent(Object obj)
    {
      // Update the custom wrapper class to the panels
      currentEventDataObj = (ConfigurationEventDataObj)obj;
      severityPanel.updatePanel(currentEventDataObj);
      thresholdIntPanel.updatePanel(currentEventDataObj);
      thresholdFloatPanel.updatePanel(currentEventDataObj);
      escalationPanel.updatePanel(currentEventDataObj);
      explanationPanel.updatePanel(currentEventDataObj);
      CustomizeEventsPage.this.updateIcons(currentEventDataObj);
    }
  }
}
