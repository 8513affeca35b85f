package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.jacket.AM_JScrollBar;

import java.awt.Dimension;

public class AM_BasicSpinner extends AM_JScrollBar
{
	private int  min;
	private int  max;
	
	public AM_BasicSpinner(int style) {
		super(style);
	}
	
	public AM_BasicSpinner(int style, int min, int max, int page, int line, int pos) {
		super(style);
		// Until setScrollInfo runs, min and max are 0 and getSpinnerValue returns the negated bar
		// value.
		setScrollInfo(min, max, page, line, pos);
	}
	
	/**
	* setScrollInfo sets the AM_BasicSpinner bar constraints.
	*/
	public int setScrollInfo(int min, int max, int page, int line, int pos) {
		this.min = min;
		this.max = max;
		// reverse direction
		setValues(max+min-pos, 0, min, max);
		setBlockIncrement(page);
		setUnitIncrement(line);
		return getValue();
	}

	/**
	* getSpinnerValue returns the AM_BasicSpinner bar value.
	*/
	public int getSpinnerValue() {
		// reverse direction
		return max+min-getValue();
	}
	
	/**
	* getPreferredSize overwrites the AM_BasicSpinner bar size.
	*/
	public Dimension getPreferredSize() {
		return new Dimension(16,
				 			 18);
	}
	
	public Dimension getMinimumSize() {
		return new Dimension(16,
			 				 18);
	}
}
