package com.evnolia.am.data.vms.proc;

/**
 * Created for saveSingleProcessDataObj by the VMSAlphaPIDManDataObj constructor.
 */
public class VMSAlphaSaveSingleProcessDataObj extends VMSSaveSingleProcessDataObj
{
	/* this class intentionally blank */
}
