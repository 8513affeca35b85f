/*
 * Subclass of OS whose constructor sets the inherited sOS field to "WNT".
 */
package com.evnolia.am.data;

public class WNT extends OS
{
    public WNT()
    {
        sOS = "WNT";
    }
}
