/*
 * Subclass of VMSNISCADataObj with an empty body, so it gets the default constructor and all
 * inherited members.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSI64NISCADataObj extends VMSNISCADataObj
{
}
