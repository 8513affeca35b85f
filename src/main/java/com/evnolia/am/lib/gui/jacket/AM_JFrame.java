package com.evnolia.am.lib.gui.jacket;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Same location logic as AM_JDialog.setLocationOnScreen, applied to a frame.
 */
public class AM_JFrame extends JFrame {

    public AM_JFrame() {
          super() ;
        }

    public AM_JFrame(String title)    {
      super (title) ;
    }

  // This serves as a replacement for SUN's "weird" implementation of the getContentPane().add(Component, Object) method
  public void addToContent (JComponent theComponent, Object theConstraints)
  {
    // theConstraints go unchanged to the content pane's layout manager.
    getContentPane().add(theComponent, theConstraints) ;
  }

  // This serves as a replacement for SUN's "weird" implementation of the getContentPane().add(Component) method
  public void addToContent (JComponent theComponent)
  {
    getContentPane().add(theComponent);
  }

  // This method attempts to make sure the location chosen is valid
  protected void setLocationOnScreen (Point aDesiredLocation)
  {
    // We will make this frame pop up as close to the originally specified location as possible

    int xDesired = aDesiredLocation.x;
    // The frame's size must be set first. With a zero width and height, the edge fitting below has
    // no effect.
    int yDesired = aDesiredLocation.y;
    Rectangle screenBounds = null;

    // Get a list of all graphics devices...
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice gs[] = ge.getScreenDevices();

    // See if the desired location is within one of the graphics devices
    boolean locationOk = false;
    // The first screen whose full bounds, insets included, contain the point is used.
    for (int i = 0; i < gs.length; i++) {

      GraphicsConfiguration gc = gs[i].getDefaultConfiguration();
      screenBounds = gc.getBounds();
      Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(gc);

      if (screenBounds.contains(aDesiredLocation)) {

        locationOk = true;
        // The bounds are reduced by the screen insets, so fitting and clamping use only the usable
        // area.
        screenBounds.setBounds(screenBounds.x + screenInsets.left,
                               screenBounds.y + screenInsets.top,
                               screenBounds.width - screenInsets.left - screenInsets.right,
                               screenBounds.height - screenInsets.top - screenInsets.bottom);
        break;
      }
    }

    // If we found a screen which contains the desired location...
    if (locationOk) {

      // Perform a minor adjustment so that the frame is entirely on the screen, if possible
      if (xDesired + getWidth() > screenBounds.x + screenBounds.width) {
        // Example: a frame 600 wide asked for at x=1500 on a 1920-wide usable area moves to
        // x=1320.
        xDesired = (screenBounds.x + screenBounds.width) - getWidth();
      }
      if (yDesired + getHeight() > screenBounds.y + screenBounds.height) {
        yDesired = (screenBounds.y + screenBounds.height) - getHeight();
      }

    }
    // We couldn't find a screen with the specified location on it
    else {

      // Just center it on the default screen
      GraphicsDevice defaultScreen = ge.getDefaultScreenDevice();

      GraphicsConfiguration gc = defaultScreen.getDefaultConfiguration();
      screenBounds = gc.getBounds();
      Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
      screenBounds.setBounds(screenBounds.x + screenInsets.left,
                             screenBounds.y + screenInsets.top,
                             screenBounds.width - screenInsets.left - screenInsets.right,
                             screenBounds.height - screenInsets.top - screenInsets.bottom);

      Dimension size = screenBounds.getSize();
      // Centering gives a negative offset when the frame is larger than the usable area. The clamp
      // below corrects it.
      xDesired = screenBounds.x + (size.width - getWidth()) / 2;
      yDesired = screenBounds.y + (size.height - getHeight()) / 2;

    }

    // The clamp comes after fitting, so an oversized frame keeps its top-left corner on screen.
    if (xDesired < screenBounds.x) xDesired = screenBounds.x;
    if (yDesired < screenBounds.y) yDesired = screenBounds.y;

    setLocation(xDesired, yDesired);
  }
}
