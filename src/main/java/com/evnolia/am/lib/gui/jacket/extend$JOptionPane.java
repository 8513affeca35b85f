/*
 * Swing option pane that keeps each standard constructor, limits message lines to 50 characters
 * before wrapping, and reduces the pane's chosen value to an integer.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.Icon;
import javax.swing.JOptionPane;

class extend$JOptionPane
	extends JOptionPane
{
	extend$JOptionPane()
	{
		super();
	}

	extend$JOptionPane( Object	message )
	{
		super( message );
	}

	extend$JOptionPane( Object	message,
			    int		messageType )
	{
		super( message, messageType );
	}

	extend$JOptionPane( Object	message,
			    int		messageType,
			    int		optionType )
	{
		super( message, messageType, optionType );
	}

	extend$JOptionPane( Object	message,
			    int		messageType,
			    int		optionType,
			    Icon	icon )
	{
		super( message, messageType, optionType, icon );
	}

	extend$JOptionPane( Object	message,
			    int		messageType,
			    int		optionType,
			    Icon	icon, 
			    Object[]	options )
	{
		super( message, messageType, optionType, icon, options );
	}

	extend$JOptionPane( Object	message,
			    int		messageType,
			    int		optionType,
			    Icon	icon, 
			    Object[]	options, 
			    Object	initialValue )
	{
		super( message, messageType, optionType, icon, options, initialValue );
	}

	/**
	 * The Swing option pane calls this when laying out string messages, so longer text is wrapped
	 * at 50 characters.
	 */
	public int
	getMaxCharactersPerLineCount()
	{
		return 50;
	}

        /**
         * Gives the Integer held by getValue() as-is; any other value, such as null or a
         * non-Integer option object, yields -1.
         */
        int
        mapSelectedToIndex()
        {	
		Object selected = getValue();
		
		if (	(null != selected)
			&&
			(selected instanceof Integer)
			)
		{
			return ( ( Integer )selected ).intValue();
		}

		return -1;
	}

} /* End of class */
