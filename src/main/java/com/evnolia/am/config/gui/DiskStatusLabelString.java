/*
 * Dialog label showing the given disk status text, with nothing added to its superclass.
 */
package com.evnolia.am.config.gui;

class DiskStatusLabelString extends DialogLabelComponent
{
	public DiskStatusLabelString(String s)
	{
		super(s);
	}
}
