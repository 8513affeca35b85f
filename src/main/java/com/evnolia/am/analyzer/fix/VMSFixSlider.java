package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.jacket.AM_ChangeEvent;
import com.evnolia.am.lib.gui.jacket.AM_ChangeListener;
import com.evnolia.am.lib.gui.jacket.AM_JSlider;

import java.awt.Dimension;
import java.awt.Insets;

/**
 * Vertical slider that always reports its value to its group. Only changes not made through
 * setSliderInfo also update the tab's value.
 */
class VMSFixSlider extends AM_JSlider 
                            implements AM_ChangeListener
{
   // Local variables
   private VMSFixSliderGroup fixSliderGroup;
    // slider group this slider belongs to
   private static final Dimension sliderPreferredSize = new Dimension(40, 30);
   /**
    * One shared Insets instance of 10 on every side is returned to all sliders.
    */
   private static final Insets insets;
   static
   {
      insets = new Insets(10, 10, 10, 10);
   }
   private boolean bPropagateSliderValue;
 
   
   // Constructor(s)
   public VMSFixSlider(VMSFixSliderGroup fixSliderGroup, int borderType)
   {
      super();
      this.fixSliderGroup = fixSliderGroup;
      // setup the slider for use
      setBorderType(borderType);
      setOrientation(1); // vertical
      setInverted(false);
      
      // set up the change listener for when the slider value changes
      addChangeListener(this);
      
      // always a value of true except for when setting the slider values..
      bPropagateSliderValue = true;
   }
   
   // setSliderInfo - sets the information for the slider such as min and 
   // max values and current slider value.
   // 
   // Parameters
   //    min   - minimum slider value
   //    max   - maximum slider value
   //    value - initial slider value
   public void setSliderInfo(int min, int max, int value)
   {
      if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
      {
         System.out.println("VMSFixSlider.setSliderInfo, setting slider min, max & value to "+min+" "+max+" "+value);
      }
      // we do not want a setting of the slider to result in a modification
      // of the slider group tab's values.
      bPropagateSliderValue = false;
      setMinimum(min);
      setMaximum(max);
      setValue(value);
      bPropagateSliderValue = true;
   }  
   
   // AM_StateChanged - called when the slider value changes
   // 
   public void AM_StateChanged(AM_ChangeEvent event)
   {
      // determine the new slider value and update the slider group
      
      int value = ((AM_JSlider) (event.getSource())).getValue();
      if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
      {
         System.out.println("VMSFixSlider.AM_StateChanged, value = "+value);
      }
      // The group is updated even during setSliderInfo; only the tab update is suppressed.
      fixSliderGroup.updateSliderValue(value);
      if(bPropagateSliderValue)
      {
         fixSliderGroup.updateTabSliderValue(value);
      }
   }
 
   // Overrides
   
     
   public Insets getInsets()
   {
      return insets;
   }
    
   /**
    * Fixed preferred size of 40 by 30, whatever the slider range.
    */
   public Dimension getPreferredSize() 
   {
      return sliderPreferredSize;
   }
   
   
}
