package com.evnolia.am.old_data;

/**
 * Not meant to be instantiated.
 */
public class AvailMan {
    
    /** can't access */
    public       AvailMan()     {  throw new Error("Don't create instances of AvailMan!"); }
}
