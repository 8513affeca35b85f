/*
 * Declares an empty class with no members; it extends only Object.
 */
package com.evnolia.am.data.vms.proc;

public class VMSAlphaSavePIDManDataObj
{
    /* empty */
}
