/*
 * Shows the selected event's threshold rule, followed by its hint when one exists, in a titled
 * text group box; the page calls updatePanel to replace the text when another event is chosen.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;

//=================================================================

// CustomizeEventsExplanationPanel

//=================================================================
public class CustomizeEventsExplanationPanel extends AM_GroupBoxForDisplayingText
{
  public CustomizeEventsExplanationPanel(ConfigurationEventDataObj eventDataObj)
  {
    // A hint is added after two newlines only when it is non-empty. For example, rule "R" with
    // hint "H" shows R, a blank line, then H, while an empty hint shows just R.
    super("Event explanation and investigation hints", eventDataObj.getThresholdRule() + 
      (eventDataObj.getThresholdHint().length() > 0 ? "\n\n" + eventDataObj.getThresholdHint() : ""),
      ConfigParameters.getCustomizeFont());
  }      

  public void updatePanel(ConfigurationEventDataObj eventDataObj)
  {
    this.setText(eventDataObj.getThresholdRule() + 
      (eventDataObj.getThresholdHint().length() > 0 ? "\n\n" + eventDataObj.getThresholdHint() : ""));
  }      
}
