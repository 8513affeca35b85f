package com.evnolia.am.lib.gui.custom;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel with BorderLayout holding a strong part on one side
 * and a weak part in the center.
 */
public class AM_UnfairSplit extends JPanel
{
	private static final int ILLEGAL_SPLIT = 0;
	public static final int STRONG_LEFT = 1;
	public static final int STRONG_TOP = 2;
	public static final int STRONG_RIGHT = 3;
	public static final int STRONG_BOTTOM = 4;

	/**
	 * When set to an instance, that instance reports a fixed 200x100 preferred size and prints its
	 * parts.
	 */
	public static AM_UnfairSplit kaEnableHacks_US = null;

	/**
	 * Holds one of the BorderLayout region names chosen in common_CTOR.
	 */
	private String aStrongPlace;	// 1 of 4 values determined by splitKind
	private String aWeakPlace;		// magnet for remaining part
	private JComponent aStrongPart;	// component in the strong place, if any
	private JComponent aWeakPart;	// component in the weak place, if any

	///////////////////////////////////////////////////
	/**
	 * Create a panel which contains at most 2 parts.
	 */
	public AM_UnfairSplit(int mzSplitKind, Container maStrongPart, Container maWeakPart)
	{
		// Zero gaps keep the two parts flush against each other.
		super(new BorderLayout(0, 0));
		JComponent  faStrongPart = null;
		JComponent faWeakPart = null;
		// Any non-null Container that is not a JComponent fails this cast with ClassCastException.
		if (null != maStrongPart)
    		faStrongPart = (JComponent)maStrongPart;
		if (null != maWeakPart)
    		faWeakPart = (JComponent)maWeakPart;
		common_CTOR(mzSplitKind, faStrongPart, faWeakPart);
	}

	///////////////////////////////////////////////////
	/**
	 * Create jPanel which contains at most 2 parts.
	 */
	public AM_UnfairSplit(int mzSplitKind, JComponent maStrongPart, JComponent maWeakPart)
	{
		super(new BorderLayout(0, 0));
		common_CTOR(mzSplitKind, maStrongPart, maWeakPart);
	}

	///////////////////////////////////////////////////
	private void common_CTOR(int mzSplitKind, JComponent maStrongPart, JComponent maWeakPart)
	{
		// set up defaults
		aStrongPlace = null;
		aWeakPlace = null;
		aStrongPart = null;
		aWeakPart = null;
		
		//IMP: please note that only the components set to BorderLayout.CENTER will grow as needed.

		// set places according to orientation
		switch (mzSplitKind)
		{
			// BorderLayout gives the edge part its preferred width (or height, for top and
			// bottom). The CENTER part absorbs all remaining space.
			case STRONG_LEFT:
				aStrongPlace = BorderLayout.WEST;
				aWeakPlace = BorderLayout.CENTER;
				break;
				
			case STRONG_RIGHT:
				aStrongPlace = BorderLayout.EAST;
				aWeakPlace = BorderLayout.CENTER;
				break;
				
			case STRONG_TOP:
				aStrongPlace = BorderLayout.NORTH;
				aWeakPlace = BorderLayout.CENTER;
				break;
				
			case STRONG_BOTTOM:
				aStrongPlace = BorderLayout.SOUTH;
				aWeakPlace = BorderLayout.CENTER;	//IMP CENTER, not NORTH. 
				break;
			
			default: // programming error
				// Any kind outside 1..4, including ILLEGAL_SPLIT, stops construction.
				throw new Error("invalid split kind");
		}

		// add the 2 parts without validating.
		if (null != maStrongPart)
    		setStrongPart(maStrongPart, false);
		// Parts are added during construction without validating. The public setters validate
		// immediately.
		if (null != maWeakPart)
    		setWeakPart(maWeakPart, false);
	}

	///////////////////////////////////////////////////
	public void setStrongPart(JComponent maStrongPart)
	{
		setStrongPart(maStrongPart, true);
	}

	///////////////////////////////////////////////////
	public void setWeakPart(JComponent maWeakPart)
	{
		setWeakPart(maWeakPart, true);
	}

	///////////////////////////////////////////////////
	// The caller must remove old content, as needed.
	private void setStrongPart(JComponent maStrongPart, boolean maValidateNow)
	{
		// Always true after construction, since common_CTOR either sets both places or throws.
		if (null != aStrongPlace)
		{
			aStrongPart = maStrongPart;
			// Adding to an occupied region makes the layout ignore the old component, but it stays
			// a child of the panel. That is why the caller must remove it.
			add(aStrongPart, aStrongPlace);
			if (maValidateNow)
				validate();
		}
	}

	///////////////////////////////////////////////////
	// The caller must remove old content, as needed.
	private void setWeakPart(JComponent maWeakPart, boolean maValidateNow)
	{
		if (null != aWeakPlace)
		{
			aWeakPart = maWeakPart;
			add(aWeakPart, aWeakPlace);
			if (maValidateNow)
				validate();
		}
	}

	///////////////////////////////////////////////////
	public JComponent getStrongPart()
	{
		return aStrongPart;
	}

	///////////////////////////////////////////////////
	public JComponent getWeakPart()
	{
		return aWeakPart;
	}

	///////////////////////////////////////////////////
	public Dimension getPreferredSize()
	{
		
		Dimension faDefaultSize = super.getPreferredSize();
		
		// hack to force bigger size during debug
		if (this == kaEnableHacks_US) // hack for debug
		{
	    	System.out.println("unfair split " + this + ".gPS() =  " + faDefaultSize);
	    	System.out.println(" strong = " + aStrongPart);
	    	System.out.println(" weak = " + aWeakPart);
			// Fixed size used only while the debug hook points at this instance.
			return new Dimension(200,100);
		}
		else
			return faDefaultSize;
	}
	
	///////////////////////////////////////////////////
	public void removeStrongPart(JComponent strongPart) {
	    // Only detaches the component. getStrongPart() keeps returning it until a new part is set,
	    // and no validate happens.
	    if (strongPart != null) this.remove(strongPart);
    }
	///////////////////////////////////////////////////
	
	public void removeWeakPart(JComponent weakPart) {
	    // Only detaches the component. getWeakPart() keeps returning it until a new part is set,
	    // and no validate happens.
	    if (weakPart != null) this.remove(weakPart);
    }
	///////////////////////////////////////////////////
}	// end of UnfairSplit
