/*
 * Builds a modal alert dialog that shows an icon, a red, word-wrapped message and an OK button,
 * laid out at fixed pixel positions; pressing OK disposes the dialog. The constructor is private,
 * and the two static helpers do not build this dialog: they pass the title and message to
 * AM_JOptionPane with an error or information type.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.gui.custom.AM_CenteredDialog;
import com.evnolia.am.lib.gui.jacket.AM_BevelBorder;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JOptionPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;
import com.evnolia.am.lib.gui.jacket.AM_SoftBevelBorder;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;

//----------------------------------------------------------------------------
public class AlertWithButtons extends AM_CenteredDialog
//----------------------------------------------------------------------------
{
  boolean frameSizeAdjusted = false;
  AM_JTextArea aMsgText = new AM_JTextArea();

  /**
   * Field initializers, including those declared further down, run before this body, so the label,
   * button and borders already exist when setupDialog uses them.
   */
  private AlertWithButtons(Frame zFrame, String pTitle, String zMsg, Image zIcon)
  {
    super(zFrame, pTitle, true);

    setupDialog(zIcon);

    // Set after setupDialog so the real message replaces the "???" placeholder written there.
    aMsgText.setText(zMsg);
    aMsgText.setLineWrap(true);
    aMsgText.setWrapStyleWord(true);

  }

  //..........................................................................
  public static void buildAndShowError(Frame zFrame, String pTitle, String zMsg
                                        ,Image zIcon )
  //..........................................................................
  {
    // The option pane shows the title and message with the error message type.
    AM_JOptionPane.showWrappedMessage(zFrame,zMsg,pTitle,JOptionPane.ERROR_MESSAGE);
  }
  
  public static void buildAndShowInfo(Frame zFrame, String pTitle, String zMsg
                                        ,Image zIcon )
  {
    AM_JOptionPane.showWrappedMessage(zFrame,zMsg,pTitle, JOptionPane.INFORMATION_MESSAGE);
  }
  
  //+................................................
  private void setupDialog(Image zIcon)
  //+................................................
  {
    setModal(true);
    // With no layout manager, every component needs its own setBounds, and the coordinates below
    // assume the 408x305 content size.
    getContentPane().setLayout(null);
    setSize(408,305);
    setVisible(false);

    // Fall back to the default alert icon when none is given
    if (null == zIcon )
    {        
        
      // If this resource cannot be loaded, the label is left without an icon.
      Image wIcon = ClasspathResources.getImage("Images/GrayNoise.gif");
      if ( null != wIcon) 
      {
          aAlertIcon.setIcon( new AM_ImageIcon( wIcon ) );
      }
    }
    else
      aAlertIcon.setIcon(new AM_ImageIcon(zIcon));
    
    getContentPane().add(aAlertIcon);
    aAlertIcon.setBounds(24,24,50,50);

    aMsgText.setText("???");
    getContentPane().add(aMsgText);
    aMsgText.setForeground(Color.red);
    aMsgText.setFont(new Font("Dialog", Font.BOLD, 14));
    aMsgText.setBounds(84,24,300,192);

    aOK_Button.setText("OK");
    aOK_Button.setBorder(softBevelBorder1);
    getContentPane().add(aOK_Button);
    aOK_Button.setFont(new Font("Dialog", Font.BOLD, 16));
    // The button spans x 156 to 251, so its centre (about 203) sits near the middle of the
    // 408-pixel width.
    aOK_Button.setBounds(156,240,95,40);

    SymAction lSymAction = new SymAction();
    aOK_Button.addActionListener(lSymAction);
  }

  //---
  public void setVisible(boolean b)
  //---
  {
    // Each time the dialog is shown it is moved to 50,50, whatever position it had before.
    if (b)
      setLocation(50, 50);
    super.setVisible(b);
  }

  //---
  public void addNotify()
  //---
  {
    // The size is read before super.addNotify because the insets are only known once the native
    // peer exists.
    Dimension size = getSize();
    super.addNotify();
    if (frameSizeAdjusted)
      return;
    // The flag makes the growth happen only once, so a later addNotify cannot enlarge the window
    // again.
    frameSizeAdjusted = true;

    Insets insets = getInsets();
    // For example, insets of 30 at the top and 8 on the other sides turn 408x305 into 424x343,
    // leaving the full 408x305 for content.
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom +
            size.height);
  }

  AM_BevelBorder bevelBorder1 = new AM_BevelBorder(
            BevelBorder.RAISED);
  AM_JLabel aAlertIcon = new AM_JLabel();
  AM_JButton aOK_Button = new AM_JButton();
  AM_SoftBevelBorder softBevelBorder1 = new AM_SoftBevelBorder(
            BevelBorder.RAISED);

  // 
  class SymAction
      implements ActionListener
  // 
  {
    public void actionPerformed(ActionEvent event)
      // 
    {
      Object wObject = event.getSource();
      // The source is checked so that this listener only closes the dialog for the OK button.
      if (wObject == aOK_Button)
        aOKButton_actionPerformed(event);
    }
  }

  //---
  void aOKButton_actionPerformed(ActionEvent event)
  //---
  {
    dispose();
  }

}; // End class AlertWithButtons
//=============================================================================
