/*
 * Lets the user choose which escalation actions an event triggers and which procedure the user
 * action runs, writing each change straight into the shared ConfigurationEventDataObj held in
 * eventDataObj. Three EscalationCheckBox instances each mirror one EventActions flag, and the USER
 * box also enables or disables the UserActionPanel and its UserActionTextBox. Every edit calls
 * enableApplyButton on the owning group. When another event is shown, updatePanel must swap
 * eventDataObj first, because every inner control reads the outer field rather than keeping its
 * own copy.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.EventActions;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_JCheckBox;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

//=================================================================

// CustomizeEventsEscalationPanel

//=================================================================
public class CustomizeEventsEscalationPanel extends AM_JPanel
{
  private ICustomizeGroup eventsGroup;
  private ConfigurationEventDataObj eventDataObj;
  private UserActionPanel userActionPanel;
  private EscalationCheckBox userCheckBox;
  private EscalationCheckBox opcomCheckBox;
  private EscalationCheckBox openviewCheckBox;
  
  public CustomizeEventsEscalationPanel(ConfigurationEventDataObj zEventDataObj, ICustomizeGroup zEventsGroup)
  {
    eventsGroup = zEventsGroup;
    // Assigned before any child is built, because the check boxes and the text box read this field
    // in their constructors; reordering these lines would dereference a null field.
    eventDataObj = zEventDataObj;
    setLayout(new AM_BoxLayout(this, AM_BoxLayout.Y_AXIS));
    setBorder(AM_BorderFactory.createEmptyBorder(5, 5, 5, 5));
    AM_JPanel firstLine = new AM_JPanel();
    firstLine.setLayout(new FlowLayout(FlowLayout.LEFT));
    userCheckBox = new EscalationCheckBox("User", EventActions.USER);
    opcomCheckBox = new EscalationCheckBox("OPCOM", EventActions.OPCOM);
    openviewCheckBox = new EscalationCheckBox("HP OpenView", EventActions.OPENVIEW);
    firstLine.add(new DialogLabelComponent("Escalation actions: ", Label.RIGHT));
    firstLine.add(userCheckBox);
    firstLine.add(opcomCheckBox);
    firstLine.add(openviewCheckBox);
    this.add(firstLine);

    // The user action row starts enabled only when the USER action is already on for this event,
    // which matches the initial state of userCheckBox.
    userActionPanel = new UserActionPanel();
    userActionPanel.setEnabled(eventDataObj.isAction(EventActions.USER));
    this.add(userActionPanel);    
  }
    
  public void updatePanel(ConfigurationEventDataObj zEventDataObj)
  {
    // Replaced first so that the refresh calls below read the newly selected event instead of the
    // previous one.
    this.eventDataObj = zEventDataObj;
    userCheckBox.updateCheckBox();
    opcomCheckBox.updateCheckBox();
    openviewCheckBox.updateCheckBox();
    userActionPanel.updatePanel();
  }  
  
  //===================================================================
  // EscalationCheckBox
  //===================================================================
  class EscalationCheckBox extends AM_JCheckBox
  {
    /**
     * The EventActions flag this box reads and writes; it is compared by identity to pick out the
     * USER box.
     */
    private EventActions iActionCode;
    
    public EscalationCheckBox(String label, EventActions actionCode)
    {
      // The initial check state comes from the current data object, so the outer eventDataObj must
      // already be set when this runs.
      super(label, eventDataObj.isAction(actionCode));  
      iActionCode = actionCode;
      this.setFont(ConfigParameters.getCustomizeFont());
      this.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // A click marks the page as changed and stores the box's new state for its action. For
          // the USER box only, the click also ties the enabled state of the user action row to the
          // box.
          eventsGroup.enableApplyButton(true);
          eventDataObj.setAction(iActionCode, isSelected());
          if (iActionCode == EventActions.USER)
          {
            userActionPanel.setEnabled(isSelected());
          }
        }
      });
    }
      
    /**
     * Re-reads this box's flag from whatever event eventDataObj now points to. For the USER box it
     * also re-syncs the user action row, which the loaded event may need enabled or disabled.
     */
    public void updateCheckBox()
    {
      this.setSelected(eventDataObj.isAction(iActionCode));
      if (iActionCode == EventActions.USER)
      {
        userActionPanel.setEnabled(this.isSelected());
      }        
    }
  }
  
  //===================================================================
  // UserActionPanel
  //===================================================================
  class UserActionPanel extends AM_JPanel
  {
    private DialogLabelComponent userActionLabel;
    private UserActionTextBox userActionProcedure;
    private DialogLabelComponent userActionExplanation;
    /**
     * The text field's background as first created, kept so that setEnabled can restore it after
     * the field has been grayed out.
     */
    private Color procBackground;
    
    public UserActionPanel()
    {
      setLayout(new AM_BoxLayout(this, AM_BoxLayout.X_AXIS));
      userActionLabel = new DialogLabelComponent("User Action ");
      userActionProcedure = new UserActionTextBox();
      // The explanation label names the procedure type for the host platform: a .COM file on
      // OpenVMS, otherwise a .BAT file.
      if (PlatformAttributes.OS_IsVMS())
      {
        userActionExplanation = new DialogLabelComponent(" OpenVMS procedure");
        userActionExplanation.setToolTipText("OpenVMS procedure (.COM file) to execute");
      }
      else
      {
        userActionExplanation = new DialogLabelComponent(" Windows" + '\u2122' + " procedure");
        userActionExplanation.setToolTipText("Windows" + '\u2122' + " procedure (.BAT file) to execute");
      }
      add(userActionLabel);
      add(userActionProcedure);
      add(userActionExplanation);
      procBackground = userActionProcedure.getBackground();
    }
    
    public void updatePanel()
    {
      userActionProcedure.updateTextBox();
    }
    
    /**
     * Passes the enabled state to all three children and swaps the field background between
     * procBackground and the panel's own color, so a disabled field looks inert. The labels are
     * repainted so the change shows at once.
     */
    public void setEnabled(boolean enable)
    {
      super.setEnabled(enable);
      userActionLabel.setEnabled(enable);
      userActionProcedure.setEnabled(enable);
      userActionExplanation.setEnabled(enable);
      userActionLabel.repaint();
      userActionProcedure.setBackground(enable ? procBackground : this.getBackground());
      userActionExplanation.repaint();    
    }
  }
  
  //===================================================================
  // UserActionTextBox
  //===================================================================
  class UserActionTextBox extends AM_JTextField
  {
    public UserActionTextBox()
    {
      // Filled from the current event at construction, which depends on eventDataObj having been
      // set by the outer constructor.
      updateTextBox();
      this.addFocusListener( new FocusListener()
      {
        public void focusGained(FocusEvent e)
        {
          eventsGroup.enableApplyButton(true);
        }
        // The typed routine reaches the data object only when focus leaves the field, so text
        // still being edited is not stored yet. Gaining focus already marks the page as changed.
        public void focusLost(FocusEvent e)
        {
          eventsGroup.enableApplyButton(true);
          eventDataObj.setActionRoutine(UserActionTextBox.this.getText());
        }
      });        
    }
    
    public void updateTextBox()
    {
      setText(eventDataObj.getActionRoutine());
    }
    
    /**
     * Reports a fixed preferred size of 120 by 20, whatever text the field holds.
     */
    public Dimension getPreferredSize()
    {
      return new Dimension(120, 20);
    }    
  }
}
