/*
 * Slider that sends its own change events to a single AM_ChangeListener. It registers itself with
 * JSlider as the ChangeListener, wraps each event whose source is itself in an AM_ChangeEvent and
 * passes it on, while the plain ChangeListener overload throws. setBorderType swaps in a raised or
 * lowered bevel, or an empty border sized to the current insets.
 */
package com.evnolia.am.lib.gui.jacket;

import com.evnolia.am.lib.LibParameters;

import java.awt.Insets;

import javax.swing.JSlider;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AM_JSlider extends JSlider implements ChangeListener
{

	//////////////////////////////////////////////////////////////////////////
	// Public Static Final Constants --- Enumerated Members
	//////////////////////////////////////////////////////////////////////////
	public static int raisedBorder = 1;
	public static int flatBorder   = 2;
	public static int loweredBorder = 3 ;


	/////////////////////////////////////////////////////////
	// Instance Members
	/////////////////////////////////////////////////////////
	private   AM_ChangeListener   aAMChangeListener;

	public AM_JSlider()
	{
		super();
	}

	public AM_JSlider(int orientation, int min, int max, int value)
	{
		super(orientation, min, max, value);
	}

	public void addChangeListener(AM_ChangeListener maChangeListener)
	{
		// Only one AM_ChangeListener is held. Each call replaces it and this slider stays
		// registered once, so each change is delivered once.
		aAMChangeListener = maChangeListener;
		super.removeChangeListener(this);
		// Calling super reaches JSlider's addChangeListener directly, which bypasses the throwing
		// override below.
		super.addChangeListener(this);
	}


	// Users of this class must call addChangeListener(AM_ChangeListener)
	// instead of this one.
	public void addChangeListener(ChangeListener maChangeListener)
	{ 
		// Error is unchecked, so a caller that uses this overload compiles and fails only at run
		// time.
		throw new Error("Please use the addChangeListener(AM_ChangeListener) method");
	}

	public void stateChanged(ChangeEvent e)
	{
		if (aAMChangeListener != null)
		{
			// An event whose source is another object is not forwarded, and it is printed only
			// when the library's exception debug flag is set.
			if (e.getSource() == this)
			{
				aAMChangeListener.AM_StateChanged(new AM_ChangeEvent(e.getSource()));
			}
			else
			{
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				{
					System.out.println("An AM_JSlider ChangeEvent was dropped, the source was not this AM_JSlider");
					System.out.println("  The event is " + e.toString());
				}
			}
		}
	}


	public void setBorderType(int mzBorderType)
	{
		// The insets are read before the border is replaced, so a flat border keeps the old
		// border's spacing.
		Insets faPanelInsets = this.getInsets();

		AM_Border faBorder;
	
      if( mzBorderType == flatBorder )
		{
			faBorder =
         AM_BorderFactory.createEmptyBorder( faPanelInsets.top, faPanelInsets.left,
                                             faPanelInsets.bottom, faPanelInsets.right );
      }
      else if( mzBorderType == raisedBorder )
		{
			faBorder =  AM_BorderFactory.createBevelBorder( BevelBorder.RAISED );
      }	
		else // Assume it is loweredBorder
		{
			// Any value other than flatBorder or raisedBorder lands here, so 0 or 7 also gives a
			// lowered bevel.
			faBorder =  AM_BorderFactory.createBevelBorder( BevelBorder.LOWERED);
		}

		this.setBorder(faBorder);
	}

}
