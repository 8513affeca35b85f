/*
 * Subclass of OS whose constructor sets the inherited sOS field to "VMS".
 */
package com.evnolia.am.data;

public class VMS extends OS
{
    public VMS()
    {
        sOS = "VMS";
    }
}
