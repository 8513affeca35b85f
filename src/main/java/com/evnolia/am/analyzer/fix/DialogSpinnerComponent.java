package com.evnolia.am.analyzer.fix;

/**
 * This class corresponds to a single spinner box.
 */
class DialogSpinnerComponent
{
	/**
	 * Constructor
	 * @param sChoices
	 * @param iStart
	 */
	public DialogSpinnerComponent ( String [] sChoices, int iStart )
	{ }
}
