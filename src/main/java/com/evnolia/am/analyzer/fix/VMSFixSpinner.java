/*
 * Declares a public class whose body is empty, adding nothing beyond Object.
 */
package com.evnolia.am.analyzer.fix;

public class VMSFixSpinner
	{
	}
