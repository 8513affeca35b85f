package com.evnolia.am.data;

/**
 * Holds the name of an operating system.
 *
 */
public class OS {
    /**
     * Public and never set here, so getOSName returns null until assigned.
     */
    public String sOS;
    public String getOSName(){return sOS;}
}
