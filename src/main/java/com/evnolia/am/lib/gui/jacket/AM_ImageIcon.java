/*
 * Image icon that adds two ways to get its image beyond Swing's own constructors: by index from
 * the current analyzer session, or from an AvailManImages value. All other constructors pass
 * straight to ImageIcon. The image is fixed at construction and is not fetched again later.
 */
package com.evnolia.am.lib.gui.jacket;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.lib.gui.AvailManImages;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class AM_ImageIcon extends ImageIcon
{
  
  public AM_ImageIcon(byte[] mvImageData, String maDescription)
  {
  
    super(mvImageData, maDescription);
    
  }
  
  public AM_ImageIcon(Image maImage)
  {
  
    super(maImage);
    
  }
  
  
  /**
   * Leaves the icon without an image.
   */
  public AM_ImageIcon()
  {
    
  }
  
  public AM_ImageIcon(byte[] mvImageData)
  {
  
    super(mvImageData);
    
  }
  
  public AM_ImageIcon(Image maImage, String maDescription)
  {
  
    super(maImage, maDescription);
    
  }
  
  public AM_ImageIcon(String maFileName)
  {
  
    super(maFileName);
    
  }
  
  public AM_ImageIcon(String maFileName, String maDescription)
  {
  
    super(maFileName, maDescription);
    
  }
  
  public AM_ImageIcon(URL maLocation)
  {
  
    super(maLocation);
    
  }
  
  public AM_ImageIcon(URL maLocation, String maDescription)
  {
  
    super(maLocation, maDescription);
    
  }
  
  public AM_ImageIcon(int index)
  {
    // The image is looked up once, through whatever session getSession returns at the moment the
    // icon is built.
    super(AnalyzerSession.getSession().getImageByIndex(index));
  }

  public AM_ImageIcon(AvailManImages image)
  {
    // The image is read once, via get(), when the icon is built.
    super(image.get());
  }
}
