package com.evnolia.am.data.nt;

/**
 * Base class for generic NT data object not known to be one of the
 * more specific subclasses.
 */
public class NTBaseDataObj {
    
    /**
     * compareTo returns 0 here, so base objects always compare equal.
     */
    public NTBaseDataObj() { }

    //Compares NT counter value
    public int compareTo(NTBaseDataObj baseDataObj, int iDataIndex) {
        System.out.println("** NTBaseDataObj - compareTo base method called **");
        return (0);
    }

    //Displays NT counter information
    public void print() {
       System.out.println("** NTBaseDataObj - print base method called **");
    }
}
